/*
 * Caches the activity_main views as public final fields, each found once by id under the given
 * root. The views cover a music bar with a MusicProgressView, a ViewPager2, five numbered tabs,
 * and two RecyclerViews with a parking layout. DataBinderMapperImpl builds it when the layout id
 * is activity_main and the root carries the matching tag.
 */
package com.app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.view.MusicProgressView;

public class ActivityMainBinding extends ViewDataBinding {
    public final TextView dataList;
    public final TextView search;
    public final TextView localMusic;
    public final LinearLayout musicBar;
    public final ImageView musicPlay;
    public final ImageView musicPrevious;
    public final ImageView musicNext;
    public final ImageView musicClose;
    public final TextView musicName;
    /**
     * findViewById is generic and the assignment casts its result, so a different view type under
     * this id fails here with ClassCastException.
     */
    public final MusicProgressView musicProgress;
    public final ViewPager2 viewPager;
    public final LinearLayout mapPanel;
    /**
     * Tab views share the suffixes 1 to 5, so tab n uses the container tabN, the label tabTextN
     * and the icon tabIconN.
     */
    public final LinearLayout tab1;
    public final LinearLayout tab2;
    public final LinearLayout tab3;
    public final LinearLayout tab4;
    public final LinearLayout tab5;
    public final TextView tabText1;
    public final TextView tabText2;
    public final TextView tabText3;
    public final TextView tabText4;
    public final TextView tabText5;
    public final ImageView tabIcon1;
    public final ImageView tabIcon2;
    public final ImageView tabIcon3;
    public final ImageView tabIcon4;
    public final ImageView tabIcon5;
    public final RecyclerView streetRecycler;
    public final RecyclerView parkingRecycler;
    public final LinearLayout parkingLayout;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        // Zero local fields: the binding observes no variables.
        super(component, root, 0);
        // The lookups are independent of one another; a missing id gives a null field rather than
        // an error.
        dataList = root.findViewById(R.id.dataList);
        search = root.findViewById(R.id.search);
        localMusic = root.findViewById(R.id.localMusic);
        musicBar = root.findViewById(R.id.musicBar);
        musicPlay = root.findViewById(R.id.musicPlay);
        musicPrevious = root.findViewById(R.id.musicPrevious);
        musicNext = root.findViewById(R.id.musicNext);
        musicClose = root.findViewById(R.id.musicClose);
        musicName = root.findViewById(R.id.musicName);
        musicProgress = root.findViewById(R.id.musicProgress);
        viewPager = root.findViewById(R.id.viewPager);
        mapPanel = root.findViewById(R.id.mapPanel);
        tab1 = root.findViewById(R.id.tab1);
        tab2 = root.findViewById(R.id.tab2);
        tab3 = root.findViewById(R.id.tab3);
        tab4 = root.findViewById(R.id.tab4);
        tab5 = root.findViewById(R.id.tab5);
        tabText1 = root.findViewById(R.id.tabText1);
        tabText2 = root.findViewById(R.id.tabText2);
        tabText3 = root.findViewById(R.id.tabText3);
        tabText4 = root.findViewById(R.id.tabText4);
        tabText5 = root.findViewById(R.id.tabText5);
        tabIcon1 = root.findViewById(R.id.tabIcon1);
        tabIcon2 = root.findViewById(R.id.tabIcon2);
        tabIcon3 = root.findViewById(R.id.tabIcon3);
        tabIcon4 = root.findViewById(R.id.tabIcon4);
        tabIcon5 = root.findViewById(R.id.tabIcon5);
        // Both RecyclerViews are bound without adapters or layout managers, so the code using this
        // binding must set those.
        streetRecycler = root.findViewById(R.id.streetRecycler);
        parkingRecycler = root.findViewById(R.id.parkingRecycler);
        parkingLayout = root.findViewById(R.id.parkingLayout);
    }
}
