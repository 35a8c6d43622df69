/*
 * Immutable song entry; MyApplication plays its Uri and uses Uri equality to find the current
 * song.
 */
package com.tortador.inggz201.entity;

import android.net.Uri;

public class MusicBean {
    private String name;
    private Uri uri;

    public MusicBean(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }
}
