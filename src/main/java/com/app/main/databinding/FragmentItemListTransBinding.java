/*
 * Binds the search text, the address search container, the list and the SmartRefreshLayout of
 * fragment_item_list_trans by id under the root. DataBinderMapperImpl creates it for that layout
 * id.
 */
package com.app.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.djkj.awsdgq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentItemListTransBinding extends ViewDataBinding {
    public final TextView searchEdit;
    public final LinearLayout addressSearchView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentItemListTransBinding(DataBindingComponent component, View root) {
        // Zero local fields, so no observed variables are tracked.
        super(component, root, 0);
        // A missing id leaves the matching field null; nothing here checks for that.
        searchEdit = root.findViewById(R.id.searchEdit);
        addressSearchView = root.findViewById(R.id.addressSearchView);
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
    }
}
