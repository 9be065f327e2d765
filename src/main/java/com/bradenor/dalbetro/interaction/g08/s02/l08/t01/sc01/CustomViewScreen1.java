/*
 * Plays a two-part narrated animation. First, five rows of icons and titles slide in, then each
 * icon blinks in turn while its title rises. Second, the titles fade out as a text block and a
 * background image appear. The constructor looks up the views, starts the first phase, registers
 * ScreenDestroyHandler and starts the first voice clip, whose completion starts the second clip
 * and phase. Each helper overwrites the public animation fields, so they hold only the latest
 * instance, which is what onAnimationEnd and ScreenDestroyHandler read.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Screen1 animations for displaying the characteristic titles, the characteristic images
 * and the characteristic descriptions.
 */
public class CustomViewScreen1 extends RelativeLayout implements Animation.AnimationListener {
	public AlphaAnimation fadeInAnim;
	/**
	 * transAnim is reassigned on every animateTransAnim call, and onAnimationEnd acts only when
	 * the ending animation is the one stored here at that moment.
	 */
	public TranslateAnimation transAnim,slideUp;
	public AlphaAnimation fadeOutAnim;
	public ScaleAnimation zoomInBlinkAnim;
	public ScaleAnimation zoomOutBlinkAnim;
	public TextView	growthTxtVw,
						movtTxtVw,
						reproTxtVw,
						envTxtVw,
						energyTxtVw,
						growthTxtVwii,
						movtTxtVwii,
						reproTxtVwii,
						envTxtVwii,
						energyTxtVwii;
						
	public AnimationSet fadeInOutSet, transFadeSet, blinkSet;
	public RelativeLayout layoutScreen1,textLayout;
	public LinearLayout charsIconLayout;
	public  ImageView growthImgVw,
					   reproImgVw,
					   movtImgVw,
					   envImgVw,
					   energyImgVw,
					   animalBg;
	public RelativeLayout  growthRelLayout ,
							movtRelLayout,
							reproRelLayout,
							energyRelLayout,
							envRelLayout;

	/**
	 * Names of the two voice clips, set in declareParams and passed to ResourceUtil.playAudio in
	 * that order.
	 */
	public String mPlayerVoice1;
	public String mPlayerVoice2;
	public Context context;

    public final RelativeLayout rootContainer;

	public CustomViewScreen1( Context context) {
		super(context);
		this.context = context;
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated with no parent and then added as a child, so the findViewById
        // lookups in declareParams search it.
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l08_t01_sc01, null);
        this.addView(rootContainer);

