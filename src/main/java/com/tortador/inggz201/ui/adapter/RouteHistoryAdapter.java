/*
 * Binds saved route entries into RecyclerView rows that show each entry's destination name and
 * address. Row taps and delete-icon taps both go to the single listener set through
 * setOnRouteHistoryDeleteListener. The adapter keeps its own list: setItems appends to it or
 * replaces it, and onBindViewHolder reads it by position.
 */
package com.tortador.inggz201.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.entity.RouteHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class RouteHistoryAdapter extends RecyclerView.Adapter<RouteHistoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter's own list: entries are copied in with addAll, so later changes to a caller's
     * list are not seen here.
     */
    private final List<RouteHistoryBean> items = new ArrayList<>();
    private OnRouteHistoryDeleteListener listener;

    public interface OnRouteHistoryDeleteListener {
        void onHistoryItemClick(RouteHistoryBean item);

        void onRouteHistoryDelete(RouteHistoryBean item);
    }

    public RouteHistoryAdapter(Context context, List<RouteHistoryBean> items) {
        this.context = context;
        // clear=false has the same effect as true here, because the list is still empty at
        // construction.
        setItems(items, false);
    }

    /**
     * With clear true the new entries replace the old ones; with false they are appended, so 2
     * held plus 3 passed gives 5 rows. A null list adds nothing.
     */
    public void setItems(List<RouteHistoryBean> items, boolean clear) {
        if (clear) {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setOnRouteHistoryDeleteListener(OnRouteHistoryDeleteListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_route_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RouteHistoryBean item = items.get(position);
        holder.name.setText(item.getNameEnd());
        holder.address.setText(item.getAddressEnd());
        // Listeners are bound again on every bind because a recycled holder may have shown another
        // entry; each lambda captures the entry for this position.
        holder.itemView.setOnClickListener(v -> listener.onHistoryItemClick(item));
        holder.delete.setOnClickListener(v -> listener.onRouteHistoryDelete(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not search the row
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        View delete;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_history_name);
            address = itemView.findViewById(R.id.tv_history_address);
            delete = itemView.findViewById(R.id.iv_history_delete);
        }
    }
}
