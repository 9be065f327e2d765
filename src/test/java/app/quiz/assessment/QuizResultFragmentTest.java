/*
 * Shows QuizResultFragment inside a bare FragmentActivity, passing an AssessmentResultData under
 * the "resultData" argument key, and then reads back the texts the fragment put into its views.
 * The expected greeting and detail come from the app's own string resources. These checks
 * therefore test which score band's string is chosen, not the wording of that string.
 */
package app.quiz.assessment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentResultData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizResultFragmentTest {

    private FragmentActivity show(AssessmentResultData data) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuizResultFragment fragment = new QuizResultFragment();
        Bundle args = new Bundle();
        args.putParcelable("resultData", data);
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its views already exist when
        // findViewById runs straight after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * Assumes the id belongs to a TextView; any other view type would throw a ClassCastException
     * here.
     */
    private String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAPostTestScoreWithItsBand() {
        // The third value is the test type: 1 is the post-test.
        FragmentActivity activity = show(new AssessmentResultData("Light", 70f, 1));
        // A score of 70 falls in the 60 to 79 band of the post-test strings.
        assertEquals("70%", text(activity, R.id.resultBoxScore));
        assertEquals("Light", text(activity, R.id.resultBoxTopicTitle));
        assertEquals(activity.getString(R.string.quizPostTestResultGreeting60_79), text(activity, R.id.resultBoxGreeting));
        assertEquals(activity.getString(R.string.quizPostTestResult60_79Marks), text(activity, R.id.resultBoxDetail));
    }

    @Test
    public void showsALowPreTestScoreWithThePreTestTexts() {
        FragmentActivity activity = show(new AssessmentResultData("Light", 33.9f, 0));
        // 33.9 is shown as "33%", so the score is cut to a whole number rather than rounded; it
        // falls in the 0 to 39 band.
        assertEquals("33%", text(activity, R.id.resultBoxScore));
        assertEquals(activity.getString(R.string.quizPreTestResultGreeting0_39), text(activity, R.id.resultBoxGreeting));
        assertEquals(activity.getString(R.string.quizPreTestResult0_39Marks), text(activity, R.id.resultBoxDetail));
    }
}
