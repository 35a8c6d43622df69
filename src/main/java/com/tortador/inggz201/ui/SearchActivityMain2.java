/*
 * Runs a place-search screen with two panels: a main panel showing the chosen city, its live
 * weather, category shortcuts and recent routes, and a search panel listing matching places. Every
 * search entry point ends in search: the category buttons, the paged shortcut grid, a keyword
 * passed in the launching intent, the editor action, the search button and search-history taps.
 * search reads the keyword from the search box and either calls TaiwanPoiSearch or starts an
 * asynchronous AMap PoiSearch whose answer arrives in onPoiSearched. The fields mCity,
 * mFlagCityNear, pageIndex and query carry state from a request to its callback, and pageIndex
 * decides whether a page replaces or extends the result list. showMainLayout switches panels and
 * status bar style, and weatherSearch refreshes the weather each time mCity is set.
 */
package com.tortador.inggz201.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import lib.app.core.ui.adapter.PoiResultAdapter;
import lib.app.core.ui.adapter.SearchHistoryAdapter;
import lib.app.core.util.PermissionHelper;
import lib.app.core.util.PermissionTips;
import lib.app.core.util.RouteHistoryStore;
import lib.app.core.util.SearchHistoryStore;
import lib.app.core.util.TaiwanPoiSearch;
import lib.app.core.util.ToastUtils;
import lib.pagemenu.menu.view.holder.HolderCreator;
import lib.picker.wheel.contract.listener.AddressPickListener;
import lib.ui.ScreenUtils;
import lib.ui.input.KeyboardUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.djkj.awsdgq.R;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.tortador.inggz201.MyApplication;
import com.app.main.databinding.FragmentSearch4Binding;
import com.tortador.inggz201.entity.ModelHomeEntrance;
import com.tortador.inggz201.entity.PoiBean;
import com.tortador.inggz201.entity.RouteHistoryBean;
import com.tortador.inggz201.entity.TypePoi;
import com.tortador.inggz201.ui.adapter.RouteHistoryAdapter;
import com.tortador.inggz201.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the listener for result paging, POI search, result selection,
 * route and search history, and weather callbacks, so every reply comes back into the methods
 * below on this instance.
 */
public class SearchActivityMain2 extends BaseActivity<FragmentSearch4Binding> implements LoadMoreListView.OnLoadMoreListener, PoiSearch.OnPoiSearchListener, PoiResultAdapter.OnSelectPoiListener, RouteHistoryAdapter.OnRouteHistoryDeleteListener, SearchHistoryAdapter.OnSearchHistoryListener, WeatherSearch.OnWeatherSearchListener {

    /**
     * Shortcut grid entries built by initEntrances; tapping one searches its label.
     */
    private List<ModelHomeEntrance> homeEntrances;
    /**
     * Page number sent with the next POI query. search(false) resets it to 1 and onLoadMore bumps
     * it before search(true), so onPoiSearched sees 1 for a fresh search and 2 or more for an
     * appended page.
     */
    private int pageIndex = 0;
    /**
     * True while the main panel is shown; onBackPressed uses it to return from the search panel
     * before leaving the activity.
     */
    private boolean isShowMain = true;
    public WeatherSearch mweathersearch;
    public WeatherSearchQuery mquery;
    public RouteHistoryAdapter mHistoryAdapter;
    /**
     * Keyword from the launching intent's "str" extra; when non-empty, initData searches it at
     * once.
     */
    private String poiName;
    /**
     * City name used for weather and city-wide searches, set from the app's location, the locate
     * button or the address picker. It stays null if the location has no city, and searches then
     * pass an empty city.
     */
    private String mCity;
    /**
     * The most recently issued query; onPoiSearched compares each reply's query with it using
     * equals and ignores replies to earlier searches.
     */
    private PoiSearch.Query query;
    public PoiSearch poiSearch;
    public PoiResult poiResult; // poi返回的结果
    private List<PoiItem> poiItems;// poi数据
    private int flagSh = 0,flagCx = 0,flagGw = 0,flagJd = 0,flagZs = 0,flagMs = 0,flagYh = 0,flagYl = 0;
    /**
     * Beans built from the latest page of AMap results, handed to the adapter to replace or
     * append.
     */
    private List<PoiBean> list;
    /**
     * When true, searches use the current location's city and a 20 km circle around the device
     * position instead of mCity; toggled by the nearby switch.
     */
    private boolean mFlagCityNear = false;
    private SearchHistoryAdapter searchHistoryAdapter;
    private PoiResultAdapter mResultAdapter;
    /**
     * Counter raised by isExitClearEdittext each time it clears non-empty text.
     */
    public int number;

