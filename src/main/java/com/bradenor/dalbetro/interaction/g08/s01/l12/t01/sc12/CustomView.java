/*
 * Runs one screen of a step-by-step exercise: the learner picks one of seven rule panels, taps
 * Check, and each correct pick grows the next row of a worked solution. The constructor inflates
 * the layout, wires every view in loadContainer, then plays an intro clip whose completion fades
 * out the upper layout. Touches on a rule panel store the pick in selectedIdentity and several
 * panel fields. The Check button passes that pick to checkIdentity, which compares it with the
 * value required for current_row. Show Answer calls showNextStep, which advances without checking.
 * Both paths clear the selection afterwards.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc12;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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

/**
 * Root view of the screen. current_row (1 to 5) and the selection fields are shared by the touch
 * listeners, checkIdentity, checkRule and showNextStep, and change only on the UI thread through
 * touch and animation callbacks.
 */
public class CustomView extends DisposableRelativeLayout {
	
	public Context context;
	public RelativeLayout rootContainer;

	public RelativeLayout upperlayout;
	
	public TextView textView1;
	
	public RelativeLayout secondrowlayout;
	public RelativeLayout thirdrowlayout;
	public RelativeLayout fourthrowlayout;
	public RelativeLayout fifthrowlayout;
	
	public TextView msgtxtview;
	public Button checkBtn;
	
	public Button showAnsBtn;
	
	public int initialHeight;
	public int actualHeight;
	
	/**
	 * Loaded once in loadContainer and wrapped in a separate BitmapDrawable for each of the seven
	 * cross-mark views.
	 */
	public Bitmap crossBitmap;
	
	public RelativeLayout msglayout;
	public ScrollView stepScrollView;
	
	public RelativeLayout secondrowlayoutdown;
	public RelativeLayout thirdrowlayoutdown;
	public RelativeLayout fourthrowlayoutdown;
	public RelativeLayout fifthrowlayoutdown;
	
 	/**
 	 * The panel and cross mark of the current pick, set by checkRule. The Check button's failure
 	 * path outlines ruleSelBut in red and fades rulewrngBtn in. Both are set back to null whenever
 	 * a row is advanced.
 	 */
 	public View ruleSelBut;
	public View rulewrngBtn;
 	
 	/**
 	 * Colours of a rule panel: plain fill and stroke, the cyan fill while a finger is down, and
 	 * the grey fill after release.
 	 */
 	public int ruleBackColor = Color.parseColor("#FFFFFF");
	public int ruleStrokeColor = Color.parseColor("#EEEEEE");
	public int ruleTDownColor = Color.parseColor("#2DEAFF");
	public int ruleSelColor = Color.parseColor("#D4D4D4");
	
	/**
	 * Grey fill for the hint bubbles and pink fill for the highlight boxes. The radii are passed
	 * through ResourceUtil.getPixelsForResolution so that corners scale with the screen.
	 */
	public int textBackColor = Color.parseColor("#8f8f8f");
	public int highlightColor = Color.parseColor("#F1BECF");
	public int textRound = ResourceUtil.getPixelsForResolution(16);
	public int highlighBoxRound = ResourceUtil.getPixelsForResolution(4);
	
	public ImageView fourthidImgview;
	public ImageView fourthExpImgview;
	public TextView row4HintTxtView;
	public ImageView row4HImg;
	
	public ImageView fifthidImgview;
	public ImageView fifthExpImgview;
	
	public ImageView thirdidImgview;
	public ImageView thirdExpimgview;
	public TextView row3HintTxtView;
	public ImageView row3HImg;
	
	public ImageView secidImgview;
	public ImageView secExpimgview;
	public ImageView row2HImg;
	public TextView row2HintTxtView;
	
	public TextView row1HintTxtView;
	public ImageView row1HImg;
	public ImageView firstExpimgview;
	
	/**
	 * The panel last released. On the next ACTION_DOWN on another panel it is redrawn in its plain
	 * look. It is never cleared, so it can keep pointing at a panel that has already been reset.
	 */
	public View panalPreSel = null;
	
	/**
	 * panalbutsel and panalwrngcrossSel mirror ruleSelBut and rulewrngBtn. They are what a
	 * successful check or showNextStep uses to redraw the picked panel plain and fade its cross
	 * mark out.
	 */
	public View panalwrngcrossSel = null;
	public View panalbutsel = null;
	
	public ImageView imageView1;

	
	
	/* ********************************************* Interaction Variable*************************************************** */
	public int current_row = 1;
	
	/*
	 * current_row means that which interaction is current fix height accordingly
	 * 
	 * 1 - first row
	 * 2 - second row
	 * 3 - third row
	 * 4 - fourth row
	 * 5 - all rows shown
	 * */
	
