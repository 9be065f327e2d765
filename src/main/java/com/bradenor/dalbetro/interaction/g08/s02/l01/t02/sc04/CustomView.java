/*
 * Runs a scripted page that plays narration, steps down a long layout and pulses glows behind four
 * pictures. The constructor inflates the layout and locks manual scrolling. It fills each picture
 * container with its image plus one shared glow bitmap from highlightImage, queues narration 800
 * ms out, and starts two independent chains. scrollAnimation moves the scroll view one screen
 * height per step, while alphaAnimation flashes each glow in turn. Each chain restarts itself from
 * its end callback and advances its own counter (count, animCount). When narration completes,
 * manual scrolling unlocks, and detaching drops pending audio and the scroll chain.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc04;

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
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc02.CustomScrollView;

public class CustomView extends RelativeLayout {


	public Handler handler = new Handler(),frameHandler= new Handler();
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public Runnable audioThread = null, frameThread=null;
	public CustomScrollView scrollView;

	public int count = 0;
	/**
	 * Delay before each glow pulse, indexed by animCount: the first waits 500 ms from
	 * construction, each later one 4500, 4000 or 6000 ms from the end of the previous pulse.
	 */
	public long animStartOff[] = {500,4500,4000,6000};
	/**
	 * Delay before each of the three scroll steps, indexed by count; its length also decides when
	 * the scroll chain stops.
	 */
	public long animStartOff1[] = {4000,4000,5000};

	public int next = 0;
	/**
	 * Pixels per scroll step; the constructor replaces this with the screen height.
	 */
	public int step = 550;
	public int animCount = 0;
	/**
	 * Containers pulsed in this order; each holds its picture as child 1 and, inside child 0, the
	 * ImageView that shows the glow.
	 */
	public int animName[] = {R.id.s2l1t5s2img2_2,R.id.s2l1t5s2img5_2,R.id.s2l1t5s2img6_2,R.id.s2l1t5s2img7_2};
	public double scale = 1.0f;
	public boolean audioFlag;
	private ObjectAnimator scrollAnimator;

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l01_t02_sc04, null);
		this.addView(rootContainer);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Each step moves one full screen height, e.g. on a 1280 px tall display the steps target
		// scrollY 1280, 2560 and 3840.
		step = dm.heightPixels;

		scrollView=(CustomScrollView)rootContainer.findViewById(R.id.scrollView);
		// Manual scrolling stays off until narration completes (see playAudio), so meanwhile only
		// the scripted steps move the page.
		scrollView.setScrollingEnabled(false);
		
		Bitmap image = ResourceUtil.getPngBitmap("t2_03_img01");
		// The glow is sized from the first picture's width minus 4 and built once; the same bitmap
		// goes behind all four pictures.
		Bitmap blue  = highlightImage(image.getWidth()-4f);
		RelativeLayout imgCont = (RelativeLayout)rootContainer.findViewById(R.id.s2l1t5s2img2_2);
		((ImageView)imgCont.getChildAt(1)).setImageBitmap(image);
		((ImageView)((RelativeLayout)imgCont.getChildAt(0)).getChildAt(0)).setImageBitmap(blue);
		
		imgCont = (RelativeLayout)rootContainer.findViewById(R.id.s2l1t5s2img5_2);
		((ImageView)imgCont.getChildAt(1)).setImageBitmap(ResourceUtil.getPngBitmap("t2_03_img02"));
		((ImageView)((RelativeLayout)imgCont.getChildAt(0)).getChildAt(0)).setImageBitmap(blue);
		
		imgCont = (RelativeLayout)rootContainer.findViewById(R.id.s2l1t5s2img6_2);
		((ImageView)imgCont.getChildAt(1)).setImageBitmap(ResourceUtil.getPngBitmap("t2_03_img03"));
		((ImageView)((RelativeLayout)imgCont.getChildAt(0)).getChildAt(0)).setImageBitmap(blue);
		
		imgCont = (RelativeLayout)rootContainer.findViewById(R.id.s2l1t5s2img7_2);
		((ImageView)imgCont.getChildAt(1)).setImageBitmap(ResourceUtil.getPngBitmap("t2_03_img04"));
		((ImageView)((RelativeLayout)imgCont.getChildAt(0)).getChildAt(0)).setImageBitmap(blue);
		
		GradientDrawable shape = (GradientDrawable) ((ImageView)rootContainer
				.findViewById(R.id.roundcornerRectRed)).getBackground();
		shape.setCornerRadius(ResourceUtil.getDpAsPixelX(15));
		
		ResourceUtil.forceGcAndNotify();
		// Narration is queued for 800 ms later; the scroll and glow chains below run on their own
		// timers and don't wait for it.
		setAudioHandler("cbse_g08_s02_l01_t2sc4");
		scrollAnimation();
		alphaAnimation();

	}
	public void alphaAnimation(){
		// animCount picks the container; it is advanced only after startAnimation, so the end
		// callback already sees the next index.
		RelativeLayout tempLayout =  (RelativeLayout) rootContainer.findViewById(animName[animCount]);
		RelativeLayout top = ((RelativeLayout)tempLayout.getChildAt(0));
		final ImageView target = (ImageView)top.getChildAt(0);
		final AlphaAnimation alpha = new AlphaAnimation(0.0f,1.0f);
		// The first run waits the full offset, e.g. 4500 ms for the second picture, then fades in
		// over 500 ms and, with one REVERSE repeat, fades back out over another 500 ms.
		alpha.setStartOffset(animStartOff[animCount]);
		alpha.setRepeatMode(Animation.REVERSE);
		alpha.setRepeatCount(1);
		alpha.setDuration(500);
		alpha.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
				target.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
				// The start offset applies again on each repeat, so zeroing it lets the fade-out
				// half follow the fade-in at once.
				alpha.setStartOffset(0);
			}

			public void onAnimationEnd(Animation animation) {
				// The glow is shown at start and hidden here, so it is visible only while pulsing.
				target.setVisibility(View.INVISIBLE);
				// After the fourth pulse has started animCount is 4, equal to the array length,
				// which ends the chain.
				if(animCount<animName.length)
					alphaAnimation();

			}

		});
		target.startAnimation(alpha);
		animCount ++;
	}
	// Blur Image
	public Bitmap highlightImage(float size) {
		// Example: size 200 gives blurNess 22, intOffset 11 and a 222 by 222 bitmap holding a
		// circle of radius 100 centred at (100, 100).
		double d = (double)size;
		int blurNess = (int)(0.1125*d);
		int intOffset = blurNess/2;
		float floatBmpOffset = size/2.0f;
		int intBmp = (int)(size+blurNess);
		Bitmap rectImage = null;
		rectImage =  Bitmap.createBitmap(intBmp, intBmp, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(rectImage);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#ffffff"));
		canvas.drawCircle(floatBmpOffset, floatBmpOffset, floatBmpOffset, paint);
		
		// A same-size copy of the circle bitmap is the source the glow mask is taken from.
		Bitmap scaledImage =  Bitmap.createScaledBitmap(rectImage, intBmp,intBmp, false); 
		int[] offsetXY = new int[2];
		Paint p = new Paint();
		p.setColor(Color.parseColor("#ffffff"));
		Paint ptBlur = new Paint();
		// OUTER keeps only the blur that falls outside the circle's edge, spread by intOffset
		// pixels.
		BlurMaskFilter ftBlur= new BlurMaskFilter(intOffset , BlurMaskFilter.Blur.OUTER);
		ptBlur.setMaskFilter(ftBlur);
		// extractAlpha returns the glow as an alpha mask and writes its top-left position into
		// offsetXY, negative because the blur reaches past the source edges.
		Bitmap glowImage = scaledImage.extractAlpha(ptBlur, offsetXY);
		p.setAntiAlias(true);
		// the circle is cleared so only its outer glow stays on the bitmap
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		// Adding intOffset back counters that negative offset so the ring lands inside the bitmap;
		// the alpha mask is painted in p's white.
		canvas.drawBitmap(glowImage, offsetXY[0]+intOffset , offsetXY[1]+intOffset , p);
		// The returned bitmap is the one the canvas drew into, now holding only the ring.
		return rectImage ;
	}
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops narration that is still waiting out its 800 ms and calls releaseMediaPlayer before
		// the view goes away.
		handler.removeCallbacks(audioThread);
		ResourceUtil.releaseMediaPlayer();
		if(scrollAnimator!=null){
			// Ending the step count keeps onAnimationEnd from starting another scroll.
			count = animStartOff1.length;
			scrollAnimator.cancel();
		}
	}

	public void playAudio(String audioId){
		ResourceUtil.playAudio(audioId,new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// The listener releases the finished player itself, then unlocks manual scrolling
				// now that narration is over.
				arg0.release();
				scrollView.setScrollingEnabled(true);
			}
		});
	}
	@SuppressLint("NewApi")
	public void scrollAnimation(){
		// next accumulates, so each step targets an absolute position one screen height past the
		// previous target.
		next+=step;
		// Animates the scroll view's scrollY property from its current value to next.
		ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", new int[] {next});
		scrollAnimator = animator;
		animator.setDuration(500);
		// count++ uses one delay per step: steps wait 4000, 4000 and 5000 ms, each counted from
		// the end of the previous step.
		animator.setStartDelay(animStartOff1[count++]);
		animator.setInterpolator(new DecelerateInterpolator(0.8f));

		animator.addListener(new Animator.AnimatorListener() {

			public void onAnimationStart(Animator animation) {

			}

			public void onAnimationRepeat(Animator animation) {

			}

			public void onAnimationEnd(Animator animation) {
				// After the third step count is 3, equal to the delay array length, so no fourth
				// step is scheduled.
				if(count<animStartOff1.length)
					scrollAnimation();
			}

			public void onAnimationCancel(Animator animation) {

			}
		});
		animator.start();

	}

	/**
	 * Replaces any pending narration: the player is released and the old runnable removed before
	 * the new one is posted 800 ms out, so only the latest request plays.
	 */
	public void setAudioHandler(final String audioName){
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {

			public void run() {
				playAudio(audioName);
			}
		};
		handler.postDelayed(audioThread,800);
	}
	}
