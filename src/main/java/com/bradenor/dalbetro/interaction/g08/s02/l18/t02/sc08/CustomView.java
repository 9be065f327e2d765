/*
 * Runs an interactive screen where four draggable items are matched to four waste regions by drag
 * and drop, and tapping a region label or a placed item opens an explanation panel. The
 * constructor inflates the layout, loads bitmaps, wires the listeners and starts a handler-driven
 * reveal that shows the four labels, the item tray and the items in timed steps. A touch on an
 * item sets that item's flag and starts a system drag. On a drop, onDrag reads those flags to
 * either place the matching solution image or play a retry clip. The tap methods and hideAndshow
 * share boolean flags that record which panel is open and which items are already placed. Every
 * clip is queued through setAudioHandler, which cancels any clip still pending.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc08;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * One instance acts as the drag listener for the four regions and as the touch listener for the
 * four labels and the four solution images. The draggable items get a separate anonymous listener.
 */
public class CustomView extends RelativeLayout implements View.OnDragListener, View.OnTouchListener{

	/**
	 * Tray holding the four draggable items. It is moved by bottomView(), by floatBack() and by
	 * every successful drop.
	 */
	public RelativeLayout bottomView;
	/**
	 * Runs the reveal sequence steps. The second destroy listener sets it to null.
	 */
	public Handler handlerLeft;
	public Context context;
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer, backgroundImage, industryRegion;
	public RelativeLayout farmingRegion, domesticRegion,bathingRegion;
	public RelativeLayout houseWasteTextBack,bathWasteTextBack,industryWasteTextBack,farmingWasteTextBack;
	public TextView houseWaste, industryWaste,bathWaste,farmingWaste,houseWasteText,industryWasteText,farmingWasteText1,farmingWasteText2,bathWasteText1,bathWasteText2;
	public TextView houseWasteSolBack,bathWasteSolBack,industryWasteSolBack,farmingWasteSolBack,pollutants,effects,pollutantsHeading,effectsHeading,heading;
	public ImageView houseWasteSol,bathWasteSol,industryWasteSol,farmingWasteSol,broadcasting,chemical,deweeding,domestic;
	/**
	 * Screen size in pixels from the display metrics. The item listener uses these values as upper
	 * bounds for raw drag coordinates.
	 */
	public int windowwidth,windowheight;

	/**
	 * Holds the clip runnable that is currently pending, so the next setAudioHandler call or
	 * screen destruction can cancel it.
	 */
	public Runnable audioThread = null;
	/**
	 * The no-argument Handler binds to the looper of the thread that creates this view, so posted
	 * runnables run on that thread.
	 */
	public Handler handler = new Handler();
	
	@TargetApi(16)
	public CustomView(Context context) {
		super(context);

		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l18_t02_sc08, null);
		// The inflated tree becomes the only child of this view, and every later findViewById
		// searches inside it.
		addView(rootContainer);
		// Queues the intro clip to start 800 ms from now. This works here because field
		// initializers, including handler, run before the constructor body.
		setAudioHandler("cbse_g08_s02_l18_t02_f08");
		// Only the pixel width and height are kept. They clamp drag coordinates in the item
		// listener.
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		windowwidth = displayMetrics.widthPixels;
		windowheight = displayMetrics.heightPixels;
		
		backgroundImage = (RelativeLayout) rootContainer.findViewById(R.id.backgroundImage);
		industryRegion = (RelativeLayout) rootContainer.findViewById(R.id.indWasteRegion);
		farmingRegion = (RelativeLayout) rootContainer.findViewById(R.id.farmingWasteRegion);
		domesticRegion = (RelativeLayout) rootContainer.findViewById(R.id.houseWasteRegion);
		bathingRegion = (RelativeLayout) rootContainer.findViewById(R.id.bathingWasteRegion);
		
		houseWaste = (TextView) rootContainer.findViewById(R.id.houseWaste);
		industryWaste = (TextView) rootContainer.findViewById(R.id.indWaste);
		bathWaste = (TextView) rootContainer.findViewById(R.id.bathingWaste);
		farmingWaste = (TextView) rootContainer.findViewById(R.id.farmingWaste);
		
		houseWasteTextBack = (RelativeLayout) rootContainer.findViewById(R.id.houseWasteTextBack);
		industryWasteTextBack = (RelativeLayout) rootContainer.findViewById(R.id.indWasteTextBack);
		bathWasteTextBack = (RelativeLayout) rootContainer.findViewById(R.id.bathingWasteTextBack);
		farmingWasteTextBack = (RelativeLayout) rootContainer.findViewById(R.id.farmingWasteTextBack);
		
		
		houseWasteText = (TextView) rootContainer.findViewById(R.id.houseWasteText);
		industryWasteText = (TextView) rootContainer.findViewById(R.id.indWasteText);
		bathWasteText1 = (TextView) rootContainer.findViewById(R.id.bathingWasteText1);
		farmingWasteText1 = (TextView) rootContainer.findViewById(R.id.farmingWasteText1);
		bathWasteText2 = (TextView) rootContainer.findViewById(R.id.bathingWasteText2);
		farmingWasteText2 = (TextView) rootContainer.findViewById(R.id.farmingWasteText2);
		

		// The two-line panels for bathing and farming fill two text views each, while house and
		// industry use one.
		houseWasteText.setText(R.string.houseWaste);
		industryWasteText.setText(R.string.indWaste);
		bathWasteText1.setText(R.string.bathingWasteText1);
		farmingWasteText1.setText(R.string.farmingWasteText1);
		bathWasteText2.setText(R.string.bathingWasteText2);
		farmingWasteText2.setText(R.string.farmingWasteText2);

		houseWasteSol = (ImageView) rootContainer.findViewById(R.id.houseWasteSol);
		industryWasteSol = (ImageView) rootContainer.findViewById(R.id.indWasteSol);
		bathWasteSol = (ImageView) rootContainer.findViewById(R.id.bathingWasteSol);
		farmingWasteSol = (ImageView) rootContainer.findViewById(R.id.farmingWasteSol);
		
		houseWasteSolBack = (TextView) rootContainer.findViewById(R.id.houseWasteSolBack);
		industryWasteSolBack = (TextView) rootContainer.findViewById(R.id.indWasteSolBack);
		bathWasteSolBack = (TextView) rootContainer.findViewById(R.id.bathingWasteSolBack);
		farmingWasteSolBack = (TextView) rootContainer.findViewById(R.id.farmingWasteSolBack);
		
