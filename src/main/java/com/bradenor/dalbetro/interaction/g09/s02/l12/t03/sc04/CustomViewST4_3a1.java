/*
 * Inflates a two-frame layout where tapping one of four topic labels in the first frame fades that
 * frame out, fades the second frame in, and replays the tap on the matching second-frame label
 * through performClick. In the second frame, each label tap first closes the open panel through
 * checkLastAnim. It then recolours the labels, fades in its own panel and re-arms the other three
 * labels. Loudness and pitch panels each offer two mic options, and the quality panel offers three
 * instruments; a choice swaps a graph bitmap and caption, which fade in only on the first choice
 * after the panel opens. Every visibility and alpha change goes through runAnimationFade, and the
 * boolean fields shared by the click handler, checkLastAnim and changeFrames record which topic
 * and which choice are active.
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
 * The view is built and wired entirely in its constructor, and every later state change is driven
 * by taps routed into MyClickListener.
 */
public class CustomViewST4_3a1 extends DisposableRelativeLayout {

    /**
     * rootcontainer is the inflated layout and the parent of every view looked up below;
     * frame1T4_3aRel and frame2T4_3aRel are the two frames swapped by changeFrames.
     */
    public RelativeLayout rootcontainer, frame1T4_3aRel, frame2T4_3aRel;
    public LayoutInflater inflator;
    public TextView loudnessF1TxtVw, pitchF1TxtVw, qualityF1TxtVw, intensityF1TxtVw;
    public TextView loudnessF2TxtVw, pitchF2TxtVw, qualityF2TxtVw, intensityF2TxtVw;
    public ImageView micSpeakLoudlyImgVw;
    public RelativeLayout loudnessRel, PitchRel, QualityRel, IntensityREl, fluteRel, HarmoniumRel, SaxophnRel;
    public TextView ItisRateTxtVw, soundintensityTxtVw;
    public ImageView soundSrcImgVw;
    public ImageView graphQualityImgVw, botshadqualityImgVw, flutet4_3a, Harmoniumt4_3a, Saxophonet4_3a;
    public TextView botQualityTxtVw, QualityTxtVw;
    public RelativeLayout micHighpitcht4_3aRel, micLowpitcht4_3aRel;
    public ImageView graphPitchImgVw, botshadPitchImgVw, miclowpitcht4_3a, micsoftlypitcht4_3a;
    public TextView botPitchTxtVw,startSpeakingTxtVw;
    public RelativeLayout micSoftlyt4_3aRel, micLoudlyt4_3aRel;
    public ImageView graphLoudnessImgVw, botshadLoudnessImgVw, micloudlyt4_3a, micsoftlyt4_3a;
    public TextView botLoudnessTxtVw;

    /**
     * Of these flags, only loudlyAudCheck is written in this class, and only when a
     * runAnimationFade call with visMode 4 finishes.
     */
    public boolean loudlyAudCheck = false,highAudCheck = false ,lowAudCheck = false,softlyAudCheck =false;

    /**
     * There are three groups of flags. loud1bool, pitchbool, qualitybool and intensitybool mark
     * which first-frame label was tapped, and changeFrames reads them. loud2bool, pitch2bool,
     * quality2bool and intensity2bool mark the open second-frame panel; checkLastAnim reads and
     * clears them. LoudnessAbool, pitchAbool and qualityAbool mark whether a choice has been made
     * in that panel, so the graph fade-in runs only once per opening.
     */
    public boolean loud1bool = false, pitchbool = false, qualitybool = false, intensitybool = false, LoudnessAbool = false,
            qualityAbool = false, pitchAbool = false, intensity2bool = false, quality2bool = false, pitch2bool = false,
            loud2bool = false;

