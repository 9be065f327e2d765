/*
 * Builds an interactive screen about electron shells. The constructor inflates the layout, colours
 * four quadrants, fills three shell labels, hides most children of the main panel and schedules
 * fades from 1.0 to 4.4 s while narration plays. When the narration completes, playAudio arms a
 * tap on the first quadrant. That tap opens a white popup and arms a tap on the popup, whose
 * handler fades it out and re-arms the quadrant, so only one of the two listeners is set at any
 * time.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc14;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT1_06 extends DisposableRelativeLayout {
    // container
    public RelativeLayout ontapRel;
    /**
     * whiteRel is the popup opened by tapping q1Rel, and q1Rel is the only quadrant that ever gets
     * a click listener.
     */
    public RelativeLayout rootcontainer, mainRel, whiteRel, q1Rel, q2Rel, q3Rel, q4Rel;
    public LayoutInflater inflator;
    public ImageView line1ImgVw, line2ImgVw, line3ImgVw, line4ImgVw, centerImgVw, shaderedImgVw, shadewhiteImgVw;
    public TextView infoTxtVw, nucleousTxtVw, firstShellTxTVw, secShellTxTVw, thirdShellTxTVw;

    public CustomViewT1_06(Context context) {
        super(context);

        // fetch the layout inflator
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // assign the root relative layout
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t01_06, null);
        this.addView(rootcontainer);

        mainRel = (RelativeLayout) rootcontainer.findViewById(R.id.relmainT1_06);
        whiteRel = (RelativeLayout) rootcontainer.findViewById(R.id.relontapT1_06);
        q1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relq1T1_06);
        q2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relq2T1_06);
        q3Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relq3T1_06);
        q4Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relq4T1_06);

        /*****************************set background color of the quadrants******************************************/
        q1Rel.setBackground(ResourceUtil.createColorStateDrawable("#f34233", "#f34233", 5.0f));
        q2Rel.setBackground(ResourceUtil.createColorStateDrawable("#007869", "#007869", 5.0f));
        q3Rel.setBackground(ResourceUtil.createColorStateDrawable("#007869", "#007869", 5.0f));
        q4Rel.setBackground(ResourceUtil.createColorStateDrawable("#007869", "#007869", 5.0f));

        infoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvinfoT1_06);
        centerImgVw = (ImageView) rootcontainer.findViewById(R.id.ivatomicmodelT1_06);
        centerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a"));
        line1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivline1T1_06);
        line2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivline2T1_06);
        line3ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivline3T1_06);
        line4ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivline4T1_06);
        shaderedImgVw = (ImageView) rootcontainer.findViewById(R.id.ivShadeq1T1_06);
        shadewhiteImgVw = (ImageView) rootcontainer.findViewById(R.id.ivShadeontapT1_06);
        shadewhiteImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06"));
        shaderedImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06"));
        nucleousTxtVw = (TextView) rootcontainer.findViewById(R.id.tvnucleousT1_06);
        firstShellTxTVw = (TextView) rootcontainer.findViewById(R.id.tv1stshellT1_06);
        secShellTxTVw = (TextView) rootcontainer.findViewById(R.id.tv2ndshellT1_06);
        thirdShellTxTVw = (TextView) rootcontainer.findViewById(R.id.tv3rdshellT1_06);