		chemical = (ImageView) rootContainer.findViewById(R.id.chemical);
		broadcasting = (ImageView) rootContainer.findViewById(R.id.broadcast);
		deweeding = (ImageView) rootContainer.findViewById(R.id.deweeding);
		domestic = (ImageView) rootContainer.findViewById(R.id.domestic);

		
		// Each solution image and each draggable item gets its starting bitmap here. A correct
		// drop later swaps the item's bitmap for a different one.
		ResourceUtil.setBackgroundCompat(houseWasteSol, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_12")));
		ResourceUtil.setBackgroundCompat(industryWasteSol, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_10")));
		ResourceUtil.setBackgroundCompat(bathWasteSol, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_13")));
		ResourceUtil.setBackgroundCompat(farmingWasteSol, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_11")));
		
		ResourceUtil.setBackgroundCompat(chemical, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
		ResourceUtil.setBackgroundCompat(broadcasting, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_03")));
		ResourceUtil.setBackgroundCompat(deweeding, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		ResourceUtil.setBackgroundCompat(domestic, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_05")));

		ResourceUtil.setBackgroundCompat(backgroundImage, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_01")));
		
		// The regions are the drop targets. onDrag uses the region's id to decide which item flag
		// counts as a match.
		industryRegion.setOnDragListener(this);
		farmingRegion.setOnDragListener(this);
		domesticRegion.setOnDragListener(this);
		bathingRegion.setOnDragListener(this);
		
		// Touches on the four labels are routed through onTouch to houseWaste, industryWaste,
		// bathingWaste or farmingWaste.
		houseWaste.setOnTouchListener(this);
		industryWaste.setOnTouchListener(this);
		bathWaste.setOnTouchListener(this);
		farmingWaste.setOnTouchListener(this);
		
		// Placed solution images route through onTouch to their Sol methods, which open the
		// solution panel.
		houseWasteSol.setOnTouchListener(this);
		industryWasteSol.setOnTouchListener(this);
		bathWasteSol.setOnTouchListener(this);
		farmingWasteSol.setOnTouchListener(this);
		
		bottomView = (RelativeLayout) rootContainer.findViewById(R.id.bottomView);
		
		// Any touch on the tray toggles it up or down. Returning false leaves the event to the
		// tray's own handling.
		bottomView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				bottomView();
				return false;
			}
		});
		
		
		
		handlerLeft = new Handler();
		// Reveals the screen elements one step at a time
		sequenceThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// New animation objects are built on every step, so a step never shares animation
				// state with the one before it.
				ScaleAnimation scale = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	             scale.setDuration(500);
	             
	             AlphaAnimation alphaShow = new AlphaAnimation(0.0f , 1.0f );
				alphaShow.setDuration(500);
	             TranslateAnimation tAnimation4 = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-100), 0, 0, 0);
	             tAnimation4.setDuration(100);
				 
	             // Trace: the first run sees index 1 and reveals the industry label. Each later
	             // run handles the next index, and the run that sees 8 returns without reposting,
	             // which ends the sequence.
	             if( index > 7)
	             {
	            	 Thread.interrupted();
	            	 return;
	             }
	             else if(index == 1 ){
	            	 industryWaste.setVisibility(View.VISIBLE);
	            	 industryWaste.startAnimation(scale);
	             }else if(index == 2){
	            	 bathWaste.setVisibility(View.VISIBLE);
	            	 bathWaste.startAnimation(scale);
	             }else if(index == 3){
	            	 houseWaste.setVisibility(View.VISIBLE);
	            	 houseWaste.startAnimation(scale);
	             }else if(index == 4){
	            	 farmingWaste.setVisibility(View.VISIBLE);
	            	 farmingWaste.startAnimation(scale);
	             }else if(index == 5){
	            	 // Step 5 slides the tray in from 100 dp to the left over 100 ms.
	            	 bottomView.setVisibility(View.VISIBLE);
	            	 bottomView.startAnimation(tAnimation4);
	            	
	             }else if(index == 6){
	            	 chemical.setVisibility(View.VISIBLE);
	            	 broadcasting.setVisibility(View.VISIBLE);
	            	 deweeding.setVisibility(View.VISIBLE);
	            	 domestic.setVisibility(View.VISIBLE);
	            	 chemical.startAnimation(alphaShow);
	            	 broadcasting.startAnimation(alphaShow);
	            	 deweeding.startAnimation(alphaShow);
	            	 domestic.startAnimation(alphaShow);
	             }else if(index == 7){
	            	 // Step 7 calls bottomView() while up is still false, so the tray slides down
	            	 // 70 dp and the items 50 dp, and up becomes true.
	            	 bottomView();
	             }
	             
	             // The Thread object is only posted to handlerLeft and never started. Its run
	             // method therefore executes on handlerLeft's looper thread, the only place it may
	             // touch views.
	             index++;
			     // Steps follow 800 ms apart. With the 3000 ms first delay, step 1 runs at 3000
			     // ms, step 7 at 7800 ms and the terminating run at 8600 ms.
			     handlerLeft.postDelayed(sequenceThread, 800);
			}
		});
		// index already holds 1 here because its field initializer runs before the constructor
		// body, even though the field is declared further down.
		handlerLeft.postDelayed(sequenceThread, 3000);
		
		// When the screen is destroyed, this cancels a clip still waiting in handler and releases
		// the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread);
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		
		// Lifts a label 50 dp and holds it there through fillAfter. houseWaste and industryWaste
		// share this one instance.
		tAnimationUp = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(-50));
		tAnimationUp.setDuration(400);
		tAnimationUp.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(tAnimationUp);
		tAnimationUp.setFillAfter(true);
		
