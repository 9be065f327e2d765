/*
 * Builds a screen of six tiles that pop in one after another while a voice-over plays. Only after
 * the voice-over ends can the learner tap each tile once to reveal its bar and texts. The
 * constructor inflates the layout, looks up every view, and schedules the staggered scale
 * animations and an overlay fade-in. It then starts the audio, whose completion listener releases
 * the player, fades the overlay out and, through fadeOut with flag 2, attaches touch handling.
 * onTouch matches the touched container to its views and release colour, and doAction animates
 * them.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc10;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The screen is its own touch listener for all six containers, so one onTouch handles every tile.
 */
public class CustomViewScreen10 extends DisposableRelativeLayout implements View.OnTouchListener {

    /**
     * Inflated with no parent and then added as this layout's child, so the root's own layout_*
     * attributes from the XML are not applied.
     */
    public final RelativeLayout rootContainer;
    public Context context;

    /**
     * Overlay that fades to 0.7 alpha while the voice-over plays and fades back to 0 when it ends.
     */
    public RelativeLayout tapLayout;

    /**
     * The numeric suffix ties each container to the bar and text views with the same number;
     * onTouch depends on that pairing.
     */
    public RelativeLayout relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4,
            relativeLayout5, relativeLayout6;

    public ImageView imgViewBar1, imgViewBar2, imgViewBar3, imgViewBar4, imgViewBar5, imgViewBar6;

    public TextView textViewTimeTaken1, textViewTimeTaken2, textViewTimeTaken3, textViewTimeTaken4,
            textViewTimeTaken5, textViewTimeTaken6;

    public TextView textViewTimeValue1, textViewTimeValue2, textViewTimeValue3, textViewTimeValue4,
            textViewTimeValue5, textViewTimeValue6;

    public TextView textViewDegradability1, textViewDegradability2, textViewDegradability3,
            textViewDegradability4, textViewDegradability5, textViewDegradability6;

    public CustomViewScreen10(Context context) {
        super(context);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g08_s02_l03_t02_sc10, null);
        this.addView(rootContainer);

        // Lookups search this layout's children, so they must come after addView; before it, every
        // lookup would return null.
        tapLayout = (RelativeLayout) findViewById(R.id.tapLayout);

