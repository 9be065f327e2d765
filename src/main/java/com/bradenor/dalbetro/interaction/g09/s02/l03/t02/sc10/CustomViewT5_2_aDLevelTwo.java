/*
 * Builds a memory-matching board of fourteen face-down cards, seven showing a metal's name and
 * seven its chemical symbol, placed at shuffled fixed slots with shuffled colours. Each card gets
 * MyClickListener, and a tap opens it through flipCard, whose animation-end handler counts open
 * cards in tapcounter and compares the content descriptions once two are open. A matching pair
 * shrinks away through ZoominView and ZoomtoSmallAnimation, and a mismatched pair is flipped back.
 * reSetAllVal clears the turn state after either outcome, and the well-done layout appears once
 * all fourteen cards are gone.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A DisposableRelativeLayout hosting the inflated board; turn state lives in the fields below and
 * changes in the click and animation callbacks.
 */
public class CustomViewT5_2_aDLevelTwo extends DisposableRelativeLayout {
	public RelativeLayout rootContainer,AuMainRel,copperMainRel,goldMainRel,level1Rel,AuTxtRel,AuTopRel,
	CuMainRel,CuTopRel,CuTxtRel,copperTopRel,copperTxtRel,goldTopRel,goldTxtRel,welldoneRelT5_2_a3;
	