		// Same lift but 90 dp, used only by bathingWaste. farmingWaste builds its own 108 dp lift.
		tAnimationUp2 = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(-90));
		tAnimationUp2.setDuration(400);
		tAnimationUp2.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(tAnimationUp2);
		tAnimationUp2.setFillAfter(true);
		
		tAnimationDown = new TranslateAnimation(0, 0, ResourceUtil.getPixelsForDpX(-80), 0);
		tAnimationDown.setDuration(600);
		tAnimationDown.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(tAnimationDown);
		tAnimationDown.setFillAfter(true);
		
		// Loaded from resources and started on whichever text panel a label tap opens.
		slidedown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
		
		
		// Drag starter for the four draggable items. It sets the item's flag and begins a system
		// drag on the down event.
		OnTouchListener listener = new OnTouchListener() {

			// Touch point relative to the touched view, as returned by ResourceUtil.
			public int[] gap = new int[2];

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While Active is false, every event is consumed and nothing else happens.
				if (!Active)
					return true;
				
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
				
				switch (v.getId()) {
				case R.id.chemical: {

					// This is set on every event for this item, before the action is checked, so
					// the flag is already true when the drop reaches onDrag. DRAG_ENDED clears it
					// again.
					chemFlag = true;
					
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						
						// Closes any open panel and returns raised labels before the drag begins,
						// so nothing stays open while the item is moving.
						clearAllAnimation(); 
						originalX = event.getRawX() ;
						originalY = event.getRawY();
						ClipData data = ClipData.newPlainText("", "");
						// The touched view is passed as the drag's local state, and its shadow
						// follows the finger.
						ViewHelper.startDragWithShadow(v, data, v, 0);					 
						gap = ResourceUtil.getRelativeTouchPoint(event, v);
						System.out.println("topx    " + originalX);
						System.out.println("topy   " + originalY);

						break;
					}
					case MotionEvent.ACTION_UP:
						break;

					case MotionEvent.ACTION_MOVE:
						// Raw coordinates are only capped from above. For example, rawX 1200 on a
						// 1080-pixel-wide screen gives x_move 1080, while values below zero pass
						// through unchanged.
						x_move = (int) event.getRawX();
						y_move = (int) event.getRawY();
						if (x_move > windowwidth)
							x_move = windowwidth;

						if (y_move > windowheight)
							y_move = windowheight;

						break;

					default:
						break;
					}
					break;
				}
				// Same handling as the chemical case, but it sets broadFlag. onDrag accepts
				// broadFlag only on the bathing region.
				case R.id.broadcast: {

					broadFlag = true;
					
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						clearAllAnimation(); 
						gap = ResourceUtil.getRelativeTouchPoint(event, v);
						ClipData data = ClipData.newPlainText("", "");
						ViewHelper.startDragWithShadow(v, data, v, 0);
						
						gap = ResourceUtil.getRelativeTouchPoint(event, v);
						System.out.println("topx    " + originalX);
						System.out.println("topy   " + originalY);

						break;
					}
					case MotionEvent.ACTION_UP:
						break;

					case MotionEvent.ACTION_MOVE:

						x_move = (int) event.getRawX();
						y_move = (int) event.getRawY();

						if (x_move > windowwidth)
							x_move = windowwidth;

						if (y_move > windowheight)
							y_move = windowheight;

						break;

					default:
						break;
					}
					break;
				}

				// Same handling again for the deweeding item. deweedFlag is accepted only on the
				// farming region.
				case R.id.deweeding: {

					deweedFlag = true;
					
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						clearAllAnimation(); 
						gap = ResourceUtil.getRelativeTouchPoint(event, v);
						ClipData data = ClipData.newPlainText("", "");
						ViewHelper.startDragWithShadow(v, data, v, 0);
						
						gap = ResourceUtil.getRelativeTouchPoint(event, v);
						System.out.println("topx    " + originalX);
						System.out.println("topy   " + originalY);

						break;
					}
					case MotionEvent.ACTION_UP:
						break;

					case MotionEvent.ACTION_MOVE:

						x_move = (int) event.getRawX();
						y_move = (int) event.getRawY();

						if (x_move > windowwidth)
							x_move = windowwidth;

						if (y_move > windowheight)
							y_move = windowheight;

						break;

					default:
						break;
					}
					break;
				}
				// The domestic item sets domesticFlag, which onDrag accepts only on the house
				// region.
				case R.id.domestic: {

					domesticFlag = true;
					
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						clearAllAnimation(); 
						gap = ResourceUtil.getRelativeTouchPoint(event, v);
						ClipData data = ClipData.newPlainText("", "");
						ViewHelper.startDragWithShadow(v, data, v, 0);
						gap = ResourceUtil.getRelativeTouchPoint(event, v);
						System.out.println("topx    " + originalX);
						System.out.println("topy   " + originalY);

						break;
					}
					case MotionEvent.ACTION_UP:
						break;

					case MotionEvent.ACTION_MOVE:

						x_move = (int) event.getRawX();
						y_move = (int) event.getRawY();

						if (x_move > windowwidth)
							x_move = windowwidth;

						if (y_move > windowheight)
							y_move = windowheight;

						break;

					default:
						break;
					}
					break;
				}
				}
				// Returning true consumes the event, so this view keeps receiving the rest of the
				// gesture.
				return true;
			}
		};

		// Only these four views use the drag-starting listener. The labels and solution images use
		// onTouch instead.
		chemical.setOnTouchListener(listener);
		deweeding.setOnTouchListener(listener);
		broadcasting.setOnTouchListener(listener);
		domestic.setOnTouchListener(listener);
		
		// This destroy handler also cancels the next sequence step, sets handlerLeft to null and
		// drops the animation references.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread);
				handlerLeft.removeCallbacks(sequenceThread);
				handlerLeft = null;
				ResourceUtil.releaseMediaPlayer();
				tAnimationUp = null;
				tAnimationUp2 = null;
				tAnimationUp3 = null;
				tAnimationDown = null;
				slidedown = null;
				
			}
		});
	
		ResourceUtil.forceGcAndNotify();
	}

	public float m_dx, m_dy;
	public float m_lastTouchX, m_lastTouchY, m_posX, m_posY;
	public float m_prevX, m_prevY, m_imgXB, m_imgYB, m_imgXC, m_imgYC;
	/**
	 * index is the reveal step counter, starting at 1. x_move and y_move keep the last clamped raw
	 * drag position.
	 */
	public int x_move, y_move,index=1;

	/**
	 * chemFlag, broadFlag, deweedFlag and domesticFlag mark the item being dragged. indFlag,
	 * houseFlag, farmFlag and bathFlag mark the open label panel. The four *wasteFlag fields mark
	 * the open solution panel. The flags ending in 1 record items already placed correctly.
	 */
	public boolean chemFlag,broadFlag,deweedFlag,domesticFlag,indFlag,houseFlag,farmFlag,bathFlag,indwasteFlag,housewasteFlag,farmwasteFlag,bathwasteFlag,chemFlag1,broadFlag1,deweedFlag1,domesticFlag1;
	/**
	 * Used only as the Runnable posted to handlerLeft.
	 */
	public Thread sequenceThread = null;
	
	/**
	 * Gates both touch listeners. Clip completion sets it back to true.
	 */
	public boolean Active = true;
	public float originalX = 0;
	public float originalY = 0;
	/**
	 * The three built in the constructor are held here so the label methods can reuse them. The
	 * destroy handler sets them to null.
	 */
	public TranslateAnimation tAnimationUp;
	public TranslateAnimation tAnimationUp2;
	public TranslateAnimation tAnimationUp3;
	public TranslateAnimation tAnimationDown;
	public Animation slidedown;
	
	/**
	 * Handles drags over the four regions. On a drop, it checks whether the flag of the dragged
	 * item matches the region under it. A match animates the tray, reveals the solution image,
	 * swaps the item's bitmap, plays the well-done clip and detaches the item's listener. A
	 * mismatch plays the retry clip only when some other item flag is set.
	 */
	@Override
	public boolean onDrag(View v, DragEvent dragEvent) {
		
		final int action = dragEvent.getAction();
		
		// Returning true for ACTION_DRAG_STARTED is what keeps this region receiving the later
		// drag events, including the drop.
		switch (action) {
		case DragEvent.ACTION_DRAG_STARTED:
			break;
		case DragEvent.ACTION_DRAG_ENTERED:
			break;
		case DragEvent.ACTION_DRAG_EXITED:
			break;
		case DragEvent.ACTION_DROP:
			// v is the region that received the drop, so its id selects the matching rule.
			switch (v.getId()) {
			
			case R.id.indWasteRegion:
				
				// Trace: a chemical item dropped here has chemFlag true and is placed. A broadcast
				// item dropped here has broadFlag true, so the retry clip plays. The case then
				// falls through to DRAG_ENDED, which clears both flags.
				if(chemFlag){
					
					TranslateAnimation tAnimation = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(70));
					tAnimation.setDuration(600);
					tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
					tAnimation.setFillAfter(true);
					
					TranslateAnimation tAnimation2 = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(50));
					tAnimation2.setDuration(600);
					tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
					tAnimation2.setFillAfter(true);
				    
					// floatBack() is called next and starts new animations on the same five views,
					// and the later startAnimation replaces these.
					bottomView.startAnimation(tAnimation);	
					chemical.startAnimation(tAnimation2);
					deweeding.startAnimation(tAnimation2);
					domestic.startAnimation(tAnimation2);
					broadcasting.startAnimation(tAnimation2);
					floatBack();
					AlphaAnimation alpha = new AlphaAnimation(0.0f , 1.0f );
					alpha.setDuration(800);
					
					// Fades in the industry solution image, making it visible and touchable for
					// industryWasteSol.
					industryWasteSol.setVisibility(View.VISIBLE);
					industryWasteSol.startAnimation(alpha);
					ResourceUtil.setBackgroundCompat(chemical, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_06")));
					setAudioHandler("cbse_g08_s02_l18_t02_f08WellDone");
					
					// With the listener removed, a placed item cannot be dragged again. chemFlag1
					// keeps it counted as placed for hideAndshow.
					chemical.setOnTouchListener(null);
					
					chemFlag = false;
					chemFlag1 = true;
				}
				else if(deweedFlag||broadFlag||domesticFlag){
					setAudioHandler("cbse_g08_s02_l18_t02_f08TryAgain");
				}break;
			case R.id.farmingWasteRegion:
				
				// The farming region matches only the deweeding item. The success path mirrors the
				// industry one, with the farming solution image and bitmap.
				if(deweedFlag){
					
					TranslateAnimation tAnimation = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(70));
					tAnimation.setDuration(600);
					tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
					tAnimation.setFillAfter(true);
				    
					TranslateAnimation tAnimation2 = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(50));
					tAnimation2.setDuration(600);
					tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
					tAnimation2.setFillAfter(true);
					
					bottomView.startAnimation(tAnimation);	
					chemical.startAnimation(tAnimation2);
					deweeding.startAnimation(tAnimation2);
					domestic.startAnimation(tAnimation2);
					broadcasting.startAnimation(tAnimation2);
					floatBack();
					AlphaAnimation alpha = new AlphaAnimation(0.0f , 1.0f );
					alpha.setDuration(800);
					
					farmingWasteSol.setVisibility(View.VISIBLE);
					farmingWasteSol.startAnimation(alpha);
					ResourceUtil.setBackgroundCompat(deweeding, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_08")));
					setAudioHandler("cbse_g08_s02_l18_t02_f08WellDone");
					deweedFlag = false;
					deweedFlag1 = true;
					deweeding.setOnTouchListener(null);
				}
				else if(chemFlag||broadFlag||domesticFlag){
					setAudioHandler("cbse_g08_s02_l18_t02_f08TryAgain");
				}break;
			case R.id.houseWasteRegion:
				
				// The house region matches only the domestic item.
				if(domesticFlag){
					
					TranslateAnimation tAnimation = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(70));
					tAnimation.setDuration(600);
					tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
					tAnimation.setFillAfter(true);
				    
					TranslateAnimation tAnimation2 = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(50));
					tAnimation2.setDuration(600);
					tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
					tAnimation2.setFillAfter(true);
					
					bottomView.startAnimation(tAnimation);	
					chemical.startAnimation(tAnimation2);
					deweeding.startAnimation(tAnimation2);
					domestic.startAnimation(tAnimation2);
					broadcasting.startAnimation(tAnimation2);
					floatBack();
					AlphaAnimation alpha = new AlphaAnimation(0.0f , 1.0f );
					alpha.setDuration(800);
					
					houseWasteSol.setVisibility(View.VISIBLE);
					houseWasteSol.startAnimation(alpha);
					ResourceUtil.setBackgroundCompat(domestic, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_09")));
					setAudioHandler("cbse_g08_s02_l18_t02_f08WellDone");
					domesticFlag = false;
					domesticFlag1 = true;
					domestic.setOnTouchListener(null);
				}
				else if(chemFlag||broadFlag||deweedFlag){
					setAudioHandler("cbse_g08_s02_l18_t02_f08TryAgain");
				}break;
			case R.id.bathingWasteRegion:
				// The bathing region matches only the broadcast item.
				if(broadFlag){
					
					TranslateAnimation tAnimation = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(70));
					tAnimation.setDuration(600);
					tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
					tAnimation.setFillAfter(true);
				    
					TranslateAnimation tAnimation2 = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(50));
					tAnimation2.setDuration(600);
					tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
					tAnimation2.setFillAfter(true);
					
					bottomView.startAnimation(tAnimation);	
					chemical.startAnimation(tAnimation2);
					deweeding.startAnimation(tAnimation2);
					domestic.startAnimation(tAnimation2);
					broadcasting.startAnimation(tAnimation2);
					floatBack();
					AlphaAnimation alpha = new AlphaAnimation(0.0f , 1.0f );
					alpha.setDuration(800);
					
					bathWasteSol.setVisibility(View.VISIBLE);
					bathWasteSol.startAnimation(alpha);
					ResourceUtil.setBackgroundCompat(broadcasting, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_07")));
					setAudioHandler("cbse_g08_s02_l18_t02_f08WellDone");
					broadFlag = false;
					broadFlag1 = true;
					broadcasting.setOnTouchListener(null);
				}
				else if(chemFlag||deweedFlag||domesticFlag){
					setAudioHandler("cbse_g08_s02_l18_t02_f08TryAgain");
				}
				break;
			
			default:
				break;
			}
		// A drop reaches this case after its inner switch. This case clears the per-item flags, so
		// the next drag starts with only its own item flagged.
		case DragEvent.ACTION_DRAG_ENDED:
			chemFlag = false;
			broadFlag = false;
			deweedFlag = false;
			domesticFlag = false;
		default:
			break;
		}

		// Every drag event is reported as handled, whatever its action.
		return true;

	}

	

	/**
	 * Dispatches taps on labels and solution images by view id. The action is not checked, so each
	 * event delivered calls the method again. The selection flags inside those methods make
	 * repeated calls do nothing until another panel is chosen. Returning false lets the view's own
	 * touch handling run too.
	 */
	@Override
	public boolean onTouch(View v, final MotionEvent event){
		if (!Active){
		return false;
		}
		switch(v.getId()){
		case R.id.houseWaste:
			houseWaste();
			break;
		case R.id.indWaste:
			industryWaste();
			break;
		case R.id.bathingWaste:
			bathingWaste();
			break;
		case R.id.farmingWaste:
			farmingWaste();
			break;
		case R.id.houseWasteSol:
			houseWasteSol();
			break;
		case R.id.indWasteSol:
			industryWasteSol();
			break;
		case R.id.bathingWasteSol:
			bathingWasteSol();
			break;
		case R.id.farmingWasteSol:
			farmingWasteSol();
			break;
			
		}
		return false;
	}
	
	/**
	 * Toggles the tray. Trace: with up false, the tray animates 0 to 70 dp down and the items 0 to
	 * 50 dp, and up becomes true. The next call animates from 70 dp and 50 dp back to 0, and up
	 * becomes false. These are view animations, so only the drawn position moves and the touch
	 * areas stay where the layout put them.
	 */
	public void bottomView(){
		if(!up){
			
			TranslateAnimation tAnimation = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(70));
			tAnimation.setDuration(600);
			tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			tAnimation.setFillAfter(true);
		    
			TranslateAnimation tAnimation2 = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(50));
			tAnimation2.setDuration(600);
			tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
			tAnimation2.setFillAfter(true);
			
			bottomView.startAnimation(tAnimation);	
			chemical.startAnimation(tAnimation2);
			deweeding.startAnimation(tAnimation2);
			domestic.startAnimation(tAnimation2);
			broadcasting.startAnimation(tAnimation2);
			up = true;
		}
		else if(up){
			
			TranslateAnimation tAnimation = new TranslateAnimation(0, 0, ResourceUtil.getPixelsForDpX(70), 0);
			tAnimation.setDuration(600);
			tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			tAnimation.setFillAfter(true);
			
			TranslateAnimation tAnimation2 = new TranslateAnimation(0, 0, ResourceUtil.getPixelsForDpX(50), 0);
			tAnimation2.setDuration(600);
			tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
			tAnimation2.setFillAfter(true);
			
			bottomView.startAnimation(tAnimation);
			chemical.startAnimation(tAnimation2);
			deweeding.startAnimation(tAnimation2);
			domestic.startAnimation(tAnimation2);
			broadcasting.startAnimation(tAnimation2);
			up = false;
		}
	}

	/**
	 * Pushes the tray 85 dp and the items 50 dp down and holds them there. It does not change up,
	 * so the next bottomView() call still follows the previous value of up.
	 */
	public void floatBack(){
		
		TranslateAnimation tAnimation = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(85));
		tAnimation.setDuration(600);
		tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		tAnimation.setFillAfter(true);
	    
		TranslateAnimation tAnimation2 = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(50));
		tAnimation2.setDuration(600);
		tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
		tAnimation2.setFillAfter(true);
	    
		bottomView.startAnimation(tAnimation);	
		chemical.startAnimation(tAnimation2);
		deweeding.startAnimation(tAnimation2);
		domestic.startAnimation(tAnimation2);
		broadcasting.startAnimation(tAnimation2);
	}
	
	/**
	 * Opens the house text panel when it is not already open. It keeps the placed solutions
	 * visible except the house one, lifts the house label, closes every other panel and drops
	 * their animations. It then marks house as the only selected flag and lowers the tray.
	 */
	public void houseWaste(){
		if(!houseFlag){
			hideAndshow(4);
			bathWasteTextBack.setVisibility(View.INVISIBLE);
			farmingWasteTextBack.setVisibility(View.INVISIBLE);
			houseWasteTextBack.setVisibility(View.VISIBLE);
			industryWasteTextBack.setVisibility(View.INVISIBLE);
			houseWasteTextBack.startAnimation(slidedown);
			houseWaste.startAnimation(tAnimationUp);
			
			bathWasteTextBack.clearAnimation();
			farmingWasteTextBack.clearAnimation();
			industryWasteTextBack.clearAnimation();
			bathWasteSolBack.setVisibility(View.INVISIBLE);
			houseWasteSolBack.setVisibility(View.INVISIBLE);
			industryWasteSolBack.setVisibility(View.INVISIBLE);
			farmingWasteSolBack.setVisibility(View.INVISIBLE);
			bathWasteSol.clearAnimation();
			houseWasteSol.clearAnimation();
			farmingWasteSol.clearAnimation();
			industryWasteSol.clearAnimation();
			houseWasteSolBack.clearAnimation();
			industryWasteSolBack.clearAnimation();
			farmingWasteSolBack.clearAnimation();
			bathWasteSolBack.clearAnimation();
			bathWaste.clearAnimation();
			farmingWaste.clearAnimation();
			industryWaste.clearAnimation();
			
			bathFlag = false;
			farmFlag = false;
			indFlag = false;
			houseFlag = true;
			
			indwasteFlag = false;
			housewasteFlag = false;
			farmwasteFlag = false;
			bathwasteFlag = false;
			
			floatBack();
		}
	}
	
	
