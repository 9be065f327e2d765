package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceUtil;
import app.db.dao.LessonDao;
import app.database.MsSystemDbHelper;
import app.provider.ProviderContract;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.MSSyncService;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubs.server.StandInServer;

/** The background services against the stand-in server: a topic's time synced, the user's data fetched back at log-in, a voice-over spoken. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    AppRunner runner = new AppRunner();
    Context context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        runner.stop();
    }

    /**
     * A new user reads a topic's first screen and goes back; the system's sync sends the topic's time, kept
     * queued while the server answers with an error.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the lesson screens' 9 corner radii need the real Path
    public void theSyncSendsTheTimeSpentOnATopic() throws Exception {
        LessonActivity lesson = BookmarkAndGlossaryTest.openedFirstLesson(runner, QuizJobSupport.newUser(runner, "asha@mail.example", "9800000001"));
        ScreenBrowseActivity browse = BookmarkAndGlossaryTest.firstScreenOfFirstTopic(runner, lesson);
        runner.runUntil(() -> false, 1500); // read for a second and more
        browse.onBackPressed();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(browse);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(browse);

        // the server, down for maintenance, answers 503: nothing is taken off the queue
        int port = new URL(runner.server.baseUrl()).getPort();
        StandInServer server = runner.server;
        server.stop();
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        down.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        MSSyncService.syncAdapter = null;
        Robolectric.setupService(MSSyncService.class);
        SyncResult refused = new SyncResult();
        try {
            MSSyncService.syncAdapter.onPerformSync(null, new Bundle(), "com.bradenor.dalbetro.provider.msjobprovider", null, refused);
        } finally {
            down.stop(0);
        }
        assertEquals(0, refused.stats.numDeletes);
        // back up, with its accounts
        runner.server = StandInServer.start(port);
        for (JsonObject user : server.records("users")) runner.server.add("users", user);

        SyncResult result = new SyncResult();
        MSSyncService.syncAdapter.onPerformSync(null, new Bundle(), "com.bradenor.dalbetro.provider.msjobprovider", null, result);
        assertEquals(1, runner.server.records("timespent").size());
        JsonObject sent = runner.server.records("timespent").get(0);
        assertEquals("17", sent.get("lessonId").getAsString());
        assertTrue(sent.get("timeSpentMilliseconds").getAsLong() >= 1000);
        assertEquals(1, result.stats.numDeletes);
        try (Cursor queued = context.getContentResolver().query(ProviderContract.Entries.ENTRIES_URI, null, null, null, null)) {
            assertEquals(0, queued.getCount());
        }
    }

    /** An account made on another device, which sent a post-test score, logs in from this device's launcher. */
    @Test
    public void theLogInBringsBackTheScoresTheLessonsOnTheDeviceAndTheArchives() throws Exception {
        runner.startServer(); // the lesson tests' newUser starts its own
        long userId = AccountTestSupport.register("asha@example.com", "secret", "9800000001");
        int lessonId = QuizJobSupport.SCIENCE_LESSON;
        JsonObject score = new JsonObject();
        score.addProperty("userId", String.valueOf(userId));
        score.addProperty("lessonId", lessonId);
        score.addProperty("topicId", lessonId * 100 + 1);
        score.addProperty("assessmentTypeId", 1);
        score.addProperty("attempt", 2);
        score.addProperty("score", 80);
        score.addProperty("timeStamp", System.currentTimeMillis());
        runner.server.add("scores", score);
        JsonObject spent = new JsonObject(); // and the time on a topic
        spent.addProperty("userId", String.valueOf(userId));
        spent.addProperty("lessonId", "11");
        spent.addProperty("topicId", "31");
        spent.addProperty("timeSpentMilliseconds", "90000");
        spent.addProperty("growth", "[1]");
        spent.addProperty("timeStamp", "" + System.currentTimeMillis());
        runner.server.add("timespent", spent);
        // the lesson's folder kept on the device from an earlier install
        new File(context.getFilesDir(), "msdata/CBSE/08/02/01").mkdirs();

        runner.start(AppRunner.launcherActivity(), null);
        runner.expectShown(LoginSignUpActivity.class, 60000);
        runner.current.findViewById(R.id.btnLogin).performClick();
        runner.expectShown(LoginActivity.class, 10000);
        ((EditText) runner.current.findViewById(R.id.edtTxtEmail)).setText("asha@example.com");
        ((EditText) runner.current.findViewById(R.id.edtTxtPassword)).setText("secret");
        runner.current.findViewById(R.id.btnLogin).performClick();
        runner.expectShown(LessonListActivity.class, 60000);
        Prefs prefs = Prefs.getInstance(context);
        assertTrue("the five steps reported", runner.runUntil(() -> prefs.isDataTypeFetched(1) && prefs.isDataTypeFetched(2)
                && prefs.isDataTypeFetched(3) && prefs.isDataTypeFetched(4) && prefs.isDataTypeFetched(5), 30000));
        // step 1: the time spent on the topic
        assertEquals(90, prefs.getTotalTimeSpent(31));
        // step 2: the post-test score and attempts kept for the lesson
        int id = LessonDao.getInstance(context).getAssessmentScore(lessonId, 1);
        try (Cursor row = new MsSystemDbHelper(context).getReadableDatabase()
                .rawQuery("SELECT score FROM assessment WHERE id = ?", new String[]{"" + id})) {
            assertTrue(row.moveToFirst());
            assertEquals(80, row.getInt(0));
        }
        assertEquals(2, prefs.getNoOfPstAttempted(lessonId));
        // step 4: the lesson found on the device counts as downloaded
        assertEquals(7, prefs.getDownloadStatus(lessonId));
        // step 5: the stand-in's archives of this app's grade, with their addresses
        assertTrue(Prefs.preferences.getString("lessonDownloadURL17", "").endsWith("/delivery/grade08-v2/17.7z"));
    }

    /**
     * The system restarts the sticky speech service with no intent after its process was killed; the service goes on,
     * each next text's engine releases the one before, and the service's end releases the last.
     */
    @Test
    public void theSpeechServiceSurvivesARestartAndReleasesEachEngine() throws Exception {
        ResourceUtil.setAppContext(context);
        shadowOf((android.app.Application) context).clearStartedServices(); // the application's own start
        ResourceUtil.startTtsService("Kheti mein fasal ugane ke kaam hote hain.");
        ResourceUtil.startTtsService("Pehle mitti taiyaar ki jaati hai.");
        org.robolectric.android.controller.ServiceController<com.bradenor.dalbetro.service.TextToSpeechInitialization> service =
                Robolectric.buildService(com.bradenor.dalbetro.service.TextToSpeechInitialization.class).create();
        service.get().onStartCommand(null, android.app.Service.START_FLAG_RETRY, 1);
        service.get().onStartCommand(shadowOf((android.app.Application) context).getNextStartedService(), 0, 2);
        TextToSpeech first = service.get().tts;
        service.get().onStartCommand(shadowOf((android.app.Application) context).getNextStartedService(), 0, 3);
        assertTrue(shadowOf(first).isShutdown());
        TextToSpeech last = service.get().tts;
        service.destroy();
        assertTrue(shadowOf(last).isShutdown());
    }

    /**
     * A new user picks Hindi in a lesson screen's language panel; the screen's sound is spoken as its voice-over.
     * Once the lesson's formative test has been opened, voice-overs go to the speech service, and a tile's voice-over
     * asked for while the service speaks waits in its queue and is spoken next.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the lesson screens' 9 corner radii need the real Path
    public void theSpeechServiceSpeaksAVoiceOverInTheChosenLanguage() throws Exception {
        ResourceUtil.tts = null; // a fresh process: no engine, no test opened yet
        ResourceUtil.pendingCount = 0;
        ResolveInfo engine = new ResolveInfo(); // and has Google's speech engine, its default
        engine.serviceInfo = new ServiceInfo();
        engine.serviceInfo.packageName = "com.google.android.tts";
        engine.serviceInfo.applicationInfo = new ApplicationInfo();
        engine.serviceInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), engine);
        LessonActivity lesson = BookmarkAndGlossaryTest.openedFirstLesson(runner, QuizJobSupport.newUser(runner, "voice@mail.example", "9800000003"));
        ScreenBrowseActivity browse = BookmarkAndGlossaryTest.firstScreenOfFirstTopic(runner, lesson);
        browse.findViewById(R.id.img_vo).performClick();
        RecyclerView languages = browse.findViewById(R.id.rv_vo_languages);
        assertTrue(runner.runUntil(() -> browse.langChangePending && languages.getChildCount() == 2, 10000));
        assertEquals("Hindi-India", ((TextView) languages.getChildAt(1).findViewById(R.id.txt_voName)).getText().toString());
        languages.getChildAt(1).performClick();
        assertEquals("HIN", ((TextView) browse.findViewById(R.id.txt_lang_initials)).getText().toString());
        assertTrue(runner.runUntil(() -> ResourceUtil.tts != null, 10000)); // the screen reloaded starts the engine
        shadowOf(ResourceUtil.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the device's engine is ready
        assertEquals("Kheti mein fasal ugane ke kaam hote hain.", shadowOf(ResourceUtil.tts).getLastSpokenText());

        browse.onBackPressed();
        lesson.findViewById(R.id.formative_test_tab).performClick();
        runner.expectShown(AssessmentActivity.class, 10000);
        runner.current.onBackPressed();
        ScreenBrowseActivity again = BookmarkAndGlossaryTest.firstScreenOfFirstTopic(runner, lesson);
        assertTrue(runner.runUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != ResourceUtil.tts, 10000)); // the service's engine
        TextToSpeech service = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(service).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        View tile = again.findViewById(R.id.cell1); // tapped while the service speaks
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        runner.step();
        assertEquals(java.util.Arrays.asList("Kheti mein fasal ugane ke kaam hote hain.", "Pehle mitti taiyaar ki jaati hai."),
                shadowOf(service).getSpokenTextList());
    }
}
