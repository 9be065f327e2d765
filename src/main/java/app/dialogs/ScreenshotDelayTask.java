/*
 * Runs after ScreenshotTask's delay in LibGDX mode and passes ResourceUtil.cachedBitmap to the
 * feedback dialog. The bitmap is first stored as the dialog's screenshot and then shown.
 */
package app.dialogs;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

public class ScreenshotDelayTask implements Runnable {
	public final ScreenshotTask snapshotTask;

	public ScreenshotDelayTask(ScreenshotTask snapshotTask) {
		this.snapshotTask = snapshotTask;
	}

	@Override
	public void run() {
		ViewHelper.newBuilderWithString("getSnap run ").append(ResourceUtil.cachedBitmap).toString();
		// The cached bitmap is read only when this runs, so it is whatever has been stored there
		// by the end of the delay.
		FeedbackDialog.setScreenshot(snapshotTask.feedbackScreen, ResourceUtil.cachedBitmap);
		FeedbackDialog.showScreenshot(snapshotTask.feedbackScreen, ResourceUtil.cachedBitmap);
	}
}
