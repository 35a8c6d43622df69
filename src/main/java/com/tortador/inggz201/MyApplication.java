/*
 * Process-wide singleton holding the latest device position and one shared MediaPlayer.
 * readLocation runs at startup and again on each RefreshEvents posted on EventBus. It subscribes
 * to every enabled provider and passes the newest last-known fix to onLocationChanged, which
 * stores a new PoiBean with coordinates and a geocoded city. Playback shares mediaPlayer,
 * currentMusic and musicList, and callers must fill musicList before using next and previous.
 */
package com.tortador.inggz201;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.tortador.inggz201.entity.MusicBean;
import com.tortador.inggz201.entity.PoiBean;
import com.tortador.inggz201.entity.RefreshEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.List;

public class MyApplication extends Application implements LocationListener {

    /**
     * Set in onCreate, so getInstance returns null before the Application has been created.
     */
    private static MyApplication instance;

    /**
     * Starts as an empty PoiBean with zero coordinates; onLocationChanged replaces the whole
     * object on each fix.
     */
    private PoiBean location = new PoiBean();

    public MediaPlayer mediaPlayer;
    public MusicBean currentMusic;
    public List<MusicBean> musicList;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EventBus.getDefault().register(this);
        readLocation();
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    public PoiBean getLocation() {
        return location;
    }

    @Subscribe
    public void onRefreshEvents(RefreshEvents event) {
        readLocation();
    }

    private void readLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location last = null;
        try {
            // Each call registers this listener again for every enabled provider, with updates at
            // least 60 seconds and 100 metres apart. The same loop keeps the last-known fix with
            // the latest timestamp.
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 60_000, 100, this);
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the SecurityException ends the read, and the previous
            // location stays in place.
            return;
        }
        if (last != null) {
            onLocationChanged(last);
        }
    }

    @Override
    public void onLocationChanged(Location fix) {
        PoiBean bean = new PoiBean();
        bean.setLatitude(fix.getLatitude());
        bean.setLongitude(fix.getLongitude());
        try {
            // Asks for at most one address; the city takes the locality and falls back to the
            // admin area.
            List<Address> addresses = new Geocoder(this).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                bean.setCity(address.getLocality() != null ? address.getLocality() : address.getAdminArea());
            }
        } catch (IOException e) {
        }
        // If geocoding throws IOException or finds no address, the coordinates are still stored
        // and city stays null.
        location = bean;
    }

    // Android 10 and older call these too; they have no default there.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public void playMusic(MusicBean m) {
        // The player is created lazily, and a reused player is reset to idle first because
        // setDataSource is only allowed in that state.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(this, m.getUri());
            mediaPlayer.prepare();
            mediaPlayer.start();
            currentMusic = m;
        } catch (IOException e) {
            // On a load failure the player is reset and currentMusic is cleared, and playAt reads
            // that as failure.
            mediaPlayer.reset();
            currentMusic = null;
        }
    }

    public boolean playNext() {
        // Wraps past the end: with three songs and the current one at index 2, playAt(3) plays
        // index 0. A current song missing from the list gives -1 + 1, so play starts at 0.
        return musicList != null && !musicList.isEmpty() && playAt(indexOfCurrent() + 1);
    }

    public boolean playPrevious() {
        // Wraps before the start: a current song at 0 gives -1, which plays index 2 of three. An
        // unknown current song is raised to 0 first, so it also plays the last song.
        return musicList != null && !musicList.isEmpty() && playAt(Math.max(indexOfCurrent(), 0) - 1);
    }

    private boolean playAt(int index) {
        playMusic(musicList.get((index + musicList.size()) % musicList.size()));
        return currentMusic != null;
    }

    private int indexOfCurrent() {
        // Songs are matched by Uri equality; a null currentMusic gives -1 without reading the
        // list.
        for (int i = 0; currentMusic != null && i < musicList.size(); i++) {
            if (musicList.get(i).getUri().equals(currentMusic.getUri())) {
                return i;
            }
        }
        return -1;
    }

    public void stopMusic() {
        // Stops without releasing, so currentMusic keeps its value and a later playMusic resets
        // this same player.
        if (mediaPlayer != null && currentMusic != null) {
            mediaPlayer.stop();
        }
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Clearing both fields makes the next playMusic build a fresh player.
        mediaPlayer = null;
        currentMusic = null;
    }
}
