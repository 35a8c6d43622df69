/*
 * Binds a fragment layout through a seven-slot view array that mapBindings fills from the root:
 * slot 0 is the root, slot 1 an inner linear layout, slot 2 an included bar, and slots 3 to 6 the
 * views listed by ID. The first constructor builds the array and hands it to the second, which
 * passes four of those views to the superclass, keeps two itself and checks the bar. No variables
 * are declared, so a rebind only clears the dirty flag.
 */
package com.app.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.djkj.awsdgq.R;

public class FragmentRadarBindingImpl extends FragmentRadarBinding {

@Nullable
public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
public static final android.util.SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Each number is the array slot the matching view lands in; the constructor casts by these
    // slots, so changing a number changes which view each cast receives.
    sViewsWithIds.put(R.id.dragress, 3);
    sViewsWithIds.put(R.id.conVisible, 4);
    sViewsWithIds.put(R.id.mCompassRadarView, 5);
    sViewsWithIds.put(R.id.adLin, 6);
}
// views
@NonNull
public final android.widget.LinearLayout rootLayout;
@NonNull
public final android.widget.LinearLayout contentLayout;

public FragmentRadarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is one past the highest slot used, 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
public FragmentRadarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.kevin.viewtools.RadarView) bindings[5]
        );
    this.rootLayout =  (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout =  (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    // the included bar layout is only checked for its required views
    if (bindings[2] != null) {
        // If the bar lacks either required view, bind throws and this constructor fails.
        IncludeBarBinding.bind((android.view.View) bindings[2]);
    }
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
// dirty flag
public  long mDirtyFlags = 0xffffffffffffffffL;
}
