package app.listeners;

import android.widget.Toast;

import c.f.b.d.j.d_2;

import app.store.AppUtils;

import com.bradenor.dalbetro.activity.ChangePasswordActivity;

/**
 * Every exception gets the same generic retry toast, and its details are dropped.
 */
public class ChangePasswordFailureListener implements d_2
{

    public final ChangePasswordActivity activity;

    public ChangePasswordFailureListener( ChangePasswordActivity activity )
    {
        this.activity = activity;
    }

    public void a( Exception e )
    {
        AppUtils.showToast( activity, "Please try again later!", Toast.LENGTH_LONG,
            true );
    }
}
