package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import app.core.ResourceUtil;

/**
 * From the start, a new user's trial lesson is chosen, downloaded from the stand-in,
 * opened and paged through, and a note and a bookmark are saved on a screen and read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class LessonFlowTest {
    /** Grade 8, science, lesson 1: the first lesson of the science list. */
    static final int LESSON = 17;
    private final AppRunner runner = new AppRunner();
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Robolectric's disk has no free space unless told; the extractor checks it.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // The user allows storage, which the list asks for before it opens a lesson.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        runner.startServer();
        String reply = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .registerUser("Asha", "Rao", "asha@example.com", "secret1", 0L, "Email", "", "9000000001",
                        "device-1", context.getPackageName(), "")
                .execute().body().string();
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(new JSONObject(reply).getLong("userId"));
        prefs.setEmailId("asha@example.com");
        prefs.setAuthKey(Base64.encodeToString("asha@example.com:secret1".getBytes(), Base64.NO_WRAP));
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void aLessonIsDownloadedOpenedAndPagedWithANoteAndABookmark() throws Exception {
        runner.start(StartActivity.class, null);
        LessonListActivity list = runner.expectLessonList();
        Prefs prefs = Prefs.getInstance(context);

        // The science list's first card is the lesson; its button downloads it from the stand-in.
        RecyclerView lessons = list.scienceFragment.recyclerView;
        runner.runUntil(() -> lessons.findViewHolderForAdapterPosition(0) != null, 5000);
        View card = lessons.findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(R.id.downloadBtn).performClick();
        // Downloaded (3), then extracted from the archive in the list (7).
        assertTrue(runner.runUntil(() -> prefs.getDownloadStatus(LESSON) == 7, 60000));

        card.findViewById(R.id.card_view).performClick();
        assertTrue(runner.runUntilShown(LessonActivity.class, 10000));
        ((LinearLayout) runner.current.findViewById(R.id.custom_topic_list)).getChildAt(0).performClick();
        assertTrue(runner.runUntilShown(ScreenBrowseActivity.class, 10000));
        ScreenBrowseActivity browse = (ScreenBrowseActivity) runner.current;

        // The first screen is built by its ViewGenerator, with the art the archive brought.
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean != null, 60000));
        assertTrue(new java.io.File(context.getFilesDir(), "msdata/CBSE/08/02/01/GFX").isDirectory());
        int firstScreen = browse.currentBean.getScreenId();
        assertEquals(1701, firstScreen / 100);

        assertTrue(browse.swipeToNext());
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == 1, 30000));
        int secondScreen = browse.currentBean.getScreenId();
        assertNotEquals(firstScreen, secondScreen);

        String screen = String.valueOf(secondScreen);
        browse.addBookmark("Screen Id-->" + screen);
        browse.updateBookmarkIcon(screen, null);
        assertTrue(ScreenBrowseActivity.bookmarkFound);

        browse.saveNote("Force is a push or a pull.", "note_" + screen + ".txt");
        browse.updateNoteIcon(screen, null);
        assertTrue(ScreenBrowseActivity.noteExists);
        assertEquals("Force is a push or a pull.", browse.noteContent.trim());

        assertTrue(browse.swipeToPrevious());
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == 0, 30000));
        assertEquals(firstScreen, browse.currentBean.getScreenId());
    }
}