	public LayoutInflater inflator;
	/**
	 * Static, so each new instance replaces these lists for every instance; listX and listY
	 * receive the same seven slot indexes, as do listX1 and listY1, and list holds the shuffled
	 * element indexes 0 to 6.
	 */
	public static ArrayList<Integer> listX,listY,listX1,listY1,listXY,list;
	public static ArrayList<String> list3Element,list2Element,list3Symbol,list2Symbol;
	public ListView mylistview,mylistview2;
	public Context ctx;
	public RelativeLayout[] cardsleve1,cardsleve2,cardsleve3,cardsAll;
	public FlipAnimation flipCard;
	public ArrayList<String> listcolor;
	public int mydragPosition=0;
	/**
	 * Parallel arrays: index i of strListElement pairs with index i of strListSymbol, and the
	 * match test relies on this; only indexes 0 to 6 are dealt, so the last pair never appears.
	 */
	public String strListElement[]={"Silver","Aluminium","Copper","Iron","Gold","Zinc","Nickel","Manganese"};
	public String strListSymbol[]={"Ag","Al","Cu","Fe","Au","Zn","Ni","Mn"};
	public ArrayList<View> tappedView;
	/**
	 * Fourteen card slots: slot k uses left margin posCardsX[k] and top margin posCardsY[k], both
	 * passed through ResourceUtil.getDpAsPixelX, so slot 5 is at (322, 10).
	 */
	public int[] posCardsX={7,7,163,230,163,322,322,795,795,480,480,570,637,637};
	public int[] posCardsY={130,260,40,195,350,10,385,130,260,385,10,200,40,350};
	/**
	 * Eight face colours, shuffled per board; card j of each set takes listcolor.get(j), so an
	 * element card and its symbol card share a colour and the eighth colour goes unused.
	 */
	public String colorCards[]={"#d97b01","#a77c52","#c26361","#5c6bc0","#536d7a","#014f42","#9e9e26","#372f2d"};
	/**
	 * tapcounter counts cards opened in the current turn, from 0 to 2; counterWellDone counts
	 * removed cards and reaches 14 when the board is cleared.
	 */
	public int tapcounter=0,tapcounterClick=0,counterWellDone=0;
	/**
	 * samebool marks that the open pair matched, nextset that the pair has been judged and the
	 * turn must be reset, and resetbool is false while a mismatched pair is turned back, which
	 * stops tapcounter from rising.
	 */
	public boolean samebool,nextset,resetbool=true;
	public MediaPlayer mp;
public CustomViewT5_2_aDLevelTwo(Context context) {
		super(context);
		inflator=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// level1Rel receives every card built below, and welldoneRelT5_2_a3 is the message zoomed
		// in once the board is empty.
		rootContainer=(RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l03_t01_t5_2_addlevel3, null);
		level1Rel=(RelativeLayout)rootContainer.findViewById(R.id.rellevel1T5_2addlevel3);
		welldoneRelT5_2_a3=(RelativeLayout)rootContainer.findViewById(R.id.rell1welldoneT5_2_a3level3);
		addView(rootContainer);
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
		 for (int hj = 0; hj < colorCards.length; hj++) {
				listcolor.add(colorCards[hj]);
            }
			Collections.shuffle(listcolor);
		 for (int i = 0; i <14; i++) {
    	    	listXY.add(i);
    		}
		 
        // Shuffling slots 0 to 13 gives each of the fourteen cards a distinct position; if listXY
        // begins with 5, element card 0 sits at slot 5.
        Collections.shuffle(listXY);
        // first seven shuffled slots hold the element cards, the other seven the symbol cards
        for (int j=0,x=0,y=0,x1=0,y1=0; j < listXY.size(); j++) {
        	if(j<7){
        		listX.add(x++,listXY.get(j));
        		listY.add(y++,listXY.get(j));
        	}
        	if(j<14 && j>6){
        		listX1.add(x1++,listXY.get(j));
        		listY1.add(y1++,listXY.get(j));
        	}
        }
        for (int zj = 0; zj <7; zj++) {
        	list.add(zj);
		}
        // list decides which metal each card pair shows: if list.get(0) is 3, element card 0 reads
        // Iron and symbol card 0 reads Fe.
        Collections.shuffle(list);
        
     tappedView=new ArrayList<View>();
        // Each card is a RelativeLayout whose child 0 is the coloured face with frame image and
        // text and whose child 1 is the back image; child 1 is added last, so it is drawn over the
        // face.
        for (int j=0; j < list.size(); j++) {
			RelativeLayout cardleve1=new RelativeLayout(context);
			RelativeLayout parentCardleve1=new RelativeLayout(context);
			ImageView frontShadow=new ImageView(context);
			TextView TextTopleve1=new TextView(context);
			
			RelativeLayout AuMainRel2=new RelativeLayout(context);
			ImageView CardsBgleve1=new ImageView(context);
			
			parentCardleve1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			parentCardleve1.setBackground(ResourceUtil.createColorStateDrawable(listcolor.get(j), listcolor.get(j), 5.0f));
			parentCardleve1.addView(frontShadow);
			frontShadow.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			
			Bitmap valresIDframe=ResourceUtil.getPngBitmap("t5_2a3");
			Drawable dImgframe=new BitmapDrawable(this.getResources(), valresIDframe);
			ResourceUtil.setBackgroundCompat(frontShadow, dImgframe);
			TextTopleve1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			TextTopleve1.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			TextTopleve1.setGravity(Gravity.CENTER);
			TextTopleve1.setText(strListElement[list.get(j)]);
			parentCardleve1.addView(TextTopleve1);
			cardleve1.addView(parentCardleve1);
			AuMainRel2.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			CardsBgleve1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			Bitmap valresIDbg=ResourceUtil.getPngBitmap("t5_2a7");
			Drawable dImgBg=new BitmapDrawable(this.getResources(), valresIDbg);
			ResourceUtil.setBackgroundCompat(CardsBgleve1, dImgBg);
			AuMainRel2.addView(CardsBgleve1);
			RelativeLayout.LayoutParams meLayLP=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117));
			// Left and top margins place the card at its slot inside level1Rel; listX and listY
			// hold the same index, so both coordinates come from one slot.
			meLayLP.setMargins(ResourceUtil.getDpAsPixelX(posCardsX[listX.get(j)]),ResourceUtil.getDpAsPixelX(posCardsY[listY.get(j)]) ,ResourceUtil.getDpAsPixelX(0) , ResourceUtil.getDpAsPixelX(0));
			
			cardleve1.setLayoutParams(meLayLP);
			// The content description carries the shown text and is what the match test in
			// flipCard compares.
			cardleve1.setContentDescription(strListElement[list.get(j)]);
			cardleve1.addView(AuMainRel2);
			
