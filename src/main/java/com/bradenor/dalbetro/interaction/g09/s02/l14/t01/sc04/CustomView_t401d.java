/*
 * Plays an eight-step slideshow, one image and one styled caption per step, scheduled entirely
 * inside the constructor. After inflating the layout and finding the views, the constructor
 * enlarges chosen caption words with size spans, hides every image and caption at alpha 0, then
 * starts each fade, slide and scale with an absolute delay counted from construction, so the steps
 * are not chained. indicator() marks progress across the eight indicator views, called at once for
 * step one and from delayed Runnables afterwards. A bouncing overlay image appears during step
 * two.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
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

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t401d extends DisposableRelativeLayout{
	public RelativeLayout rootContainer;
	public LayoutInflater inflator;

	/**
	 * txtN and imgN belong together: step N fades in imgN with txtN as its caption.
	 */
	public TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8;
	public ImageView img1,img2,img3,img4,img5,img6,img7,img8,root_img;
	/**
	 * Sized to 8 to match both id and the fixed loop in indicator().
	 */
	public TextView[] indicator = new TextView[8];
	public int[] id = { R.id.indicator1, R.id.indicator2,R.id.indicator3,R.id.indicator4,
			R.id.indicator5, R.id.indicator6,R.id.indicator7,R.id.indicator8 };

	public CustomView_t401d(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l14_t04_sc01_d, null);
		addView(rootContainer);

		// Fills indicator in the same order as id, so indicator[n] is the dot for step n+1.
		for (int i = 0; i < indicator.length; i++) {
			indicator[i] = (TextView) findViewById(id[i]);
		}
		txt1 = (TextView) findViewById(R.id.txt1);
		// heading and its shadow fade out after five seconds
		View view_head1 = findViewById(R.id.heading);
		// setFillAfter holds alpha 0 after the 500 ms fade, so the heading stays hidden instead of
		// reappearing.
		AlphaAnimation alphaAnim = new  AlphaAnimation(1.0f, 0.0f);
		alphaAnim.setDuration(500);
		alphaAnim.setStartOffset(5000);
		alphaAnim.setFillAfter(true);
		view_head1.setVisibility(View.VISIBLE);
		view_head1.startAnimation(alphaAnim);
		
		View view_head2 = findViewById(R.id.headingshadow);
		AlphaAnimation alphaAnim2 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim2.setDuration(500);
		alphaAnim2.setStartOffset(5000);
		alphaAnim2.setFillAfter(true);
		view_head2.setVisibility(View.VISIBLE);
		view_head2.startAnimation(alphaAnim2);
		
		// End offsets are exclusive and "\n" counts as one character, so 0..13 enlarges "Lichens
		// grew " by about 1.67 times.
		SpannableString ss1=new SpannableString("Lichens grew on harsh terrain like rocks and\nsand and left a powder-like substance behind.");
		ss1.setSpan(new RelativeSizeSpan(1.666667f), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss1.setSpan(new RelativeSizeSpan(1.666667f), 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss1.setSpan(new RelativeSizeSpan(1.33333f), 44, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss1.setSpan(new RelativeSizeSpan(1.33333f), 60, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txt1.setText(ss1);
		
		txt2 = (TextView) findViewById(R.id.txt2);
		SpannableString ss2=new SpannableString("Mosses grew on this powder-like substance. They penetrated these surfaces\nwith their hair-like roots, creating cracks on the surface of rocks.");
		ss2.setSpan(new RelativeSizeSpan(1.33333f), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss2.setSpan(new RelativeSizeSpan(1.33333f), 48, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss2.setSpan(new RelativeSizeSpan(1.33333f), 65, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss2.setSpan(new RelativeSizeSpan(1.33333f), 85, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss2.setSpan(new RelativeSizeSpan(1.666667f), 102, 117, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txt2.setText(ss2);
		
		
		txt3 = (TextView) findViewById(R.id.txt3);
		SpannableString ss3=new SpannableString("Tiny plants grew on them, making these cracks deeper and \nbreaking the rocks they were growing upon.");
		ss3.setSpan(new RelativeSizeSpan(1.666667f), 5, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss3.setSpan(new RelativeSizeSpan(1.666667f), 39, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Spans may be added in any order; each range is applied on its own.
		ss3.setSpan(new RelativeSizeSpan(1.33333f), 26, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txt3.setText(ss3);
		
		txt4 = (TextView) findViewById(R.id.txt4);
		// Offsets count both spaces after "This", so 26..33 is "growth "; dropping one space would
		// shift every span by one.
		SpannableString ss4=new SpannableString("This  was followed by the growth of bigger plants \nand further breaking of rocks.");
		ss4.setSpan(new RelativeSizeSpan(1.666667f), 54, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss4.setSpan(new RelativeSizeSpan(1.33333f), 26, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss4.setSpan(new RelativeSizeSpan(1.33333f), 36, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss4.setSpan(new RelativeSizeSpan(1.33333f), 75, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txt4.setText(ss4);
		
		txt5 = (TextView) findViewById(R.id.txt5);
		SpannableString ss5=new SpannableString("As more plants grew on the rock, the rocks kept\nbreaking up, finally forming the soil.");
		ss5.setSpan(new RelativeSizeSpan(1.33333f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss5.setSpan(new RelativeSizeSpan(1.666667f), 47, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss5.setSpan(new RelativeSizeSpan(1.33333f), 69, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss5.setSpan(new RelativeSizeSpan(1.33333f), 81, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txt5.setText(ss5);
				
		txt6 = (TextView) findViewById(R.id.txt6);
		SpannableString ss6=new SpannableString("When these plants died, they decomposed to form \nhumus which formed the topmost layer of earth's soil.");
		ss6.setSpan(new RelativeSizeSpan(1.666667f), 11, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss6.setSpan(new RelativeSizeSpan(1.33333f), 29, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss6.setSpan(new RelativeSizeSpan(1.33333f), 43, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss6.setSpan(new RelativeSizeSpan(1.666667f), 72, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txt6.setText(ss6);

		txt7 = (TextView) findViewById(R.id.txt7);
		SpannableString ss7=new SpannableString("Humus is porous and allows water and air to permeate \nit. As it was rich in minerals and contained water and air, it \nmade the soil more fertile.");
		ss7.setSpan(new RelativeSizeSpan(1.33333f), 9, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss7.setSpan(new RelativeSizeSpan(1.33333f), 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss7.setSpan(new RelativeSizeSpan(1.33333f), 37, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss7.setSpan(new RelativeSizeSpan(1.33333f), 67, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss7.setSpan(new RelativeSizeSpan(1.33333f), 75, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss7.setSpan(new RelativeSizeSpan(1.33333f), 118, 123, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss7.setSpan(new RelativeSizeSpan(1.33333f), 132, 145, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txt7.setText(ss7);
		
		
		txt8 = (TextView) findViewById(R.id.txt8);
		SpannableString ss8=new SpannableString("Thus the top soil got formed and was fertile enough to \nsupport all kinds of plants and trees.");
		ss8.setSpan(new RelativeSizeSpan(1.33333f), 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss8.setSpan(new RelativeSizeSpan(1.33333f), 22, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss8.setSpan(new RelativeSizeSpan(1.33333f), 37, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txt8.setText(ss8);
				
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		img7 = (ImageView) findViewById(R.id.img7);
		img8 = (ImageView) findViewById(R.id.img8);
		root_img = (ImageView) findViewById(R.id.root_img);
		
		// The alpha animators change nothing before their delays end, so these presets keep every
		// later step hidden until its fade starts.
		img1.setAlpha(0);
		img2.setAlpha(0);
		img3.setAlpha(0);
		img4.setAlpha(0);
		img5.setAlpha(0);
		img6.setAlpha(0);
		img7.setAlpha(0);
		img8.setAlpha(0);
		root_img.setAlpha(0);		
		
		txt1.setAlpha(0);
		txt2.setAlpha(0);
		txt3.setAlpha(0);
		txt4.setAlpha(0);
		txt5.setAlpha(0);
		txt6.setAlpha(0);
		txt7.setAlpha(0);
		txt8.setAlpha(0);
				
		// Highlights the first dot at once; the Runnables below move the highlight as each step
		// begins.
		indicator(0);
		
		runAnimationFade(img1, 0, 1, 600, 0);

		runAnimationFade(txt1, 0, 1, 600, 1500);
		// each text slides into the horizontal centre of a 960 dp wide layout
		txt1.measure(0,0);
		// With a measured width of 400, the slide starts at (960-400)/2+100 = 380 and ends at 280
		// before conversion, moving 100 leftwards into place.
		runAnimationTrans(txt1, "x", 600, 1500, (960-txt1.getMeasuredWidth())/2+100, ((960-txt1.getMeasuredWidth())/2));

		// Step 1 fades out at 11000 while step 2 fades in at the same delay, so the two cross-fade
		// over the same 600 ms.
		runAnimationFade(img1, 1, 0, 600, 11000);
		
		runAnimationFade(txt1, 1, 0, 600, 11000);
		
		//img2
		runAnimationFade(img2, 0, 1, 600, 11000);
		runAnimationFade(txt2, 0, 1, 600, 11000);
		txt2.measure(0,0);
		// The dot change cannot be animated, so a Runnable posted with the step's delay switches
		// it as the fade begins.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				indicator(1);				
			}
		}, 11000);
		// Unlike step 1, this starts at centre+200 and ends at centre+300, so the caption moves
		// 100 rightwards and stays right of centre.
		runAnimationTrans(txt2, "x", 600, 11000, (960-txt2.getMeasuredWidth())/2+200, ((960-txt2.getMeasuredWidth())/2)+300);
		//root_img
		alfaScaleAnimation(root_img, 13000, 0, 1, 0, 1, 0.5f, 0.5f, 600, true);
		runAnimationFade(root_img, 0, 1, 600, 13000);	
		// A view holds one view animation at a time, so the shrink is started only at 25000;
		// starting it now would replace the grow.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				// dir is false, so the shrink from 1 to 0 has no bounce, and its fill keeps
				// root_img at zero size.
				alfaScaleAnimation(root_img, 0, 1, 0, 1, 0, 0.5f, 0.5f, 600, false);				
			}
		}, 25000);
		runAnimationFade(root_img, 1, 0, 600, 25000);		
		
		
		runAnimationFade(img2, 1, 0, 600, 25000);
		runAnimationFade(txt2, 1, 0, 600, 25000);
		//img3	
		runAnimationFade(img3, 0, 1, 600, 25000);
		runAnimationFade(txt3, 0, 1, 600, 25000);
		
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				indicator(2);				
			}
		}, 25000);
		// A zero spec means UNSPECIFIED, so the caption is measured at its natural width; the
		// constructor runs before layout, and getMeasuredWidth needs this call.
		txt3.measure(0,0);
		// Same path as step 2, so this caption also ends 300 right of centre, as computed before
		// conversion.
		runAnimationTrans(txt3, "x", 600, 25000, (960-txt3.getMeasuredWidth())/2+200, ((960-txt3.getMeasuredWidth())/2)+300);
 		// Step 3 lasts only 7 s (25000 to 32000); later steps last 13.5 s, 7 s, 6 s and 15 s.
 		runAnimationFade(img3, 1, 0, 600, 32000);	
 		runAnimationFade(txt3, 1, 0, 600, 32000);
 		//img4
 		runAnimationFade(img4, 0, 1, 600, 32000);		
 		runAnimationFade(txt4, 0, 1, 600, 32000);
 		
 		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				indicator(3);				
			}
		}, 32000);
 		txt4.measure(0,0);
 		// Steps 4 to 8 return to the step 1 path, sliding 100 leftwards to the centred position.
 		runAnimationTrans(txt4, "x", 600, 32000, ((960-txt4.getMeasuredWidth())/2+100), ((960-txt4.getMeasuredWidth())/2));
 		runAnimationFade(img4, 1, 0, 600, 45500);	
 		runAnimationFade(txt4, 1, 0, 600, 45500);
 		//img5
 		runAnimationFade(img5, 0, 1, 600, 45500);		
 		runAnimationFade(txt5, 0, 1, 600, 45500);
 		
 		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				indicator(4);				
			}
		}, 45500);
 		txt5.measure(0,0);
 		runAnimationTrans(txt5, "x", 600, 45500, ((960-txt5.getMeasuredWidth())/2+100), ((960-txt5.getMeasuredWidth())/2));
 		runAnimationFade(img5, 1, 0, 600, 52500);	
 		runAnimationFade(txt5, 1, 0, 600, 52500);
 		//img6
 		runAnimationFade(img6, 0, 1, 600, 52500);		
 		runAnimationFade(txt6, 0, 1, 600, 52500);
 		
 		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				indicator(5);				
			}
		}, 52500);
 		txt6.measure(0,0);
 		runAnimationTrans(txt6, "x", 600, 52500, ((960-txt6.getMeasuredWidth())/2+100), ((960-txt6.getMeasuredWidth())/2));
 		runAnimationFade(img6, 1, 0, 600, 58500);	
 		runAnimationFade(txt6, 1, 0, 600, 58500);
 		//img7
 		runAnimationFade(img7, 0, 1, 600, 58500);		
 		runAnimationFade(txt7, 0, 1, 600, 58500);
 		
 		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				indicator(6);				
			}
		}, 58500);
 		txt7.measure(0,0);
 		runAnimationTrans(txt7, "x", 600, 58500, ((960-txt7.getMeasuredWidth())/2+100), ((960-txt7.getMeasuredWidth())/2));
 		runAnimationFade(img7, 1, 0, 600, 73500);	
 		runAnimationFade(txt7, 1, 0, 600, 73500);
 		//img8
 		runAnimationFade(img8, 0, 1, 600, 73500);		
 		runAnimationFade(txt8, 0, 1, 600, 73500);
 		
 		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				indicator(7);				
			}
		}, 73500);
 		txt8.measure(0,0);
 		// Step 8 never fades out, so img8, txt8 and the last highlighted dot stay on screen.
 		runAnimationTrans(txt8, "x", 600, 73500, ((960-txt8.getMeasuredWidth())/2+100), ((960-txt8.getMeasuredWidth())/2));
 		

		ResourceUtil.forceGcAndNotify();
		
		// Registered after every animation is started; on screen destroy it disposes of the view
		// and releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}
	/**
	 * Plays a view-animation scale on v, keeps its final size through fillAfter, and makes v
	 * visible first so the scale can show.
	 */
	private void alfaScaleAnimation(View v, int startOffset, float fromAlpha,float toAlpha, float fromXScale, float toXScale,
			float xRScale, float yRScale, int duratio, boolean dir) {
		v.setVisibility(View.VISIBLE);
		// ScaleAnimation takes the x range first, so fromAlpha..toAlpha sets the horizontal scale
		// and fromXScale..toXScale the vertical; 0.5, 0.5 with RELATIVE_TO_SELF pivots on the
		// view's centre.
		ScaleAnimation sAnimtion = new ScaleAnimation(fromAlpha, toAlpha,
				fromXScale, toXScale, Animation.RELATIVE_TO_SELF, xRScale,
				Animation.RELATIVE_TO_SELF, yRScale);
		sAnimtion.setDuration(duratio);
		sAnimtion.setStartOffset(startOffset);
		sAnimtion.setFillAfter(true);
		// Only a true dir adds the bounce; otherwise the default interpolator applies.
		if (dir) {
			BounceInterpolator bi = new BounceInterpolator();
			sAnimtion.setInterpolator(bi);
		}
		// false lets each child keep its own interpolator, so the bounce set above survives inside
		// the set.
		AnimationSet animation = new AnimationSet(false);
		animation.addAnimation(sAnimtion);
		// The set needs fillAfter too, or the final scale would be dropped when the set ends.
		animation.setFillAfter(true);
		v.startAnimation(animation);
	}
	// highlights the indicator at activeIndex and shows a ring for the others
	public void indicator(int activeIndex) 
    {	
        // Fixed at 8 to match the indicator array; an index outside 0..7 leaves every dot as a
        // ring.
        for (int i = 0; i < 8; i++)
        {
        	if (i == activeIndex) 
            {
                ResourceUtil.setBackgroundCompat(indicator[i], ResourceUtil.createColorStateDrawable("#b0bec5", "#b0bec5", 180));
            } 
            else 
            {
            	// Loads a new ring drawable for each inactive dot on every call.
            	ResourceUtil.setBackgroundCompat(indicator[i], 
            			getResources().getDrawable(R.drawable.ring));
            }
        }
    }
	/**
	 * Wraps one alpha ObjectAnimator in an AnimatorSet whose duration and delay apply to it;
	 * nothing keeps a reference, so it cannot be cancelled here.
	 */
	public void runAnimationFade(View view, float start, float stop,
			int duration, int startDelay) {
		AnimatorSet animation = new AnimatorSet();

		Animator a1 = ObjectAnimator.ofFloat(view, "alpha", start, stop);

		animation.play(a1);
		animation.setDuration(duration);
		animation.setStartDelay(startDelay);
		animation.start();
	}
	/**
	 * side is a property name such as "x", which ObjectAnimator drives through View.setX, so the
	 * values are absolute positions within the parent.
	 */
	public void runAnimationTrans(View view, String side, int duration,
			int startDelay, int startValY, int stopValY) {

		
		// values are given in dp and converted to pixels
		stopValY = ResourceUtil.getDpAsPixelX(stopValY);
		startValY = ResourceUtil.getDpAsPixelX(startValY);

		AnimatorSet animation = new AnimatorSet();

		// The converted int positions are widened to float for the animator.
		Animator a1 = ObjectAnimator.ofFloat(view, side, startValY, stopValY);
		animation.play(a1);

		animation.setDuration(duration);

		animation.setStartDelay(startDelay);
		animation.start();
	}
	
}
