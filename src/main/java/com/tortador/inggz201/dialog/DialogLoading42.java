/*
 * Loading indicator built in code as a single padded TextView on white, with no layout file and no
 * buttons, so the caller must dismiss it.
 */
package com.tortador.inggz201.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class DialogLoading42 extends DialogFragment {

    public static DialogLoading42 newInstance() {
        return new DialogLoading42();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(requireContext());
        textView.setText("加载中...");
        textView.setTextColor(0xFF333333);
        textView.setBackgroundColor(Color.WHITE);
        // setPadding takes pixels, so the padding's physical size changes with screen density.
        textView.setPadding(60, 40, 60, 40);
        return textView;
    }
}
