/*
 * Runs a heating lesson screen. After the layout is inflated and its heading animated, an intro
 * clip plays, and the heat button gets a click handler only when that clip ends. Each click
 * disables the button, advances the seek bar (progress, capped at 4) and a stage counter (count,
 * capped at 6), and runAnimation plays that stage. Stages 1 and 2 re-enable the button after a
 * delay; stage 3 does not, and instead starts a second clip and the timed graph highlights of
 * lineAnimation. Destroying the screen disposes the views and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc03;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements SeekBar.OnSeekBarChangeListener {

    public RelativeLayout rootContainer = null;
    public ViewAnimation viewAnimation = new ViewAnimation();
    /**
     * Filled from the ids in id, index for index: 0 ice, 1 water, 2 waterParticles, 3
     * boilingWater, 4 heatCool, 5 beakerVapour, 6 beaker; runAnimation refers to the views by
     * these indices.
     */
    public ImageView image[] = new ImageView[7];
    public int id [] = {R.id.ice,R.id.water , R.id.waterParticles ,R.id.boilingWater ,R.id.heatCool ,R.id.beakerVapour ,R.id.beaker};
    public TextView text[] = new TextView[9];
    public int[] textid ={R.id.graphLine1 ,R.id.graphLine2 ,R.id.graphLine3 ,R.id.graphLine4 ,R.id.graphLine5 ,R.id.meltingPoint ,R.id.boilingPoint ,R.id.meltingpointtext ,R.id.boilingpointtext};

    public TextView heatClick , textHeading;
    public SeekBar seekBar;
    /**
     * progress mirrors the seek bar position; count is the stage number passed to runAnimation.
     */
    public int progress = 0,count=0;

    public CustomView(final Context context) {
        super(context);

        // Instantiate the RelativeLayout

        LayoutInflater  mInflater = (LayoutInflater) context.getSystemService (Activity.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g09_s02_l01_t01_sc04, null);
        // The inflated layout must be attached before the findViewById calls below, because those
        // calls search this view's children.
        addView(rootContainer);

        // Slides the heading and its shadow up by 100 dp through translationY.
        ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY",
                new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY",
                new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);


        // The loop runs to text.length, so text and textid must stay the same size (9).
        for(int i=0;i<text.length;i++){
            text[i] = (TextView) findViewById(textid[i]);
        }
        // Draws the graph frame lines inside the lineback1 container.
        DrawView drawView = new DrawView(context);
        RelativeLayout lineback1 =  (RelativeLayout) findViewById(R.id.lineback1);
        lineback1.addView(drawView);
        // initialize image

        for(int i=0;i<image.length;i++){
            image[i] = (ImageView)findViewById(id[i]);
        }

        seekBar = (SeekBar) findViewById(R.id.seekLine);

        textHeading = (TextView) findViewById(R.id.headingText);
        RelativeLayout headingBack = (RelativeLayout) findViewById(R.id.header);

        heatClick = (TextView) findViewById(R.id.heatText);
        ResourceUtil.setBackgroundCompat(heatClick ,  ResourceUtil.createColorStateDrawable("#00adef", "#9a33cc" , 0));

        // The heat button does nothing until this clip finishes, because its click listener is set
        // in the clip's completion callback.
        playAudio("cbse_g09_s02_l01_t01_sc04");

        // The seek bar only shows progress; touches on it are consumed
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	return true; 
            }
        });

        // When the screen is destroyed, disposes this layout's resources and releases the shared
        // media player.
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
     * Flashes graph lines red in turn, with delays counted from the call: text[1] turns red at 10
     * s, text[3] at 22 s, and both go back to white at 26 s. Stage 3 calls this after 2.8 s, so
     * the first highlight appears 12.8 s after the third click.
     */
    public void lineAnimation(){

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#ff0000", "#ff0000" , 0));

            }
        }, 10000);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#ff0000", "#ff0000" , 0));

            }
        }, 22000);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff" , 0));
                ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff" , 0));

            }
        }, 26000);
    }

    /**
     * Fires only after seekBarListner has registered this view as the seek bar's listener.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        progress = seekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {


    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


    }


    /**
     * Plays the named clip through ResourceUtil and installs the heat button's click handler when
     * the clip completes.
     */
    public void playAudio(String audio) {
        ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                heatClick.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The button is disabled first so clicks during a stage are ignored;
                        // stages 1 and 2 re-enable it from a delayed runnable.
                        heatClick.setEnabled(false);
                        // Here progress is the outer field; it rises 1, 2, 3, 4 over the first
                        // four clicks and then stays at 4.
                        if (progress <= 3) {
                            progress++;
                            CustomView.this.progress = progress;
                            seekBar.setProgress(CustomView.this.progress);
                        }
                        // count stops at 6; values 4 to 6 reach runAnimation's default case and do
                        // nothing.
                        if(count<6){
                            count++;
                        }

                        runAnimation(count);
                        String logMessage = "log Show progress"+CustomView.this.progress ;

                    }
                });

            }
        });

    }

    /**
     * Plays one lesson stage; the int arguments of the ViewAnimation calls are durations and start
     * offsets in milliseconds.
     */
    public void runAnimation(int count){
        switch (count) {
            case 1:

                // Stage 1, melting: over 3 s after a 200 ms offset, water grows up from its bottom
                // edge (pivot 1, 1) and fades in while ice shrinks and fades out.
                viewAnimation.alphaScaleanimation(image[1], 1f, 1f, 0f, 1f, 1, 1, 0f, 1f, 3000, 200);
                viewAnimation.alphaScaleanimation(image[0], 1f, 1f, 1f, 0f, 1, 1, 1f, 0f, 3000, 200);
                viewAnimation.alphaScaleanimation(text[0], 1f, 1f, 0f, 1f, 0,1, 1f, 1f, 2000, 200);
                viewAnimation.alphaTrans(image[2], 0f, 1f, 0f, 0f, 0f, 0f, 1000, 3500, 1000, 3500);
                // The heading slides down from 80 dp above while fading in, with both starting at
                // 3.5 s.
                viewAnimation.alphaTrans(textHeading, 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-80), 0f, 1000, 3500, 1000, 3500);
                ResourceUtil.setBackgroundCompat(image[4], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("T1_1_g")));
                // The melting point mark slides in from 80 dp to the right.
                viewAnimation.alphaTrans(text[5], 0f, 1f, ResourceUtil.getDpAsPixelX(80), 0f, 0f, 0f, 500, 2000, 500, 2000);
                viewAnimation.alphaTrans(text[7], 0f, 1f, 0f, 0f, 0f, 0f, 500, 2000, 500, 2000);
                viewAnimation.alphaScaleanimation(text[1], 0f, 1f, 1f, 1f, 0, 1, 1f, 1f, 1000, 2200);
                // Re-enables the heat button at 2.5 s so the next click can start stage 2.
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        heatClick.setEnabled(true);
                    }


                },2500);
                break;

            case 2:

                // Stage 2, boiling: the heading fades out while sliding 80 dp up, the particles
                // vanish and the boiling water fades in.
                viewAnimation.alphaTrans(textHeading, 1f, 0f, 0f, 0f, 0f, ResourceUtil.getDpAsPixelX(-80), 500, 2500, 500, 2500);
                viewAnimation.alphaTrans(image[2], 1f, 0f, 0f, 0f, 0f, 0f, 300, 300, 300, 300);
                viewAnimation.alphaScaleanimation(text[2], 1f, 1f, 0f, 1f, 0,1, 1f, 1f, 1000, 400);
                viewAnimation.alphaTrans(image[3], 0f, 1f, 0f, 0f, 0f, 0f, 1000, 1000,1000, 1000);
                postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        heatClick.setEnabled(true);
                    }


                },3000);
                break;
            case 3:

                // Stage 3 swaps in the boiling point text and brings the heading back in.
                textHeading.setText( " The temperature at which a liquid starts boiling at atmospheric pressure is called its boiling point.");
                viewAnimation.alphaTrans(textHeading, 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-80), 0f, 1000, 2500, 1000, 2500);
                viewAnimation.alphaScaleanimation(text[3], 0f, 1f, 1f, 1f, 0,1, 1f, 1f, 1000, 600);
                // After 1 s the vapour appears while the water and boiling water fade out
                // together.
                postThreadDelayed(new Runnable(){

                    @Override
                    public void run() {
                        viewAnimation.alphaTrans(image[5], 0f, 1f, 0f, 0f, 0f, 0f, 1000, 0, 1000, 0);
                        viewAnimation.alphaTrans(image[1], 1f, 0f, 0f, 0f, 0f, 0f, 1000, 0, 1000, 0);
                        viewAnimation.alphaTrans(image[3], 1f, 0f, 0f, 0f, 0f, 0f, 1000, 0, 1000, 0);
                    }
                },1000);
                viewAnimation.alphaTrans(text[6], 0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-10), 0f, 500, 2000, 500, 2000);
                viewAnimation.alphaTrans(text[8], 0f, 1f, 0f, 0f, 0f, 0f, 500, 2000, 500, 2000);
                ResourceUtil.setBackgroundCompat(heatClick ,  ResourceUtil.createColorStateDrawable("#f7941d", "#f7941d" , 0));
                viewAnimation.alphaScaleanimation(text[4], 1f, 1f, 0f, 1f, 0,1, 1f, 1f, 1000, 1600);
                // At 2.8 s the second clip starts along with the graph highlights; no runnable in
                // this stage re-enables the button.
                postThreadDelayed(new Runnable(){
                    @Override
                    public void run() {
                    	ResourceUtil.playAudio("cbse_g09_s02_l01_t01_sc04_1");
                        lineAnimation();
                    }

                },2800);
                break;

            default:
                break;
        }


    }

    /**
     * Registers this view for seek bar change callbacks.
     */
    public void seekBarListner(){
        seekBar.setOnSeekBarChangeListener(this);
    }


    /**
     * Draws the graph frame: a horizontal line at 17 dp running from x 14 dp to 282 dp, plus two
     * vertical edges.
     */
    class DrawView extends View{

        public Paint paint  = new Paint();
        public DrawView (Context context){
            super(context);
            paint.setColor(Color.parseColor("#4fe7ff"));
            paint.setStrokeWidth(2);
        }

        @Override
        public void onDraw(Canvas canvas){

            super.onDraw(canvas);
            canvas.drawLine(ResourceUtil.getDpAsPixelX(14), ResourceUtil.getDpAsPixelX(17), ResourceUtil.getDpAsPixelX(282),ResourceUtil.getDpAsPixelX(17), paint);
            float startX = ResourceUtil.getDpAsPixelX(15);
            // The two verticals sit at 15 dp and 15 + 268 = 283 dp; their y ends, 58 and 2, are
            // raw pixels and are not converted from dp.
            for(int i=0;i<2;i++){
                canvas.drawLine(startX, 58, startX, 2, paint);
                startX+=ResourceUtil.getDpAsPixelX(268);
            }

        }
    }
}
