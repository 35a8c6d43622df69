/*
 * Wraps a LinearLayout root in a view binding through a public field, and getRoot returns whatever
 * view that field holds.
 */
package com.app.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSatelliteTypeFiltrateBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
