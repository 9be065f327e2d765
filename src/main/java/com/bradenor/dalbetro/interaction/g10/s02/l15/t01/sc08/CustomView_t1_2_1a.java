/*
 * Runs a drag-and-drop sorting screen: sixteen item images must each be dropped on one of two drop
 * areas, eight items per area. The constructor inflates the layout, looks up the views and then
 * plays intro audio, and the touch and drag listeners are attached only in that audio's completion
 * callback. A touch stores the item in the shared dragView field and starts a platform drag. On a
 * drop, the drag listeners on the two drop areas and the background layout read that field to
 * decide whether item and area match. Once all sixteen flags are 1, a CustomView_t1_2_1b replaces
 * this screen after 1500 ms.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t01.sc08;

import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t1_2_1a extends DisposableRelativeLayout {
	
	/**
	 * Kept so the drop handler can cast it to ScreenBrowseActivity when switching screens; the
	 * constructor must therefore receive that activity.
	 */
	public Context context;
	public RelativeLayout rootContainer;
	/**
	 * dragView holds the item most recently touched; every drag listener reads it, since the
	 * ClipData carries nothing.
	 */
	public ImageView dragView,plasticCan,mobile,egg,foil,bottle,banana,leaves,wood,nonbiodroparea,biodroparea;
	public RelativeLayout re_Layout;
	public int windowwidth,windowheight;
	
	public int x_move;
	public int y_move;
	public ImageView tire,polythenebags,apple,animalwaste,bag,can,cotton,metal,greendustbin,bluedustbin;
	
	/**
	 * Each flag is 0 until its item lands on the matching drop area, then 1; it is assigned, never
	 * incremented, so a repeat match cannot push it past 1.
	 */
	public int tireCount=0,polyCount=0,eggCount=0,plasCanCount=0,foilCount=0,bottleCount=0,bananaCount=0,
			appleCount=0,animwasteCount=0,leavesCount=0,woodCount=0,mobileCount=0,bagCount=0,
			canCount=0,cottonCount=0,metalCount=0;
	

	public CustomView_t1_2_1a(Context context) {
		super(context);
		this.context = context;
		
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		// With a null parent, the root element's layout_ attributes are not applied to the
		// inflated layout.
		rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g10_s10_t1_4_1a, null);
		// Must precede loadContainer, because its findViewById calls search this layout's children
		// and would return null before the inflated tree is attached.
		addView(rootContainer);
		
		loadContainer();
		playAudio("cbse_g10_s02_l15_sc1_2_1a");
		
		// On screen destroy, the views held by this layout are disposed and the shared media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				
		    	CustomView_t1_2_1a.this.disposeAll();
		    	ResourceUtil.releaseMediaPlayer();
			}
		});
		
    	ResourceUtil.forceGcAndNotify();
	}

	// Fades the view in and, after the given delay, back out again.
	public static void blinkEffect(View view, int offset, int unusedStart, int unusedEnd, int durationMs, int delay) {
		// Alpha moves between 0.5 and 1 in both directions, so the view dims but never disappears.
		AlphaAnimation fadeIn = new AlphaAnimation(0.5F, 1.0F);
		long duration = durationMs;
		fadeIn.setDuration(duration);
		AlphaAnimation fadeOut = ViewHelper.offsetAndCreateAlpha(fadeIn, delay + offset, 1.0F, 0.5F);
		fadeOut.setDuration(duration);
		// This start offset is set last, so the fade-out begins once the fade-in and the delay
		// have passed, whatever offsetAndCreateAlpha applied before.
		fadeOut.setStartOffset(duration + delay + offset);
		// With false, each child animation keeps its own interpolator instead of sharing the
		// set's.
		AnimationSet set = new AnimationSet(false);
		set.addAnimation(fadeOut);
		set.addAnimation(fadeIn);
		view.startAnimation(set);
	}

	private void loadContainer() {
		
		
		biodroparea = (ImageView)findViewById(R.id.biodroparea);
		nonbiodroparea = (ImageView)findViewById(R.id.nonbiodroparea);
		re_Layout = (RelativeLayout)findViewById(R.id.re_Layout);
		
		greendustbin = (ImageView) findViewById(R.id.greendustbin);
		bluedustbin = (ImageView) findViewById(R.id.bluedustbin);
		
		
		tire = (ImageView)findViewById(R.id.tire);
		metal = (ImageView)findViewById(R.id.metal);
		polythenebags = (ImageView)findViewById(R.id.polythenebags);
		cotton = (ImageView)findViewById(R.id.cotton);
		can = (ImageView)findViewById(R.id.can);
		bag = (ImageView)findViewById(R.id.bag);
		mobile = (ImageView)findViewById(R.id.mobile);
		leaves = (ImageView)findViewById(R.id.leaves);
		wood = (ImageView)findViewById(R.id.wood);
		animalwaste = (ImageView)findViewById(R.id.animalwaste);
		apple = (ImageView)findViewById(R.id.apple);
		banana = (ImageView)findViewById(R.id.banana);
		bottle = (ImageView)findViewById(R.id.bottle);
		foil = (ImageView)findViewById(R.id.foil);
		plasticCan = (ImageView)findViewById(R.id.plasticCan);
		egg = (ImageView)findViewById(R.id.egg);
		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
	    windowwidth = metrics.widthPixels;
	    windowheight = metrics.heightPixels;
		
	}

	// Dragging is enabled only after the intro audio has finished.
	public void playAudio(String audioname)
	{
		// Until this completion callback fires, no item has a touch listener and no area a drag
		// listener, so touches start no drag.
		ResourceUtil.playAudio(audioname, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
		
				// Each item gets its own listener instance; they all write the same dragView
				// field.
				tire.setOnTouchListener(new MyTouchListener1());
				metal.setOnTouchListener(new MyTouchListener1());
				polythenebags.setOnTouchListener(new MyTouchListener1());
				cotton.setOnTouchListener(new MyTouchListener1());
				can.setOnTouchListener(new MyTouchListener1());
				bag.setOnTouchListener(new MyTouchListener1());
				mobile.setOnTouchListener(new MyTouchListener1());
				leaves.setOnTouchListener(new MyTouchListener1());
				wood.setOnTouchListener(new MyTouchListener1());
				animalwaste.setOnTouchListener(new MyTouchListener1());
				apple.setOnTouchListener(new MyTouchListener1());
				banana.setOnTouchListener(new MyTouchListener1());
				bottle.setOnTouchListener(new MyTouchListener1());
				foil.setOnTouchListener(new MyTouchListener1());
				plasticCan.setOnTouchListener(new MyTouchListener1());
				egg.setOnTouchListener(new MyTouchListener1());
				
				// The background layout is also a drop target, so a drop off both areas still
				// reaches this listener and takes the re_Layout branch that shows the item again.
				re_Layout.setOnDragListener(new MyDragListener1());
				biodroparea.setOnDragListener(new MyDragListener1());
				nonbiodroparea.setOnDragListener(new MyDragListener1());
				
			}
		});
	
	}
	
	
	
	
