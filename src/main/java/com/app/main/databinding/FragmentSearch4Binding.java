/*
 * Abstract holder for the fragment_search_4 views: a search box, a history list with an indicator
 * and a page menu, weather texts, a result list and a set of category buttons. It finds no views
 * itself. A subclass passes every view by position, and the constructor copies each one into a
 * field whose name differs from its parameter's name. If the parameter order or the assignment
 * list changes on one side only, fields can be bound to the wrong views, and this still compiles
 * wherever the types match.
 */
package com.app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.viewtools.IndicatorView;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.tortador.inggz201.view.LoadMoreListView;

public abstract class FragmentSearch4Binding extends ViewDataBinding {
    /**
     * A field's source is found only in the constructor's assignment list; for example,
     * adContainer is filled from addLine and etSearch from etAddress.
     */
    public final LinearLayout adContainer;
    public final RelativeLayout layoutResult;
    public final AppCompatEditText etSearch;
    public final ImageView ivNearby;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final LinearLayout layoutSearchBox;
    public final RelativeLayout layoutEmpty;
    public final LinearLayout layoutWeather;
    public final RecyclerView rvHistory;
    public final IndicatorView indicator;
    public final LinearLayout layoutNearby;
    public final LinearLayout layoutHistoryEmpty;
    public final PageMenuLayout pageMenu;
    public final ImageView ivSearchBack;
    public final LinearLayout layoutSearch;
    public final NestedScrollView layoutMainContent;
    public final LoadMoreListView lvResult;
    public final LinearLayout layoutCity;
    public final RelativeLayout layoutMain;
    /**
     * The category buttons are all TextViews fed from the tvClick and tvclick parameters, and each
     * pairing is set only by the assignments below.
     */
    public final TextView btnServiceArea;
    public final TextView btnLocate;
    public final TextView btnPedestrianStreet;
    public final TextView btnCinema;
    public final TextView btnCafe;
    public final TextView btnPark;
    public final TextView btnHotel;
    public final TextView btnParking;
    public final TextView btnWesternFood;
    public final TextView btnStadium;
    public final TextView tvCity;
    public final TextView btnSearch;
    /**
     * The three weather texts take tvTextWeather, tvTextWeather2 and tvTextWeather3, in that
     * order.
     */
    public final TextView tvWeatherTime;
    public final TextView tvTemperature;
    public final TextView tvWeather;
    public final TextView btnGasStation;
    public final TextView btnMall;
    public final TextView btnFood;
    public final TextView btnGuesthouse;
    public final TextView btnBudgetHotel;
    public final TextView btnBank;

    /**
     * Parameters are positional, so the subclass must pass views in exactly this order. Neighbours
     * of the same type, such as the many TextViews, can be swapped without a compile error.
     */
    protected FragmentSearch4Binding(Object bindingComponent, View root, int localFieldCount, LinearLayout addLine,
            ImageView algiimg23, TextView algint4, RelativeLayout cardResult, AppCompatEditText etAddress,
            ImageView imgChecks, ImageView imgClickFinish, ImageView ivClear, LinearLayout linNearBarRight,
            RelativeLayout linNotDatas, LinearLayout linWearcher, LinearLayout linroot3, RecyclerView listHistory,
            TextView mTitle, IndicatorView mainhomeentranceindicator, LinearLayout nearbtn,
            LinearLayout notHistorysLins, PageMenuLayout pagemenu, LinearLayout relAlgi5, ImageView returnFinish,
            LinearLayout root2, NestedScrollView rootview, LoadMoreListView searListView, LinearLayout tcClickCity,
            RelativeLayout toolbab, TextView tvClickCard, TextView tvClickPosition, TextView tvClickbxj,
            TextView tvClickdyy, TextView tvClickgtz, TextView tvClickgy, TextView tvClickjd, TextView tvClicktcc,
            TextView tvClicktxc, TextView tvClicktyg, TextView tvName, TextView tvSearchs, TextView tvTextWeather,
            TextView tvTextWeather2, TextView tvTextWeather3, TextView tvclickcdz, TextView tvclickcs,
            TextView tvclickcy, TextView tvclickgy, TextView tvclickkjjd, TextView tvclickyh) {
        // The component and the local field count pass through to ViewDataBinding before any field
        // is set.
        super(bindingComponent, root, localFieldCount);
        adContainer = addLine;
        layoutResult = cardResult;
        etSearch = etAddress;
        ivNearby = imgChecks;
        ivBack = imgClickFinish;
        // ivClear is the only field whose parameter has the same name, so it needs this. to reach
        // the field; without it the final field is never assigned and compilation fails.
        this.ivClear = ivClear;
        layoutSearchBox = linNearBarRight;
        layoutEmpty = linNotDatas;
        layoutWeather = linWearcher;
        rvHistory = listHistory;
        indicator = mainhomeentranceindicator;
        layoutNearby = nearbtn;
        layoutHistoryEmpty = notHistorysLins;
        pageMenu = pagemenu;
        ivSearchBack = returnFinish;
        layoutSearch = root2;
        layoutMainContent = rootview;
        lvResult = searListView;
        layoutCity = tcClickCity;
        layoutMain = toolbab;
        // From here the button fields take the tvClick parameters one by one; this list is the
        // only record of which view each button field holds.
        btnServiceArea = tvClickCard;
        btnLocate = tvClickPosition;
        btnPedestrianStreet = tvClickbxj;
        btnCinema = tvClickdyy;
        btnCafe = tvClickgtz;
        btnPark = tvClickgy;
        btnHotel = tvClickjd;
        btnParking = tvClicktcc;
        btnWesternFood = tvClicktxc;
        btnStadium = tvClicktyg;
        // The city label and the search button come from tvName and tvSearchs.
        tvCity = tvName;
        btnSearch = tvSearchs;
        tvWeatherTime = tvTextWeather;
        tvTemperature = tvTextWeather2;
        tvWeather = tvTextWeather3;
        // The second group of buttons takes the lower-case tvclick parameters.
        btnGasStation = tvclickcdz;
        btnMall = tvclickcs;
        btnFood = tvclickcy;
        btnGuesthouse = tvclickgy;
        btnBudgetHotel = tvclickkjjd;
        btnBank = tvclickyh;
    }
}