/**
 * Opens the house solution panel. The solution image moves right 36 dp and up 58 dp, while its
 * backing panel slides in from 100 dp above. Both animations are built, and hideAndshow(5) runs,
 * even when the panel is already open.
 */
public void houseWasteSol(){
		
		TranslateAnimation tAnimation = new TranslateAnimation(0,ResourceUtil.getDpAsPixelX(36) , 0, ResourceUtil.getPixelsForDpX(-58));
		 	tAnimation.setDuration(400);
		 	tAnimation.setRepeatCount(0);
		 	tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		 	tAnimation.setFillAfter(true);
		 	
		 	TranslateAnimation tAnimation2 = new TranslateAnimation(0,0, ResourceUtil.getPixelsForDpX(-100), 0);
		 tAnimation2.setDuration(400);
		 tAnimation2.setRepeatCount(0);
		 tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
		 tAnimation2.setFillAfter(true);
		 
		 hideAndshow(5);
		// Only when this panel is not open yet does it close every label panel and every other
		// solution panel, then mark housewasteFlag as the only selected flag.
		if(!housewasteFlag){
			houseWasteSolBack.setVisibility(View.VISIBLE);
			houseWasteSolBack.startAnimation(tAnimation2);
			houseWasteSol.startAnimation(tAnimation);
			industryWasteSolBack.setVisibility(View.INVISIBLE);
			farmingWasteSolBack.setVisibility(View.INVISIBLE);
			bathWasteSolBack.setVisibility(View.INVISIBLE);
			bathWasteTextBack.setVisibility(View.INVISIBLE);
			farmingWasteTextBack.setVisibility(View.INVISIBLE);
			industryWasteTextBack.setVisibility(View.INVISIBLE);
			houseWasteTextBack.setVisibility(View.INVISIBLE);

			industryWasteSolBack.clearAnimation();
			farmingWasteSolBack.clearAnimation();
			bathWasteSolBack.clearAnimation();
			bathWasteTextBack.clearAnimation();
			farmingWasteTextBack.clearAnimation();
			industryWasteTextBack.clearAnimation();
			houseWasteTextBack.clearAnimation();
			
			bathWasteSol.clearAnimation();
			farmingWasteSol.clearAnimation();
			industryWasteSol.clearAnimation();
			
			houseWaste.clearAnimation();
			farmingWaste.clearAnimation();
			industryWaste.clearAnimation();
			bathWaste.clearAnimation();

			bathFlag = false;
			farmFlag = false;
			indFlag = false;
			houseFlag = false;
			
			indwasteFlag = false;
			housewasteFlag = true;
			farmwasteFlag = false;
			bathwasteFlag = false;
			
			floatBack();
		}
	}
	
	/**
	 * Same steps as houseWaste for the industry label. hideAndshow(1) hides the industry solution,
	 * and the shared tAnimationUp lifts the label 50 dp.
	 */
	public void industryWaste(){
		if(!indFlag){
			hideAndshow(1);
			bathWasteTextBack.setVisibility(View.INVISIBLE);
			farmingWasteTextBack.setVisibility(View.INVISIBLE);
			houseWasteTextBack.setVisibility(View.INVISIBLE);
			industryWasteTextBack.setVisibility(View.VISIBLE);
			industryWasteTextBack.startAnimation(slidedown);
			industryWaste.startAnimation(tAnimationUp);
			
			bathWasteTextBack.clearAnimation();
			farmingWasteTextBack.clearAnimation();
			houseWasteTextBack.clearAnimation();
			bathWasteSolBack.setVisibility(View.INVISIBLE);
			houseWasteSolBack.setVisibility(View.INVISIBLE);
			industryWasteSolBack.setVisibility(View.INVISIBLE);
			farmingWasteSolBack.setVisibility(View.INVISIBLE);
			bathWasteSol.clearAnimation();
			houseWasteSol.clearAnimation();
			farmingWasteSol.clearAnimation();
			industryWasteSol.clearAnimation();
			houseWasteSolBack.clearAnimation();
			industryWasteSolBack.clearAnimation();
			farmingWasteSolBack.clearAnimation();
			bathWasteSolBack.clearAnimation();
			bathWaste.clearAnimation();
			farmingWaste.clearAnimation();
			houseWaste.clearAnimation();
			
			bathFlag = false;
			farmFlag = false;
			indFlag = true;
			houseFlag = false;
			
			indwasteFlag = false;
			housewasteFlag = false;
			farmwasteFlag = false;
			bathwasteFlag = false;
			
			floatBack();
		}
	}
	
	
