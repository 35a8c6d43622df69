/*
 * Same list behaviour as DataListAdapter, with only the row layout swapped for the one-line
 * variant through itemLayout.
 */
package com.tortador.inggz201.ui.adapter;

import com.djkj.awsdgq.R;

public class DataListOneLineAdapter extends DataListAdapter {

    public DataListOneLineAdapter(OnScenicSpotClickListener listener) {
        super(listener);
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_data_list_one_line;
    }
}
