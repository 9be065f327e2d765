/*
 * Inflates a layout, writes two chemical equations into it and reveals them with animations, then
 * waits for a narration clip to finish before the two tabs respond to touch. The first tab shows
 * the production panel and replays the reveal. The second shows a uses panel whose three answer
 * views hold the correctAnswers strings in shuffled order, made draggable only after a second clip
 * ends. Dragging one answer onto another swaps their texts and locks any view that now matches its
 * own index in correctAnswers, and locks all three when one swap fixes two. A screen-destroy
 * listener releases the media player and disposes the view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc07;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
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

public class CustomView_l02_t4_03 extends DisposableRelativeLayout implements View.OnTouchListener{

	public Context mContext;
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer, txtLay1, txtLay2;
	public TextView reactionTxt1, reactionTxt2;
	public LinearLayout productionLay, usesLay;
	public TextView tabs[], descriptionTxt[];
	/**
	 * Order matters: tabs[i] is looked up from tabIds[i], while onTouch tells the tabs apart by
	 * id.
	 */
	public int tabIds[] = { R.id.tab1, R.id.tab2 };
	public int[] descriptionTxtId = { R.id.descriptionTxt1,
			R.id.descriptionTxt2, R.id.descriptionTxt3 };
	/**
	 * Index t holds the right text for descriptionTxt[t], so this list must keep the same order
	 * and length as descriptionTxtId; the shown code only reads it.
	 */
	public ArrayList<String> correctAnswers = new ArrayList<String>(Arrays.asList(
			"As an electrolyte", 
			"A mixture of washing soda, sand and calcium carbonate is used",
			"Cleaning of cloth, silver or glass items"));
	/**
	 * Becomes 1 once the second clip has finished and the drag listeners are attached; while it is
	 * 0, each tab2 tap starts that clip again.
	 */
	public int counter = 0;

	public CustomView_l02_t4_03(final Context context) {
		super(context);
		mContext = context;
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l02_t4_03, null);
		addView(rootcontainer);

		txtLay1 = (RelativeLayout) findViewById(R.id.txtLay1);
		txtLay2 = (RelativeLayout) findViewById(R.id.txtLay2);
		reactionTxt1 = (TextView) findViewById(R.id.reaction1);
		reactionTxt2 = (TextView) findViewById(R.id.reaction2);
		reactionTxt1.setText(Html.fromHtml("2NaHCO<sub><small>3</small></sub>"
				+ " -> Na<sub><small>2</small></sub>CO<sub><small>3</small></sub>"
				+ " + H<sub><small>2</small></sub>O + CO<sub><small>2</small></sub>"));
		// sets the reaction text on reactionTxt2 and returns the production layout
		productionLay = (LinearLayout) ViewHelper.setHtmlTextAndFindView(
				"Na<sub><small>2</small></sub>CO<sub><small>3</small></sub>(aq)" +
				" + 10H<sub><small>2</small></sub>O(l) -> " +
				"Na<sub><small>2</small></sub>CO<sub><small>3</small></sub>.10H<sub><small>2</small></sub>O",
				reactionTxt2, this, R.id.productionLay);
		usesLay = (LinearLayout) findViewById(R.id.usesLay);

		tabs = new TextView[tabIds.length];
		for (int i = 0; i < tabIds.length; i++) {
			tabs[i] = (TextView) findViewById(tabIds[i]);
		}
		
		// A copy is shuffled so correctAnswers keeps its index order for grading; for example, the
		// first view may start out showing the third answer.
		ArrayList<String> tempAnswers = new ArrayList<String>(correctAnswers);
		Collections.shuffle(tempAnswers);

		descriptionTxt = new TextView[descriptionTxtId.length];
		for (int i = 0; i < descriptionTxtId.length; i++) {
			descriptionTxt[i] = (TextView) findViewById(descriptionTxtId[i]);
			descriptionTxt[i].setText(tempAnswers.get(i));
		}

		// The same four animation calls are repeated in the tab1 branch of onTouch, so a change
		// here should be mirrored there.
		AppUtils.fadeView(txtLay1, 0, 1, 200, 500);
		AppUtils.animateAlphaTranslate(reactionTxt1, 0.0F, 1.0F, 1, ResourceUtil.getDpAsPixelX(-10),
				1, 0, 200, 2500,true);
		AppUtils.fadeView(txtLay2, 0, 1, 200, 5000);
		AppUtils.animateAlphaTranslate(reactionTxt2, 0.0F, 1.0F, 1, ResourceUtil.getDpAsPixelX(-10),
				1, 0, 200, 7000,true);

		// The tabs get no touch listener until this clip finishes, so they ignore taps during the
		// narration.
		ResourceUtil.playAudio("cbse_g10_s02_l02_5_04_03", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				tabs[0].setOnTouchListener(CustomView_l02_t4_03.this);
				tabs[1].setOnTouchListener(CustomView_l02_t4_03.this);
			}
		});
		ResourceUtil.forceGcAndNotify();
		// On teardown the shared player is released before the view's resources are disposed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			} 
		});
	}


	/**
	 * On ACTION_DOWN every tab is reset and the pressed one is highlighted; on ACTION_UP the
	 * pressed tab gets the selected colour and its panel is shown. disposeAll runs at the start of
	 * every event, and returning true keeps the rest of the gesture coming to this listener after
	 * ACTION_DOWN.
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
				// Re-enables and recolours every answer, which undoes locks from earlier drops;
				// the texts keep their current order.
				for(int y=0;y<descriptionTxtId.length;y++){
					descriptionTxt[y].setBackgroundColor(Color.parseColor("#26a69a"));
					descriptionTxt[y].setEnabled(true);
				}
				AppUtils.fadeView(txtLay1, 0, 1, 200, 500);
				AppUtils.animateAlphaTranslate(reactionTxt1, 0.0F, 1.0F, 1, ResourceUtil.getDpAsPixelX(-10),
						1, 0, 200, 2500,true);
				AppUtils.fadeView(txtLay2, 0, 1, 200, 5000);
				AppUtils.animateAlphaTranslate(reactionTxt2, 0.0F, 1.0F, 1, ResourceUtil.getDpAsPixelX(-10),
						1, 0, 200, 7000,true);
				break;

			case R.id.tab2:
				// The listeners and the counter are set only inside the completion callback, so
				// answers cannot be dragged before the clip ends.
				if(counter == 0){
					ResourceUtil.playAudio("cbse_g10_s02_l02_t5_04_03", new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							for (int j = 0; j < descriptionTxt.length; j++) {
								descriptionTxt[j].setOnTouchListener(new ChoiceTouchListener());
								descriptionTxt[j].setOnDragListener(new ChoiceDragListener());
							}
							counter=1;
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
	 * On ACTION_DOWN, starts a drag from an answer view through ViewHelper and consumes the event.
	 * Every event first resets the view's colour, so the ACTION_DOWN highlight lasts only until
	 * the next event reaches this listener. Any other action returns false.
	 */
	@SuppressLint("NewApi")
	private final class ChoiceTouchListener implements View.OnTouchListener{

		@SuppressLint("NewApi") 
		@Override
		public boolean onTouch(View view,MotionEvent motionEvent) {
			view.setBackgroundColor(Color.parseColor("#26a69a"));
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				view.setBackgroundColor(Color.parseColor("#64ffda"));
				ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""), view, 0);
				return true;	
			}
			else {
				return false;
			}
		}
	}
	
	/**
	 * Grades drops onto answer views. True is returned for every event, including
	 * ACTION_DRAG_STARTED, which Android requires before a listener can receive the later drop.
	 */
	@SuppressLint("NewApi")
	private class ChoiceDragListener implements View.OnDragListener{

		@SuppressLint("NewApi") 
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction(); 
			switch(action){

			case DragEvent.ACTION_DRAG_STARTED: 
				break; 

			case DragEvent.ACTION_DRAG_ENTERED: 
				break; 

			case DragEvent.ACTION_DRAG_EXITED: 
				break; 

			case DragEvent.ACTION_DROP: 
				// The local state is taken as the TextView being dragged, and v is the view that
				// received the drop.
				View view = (View)event.getLocalState();
				TextView dropTarget = (TextView)v; 
				TextView dragged = (TextView)view;
				// Counts the views this one drop made correct, from 0 to 2.
				int score =0;
				
				// Only targets showing more than two characters are handled; every answer string
				// is longer than that.
				if(dropTarget.getText().length()>2){
					String tempStringOfDroppedItem=null;
					String tempStringOfDraggedItem = null;

					if(dropTarget.getText().toString()!=null){
						tempStringOfDroppedItem= dropTarget.getText().toString() ; 
					}
					if(dragged.getText().toString() != null){
						tempStringOfDraggedItem = dragged.getText().toString();
						// Swapping keeps the three texts a permutation of correctAnswers.
						dropTarget.setText(tempStringOfDraggedItem);
						dragged.setText(tempStringOfDroppedItem);
					}				

					// A view counts as correct when its text equals correctAnswers at its own
					// index, ignoring case.
					for(int t=0;t<descriptionTxtId.length;t++){
						if(dropTarget== descriptionTxt[t] && dropTarget.getText().toString().equalsIgnoreCase(correctAnswers.get(t))){
							dropTarget.setEnabled(false);
							dropTarget.setBackgroundColor(Color.parseColor("#26e500"));
							score++;
						}				
					}
					
					for(int u=0;u<descriptionTxtId.length;u++){
						// The dragged != dropTarget test stops a drop onto itself from being
						// counted twice.
						if(dragged != dropTarget && dragged== descriptionTxt[u] && dragged.getText().toString().equalsIgnoreCase(correctAnswers.get(u))){
							dragged.setEnabled(false);
							dragged.setBackgroundColor(Color.parseColor("#26e500"));
							score++;
						}				
					}
					
					// Example: slot 0 shows answer 2 and slot 2 shows answer 0, and one is dropped
					// on the other. Both become correct, so score is 2. Because the texts form a
					// permutation, slot 1 must then hold answer 1, and all three views are locked.
					if(score==2){
						for (int i = 0; i < descriptionTxtId.length;) {
							descriptionTxt[i].setEnabled(false);
							i = ViewHelper.setBackgroundAndAdvance("#26e500", descriptionTxt[i], i, 1);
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
