/*
 * Builds a five-slot drag-and-drop ordering exercise. It reads the correct label of each slot from
 * the inflated layout, shows the labels in a fixed shuffled order, and lets the learner swap two
 * labels by long-pressing one slot and dropping it on another. The slots stay disabled until the
 * intro audio finishes. The text of the Submit view drives the flow: "Submit" grades the slots,
 * then each press toggles between "Correct Answer" (shows the key and slides in the description
 * panel) and "My Answer" (restores the learner's wrong labels). The long-click and drag listeners
 * share dragView and dragtext, so a drop always swaps with the slot long-pressed last.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc04;

import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import common.lib.app.util.ScreenUtils;
import app.quiz.assessment.AnimationHelper;
import common.lib.app.module.view.BaseScreenView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends BaseScreenView implements View.OnClickListener {
	public TextView shadowF11;
	public TextView shadowF21;
	public TextView shadowF31;
	public TextView shadowF41;
	public TextView shadowF51;
	public TextView shadowSubmit;
	public TextView Submit;
	public TextView Metal;
	public TextView Metal11;
	public TextView F1;
	public TextView F2;
	public TextView F3;
	public TextView F4;
	public TextView F5;
	/**
	 * F11 to F51 are the five answer slots; the text the layout gives them becomes the answer key,
	 * and they are then relabelled with the shuffled order.
	 */
	public TextView F11;
	public TextView F21;
	public TextView F31;
	public TextView F41;
	public TextView F51;
	public RelativeLayout rootContainer;
	/**
	 * Text of the slot being dragged, captured at long-press so the drop target can take it even
	 * after the source is rewritten.
	 */
	public String dragtext = "";
	public String droptext = "";
	/**
	 * a1 to a5 become 1 when the slot at the same index matches the key at grading; the a == 0
	 * guard colours each slot green at most once.
	 */
	public int a1 = 0;
	public int a2 = 0;
	public int a3 = 0;
	public int a4 = 0;
	public int a5 = 0;
	public String[] product = { "", "", "", "", "" };
	public TextView ReactivityOrder;
	public TextView ReactivityOrderF1;
	public TextView ReactivityOrderF2;
	public TextView ReactivityOrderF3;
	public TextView ReactivityOrderF4;
	public TextView ReactivityOrderF5;
	public TextView Products;
	public TextView ProductsF1;
	public TextView ProductsF2;
	public TextView ProductsF3;
	public TextView ProductsF4;
	public TextView ProductsF5;
	/**
	 * Shuffled labels shown before any drag; index i is what slot i starts with.
	 */
	public String[] metal11 = { "", "", "", "", "" };
	/**
	 * Fe, Zn, Mg, Cu and Pb are set to 1 for slots 0 to 4 when graded wrong, and only those slots
	 * are restored under "My Answer".
	 */
	public int Fe = 0;
	public int Zn = 0;
	public int Mg = 0;
	public int Cu = 0;
	public int Pb = 0;
	public int red = 0;
	public int Allred = 0;
	public int s1;
	public int s2;
	public int s3;
	public int s4;
	public int s5;
	public RelativeLayout questionLay;
	public RelativeLayout descriptionLay;
	public String p1;
	public String p2;
	public String p3;
	public String p4;
	public String p5;

	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Learner's label for each wrongly answered slot, captured at grading; entries of correct
	 * slots stay "".
	 */
	public String[] MyAnswer = { "", "", "", "", "" };
	public String[] CorrectAnswer = { "", "", "", "", "" };
	/**
	 * Source slot of the current drag, set on long-press and rewritten on drop.
	 */
	public TextView dragView;

	/**
	 * Inflates with a null parent and then adds the view, so loadContainer must run after addView:
	 * findViewById searches this view's children.
	 */
	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.activity_cbse_g10_s02_l03_t1_1_3, null);
		addView(rootContainer);

		loadContainer();

		// release resources when the screen is destroyed
		ScreenUtils.forceGcAndNotify();
		// The screen-destroy callback and onDetachedFromWindow both run disposeAll and release the
		// media player, so cleanup happens on either path.
		ScreenUtils.setScreenDestroyListener(new ScreenUtils.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ScreenUtils.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Binds the views, fills the product column, builds the shuffled slots, wires the drag
	 * listeners, starts the entry animations and the audio, and only then attaches the Submit
	 * click handler.
	 */
	private void loadContainer() {
		shadowF11 = (TextView) findViewById(R.id.shadowF11);
		shadowF21 = (TextView) findViewById(R.id.shadowF21);
		shadowF31 = (TextView) findViewById(R.id.shadowF31);
		shadowF41 = (TextView) findViewById(R.id.shadowF41);
		shadowF51 = (TextView) findViewById(R.id.shadowF51);
		shadowSubmit = (TextView) findViewById(R.id.shadowSubmit);
		Metal = (TextView) findViewById(R.id.Metal);
		Metal11 = (TextView) findViewById(R.id.Metal11);

		F1 = (TextView) findViewById(R.id.F1);
		F2 = (TextView) findViewById(R.id.F2);
		F3 = (TextView) findViewById(R.id.F3);
		F4 = (TextView) findViewById(R.id.F4);
		F5 = (TextView) findViewById(R.id.F5);
		F11 = (TextView) findViewById(R.id.F11);
		F21 = (TextView) findViewById(R.id.F21);
		F31 = (TextView) findViewById(R.id.F31);
		F41 = (TextView) findViewById(R.id.F41);
		F51 = (TextView) findViewById(R.id.F51);

		ReactivityOrder = (TextView) findViewById(R.id.ReactivityOrder);
		ReactivityOrderF1 = (TextView) findViewById(R.id.ReactivityOrderF1);
		ReactivityOrderF2 = (TextView) findViewById(R.id.ReactivityOrderF2);
		ReactivityOrderF3 = (TextView) findViewById(R.id.ReactivityOrderF3);
		ReactivityOrderF4 = (TextView) findViewById(R.id.ReactivityOrderF4);
		ReactivityOrderF5 = (TextView) findViewById(R.id.ReactivityOrderF5);

		Products = (TextView) findViewById(R.id.Products);
		ProductsF1 = (TextView) findViewById(R.id.ProductsF1);
		ProductsF2 = (TextView) findViewById(R.id.ProductsF2);
		ProductsF3 = (TextView) findViewById(R.id.ProductsF3);
		ProductsF4 = (TextView) findViewById(R.id.ProductsF4);
		ProductsF5 = (TextView) findViewById(R.id.ProductsF5);

		Submit = (TextView) findViewById(R.id.Submit);
		questionLay = (RelativeLayout) findViewById(R.id.questionlay);
		descriptionLay = (RelativeLayout) findViewById(R.id.descriptionlay);

		// Html.fromHtml renders sub as a subscript and br as a line break, so each formula shows a
		// lowered 2 and wraps onto two lines.
		p1 = "Iron chloride, FeCl<sub><small>2</small><sup></small></small><br />and Hydrogen gas";
		p2 = "Zinc chloride, " + "ZnCl<sub><small>2</small><sup></small></small>" + "<br /> and Hydrogen gas";
		p3 = "Magnesium Chloride," + "<br /> MgCl<sub><small>2</small><sup></small></small>" + " and hydrogen gas";
		p4 = "No product";
		p5 = "Lead chloride, PbCl<sub><small>2</small><sup></small></small>" + "<br /> and hydrogen gas";
		ProductsF1.setText(Html.fromHtml(p1));
		ProductsF2.setText(Html.fromHtml(p2));
		ProductsF3.setText(Html.fromHtml(p3));
		ProductsF4.setText(Html.fromHtml(p4));
		ProductsF5.setText(Html.fromHtml(p5));

		// The key must be read before the labels are overwritten just below, otherwise it would
		// capture the shuffled text.
		CorrectAnswer[0] = F11.getText().toString();
		CorrectAnswer[1] = F21.getText().toString();
		CorrectAnswer[2] = F31.getText().toString();
		CorrectAnswer[3] = F41.getText().toString();
		CorrectAnswer[4] = F51.getText().toString();

		// Fixed permutation: with layout texts A, B, C, D, E the slots show C, E, A, B, D. No slot
		// keeps its own label, so if the five texts differ, submitting without moving anything
		// marks all five red.
		metal11[0] = CorrectAnswer[2];
		metal11[1] = CorrectAnswer[4];
		metal11[2] = CorrectAnswer[0];
		metal11[3] = CorrectAnswer[1];
		metal11[4] = CorrectAnswer[3];

		F11.setText(metal11[0]);
		F21.setText(metal11[1]);
		F31.setText(metal11[2]);
		F41.setText(metal11[3]);
		F51.setText(metal11[4]);

		// Every slot is both a drag source and a drop target, so any two slots can swap.
		F11.setOnLongClickListener(new MyTouchListener());
		F21.setOnLongClickListener(new MyTouchListener());
		F31.setOnLongClickListener(new MyTouchListener());
		F41.setOnLongClickListener(new MyTouchListener());
		F51.setOnLongClickListener(new MyTouchListener());

		F11.setOnDragListener(new MyDragListener());
		F21.setOnDragListener(new MyDragListener());
		F31.setOnDragListener(new MyDragListener());
		F41.setOnDragListener(new MyDragListener());
		F51.setOnDragListener(new MyDragListener());

		// Disabled slots ignore long-presses; the audio completion listener in playAudio turns
		// them back on.
		F11.setEnabled(false);
		F21.setEnabled(false);
		F31.setEnabled(false);
		F41.setEnabled(false);
		F51.setEnabled(false);

		questionLay = (RelativeLayout) findViewById(R.id.questionlay);
		descriptionLay = (RelativeLayout) findViewById(R.id.descriptionlay);
		// Hidden until the first "Correct Answer" press fades it in.
		descriptionLay.setVisibility(View.INVISIBLE);

		// Entry animation: this first group fades from alpha 0 to 1 with a -30 dp offset converted
		// to pixels, and the next group uses +30 dp.
		viewAnimation.animateAlphaTranslate(Metal, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(-30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(F1, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(-30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(F2, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(-30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(F3, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(-30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(F4, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(-30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(F5, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(-30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(Metal11, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(shadowF11, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(shadowF21, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(shadowF31, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(shadowF41, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(shadowF51, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(F11, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(F21, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(F31, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(F41, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);
		viewAnimation.animateAlphaTranslate(F51, 0.0f, 1.0f, ScreenUtils.getDpAsPixelX(30), (float) 0, (float) 0, (float) 0, 700, 1000);

		// Submit and its shadow fade in with larger timing values (1000, 2000) than the columns
		// (700, 1000).
		viewAnimation.animateAlphaTranslate(Submit, 0.0f, 1.0f, (float) 0, (float) 0, (float) 0, (float) 0, 1000, 2000);
		viewAnimation.animateAlphaTranslate(shadowSubmit, 0.0f, 1.0f, (float) 0, (float) 0, (float) 0, (float) 0, 1000, 2000);
		playAudio("cbse_g10_s02_l03_t03_1_3");
		Submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The sound effect plays on every click, whatever state the Submit text is in.
		ScreenUtils.playSfxSound();
		switch (v.getId()) {
		case R.id.Submit:
			// Grading branch. It runs once, because Submit's text leaves "Submit" below and
			// nothing sets it back.
			if (ViewHelper.equalsTextViewString(Submit, "Submit")) {
				Submit.setEnabled(false);
				F11.setEnabled(false);
				F21.setEnabled(false);
				F31.setEnabled(false);
				F41.setEnabled(false);
				F51.setEnabled(false);
				ScreenUtils.setBackgroundCompat(Submit, ScreenUtils.createColorStateDrawable("#14F4F7", "#00695c", 0));
				// A slot is correct when its text equals the key entry for its position.
				if (F11.getText().toString().equals(CorrectAnswer[0]) && a1 == 0) {
					ScreenUtils.setBackgroundCompat(F11, ScreenUtils.createColorStateDrawable("#14F4F7", "#067009", 0));
					a1 = 1;
				}
				if (F21.getText().toString().equals(CorrectAnswer[1]) && a2 == 0) {
					ScreenUtils.setBackgroundCompat(F21, ScreenUtils.createColorStateDrawable("#14F4F7", "#067009", 0));
					a2 = 1;
				}
				if (F31.getText().toString().equals(CorrectAnswer[2]) && a3 == 0) {
					ScreenUtils.setBackgroundCompat(F31, ScreenUtils.createColorStateDrawable("#14F4F7", "#067009", 0));
					a3 = 1;
				}
				if (F41.getText().toString().equals(CorrectAnswer[3]) && a4 == 0) {
					ScreenUtils.setBackgroundCompat(F41, ScreenUtils.createColorStateDrawable("#14F4F7", "#067009", 0));
					a4 = 1;
				}
				if (F51.getText().toString().equals(CorrectAnswer[4]) && a5 == 0) {
					ScreenUtils.setBackgroundCompat(F51, ScreenUtils.createColorStateDrawable("#14F4F7", "#067009", 0));
					a5 = 1;
				}
				// Switching the text to "Correct Answer" also stops the audio callback from
				// re-enabling the slots, because it checks for "Submit".
				Submit.setEnabled(true);
				Submit.setText("Correct Answer");
				// Any slot not marked correct turns red; its text is saved and its flag set, so
				// "My Answer" can restore it.
				if (a1 != 1) {
					ScreenUtils.setBackgroundCompat(F11, ScreenUtils.createColorStateDrawable("#14F4F7", "#9e0b0f", 0));
					MyAnswer[0] = F11.getText().toString();
					Fe = 1;
				}

				if (a2 != 1) {
					ScreenUtils.setBackgroundCompat(F21, ScreenUtils.createColorStateDrawable("#14F4F7", "#9e0b0f", 0));
					MyAnswer[1] = F21.getText().toString();
					Zn = 1;
				}

				if (a3 != 1) {
					MyAnswer[2] = F31.getText().toString();
					ScreenUtils.setBackgroundCompat(F31, ScreenUtils.createColorStateDrawable("#14F4F7", "#9e0b0f", 0));
					Mg = 1;
				}

				if (a4 != 1) {
					MyAnswer[3] = F41.getText().toString();
					ScreenUtils.setBackgroundCompat(F41, ScreenUtils.createColorStateDrawable("#14F4F7", "#9e0b0f", 0));
					Cu = 1;
				}

				if (a5 != 1) {
					MyAnswer[4] = F51.getText().toString();
					ScreenUtils.setBackgroundCompat(F51, ScreenUtils.createColorStateDrawable("#14F4F7", "#9e0b0f", 0));
					Pb = 1;
				}

			} else if (ViewHelper.equalsTextViewString(Submit, "Correct Answer")) {
				// Shows the full key in all five slots; wrong answers stay saved in MyAnswer.
				F11.setText(CorrectAnswer[0].toString());
				F21.setText(CorrectAnswer[1].toString());
				F31.setText(CorrectAnswer[2].toString());
				F41.setText(CorrectAnswer[3].toString());
				F51.setText(CorrectAnswer[4].toString());
				Submit.setEnabled(false);
				Submit.setText("My Answer");
				Submit.setEnabled(true);

				if (Allred == 100 && red == 0) {
					red = 1;
				}

				// A slot is painted green here only when its matching ReactivityOrder view is
				// INVISIBLE. This class never changes that visibility, so the result depends on
				// the layout.
				if (ReactivityOrderF1.getVisibility() == View.INVISIBLE) {
					ScreenUtils.setBackgroundCompat(F11, ScreenUtils.createColorStateDrawable("#14F4F7", "#067009", 0));
				}
				if (ReactivityOrderF2.getVisibility() == View.INVISIBLE) {
					ScreenUtils.setBackgroundCompat(F21, ScreenUtils.createColorStateDrawable("#14F4F7", "#067009", 0));
				}
				if (ReactivityOrderF3.getVisibility() == View.INVISIBLE) {
					ScreenUtils.setBackgroundCompat(F31, ScreenUtils.createColorStateDrawable("#14F4F7", "#067009", 0));
				}
				if (ReactivityOrderF4.getVisibility() == View.INVISIBLE) {
					ScreenUtils.setBackgroundCompat(F41, ScreenUtils.createColorStateDrawable("#14F4F7", "#067009", 0));
				}
				if (ReactivityOrderF5.getVisibility() == View.INVISIBLE) {
					ScreenUtils.setBackgroundCompat(F51, ScreenUtils.createColorStateDrawable("#14F4F7", "#067009", 0));
				}

				// Slides the question area 200 dp left and fades the description in; the "My
				// Answer" branch runs the reverse.
				viewAnimation.animateProperty(questionLay, 0.0f, ScreenUtils.getDpAsPixelX(-200), "translationX");

				viewAnimation.animateAlphaTranslate(descriptionLay, 0.0f, 1.0f, (float) 0, (float) 0, (float) 0, (float) 0, 500, 500);

			} else if (ViewHelper.equalsTextViewString(Submit, "My Answer")) {
				// Puts back only the slots flagged wrong at grading; correct slots already show
				// the key text and stay green.
				Submit.setEnabled(false);
				if (Fe == 1) {
					F11.setText(MyAnswer[0].toString());
					ScreenUtils.setBackgroundCompat(F11, ScreenUtils.createColorStateDrawable("#14F4F7", "#9e0b0f", 0));
					s1 = 200;
				}
				if (Zn == 1) {
					F21.setText(MyAnswer[1].toString());
					ScreenUtils.setBackgroundCompat(F21, ScreenUtils.createColorStateDrawable("#14F4F7", "#9e0b0f", 0));
					s2 = 200;
				}
				if (Mg == 1) {
					F31.setText(MyAnswer[2].toString());
					ScreenUtils.setBackgroundCompat(F31, ScreenUtils.createColorStateDrawable("#14F4F7", "#9e0b0f", 0));
					s3 = 200;
				}
				if (Cu == 1) {
					F41.setText(MyAnswer[3].toString());
					ScreenUtils.setBackgroundCompat(F41, ScreenUtils.createColorStateDrawable("#14F4F7", "#9e0b0f", 0));
					s4 = 200;
				}
				if (Pb == 1) {
					F51.setText(MyAnswer[4].toString());
					ScreenUtils.setBackgroundCompat(F51, ScreenUtils.createColorStateDrawable("#14F4F7", "#9e0b0f", 0));
					s5 = 200;
				}
				viewAnimation.animateProperty(questionLay, ScreenUtils.getDpAsPixelX(-200), 0.0f, "translationX");
				viewAnimation.animateAlphaTranslate(descriptionLay, 1.0f, 0.0f, (float) 0, (float) 0, (float) 0, (float) 0, 500, 500);

				Submit.setEnabled(true);
				// Back to "Correct Answer", so later presses alternate between the two views
				// indefinitely.
				Submit.setText("Correct Answer");
			}
			break;
		}
	}

	/**
	 * Long-press starts a drag and records the source view and its text for the drop listener;
	 * returning true consumes the long-press.
	 */
	private final class MyTouchListener implements View.OnLongClickListener {
		@Override
		public boolean onLongClick(View v) {
			dragView = (TextView) v;
			dragtext = dragView.getText().toString();
			// The clip data is an empty plain-text item; the drop handler works from dragView and
			// dragtext, not the clip.
			ViewHelper.startDragWithShadowAt(v, ClipData.newPlainText("", ""), v, 0, 0);
			return true;
		}
	}

	/**
	 * Acts only on ACTION_DROP. Returning true for every event, including ACTION_DRAG_STARTED, is
	 * what lets each slot keep receiving events for the drag and get the drop.
	 */
	class MyDragListener implements View.OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {
			final int action = event.getAction();
			switch (action) {
			case DragEvent.ACTION_DROP:
				// swap the dragged text with the text of the drop target
				droptext = ((TextView) v).getText().toString();
				((TextView) v).setText(dragtext.toString());
				// Swap: dragging "A" from F11 onto F31 showing "C" leaves F31 = "A" and F11 = "C".
				// Dropping a slot on itself rewrites its own text and changes nothing.
				dragView.setText(droptext.toString());
				break;
			default:
				break;
			}
			return true;
		}

	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		disposeAll();
		ScreenUtils.releaseMediaPlayer();
	}

	/**
	 * When the audio completes before grading, the slots are enabled. This is the only place that makes dragging
	 * possible.
	 */
	public void playAudio(String audiofile) {
		// Plays the named clip; the completion callback is what first enables dragging.
		ScreenUtils.playAudio(audiofile, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				// If grading has already happened, completion must not re-enable the slots, or the
				// learner could rearrange graded answers.
				if (!ViewHelper.equalsTextViewString(Submit, "Submit")) {
					return;
				}
				F11.setEnabled(true);
				F21.setEnabled(true);
				F31.setEnabled(true);
				F41.setEnabled(true);
				F51.setEnabled(true);
			}
		});

	}
}