/**
 * hideAndshow(5) runs before the guard, so every placed solution becomes visible even when this
 * panel is already open.
 */
public void industryWasteSol(){
	
	hideAndshow(5);
	
	// The industry solution moves 50 dp right and 58 dp up, while its panel drops in from 100 dp
	// above.
	TranslateAnimation tAnimation = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(50), 0, ResourceUtil.getPixelsForDpX(-58));
 	tAnimation.setDuration(400);
 	tAnimation.setRepeatCount(0);
 	tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
 	tAnimation.setFillAfter(true);
 	
 	TranslateAnimation tAnimation2 = new TranslateAnimation(0, 0, ResourceUtil.getPixelsForDpX(-100), 0);
 tAnimation2.setDuration(400);
 tAnimation2.setRepeatCount(0);
 tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
 tAnimation2.setFillAfter(true);
		if(!indwasteFlag){
			
			
			industryWasteSolBack.setVisibility(View.VISIBLE);
			industryWasteSolBack.startAnimation(tAnimation2);
			industryWasteSol.startAnimation(tAnimation);
			houseWasteSolBack.setVisibility(View.INVISIBLE);
			farmingWasteSolBack.setVisibility(View.INVISIBLE);
			bathWasteSolBack.setVisibility(View.INVISIBLE);
			bathWasteTextBack.setVisibility(View.INVISIBLE);
			farmingWasteTextBack.setVisibility(View.INVISIBLE);
			industryWasteTextBack.setVisibility(View.INVISIBLE);
			houseWasteTextBack.setVisibility(View.INVISIBLE);

			houseWasteSolBack.clearAnimation();
			farmingWasteSolBack.clearAnimation();
			bathWasteSolBack.clearAnimation();
			bathWasteTextBack.clearAnimation();
			farmingWasteTextBack.clearAnimation();
			industryWasteTextBack.clearAnimation();
			houseWasteTextBack.clearAnimation();
			
			bathWasteSol.clearAnimation();
			farmingWasteSol.clearAnimation();
			houseWasteSol.clearAnimation();
			
			houseWaste.clearAnimation();
			farmingWaste.clearAnimation();
			industryWaste.clearAnimation();
			bathWaste.clearAnimation();

			bathFlag = false;
			farmFlag = false;
			indFlag = false;
			houseFlag = false;
			
			indwasteFlag = true;
			housewasteFlag = false;
			farmwasteFlag = false;
			bathwasteFlag = false;
			
			floatBack();
		}
	}
	
	/**
	 * Opens the bathing two-line panel. It lifts the label 90 dp with tAnimationUp2, and
	 * hideAndshow(2) hides the bathing solution.
	 */
	public void bathingWaste(){
		if(!bathFlag){
			hideAndshow(2);
			bathWasteTextBack.setVisibility(View.VISIBLE);
			farmingWasteTextBack.setVisibility(View.INVISIBLE);
			houseWasteTextBack.setVisibility(View.INVISIBLE);
			industryWasteTextBack.setVisibility(View.INVISIBLE);
			bathWasteTextBack.startAnimation(slidedown);
			bathWaste.startAnimation(tAnimationUp2);
			
			
			farmingWasteTextBack.clearAnimation();
			houseWasteTextBack.clearAnimation();
			industryWasteTextBack.clearAnimation();
			bathWasteSolBack.setVisibility(View.INVISIBLE);
			houseWasteSolBack.setVisibility(View.INVISIBLE);
			industryWasteSolBack.setVisibility(View.INVISIBLE);
			farmingWasteSolBack.setVisibility(View.INVISIBLE);
			bathWasteSol.clearAnimation();
			houseWasteSol.clearAnimation();
			farmingWasteSol.clearAnimation();
			industryWasteSol.clearAnimation();
			houseWasteSolBack.clearAnimation();
			industryWasteSolBack.clearAnimation();
			farmingWasteSolBack.clearAnimation();
			bathWasteSolBack.clearAnimation();
			houseWasteTextBack.clearAnimation();
			houseWaste.clearAnimation();
			farmingWaste.clearAnimation();
			industryWaste.clearAnimation();
			
			bathFlag = true;
			farmFlag = false;
			indFlag = false;
			houseFlag = false;
			
			indwasteFlag = false;
			housewasteFlag = false;
			farmwasteFlag = false;
			bathwasteFlag = false;
			
			floatBack();
		
		}
	}
	
