/*
 * A BaseAdapter for a ListView of place search results, showing each place's name and address. A
 * tapped place is reported to an OnSelectPoiListener. setData swaps in a fresh copy of the results
 * and addData appends a further batch to the current copy.
 */
package lib.app.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.entity.PoiBean;

import java.util.ArrayList;
import java.util.List;

public class PoiResultAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not final because setData replaces it wholesale instead of clearing it.
     */
    private List<PoiBean> list = new ArrayList<>();
    private String keyword;
    private OnSelectPoiListener onSelectPoiListener;

    public interface OnSelectPoiListener {
        void setPoiEnd(PoiBean item);
    }

    public PoiResultAdapter(Context context, List<PoiBean> list) {
        this.context = context;
        setData(list);
    }

    public void setOnSelectPoiListener(OnSelectPoiListener onSelectPoiListener) {
        this.onSelectPoiListener = onSelectPoiListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * A null list leaves the adapter with zero rows.
     */
    public void setData(List<PoiBean> data) {
        list = new ArrayList<>();
        if (data != null) {
            list.addAll(data);
        }
    }

    /**
     * Appends after the current results, so 20 held plus 20 passed makes getCount return 40.
     */
    public void addData(List<PoiBean> data) {
        list.addAll(data);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PoiBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when the data is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given; the two text views are still looked up on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
        }
        PoiBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_result_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_result_address)).setText(item.getAddress());
        // The click is bound again on every call so a reused row reports the place it now shows.
        convertView.setOnClickListener(v -> onSelectPoiListener.setPoiEnd(item));
        return convertView;
    }
}
