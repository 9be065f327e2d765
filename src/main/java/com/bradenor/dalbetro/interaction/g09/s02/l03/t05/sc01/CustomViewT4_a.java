/*
 * Drives a three-frame animated lesson screen. The constructor inflates one layout, binds its
 * views, tints circle backgrounds and plays narration. Each later step is unlocked by a click
 * listener attached at the end of the step before it: narration end, a tap on either frame-1
 * circle, the first continue button, a tap on either frame-2 circle, then the second continue
 * button, after which frame 3 plays with no further input. Every animation goes through
 * runAnimationFade or runAnimationTrans, which start an AnimatorSet at once with its own start
 * delay, so the delays inside one handler are offsets from the tap, not from one another.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t05.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * One instance holds every view of the three frames as public fields, shared by the constructor
 * and all listeners; the handlers assume the constructor has already bound them.
 */
public class CustomViewT4_a extends DisposableRelativeLayout {

	public RelativeLayout HclTextREl;
	public TextView LetsTxtVw;
	public ImageView tapImgVw;
	public RelativeLayout rootcontainer, frame1RelT4_a,relcircleelectronal1t4_a,relcircleelectronal2t4_a,relcircleelectronal3t4_a,frame2RelT4_a,frame3RelT4_a;
	public TextView circleGreyNaTxtVw, circlePurpleClTxtVw,tvcl1minus1T4,tvcl2minus1T4,tvcl3minus1T4,tval3plus1T4;
public RelativeLayout circleWhiteClREl,naclTextREl,relAlClTextrel,cl1ImgVw,cl2ImgVw,cl3ImgVw,alImgVw,circleWhiteNaRel,electronREl,circleWhiteNaClRel,circlePurpleCl2Rel,circleGreyNa2Rel;
public TextView tvAlCleqationtxtVw,tvtxt1T4,tvtxt2T4,tvtxt3T4,tvtxt4T4,tvtxt5T4,tvtxt6T4,NaTxtVw,CLTxtVw,NaPlusTxtVw,CLNegTxtVw,CL2TxtVw,Na2TxtVw,continueTxtVw,continue2TxtVw,nacleqnTxtVw;
public RelativeLayout hclTextREl,circleWhiteClHREl,circleWhiteHRel,electronHREl,circleWhiteHClRel,circlePurpleClHRel,circleGreyH2Rel;
public TextView circleGreyHTxtVw, circlePurpleClHTxtVw,HPlusTxtVw,CLHNegTxtVw,CLH2TxtVw,H2TxtVw,hcleqnTxtVw;
	/**
	 * Kept from the constructor, where it is used only to inflate the layout.
	 */
	public LayoutInflater inflator;
	public CustomViewT4_a(final Context c) {
		super(c);
		inflator = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, so addView gives the tree default RelativeLayout parameters
		// rather than any layout_ attributes on the XML root.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t4_a, null);
		addView(rootcontainer);
		
		// Looked up on this rather than on rootcontainer, which finds Header and shadow only
		// because addView has already attached the inflated tree; run before addView, the lookup
		// would return null.
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY", new float[]{0 ,ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY", new float[]{0 ,ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		
		// Frame-3 electron and charge views; only setContinue2click fades and moves them.
		relcircleelectronal1t4_a=(RelativeLayout)rootcontainer.findViewById(R.id.relcircleelectronal1t4_a);
		relcircleelectronal2t4_a=(RelativeLayout)rootcontainer.findViewById(R.id.relcircleelectronal2t4_a);
		relcircleelectronal3t4_a=(RelativeLayout)rootcontainer.findViewById(R.id.relcircleelectronal3t4_a);
		tvcl1minus1T4=(TextView)rootcontainer.findViewById(R.id.tvclminus1T4);
		tvcl2minus1T4=(TextView)rootcontainer.findViewById(R.id.tvcl2minus1T4);
		tvcl3minus1T4=(TextView)rootcontainer.findViewById(R.id.tvcl3minus1T4);
		tval3plus1T4=(TextView)rootcontainer.findViewById(R.id.tval3plus1T4);
		
		frame1RelT4_a = (RelativeLayout) rootcontainer.findViewById(R.id.relframe1T4_a);
		frame2RelT4_a = (RelativeLayout) rootcontainer.findViewById(R.id.relframe2T4_a);
		frame3RelT4_a = (RelativeLayout) rootcontainer.findViewById(R.id.relframe3T4_a);
		circleGreyNaTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcirclegreyNa);
		circlePurpleClTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcirclepurpleCl);
		circleWhiteClREl=(RelativeLayout)rootcontainer.findViewById(R.id.relcirclewhiteCl);
		circleWhiteNaRel=(RelativeLayout)rootcontainer.findViewById(R.id.relcirclewhiteNa);
		electronREl=(RelativeLayout)rootcontainer.findViewById(R.id.relcircleelectront4_a);
		
