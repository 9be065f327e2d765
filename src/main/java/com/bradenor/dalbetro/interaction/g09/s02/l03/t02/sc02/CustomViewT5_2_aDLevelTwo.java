/*
 * Builds a memory-match level where seven element-name cards and seven chemical-symbol cards lie
 * face down at shuffled positions, and the player flips two at a time to find pairs. The
 * constructor builds every card and gives each a MyClickListener. A tap calls flipCard, whose
 * animation-end callback counts face-up cards and, at two, compares their content descriptions. A
 * match shrinks both cards away through ZoominView; a mismatch flips both back and reSetAllVal
 * clears the turn. The flags tapcounter, samebool, nextset and resetbool, plus the tappedView
 * list, carry a turn's state between these callbacks.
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

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewT5_2_aDLevelTwo extends DisposableRelativeLayout{
	public RelativeLayout rootContainer, level1Rel,
			CuTopRel, CuTxtRel, AuTopRel, AuTxtRel;
	public RelativeLayout CuMainRel, AuMainRel, goldMainRel, copperMainRel,
			goldTopRel, goldTxtRel, copperTopRel, copperTxtRel;
	/**
	 * posCardsX and posCardsY hold 14 dp offsets read with one shared index, so entry k of each
	 * gives the left and top margin of one slot; 14 slots fit seven element cards plus seven
	 * symbol cards.
	 */
	public int posCardsX[] = { 7, 7, 163, 230, 163, 322, 322, 795, 795, 480,
			480, 570, 637, 637 };
	public int posCardsY[] = { 130, 260, 40, 195, 350, 10, 385, 130, 260, 385,
			10, 200, 40, 350 };
	/**
	 * Eight front colors, shuffled in the constructor; element card i and symbol card i both take
	 * listcolor.get(i), so each pair shows the same color.
	 */
	public String colorCards[] = { "#d97b01", "#a77c52", "#c26361", "#5c6bc0",
			"#536d7a", "#014f42", "#9e9e26", "#372f2d" };
	public ArrayList<String> listcolor;
	public ArrayList<View> tappedView;
	/**
	 * Static, so these lists are shared by every instance and each constructor replaces them.
	 */
	public static ArrayList<Integer> listY1, listX1, listX, listY, listXY;
	public static ArrayList<Integer> list;
	public static ArrayList<String> list2Element,
			list2Symbol, list3Element, list3Symbol;
	public int mydragPosition = 0;
	public Context ctx;
	public RelativeLayout welldoneRelT5_2_a3;
	/**
	 * strListElement and strListSymbol are paired by index: entry k of one names the element whose
	 * symbol is entry k of the other, which the match check in flipCard depends on.
	 */
	public String strListElement[] = { "Silver", "Aluminium", "Copper", "Iron",
			"Gold", "Zinc", "Nickel", "Manganese" };
	public String strListSymbol[] = { "Ag", "Al", "Cu", "Fe", "Au", "Zn",
			"Ni", "Mn" };

	public MediaPlayer mp;
	public ListView mylistview, mylistview2;
	public FlipAnimation flipCard;
	/**
	 * tapcounter counts cards that finished flipping face up in the current turn, from 0 to 2;
	 * counterWellDone counts cards removed after a match, and 14 ends the level.
	 */
	public int tapcounter = 0,tapcounterClick = 0, counterWellDone= 0;
	public LayoutInflater inflator;
	/**
	 * Only resetbool starts true. samebool marks a matched turn, nextset a turn waiting to be
	 * reset, and while resetbool is false a finished face-up flip does not raise tapcounter.
	 */
	public boolean nextset , samebool, resetbool = true;
	public ImageView welldoneImgVw;
	public RelativeLayout[] cardsleve1, cardsleve2, cardsleve3, cardsAll;

	
	public CustomViewT5_2_aDLevelTwo(Context ctx) {
		super(ctx);
		inflator = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l03_t01_t5_2_addlevel3, null);
		level1Rel = (RelativeLayout) rootContainer
				.findViewById(R.id.rellevel1T5_2addlevel3);
		welldoneRelT5_2_a3 = (RelativeLayout) rootContainer
				.findViewById(R.id.rell1welldoneT5_2_a3level3);
		// listX is whatever ViewHelper.addViewToListLayout returns for this view and
		// rootContainer; the loop below inserts the first seven slot indices into it.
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

		for (int i = 0; i < colorCards.length; i++) {
			listcolor.add(colorCards[i]);
		}
		Collections.shuffle(listcolor);
		// The empty-body loop depends on ViewHelper.addIntToList filling listXY and returning the
		// next i; the bound 8 + 6 matches the 14 slots of posCardsX.
		for (int i = 0; i < 8 + 6; i = ViewHelper.addIntToList(i, listXY, i, 1))
			;
		// Shuffling slot indices rather than coordinates keeps each x with its own y, since listX
		// and listY (and listX1 and listY1) receive the same value.
		Collections.shuffle(listXY);
		// the first seven shuffled slots place the element cards, the rest the symbol cards
		for (int i = 0, j = 0; i < listXY.size(); i++) {
			if (i < 7) {
				listX.add(i, listXY.get(i));
				listY.add(i, listXY.get(i));
			}
			if (i < 14 && i > 6) {
				listX1.add(j, listXY.get(i));
				listY1.add(j, listXY.get(i));
				j++;
			}
		}
		// The bound 8 - 1 gives seven pairs; the size of list fixes how many cards of each kind
		// the loops below build, and the shuffle decides which pair lands in which slot.
		for (int i = 0; i < 8 - 1; i = ViewHelper.addIntToList(i, list, i, 1))
			;
		Collections.shuffle(list);
	

		tappedView = new ArrayList<View>();
		for (int i = 0; i < list.size(); i++) {

			String strText = "i1>" + list.get(i) + ">>" + i;
			// Each card holds frontRel as child 0 and backRel as child 1; backRel is added last so
			// it draws on top and the card starts face down. The click and flip code relies on
			// this child order.
			RelativeLayout card = new RelativeLayout(ctx);
			RelativeLayout frontRel = new RelativeLayout(ctx);
			ImageView frontImage = new ImageView(ctx);
			TextView frontText = new TextView(ctx);
			RelativeLayout backRel = new RelativeLayout(ctx);
			ImageView backImage = new ImageView(ctx);

			frontRel.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152),
					ResourceUtil.getPixelsForDpX(117)));
			frontRel.setBackground(ResourceUtil.createColorStateDrawable(
					listcolor.get(i), listcolor.get(i), 5));
			frontRel.addView(frontImage);

			frontImage.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152),
					ResourceUtil.getPixelsForDpX(117)));
			frontImage.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a3"));

			frontText.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152),
					ResourceUtil.getPixelsForDpX(117)));
			frontText.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			frontText.setGravity(Gravity.CENTER);

			frontText.setText(strListElement[list.get(i)]);

			frontRel.addView(frontText);
			card.addView(frontRel);

			backRel.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152),
					ResourceUtil.getPixelsForDpX(117)));
			backImage.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152),
					ResourceUtil.getPixelsForDpX(117)));
			backImage.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a7"));
			backRel.addView(backImage);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117));
			// The slot index for card i comes from listX.get(i); for example, if listX.get(0) is
			// 5, the first element card sits at 322, 10 dp.
			layoutParams.setMargins(
					ResourceUtil.getDpAsPixelX(posCardsX[listX.get(i)]), ResourceUtil
							.getDpAsPixelX(posCardsY[listY.get(i)]), ResourceUtil
							.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));
			card.setLayoutParams(layoutParams);
			card.setContentDescription(strListElement[list.get(i)]);

			card.addView(backRel);
			level1Rel.addView(card);

		}

		// Symbol cards reuse list and listcolor with the same index i, so a symbol card has its
		// element card's color, but its slot comes from listX1 and listY1.
		for (int i = 0; i < list.size(); i++) {

			RelativeLayout card = new RelativeLayout(ctx);
			RelativeLayout frontRel = new RelativeLayout(ctx);
			ImageView frontImage = new ImageView(ctx);
			TextView frontText = new TextView(ctx);
			RelativeLayout backRel = new RelativeLayout(ctx);
			ImageView backImage = new ImageView(ctx);

			frontRel.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152),
					ResourceUtil.getPixelsForDpX(117)));
			frontRel.setBackground(ResourceUtil.createColorStateDrawable(
					listcolor.get(i), listcolor.get(i), 5));
			frontRel.addView(frontImage);

			frontImage.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152),
					ResourceUtil.getPixelsForDpX(117)));
			frontImage.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a3"));

			frontText.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152),
					ResourceUtil.getPixelsForDpX(117)));
			frontText.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			frontText.setGravity(Gravity.CENTER);

			frontText.setText(strListSymbol[list.get(i)]);

			frontRel.addView(frontText);
			card.addView(frontRel);

			backRel.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152),
					ResourceUtil.getPixelsForDpX(117)));
			backImage.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152),
					ResourceUtil.getPixelsForDpX(117)));
			backImage.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a7"));
			backRel.addView(backImage);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117));
			layoutParams.setMargins(
					ResourceUtil.getDpAsPixelX(posCardsX[listX1.get(i)]), ResourceUtil
							.getDpAsPixelX(posCardsY[listY1.get(i)]), ResourceUtil
							.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));
			card.setLayoutParams(layoutParams);
			card.setContentDescription(strListSymbol[list.get(i)]);

			card.addView(backRel);
			level1Rel.addView(card);
		}
		for (int i = 0; i < level1Rel.getChildCount(); i++) {
			level1Rel.getChildAt(i).setOnClickListener(new MyClickListener());
		}
	

		ResourceUtil.playAudio("bse_g09_s02_l03_5_2_a_24");
		for (int i = 0; i < list.size(); i++) {
			String element = strListElement[list.get(i)];
			String symbol = strListSymbol[list.get(i)];

		}

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Starts the face-up flip of the tapped card and records it; the rest of the turn runs in
	 * flipCard's animation-end callback, not here.
	 */
	public class MyClickListener implements View.OnClickListener {
		




		@Override
		public void onClick(View v) {

			if (tapcounter <3) {
				ViewGroup group1 = (ViewGroup) v;
				// Passing child 1 (back) before child 0 (front) flips the card face up;
				// nextboolVal false marks a face-up flip so onAnimationEnd counts it.
				flipCard(group1.getChildAt(1),
						group1.getChildAt(0), v, 500, false, 0);
				v.setOnClickListener(null);
				String cd = "" + v.getContentDescription();
				// tappedView keeps tap order, so index 0 is the first card of the turn and index 1
				// the second.
				tappedView.add(v);
				// Each child index is passed with a null listener to
				// ViewHelper.setChildClickListener, whose return is the next index; listeners are
				// put back only in onAnimationEnd.
				for (int i = 0; i < level1Rel.getChildCount(); i = ViewHelper
						.setChildClickListener(level1Rel, i, null, i, 1))
					;
			}
			if (tapcounter == 2) {
				for (int i = 0; i < level1Rel.getChildCount(); i = ViewHelper
						.setChildClickListener(level1Rel, i, null, i, 1))
					;
				v.setOnClickListener(null);
			}
			String str = "tacounter";
			ViewHelper.newBuilderWithString(str).append(tapcounter)
					.toString();
			v.setOnClickListener(null);
			v.setEnabled(false);

		}
	}

	/**
	 * Expects at least two views and shrinks the first two together.
	 */
	private void ZoominView(ArrayList<View> v) {
		ZoomtoSmallAnimation(v.get(0), 2000);
		ZoomtoSmallAnimation(v.get(1), 2000);

	}

	/**
	 * Runs a 700 ms FlipAnimation on rootLayout after offset ms; nextboolVal false means a tap
	 * flipping a card face up, true means the game flipping a mismatched card back.
	 */
	private void flipCard(final View v1,
			final View v2, final View rootLayout, int offset,
			boolean nextboolVal, int xval) {

		// At two cards, both tapped cards lose their listeners before the next animation starts.
		if (tapcounter == 2) {
			tappedView.get(0).setOnClickListener(null);
			tappedView.get(1).setOnClickListener(null);
		}
		flipCard = new FlipAnimation(v1, v2);
		flipCard.setStartOffset(offset);
		flipCard.setDuration(700);
		rootLayout.startAnimation(flipCard);
		flipCard.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {

				for (int i = 0; i < level1Rel.getChildCount(); i++) {

					level1Rel.getChildAt(i).setOnClickListener(
							new MyClickListener());

				}
				// Listeners were just restored on every card, so a card that finished flipping
				// face up is stripped again and stays untappable while face up.
				if (!nextboolVal)
					rootLayout.setOnClickListener(null);

				if (!nextboolVal) {

					// Worked turn: the first tap's flip ends with tapcounter going 0 to 1, the
					// second with 1 to 2. The guard stops counting during a match, a pending
					// reset, or while resetbool is false after a mismatch.
					if (tapcounter < 2 && !nextset && !samebool && resetbool)
						tapcounter++;
					// If an earlier turn left nextset set, this finished flip clears the turn
					// through reSetAllVal, so tapcounter is 0 before any comparison.
					if (nextset)
						reSetAllVal();

					String strval = "tapcounter";
					ViewHelper.newBuilderWithString(
							strval).append(tapcounter).toString();
					if (tapcounter == 2) {
						for (int i = 0; i < level1Rel.getChildCount(); i = ViewHelper
								.setChildClickListener(level1Rel, i, null, i, 1))
							;

						// content descriptions are the array's own String instances, so == finds the pair
						for (int i = 0; i < strListElement.length - 1; i++) {
							// The loop covers indices 0 to 6, the seven pairs in play. A turn
							// matches when both cards carry the name or symbol of the same index,
							// e.g. Copper then Cu at index 2. The else branch runs only when the
							// first card fits index i and the second does not.
							if (tappedView.get(0)
									.getContentDescription() == strListElement[i]
									|| tappedView
											.get(0)
											.getContentDescription() == strListSymbol[i]) {
								if (tappedView.get(1)
										.getContentDescription() == (strListElement[i])
										|| tappedView
												.get(1)
												.getContentDescription() == strListSymbol[i]) {
									tappedView.get(0).setOnClickListener(null);
									tappedView.get(1).setOnClickListener(null);
									tappedView.get(0).setEnabled(false);
									tappedView.get(1).setEnabled(false);
									ZoominView(tappedView);
									samebool = true;
									strval = "tapcounter in 2=";

								} else {
									samebool = false;
									nextset = true;
									strval = "getContentDescriptiontapcounter in 2=";

								}
								ViewHelper
										.newBuilderWithString(strval)
										.append(tapcounter).toString();
							}
						}
					}

					// Mismatch path: passing child 0 before child 1 with nextboolVal true flips
					// both cards back, and resetbool false keeps later face-up flips from counting
					// until reSetAllVal runs.
					if (tapcounter == 2 && !samebool) {
						samebool = false;
						for (int i = 0; i < level1Rel.getChildCount(); i = ViewHelper
								.setChildClickListener(level1Rel, i, null, i, 1))
							;

						View myview = tappedView.get(0);
						View myview2 = tappedView.get(1);
						if (!samebool) {

							ViewGroup group1 = (ViewGroup) myview;
							flipCard(group1.getChildAt(0),
									group1.getChildAt(1), myview, 500, true, 10);
							group1 = (ViewGroup) myview2;
							flipCard(group1.getChildAt(0),
									group1.getChildAt(1), myview2, 500, true,
									10);

							strval = "tapcounter in 2 !samebool ";
							ViewHelper.newBuilderWithString(strval).append(tapcounter)
									.toString();
							tappedView.get(0).setOnClickListener(
									new MyClickListener());
							tappedView.get(1).setOnClickListener(
									new MyClickListener());

							resetbool = false;

						}

						nextset = true;

					}

				} else {
					// The two back-flips end one after another: the first sees tapcounter 2 and
					// calls reSetAllVal, which sets it to 0, so the second does nothing.
					if (tapcounter == 2) {
						reSetAllVal();
					}
				}
			}

			public void onAnimationRepeat(Animation animation) {

			}

			// The card is disabled and loses its listener as soon as the flip starts, so it cannot
			// be tapped mid-flip.
			public void onAnimationStart(Animation animation) {
				rootLayout.setOnClickListener(null);
				rootLayout.setEnabled(false);

			}
		});

	}

	/**
	 * Ends a turn: drops both tappedView entries only at tapcounter 2, returns the flags to their
	 * starting values, and gives every remaining card a fresh listener and enables it.
	 */
	private void reSetAllVal() {
		String val = "reSetAllVal1 ";
		ViewHelper.newBuilderWithString(val).append(tapcounter)
				.toString();
		if (tapcounter == 2) {
			// Index 1 goes first so index 0 still points at the first card when it is removed.
			tappedView.remove(1);
			tappedView.remove(0);

		}
		tapcounter = 0;
		val = "reSetAllVal2 ";
		ViewHelper.newBuilderWithString(val).append(tapcounter)
				.toString();
		samebool = false;
		nextset = false;
		resetbool = true;
		for (int i = 0; i < level1Rel.getChildCount(); i++) {

			level1Rel.getChildAt(i).setOnClickListener(new MyClickListener());
			level1Rel.getChildAt(i).setEnabled(true);

		}
	}

	/**
	 * Grows v1 from zero to full size about the pixel point (x, y); issetvisible 1 makes it
	 * visible first, and the timing is set through ViewHelper.offsetAndCreateSet.
	 */
	public void ZoomOut(View v1, int offset, int x, int y, int issetvisible) {

		if (issetvisible == 1) {
			v1.setVisibility(View.VISIBLE);
		}

		ScaleAnimation zoom_out = new ScaleAnimation(
				0.0f, 1.0f, 0.0f, 1.0f, x, y);
		ViewHelper.offsetAndCreateSet(zoom_out, 500, true);
		v1.startAnimation(zoom_out);

	}

	/**
	 * Shrinks v1 to nothing about its centre in 500 ms; fillAfter keeps it at zero size until
	 * onAnimationEnd removes it from level1Rel.
	 */
	public void ZoomtoSmallAnimation(final View v1, int offset) {

		ScaleAnimation zoomtoSmall = new ScaleAnimation(1.0f, 0.0f,
				1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		zoomtoSmall.setDuration(500);
		zoomtoSmall.setFillAfter(true);
		zoomtoSmall.setInterpolator(new AccelerateInterpolator());
		v1.startAnimation(zoomtoSmall);

		v1.setEnabled(false);
		v1.setClickable(false);

		zoomtoSmall.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
				v1.setEnabled(false);
				v1.setClickable(false);
				// Both tapped cards are locked when either zoom starts; the two zooms start
				// together, so tappedView still holds both here.
				tappedView.get(0).setOnClickListener(null);
				tappedView.get(0).setEnabled(false);
				tappedView.get(1).setOnClickListener(null);
				tappedView.get(1).setEnabled(false);
			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				v1.setVisibility(View.GONE);
				level1Rel.removeView(v1);

				v1.setEnabled(false);
				counterWellDone++;

				ViewHelper.newBuilderWithString("counterWellDone")
						.append(counterWellDone).toString();
				// 14 is seven pairs of two cards. Of the two matched cards, the first to finish
				// calls reSetAllVal and empties tappedView, and the second finds tapcounter
				// already 0.
				if (counterWellDone != 14) {
					reSetAllVal();
				}
				if (counterWellDone == 14) {
					// After the last card, welldoneRelT5_2_a3 is shown and grown from the point
					// (210, 80).
					ZoomOut(welldoneRelT5_2_a3, 500, 210, 80, 1);

				}
			}

		});
	}


}