/*******************************set shell texts*****************************************************/


        firstShellTxTVw.setText(Html.fromHtml("1st shell= <font =\"20\"><b>2</b></font> electrons"));
        secShellTxTVw.setText(Html.fromHtml("2nd shell= <font =\"20\"><b>8</b></font> electrons"));
        thirdShellTxTVw.setText(Html.fromHtml("3rd shell= <font =\"20\"><b>18</b></font> electrons"));


        // hide the children of the main layout from index 2 on
        for (int i = 2; i < mainRel.getChildCount(); i = ViewHelper.setChildAlpha(mainRel, i, 0, i, 1)) ;

        Scale(centerImgVw, 1000, 121, 121);
        // Each line image fades in together with its label, in pairs 300 ms apart from 1000 to
        // 1900 ms; visval 0 changes only alpha, so these views appear only if they are already
        // visible.
        runAnimationFade(line1ImgVw, 0, 1, 500, 1000, 0);
        runAnimationFade(nucleousTxtVw, 0, 1, 500, 1000, 0);
        runAnimationFade(line3ImgVw, 0, 1, 500, 1300, 0);
        runAnimationFade(firstShellTxTVw, 0, 1, 500, 1300, 0);
        runAnimationFade(line4ImgVw, 0, 1, 500, 1600, 0);
        runAnimationFade(secShellTxTVw, 0, 1, 500, 1600, 0);
        runAnimationFade(line2ImgVw, 0, 1, 500, 1900, 0);
        runAnimationFade(thirdShellTxTVw, 0, 1, 500, 1900, 0);
        // Quadrants follow at 400 ms steps from 3200 to 4400 ms, with shaderedImgVw fading in
        // alongside q1Rel; visval 2 on q4Rel has no branch of its own and acts like 0.
        runAnimationFade(q1Rel, 0, 1, 500, 3200, 0);
        runAnimationFade(shaderedImgVw, 0, 1, 500, 3200, 0);
        runAnimationFade(q2Rel, 0, 1, 500, 3600, 0);
        runAnimationFade(q3Rel, 0, 1, 500, 4000, 0);
        runAnimationFade(q4Rel, 0, 1, 500, 4400, 2);
        // varaudio 1 makes the completion callback call clickableActive, so q1Rel cannot be tapped
        // before the narration ends.
        playAudio(1, "cbse_g09_s02_l04_t1_06");
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    public void Scale(View view, int starttime, int pivotX, int pivotY) {
        ScaleAnimation Scale = new ScaleAnimation(0f, 1f, 0f, 1f, pivotX, pivotY);
        ViewHelper.configureAnimation(Scale, 400, true);
        view.startAnimation(Scale);
    }

    /**
     * The tap handler first starts the popup fades, then removes q1Rel's listener so repeat taps
     * do not restart them, darkens the quadrant, and then arms the popup's own listener.
     */
    public void clickableActive() {
        q1Rel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                runAnimationFade(whiteRel, 0, 1, 500, 500, 1);
                q1Rel.setOnClickListener(null);
                q1Rel.setBackground(ResourceUtil.createColorStateDrawable("#8f0035", "#8f0035", 5.0f));
                runAnimationFade(shadewhiteImgVw, 0, 1, 500, 500, 1);
                whitePopUpClick();
            }
        });
    }

    public void playAudio(final int varaudio, String audiofilel) {
        ResourceUtil.playAudio(audiofilel, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released at the start of the callback, so nothing after it may use
                // mp; a varaudio other than 1 only releases it.
                mp.release();
                if (varaudio == 1)
                    clickableActive();
            }
        });
    }

    /**
     * Same fade as in the earlier screen, plus an end listener: visval 1 prepares visibility
     * before the start, visval 3 may set GONE after the end, and any other value only animates
     * alpha.
     */
    public void runAnimationFade(final View view, float a, float b, int dura, int starttime, final int visval) {
        if (visval == 1)           // Invisible to Visible
        {
            view.setVisibility(VISIBLE);
            view.setAlpha(0);
        }
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "alpha", a, b));
        set.setDuration(dura);
        set.setStartDelay(starttime);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Setting GONE after the fade-out means the hidden popup no longer takes touches
                // or layout space. It is skipped when the first quadrant has been tapped again.
                if (visval == 3 && q1Rel.hasOnClickListeners()) view.setVisibility(GONE);

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
            }
        });
    }

    public void whitePopUpClick() {
        whiteRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing uses 100 ms fades after a 100 ms delay, so the popup ends 200 ms after
                // the tap; the GONE step then runs only if q1Rel still holds the listener that
                // clickableActive re-arms below.
                runAnimationFade(whiteRel, 1, 0, 100, 100, 3);
                runAnimationFade(shadewhiteImgVw, 1, 0, 100, 100, 3);
                // q1Rel now takes a third colour, matching neither its starting colour nor the
                // shade set on tap.
                q1Rel.setBackground(ResourceUtil.createColorStateDrawable("#f56053", "#f56053", 5.0f));
                whiteRel.setOnClickListener(null);
                // Re-arming q1Rel only after the popup's listener is removed keeps exactly one of
                // the two taps active.
                clickableActive();
            }
        });
    }
}
