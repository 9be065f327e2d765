/*
 * Touch listener that asks ViewHWDetailsStudentActivity to hide the keyboard on every touch event.
 * It then returns false, so the touch is not consumed and the view's normal touch handling still
 * runs.
 */
package app.homework.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bradenor.dalbetro.myschool.ViewHWDetailsStudentActivity;

public class ViewHwDetailsTouchListener implements View.OnTouchListener {
    public final ViewHWDetailsStudentActivity activity;
    public ViewHwDetailsTouchListener(ViewHWDetailsStudentActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        activity.hideKeyboard();
        return false;
    }

}
