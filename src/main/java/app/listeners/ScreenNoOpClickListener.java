/*
 * Click listener that ignores every click; its constructor takes the browse activity but keeps no
 * reference to it.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ScreenNoOpClickListener implements View.OnClickListener {

    public ScreenNoOpClickListener(ScreenBrowseActivity activity) {
    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing
    }
}
