/*
 * Completes the upload of a locally saved feedback or interest request. Both callbacks dismiss the
 * progress dialog if one is present. A transport failure or an error status shows a retry toast
 * and keeps the local file. On success, the type decides which dialog or callback to close and
 * which file name to rebuild. That name must match the one used when the request was written, or
 * the saved copy stays on disk.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import app.callbacks.CancelCallback;
import app.dialogs.ProgressDialog2;

import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for registering feedback (type 1) or interest (type 2). On a successful reply
 * it confirms to the user and deletes the locally saved copy of the request.
 */
public final class FeedbackRegisterCallback implements Callback<ResponseBody> {
        
        public final ProgressDialog2 dialog;
        public final int             type;
        public final Context         context;
        /**
         * Used only by type 2, whose success calls onCancel on it. For type 1 it is never touched
         * and may be null.
         */
        public final CancelCallback  callback;
        
        public FeedbackRegisterCallback(ProgressDialog2 dialog, int type, Context context,
                CancelCallback callback) {
            super();
            this.dialog = dialog;
            this.type = type;
            this.context = context;
            this.callback = callback;
        }
        
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (dialog != null)
                dialog.dismiss();
            // An error status keeps the saved request and tells the user to try again.
            if (!response.isSuccessful()) {
                Toast.makeText(context, "There may be some error, please try again later",
                        Toast.LENGTH_LONG).show();
                return;
            }
            String fileName="";
            if(type==1)
            {
                // Type 1 requires AppShareHelper.ratingDialog to be set, because it is dismissed
                // here without a null check.
                AppShareHelper.ratingDialog.dismiss();
                
                Toast.makeText(context, "Your feedback has been registered successfuly", Toast.LENGTH_LONG).show();
                // All whitespace is stripped from the app name, so a name such as "My App" gives
                // the prefix followed by "MyApp.json".
                fileName=MSConstants.FEEDBACK_FILE_PREFIX+context.getResources().getString(R.string.app_name).replaceAll("\\s", "")+".json";
                
            } else if(type==2)
            {
                callback.onCancel();
                Toast.makeText(context, "Your interest has been registered successfuly", Toast.LENGTH_LONG).show();
                fileName=MSConstants.INTEREST_FILE_PREFIX+context.getResources().getString(R.string.app_name).replaceAll("\\s", "")+".json";
            }
            
            // The locally saved request is no longer needed once the server has it
            File file = new File(context.getExternalFilesDir(null).toString()+"/msdata/"+fileName);
            // The path names the msdata folder and file name that FeedbackSubmitClickListener
            // passes to ResourceUtil.writeExternalFile. A file that is not there is simply
            // skipped.
            if (file.exists())
            {
                file.delete();
            }
        }
        
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            (new StringBuilder("response. Failure").append(t.getMessage())).toString();
            // A transport failure also keeps the saved file, because deletion happens only after a
            // successful response.
            t.printStackTrace();
            if (dialog != null)
                dialog.dismiss();
            Toast.makeText(context, "There may be some error, please try again later",
                    Toast.LENGTH_LONG).show();
        }
        
    }
