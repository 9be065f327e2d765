/*
 * Builds an animated screen from an inflated layout and plays three audio clips in sequence. The
 * heading, a text line and a bordered box animate in on fixed delays. Each clip's completion
 * callback advances the shared counter k, starts the next clip and swaps which of three panels is
 * shown. A screen-destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc17;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	/**
	 * Filled from relativeId by index in the constructor, so both arrays must keep the same length
	 * and order.
	 */
	public RelativeLayout[] relative = new RelativeLayout[3];
	public int relativeId[] = { R.id.view1, R.id.view2, R.id.view3 };
	public ViewAnimation viewAnimation = new ViewAnimation();
	public TextView[] text = new TextView[4];
	public int textId[] = { R.id.headingtext1, R.id.view1text1, R.id.view1line1,
			R.id.view2text2 };
	public ClickListener click;
	public int k = 0;
	public String[] audio = { "cbse_g08_s02_l15_t02_f17a", "cbse_g08_s02_l15_t02_f17b", "cbse_g08_s02_l15_t02_f17c" };

	public CustomView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l15_t02_sc17, null);
		addView(rootContainer);

		TextView text1 = (TextView) findViewById(R.id.earthtext1);

		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		// The cast throws unless text[2]'s layout background is a GradientDrawable; it gets a
		// black fill and a 1-pixel white border.
		GradientDrawable newText = (GradientDrawable) text[2].getBackground();
		newText.setColor(Color.BLACK);
		newText.setStroke(1, Color.WHITE);
		viewAnimation.alphaTrans(text[0], 1, 1, 0, 0, ResourceUtil.getDpAsPixelX(-200), 0, 500,
				1000, 1000, 500);
		viewAnimation.alphaTrans(text[1], 0, 1, ResourceUtil.getDpAsPixelX(-80), 0,
				0, 0, 1000, 3000, 1000, 3000);
		// Height grows from 0 to full, pinned at the top edge, over 500 ms after a 4000 ms wait.
		viewAnimation.scaleObject(text[2], 1, 1, 0, 1, 1, 0, 500, 4000);
		
		text1.setBackground(ResourceUtil.createColorStateDrawable("#660099FF", "#3d2823", 8.0f));
		playAudio(audio[k]);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				 disposeAll();
				 ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
	}
    public void playAudio(String audio2) {

    	ResourceUtil.playAudio(audio2, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// k rises before the checks. The first completion gives 1 and swaps panel 0 for
				// panel 1, and the second gives 2 and swaps to panel 2. After the third, k is 3
				// and nothing more runs.
				k++;
				if (k < audio.length) {
					playAudio(audio[k]);
				}
				if (k == 1) {
					viewAnimation.alphaanimation(relative[0], 500, 1, 0, 2,
							0);
					viewAnimation.alphaanimation(relative[1], 500, 0, 1, 1,
							0);
					viewAnimation.alphaTrans(text[3], 0, 1, 0, 0,
							ResourceUtil.getDpAsPixelX(10), 0, 700, 3500, 700, 3500);
				} else if (k == 2) {
					viewAnimation.alphaanimation(relative[1], 500, 1, 0, 2,
							0);
					viewAnimation.alphaanimation(relative[2], 500, 0, 1, 1,
							0);
					
				} 
				
				
			}
		});
	}
	
}
