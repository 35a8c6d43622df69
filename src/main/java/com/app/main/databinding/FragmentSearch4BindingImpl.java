/*
 * Binds a search fragment layout whose root sits at slot 0 of a 47-slot array and whose other 46
 * views sit at slots 1 to 46, each mapped from its view ID. The first constructor fills the array
 * with mapBindings and forwards it; the second passes all 46 views to the superclass and keeps
 * only the root. With no variables or observed fields, binding work reduces to setting and
 * clearing one dirty flag.
 */
package com.app.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.djkj.awsdgq.R;

public class FragmentSearch4BindingImpl extends FragmentSearch4Binding {

@Nullable
public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
public static final android.util.SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers run 1 through 46 with none repeated; slot 0 is kept for the root, which the
    // constructor reads as bindings[0].
    sViewsWithIds.put(R.id.toolbab, 1);
    sViewsWithIds.put(R.id.imgClickFinish, 2);
    sViewsWithIds.put(R.id.mTitle, 3);
    sViewsWithIds.put(R.id.linNearBarRight, 4);
    sViewsWithIds.put(R.id.rootview, 5);
    sViewsWithIds.put(R.id.linWearcher, 6);
    sViewsWithIds.put(R.id.tvTextWeather, 7);
    sViewsWithIds.put(R.id.tvTextWeather2, 8);
    sViewsWithIds.put(R.id.tvTextWeather3, 9);
    sViewsWithIds.put(R.id.tcClickCity, 10);
    sViewsWithIds.put(R.id.tvName, 11);
    sViewsWithIds.put(R.id.nearbtn, 12);
    sViewsWithIds.put(R.id.imgChecks, 13);
    sViewsWithIds.put(R.id.tvClickPosition, 14);
    sViewsWithIds.put(R.id.pagemenu, 15);
    sViewsWithIds.put(R.id.mainhomeentranceindicator, 16);
    sViewsWithIds.put(R.id.linroot3, 17);
    sViewsWithIds.put(R.id.notHistorysLins, 18);
    sViewsWithIds.put(R.id.listHistory, 19);
    sViewsWithIds.put(R.id.addLine, 20);
    sViewsWithIds.put(R.id.relAlgi5, 21);
    sViewsWithIds.put(R.id.tvClickCard, 22);
    sViewsWithIds.put(R.id.tvClicktyg, 23);
    sViewsWithIds.put(R.id.tvClickdyy, 24);
    sViewsWithIds.put(R.id.tvclickcs, 25);
    sViewsWithIds.put(R.id.tvclickcy, 26);
    sViewsWithIds.put(R.id.tvClickjd, 27);
    sViewsWithIds.put(R.id.tvClickgy, 28);
    sViewsWithIds.put(R.id.tvClicktcc, 29);
    sViewsWithIds.put(R.id.tvclickkjjd, 30);
    sViewsWithIds.put(R.id.tvclickcdz, 31);
    sViewsWithIds.put(R.id.tvClickgtz, 32);
    sViewsWithIds.put(R.id.tvClickbxj, 33);
    sViewsWithIds.put(R.id.tvClicktxc, 34);
    sViewsWithIds.put(R.id.tvclickgy, 35);
    sViewsWithIds.put(R.id.tvclickyh, 36);
    sViewsWithIds.put(R.id.root2, 37);
    sViewsWithIds.put(R.id.returnFinish, 38);
    sViewsWithIds.put(R.id.etAddress, 39);
    sViewsWithIds.put(R.id.ivClear, 40);
    sViewsWithIds.put(R.id.tvSearchs, 41);
    sViewsWithIds.put(R.id.cardResult, 42);
    sViewsWithIds.put(R.id.algint4, 43);
    sViewsWithIds.put(R.id.searListView, 44);
    sViewsWithIds.put(R.id.linNotDatas, 45);
    sViewsWithIds.put(R.id.algiimg23, 46);
}
// views
@NonNull
public final android.widget.LinearLayout rootLayout;

public FragmentSearch4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 47 is the array length: the root plus the 46 mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
}
public FragmentSearch4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order: the first
    // view passed is bindings[20], the addLine view, and the second is bindings[46], algiimg23.
    // Each cast must match the view type in the layout or construction fails with a
    // ClassCastException; the leading 0 is the count of observable fields, none here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.ImageView) bindings[46]
        , (android.widget.TextView) bindings[43]
        , (android.widget.RelativeLayout) bindings[42]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[39]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[45]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (com.kevin.viewtools.IndicatorView) bindings[16]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[18]
        , (com.stx.xhb.pagemenulibrary.PageMenuLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.LinearLayout) bindings[37]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (com.tortador.inggz201.view.LoadMoreListView) bindings[44]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[36]
        );
    this.rootLayout =  (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to place the root in slot 0.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so the library can later return it for that view.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // The flag starts as all ones and is set to 1 here; any nonzero value means a rebind
            // is pending.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the 64-bit flag under the same lock as the writers, so a concurrent reset to 0 is
        // seen whole.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable ID and value and returns true, but nothing is stored, as the class
    // holds no variable fields.
    return true;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
}

@Override
public void executeBindings() {
    synchronized(this) {
        // There is nothing to write to the views; clearing the flag is the whole rebind, after
        // which hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
}
// dirty flag
public  long mDirtyFlags = 0xffffffffffffffffL;
}