	public ImageView amnIntoRuleImgview;
	public ImageView amnDevideRuleImgview;

	public ImageView ampowernruleImgview;
	
	public ImageView ambIntoruleImgview;
	
	public ImageView ambdevideruleImgview;
	
	public ImageView a0ruleImgview;
	public ImageView amnIntowrngimgView;
	public ImageView amnDevidewrngimgView;
	public ImageView ampowernwrngimgView;
	public ImageView abmintowrngimgView;
	public ImageView abmdevidewrngimgView;
	public ImageView a0wrngimgView;
	
	public ImageView aminusmruleImgview;
	public ImageView aminusmwrngimgView;
	

  	/* 
  	 * this selectedIdentity 
  	 *    
  	 *    0 for any identity is not selected
  	 *    1 for amnIntoRuleImgview is selected identity
  	 *    2 for amnDevideRuleImgview is selected identity
  	 *    3 for ampowernruleImgview is selected identity
  	 *    4 for ambIntoruleImgview is selected identity
  	 *    5 for ambdevideruleImgview is selected identity
  	 *    6 for a0ruleImgview is selected identity
  	 *    7 for aminusmruleImgview is selected identity
  	 *    
  	 * */
	public int selectedIdentity = 0;
	
	/* ********************************************* Interaction Variable Ends*************************************************** */
	
