/*
 * When its animation ends, makes the QuizScreen's next view clickable again and asks for a garbage
 * collection; the start and repeat callbacks do nothing.
 */
package app.assessment.quiz;

import android.view.animation.Animation;

public class GcAnimationListener implements Animation.AnimationListener {

	public final QuizScreen sheet;

	public GcAnimationListener(final QuizScreen sheet) {
    	this.sheet = sheet; 
    }
	@Override
	public void onAnimationEnd(final Animation animation) {
		QuizScreen.getNextView(sheet).setClickable(true);
    	
    	// Both calls only request a collection, which the runtime is free to defer or skip.
    	Runtime.getRuntime().gc();
    	System.gc();
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public void onAnimationStart(final Animation animation) {
	}
}
