/*
 * A horizontal progress bar that shows the playback position against the track length.
 */
package com.tortador.inggz201.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MusicProgressView extends ProgressBar {

    public MusicProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * Max is set before progress so a position above the old max is not clamped; 2000 of 10000
     * fills a fifth.
     */
    public void updateProgress(int position, int duration) {
        setMax(duration);
        setProgress(position);
    }
}
