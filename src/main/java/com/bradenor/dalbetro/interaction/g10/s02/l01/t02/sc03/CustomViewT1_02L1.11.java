package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.quiz.assessment.DisposableRelativeLayout;

/**
 * Holds the views for eight questions: a submit button, a pop-up, a circle and an answer text for
 * each.
 */
public class CustomViewT1_02L1 extends DisposableRelativeLayout {

    public TextView ansPopUpTxtVw,ansPopUpl1q2TxtVw,ansPopUpl1q3TxtVw,ansPopUpl1q4TxtVw,ansPopUpl1q5TxtVw,ansPopUpl1q6TxtVw,ansPopUpl1q7TxtVw,ansPopUpl1q8TxtVw;

    public RelativeLayout submitl1eq1Rel;
    public RelativeLayout submitl1eq2Rel;
    public RelativeLayout submitl1eq3Rel;
    public RelativeLayout submitl1eq4Rel;

    public RelativeLayout submitl1eq5Rel;
    public RelativeLayout submitl1eq6Rel;
    public RelativeLayout submitl1eq7Rel;
    public RelativeLayout submitl1eq8Rel;

    public RelativeLayout popUpl1q1Rel;
    public RelativeLayout popUpl1q2Rel;
    public RelativeLayout popUpl1q3Rel;
    public RelativeLayout popUpl1q4Rel;
    public RelativeLayout popUpl1q5Rel;
    public RelativeLayout popUpl1q6Rel;
    public RelativeLayout popUpl1q7Rel;
    public RelativeLayout popUpl1q8Rel;

    public RelativeLayout circlel1q1Rel;
    public RelativeLayout circlel1q2Rel;
    public RelativeLayout circlel1q3Rel;
    public RelativeLayout circlel1q4Rel;
    public RelativeLayout circlel1q5Rel;
    public RelativeLayout circlel1q6Rel;
    public RelativeLayout circlel1q7Rel;
    public RelativeLayout circlel1q8Rel;

    /*
     * Fades a view in or out; when the fade ends, hides the view (visval 2) or runs the
     * submit setup for the matching question (visval 10 to 17).
     */
    public void runAnimationFade(final View view, float from, float to, int duration, int delay, final int visval){
        // Values 1 and 10 to 17 make the view visible at zero alpha first, so it does not show at
        // its old opacity during the start delay.
        if (visval == 1 || visval == 10 || visval == 11 || visval == 12 || visval == 13 || visval == 14 ||visval == 15 ||visval == 16 ||visval == 17) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.0f);
        }

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animatorSet.play(fadeAnim);
        // Duration and delay are in milliseconds and apply to the whole set.
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Value 2 removes the view from layout once it has faded out. Other values leave
                // visibility as the fade left it.
                if (visval == 2) {
                    view.setVisibility(View.GONE);
                }
                // Values 10 to 17 map to questions 1 to 8 as visval minus 9. For example, 13 wires
                // question 4. The question's fields must be assigned before the fade ends.
                if(visval == 10){
                    setClickSubmitl1ques(submitl1eq1Rel, popUpl1q1Rel, circlel1q1Rel, ansPopUpTxtVw,1);
                }
                if(visval == 11){
                    setClickSubmitl1ques(submitl1eq2Rel, popUpl1q2Rel, circlel1q2Rel, ansPopUpl1q2TxtVw,2);
                }
                if(visval == 12){
                    setClickSubmitl1ques(submitl1eq3Rel, popUpl1q3Rel, circlel1q3Rel, ansPopUpl1q3TxtVw,3);
                }
                if(visval == 13){
                    setClickSubmitl1ques(submitl1eq4Rel, popUpl1q4Rel, circlel1q4Rel, ansPopUpl1q4TxtVw,4);
                }
                if(visval == 14){
                    setClickSubmitl1ques(submitl1eq5Rel, popUpl1q5Rel, circlel1q5Rel, ansPopUpl1q5TxtVw,5);
                }
                if(visval == 15){
                    setClickSubmitl1ques(submitl1eq6Rel, popUpl1q6Rel, circlel1q6Rel, ansPopUpl1q6TxtVw,6);
                }
                if(visval == 16){
                    setClickSubmitl1ques(submitl1eq7Rel, popUpl1q7Rel, circlel1q7Rel, ansPopUpl1q7TxtVw,7);
                }
                if(visval == 17){
                    setClickSubmitl1ques(submitl1eq8Rel, popUpl1q8Rel, circlel1q8Rel, ansPopUpl1q8TxtVw,8);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


}
