/*
 * WebView script callback that casts the returned value to String and then discards it.
 */
package app.feed.ui;

import android.webkit.ValueCallback;

public class JsIgnoreCallback implements ValueCallback {
    public JsIgnoreCallback(VolumeSeekRunnable runnable) {
    }

    @Override
    public void onReceiveValue(Object o) {
        String ignore = (String)o;
    }
}
