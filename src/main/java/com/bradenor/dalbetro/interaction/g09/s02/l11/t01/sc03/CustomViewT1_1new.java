/*
 * Builds an interactive screen where the user picks one of three paths and one of three masses,
 * taps Go, and watches a car image run the chosen path. After the run, a popup shows a time and a
 * force for that pair. The constructor inflates the layout and fades in the path labels. Once the
 * intro audio ends, a tap on the path header slides the path options down; the mass header works
 * the same way from the start. The click listeners set the path1–path3 and mass1–mass3 flags so
 * that at most one in each group is true, and the Go listener reads them to pick hard-coded values
 * and animations. Later steps are chained through animation end callbacks: the code passed to
 * runAnimationTrans decides whether paths, masses, or the result and Reset come next, and Reset
 * restores the starting positions, colours and flags.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t01.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Extends DisposableRelativeLayout so that the screen-destroy callback set in the constructor can
 * call disposeAll on this view.
 */
public class CustomViewT1_1new extends DisposableRelativeLayout {


    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    /**
     * Set to true only in Path1relClick and never reset within this class.
     */
    public boolean onePathSelected;

    public ImageView mapImgVw;

    public RelativeLayout popUpRel;
    public RelativeLayout mainrel;
    public ImageView popUpImgVw;
    public TextView popUptimeTxtVw;
    public TextView popUpforceTxtVw;


    public RelativeLayout  selectPathrel , selectMassrel;
    public RelativeLayout   Path1rel , Path2rel , Path3rel ;
    public RelativeLayout   Mass1rel , Mass2rel , Mass3rel ;

    public TextView selectPathTxtVw , selectMassTxtVw;
    public TextView Path1TxtVw , Path2TxtVw , Path3TxtVw;
    public TextView Mass1TxtVw , Mass2TxtVw , Mass3TxtVw;
    public TextView GoTxtVw;
    public ImageView carImgVw;
    public ImageView carPath1ImgVw;
    public ImageView carPath2ImgVw;
    public ImageView carPath3ImgVw;
    public ImageView carPath1secImgVw;
    public ImageView carPath2secImgVw;
    public ImageView carPath3secImgVw;
    public  ImageView path1ImgVw;
    public  ImageView path1secImgVw;
    public  ImageView path2ImgVw;
    public  ImageView path2secImgVw;
    public  ImageView path3ImgVw;
    public  ImageView path3secImgVw;
    public TextView ResetTxtVw;
    public TextView displacemnetTxtVw;
    public ImageView displacementImgVw;
    public ImageView path1TxtImgVw;
    public TextView pathtxt1TxtVw;
    public ImageView path2TxtImgVw;
    public TextView pathtxt2TxtVw;
    public ImageView path3TxtImgVw;
    public TextView pathtxt3TxtVw;

    /**
     * Starts false, so the check in the constructor always shows the car once and then marks it as
     * shown.
     */
    public boolean carVis;
    /**
     * Each option listener sets its own flag and clears its two siblings, so at most one path flag
     * and one mass flag are true. paths becomes true once a path tap has hidden the pink overlays,
     * and Go sets it back to false.
     */
    public boolean path1, path2, path3, mass1, mass2, mass3, animActive, paths;

    /**
     * Each array holds two pixel values, computed once when the view is created; the first entry
     * uses getDpAsPixelX and the second uses getPixelsForDpX.
     */
    public int[] inidicatorInitPt6 = {ResourceUtil.getDpAsPixelX(522),
            ResourceUtil.getPixelsForDpX(532)};
    public int[] inidicatorInitPt7 = {ResourceUtil.getDpAsPixelX(548),
            ResourceUtil.getPixelsForDpX(532)};

    /**
     * Force, mass and time are overwritten by the Go listener for the chosen path and mass; time
     * is in milliseconds and also sets how long the car's run lasts.
     */
    public double Force = 0.00;
    public double mass = 0.00;
    public double gravity = 10.00;
    public int time =0 ;

    /**
     * The hard-coded forces in the Go listener equal mass times gravity times one of these
     * factors: path 1 with 100 gives 100 × 10 × 0.9 = 900, path 2 matches 0.7 and path 3 matches
     * 0.5.
     */
    public float sin30 = 0.500f;
    public float sin45 = 0.700f;
    public float sin60 = 0.900f;

