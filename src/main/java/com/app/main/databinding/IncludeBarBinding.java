/*
 * Checks by ID that a bar view contains an image and a title view, and wraps the bar's root, which
 * must be a RelativeLayout.
 */
package com.app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.djkj.awsdgq.R;

public final class IncludeBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public IncludeBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClickFinish, @NonNull TextView mTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBarBinding bind(@NonNull View view) {
        int id;
        // The labeled block acts as a shared failure exit: each lookup that returns null breaks
        // out with id still holding the ID it looked for.
        missingId: {
            id = R.id.imgClickFinish;
            ImageView imgClickFinish = view.findViewById(id);
            if (imgClickFinish == null) {
                break missingId;
            }
            id = R.id.mTitle;
            TextView mTitle = view.findViewById(id);
            if (mTitle == null) {
                break missingId;
            }
            return new IncludeBarBinding((RelativeLayout) view, imgClickFinish, mTitle);
        }
        // getResourceName turns that ID into its full resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
