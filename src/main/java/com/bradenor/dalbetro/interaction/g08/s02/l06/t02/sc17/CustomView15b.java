/*
 * Builds an animated, narrated screen. The constructor inflates a layout, binds and paints its
 * views in loadContainer, starts the first narration and fades in the first panel. After that, the
 * screen moves forward only through animation-end and audio-completion callbacks. fadeInAnim,
 * animSet and zoomInOut each take a step number, and their end listeners branch on it to start the
 * next animations, so the steps form a chain that runs from layout1 into layout2. A negative step
 * number, or one with no matching branch, ends its path. From step 5 on, two paths run side by
 * side: one is driven by animations over the fire-type panels, and the other by the second
 * narration clip finishing.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc17;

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
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView15b extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout layout1;
	public RelativeLayout layout2;
	/**
	 * Every view field is bound once in loadContainer and then read by the animation callbacks, so
	 * loadContainer must run before any step starts.
	 */
	public ImageView trifuelimgview, trifuelimgview2, o2imgview1, fuelimgview, smokeimgview, o2imgview2, cloudimgview, rightarrowimgview, leftarrowimgview, centerfuelimgview;
	public RelativeLayout o2layout1, o2layout2,  firetypealayout, firetypeblayout, firetypeclayout, firetypedlayout, firetypeslayout;
	public ImageView trashimgview, liquidimgview, electricimgview, metalimgview, cookingimgview, line1imgview, line2imgview, foambotimgview, foamcloudimgview;
	public ImageView trashbackimgview, liquidbackimgview, electricbackimgview, metalbackimgview, cookingbackimgview, backAimgview, backBimgview, backCimgview, backDimgview, backKimgview;
	public ImageView trashtickimgview, liquidtickimgview, electriccrossimgview, metaltickimgview, cookingcrossimgview;
	public TextView fueltxtview, l2fueltxtview, l2fueltxtview2, ost1txtview, ost2txtview, atxtview, btxtview, ctxtview, dtxtview, ktxtview, foamctxtview, foamosttxtview, foamost2txtview;
	public ImageView foamost2lineimgview;
	/**
	 * Mode values that flip accepts; any other value makes flip return null.
	 */
	public final static int FLIP_VERTICAL = 1;
	public final static int FLIP_HORIZONTAL = 2;
	
	public CustomView15b(Context mContext) {
		super(mContext);
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent and then added below as the only child.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t02_sc15b, null);
		// findViewById in loadContainer searches this view's children, so the add must come before
		// loadContainer runs.
		this.addView(rootContainer);
		
		// Binding must finish here, because the animations started next read the view fields.
		loadContainer();
				

		ResourceUtil.setPendingStateW(-2);
		ResourceUtil.setPendingStateX(2);
		((ScreenBrowseActivity) mContext).appPrefs.setMySwar(false);
		// The completion listener has no branch for step 1, so this first clip starts nothing when
		// it ends.
		playMyAudio(1, "cbse_g08_s02_l06_t02_15b");
		// Starts the animation chain: layout1 fades from 0 to 1 over 1000 ms, and its end runs
		// step 1.
		fadeInAnim(1,layout1, 0, 1, 1000, 0);
		ResourceUtil.forceGcAndNotify();

	}
	private void loadContainer(){
		
		// Each view is looked up in rootContainer's subtree and given either a bitmap background
		// loaded by asset name or a solid shape in a hex colour.
		layout1 = (RelativeLayout) findViewById(R.id.layout1);
		trifuelimgview = (ImageView) findViewById(R.id.trifuelimgview);
		ResourceUtil.setBackgroundCompat(trifuelimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_04")));
		trifuelimgview2 = (ImageView) findViewById(R.id.trifuelimgview2);
		ResourceUtil.setBackgroundCompat(trifuelimgview2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_32")));
		o2layout1 = (RelativeLayout) findViewById(R.id.o2layout1);
		o2imgview1 = (ImageView) findViewById(R.id.o2imgview1);
		ResourceUtil.setBackgroundCompat(o2imgview1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_45")));
		fuelimgview = (ImageView) findViewById(R.id.fuelimgview);
		ResourceUtil.setBackgroundCompat(fuelimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_07")));
		fueltxtview = (TextView) findViewById(R.id.fueltxtview);
		drawRoundcornerRect(fueltxtview, "#b00000");
		o2layout2 = (RelativeLayout) findViewById(R.id.o2layout2);
		smokeimgview = (ImageView) findViewById(R.id.smokeimgview);
		ResourceUtil.setBackgroundCompat(smokeimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_08")));
		o2imgview2 = (ImageView) findViewById(R.id.o2imgview2);
		ResourceUtil.setBackgroundCompat(o2imgview2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_46")));
		l2fueltxtview = (TextView) findViewById(R.id.l2fueltxtview);
		drawRoundcornerRect(l2fueltxtview, "#b22d00");
		l2fueltxtview2 = (TextView) findViewById(R.id.l2fueltxtview2);
		ost1txtview = (TextView) findViewById(R.id.ost1txtview);
		drawRoundcornerRect(ost1txtview, "#5f3485");
		cloudimgview = (ImageView) findViewById(R.id.cloudimgview);
		ResourceUtil.setBackgroundCompat(cloudimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_34")));
		ost2txtview = (TextView) findViewById(R.id.ost2txtview);
		drawRoundcornerRect(ost2txtview, "#5f3485");
		layout2 = (RelativeLayout) findViewById(R.id.layout2);
		firetypeslayout = (RelativeLayout) findViewById(R.id.firetypeslayout);
		firetypealayout = (RelativeLayout) findViewById(R.id.firetypealayout);
		trashbackimgview = (ImageView) findViewById(R.id.trashbackimgview);
		drawCircle(trashbackimgview, "#8fcb42");
		trashimgview = (ImageView) findViewById(R.id.trashimgview);
		ResourceUtil.setBackgroundCompat(trashimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_11")));
		backAimgview = (ImageView) findViewById(R.id.backAimgview);
		ResourceUtil.setBackgroundCompat(backAimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_12")));
		atxtview = (TextView) findViewById(R.id.atxtview);
		trashtickimgview = (ImageView) findViewById(R.id.trashtickimgview);
		ResourceUtil.setBackgroundCompat(trashtickimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_17")));
		firetypeblayout = (RelativeLayout) findViewById(R.id.firetypeblayout);
		liquidbackimgview = (ImageView) findViewById(R.id.liquidbackimgview);
		drawCircle(liquidbackimgview, "#e6002e");
		liquidimgview = (ImageView) findViewById(R.id.liquidimgview);
		ResourceUtil.setBackgroundCompat(liquidimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_19")));
		backBimgview = (ImageView) findViewById(R.id.backBimgview);
		ResourceUtil.setBackgroundCompat(backBimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_16")));
		btxtview = (TextView) findViewById(R.id.btxtview);
		liquidtickimgview = (ImageView) findViewById(R.id.liquidtickimgview);
		ResourceUtil.setBackgroundCompat(liquidtickimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_17")));
		firetypeclayout = (RelativeLayout) findViewById(R.id.firetypeclayout);
		electricbackimgview = (ImageView) findViewById(R.id.electricbackimgview);
		drawRoundcornerRect(electricbackimgview, "#05abe6");
		electricimgview = (ImageView) findViewById(R.id.electricimgview);
		ResourceUtil.setBackgroundCompat(electricimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_20")));
		backCimgview = (ImageView) findViewById(R.id.backCimgview);
		ResourceUtil.setBackgroundCompat(backCimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_13")));
		ctxtview = (TextView) findViewById(R.id.ctxtview);
		electriccrossimgview = (ImageView) findViewById(R.id.electriccrossimgview);
		ResourceUtil.setBackgroundCompat(electriccrossimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_18")));
		firetypedlayout = (RelativeLayout) findViewById(R.id.firetypedlayout);
		metalbackimgview = (ImageView) findViewById(R.id.metalbackimgview);
		drawCircle(metalbackimgview, "#ddc122");
		metalimgview = (ImageView) findViewById(R.id.metalimgview);
		ResourceUtil.setBackgroundCompat(metalimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_21")));
		backDimgview = (ImageView) findViewById(R.id.backDimgview);
		ResourceUtil.setBackgroundCompat(backDimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_14")));
		dtxtview = (TextView) findViewById(R.id.dtxtview);
		metaltickimgview = (ImageView) findViewById(R.id.metaltickimgview);
		ResourceUtil.setBackgroundCompat(metaltickimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_17")));
		cookingbackimgview = (ImageView) findViewById(R.id.cookingbackimgview);
		drawCircle(cookingbackimgview, "#bcbdc1");
		cookingimgview = (ImageView) findViewById(R.id.cookingimgview);
		ResourceUtil.setBackgroundCompat(cookingimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_22")));
		backKimgview = (ImageView) findViewById(R.id.backKimgview);
		ResourceUtil.setBackgroundCompat(backKimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_15")));
		ktxtview = (TextView) findViewById(R.id.ktxtview);
		cookingcrossimgview = (ImageView) findViewById(R.id.cookingcrossimgview);
		ResourceUtil.setBackgroundCompat(cookingcrossimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_18")));
		line1imgview = (ImageView) findViewById(R.id.line1imgview);
		line2imgview = (ImageView) findViewById(R.id.line2imgview);
		foambotimgview = (ImageView) findViewById(R.id.foambotimgview);
		ResourceUtil.setBackgroundCompat(foambotimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_23")));
		foamctxtview = (TextView) findViewById(R.id.foamctxtview);
		foamcloudimgview = (ImageView) findViewById(R.id.foamcloudimgview);
		ResourceUtil.setBackgroundCompat(foamcloudimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_34")));
		centerfuelimgview = (ImageView) findViewById(R.id.centerfuelimgview);
		ResourceUtil.setBackgroundCompat(centerfuelimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_55")));
		leftarrowimgview = (ImageView) findViewById(R.id.leftarrowimgview);
		ResourceUtil.setBackgroundCompat(leftarrowimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_15_29")));
		rightarrowimgview = (ImageView) findViewById(R.id.rightarrowimgview);
		// The right arrow reuses the left arrow's bitmap, mirrored by flip, instead of a separate
		// asset.
		ResourceUtil.setBackgroundCompat(rightarrowimgview, new BitmapDrawable(getResources(), flip(ResourceUtil.getPngBitmap("t2_15_29"), FLIP_HORIZONTAL)));
		foamosttxtview = (TextView) findViewById(R.id.foamosttxtview);
		drawRoundcornerRect(foamosttxtview, "#5f3485");
		foamost2txtview = (TextView) findViewById(R.id.foamost2txtview);
		drawRoundcornerRect(foamost2txtview, "#5f3485");
		foamost2lineimgview = (ImageView) findViewById(R.id.foamost2lineimgview);
		
	}

	/**
	 * Fades v from alpha sa to ea over delay ms, starting after sto ms, then branches on step.
	 * Despite its name, delay is the duration. When sa equals ea nothing visible changes, so the
	 * call acts as a timer of sto plus delay ms; for example, step 7's call ends after 500 + 1 ms.
	 */
	private void fadeInAnim(final int step, View v, int sa, int ea, int delay, int sto) {

		final AlphaAnimation alphaAnimation1 = new AlphaAnimation(sa, ea);
		alphaAnimation1.setDuration(delay);
		alphaAnimation1.setStartOffset(sto);
		// Keeps the end alpha after the animation finishes; without it, views faded to 0 would
		// show again.
		alphaAnimation1.setFillAfter(true);
		v.startAnimation(alphaAnimation1);
		alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Of these three animations only cloudimgview carries step 2, so the chain
				// continues once, 3500 + 1000 ms after layout1 finishes appearing.
				if (step == 1) {
					// o2layout1 fades out while o2layout2 fades in, as a cross-fade.
					fadeInAnim(-2, o2layout1, 1, 0, 1000, 3500);
					fadeInAnim(-2, o2layout2, 0, 1, 1000, 3500);
					fadeInAnim(2, cloudimgview, 0, 1, 1000, 3500);
				}

				else if (step == 2) {
					// ost2txtview fades in while sliding on y from getPixelsForDpX(-100) to its
					// place; its end is step 101.
					animSet(101, ost2txtview, 0, 1, 1000, 0, 0, 0, ResourceUtil.getPixelsForDpX(-100), 0);
				}

				else if (step == 3) {
					fadeInAnim(-4, smokeimgview, 0, 1, 1000, 0);
					fadeInAnim(-4, trifuelimgview, 1, 0, 1000, 0);
					// Only trifuelimgview2 carries step 4; the other two fades end silently with
					// -4.
					fadeInAnim(4, trifuelimgview2, 0, 1, 1000, 0);
					// setBackgroundColor replaces the rounded drawable that loadContainer set on
					// l2fueltxtview with a plain colour.
					l2fueltxtview.setBackgroundColor(Color.parseColor("#5e4139"));
					l2fueltxtview2.setBackgroundColor(Color.parseColor("#5e4139"));
				}

				else if (step == 4) {
					animSet(102, ost1txtview, 0, 1, 1000, 0, 0, 0, ResourceUtil.getPixelsForDpX(-100), 0);
				}

				else if (step == 5) {
					// This clip's completion drives the foam path through step 2 in playMyAudio.
					// The panel animations below run independently of it.
					playMyAudio(2, "cbse_g08_s02_l06_t02_15b1a");
					// Both views slide up from getPixelsForDpX(300) below while fading in, but
					// only line2imgview continues, as step 103.
					animSet(-103, firetypeslayout, 0, 1, 500, 0, 0, 0, ResourceUtil.getPixelsForDpX(300), 0);
					animSet(103, line2imgview, 0, 1, 500, 0, 0, 0, ResourceUtil.getPixelsForDpX(300), 0);
					// Step -6 has no branch; step 6 is reached only through centerfuelimgview
					// after step 106.
					fadeInAnim(-6, foambotimgview, 0, 1, 1000, 0);
				}

				else if (step == 6) {
					// The arrows drop in after a 10 ms offset. foamost2txtview slides in from 44
					// dp to the right after 2500 ms and is the only one that continues, as step
					// 107.
					animSet(-107, leftarrowimgview, 0, 1, 1000, 10, 0, 0, ResourceUtil.getDpAsPixelX(-100), 0);
					animSet(-107, rightarrowimgview, 0, 1, 1000, 10, 0, 0, ResourceUtil.getDpAsPixelX(-100), 0);
					animSet(107, foamost2txtview, 0, 1, 500, 2500, ResourceUtil.getDpAsPixelX(44), 0, 0, 0);
				}

				else if (step == 7) {
					// Steps 7 to 10 fade cookingcrossimgview from 1 to 1 over 1 ms, purely as
					// timers with offsets of 500, 500, 4000 and 500 ms. Each step darkens one
					// fire-type panel in turn.
					fadeInAnim(8, cookingcrossimgview, 1, 1, 1, 500);
					firetypealayout.setBackgroundColor(Color.parseColor("#283539"));
				}

				else if (step == 8) {
					fadeInAnim(9, cookingcrossimgview, 1, 1, 1, 500);
					firetypeblayout.setBackgroundColor(Color.parseColor("#283539"));
				}

				else if (step == 9) {
					fadeInAnim(10, cookingcrossimgview, 1, 1, 1, 4000);
					drawRect(firetypedlayout, "#283539");
				}

				else if (step == 10) {
					// Last panel step: -11 stops the chain. Panels a, b and d get a lighter shade,
					// and only c is left dark.
					fadeInAnim(-11, cookingcrossimgview, 1, 1, 1, 500);
					drawRect(firetypealayout, "#324247");
					drawRect(firetypeblayout, "#324247");
					drawRect(firetypedlayout, "#324247");
					drawRect(firetypeclayout, "#283539");
				}

			}
		});

	}
	
	/**
	 * Runs a fade from sa to fa together with a translation from fx,fy to tx,ty, given in pixels
	 * relative to the view. Both last delay ms after a dv ms offset, and step is dispatched when
	 * the set ends. Passing sa equal to fa gives a pure slide, as in the 44 dp label shift of step
	 * 1005.
	 */
	private void animSet(final int step, View v, int sa, int fa, int delay, int dv, float fx, float tx, float fy, float ty) {

		final AlphaAnimation alphaAnimation1 = new AlphaAnimation(sa, fa);
		alphaAnimation1.setDuration(delay);
		alphaAnimation1.setStartOffset(dv);
		alphaAnimation1.setFillAfter(true);

		TranslateAnimation translateAnimation1 = new TranslateAnimation(fx, tx, fy, ty);
		translateAnimation1.setDuration(delay);

		AnimationSet animationSet1 = ViewHelper.createAnimationSet(translateAnimation1, dv, true, true);
		ViewHelper.fillAndAddTwo(animationSet1, true, alphaAnimation1, translateAnimation1);
		v.startAnimation(animationSet1);

		// The listener is on the set, not on its children, so each call produces one end callback.
		animationSet1.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				if (step == 101) {
					// Alpha 1 to 1 keeps ost2txtview shown while serving as a 2500 ms timer into
					// step 3.
					fadeInAnim(3, ost2txtview, 1, 1, 10, 2500);
				}

				else if (step == 102) {
					// After 2000 ms, layout1 fades out while layout2 fades in; only layout2
					// carries step 5.
					fadeInAnim(-5, layout1, 1, 0, 500, 2000);
					fadeInAnim(5, layout2, 0, 1, 500, 2000);
				}

				else if (step == 106) {
					fadeInAnim(-6, foamcloudimgview, 0, 1, 1000, 0);
					fadeInAnim(6, centerfuelimgview, 0, 1, 1000, 0);
				}

				else if (step == 107) {
					// Grows foamost2lineimgview horizontally from zero width about an x pivot of
					// getDpAsPixelX(128). With a 0 ms duration the growth completes at once, and
					// step 1006 follows.
					zoomInOut(1006, foamost2lineimgview, 0, 1, 1, 1, ResourceUtil.getDpAsPixelX(128), 0, 0, 0);
				}
				else if (step == 105) {
					// The ticks and crosses fade in together. The step 7 timer then starts the
					// panel darkening 1500 ms later.
					fadeInAnim(-6, trashtickimgview, 0, 1, 1000, 0);
					fadeInAnim(-6, liquidtickimgview, 0, 1, 1000, 0);
					fadeInAnim(-6, electriccrossimgview, 0, 1, 1000, 0);
					fadeInAnim(-6, metaltickimgview, 0, 1, 1000, 0);
					fadeInAnim(-6, cookingcrossimgview, 0, 1, 1000, 0);
					fadeInAnim(7, cookingcrossimgview, 1, 1, 1, 1500);
				}

				else if (step == 103) {
					// A scale from 1 to 1 leaves ktxtview unchanged, so this is a 500 ms pause
					// before step 1005 shifts the labels.
					zoomInOut(1005, ktxtview, 1, 1, 1, 1, ResourceUtil.getDpAsPixelX(8), ResourceUtil.getPixelsForDpX(8), 500, 0);
				} 
			}
		});

	}
	
	/**
	 * Scales v from fx,fy to tx,ty about the pixel pivot ax,ay, keeps the final scale and then
	 * dispatches on step. Here dv is the duration and so is the start offset, the reverse of
	 * animSet, where dv is the offset.
	 */
	private void zoomInOut(final int step, View v, float fx, float tx, float fy, float ty, float ax, float ay, long dv, long so) {

		final ScaleAnimation zoomAnimation = new ScaleAnimation(fx, tx, fy, ty, ax, ay);
		zoomAnimation.setDuration(dv);
		zoomAnimation.setStartOffset(so);
		zoomAnimation.setFillAfter(true);
		v.startAnimation(zoomAnimation);

		zoomAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				if (step == 1005) {
					// All ten label views slide 44 dp left over the same 500 ms. Only ktxtview
					// carries step 105, so the ticks appear after the whole row has moved.
					animSet(-104, backAimgview, 1, 1, 500, 0, 0, ResourceUtil.getDpAsPixelX(-44), 0, 0);
					animSet(-104, atxtview, 1, 1, 500, 0, 0, ResourceUtil.getDpAsPixelX(-44), 0, 0);
					animSet(-104, backBimgview, 1, 1, 500, 0, 0, ResourceUtil.getDpAsPixelX(-44), 0, 0);
					animSet(-104, btxtview, 1, 1, 500, 0, 0, ResourceUtil.getDpAsPixelX(-44), 0, 0);
					animSet(-104, backCimgview, 1, 1, 500, 0, 0, ResourceUtil.getDpAsPixelX(-44), 0, 0);
					animSet(-104, ctxtview, 1, 1, 500, 0, 0, ResourceUtil.getDpAsPixelX(-44), 0, 0);
					animSet(-104, backDimgview, 1, 1, 500, 0, 0, ResourceUtil.getDpAsPixelX(-44), 0, 0);
					animSet(-104, dtxtview, 1, 1, 500, 0, 0, ResourceUtil.getDpAsPixelX(-44), 0, 0);
					animSet(-104, backKimgview, 1, 1, 500, 0, 0, ResourceUtil.getDpAsPixelX(-44), 0, 0);
					animSet(105, ktxtview, 1, 1, 500, 0, 0, ResourceUtil.getDpAsPixelX(-44), 0, 0);
				}

				else if (step == 1006) {
					// animSet has no branch for step 108, so this slide ends the foam path.
					animSet(108, foamosttxtview, 0, 1, 1000, 500, 0, 0, ResourceUtil.getDpAsPixelX(100), 0);
				}

			}
		});

	}

	/**
	 * Releases any earlier clip and plays audioName. On completion it releases that player and
	 * continues only for step 2, which queues the step 3 clip (which has no follow-up) and the
	 * foam animations.
	 */
	private void playMyAudio(final int step, String audioName) {

		ResourceUtil.releaseMediaPlayer();

		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {

				arg0.release();

				if (step == 2) {
					playMyAudio(3, "cbse_g08_s02_l06_t02_15b1b");
					// foambotimgview, faded in during step 5, fades out after 1000 ms while
					// foamctxtview slides down. Step 106 then brings in the foam cloud.
					fadeInAnim(-6, foambotimgview, 1, 0, 1000, 1000);
					animSet(106, foamctxtview, 0, 1, 1000, 1000, 0, 0, ResourceUtil.getDpAsPixelX(-100), 0);
				}

			}
		});

	}

	/**
	 * color must be a string that Color.parseColor accepts, such as "#283539"; otherwise it throws
	 * IllegalArgumentException.
	 */
	private void drawRect(View v, String color) {

		GradientDrawable sd = new GradientDrawable();
		sd.setColor(Color.parseColor(color));
		sd.setShape(GradientDrawable.RECTANGLE);
		ResourceUtil.setBackgroundCompat(v, sd);

	}

	private void drawCircle(View v, String color) {

		// The oval fills the view's bounds, so it is a circle only when the view is square.
		GradientDrawable sd = new GradientDrawable();
		sd.setColor(Color.parseColor(color));
		sd.setShape(GradientDrawable.OVAL);
		ResourceUtil.setBackgroundCompat(v, sd);

	}

	private void drawRoundcornerRect(View v, String color) {

		GradientDrawable sd = new GradientDrawable();
		sd.setColor(Color.parseColor(color));
		sd.setShape(GradientDrawable.RECTANGLE);
		// GradientDrawable takes this radius in pixels, not dp, so corners look smaller on denser
		// screens.
		sd.setCornerRadius(8);
		ResourceUtil.setBackgroundCompat(v, sd);

	}
	
	/**
	 * Returns a mirrored copy of bMap. A -1 scale on one axis mirrors along that axis, and
	 * createBitmap applies the matrix with filtering. Unknown flip values return null, and a null
	 * bMap fails on getWidth.
	 */
	public static Bitmap flip(Bitmap bMap, int flip) {

		Matrix meMatrix = new Matrix();

		switch (flip) {
					
			case FLIP_VERTICAL:
				meMatrix.preScale(1, -1);
				break;
			case FLIP_HORIZONTAL:
				meMatrix.preScale(-1, 1);
				break;
			default:
				return null;
		}

		return Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(), bMap.getHeight(), meMatrix, true);

	}
}
