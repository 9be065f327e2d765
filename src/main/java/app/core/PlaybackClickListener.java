/*
 * Click handler that opens the text-to-speech settings through ResourceUtil, ignoring the view.
 */
package app.core;

import android.view.View;

public final class PlaybackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ResourceUtil.openTtsSettings();
    }
}
