/*
 * Handles the server's reply to a cashback or scholarship claim. Every outcome first dismisses the
 * progress dialog if one was given. A successful status then records the claim in Prefs according
 * to type and shows a matching snackbar on the given view. An error status or a transport failure
 * shows a network or failure message instead.
 */
package app.core;

import android.content.Context;
import android.view.View;

import app.dialogs.ProgressDialog2;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CashbackCallback implements Callback<ResponseBody> {


        /**
         * Optional. When it is null, both callbacks skip the dismiss step.
         */
        public final ProgressDialog2 dialog;
        /**
         * Selects the success outcome. 101 sets the cashback-claimed flag, 102 sets the
         * already-claimed flag, and 103 sets the scholarship-claimed flag. Any other value sets no
         * flag and shows no message.
         */
        public final int            type;
        public final Prefs          prefs;
        public final Context        context;
        public final View           view;


        public CashbackCallback(ProgressDialog2 dialog, int type, Prefs prefs, Context context, View view) {
            this.dialog = dialog;
            this.type = type;
            this.prefs = prefs;
            this.context = context;
            this.view = view;
        }


        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            if(dialog!=null)dialog.dismiss();

            if (response.isSuccessful()) {

                ("response.isSuccessful" + response.toString()).toString();

                if (this.type == 101) {
                    prefs.setCashbackClaimed(true);
                    DialogUtils.showSnackbar(context.getResources().getString(R.string.success_cashback), view, context);
                }

                else if (this.type == 102) {
                    prefs.setCashbackAlreadyClaimed(true);
                    DialogUtils.showSnackbar(context.getResources().getString(R.string.already_claim_cashback), view, context);
                }

                else if (this.type == 103) {
                    prefs.setScholarshipClaimed(true);
                    DialogUtils.showSnackbar(context.getResources().getString(R.string.success_scholarship), view, context);
                }

            }

            else
            {
                // A non-successful status leaves every Prefs claim flag untouched and only informs
                // the user.
                DialogUtils.showSnackbar(context.getResources().getString(R.string.network_problem), view, context);
                ("response.isNotSuccessful" + response.toString()).toString();
            }

        }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

     ("response. Failure" + t.getMessage()).toString();
        t.printStackTrace();
        if (dialog != null) dialog.dismiss();

        DialogUtils.showSnackbar(context.getResources().getString(R.string.failure_response), view, context);
    }
}
