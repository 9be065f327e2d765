/*
 * Click handler for an attempt row's switch area that flips the row between the topic-wise and the
 * question-wise analysis views. It keeps no mode flag of its own: the visibility of the
 * question-wise toggle is read as the current mode, and the holder's views are reached through the
 * adapter's static getters.
 */
package app.quiz.analysis;

import android.view.View;

public class AnalysisToggleListener implements View.OnClickListener
{

	public final AttemptedQuizSetAdapter.AttemptViewHolder holder;

	public AnalysisToggleListener(AttemptedQuizSetAdapter adapter, AttemptedQuizSetAdapter.AttemptViewHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// A visible question-wise toggle means the question-wise view is showing. Since
		// onBindViewHolder leaves that toggle gone in both modes, the first click after a bind
		// always shows the question-wise view and the review link.
		if (AttemptedQuizSetAdapter.getQuestionWiseToggle(holder).getVisibility() == View.VISIBLE) {
			AttemptedQuizSetAdapter.getQuestionWiseToggle(holder).setVisibility(View.GONE);
			AttemptedQuizSetAdapter.getQuestionWiseLayout(holder).setVisibility(View.GONE);
			AttemptedQuizSetAdapter.getTopicWiseToggle(holder).setVisibility(View.VISIBLE);
			AttemptedQuizSetAdapter.getTopicWiseLayout(holder).setVisibility(View.VISIBLE);
			AttemptedQuizSetAdapter.getToggleMessageText(holder).setText("Switch to check Question-Wise Analysis");
			AttemptedQuizSetAdapter.getAnalysisText(holder).setText("Topic Wise Analysis");
			AttemptedQuizSetAdapter.getAnalysisMessageText(holder).setText("Analyze your performance on specific topics");
			AttemptedQuizSetAdapter.getReviewLayout(holder).setVisibility(View.GONE);
		} else {
			AttemptedQuizSetAdapter.getQuestionWiseToggle(holder).setVisibility(View.VISIBLE);
			AttemptedQuizSetAdapter.getQuestionWiseLayout(holder).setVisibility(View.VISIBLE);
			AttemptedQuizSetAdapter.getTopicWiseToggle(holder).setVisibility(View.GONE);
			AttemptedQuizSetAdapter.getTopicWiseLayout(holder).setVisibility(View.GONE);
			AttemptedQuizSetAdapter.getAnalysisText(holder).setText("Question Wise Analysis");
			AttemptedQuizSetAdapter.getAnalysisMessageText(holder).setText("Analyze your overall performance on all questions");
			AttemptedQuizSetAdapter.getToggleMessageText(holder).setText("Switch to check Topic-Wise Analysis");
			AttemptedQuizSetAdapter.getReviewLayout(holder).setVisibility(View.VISIBLE);
		}
	}

}
