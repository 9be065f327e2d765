/*
 * Runs an Android drag-and-drop quiz screen in which twelve shuffled word tiles are dropped into
 * twelve equation slots for three reactions, then graded with tick or cross images. The
 * constructor inflates the layout, and loadContainer wires the slots, the options and the answer
 * lists; the options only become draggable after the narration audio completes. Each drop goes
 * through MyDragListener, which fills an empty slot or swaps words with a filled one, and counts
 * empty-slot fills so the submit button is enabled at twelve. The submit button is driven by
 * butVar: checkAnswer runs first, then showAnswer and showMyAnswer alternate.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t01.sc06;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds every slot, option and check view as a field so that loadContainer, the grading methods
 * and the inner listeners all share one set of references.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {
	public Context myCtx;
	public RelativeLayout rootContainer;
	/**
	 * One tick and one cross drawable, each set on several check image views rather than a new one
	 * per view.
	 */
	public BitmapDrawable tickBitmap, crossBitmap;
	public TextView aerobiceqtxtview1, aerobiceqtxtview2, aerobiceqtxtview3, aerobiceqtxtview4, aerobiceqtxtview5;
	public TextView anaerobiceqtxtview1, anaerobiceqtxtview2, anaerobiceqtxtview3;
	public TextView breakeqtxtview1, breakeqtxtview2, breakeqtxtview3, breakeqtxtview4;
	/**
	 * Accepted words per equation side, built in loadContainer; a user's word is marked correct
	 * when its side's list contains it.
	 */
	public ArrayList<String> aerobicLeftAnsList, aerobicRightAnsList, anaerobicRightAnsList, breakLeftAnsList, breakRightAnsList;
	public TextView nametxtview1, nametxtview2, nametxtview3;
	public Button submitbutton;
	public TextView opttxtview1, opttxtview2, opttxtview3, opttxtview4, opttxtview5, opttxtview6, opttxtview7, opttxtview8, opttxtview9, opttxtview10, opttxtview11, opttxtview12;
	public ArrayList<String> optionList;
	public ImageView aerobiccheckImgView1, aerobiccheckImgView2, aerobiccheckImgView3, aerobiccheckImgView4, aerobiccheckImgView5;
	public ImageView anaerobiccheckImgView1, anaerobiccheckImgView2, anaerobiccheckImgView3;
	public ImageView breakcheckImgView1, breakcheckImgView2, breakcheckImgView3, breakcheckImgView4;
	/**
	 * Submit button state: 1 before the first check, then 2 and 3 alternate on every later press.
	 */
	public int butVar;

	/**
	 * User-side lists read by the grading methods at indices 0 to 2, so each must hold as many
	 * entries as its side has slots by the time checkAnswer runs, or get throws
	 * IndexOutOfBoundsException.
	 */
	public ArrayList<String> useraerobicLeftList, useraerobicRightList, useranaerobicRightList, userbreakLeftList, userbreakRightList;
	/**
	 * Fixed expected word for the single anaerobic left slot, which has no answer list and is
	 * compared with equals instead.
	 */
	public String useranaerobicleft = "";
	/**
	 * Copy of the user's anaerobic left word, kept so showMyAnswer can restore it after showAnswer
	 * overwrites that slot.
	 */
	private String useranaerobicleftText = "";
	/**
	 * Counts drops into empty slots only; swaps onto a filled slot leave it unchanged.
	 */
	public int userDropCount, userCheckCount = 0;

	/**
	 * The layout is inflated with a null parent and then added as the only child, so it uses this
	 * view's layout params rather than those of an external parent.
	 */
	public CustomView(Context context) {
		super(context);
		myCtx = context;
		LayoutInflater layoutInflater = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g07_s02_l10_t01_sc06, null);
		addView(rootContainer);
		// Must run after addView, because loadContainer finds views through this layout's
		// findViewById, which searches only attached children.
		loadContainer();

		// On screen destroy the views are disposed first and the shared media player released
		// next, which also stops any narration still pending completion.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Builds a two-stop linear gradient from two colour strings and sets it as the view's
	 * background. Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
	 * IllegalArgumentException otherwise, so "#1a000000" is a mostly transparent black end stop.
	 */
	public void gradientStartToEndColorForShadow(String startColor, String endColor, View view, GradientDrawable.Orientation orien) {
		int[] startEndColors = new int[2];

		startEndColors[0] = Color.parseColor(startColor);
		startEndColors[1] = Color.parseColor(endColor);

		GradientDrawable gradientStartColorEndColor = new GradientDrawable(orien, startEndColors);
		ResourceUtil.setBackgroundCompat(view, gradientStartColorEndColor);
	}

	/**
	 * Sets every image and text, shuffles the options, builds the answer and user lists, attaches
	 * drop listeners to the twelve slots and starts the narration. Slots accept drops at once, but
	 * no option can be dragged until the audio finishes.
	 */
	private void loadContainer() {

		BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_3_2"));
		tickBitmap = bitmapDrawable;
		BitmapDrawable bitmapDrawable1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_3_1"));
		crossBitmap = bitmapDrawable1;

		View headshwimgview = findViewById(R.id.headshwimgview);
		// Draws a shadow fading from opaque grey at the top to nearly transparent black at the
		// bottom of the header.
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", headshwimgview, GradientDrawable.Orientation.TOP_BOTTOM);

		nametxtview1 = (TextView) findViewById(R.id.nametxtview1);
		nametxtview2 = (TextView) findViewById(R.id.nametxtview2);
		nametxtview3 = (TextView) findViewById(R.id.nametxtview3);
		nametxtview1.setText("Aerobic\nRespiration");
		nametxtview2.setText("Anaerobic\nRespiration");
		nametxtview3.setText("Breakdown\nof lactic acid");

		// Starts the submit cycle at the check-answers state before any touch can arrive.
		butVar = 1;
		submitbutton = (Button) findViewById(R.id.submitbutton);
		BitmapDrawable bitDrawable1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_6_10"));
		ResourceUtil.setBackgroundCompat(submitbutton, bitDrawable1);
		submitbutton.setOnTouchListener(this);

		// A single drawable instance is shared as the background of all twelve slot views.
		BitmapDrawable eqtxtbackbitmap = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_6_4"));

		aerobiceqtxtview1 = (TextView) findViewById(R.id.aerobiceqtxtview1);
		ResourceUtil.setBackgroundCompat(aerobiceqtxtview1, eqtxtbackbitmap);
		aerobiceqtxtview2 = (TextView) findViewById(R.id.aerobiceqtxtview2);
		ResourceUtil.setBackgroundCompat(aerobiceqtxtview2, eqtxtbackbitmap);
		aerobiceqtxtview3 = (TextView) findViewById(R.id.aerobiceqtxtview3);
		ResourceUtil.setBackgroundCompat(aerobiceqtxtview3, eqtxtbackbitmap);
		aerobiceqtxtview4 = (TextView) findViewById(R.id.aerobiceqtxtview4);
		ResourceUtil.setBackgroundCompat(aerobiceqtxtview4, eqtxtbackbitmap);
		aerobiceqtxtview5 = (TextView) findViewById(R.id.aerobiceqtxtview5);
		ResourceUtil.setBackgroundCompat(aerobiceqtxtview5, eqtxtbackbitmap);

		BitmapDrawable bitDrawable6 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_6_3"));
		View aerobicarrowimgview1 = findViewById(R.id.aerobicarrowimgview1);
		ResourceUtil.setBackgroundCompat(aerobicarrowimgview1, bitDrawable6);

		aerobiccheckImgView1 = (ImageView) findViewById(R.id.aerobiccheckImgView1);
		aerobiccheckImgView2 = (ImageView) findViewById(R.id.aerobiccheckImgView2);
		aerobiccheckImgView3 = (ImageView) findViewById(R.id.aerobiccheckImgView3);
		aerobiccheckImgView4 = (ImageView) findViewById(R.id.aerobiccheckImgView4);
		aerobiccheckImgView5 = (ImageView) findViewById(R.id.aerobiccheckImgView5);

		anaerobiceqtxtview1 = (TextView) findViewById(R.id.anaerobiceqtxtview1);
		ResourceUtil.setBackgroundCompat(anaerobiceqtxtview1, eqtxtbackbitmap);
		anaerobiceqtxtview2 = (TextView) findViewById(R.id.anaerobiceqtxtview3);
		ResourceUtil.setBackgroundCompat(anaerobiceqtxtview2, eqtxtbackbitmap);
		anaerobiceqtxtview3 = (TextView) findViewById(R.id.anaerobiceqtxtview4);
		ResourceUtil.setBackgroundCompat(anaerobiceqtxtview3, eqtxtbackbitmap);

		BitmapDrawable bitDrawable7 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_6_3"));
		View anaerobicarrowimgview1 = findViewById(R.id.anaerobicarrowimgview1);
		ResourceUtil.setBackgroundCompat(anaerobicarrowimgview1, bitDrawable7);

		anaerobiccheckImgView1 = (ImageView) findViewById(R.id.anaerobiccheckImgView1);
		anaerobiccheckImgView2 = (ImageView) findViewById(R.id.anaerobiccheckImgView2);
		anaerobiccheckImgView3 = (ImageView) findViewById(R.id.anaerobiccheckImgView3);

		breakeqtxtview1 = (TextView) findViewById(R.id.breakeqtxtview1);
		ResourceUtil.setBackgroundCompat(breakeqtxtview1, eqtxtbackbitmap);
		breakeqtxtview2 = (TextView) findViewById(R.id.breakeqtxtview2);
		ResourceUtil.setBackgroundCompat(breakeqtxtview2, eqtxtbackbitmap);
		breakeqtxtview3 = (TextView) findViewById(R.id.breakeqtxtview3);
		ResourceUtil.setBackgroundCompat(breakeqtxtview3, eqtxtbackbitmap);
		breakeqtxtview4 = (TextView) findViewById(R.id.breakeqtxtview4);
		ResourceUtil.setBackgroundCompat(breakeqtxtview4, eqtxtbackbitmap);

		BitmapDrawable bitDrawable8 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_6_3"));
		View breakarrowimgview1 = findViewById(R.id.breakarrowimgview1);
		ResourceUtil.setBackgroundCompat(breakarrowimgview1, bitDrawable8);

		breakcheckImgView1 = (ImageView) findViewById(R.id.breakcheckImgView1);
		breakcheckImgView2 = (ImageView) findViewById(R.id.breakcheckImgView2);
		breakcheckImgView3 = (ImageView) findViewById(R.id.breakcheckImgView3);
		breakcheckImgView4 = (ImageView) findViewById(R.id.breakcheckImgView4);

		BitmapDrawable bitDrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_6_9"));
		View optionpanellayout = findViewById(R.id.optionpanellayout);
		ResourceUtil.setBackgroundCompat(optionpanellayout, bitDrawable);

		opttxtview1 = (TextView) findViewById(R.id.opttxtview1);
		opttxtview2 = (TextView) findViewById(R.id.opttxtview2);
		opttxtview3 = (TextView) findViewById(R.id.opttxtview3);
		opttxtview4 = (TextView) findViewById(R.id.opttxtview4);
		opttxtview5 = (TextView) findViewById(R.id.opttxtview5);
		opttxtview6 = (TextView) findViewById(R.id.opttxtview6);
		opttxtview7 = (TextView) findViewById(R.id.opttxtview7);
		opttxtview8 = (TextView) findViewById(R.id.opttxtview8);
		opttxtview9 = (TextView) findViewById(R.id.opttxtview9);
		opttxtview10 = (TextView) findViewById(R.id.opttxtview10);
		opttxtview11 = (TextView) findViewById(R.id.opttxtview11);
		opttxtview12 = (TextView) findViewById(R.id.opttxtview12);

		// Twelve words, each appearing exactly twice, one per slot. The "\n" in "Carbon\ndioxide"
		// is part of the word, so the answer lists must use the same string or matching by
		// contains fails.
		optionList = new ArrayList<String>();
		optionList.add("Glucose");
		optionList.add("Oxygen");
		optionList.add("Carbon\ndioxide");
		optionList.add("Water");
		optionList.add("Energy");
		optionList.add("Glucose");
		optionList.add("Lactic acid");
		optionList.add("Energy");
		optionList.add("Lactic acid");
		optionList.add("Oxygen");
		optionList.add("Carbon\ndioxide");
		optionList.add("Water");

		// Shuffling gives a new tile order each time the screen is built, so nothing may depend on
		// a fixed tile position; grading compares words only.
		Collections.shuffle(optionList);

		// Indices 0 to 11 map one-to-one onto the twelve option views, which relies on the list
		// having exactly twelve entries.
		opttxtview1.setText(optionList.get(0));
		opttxtview2.setText(optionList.get(1));
		opttxtview3.setText(optionList.get(2));
		opttxtview4.setText(optionList.get(3));
		opttxtview5.setText(optionList.get(4));
		opttxtview6.setText(optionList.get(5));
		opttxtview7.setText(optionList.get(6));
		opttxtview8.setText(optionList.get(7));
		opttxtview9.setText(optionList.get(8));
		opttxtview10.setText(optionList.get(9));
		opttxtview11.setText(optionList.get(10));
		opttxtview12.setText(optionList.get(11));

		// Each later list is made through ViewHelper.addAndCreateList from the previous list and
		// one more word, so the lists are built in this fixed order.
		aerobicLeftAnsList = new ArrayList<String>();
		aerobicLeftAnsList.add("Glucose");

		aerobicRightAnsList = ViewHelper.<String> addAndCreateList(aerobicLeftAnsList, "Oxygen");
		aerobicRightAnsList.add("Carbon\ndioxide");
		aerobicRightAnsList.add("Water");

		anaerobicRightAnsList = ViewHelper.<String> addAndCreateList(aerobicRightAnsList, "Energy");
		anaerobicRightAnsList.add("Lactic acid");

		breakLeftAnsList = ViewHelper.<String> addAndCreateList(anaerobicRightAnsList, "Energy");
		breakLeftAnsList.add("Lactic acid");

		breakRightAnsList = ViewHelper.<String> addAndCreateList(breakLeftAnsList, "Oxygen");
		breakRightAnsList.add("Carbon\ndioxide");

		useraerobicLeftList = ViewHelper.<String> addAndCreateList(breakRightAnsList, "Water");
		useraerobicRightList = new ArrayList<String>();

		useranaerobicRightList = new ArrayList<String>();
		userbreakLeftList = new ArrayList<String>();
		userbreakRightList = new ArrayList<String>();

		// Reset here so twelve counted drops always refer to this screen's slots.
		userDropCount = 0;

		// Each slot gets its own listener instance, but all of them share the outer view's counter
		// and submit button.
		aerobiceqtxtview1.setOnDragListener(new MyDragListener());
		aerobiceqtxtview2.setOnDragListener(new MyDragListener());
		aerobiceqtxtview3.setOnDragListener(new MyDragListener());
		aerobiceqtxtview4.setOnDragListener(new MyDragListener());
		aerobiceqtxtview5.setOnDragListener(new MyDragListener());

		anaerobiceqtxtview1.setOnDragListener(new MyDragListener());
		anaerobiceqtxtview2.setOnDragListener(new MyDragListener());
		anaerobiceqtxtview3.setOnDragListener(new MyDragListener());

		breakeqtxtview1.setOnDragListener(new MyDragListener());
		breakeqtxtview2.setOnDragListener(new MyDragListener());
		breakeqtxtview3.setOnDragListener(new MyDragListener());
		breakeqtxtview4.setOnDragListener(new MyDragListener());

		// Options become draggable only once the narration has finished
		ResourceUtil.playAudio("cbse_g07_s02_l10_t1_06", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// A long click, not a plain touch, starts the drag, so a tap on a tile does
				// nothing.
				opttxtview1.setOnLongClickListener(new MyTouchListener());
				opttxtview2.setOnLongClickListener(new MyTouchListener());
				opttxtview3.setOnLongClickListener(new MyTouchListener());
				opttxtview4.setOnLongClickListener(new MyTouchListener());
				opttxtview5.setOnLongClickListener(new MyTouchListener());
				opttxtview6.setOnLongClickListener(new MyTouchListener());
				opttxtview7.setOnLongClickListener(new MyTouchListener());
				opttxtview8.setOnLongClickListener(new MyTouchListener());
				opttxtview9.setOnLongClickListener(new MyTouchListener());
				opttxtview10.setOnLongClickListener(new MyTouchListener());
				opttxtview11.setOnLongClickListener(new MyTouchListener());
				opttxtview12.setOnLongClickListener(new MyTouchListener());
			}
		});

	}

	/**
	 * Handles only the submit button. ACTION_DOWN shows the pressed image and ACTION_UP restores
	 * the normal image and advances the state. For example, the first release runs checkAnswer and
	 * sets butVar to 2; the next shows the correct words and sets 3; the one after shows the
	 * user's words again and sets 2.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent mEvent) {

		switch (mEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				BitmapDrawable bitDrawable3down = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_6_2"));
				ResourceUtil.setBackgroundCompat(view, bitDrawable3down);
				break;
			case MotionEvent.ACTION_UP:
				BitmapDrawable bitDrawable3up = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_6_1"));
				ResourceUtil.setBackgroundCompat(view, bitDrawable3up);

				// 1: check answers, 2: show correct answers, 3: show the user's answers again
				if (view.getId() == R.id.submitbutton) {
					// State 1 is reached only once, so checkAnswer, which saves the user's
					// anaerobic left word, runs before showAnswer ever overwrites the slots.
					if (butVar == 1) {
						submitbutton.setText("Show\nAnswer");
						checkAnswer();
						butVar = 2;
					} else if (butVar == 2) {
						submitbutton.setText("My\nAnswer");
						showAnswer();
						butVar = 3;
					} else if (butVar == 3) {
						submitbutton.setText("Show\nAnswer");
						showMyAnswer();
						butVar = 2;
					}
				}
		}
		// Consuming every event keeps the button receiving the matching ACTION_UP after
		// ACTION_DOWN.
		return true;
	}

	/**
	 * Passes each slot's view to ViewHelper.setTextFromList with its side's user list, then grades
	 * each slot and makes its check image visible. These are the only lines that make the check
	 * images visible, so the later states only swap their drawables.
	 */
	private void checkAnswer() {

		ViewHelper.<String> setTextFromList(aerobiceqtxtview1, useraerobicLeftList);
		ViewHelper.<String> setTextFromList(aerobiceqtxtview2, useraerobicLeftList);
		ViewHelper.<String> setTextFromList(aerobiceqtxtview3, useraerobicRightList);
		ViewHelper.<String> setTextFromList(aerobiceqtxtview4, useraerobicRightList);
		ViewHelper.<String> setTextFromList(aerobiceqtxtview5, useraerobicRightList);

		// The anaerobic left slot is graded against this fixed word rather than against a list.
		useranaerobicleft = "Glucose";
		// Saved before any later state replaces the slot text with the correct answer.
		useranaerobicleftText = anaerobiceqtxtview1.getText().toString();

		ViewHelper.<String> setTextFromList(anaerobiceqtxtview2, useranaerobicRightList);
		ViewHelper.<String> setTextFromList(anaerobiceqtxtview3, useranaerobicRightList);

		ViewHelper.<String> setTextFromList(breakeqtxtview1, userbreakLeftList);
		ViewHelper.<String> setTextFromList(breakeqtxtview2, userbreakLeftList);

		ViewHelper.<String> setTextFromList(breakeqtxtview3, userbreakRightList);
		ViewHelper.<String> setTextFromList(breakeqtxtview4, userbreakRightList);

		// The first slot on a side needs only membership in the answer list.
		if (aerobicLeftAnsList.contains(useraerobicLeftList.get(0))) {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView1, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView1, crossBitmap);
		}
		aerobiccheckImgView1.setVisibility(View.VISIBLE);

		// Later slots must also differ from the earlier ones on the same side, because every word
		// appears twice among the options. For example, "Glucose" in both aerobic left slots gives
		// a tick for the first and a cross for the second.
		if (aerobicLeftAnsList.contains(useraerobicLeftList.get(1)) && !useraerobicLeftList.get(1).equals(useraerobicLeftList.get(0))) {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView2, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView2, crossBitmap);
		}
		aerobiccheckImgView2.setVisibility(View.VISIBLE);

		if (aerobicRightAnsList.contains(useraerobicRightList.get(0))) {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView3, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView3, crossBitmap);
		}
		aerobiccheckImgView3.setVisibility(View.VISIBLE);

		if (aerobicRightAnsList.contains(useraerobicRightList.get(1)) && !useraerobicRightList.get(0).equals(useraerobicRightList.get(1))) {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView4, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView4, crossBitmap);
		}
		aerobiccheckImgView4.setVisibility(View.VISIBLE);

		// The third aerobic right slot must differ from both earlier slots. For example, user
		// words "Water", "Oxygen", "Water" give tick, tick, cross.
		if (aerobicRightAnsList.contains(useraerobicRightList.get(2))
		    && !useraerobicRightList.get(0).equals(useraerobicRightList.get(2))
		    && !useraerobicRightList.get(1).equals(useraerobicRightList.get(2))) {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView5, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView5, crossBitmap);
		}
		aerobiccheckImgView5.setVisibility(View.VISIBLE);

		// Exact string match, so any other word, or an empty slot, gets a cross.
		if (anaerobiceqtxtview1.getText().toString().equals(useranaerobicleft)) {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView1, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView1, crossBitmap);
		}
		anaerobiccheckImgView1.setVisibility(View.VISIBLE);

		// Anaerobic and breakdown sides follow the same rule: the first slot is checked by
		// membership and the second must also differ from the first.
		if (anaerobicRightAnsList.contains(useranaerobicRightList.get(0))) {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView2, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView2, crossBitmap);
		}
		anaerobiccheckImgView2.setVisibility(View.VISIBLE);

		if (anaerobicRightAnsList.contains(useranaerobicRightList.get(1)) && !useranaerobicRightList.get(1).equals(useranaerobicRightList.get(0))) {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView3, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView3, crossBitmap);
		}
		anaerobiccheckImgView3.setVisibility(View.VISIBLE);

		if (breakLeftAnsList.contains(userbreakLeftList.get(0))) {
			ResourceUtil.setBackgroundCompat(breakcheckImgView1, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(breakcheckImgView1, crossBitmap);
		}
		breakcheckImgView1.setVisibility(View.VISIBLE);

		if (breakLeftAnsList.contains(userbreakLeftList.get(1)) && !userbreakLeftList.get(1).equals(userbreakLeftList.get(0))) {
			ResourceUtil.setBackgroundCompat(breakcheckImgView2, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(breakcheckImgView2, crossBitmap);
		}
		breakcheckImgView2.setVisibility(View.VISIBLE);

		if (breakRightAnsList.contains(userbreakRightList.get(0))) {
			ResourceUtil.setBackgroundCompat(breakcheckImgView3, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(breakcheckImgView3, crossBitmap);
		}
		breakcheckImgView3.setVisibility(View.VISIBLE);

		if (breakRightAnsList.contains(userbreakRightList.get(1)) && !userbreakRightList.get(1).equals(userbreakRightList.get(0))) {
			ResourceUtil.setBackgroundCompat(breakcheckImgView4, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(breakcheckImgView4, crossBitmap);
		}
		breakcheckImgView4.setVisibility(View.VISIBLE);

	}

	/**
	 * Writes each answer list's words into its slots in list order, and the fixed word into the
	 * anaerobic left slot, with a tick on every check image. It relies on the check images being
	 * visible already from checkAnswer, since butVar reaches 2 only through state 1.
	 */
	private void showAnswer() {

		aerobiceqtxtview1.setText(aerobicLeftAnsList.get(0));
		ResourceUtil.setBackgroundCompat(aerobiccheckImgView1, tickBitmap);

		aerobiceqtxtview2.setText(aerobicLeftAnsList.get(1));
		ResourceUtil.setBackgroundCompat(aerobiccheckImgView2, tickBitmap);

		aerobiceqtxtview3.setText(aerobicRightAnsList.get(0));
		ResourceUtil.setBackgroundCompat(aerobiccheckImgView3, tickBitmap);

		aerobiceqtxtview4.setText(aerobicRightAnsList.get(1));
		ResourceUtil.setBackgroundCompat(aerobiccheckImgView4, tickBitmap);

		aerobiceqtxtview5.setText(aerobicRightAnsList.get(2));
		ResourceUtil.setBackgroundCompat(aerobiccheckImgView5, tickBitmap);

		// This slot's correct word is written as a literal because there is no answer list for it.
		anaerobiceqtxtview1.setText("Glucose");
		ResourceUtil.setBackgroundCompat(anaerobiccheckImgView1, tickBitmap);

		anaerobiceqtxtview2.setText(anaerobicRightAnsList.get(0));
		ResourceUtil.setBackgroundCompat(anaerobiccheckImgView2, tickBitmap);

		anaerobiceqtxtview3.setText(anaerobicRightAnsList.get(1));
		ResourceUtil.setBackgroundCompat(anaerobiccheckImgView3, tickBitmap);

		breakeqtxtview1.setText(breakLeftAnsList.get(0));
		ResourceUtil.setBackgroundCompat(breakcheckImgView1, tickBitmap);

		breakeqtxtview2.setText(breakLeftAnsList.get(1));
		ResourceUtil.setBackgroundCompat(breakcheckImgView2, tickBitmap);

		breakeqtxtview3.setText(breakRightAnsList.get(0));
		ResourceUtil.setBackgroundCompat(breakcheckImgView3, tickBitmap);

		breakeqtxtview4.setText(breakRightAnsList.get(1));
		ResourceUtil.setBackgroundCompat(breakcheckImgView4, tickBitmap);

	}

	/**
	 * Restores the user's words from the user lists and the saved anaerobic text, then grades them
	 * again with the same rules as checkAnswer, so toggling back gives the same ticks and crosses
	 * as the first check.
	 */
	private void showMyAnswer() {

		aerobiceqtxtview1.setText(useraerobicLeftList.get(0));
		if (aerobicLeftAnsList.contains(useraerobicLeftList.get(0))) {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView1, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView1, crossBitmap);
		}

		aerobiceqtxtview2.setText(useraerobicLeftList.get(1));
		if (aerobicLeftAnsList.contains(useraerobicLeftList.get(1)) && !useraerobicLeftList.get(1).equals(useraerobicLeftList.get(0))) {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView2, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView2, crossBitmap);
		}

		aerobiceqtxtview3.setText(useraerobicRightList.get(0));
		if (aerobicRightAnsList.contains(useraerobicRightList.get(0))) {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView3, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView3, crossBitmap);
		}

		aerobiceqtxtview4.setText(useraerobicRightList.get(1));
		if (aerobicRightAnsList.contains(useraerobicRightList.get(1)) && !useraerobicRightList.get(0).equals(useraerobicRightList.get(1))) {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView4, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView4, crossBitmap);
		}

		aerobiceqtxtview5.setText(useraerobicRightList.get(2));
		if (aerobicRightAnsList.contains(useraerobicRightList.get(2))
		    && !useraerobicRightList.get(0).equals(useraerobicRightList.get(2))
		    && !useraerobicRightList.get(1).equals(useraerobicRightList.get(2))) {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView5, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(aerobiccheckImgView5, crossBitmap);
		}

		// The user's word is restored and compared with the fixed word.
		anaerobiceqtxtview1.setText(useranaerobicleftText);
		// Compares the restored user text, not the correct answer that showAnswer had written into
		// this slot.
		if (anaerobiceqtxtview1.getText().toString().equals(useranaerobicleft)) {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView1, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView1, crossBitmap);
		}

		anaerobiceqtxtview2.setText(useranaerobicRightList.get(0));
		if (anaerobicRightAnsList.contains(useranaerobicRightList.get(0))) {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView2, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView2, crossBitmap);
		}

		anaerobiceqtxtview3.setText(useranaerobicRightList.get(1));
		if (anaerobicRightAnsList.contains(useranaerobicRightList.get(1)) && !useranaerobicRightList.get(1).equals(useranaerobicRightList.get(0))) {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView3, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(anaerobiccheckImgView3, crossBitmap);
		}

		breakeqtxtview1.setText(userbreakLeftList.get(0));
		if (breakLeftAnsList.contains(userbreakLeftList.get(0))) {
			ResourceUtil.setBackgroundCompat(breakcheckImgView1, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(breakcheckImgView1, crossBitmap);
		}

		breakeqtxtview2.setText(userbreakLeftList.get(1));
		if (breakLeftAnsList.contains(userbreakLeftList.get(1)) && !userbreakLeftList.get(1).equals(userbreakLeftList.get(0))) {
			ResourceUtil.setBackgroundCompat(breakcheckImgView2, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(breakcheckImgView2, crossBitmap);
		}

		breakeqtxtview3.setText(userbreakRightList.get(0));
		if (breakRightAnsList.contains(userbreakRightList.get(0))) {
			ResourceUtil.setBackgroundCompat(breakcheckImgView3, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(breakcheckImgView3, crossBitmap);
		}

		breakeqtxtview4.setText(userbreakRightList.get(1));
		if (breakRightAnsList.contains(userbreakRightList.get(1)) && !userbreakRightList.get(1).equals(userbreakRightList.get(0))) {
			ResourceUtil.setBackgroundCompat(breakcheckImgView4, tickBitmap);
		} else {
			ResourceUtil.setBackgroundCompat(breakcheckImgView4, crossBitmap);
		}

	}

	/**
	 * Handles drops onto one slot view; the dragged option view arrives as the drag event's local
	 * state.
	 */
	class MyDragListener implements View.OnDragListener {

		@Override
		public boolean onDrag(View targetContainer, DragEvent drgEvent) {

			final int action = drgEvent.getAction();

			// Only ACTION_DROP changes state, but onDrag still returns true for every action.
			// Android delivers later drag events, including the drop, only to listeners that
			// return true for ACTION_DRAG_STARTED.
			switch (action) {

				case DragEvent.ACTION_DROP:

					// The local state must be the TextView tile, since it is cast without a check.
					View view = (View) drgEvent.getLocalState();
					TextView container = (TextView) targetContainer;

					String prevText = container.getText()
					    .toString();

					// An empty slot is filled, and the tile is greyed out, counted and disabled. A
					// disabled view does not start a long click, so the tile cannot be dragged a
					// second time.
					if (prevText.equals("")) {

						container.setText(((TextView) view).getText()
						    .toString());

						// The greyed tile background marks the word as used while the tile stays
						// in the panel.
						BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_6_7"));
						ResourceUtil.setBackgroundCompat(view, bitmapDrawable);
						((TextView) view).setTextColor(Color.parseColor("#6b7380"));
						userDropCount++;
						view.setEnabled(false);
					} else {
						// Swap the texts of the dragged view and the filled slot
						container.setText(((TextView) view).getText()
						    .toString());
						((TextView) view).setText(prevText);
					}

					// Twelve counted fills means all 5 aerobic, 3 anaerobic and 4 breakdown slots
					// were filled from empty, and the submit button then gets its normal image,
					// white text and enabled state. Swaps run this check too, so once twelve is
					// reached it simply applies the same settings again.
					if (userDropCount == 12) {
						BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_6_1"));
						ResourceUtil.setBackgroundCompat(submitbutton, bitmapDrawable);
						submitbutton.setTextColor(Color.parseColor("#FFFFFF"));
						submitbutton.setEnabled(true);
					}
					break;

				default:
					break;
			}
			return true;
		}
	}

	/**
	 * Starts a drag from an option tile on long click.
	 */
	private final class MyTouchListener implements View.OnLongClickListener {
		@Override
		public boolean onLongClick(View view) {
			// The clip data holds empty text because the drop handler reads the tile from the
			// local state, not from the clip.
			ClipData data = ClipData.newPlainText("", "");
			// Passes the tile itself as both the shadow source and the third argument, which the
			// drop handler reads back as the local state and casts to TextView.
			ViewHelper.startDragWithShadowAt(view, data, view, 0, 0);
			// Returning true consumes the long click, so no further click handling follows the
			// drag start.
			return true;
		}
	}

}
