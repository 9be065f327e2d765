/*
 * Builds one interactive lesson screen. The constructor inflates a layout, styles its labels and
 * images, starts the intro audio and registers cleanup for when the screen is destroyed. Once that
 * audio completes, three option labels become tappable and MyClickListener drives the screen from
 * then on. Tapping an option marks it selected, fades and scales in its own panel, and fades out
 * whichever other panel is open. Tapping an open panel fades it out.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Built through ViewGenerator; teardown relies on the inherited disposeAll.
 */
public class CustomViewT1_01  extends DisposableRelativeLayout{
	public RelativeLayout rootcontainer,whiteRel,matterontapRel, atoms1ontapRel, atoms2ontapRel ;
	public LayoutInflater inflator;
	public TextView matterTxtVw, atomsCannotTxTVw, atomsOfTxTVw, atomsOfTheTxTVw, atomsCombineTxTVw, theRealtiveTxTVw,
	atomsDiffontapTxtVw, atomsOfTheontapTxtVw, infotxtVwT1_01;
	public ImageView blueImgVw, botmassShadeT1_01ImgVw, atomsofShadeT1_01ImgVw, atomsoftheShadeT1_01ImgVw, Shade1T1_01ImgVw, Shade2T1_01ImgVw, Shade3T1_01ImgVw;
	/**
	 * Each flag is true while its panel (matterontapRel, atoms1ontapRel, atoms2ontapRel in that
	 * order) is open. An option tap sets its own flag and clears the other two, so at most one
	 * flag is true after any option tap.
	 */
	public boolean matterbool, atoms1bool, atoms2bool;
	public TextView infotxtVw; 

