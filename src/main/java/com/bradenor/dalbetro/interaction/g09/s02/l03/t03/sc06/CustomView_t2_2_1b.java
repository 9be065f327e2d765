/*
 * Builds an animated screen entirely in its constructor: it inflates a layout, looks up two images
 * and seven labels, starts one AnimationHelper animation on each, plays one audio clip and
 * registers a destroy callback that releases the media player. The view keeps no state after
 * construction beyond its public fields.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc06;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t2_2_1b extends DisposableRelativeLayout {

	public Context context;

	public ImageView sodium, chlorine;
	public TextView naAtom,clAtom,compoundNa,compoundCl,ionNa,ionCl,ion; 
	public AnimationHelper viewAnimation = new AnimationHelper();

	public CustomView_t2_2_1b(Context context) {
		super(context);
		this.context=context;

		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent ignores the layout root's layout_* attributes; addView then
		// attaches it with this layout's default parameters.
		addView((RelativeLayout) inflate.inflate(
				R.layout.cbse_g09_s02_l03_t02_sc_t2_2_1b, null));

		naAtom = (TextView) findViewById(R.id.naAtom);
		compoundNa = (TextView) findViewById(R.id.compoundNa);
		ionNa = (TextView) findViewById(R.id.ionNa);
		clAtom = (TextView) findViewById(R.id.clAtom);
		compoundCl = (TextView) findViewById(R.id.compoundCl);
		ionCl = (TextView) findViewById(R.id.ionCl);
		ion = (TextView) findViewById(R.id.ion);
		sodium = (ImageView) findViewById(R.id.sodium);
		chlorine = (ImageView) findViewById(R.id.chlorine);
		
		// The two images get mirrored offsets, -60 dp and +60 dp, in the same argument slot and
		// identical other values, so they animate symmetrically; the last argument grows from 400
		// for the images to 1000 for the six labels and 1500 for the ion label.
		viewAnimation.animateAlphaTranslate(sodium,0f, 1f,ResourceUtil.getDpAsPixelX(-60),0f,0f,0f,500,400);
		viewAnimation.animateAlphaTranslate(chlorine,0f, 1f,ResourceUtil.getDpAsPixelX(60),0f,0f,0f,500,400);
		viewAnimation.animateAlphaTranslate(naAtom,0f, 1f,0f, 0f, ResourceUtil.getDpAsPixelX(-20), 0f,500,1000);
		viewAnimation.animateAlphaTranslate(compoundNa,0f, 1f, 0f,  0f,ResourceUtil.getDpAsPixelX(-20), 0f,500,1000);
		viewAnimation.animateAlphaTranslate(ionNa,0f, 1f,0f, 0f, ResourceUtil.getDpAsPixelX(-20), 0f,500,1000);
		viewAnimation.animateAlphaTranslate(clAtom,0f, 1f, 0f, 0f,ResourceUtil.getDpAsPixelX(-20), 0f,500,1000);
		viewAnimation.animateAlphaTranslate(compoundCl,0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-20), 0f,500,1000);
		viewAnimation.animateAlphaTranslate(ionCl,0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-20), 0f,500,1000);	
		viewAnimation.animateAlphaTranslate(ion,0f, 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(60),0f,500, 1500);
		ResourceUtil.playAudio("cbse_g09_s02_l03_sct2_2_1b");
		
		// Releases the player started by playAudio once ResourceUtil reports the screen destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();

	}

}
