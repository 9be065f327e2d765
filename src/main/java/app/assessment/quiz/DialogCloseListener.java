/*
 * Click listener that only dismisses the dialog it was given; the QuizScreen argument is accepted
 * but not stored.
 */
package app.assessment.quiz;

import android.app.Dialog;
import android.view.View;

public class DialogCloseListener implements View.OnClickListener {
	public final Dialog dialog;
	public DialogCloseListener(final QuizScreen settingsSheet, final Dialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(final View v) {
		dialog.dismiss();
	}
}
