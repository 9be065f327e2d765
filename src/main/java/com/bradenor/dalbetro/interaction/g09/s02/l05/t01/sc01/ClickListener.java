/*
 * Handles taps for a ten-part labelling screen. Tapping one of the first ten areas in relative
 * reveals the matching label in text and hides that part's drop slot. The submit, my-answer and
 * correct buttons (text[10], text[11], text[12]) grade the slots and switch between result views.
 * Index i of relative, text, dropRelative, dropText, flag and cellpartNames always refers to the
 * same part. text[11] and text[12] get this listener only inside submitButton or correctButton,
 * and correctButton is reachable only through text[12]. So myAnswer() runs only after submitButton
 * has filled the myAnswer array.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener{
	
	public RelativeLayout[] relative;
	public DragListener dragList;
	public TextView[] text;
	public TextView[] drag;
	public RelativeLayout[] dropRelative;
	public TextView[] dropText;
	public ImageView[] image;
	/**
	 * One entry per part, true while that part's label is shown. hideText animates out the flagged
	 * labels and defaultLook clears them all.
	 */
	public boolean[] flag={false,false,false,false,false,false,false,false,false,false};
	public int dragNum=0;
	public Context mContext;
	public ViewAnimation viewAnimation=new ViewAnimation();
	/**
	 * The same array instance that CustomView hands to its DragListener. An entry of 1 marks a
	 * slot already filled by a drop.
	 */
	public int[] dropDisableIndex;
	public DisposableRelativeLayout msView;
	
	/**
	 * Building the inner DragListener with audio true makes its constructor attach long-click
	 * listeners to all ten drag labels at once. Only its dropDisableIndex is read afterwards, in
	 * defaultLook.
	 */
	public ClickListener(DisposableRelativeLayout msView,RelativeLayout[] relative,TextView[] text,TextView[] drag,TextView[] dropText ,RelativeLayout[] dropRelative,ImageView[] image,int[] dropDisableIndex){
		this.msView=msView;
		this.relative=relative;
		this.image=image;
		this.text=text;
		this.drag=drag;
		this.dropRelative=dropRelative;
		this.dropText=dropText;
		this.dropDisableIndex=dropDisableIndex;
		
		dragList=new DragListener(msView,relative,text,drag,dropText,dropRelative,image,true,dropDisableIndex);
		
	}
	
	
     @Override
	public void onClick(View v) {
    	
		
		// Every handled branch first calls msView.disposeAll() and plays the click sound before
		// doing its own work.
		switch (v.getId()) {

		case R.id.correct:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			correctButton();
			break;

		// hideText must run before defaultLook, because defaultLook resets every flag and hideText
		// acts only on flagged labels. After that, the tapped area is disabled, its label is
		// animated in and flagged, and its drop slot stays hidden until another part is tapped.
		case R.id.plasmaMembrane:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			defaultLook();
			relative[0].setEnabled(false);
			// hideText passes these same values with the two offset arguments swapped.
			viewAnimation.alphaTrans(text[0],1, 1, 0,0,ResourceUtil.getPixelsForDpX(70),0,500,20,500,20);
			flag[0]=true;
			dropRelative[0].setVisibility(View.INVISIBLE);
			break;

		// The remaining nine part cases repeat the steps above with indexes 1 to 9. The order of
		// the setEnabled, flag and visibility calls varies, but each one runs after defaultLook.
		case R.id.cellWall:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			defaultLook();
			relative[1].setEnabled(false);
			viewAnimation.alphaTrans(text[1],1, 1, 0,0,ResourceUtil.getPixelsForDpX(70),0,500,20,500,20);
			flag[1]=true;
			dropRelative[1].setVisibility(View.INVISIBLE);
			break;
		case R.id.nucleous:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			defaultLook();
			relative[2].setEnabled(false);
			viewAnimation.alphaTrans(text[2],1, 1, 0,0,ResourceUtil.getPixelsForDpX(70),0,500,20,500,20);
			flag[2]=true;
			dropRelative[2].setVisibility(View.INVISIBLE);
			break;
		case R.id.cytoplasm:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			defaultLook();
			viewAnimation.alphaTrans(text[3],1, 1, 0,0,ResourceUtil.getPixelsForDpX(70),0,500,20,500,20);
			flag[3]=true;
			relative[3].setEnabled(false);
			dropRelative[3].setVisibility(View.INVISIBLE);
			break;
		case R.id.chloroplast:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			defaultLook();
			viewAnimation.alphaTrans(text[4],1, 1, 0,0,ResourceUtil.getPixelsForDpX(70),0,500,20,500,20);
			flag[4]=true;
			 relative[4].setEnabled(false);
			dropRelative[4].setVisibility(View.INVISIBLE);
	
			break;
		case R.id.gaulgi:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			defaultLook();
			viewAnimation.alphaTrans(text[5],1, 1, 0,0,ResourceUtil.getPixelsForDpX(70),0,500,20,500,20);
			flag[5]=true;
			relative[5].setEnabled(false);
			dropRelative[5].setVisibility(View.INVISIBLE);
			break;
		case R.id.lysosome:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			defaultLook();
			viewAnimation.alphaTrans(text[6],1, 1, 0,0,ResourceUtil.getPixelsForDpX(70),0,500,20,500,20);
			flag[6]=true;
			dropRelative[6].setVisibility(View.INVISIBLE);
			relative[6].setEnabled(false);
			break;
		case R.id.mytochondria:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			defaultLook();
			viewAnimation.alphaTrans(text[7],1, 1, 0,0,ResourceUtil.getPixelsForDpX(70),0,500,20,500,20);
			flag[7]=true;
			dropRelative[7].setVisibility(View.INVISIBLE);
			relative[7].setEnabled(false);
			break;
		case R.id.vacuole:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			defaultLook();
			viewAnimation.alphaTrans(text[8],1, 1, 0,0,ResourceUtil.getPixelsForDpX(70),0,500,20,500,20);
			flag[8]=true;
			dropRelative[8].setVisibility(View.INVISIBLE);
			relative[8].setEnabled(false);
			break;
		case R.id.endoplasmicReticulam:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			hideText();
			defaultLook();
			viewAnimation.alphaTrans(text[9],1, 1, 0,0,ResourceUtil.getPixelsForDpX(70),0,500,20,500,20);
			flag[9]=true;
			dropRelative[9].setVisibility(View.INVISIBLE);
			relative[9].setEnabled(false);
			break;
		// Reachable only once CustomView has attached this listener to text[10], which
		// DragListener enables after ten drops.
		case R.id.submit:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			submitButton();
			break;
		
		case R.id.myAns:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			myAnswer();
			break;
		
		
		default:
			break;
		}
	
		
	}
     public void playAudio(String fileName) 
 	{
 		ResourceUtil.playAudio(fileName,new MediaPlayer.OnCompletionListener() {
 			public void onCompletion(MediaPlayer myMediaPlayer) {
 			}
 		});
 	}
	/**
	 * Expected text for each drop slot by index. Grading uses String.equals, so a slot reading
	 * "plastid" at index 4 is marked wrong because the case differs.
	 */
	public String[] cellpartNames={"Plasma Membrane","Cell Wall","Nucleus","Cytoplasm","Plastid","Golgi Apparatus","Lysosomes","Mitochondria","Vacuole","Endoplasmic Reticulum"};
	/**
	 * Snapshot of the ten slot texts, taken in submitButton. Entries stay null until then.
	 */
	public String[] myAnswer=new String[10];
	/**
	 * Writes the expected name into every slot. It then shows the correct button as selected
	 * (dark, disabled, no listener) and re-enables my-answer so the user can switch back.
	 */
	public void correctButton(){
		
		// the helper colours the view and returns the next index
		for(int i=0;i<10;){
			dropText[i].setText(cellpartNames[i]);
			
			i=ViewHelper.setBackgroundAndAdvance("#2e7d32", dropText[i], i, 1);
		}
		
		
		text[12].setBackground(ResourceUtil.createColorStateDrawable("#4ea5dd","#37474f",0));
	    text[11].setBackground(ResourceUtil.createColorStateDrawable("#4ea5dd","#aec0c2",0));
	    
	    text[12].setTextColor(Color.WHITE);
	    text[11].setTextColor(Color.BLACK);

		text[12].setEnabled(false);
		text[11].setEnabled(true);
		
		text[12].setOnClickListener(null);
		text[11].setOnClickListener(this);
	}
	/**
	 * Hides the nav arrows, the scroll row relative[10] and the submit button, then shows the two
	 * result buttons with my-answer selected.
	 */
	public void submitButton(){
		image[0].setVisibility(View.INVISIBLE);
		image[1].setVisibility(View.INVISIBLE);
		relative[10].setVisibility(View.INVISIBLE);
		text[10].setVisibility(View.INVISIBLE);
		text[11].setVisibility(View.VISIBLE);
		text[12].setVisibility(View.VISIBLE);
		
		
		text[11].setBackground(ResourceUtil.createColorStateDrawable("#4ea5dd","#37474f",0));
	    text[12].setBackground(ResourceUtil.createColorStateDrawable("#4ea5dd","#aec0c2",0));
	    
	    text[11].setTextColor(Color.WHITE);
	    text[12].setTextColor(Color.BLACK);

		text[11].setEnabled(false);
		text[12].setEnabled(true);
		
		// Both buttons get the listener, but a disabled view does not deliver clicks until the
		// other button re-enables it.
		text[11].setOnClickListener(this);
		text[12].setOnClickListener(this);
		// Saves each slot's text before colouring it, so myAnswer() can restore it after
		// correctButton overwrites the slots. A slot is green when its text equals
		// cellpartNames[i]; any other text, including whatever a slot holds when nothing was
		// dropped on it, is red.
		for(int i=0;i<10;i++){
			String answer=dropText[i].getText().toString();
			myAnswer[i]=dropText[i].getText().toString();
			if(cellpartNames[i].equals(answer)){
				dropText[i].setBackgroundColor(Color.parseColor("#2e7d32"));
			}else{
				dropText[i].setBackgroundColor(Color.parseColor("#e44945"));
			}
		}
	}
	/**
	 * Puts the texts saved at submit back into the slots and recolours them, with the same button
	 * states submitButton sets.
	 */
	private void myAnswer(){
				
		text[11].setBackground(ResourceUtil.createColorStateDrawable("#4ea5dd","#37474f",0));
	    text[12].setBackground(ResourceUtil.createColorStateDrawable("#4ea5dd","#aec0c2",0));
	    
	    text[11].setTextColor(Color.WHITE);
	    text[12].setTextColor(Color.BLACK);

		text[11].setEnabled(false);
		text[12].setEnabled(true);
		
		text[11].setOnClickListener(null);
		text[12].setOnClickListener(this);
		for(int i=0;i<10;i++){
			if(myAnswer[i].equals(cellpartNames[i])){
				dropText[i].setText(myAnswer[i]);
			dropText[i].setBackgroundColor(Color.parseColor("#2e7d32"));
			}else{
				dropText[i].setText(myAnswer[i]);
				dropText[i].setBackgroundColor(Color.parseColor("#e44945"));
			}
		}
	
	
}
	 /**
	  * At most one flag is set at a time, because each part tap resets all flags before setting
	  * its own.
	  */
	 public void hideText(){
		 
		for(int i=0;i<flag.length;i++){
			 if(flag[i]){
				 // debug text, the result is not used
				 ViewHelper.newBuilder("flag[i] ").append(flag[i]).toString();
				viewAnimation.alphaTrans(text[i],1, 1, 0,0,0,ResourceUtil.getPixelsForDpX(70),500,20,500,20);
			 
			 }
			
		 }
	 }
	


/**
 * Resets all ten parts: clears the flags, re-enables only the tap areas whose slot is still empty,
 * and re-attaches the listener. It also shows every drop slot and hides every label after
 * cancelling its animation. For example, after a drop on slot 2, dropDisableIndex[2] is 1, so
 * relative[2] stays disabled and tapping nucleus no longer responds.
 */
private void defaultLook() {
		
		for(int i=0;i<flag.length;i++){
		flag[i]=false;
		
		if(dragList.dropDisableIndex[i]==0){
			relative[i].setEnabled(true);
		}
		
		relative[i].setOnClickListener(this);
		dropRelative[i].setVisibility(View.VISIBLE);
		text[i].clearAnimation();
		text[i].setVisibility(View.INVISIBLE);
		}
		
		
	}
}
