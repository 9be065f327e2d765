/*
 * Builds a timed screen: the constructor inflates one layout, sets images and starting positions,
 * then queues every fade and slide at once with start delays. A text panel slides up at 3 s, and a
 * row of loudness and amplitude text with a proportion image appears at 8 s. Narration runs
 * alongside through playAudio, which chains the two audioFileIds tracks from its completion
 * callback. Each animator set is kept in allAnimSets for clearMyAnimation, and a screen-destroy
 * listener releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc08;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView8 extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public Context context;
	public RelativeLayout rootContainer;
	public ImageView arrowImgVw08 ;
	public ImageView arrow2ImgVw08 ;
	public ImageView soundsource2F2ImgVw08 ;
	public ImageView soundsourceF2ImgVw08;
	public TextView softsoundF2TxtVwsc08 ;
	public TextView loudsoundf2TxtVwsc08;
	public ImageView largeAmpsc08;
	public ImageView proportionImgVw;
	public RelativeLayout txtREL08 ;
	public TextView unitTxtVwsc08;
	public TextView txtloudrel;
	public TextView txtamplituderel ;
	public TextView twoTxtVw ;
	public AnimatorSet animI08;
	public AnimatorSet animTrans08;
	/**
	 * Every set started by the run methods, added after it starts; clearMyAnimation uses only this
	 * list, not animI08 or animTrans08.
	 */
	private final List<AnimatorSet> allAnimSets = new ArrayList<AnimatorSet>();
	public static String[] audioFileIds = { "cbse_g08_s02_l13_t02_sc08","cbse_g08_s02_l13_t02_sc08_8b" };
	/**
	 * Index of the playing track; it equals 2 once both tracks have finished.
	 */
	public int currentTrack = 0;
	public CustomView8(Context context) {
		super(context);

		this.context = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t02_sc08a, null);
		addView(rootContainer);

		arrowImgVw08 = (ImageView) rootContainer.findViewById(R.id.ivARROW2sc08);
		arrowImgVw08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_03"));
		arrow2ImgVw08 = (ImageView) rootContainer.findViewById(R.id.ivARROWSC08);
		arrow2ImgVw08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_04"));
		soundsource2F2ImgVw08 = (ImageView) rootContainer.findViewById(R.id.ivSOUND2SrcF2sc08);
		soundsource2F2ImgVw08.setImageBitmap(ResourceUtil.getPngBitmap("Soft sound"));
		soundsourceF2ImgVw08 = (ImageView) rootContainer.findViewById(R.id.ivSOUNDSOURCEF2sc08);
		soundsourceF2ImgVw08.setImageBitmap(ResourceUtil.getPngBitmap("Loud sound"));
		softsoundF2TxtVwsc08 = (TextView) rootContainer.findViewById(R.id.txtvsoftSoundF2sc08);
		loudsoundf2TxtVwsc08 = (TextView) rootContainer.findViewById(R.id.txtvLOUDsoundF2sc08);
		largeAmpsc08 = (ImageView) rootContainer.findViewById(R.id.ivLamplitudesc08);
		largeAmpsc08.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
		proportionImgVw = (ImageView) rootContainer.findViewById(R.id.ivproprotion);
		proportionImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_05"));
		txtREL08 = (RelativeLayout) rootContainer.findViewById(R.id.reltxtsc08);
		unitTxtVwsc08 = (TextView) rootContainer.findViewById(R.id.txtvUNITc08);
		txtloudrel= (TextView) rootContainer.findViewById(R.id.txtvLOUDNESSc08);
		txtamplituderel= (TextView) rootContainer.findViewById(R.id.txtvAmplitudeSc08);
		twoTxtVw= (TextView) rootContainer.findViewById(R.id.txtv2Sc08);
		// The panel is parked at the same y its 3 s slide starts from; twoTxtVw starts hidden
		// until its fade at 8 s.
		txtREL08.setY(ResourceUtil.getPixelsForDpX(1000));
		twoTxtVw.setAlpha(0);
		// These raw 100 px values hold only until the 8 s slides, which start each view from
		// getPixelsForDpX(1000).
		txtloudrel.setY(100);
		txtamplituderel.setY(100);
		proportionImgVw.setY(100);

		// txtREL animations
		runAnimationFade(txtREL08, 0f, 1f, 500, 3000);
		runAnimationTrans(txtREL08, "y", 500, 3000,ResourceUtil.getPixelsForDpX(1000) , ResourceUtil.getPixelsForDpX(450));
		// Inside the panel at 8 s, the unit text lifts from 30 to 10. The loudness text, amplitude
		// text, proportion image and twoTxtVw fade in and rise from 1000 to 44, 44, 58 and 45,
		// each over 0.5 s.
		runAnimationTrans(unitTxtVwsc08, "y", 500, 8000,ResourceUtil.getPixelsForDpX(30) , ResourceUtil.getPixelsForDpX(10));
		runAnimationFade(txtloudrel, 0f, 1f, 500, 8000);
		runAnimationTrans(txtloudrel, "y", 500, 8000,ResourceUtil.getPixelsForDpX(1000) , ResourceUtil.getPixelsForDpX(44));
		runAnimationFade(txtamplituderel, 0f, 1f, 500, 8000);
		runAnimationTrans(txtamplituderel, "y", 500, 8000,ResourceUtil.getPixelsForDpX(1000) , ResourceUtil.getPixelsForDpX(44));
		runAnimationFade(proportionImgVw,0f,1f,500,8000);
		runAnimationFade(twoTxtVw,0f,1f,500,8000);
		runAnimationTrans(twoTxtVw, "y", 500, 8000,ResourceUtil.getPixelsForDpX(1000) , ResourceUtil.getPixelsForDpX(45));
		runAnimationTrans(proportionImgVw, "y", 500, 8000,ResourceUtil.getPixelsForDpX(1000) , ResourceUtil.getPixelsForDpX(58));
		
		
		//listeners
				ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
					@Override
					public void onScreenDestroy() {
						// Releases the active player when the screen is destroyed.
						ResourceUtil.releaseMediaPlayer();
					}
				});
				// Audio starts after the animations are queued, so both timelines count from
				// construction.
				ResourceUtil.forceGcAndNotify();
				playAudio();


	} //constructor
	
	/**
	 * Plays audioFileIds[currentTrack]; on completion it releases the player, increments the index
	 * and calls itself while tracks remain. Track 0 then track 1 play, and the chain ends when
	 * currentTrack reaches 2.
	 */
	private void playAudio() {
		OnCompletionListener listener = new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				if (currentTrack < audioFileIds.length)
					playAudio();
			}
		};
		ResourceUtil.playAudio(audioFileIds[currentTrack], listener);
	}
			
	/**
	 * Cancels every recorded set and empties the list, so a second call does nothing.
	 */
	public void clearMyAnimation(){
		for (AnimatorSet set : allAnimSets)
			set.cancel();
		allAnimSets.clear();
	}

	/**
	 * Fades alpha from alpha1 to alpha2 over duration ms after startDelay ms, using a new set on
	 * each call that is recorded after it starts; animI08 keeps only the latest.
	 */
	public void runAnimationFade(View view, float alpha1, float alpha2,
			int duration, int startDelay) {
		animI08 = new AnimatorSet();

		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha",
				alpha1, alpha2);
		animI08.play(animator);

		animI08.setDuration(duration);
		animI08.setStartDelay(startDelay);
		animI08.start();
		allAnimSets.add(animI08);

	}

	/**
	 * Animates the named property from y1 (start) to x1 (end) whatever the axis; this class calls
	 * it only with "y".
	 */
	public void runAnimationTrans(View view, String translate, int duration,
			int startDelay, float y1, float x1) {

		animTrans08 = new AnimatorSet();
		ObjectAnimator anim_1 = ObjectAnimator.ofFloat(view, translate, y1,
				x1);

		animTrans08.play(anim_1);
		animTrans08.setDuration(duration);
		animTrans08.setStartDelay(startDelay);
		animTrans08.start();
		allAnimSets.add(animTrans08);

	}

}
