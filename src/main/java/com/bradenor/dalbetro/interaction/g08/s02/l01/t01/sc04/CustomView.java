/*
 * Builds an interactive screen comparing three crop seasons. Releasing one of three colored
 * buttons does several things: it highlights that season's cells in a calendar table, slides a
 * selection marker from the old season's slot, animates the sown and harvested text from the old
 * season to the new one, fills a swipeable ViewFlipper with that season's crop pictures and plays
 * its narration. The field prevCells holds the selected season, and the detail, grey-out and
 * marker steps read it before it is overwritten. The flipper and context are static, so the
 * last-built instance owns them until its destroy listener clears them. The first selection also
 * reveals the hidden panels, once.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t01.sc04;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public LayoutInflater mInflater; // layout inflator
	public RelativeLayout rootContainer; // root container
	/**
	 * Static, so it is shared by every CustomView; the destroy listener clears it only while it
	 * still points at this instance's flipper.
	 */
	public static ViewFlipper vf; // View flipper
	/**
	 * X coordinate recorded on ACTION_DOWN of a flipper swipe, compared on ACTION_UP to choose the
	 * direction.
	 */
	public float oldTouchValue; // detects old touch value
	/**
	 * Static and overwritten by each new instance; setAllFrames reads resources through it when
	 * building frames.
	 */
	public static Context context; // Activity context
	
	// Descriptions
	public final String descHeads[] = {"Sown:\n", "Harvested:\n"};	    
    
	/**
	 * Each months array holds the sown month at index 0 and the harvested month at index 1,
	 * matching the two descHeads entries; setDetails reads only those two indices.
	 */
	public final String[] karifMonths = {"June","September"};
    public final String[] rabiMonths = {"October","March"};
    public final String[] zayedMonths = {"April","June or July"};
    
    /**
     * Crop names run parallel to the frame image names below: setAllFrames pairs cropNames[i] with
     * frame image i, so each pair must keep the same order and length.
     */
    public String[] rabiCropNames = {"BARLEY","CHICKPEA","GRAM","WHEAT"};
    public String[] zayedCropNames = {"PUMPKIN","CUCUMBER","WATERMELON","BITTER GOURD"};
    public String[] karifCropNames = {"RICE","COTTON","MAIZE","GROUNDNUT"};
    
    public String[] rabiFrameImgs = {"t1_04_09","t1_04_10","t1_04_03","t1_04_08"};
    public String[] zayedFrameImgs = {"t1_04_04","t1_04_11","t1_04_12","t1_04_13"};
    public String[] karifFrameImgs = {"t1_04_02","t1_04_06","t1_04_07","t1_04_05"};
    
    /**
     * Calendar cells each season colors; the kharif and zayed sets share cellRelLyout6 and
     * cellRelLyout7, so greying the old season must run before coloring the new one.
     */
    public int[] kharifCells = {R.id.cellRelLyout6,R.id.cellRelLyout7,R.id.cellRelLyout8,R.id.cellRelLyout9};
    public int[] zayedCells = {R.id.cellRelLyout4,R.id.cellRelLyout5,R.id.cellRelLyout6,R.id.cellRelLyout7};
    public int[] rabiCells = {R.id.cellRelLyout1,R.id.cellRelLyout2,R.id.cellRelLyout3,R.id.cellRelLyout10,R.id.cellRelLyout11,R.id.cellRelLyout12};
    
    /**
     * Button codes are 1 for rabi (blue), 2 for kharif (orange) and 3 for zayed (red); the marker
     * slots 235, 470 and 705 follow the same order.
     */
    public int prevCells = 0; // currently selected season (0 = none)
    
    // Boolean conditions
    public boolean visible = true;
	
	/**
	 * Wires the whole screen at once: layout, images, swipe and arrow navigation, the three season
	 * buttons, the delayed intro narration and the cleanup hook; no season is selected until a
	 * button is released.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;

		mInflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflated with no parent and then added, so the layout_ attributes on the XML root are
		// ignored and addView supplies default params.
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l01_t01_sc04, null);
		addView(rootContainer);
		
		// set background images
		ResourceUtil.setBackgroundCompat(rootContainer,
                new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t1_04_01")));				

		// Set view flipper movement
		vf = (ViewFlipper) rootContainer.findViewById(R.id.ViewFlipper01);
		// Swipes move the flipper: a finger moving right shows the next frame entering from the
		// left, a finger moving left shows the previous frame entering from the right, and an UP
		// at the same X does nothing.
		vf.setOnTouchListener(new OnTouchListener() { // touch listener
			
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: // while touch
						oldTouchValue = event.getX();
						break;
					case MotionEvent.ACTION_UP: // generate animation
						float currentX = event.getX();
						
						// left ro right
						if (oldTouchValue < currentX){
							vf.setInAnimation(inFromLeftAnimation());
		                    vf.setOutAnimation(outToRightAnimation());
		                    vf.showNext();
						}
						
						// right to left
						if (oldTouchValue > currentX){
							vf.setInAnimation(inFromRightAnimation());
		                    vf.setOutAnimation(outToLeftAnimation());
		                    vf.showPrevious(); 
						}
						
						break;
				}
		        // Consuming ACTION_DOWN is what keeps the matching ACTION_UP arriving at this
		        // listener.
		        return true; 
		    }
					
		});		

		
		// set button background images
		((ImageView)rootContainer.findViewById(R.id.rabi_icon)).setImageBitmap(ResourceUtil.getPngBitmap("t1_04_15"));
		
		
		((ImageView)rootContainer.findViewById(R.id.karif_icon)).setImageBitmap(ResourceUtil.getPngBitmap("t1_04_14"));
		
		
		((ImageView)rootContainer.findViewById(R.id.zayed_icon)).setImageBitmap(ResourceUtil.getPngBitmap("t1_04_16"));
		
		
		// This arrow steps back with showPrevious, using the same animations as a right-to-left
		// swipe; the leftArrow view below steps forward.
		ImageView img = (ImageView) rootContainer.findViewById(R.id.rigthArrow);
		ResourceUtil.setBackgroundCompat(img,
                new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t1_04_18")));		
		
		// move viewflipper previous
		img.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				createClickSound();
				vf.setInAnimation(inFromRightAnimation());
                vf.setOutAnimation(outToLeftAnimation());
                vf.showPrevious();
			}
		});
		
		
		// move viewflipper next
		img = (ImageView) rootContainer.findViewById(R.id.leftArrow);
		ResourceUtil.setBackgroundCompat(img,
                new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap("t1_04_17")));		
		
		img.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				createClickSound();
				vf.setInAnimation(inFromLeftAnimation());
                vf.setOutAnimation(outToRightAnimation());
                vf.showNext(); 
			}
		});
		
		// zayed
		final RelativeLayout redBtn = (RelativeLayout) rootContainer.findViewById(R.id.redBtn);
		// Each season button dims on press and acts on release; a release on the season that is
		// already selected only restores the alpha and returns false.
		redBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						createClickSound();
						btnPress(redBtn);
						return true;
					case MotionEvent.ACTION_UP:
						btnRelease(redBtn);
						if(prevCells != 3){
							// All four steps here read the old prevCells, so it is overwritten
							// last; going from kharif (2) to zayed (3) animates the kharif months
							// out, greys cells 6 to 9, then colors cells 4 to 7.
							setDetail(prevCells,zayedMonths);
							setGreyCell(prevCells);
							setColorCell(3);
							setSelectedSlide(R.id.redSelected,705,prevCells,3);
							prevCells = 3;  
							
							return true;
						}						

				}
				return false;
			}
		});

		
		
		// rabi
		final RelativeLayout blueBtn = (RelativeLayout) rootContainer.findViewById(R.id.blueBtn);
		// Rabi follows the same sequence with code 1 and marker slot 235.
		blueBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						createClickSound();
						btnPress(blueBtn);
						return true;
					case MotionEvent.ACTION_UP:
						btnRelease(blueBtn);
						if(prevCells != 1){
							setDetail(prevCells,rabiMonths);
							setGreyCell(prevCells);
							setColorCell(1);
							setSelectedSlide(R.id.blueSelected,235,prevCells,1);
							prevCells = 1; 
							
							return true;
						}	
				}
				return false;
			}
		});

		// karif
		final RelativeLayout orangeBtn = (RelativeLayout) rootContainer.findViewById(R.id.orangeBtn);
		// Kharif follows the same sequence with code 2 and marker slot 470.
		orangeBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						createClickSound();
						btnPress(orangeBtn);
						return true;
					case MotionEvent.ACTION_UP:
						btnRelease(orangeBtn);
						if(prevCells != 2){
							setDetail(prevCells,karifMonths);
							setGreyCell(prevCells);
							setColorCell(2);
							setSelectedSlide(R.id.orangeSelected,470,prevCells,2);
							prevCells = 2; 
						}

				}
				return false;
			}
		});
		
		// play audio
		postThreadDelayed(new Runnable() {
            // Intro narration starts after the 800 delay; a later season pick goes through
            // setAudioHandler, which releases the player before queuing its own clip.
            public void run() {
               playAudio("cbse_g08_s02_l01_t01_sc04_to1fr4vo1");
               
            }
         }, 800);
		
		// read the calendar table's position on screen
		int[] loc = new int[2];
		rootContainer.findViewById(R.id.calendarTable).getLocationOnScreen(loc);
		
		ResourceUtil.forceGcAndNotify();
        // add the listener to the activity
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                // handle the recycling of the external resources manually.
               disposeAll();
               ResourceUtil.releaseMediaPlayer();
               // Both statics are cleared only while vf is still this instance's flipper, so a
               // CustomView built before this one is destroyed keeps its references.
               if (vf == rootContainer.findViewById(R.id.ViewFlipper01)) {
                   vf = null;
                   CustomView.context = null;
               }
            }
        });
	    
	}
	
	

	/*
	 * Right to left animation
	 */
	
	public static Animation inFromRightAnimation() {
		// Starts one parent width to the right and ends in place over 350 ms; all four flipper
		// animations share this duration and easing.
		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		);
		inFromRight.setDuration(350);
		inFromRight.setInterpolator(new AccelerateInterpolator(0.5f));
		return inFromRight;
	}
	
	/**
	 * Moves the outgoing frame one parent width to the left; it is paired with
	 * inFromRightAnimation whenever the flipper calls showPrevious.
	 */
	public static Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f,
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		);
		outtoLeft.setDuration(350);
		outtoLeft.setInterpolator(new AccelerateInterpolator(0.5f));
		return outtoLeft;
	}
	
	
	/*
	 * Left to right animation
	 */
	public static Animation inFromLeftAnimation() {
		// Enters from one parent width to the left; it is paired with outToRightAnimation whenever
		// the flipper steps forward with showNext.
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		);

		inFromLeft.setDuration(350);
		inFromLeft.setInterpolator(new AccelerateInterpolator(0.5f)); // for smoothness
		return inFromLeft;
	}
	
	public static Animation outToRightAnimation() {
		Animation outtoRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		);
		outtoRight.setDuration(350);
		outtoRight.setInterpolator(new AccelerateInterpolator(0.5f));
		return outtoRight;
	}
	
	
	
	/*
	 * When mouse button or probably the finger is pressed on button
	 */
	public void btnPress(RelativeLayout btn) {
		// Dims the button's first child, so each button layout must keep its visible content at
		// index 0; btnRelease restores full opacity.
		btn.getChildAt(0).setAlpha((float) 0.5);
	}
	
	
	
	/*
	 * Once the finger or the mouse button is released from the button
	 */
	public void btnRelease(RelativeLayout btn) {
		btn.getChildAt(0).setAlpha((float) 1);
	}
	
	
	
	/*
	 * method to set the Selection
	 */
	public void setSelectedSlide(int id,int value,int prevCells,int newCells) {
		((ImageView)rootContainer.findViewById(id)).setVisibility(View.VISIBLE);
		// sub becomes the new slot minus the old one: going from rabi (235) to zayed with value
		// 705 gives 470; with no earlier season the marker only appears.
		int sub = 0;

		if(prevCells == 1){
			sub = value-235;
		}
		else if(prevCells == 2){
			sub = value-470;
		}

		else if(prevCells == 3){
			sub = value - 705;
		}
		else {
			// no previous selection, nothing to slide from
			return;
		}
		// check turns sub into the old slot minus the new slot, here -470, so the marker starts
		// over the old slot and slides to its own position.
		sub = check(sub,newCells,prevCells);
		slideAnimation(id,0,sub);
	}
	
	/******************************************************************************
	 * 
	 * ****************** Methods for SLIDING the selection layer **************
	 * 
	 * ****************************************************************************
	 ******************************************************************************/
	
	/*
	 * This is called when the slides are moving from 1st to 2nd then to 3rd or vice versa 
	 */
	public int check(int value, int newCells,int prevCells) {
			 // With the slot values the buttons pass, value has the sign of newCells minus
			 // prevCells, so one branch always applies and flips it; for example, prev 3 and new 1
			 // turns -470 into 470.
			 if(newCells > prevCells && value > 0){ // Move Left --->
				 	value = -value;
			}
			
			else if( prevCells > newCells && value < 0){ // Move Right 
				value = -1 * value;
			}
		return value;
	}
	    
	/**
	 * Slide Animation for the selection
	 * @param id
	 * @param result
	 * @param val
	 */
	@SuppressLint("NewApi")
	public void slideAnimation(int id, float result, float val) {
		// Animates translationX from val back to 0 over 500 ms, so the marker ends at its layout
		// position and is offset only at the start.
		ImageView v = (ImageView)rootContainer.findViewById(id);
		ObjectAnimator a1 = ObjectAnimator.ofFloat(v, "translationX", val,0);
		a1.setDuration(500);
		a1.setInterpolator(new AccelerateInterpolator(0.5f));
		a1.start();
	}
	
	
	
	/******************************************************************************
	 * 
	 * ****************** Details Animation ******************
	 * 
	 * ****************************************************************************
	 ******************************************************************************/
	
	/*
	 * Text  change  animation
	 */
	public void setDetailsAnimationToLeft(String[] currentDescValues, String[] prevDescValues) {
		// Fills both detail panels, then slides prevDetail from 0 to -210 while it fades and
		// brings currDetail in from 210 to 0.
		setDetails(descHeads,currentDescValues,R.id.currDetailDesc1,R.id.currDetailDesc2);
		setDetails(descHeads,prevDescValues,R.id.prevDetailDesc1,R.id.prevDetailDesc2);
	    	
		outToRightDetailAnimation(R.id.currDetail,0,-210);
	    inFromLeftDetailAnimation(R.id.prevDetail,210,0);
	}
	
	
	/*
	 * Text  change  animation
	 */
	public void setDetailsAnimationToRight(String[] currentDescValues, String[] prevDescValues) {
		// Mirrors the left variant: prevDetail moves from 0 to 210 and fades while currDetail
		// enters from -210. setDetail uses this variant for every season change.
		setDetails(descHeads,currentDescValues,R.id.currDetailDesc1,R.id.currDetailDesc2);
		setDetails(descHeads,prevDescValues,R.id.prevDetailDesc1,R.id.prevDetailDesc2);

		outToRightDetailAnimation(R.id.currDetail,0,210);
	    inFromLeftDetailAnimation(R.id.prevDetail,-210,0);
	}
	
	
	
	/**
	 * Slides the current description in (the id parameter is not used)
	 * @param res
	 * @param from
	 * @param to
	 */
	@SuppressLint("NewApi")
	public void inFromLeftDetailAnimation(int res, float from, float to) {
		// Moves currDetail by translationX over 350 ms; only from and to decide the direction.
		RelativeLayout v = (RelativeLayout) rootContainer.findViewById(R.id.currDetail);
		ObjectAnimator p1 = ObjectAnimator.ofFloat(v, "translationX", from,to);
		p1.setDuration(350);
		p1.setInterpolator(new AccelerateInterpolator(0.5f));
		p1.start();
	}
	
	
	
	/**
	 * Slides and fades the previous description out (the id parameter is not used)
	 * @param res
	 * @param from
	 * @param to
	 */
	@SuppressLint("NewApi")
	public void outToRightDetailAnimation(int res, float from, float to) {
		// Moves prevDetail and, in parallel, fades it from alpha 1 to 0 over the same 350 ms; the
		// next call starts again from alpha 1.
		RelativeLayout v = (RelativeLayout) rootContainer.findViewById(R.id.prevDetail);
		ObjectAnimator p2 = ObjectAnimator.ofFloat(v, "translationX", from,to);
		p2.setDuration(350);
		p2.setInterpolator(new AccelerateInterpolator(0.5f));
		p2.start();
		
		ObjectAnimator p3 = ObjectAnimator.ofFloat(v, "alpha", 1,0);
		p3.setDuration(350);
		p3.setInterpolator(new AccelerateInterpolator(0.5f));
		p3.start();
	}
	
	
	/**
	 * Applies the new season: it queues the narration, rebuilds the flipper with that season's
	 * crop frames and paints its cells in the season color with white text, fading them in. Codes
	 * outside 1 to 3 do nothing.
	 */
	public void setColorCell(int position) {
		switch(position){
		case 1:															// Rabi Season
			
			setAudioHandler("cbse_g08_s02_l01_t01_sc04_to1fr4vo2");
			setAllFrames(rabiFrameImgs,rabiCropNames); // frame complete
			setCell(rabiCells,"#9844C1","#ffffff",true);
			
			break;
			
		case 2:															// Kharif Season
			
			setAudioHandler("cbse_g08_s02_l01_t01_sc04_to1fr4vo4");
			setAllFrames(karifFrameImgs,karifCropNames); // frame complete 
			setCell(kharifCells, "#ff9900","#ffffff",true);
			break;
			
		case 3:														// Zayed Season
			setAudioHandler("cbse_g08_s02_l01_t01_sc04_to1fr4vo3");
			setAllFrames(zayedFrameImgs,zayedCropNames); // frame complete
			setCell(zayedCells,"#cd3300","#ffffff",true);
			break;
		
		}
	}
	
	
	
	/**
	 * Stops the current clip at once but starts the new one only after the 800 delay, so a quick
	 * second pick releases the player again before queuing.
	 */
	public void setAudioHandler(final String id) {
		ResourceUtil.releaseMediaPlayer(); // stop previous playing audio and release media audio
		// play audio
		postThreadDelayed(new Runnable() {
           public void run() {
              playAudio(id);         
           }
        }, 800);		
		
	}

	
	/*
	 * Set frames images
	 */
	public void setAllFrames(String[] fringFrameImgs, String[] cropNames) {
		// Replaces the flipper contents with one inflated frame per image, labelled with the crop
		// name at the same index, so cropNames needs at least as many entries as the image list.
		vf.removeAllViews(); // remove all views
		int n = fringFrameImgs.length;
		
		for(int i =0; i < n; i++){
			RelativeLayout frame = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l01_t01_sc04_frame, null);
			
			// set background
			ResourceUtil.setBackgroundCompat((ImageView)frame.findViewById(R.id.frameImage),
	                   new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap(fringFrameImgs[i])));
			
			// set text
			((TextView)frame.findViewById(R.id.cropName)).setText(cropNames[i]);
			
			vf.addView(frame); // add view
		}
		// The first call reveals the hidden panels; later calls return at once because visible is
		// then false.
		setVisibleAllViews();
	}

	
		
	
	/**
	 * Chooses the previous season's months as the outgoing text; with no selection yet (0), blank
	 * values are used, so the first pick slides the old panel out with headings only.
	 */
	public void setDetail(int prevCells,String[] currentDescValues) {
		switch(prevCells){
		case 1: // previous rabi
			setDetailsAnimationToRight(currentDescValues, rabiMonths);
			break;
			
		case 2: // previous kharif
			setDetailsAnimationToRight(currentDescValues, karifMonths);
			break;
		case 3: // previous zayed
			setDetailsAnimationToRight(currentDescValues, zayedMonths);
			break;
			
		default: // no previous selection
			// setDetails reads only indices 0 and 1; with blanks, "Sown:\n" alone has length 6, so
			// its span runs from 6 to 6 and enlarges nothing.
			setDetailsAnimationToRight(currentDescValues, new String[]{"","",""});
			break;
		}
	}
	
	
	/**
	 * Hides the old season's marker and returns its cells to white with black text, without
	 * animation; code 0, before any selection, does nothing.
	 */
	public void setGreyCell(int position) {
		switch(position){
		case 1: // previous rabi
			((ImageView)rootContainer.findViewById(R.id.blueSelected)).setVisibility(View.INVISIBLE);
			setCell(rabiCells,"#ffffff","#000000",false);
			break;
			
		case 2: // previous kharif
			((ImageView)rootContainer.findViewById(R.id.orangeSelected)).setVisibility(View.INVISIBLE);
			setCell(kharifCells, "#ffffff","#000000",false);
			break;
		case 3: // previous zayed
			((ImageView)rootContainer.findViewById(R.id.redSelected)).setVisibility(View.INVISIBLE);
			setCell(zayedCells,"#ffffff","#000000",false);
			break;
		
		}		
	}
	
	
	
	/**
	 * Colors every listed cell; Color.parseColor throws IllegalArgumentException on a malformed
	 * string, and the first child is cast to TextView only when present.
	 */
	@SuppressLint("NewApi")
	public void setCell(int[] cells, String bgcolor, String txtColor, boolean anim) {
		for(int i = 0; i < cells.length; i++){
			RelativeLayout cell = (RelativeLayout) rootContainer.findViewById(cells[i]);
			cell.setBackgroundColor(Color.parseColor(bgcolor));
			
			// set text color
			if(cell.getChildAt(0) != null)
				((TextView)cell.getChildAt(0)).setTextColor(Color.parseColor(txtColor));
			
			// animation control
			if(anim){
				// Each cell fades from alpha 0 to 1 over 500 ms, so it restarts from transparent
				// even if it was already shown.
				ObjectAnimator fade = ObjectAnimator.ofFloat(cell, "alpha", 0,1);
				fade.setDuration(500);
				fade.setInterpolator(new AccelerateInterpolator(0.5f));
				fade.start();
			}
		}
	}

	
	
	
	/**
	 * Builds the two lines as heading plus value and enlarges only the value part to 1.5 times the
	 * size.
	 */
	public void setDetails(String[] desc, String[] values,int id1,int id2) {
		SpannableString sText1, sText2;
		String val1 = desc[0]+values[0], val2 = desc[1]+values[1];
		
		
		sText1 = new SpannableString(val1);
		// Offset 6 is the length of "Sown:\n": for rabi, "Sown:\nOctober" has length 13, so
		// characters 6 to 13 ("October") are enlarged. Changing descHeads means changing this
		// offset.
		sText1.setSpan(new RelativeSizeSpan(1.5f), 6, val1.length(), 0);
		
		// The helper receives the id1 TextView and sText1; the spannable it returns gets the
		// second span and is shown in the id2 view.
		sText2 =  ViewHelper.setTextAndMakeSpannable((TextView) rootContainer.findViewById(id1), 
						sText1, val2);
		
		// Offset 11 is the length of "Harvested:\n", so the span starts right after that heading.
		sText2.setSpan(new RelativeSizeSpan(1.5f), 11, val2.length(), 0);
		
		((TextView) rootContainer.findViewById(id2)).setText(sText2);
	}
	
	
	
	
	/**
	 * One-time reveal, reached through setAllFrames on the first season selection: it hides the
	 * top child of the root, shows the details, crops and months panels, and fades the flipper in
	 * over 1000 ms.
	 */
	@SuppressLint("NewApi")
	public void setVisibleAllViews(){
		if(visible){
			// This hides whichever child was added last to the root, so the layout's child order
			// decides which view disappears.
			rootContainer.getChildAt(rootContainer.getChildCount()-1).setVisibility(View.GONE);
							
			rootContainer.findViewById(R.id.slideFrame).setVisibility(View.VISIBLE);
			((TextView)rootContainer.findViewById(R.id.details)).setVisibility(View.VISIBLE);
			rootContainer.findViewById(R.id.someCrops).setVisibility(View.VISIBLE);
			rootContainer.findViewById(R.id.months).setVisibility(View.VISIBLE);
			rootContainer.findViewById(R.id.details).setVisibility(View.VISIBLE);		
			
			
			
			ObjectAnimator p3 = ObjectAnimator.ofFloat(rootContainer.findViewById(R.id.ViewFlipper01), "alpha", 0,1);
			p3.setDuration(1000);
			p3.setInterpolator(new AccelerateInterpolator(0.5f));
			p3.start();
			visible = false;
		}
	}
	
	
	
	
	/********************************************** SOUND  	**************************************************/
	
	public void createClickSound() {				
		ResourceUtil.playSfxSound();
	}
	
	
	public void playAudio(String id) {
		ResourceUtil.resetHook();
		ResourceUtil.playAudio(id);	
	}
	



	
}
