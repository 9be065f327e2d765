/*
 * Shows one screen by inflating its layout and giving two text items a pressed-state background
 * and a tap action. It then fades in an image and, after that, fades a bottom panel in while
 * sliding it up. It also registers cleanup for when the screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc06;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{
	
	public RelativeLayout rootContainer;
	
	public RelativeLayout bottom;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public TextView text[] = new TextView[2];
	public int[] textId = {R.id.compost,R.id.greenmanure};
	public ImageView image;
	public boolean check = false;
	public CustomView(Context context) {
		
		super(context);
		int i;
		// Inflated with no parent and then added, so the findViewById calls below reach the
		// layout's ids through this view.
		rootContainer=(RelativeLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g09_s02_l15_t01_sc08b, null);
		addView(rootContainer);
		
		// text and textId are paired by index, so both must keep the same length.
		for(i=0;i<text.length;i++){
			text[i] = (TextView)findViewById(textId[i]);
			
		}
		
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#66daf9", "#ffffff", 0));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#66daf9", "#ffffff", 0));
		
		text[0].setOnClickListener(this);
		text[1].setOnClickListener(this);
		
		bottom=(RelativeLayout)findViewById(R.id.bottomLay);
		image=(ImageView)findViewById(R.id.image);
		
		viewAnimation.alphaTrans(image, 0, 1, 0, 0, 0, 0, 500, 500, 500, 500);
		// The panel starts 200 dp lower and rises into place while fading in. Both parts begin
		// after 1000 ms, once the image's 500 ms delay and 500 ms run are over.
		viewAnimation.alphaTrans(bottom, 0, 1,0,0, ResourceUtil.getDpAsPixelX(200), 0, 500, 1000, 500, 1000);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
					
					@Override
					public void onScreenDestroy() {
						// Frees this view's resources and the shared media player when the screen
						// goes away.
						disposeAll();
						ResourceUtil.releaseMediaPlayer();
					}
				});
		
		ResourceUtil.forceGcAndNotify();
		
	}
	
	@Override
	public void onClick(View v) {
		// Only the two text ids act, each requesting a state with value 1. Other ids do nothing.
		switch(v.getId()){
		
		case R.id.compost:
			
			ResourceUtil.requestStateX(1);
			
			break;
		
		case R.id.greenmanure:
			
			ResourceUtil.requestStateW(1);
			
			break;
		
		}
		
	}
	
	public void playAudio(String audioPath){
		
		ResourceUtil.playAudio(audioPath, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
			}
		});
	}
}
