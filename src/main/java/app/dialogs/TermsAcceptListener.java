/*
 * Handles the submit button of the terms dialog. When the terms checkbox is ticked it closes the
 * dialog and hands the activity to the dialog's callback. When it is not ticked it shows a grey
 * snackbar asking the user to accept, with text in the app's primary colour.
 */
package app.dialogs;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class TermsAcceptListener implements View.OnClickListener {
	public final TermsDialog termsDialog;
	public final Activity activity;
	
	public TermsAcceptListener(TermsDialog termsDialog, Activity activity) {
		this.termsDialog = termsDialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// termsDialog.dialog is set only by TermsDialog.show, so this listener works only for a
		// shown dialog.
		CheckBox checkbox = (CheckBox) termsDialog.dialog.findViewById(R.id.chckBoxTerms);
		if(checkbox.isChecked()) {
			termsDialog.dialog.dismiss();
			// The callback runs after the dismiss, so it sees the terms dialog already closed.
			termsDialog.listener.attachActivity(activity);
		}
		else {
			Snackbar mSnackbar = Snackbar.make(termsDialog.dialog.findViewById(R.id.dialogRootLayout), 
						"Please accept the terms and conditions to proceed.",
						0);
			mSnackbar.getView().setBackgroundColor(Color.parseColor("#CCCCCC"));
			TextView textView = ((TextView) (mSnackbar.getView()).findViewById(R.id.snackbar_text));
			// The colour is read through termsDialog.activity, which show also sets.
			textView.setTextColor(ContextCompat.getColor(termsDialog.activity, R.color.colorPrimary));
			mSnackbar.show();
		}
	}
}
