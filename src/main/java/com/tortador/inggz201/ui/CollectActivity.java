/*
 * Shows the cached favourite places in a vertical list and lets the user open, add, select and
 * delete entries. init() wires the buttons and builds a CollectAdapter over
 * ListCacheConfig.getFavoriteList(0). onResume() re-reads that list into the adapter, leaves edit
 * mode and requests an ad once per instance. Edit mode is shared state: the activity toggles the
 * adapter's isEditMode, showManageBar() swaps the toolbar buttons, and setNotData() switches
 * between the empty view and the content. Deletion waits for a confirmation dialog whose ok
 * callback removes the selected items from the cache and from the adapter's list.
 */
package com.tortador.inggz201.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import lib.app.core.util.PermissionHelper;
import lib.app.core.util.PermissionTips;
import lib.app.core.util.ToastUtils;

import com.djkj.awsdgq.R;
import com.app.main.databinding.ActivityCollectBinding;
import com.tortador.inggz201.dialog.PublicDialog;
import com.tortador.inggz201.entity.IDialogCallBack;
import com.tortador.inggz201.entity.ListCacheConfig;
import com.tortador.inggz201.entity.PoiBean;
import com.tortador.inggz201.ui.adapter.CollectAdapter;

import java.util.List;

public class CollectActivity extends BaseActivity<ActivityCollectBinding> {

    /**
     * Set on the first onResume() and not reset anywhere in this class, so the ad is requested at
     * most once per activity instance.
     */
    private boolean mAdShown;

    /**
     * Created in init() and read by the button handlers, by onResume() and by the edit-mode
     * helpers.
     */
    public CollectAdapter collectAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collect;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectAdapter.selectAll();
            }
        });
        viewBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        viewBinding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done first leaves edit mode and then re-checks the list, so the empty view
                // appears if deletions emptied it.
                exitEditMode();
                setNotData(collectAdapter.getList());
            }
        });

        viewBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location permission request is made only when isPermiss() returns true. On
                // grant the search screen opens with an empty query; on denial nothing happens.
                if (isPermiss()){
                    PermissionHelper.request(CollectActivity.this,PermissionHelper.PERMISSIONS,PermissionTips.LOCATION,new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            SearchActivityMain2.startAc(CollectActivity.this, "");
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CollectActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // Index 0 picks the favourite list. deleteSelected() deletes under the same index, so the
        // two must stay in step.
        List<PoiBean> favoriteList = ListCacheConfig.getFavoriteList(0);
        collectAdapter = new CollectAdapter(this, favoriteList, new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PoiBean poiBean) {
                // Same gate as the add button, but a grant opens the details screen for the tapped
                // PoiBean.
                if (isPermiss()){
                    PermissionHelper.request(CollectActivity.this,PermissionHelper.PERMISSIONS,PermissionTips.LOCATION,new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            PoiSearchDetailsActivity.startAc(CollectActivity.this, poiBean);
                        }
                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });
        viewBinding.recyclerView.setAdapter(collectAdapter);

        viewBinding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showManageBar(true);
                // Edit mode is turned on here and turned off only in exitEditMode(), which also
                // hides the manage bar again.
                collectAdapter.isEditMode = true;
                collectAdapter.enterEditMode();
                // With an empty list, setNotData() calls exitEditMode() at once, undoing the edit
                // mode just entered.
                setNotData(collectAdapter.getList());
            }
        });

        // Initial empty or content state comes from the same list that was handed to the adapter.
        setNotData(favoriteList);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The cache is re-read on every resume, including the first one after init().
            List<PoiBean> favoriteList = ListCacheConfig.getFavoriteList(0);
            if (collectAdapter != null) {
                collectAdapter.updateData(favoriteList);
            }
            setNotData(favoriteList);
            // Every resume ends edit mode, even when the list is non-empty.
            exitEditMode();
            if (!mAdShown) {
                mAdShown = true;
                adControl.showAd(viewBinding.adContainer, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * notifyDataSetChanged() rebinds every row so they redraw in normal mode. This method does not
     * call setNotData(), so the call from setNotData() cannot recurse.
     */
    private void exitEditMode(){
        showManageBar(false);
        if (collectAdapter != null) {
            collectAdapter.isEditMode = false;
            collectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null list counts as empty. The empty branch calls exitEditMode(), so an empty list never
     * stays in edit mode.
     */
    private void setNotData(List<PoiBean> list){
        if (list != null && !list.isEmpty()) {
            viewBinding.emptyView.setVisibility(View.GONE);
            viewBinding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.contentLayout.setVisibility(View.GONE);
            exitEditMode();
        }
    }

    /**
     * In edit mode the manage bar and Done are shown and Add is hidden. Edit becomes INVISIBLE
     * rather than GONE, so it keeps its place in the layout.
     */
    private void showManageBar(boolean show){
        viewBinding.manageBar.setVisibility(show ? View.VISIBLE : View.GONE);
        viewBinding.doneButton.setVisibility(show ? View.VISIBLE : View.GONE);
        viewBinding.addButton.setVisibility(show ? View.GONE : View.VISIBLE);
        viewBinding.editButton.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Same as the select-all button, but with a null check on the adapter.
     */
    public void allSelected() {
        if (collectAdapter != null) {
            collectAdapter.selectAll();
        }
    }

    public void deleteSelected() {
        // Nothing is deleted until the dialog's ok callback runs.
        PublicDialog publicDialog = PublicDialog.newInstance(1);
        publicDialog.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String tag) {
                List<PoiBean> list = null;
                if (collectAdapter != null) {
                    list = collectAdapter.getSelectedList();
                }
                if (list != null && !list.isEmpty()) {
                    showManageBar(false);
                    // Each selected item is deleted from cache index 0 and then removed from the
                    // adapter's list with remove(Object). Example: selecting 2 of 5 leaves 3 rows;
                    // selecting all 5 leaves 0, and setNotData() then shows the empty view.
                    for (int i = 0; i < list.size(); i++) {
                        ListCacheConfig.deleteFavorite(list.get(i), 0);
                        collectAdapter.getList().remove(list.get(i));
                    }
                    // Edit mode is cleared directly here because the manage bar was already hidden
                    // before the loop.
                    collectAdapter.isEditMode = false;
                    collectAdapter.notifyDataSetChanged();
                    setNotData(collectAdapter.getList());
                } else {
                    // An empty or null selection deletes nothing and only shows a toast asking the
                    // user to pick places.
                    ToastUtils.show(CollectActivity.this,"请选择要删除的地点数据");
                }
            }
        });
        publicDialog.show(getSupportFragmentManager(), "PublicDialog1");
    }
}
