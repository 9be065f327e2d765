/*
 * Shows the tapped option's image in the panel's overlay with a pop-in scale and a fade-in, and
 * makes the submit button visible and clickable.
 */
package app.quiz.assessment;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;

public class OptionClickListener2 implements View.OnClickListener {
    public final QuizOptionsFragment panel;
    public final AssessmentOptionData option;

    public OptionClickListener2(QuizOptionsFragment quizProblemPanel, AssessmentOptionData optionData) {
        this.panel = quizProblemPanel;
        this.option = optionData;
    }

    @Override
    public void onClick(View arg0) {
        String source = this.option.imagePath;
        this.panel.overlayImage.setVisibility(View.VISIBLE);
        this.panel.overlayImage.setImageBitmap(ResourceUtil.decodeAstBitmap(source));
        // Scales from 0 to full size about the image's centre. Pivot type 1 is
        // Animation.RELATIVE_TO_SELF, so 0.5f means half the view's own width and height.
        ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnim.setDuration(500);
        scaleAnim.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        scaleAnim.setAnimationListener(new OverlayAnimationListener(this.panel));
        this.panel.submitButton.setVisibility(View.VISIBLE);
        this.panel.submitButton.setClickable(true);
        // Alpha is forced to 0 before the scale starts, so the ObjectAnimator fades the image in
        // while it grows. It runs over the same 500 ms with the same interpolator.
        this.panel.overlayImage.setAlpha(0.0f);
        this.panel.overlayImage.startAnimation(scaleAnim);
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(this.panel.overlayImage, "alpha", new float[]{1.0f});
        fadeAnim.setDuration(500);
        fadeAnim.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        fadeAnim.start();
    }
}
