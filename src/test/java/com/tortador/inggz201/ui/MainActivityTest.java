/*
 * Robolectric tests for the main screen and its five tabs. They cover tab highlighting and paging,
 * the scenic strip with its VIP gate, location-dependent search and parking, local music with the
 * floating bar, the parking strip after recreation, exit confirmation and the compass heading.
 * setUp prepares the device, launches MainActivity and keeps its fragment manager and view
 * binding. view and resource look ids up by name, so tab views can be reached by index.
 */
package com.tortador.inggz201.ui;

import static com.tortador.inggz201.ui.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.*;
import android.database.*;
import android.graphics.Color;
import android.hardware.*;
import android.location.*;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.databinding.ActivityMainBinding;
import com.djkj.awsdgq.R;
import com.tortador.inggz201.MyApplication;
import com.tortador.inggz201.entity.RefreshEvents;
import com.tortador.inggz201.net.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import launcher.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private FragmentManager fragments;
    private ActivityMainBinding views;

    @Before
    public void setUp() throws Exception {
        Device.prepare();
        controller = launchMain();
        main = controller.get();
        fragments = main.getSupportFragmentManager();
        views = main.viewBinding;
    }

    private View view(String name) {
        return main.findViewById(resource(name, "id"));
    }

    private int resource(String name, String type) {
        return main.getResources().getIdentifier(name, type, main.getPackageName());
    }

    @Test
    public void launcherTabsHighlightAndSwitchPages() {
        // Pages are found by the tag f plus their index. DataLisFragment pages differ only by
        // type, so the expected name has the type appended.
        String[] pages = {"MapFragment", "DataLisFragment3", "DataLisFragment1", "CompassFragment", "MineFragment"};
        // Tabs are visited out of order, so each check follows a real switch between pages.
        for (int i : new int[]{2, 0, 1, 3, 4}) {
            click(view("tab" + (i + 1)));
            assertEquals(i, views.viewPager.getCurrentItem());
            Fragment page = fragments.findFragmentByTag("f" + i);
            assertEquals(pages[i], page.getClass().getSimpleName() + (page instanceof DataLisFragment ? ((DataLisFragment) page).type : ""));
            // The map panel shows only on the first page.
            assertEquals(i == 0, views.mapPanel.getVisibility() == View.VISIBLE);
            for (int j = 0; j < 5; j++) {
                // The selected tab uses #533f7b and its _s icon; every other tab uses #707070 and
                // its _n icon.
                assertEquals(Color.parseColor(i == j ? "#533f7b" : "#707070"), ((TextView) view("tabText" + (j + 1))).getCurrentTextColor());
                assertEquals(resource("maintab_icons_" + (j + 1) + (i == j ? "_s" : "_n"), "mipmap"),
                        shadowOf(((ImageView) view("tabIcon" + (j + 1))).getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void scenicStripOpensFreeSpotsAndGatesVipOnes() throws Exception {
        RecyclerView strip = views.streetRecycler;
        // The strip loads asynchronously, so the test waits for all ten entries.
        waitUntil(() -> count(strip) == 10);
        assertEquals("长城", text(item(strip, 0), R.id.tvName));
        click(item(strip, 0));
        // The first entry is free and opens its web page directly.
        assertEquals("https://example.com/s/23", url(follow(main, WebActivity42.class)));
        View vip = item(strip, 3);
        // The fourth entry is VIP; before login, confirming the hint leads to the login screen.
        click(vip);
        confirm(fragments, "DialogVipHint");
        follow(main, LoginDH19Activity.class);
        // Once credentials are saved, the hint leads to the payment dialog. An unfinished payment
        // shows a toast, and tapping the spot again opens nothing.
        CacheUtils.saveUserPassword("张三", "pw");
        click(vip);
        confirm(fragments, "DialogVipHint");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPay));
        assertEquals("支付未完成", toast());
        click(vip);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void searchWaitsForAFixThenOpensKeywordSearchAndParkingFollows() throws Exception {
        // With no geocoder addresses and a fresh refresh event, there is no position yet, so
        // search only shows a toast.
        DeviceGeocoder.ADDRESSES.clear();
        EventBus.getDefault().post(new RefreshEvents());
        click(views.search);
        assertEquals("正在获取位置信息，请稍后再试.", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Seeds an address and simulates a GPS fix at the same point, so a position is known and
        // search lists the seeded place.
        DeviceGeocoder.ADDRESSES.add(Device.address("外滩", "上海市", 31.24, 121.49));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.24);
        fix.setLongitude(121.49);
        shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
        click(views.search);
        SearchActivityMain2 search = follow(main, SearchActivityMain2.class);
        // Search opens with the scenic-spot keyword already filled in.
        assertEquals("景点", text(search.viewBinding.etSearch));
        waitUntil(() -> Device.screen(search.viewBinding.lvResult).contains("外滩"));
        // After returning, the first parking title is the seeded place's name plus the parking
        // suffix.
        tapRefusingLocation(main, views.search);
        controller.pause().resume();
        idle();
        assertEquals("外滩停车场", text(item(views.parkingRecycler, 0), R.id.tvParkingTitle));
    }

    @Test
    public void localMusicPlaysAndBarControlsIt() {
        // Grants audio read permission and serves three tracks through a stub media provider. Each
        // track has media info of 10000 ms and no preparation delay, so the player can prepare it.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE});
        for (int i = 0; i < 3; i++) {
            rows.addRow(new Object[]{i + 1, "Track" + i});
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, i + 1)), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] sa, String o) { return rows; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] sa) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] sa) { return 0; }
        });
        click(views.localMusic);
        // Main stays paused while the music list is in front and resumes after it finishes.
        controller.pause();
        LocalMusicActivity music = follow(main, LocalMusicActivity.class);
        // Position 1 picks the second track, Track1.
        shadowOf((ListView) music.findViewById(R.id.musicList)).performItemClick(1);
        music.finish();
        controller.resume();
        MediaPlayer player = MyApplication.getInstance().mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, views.musicBar.getVisibility());
        assertEquals("Track1", text(views.musicName));
        // After 3 s of clock time, the progress is at least 2000 ms of the 10000 ms track.
        idleFor(3_000);
        assertTrue(views.musicProgress.getProgress() >= 2_000);
        click(views.musicPlay);
        assertFalse(player.isPlaying());
        click(views.musicPlay);
        assertTrue(player.isPlaying());
        // Next and previous each move one track, with a second allowed for switching.
        click(views.musicNext);
        idleFor(1_000);
        assertEquals("Track2", text(views.musicName));
        click(views.musicPrevious);
        idleFor(1_000);
        assertEquals("Track1", text(views.musicName));
        // Twelve more seconds pass the 10 s end of Track1, so playback moves on to Track2 by
        // itself.
        idleFor(12_000);
        assertEquals("Track2", text(views.musicName));
        // Closing asks for confirmation; confirming hides the bar and releases the player, leaving
        // it in state END.
        click(views.musicClose);
        assertEquals("确定关闭音乐吗？", confirm(fragments, "PublicDialog"));
        assertEquals(View.GONE, views.musicBar.getVisibility());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void parkingStripOpensPlaceDetailsAfterRecreate() {
        // Recreating the activity rebuilds the parking strip with three entries that still open
        // their details.
        main = controller.recreate().get();
        idle();
        RecyclerView strip = main.viewBinding.parkingRecycler;
        assertEquals(3, count(strip));
        assertEquals("国家大剧院停车场", text(item(strip, 0), R.id.tvParkingTitle));
        click(item(strip, 0));
        assertEquals("国家大剧院停车场", text(follow(main, PoiSearchDetailsActivity.class), R.id.tv_details_name));
    }

    @Test
    public void backAsksBeforeExit() {
        // The first back press opens the exit dialog and cancel keeps the activity; the second
        // press is confirmed and finishes it.
        main.onBackPressed();
        assertEquals("确定退出应用吗？", answer(fragments, "MainDIAlog", R.id.dialogCancel));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        confirm(fragments, "MainDIAlog");
        assertTrue(main.isFinishing());
    }

    @Test
    public void mineOpensFavouritesAndCompassShowsHeading() {
        SensorManager sensors = main.getSystemService(SensorManager.class);
        // The rotation vector (0,0,-sin45°,cos45°) is a 90° turn about the vertical axis, so the
        // compass on tab 4 reads 90°.
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        click(views.tab4);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation,
                new float[]{0, 0, -0.70710677f, 0.70710677f}).build());
        assertEquals("90°", text(main, R.id.dragress));
        click(views.tab5);
        // The favourites entry on the Mine tab opens CollectActivity.
        click(view("collectEntry"));
        follow(main, CollectActivity.class);
    }
}
