/*
 * Builds a matching game of flip cards, with element-name cards and symbol cards drawn from one
 * shuffled index list, and runs each turn through click and animation callbacks. The constructor
 * shuffles colors, screen slots and element order, then attaches MyClickListener to the children
 * of level1Rel. A tap flips a card face-up through flipCard. When the second flip ends, the two
 * descriptions are compared: a matching pair shrinks away through ZoomtoSmallAnimation, and a
 * mismatch flips both cards back. The fields tapcounter, tappedView, nextset, samebool and
 * resetbool carry turn state between these callbacks, reSetAllVal clears it, and after fourteen
 * removed cards the well-done layout scales in.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc02;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewT5_2_aDLevelOne extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootContainer, level1Rel;


	public MediaPlayer mp;
	public Context ctx;
	public int mydragPosition = 0;

	/**
	 * Fourteen card slots in dp. Slot k uses posCardsX[k] as left margin and posCardsY[k] as top
	 * margin, so slot 3 sits at (230, 195).
	 */
	public int[] posCardsX = { 7, 7, 163, 230, 163, 322, 322, 795, 795, 480, 480,
			570, 637, 637 };

	public int[] posCardsY = { 130, 260, 40, 195, 350, 10, 385, 130, 260, 385, 10,
			200, 40, 350 };

	/**
	 * After shuffling, the element card and the symbol card built at index i both take
	 * listcolor.get(i), so the two cards of a pair share a color.
	 */
	public String[] colorCards = { "#d97b01", "#a77c52", "#c26361", "#5c6bc0",
			"#536d7a", "#014f42", "#9e9e26", "#372f2d" };

	public RelativeLayout[] cardsleve1/* level1 cards */,
			cardsleve2/* level2 cards */, cardsleve3/* level3 cards */,
			cardsAll/* all cards */;

	public FlipAnimation flipCard;

	public ListView mylistview, mylistview2;

	/**
	 * tapcounter counts face-up flips finished in the current turn and never goes past 2.
	 * counterWellDone counts cards removed after matches.
	 */
	public int tapcounter = 0, tapcounterClick = 0,
			counterWellDone = 0;

	/**
	 * These lists are static, so each construction replaces them for every instance. listX comes
	 * from ViewHelper.addViewToListLayout, and the others start empty here.
	 */
	public static ArrayList<Integer> listXY;
	public static ArrayList<Integer> listX;
	public static ArrayList<Integer> listX1;
	public static ArrayList<Integer> listY1;
	public static ArrayList<Integer> listY;
	public static ArrayList<Integer> list;
	public static ArrayList<String> list2Element;
	public static ArrayList<String> list3Element;
	public static ArrayList<String> list2Symbol;
	public static ArrayList<String> list3Symbol;

	public ArrayList<String> listcolor;

	/**
	 * nextset marks a turn that is decided, samebool records that the last compared pair matched,
	 * and resetbool is cleared after a mismatch until reSetAllVal sets it again; while it is
	 * false, finished forward flips do not raise tapcounter.
	 */
	public boolean nextset, samebool, resetbool = true;

	/**
	 * Cards turned face-up in the current turn, in tap order. The match test reads entries 0 and
	 * 1, and reSetAllVal removes them.
	 */
	public ArrayList<View> tappedView;

	public String[] strListElement = { "Iodine", "Chlorine", "Neon",
			"Potassium", "Calcium", "Sulphur", "Magnesium", "Silicon" };

	public String[] strListSymbol = { "I", "Cl", "Ne", "K", "Ca", "S", "Mg",
			"Si" };

	public RelativeLayout goldTopRel, goldMainRel, goldTxtRel, copperTopRel,
			copperMainRel, copperTxtRel, CuTopRel, CuMainRel, CuTxtRel,
			AuTopRel, AuMainRel, AuTxtRel;
	public ImageView welldoneImgVw;

	public CustomViewT5_2_aDLevelOne(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l03_t01_t5_2_addlevel2, null);

		level1Rel = (RelativeLayout) rootContainer
				.findViewById(R.id.rellevel1T5_2addlevel2);

		welldoneRelT5_2_b1 = (RelativeLayout) rootContainer
				.findViewById(R.id.rell1welldoneT5_2_a1level2);

		listX = ViewHelper.addViewToListLayout(this, rootContainer);
		listX1 = new ArrayList<Integer>();
		listY = new ArrayList<Integer>();
		listY1 = new ArrayList<Integer>();
		list = new ArrayList<Integer>();
		listXY = new ArrayList<Integer>();
		listcolor = new ArrayList<String>();

		list3Element = new ArrayList<String>();
		list2Element = new ArrayList<String>();
		list3Symbol = new ArrayList<String>();
		list2Symbol = new ArrayList<String>();

		welldoneImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivwelldoneT5_2alevel2);

		for (int i = 0; i < colorCards.length; i++) {
			listcolor.add(colorCards[i]);
		}

		Collections.shuffle(listcolor);

		// Each pass hands i to ViewHelper.addAndAdvance with listXY, and the returned value
		// becomes the next i, so the loop stops once that value reaches 14.
		for (int i = 0; i < 14; i = ViewHelper.addAndAdvance(i, listXY, i, 1))
			;

		Collections.shuffle(listXY);

		// The shuffled slot list is split in two: entries 0 to 6 place the element cards through
		// listX and listY, and entries 7 to 13 place the symbol cards through listX1 and listY1.
		// The X and Y lists get the same value, so a card's margins come from one slot.
		for (int i = 0, j = 0; i < listXY.size(); i++) {

			if (i < 7) {
				listX.add(i, listXY.get(i));
				listY.add(i, listXY.get(i));
			}

			if (i < 14 && i > 6) {
				listX1.add(j, listXY.get(i));
				listY1.add(j, listXY.get(i));
				j = j + 1;
			}

		}

		// The element card and the symbol card built at the same index i both read list.get(i),
		// and that shared index is what makes them a pair.
		for (int i = 0; i < 7; i = ViewHelper.addAndAdvance(i, list, i, 1))
			;
		Collections.shuffle(list);

		tappedView = new ArrayList<View>();
		/* element cards; the matching symbol cards follow */
		for (int i = 0; i < list.size(); i++) {
			RelativeLayout.LayoutParams relP;

			String s = "i1>" + list.get(i) + ">>" + i;

			// Child 0 of each card is the colored front face with the text, and child 1 is the
			// back face; flipCard and the click handler rely on this child order.
			RelativeLayout rltMain = new RelativeLayout(context);

			RelativeLayout rlt1 = new RelativeLayout(context);
			ImageView iv1 = new ImageView(context);
			TextView txtV = new TextView(context);

			RelativeLayout rlt2 = new RelativeLayout(context);
			ImageView iv2 = new ImageView(context);

			rlt1.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			rlt1.setBackground(ResourceUtil.createColorStateDrawable(
					listcolor.get(i), listcolor.get(i), 5f));
			rlt1.addView(iv1);

			iv1.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			iv1.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a3"));

			txtV.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			txtV.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			txtV.setGravity(Gravity.CENTER);
			txtV.setText(strListElement[list.get(i)]);

			rlt1.addView(txtV);


			rltMain.addView(rlt1);

			/* back face */

			rlt2.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));

			iv2.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			iv2.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a7"));
			rlt2.addView(iv2);

			relP = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117));
			// For slot index 3 the card sits 230 dp from the left and 195 dp from the top, both
			// converted with getDpAsPixelX.
			relP.setMargins(ResourceUtil.getDpAsPixelX(posCardsX[listX.get(i)]),
					ResourceUtil.getDpAsPixelX(posCardsY[listY.get(i)]), ResourceUtil.getDpAsPixelX(0),
					ResourceUtil.getDpAsPixelX(0));

			rltMain.setLayoutParams(relP);
			// The description holds the element name, and it is the value the match test in
			// flipCard compares.
			rltMain.setContentDescription(strListElement[list.get(i)]);

			rltMain.addView(rlt2);

			level1Rel.addView(rltMain);

		}
		for (int i = 0; i < list.size(); i++) {
			RelativeLayout.LayoutParams relP;

			RelativeLayout rltMain = new RelativeLayout(context);

			RelativeLayout rlt1 = new RelativeLayout(context);
			ImageView iv1 = new ImageView(context);
			TextView txtV = new TextView(context);

			RelativeLayout rlt2 = new RelativeLayout(context);
			ImageView iv2 = new ImageView(context);

			rlt1.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			rlt1.setBackground(ResourceUtil.createColorStateDrawable(
					listcolor.get(i), listcolor.get(i), 5f));
			rlt1.addView(iv1);

			iv1.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			iv1.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a3"));

			txtV.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			txtV.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			txtV.setGravity(Gravity.CENTER);
			txtV.setText(strListSymbol[list.get(i)]);
			rlt1.addView(txtV);

			rltMain.addView(rlt1);

			/* back face */

			rlt2.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));

			iv2.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			iv2.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a7"));
			rlt2.addView(iv2);

			relP = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117));
			relP.setMargins(ResourceUtil.getDpAsPixelX(posCardsX[listX1.get(i)]),
					ResourceUtil.getDpAsPixelX(posCardsY[listY1.get(i)]), ResourceUtil.getDpAsPixelX(0),
					ResourceUtil.getDpAsPixelX(0));
			rltMain.setLayoutParams(relP);
			// A pair matches when one description is strListElement[k] and the other is
			// strListSymbol[k] for the same k.
			rltMain.setContentDescription(strListSymbol[list.get(i)]);

			rltMain.addView(rlt2);

			level1Rel.addView(rltMain);

		}

		// Every child of level1Rel gets a listener; the handlers later clear and restore listeners
		// over the same child range.
		for (int i = 0; i < level1Rel.getChildCount(); i++) {
			level1Rel.getChildAt(i).setOnClickListener(new MyClickListener());
		}

		ResourceUtil.playAudio("cbse_g09_s02_l03_5_2_a_24");

		for (int i = 0; i < list.size(); i++) {
			String s1 = strListElement[list.get(i)];
			String s2 = strListSymbol[list.get(i)];

		}


		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Shrinks the first two tapped cards at the same time, and each is removed from the board when
	 * its shrink ends.
	 */
	private void ZoominView(ArrayList<View> listarr) {
		ZoomtoSmallAnimation(listarr.get(0), 2000);
		ZoomtoSmallAnimation(listarr.get(1), 2000);

	}

	/**
	 * Turns rootLayout through FlipAnimation from flFront to flBack after a delay of duration ms,
	 * over 700 ms. nextboolVal false marks a face-up flip from a tap, and true marks a flip back
	 * after a mismatch.
	 */
	private void flipCard(final View flFront, final View flBack,
			final View rootLayout, final int duration,
			final boolean nextboolVal, int val) {

		// When a mismatched pair is flipped back, tapcounter is already 2, so both tapped cards
		// lose their listeners before the flip starts.
		if (tapcounter == 2) {
			tappedView.get(0).setOnClickListener(null);
			tappedView.get(1).setOnClickListener(null);
		}

		flipCard = new FlipAnimation(flFront, flBack);

		flipCard.setStartOffset(duration);
		flipCard.setDuration(700);

		rootLayout.startAnimation(flipCard);

		flipCard.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				// The card cannot be tapped while it is turning.
				rootLayout.setOnClickListener(null);
				rootLayout.setEnabled(false);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(final Animation animation) {

				// All listeners are restored first, and the steps below remove them again as the
				// turn state requires.
				for (int i = 0; i < level1Rel.getChildCount(); i++) {
					level1Rel.getChildAt(i).setOnClickListener(
							new MyClickListener());
				}
				// A card turned back after a mismatch keeps its listener for the next turn.
				if (!nextboolVal)
					rootLayout.setOnClickListener(null);
				if (!nextboolVal) {

					// A forward flip counts only while the turn is undecided, which keeps
					// tapcounter at 2 or less.
					if (tapcounter < 2 && !nextset && !samebool && resetbool) {
						tapcounter = tapcounter + 1;

					}

					if (nextset) {

						reSetAllVal();
					}

					String s1 = "tapcounter" + tapcounter;

					// Both cards are face-up, so every listener is cleared while the pair is
					// judged.
					if (tapcounter == 2) {

						for (int i = 0; i < level1Rel.getChildCount(); i = ViewHelper
								.setChildClickListener(level1Rel, i, null, i, 1))
							;

						// Example: if tappedView holds Neon then Ne, both tests pass at i = 2, so
						// the pair is locked and shrunk and samebool is set. If the first card
						// matches index k but the second does not, the else branch marks a
						// mismatch; indexes the first card does not match change nothing.
						for (int i = 0; i < 7; i++) {

							if (tappedView.get(0).getContentDescription() == strListElement[i]
									|| tappedView.get(0)
											.getContentDescription() == strListSymbol[i]) {

								if (tappedView.get(1).getContentDescription() == strListElement[i]
										|| tappedView.get(1)
												.getContentDescription() == strListSymbol[i]) {

									tappedView.get(0).setOnClickListener(null);
									tappedView.get(1).setOnClickListener(null);

									tappedView.get(0).setEnabled(false);
									tappedView.get(1).setEnabled(false);

									ZoominView(tappedView);

									samebool = true;
									String str1 = "tapcounter in 2="
											+ tapcounter;

								}

								else {
									samebool = false;
									nextset = true;
									String str1 = "getContentDescriptiontapcounter in 2="
											+ tapcounter;
								}
							}

						}

					}

					// On a mismatch, both cards flip back after 500 ms with nextboolVal true and
					// get listeners again. resetbool is cleared and nextset is set, so the turn
					// ends once a flip-back finishes.
					if (tapcounter == 2 && !samebool) {

						samebool = false;

						for (int i = 0; i < level1Rel.getChildCount(); i = ViewHelper
								.setChildClickListener(level1Rel, i, null, i, 1))
							;

						View view1 = tappedView.get(0);
						View view2 = tappedView.get(1);

						if (!samebool) {

							flipCard(((ViewGroup) view1).getChildAt(0),
									((ViewGroup) view1).getChildAt(1), view1,
									500, true, 10);

							flipCard(((ViewGroup) view2).getChildAt(0),
									((ViewGroup) view2).getChildAt(1), view2,
									500, true, 10);
							String str = "tapcounter in 2 !samebool " + tapcounter;

							tappedView.get(0).setOnClickListener(
									new MyClickListener());
							tappedView.get(1).setOnClickListener(
									new MyClickListener());
							resetbool=false;

						}
						nextset = true;
					}
				}

				else if (tapcounter == 2)

				{
					// The first of the two flip-backs to end resets the turn and sets tapcounter
					// to 0, so the second finds tapcounter at 0 and changes nothing.
					reSetAllVal();

				}

			}
		});

	}

	/**
	 * Ends a turn: it drops the two tapped cards when tapcounter is 2, clears the turn flags, and
	 * gives every child of level1Rel a new listener and the enabled state.
	 */
	private void reSetAllVal() {
		String s1 = "reSetAllVal1 " + tapcounter;

		if (tapcounter == 2) {

			// Index 1 goes first because removing index 0 first would shift the second card down,
			// and remove(1) would then fail on a one-entry list.
			tappedView.remove(1);
			tappedView.remove(0);
		}

		tapcounter = 0;

		s1 = "reSetAllVal2 " + tapcounter;

		samebool = false;
		nextset = false;
		resetbool=true;

		for (int i = 0; i < level1Rel.getChildCount(); i++) {
			level1Rel.getChildAt(i).setOnClickListener(new MyClickListener());
			level1Rel.getChildAt(i).setEnabled(true);

		}
	}

	public RelativeLayout welldoneRelT5_2_b1;

	/**
	 * Starts a face-up flip from the back face (child 1) to the front (child 0), records the card
	 * in tappedView, and passes each child to ViewHelper.setChildClickListener with a null
	 * listener until the flip's end restores them.
	 */
	public class MyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			if (tapcounter < 3) {
				flipCard(((ViewGroup) v).getChildAt(1),
						((ViewGroup) v).getChildAt(0), v, 500, false, 0);
				v.setOnClickListener(null);

				String s = "" + v.getContentDescription();
				tappedView.add(v);

				for (int i = 0; i < level1Rel.getChildCount(); i = ViewHelper
						.setChildClickListener(level1Rel, i, null, i, 1))
					;
			}

			// tapcounter changes only when a flip ends, so here it reflects flips already
			// finished, not this tap.
			if (tapcounter == 2) {

				for (int i = 0; i < level1Rel.getChildCount(); i = ViewHelper
						.setChildClickListener(level1Rel, i, null, i, 1))
					;
				v.setOnClickListener(null);
			}

			String s1 = "tacounter" + tapcounter;

			v.setOnClickListener(null);

			v.setEnabled(false);
		}
	}

	/**
	 * Scales iv from zero to full size around the pixel point (rightx, bottomy), first making it
	 * visible when visibiltyValue is 1.
	 */
	public void ZoomOut(View iv, int d, int rightx, int bottomy,
			int visibiltyValue) {

		if (visibiltyValue == 1) {
			iv.setVisibility(View.VISIBLE);
		}

		ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1, (float) rightx,
				(float) bottomy);
		ViewHelper.configureAnimation(scaleAnim, 500, true);
		iv.startAnimation(scaleAnim);
	}

	/**
	 * Shrinks view to nothing around its center over 500 ms and keeps the final state, and
	 * disables the card at once so it cannot be tapped while shrinking.
	 */
	public void ZoomtoSmallAnimation(final View view, final int dur) {
		ScaleAnimation scaleAnim = new ScaleAnimation(1, 0, 1, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnim.setDuration(500);
		scaleAnim.setFillAfter(true);
		scaleAnim.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(scaleAnim);
		view.setEnabled(false);
		view.setClickable(false);
		scaleAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				view.setEnabled(false);
				view.setClickable(false);

				// This relies on the matched pair still being at entries 0 and 1 of tappedView
				// when the shrink starts.
				tappedView.get(0).setOnClickListener(null);

				tappedView.get(0).setEnabled(false);

				tappedView.get(1).setOnClickListener(null);
				tappedView.get(1).setEnabled(false);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Each removed card adds 1 to counterWellDone, so a matched pair adds 2.
				view.setVisibility(View.GONE);

				level1Rel.removeView(view);

				view.setEnabled(false);

				counterWellDone = counterWellDone + 1;

				String str1 = "counterWellDone" + counterWellDone;

				// Both cards of a pair run this callback, so reSetAllVal runs twice: the first
				// call removes the pair from tappedView while tapcounter is 2, and the second only
				// resets flags and listeners.
				if (counterWellDone != 14)

				{
					reSetAllVal();

				}

				// Fourteen removed cards means seven pairs, one per slot pair; the well-done
				// layout then scales in around pixel point (210, 80).
				if (counterWellDone == 14)

				{
					int w = 500;
					int h = 80;
					int visib = 1;

					ZoomOut(welldoneRelT5_2_b1, w, 210, h, visib);

				}

			}

		});

	}

}
