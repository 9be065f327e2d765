/*
 * Builds a three-column matching exercise. Nine shuffled cards in three groups of three are
 * dragged into three columns, then checked against per-column answer lists. The constructor
 * inflates the layout and calls loadContainer, which fills the cards, wires the touch and drag
 * listeners, and starts an intro clip whose completion enables the cards. Touching a card records
 * its text in dragtext and starts a drag. MyDragListener turns each drop into a new column item or
 * swaps two placed items, tracking progress in n1, n2, n3 and drop. Once drop reaches 9, Submit is
 * enabled, and onClick toggles between grading the snapshot in myAnswer and showing the reference
 * answers.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc09;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The view is its own click listener, and Submit is the only view registered with it.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer;

	public TextView text1_Application, text2_Application, text3_Application;
	public TextView text1_Explanation, text2_Explanation, text3_Explanation;
	public TextView text1_Rule, text2_Rule, text3_Rule;
	/**
	 * Holds the text of the card being dragged, set on touch down. The drag's ClipData is empty,
	 * so drop handling reads the text from here instead.
	 */
	public String dragtext = "";
	/**
	 * Holds the target item's previous text during a swap, so it can be written onto the dragged
	 * item.
	 */
	public String droptext = "";
	public TextView Submit;

	/** LinearLayouts where the dragged views should be dropped. */
	public LinearLayout LinearLay_ThumbRule;
	public LinearLayout LinearLay_FlemingLeftHandRule;
	public LinearLayout LinearLay_FlemingRightHandRule;
	/**
	 * These are the reference answers per column. checkTextStr grades only by membership in them,
	 * so an item counts as correct at any position within its column.
	 */
	public ArrayList<String> correctAnswer_leftPannel;
	public ArrayList<String> correctAnswer_middle;
	public ArrayList<String> correctAnswer_rightPannel;
	public ArrayList<String> RuleList;
	public ArrayList<String> ExplanationList;
	public ArrayList<String> ApplicationList;

	public Context ctx;

	public CustomView(Context context) {

		super(context);
		this.ctx = context;

		LayoutInflater localLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) localLayoutInflater.inflate(R.layout.activity_t2__magnetic_effect, null);
		this.addView(rootContainer);
		// loadContainer looks views up with findViewById on this view, so it must run after
		// rootContainer has been added.
		loadContainer();

		/* Handle the screen changes and media playing. */
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	private void loadContainer() {

		// handle ui components
		text1_Application = (TextView) findViewById(R.id.text1_Application);
		text2_Application = (TextView) findViewById(R.id.text2_Application);
		text3_Application = (TextView) findViewById(R.id.text3_Application);

		text1_Explanation = (TextView) findViewById(R.id.text1_Explanation);
		text2_Explanation = (TextView) findViewById(R.id.text2_Explanation);
		text3_Explanation = (TextView) findViewById(R.id.text3_Explanation);

		text1_Rule = (TextView) findViewById(R.id.text1_Rule);
		text2_Rule = (TextView) findViewById(R.id.text2_Rule);
		text3_Rule = (TextView) findViewById(R.id.text3_Rule);

		Submit = (TextView) findViewById(R.id.Submit);

		LinearLay_ThumbRule = (LinearLayout) findViewById(R.id.LinearLay_ThumbRule);
		LinearLay_FlemingLeftHandRule = (LinearLayout) findViewById(R.id.LinearLay_FlemingLeftHandRule);
		LinearLay_FlemingRightHandRule = (LinearLayout) findViewById(R.id.LinearLay_FlemingRightHandRule);

		// set ArrayList
		correctAnswer_leftPannel = new ArrayList<String>();
		correctAnswer_leftPannel.add("Right Hand Thumb Rule");
		correctAnswer_leftPannel
				.add("Explains the direction of magnetic field around  a current-carrying conductor");

		// Later code reads each column list by index: 0 as the rule, 1 as the explanation and 2 as
		// the application. Both the card groups below and the Show answer branch depend on that
		// order.
		correctAnswer_middle = ViewHelper.addAndCreateList(correctAnswer_leftPannel,
				"Applicable in case of any current carrying conductor");
		correctAnswer_middle.add("Fleming\u2019s Left Hand Rule");
		correctAnswer_middle
				.add("Explains the direction of force experienced by a current carrying-conductor in a magnetic field");

		correctAnswer_rightPannel = ViewHelper.addAndCreateList(correctAnswer_middle,
				"Applicable in case of electric motor");
		correctAnswer_rightPannel.add("Fleming\u2019s Right Hand Rule");
		correctAnswer_rightPannel
				.add("Explains the direction of induced potential difference when a conductor moves in a magnetic field");

		RuleList = ViewHelper.addAndCreateList(correctAnswer_rightPannel, "Applicable in case of electric\ngenerator");
		RuleList.add(correctAnswer_leftPannel.get(0));
		RuleList.add(correctAnswer_middle.get(0));
		RuleList.add(correctAnswer_rightPannel.get(0));
		// Each group is shuffled independently before its three cards are filled, so the card
		// order differs between runs.
		Collections.shuffle(RuleList);
		text1_Rule.setText(RuleList.get(0));
		text2_Rule.setText(RuleList.get(1));
		text3_Rule.setText(RuleList.get(2));

		ExplanationList = new ArrayList<String>();
		ExplanationList.add(correctAnswer_leftPannel.get(1));
		ExplanationList.add(correctAnswer_middle.get(1));
		ExplanationList.add(correctAnswer_rightPannel.get(1));
		Collections.shuffle(ExplanationList);
		text1_Explanation.setText(ExplanationList.get(0));
		text2_Explanation.setText(ExplanationList.get(1));
		text3_Explanation.setText(ExplanationList.get(2));
		
		ApplicationList = new ArrayList<String>();
		ApplicationList.add(correctAnswer_leftPannel.get(2));
		ApplicationList.add(correctAnswer_middle.get(2));
		ApplicationList.add(correctAnswer_rightPannel.get(2));
		Collections.shuffle(ApplicationList);
		text1_Application.setText(ApplicationList.get(0));
		text2_Application.setText(ApplicationList.get(1));
		text3_Application.setText(ApplicationList.get(2));
		// The listener instances keep no state of their own; all drag state lives in fields of
		// this view.
		text1_Application.setOnTouchListener(new MyTouchListener());
		text2_Application.setOnTouchListener(new MyTouchListener());
		text3_Application.setOnTouchListener(new MyTouchListener());

		text1_Explanation.setOnTouchListener(new MyTouchListener());
		text2_Explanation.setOnTouchListener(new MyTouchListener());
		text3_Explanation.setOnTouchListener(new MyTouchListener());

		text1_Rule.setOnTouchListener(new MyTouchListener());
		text2_Rule.setOnTouchListener(new MyTouchListener());
		text3_Rule.setOnTouchListener(new MyTouchListener());
		
		// Cards start disabled. A disabled view does not pass touches to its OnTouchListener, so
		// no drag can begin until playAudio's completion callback enables them.
		text1_Application.setEnabled(false);
		text2_Application.setEnabled(false);
		text3_Application.setEnabled(false);
		text1_Explanation.setEnabled(false);
		text2_Explanation.setEnabled(false);
		text3_Explanation.setEnabled(false);
		text1_Rule.setEnabled(false);
		text2_Rule.setEnabled(false);
		text3_Rule.setEnabled(false);
		
		// set on Drag Listener
		LinearLay_ThumbRule.setOnDragListener(new MyDragListener());
		LinearLay_FlemingLeftHandRule.setOnDragListener(new MyDragListener());
		LinearLay_FlemingRightHandRule.setOnDragListener(new MyDragListener());

		Submit.setOnClickListener(this);
		// Submit stays disabled until all nine items have been placed.
		Submit.setEnabled(false);
		// Index 1 marks the intro clip; its completion is what enables the cards.
		playAudio(1, "cbse_g10_s02_l13_t02");
	}

	/**
	 * Starts a drag from either an original card or a placed item, recording its text first.
	 */
	private final class MyTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			// Only ACTION_DOWN starts a drag; every other action returns false and is left to the
			// view.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				TextView tv = (TextView) view;
				dragtext = tv.getText().toString();
				ClipData data = ClipData.newPlainText("", "");
				// The view itself is passed as the drag's local state, and onDrag reads it back
				// with getLocalState to identify the source.
				ViewHelper.startDragWithShadow(view, data, view, 0, 0);
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * These count the items placed in each column: n1 for ThumbRule, n2 for FlemingLeftHandRule
	 * and n3 for FlemingRightHandRule. The drop check caps each at 3.
	 */
	public int n1 = 0, n2 = 0, n3 = 0;
	/**
	 * Counts successful placements across all columns, from 0 to 9. Swaps do not change it.
	 */
	public int drop = 0;
	/**
	 * tv1 to tv9 hold the placed items in placement order, three per column. They stay null until
	 * filled, and onClick relies on all nine being set, which is guaranteed because Submit is
	 * enabled only at drop 9.
	 */
	public TextView tv1 = null;
	public TextView tv2 = null;
	public TextView tv3 = null;
	public TextView tv4 = null;
	public TextView tv5 = null;
	public TextView tv6 = null;
	public TextView tv7 = null;
	public TextView tv8 = null;
	public TextView tv9 = null;
	/**
	 * Holds a snapshot of the nine placed texts, in tv1 to tv9 order, taken while drop is 9.
	 */
	public String[] myAnswer = { "", "", "", "", "", "", "", "", "" };

	/**
	 * This listener is attached both to the three columns and to every placed item, and `v` tells
	 * which one received the event.
	 */
	class MyDragListener implements View.OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {
			final TextView dropTextView;
			switch (event.getAction()) {
			// The method returns true for every action, including ACTION_DRAG_STARTED, which is
			// what lets this view go on to receive the drop.
			case DragEvent.ACTION_DRAG_STARTED:
				// do nothing
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				// do nothing
				
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			case DragEvent.ACTION_DROP:
				// Dropped, reassign View to ViewGroup

				View view1 = (View) event.getLocalState();
				ViewGroup owner = (ViewGroup) view1.getParent();

				// A new answer item is created only when an original card lands on a column that
				// holds fewer than three items.
				// Placed items receive drops through their own listeners, where v is a TextView
				// and this block is skipped.
				if ((view1 == text1_Application || view1 == text2_Application
						|| view1 == text3_Application
						|| view1 == text1_Explanation
						|| view1 == text2_Explanation
						|| view1 == text3_Explanation || view1 == text1_Rule
						|| view1 == text2_Rule || view1 == text3_Rule)
						&& ((v == LinearLay_ThumbRule && n1 < 3)
								|| (v == LinearLay_FlemingLeftHandRule && n2 < 3)
								|| (v == LinearLay_FlemingRightHandRule && n3 < 3))) {
					LayoutInflater inflater = LayoutInflater
							.from(ctx);
					View tabAnswer = inflater.inflate(
							R.layout.dropitem_t2_magneticeffect, null, true);

					TextView text = (TextView) tabAnswer.findViewById(R.id.Text_drop);
					// Removing the original card from its parent means each card can be placed
					// only once. A drop on a full column skips this block, so the card stays where
					// it was.
					owner.removeView(view1);
					LinearLayout container = (LinearLayout) v;
					container.addView(tabAnswer);
					// The new item shows the text recorded at touch down, not the text read from
					// the dragged view.
					text.setText(dragtext);
					
				
					// Example: the first card dropped on ThumbRule makes n1 equal 1 and becomes
					// tv1, the second becomes tv2, and the third becomes tv3. After that, the n1 <
					// 3 check rejects further drops on that column.
					if (v == LinearLay_ThumbRule) {		
							n1 = n1 + 1;											
							if (n1 == 1) {
								tv1 = text;
								// New items get both listeners, so they can be dragged and can
								// also receive drops for swapping.
								tv1.setOnTouchListener(new MyTouchListener());
								tv1.setOnDragListener(new MyDragListener());
								drop++;															
							}
							else if(n1 == 2){
								tv2 = text;
								tv2.setOnTouchListener(new MyTouchListener());
								tv2.setOnDragListener(new MyDragListener());
								drop++;
							} else if (n1 == 3) {
								tv3 = text;
								tv3.setOnTouchListener(new MyTouchListener());
								tv3.setOnDragListener(new MyDragListener());
								drop++;
							}
					} else if (v == LinearLay_FlemingLeftHandRule) {
						
						n2 = n2 + 1;	
						
						if (n2 == 1) {
							tv4 = text;
							
							tv4.setOnTouchListener(new MyTouchListener());
							tv4.setOnDragListener(new MyDragListener());
							drop++;
							
						} else if (n2 == 2) {
							tv5 = text;
							tv5.setOnTouchListener(new MyTouchListener());
							tv5.setOnDragListener(new MyDragListener());
							drop++;
						} else if (n2 == 3) {
							tv6 = text;
							tv6.setOnTouchListener(new MyTouchListener());
							tv6.setOnDragListener(new MyDragListener());
							drop++;
						}
					} else if (v == LinearLay_FlemingRightHandRule) {
							n3 = n3 + 1;
												
							if (n3 == 1) {
								tv7 = text;
								
								tv7.setOnTouchListener(new MyTouchListener());
								tv7.setOnDragListener(new MyDragListener());
								drop++;
							} else if (n3 == 2) {
								tv8 = text;
								tv8.setOnTouchListener(new MyTouchListener());
								tv8.setOnDragListener(new MyDragListener());
								drop++;
							} else if (n3 == 3) {
								tv9 = text;
								tv9.setOnTouchListener(new MyTouchListener());
								tv9.setOnDragListener(new MyDragListener());
								drop++;
							}
						
						}
				}
				
				// Swap texts when one placed item is dropped onto another
				if ((view1 == tv1 || view1 == tv2 || view1 == tv3
						|| view1 == tv4 || view1 == tv5 || view1 == tv6 || view1 == tv7
						|| view1 == tv8 || view1 == tv9)
						&& (v == tv1 || v == tv2 || v == tv3 || v == tv4
								|| v == tv5 || v == tv6 || v == tv7 || v == tv8 || v == tv9)) {
					// Example: dragging tv1 showing "A" onto tv5 showing "B" sets tv5 to "A" from
					// dragtext and tv1 to "B". A placed item dropped on a column, or an original
					// card dropped on a placed item, matches neither block and changes nothing.
					dropTextView = (TextView) v;
					droptext = dropTextView.getText().toString();
					dropTextView.setText(dragtext.toString());
					TextView tv01 = (TextView) view1;
					tv01.setText(droptext.toString());				
				}
				
				// Show the submit button once all nine items are placed
				if (drop == 9) {						
					// Because drop stays at 9, every later swap also enters this block and
					// refreshes myAnswer, so the snapshot follows the latest arrangement.
					ResourceUtil.setBackgroundCompat(Submit,ResourceUtil.createColorStateDrawable(
							"#79ECE9", "#ec008c",
							(float)ResourceUtil.getDpAsPixelX(40)));
					Submit.setVisibility(View.VISIBLE);
					Submit.setEnabled(true);

					
					myAnswer[0] = tv1.getText().toString();
					myAnswer[1] = tv2.getText().toString();
					myAnswer[2] = tv3.getText().toString();
					myAnswer[3] = tv4.getText().toString();
					myAnswer[4] = tv5.getText().toString();
					myAnswer[5] = tv6.getText().toString();
					myAnswer[6] = tv7.getText().toString();
					myAnswer[7] = tv8.getText().toString();
					myAnswer[8] = tv9.getText().toString();
				}
				break;
			case DragEvent.ACTION_DRAG_ENDED:
				// Do nothing
				break;
			case DragEvent.ACTION_DRAG_LOCATION:

				break;
			default:
				break;
			}

			return true;
		}
	}

	/**
	 * Colors textView green when str is in arr and red otherwise, always with white text.
	 */
	public void checkTextStr(String str, TextView textView,
			ArrayList<String> arr) {
		String color = "#ff0031";
		if (arr.contains(str)) {
			color = "#689f38";
		} else {
			color = "#ff0031";
		}

		textView.setBackgroundColor(Color.parseColor(color));
		textView.setTextColor(Color.parseColor("#ffffff"));
	}

	
	/**
	 * The Submit label drives a toggle. "Submit" and "My\nanswer" grade the placed answers and
	 * relabel the button "Show\nanswer". "Show\nanswer" displays the reference lists and relabels
	 * it "My\nanswer".
	 */
	@Override
	public void onClick(View v) {

		int id = v.getId();
		ResourceUtil.playSfxSound();
		switch (id) {

		case R.id.Submit:
			// The button is disabled while the items are rewritten and enabled again at the end. A
			// label matching none of the cases returns early and leaves it disabled.
			Submit.setEnabled(false);
			ResourceUtil.setBackgroundCompat(Submit,ResourceUtil.createColorStateDrawable(
					"#79ECE9", "#ec008c",
					(float)ResourceUtil.getDpAsPixelX(40)));
			String submitText = Submit.getText().toString();
			
			
			// Disabling the placed items stops any further drags, which freezes the arrangement
			// after the first submit.
			tv1.setEnabled(false);
			tv2.setEnabled(false);
			tv3.setEnabled(false);
			tv4.setEnabled(false);
			tv5.setEnabled(false);
			tv6.setEnabled(false);
			tv7.setEnabled(false);
			tv8.setEnabled(false);
			tv9.setEnabled(false);
			
			if (submitText.equals("Submit") || submitText.equals("My\nanswer") ) {
				// Restoring the texts from myAnswer undoes the reference texts written by a
				// previous Show answer.
				tv1.setText(myAnswer[0]);
				tv2.setText(myAnswer[1]);
				tv3.setText(myAnswer[2]);
				tv4.setText(myAnswer[3]);
				tv5.setText(myAnswer[4]);
				tv6.setText(myAnswer[5]);
				tv7.setText(myAnswer[6]);
				tv8.setText(myAnswer[7]);
				tv9.setText(myAnswer[8]);

				checkTextStr(myAnswer[0], tv1, correctAnswer_leftPannel);
				checkTextStr(myAnswer[1], tv2, correctAnswer_leftPannel);
				checkTextStr(myAnswer[2], tv3, correctAnswer_leftPannel);
				checkTextStr(myAnswer[3], tv4, correctAnswer_middle);
				checkTextStr(myAnswer[4], tv5, correctAnswer_middle);
				checkTextStr(myAnswer[5], tv6, correctAnswer_middle);
				checkTextStr(myAnswer[6], tv7, correctAnswer_rightPannel);
				checkTextStr(myAnswer[7], tv8, correctAnswer_rightPannel);
				checkTextStr(myAnswer[8], tv9, correctAnswer_rightPannel);

				
				Submit.setText("Show\nanswer");

			} else if (submitText.equals("Show\nanswer")) {

				// Each column's three slots show entries 0, 1 and 2 of that column's list, all
				// colored green.
				tv1.setText(correctAnswer_leftPannel.get(0));
				tv1.setBackgroundColor(Color.parseColor("#689f38"));
				tv1.setTextColor(Color.parseColor("#ffffff"));

				tv2.setText(correctAnswer_leftPannel.get(1));
				tv2.setBackgroundColor(Color.parseColor("#689f38"));
				tv2.setTextColor(Color.parseColor("#ffffff"));

				tv3.setText(correctAnswer_leftPannel.get(2));
				tv3.setBackgroundColor(Color.parseColor("#689f38"));
				tv3.setTextColor(Color.parseColor("#ffffff"));

				tv4.setText(correctAnswer_middle.get(0));
				tv4.setBackgroundColor(Color.parseColor("#689f38"));
				tv4.setTextColor(Color.parseColor("#ffffff"));

				tv5.setText(correctAnswer_middle.get(1));
				tv5.setBackgroundColor(Color.parseColor("#689f38"));
				tv5.setTextColor(Color.parseColor("#ffffff"));

				tv6.setText(correctAnswer_middle.get(2));
				tv6.setBackgroundColor(Color.parseColor("#689f38"));
				tv6.setTextColor(Color.parseColor("#ffffff"));

				tv7.setText(correctAnswer_rightPannel.get(0));
				tv7.setBackgroundColor(Color.parseColor("#689f38"));
				tv7.setTextColor(Color.parseColor("#ffffff"));

				tv8.setText(correctAnswer_rightPannel.get(1));
				tv8.setBackgroundColor(Color.parseColor("#689f38"));
				tv8.setTextColor(Color.parseColor("#ffffff"));

				tv9.setText(correctAnswer_rightPannel.get(2));
				tv9.setBackgroundColor(Color.parseColor("#689f38"));
				tv9.setTextColor(Color.parseColor("#ffffff"));

				Submit.setText("My\nanswer");
			} else {
				return;
			}

			Submit.setEnabled(true);
			break;

		}
	}

	/**
	 * Plays the named clip through ResourceUtil. The completion callback frees the player and, for
	 * index 1, enables all nine cards.
	 */
	public void playAudio(final int audioIndex, String audioname) {
		ResourceUtil.playAudio(audioname, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
			
					// The player is released in the callback, so each clip's player is freed when
					// it finishes.
					mediaPlayer.release();
					// Only index 1 enables the cards; any other index just releases the player.
					if (audioIndex == 1) {			
						text1_Application.setEnabled(true);
						text2_Application.setEnabled(true);
						text3_Application.setEnabled(true);
						text1_Explanation.setEnabled(true);
						text2_Explanation.setEnabled(true);
						text3_Explanation.setEnabled(true);
						text1_Rule.setEnabled(true);
						text2_Rule.setEnabled(true);
						text3_Rule.setEnabled(true);
					
					}
			}
		});
	}

}
