/*
 * Runs a two-step lesson screen on isobars, driven by audio. The constructor inflates the layout,
 * caches every view in public fields, fills images, backgrounds and HTML text, fades in the first
 * frame and starts the first narration. When that narration ends, the Next button is armed;
 * tapping it starts the second narration, fades the first frame out and the second frame and
 * question panel in, and attaches the answer handlers. The answer buttons are enabled again when
 * the second narration ends. Each of the six yes/no questions then accepts exactly one tap,
 * tracked by its boolean flag.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t03.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Every view reference is a public field filled once in the constructor, so the audio, animation
 * and click callbacks below can reach the views without further lookups.
 */
public class CustomViewT3_02new
        extends DisposableRelativeLayout
{
    public LayoutInflater inflator;
    public RelativeLayout rootcontainer;
    /**
     * frame1Rel holds the atom explanation shown first; frame2Rel holds the question screen faded
     * in after Next is tapped.
     */
    public RelativeLayout frame1Rel,frame2Rel;
    public TextView tvallofT3_02,tv1ArT3_02,tv1K1T3_02,tv1Ca1T3_02,intheTxtVw;
    public RelativeLayout quesRel;
    /**
     * One flag per question, false by default; a flag turns true on the first answer to its
     * question and is never reset, so that question ignores all later taps.
     */
    public boolean q1bool,q2bool,q3bool,q4bool,q5bool,q6bool;
    /**
     * Yes and No buttons, paired by number with the question labels q1TxTVw to q6TxTVw; each pair
     * is enabled, disabled and unlocked together.
     */
    public TextView y1TxTVw,n1TxTVw,y2TxTVw,n2TxTVw,
            y3TxTVw,n3TxTVw,y4TxTVw,n4TxTVw,y5TxTVw,n5TxTVw,
            y6TxTVw,n6TxTVw;
    public TextView q1TxTVw,q2TxTVw,q3TxTVw,q4TxTVw,q5TxTVw,q6TxTVw,tvnext1T3_02;
    public ImageView ArImgVw,KImgVw,CaImgVw,XeImgVw,IImgVw,inTxtshadeImgVw;
    public RelativeLayout relAr1T3_02,relk1T3_02,relCa1T3_02;

    public CustomViewT3_02new(Context context){
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the layout_* attributes on the layout's root element are not
        // applied; addView then gives the root the default layout parameters of this
        // RelativeLayout.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t03_02new, null);

        addView(rootcontainer);

        // Every findViewById below casts without a null check, so each id must exist in the
        // inflated layout, or the first method call on the missing view throws.
        frame1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.frame1T3_02);
        frame2Rel= (RelativeLayout) rootcontainer.findViewById(R.id.frame2T3_02);

        tv1ArT3_02 = (TextView) rootcontainer.findViewById(R.id.tv1ArT3_02);
        tv1K1T3_02 = (TextView) rootcontainer.findViewById(R.id.tv1K1T3_02);
        tv1Ca1T3_02 = (TextView) rootcontainer.findViewById(R.id.tv1Ca1T3_02);

        tvallofT3_02 = (TextView) rootcontainer.findViewById(R.id.tvallofT3_02);
        tvnext1T3_02 = (TextView) rootcontainer.findViewById(R.id.tvnext1T3_02);

        quesRel = (RelativeLayout) rootcontainer.findViewById(R.id.relquestionT3_02);
        intheTxtVw = (TextView) rootcontainer.findViewById(R.id.tvIntheT3_02);
        q1TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq1T3_02);
        y1TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq1YesT3_02);
        n1TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq1NoT3_02);


        q2TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq2T3_02);
        y2TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq2YesT3_02);
        n2TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq2NoT3_02);


        q3TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq3T3_02);
        y3TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq3YesT3_02);
        n3TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq3NoT3_02);


        q4TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq4T3_02);
        y4TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq4YesT3_02);
        n4TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq4NoT3_02);

        q5TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq5T3_02);
        y5TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq5YesT3_02);
        n5TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq5NoT3_02);

        q6TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq6T3_02);
        y6TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq6YesT3_02);
        n6TxTVw = (TextView) rootcontainer.findViewById(R.id.tvq6NoT3_02);

        ArImgVw = (ImageView) rootcontainer.findViewById(R.id.ivArT3_02);
        KImgVw = (ImageView) rootcontainer.findViewById(R.id.ivKT3_02);
        CaImgVw = (ImageView) rootcontainer.findViewById(R.id.ivCaT3_02);
        IImgVw = (ImageView) rootcontainer.findViewById(R.id.ivIT3_02);
        XeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivXeT3_02);
        inTxtshadeImgVw= (ImageView) rootcontainer.findViewById(R.id.ivShadeIntheT3_02);

        // Bitmaps are loaded by asset name through ResourceUtil; a name that is changed here must
        // still match an asset, since the result goes straight into setImageBitmap.
        ArImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02ar"));
        CaImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02ca"));
        KImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02k"));
        inTxtshadeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06"));
        XeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02xe"));
        IImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02i"));

        relAr1T3_02 = (RelativeLayout) rootcontainer.findViewById(R.id.relAr1T3_02);
        relk1T3_02 = (RelativeLayout) rootcontainer.findViewById(R.id.relK1T3_02);
        relCa1T3_02 = (RelativeLayout) rootcontainer.findViewById(R.id.relCa1T3_02);

        new ResourceUtil();
        tvallofT3_02.setBackground(ResourceUtil.createColorStateDrawable("#00897b", "#00897b", 5));
        new ResourceUtil();
        tv1ArT3_02.setBackground(ResourceUtil.createColorStateDrawable("#6d4c41", "#6d4c41", 5));
        new ResourceUtil();
        relk1T3_02.setBackground(ResourceUtil.createColorStateDrawable("#6d4c41", "#6d4c41", 5));
        new ResourceUtil();
        relk1T3_02.setBackground(ResourceUtil.createColorStateDrawable("#6d4c41", "#6d4c41", 5));
        new ResourceUtil();
        tvnext1T3_02.setBackground(ResourceUtil.createColorStateDrawable("#fd4080","#fd4080",2));

        // Html.fromHtml treats the embedded newline characters as ordinary whitespace, so only the
        // <br/> tags start new lines; the font tags colour the key words.
        tvallofT3_02.setText(Html.fromHtml(
                "Atoms of<font color=\"#ffd54f\"> different elements</font> having <font color=\"#ffd54f\">same atomic mass</font> (i.e. the sum of protons" +
                        "\nand neutrons) are called<font color=\"#ffd54f\"> ISOBARS</font>."));

        // Each of the three atom texts works out the same sum: Argon 18 + 22, Potassium 19 + 21
        // and Calcium 20 + 20 all give an atomic mass of 40, which is the point made in the
        // heading above.
        tv1ArT3_02.setText(Html.fromHtml(
                "In this atom of <font color=\"#ffd54f\">Argon</font>,"+"\nNumber of protons = 18"+ "<br/>Number of neutrons = 22" +
                        "<font color=\"#ffd54f\"><br/>Atomic mass</font><br/>"+"= Number of protons <br/> "
                        + " + Number of neutrons"+"<br/>=<font color=\"#ffd54f\"> 18</font> +<font color=\"#ffd54f\"> 22</font>"+
                        "<br/>=<font color=\"#ffd54f\"> 40</font>"));

        tv1K1T3_02.setText(Html.fromHtml(
                "In this atom of <font color=\"#ffd54f\">Potassium</font>,"+"\nNumber of protons = 19"+ "<br/>Number of neutrons = 21" +
                        "<font color=\"#ffd54f\"><br/>Atomic mass</font><br/>"+"= Number of protons <br/> "
                        + " + Number of neutrons"+"<br/>=<font color=\"#ffd54f\"> 19</font> +<font color=\"#ffd54f\"> 21</font>"+
                        "<br/>=<font color=\"#ffd54f\"> 40</font>"));

        tv1Ca1T3_02.setText(Html.fromHtml(
                "In this atom of <font color=\"#ffd54f\">Calcium</font>,"+"\nNumber of protons = 20"+ "<br/>Number of neutrons = 20" +
                        "<font color=\"#ffd54f\"><br/>Atomic mass</font><br/>"+"= Number of protons <br/> "
                        + " + Number of neutrons"+"<br/>=<font color=\"#ffd54f\"> 20</font> +<font color=\"#ffd54f\"> 20</font>"+
                        "<br/>=<font color=\"#ffd54f\"> 40</font>"));

        // All six question labels share one background; intheTxtVw gets its own single colour.
        q1TxTVw.setBackground(ResourceUtil.createColorStateDrawable("#008390", "#008390", 5));
        q2TxTVw.setBackground(ResourceUtil.createColorStateDrawable("#008390", "#008390", 5));
        q3TxTVw.setBackground(ResourceUtil.createColorStateDrawable("#008390", "#008390", 5));
        q4TxTVw.setBackground(ResourceUtil.createColorStateDrawable("#008390", "#008390", 5));
        q5TxTVw.setBackground(ResourceUtil.createColorStateDrawable("#008390", "#008390", 5));
        q6TxTVw.setBackground(ResourceUtil.createColorStateDrawable("#008390", "#008390", 5));
        intheTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 5));

        // Each Yes/No pair mirrors its corner arguments, Yes taking 4,0,0,4 and No taking 0,4,4,0,
        // with a different colour for each half; the answer handler later redraws one half with a
        // new colour.
        y1TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#33485d","#33485d",4f,0,0,4f));
        n1TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#2c3d4f","#2c3d4f",0,4f,4f,0));

        y2TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#33485d","#33485d",4f,0,0,4f));
        n2TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#2c3d4f","#2c3d4f",0,4f,4f,0));

        y3TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#33485d","#33485d",4f,0,0,4f));
        n3TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#2c3d4f","#2c3d4f",0,4f,4f,0));

        y4TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#33485d","#33485d",4f,0,0,4f));
        n4TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#2c3d4f","#2c3d4f",0,4f,4f,0));

        y5TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#33485d","#33485d",4f,0,0,4f));
        n5TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#2c3d4f","#2c3d4f",0,4f,4f,0));

        y6TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#33485d","#33485d",4f,0,0,4f));
        n6TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#2c3d4f","#2c3d4f",0,4f,4f,0));

        // The three atom panels fade from 0 to 1 over 500 ms after a 1000 ms delay, so they appear
        // together, fully shown at 1500 ms; the heading follows at 1200 ms and Next at 1500 ms,
        // fully shown at 2000 ms.
        runAnimationFade(relAr1T3_02, 0, 1, 500, 1000, 1);
        runAnimationFade(relk1T3_02, 0, 1, 500, 1000, 1);
        runAnimationFade(relCa1T3_02, 0, 1, 500, 1000, 1);
        runAnimationFade(tvallofT3_02,0,1,500,1200,1);
        // visval 11 makes Next visible at alpha 0 like 1 and 2, but it attaches no answer handlers
        // at the end of the fade.
        runAnimationFade(tvnext1T3_02,0,1,500,1500,11);
        // The label is set after the fade has been scheduled; the view is already visible at alpha
        // 0, so the new text only shows as the fade runs.
        tvnext1T3_02.setText(Html.fromHtml("Next <Big>></Big>"));
        // Next gets no click listener until this first narration completes (see playAudio), so a
        // tap on Next during the intro does nothing.
        playAudio(1, "cbse_g09_s02_l04_t3_02a");
        // The destroy callback ties teardown to the screen's lifecycle, calling the inherited
        // disposeAll and then releasing the shared media player through ResourceUtil.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
        {
            @Override
            public void onScreenDestroy()
            {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }
    /**
     * Plays the named narration through ResourceUtil and reacts when it completes: stage 1 arms
     * Next and stage 2 re-enables the twelve answer buttons. Any other stage number only releases
     * the player.
     */
    public void playAudio(final int varaudio, final String audioname)
    {
        ResourceUtil.playAudio(audioname, new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer m)
            {
                // The completed player is released first, before either stage branch runs.
                m.release();
                if (varaudio == 1)
                {
                    // The Next listener lives only inside this stage-1 branch, so the second
                    // screen can be reached only after the first narration has finished.
                    tvnext1T3_02.setOnClickListener(new OnClickListener()
                    {
                        @Override public void onClick(View v)
                        {
                            // Starting stage 2 here means the answer buttons are re-enabled only
                            // when this second narration finishes.
                            playAudio(2, "cbse_g09_s02_l04_t3_02b");
                            // All answer buttons and Next are disabled while the second narration
                            // plays; Next is never re-enabled, so the second screen is entered
                            // only once.
                            y1TxTVw.setEnabled(false);
                            n1TxTVw.setEnabled(false);
                            y2TxTVw.setEnabled(false);
                            n2TxTVw.setEnabled(false);
                            y3TxTVw.setEnabled(false);
                            n3TxTVw.setEnabled(false);
                            y4TxTVw.setEnabled(false);
                            n4TxTVw.setEnabled(false);
                            y5TxTVw.setEnabled(false);
                            n5TxTVw.setEnabled(false);
                            y6TxTVw.setEnabled(false);
                            n6TxTVw.setEnabled(false);
                            tvnext1T3_02.setEnabled(false);
                            // Frame 1 fades 1 to 0 after 100 ms, finishing at 600 ms; visval 2
                            // makes this the first fade whose end attaches the answer handlers.
                            runAnimationFade(frame1Rel, 1f, 0f, 500, 100, 2);
                            runAnimationFade(frame2Rel, 0f, 1f, 500, 500, 1);
                            runAnimationFade(inTxtshadeImgVw, 0f, 1f, 500, 1000, 1);
                            runAnimationFade(ArImgVw, 0f, 1f, 500, 1000, 1);
                            runAnimationFade(CaImgVw, 0f, 1f, 500, 1000, 1);
                            runAnimationFade(KImgVw, 0f, 1f, 500, 1000, 1);
                            runAnimationFade(IImgVw, 0f, 1f, 500, 1000, 1);
                            // XeImgVw also uses visval 2, so when its fade ends at 1500 ms the
                            // handlers are attached a second time, each new listener replacing the
                            // earlier one; the per-question flags still keep answered questions
                            // locked.
                            runAnimationFade(XeImgVw, 0f, 1f, 500, 1000, 2);
                            // The question panel waits longest, fading in from 2200 ms to 2700 ms,
                            // after all the element images.
                            runAnimationFade(quesRel, 0f, 1f, 500, 2200, 1);
                        }});
                }
                // Stage 2 only enables the buttons; their click handlers come from the visval 2
                // fade ends in runAnimationFade, so a button needs both before a tap is handled.
                if (varaudio == 2)
                {
                    y1TxTVw.setEnabled(true);
                    n1TxTVw.setEnabled(true);
                    y2TxTVw.setEnabled(true);
                    n2TxTVw.setEnabled(true);
                    y3TxTVw.setEnabled(true);
                    n3TxTVw.setEnabled(true);
                    y4TxTVw.setEnabled(true);
                    n4TxTVw.setEnabled(true);
                    y5TxTVw.setEnabled(true);
                    n5TxTVw.setEnabled(true);
                    y6TxTVw.setEnabled(true);
                    n6TxTVw.setEnabled(true);
                }
            }
        });
    }
    /**
     * Fades a view's alpha from strtval to endval over duration ms after delay ms; visval picks
     * the preparation step and whether the fade end attaches the answer handlers.
     */
    public void runAnimationFade(final View view, final float strtval, final float endval, final int duration, final int delay, final int visval)
    {
        // For visval 1, 2 and 11 the view is made visible and set to alpha 0 before the animator
        // is built; any other value leaves visibility and alpha as they were.
        if(visval==1)
        {
            view.setVisibility(view.VISIBLE);
            view.setAlpha(0);
        }
        if(visval==2 || visval ==11)
        {
            view.setVisibility(view.VISIBLE);
            view.setAlpha(0);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Animating the "alpha" property by name makes ObjectAnimator call the view's setAlpha on
        // every frame.
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "alpha", strtval, endval);
        animatorSet.play(move);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
        // The listener is added after start(), which still works here because of the start delay
        // and because onAnimationEnd is delivered on a later frame, not inside start().
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // answer buttons become clickable once the question frame has faded in
                if(visval==2)
                {
                    // A new listener object is made for each button; the one handler class tells
                    // buttons apart only through v.getId().
                    y1TxTVw.setOnClickListener(new MyClicklistener());
                    n1TxTVw.setOnClickListener(new MyClicklistener());
                    y2TxTVw.setOnClickListener(new MyClicklistener());
                    n2TxTVw.setOnClickListener(new MyClicklistener());
                    y3TxTVw.setOnClickListener(new MyClicklistener());
                    n3TxTVw.setOnClickListener(new MyClicklistener());
                    y4TxTVw.setOnClickListener(new MyClicklistener());
                    n4TxTVw.setOnClickListener(new MyClicklistener());
                    y5TxTVw.setOnClickListener(new MyClicklistener());
                    n5TxTVw.setOnClickListener(new MyClicklistener());
                    y6TxTVw.setOnClickListener(new MyClicklistener());
                    n6TxTVw.setOnClickListener(new MyClicklistener());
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
    /**
     * Handles a tap on any of the twelve answer buttons: it recolours the tapped half of the pair,
     * sets that question's flag and removes the listeners from both halves, so each question takes
     * one answer.
     */
    public class MyClicklistener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The case labels compare against R.id constants, so the button ids must stay in the
            // layout.
            switch (v.getId()) {
                case R.id.tvq1YesT3_02:
                // The flag check is a second guard next to the listener removal, because the
                // visval 2 fade end can attach the listeners again after a question is answered.
                if(!q1bool)
                {
                    y1TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#ee524e","#ee524e",4f,0,0,4f));
                    q1bool=true;
                    // Both halves of the pair lose their listener, so the unpicked button no
                    // longer responds either.
                    y1TxTVw.setOnClickListener(null);
                    n1TxTVw.setOnClickListener(null);
                }
                break;
                case R.id.tvq1NoT3_02:
                    if(!q1bool)
                    {
                        n1TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#14b616","#14b616",0,4f,4f,0));
                        q1bool=true;
                        y1TxTVw.setOnClickListener(null);
                        n1TxTVw.setOnClickListener(null);
                    }
                    break;

                case R.id.tvq2YesT3_02:
                    if(!q2bool)
                    {
                        // For this Yes the #14b616 colour goes with the 0,4,4,0 corner arguments;
                        // each case fixes its own colour and corner pair, regardless of which half
                        // is tapped.
                        y2TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#14b616","#14b616",0,4f,4f,0));
                        q2bool=true;
                        y2TxTVw.setOnClickListener(null);
                        n2TxTVw.setOnClickListener(null);
                    }
                    break;
                case R.id.tvq2NoT3_02:
                    if(!q2bool)
                    {
                        n2TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#ee524e","#ee524e",4f,0,0,4f));
                        q2bool=true;
                        y2TxTVw.setOnClickListener(null);
                        n2TxTVw.setOnClickListener(null);
                    }
                    break;

                case R.id.tvq3YesT3_02:
                    if(!q3bool)
                    {
                        y3TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#ee524e","#ee524e",4f,0,0,4f));
                        q3bool=true;
                        y3TxTVw.setOnClickListener(null);
                        n3TxTVw.setOnClickListener(null);
                    }
                    break;
                case R.id.tvq3NoT3_02:
                    if(!q3bool)
                    {
                        n3TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#14b616","#14b616",0,4f,4f,0));
                        q3bool=true;
                        y3TxTVw.setOnClickListener(null);
                        n3TxTVw.setOnClickListener(null);
                    }
                    break;

                case R.id.tvq4YesT3_02:
                    if(!q4bool)
                    {
                        y4TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#14b616","#14b616",0,4f,4f,0));
                        q4bool=true;
                        y4TxTVw.setOnClickListener(null);
                        n4TxTVw.setOnClickListener(null);
                    }
                    break;
                case R.id.tvq4NoT3_02:
                    if(!q4bool)
                    {
                        n4TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#ee524e","#ee524e",4f,0,0,4f));
                        q4bool=true;
                        y4TxTVw.setOnClickListener(null);
                        n4TxTVw.setOnClickListener(null);
                    }
                    break;

                case R.id.tvq5YesT3_02:
                    if(!q5bool)
                    {
                        y5TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#ee524e","#ee524e",4f,0,0,4f));
                        q5bool=true;
                        y5TxTVw.setOnClickListener(null);
                        n5TxTVw.setOnClickListener(null);
                    }
                    break;
                case R.id.tvq5NoT3_02:
                    if(!q5bool)
                    {
                        n5TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#14b616","#14b616",0,4f,4f,0));
                        q5bool=true;
                        y5TxTVw.setOnClickListener(null);
                        n5TxTVw.setOnClickListener(null);
                    }
                    break;

                case R.id.tvq6YesT3_02:
                    if(!q6bool)
                    {
                        y6TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#14b616","#14b616",0,4f,4f,0));
                        q6bool=true;
                        y6TxTVw.setOnClickListener(null);
                        n6TxTVw .setOnClickListener(null);
                    }
                    break;
                // The last pair follows the same pattern: the first tap on either button of
                // question 6 sets q6bool and removes both listeners, and ids that match no case
                // fall through with no effect.
                case R.id.tvq6NoT3_02:
                    if(!q6bool)
                    {
                        n6TxTVw.setBackground(ResourceUtil.createCornerStateDrawable("#ee524e","#ee524e",4f,0,0,4f));
                        q6bool=true;
                        y6TxTVw.setOnClickListener(null);
                        n6TxTVw .setOnClickListener(null);
                    }
                    break;
            }
        }
    }
}
