/*
 * A generic Retrofit reply handler that only reports problems. On any reply it dismisses the
 * optional progress dialog and shows a network snackbar when the status is not successful. On a
 * transport failure it logs the error and shows a failure snackbar. The body of a successful reply
 * is never read.
 */
package app.core;

import android.content.Context;
import android.view.View;

import app.dialogs.ProgressDialog2;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NetworkCallback implements Callback<ResponseBody> {
        /**
         * May be null, and both callbacks check for that before dismissing.
         */
        public final ProgressDialog2 dialog;
        public final Context         context;
        public final View            view;


        public NetworkCallback(ProgressDialog2 dialog, Context context, View view) {
            this.dialog = dialog;
            this.context = context;
            this.view = view;
        }


        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            if(dialog!=null)dialog.dismiss();

            if (!response.isSuccessful())
            {
                DialogUtils.showSnackbar(context.getResources().getString(R.string.network_problem), view, context);
            }

        }

        /**
         * The failure message comes from a different string resource than the error-status message
         * in onResponse.
         */
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            ("response. Failure" + t.getMessage()).toString();
            t.printStackTrace();
            if(dialog != null)dialog.dismiss();
            DialogUtils.showSnackbar(context.getResources().getString(R.string.failure_response), view, context);
        }
    }
