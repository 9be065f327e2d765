/*
 * Shows a two-item tap grid for one lesson screen: the layout is inflated and filled with images,
 * the two grid items pop in one after another, a tap hint fades in, and an intro narration plays.
 * Once the narration ends, touching a grid item swaps the grid for an explanation panel tinted in
 * that item's colour, loads three images into it and plays that item's audio. The close button
 * reverses this by showing the grid again, hiding the panel and stopping the narration. All
 * touches go through the one onTouch method, which picks the action by view id.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc12;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as its own touch listener for the close button and both grid items, so every touch event on
 * them lands in onTouch.
 */
public class CustomView10 extends DisposableRelativeLayout implements View.OnTouchListener {
    public Context           context;
    public RelativeLayout    relativeLayout1, relativeLayout2, rootContainer, grid_container, explanation_container;
    public ImageView         top_img, below_img, right_img, close_img;
    public TextView          grid_tap_text;

    @SuppressWarnings("deprecation")
    public CustomView10(Context context) {
        super(context);
        this.context = context;
        // Inflating with a null parent means the inflater does not apply the root's XML layout
        // params; the root is then attached below as this layout's child.
        rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g08_s02_l04_t01_sc13, null);
        addView(rootContainer);
        ImageView leftView = (ImageView) rootContainer.findViewById(R.id.grid_item_image1);
        ImageView rightView = (ImageView) rootContainer.findViewById(R.id.grid_item_image2);
        leftView.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_14"));
        rightView.setImageBitmap(ResourceUtil.getPngBitmap("t1_12_15"));
        close_img = (ImageView) rootContainer.findViewById(R.id.close_imgView);
        close_img.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_33"));

        close_img.setOnTouchListener(this);
        grid_tap_text = (TextView) rootContainer.findViewById(R.id.grid_tap_text);

        // These lookups search from this layout and reach the views through the inflated root, so
        // they must run after addView.
        top_img = (ImageView) findViewById(R.id.top_img);
        below_img = (ImageView) findViewById(R.id.below_img);
        right_img = (ImageView) findViewById(R.id.right_img);
        explanation_container = (RelativeLayout) findViewById(R.id.explanation_container);
        // The panel starts hidden and only appears after a grid item is released.
        explanation_container.setVisibility(View.INVISIBLE);

        grid_container = (RelativeLayout) rootContainer.findViewById(R.id.grid_container);
        relativeLayout1 = (RelativeLayout) rootContainer.findViewById(R.id.grid_item_container1);
        relativeLayout2 = (RelativeLayout) rootContainer.findViewById(R.id.grid_item_container2);

