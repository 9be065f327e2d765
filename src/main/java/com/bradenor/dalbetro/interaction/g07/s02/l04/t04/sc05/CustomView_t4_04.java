/*
 * Runs a two-column sorting exercise. Once an intro audio clip finishes, the user drags twelve
 * labelled text items onto a left or right drop area, and each drop fills the next empty slot of
 * that column; dropping on a centre area sends the item back. The counters counterL and counterR
 * track filled slots. When they sum to 12, the submit button appears and gets a click handler that
 * copies the slot texts into a result panel and marks result images by matching fixed item names.
 * A drag's source view travels both as the drag's local state and in the shared field dragView.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc05;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t4_04 extends DisposableRelativeLayout
{
    /**
     * Index of the next free slot in the left and right columns; each rises by one per filled
     * drop, and their sum gates the submit button.
     */
    public int counterR=0,counterL=0;
    public TextView dragView;
    /**
     * The id arrays are parallel by index: left slot i in dropL pairs with submitL[i] and
     * imgsubmitIdL[i], and the right arrays pair the same way, so reordering one array without the
     * others mismatches results.
     */
    public int[] dropL = {R.id.tvdrop1,R.id.tvdrop2,R.id.tvdrop3,R.id.tvdrop4,R.id.tvdrop5,R.id.tvdrop6
    	,R.id.tvdrop13,R.id.tvdrop14,R.id.tvdrop15,R.id.tvdrop16,R.id.tvdrop17,R.id.tvdrop18};
    public int[] dropR = {R.id.tvdrop7,R.id.tvdrop8,R.id.tvdrop9,R.id.tvdrop10,R.id.tvdrop11,R.id.tvdrop12
    	,R.id.tvdrop19,R.id.tvdrop20,R.id.tvdrop21,R.id.tvdrop22,R.id.tvdrop23,R.id.tvdrop24};
    public int[] submitL = {R.id.tvtext1,R.id.tvtext2,R.id.tvtext3,R.id.tvtext4,R.id.tvtext5,R.id.tvtext6
    	,R.id.tvtext13,R.id.tvtext14,R.id.tvtext15,R.id.tvtext16,R.id.tvtext17,R.id.tvtext18};
    public int[] submitR = {R.id.tvtext7,R.id.tvtext8,R.id.tvtext9,R.id.tvtext10,R.id.tvtext11,R.id.tvtext12
    	,R.id.tvtext19,R.id.tvtext20,R.id.tvtext21,R.id.tvtext22,R.id.tvtext23,R.id.tvtext24};
    /**
     * Ids of the twelve draggable items; each item's content description is the label copied into
     * a slot.
     */
    public int[] touchTv = {R.id.tvdrag1,R.id.tvdrag2,R.id.tvdrag3,R.id.tvdrag4,R.id.tvdrag5,R.id.tvdrag6,
			R.id.tvdrag7,R.id.tvdrag8,R.id.tvdrag9,R.id.tvdrag10,R.id.tvdrag11,R.id.tvdrag12};
    public int[] imgsubmitIdL = {R.id.iv1T4_04,R.id.iv2T4_04,R.id.iv3T4_04,R.id.iv4T4_04,R.id.iv5T4_04,
			R.id.iv6T4_04,R.id.iv13T4_04,R.id.iv14T4_04,R.id.iv15T4_04,R.id.iv16T4_04,R.id.iv17T4_04,R.id.iv18T4_04};
    public int[] imgsubmitIdR = {R.id.iv7T4_04,R.id.iv8T4_04,R.id.iv9T4_04,R.id.iv10T4_04,R.id.iv11T4_04,
			R.id.iv12T4_04,R.id.iv19T4_04,R.id.iv20T4_04,R.id.iv21T4_04,R.id.iv22T4_04,R.id.iv23T4_04,R.id.iv24T4_04};
    /**
     * View arrays sized from the id arrays and filled in the constructor after the layout is
     * added; they are indexed exactly like their id arrays.
     */
    public TextView[] dropLTxtVw = new TextView[dropL.length];
    public TextView[] dropRTxtVw = new TextView[dropR.length];
    public TextView[] touchTxtVw = new TextView[touchTv.length];
    public TextView[] submitLtxtVw = new TextView[submitL.length];
    public TextView[] submitRtxtVw = new TextView[submitR.length];
    public ImageView[] submitImgVwL = new ImageView[imgsubmitIdL.length];
    public ImageView[] submitImgVwR = new ImageView[imgsubmitIdR.length];
    /**
     * Set true by any ACTION_DROP that MyDrag handles and reset at each drag start;
     * ACTION_DRAG_ENDED restores the source view only while it is still false.
     */
    public Boolean isDraged = false;
    public RelativeLayout rootContainer;
    public LayoutInflater inflator;
    /**
     * Inflates the exercise layout and adds it as a child so findViewById can reach its views,
     * then resolves every view array. Dragging stays off until the intro audio completes, because
     * all drag and touch listeners are attached only in the completion callback.
     */
    public CustomView_t4_04(final Context context)
    {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g07_s02_l04_t4_04,null);
        addView(rootContainer);
        // One loop fills both columns, which relies on dropL and dropR having the same length, 12
        // each.
        for(int i=0;i<dropLTxtVw.length;i++)
        {
            dropLTxtVw[i] = (TextView)findViewById(dropL[i]);
            dropRTxtVw[i] = (TextView)findViewById(dropR[i]);
         }
        for(int i=0;i<submitL.length;i++)
        {
            submitLtxtVw[i] = (TextView)findViewById(submitL[i]);
            submitRtxtVw[i] = (TextView)findViewById(submitR[i]);
        }
        for(int i=0;i<touchTv.length;i++){
			touchTxtVw[i] = (TextView)findViewById(touchTv[i]);
		}

        for(int i=0;i<submitImgVwL.length;i++){
			submitImgVwL[i] = (ImageView) findViewById(imgsubmitIdL[i]);
		}
		
        for(int i=0;i<submitImgVwR.length;i++){
			submitImgVwR[i] = (ImageView) findViewById(imgsubmitIdR[i]);
		}

		// Listeners are attached here rather than up front, so no item can be dragged while the
		// clip plays.
		ResourceUtil.playAudio("cbse_g07_s02_l04_4_4", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {

				// Three views get drag listeners: the left and right hover areas add the item to a
				// column, and the centre background returns it.
				findViewById(R.id.tvdrop1hover).setOnDragListener(new MyDrag());
				findViewById(R.id.tvdrop7hover).setOnDragListener(new MyDrag());
				findViewById(R.id.tvcenbackT4_04).setOnDragListener(new MyDrag());
				
				for(int i =0 ;i<touchTv.length;i++){
					touchTxtVw[i].setOnTouchListener(new MyLongTouchListener());
				}				
			}
		});
		
        // Sets the submit button's colour; the button is only made visible once twelve slots are
        // filled.
        findViewById(R.id.tvsubmitt4_04).setBackground(ResourceUtil.createColorStateDrawable("#8e24aa", "#8e24aa", 180));
        // On screen teardown, disposes this view's resources and releases the media player held by
        // ResourceUtil.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				
				@Override
				public void onScreenDestroy() {
					CustomView_t4_04.this.disposeAll();
					ResourceUtil.releaseMediaPlayer();

				}
			});
		
		ResourceUtil.forceGcAndNotify();
    }

	
	//checkOnSubmit
    public void checkonSubmit()  {	    	
        // For each result slot holding text, shows its image. On the left, the image is replaced
        // with the t4_4a bitmap only when the text equals one of the six names listed; on the
        // right, the same applies to a different set of six names. Other filled slots keep the
        // image the layout gives them, and empty slots are left untouched.
        for(int i=0;i<submitL.length;i++)
        {
            if(!submitLtxtVw[i].getText().equals("")){
				submitImgVwL[i].setVisibility(View.VISIBLE);
            	

				if(submitLtxtVw[i].getText().equals("Steel spoon") || submitLtxtVw[i].getText().equals("Aluminium jar") 
						|| submitLtxtVw[i].getText().equals("Iron nail")	|| 
						submitLtxtVw[i].getText().equals("Copper pan")  || submitLtxtVw[i].getText().equals("Silver plate") 
						|| submitLtxtVw[i].getText().equals("Thermometer")){
					submitImgVwL[i].setImageBitmap(ResourceUtil.getPngBitmap("t4_4a"));
					StringBuilder b5 = new StringBuilder("i=");
					b5.append(i + " " + submitLtxtVw[i].getText());
					String s5 = b5.toString();
				}				
            }
        }
        for(int i=0;i<submitR.length;i++)
        {
            if(!submitRtxtVw[i].getText().equals("")){
				submitImgVwR[i].setVisibility(View.VISIBLE);

				if(submitRtxtVw[i].getText().equals("Wool") || submitRtxtVw[i].getText().equals("Wood") 
						|| submitRtxtVw[i].getText().equals("Paper")	|| 
						submitRtxtVw[i].getText().equals("Eraser")  || submitRtxtVw[i].getText().equals("Glass") 
						|| submitRtxtVw[i].getText().equals("Plastic scale")){
					submitImgVwR[i].setImageBitmap(ResourceUtil.getPngBitmap("t4_4a"));
					StringBuilder b5 = new StringBuilder("i=");
					b5.append(i + " " + submitRtxtVw[i].getText());
					String s5 = b5.toString();
				}				
            }
        }



        // After grading, passes alpha 0 for both bottom text views to the helper.
        ViewHelper.setChildAlpha(CustomView_t4_04.this, R.id.tvtextbot14, 0, R.id.tvtextbot13, 0);

    }

	/**
	 * Receives drag events that reach this layout itself, since it has no drag listener of its
	 * own. Returning true for every action keeps it subscribed after ACTION_DRAG_STARTED. On a
	 * drop or an exit here, the source item is made visible and animated back to its place.
	 */
	@Override
	public boolean onDragEvent(DragEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		if(event.getAction() == DragEvent.ACTION_DROP || event.getAction() == DragEvent.ACTION_DRAG_EXITED)
		{
			// Animates the dragged view from the drop point back to its place
			View view = (View) event.getLocalState();
			view.setVisibility(View.VISIBLE);
			int[] scrLoc = new int[2];
			view.getLocationOnScreen(scrLoc);
			// The start offsets centre the item on the event point, then animate it to 0. Example:
			// with x = 400, view width 100 and screen left 150, translationX starts at 400 - 50 -
			// 150 = 200; the y offset gets an extra 10 pixels.
			ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "translationX",
					x - view.getWidth() / 2 - scrLoc[0], 0f);
			ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY",
					y - view.getHeight() / 2 - scrLoc[1] + 10, 0f);
			AnimatorSet set = new AnimatorSet();
			set.setDuration(500);
			set.playTogether(moveX, moveY);
			set.start();
			// Adding the listener after start() still works, because onAnimationEnd fires only
			// when the 500 ms run ends; it then resets dragView to its idle background.
			set.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationCancel(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					CustomView_t4_04.this.dragView.setBackground(ResourceUtil.createColorStateDrawable("#fff3e0", "#fff3e0", 0));
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

				@Override
				public void onAnimationStart(Animator animation) {
				}
			});
		}
		return true;
	}
	
    /*Drop and Drag*/
    class MyDrag implements View.OnDragListener{

		/**
		 * One instance sits on each of three targets, so every drag delivers ACTION_DRAG_STARTED
		 * and ACTION_DRAG_ENDED to all three; returning true keeps each subscribed so it can
		 * receive the drop.
		 */
		@Override
		public boolean onDrag(View v, DragEvent event) {
			boolean result = true;

			switch (event.getAction()) {
				case DragEvent.ACTION_DRAG_STARTED:
					// Each new drag starts as not yet consumed.
					isDraged = false;
					break;
				case DragEvent.ACTION_DRAG_ENDED:
					// No target took the drop, so the hidden source item is restored. After a drop
					// on a listened target the item is not restored here; after a column drop it
					// stays invisible and leaves play.
					if(!isDraged){
						View vie = (View)event.getLocalState();
						vie.setBackgroundColor(Color.TRANSPARENT);
						vie.setVisibility(View.VISIBLE);
					}
					break;
				case DragEvent.ACTION_DROP:
					isDraged = true;
					CustomView_t4_04.this.dragView.setBackground(ResourceUtil.createColorStateDrawable("#fff3e0", "#fff3e0", 0));
					// A column drop writes the item's content description into the slot at that
					// column's counter, then disables the slot and removes its drag listener.
					// Example: with counterL = 3, the item fills dropLTxtVw[3] and counterL
					// becomes 4. The counter stops at 12, the array length.
					if(v.getId()==R.id.tvdrop1hover)
					{
						if(dropLTxtVw[counterL].getText().equals("")) {

							dropLTxtVw[counterL].setText(dragView.getContentDescription());
							dropLTxtVw[counterL].setContentDescription(dragView.getContentDescription());
							dropLTxtVw[counterL].setEnabled(false);
							dropLTxtVw[counterL].setOnDragListener(null);
							if(counterL<12)
								counterL++;
						}
					}
					else if(v.getId() == R.id.tvdrop7hover)
					{
						if(dropRTxtVw[counterR].getText().equals("")) {

							dropRTxtVw[counterR].setText(dragView.getContentDescription());
							dropRTxtVw[counterR].setContentDescription(dragView.getContentDescription());
							dropRTxtVw[counterR].setEnabled(false);
							dropRTxtVw[counterR].setOnDragListener(null);
							if(counterR<12)
								counterR++;
						}
					}

					else
					{//when it is not dropped , the drag view will again be visible.
						// Drop on the centre background: the item reappears where it started.
						View view = (View) event.getLocalState();
						view.setVisibility(View.VISIBLE);
					}
					//For Making Submit visible
					if(counterL +counterR == 12) {
						// Reaching 12 filled slots, for example 7 left plus 5 right, shows submit
						// and attaches its handler. Any later drop while the sum is still 12
						// attaches an equivalent handler again.
						findViewById(R.id.tvsubmitt4_04).setVisibility(View.VISIBLE);
						submitclick();
					}
					break;
			}
			return result;
		}
	}
	
	
	//OnTouch	
	private final class MyLongTouchListener implements OnTouchListener {
		/**
		 * Each touch event delivered to a draggable item starts a platform drag with an empty clip
		 * and the view itself as local state. It hides the source and records it in dragView. Drop
		 * handling reads the label from dragView's content description, not from the clip.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			
			ClipData data = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);

			view.setVisibility(View.INVISIBLE);

			CustomView_t4_04.this.dragView = (TextView) view;
			ViewHelper
					.newBuilderWithString(" content description")
					.append((Object) view.getContentDescription()).toString();

			return true;
		}
	}
	
	
		
	//Shadow Builder
	private static class MyDragShadowBuilder extends DragShadowBuilder {
		
		public View myView;
		/**
		 * Static, so all builders share one drawable, and each new builder replaces it.
		 */
		public static Drawable shadow;  // the drag shadow image, defined as a drawable thing
				
		/**
		 * Also tints the source view with the highlight colour while it is dragged; the drop and
		 * animation handlers set it back.
		 */
		public MyDragShadowBuilder( View view)
		{
			super(view);
					
		    // Stores myview in the constructor.
		    myView = view;
			shadow = new ColorDrawable(Color.LTGRAY);

			myView.setBackground(ResourceUtil.createColorStateDrawable("#00e6ff", "#00e6ff", 0));
		}
		
		/**
		 * Works from the source view's width w and height h. The helper's return value becomes the
		 * touch x and h becomes the touch y.
		 */
		@Override
		public void onProvideShadowMetrics (Point size, Point touch) {
			
			int w = getView().getWidth();
			int h = getView().getHeight();
			
			shadow.setBounds(0,0, w, h );
			
		    int[]scrLoc = {0,0};
		    
		    int shadowSize =  ViewHelper.getLocationAndSetPoint(myView, scrLoc, size, w, h, w, 2);
		    
		    int height = h;
		    
		    // Sets the touch point's position
		    touch.set(shadowSize, height);	    
		    
		}
		
	}	
	//Submit Click 
	public void submitclick(){
		// Sets the submit button's click handler, replacing any earlier one. On click it shows the
		// result panel and copies each non-empty slot's text to the result slot with the same
		// index.
		findViewById(R.id.tvsubmitt4_04).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				findViewById(R.id.relsubmitT4_04).setVisibility(View.VISIBLE);

				for(int i=0;i<dropLTxtVw.length;i++)
				{
					if(!dropLTxtVw[i].getText().equals(""))
						submitLtxtVw[i].setText(dropLTxtVw[i].getText());
					
					// checkonSubmit runs on every pass of both loops, 24 times per click. It only
					// sets visibility and images from the current result texts, so the final state
					// equals a single call after all copying.
					checkonSubmit();
					
				}

				for(int i=0;i<dropRTxtVw.length;i++)
				{
					if(!dropRTxtVw[i].getText().equals(""))
						submitRtxtVw[i].setText(dropRTxtVw[i].getText());

					checkonSubmit();
				}
							
			}
		});
		
	}
}
