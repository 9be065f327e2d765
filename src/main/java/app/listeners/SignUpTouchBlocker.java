/*
 * Touch listener that consumes every touch by returning true, so the view it is attached to never
 * receives touches itself.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.bradenor.dalbetro.activity.SignUpActivity;

public class SignUpTouchBlocker implements View.OnTouchListener {
    public SignUpTouchBlocker(SignUpActivity activity) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
