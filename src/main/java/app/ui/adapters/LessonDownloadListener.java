/*
 * Receives the download callbacks for one lesson and mirrors them in that lesson's row. The status
 * text and icon are found by lessonId in the adapter's maps, and the lesson's status is written to
 * the shared prefs. Progress shows a capped percentage and stores status 4. An error shows the
 * retry text, reports the failure to the download manager and cancels the lesson in its queue.
 * Success reports to the manager, then after 500 ms shows the preparing state, stores status 11
 * and starts a ZipExtractTask for the lesson.
 */
package app.ui.adapters;

import android.os.Handler;

import app.background.ZipExtractTask;
import app.core.ResourceUtil;
import app.download.DownloadListener;
import app.download.DownloadManager;
import app.download.DownloadRequest;
import app.download.LessonDownloadManager;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LessonDownloadListener implements DownloadListener {
    public final LessonRecyclerAdapter adapter;
    public final int lessonId;
    public final LessonHomeItem lessonItem;

    /**
     * lessonId keys the adapter's view maps and the prefs, while lessonItem supplies the lesson
     * passed to the download manager.
     */
    public LessonDownloadListener(LessonRecyclerAdapter adapter,
                                  int lessonId, LessonHomeItem lessonItem) {
        this.adapter = adapter;
        this.lessonId = lessonId;
        this.lessonItem = lessonItem;
    }

    @Override
    public void onComplete(DownloadRequest request) {
        String msg = ViewHelper.newBuilder("setStatusListener > onDownloadSuccess > lessonId : ")
                .append(lessonId).toString();

        adapter.statusTexts.get(lessonId)
                .setText(LessonRecyclerAdapter.getContext(adapter).getString(R.string.status_downloaded));
        // downloadIcons indices are shared across callbacks: 2 after success, 3 while downloading
        // or preparing, 4 on error.
        LessonRecyclerAdapter.getStatusIcons(adapter).get(lessonId)
                .setImageResource(LessonRecyclerAdapter.getActivity(adapter).downloadIcons[2]);

        // The manager is told of success at once, before the delayed extraction step below.
        LessonRecyclerAdapter.getDownloadManager(adapter).onDownloadSuccess(
                LessonRecyclerAdapter.getSubjectId(adapter), lessonItem.lesson);

        // The new Handler posts on the calling thread's looper. For half a second the row shows
        // the downloaded state before it switches to preparing.
        new Handler().postDelayed(() -> {
            ResourceUtil.ttsRetryCount++;
            adapter.statusTexts.get(lessonId).setText(
                    LessonRecyclerAdapter.getContext(adapter).getString(R.string.status_prepairing));
            LessonRecyclerAdapter.getStatusIcons(adapter).get(lessonId).setImageResource(
                    LessonRecyclerAdapter.getActivity(adapter).downloadIcons[3]);

            LessonRecyclerAdapter.prefs.setLessonStatus(lessonId, 11);
            // The adapter's context is cast to LessonListActivity, so this works only when the
            // adapter was built with that activity. The lesson entry is read from prefs after
            // status 11 is written.
            new ZipExtractTask(LessonRecyclerAdapter.getContext(adapter), lessonId, (LessonListActivity)
                    LessonRecyclerAdapter.getContext(adapter), LessonRecyclerAdapter.prefs.getLessonEntry(lessonId),
                    LessonRecyclerAdapter.getSubjectId(adapter)).execute();
        }, 500);
    }

    @Override
    public void onError(DownloadRequest request, int errorCode, String errorMessage, int progress) {
        String msg = ViewHelper.newBuilder("setStatusListener > onDownloadFailure > lessonId : ")
                .append(lessonId).toString();

        adapter.statusTexts.get(lessonId)
                .setText(LessonRecyclerAdapter.getContext(adapter).getString(R.string.status_retry));
        LessonRecyclerAdapter.getStatusIcons(adapter).get(lessonId)
                .setImageResource(LessonRecyclerAdapter.getActivity(adapter).downloadIcons[4]);
        // The failure report carries the error message and the progress value that came with it.
        LessonRecyclerAdapter.getDownloadManager(adapter).onDownloadFailure(LessonRecyclerAdapter.getSubjectId(adapter),
                lessonItem.lesson, errorMessage, progress);

        LessonDownloadManager lessonDownloadManager = LessonRecyclerAdapter.getDownloadManager(adapter);
        if (lessonDownloadManager != null) {
            // The queue entry is cancelled by lessonId.
            lessonDownloadManager.downloadQueue.cancel(lessonId);
        }
    }

    @Override
    public void onProgress(DownloadRequest request, long totalBytes,
                           long downloadedBytes, int progress) {
        // Progress is capped; for example, a reported 103 is shown as 100 followed by the
        // percent-downloaded text.
        if (progress > 100)
            progress = 100;

        adapter.statusTexts.get(lessonId)
                .setText(String.valueOf(progress)
                        .concat(LessonRecyclerAdapter.getContext(adapter).getString(R.string.percent_downloaded)));

        LessonRecyclerAdapter.getStatusIcons(adapter).get(lessonId).setImageResource(
                LessonRecyclerAdapter.getActivity(adapter).downloadIcons[3]);

        // Status 4 is written on every progress callback, not only on the first.
        LessonRecyclerAdapter.prefs.setLessonStatus(lessonId, 4);
    }
}
