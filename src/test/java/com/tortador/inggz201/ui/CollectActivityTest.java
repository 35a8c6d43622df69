/*
 * Robolectric tests for the favourites screen: listing saved places, marking rows in edit mode,
 * confirming deletion, and adding a place through search and the details screen. Each test
 * prepares the device, seeds favourites through ListCacheConfig where needed, and then opens the
 * activity. screen() flattens the visible text of the list area into one spaced line, with the
 * newest favourite first.
 */
package com.tortador.inggz201.ui;

import static com.tortador.inggz201.ui.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.entity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import launcher.Device;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    private ActivityController<CollectActivity> controller;
    private CollectActivity collect;

    @Before
    public void setUp() throws Exception {
        Device.prepare();
    }

    private void open() {
        // setup runs create, start and resume, so the list is loaded before the first assertion.
        controller = Robolectric.buildActivity(CollectActivity.class).setup();
        collect = controller.get();
    }

    @Test
    public void listShowsStoredFavouritesAndReloadsOnReturn() {
        open();
        assertEquals("暂无收藏地点", screen());
        save("故宫", "a");
        save("天坛", "b");
        // Pausing and resuming reloads the favourites. That is how the two places saved after
        // opening appear, with the newer one first.
        controller.pause().resume();
        assertEquals("天坛 b 故宫 a", screen());
    }

    @Test
    public void editSelectsItemsAndDoneLeaves() {
        save("故宫", "a");
        save("天坛", "b");
        open();
        press(R.id.editButton);
        assertEquals(View.VISIBLE, collect.viewBinding.manageBar.getVisibility());
        // In edit mode a row tap only marks the row. checks gives one letter per row (c checked, n
        // unchecked, - hidden), so tapping the second row gives nc and no details screen starts.
        click(row(1));
        assertEquals("nc", checks());
        assertNull(shadowOf(collect).getNextStartedActivity());
        press(R.id.selectAllButton);
        assertEquals("cc", checks());
        press(R.id.doneButton);
        assertEquals(View.GONE, collect.viewBinding.manageBar.getVisibility());
        // Done hides the bar and every check box, so each mark reads -.
        assertEquals("--", checks());
    }

    @Test
    public void deleteAsksThenRemovesSelectedFromListAndStorage() {
        save("故宫", "a");
        save("天坛", "b");
        save("北海", "c");
        open();
        press(R.id.editButton);
        // With nothing marked, delete shows a prompt toast and edit mode stays on.
        delete(R.id.dialogOk);
        assertEquals("请选择要删除的地点数据", toast());
        assertEquals(View.VISIBLE, collect.viewBinding.manageBar.getVisibility());
        click(row(0));
        // Cancelling the confirm dialog keeps all three stored entries.
        assertEquals("确定删除选中的地点吗？", delete(R.id.dialogCancel));
        assertEquals(3, ListCacheConfig.getFavoriteList(0).size());
        delete(R.id.dialogOk);
        assertEquals(View.GONE, collect.viewBinding.manageBar.getVisibility());
        // Row 0 held the newest save, so confirming removes it from the list and from storage,
        // leaving 2.
        assertEquals("天坛 b 故宫 a", screen());
        assertEquals(2, ListCacheConfig.getFavoriteList(0).size());
        press(R.id.editButton);
        press(R.id.selectAllButton);
        delete(R.id.dialogOk);
        assertEquals("暂无收藏地点", screen());
    }

    @Test
    public void addGoesThroughPermissionAndSearchAndTapOpensDetails() throws Exception {
        open();
        tapRefusingLocation(collect, collect.findViewById(R.id.addButton));
        press(R.id.addButton);
        SearchActivityMain2 search = follow(collect, SearchActivityMain2.class);
        // The food button starts a category search; results arrive asynchronously, hence the wait.
        click(search.viewBinding.btnFood);
        waitUntil(() -> search.viewBinding.lvResult.getChildCount() > 0);
        View first = search.viewBinding.lvResult.getChildAt(0);
        String name = text(first, R.id.tv_result_name);
        click(first);
        PoiSearchDetailsActivity details = follow(search, PoiSearchDetailsActivity.class);
        assertEquals(name, text(details, R.id.tv_details_name));
        // Favouriting on the details screen and then reloading the collect screen puts that place
        // first, and tapping it opens its details.
        click(details.findViewById(R.id.layout_details_favorite));
        assertEquals("已收藏", text(details, R.id.tv_details_favorite));
        controller.pause().resume();
        assertTrue(screen().startsWith(name + " "));
        click(row(0));
        assertEquals(name, text(follow(collect, PoiSearchDetailsActivity.class), R.id.tv_details_name));
    }

    private static void save(String name, String address) {
        PoiBean place = new PoiBean();
        place.setName(name);
        place.setAddress(address);
        ListCacheConfig.addFavorite(place, 0);
    }

    private void press(int id) {
        click(collect.findViewById(id));
    }

    /**
     * Presses delete, answers the dialog tagged PublicDialog1 with the given button and returns
     * the text it showed.
     */
    private String delete(int button) {
        press(R.id.deleteButton);
        return answer(collect.getSupportFragmentManager(), "PublicDialog1", button);
    }

    private View row(int position) {
        idle();
        return collect.viewBinding.recyclerView.getChildAt(position);
    }

    private String checks() {
        idle();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < collect.viewBinding.recyclerView.getChildCount(); i++) {
            ImageView check = row(i).findViewById(R.id.checkImage);
            // Tells checked from unchecked by the resource the drawable was created from: check_c
            // means checked.
            marks.append(check.getVisibility() != View.VISIBLE ? "-" : shadowOf(check.getDrawable()).getCreatedFromResId() == R.mipmap.check_c ? "c" : "n");
        }
        return marks.toString();
    }

    private String screen() {
        idle();
        // Uses the parent of the empty view, so both the empty message and the rows are included.
        return Device.screen((View) collect.viewBinding.emptyView.getParent()).trim().replaceAll("\\s+", " ");
    }
}
