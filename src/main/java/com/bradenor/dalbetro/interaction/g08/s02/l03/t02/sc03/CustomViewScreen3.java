/*
 * Builds an Android screen that inflates its layout and sets a background. One second after
 * construction it spells a caption onto a circular path one letter at a time, then tilts it. Each
 * letter step redraws the whole prefix into a fresh bitmap through drawRoundText, and the step for
 * the last letter starts the rotate animation. Narration audio starts as soon as the steps are
 * scheduled. A screen-destroy listener releases the media player and disposes the layout's
 * resources.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc03;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen3 extends DisposableRelativeLayout {
    public static final String MY_TEXT = "Plastic is all around us!";

    public int i = 0;
    public Context context;
    public RelativeLayout rootContainer, rel;
    public ImageView globeImg, textImg;

    public CustomViewScreen3(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l03_t02_sc03, null);
        addView(rootContainer);

        rel = (RelativeLayout) findViewById(R.id.innerLay);
        ResourceUtil.setBackgroundCompat(rel, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_02_01")));

        globeImg = (ImageView) findViewById(R.id.globeImg);
        textImg = (ImageView) ViewHelper.setImageAndFindView("t2_02_02", globeImg, this, R.id.textImg);
        // Starts the caption upside down; the later rotation adds 45 degrees on top of this.
        textImg.setRotation(180);

        postThreadDelayed(new Runnable() {

            @Override
            public void run() {
                // Reveal the text one letter at a time, then rotate it
                for (int i = 0; i < MY_TEXT.length(); i++) {
                    // j is a final copy of the index so the inner runnable can capture it.
                    final int j = i;
                    postThreadDelayed(new Runnable() {

                        @Override
                        public void run() {
                            textImg.setImageBitmap(drawRoundText(MY_TEXT.substring(0, j + 1), 365));
                            if(j == MY_TEXT.length()-1)
                                rotate(textImg);
                        }
                    }, i * 300);
                }
                ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc03_vo");
            }
        }, 1000);
        ResourceUtil.forceGcAndNotify();

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
                disposeAll();
            }
        });
    }

    private Bitmap drawRoundText(String substring, int size) {
        Path path = new Path();
        // With size 365, integer division gives centre (182, 182) and radius 182 - 55 = 127,
        // leaving room for the 75-pixel text inside the 365-pixel bitmap.
        path.addCircle(size / 2, size / 2, size / 2 - 55, Direction.CW);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "font/ROBOTO-REGULAR.TTF");
        paint.setTypeface(Typeface.create(typeFace, Typeface.BOLD));
        paint.setTextSize(75);

        // A new transparent bitmap is made on every call, so each letter step yields its own
        // image.
        Bitmap bmp = Bitmap.createBitmap(size, size, Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawTextOnPath(substring, path, 5, 0, paint);
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);

        return bmp;
    }

    private void rotate(ImageView textImg) {
        RotateAnimation rotate = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The tilt waits 2000 ms after the last letter, then turns 45 degrees about the view
        // centre over 1100 ms and holds its end pose because of fillAfter.
        rotate.setDuration(1100);
        rotate.setStartOffset(2000);
        rotate.setFillAfter(true);
        textImg.startAnimation(rotate);
    }

}