			level1Rel.addView(cardleve1);
			}
        // Builds the symbol cards the same way, with slots from listX1 and listY1; card j here
        // shows the symbol of element card j and reuses its colour.
        for (int j=0; j < list.size(); j++) {
			RelativeLayout cardleve1=new RelativeLayout(context);
			RelativeLayout parentCardleve1=new RelativeLayout(context);
			ImageView frontShadow=new ImageView(context);
			TextView TextTopleve1=new TextView(context);
			
			RelativeLayout AuMainRel2=new RelativeLayout(context);
			ImageView CardsBgleve1=new ImageView(context);
			
			parentCardleve1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			parentCardleve1.setBackground(ResourceUtil.createColorStateDrawable(listcolor.get(j), listcolor.get(j), 5.0f));
			parentCardleve1.addView(frontShadow);
			frontShadow.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			
			Bitmap valresIDframe=ResourceUtil.getPngBitmap("t5_2a3");
			Drawable dImgframe=new BitmapDrawable(this.getResources(), valresIDframe);
			ResourceUtil.setBackgroundCompat(frontShadow, dImgframe);
			TextTopleve1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			TextTopleve1.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			TextTopleve1.setGravity(Gravity.CENTER);
			TextTopleve1.setText(strListSymbol[list.get(j)]);
			parentCardleve1.addView(TextTopleve1);
			cardleve1.addView(parentCardleve1);
			AuMainRel2.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			CardsBgleve1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117)));
			Bitmap valresIDbg=ResourceUtil.getPngBitmap("t5_2a7");
			Drawable dImgBg=new BitmapDrawable(this.getResources(), valresIDbg);
			ResourceUtil.setBackgroundCompat(CardsBgleve1, dImgBg);
			AuMainRel2.addView(CardsBgleve1);
			RelativeLayout.LayoutParams meLayLP=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(152), ResourceUtil.getPixelsForDpX(117));
			meLayLP.setMargins(ResourceUtil.getDpAsPixelX(posCardsX[listX1.get(j)]),ResourceUtil.getDpAsPixelX(posCardsY[listY1.get(j)]) ,ResourceUtil.getDpAsPixelX(0) , ResourceUtil.getDpAsPixelX(0));
			
			cardleve1.setLayoutParams(meLayLP);
			cardleve1.setContentDescription(strListSymbol[list.get(j)]);
			cardleve1.addView(AuMainRel2);
			
			level1Rel.addView(cardleve1);
			}
        
        
        // Listeners are attached after both loops, so all fourteen children of level1Rel become
        // tappable together.
        for (int zj = 0; zj < level1Rel.getChildCount(); zj++) {
    		level1Rel.getChildAt(zj).setOnClickListener(new MyClickListener());
		}
        for (int i = 0; i < list.size(); i++) {
			String element=strListElement[list.get(i)];
			String symbol=strListSymbol[list.get(i)];
		}
    	}
    
    /**
     * Opens a tapped card: starts its flip and records it in tappedView, and strips every card's
     * listener so nothing else is tapped until the flip's end handler restores them.
     */
    public class MyClickListener implements View.OnClickListener{
	        @Override
	        public void onClick(View v) {
	        	if(tapcounter<3){
	        	// Child 1 (the back) goes in as front and child 0 (the face) as back, with
	        	// nextboolVal false marking an opening flip rather than a turn-back.
	        	flipCard(((ViewGroup)v).getChildAt(1),((ViewGroup)v).getChildAt(0), v, 500,false,0);
				v.setOnClickListener(null);
				String contentDescription=""+v.getContentDescription();
				// tappedView keeps the open cards in tap order; the match test and the resets read
				// indexes 0 and 1.
				tappedView.add(v);
				for (int j = 0; j < level1Rel.getChildCount(); j++) {
					level1Rel.getChildAt(j).setOnClickListener(null);
    			}
	        	}
			
			if (tapcounter==2) {
				for (int j = 0; j < level1Rel.getChildCount(); j++) {
					level1Rel.getChildAt(j).setOnClickListener(null);
    			}
				v.setOnClickListener(null);
			}
	         // The open card stays disabled so a second tap on it cannot register; reSetAllVal
	         // re-enables it.
	         v.setOnClickListener(null);
	         v.setEnabled(false);
	        }
    }
    /**
     * Scales v from zero to full size in 500 ms, pivoting at the absolute pixel point (offset, x);
     * y equal to 1 first makes v visible, and the well-done call pivots at (210, 80).
     */
    public void ZoomOut(View v,int dur,int offset,int x,int y){
    	if (y==1) {
    		v.setVisibility(View.VISIBLE);
		}
    	ScaleAnimation st = new ScaleAnimation(0,1,0,1, offset, x);
    	st.setDuration(500);
    	st.setFillAfter(true);
    	v.startAnimation(st);
    	
   }
    /**
     * Shrinks a matched card to nothing about its centre in 500 ms with an accelerating curve,
     * then removes it from level1Rel and counts it.
     */
    public void ZoomtoSmallAnimation(final View view,int startTimeOffsetr) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f,
				0.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(scaleAnimation);
		// Disabling at once keeps the shrinking card from being tapped during the animation.
		view.setEnabled(false);
		view.setClickable(false);
		
		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				view.setEnabled(false);
				view.setClickable(false);
				
				// Locks both open cards; this runs for each card of the matched pair.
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
				// Incremented once per removed card, so a pair adds 2 and seven pairs reach 14.
				counterWellDone++;
				// The first card of a pair to finish resets with tapcounter 2, which empties
				// tappedView; the second finds tapcounter already 0 and only re-enables cards.
				if(counterWellDone!=14){
					reSetAllVal();
				}
				// all fourteen cards matched
				if(counterWellDone==14){
		        	 ZoomOut(welldoneRelT5_2_a3,500,210,80,1);
		        	 ResourceUtil.playAudio("cbse_g09_s02_l03_t01_WellDone");
		        }
			}

		});
	}
    /**
     * Ends a turn: drops the two open cards from tappedView when a full pair was open, clears all
     * flags and gives every remaining card a fresh listener and enabled state.
     */
    private void reSetAllVal(){
    	 if(tapcounter==2){
    	// Index 1 goes before index 0 so the second removal still finds its element.
    	tappedView.remove(1);
    	tappedView.remove(0);
    	 }
    	tapcounter=0;
    	samebool=false;
    	nextset=false;
    	resetbool=true;
    	 for (int l = 0; l < level1Rel.getChildCount(); l++) {
			level1Rel.getChildAt(l).setOnClickListener(new MyClickListener());
			level1Rel.getChildAt(l).setEnabled(true);
		}
   }
    
