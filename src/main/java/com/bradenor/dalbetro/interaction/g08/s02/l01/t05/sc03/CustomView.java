/*
 * Builds a narrated screen that plays out on timers, driven from its constructor. The constructor
 * fills four image containers with pictures and white glow rings, rounds two panels, blocks touch
 * scrolling, and then starts three chains together. scrollAnimation steps the scroll view down
 * three times with pauses. alphaAnimation flashes the rings one after another through its own end
 * callback. A single narration clip plays, and its completion hands scrolling back to the user. A
 * screen-destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t05.sc03;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Its only direct child is the inflated layout, which all lookups search through rootContainer or
 * findViewById.
 */
public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public LinearLayout scrollView;
	public double scale=1;

	/**
	 * Start delays for the four ring flashes, each measured from the end of the previous flash.
	 * For example, the last ring starts 11000 ms after the third one finishes.
	 */
	public long[] animStartOff={1500, 4000, 7000, 11000};
	public long[] animStartOff1={1900, 3000, 2500};

	/**
	 * Containers flashed in this order. Its length sets how many times alphaAnimation runs, and it
	 * must not exceed animStartOff's length.
	 */
	public int[] animName={R.id.s2l1t5s2img2_2,R.id.s2l1t5s2img5_2,R.id.s2l1t5s2img6_2,R.id.s2l1t5s2img7_2};
	public int next =0;
	/**
	 * This value is replaced in the constructor by the display height in pixels.
	 */
	public int step = ResourceUtil.getDpAsPixelX(540);
	public int count=0;

	/**
	 * Position of the next ring in animName and animStartOff, advanced by alphaAnimation after
	 * each start.
	 */
	public int animCount=0;
	public boolean audioFlag;
	public int audioCount=0;

	public CustomView(Context context) {
	super(context);
	mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	rootContainer = (RelativeLayout) mInflater.inflate(
			R.layout.cbse_g08_s02_l01_t05_sc03, null);
	addView(rootContainer);
	scrollView=(LinearLayout) rootContainer.findViewById(R.id.scrollViewOuter);
	step = context.getResources().getDisplayMetrics().heightPixels;

	String[] strImg2 = { "t5_03_img06" };
	String[] strImg3 = { "t5_03_img03" };

	// Rings are sized from picture widths. An 80-pixel-wide img03 calls highlightImage(76), which
	// gives a stroke of 8 and an 84-pixel square ring.
	final Bitmap mBitmap2 =ResourceUtil.getPngBitmap(strImg3[0]);
	final Bitmap circularBitmapCustom2 = highlightImage(mBitmap2.getWidth()-4);
	final Bitmap mBitmap1=ResourceUtil.getPngBitmap(strImg2[0]);
	final Bitmap circularBitmapCustom1 = highlightImage(mBitmap1.getWidth()-10);

	{
		// The casts below need child 0 to be a RelativeLayout wrapping the ring ImageView, and
		// child 1 to be the picture ImageView.
		final RelativeLayout rl1 = (RelativeLayout) rootContainer
				.findViewById(R.id.s2l1t5s2img2_2);
		((ImageView) rl1.getChildAt(1)).setImageBitmap(mBitmap2);
		((ImageView) ((RelativeLayout) rl1.getChildAt(0)).getChildAt(0)).setImageBitmap(circularBitmapCustom2);
	}

	{
		final RelativeLayout rl1 = (RelativeLayout) rootContainer
				.findViewById(R.id.s2l1t5s2img5_2);
		// This container shows img02, while its ring is still sized from img03's width.
		Bitmap thirdImg=ResourceUtil.getPngBitmap("t5_03_img02");
		((ImageView) rl1.getChildAt(1)).setImageBitmap(thirdImg);
		((ImageView) ((RelativeLayout) rl1.getChildAt(0)).getChildAt(0)).setImageBitmap(circularBitmapCustom2);
	}
	{
		// Only this container uses the ring sized from img06's width minus 10 pixels.
		final RelativeLayout rl1 = (RelativeLayout) rootContainer
				.findViewById(R.id.s2l1t5s2img6_2);
		((ImageView) rl1.getChildAt(1)).setImageBitmap(mBitmap1);
		((ImageView) ((RelativeLayout) rl1.getChildAt(0)).getChildAt(0)).setImageBitmap(circularBitmapCustom1);
	}
	
	{
		final RelativeLayout rl1 = (RelativeLayout) rootContainer
				.findViewById(R.id.s2l1t5s2img7_2);
		((ImageView) rl1.getChildAt(1)).setImageBitmap(mBitmap2);
		((ImageView) ((RelativeLayout) rl1.getChildAt(0)).getChildAt(0)).setImageBitmap(circularBitmapCustom2);
	}
	
	// The 15 dp radius is shared by both panels, and their backgrounds must be GradientDrawable
	// instances for the casts to succeed.
	int radius = ResourceUtil.getDpAsPixelX(15);
	{
		final ImageView imgView = (ImageView) rootContainer
				.findViewById(R.id.roundcornerRectRed);
		GradientDrawable gradientDrawable = (GradientDrawable) imgView
				.getBackground();
		gradientDrawable.setCornerRadius(radius);
	}
	
	{
		final ImageView imgView = (ImageView) rootContainer
				.findViewById(R.id.roundcornerRectPurple);
		GradientDrawable gradientDrawable = (GradientDrawable) imgView
				.getBackground();
		gradientDrawable.setCornerRadius(radius);
	}

	// Every touch is consumed until the single narration clip completes and playAudio clears this
	// listener.
	findViewById(R.id.scrollView).setOnTouchListener(
			new OnTouchListener() {

				/**
				 * Disable scrollView touch
				 * */
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});

	// Scrolling, ring flashes and narration start together, and each follows its own timers.
	scrollAnimation();
 
	alphaAnimation();
	setAudioHandler("cbse_g08_s02_l01_t5sc3audio1");
	ResourceUtil.forceGcAndNotify();
	// Disposes this layout and releases ResourceUtil's media player when the screen is destroyed.
	ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
	{
		public void onScreenDestroy()
		{
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
		}

	});
	}
	
	
	/**
	 * Starts one ring's flash and advances animCount before any callback can fire. The end
	 * callback re-enters this method while animCount is below 4. Trace: calls use indexes 0, 1, 2
	 * and 3, and the end of the fourth flash sees 4 and stops the chain.
	 */
	public void alphaAnimation(){
		
		final RelativeLayout rl1 = (RelativeLayout) rootContainer
				.findViewById(animName[animCount]);
		final ImageView imgCircDef=(ImageView)((RelativeLayout)rl1.getChildAt(0)).getChildAt(0);
		
		final AlphaAnimation alpha=new AlphaAnimation(0, 1);
		// Only the fade-in waits for this offset. The repeat callback resets it to zero so that
		// the fade-out follows without a gap.
		alpha.setStartOffset(animStartOff[animCount]);
		String strMessage="diff animCount:"+animCount;
		alpha.setRepeatMode(Animation.REVERSE);
		// With one REVERSE repeat of 500 ms, the ring goes 0 → 1 → 0 in about 1000 ms after its
		// offset.
		alpha.setRepeatCount(1);
		alpha.setDuration(500);
		
		alpha.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				imgCircDef.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				alpha.setStartOffset(0);
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				imgCircDef.setVisibility(View.INVISIBLE);
				// The guard keeps animName from being indexed at its length.
				if (animCount<animName.length ) {
					alphaAnimation();
				}
			}
			
			
		});
		
		imgCircDef.startAnimation(alpha);
		animCount++;
	}
	
	// Draws a glowing circular outline for an image of the given width
	public Bitmap highlightImage(float radius) {
		// The argument is treated as the diameter. For 80: the stroke is (int)(80 × 0.1125) = 9,
		// glow is 4, and the white circle has radius 40 on an 89-pixel square bitmap.
		double s=(double)radius;
		final double strokeWidthR =0.1125;
		int strokewidth =(int)(s*strokeWidthR);
		final int glow = strokewidth / 2;
		final float radius2 =  radius / 2;
		final int newRadius = (int) (radius + strokewidth);

		Bitmap outputBitmap = Bitmap.createBitmap(newRadius, newRadius, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(outputBitmap);
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawCircle(radius2, radius2, radius2, paint);
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(outputBitmap, newRadius, newRadius, false);

		int[] offsets = new int[2];

		final Paint backgr = new Paint();
		backgr.setColor(Color.parseColor("#ffffff"));

		final Paint blurpainter = new Paint();
		// An OUTER blur produces only the halo outside the circle. extractAlpha stores the halo's
		// position relative to the source in offsets.
		blurpainter.setMaskFilter(new BlurMaskFilter(glow, BlurMaskFilter.Blur.OUTER));
		Bitmap outlineBitmap = scaledBitmap.extractAlpha(blurpainter, offsets);

		backgr.setAntiAlias(true);
		// The solid circle is erased after the mask has been taken, which leaves only the white
		// halo drawn by backgr.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		canvas.drawBitmap(outlineBitmap, offsets[0] + glow, offsets[1] + glow, backgr);
		return outputBitmap;
	}
	/**
	 * Releases the finished player and removes the touch blocker, so the user can scroll as soon
	 * as the one clip ends.
	 */
	public void playAudio(String audioFileName) {
		ResourceUtil
				.playAudio(audioFileName, new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						findViewById(R.id.scrollView).setOnTouchListener(
								null);
					}
				});
	}


	/**
	 * Chains a 3000 ms pause, then a scroll to 540, a 3000 ms pause, a scroll to 1180, a 3500 ms
	 * pause and a scroll to 1720. Each stage starts from the previous stage's end callback. With
	 * the 5000 ms delays, the steps begin at about 8 s, 17 s and 26.5 s after the call.
	 */
	@SuppressLint("NewApi") public void scrollAnimation(){

		// Animates the scrollY property from 0 to the helper's pixel value for 540. The next step
		// starts from that same value.
		final ObjectAnimator animator = ObjectAnimator.ofInt(findViewById(R.id.scrollView), "scrollY",
				new int[]{0, ResourceUtil.getPixelsForDpX(540)});
		animator.setDuration(1000);

		// The step begins only after this delay on top of the 3000 ms idle pause that starts it.
		animator.setStartDelay(5000);
		animator.setInterpolator(new DecelerateInterpolator(0.8f));

		final ObjectAnimator animatorNext=ObjectAnimator.ofInt(findViewById(R.id.scrollView), "scrollY",
				new int[]{(ResourceUtil.getPixelsForDpX(540)), ResourceUtil.getPixelsForDpX(1180)});
		animatorNext.setDuration(1000);
		animatorNext.setStartDelay(5000);
		animatorNext.setInterpolator(new DecelerateInterpolator(0.8f));

		final ObjectAnimator animatorLast=ObjectAnimator.ofInt(findViewById(R.id.scrollView), "scrollY",
				new int[]{(ResourceUtil.getPixelsForDpX(1180)), ResourceUtil.getPixelsForDpX(1720)});
		animatorLast.setDuration(1000);
		animatorLast.setStartDelay(5000);
		animatorLast.setInterpolator(new DecelerateInterpolator(0.8f));

		// Idle alpha animations act as pauses between the scroll steps
		AlphaAnimation alpha= new AlphaAnimation(1, 1);
		alpha.setDuration(3000);
		findViewById(R.id.scrollView).startAnimation(alpha);

		final AlphaAnimation alpha1= new AlphaAnimation(1, 1);
		alpha1.setDuration(3000);

		final AlphaAnimation alpha2= new AlphaAnimation(1, 1);
		alpha2.setDuration(3500);
		alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {

				animator.start();

			}
		});

		animator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				findViewById(R.id.scrollView).startAnimation(alpha1);
			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});
		alpha1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				animatorNext.start();
			}
		});


		animatorNext.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				findViewById(R.id.scrollView).startAnimation(alpha2);
			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});

		alpha2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				animatorLast.start();
			}
		});

	}

	/**
	 * Releases the current player before posting playAudio with a delay of 800. The old clip is
	 * let go before the new one is requested.
	 */
	public void setAudioHandler(String p_audioFileName) {
		ResourceUtil.releaseMediaPlayer();
		postThreadDelayed(new Runnable() {
			public void run() {
				playAudio(p_audioFileName);
			}
		}, 800);
	}



}
