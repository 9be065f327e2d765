/*
 * A VideoView that tells one optional listener about each start and pause call after the base
 * player has handled it.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MkVideoView extends VideoView {

    /**
     * One listener at a time: setting a new one replaces the old, and null turns callbacks off.
     */
    public PlayPauseListener mListener;

    public MkVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public MkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MkVideoView(Context context) {
        super(context);
    }

    @Override
    public void pause() {

        // The callback runs only after the base pause returns.
        super.pause();
        if(mListener != null)
            mListener.onPause();
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void start() {
        super.start();
        if(mListener != null)
            mListener.onPlay();
    }

    public static interface PlayPauseListener {
        public void onPlay();
        public void onPause();
    }
}
