/*
 * Country list where the row whose id equals selectedId is highlighted. A tap only reports the
 * country to the listener; the highlight moves when the caller passes the new id to setSelectedId,
 * which redraws every row.
 */
package com.tortador.inggz201.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.net.common.vo.CountryVO;

import java.util.ArrayList;
import java.util.List;

public class ListTabCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCountrySelectedListener {
        void onSelected(CountryVO vo);
    }

    private final OnCountrySelectedListener listener;
    private List<CountryVO> list = new ArrayList<>();
    /**
     * -1 marks no selection, since it matches no country unless one has that id.
     */
    private long selectedId = -1;

    public ListTabCityAdapter(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<CountryVO> data) {
        // Keeps the caller's list by reference.
        list = data;
        notifyDataSetChanged();
    }

    public void setSelectedId(long id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lt, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryVO vo = list.get(position);
        // The row layout's root must itself be a TextView for this cast.
        TextView textView = (TextView) holder.itemView;
        boolean selected = vo.getId() == selectedId;
        textView.setText(vo.getName());
        // Colours are set for both states on every bind because recycled rows may still carry the
        // previous row's highlight.
        textView.setBackgroundColor(selected ? 0xFF533F7B : Color.TRANSPARENT);
        textView.setTextColor(selected ? Color.WHITE : 0xFF333333);
        textView.setOnClickListener(v -> listener.onSelected(vo));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
