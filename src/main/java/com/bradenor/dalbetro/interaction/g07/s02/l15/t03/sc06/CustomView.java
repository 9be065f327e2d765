/*
 * Builds a three-row quiz screen with six answer slots per row, one for each length from 50 cm
 * down to 5 cm. The learner fills each slot by picking one of two options from a pop-up list that
 * a pair of slots shares. CustomTouchListener turns presses into calls to SelectStr, which opens
 * the list for the tapped slot and locks the other slots, and to OptionTextStr, which writes the
 * chosen text into that slot, closes the list and, once no slot reads Select, animates the Submit
 * control in through animSet. submitStr colours each slot green or red against a fixed expected
 * word and stores the answers and a flag in Prefs. On a later load, loadContainer reads those
 * answers back, fills the slots and grades them at once instead of playing the audio clip and
 * wiring touch handling, with the select field, the fling counter and list carrying state between
 * these steps.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {
	/**
	 * The eighteen select_ views are the answer slots: the suffix _1, _2 or _3 is the row and the
	 * size part is the slot's place in that row. The Option views are the choices, two per pop-up
	 * list: Option1_ and Option2_ belong to row 1, Option21_ and Option22_ to row 2, and Option31_
	 * and Option32_ to row 3.
	 */
	public TextView Option1_30cm, Option2_30cm, Option1_50cm, Option2_50cm, Option1_10cm, Option2_10cm, Option21_50cm, Option22_50cm,
			Option21_30cm, Option22_30cm, Option21_10cm, Option22_10cm, Option31_30cm, Option32_30cm, Option31_50cm, Option32_50cm,
			Option31_10cm, Option32_10cm, Submit, select_50cm_1, select_40cm_1, select_30cm_1, select_5cm_2, select_40cm_2,
			select_5cm_1, select_30cm_2, select_20cm_2, select_10cm_2, select_50cm_3, select_40cm_3, select_30cm_3, select_20cm_3,
			select_10cm_3, select_5cm_3, select_10cm_1, select_20cm_1, select_50cm_2;

	/**
	 * The slot being filled right now. SelectStr sets it and OptionTextStr reads it; it stays null
	 * until the first slot is tapped.
	 */
	public TextView select = null;

	/**
	 * Counts option picks rather than distinct slots, so changing an answer that was already given
	 * also adds one.
	 */
	public int fling = 0;

	/**
	 * Nine pop-up lists, one per row and size pair. SelectStr and OptionTextStr always show or
	 * hide each list together with its matching _Shadow layout.
	 */
	public RelativeLayout optionList1_50cm, optionList1_30cm, optionList1_10cm, optionList2_50cm, optionList2_30cm, optionList2_10cm,
			optionList3_50cm, optionList3_30cm, optionList3_10cm, optionList1_50cm_Shadow, optionList1_30cm_Shadow, optionList1_10cm_Shadow,
			optionList2_50cm_Shadow, optionList2_30cm_Shadow, optionList2_10cm_Shadow, optionList3_50cm_Shadow, optionList3_30cm_Shadow,
			optionList3_10cm_Shadow;
	public RelativeLayout rootContainer;
	public Context ctx;
	public Prefs pref = null;
	/**
	 * Holds the eighteen answers in the order 50cm_1, 50cm_2, 50cm_3, 40cm_1 and so on.
	 * loadContainer restores them in this order and submitStr saves them in it.
	 */
	public ArrayList<String> list;
	/**
	 * True when Prefs already holds isFirstTime as true. In this code only submitStr sets that
	 * value, so true here means the screen has been submitted before.
	 */
	public boolean isVisited;

	public CustomView(final Context context) {
		super(context);
		// Initiate Container
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflater is given no parent, so the layout_ attributes on the layout file's root
		// view are not applied when it is inflated; addView then attaches it with default params.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l15_t3_4b, null);
		addView(rootContainer);
		// loadContainer finds every child with findViewById on this layout, so it must run after
		// addView has attached the inflated tree.
		loadContainer();
	}

	private void loadContainer() {
		// This single Prefs handle serves both for the flag read below and for the answers read
		// and written later.
		pref = Prefs.getPrefs(ctx);
		list = new ArrayList<String>();
		list.clear();
		isVisited = pref.getBooleanByKey("isFirstTime");

		Submit = (TextView) findViewById(R.id.Submit);

		Option1_50cm = (TextView) findViewById(R.id.Option1_50cm);
		Option2_50cm = (TextView) findViewById(R.id.Option2_50cm);
		Option1_30cm = (TextView) findViewById(R.id.Option1_30cm);
		Option2_30cm = (TextView) findViewById(R.id.Option2_30cm);
		Option1_10cm = (TextView) findViewById(R.id.Option1_10cm);
		Option2_10cm = (TextView) findViewById(R.id.Option2_10cm);

		Option31_50cm = (TextView) findViewById(R.id.Option31_50cm);
		Option32_50cm = (TextView) findViewById(R.id.Option32_50cm);
		Option31_30cm = (TextView) findViewById(R.id.Option31_30cm);
		Option32_30cm = (TextView) findViewById(R.id.Option32_30cm);
		Option31_10cm = (TextView) findViewById(R.id.Option31_10cm);
		Option32_10cm = (TextView) findViewById(R.id.Option32_10cm);

		Option21_50cm = (TextView) findViewById(R.id.Option21_50cm);
		Option22_50cm = (TextView) findViewById(R.id.Option22_50cm);
		Option21_30cm = (TextView) findViewById(R.id.Option21_30cm);
		Option22_30cm = (TextView) findViewById(R.id.Option22_30cm);
		Option21_10cm = (TextView) findViewById(R.id.Option21_10cm);
		Option22_10cm = (TextView) findViewById(R.id.Option22_10cm);

		optionList1_50cm = (RelativeLayout) findViewById(R.id.optionList1_50cm);
		optionList1_30cm = (RelativeLayout) findViewById(R.id.optionList1_30cm);
		optionList1_10cm = (RelativeLayout) findViewById(R.id.optionList1_10cm);

		optionList2_50cm = (RelativeLayout) findViewById(R.id.optionList2_50cm);
		optionList2_30cm = (RelativeLayout) findViewById(R.id.optionList2_30cm);
		optionList2_10cm = (RelativeLayout) findViewById(R.id.optionList2_10cm);

		optionList3_50cm = (RelativeLayout) findViewById(R.id.optionList3_50cm);
		optionList3_30cm = (RelativeLayout) findViewById(R.id.optionList3_30cm);
		optionList3_10cm = (RelativeLayout) findViewById(R.id.optionList3_10cm);

		optionList1_50cm_Shadow = (RelativeLayout) findViewById(R.id.optionList1_50cm_Shadow);
		optionList1_30cm_Shadow = (RelativeLayout) findViewById(R.id.optionList1_30cm_Shadow);
		optionList1_10cm_Shadow = (RelativeLayout) findViewById(R.id.optionList1_10cm_Shadow);

		optionList2_50cm_Shadow = (RelativeLayout) findViewById(R.id.optionList2_50cm_Shadow);
		optionList2_30cm_Shadow = (RelativeLayout) findViewById(R.id.optionList2_30cm_Shadow);
		optionList2_10cm_Shadow = (RelativeLayout) findViewById(R.id.optionList2_10cm_Shadow);

		optionList3_50cm_Shadow = (RelativeLayout) findViewById(R.id.optionList3_50cm_Shadow);
		optionList3_30cm_Shadow = (RelativeLayout) findViewById(R.id.optionList3_30cm_Shadow);
		optionList3_10cm_Shadow = (RelativeLayout) findViewById(R.id.optionList3_10cm_Shadow);

		// Main option
		select_50cm_1 = (TextView) findViewById(R.id.select_50cm_1);
		select_40cm_1 = (TextView) findViewById(R.id.select_40cm_1);
		select_30cm_1 = (TextView) findViewById(R.id.select_30cm_1);
		select_20cm_1 = (TextView) findViewById(R.id.select_20cm_1);
		select_10cm_1 = (TextView) findViewById(R.id.select_10cm_1);
		select_5cm_1 = (TextView) findViewById(R.id.select_5cm_1);

		select_50cm_2 = (TextView) findViewById(R.id.select_50cm_2);
		select_40cm_2 = (TextView) findViewById(R.id.select_40cm_2);
		select_30cm_2 = (TextView) findViewById(R.id.select_30cm_2);
		select_20cm_2 = (TextView) findViewById(R.id.select_20cm_2);
		select_10cm_2 = (TextView) findViewById(R.id.select_10cm_2);
		select_5cm_2 = (TextView) findViewById(R.id.select_5cm_2);

		select_50cm_3 = (TextView) findViewById(R.id.select_50cm_3);
		select_40cm_3 = (TextView) findViewById(R.id.select_40cm_3);
		select_30cm_3 = (TextView) findViewById(R.id.select_30cm_3);
		select_20cm_3 = (TextView) findViewById(R.id.select_20cm_3);
		select_10cm_3 = (TextView) findViewById(R.id.select_10cm_3);
		select_5cm_3 = (TextView) findViewById(R.id.select_5cm_3);

		// Restore path: the saved answers are shown and graded, and no touch listeners are
		// attached.
		if (isVisited) {

			// Index i maps to slot position size*3 + (row - 1), with sizes numbered 0 to 5 from 50
			// cm down. For example, select_30cm_2 has size 2 and row 2, so its index is 2*3 + 1 =
			// 7.
			for (int i = 0; i < 18; i++) {
				list.add(pref.getSelectedValue("" + i));
			}
			select_50cm_1.setText(list.get(0));
			select_50cm_2.setText(list.get(1));
			select_50cm_3.setText(list.get(2));
			select_40cm_1.setText(list.get(3));
			select_40cm_2.setText(list.get(4));
			select_40cm_3.setText(list.get(5));
			select_30cm_1.setText(list.get(6));
			select_30cm_2.setText(list.get(7));
			select_30cm_3.setText(list.get(8));
			select_20cm_1.setText(list.get(9));
			select_20cm_2.setText(list.get(10));
			select_20cm_3.setText(list.get(11));
			select_10cm_1.setText(list.get(12));
			select_10cm_2.setText(list.get(13));
			select_10cm_3.setText(list.get(14));
			select_5cm_1.setText(list.get(15));
			select_5cm_2.setText(list.get(16));
			select_5cm_3.setText(list.get(17));

			// Grades the restored answers at once, and also writes the same eighteen values back
			// to Prefs and sets the flag again.
			submitStr();

		} else {
			// First visit: the clip plays first. Every slot, option and Submit is handed to
			// ViewHelper.setCustomTouchListener only in the completion callback, so this code
			// wires no touch handling until the clip has finished.
			ResourceUtil.playAudio("cbse_g07_s02_l15_3_4b", new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_50cm_1);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_40cm_1);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_30cm_1);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_20cm_1);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_10cm_1);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_5cm_1);

					ViewHelper.setCustomTouchListener(CustomView.this, null, select_50cm_2);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_40cm_2);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_30cm_2);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_20cm_2);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_10cm_2);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_5cm_2);

					ViewHelper.setCustomTouchListener(CustomView.this, null, select_50cm_3);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_40cm_3);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_30cm_3);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_20cm_3);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_10cm_3);
					ViewHelper.setCustomTouchListener(CustomView.this, null, select_5cm_3);

					ViewHelper.setCustomTouchListener(CustomView.this, null, Option1_50cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option2_50cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option1_30cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option2_30cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option1_10cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option2_10cm);

					ViewHelper.setCustomTouchListener(CustomView.this, null, Option31_50cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option32_50cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option31_30cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option32_30cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option31_10cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option32_10cm);

					ViewHelper.setCustomTouchListener(CustomView.this, null, Option21_50cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option22_50cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option21_30cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option22_30cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option21_10cm);
					ViewHelper.setCustomTouchListener(CustomView.this, null, Option22_10cm);

					// Reads the flag again at the moment the clip ends, which is later than the
					// read in loadContainer.
					isVisited = pref.getBooleanByKey("isFirstTime");
					ViewHelper.setCustomTouchListener(CustomView.this, null, Submit);

				}
			});
		}

		// When the screen is destroyed, the views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Turns all eighteen slots on or off at once. Option views and Submit are not affected.
	 */
	private void setTouch(boolean value) {
		select_50cm_1.setEnabled(value);
		select_40cm_1.setEnabled(value);
		select_30cm_1.setEnabled(value);
		select_20cm_1.setEnabled(value);
		select_10cm_1.setEnabled(value);
		select_5cm_1.setEnabled(value);

		select_50cm_2.setEnabled(value);
		select_40cm_2.setEnabled(value);
		select_30cm_2.setEnabled(value);
		select_20cm_2.setEnabled(value);
		select_10cm_2.setEnabled(value);
		select_5cm_2.setEnabled(value);

		select_50cm_3.setEnabled(value);
		select_40cm_3.setEnabled(value);
		select_30cm_3.setEnabled(value);
		select_20cm_3.setEnabled(value);
		select_10cm_3.setEnabled(value);
		select_5cm_3.setEnabled(value);

	}

	/**
	 * Opens the pop-up list for the tapped slot. v becomes select and gets a pink fill and white
	 * text, the list rlv1 and its shadow rlv2 become visible, and every slot is disabled, so no
	 * second slot can be opened until OptionTextStr turns them back on. The caller chooses the
	 * list that matches the slot's row and size pair.
	 */
	public void SelectStr(View v, RelativeLayout rlv1, RelativeLayout rlv2) {
		select = (TextView) v;

		String select_text_color = "#f06292";
		ResourceUtil.setBackgroundCompat(select, ResourceUtil.createColorStateDrawable(select_text_color, select_text_color, 0));

		rlv1.setVisibility(View.VISIBLE);
		rlv2.setVisibility(View.VISIBLE);
		select.setTextColor(Color.parseColor("#ffffff"));
		select.setEnabled(false);
		setTouch(false);
	}

	/**
	 * Finishes a pick. It highlights the chosen option, copies its text into select, repaints
	 * every slot, hides the list and its shadow, resets all option backgrounds and turns the slots
	 * back on. It needs select to have been set by an earlier SelectStr, because select is null
	 * before that.
	 */
	public void OptionTextStr(View v, RelativeLayout rlv1, RelativeLayout rlv2) {

		String select_text_color = "#c51162";
		ResourceUtil.setBackgroundCompat(v, ResourceUtil.createColorStateDrawable(select_text_color, select_text_color, 0));

		// The option v is the first argument and select the second. The next line sets the dark
		// text colour on select again, replacing the white that SelectStr gave it.
		ViewHelper.copyText((TextView) v, select);
		select.setTextColor(Color.parseColor("#37474f"));

		// Slots are repainted in two fills that alternate by size: 50, 30 and 10 cm get one and
		// 40, 20 and 5 cm the other. This also removes the pink that SelectStr put on the slot
		// just answered.
		ResourceUtil.setBackgroundCompat(select_50cm_1, ResourceUtil.createColorStateDrawable("#fff9c4", "#fff9c4", 0));
		ResourceUtil.setBackgroundCompat(select_40cm_1, ResourceUtil.createColorStateDrawable("#d7ccc8", "#d7ccc8", 0));
		ResourceUtil.setBackgroundCompat(select_30cm_1, ResourceUtil.createColorStateDrawable("#fff9c4", "#fff9c4", 0));
		ResourceUtil.setBackgroundCompat(select_20cm_1, ResourceUtil.createColorStateDrawable("#d7ccc8", "#d7ccc8", 0));
		ResourceUtil.setBackgroundCompat(select_10cm_1, ResourceUtil.createColorStateDrawable("#fff9c4", "#fff9c4", 0));
		ResourceUtil.setBackgroundCompat(select_5cm_1, ResourceUtil.createColorStateDrawable("#d7ccc8", "#d7ccc8", 0));

		ResourceUtil.setBackgroundCompat(select_50cm_2, ResourceUtil.createColorStateDrawable("#fff9c4", "#fff9c4", 0));
		ResourceUtil.setBackgroundCompat(select_40cm_2, ResourceUtil.createColorStateDrawable("#d7ccc8", "#d7ccc8", 0));
		ResourceUtil.setBackgroundCompat(select_30cm_2, ResourceUtil.createColorStateDrawable("#fff9c4", "#fff9c4", 0));
		ResourceUtil.setBackgroundCompat(select_20cm_2, ResourceUtil.createColorStateDrawable("#d7ccc8", "#d7ccc8", 0));
		ResourceUtil.setBackgroundCompat(select_10cm_2, ResourceUtil.createColorStateDrawable("#fff9c4", "#fff9c4", 0));
		ResourceUtil.setBackgroundCompat(select_5cm_2, ResourceUtil.createColorStateDrawable("#d7ccc8", "#d7ccc8", 0));

		ResourceUtil.setBackgroundCompat(select_50cm_3, ResourceUtil.createColorStateDrawable("#fff9c4", "#fff9c4", 0));
		ResourceUtil.setBackgroundCompat(select_40cm_3, ResourceUtil.createColorStateDrawable("#d7ccc8", "#d7ccc8", 0));
		ResourceUtil.setBackgroundCompat(select_30cm_3, ResourceUtil.createColorStateDrawable("#fff9c4", "#fff9c4", 0));
		ResourceUtil.setBackgroundCompat(select_20cm_3, ResourceUtil.createColorStateDrawable("#d7ccc8", "#d7ccc8", 0));
		ResourceUtil.setBackgroundCompat(select_10cm_3, ResourceUtil.createColorStateDrawable("#fff9c4", "#fff9c4", 0));
		ResourceUtil.setBackgroundCompat(select_5cm_3, ResourceUtil.createColorStateDrawable("#d7ccc8", "#d7ccc8", 0));

		rlv1.setVisibility(View.INVISIBLE);
		rlv2.setVisibility(View.INVISIBLE);

		// White backgrounds remove the deep pink that ACTION_DOWN and the line above put on the
		// pressed option. All three rows are reset, although only one list was open.
		Option1_50cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option2_50cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option1_30cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option2_30cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option1_10cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option2_10cm.setBackgroundColor(Color.parseColor("#ffffff"));

		Option31_50cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option32_50cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option31_30cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option32_30cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option31_10cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option32_10cm.setBackgroundColor(Color.parseColor("#ffffff"));

		Option21_50cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option22_50cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option21_30cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option22_30cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option21_10cm.setBackgroundColor(Color.parseColor("#ffffff"));
		Option22_10cm.setBackgroundColor(Color.parseColor("#ffffff"));

		// The slots are turned back on here, but the check below may lock them again.
		setTouch(true);

		// The condition holds only when none of the eighteen slots reads Select according to
		// ViewHelper.equalsTextViewString. One unanswered slot is enough to skip the Submit
		// animation.
		if (!(ViewHelper.equalsTextViewString(select_50cm_1, "Select") || ViewHelper.equalsTextViewString(select_40cm_1, "Select")
				|| ViewHelper.equalsTextViewString(select_30cm_1, "Select") || ViewHelper.equalsTextViewString(select_20cm_1, "Select")
				|| ViewHelper.equalsTextViewString(select_10cm_1, "Select") || ViewHelper.equalsTextViewString(select_5cm_1, "Select")

				|| ViewHelper.equalsTextViewString(select_50cm_2, "Select") || ViewHelper.equalsTextViewString(select_40cm_2, "Select")
				|| ViewHelper.equalsTextViewString(select_30cm_2, "Select") || ViewHelper.equalsTextViewString(select_20cm_2, "Select")
				|| ViewHelper.equalsTextViewString(select_10cm_2, "Select") || ViewHelper.equalsTextViewString(select_5cm_2, "Select")

				|| ViewHelper.equalsTextViewString(select_50cm_3, "Select") || ViewHelper.equalsTextViewString(select_40cm_3, "Select")
				|| ViewHelper.equalsTextViewString(select_30cm_3, "Select") || ViewHelper.equalsTextViewString(select_20cm_3, "Select")
				|| ViewHelper.equalsTextViewString(select_10cm_3, "Select") || ViewHelper.equalsTextViewString(select_5cm_3, "Select"))) {
			// Slides Submit up from a 100-pixel offset to 0 and fades it from alpha 0 to 1 over
			// 500 ms after a 500 ms delay, with X offset and scale held at 0 and 1. The slots are
			// then locked, so no answer can change after that point.
			animSet(Submit, 2, 0, 0, 100, 0, 0, 1, 1, 1, 1, 1, 500, 500);
			setTouch(false);
		}

		// The block runs from the 18th pick on and rebuilds list on each later pick, so it
		// always holds the current answers.
		fling++;
		// If every slot starts out reading Select, each pick fills one slot, so answering all
		// eighteen takes at least eighteen picks. By the time Submit appears, fling is already 18
		// or more.
		if (fling >= 18) {
			list.clear();

			// The slot order here matches the restore order in loadContainer, so list index i
			// means the same slot in both places and in the keys submitStr writes.
			ViewHelper.setTextFromList(select_50cm_1, list);
			ViewHelper.setTextFromList(select_50cm_2, list);
			ViewHelper.setTextFromList(select_50cm_3, list);
			ViewHelper.setTextFromList(select_40cm_1, list);
			ViewHelper.setTextFromList(select_40cm_2, list);
			ViewHelper.setTextFromList(select_40cm_3, list);
			ViewHelper.setTextFromList(select_30cm_1, list);
			ViewHelper.setTextFromList(select_30cm_2, list);
			ViewHelper.setTextFromList(select_30cm_3, list);
			ViewHelper.setTextFromList(select_20cm_1, list);
			ViewHelper.setTextFromList(select_20cm_2, list);
			ViewHelper.setTextFromList(select_20cm_3, list);
			ViewHelper.setTextFromList(select_10cm_1, list);
			ViewHelper.setTextFromList(select_10cm_2, list);
			ViewHelper.setTextFromList(select_10cm_3, list);
			ViewHelper.setTextFromList(select_5cm_1, list);
			ViewHelper.setTextFromList(select_5cm_2, list);
			ViewHelper.setTextFromList(select_5cm_3, list);

		}
	}

	/**
	 * Runs five property animations on v: alpha, translationY, translationX, scaleX and scaleY.
	 * Each goes from its From value to its To value with the same duration and start delay in
	 * milliseconds. The int translation arguments are widened to float in the arrays, and variant
	 * is read only by the scaleX end listener.
	 */
	public void animSet(final View v, final int variant, int setTranslateXFrom, int setTranslateXTo, int setTranslateYFrom,
			int setTranslateYTo, float setAlphaFrom, float setAlphaTo, float setScaleXFrom, float setScaleXTo, float setScaleYFrom,
			float setScaleYTo, int duration, int startDelay) {

		// Alpha animation
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(v, "alpha", setAlphaFrom, setAlphaTo);
		// This alpha animator is built with ObjectAnimator directly and started here. The other
		// four come from ViewHelper.playFloatReturn, and all five are then passed to
		// playTogetherAndShow along with View.VISIBLE.
		alphaAnim.setDuration(duration);
		alphaAnim.setStartDelay(startDelay);
		alphaAnim.start();

		// TranslationY animation
		ObjectAnimator transYAnim = ViewHelper.playFloatReturn(v, "translationY",
				new float[] { setTranslateYFrom, setTranslateYTo }, duration, startDelay);

		// TranslationX animation
		ObjectAnimator transXAnim = ViewHelper.playFloatReturn(v, "translationX",
				new float[] { setTranslateXFrom, setTranslateXTo }, duration, startDelay);

		// ScaleX animation
		ObjectAnimator scaleXAnim = ViewHelper.playFloatReturn(v, "scaleX", new float[] { setScaleXFrom, setScaleXTo }, duration,
				startDelay);
		scaleXAnim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				switch (variant) {
				case 0:
					break;
				case 1:
					break;
				case 2:
					break;
				case 3:
					break;
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

		// ScaleY animation
		ObjectAnimator scaleYAnim = ViewHelper.playFloatReturn(v, "scaleY", new float[] { setScaleYFrom, setScaleYTo }, duration,
				startDelay);

		AnimatorSet _animSet = new AnimatorSet();
		Animator[] _animations = new Animator[] { alphaAnim, transYAnim, transXAnim, scaleXAnim, scaleYAnim };
		// Play the animations together
		ViewHelper.playTogetherAndShow(_animSet, _animations, v, View.VISIBLE);

	}

	/**
	 * Drives all interaction on this screen. ACTION_DOWN paints press feedback, choosing the
	 * colour by view identity, and ACTION_UP carries out the action, choosing it by view id.
	 */
	public class CustomTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			String select_text_color = "#c51162";
			String select_alpha_text_color = "#60f06292";

			// getAction is compared without masking, so only ACTION_DOWN and ACTION_UP are
			// handled. Any other action, such as a move or a cancel, falls through to return
			// false.
			switch (event.getAction()) {
			// Slots in all three rows get the same translucent pink and options in all three rows
			// the same deep pink; the branches are split by row but paint the same way.
			case MotionEvent.ACTION_DOWN:
				if (v == select_50cm_1 || v == select_40cm_1 || v == select_30cm_1 || v == select_20cm_1 || v == select_10cm_1
						|| v == select_5cm_1) {
					ResourceUtil.setBackgroundCompat(v, ResourceUtil.createColorStateDrawable(select_alpha_text_color,
							select_alpha_text_color, 0));
				} else if (v == select_50cm_2 || v == select_40cm_2 || v == select_30cm_2 || v == select_20cm_2 || v == select_10cm_2
						|| v == select_5cm_2) {
					ResourceUtil.setBackgroundCompat(v, ResourceUtil.createColorStateDrawable(select_alpha_text_color,
							select_alpha_text_color, 0));
				} else if (v == select_50cm_3 || v == select_40cm_3 || v == select_30cm_3 || v == select_20cm_3 || v == select_10cm_3
						|| v == select_5cm_3) {
					ResourceUtil.setBackgroundCompat(v, ResourceUtil.createColorStateDrawable(select_alpha_text_color,
							select_alpha_text_color, 0));
				}

				else if (v == Option1_50cm || v == Option2_50cm || v == Option1_30cm || v == Option2_30cm || v == Option1_10cm
						|| v == Option2_10cm) {
					ResourceUtil.setBackgroundCompat(v, ResourceUtil.createColorStateDrawable(select_text_color, select_text_color, 0));

				} else if (v == Option21_50cm || v == Option22_50cm || v == Option21_30cm || v == Option22_30cm || v == Option21_10cm
						|| v == Option22_10cm) {
					ResourceUtil.setBackgroundCompat(v, ResourceUtil.createColorStateDrawable(select_text_color, select_text_color, 0));
				} else if (v == Option31_50cm || v == Option32_50cm || v == Option31_30cm || v == Option32_30cm || v == Option31_10cm
						|| v == Option32_10cm) {
					ResourceUtil.setBackgroundCompat(v, ResourceUtil.createColorStateDrawable(select_text_color, select_text_color, 0));
				} else if (v == Submit) {
					// Submit switches to a second bitmap while it is pressed, and ACTION_UP
					// switches it back.
					ResourceUtil.setBackgroundCompat(Submit,
							new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l15_t3_4b02")));
				}
				// Returning true on ACTION_DOWN claims the gesture, which Android requires before
				// it delivers the matching ACTION_UP to this listener.
				return true;
			case MotionEvent.ACTION_UP:
				// Neighbouring sizes in a row share one list: 50 and 40 cm use the _50cm list, 30
				// and 20 cm the _30cm list, and 10 and 5 cm the _10cm list. For example,
				// select_20cm_2 opens optionList2_30cm.
				int id = v.getId();
				switch (id) {
				case R.id.select_50cm_1:
				case R.id.select_40cm_1:
					SelectStr(v, optionList1_50cm, optionList1_50cm_Shadow);
					break;

				case R.id.select_30cm_1:
				case R.id.select_20cm_1:
					SelectStr(v, optionList1_30cm, optionList1_30cm_Shadow);
					break;
				case R.id.select_10cm_1:
				case R.id.select_5cm_1:
					SelectStr(v, optionList1_10cm, optionList1_10cm_Shadow);
					break;

				case R.id.select_50cm_2:
				case R.id.select_40cm_2:
					SelectStr(v, optionList2_50cm, optionList2_50cm_Shadow);
					break;
				case R.id.select_30cm_2:
				case R.id.select_20cm_2:
					SelectStr(v, optionList2_30cm, optionList2_30cm_Shadow);
					break;
				case R.id.select_10cm_2:
				case R.id.select_5cm_2:
					SelectStr(v, optionList2_10cm, optionList2_10cm_Shadow);
					break;

				case R.id.select_50cm_3:
				case R.id.select_40cm_3:
					SelectStr(v, optionList3_50cm, optionList3_50cm_Shadow);
					break;
				case R.id.select_30cm_3:
				case R.id.select_20cm_3:
					SelectStr(v, optionList3_30cm, optionList3_30cm_Shadow);
					break;
				case R.id.select_10cm_3:
				case R.id.select_5cm_3:
					SelectStr(v, optionList3_10cm, optionList3_10cm_Shadow);
					break;

				// Each option pair closes the same list that its slot pair opened, so the lists
				// passed here must stay in step with the SelectStr cases above.
				case R.id.Option1_50cm:
				case R.id.Option2_50cm:

					OptionTextStr(v, optionList1_50cm, optionList1_50cm_Shadow);
					break;
				case R.id.Option2_30cm:
				case R.id.Option1_30cm:
					OptionTextStr(v, optionList1_30cm, optionList1_30cm_Shadow);
					break;

				case R.id.Option1_10cm:
				case R.id.Option2_10cm:
					OptionTextStr(v, optionList1_10cm, optionList1_10cm_Shadow);
					break;

				case R.id.Option21_50cm:
				case R.id.Option22_50cm:
					OptionTextStr(v, optionList2_50cm, optionList2_50cm_Shadow);
					break;
				case R.id.Option21_30cm:
				case R.id.Option22_30cm:
					OptionTextStr(v, optionList2_30cm, optionList2_30cm_Shadow);
					break;
				case R.id.Option21_10cm:
				case R.id.Option22_10cm:
					OptionTextStr(v, optionList2_10cm, optionList2_10cm_Shadow);
					break;

				case R.id.Option31_50cm:
				case R.id.Option32_50cm:
					OptionTextStr(v, optionList3_50cm, optionList3_50cm_Shadow);
					break;
				case R.id.Option31_30cm:
				case R.id.Option32_30cm:
					OptionTextStr(v, optionList3_30cm, optionList3_30cm_Shadow);
					break;
				case R.id.Option31_10cm:
				case R.id.Option32_10cm:
					OptionTextStr(v, optionList3_10cm, optionList3_10cm_Shadow);
					break;

				// Releasing Submit puts its first bitmap back. Grading runs only while its text
				// reads Submit.
				case R.id.Submit:
					ResourceUtil.setBackgroundCompat(Submit,
							new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l15_t3_4b01")));
					if (ViewHelper.equalsTextViewString(Submit, "Submit")) {

						submitStr();
					}

					break;
				}
				// An ACTION_UP on a view not listed above is still reported as handled.
				return true;

			}

			return false;
		}
	}

	/**
	 * Grades the answers and saves them. Each slot turns green when its text equals the expected
	 * word for its row and size and red otherwise; then Submit is disabled and the answers are
	 * stored. Row 1 expects Smaller for 50 to 20 cm and Larger for 10 and 5 cm, row 2 expects
	 * Inverted and then Erect, and row 3 expects Real and then Virtual.
	 */
	public void submitStr() {

		// Any text other than the expected word, including Select, goes to the red branch. For
		// example, select_50cm_1 reading Larger is painted red.
		if (ViewHelper.equalsTextViewString(select_50cm_1, "Smaller")) {
			ResourceUtil.setBackgroundCompat(select_50cm_1, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {

			ResourceUtil.setBackgroundCompat(select_50cm_1, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));
		}
		if (ViewHelper.equalsTextViewString(select_40cm_1, "Smaller")) {
			ResourceUtil.setBackgroundCompat(select_40cm_1, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_40cm_1, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_30cm_1, "Smaller")) {
			ResourceUtil.setBackgroundCompat(select_30cm_1, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_30cm_1, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_20cm_1, "Smaller")) {
			ResourceUtil.setBackgroundCompat(select_20cm_1, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_20cm_1, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		// The expected word changes within the row: the two smallest sizes need the other option.
		if (ViewHelper.equalsTextViewString(select_10cm_1, "Larger")) {
			ResourceUtil.setBackgroundCompat(select_10cm_1, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_10cm_1, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_5cm_1, "Larger")) {
			ResourceUtil.setBackgroundCompat(select_5cm_1, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_5cm_1, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}

		// Row 2 follows the same pattern, with Inverted for 50 to 20 cm and Erect for 10 and 5 cm.
		if (ViewHelper.equalsTextViewString(select_50cm_2, "Inverted")) {
			ResourceUtil.setBackgroundCompat(select_50cm_2, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_50cm_2, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_40cm_2, "Inverted")) {
			ResourceUtil.setBackgroundCompat(select_40cm_2, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_40cm_2, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_30cm_2, "Inverted")) {
			ResourceUtil.setBackgroundCompat(select_30cm_2, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_30cm_2, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_20cm_2, "Inverted")) {
			ResourceUtil.setBackgroundCompat(select_20cm_2, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_20cm_2, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_10cm_2, "Erect")) {
			ResourceUtil.setBackgroundCompat(select_10cm_2, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_10cm_2, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_5cm_2, "Erect")) {
			ResourceUtil.setBackgroundCompat(select_5cm_2, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_5cm_2, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		// image 3
		if (ViewHelper.equalsTextViewString(select_50cm_3, "Real")) {
			// Row 3 expects Real for 50 to 20 cm and Virtual for 10 and 5 cm.
			ResourceUtil.setBackgroundCompat(select_50cm_3, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_50cm_3, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_40cm_3, "Real")) {
			ResourceUtil.setBackgroundCompat(select_40cm_3, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_40cm_3, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_30cm_3, "Real")) {
			ResourceUtil.setBackgroundCompat(select_30cm_3, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_30cm_3, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_20cm_3, "Real")) {
			ResourceUtil.setBackgroundCompat(select_20cm_3, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_20cm_3, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_10cm_3, "Virtual")) {
			ResourceUtil.setBackgroundCompat(select_10cm_3, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_10cm_3, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		if (ViewHelper.equalsTextViewString(select_5cm_3, "Virtual")) {
			ResourceUtil.setBackgroundCompat(select_5cm_3, ResourceUtil.createColorStateDrawable("#00e676", "#00e676", 0));
		} else {
			ResourceUtil.setBackgroundCompat(select_5cm_3, ResourceUtil.createColorStateDrawable("#ef5350", "#ef5350", 0));

		}
		// Turning Submit off stops it from reacting to further presses, so grading and saving
		// happen only once per screen.
		Submit.setEnabled(false);
		// Storing true here is what sends loadContainer down the restore path on the next load.
		pref.setBoolean("isFirstTime", true);

		// Keys are "0", "1" and so on, built the same way as the "" + i keys that loadContainer
		// passes to getSelectedValue. The loop writes list.size() entries, which is eighteen once
		// list has been filled in slot order.
		for (int i = 0; i < list.size(); i++) {
			pref.setPref(ViewHelper.concatStringInt("", i), list.get(i));
		}

	}
}
