/*
 * Animation listener that waits for the animation it watches to end, then starts a one-second move
 * on view that holds its final position. The move goes from offset (startX, startY) to (0, endY),
 * relative to the view's own position. The helper argument is not kept, and start and repeat
 * events are ignored.
 */
package app.quiz.assessment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TranslateEndListener implements Animation.AnimationListener{
    public final float startX;
    public final float startY;
    public final float endY;
    public final View view;

    public TranslateEndListener(AnimationHelper helper, float startX, float startY, float endY, View view){
        this.startX = startX;
        this.startY = startY;
        this.endY = endY;
        this.view = view;
    }

    public void onAnimationEnd(Animation animation) {
        TranslateAnimation animation1 = new TranslateAnimation(startX,0,startY,endY);
        animation1.setDuration(1000);
        animation1.setFillAfter(true);
        view.startAnimation(animation1);
    }

    public void onAnimationRepeat(Animation animation) {
        // do nothing
    }

    public void onAnimationStart(Animation animation) {
        // do nothing
    }
}
