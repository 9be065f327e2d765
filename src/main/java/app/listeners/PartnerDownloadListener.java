/*
 * Updates a PartnerContent screen while a paper downloads. Progress events fill the round progress
 * bar. Error and completion both dismiss the progress dialog, make the download button clickable
 * and visible, and show a Snackbar. Completion switches the button to the share icon and passes
 * filePath to PartnerContent.removeOlderVersion.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;

import app.download.DownloadListener;
import app.download.DownloadRequest;

import com.akexorcist.roundcornerprogressbar.IconRoundCornerProgressBar;
import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.activity.PartnerContent;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Listener for partner paper download progress.
 */
public class PartnerDownloadListener implements DownloadListener {

    public final Dialog dialog;
    /**
     * Destination of this download; it is handed to removeOlderVersion once the download
     * completes.
     */
    public final String filePath;
    public final IconRoundCornerProgressBar progressBar;
    public final PartnerContent content;

    public PartnerDownloadListener(PartnerContent content, Dialog dialog,
                                   String filePath, IconRoundCornerProgressBar progressBar) {
        this.content = content;
        this.dialog = dialog;
        this.filePath = filePath;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgress(DownloadRequest downloadRequest, long totalBytes,
                           long downloadedBytes, int progress) {
        String TAG = content.TAG;
        String msg = " onProgress--totalBytes" + totalBytes + "-downloadedBytes-" + downloadedBytes + "-progress-" + progress;
        // The percentage is divided by 100 before being set, so 45 becomes 0.45.
        progressBar.setProgress(((float) progress) / 100);
        content.downloadfab.setClickable(true);
    }

    @Override
    public void onError(DownloadRequest downloadRequest, int errorCode, String errorMessage, int fileNotFound) {
        String TAG = content.TAG;
        String msg = "Download failed > errorMessage::" + errorMessage + "---fail code ::" + fileNotFound;
        // On error the download icon is restored so the button offers the download again; the
        // Snackbar is red.
        content.downloadfab.setImageResource(R.drawable.img_download);
        content.downloadfab.show();
        content.downloadfab.setClickable(true);
        dialog.dismiss();
        final Snackbar snackBar = Snackbar.make(content.coordinatorLayout, "Download failed, please retry", Snackbar.LENGTH_LONG);
        snackBar.getView().setBackgroundColor(Color.RED);
        snackBar.show();
    }

    @Override
    public void onComplete(DownloadRequest downloadRequest) {
        String TAG = content.TAG;
        content.downloadfab.setImageResource(R.drawable.img_share);
        content.downloadfab.setClickable(true);
        content.downloadfab.show();
        dialog.dismiss();
        final Snackbar snackBar = Snackbar.make(content.coordinatorLayout, "Sample paper downloaded successfully", Snackbar.LENGTH_LONG);
        // Success uses a green Snackbar; the error path uses red.
        snackBar.getView().setBackgroundColor(Color.parseColor("#008744"));
        snackBar.show();
        // Runs last, after the UI has been updated for the finished download.
        PartnerContent.removeOlderVersion(content, filePath);
    }
}
