/*
 * Builds one animated, narrated screen. The constructor inflates a layout into this view, looks up
 * its image and text children and loads their bitmaps. It then parks each animated child in a
 * hidden or raised start state and schedules every animation with a fixed delay counted from
 * construction, running from 3000 to 8000 ms. runAnimationFade and runAnimationTrans each build
 * and start one delayed ObjectAnimator, so the whole timeline lives in their delay arguments. A
 * destroy listener registered with ResourceUtil later calls disposeAll and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc09;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * disposeAll, used by the destroy listener, is not declared here and so comes from the superclass
 * chain.
 */
public class CustomView11 extends DisposableRelativeLayout {
	
 public RelativeLayout rootcontainer;
 public LayoutInflater inflator;
 public ImageView backImgVwsc09, backframe2ImgVwsc09, arrowligniteFrame2ImgVw, arrow1Frame2ImgVw, arrow2Frame2ImgVw, arrow3Frame2ImgVw;
 public TextView ligniteCapTxtVw, HighpressureTxtVw, highTempTxtvw, waterDriedTxtVw;
 public RelativeLayout UNDERtXTREL, frame2REL;
 public CustomView11(Context context) {
  super(context);
    inflator = (LayoutInflater)context.
      getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The layout is inflated with no parent and then added with addView, so rootcontainer is the
    // single child holding every view looked up below.
    rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l05_t01_sc13, null);
    addView(rootcontainer);
      // Each lookup searches only inside rootcontainer; if an id is absent, findViewById returns
      // null and the setImageBitmap, setAlpha or setY call below throws.
      UNDERtXTREL= (RelativeLayout) rootcontainer.findViewById(R.id.relUnderconstantsc08CnPT1);
      ligniteCapTxtVw = (TextView) rootcontainer.findViewById(R.id.tvLignitecapsc08CnPT1);
      highTempTxtvw = (TextView) rootcontainer.findViewById(R.id.tvhighTempsc08CnPT1);
      HighpressureTxtVw = (TextView) rootcontainer.findViewById(R.id.tvhighPressuresc08CnPT1);
      frame2REL= (RelativeLayout) rootcontainer.findViewById(R.id.relframe2sc08CnPT1);
      backImgVwsc09 = (ImageView) rootcontainer.findViewById(R.id.ivframe1sc08CnPT1);
      backframe2ImgVwsc09= (ImageView) rootcontainer.findViewById(R.id.ivframe2sc08CnPT1);
      arrowligniteFrame2ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivarrowLIGNITEsc08CnPT1);
      arrow1Frame2ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivarrowA1F222sc08CnPT1);
      arrow2Frame2ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivarrowA2F222sc08CnPT1);
      arrow3Frame2ImgVw= (ImageView) rootcontainer.findViewById(R.id.ivarrowA3F222sc08CnPT1);
      backImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_06"));
      backframe2ImgVwsc09.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_07"));
      arrowligniteFrame2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_05a"));
      // The three small arrows share one bitmap name, fetched once per arrow.
      arrow1Frame2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
      arrow2Frame2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
      arrow3Frame2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05aa"));
      // The panel starts at getPixelsForDpX(-200), the same value the slide below uses as its from
      // value, so it moves without a visible jump.
      UNDERtXTREL.setY( ResourceUtil.getPixelsForDpX(-200));
      // A delayed animator does not apply its start value until its delay ends. Without these
      // alpha 0 settings, the views would show at full opacity for the first 3 to 8 seconds and
      // then blink out when their fades begin.
      highTempTxtvw.setAlpha(0f);
      HighpressureTxtVw.setAlpha(0f);
      backframe2ImgVwsc09.setAlpha(0f);
      arrow1Frame2ImgVw.setAlpha(0f);
      arrow2Frame2ImgVw.setAlpha(0f);
      arrow3Frame2ImgVw.setAlpha(0f);
      arrowligniteFrame2ImgVw.setAlpha(0f);
      ligniteCapTxtVw.setAlpha(0f);
      // The value 110 equals the from value of the arrow slides below, for the same no-jump reason
      // as the panel.
      arrow1Frame2ImgVw.setY( ResourceUtil.getPixelsForDpX(110));
      arrow2Frame2ImgVw.setY( ResourceUtil.getPixelsForDpX(110));
      arrow3Frame2ImgVw.setY( ResourceUtil.getPixelsForDpX(110));
      
      // Timeline from construction: the second frame fades in at 3000 ms and is done at 3500. The
      // panel slides in at 4000 ms and is done at 4500. The arrows and two labels start at 4200
      // ms. The last arrow and its caption start at 8000 ms and finish at 8500.
      runAnimationFade(backframe2ImgVwsc09, 0f, 1f,500,3000);
      runAnimationTrans(UNDERtXTREL, "y", 500, 4000, ResourceUtil.getPixelsForDpX(-200), ResourceUtil.getPixelsForDpX(20));
      // Each arrow gets a fade and a slide with the same 500 ms duration and 4200 ms delay. These
      // animate different properties, alpha and y, so both run together and the arrow moves from
      // 110 to 120 while appearing.
      runAnimationFade(arrow1Frame2ImgVw, 0f, 1f, 500, 4200);
      runAnimationTrans(arrow1Frame2ImgVw, "y", 500, 4200, ResourceUtil.getPixelsForDpX(110),ResourceUtil.getPixelsForDpX(120));
      runAnimationFade(arrow2Frame2ImgVw, 0f, 1f, 500, 4200);
      runAnimationTrans(arrow2Frame2ImgVw, "y", 500, 4200, ResourceUtil.getPixelsForDpX(110),ResourceUtil.getPixelsForDpX(120));
      runAnimationFade(arrow3Frame2ImgVw, 0f, 1f, 500, 4200);
      runAnimationTrans(arrow3Frame2ImgVw, "y", 500, 4200, ResourceUtil.getPixelsForDpX(110),ResourceUtil.getPixelsForDpX(120));
      runAnimationFade(HighpressureTxtVw, 0f, 1f, 500, 4200);
      runAnimationFade(highTempTxtvw, 0f, 1f, 500, 4200);
      runAnimationFade(arrowligniteFrame2ImgVw, 0f, 1f, 500, 8000);
      runAnimationFade(ligniteCapTxtVw, 0f, 1f, 500, 8000);

      // The listener is registered from the constructor, so each new instance sets it up when the
      // screen is built.
      ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
    	  
    	  @Override
    	  public void onScreenDestroy() {
     		 disposeAll();
     		 ResourceUtil.releaseMediaPlayer();
    	  }
    	  
      });
      ResourceUtil.forceGcAndNotify();
      // Narration starts immediately, so the animation delays and the audio are both measured from
      // the moment of construction.
      ResourceUtil.playAudio("cbse_g08_s02_l05_t01_6a3");
 }
 /**
  * Fades view from initialFadeVal to finalFadeVal over duration ms after waiting delayTime ms. The
  * set wraps a single animator, and setDuration on the set applies to that child. The set is not
  * stored, so nothing in this class can cancel it once started.
  */
 public void runAnimationFade(View view, float initialFadeVal, float finalFadeVal,int duration,int delayTime){
	  
	  AnimatorSet animatorSet = new AnimatorSet();
	    animatorSet.play(ObjectAnimator.ofFloat(view, "alpha", initialFadeVal,finalFadeVal));
	    animatorSet.setDuration(duration);
	    animatorSet.setStartDelay(delayTime);
	    animatorSet.start();
  }
 

   /**
    * axis is a property name that ObjectAnimator resolves to a setter, so "y" drives setY. fromY
    * and toY are used for whatever property axis names, despite their names.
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
