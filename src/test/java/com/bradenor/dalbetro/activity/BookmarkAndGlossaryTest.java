package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.core.main.fragments.AllItemsFragment;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Revision;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Bookmarks listed and opened; the drawer's glossary and revision tool (trial gate, terms searched and opened, both subjects); a lesson's terms. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkAndGlossaryTest {
    Context context;


    @Test
    public void aBookmarkOpensItsScreenOnceTheLessonIsDownloaded() throws Exception {
        context = signedIn();
        bookmark(context, 601, 401, "Nutrition in Plants", "Photosynthesis");
        Prefs.getInstance(context).setDownloadStatus(401, 7);
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class,
                new Intent(context, BookmarkActivity.class).putExtra("SUBJECT_ID", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AllItemsFragment.adapter.getCount());

        ListView list = activity.findViewById(android.R.id.list);
        View row = AllItemsFragment.adapter.getView(0, null, list);
        assertEquals("Nutrition in Plants", ((TextView) row.findViewById(R.id.lessonName)).getText().toString().substring(9));
        row.findViewById(R.id.jumpBtn).performClick();

        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenBrowseActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(401, screen.getIntExtra("LESSON_ID", 0));
        assertArrayEquals(new int[]{401, 5, 1, 10, 14, 0, 3}, screen.getIntArrayExtra("NODE"));
    }

    @Test
    public void aTrialUserGetsTheSubscriptionMessageFromTheDrawersGlossaryAndRevisionTool() throws Exception {
        AppRunner runner = newUser("trial.glossary@example.com", false);
        try {
            String message = runner.current.getString(R.string.trial_user_access_msg);
            drawer(runner, R.id.glossary);
            assertEquals(message, alert());
            drawer(runner, R.id.revision_tool);
            assertEquals(message, alert());
            assertTrue(runner.current instanceof LessonListActivity);
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aSubscriberSearchesTheGlossaryAndOpensATerm() throws Exception {
        AppRunner runner = newUser("paid.glossary@example.com", true);
        try {
            drawer(runner, R.id.glossary);
            runner.expectShown(GlossaryActivity.class, 10000);
            assertTrue(runner.visibleTexts().containsAll(Arrays.asList("Atom", "Cell", "Nucleus")));

            ((GlossaryActivity) runner.current).searchView.setQuery("nucl", false);
            runner.runUntil(() -> false, 300);
            assertTrue(runner.visibleTexts().contains("Nucleus"));
            assertFalse(runner.visibleTexts().contains("Atom"));

            tap(runner, "Nucleus");
            runner.expectShown(GlossaryOpen.class, 10000);
            assertTrue(runner.visibleTexts().contains("The centre of a cell."));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aSubscriberOpensTheRevisionToolForScienceAndMaths() throws Exception {
        AppRunner runner = newUser("paid.revision@example.com", true);
        try {
            Activity lessons = runner.current;
            drawer(runner, R.id.revision_tool);
            runner.expectShown(RevisiontoolActivity.class, 10000);
            runner.runUntil(() -> runner.visibleTexts().contains("Osmosis"), 5000);
            assertTrue(runner.visibleTexts().containsAll(Arrays.asList("Diffusion", "Osmosis")));

            runner.current.onBackPressed();
            runner.current = lessons;
            tap(runner, "MATHS");
            drawer(runner, R.id.revision_tool);
            runner.expectShown(RevisiontoolActivity.class, 10000);
            runner.runUntil(() -> runner.visibleTexts().contains("Reciprocal"), 5000);
            assertTrue(runner.visibleTexts().containsAll(Arrays.asList("Rational number", "Reciprocal")));
            assertFalse(runner.visibleTexts().contains("Osmosis"));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aLessonsGlossaryTermOpensItsDefinition() {
        context = signedIn();
        glossary(context);
        LessonGlossaryTerms activity = Robolectric.buildActivity(LessonGlossaryTerms.class,
                new Intent(context, LessonGlossaryTerms.class).putExtra("lessonId", 401).putExtra("SUBJECT_ID", 2)).setup().get();
        assertEquals(3, activity.glossaryTerms.size());
        ListView list = activity.findViewById(R.id.termsList);
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(GlossaryOpen.class.getName(), open.getComponent().getClassName());
        assertEquals("The unit of life.", open.getStringExtra("GLOSSARY_DEF"));
        assertEquals(401, open.getIntExtra("lessonId", 0));
    }

    @Test
    public void aLessonsRevisionTermOpensTheScienceRevision() {
        context = signedIn();
        glossary(context);
        LessonRevisionTerms activity = Robolectric.buildActivity(LessonRevisionTerms.class,
                new Intent(context, LessonRevisionTerms.class).putExtra("lessonId", 401).putExtra("SUBJECT_ID", 2)).setup().get();
        assertEquals(2, activity.revisions.size());
        ListView list = activity.findViewById(R.id.termsList);
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScienceRevisionOpenedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Osmosis", ((Revision) open.getSerializableExtra("revision")).getDescription());
    }
}
