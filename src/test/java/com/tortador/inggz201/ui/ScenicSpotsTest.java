/*
 * Robolectric tests for scenic-spot lists. They cover the DataLisActivity country list with paging
 * and tab switching, the DataLisFragment pages in the pager, keyword search, the VIP gate behind
 * login and payment, and a late answer or an unreachable server. Each test starts from a launched
 * MainActivity. dataList opens the full list and waits for its first page of 20.
 */
package com.tortador.inggz201.ui;

import static com.tortador.inggz201.ui.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.net.CacheUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import base.common.app.dialog.VipPayDialog;
import launcher.Device;
import lib.pay.BillingClient;

@RunWith(RobolectricTestRunner.class)
public class ScenicSpotsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Device.prepare();
        main = launchMain().get();
    }

    @After
    public void tearDown() {
        // The paid flag outlives a single test, so it is reset after each one.
        BillingClient.setPaidForTest(false);
    }

    @Test
    public void dataListShowsCountriesFirstPageAndMore() throws Exception {
        DataLisActivity list = dataList();
        RecyclerView tabs = list.findViewById(R.id.tabRecyclerView), grid = list.findViewById(R.id.recyclerView);
        // The page title is looked for in all the text under the decor view.
        assertTrue(Device.screen(list.getWindow().getDecorView()).contains("全球景观"));
        assertEquals("中国", text((TextView) item(tabs, 0)));
        // The selected country tab has white text.
        assertEquals(Color.WHITE, ((TextView) item(tabs, 0)).getCurrentTextColor());
        assertEquals("长城", name(grid, 0));
        // Scrolling far down loads the next page, 20 plus 3 making 23. A further scroll loads
        // nothing more, and the page index stays 1.
        grid.scrollBy(0, 100000);
        waitUntil(() -> count(grid) == 23);
        grid.scrollBy(0, 100000);
        idle();
        assertEquals(1, list.pageIndex);
        // Switching country replaces the grid with that country's first 20 spots.
        click(item(tabs, 1));
        waitUntil(() -> count(grid) == 20 && "富士山".equals(name(grid, 0)));
        click(list.findViewById(R.id.imgClickFinish));
        assertTrue(list.isFinishing());
    }

    @Test
    public void pagerListsPageVrAndDomesticSpots() throws Exception {
        click(main.findViewById(R.id.tab2));
        DataLisFragment vr = page(1);
        // Page 1 is the VR list and page 2 the domestic list, told apart by their search hints.
        assertEquals("查找VR景观...", hint(vr));
        RecyclerView grid = vr.requireView().findViewById(R.id.recyclerView);
        waitUntil(() -> count(grid) == 20);
        grid.scrollBy(0, 100000);
        waitUntil(() -> count(grid) == 23);
        assertEquals("千岛湖", name(grid, 0));
        click(main.findViewById(R.id.tab3));
        assertEquals("查找国内景点...", hint(page(2)));
        // The domestic page holds only 5 spots.
        waitUntil(() -> count(page(2).requireView().findViewById(R.id.recyclerView)) == 5);
    }

    @Test
    public void searchBoxesSearchSpotsOfTheirType() throws Exception {
        click(page(1).requireView().findViewById(R.id.addressSearchView));
        // The search box on the VR page passes type 3 to the search screen.
        assertEquals(3, follow(main, AddressLKSearchActivity42.class).getIntent().getIntExtra("type", 0));
        DataLisActivity list = dataList();
        click(list.findViewById(R.id.searchLayout));
        AddressLKSearchActivity42 search = follow(list, AddressLKSearchActivity42.class);
        ((EditText) search.findViewById(R.id.etKeyword)).setText("山");
        // Searching the keyword returns two results, and the first one opens its web page.
        click(search.findViewById(R.id.btnSearch));
        RecyclerView results = search.findViewById(R.id.rvResult);
        waitUntil(() -> count(results) == 2);
        click(item(results, 0));
        assertEquals("https://example.com/s/1", url(follow(search, WebActivity42.class)));
    }

    @Test
    public void listOpensFreeSpotAndGatesVipBehindLogin() throws Exception {
        DataLisActivity list = dataList();
        FragmentManager fragments = list.getSupportFragmentManager();
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        click(item(grid, 0));
        assertEquals("https://example.com/s/23", url(follow(list, WebActivity42.class)));
        // The fourth entry is VIP: without login, the two confirms lead to the login screen.
        click(item(grid, 3));
        assertEquals("该景点为VIP会员专享，开通会员后即可查看", confirm(fragments, "DialogVipHint"));
        assertEquals("请先登录后再开通会员", confirm(fragments, "PublicDialog"));
        LoginDH19Activity login = follow(list, LoginDH19Activity.class);
        // Login checks the user name first and the password second, each with a toast, and stores
        // the credentials on success.
        click(login.findViewById(R.id.btnLogin));
        assertEquals("请输入用户名", toast());
        ((EditText) login.findViewById(R.id.etUserName)).setText("张三");
        click(login.findViewById(R.id.btnLogin));
        assertEquals("请输入密码", toast());
        ((EditText) login.findViewById(R.id.etPassword)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        assertTrue(login.isFinishing());
        assertEquals("张三", CacheUtils.getUserPassword().getUserName());
        // Once logged in, the VIP hint leads to the payment dialog and no screen opens.
        click(item(grid, 3));
        confirm(fragments, "DialogVipHint");
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipPayDialog);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void fragmentVipGoesToLoginAndOpensOnlyWhenPaid() throws Exception {
        DataLisFragment vr = page(1);
        RecyclerView grid = vr.requireView().findViewById(R.id.recyclerView);
        waitUntil(() -> count(grid) == 20);
        click(item(grid, 2));
        confirm(vr.getChildFragmentManager(), "DialogVipHint");
        follow(main, LoginDH19Activity.class);
        CacheUtils.saveUserPassword("张三", "pw");
        // The first payment fails and the spot stays closed; with billing forced to paid, the
        // third entry opens its page.
        buy(vr, grid);
        assertEquals("支付未完成", toast());
        click(item(grid, 2));
        assertNull(shadowOf(main).getNextStartedActivity());
        BillingClient.setPaidForTest(true);
        buy(vr, grid);
        click(item(grid, 2));
        assertEquals("https://example.com/s/60", url(follow(main, WebActivity42.class)));
    }

    @Test
    public void lateAnswerAndUnreachableServerLeaveListAsItWas() throws Exception {
        DataLisActivity list = dataList();
        RecyclerView grid = list.findViewById(R.id.recyclerView), tabs = list.findViewById(R.id.tabRecyclerView);
        View japan = item(tabs, 1), usa = item(tabs, 2);
        // Japan is tapped without waiting, then the server stops and USA is tapped. After the
        // loading dialog closes, the grid still shows the China list, so neither the late answer
        // nor the failed request changed it.
        japan.performClick();
        Thread.sleep(1000);
        Device.stopServer();
        click(usa);
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag("DialogLoading42") == null);
        assertEquals("长城", name(grid, 0));
    }

    /**
     * Opens the full list from main and waits for its first page of 20.
     */
    private DataLisActivity dataList() throws Exception {
        click(main.findViewById(R.id.dataList));
        DataLisActivity list = follow(main, DataLisActivity.class);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        waitUntil(() -> count(grid) == 20);
        return list;
    }

    private DataLisFragment page(int index) {
        return (DataLisFragment) main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /**
     * Taps the third entry, confirms the VIP hint and presses pay in the newest dialog.
     */
    private static void buy(DataLisFragment page, RecyclerView grid) {
        click(item(grid, 2));
        confirm(page.getChildFragmentManager(), "DialogVipHint");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPay));
    }

    private static String hint(DataLisFragment page) {
        return ((TextView) page.requireView().findViewById(R.id.searchEdit)).getHint().toString();
    }

    private static String name(RecyclerView grid, int position) {
        return text(item(grid, position), R.id.tvName);
    }
}
