/*
 * Builds a timed, roughly forty-second animated screen. It inflates a layout and looks up its
 * views. It then schedules all of its fades, slides, scales and colour changes from the
 * constructor, each timed either by an animation start offset or by a delayed Runnable counted
 * from construction. Three audio clips play back to back while this runs. getComponentIds must run
 * before declareAnimation, because the animation code reads the fields that getComponentIds fills,
 * and a screen-destroy listener disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc18;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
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

public class CustomViewScreen15c extends DisposableRelativeLayout {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer, frame2, fireBaseLay, fireBaseLay2, OSTLay, sideLay1, sideLay2,
			sideLay3;
	public ImageView purpleBubblesImg, blueBubblesImg, OxygenCloud, triangle1, triangle2, fireImg,
			smokeImg, frame2View1, frame2View2, fire1, fire2, fire3, CO2Cloud;
	public TextView orangeBar1, frame2OST, frame2Header;
	/**
	 * Parallel to shapesIds: both loops index by shapesIds.length, so this array must have at
	 * least as many slots (five each here).
	 */
	public RelativeLayout[] shapesLay = new RelativeLayout[5];
	public int[] shapesIds = new int[] { R.id.greenTriangleLay, R.id.redSquareLay,
			R.id.blueSmallCircleLay, R.id.yellowStarLay, R.id.greyHexagonLay };
	/**
	 * Parallel to rightWrongId in the same way, five slots for five ids.
	 */
	public ImageView[] rightWrongImg = new ImageView[5];
	public int[] rightWrongId = new int[] { R.id.wrongImg1, R.id.rightImg1, R.id.rightImage2,
			R.id.wrongImg2, R.id.wrongImg3 };
	
	public CustomViewScreen15c(Context context) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added to this layout, so the findViewById lookups below
		// search this subtree.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t02_sc15c, null);
		this.addView(rootContainer);
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		
		getComponentIds();
		declareAnimation();
		
		ResourceUtil.setPendingStateW(-3);
		ResourceUtil.setPendingStateX(3);
		
		// On screen destroy, tears down this view's resources first and then releases the shared
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
		// Play Audio for Screen
		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_15c", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g08_s02_l06_t02_15c1a", new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						ResourceUtil.playAudio("cbse_g08_s02_l06_t02_15c1b");
						
					}
				});
				
				
			}
		});
		
	}
	
	private void getComponentIds() {
		purpleBubblesImg = (ImageView) rootContainer.findViewById(R.id.purpleBubblesImg);
		
		blueBubblesImg = (ImageView) rootContainer.findViewById(R.id.blueBubblesImg);
		
		OxygenCloud = (ImageView) rootContainer.findViewById(R.id.OxygenCloud);
		
		CO2Cloud = (ImageView) rootContainer.findViewById(R.id.CO2Cloud);
		
		fireImg = (ImageView) rootContainer.findViewById(R.id.fireImg);
		
		smokeImg = (ImageView) rootContainer.findViewById(R.id.smokeImg);
		
		fireBaseLay = (RelativeLayout) rootContainer.findViewById(R.id.fireBaseLay);
		fireBaseLay.setBackground(ResourceUtil.createColorStateDrawable("#B00000", "#B00000", 4));
		
		fireBaseLay2 = (RelativeLayout) rootContainer.findViewById(R.id.fireBaseLay2);
		fireBaseLay2.setBackground(ResourceUtil.createColorStateDrawable("#5E4139", "#5E4139", 4));
		
		OSTLay = (RelativeLayout) rootContainer.findViewById(R.id.OSTLay);
		OSTLay.setBackground(ResourceUtil.createColorStateDrawable("#5f3485", "#5f3485", 10));
		
		triangle1 = (ImageView) rootContainer.findViewById(R.id.triangle1);
		triangle2 = (ImageView) rootContainer.findViewById(R.id.triangle2);
		orangeBar1 = (TextView) rootContainer.findViewById(R.id.orangeBar1);
		
		frame2 = (RelativeLayout) rootContainer.findViewById(R.id.frame2);
		
		frame2Header = (TextView) rootContainer.findViewById(R.id.frame2Header);
		// Html.fromHtml turns the sub tag into a span, so the 2 in the header is drawn as a
		// subscript.
		frame2Header.setText(Html.fromHtml("CO<sub>2</sub> on class A fire"));
		
		frame2OST = (TextView) rootContainer.findViewById(R.id.frame2OST);
		frame2OST.setBackground(ResourceUtil.createColorStateDrawable("#5f3485", "#5f3485", 10));
		
		frame2View2 = (ImageView) rootContainer.findViewById(R.id.frame2View2);
		
		frame2View1 = (ImageView) rootContainer.findViewById(R.id.frame2View1);
		
		
		fire1 = (ImageView) rootContainer.findViewById(R.id.fire1);
		
		fire2 = (ImageView) rootContainer.findViewById(R.id.fire2);
		
		fire3 = (ImageView) rootContainer.findViewById(R.id.fire3);
		
		
		for (int i = 0; i < shapesIds.length; i++) {
			shapesLay[i] = (RelativeLayout) rootContainer.findViewById(shapesIds[i]);
		}
		
		for (int i = 0; i < rightWrongId.length; i++) {
			rightWrongImg[i] = (ImageView) rootContainer.findViewById(rightWrongId[i]);
		}
		
		sideLay1 = (RelativeLayout) rootContainer.findViewById(R.id.sideLay1);
		
		sideLay2 = (RelativeLayout) rootContainer.findViewById(R.id.sideLay2);
		
		sideLay3 = (RelativeLayout) rootContainer.findViewById(R.id.sideLay3);
		
	}
	
	private void declareAnimation() {
		
		// Slides the bubbles vertically from a -491dp offset to their layout position, over 1s
		// starting at 4s, so they settle at 5s.
		trans(purpleBubblesImg, 1f, 1f, ResourceUtil.getPixelsForDpX(-491), 0f, 1000, 4000);
		
		// The fade runs from a posted Runnable because fade clears the view's animation; calling
		// it now with a 9000 offset would cancel the slide above.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				fade(purpleBubblesImg, 1f, 0f, 1000, 0);
			}
		}, 9000);
		fade(blueBubblesImg, 1f, 0f, 1000, 9000);
		
		fade(CO2Cloud, 0f, 1.0f, 1000, 9000);
		
		fade(OxygenCloud, 0f, 1.0f, 1000, 9000);
		
		fade(triangle1, 1f, 0f, 500, 9000);
		// The fire shrinks to 70% about a bottom-centre pivot (0.5, 1.0) from 9s to 10s, then
		// fades out from 15.0s to 15.5s.
		fadeScale(fireImg, 1.0f, 0f, 1f, 0.7f, 1.0f, 0.7f, 0.5f, 1.0f, 500, 1000, 15000, 9000);
		
		fade(fireBaseLay, 1f, 0f, 2000, 13000);
		fade(fireBaseLay2, 0f, 1f, 2000, 13000);
		
		// Scale factors: width stays 1, height collapses 1→0 about the bottom edge (fy 1.0), from
		// 14s to 18s.
		scale(orangeBar1, 1.0f, 1.0f, 1.0f, 0f, 0f, 1.0f, 4000, 14000);
		fade(smokeImg, 0f, 1f, 1000, 13000);
		
		// Posted for the same clear-animation reason; OSTLay's 2000 offset counts from 15s, so it
		// fades in from 17.0s to 17.6s.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				fade(triangle2, 1f, 0f, 500, 0);
				fade(OSTLay, 0f, 1f, 600, 2000);
			}
		}, 15000);
		
		// Frame 2 starts
		
		trans(frame2, 1f, 1f, ResourceUtil.getPixelsForDpX(600), 0, 500, 20000);
		
		// Each shape moves 27dp left from 21.0s to 21.2s, and fillAfter keeps it there.
		for (int i = 0; i < shapesIds.length; i++) {
			trans(shapesLay[i], 0, ResourceUtil.getDpAsPixelX(-27), 0, 0f, 200, 21000);
			
		}
		
		// Side-panel highlight sequence: the dark colour goes to sideLay2 at 23s, then to sideLay3
		// at 24s, and finally to sideLay1 at 29s, while the other panels are reset to the lighter
		// colour.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				sideLay2.setBackgroundColor(Color.parseColor("#283639"));
				
			}
		}, 23000);
		
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				sideLay3.setBackgroundColor(Color.parseColor("#283639"));
				sideLay2.setBackgroundColor(Color.parseColor("#334245"));
				
			}
		}, 24000);
		
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				sideLay1.setBackgroundColor(Color.parseColor("#283639"));
				sideLay2.setBackgroundColor(Color.parseColor("#334245"));
				sideLay3.setBackgroundColor(Color.parseColor("#334245"));
			}
		}, 29000);
		
		// All five right/wrong marks fade in together from 22.0s to 22.3s.
		for (int i = 0; i < rightWrongId.length; i++) {
			fade(rightWrongImg[i], 0f, 1f, 300, 22000);
		}
		
		// At 31s the header and first caption fade in, and the two frame images cross-fade.
		fade(frame2OST, 0f, 1f, 400, 31000);
		
		fade(frame2View2, 0f, 1f, 1000, 31000);
		
		fade(frame2View1, 1f, 0f, 1000, 31000);
		
		fade(frame2Header, 0f, 1f, 300, 31000);
		
		// The fires appear staggered at 36.0s, 37.3s and 38.3s, each over 0.8s.
		fade(fire1, 0f, 1f, 800, 36000);
		fade(fire2, 0f, 1f, 800, 37300);
		fade(fire3, 0f, 1f, 800, 38300);
		
		// Posted at 36s rather than offset because fade clears the earlier 31s fade-ins on these
		// two views; calling it now would cancel them.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				fade(frame2View2, 1f, 0f, 500, 0);
				fade(frame2OST, 1f, 0f, 300, 0);
			}
		}, 36000);
		
		// At 40s the caption gets new text, which the newline breaks into two lines, and fades
		// back in from transparent.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				frame2OST
						.setText("The residual heat in class A fires is very high\nwhich can allow the fire to reignite.");
				fade(frame2OST, 0f, 1f, 300, 0);
			}
		}, 40000);
		
	}
	
	/**
	 * Sets the view visible first, so views hidden in the layout can fade in, then cancels any
	 * running animation on it. Before startOffset elapses the view is drawn at fromAlpha, so a
	 * fade from 0 stays invisible until its slot; fillAfter holds toAlpha afterwards.
	 */
	private void fade(final View v, final float fromAlpha, final float toAlpha, final int duration,
			final int startOffset) {
		v.setVisibility(View.VISIBLE);
		v.clearAnimation();
		AlphaAnimation fadeIn = new AlphaAnimation(fromAlpha, toAlpha);
		fadeIn.setDuration(duration);
		fadeIn.setStartOffset(startOffset);
		fadeIn.setFillAfter(true);
		v.startAnimation(fadeIn);
	}
	
	/**
	 * Unlike fade, this neither changes visibility nor clears animations. Alpha and scale each get
	 * their own duration and offset, and fx and fy are pivot fractions of the view's own size. The
	 * scale goes into an AnimationSet that does not share an interpolator, and the set is handed
	 * with the alpha and the view to ViewHelper.addFillAndStart.
	 */
	private void fadeScale(final View v, final float fromAlpha, final float toAlpha,
			final float fromX, final float toX, final float fromY, final float toY, final float fx,
			final float fy, final int alphaDuration, final int scaleDuration, final int alphaoffset,
			final int scaleOffset) {
		AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
		alpha.setDuration(alphaDuration);
		alpha.setStartOffset(alphaoffset);
		
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, ScaleAnimation.RELATIVE_TO_SELF,
				fx, ScaleAnimation.RELATIVE_TO_SELF, fy);
		scale.setDuration(scaleDuration);
		scale.setStartOffset(scaleOffset);
		
		AnimationSet as = new AnimationSet(false);
		as.addAnimation(scale);
		
		ViewHelper.addFillAndStart(as, alpha, true, v, as);
	}
	
	/**
	 * Deltas are pixels relative to the layout position; visibility is left alone, and
	 * startAnimation replaces any animation already on the view.
	 */
	private void trans(final View v, final float fromXDelta, final float toXDelta,
			final float fromYDelta, final float toYDelta, final int duration, final int startOffset) {
		TranslateAnimation trans_anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta,
				toYDelta);
		trans_anim.setDuration(duration);
		trans_anim.setStartOffset(startOffset);
		trans_anim.setFillAfter(true);
		v.startAnimation(trans_anim);
	}
	
	/**
	 * The four from/to values are scale factors, where 1 is full size, and fx and fy are pivot
	 * fractions of the view's own size.
	 */
	private void scale(final View v, final float fromXDelta, final float toXDelta,
			final float fromYDelta, final float toYDelta, final float fx, final float fy,
			final int duration, final int startOffset) {
		v.setVisibility(View.VISIBLE);
		v.clearAnimation();
		ScaleAnimation scaleIn = new ScaleAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta,
				ScaleAnimation.RELATIVE_TO_SELF, fx, ScaleAnimation.RELATIVE_TO_SELF, fy);
		scaleIn.setDuration(duration);
		scaleIn.setStartOffset(startOffset);
		scaleIn.setFillAfter(true);
		v.startAnimation(scaleIn);
	}
}
