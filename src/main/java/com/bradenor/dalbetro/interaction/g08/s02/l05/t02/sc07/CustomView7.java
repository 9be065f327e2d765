/*
 * Runs an interactive map screen: two narration clips play back to back, then a tap instruction
 * fades in. Tapping the instruction hides it and enables two selector panels, which slide in from
 * above at 14 s. The coal and oil listeners form a toggle: each highlights its own panel, shows
 * its map overlay, removes its own listener, and re-arms the other panel, while two flags record
 * which overlay is showing.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc07;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView7 extends DisposableRelativeLayout
{
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ImageView IndiaCoalDipositImgVw,IndiaImgVw,IndiaOilDepImgVw,coalImgVw,oilImgVw;
	public TranslateAnimation transCNPsc01;
	public AnimationSet animSetCNPsc01;
	public RelativeLayout coaldepREL;
	public RelativeLayout oildepREL;
	
	/**
	 * At most one of these flags is true at a time; both stay false until a panel is first tapped.
	 */
	public boolean coalclickbool=false;
	public boolean oilclickbool=false;
	
	/**
	 * Narration order: index 0 plays first, and index 1 starts from its completion callback.
	 */
	public static String[] audioFileIds = {"cbse_g08_s02_l05_t02_3a", "cbse_g08_s02_l05_t02_3b"};
	public MediaPlayer mp ;
	
	/**
	 * Selecting oil highlights the oil panel, dims the coal panel, and removes this listener, so
	 * repeat taps on the selected panel do nothing.
	 */
	public View.OnClickListener OILCLICK = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			coaldepREL.setBackgroundColor(Color.parseColor("#010101"));
			oildepREL.setBackgroundColor(Color.parseColor("#00bbff"));
			oildepREL.setOnClickListener(null);
			
			ResourceUtil.playSfxSound();
			
			// The coal overlay is hidden only when it was the one being shown.
			if(coalclickbool)
				IndiaCoalDipositImgVw.setVisibility(View.INVISIBLE);
			oilclickbool=true;
			coalclickbool=false;
			
			IndiaOilDepImgVw.setVisibility(View.VISIBLE);
			// Coal is re-armed so the user can switch back to it.
			coaldepREL.setOnClickListener(COALCLICK);
		}
	};
	public View.OnClickListener COALCLICK = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ResourceUtil.playSfxSound();
			oildepREL.setBackgroundColor(Color.parseColor("#010101"));
			coaldepREL.setBackgroundColor(Color.parseColor("#00bbff"));
			coaldepREL.setOnClickListener(null);
			// Selecting coal also hides the base map image.
			IndiaImgVw.setVisibility(View.INVISIBLE);
			// Only the next line depends on this check; the four lines after it run on every coal
			// tap.
			if(oilclickbool)
				IndiaOilDepImgVw.setVisibility(View.INVISIBLE);
			
				IndiaCoalDipositImgVw.setVisibility(View.VISIBLE);
				coalclickbool=true;
				oilclickbool=false;
				// Re-arming oil completes the toggle.
				oildepREL.setOnClickListener(OILCLICK);
		}
	};
	

	
	public CustomView7(Context context)
	{
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootcontainer= (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l05_t02_sc03, null);
		
		addView(rootcontainer);
		
		IndiaImgVw = (ImageView) rootcontainer.findViewById(R.id.ivIndia1);
		IndiaCoalDipositImgVw = (ImageView) rootcontainer.findViewById(R.id.ivIndiaCoalDiposit);
		IndiaOilDepImgVw = (ImageView) rootcontainer.findViewById(R.id.ivIndiaOilDep);
		
		 coaldepREL = (RelativeLayout) rootcontainer.findViewById(R.id.relCoaldepindia);
		 oildepREL = (RelativeLayout) rootcontainer.findViewById(R.id.reloildepindia);
		 
		 coalImgVw= (ImageView) rootcontainer.findViewById(R.id.ivcoaldepindia);
		 oilImgVw= (ImageView) rootcontainer.findViewById(R.id.ivoildepindia);
		 
		 coalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_05"));
		 oilImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_04"));
		
		IndiaImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_01"));
		IndiaCoalDipositImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_02"));
		IndiaOilDepImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_03"));
		
		
		// The coal panel starts above its resting spot; both panel slides below run for 500 ms
		// after a 14000 ms delay and reach y 0 at 14.5 s.
		coaldepREL.setY(ResourceUtil.getPixelsForDpX(-200));
		oildepREL.setY(ResourceUtil.getDpAsPixelX(-200));
		runAnimationTrans(coaldepREL,"y",500,14000,ResourceUtil.getPixelsForDpX(-200),ResourceUtil.getPixelsForDpX(0));
		
		runAnimationTrans(oildepREL,"y",500,14000,ResourceUtil.getPixelsForDpX(-200),ResourceUtil.getPixelsForDpX(0));

		
		/******* Disposing Off Activity Code **********/

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() 
		{
			@Override
			public void onScreenDestroy() 
			{
				// Inherited disposal runs first, then the media player used by both narration
				// clips is released.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// Disposing Off Activity Code call
		ResourceUtil.forceGcAndNotify();
		
		// Play both narration clips in sequence, then show the tap instruction
		ResourceUtil.playAudio(audioFileIds[0],new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The second clip starts only when the first one finishes, so the instruction
				// waits for both clips.
				ResourceUtil.playAudio(audioFileIds[1],new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The instruction fades in from alpha 0 with no delay and is made visible
						// in the same callback, so it appears gradually.
						runAnimationFade(findViewById(R.id.tapInstruction), 0f, 1f, 500, 0);
						findViewById(R.id.tapInstruction).setVisibility(View.VISIBLE);
					}
				});
			}
		});
		
		// This tap handler works only once: it fades out and disables the instruction, removes
		// itself, and only then enables the panel listeners, so no panel responds before this tap.
		findViewById(R.id.tapInstruction).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				runAnimationFade(findViewById(R.id.tapInstruction), 1f, 0f, 500, 0);
				findViewById(R.id.tapInstruction).setEnabled(false);
				findViewById(R.id.tapInstruction).setOnClickListener(null);
				findViewById(R.id.tapInstruction).setVisibility(View.INVISIBLE);
				coaldepREL.setOnClickListener(COALCLICK);
				oildepREL.setOnClickListener(OILCLICK);
			}
		});
		
}
	/**
	 * Alpha moves from start to end over duration ms after offset ms of delay; the instruction
	 * uses offset 0 so its fades start immediately.
	 */
	public void runAnimationFade(final View view, float start, float end, int duration, int offset)
	{
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(view, "alpha", start, end));
		animSet.setDuration(duration);
		animSet.setStartDelay(offset);
		animSet.start();
	}
	
	/**
	 * Animates the named property through its setter; for the panels, y moves from the -200 dp
	 * pixel value to 0 over 500 ms.
	 */
	public void runAnimationTrans(final View view, final String property, int duration, int startoffSet, float startValue, float endValule)
	{
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(view, property, startValue,endValule));
		animSet.setDuration(duration);	
		animSet.setStartDelay(startoffSet);
		animSet.start();
	}
}
