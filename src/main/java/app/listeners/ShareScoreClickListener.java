/*
 * Opens the share-score screen for the map activity's current lesson, passing its progress, name
 * and id as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.activity.HexagonMapActivity;
import com.bradenor.dalbetro.activity.ShareScoreActivity;

public class ShareScoreClickListener implements View.OnClickListener {
    public final HexagonMapActivity activity;

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ShareScoreActivity.class);
        // The lesson fields are read at click time, so they reflect whatever lesson the activity
        // holds then.
        i.putExtra("txt_result", activity.lessonItem.lesson.progress);
        i.putExtra("lessonName", activity.lessonItem.lesson.lessonName);
        i.putExtra("lessonId", activity.lessonItem.lesson.lessonId);
        i.putExtra("activity", "lessonActivity");
        activity.startActivity(i);
    }

    public ShareScoreClickListener(HexagonMapActivity activity) {
        this.activity = activity;
    }
}
