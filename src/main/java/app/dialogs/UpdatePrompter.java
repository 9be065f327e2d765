package app.dialogs;

import android.app.Activity;

import app.callbacks.CompletionCallback;

public class UpdatePrompter {
	public CompletionCallback updateService;

	public UpdatePrompter(CompletionCallback updateService) {
		this.updateService = updateService;
	}

	public void checkForUpdate(Activity activity) {
		
		// runOnUiThread runs the task at once when already on the UI thread, and otherwise queues
		// it there.
		activity.runOnUiThread(new UpdateDialogTask(UpdatePrompter.this, activity));

	}

}
