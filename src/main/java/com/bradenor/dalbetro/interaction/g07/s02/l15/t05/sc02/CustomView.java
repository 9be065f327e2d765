/*
 * Runs a six-step narrated video screen. After an intro audio ends, a static image fades out and
 * the video area fades in, and the end of that fade starts step 1. Step 1's StepVideoListener then
 * chains the step videos one after another. Each step pairs a highlighted step image, a caption
 * that slides up into view, and a step video. Releasing a touch on one of six top buttons fades
 * the current caption and highlight, then jumps straight to that step. preButtonClicked is the
 * state shared with StepVideoListener: it names the highlight to fade out next.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t05.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener{
	public RelativeLayout rootContainer;
	public VideoView videoView;
	/**
	 * The step image currently highlighted, faded out by the next touch. It stays null through the
	 * first automatic step 1 video, so a touch during that video fades no highlight.
	 */
	public ImageView preButtonClicked;
	public ImageView step1btn,step2btn,step3btn,step4btn,step5btn,step6btn;

	/**
	 * Touch targets for the six steps; all route to onTouch, which picks the step by view id.
	 */
	public Button step1TopClick,step2TopClick,step3TopClick,step4TopClick,step5TopClick,step6TopClick;

	public TextView osttextView;

	/**
	 * ost1 to ost6 hold one caption per step; loadContainer fills them and StepVideoListener reads
	 * them.
	 */
	public String ost1;
	public Context myCtx;
	public String ost2;
	public String ost3;
	public String ost4;
	public String ost5;

	public String ost6;

	/**
	 * thumbInsLayout appears only after the full automatic loop; staticimagelayout and
	 * videototallayout are swapped by the intro fade.
	 */
	public RelativeLayout thumbInsLayout;
	public RelativeLayout staticimagelayout;
	public RelativeLayout videototallayout;
	public SeekBar stepseekbar;
	
	/**
	 * The inflated layout is added as a child before loadContainer because findViewById on this
	 * view searches its children and would return null before addView. Inflating with a null root
	 * means the XML root's own layout parameters are not applied.
	 */
	public CustomView(Context context) {
		super(context);
		myCtx=context;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 			
		 
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g07_s02_l15_t5_02, null);
		this.addView(rootContainer);
		
		loadContainer();
		// On screen destroy, disposes this layout and then releases the media player through
		// ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {				
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Fills the captions, binds the views and touch listeners, then starts the intro audio; the
	 * whole step sequence waits on that audio's completion.
	 */
	private void loadContainer() {

		ost1 = "Take a circular disc.";
		ost2 = "Divide the disc in seven parts.";
		ost3 = "Paint the disc in seven colours: red, orange, yellow, green, blue, indigo and violet.";
		ost4 = "Take a pen or a rod and stick it to the middle of the disc.";
		ost5 = "Rotate the disc.";
		ost6 = "You will notice that the disc appears white in colour instead of the seven colours painted on it. This disc is also known as\nNewton\u2019s disc. The experiment allows you to conclude that white light comprises of seven colours.";
		
		videoView = (VideoView) findViewById(R.id.videoView);
		step1btn = (ImageView) findViewById(R.id.step1btn);
		step2btn = (ImageView) findViewById(R.id.step2btn);
		step3btn = (ImageView) findViewById(R.id.step3btn);
		step4btn = (ImageView) findViewById(R.id.step4btn);
		step5btn = (ImageView) findViewById(R.id.step5btn);
		step6btn = (ImageView) findViewById(R.id.step6btn);
		
		step1TopClick = (Button) findViewById(R.id.step1TopClick);
		step1TopClick.setOnTouchListener(this);
		step2TopClick = (Button) findViewById(R.id.step2TopClick);
		step2TopClick.setOnTouchListener(this);
		step3TopClick = (Button) findViewById(R.id.step3TopClick);
		step3TopClick.setOnTouchListener(this);
		step4TopClick = (Button) findViewById(R.id.step4TopClick);
		step4TopClick.setOnTouchListener(this);
		step5TopClick = (Button) findViewById(R.id.step5TopClick);
		step5TopClick.setOnTouchListener(this);
		step6TopClick = (Button) findViewById(R.id.step6TopClick);
		step6TopClick.setOnTouchListener(this);
		
		osttextView = (TextView) findViewById(R.id.osttextView);
		thumbInsLayout = (RelativeLayout) findViewById(R.id.thumbInsLayout);
		staticimagelayout = (RelativeLayout) findViewById(R.id.staticimagelayout);
		videototallayout = (RelativeLayout) findViewById(R.id.videototallayout);
		
		// after the intro audio, swap the static image for the video area; its animation end starts step 1
		ResourceUtil.playAudio("cbse_g07_s02_l15_05_02",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// All translation arguments are 0, so this is a pure fade: the image goes from
				// alpha 1 to 0 over 500 ms.
				animSet(staticimagelayout, -10, 0, 0, 0,0, 1.0f, 0.0f, 500, 0);
				// The video area fades from alpha 0 to 1 at the same time, and only this call uses
				// type 11, so only its end starts step 1.
				animSet(videototallayout, 11, 0, 0, 0,0, 0.0f, 1.0f, 500, 0);
				// A view at alpha 0 still receives touches, so this keeps the hidden image from
				// handling clicks.
				staticimagelayout.setClickable(false);
			}
		});
	}
	
	/**
	 * Plays videoName with a StepVideoListener for stepNumber, so the video's end advances to the
	 * next step.
	 */
	private void playMyVideoAtFirstTime(String videoName,int stepNumber) {
		ResourceUtil.playVideo(videoView, videoName, new StepVideoListener(this,stepNumber));
	}
	
	/**
	 * Touch-driven step 1: highlights step1btn, slides the caption in and plays the video with no
	 * StepVideoListener, unlike the automatic chain.
	 */
	private void runStep1(){
		preButtonClicked = step1btn;
		animSet(step1btn,-2,0,0,0,0, 0f, 1.0f, 100, 10);
		
		osttextView.setText(ost1);
		// deltaX feeds translationY, so this moves the caption from 50 dp (in pixels) to 0 while
		// alpha goes from 0 to 1 over 500 ms after 10 ms: it rises as it fades in.
		animSet(osttextView,2,0,0,ResourceUtil.getPixelsForDpX(50),0, 0f, 1.0f, 500, 10);
		ResourceUtil.playVideo(videoView, "cbse_g07_s02_l15_t05_sc02_step1");
	}
	
	/**
	 * Same pattern as runStep1; steps 2 to 6 delay the caption fade-in by 100 ms instead of 10 ms.
	 */
	private void runStep2(){
		preButtonClicked = step2btn;
		animSet(step2btn, -3,0,0,0,0, 0f, 1.0f, 100, 10);
		osttextView.setText(ost2);
		animSet(osttextView, 3,0,0,ResourceUtil.getPixelsForDpX(50),0, 0f, 1.0f, 500, 100);
		ResourceUtil.playVideo(videoView, "cbse_g07_s02_l15_t05_sc02_step2");
	}
	
	private void runStep3(){
		preButtonClicked = step3btn;
		animSet(step3btn,-4, 0,0,0,0,0f, 1.0f, 100, 10);
		osttextView.setText(ost3);
		animSet(osttextView,4,0,0,ResourceUtil.getPixelsForDpX(50),0,0f, 1.0f, 500, 100);
		ResourceUtil.playVideo(videoView, "cbse_g07_s02_l15_t05_sc02_step3");
	}
	
	private void runStep4(){
		preButtonClicked = step4btn;
		animSet(step4btn,-5,0, 0,0,0,0f, 1.0f, 100, 10);
		osttextView.setText(ost4);
		animSet(osttextView,5,0,0,ResourceUtil.getPixelsForDpX(50),0,0f, 1.0f, 500, 100);
		ResourceUtil.playVideo(videoView, "cbse_g07_s02_l15_t05_sc02_step4");
	}
	
	private void runStep5(){
		preButtonClicked = step5btn;
		animSet(step5btn,-6,0, 0,0,0, 0f, 1.0f, 100, 10);
		osttextView.setText(ost5);
		animSet(osttextView,6,0,0,ResourceUtil.getPixelsForDpX(50),0,0f, 1.0f, 500, 100);
		ResourceUtil.playVideo(videoView, "cbse_g07_s02_l15_t05_sc02_step5");
	}
	
	private void runStep6(){
		preButtonClicked = step6btn;
		animSet(step6btn,-7,0, 0,0,0, 0f, 1.0f, 100, 10);
		osttextView.setText(ost6);
		animSet(osttextView,7,0,0,ResourceUtil.getPixelsForDpX(50),0,0f, 1.0f, 500, 100);
		ResourceUtil.playVideo(videoView, "cbse_g07_s02_l15_t05_sc02_step6");
	}
	/**
	 * Plays an alpha fade and two translations together over duration ms after sdelay ms. The
	 * parameter names do not match their use: translationY gets the values {deltaX, up} and
	 * translationX gets {left, deltaY}. type matters only when it is 11; every other value
	 * animates the same way.
	 */
	public void animSet(final View view, final int type, int left, int deltaY, int deltaX, int up, float alpha, float toAlpha, int duration,int sdelay) {
		final ObjectAnimator ob1 = ObjectAnimator.ofFloat(view, "alpha",alpha, toAlpha);
		ob1.setDuration(duration);
		ob1.setStartDelay(sdelay);
		ob1.start();
		final ObjectAnimator ob2 = ViewHelper.playFloatReturn(view, "translationY", new float[]{deltaX, up}, duration,sdelay);
		final ObjectAnimator ob3 = ViewHelper.playFloatReturn(view, "translationX", new float[]{left, deltaY}, duration,sdelay);
		
		// Only ob3, the translationX animator, carries the end listener, so the type 11 hand-off
		// fires when that translation finishes, 500 ms after the video area's fade begins.
		ob3.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {
				// type 11 marks the video area appearing: start the step sequence
				if(type == 11){
					ResourceUtil.playVideo(videoView, "cbse_g07_s02_l15_t05_sc02_step1", new StepVideoListener(CustomView.this,1));
					osttextView.setText(ost1);
					// This automatic step 1 neither sets preButtonClicked nor fades step1btn in;
					// StepVideoListener's step 1 case then fades step1btn out and step2btn in.
					animSet(osttextView, 2, 0, 0, ResourceUtil.getPixelsForDpX(50), 0, 0f, 1.0f, 500, 0);
				}
			}
			
			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
		
		// Playing all three together keeps the fade and both translations on the same duration and
		// start delay.
		AnimatorSet s = new AnimatorSet(); 
		s.playTogether(ob1, ob2, ob3);
		s.start();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		int vId = v.getId();
		// Down and move events return true so that the rest of the gesture keeps reaching this
		// listener; the step runs once per tap, on release.
		if(event.getActionMasked() != MotionEvent.ACTION_UP){
			return true;
		}
		
		// An exact compare with 1, so a caption that is mid-fade or hidden is not faded again.
		// With up = 50 dp, translationY goes from 0 to 50 dp and alpha from 1 to 0 over 100 ms,
		// sliding the caption down and out.
		if(osttextView.getAlpha() == 1){
			animSet(osttextView,1,0,0,0,ResourceUtil.getPixelsForDpX(50), 1.0f, 0.0f, 100, 0);
		}
		
		// Null until a step has set it. Otherwise the previous highlight fades out over 10 ms
		// before the chosen step fades its own image in.
		if(preButtonClicked != null){
			animSet(preButtonClicked, -1,0,0,0,0, 1f, 0.0f, 10, 0);
		}
		// Any other id still fades the caption and highlight but starts no step.
		switch (vId) {
		case R.id.step1TopClick:
				runStep1();
			break;
		case R.id.step2TopClick:
				runStep2();
			break;
		case R.id.step3TopClick:
				runStep3();
			break;
		case R.id.step4TopClick:
				runStep4();
			break;
		case R.id.step5TopClick:
				runStep5();
			break;

		case R.id.step6TopClick:
				runStep6();
			break;

		default:
			break;
		}
		
		// Returning true consumes the event, so the Button's own touch and click handling never
		// runs. Only the up event of a touch runs the step.
		return true;
	}

}