 	public CustomView(Context context) {
		super(context);	
		
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added to this layout. Every later findViewById call
		// searches that inflated tree.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s01_l12_t02_sc04, null);
		this.addView(rootContainer);
		

		// Must run before playMyAudio, because the audio completion callback uses upperlayout,
		// which is assigned here.
		loadContainer();
		
		// Id 1 is the only id whose completion callback does anything beyond releasing the player.
		// Here that work fades out upperlayout. The delay 0 schedules playback without waiting.
		playMyAudio(1, "cbse_g08_s01_l12_02_sc03_3", 0);
		
		ResourceUtil.forceGcAndNotify();
		
		// When the screen is destroyed, all views are disposed and the shared media player is
		// released. This stops the intro clip's completion callback from running against a
		// dismantled view tree.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	
	/**
	 * Looks up and styles every view of the inflated layout and attaches the touch listeners. It
	 * has to finish before any touch arrives, because the listeners compare against these fields
	 * by reference.
	 */
	private void loadContainer() {
		
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		ResourceUtil.setBackgroundCompat(imageView1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_12")));
		
		crossBitmap = ResourceUtil.getPngBitmap("t2_08_19");
		
		textView1 = (TextView) findViewById(R.id.textView1);
		
		Typeface myTypeface = Typeface.createFromAsset(getResources().getAssets(), "font/Dustismo_Roman_Italic.ttf");
		
		// Index ranges for the spans that follow: 0–35 is "Find the value of this expression. "
		// including the trailing space. The character at 54 is the "a" and the one at 60 is the
		// "b" in "a and b".
		Spannable spann = new SpannableString("Find the value of this expression. In the identities, a and b represent non-zero integers.");
		spann.setSpan(new StyleSpan(Typeface.BOLD), 0, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// Each span covers exactly one character (end index exclusive), so only the letters a and
		// b get the italic asset font.
		spann.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 54, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spann.setSpan(new CustomTypefaceSpan("sans-serif",myTypeface), 60, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// Starts at 35, where the bold span ends, so the instruction sentence keeps the default
		// colour and everything after it turns white.
		spann.setSpan(new ForegroundColorSpan(Color.WHITE), 35, spann.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
		textView1.setText(spann);
		
		
		// Each of the seven rule panels gets a square, 1px-stroked plain background, a separate
		// image view for its label, and its own RuleButtonTouchListener instance. The listener
		// tells panels apart by comparing the view reference in checkRule.
		amnIntoRuleImgview = (ImageView) findViewById(R.id.amnIntoRuleImgview);
		drawRectWithStroke(amnIntoRuleImgview,ruleBackColor,ruleStrokeColor,1,0);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.amnIntoRuleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_01")));
		amnIntoRuleImgview.setOnTouchListener(new RuleButtonTouchListener());

		
		amnDevideRuleImgview = (ImageView) findViewById(R.id.amnDevideRuleImgview);
		drawRectWithStroke(amnDevideRuleImgview,ruleBackColor,ruleStrokeColor,1,0);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.amnDevideRuleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
		amnDevideRuleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		
		ampowernruleImgview = (ImageView) findViewById(R.id.ampowernruleImgview);
		drawRectWithStroke(ampowernruleImgview,ruleBackColor,ruleStrokeColor,1,0);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ampowernruleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_03")));
		ampowernruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		
		ambIntoruleImgview = (ImageView) findViewById(R.id.ambIntoruleImgview);
		drawRectWithStroke(ambIntoruleImgview,ruleBackColor,ruleStrokeColor,1,0);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ambIntoruleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		ambIntoruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		
		ambdevideruleImgview = (ImageView) findViewById(R.id.ambdevideruleImgview);
		drawRectWithStroke(ambdevideruleImgview,ruleBackColor,ruleStrokeColor,1,0);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ambdevideruleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
		ambdevideruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		
		a0ruleImgview = (ImageView) findViewById(R.id.a0ruleImgview);
		drawRectWithStroke(a0ruleImgview,ruleBackColor,ruleStrokeColor,1,0);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.a0ruleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_06")));
		a0ruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		
		aminusmruleImgview = (ImageView) findViewById(R.id.aminusmruleImgview);
		drawRectWithStroke(aminusmruleImgview,ruleBackColor,ruleStrokeColor,1,0);
		ResourceUtil.setBackgroundCompat(findViewById(R.id.aminusmruleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_07")));
		aminusmruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		
		
		
		secondrowlayout = (RelativeLayout) findViewById(R.id.secondrowlayout);
		thirdrowlayout = (RelativeLayout) findViewById(R.id.thirdrowlayout);
		fourthrowlayout = (RelativeLayout) findViewById(R.id.fourthrowlayout);
		fifthrowlayout = (RelativeLayout) findViewById(R.id.fifthrowlayout);
		
		checkBtn = (Button) findViewById(R.id.checkBtn);
		// The green Check button and the white Show Answer button share MyButtonTouchListener,
		// which branches on whether v == showAnsBtn.
		drawRectWithStroke(checkBtn,Color.parseColor("#43A047"),Color.parseColor("#368139"), 2, textRound);
		checkBtn.setOnTouchListener(new MyButtonTouchListener());
		
		
		
		showAnsBtn = (Button) findViewById(R.id.showAnsBtn);
		drawRoundRect(showAnsBtn,Color.parseColor("#FFFFFF"), textRound);
		showAnsBtn.setOnTouchListener(new MyButtonTouchListener());
		
		
		// Hint bubbles for rows 1 to 4. Each one is hidden once its row is advanced, either in
		// checkIdentity or in showNextStep.
		row1HintTxtView = (TextView)findViewById(R.id.textView3);
		drawRoundRect(row1HintTxtView, textBackColor, textRound);
		
		
		row2HintTxtView = (TextView)findViewById(R.id.textView4);
		drawRoundRect(row2HintTxtView, textBackColor, textRound);
		
		
		row1HImg = (ImageView)findViewById(R.id.imageView2);
		drawRoundRect(row1HImg, highlightColor, highlighBoxRound);
		

		firstExpimgview = (ImageView) findViewById(R.id.firstExpimgview);
		ResourceUtil.setBackgroundCompat(firstExpimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_01")));
		

		secidImgview = (ImageView) findViewById(R.id.secidImgview);
		ResourceUtil.setBackgroundCompat(secidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_02")));
		

		secExpimgview = (ImageView) findViewById(R.id.secExpimgview);
		ResourceUtil.setBackgroundCompat(secExpimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_03")));
		
		row2HImg = (ImageView)findViewById(R.id.imageView3);
		drawRoundRect(row2HImg, highlightColor, highlighBoxRound);

		thirdidImgview = (ImageView) findViewById(R.id.thirdidImgview);
		ResourceUtil.setBackgroundCompat(thirdidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_04")));

		thirdExpimgview = (ImageView) findViewById(R.id.thirdExpimgview);
		ResourceUtil.setBackgroundCompat(thirdExpimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_05")));
		
		
		row3HintTxtView = (TextView)findViewById(R.id.textView5);
		drawRoundRect(row3HintTxtView, textBackColor, textRound);
		
		row3HImg = (ImageView)findViewById(R.id.imageView4);
		drawRoundRect(row3HImg, highlightColor, highlighBoxRound);
		
		
		fourthidImgview = (ImageView) findViewById(R.id.fourthidImgview);
		ResourceUtil.setBackgroundCompat(fourthidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_06")));
		
		
		fourthExpImgview = (ImageView) findViewById(R.id.fourthExpimgview);
		ResourceUtil.setBackgroundCompat(fourthExpImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_07")));
		
		row4HintTxtView = (TextView)findViewById(R.id.textView6);
		drawRoundRect(row4HintTxtView, textBackColor, textRound);
		
		row4HImg = (ImageView)findViewById(R.id.imageView5);
		drawRoundRect(row4HImg, highlightColor, highlighBoxRound);
		
		

		fifthidImgview = (ImageView) findViewById(R.id.fifthidImgview);
		ResourceUtil.setBackgroundCompat(fifthidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_08")));
		
		fifthExpImgview = (ImageView) findViewById(R.id.fifthExpimgview);
		ResourceUtil.setBackgroundCompat(fifthExpImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_04_09")));

		
		
		
		/************************************* Wrong Cross mark initialization **********************************/
		amnIntowrngimgView = (ImageView) findViewById(R.id.amnIntowrngimgView);
		// Each cross mark sits beside its rule panel. It is faded in only after a wrong Check and
		// faded out when another panel is picked or a row advances.
		ResourceUtil.setBackgroundCompat(amnIntowrngimgView, new BitmapDrawable(getResources(), crossBitmap));
		
		
		amnDevidewrngimgView = (ImageView) findViewById(R.id.amnDevidewrngimgView);
		ResourceUtil.setBackgroundCompat(amnDevidewrngimgView, new BitmapDrawable(getResources(), crossBitmap));
		
		
		ampowernwrngimgView = (ImageView) findViewById(R.id.ampowernwrngimgView);
		ResourceUtil.setBackgroundCompat(ampowernwrngimgView, new BitmapDrawable(getResources(), crossBitmap));
		
		abmintowrngimgView = (ImageView) findViewById(R.id.abmintowrngimgView);
		ResourceUtil.setBackgroundCompat(abmintowrngimgView, new BitmapDrawable(getResources(), crossBitmap));
		
		abmdevidewrngimgView = (ImageView) findViewById(R.id.abmdevidewrngimgView);
		ResourceUtil.setBackgroundCompat(abmdevidewrngimgView, new BitmapDrawable(getResources(), crossBitmap));
		
		a0wrngimgView = (ImageView) findViewById(R.id.a0wrngimgView);
		ResourceUtil.setBackgroundCompat(a0wrngimgView, new BitmapDrawable(getResources(), crossBitmap));
		
		aminusmwrngimgView = (ImageView) findViewById(R.id.aminusmwrngimgView);
		ResourceUtil.setBackgroundCompat(aminusmwrngimgView, new BitmapDrawable(getResources(), crossBitmap));
		
		/****************************************** message layout and initialization ****************************************/
		msglayout = (RelativeLayout) findViewById(R.id.msglayout);
		// The feedback banner. checkIdentity slides it in and sets its text, while checkRule and
		// showNextStep slide it out when it is visible.
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_11")));
		msgtxtview = (TextView)findViewById(R.id.msgtxtview);
		
		/******************* msglayout initialization ends ******************************************************************/
		
		
		
		/************************************* lower layout initialization ******************************************************/
		
		stepScrollView = (ScrollView) findViewById(R.id.scrollView1);
		secondrowlayoutdown = (RelativeLayout) findViewById(R.id.secondrowlayoutdown);
		thirdrowlayoutdown = (RelativeLayout) findViewById(R.id.thirdrowlayoutdown);
		fourthrowlayoutdown = (RelativeLayout) findViewById(R.id.fourthrowlayoutdown);
		fifthrowlayoutdown = (RelativeLayout) findViewById(R.id.fifthrowlayoutdown);
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// While clickable, it takes taps that land on it. The intro audio's completion callback
		// fades it out and clears this flag.
		upperlayout.setClickable(true);
		
	}
	
	
	/*************************************** sound play Method ******************************************************/
	private void playMyAudio(final int id,final String path, final int t) {
		
		// Playback is started later through postThreadDelayed, using delay t. The listener
		// releases the MediaPlayer it receives and, for id 1 only, fades upperlayout from alpha 1
		// to 0 over 100 ms.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				
				MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						if(id == 1){
							fadeInAnim(1, upperlayout, 1, 0, 100, 0);	
							upperlayout.setClickable(false);
						}

					}
				};
				
				ResourceUtil.playAudio(path, listener);
			}
		}, t);
	}

	/*************************************** custom methods ******************************************************/
	
	private void drawRoundRect(View view,int fillColor, int radius){
		
		// Fills the view's background with a solid rounded rectangle and no stroke. For example,
		// radius textRound gives the pill-shaped button and hint backgrounds.
		GradientDrawable gdDefault = ViewHelper.createGradientDrawable(fillColor, 0);
		gdDefault.setCornerRadius(radius);
		
		
		ResourceUtil.setBackgroundCompat(view, gdDefault);
		
		
	}
	
	/**
	 * Sets a solid background with a border stw pixels wide. When round is 0 or less the corners
	 * stay square, which is how the rule panels are always drawn.
	 */
	private void drawRectWithStroke(View view, int fillColor, int strokeColor, int stw, int round){
		
		GradientDrawable gdDefault = ViewHelper.createGradientDrawable(fillColor, 0);
		if(round > 0)
			gdDefault.setCornerRadius(round);
		
		gdDefault.setStroke(stw,strokeColor);
		
		ResourceUtil.setBackgroundCompat(view, gdDefault);
		
		
	}
	
	/*************************************** custom Listener classes ******************************************************/
	
	class RuleButtonTouchListener implements View.OnTouchListener{

		public RuleButtonTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning true for every action consumes ACTION_DOWN, and Android delivers the
			// matching ACTION_UP only to a listener that did. Other actions, such as
			// ACTION_CANCEL, leave the panel in its cyan pressed look.
			final int action = event.getAction();
			
			switch (action) {
			case MotionEvent.ACTION_DOWN://panalPreSel
				
				// Only one rule panel looks pressed at a time. The previously released panel goes
				// back to its plain, square look.
				if(panalPreSel != null && panalPreSel != v)
					drawRectWithStroke(panalPreSel,ruleBackColor,ruleStrokeColor,1,0);
				
				// Cyan fill and cyan stroke show the finger is down. The panel is not selected
				// until ACTION_UP.
				drawRectWithStroke(v, ruleTDownColor, ruleTDownColor, 1, 0);
				
				break;
				
				
			case MotionEvent.ACTION_UP:
				
				// On release the panel turns grey and becomes panalPreSel. checkRule then records
				// it as the current pick.
				drawRectWithStroke(v, ruleSelColor, ruleStrokeColor, 1, 0);
				panalPreSel = v;
				
				checkRule(v);

			default:
				break;
			}	
			return true;
		}
		
	}
	
	/**
	 * Gives the two buttons their pressed and released looks and runs the action on ACTION_UP.
	 * Returning false lets the Button's own touch handling run as well; because an enabled Button
	 * consumes ACTION_DOWN, this listener still receives ACTION_UP. While the buttons are disabled
	 * during a row animation, Android does not call this listener at all.
	 */
	class MyButtonTouchListener implements View.OnTouchListener{

		public MyButtonTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			final int action = event.getAction();
			
			boolean flag = false;
			
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				
				// Show Answer inverts on press: white text on blue. Check turns a darker green.
				if(v == showAnsBtn){
					showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
					drawRoundRect(v,Color.parseColor("#42A5F5"), textRound);
				}else{
					
					drawRectWithStroke(v, Color.parseColor("#317534"),Color.parseColor("#275E2A"), 2, textRound);
				}
				flag = false;
				break;
				
			case MotionEvent.ACTION_UP:
				// Release restores the look first. Show Answer then always advances a row through
				// showNextStep, whatever is selected.
				if(v == showAnsBtn){
					
					showAnsBtn.setTextColor(Color.parseColor("#383838"));
					drawRoundRect(v,Color.parseColor("#FFFFFF"), textRound);
					
					showNextStep();
					
				}else{
					drawRectWithStroke(v, Color.parseColor("#43A047"),Color.parseColor("#368139"), 2, textRound);
					
						// On failure the pick stays selected, so the learner sees which panel was
						// wrong. With nothing picked, ruleSelBut is null and only the banner from
						// checkIdentity appears.
						if(!checkIdentity()){
							if(ruleSelBut != null){
								// The fill colour is fully transparent, so only the 2px red border
								// is visible around the wrong panel.
								drawRectWithStroke(ruleSelBut, Color.parseColor("#00000000"),Color.parseColor("#F44336"), 2, 0);
								fadeInAnim(-1, rulewrngBtn, 0, 1, 200, 0);
							}
						}else{
							// On success, the picked panel returns to its plain look, its cross
							// fades out if showing, and all selection fields are cleared so the
							// next row starts with no pick.
							if(panalbutsel != null)
								drawRectWithStroke(panalbutsel, ruleBackColor,ruleStrokeColor, 1, 0);
							
							panalbutsel = null;
							
							if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE)
								fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
							
							panalwrngcrossSel = null;
							
							selectedIdentity = 0;
							
							ruleSelBut = null;
							rulewrngBtn = null;
						}
	
				}
				flag = false;

				break;
				
			default:
				break;
			}
			return flag;
		}
		
		
		
	}	
	
	/************************************ checkIdentity method ********************************************/
	
	private boolean checkIdentity() {
		// Returns true only when a panel is picked and it matches the value required for
		// current_row. Rows 1 to 4 need selectedIdentity 4, 3, 5 and 7 respectively. At
		// current_row 5 no case matches and false is returned. On a match it grows the next row,
		// fades in its lower part and hides the current hint.
		boolean flag = false;
		
		if(selectedIdentity != 0){
			
			switch (current_row) {
			case 1:

				// Worked case: on row 1 with ambIntoruleImgview picked (4), secondrowlayout grows
				// to 170 scaled pixels over 300 ms. secondrowlayoutdown fades in over 500 ms after
				// a 400 ms delay, and current_row becomes 2.
				if(selectedIdentity == 4){

					ani ani1 = new ani(secondrowlayout, ResourceUtil.getPixelsForResolution(170));
					secondrowlayout.startAnimation(ani1);
					
					fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);
					
					row1HintTxtView.setVisibility(View.INVISIBLE);
					
					current_row = 2;
					selectedIdentity = 0;
					flag = true;
					
				}else{
					
					// The text is always replaced, but the slide-in starts only when the banner is
					// INVISIBLE. If the banner is already showing, it just gets the new message
					// without being animated again.
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(msglayout.getVisibility() != View.INVISIBLE)
						;
					else{
						animSet(msglayout,0,1,500,0,0,0,ResourceUtil.getPixelsForResolution(90),0);	
					}
				}

				
				break;
				
			case 2:
				
				if(selectedIdentity == 3){

					ani ani1 = new ani(thirdrowlayout, ResourceUtil.getPixelsForResolution(170));
					thirdrowlayout.startAnimation(ani1);
					
					fadeInAnim(11, thirdrowlayoutdown, 0, 1, 500, 400);
					
					row2HintTxtView.setVisibility(View.INVISIBLE);
					
					current_row = 3;
					selectedIdentity = 0;
					flag = true;
					
				}else{
					
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(msglayout.getVisibility() != View.INVISIBLE)
						;
					else{
						animSet(msglayout,0,1,500,0,0,0,ResourceUtil.getPixelsForResolution(90),0);	
					}
				}
				
				break;
				
			case 3:

				if(selectedIdentity == 5){

					ani ani1 = new ani(fourthrowlayout, ResourceUtil.getPixelsForResolution(204));
					fourthrowlayout.startAnimation(ani1);
					
					fadeInAnim(11, fourthrowlayoutdown, 0, 1, 500, 400);
					
					row3HintTxtView.setVisibility(View.INVISIBLE);
					
					current_row = 4;
					selectedIdentity = 0;
					flag = true;
					
				}else{
					
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(msglayout.getVisibility() != View.INVISIBLE)
						;
					else{
						animSet(msglayout,0,1,500,0,0,0,ResourceUtil.getPixelsForResolution(90),0);	
					}
				}
				
				
				break;
				
			case 4:

				if(selectedIdentity == 7){

					ani ani1 = new ani(fifthrowlayout, ResourceUtil.getPixelsForResolution(160));
					fifthrowlayout.startAnimation(ani1);
					
					// Id 12 instead of 11 makes the end of this fade also hide the outline and
					// both buttons, because the fifth row is the last one.
					fadeInAnim(12, fifthrowlayoutdown, 0, 1, 500, 400);
					
					row4HintTxtView.setVisibility(View.INVISIBLE);
					
					current_row = 5;
					selectedIdentity = 0;
					flag = true;
					
				}else{
					
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(msglayout.getVisibility() != View.INVISIBLE)
						;
					else{
						animSet(msglayout,0,1,500,0,0,0,ResourceUtil.getPixelsForResolution(90),0);	
					}
				}
				
				
				break;
			}
			
		
		}else{
			// Covers a Check tap with selectedIdentity still 0, for example right after a
			// successful check cleared it.
			msgtxtview.setText("You have not selected any identity.");
			if(msglayout.getVisibility() != View.INVISIBLE)
				;
			else{
				animSet(msglayout,0,1,500,0,0,0,ResourceUtil.getPixelsForResolution(90),0);	
			}
		}	
		
		return flag;
	}

	
	/**
	 * Plays the tap sound, slides away any visible banner, and records the tapped panel as the
	 * current pick. Each branch first fades out a still-visible cross from the previous pick, then
	 * points the cross, panel and identity fields at the new one. A view matching none of the
	 * seven panels changes only the banner and the sound.
	 */
	private void checkRule(View v) {
		
		ResourceUtil.playSfxSound();
		
		// Slides down 90 scaled pixels while fading to alpha 0. When it ends, animSet leaves the
		// banner INVISIBLE, which is the state checkIdentity tests before sliding it in again.
		if(msglayout.getVisibility() == View.VISIBLE)
			animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getPixelsForResolution(90));
		
		if(v == amnIntoRuleImgview){

			panalbutsel = amnIntoRuleImgview;
			// A cross that was faded out earlier ends GONE, so this check skips it and does not
			// run the fade a second time.
			if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = amnIntowrngimgView;
			
			selectedIdentity = 1;
			
			ruleSelBut = amnIntoRuleImgview;
			rulewrngBtn = amnIntowrngimgView;
			
			
		}else if(v == amnDevideRuleImgview){

			panalbutsel = amnDevideRuleImgview;
			if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = amnDevidewrngimgView;
			
			selectedIdentity = 2;
			
			ruleSelBut = amnDevideRuleImgview;
			rulewrngBtn = amnDevidewrngimgView;
			
			
		}else if(v == ampowernruleImgview){
			
			panalbutsel = ampowernruleImgview;
			if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = ampowernwrngimgView;
			
			selectedIdentity = 3;
			
			ruleSelBut = ampowernruleImgview;
			rulewrngBtn = ampowernwrngimgView;
			
			
		}else if(v == ambIntoruleImgview){

			panalbutsel = ambIntoruleImgview;
			if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = abmintowrngimgView;
			
			selectedIdentity = 4;
			
			ruleSelBut = ambIntoruleImgview;
			rulewrngBtn = abmintowrngimgView;
			
		}else if(v == ambdevideruleImgview){

			panalbutsel = ambdevideruleImgview;
			if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = abmdevidewrngimgView;
			
			selectedIdentity = 5;
			
			ruleSelBut = ambdevideruleImgview;
			rulewrngBtn = abmdevidewrngimgView;
			
			
		}else if(v == a0ruleImgview){

			panalbutsel = a0ruleImgview;
			if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = a0wrngimgView;
			
			selectedIdentity = 6;
			
			ruleSelBut = a0ruleImgview;
			rulewrngBtn = a0wrngimgView;
			
		}else if(v == aminusmruleImgview){

			panalbutsel = aminusmruleImgview;
			if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE){
					fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = aminusmwrngimgView;
			
			selectedIdentity = 7;
			
			ruleSelBut = aminusmruleImgview;
			rulewrngBtn = aminusmwrngimgView;
			
		}
		
		
	}


	/** Creating an animset using animation set as a parameter. combines both alpha and translate animation */
	private void animSet(final View view, float from, final float to , final int duration , final int offset , float x1, float x2, float y1 ,float y2)
	{
		// Runs a fade and a vertical slide together on view, both lasting duration ms and both
		// delayed by offset. Example: showing the banner with from 0, to 1, y1 90px and y2 0 makes
		// it rise 90 scaled pixels into place while it fades in.
		AlphaAnimation alphaAnim = ViewHelper.clearAndCreateAlpha(view, from, to);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);
		
		
		// The x arguments are passed as 0 by every caller, so only vertical movement occurs.
		TranslateAnimation yAnim = new TranslateAnimation(x1, x2, y1, y2);
		yAnim.setDuration(duration);					
		AnimationSet alphaYScaleAnim = ViewHelper.alphaOffsetAnimationSet(yAnim, offset, true, true);
		ViewHelper.fillAndAddTwo(alphaYScaleAnim, true, alphaAnim,yAnim);
		
		view.startAnimation(alphaYScaleAnim);
		// Visibility follows the target alpha only when the slide ends: VISIBLE if to is 1,
		// otherwise INVISIBLE. This keeps later getVisibility checks in step with what is shown.
		yAnim.setAnimationListener(new Animation.AnimationListener() {
			
			
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				if(to == 1)
					view.setVisibility(View.VISIBLE);
				else
					view.setVisibility(View.INVISIBLE);
	    	}
		});
		
	}
	
	// Layout Height Animation
	class ani extends Animation implements Animation.AnimationListener{
		/**
		 * Grows one row's height from 0 up to layHeight. The row is passed in, and layHeight is
		 * already in screen pixels.
		 */
		public RelativeLayout ril1;
		public int layHeight;

		public ani(RelativeLayout ril1,int layHeight){
			super();

			this.ril1 = ril1;
			this.layHeight = layHeight; 

		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			// Linear interpolation makes the height proportional to elapsed time. For example,
			// with layHeight 170 and interpolatedTime 0.5, newHeight is 85.
			int newHeight = (int) (layHeight * interpolatedTime);
			// The cast requires the row's parent to be a LinearLayout. Any other parent would
			// throw ClassCastException on the first frame.
			LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ril1.getLayoutParams();
			params2.height = newHeight;
			ril1.setLayoutParams(params2);
			ril1.requestLayout();

		}
		@Override 
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			// Android calls initialize before the first frame, so the 300 ms duration, fill-after
			// and linear interpolator set here apply to every ani.
			super.initialize(width, height, parentWidth, parentHeight); 
			initialHeight = actualHeight;
			setDuration(300);
			setFillAfter(true);
			setInterpolator(new LinearInterpolator());
			setAnimationListener(this); 
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			
			// Re-enables both buttons, which were disabled while the row grew, so Check and Show
			// Answer cannot start a second height animation mid-way.
			showAnsBtn.setEnabled(true);
			checkBtn.setEnabled(true);
			// Posted so that the scroll runs after the layout pass that applies the final height.
			// The ScrollView then scrolls to the bottom of its content, bringing the new row into
			// view.
			stepScrollView.post(new Runnable() { 
				@Override
				public void run() { 
					stepScrollView.scrollTo(0, stepScrollView.getChildAt(0).getBottom());     
				} 
			});
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
			showAnsBtn.setEnabled(false);
			checkBtn.setEnabled(false);
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}

	}
	
	
	/** FadeIn and Out Animation Method; id 12 also hides the outline and the buttons */
	private void fadeInAnim(final int id,final View v, final int from, final int to , final int duration , final int t)
	{
		
		// Fades v from alpha from to alpha to over duration ms, starting after t ms. Fill-after
		// keeps the final alpha. The callers use id 1 and 11 only as tags; -1 means nothing extra.
		AlphaAnimation anim = new AlphaAnimation(from, to);
		anim.setDuration(duration);
		anim.setStartOffset(t);
		anim.setFillAfter(true);
		v.startAnimation(anim);
 
		
		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// A fade-out leaves the view GONE, not merely INVISIBLE. It then takes no layout
				// space, and visibility checks in checkRule and showNextStep treat it as hidden.
				if(to == 1)
				v.setVisibility(View.VISIBLE);
				else 
				{
					v.setVisibility(View.INVISIBLE);
					v.setVisibility(View.GONE);
				}
				// Hiding and disabling both buttons here ends the exercise. Without it, the
				// buttons would be enabled again by the ani that grew the fifth row, whose
				// onAnimationEnd re-enables them.
				if(id == 12)
				{
				fadeInAnim(-1, findViewById(R.id.outlineImgview), 1, 0, 100, 0);	
				
					fadeInAnim(-1, showAnsBtn, 1, 0, 100, 0);	
					fadeInAnim(-1, checkBtn, 1, 0, 100, 0);	
					showAnsBtn.setEnabled(false);
					checkBtn.setEnabled(false);
					
				}
			}
		});
		
	}
	
	
	
	
	/**
	 * Advances exactly one row without checking the pick. It uses the same heights, fades and
	 * current_row steps as the success branches of checkIdentity. At current_row 5 the switch does
	 * nothing, but the selection is still cleared.
	 */
	private void showNextStep(){
		
		
		if(msglayout.getVisibility() == View.VISIBLE)
			animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getPixelsForResolution(90));
		
		switch (current_row) {
		case 1:
			
			ani ani1 = new ani(secondrowlayout, ResourceUtil.getPixelsForResolution(170));
			secondrowlayout.startAnimation(ani1);
			
			fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);
			
			row1HintTxtView.setVisibility(View.INVISIBLE);
			
			current_row = 2;
			break;
			
		case 2:

			ani ani2 = new ani(thirdrowlayout, ResourceUtil.getPixelsForResolution(170));
			thirdrowlayout.startAnimation(ani2);
			
			fadeInAnim(11, thirdrowlayoutdown, 0, 1, 500, 400);
			
			row2HintTxtView.setVisibility(View.INVISIBLE);
			
			current_row = 3;
			break;
			
		case 3:

			ani ani3 = new ani(fourthrowlayout, ResourceUtil.getPixelsForResolution(204));
			fourthrowlayout.startAnimation(ani3);
			
			fadeInAnim(11, fourthrowlayoutdown, 0, 1, 500, 400);
			
			row3HintTxtView.setVisibility(View.INVISIBLE);
			
			current_row = 4;
			break;
	
		case 4:

			ani ani4 = new ani(fifthrowlayout, ResourceUtil.getPixelsForResolution(160));
			fifthrowlayout.startAnimation(ani4);
			
			fadeInAnim(12, fifthrowlayoutdown, 0, 1, 500, 400);
			
			row4HintTxtView.setVisibility(View.INVISIBLE);
			
			current_row = 5;
			break;
			
		}
		
		// Clears the pick the same way a successful check does. This keeps a stale selection from
		// being judged against the next row.
		if(panalbutsel != null)
			drawRectWithStroke(panalbutsel, ruleBackColor,ruleStrokeColor, 1, 0);
		
		panalbutsel = null;
		
		if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE)
			fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
		
		panalwrngcrossSel = null;
		
		selectedIdentity = 0;
		
		ruleSelBut = null;
		rulewrngBtn = null;
		
	}
	
	
}
