/*
 * Robolectric tests of LessonDownloadManager against a local HTTP server started for each test.
 * setUp points the base URL at the server, resets the prefs and the manager's singleton, and
 * builds a fresh manager. Each test queues a lesson through download and then polls the prefs
 * until that lesson's status shows done or failed.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.downloadManager.MSDownloadManager;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

import java.io.File;
import java.util.function.BooleanSupplier;

/** A lesson archive is fetched from the stand-in and its outcome kept in prefs. */
@RunWith(RobolectricTestRunner.class)
public class LessonDownloadManagerTest {
    StandInServer server;
    Context context;
    LessonDownloadManager manager;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        MSConstants.setBaseUrl(server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        Prefs.resetInstance(context);
        // The new MSDownloadManager is not stored anywhere; the test uses only its construction.
        new MSDownloadManager(1, context);
        // Clearing the singleton makes getInstance build a new manager with this test's context
        // and URL, instead of reusing one left by an earlier test.
        LessonDownloadManager.instance = null;
        manager = LessonDownloadManager.getInstance(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void download(final Lesson lesson) throws InterruptedException {
        download(lesson, false);
    }

    /**
     * Queues the lesson as the lesson list does: the grade's storage url first, then the request and its listener.
     * fetchedFirst: the main thread is held up after addToQueue until the worker has fetched the archive.
     */
    void download(final Lesson lesson, boolean fetchedFirst) throws InterruptedException {
        MSConstants.storageBaseUrl = ResourceUtil.getDeliveryBaseUrl(lesson.lessonId);
        DownloadRequest queued = manager.addToQueue(lesson);
        if (fetchedFirst) {
            while (manager.downloadQueue.activeRequests.contains(queued)) Thread.sleep(10);
            Thread.sleep(200); // past the worker's delivery
        }
        // Both callbacks report under id 1, the same number given to MSDownloadManager in setUp.
        queued.listener = new DownloadListener() {
            @Override
            public void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress) {
            }

            @Override
            public void onComplete(DownloadRequest request) {
                manager.onDownloadSuccess(1, lesson);
            }

            @Override
            public void onError(DownloadRequest request, int errorCode, String errorMessage, int failCode) {
                manager.onDownloadFailure(1, lesson, errorMessage, failCode);
            }
        };
    }

    static Lesson lesson(int id) {
        Lesson lesson = new Lesson();
        lesson.lessonId = id;
        lesson.lessonName = "Lesson " + id;
        return lesson;
    }

    /**
     * Polls every 20 ms for up to 15 s, idling the main looper each round so that results posted
     * to the main thread get delivered. On timeout the test fails with the given description.
     */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void aLessonArchiveIsDownloadedAndMarkedDone() throws Exception {
        download(lesson(17));
        Prefs prefs = Prefs.getInstance(context);
        // The test treats status 3 as downloaded and status 2 as failed.
        waitUntil("the lesson is marked downloaded", () -> prefs.getDownloadStatus(17) == 3);
        File archive = new File(context.getCacheDir(), "17.7z");
        // The cached 17.7z must have the same byte length as the server's grade08-v2 file, so a
        // partial download fails the test.
        assertEquals(new File("stubs/server/content/delivery/grade08-v2/17.7z").length(), archive.length());
    }

    @Test
    public void aSmallArchiveFetchedBeforeTheCardSetsItsListenerIsStillMarkedDone() throws Exception {
        // This is the same lesson, but its archive is fetched before the listener exists, and the
        // done status must still be reached.
        download(lesson(17), true);
        Prefs prefs = Prefs.getInstance(context);
        waitUntil("the lesson is marked downloaded", () -> prefs.getDownloadStatus(17) == 3);
    }

    @Test
    public void aMissingArchiveIsMarkedFailed() throws Exception {
        // No lesson of the content has id 37, so the stand-in has no archive for it.
        download(lesson(37));
        Prefs prefs = Prefs.getInstance(context);
        waitUntil("the lesson is marked failed", () -> prefs.getDownloadStatus(37) == 2);
    }

    @Test
    public void aPackageOnADeviceWithOnlyPrimaryStorageIsFoundThere() throws Exception {
        // Only primary external storage holds the file. An empty file is enough, because only its
        // path is checked.
        File archive = new File(Environment.getExternalStorageDirectory(), "msdata/17.7z");
        archive.getParentFile().mkdirs();
        archive.createNewFile();
        // The SDCARD source with name 17 must resolve to msdata/17.7z on primary storage.
        assertEquals(archive.getAbsolutePath(), MSDownloadManager.SourceType.getSourcePath(MSDownloadManager.SourceType.SDCARD.getCode(), "17"));
    }
}
