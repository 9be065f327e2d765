/*
 * Saves post-test attempts through AppUtils.savePreviousPosttest and reads them back with
 * AssessmentDao, so the writer and the reader have to agree on the table and its column names.
 */
package assessment.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import app.store.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssessmentDatabaseTest {

    /**
     * Only the quiz set, the question and the status vary between rows; every row has chapter 29,
     * so all saved rows belong to the chapter queried below.
     */
    static ContentValues attempt(String quizSet, String question, String status) {
        ContentValues values = new ContentValues();
        values.put("chapter_id", "29");
        values.put("topic_id", "2901");
        values.put("question_id", question);
        values.put("attempted_ans_staus", status);
        values.put("attempted_ans_ids", "[\"3\"]");
        values.put("quizset_id", quizSet);
        values.put("score_percentage", "50");
        values.put("sync_status", "0");
        return values;
    }

    @Test
    public void postTestAttemptsSavedThroughAppUtilsReadBackByQuizSet() {
        AppUtils.savePreviousPosttest(attempt("7", "101", "1"), RuntimeEnvironment.getApplication());
        AppUtils.savePreviousPosttest(attempt("7", "102", "2"), RuntimeEnvironment.getApplication());
        AppUtils.savePreviousPosttest(attempt("9", "101", "0"), RuntimeEnvironment.getApplication());

        AssessmentDao dao = new AssessmentDao(RuntimeEnvironment.getApplication());
        dao.open();
        Cursor quizSets = dao.getQuizsetIdsByChapter(29);
        // Three rows spread over quiz sets 7 and 9 give two distinct set ids for chapter 29.
        assertEquals(2, quizSets.getCount());
        quizSets.moveToFirst();
        // The first row returned is "9", the set saved last, so changing the ordering of this
        // query breaks this check.
        assertEquals("9", quizSets.getString(0));
        quizSets.close();

        Cursor questions = dao.getPreviousIdsByQuizset(1, "7");
        // Quiz set 7 holds questions 101 and 102, so two rows come back.
        assertEquals(2, questions.getCount());
        questions.close();
    }
}
