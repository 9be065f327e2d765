/*
 * Plays a scripted animation screen: it inflates one layout, fills the text and image arrays from
 * parallel id arrays, colours and decorates those views, then schedules slides, fades and scale
 * pop-ins on one timeline while a two-part voice-over plays. Animations that would replace one
 * already set on the same view, or that loop, start from runnables posted with postThreadDelayed
 * instead of through start offsets. From 14000 ms highlightCircle cycles text[12] to text[14]
 * without end, and the screen-destroy listener clears the animations on those views and on the
 * looping arrows.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc17;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout { 
	public RelativeLayout rootContainer;
	/**
	 * text[i] is bound from textId[i], so both arrays must keep the same length and order; the
	 * constructor colours backgrounds by index range (0-2, 3-5, 12-14) and animates 6 to 11 one by
	 * one.
	 */
	public TextView text[] = new TextView[15];
	public int textId[] = {
			R.id.whiteCircle1, R.id.whiteCircle2,R.id.whiteCircle3,
			R.id.greenCircle1,R.id.greenCircle2,R.id.greenCircle3,
			R.id.text1,R.id.text2,R.id.text3,
			R.id.textLine1,R.id.textLine2,R.id.textLine3,
			R.id.redCircle1,R.id.redCircle2,R.id.redCircle3
	};
	/**
	 * Eleven slots but only ten names in drawableString: entries 0 to 9 get bitmaps by matching
	 * index, and image[10] gets the state-list drawable from convertColorIntoBitmap instead.
	 */
	public ImageView image[] = new ImageView[11];
	public int imageId[] = {
			R.id.backCandle,R.id.meltCandle,R.id.flame,R.id.matchStick,
			R.id.arrow1,R.id.arrow2,R.id.arrow3,R.id.vapour1,R.id.vapour2,R.id.vapour3,R.id.wick
	};
	public String drawableString[]= {
			"t1_17_02","t1_17_03","t1_17_04","t1_17_06","t1_17_05","t1_17_05","t1_17_05","t1_17_01","t1_17_01","t1_17_01"
	};
	
	public ViewAnimation viewAnimation=new ViewAnimation();
	/**
	 * Starts false and becomes true at the first audio completion, which limits the voice-over
	 * chain to two clips.
	 */
	public boolean first;
	public RelativeLayout circle1,circle2,circle3,wickLayout;
	public int i=1;

	public CustomView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc17, null);//Returns the root container for the XML layout 
		addView(rootContainer);

		((ScreenBrowseActivity) context).appPrefs.setMySwar(true);

		
		circle1= (RelativeLayout) findViewById(R.id.Circle1);
		circle2= (RelativeLayout) findViewById(R.id.Circle2);
		circle3= (RelativeLayout) findViewById(R.id.Circle3);
		wickLayout=(RelativeLayout)findViewById(R.id.wickLayout);


		playAudio("cbse_g08_s02_l06_t01_f16a");
		for(int i=0; i<text.length; i++)
		{
			text[i] = (TextView) findViewById(textId[i]);
		}	
		for(int i=0; i<image.length; i++)
		{
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		for(int i=0; i<10; i++)
		{
			image[i].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableString[i])));
		}
		for(int i=0; i<3; i++)
		{
			// The cast needs each of these views to have a GradientDrawable background; any other
			// drawable type throws ClassCastException.
			GradientDrawable draw = (GradientDrawable)text[i].getBackground();
			draw.setColor(Color.parseColor("#ffffff"));
		}
		for(int i=3; i<6; i++)
		{
			GradientDrawable draw = (GradientDrawable)text[i].getBackground();
			draw.setColor(Color.parseColor("#befe01"));
		}
		for(int i=12; i<15; i++)
		{
			GradientDrawable draw = (GradientDrawable)text[i].getBackground();
			draw.setColor(Color.parseColor("#ff6b2b"));
		}
		image[10].setBackground(convertColorIntoBitmap("#a9adaf","#a9adaf"));
		
		// With these offsets the timeline runs: image[3] slides in at 1800 ms, image[1] fades and
		// text[6] slides at 2400, circle1 at 3000, text[9] pops at 3800, arrows loop from 4600,
		// text[7] slides at 5000, circle2 at 5500, text[10] at 6300, image[2] and images 7 to 9 at
		// 9000, text[8] at 10000, circle3 at 10500, text[11] at 11300, highlight loop from 14000.
		int pic1_stime = 1800;
		viewAnimation.Trans(image[3], ResourceUtil.getDpAsPixelX(-1000), 0f, 0f, 0f, 400, pic1_stime);
		
		int fadeIn2 = pic1_stime + 600;
		viewAnimation.alphaanimation(image[1], 600, 0f, 1f, 1, fadeIn2);
		
		int fadeIn3=fadeIn2 + 600;
		viewAnimation.alphaanimation(circle1, 800, 0f, 1f, 1, fadeIn3);
		
		int text1poptime=fadeIn3 + 800;
		// Scaling x from 0 to 1 with the pivot at the left edge and y fixed makes text[9] grow
		// rightward; text[10] and text[11] use pivot x 1, so they grow leftward from their right
		// edge.
		viewAnimation.scaleObject(text[9], 0f, 1f, 1f, 1f, 0f, 1.0f, 600, text1poptime);
		
		// Tied to fadeIn2 rather than fadeIn3, so text[6] slides in together with image[1] at 2400
		// ms.
		int text1_vo_stime = fadeIn2;
		viewAnimation.Trans(text[6], ResourceUtil.getDpAsPixelX(-800), 0f, 0f, 0f, 500, text1_vo_stime);
		
		int arrowtime=text1poptime+800;
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Each arrow moves vertically from a positive to a negative dp offset, for example
				// image[4] from 170 dp to -200 dp in 2600 ms, and transloop restarts it; the
				// shorter paths get the shorter durations.
				int trans4=170,trans5=100,trans6=30;
				viewAnimation.transloop(image[4], 0f, 0f, ResourceUtil.getDpAsPixelX(trans4), ResourceUtil.getDpAsPixelX(-200), 2600, 0);
				viewAnimation.transloop(image[5], 0f, 0f, ResourceUtil.getDpAsPixelX(trans5), ResourceUtil.getDpAsPixelX(-180), 1900, 0);
				viewAnimation.transloop(image[6], 0f, 0f, ResourceUtil.getDpAsPixelX(trans6), ResourceUtil.getDpAsPixelX(-190), 1400, 0);
				
			}
		}, arrowtime);
		
		int fadeIn4=arrowtime + 900;
		viewAnimation.alphaanimation(circle2, 800, 0f, 1f,1, fadeIn4);  
		
		int text2poptime=fadeIn4 +  800;
		viewAnimation.scaleObject(text[10], 0f, 1f, 1f, 1f,1f, 0.0f, 600, text2poptime);

		// 3000 + 2000 gives 5000 ms, so text[7] slides in half a second before circle2 fades in at
		// 5500 ms.
		int text2_vo_stime=fadeIn3 + 2000;
		viewAnimation.Trans(text[7], ResourceUtil.getDpAsPixelX(800), 0f, 0f, 0f, 500, text2_vo_stime);

		int flame_vapour_stime = arrowtime + 4400;
		// The slide-out is posted, not offset. Starting a second animation on image[3] now would
		// replace the slide-in that begins at 1800 ms. By 9000 ms the slide-in has ended, and
		// fill-after keeps the match stick drawn at -1000 dp.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.Trans(image[3], 0f, ResourceUtil.getDpAsPixelX(-1000), 0f, 0f, 1000, 0);
			}
		},flame_vapour_stime);
		
		viewAnimation.alphaanimation(image[2], 1000, 0f, 1f, 1, flame_vapour_stime);
		viewAnimation.alphaanimation(image[7], 1000, 0f, 1f, 1, flame_vapour_stime);
		viewAnimation.alphaanimation(image[8], 1000, 0f, 1f, 1, flame_vapour_stime);
		viewAnimation.alphaanimation(image[9], 1000, 0f, 1f, 1, flame_vapour_stime);
		
		int third_blocktime = flame_vapour_stime + 1500;
		viewAnimation.alphaanimation(circle3, 800, 0f, 1f, 1, third_blocktime);
		
		int text3poptime=third_blocktime + 800;
		viewAnimation.scaleObject(text[11], 0f, 1f, 1f, 1f, 1f, 0.0f, 600, text3poptime);

		// 5500 + 4500 gives 10000 ms, so text[8] arrives before circle3 fades in at 10500 ms.
		int text3_vo_stime=fadeIn4 + 4500;
		viewAnimation.Trans(text[8], ResourceUtil.getDpAsPixelX(800), 0f, 0f, 0f, 500, text3_vo_stime);
	 
		// 11300 + 2700 gives 14000 ms; the 1000 passed to highlightCircle is the wait before
		// text[14] fades in on each cycle.
		int highlightC = text3poptime + 2700;
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				highlightCircle( 1000);

				
			}
		}, highlightC);
		
		ResourceUtil.setPendingStateX(2);
		// text[12] to text[14] carry the highlightCircle loop and image[4] to image[6] the
		// transloop loops; after clearing, the three highlight views are set fully transparent.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				text[14].clearAnimation();
				text[13].clearAnimation();
				text[12].clearAnimation();
				
				image[4].clearAnimation();
				image[5].clearAnimation();
				image[6].clearAnimation();
				
				text[12].setAlpha(0f);
				text[13].setAlpha(0f);
				text[14].setAlpha(0f);
				
			}
		});

		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * color is drawn while pressed and color1 in every other state; the only call passes the same
	 * value for both, so image[10] looks the same either way. StateListDrawable picks the first
	 * state set that matches, so the pressed entry is added before WILD_CARD, which matches any
	 * state.
	 */
	public StateListDrawable convertColorIntoBitmap(String color,String color1){
		int[] colors = {Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE };   
		GradientDrawable g1 = new GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR,colors);
		ViewHelper.configureGradient(g1, GradientDrawable.RADIAL_GRADIENT, 140f, 0f, 0.45f);
		g1.setColor(Color.parseColor(color));
		g1.setCornerRadii(new float[] {16, 16, 16, 16, 16, 16, 16, 16, 16});
		GradientDrawable g = new GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR,colors);
		ViewHelper.configureGradient(g, GradientDrawable.RADIAL_GRADIENT, 140f, 0f, 0.45f);
		g.setColor(Color.parseColor(color1));
		StateListDrawable drawable = ViewHelper.setCornerRadiiDrawable(g, new float[] {16, 16, 16, 16, 16, 16, 16, 16, 16});
		drawable.addState(new int[]{android.R.attr.state_pressed}, g1);
		drawable.addState(StateSet.WILD_CARD, g);

		return drawable; 
	}

	// fades the three red circles in turn, in an endless loop
	public void highlightCircle(int duration) {

		// anim and anim2 fade in, and anim1 and anim3 come from ViewHelper.offsetAndCreateAlpha
		// with alphas 0 to 1 and 1 to 0. The listeners chain them: when text[12] finishes fading
		// in, it starts anim3 and text[13] fades in; then text[13] starts anim3 and text[14]
		// starts anim1; when anim1 ends, text[14] starts anim3 and text[12] starts anim again.
		// anim3 is one instance that each view starts in turn.
		final AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f); 
		anim.setDuration(400); 
		anim.setFillAfter(true);
		final AlphaAnimation anim1 = ViewHelper.offsetAndCreateAlpha(anim, duration,0.0f, 1.0f); 
		anim1.setDuration(400); 
		anim1.setFillAfter(true);
		// text[14] therefore waits duration ms, 1000 in the constructor's call, before its fade-in
		// starts on each cycle.
		anim1.setStartOffset(duration);

		final AlphaAnimation anim2 = new AlphaAnimation(0.0f, 1.0f); 
		anim2.setDuration(400); 
		anim2.setFillAfter(true);
		final AlphaAnimation anim3 = ViewHelper.offsetAndCreateAlpha(anim2, duration,1.0f, 0.0f); 
		anim3.setDuration(400); 
		anim3.setFillAfter(true);
		
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation unused) {
				text[12].startAnimation(anim3);
				text[13].startAnimation(anim2);
				
			}

			@Override
			public void onAnimationRepeat(Animation unused) {	}
			@Override
			public void onAnimationStart(Animation unused) {	}		
		});
		anim2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation unused) {
				text[13].startAnimation(anim3);
				text[14].startAnimation(anim1);

			}

			@Override
			public void onAnimationRepeat(Animation unused) {	}
			@Override
			public void onAnimationStart(Animation unused) {	}		
		});
		
		anim1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation unused) {
				text[14].startAnimation(anim3);
				text[12].startAnimation(anim);				
			}

			@Override
			public void onAnimationRepeat(Animation unused) {	}
			@Override
			public void onAnimationStart(Animation unused) {	}		
		});
		
		// Only text[12] is made visible here, since the cycle begins with its fade-in.
		text[12].setVisibility(View.VISIBLE);
		text[12].startAnimation(anim);
	}
	
	
	
	/**
	 * The listener calls playAudio again, which builds a fresh listener: after the f16a clip ends,
	 * first becomes true and the f16b clip plays; after the f16b clip ends, first is already true,
	 * so nothing more plays.
	 */
	public void playAudio(String audioName)
	{
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				// the second part of the voice-over follows the first one once
				if(first==false)
				{
					first=true;
					playAudio("cbse_g08_s02_l06_t01_f16b");
				}
				
				
			}
		};
		ResourceUtil.playAudio(audioName, listener);
			
	}

}
