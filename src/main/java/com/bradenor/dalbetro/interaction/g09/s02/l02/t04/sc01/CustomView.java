/*
 * Sets up a drag-and-match screen with five draggable images, five drop targets with paired
 * layouts, and ten tap views handled by ClickListener. The constructor looks up each view by id,
 * builds the long-touch and click listeners, loads five replacement drawables and starts the intro
 * audio. The long-click and click listeners are attached only when that audio completes, so the
 * screen does not respond to touch before then.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc01;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public TextView bottomText;
	public RelativeLayout rootContainer;
	public RelativeLayout relative[] = new RelativeLayout[10];
	public ViewAnimation viewAnimation = new ViewAnimation();
	public LongTouchListener longTouchListener;
	public ClickListener click;
	
	/**
	 * Indexes 0 to 4 are the drop targets and 5 to 9 their paired layouts, and DragListener relies
	 * on this order; for example, relative[8] is greyed after a correct drop on attaDrop.
	 */
	public int relativeid[]={R.id.pinDrop,R.id.ironDrop,R.id.teaDrop,R.id.attaDrop,R.id.beakerDrop,R.id.pinLay,R.id.ironLay,R.id.teaLay,
			R.id.attalay,R.id.beakerLay};
	
	public ImageView dragimage[] = new ImageView[10];
	public TextView tapText[] = new TextView[11];
	public LinearLayout tabLay;
	public Drawable drawable[] = new Drawable[5];
	public String string[] = new String[] { "t2_3_011", "t2_3_010", "t2_3_07", "t2_3_09", "t2_3_08" };

	/**
	 * Even indexes are the draggable sources, and each odd index is the image shown after the
	 * source before it is dropped correctly, such as 6 and 7.
	 */
	public int dragid[]={R.id.pinDrag,R.id.pin,R.id.ironDrag,R.id.iron,R.id.teaDrag,R.id.tea,R.id.attaDrag,R.id.atta,R.id.beakerDrag,R.id.beaker};
	public int tapid[]={R.id.handpicking,R.id.magnetic,R.id.filtration,R.id.sieving,R.id.sedimentation,R.id.handpickingText,R.id.magneticText,R.id.filtrationText,R.id.seivingText,R.id.sedimentationText,R.id.bottomText};

	
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc15, null);
		addView(rootContainer);
		
		for (int i = 0; i < relative.length; i++) {
			relative[i]=(RelativeLayout)findViewById(relativeid[i]);
		}
		for (int i = 0; i < dragimage.length; i++) {
			dragimage[i]=(ImageView)findViewById(dragid[i]);
		}
		for (int i = 0; i < tapText.length; i++) {
			tapText[i]=(TextView)findViewById(tapid[i]);
		}
		tabLay = (LinearLayout)findViewById(R.id.tabLay);
		
		// The drawable array is passed in before the loop below fills it; the listener holds the
		// same array object, so it sees the loaded entries.
		longTouchListener=new LongTouchListener(this, relative, tapText, dragimage, drawable, tabLay);
		
		playAudio("cbse_g09_s02_l02_t01_sc15");
		for (int i = 0; i < drawable.length; i++) {
			drawable[i]=new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(string[i]));
		}
		
		click = new ClickListener(this, dragimage, tapText,tabLay);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	public void playAudio(String AudioPath) {
		ResourceUtil.playAudio(AudioPath, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Only the five even, draggable images get the long-click listener, and only tap
				// views 0 to 9 get clicks, so tapText[10] gets no click listener here.
				dragimage[0].setOnLongClickListener(longTouchListener);
				dragimage[2].setOnLongClickListener(longTouchListener);
				dragimage[4].setOnLongClickListener(longTouchListener);
				dragimage[6].setOnLongClickListener(longTouchListener);
				dragimage[8].setOnLongClickListener(longTouchListener);
				for (int i = 0; i < 10; i++) {
					tapText[i].setOnClickListener(click);
				}
			}
		});
	}
}
