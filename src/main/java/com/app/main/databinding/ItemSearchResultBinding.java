/*
 * Provides a RelativeLayout-rooted view binding; the root sits in a public field, and getRoot
 * returns its current value unchanged.
 */
package com.app.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchResultBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
