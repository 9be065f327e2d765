/*
 * Builds a timed screen entirely from its constructor. After inflating the layout and loading PNG
 * bitmaps, it sets the heading, category labels, arrow and item labels to alpha 0, then fades and
 * slides each in on its own start delay. Six circle groups pop in through scale-and-translate view
 * animations. Three audio clips play back to back through playAudio, which shares currentTrack
 * across completion callbacks. A screen-destroy listener disposes the view and releases the media
 * player.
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

public class CustomView4 extends DisposableRelativeLayout {

	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;

	public ImageView waterImgVwsc04;
	public ImageView airImgVwsc04;
	public ImageView sunlightImgVwsc04;
	public ImageView coalImgVwsc04;
	public ImageView petroleumImgVwsc04;
	public ImageView NaturalgasImgVwsc04;

	public TextView naturalResTxtVwsc04;
	public TextView InexhaustibleTxtvwsc04;
	public TextView ExhautibleTxtvwsc04;
	public RelativeLayout sunlightRELsc04;

	public TextView waterTxtVwsc04;
	public TextView airtxtVwsc04;
	public TextView SunlightTxtvwsc04;
	public TextView Coaltxtvwsc04;
	public TextView NaturalgasTxtVwsc04;
	public TextView PetroleumTxtvwsc04;
	public RelativeLayout NaturalGasRELsc04;

	public ImageView arrowImgVwsc04;
	public RelativeLayout coalRELsc04;
	public RelativeLayout petroleumRELsc04;
	public RelativeLayout waterRELsc04;
	public RelativeLayout airRELsc04;

	/**
	 * Hold the animations built by the latest runScaleCircle call; each call replaces them, so
	 * after the constructor they refer to the set started on NaturalGasRELsc04.
	 */
	public TranslateAnimation transCNPsc04;
	public AnimationSet animSetCNPsc04;
	public ScaleAnimation scaleCNPsc04;
	
	
	/**
	 * Played in array order by playAudio; currentTrack is the index of the clip now playing, and
	 * once all have finished it equals the array length, 3.
	 */
	public static String[] audioFileIds = new String[] { "cbse_g08_s02_l05_t01_4a","cbse_g08_s02_l05_t01_4b","cbse_g08_s02_l05_t01_4c"};
	public int currentTrack = 0;
	
	public CustomView4(Context context) {
		super(context);

		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l05_t01_sc04, null);
		addView(rootcontainer);

		naturalResTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvNaturalResourcessc04);
		InexhaustibleTxtvwsc04 = (TextView) rootcontainer.findViewById(R.id.tvInexhaustablesc04);
		ExhautibleTxtvwsc04 = (TextView) rootcontainer.findViewById(R.id.tvExhaustablesc04);
		// Alpha 0 here matches each fade's starting value, so these labels stay invisible until
		// their fades begin.
		naturalResTxtVwsc04.setAlpha(0f);
		InexhaustibleTxtvwsc04.setAlpha(0f);
		ExhautibleTxtvwsc04.setAlpha(0f);

		arrowImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivarrowsc04CNPsc04);
		sunlightRELsc04 = (RelativeLayout) rootcontainer.findViewById(R.id.relsunlightsc04);

		waterRELsc04 = (RelativeLayout) rootcontainer.findViewById(R.id.relWATERSC04);
		airRELsc04 = (RelativeLayout) rootcontainer.findViewById(R.id.relAIRSC04);
		coalRELsc04 = (RelativeLayout) rootcontainer.findViewById(R.id.relcoalsc04);
		petroleumRELsc04 = (RelativeLayout) rootcontainer.findViewById(R.id.relpetroleumsc04);
		NaturalGasRELsc04 = (RelativeLayout) rootcontainer.findViewById(R.id.relnaturalgassc04);

		waterTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvWatersc04);
		airtxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvAirsc04);
		SunlightTxtvwsc04 = (TextView) rootcontainer.findViewById(R.id.tvSunlightsc04);
		Coaltxtvwsc04 = (TextView) rootcontainer.findViewById(R.id.tvCoalsc04);
		PetroleumTxtvwsc04 = (TextView) rootcontainer.findViewById(R.id.tvPetroleumsc04);
		NaturalgasTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.tvNaturalgassc04);

		sunlightImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivsunlightsc04);
		waterImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivwatersc04);
		airImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivairsc04);
		coalImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivcoalsc04);
		petroleumImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivpetroleumrsc04);
		NaturalgasImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivnaturalgassc04);

		sunlightImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01"));
		waterImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_02"));
		airImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_03"));
		coalImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_04"));
		petroleumImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_05"));
		NaturalgasImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_06"));
		arrowImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_07"));

		arrowImgVwsc04.setAlpha(0f);
		NaturalgasTxtVwsc04.setAlpha(0f);
		PetroleumTxtvwsc04.setAlpha(0f);
		Coaltxtvwsc04.setAlpha(0f);
		SunlightTxtvwsc04.setAlpha(0f);
		airtxtVwsc04.setAlpha(0f);
		waterTxtVwsc04.setAlpha(0f);

		// The heading fades in and slides y from 25 to 45 during 1000–1500 ms; these are raw
		// values, unlike the ResourceUtil.getDpAsPixelX values used below. The arrow fades in
		// during 2000–2500, then the two category labels at 4000 and 4500, each sliding y from 190
		// to 200.
		runAnimationFade(naturalResTxtVwsc04,0f,1f,500,1000);
		runAnimationTrans(naturalResTxtVwsc04, "y", 500, 1000, 25f, 45f);
		runAnimationFade(arrowImgVwsc04, 0f, 1f, 500, 2000);

		runAnimationFade(InexhaustibleTxtvwsc04, 0f, 1f, 500, 4000);
		runAnimationTrans(InexhaustibleTxtvwsc04, "y", 500, 4000, 190f, 200f);

		runAnimationFade(ExhautibleTxtvwsc04, 0f, 1f, 500, 4500);
		runAnimationTrans(ExhautibleTxtvwsc04, "y", 500, 4500, 190f, 200f);

		// Circles pop in 200 ms apart in two groups of three, one group starting at 8000 ms and
		// the other at 11000 ms; each lasts 300 ms.
		runScaleCircle(sunlightRELsc04, 8000);
		runScaleCircle(waterRELsc04, 8200);
		runScaleCircle(airRELsc04, 8400);

		runScaleCircle(coalRELsc04, 11000);
		runScaleCircle(petroleumRELsc04, 11200);
		runScaleCircle(NaturalGasRELsc04, 11400);

		// Each label fades in while sliding a short way along x; for example, water moves from
		// getDpAsPixelX(200) to (215) during 8200–8700 ms.
		runAnimationFade(SunlightTxtvwsc04, 0f, 1f, 500, 8000);
		runAnimationTrans(SunlightTxtvwsc04, "x", 500, 8000, ResourceUtil.getDpAsPixelX(60), ResourceUtil.getDpAsPixelX(70));

		runAnimationFade(waterTxtVwsc04, 0f, 1f, 500, 8200);
		runAnimationTrans(waterTxtVwsc04, "x", 500, 8200, ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(215));

		runAnimationFade(airtxtVwsc04, 0f, 1f, 500, 8400);
		runAnimationTrans(airtxtVwsc04, "x", 500, 8400, ResourceUtil.getDpAsPixelX(340), ResourceUtil.getDpAsPixelX(350));

		// These three labels wait until 15000–15400 ms, well after their circles at 11000–11400.
		// Coal and natural gas have equal from and to values, so their animators only set x while
		// fading.
		runAnimationFade(Coaltxtvwsc04, 0f, 1f, 500, 15000);
		runAnimationTrans(Coaltxtvwsc04, "x", 500, 15000, ResourceUtil.getDpAsPixelX(570),ResourceUtil.getDpAsPixelX(570));

		runAnimationFade(PetroleumTxtvwsc04, 0f, 1f, 500, 15200);
		runAnimationTrans(PetroleumTxtvwsc04, "x", 500, 15200, ResourceUtil.getDpAsPixelX(680), ResourceUtil.getDpAsPixelX(682));

		runAnimationFade(NaturalgasTxtVwsc04, 0f, 1f, 500, 15400);
		runAnimationTrans(NaturalgasTxtVwsc04, "x", 500, 15400, ResourceUtil.getDpAsPixelX(810), ResourceUtil.getDpAsPixelX(810));

		

		// On screen destroy, disposes the view through the inherited disposeAll and releases the
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
		
		// Starts the clip chain at currentTrack 0, its initial value.
		playAudio();
	}
