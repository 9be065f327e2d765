/*
 * Click listener that forwards every click to the owner fragment's hideWithAnimation; the NewApi
 * lint warning is suppressed on onClick.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.view.View;

public class PanelClickListener implements View.OnClickListener {

 public final QuizFragment owner;

	public PanelClickListener(final QuizFragment owner) {
		this.owner = owner;
	}

 @Override
 @SuppressLint("NewApi")
 public void onClick(final View v) {
	 owner.hideWithAnimation();
 }
}
