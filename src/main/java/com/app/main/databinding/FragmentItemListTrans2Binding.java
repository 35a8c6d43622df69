/*
 * Binds the four views of fragment_item_list_trans_2 by id under the root: a search row, two
 * RecyclerViews and a SmartRefreshLayout. DataBinderMapperImpl creates it for that layout id.
 */
package com.app.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.djkj.awsdgq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentItemListTrans2Binding extends ViewDataBinding {
    public final LinearLayout searchLayout;
    public final RecyclerView tabRecyclerView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentItemListTrans2Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
        searchLayout = root.findViewById(R.id.searchLayout);
        tabRecyclerView = root.findViewById(R.id.tabRecyclerView);
        // The lookup is limited to this root, so the recyclerView id finds only this layout's list
        // even though other layouts use the same id.
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
    }
}
