/*
 * Builds a timed screen that inflates a layout, loads map, marker and panel images from assets,
 * plays a voice-over and runs one long animation sequence. The constructor fixes the order:
 * getComponentIds fills the view fields, setAsset loads images into them, and declareAnimation
 * schedules every animation by start offset, so each step needs the one before it. It also sets
 * appPrefs.setMySwar(true), which the sc03 screen reads to decide whether to play its own intro.
 * When the screen is destroyed it disposes views, clears animation and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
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
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen2 extends DisposableRelativeLayout{
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ImageView imgMap,tribalImg;
	/**
	 * Holds the 13 marker views; index i pairs with locatorId[i] and locatorImg[i], so all three
	 * arrays must keep the same length and order.
	 */
	public ImageView[] locator = new ImageView[13];
	public int[] locatorId = {
		R.id.locator1,	
		R.id.locator2,		R.id.locator3,		R.id.locator4,
		R.id.locator5,		R.id.locator6,		R.id.locator7,
		R.id.locator8,		R.id.locator9,		R.id.locator10,
		R.id.locator11,		R.id.locator12,		R.id.locator13
	};
	
	/**
	 * The first seven markers share one image and the last six each have their own, matching the
	 * two groups animated in declareAnimation.
	 */
	public String[] locatorImg = {
		"t2_02_02","t2_02_02","t2_02_02","t2_02_02","t2_02_02","t2_02_02","t2_02_02",
		"t2_02_08","t2_02_06","t2_02_07","t2_02_09","t2_02_04",
		"t2_02_05"
	};
	public RelativeLayout ostLay,ostLay2;
	public RelativeLayout lawLay,policyLay;
	public TextView mapOst;
	public RelativeLayout belowLay;

	public CustomViewScreen2(Context context) {
		super(context);
		
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc02, null);
		addView(rootContainer);
		getComponentIds();
		setAsset();
		declareAnimation();
		
		// Nothing runs when the voice-over ends; the animations follow their own start offsets,
		// not the audio.
		MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				
			}
		};
		
		((ScreenBrowseActivity)context).appPrefs.setMySwar(true);
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc02_vo", onCompletionListener);
		
		// Runs when ResourceUtil signals that the screen is destroyed, stopping the animations and
		// the audio started above.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();	
				clearAnimation();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
	}

	/**
	 * Timeline in ms from when the animations start: map label at 5000, first seven markers
	 * popping in 200 apart from 5500 to 6700, lower panel fading out at 8500, tribal image rising
	 * 20 px into place at 9000, first label box at 10000, last six markers from 11900 to 12900,
	 * policy and law panels at 19600 and 19950, and the second label box sliding down at 23000.
	 */
	private void declareAnimation() {
		fade(mapOst, 0, 1, 400, 5000);
		
		for (int i = 0; i < 7; i++) {
			fadeScale(locator[i], 0, 1, 0, 1, 0, 1, 0.5f, 1, 300, 5500+i*200);
		}
		fade(belowLay, 1, 0, 1000, 8500);
		transFade(tribalImg, 0, 1, 0, 0, 20, 0, 600, 9000);
		fade(ostLay, 0, 1, 400, 10000);
		
		for (int i = 7; i < locator.length; i++) {
			fadeScale(locator[i], 0, 1, 0, 1, 0, 1, 0.5f, 1, 300, 10500+i*200);
		}
		fadeScale(policyLay, 0, 1, 0, 1, 0, 1, 0.5f, 0.5f, 700, 19600);
		// Hides ostLay at the moment the policy panel begins. View alpha multiplies with the kept
		// animation alpha, so 0 hides it even after its fill-after fade-in.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				ostLay.setAlpha(0f);
			}
		}, 19600);
		fadeScale(lawLay, 0, 1, 0, 1, 0, 1, 0.5f, 0.5f, 700, 19950);
		transFade(ostLay2, 0, 1, 0, 0, -20, 0, 400, 23000);
		
		// At 19600 this dims the tribal image to 0.1 and fades out the last six markers.
		// startAnimation replaces each view's earlier animation, and the from-alpha of 1 matches
		// where the earlier fade-in ended.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				fade(tribalImg, 1, 0.1f, 700, 0);
				for (int i = 7; i < locator.length; i++) {
					fade(locator[i], 1, 0.0f, 200, 0);
				}
			}
		}, 19600);
		
	}

	/**
	 * Fades alpha from is to fl; delay is the length and time is the start offset. Making the view
	 * visible first lets a view hidden in the layout be drawn, and fill-after keeps the final
	 * alpha.
	 */
	private void fade(View view, int is,float fl, int delay, int time) {
		view.setVisibility(View.VISIBLE);
		AlphaAnimation al = new AlphaAnimation(is, fl);
		al.setDuration(delay);
		al.setStartOffset(time);
		al.setFillAfter(true);
		view.startAnimation(al);
	}
	
	// Always scales from 0 to 1 over 400 ms; only the pivot and start offset are taken from the arguments
	private void fadeScale(View view, int fromAlpha,int toAlpha, int fromX,int toX,int fromY, int toY,
			float pivotX, float pivotY,int duration,int startOffset) {
		view.setVisibility(View.VISIBLE);
		
		ScaleAnimation st = new ScaleAnimation(0,1,0,1,Animation.RELATIVE_TO_SELF,pivotX,Animation.RELATIVE_TO_SELF,pivotY);
		st.setStartOffset(startOffset);
		st.setDuration(400);
		st.setFillAfter(true);
		view.startAnimation(st);
	}

	/**
	 * Must run before setAsset and declareAnimation, which use these fields; an id missing from
	 * the layout leaves a null that fails there.
	 */
	private void getComponentIds() {
		for (int i = 0; i < locator.length; i++) {
            locator[i] = (ImageView) rootContainer.findViewById(locatorId[i]);
        }
		
		ostLay = (RelativeLayout) rootContainer.findViewById(R.id.OstLay);
        ostLay.setBackground(convertColorIntoBitmap("#Ff5722","#Ff5722"));
        
        ostLay2 = (RelativeLayout) rootContainer.findViewById(R.id.OstLay2);
        ostLay2.setBackground(convertColorIntoBitmap("#Ff5722","#Ff5722"));
        
        mapOst = (TextView) rootContainer.findViewById(R.id.mapOst);
        belowLay = (RelativeLayout) rootContainer.findViewById(R.id.belowLay);
        tribalImg = (ImageView) rootContainer.findViewById(R.id.tribalImg);
        lawLay = (RelativeLayout) rootContainer.findViewById(R.id.lawLay);
        policyLay = (RelativeLayout) rootContainer.findViewById(R.id.policyLay);
        
        imgMap = (ImageView) rootContainer.findViewById(R.id.imgMap);
	}
	
	 private void setAsset() {
		 	imgMap.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_01"));
		 	// the helper sets the image and returns the next index
	        for (int i = 0; i < locator.length; ) {
	            i = ViewHelper.setImageFromAssetSum(locatorImg[i], locator[i], i, 1);
			}
	        
	        tribalImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_03"));
	        
	        // Each image goes on the first child of its panel, so lawLay and policyLay each need
	        // at least one child in the layout.
	        ResourceUtil.setBackgroundCompat(lawLay.getChildAt(0), new BitmapDrawable(getResources(), ResourceUtil
	    			.getPngBitmap("t2_02_11")));
	        
	        ResourceUtil.setBackgroundCompat(policyLay.getChildAt(0), new BitmapDrawable(getResources(), ResourceUtil
	    			.getPngBitmap("t2_02_10")));
		 
	 }
	
	 /**
	  * Builds a two-state background from a pressed gradient and a normal one, each filled with
	  * its parsed colour. Color.parseColor throws IllegalArgumentException on a string it cannot
	  * parse.
	  */
	 public StateListDrawable convertColorIntoBitmap(String colorPressed,
				String colorNormal) {
			GradientDrawable pressed = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {
		    		Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });

			ViewHelper.configureGradient(pressed, 1, 140, 0, 0.45f);
			pressed.setColor(Color.parseColor(colorPressed));

			pressed.setCornerRadii(new float[] {4,4,4,4,4,4,4,4,4});

			GradientDrawable normal = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {
		    		Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE });

			ViewHelper.configureGradient(normal, 1, 140, 0, 0.45f);
			normal.setColor(Color.parseColor(colorNormal));
			
			StateListDrawable states = ViewHelper.setCornerRadiiDrawable(normal, new float[] {10,10,10,10,10,10,10,10,10});

			// Order matters here: StateListDrawable uses the first matching entry and WILD_CARD
			// matches every state, so the pressed entry must be added before it.
			states.addState(new int[] { android.R.attr.state_pressed }, pressed);
			states.addState(StateSet.WILD_CARD, normal);

			return states;
		}
	 
	 /**
	  * Plays a fade from t to b together with a move from (l1,t1) to (l2,t2) in pixels. Duration,
	  * offset and fill-after are set on the set, so both parts share one timeline. For example,
	  * transFade(tribalImg,0,1,0,0,20,0,600,9000) lifts the image 20 px while it fades in over 600
	  * ms, starting at 9000 ms.
	  */
	 public void transFade(View v,float t,float b,int l1,int l2,int t1,int t2,int duration,int offset){
		 TranslateAnimation mTranslateAnimation = new TranslateAnimation(l1,l2,t1,t2);
			AlphaAnimation mAlphaAnimation = new AlphaAnimation(t, b);

			AnimationSet mAnimationSet = ViewHelper.createAnimationSet(true, mAlphaAnimation, mTranslateAnimation);

			mAnimationSet.setStartOffset(offset);
			mAnimationSet.setDuration(duration);
			mAnimationSet.setFillAfter(true);
			v.startAnimation(mAnimationSet);
	 }
	
}
