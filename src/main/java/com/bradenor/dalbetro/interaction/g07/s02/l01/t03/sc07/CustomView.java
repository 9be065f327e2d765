/*
 * Runs a matching exercise with four text tiles that start with shuffled nutrition descriptions,
 * and the learner swaps them by dragging until each tile shows its own description. A touch on a
 * tile starts a drag that carries that tile as its local state. The drop handler on the target
 * tile swaps the two texts, then locks any tile that now shows its own text through dragStr, and
 * plays a right or wrong sound through SoundStr. The flags a1 to a4 are shared between these paths
 * to remember locked tiles, and all tiles stay disabled until the intro audio finishes.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t03.sc07;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public Context ctx;
	/**
	 * Text of the tile being dragged, captured by swapStructure at touch-down and written into the
	 * drop target when the drop arrives.
	 */
	public String dragtext = "";
	/**
	 * The target tile's text from before the drop, kept so it can be moved onto the dragged tile
	 * to complete the swap.
	 */
	public String droptext = "";
	public TextView parasitic_swappingText, insectivorous_swappingText, saprotrophic_swappingText, symbiotic_swappingText;
	public RelativeLayout brownColor_Parasitic, brownColor_Insectivorous, brownColor_Saprotrophic, brownColor_Symbiotic;
	/**
	 * Correct description for each tile. A tile counts as placed when its text equals its own
	 * string here, compared by exact string equality that includes the embedded line breaks.
	 */
	public String Parasitic_expTxt;
	public String Insectivorous_expTxt;
	public String Saprotrophic_expTxt;
	public String Symbiotic_expTxt;
	public float touchDown;
	/**
	 * Lock flags for the parasitic, insectivorous, saprotrophic and symbiotic tiles, in that
	 * order. Each is 0 while the tile is unplaced and is set to 1 by dragStr once the tile shows
	 * its own text. They are never reset, so each tile locks only once.
	 */
	public int a1 = 0, a2 = 0, a3 = 0, a4 = 0;

	public CustomView(Context ctx) {
		super(ctx);
		this.ctx = ctx;
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l01_t3_7a, null);
		addView(rootContainer);
		// The layout is attached before loadContainer runs because loadContainer finds the tiles
		// with this view's findViewById, which searches only views already added as children.
		loadContainer();
		// When the screen is destroyed, disposes this view's resources and releases the media
		// player held by ResourceUtil.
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
	 * Looks up the four tiles and their brown backing layouts, seeds the tiles with descriptions
	 * and wires their listeners. The tiles stay disabled until the intro narration completes.
	 */
	private void loadContainer() {
		  
		  Parasitic_expTxt="Derive nutrients from other \n plants by feeding off them";
		  Insectivorous_expTxt="Derive nutrients by trapping \n and eating insects";
		  Saprotrophic_expTxt="Derive nutrients from dead \n and decaying organic matter";
		  Symbiotic_expTxt="Derive nutrients from other plants in \n exchange for food, shelter or nutrients";
		 
		 brownColor_Parasitic = (RelativeLayout) findViewById(R.id.brownColor_Parasitic);
		 brownColor_Insectivorous = (RelativeLayout) findViewById(R.id.brownColor_Insectivorous);
		 brownColor_Saprotrophic = (RelativeLayout) findViewById(R.id.brownColor_Saprotrophic);
		 brownColor_Symbiotic = (RelativeLayout) findViewById(R.id.brownColor_Symbiotic);
		 parasitic_swappingText = (TextView) findViewById(R.id.parasitic_swappingText);
		 insectivorous_swappingText = (TextView) findViewById(R.id.insectivorous_swappingText);
		 saprotrophic_swappingText = (TextView) findViewById(R.id.saprotrophic_swappingText);
		 symbiotic_swappingText = (TextView) findViewById(R.id.symbiotic_swappingText);
		 
		 // Each tile starts with another tile's description, so none begins placed: parasitic
		 // shows the saprotrophic text, insectivorous the symbiotic, saprotrophic the
		 // insectivorous and symbiotic the parasitic. For example, one swap of parasitic and
		 // saprotrophic places the saprotrophic tile but leaves parasitic holding the
		 // insectivorous text.
		 parasitic_swappingText.setText(Saprotrophic_expTxt);
		 insectivorous_swappingText.setText(Symbiotic_expTxt);
		 saprotrophic_swappingText.setText(Insectivorous_expTxt);
		 symbiotic_swappingText.setText(Parasitic_expTxt);
	        
		  // Setting drag and drop listeners to each TextView
		 parasitic_swappingText.setOnDragListener(new MyDragListener());
		 insectivorous_swappingText.setOnDragListener(new MyDragListener());
		 saprotrophic_swappingText.setOnDragListener(new MyDragListener());
		 symbiotic_swappingText.setOnDragListener(new MyDragListener());
		 
		 // A touch starts the drag. Android calls touch and drag listeners only on enabled views,
		 // so disabling a tile both stops it being picked up and stops it accepting drops.
		 parasitic_swappingText.setOnTouchListener(new CustomTouchListener());
		 insectivorous_swappingText.setOnTouchListener(new CustomTouchListener());
		 saprotrophic_swappingText.setOnTouchListener(new CustomTouchListener());
		 symbiotic_swappingText.setOnTouchListener(new CustomTouchListener());
		  // Disabled so nothing can be dragged while the intro audio plays; the completion
		  // callback below enables all four.
		  parasitic_swappingText.setEnabled(false);
		 insectivorous_swappingText.setEnabled(false);
		 saprotrophic_swappingText.setEnabled(false);
		 symbiotic_swappingText.setEnabled(false);
		 ResourceUtil.playAudio("cbse_g07_s02_l01_t3_7a",
				 new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							parasitic_swappingText.setEnabled(true);
							 insectivorous_swappingText.setEnabled(true);
							 saprotrophic_swappingText.setEnabled(true);
							 symbiotic_swappingText.setEnabled(true);
						}
					});
		 
		 }    

	     // This class handles touch events on each TextView
	    private class CustomTouchListener implements OnTouchListener {
	        /**
	         * Starts a drag on the first finger-down and consumes that event. Every other action
	         * returns false, which leaves the event to the view's default handling.
	         */
	        public boolean onTouch(View view, MotionEvent motionEvent) {
	        	float Xpoint = motionEvent.getRawX();
	        	float Ypoint = motionEvent.getRawY();
	            switch (motionEvent.getAction()) {
	                case MotionEvent.ACTION_DOWN:
	                	swapStructure(view);
	                    return true;
	                default:
	                    break;
	            }
	            return false;
	        }

			
	    }
	    
	    /**
	     * Plays feedback for one drop, with itemOne as the candidate dragged tile and the other
	     * three as candidate targets, each paired with its correct text. A sound plays only when
	     * dragView is itemOne and dropView is one of the other three, so dropping a tile on itself
	     * plays nothing. The positive sound plays when either tile of the pair now shows its own
	     * text; the swap has already happened by then.
	     */
	    public void SoundStr(View dragView, View dropView, TextView itemOne, String itemOneTxt, TextView itemTwo, String itemTwoTxt, TextView itemThree, String itemThreeTxt, TextView itemFour, String itemFourTxt) {
	 	       if (dragView == itemOne && dropView == itemTwo){
		      	 if ((ViewHelper.equalsTextViewString(itemOne, itemOneTxt))||(ViewHelper.equalsTextViewString(itemTwo, itemTwoTxt))) {
		      		 ResourceUtil.playAudio("cbse_g07_s02_l01_positive_sfx1");
		 		 } else {
		 			ResourceUtil.playAudio("cbse_g07_s02_l01_negative_sfx");
		 		 }
		        }else if (dragView == itemOne && dropView == itemThree) {
		      	 if ((ViewHelper.equalsTextViewString(itemOne, itemOneTxt))||(ViewHelper.equalsTextViewString(itemThree, itemThreeTxt))) {
		      		ResourceUtil.playAudio("cbse_g07_s02_l01_positive_sfx1");
		 		 } else {
		 			ResourceUtil.playAudio("cbse_g07_s02_l01_negative_sfx");
		 		 }
		        }else if (dragView == itemOne && dropView == itemFour) {
		      	 if ((ViewHelper.equalsTextViewString(itemOne, itemOneTxt))||(ViewHelper.equalsTextViewString(itemFour, itemFourTxt))) {
		      		ResourceUtil.playAudio("cbse_g07_s02_l01_positive_sfx1");
		 		 } else {
		 			ResourceUtil.playAudio("cbse_g07_s02_l01_negative_sfx");
		 		 }
		        }
	    }
	    
	    /**
	     * Animates v in translation from (moveLeft, moveUp) to (moveRight, moveDown), with alpha
	     * and scale going from their start values to their end values. Every animator runs for
	     * speed milliseconds after a delay of delay milliseconds, and all of them are then handed
	     * to ViewHelper.playTogetherAndShow with a new AnimatorSet.
	     */
	    public void animSet(final View v, final int flag, int moveLeft, int moveRight, int moveUp, int moveDown,
				float alphaStart, float alphaEnd, float scaleXStart, float scaleXEnd, 
				float scaleYStart, float scaleYEnd, int speed, int delay) {
			final ObjectAnimator animAlpha = ObjectAnimator.ofFloat(v, "alpha", alphaStart, alphaEnd);
			animAlpha.setDuration(speed);
			animAlpha.setStartDelay(delay);
			animAlpha.start();
			ObjectAnimator animatorVertical = ViewHelper.playFloatReturn(v, "translationY", new float[] {moveUp, moveDown}, speed, delay);
			ObjectAnimator animatorHorizontal = ViewHelper.playFloatReturn(v, "translationX", new float[] {moveLeft, moveRight}, speed, delay);
			ObjectAnimator animatorScaleX = ViewHelper.playFloatReturn(v, "scaleX",  new float[] {scaleXStart, scaleXEnd}, speed, delay);
			ObjectAnimator animatorScaleY = ViewHelper.playFloatReturn(v, "scaleY",  new float[] {scaleYStart, scaleYEnd}, speed, delay);
			AnimatorSet set = new AnimatorSet();
			animatorScaleY.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					if (flag==1) {
						
					}
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}
			});

			ViewHelper.playTogetherAndShow(set, new Animator[] {animAlpha, animatorVertical, animatorHorizontal, animatorScaleX, animatorScaleY}, v, 0);
		}
	    
	    
	    /**
	     * Checks all four tiles, not only v, because a swap changes two tiles at once. Each tile
	     * that now shows its own text and is not yet locked gets the placed background, slides
	     * apart from its brown backing and is disabled. Its flag is then set so this step never
	     * repeats for that tile.
	     */
	    public void dragStr(View v) {
	    	if (v != null) {
			ViewGroup owner = (ViewGroup) v.getParent();
			if (parasitic_swappingText.getText().toString().equals(Parasitic_expTxt) && a1==0) {
				
					
				ResourceUtil.setBackgroundCompat(parasitic_swappingText, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a9")));
				// Alpha and scale run from 1 to 1, so only translationX changes: the tile moves 15
				// pixels left and its brown backing 15 pixels right, over 500 ms after a 100 ms
				// delay.
				animSet(parasitic_swappingText, 1, 0, -15, 0, 0, 1, 1, 1, 1, 1, 1, 500, 100);
				animSet(brownColor_Parasitic, 1, 0, 15, 0, 0, 1, 1, 1, 1, 1, 1, 500, 100);
				
				parasitic_swappingText.setEnabled(false);
				a1=1;
			}
			if (insectivorous_swappingText.getText().toString().equals(Insectivorous_expTxt)&& a2==0) {
					
				ResourceUtil.setBackgroundCompat(insectivorous_swappingText, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a9")));
				animSet(insectivorous_swappingText, 1, 0, -15, 0, 0, 1, 1, 1, 1, 1, 1, 500, 100);
				animSet(brownColor_Insectivorous, 1, 0, 15, 0, 0, 1, 1, 1, 1, 1, 1, 500, 100);
				
				insectivorous_swappingText.setEnabled(false);
				a2=1;
			}
			if (saprotrophic_swappingText.getText().toString().equals(Saprotrophic_expTxt)&&a3==0) {
				
				ResourceUtil.setBackgroundCompat(saprotrophic_swappingText, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a9")));
				animSet(saprotrophic_swappingText, 1, 0, -15, 0, 0, 1, 1, 1, 1, 1, 1, 500, 100);
				animSet(brownColor_Saprotrophic, 1, 0, 15, 0, 0, 1, 1, 1, 1, 1, 1, 500, 100);
				
				saprotrophic_swappingText.setEnabled(false);
				a3=1;
			}
			if (symbiotic_swappingText.getText().toString().equals(Symbiotic_expTxt)&&a4==0) {
			
				ResourceUtil.setBackgroundCompat(symbiotic_swappingText, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a9")));
				animSet(symbiotic_swappingText, 1, 0, -15, 0, 0, 1, 1, 1, 1, 1, 1, 500, 100);
				animSet(brownColor_Symbiotic, 1, 0, 15, 0, 0, 1, 1, 1, 1, 1, 1, 500, 100);
				 
				symbiotic_swappingText.setEnabled(false);
				a4=1;
			}
	    	}
		}

	    /**
	     * Records the touched tile's text for the drop handler and starts a system drag whose
	     * local state is the tile itself; that is how the drop handler knows which view to swap
	     * with. The clip data is empty because the text travels through dragtext instead.
	     */
	    public void swapStructure(View tv) {
	    	dragtext = ((TextView) tv).getText().toString();
            ClipData data = ClipData.newPlainText("", "");
            // This background is set before the shadow is built, so the drag shadow drawn during
            // startDrag uses it; the tile left in place then gets a different background.
            ResourceUtil.setBackgroundCompat(tv, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a8")));
            DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(tv);
            tv.startDrag(data, shadowBuilder, tv, 0);
            tv.setVisibility(View.VISIBLE);
			ResourceUtil.setBackgroundCompat(tv, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a6")));
	    }
	
	
	
	/**
	 * Each tile has its own instance. Here v is the tile receiving the event and the local state
	 * is the tile being dragged.
	 */
	class MyDragListener implements OnDragListener {
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            // This is the view that swapStructure passed to startDrag; it is null when the drag
            // supplied no local state, and the drop case skips that.
            final View view = (View) event.getLocalState();
        	
            switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // do nothing
                break;
            // Every enabled tile's listener receives this event, so the reset can run several
            // times for one drag. It touches only unlocked tiles, so placed tiles keep their
            // background.
            case DragEvent.ACTION_DRAG_ENDED:
            	// Reset the background of every item not yet placed correctly
            	if (a1 == 0) {
            		ResourceUtil.setBackgroundCompat(parasitic_swappingText, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a7")));
    			}
		    	if (a2 == 0) {
		    		ResourceUtil.setBackgroundCompat(insectivorous_swappingText, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a7")));
				}
		    	if (a3 == 0) {
		    		ResourceUtil.setBackgroundCompat(saprotrophic_swappingText, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a7")));
				}
		    	if (a4 == 0) {
		    		ResourceUtil.setBackgroundCompat(symbiotic_swappingText, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a7")));
				}
                       break;
            case DragEvent.ACTION_DRAG_EXITED:
            
                        break;
            // Exchanges the descriptions of the dragged tile and this target, then returns both to
            // the default background.
            case DragEvent.ACTION_DROP:
                if (view != null) {
            		final ViewGroup owner = (ViewGroup) view.getParent();
                     TextView dropTarget = (TextView) v;
            		droptext = dropTarget.getText().toString();
                    dropTarget.setText(dragtext.toString());
                    ((TextView) view).setText(droptext.toString());
                    ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a7")));
                    ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a7")));
                    // Locking and feedback run only when both views are among the four tiles.
                    // SoundStr is called once with each tile as itemOne, so whichever tile was
                    // dragged gets matched.
                    if (v==parasitic_swappingText || v==insectivorous_swappingText || v==saprotrophic_swappingText || v==symbiotic_swappingText) {
                           if (view==parasitic_swappingText || view==insectivorous_swappingText || view==saprotrophic_swappingText || view==symbiotic_swappingText) {
							dragStr(view);
						}
						// Example: dragging parasitic (showing the saprotrophic text) onto
						// saprotrophic makes saprotrophic correct. In this first call dropView
						// matches itemThree, the saprotrophic check passes and the positive sound
						// plays, while the other three calls match no branch.
						SoundStr(view, v, parasitic_swappingText, Parasitic_expTxt, insectivorous_swappingText, Insectivorous_expTxt, saprotrophic_swappingText, Saprotrophic_expTxt, symbiotic_swappingText, Symbiotic_expTxt);
						SoundStr(view, v, insectivorous_swappingText, Insectivorous_expTxt, parasitic_swappingText, Parasitic_expTxt, saprotrophic_swappingText, Saprotrophic_expTxt, symbiotic_swappingText, Symbiotic_expTxt);
						SoundStr(view, v, saprotrophic_swappingText, Saprotrophic_expTxt, parasitic_swappingText, Parasitic_expTxt, insectivorous_swappingText, Insectivorous_expTxt, symbiotic_swappingText, Symbiotic_expTxt);
						SoundStr(view, v, symbiotic_swappingText, Symbiotic_expTxt, parasitic_swappingText, Parasitic_expTxt, insectivorous_swappingText, Insectivorous_expTxt, saprotrophic_swappingText, Saprotrophic_expTxt);
						// Removing and re-adding the dragged tile moves it to the end of its
						// parent's children, so it draws above its siblings. A drop on itself also
						// restores the default background.
						if (v == view) {
							owner.removeView(view);
		                owner.addView(view);
		                ResourceUtil.setBackgroundCompat(view, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_7a7")));
						}
						else {
							owner.removeView(view);
		                	  owner.addView(view);
		                	  view.setVisibility(View.VISIBLE);
						}
                }
                view.setVisibility(View.VISIBLE);
            }
               break;
			default:
                break;
            }
            // Returning true for every event, including DRAG_STARTED, tells Android this tile
            // wants the rest of the drag's events and accepts drops.
            return true;
        }
    }

}
