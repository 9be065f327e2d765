/*
 * Receives download events for one lesson and reflects them in a LessonListFragment. Progress
 * events store status 4 and show the percentage on the lesson's item. Errors and completion report
 * to the LessonDownloadManager and refresh the fragment's adapters. Completion also schedules a
 * ZipExtractTask for the lesson 500 ms later, using the lesson's stored encryption key.
 */
package app.feed.ui;

import android.os.Handler;

import app.core.ResourceUtil;
import app.download.DownloadListener;
import app.download.DownloadRequest;
import app.download.LessonDownloadManager;
import app.background.ZipExtractTask;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.db.bean.Lesson;

public class LessonDownloadListener
        implements DownloadListener {
    public final LessonListFragment fragment;
    public final int lessonId;
    public final LessonDownloadManager statusUpdater;
    public final Lesson lesson;

    public LessonDownloadListener(LessonListFragment fragment, int lessonId, LessonDownloadManager statusUpdater, Lesson lesson) {
        this.fragment = fragment;
        this.lessonId = lessonId;
        this.statusUpdater = statusUpdater;
        this.lesson = lesson;
    }

    @Override
    public void onProgress(DownloadRequest request, long bytesDownloaded, long totalBytes, int percent) {
        // Percent values above 100 are clamped, so a reported 103 shows as "100% DOWNLOADED".
        if (percent > 100)
            percent = 100;
        // The status is written again on each progress event, not only on the first.
        LessonListFragment.getPrefs(fragment).setDownloadStatus(lessonId, 4);
        LessonListFragment.updateItemText(fragment, lessonId, percent + "% DOWNLOADED");
    }

    @Override
    public void onError(DownloadRequest request, int error, String message, int retries) {
        new StringBuilder("setStatusListener > onDownloadFailure > lessonId : ").append(lessonId).toString();
        statusUpdater.onDownloadFailure(LessonListFragment.getSubjectId(fragment), lesson, message, retries);
        fragment.refreshAdapters();
    }

    @Override
    public void onComplete(DownloadRequest request) {
        new StringBuilder("setStatusListener > onDownloadSuccess > lessonId : ").append(lessonId).toString();
        fragment.refreshAdapters();
        statusUpdater.onDownloadSuccess(LessonListFragment.getSubjectId(fragment), lesson);
        // start the background task shortly after the download completes
        int lessonId = this.lessonId;
        ((new Handler())).postDelayed(
                () -> {
                    ResourceUtil.ttsRetryCount++;
                    // The activity, prefs key and subject id are read when the task runs, 500 ms
                    // after completion, not when the download finished.
                    new ZipExtractTask(
                            fragment.getActivity(),
                            lessonId,
                            (LessonListActivity) fragment.getActivity(),
                            LessonListFragment.getPrefs(fragment).getEncryptionKey(lessonId),
                            LessonListFragment.getSubjectId(fragment)
                    ).execute();
                },
                500L
        );
    }
}