//**********************___________touch_listeners_________**************************//	

	private class MyTouchListener1 implements View.OnTouchListener {
		public int [] gap = new int[2];
		public float x=0,y=0;
	
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Recorded before the drag starts because the ClipData passed below is empty and the
			// drop logic identifies the item only through this field.
			dragView = (ImageView)view;
			
		// The touched view is passed as the drag's local state.
		ViewHelper.startDragWithShadow(view,ClipData.newPlainText("", ""), view, 0);
			
			// Returning false leaves the touch event unconsumed.
			return false;
		}
	}
	
	//------------------Drag Listeners------------------------------
		private class MyDragListener1 implements View.OnDragListener {

			@Override
			public boolean onDrag(View v, DragEvent event) {
				
				switch (event.getAction()) {
				case DragEvent.ACTION_DRAG_STARTED:
					// ACTION_DRAG_STARTED reaches all three registered listeners, so the item is
					// hidden while only its drag shadow moves.
					dragView.setVisibility(View.INVISIBLE);
					
					break;
				case DragEvent.ACTION_DRAG_ENTERED:
					dragView.setVisibility(View.INVISIBLE);
					 
					break;
				case DragEvent.ACTION_DRAG_EXITED:

					// Leaving any target shows the item again; entering another hides it once
					// more.
					dragView.setVisibility(View.VISIBLE);
					break;
				case DragEvent.ACTION_DROP:
					// Played on every drop before any match is tested, so a correct drop also
					// triggers the positive sound right after this one.
					ResourceUtil.playAudio("cbse_g10_s02_l15_negative_sfx");

				
					// Each branch pairs one drop area with one item id. The biodroparea accepts
					// banana, egg, cotton, animalwaste, leaves, wood, bag and apple, and the
					// nonbiodroparea accepts the other eight. A match hides that item, blinks the
					// bin beside its area and sets its flag.
					if((v == biodroparea)&&(dragView.getId() == R.id.banana))
					{
						
						banana.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						// With these arguments, the fade-in runs 150-250 ms (its offset is
						// delay + offset) and the fade-out 250-350 ms.
						blinkEffect(greendustbin,50, 0, 0, 100, 100);
						bananaCount=1;
					}
					else if((v == biodroparea)&&(dragView.getId() == R.id.egg))
					{
						
						egg.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(greendustbin,50, 0, 0, 100, 100);
						eggCount=1;
					}
					else if((v == biodroparea)&&(dragView.getId() == R.id.cotton))
					{
						
						cotton.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(greendustbin,50, 0, 0, 100, 100);
						cottonCount=1;
					}
					else if((v == biodroparea)&&(dragView.getId() == R.id.animalwaste))
					{
						
						animalwaste.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(greendustbin,50, 0, 0, 100, 100);
						animwasteCount=1;
					}
					else if((v == biodroparea)&&(dragView.getId() == R.id.leaves))
					{
						
						leaves.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(greendustbin,50, 0, 0, 100, 100);
						leavesCount=1;
					}
					else if((v == biodroparea)&&(dragView.getId() == R.id.wood))
					{
						
						wood.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(greendustbin,50, 0, 0, 100, 100);
						woodCount=1;
					}
					else if((v == biodroparea)&&(dragView.getId() == R.id.bag))
					{
						
						bag.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(greendustbin,50, 0, 0, 100, 100);
						bagCount=1;
					}
					else if((v == biodroparea)&&(dragView.getId() == R.id.apple))
					{
						
						apple.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(greendustbin,50, 0, 0, 100, 100);
						appleCount=1;
					}

					else if((v == nonbiodroparea)&&(dragView.getId() == R.id.tire))
					{
						
						tire.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(bluedustbin,50, 0, 0, 100, 100);
						tireCount=1;
					}
					else if((v == nonbiodroparea)&&(dragView.getId() == R.id.mobile))
					{
						
						mobile.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(bluedustbin,50, 0, 0, 100, 100);
						mobileCount=1;
					}
					else if((v == nonbiodroparea)&&(dragView.getId() == R.id.polythenebags))
					{
						
						polythenebags.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(bluedustbin,50, 0, 0, 100, 100);
						polyCount=1;
					}
					else if((v == nonbiodroparea)&&(dragView.getId() == R.id.bottle))
					{
						
						bottle.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(bluedustbin,50, 0, 0, 100, 100);
						bottleCount=1;
					}
					else if((v == nonbiodroparea)&&(dragView.getId() == R.id.can))
					{
						
						can.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(bluedustbin,50, 0, 0, 100, 100);
						canCount=1;
					}
					else if((v == nonbiodroparea)&&(dragView.getId() == R.id.plasticCan))
					{
						
						plasticCan.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(bluedustbin,50, 0, 0, 100, 100);
						plasCanCount=1;
					}
					else if((v == nonbiodroparea)&&(dragView.getId() == R.id.foil))
					{
						
						foil.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(bluedustbin,50, 0, 0, 100, 100);
						foilCount=1;
					}
					else if((v == nonbiodroparea)&&(dragView.getId() == R.id.metal))
					{
						
						metal.setVisibility(View.INVISIBLE);
						
						ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
						blinkEffect(bluedustbin,50, 0, 0, 100, 100);
						metalCount=1;
					}
					
					// Dropped outside a bin or into the wrong one: show the item again.
					else if((v == re_Layout))
					{
						dragView.setVisibility(View.VISIBLE);
					}	
					else if((v == nonbiodroparea)||(v == biodroparea))
					{
						dragView.setVisibility(View.VISIBLE);
					}

					
					// Every item sorted: move on to the next screen.
					if((tireCount == 1)&&(polyCount == 1)&&(eggCount == 1)&&(plasCanCount == 1)&&(foilCount == 1)&&(bottleCount == 1)&&
							(bananaCount == 1)&&(appleCount == 1)&&(animwasteCount == 1)&&(leavesCount == 1)&&(woodCount == 1)&&
							(mobileCount == 1)&&(bagCount == 1)&&(canCount == 1)&&(cottonCount == 1)&&(metalCount == 1))
					{
						ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				       // Throws ClassCastException if the Context given to the constructor was not
				       // a ScreenBrowseActivity.
				       ScreenBrowseActivity context = (ScreenBrowseActivity) CustomView_t1_2_1a.this.context;
					   // The next screen is built at drop time, but it is only attached when the
					   // delayed task runs.
					   final View nextView = new CustomView_t1_2_1b(context);
						 
						postThreadDelayed(new Runnable()
						{

							@Override
							public void run() {
					     
								// Removing all children drops rootContainer, so only the next
								// screen remains inside this layout.
								removeAllViews();
								addView(nextView);
						 
							}
						}, 1500L);
					}
					
					break;
				case DragEvent.ACTION_DRAG_ENDED:
					break;
				case DragEvent.ACTION_DRAG_LOCATION:
					break;
				default:
					break;
				}
				// Returning true for every action, ACTION_DRAG_STARTED included, keeps each of
				// these views receiving the rest of the drag's events and reports each drop as
				// handled.
				return true;
			}
		}
		
	}
