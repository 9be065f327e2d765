/*
 * Builds the screen for a two-column matching exercise. It inflates the layout and collects its
 * drop columns, row containers, statements and action button into arrays by id. It then hands
 * those arrays to a TouchListener, so both work on the same view and array objects. The touch
 * listener is attached to the statements only when the narration finishes. A screen-destroy hook
 * disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc11;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	/**
	 * Six slots each for the statement placed in each row. Nothing in this class writes them; the
	 * touch listener gets references to them in the constructor.
	 */
	public String ionicTextStored[] =  new String[6];
	public String covalentTextStored[] = new String[6];
	public RelativeLayout rootContainer, bottomLay, bottomDragLay[] = new RelativeLayout[5];
	public int bottomLayId[] = new int[]{R.id.dragTextLay1,R.id.dragTextLay2,R.id.dragTextLay3,R.id.dragTextLay4,R.id.dragTextLay5};
	/**
	 * There are twelve views from dragTextId. Indexes 0 to 9 are the draggable statements, 10 is
	 * the action button and 11 is its shadow, so loops over the draggable ones stop at 10.
	 */
	public TextView dragText[] = new TextView[12];
	public int dragTextId[] =  new int[]{R.id.text1,R.id.text2,R.id.text3,R.id.text4,R.id.text5,R.id.text6,R.id.text7,R.id.text8,R.id.text9,R.id.text10, R.id.wellTryText,R.id.wellTryTextShadow};
	public int dragTextRightId[] = new int[]{};
	public int droprelativeId[] =  new int[]{R.id.xylem,R.id.phloem};
	public TextView dropTextIonic[] = new TextView[6];;
	public TextView dropTextCovalent[] = new TextView[6];;
	public int dropTextMixedId[] = new int[]{R.id.droptext11,R.id.droptext12,R.id.droptext13,R.id.droptext14,R.id.droptext15,R.id.droptext16};
	public int dropTextInterId[] = new int[]{R.id.droptext21,R.id.droptext22,R.id.droptext23,R.id.droptext24,R.id.droptext25,R.id.droptext26};
	/**
	 * Both flags start false and are passed to the touch listener by reference.
	 */
	public boolean click[] = new boolean[]{false,false};
	public String ionicText[] = {
			"It is used to operate house-hold appliances and in power stations like thermal, wind or hydel power stations.",
			"The  direction of current changes after every half circle by the coil.",
			"One end of the armature is always attached to the same brush.",
			"One arm of the armature is fixed to one of the slip-rings while the second arm is fixed to the other.",
			"The armature is connected to two slip-rings.",
	};
	public String covalentText[] = {
			"It is used in low voltage applications such as hand powered torches, mobile chargers etc.",
			"The direction of current does not change.",
			"Each end of the armature alternately is attached " +
					"\nto each of the brushes.",
					"One arm of the armature is fixed to one half of the commutator while the second arm is fixed to the other half.",
					"The armature is connected to a split-ring commutator.",
	};
	public TouchListener longTouch;

	public CustomView(final Context context){
		super(context);
		LinearLayout dropRelative[] =  new LinearLayout[droprelativeId.length];

		final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer  =(RelativeLayout) inflater.inflate(R.layout.cbse_g10_t2_03_02_b01, null);
		addView(rootContainer);
		// These lookups call findViewById on this view, so they find the inflated children only
		// because addView ran first. Each id array must be at least as long as the array its loop
		// fills.
		for (int i = 0; i < dropRelative.length; i++) {
			dropRelative[i] = (LinearLayout) findViewById(droprelativeId[i]);
		}
		bottomLay = (RelativeLayout)findViewById(R.id.dragTextLay);
		for (int i = 0; i < bottomDragLay.length; i++) {
			bottomDragLay[i] = (RelativeLayout)findViewById(bottomLayId[i]);
		}
		for (int i = 0; i < dropTextIonic.length; i++) {
			dropTextIonic[i] = (TextView)findViewById(dropTextMixedId[i]);
		}
		for (int i = 0; i < dropTextCovalent.length; i++) {
			dropTextCovalent[i] = (TextView)findViewById(dropTextInterId[i]);
		}
		for (int i = 0; i < dragText.length; i++) {
			dragText[i] = (TextView)findViewById(dragTextId[i]);
		}
		// The action button and its shadow get backgrounds built by ResourceUtil from two colour
		// strings each.
		ResourceUtil.setBackgroundCompat(dragText[10], ResourceUtil.createColorStateDrawable("#48c5fd", "#e9028c", 180.0f));
		ResourceUtil.setBackgroundCompat(dragText[11], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180.0f));

		// The listener receives references to these arrays, so any change it makes to the stored
		// texts or click flags is seen through this view's fields.
		longTouch = new TouchListener(CustomView.this, dragText, dropTextIonic, dropTextCovalent, dropRelative, bottomLay, bottomDragLay, click, ionicTextStored, covalentTextStored, context);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() { 
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		playAudio("cbse_g10_s02_l13_2_03_02_b");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Plays the named clip through ResourceUtil and attaches touch handling in its completion
	 * callback, only to statements 0 to 9. The action button and its shadow never get the touch
	 * listener.
	 */
	public void playAudio(String audioName){
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// dragging is enabled only after the narration finishes
				for (int i = 0; i < 10; i++) {
					dragText[i].setOnTouchListener(longTouch);
				}
			}
		});
	}

	/**
	 * Slides v from (f1, f3) to (f2, f4) over duration ms after an offset ms delay, then a 400 ms
	 * slide moves x from f2 back to 0. For example, translate(v, 0, 50, 0, 0, 300, 0) moves v 50
	 * px right in 300 ms and brings it back in 400 ms.
	 */
	public void translate(final View v, final float f1, final float f2, final float f3, final float f4, int duration, int offset){
		final TranslateAnimation transAnim = new TranslateAnimation(f1, f2, f3, f4);
		transAnim.setDuration(duration);
		transAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		transAnim.setStartOffset(offset);
		// Fill-after keeps v drawn at the end offset until the return slide starts, instead of
		// snapping back.
		transAnim.setFillAfter(true);
		v.startAnimation(transAnim);
		transAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				final TranslateAnimation transAnim = new TranslateAnimation(f2, 0, f3,f4);
				transAnim.setDuration(400);
				transAnim.setFillAfter(true);
				v.startAnimation(transAnim);
			}
		});
	}
}
