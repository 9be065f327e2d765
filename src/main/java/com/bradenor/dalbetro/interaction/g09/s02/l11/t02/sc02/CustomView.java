/*
 * Builds an animated screen that derives the kinetic energy formula. The constructor inflates a
 * layout into this view and then calls loadContainer. loadContainer looks up the panels, fills an
 * explanation text with HTML that ends in Ek = (1/2) x m x v², and gives two panels bordered
 * boxes. It then starts a staggered entrance in which each alpha and translation animation gets
 * its own delay, so the two panels arrive before the explanation. Audio starts once the layout is
 * loaded, and a screen-destroy listener tears everything down.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc02;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	
	/**
	 * The inflated layout, added as a child of this view so that findViewById on this view can
	 * reach the views inside it.
	 */
	public RelativeLayout rootContainer;
	public RelativeLayout relativeLayoutKEvsVelocity, relativeLayoutKEvsMass;
	public TextView textViewExplanation;
	public RelativeLayout relativeLayoutExplanation;	
	public RelativeLayout relativeLayoutKE1graph, relativeLayoutKE2graph;
	
	public CustomView(Context context) {
		super(context);

		// A null parent means the layout's root ignores its own layout_ attributes, so addView
		// attaches it with default layout params.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g09_s02_l11_t02_sc04, null);
		addView(rootContainer);

		// Must run after addView, because the findViewById calls in loadContainer search this
		// view's children and would return null before the layout is attached.
		loadContainer();
		
		// Plays audio file
		ResourceUtil.playAudio("cbse_g09_s02_l11_t02_sc02");

		// When Screen is destroyed
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Disposes this layout's work before releasing the media player that playAudio
				// uses.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Makes the view visible and attaches a fade from transparent to opaque that lasts 500 ms and
	 * starts 1000 ms after the animation begins; fillAfter keeps the view opaque once the fade
	 * ends.
	 */
	public void alpha(View view,int duration){
		 AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		    anim.setDuration(500);
		    anim.setFillAfter(true);
		    anim.setStartOffset(1000);
		    view.setVisibility(View.VISIBLE);
		    view.setAnimation(anim);
	}
	
	private void loadContainer() {
		
		relativeLayoutKEvsVelocity = (RelativeLayout) findViewById(R.id.relativeLayoutKEvsVelocity);		
		relativeLayoutKEvsMass = (RelativeLayout) findViewById(R.id.relativeLayoutKEvsMass);
		relativeLayoutExplanation = (RelativeLayout) findViewById(R.id.relativeLayoutExplanation);
		textViewExplanation = (TextView) findViewById(R.id.textViewExplanation);

		TextView textView = (TextView) findViewById(R.id.textViewPE1Height);
		textView.setText(Html.fromHtml("Velocity<sup><small>2</small></sup>"));
		
		// The HTML goes from W = F x d through v² - u² = 2ad, with u = 0, to Ek = (1/2) x m x v².
		// br tags give the paragraph breaks and bold black spans mark the key formulas.
		textViewExplanation.setText(Html.fromHtml("Kinetic energy is " +
				"the energy possessed by an object due to its motion.<br /><br />Kinetic energy depends upon " +
				"the mass of the object and the square of its velocity.<br /><br />Work done by the object " +
				"=<font color='black'><b> F x d </font></b><br /><br />Since <font color='black'><b>   F = mass x acceleration" +
				"</b></font>, W = m x a x d<br /><br />From Newton's equation of motion,<br />v<sup><small>2</small>" +
				"</sup> - u<sup><small>2</small></sup> = 2ad<br /><br />Or, d = (v<sup><small>2</small></sup>" +
				" - u<sup><small>2</small></sup>)/2a<br /><br />So, we have W = m x a x (v<sup><small>2</small></sup>" +
				" - u<sup><small>2</small></sup>)/2a = m/2 x (v<sup><small>2</small></sup> - u<sup><small>2</small>" +
				"</sup>)<br /><br />Since the object starts from the rest position, its initial " +
				"velocity 'u' will be 0.<br /><br />And the work done by the object in motion is equal to " +
				"the kinetic energy of the object.<br /><br />Therefore, " +
				" E<sub><small>k</small></sub>" +
				" = <font color='black'><b>(1/2) x m x v<sup><small>2</small></sup></font></b>"));
		
		// Both panels get a white fill, square corners (radius 0) and a 2-pixel border, in a
		// different colour for each panel.
		drawRectangle(relativeLayoutKEvsVelocity, "#ffffff", 0, 2, "#DF2836");
		drawRectangle(relativeLayoutKEvsMass, "#ffffff", 0, 2, "#00695D");	
		
		// Start fully transparent so nothing shows before the delayed alpha animators below begin.
		relativeLayoutKEvsVelocity.setAlpha(0.0f);
		relativeLayoutKEvsMass.setAlpha(0.0f);
		relativeLayoutExplanation.setAlpha(0.0f);
		textViewExplanation.setAlpha(0.0f);
		
		relativeLayoutKE1graph = (RelativeLayout) findViewById(R.id.relativeLayoutKE1graph);
		relativeLayoutKE2graph = (RelativeLayout) findViewById(R.id.relativeLayoutKE2graph);
		
		alpha(relativeLayoutKE1graph,1500);
		alpha(relativeLayoutKE2graph,1800);
		
		// translationX runs from -230 for the velocity panel and from +230 for the mass panel to
		// 0, each value passed through getPixelsForDpX. Both fade in over 1000 ms, after delays of
		// 500 and 800 ms.
		animSet(relativeLayoutKEvsVelocity, 
				ResourceUtil.getPixelsForDpX(-230), 0, 
				0, 0, 
				0.0f, 1.0f, 
				1000, 500);
		animSet(relativeLayoutKEvsMass, 
				ResourceUtil.getPixelsForDpX(230), 0, 
				0, 0, 
				0.0f, 1.0f, 
				1000, 800);

		animSet(relativeLayoutExplanation, 
				0, 0, 
				ResourceUtil.getPixelsForDpX(110), 0, 
				0.0f, 1.0f, 
				600, 2500);
		// Alpha goes from 1 to 1, so the text is set opaque rather than faded in, while
		// translationY runs from 400 to -400 over 600 ms.
		animSet(textViewExplanation, 
				0, 0, 
				ResourceUtil.getPixelsForDpX(400), ResourceUtil.getPixelsForDpX(-400), 
				1.0f, 1.0f, 
				600, 2500);
		// The 3200 delay is 100 more than the first text move's 2500 delay plus its 600 duration
		// (3100). This second call brings translationY from -400 back to 0.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				animSet(textViewExplanation, 
						0, 0, 
						ResourceUtil.getPixelsForDpX(-400), 0, 
						1.0f, 1.0f, 
						600, 0);
			}
		}, 3200);
	}
	
	/**
	 * The alpha ObjectAnimator and both translation calls get the same duration and delay, so the
	 * fade and the movement are timed together.
	 */
	public void animSet(View view, int x1, int x2, int y1, int y2, float fromAlpha, float toAlpha, int duration, int delay) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
		animator.setDuration(duration);
		animator.setStartDelay(delay);
		animator.start();

		ViewHelper.playFloatReturn(view, "translationY", new float[]{y1, y2}, duration, delay);
		ViewHelper.playFloatReturn(view, "translationX", new float[]{x1, x2}, duration, delay);
	}

	/**
	 * Replaces the view's background with a new GradientDrawable on each call; cornerRadius and
	 * strokeWidth are in pixels.
	 */
	public void drawRectangle(View view, String bottomColor, 
			int cornerRadius, int strokeWidth, String strokeColor) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setColor(Color.parseColor(bottomColor));
		gradientDrawable.setCornerRadius(cornerRadius);
		gradientDrawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
		view.setBackgroundDrawable(gradientDrawable);
	}

}
