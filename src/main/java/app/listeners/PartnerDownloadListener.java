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
        progressBar.setProgress(((float) progress) / 100);
        content.downloadFab.setClickable(true);
    }

    @Override
    public void onError(DownloadRequest downloadRequest, int errorCode, String errorMessage, int fileNotFound) {
        String TAG = content.TAG;
        String msg = "Download failed > errorMessage::" + errorMessage + "---fail code ::" + fileNotFound;
        content.downloadFab.setImageResource(R.drawable.img_download);
        content.downloadFab.f();
        content.downloadFab.setClickable(true);
        dialog.dismiss();
        final Snackbar snackBar = Snackbar.make(content.coordinatorLayout, "Download failed, please retry", Snackbar.LENGTH_LONG);
        snackBar.g.setBackgroundColor(Color.RED);
        snackBar.k();
    }

    @Override
    public void onComplete(DownloadRequest downloadRequest) {
        String TAG = content.TAG;
        content.downloadFab.setImageResource(R.drawable.img_share);
        content.downloadFab.setClickable(true);
        content.downloadFab.f();
        dialog.dismiss();
        final Snackbar snackBar = Snackbar.make(content.coordinatorLayout, "Sample paper downloaded successfully", Snackbar.LENGTH_LONG);
        snackBar.g.setBackgroundColor(Color.parseColor("#008744"));
        snackBar.k();
        PartnerContent.removeOlderVersion(content, filePath);
    }
}
