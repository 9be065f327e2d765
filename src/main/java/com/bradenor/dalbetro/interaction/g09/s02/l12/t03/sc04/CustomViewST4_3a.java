/*
 * Builds an interactive sound lesson screen: a first frame of four topic tabs, then a second frame
 * where the same four topics open panels with graphs, captions and audio clips. The constructor
 * inflates the layout, binds every view and loads its bitmaps, then plays an intro clip whose
 * completion listener passes the first-frame tabs to ViewHelper.setClickListenerSt4_3a. Clicks are
 * dispatched by view id in MyClickListener. A first-frame pick sets a flag and calls changeFrames,
 * which swaps the frames and replays the pick on the matching second-frame tab. Second-frame picks
 * call checkLastAnim to fade out the open panel before opening their own, and every fade goes
 * through runAnimationFade.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Extends DisposableRelativeLayout and keeps all view references and state flags in public fields,
 * so code outside the class can read or change the panel flags below.
 */
public class CustomViewST4_3a extends DisposableRelativeLayout {
    public RelativeLayout rootcontainer;
    public LayoutInflater inflator;
    public TextView startSpeakingTxtVw;
    public RelativeLayout frame1T4_3aRel, frame2T4_3aRel;
    public TextView loudnessF1TxtVw, pitchF1TxtVw, qualityF1TxtVw, intensityF1TxtVw;
    public TextView loudnessF2TxtVw, pitchF2TxtVw, qualityF2TxtVw, intensityF2TxtVw;

    /**
     * Set only by the first-frame tab handlers and read by changeFrames to decide which
     * second-frame tab to click on the user's behalf; none of the shown code clears them.
     */
    public boolean loud1bool, intensitybool, qualitybool, pitchbool;
    /**
     * Mark which second-frame panel is open. Each second-frame tab sets its own flag after calling
     * checkLastAnim, which fades out the panel whose flag is set and then clears all four.
     */
    public boolean loud2bool, intensity2bool, quality2bool, pitch2bool;
    /**
     * Record whether the graph, shade and caption of the loudness, pitch or quality panel have
     * already faded in. Later option picks then only swap the bitmap and text. checkLastAnim
     * clears them when the panel closes; intensity has no such flag.
     */
    public boolean LoudnessAbool, pitchAbool, qualityAbool;

    public ImageView micSpeakLoudlyImgVw;
    public RelativeLayout loudnessRel, PitchRel, QualityRel, IntensityREl;
    public RelativeLayout fluteRel,HarmoniumRel,SaxophnRel;
    public TextView ItisRateTxtVw, soundintensityTxtVw;
    public ImageView soundSrcImgVw, graphQualityImgVw, botshadqualityImgVw;
    public ImageView flutet4_3a,Harmoniumt4_3a,Saxophonet4_3a;
    public TextView botQualityTxtVw, QualityTxtVw;

    public RelativeLayout micHighpitcht4_3aRel, micLowpitcht4_3aRel;
    public ImageView graphPitchImgVw, botshadPitchImgVw,miclowpitcht4_3a,micsoftlypitcht4_3a;
    public TextView botPitchTxtVw;

    public RelativeLayout micSoftlyt4_3aRel, micLoudlyt4_3aRel;
    public ImageView graphLoudnessImgVw, botshadLoudnessImgVw,micloudlyt4_3a,micsoftlyt4_3a;
    public TextView botLoudnessTxtVw;

