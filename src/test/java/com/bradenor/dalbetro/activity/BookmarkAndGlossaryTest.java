package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.core.main.fragments.AllItemsFragment;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Revision;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bookmarks listed and opened; glossary terms searched and opened; a lesson's revision terms opened. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkAndGlossaryTest {
    Context context;

    @Before
    public void signIn() {
        context = signedIn();
    }


    @Test
    public void aBookmarkOpensItsScreenOnceTheLessonIsDownloaded() throws Exception {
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
    public void glossaryTermsAreSearchedAndOpened() {
        glossary(context);
        GlossaryActivity activity = Robolectric.buildActivity(GlossaryActivity.class,
                new Intent(context, GlossaryActivity.class).putExtra("SUBJECT_ID", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, AllItemsFragment.filteredItems.size());

        activity.filterGlossary("nucl");
        assertEquals(1, AllItemsFragment.filteredItems.size());
        assertEquals(1, AllItemsFragment.adapter.getCount());

        ListView list = activity.findViewById(android.R.id.list);
        View row = AllItemsFragment.adapter.getView(0, null, list);
        list.performItemClick(row, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("Nucleus", open.getStringExtra("GLOSSARY_TITLE"));

        GlossaryOpen term = Robolectric.buildActivity(GlossaryOpen.class, open).setup().get();
        assertEquals("Nucleus", ((TextView) term.findViewById(R.id.title)).getText().toString());
        assertEquals("The centre of a cell.", ((TextView) term.findViewById(R.id.desc)).getText().toString());
    }

    @Test
    public void aLessonsGlossaryTermOpensItsDefinition() {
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
