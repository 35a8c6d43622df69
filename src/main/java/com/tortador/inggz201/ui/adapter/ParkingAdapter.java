/*
 * Shows parking POIs from the AMap search with the title and the snippet as address. It holds the
 * list given to the constructor and reports a tap as the row's adapter position, leaving the
 * caller to look up the item.
 */
package com.tortador.inggz201.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.djkj.awsdgq.R;

import java.util.List;

public class ParkingAdapter extends RecyclerView.Adapter<ParkingAdapter.ViewHolder> {

    private final Context context;
    /**
     * Kept by reference; it may be null, which getItemCount treats as empty.
     */
    private final List<PoiItem> list;
    /**
     * Set after construction through setOnItemClickListener, and needs to be set before rows are
     * tapped.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ParkingAdapter(Context context, List<PoiItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_parking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem item = list.get(position);
        holder.title.setText(item.getTitle());
        holder.address.setText(item.getSnippet());
        // getAdapterPosition gives the row's position at tap time, not the one bound earlier.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data exists.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView address;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvParkingTitle);
            address = itemView.findViewById(R.id.tvParkingAddress);
        }
    }
}
