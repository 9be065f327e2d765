/*
 * Drives an interactive screen that fades and slides a plant image in, then reveals three option
 * buttons, and shows an explanation text, an arrow and a picture for whichever button the user
 * taps. A tap on one of the first three buttons swaps them out for a second row of tappable
 * buttons through defaultStructure, and later taps on that row reset the screen through
 * defaultStructureTap. Every animation goes through animSet, and its integer code t is checked
 * when the scaleY animator ends to decide which second-row buttons become enabled. Because of
 * this, taps stay locked until the current explanation has finished entering. Views, texts,
 * listeners and the opening sequence are set up once from the constructor, and a screen-destroy
 * listener disposes assets.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t04.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
 * Acts as its own click listener for all six buttons, so onClick tells them apart by view id.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {
	
	/**
	 * Inflated content holding every view looked up in loadContainer.
	 */
	public RelativeLayout rootContainer;
	
	/**
	 * The first three are the opening buttons; the three ending in Tap form the second row that
	 * replaces them after the first selection.
	 */
	public RelativeLayout relativeLayoutStomata, relativeLayoutLeavesNdBark, relativeLayoutPlantBodies, 
	relativeLayoutStomataTap, relativeLayoutLeavesNdBarkTap, relativeLayoutPlantBodiesTap;
	
	/**
	 * Translucent backing shapes, one behind each of the six buttons, animated alongside them.
	 */
	public RelativeLayout Shadow_Stomata, Shadow_LeavesNdBark, Shadow_PlantBodies,
	Shadow_StomataTappable, Shadow_LeavesNdBarkTappable, Shadow_PlantBodiesTappable;
	
	/**
	 * imageViewStomataTap is the single picture view reused for all three topics; onClick only
	 * swaps its bitmap.
	 */
	public ImageView imageViewPlant, imageViewStomataTap, imageViewArrowStomata, imageViewArrowLeavesNdBark, imageViewArrowPlantBodies;
	
	/**
	 * Receives S1, S2 or S3 as HTML-parsed text on each tap and is the view whose end code t
	 * drives button enabling.
	 */
	public TextView textViewExplanation;
	
	// S1: stomata, S2: leaves and bark, S3: plant bodies
	public String S1, S2, S3;

	/**
	 * Builds the whole screen at construction time, so the opening animations and narration start
	 * as soon as the view is created.
	 */
	public CustomView(Context context) {
		super(context);
		
		// The layout is inflated with no parent and then added here; loadContainer must run after
		// addView because findViewById searches this view's children and would return null before
		// it.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.activity_cbse_g10_s02_l06_t4_1, null);
		addView(rootContainer);


		loadContainer();

		// dispose all assets present in this class
		// when user exits this activity
		ResourceUtil.forceGcAndNotify();
		// On screen destroy, this view's assets are disposed and the shared media player is
		// released, which also stops any pending narration callback.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Binds views, fills the texts, hides and locks every control, then schedules the opening
	 * animation sequence and narration.
	 */
	private void loadContainer() {
		
		relativeLayoutStomata = (RelativeLayout) findViewById(R.id.relativeLayoutStomata);
		relativeLayoutLeavesNdBark = (RelativeLayout) findViewById(R.id.relativeLayoutLeavesNdBark);
		relativeLayoutPlantBodies = (RelativeLayout) findViewById(R.id.relativeLayoutPlantBodies);
		relativeLayoutStomataTap = (RelativeLayout) findViewById(R.id.relativeLayoutStomataTappable);
		relativeLayoutLeavesNdBarkTap = (RelativeLayout) findViewById(R.id.relativeLayoutLeavesNdBarkTappable);
		relativeLayoutPlantBodiesTap = (RelativeLayout) findViewById(R.id.relativeLayoutPlantBodiesTappable);
		
		Shadow_Stomata = (RelativeLayout) findViewById(R.id.Shadow_Stomata);
		Shadow_LeavesNdBark = (RelativeLayout) findViewById(R.id.Shadow_LeavesNdBark);
		Shadow_PlantBodies = (RelativeLayout) findViewById(R.id.Shadow_PlantBodies);
		Shadow_StomataTappable = (RelativeLayout) findViewById(R.id.Shadow_StomataTappable);
		Shadow_LeavesNdBarkTappable = (RelativeLayout) findViewById(R.id.Shadow_LeavesNdBarkTappable);
		Shadow_PlantBodiesTappable = (RelativeLayout) findViewById(R.id.Shadow_PlantBodiesTappable);
		
		imageViewPlant = (ImageView) findViewById(R.id.imageViewTree);
		imageViewStomataTap = (ImageView) findViewById(R.id.imageViewStomataTap);
		imageViewArrowStomata = (ImageView) findViewById(R.id.imageViewArrowStomata);
		imageViewArrowLeavesNdBark = (ImageView) findViewById(R.id.imageViewArrowLeavesNdBark);
		imageViewArrowPlantBodies = (ImageView) findViewById(R.id.imageViewArrowPlantBodies);
		
		textViewExplanation = (TextView) findViewById(R.id.textViewExplanation);
		
		S2 = "Some waste products collect in the leaves and bark of trees. When the leaves and bark are shed, the waste is eliminated.";
		S3 = "Some waste products are rendered harmless and then stored in the plant as solid bodies. Raphides, tannins, resins, gum,rubber and essential oils are some such waste products.";
		S1 = "The gaseous wastes such as oxygen, carbon dioxide and water vapour are removed through stomata of leaves and lenticels of stems.";
		
		// initial state
		relativeLayoutStomata.setAlpha(0);
		relativeLayoutLeavesNdBark.setAlpha(0);
		relativeLayoutPlantBodies.setAlpha(0);
		relativeLayoutStomataTap.setAlpha(0);
		relativeLayoutLeavesNdBarkTap.setAlpha(0);
		relativeLayoutPlantBodiesTap.setAlpha(0);
		
		imageViewPlant.setAlpha(0);
		imageViewStomataTap.setAlpha(0);
		imageViewArrowStomata.setAlpha(0);
		imageViewArrowLeavesNdBark.setAlpha(0);
		imageViewArrowPlantBodies.setAlpha(0);
		
		textViewExplanation.setAlpha(0);
		
		// click listeners
		relativeLayoutStomata.setOnClickListener(this);
		relativeLayoutLeavesNdBark.setOnClickListener(this);
		relativeLayoutPlantBodies.setOnClickListener(this);
		relativeLayoutStomataTap.setOnClickListener(this);
		relativeLayoutLeavesNdBarkTap.setOnClickListener(this);
		relativeLayoutPlantBodiesTap.setOnClickListener(this);		
		
		// disable tap listeners
		relativeLayoutStomata.setEnabled(false);
		relativeLayoutLeavesNdBark.setEnabled(false);
		relativeLayoutPlantBodies.setEnabled(false);
		relativeLayoutStomataTap.setEnabled(false);
		relativeLayoutLeavesNdBarkTap.setEnabled(false);
		relativeLayoutPlantBodiesTap.setEnabled(false);

		// plant
		animSet(imageViewPlant, 100, ResourceUtil.getDpAsPixelX(220), ResourceUtil.getDpAsPixelX(220), 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000, 500);
		animSet(imageViewPlant, 101, ResourceUtil.getDpAsPixelX(220), 0, 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 600, 1800);

		//structures
		animSet(Shadow_Stomata, 102, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 600, 2700);
		animSet(Shadow_LeavesNdBark, 102, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 600, 2700);
		animSet(Shadow_PlantBodies, 103, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 600, 2700);

		animSet(relativeLayoutStomata, 102, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 600, 2700);
		animSet(relativeLayoutLeavesNdBark,102, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 600, 2700);
		animSet(relativeLayoutPlantBodies, 103, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 600, 2700);

		// When this audio finishes, its completion listener enables the three opening buttons.
		playAudio("cbse_g10_s02_l06_t04_1");

		//<relativeLayout> background
		ResourceUtil.setBackgroundCompat(relativeLayoutStomata, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutLeavesNdBark,  ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutPlantBodies, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutStomataTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutPlantBodiesTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutLeavesNdBarkTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));

		//shadow background
		ResourceUtil.setBackgroundCompat(Shadow_Stomata, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", ResourceUtil.getDpAsPixelX(41)));
		ResourceUtil.setBackgroundCompat(Shadow_LeavesNdBark, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", ResourceUtil.getDpAsPixelX(41)));
		ResourceUtil.setBackgroundCompat(Shadow_PlantBodies, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", ResourceUtil.getDpAsPixelX(41)));
		ResourceUtil.setBackgroundCompat(Shadow_StomataTappable, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", ResourceUtil.getDpAsPixelX(41)));
		ResourceUtil.setBackgroundCompat(Shadow_LeavesNdBarkTappable, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", ResourceUtil.getDpAsPixelX(41)));
		ResourceUtil.setBackgroundCompat(Shadow_PlantBodiesTappable, ResourceUtil.createColorStateDrawable("#40000000", "#40000000", ResourceUtil.getDpAsPixelX(41)));

	}
	
	/**
	 * Runs alpha, translation and scale animations on one view, each pair going from its B value
	 * to its A value with the same duration and start delay. The alpha animator is started here
	 * directly, while the other four come from ViewHelper.playFloatReturn. The code t is read only
	 * when scaleY ends.
	 */
	public void animSet(final View v, final int t, int transXB, int transXA, int transYB, int transYA, float alphaB, float alphaA, float scaleXB, float scaleXA, float scaleYB, float scaleYA, int duration, int delay)
	{
		ObjectAnimator objAnimatorAlpha = ObjectAnimator.ofFloat(v, "alpha", alphaB, alphaA);
		objAnimatorAlpha.setDuration(duration);
		objAnimatorAlpha.setStartDelay(delay);
		objAnimatorAlpha.start();
		
		ObjectAnimator objAnimatorY = ViewHelper.playFloatReturn(v,
				"translationY", new float[] { transYB, transYA },duration, delay);
		ObjectAnimator objAnimatorX = ViewHelper.playFloatReturn(v,
				"translationX", new float[] { transXB, transXA },duration, delay);
		
		ObjectAnimator objAnimatorScaleX = ViewHelper.playFloatReturn(v,
				"scaleX", new float[] { scaleXB, scaleXA },duration, delay);
		ObjectAnimator objAnimatorScaleY = ViewHelper.playFloatReturn(v,
				"scaleY", new float[] { scaleYB, scaleYA },duration, delay);
		
		// enable the next tappable items once the animation identified by t ends
		objAnimatorScaleY.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// End of the explanation after the opening Stomata tap: the other two second-row
				// buttons open and the opening row stays locked.
				if(t==301)
				{
					relativeLayoutStomata.setEnabled(false);
					relativeLayoutLeavesNdBark.setEnabled(false);
					relativeLayoutPlantBodies.setEnabled(false);
					relativeLayoutStomataTap.setEnabled(false);
					relativeLayoutLeavesNdBarkTap.setEnabled(true);
					relativeLayoutPlantBodiesTap.setEnabled(true);
				}
				
				// End after the opening LeavesNdBark tap: the Stomata and PlantBodies second-row
				// buttons open.
				if(t==402)
				{
					relativeLayoutLeavesNdBark.setEnabled(false);
					relativeLayoutStomata.setEnabled(false);
					relativeLayoutPlantBodies.setEnabled(false);
					relativeLayoutStomataTap.setEnabled(true);
					relativeLayoutLeavesNdBarkTap.setEnabled(false);
					relativeLayoutPlantBodiesTap.setEnabled(true);
				}
				
				// End after the opening PlantBodies tap: the Stomata and LeavesNdBark second-row
				// buttons open.
				if(t==502)
				{
					relativeLayoutPlantBodies.setEnabled(false);
					relativeLayoutStomata.setEnabled(false);
					relativeLayoutLeavesNdBark.setEnabled(false);
					relativeLayoutStomataTap.setEnabled(true);
					relativeLayoutLeavesNdBarkTap.setEnabled(true);
					relativeLayoutPlantBodiesTap.setEnabled(false);
				}
				
				// Second-row Stomata tap; the opening row is left alone because
				// defaultStructureTap has already disabled it.
				if(t==601)
				{
					relativeLayoutStomataTap.setEnabled(false);
					relativeLayoutLeavesNdBarkTap.setEnabled(true);
					relativeLayoutPlantBodiesTap.setEnabled(true);
				}
				
				// Second-row LeavesNdBark tap: the other two second-row buttons open.
				if(t==702)
				{
					relativeLayoutStomataTap.setEnabled(true);
					relativeLayoutLeavesNdBarkTap.setEnabled(false);
					relativeLayoutPlantBodiesTap.setEnabled(true);
				}
				
				// Second-row PlantBodies tap: Stomata and LeavesNdBark open, and the PlantBodies
				// second-row button is left disabled.
				if(t==802)
				{
					relativeLayoutPlantBodies.setEnabled(false);
					relativeLayoutStomata.setEnabled(false);
					relativeLayoutLeavesNdBark.setEnabled(false);
					relativeLayoutStomataTap.setEnabled(true);
					relativeLayoutLeavesNdBarkTap.setEnabled(true);
					relativeLayoutPlantBodiesTap.setEnabled(false);
				}
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
		
		// The arrows set to INVISIBLE by the reset methods are passed back here together with
		// View.VISIBLE when onClick animates them.
		ViewHelper.playTogetherAndShow(new AnimatorSet(), new Animator[] {objAnimatorAlpha, objAnimatorY, objAnimatorX, objAnimatorScaleX, objAnimatorScaleY}, v, View.VISIBLE);
	}
	
	/**
	 * Switches from the opening row to the second row: locks all six buttons, clears the highlight
	 * colours and hides the arrows.
	 */
	public void defaultStructure()
	{
		relativeLayoutStomata.setEnabled(false);
		relativeLayoutLeavesNdBark.setEnabled(false);
		relativeLayoutPlantBodies.setEnabled(false);
		relativeLayoutStomataTap.setEnabled(false);
		relativeLayoutLeavesNdBarkTap.setEnabled(false);
		relativeLayoutPlantBodiesTap.setEnabled(false);
		
		ResourceUtil.setBackgroundCompat(relativeLayoutStomata, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutLeavesNdBark,  ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutPlantBodies, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutStomataTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutPlantBodiesTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutLeavesNdBarkTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		
		// The opening row and its shadows fade from 1 to 0 and shrink to scale 0 over 500ms after
		// a 500ms delay. Code 200 matches no end branch.
		animSet(relativeLayoutStomata, 200, 0, 0, 0, 0, 1, 0, 1, 0, 1, 0, 500, 500);
		animSet(relativeLayoutLeavesNdBark, 200, 0, 0, 0, 0, 1, 0, 1, 0, 1, 0, 500, 500);
		animSet(relativeLayoutPlantBodies, 200, 0, 0, 0, 0, 1, 0, 1, 0, 1, 0, 500, 500);
		
		animSet(Shadow_Stomata, 200, 0, 0, 0, 0, 1, 0, 1, 0, 1, 0, 500, 500);
		animSet(Shadow_LeavesNdBark, 200, 0, 0, 0, 0, 1, 0, 1, 0, 1, 0, 500, 500);
		animSet(Shadow_PlantBodies, 200, 0, 0, 0, 0, 1, 0, 1, 0, 1, 0, 500, 500);
		
		// The second row slides in from 50dp right to 0 while fading in over the same 500ms
		// window.
		animSet(relativeLayoutStomataTap, 200, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 500);
		animSet(relativeLayoutLeavesNdBarkTap, 200, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 500);
		animSet(relativeLayoutPlantBodiesTap, 200, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 500);
		
		// The second-row shadows stop at alpha 0.4 instead of 1.
		animSet(Shadow_StomataTappable, 200, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 0.4f, 1, 1, 1, 1, 500, 500);
		animSet(Shadow_LeavesNdBarkTappable, 200, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 0.4f, 1, 1, 1, 1, 500, 500);
		animSet(Shadow_PlantBodiesTappable, 200, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 0.4f, 1, 1, 1, 1, 500, 500);

		imageViewArrowLeavesNdBark.setVisibility(View.INVISIBLE);
		imageViewArrowPlantBodies.setVisibility(View.INVISIBLE);
		imageViewArrowStomata.setVisibility(View.INVISIBLE);	
	}
	
	/**
	 * Resets the screen between second-row taps without moving any button. It puts the picture,
	 * explanation and arrows back at alpha 0 so that onClick can fade them in again.
	 */
	public void defaultStructureTap()
	{
		imageViewStomataTap.setAlpha(0);
		textViewExplanation.setAlpha(0);
		
		imageViewArrowLeavesNdBark.setAlpha(0);
		imageViewArrowPlantBodies.setAlpha(0);
		imageViewArrowStomata.setAlpha(0);
		
		relativeLayoutStomata.setEnabled(false);
		relativeLayoutLeavesNdBark.setEnabled(false);
		relativeLayoutPlantBodies.setEnabled(false);
		relativeLayoutStomataTap.setEnabled(false);
		relativeLayoutLeavesNdBarkTap.setEnabled(false);
		relativeLayoutPlantBodiesTap.setEnabled(false);
		
		ResourceUtil.setBackgroundCompat(relativeLayoutStomata, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutLeavesNdBark,  ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutPlantBodies, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutStomataTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutPlantBodiesTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		ResourceUtil.setBackgroundCompat(relativeLayoutLeavesNdBarkTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#039be5", ResourceUtil.getDpAsPixelX(40)));
		

		imageViewArrowLeavesNdBark.setVisibility(View.INVISIBLE);
		imageViewArrowPlantBodies.setVisibility(View.INVISIBLE);
		imageViewArrowStomata.setVisibility(View.INVISIBLE);	
	}

	/**
	 * Gives a view an oval GradientDrawable filled with cirColor and outlined with borderWidth
	 * pixels of borderColor. Both colours go through Color.parseColor, which throws
	 * IllegalArgumentException on a string it cannot parse.
	 */
	public void drawCircle(View view, String cirColor, int CornerRadius, int borderWidth, String borderColor)
	{
		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.OVAL);
		gd.setColor(Color.parseColor(cirColor));
		gd.setCornerRadius(CornerRadius);
		gd.setStroke(borderWidth, Color.parseColor(borderColor));
		view.setBackgroundDrawable(gd);
	}

	
	/**
	 * Each tap plays a sound, resets the screen and highlights the chosen button, shows the
	 * matching text and picture, and sets the end code t used by the explanation animation.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Each handled case replaces this value with its end code before the explanation animation
		// at the bottom reads it.
		int t=0;
		
		ResourceUtil.playSfxSound();

		switch (id) 
		{	
		// The first selection from the opening row calls defaultStructure, which also brings in
		// the second row.
		case R.id.relativeLayoutStomata:
			defaultStructure();
			textViewExplanation.setText  (Html.fromHtml(S1));
			relativeLayoutStomata.setEnabled(false);
			// Both the opening Stomata button and its second-row twin get the highlight colour, so
			// the selection stays marked after the rows swap.
			ResourceUtil.setBackgroundCompat(relativeLayoutStomata, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4181", ResourceUtil.getDpAsPixelX(40)));
			ResourceUtil.setBackgroundCompat(relativeLayoutStomataTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4181", ResourceUtil.getDpAsPixelX(40)));
			imageViewArrowLeavesNdBark.setVisibility(View.INVISIBLE);
			imageViewArrowPlantBodies.setVisibility(View.INVISIBLE);
			ResourceUtil.setBackgroundCompat(imageViewStomataTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_1_b")));
			// Timing: the arrow fades in from 800ms to 1100ms, the picture grows in from 1500ms to
			// 2000ms, and the explanation enters last, from 2300ms to 2600ms.
			animSet(imageViewArrowStomata, 304, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 800);
			animSet(imageViewStomataTap, 303, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 500, 1500);
			// Code 301 unlocks the LeavesNdBark and PlantBodies second-row buttons once the
			// explanation has entered.
			t=301;
			break;
			
		// Second-row taps use defaultStructureTap, since the rows have already been swapped.
		case R.id.relativeLayoutStomataTappable:
			defaultStructureTap();
			relativeLayoutStomataTap.setEnabled(false);
			ResourceUtil.setBackgroundCompat(relativeLayoutStomataTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4181", ResourceUtil.getDpAsPixelX(40)));

			imageViewArrowLeavesNdBark.setVisibility(View.INVISIBLE);
			imageViewArrowPlantBodies.setVisibility(View.INVISIBLE);
			
			textViewExplanation.setText  (Html.fromHtml(S1));
			
			ResourceUtil.setBackgroundCompat(imageViewStomataTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_1_b")));
			animSet(imageViewArrowStomata, 604, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 800);
			animSet(imageViewStomataTap, 603, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 500, 1500);
			t=601;
			break;

		// The same sequence as Stomata, using S2 and the t4_1_d picture.
		case R.id.relativeLayoutLeavesNdBark:
			defaultStructure();
			relativeLayoutLeavesNdBark.setEnabled(false);
			// Arrows for the other topics are hidden by alpha here, while the Stomata case hides
			// them by visibility.
			imageViewArrowStomata.setAlpha(0);
			imageViewArrowPlantBodies.setAlpha(0);
			ResourceUtil.setBackgroundCompat(relativeLayoutLeavesNdBark, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4181", ResourceUtil.getDpAsPixelX(40)));
			ResourceUtil.setBackgroundCompat(relativeLayoutLeavesNdBarkTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4181", ResourceUtil.getDpAsPixelX(40)));
			animSet(imageViewArrowLeavesNdBark, 400, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 800);
			
			this.textViewExplanation.setText(Html.fromHtml(S2));
			
			ResourceUtil.setBackgroundCompat(imageViewStomataTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_1_d")));
			animSet(imageViewStomataTap, 401, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 500, 1500);
			
			// Code 402 unlocks the Stomata and PlantBodies second-row buttons.
			t=402;
			break;
			
		case R.id.relativeLayoutLeavesNdBarkTappable:
			defaultStructureTap();
			relativeLayoutLeavesNdBarkTap.setEnabled(false);
			ResourceUtil.setBackgroundCompat(relativeLayoutLeavesNdBarkTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4181", ResourceUtil.getDpAsPixelX(40)));
			animSet(imageViewArrowLeavesNdBark, 700, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 800);
			this.textViewExplanation.setText(Html.fromHtml(S2));
			ResourceUtil.setBackgroundCompat(imageViewStomataTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_1_d")));
			animSet(imageViewStomataTap, 701, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 500, 1500);
			t=702;
			break;

			
		// The same sequence as Stomata, using S3 and the t4_1_f picture.
		case R.id.relativeLayoutPlantBodies:
			defaultStructure();
			relativeLayoutPlantBodies.setEnabled(false);
			imageViewArrowStomata.setAlpha(0);
			imageViewArrowLeavesNdBark.setAlpha(0);
			ResourceUtil.setBackgroundCompat(relativeLayoutPlantBodies, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4181", ResourceUtil.getDpAsPixelX(40)));
			ResourceUtil.setBackgroundCompat(relativeLayoutPlantBodiesTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4181", ResourceUtil.getDpAsPixelX(40)));
			
			animSet(imageViewArrowPlantBodies, 500, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 800);
			this.textViewExplanation.setText(Html.fromHtml(S3));
			ResourceUtil.setBackgroundCompat(imageViewStomataTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_1_f")));
			animSet(imageViewStomataTap, 501, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 500, 1500);
			
			// Code 502 unlocks the Stomata and LeavesNdBark second-row buttons.
			t=502;
			break;
			
		case R.id.relativeLayoutPlantBodiesTappable:
			defaultStructureTap();
			relativeLayoutLeavesNdBarkTap.setEnabled(false);
			ResourceUtil.setBackgroundCompat(relativeLayoutPlantBodiesTap, ResourceUtil.createColorStateDrawable("#10F6FE", "#ff4181", ResourceUtil.getDpAsPixelX(40)));
			animSet(imageViewArrowPlantBodies, 800, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 800);
			this.textViewExplanation.setText(Html.fromHtml(S3));
			ResourceUtil.setBackgroundCompat(imageViewStomataTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_1_f")));
			
			animSet(imageViewStomataTap, 801, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 500, 1500);
			// Code 802 leaves the PlantBodies second-row button locked after the explanation
			// enters.
			t=802;
			break;

		// Unknown ids return early, so no explanation animation runs and no enabled state changes.
		default:
			return;
	}
	// The explanation slides up from 90dp below to 0 and fades in over 300ms after 2300ms. Its end
	// delivers t to the listener in animSet.
	animSet(textViewExplanation, t, 0, 0, ResourceUtil.getDpAsPixelX(90), 0, 0, 1, 1, 1, 1, 1, 300, 2300);
	}

	
	/**
	 * Plays the narration clip for key through ResourceUtil and enables the three opening buttons
	 * only when playback completes, so they cannot be tapped during narration.
	 */
	public void playAudio(String key) {
		ResourceUtil.playAudio(key, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				relativeLayoutStomata.setEnabled(true);
				relativeLayoutLeavesNdBark.setEnabled(true);
				relativeLayoutPlantBodies.setEnabled(true);
			}
		});

	}
}
