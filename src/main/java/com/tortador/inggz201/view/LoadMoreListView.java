/*
 * A ListView that watches its own scrolling. When the last row comes into view, it shows a footer
 * and asks the listener once for more data. canLoad turns the trigger on, and loading blocks
 * repeats until loadComplete clears it and removes the footer, so callers call loadComplete after
 * each batch.
 */
package com.tortador.inggz201.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.djkj.awsdgq.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final View footer;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts false, so nothing loads until setCanLoad(true) is called.
     */
    private boolean canLoad;
    private boolean loading;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = LayoutInflater.from(context).inflate(R.layout.view_load_more_footer, this, false);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    public void loadComplete() {
        loading = false;
        removeFooterView(footer);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 20 rows, first visible 12 and 8 visible, 12+8 >= 20, so loading fires. A
        // total of 0 keeps an empty list from triggering.
        if (canLoad && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            // The footer is added as non-selectable and stays while loading is true.
            addFooterView(footer, null, false);
            onLoadMoreListener.onLoadMore();
        }
    }
}
