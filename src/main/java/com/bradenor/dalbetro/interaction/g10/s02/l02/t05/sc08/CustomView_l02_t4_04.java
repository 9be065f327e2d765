/*
 * Inflates a layout of twelve labels and arrows plus an equation, reveals most of them in a timed
 * sequence, and waits for a narration clip to finish before the two tabs respond. The first tab
 * shows the production panel and replays that sequence. The second shows a uses panel of six
 * answer views, filled from correctAnswers in shuffled order and made draggable once a second clip
 * ends. Dropping one answer on another swaps their texts and locks each of the two that now
 * matches its own index in correctAnswers; there is no score or completion step. Screen teardown
 * releases the media player and disposes the view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc08;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class CustomView_l02_t4_04 extends DisposableRelativeLayout implements
		View.OnTouchListener {

	public Context mContext;
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer, productionLay;
	public TextView equationTxt;
	public LinearLayout usesLay;
	public TextView tabs[], descriptionTxt[], txtVws[];
	/**
	 * tabs[i] is looked up from tabIds[i], while onTouch tells the tabs apart by id.
	 */
	public int tabIds[] = { R.id.tab1, R.id.tab2 };
	public int[] descriptionTxtId = { R.id.descriptionTxt1,
			R.id.descriptionTxt2, R.id.descriptionTxt3, R.id.descriptionTxt4,
			R.id.descriptionTxt5, R.id.descriptionTxt6 };

	/**
	 * Index t is the right text for descriptionTxt[t], so order and length must match
	 * descriptionTxtId.
	 */
	public ArrayList<String> correctAnswers = new ArrayList<String>(Arrays.asList(
			"Bleaching of cotton and linen", 
			"Oxidizing agent", 
			"Cleaning of swimming pools", 
			"Removal of germs",
			"Bleaching of wood pulp", 
			"Bleaching of clothes"));
	
	/**
	 * startAnimations reaches these views by position, not by id, so reordering this array changes
	 * which view each animation drives; for example, txtVws[7] is arrow3 and txtVws[2] is label2.
	 */
	public int [] txtVwIds = { 
			R.id.arrow1, 
			R.id.label3, 
			R.id.label2, 
			R.id.label7,
			R.id.label6, 
			R.id.arrow2,
			R.id.label4, 
			R.id.arrow3,
			R.id.label5,
			R.id.arrow4,
			R.id.label8,
			R.id.label1
	};
											
	/**
	 * Becomes 1 once the second clip has finished and the drag listeners are attached; while it is
	 * 0, each tab2 tap starts that clip again.
	 */
	public int counter = 0;

	public CustomView_l02_t4_04(final Context context) {
		super(context);
		mContext = context;
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l02_t4_04, null);
		addView(rootcontainer);

		equationTxt = (TextView) findViewById(R.id.equationTxt);
		// sets the equation text and returns the production layout
		productionLay = (RelativeLayout) ViewHelper
				.setHtmlTextAndFindView("Ca(OH)<sub><small>2</small></sub>"
						+ " + Cl<sub><small>2</small></sub> → "
						+ "CaOCl<sub><small>2</small></sub>"
						+ " + H<sub><small>2</small></sub>O", equationTxt,
						this, R.id.productionLay);
		usesLay = (LinearLayout) findViewById(R.id.usesLay);

		tabs = new TextView[tabIds.length];
		for (int i = 0; i < tabIds.length; i++) {
			tabs[i] = (TextView) findViewById(tabIds[i]);
		}

		// A copy is shuffled so correctAnswers keeps its index order for grading.
		ArrayList<String> tempAnswers = new ArrayList<String>(correctAnswers);
		Collections.shuffle(tempAnswers);

		descriptionTxt = new TextView[descriptionTxtId.length];
		for (int i = 0; i < descriptionTxtId.length; i++) {
			descriptionTxt[i] = (TextView) findViewById(descriptionTxtId[i]);
			descriptionTxt[i].setText(tempAnswers.get(i));
		}
		
		txtVws = new TextView[txtVwIds.length];
		for(int i=0; i< txtVwIds.length;i++){
			txtVws[i] = (TextView) findViewById(txtVwIds[i]);
		}

		// Runs the reveal once on creation; the tab1 branch of onTouch calls it again.
		startAnimations();
		
		// The tabs stay without touch listeners, and so ignore taps, until this clip finishes.
		ResourceUtil.playAudio("cbse_g10_s02_l02_5_04_04", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				tabs[0].setOnTouchListener(CustomView_l02_t4_04.this);
				tabs[1].setOnTouchListener(CustomView_l02_t4_04.this);
			}
		});
		// On teardown the shared player is released before the view's resources are disposed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * By position, label2, label7, label6, label5, label8 and label1 fade in, arrow3 and arrow4
	 * scale in, and then the equation fades in; arrow1, label3, arrow2 and label4 are not animated
	 * here.
	 */
	private void startAnimations() {

		AppUtils.fadeView(txtVws[2], 0, 1, 200, 1000);
		AppUtils.fadeView(txtVws[3], 0, 1, 200, 2500);
		AppUtils.fadeView(txtVws[4], 0, 1, 200, 4000);
		AppUtils.animateScale(txtVws[7], 0, 1, 1,1 ,0,0.5f, 0, 1, 200, 7500);		
		AppUtils.fadeView(txtVws[8], 0, 1, 200, 8000);
		AppUtils.animateScale(txtVws[9], 0, 1, 1,1 ,0,0.5f, 0, 1, 200, 9500);		
		AppUtils.fadeView(txtVws[10], 0, 1, 200, 10000);
		AppUtils.fadeView(txtVws[11], 0, 1, 200, 11500);
		AppUtils.fadeView(equationTxt, 0, 1, 200, 13000);		
	}

	/**
	 * On ACTION_DOWN every tab is reset and the pressed one is highlighted; on ACTION_UP the
	 * pressed tab is marked selected and its panel is shown. disposeAll runs on every event, and
	 * returning true keeps the gesture's later events coming to this listener.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		this.disposeAll();
		
		// The mask drops the pointer-index bits, so only the kind of action is compared.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// the helper colours the tab and returns the next index
			for (int i = 0; i < tabIds.length;) {
				i = ViewHelper.setBackgroundAndAdvance("#8d6e63", tabs[i], i, 1);
			}
			view.setBackgroundColor(Color.parseColor("#d7ccc8"));
			break;

		case MotionEvent.ACTION_UP:
			view.setBackgroundColor(Color.parseColor("#f57c00"));
			switch (view.getId()) {
			case R.id.tab1:
				productionLay.setVisibility(View.VISIBLE);
				usesLay.setVisibility(View.INVISIBLE);
				// Re-enables and recolours all six answers, undoing earlier locks while keeping
				// their current texts.
				for (int y = 0; y < descriptionTxtId.length; y++) {
					descriptionTxt[y].setBackgroundColor(Color
							.parseColor("#26a69a"));
					descriptionTxt[y].setEnabled(true);
				}
				startAnimations();				
				break;

			case R.id.tab2:
				// The listeners and the counter are set only in the completion callback, so
				// nothing can be dragged before the clip ends.
				if (counter == 0) {
					ResourceUtil.playAudio("cbse_g10_s02_l02_t5_04_04",new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							for (int j = 0; j < descriptionTxt.length; j++) {
								descriptionTxt[j].setOnTouchListener(new ChoiceTouchListener());
								descriptionTxt[j].setOnDragListener(new ChoiceDragListener());
							}
							counter = 1;
						}
					});
				}
				productionLay.setVisibility(View.INVISIBLE);
				usesLay.setVisibility(View.VISIBLE);
				break;
			}
			break;
		}
		return true;
	}

	/**
	 * Starts a drag through ViewHelper on ACTION_DOWN and consumes that event. Every event first
	 * resets the colour, and any action other than ACTION_DOWN returns false.
	 */
	@SuppressLint("NewApi")
	private final class ChoiceTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			view.setBackgroundColor(Color.parseColor("#26a69a"));
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				view.setBackgroundColor(Color.parseColor("#64ffda"));
				ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""), view, 0);
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Grades drops onto answer views. True is returned for every event, including
	 * ACTION_DRAG_STARTED, which Android requires before a listener can receive the later drop.
	 */
	@SuppressLint("NewApi")
	private class ChoiceDragListener implements View.OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (action) {

			case DragEvent.ACTION_DRAG_STARTED:
				break;

			case DragEvent.ACTION_DRAG_ENTERED:
				break;

			case DragEvent.ACTION_DRAG_EXITED:
				break;

			case DragEvent.ACTION_DROP:
				// The local state is taken as the dragged TextView, and v is the view that
				// received the drop.
				View view = (View) event.getLocalState();
				TextView dropTarget = (TextView) v;
				TextView dragged = (TextView) view;

				// Only targets showing more than two characters are handled; every answer string
				// is longer than that.
				if (dropTarget.getText().length() > 2) {
					String tempStringOfDroppedItem = null;
					String tempStringOfDraggedItem = null;

					if (dropTarget.getText().toString() != null) {
						tempStringOfDroppedItem = dropTarget.getText()
								.toString();
					}
					if (dragged.getText().toString() != null) {
						tempStringOfDraggedItem = dragged.getText().toString();
						// Swapping keeps the six texts a permutation of correctAnswers.
						dropTarget.setText(tempStringOfDraggedItem);
						dragged.setText(tempStringOfDroppedItem);
					}

					// A view is correct when its text equals correctAnswers at its own index,
					// ignoring case; a correct view is disabled and recoloured.
					for (int t = 0; t < descriptionTxtId.length; t++) {
						if (dropTarget == descriptionTxt[t] && dropTarget
								.getText().toString().equalsIgnoreCase(
										correctAnswers.get(t))) {
							dropTarget.setEnabled(false);
							dropTarget.setBackgroundColor(Color
									.parseColor("#26e500"));
						}
					}

					// A drop onto itself can match in both loops, which only repeats the same
					// lock.
					for (int u = 0; u < descriptionTxtId.length; u++) {
						if (dragged == descriptionTxt[u] && dragged.getText()
								.toString().equalsIgnoreCase(
										correctAnswers.get(u))) {
							dragged.setEnabled(false);
							dragged.setBackgroundColor(Color
									.parseColor("#26e500"));
						}
					}
				}
				break;
			default:
				break;
			}
			return true;
		}
	}
}
