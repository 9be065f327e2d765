/*
 * Receives drops on the ten answer slots and copies the dragged label into the target slot. A drop
 * is mapped to its slot index through the target view's id. The dragged label's index comes from
 * dragvalue on the LongTouchListener built here. Each filled slot is locked through dropFlag and
 * marked in the shared dropDisableIndex array. finalValue counts drops and enables the submit
 * button text[10] when it reaches ten.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc01;

import android.content.Context;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener{

	/**
	 * Incremented on every drop event, including drops on a slot that is already filled.
	 */
	public int finalValue;
	public boolean[] dropFlag;
	public Context mContext;
	public GestureDetector mGestureDetector;
	public int dragvalue;
	public RelativeLayout[] relative;
	public TextView[] text,dragText,dropText;
	public RelativeLayout[] dropRelative;
	public ImageView[] image;
	public int windowwidth;
	public int windowheight;
	public float originalX=0;
	public float originalY=0;
	public int x_move;
	public int y_move;
	public LongTouchListener longTouch;
	public int referenceNum=0 ;
	public ViewAnimation viewAnimation=new ViewAnimation();
	public boolean audioFinish;
	 public DisposableRelativeLayout msView;
	public int[] dropDisableIndex;
	
	public DragListener(DisposableRelativeLayout msView,RelativeLayout[] relative,TextView[] text,TextView[] dragText,TextView[] dropText ,RelativeLayout[] dropRelative,ImageView[] image,boolean audio,int[] dropDisableIndex){
		finalValue=0;
		dropFlag=new boolean[]{false,false,false,false,false,false,false,false,false,false};
		this. msView= msView;
		this.relative=relative;
		this.image=image;
		this.text=text;
		this.dragText=dragText;
		this.dropText=dropText;
		this.dropRelative=dropRelative;
		this.audioFinish=audio;
		this.dropDisableIndex=dropDisableIndex;
		longTouch=new LongTouchListener(msView,relative,text,dragText,dropText,dropRelative,image);
		// Long-click dragging is enabled only when audio is true.
		for(int i=0;i<10;i++){
			
			if(audio){
				dragText[i].setOnLongClickListener(longTouch);
			}
		}
	}
	/**
	 * A second drop on a filled slot changes nothing but still reaches the count check. The used
	 * label loses its long-click listener and fades to 0.6 alpha, so each label can be placed
	 * once. For example, ten drops on ten empty slots bring finalValue to 10 and enable submit.
	 */
	public void dropText(int position){
		if(!dropFlag[position]){
			relative[position].setEnabled(false);
			dragText[longTouch.dragvalue].setOnLongClickListener(null);
			dragText[longTouch.dragvalue].setAlpha(0.6f);
			
			ViewHelper.copyText(dragText[longTouch.dragvalue], dropText[position]);
			
			dropText[position].setVisibility(View.VISIBLE);
			ResourceUtil.playAudio("cbse_g09_s02_l05_positive_sfx");
			relative[position].setEnabled(false);
			dropFlag[position]=true;
			dropDisableIndex[position]=1;
		}
		
		if(finalValue==10){
			text[10].setAlpha(1.0f);
			text[10].setEnabled(true);
			
		}
	}
	@Override
	public boolean onDrag(View v, DragEvent event) {
		
		int action = event.getAction();
		
		switch (action) 
		{
	
		// Returning true for ACTION_DRAG_STARTED tells the framework this view wants the drag's
		// later events, including the drop.
		case DragEvent.ACTION_DRAG_STARTED:
			// do nothing
			break;

		case DragEvent.ACTION_DROP:
			
			switch (v.getId()) {
			case R.id.plasmaMembraneDrop:
				finalValue++;
				dropText(0);
				return true;

			case R.id.cellWallDrops:
				finalValue++;
				dropText(1);
				return true;

			case R.id.nucleousDrop:
				finalValue++;
				dropText(2);
				return true;

			case R.id.cytoplasmDrop:
				finalValue++;
				dropText(3);
				return true;
				
			case R.id.chloroplastDrop:
				finalValue++;
				dropText(4);
				return true;
			case R.id.gaulgiDrop:
				finalValue++;
				dropText(5);
				return true;
			case R.id.lysosomeDrop:
				finalValue++;
				dropText(6);
				return true;
			case R.id.mytochondriaDrop:
				finalValue++;
				dropText(7);
				return true;
			case R.id.vacuoleDrop:
				finalValue++;
				dropText(8);
				return true;
			case R.id.endoplasmicReticulamDrop:
				finalValue++;
				dropText(9);
				return true;
				
				
			default:
				return true;
			}
		case DragEvent.ACTION_DRAG_ENDED:
			
			break;
		}
		return true;
	}

}
