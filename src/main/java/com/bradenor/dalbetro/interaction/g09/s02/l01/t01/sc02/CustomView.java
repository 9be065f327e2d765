/*
 * Builds an interactive screen from an inflated layout holding eight images, a pinchable parent
 * image, an instruction overlay and two text labels. An audio clip plays first. Only when it
 * finishes does the overlay get a click handler, and that click attaches pinch handling to the
 * parent image through a ScaleGestureDetector driven by ScaleListener. Touches on the parent go
 * straight to that detector. A screen-destroy hook disposes the views and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t01.sc02;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {

	public RelativeLayout instructionLayout, rootContainer;
	public AnimationHelper viewAnimation = new AnimationHelper();

	public TextView size,text2;
	public ImageView parent;
	public ImageView[] image = new ImageView[8];
	/**
	 * ScaleListener indexes the image array 0 to 7, so this order decides which view each pinch
	 * step animates. The constructor loop reads imageId[i] for every image slot, so this array
	 * needs at least eight entries.
	 */
	public int imageId[] = {R.id.hen,R.id.egg,R.id.humanEgg,R.id.plantCell,R.id.bacteria,R.id.virus,R.id.waterMolecule,R.id.atom};

	public ScaleGestureDetector SGD,SGD2;
	public float mPosX,mPosY;

	public float mLastTouchX;
	public float mLastTouchY;
	public int mActivePointerId;


	public boolean eggFirst;
	public boolean henTouch = true;
	public int count;
	public Context context;
	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater infalInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) infalInflater.inflate(
				R.layout.cbse_g09_s02_l01_t01_sc02, null);
		// findViewById below searches this view's children, so the inflated layout has to be added
		// before any lookup.
		addView(rootContainer);

		for(int i=0;i<image.length;i++){
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		parent = (ImageView ) findViewById(R.id.parent);
		instructionLayout = (RelativeLayout) findViewById(R.id.instructionLayout);
		size = (TextView) findViewById(R.id.sizeText);
		text2 = (TextView) findViewById(R.id.sizeText2);
		playAudio("cbse_g09_s02_l01_t01_sc02");

		// On screen destroy this disposes the views and releases the media player through
		// ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();	
			}

		});
		ResourceUtil.forceGcAndNotify();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
			// Returning true keeps this listener receiving the rest of each gesture's events,
			// which the detector needs to track a pinch. SGD is assigned in startFunc, the same
			// place this listener is attached.
			SGD.onTouchEvent(event);
		
		return true;
	}



	/** media player method */

	public void playAudio(String audioName) {

		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				// The overlay stays inert until playback completes, so startFunc cannot run while
				// the instruction audio is still playing.
				instructionLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startFunc();

					}
				});

			}
		});

	}

	/** on click of the instruction layout function to start */

	public void startFunc() {

		// applying touch listening to the parent image
		parent.setOnTouchListener(this);
		// The listener gets this view, the parent, the image array and both labels, so it animates
		// the same views found in the constructor.
		SGD=new ScaleGestureDetector(getContext(), new ScaleListener(this,parent , image, size,text2));
		// removing instructional logo
		instructionLayout.setVisibility(View.INVISIBLE);

	}

}
