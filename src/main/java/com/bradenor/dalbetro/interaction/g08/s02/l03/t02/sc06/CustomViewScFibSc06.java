/*
 * Builds a self-playing animated screen of paired panels, captions and circle badges that run on a
 * fixed timeline. The constructor inflates the layout, loads bitmaps into the image views and
 * moves each panel off-screen. It then schedules every animation at once, each with a millisecond
 * offset counted from construction, plus two delayed scroll steps on a shared Handler. Touch
 * scrolling is blocked by a listener that consumes all touches until the second scroll step swaps
 * it for one that passes them through. Audio starts from the constructor through a static helper,
 * and detaching the view clears the Handler's pending runnables.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScFibSc06 extends RelativeLayout{

	/**
	 * Twelve panels after the root, used in six pairs: in each pair the first starts at +480dp and
	 * the second at -480dp, and both slide in with the same delay and duration.
	 */
	public RelativeLayout rootContainer,softREL,hardREL,flexibleREL,nonflexibleREL,lessbrittleREL,morebrittleREL,resischemleftREL,resischemrightREL,
	badcondelecREL,badcondheatREL,canrecycleREL,cannotRecycleREL;
	/**
	 * setAudioHandler indexes into this array, so only index 0 is valid here; any other index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] audioFileIds =  {"cbse_g08_s02_l03_t02_sc06_6"};
	public TextView yellowcircleTxtVw,redcircleTxtVw,greencircleTxtVw,blue2circleTxtVw,blue1circleTxtVw,bluecircleTxtVw,propertiesTXTVw,
	thermoTxtVw,thermoplasticSTxtVw;
	public Runnable framerunnable;
    public ScrollView sc;
    public LayoutInflater mInflater;
    public ImageView ivSOFT,imgvwFLEXIBLE,ivLESSBRITTLE,ivRESTOCHEMICAL,ivBADCONDUCTORELEC,ivCANRECYCLE,ivpplastic,
	ivNONFLEXIBLE,ivMOREBRITTLE,ivRESTOCHEMICALRIGHT,ivBADCONDHEATNELEC,ivCANNOTRECYCLE;
    public MediaPlayer mp;
	/**
	 * Created in the constructor and holds both delayed scroll runnables, which
	 * onDetachedFromWindow removes.
	 */
	public Handler handle;
	
	
	
	
		
	public  CustomViewScFibSc06(Context context)
	{
		super(context);
		mInflater = (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the layout_* attributes on the XML root element are not applied; the
		// inflated tree is then wrapped by this RelativeLayout through addView.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t02_sc06, null);
		addView(rootContainer);
		softREL =(RelativeLayout) rootContainer.findViewById(R.id.relSOFT);
		hardREL =(RelativeLayout) rootContainer.findViewById(R.id.relHARD);
	    flexibleREL =(RelativeLayout) rootContainer.findViewById(R.id.relFLEXIBLE);
		nonflexibleREL =(RelativeLayout) rootContainer.findViewById(R.id.relNONFLEXIBLE);
		lessbrittleREL =(RelativeLayout) rootContainer.findViewById(R.id.relLESSBRITTLE);
		morebrittleREL =(RelativeLayout) rootContainer.findViewById(R.id.relMOREBRITTLE);
		resischemleftREL =(RelativeLayout) rootContainer.findViewById(R.id.relRESTOCHEMICAL);
		resischemrightREL =(RelativeLayout) rootContainer.findViewById(R.id.relRESTOCHEMICALRIGHT);
		badcondelecREL =(RelativeLayout) rootContainer.findViewById(R.id.relBADCONDUCTORELEC);
		badcondheatREL =(RelativeLayout) rootContainer.findViewById(R.id.relBADCONDHEATNELEC);
		canrecycleREL =(RelativeLayout) rootContainer.findViewById(R.id.relCANRECYCLE);
		cannotRecycleREL =(RelativeLayout) rootContainer.findViewById(R.id.relCANNOTRECYCLE);
		// Looked up on this view rather than on rootContainer, which works only because
		// rootContainer was added as a child just above, so this must stay after addView.
		sc  =(ScrollView) findViewById(R.id.scrollview);
		// setMinimumHeight takes raw pixels, so this value is not scaled for density like the
		// other sizes.
		sc.setMinimumHeight(520); 
		
		yellowcircleTxtVw = (TextView) rootContainer.findViewById(R.id.yellowcircletTxtVw);
		redcircleTxtVw = (TextView) rootContainer.findViewById(R.id.redcircletTxtVw);
        greencircleTxtVw = (TextView) rootContainer.findViewById(R.id.greencircletTxtVw);
        blue2circleTxtVw =(TextView) rootContainer.findViewById(R.id.blue2circletTxtVw);
        blue1circleTxtVw =(TextView) rootContainer.findViewById(R.id.blue1circletTxtVw);
		bluecircleTxtVw =(TextView) rootContainer.findViewById(R.id.bluecircletTxtVw);
		propertiesTXTVw =(TextView) rootContainer.findViewById(R.id.tvproperties);
		thermoTxtVw =(TextView) rootContainer.findViewById(R.id.tvThermoplastic);
		thermoplasticSTxtVw =(TextView) rootContainer.findViewById(R.id.tvThermoplasticsetting);
		
		
		 ivSOFT = (ImageView) rootContainer.findViewById(R.id.ivSOFT);
		 imgvwFLEXIBLE=(ImageView) rootContainer.findViewById(R.id.ivFLEXIBLE);
		 ivLESSBRITTLE=(ImageView) rootContainer.findViewById(R.id.ivLESSBRITTLE);
		 ivRESTOCHEMICAL=(ImageView) rootContainer.findViewById(R.id.ivRESTOCHEMICAL);
		 ivBADCONDUCTORELEC=(ImageView) rootContainer.findViewById(R.id.ivBADCONDUCTORELEC);
		 ivCANRECYCLE=(ImageView) rootContainer.findViewById(R.id.ivCANRECYCLE);
		 ivpplastic=(ImageView) rootContainer.findViewById(R.id.ivpplastic);
		 ivNONFLEXIBLE=(ImageView) rootContainer.findViewById(R.id.ivNONFLEXIBLE);
		 ivMOREBRITTLE=(ImageView) rootContainer.findViewById(R.id.ivMOREBRITTLE);
		 ivRESTOCHEMICALRIGHT=(ImageView) rootContainer.findViewById(R.id.ivRESTOCHEMICALRIGHT);
		 ivBADCONDHEATNELEC=(ImageView) rootContainer.findViewById(R.id.ivBADCONDHEATNELEC);
		 ivCANNOTRECYCLE=(ImageView) rootContainer.findViewById(R.id.ivCANNOTRECYCLE);
		
		 ivSOFT.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_01"));
		 imgvwFLEXIBLE.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_03"));
		 ivLESSBRITTLE.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_05"));
		 ivRESTOCHEMICAL.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_07"));
		 ivBADCONDUCTORELEC.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_09"));
		 ivCANRECYCLE.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_10"));
		 ivpplastic.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_02"));
		 ivNONFLEXIBLE.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_04"));
		 ivMOREBRITTLE.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_06"));
		 ivRESTOCHEMICALRIGHT.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_07"));
		 ivBADCONDHEATNELEC.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_09"));
		 ivCANNOTRECYCLE.setImageBitmap(ResourceUtil.getPngBitmap("t2_05_11"));
				
		
		
		// Placed off-screen before animating because a delayed ObjectAnimator does not apply its
		// start value until the delay ends; without this the captions would sit in place for 3000
		// and 3700 ms.
		thermoTxtVw.setX(ResourceUtil.getDpAsPixelX(-480));
		thermoplasticSTxtVw.setX(ResourceUtil.getDpAsPixelX(960));
		
		// Caption timeline: properties drops in from 500 to 1300 ms, the first caption slides in
		// from 3000 to 3800 ms, and the second moves from 960 to 480 between 3700 and 4500 ms.
		runAnimationTrans(propertiesTXTVw, "y", 800, 500,ResourceUtil.getDpAsPixelX(-80),ResourceUtil.getDpAsPixelX(5));
		runAnimationTrans(thermoTxtVw, "x", 800, 3000,ResourceUtil.getDpAsPixelX(-480),ResourceUtil.getDpAsPixelX(0));
		runAnimationTrans(thermoplasticSTxtVw, "x", 800, 3700,ResourceUtil.getDpAsPixelX(960),ResourceUtil.getDpAsPixelX(480));
	
		
		// Keeps the panels out of view during their long delays; when each animation starts it
		// sets the panel to its start value of ±80dp and bounces it to 15dp or 0dp.
		softREL.setX(ResourceUtil.getDpAsPixelX(480));
		hardREL.setX(ResourceUtil.getDpAsPixelX(-480));
		  flexibleREL.setX(ResourceUtil.getDpAsPixelX(480));
		  nonflexibleREL.setX(ResourceUtil.getDpAsPixelX(-480));
		  lessbrittleREL.setX(ResourceUtil.getDpAsPixelX(480));
		  morebrittleREL.setX(ResourceUtil.getDpAsPixelX(-480));
		  resischemleftREL.setX(ResourceUtil.getDpAsPixelX(480));
		  resischemrightREL.setX(ResourceUtil.getDpAsPixelX(-480));
		  badcondelecREL.setX(ResourceUtil.getDpAsPixelX(480));
		  badcondheatREL.setX(ResourceUtil.getDpAsPixelX(-480));
		  canrecycleREL.setX(ResourceUtil.getDpAsPixelX(480));
		  cannotRecycleREL.setX(ResourceUtil.getDpAsPixelX(-480));
		  
		  
		  
		 // Each circle bounce leads its pair of panels: for example the yellow circle scales from
		 // 5000 to 5800 ms and its pair slides in from 6500 to 8000 ms; the last circle runs 24500
		 // to 26000 ms, when the final pair begins.
		 runAnimationScale(yellowcircleTxtVw,800,5000);
		 
		 runAnimationTransIn(softREL, "x", 1500, 6500,ResourceUtil.getDpAsPixelX(80),ResourceUtil.getDpAsPixelX(15));
		 runAnimationTransIn(hardREL,"x", 1500, 6500,ResourceUtil.getDpAsPixelX(-80),ResourceUtil.getDpAsPixelX(0));
		
		 runAnimationScale(redcircleTxtVw, 1500, 7500);
		
		 runAnimationTransIn(flexibleREL, "x", 2500, 9000,ResourceUtil.getDpAsPixelX(80),ResourceUtil.getDpAsPixelX(15));
	     runAnimationTransIn(nonflexibleREL,"x", 2500, 9000,ResourceUtil.getDpAsPixelX(-80),ResourceUtil.getDpAsPixelX(0));
			
	     runAnimationScale(greencircleTxtVw, 1500, 13500);
				
	     runAnimationTransIn(lessbrittleREL, "x", 2500, 15000,ResourceUtil.getDpAsPixelX(80),ResourceUtil.getDpAsPixelX(15));
	     runAnimationTransIn(morebrittleREL, "x", 2500, 15000,ResourceUtil.getDpAsPixelX(-80),ResourceUtil.getDpAsPixelX(0));
			
		 runAnimationScale(blue2circleTxtVw, 1500, 16500);
		
		 runAnimationTransIn(resischemleftREL, "x", 2500, 18000,ResourceUtil.getDpAsPixelX(80),ResourceUtil.getDpAsPixelX(15));
		 runAnimationTransIn(resischemrightREL, "x", 2500, 18000,ResourceUtil.getDpAsPixelX(-80),ResourceUtil.getDpAsPixelX(0));
			
		 runAnimationScale(blue1circleTxtVw, 1500, 21500);
		
		 runAnimationTransIn(badcondelecREL, "x", 2500, 23000,ResourceUtil.getDpAsPixelX(80),ResourceUtil.getDpAsPixelX(15));
	     runAnimationTransIn(badcondheatREL,"x", 2500, 23000,ResourceUtil.getDpAsPixelX(-80),ResourceUtil.getDpAsPixelX(0));
			
	     runAnimationScale(bluecircleTxtVw, 1500, 24500);
		 
	     runAnimationTransIn(canrecycleREL, "x", 2500, 26000,ResourceUtil.getDpAsPixelX(80),ResourceUtil.getDpAsPixelX(15));
	     runAnimationTransIn(cannotRecycleREL,"x", 2500, 26000,ResourceUtil.getDpAsPixelX(-80),ResourceUtil.getDpAsPixelX(0));
	     
	    
	     final long TIME = System.currentTimeMillis();
	     
	     final String timeTag = "_"+TIME;
  
	     handle = new Handler();
	     Runnable scrollDownRunnable = new Runnable()
	        {    
			///////////////scroll view down ////////////////////////////////////
				@Override
	            public void run()
	            {      
		        // Scrolls from 0 to 380dp over 2000 ms through setScrollY, bringing the middle
		        // panels into view before the green circle starts at 13500 ms.
		        ObjectAnimator.ofInt(sc, "scrollY",  ResourceUtil.getDpAsPixelX(0),  ResourceUtil.getDpAsPixelX(380)).setDuration(2000).start();
				
	            }
	        };
	        handle.postDelayed(scrollDownRunnable, 13000);
	        
	        Runnable scrollFurtherRunnable = new Runnable()
	        {    
			///////////////scroll view further down and re-enable touch scrolling ////////////////////////////////////
				@Override
	            public void run()
	            {      
		        // Starts from 380dp whatever the current position, so a manual scroll in between
		        // would be jumped back before moving to 780dp.
		        ObjectAnimator.ofInt(sc, "scrollY",  ResourceUtil.getDpAsPixelX(380),  ResourceUtil.getDpAsPixelX(780)).setDuration(2000).start();
			
				// Returning false leaves each touch unconsumed, so the ScrollView handles drags
				// normally again from 19000 ms on.
				sc.setOnTouchListener(new OnTouchListener() {  

		            @Override  
		            public boolean onTouch(View arg0, MotionEvent arg1) {  
		            return false;  
		            }  
		        });  
		        
				
	            }
	        };
	        
	        handle.postDelayed(scrollFurtherRunnable, 19000);
	        
	        
	        
			// block manual scrolling until the automatic scrolling is done
			sc.setOnTouchListener(new OnTouchListener() {  

	            @Override  
	            public boolean onTouch(View arg0, MotionEvent arg1) {  
	            // Consuming every touch keeps the ScrollView from scrolling; this runs during
	            // construction, before either delayed runnable fires.
	            return true;  
	            }  
	        });  
	 
		
		
		
		
		/////////////************ Audio Streaming ***************///////////////
       
		ResourceUtil.releaseMediaPlayer();//stop media

        // Case 0 plays audioFileIds[0]; every animation is already scheduled, so the audio and the
        // timeline share a common start.
        this.playAssociatedComponents(0);
		

	}
//***********method for audio playing***************
	
	
	public static void setAudioHandler(int i) {
	    // Static so it can be called without an instance; the index is not range-checked.
	    ResourceUtil.playAudio(audioFileIds[i]);
	}
	
	public void  playAssociatedComponents(int interactionNumber)
	{
		// Any number other than 0 matches no case and plays nothing.
		switch (interactionNumber)
		{
	       case 0:
		   
		   setAudioHandler(0);
	       break;
	       
		   
		   
		}
	}
	
	/**
	 * Uses a view animation loaded from a resource, overriding its duration and start offset; such
	 * animations change only drawing, not layout or touch position.
	 */
	public void runAnimationScale(View view,int durationmills,int starttime)
	{
		Animation anim = AnimationUtils.loadAnimation(getContext(),R.anim.scale_synfib);
		anim.setDuration(durationmills);
		anim.setStartOffset(starttime);
		anim.setInterpolator(new BounceInterpolator());
		view.startAnimation(anim);       
	   
	}
	
	
	/**
	 * The set's duration overrides the child animator's, and the property name is resolved to its
	 * setter by name, so "x" and "y" call setX and setY; no interpolator is set, so the default
	 * applies.
	 */
	public void runAnimationTrans(View view,String state,int durationmills,int starttime,float startstate,float endstate)
	{
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet
		.play(ObjectAnimator.ofFloat(view,state,startstate,endstate));//(translate view along the given property)
		animatorSet.setDuration(durationmills);
		animatorSet.setStartDelay(starttime);
		animatorSet.start();
		
       }
	
	/**
	 * Same as runAnimationTrans except that the bounce interpolator on the set is applied to its
	 * child, making the panel overshoot and settle at the end value.
	 */
	public void runAnimationTransIn(View view,String state,int durationmills,int starttime,float startstate,float endstate)
	{
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet
		.play(ObjectAnimator.ofFloat(view,state,startstate,endstate));//(translate view along the given property)
		animatorSet.setDuration(durationmills);
		animatorSet.setStartDelay(starttime);
		animatorSet.setInterpolator(new BounceInterpolator());
		animatorSet.start();
		
       }
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Passing null removes every pending runnable and message, so the scroll steps cannot run
		// on a detached view; handle is never null here since the constructor creates it.
		handle.removeCallbacksAndMessages(null);
	}
	
	

	
	
}
