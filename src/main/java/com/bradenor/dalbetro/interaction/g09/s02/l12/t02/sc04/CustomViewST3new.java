/*
 * Builds a two-stage interactive screen. Narration plays first, and then the learner picks
 * amplitude or frequency on frame one, which fades out while frame two fades in. Frame two shows
 * one topic at a time, with a tab to switch to the other topic and three tappable options per
 * topic; each option swaps an image and an explanation text. Control flows from the constructor to
 * the audio completion, then frame1ClickActive, checkClickFreqOrAmp and one of the two setup
 * methods, and the tab listeners then call those setup methods back and forth. All views and flags
 * are shared public fields filled once in the constructor.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t02.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewST3new extends DisposableRelativeLayout {

    public LayoutInflater inflator;

    /**
     * Every listener reads the fields filled here, and the frame-one buttons only become live
     * through the narration callback at the end.
     */
    public CustomViewST3new(Context context) {
        super(context);

        inflator=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated without a parent and then added as this layout's child, so
        // rootcontainer is the tree that every findViewById below searches.
        rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l12_t03_t3_new1, null);
        addView(rootcontainer);

        tapAmpframe1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapampframe1);
        tapFreqframe1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapfreqframe1);
        frame1RelT3 = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1T3);
        frame2RelT3 = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2T3);
        reltapampF2t3 = (RelativeLayout) rootcontainer
                .findViewById(R.id.reltapampF2t3);
        reltapFreqF2t3 = (RelativeLayout) rootcontainer
                .findViewById(R.id.reltapfreqF2t3);
        relbotampt3 = (RelativeLayout) rootcontainer
                .findViewById(R.id.relbotampt3);
        relbotfreqt3= (RelativeLayout) rootcontainer
                .findViewById(R.id.relbotfreqt3);
        tapAmpframe2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapampt3);
        tapFreqframe2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapfreqt3);
        freqOneImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio1Freqt3);
        freqThreeImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio2Freqt3);
        freqTwoImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio3Freqt3);
        freqOneClickImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio1tapFreqt3);
        freqTwoClickImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio2tapFreqt3);
        freqThreeClickImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio3tapFreqt3);
        ampOneImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio1Ampt3);
        ampTwoImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio2Ampt3);
        ampThreeImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio3Ampt3);
        ampOneClickImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio1tapAmpt3);
        ampTwoClickImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio2tapAmpt3);
        ampThreeClickImgVwT3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio3tapAmpt3);
        boximageoneImgVw = (ImageView) rootcontainer.findViewById(R.id.ivboximageone);
        boximagetwoImgVw = (ImageView) rootcontainer.findViewById(R.id.ivboximagetwo);
        rightTxtVwt3 = (TextView) rootcontainer.findViewById(R.id.tvrighttxtt3);
        righttwoTxtVwt3 = (TextView) rootcontainer.findViewById(R.id.tvrighttwotxtt3);
        // These lookups reuse ids already found above, so each tapradio field refers to the same
        // view as one of the earlier fields; the click handlers work through the tapradio fields.
        tapradio1Freqt3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio1Freqt3);
        tapradio2Freqt3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio2Freqt3);
        tapradio3Freqt3= (ImageView) rootcontainer.findViewById(R.id.ivtapradio3Freqt3);
        tapradio1tapFreqImgVw = (ImageView) rootcontainer.findViewById(R.id.ivtapradio1tapFreqt3);
        tapradio2tapFreqImgVw = (ImageView) rootcontainer.findViewById(R.id.ivtapradio2tapFreqt3);
        tapradio3tapFreqImgVw = (ImageView) rootcontainer.findViewById(R.id.ivtapradio3tapFreqt3);
        tapradio1Ampt3 = (ImageView) rootcontainer.findViewById(R.id.ivtapradio1Ampt3);
        tapradio2Ampt3 =  (ImageView) rootcontainer.findViewById(R.id.ivtapradio2Ampt3);
        tapradio3Ampt3 =  (ImageView) rootcontainer.findViewById(R.id.ivtapradio3Ampt3);
        tapradio1tapAmpImgVw =  (ImageView) rootcontainer.findViewById(R.id.ivtapradio1tapAmpt3);
        tapradio2tapAmpImgVw =  (ImageView) rootcontainer.findViewById(R.id.ivtapradio2tapAmpt3);
        tapradio3tapAmpImgVw =  (ImageView) rootcontainer.findViewById(R.id.ivtapradio3tapAmpt3);

        // Frame-one taps do nothing until this narration finishes, because their listeners are
        // attached only in the completion callback.
        ResourceUtil.playAudio("cbse_g09_s02_l12_t2_4", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                frame1ClickActive();

            }
        });

        // On teardown, views are disposed before the shared media player is released, which stops
        // any narration still playing.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();

    }
    /**
     * At most one of the two frame-one flags can be true, because the first frame-one tap clears
     * both tap listeners. The chosen topic is opened, and the frame-two tab for the other topic is
     * shown.
     */
    public void checkClickFreqOrAmp(){
        if(freqF1bool){
            tapFreqframe2TxtVw.setVisibility(View.GONE);
            tapAmpframe2TxtVw.setVisibility(View.VISIBLE);
            // The F2 flags are set only here, so they keep the first choice and are not updated by
            // later tab switches.
            freqF2bool=true;
            ampF2bool=false;
            setFreqFirstGraph();
        }
        if(ampF1bool){
            tapAmpframe2TxtVw.setVisibility(View.GONE);
            tapFreqframe2TxtVw.setVisibility(View.VISIBLE);
            ampF2bool=true;
            freqF2bool=false;
            setAmpFirstGraph();
        }
    }
    /**
     * Whichever tap comes first removes both listeners, so frame one accepts a single choice. The
     * amplitude path fades after a 100 ms delay and the frequency path after 500 ms.
     */
    public void frame1ClickActive(){

        tapAmpframe1TxtVw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tapped label is tinted before the fade so the choice stays visible while
                // frame one disappears.
                tapAmpframe1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                // visVal 10 sets frame one to GONE once its fade ends, and visVal 1 makes frame
                // two visible at alpha 0 before it fades in.
                runAnimationFade(frame1RelT3, 1f, 0f, 500, 100, 10);
                runAnimationFade(frame2RelT3, 0f, 1f, 500, 100, 1);
                tapAmpframe1TxtVw.setOnClickListener(null);
                tapFreqframe1TxtVw.setOnClickListener(null);
                ampF1bool=true;
                checkClickFreqOrAmp();

            }
        });
        tapFreqframe1TxtVw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tapFreqframe1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                runAnimationFade(frame1RelT3, 1f, 0f, 500, 500, 10);
                runAnimationFade(frame2RelT3, 0f, 1f, 500, 500, 1);
                tapAmpframe1TxtVw.setOnClickListener(null);
                tapFreqframe1TxtVw.setOnClickListener(null);
                freqF1bool=true;
                checkClickFreqOrAmp();
            }
        });


    }
    /**
     * Fades a view's alpha from start to end over duration milliseconds, after a delay of startDly
     * milliseconds. visVal 1 prepares a hidden view for fading in, visVal 10 sets the view GONE
     * when the fade ends, and any other value leaves visibility untouched. For example,
     * runAnimationFade(frame2RelT3, 0f, 1f, 500, 100, 1) sets alpha 0, makes the view VISIBLE,
     * waits 100 ms, and reaches alpha 1 after a further 500 ms.
     */
    public void runAnimationFade(final View view, float start, float end, int duration,int startDly, final int visVal) {


        if (visVal == 1) {
            // Alpha is zeroed before the view is shown so it does not appear at full opacity
            // during the start delay.
            view.setAlpha(0);
            view.setVisibility(View.VISIBLE);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(view, "alpha", start, end));
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDly);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (visVal == 10) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }

    /**
     * Opens the amplitude topic with the middle option selected. Each call rebuilds the three
     * option listeners, points the frequency tab at reltapFreqF2t3Click and clears the amplitude
     * tab's listener, so tapping the active tab does nothing.
     */
    public void setAmpFirstGraph(){
        f1bool=true;
        f2bool=false;
        f3bool=false;
        // The middle indicator starts shown, matching the middle option's image and text set
        // below, and options one and three are enabled so they can be picked.
        tapradio2Ampt3.setVisibility(View.VISIBLE);
        tapradio1Ampt3.setVisibility(View.INVISIBLE);
        tapradio3Ampt3.setVisibility(View.INVISIBLE);
        tapradio1tapAmpImgVw.setEnabled(true);
        tapradio3tapAmpImgVw.setEnabled(true);
        // Amplitude shows the second box image and the second text, while the frequency setup
        // hides both, so each topic shows only its own box.
        boximagetwoImgVw.setVisibility(View.VISIBLE);
        boximageoneImgVw.setVisibility(View.INVISIBLE);
        righttwoTxtVwt3.setVisibility(View.VISIBLE);
        boximageoneImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
        boximagetwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_7"));
        rightTxtVwt3.setText("Amplitude is the maximum\ndisplacement of a vibrating particle\nfrom its mean position.");
        righttwoTxtVwt3.setText(" The wavelength is the distance between\ntwo consecutive crests or two consecutive\ntroughs.");
        reltapFreqF2t3.setOnClickListener(reltapFreqF2t3Click);
        reltapampF2t3.setOnClickListener(null);
        tapAmpframe2TxtVw.setVisibility(View.GONE);
        tapFreqframe2TxtVw.setVisibility(View.VISIBLE);
        // Each option handler shows its own indicator, hides the other two, disables itself and
        // enables the rest, so tapping the option already chosen has no effect. Options one and
        // three also hide the second text, and option two shows it again.
        tapradio1tapAmpImgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                righttwoTxtVwt3.setVisibility(View.INVISIBLE);
                tapradio1Ampt3.setVisibility(View.VISIBLE);
                tapradio2Ampt3.setVisibility(View.INVISIBLE);
                tapradio3Ampt3.setVisibility(View.INVISIBLE);
                tapradio1tapAmpImgVw.setEnabled(false);
                tapradio2tapAmpImgVw.setEnabled(true);
                tapradio3tapAmpImgVw.setEnabled(true);
                boximagetwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_8"));
                rightTxtVwt3.setText("Small Amplitude means smaller\ndisplacement of a vibrating particle\nfrom its mean position.");

            }
        });
        tapradio2tapAmpImgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                righttwoTxtVwt3.setVisibility(View.VISIBLE);
                tapradio2Ampt3.setVisibility(View.VISIBLE);
                tapradio1Ampt3.setVisibility(View.INVISIBLE);
                tapradio3Ampt3.setVisibility(View.INVISIBLE);
                tapradio2tapAmpImgVw.setEnabled(false);
                tapradio1tapAmpImgVw.setEnabled(true);
                tapradio3tapAmpImgVw.setEnabled(true);
                boximagetwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_7"));
                rightTxtVwt3.setText("Amplitude is the maximum\ndisplacement of a vibrating particle\nfrom its mean position.");
            }
        });
        tapradio3tapAmpImgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                righttwoTxtVwt3.setVisibility(View.INVISIBLE);
                tapradio3Ampt3.setVisibility(View.VISIBLE);
                tapradio2Ampt3.setVisibility(View.INVISIBLE);
                tapradio1Ampt3.setVisibility(View.INVISIBLE);
                tapradio3tapAmpImgVw.setEnabled(false);
                tapradio2tapAmpImgVw.setEnabled(true);
                tapradio1tapAmpImgVw.setEnabled(true);
                boximagetwoImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_9"));
                rightTxtVwt3.setText("Large Amplitude means larger\ndisplacement of a vibrating particle\nfrom its mean position.");

            }
        });
    }

    /**
     * Mirrors setAmpFirstGraph for frequency: the middle option is selected, only the first box
     * image and the first text are shown, and the amplitude tab is wired to reltapampF2t3Click.
     */
    public void setFreqFirstGraph(){
        a1bool=true;
        a2bool=false;
        a3bool=false;
        tapradio2Freqt3.setVisibility(View.VISIBLE);
        tapradio1Freqt3.setVisibility(View.INVISIBLE);
        tapradio3Freqt3.setVisibility(View.INVISIBLE);
        tapradio1tapFreqImgVw.setEnabled(true);
        tapradio3tapFreqImgVw.setEnabled(true);
        boximagetwoImgVw.setVisibility(View.INVISIBLE);
        boximageoneImgVw.setVisibility(View.VISIBLE);
        righttwoTxtVwt3.setVisibility(View.INVISIBLE);
        boximageoneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_4"));
        reltapampF2t3.setOnClickListener(reltapampF2t3Click);
        reltapFreqF2t3.setOnClickListener(null);
        rightTxtVwt3.setText("Frequency is the number of\noscillations made in\none second.");
        tapAmpframe2TxtVw.setVisibility(View.VISIBLE);
        tapFreqframe2TxtVw.setVisibility(View.GONE);
        // Uses the same selection rule as the amplitude options; option two restores the starting
        // image and text.
        tapradio1tapFreqImgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapradio1Freqt3.setVisibility(View.VISIBLE);
                tapradio2Freqt3.setVisibility(View.INVISIBLE);
                tapradio3Freqt3.setVisibility(View.INVISIBLE);
                tapradio1tapFreqImgVw.setEnabled(false);
                tapradio2tapFreqImgVw.setEnabled(true);
                tapradio3tapFreqImgVw.setEnabled(true);
                boximageoneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_5"));
                rightTxtVwt3.setText("Low frequency means fewer\noscillations in one second.");

            }
        });
        tapradio2tapFreqImgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapradio2Freqt3.setVisibility(View.VISIBLE);
                tapradio1Freqt3.setVisibility(View.INVISIBLE);
                tapradio3Freqt3.setVisibility(View.INVISIBLE);
                tapradio2tapFreqImgVw.setEnabled(false);
                tapradio1tapFreqImgVw.setEnabled(true);
                tapradio3tapFreqImgVw.setEnabled(true);
                boximageoneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_4"));
                rightTxtVwt3.setText("Frequency is the number of\noscillations made in\none second.");
            }
        });
        tapradio3tapFreqImgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapradio3Freqt3.setVisibility(View.VISIBLE);
                tapradio1Freqt3.setVisibility(View.INVISIBLE);
                tapradio2Freqt3.setVisibility(View.INVISIBLE);
                tapradio3tapFreqImgVw.setEnabled(false);
                tapradio2tapFreqImgVw.setEnabled(true);
                tapradio1tapFreqImgVw.setEnabled(true);
                boximageoneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_6"));
                rightTxtVwt3.setText("High frequency means more\noscillations in one second.");

            }
        });
    }

    /**
     * Field initializers run before the constructor body, so both tab listeners already exist when
     * either setup method attaches them. A tab switch reruns the setup method, which resets the
     * topic to its middle option, and swaps the visible bottom panel.
     */
    public OnClickListener reltapampF2t3Click = new OnClickListener() {

        @Override
        public void onClick(View v) {
            setAmpFirstGraph();
            // The bottom panels change only on tab switches; the first choice, made through
            // checkClickFreqOrAmp, leaves them as they are.
            relbotampt3.setVisibility(View.VISIBLE);
            relbotfreqt3.setVisibility(View.GONE);
        }
    };
    public OnClickListener reltapFreqF2t3Click = new OnClickListener() {

        @Override
        public void onClick(View v) {
            setFreqFirstGraph();
            relbotampt3.setVisibility(View.GONE);
            relbotfreqt3.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Filled once in the constructor and shared by every handler.
     */
    public RelativeLayout rootcontainer,frame1RelT3,frame2RelT3,reltapampF2t3,reltapFreqF2t3,relbotampt3,relbotfreqt3;
    public ImageView freqOneImgVwT3, freqThreeImgVwT3, freqTwoImgVwT3,
            freqOneClickImgVwT3, freqTwoClickImgVwT3, freqThreeClickImgVwT3,
            ampOneImgVwT3, ampTwoImgVwT3,
            ampThreeImgVwT3, ampOneClickImgVwT3, ampTwoClickImgVwT3,
            ampThreeClickImgVwT3, boximageoneImgVw, boximagetwoImgVw,
            tapradio1Freqt3, tapradio2Freqt3, tapradio3Freqt3, tapradio1tapFreqImgVw,
            tapradio2tapFreqImgVw, tapradio3tapFreqImgVw, tapradio1Ampt3, tapradio2Ampt3,
            tapradio3Ampt3, tapradio1tapAmpImgVw, tapradio2tapAmpImgVw, tapradio3tapAmpImgVw;
    public TextView tapAmpframe1TxtVw, tapFreqframe1TxtVw, tapAmpframe2TxtVw, tapFreqframe2TxtVw, rightTxtVwt3, righttwoTxtVwt3;

    /**
     * The F1 flags record the frame-one choice. The a flags are reset by setFreqFirstGraph and the
     * f flags by setAmpFirstGraph.
     */
    public boolean ampF1bool, ampF2bool, freqF1bool, freqF2bool, firstAmp, firstFreq, a1bool,
            a2bool, a3bool, f1bool, f2bool, f3bool;


}
