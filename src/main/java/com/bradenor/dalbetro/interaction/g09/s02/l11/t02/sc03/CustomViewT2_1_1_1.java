/*
 * Builds an interactive screen with three tappable scenes: a phone with blinking signal waves, an
 * earth with scrolling map strips and two drawn circles, and a car with scrolling clouds, road
 * strips and spinning wheels. The constructor inflates the layout, loads bitmaps and starts a
 * narration clip, and the three tap listeners are registered only when that clip completes. Each
 * tap tears down whichever scene the phone, earth and car flags mark as active, sets counter to
 * its own scene and starts its animations. The translation and fade helpers restart themselves
 * from their end listeners while counter still names their scene, so setting counter to 0 is what
 * ends each loop.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc03;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The screen-destroy listener registered in the constructor calls the inherited disposeAll and
 * then releases the shared media player.
 */
public class CustomViewT2_1_1_1 extends DisposableRelativeLayout {
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer,earthrel,phoneRel,carRel,earthtaprel,phonetapRel,cartapRel;
	
	public ImageView map3ImgVw,map4ImgVw,gradientEarth,cloud1ImgVw,cloud2ImgVw,carpath1ImgVw,carpath2ImgVw,carImgVw,carwheel1ImgVw,carwheel2ImgVw,phoneImgVw,phoneS1ImgVw,phoneS2ImgVw,phoneS3ImgVw,phonefade;
	public TextView PhnWhiteTxtVw,CarWhiteTxtVw,EarthWhiteTxtVw;
	public ImageView replayPhnImgVw,replayEarthImgVw,replayCarImgVw,playCarImgVw,playEarthImgVw,playPhnImgVw,earthshadeT2_1_1_1ImgVw,earth2ImgVw,earthfadeImgVw,carpathImgVw,carfadeImgVw;
	
	/**
	 * Used only to re-enable tap areas after a delay; posted runnables are never removed, so each
	 * tap queues another pending re-enable that still fires later.
	 */
	public Handler handlerE;
	public Handler handlerC;
	
	/**
	 * Each holds the last task posted by a tap and is replaced on the next tap of the same kind.
	 */
	public Runnable runnableEarth;
	public Runnable runnableEarth1;
	public Runnable runnableCar;
	public Runnable runnableCar1;
	
	public CustomViewT2_1_1_1(Context context) {
		super(context);
		
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer=(RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l11_t02_1_1_1, null);
		addView(rootContainer);
		
		earthrel=(RelativeLayout) rootContainer.findViewById(R.id.relearthT2_1_1_1);
		phoneRel=(RelativeLayout) rootContainer.findViewById(R.id.relPhoneT2_1_1_1);
		carRel=(RelativeLayout) rootContainer.findViewById(R.id.relCART2_1_1_1);
		
		earthtaprel=(RelativeLayout) rootContainer.findViewById(R.id.relearthTapT2_1_1_1);
		phonetapRel=(RelativeLayout) rootContainer.findViewById(R.id.relPhonetapT2_1_1_1);
		cartapRel=(RelativeLayout) rootContainer.findViewById(R.id.relCARtapT2_1_1_1);
		
		map3ImgVw=(ImageView) rootContainer.findViewById(R.id.ivmap3T2_1_1_1);
		map4ImgVw=(ImageView) rootContainer.findViewById(R.id.ivmap4T2_1_1_1);
		
		// Built in code with fixed 109x105 pixel params, margins of 80, 30, 10 and 0, and a loaded
		// outline bitmap as its background.
		gradientEarth=new ImageView(context);
		gradientEarth.setLayoutParams(new RelativeLayout.LayoutParams(109,105));
		
		RelativeLayout.LayoutParams layoutParms=(RelativeLayout.LayoutParams) gradientEarth.getLayoutParams();
		layoutParms.setMargins(80, 30, 10, 0);
		ResourceUtil.setBackgroundCompat(gradientEarth,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("outline_20001")));
		
