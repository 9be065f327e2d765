/*
 * Reacts to one queued lesson download for LessonListFragment, which attaches it in
 * resumeDownloads. Progress is written both to the lesson's Prefs download status and to the
 * card's status text. Success and failure are reported to the LessonDownloadManager and the lists
 * are refreshed. After a success, an archive extraction task starts half a second later.
 */
package app.feed.ui;

import android.os.Handler;

import app.background.ZipExtractTask;
import app.core.ResourceUtil;
import app.download.DownloadListener;
import app.download.DownloadRequest;
import app.download.LessonDownloadManager;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.db.bean.Lesson;

/**
 * Handles download lifecycle events for a lesson, managing UI updates and post-download tasks.
 */
public class LessonDownloadListener2 implements DownloadListener {
    public final LessonListFragment fragment;
    public final int lessonId;
    public final LessonDownloadManager downloadManager;
    public final Lesson lesson;

    public LessonDownloadListener2(LessonListFragment fragment, int lessonId, LessonDownloadManager downloadManager, Lesson lesson) {
        this.fragment = fragment;
        this.lessonId = lessonId;
        this.downloadManager = downloadManager;
        this.lesson = lesson;
    }

    /**
     * Each call stores status 4, which resumeDownloads treats as resumable. Progress 57 shows as
     * "57% DOWNLOADED", and any value above 100 shows as "100%".
     */
    @Override
    public void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress) {
        String status = (progress > 100) ? "100%" : progress + "%";
        LessonListFragment.getPrefs(fragment).setDownloadStatus(lessonId, 4);
        LessonListFragment.updateItemText(fragment, lessonId, status + " DOWNLOADED");
    }

    @Override
    public void onComplete(DownloadRequest request) {
        ViewHelper.newBuilderWithString("setStatusListener > onDownloadSuccess > lessonId : ").append(lessonId).toString();
        fragment.refreshAdapters();
        downloadManager.onDownloadSuccess(LessonListFragment.getSubjectId(fragment), lesson);

        // The Handler binds to the looper of the thread calling onComplete. 500 ms later the task
        // runs with the fragment's activity at that moment, which must be a LessonListActivity,
        // and with the lesson's stored encryption key.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            ResourceUtil.ttsRetryCount++;
            (new ZipExtractTask(fragment.getActivity(), lessonId, (LessonListActivity) fragment.getActivity(), LessonListFragment.getPrefs(fragment).getEncryptionKey(lessonId), LessonListFragment.getSubjectId(fragment))).execute(new String[0]);
        }, 500);
    }

    @Override
    public void onError(DownloadRequest request, int errorCode, String errorMessage, int retryAttempt) {
        ViewHelper.newBuilderWithString("setStatusListener > onDownloadFailure > lessonId : ").append(lessonId).toString();
        downloadManager.onDownloadFailure(LessonListFragment.getSubjectId(fragment), lesson, errorMessage, retryAttempt);
        fragment.refreshAdapters();
    }
}