		circleWhiteNaClRel=(RelativeLayout)rootcontainer.findViewById(R.id.relcirclewhiteNaCl);
		circlePurpleCl2Rel=(RelativeLayout)rootcontainer.findViewById(R.id.relcirclepurpleCl2);
		circleGreyNa2Rel=(RelativeLayout)rootcontainer.findViewById(R.id.relcirclegreyNa2);
		cl1ImgVw=(RelativeLayout)rootcontainer.findViewById(R.id.ivcl1T4);
		cl2ImgVw=(RelativeLayout)rootcontainer.findViewById(R.id.ivcl2T4);
		cl3ImgVw=(RelativeLayout)rootcontainer.findViewById(R.id.ivcl3T4);
		alImgVw=(RelativeLayout)rootcontainer.findViewById(R.id.ivalT4);
			
		naclTextREl=(RelativeLayout)rootcontainer.findViewById(R.id.relNaclText);
		relAlClTextrel=(RelativeLayout)rootcontainer.findViewById(R.id.relAlClText);
		tvAlCleqationtxtVw=(TextView)rootcontainer.findViewById(R.id.tvAlClequation);
		// Html.fromHtml turns the sub and small tags into smaller subscripted digits in the
		// equation text.
		tvAlCleqationtxtVw.setText(Html.fromHtml("Al<sub><small>1</sub></small>Cl<sub><small><small>3</small></small> </sub>or AlCl<sub><small><small>3</small></small></sub>"));
		relAlClTextrel.setBackground(ResourceUtil.createColorStateDrawable("#01acc0", "#01acc0", 5.0F));
		naclTextREl.setBackground(ResourceUtil.createColorStateDrawable("#01acc0", "#01acc0", 5.0F));
		tvtxt1T4= (TextView)rootcontainer.findViewById(R.id.tvtxt1T4);
		tvtxt2T4= (TextView)rootcontainer.findViewById(R.id.tvtxt2T4);
		tvtxt3T4= (TextView)rootcontainer.findViewById(R.id.tvtxt3T4);
		tvtxt4T4= (TextView)rootcontainer.findViewById(R.id.tvtxt4T4);
		tvtxt5T4= (TextView)rootcontainer.findViewById(R.id.tvtxt5T4);
		tvtxt6T4= (TextView)rootcontainer.findViewById(R.id.tvtxt6T4);
		NaTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNa);
		CLTxtVw=(TextView)rootcontainer.findViewById(R.id.tvCl);
		NaPlusTxtVw=(TextView)rootcontainer.findViewById(R.id.tvPositive);
		CLNegTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNegative);
		CL2TxtVw=(TextView)rootcontainer.findViewById(R.id.tvCl2);
		Na2TxtVw=(TextView)rootcontainer.findViewById(R.id.tvNa2);
		continueTxtVw=(TextView)rootcontainer.findViewById(R.id.tvContinue);
		continue2TxtVw=(TextView)rootcontainer.findViewById(R.id.tvContinue2);
		nacleqnTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNacleqation);
		nacleqnTxtVw.setText(Html.fromHtml("Na<sup>+</sup>+ Cl<sup>-</sup>= NaCl"));
		
		
		((GradientDrawable) circleWhiteNaClRel.getBackground()).setColor(Color
				.parseColor("#ffffff"));
		((GradientDrawable) circleWhiteClREl.getBackground()).setColor(Color
				.parseColor("#ffffff"));
		((GradientDrawable) circleWhiteNaRel.getBackground()).setColor(Color
				.parseColor("#ffffff"));
		((GradientDrawable) circleGreyNaTxtVw.getBackground()).setColor(Color
				.parseColor("#7f939e"));
		((GradientDrawable) circleGreyNa2Rel.getBackground()).setColor(Color
				.parseColor("#7f939e"));
		((GradientDrawable) circlePurpleClTxtVw.getBackground()).setColor(Color
				.parseColor("#9024ad"));
		((GradientDrawable) circlePurpleCl2Rel.getBackground()).setColor(Color
				.parseColor("#9024ad"));
		
		
		// These bindings mirror the Na/Cl set above for frame 2. Like the tint calls above, each
		// cast of a background to GradientDrawable below requires the XML background to be a shape
		// drawable, or a ClassCastException is thrown.
		circleGreyHTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcirclegreyH);
		circlePurpleClHTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcirclepurpleClH);
		circleWhiteClHREl=(RelativeLayout)rootcontainer.findViewById(R.id.relcirclewhiteClH);
		circleWhiteHRel=(RelativeLayout)rootcontainer.findViewById(R.id.relcirclewhiteH);
		electronHREl=(RelativeLayout)rootcontainer.findViewById(R.id.relcircleelectronHt4_a);
		circleWhiteHClRel=(RelativeLayout)rootcontainer.findViewById(R.id.relcirclewhiteHCl);
		circlePurpleClHRel=(RelativeLayout)rootcontainer.findViewById(R.id.relcirclepurpleClH2);
		circleGreyH2Rel=(RelativeLayout)rootcontainer.findViewById(R.id.relcirclegreyH2);
		hclTextREl=(RelativeLayout)rootcontainer.findViewById(R.id.relHclText);
		hclTextREl.setBackground(ResourceUtil.createColorStateDrawable("#01acc0", "#01acc0", 5.0F));
		HPlusTxtVw=(TextView)rootcontainer.findViewById(R.id.tvPositiveH);
		CLHNegTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNegativeH);
		CLH2TxtVw=(TextView)rootcontainer.findViewById(R.id.tvClH2);
		H2TxtVw=(TextView)rootcontainer.findViewById(R.id.tvH2);
		hcleqnTxtVw=(TextView)rootcontainer.findViewById(R.id.tvHcleqation);
		hcleqnTxtVw.setText(Html.fromHtml("H<sup>+</sup>+ Cl<sup>-</sup>= HCl"));
		
		
		((GradientDrawable) circleWhiteHClRel.getBackground()).setColor(Color
				.parseColor("#ffffff"));
		((GradientDrawable) circleWhiteClHREl.getBackground()).setColor(Color
				.parseColor("#ffffff"));
		((GradientDrawable) circleWhiteHRel.getBackground()).setColor(Color
				.parseColor("#ffffff"));
		((GradientDrawable) circleGreyHTxtVw.getBackground()).setColor(Color
				.parseColor("#7f939e"));
		((GradientDrawable) circleGreyH2Rel.getBackground()).setColor(Color
				.parseColor("#7f939e"));
		((GradientDrawable) circlePurpleClHTxtVw.getBackground()).setColor(Color
				.parseColor("#9024ad"));
		((GradientDrawable) circlePurpleClHRel.getBackground()).setColor(Color
				.parseColor("#9024ad"));
		
		// The Na/Cl atoms become tappable once the narration has finished
		ResourceUtil.playAudio("cbse_g09_s02_l03_4_a_52", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Both circles share one handler, so tapping either one starts the same frame-1
				// sequence.
				circleWhiteNaRel.setOnClickListener(circleWhiteNaRelClick);
				circleWhiteClREl.setOnClickListener(circleWhiteNaRelClick);
			}
		});
		ResourceUtil.forceGcAndNotify();
		
		

}


	// visfo == 1 makes the view visible and fully transparent before the fade starts
	public void runAnimationFade(View v, float val1, float val2, int dur,int del,int visfo){
		
		// With visfo 0 or any other value, visibility and alpha are left as they are, so the
		// caller must already have the view visible. Setting alpha 0 here also keeps the view
		// hidden during the start delay, since the animator applies val1 only once that delay has
		// passed.
		if(visfo==1){
			v.setVisibility(View.VISIBLE);
			v.setAlpha(0);
		}
		
		// Example: (v, 0, 1, 500, 1000, 1) shows v at alpha 0 now, waits 1000 ms, then raises
		// alpha to 1 over 500 ms, finishing 1500 ms after the call.
		AnimatorSet set= new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(v, "alpha", val1,val2));
		set.setDuration(dur);
		set.setStartDelay(del);
		set.start();
	}

	// visVal == 11 hides the view when the move ends, visVal == 10 shows it
	public void runAnimationTrans(final View iv,int dur,int del,float valx1,float valx2,float valy1,float valy2,final int visVal){
		AnimatorSet set= new AnimatorSet();
		
		// The property names X and Y map to setX and setY, which place the view at absolute
		// coordinates in its parent, so the view jumps to (valx1, valy1) when the move begins and
		// slides from there.
		ObjectAnimator xval=ObjectAnimator.ofFloat(iv, "X",  valx1,valx2);
		ObjectAnimator yval=ObjectAnimator.ofFloat(iv, "Y", valy1,valy2);
		set.play(xval).with(yval);
		set.setDuration(dur);
		set.setStartDelay(del);
		set.start();
		set.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator arg0) {
			
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {
				
				
				// Only 11 and 10 act here; callers also pass 12, which leaves visibility as it
				// was.
				if(visVal==11){
					iv.setVisibility(View.GONE);			
				}
				if(visVal==10){
					iv.setVisibility(View.VISIBLE);
				}
				
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {
			
			}
		});
		
	
	}

	// next == 1 reveals the first continue button, next == 2 the second one
	public void runAnimationTrans(final View iv,String direction,int dur,int del,float val1,float val2,final int next){
		AnimatorSet set= new AnimatorSet();
		// direction is used as the property name, so callers pass x or y to animate setX or setY,
		// and only that one axis moves.
		ObjectAnimator xval=ObjectAnimator.ofFloat(iv, direction,  val1, val2);
		
		set.play(xval);
		set.setDuration(dur);
		set.setStartDelay(del);			
		set.start();
		
	
		set.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator arg0) {
			
			}
			
			@Override
			public void onAnimationRepeat(Animator arg0) {
		
				
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {
				// Runs when the move ends, so the button appears only after the last timed step of
				// a frame: a 500 ms move with a 4500 ms delay ends 5000 ms after the tap.
				if(next==1){
					continueTxtVw.setVisibility(View.VISIBLE);
				}
				if(next==2){
					continue2TxtVw.setVisibility(View.VISIBLE);
					// The second button's listener is attached only here, once the button is
					// visible, whereas the first button's listener is set at the tap that starts
					// frame 1.
					setContinue2click();
				}
							
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {
				
			}
		});
		
	
	}

