/*
 * Builds an animated screen from an inflated layout and runs it as two timed chains driven by
 * animation-end and audio-completion callbacks. The constructor looks up and styles the animated
 * views in loadContainer, then starts the first narration clip and the candle fade at the same
 * moment. Each finished fade or slide reads its integer step to decide what to start next.
 * Positive steps with a branch trigger the following stage, and negative steps trigger nothing, so
 * within a group only the last view carries the step that advances the chain. The views held in
 * the public fields are the state these callbacks share.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc11;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	/**
	 * Obtained from the context's system service and used once in the constructor to inflate the
	 * screen layout.
	 */
	public LayoutInflater mInflater;
	
	/**
	 * Filled by loadContainer. The h2o, co and o21 containers get circle backgrounds, the two
	 * txtview layouts get rounded rectangles, and rootContainer holds the whole inflated layout.
	 */
	public RelativeLayout rootContainer, h2olayout1, h2olayout2, h2olayout3, h2olayout4, colayout1, colayout2, colayout3,
						colayout4, colayout5, colayout6, colayout7, colayout8,colayout9,colayout10, colayout11, 
						o21layout1, o21layout2, o21layout3, o21layout4, hotcarbontxtviewlayout, oxytxtviewlayout;
	/**
	 * Filled by loadContainer, which rotates the line views by plus or minus 45 degrees and the
	 * second ray and arrow views by plus or minus 30, and gives the ray and arrow views bitmap
	 * backgrounds.
	 */
	public ImageView candleimgview, rayimgview1,rayimgview2, rayimgview3, waxlineimgview, waxt1lineimgview, waxt2lineimgview,
									 hotlineimgview, hott1lineimgview, hott2lineimgview,oxylineimgview, oxyt1lineimgview,
									 oxyt2lineimgview,larrowimgview1,larrowimgview2, rarrowimgview1, rarrowimgview2;
	
	/**
	 * Slides in after the candle fade ends, and its own end reveals the three wax lines.
	 */
	public TextView waxburntxtview;

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the root tag's layout attributes are dropped, and addView gives it
		// this layout's default params.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc11, null);
		this.addView(rootContainer);
		// Must run before the animation calls below, because fadeInAnim and the playMyAudio
		// callback use the fields it assigns and would otherwise get null views.
		loadContainer();
		// Starts the narration chain. When clip a completes, the rays and molecule circles fade in
		// and clip b plays.
		playMyAudio(1, "cbse_g08_s02_l06_01_sc11_11a");
		// Starts the independent candle chain. Its step 1 end slides in the wax label, and that
		// label's step 101 end reveals the wax lines.
		fadeInAnim(1, candleimgview, 0, 1, 1000, 0);
		/** call this on destroy of view. */
		ResourceUtil.forceGcAndNotify();
		// Cleanup is deferred to this listener, which runs disposeAll and then releaseMediaPlayer
		// when ResourceUtil reports the screen destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Fades a view from startAlpha to endAlpha while translating it from (fromX, fromY) to (toX,
	 * toY), both over duration ms. On end it uses step to reveal one group of three lines: 101
	 * wax, 102 hot, 103 oxy. Callers pass fromX as plus or minus 50 dp in pixels and toX as 0, so
	 * a label slides horizontally into its layout position as it appears.
	 */
	private void animSet(final int step,final View view, final int startAlpha, final int endAlpha, final int duration, 
            final int startOffset, float fromX, float toX, float fromY, float toY){
		// Stops any running animation on the view so that the new set fully replaces it.
		view.clearAnimation();
		AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha,endAlpha);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(startOffset);
		// Keeps the view at endAlpha after the animation ends instead of returning to its
		// unanimated look.
		alphaAnimation.setFillAfter(true);
		
		TranslateAnimation translateAnimation = new TranslateAnimation(fromX,toX,
                fromY,toY);
		translateAnimation.setDuration(duration);
		
		AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(translateAnimation, startOffset, true, true);
		ViewHelper.fillAndAddTwo(animSet, true, alphaAnimation, translateAnimation);
		view.startAnimation(animSet);
		animSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (step == 101) {
					// Steps -2 and 2 match no branch in fadeInAnim, so these fades end the wax
					// chain.
					fadeInAnim(-2,waxlineimgview,0,1,500,0);
					fadeInAnim(-2,waxt1lineimgview,0,1,500,0);
					fadeInAnim(2,waxt2lineimgview,0,1,500,0);
					
				} else if (step==102) {
					// Step -4 does nothing, but step 4 on the last line continues the chain by
					// fading in the arrows and o21 circles.
					fadeInAnim(-4,hotlineimgview,0,1,500,0);
					fadeInAnim(-4,hott1lineimgview,0,1,500,0);
					fadeInAnim(4,hott2lineimgview,0,1,500,0);
					
				} else if (step==103) {
					// Steps -6 and 6 have no branch, so this is the last stage of the narration
					// chain.
					fadeInAnim(-6,oxylineimgview,0,1,500,0);
					fadeInAnim(-6,oxyt1lineimgview,0,1,500,0);
					fadeInAnim(6,oxyt2lineimgview,0,1,500,0);
				}
			}
		});
	}
	
	/**
	 * Gives view an oval background filled with fillColor and a 2 px light outline.
	 * Color.parseColor reads eight-digit strings with alpha before red, green and blue.
	 */
	private void drawCircleOutLine(View view, String fillColor) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(fillColor));
		gd.setShape(GradientDrawable.OVAL);
		gd.setStroke(2,Color.parseColor("#e8f5e9"));
		ResourceUtil.setBackgroundCompat(view, gd);
	}
	
	/**
	 * The corner radius of 8 is in pixels, so the corners look smaller on denser screens.
	 */
	private void drawRoundcornerRect(View view, String color) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(color));
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadius(8);
		ResourceUtil.setBackgroundCompat(view, gd);
	}
	/**
	 * Fades view from startAlpha to endAlpha over duration ms after startOffset ms. On end, step
	 * chooses the next stage: 1 slides in the wax label, 3 the hot carbon label, 4 fades in the
	 * arrows and o21 circles after 4000 ms, and 5 slides in oxytxtviewlayout. Any other step,
	 * including the negatives passed for all but the last view of a group, starts nothing, so each
	 * group advances the chain once.
	 */
	private void fadeInAnim(final int step, final View view, final int startAlpha, final int endAlpha, final int duration, final int startOffset) {
		view.clearAnimation();
		AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha,endAlpha);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setStartOffset(startOffset);
		alphaAnimation.setFillAfter(true);
		view.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (step == 1) {
					animSet(101, waxburntxtview,0,1,500,2000, ResourceUtil.getDpAsPixelX(50),0,0,0);
				} else if (step==3) {
					animSet(102, hotcarbontxtviewlayout,0,1,500,2000, ResourceUtil.getDpAsPixelX(50),0,0,0);
				} else if (step==4) {
					// All eight views share the same timing, so they appear together. Only
					// o21layout4 carries step 5, so oxytxtviewlayout slides in once.
					fadeInAnim(-5,larrowimgview1,0,1,1000,4000);
					fadeInAnim(-5,o21layout1,0,1,1000,4000);
					fadeInAnim(-5,larrowimgview2,0,1,1000,4000);
					fadeInAnim(-5,o21layout2,0,1,1000,4000);
					fadeInAnim(-5,rarrowimgview1,0,1,1000,4000);
					fadeInAnim(-5,o21layout3,0,1,1000,4000);
					fadeInAnim(-5,rarrowimgview2,0,1,1000,4000);
					fadeInAnim(5,o21layout4,0,1,1000,4000);
				} else if (step==5) {
					// Starts 50 dp to the left, mirroring the other two labels, and waits 1000 ms
					// instead of 2000.
					animSet(103, oxytxtviewlayout,0,1,500, 1000, ResourceUtil.getDpAsPixelX(-50),0,0,0);
				}
				
			}
		});
	}
	/**
	 * Type codes accepted by flip; any other value makes it return null.
	 */
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;

	/**
	 * Returns a new bitmap of the same size, mirrored by a scale matrix. For a 100x40 image,
	 * FLIP_HORIZONTAL maps x to -x, and createBitmap shifts the result back into a 100x40 bitmap
	 * with filtering on.
	 */
	public static Bitmap flip(Bitmap src, int type) {
	    // create new matrix for transformation
	    Matrix matrix = new Matrix();
	    // if vertical
	    if(type == FLIP_VERTICAL) {
	        // y = y * -1
	        matrix.preScale(1.0f, -1.0f);
	    }
	    // if horizonal
	    else if(type == FLIP_HORIZONTAL) {
	        // x = x * -1
	        matrix.preScale(-1.0f, 1.0f);
	        // unknown type
	    } else {
	        return null;
	    }

	    // return transformed image
	    return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}
	
	/**
	 * Looks up every field except rootContainer and mInflater and styles each one once. The
	 * animation methods only change alpha and position, so the shapes, colors and rotations set
	 * here last through all stages.
	 */
	private void loadContainer() {
		candleimgview = (ImageView)findViewById(R.id.candleimgview);
		ResourceUtil.setBackgroundCompat(candleimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_01")));
		
		waxburntxtview = (TextView)findViewById(R.id.waxburntxtview);
		drawRoundcornerRect(waxburntxtview, "#b49a1f");
		
		waxlineimgview = (ImageView)findViewById(R.id.waxlineimgview);
		
		waxt1lineimgview = (ImageView)findViewById(R.id.waxt1lineimgview);
		waxt1lineimgview.setRotation(45);
		
		waxt2lineimgview = (ImageView)findViewById(R.id.waxt2lineimgview);
		waxt2lineimgview.setRotation(-45);
		
		hotcarbontxtviewlayout = (RelativeLayout)findViewById(R.id.hotcarbontxtviewlayout);
		drawRoundcornerRect(hotcarbontxtviewlayout, "#b49a1f");
		
		hotlineimgview = (ImageView) findViewById(R.id.hotlineimgview);
		
		hott1lineimgview = (ImageView)findViewById(R.id.hott1lineimgview);
		hott1lineimgview.setRotation(45);
		
		hott2lineimgview = (ImageView)findViewById(R.id.hott2lineimgview);
		hott2lineimgview.setRotation(-45);
		
		// One decoded bitmap is wrapped by three separate drawables, so the three ray views share
		// its pixels and differ only by rotation: 0, -30 and 30 degrees.
		Bitmap image = ResourceUtil.getPngBitmap("t1_11_02");
		
		rayimgview1 = (ImageView)findViewById(R.id.rayimgview1);
		ResourceUtil.setBackgroundCompat(rayimgview1, new BitmapDrawable(getResources(), image));
		
		rayimgview2 = (ImageView)findViewById(R.id.rayimgview2);
		ResourceUtil.setBackgroundCompat(rayimgview2, new BitmapDrawable(getResources(), image));
		rayimgview2.setRotation(-30);
		
		rayimgview3 = (ImageView)findViewById(R.id.rayimgview3);
		ResourceUtil.setBackgroundCompat(rayimgview3, new BitmapDrawable(getResources(), image));
		rayimgview3.setRotation(30);
		
		h2olayout1 = (RelativeLayout)findViewById(R.id.H2Olayout1);
		drawCircleOutLine(h2olayout1, "#5129b6f6");
		h2olayout2 = (RelativeLayout)findViewById(R.id.H2Olayout2);
		drawCircleOutLine(h2olayout2, "#5129b6f6");
		h2olayout3 = (RelativeLayout)findViewById(R.id.H2Olayout3);
		drawCircleOutLine(h2olayout3, "#5129b6f6");
		h2olayout4 = (RelativeLayout)findViewById(R.id.H2Olayout4);
		drawCircleOutLine(h2olayout4, "#5129b6f6");
		
		colayout1 = (RelativeLayout)findViewById(R.id.colayout1);
		drawCircleOutLine(colayout1, "#51e8f5e9");
		colayout2 = (RelativeLayout)findViewById(R.id.colayout2);
		drawCircleOutLine(colayout2, "#51e8f5e9");
		colayout3 = (RelativeLayout)findViewById(R.id.colayout3);
		drawCircleOutLine(colayout3, "#51e8f5e9");
		colayout4 = (RelativeLayout)findViewById(R.id.colayout4);
		drawCircleOutLine(colayout4, "#51e8f5e9");
		colayout5 = (RelativeLayout)findViewById(R.id.colayout5);
		drawCircleOutLine(colayout5, "#51e8f5e9");
		colayout6 = (RelativeLayout)findViewById(R.id.colayout6);
		drawCircleOutLine(colayout6, "#51e8f5e9");
		colayout7 = (RelativeLayout)findViewById(R.id.colayout7);
		drawCircleOutLine(colayout7, "#51e8f5e9");
		colayout8 = (RelativeLayout)findViewById(R.id.colayout8);
		drawCircleOutLine(colayout8, "#51e8f5e9");
		colayout9 = (RelativeLayout)findViewById(R.id.colayout9);
		drawCircleOutLine(colayout9, "#51e8f5e9");
		colayout10 = (RelativeLayout)findViewById(R.id.colayout10);
		drawCircleOutLine(colayout10, "#51e8f5e9");
		colayout11 = (RelativeLayout)findViewById(R.id.colayout11);
		drawCircleOutLine(colayout11, "#51e8f5e9");
		
		
		oxytxtviewlayout = (RelativeLayout)findViewById(R.id.oxytxtviewlayout);
		drawRoundcornerRect(oxytxtviewlayout, "#b49a1f");
		
		oxylineimgview = (ImageView)findViewById(R.id.oxylineimgview);
		
		oxyt1lineimgview = (ImageView)findViewById(R.id.oxyt1lineimgview);
		oxyt1lineimgview.setRotation(-45);
		
		oxyt2lineimgview = (ImageView)findViewById(R.id.oxyt2lineimgview);
		oxyt2lineimgview.setRotation(45);
		
		// Each left arrow gets its own mirrored copy from flip, while the right arrows share
		// image1 unchanged. The 30 and -30 rotations then turn the second arrow on each side in
		// opposite directions.
		Bitmap image1 = ResourceUtil.getPngBitmap("t1_11_03");
		
		larrowimgview1 = (ImageView)findViewById(R.id.larrowimgview1);
		ResourceUtil.setBackgroundCompat(larrowimgview1, new BitmapDrawable(getResources(), flip(image1,FLIP_HORIZONTAL)));
		
		larrowimgview2 = (ImageView)findViewById(R.id.larrowimgview2);
		ResourceUtil.setBackgroundCompat(larrowimgview2, new BitmapDrawable(getResources(), flip(image1,FLIP_HORIZONTAL)));
		larrowimgview2.setRotation(30);
		
		rarrowimgview1 = (ImageView)findViewById(R.id.rarrowimgview1);
		ResourceUtil.setBackgroundCompat(rarrowimgview1, new BitmapDrawable(getResources(), image1));
		
		rarrowimgview2 = (ImageView)findViewById(R.id.rarrowimgview2);
		ResourceUtil.setBackgroundCompat(rarrowimgview2, new BitmapDrawable(getResources(), image1));
		rarrowimgview2.setRotation(-30);
		
		o21layout1 = (RelativeLayout)findViewById(R.id.o21layout1);
		drawCircleOutLine(o21layout1, "#09b29d");
		o21layout2 = (RelativeLayout)findViewById(R.id.o22layout);
		drawCircleOutLine(o21layout2, "#09b29d");
		o21layout3 = (RelativeLayout)findViewById(R.id.o23layout1);
		drawCircleOutLine(o21layout3, "#09b29d");
		o21layout4 = (RelativeLayout)findViewById(R.id.o24layout1);
		drawCircleOutLine(o21layout4, "#09b29d");
	}
	/**
	 * Plays the named clip through ResourceUtil. On completion it releases that player and uses
	 * step to continue: step 1 plays clip b and fades in the rays and every H2O and CO circle
	 * after 1200 ms, while step 2 starts nothing.
	 */
	private void playMyAudio(final int step, String audiopath) {
		ResourceUtil.playAudio(audiopath, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
					// Frees the finished clip's player before the next clip is requested.
					mediaPlayer.release();
					if (step==1) {
						playMyAudio(2, "cbse_g08_s02_l06_01_sc11_11b");
						fadeInAnim(-3, rayimgview1, 0, 1, 1000, 1200);
						fadeInAnim(-3, rayimgview2, 0, 1, 1000, 1200);
						fadeInAnim(-3, rayimgview3, 0, 1, 1000, 1200);
						fadeInAnim(-3, h2olayout1, 0, 1, 1000, 1200);
						fadeInAnim(-3, h2olayout2, 0, 1, 1000, 1200);
						fadeInAnim(-3, h2olayout3, 0, 1, 1000, 1200);
						fadeInAnim(-3, h2olayout4, 0, 1, 1000, 1200);
						fadeInAnim(-3, colayout1, 0, 1, 1000, 1200);
						fadeInAnim(-3, colayout2, 0, 1, 1000, 1200);
						fadeInAnim(-3, colayout3, 0, 1, 1000, 1200);
						fadeInAnim(-3, colayout4, 0, 1, 1000, 1200);
						fadeInAnim(-3, colayout5, 0, 1, 1000, 1200);
						fadeInAnim(-3, colayout6, 0, 1, 1000, 1200);
						fadeInAnim(-3, colayout7, 0, 1, 1000, 1200);
						fadeInAnim(-3, colayout8, 0, 1, 1000, 1200);
						fadeInAnim(-3, colayout9, 0, 1, 1000, 1200);
						fadeInAnim(-3, colayout10, 0, 1, 1000, 1200);
						// Only colayout11 passes step 3, so the hot carbon label slides in once,
						// after this last circle finishes.
						fadeInAnim(3, colayout11, 0, 1, 1000, 1200);
					}
			}
		});
	}
}
