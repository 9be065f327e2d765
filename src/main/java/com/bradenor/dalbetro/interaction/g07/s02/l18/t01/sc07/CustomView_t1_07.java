/*
 * Shows an interactive screen with three drain choices (surface, foul, combined), each made of a
 * pipe image, a tap label and two circle badges. The constructor inflates the layout, caches the
 * views in fields, paints colour-state backgrounds, and keeps the six touch targets disabled until
 * the intro audio completes. Every touch goes through onTouch: a press resets all choices with
 * setToDefaultImage and then highlights the touched one, and a release applies the selected
 * styling and calls showDescription with 3, 2 or 1. showDescription slides the description panel
 * in on its first call; on later calls it fades the old text out, swaps it and fades the new text
 * in. A screen-destroy hook disposes the views and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t1_07 extends DisposableRelativeLayout implements View.OnTouchListener {

	/**
	 * Description panel and its two text views; alphaTrans sets each of them to VISIBLE when it
	 * animates them in.
	 */
	public RelativeLayout descriptionLay;
	/**
	 * The pipe images are touch targets just like the tap labels. Their backgrounds move between
	 * bitmap states 1 (default), 2 (pressed) and 3 (selected).
	 */
	public ImageView combinedpipe, foulpipe, surfacepipe;
	public TextView descriptionHeading, descriptionText;
	public TextView surfaceTap, foulTap, combinedTap;
	/**
	 * Small inner circles that are recoloured with each selection; the big circles keep their
	 * constructor backgrounds, so they stay local to the constructor.
	 */
	public TextView surfaceCircleSmall, foulCircleSmall, combinedCircleSmall;
	/**
	 * True until the first showDescription call. It selects the slide-in path once and the
	 * fade-and-swap path for every later call.
	 */
	public boolean firstTime = true;

	public CustomView_t1_07(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then added as this layout's child, so the findViewById
		// calls below search this inflated tree.
		RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l18_sc_t1_07, null);
		addView(rootView);

		RelativeLayout surfaceTapBox = (RelativeLayout) findViewById(R.id.surfaceTapBox);
		surfaceTap = (TextView) findViewById(R.id.surfaceTap);
		TextView surfaceCircleBig = (TextView) findViewById(R.id.surfaceCircleBig);
		surfaceCircleSmall = (TextView) findViewById(R.id.surfaceCircleSmall);

		RelativeLayout foulTapBox = (RelativeLayout) findViewById(R.id.foulTapBox);
		foulTap = (TextView) findViewById(R.id.foulTap);
		TextView foulCircleBig = (TextView) findViewById(R.id.foulCircleBig);
		foulCircleSmall = (TextView) findViewById(R.id.foulCircleSmall);

		RelativeLayout combinedTapBox = (RelativeLayout) findViewById(R.id.combinedTapBox);
		combinedTap = (TextView) findViewById(R.id.combinedTap);
		TextView combinedCircleBig = (TextView) findViewById(R.id.combinedCircleBig);
		combinedCircleSmall = (TextView) findViewById(R.id.combinedCircleSmall);

		combinedpipe = (ImageView) findViewById(R.id.combinedPipe);
		foulpipe = (ImageView) findViewById(R.id.foulPipe);
		surfacepipe = (ImageView) findViewById(R.id.surfacePipe);

		descriptionLay = (RelativeLayout) findViewById(R.id.descriptionTextLay);
		descriptionHeading = (TextView) findViewById(R.id.descriptionTextHeading);
		descriptionText = (TextView) findViewById(R.id.descriptionText);

		// createColorStateDrawable takes two colours and a corner radius. Radius 6 gives the
		// rounded boxes, and the larger 180 is used for all the circle views.
		ResourceUtil.setBackgroundCompat(descriptionLay, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 6));

		//surfaceTap
		ResourceUtil.setBackgroundCompat(surfaceTapBox, ResourceUtil.createColorStateDrawable("#1de9b6", "#fff200", 6));
		ResourceUtil.setBackgroundCompat(surfaceTap, ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 6));
		ResourceUtil.setBackgroundCompat(surfaceCircleBig, ResourceUtil.createColorStateDrawable("#1de9b6", "#fff200", 180));
		ResourceUtil.setBackgroundCompat(surfaceCircleSmall, ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 180));

		//foulTap
		ResourceUtil.setBackgroundCompat(foulTapBox, ResourceUtil.createColorStateDrawable("#1de9b6", "#fff200", 6));
		ResourceUtil.setBackgroundCompat(foulTap, ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 6));
		ResourceUtil.setBackgroundCompat(foulCircleBig, ResourceUtil.createColorStateDrawable("#1de9b6", "#fff200", 180));
		ResourceUtil.setBackgroundCompat(foulCircleSmall, ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 180));

		//combinedTap
		ResourceUtil.setBackgroundCompat(combinedTapBox, ResourceUtil.createColorStateDrawable("#1de9b6", "#fff200", 6));
		ResourceUtil.setBackgroundCompat(combinedTap, ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 6));
		ResourceUtil.setBackgroundCompat(combinedCircleBig, ResourceUtil.createColorStateDrawable("#1de9b6", "#fff200", 180));
		ResourceUtil.setBackgroundCompat(combinedCircleSmall, ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 180));

		// One listener serves all six views, and onTouch tells them apart by id, so a pipe and its
		// tap label act the same.
		combinedTap.setOnTouchListener(this);
		foulTap.setOnTouchListener(this);
		surfaceTap.setOnTouchListener(this);
		combinedpipe.setOnTouchListener(this);
		foulpipe.setOnTouchListener(this);
		surfacepipe.setOnTouchListener(this);

		// A disabled view does not deliver events to its OnTouchListener, so nothing can be
		// selected while the intro audio plays.
		combinedTap.setEnabled(false);
		foulTap.setEnabled(false);
		surfaceTap.setEnabled(false);
		combinedpipe.setEnabled(false);
		foulpipe.setEnabled(false);
		surfacepipe.setEnabled(false);

	    ResourceUtil.playAudio("cbse_g07_s02_l18_t1_6", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Targets are re-enabled only in the completion callback; if playback never
				// completes, the screen stays untouchable.
				combinedTap.setEnabled(true);
				foulTap.setEnabled(true);
				surfaceTap.setEnabled(true);
				combinedpipe.setEnabled(true);
				foulpipe.setEnabled(true);
				surfacepipe.setEnabled(true);
			}
		});
	    
	    ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// On teardown, disposes this layout's views and then releases the shared media
				// player.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	      ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Fades and slides a view at the same time: alpha goes from frmAlph to toAlph, and the view
	 * moves by absolute pixel offsets from (tranXfrmDel, tranYfrmDel) to (tranXtoDel, tranYtoDel),
	 * over anmDuration ms after anmDelay ms. For example, (v,0,1,0,0,-10,0,500,500) waits 0.5 s,
	 * then fades v in while it moves down 10 px into place over 0.5 s.
	 */
	public void alphaTrans(View imgView,float frmAlph, float toAlph,float tranXfrmDel, float tranXtoDel,float tranYfrmDel, float tranYtoDel, int anmDuration, int anmDelay) {
		
		AlphaAnimation alphaAnim = new AlphaAnimation(frmAlph, toAlph);
		alphaAnim.setDuration(anmDuration);
		alphaAnim.setStartOffset(anmDelay);
		// fillAfter keeps the final alpha, so a fade-out leaves the view transparent instead of
		// snapping back to opaque.
		alphaAnim.setFillAfter(true);

		TranslateAnimation transAnim = new TranslateAnimation(tranXfrmDel, tranXtoDel, tranYfrmDel, tranYtoDel);
		transAnim.setDuration(anmDuration);
		AnimationSet animSet = ViewHelper.translateOffsetAnimationSet(
				transAnim, anmDelay, true, true);
		ViewHelper.addTwoAndFill(animSet, alphaAnim, transAnim, true);
		// Visibility is set here and never reset, so hiding a view depends only on a fade to alpha
		// 0.
		imgView.setVisibility(View.VISIBLE);
		imgView.startAnimation(animSet);
	}

	/**
	 * Handles press and release on the six targets. Every path returns true, so each event is
	 * consumed by this listener.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		// Only ACTION_DOWN and ACTION_UP change anything. Move and cancel fall through to the
		// final return, so a cancelled press keeps its pressed look.
		switch (action) {

		case MotionEvent.ACTION_DOWN: {
			// The reset runs before the id check on every press, so at most one choice is
			// highlighted at any time.
			setToDefaultImage();
			if (view.getId() == R.id.surfacePipe || view.getId() == R.id.surfaceTap) {

				// Pressed look: black text, bitmap state 2, and a teal fill on both the label and
				// the small circle.
				surfaceTap.setTextColor(Color.BLACK);
				ResourceUtil.setBackgroundCompat(surfacepipe, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_7_surface2")));
				ResourceUtil.setBackgroundCompat(surfaceTap, ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 6));
				ResourceUtil.setBackgroundCompat(surfaceTap, ResourceUtil.createColorStateDrawable("#1de9b6", "#1de9b6", 6));
				ResourceUtil.setBackgroundCompat(surfaceCircleSmall, ResourceUtil.createColorStateDrawable("#1de9b6", "#1de9b6", 180));
			}else if(view.getId() == R.id.foulPipe || view.getId() == R.id.foulTap){
				foulTap.setTextColor(Color.BLACK);
				ResourceUtil.setBackgroundCompat(foulpipe,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_7a_foul2")));
				ResourceUtil.setBackgroundCompat(foulTap , ResourceUtil.createColorStateDrawable("#1de9b6", "#1de9b6", 6));
				ResourceUtil.setBackgroundCompat(foulCircleSmall ,ResourceUtil.createColorStateDrawable("#1de9b6", "#1de9b6", 180));
			}else if(view.getId() == R.id.combinedPipe || view.getId() == R.id.combinedTap){
				ResourceUtil.setBackgroundCompat(combinedpipe,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_7a_combine2")));
				combinedTap.setTextColor(Color.BLACK);
				ResourceUtil.setBackgroundCompat(combinedTap , ResourceUtil.createColorStateDrawable("#1de9b6", "#1de9b6", 6));
				ResourceUtil.setBackgroundCompat(combinedCircleSmall ,	ResourceUtil.createColorStateDrawable("#1de9b6", "#1de9b6", 180));
			}else{
				return true;
			}

		}
		break;

		case MotionEvent.ACTION_UP: {
			// A release does no reset, so the selected look stays until the next press. The
			// description index is 3 for surface, 2 for foul and 1 for combined.
			if (view.getId() == R.id.surfacePipe || view.getId() == R.id.surfaceTap) {
				showDescription(3);
				ResourceUtil.setBackgroundCompat(surfacepipe, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_7_surface3")));
				ResourceUtil.setBackgroundCompat(surfaceTap,ResourceUtil.createColorStateDrawable("#fff200", "#fff200", 6));
				ResourceUtil.setBackgroundCompat(surfaceCircleSmall,ResourceUtil.createColorStateDrawable("#fff200", "#8e24aa", 180));

			}else if(view.getId() == R.id.foulPipe || view.getId() == R.id.foulTap){
				showDescription(2);
				ResourceUtil.setBackgroundCompat(foulpipe,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_7_foul3")));
				ResourceUtil.setBackgroundCompat(foulTap , ResourceUtil.createColorStateDrawable("#fff200", "#fff200", 6));
				ResourceUtil.setBackgroundCompat(foulCircleSmall ,ResourceUtil.createColorStateDrawable("#fff200", "#8e24aa", 180));
			}else if(view.getId() == R.id.combinedPipe || view.getId() == R.id.combinedTap){
				showDescription(1);
				ResourceUtil.setBackgroundCompat(combinedpipe,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_7a_combine3")));
				ResourceUtil.setBackgroundCompat(combinedTap , ResourceUtil.createColorStateDrawable("#fff200", "#fff200", 6));
				ResourceUtil.setBackgroundCompat(combinedCircleSmall ,	ResourceUtil.createColorStateDrawable("#fff200", "#8e24aa", 180));
			}else{
				return true;
			}

		}
		break;
		}
		return true;
	}

	/**
	 * Returns all three choices to bitmap state 1, teal/purple backgrounds and white text. onTouch
	 * calls it before it highlights a pressed choice.
	 */
	public void setToDefaultImage() {
		ResourceUtil.setBackgroundCompat(combinedpipe, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_7a_combine1")));
		ResourceUtil.setBackgroundCompat(foulpipe,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_7a_foul1")));
		ResourceUtil.setBackgroundCompat(surfacepipe,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_7_surface1")));

		ResourceUtil.setBackgroundCompat(surfaceTap, ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 6));
		ResourceUtil.setBackgroundCompat(surfaceCircleSmall,ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 180));

		ResourceUtil.setBackgroundCompat(foulTap , ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 6));
		ResourceUtil.setBackgroundCompat(foulCircleSmall ,ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 180));

		ResourceUtil.setBackgroundCompat(combinedTap , ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 6));
		ResourceUtil.setBackgroundCompat(combinedCircleSmall ,	ResourceUtil.createColorStateDrawable("#1de9b6", "#8e24aa", 180));

		foulTap.setTextColor(Color.WHITE);
		combinedTap.setTextColor(Color.WHITE);
		surfaceTap.setTextColor(Color.WHITE);
	}

	/**
	 * Sets the heading and text for index 1 (combined), 2 (foul) or 3 (surface). Any other index
	 * still runs the animations but leaves the text unchanged.
	 */
	public void showDescription(final int index) {
		if (firstTime) {
			firstTime = false;
			// First call: the panel, heading and text each fade in and move down into place,
			// starting at 500, 700 and 1000 ms. The text is set right away, before those delayed
			// fades begin.
			alphaTrans(descriptionLay, 0, 1, 0, 0, -10, 0, 500, 500);
			alphaTrans(descriptionHeading, 0, 1, 0, 0, -4, 0, 500, 700);
			alphaTrans(descriptionText, 0, 1, 0, 0, -4, 0, 500, 1000);

			if(index == 1){
				descriptionHeading.setText("Combined drains");
				descriptionText.setText("This drain contains both foul as well as surface wastewater. The water from these drains goes to a wastewater treatment plant.");
			}else if(index == 2){
				descriptionHeading.setText("Foul (wastewater) drains");
				descriptionText.setText("This drain contains water that comes from the toilet, dishwashers and sinks. From the drain, it goes to the wastewater treatment to get treated so that it can be discharged into rivers and the sea.");
			}else if(index == 3){
				descriptionHeading.setText("Surface water drains");
				descriptionText.setText("This drain collects and carries  rainwater falling on buildings and pavements. The rainwater from these drains goes directly to rivers and the sea without any treatment.");
			}
		} else {
			// Later calls fade heading and text out starting at 100 ms for 500 ms, so both are
			// transparent by 100+500 = 600 ms, which matches the 600 ms post delay below.
			alphaTrans(descriptionHeading, 1, 0, 0, 0, 0, -4, 500, 100);
			alphaTrans(descriptionText, 1, 0, 0, 0, 0, -4, 500, 100);
			// Several quick taps each post their own runnable, so whichever runs last decides the
			// text that is finally shown.
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					if (index == 1) {
						descriptionHeading.setText("Combined drains");
						descriptionText.setText("This drain contains both foul as well as surface wastewater. The water from these drains goes to a wastewater treatment plant.");
					} else if (index == 2) {
						descriptionHeading.setText("Foul (wastewater) drains");
						descriptionText.setText("This drain contains water that comes from the toilet, dishwashers and sinks. From the drain, it goes to the wastewater treatment to get treated so that it can be discharged into rivers and the sea.");
					} else if (index == 3) {
						descriptionHeading.setText("Surface water drains");
						descriptionText.setText("This drain collects and carries  rainwater falling on buildings and pavements. The rainwater from these drains goes directly to rivers and the sea without any treatment.");
					}

					// The fade-in starts at 600+100 = 700 ms after the call and finishes at 1200
					// ms.
					alphaTrans(descriptionHeading, 0, 1, 0, 0, -4, 0, 500,100);
					alphaTrans(descriptionText, 0, 1, 0, 0, -4, 0, 500,100);
				}
			}, 600L);
		}
	}
}
