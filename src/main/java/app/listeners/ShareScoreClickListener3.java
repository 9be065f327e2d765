/*
 * Click handler that shares a score card. It captures the given layout as a bitmap, saves it
 * through ShareScoreActivity, then triggers the share.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.bradenor.dalbetro.activity.ShareScoreActivity;

public class ShareScoreClickListener3 implements View.OnClickListener {
    private final ShareScoreActivity activity;
    private final LinearLayout layout;


    public ShareScoreClickListener3(ShareScoreActivity activity, LinearLayout layout) {

        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Captures the layout passed in at construction, not the clicked view v.
        Bitmap bit = ShareScoreActivity.captureView(layout);
        ShareScoreActivity.saveBitmap(activity, bit);
        ShareScoreActivity.triggerShare(activity);
    }
}
