// Stands in for the page menu library's AbstractHolder: the view holder of one menu cell.
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        b(itemView);
    }

    public abstract void b(View contentView); // finds the cell's views

    public abstract void a(RecyclerView.ViewHolder holder, T item, int position); // shows item
}
