/*
 * Runs an element-and-symbol memory game. Fourteen cards, seven element names and seven matching
 * symbols, are placed face down at shuffled preset spots and tinted with shuffled colours, and
 * they become tappable once an intro clip finishes. Each tap flips one card, and when a second
 * flip ends the two content descriptions are checked. A matching pair shrinks and is removed,
 * while a mismatched pair flips back and the turn resets. tapcounter, tappedView and the flags
 * samebool, nextset and resetbool carry one turn across the click listener and the animation
 * callbacks, and counterWellDone reaching 14 shows the well-done panel.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc10;

import android.animation.ObjectAnimator;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewT5_2_aD extends DisposableRelativeLayout {
	
	public LayoutInflater inflator;
	public RelativeLayout rootContainer, welldoneRelT5_2_b1;
	public TextView Level2T5_2_a1,ConceptmapT5_2_a1TxtVw;
	public ScreenBrowseActivity screenBrowseCtx;
	
	public RelativeLayout level1Rel;
	public RelativeLayout cardsAll[];
	public RelativeLayout cardsleve1[];
	public RelativeLayout cardsleve2[];
	public RelativeLayout cardsleve3[];

	/**
	 * strListElement and strListSymbol are parallel arrays: index k names an element in one and
	 * its symbol in the other, so index 5 pairs "Lithium" with "Li". The card texts, the content
	 * descriptions and the match loop all depend on this shared indexing.
	 */
	public String[] colorCards,strListElement={"Oxygen","Hydrogen","Nitrogen","Fluorine","Carbon","Lithium","Helium",};

	public String[] strListSymbol={"O","H","N","F","C","Li","He"};;
	
	public ViewGenerator1 viewLevel1;
	
	public ArrayList<View> tappedView;
	
	public ArrayList<String> listcolor;
	
	/**
	 * The two arrays are read with the same index, so slot k is the point (posCardsX[k],
	 * posCardsY[k]). Slot 9, for example, is (480, 385), and both values go through scaleDimension
	 * before they become the card's left and top margins.
	 */
	public int posCardsX[] = {7,7,163,230,163,322,322,795,795,480,480,570,637,637};
	public int posCardsY[] = {130,260,40,195,350,10,385,130,260,385,10,200,40,350};
	public boolean firstclick; 
	
	/**
	 * These lists are static, so each new instance replaces them for every instance. Each
	 * constructor call refills them from scratch.
	 */
	public static ArrayList<Integer> list,listX,listXY, listX1,listY1, listY;
	public static ArrayList<String> list2Element, list3Element, list3Symbol, list2Symbol;
	/**
	 * tapcounter counts flips that have finished in the current turn and only rises while it is
	 * below 2. counterWellDone counts cards removed after a match, so 14 means all seven pairs are
	 * gone.
	 */
	public  int tapcounter = 0, tapcounterClick = 0, counterWellDone=0;

	/**
	 * samebool becomes true once a pair matches, and nextset marks a turn that still needs a
	 * reset. resetbool is false from a mismatch until reSetAllVal runs, and while it is false
	 * tapcounter cannot rise.
	 */
	public boolean samebool, nextset, resetbool=true;;

	public FlipAnimation flipCard;

	
	
	public CustomViewT5_2_aD(ScreenBrowseActivity ctx) {
		super(ctx);

		colorCards =  new String[]{"#d97b01","#a77c52","#c26361","#5c6bc0","#536d7a","#014f42", "#9e9e26","#372f2d"};

		inflator  = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		screenBrowseCtx = ctx ;
		// The layout is inflated with no parent and attached by addView below, after the level and
		// well-done containers have been looked up.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t01_t5_2_add, null);
		
		
		level1Rel = (RelativeLayout) rootContainer.findViewById(R.id.rellevel1T5_2add);
		
		welldoneRelT5_2_b1 =(RelativeLayout) rootContainer.findViewById(R.id.rell1welldoneT5_2_a1);
		
		addView(rootContainer);
		
		Level2T5_2_a1 = (TextView) rootContainer.findViewById(R.id.tvLevel2T5_2_a1);
		ConceptmapT5_2_a1TxtVw = (TextView) rootContainer.findViewById(R.id.tvConceptmapT5_2_a1);
				
		// The header slides up by a scaled 100 after 4000 ms, over 500 ms. The shadow animator
		// below is given the same distance, delay and duration by hand, so the two move together.
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY",
	                new float[]{0, ResourceUtil.scaleDimension(-100)}, 0,500,4000L);

        View shadow = findViewById(R.id.shadow);
        ObjectAnimator shadowAnimator = ObjectAnimator.ofFloat(shadow, "translationY", new float[]{0, ResourceUtil.scaleDimension(-100)});
        shadow.setVisibility(View.VISIBLE);
        shadowAnimator.setDuration(500);
        shadowAnimator.setStartDelay(4000);
        shadowAnimator.start();
		
		listX = new ArrayList<Integer>();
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
		
		// Card i in both loops takes colour listcolor.get(i), and both loops label card i from
		// index list.get(i), so an element and its symbol share a colour. Only seven of the eight
		// shuffled colours are used. If list starts with 3, both "Fluorine" and "F" get the first
		// shuffled colour.
		for(int row=0;row<colorCards.length;row++){
			listcolor.add(colorCards[row]);
		}
		
		Collections.shuffle(listcolor);

		for(int xy=0;xy< 14; xy++){
			listXY.add(xy);
		}
		
		// first seven shuffled positions hold the element cards, the other seven the symbol cards
		Collections.shuffle(listXY);
		int counter = 0;
		for (int i = 0; i < listXY.size(); i++) {
			
			if(i<7){
				listX.add(i, listXY.get(i));
	      		listY.add(i, listXY.get(i));
			}
		
			if(i<14 && i>6){
				listX1.add(counter, listXY.get(i));
		      	listY1.add(counter, listXY.get(i));
		      	counter++;
			}
		}
		
		
		// list is a shuffled order of the seven element indices. Position i in it ties one pair to
		// colour i, to an element slot from listX/listY and to a symbol slot from listX1/listY1.
		for(int i = 0;i< 7;i++){
			list.add(i);
		}
		
		Collections.shuffle(list);
		
		tappedView = new ArrayList<View>(); 
		// Each card is relImg1 with child 0, relBack (colour, image and text), and child 1, relFl
		// (the cover image). relFl is added last so it is drawn over the face, and the click and
		// flip code picks views by these child positions.
		for(int i=0;i<list.size();i++){
			String data = "i1>"+list.get(i) +">>"+i;
			
			final RelativeLayout relImg1,relFl,relBack;
			final ImageView img1,imgfl1;
			
			final TextView txtLevel1;
			
		    relImg1 = new RelativeLayout(ctx);
		    relBack = new RelativeLayout(ctx);
		    
		    img1 = new ImageView(ctx);
		    txtLevel1 = new TextView(ctx);
		    
		    relBack.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117)));
		    
		    relBack.setBackground(ResourceUtil.createColorStateDrawable(listcolor.get(i),listcolor.get(i), 5));
		    
		    img1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117)));
			ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t5_2a3")));
			relBack.addView(img1);
			
			txtLevel1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117)));
			
			txtLevel1.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			txtLevel1.setGravity(Gravity.CENTER);
			txtLevel1.setText(strListElement[list.get(i)]);
			
			relBack.addView(txtLevel1);
			relImg1.addView(relBack);	
			
			relFl = new RelativeLayout(ctx);
			imgfl1 = new ImageView(ctx);
			
			
			relFl.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117)));
			imgfl1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117)));
			ResourceUtil.setBackgroundCompat(imgfl1, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t5_2a7")));
			
			relFl.addView(imgfl1);
			
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117));
			// The slot index comes from the shuffled listX. If listX.get(i) is 9, the card's
			// margins become scaleDimension(480) and scaleDimension(385).
			layoutParams.setMargins(ResourceUtil.scaleDimension(posCardsX[listX.get(i)]), ResourceUtil.scaleDimension(posCardsY[listY.get(i)]), ResourceUtil.scaleDimension(0), ResourceUtil.scaleDimension(0));
			
			relImg1.setLayoutParams(layoutParams);
			// The content description carries the card's text, and the match check reads it back.
			// Changing a label without changing its description would break matching.
			relImg1.setContentDescription(strListElement[list.get(i)]);
			
			relImg1.addView(relFl);
		
			// firstclick is false only on the first pass, so the children from the inflated layout
			// are cleared once, before the first card goes in. The later cards are not removed.
			if(firstclick==false){
				level1Rel.removeAllViews();;
				firstclick =true;
			}
			level1Rel.addView(relImg1);
		}
				
		// The symbol cards mirror the element cards, but they use listX1/listY1. Those hold the
		// other seven entries of a permutation of 0–13, so no two of the fourteen cards share a
		// slot.
		for(int i=0;i<list.size();i++){			
			final RelativeLayout relImg1,relFl,relBack;
			final ImageView img1,imgfl1;
			
			final TextView txtLevel1;
			
		    relImg1 = new RelativeLayout(ctx);
		    relBack = new RelativeLayout(ctx);
		    
		    img1 = new ImageView(ctx);
		    txtLevel1 = new TextView(ctx);
		    
		    relBack.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117)));
		    
		    relBack.setBackground(ResourceUtil.createColorStateDrawable(listcolor.get(i),listcolor.get(i), 5));
		    
		    img1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117)));
			ResourceUtil.setBackgroundCompat(img1, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t5_2a3")));
			relBack.addView(img1);
			
			txtLevel1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117)));
			
			txtLevel1.setTextSize(ResourceUtil.getTextSizeForResolution(22));
			txtLevel1.setGravity(Gravity.CENTER);
			txtLevel1.setText(strListSymbol[list.get(i)]);
			
			relBack.addView(txtLevel1);
			relImg1.addView(relBack);	
			
			relFl = new RelativeLayout(ctx);
			imgfl1 = new ImageView(ctx);

			relFl.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117)));
			
			imgfl1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117)));
			ResourceUtil.setBackgroundCompat(imgfl1, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t5_2a7")));
			
			relFl.addView(imgfl1);
			
			
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ResourceUtil.scaleDimension(152), ResourceUtil.getPixelsForDpX(117));
			layoutParams.setMargins(ResourceUtil.scaleDimension(posCardsX[listX1.get(i)]), ResourceUtil.scaleDimension(posCardsY[listY1.get(i)]), ResourceUtil.scaleDimension(0), ResourceUtil.scaleDimension(0));

			relImg1.setLayoutParams(layoutParams);
			relImg1.setContentDescription(strListSymbol[(list.get(i))]);
			
			relImg1.addView(relFl); 
			
			level1Rel.addView(relImg1);
		}
		
		// cards become tappable once the intro audio has finished
		ResourceUtil.playAudio("cbse_g09_s02_l03_5_2_a_24",
        		new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer arg0) {
						// Cards have no click listener until this callback runs, so taps during
						// the intro clip do nothing.
						for(int i =0;i<level1Rel.getChildCount();i++)
						    level1Rel.getChildAt(i).setOnClickListener(new  MyClickListener());
					}
				});
		for(int i=0;i<list.size();i++){
			String strLevel1Text = strListElement[list.get(i)];
			String strLevel1TextSymbol = strListSymbol[list.get(i)];
		}		

		ResourceUtil.forceGcAndNotify();
		
	}
	public class MyClickListener implements OnClickListener{

		@Override
		public void onClick(final View v2) {
			// A tap starts a face-up flip, passing the cover (child 1) as the visible view and the
			// face (child 0) as the hidden one. It records the card in tappedView and strips every
			// card's listener, so no second tap lands during the flip. onAnimationEnd puts the
			// listeners back.
			if(tapcounter<3){				
				final ViewGroup vg1 = (ViewGroup) v2;
				flipCard (vg1.getChildAt(1),vg1.getChildAt(0),v2, 500,false,0);
				v2.setOnClickListener(null);
				String s = "" + v2.getContentDescription();
				tappedView.add(v2); 
				
				for(int i =0;i<level1Rel.getChildCount();i++){
					 level1Rel.getChildAt(i).setOnClickListener(null);
				}
			}
			if(tapcounter==2){
				for(int i =0;i<level1Rel.getChildCount();i++){
					 level1Rel.getChildAt(i).setOnClickListener(null);
				}
				v2.setOnClickListener(null);
			}
			String msg = "";
			msg ="tacounter"+tapcounter;
			// The tapped card is also disabled. Of the methods shown, only reSetAllVal enables
			// cards again.
			v2.setOnClickListener(null);
			v2.setEnabled(false);  
		}
    }	
	
	/**
	 * Starts a 700 ms FlipAnimation on vw, built from the two child views and delayed by
	 * timeOffSet. nextboolVal false means a face-up flip from a tap, and true means a mismatched
	 * card flipping back.
	 */
	private void flipCard(final View visibleView, final View hiddenView,final View vw,final int timeOffSet,final boolean nextboolVal, final int counter) {

    	 // With two cards already recorded, both lose their listeners before the next animation
    	 // begins.
    	 if(tapcounter ==2){
    		 tappedView.get(0).setOnClickListener(null);
    		 tappedView.get(1).setOnClickListener(null);
         }
		 final View rootView;			
		 rootView = vw;
		 
 		 flipCard = new FlipAnimation(visibleView, hiddenView);
            flipCard.setStartOffset(timeOffSet);
            flipCard.setDuration(700);
            rootView.startAnimation(flipCard);
            
            flipCard.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                	rootView.setOnClickListener(null);
                	rootView.setEnabled(false);
                }

				@Override
				public void onAnimationEnd(Animation animation) {
					// Re-enables tapping on every card once the flip ends. A card that just
					// flipped face up is taken off again on the next line.
					for(int i =0;i<level1Rel.getChildCount();i++){
						 level1Rel.getChildAt(i).setOnClickListener(new  MyClickListener());
					}
					if(nextboolVal == false)
						rootView.setOnClickListener(null);
					
					if(nextboolVal == false){
						
						// The count rises only on a face-up flip with no pending reset, no match
						// and no mismatch still open. A first tap's end takes tapcounter from 0 to
						// 1, and the second tap's end takes it from 1 to 2, which triggers the
						// pair check below.
						if(tapcounter < 2 && nextset ==false && samebool ==false && resetbool==true){
							tapcounter++;
						}
						
						// A nextset still true from an earlier turn clears the turn state before
						// any counting or checking happens here.
						if(nextset ==true){
							reSetAllVal();
						}
						
						String sMsg ="tapcounter"+tapcounter;
						if(tapcounter==2){
							for(int i =0;i<level1Rel.getChildCount();i++){
								level1Rel.getChildAt(i).setOnClickListener(null);
							}
							// a pair matches when one card shows an element and the other its symbol
							label : for(int i=0;i <7;i++){
								CharSequence descA = tappedView.get(0).getContentDescription();
								if(descA==strListElement[i] || tappedView.get(0).getContentDescription()==strListSymbol[i] ){
										CharSequence descB = tappedView.get(1).getContentDescription();
											if(descB==strListElement[i] || tappedView.get(1).getContentDescription()== strListSymbol[i]){		
												tappedView.get(0).setOnClickListener(null);
												tappedView.get(1).setOnClickListener(null);
												tappedView.get(0).setEnabled(false);
												tappedView.get(1).setEnabled(false);
												
												ZoominView(tappedView);
												samebool = true;
												break label;
											}
												else{
					    	      					samebool =false;
					    	      					nextset = true;
					    	      					break label;
					    	      				}
								 }
							}
						}
						
						// On a mismatch both cards flip back face down with nextboolVal true.
						// resetbool is set false so tapcounter stays at 2 until the flips end and
						// trigger reSetAllVal.
						if(tapcounter ==2 && samebool == false){
							samebool = false;
							for(int i =0;i<level1Rel.getChildCount();i++){
								 level1Rel.getChildAt(i).setOnClickListener(null);
							    }
								final View vb1, vb2;
								vb1 = tappedView.get(0);
								vb2 = tappedView.get(1);
								if(samebool==false){
									int counter =0;
									ViewGroup vg = (ViewGroup) vb1;
									flipCard(vg.getChildAt(0), vg.getChildAt(1), vb1, 500,true,counter+10);
									
									ViewGroup vg1 = (ViewGroup) vb2;
									flipCard(vg1.getChildAt(0), vg1.getChildAt(1), vb2, 500,true,counter+10);
									
									String msg1 = "tapcounter in 2 !samebool "+tapcounter;

									tappedView.get(0).setOnClickListener(new  MyClickListener());
									tappedView.get(1).setOnClickListener(new  MyClickListener());

									resetbool =false;
								}
								nextset = true;		
						} 
					}
					else{
						// Both back flips end here. The first end, seeing tapcounter at 2, runs
						// reSetAllVal and empties tappedView, and the second finds tapcounter at 0
						// and does nothing more.
						if(tapcounter ==2){
							reSetAllVal();
						}
					}
				}            
				@Override
				public void onAnimationRepeat(Animation animation) {
				}

					
					});
		 }

	/**
	 * Starts both shrink animations together, which ZoomtoSmallAnimation relies on when it reads
	 * both entries of tappedView as each animation starts.
	 */
	private void ZoominView(ArrayList<View> tappedView) {

    	
    	ZoomtoSmallAnimation(tappedView.get(0), 2000);
    	ZoomtoSmallAnimation(tappedView.get(1), 2000);
    	
	}

	/**
	 * Index 1 is removed before index 0 so that index 0 is still valid, and this happens only when
	 * two cards are recorded. Every card still in level1Rel then gets a fresh listener and is
	 * enabled again.
	 */
	private void reSetAllVal() {
				
		String msgHello = "reSetAllVal1 "+tapcounter;
		
		if(tapcounter ==2){
			tappedView.remove(1);
			tappedView.remove(0);
		}
		tapcounter = 0;
		

		msgHello = "reSetAllVal2 "+tapcounter;
		samebool = false;
		nextset =false;
		resetbool=true;
		for(int i =0;i<level1Rel.getChildCount();i++){
			 level1Rel.getChildAt(i).setOnClickListener(new  MyClickListener());
			 level1Rel.getChildAt(i).setEnabled(true);
		    }
	}
	/**
	 * visibility 1 makes the view visible first. The scale runs from 0 to full size about the
	 * pivot (x, y), which this ScaleAnimation constructor takes as absolute pixels, so the
	 * well-done panel grows from (210, 80).
	 */
	public void ZoomOut(final View v,int duration,int x,int y,int visibility) {
	    
		if(visibility==1){
			v.setVisibility(View.VISIBLE);
		}

	    int fractionRelativeToSelfX = x;
	    int fractionRelativeToSelfY = y;
	  
	    ScaleAnimation  ele13 = new ScaleAnimation(0,1,0,1,fractionRelativeToSelfX,fractionRelativeToSelfY);

	    ViewHelper.configureAnimation(ele13,500,true);

	    v.startAnimation(ele13);
	}
	public void ZoomtoSmallAnimation(final View view, int duration){
    	Animation anim;
    	
    	// Shrinks the card to nothing about its centre. fillAfter keeps it shrunk until
    	// onAnimationEnd removes it from the layout.
    	anim = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setInterpolator(new AccelerateInterpolator());
    	view.startAnimation(anim);
    	view.setEnabled(false);
    	view.setClickable(false);
        
    	
    	anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            	view.setEnabled(false);
        		view.setClickable(false);

        		tappedView.get(0).setOnClickListener(null);
        		tappedView.get(0).setEnabled(false);
        		tappedView.get(1).setOnClickListener(null);
        		tappedView.get(1).setEnabled(false);

            }

            public void onAnimationRepeat(Animation animation) {

            }

            // Each end removes one card and counts it, so seven pairs give 14. Ends before the
            // last call reSetAllVal to open the next turn: the first of a pair's two ends clears
            // tappedView, and the second finds tapcounter at 0.
            public void onAnimationEnd(Animation animation) {
            	view.setVisibility(View.GONE);
            	level1Rel.removeView(view);
            	
            	view.setEnabled(false);
            	
            	counterWellDone++;
            	String msgCounter ="counterWellDone"+counterWellDone;
            	
            	if(counterWellDone !=14){
				 reSetAllVal();
            	}
            	// all 14 cards matched
            	if(counterWellDone==14){
            			ResourceUtil.playAudio("cbse_g09_s02_l03_t01_WellDone");
            			
            			ZoomOut(welldoneRelT5_2_b1, 500, 210, 80, 1);

            			// Tapping the level-2 text replaces this view's whole content with the
            			// view from a new ViewGenerator1. The concept-map listener below does
            			// nothing when tapped.
            			Level2T5_2_a1.setOnClickListener(new OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                                viewLevel1 = new ViewGenerator1();
                                                                View viewGenerated1 = viewLevel1.getView(screenBrowseCtx);
                                                                removeAllViews();
                                                                addView(viewGenerated1);
                                                        }
                                                });
                                        
                                        ConceptmapT5_2_a1TxtVw.setOnClickListener(new OnClickListener() {
                                                
                                                @Override
                                                public void onClick(View v) {
                                                }
                                        });
            	}

			}
		});
    
	} 
}
