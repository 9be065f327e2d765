/*
 * Queues lesson downloads and records how each one ends. addToQueue builds a DownloadRequest keyed
 * by lesson id, saves its destination path in Prefs and starts the shared DownloadManager only
 * when this request is the sole active one. The success and failure handlers store a status in
 * Prefs (3 for success, 2 for failure). When the user is logged in and has not opted out, they
 * also send a Mixpanel event, and they broadcast the lesson id locally under "BgDownloadReceiver".
 * A failure whose code appears in MSDownloadManager.statusCodes stops after the status write.
 */
package app.download;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;
import app.toast.ToastHandler;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.downloadManager.MSDownloadManager;
import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONObject;

public class LessonDownloadManager
{
    /**
     * Created on first use; getInstance keeps the context from that first call and ignores
     * contexts passed later.
     */
    public static LessonDownloadManager instance;
    public DownloadManager downloadQueue;
    public Context context;
    public Prefs prefs;
    
    public LessonDownloadManager(Context ctx) {
        this.downloadQueue = DownloadManager.getInstance();
        this.context = ctx;
        this.prefs = Prefs.getInstance(ctx);
    }
    
    public static LessonDownloadManager getInstance(Context ctx) {
        if (LessonDownloadManager.instance == null) {
            LessonDownloadManager.instance = new LessonDownloadManager(ctx);
        }
        return LessonDownloadManager.instance;
    }
    
    /**
     * Drops the cancelled requests from the queue and its active set, so that a lesson whose
     * files were deleted can be queued again (addToQueue starts the queue only for a sole active
     * request).
     */
    public void refreshQueue() {
        // Only activeRequests is pruned while holding its own monitor; queue is pruned without a
        // lock.
        synchronized (downloadQueue.activeRequests) {
            downloadQueue.activeRequests.removeIf(request -> request.cancelled);
        }
        downloadQueue.queue.removeIf(request -> request.cancelled);
    }

    public DownloadRequest addToQueue(Lesson lesson) {
        int lessonId = lesson.lessonId;
        // The lesson id as a string serves as both the request's URL value and its destination
        // name; lesson 42 gives "42" for both.
        String contentPageUrl = "" + lessonId;
        DownloadRequest request = new DownloadRequest(contentPageUrl);
        request.setDestination("" + lessonId);
        // ZipExtractTask finds the archive under this path.
        this.prefs.setDownloadPath(lessonId, request.getDestination().getPath());
        request.policy = new RetryPolicy(1000, 6, 1);
        request.requestId = lessonId;
        new StringBuilder().append("Download-").append(lessonId).toString();
        this.downloadQueue.enqueue(request);
        // Counted after enqueue, so a size of 1 means this is the only active request and the
        // queue gets started; with 2 or more, start is not called here.
        int queueSize = this.downloadQueue.activeRequests.size();
        new StringBuilder().append("addRequestItemToQueue > queueSize : ").append(queueSize).toString();
        if (queueSize == 1) {
            this.downloadQueue.start();
        }
        return request;
    }
    
