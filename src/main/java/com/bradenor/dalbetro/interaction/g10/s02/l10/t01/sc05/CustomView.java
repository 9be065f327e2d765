/*
 * Shows four rows of paired ray-diagram captions and images, revealing them step by step while a
 * ScrollView moves down one section at a time and finally back to the top. The constructor
 * inflates and attaches the layout, then calls setup. setup starts the narration audio, binds
 * views and text in loadContainer, and registers a destroy hook that disposes the layout and
 * releases the media player. loadContainer schedules the whole timeline at once. Every animSet and
 * scroolToTop call gets a start delay measured from construction, so the order of reveals comes
 * from those delays, not from the order of the calls.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t01.sc05;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public RelativeLayout rel1, rel2, rel3, rel4;
	public RelativeLayout relativeLayoutScroll;
	public TextView textView11, textView12, textView21, textView22, textView31, textView32, textView41, textView42;
	/**
	 * HTML captions; the digits give the row (1 to 4) and then the column (1 or 2), matching the
	 * textView and imageViewIm fields with the same digits.
	 */
	public String text11, text12, text21, text22, text31, text32, text41, text42;
	public ImageView imageViewIm11, imageViewIm12, imageViewIm21, imageViewIm22, imageViewIm31, imageViewIm32, imageViewIm41, imageViewIm42;
	public ScrollView scrollView;
	public CustomView(Context context) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so layout_ attributes on the XML root are not applied;
		// addView then supplies this layout's default params.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.activity_light_t1_3_2_1, null);
		addView(rootContainer);
		// Must follow addView, because loadContainer uses this view's findViewById, which only
		// finds views already attached beneath it.
		setup(context);
	}

	private void setup(Context context){
		ResourceUtil.playAudio("cbse_g10_s02_l10_t1_3_2_1");
		ResourceUtil.forceGcAndNotify();
		loadContainer();
		// The hook runs when the screen is destroyed and pairs with playAudio above by releasing
		// the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Binds every view, fills in the captions and schedules all animations; everything after the
	 * bindings runs later through start delays.
	 */
	private void loadContainer() {
		rel1=(RelativeLayout) findViewById(R.id.rel1);
		rel2=(RelativeLayout) findViewById(R.id.rel2);
		rel3=(RelativeLayout) findViewById(R.id.rel3);
		rel4=(RelativeLayout) findViewById(R.id.rel4);

		relativeLayoutScroll = (RelativeLayout) findViewById(R.id.relativeLayoutScroll);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		textView11 = (TextView) findViewById(R.id.textView11);
		textView12 = (TextView) findViewById(R.id.textView12);
		
		textView21 = (TextView) findViewById(R.id.textView21);
		textView22 = (TextView) findViewById(R.id.textView22);
		
		textView31 = (TextView) findViewById(R.id.textView31);
		textView32 = (TextView) findViewById(R.id.textView32);
		
		textView41 = (TextView) findViewById(R.id.textView41);
		textView42 = (TextView) findViewById(R.id.textView42);

		imageViewIm11 = (ImageView) findViewById(R.id.imageViewIm11);
		imageViewIm12 = (ImageView) findViewById(R.id.imageViewIm12);
		
		imageViewIm21  = (ImageView) findViewById(R.id.imageViewIm21);
		imageViewIm22  = (ImageView) findViewById(R.id.imageViewIm22);
		
		imageViewIm31  = (ImageView) findViewById(R.id.imageViewIm31);
		imageViewIm32  = (ImageView) findViewById(R.id.imageViewIm32);
		
		imageViewIm41  = (ImageView) findViewById(R.id.imageViewIm41);
		imageViewIm42  = (ImageView) findViewById(R.id.imageViewIm42);
		
		// The <br /> tags fix where each caption wraps; Html.fromHtml below turns them into line
		// breaks.
		text11 = "An incident ray parallel to the principal<br />" +
				"axis is reflected through the focus, F, <br />of the mirror.";
		text12 = "An incident ray parallel to the principal<br />" +
				"axis is reflected and appears to diverge <br />from the virtual focus, F, of the mirror.";

		text21 = "An incident ray which passes<br /> through the focus, F, of the<br />" +
				"mirror is reflected parallel to<br />the principal axis.";
		text22 = "An incident ray which is directed<br />towards the virtual focus, F, of the<br />" +
				"mirror, is reflected parallel to the<br />principal axis.";

		text31 = "An incident ray which passes<br />through the centre of curvature, C, of<br />" +
				"the mirror, is reflected back along<br />its own path.";
		text32 = "An incident ray which is directed<br /> towards the centre of curvature, C, of<br /> the " +
				"mirror, is reflected back along its<br />own path.";
		
		text41 = "An incident ray which strikes the<br />mirror at its pole, P, is reflected such<br />" +
				"that its angle of incidence with<br />respect to the principal axis is equal<br />to its " +
				"angle of reflection.";
		text42 = "An incident ray which strikes the<br />mirror at its pole, P, is reflected such<br />" +
				"that its angle of incidence with<br />respect to the principal axis is equal<br />to its " +
				"angle of reflection.";
		
		
		textView11.setText(Html.fromHtml(text11));
		textView12.setText(Html.fromHtml(text12));
		
		textView21.setText(Html.fromHtml(text21));
		textView22.setText(Html.fromHtml(text22));
		
		textView31.setText(Html.fromHtml(text31));
		textView32.setText(Html.fromHtml(text32));
		
		textView41.setText(Html.fromHtml(text41));
		textView42.setText(Html.fromHtml(text42));
		
		
		// The rows are shown up front; their contents stay invisible through zero alpha until each
		// one's animation begins.
		rel1.setVisibility(View.VISIBLE);
		rel2.setVisibility(View.VISIBLE);
		rel3.setVisibility(View.VISIBLE);
		rel4.setVisibility(View.VISIBLE);
		
		
		// Alpha is zeroed first so the container stays hidden during the 600 ms delay; the call
		// then fades it from 0 to 1 over 600 ms without moving or scaling it.
		relativeLayoutScroll.setAlpha(0f);
		animSet(relativeLayoutScroll,34,0,0,0,0,0,1,1,1,1,1,600,600);
		
		
		// The first pair is hidden here directly; its reveals start at 600, 1100, 1700 and 2300
		// ms, each lasting 600 ms.
		imageViewIm11.setAlpha(0f);
		textView11.setAlpha(0f);
		imageViewIm12.setAlpha(0f);
		textView12.setAlpha(0f);
		
		animSet(imageViewIm11,101,0,0,0,0,0,1,1,1,1,1,600,600);
		// Arguments are X from/to, Y from/to, alpha from/to, scale X from/to, scale Y from/to,
		// duration and delay. Here the caption slides from -40 dp (converted to pixels) down to 0
		// while fading in, starting at 1100 ms, 500 ms after its image.
		animSet(textView11,102,0,0,ResourceUtil.getDpAsPixelX(-40),0,0,1,1,1,1,1,600,1100);
		animSet(imageViewIm12,101,0,0,0,0,0,1,1,1,1,1,600,1700);
		animSet(textView12,100,0,0,ResourceUtil.getDpAsPixelX(-40),0,0,1,1,1,1,1,600,2300);
		
		// Hide the second pair and scroll it into view
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				// This runs from the UI thread queue after the constructor returns, well before
				// the 3900 ms delays expire. The scroll from 0 to 540 dp over 1000 ms starts
				// together with the second row's first image.
				imageViewIm21.setAlpha(0f);
				textView21.setAlpha(0f);
				imageViewIm22.setAlpha(0f);
				textView22.setAlpha(0f);
				 scroolToTop(4, 0,0, ResourceUtil.getDpAsPixelX(540), 1000,3900);
			}
		});
		// The image fades to half opacity during the 1000 ms scroll, then to full over 100 ms from
		// 4800 ms. Its caption follows at 4900 ms, and the second column follows at 5700 and 6700
		// ms.
		animSet(imageViewIm21,201,0,0,0,0,0,0.5f,1,1,1,1,1000,3900);
		animSet(imageViewIm21,201,0,0,0,0,0.5f,1,1,1,1,1,100,4800);
		animSet(textView21,202,0,0,ResourceUtil.getDpAsPixelX(-40),0,0,1,1,1,1,1,800,4900);
		
		animSet(imageViewIm22,201,0,0,0,0,0,1,1,1,1,1,1000,5700);
		animSet(textView22,200,0,0,ResourceUtil.getDpAsPixelX(-40),0,0,1,1,1,1,1,800,6700);
		
		
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				imageViewIm31.setAlpha(0f);
				textView31.setAlpha(0f);
				imageViewIm32.setAlpha(0f);
				textView32.setAlpha(0f);
				 // Each section spans 540 dp of scroll. This scroll runs from 540 to 1080 dp
				 // starting at 8500 ms, 4600 ms after the first.
				 scroolToTop(14, 0,ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(1080), 1000,8500);
			}
		});
		
		
		// Same pattern as row 2, shifted by 4600 ms: the image starts at 8500, reaches full
		// opacity at 9400, its caption starts at 9500, and the second column starts at 10300 and
		// 11300.
		animSet(imageViewIm31,301,0,0,0,0,0,0.5f,1,1,1,1,1000,8500);
		animSet(imageViewIm31,301,0,0,0,0,0.5f,1,1,1,1,1,100,9400);
		animSet(textView31,302,0,0,ResourceUtil.getDpAsPixelX(-40),0,0,1,1,1,1,1,800,9500);
		
		animSet(imageViewIm32,301,0,0,0,0,0,1,1,1,1,1,1000,10300);
		animSet(textView32,300,0,0,ResourceUtil.getDpAsPixelX(-40),0,0,1,1,1,1,1,800,11300);

		scrollView.post(new Runnable() {
			@Override
			public void run() {
				imageViewIm41.setAlpha(0f);
				textView41.setAlpha(0f);
				imageViewIm42.setAlpha(0f);
				textView42.setAlpha(0f);
				 // The third scroll runs from 1080 to 1620 dp at 13100 ms, another 4600 ms later.
				 scroolToTop(24, 0,ResourceUtil.getDpAsPixelX(1080), ResourceUtil.getDpAsPixelX(1620), 1000,13100);
			}
		});


		// Row 4 repeats the pattern with a further 4600 ms shift, ending with the last caption
		// fading in from 15900 to 16700 ms.
		animSet(imageViewIm41,401,0,0,0,0,0,0.5f,1,1,1,1,1000,13100);
		animSet(imageViewIm41,401,0,0,0,0,0.5f,1,1,1,1,1,100,14000);
		animSet(textView41,402,0,0,ResourceUtil.getDpAsPixelX(-40),0,0,1,1,1,1,1,800,14100);
		
		animSet(imageViewIm42,401,0,0,0,0,0,1,1,1,1,1,1000,14900);
		animSet(textView42,400,0,0,ResourceUtil.getDpAsPixelX(-40),0,0,1,1,1,1,1,800,15900);

		// Scroll back to the top once all pairs are shown
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				 // Starts 100 ms after the last caption finishes at 16700 ms and returns from 2160
				 // dp to 0 over 6000 ms.
				 scroolToTop(34, 0,ResourceUtil.getDpAsPixelX(2160), 0, 6000,16800);
			}
		});


	}

	/**
	 * Animates five properties of the view from their "from" to their "to" values, sharing one
	 * duration (interval, in ms) and one start delay (ms). Alpha is built and started here; the
	 * translation and scale animators come from ViewHelper.playFloatReturn. All five are then
	 * passed with View.VISIBLE to ViewHelper.playTogetherAndShow.
	 */
	public void animSet(final View view, final int id, int translateXFrom,int translateXTo,int translateYFrom,
			int translateYTo,float alphaFrom, float alphaTo,float scaleXfrom, float scaleXto,float scaleYFrom,float scaleYTo,
			int interval, int startDelayVal) {
		ObjectAnimator alphaAnim = ObjectAnimator
				.ofFloat(view, "alpha", new float[] { alphaFrom, alphaTo });
		alphaAnim.setDuration(interval);
		alphaAnim.setStartDelay(startDelayVal);
		alphaAnim.start();
		
		ObjectAnimator translateY = ViewHelper.playFloatReturn(view, "translationY", new float[]{translateYFrom,translateYTo},interval,startDelayVal);
		ObjectAnimator translateX = ViewHelper.playFloatReturn(view, "translationX", new float[]{translateXFrom,translateXTo},interval,startDelayVal);
		ObjectAnimator scaleX = ViewHelper.playFloatReturn(view, "scaleX", new float[]{scaleXfrom,scaleXto},interval,startDelayVal);
		ObjectAnimator scaleY = ViewHelper.playFloatReturn(view, "scaleY", new float[]{scaleYFrom,scaleYTo},interval,startDelayVal);

		ViewHelper.playTogetherAndShow(new AnimatorSet(),new Animator[]{
				alphaAnim,translateY,translateX,scaleX,scaleY},view,View.VISIBLE);
	}

	/**
	 * Animates the ScrollView's scrollY from y1 to y2 pixels and its scrollX to x. Both run for
	 * interval ms after startDelayVal ms, because a duration set on an AnimatorSet applies to all
	 * of its children.
	 */
	public void scroolToTop(final int scrollId,int x, int y1,int y2,int  interval,int startDelayVal) {
		
		// With a single value, ofInt reads the start from the current scrollX and animates to x.
		ObjectAnimator scrollXAnimator = ObjectAnimator.ofInt(scrollView, "scrollX",x);
	    // Both ends are explicit, so scrollY jumps to y1 when the delay ends, wherever the view
	    // was before.
	    ObjectAnimator scrollYAnimator = ObjectAnimator.ofInt(scrollView, "scrollY",y1,y2);
		AnimatorSet scrollSet=new AnimatorSet();
		scrollSet.setDuration(interval);
		scrollSet.setStartDelay(startDelayVal);
		
		scrollSet.playTogether(scrollXAnimator,scrollYAnimator);
		// Later steps never wait on this listener; each has its own fixed delay from construction.
		scrollSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
			}
			@Override
			public void onAnimationRepeat(Animator animator) {
			}
			@Override
			public void onAnimationEnd(Animator animator) {
				ViewHelper.newBuilderWithString("").append(scrollId).toString();
				if (scrollId==4) {
					ViewHelper.newBuilderWithString("").append(scrollId).toString();
				}
				
			}
			@Override
			public void onAnimationCancel(Animator animator) {
			}
		});
		scrollSet.start();
		
	}
	}
