/*
 * Builds an interactive screen from an inflated layout. A timed intro pops in three large category
 * icons, and once the opening narration ends, a tap on one slides the background up and opens that
 * category's panel. Each panel reveals its items one at a time through a runnable that re-posts
 * itself on handlerLeft and steps the shared counter index1, while a narration clip plays through
 * ResourceUtil. The clips' completion callbacks set the Active flags that gate every tap. The tab
 * bar switches panels after cancelling pending reveal steps, and a screen-destroy listener drops
 * the posted work.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc12;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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
 * Handles its own clicks, so every view registered in the constructor reaches onClick and is told
 * apart by id. State lives in fields shared by the click handler, the posted runnables and the
 * media callbacks. Each Handler here is built with the no-argument constructor, so it posts to the
 * looper of the thread that creates it.
 */
public class CustomView extends RelativeLayout implements View.OnClickListener{

	public ImageView spImg1,spImg2,spImg3,wmImg1,wmImg2,heImg1,heImg2,heImg3,bpcImg1;
	public ImageView bpcImg2,bpcImg3,epcImg1,epcImg2,cpcImg1,cpcImg2,scImg1,scImg2,bgImg1,bgImg2,lpgImg1,lpgImg2;
	public ImageView industry,vehicle,wooding,industrySmall,vehicleSmall,woodingSmall;
	public RelativeLayout back,headingBar,indus1_back,indus2_back,indus3_back,indusAlternative,vehicleAlternative,cookingAlternative;
	public RelativeLayout indus1,indus2,indus3,vehicle2,vehicle3,vehicle4,vehicle_back2,vehicle_back3,vehicle_back4;
	public RelativeLayout cooking1,cooking2,cooking3,cooking4,cooking_back1,cooking_back3,cooking_back4,middleView;
	public ImageView car2,car3,car4,bio,electric,cng,solar1,solar2,bioGas,lpg,solarPlate,windMill,waterFall;

	public Context context;
	public RelativeLayout rootContainer,v;
	public ScaleAnimation scaleAnimation,scaleAnimation1,scaleAnimation2;
	public Animation zoom_in,zoom_in1,zoom_in2,zoom_in3,slidedown;
	public Handler handlerLeft;
	/**
	 * These are only ever posted to handlerLeft as Runnables and never started as threads, so
	 * run() executes on the handler's thread. d drives the intro; d1, d2 and d3 drive the
	 * industry, vehicle and cooking reveals.
	 */
	public Thread d=null,d1=null,d2=null,d3=null;
	/**
	 * index counts intro steps 1 to 3. index1 counts reveal steps for whichever panel is being
	 * shown. val is 1, 2 or 3 for the panel whose narration was last started, and the
	 * clip-completion callbacks read it to pick which Active flag to set.
	 */
	public int index=1,index1=1,val=0;
	public TextView indusText,vehicleText,cookingText,solarText,hydroText,windText,solarcookerText,biogasText,lpgText;
	public TextView bioDieselText,electricText,cngText,indusTextClick,vehicleTextClick,cookingTextClick;
	public RelativeLayout indusTextClickParent,vehicleTextClickParent,cookingTextClickParent;
	public Handler handlerLeft1;
	public TranslateAnimation tAnimation,tAnimationUp,tAnimationDown;
	public LayoutInflater mInflater;
	/**
	 * Active turns on when the opening narration ends and lets the big icons respond. Active1,
	 * Active2 and Active3 let the items of the industry, vehicle and cooking panels respond, and
	 * each is set false again when its panel is picked from the tab bar.
	 */
	public boolean Active,Active1,Active2,Active3,vehicleFlag = true,industryFlag = true,cookingFlag = true;
	/**
	 * Mark which item of a panel is currently lifted, and a set flag makes a second tap on the
	 * same item do nothing. clearAllAnimation does not reset them, so after leaving a panel and
	 * returning, the item last lifted still ignores its first tap.
	 */
	public boolean ind1,ind2,ind3,cook1,cook2,cook3;
	public boolean veh1,veh2,veh3;
	/**
	 * ind, veh and cook mark the panel last opened from the tab bar, so re-tapping its tab is
	 * ignored. Audio stays false until the first panel narration ends and decides whether the
	 * follow-up clip plays. start becomes true after the first accepted big-icon tap. finish is
	 * set when the opening narration ends and cleared when a panel opens.
	 */
	public boolean ind,veh,Audio, cook,start,finish;
	/**
	 * handler carries audioThread, the delayed start of the opening or a panel narration.
	 * setAudioHandler and setAudioHandler3 both cancel it first, so only the latest of those
	 * requests plays. handler2 carries the follow-up clip, so those calls leave it queued.
	 */
	public Handler handler = new Handler();
	public Runnable audioThread = null;
	public Handler handler2 = new Handler();
	public Runnable audioThread2 = null;