public void bathingWasteSol(){
		hideAndshow(5);
		// The bathing solution rises further than house and industry: 40 dp right and 138 dp up.
		TranslateAnimation tAnimation = new TranslateAnimation(0,ResourceUtil.getDpAsPixelX(40) , 0, ResourceUtil.getPixelsForDpX(-138));
	 	tAnimation.setDuration(400);
	 	tAnimation.setRepeatCount(0);
	 	tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
	 	tAnimation.setFillAfter(true);
	 	
	 	TranslateAnimation tAnimation2 = new TranslateAnimation(0,0, ResourceUtil.getPixelsForDpX(-100), 0);
	 tAnimation2.setDuration(400);
	 tAnimation2.setRepeatCount(0);
	 tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
	 tAnimation2.setFillAfter(true);
		if(!bathwasteFlag){
			bathWasteSolBack.setVisibility(View.VISIBLE);
			bathWasteSolBack.startAnimation(tAnimation2);
			bathWasteSol.startAnimation(tAnimation);
			industryWasteSolBack.setVisibility(View.INVISIBLE);
			houseWasteSolBack.setVisibility(View.INVISIBLE);
			farmingWasteSolBack.setVisibility(View.INVISIBLE);
			industryWasteSol.clearAnimation();
			houseWasteSol.clearAnimation();
			farmingWasteSol.clearAnimation();
			industryWasteSolBack.clearAnimation();
			houseWasteSolBack.clearAnimation();
			farmingWasteSolBack.clearAnimation();
			
			bathWasteTextBack.setVisibility(View.INVISIBLE);
			farmingWasteTextBack.setVisibility(View.INVISIBLE);
			industryWasteTextBack.setVisibility(View.INVISIBLE);
			houseWasteTextBack.setVisibility(View.INVISIBLE);
			
			bathWasteTextBack.clearAnimation();
			farmingWasteTextBack.clearAnimation();
			industryWasteTextBack.clearAnimation();
			houseWasteTextBack.clearAnimation();
			houseWaste.clearAnimation();
			farmingWaste.clearAnimation();
			industryWaste.clearAnimation();
			bathWaste.clearAnimation();
			
			bathFlag = false;
			farmFlag = false;
			indFlag = false;
			houseFlag = false;
			
			indwasteFlag = false;
			housewasteFlag = false;
			farmwasteFlag = false;
			bathwasteFlag = true;
			
			floatBack();
		}
	}
	
	/**
	 * Opens the farming panel. A new 108 dp lift is built on each call instead of reusing a shared
	 * field, and hideAndshow(3) hides the farming solution.
	 */
	public void farmingWaste(){
		if(!farmFlag){
			hideAndshow(3);
			TranslateAnimation tAnimation2 = new TranslateAnimation(0, 0, 0, ResourceUtil.getPixelsForDpX(-108));
			tAnimation2.setDuration(400);
			tAnimation2.setRepeatCount(0);
			tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
			tAnimation2.setFillAfter(true);
			bathWasteTextBack.setVisibility(View.INVISIBLE);
			farmingWasteTextBack.setVisibility(View.VISIBLE);
			houseWasteTextBack.setVisibility(View.INVISIBLE);
			industryWasteTextBack.setVisibility(View.INVISIBLE);
			farmingWasteTextBack.startAnimation(slidedown);
			farmingWaste.startAnimation(tAnimation2);
			
			bathWasteTextBack.clearAnimation();
			houseWasteTextBack.clearAnimation();
			industryWasteTextBack.clearAnimation();
			bathWasteSolBack.setVisibility(View.INVISIBLE);
			houseWasteSolBack.setVisibility(View.INVISIBLE);
			industryWasteSolBack.setVisibility(View.INVISIBLE);
			farmingWasteSolBack.setVisibility(View.INVISIBLE);
			bathWasteSol.clearAnimation();
			houseWasteSol.clearAnimation();
			farmingWasteSol.clearAnimation();
			industryWasteSol.clearAnimation();
			houseWasteSolBack.clearAnimation();
			industryWasteSolBack.clearAnimation();
			farmingWasteSolBack.clearAnimation();
			bathWasteSolBack.clearAnimation();
			bathWaste.clearAnimation();
			houseWaste.clearAnimation();
			industryWaste.clearAnimation();
			
			bathFlag = false;
			farmFlag = true;
			indFlag = false;
			houseFlag = false;
			
			indwasteFlag = false;
			housewasteFlag = false;
			farmwasteFlag = false;
			bathwasteFlag = false;
			
			
			floatBack();
		}
	}
	