		cloud1ImgVw=(ImageView) rootContainer.findViewById(R.id.ivcloud1T2_1_1_1);
		cloud2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivcloud2T2_1_1_1);
		
		carpath1ImgVw=(ImageView) rootContainer.findViewById(R.id.ivcarpath1T2_1_1_1);
		carpath2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivcarpath2T2_1_1_1);
		
		carImgVw=(ImageView) rootContainer.findViewById(R.id.ivcarT2_1_1_1);
		carwheel1ImgVw=(ImageView) rootContainer.findViewById(R.id.ivcarwheel1T2_1_1_1);
		carwheel2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivcarwheel2T2_1_1_1);
		
		phoneImgVw=(ImageView) rootContainer.findViewById(R.id.ivphoneT2_1_1_1);
		phoneS1ImgVw=(ImageView) rootContainer.findViewById(R.id.ivphoneS1T2_1_1_1);
		phoneS2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivphoneS2T2_1_1_1);
		phoneS3ImgVw=(ImageView) rootContainer.findViewById(R.id.ivphoneS3T2_1_1_1);
		phonefade=(ImageView) rootContainer.findViewById(R.id.ivphonefadeT2_1_1_1);
		PhnWhiteTxtVw=(TextView) rootContainer.findViewById(R.id.tvwhitephn1T2_1_1_1);
		CarWhiteTxtVw=(TextView) rootContainer.findViewById(R.id.tvwhitecarT2_1_1_1);
		EarthWhiteTxtVw=(TextView) rootContainer.findViewById(R.id.tvwhiteearthT2_1_1_1);
		
		replayPhnImgVw=(ImageView) rootContainer.findViewById(R.id.ivreplayphoneT2_1_1_1);
		replayEarthImgVw=(ImageView) rootContainer.findViewById(R.id.ivreplayearthT2_1_1_1);
		replayCarImgVw=(ImageView) rootContainer.findViewById(R.id.ivreplaycarT2_1_1_1);
		playCarImgVw=(ImageView) rootContainer.findViewById(R.id.ivplaycarT2_1_1_1);
		playEarthImgVw=(ImageView) rootContainer.findViewById(R.id.ivplayearthT2_1_1_1);
		playPhnImgVw=(ImageView) rootContainer.findViewById(R.id.ivplayphoneT2_1_1_1);
		earthshadeT2_1_1_1ImgVw=(ImageView) rootContainer.findViewById(R.id.ivearthshadeT2_1_1_1);
		earth2ImgVw=(ImageView) rootContainer.findViewById(R.id.ivearth2T2_1_1_1);
		earthfadeImgVw=(ImageView) rootContainer.findViewById(R.id.ivearthfadeT2_1_1_1);
		carpathImgVw=(ImageView) rootContainer.findViewById(R.id.ivcarpathT2_1_1_1);
		carfadeImgVw=(ImageView) rootContainer.findViewById(R.id.ivcarfadeT2_1_1_1);
		
		
		phoneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_1_1_1_phone12"));
		phoneS2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("line"));
		phonefade.setImageBitmap(ResourceUtil.getPngBitmap("t2_1_1_1_d"));
		replayPhnImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_1_1_1_c"));
		playPhnImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_1_1_1_a"));
		playEarthImgVw.setImageBitmap(ResourceUtil.getPngBitmap("earthcircle"));
		
		handlerE = new Handler();
		handlerC = new Handler();
		
		// Taps do nothing while this narration plays, because the click listeners are attached
		// only in its completion callback.
		playAudio("cbse_g09_s02_l11_2_1_1_1");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	public void playAudio(String string){
		ResourceUtil.playAudio(string, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
					// These calls only install click listeners; no animation starts until the user
					// taps.
					earthClick();
					carClick();
					phoneClick();	
			}
		});
	}
	
	/**
	 * Holds only the most recently started translation set, so earlier sets keep running untracked
	 * and the clear methods can end only this one.
	 */
	public AnimatorSet animI;
	// 1 = phone, 2 = earth, 3 = car animation running; 0 = none
	public int counter=0;
	/**
	 * Moves v along the given property from "from" to "to" with linear timing after delay d. The
	 * val tag tells the end listener which view's loop to restart, and a restart happens only if
	 * counter still names the scene that owns that tag (1 and 2 for earth, 4 to 7 for car), so a
	 * leftover set ending after a scene switch does not restart.
	 */
	public void runAnimationTrans1(final View v,String axis,int duration,int d,float from,float to,final int val) {
		animI = new AnimatorSet();
		
		ObjectAnimator animation = ObjectAnimator.ofFloat(v,axis,from,to);
		animI.play(animation);
		animI.setDuration(duration);
		animI.setInterpolator(new LinearInterpolator());
		
		animI.setStartDelay(d);
		animI.start();
		
		animI.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The restart duration is 4000 ms while a scene runs and 0 when counter is 0,
				// although no branch below restarts anything at counter 0.
				int e=4000;
				if(counter!=0){
				ViewHelper.logMessage("in counter!=0", e);
				}
				else {
					e=0;
				}	
				if(counter==0){
					ViewHelper.logMessage("in counter=0", e);
					e=0;
				}
				
				// Earth loop: the map strip jumps back to -296dp and crosses to 556dp again in
				// 4000 ms, repeating for as long as counter stays 2.
				if(counter==2){
					if(val==1 || val==2){
						v.setX(ResourceUtil.getDpAsPixelX(-296));
					}
					String val1 = "="+val;
					if(val==1){
						runAnimationTrans1(map3ImgVw,"x", e, 0, ResourceUtil.getDpAsPixelX(-296)	, ResourceUtil.getDpAsPixelX(556), 1);
					}
					if(val==2){
						runAnimationTrans1(map4ImgVw,"x", e, 0, ResourceUtil.getDpAsPixelX(-296)	, ResourceUtil.getDpAsPixelX(556), 2);
					}
				}
				// Car loop example: cloud1 first moves from 0 to -300dp in 3000 ms; each later
				// pass resets it to 296dp and moves to -300dp in 4000+1990 = 5990 ms. Road strips
				// restart from 364dp to -364dp in 6000 ms.
				if(counter==3)
				{
					String val1="=";
					val1 = val1 +val;
					if(val==4){
						v.setX(ResourceUtil.getDpAsPixelX(296));
						
					}
					if(val==5){
						v.setX(ResourceUtil.getDpAsPixelX(296));
					}
					if(val==6 || val==7){
						v.setX(ResourceUtil.getDpAsPixelX(364));
					}
					
					if(val==4){
						runAnimationTrans1(cloud1ImgVw,"x", e + 1990, 0, ResourceUtil.getDpAsPixelX(296)	, ResourceUtil.getDpAsPixelX(-300), 4);
					}
					if(val==5){
						runAnimationTrans1(cloud2ImgVw,"x", e + 1990, 0, ResourceUtil.getDpAsPixelX(296)	, ResourceUtil.getDpAsPixelX(-300), 5);
					}
					if(val==6){
						runAnimationTrans1(carpath1ImgVw,"x", e + 2000, 0, ResourceUtil.getDpAsPixelX(364)	, ResourceUtil.getDpAsPixelX(-364), 6);
					}
					if(val==7){
						runAnimationTrans1(carpath2ImgVw,"x", e + 2000, 0, ResourceUtil.getDpAsPixelX(364)	, ResourceUtil.getDpAsPixelX(-364), 7);
					}
				} 
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		
 
	}
	/**
	 * Fades the alpha of v from "from" to "to" after delay d. An ivel of 1 first makes v visible
	 * at alpha 0; any other ivel leaves visibility alone. The val tag chains the next blink of a
	 * phone wave from the end listener.
	 */
	public void runAnimationFade(final View v,float from,float to, int duration, int d,final int ivel,final int val) {
		if(ivel==1){
			v.setVisibility(View.VISIBLE);
			v.setAlpha(0);
		}
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(ObjectAnimator.ofFloat(v, "alpha", from,to));
		animatorSet.setDuration(duration);
		
		animatorSet.setStartDelay(d);
		animatorSet.start();
		
		animatorSet.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// phone signal waves keep blinking while the phone animation runs
				if(counter==1){
					// Phone wave S1 ping-pongs: tag 7 (faded in) starts a fade-out tagged 8 after
					// 100 ms, and tag 8 starts a fade-in tagged 7 after 300 ms. One cycle is
					// 100+100+300+100 = 600 ms, and the loop stops once counter leaves 1.
					if(val==7){
						runAnimationFade(phoneS1ImgVw, 1, 0, 100, 100, 0, 8);
					}
					if(val==8){
						runAnimationFade(phoneS1ImgVw, 0, 1,100, 300, 0, 7);
					}
					// S2 is started with tag 9, and tag 9 re-triggers itself with another 1-to-0
					// fade, so S2 keeps flashing out rather than alternating.
					if(val==9){
						runAnimationFade(phoneS2ImgVw, 1, 0,100, 100, 0, 9);
					}
					if(val==10){
						runAnimationFade(phoneS2ImgVw, 0, 1,100, 300, 0, 10);
					}
					if(val==11){
						runAnimationFade(phoneS3ImgVw, 1, 0,100, 100, 0, 12);
					}
					if(val==12){
						runAnimationFade(phoneS3ImgVw, 0, 1,100, 300, 0, 11);
					}
				}
				
				// Runs whatever counter is, so a tag-10 fade always ends with the view removed
				// from layout.
				if(val==10){
					v.setVisibility(View.GONE);
				}
				
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

	
		
	}
	public long lastMapAnimTime = 0;
	
