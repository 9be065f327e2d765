/*
 * Judges drops on five drop targets against a shared int array, where index[0] holds the code the
 * target must match and index[1] counts correct drops. A match plays the positive sound, reveals
 * the paired image, greys and dims the paired layout, and swaps the source to its drawable and
 * disables it, then calls callClick. A mismatch plays the negative sound. At five correct drops
 * callClick locks the tap views and brings in the bottom text.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener {

	public DisposableRelativeLayout msView;
	public RelativeLayout[] relative;
	public TextView[] tapText;
	public ImageView[] dragimage;
	public TextView[] showtext;
	public ClickListener click;
	public int index[];
	public int dragvalue;
	public LinearLayout tabLay;
	public Context mContext;
	public Drawable[] drawable;
	public LongTouchListener longTouch;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public GestureDetector mGestureDetector;
	public DragListener(DisposableRelativeLayout activity, RelativeLayout[] relative, TextView[] tapText, ImageView[] dragimage, int[] a,
			Drawable[] drawable, LinearLayout linear) {
		
		this.msView = activity;
		this.relative = relative;
		this.tapText = tapText;
		this.dragimage = dragimage;
		// The caller's array is stored as is, so values set elsewhere are read at drop time, and
		// the count written here is seen by whoever holds the array.
		this.index = a;
		this.drawable = drawable;
		this.tabLay = linear;
	}
	

	@Override
	public boolean onDrag(View v, DragEvent event) {

		boolean result = true;

		if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
			result = true;
		} else if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
			result = true;
		} else if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
			result = true;
		} else if (event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
			result = true;
		} else if (event.getAction() == DragEvent.ACTION_DROP) {

			// Expected codes are attaDrop 1, teaDrop 2, ironDrop 3, pinDrop 4 and beakerDrop 5.
			// For example, a drop on ironDrop with index[0] at 3 shows dragimage[3], greys
			// relative[6] and gives dragimage[2] drawable[1].
			switch (v.getId()) {
			case R.id.attaDrop:
				ResourceUtil.releaseMediaPlayer();
				if (index[0] == 1) {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					dragimage[7].setVisibility(View.VISIBLE);
					relative[8].setAlpha(0.6f);
					ResourceUtil.setBackgroundCompat(dragimage[6], drawable[3]);
					// A disabled view no longer fires its long-click listener, so this source
					// cannot start another drag.
					dragimage[6].setEnabled(false);
					relative[8].setBackgroundColor(Color.parseColor("#828282"));
					index[1]++;
					callClick(index[1]);
				}else ResourceUtil.playAudio("cbse_g09_s02_l02_negative_sfx");
				break;

			case R.id.ironDrop:
				ResourceUtil.releaseMediaPlayer();
				if (index[0] == 3) {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					dragimage[3].setVisibility(View.VISIBLE);
					relative[6].setAlpha(0.6f);

					ResourceUtil.setBackgroundCompat(
							dragimage[2],
							drawable[1]);
				
					dragimage[2].setEnabled(false);
					relative[6].setBackgroundColor(Color.parseColor("#828282"));
					index[1]++;
					
					callClick(index[1]);
				}else ResourceUtil.playAudio("cbse_g09_s02_l02_negative_sfx");
				break;
			case R.id.teaDrop:
				ResourceUtil.releaseMediaPlayer();
				if (index[0] == 2) {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					dragimage[5].setVisibility(View.VISIBLE);
					relative[7].setAlpha(0.6f);
			

					ResourceUtil.setBackgroundCompat(
							dragimage[4],
							drawable[2]);
					
					dragimage[4].setEnabled(false);
					relative[7].setBackgroundColor(Color.parseColor("#828282"));
					
					index[1]++;
				
					callClick(index[1]);
				}else ResourceUtil.playAudio("cbse_g09_s02_l02_negative_sfx");
				break;
			case R.id.beakerDrop:
				if (index[0] == 5) {
					ResourceUtil.releaseMediaPlayer();
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					dragimage[9].setVisibility(View.VISIBLE);
					relative[9].setAlpha(0.6f);
					
					ResourceUtil.setBackgroundCompat(
							dragimage[8],
							drawable[4]);
					dragimage[8].setEnabled(false);
					relative[9].setBackgroundColor(Color.parseColor("#828282"));
					
					index[1]++;
					callClick(index[1]);
				}else ResourceUtil.playAudio("cbse_g09_s02_l02_negative_sfx");
				break;
			case R.id.pinDrop:
				ResourceUtil.releaseMediaPlayer();
				if (index[0] == 4) {
					ResourceUtil.playAudio("cbse_g09_s02_l02_positive_sfx");
					dragimage[1].setVisibility(View.VISIBLE);
					relative[5].setAlpha(0.6f);
					
					ResourceUtil.setBackgroundCompat(
							dragimage[0],
							drawable[0]);
					
					dragimage[0].setEnabled(false);
					relative[5].setBackgroundColor(Color.parseColor("#828282"));
					
					index[1]++;
					callClick(index[1]);
				}else ResourceUtil.playAudio("cbse_g09_s02_l02_negative_sfx");
				break;
			}
			
		}

		// Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
		// the rest of the drag, so ACTION_DROP reaches it.
		return true;
	}
	
	private void endGame(){
		ViewHelper.newBuilderWithString("end").append(index[1]).toString();
	}
	
	/**
	 * At an index[1] of 5 it schedules the closing audio 700 ms later through msView, disables all
	 * ten tap views, and slides tapText[10] in, fading from 0 to 1 while rising 50 dp over 500 ms.
	 * Below 5 it enables all ten tap views again, including texts 5 to 9, which ClickListener may
	 * keep hidden; above 5 nothing changes.
	 */
	private void callClick(int a){
		if(index[1]==5){
			
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc01_1");
				}
			}, 700);
			
			for (int i=0;i<10;i++){
				tapText[i].setEnabled(false);
			}
			
			viewAnimation.alphaTrans(tapText[10], 0,1,0, 0,ResourceUtil.getDpAsPixelX(50), 0,500,0,500,0);
			
		}else if(index[1]<5){
			for (int i=0;i<10;i++){
				tapText[i].setEnabled(true);
			}		
		}
	}
}
