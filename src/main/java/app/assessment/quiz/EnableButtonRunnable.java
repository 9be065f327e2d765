/*
 * When run, re-enables the next button of the host listener's owner and restores it to full
 * opacity (alpha 1.0).
 */
package app.assessment.quiz;

public class EnableButtonRunnable implements Runnable {
	public final NextQuestionClickListener host;

	public EnableButtonRunnable(NextQuestionClickListener nextQuestionClickListener) {
		host = nextQuestionClickListener;
	}
	
	@Override
	public void run() {
		host.owner.nextButton.setEnabled(true);
		host.owner.nextButton.setAlpha( 1.0f );
	}
}
