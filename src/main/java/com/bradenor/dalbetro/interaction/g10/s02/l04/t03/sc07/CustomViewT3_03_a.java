/*
 * Builds a memory card-matching screen with ten name cards and ten number cards, laid face down at
 * shuffled positions. Tapping two cards flips them over with FlipAnimation; a pair with the same
 * index shrinks away, and a mismatch flips back. The constructor lays out all twenty cards and
 * unlocks tapping only after the intro audio finishes. MyClickListener starts a reveal flip, and
 * flipCard's end callback counts revealed cards in tapcounter and compares the two entries of
 * tappedView. reSetAllVal clears that turn state, and the shared flags samebool, nextset and
 * resetbool decide which branch each flip's end callback takes.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc07;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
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

public class CustomViewT3_03_a extends DisposableRelativeLayout {
	public RelativeLayout rootContainer,AuMainRel, CuTopRel, AuTopRel, CuMainRel;
	public RelativeLayout AuTxtRel, CuTxtRel, goldMainRel, goldTopRel, goldTxtRel;
	public RelativeLayout copperMainRel, copperTopRel, copperTxtRel, level1Rel;
	public RelativeLayout welldoneRelT5_2_b1;
	public ImageView welldoneImgVw;
	/**
	 * Cards revealed in the current turn, in tap order; entries 0 and 1 are the pair that gets
	 * compared, and reSetAllVal empties it.
	 */
	public ArrayList<View> tappedView;
	public FlipAnimation flipCard;
	public RelativeLayout[] cardsleve1, cardsleve2, cardsleve3, cardsAll;
	/**
	 * These lists are static, so every instance shares them and each constructor reassigns them.
	 * listXY holds the twenty slot indexes into posCardsX and posCardsY, listX/listY hold the
	 * slots of the name cards and listX1/listY1 those of the number cards, and list is the
	 * shuffled order of value indexes.
	 */
	public static ArrayList<Integer> listX, listY, list, listXY, listX1, listY1;
	public int mydragPosition = 0;
	/**
	 * Names and numbers share an index: strListElement[k] pairs with strListSymbol[k], and the
	 * match test relies on that.
	 */
	public String[] strListElement = { "Meth",
		"Eth","Prop","But","Pent","Hex","Hept","Oct","Non","Dec"};
	public String[] strListSymbol = { "1",
		"2","3","4","5","6","7","8","9","10"};
	public static ArrayList<String> list3Element, list2Element, list3Symbol,
	list2Symbol;
	/**
	 * Twenty card slots in dp; slot s sits at (posCardsX[s], posCardsY[s]), so each shuffled slot
	 * index is used for both coordinates.
	 */
	public int[] posCardsX = { 7, 7, 7, 163, 230, 230, 400, 163, 322, 322,
		795, 795, 795, 480, 480, 400, 570, 570, 637, 637 };
	public int[] posCardsY = { 100,230,360,40,155,280,155,395,10,420,100,230,360,420,10,280,280,155,40,395 };
	/**
	 * Shuffled into listcolor; card i of each set gets listcolor.get(i), so both cards of a pair
	 * share a color.
	 */
	public String[] colorCards = { "#d97b01", "#a77c52", "#c26361", "#5c6bc0","#536d7a","#014f42","#9e9e26",
		"#372f2d", "#3d0742", "#1477d2" };
	/**
	 * tapcounter counts cards revealed this turn and never passes 2; counterWellDone counts
	 * matched cards removed and reaches 20 when all ten pairs are gone.
	 */
	public int tapcounter = 0, tapcounterClick = 0, counterWellDone=0;


	public LayoutInflater inflator;
	public MediaPlayer mp;
	public Context ctx;
	public ArrayList<String> listcolor;
	/**
	 * samebool marks that the last compared pair matched, and nextset that the turn must be reset.
	 * resetbool, set false when a mismatched pair starts flipping back, stops tapcounter counting
	 * until reSetAllVal.
	 */
	public boolean samebool, nextset, resetbool = true;
	public ListView mylistview, mylistview2;

	public CustomViewT3_03_a(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l04_t03_03_a, null);
		level1Rel = (RelativeLayout) rootContainer
				.findViewById(R.id.rellevel1T3_3_a);
		welldoneRelT5_2_b1 = (RelativeLayout) rootContainer
				.findViewById(R.id.rell1welldoneT3_3_a);
	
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
		welldoneImgVw = (ImageView) rootContainer.findViewById(R.id.ivwelldoneT3_3_a);
		
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header),"translationY",new float[] { 0f,ResourceUtil.getDpAsPixelX(-100) }, View.VISIBLE, 500L, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow),"translationY",new float[] { 0f,ResourceUtil.getDpAsPixelX(-100) }, View.VISIBLE, 500L, 4000);

		for (int i = 0; i < colorCards.length; i++) {
			listcolor.add(colorCards[i]);
		}
		Collections.shuffle(listcolor);
		// The loop body is empty; the helper in the update step fills listXY and yields the next
		// i, giving the twenty slot indexes shuffled below.
		for (int i = 0; i < 10 * 2; i = ViewHelper.addIntToList(i, listXY, i,1)) {
		}
		
		Collections.shuffle(listXY);
		// First ten shuffled slots hold the name cards, the next ten the number cards
		for (int i = 0,j=0; i < listXY.size(); i++) {
			if (i < 10) {
				listX.add(i, listXY.get(i));
				listY.add(i, listXY.get(i));
			}
			if (i < 10 * 2 && i > 9) {
				listX1.add(j, listXY.get(i));
				listY1.add(j, listXY.get(i));
				j++;
			}
		}

		// The same pattern fills list; after shuffling, position i decides which name and which
		// number the i-th card of each set shows.
		for (int i = 0; i < 10; i = ViewHelper.addIntToList(i, list, i,1)) {
		}
		Collections.shuffle(list);

		tappedView = new ArrayList<View>();
		// Builds the name cards. Child 0 of each card is the colored front with text and child 1
		// is the back image. The back is added last, so it covers the front and cards start face
		// down; the click and flip code depends on this child order.
		for (int i = 0; i < list.size(); i++) {
			ViewHelper.newBuilderWithString("i1>").append(list.get(i)).append(">>").append(i).toString();
			RelativeLayout.LayoutParams parmss = null;
			RelativeLayout newCard = new RelativeLayout(context);
			RelativeLayout newCardFront = new RelativeLayout(context);
			ImageView iv_frontImg = new ImageView(context);
			TextView tv_frontText = new TextView(context);
			RelativeLayout newCardBack = new RelativeLayout(context);
			ImageView iv_backImg = new ImageView(context);

			/********************* FRONT SIDE **************************/

			parmss = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));

			newCardFront.setLayoutParams(parmss);
			newCardFront.setBackground(ResourceUtil.createColorStateDrawable(listcolor.get(i), listcolor.get(i), 5f));
			newCardFront.addView(iv_frontImg);
			
			parmss = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));
			iv_frontImg.setLayoutParams(parmss);
			ResourceUtil.setBackgroundCompat(iv_frontImg, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t5_2a3")));

			parmss = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));
			tv_frontText.setLayoutParams(parmss);
			tv_frontText.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			tv_frontText.setGravity(Gravity.CENTER);
			String strElement1 = strListElement[list.get(i)];

			tv_frontText.setText(strElement1);
			newCardFront.addView(tv_frontText);

			newCard.addView(newCardFront);

			/********************* BACK SIDE **************************/

			parmss = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));
			newCardBack.setLayoutParams(parmss);

			parmss = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));
			iv_backImg.setLayoutParams(parmss);
			iv_backImg.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a7"));


			newCardBack.addView(iv_backImg);

			parmss = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));
			// The margins place the card at its slot; listX and listY hold the same slot index, so
			// slot 3, for example, puts it at (163, 40) dp.
			parmss.setMargins(
					ResourceUtil.getDpAsPixelX(posCardsX[listX.get(i)]),

					ResourceUtil.getDpAsPixelX(posCardsY[listY.get(i)]),

					ResourceUtil.getDpAsPixelX(0),
					ResourceUtil.getDpAsPixelX(0));

			newCard.setLayoutParams(parmss);
			// The content description carries the card's text and is what flipCard compares to
			// detect a match.
			newCard.setContentDescription(strElement1);
			newCard.addView(newCardBack);

			level1Rel.addView(newCard);

		}
		// Builds the number cards the same way with the same list and colors, so number card i
		// pairs with name card i; its slot comes from listX1/listY1.
		for (int i = 0; i < list.size(); i++) {
			RelativeLayout.LayoutParams parmss = null;
			RelativeLayout newCard = new RelativeLayout(context);
			RelativeLayout newCardFront = new RelativeLayout(context);
			ImageView iv_frontImg = new ImageView(context);
			TextView tv_frontText = new TextView(context);
			RelativeLayout newCardBack = new RelativeLayout(context);
			ImageView iv_backImg = new ImageView(context);

			/********************* FRONT SIDE **************************/

			parmss = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));

			newCardFront.setLayoutParams(parmss);
			newCardFront.setBackground(ResourceUtil.createColorStateDrawable(listcolor.get(i), listcolor.get(i), 5f));
			newCardFront.addView(iv_frontImg);
			
			
			
			parmss = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));
			iv_frontImg.setLayoutParams(parmss);

			ResourceUtil.setBackgroundCompat(iv_frontImg, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t5_2a3")));
			
			parmss = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));
			tv_frontText.setLayoutParams(parmss);
			tv_frontText.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			tv_frontText.setGravity(Gravity.CENTER);
			String strSymbol1 = strListSymbol[list.get(i)];
			tv_frontText.setText(strSymbol1);
			newCardFront.addView(tv_frontText);
			newCard.addView(newCardFront);
			/********************* BACK SIDE **************************/

			parmss = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));
			newCardBack.setLayoutParams(parmss);

			parmss = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));
			iv_backImg.setLayoutParams(parmss);
			
			iv_backImg.setImageBitmap(ResourceUtil.getPngBitmap("t5_2a7"));
			
			
			newCardBack.addView(iv_backImg);

			parmss = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(138),
					ResourceUtil.getPixelsForDpX(108));
			parmss.setMargins(
					ResourceUtil.getDpAsPixelX(posCardsX[listX1.get(i)]),

					ResourceUtil.getDpAsPixelX(posCardsY[listY1.get(i)]),

					ResourceUtil.getDpAsPixelX(0),
					ResourceUtil.getDpAsPixelX(0));

			newCard.setLayoutParams(parmss);

			newCard.setContentDescription(strSymbol1);
			newCard.addView(newCardBack);
			level1Rel.addView(newCard);

		}
		for (int i = 0; i < list.size(); i++) {

			String strElement1 = strListElement[list.get(i)];

			String strSymbol1 = strListSymbol[list.get(i)];
		}

		 // On screen teardown, the view is disposed and the shared media player released.
		 ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			 
			 @Override
			 public void onScreenDestroy() {
				 disposeAll();
				 ResourceUtil.releaseMediaPlayer();
			 }
		});
		 // Cards get no click listener until the intro narration completes, so nothing can be
		 // flipped while it plays.
		 ResourceUtil.playAudio("cbse_g10_s02_l04_t3_03_a", new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {

					for (int j = 0; j < level1Rel.getChildCount(); j++) {
						level1Rel.getChildAt(j).setOnClickListener(
								new MyClickListener());
					}

				}
			});
		 ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Handles a tap on a face-down card: it starts the reveal flip, records the card in tappedView
	 * and strips every card's listener, so no other tap lands while the flip runs; flipCard's end
	 * callback restores them.
	 */
	public class MyClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			// tapcounter only grows while below 2, so this branch runs on every tap.
			if (tapcounter < 3) {
				// Flips from child 1 (the back) to child 0 (the front), revealing the card.
				flipCard(((ViewGroup) v).getChildAt(1),
						((ViewGroup) v).getChildAt(0), v, 500, false, 0);
				v.setOnClickListener(null);

				String strNumb = "" + v.getContentDescription();
				tappedView.add(v);

				// The loop body is empty; the helper in the update step clears each child's
				// listener and advances j.
				for (int j = 0; j < level1Rel.getChildCount(); j = ViewHelper.setChildClickListener(level1Rel, j, null, j, 1)) {
				}

			}

			if (tapcounter == 2) {
				for (int j = 0; j < level1Rel.getChildCount(); j = ViewHelper.setChildClickListener(level1Rel, j, null, j, 1)) {
				}

				v.setOnClickListener(null);
			}

			

			ViewHelper.newBuilderWithString("tacounter").append(tapcounter).toString();
			v.setOnClickListener(null);
			// Disabling the card keeps it from being picked twice in one turn; reSetAllVal
			// re-enables it.
			v.setEnabled(false);

		}

	}

	/**
	 * Shrinks both cards of a matched pair away at the same time.
	 */
	private void ZoominView(ArrayList<View> al) {
		ZoomtoSmallAnimation(al.get(0), 2000);
		ZoomtoSmallAnimation(al.get(1), 2000);

	}

	/**
	 * Runs a FlipAnimation on mainView from localView to paramView1 after a start offset of
	 * paramInt ms. With nextboolVal false it is a reveal flip, whose end callback counts and
	 * compares cards; with true it is a flip back after a mismatch, whose end callback only resets
	 * the turn.
	 */
	private void flipCard(View localView, View paramView1, final View mainView,
			int paramInt, final boolean nextboolVal, int paramInt1) {
		if (tapcounter == 2) {
			tappedView.get(0).setOnClickListener(null);
			tappedView.get(1).setOnClickListener(null);
		}

		flipCard = new FlipAnimation(localView, paramView1);
		flipCard.setStartOffset(paramInt);

		flipCard.setDuration(700);
		mainView.startAnimation(flipCard);

		flipCard.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				mainView.setOnClickListener(null);
				mainView.setEnabled(false);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Every card's listener is restored first; the branches below strip them again
				// once two cards are up.
				for (int j = 0; j < level1Rel.getChildCount(); j++) {
					level1Rel.getChildAt(j).setOnClickListener(
							new MyClickListener());
				}

				mainView.setOnClickListener(null);

				if (nextboolVal == false) {
					// Counts the reveal: the first card makes tapcounter 1 and the second makes it
					// 2.
					if (tapcounter < 2 && nextset != true
							&& samebool != true&&resetbool) {
						tapcounter++;
					}
					if (nextset) {
						reSetAllVal();
					}

					ViewHelper.newBuilderWithString("tapcounter").append(tapcounter).toString();

					if (tapcounter == 2) {
						for (int j = 0; j < level1Rel.getChildCount(); j = ViewHelper.setChildClickListener(level1Rel, j, null,
								j, 1)) {
						}
						// The two tapped cards match when both carry the name or the number of the same index
						for(int ii=0;ii<10;ii++){
						// == compares references, so this works only while content descriptions
						// are the very String objects from the two arrays. Only one ii matches the
						// first card: "Eth" and "2" both match at ii = 1, while "Eth" and "3" fall
						// to the else branch.
						if (tappedView.get(0).getContentDescription() == strListElement[ii]
								|| tappedView.get(0).getContentDescription() ==strListSymbol[ii]
								)
							{
							if (tappedView.get(1).getContentDescription() == strListElement[ii]
									|| tappedView.get(1).getContentDescription() == strListSymbol[ii]
									) 
							{
								tappedView.get(0).setOnClickListener(null);
								tappedView.get(1).setOnClickListener(null);
								tappedView.get(0).setEnabled(false);
								tappedView.get(1).setEnabled(false);
								ZoominView(tappedView);
								// With samebool set, the mismatch branch below leaves the pair
								// face up to shrink.
								samebool = true;
								new StringBuilder().append("tapcounter in 2=").append(tapcounter).toString();
							}
							else {
								samebool = false;
								nextset = true;
								new StringBuilder().append("getContentDescription"
										+ "tapcounter in 2=").append(tapcounter).toString();
							}
						}
					}
					}
					
					// On a mismatch, both cards flip back face down with nextboolVal true,
					// starting 500 ms later.
					if (tapcounter == 2 && samebool != true) {
						samebool = false;
						for (int j = 0; j < level1Rel.getChildCount(); j = ViewHelper.setChildClickListener(level1Rel, j, null,
								j, 1)) {
						}
						View mainViewtmp1 = tappedView.get(0);
						View mainViewtmp2 = tappedView.get(1);
						if (samebool != true) {
							flipCard(((ViewGroup) mainViewtmp1).getChildAt(0),
									((ViewGroup) mainViewtmp1).getChildAt(1),
									mainViewtmp1, 500, true, 10);
							flipCard(((ViewGroup) mainViewtmp2).getChildAt(0),
									((ViewGroup) mainViewtmp2).getChildAt(1),
									mainViewtmp2, 500, true, 10);
							ViewHelper.newBuilderWithString("tapcounter in 2 !samebool "
									+ ""
									).append(tapcounter).toString();

							tappedView.get(0).setOnClickListener(
									new MyClickListener());
							tappedView.get(1).setOnClickListener(
									new MyClickListener());
							// resetbool stays false until reSetAllVal, so no flip is counted in
							// the meantime.
							resetbool = false;

						}
						nextset = true;

					}

				} else {
					// The first flip-back to end resets the turn; the second then sees tapcounter
					// at 0 and does nothing.
					if (tapcounter == 2) {
						reSetAllVal();
					}
				}

			}

		});

	}

	/**
	 * Ends a turn: drops the compared cards from tappedView, zeroes tapcounter and the flags, then
	 * re-attaches a listener to every card still in level1Rel and enables it. Matched cards were
	 * already removed from level1Rel, so they are not revived.
	 */
	private void reSetAllVal() {


		ViewHelper.newBuilderWithString("reSetAllVal1 ").append(tapcounter).toString();
		if (tapcounter == 2) {

			// Index 1 is removed before index 0, so the second removal still finds its element.
			tappedView.remove(1);
			tappedView.remove(0);
		}
		tapcounter = 0;
		ViewHelper.newBuilderWithString("reSetAllVal2 ").append(tapcounter).toString();
		samebool = false;
		nextset = false;
		resetbool=true;
		for (int j = 0; j < level1Rel.getChildCount(); j++) {
			level1Rel.getChildAt(j).setOnClickListener(new MyClickListener());
			level1Rel.getChildAt(j).setEnabled(true);
		}
	}

	/**
	 * Scales v1 from nothing to full size around the pixel point (pivotX, pivotY), first making it
	 * visible when visibility is 1.
	 */
	public void ZoomOut(View v1, int duration, int pivotX, int pivotY,
			int visibility) {
		if (visibility == 1) {
			v1.setVisibility(View.VISIBLE);

		}
		ScaleAnimation scale = new ScaleAnimation(0.0f, 1f, 0.0f, 1f, pivotX,
				pivotY);
		ViewHelper.configureAnimation(scale, 500, true);
		v1.startAnimation(scale);

	}

	/**
	 * Shrinks mainView to nothing around its center over 500 ms, then hides it and removes it from
	 * level1Rel. Each removed card adds one to counterWellDone, and the well-done panel appears
	 * instead of a new turn only after all twenty cards are gone.
	 */
	public void ZoomtoSmallAnimation(final View mainView, int paramInt) {
		ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(500);
		scale.setFillAfter(true);
		scale.setInterpolator(new AccelerateInterpolator());
		mainView.startAnimation(scale);
		mainView.setEnabled(false);
		mainView.setClickable(false);
		scale.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				mainView.setEnabled(false);
				mainView.setClickable(false);
				tappedView.get(0).setOnClickListener(null);

				tappedView.get(0).setEnabled(false);
				tappedView.get(1).setOnClickListener(null);

				tappedView.get(1).setEnabled(false);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation paramAnimation2) {
				mainView.setVisibility(View.GONE);
				level1Rel.removeView(mainView);
				mainView.setEnabled(false);
				counterWellDone++;
				ViewHelper.newBuilderWithString("counterWellDone").append(counterWellDone).toString();
				// Both cards of a pair end here; the first resets the turn, and the second finds
				// tapcounter already 0, so it removes nothing from tappedView.
				if (counterWellDone != 20) {
					reSetAllVal();
				}
				if(counterWellDone==20)
				{
					ZoomOut(welldoneRelT5_2_b1,500,210,80,1);
				}

			}
		});

	}

}
