/*
 * Shows a two-column grid of scenic spots that pages in through the refresh layout's load-more.
 * type stays 2 in this class, so loadCountries() fills a country tab list with China moved to the
 * front, selects the first country and starts getData(). Picking another tab resets pageIndex and
 * loads again. getData() builds a SearchScenicSpotDto for the current type and, on the UI thread,
 * replaces the adapter data for page 0 or appends for later pages. Load-more stays enabled only
 * after a page of at least 20 items. Tapping a spot checks VIP rules before opening the web view,
 * and may route through a VIP hint, a login prompt or a pay dialog.
 */
package com.tortador.inggz201.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import base.common.app.dialog.VipPayDialog;

import com.djkj.awsdgq.R;
import com.ysygddjlj42.lj42.view.SpacesItemDecoration;
import com.app.main.databinding.FragmentItemListTrans2Binding;
import com.tortador.inggz201.dialog.DialogLoading42;
import com.tortador.inggz201.dialog.DialogVipHint;
import com.tortador.inggz201.dialog.PublicDialog;
import com.tortador.inggz201.entity.IDialogCallBack;
import com.tortador.inggz201.net.CacheUtils;
import com.tortador.inggz201.net.NRequestManager;
import com.tortador.inggz201.net.common.dto.SearchScenicSpotDto;
import com.tortador.inggz201.net.common.vo.CountryVO;
import com.tortador.inggz201.net.common.vo.ScenicSpotVO;
import com.tortador.inggz201.net.constants.FeatureEnum;
import com.tortador.inggz201.ui.adapter.DataListAdapter;
import com.tortador.inggz201.ui.adapter.ListTabCityAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataLisActivity extends BaseActivity<FragmentItemListTrans2Binding> implements OnLoadMoreListener {

    /**
     * Assigned only here, so only the type 2 branch of getData() runs in this class. Branches 1
     * and 3 match the ones in DataLisFragment.
     */
    private int type = 2;
    /**
     * Zero-based page sent in the dto. 0 replaces the grid's data; any higher value appends to it.
     */
    public int pageIndex = 0;
    /**
     * -1 until the country list arrives. Type 2 answers compare their dto's countryId against this
     * field.
     */
    private long countryId = -1;
    /**
     * Set together with countryId. getData() compares it with "中国", so it must be set before the
     * type 2 request runs.
     */
    private String countryName;
    public ListTabCityAdapter tabAdapter;
    private DataListAdapter spotAdapter;
    /**
     * Kept so that a new type 2 request can dismiss the previous loading dialog before showing its
     * own.
     */
    private DialogLoading42 dialogLoading42;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_item_list_trans_2;
    }

    @Override
    public void init() {

        getCustomTitle("全球景观");

        loadCountries();
        initList();

    }



    private void initList() {
        // The search screen receives the current type.
        viewBinding.searchLayout.setOnClickListener(this::openAddressSearch);

        spotAdapter = new DataListAdapter(this::onScenicSpotClick);
        viewBinding.recyclerView.setAdapter(spotAdapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so only load-more at the bottom triggers requests.
        viewBinding.refreshLayout.setEnableRefresh(false);

        // With type 2, loadCountries() starts the first load once a country has been selected.
        if (type != 2) {
            getData();
        }
    }

    private void openAddressSearch(View v) {
        AddressLKSearchActivity42.startIntent(this,type);
    }

    private void onScenicSpotClick(ScenicSpotVO vo) {
        openScenicSpot(vo);
    }

    private void getData() {
        if (type == 3) {
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            searchScenicSpotDto.setTag("720yun");
            searchScenicSpotDto.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(searchScenicSpotDto, new NRequestManager.MainDataCallBack() {
                @Override
                public void callBackCountryData(List<CountryVO> countryList) {

                }

                @Override
                public void callBackData(List<ScenicSpotVO> scenicSpotList) {
                    if (scenicSpotList != null) {
                        runOnUiThread(() -> addItems(scenicSpotList));
                    }
                }

                private void addItems(List<ScenicSpotVO> scenicSpotList) {
                    if (!scenicSpotList.isEmpty()) {
                        if (pageIndex == 0) {
                            spotAdapter.setData(scenicSpotList);
                        } else {
                            spotAdapter.addData(scenicSpotList);
                        }
                        // Load-more follows the page size. For example, a page of 20 keeps it on,
                        // and a page of 13 turns it off. An empty page leaves the flag unchanged,
                        // but finishLoadMore() still stops the spinner.
                        viewBinding.refreshLayout.setEnableLoadMore(scenicSpotList.size() >= 20);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }
            });
        } else if (type == 1) {
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            searchScenicSpotDto.setTag("baidu");
            searchScenicSpotDto.setInternational(false);
            searchScenicSpotDto.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(searchScenicSpotDto, new NRequestManager.MainDataCallBack() {
                @Override
                public void callBackCountryData(List<CountryVO> countryList) {

                }

                @Override
                public void callBackData(List<ScenicSpotVO> scenicSpotList) {
                    runOnUiThread(() -> addItems(scenicSpotList));
                }

                private void addItems(List<ScenicSpotVO> scenicSpotList) {
                    if (scenicSpotList != null && !scenicSpotList.isEmpty()) {
                        if (pageIndex == 0) {
                            spotAdapter.setData(scenicSpotList);
                        } else {
                            spotAdapter.addData(scenicSpotList);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(scenicSpotList.size() >= 20);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }
            });
        } else if (type == 2) {
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            // Any country other than "中国" sets international to true. For China the flag keeps the
            // dto's default.
            if (!countryName.equals("中国")) {
                searchScenicSpotDto.setInternational(true);
            }
            searchScenicSpotDto.setCountryId(countryId);
            searchScenicSpotDto.setTag("google");
            searchScenicSpotDto.setPageIndex(pageIndex);
            // Dismissing first keeps quick tab switches from stacking loading dialogs.
            if (dialogLoading42 != null) {
                dialogLoading42.dismiss();
            }
            dialogLoading42 = DialogLoading42.newInstance();
            dialogLoading42.show(getSupportFragmentManager(), "DialogLoading42");
            NRequestManager.getStreetListNew(searchScenicSpotDto, new NRequestManager.MainDataCallBack() {
                @Override
                public void callBackCountryData(List<CountryVO> countryList) {

                }

                @Override
                public void callBackData(List<ScenicSpotVO> scenicSpotList) {
                    runOnUiThread(() -> addItems(scenicSpotList));
                }

                private void addItems(List<ScenicSpotVO> scenicSpotList) {
                    // A late answer to an older request (another country or page) is dropped.
                    if (searchScenicSpotDto.getCountryId() != countryId || searchScenicSpotDto.getPageIndex() != pageIndex) {
                        return;
                    }
                    if (scenicSpotList != null && !scenicSpotList.isEmpty()) {
                        if (pageIndex == 0) {
                            spotAdapter.setData(scenicSpotList);
                        } else {
                            spotAdapter.addData(scenicSpotList);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(scenicSpotList.size() >= 20);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                    // The loading dialog is dismissed only by an answer that matches the current
                    // country and page.
                    if (dialogLoading42 != null) {
                        dialogLoading42.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before the request, so from page 0 the next call asks for page 1.
        pageIndex += 1;
        getData();
    }

    private void openScenicSpot(ScenicSpotVO vo) {
        // The hint dialog appears only when the spot is VIP, isNeedPay() is true and MAP_VR cannot
        // be used. Every other case opens WebActivity42 directly.
        if (vo.isVip() && CacheUtils.isNeedPay()) {
            if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                DialogVipHint dialog = DialogVipHint.newInstance();
                // The hint dialog's result string goes on to showLoginPrompt().
                dialog.setCallBack(input -> showLoginPrompt(input));
                dialog.show(getSupportFragmentManager(), "DialogVipHint");
                return;
            }
        }
        WebActivity42.startMe(this, vo);
    }

    private void showLoginPrompt(String input) {
        // Only "1" leads anywhere. A null or empty user name gets a dialog that opens login on ok.
        // Otherwise VipPayDialog is shown.
        if (input.equals("1")) {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                // When the user name is empty, a confirmation dialog is shown, and only its ok
                // callback opens login.
                PublicDialog publicDialog = PublicDialog.newInstance(7);
                publicDialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String tag) {
                        startActivity(new Intent(DataLisActivity.this, LoginDH19Activity.class));
                    }
                });
                publicDialog.show(getSupportFragmentManager(), "PublicDialog");
            } else {
                new VipPayDialog(this).show();
            }
        }
    }

    private void loadCountries() {
        tabAdapter = new ListTabCityAdapter(new ListTabCityAdapter.OnCountrySelectedListener() {
            @Override
            public void onSelected(CountryVO vo) {
                countryId = vo.getId();
                countryName = vo.getName();
                // The tab highlight moves first. pageIndex returns to 0 so the first answer
                // replaces the grid instead of appending.
                tabAdapter.setSelectedId(countryId);
                pageIndex = 0;
                getData();
            }
        });

        viewBinding.tabRecyclerView.addItemDecoration(new SpacesItemDecoration(10));
        // A single-column grid, so the tabs stack vertically.
        viewBinding.tabRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        viewBinding.tabRecyclerView.setAdapter(tabAdapter);

        NRequestManager.getCouListNet(new NRequestManager.MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> scenicSpotList) {

            }

            @Override
            public void callBackCountryData(List<CountryVO> countryList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty country list leaves the tabs empty, and no spot request
                        // is made, because type 2 loads only from here or from a tab selection.
                        if (countryList != null && !countryList.isEmpty()) {
                            // Move China to the front of the list
                            CountryVO chinaCountry = null;
                            int chinaIndex = -1;
                            List<CountryVO> countryVOList = new ArrayList<>();
                            // The loop does not break, so if several entries are named "中国", only
                            // the last one is moved.
                            for (int i = 0; i < countryList.size(); i++) {
                                if (countryList.get(i).getName().equals("中国")) {
                                    chinaCountry = countryList.get(i);
                                    chinaIndex = i;
                                }
                            }
                            if (chinaCountry != null) {
                                // remove(int) changes the callback's own list. The rest is copied
                                // and China is inserted at index 0. Example: [A, 中国, B] becomes
                                // [中国, A, B].
                                countryList.remove(chinaIndex);
                                countryVOList.addAll(countryList);
                                countryVOList.add(0, chinaCountry);
                            } else {
                                countryVOList.addAll(countryList);
                            }
                            // The first entry after reordering becomes the selection. countryName
                            // is set before getData() runs, which the type 2 request needs.
                            countryId = countryVOList.get(0).getId();
                            tabAdapter.setData(countryVOList);
                            tabAdapter.setSelectedId(countryId);
                            countryName = countryVOList.get(0).getName();
                            getData();
                        }
                    }
                });
            }
        });

    }
}
