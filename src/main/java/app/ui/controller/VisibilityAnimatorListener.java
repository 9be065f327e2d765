/*
 * Ties visibility to a fade for the object DefaultPlayerUIController.a returns for the stored
 * controller: it is made VISIBLE when a fade to 1 starts and GONE when a fade to 0 ends.
 */
package app.ui.controller;

import android.animation.Animator;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;

public class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public VisibilityAnimatorListener(DefaultPlayerUIController controller, float targetAlpha) {
        this.controller = controller;
        this.targetAlpha = targetAlpha;
    }


    public final DefaultPlayerUIController controller;
    public final float targetAlpha;

    @Override
    public void onAnimationStart(Animator animation) {
        // Compared with ==, so only exactly 1f or 0f acts; a target such as 0.5f leaves visibility
        // unchanged.
        if(targetAlpha == 1f)
            DefaultPlayerUIController.a(controller).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Waiting for the end lets the fade-out play out before the object stops taking up space.
        if(targetAlpha == 0f)
            DefaultPlayerUIController.a(controller).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
