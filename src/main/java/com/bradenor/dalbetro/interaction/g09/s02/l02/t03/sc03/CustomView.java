/*
 * Runs a two-choice screen about two sugar solutions. After the intro narration the learner taps
 * one. Both are then locked while the chosen solution's text and then the other's are shown, and a
 * second narration re-enables them for concentration taps. counter counts narration completions
 * and decides what each one unlocks, and clickVal switches taps from the one-time choice to
 * showing each solution's concentration text.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01.ViewAnimation;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * text[0] and text[1] are the two concentration texts and text[2] is the heading; each is
	 * filled by index from textid.
	 */
	public TextView [] text = new TextView[3];
	public int [] textid = {R.id.conc1Text,R.id.conc2Text,R.id.headingQuestion};
	
	public RelativeLayout solution1,solution2,sol1Text,sol2Text;
	/**
	 * counter is 0 before the intro clip ends, 1 after it and 2 after the second clip; clickVal is
	 * 0 until the first tap on either solution and stays 1 from then on.
	 */
	public int counter = 0,clickVal = 0;
	public RelativeLayout rootContainer;
	
	public CustomView(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater)	context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)layoutInflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc11, null);
		this.addView(rootContainer);
				
		solution1 = (RelativeLayout)findViewById(R.id.sugarSolution1);
		solution2 = (RelativeLayout)findViewById(R.id.sugarSolution2);
		sol1Text = (RelativeLayout)findViewById(R.id.sol1Text);
		sol2Text = (RelativeLayout)findViewById(R.id.sol2Text);
		
		for(int i = 0;i<text.length ;i++){
			text[i] = (TextView)findViewById(textid[i]);
		}
		
		ResourceUtil.setBackgroundCompat(solution1, ResourceUtil.createColorStateDrawable("#41baed", "#016064", 0));
		ResourceUtil.setBackgroundCompat(solution2, ResourceUtil.createColorStateDrawable("#41baed", "#016064", 0));
		
		// No listeners are set yet; this clip's completion calls enable() because counter is still
		// 0.
		playAudio("cbse_g09_s02_l02_t01_sc11a");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Sets solution1's drawable with the same colour for both colour arguments.
	 */
	public void defaultVal(){
		ResourceUtil.setBackgroundCompat(solution1, ResourceUtil.createColorStateDrawable("#016064", "#016064", 0));
	}
	/**
	 * Reached once, from the intro clip's completion, since counter is 0 only then.
	 */
	public void enable(){
		solution1.setOnClickListener(this);
		solution2.setOnClickListener(this);
	}
	// first tap shows both solutions in turn; later taps show each one's concentration
	@Override
	public void onClick(View v) {
		switch(v.getId()){

		
		case R.id.sugarSolution1:
			// Plays on every tap, before the sound for the branch.
			ResourceUtil.playSfxSound();
			// Picking solution1 plays the negative sound. Setting clickVal and disabling both
			// views stops further taps from re-running this reveal until the second narration
			// ends.
			if(clickVal == 0){
				ResourceUtil.playNegativeSfx();
				clickVal = 1;
				solution1.setEnabled(false);
				solution2.setEnabled(false);
				ResourceUtil.setBackgroundCompat(solution1, ResourceUtil.createColorStateDrawable("#41baed", "#666666", 0));
				sol1Text.setVisibility(RelativeLayout.VISIBLE);
				
				// After 5 s the highlight moves to solution2 and its text appears, so both
				// solutions are shown in turn.
				postThreadDelayed(new Runnable(){

					@Override
					public void run() {
						ResourceUtil.setBackgroundCompat(solution1,ResourceUtil.createColorStateDrawable("#016064", "#016064", 0));
						ResourceUtil.setBackgroundCompat(solution2,ResourceUtil.createColorStateDrawable("#41baed", "#666666",0));
						sol2Text.setVisibility(RelativeLayout.VISIBLE);
					}
					
				}, 5000);
				
				// At 8 s everything resets, the second narration starts and the heading changes;
				// because counter is then 1, that clip's completion re-enables both views.
				Runnable play = new Runnable(){
					@Override
					public void run() {
						sol1Text.setVisibility(RelativeLayout.INVISIBLE);
						sol2Text.setVisibility(RelativeLayout.INVISIBLE);
						
						ResourceUtil.setBackgroundCompat(solution1,ResourceUtil.createColorStateDrawable("#016064", "#016064",0));
						ResourceUtil.setBackgroundCompat(solution2,ResourceUtil.createColorStateDrawable("#016064", "#016064",0));
						
						playAudio("cbse_g09_s02_l02_t01_sc11b");
						text[2].setText("Can you also calculate the concentration of both the solutions? Tap on each to find out!");
					}
				};
				
				postThreadDelayed(play, 8000);
				
			}else if(clickVal == 1){
				// Greys solution1, restores solution2's initial colours and shows only the first
				// concentration text.
				ResourceUtil.setBackgroundCompat(solution1, ResourceUtil.createColorStateDrawable("#666666", "#666666", 0));
				ResourceUtil.setBackgroundCompat(solution2, ResourceUtil.createColorStateDrawable("#41baed", "#016064", 0));
				text[0].setVisibility(TextView.VISIBLE);
				text[1].setVisibility(TextView.INVISIBLE);
			}
			
			break;
			
		case R.id.sugarSolution2:
			ResourceUtil.playSfxSound();
			// Mirrors the solution1 branch with the positive sound, showing solution2 first and
			// solution1 at 5 s.
			if(clickVal == 0){
				ResourceUtil.playPositiveSfx();
				clickVal = 1;
				solution1.setEnabled(false);
				solution2.setEnabled(false);
				ResourceUtil.setBackgroundCompat(solution2, ResourceUtil.createColorStateDrawable("#41baed", "#666666", 0));
				sol2Text.setVisibility(RelativeLayout.VISIBLE);
				postThreadDelayed(new Runnable(){

					@Override
					public void run() {
						ResourceUtil.setBackgroundCompat(solution2,ResourceUtil.createColorStateDrawable("#016064", "#016064",0));
						ResourceUtil.setBackgroundCompat(solution1,ResourceUtil.createColorStateDrawable("#41baed", "#666666", 0));
						sol1Text.setVisibility(RelativeLayout.VISIBLE);
					}
					
				}, 5000);
				
				Runnable play = new Runnable(){

					@Override
					public void run() {
						sol1Text.setVisibility(RelativeLayout.INVISIBLE);
						sol2Text.setVisibility(RelativeLayout.INVISIBLE);
						
						ResourceUtil.setBackgroundCompat(solution1,ResourceUtil.createColorStateDrawable("#016064", "#016064",0));
						ResourceUtil.setBackgroundCompat(solution2,ResourceUtil.createColorStateDrawable("#016064", "#016064", 0));
						
						playAudio("cbse_g09_s02_l02_t01_sc11b");
						text[2].setText("Can you also calculate the concentration of both the solutions? Tap on each to find out!");
					}
					
				};
				postThreadDelayed(play, 8000);
			}else if(clickVal == 1){
				// Greys solution2, restores solution1's initial colours and shows only the second
				// concentration text.
				ResourceUtil.setBackgroundCompat(solution2, ResourceUtil.createColorStateDrawable("#666666", "#666666", 0));
				ResourceUtil.setBackgroundCompat(solution1, ResourceUtil.createColorStateDrawable("#41baed", "#016064", 0));
				text[0].setVisibility(TextView.INVISIBLE);
				text[1].setVisibility(TextView.VISIBLE);
			}
			
			break;
		}
	}

	
	public void  playAudio(String audio){
		ResourceUtil.playAudio(audio,new MediaPlayer.OnCompletionListener() {		
			@Override
			public void onCompletion(MediaPlayer player) {
				// On 0 the intro clip has ended, so listeners are attached; on 1 the second clip
				// has ended, so the views disabled on the first tap work again. Later completions
				// only raise the count.
				if(counter == 0){
					enable();
				}else if(counter == 1){
					solution1.setEnabled(true);
					solution2.setEnabled(true);
				}
				counter++;
				
			}
		});
	}
}
