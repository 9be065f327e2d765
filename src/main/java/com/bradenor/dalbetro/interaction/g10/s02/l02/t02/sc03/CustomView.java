/*
 * Runs an interactive screen in which the learner builds the equation for aluminium or zinc
 * reacting with sodium or potassium hydroxide by choosing each reactant from a pop-up list. Every
 * control starts disabled, and each step unlocks the next. The end of the intro audio enables the
 * metal button, and the metal list's animation enables the metal choices. A metal pick enables the
 * base button, and the base list's animation enables the base choices. A base pick fills in the
 * products and re-enables the metal button. The flags a1/a2/b1/b2 and the three touch references
 * carry the choices between clicks, and the end callback in animSet, keyed by animType, does the
 * unlocking.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener 
{
	public RelativeLayout rootContainer;
	/******************************************
	 * Abbreviations Used Variables : v - View
	 * 
	 ******************************************/
	public RelativeLayout view_Left, view_Right;
	public ImageView shadowSelectAcidHorizontal1, shadowSelectAcidHorizontal2,
			shadowSelectAcidVertical2, shadowSelectAcidVertical1,
			shadowSelectMetalHorizontal1, shadowSelectMetalHorizontal2,
			shadowSelectMetalVertical2, shadowSelectMetalVertical1,
			SecondPlusSignBeforeRecation;
	public TextView NotifyText, txt_2H2O;
	public TextView textMetalsalt, textMetalsaltabove, textHydrogengas,
			textHydrogengasabove, textSelectMetal, textSelectMetalAbove,
			textSelectAcid, textSelectAcidabove, Aluminium, Zinc,
			Sodiumhydroxide, Potassiumhydroxide;
	/**
	 * MetalTouch is the metal label last picked, AcidTouch the base label last picked, and
	 * PreviousMetalTouch the metal that was in place when the base list was last opened.
	 */
	public TextView MetalTouch = null, PreviousMetalTouch = null,
			AcidTouch = null;
	public LinearLayout SelectMetalOption, SelectAcidOPtion;
	// a1/a2: aluminium/zinc selected, b1/b2: sodium/potassium hydroxide selected
	public int a1 = 0, a2 = 0,
			b1 = 0, b2 = 0,
			notifyNo = 0, metalvalue = 0;
	/**
	 * Html.fromHtml markup for the product and water labels, in which the small sub tags draw the
	 * subscript digits.
	 */
	public String NaAlO2, KAlO2, Na2ZnO2, K2ZnO2, H2, H22, H20;

	public CustomView(Context context) 
	{
		super(context);
		// The layout is inflated with no parent and then added as this view's child;
		// loadContainer's findViewById searches this view's tree, so it must run after addView.
		rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_cbse_g10_s02_l02_t2_01_02, null);
		this.addView(rootContainer);
		
		loadContainer();
		
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, the listener disposes this layout and releases the shared
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	private void loadContainer() 
	{
		view_Left = (RelativeLayout) findViewById(R.id.view_Left);
		view_Right = (RelativeLayout) findViewById(R.id.view_Right);
		shadowSelectAcidHorizontal1 = (ImageView) findViewById(R.id.shadowSelectAcidHorizontal1);
		shadowSelectAcidHorizontal2 = (ImageView) findViewById(R.id.shadowSelectAcidHorizontal2);
		shadowSelectAcidVertical2 = (ImageView) findViewById(R.id.shadowSelectAcidVertical2);
		shadowSelectAcidVertical1 = (ImageView) findViewById(R.id.shadowSelectAcidVertical1);
		shadowSelectMetalHorizontal1 = (ImageView) findViewById(R.id.shadowSelectMetalHorizontal1);
		shadowSelectMetalHorizontal2 = (ImageView) findViewById(R.id.shadowSelectMetalHorizontal2);
		shadowSelectMetalVertical2 = (ImageView) findViewById(R.id.shadowSelectMetalVertical2);
		shadowSelectMetalVertical1 = (ImageView) findViewById(R.id.shadowSelectMetalVertical1);
		SecondPlusSignBeforeRecation = (ImageView) findViewById(R.id.SecondPlusSignBeforeRecation);
		NotifyText = (TextView) findViewById(R.id.NotifyText);
		txt_2H2O = (TextView) findViewById(R.id.txt_2H2O);
		textMetalsalt = (TextView) findViewById(R.id.textMetalsalt);
		textMetalsaltabove = (TextView) findViewById(R.id.textMetalsaltabove);
		textHydrogengas = (TextView) findViewById(R.id.textHydrogengas);
		textHydrogengasabove = (TextView) findViewById(R.id.textHydrogengasabove);
		textSelectMetal = (TextView) findViewById(R.id.textSelectMetal);
		textSelectMetalAbove = (TextView) findViewById(R.id.textSelectMetalAbove);
		textSelectAcid = (TextView) findViewById(R.id.textSelectAcid);
		textSelectAcidabove = (TextView) findViewById(R.id.textSelectAcidabove);
		Aluminium = (TextView) findViewById(R.id.Aluminium);
		Zinc = (TextView) findViewById(R.id.Zinc);
		Sodiumhydroxide = (TextView) findViewById(R.id.Sodiumhydroxide);
		Potassiumhydroxide = (TextView) findViewById(R.id.Potassiumhydroxide);
		SelectMetalOption = (LinearLayout) findViewById(R.id.SelectMetalOption);
		SelectAcidOPtion = (LinearLayout) findViewById(R.id.SelectAcidOPtion);
		
		// Listeners are attached now, but every clickable label stays disabled until audio
		// completion or an animation end enables it.
		textSelectMetal.setOnClickListener(this);
		textSelectAcid.setOnClickListener(this);
		Aluminium.setOnClickListener(this);
		Zinc.setOnClickListener(this);
		Sodiumhydroxide.setOnClickListener(this);
		Potassiumhydroxide.setOnClickListener(this);	
		textSelectMetal.setEnabled(false);
		textSelectAcid.setEnabled(false);
		Aluminium.setEnabled(false);
		Zinc.setEnabled(false);
		Sodiumhydroxide.setEnabled(false);
		Potassiumhydroxide.setEnabled(false);
		NaAlO2 = "2NaAlO<sub><small>2</small><sup></small></small><br />(Sodium aluminate)";
		KAlO2 = "2KAlO<sub><small>2</small><sup></small></small><br />(Potassium aluminate)";
		Na2ZnO2 = "Na<sub><small>2</small><sup></small></small>ZnO<sub><small>2</small><sup></small></small><br />(Sodium zincate)";
		K2ZnO2 = "K<sub><small>2</small><sup></small></small>ZnO<sub><small>2</small><sup></small></small><br />(Potassium zincate)";
		H2 = "H<sub><small>2</small><sup></small></small>";
		H22 = "3H<sub><small>2</small><sup></small></small>";
		H20 = "2H<sub><small><small>2</small></small><sup></small></small></small></small>O";
		// The 2H2O label's text is set once here; later code only toggles its visibility.
		txt_2H2O.setText(Html.fromHtml(H20));
		ResourceUtil.setBackgroundCompat(textSelectMetal, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ff1744", 0.0f));
		ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ff1744", 0.0f));
		ResourceUtil.setBackgroundCompat(Aluminium, ResourceUtil.createColorStateDrawable("#1de9b6", "#ffffff", 0f));
		ResourceUtil.setBackgroundCompat(Zinc, ResourceUtil.createColorStateDrawable("#1de9b6", "#ffffff", 0f));
		ResourceUtil.setBackgroundCompat(Potassiumhydroxide, ResourceUtil.createColorStateDrawable("#1de9b6", "#ffffff", 0f));
		ResourceUtil.setBackgroundCompat(Sodiumhydroxide, ResourceUtil.createColorStateDrawable("#1de9b6", "#ffffff", 0f));
		// Audio id 1 makes the completion handler enable the metal button, which starts the first
		// round.
		playAudio(1, "cbse_g10_s02_l02_t2_01_021");
	}

	/**
	 * Runs after a base click, which has already set AcidTouch and b1 or b2; an earlier metal pick
	 * has set a1 or a2, and together these flags choose the products.
	 */
	public void SelectAcid2() 
	{
		Sodiumhydroxide.setEnabled(false);
		Potassiumhydroxide.setEnabled(false);
		
		// The picked base's text moves onto the base button, with its coefficient written above
		// it.
		ViewHelper.copyText(AcidTouch, textSelectAcid);
		if (AcidTouch == Potassiumhydroxide) 
		{
			textSelectAcidabove.setText("2KOH");
		}
		if (AcidTouch == Sodiumhydroxide) 
		{
			textSelectAcidabove.setText("2NaOH");
		}
		// Hides the base list and its shadow frame so the equation is visible again.
		SelectAcidOPtion.setAlpha(0.0f);
		shadowSelectAcidVertical1.setAlpha(0.0f);
		shadowSelectAcidVertical2.setAlpha(0.0f);
		shadowSelectAcidHorizontal1.setAlpha(0.0f);
		shadowSelectAcidHorizontal2.setAlpha(0.0f);

		// For example, aluminium with NaOH (a1 and b1) shows the extra plus sign and 2H2O and
		// writes 2NaAlO2 over 3H2; the zinc branches below write a single H2 and leave the plus
		// sign and water as the Zinc click set them.
		if (a1 == 1 && b1 == 1) 
		{
			SecondPlusSignBeforeRecation.setVisibility(View.VISIBLE);
			txt_2H2O.setVisibility(View.VISIBLE);
			textMetalsaltabove.setText(Html.fromHtml(NaAlO2));
			String qw = "khu" + textMetalsaltabove.getText().toString();
			// Types 13 and 4 have no end action; the product labels simply fade in over 500 ms
			// after a 200 ms delay.
			animSet(textMetalsalt, 13, 0, 0, 0, 0, 0.0f,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 200);

			textHydrogengasabove.setText(Html.fromHtml(H22));
			animSet(textHydrogengas, 4, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 200);

			// Restores the base button's background and makes the metal button the next active
			// control for a new round.
			ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ff1744", 0.0f));
			textSelectMetal.setEnabled(true);
			textSelectAcid.setEnabled(false);

		}

		if (a1 == 1 && b2 == 1) 
		{
			SecondPlusSignBeforeRecation.setVisibility(View.VISIBLE);
			txt_2H2O.setVisibility(View.VISIBLE);
			textMetalsaltabove.setText(Html.fromHtml(KAlO2));
			animSet(textMetalsalt, 13, 0, 0, 0, 0, 0.0f,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 200);

			textHydrogengasabove.setText(Html.fromHtml(H22));
			animSet(textHydrogengas, 4, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 200);

			ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ff1744", 0.0f));
			textSelectMetal.setEnabled(true);
			textSelectAcid.setEnabled(false);

		}

		if (a2 == 1 && b1 == 1) 
		{
			textMetalsaltabove.setText(Html.fromHtml(Na2ZnO2));
			animSet(textMetalsalt, 13, 0, 0, 0, 0, 0.0f,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 200);

			textHydrogengasabove.setText(Html.fromHtml(H2));
			animSet(textHydrogengas, 4, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 200);

			ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ff1744", 0.0f));
			textSelectMetal.setEnabled(true);
			textSelectAcid.setEnabled(false);
		}

		if (a2 == 1 && b2 == 1) 
		{
			textMetalsaltabove.setText(Html.fromHtml(K2ZnO2));
			animSet(textMetalsalt, 13, 0, 0, 0, 0, 0.0f,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 200);

			textHydrogengasabove.setText(Html.fromHtml(H2));
			animSet(textHydrogengas, 4, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 200);

			ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ff1744", 0.0f));
			textSelectMetal.setEnabled(true);
			textSelectAcid.setEnabled(false);
		}
		
		// Type 144 with alpha 0 to 0 is an invisible 100 ms pass; its end callback slides the
		// notice in and may play the hint audio.
		animSet(NotifyText, 144, 0, 0, 0, 0, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 100, 100);
	}

	/**
	 * Runs after a metal click, which has already set MetalTouch and a1 or a2.
	 */
	public void SelectMetal2() 
	{
		Aluminium.setEnabled(false);
		Zinc.setEnabled(false);
		ViewHelper.copyText(MetalTouch, textSelectMetal);
	
		if (MetalTouch == Aluminium) 
		{
			textSelectMetalAbove.setText("2Al");
		}
		if (MetalTouch == Zinc) 
		{
			textSelectMetalAbove.setText("Zn");
		}
		SelectMetalOption.setAlpha(0.0f);
		shadowSelectMetalVertical1.setAlpha(0.0f);
		shadowSelectMetalVertical2.setAlpha(0.0f);
		shadowSelectMetalHorizontal1.setAlpha(0.0f);
		shadowSelectMetalHorizontal2.setAlpha(0.0f);

		// Passes control to the base button; the metal button stays off until SelectAcid2 or an
		// audio completion re-enables it.
		textSelectMetal.setEnabled(false);
		textSelectAcid.setEnabled(true);

	}
	
	/**
	 * Animates alpha, translation and scale of v from each first value to each second value, all
	 * with the same duration and delay, then runs the action for animType when the animation ends.
	 */
	public void animSet(final View v, final int animType, final int animX1, final int animX2, final int animY1, final int animY2, final float alphaAnim1, final float alphaAnim2, final float scaleX1, final float scaleX2, final float scaleY1, final float scaleY2, final int animDuration, final int animDelay)
	{
        ObjectAnimator objectAnimator = null;
        ObjectAnimator objectAnimator2 = null;
        ObjectAnimator objectAnimator3 = null;
        ObjectAnimator objectAnimator4 = null;
        ObjectAnimator objectAnimator5 = null;
        
     
        // The alpha animator is started directly, while the other four come from ViewHelper and
        // are then grouped with it in the set.
        objectAnimator = ObjectAnimator.ofFloat(v, "alpha", alphaAnim1, alphaAnim2);
        objectAnimator.setDuration(animDuration);
        objectAnimator.setStartDelay(animDelay);
        objectAnimator.start();        

        objectAnimator2 = ViewHelper.playFloatReturn(v, "translationY", new float[]{animY1, animY2}, animDuration, animDelay);        
        objectAnimator3 = ViewHelper.playFloatReturn(v, "translationX", new float[]{animX1, animX2}, animDuration, animDelay);        
        objectAnimator4 = ViewHelper.playFloatReturn(v, "scaleX", new float[]{scaleX1, scaleX2}, animDuration, animDelay);        
        objectAnimator5 = ViewHelper.playFloatReturn(v, "scaleY", new float[]{scaleY1, scaleY2}, animDuration, animDelay);        
     
        // The listener sits only on the scaleY animator, so the end action runs once per animSet
        // call; only types 1, 2 and 144 have actions.
        objectAnimator5.addListener(new Animator.AnimatorListener() 
        {
			
			@Override
			public void onAnimationStart(Animator animation) 
			{
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) 
			{				
			
			}
			
			@Override
			public void onAnimationEnd(Animator animation) 
			{
				// metal options shown: allow choosing a metal
				if(animType == 1)
				{
					// The metal panel and its shadows finish first (200 ms delay plus 400 ms), so
					// the choices become clickable before the Aluminium and Zinc labels finish
					// their 600 and 800 ms delayed fades.
					Aluminium.setEnabled(true);
					Zinc.setEnabled(true);
				}
				
				// base options shown: allow choosing a base
				if(animType == 2)
				{
					// Type 2 is also used for the view_Left and view_Right slides in the metal
					// handlers, so the end of those slides enables the base choices too.
					Potassiumhydroxide.setEnabled(true);
					Sodiumhydroxide.setEnabled(true);
				}
				
				// notify text hidden: bring it back in
				if(animType == 144)
				{
					textSelectMetal.setEnabled(false);
					// The notice starts 30 dp below its place and slides up while fading in, over
					// 300 ms after a 500 ms delay.
					animSet(NotifyText, 334,  0, 0, ResourceUtil.getDpAsPixelX(30), 0, 0.0f,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 500);
					// The first two results (notifyNo 0 and 1) play the hint audio, and the metal
					// button waits for it to complete; from the third result on, the button is
					// enabled at once.
					if (notifyNo < 2) 
					{
						playAudio(2, "cbse_g10_s02_l02_t2_01_022");
						notifyNo++;
					}
					else
					{
						textSelectMetal.setEnabled(true);
					}

					
				}
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) 
			{
				
		
			}
		});
    
        AnimatorSet as = new AnimatorSet();
        // The five animators play together, and v is made VISIBLE so that views hidden earlier
        // show while they animate.
        ViewHelper.playTogetherAndShow(as, new Animator[]{objectAnimator, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5}, v, View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) 
	{
		int id = v.getId();
		// The click sound plays for every clickable label before the switch on its id.
		ResourceUtil.playSfxSound();

		switch (id) 
		{
		
		case R.id.textSelectMetal:
		{			
			// Only the metal flags are cleared here; b1 and b2 stay set until the base button
			// clears them, so SelectAcid2 never sees a stale metal flag.
			textSelectAcid.setEnabled(false);
			a1 = 0;
			a2 = 0;
			textSelectMetal.setText("Select metal");
			textSelectAcid.setText("Select base");
			textSelectMetalAbove.setText("");
			textSelectAcidabove.setText("");
			textMetalsaltabove.setText("");
			textHydrogengasabove.setText("");
			textMetalsalt.setAlpha(0f);
			textHydrogengas.setAlpha(0f);
			ResourceUtil.setBackgroundCompat(textSelectMetal, ResourceUtil.createColorStateDrawable("#FDA7B8", "#c51162", 0.0f));
			ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ff1744", 0.0f));
			// From the second round on, the notice fades out while sliding 30 dp down; type 324
			// has no end action.
			if (MetalTouch == Aluminium || MetalTouch == Zinc) 
			{
				animSet(NotifyText, 324, 0, 0, 0, ResourceUtil.getDpAsPixelX(30), 1.0f,0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 200, 200);				
				
			}

			metalvalue++;

			// Setting the choice labels to alpha 0 makes them fade in from invisible rather than
			// jump.
			Aluminium.setAlpha(0f);
			Zinc.setAlpha(0f);

			// Panel and shadows appear after 200 ms, Aluminium after 600 ms and Zinc after 800 ms,
			// and each choice drops 20 dp or 10 dp into place.
			animSet(SelectMetalOption, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 200);
			animSet(shadowSelectMetalVertical1, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 200);
			animSet(shadowSelectMetalVertical2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 200);
			animSet(shadowSelectMetalHorizontal1, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 200);
			animSet(shadowSelectMetalHorizontal2, 1, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 200);
			animSet(Aluminium, 1, 0, 0, ResourceUtil.getDpAsPixelX(20), 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 600);
			animSet(Zinc, 1, 0, 0, ResourceUtil.getDpAsPixelX(10), 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 800);
		}
			break;

		case R.id.textSelectAcid:
		{	
			// Clears the base flags so that only the next base pick counts in SelectAcid2.
			b1 = 0;
			b2 = 0;
			textSelectAcid.setText("Select base");
			textSelectAcidabove.setText("");
			textMetalsaltabove.setText("");
			textHydrogengasabove.setText("");
			textMetalsalt.setAlpha(0f);
			textHydrogengas.setAlpha(0f);
			ResourceUtil.setBackgroundCompat(textSelectAcid, ResourceUtil.createColorStateDrawable("#FDA7B8", "#c51162", 0.0f));
			ResourceUtil.setBackgroundCompat(textSelectMetal, ResourceUtil.createColorStateDrawable("#FDA7B8", "#ff1744", 0.0f));
			Sodiumhydroxide.setAlpha(0f);
			Potassiumhydroxide.setAlpha(0f);

			animSet(SelectAcidOPtion, 2, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 200);

			animSet(shadowSelectAcidVertical1, 2, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 200);
			animSet(shadowSelectAcidVertical2, 2, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 200);
			animSet(shadowSelectAcidHorizontal1, 2, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 200);
			animSet(shadowSelectAcidHorizontal2, 2, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 200);
			animSet(Sodiumhydroxide, 2, 0, 0, ResourceUtil.getDpAsPixelX(10), 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 600);
			animSet(Potassiumhydroxide, 2, 0, 0, ResourceUtil.getDpAsPixelX(5), 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 400, 800);
			// Snapshots the metal for the next metal click, which compares against it to decide
			// whether to move the equation halves.
			PreviousMetalTouch = MetalTouch;
		}
			break;
		case R.id.Aluminium:
		{
			ResourceUtil.setBackgroundCompat(Aluminium, ResourceUtil.createColorStateDrawable("#1de9b6", "#ffffff", 0f));
			MetalTouch = Aluminium;
			txt_2H2O.setVisibility(View.INVISIBLE);
			SecondPlusSignBeforeRecation.setVisibility(View.INVISIBLE);
			// Aluminium's longer equation needs room, so the halves move apart from 0 to -50 dp
			// and +50 dp; this happens only when they are not already apart, that is, when the
			// previous metal was zinc or there was none.
			if ((MetalTouch == Aluminium && PreviousMetalTouch == Zinc)||(MetalTouch == Aluminium && PreviousMetalTouch == null)) 						
			{				
				animSet(view_Left, 2, 0, ResourceUtil.getDpAsPixelX(-50), 0, 0, 1.0f,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 500);
				animSet(view_Right, 2, 0, ResourceUtil.getDpAsPixelX(50), 0, 0, 1.0f,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 500);

			}

			a1 = 1;
			SelectMetal2();
		}
			break;
		case R.id.Zinc:
		{
			ResourceUtil.setBackgroundCompat(Zinc, ResourceUtil.createColorStateDrawable("#1de9b6", "#ffffff", 0f));
			MetalTouch = Zinc;
			// Returning from aluminium moves the halves back, from -50 dp and +50 dp to 0, and
			// hides the aluminium-only water terms.
			if ((MetalTouch == Zinc && PreviousMetalTouch == Aluminium))   
			{				
				txt_2H2O.setVisibility(View.INVISIBLE);
				SecondPlusSignBeforeRecation.setVisibility(View.INVISIBLE);	
				animSet(view_Left, 2, ResourceUtil.getDpAsPixelX(-50), 0, 0, 0, 1.0f,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 500);
				animSet(view_Right, 2, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 1.0f,1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 500);

			}
			a2 = 1;
			SelectMetal2();
		}
			break;
		case R.id.Sodiumhydroxide:
		{
			ResourceUtil.setBackgroundCompat(Sodiumhydroxide, ResourceUtil.createColorStateDrawable("#1de9b6", "#ffffff", 0f));
			AcidTouch = Sodiumhydroxide;
			b1 = 1;
			SelectAcid2();
		}
			break;
		case R.id.Potassiumhydroxide:
		{
			ResourceUtil.setBackgroundCompat(Potassiumhydroxide, ResourceUtil.createColorStateDrawable("#1de9b6", "#ffffff", 0f));
			AcidTouch = Potassiumhydroxide;
			b2 = 1;
			SelectAcid2();
		}
			break;

		}
	}

	/**
	 * Plays the named audio; when it completes, the player is released, and ids 1 and 2 enable the
	 * metal button.
	 */
	public void playAudio(final int audioId, String audioName)
	{
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() 
		{	
			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				arg0.release();
				if(audioId == 1 || audioId == 2)
				{
					textSelectMetal.setEnabled(true);
				}
							
			}
		});
	}
}
