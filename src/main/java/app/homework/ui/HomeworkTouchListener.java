/*
 * Calls ViewHWDetailsTeacherActivity.closeKeyboard on every touch and returns false, so the event
 * is not consumed and still reaches the view's normal handling.
 */
package app.homework.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bradenor.dalbetro.myschool.ViewHWDetailsTeacherActivity;

public class HomeworkTouchListener implements View.OnTouchListener {
    public final ViewHWDetailsTeacherActivity activity;
    public HomeworkTouchListener(ViewHWDetailsTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewHWDetailsTeacherActivity.closeKeyboard(activity);
        return false;
    }
}
