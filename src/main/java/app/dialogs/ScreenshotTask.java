/*
 * Gets a screenshot for the feedback dialog from a source picked by the dialog's feedback source.
 * For "i" in LibGDX mode it sets ResourceUtil.speechEnabled and hands off to ScreenshotDelayTask
 * six seconds later. Otherwise "i" captures the anchor view at once. "v" takes a frame from the
 * video at ResourceUtil.lastText, saves it as a JPEG in _screenshot.png under the external msdata
 * folder, and records that file in the static ScreenshotUtils.screenshotFile. Both immediate paths
 * end by storing the bitmap on the dialog and showing it.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.bradenor.dalbetro.util.MSConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotTask implements Runnable {
	public final FeedbackDialog feedbackScreen;

	public ScreenshotTask(FeedbackDialog feedbackScreen) {
		this.feedbackScreen = feedbackScreen;
	}

	@Override
	public void run() {
		// "i": capture the current screen, "v": grab the current frame of the playing video
		if (FeedbackDialog.getFeedbackSource(feedbackScreen).equals("i")) {
			if (MSConstants.isLibGdx) {
				ViewHelper.newBuilderWithString("getSnap i isLibGdx").append(ResourceUtil.cachedBitmap).toString();
				ResourceUtil.speechEnabled = true;
				ViewHelper.newBuilderWithString("getSnap i ResourceUtil.takeSnapshot").append(ResourceUtil.cachedBitmap).toString();
				// The no-argument Handler posts to the calling thread's Looper, so this must run
				// on a thread that has one. The early return skips the showScreenshot call at the
				// end; the delayed task does that step instead.
				new Handler().postDelayed(new ScreenshotDelayTask(this), 6000);
				return;
			} else {
				ViewHelper.newBuilderWithString("getSnap i b").append(FeedbackDialog.getScreenshot(feedbackScreen)).toString();
				FeedbackDialog.setScreenshot(feedbackScreen, ScreenshotUtils.captureView(FeedbackDialog.getContext(feedbackScreen),
						FeedbackDialog.getAnchorView(feedbackScreen)));
				ViewHelper.newBuilderWithString("getSnap i a").append(FeedbackDialog.getScreenshot(feedbackScreen)).toString();
			}

		} else if (FeedbackDialog.getFeedbackSource(feedbackScreen).equals("v")) {
			final Context context = FeedbackDialog.getContext(feedbackScreen);
			final Bitmap getframe;
			String imgpathin = ResourceUtil.lastText;
			MediaMetadataRetriever media = new MediaMetadataRetriever();
			media.setDataSource(imgpathin);
			// Milliseconds since ResourceUtil.lastTimestamp are multiplied by 1000 because
			// getFrameAtTime takes microseconds.
			Long value = System.currentTimeMillis() - ResourceUtil.lastTimestamp;

			Long time = value * 1000;
			// The seek time is capped at 40 s: 12,500 ms elapsed gives 12,500,000 µs, while 55,000
			// ms gives 55,000,000 and is cut to 40,000,000.
			if (time > 40000000)
				time = (long) 40000000;
			String test = "System.currentTimeMillis() - ResourceUtil.videoStartTime" + time;

			// OPTION_CLOSEST_SYNC returns the sync frame nearest that time, not an exact frame.
			getframe = media.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
			try {
				// A null frame is turned into an IOException, so no file is written; the catch
				// below only prints it and getframe, still null, becomes the screenshot.
				if (getframe == null)
					throw new IOException("No frame at " + time);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// JPEG quality 40 keeps the file small.
				getframe.compress(Bitmap.CompressFormat.JPEG, 40, bos);
				byte[] bitmapdata = bos.toByteArray();

				String foldername = context.getExternalFilesDir(null).toString() + "/msdata/";
				ScreenshotUtils.screenshotFile = new File(foldername);

				ScreenshotUtils.screenshotFile.mkdirs();
				// The file path replaces the folder held in the static field, and
				// SendFeedbackListener later reads that field to find the attachment.
				ScreenshotUtils.screenshotFile = new File(ScreenshotUtils.screenshotFile + "/_screenshot.png");
				ScreenshotUtils.screenshotFile.createNewFile();
				File screenshotUrl = ScreenshotUtils.screenshotFile;

				FileOutputStream fos = new FileOutputStream(ScreenshotUtils.screenshotFile);

				try {
					fos.write(bitmapdata);
				} finally {
					fos.close();
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// The retriever is released on every path, whether or not a frame was saved.
				media.release();
			} catch (IOException e) {
				e.printStackTrace();
			}

			FeedbackDialog.setScreenshot(feedbackScreen, getframe);
			ViewHelper.newBuilderWithString("getSnap v ").append(FeedbackDialog.getScreenshot(feedbackScreen)).toString();
		} else {
			// Any source other than "i" or "v" leaves the screenshot unchanged and shows nothing.
			return;
		}

		FeedbackDialog.showScreenshot(feedbackScreen, FeedbackDialog.getScreenshot(feedbackScreen));
	}
}
