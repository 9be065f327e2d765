/*
 * Builds a sorting exercise with two drop columns, xylem and phloem, each with six hidden slot
 * TextViews, and a tray, bottomLay, holding ten draggable TextViews. The constructor inflates the
 * layout, looks up every view by id, and hands all the arrays to a single TouchListener. Dragging
 * stays off until the intro audio finishes. Registering the screen-destroy callback lets the views
 * and media player be released when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t02.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {


	public RelativeLayout rootContainer,bottomLay;
	public TextView[] dragText = new TextView[10];
	/**
	 * Entry i holds the id for dragText[i]; TouchListener maps text1..text10 to the same indices
	 * 0..9, so the two orders must stay aligned.
	 */
	public int[] dragTextId = new int[] {R.id.text1,R.id.text2,R.id.text3,R.id.text4,R.id.text5,R.id.text6,R.id.text7,R.id.text8,R.id.text9,R.id.text10};
	public TouchListener longTouch;

	public CustomView(Context context) {
		super(context);
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.cbse_g10_s02_l06_t01_sc04, null);

		addView(rootContainer);
		LinearLayout[] dropRelative = new LinearLayout[2];
		// Index 0 is the xylem column and 1 is phloem, the same order that DragListener's flag and
		// indexVal arrays use.
		int[] dropRelativeId = new int[]{R.id.xylem, R.id.phloem};
		TextView[] dropTextXylem = new TextView[6];
		TextView[] dropTextPhloem =	new TextView[6];

		int[] dropTextXylemId = new int[] {R.id.droptext11,R.id.droptext12,R.id.droptext13,R.id.droptext14,R.id.droptext15,R.id.droptext16};
		int[] dropTextPhloemId = new int[] {R.id.droptext21,R.id.droptext22,R.id.droptext23,R.id.droptext24,R.id.droptext25,R.id.droptext26};

		for(int i=0; i<dropRelative.length; i++){
			dropRelative[i] = (LinearLayout) findViewById(dropRelativeId[i]);
		}
		bottomLay = (RelativeLayout) findViewById(R.id.dragTextLay);
		for(int j= 0; j<dropTextXylem.length; j++){
			dropTextXylem[j] = (TextView) findViewById(dropTextXylemId[j]);
			
		}
		for(int k= 0; k<dropTextPhloem.length; k++){
			dropTextPhloem[k] = (TextView) findViewById(dropTextPhloemId[k]);
			
		}
		for(int l= 0; l<dragText.length; l++){
			dragText[l] = (TextView) findViewById(dragTextId[l]);
			
		}
		// the raw HTML of this item is kept in the tag for matching on drop
		dragText[4].setTag(R.id.tag_val, "End products are CO<sub><small>2</small></sub>, water and ATP");
		dragText[4].setText(Html.fromHtml("End products are CO<sub><small>2</small></sub>, water and ATP"));

		// One TouchListener is shared by every draggable item, so its indexVal slot counters
		// persist across drags.
		longTouch = new TouchListener(this,dragText, dropTextXylem,dropTextPhloem,dropRelative,bottomLay,context);
		// Touch is attached only in the completion callback, so nothing can be dragged while the
		// intro audio is playing.
		playAudio("cbse_g10_s02_l06_sc_t2");

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	public void playAudio(final String tag){
		ResourceUtil.playAudio(tag,new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				// Attaches the touch listener to the first getChildCount() entries of dragText;
				// with all ten items in the tray, that is indices 0..9.
				for(int i =0; i<bottomLay.getChildCount(); i++){
					dragText[i].setOnTouchListener(longTouch);
				}
			}
		});
	}
}
