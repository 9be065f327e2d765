/*
 * Builds one timed screen entirely from its constructor: it inflates a layout into itself, loads
 * PNG bitmaps into three image views and schedules every animation up front. Short scale pulses
 * hit the images at 3, 8 and 13 seconds, then two text areas parked off screen slide in at 24 and
 * 28 seconds. Meanwhile the audio tracks play in array order, each completion callback advancing
 * the shared currentTrack index. A destroy listener registered with ResourceUtil disposes the view
 * and releases both media players.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc15;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView14 extends DisposableRelativeLayout
{

	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;

	public Context context;

	public ImageView CarImgVw14;
	public ImageView MachineImgVw14;
	public ImageView ConstucrionImgVw14;
	public ImageView LINETwoImgVw14;
	public ImageView LINEOneImgVw14;
	public RelativeLayout txtRELsc14;

	/**
	 * Each runAnimationFade or runAnimationTrans call replaces these references, so after
	 * construction animTrans14 points at the panel's slide while the label's slide keeps running.
	 */
	public AnimatorSet	animI14;
	public AnimatorSet	animTrans14;
	
	public TextView NoiseTxtVwsc14;
	public TextView PresenceTxtVwsc12;
	
	/**
	 * Index of the track now playing; it starts at 0 and only the completion listener advances it.
	 */
	public int	currentTrack									= 0;
	public static String[] audioFileIds=
		{ 					
        "cbse_g08_s02_l13_t02_sc14_14a",
        "cbse_g08_s02_l13_t02_sc14_14b"
		};

	public CustomView14(final Context context)
	{

		super(context);
		
		this.context=context;
		mInflater = (LayoutInflater) this.context.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);

		rootContainer =(RelativeLayout) mInflater.inflate(
			R.layout.cbse_g08_s02_l13_t02_sc14a, null);
		
		// The layout was inflated with a null parent, so nothing is shown until it is added here.
		this.addView(rootContainer);
		
		//House Image
		CarImgVw14=(ImageView) rootContainer.findViewById(R.id.ivhousesc14);
		CarImgVw14.setImageBitmap(ResourceUtil
			.getPngBitmap("t2_14_01"));
		
		
		//Machine image
		MachineImgVw14=(ImageView) rootContainer.findViewById(R.id.ivMachinesc14);
		MachineImgVw14.setImageBitmap(ResourceUtil
			.getPngBitmap("t2_14_03"));
		
		
		//Construction image
		ConstucrionImgVw14=(ImageView) rootContainer.findViewById(R.id.ivConstructionsc14);
		ConstucrionImgVw14.setImageBitmap(ResourceUtil
			.getPngBitmap("t2_14_02"));
		
		
		//Line image
		LINETwoImgVw14=(ImageView) rootContainer.findViewById(R.id.ivLINEtwoSC14);
		LINEOneImgVw14=(ImageView) rootContainer.findViewById(R.id.ivLINEoneSC14);
		
		//Relative Layout
		txtRELsc14=(RelativeLayout) rootContainer.findViewById(R.id.reltxtsc14);
		
		//Noise - Text View
		NoiseTxtVwsc14=(TextView) rootContainer.findViewById(R.id.txtvNoisesc14);
		NoiseTxtVwsc14.setY(-200);
		
		// Parks the panel 1000 dp down, the same value its slide starts from, so it does not jump
		// when the slide begins.
		txtRELsc14.setY(ResourceUtil.getPixelsForDpX(1000));
		
		// Offsets are in ms from now: machine and second line pulse together at 3000, car and
		// first line at 8000, construction at 13000; each pulse takes 300 ms.
		ZoomInOutAnimation(MachineImgVw14, 3000);
		ZoomInOutAnimation(LINETwoImgVw14, 3000);
		
		ZoomInOutAnimation(CarImgVw14, 8000);
		ZoomInOutAnimation(LINEOneImgVw14, 8000);
		
		ZoomInOutAnimation(ConstucrionImgVw14, 13000);
		
		// Moves the label's y from -200 dp to 10 dp over 500 ms, starting at 24000 ms, so it
		// settles by 24500 ms.
		runAnimationTrans(NoiseTxtVwsc14, "y", 500, 24000,
			ResourceUtil.getPixelsForDpX(-200),
			ResourceUtil.getPixelsForDpX(10));
		
		runAnimationTrans(txtRELsc14, "y", 500, 28000,
			ResourceUtil.getPixelsForDpX(1000),
			ResourceUtil.getPixelsForDpX(440));
		
		
		
		// Disposes this view before releasing the voice and background players.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.releaseBgMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();	
		playAudio();
	}
	
	
	/**
	 * Needs currentTrack below the array length on entry. With two ids: track 0 ends, the player
	 * is released, the index becomes 1 and the second id plays; when it ends the index becomes 2
	 * and playback stops.
	 */
	private void playAudio()
	{
		MediaPlayer.OnCompletionListener	listener	= new MediaPlayer.OnCompletionListener()
									{
										@Override
										public void onCompletion(
												MediaPlayer mp)
										{
											ResourceUtil
													.releaseMediaPlayer();
											currentTrack++;
											if (currentTrack < audioFileIds.length)
											{
												playAudio();
											}
										}
									};

		ResourceUtil
				.playAudio(
						audioFileIds[currentTrack],
						listener);
	}
	
	/**
	 * After startOfffset ms the view grows about its centre to 1.2x in 100 ms, then the end
	 * callback scales it from 1.2x back to 1x in 200 ms; starting the second step at 1.2x keeps
	 * the view from snapping back, since neither step keeps its fill.
	 */
	public void ZoomInOutAnimation(final View One, int startOfffset)
	{

		ScaleAnimation scale = new ScaleAnimation(1f,1.2f, 1f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

		scale.setDuration(100);
		scale.setStartOffset(startOfffset);
		One.startAnimation(scale);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		
		scale.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
			ScaleAnimation scaleUp = new ScaleAnimation(1.2f,1.0f, 1.2f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleUp.setDuration(200);
			One.startAnimation(scaleUp);
		
			}
		});
				
	}
	
	
	/**
	 * Same two-step pulse but inward: 1x to 0.8x, then 0.8x back to 1x.
	 */
	public void ZoomInOutSmall(final View One, int startOfffset)
	{

		ScaleAnimation scale = new ScaleAnimation(1f, 0.8f,1f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

		scale.setDuration(100);
		scale.setStartOffset(startOfffset);
		One.startAnimation(scale);
		scale.setInterpolator(new AccelerateDecelerateInterpolator());
		scale.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}
			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
			@Override
			public void onAnimationEnd(Animation animation)
			{
			ScaleAnimation scaleUp = new ScaleAnimation(0.8f,1.0f, 0.8f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleUp.setDuration(200);
			One.startAnimation(scaleUp);
			}
		});
	}
	
	public void runAnimationFade(View v, float from, float to, int duration, int delay)
	{
		animI14 = new AnimatorSet();
		ObjectAnimator o1= ObjectAnimator.ofFloat(v, "alpha", from, to);
		animI14.play(o1);
		animI14.setDuration(duration);
		animI14.setStartDelay(delay);
		animI14.start();

	}
	
	/**
	 * type names the float property the ObjectAnimator drives, such as "y", which maps to setY and
	 * takes pixels.
	 */
	public void runAnimationTrans(View v, String type, int duration, int delay, float from, float to)
	{
		animTrans14=new AnimatorSet();
		ObjectAnimator	anim= ObjectAnimator.ofFloat(v, type, from, to);
		animTrans14.play(anim);
		animTrans14.setDuration(duration);
		animTrans14.setStartDelay(delay);
		animTrans14.start();
	}
	
	

}
