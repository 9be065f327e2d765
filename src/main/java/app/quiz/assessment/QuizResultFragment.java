/*
 * Builds the result screen from an AssessmentResultData. The score picks a band, and the band
 * picks the greeting, message, colour and icon for a single result box that is then added to the
 * container. In most bands a correctCount of exactly 1 selects post-test strings and any other
 * value selects pre-test ones. The lowest band instead switches to pre-test strings only when
 * correctCount is 0.
 */
package app.quiz.assessment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentResultData;

public class QuizResultFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.quiz_result_layout, container, false);
        LinearLayout resultContainer = (LinearLayout) layout.findViewById(R.id.resultBoxContainer);
        // The fragment must be created with arguments holding a parcelable under "resultData";
        // without them this line throws.
        AssessmentResultData assessmentResultData = (AssessmentResultData) getArguments().getParcelable("resultData");
        RelativeLayout resultBox = (RelativeLayout) inflater.inflate(R.layout.quiz_result_box, container, false);
        TextView resultScore = (TextView) resultBox.findViewById(R.id.resultBoxScore);
        TextView resultText = (TextView) resultBox.findViewById(R.id.resultBoxDetail);
        ImageView resultIcon = (ImageView) resultBox.findViewById(R.id.resultBoxIcon);
        TextView introduction = (TextView) resultBox.findViewById(R.id.resultBoxGreeting);
        TextView resultTopicText = (TextView) resultBox.findViewById(R.id.resultBoxTopicTitle);
        // If score carries a fraction, the cast drops it, so 79.9 becomes 79 and lands in the
        // 60–79 band.
        int score = (int) assessmentResultData.score;
        // These defaults last only into the lowest band; a correctCount of 0 swaps them for the
        // pre-test variants.
        int message = R.string.quizPostTestResult0_39Marks;
        int intro = R.string.quizPostTestResultGreeting0_39;
        if (assessmentResultData.correctCount == 0) {
            message = R.string.quizPreTestResult0_39Marks;
            intro = R.string.quizPreTestResultGreeting0_39;
        }
        int color;
        int icon;
        // Apart from exactly 100, the next branch takes every score of 79 or below and any score
        // above 100, so 80 to 99 fall through to the last else. For example, 85 fails both tests
        // and gets the 80–99 strings, while 45 enters the middle branch and takes the 40–59 case.
        if (score == 100) {
            message = assessmentResultData.correctCount ==1?R.string.quizPostTestResult100Marks:R.string.quizPreTestResult100Marks;
            intro = R.string.quizTestResultGreeting100;
            color = Color.parseColor("#" + "5D78FF");
            icon = R.drawable.quiz_ico_result_owesome;
        } else if (score <= 79 || score >= 100) {
            if ( score > 59 && score < 80) {
            	message = assessmentResultData.correctCount ==1?R.string.quizPostTestResult60_79Marks:R.string.quizPreTestResult60_79Marks;
                intro = assessmentResultData.correctCount == 1?R.string.quizPostTestResultGreeting60_79:R.string.quizPreTestResultGreeting60_79;
                color = Color.parseColor("#" + "B3D101");
                icon = R.drawable.quiz_ico_result_welldone;
            } else if ( score > 39 && score < 60) {
                message = assessmentResultData.correctCount == 1?R.string.quizPostTestResult40_59Marks:R.string.quizPreTestResult40_59Marks;
                intro = assessmentResultData.correctCount == 1?R.string.quizPostTestResultGreeting40_59:R.string.quizPreTestResultGreeting40_59;
                color = Color.parseColor("#" + "3852B3");
                icon = R.drawable.quiz_ico_result_welltried;
            } else {
                // Scores of 39 or less, negative values and anything above 100 keep the default
                // message and greeting and are shown in red.
                icon = R.drawable.quiz_ico_result_poor;
                color = Color.RED;
            }
        } else {
            message = assessmentResultData.correctCount == 1?R.string.quizPostTestResult80_99Marks:R.string.quizPreTestResult80_99Marks;
            intro = assessmentResultData.correctCount == 1?R.string.quizPostTestResultGreeting80_99:R.string.quizPreTestResultGreeting80_99;
            color = Color.parseColor("#" + "5D78FF");
            icon = R.drawable.quiz_ico_result_owesome;
        }
        resultTopicText.setText(assessmentResultData.answer);
        introduction.setText(intro);
        introduction.setTextColor(color);
        resultText.setText(message);
        // The percent sign follows the integer score, so a score of 72 shows as "72%".
        resultScore.setText(score + "%");
        resultIcon.setImageResource(icon);
        resultContainer.addView(resultBox);
        return layout;
    }
}