        // Runs from the constructor, so the pop-in starts as soon as the view is built, alongside
        // the narration started below.
        startGridAnimation();
        ResourceUtil.forceGcAndNotify();
        // Registers a callback that frees the narration player when the screen is destroyed.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.playAudio("cbse_g08_s02_l04_t01_sc13", new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {
                // the grid items only react to touches once the intro audio has finished
                relativeLayout1.setOnTouchListener(CustomView10.this);
                relativeLayout2.setOnTouchListener(CustomView10.this);
            }
        });
    }

    /**
     * Grows the view from zero to full size over 500 ms after startOffset. The pivot is an
     * absolute pixel point measured from the view's top-left corner, and fillAfter keeps the view
     * at full size afterwards. The view is made visible first so the scaled frames are drawn.
     */
    private void animatePopOutEffect(View v, int startOffset) {
        v.setVisibility(View.VISIBLE);
        ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, 160f, 135f);
        anim.setDuration(500);
        anim.setStartOffset(startOffset);
        anim.setFillAfter(true);
        v.startAnimation(anim);

    }

    /**
     * Fades the view with an alpha animation that ViewHelper builds from fFrom to fTo, then holds
     * the final alpha through fillAfter.
     */
    private void fadeIn(View v, float fFrom, float fTo, int dur, int offset) {
        AlphaAnimation anim = ViewHelper.createViewAlphaAnimation(v, 1.0f, fFrom, fTo);
        anim.setDuration(dur);
        anim.setStartOffset(offset);
        anim.setFillAfter(true);
        v.startAnimation(anim);
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Timeline: item 1 scales in from 900 ms to 1400 ms, item 2 from 1300 ms to 1800 ms, and the
     * hint fades in from 1700 ms to 2100 ms, so the hint appears as the second item finishes.
     */
    private void startGridAnimation() {
        animatePopOutEffect(relativeLayout1, 900);
        animatePopOutEffect(relativeLayout2, 1300);
        fadeIn(grid_tap_text, 0, 1, 400, 1700);
    }

    private void disableEnable(ViewGroup layout, boolean IsEnable) {
        grid_container.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns true on every path, so the view consumes ACTION_DOWN and keeps receiving the
     * matching ACTION_UP. Returning false on the down event would stop the later events from
     * arriving.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int id = view.getId();
        if (id == R.id.close_imgView) {
            // A press shows the pressed close image, and a release restores the normal one.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Bitmap bitmap = ResourceUtil.getPngBitmap("t1_11_37");
                close_img.setImageBitmap(bitmap);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Releasing close brings back the grid and hides the panel. Releasing the media
                // player stops any item narration still playing before the click sound.
                grid_container.setVisibility(View.VISIBLE);
                explanation_container.setVisibility(View.INVISIBLE);
                ResourceUtil.releaseMediaPlayer();
                ResourceUtil.playSfxSound();
                Bitmap bitmap = ResourceUtil.getPngBitmap("t1_11_33");
                close_img.setImageBitmap(bitmap);
            }
        } else if (id == R.id.grid_item_container1) {
            // Each grid item passes its own tint colour, the three image names for the panel in
            // top, below, right order, and its audio name.
            doAction(view, event, "#009688", "t1_12_06", "t1_12_20", "t1_12_04", "cbse_g08_s02_l04_t01_sc13_b");
        } else if (id == R.id.grid_item_container2) {
            doAction(view, event, "#259B24", "t1_12_10", "t1_12_11", "t1_12_21", "cbse_g08_s02_l04_t01_sc13_a");
        }
        return true;
    }

    private void doAction(View view, MotionEvent event, ImageView image, TextView label, String pressedColor,
            String releasedColor) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(Color.parseColor(pressedColor));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.setBackgroundColor(Color.parseColor(releasedColor));
            transFadeView(image, 0, 0, 50, 0, 0, 400, 0.33f);
            transFadeView(label, 0, 0, 50, 0, 0, 400, 1.0f);
        }
    }

    /**
     * A press highlights the item in a fixed colour and plays a click sound. A release plays the
     * item audio, sets the item to its own colour, hides the grid, and shows the explanation panel
     * in that same colour with the three images. Color.parseColor throws IllegalArgumentException
     * if a colour string is malformed.
     */
    private void doAction(View view, MotionEvent event, final String color, String top, String below, String right,
            String audioEv) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(Color.parseColor("#3BB9FF"));
            ResourceUtil.playSfxSound();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ResourceUtil.playAudio(audioEv);
            view.setBackgroundColor(Color.parseColor(color));
            disableEnable(grid_container, false);
            explanation_container.setVisibility(View.VISIBLE);
            explanation_container.setBackgroundColor(Color.parseColor(color));
            top_img.setImageBitmap(ResourceUtil.getPngBitmap(top));
            right_img.setImageBitmap(ResourceUtil.getPngBitmap(right));
            below_img.setImageBitmap(ResourceUtil.getPngBitmap(below));
        }
    }

    private void transFadeView(View v, int xP, int xDp, int y, int dp, int extraLeftPadding, int dur, float fade) {
        int xPix = ResourceUtil.getDpAsPixelX(xP);
        int yPix = ResourceUtil.getDpAsPixelX(y);
        int xDpPix = ResourceUtil.getDpAsPixelX(xDp);
        int ypix = ResourceUtil.getDpAsPixelX(dp);

        v.setVisibility(View.VISIBLE);
        TranslateAnimation translate = new TranslateAnimation(xPix, xDpPix, yPix, ypix);
        translate.setDuration(dur);
        translate.setStartOffset(extraLeftPadding);
        AlphaAnimation anim = new AlphaAnimation(0, fade);
        anim.setDuration(dur);
        anim.setStartOffset(extraLeftPadding);
        ViewHelper.createAnimationSet(false, translate, anim, true, v);
    }

}
