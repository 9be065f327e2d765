/*
 * Handles a click on a dialog tied to one lesson row: it closes the dialog and re-enables clicks
 * on the adapter and on that row's download button.
 */
package app.ui.adapters;

import android.content.DialogInterface;

public class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final LessonRecyclerAdapter adapter;
    public final LessonRecyclerAdapter.LessonViewHolder holder;

    public DownloadDialogClickListener(LessonRecyclerAdapter adapter, LessonRecyclerAdapter.LessonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Unlike the subscription listener, clicks are restored without starting another activity,
        // so the user stays on the current screen.
        LessonRecyclerAdapter.setClickEnabled(adapter, true);
        holder.downloadButton.setClickable(true);
        holder.downloadButton.setEnabled(true);
        String status = "isDownloadBtnClickable4" + LessonRecyclerAdapter.isClickEnabled(adapter);
    }
}
