/*
 * An interactive speed-and-distance exercise: the learner picks a speed in steps of 10 on a seek
 * bar (progress times 10), presses start, and a car slides across the screen for 4000 ms while a
 * looping road animation plays and a timer counts a number up to the chosen speed. Each finished
 * drive writes its speed into one of four result rows and adds it to speedlist, so that speed is
 * skipped on later picks. After the fourth drive a well-done layout fades in. Narration clips
 * chain through playMyAudio, and animSet and fadeInAnim use an integer trigger in their end
 * callbacks to start the next step.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l13.t01.sc01;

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
import android.media.SoundPool;
import android.os.Handler;
import android.view.Gravity;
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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Root view of the screen; it inflates the layout, wires the controls, and owns all exercise state
 * in the public fields below, which the animation, audio and timer callbacks read and change.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public LinearLayout rightseeklayout;
	public RelativeLayout topbackimgview;
	public RelativeLayout welldonebacklayout;
	public RelativeLayout welldonealtmsglayout;
	public ImageView carimgview,heighlighthrimgview, 
	coveredDistimgview,roadimgview,bgimgview, roadslideimgview, speedsetimgview, tabbtnimgview, 
	trialbut1imgview, trialbut2imgview, trialbut3imgview, trialbut4imgview, numberimgview,
	repeatimgview,msgthumbimageView;
	public Button startbtn, startActbtn, closemsgbtn;
	public TextView speedtxtview1, distancetxtview1, speedtxtview2, distancetxtview2, speedtxtview3, distancetxtview3, 
	distancelefttxtview, speedtxtview4, distancetxtview4, txtview0, txtview10, txtview20, txtview30, txtview40, txtview50, txtview60, txtview70, txtview80;
	public SeekBar speedSeekBar;
	public RelativeLayout altmsglayout, mkRelativeLayout1;
	public int carRunningSndId;
	/**
	 * Rebuilt for every drive in the trigger-105 branch of animSet and stopped in the trigger-101
	 * branch.
	 */
	public AnimationDrawable roadAnim;
	public SoundPool soundPoolCarSound;
	
	/**
	 * The chosen speed, equal to seek bar progress times 10; 0 means no speed is chosen, and
	 * startDrive then shows the message layout instead of driving.
	 */
	public int speed = 0;
	/**
	 * Distance in dp that the car moves during a drive, set in onProgressChanged from the progress
	 * step.
	 */
	public int distance = 0;
	/**
	 * Number of completed drives; it picks which result row and trial images to update, and at 4
	 * the exercise ends.
	 */
	public int trialCount = 0;
	/**
	 * Speeds already driven, added when a drive's car animation ends; the seek bar listeners step
	 * past any progress whose speed is in this list.
	 */
	public ArrayList<Integer> speedlist = new ArrayList<Integer>();
	/**
	 * Label highlighted by the last changeSpeed call, so the next call can dim it again; null
	 * until the first call.
	 */
	public TextView pretextview = null;
	/**
	 * Value the timer shows while the car moves; reset to 0 by startDrive and increased by one
	 * each tick.
	 */
	public int leftdistance = 0;
	/**
	 * Timer period in ms, 4000 divided by the speed, so the counter reaches the speed in roughly
	 * the 4000 ms the car takes.
	 */
	public int leftdtimetime = 0;
	/**
	 * True while altmsglayout is shown, so that hiding it happens once, from either the seek bar
	 * touch or the close button.
	 */
	public boolean showingMsg = false;
	/**
	 * Value at which the timer stops counting; set to the chosen speed.
	 */
	public int leftd = 0;
	public RelativeLayout rootContainer;

	public CustomView(Context context) {
		super(context);
		
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent and then added as this layout's only direct child.
			rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l13_t01_sc01, null);
			this.addView(rootContainer);
		
		// Must run before the listener below is set, since it assigns speedSeekBar and every other
		// view field.
		loadContainer();
		// Starts narration step 1; each clip's completion starts the next step (see playMyAudio).
		playMyAudio(1, "cbse_g08_s01_l13_01_sc01_1a", 0);
		
		ResourceUtil.forceGcAndNotify();
		
		speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
					
				// Runs when the finger lifts and repeats the skip rules of onProgressChanged.
				int progress = seekBar.getProgress();
				
				// Progress 0 is never kept, so speed never becomes 0 from the bar; it is bumped to
				// step 1.
				if(progress == 0){
					seekBar.setProgress(progress + 1);
				}else{
					// A used speed advances one step; at step 8 it wraps to 0, which
					// onProgressChanged then bumps to 1.
					if(speedlist.contains(new Integer(progress*10))){
						if(progress == 8){
							seekBar.setProgress(0);
						}else{
							seekBar.setProgress(progress+1);
						}
							
					
					}else{
						changeSpeed();	
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Touching the bar hides the message by sliding it down 100 dp while fading it
				// out; trigger 103 has no end handler.
				if(showingMsg ){
					animSet(103, altmsglayout, 1, 0, 1000, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(100));
					showingMsg = false;
				}
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Calling setProgress here re-enters this listener with the new value, so the step
				// rules repeat until an allowed step is reached.
				if(progress == 0){
					seekBar.setProgress(progress + 1);
				}else{
				// Speed for the step, e.g. progress 4 gives 40.
				int tempspeed = progress * 10;
				// Skips used speeds by stepping on; e.g. with 30 and 40 used, landing on step 3
				// moves to 4 and then to 5, where speed 50 is taken.
				if(speedlist.contains(new Integer(tempspeed))){
					// this speed was already tried, skip to the next one
					seekBar.setProgress(progress == 8 ? 0 : progress + 1);
					return;
				}
					// Set before changeSpeed so the highlight matches the new step.
					speed= tempspeed;
					changeSpeed();
					
					// True while fewer than four drives have completed; after that, moving the bar
					// only shows the alert.
					if(trialCount <= 3){
						speed = tempspeed;
					leftd = speed;	
					
					if(progress > 0){
						// e.g. speed 40 gives a period of 100 ms, so counting 0 to 40 takes about
						// 4000 ms; speed 80 gives 50 ms.
						leftdtimetime= 4000/ speed;
					}else{
						leftdtimetime = 0;
					}
					
					if(speedlist.contains(new Integer(speed))){
						speed = 0;
						startbtn.setEnabled(false);
						startbtn.setClickable(false);
					}else{
						startbtn.setEnabled(true);
						startbtn.setClickable(true);
					}
					
					// Distance grows 40 dp per step from 26 dp, e.g. step 3 gives 26 + 2 * 40 =
					// 106 dp; step 8 starts from 22 instead, giving 22 + 7 * 40 = 302 dp.
					if(speed == 80){
						distance = 22 + (progress-1) * 40;
					}else{
						distance = 26 + (progress-1) * 40;
					}
				
					}else{
						showAlert("You completed four trial!");
					}
				}
				
			}
		});
		
		
		
		// When the screen is destroyed, views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {		
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
	}


	
	/**
	 * Runs an alpha fade from fStart to fEnd and a move from (xfStart, yfStart) to (xfEnd, yfEnd)
	 * pixels as one set, both after animStartTime ms. When the move ends, trigger 105 starts a
	 * drive's car move, road loop and timer, and trigger 101 records the finished drive; the other
	 * triggers used here (102, 103, -3) only animate.
	 */
	final void animSet(final int trigger, View animView, float fStart, float fEnd,
			int animDuration, int animStartTime,float xfStart, float xfEnd, float yfStart, float yfEnd){
		
		/*fStart float type like 0f,1f etc..*/
		AlphaAnimation alpAnim = ViewHelper.clearAndCreateAlpha(animView, fStart, fEnd);
		alpAnim.setDuration(animDuration);
		alpAnim.setStartOffset(animStartTime);
		alpAnim.setFillAfter(true);
		
		
		// The offsets are relative to the view's laid-out position; a start offset of e.g. 80 dp
		// on y with end 0 makes the view slide up into place.
		TranslateAnimation tranAnim = new TranslateAnimation(xfStart, xfEnd, yfStart, yfEnd);
		tranAnim.setDuration(animDuration);
		
		AnimationSet set=ViewHelper.alphaOffsetAnimationSet(tranAnim, animStartTime, true, true);
		
		ViewHelper.fillAndAddTwo(set, true, alpAnim, tranAnim);
		
		animView.startAnimation(set);
		
		// Attached after startAnimation, which is still before the end callback, since the
		// animation only advances on later frames.
		tranAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// End of the 4000 ms car move: the drive is over.
				if(trigger == 101){ // after animation is end for car car use
					// Recorded so this speed is skipped by the seek bar from now on.
					speedlist.add(new Integer(speed ));
	
			
						// trialCount is still this drive's zero-based index here; the row gets the
						// speed, and the trial images are swapped to mark this trial and the next.
						if(trialCount == 0){
							distancetxtview1.setText(""+speed);
							ResourceUtil.setBackgroundCompat(trialbut1imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_02")));
							ResourceUtil.setBackgroundCompat(trialbut2imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_05")));
						}
						else if(trialCount == 1){
							distancetxtview2.setText("" + speed);
							ResourceUtil.setBackgroundCompat(trialbut2imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_04")));
							ResourceUtil.setBackgroundCompat(trialbut3imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_07")));
						}
						else if(trialCount == 2){
							distancetxtview3.setText("" + speed);
							ResourceUtil.setBackgroundCompat(trialbut3imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_06")));
							ResourceUtil.setBackgroundCompat(trialbut4imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_09")));
							}
						else if(trialCount == 3){
							distancetxtview4.setText("" + speed);
						}

					// Stops the road loop started in the trigger-105 branch.
					roadAnim.stop();
					
					trialCount++;
					
					// Up to three completed drives leave more to do; the fourth fades in the
					// well-done layout and makes it clickable.
					if(trialCount <= 3){
				    speedSeekBar.setEnabled(true);
					startbtn.setEnabled(true);
					startbtn.setClickable(true);
					}else{						
						fadeInAnim(-1,welldonealtmsglayout, 0, 1, 500, 0);
						welldonealtmsglayout.setClickable(true);
					}
					startbtn.setEnabled(false);
					startbtn.setClickable(false);
					
					
					playMyAudio(111, "", 0);
					rightseeklayout.setClickable(false);
					
				}else if(trigger == 105){ // after animation of car position is end
					// Full opacity throughout; the car moves distance dp to the right in 4000 ms,
					// and fill-after keeps it at the end point.
					animSet(101, carimgview, 1, 1, 4000, 0, 0,
							ResourceUtil.getDpAsPixelX(distance), 0, 0);
					roadAnim = new AnimationDrawable();
					
					// Not one-shot, so the frames repeat until roadAnim.stop() in the trigger-101
					// branch.
					roadAnim.setOneShot(false);
					
					 // Each of the nine frames shows for 1000 / speed ms using integer division,
					 // e.g. 50 gives 20 ms and 80 gives 12 ms, so a higher speed loops the road
					 // faster.
					 int speedAni = 1000 / speed;
					
					 roadAnim.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_31")), speedAni);
					 roadAnim.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_32")), speedAni);
					 roadAnim.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_33")), speedAni);
					 roadAnim.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_34")), speedAni);

					 roadAnim.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_35")), speedAni);
					 roadAnim.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_36")), speedAni);
					 roadAnim.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_37")), speedAni);
					 roadAnim.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_38")), speedAni);
					 roadAnim.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_39")), speedAni);
					
					roadslideimgview.setBackgroundDrawable(roadAnim);
					
					 roadAnim.start();
					
					// The counter starts together with the car move, so both run over about 4000
					// ms.
					startMyTimer();
				}
			}
		});
		
	}
	
	/**
	 * Dims the previously highlighted label, then sets the number image and a full-white label for
	 * the current speed; a speed outside 0 to 80 in steps of 10 matches no branch and leaves
	 * pretextview unchanged.
	 */
	private void changeSpeed(){
		if(pretextview != null){
			pretextview.setTextColor(Color.parseColor("#80FFFFFF"));
		}
		
		if(speed == 0){
			ResourceUtil.setBackgroundCompat(numberimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_16")));
			txtview0.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview = txtview0;
		}else if(speed == 10){
			ResourceUtil.setBackgroundCompat(numberimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_17")));
			txtview10.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview = txtview10;
			
		}else if(speed == 20){
			ResourceUtil.setBackgroundCompat(numberimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_18")));
			txtview20.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview = txtview20;
		}else if(speed == 30){
			ResourceUtil.setBackgroundCompat(numberimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_19")));
			txtview30.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview = txtview30;
		}else if(speed == 40){
			ResourceUtil.setBackgroundCompat(numberimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_20")));
			txtview40.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview = txtview40;
		}else if(speed == 50){
			ResourceUtil.setBackgroundCompat(numberimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_21")));
			txtview50.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview = txtview50;
		}else if(speed == 60){
			ResourceUtil.setBackgroundCompat(numberimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_22")));
			txtview60.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview = txtview60;
		}else if(speed == 70){
			ResourceUtil.setBackgroundCompat(numberimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_23")));
			txtview70.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview = txtview70;
		}else if(speed == 80){
			ResourceUtil.setBackgroundCompat(numberimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_24")));
			txtview80.setTextColor(Color.parseColor("#FFFFFF"));
			pretextview = txtview80;
		}
	}
	
	
	/**
	 * Animation method with Listeners
	 * 
	 * @param trigger
	 *            Step handled when the animation ends
	 * @param animView
	 *            View to be animated
	 * @param iStart
	 *            Start alpha for animation
	 * @param iEnd
	 *            End alpha for animation
	 * @param animDuration
	 *            Animation Duration
	 * @param animStartTime
	 *            Animation Start Offset
	 */
	final void fadeInAnim(final int trigger, View animView, int iStart, int iEnd,
			int animDuration, int animStartTime) {

		// Alpha values are ints here, so only fully hidden (0) or fully shown (1) are used.
		AlphaAnimation fadeInAnimation = new AlphaAnimation(iStart, iEnd);
		fadeInAnimation.setDuration(animDuration);
		fadeInAnimation.setStartOffset(animStartTime);
		fadeInAnimation.setFillAfter(true);
		animView.startAnimation(fadeInAnimation);
		
		fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Trigger 1: once the highlight has faded in, it fades out again after a 5000 ms
				// offset; trigger 2 does nothing at its end.
				if(trigger == 1){
					fadeInAnim(2, heighlighthrimgview, 1, 0, 500, 5000);					
				}else if(trigger == 4){
					topbackimgview.setClickable(false);
					speedSeekBar.setEnabled(true);
				}
			}
		});
	}
	
	/**
	 * Finds every view in the inflated layout, sets its image, and attaches listeners; the seek
	 * bar and start button start disabled.
	 */
	private void loadContainer(){
		
		rightseeklayout = (LinearLayout)findViewById(R.id.rightseeklayout);
		
		// Starts the exercise with no speeds used.
		speedlist.clear();
		speedSeekBar = (SeekBar)findViewById(R.id.speedSeekBar);
		speedSeekBar.setThumb(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_15")));
		speedSeekBar.setPivotX(ResourceUtil.getDpAsPixelX(10));
		speedSeekBar.setPivotY(ResourceUtil.getPixelsForDpX(10));
		
		// Positions the bar by translation rather than by layout; 337 dp for y is also converted
		// with the x helper.
		speedSeekBar.setTranslationX(ResourceUtil.getDpAsPixelX(324));
		speedSeekBar.setTranslationY(ResourceUtil.getDpAsPixelX(337));
		// Stays disabled until the start button's cover fades out (fadeInAnim trigger 4).
		speedSeekBar.setEnabled(false);
		
		// A two-layer drawable with the ids the SeekBar looks up: the background band underneath
		// and the clipped progress band on top.
		Drawable progress = new SeekBarBackgroundDrawable(getContext());
		Drawable background = new ColorDrawable(Color.parseColor("#fbbc05"));
		// A horizontal ClipDrawable anchored left shows only the part of the color band set by the
		// level the SeekBar gives it, i.e. the filled part of the bar.
		Drawable prgdrawable = new SeekBarProgressDrawable(background, Gravity.LEFT, ClipDrawable.HORIZONTAL, getContext());
		Drawable[] layers = new Drawable[2];
		layers[0] = progress;
		layers[1] = prgdrawable;
		LayerDrawable layerdrawable = new LayerDrawable(layers);
		layerdrawable.setId(0, android.R.id.background);
		layerdrawable.setId(1, android.R.id.progress);
		speedSeekBar.setProgressDrawable(layerdrawable);
		
		roadimgview = (ImageView) findViewById(R.id.roadimgview);
		ResourceUtil.setBackgroundCompat(roadimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_50")));
		bgimgview = (ImageView)findViewById(R.id.bgimgview);
		ResourceUtil.setBackgroundCompat(bgimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_29")));
		carimgview = (ImageView)findViewById(R.id.carimgview);
		ResourceUtil.setBackgroundCompat(carimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_12")));
		speedtxtview1 = (TextView)findViewById(R.id.speedtxtview1);
		distancetxtview1 = (TextView)findViewById(R.id.distancetxtview1);
		speedtxtview2 = (TextView)findViewById(R.id.speedtxtview2);
		distancetxtview2 = (TextView)findViewById(R.id.distancetxtview2);
		speedtxtview3 = (TextView)findViewById(R.id.speedtxtview3);
		distancetxtview3 = (TextView)findViewById(R.id.distancetxtview3);
		speedtxtview4 = (TextView)findViewById(R.id.speedtxtview4);
		distancetxtview4 = (TextView)findViewById(R.id.distancetxtview4);
		
		startbtn = (Button)findViewById(R.id.startbtn);
		ResourceUtil.setBackgroundCompat(startbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_13")));
		// A touch listener rather than a click listener, so it can swap the pressed image on down
		// and act on up.
		startbtn.setOnTouchListener(new StartBtnTouchListener());
		// Enabled again only when onProgressChanged takes a new speed.
		startbtn.setEnabled(false);
		startbtn.setClickable(false);
		
		trialbut1imgview = (ImageView)findViewById(R.id.but1imgview);
		ResourceUtil.setBackgroundCompat(trialbut1imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_03")));
		trialbut2imgview = (ImageView)findViewById(R.id.but2imgview);
		ResourceUtil.setBackgroundCompat(trialbut2imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_04")));
		trialbut3imgview = (ImageView)findViewById(R.id.but3imgview);
		ResourceUtil.setBackgroundCompat(trialbut3imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_06")));
		trialbut4imgview = (ImageView)findViewById(R.id.but4imgview);
		ResourceUtil.setBackgroundCompat(trialbut4imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_08")));
		
		roadslideimgview = (ImageView)findViewById(R.id.roadslideimgview);
		ResourceUtil.setBackgroundCompat(roadslideimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_31")));
		
		numberimgview = (ImageView)findViewById(R.id.numberimgview);
		ResourceUtil.setBackgroundCompat(numberimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_16")));
		
		
		// The 0 label gets no click listener; labels 10 to 80 jump the bar to their step in
		// onClick.
		txtview0 = (TextView)findViewById(R.id.txtview0);
		txtview10 = (TextView)findViewById(R.id.txtview10);
		txtview10.setOnClickListener(this);
		txtview20 = (TextView)findViewById(R.id.txtview20);
		txtview20.setOnClickListener(this);
		txtview30 = (TextView)findViewById(R.id.txtview30);
		txtview30.setOnClickListener(this);
		txtview40 = (TextView)findViewById(R.id.txtview40);
		txtview40.setOnClickListener(this);
		txtview50 = (TextView)findViewById(R.id.txtview50);
		txtview50.setOnClickListener(this);
		txtview60 = (TextView)findViewById(R.id.txtview60);
		txtview60.setOnClickListener(this);
		txtview70 = (TextView)findViewById(R.id.txtview70);
		txtview70.setOnClickListener(this);
		txtview80 = (TextView)findViewById(R.id.txtview80);
		txtview80.setOnClickListener(this);
		
		distancelefttxtview = (TextView)findViewById(R.id.distancelefttxtview);
		// The font is read from the app's assets folder.
		Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "font/RobotoThin.ttf");
		distancelefttxtview.setTypeface(tf);
		
		heighlighthrimgview = (ImageView)findViewById(R.id.heighlighthrimgview);
		ResourceUtil.setBackgroundCompat(heighlighthrimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_40")));
		
		altmsglayout = (RelativeLayout)findViewById(R.id.altmsglayout);
		closemsgbtn = (Button)findViewById(R.id.closemsgbtn);
		ResourceUtil.setBackgroundCompat(closemsgbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_44")));
		closemsgbtn.setOnClickListener(this);
		tabbtnimgview = (ImageView)findViewById(R.id.tabbtnimgview);
		ResourceUtil.setBackgroundCompat(tabbtnimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_42")));
		speedsetimgview = (ImageView)findViewById(R.id.speedsetimgview);
		ResourceUtil.setBackgroundCompat(speedsetimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_41")));
		
		coveredDistimgview = (ImageView)findViewById(R.id.coveredDistimgview);
		ResourceUtil.setBackgroundCompat(coveredDistimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_07_48")));
		repeatimgview = (ImageView)findViewById(R.id.repeatimgview);
		ResourceUtil.setBackgroundCompat(repeatimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_43")));
		
		startActbtn = (Button)findViewById(R.id.startActbtn);
		ResourceUtil.setBackgroundCompat(startActbtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_47")));
		startActbtn.setOnTouchListener(new StartBtnTouchListener());
		topbackimgview = (RelativeLayout) findViewById(R.id.topbackimgview);
		// While clickable, this cover consumes touches so the controls under it cannot be used
		// before the start button is pressed.
		topbackimgview.setClickable(true);
		
		welldonealtmsglayout = (RelativeLayout) findViewById(R.id.welldonealtmsglayout);
		welldonebacklayout = (RelativeLayout) findViewById(R.id.welldonebacklayout);
		ResourceUtil.setBackgroundCompat(welldonebacklayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_48")));
		msgthumbimageView = (ImageView)findViewById(R.id.msgthumbimageView);
		ResourceUtil.setBackgroundCompat(msgthumbimageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_49")));
		
		mkRelativeLayout1 = (RelativeLayout)findViewById(R.id.mkRelativeLayout1);
		ResourceUtil.setBackgroundCompat(mkRelativeLayout1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_14")));
	}
	
	/**
	 * Shared by both start buttons: on press it shows the pressed image; on release it restores
	 * the normal image and runs the action. Android only calls onTouch while the view is enabled,
	 * so disabling startbtn is what blocks a drive.
	 */
	class StartBtnTouchListener implements View.OnTouchListener {
		
		public StartBtnTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				if (v == startbtn) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_25")));
				} else if (v == startActbtn) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_46")));
				} 
				break;

			case MotionEvent.ACTION_UP:
				
				if (v == startbtn) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_13")));
					// Starts a drive, or shows the message when no speed is chosen.
					startDrive();
				} else if (v == startActbtn) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_01_47")));
					// Fades out the cover over 500 ms; its end callback enables the seek bar.
					fadeInAnim(4, topbackimgview, 1, 0, 500, 0);
					startActbtn.setClickable(false);
					
				} 
				break;
			default:
				break;
			}
			
		

			// Returning false leaves the event to the button's own touch handling as well.
			return false;

		}
	}
	
	/**
	 * Plays audioName after delay ms, then, on completion, releases the player and runs the next
	 * step: steps 1 to 3 each play the next clip and animate hint views, and step 4 shows the
	 * repeat hint and the start button. Other step values only play the clip.
	 */
	final void playMyAudio(final int step, final String audioName, int delay) {
		
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				
				ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						if (step == 1) {
							playMyAudio(2, "cbse_g08_s01_l13_01_sc01_1b", 0);
							// The highlight fades in 2000 ms after narration step 2 starts.
							fadeInAnim(1, heighlighthrimgview, 0, 1, 500, 2000);
						}
						else if (step == 2) {
							playMyAudio(3, "cbse_g08_s01_l13_01_sc01_1c", 0);
							// The speed-setting hint slides in from 80 dp to the left; the tab
							// hint comes down from 80 dp above 2800 ms later.
							animSet(-3, speedsetimgview, 0, 1, 500, 500, ResourceUtil.getDpAsPixelX(-80), 0, 0, 0);
							animSet(-3, tabbtnimgview, 0, 1, 500, 2800, 0, 0, ResourceUtil.getDpAsPixelX(-80), 0);
						}
						else if (step == 3) {
							playMyAudio(4, "cbse_g08_s01_l13_01_sc01_1d", 0);
							animSet(-3, coveredDistimgview, 0, 1, 500, 4000, 0, 0, ResourceUtil.getDpAsPixelX(80), 0);
						}
						else if (step == 4) {
							animSet(-3, repeatimgview, 0, 1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(80), 0);
							// The start button is shown last, 400 ms after the repeat hint,
							// sliding up from 100 dp below.
							animSet(-3, startActbtn, 0, 1, 500, 400, 0, 0, ResourceUtil.getDpAsPixelX(100), 0);
						}
					}
				});
			}
		},delay);
	}
	
	@Override
	public void onClick(View v) {

		int id = v.getId();
		// Every click plays the effect sound, even when no branch below matches.
		ResourceUtil.playSfxSound();
		if(id == R.id.closemsgbtn){

			// Only hides the message when it is shown, and disables the close button until
			// startDrive shows it again.
			if(showingMsg){
				animSet(103, altmsglayout, 1, 0, 1000, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(100));
				showingMsg = false;
				closemsgbtn.setEnabled(false);
			}
		}
		else if(id == R.id.txtview10){
			// setProgress triggers onProgressChanged, which applies the skip rules and sets speed;
			// changeSpeed then highlights whichever speed was kept.
			speedSeekBar.setProgress(1);
			changeSpeed();
		}else if(id == R.id.txtview20){
			speedSeekBar.setProgress(2);
			changeSpeed();
		}else if(id == R.id.txtview30){
			speedSeekBar.setProgress(3);
			changeSpeed();
		}else if(id == R.id.txtview40){
			speedSeekBar.setProgress(4);
			changeSpeed();
		}else if(id == R.id.txtview50){
			speedSeekBar.setProgress(5);
			changeSpeed();
		}else if(id == R.id.txtview60){
			speedSeekBar.setProgress(6);
			changeSpeed();
		}else if(id == R.id.txtview70){
			speedSeekBar.setProgress(7);
			changeSpeed();
		}else if(id == R.id.txtview80){
			speedSeekBar.setProgress(8);
			changeSpeed();
		}
	}
	
		
	/**
	 * Shows a modal dialog with one button that closes it.
	 */
	private void showAlert(String str){
		new AlertDialog.Builder(getContext())
		.setMessage(str)
		.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog, int which) {
							dialog.cancel();
					}
				}).setIcon(android.R.drawable.ic_dialog_alert)
		.show();
	}
	
	
	/**
	 * With no speed chosen it slides the message in; otherwise it locks the controls, resets the
	 * counter, starts the 1000 ms delay before the car moves, dims the chosen speed's label and
	 * writes the speed into the current trial's row.
	 */
	private void startDrive(){
		rightseeklayout.setClickable(true);
		if(speed == 0){
			if(!showingMsg){	
			// The message fades in while moving up from 80 dp below to 10 dp above its position.
			animSet(102, altmsglayout, 0, 1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(80), ResourceUtil.getDpAsPixelX(-10));
			showingMsg = true;
			closemsgbtn.setEnabled(true);
			}
		}else{
			
			speedSeekBar.setEnabled(false);
			startbtn.setEnabled(false);
			startbtn.setClickable(false);
			leftdistance = 0;
			// This move does nothing visible; its end handler (trigger 105) starts the real drive
			// after the 1000 ms offset.
			animSet(105, carimgview, 1, 1, 10, 1000, 0, 0,0, 0);
			// Step 5 has no completion branch, so only the clip plays.
			playMyAudio(5, "cbse_g08_s01_l13_01_sc01_1f", 0);
			
			if(speed == 0){
				txtview0.setTextColor(Color.parseColor("#60FFFFFF"));
				txtview0.setAlpha((float) 0.5);
			}else if(speed == 10){
				txtview10.setTextColor(Color.parseColor("#60FFFFFF"));
				txtview10.setAlpha((float) 0.5);
			}else if(speed == 20){
				txtview20.setTextColor(Color.parseColor("#60FFFFFF"));
				txtview20.setAlpha((float) 0.5);
			}else if(speed == 30){
				txtview30.setTextColor(Color.parseColor("#60FFFFFF"));
				txtview30.setAlpha((float) 0.5);
			}else if(speed == 40){
				txtview40.setTextColor(Color.parseColor("#60FFFFFF"));
				txtview40.setAlpha((float) 0.5);
			}else if(speed == 50){
				txtview50.setTextColor(Color.parseColor("#60FFFFFF"));
				txtview50.setAlpha((float) 0.5);
			}else if(speed == 60){
				txtview60.setTextColor(Color.parseColor("#60FFFFFF"));
				txtview60.setAlpha((float) 0.5);
			}else if(speed == 70){
				txtview70.setTextColor(Color.parseColor("#60FFFFFF"));
				txtview70.setAlpha((float) 0.6);
			}else if(speed == 80){
				txtview80.setTextColor(Color.parseColor("#60FFFFFF"));
				txtview80.setAlpha((float) 0.5);
			}
			
			
			// trialCount is only raised when the car move ends, so it still indexes this drive's
			// row.
			if(trialCount == 0){
				ViewHelper.appendIntAndSetText(new StringBuilder().append(""), speed, speedtxtview1);
			}else if(trialCount == 1){
				ViewHelper.appendIntAndSetText(new StringBuilder().append(""), speed, speedtxtview2);
				
			}else if(trialCount == 2){
				ViewHelper.appendIntAndSetText(new StringBuilder().append(""), speed, speedtxtview3);

				}else if(trialCount == 3){
					ViewHelper.appendIntAndSetText(new StringBuilder().append(""), speed, speedtxtview4);

			}
		}
	}
	
	// timer function
	private void startMyTimer() {

		// Runs a repeating task every leftdtimetime ms, starting at once. Each tick shows
		// leftdistance and adds one until it equals leftd, then the timer cancels itself.
		final Timer timer = new Timer();
		
		// Created on the thread that calls startMyTimer (here the animation callback), so the UI
		// work posted below runs there and not on the Timer's own thread.
		final Handler handler = new Handler();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {

					@Override
					public void run() {
						
						
						if (leftdistance <= speed) {
							// Values below 10 are padded to two digits, e.g. 7 shows as "07".
							if(leftdistance < 10){
								distancelefttxtview.setText("0" + leftdistance);
						}else{
							distancelefttxtview
							.setText("" + leftdistance);
						}

							// Stops once the shown value equals leftd, the chosen speed; e.g.
							// speed 40 stops after showing 40.
							if(leftdistance == leftd){
								
								timer.cancel();
								timer.purge();
					
							}else {
								leftdistance++;
							}
						}
					}

				});
			}
		}, 0, leftdtimetime);
	}

	
	
	/**
	 * Progress layer whose drawing area is narrowed to a band dy pixels tall, centred vertically,
	 * and reaching 20 px past the right edge, matching the background band.
	 */
	public class SeekBarProgressDrawable extends ClipDrawable {
		public Paint mPaint;
		public Rect mRect ;
		/**
		 * Band thickness, 10 dp in pixels.
		 */
		public float dy ; 
		
		@SuppressWarnings("deprecation")
		public SeekBarProgressDrawable(Drawable drawable, int gravity, int orientation, Context context) {
			super(drawable, gravity,orientation);
			mPaint = new Paint();
			mPaint.setColor(Color.parseColor("#4c584b"));
			dy = ResourceUtil.getDpAsPixelX(10);
		}
		
		@Override
		 public void draw(Canvas canvas) {
			// The band is computed from the bounds at first draw and kept; setBounds then makes
			// the clip area that band.
			if (mRect == null) {
				mRect = new Rect(getBounds().left, (int)(getBounds().centerY()-dy/2), getBounds().right+20, (int)(getBounds().centerY()+ dy/2));
				setBounds(mRect);
			}
			super.draw(canvas);
		}

		@Override
		public void setAlpha(int alpha) {
			mPaint.setAlpha(alpha);	
		}
		
		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setColorFilter(ColorFilter cf) {	
		}
	}





	/**
	 * Background layer: a solid band of mPaint's color, dy pixels tall, centred vertically,
	 * reaching 20 px past the right edge.
	 */
	public class SeekBarBackgroundDrawable extends Drawable {
		
		
		public Paint mPaint;
		public float dy;
		
		@SuppressWarnings("deprecation")
		public SeekBarBackgroundDrawable(Context context) {
			mPaint = new Paint();
			mPaint.setColor(Color.parseColor("#4c584b"));
			dy = ResourceUtil.getDpAsPixelX(10);
		}
		@Override
		public void draw(Canvas canvas) {
			// e.g. bounds with top 0 and bottom 40 give centerY 20; with dy of 30 px the band runs
			// from y 5 to y 35.
			canvas.drawRect(getBounds().left, getBounds().centerY()-dy/2, getBounds().right+20, getBounds().centerY()+ dy/2 , mPaint);
		}

		@Override
		public void setAlpha(int alpha) {
			mPaint.setAlpha(alpha);
		}
		
		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
		}
	}

}
