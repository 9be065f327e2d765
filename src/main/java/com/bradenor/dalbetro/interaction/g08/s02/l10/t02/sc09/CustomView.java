/*
 * Shows three labelled circles that the learner taps to pop, each revealing a balloon. The
 * constructor inflates the layout, sets every image, starts the narration and fades the circle
 * layouts in after a 600 delay. Taps are ignored until the narration's completion callback calls
 * clickEnable. onClick maps each layout id to its pop handler. The handler swaps in the broken
 * image, dims the label and, 1200 later, hides the layout and slides its balloon into view. All
 * animations go through the shared ViewAnimation instance.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc09;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener
{
    public Context            context;
    public RelativeLayout rootContainer;
    public LayoutInflater mInflater;
    /**
     * Labels and explanation texts; only the labels are touched here, and each is dimmed when its
     * circle pops.
     */
    public TextView pregText,templeText,wetText,pregTextExpl,templeTextExpl,wetTextExpl;
    /**
     * Clickable containers whose ids drive the switch in onClick.
     */
    public RelativeLayout templeLay,pregLay,wetLay;
    public RelativeLayout wetBalloon,templeBalloon,pregBalloon;
    /**
     * Intact and broken image of each circle; popping hides the first and shows the second.
     */
    public ImageView temple,templeBroken,preg,pregBroken,wet,wetBroken;
    public ViewAnimation viewAnimation = new ViewAnimation();
    public boolean active;
    
    public CustomView(Context context) {
        super(context);
        this.context = context;
        
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // The lookups below come after addView, so findViewById searches the inflated children.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l10_t02_sc09, null);
        addView(rootContainer);
        
        // Completion of this narration is the only path in this class to clickEnable.
        playAudio("cbse_g08_s02_l10_t02_f09");
        pregText = (TextView)findViewById(R.id.pregText);
        templeText = (TextView)findViewById(R.id.templeText);
        wetText = (TextView)findViewById(R.id.wetText);
        pregTextExpl = (TextView)findViewById(R.id.pregExplanationText);
        templeTextExpl = (TextView)findViewById(R.id.tempExplanationText);
        wetTextExpl = (TextView)findViewById(R.id.wetExplanationText);
        templeLay = (RelativeLayout)findViewById(R.id.templeLayout);
        pregLay = (RelativeLayout)findViewById(R.id.pregLayout);
        wetLay = (RelativeLayout)findViewById(R.id.wetLayout);
        wetBalloon = (RelativeLayout)findViewById(R.id.wetBalloon);
        templeBalloon = (RelativeLayout)findViewById(R.id.templeBalloon);
        pregBalloon = (RelativeLayout)findViewById(R.id.pregBalloon);
        temple = (ImageView)findViewById(R.id.templeCircle);
        templeBroken = (ImageView)findViewById(R.id.templeBroken);
        preg = (ImageView)findViewById(R.id.pregCircle);
        pregBroken = (ImageView)findViewById(R.id.pregBroken);
        wet = (ImageView)findViewById(R.id.wetCircle);
        wetBroken = (ImageView)findViewById(R.id.wetBroken);
        
        // Each view gets its own BitmapDrawable; the three intact circles share one image name and
        // the three broken ones another.
        ResourceUtil.setBackgroundCompat(wetBalloon, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_09_06")));
        ResourceUtil.setBackgroundCompat(templeBalloon, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_09_04")));
        ResourceUtil.setBackgroundCompat(pregBalloon, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_09_05")));
        ResourceUtil.setBackgroundCompat(temple, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_09_01")));
        ResourceUtil.setBackgroundCompat(preg, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_09_01")));
        ResourceUtil.setBackgroundCompat(wet, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_09_01")));
        ResourceUtil.setBackgroundCompat(templeBroken, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_09_02")));
        ResourceUtil.setBackgroundCompat(pregBroken, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_09_02")));
        ResourceUtil.setBackgroundCompat(wetBroken, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_09_02")));

        
        // All three layouts fade from alpha 0 to 1 together over 800 ms.
        postThreadDelayed(new Runnable() {
            
            @Override
            public void run() {
                viewAnimation.alphaanimation(templeLay, 800,0.0f, 1.0f, 1);
                viewAnimation.alphaanimation(pregLay, 800,0.0f, 1.0f, 1);
                viewAnimation.alphaanimation(wetLay, 800,0.0f, 1.0f, 1);
            }
        },600);
        
        // On screen teardown the views are disposed before the shared media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
                
            }
        });
        ResourceUtil.forceGcAndNotify();
    }
    
    // Click handling is enabled only after the narration finishes
    public void playAudio(String name) {
        ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {
            
            @Override
            public void onCompletion(MediaPlayer mp) {
                clickEnable();
            }
        });
    }
    
    /**
     * Pops the preg circle; setClickable(false) comes right after the sound so further taps on
     * this layout are ignored, and the label drops to 30% opacity.
     */
    private void preg(){
        ResourceUtil.playSfxSound();
        pregLay.setClickable(false);
        preg.setVisibility(View.INVISIBLE);
        pregBroken.setVisibility(View.VISIBLE);
        pregText.setAlpha(0.3f);
        postThreadDelayed(new Runnable() {
            public void run() {
                pregLay.setVisibility(View.INVISIBLE);
                // The balloon slides vertically from an offset of getDpAsPixelX(900), positive y
                // and so below its place, up to its laid-out position over 1000 ms.
                viewAnimation.transanimation(pregBalloon, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(900), 0.0f,1000);
            }
        },1200);
        
    }
    /**
     * Same as preg, but the balloon starts at getDpAsPixelX(-900), above its place, and drops in
     * over 1200 ms.
     */
    private void temple(){
        ResourceUtil.playSfxSound();
        templeLay.setClickable(false);
        temple.setVisibility(View.INVISIBLE);
        templeBroken.setVisibility(View.VISIBLE);
        templeText.setAlpha(0.3f);
        postThreadDelayed(new Runnable() {
            public void run() {
                templeLay.setVisibility(View.INVISIBLE);
                viewAnimation.transanimation(templeBalloon, 0.0f,0.0f, ResourceUtil.getDpAsPixelX(-900), 0.0f,1200);
            }
        },1200);
        
    }
    /**
     * Same again for wet, also dropping from getDpAsPixelX(-900) over 1200 ms.
     */
    private void wet(){
        ResourceUtil.playSfxSound();
        wetLay.setClickable(false);
        wet.setVisibility(View.INVISIBLE);
        wetBroken.setVisibility(View.VISIBLE);
        wetText.setAlpha(0.3f);
        postThreadDelayed(new Runnable() {
            public void run() {
                wetLay.setVisibility(View.INVISIBLE);
                viewAnimation.transanimation(wetBalloon, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(-900), 0.0f,1200);
            }
        },1200);
        
    }
    
    /**
     * setOnClickListener also sets each layout clickable, so calling this after a pop would make
     * that layout tappable again.
     */
    public void clickEnable()
    {
        templeLay.setOnClickListener(this);
        pregLay.setOnClickListener(this);
	wetLay.setOnClickListener(this);
        
    }
    
    @Override
    public void onClick(View v) {
        
        // Only the three layouts registered in clickEnable call this, so their ids are the only
        // cases used.
        switch (v.getId()) {
            case R.id.wetLayout:
                wet();
                break;
            case R.id.templeLayout:
                temple();
                break;
            case R.id.pregLayout:
                preg();
                break;
            default:
                break;
        }
    }
}
