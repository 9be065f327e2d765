/*
 * Sets up a two-stage ordering exercise plus two views that change state. The constructor inflates
 * the layout and looks up labels, images and slot layouts. It dims the four drag labels, clears
 * their touch listeners and builds a TouchListener over the same arrays. Once the narration
 * finishes, the four image slots get that listener, so image ordering comes first; DragListener's
 * sequence check later moves touch handling to the labels. Clicking vermicompost or greenmanure
 * sends 1 or 2 to ResourceUtil.requestStateW.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {

	public RelativeLayout rootContainer;
	public RelativeLayout relative[] = new RelativeLayout[8];
	public ViewAnimation viewAnimation = new ViewAnimation();
	public TextView[] text = new TextView[14];
	public LinearLayout bottomParent;
	public TouchListener touch;
	/**
	 * Indexes 0 to 3 are the drag labels, 4 to 7 the drop targets and 8 to 13 other views;
	 * findViewById returns the first match, so text[12] and text[13] are the same views as text[9]
	 * and text[10].
	 */
	public int textId[] = { 
							R.id.dragText1, R.id.dragText2, R.id.dragText3, R.id.dragText4,
							R.id.dropText1, R.id.dropText2, R.id.dropText3, R.id.dropText4,
							R.id.compost, R.id.vermicompost, R.id.greenmanure, R.id.wellText, R.id.vermicompost, R.id.greenmanure };

	/**
	 * Entries 0 to 3 are the label drop targets and 4 to 7 are the image slots, whose child at
	 * index 1 holds the image that DragListener swaps.
	 */
	public int[] relativeId = {	 R.id.dropTextLay1,R.id.dropTextLay2, 
											 R.id.dropTextLay3, R.id.dropTextLay4,
											 R.id.imageLay1Outer,R.id.imageLay2Outer, 
											 R.id.imageLay3Outer, R.id.imageLay4Outer };

	public ImageView image[] = new ImageView[4];
	public int[] imageId = { R.id.imageLay1, R.id.imageLay2, R.id.imageLay3,R.id.imageLay4 };

	public boolean check = false;

	public CustomView(Context context) {
		super(context);
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g09_s02_l15_t01_sc08a, null);
		addView(rootContainer);

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView)findViewById(imageId[i]); 
		}
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		// The two clickable views get a state drawable with no corner radius, and this class as
		// their click listener.
		ResourceUtil.setBackgroundCompat(text[12],
				ResourceUtil.createColorStateDrawable("#66daf9", "#ffffff", 0));
		ResourceUtil.setBackgroundCompat(text[13],
				ResourceUtil.createColorStateDrawable("#66daf9", "#ffffff", 0));
		text[12].setOnClickListener(this);
		text[13].setOnClickListener(this);
		bottomParent = (LinearLayout)findViewById(R.id.dragLay);
		// The labels start dimmed and without touch handling, and become usable only after the
		// images are in the required order.
		text[0].setAlpha(0.4f);
		text[1].setAlpha(0.4f);
		text[2].setAlpha(0.4f);
		text[3].setAlpha(0.4f);
		text[0].setOnTouchListener(null);
		text[1].setOnTouchListener(null);
		text[2].setOnTouchListener(null);
		text[3].setOnTouchListener(null);
		// Receives this view, the labels, the bottom drag row, the slots and the images, but is
		// attached to nothing until the narration ends.
		touch = new TouchListener(this,text,bottomParent, relative,image,context);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		playAudio("cbse_g09_s02_l15_1_04_03_57");
		ResourceUtil.forceGcAndNotify();
	}

	

	@Override
	public void onClick(View view1) {
		int temp = 0;
		switch (view1.getId()) {
		case R.id.vermicompost:
			temp=1;

			break;
		case R.id.greenmanure:
			temp=2;
			break;
		default:
			return;
		}
		ResourceUtil.requestStateW(temp);
	}

	public void playAudio(String audioFilename) {
		ResourceUtil.playAudio(audioFilename, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The image slots become draggable only once the narration clip completes.
				relative[4].setOnTouchListener(touch);
				relative[5].setOnTouchListener(touch);
				relative[6].setOnTouchListener(touch);
				relative[7].setOnTouchListener(touch);
			}
		});
	}
}
