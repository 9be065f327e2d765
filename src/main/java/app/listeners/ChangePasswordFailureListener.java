/*
 * Shows a long toast asking the user to try again later when a change-password task fails; the
 * exception itself is neither logged nor shown.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.store.AppUtils;

import com.bradenor.dalbetro.activity.ChangePasswordActivity;

public class ChangePasswordFailureListener implements OnFailureListener
{

    public final ChangePasswordActivity activity;

    public ChangePasswordFailureListener( ChangePasswordActivity activity )
    {
        this.activity = activity;
    }

    public void onFailure( Exception e )
    {
        AppUtils.showToast( activity, "Please try again later!", Toast.LENGTH_LONG,
            true );
    }
}
