/*
 * Builds a drag-and-drop matching screen with five rows, each holding two formula slots. Ten plain
 * formula labels are shuffled into the slots, redrawn as HTML subscript markup, and kept disabled
 * until the intro audio finishes. Touching a slot records its text and starts a platform drag.
 * Dropping it on another slot swaps the two formulas. After each drop every row is checked against
 * a fixed answer pair; a matched row is recolored and locked, and once all five are matched the
 * rows slide upward and a completion view slides in.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc08;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomView extends DisposableRelativeLayout {

	/**
	 * Inflated root layout; it is added as this view's only child before any findViewById lookups
	 * run.
	 */
	public RelativeLayout rootContainer;
	public Context ctx;
	public RelativeLayout UpperLobeTextLay, Row1, Row2, Row3, Row4, Row5;
	public ArrayList<String> textList;
	/**
	 * HTML markup versions of the formulas, assigned in loadContainer and passed to Html.fromHtml
	 * whenever a slot's text is rewritten.
	 */
	public String H20, Al2O3, Na3PO4, Nh4OH, H3PO4, AlClO43, HNO3;
	public String Fe2SO43, HClO4, NH4NO3;
	public String H2011;
	public String H2SO4, CaCl2, FeOH3, CaOH2;
	public TextView H2O_Row1, H2O_Row2, H2O_Row3, H2O_Row4, H2O_Row5;
	public TextView DragText1_Row1, DragText2_Row1, DragText1_Row2,
			DragText2_Row2;
	public TextView DragText1_Row3, DragText2_Row3, DragText1_Row4,
			DragText2_Row4, DragText1_Row5, DragText2_Row5;
	public TextView Fe2SO43_Row2, HclO4_Row3, NH4NO3_Row5, Welldone;

	public String OptionList[] = { "", "", "", "", "", "", "", "", "", "" };
	/**
	 * Shared between the listeners: the touch listener stores the dragged slot's plain text here,
	 * and the drop handler reads it and stores the target's text in droptext.
	 */
	public String dragtext = "";
	public String droptext = "";
	public int drag = 0;
	/**
	 * Row-solved flags: each is set to 1 when its row's answer pair is in place, and the
	 * completion animation runs only when all five are 1.
	 */
	public int a1 = 0;
	public int a2 = 0;
	public int a3 = 0;
	public int a4 = 0;
	public int a5 = 0;

	/**
	 * The screen-destroy callback disposes the layout and releases the shared media player so
	 * audio does not outlive the screen.
	 */
	public CustomView(Context context) {
		super(context);
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.activity_t2_03_b__acid_base, null);
		// Must come before loadContainer, because findViewById on this layout only finds views
		// once the inflated tree is attached as a child.
		addView(rootContainer);
		loadContainer();
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Binds the views, fills the slots with shuffled formulas, installs the listeners, and then
	 * starts the intro audio whose completion enables dragging.
	 */
	private void loadContainer() {
		UpperLobeTextLay = (RelativeLayout) findViewById(R.id.UpperLobeTextLay);
		Row1 = (RelativeLayout) findViewById(R.id.Row1);
		Row2 = (RelativeLayout) findViewById(R.id.Row2);
		Row3 = (RelativeLayout) findViewById(R.id.Row3);
		Row4 = (RelativeLayout) findViewById(R.id.Row4);
		Row5 = (RelativeLayout) findViewById(R.id.Row5);
		H2O_Row1 = (TextView) findViewById(R.id.H2O_Row1);
		H2O_Row2 = (TextView) findViewById(R.id.H2O_Row2);
		H2O_Row3 = (TextView) findViewById(R.id.H2O_Row3);
		H2O_Row4 = (TextView) findViewById(R.id.H2O_Row4);
		H2O_Row5 = (TextView) findViewById(R.id.H2O_Row5);
		DragText1_Row1 = (TextView) findViewById(R.id.DragText1_Row1);
		DragText2_Row1 = (TextView) findViewById(R.id.DragText2_Row1);
		DragText1_Row2 = (TextView) findViewById(R.id.DragText1_Row2);
		DragText2_Row2 = (TextView) findViewById(R.id.DragText2_Row2);
		DragText1_Row3 = (TextView) findViewById(R.id.DragText1_Row3);
		DragText2_Row3 = (TextView) findViewById(R.id.DragText2_Row3);
		DragText1_Row4 = (TextView) findViewById(R.id.DragText1_Row4);
		DragText2_Row4 = (TextView) findViewById(R.id.DragText2_Row4);
		DragText1_Row5 = (TextView) findViewById(R.id.DragText1_Row5);
		DragText2_Row5 = (TextView) findViewById(R.id.DragText2_Row5);
		Fe2SO43_Row2 = (TextView) findViewById(R.id.Fe2SO43_Row2);
		HclO4_Row3 = (TextView) findViewById(R.id.HclO4_Row3);
		NH4NO3_Row5 = (TextView) findViewById(R.id.NH4NO3_Row5);
		Welldone = (TextView) findViewById(R.id.Welldone);

		// Markup strings used for display; the plain labels below are what the match checks
		// compare against.
		H20 = "H<sub><small><small>2</small></small><sup></small></small></small></small>O";
		Al2O3 = "Al<sub><small><small>2</small></small><sup></small></small></small></small>O<sub><small><small>3</small></small><sup></small></small></small></small>";
		CaOH2 = "Ca(OH)<sub><small><small>2</small></small><sup></small></small></small></small>";
		Na3PO4 = "Na<sub><small><small>3</small></small><sup></small></small></small></small>PO<sub><small><small>4</small></small><sup></small></small></small></small>";
		Nh4OH = "NH<sub><small><small>4</small></small><sup></small></small></small></small>OH";
		Fe2SO43 = "Fe<sub><small><small>2</small></small><sup></small></small></small></small>(SO<sub><small><small>4</small></small><sup></small></small></small></small>)<sub><small><small>3</small></small><sup></small></small></small></small>";
		HClO4 = "HClO<sub><small><small>4</small></small><sup></small></small></small></small>";
		H3PO4 = "H<sub><small><small>3</small></small><sup></small></small></small></small>PO<sub><small><small>4</small></small><sup></small></small></small></small>";
		AlClO43 = "Al(ClO<sub><small><small>4</small></small><sup></small></small></small></small>)<sub><small><small>3</small></small><sup></small></small></small></small>";
		HNO3 = "HNO<sub><small><small>3</small></small><sup></small></small></small></small>";
		H2SO4 = "H<sub><small><small>2</small></small><sup></small></small></small></small>SO<sub><small><small>4</small></small><sup></small></small></small></small>";
		CaCl2 = "CaCl<sub><small><small>2</small></small><sup></small></small></small></small>";
		FeOH3 = "Fe(OH)<sub><small><small>3</small></small><sup></small></small></small></small>";
		NH4NO3 = "NH<sub><small><small>4</small></small><sup></small></small></small></small>NO<sub><small><small>3</small></small><sup></small></small></small></small>";

		H2O_Row1.setText(Html.fromHtml(H20));
		H2O_Row2.setText(Html.fromHtml(H20));
		H2O_Row3.setText(Html.fromHtml(H20));
		H2O_Row4.setText(Html.fromHtml(H20));
		H2O_Row5.setText(Html.fromHtml(H20));

		// Exactly ten labels, one for each of the ten slots; get(0) through get(9) assume this
		// size.
		ArrayList<String> list = new ArrayList<String>();
		list.add("Ca(OH)2");
		list.add("Al2O3");
		list.add("Na3PO4");
		list.add("NH4OH");
		list.add("H3PO4");
		list.add("Al(ClO4)3");
		list.add("HNO3");
		list.add("H2SO4");
		list.add("CaCl2");
		list.add("Fe(OH)3");
		// Each screen load gets a fresh random layout, so a row may start already matched; that is
		// only detected after the first drop.
		Collections.shuffle(list);
		DragText1_Row1.setText(list.get(0));
		DragText2_Row1.setText(list.get(1));
		DragText1_Row2.setText(list.get(2));
		DragText2_Row2.setText(list.get(3));
		DragText1_Row3.setText(list.get(4));
		DragText2_Row3.setText(list.get(5));
		DragText1_Row4.setText(list.get(6));
		DragText2_Row4.setText(list.get(7));
		DragText1_Row5.setText(list.get(8));
		DragText2_Row5.setText(list.get(9));

		// Runs after the plain labels are set, because dragtextStr chooses the markup by comparing
		// the slot's current plain text.
		dragtextStr(DragText1_Row1);
		dragtextStr(DragText2_Row1);
		dragtextStr(DragText1_Row2);
		dragtextStr(DragText2_Row2);
		dragtextStr(DragText1_Row3);
		dragtextStr(DragText2_Row3);
		dragtextStr(DragText1_Row4);
		dragtextStr(DragText2_Row4);
		dragtextStr(DragText1_Row5);
		dragtextStr(DragText2_Row5);

		// Fixed product labels in rows 2, 3 and 5 that are never dragged, so they are set only
		// once.
		Fe2SO43_Row2.setText(Html.fromHtml(Fe2SO43));
		HclO4_Row3.setText(Html.fromHtml(HClO4));
		NH4NO3_Row5.setText(Html.fromHtml(NH4NO3));

		// Every slot is both a drag source and a drop target, and each gets its own listener
		// instance.
		DragText1_Row1.setOnTouchListener(new MyTouchListener());
		DragText2_Row1.setOnTouchListener(new MyTouchListener());
		DragText1_Row2.setOnTouchListener(new MyTouchListener());
		DragText2_Row2.setOnTouchListener(new MyTouchListener());
		DragText1_Row3.setOnTouchListener(new MyTouchListener());
		DragText2_Row3.setOnTouchListener(new MyTouchListener());
		DragText1_Row4.setOnTouchListener(new MyTouchListener());
		DragText2_Row4.setOnTouchListener(new MyTouchListener());
		DragText1_Row5.setOnTouchListener(new MyTouchListener());
		DragText2_Row5.setOnTouchListener(new MyTouchListener());

		DragText1_Row1.setOnDragListener(new MyDragListener());
		DragText2_Row1.setOnDragListener(new MyDragListener());
		DragText1_Row2.setOnDragListener(new MyDragListener());
		DragText2_Row2.setOnDragListener(new MyDragListener());
		DragText1_Row3.setOnDragListener(new MyDragListener());
		DragText2_Row3.setOnDragListener(new MyDragListener());
		DragText1_Row4.setOnDragListener(new MyDragListener());
		DragText2_Row4.setOnDragListener(new MyDragListener());
		DragText1_Row5.setOnDragListener(new MyDragListener());
		DragText2_Row5.setOnDragListener(new MyDragListener());

		// dragging stays disabled until the intro audio has finished
		DragText1_Row1.setEnabled(false);
		DragText2_Row1.setEnabled(false);
		DragText1_Row2.setEnabled(false);
		DragText2_Row2.setEnabled(false);
		DragText1_Row3.setEnabled(false);
		DragText2_Row3.setEnabled(false);
		DragText1_Row4.setEnabled(false);
		DragText2_Row4.setEnabled(false);
		DragText1_Row5.setEnabled(false);
		DragText2_Row5.setEnabled(false);

		// Index 1 tells playAudio's completion callback to enable all ten slots.
		playAudio(1, "cbse_g10_s02_l02_t2_03_b");
	}

	/**
	 * Animates alpha, translation and scale of one view from the given start values to the end
	 * values over duration ms after a delay of wait ms. Translations are in pixels. When index is
	 * 1, the well-done audio plays as soon as the scaleY animation ends.
	 */
	public void animSet(View object, final int index, int xFrom, int xTo,
			int yFrom, int yTo, float alphaFrom, float alphaTo,
			float scaleXFrom, float scaleXTo, float scaleYFrom, float scaleYTo,
			int duration, int wait) {
		// The alpha animation is started here directly; the other four come from
		// ViewHelper.playFloatReturn with the same duration and delay.
		ObjectAnimator alphaAnim = ObjectAnimator
				.ofFloat(object, "alpha", alphaFrom, alphaTo).setDuration(
						duration);
		alphaAnim.setStartDelay(wait);
		alphaAnim.start();
		ObjectAnimator yAnim = ViewHelper.playFloatReturn(object, "translationY",
				new float[] { yFrom, yTo }, duration, wait);
		ObjectAnimator xAnim = ViewHelper.playFloatReturn(object, "translationX",
				new float[] { xFrom, xTo }, duration, wait);
		ObjectAnimator scaleXAnim = ViewHelper.playFloatReturn(object, "scaleX", new float[] {
				scaleXFrom, scaleXTo }, duration, wait);
		ObjectAnimator scaleYAnim = ViewHelper.playFloatReturn(object, "scaleY", new float[] {
				scaleYFrom, scaleYTo }, duration, wait);
		// Only the scaleY animation carries the listener, so the audio is triggered once per
		// animSet call, not once per property.
		scaleYAnim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (index == 1) {
					ResourceUtil.playAudio("cbse_g10_s02_l08_t02_WellDone");
				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		AnimatorSet animatorSet = new AnimatorSet();

		// Groups the five animations and makes the view visible so a hidden view, such as the
		// completion text, appears as it animates.
		ViewHelper.playTogetherAndShow(animatorSet, new Animator[] { alphaAnim, yAnim, xAnim,
				scaleXAnim, scaleYAnim }, object, View.VISIBLE);
	}

	/**
	 * Starts a drag from a slot. Because the platform delivers touches to this listener only while
	 * the view is enabled, locked or not-yet-enabled slots cannot be dragged.
	 */
	private final class MyTouchListener implements OnTouchListener {
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// With Html.fromHtml output, toString() yields the characters without tags, so a
				// slot showing the markup for Ca(OH)2 yields "Ca(OH)2", matching the plain labels.
				dragtext = ((TextView) view).getText().toString();
				// The clip data is empty; the dragged view itself travels as the local state and
				// is read back in ACTION_DROP.
				ClipData data = ClipData.newPlainText("", "");
				ViewHelper.startDrag(view, data, view, 0, 0);
				drag++;
			}
			// Returning true for every action consumes the whole touch sequence.
			return true;
		}
	}

	/**
	 * Handles drops onto a slot: it swaps the formulas, re-checks all five rows, and triggers the
	 * completion animation when all are solved. Only ACTION_DROP does any work.
	 */
	class MyDragListener implements OnDragListener {

		MyDragListener() {

		}

		public boolean onDrag(View v, DragEvent event) {
			int dragEvent = event.getAction();
			switch (dragEvent) {
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			case DragEvent.ACTION_DROP:
				// Read before the target's text is overwritten below, so the second group of
				// checks still sees the target's old formula.
				droptext = ((TextView) v).getText().toString();
				// The local state is the slot that started the drag, set by the touch listener's
				// startDrag call.
				final View view = (View) event.getLocalState();

				// re-add the dragged view so it is drawn above its siblings
				ViewGroup parent = (ViewGroup) view.getParent();
				parent.removeView(view);
				parent.addView(view);

				String text = "" + droptext + ""
						+ DragText1_Row1.getText().toString();
				// Keeps the dragged slot shown after the remove/add in case it was hidden during
				// the drag.
				view.setVisibility(View.VISIBLE);
				// swap: the drop target shows the dragged formula, the dragged view shows the target's
				if (dragtext.equals("Ca(OH)2")) {
					((TextView) v).setText(Html.fromHtml(CaOH2));
				}
				// Example: dragging "HNO3" onto a slot showing "CaCl2" makes the target show the
				// HNO3 markup here and, in the droptext checks below, the dragged slot show the
				// CaCl2 markup. Dropping a slot on itself rewrites the same text.
				if (dragtext.equals("Al2O3")) {
					((TextView) v).setText(Html.fromHtml(Al2O3));
				}
				if (dragtext.equals("Na3PO4")) {
					((TextView) v).setText(Html.fromHtml(Na3PO4));
				}
				if (dragtext.equals("NH4OH")) {
					((TextView) v).setText(Html.fromHtml(Nh4OH));
				}
				if (dragtext.equals("H3PO4")) {
					((TextView) v).setText(Html.fromHtml(H3PO4));
				}
				if (dragtext.equals("Al(ClO4)3")) {
					((TextView) v).setText(Html.fromHtml(AlClO43));
				}
				if (dragtext.equals("HNO3")) {
					((TextView) v).setText(Html.fromHtml(HNO3));
				}
				if (dragtext.equals("H2SO4")) {
					((TextView) v).setText(Html.fromHtml(H2SO4));
				}
				if (dragtext.equals("CaCl2")) {
					((TextView) v).setText(Html.fromHtml(CaCl2));
				}
				if (dragtext.equals("Fe(OH)3")) {
					((TextView) v).setText(Html.fromHtml(FeOH3));
				}
				// A second group of checks writes the target's old formula onto the dragged slot,
				// finishing the swap; a label outside the ten listed leaves that side unchanged.
				if (droptext.equals("Ca(OH)2")) {
					((TextView) view).setText(Html.fromHtml(CaOH2));
				}
				if (droptext.equals("Al2O3")) {
					((TextView) view).setText(Html.fromHtml(Al2O3));
				}
				if (droptext.equals("Na3PO4")) {
					((TextView) view).setText(Html.fromHtml(Na3PO4));
				}
				if (droptext.equals("NH4OH")) {
					((TextView) view).setText(Html.fromHtml(Nh4OH));
				}
				if (droptext.equals("H3PO4")) {
					((TextView) view).setText(Html.fromHtml(H3PO4));
				}
				if (droptext.equals("Al(ClO4)3")) {
					((TextView) view).setText(Html.fromHtml(AlClO43));
				}
				if (droptext.equals("HNO3")) {
					((TextView) view).setText(Html.fromHtml(HNO3));
				}
				if (droptext.equals("H2SO4")) {
					((TextView) view).setText(Html.fromHtml(H2SO4));
				}
				if (droptext.equals("CaCl2")) {
					((TextView) view).setText(Html.fromHtml(CaCl2));
				}
				if (droptext.equals("Fe(OH)3")) {
					((TextView) view).setText(Html.fromHtml(FeOH3));
				}
				// Row answers are fixed pairs checked on every drop: row 1 Ca(OH)2 + CaCl2, row 2
				// H2SO4 + Fe(OH)3, row 3 Al2O3 + Al(ClO4)3, row 4 H3PO4 + Na3PO4, row 5 HNO3 +
				// NH4OH. Order within a row matters: first slot then second.
				if (ViewHelper.equalsTextViewString(DragText1_Row1, "Ca(OH)2")
						&& ViewHelper.equalsTextViewString(DragText2_Row1, "CaCl2")) {
					// Gives the matched pair a fixed two-color background drawable, and then
					// disables both slots so they can no longer be moved or swapped away.
					ResourceUtil.setBackgroundCompat(DragText1_Row1, ResourceUtil.createColorStateDrawable("#9e0b0f", "#00a652", 0.0F));

					ResourceUtil.setBackgroundCompat(DragText2_Row1, ResourceUtil.createColorStateDrawable("#9e0b0f", "#00a652", 0.0F));

					DragText1_Row1.setEnabled(false);
					DragText2_Row1.setEnabled(false);
					a1 = 1;

				}
				if (ViewHelper.equalsTextViewString(DragText1_Row2, "H2SO4")
						&& ViewHelper
								.equalsTextViewString(DragText2_Row2, "Fe(OH)3")) {
					ResourceUtil.setBackgroundCompat(DragText1_Row2, ResourceUtil.createColorStateDrawable("#9e0b0f", "#00a652", 0.0F));

					ResourceUtil.setBackgroundCompat(DragText2_Row2, ResourceUtil.createColorStateDrawable("#9e0b0f", "#00a652", 0.0F));

					DragText1_Row2.setEnabled(false);
					DragText2_Row2.setEnabled(false);
					a2 = 1;
				}
				if (ViewHelper.equalsTextViewString(DragText1_Row3, "Al2O3")
						&& ViewHelper
								.equalsTextViewString(DragText2_Row3, "Al(ClO4)3")) {
					ResourceUtil.setBackgroundCompat(DragText1_Row3, ResourceUtil.createColorStateDrawable("#9e0b0f", "#00a652", 0.0F));

					ResourceUtil.setBackgroundCompat(DragText2_Row3, ResourceUtil.createColorStateDrawable("#9e0b0f", "#00a652", 0.0F));

					DragText1_Row3.setEnabled(false);
					DragText2_Row3.setEnabled(false);
					a3 = 1;
				}
				if (ViewHelper.equalsTextViewString(DragText1_Row4, "H3PO4")
						&& ViewHelper
								.equalsTextViewString(DragText2_Row4, "Na3PO4")) {
					ResourceUtil.setBackgroundCompat(DragText1_Row4, ResourceUtil.createColorStateDrawable("#9e0b0f", "#00a652", 0.0F));

					ResourceUtil.setBackgroundCompat(DragText2_Row4, ResourceUtil.createColorStateDrawable("#9e0b0f", "#00a652", 0.0F));

					DragText1_Row4.setEnabled(false);
					DragText2_Row4.setEnabled(false);
					a4 = 1;
				}
				if (ViewHelper.equalsTextViewString(DragText1_Row5, "HNO3")
						&& ViewHelper.equalsTextViewString(DragText2_Row5, "NH4OH")) {
					ResourceUtil.setBackgroundCompat(DragText1_Row5, ResourceUtil.createColorStateDrawable("#9e0b0f", "#00a652", 0.0F));

					ResourceUtil.setBackgroundCompat(DragText2_Row5, ResourceUtil.createColorStateDrawable("#9e0b0f", "#00a652", 0.0F));

					DragText1_Row5.setEnabled(false);
					DragText2_Row5.setEnabled(false);
					a5 = 1;
				}
				// Checked on every drop, so the animations start on the drop that completes the
				// last of the five rows.
				if (a1 == 1 && a2 == 1 && a3 == 1
						&& a4 == 1 && a5 == 1) {
					// The completion view rises from 60 dp below its place to 0, while the header,
					// the rows and the slots each move up by 23 dp. Alpha and scale stay at 1, and
					// all of these calls use 400 ms with a 1000 ms delay.
					animSet(Welldone, 1, 0, 0,
							ResourceUtil.getDpAsPixelX(60), 0, 1, 1, 1, 1,
							1, 1, 400, 1000);
					animSet(UpperLobeTextLay, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(Row1, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(Row2, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(Row3, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(Row4, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(Row5, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(DragText1_Row1, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(DragText2_Row1, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(DragText1_Row2, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(DragText2_Row2, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(DragText1_Row3, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(DragText2_Row3, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(DragText1_Row4, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(DragText2_Row4, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(DragText1_Row5, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
					animSet(DragText2_Row5, 1, 0, 0, 0,
							ResourceUtil.getDpAsPixelX(-23), 1, 1, 1, 1, 1, 1, 400, 1000);
				}
				break;
			// Drags that end outside any slot change nothing; the dragged slot keeps its text.
			case DragEvent.ACTION_DRAG_ENDED:
			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Replaces a slot's plain label with the matching subscript markup; text that matches none of
	 * the ten labels is left unchanged. The checks are independent ifs, and after one rewrites the
	 * text the rest compare against its plain characters, which equal the same label again.
	 */
	public void dragtextStr(TextView TextView) {

		if (ViewHelper.equalsTextViewString(TextView, "Ca(OH)2"))
			TextView.setText(Html.fromHtml(CaOH2));
		if (ViewHelper.equalsTextViewString(TextView, "Al2O3"))
			TextView.setText(Html.fromHtml(Al2O3));
		if (ViewHelper.equalsTextViewString(TextView, "Na3PO4"))
			TextView.setText(Html.fromHtml(Na3PO4));
		if (ViewHelper.equalsTextViewString(TextView, "NH4OH"))
			TextView.setText(Html.fromHtml(Nh4OH));
		if (ViewHelper.equalsTextViewString(TextView, "H3PO4"))
			TextView.setText(Html.fromHtml(H3PO4));
		if (ViewHelper.equalsTextViewString(TextView, "Al(ClO4)3"))
			TextView.setText(Html.fromHtml(AlClO43));
		if (ViewHelper.equalsTextViewString(TextView, "HNO3"))
			TextView.setText(Html.fromHtml(HNO3));
		if (ViewHelper.equalsTextViewString(TextView, "H2SO4"))
			TextView.setText(Html.fromHtml(H2SO4));
		if (ViewHelper.equalsTextViewString(TextView, "CaCl2"))
			TextView.setText(Html.fromHtml(CaCl2));
		if (ViewHelper.equalsTextViewString(TextView, "Fe(OH)3"))
			TextView.setText(Html.fromHtml(FeOH3));
	}

	/**
	 * Plays the named clip through ResourceUtil and releases the player in the completion
	 * callback. Index 1 marks the intro clip whose end enables dragging.
	 */
	public void playAudio(final int audioIndex, String audio) {
		ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				// All ten slots are re-enabled at this point, since it runs only once, after the
				// intro and before any row can be locked.
				if (audioIndex == 1) {
					DragText1_Row1.setEnabled(true);
					DragText2_Row1.setEnabled(true);
					DragText1_Row2.setEnabled(true);
					DragText2_Row2.setEnabled(true);
					DragText1_Row3.setEnabled(true);
					DragText2_Row3.setEnabled(true);
					DragText1_Row4.setEnabled(true);
					DragText2_Row4.setEnabled(true);
					DragText1_Row5.setEnabled(true);
					DragText2_Row5.setEnabled(true);
				}

			}
		});
	}

}
