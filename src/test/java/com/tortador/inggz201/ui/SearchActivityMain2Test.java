/*
 * Robolectric tests of SearchActivityMain2's search screen: keyword search with paging and saved
 * history, the category buttons and paged menu, the nearby toggle, the city picker with its
 * weather card and locate button, and the route history that opens PoiSearchDetailsActivity. Each
 * test gets Device.prepare and a fresh activity, then acts on the views of the activity's binding
 * through the Screens helpers. Results are read back as PoiBean names from the list's adapter.
 */
package com.tortador.inggz201.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.tortador.inggz201.ui.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.app.main.databinding.FragmentSearch4Binding;
import com.djkj.awsdgq.R;
import com.tortador.inggz201.entity.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

import launcher.*;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityMain2Test {
    private ActivityController<SearchActivityMain2> controller;
    private SearchActivityMain2 search;
    private FragmentSearch4Binding screen;

    /**
     * Device.prepare runs first so the permissions, the last known location and the geocoder
     * addresses exist when the activity is created; the 100 ms idle lets delayed startup work
     * finish.
     */
    @Before
    public void setUp() throws Exception {
        Device.prepare();
        controller = Robolectric.buildActivity(SearchActivityMain2.class).setup();
        search = controller.get();
        screen = search.viewBinding;
        idleFor(100);
    }

    /**
     * Opens search mode, submits keyword with the button and waits for the result layout; the
     * extra 100 ms lets the list fill after the layout turns visible.
     */
    private void search(String keyword) throws Exception {
        click(screen.layoutSearchBox);
        screen.etSearch.setText(keyword);
        click(screen.btnSearch);
        waitUntil(() -> screen.layoutResult.getVisibility() == VISIBLE);
        idleFor(100);
    }

    /**
     * Only PoiBean rows are counted, so any footer row the list adds is skipped.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        ListAdapter results = screen.lvResult.getAdapter();
        for (int i = 0; i < results.getCount(); i++) {
            if (results.getItem(i) instanceof PoiBean) {
                names.add(((PoiBean) results.getItem(i)).getName());
            }
        }
        return names;
    }

    private boolean mainMode() {
        return screen.layoutMain.getVisibility() == VISIBLE && screen.layoutSearch.getVisibility() == GONE;
    }

    private int nearbyImage() {
        return shadowOf(screen.ivNearby.getDrawable()).getCreatedFromResId();
    }

    /**
     * Each index clicks the newest alert dialog in turn, so pick(2, 0) clicks item 2 and then item
     * 0 of whatever dialog is newest after that first click.
     */
    private void pick(int... items) {
        click(screen.layoutCity);
        for (int item : items) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            idleFor(100);
        }
    }

    @Test
    public void keywordSearchPagesSavesAndReturnsToMain() throws Exception {
        click(screen.layoutSearchBox);
        assertFalse(mainMode());
        click(screen.btnSearch);
        assertEquals("请输入关键字", toast());
        search("美食");
        assertEquals(20, names().size());
        assertTrue(Device.screen(screen.lvResult).matches("(?s).*全聚德烤鸭\\(前门店\\)\\s+前门大街30号.*"));
        // Selecting the last of the 20 rows loads the next page, which brings the list to 24.
        screen.lvResult.setSelection(19);
        waitUntil(() -> names().size() == 24);
        screen.etSearch.setText("火星基地");
        screen.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> screen.layoutEmpty.getVisibility() == VISIBLE);
        // The history keeps the newest keyword first.
        assertEquals("[\"火星基地\",\"美食\"]", search.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("list", null));
        search.onBackPressed();
        assertTrue(mainMode());
        click(screen.layoutSearchBox);
        click(screen.ivSearchBack);
        assertTrue(mainMode());
        click(screen.layoutSearchBox);
        // Pausing while search mode is open still leaves the main screen shown after a second of
        // idling.
        controller.pause();
        idleFor(1_000);
        assertTrue(mainMode());
    }

    @Test
    public void categoryButtonsAndPageMenuSearchTheirWords() throws Exception {
        assertEquals(2, indicator("count"));
        screen.pageMenu.setCurrentItem(1);
        idle();
        assertEquals(1, indicator("current"));
        List<TextView> words = new ArrayList<>();
        addTexts((View) screen.btnFood.getParent().getParent(), words);
        addTexts(screen.pageMenu, words);
        assertEquals(31, words.size());
        for (TextView word : words) {
            // Labels with id entrance_name are clicked through their grandparent, every other text
            // view directly. Each click must fill the search field with that text, and back
            // returns to the main screen before the next one.
            click((View) (word.getId() == R.id.entrance_name ? word.getParent().getParent() : word));
            waitUntil(() -> screen.layoutResult.getVisibility() == VISIBLE);
            assertEquals(text(word), text(screen.etSearch));
            search.onBackPressed();
        }
    }

    /**
     * Depth first, parent before children; buttons are collected too, since Button extends
     * TextView.
     */
    private static void addTexts(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            addTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Reads a private int field of the indicator by name; if that field is renamed,
     * getDeclaredField throws NoSuchFieldException.
     */
    private int indicator(String field) throws Exception {
        java.lang.reflect.Field value = screen.indicator.getClass().getDeclaredField(field);
        value.setAccessible(true);
        return value.getInt(screen.indicator);
    }

    @Test
    public void nearbyBoundsLaterSearchesTo20Km() throws Exception {
        assertEquals(R.mipmap.check_n, nearbyImage());
        search("停车场");
        assertEquals(6, names().size());
        // Turning nearby on swaps the icon, and the same search then returns 3 places instead of
        // 6.
        click(screen.layoutNearby);
        assertEquals(R.mipmap.check_c, nearbyImage());
        search("停车场");
        waitUntil(() -> names().size() == 3);
        click(screen.layoutNearby);
        assertEquals(R.mipmap.check_n, nearbyImage());
    }

    @Test
    public void cityPickerLocateWeatherCardAndTaiwan() throws Exception {
        // ADDRESSES is static and outlives a single test; Device.prepare clears it in each setUp.
        DeviceGeocoder.ADDRESSES.add(Device.address("台北101", "台北市", 25.0340, 121.5645));
        assertEquals("2024-05-20 15:00:00发布", text(screen.tvWeatherTime));
        assertEquals("气温：26°     湿度：40%", text(screen.tvTemperature));
        pick(2, 0);
        assertEquals("广州市", text(screen.tvCity));
        assertEquals("小雨     南风     ≤3级", text(screen.tvWeather));
        search("美食");
        assertEquals("[广州酒家(文昌店)]", names().toString());
        search.onBackPressed();
        pick(4, 0);
        assertEquals("拉萨市", text(screen.tvCity));
        assertEquals(GONE, screen.layoutWeather.getVisibility());
        pick(5);
        assertEquals("台湾省", text(screen.tvCity));
        search("台北101");
        assertEquals("[台北101]", names().toString());
        assertEquals(0, screen.lvResult.getFooterViewsCount());
        search.onBackPressed();
        click(screen.btnLocate);
        assertEquals("定位成功", toast());
        assertEquals("北京市", text(screen.tvCity));
        assertEquals(VISIBLE, screen.layoutWeather.getVisibility());
        // With no geocoder addresses left and a RefreshEvents posted, locating again must still
        // let the parking search list the named place.
        DeviceGeocoder.ADDRESSES.clear();
        EventBus.getDefault().post(new RefreshEvents());
        click(screen.btnLocate);
        search("停车场");
        assertTrue(names().contains("外滩停车场"));
    }

    @Test
    public void routeHistoryShowsTenAndOpensEndPoint() throws Exception {
        assertEquals(VISIBLE, screen.layoutHistoryEmpty.getVisibility());
        StringBuilder routes = new StringBuilder("[");
        for (int i = 0; i < 12; i++) {
            routes.append(i > 0 ? "," : "").append("{\"nameEnd\":\"终点" + i + "\",\"latEnd\":39.9" + i
                    + ",\"lngEnd\":116.4,\"addressEnd\":\"地址" + i + "\"}");
        }
        // commit writes synchronously, so the list is stored before the pause and resume make the
        // activity read it. Entry i has latEnd 39.9 followed by i, so entry 1 has 39.91.
        search.getSharedPreferences("route_history", Context.MODE_PRIVATE).edit().putString("list", routes + "]").commit();
        controller.pause().resume();
        idleFor(100);
        assertEquals(GONE, screen.layoutHistoryEmpty.getVisibility());
        assertEquals(10, count(screen.rvHistory));
        // Child 1 is the second row on screen, which is adapter position 1 while the list is at
        // its top.
        click(screen.rvHistory.getChildAt(1));
        PoiSearchDetailsActivity details = follow(search, PoiSearchDetailsActivity.class);
        assertEquals("终点1", text(details, R.id.tv_details_name));
        assertEquals("地址1", text(details, R.id.tv_details_address));
    }
}
