/*
 * Inflates one layout into a container and plays a long, chained animation sequence over its views
 * while audio plays. The constructor looks up the views, fades in the first caption and starts the
 * audio. From there, each fade's end is dispatched by view id in alphaAnimation, and each slide's
 * end by id in translateView; each case starts the next fades, slides, looping frame animations or
 * programmatic scrolls. The chain ends when tvFreshWater finishes fading in, which sets
 * isEnabledScrollView and unlocks touch scrolling. Every listener reads the view fields, so
 * loadContainer must run before any animation starts.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t01.sc04;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer,dummyLayout1,dummyLayout2,dummyLayout3,dummyLayout4,dummyLayout5,dummyLayout6,dummyLayout7;
	public ImageView ivGlove2Half, ivGlobe, ivGlove2, ivGlobe3, ivGirl, ivRain, ivTree, ivRiver, ivLake, ivGlacier, ivCloud, ivDotGlobe3, ivArrowGlobe3;
	public TextView tvEightyFivePer, tvFreshWater, tvTwoPointOnePer, tvPlusSign1, tvPlusSign2, tvEqualSign,
			tvTheRemaining, tvAVerySmall, tvWaterIsInRiver, tvOceanCover, tvWaterIsAlso, tvAbout71Per,
			tvWaterIsPresent, tvEarthIsCovered,tv71per;
	/**
	 * Each frame-animation method overwrites this field, so it holds only the most recently built
	 * drawable. Earlier ones keep looping as the backgrounds of their own views.
	 */
	public AnimationDrawable flyAnimationDrawable;
	public Context ctx;
	public ScrollView scrollView;
	/**
	 * Read by the scroll view's touch listener and set to true in only one place: the
	 * tv_fresh_water case at the very end of the chain.
	 */
	public boolean isEnabledScrollView=false;

	public CustomView(Context context) {
		super(context);
		// The layout is inflated with no parent and then added to this container.
		rootContainer = (RelativeLayout) ((LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.cbse_g07_s02_l16_t1_4, null);
		this.addView(rootContainer);
		ctx = context;
		loadContainer();
		// When the screen is destroyed, the inherited disposeAll runs and the shared media player
		// is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Gives the image a six-frame looping background and fades the view in after offset ms. The
	 * frame durations are 150+150+150+200+200+150, so one cycle lasts 1000 ms. The frames start at
	 * once, but the view only becomes visible when the fade begins. Its end callback is empty, so
	 * this call does not advance the chain.
	 */
	@TargetApi(16)
	private void animateGirlAndDog(final ImageView imageView, int offset, int duration) {
		flyAnimationDrawable = new AnimationDrawable();
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4c01")),150);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4c03")),150);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4c05")),150);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4c14")),200);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4c15")),200);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4c16")),150);
		
		flyAnimationDrawable.setOneShot(false);

		// setBackground needs API 16, which is why the method carries @TargetApi(16).
		imageView.setBackground(flyAnimationDrawable);

		flyAnimationDrawable.start();
		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		imageView.startAnimation(alpha);
		alpha.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation arg0) {
				imageView.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation arg0) {
			}

			public void onAnimationEnd(Animation arg0) {
			}
		});
	}

	/**
	 * Binds every field by id, gives the eight caption TextViews the same background, and starts
	 * the chain by fading in tv_erath_is_covered. The audio is started right after, so both begin
	 * together.
	 */
	@TargetApi(16)
	private void loadContainer() {

		dummyLayout1 = (RelativeLayout) findViewById(R.id.dummyLayout1);
		dummyLayout2 = (RelativeLayout) findViewById(R.id.dummyLayout2);
		dummyLayout3 = (RelativeLayout) findViewById(R.id.dummyLayout3);
		dummyLayout4 = (RelativeLayout) findViewById(R.id.dummyLayout4);
		dummyLayout5 = (RelativeLayout) findViewById(R.id.dummyLayout5);
		dummyLayout6 = (RelativeLayout) findViewById(R.id.dummyLayout6);
		dummyLayout7 = (RelativeLayout) findViewById(R.id.dummyLayout7);

		scrollView = (ScrollView) findViewById(R.id.scrollView);

		ivGlobe = (ImageView) findViewById(R.id.ivGlobe);
		ivGlove2 = (ImageView) findViewById(R.id.ivGlobe2);
		ivGlobe3 = (ImageView) findViewById(R.id.ivGlobe3);
		ivGlove2Half = (ImageView) findViewById(R.id.ivGlove2Half);
		ivGirl = (ImageView) findViewById(R.id.image_view_girl);
		ivRain = (ImageView) findViewById(R.id.image_view_rain);
		ivTree = (ImageView) findViewById(R.id.image_view_water_and_tree);
		ivRiver = (ImageView) findViewById(R.id.ivRiver);
		ivLake = (ImageView) findViewById(R.id.ivLake);
		ivGlacier = (ImageView) findViewById(R.id.ivGlacier);
		ivCloud = (ImageView) findViewById(R.id.ivCloud);
		ivDotGlobe3 = (ImageView) findViewById(R.id.ivDotGlobe3);
		ivArrowGlobe3 = (ImageView) findViewById(R.id.ivArrowGlobe3);

		tvEarthIsCovered = (TextView) findViewById(R.id.tv_erath_is_covered);
		tvWaterIsPresent = (TextView) findViewById(R.id.tv_water_is_present);
		tvAbout71Per = (TextView) findViewById(R.id.tv_about_71_per);
		tvWaterIsAlso = (TextView) findViewById(R.id.tv_water_is_also);
		tvOceanCover = (TextView) findViewById(R.id.tv_ocean_cover);
		tvWaterIsInRiver = (TextView) findViewById(R.id.tv_water_is_in_river);
		tvAVerySmall = (TextView) findViewById(R.id.tv_a_very_small);
		tvTheRemaining = (TextView) findViewById(R.id.tv_the_remaining);
		tv71per = (TextView) findViewById(R.id.tv71per);
		tvPlusSign1 = (TextView) findViewById(R.id.tv_plus_sign1);
		tvPlusSign2 = (TextView) findViewById(R.id.tv_plus_sign2);
		tvEqualSign = (TextView) findViewById(R.id.tv_equal_sign);
		tvTwoPointOnePer = (TextView) findViewById(R.id.tv_2_point_1_per_text);
		tvFreshWater = (TextView) findViewById(R.id.tv_fresh_water);
		tvEightyFivePer = (TextView) findViewById(R.id.tv_85_per);
		
		// The eight captions get the same createColorStateDrawable call with identical arguments.
		tvEarthIsCovered.setBackground(ResourceUtil.createColorStateDrawable("#00aeef", "#00aeef",14));
		tvWaterIsPresent.setBackground(ResourceUtil.createColorStateDrawable("#00aeef", "#00aeef",14));
		tvAbout71Per.setBackground(ResourceUtil.createColorStateDrawable("#00aeef", "#00aeef",14));
		tvWaterIsAlso.setBackground(ResourceUtil.createColorStateDrawable("#00aeef", "#00aeef",14));
		tvOceanCover.setBackground(ResourceUtil.createColorStateDrawable("#00aeef", "#00aeef",14));
		tvWaterIsInRiver.setBackground(ResourceUtil.createColorStateDrawable("#00aeef", "#00aeef",14));
		tvAVerySmall.setBackground(ResourceUtil.createColorStateDrawable("#00aeef", "#00aeef",14));
		tvTheRemaining.setBackground(ResourceUtil.createColorStateDrawable("#00aeef", "#00aeef",14));
		
		
		alphaAnimation(tvEarthIsCovered,100, 2000);
		ResourceUtil.playAudio("cbse_g07_s02_l16_t1_4");

		// Manual scrolling stays blocked until the animation sequence has finished
		scrollView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the touch, so the ScrollView only moves through
				// translateScrollView until the flag flips.
				return !isEnabledScrollView;
			}
		});

	}

	/**
	 * Fades a view from transparent to opaque after startOffset ms and makes it visible when the
	 * fade begins. When the fade ends, the view's id decides the next step, so the order of the
	 * sequence lives in this switch and in the one in translateView. A view whose id has no case
	 * simply stops there.
	 */
	public void alphaAnimation(View view, int startOffset, int duration) {
		final View setView = view;
		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setStartOffset(startOffset);
		alpha.setDuration(duration);
		view.setAnimation(alpha);
		alpha.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation arg0) {
				setView.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation arg0) {

			}

			public void onAnimationEnd(Animation arg0) {

				// Most caption cases start the slide of one dummy layout. Its end, handled in
				// translateView, triggers the following caption, which makes the flow alternate:
				// fade here, slide there, fade here.
				switch (setView.getId()) {
				case R.id.tv_erath_is_covered:
					// dummyLayout1 slides horizontally from the converted -116 to 180 (90*2) at a
					// fixed vertical offset of 300, starting 300 ms later and lasting 1000 ms.
					translateView(dummyLayout1, ResourceUtil.getDpAsPixelX(-116),ResourceUtil.getDpAsPixelX(90*2), ResourceUtil.getPixelsForDpX(300), ResourceUtil.getPixelsForDpX(300), 300, 1000);
					break;

				case R.id.tv_water_is_present:
					translateView(dummyLayout2, ResourceUtil.getDpAsPixelX(343),ResourceUtil.getDpAsPixelX(343), ResourceUtil.getPixelsForDpX(275), ResourceUtil.getPixelsForDpX(211*2), 500, 1000);
					break;

				case R.id.tv_about_71_per:
					translateView(dummyLayout4, ResourceUtil.getDpAsPixelX(343), ResourceUtil.getDpAsPixelX(343), ResourceUtil.getPixelsForDpX(759), ResourceUtil.getPixelsForDpX(436*2), 500, 1000);
					break;

				case R.id.tv_water_is_also:
					translateView(dummyLayout3, ResourceUtil.getDpAsPixelX(343), ResourceUtil.getDpAsPixelX(343), ResourceUtil.getPixelsForDpX(492), ResourceUtil.getPixelsForDpX(343*2), 500,1000);
					break;

				case R.id.tv_ocean_cover:
					translateView(dummyLayout5, ResourceUtil.getDpAsPixelX(250),ResourceUtil.getDpAsPixelX(250), ResourceUtil.getPixelsForDpX(925), ResourceUtil.getPixelsForDpX(1197), 500,1500);
					
					break;
				case R.id.tv_water_is_in_river:
					// The offsets are spaced 800 ms apart with 800 ms durations, so each item
					// starts as the previous one ends. River starts at 100 ms and finishes at 900
					// ms, when the first plus sign starts, and so on up to 4900 ms. Only the last
					// item, tv_2_point_1_per_text, continues the chain.
					alphaAnimation(ivRiver, 100, 800);
					alphaAnimation(tvPlusSign1, 900, 800);
					alphaAnimation(ivLake, 1700, 800);
					alphaAnimation(tvPlusSign2, 2500, 800);
					alphaAnimation(ivGlacier, 3300, 800);
					alphaAnimation(tvEqualSign, 4100, 800);
					alphaAnimation(tvTwoPointOnePer, 4900, 800);
					
					break;

				case R.id.tv_a_very_small:
					translateView(dummyLayout7, ResourceUtil.getDpAsPixelX(150), ResourceUtil.getDpAsPixelX(150), ResourceUtil.getPixelsForDpX(787*2), ResourceUtil.getPixelsForDpX(887*2), 500,1000);
					
					break;

				case R.id.tv_2_point_1_per_text:
					translateView(dummyLayout6, ResourceUtil.getDpAsPixelX(180), ResourceUtil.getDpAsPixelX(180), ResourceUtil.getPixelsForDpX(662*2), ResourceUtil.getPixelsForDpX(1437), 500,1000);
					break;

				// Only the half-globe image has a case. ivGlove2 is faded in at the same time but
				// ends at the default case.
				case R.id.ivGlove2Half:
					alphaAnimation(tv71per, 100, 1000);
					break;

				case R.id.tv_fresh_water:
					// This is the last step of the chain. After it, touches reach the ScrollView
					// normally.
					isEnabledScrollView=true;
					
					break;
				// The four fades here share one offset and one duration, so they appear together.
				// The tv_fresh_water fade among them unlocks scrolling when it ends.
				case R.id.ivGlobe3:
					alphaAnimation(ivDotGlobe3, 500, 2000);
					alphaAnimation(ivArrowGlobe3, 500, 2000);
					alphaAnimation(tvEightyFivePer, 500, 2000);
					alphaAnimation(tvFreshWater, 500, 2000);
					break;
				default:
					break;

				}
			}
		});
	}

	/**
	 * Gives the image a ten-frame looping background at 70 ms per frame (a 700 ms cycle) and fades
	 * the view in after offset ms. Like animateGirlAndDog, its end callback is empty.
	 */
	@TargetApi(16)
	public void animateTreeAndWater(final ImageView imageView, int offset, int duration) {
		flyAnimationDrawable = new AnimationDrawable();

		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4e01")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4e02")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4e03")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4e04")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4e05")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4e06")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4e07")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4e08")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4e09")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4e10")),70);

		
		flyAnimationDrawable.setOneShot(false);

		imageView.setBackground(flyAnimationDrawable);
		
		flyAnimationDrawable.start();

		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		imageView.startAnimation(alpha);
		alpha.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation arg0) {
				imageView.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation arg0) {
			}

			public void onAnimationEnd(Animation arg0) {
			}
		});
	}
	
	/**
	 * Same ten-frame, 700 ms looping setup as animateTreeAndWater. Unlike the other two frame
	 * methods, its fade's end continues the chain.
	 */
	@TargetApi(16)
	public void animateViewAndRain(final ImageView imageView, int offset, int duration) {
		flyAnimationDrawable = new AnimationDrawable();

		
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4b01")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4b02")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4b03")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4b04")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4b05")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4b06")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4b07")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4b08")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4b09")),70);
		flyAnimationDrawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_4b10")),70);

		flyAnimationDrawable.setOneShot(false);

		imageView.setBackground(flyAnimationDrawable);

		flyAnimationDrawable.start();

		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		imageView.startAnimation(alpha);
		alpha.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation arg0) {
				imageView.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation arg0) {
			}

			// Fades in the second caption and scrolls down at the same time. The caption's own end
			// then triggers the dummyLayout2 slide.
			public void onAnimationEnd(Animation arg0) {
				alphaAnimation(tvWaterIsPresent, 0, 2000);
				translateScrollView(250, 2000);
				}
		});
	}
	
	/**
	 * Animates the ScrollView's scrollY property from its current value to the converted target
	 * over duration ms. The targets passed along the chain rise from 250 to 1650, so the screen
	 * only scrolls downward.
	 */
	public void translateScrollView(int y, int duration){
		ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY",ResourceUtil.getPixelsForDpX(y));
		anim.setDuration(duration).start();
	}
	/**
	 * Slides a view while fading it in, after offset ms, and leaves it at its end position. The
	 * view is made visible when the set starts. When the set ends, the view's id selects the next
	 * fades, scrolls and frame animations.
	 */
	public void translateView(View viewToTranslate, float fromXDelta,float toXDelta, float fromYDelta, float toYDelta, int offset,int duration) {
		final View translateView = viewToTranslate;
		TranslateAnimation translate = new TranslateAnimation(fromXDelta,toXDelta, fromYDelta, toYDelta);
		translate.setDuration(duration);
		translate.setInterpolator(new LinearInterpolator());
		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		// The 10 ms fade makes the view appear almost at once at the start of the slide, rather
		// than fading in over the whole move.
		alpha.setDuration(10);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(translate);
		set.addAnimation(alpha);
		// Without fill-after, the view would jump back to its layout position when the slide ends.
		set.setFillAfter(true);
		set.setStartOffset(offset);
		viewToTranslate.startAnimation(set);

		// The listener is attached after startAnimation. This still works because the animation
		// only runs on later frames, after this method has returned on the UI thread.
		set.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation arg0) {
				translateView.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation arg0) {
			}

			public void onAnimationEnd(Animation arg0) {
				switch (translateView.getId()) {

				case R.id.dummyLayout1:
					// The frame-animation methods each decode a set of new bitmaps. A garbage
					// collection is requested before and after each of those calls, in every case
					// that starts one.
					System.gc();
					animateViewAndRain(ivRain, 0, 2000);
					System.gc();
					break;
				case R.id.dummyLayout2:
					translateScrollView(480, 2000);
					alphaAnimation(tvWaterIsAlso, 0, 2000);
					System.gc();
					animateGirlAndDog(ivGirl,500,2000);
					System.gc();
					break;
				case R.id.dummyLayout3:
					// Fading in tv_about_71_per here leads, at its end, to the dummyLayout4 slide.
					// ivGlove2Half's end separately fades in tv71per.
					translateScrollView(700, 2000);
					alphaAnimation(ivGlove2, 100, 2000);
					alphaAnimation(ivGlove2Half, 100, 2000);
					alphaAnimation(tvAbout71Per, 100,2000);
					break;
				case R.id.dummyLayout4:
					translateScrollView(1000, 2000);
					alphaAnimation(tvOceanCover, 0, 2000);
					System.gc();
					animateTreeAndWater(ivTree, 100, 2000);
					System.gc();
					break;
				case R.id.dummyLayout5:
					translateScrollView(1250, 2000);
					alphaAnimation(tvWaterIsInRiver, 0, 1000);
					
					break;
				case R.id.dummyLayout6:
					translateScrollView(1550, 2000);
					alphaAnimation(ivCloud, 100, 2000);
					alphaAnimation(tvAVerySmall, 0, 2000);
					
					break;
				case R.id.dummyLayout7:
					translateScrollView(1650, 2000);
					alphaAnimation(tvTheRemaining, 0, 2000);
					alphaAnimation(ivGlobe3, 100, 2000);
					break;

				default:
					break;
				}

			}
		});
	}
}
