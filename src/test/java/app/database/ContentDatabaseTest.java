/*
 * Robolectric tests write rows straight into the content database that MsSystemDbHelper opens,
 * then read them back through the DAOs. insertContent adds one lesson, one of its topics and one
 * of that topic's screens, with ids built from one another. The first test reads each row back and
 * sets the screen's title through updateScreenTitle; the second updates an assessment through
 * LessonDao and reads it back.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.assessment.model.Assessment;
import app.dao.LessonDataSource;
import app.dao.ScreenDao;
import app.dao.TopicDao;
import app.db.dao.LessonDao;

import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Screen;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentDatabaseTest {
    // grade 8 science lesson 13 (ids 17-39), its topic 1 and that topic's screen 6
    static final int LESSON = 29, TOPIC = LESSON * 100 + 1, SCREEN = TOPIC * 100 + 6;

    static void insertContent(SQLiteDatabase db) {
        ContentValues lesson = new ContentValues();
        lesson.put("id", LESSON);
        lesson.put("subject_id", 2);
        lesson.put("lesson_num", 13);
        // The title is stored inside quotes, yet it reads back as plain Sound, so the reading side
        // removes them.
        lesson.put("title", "\"Sound\"");
        lesson.put("complete", 0);
        lesson.put("keywords", "");
        lesson.put("active", "1");
        lesson.put("bg_image", "ic_sound");
        lesson.put("lesson_order", 13);
        lesson.put("grade", 8);
        db.insert("lesson", null, lesson);
        ContentValues topic = new ContentValues();
        topic.put("id", TOPIC);
        topic.put("lesson_id", LESSON);
        topic.put("topic_num", 1);
        topic.put("title", "Vibration");
        topic.put("complete", 0);
        topic.put("keywords", "");
        db.insert("topic", null, topic);
        ContentValues screen = new ContentValues();
        screen.put("id", SCREEN);
        screen.put("topic_id", TOPIC);
        screen.put("screen_num", 6);
        screen.put("screen_type", "i");
        screen.put("is_next_screen_same", false);
        screen.put("title", "");
        screen.put("keywords", 1);
        // The screen table name carries a suffix chosen from the lesson id, so this row goes into
        // that lesson's screen table and not a shared one.
        db.insert("screen" + MSConstants.getTableSuffix(LESSON), null, screen);
    }

    @Test
    public void lessonTopicAndScreenRowsReadBackThroughTheDaos() {
        MsSystemDbHelper helper = new MsSystemDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // The rows are written through the same connection that the DAOs below are given.
        insertContent(db);

        // Both lessonId and id come from the id column, and both title and name come from the
        // title column.
        Lesson lesson = new LessonDataSource(db).getLessonById(LESSON);
        assertEquals(LESSON, lesson.lessonId);
        assertEquals(LESSON, lesson.id);
        assertEquals(13, lesson.lessonNumber);
        assertEquals("Sound", lesson.title);
        assertEquals("Sound", lesson.name);
        assertEquals("ic_sound", lesson.iconName);

        ArrayList<Topic> topics = new TopicDao(db).getTopicsByLesson(LESSON);
        assertEquals(1, topics.size());
        assertEquals(TOPIC, topics.get(0).getId());
        assertEquals(1, topics.get(0).topicNum);
        assertEquals("Vibration", topics.get(0).topicName);

        // the server's hint video code goes into the screen's title
        helper.updateScreenTitle(db, SCREEN, "vid42", MSConstants.getGradeForTopic(TOPIC));
        // loadScreens is given subject 2, lesson 13, topic 1, the topic id, the lesson's prefix
        // and 0. The title set just above comes back as the screen's name.
        ArrayList<Screen> screens = new ScreenDao(db).loadScreens(2, 13, 1, TOPIC,
                MSConstants.getLessonPrefix(LESSON), 0);
        assertEquals(1, screens.size());
        Screen screen = screens.get(0);
        assertEquals(SCREEN, screen.getScreenId());
        assertEquals(6, screen.getScreenNum());
        assertEquals("i", screen.getScreenType());
        assertEquals("vid42", screen.getScreenName());
        assertTrue(screen.isWms());
        db.close();
    }

    @Test
    public void lessonDaoUpdatesAnAssessmentAndReadsItBack() {
        MsSystemDbHelper helper = new MsSystemDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // The row starts with score 0 and disabled, so the 80 and the enabled flag read back can
        // only come from the update.
        ContentValues row = new ContentValues();
        row.put("id", 1);
        row.put("lesson_id", LESSON);
        row.put("assessment_num", 2);
        row.put("title", "Post-Test");
        row.put("complete", 0);
        row.put("score", 0);
        row.put("enable", false);
        row.put("type", MSConstants.AssessmentType.POST_TEST.code);
        db.insert("assessment", null, row);
        // The row is written and this connection closed before LessonDao, which is built from the
        // context rather than from this connection, reads the table.
        db.close();

        LessonDao dao = new LessonDao(RuntimeEnvironment.getApplication());
        // The arguments are lesson id, type code, 1, score 80 and enabled true. The type read back
        // is mapped from the stored code to the POST_TEST constant.
        dao.updateLessonAssessment(LESSON, MSConstants.AssessmentType.POST_TEST.code, 1, 80, true);
        ArrayList<Assessment> assessments = dao.getAssessmentsByLesson(LESSON);
        assertEquals(1, assessments.size());
        assertEquals(80, assessments.get(0).score);
        assertTrue(assessments.get(0).enabled);
        assertEquals(MSConstants.AssessmentType.POST_TEST, assessments.get(0).type);
    }
}
