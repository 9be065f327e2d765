/*
 * Builds a timed, narrated screen: it inflates a layout, loads two PNG bitmaps into its image
 * views, and queues every animation from the constructor, with start offsets counted from
 * construction. The heading slides in at 1.2 s. The air pollution picture and caption fade in at 8
 * s, and the left panel pulses at 8.5 s. The global warming pair fades in at 11 s, and the right
 * panel pulses at 11.5 s. The closing text slides in at 14 s, and audio starts once everything is
 * queued.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc11;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView11 extends DisposableRelativeLayout{
	
	
	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	public MediaPlayer mp;
	public TranslateAnimation transCNPsc01;
	public ScaleAnimation scaleCNPsc01;
	public RelativeLayout leftzoomREL,rightzoomREL;
	public TextView whyToTxtVwsc07,airPollutionTxtVwsc07,globalwarmingTxtvwsc07,howcantxtVwsc07;
	public ImageView airpollutionImgVwsc07,globalwarmingImgvwsc07;
	public AnimationSet animSetCNPsc01;
	

	@SuppressWarnings("deprecation")
	public CustomView11(final Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and attached by the addView call below; every later findViewById
		// lookup searches this tree.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l05_t02_sc07, null);

		addView(rootcontainer);
		
		rightzoomREL = (RelativeLayout) rootcontainer.findViewById(R.id.relrightZOOMsc07);
		leftzoomREL = (RelativeLayout) rootcontainer.findViewById(R.id.relleftZOOMsc07);
		
		airpollutionImgVwsc07 = (ImageView) rootcontainer.findViewById(R.id.ivAirpollutionsc07);
		globalwarmingImgvwsc07 = (ImageView) rootcontainer.findViewById(R.id.ivglobalWarmingc07);
		airpollutionImgVwsc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_01"));
		globalwarmingImgvwsc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_02"));
		
		whyToTxtVwsc07 = (TextView) rootcontainer.findViewById(R.id.tvWhyto);
		airPollutionTxtVwsc07 = (TextView) rootcontainer.findViewById(R.id.tvAirpollutionsc07);
		globalwarmingTxtvwsc07 = (TextView) rootcontainer.findViewById(R.id.tvGlobalwarmingsc07);
		howcantxtVwsc07 = (TextView) rootcontainer.findViewById(R.id.tvHowcansc07);
		
		int posx = 0;
		int posy = 0;
		
		// The heading starts displaced vertically by the value returned for -100. It slides to toY
		// 0, its layout position, over 500 ms after a 1200 ms delay.
		posx = ResourceUtil.getPixelsForDpX(-100);
		runAnimationTrans(whyToTxtVwsc07, "y", 500, 1200, 0.0f, 0.0f, posx, 0.0f);
		
		runAnimationFade(airpollutionImgVwsc07, 0.2f, 1.0f, 500, 8000);
		runAnimationFade(airPollutionTxtVwsc07, 0.2f, 1.0f, 500, 8000);
		
		runAnimationFade(globalwarmingImgvwsc07, 0.2f, 1.0f, 500, 11000);
		runAnimationFade(globalwarmingTxtvwsc07, 0.2f, 1.0f, 500, 11000);
		
		ZoomInOutAnimation(leftzoomREL, 8500);
		ZoomInOutAnimation(rightzoomREL, 11500);

		// Vertical start offset for the closing text, which slides back to its layout position
		// over 1000 ms starting at 14000 ms.
		posy = ResourceUtil.getPixelsForDpX(1000);
		runAnimationTrans(howcantxtVwsc07, "y", 1000, 14000, 0.0f, 0.0f, posy, 0.0f);
		
		// Registered before audio starts, so destroying the screen at any later point disposes the
		// views first and then releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l05_t02_7a",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				
				
			}
		});
		
	}
	
	/**
	 * Pulses a view once: after startOffset ms it grows to 120% about its centre over 200 ms, and
	 * the end listener then starts a 500 ms shrink back to 100%. For leftzoomREL with 8500, the
	 * grow runs 8500 to 8700 ms and the shrink ends near 9200 ms, just after the air pollution
	 * fade (8000 to 8500 ms) completes.
	 */
	public void ZoomInOutAnimation(final View view,int startOffset){
        final ScaleAnimation scale;
        scale = new ScaleAnimation(1.0f, 1.20f, 1.0f, 1.20f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        view.startAnimation(scale);
        scale.setDuration(200);
        scale.setStartOffset(startOffset);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            	ScaleAnimation scale1;
                scale1 = new ScaleAnimation(1.20f, 1.0f, 1.20f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                view.startAnimation(scale1);
                scale1.setDuration(500);
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationStart(Animation animation) {
            }
        });
    }
 
    /**
     * Fades the view's alpha from `from` to `to` over duration ms, beginning offset ms after the
     * call; ViewHelper applies the fill setting and starts it.
     */
    public void runAnimationFade(View view, float from, float to, int duration, int offset)
	{
		AlphaAnimation alpha = new AlphaAnimation(from, to);
		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		ViewHelper.setAnimationFillAndStart(alpha, true, view, 0, alpha);
	}
	
	/**
	 * Slides the view by pixel deltas measured from its layout position. fillAfter holds the end
	 * deltas, so toX and toY of 0 leave the view where the layout placed it. The view is made
	 * visible first, so a view hidden in the layout still shows for its slide.
	 */
	public void runAnimationTrans(View view, String dir, int duration, int offset, float fromX,
			float toX, float fromY, float toY)
	{
		TranslateAnimation trans = new TranslateAnimation(fromX, toX, fromY, toY);
		trans.setDuration(duration);
		trans.setStartOffset(offset);
		trans.setFillAfter(true);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(trans);
	}

}
