/*
 * Handles taps on the phloem screen: four option views each open a shared description panel filled
 * with one part's title, picture, caption and labels, and a close view hides it again. CustomView
 * finds the views and hands over its arrays, so every index used here depends on the order of its
 * id arrays. Opening a panel moves the listener from the options to the close view, and closing
 * moves it back, so options cannot be tapped while a panel is open. Each handled tap first calls
 * disposeAll on the owning view and plays a sound effect.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t01.sc05;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener
{
	public DisposableRelativeLayout msView;
	public RelativeLayout relative[];
	public TextView text[];
	public ViewAnimation viewAnimation = new ViewAnimation();
	public Context mContext;
	public ImageView arrow[];
	public ImageView image[];

	
	/**
	 * Keeps the caller's array references rather than copies, so it works on the same views
	 * CustomView looked up.
	 */
	public ClickListener(DisposableRelativeLayout disposableRelativeLayout,
			RelativeLayout relative[], TextView text[], ImageView image[],
			Context context)
	{

		this.mContext = context;
		this.msView = disposableRelativeLayout;
		this.relative = relative;
		this.image = image;
		this.text = text;
	}

	
	/**
	 * Opens the panel for the first option. The panel grows from its centre while fading in over
	 * 500 ms. The caption text[12] then fades in after an 800 ms delay while sliding up from
	 * getDpAsPixelX(40) pixels below to its place.
	 */
	private void vessel()
	{
		relative[1].clearAnimation();
		viewAnimation.scaleObject(relative[1], (float) 0, 1, 0, 1, 0, 1,
				(float) 0.5, (float) 0.5, 500, 0);
		
		relative[2].setVisibility(RelativeLayout.VISIBLE);
		text[10].setVisibility(TextView.VISIBLE);
		text[11].setText("Phloem Vessel");
		text[16].setVisibility(TextView.VISIBLE);
		image[5].setVisibility(ImageView.VISIBLE);
		
		// Indices 13–16 are the vessel labels and 20–23 their line backgrounds, which CustomView
		// colours red.
		for(int i=13;i<17;i++)
		{
			text[i].setVisibility(TextView.VISIBLE);
		}
		for(int i=20;i<24;i++)
		{
			text[i].setVisibility(TextView.VISIBLE);
		}
		text[12].setText("Transports food and nutrients");
		viewAnimation.alphaTrans(text[12] , 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40),0,500, 800, 500, 800);
	}
	
	/**
	 * Same panel steps as vessel(), but with picture image[6] and no labels.
	 */
	private void tube()
	{
		relative[1].clearAnimation();
		viewAnimation.scaleObject(relative[1], (float) 0, 1, 0, 1, 0, 1,
				(float) 0.5, (float) 0.5, 500, 0);
		
		relative[2].setVisibility(RelativeLayout.VISIBLE);
		text[10].setVisibility(TextView.VISIBLE);
		text[11].setText("Sieve Tube");
		image[6].setVisibility(ImageView.VISIBLE);
		text[12].setText("Transports organic compounds");
		viewAnimation.alphaTrans(text[12] , 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40),0,500, 800, 500, 800);
	}
	
	private void cell()
	{
		relative[1].clearAnimation();
		viewAnimation.scaleObject(relative[1], (float) 0, 1, 0, 1, 0, 1,
				(float) 0.5, (float) 0.5, 500, 0);
		
		relative[2].setVisibility(RelativeLayout.VISIBLE);
		text[10].setVisibility(TextView.VISIBLE);
		text[11].setText("Companion Cells");
		image[7].setVisibility(ImageView.VISIBLE);
		text[12].setText("Regulates the metabolic activities ");
		viewAnimation.alphaTrans(text[12] , 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40),0,500, 800, 500, 800);
		// Cell labels: text[17] and its line background text[24].
		text[17].setVisibility(TextView.VISIBLE);
		text[24].setVisibility(TextView.VISIBLE);
	}
	
	private void parenchyma()
	{
		relative[1].clearAnimation();
		viewAnimation.scaleObject(relative[1], (float) 0, 1, 0, 1, 0, 1,
				(float) 0.5, (float) 0.5, 500, 0);
		
		relative[2].setVisibility(RelativeLayout.VISIBLE);
		text[10].setVisibility(TextView.VISIBLE);
		text[11].setText("Phloem Parenchyma");
		image[8].setVisibility(ImageView.VISIBLE);
		text[12].setText("Stores compounds and gives strength");
		viewAnimation.alphaTrans(text[12] , 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(40),0,500, 800, 500, 800);
		// Parenchyma labels text[18] and text[19], with line backgrounds text[25] and text[26].
		text[18].setVisibility(TextView.VISIBLE);
		text[19].setVisibility(TextView.VISIBLE);
		text[25].setVisibility(TextView.VISIBLE);
		text[26].setVisibility(TextView.VISIBLE);
	}
	
	/**
	 * Closes whichever of the four panels is open. It does not record which option was chosen, so
	 * it hides every label index 13–26 and all four pictures.
	 */
	private void cross()
	{
		relative[1].clearAnimation();
		text[10].clearAnimation();
		// Unlike relative[2], relative[1] is not made invisible. scaleObject marks it VISIBLE and
		// then plays a 1→0 scale and fade about its centre over 500 ms.
		viewAnimation.scaleObject(relative[1], (float) 1, 0, 1, 0, 1, 0,
				(float) 0.5, (float) 0.5, 500, 0);
		relative[2].setVisibility(RelativeLayout.INVISIBLE);
		for (int i = 13; i < 27; i++)
		{
			text[i].setVisibility(TextView.INVISIBLE);
		}
		
		text[10].setVisibility(TextView.INVISIBLE);
		image[8].setVisibility(ImageView.INVISIBLE);
		image[7].setVisibility(ImageView.INVISIBLE);
		image[5].setVisibility(ImageView.INVISIBLE);
		image[6].setVisibility(ImageView.INVISIBLE);
	}

	// type 1: block the option taps and enable the close button; type 2: the reverse
	public void disableTap(int type) 
	{
		
		// Any type other than 1 or 2 leaves every listener unchanged.
		if(type == 1)
		{
			text[0].setOnClickListener(null);
			text[1].setOnClickListener(null);
			text[2].setOnClickListener(null);
			text[3].setOnClickListener(null);
			
			// While a panel is open, relative[0] is the only view this listener is attached to.
			relative[0].setOnClickListener(this);
		}
		else if(type == 2)
		{
			text[0].setOnClickListener(this);
			text[1].setOnClickListener(this);
			text[2].setOnClickListener(this);
			text[3].setOnClickListener(this);
			
			relative[0].setOnClickListener(null);
		}
	}

	@Override
	public void onClick(View v)
	{

		// Views are matched by resource id. Only the four options and relative[0] are given this
		// listener, so other ids fall through to default.
		switch(v.getId())
		{
			case R.id.vesselClick:
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				vessel();
				disableTap(1);
				break;
			case R.id.tubeClick:
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				disableTap(1);
				tube();
				break;
			case R.id.cellClick:
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				disableTap(1);
				cell();
				break;
			case R.id.parenchymaClick:
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				disableTap(1);
				parenchyma();
				break;	
			case R.id.cross:
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				// This is the only place besides the narration's completion callback in CustomView
				// where the options regain their listener.
				disableTap(2);
				cross();
				break;
			default:
				break;
		}

	}

}
