/*
 * Builds a timed three-part screen. The constructor inflates one layout, finds its views inside
 * two frame containers and a text panel, and sets each view's starting alpha and x. It then queues
 * every fade and slide at once with a start delay, so the whole sequence plays out over about 25
 * seconds with no further calls. Narration runs alongside through playAudio, which plays the
 * audioFileIds tracks one after another by calling itself again from the completion callback. Each
 * animator set is recorded in allSets07 so clearMyAnimation can cancel the whole timeline, and a
 * screen-destroy listener releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc07;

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

public class CustomView7 extends DisposableRelativeLayout {

	public Context context;
	public AnimatorSet animTrans07;
	public AnimatorSet animI07;
	/**
	 * Every AnimatorSet created by the two run methods, kept so clearMyAnimation can cancel all of
	 * them; animI07 and animTrans07 only point at the most recent set of each kind.
	 */
	private final List<AnimatorSet> allSets07 = new ArrayList<AnimatorSet>();
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout frame1REL07 ;
	public RelativeLayout frame2REL07 ;
	public RelativeLayout txtREL07 ;
	public TextView softsoundTxtVwsc07;
	public TextView loudsoundTxtVwsc07;
	public TextView largeAmpTxtVwsc07;
	public TextView smallAmpTxtVwsc07;
	public ImageView soundsourceImgVw ;
	public ImageView soundsource2ImgVw;
	public ImageView LINESC07;
	public ImageView smallAmpImgVw;
	public ImageView largeAmpImgVw;
	public ImageView LongStringImgVw;
	public ImageView shortStringImgVw ;
	public ImageView shortStringBarImgVw;
	public ImageView LongStringBArImgVw ;
	public ImageView fingerLongStringImgVw;
	public ImageView fingershortStringImgVw ;
	public ImageView LamplitudeF2sc07 ;
	public ImageView arrowImgVw ;
	public ImageView arrow2ImgVw ;
	public ImageView soundsource2F2ImgVw ;
	public ImageView soundsourceF2ImgVw;
	public TextView softsoundF2TxtVwsc07 ;
	public TextView loudsoundf2TxtVwsc07;
	/**
	 * Played in order by playAudio; the array is static, so all instances share it, while
	 * currentTrack is per instance.
	 */
	public static String[] audioFileIds = { 
		"cbse_g08_s02_l13_t02_sc07_7a_01",
		"cbse_g08_s02_l13_t02_sc07",
		"cbse_g08_s02_l13_t02_sc07_7b_01" };
	/**
	 * Index into audioFileIds of the track now playing; it reaches audioFileIds.length once the
	 * last track has finished.
	 */
	public int currentTrack = 0;

	
	public CustomView7(Context context) {
		super(context);
		this.context = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent and then attached with addView, so all later lookups go
		// through rootContainer or its frames.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t02_sc07a, null);
		addView(rootContainer);

		frame1REL07 = (RelativeLayout) rootContainer.findViewById(R.id.relframe1soundsc07);
		frame2REL07 = (RelativeLayout) rootContainer.findViewById(R.id.relframe2soundsc07);
		txtREL07= (RelativeLayout) rootContainer.findViewById(R.id.reltxtsc07);
		// Frame two starts invisible and appears only with its fade at 16 s; the text panel is
		// parked at the same y its 25 s slide starts from, so the slide begins without a jump.
		frame2REL07.setAlpha(0);
		txtREL07.setY(ResourceUtil.getPixelsForDpX(1000));

		softsoundTxtVwsc07 = (TextView) frame1REL07.findViewById(R.id.txtvsoftSoundc07);
		loudsoundTxtVwsc07 = (TextView) frame1REL07.findViewById(R.id.txtvhardsoundc07);
		largeAmpTxtVwsc07= (TextView) frame1REL07.findViewById(R.id.txtvLargAmplitudec07);
		smallAmpTxtVwsc07= (TextView) frame1REL07.findViewById(R.id.txtvsmallAmplitudec07);
		soundsourceImgVw = (ImageView) frame1REL07.findViewById(R.id.ivSOUNDSOURCEsc07);
		soundsourceImgVw.setImageBitmap(ResourceUtil.getPngBitmap("Loud sound"));
		soundsource2ImgVw = (ImageView) frame1REL07.findViewById(R.id.ivSOUND2Srcsc07);
		soundsource2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("Soft sound"));
		// Views that fade in later start at alpha 0, so they stay hidden through their start
		// delay.
		largeAmpTxtVwsc07.setAlpha(0);
		loudsoundTxtVwsc07.setAlpha(0);
		soundsourceImgVw.setAlpha(0);
		LINESC07 = (ImageView) frame1REL07.findViewById(R.id.ivLINESC07);
		smallAmpImgVw = (ImageView) frame1REL07.findViewById(R.id.ivSMALLAMPLITUDEsc07);
		smallAmpImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_02"));
		largeAmpImgVw = (ImageView) frame1REL07.findViewById(R.id.ivLARGEAMPLITUDEsc07);
		largeAmpImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_01"));
		LamplitudeF2sc07= (ImageView) frame2REL07.findViewById(R.id.ivLamplitudesc07);
		LamplitudeF2sc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
		arrowImgVw = (ImageView) frame2REL07.findViewById(R.id.ivARROW2sc07);
		arrowImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_03"));
		arrow2ImgVw = (ImageView) frame2REL07.findViewById(R.id.ivARROWSC07);
		arrow2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_04"));
		soundsource2F2ImgVw = (ImageView) frame2REL07.findViewById(R.id.ivSOUND2SrcF2sc07);
		soundsource2F2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("Soft sound"));
		soundsourceF2ImgVw = (ImageView) frame2REL07.findViewById(R.id.ivSOUNDSOURCEF2sc07);
		soundsourceF2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("Loud sound"));
		softsoundF2TxtVwsc07= (TextView) frame2REL07.findViewById(R.id.txtvsoftSoundF2sc07);
		loudsoundf2TxtVwsc07= (TextView) frame2REL07.findViewById(R.id.txtvLOUDsoundF2sc07);

		soundsource2F2ImgVw.setAlpha(0);
		soundsourceF2ImgVw.setAlpha(0);
		softsoundF2TxtVwsc07.setAlpha(0);
		loudsoundf2TxtVwsc07.setAlpha(0);
		arrowImgVw.setAlpha(0);
		arrow2ImgVw.setAlpha(0);

		// set x vicinity
		largeAmpImgVw.setX(ResourceUtil.getDpAsPixelX(1200));
		// Each x set here matches the start value of that view's later slide: soundsourceImgVw
		// sits at 370 dp and slides to 150 dp at 9 s, so nothing jumps when its animation begins.
		LINESC07.setX(ResourceUtil.getDpAsPixelX(1200));
		soundsource2ImgVw.setX(ResourceUtil.getDpAsPixelX(1200));
		softsoundTxtVwsc07.setX(ResourceUtil.getDpAsPixelX(1200));
		smallAmpTxtVwsc07.setX(ResourceUtil.getDpAsPixelX(1200));
		smallAmpImgVw.setX(ResourceUtil.getDpAsPixelX(260));
		loudsoundTxtVwsc07.setX(ResourceUtil.getDpAsPixelX(430));
		soundsourceImgVw.setX(ResourceUtil.getDpAsPixelX(370));
		largeAmpTxtVwsc07.setX(ResourceUtil.getDpAsPixelX(380));

		// animations of 1st frame
		runAnimationFade(soundsourceImgVw, 0f, 1f, 500, 5000);
		// In frame one the loud source and its label fade in at 5 s and the large-amplitude label
		// at 3.5 s; at 9 s most parts shift left while the incoming parts slide in from 1200 dp,
		// with the last ones arriving at 12 s.
		runAnimationFade(loudsoundTxtVwsc07, 0f, 1f, 500, 5000);
		runAnimationFade(largeAmpTxtVwsc07, 0f, 1f, 1000, 3500);
		runAnimationTrans(soundsourceImgVw, "x", 500, 9000,ResourceUtil.getDpAsPixelX(370) , ResourceUtil.getDpAsPixelX(150));
		runAnimationTrans(loudsoundTxtVwsc07, "x", 500, 9000,ResourceUtil.getDpAsPixelX(430) , ResourceUtil.getDpAsPixelX(210));
		runAnimationTrans(largeAmpTxtVwsc07, "x", 500, 9000,ResourceUtil.getDpAsPixelX(380) , ResourceUtil.getDpAsPixelX(165));
		runAnimationTrans(smallAmpImgVw, "x", 500, 9000,ResourceUtil.getDpAsPixelX(260) , ResourceUtil.getDpAsPixelX(40));
		runAnimationTrans(LINESC07, "x", 500, 9000,ResourceUtil.getDpAsPixelX(1200) , ResourceUtil.getDpAsPixelX(476));
		runAnimationTrans(soundsource2ImgVw, "x", 500, 12000,ResourceUtil.getDpAsPixelX(1200) , ResourceUtil.getDpAsPixelX(625));
		runAnimationTrans(softsoundTxtVwsc07, "x", 500, 12000,ResourceUtil.getDpAsPixelX(1200) , ResourceUtil.getDpAsPixelX(685));
		runAnimationTrans(smallAmpTxtVwsc07, "x", 500, 10000,ResourceUtil.getDpAsPixelX(1200) , ResourceUtil.getDpAsPixelX(640));
		runAnimationTrans(largeAmpImgVw, "x", 500,9000 ,ResourceUtil.getDpAsPixelX(1200) , ResourceUtil.getDpAsPixelX(520));
		// Frame one fades out from 15 s to 16 s, and frame two starts its own 1 s fade-in at 16 s,
		// so the two frames hand over without overlapping.
		runAnimationFade(frame1REL07, 1f, 0f, 1000, 15000);

		// animation 2nd frame
		runAnimationFade(frame2REL07,0f,1f,1000,16000);
		// In frame two the soft source group fades in at 17 s while drifting left 35 dp (635 to
		// 600); the loud group follows at 18 s, drifting right 40 dp (170 to 210).
		runAnimationFade(arrow2ImgVw, 0f, 1f, 1000, 17000);
		runAnimationFade(soundsource2F2ImgVw, 0f, 1f, 1000, 17000);
		runAnimationFade(softsoundF2TxtVwsc07, 0f, 1f, 1000, 17000);
		runAnimationTrans(soundsource2F2ImgVw, "x", 500, 17000,ResourceUtil.getDpAsPixelX(635) , ResourceUtil.getDpAsPixelX(600));
		runAnimationTrans(softsoundF2TxtVwsc07, "x", 500, 17000,ResourceUtil.getDpAsPixelX(695) , ResourceUtil.getDpAsPixelX(660));
		runAnimationFade(arrowImgVw, 0f, 1f, 1000, 18000);
		runAnimationFade(soundsourceF2ImgVw, 0f, 1f, 1000, 18000);
		runAnimationFade(loudsoundf2TxtVwsc07, 0f, 1f, 1000, 18000);
		runAnimationTrans(soundsourceF2ImgVw, "x", 500, 18000,ResourceUtil.getDpAsPixelX(170) , ResourceUtil.getDpAsPixelX(210));
		runAnimationTrans(loudsoundf2TxtVwsc07, "x", 500, 18000,ResourceUtil.getDpAsPixelX(240) , ResourceUtil.getDpAsPixelX(270));


		// animations for 3rd frame
		runAnimationFade(txtREL07, 0f, 1f, 500, 25000);
		// Third part: the text panel fades in while sliding from 1000 to 450 at 25 s; both values
		// come from getPixelsForDpX, the same helper used for its parked y.
		runAnimationTrans(txtREL07, "y", 500, 25000,ResourceUtil.getPixelsForDpX(1000) , ResourceUtil.getPixelsForDpX(450));


		//listeners
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Releases the current media player when the screen is destroyed, because playback
				// otherwise runs on through the track chain.
				ResourceUtil.releaseMediaPlayer();
			}
		});
		// Audio starts after every animation has been queued, so the narration and the start
		// delays count from about the same moment.
		ResourceUtil.forceGcAndNotify();
		playAudio();


	} //constructor

	/**
	 * Plays audioFileIds[currentTrack]; on completion it releases the player, advances the index
	 * and calls itself while tracks remain. With three ids it plays 0, 1 and 2, then stops once
	 * currentTrack reaches 3. The index must be in range when this is called.
	 */
	private void playAudio() {
		OnCompletionListener listener = new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Released before the recursive call starts the next track.
				ResourceUtil.releaseMediaPlayer();
				currentTrack++;
				if (currentTrack < audioFileIds.length)
					playAudio();
			}
		};
		ResourceUtil.playAudio(audioFileIds[currentTrack], listener);
	}
	


		/**
		 * Cancels the latest fade and slide, then every set in allSets07, and empties the list;
		 * both fields are first assigned by the constructor's animation calls.
		 */
		public void clearMyAnimation(){
		animTrans07.cancel();
		animI07.cancel();
		for (AnimatorSet set : allSets07) {
			set.cancel();
		}
		allSets07.clear();
	}

	/**
	 * Creates a new AnimatorSet on each call, so calls never replace each other's animations.
	 * Alpha runs from alpha1 to alpha2 over duration ms after startDelay ms, and the set is added
	 * to allSets07 before it starts.
	 */
	public void runAnimationFade(View view, float alpha1, float alpha2,
								 int duration, int startDelay) {
		animI07 = new AnimatorSet();
		allSets07.add(animI07);

		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha",
				alpha1, alpha2);
		animI07.play(animator);

		animI07.setDuration(duration);
		animI07.setStartDelay(startDelay);
		animI07.start();

	}

	/**
	 * Animates the named property ("x" or "y" here) from y1 to x1 whatever the axis, so y1 is
	 * always the start value and x1 the end value.
	 */
	public void runAnimationTrans(View view, String translate, int duration,
								  int startDelay, float y1, float x1) {

		animTrans07 = new AnimatorSet();
		allSets07.add(animTrans07);
		ObjectAnimator anim_1 = ObjectAnimator.ofFloat(view, translate, y1,
				x1);

		animTrans07.play(anim_1);
		animTrans07.setDuration(duration);
		animTrans07.setStartDelay(startDelay);
		animTrans07.start();

	}
	
}
