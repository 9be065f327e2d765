/*
 * Reports a failure with a toast on the held activity, then closes StartActivity's initial dialog
 * when one is present.
 */
package app.listeners;

import app.store.AppUtils;

import com.bradenor.dalbetro.activity.StartActivity;

public class ErrorToastTask implements Runnable {

    public final ActivityHolder holder;

    public ErrorToastTask(ActivityHolder activityHolder) {
        this.holder=activityHolder;
    }

    @Override
    public void run() {
        AppUtils.showToast(holder.activity, "Sometihng went wrong!", 1, true);
        if (StartActivity.getInitDialog(holder.activity) != null) StartActivity.getInitDialog(holder.activity).dismiss();
    }
}
