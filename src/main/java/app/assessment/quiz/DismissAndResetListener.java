/*
 * On click, closes the dialog, switches the QuizScreen out of sequential mode and rebuilds its
 * question view for the mode read back afterwards, which is therefore false.
 */
package app.assessment.quiz;

import android.app.Dialog;
import android.view.View;

public class DismissAndResetListener implements View.OnClickListener {

	public final Dialog dialog;
	public final QuizScreen settingsSheet;

	public DismissAndResetListener(final QuizScreen settingsSheet, final Dialog dialog) {
		this.settingsSheet = settingsSheet;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
		QuizScreen.setSequential(settingsSheet, false);
		QuizScreen.setupQuestionViewFor(settingsSheet, QuizScreen.isSequential(settingsSheet));
	}
}