        // declareParams must run first because animateScreen1 uses the looked-up layouts.
        // animateScreen1 sets transAnim and fadeInAnim, which ScreenDestroyHandler cancels without
        // a null check, so the handler is registered after it.
        declareParams();
	    animateScreen1();

		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyHandler(this));

		playAudio();
	}

	private void playAudio() {
		// When the first clip finishes, its player is released before the second clip starts, and
		// the second visual phase is tied to that moment rather than to a timer.
		MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayerVoice2);
				animateScreen2();
			}
		};

		ResourceUtil.playAudio(mPlayerVoice1, completionListener);
	}

	private void clearScreen(){
	}

	private void animateScreen1(){
		fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnim.setDuration(500);
		fadeInAnim.setStartOffset(500);
		layoutScreen1.startAnimation(fadeInAnim);

		// All five rows start after 1500 ms and slide for 700 ms, landing together near 2200 ms,
		// so rows starting farther left (-230 to -950 dp) move faster. Each call overwrites
		// transAnim, leaving the energy row's animation stored.
		animateTransAnim(growthRelLayout, ResourceUtil.getDpAsPixelX(-230),0, 1500, 0.12f, true);
		animateTransAnim(movtRelLayout, ResourceUtil.getDpAsPixelX(-410),0, 1500, 0.22f, true);
		animateTransAnim(reproRelLayout, ResourceUtil.getDpAsPixelX(-590),0, 1500, 0.46f, true);
		animateTransAnim(envRelLayout, ResourceUtil.getDpAsPixelX(-770),0, 1500, 0.80f, true);
		animateTransAnim(energyRelLayout, ResourceUtil.getDpAsPixelX(-950),0, 1500, 100.00f, true);

	}
	
	
	
	private void animateScreen2(){
		textLayout.setVisibility(VISIBLE);
		animalBg.setVisibility(VISIBLE);
		fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnim.setDuration(800);
		animalBg.startAnimation(fadeInAnim);

		fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
		fadeOutAnim.setDuration(800);
		fadeOutAnim.setFillAfter(true);
		// One fade-out instance drives all five titles, and setFillAfter keeps them transparent
		// after it ends even though they remain VISIBLE.
		growthTxtVw.startAnimation(fadeOutAnim);
		movtTxtVw.startAnimation(fadeOutAnim);
		reproTxtVw.startAnimation(fadeOutAnim);
		envTxtVw.startAnimation(fadeOutAnim);
		energyTxtVw.startAnimation(fadeOutAnim);
		
		// Moves the icon row up 50 raw pixels, not dp, starting 2000 ms into this phase, and holds
		// it there.
		slideUp = new TranslateAnimation(0.0f, 0.0f, 0.0f, -50.0f);
		slideUp.setDuration(500);
		slideUp.setStartOffset(2000);
		slideUp.setFillAfter(true);
		charsIconLayout.startAnimation(slideUp);
		
		growthTxtVwii.setVisibility(VISIBLE);
		movtTxtVwii.setVisibility(VISIBLE);
		reproTxtVwii.setVisibility(VISIBLE);
		envTxtVwii.setVisibility(VISIBLE);
		energyTxtVwii.setVisibility(VISIBLE);
		
		// Slides the text block up from 100 dp below while fading it in from fully transparent,
		// starting after 1800 ms. With the flag false no listener is attached, but transAnim is
		// still replaced.
		animateTransAnim(textLayout, 0,ResourceUtil.getPixelsForDpX(100), 1800, 0.0f, false);
		
	}
	

	private void animateIcon(ImageView imgCharIcon, final TextView txtShow,int blinkDelay,
			int transAnimDelay){
		blinkImgVw(imgCharIcon, blinkDelay);
		// The title slides up from 50 dp below, starting 100 ms after its icon's blink begins.
		animateTransAnim(txtShow, 0, ResourceUtil.getPixelsForDpX(50), blinkDelay+100, 0.0f, false);
	}
	

	private void declareParams() {
		growthRelLayout=(RelativeLayout) findViewById(R.id.growthLayout);
		movtRelLayout=(RelativeLayout) findViewById(R.id.movtLayout);
		reproRelLayout=(RelativeLayout) findViewById(R.id.reproLayout);
		envRelLayout=(RelativeLayout) findViewById(R.id.envLayout);
		energyRelLayout=(RelativeLayout) findViewById(R.id.energyLayout);
		
		layoutScreen1 = (RelativeLayout) findViewById(R.id.layoutScreen1);
		textLayout = (RelativeLayout) findViewById(R.id.textLayout);
		charsIconLayout = (LinearLayout) findViewById(R.id.charsIconLayout);
		
		growthImgVw=(ImageView) findViewById(R.id.imageViewGrowth);
		movtImgVw=(ImageView) findViewById(R.id.imageViewMovt);
		reproImgVw=(ImageView) findViewById(R.id.imageViewRepro);
		envImgVw=(ImageView) findViewById(R.id.imageViewEnv);
		energyImgVw=(ImageView) findViewById(R.id.imageViewEnergy);
		
		growthImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_03"));
		movtImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_02"));
		reproImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_01"));
		envImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_04"));
		// The energy image gets no bitmap call here. Instead it is passed, with image name
		// t1_01_05, to ViewHelper, and the view that call returns for textViewGrowth is cast to
		// the growth title.
		growthTxtVw=(TextView) ViewHelper.setImageAndFindView("t1_01_05", energyImgVw, this,R.id.textViewGrowth);
	
		movtTxtVw=(TextView) findViewById(R.id.textViewMovt);
		
		reproTxtVw=(TextView) findViewById(R.id.textViewRepro);
		envTxtVw=(TextView) findViewById(R.id.textViewEnv);
		energyTxtVw=(TextView) findViewById(R.id.textViewEnergy);
		
		growthTxtVwii=(TextView) findViewById(R.id.textViewGrowthii);
		movtTxtVwii=(TextView) findViewById(R.id.textViewMovtii);
		reproTxtVwii=(TextView) findViewById(R.id.textViewReproii);
		envTxtVwii=(TextView) findViewById(R.id.textViewEnvii);
		energyTxtVwii=(TextView) findViewById(R.id.textViewEnergyii);
		
		animalBg=(ImageView) findViewById(R.id.imageViewAnimalBg);
		animalBg.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_11"));
		
		animalBg.setVisibility(INVISIBLE);
		textLayout.setVisibility(INVISIBLE);
		
		mPlayerVoice1 = "cbse_g08_s02_l08_t01_f1_vo1";
		mPlayerVoice2 = "cbse_g08_s02_l08_t01_f1_vo2";
	}


	/**
	 * Slides the view in from the given offset while fading it in from startAlpha.
	 */
	private void animateTransAnim(View view, int startXCoord, int startYCoord,
			int animDelay, float startAlpha, boolean fadeStartAnimRequired){
		
		// Translates from the given offset back to the view's laid-out position. Translate and
		// fade share the start offset and the 700 ms duration, so they finish together.
		transAnim=new TranslateAnimation(startXCoord, 0.0f, startYCoord, 0.0f);
		transAnim.setStartOffset(animDelay);
		transAnim.setDuration(700);
		if(fadeStartAnimRequired){
			transAnim.setAnimationListener(this);
		}
		fadeInAnim = new AlphaAnimation(startAlpha, 1.0f);
		fadeInAnim.setStartOffset(animDelay);
		fadeInAnim.setDuration(700);
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeInAnim);
		view.startAnimation(transFadeSet);
		
	}
	

	/**
	 * Once the latest slide-in ends, shows the titles and blinks each icon in turn.
	 */
	@Override
	public void onAnimationEnd(Animation anim) {
		// Among the first-phase slide-ins, only the energy row's matches the stored transAnim, and
		// animateIcon then replaces the field, so this branch runs once. Blink delays count from
		// this moment: the first icon blinks from 6200 to 7200 ms after the rows land, and the
		// energy icon starts at 12700 ms.
		if(anim == transAnim){
			growthTxtVw.setVisibility(View.VISIBLE);
			movtTxtVw.setVisibility(View.VISIBLE);
			reproTxtVw.setVisibility(View.VISIBLE);
			envTxtVw.setVisibility(View.VISIBLE);
			energyTxtVw.setVisibility(View.VISIBLE);
			
			animateIcon(growthImgVw, growthTxtVw, 6200, 500);
			animateIcon(movtImgVw, movtTxtVw, 7700, 500);
			animateIcon(reproImgVw, reproTxtVw, 9200, 700);
			animateIcon(envImgVw, envTxtVw, 10700, 1200);
			animateIcon(energyImgVw, energyTxtVw, 12700, 900);
		}
		
	}
		

	@Override
	public void onAnimationRepeat(Animation anim) {
		
		
	}

	@Override
	public void onAnimationStart(Animation anim) {

	}


	private void blinkImgVw(ImageView imgView, int animTime){
		
		// The pivot 85, 88 is in pixels from the view's top-left corner. Zoom-in runs 500 ms from
		// animTime and zoom-out 500 ms from animTime + 500, so one blink lasts 1000 ms.
		zoomInBlinkAnim = new ScaleAnimation(1.0f, 1.12f, 1.0f, 1.12f, 85f, 88f);
		zoomInBlinkAnim.setDuration(500);
		zoomInBlinkAnim.setStartOffset(animTime);
		
		zoomOutBlinkAnim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 85f, 88f);
		zoomOutBlinkAnim.setDuration(500);
		zoomOutBlinkAnim.setStartOffset(animTime + 500);
		zoomOutBlinkAnim.setAnimationListener(this);
		
		blinkSet = new AnimationSet(false);
		blinkSet.addAnimation(zoomInBlinkAnim);
		blinkSet.addAnimation(zoomOutBlinkAnim);
		blinkSet.setFillAfter(true);
		imgView.startAnimation(blinkSet);
	}

}
