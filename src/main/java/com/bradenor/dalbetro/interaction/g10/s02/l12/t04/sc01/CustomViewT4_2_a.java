/*
 * Runs an interactive circuit screen. The user picks one of three voltages, one of three resistors
 * and one of two times, then presses play. Play animates a voltmeter needle and an ammeter needle
 * and shows fixed temperature and time readings for that combination. The constructor inflates the
 * layout, caches its views and starts narration, and the selector listeners are attached only when
 * the narration ends. Each selector click sets one flag in its group, clears the others, swaps
 * text and image views and redraws the battery or resistor pictures; checkActivatePlayBtn shows
 * play once every group has a choice. playClick first runs switch1Click to load the angle table,
 * then animates the matching case through Rotate and locks the selectors; stopClick resets
 * readings, needles and pictures and unlocks them.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t04.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * All state lives in public fields shared by the listeners below, and those listeners call one
 * another and the private helpers directly, so the order of calls inside each listener matters.
 */
public class CustomViewT4_2_a extends DisposableRelativeLayout {

	/**
	 * pivotX and pivotY are pixel offsets from the needle's left and top edges, and they are
	 * passed to every RotateAnimation; v9angle stays 0 until setResourcesData runs.
	 */
	public int v9angle, r10val, pivotX = ResourceUtil.getDpAsPixelX(40), pivotY = ResourceUtil.getPixelsForDpX(10);
	/**
	 * All of these are 0 until setResourcesData fills them during switch1Click. The angle fields
	 * hold needle rotations in degrees, and the val fields hold the voltmeter text.
	 */
	public int v18angle, v27angle, r5val, r15val, v9Val, v18val, v27val, t30val, t60val;
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public ImageView tappopUpT3_01_01_aImgVw;
	public RelativeLayout HontapT3_01_01_aRel;
    /**
     * prevampAngle is the start angle for both needle animations. nextampAngle is the ammeter
     * target and is also printed as the ammeter text. nextVangle is the voltmeter target, and temp
     * is read only by switch1Click.
     */
    public float prevampAngle =0, nextampAngle =0, prevVangle =0, nextVangle =0,temp=25;
    public TextView circlegreyT4_02_aTxtVw,tempdynamicTxtVw,timedynamicTxtVw;
    public RelativeLayout playRel,stopRel;  
   