/**
 * Opens the farming solution panel. The image moves 46 dp right and 138 dp up, and the panel
 * slides in from 100 dp above.
 */
public void farmingWasteSol(){
	hideAndshow(5);
		TranslateAnimation tAnimation = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(46), 0, ResourceUtil.getPixelsForDpX(-138));
		tAnimation.setDuration(400);
		tAnimation.setRepeatCount(0);
		tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		tAnimation.setFillAfter(true);
		 
		TranslateAnimation tAnimation2 = new TranslateAnimation(0, 0, ResourceUtil.getPixelsForDpX(-100), 0);
		tAnimation2.setDuration(400);
		tAnimation2.setRepeatCount(0);
		tAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
		tAnimation2.setFillAfter(true);
		
		if(!farmwasteFlag){
			farmingWasteSolBack.setVisibility(View.VISIBLE);
			farmingWasteSolBack.startAnimation(tAnimation2);
			farmingWasteSol.startAnimation(tAnimation);
			industryWasteSolBack.setVisibility(View.INVISIBLE);
			houseWasteSolBack.setVisibility(View.INVISIBLE);
			bathWasteSolBack.setVisibility(View.INVISIBLE);
			
			bathWasteSol.clearAnimation();
			houseWasteSol.clearAnimation();
			industryWasteSol.clearAnimation();
			industryWasteSolBack.clearAnimation();
			houseWasteSolBack.clearAnimation();
			bathWasteSolBack.clearAnimation();
			
			bathWasteTextBack.setVisibility(View.INVISIBLE);
			farmingWasteTextBack.setVisibility(View.INVISIBLE);
			industryWasteTextBack.setVisibility(View.INVISIBLE);
			houseWasteTextBack.setVisibility(View.INVISIBLE);
			
			bathWasteTextBack.clearAnimation();
			farmingWasteTextBack.clearAnimation();
			industryWasteTextBack.clearAnimation();
			houseWasteTextBack.clearAnimation();
			houseWaste.clearAnimation();
			farmingWaste.clearAnimation();
			industryWaste.clearAnimation();
			bathWaste.clearAnimation();
			
			bathFlag = false;
			farmFlag = false;
			indFlag = false;
			houseFlag = false;
			
			indwasteFlag = false;
			housewasteFlag = false;
			farmwasteFlag = true;
			bathwasteFlag = false;
			
			
			floatBack();
		}
	}
