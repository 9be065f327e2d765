/*
 * Confirms deletion of a lesson's downloaded archive by resetting its download state, deleting the
 * file and closing the map activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.common.text.helpers.StringBuilderHelper;

import com.bradenor.dalbetro.activity.HexagonMapActivity;

import java.io.File;

public class ZipDeleteListener implements DialogInterface.OnClickListener {
    public final HexagonMapActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The state is reset before the delete, so it reads 0 even if deletion fails.
        HexagonMapActivity.getPrefs(activity).setLessonDownloadState(activity.lessonItem.lesson.lessonId, 0);
        // The path is the download directory, a separator, the lesson id and ".7z".
        File file = new File(StringBuilderHelper.appendAndBuild(new StringBuilder().append(HexagonMapActivity.getPrefs(activity).getDownloadDirectory()).append(File.separator), activity.lessonItem.lesson.lessonId, ".7z"));
        // delete returns false instead of throwing when the file is missing or cannot be removed.
        boolean isDeleted = file.delete();
        StringBuilderHelper.newBuilder("zip deleted : ").append(isDeleted).toString();
        // The activity finishes whether or not the file was deleted.
        activity.finish();
    }

    public ZipDeleteListener(HexagonMapActivity activity) {
        this.activity = activity;
    }
}