	/**
	 * Inflates the layout into this view, queues the opening narration, binds every view and its
	 * bitmap, registers the click targets, prepares the animations and posts the first intro step
	 * 400 ms ahead. The destroy listener registered at the end is what stops the posted runnables
	 * and audio when the screen goes away.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(Context context) {
		super(context);

		this.context = context;
		this.mInflater  = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// With a null parent, the inflater builds no layout params from the root's XML layout
		// attributes, so addView gives rootContainer default ones and it becomes the only child of
		// this view.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l18_t01_sc11, null);
		addView(rootContainer);

		// set audio 
		setAudioHandler("cbse_g08_s02_l18_t01_f11");

		// Labels under the three big icons; the intro runnable shows each together with its icon.
		indusText = (TextView) rootContainer.findViewById(R.id.indusText);
		vehicleText = (TextView) rootContainer.findViewById(R.id.vehicleText);
		cookingText = (TextView) rootContainer.findViewById(R.id.woodText);

		// Item labels for the three panels. clearAllAnimation hides them all, and the reveal
		// runnables show them one per step. The item-tap methods hide the tapped item's own label
		// and show those of its neighbours.
		solarText = (TextView) rootContainer.findViewById(R.id.solarText);
		hydroText = (TextView) rootContainer.findViewById(R.id.hydroText);
		windText = (TextView) rootContainer.findViewById(R.id.windText);
		solarcookerText = (TextView) rootContainer.findViewById(R.id.solarCookerText);
		biogasText = (TextView) rootContainer.findViewById(R.id.bioText);
		lpgText = (TextView) rootContainer.findViewById(R.id.lpgText);
		bioDieselText = (TextView) rootContainer.findViewById(R.id.biodieselText);
		electricText = (TextView) rootContainer.findViewById(R.id.electricText);
		cngText = (TextView) rootContainer.findViewById(R.id.cngText);		

		// Tab-bar labels and their parents. The parents take the clicks, and colorText and the
		// panel-opening methods recolor the labels to mark the selected tab.
		indusTextClick = (TextView) rootContainer.findViewById(R.id.indusTextClick);
		vehicleTextClick = (TextView) rootContainer.findViewById(R.id.vehicleTextClick);
		cookingTextClick = (TextView) rootContainer.findViewById(R.id.woodTextClick);

		indusTextClickParent = (RelativeLayout) rootContainer.findViewById(R.id.indusTextClickParent);
		vehicleTextClickParent = (RelativeLayout) rootContainer.findViewById(R.id.vehicleTextClickParent);
		cookingTextClickParent = (RelativeLayout) rootContainer.findViewById(R.id.woodTextClickParent);

		// Each image view gets a bitmap loaded by name through ResourceUtil and wrapped in a new
		// BitmapDrawable built with this view's resources. Views that load the same name still
		// each get their own drawable object.
		spImg1 = (ImageView) rootContainer.findViewById(R.id.spImg1);	
		ResourceUtil.setBackgroundCompat(spImg1, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_08")));
		spImg2 = (ImageView) rootContainer.findViewById(R.id.spImg2);	
		ResourceUtil.setBackgroundCompat(spImg2, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_08")));
		spImg3 = (ImageView) rootContainer.findViewById(R.id.spImg3);	
		ResourceUtil.setBackgroundCompat(spImg3, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_08")));

		wmImg1 = (ImageView) rootContainer.findViewById(R.id.wmImg1);	
		ResourceUtil.setBackgroundCompat(wmImg1, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_09")));
		wmImg2 = (ImageView) rootContainer.findViewById(R.id.wmImg2);	
		ResourceUtil.setBackgroundCompat(wmImg2, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_09")));

		heImg1 = (ImageView) rootContainer.findViewById(R.id.heImg1);	
		ResourceUtil.setBackgroundCompat(heImg1, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_10")));
		heImg2 = (ImageView) rootContainer.findViewById(R.id.heImg2);	
		ResourceUtil.setBackgroundCompat(heImg2, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_10")));
		heImg3 = (ImageView) rootContainer.findViewById(R.id.heImg3);	
		ResourceUtil.setBackgroundCompat(heImg3, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_10")));

		bpcImg1 = (ImageView) rootContainer.findViewById(R.id.bpcImg1);	
		ResourceUtil.setBackgroundCompat(bpcImg1, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_15")));
		bpcImg2 = (ImageView) rootContainer.findViewById(R.id.bpcImg2);	
		ResourceUtil.setBackgroundCompat(bpcImg2, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_15")));
		bpcImg3 = (ImageView) rootContainer.findViewById(R.id.bpcImg3);	
		ResourceUtil.setBackgroundCompat(bpcImg3, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_15")));

		epcImg1 = (ImageView) rootContainer.findViewById(R.id.epcImg1);	
		ResourceUtil.setBackgroundCompat(epcImg1, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_15")));
		epcImg2 = (ImageView) rootContainer.findViewById(R.id.epcImg2);	
		ResourceUtil.setBackgroundCompat(epcImg2, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_15")));
		cpcImg2 = (ImageView) rootContainer.findViewById(R.id.cpcImg2);	
		ResourceUtil.setBackgroundCompat(cpcImg2, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_15")));
		cpcImg1 = (ImageView) rootContainer.findViewById(R.id.cpcImg1);	
		ResourceUtil.setBackgroundCompat(cpcImg1, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_15")));

		scImg1 = (ImageView) rootContainer.findViewById(R.id.scImg1);	
		ResourceUtil.setBackgroundCompat(scImg1, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_38")));
		scImg2 = (ImageView) rootContainer.findViewById(R.id.scImg2);	
		ResourceUtil.setBackgroundCompat(scImg2, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_38")));

		bgImg1 = (ImageView) rootContainer.findViewById(R.id.bgcImg1);	
		ResourceUtil.setBackgroundCompat(bgImg1, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_39")));
		bgImg2 = (ImageView) rootContainer.findViewById(R.id.bgcImg2);	
		ResourceUtil.setBackgroundCompat(bgImg2, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_39")));

		lpgImg1 = (ImageView) rootContainer.findViewById(R.id.lpgImg1);	
		ResourceUtil.setBackgroundCompat(lpgImg1, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_40")));
		lpgImg2 = (ImageView) rootContainer.findViewById(R.id.lpgImg2);	
		ResourceUtil.setBackgroundCompat(lpgImg2, 
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_40")));

		// The large category icons from the intro, and the small tab icons whose bitmaps colorText
		// swaps to show which tab is selected.
		industry = (ImageView) rootContainer.findViewById(R.id.indus);
		vehicle = (ImageView) rootContainer.findViewById(R.id.vehicles);
		wooding = (ImageView) rootContainer.findViewById(R.id.cookingwoods);

		industrySmall = (ImageView) rootContainer.findViewById(R.id.indusSmall);
		vehicleSmall = (ImageView) rootContainer.findViewById(R.id.vehiclesSmall);
		woodingSmall = (ImageView) rootContainer.findViewById(R.id.cookingwoodsSmall);

		// back is the layer tAnimation slides up, and headingBar holds the tab bar that drops in
		// when a panel opens. The *_back views are shown with slidedown when their item is lifted,
		// and the three Alternative layouts are the panels themselves.
		back = (RelativeLayout) rootContainer.findViewById(R.id.back);
		headingBar = (RelativeLayout) rootContainer.findViewById(R.id.headingBar);
		indus1_back = (RelativeLayout) rootContainer.findViewById(R.id.indus_back_visible);
		indus2_back = (RelativeLayout) rootContainer.findViewById(R.id.indus2_back);
		indus3_back = (RelativeLayout) rootContainer.findViewById(R.id.indus3_back);
		indusAlternative = (RelativeLayout) rootContainer.findViewById(R.id.industryAlternatives);
		vehicleAlternative = (RelativeLayout) rootContainer.findViewById(R.id.vehicleAlternatives);
		cookingAlternative = (RelativeLayout) rootContainer.findViewById(R.id.cookingAlternatives);
		indus1 = (RelativeLayout) rootContainer.findViewById(R.id.indus1);
		indus2 = (RelativeLayout) rootContainer.findViewById(R.id.indus2);
		indus3 = (RelativeLayout) rootContainer.findViewById(R.id.indus3);
		vehicle2 = (RelativeLayout) rootContainer.findViewById(R.id.vehicle2);
		vehicle3 = (RelativeLayout) rootContainer.findViewById(R.id.vehicle3);
		vehicle4 = (RelativeLayout) rootContainer.findViewById(R.id.vehicle4);
		vehicle_back2 = (RelativeLayout) rootContainer.findViewById(R.id.vehicle_back2);
		vehicle_back3 = (RelativeLayout) rootContainer.findViewById(R.id.vehicle_back3);
		vehicle_back4 = (RelativeLayout) rootContainer.findViewById(R.id.vehicle_back4);
		cooking1 = (RelativeLayout) rootContainer.findViewById(R.id.cooking1);
		cooking2 = (RelativeLayout) rootContainer.findViewById(R.id.cooking2);
		cooking3 = (RelativeLayout) rootContainer.findViewById(R.id.cooking3);
		cooking4 = (RelativeLayout) rootContainer.findViewById(R.id.cooking4);
		cooking_back1 = (RelativeLayout) rootContainer.findViewById(R.id.cooking_back1);
		cooking_back3 = (RelativeLayout) rootContainer.findViewById(R.id.cooking_back3);
		cooking_back4 = (RelativeLayout) rootContainer.findViewById(R.id.cooking_back4);

		middleView = (RelativeLayout) rootContainer.findViewById(R.id.middleView);
		car2 = (ImageView) rootContainer.findViewById(R.id.car2);
		car3 = (ImageView) rootContainer.findViewById(R.id.car3);
		car4 = (ImageView) rootContainer.findViewById(R.id.car4);
		bio = (ImageView) rootContainer.findViewById(R.id.bio);
		electric = (ImageView) rootContainer.findViewById(R.id.electric);
		cng = (ImageView) rootContainer.findViewById(R.id.cng);
		solar1 = (ImageView) rootContainer.findViewById(R.id.solar1);
		solar2 = (ImageView) rootContainer.findViewById(R.id.solar2);
		bioGas = (ImageView) rootContainer.findViewById(R.id.bioGas);
		lpg = (ImageView) rootContainer.findViewById(R.id.lpg);

		// Only these views are click targets. onClick dispatches on their ids, so a new target
		// needs both a listener here and a matching case there.
		industry.setOnClickListener(this);
		vehicle.setOnClickListener(this);
		wooding.setOnClickListener(this);

		indus1.setOnClickListener(this);
		indus2.setOnClickListener(this);
		indus3.setOnClickListener(this);

		vehicle2.setOnClickListener(this);
		vehicle3.setOnClickListener(this);
		vehicle4.setOnClickListener(this);

		cooking1.setOnClickListener(this);
		cooking2.setOnClickListener(this);
		cooking3.setOnClickListener(this);
		cooking4.setOnClickListener(this);

		indusTextClickParent.setOnClickListener(this);
		vehicleTextClickParent.setOnClickListener(this);
		cookingTextClickParent.setOnClickListener(this);

		ResourceUtil.setBackgroundCompat(back, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_01")));
		ResourceUtil.setBackgroundCompat(industry, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_02")));
		ResourceUtil.setBackgroundCompat(vehicle, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_03")));
		ResourceUtil.setBackgroundCompat(wooding, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_04")));
		ResourceUtil.setBackgroundCompat(industrySmall, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_25")));
		ResourceUtil.setBackgroundCompat(vehicleSmall, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_26")));
		ResourceUtil.setBackgroundCompat(woodingSmall, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_28")));

		solarPlate = (ImageView) rootContainer.findViewById(R.id.solarPlate);
		windMill = (ImageView) rootContainer.findViewById(R.id.windmill);
		waterFall = (ImageView) rootContainer.findViewById(R.id.waterfall);

		ResourceUtil.setBackgroundCompat(solarPlate, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_30")));
		ResourceUtil.setBackgroundCompat(windMill, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_31")));
		ResourceUtil.setBackgroundCompat(waterFall, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_32")));

		ResourceUtil.setBackgroundCompat(car2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_43")));
		ResourceUtil.setBackgroundCompat(car3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_43")));
		ResourceUtil.setBackgroundCompat(car4, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_43")));

		ResourceUtil.setBackgroundCompat(bio, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_12")));
		ResourceUtil.setBackgroundCompat(electric, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_13")));
		ResourceUtil.setBackgroundCompat(cng, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));

		ResourceUtil.setBackgroundCompat(solar1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_34")));
		ResourceUtil.setBackgroundCompat(solar2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_35")));
		ResourceUtil.setBackgroundCompat(bioGas, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_36")));
		ResourceUtil.setBackgroundCompat(lpg, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_37")));


		// Animations  

		scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Each intro icon gets its own ScaleAnimation growing from zero to full size in 600 ms.
		// The steps start 400 ms apart, so they overlap, and separate objects keep them from
		// sharing one start time.
		scaleAnimation.setDuration(600);

		// This constructor takes the pivot in absolute pixels. The value 0.5f therefore sits at
		// the view's top-left corner rather than its center, as it would with the RELATIVE_TO_SELF
		// form, so the vehicle icon grows from its corner.
		scaleAnimation1 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f);
		scaleAnimation1.setDuration(600);

		scaleAnimation2= new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation2.setDuration(600);

		// Four separately loaded copies of the same zoom let up to four items, revealed 200 ms
		// apart, each run their own. slidedown is shared because the item-tap methods keep only
		// one back panel visible at a time.
		zoom_in = AnimationUtils.loadAnimation(context, R.anim.zoom_in_zero);
		zoom_in1 = AnimationUtils.loadAnimation(context, R.anim.zoom_in_zero);
		zoom_in2 = AnimationUtils.loadAnimation(context, R.anim.zoom_in_zero);
		zoom_in3 = AnimationUtils.loadAnimation(context, R.anim.zoom_in_zero);
		slidedown = AnimationUtils.loadAnimation(context, R.anim.slide_down);


		// intro animation

		middleView.setVisibility(View.VISIBLE);
		d=null;
		handlerLeft = new Handler();

		// Intro sequence: handlerLeft runs d at 400, 800 and 1200 ms to show the industry, vehicle
		// and cooking icons with their labels. The fourth run, at 1600 ms, finds index at 4 and
		// returns without re-posting, which ends the chain.
		d = new Thread(new Runnable() {
			@Override
			public void run() {
				if (index>3) {
					Thread.interrupted();
					return;
				} else if (index==1) {	
					// setAnimation with a fresh animation begins it on the view's next drawn
					// frame, and the visibility change causes that draw. The null check skips the
					// step once the destroy listener has cleared the animation fields.
					if (scaleAnimation!=null) {
						industry.setVisibility(View.VISIBLE);
						industry.setAnimation(scaleAnimation);
						indusText.setVisibility(View.VISIBLE);
						indusText.setAnimation(scaleAnimation);
					}

				} else if(index==2){
					if (scaleAnimation2!=null) {
						vehicle.setVisibility(View.VISIBLE);
						vehicle.setAnimation(scaleAnimation1);
						vehicleText.setVisibility(View.VISIBLE);
						vehicleText.setAnimation(scaleAnimation1);
					}

				} else if(index==3){
					if (scaleAnimation2!=null) {
						wooding.setVisibility(View.VISIBLE);
						wooding.setAnimation(scaleAnimation2);
						cookingText.setVisibility(View.VISIBLE);
						cookingText.setAnimation(scaleAnimation2);
					}

				}

				// Every step advances and re-posts, so the run after step 3 sees index at 4 and
				// stops.
				index++;
				handlerLeft.postDelayed(d, 400);
			}
		});

		handlerLeft.postDelayed(d, 400);

		// Translate animation

		tAnimation = new TranslateAnimation(0, 0, 0, ResourceUtil.getDpAsPixelX(-560));
		tAnimation.setDuration(600);
		tAnimation.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(tAnimation);
		tAnimation.setFillAfter(true);

		// Lifts a tapped item by the pixel amount for -80 in 400 ms and holds it there. The
		// item-tap methods undo the lift on the other items by clearing their animations.
		tAnimationUp = new TranslateAnimation(0, 0, 0, ResourceUtil.getDpAsPixelX(-80));
		tAnimationUp.setDuration(400);
		tAnimationUp.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(tAnimationUp);
		tAnimationUp.setFillAfter(true);

		// Moves headingBar from the -80 offset down to its layout position over 600 ms, so the bar
		// drops in whenever a panel opens.
		tAnimationDown = new TranslateAnimation(0, 0,ResourceUtil.getDpAsPixelX(-80),0);
		tAnimationDown.setDuration(600);
		tAnimationDown.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(tAnimationDown);
		tAnimationDown.setFillAfter(true);

		// Removes every pending audio and reveal runnable before handlerLeft is nulled, because
		// the removeCallbacks calls need the handler. After this, the null checks on
		// scaleAnimation, tAnimation and tAnimationUp make the steps and tap branches that test
		// them skip their animation.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread);
				handler2.removeCallbacks(audioThread2);

				handlerLeft.removeCallbacks(d);
				handlerLeft.removeCallbacks(d1);
				handlerLeft.removeCallbacks(d2);
				handlerLeft.removeCallbacks(d3);
				handlerLeft = null;
				d = null;
				tAnimation = null;
				Audio =false;
				ResourceUtil.releaseMediaPlayer();
				if (scaleAnimation!=null)
					scaleAnimation=null;
				if (scaleAnimation1!=null)
					scaleAnimation1=null;
				if (scaleAnimation2!=null)
					scaleAnimation2=null;				
				if (tAnimationUp!=null)
					tAnimationUp=null;
				if (tAnimationDown!=null)
					tAnimationDown=null;
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	// *******************on click event*******************************

	@Override
	public void onClick(View v) {
		// Big icons ask upAnimation to open their panel. Item views go to their panel's tap
		// method, which does nothing until that panel's narration has finished. Tab labels switch
		// panels, and a switch first calls cancelRevealRuns. Without that, the old runnable would
		// keep stepping the shared index1 and the new panel would start its reveal mid-way.
		switch (v.getId()) {
		case R.id.vehicles:
			upAnimation(2);
			vehicleFlag = true;
			break;
		case R.id.indus:
			upAnimation(1);
			industryFlag = true;
			break;
		case R.id.cookingwoods:
			upAnimation(3);
			cookingFlag = true;
			break;

		case R.id.indus1:
			industryAnim(1);break;
		case R.id.indus2:
			industryAnim(2);break;
		case R.id.indus3:
			industryAnim(3);break;

		case R.id.indusTextClickParent:
			// ind is set only from the tab bar. After the first panel opens through its big icon,
			// that same tab still passes this check once and replays the panel's reveal and
			// narration.
			if (!ind) {
				cancelRevealRuns();
				// Locks the industry items until the new narration ends, when playAudio3 or
				// playAudio2 sets Active1 again if val is still 1.
				Active1 = false;
				clearAllAnimation();
				cookingAlternative.setVisibility(View.INVISIBLE);
				vehicleAlternative.setVisibility(View.INVISIBLE);
				colorText(1);
				industryAlternative();
				// Exactly one of ind, veh and cook is left true, marking the tab now shown.
				ind = true;
				veh = false;
				cook = false;
			}
			break;

		case R.id.vehicle2:
			vehicleAnim(2);
			break;
		case R.id.vehicle3:
			vehicleAnim(3);
			break;
		case R.id.vehicle4:
			vehicleAnim(4);
			break;

		case R.id.vehicleTextClickParent:
			if (!veh) {
				if (d2 != null) {
					handlerLeft.removeCallbacks(d2);
				}
				cancelRevealRuns();
				// Follows the same order as the industry tab: cancel the pending reveals, lock
				// this panel's items, clear everything, hide the other panels, recolor the tabs
				// and open the panel.
				Active2 = false;
				clearAllAnimation();
				cookingAlternative.setVisibility(View.INVISIBLE);
				indusAlternative.setVisibility(View.INVISIBLE);
				colorText(2);
				vehicleAlternative();
				ind = false;
				veh = true;
				cook = false;
			}
			break;

		case R.id.cooking1:
			cookingwoodAnim(1);break;
		case R.id.cooking2:
			cookingwoodAnim(2);break;
		case R.id.cooking3:
			cookingwoodAnim(3);break;
		case R.id.cooking4:
			cookingwoodAnim(4);break;

		case R.id.woodTextClickParent:
			if (!cook) {
				if (d3 != null) {
					handlerLeft.removeCallbacks(d3);
				}
				cancelRevealRuns();
				// Locks the cooking items until playAudio3 or playAudio2 sees val at 3 when a clip
				// ends.
				Active3 = false;
				clearAllAnimation();
				indusAlternative.setVisibility(View.INVISIBLE);
				vehicleAlternative.setVisibility(View.INVISIBLE);
				colorText(3);
				cookingAlternative();
				ind = false;
				veh = false;
				cook = true;
			}
			break;

		}

	}

	/**
	 * Removes whichever reveal runnables are still queued on handlerLeft and restarts the shared
	 * step counter at 1. Handler.removeCallbacks does nothing for a null runnable or one that is
	 * not queued, so fields not yet built are harmless here.
	 */
	private void cancelRevealRuns() {
		handlerLeft.removeCallbacks(d1);
		handlerLeft.removeCallbacks(d2);
		handlerLeft.removeCallbacks(d3);
		index1 = 1;
	}

