// Stands in for the page menu library's PageMenuLayout: pages of 2 x 4 cells in a ViewPager.
package com.stx.xhb.pagemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;

import java.util.ArrayList;
import java.util.List;

import lib.pagemenu.menu.view.holder.HolderCreator;

public class PageMenuLayout extends ViewPager {
    /**
     * Fixed at 2 rows of 4 here, while the library reads row and column counts from layout
     * attributes.
     */
    private static final int ROWS = 2;
    private static final int COLUMNS = 4;

    private final List<List<?>> pages = new ArrayList<>();

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void c(List<T> data, HolderCreator creator) {
        pages.clear();
        for (int i = 0; i < data.size(); i += ROWS * COLUMNS) {
            pages.add(data.subList(i, Math.min(i + ROWS * COLUMNS, data.size())));
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                RecyclerView grid = new RecyclerView(getContext());
                grid.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
                grid.setAdapter(new CellAdapter(pages.get(position), creator));
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public int getPageCount() {
        return pages.size();
    }

    public void setOnPageListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    // A ViewPager does not wrap its pages: take the tallest page's height.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // adds the pages
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, page.getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private static class CellAdapter extends RecyclerView.Adapter<AbstractHolder> {
        private final List<?> items;
        private final HolderCreator creator;

        CellAdapter(List<?> items, HolderCreator creator) {
            this.items = items;
            this.creator = creator;
        }

        @NonNull
        @Override
        public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return creator.createHolder(LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull AbstractHolder holder, int position) {
            holder.a(holder, items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