/**
 * Pixel centre points for the two earth circles, computed once when the view is constructed.
 */
public int[] arcInitPt={ResourceUtil.getDpAsPixelX(149),ResourceUtil.getPixelsForDpX(85)};
public int[] arcInitPt1={ResourceUtil.getDpAsPixelX(149),ResourceUtil.getPixelsForDpX(84)};
	
	public void earthClick(){
		
		earthtaprel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stops whichever other scene is active, fades its caption out and fades its tap
				// area back in.
				if(carBool==true){
					clearAnimationCar();
					runAnimationFade(CarWhiteTxtVw, 1, 0, 300, 300, 0,0);
					runAnimationFade(cartapRel, 0f,1f,100,100,0,0);
				}
				if(phoneBool==true){
					clearAnimationPhone();
					runAnimationFade(PhnWhiteTxtVw, 1, 0, 300, 300, 0,0);
					runAnimationFade(phonetapRel, 0f,1f,100,100,0,0);
				}
				
				// The play hint fades out on the first earth tap only.
				if(earthFirstBool==false) {
					runAnimationFade(playEarthImgVw, 1, 0, 100, 100, 10,0);
				}
				earthFirstBool=true;
				
				counter=2;
				
				// While the earth scene runs, its own tap area stays disabled; phone and car taps
				// re-enable it after 4000 ms through handlerE.
				phonetapRel.setClickable(true);
				earthtaprel.setClickable(false);
				runnableCar1 = new Runnable() {
					
					@Override
					public void run() {
						cartapRel.setClickable(true);
					}
				};
				
				// The car tap area is re-enabled only after 6000 ms, although it was not disabled
				// here.
				handlerC.postDelayed(runnableCar1, 6000);
				earthBool=true;
				phoneBool=false;
				carBool=false;
				
				runAnimationFade(replayEarthImgVw, 0f, 1, 100, 100, 1,0);
				runAnimationFade(earthtaprel, 1f, 0, 100, 100, 0,0);
				runAnimationFade(map3ImgVw, 0f, 1,10, 0, 1, 0);
				// map4 fades in and starts its 3800 ms crossing 2000 ms after map3, so the two
				// strips follow each other across the earth.
				runAnimationTrans1(map3ImgVw,"x", 3800, 10, ResourceUtil.getDpAsPixelX(-296), ResourceUtil.getDpAsPixelX(556), 1);
				runAnimationFade(map4ImgVw, 0f, 1,500, 2000, 1, 0);
				runAnimationTrans1(map4ImgVw,"x", 3800, 2000, ResourceUtil.getDpAsPixelX(-296), ResourceUtil.getDpAsPixelX(556), 2);
				
				
				// Each tap replaces the two circle views in earthrel, with ids 21 and 22.
				earthrel.removeView(earthrel.findViewById(21));
				earthrel.removeView(earthrel.findViewById(22));
				// Circle 21 has a 111dp radius with a 110dp stroke, and circle 22 a 55dp radius
				// with a 5dp stroke, both at full opacity 255; filling is off for both.
				createCircle(getContext(), earthrel, 21, Color.parseColor("#84ffff"), arcInitPt, ResourceUtil.getDpAsPixelX(111), 255, ResourceUtil.getDpAsPixelX(110), false);
				createCircle(getContext(), earthrel, 22, Color.parseColor("#9dbadf"), arcInitPt1, ResourceUtil.getDpAsPixelX(55), 255, ResourceUtil.getDpAsPixelX(5), false);
				
				runAnimationFade(EarthWhiteTxtVw, 0f, 1, 300, 300, 1,0);
			}
		});
	}
	
	
