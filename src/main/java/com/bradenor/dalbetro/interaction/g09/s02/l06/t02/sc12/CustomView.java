/*
 * Builds a neuron info screen by inflating a layout into this disposable container and collecting
 * its labels and containers into arrays in the fixed order of textId and relativeId. All labels
 * after the first get a red fill with a white border, and the three tabs get a blue pressed-state
 * background. One ClickListener shares these arrays and serves the three tabs and the close
 * control at index 6. A screen-destroy hook disposes children and releases the media player. The
 * context must be a ScreenBrowseActivity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc12;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		View.OnTouchListener
{
	public RelativeLayout rootContainer;
	public RelativeLayout scroll;
	public RelativeLayout header;
	/**
	 * Indexes follow textId, so text[0] is the bullet label that ClickListener fills with the
	 * function list.
	 */
	public TextView[] text = new TextView[9];
	public int[] textId =
	{ R.id.bulletText3, R.id.dendriteText1Line1, R.id.dendriteText1Line2,
			R.id.axnText1Line1, R.id.axonText1Line1, R.id.axonText1Line2,
			R.id.axonText1Line3, R.id.myelinText1Line1, R.id.cellText1Line1 };
	/**
	 * Indexes follow relativeId: 0-2 tabs, 3-5 their panels, 6 close control, 7 description
	 * layout.
	 */
	public RelativeLayout[] relative = new RelativeLayout[8];
	public int[] relativeId =
	{ R.id.structureClick, R.id.functionClick, R.id.locationClick,
			R.id.structureLayout, R.id.functionLayout, R.id.locationLayout,
			R.id.cross, R.id.descriptionLayout };

	public CustomView(Context context)
	{
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent and then attached with addView, so findViewById on this
			// view can reach its children.
			rootContainer = (RelativeLayout) inflater.inflate(
					 R.layout.cbse_g09_s02_l06_t01_sc17, null);

		addView(rootContainer);

		for(int i=0; i<text.length; i++)
		{
			text[i] = (TextView) findViewById(textId[i]);
			// Every label except the first gets a red fill with a white border
			if(i>0)
			{
				// The cast requires each of these labels to have a GradientDrawable background;
				// any other drawable throws ClassCastException.
				GradientDrawable gradient= (GradientDrawable) text[i].getBackground();
				gradient.setColor(Color.RED);
				gradient.setStroke(1, Color.WHITE);
			}			
		}
		
		for(int i=0; i<relative.length; i++)
		{
			relative[i]= (RelativeLayout) findViewById(relativeId[i]);
			// Only the three tabs get the pressed-state background; the panels keep the layout's
			// own look.
			if(i<3)
			{
				relative[i].setBackground(ResourceUtil.createColorStateDrawable("#65b7e7", "#9b39e4", 0));	
			}
			
		}

		// The close control gets its own colour pair, separate from the tab styling.
		relative[6].setBackground(ResourceUtil.createColorStateDrawable("#63b5e6", "#000000", 0));
	    ImageView neuron = (ImageView) findViewById(R.id.neuron2);
		// The neuron image is passed in so the listener can hide it whenever the tabs reset.
		ClickListener listener= new ClickListener(this, text, relative, neuron, context);
		
		
		relative[0].setOnClickListener(listener);
		relative[1].setOnClickListener(listener);
		relative[2].setOnClickListener(listener);
		// Index 6 is the cross, which ClickListener maps to going back one screen.
		relative[6].setOnClickListener(listener);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				v.setBackground(ResourceUtil.createRoundedDrawable("#65b7e7", 6));
				break;

			case MotionEvent.ACTION_UP:
				v.setAlpha(0.4f);
				text[0].setBackground(ResourceUtil.createRoundedDrawable("#5d1990", 6));
				text[1].setBackground(ResourceUtil.createRoundedDrawable("#3ab54a", 6));
				break;
		}
		
		return true;
	}

	/**
	 * The completion callback is empty, so nothing follows the end of playback.
	 */
	public void playAudio(String path)
	{
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{

			}
		});
	}
}
