/*
 * Builds a screen that fades in a molar-mass chart step by step while an audio clip plays. The
 * constructor inflates the layout, looks up its child views, schedules every animation with
 * increasing start delays, and then starts the audio, all in one pass. The fade and move helpers
 * each build their own animator and start it at once, so calls do not depend on each other, and
 * the only shared state is the view fields filled in by the constructor.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc11;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_1 extends DisposableRelativeLayout {

	public LayoutInflater inflator ;
	public RelativeLayout rootcontainer ;
	
	public RelativeLayout molarMassRel;
	public LinearLayout chartBackLin, lin1,lin2,lin3,lin4;
	
	public ImageView tapImgVw ;
	public TextView particleNameTxtVw,molecularMassTxtVw,molarMassTxtVw, hydrogenatomTxtVw,u1TxtVw,g1TxtVw,
	carbonAtomTxtVw,u12TxtVw,g12TxtVw,oxygenmoleculeTxtVw,u32TxtVw,g32TxtVw,sodiumionsTxtVw,u23TxtVw,g23TxtVw;
	
	public CustomViewT3_1(Context context) {
		super(context); 
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent, so the layout attributes on its root element are
		// ignored and the container takes default parameters from addView.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t3_1, null);    
		
		addView(rootcontainer);
		
		// The lookups must run after inflation because they search inside rootcontainer, not this
		// view.
		molarMassRel=(RelativeLayout)rootcontainer.findViewById(R.id.relMolarmass);
		chartBackLin=(LinearLayout)rootcontainer.findViewById(R.id.linchartBack);
		
		lin1=(LinearLayout)rootcontainer.findViewById(R.id.lin1);
		lin2=(LinearLayout)rootcontainer.findViewById(R.id.lin2);
		lin3=(LinearLayout)rootcontainer.findViewById(R.id.lin3);
		lin4=(LinearLayout)rootcontainer.findViewById(R.id.lin4);
		
		particleNameTxtVw=(TextView)rootcontainer.findViewById(R.id.tvParticle);
		molecularMassTxtVw=(TextView)rootcontainer.findViewById(R.id.tvMolecular);
		molarMassTxtVw=(TextView)rootcontainer.findViewById(R.id.tvMolarmass);
		
		hydrogenatomTxtVw=(TextView)rootcontainer.findViewById(R.id.tvHydrogenatom);
		u1TxtVw=(TextView)rootcontainer.findViewById(R.id.tv1u);
		g1TxtVw=(TextView)rootcontainer.findViewById(R.id.tvParticle);
		
		carbonAtomTxtVw=(TextView)rootcontainer.findViewById(R.id.tvCarbonatom);
		u12TxtVw=(TextView)rootcontainer.findViewById(R.id.tv12u);
		g12TxtVw=(TextView)rootcontainer.findViewById(R.id.tvParticle);
		
		oxygenmoleculeTxtVw=(TextView)rootcontainer.findViewById(R.id.tvOxygenatoms);
		u32TxtVw=(TextView)rootcontainer.findViewById(R.id.tv32u);
		g32TxtVw=(TextView)rootcontainer.findViewById(R.id.tv32g);
		
		sodiumionsTxtVw=(TextView)rootcontainer.findViewById(R.id.tvSodiumIons);
		u23TxtVw=(TextView)rootcontainer.findViewById(R.id.tv23u);
		g23TxtVw=(TextView)rootcontainer.findViewById(R.id.tv23g);
		
		//animation
		runAnimationFade(molarMassRel,0,1, 500, 500,1);
		// This uses the same delay and duration as the header fade, so the header slides from 60
		// dp to 70 dp on the absolute y property while it fades in.
		runAnimationTrans(molarMassRel,"y",500,500,ResourceUtil.getDpAsPixelX(60),ResourceUtil.getDpAsPixelX(70));
		
		runAnimationFade(chartBackLin,0,1, 500, 1500,1);
		
		runAnimationFade(particleNameTxtVw,0,1, 500, 2500,1);
		runAnimationFade(molecularMassTxtVw,0,1, 500, 2500,1);
		runAnimationFade(molarMassTxtVw,0,1, 500, 2500,1);
		
		runAnimationFade(lin1,0,1, 500, 3200,1);
		runAnimationFade(lin2,0,1, 500, 3400,1);
		runAnimationFade(lin3,0,1, 500, 3600,1);
		runAnimationFade(lin4,0,1, 500, 3800,1);
		
		
		
		// Audio starts right away and runs alongside the animations, which are already scheduled
		// on their own delays.
		playAudio("cbse_g09_s02_l03_sct3_1_1_a2");
		ResourceUtil.forceGcAndNotify();
		
	}
	
	/**
	 * The completion listener is empty, so nothing happens when the clip ends.
	 */
	public void playAudio(String audioName){
	 	ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mP) {
			}
		});
		
		
	}
	 
	
	 /**
	  * With vis 1, the view is shown at alpha 0 straight away so it stays hidden through the start
	  * delay instead of flashing at full opacity. Other vis values leave visibility and alpha
	  * untouched. ObjectAnimator changes the real alpha property, so the view keeps the end value
	  * afterwards.
	  */
	 public void runAnimationFade( View item,float start,float end,int duration,int offset,int vis)
	    {
		   
		 if(vis==1)
		   {
		    item.setVisibility(View.VISIBLE);
		    item.setAlpha(0.0f);
		   }
		 
		    AnimatorSet animSetYangris = new AnimatorSet();
			
			ObjectAnimator Alpha1; 
			
			Alpha1 = ObjectAnimator.ofFloat(item, "alpha",start, end);
			
			animSetYangris.play(Alpha1);
			animSetYangris.setDuration(duration);
			animSetYangris.setStartDelay(offset);
			animSetYangris.start();
			
	  }
	 
		/**
		 * The side string is the name of a float property that ObjectAnimator sets on the view,
		 * such as "y", and start and end are that property's values in pixels.
		 */
		public void runAnimationTrans( View item,String side,int duration,int offset,float start,float end)
		{
				
				AnimatorSet animSetYangris = new AnimatorSet();
				 
				ObjectAnimator transition;
				
				transition = ObjectAnimator.ofFloat(item, side, start,end);
				
				animSetYangris.play(transition);
				animSetYangris.setDuration(duration);
				animSetYangris.setStartDelay(offset);
				animSetYangris.start();
		}
	 
	 
		/**
		 * Unlike runAnimationFade, this uses a view Animation, so fill-after keeps only the drawn
		 * alpha and does not change the view's alpha property.
		 */
		public void runAnimationVISIBLE( View item,float alpha,float alpha2,int duration,int offset)
		{
			AlphaAnimation fadeIn;
			fadeIn = new AlphaAnimation(alpha, alpha2);
			
			fadeIn.setDuration(duration);
			fadeIn.setStartOffset(offset);
			fadeIn.setFillAfter(true);
			item.startAnimation(fadeIn);
		}
}
