/*
 * Lists audio files from the device media store and plays the tapped one. Once the read permission
 * is granted, loadMusic fills MyApplication's shared musicList and, in the same order, a title
 * list for the ListView, so a row position indexes both; item clicks hand that entry to
 * MyApplication.playMusic.
 */
package com.tortador.inggz201.ui;

import android.Manifest;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.djkj.awsdgq.R;
import com.tortador.inggz201.MyApplication;
import com.tortador.inggz201.entity.MusicBean;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicActivity extends AppCompatActivity {

    /**
     * Android 13 (API 33) and later use the audio-only media permission; older versions need
     * general external storage read access.
     */
    private static final String PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_music);
        ((TextView) findViewById(R.id.mTitle)).setText("本地音乐");
        findViewById(R.id.imgClickFinish).setOnClickListener(v -> finish());
        listView = findViewById(R.id.musicList);
        listView.setOnItemClickListener((parent, view, position, id) ->
                MyApplication.getInstance().playMusic(MyApplication.getInstance().musicList.get(position)));
        // Without the permission the list stays empty until the user grants it in the system
        // dialog and onRequestPermissionsResult loads it.
        if (ContextCompat.checkSelfPermission(this, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            loadMusic();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{PERMISSION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is accepted; a denial or an empty result, as from a cancelled dialog,
        // leaves the list unloaded.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMusic();
        }
    }

    private void loadMusic() {
        List<MusicBean> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Only ID and TITLE are read, sorted by title.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE}, null, null,
                MediaStore.Audio.Media.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                // Each track's playback URI is the collection URI with its ID appended.
                list.add(new MusicBean(title, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)));
                names.add(title);
            }
            cursor.close();
        }
        // Replaces the shared list even when the cursor is null, in which case it becomes empty
        // and no rows show.
        MyApplication.getInstance().musicList = list;
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.local_music_item, R.id.musicItemName, names));
    }
}
