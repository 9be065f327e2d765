/*
 * Builds another animated, narrated screen the same way as CustomView11. The constructor inflates
 * a layout, fills and hides or raises its children, then schedules delayed animations from 1000 to
 * 11000 ms. One panel slides in, later slides back out, and a second panel replaces it. Two audio
 * clips are chained, so the second starts only when the first completes. The same destroy listener
 * pattern releases views and the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc10;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView12 extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public ImageView backImgVwsc12, arrowsandlayerImgVw, arrow1Frame2ImgVw, arrow2Frame2ImgVw, arrow3Frame2ImgVw;
	public TextView sandlayerCapTxtVw, Highpressure09TxtVw ,highTemp09Txtvw;
	public RelativeLayout lignitegottXTREL, lignitewastXTREL;
	public RelativeLayout rootcontainer;
	public TranslateAnimation transCNPsc01 ;
	public ScaleAnimation  scaleCNPsc01;
	public AnimationSet animSetCNPsc01;

	public CustomView12(Context context) {
		super(context);
		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// As with the other screen, the unparented inflated layout becomes the only child, and all
		// lookups below search inside it.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l05_t01_sc14, null);
		addView(rootcontainer);
		backImgVwsc12= (ImageView) rootcontainer.findViewById(R.id.ivframebacksc09CnPT1);
		lignitegottXTREL= (RelativeLayout) rootcontainer.findViewById(R.id.relLignitegotsc09CnPT1);
		lignitewastXTREL= (RelativeLayout) rootcontainer.findViewById(R.id.relLignitewassc09CnPT1);
		sandlayerCapTxtVw= (TextView) rootcontainer.findViewById(R.id.tvsandlayercapsc09CnPT1);
		highTemp09Txtvw= (TextView) rootcontainer.findViewById(R.id.tvhighTempsc09CnPT1);
		Highpressure09TxtVw= (TextView) rootcontainer.findViewById(R.id.tvhighPressuresc09CnPT1);
		arrowsandlayerImgVw= (ImageView) rootcontainer.findViewById(R.id.ivarrowsandlayersc09CnPT1);
		arrow1Frame2ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivarrowA1sc09CnPT1);
		arrow2Frame2ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivarrowA2sc09CnPT1);
		arrow3Frame2ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivarrowA3sc09CnPT1);
		
	    // Only one background frame is loaded here; the arrows reuse the shared arrow bitmap
	    // names.
	    backImgVwsc12.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_08"));
	    arrowsandlayerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_05a"));
	    arrow1Frame2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
	    arrow2Frame2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
	    arrow3Frame2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
		// Both panels start at getPixelsForDpX(-200). The first slides in and out, and the second
		// slides in only at the end.
		lignitegottXTREL.setY(ResourceUtil.getPixelsForDpX(-200));
		
		lignitewastXTREL.setY(ResourceUtil.getPixelsForDpX(-200));
		// These alpha 0 settings keep the children hidden until their delayed fades begin, because
		// a delayed animator leaves the view untouched during its delay.
		highTemp09Txtvw.setAlpha(0f);
		
		Highpressure09TxtVw.setAlpha(0f);
		arrow1Frame2ImgVw.setAlpha(0f);
		
		arrow2Frame2ImgVw.setAlpha(0f);
		
		arrow3Frame2ImgVw.setAlpha(0f);
		arrowsandlayerImgVw.setAlpha(0f);
		sandlayerCapTxtVw.setAlpha(0f);
		arrow1Frame2ImgVw.setY( ResourceUtil.getPixelsForDpX(110));
		
		arrow2Frame2ImgVw.setY( ResourceUtil.getPixelsForDpX(110));
		
		arrow3Frame2ImgVw.setY( ResourceUtil.getPixelsForDpX(110));
		
		// The first panel slides from -200 to 20 at 1000 ms, is done at 1500, and rests at 20
		// until its slide-out at 7500.
		runAnimationTrans(lignitegottXTREL,"y",500,1000,ResourceUtil.getPixelsForDpX(-200),ResourceUtil.getPixelsForDpX(20));
		// At 11000 ms the arrows fade in and drop from 110 to 120, and the labels fade in. The
		// second panel slides in at the same moment, so all finish together at 11500.
		runAnimationFade(arrow1Frame2ImgVw, 0f, 1f, 500, 11000);
		runAnimationTrans(arrow1Frame2ImgVw, "y", 500, 11000, ResourceUtil.getPixelsForDpX(110),ResourceUtil.getPixelsForDpX(120));
		runAnimationFade(arrow2Frame2ImgVw, 0f, 1f, 500, 11000);
		runAnimationTrans(arrow2Frame2ImgVw, "y", 500, 11000, ResourceUtil.getPixelsForDpX(110),ResourceUtil.getPixelsForDpX(120));
		runAnimationFade(arrow3Frame2ImgVw, 0f, 1f, 500, 11000);
		runAnimationTrans(arrow3Frame2ImgVw, "y", 500, 11000, ResourceUtil.getPixelsForDpX(110),ResourceUtil.getPixelsForDpX(120));
		runAnimationFade(Highpressure09TxtVw, 0f, 1f, 500, 11000);
		runAnimationFade(highTemp09Txtvw, 0f, 1f, 500, 11000);
		
		// The sand-layer arrow and caption fade in at 3000 ms and are done at 3500, while the
		// first panel is still shown.
		runAnimationFade(arrowsandlayerImgVw, 0f, 1f, 500, 3000);
		runAnimationFade(sandlayerCapTxtVw, 0f, 1f, 500, 3000);
		
		// The slide-out starts from an explicit 20, matching where the slide-in left the panel.
		// The two y animators on this panel run in separate windows, 1000–1500 and 7500–8000. If
		// their delays were changed to overlap, both would write y at once.
		runAnimationTrans(lignitegottXTREL,"y",500,7500,ResourceUtil.getPixelsForDpX(20),ResourceUtil.getPixelsForDpX(-200));
		runAnimationTrans(lignitewastXTREL,"y",500,11000,ResourceUtil.getPixelsForDpX(-200),ResourceUtil.getPixelsForDpX(20));
		
		 // On screen destroy, disposeAll runs and then the media player is released.
		 ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
	    	  
	    	  @Override
	    	  public void onScreenDestroy() {
	     		 disposeAll();
	     		 ResourceUtil.releaseMediaPlayer();

	    	  }
	    	  
	      });
	      ResourceUtil.forceGcAndNotify();
	      // The second clip starts from the first one's completion callback. The animation delays
	      // are fixed milliseconds, though, and do not follow the actual clip lengths.
	      ResourceUtil.playAudio("cbse_g08_s02_l05_t01_6a4", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g08_s02_l05_t01_6a5");
			}
		});
	}
	/**
	 * This works like the fade helper in CustomView11: one unstored, delayed alpha animator
	 * running over duration ms.
	 */
	public void runAnimationFade(View view, float initialFadeVal, float finalFadeVal,int duration,int delayTime){
		  
		  AnimatorSet animatorSet = new AnimatorSet();
		    animatorSet.play(ObjectAnimator.ofFloat(view, "alpha", initialFadeVal,finalFadeVal));
		    animatorSet.setDuration(duration);
		    animatorSet.setStartDelay(delayTime);
		    animatorSet.start();
		    } 
	 /**
	  * This drives whatever property axis names from fromY to toY after delayTime ms.
	  */
	 public void runAnimationTrans(View view, String axis,
         int duration, int delayTime,float fromY,float toY){
     	AnimatorSet animatorSet = new AnimatorSet();
         animatorSet.play(ObjectAnimator.ofFloat(view,axis, fromY,toY));
         animatorSet.setDuration(duration);
         animatorSet.setStartDelay(delayTime);
         animatorSet.start();
     }

}