    public ImageView v1ImgVw,v2ImgVw,v3ImgVw;
    public TextView v1TxtVw,v2TxtVw,v3TxtVw;
    public ImageView r1ImgVw,r2ImgVw,r3ImgVw;
    public TextView r1TxtVw,r2TxtVw,r3TxtVw; 
    public ImageView t1ImgVw,t2ImgVw;
    public TextView t1TxtVw,t2TxtVw;
    public ImageView chipR1ImgVw,chipR2ImgVw,chipR3ImgVw;
    public ImageView battery1ImgVw,battery2ImgVw,battery3ImgVw;
    public TextView voltmeterVal,ammeterVal;
    public ImageView needlevoltImgVw,needleampImgVw;
    public ImageView switch1ImgVw,switch2ImgVw;
    /**
     * Within each of the v, r and t groups at most one flag is true, because every selector click
     * sets its own flag and clears the rest of its group; all start false. stop is set only by
     * deActivatePlayBtn and cleared by checkActivatePlayBtn.
     */
    public boolean v1,v2,v3,r1,r2,r3,t1,t2,stop;
    
    
	/**
	 * Builds the view tree and caches every child view. The selectors have no listeners until the
	 * narration finishes, so nothing can be chosen before then, and the needles start unrotated.
	 */
	public CustomViewT4_2_a(final Context context) {
		super(context);
	
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the layout root's XML layout parameters are not applied, so addView
		// gives it this RelativeLayout's default parameters.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l12_t04_02_a, null);
		this.addView(rootContainer);

		
		circlegreyT4_02_aTxtVw= (TextView) rootContainer.findViewById(R.id.tvcirclegreyT4_02_a);
		tempdynamicTxtVw= (TextView) rootContainer.findViewById(R.id.tvtempdynamicT4_02_a);
		// 0x00B0 is the Unicode degree sign, so the idle temperature reads 25.00°; stopClick
		// writes the same text back.
		tempdynamicTxtVw.setText("25.00" + String.valueOf(Character.toChars(0x00B0) ));
        timedynamicTxtVw= (TextView) rootContainer.findViewById(R.id.tvtimedynamicT4_02_a); 
        playRel= (RelativeLayout) rootContainer.findViewById(R.id.relplayT4_02_a); 
        stopRel= (RelativeLayout) rootContainer.findViewById(R.id.relstopT4_02_a); 
        
        // The cast needs the circle's background in the layout to be a shape drawable; any other
        // drawable type throws ClassCastException here.
        GradientDrawable bgShape = (GradientDrawable)circlegreyT4_02_aTxtVw.getBackground();
        bgShape.setColor(Color.parseColor("#36474f"));
        
        
        v1ImgVw= (ImageView) rootContainer.findViewById(R.id.ivv1T4_02_a); 
        v2ImgVw= (ImageView) rootContainer.findViewById(R.id.ivv2T4_02_a); 
        v3ImgVw= (ImageView) rootContainer.findViewById(R.id.ivv3T4_02_a); 
        
        v1TxtVw= (TextView) rootContainer.findViewById(R.id.tvv1T4_02_a);
        v2TxtVw= (TextView) rootContainer.findViewById(R.id.tvv2T4_02_a);
        v3TxtVw= (TextView) rootContainer.findViewById(R.id.tvv3T4_02_a);
              
        r1ImgVw= (ImageView) rootContainer.findViewById(R.id.ivr1T4_02_a);
        r2ImgVw= (ImageView) rootContainer.findViewById(R.id.ivr2T4_02_a);
        r3ImgVw= (ImageView) rootContainer.findViewById(R.id.ivr3T4_02_a);
        
        r1TxtVw= (TextView) rootContainer.findViewById(R.id.tvr1T4_02_a); 
        // 0x03A9 is the Unicode capital omega, giving resistor labels such as 5Ω, 10Ω and 15Ω.
        r1TxtVw.setText("5"+ String.valueOf(Character.toChars(0x03A9)));
        r2TxtVw= (TextView) rootContainer.findViewById(R.id.tvr2T4_02_a); 
        r2TxtVw.setText("10"+ String.valueOf(Character.toChars(0x03A9)));
        r3TxtVw= (TextView) rootContainer.findViewById(R.id.tvr3T4_02_a); 
        r3TxtVw.setText("15"+ String.valueOf(Character.toChars(0x03A9)));
        
        t1ImgVw= (ImageView) rootContainer.findViewById(R.id.ivt1T4_02_a);
        t2ImgVw= (ImageView) rootContainer.findViewById(R.id.ivt2T4_02_a);      
        t1TxtVw= (TextView) rootContainer.findViewById(R.id.tvt1T4_02_a);
        t2TxtVw= (TextView) rootContainer.findViewById(R.id.tvt2T4_02_a); 
        
        chipR1ImgVw= (ImageView) rootContainer.findViewById(R.id.ivchip1T4_02_a);
        chipR2ImgVw= (ImageView) rootContainer.findViewById(R.id.ivchip2T4_02_a);
        chipR3ImgVw= (ImageView) rootContainer.findViewById(R.id.ivchip3T4_02_a);
        
        battery1ImgVw= (ImageView) rootContainer.findViewById(R.id.ivbattery1T4_02_a);
        battery2ImgVw= (ImageView) rootContainer.findViewById(R.id.ivbattery2T4_02_a);
        battery3ImgVw= (ImageView) rootContainer.findViewById(R.id.ivbattery3T4_02_a);
       
        voltmeterVal= (TextView) rootContainer.findViewById(R.id.tvvoltmetervalT4_02_a);
        ammeterVal= (TextView) rootContainer.findViewById(R.id.tvammemetervalT4_02_a);
        
        needlevoltImgVw= (ImageView) rootContainer.findViewById(R.id.ivmeterneedle1T4_02_a);
        needleampImgVw= (ImageView) rootContainer.findViewById(R.id.ivmeterneedle2T4_02_a);
        
        switch1ImgVw= (ImageView) rootContainer.findViewById(R.id.ivswitch1T4_02_a); 
        switch2ImgVw= (ImageView) rootContainer.findViewById(R.id.ivswitch2T4_02_a); 
        
        // the selectors become clickable once the narration has finished
        ResourceUtil.playAudio("cbse_g10_s02_l12_4_02_a",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer player) {
				setAllClickActive();   
				
			}
		});
        
        // These calls set the view's own pivot, which governs property rotations such as
        // setRotation; the RotateAnimation built in Rotate uses the pivot passed to its
        // constructor instead.
        needlevoltImgVw.setPivotX(ResourceUtil.getDpAsPixelX(40));
        needlevoltImgVw.setPivotY(ResourceUtil.getDpAsPixelX(10));
       
        needleampImgVw.setPivotX(ResourceUtil.getDpAsPixelX(40));
        needleampImgVw.setPivotY(ResourceUtil.getDpAsPixelX(10));
       
        ResourceUtil.forceGcAndNotify();
    }
  
	/**
	 * Reached in the shown code only through playClick, which attaches this listener and calls
	 * performClick right away. It removes its own listener, so a tap on the switch image during a
	 * run does nothing. It then swaps the switch1 image for switch2, loads the angle table and
	 * starts both needles from 0.
	 */
	public OnClickListener switch1Click = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{		  
			switch1ImgVw.setOnClickListener(null);
            switch1ImgVw.setVisibility(View.GONE);
            switch2ImgVw.setVisibility(View.VISIBLE);  
          
             // Must run before any angle field is read, because until then v9angle, v18angle and
             // v27angle are 0.
             setResourcesData();
             nextampAngle=1.8f;
             prevampAngle=0f;
             // Uses v9angle, 44 after setResourcesData. Both animations started here are replaced
             // moments later when playClick starts new ones on the same needles.
             Rotate(needlevoltImgVw,100,500,pivotX,pivotY,0f,v9angle,1);
             Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
             
             // temp is a float, so 25 + 176 prints as "201.0"; the branch matched in playClick
             // overwrites this text within the same click.
             tempdynamicTxtVw.setText(""+(temp+176)); 
             timedynamicTxtVw.setText("0");
             
             voltmeterVal.setText(""+v9Val);
             // Prints as "1.8", the float form of nextampAngle; playClick's matched branch also
             // overwrites it.
             ammeterVal.setText(""+nextampAngle);   
             

		}
	};
	
	/**
	 * Attached to playRel by checkActivatePlayBtn once every group has a choice, and again by
	 * stopClick.
	 */
	public OnClickListener playClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// performClick calls switch1Click synchronously. By the next line setResourcesData has
			// filled the angles and prevampAngle is back at 0, the start angle the branches below
			// animate from.
			switch1ImgVw.setOnClickListener(switch1Click);	
			
			switch1ImgVw.performClick();
			
			playRel.setVisibility(View.GONE);
			stopRel.setVisibility(View.VISIBLE);
			
			stopRel.setOnClickListener(stopClick);
			
			//nextampAngle will be the ammeter reading
			
			if(v1 && r1 && t1)
          {
          	 nextVangle =  v9angle;
          	 nextampAngle= 30;
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
          	 // Starting a new animation on a needle replaces the one switch1Click started, so the
          	 // needle sweeps from 0 straight to this target.
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);
          	 tempdynamicTxtVw.setText("25.49"+ String.valueOf(Character.toChars(0x00B0)));
          	 timedynamicTxtVw.setText("30");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	 voltmeterVal.setText(""+v9Val);
 			 // nextampAngle is a float, so the ammeter text reads "30.0" rather than "30".
 			 ammeterVal.setText(""+nextampAngle);   

          	 // After these two lines prevampAngle equals nextampAngle; switch1Click sets it back
          	 // to 0 on the next play, so every run still starts from 0.
          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          }
          if(v1 && r2 && t1)
          {
          	 nextVangle =  v9angle;
          	 nextampAngle= 20;
            
          	Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);  
          	tempdynamicTxtVw.setText("25.24"+ String.valueOf(Character.toChars(0x00B0)));
          	 timedynamicTxtVw.setText("30"+"s");
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
               
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	 voltmeterVal.setText(""+v9Val);
 			 ammeterVal.setText(""+nextampAngle);   

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          }
          if(v1 && r3 && t1)
          {
          	 nextVangle =  v9angle;
          	 nextampAngle= 10;
            
          	Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);  
          	tempdynamicTxtVw.setText("25.16"+ String.valueOf(Character.toChars(0x00B0)));
          	timedynamicTxtVw.setText("30");
          	System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
          	
          	Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	voltmeterVal.setText(""+v9Val);
 		 	ammeterVal.setText(""+nextampAngle);   

          	prevampAngle = nextVangle;
          	prevampAngle = nextampAngle;
          }
          
          if(v1 && r1 && t2)
          {
        	 nextVangle =  v9angle;
          	 nextampAngle= 30;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);	
          	 tempdynamicTxtVw.setText("25.97"+ String.valueOf(Character.toChars(0x00B0)));
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 timedynamicTxtVw.setText("60");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);	
          	 voltmeterVal.setText(""+v9Val);
 			 ammeterVal.setText(""+nextampAngle);   

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          }
          if(v1 && r2 && t2)
          {
        	 nextVangle =  v9angle;
          	 nextampAngle= 20;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("25.49"+ String.valueOf(Character.toChars(0x00B0)));
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 timedynamicTxtVw.setText("60"+"s");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	 voltmeterVal.setText(""+v9Val);
 			 ammeterVal.setText(""+nextampAngle);   

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;

          }
          if(v1 && r3 && t2)
          {
        	 nextVangle =  v9angle;
          	 nextampAngle= 10;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("25.32"+ String.valueOf(Character.toChars(0x00B0)));
          	 timedynamicTxtVw.setText("60");
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);	
          	 voltmeterVal.setText(""+v9Val);
 			 ammeterVal.setText(""+nextampAngle);   

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          	
          }
          if(v2 && r1 && t1)
          {
        	 // For v2 the voltmeter target is v18angle, 90 degrees, and the voltmeter text shows
        	 // v18val, 18.
        	 nextVangle =  v18angle;
          	 nextampAngle= 50;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("26.94"+ String.valueOf(Character.toChars(0x00B0)));
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 timedynamicTxtVw.setText("30");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	voltmeterVal.setText(""+v18val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;   
          }
          if(v2 && r2 && t1)
          {
        	 nextVangle =  v18angle;
          	 nextampAngle= 40;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("25.97"+ String.valueOf(Character.toChars(0x00B0)));
          	 timedynamicTxtVw.setText("30");
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);	
          	 voltmeterVal.setText(""+v18val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          }
          if(v2 && r3 && t1)
          {
        	nextVangle =  v18angle;
          	 nextampAngle= 30;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("25.65"+ String.valueOf(Character.toChars(0x00B0)));
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	timedynamicTxtVw.setText("30");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);	
          	 voltmeterVal.setText(""+v18val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          	
          }
          if(v2 && r1 && t2)
          {
        	 nextVangle =  v18angle;
          	 nextampAngle= 50;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("28.89"+ String.valueOf(Character.toChars(0x00B0))+"c");
          	tempdynamicTxtVw.setText("28.89"+ String.valueOf(Character.toChars(0x00B0)));
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 timedynamicTxtVw.setText("60");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);	
          	 voltmeterVal.setText(""+v18val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          	
          }
          if(v2 && r2 && t2)
          {
        	nextVangle =  v18angle;
          	 nextampAngle= 40;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("26.94"+ String.valueOf(Character.toChars(0x00B0)));
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 timedynamicTxtVw.setText("60");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	 voltmeterVal.setText(""+v18val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          }
          if(v2 && r3 && t2)
          {
        	nextVangle =  v18angle;
          	 nextampAngle= 30;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("26.30"+ String.valueOf(Character.toChars(0x00B0)));
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 timedynamicTxtVw.setText("60");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	 voltmeterVal.setText(""+v18val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          }
          if(v3 && r1 && t1)
          {
        	// For v3 the voltmeter target is v27angle, 138 degrees, and the voltmeter text shows
        	// 27.
        	nextVangle =  v27angle;
          	 nextampAngle= 60;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("29.37"+ String.valueOf(Character.toChars(0x00B0)));
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 timedynamicTxtVw.setText("30");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	 voltmeterVal.setText(""+v27val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          	
          }
          if(v3 && r2 && t1)
          {
          	 nextVangle =  v27angle;
          	 nextampAngle= 50;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("27.19"+ String.valueOf(Character.toChars(0x00B0)));
          	 timedynamicTxtVw.setText("30");
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);	
          	 voltmeterVal.setText(""+v27val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          }
          if(v3 && r3 && t1)
          {
        	nextVangle =  v27angle;
          	 nextampAngle= 40;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("26.46"+ String.valueOf(Character.toChars(0x00B0)));
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 timedynamicTxtVw.setText("30");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	 voltmeterVal.setText(""+v27val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          }
          if(v3 && r1 && t2)
          {
          	 nextVangle =  v27angle;
          	 nextampAngle= 60;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("33.75"+ String.valueOf(Character.toChars(0x00B0)));
          	 
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	 timedynamicTxtVw.setText("60");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	 voltmeterVal.setText(""+v27val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          	
          }
          if(v3 && r2 && t2)
          {
        	 nextVangle =  v27angle;
          	 nextampAngle= 50;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("29.37"+ String.valueOf(Character.toChars(0x00B0)));
          	 
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
               
          	 timedynamicTxtVw.setText("60");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	 voltmeterVal.setText(""+v27val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          
			
          }
          if(v3 && r3 && t2)
          {
        	 nextVangle =  v27angle;
          	 nextampAngle= 40;
          	 Rotate(needlevoltImgVw,100,500,pivotX,pivotY,prevampAngle,nextVangle,1);			
          	 tempdynamicTxtVw.setText("27.92"+ String.valueOf(Character.toChars(0x00B0)));
          	 
          	 System.out.println("nextampAngle="+nextampAngle+"prevampAngle="+prevampAngle);
              
          	timedynamicTxtVw.setText("60");
          	 Rotate(needleampImgVw,100,500,pivotX,pivotY,prevampAngle,nextampAngle,1);
          	 voltmeterVal.setText(""+v27val);
 			 ammeterVal.setText(""+nextampAngle); 

          	 prevampAngle = nextVangle;
          	 prevampAngle = nextampAngle;
          	
          }
      
           // Redraws the resistor chip picture for the current r flag.
           checkResistanceVis();
          System.out.println("prevampAngle"+ prevampAngle);
          System.out.println("nextVangle"+ nextVangle);
          System.out.println("prevampAngle"+ prevampAngle);
          System.out.println("nextampAngle"+ nextampAngle);
			// Removes every selector listener so the choices cannot change while a run is shown;
			// stopClick restores them through setAllClickActive.
			setAllClickDeActive();	 
			
			
			
		}
	};
	
	/**
	 * Attached to stopRel by playClick and by deActivatePlayBtn.
	 */
	public OnClickListener stopClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{

			playRel.setVisibility(View.VISIBLE);
			stopRel.setVisibility(View.GONE);
			playRel.setOnClickListener(playClick);
			// Clearing the animations drops their fillAfter end state, so both needles return to
			// their unrotated pose.
			needleampImgVw.clearAnimation();
			needlevoltImgVw.clearAnimation();
			tempdynamicTxtVw.setText("25.00"+ String.valueOf(Character.toChars(0x00B0)));
			timedynamicTxtVw.setText("00");
			switch1ImgVw.setVisibility(View.VISIBLE);
	        switch2ImgVw.setVisibility(View.GONE);
	        // Reattaches all eight selector listeners, so the next tap on any visible choice text
	        // selects it.
	        setAllClickActive();
	        // checkResistanceVis shows chipR3 for r1 and chipR1 for r3. The chips are reset to the
	        // r1 picture and then redrawn for the selected resistor.
	        chipR2ImgVw.setVisibility(View.INVISIBLE);
			chipR1ImgVw.setVisibility(View.INVISIBLE);
			chipR3ImgVw.setVisibility(View.VISIBLE);
			checkResistanceVis();
			
			// Net result of the four checks below: battery1 ends visible, battery2 is visible only
			// for v2 or v3, and battery3 is made visible for v3 and otherwise keeps the state
			// checkBatteryVis last gave it.
			if(!v2)
			{
				battery2ImgVw.setVisibility(View.INVISIBLE);
			}
			
			if(!v3)
			{
				battery2ImgVw.setVisibility(View.INVISIBLE);
			
			}

			if(v3)
			{
				battery2ImgVw.setVisibility(View.VISIBLE);
				battery3ImgVw.setVisibility(View.VISIBLE);
			}
			
			if(v2)
			{
				battery2ImgVw.setVisibility(View.VISIBLE);
			}
			battery1ImgVw.setVisibility(View.VISIBLE);
	       
			
			
		}
	}; 
	

	/**
	 * Selects the first time option. The t1 image replaces its text, the t2 text returns and
	 * becomes tappable, and t1's own listener is removed so repeat taps do nothing; t2txtClick
	 * mirrors this.
	 */
	public OnClickListener t1txtClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			t1ImgVw.setVisibility(View.VISIBLE);
			t1TxtVw.setVisibility(View.INVISIBLE);
			t2TxtVw.setVisibility(View.VISIBLE);
			t2ImgVw.setVisibility(View.INVISIBLE);
			t1TxtVw.setOnClickListener(null);
			t2TxtVw.setOnClickListener(t2txtClick);
			
			t1 = true;
			t2 = false;
			// Play appears only once a voltage and a resistor have also been chosen.
			checkActivatePlayBtn();
		}
	};
	
	public OnClickListener t2txtClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			t2ImgVw.setVisibility(View.VISIBLE);
			t2TxtVw.setVisibility(View.INVISIBLE);
			t1TxtVw.setVisibility(View.VISIBLE);
			t1ImgVw.setVisibility(View.INVISIBLE);
			t2TxtVw.setOnClickListener(null);
			t1TxtVw.setOnClickListener(t1txtClick);
			
			t2 = true;
			t1 = false;
			
			checkActivatePlayBtn();
		}
	};
	
	/**
	 * Selects resistor r1 and re-arms r2 and r3; r2txtClick and r3txtClick do the same for their
	 * own option, each leaving one r image shown.
	 */
	public OnClickListener r1txtClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			r1ImgVw.setVisibility(View.VISIBLE);
			r1TxtVw.setVisibility(View.INVISIBLE);
			r2TxtVw.setVisibility(View.VISIBLE);
			r3TxtVw.setVisibility(View.VISIBLE);
			r2ImgVw.setVisibility(View.INVISIBLE);
			r3ImgVw.setVisibility(View.INVISIBLE);
			r1TxtVw.setOnClickListener(null);
			r2TxtVw.setOnClickListener(r2txtClick);
			r3TxtVw.setOnClickListener(r3txtClick);
			
			r1 = true;
			r2 = false;
			r3 = false;
			
			checkActivatePlayBtn();
			// Swaps the chip picture to match the new r flag, using the mapping in
			// checkResistanceVis.
			checkResistanceVis();
		}
	};
	
	public OnClickListener r2txtClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			r2ImgVw.setVisibility(View.VISIBLE);
			r2TxtVw.setVisibility(View.INVISIBLE);
			r1TxtVw.setVisibility(View.VISIBLE);
			r3TxtVw.setVisibility(View.VISIBLE);
			r1ImgVw.setVisibility(View.INVISIBLE);
			r3ImgVw.setVisibility(View.INVISIBLE);
			r2TxtVw.setOnClickListener(null);
			r1TxtVw.setOnClickListener(r1txtClick);
			r3TxtVw.setOnClickListener(r3txtClick);
			
			r2 = true;
			r1 = false;
			r3 = false;
			checkActivatePlayBtn();
			checkResistanceVis();
		}
	};
	
	public OnClickListener r3txtClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			r3ImgVw.setVisibility(View.VISIBLE);
			r3TxtVw.setVisibility(View.INVISIBLE);
			r2TxtVw.setVisibility(View.VISIBLE);
			r1TxtVw.setVisibility(View.VISIBLE);
			r2ImgVw.setVisibility(View.INVISIBLE);
			r1ImgVw.setVisibility(View.INVISIBLE);
			r3TxtVw.setOnClickListener(null);
			r2TxtVw.setOnClickListener(r2txtClick);
			r1TxtVw.setOnClickListener(r1txtClick);
			
			r3 = true;
			r2 = false;
			r1 = false;
			checkActivatePlayBtn();
			checkResistanceVis();
		}
	};
	
	/**
	 * Selects voltage v1 and re-arms v2 and v3, and the other two voltage listeners mirror it.
	 * checkBatteryVis then shows one battery image for v1, two for v2 and three for v3.
	 */
	public OnClickListener v1txtClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			v1ImgVw.setVisibility(View.VISIBLE);
			v1TxtVw.setVisibility(View.INVISIBLE);
			v2TxtVw.setVisibility(View.VISIBLE);
			v3TxtVw.setVisibility(View.VISIBLE);
			v2ImgVw.setVisibility(View.INVISIBLE);
			v3ImgVw.setVisibility(View.INVISIBLE);
			v1TxtVw.setOnClickListener(null);
			v2TxtVw.setOnClickListener(v2txtClick);
			v3TxtVw.setOnClickListener(v3txtClick);
			
			v1 = true;
			v2 = false;
			v3 = false;
			checkActivatePlayBtn();
			checkBatteryVis();
		}
	};
	
	public OnClickListener v2txtClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			v2ImgVw.setVisibility(View.VISIBLE);
			v2TxtVw.setVisibility(View.INVISIBLE);
			v1TxtVw.setVisibility(View.VISIBLE);
			v3TxtVw.setVisibility(View.VISIBLE);
			v1ImgVw.setVisibility(View.INVISIBLE);
			v3ImgVw.setVisibility(View.INVISIBLE);
			v2TxtVw.setOnClickListener(null);
			v1TxtVw.setOnClickListener(v1txtClick);
			v3TxtVw.setOnClickListener(v3txtClick);
			
			v2 = true;
			v1 = false;
			v3 = false;
			checkActivatePlayBtn();
			checkBatteryVis();
		}
	};
	
	public OnClickListener v3txtClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			
			v3TxtVw.setVisibility(View.INVISIBLE);
			v2TxtVw.setVisibility(View.VISIBLE);
			v1TxtVw.setVisibility(View.VISIBLE);
			v3ImgVw.setVisibility(View.VISIBLE);
			v1ImgVw.setVisibility(View.INVISIBLE);
			v2ImgVw.setVisibility(View.INVISIBLE);
			v3TxtVw.setOnClickListener(null);
			v2TxtVw.setOnClickListener(v2txtClick);
			v1TxtVw.setOnClickListener(v1txtClick);
			
			v3 = true;
			v2 = false;
			v1 = false;
			checkActivatePlayBtn();
			checkBatteryVis();
		}
	};
	

	
	 /**
	  * Animates templateImgVw from fromAngle to toAngle degrees around the pixel point (pivotX,
	  * pivotY), measured from the view's left and top edges. startAfter delays the start in
	  * milliseconds and duration sets the length. A visiblity of 1 first makes the view visible,
	  * and any other value leaves visibility alone. Every call in this class passes 100, 500 and
	  * 1.
	  */
	 public void Rotate(View templateImgVw, int startAfter, int duration, int pivotX, int pivotY,
				float fromAngle, float toAngle,  int visiblity){
			
			
			
			if(visiblity==1)
			{
				templateImgVw.setVisibility(View.VISIBLE);
			}

			// The four-argument constructor treats the pivot as absolute pixels; the parameters
			// pivotX and pivotY shadow the fields of the same name.
			RotateAnimation anim = new RotateAnimation(fromAngle, toAngle,
					pivotX, pivotY);
			anim.setDuration(duration);
			anim.setStartOffset(startAfter);
			// fillAfter keeps the view at toAngle after the animation ends, until clearAnimation
			// in stopClick or a new animation replaces it.
			anim.setFillAfter(true);
			templateImgVw.startAnimation(anim);

			// All three callbacks are empty, so nothing runs when the animation starts, repeats or
			// ends.
			anim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					
				}
			});

		}


		
		/**
		 * Assigns fixed constants: needle angles of 44, 90 and 138 degrees for 9, 18 and 27 volts,
		 * plus resistor and time values. Each play calls it again, which reassigns the same
		 * numbers.
		 */
		private void setResourcesData()
		{
			v9angle =  44;
			v18angle= 90;
			v27angle = 138;
			r5val= 5;
			r10val = 10;
			r15val=15;
			v9Val=9;
			v18val=18;
			v27val=27;
			t30val = 30;
			t60val=60;
			
		}
		
		/**
		 * Shows play and attaches playClick only when each of the three groups has a choice, and
		 * otherwise leaves play as it was, so this method never hides it. If stop is set, it also
		 * hides the stop button and clears the flag.
		 */
		private void checkActivatePlayBtn()
		{
			
			if((v1||v2||v3)&&(r1||r2||r3)&&(t1||t2))
			{
				playRel.setVisibility(View.VISIBLE);
				playRel.setOnClickListener(playClick);
			}
			if(stop)
			{
				stopRel.setVisibility(View.GONE);
				stop=false;
			}
		}
		
		
		/**
		 * Hides play, shows stop with stopClick attached, and raises stop so the next
		 * checkActivatePlayBtn hides the stop button again.
		 */
		private void deActivatePlayBtn(){
			
			playRel.setVisibility(View.GONE);
			stopRel.setVisibility(View.VISIBLE);
			stopRel.setOnClickListener(stopClick);
			stop=true;
		}
		/**
		 * Called when the narration ends and by stopClick.
		 */
		private void setAllClickActive()
		{
			v1TxtVw.setOnClickListener(v1txtClick);
			v2TxtVw.setOnClickListener(v2txtClick);
			v3TxtVw.setOnClickListener(v3txtClick);
			r1TxtVw.setOnClickListener(r1txtClick);
			r2TxtVw.setOnClickListener(r2txtClick);
			r3TxtVw.setOnClickListener(r3txtClick);
			t1TxtVw.setOnClickListener(t1txtClick);
			t2TxtVw.setOnClickListener(t2txtClick);
		}
		
		/**
		 * Called at the end of playClick, so the choices stay fixed until stop is pressed.
		 */
		private void setAllClickDeActive()
		{
			v1TxtVw.setOnClickListener(null);
			v2TxtVw.setOnClickListener(null);
			v3TxtVw.setOnClickListener(null);
			r1TxtVw.setOnClickListener(null);
			r2TxtVw.setOnClickListener(null);
			r3TxtVw.setOnClickListener(null);
			t1TxtVw.setOnClickListener(null);
			t2TxtVw.setOnClickListener(null);
		}
		
		/**
		 * Shows as many battery images as the chosen voltage level: one for v1, two for v2, three
		 * for v3. With no v flag set it changes nothing, and at most one branch runs because the v
		 * flags exclude one another.
		 */
		private void checkBatteryVis()
		{
			if(v1)
			{
				battery1ImgVw.setVisibility(View.VISIBLE);
				battery2ImgVw.setVisibility(View.INVISIBLE);
				battery3ImgVw.setVisibility(View.INVISIBLE);
				
			}
			if(v2)
			{
				battery1ImgVw.setVisibility(View.VISIBLE);
				battery2ImgVw.setVisibility(View.VISIBLE);
				battery3ImgVw.setVisibility(View.INVISIBLE);
				
			}
			if(v3)
			{
				battery1ImgVw.setVisibility(View.VISIBLE);
				battery2ImgVw.setVisibility(View.VISIBLE);
				battery3ImgVw.setVisibility(View.VISIBLE);
				
			}
		}
		/**
		 * Shows one chip image for the chosen resistor and hides the other two. With no r flag set
		 * it changes nothing, and the r flags exclude one another, so at most one branch runs.
		 */
		private void checkResistanceVis()
		{
			if(r1)
			{
				chipR3ImgVw.setVisibility(View.VISIBLE);
				chipR2ImgVw.setVisibility(View.INVISIBLE);
				chipR1ImgVw.setVisibility(View.INVISIBLE);
			}
			if(r2)
			{
				chipR2ImgVw.setVisibility(View.VISIBLE);
				chipR3ImgVw.setVisibility(View.INVISIBLE);
				chipR1ImgVw.setVisibility(View.INVISIBLE);
			}
			if(r3)
			{
				chipR1ImgVw.setVisibility(View.VISIBLE);
				chipR2ImgVw.setVisibility(View.INVISIBLE);
				chipR3ImgVw.setVisibility(View.INVISIBLE);
			}
			
		}
			
		

	
}