/**
 * Constructs a DrawCircle from the given colour, centre, radius, opacity and stroke, adds it to
 * main and only then sets the id, which is how later taps find it again to remove it.
 */
public static DrawCircle createCircle( Context context,RelativeLayout main, int val,int color, int[] arcInitPt, float radius, int arcinitOpacity,
			float arcStrokeWidth, boolean fillCircle) {
		DrawCircle circle = new DrawCircle(context,color,arcInitPt, radius, arcinitOpacity,
				arcStrokeWidth, fillCircle);
		main.addView(circle);
		circle.setId(val);
		return circle;
	}

	
	
	
	
	/**
	 * Each flag lets its scene fade out the matching play hint on its first tap only.
	 */
	public boolean phnFirstBool=false;
	public boolean carFirstBool=false;
	public boolean earthFirstBool=false;
	public void phoneClick(){
		
		phonetapRel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(carBool==true){
					clearAnimationCar();
					runAnimationFade(CarWhiteTxtVw, 1, 0, 300, 300, 0,0);
					runAnimationFade(cartapRel, 0f,1f,100,100,0,0);
				}
				if(earthBool==true){
					clearAnimationEarth();
					runAnimationFade(EarthWhiteTxtVw, 1, 0, 300, 300, 0,0);
					runAnimationFade(earthtaprel, 0f,1f,100,100,0,0);
				}
				
				if(phnFirstBool==false) {
					runAnimationFade(playPhnImgVw, 1, 0, 100, 100, 10,0);
				}
				
				phnFirstBool=true;
				// The phone tap area stays disabled until an earth or car tap enables it again.
				// The earth area reopens after 4000 ms and the car area after 6000 ms.
				phonetapRel.setClickable(false);
				
				runnableEarth = new Runnable() {
					
					@Override
					public void run() {
						earthtaprel.setClickable(true);
					}
				};
				
				handlerE.postDelayed(runnableEarth, 4000);
				
				runnableCar = new Runnable() {
					
					@Override
					public void run() {
						cartapRel.setClickable(true);
					}
				};
				
				handlerC.postDelayed(runnableCar, 6000);
				
					
				phoneBool=true;
				earthBool=false;
				carBool=false;
				
			
				counter=1;
				
					// The phone rocks between 0 and 5 degrees about the pixel pivot (40, 45) every
					// 500 ms, bouncing and reversing forever after a 100 ms offset.
					RotationAnimation1(0, 5, 500, phoneImgVw, 100, 40, 45, 20);
					runAnimationFade(replayPhnImgVw, 0f, 1, 100, 100, 1,0);
					runAnimationFade(phonetapRel, 1f, 0, 100, 100, 0,0);
					// The three waves start 100, 200 and 300 ms apart with tags 7, 9 and 11, which
					// begin their blink loops in runAnimationFade.
					runAnimationFade(phoneS1ImgVw, 0, 1, 100, 100, 1,7);
					runAnimationFade(phoneS2ImgVw, 0, 1, 100, 200, 1,9);
					runAnimationFade(phoneS3ImgVw, 0, 1, 100, 300, 1,11);
					runAnimationFade(PhnWhiteTxtVw, 0f, 1, 100, 300, 1,0);
					
			}
		});
	}
	
	
	/**
	 * After any tap exactly one of these is true; the next tap reads them to decide which scene to
	 * tear down.
	 */
	public boolean phoneBool=false;
	public boolean carBool=false;
	public boolean earthBool=false;
	public void carClick(){
		
		cartapRel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(earthBool==true){
					clearAnimationEarth();
					runAnimationFade(earthtaprel, 0f,1f,100,100,0,0);
					runAnimationFade(EarthWhiteTxtVw, 1, 0, 300, 300, 0,0);
				}
				if(phoneBool==true){
					clearAnimationPhone();
					runAnimationFade(phonetapRel, 0f,1f,100,100,0,0);
					runAnimationFade(PhnWhiteTxtVw, 1, 0, 300, 300, 0,0);
				}

				if(carFirstBool==false) {
					runAnimationFade(playCarImgVw, 1, 0, 100, 100, 10,0);
				}
				carFirstBool=true;
				// The phone area becomes tappable at once and the earth area after 4000 ms, while
				// the car's own area stays off until an earth or phone tap.
				phonetapRel.setClickable(true);
				cartapRel.setClickable(false);				
				runnableEarth1 = new Runnable() {
					
					@Override
					public void run() {
						earthtaprel.setClickable(true);
					}
				};
				
				handlerE.postDelayed(runnableEarth1, 4000);
				carBool=true;
				phoneBool=false;
				earthBool=false;
				
				counter=3;
				runAnimationFade(replayCarImgVw, 0f, 1, 100, 100, 1,0);
				runAnimationFade(cartapRel, 1f, 0, 100, 100, 0,0);
				// The first passes start from 0 and 300dp (clouds) or 0 and 364dp (roads); later
				// loops reset positions in the end listener of runAnimationTrans1.
				runAnimationTrans1(cloud1ImgVw,"x", 3000, 10, ResourceUtil.getDpAsPixelX(0)	, ResourceUtil.getDpAsPixelX(-300), 4);
				runAnimationTrans1(cloud2ImgVw,"x", 6000, 10, ResourceUtil.getDpAsPixelX(300)	, ResourceUtil.getDpAsPixelX(-300), 5);
				
				runAnimationTrans1(carpath1ImgVw,"x", 3000, 10, ResourceUtil.getDpAsPixelX(0)	, ResourceUtil.getDpAsPixelX(-364), 6);
				runAnimationTrans1(carpath2ImgVw,"x", 6000, 10, ResourceUtil.getDpAsPixelX(364)	, ResourceUtil.getDpAsPixelX(-364), 7);
				
				// Animation.ABSOLUTE is the constant 0 and serves here as the start angle, so each
				// wheel turns 0 to 360 degrees about (17dp, 17dp), then reverses, forever.
				RotationAnimation1(Animation.ABSOLUTE, 360, 1000, carwheel1ImgVw, 10,ResourceUtil.getDpAsPixelX(17), ResourceUtil.getPixelsForDpX(17), 0);
				RotationAnimation2(Animation.ABSOLUTE, 360, 1000, carwheel2ImgVw, 10,ResourceUtil.getDpAsPixelX(17), ResourceUtil.getPixelsForDpX(17), 0);
				runAnimationFade(CarWhiteTxtVw, 0f, 1, 300, 300, 1,0);
			}
		});
	}
	
	/**
	 * Parameters dir and rot are the start and end angles, and the pivot is in absolute pixels.
	 * The animation is kept in rotation, replacing any earlier one, so the clear methods can
	 * cancel it later.
	 */
	public void RotationAnimation1(int dir, int rot, int duration, ImageView view, int offset, int pivotX, int pivotY, int pivotY1){ 
        rotation = new RotateAnimation(dir, rot,pivotX,pivotY);
        rotation.setDuration(duration);
        rotation.setStartOffset(offset);
        rotation.setRepeatMode(Animation.REVERSE);
        rotation.setInterpolator(new BounceInterpolator());
        rotation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotation);

        }
	
	/**
	 * Same as RotationAnimation1 but stores into rotation2, so both car wheels can be cancelled
	 * separately.
	 */
	public void RotationAnimation2(int dir, int rot, int duration, ImageView view, int offset, int pivotX, int pivotY, int pivotY1){ 
        rotation2 = new RotateAnimation(dir, rot,pivotX,pivotY);
        rotation2.setDuration(duration);
        rotation2.setStartOffset(offset);
        rotation2.setRepeatMode(Animation.REVERSE);
        rotation2.setInterpolator(new BounceInterpolator());
        rotation2.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotation2);

        }
	
	public RotateAnimation rotation;
	public RotateAnimation rotation2;
	/**
	 * Runs only after a car tap has set carBool, so animI, rotation and rotation2 are already
	 * assigned. clearAnimation stops only view Animations such as the wheel rotations; translation
	 * loops stop because counter is set to 0 before animI.end() fires its end listener.
	 */
	private void clearAnimationCar() {
		carpath1ImgVw.clearAnimation();
		carpath2ImgVw.clearAnimation();
		cloud1ImgVw.clearAnimation();
		cloud2ImgVw.clearAnimation();
		counter=0;
		animI.end();
		animI.cancel();
		rotation.cancel();
		rotation2.cancel();
	}
	
	/**
	 * Setting counter to 0 ends the wave blink loops after each wave's current fade; cancelling
	 * rotation stops the phone wobble stored there by the phone tap.
	 */
	private void clearAnimationPhone() {
		
		phoneImgVw.clearAnimation();
		phoneS1ImgVw.clearAnimation();
		phoneS2ImgVw.clearAnimation();
		phoneS3ImgVw.clearAnimation();
		counter=0;
		rotation.cancel();
	}
	
	/**
	 * Called only after an earth tap has assigned animI. With counter at 0, ending animI fires its
	 * end listener without restarting the map strip.
	 */
	private void clearAnimationEarth(){
		map3ImgVw.clearAnimation();
		map4ImgVw.clearAnimation();
		counter=0;
		animI.end();
		animI.cancel();
	}
}
