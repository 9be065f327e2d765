/*
 * WebView script callback for the volume call. It casts the result to String and reads the
 * fragment's current audio, but uses neither.
 */
package app.feed.ui;

import android.webkit.ValueCallback;

public class JsResultCallback2 implements ValueCallback {
    public final VolumeSeekRunnable owner;
    @Override
    public void onReceiveValue(Object o) {
        String response = (String)o;
        ScreenFragment.getCurrentAudio(owner.holder.fragment);
    }

    public JsResultCallback2(VolumeSeekRunnable runnable) {
        owner = runnable;
    }
}
