/*
 * Builds an interactive screen where a draggable indicator is dropped onto one of five pictured
 * pollution sources to show a details panel about that source. The constructor inflates the layout
 * and sets the bitmaps. It then queues narration through setAudioHandler and starts the
 * highlightImage cycle; dragging is ignored until the narration's completion listener sets Active.
 * On release, the drop point picks a source, showInformation calls that source's method, and each
 * of those calls information() to reveal the panel's text rows one by one. The highlight cycle and
 * the text reveal share the index counter, and every timed step is a Runnable posted to a Handler,
 * which the screen-destroy listener removes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc03;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout{
	
	
	/**
	 * Last pointer position in raw screen pixels, clamped near the right and bottom edges.
	 * ACTION_UP reads these fields, so a release with no move in between reuses the previous
	 * drag's point.
	 */
	public int x_move;
	public int y_move;
	/**
	 * Display size in pixels, read once from the display metrics in the constructor; only the move
	 * clamp uses it.
	 */
	public int windowwidth;
	public int windowheight;
	public RelativeLayout rootContainer;
	public RelativeLayout backgroundImage;
	public RelativeLayout backgroundImageShadow;
	public ImageView aerosolSpray,car,refrigerator,industry,airConditioner, indicatorBack,
	 aerosolSprayH, carPicH, acPicH, refPicH, indPicH ;
	public RelativeLayout indicator;
	public LinearLayout information;
	public TextView heading,pollutant,pollutantDetail,effect,effectDetail, info, infoDetail;
	public final RelativeLayout.LayoutParams layoutParams;
	public LayoutInflater mInflater;
	public TranslateAnimation translate;
	public Context context;
	public AlphaAnimation alphaAnim;
	/**
	 * False until the narration finishes playing; while it is false the indicator's touch listener
	 * consumes events without moving or showing anything.
	 */
	public boolean Active;
	/**
	 * Runnable that reveals the panel rows. This code only posts it to handlerLeft and never
	 * starts it as a thread, and hideInformation removes it so a new drag stops an unfinished
	 * reveal.
	 */
	public Thread d = null;
	/**
	 * Runnable that cycles the highlight overlays through handlerLeft1. It is removed on the first
	 * release of the indicator and stays null afterwards, since highlightImage runs only from the
	 * constructor.
	 */
	public Thread d1 = null;
	public Handler handlerLeft;
	public Handler handlerLeft1;
	public Handler handler = new Handler();
	public Runnable audioThread = null;
	/**
	 * Step counter shared by both runnables: 1 to 5 in the highlight cycle and 1 to 7 in the text
	 * reveal, which resets it to 1 before starting.
	 */
	public int index = 1;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(Context context) {
		super(context);
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g08_s02_l18_t01_sc03, null);
		addView(rootContainer);
		// Narration is queued before the views are looked up; playback starts 800 ms later through
		// the handler field, and its completion enables dragging.
		setAudioHandler("cbse_g08_s02_l18_t01_f03");
		backgroundImage = (RelativeLayout) rootContainer.findViewById(R.id.background);
		backgroundImageShadow = (RelativeLayout) rootContainer.findViewById(R.id.backgroundShadow);
		ResourceUtil.setBackgroundCompat(backgroundImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_01")));
		aerosolSpray = (ImageView) rootContainer.findViewById(R.id.aeroPic);
		ResourceUtil.setBackgroundCompat(aerosolSpray, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_07")));
		car = (ImageView) rootContainer.findViewById(R.id.carPic);
		ResourceUtil.setBackgroundCompat(car, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_09")));
		refrigerator = (ImageView) rootContainer.findViewById(R.id.refPic);
		ResourceUtil.setBackgroundCompat(refrigerator, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_06")));
		industry = (ImageView) rootContainer.findViewById(R.id.indPic);
		ResourceUtil.setBackgroundCompat(industry, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_10")));
		airConditioner = (ImageView) rootContainer.findViewById(R.id.acPic);
		ResourceUtil.setBackgroundCompat(airConditioner, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_08")));
		indicatorBack = (ImageView) rootContainer.findViewById(R.id.indicatorBack1);
		aerosolSprayH = (ImageView) rootContainer.findViewById(R.id.aeroPicH);
		carPicH = (ImageView) rootContainer.findViewById(R.id.carPicH);
		acPicH = (ImageView) rootContainer.findViewById(R.id.acPicH);
		refPicH = (ImageView) rootContainer.findViewById(R.id.refPicH);
		indPicH = (ImageView) rootContainer.findViewById(R.id.indPicH);
		ResourceUtil.setBackgroundCompat(indicatorBack, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_05")));
		
		//Screen size, used to keep the dragged indicator on screen
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		windowwidth = metrics.widthPixels;
		windowheight = metrics.heightPixels;
		indicator = (RelativeLayout) rootContainer.findViewById(R.id.indicator);
		ResourceUtil.setBackgroundCompat(indicator, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_02")));
		information = (LinearLayout) rootContainer.findViewById(R.id.information);
		heading = (TextView) rootContainer.findViewById(R.id.heading);
		pollutant = (TextView) rootContainer.findViewById(R.id.pollutants);
		pollutantDetail = (TextView) rootContainer.findViewById(R.id.pollutantInfo);
		effect = (TextView) rootContainer.findViewById(R.id.effects);
		effectDetail = (TextView) rootContainer.findViewById(R.id.effectInfo);
		info = (TextView) rootContainer.findViewById(R.id.info);
		infoDetail = (TextView) rootContainer.findViewById(R.id.infoDetail);
		//Layout params of the information panel
		layoutParams = (RelativeLayout.LayoutParams) information.getLayoutParams();

		 //Image for Highlight
		ResourceUtil.setBackgroundCompat(aerosolSprayH, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_14")));
		ResourceUtil.setBackgroundCompat(carPicH, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_15")));
		ResourceUtil.setBackgroundCompat(acPicH, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_17")));
		ResourceUtil.setBackgroundCompat(refPicH, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_13")));
		ResourceUtil.setBackgroundCompat(indPicH, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_03_16")));
		
		
		
		// Starts the highlight cycle now, so the five sources are highlighted in turn while the
		// narration plays and before any drag is allowed.
		highlightImage();
		
		//onTouch Listener for Draging 
		indicator.setOnTouchListener(new OnTouchListener() {
			
				// Offset of the finger inside the indicator, captured on ACTION_DOWN and
				// subtracted on each move. This keeps the grip point under the finger instead of
				// jumping the view's top-left corner there.
				int[] gap = new int[2];
				float x = 0.0f;
				float y = 0.0f;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (Active) {
					// Every event while active clears the panel and stops a running reveal, so
					// ACTION_UP starts from a blank panel before showing the new source.
					hideInformation();
					switch (event.getAction()) {
	
					case MotionEvent.ACTION_DOWN:
						gap = ResourceUtil.getRelativeTouchPoint(event, v);
						break;
	
					case MotionEvent.ACTION_MOVE:
	
						x_move = (int) event.getRawX();
						y_move = (int) event.getRawY();
						// The clamp keeps the indicator on screen. For a 1280-pixel-wide screen, a
						// raw x of 1250 exceeds 1200 and becomes 1180; the height check works the
						// same way with 60 and 80.
						if (x_move > windowwidth - 80) {
							x_move = windowwidth - 100;
						}
						if (y_move > windowheight - 60) {
							y_move = windowheight - 80;
						}
						indicator.setX(x_move - gap[0]);
						indicator.setY(y_move - gap[1]);
						String touch = "indicato  " + x_move + "y: "
								+ y_move;

						break;
	
					case MotionEvent.ACTION_UP:
						// check the cooardinate of indicator
						if (d1 != null) {
							// Stopping the highlight cycle on the first release frees index for
							// the text reveal and leaves the highlight overlays at whatever
							// visibility they last had.
							handlerLeft1.removeCallbacks(d1);
							d1 = null;
						}
						// Regions are tested in order and the first match wins, with every bound
						// passed through getDpAsPixelX. Example in converted units: a drop at
						// (600, 300) fails the refrigerator test (x not above 720), the air
						// conditioner test (y not below 170) and the car test (x not below 390).
						// It then matches industry, since 560 < 600 < 660 and 250 < 300 < 350.
						if (x_move > (ResourceUtil.getDpAsPixelX(720))
								&& y_move > (ResourceUtil.getDpAsPixelX(300))) {
							showInformation(1);
							animationBack();
						}
						else if (x_move > (ResourceUtil.getDpAsPixelX(370))
								&& x_move < (ResourceUtil.getDpAsPixelX(570))
								&& y_move < (ResourceUtil.getDpAsPixelX(170))) {
							animationBack();
							showInformation(2);
						}
	
						else if (x_move > (ResourceUtil.getDpAsPixelX(280))
								&& x_move < (ResourceUtil.getDpAsPixelX(390))
								&& y_move > (ResourceUtil.getDpAsPixelX(266))
								&& y_move < (ResourceUtil.getDpAsPixelX(385))) {
							animationBack();
							showInformation(5);
						}
	
						else if (x_move > (ResourceUtil.getDpAsPixelX(560))
								&& x_move < (ResourceUtil.getDpAsPixelX(660))
								&& y_move > (ResourceUtil.getDpAsPixelX(250))
								&& y_move < (ResourceUtil.getDpAsPixelX(350))) {
							showInformation(4);
							animationBack();
						}
	
						else if (x_move > (ResourceUtil.getDpAsPixelX(50))
								&& x_move < (ResourceUtil.getDpAsPixelX(130))
								&& y_move > (ResourceUtil.getDpAsPixelX(393))
								&& y_move < (ResourceUtil.getDpAsPixelX(550))) {
							animationBack();
							showInformation(3);
						} else {
							// No region matched: restore full highlight alpha, stop the blinking
							// target marker and pass 6, which only hides the panel.
							aerosolSprayH.setAlpha(1.0f);
							carPicH.setAlpha(1.0f);
							acPicH.setAlpha(1.0f);
							refPicH.setAlpha(1.0f);
							indPicH.setAlpha(1.0f);
							clearanimationBack();
							showInformation(6);
						}
	
						break;
					default:
						break;
					}
				}
				// Returning true even while inactive keeps this listener receiving the rest of the
				// gesture.
				return true;
			}
		});
      
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// All pending callbacks are removed before the fields are nulled, so the
				// narration, reveal and highlight runnables cannot fire on a destroyed screen.
				handler.removeCallbacks(audioThread);
				if(handlerLeft != null&& d!=null){
				handlerLeft.removeCallbacks(d);
				}
				if(handlerLeft1 != null&& d1!=null){
				handlerLeft1.removeCallbacks(d1);
				}
				handlerLeft=null;
				d = null;
				d1=null;
				ResourceUtil.releaseMediaPlayer();
				if(alphaAnim!=null){
					alphaAnim.cancel();
				}
				alphaAnim=null;

				
			}
		});
		ResourceUtil.forceGcAndNotify();
		
	}
	
	/**
	 * Returns the screen to its idle look: the five pictures are at full alpha and the background
	 * is undimmed. The shadow, panel, text rows and target marker become invisible with their
	 * animations cleared. Cancelling the last row animation and removing d halts any reveal in
	 * progress, so no row reappears after hiding.
	 */
	private void hideInformation() {
		aerosolSpray.setAlpha(1.0f);
		car.setAlpha(1.0f);
		refrigerator.setAlpha(1.0f);
		airConditioner.setAlpha(1.0f);
		industry.setAlpha(1.0f);

		backgroundImage.setAlpha(1.0f);
		backgroundImageShadow.setVisibility(View.INVISIBLE);
		information.setVisibility(View.INVISIBLE);
		heading.setVisibility(View.INVISIBLE);
		pollutantDetail.setVisibility(View.INVISIBLE);
		effectDetail.setVisibility(View.INVISIBLE);
		infoDetail.setVisibility(View.INVISIBLE);
		pollutant.setVisibility(View.INVISIBLE);
		effect.setVisibility(View.INVISIBLE);
		info.setVisibility(View.INVISIBLE);
		indicatorBack.setVisibility(View.INVISIBLE);
		information.setAnimation(null);
		heading.setAnimation(null);
		pollutantDetail.setAnimation(null);
		effectDetail.setAnimation(null);
		infoDetail.setAnimation(null);
		pollutant.setAnimation(null);
		effect.setAnimation(null);
		info.setAnimation(null);
		indicatorBack.setAnimation(null);
		if(translate!=null)
			translate.cancel();
		if(handlerLeft != null && d != null)
			handlerLeft.removeCallbacks(d);
	}

	/**
	 * Drops the highlight overlays to near-zero alpha, then maps the drop code to a source: 1
	 * refrigerator, 2 air conditioner, 3 aerosol spray, 4 industry, 5 car, 6 hide. Other values do
	 * nothing.
	 */
	public void showInformation(int num){
		aerosolSprayH.setAlpha(0.02f);
		carPicH.setAlpha(0.02f);
		acPicH.setAlpha(0.02f);
		refPicH.setAlpha(0.02f);
		indPicH.setAlpha(0.02f);
		switch (num) {
		case 1:
			referigerator();
			break;
			
		case 2:
		
		    airConditioner();
		    
			break;
			
		case 3:
			aerosolSpray();
			
			break;
			
		case 4:
			industry();
			break;

		case 5:
			car();
			break;
		case 6:
			hideInformation();
			break;
		
		default:
			break;
		}
		
	}
     /**
      * Spotlights the refrigerator: it stays at full alpha while the other pictures and the
      * background drop to 0.04 and the shadow appears. The panel is placed at x = 370 dp, slides
      * in over 300 ms from a -500 offset converted by getDpAsPixelX, gets the refrigerator texts,
      * and hands off to information() for the row reveal. The other four source methods follow the
      * same steps with their own panel position and texts.
      */
     public void referigerator(){
    	 aerosolSprayH.setAlpha(0.02f);
 		carPicH.setAlpha(0.02f);
 		acPicH.setAlpha(0.02f);
 		refPicH.setAlpha(0.02f);
 		indPicH.setAlpha(0.02f);
 		TranslateAnimation animation = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-500),0,0,0);
 		animation.setDuration(300);
 		aerosolSpray.setAlpha(0.04f);
		car.setAlpha(0.04f);
		refrigerator.setAlpha(1.0f);
		int[] dp = ResourceUtil.getXYByDp(370, 0);
		information.setX(dp[0]);
		airConditioner.setAlpha(0.04f);
		industry.setAlpha(0.04f);
		information.setVisibility(View.VISIBLE);
		information.startAnimation(animation);
		backgroundImageShadow.setVisibility(View.VISIBLE);
		
		heading.setText("Refrigerator");
		pollutantDetail.setText(R.string.pollutantRef);
		effectDetail.setText(R.string.effectsRef);
		infoDetail.setText(R.string.infoRef);
		backgroundImage.setAlpha(0.04f);
		information();
     }
     
     public void industry(){
    	 aerosolSprayH.setAlpha(0.02f);
 		carPicH.setAlpha(0.02f);
 		acPicH.setAlpha(0.02f);
 		refPicH.setAlpha(0.02f);
 		indPicH.setAlpha(0.02f);
    	 // The slide starts 500 pixels left of the panel's final position at x = 170 dp.
    	 TranslateAnimation animation = new TranslateAnimation(-500, 0, 0, 0);
  		animation.setDuration(300);
  		int[] dp = ResourceUtil.getXYByDp(170, 0);
		information.setX(dp[0]);
		aerosolSpray.setAlpha(0.04f);
		car.setAlpha(0.04f);
		refrigerator.setAlpha(0.04f);
		airConditioner.setAlpha(0.04f);
		industry.setAlpha(1.0f);
		information.setVisibility(View.VISIBLE);
		information.startAnimation(animation);
		backgroundImageShadow.setVisibility(View.VISIBLE);
		heading.setText("Industry");
		pollutantDetail.setText(R.string.pollutantInd);
		effectDetail.setText(R.string.effectsInd);
		infoDetail.setText(R.string.infoInd);
		backgroundImage.setAlpha(0.04f);
		
		
		information();
    	 
     }
     
     public void car(){
    	 aerosolSprayH.setAlpha(0.02f);
 		carPicH.setAlpha(0.02f);
 		acPicH.setAlpha(0.02f);
 		refPicH.setAlpha(0.02f);
 		indPicH.setAlpha(0.02f);
    	 // A positive 500-pixel start offset slides the panel in from the right toward its final x
    	 // of 440 dp.
    	 TranslateAnimation animation = new TranslateAnimation(500, 0, 0, 0);
   		 animation.setDuration(300);
   		int[] dp = ResourceUtil.getXYByDp(440, 0);
  		 information.setX(dp[0]);
   		 aerosolSpray.setAlpha(0.04f);
  		 car.setAlpha(1.0f);
  		 refrigerator.setAlpha(0.04f);
  		 airConditioner.setAlpha(0.04f);
  		 industry.setAlpha(0.04f);
  		 information.setVisibility(View.VISIBLE);
  		 information.startAnimation(animation);
  		 backgroundImageShadow.setVisibility(View.VISIBLE);
  		 heading.setText("Car");
  		 pollutantDetail.setText(R.string.pollutantCar);
  		 effectDetail.setText(R.string.effectsCar);
  		 infoDetail.setText(R.string.infoCar);
  		 backgroundImage.setAlpha(0.04f);
		
  		 information();
    	 
     }
     
     
     
     public void airConditioner(){
    	 aerosolSprayH.setAlpha(0.02f);
 		carPicH.setAlpha(0.02f);
 		acPicH.setAlpha(0.02f);
 		refPicH.setAlpha(0.02f);
 		indPicH.setAlpha(0.02f);
   	 	// The panel ends at 590 dp and also slides in from the right.
   	 	TranslateAnimation animation = new TranslateAnimation(500, 0, 0, 0);
   	 	animation.setDuration(300);
   	 	int[] dp = ResourceUtil.getXYByDp(590, 0);
		information.setX(dp[0]);
   	 	aerosolSpray.setAlpha(0.04f);
   	 	car.setAlpha(0.04f);
   	 	refrigerator.setAlpha(0.04f);
   	 	airConditioner.setAlpha(1.0f);
   	 	industry.setAlpha(0.04f);
   	 	information.setVisibility(View.VISIBLE);
   	 	information.startAnimation(animation);
   	 	backgroundImageShadow.setVisibility(View.VISIBLE);
   	 	heading.setText("Air Conditioner");
   	 	pollutantDetail.setText(R.string.pollutantAc);
   	 	effectDetail.setText(R.string.effectsAc);
   	 	infoDetail.setText(R.string.infoAc);
   	 	backgroundImage.setAlpha(0.04f);
		
		information();
    	 
     }
     
     public void aerosolSpray(){
    	 aerosolSprayH.setAlpha(0.02f);
 		carPicH.setAlpha(0.02f);
 		acPicH.setAlpha(0.02f);
 		refPicH.setAlpha(0.02f);
 		indPicH.setAlpha(0.02f);
    	 // The panel ends at 140 dp and slides in from the right; the aerosol spray picture is the
    	 // one kept at full alpha.
    	 TranslateAnimation animation = new TranslateAnimation(500, 0, 0, 0);
 	 		animation.setDuration(300);
 	 		int[] dp = ResourceUtil.getXYByDp(140, 0);
 			information.setX(dp[0]);
 	 		aerosolSpray.setAlpha(1.0f);
 	 		car.setAlpha(0.04f);
 	 		refrigerator.setAlpha(0.04f);
 	 		airConditioner.setAlpha(0.04f);
 	 		industry.setAlpha(0.04f);
 	 		information.setVisibility(View.VISIBLE);
 	 		information.startAnimation(animation);
 	 		backgroundImageShadow.setVisibility(View.VISIBLE);
 	 		heading.setText("Aerosol Spray");
 	 		pollutantDetail.setText(R.string.pollutantAero);
 	 		effectDetail.setText(R.string.effectsAero);
 	 		infoDetail.setText(R.string.infoAero);
 	 		backgroundImage.setAlpha(0.04f);
 	 		information();
    	 
     }
     /**
      * Reveals the panel's seven text rows one at a time. d first runs 400 ms after this call and
      * then reposts itself every 300 ms, so heading appears at 400 ms and infoDetail, the seventh
      * row, at 400 + 6 × 300 = 2200 ms. Resetting index to 1 here makes each reveal start at the
      * heading.
      */
     public void information(){
     
    	    aerosolSprayH.setAlpha(0.02f);
    		carPicH.setAlpha(0.02f);
    		acPicH.setAlpha(0.02f);
    		refPicH.setAlpha(0.02f);
    		indPicH.setAlpha(0.02f);
    	 
    	    index = 1;
    	 	handlerLeft = new Handler();
    	 	d = new Thread(new Runnable() {
    	 		@Override
    	 		public void run() {
    	 			// Each step builds a new 500 ms slide from 50 pixels left and stores it in
    	 			// translate, so hideInformation can cancel the latest one.
    	 			translate = new TranslateAnimation(-50,0,0,0);
    	    		translate.setDuration(500);
    	 			// After infoDetail (index 7), the next run finds index 8 and returns without
    	 			// reposting, which ends the reveal.
    	 			if(index>7){
    	 				Thread.interrupted();
    	 				return;
    	 			}
    	 			
    	 			if(index == 1){
    	 			   heading.setVisibility(View.VISIBLE);
    		           heading.startAnimation(translate);
    	 			}else if(index == 2){
    	 				pollutant.setVisibility(View.VISIBLE);
    	 				pollutant.startAnimation(translate);
    	 			}
    	 			else if(index == 3){
    	 				pollutantDetail.setVisibility(View.VISIBLE);
    	 				pollutantDetail.startAnimation(translate);
    	 			}
    	 			if(index == 4){
    	 				effect.setVisibility(View.VISIBLE);
    	 				effect.startAnimation(translate);
    	 			}
    	 			else if(index == 5){
    	 				effectDetail.setVisibility(View.VISIBLE);
    	 				effectDetail.startAnimation(translate);
    	 			}
    	 			
    	 			if(index == 6){
    	 				
    	 				info.setVisibility(View.VISIBLE);
    	 				info.startAnimation(translate);
    	 			}
    	 			else if(index == 7){
    	 				infoDetail.setVisibility(View.VISIBLE);
    	 				infoDetail.startAnimation(translate);
    	 			}
    	 			
    	 			index++;
    	    		handlerLeft.postDelayed(d,300);
    	 		}
    	 	});
    	 	handlerLeft.postDelayed(d, 400);
     }
     
     
     /**
      * Shows one source's highlight overlay at a time, changing every 1000 ms after a 400 ms
      * start. The order is aerosol spray, car, air conditioner, industry, refrigerator, and index
      * wraps from 6 back to 1. The cycle runs until the first indicator release or the
      * screen-destroy listener removes d1.
      */
     public void highlightImage(){
    	 aerosolSprayH.setAlpha(1.0f);
 		 carPicH.setAlpha(1.0f);
 		 acPicH.setAlpha(1.0f);
 		 refPicH.setAlpha(1.0f);
 		 indPicH.setAlpha(1.0f);
    	 
    	 handlerLeft1 = new Handler();
    	 d1 = new Thread(new Runnable() {
    	 		@Override
    	 		public void run() {
    	 			
    	 			if(index>5){
    	 				index=1;
    	 			}
    	 			
    	 			if(index == 1){
    	 			   aerosolSprayH.setVisibility(View.VISIBLE);
    	 			   carPicH.setVisibility(View.INVISIBLE);
    	 			   acPicH.setVisibility(View.INVISIBLE);
    	 			   refPicH.setVisibility(View.INVISIBLE);
    	 			   indPicH.setVisibility(View.INVISIBLE);
    	 			}
    	 			else if(index == 2){
    	 				aerosolSprayH.setVisibility(View.INVISIBLE);
    	 				carPicH.setVisibility(View.VISIBLE);
    	 				acPicH.setVisibility(View.INVISIBLE);
    	 				refPicH.setVisibility(View.INVISIBLE);
    	 				indPicH.setVisibility(View.INVISIBLE);
    	 			}
    	 			else if(index == 3){
    	 				aerosolSprayH.setVisibility(View.INVISIBLE);
    	 				carPicH.setVisibility(View.INVISIBLE);
    	 				acPicH.setVisibility(View.VISIBLE);
    	 				refPicH.setVisibility(View.INVISIBLE);
    	 				indPicH.setVisibility(View.INVISIBLE);
    	 				
    	 			}
    	 			else if(index == 4){
    	 				aerosolSprayH.setVisibility(View.INVISIBLE);
    	 				carPicH.setVisibility(View.INVISIBLE);
    	 				acPicH.setVisibility(View.INVISIBLE);
    	 				refPicH.setVisibility(View.INVISIBLE);
    	 				indPicH.setVisibility(View.VISIBLE);
    	 				
    	 				
    	 			}
    	 			else if(index == 5){
    	 				aerosolSprayH.setVisibility(View.INVISIBLE);
    	 				carPicH.setVisibility(View.INVISIBLE);
    	 				acPicH.setVisibility(View.INVISIBLE);
    	 				refPicH.setVisibility(View.VISIBLE);
    	 				indPicH.setVisibility(View.INVISIBLE);
    	 				
    	 			}
    	 			
    	 			index++;
    	    		handlerLeft1.postDelayed(d1,1000);
    	 		}
    	 	});
    	 	handlerLeft1.postDelayed(d1, 400);
    	 
     }
     
     /**
      * Makes the target marker blink: alpha goes from 0 to 1 in 200 ms and reverses on each
      * repeat. 1000 repeats give 1001 runs, about 200 s, unless hideInformation or
      * clearanimationBack clears it first.
      */
     public void animationBack(){
    	 alphaAnim = new AlphaAnimation(0.0f, 1.0f);
    	 alphaAnim.setDuration(200);
    	 alphaAnim.setRepeatCount(1000);
    	 alphaAnim.setRepeatMode(Animation.REVERSE);
    	 indicatorBack.startAnimation(alphaAnim);
     }
     
     
    /**
     * Hides the marker with GONE and cancels the blink, so the next animationBack builds a fresh
     * animation.
     */
    public void clearanimationBack(){
 		indicatorBack.setAnimation(null);
 		indicatorBack.setVisibility(View.GONE);
 		
 		if(alphaAnim!=null){
 			alphaAnim.cancel();
 			alphaAnim=null;
 		}
 	}


	/**
	 * Any player already running is released and a pending start is removed first, so only the
	 * latest requested clip plays, 800 ms after this call.
	 */
	public void setAudioHandler(final String audioName){
		ResourceUtil.releaseMediaPlayer();
   	 	handler.removeCallbacks(audioThread);
   	 	audioThread = new Runnable() {
   			@Override
   			public void run() {
   			   playAudio(audioName);
   			}
   		};
   		handler.postDelayed(audioThread,800);

   	}
     
       /**
        * Starts playback once the player is prepared. On completion the player is released and
        * Active becomes true, the only place dragging gets enabled.
        */
       public void playAudio(String fileName)
 	   {
 	      
 	     ResourceUtil.playAudio(fileName,new MediaPlayer.OnPreparedListener() {
 	    	    @Override
 	    	    public void onPrepared(MediaPlayer m) {
 	    	        m.start();
 	    	    }
 	    	},new MediaPlayer.OnCompletionListener() {
 				
 				@Override
 				public void onCompletion(MediaPlayer mp) {
 					mp.release();
					Active = true;
 				}
 			});

 	    	 
 	    }
     
}
