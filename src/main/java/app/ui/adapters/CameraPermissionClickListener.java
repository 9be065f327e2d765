/*
 * Handles clicks on the filmstrip background by opening the screen browser for a strip position.
 * When the lesson and subject require it, camera permission must be granted first.
 */
package app.ui.adapters;

import androidx.core.app.ActivityCompat;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CameraPermissionClickListener implements View.OnClickListener
{
    public final FilmstripAdapter adapter;
    public final int position;

    public CameraPermissionClickListener(FilmstripAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // lesson 15 of subject 2 needs the camera
        if(adapter.lessonNum == 15 && adapter.subjectId == 2) {
            Activity activity = adapter.activity;
            boolean hasPermission;
            // Runtime permission checks apply only from Android M on. Older versions count as
            // permitted, because they grant permissions at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && activity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                // The request is asynchronous and uses request code 1. This click still stops
                // after the toast, so the user must tap again once permission is granted.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1);
            } else {
                hasPermission = true;
            }
            if(hasPermission == false)
            {
                AppUtils.showToast(activity, activity.getString(R.string.message_no_camera_permission_snackbar), 1, true);
                return;
            }
        }

        adapter.openScreenBrowse(position);
    }

}