	/**
	 * Marks tab i as selected: its small icon gets the selected bitmap and its label turns white,
	 * while the others get their plain bitmap and black. Any i other than 1 to 3 changes nothing.
	 * The panel-opening method called right after also sets the selected icon, and for the vehicle
	 * tab the bitmap it sets is the one that stays.
	 */
	private void colorText(int i) {
		switch (i) {
		case 1:
			ResourceUtil.setBackgroundCompat(industrySmall,
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_24")));
			ResourceUtil.setBackgroundCompat(vehicleSmall,
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_26")));
			ResourceUtil.setBackgroundCompat(woodingSmall,
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_28")));

			indusTextClick.setTextColor(Color.parseColor("#ffffff"));
			vehicleTextClick.setTextColor(Color.parseColor("#000000"));
			cookingTextClick.setTextColor(Color.parseColor("#000000"));
			break;
		case 2:
			ResourceUtil.setBackgroundCompat(industrySmall,
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_25")));
			ResourceUtil.setBackgroundCompat(vehicleSmall,
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_25")));
			ResourceUtil.setBackgroundCompat(woodingSmall,
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_28")));

			indusTextClick.setTextColor(Color.parseColor("#000000"));
			vehicleTextClick.setTextColor(Color.parseColor("#ffffff"));
			cookingTextClick.setTextColor(Color.parseColor("#000000"));
			break;
		case 3:
			ResourceUtil.setBackgroundCompat(industrySmall,
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_25")));
			ResourceUtil.setBackgroundCompat(vehicleSmall,
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_26")));
			ResourceUtil.setBackgroundCompat(woodingSmall,
					new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_29")));

			indusTextClick.setTextColor(Color.parseColor("#000000"));
			vehicleTextClick.setTextColor(Color.parseColor("#000000"));
			cookingTextClick.setTextColor(Color.parseColor("#ffffff"));
			break;
		}
	}

	/**
	 * Opens panel i (1 industry, 2 vehicle, 3 cooking) from the big icons. Nothing happens before
	 * the opening narration sets Active, and start lets only the first accepted tap through, so
	 * the slide-up of back runs once. The panel opens in onAnimationEnd, after the 600 ms slide,
	 * and the tapped icon is then removed from layout with GONE. An i outside 1 to 3 returns
	 * before start is set.
	 */
	public void upAnimation(int i) {
		if (Active) {
			switch (i) {
			case 1:
				if (!start) {
					if (tAnimation!=null)
						back.startAnimation(tAnimation);		

					// The listener is attached just after startAnimation. onAnimationEnd arrives
					// on a later frame, so it is still called, and each case replaces the listener
					// on the shared tAnimation.
					tAnimation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationRepeat(Animation animation) {							
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							industryAlternative();
							industry.setVisibility(GONE);
						}
					});
				}
				break;
			case 2:
				if (!start) {
					if (tAnimation!=null)
						back.startAnimation(tAnimation);

					tAnimation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationRepeat(Animation animation) {							
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							vehicleAlternative();
							vehicle.setVisibility(GONE);
						}
					});
				}
				break;
			case 3:
				if (!start) {
					if (tAnimation!=null)
						back.startAnimation(tAnimation);

					tAnimation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationRepeat(Animation animation) {							
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							cookingAlternative();
							wooding.setVisibility(GONE);
						}
					});
				}		
				break;
			default:
				return;
			}
			// Reached only for i from 1 to 3, and from then on every big-icon tap is ignored.
			start = true;
		}		
	}

	/**
	 * Opens the industry panel. It starts its narration 800 ms later and records val 1, so that
	 * narration's completion unlocks these items. It then clears every panel's items, drops the
	 * heading bar in, marks the tab, shows the panel and reveals one item per 200 ms step.
	 * Example: index1 is 1 at 200 ms, 2 at 400 ms and 3 at 600 ms, and the run at 800 ms resets it
	 * to 1 and stops.
	 */
	public void industryAlternative(){
		finish = false;
		setAudioHandler3("cbse_g08_s02_l18_t01_f11a");
		String s = "before audio finish1" + Audio +"  "+finish;
		val = 1;
		clearAllAnimation();
		// The bar gets tAnimationDown on every panel opening, so it drops in again even when it is
		// already shown.
		if (tAnimationDown!=null) {
			headingBar.setVisibility(View.VISIBLE);
			headingBar.setAnimation(tAnimationDown);
		}
		ResourceUtil.setBackgroundCompat(industrySmall,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_24")));	
		indusTextClick.setTextColor(Color.parseColor("#ffffff"));
		indusAlternative.setVisibility(View.VISIBLE);
		handlerLeft1 = new Handler();
		handlerLeft1.removeCallbacks(d1);
		d1 = new Thread(new Runnable() {  
			@Override         
			public void run() {
				// index1 is shared by d1, d2 and d3 and goes back to 1 here when a run ends, or when
				// a tab switch cancels the pending run, so a new run starts at step 1.
				if (index1>3) {
					index1=1;
					Thread.interrupted();
					return;
				} else {						
					// Each step shows one item with its own zoom object and its label. The three
					// zooms overlap, since each starts 200 ms after the last.
					if (index1==1) {
						if (zoom_in!=null) {
							indus1.setVisibility(View.VISIBLE);
							indus1.startAnimation(zoom_in);
							solarText.setVisibility(View.VISIBLE);
						}
					} else if (index1 == 2){
						if (zoom_in!=null) {
							indus2.setVisibility(View.VISIBLE);
							indus2.startAnimation(zoom_in1);
							windText.setVisibility(View.VISIBLE);
						}
					} else if (index1 == 3) {
						if (zoom_in!=null) {
							indus3.setVisibility(View.VISIBLE);
							indus3.startAnimation(zoom_in2);
							hydroText.setVisibility(View.VISIBLE);
						}
					}					
				}				
				index1++;
				handlerLeft.postDelayed(d1, 200);
			}
		});
		// The first step runs 200 ms from now on handlerLeft, the same handler cancelRevealRuns
		// clears.
		handlerLeft.postDelayed(d1, 200);
		industryFlag = false;		
	}

	/**
	 * Opens the vehicle panel with clip f11b and val 2, following the same pattern as
	 * industryAlternative. Items vehicle2 to vehicle4 appear with their labels at 200, 400 and 600
	 * ms, and the run at 800 ms resets index1 to 1.
	 */
	public void vehicleAlternative(){
		finish = false;
		clearAllAnimation();
		setAudioHandler3("cbse_g08_s02_l18_t01_f11b");
		val = 2;
		industryFlag = true;
		vehicleFlag = false;
		cookingFlag = true;
		if (tAnimationDown!=null) {
			headingBar.setVisibility(View.VISIBLE);
			headingBar.setAnimation(tAnimationDown);
		}
		ResourceUtil.setBackgroundCompat(vehicleSmall,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_27")));	
		vehicleTextClick.setTextColor(Color.parseColor("#ffffff"));
		vehicleAlternative.setVisibility(View.VISIBLE);
		if (d2 != null)
			d2 = null;
		
		handlerLeft1 = new Handler();
		
		handlerLeft1.removeCallbacks(d2);
		d2 = new Thread(new Runnable() {  
			@Override         
			public void run() {
				if (index1>3) {
					index1=1;
					Thread.interrupted();
					return;
				} else {						
					if (index1==1) {
						if (zoom_in!=null) {
							vehicle2.setVisibility(View.VISIBLE);
							vehicle2.startAnimation(zoom_in1);					
							bioDieselText.setVisibility(View.VISIBLE);
						}
					} else if (index1 == 2) {
						if (zoom_in!=null) {
							vehicle3.setVisibility(View.VISIBLE);
							vehicle3.startAnimation(zoom_in2);
							electricText.setVisibility(View.VISIBLE);
						}
					} else if (index1 == 3) {
						if (zoom_in!=null) {
							vehicle4.setVisibility(View.VISIBLE);
							vehicle4.startAnimation(zoom_in3);
							cngText.setVisibility(View.VISIBLE);
						}
					}					
				}				
				index1++;
				handlerLeft.postDelayed(d2, 200);
			}
		});
		handlerLeft.postDelayed(d2, 200);
	}

	/**
	 * Opens the cooking panel with clip f11c and val 3. Its reveal has four steps, so the stop
	 * test is index1>4. cooking1 appears at 200 ms with no label of its own, and cooking2 to
	 * cooking4 follow with their labels at 400, 600 and 800 ms. The run at 1000 ms resets index1
	 * to 1.
	 */
	public void cookingAlternative(){	
		finish = false;
		setAudioHandler3("cbse_g08_s02_l18_t01_f11c");
		val = 3;
		boolean s = Audio;
		clearAllAnimation();
		if (tAnimationDown!=null) {
			headingBar.setVisibility(View.VISIBLE);
			headingBar.setAnimation(tAnimationDown);
		}
		cookingAlternative.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(woodingSmall,
				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_29")));	
		cookingTextClick.setTextColor(Color.parseColor("#ffffff"));

		if (d3 != null)
			d3 = null;

		handlerLeft1 = new Handler();
		handlerLeft1.removeCallbacks(d3);
		d3 = new Thread(new Runnable() {  
			@Override         
			public void run() {
				if (index1>4) {
					index1=1;
					Thread.interrupted();
					return;
				} else {						
					if (index1==1) {
						if (zoom_in!=null) {
							cooking1.setVisibility(View.VISIBLE);
							cooking1.startAnimation(zoom_in);
						}
					} else if (index1 == 2) {
						if (zoom_in!=null) {
							cooking2.setVisibility(View.VISIBLE);
							cooking2.startAnimation(zoom_in1);
							solarcookerText.setVisibility(View.VISIBLE);
						}
					} else if (index1 == 3) {
						if (zoom_in!=null) {
							cooking3.setVisibility(View.VISIBLE);
							cooking3.startAnimation(zoom_in2);
							biogasText.setVisibility(View.VISIBLE);
						}
					} else if (index1 == 4) {
						if (zoom_in!=null) {
							cooking4.setVisibility(View.VISIBLE);
							cooking4.startAnimation(zoom_in3);
							lpgText.setVisibility(View.VISIBLE);
						}
					}					
				}				
				index1++;
				handlerLeft.postDelayed(d3, 200);
			}
		});
		handlerLeft.postDelayed(d3, 200);
	}

	/**
	 * Hides every item, back panel and item label of all three panels and clears their animations.
	 * Clearing also drops the fillAfter lift and slide, so items are back at their layout
	 * positions when next revealed. The panels, the heading bar and the item selection flags are
	 * left as they are, and the opening methods show their own panel afterwards.
	 */
	public void clearAllAnimation(){
		indus1.setVisibility(View.INVISIBLE);
		indus2.setVisibility(View.INVISIBLE);
		indus3.setVisibility(View.INVISIBLE);
		indus1_back.setVisibility(View.INVISIBLE);
		indus2_back.setVisibility(View.INVISIBLE);
		indus3_back.setVisibility(View.INVISIBLE);
		vehicle2.setVisibility(View.INVISIBLE);
		vehicle3.setVisibility(View.INVISIBLE);
		vehicle4.setVisibility(View.INVISIBLE);
		vehicle_back2.setVisibility(View.INVISIBLE);
		vehicle_back3.setVisibility(View.INVISIBLE);
		vehicle_back4.setVisibility(View.INVISIBLE);
		cooking1.setVisibility(View.INVISIBLE);
		cooking2.setVisibility(View.INVISIBLE);
		cooking3.setVisibility(View.INVISIBLE);
		cooking4.setVisibility(View.INVISIBLE);
		cooking_back1.setVisibility(View.INVISIBLE);
		cooking_back3.setVisibility(View.INVISIBLE);
		cooking_back4.setVisibility(View.INVISIBLE);
		solarText.setVisibility(View.INVISIBLE);
		windText.setVisibility(View.INVISIBLE);
		hydroText.setVisibility(View.INVISIBLE);
		biogasText.setVisibility(View.INVISIBLE);
		lpgText.setVisibility(View.INVISIBLE);
		solarcookerText.setVisibility(View.INVISIBLE);
		bioDieselText.setVisibility(View.INVISIBLE);
		electricText.setVisibility(View.INVISIBLE);
		cngText.setVisibility(View.INVISIBLE);

		indus1.clearAnimation();
		indus2.clearAnimation();	
		indus3.clearAnimation();
		indus1_back.clearAnimation();
		indus2_back.clearAnimation();
		indus3_back.clearAnimation();
		vehicle2.clearAnimation();
		vehicle3.clearAnimation();
		vehicle4.clearAnimation();
		vehicle_back2.clearAnimation();
		vehicle_back3.clearAnimation();
		vehicle_back4.clearAnimation();
		cooking1.clearAnimation();
		cooking2.clearAnimation();
		cooking3.clearAnimation();
		cooking4.clearAnimation();
		cooking_back1.clearAnimation();
		cooking_back3.clearAnimation();
		cooking_back4.clearAnimation();		
	}

	/**
	 * Handles a tap on vehicle item 2, 3 or 4, but only once Active2 is set. The tapped item lifts
	 * and its back panel slides down, its label is hidden and the other two are shown, and the veh
	 * flags mark it selected so a repeat tap is ignored. The other items lose their lift and back
	 * panels. Example: tapping 3 after 2 clears vehicle2's lift, hides vehicle_back2 and leaves
	 * only veh2 set. Any other index does nothing.
	 */
	public void vehicleAnim (int index){
		if (Active2) {
			switch (index) {
			case 2:
				if (!veh1) {
					bioDieselText.setVisibility(View.INVISIBLE);
					electricText.setVisibility(View.VISIBLE);
					cngText.setVisibility(View.VISIBLE);				
					if (tAnimationUp!=null)
						vehicle2.startAnimation(tAnimationUp);
					if (slidedown!=null) {
						vehicle_back2.setVisibility(View.VISIBLE);
						vehicle_back2.startAnimation(slidedown);
					}
					veh1 = true;
					veh2 = false;
					veh3 = false;
					vehicle3.clearAnimation();
					vehicle_back3.clearAnimation();
					vehicle_back3.setVisibility(View.INVISIBLE);
					vehicle4.clearAnimation();
					vehicle_back4.clearAnimation();		
					vehicle_back4.setVisibility(View.INVISIBLE);
				}				
				break;
			case 3:
				if (!veh2) {					
					bioDieselText.setVisibility(View.VISIBLE);
					electricText.setVisibility(View.INVISIBLE);
					cngText.setVisibility(View.VISIBLE);				
					if (tAnimationUp!=null)
						vehicle3.startAnimation(tAnimationUp);
					if (slidedown!=null) {
						vehicle_back3.setVisibility(View.VISIBLE);
						vehicle_back3.startAnimation(slidedown);
					}
					veh1 = false;
					veh2 = true;
					veh3 = false;
					vehicle2.clearAnimation();
					vehicle_back2.clearAnimation();
					vehicle_back2.setVisibility(View.INVISIBLE);
					vehicle4.clearAnimation();
					vehicle_back4.clearAnimation();
					vehicle_back4.setVisibility(View.INVISIBLE);
				}				
				break;
			case 4:
				if (!veh3) {					
					bioDieselText.setVisibility(View.VISIBLE);
					electricText.setVisibility(View.VISIBLE);
					cngText.setVisibility(View.INVISIBLE);				
					if (tAnimationUp!=null)
						vehicle4.startAnimation(tAnimationUp);
					if (slidedown!=null) {
						vehicle_back4.setVisibility(View.VISIBLE);
						vehicle_back4.startAnimation(slidedown);
					}
					veh1 = false;
					veh2 = false;
					veh3 = true;
					vehicle2.clearAnimation();
					vehicle_back2.clearAnimation();
					vehicle_back2.setVisibility(View.INVISIBLE);
					vehicle3.clearAnimation();
					vehicle_back3.clearAnimation();
					vehicle_back3.setVisibility(View.INVISIBLE);
				}				
				break;
			}
		}
	}

	/**
	 * Works like vehicleAnim for industry items 1 to 3, gated by Active1 and tracked with ind1 to
	 * ind3.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void industryAnim (int index){
		if (Active1) {
			switch (index) {
			case 1:
				if (!ind1) {
					solarText.setVisibility(View.INVISIBLE);
					windText.setVisibility(View.VISIBLE);
					hydroText.setVisibility(View.VISIBLE);				
					if (tAnimationUp!=null)
						indus1.startAnimation(tAnimationUp);
					if (slidedown!=null) {
						indus1_back.setVisibility(View.VISIBLE);
						indus1_back.startAnimation(slidedown);
					}
					ind1 = true;
					ind2 = false;
					ind3 = false;
					indus2.clearAnimation();
					indus2_back.clearAnimation();
					indus2_back.setVisibility(View.INVISIBLE);
					indus3.clearAnimation();
					indus3_back.clearAnimation();		
					indus3_back.setVisibility(View.INVISIBLE);
				}				
				break;
			case 2:
				if (!ind2) {					
					solarText.setVisibility(View.VISIBLE);
					windText.setVisibility(View.INVISIBLE);
					hydroText.setVisibility(View.VISIBLE);				
					if (tAnimationUp!=null)
						indus2.startAnimation(tAnimationUp);
					if (slidedown!=null) {
						indus2_back.setVisibility(View.VISIBLE);
						indus2_back.startAnimation(slidedown);
					}
					ind1 = false;
					ind2 = true;
					ind3 = false;
					indus1.clearAnimation();
					indus1_back.clearAnimation();
					indus1_back.setVisibility(View.INVISIBLE);
					indus3.clearAnimation();
					indus3_back.clearAnimation();
					indus3_back.setVisibility(View.INVISIBLE);
				}				
				break;
			case 3:
				if (!ind3) {					
					solarText.setVisibility(View.VISIBLE);
					windText.setVisibility(View.VISIBLE);
					hydroText.setVisibility(View.INVISIBLE);				
					if (tAnimationUp!=null)
						indus3.startAnimation(tAnimationUp);
					if (slidedown!=null) {
						indus3_back.setVisibility(View.VISIBLE);
						indus3_back.startAnimation(slidedown);
					}
					ind1 = false;
					ind2 = false;
					ind3 = true;
					indus1.clearAnimation();
					indus1_back.clearAnimation();
					indus1_back.setVisibility(View.INVISIBLE);
					indus2.clearAnimation();
					indus2_back.clearAnimation();
					indus2_back.setVisibility(View.INVISIBLE);
				}				
				break;
			}

		}
	}

	/**
	 * Cooking items act as three choices over four views. Index 1 and 2 run the same branch,
	 * guarded by cook1, which lifts cooking1 and cooking2 together and shows cooking_back1. Index
	 * 3 uses cook2 and cooking_back3, and index 4 uses cook3 and cooking_back4. Nothing happens
	 * until Active3 is set.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void cookingwoodAnim (int index){
		if (Active3) {
			switch (index) {
			case 1:
				if (!cook1) {					
					solarcookerText.setVisibility(View.INVISIBLE);
					biogasText.setVisibility(View.VISIBLE);
					lpgText.setVisibility(View.VISIBLE);	
					// The one tAnimationUp object is started on both views, so the pair moves as
					// one.
					if (tAnimationUp!=null) {
						cooking1.startAnimation(tAnimationUp);					
						cooking2.startAnimation(tAnimationUp);
					}					
					if (slidedown!=null) {
						cooking_back1.setVisibility(View.VISIBLE);
						cooking_back1.startAnimation(slidedown);
					}
					cook1 = true;
					cook2 = false;
					cook3 = false;
					cooking3.clearAnimation();
					cooking_back3.clearAnimation();	
					cooking_back3.setVisibility(View.INVISIBLE);
					cooking4.clearAnimation();
					cooking_back4.clearAnimation();	
					cooking_back4.setVisibility(View.INVISIBLE);
				}				
				break;
			case 2:
				if (!cook1) {					
					solarcookerText.setVisibility(View.INVISIBLE);
					biogasText.setVisibility(View.VISIBLE);
					lpgText.setVisibility(View.VISIBLE);	
					if (tAnimationUp!=null) {
						cooking1.startAnimation(tAnimationUp);					
						cooking2.startAnimation(tAnimationUp);
					}					
					if (slidedown!=null) {
						cooking_back1.setVisibility(View.VISIBLE);
						cooking_back1.startAnimation(slidedown);
					}
					cook1 = true;
					cook2 = false;
					cook3 = false;
					cooking3.clearAnimation();
					cooking_back3.clearAnimation();	
					cooking_back3.setVisibility(View.INVISIBLE);
					cooking4.clearAnimation();
					cooking_back4.clearAnimation();	
					cooking_back4.setVisibility(View.INVISIBLE);
				}				
				break;
			case 3:
				if (!cook2) {					
					solarcookerText.setVisibility(View.VISIBLE);
					biogasText.setVisibility(View.INVISIBLE);
					lpgText.setVisibility(View.VISIBLE);	
					if (tAnimationUp!=null)
						cooking3.startAnimation(tAnimationUp);					
					if (slidedown!=null) {
						cooking_back3.setVisibility(View.VISIBLE);
						cooking_back3.startAnimation(slidedown);
					}
					cook1 = false;
					cook2 = true;
					cook3 = false;
					// Both views of the first pair are cleared here, since they were lifted
					// together.
					cooking2.clearAnimation();
					cooking1.clearAnimation();
					cooking_back1.clearAnimation();	
					cooking_back1.setVisibility(View.INVISIBLE);
					cooking4.clearAnimation();
					cooking_back4.clearAnimation();	
					cooking_back4.setVisibility(View.INVISIBLE);
				}				
				break;
			case 4:
				if (!cook3) {					
					solarcookerText.setVisibility(View.VISIBLE);
					biogasText.setVisibility(View.VISIBLE);
					lpgText.setVisibility(View.INVISIBLE);	
					if (tAnimationUp!=null)
						cooking4.startAnimation(tAnimationUp);				
					if (slidedown!=null) {
						cooking_back4.setVisibility(View.VISIBLE);
						cooking_back4.startAnimation(slidedown);
					}
					cook1 = false;
					cook2 = false;
					cook3 = true;
					cooking2.clearAnimation();
					cooking3.clearAnimation();
					cooking_back3.clearAnimation();
					cooking_back3.setVisibility(View.INVISIBLE);
					cooking1.clearAnimation();
					cooking_back1.clearAnimation();		
					cooking_back1.setVisibility(View.INVISIBLE);
				}				
				break;
			}
		}
	}

	/**
	 * Asks ResourceUtil to release the current player, then schedules the opening narration 800 ms
	 * ahead on handler in place of any pending audioThread. Its completion, in playAudio, sets
	 * Active and finish.
	 */
	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		handler.postDelayed(audioThread, 800);
	}

	/**
	 * Schedules the follow-up clip on handler2 with its own runnable, so a later setAudioHandler3
	 * call removes only audioThread and leaves this one queued.
	 */
	public void setAudioHandler2(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		handler2.removeCallbacks(audioThread2);
		audioThread2 = new Runnable() {
			@Override
			public void run() {
				playAudio2(audioName);
			}
		};
		handler2.postDelayed(audioThread2, 800);
	}

	/**
	 * Schedules a panel narration on handler, sharing audioThread with setAudioHandler. Opening a
	 * second panel within 800 ms of the first therefore cancels the first panel's clip before it
	 * starts.
	 */
	public void setAudioHandler3(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {
			@Override
			public void run() {
				playAudio3(audioName);
			}
		};
		handler.postDelayed(audioThread, 800);
	}

	/**
	 * Plays the named clip through ResourceUtil, starting it once prepared. On completion it
	 * releases the player and unlocks the big icons, but it leaves Active1 to Active3 unchanged.
	 */
	public void playAudio(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(final MediaPlayer mediaPlayer) {
				mediaPlayer.start();
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(final MediaPlayer mp) {
				mp.release();
				ResourceUtil.releaseMediaPlayer();
				String a = "value complete"+ val + Active1;
				Active = true;
				finish = true;
			}
		});
	}

	/**
	 * Follow-up clip. On completion it unlocks the items of the panel named by val at that moment,
	 * and a val outside 1 to 3 unlocks nothing.
	 */
	public void playAudio2(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(final MediaPlayer mediaPlayer) {
				mediaPlayer.start();
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(final MediaPlayer mp) {

				mp.release();
				ResourceUtil.releaseMediaPlayer();
				if (val == 1) {
					Active1 = true;
					ViewHelper.newStringBuilder("value ").append(val).append(Active1).toString();
				}
				if (val == 2) {
					Active2 = true;
				}
				if (val == 3) {
					Active3 = true;
				}
			}
		});
	}

	/**
	 * Panel narration. The first time one finishes, Audio is false, so it queues the follow-up
	 * clip and the items stay locked until that clip ends. On every later finish it unlocks the
	 * panel named by val at once. Example: opening industry first unlocks Active1 only after f11a
	 * and then f11d, while opening vehicle afterwards unlocks Active2 right after f11b.
	 */
	public void playAudio3(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(final MediaPlayer mediaPlayer) {
				mediaPlayer.start();
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(final MediaPlayer mp) {
				// Releases the finished player before any flag changes.
				mp.release();
				ResourceUtil.releaseMediaPlayer();
				if (!Audio) {
					Audio = true;
					setAudioHandler2("cbse_g08_s02_l18_t01_f11d");	
				} else if (Audio) {
					if (val == 1) {
						Active1 = true;
					}
					if (val == 2) {
						Active2 = true;
					}
					if (val == 3) {
						Active3 = true;
					}
					ViewHelper.newStringBuilder("value ").append(finish).toString();
				}
			}
		});
	}

}