    /**
     * Each findViewById cast assumes the inflated layout holds that id with the matching widget
     * type. A missing id gives null, and the setImageBitmap calls further down would then throw.
     */
    public CustomViewST4_3a(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent and then attached with addView, so layout_*
        // attributes on the XML root are not resolved against a parent.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l12_t04_3a, null);
        addView(rootcontainer);
        frame1T4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1T4_3a);
        frame2T4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2T4_3a);
        loudnessF1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapLoudness1t4_3a);
        pitchF1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapPitcht4_3a);
        qualityF1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapQuality1t4_3a);
        intensityF1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapIntensityt4_3a);

        loudnessF2TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtapLoudnessRtt4_3a);
        pitchF2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapPitchRtt4_3a);
        qualityF2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapQualityRt1t4_3a);
        intensityF2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapIntensityRtt4_3a);
        micSpeakLoudlyImgVw = (ImageView) rootcontainer.findViewById(R.id.ivmicspeakt4_3a);
        loudnessRel = (RelativeLayout) rootcontainer.findViewById(R.id.relloudnessleftT4_3a);
        PitchRel = (RelativeLayout) rootcontainer.findViewById(R.id.relpitchleftT4_3a);
        QualityRel = (RelativeLayout) rootcontainer.findViewById(R.id.relqualityleftT4_3a);
        IntensityREl = (RelativeLayout) rootcontainer.findViewById(R.id.relintensityleftT4_3a);
        fluteRel=(RelativeLayout)rootcontainer.findViewById(R.id.reltapflutet4_3a);
        HarmoniumRel=(RelativeLayout)rootcontainer.findViewById(R.id.reltapHarmoniumt4_3a);
        SaxophnRel=(RelativeLayout)rootcontainer.findViewById(R.id.reltapSaxophonet4_3a);
        ItisRateTxtVw = (TextView) rootcontainer.findViewById(R.id.tvitisrateT4_3a);
        soundintensityTxtVw = (TextView) rootcontainer.findViewById(R.id.tvsoundintensityt4_3a);
        soundSrcImgVw = (ImageView) rootcontainer.findViewById(R.id.ivsoundsrct4_3a);
        graphQualityImgVw = (ImageView) rootcontainer.findViewById(R.id.ivgraphqualityt4_3a);
        botshadqualityImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbackqualityt3);
        flutet4_3a=(ImageView)rootcontainer.findViewById(R.id.ivflutet4_3a);
        Harmoniumt4_3a=(ImageView)rootcontainer.findViewById(R.id.ivHarmoniumt4_3a);
        Saxophonet4_3a=(ImageView)rootcontainer.findViewById(R.id.ivSaxophonet4_3a);
        botQualityTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextbotqualityt4_3a);
        QualityTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextqualityt4_3a);

        micHighpitcht4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmicHighpitcht4_3a);
        micLowpitcht4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmiclowpitcht4_3a);
        graphPitchImgVw = (ImageView) rootcontainer.findViewById(R.id.ivgraphpitcht4_3a);
        botshadPitchImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbackpitcht4_3a);
        miclowpitcht4_3a=(ImageView)rootcontainer.findViewById(R.id.tvmiclowpitcht4_3a);
        micsoftlypitcht4_3a=(ImageView)rootcontainer.findViewById(R.id.tvmicsoftlypitcht4_3a);
        botPitchTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextbotpitcht4_3a);

        micSoftlyt4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmicsoftlyt4_3a);
        micLoudlyt4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmicloudlyt4_3a);
        graphLoudnessImgVw = (ImageView) rootcontainer.findViewById(R.id.ivgraphtLoudnesst4_3a);
        botshadLoudnessImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbackloudnesstextt4_3a);
        micloudlyt4_3a=(ImageView)rootcontainer.findViewById(R.id.tvmicloudlyt4_3a);
        micsoftlyt4_3a=(ImageView)rootcontainer.findViewById(R.id.tvmicsoftlyt4_3a);
        botLoudnessTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextbotloudnesst4_3a);

        // Bitmaps are loaded by name through ResourceUtil.getPngBitmap, and several views share
        // one name. The pitch and quality graphs start with the same bitmap that the loudly option
        // later sets; the option handlers swap these graphs on each pick.
        graphPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));
        botshadPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_04"));
        miclowpitcht4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));
        micsoftlypitcht4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));

        graphLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));
        botshadLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_04"));
        micloudlyt4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));
        micsoftlyt4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));

        Harmoniumt4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_6"));

        graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));

        soundSrcImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_8"));

        micSpeakLoudlyImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));

        // The tabs are registered only once the intro clip completes, so the first frame cannot be
        // clicked while the clip plays. CustomViewST4_3a.this is used because a plain this would
        // refer to the anonymous listener.
        ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a1", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,loudnessF1TxtVw);
                ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,pitchF1TxtVw);
                ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,qualityF1TxtVw);
                ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,intensityF1TxtVw);
            }
        });

        // Runs last, after every bitmap is set and the intro clip has started.
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Fades frame one out and frame two in, each over 500 ms after a 500 ms delay, so frame one
     * turns GONE just as frame two reaches full alpha at 1000 ms. It then removes the first-frame
     * listeners so no second pick can arrive, registers the second-frame tabs, and replays the
     * user's first choice with performClick so the matching panel opens without another tap.
     */
    private void changeFrames() {
        runAnimationFade(frame1T4_3aRel, 1, 0, 500, 500,1);
        runAnimationFade(frame2T4_3aRel, 0, 1, 500, 500,2);
        loudnessF1TxtVw.setOnClickListener(null);
        pitchF1TxtVw.setOnClickListener(null);
        qualityF1TxtVw.setOnClickListener(null);
        intensityF1TxtVw.setOnClickListener(null);
        ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,loudnessF2TxtVw);
        ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,pitchF2TxtVw);
        ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,qualityF2TxtVw);
        ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,intensityF2TxtVw);

        // Only one flag can be true, because the first-frame listeners are removed above after the
        // first pick. performClick runs whatever listener ViewHelper attached just above, so the
        // registration must come before these calls.
        if (loud1bool) {
            loudnessF2TxtVw.performClick();
        }

        if (intensitybool) {
            intensityF2TxtVw.performClick();
        }

        if (qualitybool) {
            qualityF2TxtVw.performClick();
        }

        if (pitchbool) {
            pitchF2TxtVw.performClick();
        }
    }

    /**
     * Closes the open second-frame panel. For each set 2-flag, the panel's pieces fade from alpha
     * 1 to 0 over 500 ms after a 100 ms delay and then turn GONE; afterwards all four 2-flags are
     * cleared. Callers must call this before setting their own flag, or the panel they are about
     * to open would also be faded out.
     */
    private void checkLastAnim() {
        if (loud2bool) {
            // Clearing the flag makes the next visit fade the graph in again on the first pick.
            runAnimationFade(loudnessRel, 1, 0, 500, 100,1);
            runAnimationFade(micLoudlyt4_3aRel, 1, 0, 500, 100,1);
            runAnimationFade(micSoftlyt4_3aRel, 1, 0, 500, 100,1);
            LoudnessAbool = false;
        }
        if (pitch2bool) {
            // The pitch panel itself fades only if an option was picked, while its two option
            // buttons always fade. Clearing pitchAbool lets the graph fade in again on the next
            // visit.
            if (pitchAbool) {
                runAnimationFade(PitchRel, 1, 0, 500, 100,1);
            }
            runAnimationFade(micHighpitcht4_3aRel, 1, 0, 500, 100,1);
            runAnimationFade(micLowpitcht4_3aRel, 1, 0, 500, 100,1);
            pitchAbool = false;
        }
        if (quality2bool) {
            // Same rule as pitch: the quality panel fades only after an instrument pick, and its
            // three buttons always fade.
            if (qualityAbool) {
                runAnimationFade(QualityRel, 1, 0, 500, 100,1);
            }
            runAnimationFade(fluteRel, 1, 0, 500, 100,1);
            runAnimationFade(HarmoniumRel, 1, 0, 500, 100,1);
            runAnimationFade(SaxophnRel, 1, 0, 500, 100,1);
            // The quality hint text is faded here because the tab fades it in when the panel
            // opens. If an instrument was already picked it may be GONE, and fading a GONE view
            // changes only its alpha.
            runAnimationFade(QualityTxtVw, 1, 0, 500, 100,1);
            qualityAbool = false;
        }
        if (intensity2bool) {
            // Children fade with visval 0, which leaves them VISIBLE at alpha 0. Only the parent
            // container is set GONE afterwards.
            for (int i = 0; i < IntensityREl.getChildCount(); i++) {
                runAnimationFade(IntensityREl.getChildAt(i), 1, 0, 500, 100,0);
            }
            runAnimationFade(IntensityREl, 1, 0, 500, 100,1);
        }

        // Flags are cleared whatever their state, so a call with none set only resets them.
        intensity2bool = false;
        quality2bool = false;
        pitch2bool = false;
        loud2bool = false;
    }

    public boolean lowAudCheck,softlyAudCheck,loudlyAudCheck,highAudCheck;

    // visval: 2 shows the view before fading, 1 hides it afterwards, 4 hides it and sets loudlyAudCheck
    public void runAnimationFade(final View view, float from, float to, int duration, int delay,final int visval) {
        // Shows the view at alpha 0 before the delay starts, so a hidden view does not appear at a
        // stale alpha while it waits. Every fade-in in this class passes 2.
        if (visval==2){
            view.setVisibility(VISIBLE);
            view.setAlpha(0f);
        }

        // A one-animator AnimatorSet drives the view's alpha property from 'from' to 'to';
        // duration and delay are in milliseconds. Example: from 0, to 1, duration 100, delay 500
        // starts at 500 ms and reaches full alpha at 600 ms.
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "alpha", from, to));
        set.setDuration(duration);
        set.setStartDelay(delay);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility changes only when the animation ends, so a fading view keeps its
                // layout space until alpha reaches the end value. Android also calls
                // onAnimationEnd after a cancel, so a cancelled fade-out still hides the view.
                // Values 0 and 2 leave visibility as it is.
                if (visval==1){
                    view.setVisibility(GONE);
                }
                if(visval==4){
                    view.setVisibility(GONE);
                    loudlyAudCheck=true;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * One dispatcher for every clickable view on the screen, chosen by view id. audId starts null.
     * Each case that breaks sets audId, which is played after the switch. Cases that return play
     * their own clip or none, and the default returns, so an unknown id plays nothing.
     */
    public class MyClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            String audId = null;
            switch (v.getId()) {
                // Highlights the chosen first-frame tab, sets the other three to white, and
                // unregisters this tab before changeFrames replays the choice on the second frame.
                // Its clip plays after the switch.
                case R.id.tvtapLoudness1t4_3a:
                    loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF1TxtVw.setOnClickListener(null);
                    loudnessF1TxtVw.setTextColor(Color.WHITE);
                    loud1bool = true;
                    changeFrames();
                    audId = "cbse_g09_s02_l12_4_3a2";
                    break;

                // Works like the loudness tab, but plays its clip directly and returns.
                case R.id.tvtapPitcht4_3a:
                    pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    pitchF1TxtVw.setTextColor(Color.WHITE);
                    pitchbool = true;
                    pitchF1TxtVw.setOnClickListener(null);
                    changeFrames();
                    ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a3");
                    return;

                case R.id.tvtapQuality1t4_3a:
                    qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF1TxtVw.setTextColor(Color.WHITE);
                    qualitybool = true;
                    qualityF1TxtVw.setOnClickListener(null);
                    changeFrames();
                    ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a4");

                    return;

                // The intensity tab plays no clip. It unregisters only after changeFrames, which
                // has already removed the first-frame listeners.
                case R.id.tvtapIntensityt4_3a:
                    intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF1TxtVw.setTextColor(Color.WHITE);
                    intensitybool = true;
                    changeFrames();
                    intensityF1TxtVw.setOnClickListener(null);

                    return;

                // Opens the loudness panel. checkLastAnim first closes the previously open panel.
                // The other three tabs are registered again so the user can switch, and this tab
                // is unregistered so repeat taps are ignored. The panel and both mic buttons fade
                // in from 500 to 600 ms, the same moment the old panel finishes fading out.
                case R.id.tvtapLoudnessRtt4_3a:
                    checkLastAnim();
                    loudnessF2TxtVw.setOnClickListener(null);
                    ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,qualityF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,intensityF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,pitchF2TxtVw);
                    loud2bool = true;
                    loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF2TxtVw.setOnClickListener(null);
                    loudnessF2TxtVw.setTextColor(Color.WHITE);
                    // Unselected second-frame tabs get the accent text colour, and the chosen one
                    // turns white.
                    pitchF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    qualityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    intensityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    loudnessF2TxtVw.setTextColor(Color.WHITE);
                    runAnimationFade(loudnessRel, 0, 1, 100, 500, 2);
                    runAnimationFade(micLoudlyt4_3aRel, 0, 1, 100, 500, 2);
                    runAnimationFade(micSoftlyt4_3aRel, 0, 1, 100, 500, 2);
                    micLoudlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micSoftlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    // Each button gets a new MyClickListener. The class has no fields of its own,
                    // so every instance behaves the same.
                    micLoudlyt4_3aRel.setOnClickListener(new MyClickListener());
                    micSoftlyt4_3aRel.setOnClickListener(new MyClickListener());
                    audId = "cbse_g09_s02_l12_4_3a2";

                    break;

                // The pitch panel opens the same way. What matters is that checkLastAnim runs
                // before pitch2bool is set.
                case R.id.tvtapPitchRtt4_3a:
                    pitchF2TxtVw.setOnClickListener(null);
                    ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,loudnessF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,intensityF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,qualityF2TxtVw);
                    checkLastAnim();
                    pitch2bool = true;
                    pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    qualityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    intensityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    pitchF2TxtVw.setTextColor(Color.WHITE);
                    runAnimationFade(PitchRel, 0, 1, 100, 500, 2);
                    runAnimationFade(micLowpitcht4_3aRel, 0, 1, 100, 500, 2);
                    runAnimationFade(micHighpitcht4_3aRel, 0, 1, 100, 500, 2);
                    micLowpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micHighpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micLowpitcht4_3aRel.setOnClickListener(new MyClickListener());
                    micHighpitcht4_3aRel.setOnClickListener(new MyClickListener());

                    ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a3");
                    return;

                // The quality panel also fades in three instrument buttons and the hint text. The
                // hint waits 400 ms and takes 500 ms, so it is fully shown at 900 ms, after the
                // buttons finish at 600 ms.
                case R.id.tvtapQualityRt1t4_3a:
            qualityF2TxtVw.setOnClickListener(null);
            ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,loudnessF2TxtVw);
            ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,intensityF2TxtVw);
            ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,pitchF2TxtVw);
            checkLastAnim();
            quality2bool = true;
            qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
            pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
            loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
            intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
            loudnessF2TxtVw.setTextColor(Color.parseColor("#f18652"));
            pitchF2TxtVw.setTextColor(Color.parseColor("#f18652"));
            intensityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
            qualityF2TxtVw.setTextColor(Color.WHITE);
            runAnimationFade(QualityRel, 0, 1, 100, 500, 2);
            runAnimationFade(fluteRel, 0, 1, 100, 500, 2);
            runAnimationFade(HarmoniumRel, 0, 1, 100, 500, 2);
            runAnimationFade(SaxophnRel, 0, 1, 100, 500, 2);
            runAnimationFade(QualityTxtVw, 0, 1, 500, 400, 2);
            fluteRel.setOnClickListener(new MyClickListener());
            HarmoniumRel.setOnClickListener(new MyClickListener());
            SaxophnRel.setOnClickListener(new MyClickListener());

            HarmoniumRel.setBackgroundColor(Color.parseColor("#ff9944"));
            fluteRel.setBackgroundColor(Color.parseColor("#ff9944"));
            SaxophnRel.setBackgroundColor(Color.parseColor("#ff9944"));
            ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a4");
                    return;

                // Each instrument pick follows one pattern: mark the chosen button, restore and
                // register the other two again, swap in that instrument's graph and set its clip.
                // Only the first pick after the panel opens (qualityAbool false) fades in the
                // graph at 300 ms, then the shade and caption at 400 ms, and fades the hint out;
                // later picks only change the bitmap.
                case R.id.reltapHarmoniumt4_3a:
                    HarmoniumRel.setBackgroundColor(Color.parseColor("#008967"));
                    fluteRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    SaxophnRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    HarmoniumRel.setOnClickListener(null);
                    SaxophnRel.setOnClickListener(new MyClickListener());
                    fluteRel.setOnClickListener(new MyClickListener());
                    audId = "cbse_g09_s02_l12_piano";
                    graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_14"));
                    if (!qualityAbool){
                        runAnimationFade(graphQualityImgVw, 0, 1, 500, 300, 2);
                        runAnimationFade(botshadqualityImgVw, 0, 1, 500, 400, 2);
                        runAnimationFade(botQualityTxtVw, 0, 1, 500, 400, 2);
                        runAnimationFade(QualityTxtVw, 1, 0, 500, 400, 1);
                    }
                    qualityAbool=true;
                    break;

                // Same pattern as the harmonium case, with the flute graph and clip.
                case R.id.reltapflutet4_3a:
                    fluteRel.setOnClickListener(null);
                    fluteRel.setBackgroundColor(Color.parseColor("#008967"));
                    HarmoniumRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    SaxophnRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    SaxophnRel.setOnClickListener(new MyClickListener());
                    HarmoniumRel.setOnClickListener(new MyClickListener());
                    audId = "cbse_g09_s02_l12_flute";
                    graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_12"));
                    if (!qualityAbool){
                        runAnimationFade(graphQualityImgVw, 0, 1, 500, 300, 2);
                        runAnimationFade(botshadqualityImgVw, 0, 1, 500, 400, 2);
                        runAnimationFade(botQualityTxtVw, 0, 1, 500, 400, 2);
                        runAnimationFade(QualityTxtVw, 1, 0, 500, 400, 1);
                    }
                    qualityAbool=true;
                    break;

                // Same pattern as the harmonium case, with the saxophone graph and clip.
                case R.id.reltapSaxophonet4_3a:
                    SaxophnRel.setBackgroundColor(Color.parseColor("#008967"));
                    fluteRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    HarmoniumRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    SaxophnRel.setOnClickListener(null);
                    HarmoniumRel.setOnClickListener(new MyClickListener());
                    fluteRel.setOnClickListener(new MyClickListener());
                    audId = "cbse_g09_s02_l12_saxophone";
                    graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_15"));
                    if (!qualityAbool){
                        runAnimationFade(graphQualityImgVw, 0, 1, 500, 300, 2);
                        runAnimationFade(botshadqualityImgVw, 0, 1, 500, 400, 2);
                        runAnimationFade(botQualityTxtVw, 0, 1, 500, 400, 2);
                        runAnimationFade(QualityTxtVw, 1, 0, 500, 400, 1);
                    }
                    qualityAbool=true;
                    break;

                // For pitch options, the graph bitmap and caption change on every pick.
                // Html.fromHtml makes the <b> tags render as bold. The graph, shade and caption
                // fade in only when pitchAbool shows no option has been picked since the panel
                // opened.
                case R.id.reltapmiclowpitcht4_3a:
                    audId = "cbse_g09_s02_l12_low_pitch";
                    micLowpitcht4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
                    micHighpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micLowpitcht4_3aRel.setOnClickListener(null);
                    micHighpitcht4_3aRel.setOnClickListener(new MyClickListener());
                    graphPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_11"));
                    botPitchTxtVw.setText(Html.fromHtml("Low pitched sound leads to fewer oscillations per unit time, i.e. <b>low frequency</b>."));
                    if (!pitchAbool){
                        runAnimationFade(graphPitchImgVw, 0, 1, 500, 300, 2);
                        runAnimationFade(botshadPitchImgVw, 0, 1, 500, 400, 2);
                        runAnimationFade(botPitchTxtVw, 0, 1, 500, 400, 2);
                    }
                    pitchAbool = true;
                    break;

                // Mirror of the low-pitch case, with the high-pitch graph, caption and clip.
                case R.id.reltapmicHighpitcht4_3a:
                    audId = "cbse_g09_s02_l12_high_pitch";
                    micHighpitcht4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
                    micLowpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micHighpitcht4_3aRel.setOnClickListener(null);
                    micLowpitcht4_3aRel.setOnClickListener(new MyClickListener());
                    graphPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_12"));
                    botPitchTxtVw.setText(Html.fromHtml("High pitched sound leads to more  oscillations per unit time, i.e. <b>high frequency.</b>"));
                    if (!pitchAbool){
                        runAnimationFade(graphPitchImgVw, 0, 1, 500, 300, 2);
                        runAnimationFade(botshadPitchImgVw, 0, 1, 500, 400, 2);
                        runAnimationFade(botPitchTxtVw, 0, 1, 500, 400, 2);
                    }
                    pitchAbool = true;
                    break;

                // Plays its clip itself and returns with audId still null, so nothing more plays
                // after the switch.
                case R.id.reltapmicloudlyt4_3a:
                    micLoudlyt4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
                    micSoftlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micLoudlyt4_3aRel.setOnClickListener(null);
                    micSoftlyt4_3aRel.setOnClickListener(new MyClickListener());
                    graphLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));
                    botLoudnessTxtVw.setText(Html.fromHtml(" Louder sound leads to larger displacement of molecules, i.e. <b>large  amplitude</b>."));
                    ResourceUtil.playAudio("cbse_g09_s02_l12_loud_sound1");
                    if (!LoudnessAbool){
                        runAnimationFade(graphLoudnessImgVw, 0, 1, 500, 300, 2);
                        runAnimationFade(botshadLoudnessImgVw, 0, 1, 500, 400, 2);
                        runAnimationFade(botLoudnessTxtVw, 0, 1, 500, 400, 2);
                    }
                    LoudnessAbool=true;
                    return;

                // Sets audId and plays it before returning, so the shared playAudio after the
                // switch is skipped.
                case R.id.reltapmicsoftlyt4_3a:
                    audId = "cbse_g09_s02_l12_soft_sound";
                    micSoftlyt4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
                    micLoudlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micSoftlyt4_3aRel.setOnClickListener(null);
                    micLoudlyt4_3aRel.setOnClickListener(new MyClickListener());
                    graphLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_10"));
                    botLoudnessTxtVw.setText(Html.fromHtml("Softer sound leads to smaller displacement of molecules, i.e. <b>small amplitude</b>."));
                    if (!LoudnessAbool){
                        runAnimationFade(graphLoudnessImgVw, 0, 1, 500, 300, 2);
                        runAnimationFade(botshadLoudnessImgVw, 0, 1, 500, 400, 2);
                        runAnimationFade(botLoudnessTxtVw, 0, 1, 500, 400, 2);
                    }
                    ResourceUtil.playAudio(audId);
                    LoudnessAbool = true;
                    return;

                // Intensity has no options. After the old panel closes, the container fades in
                // from 500 to 600 ms, the source image and its label from 1000 to 1500 ms, and the
                // second text from 1200 to 1700 ms. It sets no display flag and plays no clip.
                case R.id.tvtapIntensityRtt4_3a:

                    ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,loudnessF2TxtVw);
                    intensityF2TxtVw.setOnClickListener(null);
                    ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,pitchF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a(CustomViewST4_3a.this,qualityF2TxtVw);
                    checkLastAnim();
                    intensity2bool = true;
                    intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    pitchF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    qualityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    intensityF2TxtVw.setTextColor(Color.WHITE);
                    runAnimationFade(IntensityREl, 0, 1, 100, 500, 2);

                    runAnimationFade(soundSrcImgVw,0,1,500,1000, 2);
                    runAnimationFade(soundintensityTxtVw,0,1,500,1000, 2);
                    runAnimationFade(ItisRateTxtVw,0,1,500,1200, 2);

                    return;
                default:
                    return;
            }
            // Reached only by cases that break, and each of them has set audId to a clip name.
            ResourceUtil.playAudio(audId);
        }
    }
}
