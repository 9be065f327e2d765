/*
 * Builds an interactive screen from an inflated layout, binding seven images, six tap buttons and
 * fifteen text views through parallel id arrays. It styles the views and gives the arrays and the
 * shared val, flag and textFlag arrays to a ClickListener. Two narration clips play back to back.
 * After the second clip ends, the clickLay overlay appears, and tapping it hides the overlay and
 * attaches the listener to the six buttons, so the buttons react only after both clips and that
 * tap. A screen-destroy hook disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc02;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	
	
	public RelativeLayout bottomTextLay,middleCircleLay,clickLay;
	public RelativeLayout rootContainer;
	/**
	 * Each array lines up with its id array by index (image[i] comes from imageid[i]), so the
	 * lengths must match or the binding loops run past the end.
	 */
	public ImageView[] image=new ImageView[7];
	public TextView[] text=new TextView[15];
	public int[] val=new int[]{0,0,0};
	public TextView[] clickButton=new TextView[6];
	public int[] imageid=new int[]{
			R.id.brickImage,
			R.id.brickArrowLineImage,
			R.id.ballImage,
			R.id.ballArrowLineImage,
			R.id.brickArrow,
			R.id.ballArrow,
			R.id.botttomTextshadow
	};
	public int[] clickid=new int[]{
			R.id.brickLowClick,
			R.id.brickMidClick,
			R.id.brickHighClick,
			R.id.ballLowClick,
			R.id.ballMidClick,
			R.id.ballHighClick
	};
	public int[] textid=new int[]{
			R.id.brickLow,
			R.id.brickMid,
			R.id.brickHigh,
			R.id.ballLow,
			R.id.ballMid,
			R.id.ballHigh,
			R.id.brickLowSmall,
			R.id.brickMidSmall,
			R.id.brickHighSmall,
			R.id.ballLowSmall,
			R.id.ballMidSmall,
			R.id.ballHighSmall,
			R.id.botttomText,
			R.id.brickMass,
			R.id.ballMass,
	};
	public Drawable[] drawable=new Drawable[19];
	public ClickListener click;
	/**
	 * The true entries at index 1 and 4 sit at the positions of the two mid buttons, which start
	 * disabled in the constructor.
	 */
	public boolean[] flag=new boolean[]{false,true,false,false,true,false,false};
	public boolean[] textFlag=new boolean[]{false,true,false,false,true,false};
	/**
	 * Counts finished narration clips; the completion callback in playAudio reads it to decide
	 * what happens next.
	 */
	public int k=0;
	public CustomView(final Context context) {
		super(context);
		
		LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l10_t01_sc02, null);
		addView(rootContainer);
		
		bottomTextLay=(RelativeLayout) findViewById(R.id.botttomTextLay);
		middleCircleLay=(RelativeLayout) findViewById(R.id.middleCircleLay);
		
		for (int i = 0; i < image.length; i++) {
			image[i]=(ImageView) findViewById(imageid[i]);
		}
		for (int i = 0; i < clickButton.length; ) {
			clickButton[i]=(TextView) findViewById(clickid[i]);
			// the helper styles the button and returns the next index
			i=ViewHelper.setBackgroundStateSum("#93f1ff", "#00000000", 180, clickButton[i], i, 1);
		}
		
		// Indices 0–5 are the low, mid and high labels for brick and ball and get a pressable
		// color-state background. Indices 6–11 are the small labels and get plain white. Indices
		// 12–14 keep their layout background.
		for (int i = 0; i < text.length; i++) {
			text[i]=(TextView) findViewById(textid[i]);
			if (i<6)
				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#67defc", "#596c7a", 180));
			else if (i>5 && i<12) {
				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 180));
			}
			
		}
		clickLay=(RelativeLayout) findViewById(R.id.clickLay);
		
		// Shows the mid small labels for brick and ball, the same mid position whose buttons are
		// disabled below.
		text[7].setVisibility(VISIBLE);
		text[10].setVisibility(VISIBLE);
		
		// The listener receives these arrays by reference, so any changes it makes to val, flag or
		// textFlag are the same objects this view holds.
		click=new ClickListener(this, image, text, clickButton, middleCircleLay, bottomTextLay, val, flag, textFlag);
		
		clickButton[1].setEnabled(false);
		clickButton[4].setEnabled(false);
		text[13].setText("2");
		text[14].setText("2");
		// Starts the first clip. No button has a listener yet; callClick attaches them later.
		playAudio("cbse_g09_s02_l10_sc02a");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Gives all six buttons the one shared listener. Only the clickLay tap handler calls this.
	 */
	public void callClick() {
		for (int i = 0; i < clickButton.length; i++) {
			clickButton[i].setOnClickListener(click);
		}
	}
	public void playAudio(String audio) {
	
		ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Trace: the first clip ends, k becomes 1 and the second clip starts. When that
				// clip ends, k becomes 2 and the overlay appears. Any later completion (k ≥ 3)
				// does nothing.
				k++;
				if (k==1)
					playAudio("cbse_g09_s02_l10_sc02b");
				else if (k==2) {
					clickLay.setVisibility(VISIBLE);
					clickLay.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The overlay is hidden and disabled so it cannot be tapped again once
							// the buttons are live.
							clickLay.setVisibility(INVISIBLE);
							clickLay.setEnabled(false);
							callClick();
						}
					});
				}
					
			}
		});
	}
}
