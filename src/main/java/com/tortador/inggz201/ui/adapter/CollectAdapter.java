/*
 * Lists saved places and supports multi-select editing. The caller switches isEditMode and calls
 * enterEditMode, selectAll or updateData; in edit mode a tap toggles the item in selectedList and
 * redraws that row, otherwise it goes to the click listener. getSelectedList returns the live
 * selection, not a copy.
 */
package com.tortador.inggz201.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.entity.PoiBean;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(PoiBean poiBean);
    }

    /**
     * Read at bind and click time; changing it needs a redraw, such as enterEditMode, to show or
     * hide the check marks.
     */
    public boolean isEditMode;
    private final Context context;
    private List<PoiBean> list;
    /**
     * Membership is tested with List.contains and remove, so PoiBean equality decides what counts
     * as selected.
     */
    private final List<PoiBean> selectedList = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;

    public CollectAdapter(Context context, List<PoiBean> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    public void enterEditMode() {
        selectedList.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        selectedList.clear();
        // Selects every item of the current list; a later updateData clears the selection again.
        selectedList.addAll(list);
        notifyDataSetChanged();
    }

    public List<PoiBean> getList() {
        return list;
    }

    public List<PoiBean> getSelectedList() {
        return selectedList;
    }

    public void updateData(List<PoiBean> list) {
        // The given list is kept by reference, not copied, and the old selection is dropped
        // because it refers to the old items.
        this.list = list;
        selectedList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiBean poiBean = list.get(position);
        holder.nameText.setText(poiBean.getName());
        holder.addressText.setText(poiBean.getAddress());
        holder.checkImage.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        holder.checkImage.setImageResource(selectedList.contains(poiBean) ? R.mipmap.check_c : R.mipmap.check_n);
        holder.itemView.setOnClickListener(v -> {
            if (isEditMode) {
                // remove returns false when the item was not selected, so one call deselects it
                // or, failing that, the add selects it.
                if (!selectedList.remove(poiBean)) {
                    selectedList.add(poiBean);
                }
                // Uses the holder's current adapter position rather than the bound position, which
                // may be stale after changes.
                notifyItemChanged(holder.getAdapterPosition());
            } else {
                onItemClickListener.onItemClick(poiBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView checkImage;
        final TextView nameText;
        final TextView addressText;

        ViewHolder(View itemView) {
            super(itemView);
            checkImage = itemView.findViewById(R.id.checkImage);
            nameText = itemView.findViewById(R.id.nameText);
            addressText = itemView.findViewById(R.id.addressText);
        }
    }
}
