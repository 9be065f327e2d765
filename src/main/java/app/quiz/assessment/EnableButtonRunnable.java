/*
 * Runnable that re-enables the next button reached through the listener's quizState and restores
 * its full opacity.
 */
package app.quiz.assessment;

public class EnableButtonRunnable implements Runnable
{
	public final NextQuestionClickListener holder;
	
	public EnableButtonRunnable(NextQuestionClickListener quizDataHolder)
	{
		holder = quizDataHolder;
	}
	
	@Override
	public void run()
	{
		holder.quizState.nextButton.setEnabled(true);
		holder.quizState.nextButton.setAlpha(1.0f);
	}
}
