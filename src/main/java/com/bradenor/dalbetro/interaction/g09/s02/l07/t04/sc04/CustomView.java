/*
 * Shows a horizontally scrollable chart. The heading and its shadow move together, then three
 * boxes fade from 0.2 to full opacity one after another while narration plays. Touches on the
 * scroll view are swallowed until the last box's fade ends, and that fade's end callback sets the
 * shared isEnabledScrollView flag to open scrolling. The constructor must call initView before the
 * fade and image steps, because those read the fields initView fills. Narration releases the media
 * player when it completes, and the destroy callback releases it again along with the disposable
 * resources.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc04;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public LayoutInflater inflator;
    public RelativeLayout rootcontainer;
    public RelativeLayout rlCoelenterate;
    public RelativeLayout rlPlatyhelmin;
    public RelativeLayout rlNematoda;
    public HorizontalScrollView scroll1;
    public RelativeLayout PlantaeRel;
    /**
     * Read by the scroll view's touch listener and set only in the fade-end callback of the box
     * with id relboxgreen2four; nothing sets it back to false.
     */
    public boolean isEnabledScrollView = false;
    public ImageView arrTissueImgVw,arrBilateralImgVw,arrPseudImgVw,arrTrueImgVw,arrJointedImgVw,arrLegsImgVw,arrPresenceImgVw;


    public CustomView(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_b, null);
        addView(rootcontainer);

        ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0.0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);

        initView();

        // With a 1500 ms duration, the offsets give fade windows of 5500–7000, 6800–8300 and
        // 8500–10000 ms. The boxes overlap slightly, and scrolling unlocks about 10 s after the
        // first drawn frame.
        alphaAnimation(rlCoelenterate, 5500, 1500, 0.2f, 1.0f);
        alphaAnimation(rlPlatyhelmin, 6800, 1500, 0.2f, 1.0f);
        alphaAnimation(rlNematoda, 8500, 1500, 0.2f, 1.0f);

        setImageFromMsdataFolder();


        ResourceUtil.playAudio("cbse_g09_s02_l07_t3_03_b_73", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                ResourceUtil.releaseMediaPlayer();
            }
        });

        // Scrolling stays blocked until the last box has faded in
        scroll1.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Returning true consumes the event, so the HorizontalScrollView's own touch
                // handling never runs and it cannot scroll; returning false passes the event on to
                // it.
                if (isEnabledScrollView)
                    return false;
                else
                    return true;

            }
        });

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
     * Every view field is null until this runs. The boxes are looked up from this layout and the
     * rest from rootcontainer; both find the same views, because findViewById searches descendants
     * and rootcontainer is a child of this layout.
     */
    private void initView() {
        scroll1 = (HorizontalScrollView)rootcontainer.findViewById(R.id.scrollt3_03_b);
        rlCoelenterate = (RelativeLayout)findViewById(R.id.relboxgreen2second);
        rlPlatyhelmin = (RelativeLayout)findViewById(R.id.relboxgreen2third);
        rlNematoda = (RelativeLayout)findViewById(R.id.relboxgreen2four);

        arrTissueImgVw =(ImageView)rootcontainer.findViewById(R.id.ivarrTissue);
        arrBilateralImgVw =(ImageView)rootcontainer.findViewById(R.id.ivarrBilaterally);
        arrPseudImgVw =(ImageView)rootcontainer.findViewById(R.id.ivarrPseudocoelom);
        arrTrueImgVw =(ImageView)rootcontainer.findViewById(R.id.ivarrTrue);
        arrJointedImgVw =(ImageView)rootcontainer.findViewById(R.id.ivarrJointed);
        arrLegsImgVw =(ImageView)rootcontainer.findViewById(R.id.ivarrLegs);
        arrPresenceImgVw =(ImageView)rootcontainer.findViewById(R.id.ivarrPresenceof);
    }

    /**
     * Several arrows share an asset name, and each one still makes its own getPngBitmap call.
     */
    private void setImageFromMsdataFolder(){
        arrTissueImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_05"));
        arrBilateralImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_02"));
        arrPseudImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_02"));
        arrTrueImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_02"));
        arrJointedImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_03"));
        arrLegsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_03"));
        arrPresenceImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_b_04"));
    }

    /**
     * startTime becomes the start offset and delayTime the duration, both in milliseconds; val1
     * and val2 are the start and end alpha. setAnimation does not start the animation at once: it
     * begins on the next frame in which the view is drawn, and the offset counts from there.
     */
    public void alphaAnimation(final View view, int startTime,
                               int delayTime, float val1, float val2) {
        final AlphaAnimation alpha = new AlphaAnimation(val1, val2);
        alpha.setStartOffset(startTime);
        alpha.setDuration(delayTime);
        view.setAnimation(alpha);

        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Forcing the view's own alpha to 1 leaves the animation's 0.2-to-1.0 transform as
                // the only thing setting how opaque the box looks.
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1.0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the last box unlocks scrolling. With the constructor's offsets, its fade
                // ends last, at 10000 ms.
                if (view.getId() == R.id.relboxgreen2four) {
                    isEnabledScrollView= true;
                }
            }
        });
    }
}
