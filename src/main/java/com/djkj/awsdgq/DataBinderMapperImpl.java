/*
 * Picks the binding class for an inflated layout. The root view's tag must equal layout/ plus the
 * layout's resource entry name plus _0; when it does, six layout ids map to their bindings, and
 * anything else gives null.
 */
package com.djkj.awsdgq;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.databinding.ActivityCollectBinding;
import com.app.main.databinding.ActivityMainBinding;
import com.app.main.databinding.FragmentItemListTrans2Binding;
import com.app.main.databinding.FragmentItemListTransBinding;
import com.app.main.databinding.FragmentRadarBindingImpl;
import com.app.main.databinding.FragmentSearch4BindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For activity_main the expected tag is layout/activity_main_0, so a root without that
        // tag, or with a null tag, gets null. getResourceEntryName throws
        // Resources.NotFoundException for an id that is not a resource.
        if (!("layout/" + view.getResources().getResourceEntryName(layoutId) + "_0").equals(view.getTag())) {
            return null;
        }
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBinding(component, view);
        } else if (layoutId == R.layout.activity_collect) {
            return new ActivityCollectBinding(component, view);
        } else if (layoutId == R.layout.fragment_item_list_trans) {
            return new FragmentItemListTransBinding(component, view);
        } else if (layoutId == R.layout.fragment_item_list_trans_2) {
            return new FragmentItemListTrans2Binding(component, view);
        } else if (layoutId == R.layout.fragment_search_4) {
            return new FragmentSearch4BindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_radar) {
            return new FragmentRadarBindingImpl(component, view);
        }
        // Layout ids outside the six listed above fall through to null.
        return null;
    }
}
