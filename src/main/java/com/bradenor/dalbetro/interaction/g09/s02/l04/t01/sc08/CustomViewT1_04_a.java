/*
 * Builds a timed, narrated animation screen. The constructor inflates a layout, binds its image
 * and text views, loads bitmaps into the images, and then schedules every fade and scale animation
 * at once, each with a fixed delay in milliseconds. At the same time a chain of narration clips
 * plays one after another. Around 39850 ms two panels swap, frame1Rel fading out while frame2Rel
 * fades in, and after that groups of images and labels fade in and out in stages. A screen-destroy
 * listener calls disposeAll and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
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

/**
 * Extends DisposableRelativeLayout so that the screen-destroy listener registered in the
 * constructor can call its inherited disposeAll.
 */
public class CustomViewT1_04_a extends DisposableRelativeLayout {
    public boolean q1bool = false, q2bool = false, q3bool = false, q4bool = false, q5bool = false;
    public LayoutInflater inflator;
    public RelativeLayout rootcontainer, frame1Rel, frame2Rel;
    public ImageView lineFSImgVw, lineGFImgVw, lineSourceImgVw,lineelctronImgVw,linenucleousImgVw,
            plumpuddingImgVw,nuclearmodelImgVw,linealphaImgVw;
    public TextView FsTxtVw, GFTxtVw, sourceTxtVw, circleLine1TxtVw, circleLine2TxtVw, circleLine3TxtVw,
            circleLine22TxtVw, circleLine33TxtVw,
            circleLine4TxtVw, circleLine5TxtVw;
    public TextView line1part1TxtVw, line1part2TxtVw,line1part2aTxtVw, line2part1TxtVw, line2part2TxtVw, line3part1TxtVw, line3part2TxtVw,
            line22part1TxtVw, line22part2TxtVw, line33part1TxtVw, line33part2TxtVw,
            line4part1TxtVw, line4part2TxtVw, line5part1TxtVw, line5part2TxtVw,
            alpaParticleTxtVw,electroncloudTxtVw,nucleousTxtVw,plummodelTxtVw,nuclermodelTxtVw;
    public ImageView plumImgVw,  plummodelImgVw, lineposchargeImgVw, linenegchargeImgVw,plummodel2ImgVw,lineprotonsImgVw,lineelectronsImgVw;
    public TextView positivelyTxtVw,negativelyTxtVw,protonsTxtVw,electronsTxtVw;

