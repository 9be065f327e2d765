/*
 * Runs an interactive timeline screen. The constructor fades two intro image screens in and out
 * and fades the timeline in while a voice-over plays, with the nine timeline targets disabled.
 * When the timeline fade ends, week 36 is shown. After that, each tap starts a page-curl flip and
 * calls animateTimeLineScreens, which moves the slider, swaps the week number and description, and
 * slides in that week's image. The class listens to its own animations, so onAnimationEnd chains
 * these steps, and slidderPos, WeekNum and lastScreenImgCtr carry state between calls.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc01;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
 * The class is the listener for several of its own animations. onAnimationEnd and onAnimationStart
 * tell them apart by reference, so a field compared there must still point at the instance that
 * was actually started.
 */
public class CustomViewScreen1 extends RelativeLayout implements
		Animation.AnimationListener {

	public Context context;
	public final RelativeLayout rootContainer; //original root container
	public LinearLayout layoutScreen1, layoutScreen2; //topic background image screens
	public ImageView imageViewScreen1, imageViewScreen2; // background image views of the topic screens
	/**
	 * pageCurlView is the curl view found in the inflated layout and receives the forwarded touch
	 * events. pageCurlObj is a separate instance made in declareComponents, and the touch listener
	 * sets its flip fields.
	 */
	public PageCurlView pageCurlObj, pageCurlView; // curling effect object
	public LinearLayout timelineScreen; // linear layout containing timeline screens
	/**
	 * slideRight is rebuilt on every slider move and slideInTimeLineLastScreen on every week-1
	 * image, so onAnimationEnd only reacts to the newest instance of each.
	 */
	public TranslateAnimation slideInTimeLineLastScreen, slideInTimeLineScreens, slideRight ; // slide in animations for timeline layouts
	public TranslateAnimation slideDown; // slide down animation for week description box
	public AlphaAnimation fadeInLayoutAnim1, fadeInLayoutAnim2, fadeInLayoutAnim3, 
			fadeOutLayoutAnim1, fadeOutLayoutAnim2, fadeInTimeLineLayout; // fade animations
	public Animation pageFlipAnim; 
	public AlphaAnimation dateFadeInAnim, dateFadeOutAnim; // fade  animations
	public AnimationSet slideFadeSet, fadeInOutSet; // animation sets
	public ScaleAnimation dateScaleAnim; // scale animation for date box
	public TranslateAnimation dateTranslateAnim; // slide animation for date box
	public LinearLayout weekDescLayout; // linear layout containing week desc box
	public RelativeLayout layoutWeekNo; // relative layout containing week number screens
	public RelativeLayout layoutScreenWeek36, layoutScreenWeek28, layoutScreenWeek20, layoutScreenWeek12, layoutScreenWeek07,
		layoutScreenWeek06, layoutScreenWeek05, layoutScreenWeek03, layoutScreenWeek01; // layouts of weeks 
	public ImageView imgVwSlidder, imgVwWeek36, imgVwWeek28, imgVwWeek20, imgVwWeek12, imgVwWeek07,
		imgVwWeek06, imgVwWeek05, imgVwWeek03; // slidder and background images of timeline screens
	public ImageView imgVwWeek01Img1, imgVwWeek01Img2, imgVwWeek01Img3, imgVwWeek01Img4, imgVwWeek01Img5; 
	// image elements of timeline screen of week 1
	public ImageView timeLineClick1, timeLineClick2, timeLineClick3, timeLineClick4, timeLineClick5,
		timeLineClick6, timeLineClick7, timeLineClick8, timeLineClick9; // elements of timeline screens to click
	public TextView txtVwWeekNo, txtVwWeekDesc, txtVwWeekNo2; // textviews containing week no and description
	/**
	 * weekNo, weekDesc and slidderMargins are parallel arrays in which index i belongs to
	 * timeLineClick(i+1). weekDesc therefore needs at least nine entries, or weekDesc[8] throws
	 * ArrayIndexOutOfBoundsException when the last target is tapped.
	 */
	public String weekNo[] = {"36","28","20","12","07","06","05","03","01"}; // week numbers of timeline screens
	/**
	 * These values are in dp; animateTimeLineScreens converts them to pixels with getDpAsPixelX
	 * before building the slide.
	 */
	public int slidderMargins[] = {73, 178, 283, 388, 493, 598, 703, 808, 913}; // x -coordinates of slidder on timeline
	public String weekDesc[]; // week description
	/**
	 * slidderPos is the dp x the slider last moved to and is the starting point of the next move.
	 * slidderSlideLength is the signed distance of the latest move.
	 */
	public int slidderPos, slidderSlideLength; // position of slidder
	/**
	 * Index of the last revealed week-1 image: -1 means none, 0 to 4 select imgVwWeek01Img1 to
	 * imgVwWeek01Img5, and anything above 4 ends the reveal chain.
	 */
	public int lastScreenImgCtr;
	/**
	 * Holds the week number until dateFadeInAnim ends, when it is copied into txtVwWeekNo2.
	 */
	public String WeekNum;

	public CustomViewScreen1(Context context) {

		super(context);

		this.context = context;
		
		// Inflated without a parent; addView below attaches it, and all later findViewById lookups
		// search through it.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s02_l09_t01_sc01, null);

		addView(rootContainer);

		// Order matters here, because declareAnimations, disableClicks and the animation starts
		// below all use the views found by this call.
		declareComponents(); // declare and initialize components
		declareAnimations(); // declare animations
		
		disableClicks();

		weekDesc = getResources().getStringArray(R.array.weekDescArray);
		slidderPos = 0;
		slidderSlideLength = 0;
		// Starts at -1 so that the first animateTimeLineLastScreen call increments it to 0 and
		// reveals the first week-1 image.
		lastScreenImgCtr = -1;

		// fadeInOutSet is rebuilt for each intro screen. AnimationSet(false) lets each child keep
		// its own interpolator and timing, so the fade-in and fade-out run on their own schedules
		// on the same layout.
		fadeInOutSet = new AnimationSet(false);
		fadeInOutSet.addAnimation(fadeInLayoutAnim1); fadeInOutSet.addAnimation(fadeOutLayoutAnim1);
		layoutScreen1.startAnimation(fadeInOutSet);
		
		fadeInOutSet = new AnimationSet(false);
		fadeInOutSet.addAnimation(fadeInLayoutAnim2); fadeInOutSet.addAnimation(fadeOutLayoutAnim2);
		layoutScreen2.startAnimation(fadeInOutSet);
		// When this fade ends, onAnimationEnd makes the timeline visible and shows week 36 with
		// its slider move.
		timelineScreen.startAnimation(fadeInLayoutAnim3);
		ResourceUtil.forceGcAndNotify();
		// The targets are enabled by whichever comes first: this completion callback, or the end
		// of the first slider move that starts when fadeInLayoutAnim3 ends.
		ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc01_vo1", new MediaPlayer.OnCompletionListener(){

            @Override
            public void onCompletion(MediaPlayer mp)
            {
            	ResourceUtil.releaseMediaPlayer();
            	enableClicks();
            }
        });
		
	}

	/**
	 * Looks up every view and loads its images. Each setImageAndFindView call is passed the view
	 * found just before it along with the next id, so the calls form a chain whose order should be
	 * kept. The week-1 images, the number labels and the description box start invisible, and the
	 * animations reveal them later.
	 */
	@TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
	public void declareComponents() {

		imageViewScreen1 = (ImageView) findViewById(R.id.imageViewScreen1);
		imageViewScreen2 = (ImageView)ViewHelper.setImageAndFindView("t1_01_01", imageViewScreen1, this, R.id.imageViewScreen2);
		pageCurlView = (PageCurlView)ViewHelper.setImageAndFindView("t1_01_02", imageViewScreen2, this, R.id.imageViewCurl);

		ResourceUtil.setBackgroundCompat(pageCurlView, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("page1")));

		layoutScreen1 = (LinearLayout) findViewById(R.id.LayoutScreen1);
		layoutScreen2 = (LinearLayout) findViewById(R.id.LayoutScreen2);
		timelineScreen = (LinearLayout) findViewById(R.id.LayoutTimeLine);
		layoutWeekNo = (RelativeLayout) findViewById(R.id.LayoutWeekNo);

		timeLineClick1 = (ImageView) findViewById(R.id.imageViewClick1);
		timeLineClick2 = (ImageView) findViewById(R.id.imageViewClick2);
		timeLineClick3 = (ImageView) findViewById(R.id.imageViewClick3);
		timeLineClick4 = (ImageView) findViewById(R.id.imageViewClick4);
		timeLineClick5 = (ImageView) findViewById(R.id.imageViewClick5);
		timeLineClick6 = (ImageView) findViewById(R.id.imageViewClick6);
		timeLineClick7 = (ImageView) findViewById(R.id.imageViewClick7);
		timeLineClick8 = (ImageView) findViewById(R.id.imageViewClick8);
		timeLineClick9 = (ImageView) findViewById(R.id.imageViewClick9);

		imgVwSlidder = (ImageView) findViewById(R.id.imageViewSlidder);
		imgVwSlidder.setImageBitmap(ResourceUtil.getPngBitmap("t1_01_11"));

		// All targets use the same listener class; onTouch tells them apart by comparing the
		// touched view with each field.
		timeLineClick1
				.setOnTouchListener(new MyTouchListener());
		timeLineClick2
				.setOnTouchListener(new MyTouchListener());
		timeLineClick3
				.setOnTouchListener(new MyTouchListener());
		timeLineClick4
				.setOnTouchListener(new MyTouchListener());
		timeLineClick5
				.setOnTouchListener(new MyTouchListener());
		timeLineClick6
				.setOnTouchListener(new MyTouchListener());
		timeLineClick7
				.setOnTouchListener(new MyTouchListener());
		timeLineClick8
				.setOnTouchListener(new MyTouchListener());
		timeLineClick9
				.setOnTouchListener(new MyTouchListener());

		layoutScreenWeek36 = (RelativeLayout) findViewById(R.id.LayoutWeek36);
		layoutScreenWeek28 = (RelativeLayout) findViewById(R.id.LayoutWeek28);
		layoutScreenWeek20 = (RelativeLayout) findViewById(R.id.LayoutWeek20);
		layoutScreenWeek12 = (RelativeLayout) findViewById(R.id.LayoutWeek12);
		layoutScreenWeek07 = (RelativeLayout) findViewById(R.id.LayoutWeek07);
		layoutScreenWeek06 = (RelativeLayout) findViewById(R.id.LayoutWeek06);
		layoutScreenWeek05 = (RelativeLayout) findViewById(R.id.LayoutWeek05);
		layoutScreenWeek03 = (RelativeLayout) findViewById(R.id.LayoutWeek03);
		layoutScreenWeek01 = (RelativeLayout) findViewById(R.id.LayoutWeek01);

		imgVwWeek36 = (ImageView) findViewById(R.id.imageViewWeek36);
		imgVwWeek28 = (ImageView)ViewHelper.setImageAndFindView("t1_01_03", imgVwWeek36, this, R.id.imageViewWeek28);
		imgVwWeek20 = (ImageView)ViewHelper.setImageAndFindView("t1_01_04", imgVwWeek28, this, R.id.imageViewWeek20);
		imgVwWeek12 = (ImageView)ViewHelper.setImageAndFindView("t1_01_05", imgVwWeek20, this, R.id.imageViewWeek12);
		imgVwWeek07 = (ImageView)ViewHelper.setImageAndFindView("t1_01_06", imgVwWeek12, this, R.id.imageViewWeek07);
		imgVwWeek06 = (ImageView)ViewHelper.setImageAndFindView("t1_01_07", imgVwWeek07, this, R.id.imageViewWeek06);
		imgVwWeek05 = (ImageView)ViewHelper.setImageAndFindView("t1_01_08", imgVwWeek06, this, R.id.imageViewWeek05);
		imgVwWeek03 = (ImageView)ViewHelper.setImageAndFindView("t1_01_09", imgVwWeek05, this, R.id.imageViewWeek03);
		imgVwWeek01Img1 = (ImageView)ViewHelper.setImageAndFindView("t1_01_10", imgVwWeek03, this, R.id.imageViewWeek01Img1);
		imgVwWeek01Img2 = (ImageView)ViewHelper.setImageAndFindView("t1_01_12", imgVwWeek01Img1, this, R.id.imageViewWeek01Img2);
		imgVwWeek01Img3 = (ImageView)ViewHelper.setImageAndFindView("t1_01_13", imgVwWeek01Img2, this, R.id.imageViewWeek01Img3);
		imgVwWeek01Img4 = (ImageView)ViewHelper.setImageAndFindView("t1_01_14", imgVwWeek01Img3, this, R.id.imageViewWeek01Img4);
		imgVwWeek01Img5 = (ImageView)ViewHelper.setImageAndFindView("t1_01_15", imgVwWeek01Img4, this, R.id.imageViewWeek01Img5);
		weekDescLayout = (LinearLayout)ViewHelper.setImageAndFindView("t1_01_16", imgVwWeek01Img5, this, R.id.LayoutWeekDesc);
		
		weekDescLayout.setVisibility(View.INVISIBLE);
		
		txtVwWeekNo = (TextView)findViewById(R.id.textViewWeekNo);
		txtVwWeekNo2 = (TextView)findViewById(R.id.textViewWeekNo2);
		txtVwWeekNo.setVisibility(View.INVISIBLE);
		txtVwWeekNo2.setVisibility(View.INVISIBLE);
		txtVwWeekDesc = (TextView)findViewById(R.id.textViewWeekDesc);

		imgVwWeek01Img1.setVisibility(View.INVISIBLE);
		imgVwWeek01Img2.setVisibility(View.INVISIBLE);
		imgVwWeek01Img3.setVisibility(View.INVISIBLE);
		imgVwWeek01Img4.setVisibility(View.INVISIBLE);
		imgVwWeek01Img5.setVisibility(View.INVISIBLE);
		pageCurlObj = new PageCurlView(context);

	}

	/**
	 * Builds the timed fades used by the constructor and the reusable slides. Each
	 * offsetAndCreateAlpha call is passed the previous alpha animation, so these lines depend on
	 * their order.
	 */
	public void declareAnimations() {

		fadeInLayoutAnim1 = new AlphaAnimation(0.0f, 1.0f);
		fadeInLayoutAnim1.setDuration(1000);

		fadeInLayoutAnim2 = ViewHelper.offsetAndCreateAlpha(fadeInLayoutAnim1, 200, 0.0f, 1.0f);
		fadeInLayoutAnim2.setDuration(1000);

		fadeInLayoutAnim3 = ViewHelper.offsetAndCreateAlpha(fadeInLayoutAnim2, 4000, 0.0f, 1.0f);
		fadeInLayoutAnim3.setDuration(1000);

		fadeOutLayoutAnim1 = ViewHelper.offsetAndCreateAlpha(fadeInLayoutAnim3, 12000, 1.0f, 0.0f);
		fadeOutLayoutAnim1.setDuration(1000);

		fadeOutLayoutAnim2 = ViewHelper.offsetAndCreateAlpha(fadeOutLayoutAnim1, 4000, 1.0f, 0.0f);
		fadeOutLayoutAnim2.setDuration(1000);
		fadeOutLayoutAnim2.setStartOffset(12000);

		// Moves the description box from 400 pixels above into place; when it ends, the box is
		// made visible.
		slideDown = new TranslateAnimation(0.0f, 0.0f, -400.0f, 0.0f);
		slideDown.setDuration(700);
		slideDown.setAnimationListener(this);
		
		fadeInLayoutAnim3.setAnimationListener(this);
		// Shared by every week except the last; each week image starts 100 pixels to the left of
		// its place.
		slideInTimeLineScreens = new TranslateAnimation(-100.0f, 0.0f, 0.0f, 0.0f);
		slideInTimeLineScreens.setDuration(1000);
	}

	/**
	 * Shows one week: it sets the texts, starts the date animation, moves the slider from
	 * slidderPos to slidderPosX, and then either slides in imgVw or, when isLast is true, starts
	 * the week-1 reveal chain without animating imgVw. isFirst skips fading out the previous
	 * number.
	 */
	public void animateTimeLineScreens(ImageView imgVw, String weekDesc, String weekno, int slidderPosX, boolean isLast,boolean isFirst) {

		WeekNum = weekno;
		txtVwWeekDesc.setText(weekDesc);
		txtVwWeekNo.setText(weekno);
		animateDate(isFirst);

		slidderSlideLength = slidderPosX - slidderPos;
		// The duration is 50 ms per unit of the remainder mod 100 plus one, and is made positive
		// below. For example, 73 to 178 gives a length of 105, 105 % 100 = 5, and (5+1)*50 = 300
		// ms. Going 178 to 73 gives -105, Java's remainder is -5, and (-4)*50 = -200, which
		// becomes 200 ms.
		int duration = ((slidderSlideLength % 100 + 1) * 50);
		// Only positive durations toward a stop below 100 are cut to 25 ms. From 0 to 73: 74*50 =
		// 3700, which becomes 25. From 913 to 73: -840 % 100 = -40, and -39*50 = -1950, which is
		// kept and becomes 1950.
		if(slidderPosX<100 && duration >0)
			duration = 25;
		duration = duration < 0 ? duration*-1:duration;
		slideRight = new TranslateAnimation(ResourceUtil.getDpAsPixelX(slidderPos), 
				ResourceUtil.getDpAsPixelX(slidderPosX), 0.0f, 0.0f);
		slideRight.setDuration(duration);
		slideRight.setAnimationListener(this);
		// A TranslateAnimation does not move the layout position, so fill-after keeps the slider
		// drawn at its end point; the next move starts from the stored slidderPos.
		slideRight.setFillAfter(true);
		imgVwSlidder.startAnimation(slideRight);
		// Stored only after the animation is built, so the next call measures its distance from
		// this stop.
		slidderPos = slidderPosX;
		if (!isLast) {
			animateTimeLineScreenImg(imgVw, slideInTimeLineScreens);
		} else {
			animateTimeLineLastScreen();
		}

	}

	/**
	 * Called once per reveal step. The first call comes from animateTimeLineScreens, and each
	 * later call comes from onAnimationEnd when a slide-in ends, so the five week-1 images appear
	 * one after another. After the fifth, the counter passes 4 and no further animation starts.
	 */
	public void animateTimeLineLastScreen() {
		System.out.println("last screen imgctr==" +lastScreenImgCtr);
		lastScreenImgCtr++;
		if (lastScreenImgCtr == 0) {
			animateTimeLineLastScreenImg(imgVwWeek01Img1);
			imgVwWeek01Img1.setVisibility(View.VISIBLE);
		} else if (lastScreenImgCtr == 1) {
			imgVwWeek01Img2.setVisibility(View.VISIBLE);
			animateTimeLineLastScreenImg(imgVwWeek01Img2);
		} else if (lastScreenImgCtr == 2) {
			imgVwWeek01Img3.setVisibility(View.VISIBLE);
			animateTimeLineLastScreenImg(imgVwWeek01Img3);
		} else if (lastScreenImgCtr == 3) {
			imgVwWeek01Img4.setVisibility(View.VISIBLE);
			animateTimeLineLastScreenImg(imgVwWeek01Img4);
		} else if (lastScreenImgCtr == 4) {
			imgVwWeek01Img5.setVisibility(View.VISIBLE);
			animateTimeLineLastScreenImg(imgVwWeek01Img5);
		}

	}

	/**
	 * Slides the image in from 150 pixels to the left while fading it in. Only the slide has this
	 * class as its listener, and its end drives the next reveal.
	 */
	public void animateTimeLineLastScreenImg(ImageView imgView) {
		
		slideInTimeLineLastScreen = new TranslateAnimation(-150.0f, 0.0f, 0.0f, 0.0f);
		slideInTimeLineLastScreen.setDuration(1000);
		slideInTimeLineLastScreen.setAnimationListener(this);
		
		fadeInTimeLineLayout = new AlphaAnimation(0.0f, 1.0f);
		fadeInTimeLineLayout.setDuration(1000);
		
		slideFadeSet = new AnimationSet(false);
		slideFadeSet.addAnimation(slideInTimeLineLastScreen); slideFadeSet.addAnimation(fadeInTimeLineLayout);
		imgView.startAnimation(slideFadeSet);
		
	}
	
	/**
	 * The slide passed in has no listener here, so nothing is chained after this animation.
	 */
	public void animateTimeLineScreenImg(ImageView imgView, TranslateAnimation translateAnim) {
		
		fadeInTimeLineLayout = new AlphaAnimation(0.0f, 1.0f);
		fadeInTimeLineLayout.setDuration(1000);
		
		slideFadeSet = new AnimationSet(false);
		slideFadeSet.addAnimation(translateAnim); slideFadeSet.addAnimation(fadeInTimeLineLayout);
		imgView.startAnimation(slideFadeSet);
	}

	/**
	 * The old number label fades out over 400 ms while the new one fades in after a 500 ms delay.
	 * The fade-in's start hides txtVwWeekNo2, and its end starts the description slide-down.
	 */
	public void animateDate(boolean isFirst) {

		if(!isFirst)
		{
			dateFadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
			dateFadeOutAnim.setDuration(400);
			txtVwWeekNo2.startAnimation(dateFadeOutAnim);
		}
		dateFadeInAnim = new AlphaAnimation(0.0f, 1.0f);
		dateFadeInAnim.setDuration(400);
		dateFadeInAnim.setStartOffset(500);
		dateFadeInAnim.setAnimationListener(this);
		txtVwWeekNo.startAnimation(dateFadeInAnim);

	}

	@Override
	public void onAnimationEnd(Animation animation) {

		if (animation == fadeInLayoutAnim3) {
			timelineScreen.setVisibility(View.VISIBLE);
			layoutScreenWeek36.setVisibility(View.VISIBLE);
			// The first week passes isFirst as true, because there is no earlier number to fade
			// out.
			animateTimeLineScreens(imgVwWeek36, weekDesc[0],weekNo[0], slidderMargins[0], false, true);
		} else if (animation == slideDown) {
			weekDescLayout.setVisibility(View.VISIBLE);
		} else if (animation == slideRight) {
			// Re-enables the targets once the slider reaches its stop; they were disabled when the
			// tap was released.
			enableClicks();
		} else if (animation == dateFadeInAnim) {

			// The number labels are shown, and txtVwWeekNo2 gets its text, only after the fade-in
			// finishes; until then txtVwWeekNo2 is hidden by onAnimationStart.
			weekDescLayout.startAnimation(slideDown);
			txtVwWeekNo.setVisibility(View.VISIBLE);
			txtVwWeekNo2.setVisibility(View.VISIBLE);
			txtVwWeekNo2.setText(WeekNum);
		} else if (animation == slideInTimeLineLastScreen) {
			// Continues the week-1 reveal chain with the next image.
			animateTimeLineLastScreen();
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		
		if (animation == dateFadeInAnim) {
			txtVwWeekNo2.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * A disabled target gets no touch callbacks, because a View only passes events to its
	 * OnTouchListener while it is enabled.
	 */
	public void disableClicks() {
		timeLineClick1.setEnabled(false);
		timeLineClick2.setEnabled(false);
		timeLineClick3.setEnabled(false);
		timeLineClick4.setEnabled(false);
		timeLineClick5.setEnabled(false);
		timeLineClick6.setEnabled(false);
		timeLineClick7.setEnabled(false);
		timeLineClick8.setEnabled(false);
		timeLineClick9.setEnabled(false);
	}

	public void enableClicks() {
		timeLineClick1.setEnabled(true);
		timeLineClick2.setEnabled(true);
		timeLineClick3.setEnabled(true);
		timeLineClick4.setEnabled(true);
		timeLineClick5.setEnabled(true);
		timeLineClick6.setEnabled(true);
		timeLineClick7.setEnabled(true);
		timeLineClick8.setEnabled(true);
		timeLineClick9.setEnabled(true);
	}

	/**
	 * Called at the start of every touch event, so only the tapped week's screen is made visible
	 * again afterwards.
	 */
	public void hideTimeLineScreen() {
		layoutScreenWeek36.setVisibility(View.INVISIBLE);
		layoutScreenWeek28.setVisibility(View.INVISIBLE);
		layoutScreenWeek20.setVisibility(View.INVISIBLE);
		layoutScreenWeek12.setVisibility(View.INVISIBLE);
		layoutScreenWeek07.setVisibility(View.INVISIBLE);
		layoutScreenWeek06.setVisibility(View.INVISIBLE);
		layoutScreenWeek05.setVisibility(View.INVISIBLE);
		layoutScreenWeek03.setVisibility(View.INVISIBLE);
		layoutScreenWeek01.setVisibility(View.INVISIBLE);
		weekDescLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * One instance per target; it handles the whole tap, driving the page curl and the week
	 * change.
	 */
	public class MyTouchListener implements OnTouchListener {
		
		private void clearAnimiations(){
			imgVwWeek01Img1.clearAnimation();
			imgVwWeek01Img2.clearAnimation();
			imgVwWeek01Img3.clearAnimation();
			imgVwWeek01Img4.clearAnimation();
			imgVwWeek01Img5.clearAnimation();

		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// These steps run for every event, both down and up: they unblock pageCurlObj, hide
			// all week screens, stop the week-1 animations and set the curl's finger point.
			pageCurlObj.bBlockTouchInput = false;
			hideTimeLineScreen();
			clearAnimiations();
			pageCurlObj.mFinger.x = 282;
			pageCurlObj.mFinger.y = 178;

			int action = event.getAction();
			switch (action) {

			case MotionEvent.ACTION_DOWN:

				ResourceUtil.playSfxSound();
				event.setAction(MotionEvent.ACTION_DOWN);
				pageCurlView.dispatchTouchEvent(event);

				pageCurlObj.mOldMovement.x = 285;
				pageCurlObj.mOldMovement.y = 187;
				
				if (pageCurlObj.mOldMovement.x > 151) {
					pageCurlObj.mMovement.x = pageCurlObj.mInitialEdgeOffset;
					pageCurlObj.mMovement.y = pageCurlObj.mInitialEdgeOffset;
					pageCurlObj.bFlipRight = true;
				} else {
					pageCurlObj.bFlipRight = false;
					pageCurlObj.previousView();
					pageCurlObj.mMovement.x = pageCurlObj.IsCurlModeDynamic() ? (2 * 302)
							: 302;
					pageCurlObj.mMovement.y = pageCurlObj.mInitialEdgeOffset;
				}
				 
				pageCurlObj.bBlockTouchInput = true;

				break;

			case MotionEvent.ACTION_UP:

				// On release, the flip runs on pageCurlObj and the targets are disabled until the
				// new slider move ends, so a second tap cannot start during it.
				event.setAction(MotionEvent.ACTION_UP);
				pageCurlView.dispatchTouchEvent(event);
				pageCurlObj.bUserMoves = false;
				pageCurlObj.bFlipping = true;
				System.out.println("Inside action up");
				pageCurlObj.FlipAnimationStep();
				disableClicks();

				if (v == timeLineClick1) {
					layoutScreenWeek36.setVisibility(View.VISIBLE);
					animateTimeLineScreens(imgVwWeek36, weekDesc[0],weekNo[0], slidderMargins[0], false, false);
				} else if (v == timeLineClick2) {
					layoutScreenWeek28.setVisibility(View.VISIBLE);
					animateTimeLineScreens(imgVwWeek28, weekDesc[1], weekNo[1], slidderMargins[1], false, false);
				} else if (v == timeLineClick3) {
					layoutScreenWeek20.setVisibility(View.VISIBLE);
					animateTimeLineScreens(imgVwWeek20, weekDesc[2], weekNo[2], slidderMargins[2], false, false);
				} else if (v == timeLineClick4) {
					layoutScreenWeek12.setVisibility(View.VISIBLE);
					animateTimeLineScreens(imgVwWeek12, weekDesc[3], weekNo[3], slidderMargins[3], false, false);
				} else if (v == timeLineClick5) {
					layoutScreenWeek07.setVisibility(View.VISIBLE);
					animateTimeLineScreens(imgVwWeek07, weekDesc[4], weekNo[4], slidderMargins[4], false, false);
				} else if (v == timeLineClick6) {
					layoutScreenWeek06.setVisibility(View.VISIBLE);
					animateTimeLineScreens(imgVwWeek06, weekDesc[5], weekNo[5], slidderMargins[5], false, false);
				} else if (v == timeLineClick7) {
					layoutScreenWeek05.setVisibility(View.VISIBLE);
					animateTimeLineScreens(imgVwWeek05, weekDesc[6], weekNo[6], slidderMargins[6], false, false);
				} else if (v == timeLineClick8) {
					layoutScreenWeek03.setVisibility(View.VISIBLE);
					animateTimeLineScreens(imgVwWeek03, weekDesc[7], weekNo[7], slidderMargins[7], false, false);
				} else if (v == timeLineClick9) {
					// Reset so the reveal chain restarts at the first week-1 image; all five
					// images are hidden again below.
					lastScreenImgCtr = -1;

					imgVwWeek01Img1.setVisibility(View.INVISIBLE);
					imgVwWeek01Img2.setVisibility(View.INVISIBLE);
					imgVwWeek01Img3.setVisibility(View.INVISIBLE);
					imgVwWeek01Img4.setVisibility(View.INVISIBLE);
					imgVwWeek01Img5.setVisibility(View.INVISIBLE);

					layoutScreenWeek01.setVisibility(View.VISIBLE);
					// Passes isLast as true, so the image given here is not animated directly and
					// the chain does the reveal.
					animateTimeLineScreens(imgVwWeek01Img1, weekDesc[8], weekNo[8], slidderMargins[8], true, false);
				}

				break;

			default:
				break;
			}

			// Returns true to consume every event, so the target does no further handling of it.
			return true;
		}
	}

}
