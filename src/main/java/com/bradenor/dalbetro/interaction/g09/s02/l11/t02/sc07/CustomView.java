/*
 * Inflates the screen layout and plays an intro clip, attaching itself as click listener to five
 * scene buttons only once that clip completes. Each click becomes a numbered state request. A
 * screen-destroy listener disposes the layout's work and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc07;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer;
	public RelativeLayout[] relative = new RelativeLayout[5];
	public int[] relativeId = {
			R.id.TrampolineFirstClick,
			R.id.parabolicFirstClick,
			R.id.swingFirstClick,
			R.id.slopeFirstClick,
			R.id.seesawFirstClick};

	public CustomView(Context context) {
		super(context);
		
		LayoutInflater mInflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflate.inflate(R.layout.cbse_g09_s02_l11_t01_sc08, null);
		addView(rootContainer);
		
    	playAudio("cbse_g09_s02_l11_2_2");

		// the helper styles each view and returns the next index
		for(int i=0;i<relative.length;) {
			this.relative[i] = (RelativeLayout) findViewById(relativeId[i]);
			i = ViewHelper.setBackgroundStateSum("#67defc", "#ffffff", 0.0f, this.relative[i], i, 1);
		}

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
            	CustomView.this.disposeAll();
            	ResourceUtil.releaseMediaPlayer();
            }
        });

		ResourceUtil.forceGcAndNotify();
	}

	public void callnClick(){
		for(int i=0;i<relative.length;i++) {
			relative[i].setOnClickListener(this);
		}
	}

	/**
	 * Event numbers do not follow button order: seesaw maps to 4 and slope to 5. Unknown ids
	 * return early, so no request is sent.
	 */
	public void onClick(View view) {
		int event = 0;
		switch (view.getId()) {
		case R.id.TrampolineFirstClick:{
			event = 1;
			break;
		}
		case R.id.parabolicFirstClick:{
			event = 2;
			break;
		}
		case R.id.swingFirstClick:{
			event = 3;
			break;
		}
		case R.id.slopeFirstClick:{
			event = 5;
			break;
		}
		case R.id.seesawFirstClick:{
			event = 4;
			break;
		}
		default:
			return;
		}
		ResourceUtil.requestStateW(Integer.valueOf(event));
	}
	
	/**
	 * The buttons have no listeners until the clip finishes, because callnClick runs only from the
	 * completion callback.
	 */
	public void playAudio(String str){
		
		ResourceUtil.playAudio(str, new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				callnClick();
			}
		});
	}
	
}