/**
 * Runs one FlipAnimation on rootLayout after the given offset, lasting 700 ms; with nextboolVal
 * false it opens a card and its end handler scores the turn, with true it turns a mismatched card
 * back and its end handler resets the turn.
 */
private void flipCard(View front, View back,final View rootLayout, int offset,final boolean nextboolVal,final int x) {
    	
    	if(tapcounter==2){
			tappedView.get(0).setOnClickListener(null);
			tappedView.get(1).setOnClickListener(null);
    	}
    	
    	 flipCard = new FlipAnimation(front, back);
    	 flipCard.setStartOffset(offset);
    	 flipCard.setDuration(700);
 		rootLayout.startAnimation(flipCard);
    	 flipCard
 		.setAnimationListener(new Animation.AnimationListener() {
	                    
	                    @Override
	                    public void onAnimationStart(Animation animation) {
	                    	rootLayout.setOnClickListener(null);
	                		rootLayout.setEnabled(false);
	                    }

	                   
	                    @Override
	                    public void onAnimationRepeat(Animation animation) {
                        }

	                    @Override
	                    public void onAnimationEnd(Animation animation) {
	                    	// Listeners return to every card at the end of each flip; cards
	                    	// disabled in onClick still ignore taps, so only closed cards respond.
	                    	for (int i = 0; i < level1Rel.getChildCount(); i++) {
	                    		 level1Rel.getChildAt(i).setOnClickListener(new MyClickListener());
	        				}
	                    	
	                    	// A card turned back after a mismatch keeps its listener for the next turn.
                           if(!nextboolVal)
                               rootLayout.setOnClickListener(null);
	                		if(!nextboolVal){
                    		// A card counts only while no pair is pending: after the first tap
                    		// tapcounter is 1, after the second 2.
                    		if (tapcounter<2 && !nextset && !samebool && resetbool) {
	    		        	tapcounter+=1;
                    		}
                			if(nextset){
                				reSetAllVal();
                			}
	    		        	// With two cards open, all taps are blocked while the pair is judged.
	    		        	if (tapcounter==2) {
		    		        	for (int i = 0; i < level1Rel.getChildCount(); i++) {
		        					level1Rel.getChildAt(i).setOnClickListener(null);
		        				}
		    		        	// the two open cards match when they show an element and its symbol
		    		        	for (int i = 0; i < 7; i++) {
					    		        	// Since every name and symbol differs, only the index
					    		        	// of the first card's text passes the outer test; Fe
					    		        	// then Iron passes at i = 3 and matches, while Fe then
					    		        	// Cu reaches i = 3 but fails the inner test.
					    		        	if (tappedView.get(0).getContentDescription()==strListElement[i] || tappedView.get(0).getContentDescription() ==strListSymbol[i] ) {
					    		        		if (tappedView.get(1).getContentDescription()==strListElement[i] || tappedView.get(1).getContentDescription() ==strListSymbol[i] ) {
							    		        		tappedView.get(0).setOnClickListener(null);
						    		        			tappedView.get(1).setOnClickListener(null);
						    		        			tappedView.get(0).setEnabled(false);
						    		        			tappedView.get(1).setEnabled(false);
						    		        			ZoominView(tappedView);
						    		        	samebool=true;
						    		        	}
					    		        	else{
					    		        		// A mismatch marks the turn as judged and leaves
					    		        		// samebool false, which sends the pair to the
					    		        		// flip-back block below.
					    		        		samebool=false;
					    		        	nextset=true;
	    		        		}
	    		} 
	    		}
	    		}
	    		// For a mismatch both cards flip back, face as front and back image as back, with
	    		// nextboolVal true and a 500 ms offset so the faces stay visible briefly first.
	    		if(tapcounter==2 && !samebool){
    		        		samebool=false;
		    		        	for (int i = 0; i < level1Rel.getChildCount(); i++) {
		        					level1Rel.getChildAt(i).setOnClickListener(null);
		        				}
		    		        	View tappedview1=tappedView.get(0),tappedview2=tappedView.get(1);
		    		        	if(!samebool){
		    		        		flipCard(((ViewGroup)tappedview1).getChildAt(0),((ViewGroup)tappedview1).getChildAt(1), tappedview1, 500,true,10);
					        		flipCard(((ViewGroup)tappedview2).getChildAt(0),((ViewGroup)tappedview2).getChildAt(1), tappedview2, 500,true,10);
		    		        	tappedView.get(0).setOnClickListener(new MyClickListener());
			        			tappedView.get(1).setOnClickListener(new MyClickListener());
			        			
		    		        		// resetbool false keeps tapcounter from rising until the
		    		        		// turn-back ends and reSetAllVal runs.
		    		        		resetbool=false;
		    		        	}
		    		        	nextset=true;
	    		        	
	    			}
	    		}
	                		else{
	                			// Turn-back end: the first of the two flips to finish resets the
	                			// turn while tapcounter is still 2, and the second sees 0 and
	                			// skips it.
	                			if(tapcounter==2){
	                				reSetAllVal();
	                			}
	                		}
	                        }
                        });
    }
    /**
     * Starts the shrink on both open cards at once, so the matched pair disappears together.
     */
    private void ZoominView(ArrayList<View> tappedView){
    	ZoomtoSmallAnimation(tappedView.get(0), 2000);
    	ZoomtoSmallAnimation(tappedView.get(1), 2000);
   }
    	
    }
