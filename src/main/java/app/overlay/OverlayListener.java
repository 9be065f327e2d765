/*
 * Click and touch listener with empty handlers; onTouch returns false, so touches are left
 * unconsumed for the view's normal handling.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class OverlayListener implements View.OnClickListener, View.OnTouchListener {
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public WindowManager windowManager;
}
