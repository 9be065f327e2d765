/*
 * Shows an animated explanation screen. The constructor inflates a layout, binds its views, loads
 * three bitmaps and tints four panels, then queues a fixed series of scale and fade entrances
 * through Scale and runAnimationFade and starts the narration. When the narration ends, the
 * playAudio completion callback arms a one-time tap on atomsisTxtVw that reveals theAtomOnTapRel.
 * A screen-destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc04;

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

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT1_02_01 extends DisposableRelativeLayout{
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	
	public TextView infoTxtvw,tvmodelplumT1_02_01;
	public ImageView cookieImgVw,sphereImgVw,shadowatomisImgVw,theatomShade1T1_02_01ImgVw;
	
	public RelativeLayout whiteRel,theAtomOnTapRel;
	public TextView line1xtVw,PositivelyTxTVw,
	line2TxTVw,electronTxTVw,atomhaveTxTVw,thepositiveTxTVw,atomsisTxtVw;
	public CustomViewT1_02_01(Context context) {
		super(context);
		inflator=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout root's own layout_ attributes are dropped and
		// addView gives it RelativeLayout's default wrap-content params; a missing id below leaves
		// its field null and later calls on it throw.
		rootcontainer=(RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t1_02_01, null);
		addView(rootcontainer);
		
		infoTxtvw=(TextView) rootcontainer.findViewById(R.id.tvinfoT1_02_01);
		tvmodelplumT1_02_01=(TextView) rootcontainer.findViewById(R.id.tvmodelplumT1_02_01);
		cookieImgVw=(ImageView) rootcontainer.findViewById(R.id.ivcookieT1_02_1);
		sphereImgVw=(ImageView) rootcontainer.findViewById(R.id.ivsphereT1_02_1);
		shadowatomisImgVw=(ImageView) rootcontainer.findViewById(R.id.ivatomisshadeT1_02_01);
		theatomShade1T1_02_01ImgVw=(ImageView) rootcontainer.findViewById(R.id.ivtheatomShade1T1_02_01);
		
		sphereImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_01b"));
		shadowatomisImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06"));
		theatomShade1T1_02_01ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06"));
		
		line1xtVw=(TextView) rootcontainer.findViewById(R.id.tvLine1T1_02_1);
		PositivelyTxTVw=(TextView) rootcontainer.findViewById(R.id.tvPositivelyT1_02_1);
		line2TxTVw=(TextView) rootcontainer.findViewById(R.id.tvLine2T1_02_1);
		electronTxTVw=(TextView) rootcontainer.findViewById(R.id.tvElectronT1_02_1);
		atomhaveTxTVw=(TextView) rootcontainer.findViewById(R.id.tvatomshaveT1_02_01);
		thepositiveTxTVw=(TextView) rootcontainer.findViewById(R.id.tvthepositiveT1_02_01);
		atomsisTxtVw=(TextView) rootcontainer.findViewById(R.id.tvtheatomT1_02_01);
		theAtomOnTapRel=(RelativeLayout) rootcontainer.findViewById(R.id.reltheatomontapT1_02_01);
		whiteRel=(RelativeLayout) rootcontainer.findViewById(R.id.relwhiteT1_02_01);
		whiteRel.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff",
				5));
		atomhaveTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#007869", "#007869",
				5));
		thepositiveTxTVw.setBackground(ResourceUtil.createColorStateDrawable("#007869", "#007869",
				5));
		atomsisTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#ef534f", "#ef534f",
				5));
		// Entrance timeline in ms: scale delays 1000, 2500 and 4000, then fades from 3500, 4500,
		// 5500, 5700 and 5900, each 500 long, so the last fade ends at 6400; delays are absolute,
		// not chained to the previous step.
		Scale(sphereImgVw, 1000, 80 ,80);
		Scale(line1xtVw, 2500, 0 ,0);
		runAnimationFade(PositivelyTxTVw , 0f, 1f, 500, 3500,1);
		Scale(line2TxTVw, 4000, 0 ,0);
		runAnimationFade(tvmodelplumT1_02_01 , 0f, 1f, 500, 4500,1);
		runAnimationFade(electronTxTVw , 0f, 1f, 500, 4500,1);
		runAnimationFade(whiteRel , 0f, 1f, 500, 5500,1);
		runAnimationFade(atomhaveTxTVw , 0f, 1f, 500, 5500,1);
		runAnimationFade(thepositiveTxTVw , 0f, 1f, 500, 5700,1);
		runAnimationFade(atomsisTxtVw , 0f, 1f, 500, 5900,1);
		runAnimationFade(shadowatomisImgVw , 0f, 1f, 500, 5900,2);
		

		// Id 1 is the only id playAudio reacts to, so this clip's end is what arms the tap.
		playAudio(1, "cbse_g09_s02_l04_t1_02_01");
		
		// On screen destroy, the inherited disposeAll runs first, then the media player is
		// released.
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
	 * Grows v from zero to full size over 400 ms about pivot (x, y), which this ScaleAnimation
	 * constructor takes as pixels from the view's top-left, so (80, 80) grows from a point 80 px
	 * in and (0, 0) from the corner; the delay goes to ViewHelper.scaleAnimationOffsetFill.
	 */
	public void Scale(final View v, int delay, final int x, final int y) {
		
		
		ScaleAnimation s = new ScaleAnimation(0, 1, 0, 1, x, y);
		s.setDuration(400);
		ViewHelper.scaleAnimationOffsetFill(s, delay, true);

		v.startAnimation(s);
	
		
	}
	
	/**
	 * The completion callback releases the finished player and, for id 1 only, sets a tap handler
	 * that recolours atomsisTxtVw, fades in theAtomOnTapRel and then turns clickability off so it
	 * fires once.
	 */
	public void playAudio(final int audioId, String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if(audioId==1)
				{
					atomsisTxtVw.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							atomsisTxtVw.setBackground(ResourceUtil.createColorStateDrawable("#8f0035", "#8f0035",
									5));
							runAnimationFade(theAtomOnTapRel , 0f, 1f, 500, 500,1);
							atomsisTxtVw.setClickable(false);
						}
					});
				}
				
			}

		});
	}
	
	/**
	 * Fades alpha from from to to over duration ms after delay ms; a visiible of 1 or 2 first
	 * shows the view at alpha 0, any other value leaves visibility and alpha unchanged.
	 */
	public void runAnimationFade(final View v, float from, float to, int duration,
			int delay, final int visiible) {
		
		// Set before the start delay so the view does not sit fully opaque while it waits.
		if (visiible == 1) {
			v.setVisibility(View.VISIBLE);
			v.setAlpha(0f);
		}
		if (visiible == 2) {
			v.setVisibility(View.VISIBLE);
			v.setAlpha(0f);
		}

		final AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(v, "alpha", from, to));
		set.setDuration(duration);
		set.setStartDelay(delay);
		set.start();
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				
				
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			
				if(visiible==1)
				{
					
				}
				else{

				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

	}
	
	
	/**
	 * Animates the float property named by prop, whose setter must exist on v, for example
	 * translationX; it does not touch visibility first, so a hidden view stays hidden.
	 */
	public void runAnimationTrans(final View v, String prop, int duration,
			int delay, float from, float to, final int visiible) {
		final AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(v, prop, from, to));
		set.setDuration(duration);
		set.setStartDelay(delay);
		set.start();
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			
				if(visiible==1)
				{
					
				}
				else{
					

				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

	}
}