    public ImageView florencescreenfrontT1_04_aImgVw,sourceT1_04_aImgVw,goldfoilT1_04_aImgVw,florencescreenbackT1_04_aImgVw;
    /**
     * All work happens in this constructor: binding, bitmap loading, animation scheduling and
     * audio start. Each animation's delay counts from the moment it is started here, so the
     * schedule begins at construction rather than when the view first appears on screen.
     */
    public CustomViewT1_04_a(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so the root element's own layout_ attributes
        // are not applied. The addView call below then gives the root default layout parameters.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t1_04_a, null);
        addView(rootcontainer);
        frame1Rel=(RelativeLayout) rootcontainer.findViewById(R.id.relframe1T1_04_a);
        frame2Rel=(RelativeLayout) rootcontainer.findViewById(R.id.relframe2T1_04_a);
        lineFSImgVw = (ImageView) rootcontainer.findViewById(R.id.ivlineFST1_04_a);
        lineGFImgVw = (ImageView) rootcontainer.findViewById(R.id.ivlineGFT1_04_a);
        lineSourceImgVw = (ImageView) rootcontainer.findViewById(R.id.ivlineSourceT1_04_a);
        // The bitmap name used for lineSourceImgVw here is also loaded into linenucleousImgVw
        // further down.
        lineFSImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01q"));
        lineGFImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01r"));
        lineSourceImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01l"));
        FsTxtVw = (TextView) rootcontainer.findViewById(R.id.tvFs);
        GFTxtVw = (TextView) rootcontainer.findViewById(R.id.tvGF);
        sourceTxtVw = (TextView) rootcontainer.findViewById(R.id.tvSource);
        // The seven circle views bound here have their backgrounds recoloured right after. Each
        // one's background in the layout must be a GradientDrawable, or the cast throws
        // ClassCastException.
        circleLine1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline1part3circleT1_04_a);
        circleLine2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline2part3circleT1_04_a);
        circleLine22TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline22part3circleT1_04_a);
        circleLine3TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline3part3circleT1_04_a);
        circleLine33TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline33part3circleT1_04_a);
        circleLine4TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline4part3circleT1_04_a);
        circleLine5TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline5part3circleT1_04_a);
        ((GradientDrawable) circleLine1TxtVw.getBackground()).setColor(Color.parseColor("#fe3a7a"));
        ((GradientDrawable) circleLine2TxtVw.getBackground()).setColor(Color.parseColor("#fe3a7a"));
        ((GradientDrawable) circleLine3TxtVw.getBackground()).setColor(Color.parseColor("#fe3a7a"));
        ((GradientDrawable) circleLine4TxtVw.getBackground()).setColor(Color.parseColor("#fe3a7a"));
        ((GradientDrawable) circleLine5TxtVw.getBackground()).setColor(Color.parseColor("#fe3a7a"));
        ((GradientDrawable) circleLine22TxtVw.getBackground()).setColor(Color.parseColor("#fe3a7a"));
        ((GradientDrawable) circleLine33TxtVw.getBackground()).setColor(Color.parseColor("#fe3a7a"));
        line1part1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline1part1T1_04_a);
        line1part2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline1part2T1_04_a);
        line1part2aTxtVw = (TextView) rootcontainer.findViewById(R.id.tvline1part2aT1_04_a);
        line2part1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline2T1_04_a);
        line2part2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline2part2T1_04_a);
        line22part1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline22T1_04_a);
        line22part2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline22part2T1_04_a);
        line3part1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline3T1_04_a);
        line3part2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline3part2T1_04_a);
        line33part1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline33T1_04_a);
        line33part2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline33part2T1_04_a);
        line4part1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline4T1_04_a);
        line4part2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline4part2T1_04_a);
        line5part1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline5T1_04_a);
        line5part2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvline5part2T1_04_a);

        // Of the view groups bound below, only those later passed to runAnimationFade or Scale
        // take part in the sequence. Views that are only bound keep whatever visibility and alpha
        // the layout gives them.
        plumpuddingImgVw=(ImageView) rootcontainer.findViewById(R.id.ivplumpuddingT1_04_a);
        nuclearmodelImgVw=(ImageView) rootcontainer.findViewById(R.id.ivnuclearmodelT1_04_a);

        linealphaImgVw=(ImageView) rootcontainer.findViewById(R.id.ivlinealphaparticleT1_04_a);
        alpaParticleTxtVw=(TextView) rootcontainer.findViewById(R.id.tvalphaparticleT1_04_a);

        lineelctronImgVw=(ImageView) rootcontainer.findViewById(R.id.ivlineelectroncloudT1_04_a);
        electroncloudTxtVw=(TextView) rootcontainer.findViewById(R.id.tvelectroncloud);

        linenucleousImgVw=(ImageView) rootcontainer.findViewById(R.id.ivlineNucleousT1_04_a);
        nucleousTxtVw=(TextView) rootcontainer.findViewById(R.id.tvnucleous);

        plummodelTxtVw = (TextView) rootcontainer.findViewById(R.id.tvplum);
        nuclermodelTxtVw = (TextView) rootcontainer.findViewById(R.id.tvnuclearmodel);

        plumImgVw=(ImageView) rootcontainer.findViewById(R.id.ivplumT1_04_a);
        plummodelImgVw=(ImageView) rootcontainer.findViewById(R.id.ivplummodelT1_04_a);
        lineposchargeImgVw=(ImageView) rootcontainer.findViewById(R.id.ivlinepositivelyT1_04_a);
        linenegchargeImgVw=(ImageView) rootcontainer.findViewById(R.id.ivlinenegativelyT1_04_a);
        positivelyTxtVw=(TextView) rootcontainer.findViewById(R.id.tvpositively);
        negativelyTxtVw=(TextView) rootcontainer.findViewById(R.id.tvnegatively);

        plummodel2ImgVw=(ImageView) rootcontainer.findViewById(R.id.ivplummodel2T1_04_a);
        lineprotonsImgVw=(ImageView) rootcontainer.findViewById(R.id.ivlineprotonsT1_04_a);
        lineelectronsImgVw=(ImageView) rootcontainer.findViewById(R.id.ivlineelectronsT1_04_a);
        protonsTxtVw=(TextView) rootcontainer.findViewById(R.id.tvProtons);
        electronsTxtVw=(TextView) rootcontainer.findViewById(R.id.tvElectrons);


       florencescreenbackT1_04_aImgVw=(ImageView) rootcontainer.findViewById(R.id.ivflorencescreenbackT1_04_a);
        goldfoilT1_04_aImgVw=(ImageView) rootcontainer.findViewById(R.id.ivgoldfoilT1_04_a);
        sourceT1_04_aImgVw=(ImageView) rootcontainer.findViewById(R.id.ivsourceT1_04_a);
        florencescreenfrontT1_04_aImgVw=(ImageView) rootcontainer.findViewById(R.id.ivflorencescreenfrontT1_04_a);
        // Each bitmap is looked up by resource name through ResourceUtil and assigned once. None
        // is changed again during the sequence.
        florencescreenfrontT1_04_aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01b"));
        sourceT1_04_aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01aa"));
        goldfoilT1_04_aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01c"));
        florencescreenbackT1_04_aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01d"));

        plumpuddingImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01e"));
        nuclearmodelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01f"));

        linealphaImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01k"));

        lineelctronImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01j"));

        linenucleousImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01l"));

        plumImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01g"));
        lineposchargeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01m"));
        linenegchargeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01n"));
        plummodelImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01h"));

        plummodel2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01a"));
        lineprotonsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01o"));
        lineelectronsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01p"));


        // The first stage shows three pointer-and-label pairs, each fading in over 500 ms. The
        // image and its label always share one delay, so they appear together: GF at 3200 ms,
        // source at 3400 ms, FS at 16000 ms.
        runAnimationFade(lineFSImgVw, 0, 1, 500, 16000, 1);
        runAnimationFade(FsTxtVw, 0, 1, 500, 16000, 1);
        runAnimationFade(lineGFImgVw, 0, 1, 500, 3200, 1);
        runAnimationFade(GFTxtVw, 0, 1, 500, 3200, 1);
        runAnimationFade(lineSourceImgVw, 0, 1, 500, 3400, 1);
        runAnimationFade(sourceTxtVw, 0, 1, 500, 3400, 1);

        // The fade-outs are scheduled now, alongside the fade-ins. Each pair on one view relies on
        // its fade-in ending before its fade-out begins. For example, lineGFImgVw fades in from
        // 3200 to 3700 ms and out from 7400 to 7900 ms. FS fades in from 16000 to 16500 ms and out
        // from 18400 ms.
        runAnimationFade(lineFSImgVw, 1, 0, 500, 18400, 0);
        runAnimationFade(FsTxtVw, 1, 0, 500, 18400, 0);
        runAnimationFade(lineGFImgVw, 1, 0, 500, 7400, 1);
        runAnimationFade(GFTxtVw, 1, 0, 500, 7400, 1);
        runAnimationFade(lineSourceImgVw, 1, 0, 500, 7400, 1);
        runAnimationFade(sourceTxtVw, 1, 0, 500, 7400, 1);


