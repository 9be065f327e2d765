/*
 * Switches a finished PreTestFragment into review mode. The review questions replace the live
 * ones, the stored formative quizzes are cleared, and each review attempt is saved back at its
 * position. The shared ResourceUtil arrays are rebuilt from the review points and option counts.
 * The fragment then gets mode 1, a grey top bar, a review icon and title, index and set number 0,
 * a hidden result board, rebuilt indicators and fresh rendering. Last, the answer, correct-answer
 * and solution texts and the close icon get new click listeners.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.components.AttemptQuestion;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ListIterator;

public class ReviewModeClickListener implements View.OnClickListener {

    public final PreTestFragment owner;

    public ReviewModeClickListener(PreTestFragment owner) {
        this.owner = owner;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        owner.getActivity().invalidateOptionsMenu();
        // questionCount is read after the swap, so it counts review questions.
        owner.questions = owner.reviewQuestions;
        owner.questionCount = owner.questions.size();
        Prefs.getInstance(owner.rootView.getContext())
                .clearFormativeQuizzes();
        ListIterator<AttemptQuestion> aIt = owner.reviewAttempts.listIterator();
        AttemptQuestion nextAttempt;
        while (aIt.hasNext()) {
            int aIndex = aIt.nextIndex();
            nextAttempt = aIt.next();
            // Each attempt is saved at its list position, so attempt 0 goes to question 0, and so
            // on.
            owner.saveAttempt(aIndex, nextAttempt);
        }
        // Both arrays are sized by reviewPoints, and the loop reads questions.get(jIndex), so the
        // question list needs at least as many entries. Example: points [1, 0, 1] with 4, 4 and 2
        // options gives dimensionsPx [1, 0, 1] and pixelSizes [4, 4, 2].
        ResourceUtil.dimensionsPx = new int[owner.reviewPoints.size()];
        ResourceUtil.pixelSizes = new int[owner.reviewPoints.size()];
        ListIterator<Integer> eIt = owner.reviewPoints.listIterator();
        Integer nextEval;
        int jIndex;
        while (eIt.hasNext()) {
            jIndex = eIt.nextIndex();
            nextEval = eIt.next();
            ResourceUtil.dimensionsPx[jIndex] = nextEval;
            ResourceUtil.pixelSizes[jIndex] = owner.questions.get(jIndex).options.size();

            StringBuilder builder = ViewHelper.newBuilderWithString(" ");
            builder.append(ResourceUtil.dimensionsPx[jIndex]).append(" answers_arr")
                    .append(ResourceUtil.pixelSizes[jIndex]).toString();

        }
        // ReviewNavigationListener returns to mode 1 when feedback is hidden and uses 2 while it
        // is shown.
        owner.mode = 1;
        owner.topBarLayout = (RelativeLayout) owner.rootView
                .findViewById(R.id.quizTopBar);
        owner.topBarLayout.setBackgroundColor(Color
                .parseColor("#585858"));
        owner.flagIcon = (ImageView) owner.rootView
                .findViewById(R.id.flagIcon);
        owner.flagIcon.setImageResource(R.drawable.review_icon);

        owner.topBarTitle = (TextView) owner.rootView
                .findViewById(R.id.topBarTextView);
        owner.topBarTitle.setText("Review Mode");
        // Review restarts at the first question and the first set.
        PreTestFragment.setCurrentIndex(owner, 0);
        PreTestFragment.setSetNumber(owner, 0);

        owner.resultBoardView.setVisibility(View.GONE);
        owner.mainScreenLayout.setVisibility(View.VISIBLE);
        owner.quizParentView.setVisibility(View.VISIBLE);

        PreTestFragment.setQuestionCount(owner, owner.questions.size());

        owner.solutionHeadingLayout = (RelativeLayout) owner.rootView
                .findViewById(R.id.solutionHeadingContent);

        PreTestFragment.buildIndicators(owner, PreTestFragment.getQuestionCount(owner));

        // questionNumber starts at 1 while the index starts at 0, keeping it one ahead.
        owner.questionNumber = 1;
        // Rendering starts only after the index, count and indicators are reset, so it works from
        // the review state.
        PreTestFragment.startRendering(owner);
        owner.startTime = System.currentTimeMillis();

        // Dragging the sliding panel by touch is turned off for review.
        owner.slidingPanel.setTouchEnabled(false);

        owner.yourAnswerText = (TextView) owner.rootView
                .findViewById(R.id.assessmentYourAnswer);
        owner.correctAnswerText = (TextView) owner.rootView
                .findViewById(R.id.assessmentCorrectAnswer);
        owner.solutionText = (TextView) owner.rootView
                .findViewById(R.id.assessmentSolution);

        // yourAnswerText takes CorrectAnswerClickListener and correctAnswerText takes
        // ResetFeedbackClickListener; keep this pairing in mind when changing either one.
        owner.yourAnswerText
                .setOnClickListener(new CorrectAnswerClickListener(owner));
        owner.correctAnswerText
                .setOnClickListener(new ResetFeedbackClickListener(owner));
        owner.solutionText
                .setOnClickListener(new ExpandPanelClickListener(owner));
        owner.secondaryIcon = (ImageView) owner.rootView
                .findViewById(R.id.quizCloseBtn);
        owner.secondaryIcon.setVisibility(View.VISIBLE);
        owner.secondaryIcon.setOnClickListener(PreTestFragment.getOptionClickListener(owner));
    }
}
