/*
 * Runs a step-by-step identity exercise: an intro audio plays while a clickable overlay takes
 * taps, and the overlay fades out when the audio ends. The learner taps one of seven identity
 * panels and presses a check button, or presses a show-answer button to skip ahead. The panel
 * listener records the choice in shared fields (selectedIdentity, the selected panel and its cross
 * image). The check button compares that choice with the single identity each row accepts. A
 * correct answer or show-answer grows the next row with HeightAnimation, fades its content in and
 * advances current_row. After the third row both buttons fade out and are disabled; a wrong answer
 * outlines the panel in red, shows its cross and slides in a message.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc14;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;

public class CustomView extends DisposableRelativeLayout{
	public Context context;
	public RelativeLayout rootContainer;

	/**
	 * Panel colours: white fill with a light grey stroke when idle, cyan fill while a finger is
	 * down, grey fill once the panel is selected.
	 */
	public int ruleBackColor =Color.parseColor("#FFFFFF");
	public int ruleStrokeColor=Color.parseColor("#EEEEEE");
	public int ruleTDownColor = Color.parseColor("#2DEAFF");
	public int ruleSelColor=Color.parseColor("#D4D4D4");
	/**
	 * Grey backs the three row hint texts; pink fills the three row highlight boxes.
	 */
	public int textBackColor=Color.parseColor("#8f8f8f");
	public int highlightColor=Color.parseColor("#F1BECF");
	
	/**
	 * Corner radii in pixels, taken from ResourceUtil.getDpAsPixelX for 16 and 4; textRound rounds
	 * the buttons and hints, highlighBoxRound rounds the highlight boxes.
	 */
	public int  textRound =ResourceUtil.getDpAsPixelX(16);
	public int  highlighBoxRound=ResourceUtil.getDpAsPixelX(4);
	
	/**
	 * A single drawable that loadContainer sets as the background of all seven cross views.
	 */
	public BitmapDrawable crossBitmap;
	
	public RelativeLayout   msglayout ;
	public TextView msgtxtview;
	
	public TextView textView1;
	
	public ImageView amnIntoRuleImgview;
	public ImageView amnDevideRuleImgview;
	public ImageView ampowernruleImgview;
	public ImageView  ambIntoruleImgview;
	public ImageView ambdevideruleImgview;
	public ImageView a0ruleImgview;
	public ImageView aminusmruleImgview;
	
	public RelativeLayout secondrowlayout,thirdrowlayout,fourthrowlayout,upperlayout;
	public Button checkBtn,showAnsBtn;
	
	public TextView row1HintTxtView;
	public TextView row2HintTxtView;
	public TextView row3HintTxtView;
	
	public ImageView row1HImg;
	public ImageView row2HImg;
	public ImageView row3HImg;
	
	public ImageView firstExpimgview;
	/**
	 * Row being solved: 1 to 3 while rows remain, 4 once the last row is revealed. Only
	 * checkIdentity and showNextStep advance it, and they do so one row at a time.
	 */
	public int current_row=1;
	
	/**
	 * Chosen identity, 0 for none; checkRule maps the seven panels to 1..7 in the order they are
	 * declared above. It is reset to 0 after each correct check or show-answer.
	 */
	public int selectedIdentity=0;
	public ImageView amnIntowrngimgView;
	public ImageView amnDevidewrngimgView;
	public ImageView ampowernwrngimgView;
	public ImageView abmintowrngimgView;
	public ImageView abmdevidewrngimgView;
	public ImageView a0wrngimgView;
	public ImageView aminusmwrngimgView;
	/**
	 * The selected panel and its cross. The check button reads this pair to show wrong-answer
	 * feedback, so both are set together in checkRule and cleared together.
	 */
	public View ruleSelBut,rulewrngBtn;
	
	public int initialHeight, actualHeight;
	public ScrollView stepScrollView;
	/**
	 * panalPreSel is the last panel released, so its highlight can be undone on the next press.
	 * panalbutsel and panalwrngcrossSel are the panel and cross to restore or hide when a row is
	 * passed.
	 */
	public View panalPreSel=null;
	public View panalwrngcrossSel=null;
	public View panalbutsel=null;
	
	public RelativeLayout secondrowlayoutdown ,thirdrowlayoutdown,fourthrowlayoutdown;
	public ImageView secidImgview,secExpimgview;
	public ImageView thirdidImgview,thirdExpimgview;
	public ImageView fourthidImgview,fourthExpImgview;
		
	/**
	 * Inflation and addView have to come before loadContainer, because every findViewById there
	 * searches the inflated tree. The intro audio starts only after all views are wired, since its
	 * completion handler uses upperlayout.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent and then added by hand, so rootContainer is the only child of
		// this layout.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l12_t02_sc06, null);
		addView(rootContainer);
		
		loadContainer();
		playMyAudio(1,"cbse_g08_s01_l12_02_sc03_3", 0);
		ResourceUtil.forceGcAndNotify();

		// When the screen is destroyed, the views are disposed and the shared media player is
		// released through ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();

				ResourceUtil.releaseMediaPlayer();
			}
		});

	}
	
	/**
	 * Looks up every view once, stores it in a field and gives it a background. Panels and buttons
	 * also get their touch listeners here, so touches before this runs are not handled.
	 */
	private void loadContainer() {
		crossBitmap= new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_19"));
		ResourceUtil.setBackgroundCompat(
				findViewById(R.id.imageView1),
				new BitmapDrawable(getResources(),ResourceUtil
						.getPngBitmap("t1_18_12")));

		textView1=(TextView)findViewById(R.id.textView1);
		
		Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "font/Dustismo_Roman_Italic.ttf");
		// In the instruction, 0..35 covers "Find the value of this expression. " with its trailing
		// space, made bold. Indices 54 and 60 are the single letters a and b, set in the italic
		// asset font. Everything from 35 onward is white.
		SpannableString ss = new SpannableString("Find the value of this expression. In the identities, a and b represent non-zero integers.");
		ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new CustomTypefaceSpan("sans-serif", tf), 54, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new CustomTypefaceSpan("sans-serif", tf), 60, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(Color.WHITE), 35,ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView1.setText(ss);

		
		ResourceUtil.setBackgroundCompat(
				findViewById(R.id.amnIntoRuleTextImgview),
				new BitmapDrawable(getResources(),ResourceUtil
						.getPngBitmap("t2_08_01")));
		
		ResourceUtil.setBackgroundCompat(
				findViewById(R.id.amnDevideRuleTextImgview),
				new BitmapDrawable(getResources(),ResourceUtil
						.getPngBitmap("t2_08_02")));
		ResourceUtil.setBackgroundCompat(
				findViewById(R.id.ampowernruleTextImgview),
				new BitmapDrawable(getResources(),ResourceUtil
						.getPngBitmap("t2_08_03")));
		ResourceUtil.setBackgroundCompat(
				findViewById(R.id.ambIntoruleTextImgview),
				new BitmapDrawable(getResources(),ResourceUtil
						.getPngBitmap("t2_08_04")));
		ResourceUtil.setBackgroundCompat(
				findViewById(R.id.ambdevideruleTextImgview),
				new BitmapDrawable(getResources(),ResourceUtil
						.getPngBitmap("t2_08_05")));
		ResourceUtil.setBackgroundCompat(
				findViewById(R.id.a0ruleTextImgview),
				new BitmapDrawable(getResources(),ResourceUtil
						.getPngBitmap("t2_08_06")));
		ResourceUtil.setBackgroundCompat(
				findViewById(R.id.aminusmruleTextImgview),
				new BitmapDrawable(getResources(),ResourceUtil
						.getPngBitmap("t2_08_07")));
		// Every panel starts with the idle look: white fill, 1 px grey stroke and square corners
		// (radius 0). All seven share one listener class, which tells them apart by reference.
		amnIntoRuleImgview=(ImageView)findViewById(R.id.amnIntoRuleImgview);
		drawRectWithStroke(amnIntoRuleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		amnIntoRuleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		amnDevideRuleImgview=(ImageView)findViewById(R.id.amnDevideRuleImgview);
		drawRectWithStroke(amnDevideRuleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		amnDevideRuleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		ampowernruleImgview=(ImageView)findViewById(R.id.ampowernruleImgview);
		drawRectWithStroke(ampowernruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		ampowernruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		ambIntoruleImgview=(ImageView)findViewById(R.id.ambIntoruleImgview);
		drawRectWithStroke(ambIntoruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		ambIntoruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		ambdevideruleImgview=(ImageView)findViewById(R.id.ambdevideruleImgview);
		drawRectWithStroke(ambdevideruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		ambdevideruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		a0ruleImgview=(ImageView) findViewById(R.id.a0ruleImgview);
		drawRectWithStroke(a0ruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		a0ruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		aminusmruleImgview=(ImageView)findViewById(R.id.aminusmruleImgview);
		drawRectWithStroke(aminusmruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		aminusmruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		// These rows are the targets HeightAnimation grows. Their layout params must be
		// LinearLayout.LayoutParams, or the cast in applyTransformation fails.
		secondrowlayout=(RelativeLayout)findViewById(R.id.secondrowlayout);
		thirdrowlayout=(RelativeLayout)findViewById(R.id.thirdrowlayout);
		fourthrowlayout=(RelativeLayout)findViewById(R.id.fourthrowlayout);
		
		checkBtn=(Button)findViewById(R.id.checkBtn);
		// Green fill with a darker green 2 px stroke; MyButtonTouchListener swaps to a darker pair
		// while pressed and restores these exact values on release.
		drawRectWithStroke(checkBtn, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
		checkBtn.setOnTouchListener(new MyButtonTouchListener());
		
		showAnsBtn=(Button)findViewById(R.id.showAnsBtn);
		// Idle show-answer look: white rounded fill with no stroke. The pressed state switches to
		// blue fill and white text.
		drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"), textRound);
		showAnsBtn.setOnTouchListener(new MyButtonTouchListener());
		
		row1HintTxtView=(TextView)findViewById(R.id.textView3);
		drawRoundRect(row1HintTxtView, textBackColor, textRound);
		
		row2HintTxtView=(TextView)findViewById(R.id.textView4);
		drawRoundRect(row2HintTxtView, textBackColor, textRound);
		
		row1HImg=(ImageView)findViewById(R.id.imageView2);
		drawRoundRect( row1HImg, highlightColor, highlighBoxRound);
		
		// Each row pairs an identity image (secid, thirdid, fourthid) with the expression image it
		// leads to. The first row has only the expression.
		firstExpimgview=(ImageView) findViewById(R.id.firstExpimgview);
		ResourceUtil.setBackgroundCompat(
				firstExpimgview, 
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_06_01")));	
		
		secidImgview=(ImageView)findViewById(R.id.secidImgview);
		ResourceUtil.setBackgroundCompat(
				secidImgview, 
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_06_02")));
		
		secExpimgview=(ImageView)findViewById(R.id.secExpimgview);
		ResourceUtil.setBackgroundCompat(
				secExpimgview, 
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_06_03")));
		
		row2HImg=(ImageView)findViewById(R.id.imageView3);
		drawRoundRect( row2HImg, highlightColor, highlighBoxRound);
		
		thirdidImgview=(ImageView)findViewById(R.id.thirdidImgview);
		ResourceUtil.setBackgroundCompat(
				thirdidImgview, 
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_06_04")));
		
		thirdExpimgview=(ImageView)findViewById(R.id.thirdExpimgview);
		ResourceUtil.setBackgroundCompat(
				thirdExpimgview, 
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_06_05")));
		
		row3HintTxtView=(TextView)findViewById(R.id.textView5);
		drawRoundRect(row3HintTxtView, textBackColor, textRound);
		
		row3HImg=(ImageView)findViewById(R.id.imageView4);
		drawRoundRect( row3HImg, highlightColor, highlighBoxRound);
		
		fourthidImgview=(ImageView)findViewById(R.id.fourthidImgview);
		ResourceUtil.setBackgroundCompat(
				fourthidImgview, 
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_06_06")));
		
		fourthExpImgview=(ImageView)findViewById(R.id.fourthExpimgview);
		ResourceUtil.setBackgroundCompat(
				fourthExpImgview, 
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_06_07")));
		
		
		// All crosses point at the same crossBitmap object, so a change to that drawable shows on
		// all seven.
		amnIntowrngimgView=(ImageView)findViewById(R.id.amnIntowrngimgView);
		ResourceUtil.setBackgroundCompat(amnIntowrngimgView, crossBitmap);
		amnDevidewrngimgView=(ImageView)findViewById(R.id.amnDevidewrngimgView);
		ResourceUtil.setBackgroundCompat(amnDevidewrngimgView, crossBitmap);
		ampowernwrngimgView=(ImageView)findViewById(R.id.ampowernwrngimgView);
		ResourceUtil.setBackgroundCompat(ampowernwrngimgView, crossBitmap);
		
		abmintowrngimgView=(ImageView)findViewById(R.id.abmintowrngimgView);
		ResourceUtil.setBackgroundCompat(abmintowrngimgView, crossBitmap);
		
		abmdevidewrngimgView=(ImageView)findViewById(R.id.abmdevidewrngimgView);
		ResourceUtil.setBackgroundCompat(abmdevidewrngimgView, crossBitmap);
		
		a0wrngimgView=(ImageView)findViewById(R.id.a0wrngimgView);
		ResourceUtil.setBackgroundCompat(a0wrngimgView, crossBitmap);
		
		aminusmwrngimgView=(ImageView)findViewById(R.id.aminusmwrngimgView);
		ResourceUtil.setBackgroundCompat(aminusmwrngimgView, crossBitmap);
		
		// The feedback banner. checkIdentity changes its text and slides it in only when it is
		// INVISIBLE, which is the state animSet leaves it in after sliding it out.
		msglayout=(RelativeLayout)findViewById(R.id.msglayout);
		ResourceUtil.setBackgroundCompat(
				msglayout, 
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_13_11")));
		
		msgtxtview=(TextView)findViewById(R.id.msgtxtview);
		
		stepScrollView=(ScrollView)findViewById(R.id.scrollView1);
		
		secondrowlayoutdown=(RelativeLayout)findViewById(R.id.secondrowlayoutdown);
		thirdrowlayoutdown=(RelativeLayout)findViewById(R.id.thirdrowlayoutdown);
		fourthrowlayoutdown=(RelativeLayout)findViewById(R.id.fourthrowlayoutdown);
		
		upperlayout=(RelativeLayout)findViewById(R.id.upperlayout);
		// Made clickable so it consumes taps while the intro audio plays; the step-1 completion
		// handler fades it out and turns this off.
		upperlayout.setClickable(true);
	}	
	
	/**
	 * Schedules audioName to play after startDelay (0 at the only call). The step value chooses
	 * what happens on completion, and only step 1 has a follow-up.
	 */
	private void playMyAudio(final int step,final String audioName,final int startDelay) {
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer arg0) {
						// The listener releases the finished player itself, so it must not be used
						// again after this call.
						arg0.release();
						// Step 1 is the intro: the overlay fades from 1 to 0 over 100 ms and ends
						// GONE, and it stops consuming taps.
						if(step==1){
								fadeInAnim(1, upperlayout, 1, 0,100, 0);
								upperlayout.setClickable(false);
						}						
						
					}
				};
				
				ResourceUtil.playAudio(audioName, onCompletionListener);
			}
		}, startDelay);
		
	}
	/**
	 * Shared by the check and show-answer buttons: the pressed look is drawn on DOWN, and the work
	 * is done on UP.
	 */
	class MyButtonTouchListener implements OnTouchListener{

		public MyButtonTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				
				if(v==showAnsBtn){
					showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
					drawRoundRect(v, Color.parseColor("#42A5F5"), textRound);
				}else{
					drawRectWithStroke(v, Color.parseColor("#317534"), Color.parseColor("#275E2A"), 2, textRound);
				}
				
				break;
			case MotionEvent.ACTION_UP:
				// Show-answer restores its idle colours, then reveals the next row without
				// checking any choice.
				if(v==showAnsBtn){
					showAnsBtn.setTextColor(Color.parseColor("#383838"));
					drawRoundRect(v, Color.parseColor("#FFFFFF"), textRound);
					showNextStep();
				}else{ // check button
					drawRectWithStroke(v, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
					// The check button restores its idle colours first, so the red outline drawn
					// below on a wrong answer is not overwritten.
					boolean isCorrect=checkIdentity();
					if(isCorrect==false){						
						// ruleSelBut is null when nothing is chosen or the last check passed. In
						// that case only checkIdentity's message appears: no red outline and no
						// cross.
						if(ruleSelBut!=null){
							drawRectWithStroke(ruleSelBut, Color.parseColor("#00000000"), Color.parseColor("#F44336"), 2,0);
							fadeInAnim(-1, rulewrngBtn, 0, 1, 200, 0);
						}
					}else{
						
						// On a correct answer the selected panel goes back to idle, any visible
						// cross fades out, and all selection fields are cleared, so the next row
						// starts with no choice.
						if(panalbutsel!=null){
							drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);
						}
						panalbutsel=null;
						
						if(panalwrngcrossSel!=null){
							if(panalwrngcrossSel.getVisibility()==View.VISIBLE){
								fadeInAnim(-1, panalwrngcrossSel, 1, 0,100, 0);
							}							
						}
						panalwrngcrossSel=null;
						
						selectedIdentity=0;
						ruleSelBut=null;
						rulewrngBtn=null;
					}
				}
				break;				
			}
			// Returning false leaves the event unconsumed, so the Button's own touch handling
			// still runs after this listener.
			return false;
		}		
	}
	/**
	 * Gives the panels press-and-select behaviour; any other view passed in is recoloured but
	 * leaves selectedIdentity unchanged.
	 */
	class RuleButtonTouchListener implements OnTouchListener{

		public RuleButtonTouchListener() {}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				// Pressing a different panel resets the old one to idle. Pressing the same one
				// again skips the reset, because it is repainted cyan right after.
				if(panalPreSel!=null){
					if(panalPreSel!=v){						
						drawRectWithStroke(panalPreSel, ruleBackColor, ruleStrokeColor, 1, 0);
					}
				}
				drawRectWithStroke(v, ruleTDownColor, ruleTDownColor, 1,0 );
				
				break;
			case MotionEvent.ACTION_UP:				
				// The grey selected look is applied on release, and only then is the choice
				// recorded through checkRule.
				drawRectWithStroke(v, ruleSelColor, ruleStrokeColor, 1, 0);
				//call the function to check rules 
				panalPreSel=v;
				checkRule(v);
				break;
			}
			// Consuming DOWN is needed because an ImageView is not clickable by default; returning
			// false would stop the view from getting the matching UP.
			return true;
		}
		
	}
	/**
	 * Plays a click sound and hides any visible message, since a new choice makes the old feedback
	 * stale. It then records which identity the released panel stands for.
	 */
	private void checkRule(View selectedBtn) {
		ResourceUtil.playSfxSound();
		if(msglayout.getVisibility()==View.VISIBLE){
			animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));
		}
		// Each branch fades out the cross of the previous choice if it is showing. It then stores
		// the new panel, its cross and its number, e.g. the third panel gives selectedIdentity 3
		// and pairs it with ampowernwrngimgView.
		if(selectedBtn==amnIntoRuleImgview){
			
			panalbutsel=amnIntoRuleImgview;
			if(panalwrngcrossSel!=null){
				if(panalwrngcrossSel.getVisibility()==View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0,100, 0);
				}				
			}			
			panalwrngcrossSel=amnIntowrngimgView;
			selectedIdentity=1;
			ruleSelBut = amnIntoRuleImgview;
			rulewrngBtn=amnIntowrngimgView;
		}else if(selectedBtn==amnDevideRuleImgview){
			
			panalbutsel=amnDevideRuleImgview;
			if(panalwrngcrossSel!=null){
				if(panalwrngcrossSel.getVisibility()==View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0,100, 0);
				}				
			}			
			panalwrngcrossSel=amnDevidewrngimgView;
			selectedIdentity=2;
			ruleSelBut = amnDevideRuleImgview;
			rulewrngBtn=amnDevidewrngimgView;
		}else if(selectedBtn==ampowernruleImgview){
			
			panalbutsel=ampowernruleImgview;
			if(panalwrngcrossSel!=null){
				if(panalwrngcrossSel.getVisibility()==View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0,100, 0);
				}				
			}			
			panalwrngcrossSel=ampowernwrngimgView;
			selectedIdentity=3;
			ruleSelBut = ampowernruleImgview;
			rulewrngBtn=ampowernwrngimgView;
		}else if(selectedBtn==ambIntoruleImgview){
			
			panalbutsel=ambIntoruleImgview;
			if(panalwrngcrossSel!=null){
				if(panalwrngcrossSel.getVisibility()==View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0,100, 0);
				}				
			}			
			panalwrngcrossSel=abmintowrngimgView;
			selectedIdentity=4;
			ruleSelBut = ambIntoruleImgview;
			rulewrngBtn=abmintowrngimgView;
		}else if(selectedBtn==ambdevideruleImgview){
			
			panalbutsel=ambdevideruleImgview;
			if(panalwrngcrossSel!=null){
				if(panalwrngcrossSel.getVisibility()==View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0,100, 0);
				}				
			}			
			panalwrngcrossSel=abmdevidewrngimgView;
			selectedIdentity=5;
			ruleSelBut = ambdevideruleImgview;
			rulewrngBtn=abmdevidewrngimgView;
		}else if(selectedBtn==a0ruleImgview){
			
			panalbutsel=a0ruleImgview;
			if(panalwrngcrossSel!=null){
				if(panalwrngcrossSel.getVisibility()==View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0,100, 0);
				}				
			}			
			panalwrngcrossSel=a0wrngimgView;
			selectedIdentity=6;
			ruleSelBut = a0ruleImgview;
			rulewrngBtn=a0wrngimgView;
		}else if(selectedBtn==aminusmruleImgview){
			
			panalbutsel=aminusmruleImgview;
			if(panalwrngcrossSel!=null){
				if(panalwrngcrossSel.getVisibility()==View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0,100, 0);
				}				
			}
			panalwrngcrossSel=aminusmwrngimgView;
			selectedIdentity=7;
			ruleSelBut = aminusmruleImgview;
			rulewrngBtn=aminusmwrngimgView;
		}		
	}
	
	/**
	 * Answers are fixed per row: row 1 accepts 3, row 2 accepts 7, row 3 accepts 4. A match grows
	 * the next row, fades in its content 400 ms later, hides the hint and advances current_row. It
	 * returns true only in that case.
	 */
	private boolean checkIdentity() {
		if(selectedIdentity!=0){
			if(current_row==1){
				if(selectedIdentity==3){										
					HeightAnimation ani1 = new HeightAnimation(secondrowlayout, ResourceUtil.getDpAsPixelX(200));
					secondrowlayout.startAnimation(ani1);					
					fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);
					row1HintTxtView.setVisibility(View.INVISIBLE);
					current_row=2;
					selectedIdentity=0;
					return true;
				}else{
					// On a mismatch the message text is always replaced, but the banner only
					// animates in when it is INVISIBLE. If it is still VISIBLE, the early return
					// leaves it in place with the new text.
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(msglayout.getVisibility()!=View.INVISIBLE){
						return false;
					}
				}
			}else if(current_row==2){
				if(selectedIdentity==7){
					
					HeightAnimation ani1 = new HeightAnimation(thirdrowlayout, ResourceUtil.getDpAsPixelX(192));
					thirdrowlayout.startAnimation(ani1);
										
					fadeInAnim(11, thirdrowlayoutdown, 0, 1, 500, 400);
					row2HintTxtView.setVisibility(View.INVISIBLE);
					current_row=3;
					selectedIdentity=0;
					return true;
				}else{
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(msglayout.getVisibility()!=View.INVISIBLE){
						return false;
					}
					
					
				}
				
			}else if(current_row==3){
				if(selectedIdentity==4){					
					
					HeightAnimation ani1 = new HeightAnimation(fourthrowlayout, ResourceUtil.getDpAsPixelX(140));
					fourthrowlayout.startAnimation(ani1);
					
					fadeInAnim(12, fourthrowlayoutdown, 0, 1, 500, 400);
					row3HintTxtView.setVisibility(View.INVISIBLE);
					current_row=4;
					
					
					selectedIdentity=0;
					return true;
				}else{
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(msglayout.getVisibility()!=View.INVISIBLE){
						return false;
					}
					
				}
				
			}else{
				// Row 4 means the exercise is done: it returns false at once and shows no message.
				return false;
			}
			
			
		}else{
			// With no choice made the message differs, but it uses the same show-only-if-INVISIBLE
			// rule as a wrong choice.
			msgtxtview.setText("You have not selected any identity.");
			if(msglayout.getVisibility()!=View.INVISIBLE){
				return false;
			}			
		}
		// Reached only from an INVISIBLE banner: it fades 0 to 1 over 500 ms while moving down by
		// the pixel value of getDpAsPixelX(90).
		animSet(msglayout, 0, 1, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));
		
		return false;
		
		
	}
	/**
	 * Fades v from one alpha to the other, and sets visibility to match when the fade ends. check
	 * selects extra work: 12 ends the exercise, while -1, 1 and 11 add nothing.
	 */
	private void fadeInAnim(final int check,final View v, int from, int to,int duration,int startOffset) {
		AlphaAnimation alapha = new AlphaAnimation(from, to);
		alapha.setDuration(duration);
		alapha.setStartOffset(startOffset);
		// Fill-after keeps the final alpha on screen; the visibility change below is what makes a
		// faded-out view stop taking space and touches.
		alapha.setFillAfter(true);
		
		v.startAnimation(alapha);
		
		alapha.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				
				// A fade to 1 ends VISIBLE. Any other target ends GONE; the INVISIBLE call just
				// before it is overwritten at once.
				if(to==1){
					v.setVisibility(View.VISIBLE);					
				}else{
					v.setVisibility(View.INVISIBLE);
					v.setVisibility(View.GONE);
				}
				// Check 12 comes only from revealing the fourth row. About 900 ms in (400 offset
				// plus 500 duration), the outline and both buttons fade out and are disabled. This
				// runs after HeightAnimation re-enabled them at 300 ms, so they stay disabled.
				if(check==12){
					fadeInAnim(-1, findViewById(R.id.outlineImgview), 1, 0,100, 0);
					
					fadeInAnim(-1, showAnsBtn, 1, 0,100, 0);
					fadeInAnim(-1, checkBtn, 1, 0,100, 0);
					showAnsBtn.setEnabled(false);
					checkBtn.setEnabled(false);
					
				}
				
				
			}
		});	
	}
	/**
	 * Does the same row reveal as a correct check, but with no answer needed. It also clears the
	 * selection state the way the check button does, so no stale choice carries into the next row.
	 */
	private void showNextStep() {
		if(msglayout.getVisibility()==View.VISIBLE){
			animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));
		}
		
		// At row 4 none of these branches match, so only the message hide and the selection reset
		// below take effect.
		if(current_row==1){
			HeightAnimation ani1 = new HeightAnimation(secondrowlayout, ResourceUtil.getDpAsPixelX(200));
			secondrowlayout.startAnimation(ani1);
			
			fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);
			row1HintTxtView.setVisibility(View.INVISIBLE);
			current_row=2;
			
		}else if(current_row==2){
			HeightAnimation ani1 = new HeightAnimation(thirdrowlayout, ResourceUtil.getDpAsPixelX(192));
			thirdrowlayout.startAnimation(ani1);
			
			fadeInAnim(11, thirdrowlayoutdown, 0, 1, 500, 400);
			row2HintTxtView.setVisibility(View.INVISIBLE);
			current_row=3;
			
			
		}else if(current_row==3){
			HeightAnimation ani1 = new HeightAnimation(fourthrowlayout, ResourceUtil.getDpAsPixelX(140));
			fourthrowlayout.startAnimation(ani1);
			
			fadeInAnim(12, fourthrowlayoutdown, 0, 1, 500, 400);
			row3HintTxtView.setVisibility(View.INVISIBLE);
			current_row=4;			
			
		}
		
		if(panalbutsel!=null){
			drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);
		}
		panalbutsel=null;
		
		if(panalwrngcrossSel!=null){
			if(panalwrngcrossSel.getVisibility()==View.VISIBLE){
				fadeInAnim(-1, panalwrngcrossSel, 1, 0,100, 0);
			}							
		}
		panalwrngcrossSel=null;
		
		selectedIdentity=0;
		ruleSelBut=null;
		rulewrngBtn=null;
	}
	/**
	 * Builds a new filled, stroked GradientDrawable on each call instead of changing the old one,
	 * so views never share a background here. A radius of 0 or less keeps square corners.
	 */
	private  void drawRectWithStroke(View v,int solidColor,int strokeColor,int strokeWidth,int cornerRadius) {
		
		GradientDrawable gd = ViewHelper.createGradientDrawable(solidColor, 0);
		
		if (cornerRadius > 0)
			gd.setCornerRadius(cornerRadius);
		
		gd.setStroke(strokeWidth, strokeColor);
		ResourceUtil.setBackgroundCompat(v, gd);
	}
	/**
	 * Same as drawRectWithStroke but with no stroke and always a corner radius.
	 */
	private  void drawRoundRect(View v, int color, int radius) {
		GradientDrawable gd = ViewHelper.createGradientDrawable(color, 0);
		gd.setCornerRadius(radius);
		ResourceUtil.setBackgroundCompat(v, gd);
	}
	
	/**
	 * Runs a fade and a translate as one set on v, both for alphaDuration. The final visibility is
	 * set when the translate ends.
	 */
	private void animSet(View v, float fromAlpha, float toAlpha, int alphaDuration,
			int alphaOffset, float FromX, float ToX, float FromY, float ToY) {
		
		AlphaAnimation a1=ViewHelper.clearAndCreateAlpha(v, fromAlpha, toAlpha);
		a1.setDuration(alphaDuration);
		a1.setStartOffset(alphaOffset);
		a1.setFillAfter(true);
		
		// Both callers pass 0 to 0 in X and 0 to a 90 dp pixel value in Y, so the banner moves
		// down whether it is shown or hidden.
		TranslateAnimation transAnim=new TranslateAnimation(FromX, ToX, FromY, ToY);
		transAnim.setDuration(alphaDuration);
		
		AnimationSet animSet = ViewHelper.alphaOffsetAnimationSet(transAnim, alphaOffset, true, true);
		ViewHelper.fillAndAddTwo(animSet, true, a1, transAnim);
		v.startAnimation(animSet);
		
		// The listener goes on the translate, not the set, so visibility changes when the movement
		// finishes.
		transAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Unlike fadeInAnim, a fade-out here ends INVISIBLE rather than GONE;
				// checkIdentity depends on that to decide whether to show the banner again.
				if(toAlpha==1){
					v.setVisibility(View.VISIBLE);					
				}else{
					v.setVisibility(View.INVISIBLE);
				}
			}
		});		
	}
	/**
	 * Grows a row from 0 to layHeight pixels, and keeps both buttons disabled while it runs. Each
	 * instance is created for one start and one row.
	 */
	class HeightAnimation extends Animation implements AnimationListener{
		public RelativeLayout ril1;
		public int layHeight;
		public HeightAnimation(RelativeLayout layout, int layHeight) {
			this.ril1=layout;
			this.layHeight=layHeight;
		}
		
		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			
			// Linear growth over 300 ms: for layHeight 200 at interpolatedTime 0.5, the height is
			// set to 100, and it reaches 200 at the end.
			int newHeight = (int) (layHeight * interpolatedTime);
			// Writing the height into the layout params and requesting layout every frame is what
			// resizes the row. A plain transformation would only change how the row is drawn.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ril1
					.getLayoutParams();

			params.height = newHeight;

			ril1.setLayoutParams(params);
			ril1.requestLayout();
			
			
		}		
		/**
		 * Duration, fill-after, interpolator and listener are all set here, at the first frame, so
		 * the constructor leaves none of them set.
		 */
		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);			
			initialHeight = actualHeight;
			setDuration(300);
			setFillAfter(true);
			setInterpolator(new LinearInterpolator());
			setAnimationListener(this);
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}

		/**
		 * Disabling both buttons during the growth stops a second check or show-answer from
		 * starting another row before this one finishes.
		 */
		@Override
		public void onAnimationStart(Animation animation) {
			showAnsBtn.setEnabled(false);
			checkBtn.setEnabled(false);
			
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}

		/**
		 * Re-enables the buttons and scrolls to the bottom of the content. The scroll is posted so
		 * it runs after the new height has been laid out; otherwise getHeight would still be the
		 * old value.
		 */
		@Override
		public void onAnimationEnd(Animation animation) {
			
			showAnsBtn.setEnabled(true);
			checkBtn.setEnabled(true);
			stepScrollView.post(new Runnable() {
				
				@Override
				public void run() {
					stepScrollView.scrollTo(0, stepScrollView.getChildAt(0).getHeight());
				}
			});
		}
	}
	
}
