/*
 * Each instance handles one video's completion for one CustomView and one step number, and builds
 * a fresh instance for the following video. The loop therefore advances one step per completion
 * with no shared counter. Cases 1 to 5 move on to steps 2 to 6, case 6 replays step 1 under index
 * 7, and index 7 ends the chain without playing anything. It writes CustomView's public fields
 * directly, so it needs loadContainer to have bound every view first.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t05.sc02;

import android.media.MediaPlayer;
import android.view.View;

import app.core.ResourceUtil;

// When a step video ends, highlights the next step and plays its video; after the loop back to step 1 shows the instructions layout.
public class StepVideoListener implements MediaPlayer.OnCompletionListener {
	private final CustomView customView;
	/**
	 * Which video just ended: 1 to 6 for the steps, 7 for the step 1 replay after step 6; any
	 * other value does nothing.
	 */
	private final int stepIndex;
	
	public StepVideoListener(CustomView customView, int stepNumber) {
		this.customView = customView;
		this.stepIndex = stepNumber;
	}
	
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		if (stepIndex == 1) {
			// preButtonClicked is updated first so that a touch during the next video fades the
			// new highlight, not the old one.
			customView.preButtonClicked = customView.step2btn;
			customView.animSet(customView.step1btn, -3,0,0,0,0, 1f, 0.0f, 100, 10);
			customView.animSet(customView.step2btn, -3,0,0,0,0, 0f, 1.0f, 100, 10);
			customView.osttextView.setText(customView.ost2);
			// The two caption calls overlap on one view. The fade-out takes 100 ms, moving
			// translationY from 0 to 50 dp and alpha from 1 to 0. The fade-in starts after 100 ms
			// and lasts 500 ms, moving from 50 dp back to 0 and from alpha 0 to 1.
			customView.animSet(customView.osttextView, 3,0,0,0,ResourceUtil.getPixelsForDpX(50), 1f, 0.0f, 100, 0);
			customView.animSet(customView.osttextView, 3,0,0,ResourceUtil.getPixelsForDpX(50),0, 0f, 1.0f, 500, 100);
			ResourceUtil.playVideo(customView.videoView, "cbse_g07_s02_l15_t05_sc02_step2",new StepVideoListener(customView,2));
			return;
		}
		
		if (stepIndex == 2) {
			customView.preButtonClicked = customView.step3btn;
			customView.animSet(customView.step2btn,-3,0, 0,0,0,1f, 0.0f, 100, 10);
			customView.animSet(customView.step3btn,-3,0, 0,0,0,0f, 1.0f, 100, 10);
			customView.osttextView.setText(customView.ost3);
			customView.animSet(customView.osttextView,3, 0,0,0,ResourceUtil.getPixelsForDpX(50),1f, 0.0f, 100, 0);
			customView.animSet(customView.osttextView,3,0,0,ResourceUtil.getPixelsForDpX(50),0,0f, 1.0f, 500, 100);
			ResourceUtil.playVideo(customView.videoView, "cbse_g07_s02_l15_t05_sc02_step3",new StepVideoListener(customView,3));
			return;
		}
		
		if (stepIndex == 3) {
			customView.preButtonClicked = customView.step4btn;
			customView.animSet(customView.step3btn,-3,0, 0,0,0,1f, 0.0f, 100, 10);
			customView.animSet(customView.step4btn,-3,0, 0,0,0,0f, 1.0f, 100, 10);
			customView.osttextView.setText(customView.ost4);
			customView.animSet(customView.osttextView,3, 0,0,0,ResourceUtil.getPixelsForDpX(50),1f, 0.0f, 100, 0);
			customView.animSet(customView.osttextView,3,0,0,ResourceUtil.getPixelsForDpX(50),0,0f, 1.0f, 500, 100);
			ResourceUtil.playVideo(customView.videoView, "cbse_g07_s02_l15_t05_sc02_step4",new StepVideoListener(customView,4));
			return;
		}
		
		if (stepIndex == 4) {
			customView.preButtonClicked = customView.step5btn;
			customView.animSet(customView.step4btn,-3,0, 0,0,0,1f, 0.0f, 100, 10);
			customView.animSet(customView.step5btn,-3,0, 0,0,0,0f, 1.0f, 100, 10);
			// Here the fade-out starts before setText, but both run in the same call, so the new
			// caption is already set when the next frame is drawn.
			customView.animSet(customView.osttextView,3, 0,0,0,ResourceUtil.getPixelsForDpX(50),1f, 0.0f, 100, 0);
			customView.osttextView.setText(customView.ost5);
			customView.animSet(customView.osttextView,3,0,0,ResourceUtil.getPixelsForDpX(50),0,0f, 1.0f, 500, 100);
			ResourceUtil.playVideo(customView.videoView, "cbse_g07_s02_l15_t05_sc02_step5", new StepVideoListener(customView,5));
			return;
		}
		
		if (stepIndex == 5) {
			customView.preButtonClicked = customView.step6btn;
			customView.animSet(customView.step5btn,-3,0, 0,0,0,1f, 0.0f, 100, 10);
			customView.animSet(customView.step6btn,-3,0, 0,0,0,0f, 1.0f, 100, 10);
			customView.osttextView.setText(customView.ost6);
			customView.animSet(customView.osttextView, 3,0,0,0,ResourceUtil.getPixelsForDpX(50),1f, 0.0f, 100, 0);
			customView.animSet(customView.osttextView, 3,0,0,ResourceUtil.getPixelsForDpX(50),0, 0f, 1.0f, 500, 100);
			ResourceUtil.playVideo(customView.videoView, "cbse_g07_s02_l15_t05_sc02_step6",new StepVideoListener(customView,6));
			return;
		}
		
		if (stepIndex == 6) {
			customView.preButtonClicked = customView.step1btn;
			customView.animSet(customView.step6btn,-3,0, 0,0,0,1f, 0.0f, 100, 10);
			customView.animSet(customView.step1btn,-3,0, 0,0,0,0f, 1.0f, 100, 10);
			customView.osttextView.setText(customView.ost1);
			customView.animSet(customView.osttextView, 3,0,0,0,ResourceUtil.getPixelsForDpX(50),1f, 0.0f, 100, 0);
			customView.animSet(customView.osttextView, 3,0,0,ResourceUtil.getPixelsForDpX(50),0, 0f, 1.0f, 500, 100);
			// Passing 7 rather than 1 stops this step 1 replay from restarting the loop; its end
			// shows thumbInsLayout instead.
			ResourceUtil.playVideo(customView.videoView, "cbse_g07_s02_l15_t05_sc02_step1",new StepVideoListener(customView,7));
			return;
		}
		
		if(stepIndex==7){
			// Fades the instructions layout in over 500 ms after 100 ms; type -10 gets no special
			// handling.
			customView.animSet(customView.thumbInsLayout, -10,0, 0,0,0,0f, 1.0f, 500,100);
			customView.thumbInsLayout.setClickable(true);
			customView.thumbInsLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override	
				public void onClick(View v) {
					// A single tap fades the layout out over 100 ms and enables the six top
					// buttons.
					customView.animSet(customView.thumbInsLayout, 10,0, 0,0,0,1f, 0.0f, 100, 0);
					// A disabled view does not pass touches to its OnTouchListener, so
					// CustomView.onTouch cannot run for a button until this enables it.
					customView.step1TopClick.setEnabled(true);
					customView.step2TopClick.setEnabled(true);
					customView.step3TopClick.setEnabled(true);
					customView.step4TopClick.setEnabled(true);
					customView.step5TopClick.setEnabled(true);
					customView.step6TopClick.setEnabled(true);
					
					
					// Clearing clickable stops later taps on the hidden layout from being handled
					// as clicks.
					customView.thumbInsLayout.setClickable(false);
				}
			});
		}
	}

}