// Shows the solutions already placed, hiding the one belonging to the selected region
public void hideAndshow(int pos){
	
	// Only changes items already placed, so solutions not yet earned keep the visibility they
	// already had. Trace: with chemFlag1 and broadFlag1 set, pos 2 shows the industry solution and
	// hides the bathing one, and the farming and house images are not touched.
	switch(pos){
	
	
	// pos 1 stands for industry, 2 for bathing, 3 for farming and 4 for house, matching the label
	// method that passes each value.
	case 1:
		if(chemFlag1){
			industryWasteSol.setVisibility(View.INVISIBLE);
		}if(deweedFlag1){
			farmingWasteSol.setVisibility(View.VISIBLE);
		}if(broadFlag1){
			bathWasteSol.setVisibility(View.VISIBLE);
		}if(domesticFlag1){
			houseWasteSol.setVisibility(View.VISIBLE);
		}
		break;
	case 2:
		if(chemFlag1){
			industryWasteSol.setVisibility(View.VISIBLE);
		}if(deweedFlag1){
			farmingWasteSol.setVisibility(View.VISIBLE);
		}if(broadFlag1){
			bathWasteSol.setVisibility(View.INVISIBLE);
		}if(domesticFlag1){
			houseWasteSol.setVisibility(View.VISIBLE);
		}
		break;
	case 3:
		if(chemFlag1){
			industryWasteSol.setVisibility(View.VISIBLE);
		}if(deweedFlag1){
			farmingWasteSol.setVisibility(View.INVISIBLE);
		}if(broadFlag1){
			bathWasteSol.setVisibility(View.VISIBLE);
		}if(domesticFlag1){
			houseWasteSol.setVisibility(View.VISIBLE);
		}
		break;
	case 4:
		if(chemFlag1){
			industryWasteSol.setVisibility(View.VISIBLE);
		}if(deweedFlag1){
			farmingWasteSol.setVisibility(View.VISIBLE);
		}if(broadFlag1){
			bathWasteSol.setVisibility(View.VISIBLE);
		}if(domesticFlag1){
			houseWasteSol.setVisibility(View.INVISIBLE);
		}
		break;
	// pos 5 hides nothing. The solution methods and clearAllAnimation use it to show every placed
	// solution.
	case 5:
		if(chemFlag1){
			industryWasteSol.setVisibility(View.VISIBLE);
		}if(deweedFlag1){
			farmingWasteSol.setVisibility(View.VISIBLE);
		}if(broadFlag1){
			bathWasteSol.setVisibility(View.VISIBLE);
		}if(domesticFlag1){
			houseWasteSol.setVisibility(View.VISIBLE);
		}
		break;
	default:
		break;
	}
}

/**
 * Runs when a drag starts. It shows all placed solutions, hides every text and solution panel, and
 * clears animations so the labels and solution images return to their layout positions. The
 * selection flags are left as they are.
 */
public void clearAllAnimation(){
	hideAndshow(5);
	bathWasteSolBack.setVisibility(View.INVISIBLE);
	houseWasteSolBack.setVisibility(View.INVISIBLE);
	industryWasteSolBack.setVisibility(View.INVISIBLE);
	farmingWasteSolBack.setVisibility(View.INVISIBLE);
	bathWasteSol.clearAnimation();
	houseWasteSol.clearAnimation();
	farmingWasteSol.clearAnimation();
	industryWasteSol.clearAnimation();
	houseWasteSolBack.clearAnimation();
	industryWasteSolBack.clearAnimation();
	farmingWasteSolBack.clearAnimation();
	bathWasteSolBack.clearAnimation();
	
	bathWasteTextBack.setVisibility(View.INVISIBLE);
	farmingWasteTextBack.setVisibility(View.INVISIBLE);
	houseWasteTextBack.setVisibility(View.INVISIBLE);
	industryWasteTextBack.setVisibility(View.INVISIBLE);
	bathWasteTextBack.clearAnimation();
	houseWasteTextBack.clearAnimation();
	farmingWasteTextBack.clearAnimation();
	industryWasteTextBack.clearAnimation();
	houseWaste.clearAnimation();
	farmingWaste.clearAnimation();
	industryWaste.clearAnimation();
	bathWaste.clearAnimation();
	
}
	/**
	 * The clip starts once it is prepared. On completion the player is released and Active is set
	 * to true, which reopens both touch listeners.
	 */
	public void playAudio(String audioFileName) {
		ResourceUtil.playAudio(audioFileName, new MediaPlayer.OnPreparedListener() {
			@Override public void onPrepared(final MediaPlayer mp){
				mp.start(); 
			}
		}, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				Active = true;
			}
		});
	}
	
	/**
	 * Releases the current player, cancels any clip still waiting and queues this one 800 ms
	 * later. Trace: a well-done call followed by a retry call within 800 ms plays only the retry
	 * clip.
	 */
	public void setAudioHandler(final String mFilePath){
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			
			@Override
			public void run() {
				playAudio(mFilePath);
			}
		};
		handler.postDelayed(audioThread, 800);
	}
	
	/**
	 * True while bottomView() has left the tray lowered. Only bottomView() reads or writes it.
	 */
	public boolean up;
}
