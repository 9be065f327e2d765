/*
 * Builds a memory-matching game of seven element-name cards and seven symbol cards, each hidden
 * under a cover image at a shuffled slot, and plays it by tap. The constructor lays the fourteen
 * cards into level1Rel and gives each a MyClickListener. A tap starts flipCard, whose animation
 * end counts the card in tapcounter and, on the second card, compares the two content descriptions
 * held in tappedView. A matched pair is shrunk and removed by ZoomtoSmallAnimation, and a
 * mismatched pair is flipped back; reSetAllVal then clears the turn state and re-arms every
 * remaining card. Once all fourteen cards are removed, the well-done panel grows in, and a tap on
 * its text view swaps the whole layout for a ViewGenerator2 view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc10;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewT5_2_aDLevelOne extends DisposableRelativeLayout{

	public RelativeLayout AuTopRel;
	public RelativeLayout AuMainRel;
	public RelativeLayout AuTxtRel;
	public RelativeLayout CuTopRel;
	public RelativeLayout CuMainRel;
	public RelativeLayout CuTxtRel;
	public RelativeLayout goldTopRel;
	public RelativeLayout goldMainRel;
	public RelativeLayout goldTxtRel;
	public RelativeLayout copperTopRel;
	public RelativeLayout copperMainRel;
	public RelativeLayout copperTxtRel;
	public RelativeLayout[] cardsAll;
	public RelativeLayout[] cardsleve1;
	public RelativeLayout[] cardsleve2;
	public RelativeLayout[] cardsleve3;
	public ListView mylistview, mylistview2;

	public static ArrayList<String> list2Symbol;
	public static ArrayList<String> list2Element;
	public static ArrayList<String> list3Symbol;
	public static ArrayList<String> list3Element;

	/**
	 * Slot indices into posCardsX/posCardsY: listX/listY serve the element cards and listX1/listY1
	 * the symbol cards. Each pair holds the same values, so x and y come from one slot. These are
	 * static, so each new instance replaces them.
	 */
	public static ArrayList<Integer> listX;
	public static ArrayList<Integer> listY;
	public static ArrayList<Integer> listX1;
	public static ArrayList<Integer> listY1;
	/**
	 * Shuffled values 0 to 6. Entry i picks the name shown by the i-th element card and the symbol
	 * shown by the i-th symbol card.
	 */
	public static ArrayList<Integer> list;
	public static ArrayList<Integer> listXY;

	public int mydragPosition=0;
	public String[] strListElement=new String[]{
			"Iodine", "Chlorine", "Neon", "Potassium", "Calcium", "Sulphur", "Magnesium", "Silicon"
	};
	public String[] strListSymbol=new String[]{
			"I","Cl","Ne","K","Ca","S","Mg","Si"
	};
	/**
	 * Fourteen card slots in dp, read as pairs: slot k gets left margin posCardsX[k] and top
	 * margin posCardsY[k]. For example, slot 3 sits at (230, 195).
	 */
	public int[] posCardsX=new int[]{7, 7, 163, 230, 163, 322, 322, 795, 795, 480, 480, 570, 637, 637};
	public int[] posCardsY=new int[]{130, 260, 40, 195, 350, 10, 385, 130, 260, 385, 10, 200, 40, 350};
	public FlipAnimation flipCard;
	/**
	 * Face colours. After shuffling, entry i colours both cards of pair i, so matching cards share
	 * a colour.
	 */
	public String[] colorCards={"#d97b01", "#a77c52", "#c26361", "#5c6bc0", "#536d7a", "#014f42", "#9e9e26", "#372f2d"};

	/**
	 * Turn state: nextset is set when the second card does not match, tapcounter counts the cards
	 * turned face up this turn (0 to 2), tappedView holds those cards in tap order, and samebool
	 * records whether the pair matched.
	 */
	public boolean nextset;
	public int tapcounter=0;
	public int tapcounterClick=0;
	public ArrayList<View> tappedView;
	public boolean samebool;
	/**
	 * Counts cards removed after matches; fourteen means every pair is done.
	 */
	public int counterWellDone=0;
	/**
	 * Cleared while a mismatched pair is turning back, which keeps tapcounter from counting until
	 * reSetAllVal sets it again.
	 */
	public boolean resetbool=true;
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public Context ctx;
	public ViewGenerator2 viewLevel2;
	public ScreenBrowseActivity screenBrowseCtx;
	public ArrayList<String> listcolor;
	public RelativeLayout level1Rel;
	public RelativeLayout welldoneRelT5_2_b1;
	public TextView Level3T5_2_a1TxtVw;
	/**
	 * Inflates the layout and adds its root to this view before any card is built, since the cards
	 * go into level1Rel inside it.
	 */
	public CustomViewT5_2_aDLevelOne(final ScreenBrowseActivity screenBrowseCtx) {
		super(screenBrowseCtx);
		inflator = (LayoutInflater) screenBrowseCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t01_t5_2_addlevel2, null);

		this.screenBrowseCtx = screenBrowseCtx;
		level1Rel=(RelativeLayout) rootContainer.findViewById(R.id.rellevel1T5_2addlevel2);
		welldoneRelT5_2_b1=(RelativeLayout) rootContainer.findViewById(R.id.rell1welldoneT5_2_a1level2);

		this.addView(rootContainer);

		Level3T5_2_a1TxtVw=(TextView) rootContainer.findViewById(R.id.tvLevel2T5_2_a1level2);

		listX=new ArrayList<Integer>();
		listX1=new ArrayList<Integer>();
		listY=new ArrayList<Integer>();
		listY1=new ArrayList<Integer>();
		list=new ArrayList<Integer>();
		listXY=new ArrayList<Integer>();

		listcolor=new ArrayList<String>();
		list3Element=new ArrayList<String>();

		list2Element=new ArrayList<String>();
		list3Symbol=new ArrayList<String>();
		list2Symbol=new ArrayList<String>();

		for (int i = 0; i <colorCards.length; i++) {
			listcolor.add(colorCards[i]);
		}
		Collections.shuffle(listcolor);
		// Shuffled slot numbers 0 to 13, so each of the fourteen slots is taken by exactly one
		// card.
		for (int i = 0; i <14; i++) {
			listXY.add(i);
		}
		Collections.shuffle(listXY);

		// The first seven shuffled positions go to the element cards, the rest to the symbol cards
		for (int i = 0,j=0; i <listXY.size(); i++) {
			if(i<7){
				listX.add(i,listXY.get(i));
				listY.add(i,listXY.get(i));
			}
			if(i<14&&i>6){
				listX1.add(j,listXY.get(i));
				listY1.add(j,listXY.get(i));
				j++;
			}
		}

		for (int i = 0;i<7; i++) {
			list.add(i);
		}

		Collections.shuffle(list);

		tappedView=new ArrayList<View>();

		// Element cards. Child 0 is the coloured face with its border and name. Child 1 is the
		// cover image, added after the face so it draws on top. onClick and flipCard rely on this
		// child order.
		for (int i = 0; i < list.size(); i++) {

			RelativeLayout cardContainer = new RelativeLayout(screenBrowseCtx);

			RelativeLayout rfc = new RelativeLayout(screenBrowseCtx);
			ImageView borderCard=new ImageView(screenBrowseCtx);

			final TextView txtEleFst=new TextView(screenBrowseCtx);
			final RelativeLayout acidC = new RelativeLayout(screenBrowseCtx);
			ImageView metal=new ImageView(screenBrowseCtx);
			rfc.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			rfc.setBackground(ResourceUtil.createColorStateDrawable(listcolor.get(i),listcolor.get(i),5.0f));

			rfc.addView(borderCard);
			borderCard.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			ResourceUtil.setBackgroundCompat(borderCard,new BitmapDrawable(getResources(),
					  ResourceUtil.getPngBitmap("t5_2a3")));

			txtEleFst.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));

			txtEleFst.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			txtEleFst.setGravity(Gravity.CENTER);
			txtEleFst.setText(strListElement[list.get(i)]);
			rfc.addView(txtEleFst);
			cardContainer.addView(rfc);

			acidC.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			metal.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			ResourceUtil.setBackgroundCompat(metal,new BitmapDrawable(getResources(),
					  ResourceUtil.getPngBitmap("t5_2a7")));
			acidC.addView(metal);


			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117));
			// Example: if listXY starts with 3, element card 0 gets margins of (230, 195) dp
			// converted to pixels.
			layoutParams.setMargins(ResourceUtil.getDpAsPixelX(posCardsX[listX.get(i)]),
					ResourceUtil.getDpAsPixelX(posCardsY[listY.get(i)]), ResourceUtil.getDpAsPixelX(0),
					ResourceUtil.getDpAsPixelX(0));
			cardContainer.setLayoutParams(layoutParams);

			// The description is the String taken from strListElement, which the match test in
			// flipCard compares against the arrays.
			cardContainer.setContentDescription(strListElement[list.get(i)]);

			cardContainer.addView(acidC);

			level1Rel.addView(cardContainer);

		}

		// Symbol cards repeat the same build, using colour index i as element card i does, and
		// taking their slots from listX1/listY1.
		for (int i = 0; i <list.size(); i++) {


			RelativeLayout cardContainer = new RelativeLayout(screenBrowseCtx);

			RelativeLayout rfc = new RelativeLayout(screenBrowseCtx);
			ImageView borderCard=new ImageView(screenBrowseCtx);

			final TextView txtEleFst=new TextView(screenBrowseCtx);
			final RelativeLayout acidC = new RelativeLayout(screenBrowseCtx);
			ImageView metal=new ImageView(screenBrowseCtx);
			rfc.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			rfc.setBackground(ResourceUtil.createColorStateDrawable(listcolor.get(i), listcolor.get(i),5.0f));
			rfc.addView(borderCard);
			borderCard.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			ResourceUtil.setBackgroundCompat(borderCard,new BitmapDrawable(getResources(),
					  ResourceUtil.getPngBitmap("t5_2a3")));

			txtEleFst.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));


			txtEleFst.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			txtEleFst.setGravity(Gravity.CENTER);
			txtEleFst.setText(strListSymbol[list.get(i)]);
			rfc.addView(txtEleFst);

			cardContainer.addView(rfc);

			acidC.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			metal.setLayoutParams(new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			ResourceUtil.setBackgroundCompat(metal,new BitmapDrawable(getResources(),
					  ResourceUtil.getPngBitmap("t5_2a7")));
			acidC.addView(metal);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117));


			layoutParams.setMargins(ResourceUtil.getDpAsPixelX(posCardsX[listX1.get(i)]),
					ResourceUtil.getDpAsPixelX(posCardsY[listY1.get(i)]), ResourceUtil.getDpAsPixelX(0),
					ResourceUtil.getDpAsPixelX(0));
			cardContainer.setLayoutParams(layoutParams);

			cardContainer.setContentDescription(strListSymbol[list.get(i)]);

			cardContainer.addView(acidC);

			level1Rel.addView(cardContainer);


		}

		// Every child of level1Rel is now a card container, so each one becomes tappable.
		for(int i=0; i<level1Rel.getChildCount();i++){
			level1Rel.getChildAt(i).setOnClickListener(new MyClickListener());
		}
		
		for (int i = 0; i <list.size();i++) {
			String one=strListElement[list.get(i)];
			String two=strListSymbol[list.get(i)];
			
		}

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Handles a tap on a card container: turns it face up and locks out taps until the flip ends.
	 */
	public class MyClickListener implements OnClickListener{

		@Override
		public void onClick(View view) {

			if(tapcounter<3){
				// Passes child 1 (the cover) and then child 0 (the face) with no delay.
				// nextboolVal false marks this as a face-up flip.
				flipCard(((ViewGroup)view).getChildAt(1),((ViewGroup)view).getChildAt(0),
						view,500,false,0);
				view.setOnClickListener(null);
				String strValNa=""+view.getContentDescription();

				tappedView.add(view);

				// Strips every card's listener so no second tap lands mid-flip; flipCard's
				// animation end puts them back.
				for(int i=0; i<level1Rel.getChildCount();i++){
					
					level1Rel.getChildAt(i).setOnClickListener(null);
				}
				
			
			}

			if(tapcounter==2){
				for(int i=0; i<level1Rel.getChildCount();i++){
					level1Rel.getChildAt(i).setOnClickListener(null);
				}
				view.setOnClickListener(null);
			}
			// Disabling the tapped card keeps it from taking taps even after listeners are
			// restored; reSetAllVal re-enables it.
			view.setOnClickListener(null);
			 view.setEnabled(false); 

		}

	}

	/**
	 * Shrinks both cards of a matched pair, starting the two animations together.
	 */
	private void ZoominView(ArrayList<View> tappedView) {
		ZoomtoSmallAnimation(tappedView.get(0), 2000);
		ZoomtoSmallAnimation(tappedView.get(1), 2000);
		
	}
	/**
	 * Runs a FlipAnimation on rootLayout after timeMilisec ms, lasting 700 ms. nextboolVal false
	 * means a card turned up by a tap, and true means a card turned back after a mismatch. The end
	 * callback carries the turn logic.
	 */
	private void flipCard(View visibleView,final View goneView,final View rootLayout,
			int timeMilisec, final boolean nextboolVal, final int imgidSet) {
        // On the turn-back calls tapcounter is 2, and both tapped cards lose their listeners
        // before flipping.
        if(tapcounter==2){
        	tappedView.get(0).setOnClickListener(null);
        	tappedView.get(1).setOnClickListener(null);
        }

		// The field is replaced on each call, but each animation keeps its own listener, so two
		// turn-back flips can run together.
		flipCard = new FlipAnimation(visibleView, goneView);

		
		flipCard.setStartOffset(timeMilisec);
		flipCard.setDuration(700);
		rootLayout.startAnimation(flipCard);

		flipCard.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				rootLayout.setOnClickListener(null);
				rootLayout.setEnabled(false);				

			}

			@Override
			public void onAnimationRepeat(Animation arg0) { }

			@Override
			public void onAnimationEnd(Animation arg0) {

				// Restores listeners on every card first; the steps below strip them again once
				// the turn is complete.
				for(int i=0; i<level1Rel.getChildCount();i++){
					level1Rel.getChildAt(i).setOnClickListener(new MyClickListener());
				}
				// A card turned back after a mismatch keeps its listener for the next turn.
				if(!nextboolVal)
					rootLayout.setOnClickListener(null);

				if(!nextboolVal){
				
					// Counts the face-up card: the first tap ends at 1 and the second at 2.
					// Counting is skipped while a mismatch is pending.
					if(tapcounter<2 && !nextset && !samebool && resetbool)
						tapcounter++;
				
				if(nextset)
				reSetAllVal();
					
				if(tapcounter==2 ){

					for (int i = 0; i <level1Rel.getChildCount();i++) {
						level1Rel.getChildAt(i).setOnClickListener(null);
					}

					// An element card and its symbol card form a matching pair
					for (int j = 0; j < 7; j++) {

						// The else below belongs to the inner test, so samebool becomes false only
						// for the j whose name or symbol the first card shows. Example: Neon then
						// Ca matches j=2 for the first card but not for the second, so nextset is
						// set.
						if (tappedView.get(0).getContentDescription() == strListElement[j] 
								||tappedView.get(0).getContentDescription() == strListSymbol[j])
						{
							if (tappedView.get(1).getContentDescription() == strListElement[j]
									|| tappedView.get(1).getContentDescription() == strListSymbol[j]
											){
								
								tappedView.get(0).setOnClickListener(null);
								tappedView.get(1).setOnClickListener(null);
								tappedView.get(0).setEnabled(false);
								tappedView.get(1).setEnabled(false);
								
								// Both cards start shrinking; their end callbacks remove them and
								// reset the turn.
								ZoominView(tappedView);								

								samebool = true;

						}  else {
								samebool = false;
								nextset=true;
						}
						}

					}
				}
					
				// Mismatch: flips both cards back after 500 ms with nextboolVal true, so their end
				// callbacks take the else branch below.
				if(tapcounter==2 && !samebool){
					
									samebool=false;
					for(int i=0; i<level1Rel.getChildCount();i++){
						level1Rel.getChildAt(i).setOnClickListener(null);
					}
									
									View view1st=tappedView.get(0);
									View view2nd=tappedView.get(1);

									// Mismatched cards are flipped back face down
									if(!samebool){
										
										// Child 0 (the face) is passed first here, the reverse of
										// the tap flip.
										flipCard(((ViewGroup)view1st).getChildAt(0),((ViewGroup)view1st).getChildAt(1),view1st,500,true,10);
										flipCard(((ViewGroup)view2nd).getChildAt(0),((ViewGroup)view2nd).getChildAt(1),view2nd,500,true,10);
										
										tappedView.get(0).setOnClickListener(new MyClickListener());
										tappedView.get(1).setOnClickListener(new MyClickListener());
										resetbool=false;
									}

								nextset=true;
				}
				}else{
					
					// Both turn-back flips end here. The first resets the turn and empties
					// tappedView, so the second sees tapcounter 0 and does nothing.
					if(tapcounter==2)
						reSetAllVal();

				}
			}

		});
	}
	/**
	 * Ends a turn. Drops the two tapped cards, index 1 first so index 0 stays valid, then clears
	 * the counters and flags and re-arms and re-enables every card still in level1Rel. Matched
	 * cards removed earlier are no longer children, so they stay out.
	 */
	private void reSetAllVal() {
		if(tapcounter==2){
			tappedView.remove(1);
			tappedView.remove(0);
			
		}
		tapcounter = 0;
		samebool=false;
		nextset=false;
		resetbool=true;

		for(int i=0; i<level1Rel.getChildCount();i++){
		level1Rel.getChildAt(i).
		   setOnClickListener(new MyClickListener());
		level1Rel.getChildAt(i).setEnabled(true);

		}
	}


	
	/**
	 * Grows view from zero to full size over 500 ms about the pixel point (pivotX, pivotY),
	 * holding the end state. When b is 1, the view is also made visible first.
	 */
	public void ZoomOut(final View view, final int time, int pivotX,
			int pivotY, final int b)
	{

		if(b==1)
			view.setVisibility(View.VISIBLE);
		float fromX = 0.0f;
		float toX = 1.f;
		float fromY = 0.0f;
		float toY = 1.f;

		ScaleAnimation anim;

				anim = new ScaleAnimation(fromX, toX, fromY, toY, pivotX,
						pivotY);

		anim.setDuration(500);
		anim.setFillAfter(true);
		
		view.startAnimation(anim);

	}

	/**
	 * Shrinks view to nothing about its centre over 500 ms, holding the end state, then removes it
	 * from level1Rel.
	 */
	public void ZoomtoSmallAnimation(View view, int time){
		ScaleAnimation anim = null;

		float fromX = 1.0f;
		float toX = 0.0f;
		float fromY = 1.0f;
		float toY = 0.0f;

		anim = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);

		anim.setFillAfter(true); // tell to hold
		// the end
		// animation
		// state
		// when it is
		// done

		anim.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(anim);
		
		view.setEnabled(false);
		view.setClickable(false);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				view.setEnabled(false);
				view.setClickable(false);	
				
				// Reads both tapped cards, so tappedView must still hold two entries. Both shrink
				// animations start before either end callback resets the turn.
				tappedView.get(0).setOnClickListener(null);
				tappedView.get(0).setEnabled(false);
				tappedView.get(1).setOnClickListener(null);
				tappedView.get(1).setEnabled(false);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
					view.setVisibility(View.GONE);
					level1Rel.removeView(view);
					
					
					
					view.setEnabled(false);
					// Each removed card counts once, so a matched pair adds two and fourteen means
					// all seven pairs are gone. Example: after the third pair the count is 6 and
					// play continues.
					++counterWellDone;
					
					
					
					// For a pair, the first end resets the turn and clears tappedView; the second
					// only resets the flags and re-arms the cards.
					if(counterWellDone!=14)
					reSetAllVal();
					
					if(counterWellDone==14){
						ResourceUtil.playAudio("cbse_g09_s02_l03_t01_WellDone");
						ZoomOut(welldoneRelT5_2_b1, 500, 210, 80, 1);
						// The well-done text becomes the way forward: a tap clears this view and
						// shows the ViewGenerator2 view in its place.
						Level3T5_2_a1TxtVw.setOnClickListener(new OnClickListener(){

							@Override
							public void onClick(View arg0) {
								
								viewLevel2 = new ViewGenerator2();

								View view =viewLevel2.getView(screenBrowseCtx);
								removeAllViews();
								addView(view);
								
							}					
							
						});
					}

			}

		});
	}
	}
