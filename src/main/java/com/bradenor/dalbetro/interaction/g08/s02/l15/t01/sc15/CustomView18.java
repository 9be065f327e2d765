/*
 * Shows a grid of five picture tiles that pop in one after another, then lets the learner tap a
 * tile to open an explanation panel with a larger image, a caption and narration. The constructor
 * inflates the layout, looks up every view, sets the images, starts the entry animations and plays
 * intro audio; the completion callback of that audio is what hooks the tiles to onTouch. onTouch
 * routes each tile to doAction with its own bitmap, caption and audio name. doAction shows the
 * panel and disables all tiles, and releasing the close button hides the panel and enables them
 * again. The tile fields and the explanation views are state shared between these paths.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc15;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView18 extends DisposableRelativeLayout implements View.OnTouchListener{

	public LayoutInflater inflator;
	public RelativeLayout main_container;
	public RelativeLayout relativeLayout11;
	public RelativeLayout grid_item_container2_tap;
	public RelativeLayout relativeLayout21;
	public RelativeLayout grid_item_container3_tap;
	public RelativeLayout relativeLayout31;
	public RelativeLayout grid_item_container4_tap;
	public RelativeLayout relativeLayout41;
	public RelativeLayout grid_item_container5_tap;
	public RelativeLayout relativeLayout51;
	public RelativeLayout grid_item_container1_tap;
	public ImageView close_img;
	public RelativeLayout grid_explanation;
	public ImageView grid_explanation_img;
	public RelativeLayout grid_explanation_container;
	public TextView grid_explanation_txt;
	public RelativeLayout grid_explanation_bar;
	public TextView grid_tap_text;

	public CustomView18(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with no parent drops the XML layout parameters of the layout's root, so
		// addView gives it this layout's default parameters.
		RelativeLayout rootView = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l15_t01_sc15, null);
		addView(rootView);
		main_container = (RelativeLayout) rootView.findViewById(R.id.main_container);
		main_container.setBackgroundColor(Color.parseColor("#DEDFCF"));
		// Each call sets the image of the given view and returns the next view of the grid
		ImageView grid_item_image = (ImageView) rootView.findViewById(R.id.grid_item_image1);	
		grid_item_image = (ImageView) ViewHelper.setImageAndFindView("t1_14_01", grid_item_image, rootView, R.id.grid_item_image2);
		grid_item_image = (ImageView) ViewHelper.setImageAndFindView("t1_14_02", grid_item_image, rootView, R.id.grid_item_image3);
		grid_item_image = (ImageView) ViewHelper.setImageAndFindView("t1_14_03", grid_item_image, rootView, R.id.grid_item_image4);
		grid_item_image = (ImageView) ViewHelper.setImageAndFindView("t1_14_04", grid_item_image, rootView, R.id.grid_item_image5);
		// The chain ends here: the fifth image gets its picture, and the view looked up next is
		// the first tile container, kept as relativeLayout11.
		relativeLayout11 = (RelativeLayout) ViewHelper.setImageAndFindView("t1_14_05", grid_item_image, rootView, R.id.grid_item_container1);
		relativeLayout21 = (RelativeLayout) rootView.findViewById(R.id.grid_item_container2);
		relativeLayout31 = (RelativeLayout) rootView.findViewById(R.id.grid_item_container3);
		relativeLayout41 = (RelativeLayout) rootView.findViewById(R.id.grid_item_container4);
		relativeLayout51 = (RelativeLayout) rootView.findViewById(R.id.grid_item_container5);
		grid_explanation  = (RelativeLayout) rootView.findViewById(R.id.grid_explanation);
		grid_explanation_container  = (RelativeLayout) rootView.findViewById(R.id.grid_explanation_container);
		grid_explanation_bar  = (RelativeLayout) rootView.findViewById(R.id.grid_explanation_bar);
		grid_item_container1_tap = (RelativeLayout) rootView.findViewById(R.id.grid_item_container1_tap);
		grid_item_container2_tap  = (RelativeLayout) rootView.findViewById(R.id.grid_item_container2_tap);
		grid_item_container3_tap  = (RelativeLayout) rootView.findViewById(R.id.grid_item_container3_tap);
		grid_item_container4_tap  = (RelativeLayout) rootView.findViewById(R.id.grid_item_container4_tap);
		grid_item_container5_tap  = (RelativeLayout) rootView.findViewById(R.id.grid_item_container5_tap);
		grid_explanation_img  = (ImageView) rootView.findViewById(R.id.grid_explanation_img);
		grid_explanation_txt = (TextView) rootView.findViewById(R.id.grid_explanation_txt);
		grid_tap_text=(TextView)rootView.findViewById(R.id.grid_tap_text);
		close_img  = (ImageView) rootView.findViewById(R.id.close_img);
		close_img.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_11"));
		// The close button listens from the start, unlike the tiles, which wait for the intro
		// narration below.
		close_img.setOnTouchListener(this);
		ResourceUtil.playAudio("cbse_g08_s02_l15_15", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// Tiles get their touch listener only when this callback runs, so taps on them
				// before the intro narration ends do nothing.
				relativeLayout11.setOnTouchListener(CustomView18.this);
				relativeLayout21.setOnTouchListener(CustomView18.this);
				relativeLayout31.setOnTouchListener(CustomView18.this);
				relativeLayout41.setOnTouchListener(CustomView18.this);
				relativeLayout51.setOnTouchListener(CustomView18.this);
			}
		});
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// When the host screen is destroyed, the views and the media player are released,
				// just as on close.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		startGridAnimation();
		ResourceUtil.forceGcAndNotify();
	}
	
	
	/**
	 * Pops a view in by growing it from zero to full size about its centre while fading it from
	 * transparent to opaque, both over 500 ms after a delay of i ms. AnimationSet(false) lets each
	 * child keep its own interpolator; the scale is added here, and the alpha animation goes to
	 * ViewHelper.addFillAndStart together with the set.
	 */
	private void alfaScaleAnimation(View view, int i) {
		view.setVisibility(View.VISIBLE);
		ScaleAnimation alphaScaleAnim=new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		alphaScaleAnim.setDuration(500);
		alphaScaleAnim.setStartOffset(i);
		alphaScaleAnim.setFillAfter(true);
		AlphaAnimation alphaAnim=ViewHelper.createAlphaAnimation(0, 1, 500);
		alphaAnim.setStartOffset(i);
		AnimationSet alphaSet=new AnimationSet(false);
		alphaSet.addAnimation(alphaScaleAnim);
		ViewHelper.addFillAndStart(alphaSet, alphaAnim, true, view, alphaSet);
	}


	/**
	 * Grows the view from nothing to full size about its centre over 500 ms, starting offset ms
	 * later, and fill-after holds it at full size. The view is made visible first because an
	 * animation does not change visibility.
	 */
	private void animatePopOutEffect(View view, int offset) {
		view.setVisibility(View.VISIBLE);
		ScaleAnimation animation = new ScaleAnimation(0f, 1, 0f, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		animation.setDuration(500);
		animation.setStartOffset(offset);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}


	private void doAction(View view, MotionEvent event,
			RelativeLayout grid_item_container1_tap, Bitmap value,String desc,String audioname) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			// On press, tint the overlay; the leading 80 hex byte is the alpha, about half opaque.
			grid_item_container1_tap.setBackgroundColor(Color.parseColor("#803BB9FF"));
		}
		// On release, play the sounds, leave a lighter tint (alpha 70 hex), then fill and show the
		// panel and lock the tiles.
		if(event.getAction()==MotionEvent.ACTION_UP){
			ResourceUtil.playSfxSound();
			ResourceUtil.playAudio(audioname);
			grid_item_container1_tap.setBackgroundColor(Color.parseColor("#70F0F0e1"));
			grid_explanation.setVisibility(View.VISIBLE);
			grid_explanation_img.setImageBitmap(value);
			alfaScaleAnimation(grid_explanation_container, 100);
			grid_explanation_txt.setText(desc);
			// A disabled view does not pass touches to its OnTouchListener, so every tile stays
			// inert until close enables them again.
			relativeLayout11.setEnabled(false);
			relativeLayout21.setEnabled(false);
			relativeLayout31.setEnabled(false);
			relativeLayout41.setEnabled(false);
			relativeLayout51.setEnabled(false);
			// The bar unfolds 2000 ms after release and is done at 2500 ms, long after the panel
			// pop-in, which runs from 100 to 600 ms.
			scaleAnimate(grid_explanation_bar,2000);
		}
	}

	/**
	 * Fades the view between the given alpha values; the fourth argument is the duration in ms and
	 * time is the start delay.
	 */
	private void fadeIn(View view, float startValue, float endValue,
			int isImg,int time) {
		view.setVisibility(View.VISIBLE);
		AlphaAnimation fadeInAnimation = new AlphaAnimation(startValue, endValue);
		fadeInAnimation.setDuration(isImg);
		fadeInAnimation.setStartOffset(time);
		fadeInAnimation.setFillAfter(true);
		view.startAnimation(fadeInAnimation);
	}


	/**
	 * Scale X stays at 1 while Y grows from 0 to 1 about the centre, so the view unrolls
	 * vertically over 500 ms after offset ms.
	 */
	private void scaleAnimate(View views, int offset) {
		views.setVisibility(View.VISIBLE);
		ScaleAnimation Bounce = new ScaleAnimation(1f, 1, 0f, 1, 
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 0.5f);
		Bounce.setDuration(500);
		Bounce.setStartOffset(offset);
		Bounce.setFillAfter(true);
		views.startAnimation(Bounce);
	}

	/**
	 * Staggers the five tiles 300 ms apart: they start at 600 through 1800 ms and each takes 500
	 * ms, so the last one reaches full size at 2300 ms. The tap hint fades in over 400 ms from
	 * 7300 ms and is done at 7700 ms.
	 */
	private void startGridAnimation() {
		animatePopOutEffect(relativeLayout11, 600);
		animatePopOutEffect(relativeLayout21, 900);
		animatePopOutEffect(relativeLayout31, 1200);
		animatePopOutEffect(relativeLayout41, 1500);
		animatePopOutEffect(relativeLayout51, 1800);
		fadeIn(grid_tap_text,0.0f,1.0f,400,7300);
	}
	
	/**
	 * Returns a new ARGB_8888 bitmap holding src mirrored left to right. The scale of -1 sends x
	 * to -x, and the translation by the width brings it back into range; with width 100, a pixel
	 * at x 10 ends at x 90.
	 */
	public Bitmap flip(Bitmap src) {
	    // create new matrix object
	    Matrix matrix = new Matrix();
	        // scale matrix with -1 in width (horizontal mirror)
	        matrix.setScale(-1, 1);
	    
	    // set translation to current dimensions
	    matrix.postTranslate(src.getWidth(), 0);
	    
	    // return transformed image
	    Bitmap alteredBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(alteredBitmap);
	    // A null Paint draws the pixels with default settings.
	    canvas.drawBitmap(src, matrix, null);
	    return alteredBitmap;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Bitmap im;
		switch(v.getId()){
		// Each tile maps to its panel image, caption and narration; the image names run from
		// t1_14_10 down to t1_14_06 as the tiles go from 1 to 5.
		case R.id.grid_item_container1:
			im=ResourceUtil.getPngBitmap("t1_14_10");
			doAction(relativeLayout11,event,grid_item_container1_tap,im,"Damage to buildings","cbse_g08_s02_l15_15a");
			break;
		case R.id.grid_item_container2:
			im=ResourceUtil.getPngBitmap("t1_14_09");
			doAction(relativeLayout21,event,grid_item_container2_tap,im,"Damage to utilities","cbse_g08_s02_l15_15b");
			break;
		case R.id.grid_item_container3:
			im=ResourceUtil.getPngBitmap("t1_14_08");
			doAction(relativeLayout31,event,grid_item_container3_tap,im,"Landslides","cbse_g08_s02_l15_15c");
			break;
		case R.id.grid_item_container4:
			im=ResourceUtil.getPngBitmap("t1_14_07");
			doAction(relativeLayout41,event,grid_item_container4_tap,im,"Floods","cbse_g08_s02_l15_15d");
			break;
		case R.id.grid_item_container5:
			im=ResourceUtil.getPngBitmap("t1_14_06");
			doAction(relativeLayout51,event,grid_item_container5_tap,im,"Liquefaction","cbse_g08_s02_l15_15e");
			break;
			
		case R.id.close_img:
			// Pressing shows the pressed close image, and release restores the normal one.
			if(event.getAction()==MotionEvent.ACTION_DOWN){			
				close_img.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_12"));
			}
			if(event.getAction()==MotionEvent.ACTION_UP){
				// Release stops playback and sounds the click, then resets the panel and unlocks
				// the tiles.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playSfxSound();
				close_img.setImageBitmap(ResourceUtil.getPngBitmap("t1_14_11"));
				// Clearing the fill-after animations drops their held end state before the panel
				// is hidden.
				grid_explanation_container.clearAnimation();
				close_img.clearAnimation();
				grid_explanation.setVisibility(View.GONE);
				grid_explanation.setVisibility(View.INVISIBLE);
				relativeLayout11.setEnabled(true);
				relativeLayout21.setEnabled(true);
				relativeLayout31.setEnabled(true);
				relativeLayout41.setEnabled(true);
				relativeLayout51.setEnabled(true);
			}
			break;
		}
		return true;
	}
}
