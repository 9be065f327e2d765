/*
 * Submits the recover-password form. If validate() fails, nothing more happens here. If the device
 * is offline, a network-problem error dialog is shown and the request is skipped. Otherwise the
 * email field's text, trimmed of surrounding spaces, goes to recoverPasswordFromServer.
 */
package app.listeners;

import android.view.View;

import app.core.DialogUtils;
import app.core.NetworkUtil;

import com.bradenor.dalbetro.activity.RecoverPassword;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class RecoverPasswordClickListener implements View.OnClickListener {
    public final RecoverPassword activity;

    public RecoverPasswordClickListener(RecoverPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validate()) {
            if (!NetworkUtil.isOnline(activity,true)) {
                DialogUtils.showErrorDialog(activity, activity.getResources().getString(R.string.network_problem));
                return;
            }
            activity.recoverPasswordFromServer(activity.mEmailfrgt.getText().toString().trim());
        }
    }
}