/**
 * Frame-1 handler. Timeline from the tap: the electron fades in at 500 to 1000 ms and slides x
 * from 350 to 585 at 1000 to 1500 ms. It fades out at 2000 to 2500 ms while the negative label
 * fades in. Both circles fade out at 4000 to 4500 ms, and the combined circle and label appear at
 * 4500 to 5000 ms.
 */
public OnClickListener circleWhiteNaRelClick = new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		((GradientDrawable) circleWhiteClREl.getBackground()).setColor(Color
				.parseColor("#00c0a5"));
		((GradientDrawable) circleWhiteNaRel.getBackground()).setColor(Color
				.parseColor("#00c0a5"));
		
		// Both listeners are detached before animating, so a second tap on either circle cannot
		// start a second, overlapping run.
		circleWhiteNaRel.setOnClickListener(null);
		circleWhiteClREl.setOnClickListener(null);
		
		runAnimationFade(NaPlusTxtVw, 0, 1, 500,1000, 1);
		runAnimationFade(electronREl, 0, 1, 500,500, 1);
		runAnimationTrans(electronREl, "x", 500, 1000, ResourceUtil.getDpAsPixelX(350), ResourceUtil.getDpAsPixelX(585),0);
		runAnimationFade(electronREl, 1, 0, 500,2000, 0);
		runAnimationFade(CLNegTxtVw, 0, 1, 500, 2000, 1);
		runAnimationFade(circleWhiteClREl, 1, 0, 500,4000, 0);
		runAnimationFade(circleWhiteNaRel, 1, 0, 500,4000, 0);
		runAnimationFade(circleWhiteNaClRel, 0, 1, 500,4500, 1);
		runAnimationFade(naclTextREl, 0, 1, 500,4500, 1);
		// next 1 makes the end of this move reveal continueTxtVw, which closes frame 1.
		runAnimationTrans(naclTextREl, "y",500, 4500, ResourceUtil.getPixelsForDpX(440), ResourceUtil.getPixelsForDpX(420),1);	
		
		// Attached at the tap, while the button's reveal waits for the end of the label move
		// above.
		continueTxtVw.setOnClickListener(continueTxtVwClick);
	
	}
};


