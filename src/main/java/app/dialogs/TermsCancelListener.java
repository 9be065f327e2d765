/*
 * Passes the terms dialog to its callback's attachDialog when the user cancels it, for example
 * with back.
 */
package app.dialogs;

import android.content.DialogInterface;

public class TermsCancelListener implements DialogInterface.OnCancelListener {
	public final TermsDialog termsDialog;
	
	public TermsCancelListener(TermsDialog termsDialog) {
		this.termsDialog = termsDialog;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		// Cancel can only happen when the dialog was made cancelable in TermsDialog.show.
		termsDialog.listener.attachDialog(termsDialog.dialog);
	}
}
