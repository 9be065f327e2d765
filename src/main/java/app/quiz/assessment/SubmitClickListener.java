/*
 * Puts PostTestFragment into a review pass when clicked. It swaps the questions for
 * reviewQuestions, clears stored formative quizzes and saves each review answer with its index. It
 * then rebuilds ResourceUtil.dimensionsPx and ResourceUtil.pixelSizes from reviewPoints. After
 * that it resets the index, round and layout, and loads the first question with mode set to 1.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.view.View;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.AssessmentActivity;
import com.bradenor.dalbetro.interaction.common.components.AttemptQuestion;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ListIterator;

public class SubmitClickListener implements View.OnClickListener
	{
        public final PostTestFragment parent;
        public SubmitClickListener( PostTestFragment parent )
        {
            this.parent = parent;
        }
        @SuppressLint( "NewApi" )
		@Override
		public void onClick(View arg0)
		{
            ( (AssessmentActivity) parent.getActivity() ).showAnswers = true;
            // Rebuilds the options menu so it can reflect the showAnswers flag set just above; the
            // host must be an AssessmentActivity, or the cast fails.
            parent.getActivity().invalidateOptionsMenu();
			parent.questions = parent.reviewQuestions;
			parent.questionCount = parent.questions.size();
			
			
            Prefs.getInstance( parent.layout.getContext() ).clearFormativeQuizzes();
            for ( ListIterator<AttemptQuestion> i = parent.reviewAnswers.listIterator(); i.hasNext(); )
			{
                parent.saveAttempt( i.nextIndex(), i.next() );
			}
            StringBuilder str = ViewHelper.newBuilderWithString( "--" );
            ViewHelper.addObjectToList( parent.reviewPoints, str );
            int size = parent.reviewPoints.size();
			// Both arrays are replaced and sized by reviewPoints. With points [1,0,2],
			// dimensionsPx becomes [1,0,2] and pixelSizes holds each question's answer count, so
			// questions needs at least that many entries.
			ResourceUtil.pixelSizes = new int[size];
			ResourceUtil.dimensionsPx = new int[size];
			
			
            for ( ListIterator<Integer> i = parent.reviewPoints.listIterator(); i.hasNext(); )
			{
				int n = i.nextIndex();
				
				int s = i.next();
				ResourceUtil.dimensionsPx[n] = s;
                ResourceUtil.pixelSizes[n] = parent.questions.get( n ).answers.size();
				ViewHelper.appendValuesAndIndex(ViewHelper.newBuilderWithString("--").append(ResourceUtil.dimensionsPx[n]).append("   --   "), ResourceUtil.pixelSizes[n], " index:", n);
			}
			
            parent.logQuestion( 1 );
			
            parent.mode = 1;
            parent.setCurrentIndex(0 );
            parent.setAttemptRound(0 );
            parent.resultPlace.setVisibility( View.GONE );
            parent.parentLayout.setVisibility( View.VISIBLE );
            parent.resultBtnContainer.setVisibility( View.GONE );
            parent.setQuestionCount(parent.questions.size() );
            parent.updateIndicators(parent.getQuestionCount() );

            parent.logQuestion( 2 );
            parent.displayNumber = 1;
            parent.loadFirstQuestion();
            parent.logQuestion( 3 );
            parent.resetQuiz();
		}
    }
