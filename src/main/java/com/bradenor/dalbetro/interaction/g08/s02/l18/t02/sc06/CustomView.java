/*
 * Builds an animated, narrated screen: the constructor inflates a layout, binds its text and image
 * views, fills texts and bitmap backgrounds, then queues a fixed timeline of steps on handlerLeft
 * that make views visible and animate them over about 20 seconds. Touch scrolling is blocked from
 * the start and is only re-enabled by the last queued step at 17.1 s. Narration runs separately:
 * setAudioHandler queues playAudio on the handler field after 800 ms. A screen-destroy listener
 * registered through ResourceUtil clears the pending work on both handlers and releases the media
 * player. Both handlers bind to the constructing thread's Looper, so the view must be built on
 * such a thread.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc06;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The inflated layout becomes this view's only child, and every other view field refers to a
 * descendant of rootContainer.
 */
public class CustomView extends RelativeLayout {
	public RelativeLayout rootContainer;
	public ScrollView verticalScrollview;
	public LinearLayout verticalOuterLayout;
	/**
	 * These references are looked up once in the constructor and read later by the queued
	 * runnables. findViewById returns null for an id the layout lacks, so a missing id fails at
	 * the first setText or setVisibility on it.
	 */
	public TextView cloth1,cloth2,cloth3,advanceText,boilingText,chemicalText,heading2,water,contamination,example,sources;
	public TextView industryText,bathingText,householdText,farmingText,industryPollutant,bathPollutant,housePollutant,farmPollutant,
	industryEffects,bathEffects,houseEffects,farmEffects,clothHeading,chemicalHeading,advanceHeading,boilingHeading;
	public TextView industryPollutantHeading,bathPollutantHeading,housePollutantHeading,farmPollutantHeading,industryEffectsHeading,
	bathEffectsHeading,houseEffectsHeading,farmEffectsHeading;
	public ImageView industryImage,bathingImage,householdImage,farmingImage,labelImage1,labelImage2,
	fourthScrollImage;
	public ImageView cloth,chemical,advance,boiling;
	public LinearLayout firstScroll,thirdScroll;
	public RelativeLayout secondScroll,FourthScroll;
	public ImageView thirdScrollImage;
	
	public LayoutInflater mInflater;
	public Context context;
	/**
	 * Only icon() assigns iconThread, and it only hands the object to handlerLeft as a Runnable;
	 * no code here calls start() on it.
	 */
	public Thread iconThread=null;
	public TranslateAnimation transDown;
	/**
	 * Created during field initialisation, so it uses the Looper of the thread running the
	 * constructor. It carries only the narration runnable; the timeline goes on handlerLeft.
	 */
	public Handler handler=new Handler();
	/**
	 * Two timeline steps, at 4000 and 4600 ms, each reassign this field with a new fade, and
	 * teardown nulls it.
	 */
	public AlphaAnimation alpha;
	
	/**
	 * scrollPos and verticalScrollMax are state for moveScrollView only; the timeline never reads
	 * them.
	 */
	public int scrollPos=0;
	public int verticalScrollMax;
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the layout_* attributes of the XML root, so addView
		// below gives it RelativeLayout's default layout params.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l18_t02_sc06, null);
		addView(rootContainer);

		verticalScrollview=(ScrollView)rootContainer.findViewById(R.id.vertical_scrollview_id);
		verticalOuterLayout = (LinearLayout) rootContainer.findViewById(R.id.vertical_outer_layout_id);
		
		cloth1=(TextView)rootContainer.findViewById(R.id.cloth1);
		cloth2=(TextView)rootContainer.findViewById(R.id.cloth2);
		cloth3=(TextView)rootContainer.findViewById(R.id.cloth3);
		advanceText=(TextView)rootContainer.findViewById(R.id.advancedDetail);
		boilingText=(TextView)rootContainer.findViewById(R.id.boilingDetail);
		chemicalText=(TextView)rootContainer.findViewById(R.id.chemicalDetail);
		heading2=(TextView)rootContainer.findViewById(R.id.labelImage2Text);
		water=(TextView)rootContainer.findViewById(R.id.waterText);
		contamination=(TextView)rootContainer.findViewById(R.id.contaminationText);
		example=(TextView)rootContainer.findViewById(R.id.exampleText);
		