    @Override
    public void init() {
        initData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_search_4;
    }

    /**
     * Reads the launch keyword, wires every click and editor listener, and fetches weather for the
     * known city. It then attaches the result adapter with paging off and, last, runs the launch
     * search if a keyword was given.
     */
    public void initData() {

        poiName = getIntent().getStringExtra("str");

        viewBinding.btnFood.setOnClickListener(this::onFoodClick);
        viewBinding.btnMall.setOnClickListener(this::onMallClick);
        viewBinding.btnHotel.setOnClickListener(this::onHotelClick);
        viewBinding.btnGuesthouse.setOnClickListener(this::onGuesthouseClick);
        viewBinding.btnPark.setOnClickListener(this::onParkClick);
        viewBinding.btnParking.setOnClickListener(this::onParkingClick);
        viewBinding.btnGasStation.setOnClickListener(this::onGasStationClick);
        viewBinding.btnBudgetHotel.setOnClickListener(this::onBudgetHotelClick);
        viewBinding.btnPedestrianStreet.setOnClickListener(this::onPedestrianStreetClick);
        viewBinding.btnCafe.setOnClickListener(this::onCafeClick);
        viewBinding.btnWesternFood.setOnClickListener(this::onWesternFoodClick);
        viewBinding.btnBank.setOnClickListener(this::onBankClick);
        viewBinding.btnServiceArea.setOnClickListener(this::onServiceAreaClick);
        viewBinding.btnStadium.setOnClickListener(this::onStadiumClick);
        viewBinding.btnCinema.setOnClickListener(this::onCinemaClick);

        viewBinding.btnLocate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The toast is shown before the city is read. The city comes from the app-wide
                // location object and is not checked for empty here, so the label and the weather
                // query take whatever it holds.
                ToastUtils.show(SearchActivityMain2.this,"定位成功");
                mCity = MyApplication.getInstance().getLocation().getCity();
                viewBinding.tvCity.setText(mCity);
                weatherSearch();
            }
        });

        viewBinding.layoutCity.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AddressPicker picker = new AddressPicker(SearchActivityMain2.this);
                picker.E(1);
                picker.setOnAddressPickedListener(new AddressPickListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // Prefers the picked city's name and falls back to the province name; if
                        // both are null or empty, mCity, the label and the weather stay unchanged.
                        if (city != null && !TextUtils.isEmpty(city.getName())) {
                            mCity = city.getName();
                            viewBinding.tvCity.setText(mCity);
                            weatherSearch();
                        } else if(province != null && !TextUtils.isEmpty(province.getName())){
                            mCity = province.getName();
                            viewBinding.tvCity.setText(mCity);
                            weatherSearch();
                        }
                    }
                });
                picker.show();
            }
        });

        //返回
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.layoutNearby.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only flips the flag and its icon; the new mode applies from the next search, not
                // to results already shown.
                mFlagCityNear = !mFlagCityNear;
                viewBinding.ivNearby.setImageResource(mFlagCityNear?R.mipmap.check_c:R.mipmap.check_n);
            }
        });
        //输入框点击出现搜索界面
        viewBinding.layoutSearchBox.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Switches to the search panel first, then focuses the box and asks the input
                // method to show the keyboard.
                showMainLayout(false);
                viewBinding.etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });

        // Without a city from the location, mCity stays null, the city label keeps its layout text
        // and no weather request is made.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getLocation().getCity())) {
            mCity = MyApplication.getInstance().getLocation().getCity();
            viewBinding.tvCity.setText(mCity);
            weatherSearch();
        }

        mResultAdapter = new PoiResultAdapter(this, list);
        mResultAdapter.setOnSelectPoiListener(this);
        viewBinding.lvResult.setAdapter(mResultAdapter);
        viewBinding.lvResult.setOnLoadMoreListener(this);
        // Paging stays off until onPoiSearched gets a non-empty page, so an empty list cannot
        // trigger onLoadMore.
        viewBinding.lvResult.setCanLoad(false);

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text; setting empty text
                // through ivClear hides it again via this watcher.
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(this::onEditorAction);
        viewBinding.btnSearch.setOnClickListener(this::onSearchButtonClick);
        viewBinding.ivClear.setOnClickListener(this::onClearClick);

        if (!TextUtils.isEmpty(poiName)){
            viewBinding.etSearch.setText(poiName);
            // searchKeyword sets the same text again and switches to the search panel before
            // searching page 1.
            searchKeyword(poiName);
            KeyboardUtils.hideKeyboard(viewBinding.etSearch, this);
        }

        viewBinding.ivSearchBack.setOnClickListener(this::onBackClick);

        initEntrances();
    }

    /**
     * Builds sixteen shortcut entries and hands them to the page menu with a holder that binds
     * each entry's name and icon. It then keeps the page indicator in step with the menu's page
     * count and current page.
     */
    private void initEntrances() {
        homeEntrances = new ArrayList<>();
        homeEntrances.add(new ModelHomeEntrance("美食",R.mipmap.ic_category_0));
        homeEntrances.add(new ModelHomeEntrance("电影",R.mipmap.ic_category_1));
        homeEntrances.add(new ModelHomeEntrance("酒店住宿",R.mipmap.ic_category_2));
        homeEntrances.add(new ModelHomeEntrance("生活服务",R.mipmap.ic_category_3));
        homeEntrances.add(new ModelHomeEntrance("KTV",R.mipmap.ic_category_4));
        homeEntrances.add(new ModelHomeEntrance("旅游",R.mipmap.ic_category_5));
        homeEntrances.add(new ModelHomeEntrance("学习培训",R.mipmap.ic_category_6));
        homeEntrances.add(new ModelHomeEntrance("汽车服务",R.mipmap.ic_category_7));
        homeEntrances.add(new ModelHomeEntrance("摄影写真",R.mipmap.ic_category_8));
        homeEntrances.add(new ModelHomeEntrance("休闲娱乐",R.mipmap.ic_category_10));
        homeEntrances.add(new ModelHomeEntrance("丽人",R.mipmap.ic_category_11));
        homeEntrances.add(new ModelHomeEntrance("运动健身",R.mipmap.ic_category_12));
        homeEntrances.add(new ModelHomeEntrance("加油站",R.mipmap.ic_category_13));
        homeEntrances.add(new ModelHomeEntrance("团购",R.mipmap.ic_category_14));
        homeEntrances.add(new ModelHomeEntrance("景点",R.mipmap.ic_category_16));
        homeEntrances.add(new ModelHomeEntrance("公园",R.mipmap.ic_category_10));
        viewBinding.pageMenu.c(homeEntrances, new HolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.item_home_entrance;
            }

            @Override
            public AbstractHolder createHolder(View view) {
                return new AbstractHolder<ModelHomeEntrance>(view) {
                    ImageView imageView;
                    TextView nameView;
                    @Override
                    public void b(final View contentView) {
                        imageView = contentView.findViewById(R.id.entrance_image);
                        nameView = contentView.findViewById(R.id.entrance_name);
                        // Each cell is as tall as a quarter of the screen width; on a
                        // 1080-pixel-wide screen every cell is 270 pixels high.
                        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() / 4F)));
                    }
                    @Override
                    public void a(RecyclerView.ViewHolder holder, ModelHomeEntrance entrance, int position) {
                        nameView.setText(entrance.getName());
                        imageView.setImageResource(entrance.getImage());
                        // The listener is set again on each bind, so a tap searches the label of
                        // the entry now shown in this holder.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               toSearch(entrance.getName());
                            }
                        });
                    }
                };
            }
        });
        // The indicator count is read from the menu after the entries were handed to it above.
        viewBinding.indicator.setIndicatorCount(viewBinding.pageMenu.getPageCount());
        viewBinding.pageMenu.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewBinding.indicator.setCurrentIndicator(position);
            }
        });
    }

    /**
     * Fixed-keyword shortcut handlers each pass their label to toSearch, which switches to the
     * search panel and starts page 1.
     */
    private void onServiceAreaClick(View view) {
        toSearch("服务区");
    }

    private void onStadiumClick(View view) {
        toSearch("体育馆");
    }

    private void onCinemaClick(View view) {
        toSearch("电影院");
    }
    private void onWesternFoodClick(View v) {
        toSearch("西餐");
    }
    private void onBankClick(View v) {
        toSearch("银行");
    }
    private void onPedestrianStreetClick(View v) {
        toSearch("步行街");
    }
    private void onCafeClick(View v) {
        toSearch("咖啡厅");
    }
    private void onBudgetHotelClick(View v) {
        toSearch("快捷酒店");
    }
    private void onParkClick(View view) {
        toSearch("公园");
    }
    private void onGuesthouseClick(View view) {
    toSearch("宾馆");
    }
    private void onHotelClick(View view) {
        toSearch("酒店");
    }
    private void onGasStationClick(View view) {
        toSearch("加油站");
    }
    private void onParkingClick(View view) {
        toSearch("停车场");
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both the IME Done action and a hardware Enter key, which searches on key down
        // only. Returning true consumes the event so the editor does not act on it again.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideKeyboard(viewBinding.etSearch,this);
                search(false, mCity);
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the editor action: hide the keyboard, then search page 1 of the current text.
     */
    private void onSearchButtonClick(View v) {
        KeyboardUtils.hideKeyboard(viewBinding.etSearch,this);
        search(false, mCity);
    }

    private void onClearClick(View v) {
        // Setting empty text fires the watcher, which hides the clear icon; the results list is
        // left as it was.
        viewBinding.etSearch.setText("");
    }

    /**
     * Returns to the main panel, which also clears the search box and hides both result views.
     */
    private void onBackClick(View v) {
        KeyboardUtils.hideKeyboard(viewBinding.etSearch,this);
        showMainLayout(true);
    }

    /**
     * Shows one complete result batch from TaiwanPoiSearch. It replaces the adapter data and turns
     * paging off, so onLoadMore is not triggered for these results. An empty batch shows the empty
     * view instead of the list.
     */
    private void showResults(List<PoiBean> result) {
        viewBinding.lvResult.setCanLoad(false);
        try {
            mResultAdapter.setKeyword(viewBinding.etSearch.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mResultAdapter.setData(result);
        mResultAdapter.notifyDataSetChanged();
        if (mResultAdapter.getCount() > 0) {
            showViewResult(1);
        } else {
            showViewResult(0);
        }
    }

    // 1 显示结果列表，0 显示空结果，其他值两者都隐藏
    private void showViewResult(int flag) {
        viewBinding.layoutResult.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        viewBinding.layoutEmpty.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Null or empty labels are ignored; otherwise the text is set, the search starts via
     * searchKeyword and the keyboard is hidden afterwards.
     */
    private void toSearch(String str) {
        if (!TextUtils.isEmpty(str)) {
            viewBinding.etSearch.setText(str);
            searchKeyword(str);
            KeyboardUtils.hideKeyboard(viewBinding.etSearch, this);
        }
    }
    /**
     * Always a fresh search: it switches to the search panel, fills the box and calls search with
     * isLoadMore false, so pageIndex goes back to 1.
     */
    private void searchKeyword(String str) {
        showMainLayout(false);
        viewBinding.etSearch.setText(str);
        KeyboardUtils.hideKeyboard(viewBinding.etSearch,this);
        search(false, mCity);
    }
     /**
      * True while the main panel is hidden, i.e. while the search panel is in view.
      */
     public boolean isSearchMode() {
        return viewBinding.layoutMain.getVisibility() == View.GONE;
    }
    /**
     * Keeps isShowMain in sync with the visible panel. Going back to main also clears the search
     * text and passes 2 to showViewResult, so neither the list nor the empty view stays visible.
     */
    public void showMainLayout(boolean isShowMain) {
        this.isShowMain = isShowMain;
        viewBinding.layoutMain.setVisibility(isShowMain ? View.VISIBLE : View.GONE);
        viewBinding.layoutMainContent.setVisibility(isShowMain ? View.VISIBLE : View.GONE);
        if (isShowMain) {
            viewBinding.etSearch.setText("");
            showViewResult(2);
        }
        viewBinding.layoutSearch.setVisibility(!isShowMain ? View.VISIBLE : View.GONE);
        // 初始化
        if (isShowMain) {
            // The main panel gets a colored status bar with light icons; the search panel gets a
            // transparent bar with dark icons.
            ImmersionBar.with(this)
                    .statusBarDarkFont(false,0.2f)
                    .statusBarColor(R.color.ctop_bg)
                    .fitsSystemWindows(true)
                    .navigationBarEnable(false)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏
                    .statusBarDarkFont(true)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true).init();
        }
    }

    /**
     * Creates a new live-weather query for mCity on each call and runs it asynchronously; the
     * answer comes to onWeatherLiveSearched. If building the request throws, the error is printed
     * and the weather panel is left as it was.
     */
    private void weatherSearch() {
        try {
            mquery = new WeatherSearchQuery(mCity, WeatherSearchQuery.WEATHER_TYPE_LIVE);
            mweathersearch = new WeatherSearch(this);
            mweathersearch.setOnWeatherSearchListener(this);
            mweathersearch.setQuery(mquery);
            mweathersearch.searchWeatherAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored route history and shows at most its first ten entries: 25 stored routes
     * yield a list of entries 0 to 9. The adapter and its layout manager are created once and
     * later refreshed through setItems. An empty or null history shows the empty placeholder
     * instead of the list.
     */
    private void showRouteHistory() {
        try {
            List<RouteHistoryBean> historys = RouteHistoryStore.getHistoryList();
            if (historys != null && historys.size() > 0) {
                List<RouteHistoryBean> mList = new ArrayList<>();
                for (int i = 0; i < historys.size(); i++) {
                    if (i < 10) {
                        mList.add(historys.get(i));
                    }
                }
                if (mHistoryAdapter == null) {
                    viewBinding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
                    mHistoryAdapter = new RouteHistoryAdapter(this, mList);
                    mHistoryAdapter.setOnRouteHistoryDeleteListener(this);
                    viewBinding.rvHistory.setAdapter(mHistoryAdapter);
                } else {
                    mHistoryAdapter.setItems(mList, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
                viewBinding.rvHistory.setVisibility(View.VISIBLE);
                viewBinding.layoutHistoryEmpty.setVisibility(View.GONE);
            } else {
                if (mHistoryAdapter == null) {
                    viewBinding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
                    mHistoryAdapter = new RouteHistoryAdapter(this, null);
                    mHistoryAdapter.setOnRouteHistoryDeleteListener(this);
                    viewBinding.rvHistory.setAdapter(mHistoryAdapter);
                } else {
                    mHistoryAdapter.setItems(null, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
                viewBinding.rvHistory.setVisibility(View.GONE);
                viewBinding.layoutHistoryEmpty.setVisibility(View.VISIBLE);
            }
            viewBinding.rvHistory.setVisibility(historys !=null && historys.size() > 0 ? View.VISIBLE : View.GONE);
            viewBinding.layoutHistoryEmpty.setVisibility(historys == null || historys.size() <= 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press on the search panel returns to the main panel; only a back press on the
        // main panel leaves the activity.
        if (!isShowMain) {
            showMainLayout(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Route history is reloaded on every resume, so changes to the stored routes made
        // elsewhere show when the user comes back.
        adControl.showAd(viewBinding.adContainer, this);
        showRouteHistory();
    }

    @Override
    public void onHistoryItemClick(RouteHistoryBean item) {
        if (isPermiss()) {
            PermissionHelper.request(this, PermissionHelper.PERMISSIONS, PermissionTips.LOCATION, new PermissionHelper.Callback() {
                @Override
                public void onGranted() {
                    PoiBean pb = new PoiBean();
                    pb.setName(item.getNameEnd());
                    pb.setLatitude(item.getLatEnd());
                    pb.setLongitude(item.getLngEnd());
                    pb.setAddress(item.getAddressEnd());
                    PoiSearchDetailsActivity.startAc(SearchActivityMain2.this, pb);
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    @Override
    public void onRouteHistoryDelete(RouteHistoryBean item) {

    }

    @Override
    public void onSearchHistoryClick(String text) {
        viewBinding.etSearch.setText(text);
        KeyboardUtils.hideKeyboard(viewBinding.etSearch, this);
        search(false, mCity);
    }

    public void onSearchHistoryDelete(String text) {

    }

    public void setPoiStart(PoiBean item) {

    }

    /**
     * Selecting a result opens its details screen with the chosen bean.
     */
    @Override
    public void setPoiEnd(PoiBean item) {
        PoiSearchDetailsActivity.startAc(this, item);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page of the same keyword; onPoiSearched appends it because pageIndex
        // is then above 1.
        pageIndex = pageIndex + 1;
        search(true, mCity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 一秒后恢复主界面
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    // The message is not removed on resume, so about a second after any pause the
                    // activity shows the main panel, clears the search text and hides the results.
                    // The isFinishing check skips this while the activity is closing.
                    if (!isFinishing()) {
                        showMainLayout(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.sendEmptyMessageDelayed(1, 1000L);
    }
// POI搜索回调
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // loadComplete runs first and in its own try, so the list leaves its loading state even
        // when the reply is an error or its handling throws.
        try {
            // 请求结束
            viewBinding.lvResult.loadComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    // A reply whose query differs from the latest query field is ignored without
                    // touching the list, so answers to a search the user has already replaced are
                    // dropped.
                    if (result.getQuery().equals(query)) {// 是否是同一条
                        poiResult = result;
                        poiItems = poiResult.getPois();// 取得当前页的poiitem数据
                        poiResult.getSearchSuggestionCitys();

                        if (poiItems != null && poiItems.size() > 0) {
                            list = new ArrayList<>();

                            // Each AMap item becomes a PoiBean carrying city, id, title, address
                            // snippet, the phone number as info, and coordinates.
                            for(PoiItem item : poiItems){
                                String typeCode = item.getTypeCode();
                                String typeDes = item.getTypeDes();

                                PoiBean poi = new PoiBean();
                                poi.setCity(item.getCityName());
                                poi.setUid(item.getPoiId());
                                poi.setName(item.getTitle());
                                poi.setAddress(item.getSnippet());
                                poi.setInfo(item.getTel());
                                poi.setLatitude(item.getLatLonPoint().getLatitude());
                                poi.setLongitude(item.getLatLonPoint().getLongitude());

                                // 交通设施类POI区分地铁站、公交站，其余为普通点
                                if (!TextUtils.isEmpty(typeCode) && typeCode.startsWith("150") && !TextUtils.isEmpty(typeDes)) {
                                    if (typeDes.contains("地铁站")) {
                                        poi.setTypePoi(TypePoi.SUBWAY_STATION);
                                    } else if (typeDes.contains("公交车站")) {
                                        poi.setTypePoi(TypePoi.BUS_STATION);
                                    } else {
                                        poi.setTypePoi(TypePoi.POINT);
                                    }
                                } else {
                                    poi.setTypePoi(TypePoi.POINT);
                                }
                                list.add(poi);
                            }
                                // Paging is enabled after any non-empty page, so the list can ask
                                // for pageIndex + 1 until a page comes back empty.
                                viewBinding.lvResult.setCanLoad(true);

                                // Page 1 replaces the adapter data and scrolls to the top; later
                                // pages are appended. A first search shows up to 20 items, and one
                                // load-more adds page 2 below them for up to 40.
                                if (1 == pageIndex) {
                                    try {
                                        mResultAdapter.setKeyword(viewBinding.etSearch.getText().toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mResultAdapter.setData(list);
                                    mResultAdapter.notifyDataSetChanged();
                                    //滚动到第一行
                                    viewBinding.lvResult.setSelection(0);
                                } else if (1 < pageIndex) {
                                    try {
                                        mResultAdapter.setKeyword(viewBinding.etSearch.getText().toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mResultAdapter.addData(list);
                                    mResultAdapter.notifyDataSetChanged();
                                }
                                if (mResultAdapter.getCount() > 0) {
                                    showViewResult(1);
                                } else {
                                    showViewResult(0);
                                }
                        } else {
                            // An empty page stops further paging. Only on page 1 does it switch to
                            // the empty view, so an empty later page keeps the items already
                            // listed.
                            viewBinding.lvResult.setCanLoad(false);
                            if (1 == pageIndex) {
                                showViewResult(0);
                            }
                        }
                    }
                } else {
                    // A success code with no result or no query object shows the empty view on any
                    // page.
                    viewBinding.lvResult.setCanLoad(false);
                    showViewResult(0);
                }
            } else {
                // Any failure code ends paging; on a later page the existing list stays in view.
                viewBinding.lvResult.setCanLoad(false);
                if (1 == pageIndex) {
                    showViewResult(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                viewBinding.tvWeatherTime.setText(weatherlive.getReportTime() + "发布");
                viewBinding.tvTemperature.setText("气温：" + weatherlive.getTemperature() + "°     湿度：" + weatherlive.getHumidity() + "%");
                viewBinding.tvWeather.setText(weatherlive.getWeather() + "     " + weatherlive.getWindDirection() + "风     " + weatherlive.getWindPower() + "级");
                viewBinding.layoutWeather.setVisibility(View.VISIBLE);
            } else {
                viewBinding.layoutWeather.setVisibility(View.GONE);
            }
        } else {
            viewBinding.layoutWeather.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    /**
     * Builds and starts the POI request for the text in the search box. Unless loading more,
     * pageIndex is reset to 1 first, even when the box is empty and the method stops at the toast.
     */
    private void search(boolean isLoadMore, String city) {
        if (!isLoadMore) {
            pageIndex = 1;
        }
        if (viewBinding.etSearch.getText().toString().isEmpty()) {
            ToastUtils.show(this,"请输入关键字");
            return;
        }

        // Any city name containing the Taiwan region text goes to TaiwanPoiSearch instead of AMap.
        // That path returns before query is replaced and before the keyword is saved to history,
        // and its results arrive through postResults.
        if (!TextUtils.isEmpty(mCity) && mCity.contains("台湾")) {
            TaiwanPoiSearch.search(this, viewBinding.etSearch.getText().toString(), mCity, result -> postResults(result));
            return;
        }

        try {
            // Nearby mode ignores mCity and searches the device location's city, bounded to a
            // 20000-meter circle around the device's latitude and longitude.
            if (mFlagCityNear) {
                query = new PoiSearch.Query(viewBinding.etSearch.getText().toString(), "", MyApplication.getInstance().getLocation().getCity());
                // Page size 20 with pageIndex as the page number means page 3 covers items 41 to
                // 60.
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                query.setPageNum(pageIndex);// 设置查询页码
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(MyApplication.getInstance().getLocation().getLatitude(),MyApplication.getInstance().getLocation().getLongitude()), 20000, true));// 设置搜索区域为20公里
                poiSearch.searchPOIAsyn();// 异步搜索
            } else {
                // City-wide mode uses mCity, or an empty string when it is null, with the
                // long-form Macao region name shortened to its short form before sending.
                query = new PoiSearch.Query(viewBinding.etSearch.getText().toString(), "", (mCity == null ? "" : mCity).replace("澳门特别行政区", "澳门"));
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                query.setPageNum(pageIndex);// 设置查询页码
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();// 异步搜索
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The keyword is saved after the request is started, including when building the request
        // threw, but not on the TaiwanPoiSearch path or for an empty box.
        SearchHistoryStore.save(viewBinding.etSearch.getText().toString()); //保存搜索历史
    }

    private void onFoodClick(View v) {
        toSearch("美食");
    }

    private void onMallClick(View v) {
        toSearch("商场");
    }

    /**
     * Clears a non-empty search box, hides the clear icon and both result views, counts the clear
     * in number, and returns true; with null or empty text it changes nothing and returns false.
     */
    private boolean isExitClearEdittext() {
        if (viewBinding.etSearch.getText() != null
                && !TextUtils.isEmpty(viewBinding.etSearch.getText().toString())) {
            viewBinding.etSearch.setText("");
            viewBinding.ivClear.setVisibility(View.GONE);
            showViewResult(2);
            number += 1;
            return true;
        }
        return false;
    }

    /**
     * Result callback for TaiwanPoiSearch: runOnUiThread lets showResults update views whichever
     * thread the callback runs on, and nothing is shown if the adapter has not been created yet.
     */
    private void postResults(List<PoiBean> result) {
        if (mResultAdapter != null) {
            runOnUiThread(() -> showResults(result));
        }
    }

    /**
     * Opens the screen with a keyword under "str"; initData searches it at once when it is
     * non-empty.
     */
    public static void startAc(Context context,String str) {
        Intent intent = new Intent(context, SearchActivityMain2.class);
        intent.putExtra("str",str);
        context.startActivity(intent);
    }

    /**
     * Same launch, with an extra int stored under "flag".
     */
    public static void startAc(Context context,String str,int flag) {
        Intent intent = new Intent(context, SearchActivityMain2.class);
        intent.putExtra("str",str);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }

    /**
     * Same launch, with the boolean stored under "str2".
     */
    public static void startAc(Context context,String str,boolean flagSuggest) {
        Intent intent = new Intent(context, SearchActivityMain2.class);
        intent.putExtra("str",str);
        intent.putExtra("str2",flagSuggest);
        context.startActivity(intent);
    }

}