        // Each call sets the named image on the given view and looks up the next view by id
        relativeLayout1 = (RelativeLayout) ViewHelper.setImageAndFindView("t2_09_05", (ImageView) ViewHelper.setImageAndFindView("t2_09_06", (ImageView) ViewHelper.setImageAndFindView("t2_09_03", (ImageView) ViewHelper.setImageAndFindView("t2_09_04", (ImageView) ViewHelper.setImageAndFindView("t2_09_02", (ImageView) ViewHelper.setImageAndFindView("t2_09_01", (ImageView) findViewById(R.id.grid_item_image1), this, R.id.grid_item_image2), this, R.id.grid_item_image3), this, R.id.grid_item_image4), this, R.id.grid_item_image5), this, R.id.grid_item_image6), this, R.id.grid_item_container1);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.grid_item_container2);
        relativeLayout3 = (RelativeLayout) findViewById(R.id.grid_item_container3);
        relativeLayout4 = (RelativeLayout) findViewById(R.id.grid_item_container4);
        relativeLayout5 = (RelativeLayout) findViewById(R.id.grid_item_container5);
        relativeLayout6 = (RelativeLayout) findViewById(R.id.grid_item_container6);

        imgViewBar1 = (ImageView) findViewById(R.id.grid_item_bar1);
        imgViewBar2 = (ImageView) findViewById(R.id.grid_item_bar2);
        imgViewBar3 = (ImageView) findViewById(R.id.grid_item_bar3);
        imgViewBar4 = (ImageView) findViewById(R.id.grid_item_bar4);
        imgViewBar5 = (ImageView) findViewById(R.id.grid_item_bar5);
        imgViewBar6 = (ImageView) findViewById(R.id.grid_item_bar6);

        textViewTimeTaken1 = (TextView) findViewById(R.id.grid_item_time1);
        textViewTimeTaken2 = (TextView) findViewById(R.id.grid_item_time2);
        textViewTimeTaken3 = (TextView) findViewById(R.id.grid_item_time3);
        textViewTimeTaken4 = (TextView) findViewById(R.id.grid_item_time4);
        textViewTimeTaken5 = (TextView) findViewById(R.id.grid_item_time5);
        textViewTimeTaken6 = (TextView) findViewById(R.id.grid_item_time6);

        textViewTimeValue1 = (TextView) findViewById(R.id.grid_item_time_value1);
        textViewTimeValue2 = (TextView) findViewById(R.id.grid_item_time_value2);
        textViewTimeValue3 = (TextView) findViewById(R.id.grid_item_time_value3);
        textViewTimeValue4 = (TextView) findViewById(R.id.grid_item_time_value4);
        textViewTimeValue5 = (TextView) findViewById(R.id.grid_item_time_value5);
        textViewTimeValue6 = (TextView) findViewById(R.id.grid_item_time_value6);

        textViewDegradability1 = (TextView) findViewById(R.id.grid_item_degradebility1);
        textViewDegradability2 = (TextView) findViewById(R.id.grid_item_degradebility2);
        textViewDegradability3 = (TextView) findViewById(R.id.grid_item_degradebility3);
        textViewDegradability4 = (TextView) findViewById(R.id.grid_item_degradebility4);
        textViewDegradability5 = (TextView) findViewById(R.id.grid_item_degradebility5);
        textViewDegradability6 = (TextView) findViewById(R.id.grid_item_degradebility6);

        // Pop-ins start 400 ms apart: tile 1 at 400 ms and tile 6 at 2400 ms, so the last one
        // finishes at 2400 + 500 = 2900 ms.
        animatePopOutEffect(relativeLayout1, 400);
        animatePopOutEffect(relativeLayout2, 800);
        animatePopOutEffect(relativeLayout3, 1200);
        animatePopOutEffect(relativeLayout4, 1600);
        animatePopOutEffect(relativeLayout5, 2000);
        animatePopOutEffect(relativeLayout6, 2400);

        //Setting end listener to the sound
        MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ResourceUtil.releaseMediaPlayer();
                // Fades the overlay from 0.7 to 0 over 200 ms after 50 ms, and flag 2 attaches the
                // touch listeners.
                fadeOut(tapLayout, 0.7f, 0f, 200, 50, 2);
            }
        };

        // The 2900 ms offset starts the overlay fade-in exactly when the sixth tile's pop-in ends.
        fadeOut(tapLayout, 0f, 0.7f, 200, 2900, 1);
        ResourceUtil.forceGcAndNotify();
        // No container has a touch listener until this audio completes, so taps during the
        // voice-over do nothing.
        ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc10_vo", listener);
    }

    /**
     * Grows the view from nothing to full size over 500 ms, after the given delay.
     */
    private void animatePopOutEffect(View view, int startOffset) {
        // Animations
        view.setVisibility(View.VISIBLE);
        // The last two arguments are absolute pixel coordinates of the pivot, (160, 135), measured
        // from the view's top-left corner.
        ScaleAnimation animationScale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 160, 135);
        animationScale.setDuration(500);
        animationScale.setStartOffset(startOffset);
        // Without fillAfter, the view would snap back to its pre-animation transform when the
        // animation ends.
        animationScale.setFillAfter(true);
        view.startAnimation(animationScale);
    }

    /**
     * Handles one touch event for a tile. A press tints it with clrPressed; a release restores
     * clrReleased, reveals the tile's details, plays the pop sound and stops listening.
     */
    private void doAction(View view,
                          MotionEvent motionEvent,
                          ImageView imgViewBar,
                          TextView textViewDegradability,
                          TextView textViewTimetaken,
                          TextView textViewTimeValue,
                          String clrPressed, String clrReleased) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(Color.parseColor(clrPressed));
        }

        // Reveal timing: every view slides up 50 dp. The bar and degradability text take 400 ms
        // from the start. The time texts start at 200 ms and take 300 ms, so all four finish at
        // 500 ms.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.setBackgroundColor(Color.parseColor(clrReleased));

            // The bar ends at 0.33 alpha, so it shows faded; the texts reach full opacity.
            transFadeView(imgViewBar, 0, 0, 50, 0, 0, 400, 0.33f);
            transFadeView(textViewDegradability, 0, 0, 50, 0, 0, 400, 1.0f);
            transFadeView(textViewTimetaken, 0, 0, 50, 0, 200, 300, 1.0f);
            transFadeView(textViewTimeValue, 0, 0, 50, 0, 200, 300, 1.0f);

            //playing the pop sound
            ResourceUtil.playSfxSound();
            // Removing the listener makes the reveal one-shot; later touches on this tile are not
            // handled here.
            view.setOnTouchListener(null);
        }
    }

    /**
     * Runs an alpha animation from alphaStart to alphaEnd on the given layout after offsetTime ms.
     * Flag 2 also enables tapping on all six containers; flag 1 only animates.
     */
    private void fadeOut(RelativeLayout tapLayout, float alphaStart, float alphaEnd, int fadeTime, int offsetTime, int flag) {

        // Visibility is forced only when the argument is the screen's own overlay field.
        if (tapLayout == this.tapLayout) {
            tapLayout.setVisibility(View.VISIBLE);
        }

        AlphaAnimation alpha = new AlphaAnimation(alphaStart, alphaEnd);
        alpha.setDuration(fadeTime);
        alpha.setStartOffset(offsetTime);
        // fillAfter keeps the end alpha, so the overlay stays at 0.7 or at 0 rather than jumping
        // back to full opacity.
        alpha.setFillAfter(true);
        tapLayout.startAnimation(alpha);
        //alpha fade out ends


        if (flag == 2) {
            relativeLayout1.setOnTouchListener(this);
            relativeLayout2.setOnTouchListener(this);
            relativeLayout3.setOnTouchListener(this);
            relativeLayout4.setOnTouchListener(this);
            relativeLayout5.setOnTouchListener(this);
            relativeLayout6.setOnTouchListener(this);
        }
    }

    /**
     * Slides a view between two dp offsets while fading it from 0 to the given alpha. Both
     * animations share the same duration and start offset, so they run together.
     */
    private void transFadeView(View viewToBeFaded, int sourceX, int destinationX, int sourceY, int destinationY, int offset, int duration, float alpha) {
        int sourceXTemp, destinationXTemp, sourceYTemp, destinationYTemp;

        // Offsets are given in dp and converted to pixels here; for example, the 50 dp start
        // offset from doAction becomes a screen-dependent pixel distance.
        sourceXTemp = ResourceUtil.getDpAsPixelX(sourceX);
        destinationXTemp = ResourceUtil.getDpAsPixelX(destinationX);
        sourceYTemp = ResourceUtil.getDpAsPixelX(sourceY);
        destinationYTemp = ResourceUtil.getDpAsPixelX(destinationY);

        viewToBeFaded.setVisibility(View.VISIBLE);
        TranslateAnimation translate = new TranslateAnimation(sourceXTemp, destinationXTemp, sourceYTemp, destinationYTemp);
        translate.setDuration(duration);
        translate.setStartOffset(offset);

        // The fade always starts from fully transparent, whatever alpha the view had before.
        AlphaAnimation alpha1 = new AlphaAnimation(0.0f, alpha);
        alpha1.setDuration(duration);
        alpha1.setStartOffset(offset);
        ViewHelper.createAnimationSet(false, translate, alpha1, true, viewToBeFaded);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each container id selects its own numbered views and release colour; every tile uses
        // black while pressed.
        switch (view.getId()) {
            case R.id.grid_item_container1:
                doAction(view, motionEvent, imgViewBar1, textViewDegradability1, textViewTimeTaken1, textViewTimeValue1, "#000000", "#E74C3C");
                break;

            case R.id.grid_item_container2:
                doAction(view, motionEvent, imgViewBar2, textViewDegradability2, textViewTimeTaken2, textViewTimeValue2, "#000000", "#2ECC71");
                break;

            case R.id.grid_item_container3:
                doAction(view, motionEvent, imgViewBar3, textViewDegradability3, textViewTimeTaken3, textViewTimeValue3, "#000000", "#E67E22");
                break;

            case R.id.grid_item_container4:
                doAction(view, motionEvent, imgViewBar4, textViewDegradability4, textViewTimeTaken4, textViewTimeValue4, "#000000", "#9B59B6");
                break;

            case R.id.grid_item_container5:
                doAction(view, motionEvent, imgViewBar5, textViewDegradability5, textViewTimeTaken5, textViewTimeValue5, "#000000", "#1ABC9C");
                break;

            case R.id.grid_item_container6:
                doAction(view, motionEvent, imgViewBar6, textViewDegradability6, textViewTimeTaken6, textViewTimeValue6, "#000000", "#F1C40F");
                break;
        }
        // Returning true consumes ACTION_DOWN, which the view must do to receive the ACTION_UP
        // that triggers the reveal.
        return true;
    }
}
