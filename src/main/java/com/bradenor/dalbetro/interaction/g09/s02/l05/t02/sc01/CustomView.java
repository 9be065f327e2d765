/*
 * Builds an interactive nucleus screen. The constructor inflates the layout, fills four view
 * arrays from id tables and styles the label and line backgrounds. It animates the nucleus image,
 * connector lines and four labels in between 500 and 1000 ms, then highlights each label in turn
 * from 9000 to 13000 ms. One ClickListener shares its arrays and is attached to the labels and
 * close control only in the narration's completion callback. Screen destruction disposes the view
 * and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public RelativeLayout rootContainer;
    /**
     * relative[i] is looked up with relativeId[i], and ClickListener relies on the resulting
     * order, so both arrays must stay in step.
     */
    public RelativeLayout[] relative = new RelativeLayout[11];
    public int[] relativeId = {R.id.membraneLayout, R.id.chromosomesLayout, R.id.chromatinLayout,
            R.id.nucleolusLayout, R.id.cross, R.id.headerDescription, R.id.descriptionLayout, R.id.nuclearTap, R.id.chromosomeTap, R.id.ChromatinTap, R.id.nucleolusTap};
    public TextView[] text = new TextView[11];
    /**
     * Order matters: 0 to 3 are the tappable labels, 4 to 7 their connector lines, and 8 to 10 the
     * description lines and title that ClickListener writes.
     */
    public int[] textId = {R.id.membrane, R.id.chromosomes,
            R.id.chromatin, R.id.nucleolus, R.id.membraneLine, R.id.chromosomesLine, R.id.chromatinLine,
            R.id.nucleolusLine, R.id.bottomText2, R.id.bottomText1, R.id.header2};
    public ImageView[] image = new ImageView[6];
    public int[] imageId = {R.id.membraneShadow, R.id.chromosomesShadow,
            R.id.chromatinShadow, R.id.nucleolusShadow, R.id.nucleus, R.id.descriptionShadow};
    public ViewAnimation viewAnimation = new ViewAnimation();
    public TextView[] line = new TextView[12];
    public int[] lineId = {R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.line6,
            R.id.line7, R.id.line8, R.id.line9, R.id.line10, R.id.line11, R.id.line12};
    public ClickListener click;

    public CustomView(final Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added before any findViewById, because the lookups search
        // this view's children.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l05_t01_sc06, null);
        addView(rootContainer);

        ImageView headerShadow = (ImageView) findViewById(R.id.headerShadow);
        headerShadow.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageView descriptionShadow = (ImageView) findViewById(R.id.descriptionShadow);
        descriptionShadow.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageView layoutShadow = (ImageView) findViewById(R.id.layoutShadow);
        layoutShadow.setScaleType(ImageView.ScaleType.FIT_XY);

        for (int i = 0; i < relative.length; i++)
            relative[i] = (RelativeLayout) findViewById(relativeId[i]);
        for (int i = 0; i < image.length; i++)
            image[i] = (ImageView) findViewById(imageId[i]);
        for (int i = 0; i < text.length; i++) {
            text[i] = (TextView) findViewById(textId[i]);
            if (i < 4)
                text[i].setBackground(ResourceUtil.createColorStateDrawable("#6600796a", "#00796a", 6));
            if ((i > 3) && (i < 8)) {
                // Indices 4 to 7 need a GradientDrawable background in the layout, or the cast
                // throws; the same holds for all twelve lines below.
                GradientDrawable text1 = (GradientDrawable) text[i].getBackground();
                text1.setColor(Color.parseColor("#004c3f"));
                text1.setStroke(1, Color.WHITE);
            }
        }

        for (int i = 0; i < line.length; i++) {
            line[i] = (TextView) findViewById(lineId[i]);
            GradientDrawable line1 = (GradientDrawable) line[i].getBackground();
            line1.setColor(Color.RED);
            line1.setStroke(1, Color.WHITE);
        }
        relative[4].setBackground(ResourceUtil.createColorStateDrawable("#6600796a", "#273238", 0));
        // The nucleus fades in while shrinking from 1.2x to 1x around its center, 500 ms long from
        // 500 ms.
        viewAnimation.scaleObject(image[4], 0, 1, 1.2f, 1, 1.2f, 1, .5f, .5f, 500, 500);
        viewAnimation.scaleObject(text[4], 1, 1, 0, 1, 1, 1, 1, 1, 500, 1000);
        viewAnimation.scaleObject(text[5], 1, 1, 0, 1, 1, 1, 1, 1, 500, 1000);
        viewAnimation.scaleObject(text[6], 1, 1, 0, 1, 1, 1, 0, 1, 500, 1000);
        viewAnimation.scaleObject(text[7], 1, 1, 0, 1, 1, 1, 0, 1, 500, 1000);
        // Labels 0 and 1 slide in from getDpAsPixelX(-200) on the left, and 2 and 3 from the
        // right, each fading in over the same 500 ms from 1000 ms.
        viewAnimation.alphaTrans(relative[0], 0, 1, ResourceUtil.getDpAsPixelX(-200), 0, 0, 0, 500, 1000, 500, 1000);
        viewAnimation.alphaTrans(relative[1], 0, 1, ResourceUtil.getDpAsPixelX(-200), 0, 0, 0, 500, 1000, 500, 1000);
        viewAnimation.alphaTrans(relative[2], 0, 1, ResourceUtil.getDpAsPixelX(200), 0, 0, 0, 500, 1000, 500, 1000);
        viewAnimation.alphaTrans(relative[3], 0, 1, ResourceUtil.getDpAsPixelX(200), 0, 0, 0, 500, 1000, 500, 1000);
        // Every second from 9000 ms, one label gets the highlight drawable and the previous one
        // gets its normal drawable back, in the order text[0], text[3], text[1], text[2]; at 13000
        // ms the last is restored, leaving none highlighted.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                text[0].setBackground(ResourceUtil.createColorStateDrawable("#a2d242", "#a2d242", 6));
            }
        }, 9000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                text[0].setBackground(ResourceUtil.createColorStateDrawable("#6600796a", "#00796a", 6));
                text[3].setBackground(ResourceUtil.createColorStateDrawable("#a2d242", "#a2d242", 6));
            }
        }, 10000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                text[3].setBackground(ResourceUtil.createColorStateDrawable("#6600796a", "#00796a", 6));
                text[1].setBackground(ResourceUtil.createColorStateDrawable("#a2d242", "#a2d242", 6));
            }
        }, 11000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                text[1].setBackground(ResourceUtil.createColorStateDrawable("#6600796a", "#00796a", 6));
                text[2].setBackground(ResourceUtil.createColorStateDrawable("#a2d242", "#a2d242", 6));
            }
        }, 12000);
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                text[2].setBackground(ResourceUtil.createColorStateDrawable("#6600796a", "#00796a", 6));
            }
        }, 13000);

        // Must be created before playAudio, because the completion callback attaches this same
        // instance.
        click = new ClickListener(this, relative, text, image, context);
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        playAudio("cbse_g09_s02_l05_t01_sc06");
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Plays the narration through ResourceUtil and, on completion, makes all four labels and the
     * close control tappable; after that, ClickListener.disableTap moves the listener between
     * them.
     */
    public void playAudio(String str) {
        ResourceUtil.playAudio(str, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                text[0].setOnClickListener(click);
                text[1].setOnClickListener(click);
                text[2].setOnClickListener(click);
                text[3].setOnClickListener(click);
                relative[4].setOnClickListener(click);

            }
        });

    }
}