    public void onDownloadFailure(int subjectId, Lesson lesson, String errorMsg, int failCode) {
        int lessonId = lesson.lessonId;
        // Status 2 is written first, so it is stored even when the code below suppresses
        // reporting.
        this.prefs.setDownloadStatus(lessonId, 2);
        new StringBuilder().append("onDownloadFailure > failCode : ").append(failCode).append(" - errorMsg : ").append(errorMsg).toString();
        // failures with one of these codes are neither reported nor broadcast
        boolean statusCodeFound = false;
        for (int i = 0; i < MSDownloadManager.statusCodes.length; i++) {
            if (failCode == MSDownloadManager.statusCodes[i]) {
                statusCodeFound = true;
                break;
            }
        }
        if (!statusCodeFound) {
            new StringBuilder().append("onDownloadFailure > lessonId : ").append(lessonId).append(" - status : ").append(this.prefs.getDownloadStatus(lessonId)).toString();
            AnalyticsTracker tracker = AnalyticsTracker.getInstance(this.context);
            String lessonNumber = String.valueOf(lesson.position);
            String lessonIdText = String.valueOf(lesson.lessonId);
            String lessonName = lesson.lessonName;
            // Events are sent only for a logged-in user who has not opted out of tracking. Any
            // exception while building or sending is printed and swallowed, so the toast and
            // broadcast still follow.
            if (tracker.isLoggedIn()) {
                try {
                    JSONObject object = new JSONObject();
                    // Any subject id other than 2 is labelled "Maths": 2 gives "Science", while 1
                    // or 5 give "Maths".
                    object.put("SubjectName", subjectId == 2 ? "Science" : "Maths");
                    object.put("SubjectID", subjectId);
                    object.put("LessonID", lessonIdText);
                    object.put("LessonName", lessonName);
                    object.put("LessonNumber", lessonNumber);
                    object.put("ErrorCode", failCode);
                    object.put("ErrorDescription", errorMsg);
                    // LongDate holds epoch milliseconds; Date holds the tracker's formatted
                    // current time.
                    object.put("LongDate", System.currentTimeMillis());
                    object.put("Date", tracker.currentDateTime());
                    object.put("DeviceId", ResourceUtil.getAndroidId(tracker.context));
                    MixpanelAPI eventClient = AnalyticsTracker.mixpanel;
                    if (!eventClient.hasOptedOutTracking()) {
                        eventClient.track("DownloadFailed", object);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            new StringBuilder().append("onDownloadFailure > failCode : ").append(failCode).append(" - errorMsg : ").append(errorMsg).toString();
            if (this.context != null) {
                // Code 1226 selects the memory error string and every other reported code the
                // generic download error; nothing is shown without a context.
                ToastHandler.show2(this.context.getString(failCode == 1226 ? R.string.memory_error : R.string.download_error));
            }
            // Receivers get the lesson id in the LESSON_ID extra, and LocalBroadcastManager
            // delivers it only within this process.
            Intent in = new Intent("BgDownloadReceiver");
            in.putExtra("LESSON_ID", lessonId);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(in);
        }
    }
    
    public void onDownloadSuccess(int subjectId, Lesson lesson) {
        int lessonId = lesson.lessonId;
        // Status 3 marks the lesson as downloaded. Unlike a failure, a success is always tracked
        // and broadcast, with no code filter.
        this.prefs.setDownloadStatus(lessonId, 3);
        new StringBuilder().append("onDownloadSuccess > lessonId : ").append(lessonId).append(" - status : ").append(this.prefs.getDownloadStatus(lessonId)).toString();
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(this.context);
        String lessonNumber = String.valueOf(lesson.position);
        String lessonIdText = String.valueOf(lesson.lessonId);
        String lessonName = lesson.lessonName;
        if (tracker.isLoggedIn()) {
            try {
                JSONObject object = new JSONObject();
                object.put("SubjectName", subjectId == 2 ? "Science" : "Maths");
                object.put("SubjectID", subjectId);
                object.put("LessonID", lessonIdText);
                object.put("LessonName", lessonName);
                object.put("LessonNumber", lessonNumber);
                object.put("LongDate", System.currentTimeMillis());
                object.put("Date", tracker.currentDateTime());
                object.put("DeviceId", ResourceUtil.getAndroidId(tracker.context));
                MixpanelAPI eventClient = AnalyticsTracker.mixpanel;
                if (!eventClient.hasOptedOutTracking()) {
                    eventClient.track("DownloadCompleted", object);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Records the completion time for this lesson id in epoch milliseconds.
        this.prefs.setAssetModifiedTimestamp(lessonId, System.currentTimeMillis());
        // The intent matches the failure path and carries only the lesson id, not the outcome; the
        // outcome lives in the status stored in Prefs.
        Intent in = new Intent("BgDownloadReceiver");
        in.putExtra("LESSON_ID", lessonId);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(in);
    }
}