    /**
     * All child views are looked up once here and kept in public fields, so each must exist in the
     * inflated layout or the cast field is null and the first call on it throws.
     */
    public CustomViewST4_3a1(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root element's layout_* attributes are not
        // applied, so the addView call below gives rootcontainer default layout parameters.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l12_t04_3a, null);
        addView(rootcontainer);

        frame1T4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1T4_3a);
        frame2T4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2T4_3a);

        loudnessF1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapLoudness1t4_3a);
        pitchF1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapPitcht4_3a);
        qualityF1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapQuality1t4_3a);
        intensityF1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapIntensityt4_3a);
        loudnessF2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapLoudnessRtt4_3a);
        pitchF2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapPitchRtt4_3a);
        qualityF2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapQualityRt1t4_3a);
        intensityF2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtapIntensityRtt4_3a);

        micSpeakLoudlyImgVw = (ImageView) rootcontainer.findViewById(R.id.ivmicspeakt4_3a);
        micSpeakLoudlyImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));

        loudnessRel = (RelativeLayout) rootcontainer.findViewById(R.id.relloudnessleftT4_3a);
        PitchRel = (RelativeLayout) rootcontainer.findViewById(R.id.relpitchleftT4_3a);
        QualityRel = (RelativeLayout) rootcontainer.findViewById(R.id.relqualityleftT4_3a);
        IntensityREl = (RelativeLayout) rootcontainer.findViewById(R.id.relintensityleftT4_3a);

        fluteRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapflutet4_3a);
        HarmoniumRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapHarmoniumt4_3a);
        SaxophnRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapSaxophonet4_3a);

        ItisRateTxtVw = (TextView) rootcontainer.findViewById(R.id.tvitisrateT4_3a);
        soundintensityTxtVw = (TextView) rootcontainer.findViewById(R.id.tvsoundintensityt4_3a);
        soundSrcImgVw = (ImageView) rootcontainer.findViewById(R.id.ivsoundsrct4_3a);
        soundSrcImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_8"));

        graphQualityImgVw = (ImageView) rootcontainer.findViewById(R.id.ivgraphqualityt4_3a);
        graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));

        botshadqualityImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbackqualityt3);
        botshadqualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_04"));

        flutet4_3a = (ImageView) rootcontainer.findViewById(R.id.ivflutet4_3a);
        Harmoniumt4_3a = (ImageView) rootcontainer.findViewById(R.id.ivHarmoniumt4_3a);
        Harmoniumt4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_6"));
        Saxophonet4_3a = (ImageView) rootcontainer.findViewById(R.id.ivSaxophonet4_3a);

        botQualityTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextbotqualityt4_3a);
        QualityTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextqualityt4_3a);

        micHighpitcht4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmicHighpitcht4_3a);
        micLowpitcht4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmiclowpitcht4_3a);
        graphPitchImgVw = (ImageView) rootcontainer.findViewById(R.id.ivgraphpitcht4_3a);
        graphPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));

        botshadPitchImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbackpitcht4_3a);
        botshadPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_04"));
        miclowpitcht4_3a = (ImageView) rootcontainer.findViewById(R.id.tvmiclowpitcht4_3a);
        miclowpitcht4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));
        micsoftlypitcht4_3a = (ImageView) rootcontainer.findViewById(R.id.tvmicsoftlypitcht4_3a);
        micsoftlypitcht4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));
        botPitchTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextbotpitcht4_3a);

        micSoftlyt4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmicsoftlyt4_3a);
        micLoudlyt4_3aRel = (RelativeLayout) rootcontainer.findViewById(R.id.reltapmicloudlyt4_3a);
        graphLoudnessImgVw = (ImageView) rootcontainer.findViewById(R.id.ivgraphtLoudnesst4_3a);
        graphLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));
        botshadLoudnessImgVw = (ImageView) rootcontainer.findViewById(R.id.ivbackloudnesstextt4_3a);
        botshadLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_04"));
        micloudlyt4_3a = (ImageView) rootcontainer.findViewById(R.id.tvmicloudlyt4_3a);
        micloudlyt4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));
        micsoftlyt4_3a = (ImageView) rootcontainer.findViewById(R.id.tvmicsoftlyt4_3a);
        micsoftlyt4_3a.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_3"));

        botLoudnessTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextbotloudnesst4_3a);

        // The four first-frame labels are passed to ViewHelper.setClickListenerSt4_3a1 only in
        // this completion callback, so whatever that call attaches is absent while the clip plays.
        ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a1", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, loudnessF1TxtVw);
                ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, pitchF1TxtVw);
                ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, qualityF1TxtVw);
                ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, intensityF1TxtVw);
            }
        });
        ResourceUtil.forceGcAndNotify();
    }


    /**
     * Each instance is an inner class bound to this view, so all instances read and write the same
     * outer fields; a new instance attached to a view behaves the same as any earlier one.
     */
    public class MyClickListener implements OnClickListener {

        @Override
        public void onClick(final View v) {
            // Views are told apart only by id, and any id not listed reaches the default branch
            // and has no effect.
            switch (v.getId()) {
                // A first-frame tap highlights the chosen label with #ff6e2d on white text and
                // resets the other three backgrounds to white, then sets loud1bool before
                // changeFrames so that changeFrames forwards the tap to loudnessF2TxtVw.
                case R.id.tvtapLoudness1t4_3a:
                    loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    // Removing the listener here stops a second tap on this label during the frame
                    // transition; changeFrames then clears the other three as well.
                    loudnessF1TxtVw.setOnClickListener(null);
                    loudnessF1TxtVw.setTextColor(Color.parseColor("#ffffff"));
                    loud1bool = true;
                    changeFrames();
                    ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a2");
                    break;

                case R.id.tvtapPitcht4_3a:
                    pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    pitchF1TxtVw.setTextColor(Color.parseColor("#ffffff"));
                    pitchbool = true;
                    pitchF1TxtVw.setOnClickListener(null);
                    changeFrames();
                    ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a3");
                    break;

                case R.id.tvtapQuality1t4_3a:
                    qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF1TxtVw.setTextColor(Color.parseColor("#ffffff"));
                    qualitybool = true;
                    qualityF1TxtVw.setOnClickListener(null);
                    changeFrames();
                    ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a4");
                    break;

                // Unlike the other first-frame cases, this one requests no audio, and it clears
                // its listener only after changeFrames has run.
                case R.id.tvtapIntensityt4_3a:
                    intensityF1TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF1TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF1TxtVw.setTextColor(Color.parseColor("#ffffff"));
                    intensitybool = true;
                    changeFrames();
                    intensityF1TxtVw.setOnClickListener(null);
                    break;

                // checkLastAnim must run before loud2bool is set: it fades out whichever panel has
                // its flag set and then clears all four flags, so setting the flag first would
                // fade out the panel being opened and then lose the flag.
                case R.id.tvtapLoudnessRtt4_3a:
                    checkLastAnim();
                    loudnessF2TxtVw.setOnClickListener(null);
                    // The other three labels are re-armed so the user can move to another panel;
                    // this label stays inert until another panel is opened and that case re-arms
                    // it.
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, qualityF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, intensityF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, pitchF2TxtVw);

                    loud2bool = true;

                    loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF2TxtVw.setOnClickListener(null);
                    loudnessF2TxtVw.setTextColor(Color.parseColor("#ffffff"));
                    // Unselected second-frame labels use #f18652 text on white, and the selected
                    // one uses white text on the #ff6e2d highlight.
                    pitchF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    qualityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    intensityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    loudnessF2TxtVw.setTextColor(Color.parseColor("#ffffff"));
                    // Each fade-in here lasts 100 ms and starts after a 500 ms delay, so it runs
                    // from 500 to 600 ms. checkLastAnim fades the previous panel out over 500 ms
                    // after a 100 ms delay, also ending at 600 ms, so the new panel appears as the
                    // old one finishes.
                    runAnimationFade(loudnessRel, 0f, 1f, 100, 500, 1);
                    runAnimationFade(micLoudlyt4_3aRel, 0f, 1f, 100, 500, 1);
                    runAnimationFade(micSoftlyt4_3aRel, 0f, 1f, 100, 500, 1);
                    micLoudlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micSoftlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    // Both mic options start out orange and clickable; picking one makes it green
                    // and inert, as the mic cases below show.
                    micLoudlyt4_3aRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    micSoftlyt4_3aRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a2");

                    break;
                // This follows the same pattern as the loudness case, except that the listener is
                // cleared and the other labels are re-armed before checkLastAnim rather than
                // after; the pitch2bool flag is still set only after checkLastAnim.
                case R.id.tvtapPitchRtt4_3a:
                    pitchF2TxtVw.setOnClickListener(null);
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, loudnessF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, intensityF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, qualityF2TxtVw);

                    checkLastAnim();
                    pitch2bool = true;
                    pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    qualityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    intensityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    pitchF2TxtVw.setTextColor(Color.parseColor("#ffffff"));

                    runAnimationFade(PitchRel, 0f, 1f, 100, 500, 1);
                    runAnimationFade(micLowpitcht4_3aRel, 0f, 1f, 100, 500, 1);
                    runAnimationFade(micHighpitcht4_3aRel, 0f, 1f, 100, 500, 1);
                    micLowpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micHighpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micLowpitcht4_3aRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    micHighpitcht4_3aRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a3");

                    break;

                // The quality panel offers three instrument options, not two, and also fades in
                // QualityTxtVw, which disappears once the first instrument is picked.
                case R.id.tvtapQualityRt1t4_3a:
                    qualityF2TxtVw.setOnClickListener(null);
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, loudnessF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, intensityF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, pitchF2TxtVw);

                    checkLastAnim();
                    quality2bool = true;
                    qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    pitchF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    intensityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    qualityF2TxtVw.setTextColor(Color.parseColor("#ffffff"));
                    runAnimationFade(QualityRel, 0f, 1f, 100, 500, 1);
                    runAnimationFade(fluteRel, 0f, 1f, 100, 500, 1);
                    runAnimationFade(HarmoniumRel, 0f, 1f, 100, 500, 1);
                    runAnimationFade(SaxophnRel, 0f, 1f, 100, 500, 1);
                    // Timing is 400 ms delay plus 500 ms duration, so this text finishes at 900
                    // ms, after the panel and options (500 to 600 ms).
                    runAnimationFade(QualityTxtVw, 0f, 1f, 500, 400, 1);
                    fluteRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    HarmoniumRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    SaxophnRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    HarmoniumRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    fluteRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    SaxophnRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    ResourceUtil.playAudio("cbse_g09_s02_l12_4_3a4");
                    break;
                // The intensity panel offers no choices and requests no audio; it only fades in
                // its contents, and no other handler in this class sets intensity2bool.
                case R.id.tvtapIntensityRtt4_3a:
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, loudnessF2TxtVw);
                    intensityF2TxtVw.setOnClickListener(null);
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, pitchF2TxtVw);
                    ViewHelper.setClickListenerSt4_3a1(CustomViewST4_3a1.this, qualityF2TxtVw);

                    checkLastAnim();

                    intensity2bool = true;


                    intensityF2TxtVw.setBackgroundColor(Color.parseColor("#ff6e2d"));
                    pitchF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    qualityF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF2TxtVw.setBackgroundColor(Color.parseColor("#ffffff"));
                    loudnessF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    pitchF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    qualityF2TxtVw.setTextColor(Color.parseColor("#f18652"));
                    intensityF2TxtVw.setTextColor(Color.parseColor("#ffffff"));

                    // The fades are staggered. The panel runs from 500 to 600 ms, the source image
                    // and intensity text from 1000 to 1500 ms, and ItisRateTxtVw from 1200 to 1700
                    // ms.
                    runAnimationFade(IntensityREl, 0f, 1f, 100, 500, 1);
                    runAnimationFade(soundSrcImgVw, 0f, 1f, 500, 1000, 1);
                    runAnimationFade(soundintensityTxtVw, 0f, 1f, 500, 1000, 1);
                    runAnimationFade(ItisRateTxtVw, 0f, 1f, 500, 1200, 1);
                    break;

                // The two pitch options toggle: the tapped one turns green (#008967) and loses its
                // listener, and the other turns orange (#ff9944) and gets a fresh listener, so
                // exactly one option is tappable after any pick.
                case R.id.reltapmicHighpitcht4_3a:
                    micHighpitcht4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
                    micLowpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micHighpitcht4_3aRel.setOnClickListener(null);
                    micLowpitcht4_3aRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    // The bitmap and caption are swapped at once on every pick; only the fade-in
                    // below depends on whether this is the first pick since the panel opened.
                    graphPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_12"));
                    botPitchTxtVw.setText(Html.fromHtml("High pitched sound leads to more  oscillations per unit time, i.e. <b>high frequency.</b>"));
                    // On the first pick, pitchAbool is false, so the graph (300 ms delay), its
                    // shadow and caption (400 ms delay) fade in over 500 ms. Later picks find
                    // pitchAbool true and change only the content of views that are already
                    // visible.
                    if (!pitchAbool) {
                        runAnimationFade(graphPitchImgVw, 0f, 1f, 500, 300, 1);
                        runAnimationFade(botshadPitchImgVw, 0f, 1f, 500, 400, 1);
                        runAnimationFade(botPitchTxtVw, 0f, 1f, 500, 400, 1);

                    }
                    ResourceUtil.playAudio("cbse_g09_s02_l12_high_pitch");
                    // This stays true until checkLastAnim closes the pitch panel and resets it, so
                    // reopening the panel replays the fade-in.
                    pitchAbool = true;
                    break;


                case R.id.reltapmiclowpitcht4_3a:
                    micLowpitcht4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
                    micHighpitcht4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micLowpitcht4_3aRel.setOnClickListener(null);
                    micHighpitcht4_3aRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    graphPitchImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_11"));
                    botPitchTxtVw.setText(Html.fromHtml("Low pitched sound leads to fewer oscillations per unit time, i.e. <b>low frequency</b>."));
                    if (!pitchAbool) {
                        runAnimationFade(graphPitchImgVw, 0f, 1f, 500, 300, 1);
                        runAnimationFade(botshadPitchImgVw, 0f, 1f, 500, 400, 1);
                        runAnimationFade(botPitchTxtVw, 0f, 1f, 500, 400, 1);
                    }
                    ResourceUtil.playAudio("cbse_g09_s02_l12_low_pitch");
                    pitchAbool = true;
                    break;


                // This mirrors the pitch toggle for loudness, with LoudnessAbool gating the first
                // fade-in of the loudness graph, shadow and caption.
                case R.id.reltapmicsoftlyt4_3a:
                    micSoftlyt4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
                    micLoudlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micSoftlyt4_3aRel.setOnClickListener(null);
                    micLoudlyt4_3aRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    graphLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_10"));
                    botLoudnessTxtVw.setText(Html.fromHtml("Softer sound leads to smaller displacement of molecules, i.e. <b>small amplitude</b>."));
                    if (!LoudnessAbool) {
                        runAnimationFade(graphLoudnessImgVw, 0f, 1f, 500, 300, 1);
                        runAnimationFade(botshadLoudnessImgVw, 0f, 1f, 500, 400, 1);
                        runAnimationFade(botLoudnessTxtVw, 0f, 1f, 500, 400, 1);
                    }
                    ResourceUtil.playAudio("cbse_g09_s02_l12_soft_sound");
                    LoudnessAbool = true;
                    break;


                // Here the audio request comes before the fade block rather than after it; the
                // fades are delayed by at least 300 ms either way.
                case R.id.reltapmicloudlyt4_3a:
                    micLoudlyt4_3aRel.setBackgroundColor(Color.parseColor("#008967"));
                    micSoftlyt4_3aRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    micLoudlyt4_3aRel.setOnClickListener(null);
                    micSoftlyt4_3aRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    graphLoudnessImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_9"));
                    botLoudnessTxtVw.setText(Html.fromHtml(" Louder sound leads to larger displacement of molecules, i.e. <b>large  amplitude</b>."));
                    ResourceUtil.playAudio("cbse_g09_s02_l12_loud_sound1");
                    if (!LoudnessAbool) {
                        runAnimationFade(graphLoudnessImgVw, 0f, 1f, 500, 300, 1);
                        runAnimationFade(botshadLoudnessImgVw, 0f, 1f, 500, 400, 1);
                        runAnimationFade(botLoudnessTxtVw, 0f, 1f, 500, 400, 1);
                    }
                    LoudnessAbool = true;
                    break;

                // This is the quality-panel version of the toggle across three options: the tapped
                // instrument goes green and inert, and both others go orange and get fresh
                // listeners.
                case R.id.reltapflutet4_3a:
                    fluteRel.setOnClickListener(null);
                    fluteRel.setBackgroundColor(Color.parseColor("#008967"));
                    HarmoniumRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    SaxophnRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    HarmoniumRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    SaxophnRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_12"));
                    if (!qualityAbool) {
                        runAnimationFade(graphQualityImgVw, 0f, 1f, 500, 300, 1);
                        runAnimationFade(botshadqualityImgVw, 0f, 1f, 500, 400, 1);
                        runAnimationFade(botQualityTxtVw, 0f, 1f, 500, 400, 1);
                        // On the first instrument pick, the prompt text fades from 1 to 0 and,
                        // with visMode 2, is set to GONE when the fade ends.
                        runAnimationFade(QualityTxtVw, 1f, 0f, 500, 400, 2);
                    }
                    // qualityAbool is reset only by checkLastAnim when the quality panel closes,
                    // which lets the first pick after reopening fade everything in again.
                    qualityAbool = true;
                    ResourceUtil.playAudio("cbse_g09_s02_l12_flute");
                    break;


                case R.id.reltapHarmoniumt4_3a:
                    HarmoniumRel.setBackgroundColor(Color.parseColor("#008967"));
                    fluteRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    SaxophnRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    HarmoniumRel.setOnClickListener(null);
                    SaxophnRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    fluteRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_14"));
                    if (!qualityAbool) {
                        runAnimationFade(graphQualityImgVw, 0f, 1f, 500, 300, 1);
                        runAnimationFade(botshadqualityImgVw, 0f, 1f, 500, 400, 1);
                        runAnimationFade(botQualityTxtVw, 0f, 1f, 500, 400, 1);
                        runAnimationFade(QualityTxtVw, 1f, 0f, 500, 400, 2);
                    }
                    qualityAbool = true;
                    ResourceUtil.playAudio("cbse_g09_s02_l12_piano");
                    break;

                case R.id.reltapSaxophonet4_3a:
                    SaxophnRel.setBackgroundColor(Color.parseColor("#008967"));
                    fluteRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    HarmoniumRel.setBackgroundColor(Color.parseColor("#ff9944"));
                    SaxophnRel.setOnClickListener(null);
                    HarmoniumRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    fluteRel.setOnClickListener(CustomViewST4_3a1.this.new MyClickListener());
                    graphQualityImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t4_3a_15"));
                    if (!qualityAbool) {
                        runAnimationFade(graphQualityImgVw, 0f, 1f, 500, 300, 1);
                        runAnimationFade(botshadqualityImgVw, 0f, 1f, 500, 400, 1);
                        runAnimationFade(botQualityTxtVw, 0f, 1f, 500, 400, 1);
                        runAnimationFade(QualityTxtVw, 1f, 0f, 500, 400, 2);
                    }
                    qualityAbool = true;
                    ResourceUtil.playAudio("cbse_g09_s02_l12_saxophone");
                    break;


                // Taps on views whose ids are not listed above reach here and are ignored.
                default:
                    break;
            }

        }


    }

    // visMode 1 shows the view before fading; 2 hides it afterwards; 4 hides it and marks the loud audio as checked.
    public void runAnimationFade(final View view, float fromAlpha, float toAlpha, int duration, int delay, final int visMode) {

        // Only visMode 1 makes the view visible before fading; modes 2 and 4 act at the end; any
        // other value, such as the 0 used in checkLastAnim, changes alpha only and leaves
        // visibility as it was.
        if (visMode == 1) {
            view.setVisibility(View.VISIBLE);
        }

        // The set holds a single animator, so setDuration on the set becomes that animator's
        // duration. Durations and delays are in milliseconds; for example, (500, 100) fades over
        // 500 ms after waiting 100 ms.
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
        as.play(fadeOut);
        as.setDuration(duration);
        as.setStartDelay(delay);
        as.start();
        // The listener is attached after start; since the end callback fires only after the delay
        // and the duration have elapsed, the hide in onAnimationEnd still takes effect.
        as.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Setting GONE after the fade to 0 removes the view from layout and stops it from
                // taking taps, which a view that is only transparent would still do.
                if (visMode == 2) {
                    view.setVisibility(View.GONE);
                }

                if (visMode == 4) {
                    view.setVisibility(View.GONE);
                    loudlyAudCheck = true;
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

    }

    /**
     * checkLastAnim closes whatever second-frame panel is currently open by fading it and its
     * options out, and resets that panel's choice flag. It then clears all four open-panel flags
     * so that only the panel opened next is tracked.
     */
    private void checkLastAnim() {
        if (loud2bool) {
            // The loudness panel and its mic options fade out whether or not an option was picked.
            runAnimationFade(loudnessRel, 1f, 0f, 500, 100, 2);
            runAnimationFade(micLoudlyt4_3aRel, 1f, 0f, 500, 100, 2);
            runAnimationFade(micSoftlyt4_3aRel, 1f, 0f, 500, 100, 2);

            LoudnessAbool = false;
        }

        // The pitch panel container fades out only if a pitch option was picked, while both mic
        // options always fade out and are set to GONE.
        if (pitch2bool) {
            if (pitchAbool) {
                runAnimationFade(PitchRel, 1f, 0f, 500, 100, 2);
            }

            runAnimationFade(micHighpitcht4_3aRel, 1f, 0f, 500, 100, 2);
            runAnimationFade(micLowpitcht4_3aRel, 1f, 0f, 500, 100, 2);

            // Resetting pitchAbool means the first pick after this panel reopens runs the graph
            // fade-in again.
            pitchAbool = false;
        }
        // This matches the pitch branch: QualityRel fades only if an instrument was picked, while
        // the three instrument options and the prompt text always fade out.
        if (quality2bool) {
            if (qualityAbool) {
                runAnimationFade(QualityRel, 1f, 0f, 500, 100, 2);
            }

            runAnimationFade(fluteRel, 1f, 0f, 500, 100, 2);
            runAnimationFade(HarmoniumRel, 1f, 0f, 500, 100, 2);
            runAnimationFade(SaxophnRel, 1f, 0f, 500, 100, 2);
            runAnimationFade(QualityTxtVw, 1f, 0f, 500, 100, 2);

            qualityAbool = false;
        }
        // Unlike the other branches, this one also fades each child of the intensity panel.
        if (intensity2bool) {

            // The children are faded with visMode 0, so they end at alpha 0 while keeping their
            // visibility; any child that should show again must have its alpha faded back, as the
            // intensity case does for the views it animates.
            for (int i = 0; i < IntensityREl.getChildCount(); i++) {
                runAnimationFade(IntensityREl.getChildAt(i), 1f, 0f, 500, 100, 0);
            }
            runAnimationFade(IntensityREl, 1f, 0f, 500, 100, 2);
        }

        // The flags are cleared unconditionally, after all branches, so a call with no panel open
        // changes nothing except these flags.
        intensity2bool = false;
        quality2bool = false;
        pitch2bool = false;
        loud2bool = false;
    }

    /**
     * changeFrames runs once per first-frame tap. It swaps frames, moves the listeners from the
     * first-frame labels to the second-frame labels, then forwards the tap to the matching
     * second-frame label.
     */
    private void changeFrames() {
        // Frame 1 fades out over 500 ms after a 500 ms delay and is set to GONE at 1000 ms. Frame
        // 2 is made visible at once and fades in over the same span, so the two frames cross-fade.
        runAnimationFade(frame1T4_3aRel, 1f, 0f, 500, 500, 2);
        runAnimationFade(frame2T4_3aRel, 0f, 1f, 500, 500, 1);
        // All four first-frame labels are cleared, so no second first-frame tap can trigger
        // another frame swap.
        loudnessF1TxtVw.setOnClickListener(null);
        pitchF1TxtVw.setOnClickListener(null);
        qualityF1TxtVw.setOnClickListener(null);
        intensityF1TxtVw.setOnClickListener(null);
        // The second-frame labels must be passed to ViewHelper here, before the performClick calls
        // below, because performClick reaches onClick only if a click listener is set on the
        // label.
        ViewHelper.setClickListenerSt4_3a1(this, loudnessF2TxtVw);
        ViewHelper.setClickListenerSt4_3a1(this, pitchF2TxtVw);
        ViewHelper.setClickListenerSt4_3a1(this, qualityF2TxtVw);
        ViewHelper.setClickListenerSt4_3a1(this, intensityF2TxtVw);

        // performClick calls the listener synchronously, so the matching second-frame case
        // (checkLastAnim, highlight, panel fade-in, audio) runs before changeFrames returns. For
        // example, a first-frame pitch tap sets pitchbool, and this chain clicks pitchF2TxtVw,
        // opening the pitch panel.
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

}
