/*
 * Handles a click on a dialog tied to one lesson row. It closes the dialog, re-enables clicks on
 * the adapter and on that row's download button, then starts BuySubscriptionActivity from the
 * adapter's activity.
 */
package app.ui.adapters;

import android.content.DialogInterface;
import android.content.Intent;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

public class BuySubscriptionClickListener implements DialogInterface.OnClickListener {
    public final LessonRecyclerAdapter adapter;
    public final LessonRecyclerAdapter.LessonViewHolder holder;

    public BuySubscriptionClickListener(LessonRecyclerAdapter adapter, LessonRecyclerAdapter.LessonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Both the adapter-wide click flag and this row's button are switched on, so lesson rows
        // respond to taps again.
        LessonRecyclerAdapter.setClickEnabled(adapter, true);
        holder.downloadButton.setClickable(true);
        holder.downloadButton.setEnabled(true);
        String status = "isDownloadBtnClickable3" + LessonRecyclerAdapter.isClickEnabled(adapter);
        Intent buySub = new Intent(LessonRecyclerAdapter.getActivity(adapter), BuySubscriptionActivity.class);
        LessonRecyclerAdapter.getActivity(adapter).startActivity(buySub);
    }
}
