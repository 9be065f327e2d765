/*
 * Builds an animated scene with two coloured circles, a mother image, a circular text image and
 * three hands on each side. Start offsets set in the constructor drive it, not user input. The
 * right-hand views use a mirrored copy of the hand bitmap made by flip. Two narration clips play
 * in sequence, chained through playAudio's completion callback and the first counter. Teardown
 * disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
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
    
    
    
    public Context                context;
    /**
     * Holds 1 until the first narration completes, then 2; this stops playAudio from chaining more
     * than one follow-up clip.
     */
    public int first = 1;
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    /**
     * Set true when any narration clip completes.
     */
    public boolean active;
    public ImageView bigCircle,smallCircle,mother,text;
    public ImageView leftHand1,leftHand2,leftHand3;
    public ImageView rightHand1,rightHand2,rightHand3;
    public TextView heading;
    /**
     * Loaded once and shared: hand backs the three left views and flipHand the three right ones.
     */
    public Bitmap hand,flipHand;
    public ViewAnimation viewAnimation = new ViewAnimation();
    
    
    
    
    public CustomView(Context context) {
        super(context);
        
        
        this.context = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l10_t02_sc10,
                null);
        addView(rootContainer);
        
        playAudio("cbse_g08_s02_l10_t02_f10a");
        bigCircle = (ImageView) findViewById(R.id.bigCircle);
        smallCircle = (ImageView) findViewById(R.id.smallCircle);
        mother = (ImageView) findViewById(R.id.mother);
        text = (ImageView) findViewById(R.id.circularText);
        leftHand1 = (ImageView) findViewById(R.id.handLeft1);
        leftHand2 = (ImageView) findViewById(R.id.handLeft2);
        leftHand3 = (ImageView) findViewById(R.id.handLeft3);
        rightHand1 = (ImageView) findViewById(R.id.handRight1);
        rightHand2 = (ImageView) findViewById(R.id.handRight2);
        rightHand3 = (ImageView) findViewById(R.id.handRight3);
        
        ((GradientDrawable)bigCircle.getBackground()).setColor(Color.parseColor("#d3c8bb"));
        ((GradientDrawable)smallCircle.getBackground()).setColor(Color.parseColor("#b22d00"));
        
        
        hand = ResourceUtil.getPngBitmap("t2_10_01");
        // Mirrored once here and reused for every right hand rather than flipped per view.
        flipHand = flip(hand);
        
        ResourceUtil.setBackgroundCompat(mother, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_10_05")));
        ResourceUtil.setBackgroundCompat(text, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_10_02")));
        ResourceUtil.setBackgroundCompat(leftHand1, new BitmapDrawable(getResources(),
                hand));
        ResourceUtil.setBackgroundCompat(leftHand2, new BitmapDrawable(getResources(),
                hand));
        ResourceUtil.setBackgroundCompat(leftHand3, new BitmapDrawable(getResources(),
                hand));
        ResourceUtil.setBackgroundCompat(rightHand1, new BitmapDrawable(getResources(),
                flipHand));
        ResourceUtil.setBackgroundCompat(rightHand2, new BitmapDrawable(getResources(),
                flipHand));
        ResourceUtil.setBackgroundCompat(rightHand3, new BitmapDrawable(getResources(),
                flipHand));
        
        // Timeline of start offsets: the circles fade in at 800 and the mother at 2000. The hands
        // slide in from 500 px off to each side, alternating left and right with offsets 7500,
        // 7900, 8200, 8600, 9000 and 9400, each lasting 800. The circular text fades in from 9800.
        viewAnimation.alphaanimation(bigCircle, 1000,0.0f,1.0f,1,800);
        viewAnimation.alphaanimation(smallCircle, 1000,0.0f,1.0f,1,800);
        viewAnimation.alphaanimation(mother, 1000,0.0f,1.0f,1,2000);
        viewAnimation.alphaanimation(text, 800,0.0f,1.0f,1,9800);
        viewAnimation.transanimation(leftHand1, -500.0f,0.0f,0.0f,0.0f,800,7500);
        viewAnimation.transanimation(leftHand2, -500.0f,0.0f,0.0f,0.0f,800,8200);
        viewAnimation.transanimation(leftHand3, -500.0f,0.0f,0.0f,0.0f,800,9000);
        viewAnimation.transanimation(rightHand1, 500.0f,0.0f,0.0f,0.0f,800,7900);
        viewAnimation.transanimation(rightHand2, 500.0f,0.0f,0.0f,0.0f,800,8600);
        viewAnimation.transanimation(rightHand3, 500.0f,0.0f,0.0f,0.0f,800,9400);
        
        
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
        
    }
    
    // Returns a horizontally mirrored copy of the bitmap
    public Bitmap flip(Bitmap d)
    {
        Bitmap src = d;
        // The copy is always ARGB_8888 at the source size, whatever the source's config.
        Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        Matrix matrix = new Matrix();
        // Scale -1 mirrors around x = 0, putting the image at negative x; postTranslate by the
        // width shifts it back, so in a 100 px wide bitmap a pixel at x 10 maps to -10 and then to
        // 90.
        matrix.setScale(-1, 1);

        matrix.postTranslate(src.getWidth(), 0);
        canvas.drawBitmap(src, matrix, null);
        
        return dst;
    }

    
    // After the first narration ends, the second one is played once
    public void playAudio(String name) {

        ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {
            
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Runs on both completions: the first sets first to 2 before starting the
                // follow-up clip, so the second completion finds 2 and ends the chain.
                active = true;
                if(first == 1){
                    first = 2;
                    playAudio("cbse_g08_s02_l10_t02_f10b");
                }
            }
        });
    }
    
    
}
