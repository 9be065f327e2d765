/*
 * When clicked, opens the share-score screen for the current lesson, reading the lesson from the
 * activity each time.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradenor.dalbetro.activity.LessonActivity;
import com.bradenor.dalbetro.activity.ShareScoreActivity;

public class LessonShareClickListener implements View.OnClickListener {
	public final LessonActivity activity;

	public LessonShareClickListener(LessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(activity, ShareScoreActivity.class);
		// The lesson's progress value goes under the key txt_result, and the keys must match the
		// ones ShareScoreActivity reads; nothing is cached, so each click sends the current
		// values.
		share.putExtra("txt_result", LessonActivity.getLessonItem(activity).lesson.progress);
		share.putExtra("lessonName", LessonActivity.getLessonItem(activity).lesson.lessonName);
		share.putExtra("lessonId", LessonActivity.getLessonItem(activity).lesson.lessonId);
		// The lesson's percent, name and id are sent together with the source tag
		// "lessonActivity".
		share.putExtra("activity", "lessonActivity");
		activity.startActivity(share);
	}
}
