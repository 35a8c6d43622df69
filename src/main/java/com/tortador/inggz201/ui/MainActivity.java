/*
 * Main screen that hosts a five-page tab pager, a mini music bar, a horizontal spot list and a
 * parking strip. Tabs drive the pager through setTab, and the pager's page callback shows the map
 * panel only on page 0. The music bar has no player of its own: it reads and controls the player
 * held on MyApplication. A main-looper handler re-posts message 1 once a second to refresh
 * progress and advance tracks. onPause cancels that tick, and onResume restarts it when a player
 * and current track exist.
 */
package com.tortador.inggz201.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import base.member.app.util.PayConfig;
import base.common.app.dialog.VipPayDialog;
import lib.app.core.util.ToastUtils;
import lib.app.core.util.PermissionTips;
import lib.app.core.util.PermissionHelper;

import com.djkj.awsdgq.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tortador.inggz201.MyApplication;
import com.app.main.databinding.ActivityMainBinding;
import com.tortador.inggz201.dialog.DialogExit;
import com.tortador.inggz201.dialog.DialogVipHint;
import com.tortador.inggz201.dialog.PublicDialog;
import com.tortador.inggz201.entity.IDialogCallBack;
import com.tortador.inggz201.entity.PoiBean;
import com.tortador.inggz201.entity.RefreshEvents;
import com.tortador.inggz201.net.CacheUtils;
import com.tortador.inggz201.net.NRequestManager;
import com.tortador.inggz201.net.common.dto.SearchScenicSpotDto;
import com.tortador.inggz201.net.common.vo.CountryVO;
import com.tortador.inggz201.net.common.vo.ScenicSpotVO;
import com.tortador.inggz201.net.constants.FeatureEnum;
import com.tortador.inggz201.ui.adapter.DataListOneLineAdapter;
import com.tortador.inggz201.ui.adapter.ParkingAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The first generic argument is the view binding type, so viewBinding below gives direct access to
 * the views of the main layout.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Adapter for the horizontal spot list; it is created in loadStreetList, and the network
     * callback appends rows to it.
     */
    public DataListOneLineAdapter spotAdapter;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Held so showParking can read the map's parkingPoiList; it stays null until viewPagerSet runs
     * during init.
     */
    public MapFragment mapFragment;
    public MineFragment mineFragment;
    public CompassFragment compassFragment;

    @Override
    public int getImmersionTag() {
        return 4;
    }
    @Override
    public boolean isUserEvent() {
        return false;
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * Wires every click listener, builds the pager, starts the spot request and hides the bottom
     * sheet; it must run before anything that uses mapFragment or spotAdapter.
     */
    @Override
    public void init() {
        viewBinding.dataList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,DataLisActivity.class));
            }
        });

        viewBinding.musicClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs only when the user confirms; dismissing the dialog leaves the
                // music bar and the player untouched.
                PublicDialog dialog = PublicDialog.newInstance(16);
                dialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String tag) {
                        viewBinding.musicBar.setVisibility(View.GONE);

                        // The tick is cancelled before the player is released, so a pending
                        // message cannot read a player that has just been stopped.
                        handler.removeMessages(1);
                        MyApplication.getInstance().stopMusic();
                        MyApplication.getInstance().releasePlayer();
                    }
                });
                dialog.show(getSupportFragmentManager(), "PublicDialog");
            }
        });

        viewBinding.localMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,LocalMusicActivity.class));
            }
        });
        // Three cases, checked in order: a track playing is paused; a paused track with nonzero
        // position and duration is resumed; otherwise, if musicList has entries, its first track
        // starts from scratch.
        viewBinding.musicPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyApplication.getInstance().mediaPlayer!=null&&MyApplication.getInstance().currentMusic!=null&&MyApplication.getInstance().mediaPlayer.isPlaying()){
                    handler.removeMessages(1);
                    MyApplication.getInstance().mediaPlayer.pause();
                    viewBinding.musicPlay.setImageResource(R.mipmap.main_music_start);
                }else if(MyApplication.getInstance().mediaPlayer!=null&&MyApplication.getInstance().currentMusic!=null&&MyApplication.getInstance().mediaPlayer.getCurrentPosition()!=0&&MyApplication.getInstance().mediaPlayer.getDuration()!=0){
                    // A position of 0 is read as "nothing started yet", so a track at its very
                    // start falls through to the restart branch instead of resuming.
                    MyApplication.getInstance().mediaPlayer.start();
                    viewBinding.musicPlay.setImageResource(R.mipmap.main_music_pause);

                    // Removing before sending keeps at most one pending tick, so repeated taps do
                    // not stack several once-a-second loops.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,1000);
                }else  if(MyApplication.getInstance().musicList!=null&&MyApplication.getInstance().musicList.size()>0){
                    // An empty or null musicList leaves the bar as it is, and no tick is
                    // scheduled.
                    MyApplication.getInstance().playMusic(MyApplication.getInstance().musicList.get(0));
                    viewBinding.musicPlay.setImageResource(R.mipmap.main_music_pause);

                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,1000);
                }
            }
        });
        viewBinding.musicPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and tick change only when playPrevious reports that it switched tracks;
                // on false the bar is left alone.
                if(MyApplication.getInstance().playPrevious()){
                    viewBinding.musicPlay.setImageResource(R.mipmap.main_music_pause);

                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,1000);
                }
            }
        });
        viewBinding.musicNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyApplication.getInstance().playNext()) {
                    viewBinding.musicPlay.setImageResource(R.mipmap.main_music_pause);

                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,1000);
                }
            }
        });
        // The tabs must be wired and the pager built before setCurrentItem(0), because the pager
        // has no adapter until viewPagerSet sets one.
        tabClick();
        viewPagerSet();
        viewBinding.viewPager.setCurrentItem(0);
        viewBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location request below runs only when isPermiss returns true; denial is
                // ignored, so nothing opens.
                if(isPermiss()){
                    PermissionHelper.request(MainActivity.this,PermissionHelper.PERMISSIONS,
                            PermissionTips.LOCATION,new PermissionHelper.Callback() {

                        @Override
                        public void onGranted() {
                            // A known city is needed before the search screen opens; without one
                            // the user gets a message and must tap again.
                            if(! TextUtils.isEmpty(MyApplication.getInstance().getLocation().getCity())){
                                SearchActivityMain2.startAc(MainActivity.this,"景点");
                            }else {
                                ToastUtils.show(MainActivity.this,"正在获取位置信息，请稍后再试.");
                                // A RefreshEvents is posted on the default EventBus so any
                                // subscriber can react while the user waits.
                                EventBus.getDefault().post(new RefreshEvents());
                            }
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });

        loadStreetList();

        // The bottom sheet starts hidden; BottomSheetBehavior.from needs the view to have that
        // behavior in its layout params, or it throws.
        BottomSheetBehavior.from(this.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_HIDDEN);

        viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The map panel belongs to page 0 only; each other page hides it, and it returns
                // when the map tab is selected again.
                viewBinding.mapPanel.setVisibility(position==0?View.VISIBLE:View.GONE);
            }
        });

    }

    private void selectTab0(View view) {
        setTab(0);
    }
    private void selectTab1(View view) {
        setTab(1);
    }
    private void selectTab2(View view) {
        setTab(2);
    }
    private void selectTab3(View view) {
        setTab(3);
    }
    private void selectTab4(View view) {
        setTab(4);
    }
    /**
     * Index 0 to 4 maps one-to-one onto tabs and pager pages; the selected tab gets the
     * highlighted color and the _s icon, all others the grey color and the _n icon.
     */
    private void setTab(int index) {
        viewBinding.tabText1.setTextColor(index == 0 ? Color.parseColor("#533f7b") : Color.parseColor("#707070"));
        viewBinding.tabText2.setTextColor(index == 1 ? Color.parseColor("#533f7b") : Color.parseColor("#707070"));
        viewBinding.tabText3.setTextColor(index == 2 ? Color.parseColor("#533f7b") : Color.parseColor("#707070"));
        viewBinding.tabText4.setTextColor(index == 3 ? Color.parseColor("#533f7b") : Color.parseColor("#707070"));
        viewBinding.tabText5.setTextColor(index == 4 ? Color.parseColor("#533f7b") : Color.parseColor("#707070"));
        viewBinding.tabIcon1.setImageResource(index == 0 ? R.mipmap.maintab_icons_1_s : R.mipmap.maintab_icons_1_n);
        viewBinding.tabIcon2.setImageResource(index == 1 ? R.mipmap.maintab_icons_2_s : R.mipmap.maintab_icons_2_n);
        viewBinding.tabIcon3.setImageResource(index == 2 ? R.mipmap.maintab_icons_3_s : R.mipmap.maintab_icons_3_n);
        viewBinding.tabIcon4.setImageResource(index == 3 ? R.mipmap.maintab_icons_4_s : R.mipmap.maintab_icons_4_n);
        viewBinding.tabIcon5.setImageResource(index == 4 ? R.mipmap.maintab_icons_5_s : R.mipmap.maintab_icons_5_n);

        // false switches pages without a smooth scroll, so an entry from tab 4 to tab 0 does not
        // slide past the pages between them.
        viewBinding.viewPager.setCurrentItem(index,false);
    }

    /**
     * Clicks on the tabs are the only way to change pages, since viewPagerSet turns off swiping.
     */
    private void tabClick(){
        viewBinding.tab1.setOnClickListener(this::selectTab0);
        viewBinding.tab2.setOnClickListener(this::selectTab1);
        viewBinding.tab3.setOnClickListener(this::selectTab2);
        viewBinding.tab4.setOnClickListener(this::selectTab3);
        viewBinding.tab5.setOnClickListener(this::selectTab4);
    }

    /**
     * The order of mFragments fixes the page index of each tab: 0 map, 1 and 2 list pages, 3
     * compassFragment, 4 mine. setTab and the page callback rely on index 0 being the map.
     */
    private void viewPagerSet(){
        mapFragment =MapFragment.newInstance();
        mineFragment=MineFragment.newInstance();
        compassFragment=CompassFragment.newInstance();
        mFragments.add(mapFragment);
        mFragments.add(DataLisFragment.newInstance(3));
        mFragments.add(DataLisFragment.newInstance(1));
        mFragments.add(compassFragment);
        mFragments.add(mineFragment);
        MyPagerAdapter adapter = new MyPagerAdapter(this);
        adapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(adapter);
        // With five pages and a limit of 5, every page is within range of any current page, so all
        // fragments stay created while switching tabs.
        viewBinding.viewPager.setOffscreenPageLimit(5);
        viewBinding.viewPager.setUserInputEnabled(false);
    }
    /**
     * createFragment hands back the instances already held in the list; after a recreate the pager
     * shows its restored ones, and MapFragment sets mapFragment on resume. setFragments must be
     * called before setAdapter, or the item count is 0.
     */
    public  static  class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity activity) {
            super(activity);
        }

        public void setFragments(List<Fragment> fragmentList) {
            fragments = fragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the held instance for the position; a position beyond the list size throws
            // IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }
    /**
     * Back never leaves at once: the exit dialog's callback calls finish whatever tag it receives.
     */
    @Override
    public void onBackPressed() {
        DialogExit dialog = DialogExit.newInstance();
        dialog.setCallBack((tag) -> {
                finish();
        });
        dialog.show(getSupportFragmentManager(), "MainDIAlog");
    }
    /**
     * Destroying the main screen also stops and releases the shared player, so music does not keep
     * playing after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        MyApplication.getInstance().stopMusic();
        MyApplication.getInstance().releasePlayer();
    }
    /**
     * Only the progress tick stops here; the player itself keeps running while the screen is in
     * the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The bar is shown only when both a player and a current track exist; otherwise it is
        // hidden, even if musicList has tracks.
        if(MyApplication.getInstance().mediaPlayer!=null&&MyApplication.getInstance().currentMusic!=null){
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1,1000);

            viewBinding.musicBar.setVisibility(View.VISIBLE);
            viewBinding.musicPlay.setImageResource(MyApplication.getInstance().mediaPlayer.isPlaying()?R.mipmap.main_music_pause:R.mipmap.main_music_start);
            viewBinding.musicName.setText(MyApplication.getInstance().currentMusic.getName());
            // A zero position is skipped, so the progress view keeps its last value instead of
            // showing an empty bar for a track that has not started.
            if(MyApplication.getInstance().mediaPlayer.getCurrentPosition()!=0) {
                viewBinding.musicProgress.updateProgress(MyApplication.getInstance().mediaPlayer.getCurrentPosition(), MyApplication.getInstance().mediaPlayer.getDuration());
            }
        }else {
            viewBinding.musicBar.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and can update views
     * directly. Every message is treated as the tick; what is left undone comes from the
     * rescheduling rules below.
     */
    public Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // While playing, the tick refreshes progress and the name, then re-posts itself one
            // second later; this self-repost keeps the loop alive.
            if(MyApplication.getInstance().mediaPlayer!=null&&MyApplication.getInstance().mediaPlayer.isPlaying()){
                if(MyApplication.getInstance().mediaPlayer.getCurrentPosition()!=0) {
                    viewBinding.musicProgress.updateProgress(MyApplication.getInstance().mediaPlayer.getCurrentPosition(), MyApplication.getInstance().mediaPlayer.getDuration());
                }
                viewBinding.musicName.setText(MyApplication.getInstance().currentMusic.getName());

                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1,1000);
            }else {
                // When playback has stopped, the remaining time is compared in whole seconds.
                // Example: duration 185400 ms and position 184100 ms give 185 minus 184 = 1, below
                // 2, so the next track plays; position 183900 ms gives 2, so nothing happens and
                // the loop ends.
                if(MyApplication.getInstance().mediaPlayer!=null&&MyApplication.getInstance().currentMusic!=null&&MyApplication.getInstance().mediaPlayer.getDuration()!=0) {
                    // less than two seconds left: move on to the next track
                    if (((MyApplication.getInstance().mediaPlayer.getDuration() / 1000) - (MyApplication.getInstance().mediaPlayer.getCurrentPosition() / 1000)) < 2) {
                        // The tick is rescheduled only after advancing; a track paused well before
                        // its end sends no further messages until a button or onResume starts the
                        // loop again.
                        MyApplication.getInstance().playNext();

                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            }
        }
    };

    /**
     * A VIP spot is gated only when payment is required, by PayConfig or by CacheUtils, and the
     * MAP_VR feature is not already usable; any other spot opens straight in the web screen.
     */
    private void openScenicSpot(ScenicSpotVO vo) {
        if(vo.isVip()&&(PayConfig.isPayRequired()|| CacheUtils.isNeedPay())&&!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint dialogVipHint = DialogVipHint.newInstance();
            dialogVipHint.setCallBack((tag) -> {
                // Only tag "1" acts; any other tag closes the hint without opening payment or
                // login.
                if(tag.equals("1")){
                    // An empty or null user name is treated as not logged in, so the login screen
                    // opens instead of the payment dialog.
                    if(!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                        new VipPayDialog(this).show();
                    }else {
                        startActivity(new Intent(this,LoginDH19Activity.class));
                    }
                }
            });
            dialogVipHint.show(getSupportFragmentManager(),"DialogVipHint");
        }else {
            WebActivity42.startMe(this,vo);
        }
    }
    /**
     * Sets up the adapter and layout first so the callback always has spotAdapter to append to,
     * then asks for the first page of up to 10 spots.
     */
    private void loadStreetList() {
        spotAdapter = new DataListOneLineAdapter((vo)-> openScenicSpot(vo));
        viewBinding.streetRecycler.setAdapter(spotAdapter);
        viewBinding.streetRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The request asks for page index 0 with page size 10, a blank keyword and a fixed tag,
        // and excludes user uploads.
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setUserUpload(false);
        dto.setKeyword("");
        dto.setTag("google");
        dto.setPageIndex(0);
        dto.setPageSize(10);
        NRequestManager.getStreetListNew(dto, new NRequestManager.MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> list) {
                // The callback may arrive off the main thread, so the adapter update is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {

                    private void addListItems(List list) {
                        // An empty result adds nothing, and the list keeps whatever rows it
                        // already had.
                        if (!list.isEmpty()) {
                            spotAdapter.addData(list);
                        }
                    }

                    @Override
                    public void run() {
                        // A null list is dropped here, so addListItems only ever receives a
                        // non-null list.
                        if (list != null) {
                            runOnUiThread(() -> {
                                addListItems(list);
                            });
                        }
                    }
                });
            }

            // Country data is not used on this screen, so this callback does nothing.
            @Override
            public void callBackCountryData(List<CountryVO> list) {

            }
        });
    }

    /**
     * Does nothing until mapFragment exists; when it does, it rebuilds the parking adapter over
     * the map's current parkingPoiList and makes the parking strip visible.
     */
    public void showParking() {
       if(mapFragment!=null){
           // A new adapter is made on each call, so the strip reflects the list the map holds at
           // the time of the call.
           parkingAdapter=new ParkingAdapter(this,mapFragment.parkingPoiList);
           parkingAdapter.setOnItemClickListener(new ParkingAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(int position) {
                   // The tapped POI is copied into a PoiBean: its point gives the latitude and
                   // longitude, and its title fills both name and address.
                   PoiBean poiBean = new PoiBean();
                   poiBean.setLatitude(mapFragment.parkingPoiList.get(position).getLatLonPoint().getLatitude());
                   poiBean.setLongitude(mapFragment.parkingPoiList.get(position).getLatLonPoint().getLongitude());
                   poiBean.setName(mapFragment.parkingPoiList.get(position).getTitle());
                   poiBean.setAddress(mapFragment.parkingPoiList.get(position).getTitle());
                 PoiSearchDetailsActivity.startAc(MainActivity.this,poiBean);
               }
           });
           viewBinding.parkingRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
           viewBinding.parkingRecycler.setAdapter(parkingAdapter);
           viewBinding.parkingLayout.setVisibility(View.VISIBLE);
       }
    }
    /**
     * Assigned only in showParking, so it stays null until the parking strip has been shown once.
     */
    public ParkingAdapter parkingAdapter;

}
