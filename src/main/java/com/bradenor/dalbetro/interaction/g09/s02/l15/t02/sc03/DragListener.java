/*
 * Judges a word dropped on one of the four containers and either places it in that container's
 * next free slot or rejects it. On an accepted drop the word's text is copied into the next slot,
 * that slot is shown, and the word is removed from bottomParent. On a rejected drop the word is
 * moved to the front of bottomParent's children. All counters live in arrays owned by
 * TouchListener and passed in by reference, so progress outlives each listener instance. After
 * every drop on a known container, endDrag checks whether bottomParent is empty and, if so,
 * reveals the final view and plays the success audio.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener {

	public Context mContext;
	public DisposableRelativeLayout msView;
	public TextView[] text; 
	public RelativeLayout bottomParent;
	/**
	 * dragValue[0] is the text index of the word being dragged; dragValue[1] to dragValue[4] count
	 * the filled slots in air, water, macro and micro, and each also gives the next slot to fill.
	 */
	public int[] dragValue;
	public final LinearLayout[] linear;
	public TextView[] air;
	public TextView[] water;
	public TextView[] macro;
	public TextView[] micro;
	/**
	 * flagVal[0] and flagVal[1] record that an Oxygen word is already in air and in water, so each
	 * container takes Oxygen only once.
	 */
	public boolean[] flagVal;
	public TouchListener longTouch;
	public int referenceNum = 0;

	public String airText[]={"Oxygen","Carbon"};
	public String waterText[]={"Oxygen","Hydrogen"};
	public String macroText[]={"Nitrogen","Phosphorus","Potassium","Sulphur","Magnesium","Calcium"};
	public String microText[]={"Iron","Copper","Chlorine","Zinc","Molybdenum","Boron","Manganese"};
	/**
	 * flag[0] and flag[1] mark macro and micro membership and are never reset; a new DragListener
	 * is built on every touch, so they start false for each drag.
	 */
	public boolean flag[]={false,false};
	public DragListener(DisposableRelativeLayout msView,TextView[] text,TextView[] air,TextView[] water,TextView[] macro,TextView[] micro,final LinearLayout[] linear,RelativeLayout bottomParent,int[] dragValue,boolean[] flagVal,Context mContext) {

		this.mContext = mContext;
		this.msView = msView;
		this.text = text;
		this.bottomParent = bottomParent;
		this.linear=linear;
		this.air=air;
		this.water=water;
		this.macro=macro;
		this.micro=micro;
		this.dragValue=dragValue;	
		this.flagVal=flagVal;
	
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		final int action = event.getAction();
		switch (action) {
		case DragEvent.ACTION_DROP:
			switch (v.getId()) 
			{
			case R.id.air: 
			{
				airDrop();
				endDrag();
				
				break;

				
			}
						
			case R.id.water:
			{
				waterDrop();
				endDrag();
				break;
			}
			case R.id.macro:
			{
				macroDrop();
				endDrag();
				break;
			}
			case R.id.micro:
			{
				microDrop();
				endDrag();
				break;
			}
			
			default:
				break;
			}
		}
		return true;
	}
	
	/**
	 * Runs after every container drop, even a rejected one; a rejected word is put back, so the
	 * child count only reaches 0 once all words are placed.
	 */
	private void endDrag(){
	if(bottomParent.getChildCount()==0)
		{
		text[17].setVisibility(View.VISIBLE);
		ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g09_s02_l15_t01_WellDone");
			}
		});
		
		}
	
	}
	/**
	 * Air takes two words: one Oxygen, then Carbon. Example: the first Oxygen fills air[0] and
	 * dragValue[1] becomes 1; a second Oxygen then fails the flag test and is rejected.
	 */
	private void airDrop() {
		String getValue=text[dragValue[0]].getText().toString();
		// With both slots full the word is not touched, so it stays where it was in bottomParent,
		// and only the negative sound plays.
		if(dragValue[1]<2)
		{
			// Matching uses the word's displayed text, so the layout strings must equal these
			// literals exactly, including case.
			if(getValue.equals("Oxygen")&&flagVal[0]!=true)
			{
				ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
			air[dragValue[1]].setText(getValue);
			air[dragValue[1]].setVisibility(View.VISIBLE);
			bottomParent.removeView(text[dragValue[0]]);
			flagVal[0]=true;
			dragValue[1]++;
			}
			else if(getValue.equals("Carbon"))
			{
				ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
			air[dragValue[1]].setText(getValue);
			air[dragValue[1]].setVisibility(View.VISIBLE);
			bottomParent.removeView(text[dragValue[0]]);
			dragValue[1]++;
			}
			else
			{
				// Removing and re-adding at index 0 moves a wrong word to the first child position
				// of bottomParent.
				bottomParent.removeView(text[dragValue[0]]);
				int count=bottomParent.getChildCount();
				bottomParent.addView(text[dragValue[0]],0);
				
				
					ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
				
			}
			
		}
		else
		{
			
				ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
			
		}
		
	}
	/**
	 * Same rules as airDrop for the two water slots, with Oxygen limited by flagVal[1] and
	 * Hydrogen as the other accepted word.
	 */
	private void waterDrop() {
		String getValue=text[dragValue[0]].getText().toString();
		if(dragValue[2]<2)
		{
			if(getValue.equals("Oxygen")&&flagVal[1]!=true)
			{
				ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
				water[dragValue[2]].setText(getValue);
				water[dragValue[2]].setVisibility(View.VISIBLE);
				bottomParent.removeView(text[dragValue[0]]);
				flagVal[1]=true;
				dragValue[2]++;
			}
			else if(getValue.equals("Hydrogen"))
			{
				ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
				water[dragValue[2]].setText(getValue);
				water[dragValue[2]].setVisibility(View.VISIBLE);
				bottomParent.removeView(text[dragValue[0]]);
				dragValue[2]++;
			}
			else
			{
				bottomParent.removeView(text[dragValue[0]]);
				int count=bottomParent.getChildCount();
				bottomParent.addView(text[dragValue[0]],0);
				
					ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
				
			}
		}
		else
		{
			
				ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
			
		}
		
	}
	/**
	 * A word belongs to macro if its text equals any macroText entry; up to six matches fill
	 * macro[0] to macro[5] in drop order.
	 */
	private void macroDrop() {
		String getValue=text[dragValue[0]].getText().toString();
		for(int i=0;i<macroText.length;i++)
		{
			if(getValue.equals(macroText[i]))
				flag[0]=true;
		}
		if(dragValue[3]<6)
		{
			if(flag[0]==true)
			{
				ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
				macro[dragValue[3]].setText(getValue);
				macro[dragValue[3]].setVisibility(View.VISIBLE);
				bottomParent.removeView(text[dragValue[0]]);
				dragValue[3]++;
			}
			
			
			else
			{
				bottomParent.removeView(text[dragValue[0]]);
				int count=bottomParent.getChildCount();
				bottomParent.addView(text[dragValue[0]],0);
				
					ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
				
			}
		}
		else
		{
				ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
			
		}
		
	}
	/**
	 * Same as macroDrop for the seven microText words and micro slots, limited to seven by
	 * dragValue[4].
	 */
	private void microDrop() {
		String getValue=text[dragValue[0]].getText().toString();
		for(int i=0;i<microText.length;i++)
		{
			if(getValue.equals(microText[i]))
				flag[1]=true;
		}
		if(dragValue[4]<7)
		{
			if(flag[1]==true)
			{
				ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
				micro[dragValue[4]].setText(getValue);
				micro[dragValue[4]].setVisibility(View.VISIBLE);
				bottomParent.removeView(text[dragValue[0]]);
				dragValue[4]++;
			}
			
			else			{
				bottomParent.removeView(text[dragValue[0]]);
				int count=bottomParent.getChildCount();
				bottomParent.addView(text[dragValue[0]],0);
				
					ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
				
			}
		}
		else
		{
			
			
				ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
			
			
		}
		
	}
	
	
	}
