package com.badlogic.gdx.backends.android;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.badlogic.gdx.ApplicationListener;

/**
 * Stand-in for libGDX's AndroidApplication (gdx-backend-android), whose GL surface needs the
 * device's EGL. The app's lesson activity is a support-library activity that hosts fragments and
 * libGDX views at once, so this one is an AppCompatActivity. initializeForView keeps the screen's
 * ApplicationListener and gives back a plain view in place of the GL surface; the listener is run
 * by a libGDX backend that needs no GL (gdx-backend-headless in the tests).
 */
public class AndroidApplication extends AppCompatActivity {

    /** The listener of the screen on show, null before the first and after onPartialPause. */
    public ApplicationListener listener;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        return new FrameLayout(this);
    }

    /** The screen on show is left; whoever runs its listener stops it. */
    public void onPartialPause() {
        listener = null;
    }
}
