/*
 * Feeds fixed JSON replies straight into the two parse methods of QuizSetsTask, with no request
 * made. The attempted list is parsed first and then passed to parseQuizSets, which uses it to
 * filter the offered sets.
 */
package app.network.tasks;

import static org.junit.Assert.assertEquals;

import com.bradenor.dalbetro.models.AttemptedQuizSetModel;
import com.bradenor.dalbetro.models.QuizSetModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The school quiz lists the quiz sets of the pupil's school from the server's two replies: the sets
 * already attempted, with their counts, and the sets offered, of which the attempted ones are left
 * out.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizSetsTaskTest {

    /**
     * Holds one attempted record, with record id 91 for quiz set 7; the set name and path are
     * nested under attempted_quiz_sets.
     */
    private static final String ATTEMPTED = "{\"status\":true,\"data\":[{\"id\":91,\"quiz_set_id\":7,"
            + "\"total_attempted\":9,\"total_skipped\":1,\"total_correct\":6,\"total_incorrect\":3,\"time_spent\":12,"
            + "\"attempted_quiz_sets\":{\"set_name\":\"Light\",\"quiz_syllabus_path\":\"sets/7\"}}]}";
    /**
     * Offers sets 7 and 8. Set 7 matches the attempted record, so only set 8 should be left.
     */
    private static final String OFFERED = "{\"status\":true,\"data\":["
            + "{\"quiz_set_id\":7,\"set_name\":\"Light\",\"quiz_syllabus_path\":\"sets/7\",\"duration\":30},"
            + "{\"quiz_set_id\":8,\"set_name\":\"Sound\",\"quiz_syllabus_path\":\"sets/8\",\"duration\":45}]}";

    @Test
    public void leavesAttemptedSetsOutOfTheSetsOffered() {
        QuizSetsTask task = new QuizSetsTask(RuntimeEnvironment.getApplication(), null, "A", 5, "");
        ArrayList<AttemptedQuizSetModel> attempted = task.parseAttemptedQuizSets(ATTEMPTED);
        assertEquals(1, attempted.size());
        // The id compared is quiz_set_id 7, not the record id 91.
        assertEquals(7, attempted.get(0).getQuizSetId());

        ArrayList<QuizSetModel> offered = task.parseQuizSets(OFFERED, attempted);
        assertEquals(1, offered.size());
        // For an offered set, getId gives the quiz_set_id from the offered reply.
        assertEquals(8, offered.get(0).getId());
        assertEquals("Sound", offered.get(0).getName());
    }

    @Test
    public void offersNothingWhenTheServerSaysNo() {
        QuizSetsTask task = new QuizSetsTask(RuntimeEnvironment.getApplication(), null, "A", 5, "");
        // A reply whose status is false, with no data field at all, gives an empty list rather
        // than null or an exception.
        assertEquals(0, task.parseQuizSets("{\"status\":false}", new ArrayList<AttemptedQuizSetModel>()).size());
    }
}