		sources=(TextView)rootContainer.findViewById(R.id.sourceText);
		
		industryText=(TextView)rootContainer.findViewById(R.id.industryText);
		bathingText=(TextView)rootContainer.findViewById(R.id.bathText);
		householdText=(TextView)rootContainer.findViewById(R.id.householdText);
		farmingText=(TextView)rootContainer.findViewById(R.id.farmingText);
		industryPollutant=(TextView)rootContainer.findViewById(R.id.industryPollutant);
		bathPollutant=(TextView)rootContainer.findViewById(R.id.bathPollutant);
		housePollutant=(TextView)rootContainer.findViewById(R.id.housePollutant);
		farmPollutant=(TextView)rootContainer.findViewById(R.id.farmPollutant);
		industryEffects=(TextView)rootContainer.findViewById(R.id.industryEffects);
		bathEffects=(TextView)rootContainer.findViewById(R.id.bathEffects);
		houseEffects=(TextView)rootContainer.findViewById(R.id.houseEffects);
		farmEffects=(TextView)rootContainer.findViewById(R.id.farmEffects);
		
		// Body texts are filled in now, so each later reveal shows text that is already complete.
		industryPollutant.setText(R.string.indPollutant);
		bathPollutant.setText(R.string.bathPollutant);
		housePollutant.setText(R.string.householdPollutant);
		farmPollutant.setText(R.string.farmPollutant);
		industryEffects.setText(R.string.indEffects);
		bathEffects.setText(R.string.bathEffects);
		houseEffects.setText(R.string.householdEffects);
		farmEffects.setText(R.string.farmEffects);
		
		
		clothHeading=(TextView)rootContainer.findViewById(R.id.clothText);
		chemicalHeading=(TextView)rootContainer.findViewById(R.id.chemicalText);
		advanceHeading=(TextView)rootContainer.findViewById(R.id.advancedText);
		boilingHeading=(TextView)rootContainer.findViewById(R.id.boilingText);
		
		industryPollutantHeading=(TextView)rootContainer.findViewById(R.id.industryPollutantHeading);
		bathPollutantHeading=(TextView)rootContainer.findViewById(R.id.bathPollutantHeading);
		housePollutantHeading=(TextView)rootContainer.findViewById(R.id.housePollutantHeading);
		farmPollutantHeading=(TextView)rootContainer.findViewById(R.id.farmPollutantHeading);
		industryEffectsHeading=(TextView)rootContainer.findViewById(R.id.industryEffectsHeading);
		bathEffectsHeading=(TextView)rootContainer.findViewById(R.id.bathEffectsHeading);
		houseEffectsHeading=(TextView)rootContainer.findViewById(R.id.houseEffectsHeading);
		farmEffectsHeading=(TextView)rootContainer.findViewById(R.id.farmEffectsHeading);
		
		cloth1.setText(R.string.cloth1);
		cloth2.setText(R.string.cloth2);
		cloth3.setText(R.string.cloth3);
		advanceText.setText(R.string.advance);
		boilingText.setText(R.string.boiling);
		chemicalText.setText(R.string.chemical);
		
		industryImage=(ImageView)rootContainer.findViewById(R.id.industry);
		bathingImage=(ImageView)rootContainer.findViewById(R.id.bathing);
		householdImage=(ImageView)rootContainer.findViewById(R.id.house);
		farmingImage=(ImageView)rootContainer.findViewById(R.id.farming);
		
		labelImage1=(ImageView)rootContainer.findViewById(R.id.labelImage1);
		labelImage2=(ImageView)rootContainer.findViewById(R.id.labelImage2);
		
