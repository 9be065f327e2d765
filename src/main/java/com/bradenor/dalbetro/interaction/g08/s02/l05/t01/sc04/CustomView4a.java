/*
 * Builds a self-running animated screen. It inflates a layout, loads bitmaps into its image views
 * and hides every text and the arrow, then schedules every reveal from the constructor as delayed
 * property animators and view animations timed from construction. A heading and an arrow come
 * first, then two category headings, then two groups of three scaled-in circles with labels, the
 * second group ten seconds after the first. Narration plays alongside as a chain of three clips,
 * and each clip starts from the previous clip's completion callback. A screen-destroy listener
 * calls disposeAll and releases ResourceUtil's media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView4a extends DisposableRelativeLayout{

	/**
	 * Narration clips in playback order. currentTrack indexes into this array, so its length (3)
	 * decides when the chain stops.
	 */
	public static String audioFileIds[] = { "cbse_g08_s02_l05_t01_4a", "cbse_g08_s02_l05_t01_4b",	"cbse_g08_s02_l05_t01_4c"};
	/**
	 * Index of the clip now playing. Only the completion listener in playAudio advances it.
	 */
	public int currentTrack = 0;
	
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	
	public TextView naturalResTxtVwsc04;
	public TextView InexhaustibleTxtvwsc04;
	public TextView ExhautibleTxtvwsc04;
	public ImageView arrowImgVwsc04;
	
	public RelativeLayout sunlightRELsc04;
	public RelativeLayout waterRELsc04;
	public RelativeLayout airRELsc04;
	public RelativeLayout coalRELsc04;
	public RelativeLayout petroleumRELsc04;
	public RelativeLayout NaturalGasRELsc04;
	
	public TextView waterTxtVwsc04;
	public TextView airtxtVwsc04;
	
	public TextView SunlightTxtvwsc04;
	public TextView Coaltxtvwsc04;
	public TextView PetroleumTxtvwsc04;
	public TextView NaturalgasTxtVwsc04;
	
	public ImageView sunlightImgVwsc04;
	public ImageView waterImgVwsc04;
	public ImageView airImgVwsc04;
	public ImageView coalImgVwsc04;
	public ImageView petroleumImgVwsc04;
	public ImageView NaturalgasImgVwsc04;
	
	/**
	 * These hold only the animation objects built by the latest runScaleCircle call. Each call
	 * replaces them, so each of the six circles gets its own instances.
	 */
	public ScaleAnimation scaleCNPsc04;
	public TranslateAnimation transCNPsc04;
	
	public AnimationSet animSetCNPsc04;
	
	public CustomView4a(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent and then added to this layout, so every lookup below searches
		// rootcontainer.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t01_sc04, null);
		addView(rootcontainer);
		
		naturalResTxtVwsc04 = (TextView) rootcontainer
				.findViewById(R.id.tvNaturalResourcessc04);
		
		InexhaustibleTxtvwsc04 = (TextView) rootcontainer
				.findViewById(R.id.tvInexhaustablesc04);
		ExhautibleTxtvwsc04 = (TextView) rootcontainer
				.findViewById(R.id.tvExhaustablesc04);
		
		// Hidden before their fades are scheduled, so each text stays invisible while its animator
		// waits out its start delay.
		naturalResTxtVwsc04.setAlpha(0);
		InexhaustibleTxtvwsc04.setAlpha(0);
		ExhautibleTxtvwsc04.setAlpha(0);
		
		arrowImgVwsc04 =(ImageView) rootcontainer
				.findViewById(R.id.ivarrowsc04CNPsc04);
		
		sunlightRELsc04 =(RelativeLayout) rootcontainer
				.findViewById(R.id.relsunlightsc04);
		waterRELsc04 =(RelativeLayout) rootcontainer
				.findViewById(R.id.relWATERSC04);
		airRELsc04 =(RelativeLayout) rootcontainer
				.findViewById(R.id.relAIRSC04);
		coalRELsc04 =(RelativeLayout) rootcontainer
				.findViewById(R.id.relcoalsc04);
		petroleumRELsc04 =(RelativeLayout) rootcontainer
				.findViewById(R.id.relpetroleumsc04);
		NaturalGasRELsc04 =(RelativeLayout) rootcontainer
				.findViewById(R.id.relnaturalgassc04);
		
		waterTxtVwsc04 =(TextView) rootcontainer
				.findViewById(R.id.tvWatersc04);
		airtxtVwsc04 =(TextView) rootcontainer
				.findViewById(R.id.tvAirsc04);
		
		
		SunlightTxtvwsc04 =(TextView) rootcontainer
				.findViewById(R.id.tvSunlightsc04);
		Coaltxtvwsc04 =(TextView) rootcontainer
				.findViewById(R.id.tvCoalsc04);
		PetroleumTxtvwsc04 =(TextView) rootcontainer
				.findViewById(R.id.tvPetroleumsc04);
		NaturalgasTxtVwsc04 =(TextView) rootcontainer
				.findViewById(R.id.tvNaturalgassc04);
		
		sunlightImgVwsc04 =(ImageView) rootcontainer
				.findViewById(R.id.ivsunlightsc04);
		waterImgVwsc04 =(ImageView) rootcontainer
				.findViewById(R.id.ivwatersc04);
		airImgVwsc04 =(ImageView) rootcontainer
				.findViewById(R.id.ivairsc04);
		coalImgVwsc04 =(ImageView) rootcontainer
				.findViewById(R.id.ivcoalsc04);
		petroleumImgVwsc04 =(ImageView) rootcontainer
				.findViewById(R.id.ivpetroleumrsc04);
		NaturalgasImgVwsc04 =(ImageView) rootcontainer
				.findViewById(R.id.ivnaturalgassc04);
		
		sunlightImgVwsc04.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_04_01"));
		waterImgVwsc04.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_04_02"));
		airImgVwsc04.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_04_03"));
		coalImgVwsc04.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_04_04"));
		petroleumImgVwsc04.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_04_05"));
		NaturalgasImgVwsc04.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_04_06"));
		arrowImgVwsc04.setImageBitmap(ResourceUtil
				.getPngBitmap("t1_04_07"));
		

		// The arrow and the six labels start transparent for the same reason as the headings, and
		// the delayed fades below reveal them.
		arrowImgVwsc04.setAlpha(0f);
		
		NaturalgasTxtVwsc04.setAlpha(0);
		PetroleumTxtvwsc04.setAlpha(0);
		Coaltxtvwsc04.setAlpha(0);
		SunlightTxtvwsc04.setAlpha(0);
		airtxtVwsc04.setAlpha(0);
		waterTxtVwsc04.setAlpha(0);
		
		// The fade and the slide share duration and delay, so the heading moves down from 25 to 45
		// while fading in. Both run from 1000 ms to 1500 ms after construction.
		runAnimationFade(naturalResTxtVwsc04, 0, 1, 500, 1000);
		runAnimationTrans(naturalResTxtVwsc04, "y", 500, 1000,
				ResourceUtil.getPixelsForDpX(25), ResourceUtil.getPixelsForDpX(45));
		
		runAnimationFade(arrowImgVwsc04, 0, 1, 500, 2000);
		
		// Both headings use the same y range and are 800 ms apart. The first finishes at 4500 ms,
		// leaving a 300 ms gap before the second starts at 4800 ms.
		runAnimationFade(InexhaustibleTxtvwsc04, 0, 1, 500, 4000);
		runAnimationTrans(InexhaustibleTxtvwsc04, "y", 500, 4000,
				ResourceUtil.getPixelsForDpX(190), ResourceUtil.getPixelsForDpX(200));
		runAnimationFade(ExhautibleTxtvwsc04, 0, 1, 500, 4800);
		runAnimationTrans(ExhautibleTxtvwsc04, "y", 500, 4800,
				ResourceUtil.getPixelsForDpX(190), ResourceUtil.getPixelsForDpX(200));
		
		// Circles appear half a second apart in two groups: three at 8.0, 8.5 and 9.0 s, and three
		// more at 18.0, 18.5 and 19.0 s. Each label below uses its circle's delay so the two
		// arrive together.
		runScaleCircle(sunlightRELsc04,8000);
		runScaleCircle(waterRELsc04,8500);
		runScaleCircle(airRELsc04,9000);

		runScaleCircle(coalRELsc04,18000);
		runScaleCircle(petroleumRELsc04,18500);
		runScaleCircle(NaturalGasRELsc04,19000);
		
		// Because "x" sets an absolute position, these values override the label's layout position
		// while the slide runs. Each label moves about ten units.
		runAnimationFade(SunlightTxtvwsc04, 0, 1, 500, 8000);
		runAnimationTrans(SunlightTxtvwsc04, "x", 500, 8000,
				ResourceUtil.getDpAsPixelX(60), ResourceUtil.getDpAsPixelX(70));

		runAnimationFade(waterTxtVwsc04, 0, 1, 500, 8500);
		runAnimationTrans(waterTxtVwsc04, "x", 500, 8500,
				ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(210));
		
		
		runAnimationFade(airtxtVwsc04, 0, 1, 500, 9000);
		runAnimationTrans(airtxtVwsc04, "x", 500, 9000,
				ResourceUtil.getDpAsPixelX(335), ResourceUtil.getDpAsPixelX(343));
		
		runAnimationFade(Coaltxtvwsc04, 0, 1, 500, 18000);
		runAnimationTrans(Coaltxtvwsc04, "x", 500, 18000,
				ResourceUtil.getDpAsPixelX(565), ResourceUtil.getDpAsPixelX(575));
		
		runAnimationFade(PetroleumTxtvwsc04, 0, 1, 500, 18500);
		runAnimationTrans(PetroleumTxtvwsc04, "x", 500, 18500,
				ResourceUtil.getDpAsPixelX(675), ResourceUtil.getDpAsPixelX(685));

		runAnimationFade(NaturalgasTxtVwsc04, 0, 1, 500, 19000);
		runAnimationTrans(NaturalgasTxtVwsc04, "x", 500, 19000,
				ResourceUtil.getDpAsPixelX(800), ResourceUtil.getDpAsPixelX(810));
		
		// Lets the host screen tear this view down. disposeAll runs first, then ResourceUtil's
		// media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
		
		
		// Audio starts after every animator is scheduled, so sound and visuals share roughly the
		// same starting moment.
		playAudio();
	}
	
	// Plays the audio tracks one after another.
	private void playAudio() {
		// On each completion the finished player is released before the next clip starts. With
		// three ids, finishing index 2 makes currentTrack 3, which fails the bound check and ends
		// the chain.
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				currentTrack ++;
				if (currentTrack < audioFileIds.length) {
					playAudio();
				}
			}
		};

		// Plays the clip at currentTrack. The next call comes from the listener's completion
		// callback, not from here.
		ResourceUtil.playAudio(audioFileIds[currentTrack], listener);
	}
	/**
	 * Fades viewRef's alpha between the two values over duration ms, starting after offSet ms.
	 * Each call builds and starts its own AnimatorSet and keeps no reference to it, so calls share
	 * no state and nothing is held to stop them later.
	 */
	public void runAnimationFade(View viewRef, float from, float to,
			int duration, int offSet) {

		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(viewRef, "alpha", from, to));

		set.setDuration(duration);
		set.setStartDelay(offSet);
		set.start();
	}

	/**
	 * Moves viewRef along the property named by axis ("x" or "y" here, which are absolute
	 * positions) from the first value to the second. Timing works as in runAnimationFade.
	 */
	public void runAnimationTrans(View viewRef, String axis, int duration,
			int offSet, float from, float to) {
		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(viewRef, axis, from, to));

		set.setDuration(duration);
		set.setStartDelay(offSet);
		set.start();
	}
	/**
	 * Grows viewRef from zero to full size over 300 ms, starting after offSet ms, while sliding it
	 * from 50 px right and down into place. The pivot is half the view's current left and top
	 * offsets. Fill-after keeps the final frame drawn once the set ends. As a view animation it
	 * changes only drawing, not the view's layout or its x and y properties.
	 */
	public void runScaleCircle(View viewRef, int offSet){
    	
    	
		scaleCNPsc04 = new ScaleAnimation(0f, 1f, 0f, 1f,
				viewRef.getLeft() / 2, viewRef.getTop() / 2);
		transCNPsc04 = new TranslateAnimation(50f, 0f, 50f, 0f);

		transCNPsc04.setInterpolator(new AccelerateInterpolator());
		scaleCNPsc04.setInterpolator(new AccelerateInterpolator());
		animSetCNPsc04 = new AnimationSet(true);
		animSetCNPsc04.setDuration(300);
		animSetCNPsc04.setStartOffset(offSet);
		animSetCNPsc04.setFillAfter(true);
		animSetCNPsc04.addAnimation(scaleCNPsc04);
		animSetCNPsc04.addAnimation(transCNPsc04);
		viewRef.startAnimation(animSetCNPsc04);
	}
}
