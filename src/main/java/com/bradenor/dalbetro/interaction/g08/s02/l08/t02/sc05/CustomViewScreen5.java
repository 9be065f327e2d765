/*
 * Animates a cell scene in two phases tied to narration. The constructor looks up the views and
 * swaps the cell for a dull version with the cell wall fading in at 1.5 s. It then pops in three
 * icons with captions between 8 s and about 11.5 s. When the first audio clip ends, its listener
 * starts the second clip, hides the icons and wall, and brings back the vacuole with its caption.
 * The last-built animations stay in fields so ScreenDestroyHandler can cancel them.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc05;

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

public class CustomViewScreen5 extends RelativeLayout  {
    public final RelativeLayout rootContainer;
    public Context context;
    public ImageView cellWallImgVw,cellImgVw, cellDullImgVw, vacouleImgVw, windIcon, moisIcon, tempIcon;

    public Animation fadeInAnim,
                      transAnim,
                      fadeOutAnim;

    public AnimationSet transFadeSet,
                        positiveEffectSet;

    public TextView windTxtVw,
                     tempTxtVw,
                     moisTxtVw,
                     vacTxtVw;

    public String mPlayer1,mPlayer2;

    public CustomViewScreen5(Context context){
        super(context);
        this.context = context;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l08_t02_sc05, null);
        addView(rootContainer);

        declareParams();

        // The cell and vacuole fade out while the dull cell and cell wall fade in, all from 1500
        // to 2300 ms.
        crossFadeViews(cellImgVw, cellDullImgVw, 800, 1500);
        fadeView(vacouleImgVw, 800, 1500, 1, 0);
        fadeView(cellWallImgVw, 800, 1500, 0, 1);

        // Each caption follows its icon by 750 ms, after the 500 ms expansion and 250 ms shrink:
        // temperature 8000/8750, wind 9500/10250, moisture 10500/11250 ms.
        animatePopOutEffect(windIcon, 9500,58, 58);
        animatePopOutEffect(moisIcon, 10500,58, 58);
        animatePopOutEffect(tempIcon, 8000,58, 58);

        transFadeView(windTxtVw, -25, 0, 0, 0, 10250, 300);
        transFadeView(moisTxtVw, -25, 0, 0, 0, 11250, 300);
        transFadeView(tempTxtVw, 25, 0, 0, 0, 8750, 300);


        ResourceUtil.forceGcAndNotify();
        // Registered after the calls above, so fadeOutAnim, fadeInAnim and transAnim are all
        // assigned before the handler can cancel them.
        ResourceUtil.setScreenDestroyListener(new ScreenDestroyHandler(this));
        playAudio();
    }

    /**
     * Grows the view from nothing to 120% over 500 ms, held by fillAfter. A 250 ms shrink to 85%
     * is added through createAnimationSet with startOffset+500, when the growth ends. Scales in
     * one set multiply, so it settles near 1.2 × 0.85 = 1.02. The 58, 58 pivot is raw pixels.
     */
    private void animatePopOutEffect(View view, int startOffset, int pivotX, int pivotY) {
        ScaleAnimation expandAnim = new ScaleAnimation(0.0f, 1.2f, 0.0f, 1.2f,pivotX,pivotY);
        expandAnim.setDuration(500);
        expandAnim.setStartOffset(startOffset);
        expandAnim.setFillAfter(true);

        ScaleAnimation shrinkAnim = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f,pivotX,pivotY);
        shrinkAnim.setDuration(250);
        positiveEffectSet= ViewHelper.createAnimationSet(shrinkAnim, startOffset+500, true, false);
        positiveEffectSet.addAnimation(expandAnim);
        positiveEffectSet.addAnimation(shrinkAnim);
        view.startAnimation(positiveEffectSet);
    }

    /**
     * Visibility is set at once; a parent still draws a child with an attached animation, so view1
     * shows until its fade ends, while fillBefore keeps view2 transparent until its own fade
     * starts.
     */
    private void crossFadeViews(View view1, View view2, int duration, int offset) {
        fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnim.setDuration(duration);
        fadeOutAnim.setStartOffset(offset);
        view1.startAnimation(fadeOutAnim);
        view1.setVisibility(View.INVISIBLE);

        fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim.setDuration(duration);
        fadeInAnim.setStartOffset(offset);
        view2.startAnimation(fadeInAnim);
        view2.setVisibility(View.VISIBLE);
    }

    /**
     * fillAfter holds the end alpha; the animation is stored in fadeOutAnim even when it fades in.
     */
    private void fadeView(View view, int duration, int offset, int from, int to) {
        fadeOutAnim = new AlphaAnimation(from, to);
        fadeOutAnim.setDuration(duration);
        fadeOutAnim.setStartOffset(offset);
        fadeOutAnim.setFillAfter(true);
        view.startAnimation(fadeOutAnim);
    }

    /**
     * Offsets are raw pixels passed straight to TranslateAnimation, not converted from dp.
     */
    private void transFadeView(View view, int fromX, int toX, int fromY, int toY, int offSet, int duration) {

        transAnim = new TranslateAnimation(fromX, toX, fromY, toY);
        transAnim.setDuration(duration);
        transAnim.setStartOffset(offSet);

        fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim.setDuration(duration);

        transFadeSet = ViewHelper.offsetAndCreateSet(fadeInAnim, offSet, false);
        transFadeSet.addAnimation(transAnim);
        transFadeSet.addAnimation(fadeInAnim);
        view.startAnimation(transFadeSet);
    }

    private void playAudio(){
        ResourceUtil.playAudio(mPlayer1, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ResourceUtil.releaseMediaPlayer();
                ResourceUtil.playAudio(mPlayer2);
                //hide wind,mois & temp icons
                fadeView(findViewById(R.id.iconsLayout), 500, 0, 1, 0);
                fadeView(cellWallImgVw, 800, 0, 1, 0);
                //show vac
                fadeView(vacouleImgVw, 800, 1500, 0, 1);

                // Slides in from 50 px left at 2500 ms, after the vacuole appears; declareParams
                // hid it until now.
                transFadeView(vacTxtVw, -50, 0, 0, 0, 2500, 500);
                vacTxtVw.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Finds views and loads their bitmaps; vacTxtVw starts invisible so it stays hidden until the
     * second phase.
     */
    private void declareParams() {
        cellDullImgVw = (ImageView) findViewById(R.id.imageViewCellDull);
        cellImgVw = (ImageView) findViewById(R.id.imageViewCell);
        cellWallImgVw = (ImageView) findViewById(R.id.imageViewCellWall);
        vacouleImgVw = (ImageView) findViewById(R.id.imageViewVacoule);

        windIcon = (ImageView) findViewById(R.id.imageViewWindIcon);
        moisIcon = (ImageView) findViewById(R.id.imageViewMoisIcon);
        tempIcon = (ImageView) findViewById(R.id.imageViewTempIcon);

        cellDullImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_04"));
        cellImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_10"));
        cellWallImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_02"));
        vacouleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_05"));
        windIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_06"));
        moisIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_07"));

        windTxtVw = (TextView) ViewHelper.setImageAndFindView("t2_05_08", tempIcon, this, R.id.textViewWindTxt);
        moisTxtVw = (TextView) findViewById(R.id.textViewMoisTxt);
        tempTxtVw = (TextView) findViewById(R.id.textViewTempTxt);
        vacTxtVw = (TextView) findViewById(R.id.textViewVacTxt);
        vacTxtVw.setVisibility(INVISIBLE);

        mPlayer1 = "cbse_g08_s02_l08_t02_f5a";
        mPlayer2 = "cbse_g08_s02_l08_t02_f5b";

    }

    private void clearScreen() {
    }
}
