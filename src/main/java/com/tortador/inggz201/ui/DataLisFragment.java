/*
 * Fragment form of the scenic-spot grid, with its source type taken from the arguments bundle
 * written by newInstance(). init() reads the type, sets the search hint and calls initViews(),
 * which builds the two-column grid with load-more only. Types 1 and 3 load their first page at
 * once through loadStreetList(), and type 2 loads nothing here. onLoadMore() and the request
 * callbacks share pageIndex to decide between replacing and appending. VIP gating is broader than
 * in DataLisActivity, and an empty user name opens login without a confirmation dialog.
 */
package com.tortador.inggz201.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import lib.member.tools.utils.VipUtils;
import base.common.app.dialog.VipPayDialog;

import com.djkj.awsdgq.R;
import com.app.main.databinding.FragmentItemListTransBinding;
import com.tortador.inggz201.dialog.DialogVipHint;
import com.tortador.inggz201.net.CacheUtils;
import com.tortador.inggz201.net.NRequestManager;
import com.tortador.inggz201.net.common.dto.SearchScenicSpotDto;
import com.tortador.inggz201.net.common.vo.CountryVO;
import com.tortador.inggz201.net.common.vo.ScenicSpotVO;
import com.tortador.inggz201.net.constants.FeatureEnum;
import com.tortador.inggz201.ui.adapter.DataListAdapter;

import java.util.List;

public class DataLisFragment extends BaseFragment<FragmentItemListTransBinding> implements OnLoadMoreListener {

    /**
     * The default is overwritten in init() from the arguments.
     */
    public int type = 1;
    public int pageIndex = 0;
    public DataListAdapter adapter;

    /**
     * The type goes into the arguments bundle, which the fragment manager restores when it
     * re-creates the fragment.
     */
    public static DataLisFragment newInstance(int type) {
        DataLisFragment fragment = new DataLisFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater,
                               @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_item_list_trans;
    }

    @Override
    public void init() {
        super.init();
        type = getArguments().getInt("type");
        // Type 1 gets a domestic-spot hint, type 3 a VR hint, and any other type an empty hint.
        viewBinding.searchEdit.setHint(type == 1 ? "查找国内景点..." : type == 3 ? "查找VR景观..." : "");
        initViews();
    }

    public final void initViews() {
        viewBinding.addressSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressLKSearchActivity42.startIntent(requireActivity(),type);
            }
        });

        adapter = new DataListAdapter(this::onScenicSpotClick);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);

        // Type 2 has no country selection in this fragment, so no request is made.
        if (type != 2) {
            loadStreetList();
        }
    }

    private void onScenicSpotClick(ScenicSpotVO vo) {
        openScenicSpot(vo);
    }

    public final void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        // A VIP spot is gated when the user is a VIP user or isNeedPay() is true; after that,
        // MAP_VR decides. A non-VIP spot always opens directly.
        if (scenicSpotVO.isVip() && (VipUtils.isVipUser() || CacheUtils.isNeedPay())) {
            if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                DialogVipHint dialog = DialogVipHint.newInstance();
                dialog.setCallBack(input -> showLoginPrompt(input));
                // The child fragment manager ties the dialog to this fragment's lifecycle.
                dialog.show(getChildFragmentManager(), "DialogVipHint");
                return;
            }
        }

        WebActivity42.startMe(requireActivity(), scenicSpotVO);
    }

    private void showLoginPrompt(String input) {
        // Only "1" acts. An empty user name opens login straight away; otherwise the pay dialog is
        // shown.
        if (input.equals("1")) {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
            } else {
                new VipPayDialog(requireActivity()).show();
            }
        }
    }

    /**
     * Type 3 requests the "720yun" tag. Type 1 requests "baidu" with international set to false.
     * Both use the current pageIndex.
     */
    public final void loadStreetList() {
        if (type == 3) {
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            searchScenicSpotDto.setTag("720yun");
            searchScenicSpotDto.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(searchScenicSpotDto, new NRequestManager.MainDataCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> scenicSpotList) {
                    // Results are applied on the UI thread of the host activity.
                    requireActivity().runOnUiThread(() -> addItems(scenicSpotList));
                }

                private void addItems(List<ScenicSpotVO> scenicSpotList) {
                    if (scenicSpotList != null && !scenicSpotList.isEmpty()) {
                        if (pageIndex == 0) {
                            adapter.setData(scenicSpotList);
                        } else {
                            adapter.addData(scenicSpotList);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(scenicSpotList.size() >= 20);
                    } else {
                        // Unlike DataLisActivity, a null or empty page turns load-more off. For
                        // example, page 2 coming back empty stops further requests.
                        viewBinding.refreshLayout.setEnableLoadMore(false);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }

                @Override
                public void callBackCountryData(List<CountryVO> countryList) {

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
                public void callBackData(List<ScenicSpotVO> scenicSpotList) {
                    requireActivity().runOnUiThread(() -> addItems(scenicSpotList));
                }

                private void addItems(List<ScenicSpotVO> scenicSpotList) {
                    if (scenicSpotList != null && !scenicSpotList.isEmpty()) {
                        if (pageIndex == 0) {
                            adapter.setData(scenicSpotList);
                        } else {
                            adapter.addData(scenicSpotList);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(scenicSpotList.size() >= 20);
                    } else {
                        viewBinding.refreshLayout.setEnableLoadMore(false);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }

                @Override
                public void callBackCountryData(List<CountryVO> countryList) {

                }
            });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Move to the next page, then request it with the same type.
        pageIndex += 1;
        loadStreetList();
    }
}