		fourthScrollImage=(ImageView)rootContainer.findViewById(R.id.scrollFourthImage);
		
		cloth=(ImageView)rootContainer.findViewById(R.id.cloth);
		chemical=(ImageView)rootContainer.findViewById(R.id.chemical);
		advance=(ImageView)rootContainer.findViewById(R.id.advance);
		boiling=(ImageView)rootContainer.findViewById(R.id.boiling);
		
		// Backgrounds are built from bitmaps that ResourceUtil loads by asset name and wrapped
		// with this view's Resources.
		ResourceUtil.setBackgroundCompat(cloth, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_09")));
		ResourceUtil.setBackgroundCompat(chemical, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_10")));
		ResourceUtil.setBackgroundCompat(advance, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_11")));
		ResourceUtil.setBackgroundCompat(boiling, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_12")));
		
		firstScroll=(LinearLayout)rootContainer.findViewById(R.id.scrollfirst);
		
		secondScroll=(RelativeLayout)rootContainer.findViewById(R.id.scrollSecond);
		FourthScroll=(RelativeLayout)rootContainer.findViewById(R.id.scrollFourth);
		
		thirdScrollImage=(ImageView)rootContainer.findViewById(R.id.scrollThirdImage);
		
		
		ResourceUtil.setBackgroundCompat(fourthScrollImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_13")));
		
		ResourceUtil.setBackgroundCompat(secondScroll, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_01")));
		ResourceUtil.setBackgroundCompat(FourthScroll, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_03")));
		ResourceUtil.setBackgroundCompat(thirdScrollImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_02")));
	
		// Narration is queued at this point of construction, so it starts about 800 ms later and
		// runs alongside the animation timeline.
		setAudioHandler("cbse_g08_s02_l18_t02_f06");
		ResourceUtil.setBackgroundCompat(labelImage1, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_04")));
		ResourceUtil.setBackgroundCompat(labelImage2, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_04")));

		ResourceUtil.setBackgroundCompat(industryImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_05")));
		ResourceUtil.setBackgroundCompat(bathingImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_06")));
		ResourceUtil.setBackgroundCompat(householdImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_07")));
		ResourceUtil.setBackgroundCompat(farmingImage, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_06_08")));
		
		// Block user scrolling while the animation sequence runs
		verticalScrollview.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every event, so the ScrollView's own touch handling, and
				// with it dragging, never runs until the listener is removed at 17100 ms.
				return true;
			}
		});
		
		// Slides the whole content up 1300 px over 10 s once started at 8000 ms. It has no
		// fill-after, so the offset would reset when it ends. It is final so the 8000 ms runnable
		// can capture it.
		final TranslateAnimation top = new TranslateAnimation(0f,0f,0f,-1300f);
		top.setDuration(10000);
		
		// The content drops in from 2000 px above over the first 3 s. Fill-after keeps the end
		// transform, which is a zero offset.
		transDown = new TranslateAnimation(0f,0f,-2000f,0f);
		transDown.setDuration(3000);
		transDown.setFillAfter(true);
		verticalOuterLayout.startAnimation(transDown);
	    	    
		
		
		
        // All delays below are counted from this moment in the constructor. Because every timeline
        // step shares this one handler, teardown can cancel all of them with a single
        // removeCallbacksAndMessages(null).
        handlerLeft=new Handler();
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				// Each step first makes its view visible and then animates it in; here the text
				// drops 100 px into place over 500 ms.
				TranslateAnimation trans = new TranslateAnimation(0f, 0f, -100f, 0f);
				trans.setDuration(500);
				water.setVisibility(View.VISIBLE);
				water.startAnimation(trans);
			}
		}, 3400);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				alpha = new AlphaAnimation(0.0f, 1.0f);
				alpha.setDuration(500);
				contamination.setVisibility(View.VISIBLE);
				contamination.startAnimation(alpha);
			}
		}, 4000);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				alpha = new AlphaAnimation(0.0f, 1.0f);
				alpha.setDuration(500);
				example.setVisibility(View.VISIBLE);
				example.startAnimation(alpha);
			}
		}, 4600);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				TranslateAnimation trans = new TranslateAnimation(0f, 0f, -100f, 0f);
				// The label image rises from 2000 px below over 1.8 s, while the sources text uses
				// the shorter 500 ms drop.
				TranslateAnimation transImg = new TranslateAnimation(0f, 0f, 2000f, 0f);
				transImg.setDuration(1800);
				trans.setDuration(500);
				labelImage1.setVisibility(View.VISIBLE);
				labelImage1.startAnimation(transImg);
				sources.setVisibility(View.VISIBLE);
				sources.startAnimation(trans);
			}
		}, 6000);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				// Pivots of 0.5 relative to the view itself make each icon grow from its centre.
				// The four icons start at 7300, 7500, 7600 and 7700 ms, so they pop in one after
				// another.
				ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
				scale.setDuration(200);
				industryImage.setVisibility(View.VISIBLE);
				// Unlike startAnimation, setAnimation only attaches the animation, which begins on
				// the view's next drawn frame; the visibility change just above causes that
				// redraw.
				industryImage.setAnimation(scale);
			}
		}, 7300);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
				scale.setDuration(200);
				bathingImage.setVisibility(View.VISIBLE);
				bathingImage.setAnimation(scale);
			}
		}, 7500);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
				scale.setDuration(200);
				householdImage.setVisibility(View.VISIBLE);
				householdImage.setAnimation(scale);
			}
		}, 7600);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
				scale.setDuration(200);
				farmingImage.setVisibility(View.VISIBLE);
				farmingImage.setAnimation(scale);
			}
		}, 7700);
		
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				// Starting top replaces transDown, which has been finished since 3000 ms. It would
				// end at 18000 ms, but the 17100 ms step replaces it first.
				verticalOuterLayout.startAnimation(top);
			}
		}, 8000);
				
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				 // One AlphaAnimation instance is started on all four views in the same frame, so
				 // they fade in together.
				 AlphaAnimation anim=ViewHelper.createAlphaAnimation(0, 1, 1000);
				
				
				industryText.setVisibility(View.VISIBLE);
				bathingText.setVisibility(View.VISIBLE);
				householdText.setVisibility(View.VISIBLE);
				farmingText.setVisibility(View.VISIBLE);
				
				
				industryText.startAnimation(anim);
				bathingText.startAnimation(anim);
				householdText.startAnimation(anim);
				farmingText.startAnimation(anim);
			}
		}, 9900);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				AlphaAnimation animation = ViewHelper.createAlphaAnimation(0, 1, 1000);
				industryPollutantHeading.setVisibility(View.VISIBLE);
				bathPollutantHeading.setVisibility(View.VISIBLE);
				housePollutantHeading.setVisibility(View.VISIBLE);
				farmPollutantHeading.setVisibility(View.VISIBLE);
				
				industryPollutantHeading.startAnimation(animation);
				bathPollutantHeading.startAnimation(animation);
				housePollutantHeading.startAnimation(animation);
				farmPollutantHeading.startAnimation(animation);
				
			}
		}, 10200);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				AlphaAnimation animation = ViewHelper.createAlphaAnimation(0, 1, 1000);
				industryPollutant.setVisibility(View.VISIBLE);
				bathPollutant.setVisibility(View.VISIBLE);
				housePollutant.setVisibility(View.VISIBLE);
				farmPollutant.setVisibility(View.VISIBLE);
				
				industryPollutant.startAnimation(animation);
				bathPollutant.startAnimation(animation);
				housePollutant.startAnimation(animation);
				farmPollutant.startAnimation(animation);
				
			}
		}, 10700);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				AlphaAnimation animation = ViewHelper.createAlphaAnimation(0, 1, 1000);
				industryEffectsHeading.setVisibility(View.VISIBLE);
				bathEffectsHeading.setVisibility(View.VISIBLE);
				houseEffectsHeading.setVisibility(View.VISIBLE);
				farmEffectsHeading.setVisibility(View.VISIBLE);
				
				industryEffectsHeading.startAnimation(animation);
				bathEffectsHeading.startAnimation(animation);
				houseEffectsHeading.startAnimation(animation);
				farmEffectsHeading.startAnimation(animation);
				
				
			}
		}, 10900);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				// The effect texts fade over 2.8 s, longer than the 1 s fades of the headings
				// before them.
				AlphaAnimation animation = ViewHelper.createAlphaAnimation(0, 1, 2800);
				industryEffects.setVisibility(View.VISIBLE);
				bathEffects.setVisibility(View.VISIBLE);
				houseEffects.setVisibility(View.VISIBLE);
				farmEffects.setVisibility(View.VISIBLE);
				
				industryEffects.startAnimation(animation);
				bathEffects.startAnimation(animation);
				houseEffects.startAnimation(animation);
				farmEffects.startAnimation(animation);
				
			}
		}, 11200);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				AlphaAnimation animation2 = ViewHelper.createAlphaAnimation(0, 1, 1800);
				// This step and the next share the 12400 ms delay. The handler runs them in the
				// order they were posted, so the label image starts one message before its
				// heading.
				labelImage2.setVisibility(View.VISIBLE);
				labelImage2.startAnimation(animation2);
			}
		}, 12400);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				AlphaAnimation animation2 = ViewHelper.createAlphaAnimation(0, 1, 1800);
				heading2.setVisibility(View.VISIBLE);
				heading2.startAnimation(animation2);
			}
		}, 12400);
		
		//icons
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				// One 900 ms centre-pivot scale is shared by the four icons, so they grow
				// together.
				ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
				scale.setDuration(900);
				cloth.setVisibility(View.VISIBLE);
				chemical.setVisibility(View.VISIBLE);
				advance.setVisibility(View.VISIBLE);
				boiling.setVisibility(View.VISIBLE);
				cloth.startAnimation(scale);
				chemical.startAnimation(scale);
				advance.startAnimation(scale);
				boiling.startAnimation(scale);
			}
		}, 13200);
		
		handlerLeft.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				AlphaAnimation animation2 = ViewHelper.createAlphaAnimation(0, 1, 3000);
				clothHeading.setVisibility(View.VISIBLE);
				chemicalHeading.setVisibility(View.VISIBLE);
				advanceHeading.setVisibility(View.VISIBLE);
				boilingHeading.setVisibility(View.VISIBLE);
				
				clothHeading.startAnimation(animation2);
				chemicalHeading.startAnimation(animation2);
				advanceHeading.startAnimation(animation2);
				boilingHeading.startAnimation(animation2);
			}
		}, 13700);
		
				// The four detail texts fade in at 14200 ms, and the two extra cloth lines follow
				// 200 ms later.
				handlerLeft.postDelayed(new Runnable()
				{
					@Override
					public void run() {
						AlphaAnimation animation3 = ViewHelper.createAlphaAnimation(0, 1, 2400);
						cloth1.setVisibility(View.VISIBLE);
						advanceText.setVisibility(View.VISIBLE);
						chemicalText.setVisibility(View.VISIBLE);
						boilingText.setVisibility(View.VISIBLE);
						
						cloth1.startAnimation(animation3);
						advanceText.startAnimation(animation3);
						chemicalText.startAnimation(animation3);
						boilingText.startAnimation(animation3);
					}
				}, 14200);
				handlerLeft.postDelayed(new Runnable()
				{
					@Override
					public void run() {
						AlphaAnimation animation4 = ViewHelper.createAlphaAnimation(0, 1, 2000);
						cloth2.setVisibility(View.VISIBLE);
						cloth3.setVisibility(View.VISIBLE);
						
						
						cloth2.startAnimation(animation4);
						cloth3.startAnimation(animation4);
						
					}
				}, 14400);
				
				// Scroll back to the top and re-enable touch scrolling
				handlerLeft.postDelayed(new Runnable()
				{
					@Override
					public void run() {
						// This replaces top partway through: at 17100 ms top is 9.1 of its 10 s
						// in, about -1183 px. trans1 starts at -1300 px and brings the content
						// back to zero over 3 s.
						TranslateAnimation trans1 = new TranslateAnimation(0f, 0f, -1300f, 0f);
						trans1.setDuration(3000);
						verticalOuterLayout.startAnimation(trans1);
						// Clearing the listener hands touch events back to the ScrollView, so the
						// reader can scroll freely from here on.
						verticalScrollview.setOnTouchListener(null);
					}
				}, 17100);
				
		// Teardown removes the queued narration and every step queued on handlerLeft, then releases
		// the shared media player. handlerLeft is set to null, so nothing can be posted to it afterwards.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// This only cancels the narration runnable if it has not run yet; playback that
				// has already started is handled by the release call below.
				handler.removeCallbacks(audioThread);
				handlerLeft.removeCallbacksAndMessages(null);
				handlerLeft = null;
				ResourceUtil.releaseMediaPlayer();
				transDown = null; 
				alpha = null;
			}
		});
		ResourceUtil.forceGcAndNotify();
	
}
	/**
	 * Holds the currently queued narration runnable, so that setAudioHandler and teardown can
	 * remove it from the handler before it runs.
	 */
	public Runnable audioThread = null;
	/**
	 * ResourceUtil receives two listeners. The player starts as soon as it is prepared and
	 * releases itself on completion, so a finished narration leaves no player to clean up.
	 */
	public void playAudio(String str){	
		ResourceUtil.playAudio(str, new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}                
		},new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		
	}
	/**
	 * The order matters: the current player is released and any older queued narration is removed
	 * before the new one is stored, so at most one narration runnable is pending at a time.
	 */
	public void setAudioHandler(final String strAudio){
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio(strAudio);
			}
		};
		// The 800 ms delay is measured from this call; in the constructor that means 800 ms after
		// construction reaches setAudioHandler.
		handler.postDelayed(audioThread, 800); 
	}
	/**
	 * Assigned in the constructor, shared by every timeline step and by icon(), and set to null by
	 * teardown.
	 */
	public Handler handlerLeft;
	
	/**
	 * Builds a Runnable that shows industryImage with a scale animation and then re-posts itself
	 * to handlerLeft every 300 ms. Calling icon() only creates the object and posts nothing.
	 */
	public void icon(){
		iconThread=new Thread(new Runnable() {
			@Override
			public void run() {
				// No pivot is given, so the default pivot (0,0) makes the image grow from its
				// top-left corner rather than its centre.
				ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f);
				scale.setDuration(300);
				industryImage.setVisibility(View.VISIBLE);
				industryImage.setAnimation(scale);
				// Thread implements Runnable, so the handler runs iconThread's run() on its own
				// Looper thread, and each run queues the next one 300 ms later.
				handlerLeft.postDelayed(iconThread, 300);
				
			}
		});
	}
	/**
	 * Advances the scroll view by one pixel on each call and wraps back to the top when the limit
	 * is reached.
	 */
	public void moveScrollView() {
		// The sum is computed as a double and truncated back to int; for an integer scrollY the
		// result is simply scrollY + 1.
		scrollPos=(int) (verticalScrollview.getScrollY()+1d);
		
		// Example: with verticalScrollMax 500 and scrollY 499, scrollPos becomes 500, which meets
		// the limit, so the view jumps back to 0 instead.
		if (scrollPos >= verticalScrollMax){
			
			 scrollPos = 0;

		}
		verticalScrollview.scrollTo(0, scrollPos);

	}

	
}
