/*
 * Writes one question page with QuizHtmlBuilder.buildAndSaveQuizPage into the app's files
 * directory under msdata/CBSE/MathJax, then reads the HTML back as UTF-8 text. The option list,
 * the right-answer list and the earlier-attempt list are built from models first. The file is
 * named after the passed id, so "q1" becomes q1.html.
 */
package app.network.tasks;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bradenor.dalbetro.models.OptionsModel;
import com.bradenor.dalbetro.models.QuizAttemptedModel;
import com.bradenor.dalbetro.models.RightAnswerModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The questionnaire shows each question as a page that QuizHtmlBuilder writes: the question, its
 * options (their "(a)" labels removed) and, when the question was answered before, that answer
 * selected again.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizHtmlBuilderTest {

    /**
     * Only the id and the text are set; every other field of the option keeps its model default.
     */
    private static OptionsModel option(int id, String text) {
        OptionsModel option = new OptionsModel();
        option.setOptionId(id);
        option.setOption(text);
        return option;
    }

    @Test
    public void writesTheQuestionPageWithTheEarlierAnswerSelected() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "msdata/CBSE/MathJax");
        // The folder is made before the build so the page has somewhere to go; mkdirs returns
        // false when the folder already exists, and that result is ignored.
        dir.mkdirs();
        ArrayList<OptionsModel> options = new ArrayList<OptionsModel>();
        options.add(option(31, "(a) Iron"));
        options.add(option(32, "(b) Wood"));
        RightAnswerModel right = new RightAnswerModel();
        right.setAnswerId(31);
        ArrayList<RightAnswerModel> rightAnswers = new ArrayList<RightAnswerModel>();
        rightAnswers.add(right);
        QuizAttemptedModel attempt = new QuizAttemptedModel();
        // Status 2 with answer 32 is the earlier reply, while 31 is the right one, so the restore
        // call asserted below marks option 2 as answered wrongly.
        attempt.setAttemptStatus(2);
        attempt.setAttemptedAnswerId(32);
        ArrayList<QuizAttemptedModel> attempts = new ArrayList<QuizAttemptedModel>();
        attempts.add(attempt);

        // The file is read right after this call, so the page has to be written before the call
        // returns.
        QuizHtmlBuilder.buildAndSaveQuizPage(context, options, rightAnswers, attempts, 0,
                "Which of these is a metal?", "", "q1", 8081);

        String html = new String(Files.readAllBytes(new File(dir, "q1.html").toPath()), StandardCharsets.UTF_8);
        assertTrue(html.contains("Which of these is a metal?"));
        assertTrue(html.contains("Iron"));
        assertTrue(html.contains("Wood"));
        // The option text must appear but its labelled form must not, which shows the "(a) "
        // prefix was stripped rather than the option being dropped.
        assertTrue(!html.contains("(a) Iron"));
        // The second option was the answer given, and it is restored (wrongly answered) on load.
        assertTrue(html.contains("'opt21','opt2R1','opt2W1'"));
    }
}
