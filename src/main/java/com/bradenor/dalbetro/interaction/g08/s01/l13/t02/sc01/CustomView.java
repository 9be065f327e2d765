/*
 * Runs a driving exercise. After a narrated intro, the learner picks a speed with a seek bar or a
 * tick label and presses start. A car then slides across the road while a clock counts up the
 * travel time, over up to four trials that must each use a different speed. The constructor
 * inflates the layout and binds views in loadContainer, then a chain of audio steps in playMyAudio
 * brings in the hint images and the start-activity button, whose release enables the seek bar.
 * Seek bar changes compute speed, car duration and clock period into shared fields; startDrive
 * reads them, and the end of the car's move records the result in the static speedlist, advances
 * trialCount and rearms the controls.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t02.sc01;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also acts as the click listener for the speed tick labels and for the close button of the
 * message panel.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	// Speeds already used in earlier trials
	public static ArrayList<Integer> speedlist = new ArrayList<>();

	public RelativeLayout rootContainer;
	public SeekBar speedSeekBar;

	public ImageView  roadimgview,bgimgview, carimgview,numberimgview,roadslideimgview;
	public TextView speedtxtview1,speedtxtview2,speedtxtview3,speedtxtview4,txtview0,txtview10,txtview20,txtview30,txtview40,txtview50,txtview60;

	public TextView distancetxtview1, distancetxtview2, distancetxtview3,
			distancetxtview4;
	/**
	 * Road frame loop, created for each drive under code 105 and stopped under code 101.
	 */
	public AnimationDrawable roadAnim;
	public ImageView trialbut1imgview,trialbut2imgview,trialbut3imgview,trialbut4imgview,heighlighthrimgview,speedsetimgview,tabbtnimgview,
			timetakenimgview,repeatimgview;
	public RelativeLayout topbackimgview,altmsglayout,welldonealtmsglayout,welldonebacklayout;
	public Button startbtn,closemsgbtn,startActbtn;
	public TextView distancelefttxtview,timetktxtview;
	public ImageView msgthumbimageView;
	
	/**
	 * Chosen speed, set to progress*10 from the seek bar; 0 makes startDrive show the message
	 * panel instead of driving.
	 */
	public int speed=0;
	/**
	 * Travel distance in X-scaled pixels; dividing it by the seek bar progress gives myTime.
	 */
	public int distance = ResourceUtil.getDpAsPixelX(21000);
	/**
	 * Duration in ms of the car's move across the road, set in onProgressChanged.
	 */
	public int myTime=0;
	/**
	 * Number of finished trials; values 0 to 3 pick the result row a trial writes to, and reaching
	 * 4 ends the exercise.
	 */
	public int trialCount=0;
	/**
	 * Tick label lit by the last changeSpeed call, so that the next call can dim it again.
	 */
	public TextView pretextview=null;
	/**
	 * True while the message panel is up; it stops the show or hide animation from starting twice.
	 */
	public boolean showingMsg=false;
	/**
	 * Clock value shown while driving, reset to 0 in startDrive and advanced one minute per timer
	 * tick.
	 */
	public int leftMin=0,leftHour=0;
	/**
	 * Trip time for the chosen speed, split from 18000/speed into hours and minutes; the clock
	 * stops when it reaches these values.
	 */
	public int totalHourTaken=0,totalMinTaken=0;
	public RelativeLayout mkRelativeLayout1;
	public LinearLayout rightseeklayout;
	/**
	 * leftIntTime is the timer period in ms for one clock minute, so the clock ends at about the
	 * same time as the car.
	 */
	public int leftIntTime=0,leftd=0;
	/**
	 * Builds the screen, starts the narrated intro and wires the seek bar rules; the slider stays
	 * disabled until the start-activity button is released.
	 */
	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as a child, so findViewById on this view
		// reaches the layout's widgets.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l13_t02_sc01, null);
		
		this.addView(rootContainer);

		// Must run before the listener setup below, because it assigns speedSeekBar.
		loadContainer();
		// Starts narration step 1; its completion handler in playMyAudio chains the rest of the
		// intro.
		playMyAudio(1,"cbse_g08_s01_l13_02_sc01_1a",0);
	
		ResourceUtil.forceGcAndNotify();
		speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// When the thumb is released on a used speed, moves it one step up, wrapping from 8 to
			// 0. Each setProgress re-enters onProgressChanged, which keeps skipping: with 20 and
			// 30 used, a release at 2 ends at 4, speed 40.
			public void onStopTrackingTouch(SeekBar seekBar) {
				int progress = seekBar.getProgress();
				// Progress 0 is not a valid speed, so the thumb is pushed to 1, speed 10.
				if(progress==0){
					seekBar.setProgress(progress+1);
				}else{
					if(speedlist.contains(new Integer(progress*10))){
						if(progress==8)
							progress=0;
						else
							progress=progress+1;
						seekBar.setProgress(progress);
					}else{
						changeSpeed();
					}
					
				}
			}
			
			// Touching the bar while the message panel is up slides the panel down and fades it
			// out (code 103).
			public void onStartTrackingTouch(SeekBar seekBar) {
				if(showingMsg){
					animSet(103,altmsglayout,1,0,1000,0,0,0,0,ResourceUtil.getDpAsPixelX(100));
					showingMsg=false;
				}
			}
			
			// Does the main calculation for a new speed. With progress 4: speed is 40, myTime is
			// distance/4, timetaken is 18000/40 = 450, which gives 7 hours 30 minutes, and
			// leftIntTime is myTime/450 ms per clock minute.
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress 0 is bumped to 1, which calls this method again with progress 1.
				if(progress==0){
					seekBar.setProgress(progress+1);
				}else{
					if(speedlist.contains(new Integer(progress*10))){
						// A used speed moves the thumb one step up, or to 0 at the maximum, which
						// the branch above turns into 1; the chain stops at the first unused step.
						seekBar.setProgress(progress>=seekBar.getMax() ? 0 : progress+1);
					}else{
						speed=progress*10;
						changeSpeed();
						// Only the first four trials are computed; after that, a dialog reports
						// the end.
						if(trialCount<=3){
							speed=progress*10;
							leftd=speed;
							if (progress > 0) {
								// Integer division, so a higher progress gives a shorter crossing.
								myTime = distance / progress;
								int timetaken = 18000/speed;
								totalHourTaken=timetaken/60;
								totalMinTaken=timetaken-(totalHourTaken*60);
								// Splits the crossing time into one tick per clock minute, for
								// example 450 ticks for 7:30.
								leftIntTime = myTime / timetaken;	
							}else{
								myTime = 0;
								leftIntTime=0;
							}
							// Start is enabled only for a speed that is not in speedlist; a used
							// speed also resets speed to 0.
							if(speedlist.contains(new Integer(speed))){
								speed=0;
								startbtn.setEnabled(false);
								startbtn.setClickable(false);
							}else{
								startbtn.setEnabled(true);
								startbtn.setClickable(true);
							}
						}else{
							showAlert("You completed four trial!");
						}
					}
				}
			}
		});
		// On screen teardown, releases the views and the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Looks up each view, gives it its bitmap background and listeners, and sets the first state:
	 * the seek bar and the start button stay disabled until the intro ends and a speed is chosen.
	 */
	private void loadContainer() {
		rightseeklayout=(LinearLayout)findViewById(R.id.rightseeklayout);
		// The list is static, so speeds left over from an earlier instance are cleared here.
		speedlist.clear();
		speedSeekBar=(SeekBar)findViewById(R.id.speedSeekBar);
		speedSeekBar.setThumb(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_15")));
		// Pivot and translation place the bar on the dashboard artwork, in X-scaled pixels.
		speedSeekBar.setPivotX(ResourceUtil.getDpAsPixelX(10));
		speedSeekBar.setPivotY(ResourceUtil.getPixelsForDpX(10));
		speedSeekBar.setTranslationX(ResourceUtil.getDpAsPixelX(324));
		speedSeekBar.setTranslationY(ResourceUtil.getDpAsPixelX(337));
		
		speedSeekBar.setEnabled(false);
		// The progress drawable layers a grey track under a yellow clipped fill; the ids tell the
		// SeekBar which layer is the background and which one progress clips.
		SeekBarBackgroundDrawable background = new SeekBarBackgroundDrawable(getContext());
		ColorDrawable mColorDrawable= new ColorDrawable(Color.parseColor("#fbbc05"));
		SeekBarProgressDrawable progress = new SeekBarProgressDrawable(mColorDrawable,3, ClipDrawable.HORIZONTAL,getContext());
		Drawable[] drawables = { background, progress };
		LayerDrawable layerDrawable = new LayerDrawable(drawables);
		layerDrawable.setId(0, android.R.id.background);
		layerDrawable.setId(1, android.R.id.progress);
		speedSeekBar.setProgressDrawable(layerDrawable);
		
		roadimgview=(ImageView)findViewById(R.id.roadimgview);
		ResourceUtil.setBackgroundCompat(roadimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_50")));
		
		bgimgview=(ImageView)findViewById(R.id.bgimgview);
		ResourceUtil.setBackgroundCompat(bgimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_07_01")));
		carimgview=(ImageView)findViewById(R.id.carimgview);
		ResourceUtil.setBackgroundCompat(carimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_12")));
		
		speedtxtview1=(TextView)findViewById(R.id.speedtxtview1);
		distancetxtview1=(TextView)findViewById(R.id.distancetxtview1);
		
		speedtxtview2=(TextView)findViewById(R.id.speedtxtview2);
		distancetxtview2=(TextView)findViewById(R.id.distancetxtview2);
		
		speedtxtview3=(TextView)findViewById(R.id.speedtxtview3);
		distancetxtview3=(TextView)findViewById(R.id.distancetxtview3);
		
		speedtxtview4=(TextView)findViewById(R.id.speedtxtview4);
		distancetxtview4=(TextView)findViewById(R.id.distancetxtview4);
		
		startbtn=(Button)findViewById(R.id.startbtn);
		ResourceUtil.setBackgroundCompat(startbtn,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_13")));
		// Swaps in the pressed and released images and runs startDrive on release.
		startbtn.setOnTouchListener(new StartBtnTouchListener());
		startbtn.setEnabled(false);
		startbtn.setClickable(false);
		
		trialbut1imgview=(ImageView)findViewById(R.id.but1imgview);
		ResourceUtil.setBackgroundCompat(trialbut1imgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_03")));
		trialbut2imgview=(ImageView)findViewById(R.id.but2imgview);
		ResourceUtil.setBackgroundCompat(trialbut2imgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_04")));
		trialbut3imgview=(ImageView)findViewById(R.id.but3imgview);
		ResourceUtil.setBackgroundCompat(trialbut3imgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_06")));
		trialbut4imgview=(ImageView)findViewById(R.id.but4imgview);
		ResourceUtil.setBackgroundCompat(trialbut4imgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_08")));
		
		roadslideimgview=(ImageView)findViewById(R.id.roadslideimgview);
		ResourceUtil.setBackgroundCompat(roadslideimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_31")));
		
		numberimgview=(ImageView)findViewById(R.id.numberimgview);
		ResourceUtil.setBackgroundCompat(numberimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_16")));
		txtview0=(TextView)findViewById(R.id.txtview0);
		txtview10=(TextView)findViewById(R.id.txtview10);
		// Tick labels 10 to 60 are shortcuts for the seek bar; label 0 gets no click listener.
		txtview10.setOnClickListener(this);
		txtview20=(TextView)findViewById(R.id.txtview20);
		txtview20.setOnClickListener(this);
		txtview30=(TextView)findViewById(R.id.txtview30);
		txtview30.setOnClickListener(this);
		txtview40=(TextView)findViewById(R.id.txtview40);
		txtview40.setOnClickListener(this);
		txtview50=(TextView)findViewById(R.id.txtview50);
		txtview50.setOnClickListener(this);
		txtview60=(TextView)findViewById(R.id.txtview60);
		txtview60.setOnClickListener(this);
		
		distancelefttxtview=(TextView)findViewById(R.id.distancelefttxtview);
		Typeface font = Typeface.createFromAsset(getResources().getAssets(), "font/RobotoThin.ttf");
		distancelefttxtview.setTypeface(font);
		timetktxtview=(TextView)findViewById(R.id.timetktxtview);
		
		heighlighthrimgview=(ImageView)findViewById(R.id.heighlighthrimgview);
		ResourceUtil.setBackgroundCompat(heighlighthrimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_40")));
		
		speedsetimgview=(ImageView)findViewById(R.id.speedsetimgview);
		ResourceUtil.setBackgroundCompat(speedsetimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_41")));
		
		repeatimgview=(ImageView)findViewById(R.id.repeatimgview);
		ResourceUtil.setBackgroundCompat(repeatimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_43")));
		
		startActbtn=(Button)findViewById(R.id.startActbtn);
		ResourceUtil.setBackgroundCompat(startActbtn,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_47")));
		startActbtn.setOnTouchListener(new StartBtnTouchListener());
		
		tabbtnimgview=(ImageView)findViewById(R.id.tabbtnimgview);
		ResourceUtil.setBackgroundCompat(tabbtnimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_42")));
		
		timetakenimgview=(ImageView)findViewById(R.id.timetakenimgview);
		ResourceUtil.setBackgroundCompat(timetakenimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_07_52")));
		
		topbackimgview=(RelativeLayout)findViewById(R.id.topbackimgview);
		// Clickable, so the overlay takes touches meant for the views under it until its fade
		// under code 4 ends.
		topbackimgview.setClickable(true);
		
		altmsglayout=(RelativeLayout)findViewById(R.id.altmsglayout);
		closemsgbtn=(Button)findViewById(R.id.closemsgbtn);
		ResourceUtil.setBackgroundCompat(closemsgbtn,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_44")));
		closemsgbtn.setOnClickListener(this);
		
		welldonealtmsglayout=(RelativeLayout)findViewById(R.id.welldonealtmsglayout);
		welldonebacklayout=(RelativeLayout)findViewById(R.id.welldonebacklayout);
		ResourceUtil.setBackgroundCompat(welldonebacklayout,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_48")));
		msgthumbimageView=(ImageView)findViewById(R.id.msgthumbimageView);
		ResourceUtil.setBackgroundCompat(msgthumbimageView,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_49")));
		
		mkRelativeLayout1=(RelativeLayout)findViewById(R.id.mkRelativeLayout1);
		ResourceUtil.setBackgroundCompat(mkRelativeLayout1,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_07_02")));
		
	}

	/**
	 * Fades a view between the int alphas fa and ta and holds the end state. When it finishes,
	 * code 1 fades the hour highlight back out after 2200 ms, and code 4 stops the overlay
	 * blocking touches and enables the seek bar; other codes do nothing at the end.
	 */
	final void fadeInAnim(final int animCode,final View animatedView,int fa,int ta,final int duration, int startOffSet){
		AlphaAnimation mAlphaAnim = new AlphaAnimation(fa,ta);
		mAlphaAnim.setDuration(duration);
		mAlphaAnim.setStartOffset(startOffSet);
		mAlphaAnim.setFillAfter(true);
		animatedView.startAnimation(mAlphaAnim);
		// Attached after startAnimation, but the end callback still arrives because the animation
		// only runs on a later frame.
		mAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				switch (animCode) {
				case 1:
					fadeInAnim(2, heighlighthrimgview, 1, 0, 500, 2200);
					break;
				case 4:
					topbackimgview.setClickable(false);
					speedSeekBar.setEnabled(true);
					break;
				}
			}
		});
	}
	
	/**
	 * Counts the clock from 00:00 up to the trip time, one minute every leftIntTime ms. The Timer
	 * fires on its own thread, so each tick is posted to a Handler created on the calling UI
	 * thread before it touches views.
	 */
	private void startMyTimer(){
		final Timer timer = new Timer();
		final Handler handler = new Handler();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						// Runs while the clock has not passed the target; with a target of 7:30 it
						// shows 00:00 through 07:30.
						if(leftHour<=totalHourTaken || leftMin<=totalMinTaken){
							// Minute 60 rolls into the next hour, so 00:59 is followed by 01:00.
							if (leftMin >= 60) {
								leftMin = leftMin - 60;
								leftHour = leftHour + 1;
							}
							
							// Pads the hour with a leading 0 below 10 and adds a colon, then pads
							// the minutes the same way; hour 7 and minute 5 give 07:05.
							String calLeftHours=ViewHelper.concatStrings((leftHour<10 ? ViewHelper.newBuilderWithString("0") : ViewHelper.newBuilderWithString("")).append(leftHour).toString(), ":") ;
							String timetotal = (leftMin < 10 ? ViewHelper.concatStringsBuilder(calLeftHours, "0") : ViewHelper.newBuilderWithString(calLeftHours)).append(leftMin).toString();
							distancelefttxtview.setText(timetotal);
							
							// Stops only after the final value is shown, so the exact trip time
							// stays on screen.
							if(leftHour==totalHourTaken && leftMin==totalMinTaken){
								timer.cancel();
								timer.purge();
							}else{
								leftMin++;
							}
						}else{
							timer.cancel();
					    	timer.purge();
						}
				   }});
				}
			}, 0, leftIntTime);
	}
	
	/**
	 * Plays a fade from fa to ta together with a move from (fx,fy) to (tx,ty), both lasting
	 * duration after startOffSet. When the move ends, it acts on animCode: 105 starts the drive
	 * and 101 finishes a trial, while codes such as -3, 102 and 103 only animate.
	 */
	final void animSet(final int animCode,final View animatedView,float fa, float ta,final int duration, int startOffSet,float fx,float tx,float fy,float ty) {
		AlphaAnimation mAlphaAnim = ViewHelper.clearAndCreateAlpha(animatedView, fa, ta);
		mAlphaAnim.setDuration(duration);
		mAlphaAnim.setStartOffset(startOffSet);
		mAlphaAnim.setFillAfter(true);
		
		TranslateAnimation mTransAnim = new TranslateAnimation(fx, tx, fy, ty);
		mTransAnim.setDuration(duration);
		
		AnimationSet mAnimSet = ViewHelper.createAnimationSet(mTransAnim, startOffSet, true,true);
		ViewHelper.fillAndAddTwo(mAnimSet, true, mAlphaAnim,mTransAnim);
		animatedView.startAnimation(mAnimSet);

		// The listener sits on the translate part, so its end marks the end of the movement.
		mTransAnim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) { }
			public void onAnimationRepeat(Animation animation) { }
			public void onAnimationEnd(Animation animation) {
				switch (animCode) {
				// End of the car's crossing: records the speed as used, writes the trip time into
				// the current trial's row and switches the trial indicator images to the next
				// trial.
				case 101:
					speedlist.add(new Integer(speed));
					
					// Formats totalHourTaken and totalMinTaken as HH:MM, so 7 and 30 give 07:30.
					String calHours=(totalHourTaken<10 ? ViewHelper.newBuilderWithString("0") : ViewHelper.newBuilderWithString("")).append(totalHourTaken).toString();
					String calMins=ViewHelper.concatStrings(calHours, ":") ;
					String timetaken = (totalMinTaken < 10 ? ViewHelper.concatStringsBuilder(calMins, "0") : ViewHelper.concatStringsBuilder(calMins, "")).append(totalMinTaken).toString();
					
					if(trialCount==0){
						distancetxtview1.setText(timetaken);
						ResourceUtil.setBackgroundCompat(trialbut1imgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_02")));
						ResourceUtil.setBackgroundCompat(trialbut2imgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_05")));
					}else if(trialCount==1){
						distancetxtview2.setText(timetaken);
						ResourceUtil.setBackgroundCompat(trialbut2imgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_04")));
						ResourceUtil.setBackgroundCompat(trialbut3imgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_07")));
					}else if(trialCount==2){
						distancetxtview3.setText(timetaken);
						ResourceUtil.setBackgroundCompat(trialbut3imgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_06")));
						ResourceUtil.setBackgroundCompat(trialbut4imgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_09")));
					}else if(trialCount==3)
						distancetxtview4.setText(timetaken);
					
					roadAnim.stop();
					trialCount++;
					// After four trials, the well-done panel fades in instead of the controls
					// reopening.
					if(trialCount<=3){
						speedSeekBar.setEnabled(true);
						startbtn.setEnabled(true);
						startbtn.setClickable(true);
					}else{
						fadeInAnim(-1, welldonealtmsglayout, 0, 1, 500, 0);
						welldonealtmsglayout.setClickable(true);
					}
					// The start button ends up disabled in both branches; onProgressChanged
					// enables it again once an unused speed is picked.
					startbtn.setEnabled(false);
					startbtn.setClickable(false);
					// Step 111 has no follow-up branch in playMyAudio's completion handler.
					playMyAudio(111,"",0);
					rightseeklayout.setClickable(false);
					break;
					
				// Code 105 ends after startDrive's short hold and launches the drive: the car
				// moves 284 dp-scaled pixels over myTime ms under code 101, the road frames loop,
				// and the clock timer starts.
				case 105:
					animSet(101,carimgview,1,1,myTime,0,0,ResourceUtil.getDpAsPixelX(284),0,0);
					roadAnim = new AnimationDrawable();
					roadAnim.setOneShot(false);
					// Each road frame lasts 1000/speed ms, so speed 40 gives 25 ms and faster
					// speeds scroll faster; speed is nonzero when startDrive schedules code 105.
					int speeddur = 1000/speed;
					roadAnim.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_31")), speeddur);
					roadAnim.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_32")), speeddur);
					roadAnim.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_33")), speeddur);
					roadAnim.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_34")), speeddur);
					roadAnim.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_35")), speeddur);
					roadAnim.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_36")), speeddur);
					roadAnim.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_37")), speeddur);
					roadAnim.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_38")), speeddur);
					roadAnim.addFrame(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_39")), speeddur);
					roadslideimgview.setBackgroundDrawable(roadAnim);
					roadAnim.start();
					startMyTimer();
					break;
				}
			}
		});
	}
	

	/**
	 * Shows the dial image for the current speed and turns its tick label fully white, after
	 * dimming the previously lit label to half-transparent white. A speed outside 0 to 60 in steps
	 * of 10 matches no branch, so nothing new lights up and pretextview keeps the old label.
	 */
	private void changeSpeed(){
		if(pretextview!=null)
			pretextview.setTextColor(Color.parseColor("#80FFFFFF"));
		
		if(speed==0){
			ResourceUtil.setBackgroundCompat(numberimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_16")));
			txtview0.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview=txtview0;
		}else if(speed==10){
			ResourceUtil.setBackgroundCompat(numberimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_17")));
			txtview10.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview=txtview10;
		}else if(speed==20){
			ResourceUtil.setBackgroundCompat(numberimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_18")));
			txtview20.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview=txtview20;
		}else if(speed==30){
			ResourceUtil.setBackgroundCompat(numberimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_19")));
			txtview30.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview=txtview30;
		}else if(speed==40){
			ResourceUtil.setBackgroundCompat(numberimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_20")));
			txtview40.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview=txtview40;
		}else if(speed==50){
			ResourceUtil.setBackgroundCompat(numberimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_21")));
			txtview50.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview=txtview50;
		}else if(speed==60){
			ResourceUtil.setBackgroundCompat(numberimgview,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_22")));
			txtview60.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview=txtview60;
		}
	}
	
	/**
	 * A tick label moves the seek bar to its step, which runs onProgressChanged and its checks; a
	 * used speed is skipped there, so changeSpeed then lights whatever speed resulted.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.txtview10:
				speedSeekBar.setProgress(1);
				changeSpeed();
				break;
			case R.id.txtview20:
				speedSeekBar.setProgress(2);
				changeSpeed();
				break;
			case R.id.txtview30:
				speedSeekBar.setProgress(3);
				changeSpeed();
				break;
			case R.id.txtview40:
				speedSeekBar.setProgress(4);
				changeSpeed();
				break;
			case R.id.txtview50:
				speedSeekBar.setProgress(5);
				changeSpeed();
				break;
			case R.id.txtview60:
				speedSeekBar.setProgress(6);
				changeSpeed();
				break;
			// Closes the message panel only if it is up, with the same slide-down used on seek bar
			// touch.
			case R.id.closemsgbtn:
				if(showingMsg){
					animSet(103,altmsglayout,1,0,1000,0,0,0,0,ResourceUtil.getDpAsPixelX(100));
					showingMsg=false;
				}
				
				break;
		}
	}

	/**
	 * Speed 0 raises the message panel, sliding it from 80 to -10 pixels (code 102). Otherwise it
	 * locks the controls, resets the clock and plays code 105, a 10 ms fade that changes nothing
	 * after a 1000 ms offset, whose end starts the car. It also dims the chosen speed's tick label
	 * and writes the speed into the current trial row.
	 */
	private void startDrive() {
		rightseeklayout.setClickable(true);
		if(speed==0){
			if(!showingMsg){
				animSet(102,altmsglayout,0,1,500,0,0,0,ResourceUtil.getDpAsPixelX(80),ResourceUtil.getDpAsPixelX(-10));
				showingMsg=true;
			}
		}
		else{
			speedSeekBar.setEnabled(false);
			startbtn.setEnabled(false);
			startbtn.setClickable(false);
			leftMin=0;
			leftHour=0;
			animSet(105,carimgview,1,1,10,1000,0,0,0,0);
			playMyAudio(5,"cbse_g08_s01_l13_01_sc01_1f",0);
			// Dims the tick label of the chosen speed and lowers its alpha to half.
			TextView selectedtxtview=null;
			if(speed==0){
				txtview0.setTextColor(Color.parseColor("#60FFFFFF"));
				selectedtxtview=txtview0;
			}else if(speed==10){
				txtview10.setTextColor(Color.parseColor("#60FFFFFF"));
				selectedtxtview=txtview10;
			}else if(speed==20){
				txtview20.setTextColor(Color.parseColor("#60FFFFFF"));
				selectedtxtview=txtview20;
			}else if(speed==30){
				txtview30.setTextColor(Color.parseColor("#60FFFFFF"));
				selectedtxtview=txtview30;
			}else if(speed==40){
				txtview40.setTextColor(Color.parseColor("#60FFFFFF"));
				selectedtxtview=txtview40;
			}else if(speed==50){
				txtview50.setTextColor(Color.parseColor("#60FFFFFF"));
				selectedtxtview=txtview50;
			}else if(speed==60){
				txtview60.setTextColor(Color.parseColor("#60FFFFFF"));
				selectedtxtview=txtview60;
			}
			if(selectedtxtview!=null)
				selectedtxtview.setAlpha(0.5f);
			// Picks the speed cell of the current trial row; past four trials there is none, and
			// the method returns.
			TextView textView = trialCount == 0 ?  speedtxtview1 
					: (trialCount == 1 ? speedtxtview2 
							: (trialCount == 2 ? speedtxtview3 
									: (trialCount == 3 ? speedtxtview4 : null)));
			if (null == textView) { return; }
			ViewHelper.appendIntAndSetText(new StringBuilder().append(""), speed, textView);
		}
	}

	/**
	 * Shows a modal alert with one Ok button that only dismisses it.
	 */
	private void showAlert(String message) {
		new AlertDialog.Builder(getContext())
				.setMessage(message)
				.setPositiveButton("Ok",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}
	
	/**
	 * Gives startbtn and startActbtn a pressed image on down and the normal image on up, and the
	 * release triggers the action: startDrive, or for startActbtn a fade of the top overlay (code
	 * 4) that unlocks the seek bar. Returning false leaves the view's own touch handling in place.
	 */
	class StartBtnTouchListener implements View.OnTouchListener{
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
			if(action==MotionEvent.ACTION_DOWN){
				if(view==startbtn){
					ResourceUtil.setBackgroundCompat(view,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_25")));
				}else if(view==startActbtn){
					ResourceUtil.setBackgroundCompat(view,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_46")));
				}else{
					return false;
				}
			}else if (action==MotionEvent.ACTION_UP) {
				if(view==startbtn){
					ResourceUtil.setBackgroundCompat(view,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_13")));
					startDrive();
				}else if(view==startActbtn){
					ResourceUtil.setBackgroundCompat(startActbtn,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_47")));
					// Becomes unclickable after its first release.
					startActbtn.setClickable(false);
					fadeInAnim(4, topbackimgview, 1, 0, 500, 0);
				}
			}
			return false;
		}  
	}

	/**
	 * Plays a named clip after delay ms and releases the player when it ends, then continues the
	 * intro by step. Step 1 plays the next clip, fades in the hour highlight and slides in two
	 * hints at 12 s and 14 s. Step 2 plays the third clip. Step 3 slides in the time-taken and
	 * repeat hints and the start-activity button at offsets of 0, 300 and 500 ms. Any other step
	 * only releases the player.
	 */
	final void playMyAudio(final int step,final String audName, int delay) {
		postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio(audName, new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							mp.release();
							if (step == 1) {
								playMyAudio(2,"cbse_g08_s01_l13_02_sc01_1b",0);
								fadeInAnim(1, heighlighthrimgview, 0, 1, 500, 2200);
								animSet(-3, speedsetimgview, 0, 1, 500, 12000, ResourceUtil.getDpAsPixelX(-80),0, 0, 0);
								animSet(-3, tabbtnimgview, 0, 1, 500, 14000, 0, 0,ResourceUtil.getDpAsPixelX(-80), 0);
							}else if(step == 2) {
								playMyAudio(3,"cbse_g08_s01_l13_02_sc01_1c",0);
							}else if(step == 3) {
								animSet(-3,timetakenimgview,0,1,500,0,0,0, ResourceUtil.getDpAsPixelX(80),0);
								animSet(-3,repeatimgview,0,1,500,300,0,0, ResourceUtil.getDpAsPixelX(80),0);
								animSet(-3,startActbtn,0,1,500,500,0,0, ResourceUtil.getDpAsPixelX(100),0);
							} 
						}
					});
				}
			}, delay);
	}

	/**
	 * Draws the seek bar track as a full-width strip dy pixels tall, centred vertically in its
	 * bounds.
	 */
	public class SeekBarBackgroundDrawable extends Drawable {
		public Paint mPaint = new Paint();
		public float dy;
		 public SeekBarBackgroundDrawable(Context context){
		 this.mPaint.setColor(Color.parseColor("#4c584b"));
		 dy = ResourceUtil.getDpAsPixelX(10);
		 }

		@Override
		public void draw(Canvas canvas) {
			
			canvas.drawRect(getBounds().left , getBounds().centerY() - (dy/2), getBounds().right, getBounds()
					.centerY() + (dy/2), mPaint);

		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setAlpha(int alpha) {

			this.mPaint.setAlpha(alpha);
		}

		/**
		 * Colour filters are ignored.
		 */
		@Override
		public void setColorFilter(ColorFilter cf) {

		}
	}
	
	/**
	 * Clips the yellow fill to the progress level like a ClipDrawable. On its first draw, it
	 * narrows its bounds to a dy-tall strip that is centred vertically and 5 pixels wider on each
	 * side, so the fill lines up with the track.
	 */
	public class SeekBarProgressDrawable extends ClipDrawable {

		public Rect mRect;
		public Paint mPaint = new Paint();
		public float dy;
		public SeekBarProgressDrawable(android.graphics.drawable.Drawable drawable, int gravity, int orientation,Context context) {
			super(drawable, gravity, orientation);
			this.mPaint.setColor(Color.parseColor("#4c584b"));
			dy = ResourceUtil.getDpAsPixelX(10);
		}

		@Override
		public void draw(Canvas canvas) {

			// Computed once and cached; later draws reuse the bounds set here.
			if (mRect == null) {
				mRect = new Rect(getBounds().left - 5, (int) (getBounds().centerY() - (dy/2)),
						getBounds().right + 5, (int) (getBounds().centerY() + (dy/2)));
				setBounds(mRect);
			}
			super.draw(canvas);

		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setAlpha(int alpha) {

			this.mPaint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter cf) {

		}
	}
	
	
}
