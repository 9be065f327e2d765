/*
 * Builds the screen. It inflates the layout into a root container and looks up six containers and
 * eight drag and eight drop images by id, in array order. It tints the first two containers and
 * hands all of these to one LongTouchListener. The intro audio starts in the constructor, and only
 * its completion makes the first drag image long-pressable. Each later image is armed by the drop
 * logic after the one before it is placed. A screen-destroy hook disposes pending work and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout[] relative = new RelativeLayout[6];
	public ViewAnimation viewAnimation = new ViewAnimation();
	public RelativeLayout rootContainer;
	public LongTouchListener longTouchListener;
	public ImageView dragImage[] = new ImageView[8];
	public ImageView dropimage[] = new ImageView[8];
	public RelativeLayout bottomtext;
	public Drawable yelloImage;

	/**
	 * The order fixes meaning for every other class. Entries 0 and 1 are the inner boxes that get
	 * outlined during drags, and entry 2 is the strip that images are removed from and slid along.
	 * Entry 3 is faded at the end, and entries 4 and 5 receive the drag listeners.
	 */
	public int[] relativeId = new int[]{R.id.chemical,R.id.physical,R.id.dragLay,R.id.dropLay,R.id.chemicalOuter,R.id.physicalOuter};
	public int[] dragid = new int[]{R.id.balloon,R.id.icecream,R.id.paper,R.id.boiling,R.id.iron,R.id.leaves,R.id.fruit,R.id.plants};
	/**
	 * dropid runs parallel to dragid: position i in both belongs to the same item. Each correct
	 * drop reveals the drop image at the same index as the dragged one.
	 */
	public int[] dropid = new int[]{R.id.balloonDrop,R.id.icecreamDrop,R.id.paperDrop,R.id.boilingDrop,R.id.ironDrop,R.id.leavesDrop,R.id.fruitDrop,R.id.plantsDrop};
	public ClickListener click;

	public CustomView(Context context) {
		super(context);
		LayoutInflater comInf = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) comInf.inflate(
				R.layout.cbse_g09_s02_l02_t01_sc02, null);
		addView(rootContainer);

		for(int i=0;i<relative.length;i++){
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		for(int i=0;i<dropimage.length;i++){
			dropimage [i]= (ImageView) findViewById(dropid[i]);
		}
		for(int i=0;i<dragImage.length;i++){
			dragImage [i]= (ImageView) findViewById(dragid[i]);
		}
		yelloImage = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_02"));

		// The cast requires the layout to give these containers a GradientDrawable background. Any
		// other drawable type throws ClassCastException here.
		GradientDrawable mGradientDrawableq = (GradientDrawable) relative[0].getBackground();
		mGradientDrawableq.setColor(Color.parseColor("#071f24"));
		mGradientDrawableq.setStroke(2, Color.parseColor("#035161"));

		GradientDrawable mGradientDrawableq2 = (GradientDrawable) relative[1].getBackground();
		mGradientDrawableq2.setColor(Color.parseColor("#071f24"));
		mGradientDrawableq2.setStroke(2, Color.parseColor("#035161"));

		bottomtext = (RelativeLayout) findViewById(R.id.wellDoneText);
		// The listener holds these same arrays, so the changes it makes while dragging act
		// directly on the views found above.
		longTouchListener=new LongTouchListener(this,relative,dragImage, dropimage,bottomtext,yelloImage);

		String fileName = "cbse_g09_s02_l02_t01_sc02";
		playAudio(fileName);

		// The hook disposes delayed runnables first, then frees the player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	public void playAudio(String fileName) {
		// Only dragImage[0] is armed here. The other seven stay inert until
		// DragListener.dropImages attaches the listener to them one at a time.
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Dragging starts only after the intro audio finishes
				dragImage[0].setOnLongClickListener(longTouchListener);
			}
		});

	}

}
