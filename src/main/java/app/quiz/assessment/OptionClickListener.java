/*
 * Shows the chosen option's feedback image, decoded from its imagePath, and makes the submit
 * button visible and clickable. Over 500 ms the image scales from 0 to 1 about its center and
 * fades to full alpha. Both use an anticipate-overshoot curve of tension 1, and a
 * FeedbackImageAnimationListener for the fragment is attached to the scale.
 */
package app.quiz.assessment;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;

public class OptionClickListener implements View.OnClickListener {
    public final FormativeFragment fragment;
    public final AssessmentOptionData option;

    public OptionClickListener(FormativeFragment fragment,
                               AssessmentOptionData assessmentOptionData) {
        this.fragment = fragment;
        this.option = assessmentOptionData;
    }

    @Override
    public void onClick(View view) {
        String feedbackImagePath = option.imagePath;

        fragment.feedbackImage.setVisibility(View.VISIBLE);
        fragment.feedbackImage.setImageBitmap(ResourceUtil.decodeAstBitmap(feedbackImagePath));

        ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        AnticipateOvershootInterpolator anticipateOvershootInterpolator = new AnticipateOvershootInterpolator(1f);
        scale.setInterpolator(anticipateOvershootInterpolator);


        scale.setAnimationListener(new FeedbackImageAnimationListener(fragment));

        fragment.submitButton.setVisibility(View.VISIBLE);
        fragment.submitButton.setClickable(true);


        // Alpha is set to 0 first because the fade animator gets only an end value, so it starts
        // from whatever alpha the image has when it begins.
        fragment.feedbackImage.setAlpha(0f);
        fragment.feedbackImage.startAnimation(scale);
        /// Start animation ///

        ObjectAnimator fade = ObjectAnimator.ofFloat(
                fragment.feedbackImage, "alpha", 1f);
        fade.setDuration(500);
        fade.setInterpolator(new AnticipateOvershootInterpolator(1f));

        fade.start();
    }
}
