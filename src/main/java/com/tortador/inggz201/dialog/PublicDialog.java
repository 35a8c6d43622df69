/*
 * Confirmation dialog whose message, OK label and OK tag come from three package-private hooks.
 * Subclasses override these hooks, and newInstance picks the base message from a type argument. OK
 * reports the tag to the callback and then dismisses; cancel only dismisses.
 */
package com.tortador.inggz201.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.entity.IDialogCallBack;

public class PublicDialog extends DialogFragment {

    /**
     * Held only on this instance and not in the arguments, so a recreated dialog has no callback.
     */
    private IDialogCallBack callBack;

    public static PublicDialog newInstance(int type) {
        PublicDialog dialog = new PublicDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
    }

    String getMessage() {
        // requireArguments throws when no arguments were set, so a subclass created without
        // newInstance(int) must override this method.
        switch (requireArguments().getInt("type")) {
            case 1:
                return "确定删除选中的地点吗？";
            case 7:
                return "请先登录后再开通会员";
            default:
                return "确定关闭音乐吗？";
        }
    }

    String getOkText() {
        return "确定";
    }

    String getOkValue() {
        return "";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_public, container, false);
        ((TextView) view.findViewById(R.id.dialogMessage)).setText(getMessage());
        TextView okButton = view.findViewById(R.id.dialogOk);
        okButton.setText(getOkText());
        okButton.setOnClickListener(v -> {
            // setCallBack must be called before OK is pressed; the callback runs before dismiss,
            // with no null check.
            callBack.ok(getOkValue());
            dismiss();
        });
        view.findViewById(R.id.dialogCancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
