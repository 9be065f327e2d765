/*
 * Animates labels onto an animal cell and a plant cell. After inflating its layout, the
 * constructor looks up every view and then schedules all fade, slide and scale animations at once,
 * so one call lays out a timeline running from 1 s to about 16 s. Each animation waits out its own
 * start offset. Each label's pointer lines scale in one after another, 500 ms apart, and its text
 * follows. Two narration clips play back to back through ResourceUtil, the second started from the
 * first one's completion callback.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3 extends RelativeLayout  {
    public final RelativeLayout rootContainer;
    public Context context;
    public ImageView plantCellImgVw,
    animalCellImgVw,
    lysoLine1,
            lysoLine2,
            chloroLine1,
            chloroLine2,
            cellWallLine1,
            cellWallLine2,
            avacLine1,
            avacLine2,
            pvacLine1,
            pvacLine2,
            pvacLine3;
    public TextView animalCellTxtVw,
                        plantCellTxtVw,
                        lysoTxtVw,
                        chloroTxtVw,
                        cellWallTxtVw,
                        vacTxtVw;

    /**
     * Hold only the animation most recently built by the helpers; each call overwrites them, so
     * they do not track earlier animations still running.
     */
    public Animation fadeAnim,
    scaleAnim,
    transAnim,
    fadePlantCell,
    fadeAnimalCell;

    public AnimationSet transFadeSet;

    /**
     * Audio resource names assigned in declareParams and played in this order.
     */
    public String mPlayer1,mPlayer2;

    public CustomViewScreen3(Context context){
        super(context);
        this.context = context;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l08_t02_sc03, null);
        addView(rootContainer);

        // Must run first: every call below uses the view fields it assigns, which are null until
        // then.
        declareParams();
        // Both cells and their captions slide up into place while fading in, from 1000 to 1500 ms;
        // images start 100 dp low, captions 50 dp.
        transFadeView(animalCellImgVw, 0, 0, 100, 0, 1000, 500);
        transFadeView(plantCellImgVw, 0, 0, 100, 0, 1000, 500);
        transFadeView(animalCellTxtVw, 0, 0, 50, 0, 1000, 500);
        transFadeView(plantCellTxtVw, 0, 0, 50, 0, 1000, 500);

        // lysoLine1 grows from a point at 10000 ms, lysoLine2 widens at 10500 ms, and the text
        // slides in from 20 dp left at 11000 ms, each step starting as the previous ends.
        scaleView(lysoLine1, 0, 0, 0, 100, 10000, 500);
        scaleView(lysoLine2, 0, 1, 0, 0, 10500, 500);
        transFadeView(lysoTxtVw, -20, 0, 0, 0, 11000, 300);

        // Cell wall (3000 to 4300 ms) and chloroplast (4500 to 5800 ms) use the same line, line,
        // text order, with text sliding in from 20 dp right.
        scaleView(cellWallLine1, 0, 0, 50, 80, 3000, 500);
        scaleView(cellWallLine2, 0, 1, 100, 0, 3500, 500);
        transFadeView(cellWallTxtVw, 20, 0, 0, 0, 4000, 300);

        scaleView(chloroLine1, 0, 0, 50, 80, 4500, 500);
        scaleView(chloroLine2, 0, 1, 90, 0, 5000, 500);
        transFadeView(chloroTxtVw, 20, 0, 0, 0, 5500, 300);

        // The vacuole caption only fades in, at 12000 ms, before its lines; this overwrites the
        // fadeAnim left by the last transFadeView call.
        fadeAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeAnim.setDuration(500);
        fadeAnim.setStartOffset(12000);
        vacTxtVw.startAnimation(fadeAnim);

       scaleView(avacLine1, 0, 0, 0, 0, 13500, 500);
       scaleView(avacLine2, 0, 1, 0, 0, 14000, 500);

        scaleView(pvacLine1, 0, 0, 65, 0, 14500, 500);
        scaleView(pvacLine2, 0, 0, 53, 0, 15000, 500);
        scaleView(pvacLine3, 0, 1, 70, 0, 15500, 500);


        ResourceUtil.forceGcAndNotify();
        playAudio();
    }

    /**
     * Moves view from (fromX, fromY) to (toX, toY) in dp, converted with getDpAsPixelX, while
     * fading it in over duration ms. For example, fromY 100, offSet 1000 and duration 500 lift it
     * 100 dp between 1000 and 1500 ms.
     */
    private void transFadeView(View view, int fromX, int toX, int fromY, int toY, int offSet, int duration) {
        transAnim = new TranslateAnimation(
                ResourceUtil.getDpAsPixelX(fromX),
                ResourceUtil.getDpAsPixelX(toX),
                ResourceUtil.getDpAsPixelX(fromY),
                ResourceUtil.getDpAsPixelX(toY)
        );
        transAnim.setDuration(duration);
        transAnim.setStartOffset(offSet);

        fadeAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeAnim.setDuration(duration);

        transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, offSet, false);
        transFadeSet.addAnimation(transAnim);
        transFadeSet.addAnimation(fadeAnim);
        view.startAnimation(transFadeSet);
    }

    /**
     * Scales from x, y to full size: 0,0 grows from a point, 0,1 grows only the width at full
     * height. Both pivot values go through getDpAsPixelX and give an absolute pixel point within
     * the view.
     */
    private void scaleView(View view, int x, int y, int px, int py, int OFFSET, int DURATION) {
        scaleAnim = new ScaleAnimation(x, 1.0f, y, 1.0f, ResourceUtil.getDpAsPixelX(px), ResourceUtil.getDpAsPixelX(py));
        scaleAnim.setDuration(DURATION);
        scaleAnim.setStartOffset(OFFSET);
        view.startAnimation(scaleAnim);
    }

    /**
     * The first player is released before the second clip starts.
     */
    private void playAudio(){
        ResourceUtil.playAudio(mPlayer1, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ResourceUtil.releaseMediaPlayer();
                ResourceUtil.playAudio(mPlayer2);
            }
        });
    }

    /**
     * Looks up each view and loads bitmaps; t2_03_03 is reused for several pointer lines.
     */
    private void declareParams() {

        animalCellImgVw = (ImageView) findViewById(R.id.imageViewAnimalCell);;
        plantCellImgVw = (ImageView) findViewById(R.id.imageViewPlantCell);


        animalCellImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_01"));
        lysoLine1  = (ImageView) ViewHelper.setImageAndFindView("t2_03_02", plantCellImgVw, this, R.id.imageViewLysoLine1);
        chloroLine1 = (ImageView) findViewById(R.id.imageViewChloroLine1);
        cellWallLine1 =(ImageView) findViewById(R.id.imageViewCellWallLine1);

        lysoLine2 = (ImageView) findViewById(R.id.imageViewLysoLine2);
        chloroLine2 = (ImageView) findViewById(R.id.imageViewChloroLine2);

        cellWallLine2  = (ImageView) findViewById(R.id.imageViewCellWallLine2);

        avacLine1 = (ImageView) findViewById(R.id.imageViewAVacouleLine1);
        avacLine2 = (ImageView) findViewById(R.id.imageViewAVacouleLine2);

        pvacLine1 = (ImageView) findViewById(R.id.imageViewPVacouleLine1);
        pvacLine2  = (ImageView) findViewById(R.id.imageViewPVacouleLine2);
        pvacLine3  = (ImageView) findViewById(R.id.imageViewPVacouleLine3);

        avacLine1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_03"));
        pvacLine1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_03"));
        pvacLine2.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_03"));

        lysoLine1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_03"));
        chloroLine1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_03"));
        cellWallTxtVw =  (TextView) ViewHelper.setImageAndFindView("t2_03_03", cellWallLine1, this, R.id.textViewCellWall);;

        lysoTxtVw = (TextView) findViewById(R.id.textViewLyso);
        chloroTxtVw = (TextView) findViewById(R.id.textViewChloro);;
        animalCellTxtVw = (TextView) findViewById(R.id.textViewAnimalCell);;
        plantCellTxtVw = (TextView) findViewById(R.id.textViewPlantCell);;
        vacTxtVw =  (TextView) findViewById(R.id.textViewVacoule);;

        mPlayer1 = "cbse_g08_s02_l08_t02_f3a";
        mPlayer2 = "cbse_g08_s02_l08_t02_f3b";

        fadeAnimalCell = new AlphaAnimation(1.0f, 0.0f);
        fadePlantCell = new AlphaAnimation(1.0f, 0.0f);

    }

    private void clearScreen() {
    }
}
