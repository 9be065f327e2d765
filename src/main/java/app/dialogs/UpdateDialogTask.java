package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Builds and shows a non-cancelable "reload the screen" dialog on the update layout, with REFRESH
 * and EXIT buttons. It hides the update-specific texts and shows the error message in the
 * soft-update text view. REFRESH gets a RetryClickListener holding this task; EXIT gets a
 * DismissAndFinishClickListener holding this task and the dialog. It builds views, so it must run
 * on the UI thread, where UpdatePrompter posts it.
 */
public class UpdateDialogTask implements Runnable {
	public final UpdatePrompter prompter;
	public final Activity activity;
	
	public UpdateDialogTask(UpdatePrompter prompter, Activity activity) {
		this.prompter = prompter;
		this.activity = activity;
	}

	@Override
	public void run() {
		Dialog dialog = new Dialog(activity);

		dialog.setContentView(R.layout.dialog_update_available);
		// Not cancelable, so back and outside taps are ignored and the user must pick one of the
		// two buttons.
		dialog.setCancelable(false);

		TextView rbutton = (TextView) dialog.findViewById(R.id.accept);
		TextView headding = (TextView) dialog
				.findViewById(R.id.mdialogTitle);
		TextView upper = (TextView) dialog
				.findViewById(R.id.tv_upper);
		TextView mSkip = (TextView) dialog
				.findViewById(R.id.reject);
		TextView whatwoulText = (TextView) dialog
				.findViewById(R.id.whatWould_text);
		TextView softUpdateDia = (TextView) dialog
				.findViewById(R.id.softUpdate_dialogue);

		headding.setText("\nReload the screen");
		whatwoulText.setVisibility(View.GONE);
		upper.setVisibility(View.GONE);
		rbutton.setText("REFRESH");
		mSkip.setText("EXIT");
		softUpdateDia.setVisibility(View.VISIBLE);
		softUpdateDia
				.setText("Something went wrong! \nPlease press refresh button to reload the screen");

		rbutton.setOnClickListener(new RetryClickListener(this));

		mSkip.setOnClickListener(new DismissAndFinishClickListener(this, dialog));

		dialog.show();
	}
}