	public CustomViewT1_01(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the layout root's layout_* attributes are not applied; it
		// is then added here with default parameters.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l04_t01_t01, null);
		this.addView(rootcontainer);

		whiteRel=(RelativeLayout)rootcontainer.findViewById(R.id.relwhitebackground);
		matterTxtVw=(TextView)rootcontainer.findViewById(R.id.tvmatterT1_01);
		atomsCannotTxTVw = (TextView)rootcontainer.findViewById(R.id.tvAtomscannotT1_01);
		atomsOfTxTVw =(TextView)rootcontainer.findViewById(R.id.tvAtomsofT1_01);
		atomsOfTheTxTVw=(TextView)rootcontainer.findViewById(R.id.tvAtomsoftheT1_01);
		atomsCombineTxTVw=(TextView)rootcontainer.findViewById(R.id.tvAtomscombineT1_01);
		theRealtiveTxTVw=(TextView)rootcontainer.findViewById(R.id.tvtherelativeT1_01);
		atomsDiffontapTxtVw=(TextView)rootcontainer.findViewById(R.id.tvatomsofthediffontapT1_01);
		atomsOfTheontapTxtVw=(TextView)rootcontainer.findViewById(R.id.tvatomsoftheontapT1_01);
		matterontapRel=(RelativeLayout)rootcontainer.findViewById(R.id.relmatterontapT1_01);
		atoms1ontapRel=(RelativeLayout)rootcontainer.findViewById(R.id.relatomsoftheontapT1_01);
		atoms2ontapRel=(RelativeLayout)rootcontainer.findViewById(R.id.relatomsofthediffontapT1_01);
		infotxtVwT1_01=(TextView)rootcontainer.findViewById(R.id.tvinfoT1_01);
		
		atomsOfTheontapTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2.0f));
		matterontapRel.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2.0f));
		atomsDiffontapTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 2.0f));
		whiteRel.setBackground(ResourceUtil.createColorStateDrawable("#e7ebf0", "#e7ebf0", 5.0f));
		atomsCannotTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#56a895", "#56a895", 2.0f));
		atomsCombineTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#56a895", "#56a895", 2.0f));
		theRealtiveTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#56a895", "#56a895", 2.0f));
		
		blueImgVw=(ImageView)rootcontainer.findViewById(R.id.ivblueround);
		blueImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01a"));
		
		botmassShadeT1_01ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivbotmassShadeT1_01);
		botmassShadeT1_01ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06")); 
		
		atomsofShadeT1_01ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivatomsofShadeT1_01);
		atomsofShadeT1_01ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06"));
		
		atomsoftheShadeT1_01ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivatomsoftheShadeT1_01);
		atomsoftheShadeT1_01ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06"));
		
		Shade1T1_01ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivShade1T1_01);
		Shade1T1_01ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06")); 
		
		Shade2T1_01ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivShade2T1_01);
		Shade2T1_01ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06")); 
		
		Shade3T1_01ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivShade3T1_01);
		Shade3T1_01ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06")); 
		
		// Id 1 is the only id for which playAudio's completion handler enables the option labels,
		// so no label reacts to taps until this clip ends.
		playAudio(1,"cbse_g09_s02_l04_t1_01");
		// Registered through ResourceUtil. On teardown it disposes this layout first and then
		// releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
	}
	/**
	 * Grows v1 from zero to full size around the pivot (x, y), given in pixels. The length is
	 * fixed at 400 ms; the duration argument goes to ViewHelper.setAnimationOffset, not to
	 * setDuration.
	 */
	public void Scale(View v1,int duration,int x, int y)
	{
		ScaleAnimation sca=new ScaleAnimation(0,1,0,1,x, y);
		sca.setDuration(400);
		ViewHelper.setAnimationOffset(sca,duration, true);
		v1.startAnimation(sca);
	}
	/**
	 * The player is released in its own completion callback, so each call is a one-shot playback.
	 * audioId only decides what happens after the clip ends.
	 */
	public void playAudio(final int audioId, String audioName)
	{
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
				// the options become tappable only once the intro audio has finished
				if (audioId==1) {
					matterTxtVw.setOnClickListener(new MyClickListener());
					atomsOfTxTVw.setOnClickListener(new MyClickListener());
					atomsOfTheTxTVw.setOnClickListener(new MyClickListener());
				}
			}
		});
	}
	
	/**
	 * Fades alpha from fromAlpha to toAlpha over duration ms after delay ms. With visVal 1 the
	 * view is first made visible at alpha 0, so it stays hidden during the delay instead of
	 * showing at its old opacity. A fade-out leaves the view VISIBLE at alpha 0, which is why
	 * callers clear its click listener themselves.
	 */
	public void runAnimationFade(final View view, float fromAlpha, float toAlpha, int duration, int delay, final int visVal){
		if(visVal==1){
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(view, "alpha", fromAlpha,
				toAlpha));
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.start();
	}
	
	/**
	 * ObjectAnimator resolves the property by the name in value and animates it between the two
	 * given floats. The listener is added after start and its callbacks are empty.
	 */
	public void runAnimationTrans(final View view, String value, int duration, int delay, float fromAlpha, float toAlpha, final int visVal){
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(view, value, fromAlpha,
				toAlpha));
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.start();
		animSet.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
	}

	
	
	/**
	 * Dispatches on the id of the tapped view. The instances hold no state, so the fresh instance
	 * attached each time a listener is re-enabled behaves like any other.
	 */
	public class MyClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v) 
		{
			switch (v.getId()) 
			{
			case R.id.tvmatterT1_01:
				// The tapped label gets the #8f0035 background and the other two get #ee524e,
				// which marks the selected option.
				matterTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#8f0035", "#8f0035", 2.0f));
				atomsOfTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#ee524e", "#ee524e", 2.0f));
				atomsOfTheTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#ee524e", "#ee524e", 2.0f));
				// The panel is animated only if it is not already open. Example: tapping here
				// while the first atoms panel is open fades the matter panel from 0 to 1 over 500
				// ms after a 500 ms delay and grows it from pivot (0, 50). The atoms panel fades
				// out on the same timing.
				if(matterbool==false)
				{
					runAnimationFade(matterontapRel, 0, 1, 500, 500, 1);
					matterontapRel.setOnClickListener(new MyClickListener());
					Scale(matterontapRel,500,0, 50);
				}
				if(atoms1bool==true)
				{
					runAnimationFade(atoms1ontapRel, 1, 0, 500, 500, 0);
					atoms1ontapRel.setOnClickListener(null);
				}
				if(atoms2bool==true)
				{
					runAnimationFade(atoms2ontapRel, 1, 0, 500, 500, 0);
					atoms2ontapRel.setOnClickListener(null);
				}
				matterbool=true;
				atoms1bool=false;
				atoms2bool=false;
				// The selected label loses its listener, so it cannot be tapped again while its
				// panel is open. The other two labels are re-enabled so the user can switch.
				matterTxtVw.setOnClickListener(null);
				atomsOfTxTVw.setOnClickListener(new MyClickListener());
				atomsOfTheTxTVw.setOnClickListener(new MyClickListener());
				break;
				
			// Same steps as the matter case, but opening the first atoms panel with pivot (80, 0).
			case R.id.tvAtomsofT1_01:
				atomsOfTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#8f0035", "#8f0035", 2.0f));	
				matterTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#ee524e", "#ee524e", 2.0f));
				atomsOfTheTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#ee524e", "#ee524e", 2.0f));
				if(atoms1bool==false)
				{
					runAnimationFade(atoms1ontapRel, 0, 1, 500, 500, 1);
					atoms1ontapRel.setOnClickListener(new MyClickListener());
					Scale(atoms1ontapRel,500,80, 0);
				}
				if(matterbool==true)
				{
					runAnimationFade(matterontapRel, 1, 0, 500, 500, 0);
					matterontapRel.setOnClickListener(null);
				}
				if(atoms2bool==true)
				{
					runAnimationFade(atoms2ontapRel, 1, 0, 500, 500, 0);
					atoms2ontapRel.setOnClickListener(null);
				}
				atoms1bool=true;
				atoms2bool=false;
				matterbool=false;
				matterTxtVw.setOnClickListener(new MyClickListener());
				atomsOfTxTVw.setOnClickListener(null);
				atomsOfTheTxTVw.setOnClickListener(new MyClickListener());
				break;
			// Same steps for the second atoms panel, with pivot (100, 0).
			case R.id.tvAtomsoftheT1_01:
				atomsOfTheTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#8f0035", "#8f0035", 2.0f));
				matterTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#ee524e", "#ee524e", 2.0f));
				atomsOfTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#ee524e", "#ee524e", 2.0f));
				if(atoms2bool==false)
				{
					runAnimationFade(atoms2ontapRel, 0, 1, 500, 500, 1);
					atoms2ontapRel.setOnClickListener(new MyClickListener());
					Scale(atoms2ontapRel,500,100, 0);
				}
				if(matterbool==true)
				{
					runAnimationFade(matterontapRel, 1, 0, 500, 500, 0);
					matterontapRel.setOnClickListener(null);
				}
				if(atoms1bool==true)
				{
					runAnimationFade(atoms1ontapRel, 1, 0, 500, 500, 0);
					atoms1ontapRel.setOnClickListener(null);
				}
				atoms2bool=true;
				atoms1bool=false;
				matterbool=false;
				matterTxtVw.setOnClickListener(new MyClickListener());
				atomsOfTxTVw.setOnClickListener(new MyClickListener());
				atomsOfTheTxTVw.setOnClickListener(null);
				break;
			// The panel fades out after only 100 ms. All three panel listeners are cleared, not
			// just this one, so no panel responds until an option label opens one again. Only this
			// panel's flag is reset.
			case R.id.relmatterontapT1_01:
				runAnimationFade(matterontapRel, 1, 0, 500, 100, 0);
				matterontapRel.setOnClickListener(null);
				atoms1ontapRel.setOnClickListener(null);
				atoms2ontapRel.setOnClickListener(null);
				matterbool=false;
				break;
			case R.id.relatomsoftheontapT1_01:
				runAnimationFade(atoms1ontapRel, 1, 0, 500, 100, 0);
				matterontapRel.setOnClickListener(null);
				atoms1ontapRel.setOnClickListener(null);
				atoms2ontapRel.setOnClickListener(null);
				atoms1bool=false;
				break;
			case R.id.relatomsofthediffontapT1_01:
				runAnimationFade(atoms2ontapRel, 1, 0, 500, 100, 0);
				matterontapRel.setOnClickListener(null);
				atoms1ontapRel.setOnClickListener(null);
				atoms2ontapRel.setOnClickListener(null);
				atoms2bool=false;
				break;
			// Any other view using this listener is ignored.
			default:
				break;
			}
		}
	}


}
