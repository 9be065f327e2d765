/*
 * Robolectric tests drive a QuizScreen directly through its fields. setUp gives it a Next view,
 * three questions and an empty attempt list. Each test then calls onOptionSelected, recordAnswer
 * and updateScore in the order the screen would, and checks the recorded attempts, correctCount
 * and score.
 */
package app.assessment.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bradenor.dalbetro.models.AdaptiveAttemptedQuestion;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The adaptive post-test: answers given through the option callbacks are recorded on Next, and a
 * set's correct answers turn into the topic's score.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizScreenScoreTest {
    private QuizScreen screen;
    private QuestionData question;

    @Before
    public void setUp() {
        screen = new QuizScreen();
        screen.nextView = new TextView(RuntimeEnvironment.getApplication());
        screen.totalQuestions = 3;
        screen.attemptedQuestions = new ArrayList<AdaptiveAttemptedQuestion>();
        question = new QuestionData();
        question.questionId = "7-1";
    }

    @Test
    public void recordsRightWrongAndSkippedAnswersAndCountsOnlyTheRightOne() {
        // Each onOptionSelected before recordAnswer sets the answer that is recorded next; true
        // marks it correct, so only the first of these counts toward correctCount.
        screen.onOptionSelected(question, true, 2);
        screen.recordAnswer();
        screen.onOptionSelected(question, false, 1);
        screen.recordAnswer();
        // Clearing answered before the third recordAnswer makes it store a skip, which the last
        // assertion expects to carry no option ids.
        screen.answered = false;
        screen.recordAnswer();

        assertEquals(3, screen.attemptedQuestions.size());
        assertEquals(1, screen.correctCount);
        assertTrue(screen.attemptedQuestions.get(0).isAnswered());
        assertFalse(screen.attemptedQuestions.get(1).isAnswered());
        // A skipped question is kept with no chosen option.
        assertTrue(screen.attemptedQuestions.get(2).getOptionIds().isEmpty());
    }

    @Test
    public void scoresASetByItsCorrectAnswersAndTheLevelUp() {
        // The score accumulates across sets: 70 for one correct answer with a level-up, 42 more
        // for three correct answers without one, and nothing for zero correct. The totals are
        // therefore 70, 112 and 112.
        screen.levelUp = true;
        screen.updateScore(1);
        assertEquals(70, screen.score);
        screen.levelUp = false;
        screen.updateScore(3);
        assertEquals(70 + 42, screen.score);
        screen.updateScore(0);
        assertEquals(112, screen.score);
    }
}
