/*
 * Serves as a view binding whose root is a LinearLayout stored in a public field that getRoot
 * returns unchanged.
 */
package com.app.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBusRouteNewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
