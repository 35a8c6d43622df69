/*
 * Shows scenic spots with name, description and a vip badge and reports taps to the listener. It
 * keeps its own list: setData copies new items in and redraws all, while addData appends and
 * announces only the inserted range. Subclasses change the row layout by overriding itemLayout.
 */
package com.tortador.inggz201.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.net.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.List;

public class DataListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnScenicSpotClickListener {
        void onClick(ScenicSpotVO vo);
    }

    private final OnScenicSpotClickListener listener;
    private final List<ScenicSpotVO> list = new ArrayList<>();

    public DataListAdapter(OnScenicSpotClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ScenicSpotVO> data) {
        list.clear();
        // Copies the items, so later changes to the caller's list do not reach the adapter.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<ScenicSpotVO> data) {
        int start = list.size();
        list.addAll(data);
        // E.g. with 5 rows and 3 new ones, positions 5 to 7 are announced as inserted.
        notifyItemRangeInserted(start, data.size());
    }

    protected int itemLayout() {
        return R.layout.item_data_list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; views
        // are looked up in onBindViewHolder instead.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout(), parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScenicSpotVO vo = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(vo.getName());
        ((TextView) holder.itemView.findViewById(R.id.tvDesc)).setText(vo.getDesc());
        holder.itemView.findViewById(R.id.tvVip).setVisibility(vo.isVip() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onClick(vo));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
