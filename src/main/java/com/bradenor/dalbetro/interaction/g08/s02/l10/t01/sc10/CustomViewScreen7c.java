/*
 * Builds a timed reveal screen entirely in its constructor: it inflates the layout, collects eight
 * containers and six images by id, gives each image a PNG background, then schedules every
 * animation through ViewAnimation by start offset and starts the voice-over. The sequence runs by
 * time alone: a slide at 1500 ms, five pop-ins from 4000 to 8000 ms, a text fade at 9000 ms, then
 * a cross-fade of the first two views at 12000 and 13000 ms.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc10;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen7c extends DisposableRelativeLayout {
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    /**
     * Filled in relativeId order: index 2 slides in, indexes 3 to 7 pop in, and indexes 0 and 1
     * are cross-faded.
     */
    public RelativeLayout relative[] = new RelativeLayout[8];
    public int[] relativeId = {R.id.firstView, R.id.secondView, R.id.upperDarkLay,
            R.id.sensitive, R.id.identity, R.id.uncertain, R.id.mood, R.id.feeling};
    /**
     * Parallel to imageId: image i gets the bitmap named drawableString[i], so both arrays need at
     * least six entries.
     */
    public String[] drawableString = {"t1_07g_01", "t1_07g_02", "t1_07g_03",
            "t1_07g_04", "t1_07g_05", "t1_07g_07"};
    public Drawable drawable[] = new Drawable[6];
    public TextView pubertyOST;
    public ViewAnimation viewAnimation = new ViewAnimation();
    public ImageView image[] = new ImageView[6];
    public int[] imageId = {R.id.sensitiveImage, R.id.identityImage,
            R.id.uncertainImage, R.id.moodImage, R.id.feelingImage, R.id.secImage};

    public CustomViewScreen7c(Context context) {
        super(context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l10_t01_sc07c, null);
        addView(rootContainer);
        pubertyOST = (TextView) rootContainer.findViewById(R.id.pubertyOST);
        for (int i = 0; i < relative.length; i++) {
            relative[i] = (RelativeLayout) findViewById(relativeId[i]);
        }
        for (int i = 0; i < image.length; i++) {
            image[i] = (ImageView) findViewById(imageId[i]);
        }
        for (int i = 0; i < image.length; i++) {
            ResourceUtil.setBackgroundCompat(image[i], new BitmapDrawable(getResources(),
                    ResourceUtil.getPngBitmap(drawableString[i])));
        }
        viewAnimation.transanimation(relative[2], 0F, 0F, -200F, 0F, 500, 1500);
        // Each pop-in starts 1000 ms after the previous one, so the five containers appear one at
        // a time.
        viewAnimation.scaleObject(relative[3], 4000);
        viewAnimation.scaleObject(relative[4], 5000);
        viewAnimation.scaleObject(relative[5], 6000);
        viewAnimation.scaleObject(relative[6], 7000);
        viewAnimation.scaleObject(relative[7], 8000);

        // The text's parent is shown before its fade starts, since a view inside a hidden parent
        // would not be drawn.
        postDelayed(new Runnable() {
            public void run() {
                ((View) pubertyOST.getParent()).setVisibility(View.VISIBLE);
                viewAnimation.alphaanimation(pubertyOST, 500, 0F, 1F, 1, 0);
            }
        }, 9000);
        // Mode 2 marks the first view invisible when the call is made; mode 1 shows the second
        // view, which then fades from 0 to 1 over 1000 ms.
        viewAnimation.alphaanimation(relative[0], 1000, 1F, 0F, 2, 12000);
        viewAnimation.alphaanimation(relative[1], 1000, 0F, 1F, 1, 13000);
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playAudio("cbse_g08_s02_l10_t01_vo10a");
    }

    /**
     * Plays the given clip with a completion listener that does nothing.
     */
    public void playAudio(String path) {

        ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
            }
        });

    }
}
