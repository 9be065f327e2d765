/*
 * Builds an interactive screen: inflates the layout, slides the header and its shadow up, and
 * fills four view arrays from parallel id tables. It restyles two layouts, gives the eight item
 * layouts their normal background and plays narration. The long-click and click listeners are
 * attached to those eight items only when the narration completes, so the items ignore taps while
 * it plays. A destroy listener disposes the screen and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	/**
	 * Indices 0 to 7 are the item layouts in relativeid's order. Entries 8 and 9 are restyled
	 * below, and 10 to 12 are only looked up.
	 */
	public RelativeLayout[] relative = new RelativeLayout[13];
	public int[] relativeid = { R.id.saltClick, R.id.waterClick, R.id.mudClick,
			R.id.juiceClick, R.id.marbleClick, R.id.milkClick,
			R.id.sugarClick, R.id.tomatoClick, R.id.puresubstance,
			R.id.mixture, R.id.pureLay, R.id.mixtureLay, R.id.puremixLay };
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Matches dropid's 16 entries: eight drop images, then eight covers in the same item order.
	 */
	public ImageView[] dropimage = new ImageView[16];
	public TextView[] dragtext = new TextView[8];
	/**
	 * Matches showid's 11 entries; index 10 is the same view later stored in wellDoneText.
	 */
	public TextView[] showtext = new TextView[11];
	public int[] dropid = { R.id.saltDrop, R.id.tomatoDrop, R.id.juiceDrop,
			R.id.waterDrop, R.id.mudDrop, R.id.sugarDrop, R.id.milkDrop,
			R.id.marblesDrop, R.id.saltDragCover, R.id.tomatoDragCover,
			R.id.juiceDragCover, R.id.waterDragCover, R.id.mudDragCover,
			R.id.sugarDragCover, R.id.milkDragCover, R.id.marblesDragCover };
	public int[] dragid = { R.id.salText, R.id.tomatoText, R.id.milkText,
			R.id.juiceText, R.id.waterText, R.id.sugarText, R.id.mudText,
			R.id.marblesText };
	public int[] showid = { R.id.saltDescriptionText, R.id.tomatoDescriptionText,
			R.id.milkDescriptionText, R.id.juiceDescriptionText,
			R.id.waterDescriptionText, R.id.sugarDescriptionText,
			R.id.mudDescriptionText, R.id.marbleDescriptionText,
			R.id.mixtureDropText, R.id.pureDropText, R.id.wellDoneText };
	public LongTouchListener longTouchListener;
	public ClickListener click;
	public TextView Header, bottomText, wellDoneText;
	public ImageView shadow;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l02_t01_sc01, null);
		addView(rootContainer);

		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY",
				new float[] { 0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500L, 4000L);
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY",
				new float[] { 0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500L, 4000L);

		// Each loop runs to its array's length and indexes the matching id table, so each table
		// needs at least as many entries as its array. An id absent from the layout leaves a null
		// slot.
		for (int i = 0; i < dropimage.length; i++) {
			dropimage[i] = (ImageView) findViewById(dropid[i]);
		}
		for (int j = 0; j < dragtext.length; j++) {
			dragtext[j] = (TextView) findViewById(dragid[j]);
		}
		for (int k = 0; k < showtext.length; k++) {
			showtext[k] = (TextView) findViewById(showid[k]);
		}
		for (int l = 0; l < relative.length; l++) {
			relative[l] = (RelativeLayout) findViewById(relativeid[l]);
		}

		// The cast requires this layout's background to be a GradientDrawable; any other drawable
		// type throws ClassCastException. The fill colour and a 2 px stroke are then set.
		GradientDrawable pureStroke = (GradientDrawable) relative[8]
				.getBackground();
		pureStroke.setColor(Color.parseColor("#00746b"));
		pureStroke.setStroke(2, Color.parseColor("#07a99c"));

		GradientDrawable mixStroke = (GradientDrawable) relative[9]
				.getBackground();
		mixStroke.setColor(Color.parseColor("#00746b"));
		mixStroke.setStroke(2, Color.parseColor("#07a99c"));

		wellDoneText = (TextView) findViewById(R.id.wellDoneText);
		// Both listeners receive these same arrays by reference, so they see the views looked up
		// above.
		longTouchListener = new LongTouchListener(this, relative, dragtext,
				dropimage, showtext);
		click = new ClickListener(this, relative, dropimage, dragtext,
				showtext);

		// the helper colours the layout and returns the next index
		for (int i = 0; i < 8; i = ViewHelper.setBackgroundStateSum("#41baed", "#8729bb", 0.0f,
				relative[i], i, 1)) {
		}

		String audioName = "cbse_g09_s02_l02_t01_sc01";
		// Uses this class's playAudio rather than ResourceUtil's directly, so that the listeners
		// are attached on completion.
		playAudio(audioName);
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	public void playAudio(String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Only items 0 to 7 get listeners; relative's entries 8 to 12 get none. If the
				// narration never completes, the items never respond to taps.
				for (int i = 0; i < 8; i++) {
					relative[i].setOnLongClickListener(longTouchListener);
					relative[i].setOnClickListener(click);
				}

			}
		});
	}
	
	
}
