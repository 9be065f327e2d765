/*
 * Plays a fixed, timed four-slide animation of rocks breaking down into sand, and the constructor
 * builds all of it from one inflated layout. Every step is scheduled at construction time. Fades
 * and slides get a start delay counted from that moment, while grouped steps run in Runnables
 * posted with postThreadDelayed, and those Runnables count their own delays from when they fire.
 * runAnimationFade, runAnimationTrans and alfaScaleAnimation each start one animation, indicator
 * marks the current slide among five dots, and doBlinking stores the looping rain drawable that a
 * later Runnable stops.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc02;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t401b extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout slide1, slide2, slide3,slide4,rootContainer, temp_bar, zero_bar;
	public ImageView  img1, focus_cracks_water, img_crack,img_crack_with_water,img_cloud,rain_anim;
	/**
	 * Set by doBlinking and stopped by the Runnable posted for 6000 ms, so doBlinking must run
	 * before that Runnable fires or the stop call meets null.
	 */
	public AnimationDrawable drawable;
	public ImageView focus_temp;
	public TextView water_seeped,freezin_txt,flowing_txt,dumped_txt,zero_txt;
	/**
	 * Parallel arrays: id[i] names the view stored in indicator[i], and indicator() walks exactly
	 * five entries, so both must keep five elements.
	 */
	public TextView[] indicator = new TextView[5];
	public int[] id={R.id.indicator1,R.id.indicator2,R.id.indicator3,R.id.indicator4,R.id.indicator5};
	public CustomView_t401b(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l14_t04_sc01_b, null);
		this.addView(rootContainer);

		final View heading = findViewById(R.id.heading);

		AlphaAnimation headingFadeOut_Animation = new AlphaAnimation(1.0F, 0.0F);
		headingFadeOut_Animation.setDuration(500);
		// The heading stays fully visible for 5000 ms and then fades out over 500 ms; its shadow
		// below gets the same timing so both vanish together.
		headingFadeOut_Animation.setStartOffset(5000);
		ViewHelper.setAnimationFillAndStart(headingFadeOut_Animation, true, heading,
				View.VISIBLE, headingFadeOut_Animation);
		
		final View headingshadow = findViewById(R.id.headingshadow);
        
		AlphaAnimation headingFadeOut_Animation1 = new AlphaAnimation(1.0F, 0.0F);
		headingFadeOut_Animation1.setDuration(500);
		headingFadeOut_Animation1.setStartOffset(5000);
		ViewHelper.setAnimationFillAndStart(headingFadeOut_Animation1, true, headingshadow,
				View.VISIBLE, headingFadeOut_Animation1);
		// Fills indicator from id in order, so indicator[0] is the first dot, the one lit by
		// indicator(0).
		for(int i=0 ;i<indicator.length;i++){
			indicator[i] = (TextView) findViewById(id[i]);
		}
		
		water_seeped = (TextView) findViewById(R.id.water_seeped);
		SpannableString ss6= new SpannableString("Water seeped into the \ncracks of the rocks.");
		// Span offsets are fixed character indexes into the string above: 0..6 is "Water ", 13..17
		// is "into" and 23..29 is "cracks" (the newline sits at 22). Rewording the text means
		// recounting them, and an end past the text length makes setSpan throw.
		ss6.setSpan(new RelativeSizeSpan(1.666667f), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		ss6.setSpan(new RelativeSizeSpan(1.666667f), 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		ViewHelper.setRelativeSizeSpan(1.33333f, ss6, 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		water_seeped.setText(ss6);
		
		freezin_txt = (TextView) findViewById(R.id.freezin_txt);
		SpannableString ss8= new SpannableString("Formation of ice led to widening of cracks, " +
				" leading to breaking of rocks into smaller pieces.");
		ss8.setSpan(new RelativeSizeSpan(1.33333f), 17, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		ViewHelper.setRelativeSizeSpan(1.666667f, ss8, 55, 93, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		freezin_txt.setText(ss8);
		
		flowing_txt = (TextView) findViewById(R.id.flowing_txt);
		SpannableString ss9= new SpannableString("Fast flowing river pushed the rocks down\n" +
				"the  hill breaking them into smaller rocks.\n"+
				"The smaller rocks struck against each other and\n"+
				"broke further into pebbles.");
		// Offsets run across the joined lines, with each newline counted as one character: 13..18
		// is "river" and 19..25 is "pushed".
		ss9.setSpan(new RelativeSizeSpan(1.666667f), 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		ss9.setSpan(new RelativeSizeSpan(1.33333f), 13, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		ss9.setSpan(new RelativeSizeSpan(1.33333f), 30, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		ss9.setSpan(new RelativeSizeSpan(1.33333f), 51, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		ss9.setSpan(new RelativeSizeSpan(1.33333f), 78, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		ss9.setSpan(new RelativeSizeSpan(1.33333f), 97, 102, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		ss9.setSpan(new RelativeSizeSpan(1.33333f), 139, 146, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		ViewHelper.setRelativeSizeSpan(1.33333f, ss9, 151, 159, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		flowing_txt.setText(ss9);
		
		
		dumped_txt = (TextView) findViewById(R.id.dumped_txt);
		SpannableString ss10= new SpannableString("Pebbles carried downstream by \n" +
				"the river rubbed more stones \n" +	"and formed sand.\n");
		 ss10.setSpan(new RelativeSizeSpan(1.33333f), 8, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		 ss10.setSpan(new RelativeSizeSpan(1.33333f), 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		 ss10.setSpan(new RelativeSizeSpan(1.666667f), 40, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
		 ViewHelper.setRelativeSizeSpan(1.666667f, ss10, 65, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dumped_txt.setText(ss10);
		
		//RelativeLayout objects
		slide1=(RelativeLayout) findViewById(R.id.slide1);
		slide2=(RelativeLayout) findViewById(R.id.slide2);
		slide3=(RelativeLayout) findViewById(R.id.slide3);
		slide4=(RelativeLayout) findViewById(R.id.slide4);
		
		// Slides 2 to 4 start transparent and fade in at 30, 40 and 50 seconds, each one as the
		// previous slide fades out.
		slide2.setAlpha(0f);
		slide3.setAlpha(0f);
		slide4.setAlpha(0f);
		
		runAnimationFade(slide1, 0, 1f, 600, 0);
		indicator(0);
		img_crack=(ImageView) findViewById(R.id.img_crack);
		
		img_crack_with_water=(ImageView) findViewById(R.id.img_crack_with_water);
		
		img_cloud=(ImageView) findViewById(R.id.img_cloud);
		// Starts hidden, fades in at 2000 ms, then from 3000 ms slowly scales from 1.0 to 1.1.
		img_cloud.setAlpha(0f);
		runAnimationFade(img_cloud, 0, 1f, 1000, 2000);
		// The 110% scale holds afterwards because alfaScaleAnimation sets fill-after, and pivot
		// fractions of 0,0 grow the cloud from its top-left corner.
		alfaScaleAnimation(img_cloud, 3000, 1.0f, 1.1f, 1.0f, 1.1f, 0,0, 2000, false);
		
		rain_anim=(ImageView) findViewById(R.id.rain_anim);
		// Starts the rain loop while the view is still transparent, so it is already cycling when
		// the fade-in at 4000 ms reveals it.
		doBlinking(rain_anim);
		rain_anim.setAlpha(0f);
		runAnimationFade(rain_anim, 0,1f , 1000, 4000);//fade in blinking rain drops
		
		img_crack_with_water.setAlpha(0f);
		// At 4500 ms the watered-crack image cross-fades over the dry one, both over 1000 ms.
		runAnimationFade(img_crack_with_water, 0, 1f, 1000, 4500);
		runAnimationFade(img_crack, 1f, 0, 1000, 4500);
		
		focus_cracks_water=(ImageView) findViewById(R.id.focus_cracks_water);
		
		focus_cracks_water.setAlpha(0f);
		runAnimationFade(focus_cracks_water, 0, 1f, 1000, 6000);
		// At 6000 ms the cracks close-up pops in with a bounce from its centre (pivot 0.5, 0.5),
		// and the rain loop is stopped on its current frame.
		postThreadDelayed(new Runnable() {			
			@Override
			public void run() {					
				alfaScaleAnimation(focus_cracks_water, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.5f,
						0.5f, 600, true);
				drawable.stop();
			}
		}, 6000);
		water_seeped.setAlpha(0f);
		
		runAnimationFade(water_seeped, 0, 1f, 600, 7000);
		 // The caption slides left from 450 dp to 350 dp while fading in at 7000 ms.
		 runAnimationTrans(water_seeped, "x", 600, 7000, 450, 350);
		
		// At 14000 ms the rain scene and its caption fade out; water_seeped is reused one second
		// later with new text.
		runAnimationFade(img_cloud, 1f, 0f, 1000, 14000);
		runAnimationFade(rain_anim, 1f, 0f, 1000, 14000);
		runAnimationFade(water_seeped, 1f, 0f, 1000, 14000);
		
		focus_temp=(ImageView) findViewById(R.id.focus_temp);
		focus_temp.setAlpha(0f);
		 temp_bar=(RelativeLayout) findViewById(R.id.temp_bar);
		temp_bar.setAlpha(0f);
		 zero_bar=(RelativeLayout) findViewById(R.id.zero_bar);
		zero_bar.setAlpha(0f);
		 zero_txt=(TextView) findViewById(R.id.zero_txt);
		 zero_txt.setAlpha(0f);
		// Second step at 15000 ms, with offsets inside run() counted from when it fires. The
		// close-up shrinks away, the thermometer close-up and bar appear at 15600 ms and the zero
		// mark at 18000 ms. The bar drops at 19000 ms, and at 19600 ms the crack image and the
		// caption change to the freezing state.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				alfaScaleAnimation(focus_cracks_water, 0, 1.0f, 0.0f, 1.0f, 0.0f, 0.5f, 0.5f, 600, false);
				runAnimationFade(focus_cracks_water, 1f, 0f, 600, 0);
				runAnimationFade(focus_temp, 0, 1f, 600, 600);
				alfaScaleAnimation(focus_temp, 600, 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 600, true);
				runAnimationFade(temp_bar, 0, 1f, 600, 600);
				runAnimationFade(zero_bar, 0, 1f, 600, 3000);
				runAnimationFade(zero_txt, 0, 1f, 600, 3000);
				
				 // Pivot (0, 1) is the bar's bottom-left corner, so scaling Y from 1.0 to 0.35
				 // lowers the bar toward its base, and fill-after holds it there.
				 alfaScaleAnimation(temp_bar, 4000, 1.0f,1.0f ,1.0f , 0.35f, 0.0f, 1.0f, 600, false);
					// The dry-crack view gets a new bitmap while still at alpha 0 from the 4500 ms
					// fade, then fades back in as the watered image fades out.
					ResourceUtil.setBackgroundCompat(img_crack, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t4_01a9e")));
					runAnimationFade( img_crack, 0f, 1f, 600, 4600);
					runAnimationFade( img_crack_with_water, 1f, 0f, 600, 4600);
					SpannableString ss7= new SpannableString("When the temperature \n" +
							"dropped below 0°C,\n"+
							"water froze into ice.");
					// Offsets 29..39 cover " below 0°C" in the new text (the first line's newline
					// is at 21), so they must be recounted if the wording changes.
					ViewHelper.setRelativeSizeSpan(1.666667f, (Spannable) ss7, 29, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					water_seeped.setText(ss7);
					runAnimationFade(water_seeped, 0f, 1f, 600, 4600);
					runAnimationTrans(water_seeped, "x", 600, 4600, 450, 350);
					indicator(1);
			}
		}, 15000);
		
		
		// At 22000 ms the thermometer group shrinks and fades out, and the close-up gets a new
		// bitmap before scaling back in with a bounce at 22600 ms.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				ResourceUtil.setBackgroundCompat(focus_cracks_water, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t4_01a12")));
				runAnimationFade(focus_temp, 1f,0f , 600, 0);
				alfaScaleAnimation(focus_temp, 0, 1.0f, 0.0f, 1.0f, 0.0f, 0.5f, 0.5f, 600, false);
				runAnimationFade(temp_bar, 1f, 0f, 300, 0);
				 alfaScaleAnimation(temp_bar, 0, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 300, false);
				runAnimationFade(zero_bar, 1f, 0f, 600, 0);
				runAnimationFade(zero_txt, 1f, 0f, 600, 0);
				runAnimationFade(focus_cracks_water, 0, 1f, 600, 600);
				 alfaScaleAnimation(focus_cracks_water, 600, 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 600, true);
				
			}
		}, 22000);
		
		
		// At 30000 ms slide 1 cross-fades to slide 2. The second dot stays lit until 32300 ms,
		// when indicator(2) moves the highlight to the third.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				 indicator(1);
			}
		}, 30000);
		runAnimationFade(slide1, 1f, 0f, 600, 30000);
		runAnimationFade(slide2, 0f, 1f, 600, 30000);
		freezin_txt.setAlpha(0f);
		runAnimationFade(freezin_txt, 0f, 1f, 600, 32000);
		runAnimationTrans(freezin_txt, "x", 600, 32000, 620, 520);
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				 indicator(2);
			}
		}, 32300);
		
		// Slide 3 at 40000 ms and slide 4 at 50000 ms follow the same pattern: the dot moves at
		// the switch, and the caption fades and slides in 2000 ms later.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				 indicator(3);
			}
		}, 40000);
		runAnimationFade(slide2, 1f, 0f, 600, 40000);
		runAnimationFade(slide3, 0f, 1f, 600, 40000);
		flowing_txt.setAlpha(0f);
		runAnimationFade(flowing_txt, 0f, 1f, 600, 42000);
		runAnimationTrans(flowing_txt, "x", 600, 42000, 620, 420);
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				 indicator(4);
			}
		}, 50000);
		runAnimationFade(slide3, 1f, 0f, 600, 50000);
		runAnimationFade(slide4, 0f, 1f, 600, 50000);
		dumped_txt.setAlpha(0f);
		runAnimationFade(dumped_txt, 0f, 1f, 600, 52000);
		runAnimationTrans(dumped_txt, "x", 600, 52000, 420, 320);
		
		// When the screen is destroyed, the listener disposes this layout's resources and releases
		// the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	 ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Starts a view animation, not a property animation, so only the drawn size changes while the
	 * layout bounds stay put; pivots are fractions of the view's own size. Sharing is off in the
	 * AnimationSet, so a BounceInterpolator set here is kept, and fill-after keeps the end scale.
	 * A later call on the same view replaces the earlier one, as with focus_cracks_water at 6000
	 * ms and 15000 ms.
	 */
	private void alfaScaleAnimation(View view, int timeDelay,
			float scaleFromX, float scaleToX, float scaleFromY, float scaleToY,
			float pivotX, float pivotY, int duration,
			boolean isInterpolate) {

		view.setVisibility(View.VISIBLE);

		ScaleAnimation scaleAnimation = new ScaleAnimation(scaleFromX,
				scaleToX, scaleFromY, scaleToY, Animation.RELATIVE_TO_SELF,
				pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		scaleAnimation.setDuration(duration);
		scaleAnimation.setStartOffset(timeDelay);
		scaleAnimation.setFillAfter(true);

		if (isInterpolate)
			scaleAnimation.setInterpolator(new BounceInterpolator());

		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setFillAfter(true);
		view.startAnimation(animationSet);
	}
	
	/**
	 * Builds a looping two-frame animation at 45 ms per frame, so one full cycle takes 90 ms. It
	 * becomes the view's background and starts at once, and the field keeps it so a later step can
	 * stop it.
	 */
	private void doBlinking(View view) {
		drawable = new AnimationDrawable();
		drawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t4_01a27")), 45);
		drawable.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t4_01a28")), 45);
		drawable.setOneShot(false);
		ResourceUtil.setBackgroundCompat(view, drawable);
		drawable.start();
	}
	/**
	 * Highlights dot num with a filled #b0bec5 drawable and gives every other dot the ring
	 * drawable; a num outside 0..4 leaves all five as rings.
	 */
	public void indicator(int num) {
		for (int i = 0; i < 5; i++) {
			if (i == num) {
				ResourceUtil.setBackgroundCompat(indicator[i], ResourceUtil.createColorStateDrawable("#b0bec5", "#b0bec5", 180));
			} else {
				ResourceUtil.setBackgroundCompat(indicator[i], getResources().getDrawable(R.drawable.ring));
			}
		}
	}
	
	/**
	 * Animates the real alpha property from i to j over duration ms, starting after startoffset
	 * ms, so it combines with a view scale animation running on the same view.
	 */
	public void runAnimationFade(View fadeview, float i, float j, int duration,
			int startoffset) {

		ObjectAnimator animator = ObjectAnimator.ofFloat(fadeview, "alpha", i,
				j);
		AnimatorSet set = new AnimatorSet();
		set.play(animator);
		set.setDuration(duration);
		set.setStartDelay(startoffset);
		set.start();

	}
	/**
	 * Converts number1 and number2 from dp to pixels and animates the property named by direction
	 * (only "x" is used) between them; 620 to 520 dp, for example, moves a caption 100 dp left.
	 * The start and its delay go through ViewHelper.
	 */
	public void runAnimationTrans(View img_grab, String direction,
			int duration, int delaytime, int number1, int number2) {
		int screenWidth1, screenWidth2;
		screenWidth2 = ResourceUtil.getDpAsPixelX(number2);
		screenWidth1 = ResourceUtil.getDpAsPixelX(number1);

		ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(
				img_grab, direction, screenWidth1, screenWidth2);
		AnimatorSet set = new AnimatorSet();
		set.play(translateAnimation);
		set.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(set, delaytime);
	}
}
