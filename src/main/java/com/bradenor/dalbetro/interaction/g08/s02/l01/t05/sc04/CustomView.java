/*
 * Builds a screen where two narration clips play back to back while the content scrolls itself
 * down in three timed steps and three pictures each pulse once with a white glow. The constructor
 * fills the images and draws one shared glow bitmap with highlightImage. It then starts the audio,
 * the scroll chain and the glow chain, and each of these keeps going through its own callbacks.
 * Finished clips are counted in val, and touches on the scroll area are swallowed until that count
 * reaches two. On screen destroy, disposeAll runs and the media player is released.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t05.sc04;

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
import android.graphics.drawable.BitmapDrawable;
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

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public LinearLayout scrollView;
	public boolean audioFlag;
	public int count = 0;
	public double scale = 1;

	/**
	 * Start offsets in ms for each glow pulse, indexed in step with animName; each offset counts
	 * from the end of the previous pulse.
	 */
	public long[] animStartOff= { 1500, 4000, 7000};
	public long[] animStartOff1 = {4000,3000,3000};
	/**
	 * Containers that pulse in this order; each must hold a RelativeLayout at child 0 whose first
	 * child is an ImageView, and an ImageView at child 1.
	 */
	public int[] animName={R.id.s2l1t5s2img2_2,R.id.s2l1t5s2img5_2,R.id.s2l1t5s2img7_2};
	public int next=0;
	public int step = (ResourceUtil.getDpAsPixelX(520));
	public CustomView(final Context context) {
		super(context);

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l01_t05_sc04, null);
		addView(rootContainer);
		
		step=context.getResources().getDisplayMetrics().heightPixels;
		scrollView=(LinearLayout) rootContainer.findViewById(R.id.scrollViewOuter);

		Bitmap highlight = ResourceUtil.getPngBitmap("t5_03_img03");
		// The glow is sized from the highlight picture's width minus 4 px, and this one bitmap is
		// handed to all three containers.
		Bitmap circle = highlightImage(highlight.getWidth() - 4);
		// Child 1 shows the picture and the first child of child 0 shows the glow; alphaAnimation
		// reaches the glow through the same path.
		RelativeLayout l1 = (RelativeLayout) rootContainer
				.findViewById(R.id.s2l1t5s2img2_2);
		((ImageView) l1.getChildAt(1)).setImageBitmap(highlight);
		((ImageView) ((RelativeLayout) l1.getChildAt(0)).getChildAt(0))
				.setImageBitmap(circle);

		RelativeLayout l2 = (RelativeLayout) rootContainer
				.findViewById(R.id.s2l1t5s2img5_2);
		((ImageView) l2.getChildAt(1)).setImageBitmap(ResourceUtil
				.getPngBitmap("t5_03_img01"));
		((ImageView) ((RelativeLayout) l2.getChildAt(0)).getChildAt(0))
				.setImageBitmap(circle);

		RelativeLayout l3 = (RelativeLayout) rootContainer
				.findViewById(R.id.s2l1t5s2img7_2);
		((ImageView) l3.getChildAt(1)).setImageBitmap(ResourceUtil
				.getPngBitmap("t5_03_img04"));
		((ImageView) ((RelativeLayout) l3.getChildAt(0)).getChildAt(0))
				.setImageBitmap(circle);
		((ImageView) rootContainer.findViewById(R.id.s2l1t5s3img22))
				.setImageBitmap(ResourceUtil
						.getPngBitmap("t5_03_img11"));

		View bg = rootContainer.findViewById(R.id.t54bg1);
		ResourceUtil.setBackgroundCompat(bg, new BitmapDrawable(context
				.getResources(), ResourceUtil
				.getPngBitmap("t5_03_img07")));
		
		// The cast needs these ImageViews to have a GradientDrawable background, or it throws
		// ClassCastException.
		GradientDrawable grad = (GradientDrawable) ((ImageView) rootContainer
				.findViewById(R.id.roundcornerRectRed)).getBackground();
		grad.setCornerRadius(ResourceUtil.getDpAsPixelX(15));
		
		grad = (GradientDrawable) ((ImageView) rootContainer
				.findViewById(R.id.roundcornerRectPurple)).getBackground();
		grad.setCornerRadius(ResourceUtil.getDpAsPixelX(15));
		
		// First clip; its completion in playAudio queues the second one.
		setAudioHandler("cbse_g08_s02_l01_t5sc3audio2");
		
		// Block manual scrolling until both audio clips have finished
		findViewById(R.id.scrollView).setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Consuming each touch does not stop the scroll animators, since they set scrollY
				// directly.
				return true;
			}});

		scrollAnimation();
		alphaAnimation();
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });


	}
	public int animCount =0;
	/**
	 * Pulses the glow of animName[animCount] and advances animCount, re-entering itself from
	 * onAnimationEnd until all three have run. For example, pulse 0 waits 1.5 s, fades in and out
	 * and ends at 2.5 s; pulse 1 waits 4 s and ends at 7.5 s; pulse 2 waits 7 s and ends at 15.5
	 * s.
	 */
	public void alphaAnimation() {

		 RelativeLayout l1 = (RelativeLayout) rootContainer
				.findViewById(animName[animCount]);
		final ImageView image = (ImageView) ((RelativeLayout) l1.getChildAt(0)).getChildAt(0);
		final AlphaAnimation alpha = new AlphaAnimation(0,1);
		alpha.setStartOffset(animStartOff[animCount]);
		// REVERSE with one repeat makes a single run go from 0 to 1 and back to 0, taking 500 ms
		// each way.
		alpha.setRepeatMode(Animation.REVERSE);
		alpha.setRepeatCount(1);
		alpha.setDuration(500);
		
		alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			image.setVisibility(View.VISIBLE);
			
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
                  // The start offset is applied again on each repeat, so zeroing it lets the
                  // fade-out follow the fade-in at once.
                  alpha.setStartOffset(0);
 			
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				image.setVisibility(View.INVISIBLE);
				 // animCount was already advanced after startAnimation, so this tests the next
				 // index; after the third pulse it is 3 and the chain stops.
				 if(animCount<animName.length)
				alphaAnimation();
				
			}
		});
		image.startAnimation(alpha);
		animCount++;
	}
	

	/**
	 * Draws a white circle of diameter value, then keeps only its outer blurred halo on a
	 * transparent square of side value plus radius. For example, value 196 gives radius 22, mult
	 * 11, sdf 98 and a 218 px bitmap, which leaves 22 px past the circle for the glow.
	 */
	public Bitmap highlightImage(float value) {

		int radius = (int) (value * 0.1125);
		int mult = radius / 2;
		float sdf = value / 2;
		int widthInner = (int) (value + radius);
		int widthOuter = (int) (value + radius);
		Bitmap bitmapImg = Bitmap.createBitmap(widthInner, widthOuter,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapImg);
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		String color = "#ffffff";

		paint.setColor(Color.parseColor(color));
		canvas.drawCircle(sdf, sdf, sdf, paint);

		Bitmap scaledImg = Bitmap.createScaledBitmap(bitmapImg, widthInner,
				widthOuter, false);

		int[] dstOffsetList = new int[2];
		Paint blur = new Paint();
		blur.setColor(Color.parseColor("#ffffff"));

		BlurMaskFilter distanceBlurMaskFilter;
		// OUTER keeps only the blur outside the shape's edge, using mult as the blur radius.
		distanceBlurMaskFilter = new BlurMaskFilter(mult, BlurMaskFilter.Blur.OUTER);

		Paint circle = new Paint();
		circle.setMaskFilter(distanceBlurMaskFilter);
		// Returns an alpha-only bitmap of the halo and writes its x and y position relative to
		// scaledImg into dstOffsetList.
		Bitmap dstBitmap = scaledImg.extractAlpha(circle, dstOffsetList);
		blur.setAntiAlias(true);
		// Replace the solid circle with its outer glow only
		canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		// An alpha-only bitmap is tinted with the paint color, so the halo comes out white; adding
		// mult shifts it right and down inside the enlarged bitmap.
		canvas.drawBitmap(dstBitmap, dstOffsetList[0] + mult,
				dstOffsetList[1] + mult, blur);

		return bitmapImg;

	}

	/**
	 * On completion, releases that player and counts the clip in val. Only the first completion
	 * queues the second clip, because audioFlag is then set; when the second clip ends, val is 2
	 * and the touch blocker is removed.
	 */
	public void playAudio(String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				
					arg0.release();

				val++;

				if(!audioFlag)
				{
					
					
					setAudioHandler("cbse_g08_s02_l01_t5sc3audio3");
					
					audioFlag=true;
				}
				if(val==2)
					findViewById(R.id.scrollView).setOnTouchListener(null);
				
				
			}
		});
	}

	public int val = 0;

	/**
	 * Chains three scrollY steps: 0 to 540dp, 540 to 1180dp, and 1180 to 1720dp, each lasting 1 s
	 * after a 5 s start delay. For example, after a 3 s pause the first step runs from 8 to 9 s,
	 * the second from 17 to 18 s and the third from 26.5 to 27.5 s.
	 */
	@SuppressLint("NewApi")
	public void scrollAnimation() {

		// Each step starts at the previous step's end value, so the view doesn't jump between
		// steps.
		final ObjectAnimator animator = ObjectAnimator.ofInt(
				findViewById(R.id.scrollView), "scrollY", new int[] { 0,
						ResourceUtil.getPixelsForDpX(540) });

 
		animator.setDuration(1000);
		animator.setStartDelay(5000);
		animator.setInterpolator(new DecelerateInterpolator(0.8f));

		final ObjectAnimator animatorNext = ObjectAnimator.ofInt(
				findViewById(R.id.scrollView), "scrollY", new int[] {
						ResourceUtil.getPixelsForDpX(540),
						ResourceUtil.getPixelsForDpX(1180) });

	
		animatorNext.setDuration(1000);
		animatorNext.setStartDelay(5000);
		animatorNext.setInterpolator(new DecelerateInterpolator(0.8f));

		final ObjectAnimator animatorNext1 = ObjectAnimator.ofInt(
				findViewById(R.id.scrollView), "scrollY", new int[] {
						ResourceUtil.getPixelsForDpX(1180),
						ResourceUtil.getPixelsForDpX(1720) });

		animatorNext1.setDuration(1000);
		animatorNext1.setStartDelay(5000);
		animatorNext1.setInterpolator(new DecelerateInterpolator(0.8f));

		
		
		
		
		
		// Constant-alpha animations act as timed pauses between the scroll steps
		final AlphaAnimation alpha=new AlphaAnimation(1, 1);
		alpha.setDuration(3000);
		// Only the first pause starts here; each later animation is started by its predecessor's
		// end listener below.
		findViewById(R.id.scrollView).startAnimation(alpha);
		
		final AlphaAnimation alpha1=new AlphaAnimation(1, 1);
		alpha1.setDuration(3000);
		
		final AlphaAnimation alpha2=new AlphaAnimation(1, 1);
		alpha2.setDuration(3500);
		
		alpha.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationEnd(Animation arg0) {
				animator.start();
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}

			@Override
			public void onAnimationStart(Animation arg0) {
				
			}});

		animator.addListener(new Animator.AnimatorListener(){

			@Override
			public void onAnimationCancel(Animator arg0) {
				
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				findViewById(R.id.scrollView).startAnimation(alpha1);
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
				
			}

			@Override
			public void onAnimationStart(Animator arg0) {
				
			}});	

		alpha1.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationEnd(Animation arg0) {
				animatorNext.start();
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}

			@Override
			public void onAnimationStart(Animation arg0) {
				
			}});
		
		animatorNext.addListener(new Animator.AnimatorListener(){

			@Override
			public void onAnimationCancel(Animator arg0) {
				
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				findViewById(R.id.scrollView).startAnimation(alpha2);
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
				
			}

			@Override
			public void onAnimationStart(Animator arg0) {
				
			}});
		
		alpha2.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationEnd(Animation arg0) {
				animatorNext1.start();
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}

			@Override
			public void onAnimationStart(Animation arg0) {
				
			}});
		
		
		
	}

	/**
	 * Releases the current player, then plays the clip 800 ms later.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		postThreadDelayed(new Runnable() {
			public void run() {
				playAudio(audioName);
			}
		}, 800);
	}

}