Scale(line1part1TxtVw, 9000, 800, 4, 130);
        runAnimationFade(line1part1TxtVw, 0, 1, 100, 9000, 1);
        Scale(line1part2aTxtVw, 9800, 800, 89, 27);
        runAnimationFade(line1part2aTxtVw, 0, 1, 100, 9800, 1);

        Scale(line2part1TxtVw, 9000, 800, 4, 135);
        runAnimationFade(line2part1TxtVw, 0, 1, 100, 9000, 1);

        // The last two arguments are the pivot in pixels, measured from the view's top-left
        // corner. Here (3, 40) makes part 2 grow outward from a point 3 px in and 40 px down.
        Scale(line2part2TxtVw, 9600, 400, 3, 40);
        runAnimationFade(line2part2TxtVw, 0, 1, 100, 9600, 1);

        // Every circle uses pivot (8, 8), so it grows from a point 8 px in from its top-left
        // corner.
        Scale(circleLine2TxtVw, 10050, 400, 8, 8);
        runAnimationFade(circleLine2TxtVw, 0, 1, 100, 10050, 1);

        Scale(line22part1TxtVw, 9000, 800, 4, 135);
        runAnimationFade(line22part1TxtVw, 0, 1, 100, 9000, 1);

        Scale(line22part2TxtVw, 9600, 400, 3, 30);
        runAnimationFade(line22part2TxtVw, 0, 1, 100, 9600, 1);

        Scale(circleLine22TxtVw, 10050, 400, 8, 8);
        runAnimationFade(circleLine22TxtVw, 0, 1, 100, 10050, 1);

        Scale(line3part1TxtVw, 9000, 800, 4, 170);
        runAnimationFade(line3part1TxtVw, 0, 1, 100, 9000, 1);

        Scale(line3part2TxtVw, 9600, 400, 3, 35);
        runAnimationFade(line3part2TxtVw, 0, 1, 100, 9600, 1);

        Scale(circleLine3TxtVw, 10050, 400, 8, 8);
        runAnimationFade(circleLine3TxtVw, 0, 1, 100, 10050, 1);

        Scale(line33part1TxtVw, 9000, 800, 4, 135);
        runAnimationFade(line33part1TxtVw, 0, 1, 100, 9000, 1);

        Scale(line33part2TxtVw, 9600, 400, 3, 30);
        runAnimationFade(line33part2TxtVw, 0, 1, 100, 9600, 1);

        Scale(circleLine33TxtVw, 10050, 400, 8, 8);
        runAnimationFade(circleLine33TxtVw, 0, 1, 100, 10050, 1);

        Scale(line4part1TxtVw, 9000, 800, 4, 120);
        runAnimationFade(line4part1TxtVw, 0, 1, 100, 9000, 1);

        Scale(line4part2TxtVw, 9600, 400, 3, 50);
        runAnimationFade(line4part2TxtVw, 0, 1, 100, 9600, 1);

        Scale(circleLine4TxtVw, 10050, 400, 8, 8);
        runAnimationFade(circleLine4TxtVw, 0, 1, 100, 10050, 1);

        Scale(line5part1TxtVw, 9000, 800, 4, 125);
        runAnimationFade(line5part1TxtVw, 0, 1, 100, 9000, 1);

        Scale(line5part2TxtVw, 9600, 400, 3, 30);
        runAnimationFade(line5part2TxtVw, 0, 1, 100, 9600, 1);

        Scale(circleLine5TxtVw, 10050, 400, 8, 8);
        runAnimationFade(circleLine5TxtVw, 0, 1, 100, 10050, 1);

        // The panels cross-fade. frame1Rel goes from opacity 1 to 0 while frame2Rel goes from 0 to
        // 1, both over 500 ms starting at 39850 ms.
        runAnimationFade(frame1Rel, 1, 0, 500, 39850, 0);
        runAnimationFade(frame2Rel, 0, 1, 500, 39850, 1);

        // 800 ms after the panel swap begins, at 40650 ms, the two model images and their titles
        // fade in over 300 ms.
        runAnimationFade(plumpuddingImgVw, 0, 1, 300, 40650, 1);
        runAnimationFade(nuclearmodelImgVw, 0, 1, 300, 40650, 1);
        runAnimationFade(plummodelTxtVw, 0, 1, 300, 40650, 1);
        runAnimationFade(nuclermodelTxtVw, 0, 1, 300, 40650, 1);

        // The three pointer-and-label pairs follow 200 ms later, at 40850 ms. This is 50 ms before
        // the images above finish fading in at 40950 ms.
        runAnimationFade(linealphaImgVw, 0, 1, 300, 40850, 1);
        runAnimationFade(alpaParticleTxtVw, 0, 1, 300, 40850, 1);

        runAnimationFade(lineelctronImgVw, 0, 1, 300, 40850, 1);
        runAnimationFade(electroncloudTxtVw, 0, 1, 300, 40850, 1);

        runAnimationFade(linenucleousImgVw, 0, 1, 300, 40850, 1);
        runAnimationFade(nucleousTxtVw, 0, 1, 300, 40850, 1);

        // All ten views of this stage fade out together at 54450 ms and are fully transparent by
        // 54750 ms.
        runAnimationFade(plumpuddingImgVw, 1, 0, 300, 54450, 0);
        runAnimationFade(nuclearmodelImgVw, 1, 0, 300, 54450, 0);
        runAnimationFade(plummodelTxtVw, 1, 0, 300, 54450, 0);
        runAnimationFade(nuclermodelTxtVw, 1, 0, 300, 54450, 0);

        runAnimationFade(linealphaImgVw, 1, 0, 300, 54450, 0);
        runAnimationFade(alpaParticleTxtVw, 1, 0, 300, 54450, 0);

        runAnimationFade(lineelctronImgVw, 1, 0, 300, 54450, 0);
        runAnimationFade(electroncloudTxtVw, 1, 0, 300, 54450, 0);

        runAnimationFade(linenucleousImgVw, 1, 0, 300, 54450, 0);
        runAnimationFade(nucleousTxtVw, 1, 0, 300, 54450, 0);


        // plumImgVw fades in at 55650 ms. At 56450 ms its fade-out and plummodelImgVw's fade-in
        // start together, a 300 ms cross-fade that swaps one image for the other.
        runAnimationFade(plumImgVw, 0, 1, 300, 55650, 1);
        runAnimationFade(plumImgVw, 1, 0, 300, 56450, 0);
        runAnimationFade(plummodelImgVw, 0, 1, 300, 56450, 1);
        // The two charge pointers and their labels appear 1500 ms after plummodelImgVw begins
        // fading in.
        runAnimationFade(lineposchargeImgVw, 0, 1, 300, 57950, 1);
        runAnimationFade(linenegchargeImgVw, 0, 1, 300, 57950, 1);
        runAnimationFade(positivelyTxtVw, 0, 1, 300, 57950, 1);
        runAnimationFade(negativelyTxtVw, 0, 1, 300, 57950, 1);


        // The whole charge stage fades out at 65000 ms. plummodel2ImgVw starts fading in 200 ms
        // later, so the two stages never overlap.
        runAnimationFade(plummodelImgVw, 1, 0, 300, 65000, 0);
        runAnimationFade(lineposchargeImgVw, 1, 0, 300, 65000, 0);
        runAnimationFade(linenegchargeImgVw, 1, 0, 300, 65000, 0);
        runAnimationFade(positivelyTxtVw, 1, 0, 300, 65000, 0);
        runAnimationFade(negativelyTxtVw, 1, 0, 300, 65000, 0);


        // This final stage has no fade-out scheduled, so these views stay visible once the
        // sequence is over. The pointers and labels follow the image by 750 ms.
        runAnimationFade(plummodel2ImgVw, 0, 1, 300, 65200, 1);
        runAnimationFade(lineprotonsImgVw, 0, 1, 300, 65950, 1);
        runAnimationFade(lineelectronsImgVw, 0, 1, 300, 65950, 1);
        runAnimationFade(protonsTxtVw, 0, 1, 300, 65950, 1);
        runAnimationFade(electronsTxtVw, 0, 1, 300, 65950, 1);

        // Narration clips play one after another, each started when the previous one completes
        ResourceUtil.playAudio("cbse_g09_s02_l04_1_04_a_26", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ResourceUtil.playAudio("cbse_g09_s02_l04_1_04_a_27", new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ResourceUtil.playAudio("cbse_g09_s02_l04_1_04_a_28", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ResourceUtil.playAudio("cbse_g09_s02_l04_1_04_a_29", new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        ResourceUtil.playAudio("cbse_g09_s02_l04_1_04_a_30", new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                ResourceUtil.playAudio("cbse_g09_s02_l04_1_04_a_31", new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        // The last clip is played without a completion
                                                        // listener, so the chain ends here. The animation
                                                        // schedule runs on its own fixed delays and does not
                                                        // wait for any clip to finish.
                                                        ResourceUtil.playAudio("cbse_g09_s02_l04_1_04_a_32");
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
        // Registered on ResourceUtil and run when the screen is destroyed. It first calls the
        // inherited disposeAll, then releases the media player used for narration.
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
     * Starts a view animation that grows the view from scale 0 to 1 on both axes. The pivot (x, y)
     * is given in absolute pixels from the view's left and top edges. runtime sets the duration,
     * and delay is handed to ViewHelper.scaleAnimationOffsetFill along with true. This animation
     * changes only how the view is drawn, not its alpha or visibility, so callers pair it with
     * runAnimationFade to make the view appear.
     */
    public void Scale(View view, int delay, int runtime, int x, int y) {
        ScaleAnimation Scale = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, x, y);

        Scale.setDuration(runtime);
        ViewHelper.scaleAnimationOffsetFill(Scale, delay, true);
        view.startAnimation(Scale);
    }

    // vis == 1 makes the view visible and fully transparent before the fade starts
    public void runAnimationFade(final View v, float a, float b, int duration, int wait, int vis) {
        // With vis other than 1, the view's current visibility and alpha are left unchanged until
        // the animator starts changing alpha.
        if (vis == 1) {
            v.setVisibility(View.VISIBLE);
            v.setAlpha(0.0f);
        }
        AnimatorSet anim = new AnimatorSet();
        // ObjectAnimator sets the "alpha" property through the view's setAlpha. If a equals b,
        // nothing changes visibly.
        anim.play(ObjectAnimator.ofFloat(v, "alpha", a, b));
        anim.setDuration(duration);
        anim.setStartDelay(wait);
        anim.start();
    }

}