    public CustomViewT1_1new(Context context) {
        super(context);

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so layout params from its root element are
        // not applied when addView attaches it to this view.
        rootContainer = (RelativeLayout) mInflater
                .inflate(R.layout.cbse_g09_s02_l11_t1_1_new, null);

        this.addView(rootContainer);

        // Every lookup below searches rootContainer, so each id must exist in the inflated layout
        // or the field stays null.
        popUpRel = (RelativeLayout)rootContainer.findViewById(R.id.relpopUpT1_1);
        mainrel = (RelativeLayout)rootContainer.findViewById(R.id.relmaintT1_1);

        popUpImgVw = (ImageView)rootContainer.findViewById(R.id.ivpopUpT1_1);
        popUptimeTxtVw = (TextView)rootContainer.findViewById(R.id.tvpopUptimeT1_1);
        popUpforceTxtVw = (TextView)rootContainer.findViewById(R.id.tvpopUpforceT1_1);

        selectPathrel = (RelativeLayout)rootContainer.findViewById(R.id.relSelectT1_1);
        selectMassrel = (RelativeLayout)rootContainer.findViewById(R.id.relSelectmassT1_1);
        Path1rel   = (RelativeLayout)rootContainer.findViewById(R.id.relPath1T1_1);
        Path2rel = (RelativeLayout)rootContainer.findViewById(R.id.relPath2T1_1);
        Path3rel = (RelativeLayout)rootContainer.findViewById(R.id.relPath3T1_1);
        Mass1rel = (RelativeLayout)rootContainer.findViewById(R.id.relmass1T1_1);
        Mass2rel = (RelativeLayout)rootContainer.findViewById(R.id.relmass2T1_1);
        Mass3rel = (RelativeLayout)rootContainer.findViewById(R.id.relmass3T1_1);
        selectPathTxtVw = (TextView)rootContainer.findViewById(R.id.tvSelectT1_1);
        selectMassTxtVw = (TextView)rootContainer.findViewById(R.id.tvSelectmassT1_1);
        Path1TxtVw = (TextView)rootContainer.findViewById(R.id.tvPath1T1_1);
        Path2TxtVw = (TextView)rootContainer.findViewById(R.id.tvPath2T1_1);
        Path3TxtVw = (TextView)rootContainer.findViewById(R.id.tvPath3T1_1);
        Mass1TxtVw = (TextView)rootContainer.findViewById(R.id.tvmass1T1_1);
        Mass2TxtVw = (TextView)rootContainer.findViewById(R.id.tvmass2T1_1);
        Mass3TxtVw  = (TextView)rootContainer.findViewById(R.id.tvmass3T1_1);
        GoTxtVw = (TextView)rootContainer.findViewById(R.id.tvGoT1_1);
        carImgVw = (ImageView)rootContainer.findViewById(R.id.ivcarAT1_1);
        carPath1ImgVw = (ImageView)rootContainer.findViewById(R.id.ivcarpath1T1_1);
        carPath2ImgVw = (ImageView)rootContainer.findViewById(R.id.ivcarpath2T1_1);
        carPath3ImgVw = (ImageView)rootContainer.findViewById(R.id.ivcarpath3T1_1);
        carPath1secImgVw = (ImageView)rootContainer.findViewById(R.id.ivcarpath1secT1_1);
        carPath2secImgVw = (ImageView)rootContainer.findViewById(R.id.ivcarpath2secT1_1);
        carPath3secImgVw = (ImageView)rootContainer.findViewById(R.id.ivcarpath3secT1_1);
         path1ImgVw = (ImageView)rootContainer.findViewById(R.id.ivpath1T1_1);
        path1secImgVw = (ImageView)rootContainer.findViewById(R.id.ivpath1secT1_1);
        path2ImgVw = (ImageView)rootContainer.findViewById(R.id.ivpath2T1_1);
        path2secImgVw = (ImageView)rootContainer.findViewById(R.id.ivpath2secT1_1);
        path3ImgVw = (ImageView)rootContainer.findViewById(R.id.ivpath3T1_1);
        path3secImgVw = (ImageView)rootContainer.findViewById(R.id.ivpath3secT1_1);
        ResetTxtVw  =(TextView) rootContainer.findViewById(R.id.tvResetT1_1);
        displacementImgVw = (ImageView) rootContainer.findViewById(R.id.ivdisplacementarrowT1_1);
        displacemnetTxtVw = (TextView) rootContainer.findViewById(R.id.tvdisplacementT1_1);
        path1TxtImgVw  =(ImageView)  rootContainer.findViewById(R.id.ivtextpath1T1_1);
        pathtxt1TxtVw = (TextView) rootContainer.findViewById(R.id.tvtextpath1T1_1);
        path2TxtImgVw  =(ImageView)  rootContainer.findViewById(R.id.ivtextpath2T1_1);
        pathtxt2TxtVw = (TextView) rootContainer.findViewById(R.id.tvtextpath2T1_1);
        path3TxtImgVw  =(ImageView)  rootContainer.findViewById(R.id.ivtextpath3T1_1);
        pathtxt3TxtVw = (TextView) rootContainer.findViewById(R.id.tvtextpath3T1_1);

        // With visval 1, each label is made visible at alpha 0 and faded in after one second; the
        // same six views fade out again when the path header is tapped.
        runAnimationFade( path1TxtImgVw ,0,1,300,1000,1);
        runAnimationFade( pathtxt1TxtVw ,0,1,300,1000,1);
        runAnimationFade(  path2TxtImgVw,0,1,300,1000,1);
        runAnimationFade(   pathtxt2TxtVw,0,1,300,1000,1);
        runAnimationFade(   path3TxtImgVw,0,1,300,1000,1);
        runAnimationFade(   pathtxt3TxtVw,0,1,300,1000,1);



        if (!carVis) {

            carImgVw.setVisibility(View.VISIBLE);
            carVis = true;

        }



        // The path header becomes tappable only after the intro clip finishes, whereas
        // selectMassAnim below wires the mass header straight away.
        ResourceUtil.playAudio("cbse_g09_s02_l11_1_1a", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {


                selectPathrel.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        // visval 2 sets the header GONE once the fade ends, so it no longer takes
                        // space or receives taps.
                        runAnimationFade(selectPathrel, 1, 0, 300, 300, 2);

                       // Slides the three options from 60dp to 102, 142 and 183dp. Only the third
                       // slide carries code 10, so all three path options get their listeners when
                       // it ends, about 600 ms after the tap.
                       runAnimationTrans(Path1rel, "y", 300, 300, ResourceUtil.getPixelsForDpX(60), ResourceUtil.getPixelsForDpX(102), 0);
                        runAnimationTrans(Path2rel, "y", 300, 300,ResourceUtil.getPixelsForDpX(60), ResourceUtil.getPixelsForDpX(142), 0);

                        runAnimationTrans(Path3rel, "y", 300, 300,ResourceUtil.getPixelsForDpX(60), ResourceUtil.getPixelsForDpX(183), 10);

                        // Makes the header one-shot; Go later shows it again with the chosen label
                        // but does not give it a listener.
                        selectPathrel.setOnClickListener(null);

                        // visval 0 leaves these views VISIBLE at alpha 0 once the fade ends.
                        runAnimationFade( path3TxtImgVw ,1,0,300,500,0);
                        runAnimationFade( pathtxt3TxtVw ,1,0,300,500,0);
                        runAnimationFade(  path2TxtImgVw,1,0,300,500,0);
                        runAnimationFade(   pathtxt2TxtVw,1,0,300,500,0);
                        runAnimationFade(   path1TxtImgVw,1,0,300,500,0);
                        runAnimationFade(   pathtxt1TxtVw,1,0,300,500,0);


                    }

                });
            }





        });




        // When the screen is destroyed, this view's children are disposed and the media player
        // held by ResourceUtil is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomViewT1_1new.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });




        // The mass header is wired at once, independent of the intro audio.
        selectMassAnim();

        ResourceUtil.forceGcAndNotify();
    }








    /**
     * With true, fades in the Reset label and wires it to return the screen to its state before
     * Go; with false, only removes that listener. It is called with true at the end of the result
     * slide (code 13), and with false from Go and from Reset itself.
     */
    private void ResetCar(boolean b) {

        if ( b == true )
        {
            // Shows Reset at alpha 0, then fades it in over 500 ms after a 100 ms delay.
            runAnimationFade( ResetTxtVw ,0,1,500,100,1);
            ResetTxtVw.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Brings back the option lists that Go set GONE and hides the headers that
                    // showed the last choice.
                    Path1rel.setVisibility(View.VISIBLE);
                    Path2rel.setVisibility(View.VISIBLE);
                    Path3rel.setVisibility(View.VISIBLE);
                    Mass1rel.setVisibility(View.VISIBLE);
                    Mass2rel.setVisibility(View.VISIBLE);
                    Mass3rel.setVisibility(View.VISIBLE);


                    selectPathrel.setVisibility(View.GONE);
                    selectMassrel.setVisibility(View.GONE);


                    // Both headers are already GONE; the visval-2 fade ends by setting GONE again,
                    // so they stay hidden.
                    runAnimationFade(selectPathrel, 1, 0, 100, 100, 2);
                    runAnimationFade(selectMassrel, 1, 0, 100, 100, 2);

                    // Unhooks this listener so further taps on Reset do nothing until the next
                    // result.
                    ResetCar(false);


                    // Wires Go only if a mass flag and a path flag are both set at this moment;
                    // all flags are cleared further down.
                    checkGoBtnActive();

                    // Puts the main car back at 820dp and fades it in from alpha 0.
                    carImgVw.setX(ResourceUtil.getDpAsPixelX(820));
                    runAnimationFade(carImgVw, 0, 1, 100, 100, 1);

                    // Restores the option taps that Go removed.
                    selectPathsClickable();
                    selectMassClickable();

                    Mass1rel.setOnClickListener(Mass1relClick);
                    Mass2rel.setOnClickListener(Mass2relClick);
                    Mass3rel.setOnClickListener(Mass3relClick);

                    // Parks each second-stage car at 135dp, 220dp; the y value is also converted
                    // with getDpAsPixelX.
                    carPath1secImgVw.setX(ResourceUtil.getDpAsPixelX(135));
                    carPath1secImgVw.setY(ResourceUtil.getDpAsPixelX(220));
                    carPath2secImgVw.setX(ResourceUtil.getDpAsPixelX(135));
                    carPath2secImgVw.setY(ResourceUtil.getDpAsPixelX(220));
                    carPath3secImgVw.setX(ResourceUtil.getDpAsPixelX(135));
                    carPath3secImgVw.setY(ResourceUtil.getDpAsPixelX(220));

                    // Only the second car of the path just run is hidden, at once, with zero
                    // duration and delay; visval 0 keeps it VISIBLE at alpha 0.
                    if (path1) {
                        runAnimationFade(carPath1secImgVw, 1, 0, 0, 0, 0);
                    }

                    if (path2) {
                        runAnimationFade(carPath2secImgVw, 1, 0, 0, 0, 0);
                    }

                    if (path3) {
                        runAnimationFade(carPath3secImgVw, 1, 0, 0, 0, 0);
                    }

                    // Swaps Reset out (GONE when its fade ends) and Go back in; Go has no listener
                    // until a mass and a path are both picked again.
                    runAnimationFade(ResetTxtVw, 1, 0, 500, 100, 2);
                    runAnimationFade(GoTxtVw, 0, 1, 500, 100, 1);

                    // Moves each path car back to the start point its Go animation uses; path 1,
                    // for example, starts at 735dp, 455dp.
                    carPath1ImgVw.setX(ResourceUtil.getDpAsPixelX(735));
                    carPath1ImgVw.setY(ResourceUtil.getDpAsPixelX(455));
                    carPath2ImgVw.setX(ResourceUtil.getDpAsPixelX(715));
                    carPath2ImgVw.setY(ResourceUtil.getDpAsPixelX(448));
                    carPath3ImgVw.setX(ResourceUtil.getDpAsPixelX(720));
                    carPath3ImgVw.setY(ResourceUtil.getDpAsPixelX(452));


                    // Restores the unselected colour on every option label; the selected one uses
                    // #d81a5f.
                    Path1TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));
                    Path2TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));
                    Path3TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));

                    Mass1TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));
                    Mass2TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));
                    Mass3TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));

                    // Clears every choice, so checkGoBtnActive cannot wire Go until the user picks
                    // a path and a mass again.
                    mass3 = false;
                    mass2 = false;
                    mass1 = false;
                    path3 = false;
                    path2 = false;
                    path1 = false;

                    // Hides the result popup within 10 ms; visval 0 leaves it VISIBLE but
                    // transparent.
                    runAnimationFade(popUpRel, 1, 0, 10, 10, 0);

                    // Shows the three pink path overlays again; the next path tap hides them
                    // because Go set paths to false.
                    setPathPinkVisible();


                }
            });

        }
        else
        {
            ResetTxtVw.setOnClickListener(null);
        }

    }

    private void activateGoBtn() {

        // Wiring the same GoTxtVwClick instance again replaces the earlier listener rather than
        // adding a second one.
        GoTxtVw.setOnClickListener(GoTxtVwClick);

    }

    private void checkGoBtnActive() {

        // Go is wired only when one flag in each group is true; this never removes the listener,
        // which only the Go handler itself does.
        if ((mass1 || mass2 || mass3) && (path1 || path2 || path3))
            activateGoBtn();

    }

    /**
     * Builds a DrawCircle from the radius, point, stroke width, colour, force and fill flag, adds
     * it to rel, then sets id i on it and returns it so the caller can keep it.
     */
    public static DrawCircle createCircle(Context ctx, RelativeLayout rel, int i,
                                          int r, int[] pt, float StrWidth, int color, float force,
                                          boolean isFilled) {
        DrawCircle circle = new DrawCircle(ctx, r, pt, StrWidth, color,
                force, isFilled);
        rel.addView(circle);
        circle.setId(i);
        return circle;
    }




    /**
     * Wires the mass header so that one tap fades it out and slides the three mass options into
     * place. The last slide carries code 9, which at its end makes the masses tappable and fades
     * in Go.
     */
    private void selectMassAnim() {
        selectMassrel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {



                runAnimationFade(selectMassrel,1,0,300,300,2);

                // Uses the same offsets as the path options: from 60dp to 102, 142 and 183dp.
                runAnimationTrans(Mass1rel, "y", 300, 300, ResourceUtil.getPixelsForDpX(60), ResourceUtil.getPixelsForDpX(102), 0);
                runAnimationTrans(Mass2rel, "y", 300, 300, ResourceUtil.getPixelsForDpX(60), ResourceUtil.getPixelsForDpX(142), 0);
                runAnimationTrans(Mass3rel, "y", 300, 300, ResourceUtil.getPixelsForDpX(60), ResourceUtil.getPixelsForDpX(183), 9);

                // One-shot, like the path header; later rounds reach the masses through Reset
                // instead.
                selectMassrel.setOnClickListener(null);



            }

        });
    }



    /**
     * Called when the code-9 slide ends and from Reset; setting the same listener objects again
     * replaces them rather than stacking them.
     */
    private void selectMassClickable() {

        Mass1rel.setOnClickListener(Mass1relClick);
        Mass2rel.setOnClickListener(Mass2relClick);
        Mass3rel.setOnClickListener(Mass3relClick);

    }


    /**
     * Called when the code-10 slide ends and from Reset.
     */
    private void selectPathsClickable() {


        Path1rel.setOnClickListener(Path1relClick);
        Path2rel.setOnClickListener(Path2relClick);
        Path3rel.setOnClickListener(Path3relClick);

    }

    /**
     * Used on the first path pick of a round, so that only the chosen path's second image stays
     * visible.
     */
    private void setPathPinkInVisible() {
        path1ImgVw.setVisibility(View.INVISIBLE);
        path2ImgVw.setVisibility(View.INVISIBLE);
        path3ImgVw.setVisibility(View.INVISIBLE);


    }


    /**
     * Reset's counterpart to setPathPinkInVisible.
     */
    private void setPathPinkVisible() {
        path1ImgVw.setVisibility(View.VISIBLE);
        path2ImgVw.setVisibility(View.VISIBLE);
        path3ImgVw.setVisibility(View.VISIBLE);


    }



    /**
     * Selects path 1. It highlights the label, sets path1 and clears the other path flags, and on
     * the first pick of a round swaps the pink overlays for path 1's second image. It then moves
     * the car to 760dp and checks whether Go can be armed. It is the only path listener that sets
     * onePathSelected.
     */
    public OnClickListener Path1relClick = new OnClickListener() {

        @Override
        public void onClick(View v) {


            onePathSelected = true;
            Path1TxtVw.setBackgroundColor(Color.parseColor("#d81a5f"));
            Path2TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));
            Path3TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));

            path1 = true; path2 = false; path3 = false;

            // paths makes the overlay hide run once per round; Go sets it back to false.
            if (!paths) {

                setPathPinkInVisible();
                paths = true;

            }

            path1secImgVw.setVisibility(View.VISIBLE);
            path2secImgVw.setVisibility(View.INVISIBLE);
            path3secImgVw.setVisibility(View.INVISIBLE);

            // Every path pick puts the car at the same x, 760dp.
            carImgVw.setX(ResourceUtil.getDpAsPixelX(760));

            checkGoBtnActive();


        }
    };



    /**
     * Does the same as Path1relClick for path 3, except that it does not touch onePathSelected.
     */
    public OnClickListener Path3relClick = new OnClickListener() {

        @Override
        public void onClick(View v) {

            Path3TxtVw.setBackgroundColor(Color.parseColor("#d81a5f"));
            Path2TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));
            Path1TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));

            path3 = true; path2 = false; path1 = false;

            if (!paths) {

                setPathPinkInVisible();
                paths = true;

            }

            path3secImgVw.setVisibility(View.VISIBLE);
            path2secImgVw.setVisibility(View.INVISIBLE);
            path1secImgVw.setVisibility(View.INVISIBLE);

            carImgVw.setX(ResourceUtil.getDpAsPixelX(760));

            checkGoBtnActive();

        }
    };



    /**
     * Does the same as Path1relClick for path 2, except that it does not touch onePathSelected.
     */
    public OnClickListener Path2relClick = new OnClickListener() {

        @Override
        public void onClick(View v) {

            Path2TxtVw.setBackgroundColor(Color.parseColor("#d81a5f"));
            Path1TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));
            Path3TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));

            path2 = true; path1 = false; path3 = false;

            if (!paths) {

                setPathPinkInVisible();
                paths = true;

            }

            path2secImgVw.setVisibility(View.VISIBLE);
            path1secImgVw.setVisibility(View.INVISIBLE);
            path3secImgVw.setVisibility(View.INVISIBLE);

            carImgVw.setX(ResourceUtil.getDpAsPixelX(760));

            checkGoBtnActive();

        }
    };





    /**
     * Selects the first mass: highlights its label, sets mass1 and clears the others, then checks
     * whether Go can be armed. The other two mass listeners differ only in which flag and label
     * they pick.
     */
    public OnClickListener Mass1relClick = new OnClickListener() {

        @Override
        public void onClick(View v) {

            Mass1TxtVw.setBackgroundColor(Color.parseColor("#d81a5f"));
            Mass2TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));
            Mass3TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));

            mass1 = true;
            mass2 = false;
            mass3 = false;

            checkGoBtnActive();

        }
    };



    public OnClickListener Mass2relClick = new OnClickListener() {

        @Override
        public void onClick(View v) {

            Mass2TxtVw.setBackgroundColor(Color.parseColor("#d81a5f"));
            Mass1TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));
            Mass3TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));



            // Exactly one mass flag is left true, which the Go listener relies on to pick a single
            // set of values.
            mass2 = true; mass1 = false; mass3 = false;

            checkGoBtnActive();




        }
    };







    public OnClickListener Mass3relClick = new OnClickListener() {

        @Override
        public void onClick(View v) {

            Mass3TxtVw.setBackgroundColor(Color.parseColor("#d81a5f"));
            Mass2TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));
            Mass1TxtVw.setBackgroundColor(Color.parseColor("#00bfa5"));



            mass3 = true; mass2 = false; mass1 = false;

            checkGoBtnActive();


        }
    };


    /**
     * Starts a run. It shows the chosen path and mass in the headers, hides the option lists and
     * fades out the main car. For the flagged path it then fades in that path's car, moves it
     * along the slope and slides its second image, with mass, Force and time taken from a fixed
     * table keyed by path and mass. Finally it fills in the popup text and unhooks Go and every
     * option until Reset.
     */
    public OnClickListener GoTxtVwClick = new OnClickListener() {

        @Override
        public void onClick(View v) {


            // Copies the chosen option labels into the two headers, so the choice stays visible
            // while the options are hidden.
            if (mass1)  selectMassTxtVw.setText(Mass1TxtVw.getText());
            if (mass2)	selectMassTxtVw.setText(Mass2TxtVw.getText());
            if (mass3)	selectMassTxtVw.setText(Mass3TxtVw.getText());

            if (path1)  selectPathTxtVw.setText(Path1TxtVw.getText());
            if (path2)	selectPathTxtVw.setText(Path2TxtVw.getText());
            if (path3)	selectPathTxtVw.setText(Path3TxtVw.getText());



            Path1rel.setVisibility(View.GONE);
            Path2rel.setVisibility(View.GONE);
            Path3rel.setVisibility(View.GONE);


            Mass1rel.setVisibility(View.GONE);
            Mass2rel.setVisibility(View.GONE);
            Mass3rel.setVisibility(View.GONE);

            selectPathrel.setVisibility(View.VISIBLE);
            selectMassrel.setVisibility(View.VISIBLE);

            runAnimationFade(selectPathrel,0,1,100,100,1);
            runAnimationFade(selectMassrel,0,1,100,100,1);

            // visval 2 makes the main car GONE after the fade, so only the path car is seen during
            // the run.
            runAnimationFade(carImgVw,1,0,100,100,2);


            // Nothing is animated unless both a path flag and a mass flag are set.
            if((path1 || path2 || path3)&&(mass1 || mass2 || mass3))
            {

                // Resets paths so that the first path pick after Reset hides the pink overlays
                // again.
                paths = false;

                // Keeps Reset inert during the run; code 13 arms it again when the final slide
                // ends.
                ResetCar(false);


                runAnimationFade(GoTxtVw, 1, 0, 500, 500, 2);



                // Each mass branch clears its own flag after use, so all mass flags are false once
                // the run is set up.
                if (path1)
                {
                    runAnimationFade(carPath1ImgVw,0,1,100,100,1);

                    if (mass3) {

                        // Timing for path 1 with mass 300: the car moves for 8000 ms after a 1500
                        // ms delay. At 9500 ms it fades out, the second car fades in and slides
                        // from 420dp to 20dp over 6000 ms, and code 13 then shows the popup and
                        // Reset.
                        mass = 300;
                        Force = 2700;
                        time = 8000;

                        // Moves the car from (735, 455) to (460, 230) with x and y animated
                        // together and slowing toward the end.
                        runAnimationTransXY(carPath1ImgVw, time,1500,
                                ResourceUtil.getDpAsPixelX(735),
                                ResourceUtil.getDpAsPixelX(460
                                ),ResourceUtil.getPixelsForDpX(455),
                                ResourceUtil.getPixelsForDpX(230), 0, 60, 60);

                        runAnimationFade(carPath1ImgVw, 1, 0, 100, time +1500, 0);
                        runAnimationFade(carPath1secImgVw, 0, 1, 100, time +1500,1);

                        runAnimationTrans(carPath1secImgVw, "x",6000,time +1500,
                                ResourceUtil.getDpAsPixelX(420),ResourceUtil.getDpAsPixelX(20),13);


                        mass3 = false;

                    }


                    if (mass2) {


                        // Path 1 values grow with mass: 100, 200 and 300 give 900, 1800 and 2700
                        // N, and 4000, 6000 and 8000 ms.
                        mass = 200;
                        Force = 1800;
                        time = 6000;

                        runAnimationTransXY(carPath1ImgVw, time,1500,
                                ResourceUtil.getDpAsPixelX(735),
                                ResourceUtil.getDpAsPixelX(460
                                ),ResourceUtil.getPixelsForDpX(455),
                                ResourceUtil.getPixelsForDpX(230), 0,60, 60);

                        runAnimationFade(carPath1ImgVw, 1, 0, 100, time +1500, 0);

                        runAnimationFade(carPath1secImgVw, 0, 1, 100, time +1500,1);

                        runAnimationTrans(carPath1secImgVw, "x",4500,time +1500,
                                ResourceUtil.getDpAsPixelX(420),ResourceUtil.getDpAsPixelX(20),13);


                        mass2 = false;


                    }



                    if (mass1) {

                        mass = 100;
                        Force = 900;
                        time = 4000;

                        runAnimationTransXY(carPath1ImgVw, time,1500,
                                ResourceUtil.getDpAsPixelX(735),
                                ResourceUtil.getDpAsPixelX(460
                                ),ResourceUtil.getPixelsForDpX(455),
                                ResourceUtil.getPixelsForDpX(230), 0,60, 60);

                        runAnimationFade(carPath1ImgVw, 1, 0, 100, time +1500, 0);

                        runAnimationFade(carPath1secImgVw, 0, 1, 100, time +1500,1);

                        // The slide time of the second car also grows with mass: 3000, 4500 and
                        // 6000 ms on path 1.
                        runAnimationTrans(carPath1secImgVw, "x",3000,time +1500,
                                ResourceUtil.getDpAsPixelX(420),ResourceUtil.getDpAsPixelX(20),13);

                        mass1 = false;

                    }

                }
                if (path2)
                {

                    runAnimationFade(carPath2ImgVw,0,1,100,100,1);

                    if (mass1) {

                        // Path 2 uses 700 N per 100 of mass and times of 3000, 4000 and 5000 ms,
                        // with a 1300 ms start delay.
                        mass = 100;
                        Force = 700;
                        time = 3000;

                        // The path 2 car goes from (715, 448) to (300, 230); its fade and slide
                        // start at time + 1300, when this move ends.
                        runAnimationTransXY(carPath2ImgVw, time,1300,
                                ResourceUtil.getDpAsPixelX(715),
                                ResourceUtil.getDpAsPixelX(300
                                ),ResourceUtil.getPixelsForDpX(448),
                                ResourceUtil.getPixelsForDpX(230), 0,35, 40);

                        runAnimationFade(carPath2ImgVw, 1, 0, 100, time +1300, 0);

                        runAnimationFade(carPath2secImgVw, 0, 1, 100, time +1300,1);

                        runAnimationTrans(carPath2secImgVw, "x",1500,time +1300,
                                ResourceUtil.getDpAsPixelX(290),ResourceUtil.getDpAsPixelX(20),13);

                        mass1 = false;

                    }



                    if (mass2) {

                        mass = 200;
                        Force = 1400;
                        time = 4000;

                        runAnimationTransXY(carPath2ImgVw, time,1300,
                                ResourceUtil.getDpAsPixelX(715),
                                ResourceUtil.getDpAsPixelX(300
                                ),ResourceUtil.getPixelsForDpX(448),
                                ResourceUtil.getPixelsForDpX(230), 0,35, 40);

                        runAnimationFade(carPath2ImgVw, 1, 0, 100, time +1300, 0);

                        runAnimationFade(carPath2secImgVw, 0, 1, 100, time +1300,1);

                        // Masses 200 and 300 on path 2 both slide the second car from 290dp to
                        // 20dp in 2000 ms.
                        runAnimationTrans(carPath2secImgVw, "x",2000,time +1300,
                                ResourceUtil.getDpAsPixelX(290),ResourceUtil.getDpAsPixelX(20),13);

                        mass2 = false;


                    }

                    if (mass3) {

                        mass = 300;
                        Force = 2100;
                        time = 5000;

                        runAnimationTransXY(carPath2ImgVw, time,1300,
                                ResourceUtil.getDpAsPixelX(715),
                                ResourceUtil.getDpAsPixelX(300
                                ),ResourceUtil.getPixelsForDpX(448),
                                ResourceUtil.getPixelsForDpX(230), 0,35, 40);

                        runAnimationFade(carPath2ImgVw, 1, 0, 100, time +1300, 0);

                        runAnimationFade(carPath2secImgVw, 0, 1, 100, time +1300,1);

                        runAnimationTrans(carPath2secImgVw, "x",2000,time +1300,
                                ResourceUtil.getDpAsPixelX(290),ResourceUtil.getDpAsPixelX(20),13);

                        mass3 = false;


                    }

                }



                if (path3) {

                    runAnimationFade(carPath3ImgVw,0,1,100,100,1);

                    if (mass1) {

                        // Path 3 uses 500 N per 100 of mass, times of 2000, 3000 and 4000 ms and a
                        // 1200 ms delay; its second car slides from 115dp to 20dp.
                        mass = 100;
                        Force = 500;
                        time = 2000;

                        runAnimationTransXY(carPath3ImgVw, time,1200,
                                ResourceUtil.getDpAsPixelX(720),
                                ResourceUtil.getDpAsPixelX(175
                                ),ResourceUtil.getPixelsForDpX(452),
                                ResourceUtil.getPixelsForDpX(225), 0,25, 25);

                        runAnimationFade(carPath3ImgVw, 1, 0, 100, time +1200, 0);

                        runAnimationFade(carPath3secImgVw, 0, 1, 100, time +1200,1);

                        runAnimationTrans(carPath3secImgVw,"x",500,time +1200,
                                ResourceUtil.getDpAsPixelX(115),ResourceUtil.getDpAsPixelX(20),13);

                        mass1 = false;

                    }


                    if (mass2) {

                        mass = 200;
                        Force = 1000;
                        time = 3000;

                        runAnimationTransXY(carPath3ImgVw, time,1200,
                                ResourceUtil.getDpAsPixelX(720),
                                ResourceUtil.getDpAsPixelX(175
                                ),ResourceUtil.getPixelsForDpX(452),
                                ResourceUtil.getPixelsForDpX(225), 0,25, 25);

                        runAnimationFade(carPath3ImgVw, 1, 0, 100, time +1200, 0);

                        runAnimationFade(carPath3secImgVw, 0, 1, 100, time +1200,1);

                        runAnimationTrans(carPath3secImgVw,"x",800,time +1200,
                                ResourceUtil.getDpAsPixelX(115),ResourceUtil.getDpAsPixelX(20),13);

                        mass2 = false;


                    }

                    if (mass3) {

                        mass = 300;
                        Force = 1500;
                        time = 4000;

                        runAnimationTransXY(carPath3ImgVw, time,1200,
                                ResourceUtil.getDpAsPixelX(720),
                                ResourceUtil.getDpAsPixelX(175
                                ),ResourceUtil.getPixelsForDpX(452),
                                ResourceUtil.getPixelsForDpX(225), 0,25, 25);

                        runAnimationFade(carPath3ImgVw, 1, 0, 100, time +1200, 0);

                        runAnimationFade(carPath3secImgVw, 0, 1, 100, time +1200,1);

                        runAnimationTrans(carPath3secImgVw,"x",1000,time +1200,
                                ResourceUtil.getDpAsPixelX(115),ResourceUtil.getDpAsPixelX(20),13);

                        mass3 = false;

                    }



                }

                // Integer division drops any fraction, so 8000 ms shows as "8 sec"; the force is
                // cast to int, so 2700.0 shows as "2700 N".
                popUptimeTxtVw.setText(String.valueOf(time/1000)+" sec");
                popUpforceTxtVw.setText(String.valueOf((int)Force+" N") );

                // Unhooks Go and every option so the choice can't change mid-run; Reset wires the
                // options again, and Go is wired again once a new pair is picked.
                GoTxtVw.setOnClickListener(null);
                Path1rel.setOnClickListener(null);
                Path2rel.setOnClickListener(null);
                Path3rel.setOnClickListener(null);

                Mass1rel.setOnClickListener(null);
                Mass2rel.setOnClickListener(null);
                Mass3rel.setOnClickListener(null);
            }
        }
    };


    // visval 1 shows the view before fading it, 2 hides it once the fade ends
    public void runAnimationFade(final View view, final float one, float two,
      int duration, int delay,final int visval) {

 // Forcing alpha 0 here means every visval-1 fade starts from invisible, whatever start value is
 // passed.
 if(visval==1)
        {
        	view.setVisibility(view.VISIBLE);
            view.setAlpha(0);
        }
 AnimatorSet anim = new AnimatorSet();
 // Animates only alpha, from one to two; duration and delay are in milliseconds.
 ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", one, two);

 anim.play(fadeIn);
 anim.setDuration(duration);
 anim.setStartDelay(delay);

 anim.start();

 anim.addListener(new Animator.AnimatorListener() {

 @Override
 public void onAnimationStart(Animator animation) {

 }

 @Override
 public void onAnimationRepeat(Animator animation) {

 }

 @Override
 public void onAnimationEnd(Animator animation) {

 // Other visval values, such as 0, leave visibility unchanged, so a faded-out view stays VISIBLE
 // at alpha 0 and can still receive taps.
 if(visval==2)
 {
 view.setVisibility(view.GONE);
 }

 }

 @Override
 public void onAnimationCancel(Animator animation) {

 }

 });

 }


    // num picks the follow-up step: 10 enables paths, 9 enables masses and Go, 13 shows the result
    public void runAnimationTrans(final View view, String str, int duration, int delay,
	      float one, float two, final int num) {

		AnimatorSet anim = new AnimatorSet();
		// str names the animated property, such as "x" or "y"; one and two are its start and end
		// values in pixels.
		ObjectAnimator xObjectAnim = ObjectAnimator.ofFloat(view, str, one, two);
		anim.play(xObjectAnim);
		anim.setDuration(duration);
		anim.setStartDelay(delay);
		anim.start();

		anim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

		 	}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

                // The codes are checked independently; any other value, such as 0, does nothing
                // when the animation ends.
                if (num == 10)
                selectPathsClickable();


                if (num == 9)
				{selectMassClickable();
					// Go fades in here but has no listener until checkGoBtnActive arms it.
					runAnimationFade(GoTxtVw,0,1,300,500,1);

				}


                // Code 13 marks the end of a run: it arms Reset and fades in the popup with the
                // time and force.
                if (num == 13)
				{ResetCar(true);

                    runAnimationFade(popUpRel,0,1,300,100,1);}

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

		});

        		}



	/**
	 * Moves view1 from (tx1, ty1) to (tx2, ty2), animating x and y together along a decelerating
	 * curve over duration ms after delay ms.
	 */
	public void runAnimationTransXY(final View view1, int duration, int delay,
	                                float tx1, float tx2, float ty1, float ty2, int o1, int r1, int r2) {

		AnimatorSet anim1 = new AnimatorSet();
		ObjectAnimator xObjectAnim = ObjectAnimator.ofFloat(view1, "x", tx1, tx2);
		ObjectAnimator yObjectAnim = ObjectAnimator.ofFloat(view1, "y", ty1, ty2);
		ObjectAnimator rotAnim = ObjectAnimator.ofFloat(view1, "rotation", r1, r2);


		// Only the x and y animators are played together. Because the end listener below is empty,
		// callers time their next steps themselves with time plus the same delay.
		anim1.play(xObjectAnim).with(yObjectAnim);
		anim1.setDuration(duration);
		anim1.setStartDelay(delay);
		anim1.setInterpolator(new DecelerateInterpolator());

		anim1.start();

		anim1.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

		});

	}



   
}
