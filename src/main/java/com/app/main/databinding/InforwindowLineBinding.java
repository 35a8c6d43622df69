/*
 * Exposes a RelativeLayout kept in a public, reassignable field as the binding root; getRoot
 * returns the field's current value.
 */
package com.app.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InforwindowLineBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
