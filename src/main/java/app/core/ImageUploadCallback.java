/*
 * Retrofit callback that decodes a successful response body into a Bitmap and saves it with
 * ResourceUtil.saveProfileImage. It then stores the returned path in Prefs as the profile picture.
 * When uploadToServer is set, it also queues a CHANGE_PROFILE_PICTURE request carrying the stored
 * email and picture path. Non-success responses are ignored, and failures are only printed.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.background.RequestQueue;

import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImageUploadCallback implements Callback<ResponseBody> {
    public final Context context;
    public final boolean uploadToServer;

    public ImageUploadCallback(Context myContext, boolean uploadToServer) {
        this.context = myContext;
        this.uploadToServer = uploadToServer;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {

                // decodeStream gives null for data that is not a decodable image, and then nothing
                // is saved or queued.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap != null) {
                    new StringBuilder("Image not null ")
                            .append(bitmap).toString();
                    Prefs st_pref1 = Prefs.getInstance(context);

                    String profile_pic_path = ResourceUtil.saveProfileImage(bitmap, context);
                    // Stored before queueing, because the request arguments read the path back
                    // through getProfilePic.
                    st_pref1.saveProfilePic(profile_pic_path);
                    if (uploadToServer) {
                        RequestQueue b = new RequestQueue(context);
                        b.queueRequest(MSConstants.HttpServiceType.CHANGE_PROFILE_PICTURE,
                                new String[]{st_pref1.getEmailId(), st_pref1.getProfilePic()});
                    }
                    new StringBuilder("Image is downloaded and saved ? ")
                            .append(bitmap).toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
