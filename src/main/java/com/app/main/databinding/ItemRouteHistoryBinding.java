/*
 * Keeps a LinearLayout as the binding root in a public, non-final field, which getRoot returns on
 * each call.
 */
package com.app.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRouteHistoryBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
