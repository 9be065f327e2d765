/*
 * Builds a memory-matching screen of sixteen face-down cards: eight show a functional-group name
 * and eight show its naming pattern, and the player turns them two at a time to find pairs. The
 * constructor inflates the layout, shuffles colours, slots and pair order, and adds each card as a
 * RelativeLayout holding a face and a back. Taps reach MyClickListener, which calls flipCard; that
 * method's animation callback counts the turned cards, compares the two, and either shrinks a
 * matching pair away or turns a mismatched pair back. reSetAllVal clears the turn and re-arms
 * every card, and the well-done panel grows in once all sixteen are removed.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc08;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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
import common.lib.app.util.ScreenUtils;
import common.lib.app.module.view.BaseScreenView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewT3_03_b extends BaseScreenView {

	public RelativeLayout rootContainer;
	public LayoutInflater inflator;

	public Context ctx;
	public RelativeLayout level1Rel, CuMainRel, AuMainRel, copperMainRel,
			goldMainRel, CuTxtRel, AuTxtRel, copperTxtRel, goldTxtRel,
			copperTopRel, goldTopRel, AuTopRel, CuTopRel;
	public RelativeLayout welldoneRelT5_2_b1;

	public ListView mylistview, mylistview2;
	/**
	 * tapcounter counts the cards turned face up in the current turn and tops out at 2;
	 * counterWellDone counts the cards removed after matches, and 16 means the board is clear.
	 */
	public int mydragPosition = 0, tapcounter, tapcounterClick, counterWellDone;
	/**
	 * samebool is set once the two turned cards form a pair, nextset once the turn must be reset,
	 * and resetbool is false while a mismatched pair turns back, so those flips do not raise
	 * tapcounter.
	 */
	public boolean samebool, nextset, resetbool;

	/**
	 * Static, so every instance of this view shares these lists and the constructor replaces them.
	 */
	public static ArrayList<Integer> list, listX, listY, listX1, listY1, listXY;
	public ArrayList<String> listcolor;
	public static ArrayList<String> list3Element, list3Symbol, list2Element,
			list2Symbol;
	/**
	 * Holds the cards tapped this turn in tap order; the match check reads entries 0 and 1, so it
	 * must hold two cards whenever tapcounter is 2.
	 */
	public ArrayList<View> tappedView;

	public String[] strListElement = { "Single\nbonds", "Double\nbond",
			"Triple\nbond", "Halogen\n(chlorine)", "Alcohol", "Carboxylic\nacid",
			"Aldehyde", "Ketone" };

	public String[] strListSymbol = { "___ane", "___ene", "___yne", "Chloro___",
			"___ol", "__oic acid", "___al", "___one" };

	public RelativeLayout[] cardsAll, cardsleve1, cardsleve2, cardsleve3;

	/**
	 * Sixteen card slots in dp, read in pairs: slot k sits at (posCardsX[k], posCardsY[k]).
	 */
	public int[] posCardsX = { 390, 7, 7, 163, 230, 163, 322, 322, 390, 795, 795,
			480, 480, 570, 637, 637 };
	public int[] posCardsY = { 140, 140, 270, 40, 195, 380, 10, 405, 280, 140, 270,
			405, 10, 200, 40, 380 };

	public String[] colorCards = { "#d97b01", "#a77c52", "#c26361", "#5c6bc0",
			"#536d7a", "#014f42", "#9e9e26", "#372f2d", "#3d0742", "#1477d2" };

	public ImageView welldoneImgVw;
	public FlipAnimation flipCard;
	public MediaPlayer mp;
	

	public CustomViewT3_03_b(Context context) {
		super(context);
		tapcounter = 0;
		tapcounterClick = 0;
		counterWellDone = 0;
		// resetbool starts true so the first tapped card is counted.
		resetbool = true;
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l04_t03_03_b, null);

		level1Rel = (RelativeLayout) rootContainer
				.findViewById(R.id.rellevel1T3_3_b);
		welldoneRelT5_2_b1 = (RelativeLayout) rootContainer
				.findViewById(R.id.rell1welldoneT3_3_b);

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
				.findViewById(R.id.ivwelldoneT3_3_b);

		// Header and shadow slide up by 100 dp from their start position.
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header),
				"translationY", new float[] { 0, ScreenUtils.getDpAsPixelX(-100) }, View.VISIBLE,
				500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow),
				"translationY", new float[] { 0, ScreenUtils.getDpAsPixelX(-100) }, View.VISIBLE,
				500, 4000);

		for (int m = 0; m < colorCards.length; m++) {
			listcolor.add(colorCards[m]);

		}
		Collections.shuffle(listcolor);
		// The values placed in listXY serve as slot indices into posCardsX and posCardsY, so they
		// must stay below 16.
		for (int i = 0; i < 16; i = ViewHelper.addIntToList(i, listXY, i, 1))
			;
		Collections.shuffle(listXY);

		// The first eight shuffled slots hold the element cards, the rest the symbol cards
		int count = 0;
		for (int i = 0; i < listXY.size(); i++) {
			if (i < 8) {
				// listX and listY receive the same value, so each card takes both coordinates from
				// one slot rather than mixing two slots.
				listX.add(i, listXY.get(i));
				listY.add(i, listXY.get(i));
			}
			if (i < 16 && i > 7) {

				listX1.add(count, listXY.get(i));
				listY1.add(count, listXY.get(i));
				count++;
			}
		}


		
		// The shuffled order of list decides which pair each card index shows: with list.get(3)
		// equal to 6, element card 3 reads "Aldehyde" and symbol card 3 reads "___al".
		for (int i = 0; i < 8; i=ViewHelper.addIntToList(i, list, i, 1));
		Collections.shuffle(list);

		tappedView = new ArrayList<View>();
		
		// Element cards come first: child 0 is the coloured face with the label, and child 1 is
		// the back, added later so it draws on top and hides the face.
		for (int i = 0; i < list.size(); i++) {
			ViewHelper.newBuilderWithString("i1>").append(list.get(i)).append(">>").append(i).toString();
			ViewGroup cardView;
			BitmapDrawable bitMapDrawable;

			cardView = new RelativeLayout(context);

			RelativeLayout cardFound, cardNotFound;
			ImageView imgVwFound, imgVwNotFound;
			TextView txtVwFound;

			cardFound = new RelativeLayout(context);
			imgVwFound = new ImageView(context);
			txtVwFound = new TextView(context);

			cardNotFound = new RelativeLayout(context);
			imgVwNotFound = new ImageView(context);

			cardFound.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
					.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108)));
			// Element card i and symbol card i both take listcolor.get(i), so the two halves of a
			// pair share a colour.
			cardFound.setBackground(ScreenUtils.createColorStateDrawable(listcolor.get(i),listcolor.get(i),5));

			imgVwFound.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
					.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108)));
			bitMapDrawable = new BitmapDrawable(getResources(),
					ScreenUtils.getPngBitmap("t5_2a3"));
			ScreenUtils.setBackgroundCompat(imgVwFound, bitMapDrawable);

			txtVwFound.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
					.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108)));
			txtVwFound.setTextSize(ScreenUtils.getTextSizeForResolution(22));
			txtVwFound.setGravity(Gravity.CENTER_VERTICAL
					| Gravity.CENTER_HORIZONTAL);
			txtVwFound.setText(strListElement[list.get(i)]);

			cardFound.addView(imgVwFound); // image as background for card
			cardFound.addView(txtVwFound); // card label

			cardView.addView(cardFound);
			
			cardNotFound.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
					.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108)));

			imgVwNotFound.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
					.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108)));
			bitMapDrawable = new BitmapDrawable(getResources(),
					ScreenUtils.getPngBitmap("t5_2a7"));
			ScreenUtils.setBackgroundCompat(imgVwNotFound, bitMapDrawable);

			cardNotFound.addView(imgVwNotFound); // image as background for card

			

			RelativeLayout.LayoutParams lpAlpha = new RelativeLayout.LayoutParams(
					ScreenUtils.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108));
			// Example: if listX.get(0) is 5, element card 0 sits at margins 163 dp left and 380 dp
			// top.
			lpAlpha.setMargins(ScreenUtils.getDpAsPixelX(posCardsX[listX.get(i)]),
					ScreenUtils.getDpAsPixelX(posCardsY[listY.get(i)]), ScreenUtils.getDpAsPixelX(0), ScreenUtils.getDpAsPixelX(0));

			cardView.setLayoutParams(lpAlpha);
			// The array string itself becomes the description, and the match check compares these
			// references.
			cardView.setContentDescription(strListElement[list.get(i)]);
			cardView.addView(cardNotFound);
			level1Rel.addView(cardView);
		}

		// Symbol cards follow, built the same way but labelled from strListSymbol and placed in
		// slots from listX1 and listY1.
		for (int i = 0; i < list.size(); i++) {
			ViewGroup cardView;
			BitmapDrawable bitMapDrawable;

			cardView = new RelativeLayout(context);

			RelativeLayout cardFound, cardNotFound;
			ImageView imgVwFound, imgVwNotFound;
			TextView txtVwFound;

			cardFound = new RelativeLayout(context);
			imgVwFound = new ImageView(context);
			txtVwFound = new TextView(context);

			cardNotFound = new RelativeLayout(context);
			imgVwNotFound = new ImageView(context);

			
			cardFound.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
					.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108)));
			cardFound.setBackground(ScreenUtils.createColorStateDrawable(listcolor.get(i),listcolor.get(i),5));

			imgVwFound.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
					.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108)));
			bitMapDrawable = new BitmapDrawable(getResources(),
					ScreenUtils.getPngBitmap("t5_2a3"));
			ScreenUtils.setBackgroundCompat(imgVwFound, bitMapDrawable);

			txtVwFound.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
					.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108)));
			txtVwFound.setTextSize(ScreenUtils.getTextSizeForResolution(22));
			txtVwFound.setGravity(Gravity.CENTER_VERTICAL
					| Gravity.CENTER_HORIZONTAL);
			txtVwFound.setText(strListSymbol[list.get(i)]);

			cardFound.addView(imgVwFound); // image as background for card
			cardFound.addView(txtVwFound); // card label

			cardView.addView(cardFound);
			
			cardNotFound.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
					.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108)));

			imgVwNotFound.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils
					.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108)));
			imgVwNotFound.setImageBitmap(ScreenUtils.getPngBitmap("t5_2a7"));

			cardNotFound.addView(imgVwNotFound); // image as background for card

			

			RelativeLayout.LayoutParams lpL = new RelativeLayout.LayoutParams(
					ScreenUtils.getDpAsPixelX(138), ScreenUtils.getDpAsPixelY(108));
			lpL.setMargins(ScreenUtils.getDpAsPixelX(posCardsX[listX1.get(i)]),
					ScreenUtils.getDpAsPixelX(posCardsY[listY1.get(i)]), ScreenUtils.getDpAsPixelX(0), ScreenUtils.getDpAsPixelX(0));

			cardView.setLayoutParams(lpL);
			cardView.setContentDescription(strListSymbol[list.get(i)]);
			cardView.addView(cardNotFound);
			level1Rel.addView(cardView);
		}
		for (int i = 0; i < list.size(); i++) {
			String str = strListElement[list.get(i)];
			String strSym = strListSymbol[list.get(i)];
		
		}

		// On screen teardown, disposeAll runs and the shared media player is released.
		ScreenUtils.setScreenDestroyListener(new ScreenUtils.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ScreenUtils.releaseMediaPlayer();
			}
		});
		// Click listeners are attached only in the narration's completion callback, so the cards
		// take no taps before that.
		ScreenUtils.playAudio("cbse_g10_s02_l04_t3_03_b",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						for (int i = 0; i < level1Rel.getChildCount(); i++) {
							level1Rel.getChildAt(i).setOnClickListener(
									new MyClickListener());
						}
					}
				});
		ScreenUtils.forceGcAndNotify();
	}

	/**
	 * Plays a 700 ms flip that hides visibleView and shows goneView within rootView after delay.
	 * nextboolVal false marks a player tap, whose end runs the turn logic, and true marks an
	 * automatic turn-back, whose end only resets the turn. delay2 is not read.
	 */
	private void flipCard(final View visibleView, final View goneView,
			final View rootView, int delay, final boolean nextboolVal, int delay2) {

		// With two cards already turned, both lose their listeners before the next flip starts.
		if (tapcounter == 2) {
			tappedView.get(0).setOnClickListener(null);
			tappedView.get(1).setOnClickListener(null);
		}
		flipCard = new FlipAnimation(visibleView, goneView);

		flipCard.setStartOffset(delay);
		flipCard.setDuration(700);
		rootView.startAnimation(flipCard);

		flipCard.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				// While turning, the card is disabled so it cannot be tapped again mid-flip.
				rootView.setOnClickListener(null);
				rootView.setEnabled(false);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Every card is re-armed here, and the later branches clear those listeners again
				// when a second card has been turned.
				for (int i = 0; i < level1Rel.getChildCount(); i++) {
					level1Rel.getChildAt(i).setOnClickListener(
							new MyClickListener());
				}

				rootView.setOnClickListener(null);
				if(nextboolVal==false)
				{
					// A tap counts only while no pair is pending and no turn-back is under way.
					if (tapcounter < 2 && !nextset && !samebool && resetbool)
						tapcounter++;
						if (nextset)
						reSetAllVal();
					
					ViewHelper.newBuilderWithString(("tapcounter")).append(tapcounter)
							.toString();
					if (tapcounter == 2) {
						for (int i = 0; i < level1Rel.getChildCount(); i=ViewHelper.setChildClickListener(level1Rel, i, null, i, 1));
						// Content descriptions are the shared array strings, so identity marks a matching pair
						for (int i = 0; i < 8; i++) {
							// The else pairs with the inner if, so the mismatch branch runs only
							// for the index that the first card matches when the second card does
							// not match that index.
							if (tappedView.get(0).getContentDescription() == strListElement[i]
									|| tappedView.get(0).getContentDescription() == strListSymbol[i])

								if (tappedView.get(1).getContentDescription() == strListElement[i]
										|| tappedView.get(1)
												.getContentDescription() == strListSymbol[i]) {
									tappedView.get(0).setOnClickListener(null);
									tappedView.get(1).setOnClickListener(null);
									tappedView.get(0).setEnabled(false);
									tappedView.get(1).setEnabled(false);
									// Matched cards shrink away, and each shrink's end handler
									// removes that card and resets the turn.
									ZoominView(tappedView);
									samebool = true;

									new StringBuilder().append(
													(("tapcounter in 2="))).append(tapcounter)
											.toString();
							} else {
								

								samebool = false;
								nextset = true;
								new StringBuilder().append(("getContentDescription"))
										.append(("tapcounter in 2=")).append(tapcounter)
										.toString();
							}
						}
					}
					// Mismatch: both cards are turned back to their backs after 500 ms, and
					// resetbool is set false until reSetAllVal restores it.
					if (tapcounter == 2 && !samebool) {
						samebool = false;
						for (int i = 0; i < level1Rel.getChildCount(); i=ViewHelper.setChildClickListener(level1Rel, i, null, i, 1));
						View obj;
						obj = tappedView.get(0);
						final View obj2 = tappedView.get(1);
						if (!samebool) {
							flipCard(((ViewGroup) obj).getChildAt(0),
									((ViewGroup) obj).getChildAt(1), obj, 500,
									true, 10);
							flipCard(((ViewGroup) obj2).getChildAt(0),
									((ViewGroup) obj2).getChildAt(1), obj2, 500,
									true, 10);
							ViewHelper.newBuilderWithString(
											(("tapcounter in 2 !samebool "))).append(tapcounter)
									.toString();

							tappedView.get(0).setOnClickListener(
									new MyClickListener());
							tappedView.get(1).setOnClickListener(
									new MyClickListener());
							resetbool = false;
						}
						nextset = true;
					}
				}
				else {
					// The first turn-back to finish resets the turn; by the second, tapcounter is
					// already 0.
					if(tapcounter==2)
						reSetAllVal();
				}

			}
		});

	}

	/**
	 * Starts the shrink for both cards of a matched pair at the same time.
	 */
	private void ZoominView(ArrayList<View> tappedView2) {
		
		ZoomtoSmallAnimation(tappedView2.get(0), 2000);
		ZoomtoSmallAnimation(tappedView2.get(1), 2000);
	}

	/**
	 * Grows view from zero to full size around the absolute pixel pivot (pivotX, pivotY), making
	 * it visible first when b is 1; time is not read.
	 */
	public void ZoomOut(View view, int time, int pivotX, int pivotY, int b) {

		if (b == 1) {
			view.setVisibility(View.VISIBLE);
		}
		ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.0f, 0, 1.0f,
				pivotX, pivotY);
		ViewHelper.configureAnimation(scaleAnimation, 500, true);
		view.startAnimation(scaleAnimation);
	}

	/**
	 * Shrinks view to its centre over 500 ms and holds the empty size until the end handler
	 * removes the view from the board.
	 */
	public void ZoomtoSmallAnimation(final View view, int time) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f,
				0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		scaleAnimation.setDuration(500);

		scaleAnimation.setFillAfter(true);
		scaleAnimation.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(scaleAnimation);
		view.setEnabled(false);
		view.setClickable(false);
		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				view.setEnabled(false);
				view.setClickable(false);
				// Both tapped cards are locked as soon as either shrink starts.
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
				view.setVisibility(View.GONE);
				level1Rel.removeView(view);
				view.setEnabled(false);
				counterWellDone++;
				ViewHelper.newBuilderWithString(("counterWellDone"))
						.append(counterWellDone).toString();
				// Each match reaches this handler twice: with the last pair, the first card's end
				// brings the count to 15 and resets, and the second card's end brings it to 16 and
				// shows the well-done panel.
				if (counterWellDone != 16)
					reSetAllVal();
				if (counterWellDone == 16)
					ZoomOut(welldoneRelT5_2_b1, 500, 210, 80, 1);

			}
		});

	}

	/**
	 * Handles a card tap: turns the back (child 1) away to show the face (child 0), records the
	 * card in tappedView, and disables it so it cannot be picked twice.
	 */
	public class MyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (tapcounter < 3) {
				flipCard(((ViewGroup) v).getChildAt(1),
						((ViewGroup) v).getChildAt(0), v, 500, false, 0);
				v.setOnClickListener(null);

				String strval = "" + v.getContentDescription();

				// The card is recorded before the flip ends, so the match check always finds both
				// cards in tappedView.
				tappedView.add(v);
				for (int i = 0; i < level1Rel.getChildCount(); i=ViewHelper.setChildClickListener(level1Rel, i, null, i, 1));
			}
			if (tapcounter == 2) {
				for (int i = 0; i < level1Rel.getChildCount(); i=ViewHelper.setChildClickListener(level1Rel, i, null, i, 1));
				v.setOnClickListener(null);
			}

			ViewHelper.newBuilderWithString(
					"tacounter").append(tapcounter).toString();
			v.setOnClickListener(null);
			v.setEnabled(false);

		}
	}

	

	/**
	 * Ends the turn: drops both recorded cards if two were turned, clears the counter and the
	 * flags, and re-enables every card still on the board with a fresh listener.
	 */
	private void reSetAllVal() {
		
		ViewHelper.newBuilderWithString(
						("reSetAllVal1 ")).append(tapcounter).toString();
		if (tapcounter == 2) {
			tappedView.remove(1);
			tappedView.remove(0);
		}
		tapcounter = 0;
		
		ViewHelper.newBuilderWithString(
						(("reSetAllVal2 "))).append(tapcounter).toString();
		samebool = false;
		nextset = false;
		resetbool=true;
		for (int i = 0; i < level1Rel.getChildCount(); i++) {
			level1Rel.getChildAt(i).setOnClickListener(new MyClickListener());
			level1Rel.getChildAt(i).setEnabled(true);
		}

	}

	
}
