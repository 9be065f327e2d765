/*
 * Advances the browse screen on tap by calling the activity's swipeToNext. It holds no state
 * beyond the activity reference.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ScreenBrowseClickListener2 implements View.OnClickListener {
    public final ScreenBrowseActivity screenActivity;

    public ScreenBrowseClickListener2(ScreenBrowseActivity activity) {
        this.screenActivity = activity;
    }

    @Override
    public void onClick(View view) {
        screenActivity.swipeToNext();
    }
}
