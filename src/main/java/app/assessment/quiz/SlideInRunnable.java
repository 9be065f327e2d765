/*
 * When run, animates the QuizScreen's options layout with slide_in, passing VISIBLE as its target
 * state, and then shows the question at the index fixed at construction.
 */
package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class SlideInRunnable implements Runnable {

	public final QuizScreen sheet;
	public final int index;

	public SlideInRunnable(final QuizScreen sheet, final int qcNumber) {
		this.sheet = sheet;
		this.index = qcNumber;
	}

	@Override
    public void run() {
		QuizScreen.animateViewFor(sheet, R.anim.slide_in, View.VISIBLE, QuizScreen.getOptionsLayout(sheet));
		QuizScreen.showQuestionAtFor(sheet, index);
	}
}