// Plays the audio tracks one after another until all are done.
private void playAudio() {
	// Trace: when track 0 ends, the player is released, currentTrack becomes 1 and the next clip
	// plays; then 2; then 3, which equals audioFileIds.length, so the chain stops. The finished
	// player is released before the next call.
	ResourceUtil.playAudio(audioFileIds[currentTrack],new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			ResourceUtil.releaseMediaPlayer();
			currentTrack++;					
			if(currentTrack < audioFileIds.length)
				playAudio();	
		}
		
	});	
}

	/**
	 * Fades v's alpha from f1 to f2 over duration ms after a start ms delay, using a new
	 * AnimatorSet per call.
	 */
	public void runAnimationFade(View v, float f1, float f2, int duration, int start) {
		AnimatorSet set = new AnimatorSet();

		set.play(ObjectAnimator.ofFloat(v, "alpha", f1, f2));
		set.setDuration(duration);
		set.setStartDelay(start);
		set.start();
	}

	/**
	 * Same shape as runAnimationFade, but for any named float property such as "x" or "y".
	 */
	public void runAnimationTrans(View v, String type, int duration, int start, float from, float dest) {
		AnimatorSet set = new AnimatorSet();

		set.play(ObjectAnimator.ofFloat(v, type, from, dest));

		set.setDuration(duration);
		set.setStartDelay(start);
		set.start();
	}

	public void runScaleCircle(View v, int start) {
		// These are view animations, so they change only how v is drawn, not its layout or
		// properties. The pivot arguments are absolute pixels within v, taken as half of
		// v.getLeft() and v.getTop() at the moment of the call.
		scaleCNPsc04 = new ScaleAnimation(0, 1, 0, 1, v.getLeft() / 2, v.getTop() / 2);
		// Starts 50 px right of and below the view's place and moves back to offset 0 while the
		// scale grows from 0 to 1.
		transCNPsc04 = new TranslateAnimation(50f, 0, 50f, 0);

		transCNPsc04.setInterpolator(new AccelerateInterpolator());
		scaleCNPsc04.setInterpolator(new AccelerateInterpolator());

		// The set runs both children together for 300 ms after start ms; setFillAfter(true) keeps
		// the final full-size frame, so the circle stays visible once the animation ends.
		animSetCNPsc04 = new AnimationSet(true);
		animSetCNPsc04.setDuration(300);
		animSetCNPsc04.setStartOffset(start);
		animSetCNPsc04.setFillAfter(true);
		animSetCNPsc04.addAnimation(scaleCNPsc04);
		animSetCNPsc04.addAnimation(transCNPsc04);
		v.startAnimation(animSetCNPsc04);

	}

}
