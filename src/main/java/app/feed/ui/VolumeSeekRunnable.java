/*
 * For subject 1 only, runs two script calls in the shared ScreenFragment WebView. One sets the
 * page audio volume to 100 and the other resets the seek bar to 0. Other subjects do nothing.
 */
package app.feed.ui;

import android.os.Build;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class VolumeSeekRunnable implements Runnable {
    public final ScreenFragment.AudioBridge holder;

    public VolumeSeekRunnable(ScreenFragment.AudioBridge audioBridge) {
        holder = audioBridge;
    }

    public void run() {
        if (ScreenBrowseActivity.subjectId == 1 || ScreenBrowseActivity.subjectId == 1) {
            // KitKat and later use evaluateJavascript with result callbacks. Older versions fall
            // back to javascript: URLs, which return no result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ScreenFragment.webView.evaluateJavascript(ScreenFragment.buildJsCall("_audio.setVolume",Integer.valueOf(100)), new JsResultCallback2(this));
                ScreenFragment.webView.evaluateJavascript(ScreenFragment.buildJsCall("cust_UpdateSeekbar", 0), new JsIgnoreCallback(this));
                return;
            }
            ScreenFragment.webView.loadUrl(ViewHelper.newBuilderWithString("javascript:").append(ScreenFragment.buildJsCall("_audio.setVolume", Integer.valueOf(100))).toString());
            ScreenFragment.webView.loadUrl(ViewHelper.newBuilderWithString("javascript:").append(ScreenFragment.buildJsCall("cust_UpdateSeekbar", 0)).toString());
        }
    }
}
