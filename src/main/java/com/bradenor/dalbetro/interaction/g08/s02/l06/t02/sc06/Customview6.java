/*
 * Builds one animated screen. The constructor inflates a layout, looks up its text and image
 * views, hides them or moves them to their start positions, loads bitmaps into the images, and
 * then schedules a timeline of alpha fades and Y slides. Each fade or slide is its own
 * AnimatorSet, started after a delay in milliseconds counted from construction, and recorded in
 * runningAnimators. When the destroy listener registered with ResourceUtil fires, it cancels those
 * sets, clears the list, calls disposeAll and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class Customview6 extends DisposableRelativeLayout
{
	/**
	 * Each AnimatorSet made by runAnimationFade or runAnimationTrans is added here before it
	 * starts. This lets the destroy listener cancel sets that are still waiting out their start
	 * delay, which is up to 11000 ms. The list is cleared only in that listener.
	 */
	private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();

	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	/**
	 * These are filled once in the constructor from rootContainer by id. findViewById returns null
	 * for an id the layout lacks, and the setup methods call setters on these views directly, so
	 * such a mismatch fails with a NullPointerException during construction.
	 */
	public TextView higherTxtVwsc06,cowdungTxtVwsc06,woodTxtVwsc06,coalTxtVwsc06,petrolTxtVwsc06,keroseneTxtVwsc06,dieselTxtVwsc06,methaneTxtVwsc06,cngTxtVwsc06,lpgTxtVwsc06,sixThTxtVwsc06,seventeenThTxtVwsc06,tweentyfiveThTxtVwsc06,
	fourtyFiveOneThTxtVwsc06,fourtyFiveTwoThTxtVwsc06,fourtyFiveThreeThTxtVwsc06,fiftyOneThTxtVwsc06,fiftyThreeThTxtVwsc06,fiftyTwoThTxtVwsc06,lineHOneTxtVwsc06,lineHTwoTxtVwsc06,lineHThreeTxtVwsc06,lineHFourTxtVwsc06,lineHFiveTxtVwsc06,lineHSixTxtVwsc06,lineHSevenTxtVwsc06,lineHEightTxtVwsc06,lineVerOneTxtVwsc06;
	public RelativeLayout topTxtRELsc06;
	public ImageView cowdungImgVwsc06,woodImgVwsc06,woodbackImgVwsc06,woodbackgroundImgVwsc06,lpgbackgroundImgVwsc06,coalImgVwsc06,petrolImgVwsc06,keroseneImgVwsc06,dieselImgVwsc06,methaneImgVwsc06,cngImgVwsc06,lpgImgVwsc06,lpgbackImgVwsc06;

	
	public Customview6(Context ctx)
	{
		super(ctx);
		inflator = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so layout_ attributes on its root are not
        // applied. addView then attaches it to this layout with default parameters.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc06, null);
		addView(rootContainer);
		
		higherTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvhighersc06);
		cowdungTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvcowdungsc06);
		woodTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvwoodsc06);
		coalTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvcoalsc06);
		petrolTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvpetrolsc06);
		keroseneTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvkerosenesc06);
		dieselTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvdieselsc06);
		methaneTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvmetanesc06);
		cngTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvcngsc06);
		lpgTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvlpgsc06);
		sixThTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvsixthsc06);
		seventeenThTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvsevensc06);
		tweentyfiveThTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvtweentyfivesc06);
		fourtyFiveOneThTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvfourtyfivesc06);
		fourtyFiveTwoThTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvfourtyfive11sc06);
		fourtyFiveThreeThTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvfourtyfive22sc06);
		fiftyOneThTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvfifty1111sc06);
		fiftyTwoThTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvfifty2222sc06);
		fiftyThreeThTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvfifty3333sc06);
		lineHOneTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvLINEHoNEsc06);
		lineHTwoTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvLINEHTwosc06);
		lineHThreeTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvLINEHThreesc06);
		lineHFourTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvLINEHFoursc06);
		lineHFiveTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvLINEHFivesc06);
		lineHSixTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvLINEHSixsc06);
		lineHSevenTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvLINEHSevensc06);
		lineHEightTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvLINEHeightsc06);
		lineVerOneTxtVwsc06 = (TextView)rootContainer.findViewById(R.id.tvLINEVersc06);
		topTxtRELsc06 = (RelativeLayout)rootContainer.findViewById(R.id.relTextTopsc06);
		
		cowdungImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivcowdsc06);
		woodImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivwoodsc06);
		woodbackImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivwoodbacksc06);
		woodbackgroundImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivwoodbackgroundsc06);
		lpgbackgroundImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivlpgbackgroundsc06);
		coalImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivcoalsc06);
		petrolImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivpetrolsc06);
		keroseneImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivkerosenesc06);
		dieselImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivdieselsc06);
		methaneImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivMethanesc06);
		cngImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivcngsc06);
		lpgImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivlpgsc06);
		lpgbackImgVwsc06 = (ImageView)rootContainer.findViewById(R.id.ivlpgbacksc06);
		
		
		// Order matters. Initial alpha and Y must be set before startScreenAnimation schedules its
		// delayed animators, so views that wait seconds for their fade start out hidden and the
		// sliding views start where their slides begin.
		setViewsPositionAndAlpha();
		assignResources();
		startScreenAnimation();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// Cancelling each recorded set before disposeAll stops pending fades and slides
				// from running on views after disposal. Clearing the list then drops the
				// references.
				for (AnimatorSet set : runningAnimators) set.cancel();
				runningAnimators.clear();
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		// Audio starts only after the views, bitmaps, animators and destroy listener are all set
		// up.
		ResourceUtil.playAudio("cbse_g08_s02_l06_t02_6");
	}
	/**
	 * Loads each bitmap by asset name through ResourceUtil.getPngBitmap and sets it on its
	 * ImageView. woodbackgroundImgVwsc06 and lpgbackgroundImgVwsc06 get no bitmap here, though
	 * startScreenAnimation still fades them in.
	 */
	private void assignResources()
	{
		
		cowdungImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_01"));
		woodImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_02"));
		coalImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_03"));
		petrolImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_04"));
		keroseneImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_05"));
		dieselImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_06"));
		methaneImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_07"));
		cngImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_08"));
		lpgImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_09"));		
		woodbackImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_11"));
		lpgbackImgVwsc06.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_10"));
		
		
	}
	
	/**
	 * Times are absolute delays from this call, not chained. Each group of image, label and value
	 * text fades from 0 to 1 over 500 ms, and its horizontal line follows 100 ms later. For
	 * example, the cowdung group runs from 1100 to 1600 ms and lineHOneTxtVwsc06 from 1200 to 1700
	 * ms.
	 */
	private void startScreenAnimation()
	{
		// Slides topTxtRELsc06's Y from -100 dp to 5 dp between 1000 and 1500 ms;
		// ResourceUtil.getPixelsForDpX converts both values to pixels. The -100 dp start matches
		// the value setViewsPositionAndAlpha sets.
		runAnimationTrans(topTxtRELsc06, "y", 500, 1000, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(5));
		runAnimationFade(cowdungImgVwsc06, 0f, 1f, 500, 1100);
		runAnimationFade(cowdungTxtVwsc06, 0f, 1f, 500, 1100);
		runAnimationFade(sixThTxtVwsc06, 0f, 1f, 500, 1100);
		runAnimationFade(lineVerOneTxtVwsc06, 0f, 1f, 500, 1200);
		runAnimationFade(lineHOneTxtVwsc06, 0f, 1f, 500, 1200);
		
		
		runAnimationFade(woodImgVwsc06, 0f, 1f, 500, 1300);
		runAnimationFade(woodTxtVwsc06, 0f, 1f, 500, 1300);
		runAnimationFade(seventeenThTxtVwsc06, 0f, 1f, 500, 1300);
		runAnimationFade(lineHTwoTxtVwsc06, 0f, 1f, 500, 1400);
		
		
		runAnimationFade(coalImgVwsc06, 0f, 1f, 500, 1500);
		runAnimationFade(coalTxtVwsc06, 0f, 1f, 500, 1500);
		runAnimationFade(tweentyfiveThTxtVwsc06, 0f, 1f, 500, 1500);
		runAnimationFade(lineHThreeTxtVwsc06, 0f, 1f, 500, 1600);
		
		
		runAnimationFade(petrolImgVwsc06, 0f, 1f, 500, 1700);
		runAnimationFade(petrolTxtVwsc06, 0f, 1f, 500, 1700);
		runAnimationFade(fourtyFiveOneThTxtVwsc06, 0f, 1f, 500, 1700);
		runAnimationFade(lineHFourTxtVwsc06, 0f, 1f, 500, 1800);
		
		// This group starts at 1800 ms, only 100 ms after the previous group and together with
		// lineHFourTxtVwsc06. The other groups are 200 ms apart.
		runAnimationFade(keroseneImgVwsc06, 0f, 1f, 500, 1800);
		runAnimationFade(keroseneTxtVwsc06, 0f, 1f, 500, 1800);
		runAnimationFade(fourtyFiveTwoThTxtVwsc06, 0f, 1f, 500, 1800);
		runAnimationFade(lineHFiveTxtVwsc06, 0f, 1f, 500, 1900);
		
		runAnimationFade(dieselImgVwsc06, 0f, 1f, 500, 2000);
		runAnimationFade(dieselTxtVwsc06, 0f, 1f, 500, 2000);
		runAnimationFade(fourtyFiveThreeThTxtVwsc06, 0f, 1f, 500, 2000);
		runAnimationFade(lineHSixTxtVwsc06, 0f, 1f, 500, 2100);
		
		runAnimationFade(methaneImgVwsc06, 0f, 1f, 500, 2200);
		runAnimationFade(methaneTxtVwsc06, 0f, 1f, 500, 2200);
		runAnimationFade(fiftyOneThTxtVwsc06, 0f, 1f, 500, 2200);
		runAnimationFade(lineHSevenTxtVwsc06, 0f, 1f, 500, 2300);
		
		
		runAnimationFade(cngImgVwsc06, 0f, 1f, 500, 2400);
		runAnimationFade(cngTxtVwsc06, 0f, 1f, 500, 2400);
		runAnimationFade(fiftyTwoThTxtVwsc06, 0f, 1f, 500, 2400);
		runAnimationFade(lineHEightTxtVwsc06, 0f, 1f, 500, 2500);
		
		runAnimationFade(lpgImgVwsc06, 0f, 1f, 500, 2600);
		runAnimationFade(lpgTxtVwsc06, 0f, 1f, 500, 2600);
		runAnimationFade(fiftyThreeThTxtVwsc06, 0f, 1f, 500, 2600);
		
		
		// higherTxtVwsc06 rises from 700 dp to 488 dp between 6000 and 6500 ms, after every
		// fade-in above has ended at 3100 ms.
		runAnimationTrans(higherTxtVwsc06, "y", 500, 6000, ResourceUtil.getPixelsForDpX(700), ResourceUtil.getPixelsForDpX(488));
		// Two crossfades follow, both using 500 ms. At 8000 ms lpgImgVwsc06 fades out while
		// lpgbackImgVwsc06 and lpgbackgroundImgVwsc06 fade in; at 11000 ms the same happens for
		// woodImgVwsc06 and the two wood back views. Their earlier fade-ins ended by 3100 ms, so
		// the two sets on each image never overlap.
		runAnimationFade(lpgImgVwsc06, 1f, 0f, 500, 8000);
		runAnimationFade(woodImgVwsc06, 1f, 0f, 500, 11000);
		runAnimationFade(lpgbackImgVwsc06, 0f, 1f, 500, 8000);
		runAnimationFade(woodbackImgVwsc06, 0f, 1f, 500, 11000);
		runAnimationFade(woodbackgroundImgVwsc06, 0f, 1f, 500, 11000);
		runAnimationFade(lpgbackgroundImgVwsc06, 0f, 1f, 500, 8000);
	}
	public void ZoomInOutAnimation(final View view, int startOffset) {
		ScaleAnimation animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF,
		0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		view.startAnimation(animation);
		animation.setDuration(500);
		animation.setStartOffset(startOffset);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				ScaleAnimation shrinkAnimation = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF,
						0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				view.startAnimation(shrinkAnimation);
				shrinkAnimation.setDuration(1000);
			}
		});
		
		
	}
	/**
	 * Animates the view's alpha property from fromVal to toVal over time ms, starting after delay
	 * ms. The set is recorded before it starts, so a destroy during the delay still cancels it.
	 */
	public void runAnimationFade(final View view,final float fromVal,final float toVal,int time,int delay){
        AnimatorSet set = new AnimatorSet();
        runningAnimators.add(set);
        ObjectAnimator animetor = ObjectAnimator.ofFloat(view, "alpha", new float[]{fromVal,toVal});
        
            set.play(animetor);
        set.setDuration(time);
        set.setStartDelay(delay);
        set.start();
        
        
    }
    /**
     * Works like runAnimationFade, but for any float property named by str: ObjectAnimator calls
     * the matching setter, so "y" drives View.setY. The values must already be in pixels. The
     * argument order differs, with time and delay coming before fromVal and toVal. Starting is
     * handed to ViewHelper.startDelayedWithInterpolator with the delay as a long, instead of using
     * setStartDelay and start.
     */
    public void runAnimationTrans(final View view,String str,int time,int delay,float fromVal,float toVal){
        AnimatorSet set = new AnimatorSet();
        runningAnimators.add(set);
        ObjectAnimator animetor = ObjectAnimator.ofFloat(view, str, new float[]{fromVal,toVal});
        
            set.play(animetor);
        set.setDuration(time);
        ViewHelper.startDelayedWithInterpolator(set, (long) delay);
        
        
    }
	
	//---------------------------------------------------positions and alpha------------------------------//
	
	public void setViewsPositionAndAlpha()
	{
		// Each view that startScreenAnimation fades in first is set here to alpha 0, the start
		// value of its first fade, so the delayed fades begin without a jump.
		cowdungTxtVwsc06.setAlpha(0);
		woodTxtVwsc06.setAlpha(0);
		coalTxtVwsc06.setAlpha(0);
		petrolTxtVwsc06.setAlpha(0);
		keroseneTxtVwsc06.setAlpha(0);
		dieselTxtVwsc06.setAlpha(0);
		methaneTxtVwsc06.setAlpha(0);
		cngTxtVwsc06.setAlpha(0);
		lpgTxtVwsc06.setAlpha(0);
		cowdungImgVwsc06.setAlpha(0);
		woodImgVwsc06.setAlpha(0);
		coalImgVwsc06.setAlpha(0);
		petrolImgVwsc06.setAlpha(0);
		keroseneImgVwsc06.setAlpha(0);
		dieselImgVwsc06.setAlpha(0);
		methaneImgVwsc06.setAlpha(0);
		cngImgVwsc06.setAlpha(0);
		lpgImgVwsc06.setAlpha(0);
		sixThTxtVwsc06.setAlpha(0);
		seventeenThTxtVwsc06.setAlpha(0);
		tweentyfiveThTxtVwsc06.setAlpha(0);
		fourtyFiveOneThTxtVwsc06.setAlpha(0);
		fourtyFiveThreeThTxtVwsc06.setAlpha(0);
		fourtyFiveTwoThTxtVwsc06.setAlpha(0);
		fiftyOneThTxtVwsc06.setAlpha(0);
		fiftyTwoThTxtVwsc06.setAlpha(0);
		fiftyThreeThTxtVwsc06.setAlpha(0);
		lineHEightTxtVwsc06.setAlpha(0);
		lineHFiveTxtVwsc06.setAlpha(0);;
		lineHFourTxtVwsc06.setAlpha(0);
		lineHOneTxtVwsc06.setAlpha(0);
		lineHSevenTxtVwsc06.setAlpha(0);
		lineHSixTxtVwsc06.setAlpha(0);
		lineHThreeTxtVwsc06.setAlpha(0);
		lineHTwoTxtVwsc06.setAlpha(0);
		lineVerOneTxtVwsc06.setAlpha(0);
		// These start Y values equal the fromVal of the two slides in startScreenAnimation, so the
		// slides begin from where the views already are.
		topTxtRELsc06.setY(ResourceUtil.getPixelsForDpX(-100));
		higherTxtVwsc06.setY(ResourceUtil.getPixelsForDpX(700));
		lpgbackImgVwsc06.setAlpha(0);
		woodbackImgVwsc06.setAlpha(0);
		woodbackgroundImgVwsc06.setAlpha(0);
		lpgbackgroundImgVwsc06.setAlpha(0);
	}
	
	
}
