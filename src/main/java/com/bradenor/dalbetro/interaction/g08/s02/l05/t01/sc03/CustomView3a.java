/*
 * Builds a timed sorting activity with six draggable resource tiles and six drop circles. The
 * constructor inflates the layout, fades the panels in on a staggered schedule and plays an intro
 * clip; touch and drag listeners are attached only when that clip completes. Pressing a tile
 * starts a platform drag with the tile as local state and stores the tile in dragview. Each
 * circle's MyDragListener reads dragview's id to accept or reject a drop: the first three circles
 * take air, sunlight or water, and the last three take coal, petroleum or natural gas. A correct
 * drop fills and locks the circle, dims the tile and raises counter; a wrong drop restores the
 * circle's colour and plays a negative sound.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc03;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView3a extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	/**
	 * Six drop circles, six draggable tiles and their surrounding panels, all looked up from
	 * rootcontainer in the constructor.
	 */
	public RelativeLayout rootcontainer, dropAreaOneCNPsc03, dropAreaTwoCNPsc03, dropAreaThreeCNPsc03, dropAreaFourCNPsc03,
	dropAreaFiveCNPsc03, dropAreaSixCNPsc03, graybelowREL, dragAirRel,dragWaterRel, dragPetroleumRel, dragSunlightRel, 
	dragNaturalGasRel, dragCoalRel, relLeftGraysc03, relRightGraysc03;

	/**
	 * Each drop circle has a placeholder image plus one slot per item it accepts: circles 1 to 3
	 * have air, water and sunlight slots, and circles 4 to 6 have coal, petroleum and natural gas
	 * slots.
	 */
	public ImageView dropArea1ImgVw, dropArea1AirImgVw, dropArea1waterImgVw, dropArea1SunlightImgVw, airdragImgVwsc03, 
	            waterdragImgVwsc03, sunlghtdragImgVwsc03, coaldragImgVwsc03, petrodragImgVwsc03, naturaldragImgVwsc03,
	            dropArea2ImgVw, dropArea2AirImgVw, dropArea2waterImgVw, dropArea2SunlightImgVw, dropArea3ImgVw,
	            dropArea3AirmgVw, dropArea3waterImgVw, dropArea3SunlightImgVw, dropArea4ImgVw, dropArea4CoalImgVw, 
	            dropArea4PetroImgVw, dropArea4NagturalGImgVw, dropArea5ImgVw, dropArea5CoalImgVw, dropArea5PetroImgVw,
	            dropArea5NagturalGImgVw, dropArea6ImgVw, dropArea6CoalImgVw, dropArea6PetroImgVw, dropArea6NagturalGImgVw;

	/**
	 * Set true when the matching circle takes a correct item and never reset, so that circle's
	 * drag listener is removed again on every later drop.
	 */
	public boolean dropArea1 = false, dropArea2 = false, dropArea3 = false, dropArea4 = false, dropArea5 = false, dropArea6 = false;
	/**
	 * Starts at 10 and grows by one per correct drop; six correct drops, one per circle, bring it
	 * to 16, the value the drop handler tests before playing the completion sound.
	 */
	public int counter = 10;

	public TextView unlimitedtxtVw, limitedTxtVw, airTxtVwsc03, coalTxtVwsc03, petroleumTxtVwsc03, sunlightTxtVwsc03, 
	naturalGasTxtVwsc03, watertxtvwsc03;
	/**
	 * Most recent event seen by this outer layout's onDragEvent.
	 */
	public DragEvent globalEvent;
	/**
	 * Tile most recently pressed, set in MyOnTouchListener and read by onDragEvent and the drop
	 * handler; it stays null until a tile has been touched.
	 */
	public RelativeLayout dragview;


	public CustomView3a(Context context) {
       			super(context);
                inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        
		        // Inflated with no parent, so the root's XML layout parameters are not applied;
		        // addView then places it inside this layout.
		        rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g08_s02_l05_t01_sc03, null);
				addView(rootcontainer);
	
				dropAreaOneCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropA111CNPsc03);
				dropAreaTwoCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropB222CNPsc03);
				dropAreaThreeCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropC333CNPsc03);
	
				dropAreaFourCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropA444CNPsc03);
				dropAreaFiveCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropB555CNPsc03);
				dropAreaSixCNPsc03 = (RelativeLayout) rootcontainer.findViewById(R.id.reldropC666CNPsc03);
	
	
	
				graybelowREL = (RelativeLayout) rootcontainer.findViewById(R.id.relgraybelowsc03);
	
	
				dragAirRel = (RelativeLayout) rootcontainer.findViewById(R.id.relAIRCNPsc03);
				dragWaterRel = (RelativeLayout) rootcontainer.findViewById(R.id.relWATERCNPsc03);
				dragPetroleumRel = (RelativeLayout) rootcontainer.findViewById(R.id.relpetroleumCNPsc03);
				
				dragSunlightRel = (RelativeLayout) rootcontainer.findViewById(R.id.relsunlightCNPsc03);
				dragNaturalGasRel = (RelativeLayout) rootcontainer.findViewById(R.id.relnaturalgasCNPsc03);
				dragCoalRel = (RelativeLayout) rootcontainer.findViewById(R.id.relCOALCNPsc03);
				
				relLeftGraysc03 = (RelativeLayout) rootcontainer.findViewById(R.id.leftgraysc03);
				relRightGraysc03 = (RelativeLayout) rootcontainer.findViewById(R.id.rightgraysc03);
	
				dropArea1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropA111CNPsc03);
				dropArea1AirImgVw = (ImageView) rootcontainer.findViewById(R.id.iv1111dropAirCNPsc03);
				dropArea1waterImgVw = (ImageView) rootcontainer.findViewById(R.id.iv1111dropWaterCNPsc03);
				dropArea1SunlightImgVw = (ImageView) rootcontainer.findViewById(R.id.iv1111dropsunlightCNPsc03);
	
				airdragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivairCNPsc03);
				waterdragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivwaterCNPsc03);
				sunlghtdragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivsunlightCNPsc03);
				coaldragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivcoalCNPsc03);
				petrodragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivpetroleumCNPsc03);
				naturaldragImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivnaturalgasCNPsc03);
				
				
				// Tiles get their icons here; the drop handler reuses the same keys to show an
				// accepted item inside its circle.
				airdragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
				coaldragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
				petrodragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));
				sunlghtdragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
				naturaldragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
				waterdragImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));
	
	
				dropArea2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropB222CNPsc03);
				dropArea2AirImgVw = (ImageView) rootcontainer.findViewById(R.id.iv2222dropAirCNPsc03);
				dropArea2waterImgVw = (ImageView) rootcontainer.findViewById(R.id.iv2222dropWaterCNPsc03);
				dropArea2SunlightImgVw = (ImageView) rootcontainer.findViewById(R.id.iv2222dropsunlightCNPsc03);
	
				dropArea3ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropC333CNPsc03);
				dropArea3AirmgVw = (ImageView) rootcontainer.findViewById(R.id.iv3333dropAirCNPsc03);
				dropArea3waterImgVw = (ImageView) rootcontainer.findViewById(R.id.iv3333dropWaterCNPsc03);
				dropArea3SunlightImgVw = (ImageView) rootcontainer.findViewById(R.id.iv3333dropsunlightCNPsc03);
	
	
	
				dropArea4ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropA444CNPsc03);
				dropArea4CoalImgVw = (ImageView) rootcontainer.findViewById(R.id.iv4444dropCoalCNPsc03);
				dropArea4PetroImgVw = (ImageView) rootcontainer.findViewById(R.id.iv4444dropPetroCNPsc03);
				dropArea4NagturalGImgVw = (ImageView) rootcontainer.findViewById(R.id.iv4444dropNaturalGCNPsc03);
	
				dropArea5ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropB555CNPsc03);
				dropArea5CoalImgVw = (ImageView) rootcontainer.findViewById(R.id.iv555dropCoalCNPsc03);
				dropArea5PetroImgVw = (ImageView) rootcontainer.findViewById(R.id.iv555dropPetroCNPsc03);
				dropArea5NagturalGImgVw = (ImageView) rootcontainer.findViewById(R.id.iv555dropNaturalGCNPsc03);
	
				dropArea6ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivdropC666CNPsc03);
				dropArea6CoalImgVw = (ImageView) rootcontainer.findViewById(R.id.iv666dropCoalCNPsc03);
				dropArea6PetroImgVw = (ImageView) rootcontainer.findViewById(R.id.iv666dropPetroCNPsc03);
				dropArea6NagturalGImgVw = (ImageView) rootcontainer.findViewById(R.id.iv666dropNaturalGCNPsc03); 
	
				// Every circle starts with the same placeholder image until a correct item is
				// dropped on it.
				dropArea1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
				dropArea2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
				dropArea3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
				dropArea4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
				dropArea5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
				dropArea6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
	
	
	
			
				unlimitedtxtVw = (TextView) rootcontainer.findViewById(R.id.tvUnlimitedresCNPsc03); 
				limitedTxtVw = (TextView) rootcontainer.findViewById(R.id.tvlimitedresCNPsc03);
				 
	
				airTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvAirCNPsc03);
				coalTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvcoalsCNPsc03);
				petroleumTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvPetroleumCNPsc03);
				sunlightTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvSunlightCNPsc03);
				naturalGasTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvNaturalgasCNPsc03);
				watertxtvwsc03 =(TextView) rootcontainer.findViewById(R.id.tvWaterCNPsc03); 
				
	
				// runAnimationFade later resets each of these views' alpha to 1.0, so the visible
				// dimming comes from its 0.5 to 1.0 animation rather than from these calls.
				dropAreaOneCNPsc03.setAlpha(0.0f);
	
				dropAreaTwoCNPsc03.setAlpha(0.0f);
	
				dropAreaThreeCNPsc03.setAlpha(0.0f);
	
				dropAreaFourCNPsc03.setAlpha(0.0f);
	
				dropAreaFiveCNPsc03.setAlpha(0.0f);
	
				dropAreaSixCNPsc03.setAlpha(0.0f);
	
	
				unlimitedtxtVw.setAlpha(0.5f);
				limitedTxtVw.setAlpha(0.5f);
	
				graybelowREL.setAlpha(0.5f);
				
				dragAirRel.setAlpha(0.5f);
				dragCoalRel.setAlpha(0.5f);
				dragPetroleumRel.setAlpha(0.5f);
				dragSunlightRel.setAlpha(0.5f);
				dragNaturalGasRel.setAlpha(0.5f);
	
				dragWaterRel.setAlpha(0.5f);
	
				dropAreaOneCNPsc03.setAlpha(0.5f);
	
				dropAreaTwoCNPsc03.setAlpha(0.5f);
	
				dropAreaThreeCNPsc03.setAlpha(0.5f);
	
				dropAreaFourCNPsc03.setAlpha(0.5f);
	
				dropAreaFiveCNPsc03.setAlpha(0.5f);
	
				dropAreaSixCNPsc03.setAlpha(0.5f);
				
				// Staggered reveal: grey panel at 2000 ms, tiles at 2100 ms, the two headings at
				// 4200 ms and the circles at 6500 ms, each fading from 0.5 to 1.0 over 500 ms, so
				// the circles reach full opacity at 7000 ms.
				runAnimationFade(graybelowREL, 0.5f, 1.0f, 500, 2000);
	
				runAnimationFade(unlimitedtxtVw, 0.5f, 1.0f, 500, 4200);
				runAnimationFade(limitedTxtVw, 0.5f, 1.0f, 500, 4200);
	
				runAnimationFade(dragAirRel, 0.5f, 1.0f, 500, 2100);
				runAnimationFade(dragCoalRel, 0.5f, 1.0f, 500, 2100);
				
				runAnimationFade(dragPetroleumRel, 0.5f, 1.0f, 500, 2100);
				runAnimationFade(dragSunlightRel, 0.5f, 1.0f, 500, 2100);
				
				runAnimationFade(dragNaturalGasRel, 0.5f, 1.0f, 500, 2100);
				runAnimationFade(dragWaterRel, 0.5f, 1.0f, 500, 2100);
	
	
				runAnimationFade(dropAreaOneCNPsc03, 0.5f, 1.0f, 500, 6500);
				runAnimationFade(dropAreaTwoCNPsc03, 0.5f, 1.0f, 500, 6500);
				runAnimationFade(dropAreaThreeCNPsc03, 0.5f, 1.0f, 500, 6500);
				runAnimationFade(dropAreaFourCNPsc03, 0.5f, 1.0f, 500, 6500);
				runAnimationFade(dropAreaFiveCNPsc03, 0.5f, 1.0f, 500, 6500);
				runAnimationFade(dropAreaSixCNPsc03, 0.5f, 1.0f, 500, 6500);
				
				// When the host screen is destroyed, this layout's views are disposed and the
				// shared media player is released.
				ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				@Override
				public void onScreenDestroy() {
					disposeAll();
					ResourceUtil.releaseMediaPlayer();
				}
			});
			ResourceUtil.forceGcAndNotify();
			
				
				// play the intro audio; dragging is enabled once it finishes
				
				ResourceUtil.playAudio("cbse_g08_s02_l05_t01_3a", new MediaPlayer.OnCompletionListener() {
			
			    @Override
				public void onCompletion(MediaPlayer mp) {
					
				
					// Each tile and each circle gets its own listener instance; the circles'
					// listeners are later removed one at a time as each circle is filled.
					dragAirRel.setOnTouchListener(new MyOnTouchListener());
					dragWaterRel.setOnTouchListener(new MyOnTouchListener()); 
					dragPetroleumRel.setOnTouchListener(new MyOnTouchListener()); 
					dragCoalRel.setOnTouchListener(new MyOnTouchListener());
					dragSunlightRel.setOnTouchListener(new MyOnTouchListener()); 
					dragNaturalGasRel.setOnTouchListener(new MyOnTouchListener());
					
					
					dropAreaOneCNPsc03.setOnDragListener(new MyDragListener(getContext()));
					dropAreaTwoCNPsc03.setOnDragListener(new MyDragListener(getContext()));
					dropAreaThreeCNPsc03.setOnDragListener(new MyDragListener(getContext()));
					dropAreaFourCNPsc03.setOnDragListener(new MyDragListener(getContext()));
					dropAreaFiveCNPsc03.setOnDragListener(new MyDragListener(getContext()));
					dropAreaSixCNPsc03.setOnDragListener(new MyDragListener(getContext()));
				}
			    });
			}
	
	/**
	 * Indexed by setAudioHandler; playAssociatedComponents plays entry 1 on a correct drop and
	 * entry 2 on a wrong one.
	 */
	public static String audioFileIds[] = {
			"cbse_g08_s02_l05_t01_2b",
			"cbse_g08_s02_l05_t01_positive_sfx",
			"cbse_g08_s02_l05_t01_negative_sfx",
			"cbse_g08_s02_l13_t01_positive_sfx_01",
			};
	
	/**
	 * Plays the clip at the given index; any index outside 0 to 3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void setAudioHandler(int index) {
		ResourceUtil.playAudio(audioFileIds[index]);
	}
	
	
	
	/**
	 * Shrinks the view from 110% back to normal size, running for 100 ms after a 100 ms delay and
	 * keeping the end state. The pivot is in pixels from the view's width and height, so before
	 * layout both are 0 and the pivot falls at the top-left corner.
	 */
	public void SCaleAnimDown(View scal){


		scal.setAlpha(1.0f);
	    
		ScaleAnimation anim = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, scal.getWidth() / 2, scal.getHeight() / 2);
    	anim.setDuration(100);
    	anim.setFillAfter(true);
    	anim.setStartOffset(100);
    	scal.startAnimation(anim);
    }

	
	/**
	 * Mirror of SCaleAnimDown: grows from normal size to 110% with the same timing and pivot, and
	 * fillAfter keeps it enlarged until another animation replaces it.
	 */
	public void SCaleAnimUp(View scal){
        scal.setAlpha(1.0f);
		
		ScaleAnimation anim = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, scal.getWidth() / 2, scal.getHeight() / 2);
    	anim.setDuration(100);
    	anim.setFillAfter(true);
    	anim.setStartOffset(100);
    	scal.startAnimation(anim);
    }

	
	/**
	 * Handles drag events that reach the outer layout. Returning true for every action, including
	 * ACTION_DRAG_STARTED, keeps this layout receiving the rest of each drag.
	 */
	@Override	
	public boolean onDragEvent(DragEvent event)    
	{
		final int X = (int)event.getX();
		final int Y = (int)event.getY();
		
		globalEvent = event;
		String e = "ONDRAGEVENT out :: "+X+", "+Y;
		
		switch (event.getAction()) 
		{
		case DragEvent.ACTION_DRAG_EXITED:
			String b = "ONDRAGEVENT it is :: "+X+", "+Y;
			// On exit the last pressed tile is made visible; this needs dragview, which is set
			// only after a tile has been touched.
			dragview.setVisibility(View.VISIBLE);

			int[] coordinates = new int[2];
			dragview.getLocationOnScreen(coordinates);

	
			// Start offsets put the tile's centre at the event point, measured from the tile's
			// on-screen position and 10 pixels lower, and the end offsets are its own place. For
			// example, X=400, width 100 and screen x 250 give fromXDelta 400-50-250=100.
			TranslateAnimation trans = new TranslateAnimation(X-dragview.getWidth()/2 - coordinates[0], 0, Y-dragview.getHeight()/2 - coordinates[1] + 10, 0);    // Y For up and down
			trans.setDuration(500);
			trans.setFillAfter(true);

		}
		return true;
	}

	
	/**
	 * One instance per drop circle; the circle it is attached to arrives as v and must be a
	 * RelativeLayout, or the cast fails.
	 */
	public class MyDragListener implements OnDragListener {
	    /**
	     * Gates the location branch, which only builds a string from the pointer position.
	     */
	    public boolean DEBUG = true;
	    public Context context;

	    public LayoutInflater mInflater;
	    public MyDragListener(Context cont) {
	        context = cont;
	    }

	    @Override
	    public boolean onDrag(View v, DragEvent event) {
	        // Handles each of the expected events
	    	RelativeLayout view = (RelativeLayout)v;
	    	String event_action = "OnDrag " + event.getAction();
	        switch (event.getAction()) {
	        // Returning true on start makes the platform send this circle the later enter, exit
	        // and drop events for the same drag.
	        case DragEvent.ACTION_DRAG_STARTED:
	            return true;
	        case DragEvent.ACTION_DRAG_ENTERED:

	            // Highlights the circle while a tile hovers over it.
	            view.setBackgroundResource(R.drawable.background_drop_cnp_sc03);
	            String size = dropArea1ImgVw.getWidth() + "" + dropArea1ImgVw.getHeight();
	            return true;

	        case DragEvent.ACTION_DRAG_LOCATION:

	            if (DEBUG) {
	                int x = (int)event.getX();
	                int y = (int)event.getY();
	                String s = " CLASSr here ::" + x + ", " + y + "  getTop" + view.getTop();
	            } 
	            return true;

	        case DragEvent.ACTION_DRAG_EXITED:

	            // Restores the resting colour, which is read from the circle's contentDescription.
	            // That text must be a colour Color.parseColor accepts, such as #RRGGBB, or the
	            // call throws IllegalArgumentException.
	            view.setBackgroundColor(Color.parseColor(view.getContentDescription().toString()));
		        return true; 
	        case DragEvent.ACTION_DROP: 
	        	
	        	// b is the drop result. It starts false only for circle 1 and is true otherwise,
	        	// and each circle's default branch sets it false. Example: coal on circle 4 gets b
	        	// true from the else branch, then circle 4 accepts coal and it stays true; coal on
	        	// circle 1 sets it false.
	        	boolean b;
	        	
	        	// Circle 1 accepts air, sunlight or water, and dragview's id picks the item. Each
	        	// match sets the circle's colour drawable, marks it filled, replaces the
	        	// placeholder's bitmap, shows the item's icon in its own slot and adds one to
	        	// counter.
	        	if (view.getId() == R.id.reldropA111CNPsc03) {
					int id = dragview.getId();
					switch (id) {
					case R.id.relAIRCNPsc03:
						dropAreaOneCNPsc03.setBackgroundResource(R.drawable.circle_air_back_cnp_sc01);
						dropArea1 = true;
						dropArea1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea1AirImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
						counter++;
						b = true;
						break;
					case R.id.relsunlightCNPsc03:
						dropAreaOneCNPsc03.setBackgroundResource(R.drawable.circle_orange_cnp_sc01);
						dropArea1 = true;
						dropArea1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea1SunlightImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
						
						counter++;
						b = true;
						break;
					case R.id.relWATERCNPsc03:
						dropAreaOneCNPsc03.setBackgroundResource(R.drawable.circle_blue_water_cnp_sc01);
						dropArea1 = true;
						dropArea1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea1waterImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));
						counter++;
						b = true;
						break;
						
						
					default:
						view.setBackgroundColor(Color.parseColor(view
								.getContentDescription().toString()));
						b = false;

					}
				} else
					b = true;
	        	
	        	
	        	// Circles 2 and 3 follow circle 1's rules; b keeps the true it got in the else
	        	// branch above unless the item is wrong.
	        	if (view.getId() == R.id.reldropB222CNPsc03) {
					int id = dragview.getId();
					switch (id) {
					case R.id.relAIRCNPsc03:
						dropAreaTwoCNPsc03.setBackgroundResource(R.drawable.circle_air_back_cnp_sc01);
						dropArea2 = true;
						dropArea2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea2AirImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
						counter++;
						break;
					case R.id.relsunlightCNPsc03:
						dropAreaTwoCNPsc03.setBackgroundResource(R.drawable.circle_orange_cnp_sc01);
						dropArea2 = true;
						dropArea2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea2SunlightImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
						
						counter++;
						break;
					case R.id.relWATERCNPsc03:
						dropAreaTwoCNPsc03.setBackgroundResource(R.drawable.circle_blue_water_cnp_sc01);
						dropArea2 = true;
						dropArea2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea2waterImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));
						counter++;
						break;
					default:
						view.setBackgroundColor(Color.parseColor(view
								.getContentDescription().toString()));
						b = false;
					}
				}
	        	
	        	
	        	if (view.getId() == R.id.reldropC333CNPsc03) {
					int id = dragview.getId();
					switch (id) {
					case R.id.relAIRCNPsc03:
						dropAreaThreeCNPsc03.setBackgroundResource(R.drawable.circle_air_back_cnp_sc01);
						dropArea3 = true;
						dropArea3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea3AirmgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
						counter++;
						break;
					case R.id.relsunlightCNPsc03:
						dropAreaThreeCNPsc03.setBackgroundResource(R.drawable.circle_orange_cnp_sc01);
						dropArea3 = true;
						dropArea3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea3SunlightImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
						
						counter++;
						break;
					case R.id.relWATERCNPsc03:
						dropAreaThreeCNPsc03.setBackgroundResource(R.drawable.circle_blue_water_cnp_sc01);
						dropArea3 = true;
						dropArea3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea3waterImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));
						counter++;
						break;
					default:
						view.setBackgroundColor(Color.parseColor(view
								.getContentDescription().toString()));
						b = false;
					}
				}
	           	
	           	// Circles 4 to 6 accept coal, petroleum or natural gas, each with its own colour
	           	// drawable.
	           	if (view.getId() == R.id.reldropA444CNPsc03) {
					int id = dragview.getId();
					switch (id) {
					case R.id.relCOALCNPsc03:
						dropAreaFourCNPsc03
								.setBackgroundResource(R.drawable.circle_blue_sc5_cnpt1);
						dropArea4 = true;
						dropArea4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea4CoalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
						counter++;
						break;
					case R.id.relpetroleumCNPsc03:
						dropAreaFourCNPsc03
								.setBackgroundResource(R.drawable.circle_red_sc5_cnpt1);
						dropArea4 = true;
						dropArea4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea4PetroImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));
						counter++;
						break;
					case R.id.relnaturalgasCNPsc03:
						dropAreaFourCNPsc03
								.setBackgroundResource(R.drawable.circle_green_sc5_cnpt1);
						dropArea4 = true;
						dropArea4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea4NagturalGImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
						counter++;
						break;
					default:
						view.setBackgroundColor(Color.parseColor(view
								.getContentDescription().toString()));
						b = false;
					}
				}

				if (view.getId() == R.id.reldropB555CNPsc03) {
					int id = dragview.getId();
					switch (id) {
					case R.id.relCOALCNPsc03:
						dropAreaFiveCNPsc03
								.setBackgroundResource(R.drawable.circle_blue_sc5_cnpt1);
						dropArea5 = true;
						dropArea5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea5CoalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
						counter++;
						break;
					case R.id.relpetroleumCNPsc03:
						dropAreaFiveCNPsc03
								.setBackgroundResource(R.drawable.circle_red_sc5_cnpt1);
						dropArea5 = true;
						dropArea5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea5PetroImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));
						counter++;
						break;
					case R.id.relnaturalgasCNPsc03:
						dropAreaFiveCNPsc03
								.setBackgroundResource(R.drawable.circle_green_sc5_cnpt1);
						dropArea5 = true;
						dropArea5ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea5NagturalGImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
						counter++;
						break;
					default:
						view.setBackgroundColor(Color.parseColor(view
								.getContentDescription().toString()));
						b = false;
					}
				}

				if (view.getId() == R.id.reldropC666CNPsc03) {
					int id = dragview.getId();
					switch (id) {
					case R.id.relCOALCNPsc03:
						dropAreaSixCNPsc03.setBackgroundResource(R.drawable.circle_blue_sc5_cnpt1);
						dropArea6 = true;
						dropArea6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea6CoalImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
						counter++;
						break;
					case R.id.relpetroleumCNPsc03:
						dropAreaSixCNPsc03.setBackgroundResource(R.drawable.circle_red_sc5_cnpt1);
						dropArea6 = true;
						dropArea6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea6PetroImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));
						counter++;
						break;
					case R.id.relnaturalgasCNPsc03:
						dropAreaSixCNPsc03.setBackgroundResource(R.drawable.circle_green_sc5_cnpt1);
						dropArea6 = true;
						dropArea6ImgVw.setImageBitmap(ResourceUtil.getPngBitmap(""));
						dropArea6NagturalGImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
						counter++;
						
						String firststring = counter + "";
						break;
					default:
						view.setBackgroundColor(Color.parseColor(view
								.getContentDescription().toString()));
						b = false;
					}
				}

				// Each filled circle loses its listener so it ignores later drags. The flags stay
				// set, so these removals run again on each later drop.
				if (dropArea1) {
					dropAreaOneCNPsc03.setOnDragListener(null);
					String firststring = counter + "";
				}

				if (dropArea2) {
					dropAreaTwoCNPsc03.setOnDragListener(null);

				}

				if (dropArea3) {
					dropAreaThreeCNPsc03.setOnDragListener(null);

				}

				if (dropArea4) {
					dropAreaFourCNPsc03.setOnDragListener(null);

				}

				if (dropArea5) {
					dropAreaFiveCNPsc03.setOnDragListener(null);

				}

				if (dropArea6) {
					dropAreaSixCNPsc03.setOnDragListener(null);

				}

				// A correct drop dims and disables the dragged tile, which is read from the local
				// state passed to startDrag. A disabled view does not get OnTouchListener calls,
				// so the tile cannot start another drag.
				if (b) {
					
					RelativeLayout dragView = (RelativeLayout) event
							.getLocalState();
					dragView.setAlpha(0.2f);
					dragView.setEnabled(false);
					playAssociatedComponents(1);
				} else {
					
					playAssociatedComponents(2);
				}

				// 4 + 12 is 16, which counter reaches after six correct drops from its start of
				// 10. Each circle takes only one correct drop before its listener is removed, so
				// the test passes once.
				if (counter == 4 + 12) {
					ResourceUtil.playAudio("cbse_g08_s02_l05_t01_positive_sfx_01");
					String firststring = counter + "----";
				}

				// Returning b lets ACTION_DRAG_ENDED report, through getResult, whether the item
				// matched the circle.
				return b;

				
	        case DragEvent.ACTION_DRAG_ENDED: 

	        	return true;

	        default:
	            break;
	        }
	        return true;
	    }

	}

	/**
	 * Maps each value from 0 to 3 to the clip at the same index through setAudioHandler; any other
	 * value plays nothing.
	 */
	public void playAssociatedComponents(int i) {
		String log = "playAssociatedComponents " + i;
		switch (i) {
		case 0:
			setAudioHandler(0);
			break;
		case 1:
			setAudioHandler(1);
			break;
		case 2:
			setAudioHandler(2);
			break;
		
		case 3:
			setAudioHandler(3);
			break;
		}
	}
	
	/**
	 * Relies on the framework's default shadow, an image of the passed view; this class only keeps
	 * a reference to that view.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

	    // The drag shadow image, defined as a drawable thing
	    public static Drawable shadow;

	    public View myView;
	    // Defines the constructor for myDragShadowBuilder
	    public MyDragShadowBuilder(View v) {

	        // Stores the View parameter passed to myDragShadowBuilder.
	        super(v);
	       myView = v;
	       


	    }

	   
	}
	
	   /**
	    * Starts a platform drag as soon as a tile is pressed.
	    */
	   final class MyOnTouchListener implements OnTouchListener {
	        public MyOnTouchListener() {}

	        @Override
	        public boolean onTouch(View view, MotionEvent motionEvent) {
	          // Masking removes the pointer-index bits, so only the action code is compared.
	          switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
	          case MotionEvent.ACTION_DOWN:

	              // The clip carries no data; the tile itself is passed as local state, and the
	              // drop handler reads it back to dim and disable it.
	              ClipData data = ClipData.newPlainText("", "");
				
				MyDragShadowBuilder shadow = new MyDragShadowBuilder(view);
	              view.startDrag(data, shadow, view, 0);

	              int[] coordinates = new int[2];
				// Recorded for the drop handler, which decides whether a drop is accepted from
				// this view's id.
				dragview = (RelativeLayout) view;
				dragview.getLocationOnScreen(coordinates);

	            break;
	          }
	          // Consumes every touch event on the tile, including those after ACTION_DOWN.
	          return true;
	        }
	       }
	
	
	/**
	 * Animates the property named by Valuetype, such as translationX, from x1 to x2; the set
	 * applies the duration and start delay to its single animator.
	 */
	public void runAnimationTrans(View v,String Valuetype,int duration,int delay,float x1,float x2) {
		AnimatorSet st = new AnimatorSet();
		ObjectAnimator animation1 = ObjectAnimator.ofFloat(v,Valuetype, x1, x2);
		st.play(animation1);
		st.setDuration(duration);
		st.setStartDelay(delay);
		st.start();
	}
	
	
	/**
	 * Resets the property alpha to 1.0, then runs a view animation from f to f2 after delay ms,
	 * with fillAfter keeping the f2 opacity. The drawn opacity is the property alpha times the
	 * animated value, e.g. 1.0 × 0.5 while the fade starts.
	 */
	public void runAnimationFade(View v,float f,float f2,int duration,int delay) {
		AnimatorSet st = new AnimatorSet();
       
		v.setAlpha(1.0f);
		AlphaAnimation animation1 = new AlphaAnimation(f, f2);
		animation1.setDuration(duration);
		animation1.setStartOffset(delay);
		animation1.setFillAfter(true);
		
		v.startAnimation(animation1);
	}

}
