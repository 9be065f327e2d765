/*
 * When the delete dialog is confirmed, sets the lesson's status to 0 in preferences, deletes its
 * downloaded .7z archive from the download directory, and closes the lesson screen.
 */
package app.listeners;

import android.content.DialogInterface;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.LessonActivity;

import java.io.File;

public class LessonDeleteListener implements DialogInterface.OnClickListener {
	public final LessonActivity activity;

	public LessonDeleteListener(LessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LessonActivity.getPrefs(activity).setLessonStatus(LessonActivity.getLessonItem(activity).lesson.lessonId, 0);
		// The archive path is the download directory, a separator, the lesson id and then .7z, so
		// lesson 42 maps to dir/42.7z.
		File file = new File(
				ViewHelper.appendTwoStrings(new StringBuilder().append(LessonActivity.getPrefs(activity).getDownloadDir()).append(File.separator),
						LessonActivity.getLessonItem(activity).lesson.lessonId, ".7z"));
		ViewHelper.newBuilderWithString("zip deleted : ").append(file.delete()).toString();
		activity.finish();
	}
}