public OnClickListener continueTxtVwClick= new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// Cleared first so a later tap cannot replay frame 2.
		continueTxtVw.setOnClickListener(null);
		// Frame 1 fades out and frame 2 fades in over the same 500 to 1000 ms window. Frame 1 uses
		// flag 0, so it keeps its visibility and sits at alpha 0.
		runAnimationFade(frame1RelT4_a, 1, 0, 500, 500, 0);
		
		runAnimationFade(frame2RelT4_a, 0, 1, 500, 500, 1);
		// The frame-2 circles get their handler only here, so they cannot be tapped before the
		// first continue button.
		circleWhiteHRel.setOnClickListener(circleWhiteHRelClick);
		circleWhiteClHREl.setOnClickListener(circleWhiteHRelClick);
		
	}

};



/**
 * Follows the same timeline as the frame-1 handler on the H/Cl views. Only the final move's flag
 * differs: 2, which reveals the second continue button and wires it.
 */
public OnClickListener circleWhiteHRelClick = new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		((GradientDrawable) circleWhiteClHREl.getBackground()).setColor(Color
				.parseColor("#00c0a5"));
		((GradientDrawable) circleWhiteHRel.getBackground()).setColor(Color
				.parseColor("#00c0a5"));
		
		circleWhiteHRel.setOnClickListener(null);
		circleWhiteClHREl.setOnClickListener(null);
		
		runAnimationFade(HPlusTxtVw, 0, 1, 500,1000, 1);
		runAnimationFade(electronHREl, 0, 1, 500,500, 1);
		runAnimationTrans(electronHREl, "x", 500, 1000, ResourceUtil.getDpAsPixelX(350), ResourceUtil.getDpAsPixelX(585),0);
		runAnimationFade(electronHREl, 1, 0, 500,2000, 0);
		runAnimationFade(CLHNegTxtVw, 0, 1, 500, 2000, 1);
		runAnimationFade(circleWhiteClHREl, 1, 0, 500,4000, 0);
		runAnimationFade(circleWhiteHRel, 1, 0, 500,4000, 0);
		runAnimationFade(circleWhiteHClRel, 0, 1, 500,4500, 1);
		runAnimationFade(hclTextREl, 0, 1, 500,4500, 1);
		runAnimationTrans(hclTextREl, "y",500, 4500, ResourceUtil.getPixelsForDpX(440), ResourceUtil.getPixelsForDpX(420),2);	
		frame2RelT4_a.setOnClickListener(null);
	
	}
};

	/**
	 * Installs the frame-3 trigger; it is called only when the frame-2 label move ends.
	 */
	public void setContinue2click() {
		continue2TxtVw.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				continue2TxtVw.setOnClickListener(null);
				
				
				// Flag 2 matches no branch in runAnimationFade, so frame 2 stays visible at alpha
				// 0 beneath frame 3.
				runAnimationFade(frame2RelT4_a, 1, 0, 500, 500, 2);
				runAnimationFade(frame3RelT4_a, 0, 1, 500, 500, 1);
				// The text lines stagger in at 900 and 1100 ms, and the last four together at 1300
				// ms, each fading over 200 ms.
				runAnimationFade(tvtxt1T4, 0, 1, 200, 900, 1);
				runAnimationFade(tvtxt2T4, 0, 1, 200, 1100, 1);
				runAnimationFade(tvtxt3T4, 0, 1, 200, 1300, 1);
				runAnimationFade(tvtxt4T4, 0, 1, 200, 1300, 1);
				runAnimationFade(tvtxt5T4, 0, 1, 200, 1300, 1);
				runAnimationFade(tvtxt6T4, 0, 1, 200, 1300, 1);

				
				runAnimationFade(relcircleelectronal1t4_a, 0, 1, 200, 2000, 1);
				runAnimationFade(relcircleelectronal2t4_a, 0, 1, 200, 2000, 1);
				runAnimationFade(relcircleelectronal3t4_a, 0, 1, 200, 2000, 1);
				
				// The three electrons start from the same point (473, 278 before the ResourceUtil
				// conversion). Each moves to its own target from 2000 to 3000 ms, then flag 11
				// sets it GONE. The charge labels fade in at 3000 ms, just as the electrons
				// vanish.
				runAnimationTrans(relcircleelectronal1t4_a,1000, 2000, ResourceUtil.getDpAsPixelX(473), ResourceUtil.getDpAsPixelX(638), ResourceUtil.getPixelsForDpX(278), ResourceUtil.getPixelsForDpX(151),11);
				runAnimationTrans(relcircleelectronal2t4_a,1000, 2000, ResourceUtil.getDpAsPixelX(473), ResourceUtil.getDpAsPixelX(266), ResourceUtil.getPixelsForDpX(278), ResourceUtil.getPixelsForDpX(253),11);
				runAnimationTrans(relcircleelectronal3t4_a,1000, 2000, ResourceUtil.getDpAsPixelX(473), ResourceUtil.getDpAsPixelX(619), ResourceUtil.getPixelsForDpX(278), ResourceUtil.getPixelsForDpX(363),11);
				runAnimationFade(tvcl1minus1T4, 0, 1, 200, 3000, 1);				
				runAnimationFade(tvcl2minus1T4, 0, 1, 200, 3000, 1);	
				runAnimationFade(tvcl3minus1T4, 0, 1, 200, 3000, 1);	
				runAnimationFade(tval3plus1T4, 0, 1, 200, 3000, 1);	
				
				runAnimationFade(relAlClTextrel, 0, 1, 500, 4500, 1);				
				// next 0 shows no continue button: frame 3 is the last.
				runAnimationTrans(relAlClTextrel, "y", 500, 4500, ResourceUtil.getPixelsForDpX(450), ResourceUtil.getPixelsForDpX(430),0);	
				
				// These fade in early, at 1000 to 1200 ms. The three Cl views move only at 4000 to
				// 5000 ms, and flag 12 leaves them visible where they land. alImgVw fades in but
				// is never moved.
				runAnimationFade(cl1ImgVw, 0, 1, 200, 1000, 1);				
				runAnimationFade(cl2ImgVw, 0, 1, 200, 1000, 1);	
				runAnimationFade(cl3ImgVw, 0, 1, 200, 1000, 1);	
				runAnimationFade(alImgVw, 0, 1, 200, 1000, 1);	
						
				runAnimationTrans(cl1ImgVw,1000, 4000, ResourceUtil.getDpAsPixelX(638), ResourceUtil.getDpAsPixelX(500), ResourceUtil.getPixelsForDpX(151), ResourceUtil.getPixelsForDpX(211),12);
				runAnimationTrans(cl2ImgVw,1000, 4000, ResourceUtil.getDpAsPixelX(266), ResourceUtil.getDpAsPixelX(396), ResourceUtil.getPixelsForDpX(253), ResourceUtil.getPixelsForDpX(253),12);
				runAnimationTrans(cl3ImgVw,1000, 4000, ResourceUtil.getDpAsPixelX(619), ResourceUtil.getDpAsPixelX(505), ResourceUtil.getPixelsForDpX(363), ResourceUtil.getPixelsForDpX(308),12);
				

			}
		});
		
	}
	}
