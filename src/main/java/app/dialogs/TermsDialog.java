/*
 * Shows a full-screen terms-and-conditions dialog. The constructor only stores the background
 * image, text colour, cancel flag and callback. show builds a new Dialog each time and wires three
 * listeners: TermsAcceptListener on submit, OpenWebsiteListener on the terms text, and
 * TermsCancelListener on cancel. These listeners read activity, dialog and listener back from this
 * object.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.callbacks.DialogAttachCallback;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class TermsDialog {
	/**
	 * Set by show; stays null until then.
	 */
	public Activity activity;
	public DialogAttachCallback listener;
	/**
	 * Replaced on each show; the previous one is not dismissed first.
	 */
	public Dialog dialog;
	public int backgroundRes;
	public int textColor;
	public boolean cancelable;

	public TermsDialog(int backgroundRes, DialogAttachCallback dialogAttachCallback,
			boolean cancelable, int textColor) {

		this.listener = dialogAttachCallback;
		this.backgroundRes = backgroundRes;
		this.cancelable = cancelable;
		this.textColor = textColor;
	}

	public void dismiss() {
		// Safe to call before show, when no dialog exists yet.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void show(Activity activity) {
		this.activity = activity;
		// The translucent no-title full-screen theme lets backgroundRes fill the whole screen.
		dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// When cancelable is false, back and outside taps do not close it, so the callback hears
		// only from the submit path.
		dialog.setCancelable(cancelable);
		dialog.setContentView(R.layout.dialogue_naso_terms_layout);

		((ImageView) dialog.findViewById(R.id.imgVwDialogBg)).setImageResource(backgroundRes);
		((CheckBox) dialog.findViewById(R.id.chckBoxTerms)).setTextColor(textColor);

		dialog.findViewById(R.id.btnSubmitNaso2).setOnClickListener(new TermsAcceptListener(this, activity));
		dialog.findViewById(R.id.txtVwTerms).setOnClickListener(new OpenWebsiteListener(this, activity));
		dialog.setOnCancelListener(new TermsCancelListener(this));

		dialog.show();
	}
}
