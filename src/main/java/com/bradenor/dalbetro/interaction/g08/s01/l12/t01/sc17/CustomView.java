/*
 * An interactive worked-example screen: it inflates a layout with a column of seven identity rule
 * buttons and a stack of step rows, plays an intro audio, and asks the learner to pick the rule
 * behind each next step. Touching a rule goes through checkRule, which records the pick in shared
 * fields such as selectedIdentity, ruleSelBut and panalwrngcrossSel. The check button then calls
 * checkIdentity, which compares the pick with the rule expected for current_row; the show-answer
 * button calls showNextStep, which skips the check. Either way the next row grows open through
 * LayoutHeightAnimation and its lower part fades in, and current_row moves from 1 up to 7, where
 * the outline and both buttons fade out. A wrong pick outlines the rule in red, shows its cross
 * image and slides up a message panel.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc17;

import android.content.Context;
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

public class CustomView extends DisposableRelativeLayout{
	
	public Context context;
	
	/**
	 * The rule button last tapped and its matching cross image; checkRule sets both, a failed
	 * check paints ruleSelBut red and fades in rulewrngBtn, and both go back to null after a
	 * correct check or a show-answer.
	 */
	public View ruleSelBut = null, rulewrngBtn = null;
	
	public RelativeLayout rootContainer, msglayout, upperlayout;
	public TextView msgtxtview;
	public ScrollView stepScrollView;
	/**
	 * One drawable, shared as the background of all seven cross image views in loadContainer.
	 */
	public BitmapDrawable crossBitmap;
	public int actualHeight, initialHeight;
	
	/**
	 * Rule buttons; checkRule maps them in this declared order to identity numbers 1 to 7, so
	 * amnIntoRuleImgview is 1 and aminusmruleImgview is 7.
	 */
	public ImageView amnIntoRuleImgview, amnDevideRuleImgview, ampowernruleImgview, ambIntoruleImgview, ambdevideruleImgview;
	public ImageView a0ruleImgview, aminusmruleImgview;
	
	/**
	 * Cross images paired one-to-one with the rule buttons above, in the same order, and faded in
	 * only when a check fails.
	 */
	public ImageView amnIntowrngimgView, amnDevidewrngimgView, ampowernwrngimgView, abmintowrngimgView, abmdevidewrngimgView;
	public ImageView a0wrngimgView, aminusmwrngimgView;
	
	public Button checkBtn, showAnsBtn;
	
	/**
	 * Hint label N belongs to row N and is hidden when row N+1 opens.
	 */
	public TextView textView1, row1HintTxtView, row2HintTxtView, row3HintTxtView, row4HintTxtView, row5HintTxtView, row6HintTxtView;
	
	public ImageView row1HImg, row2HImg, row3HImg, row4HImg, row5HImg, row6HImg;
	
	/**
	 * Each step row is an outer layout whose height grows from zero, plus an inner "down" layout
	 * that fades in after it.
	 */
	public RelativeLayout secondrowlayout, secondrowlayoutdown;
	public ImageView secidImgview, secExpimgview, firstExpimgview;
	
	public RelativeLayout thirdrowlayout, thirdrowlayoutdown;
	public ImageView thirdidImgview, thirdExpimgview;
	
	public RelativeLayout fourthrowlayout, fourthrowlayoutdown;
	public ImageView fourthExpImgview, fourthidImgview;
	
	public RelativeLayout fifthrowlayout, fifthrowlayoutdown;
	public ImageView fifthidImgview, fifthExpImgview;
	
	public RelativeLayout sixthrowlayout, sixthrowlayoutdown;
	public ImageView sixthidImgview, sixthExpImgview;
	
	public RelativeLayout seventhrowlayout, seventhrowlayoutdown;
	public ImageView seventhidImgview, seventhExpImgview;
	
	
	//vars
	
		public int ruleBackColor = Color.parseColor("#FFFFFF"), ruleStrokeColor = Color.parseColor("#EEEEEE"),
		ruleTDownColor = Color.parseColor("#2DEAFF"), ruleSelColor = Color.parseColor("#D4D4D4");
	
	/**
	 * Corner radii are pixel values that ResourceUtil converts from 16 dp and 4 dp.
	 */
	public int textBackColor = Color.parseColor("#8f8f8f"), highlightColor = Color.parseColor("#F1BECF"),
			textRound = ResourceUtil.getDpAsPixelX(16), highlighBoxRound = ResourceUtil.getDpAsPixelX(4);
	/**
	 * panalPreSel is the last rule button released, so the next press can repaint it to idle;
	 * panalbutsel is the selected rule button to restore after progress; panalwrngcrossSel is the
	 * cross image to fade out when the selection changes or a row opens.
	 */
	public View panalPreSel = null, panalwrngcrossSel = null, panalbutsel = null;
	/**
	 * Row whose next step is awaited: starts at 1, each correct check or show-answer adds one, and
	 * 7 means all six steps are open.
	 */
	public int current_row = 1;
	
	/**
	 * 0 means no rule is picked; checkRule sets 1 to 7, and each row advance resets it to 0.
	 */
	public int selectedIdentity = 0;
	
	public CustomView(Context context)
	{
		super(context);
		this.context = context;	
		// Inflated with no parent and then attached by addView; loadContainer's findViewById calls
		// search this view's children, so they only find the inflated views after this addView.
		rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s01_l12_t02_sc09,null);
		addView(rootContainer);
		loadContainer();
		// Step 1 marks the intro audio, played with no delay; when it completes, upperlayout fades
		// out and stops absorbing taps.
		playMyAudio(1, "cbse_g08_s01_l12_02_sc03_3", 0);
		
		ResourceUtil.forceGcAndNotify();

		// When the screen is destroyed, the views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
		
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
	}
	//function to display animation
	private void animSet(final View view, float initalOpacity, final float finalOpacity, int duration, int offset, float initialTranslationX, float finalTranslationX, float initialTranslationY, float finalTranlationY  )
	{
		// Pairs a fade from initalOpacity to finalOpacity with a translation, both with the same
		// duration and start offset, in one AnimationSet whose fill-after keeps the final frame.
		// The callers use it to slide msglayout: checkIdentity moves it up from 90 dp below while
		// fading it in, and checkRule and showNextStep move it 90 dp down while fading it out.
		final AlphaAnimation alpha_anim = ViewHelper.clearAndCreateAlpha(view, initalOpacity, finalOpacity);
		alpha_anim.setDuration(duration);
		alpha_anim.setStartOffset(offset);
		alpha_anim.setFillAfter(true);
		TranslateAnimation anim = new TranslateAnimation(initialTranslationX,
		   finalTranslationX, initialTranslationY, finalTranlationY);
		anim.setDuration(duration);
		AnimationSet animationSet = ViewHelper.createAnimationSet(anim, offset, true ,
		  true);
		ViewHelper.fillAndAddTwo(animationSet, true, alpha_anim, anim);
		view.startAnimation(animationSet);
		// At the end, visibility follows finalOpacity: exactly 1 gives VISIBLE and anything else
		// gives INVISIBLE. checkRule, showNextStep and checkIdentity test msglayout's visibility
		// to know whether the panel is showing, so this end state matters.
		anim.setAnimationListener(new Animation.AnimationListener() {
			
			public void onAnimationStart(Animation arg0) {
			}
			
			public void onAnimationRepeat(Animation arg0) {
			}
			
			public void onAnimationEnd(Animation arg0) {
				view.setVisibility(finalOpacity == 1 ?View.VISIBLE : View.INVISIBLE);
			}
		});
	}
	
	/**
	 * Fades a view between opacities fromop and to, which are ints, so in practice 0 or 1, and
	 * then fixes its visibility. Despite the name it fades both ways. The type argument only
	 * matters when it is 12, which also ends the exercise; -1, 1 and 11 add nothing here.
	 */
	private void fadeInAnim(final int type, final View view, int fromop, final int to, int duration, int offset){
		AlphaAnimation alpha_anim = new AlphaAnimation(fromop, to);
		alpha_anim.setDuration(duration);
		alpha_anim.setStartOffset(offset);
		alpha_anim.setFillAfter(true);
		view.startAnimation(alpha_anim);
		alpha_anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				if(to == 1){
					view.setVisibility(View.VISIBLE);
				}else{
					// Any target other than 1 ends as GONE, since INVISIBLE is overwritten at
					// once, so a faded view also gives up its layout space.
					view.setVisibility(View.INVISIBLE);
					view.setVisibility(View.GONE);
				}
				
				// type 12 marks the last step: hide the outline and both buttons
				if(type == 12){
					// The nested fades pass -1, so they do not repeat this block. Disabled views
					// do not pass touches to their OnTouchListener, so neither button reacts after
					// this.
					fadeInAnim(-1, findViewById(R.id.outlineImgview), 1, 0, 100, 0);
					fadeInAnim(-1, showAnsBtn, 1, 0, 100, 0);
					fadeInAnim(-1, checkBtn, 1, 0, 100, 0);
					showAnsBtn.setEnabled(false);
					checkBtn.setEnabled(false);
				}
				
			}
		});
		
	}
	
	///////////// initialization of different variables and adding touch listeners for different buttons and layouts
	
	private void loadContainer(){
		// Looks up every view by id, sets drawable backgrounds and attaches touch listeners. It
		// must run after rootContainer has been added to this view. The cross bitmap is built once
		// here and shared.
		crossBitmap = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_19"));
		
		textView1 = (TextView)findViewById(R.id.textView1);
		
		// Italic font from assets, applied only to the two single-letter variables in the
		// instruction.
		Typeface tf= Typeface.createFromAsset(getResources().getAssets(), "font/Dustismo_Roman_Italic.ttf");
		String txt1 = "Find the value of this expression. In the identities, a and b represent non-zero integers.";
		
		SpannableString s1= new SpannableString(txt1);
		// Offsets are tied to txt1: "Find the value of this expression." fills indices 0 to 33, so
		// bold 0–35 also takes the following space. Index 54 is "a" and index 60 is "b", each
		// given the italic font, and the white colour runs from 35 to the end. Editing the text
		// means recounting these offsets.
		s1.setSpan(new StyleSpan(Typeface.BOLD), 0, 35, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		s1.setSpan(new CustomTypefaceSpan("sans-serif", tf), 54, 55, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		s1.setSpan(new CustomTypefaceSpan("sans-serif", tf), 60, 61, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		s1.setSpan(new ForegroundColorSpan(Color.WHITE) , 35, s1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		textView1.setText(s1);
		
		// The images for the seven rule labels, one per rule button.
		ResourceUtil.setBackgroundCompat(findViewById(R.id.amnIntoRuleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_01")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.amnDevideRuleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_02")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ampowernruleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_03")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ambIntoruleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_04")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.ambdevideruleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_05")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.a0ruleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_06")));
		ResourceUtil.setBackgroundCompat(findViewById(R.id.aminusmruleTextImgview), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_08_07")));
		
		// Every rule button starts idle, with a white fill and a 1 px light stroke; radius 0 skips
		// setCornerRadius, so the corners stay square. Each button gets its own
		// RuleButtonTouchListener.
		amnIntoRuleImgview = (ImageView) findViewById(R.id.amnIntoRuleImgview);
		drawRectWithStroke(amnIntoRuleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		amnIntoRuleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		amnDevideRuleImgview = (ImageView) findViewById(R.id.amnDevideRuleImgview);
		drawRectWithStroke(amnDevideRuleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		amnDevideRuleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		ampowernruleImgview = (ImageView) findViewById(R.id.ampowernruleImgview);
		drawRectWithStroke(ampowernruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		ampowernruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		ambIntoruleImgview = (ImageView) findViewById(R.id.ambIntoruleImgview);
		drawRectWithStroke(ambIntoruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		ambIntoruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		ambdevideruleImgview = (ImageView) findViewById(R.id.ambdevideruleImgview);
		drawRectWithStroke(ambdevideruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		ambdevideruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		a0ruleImgview = (ImageView) findViewById(R.id.a0ruleImgview);
		drawRectWithStroke(a0ruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		a0ruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		aminusmruleImgview = (ImageView) findViewById(R.id.aminusmruleImgview);
		drawRectWithStroke(aminusmruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		aminusmruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		// Outer row layouts whose heights LayoutHeightAnimation changes. That class casts their
		// params to LinearLayout.LayoutParams, so these rows must sit directly in a LinearLayout.
		secondrowlayout = (RelativeLayout)findViewById(R.id.secondrowlayout);
		thirdrowlayout = (RelativeLayout)findViewById(R.id.thirdrowlayout);
		fourthrowlayout = (RelativeLayout)findViewById(R.id.fourthrowlayout);
		fifthrowlayout = (RelativeLayout)findViewById(R.id.fifthrowlayout);
		sixthrowlayout = (RelativeLayout)findViewById(R.id.sixthrowlayout);
		seventhrowlayout = (RelativeLayout)findViewById(R.id.seventhrowlayout);
		
		checkBtn = (Button)findViewById(R.id.checkBtn);	
		// One MyButtonTouchListener type serves both buttons and tells them apart by comparing the
		// touched view with showAnsBtn. The colours set here are the ones that listener restores
		// on release.
		drawRectWithStroke(checkBtn, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
		checkBtn.setOnTouchListener(new MyButtonTouchListener());
		
		showAnsBtn = (Button)findViewById(R.id.showAnsBtn);
		drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"), textRound);
		showAnsBtn.setOnTouchListener(new MyButtonTouchListener());
		
		// Row N uses hint id textView(N+2) and highlight id imageView(N+1); for example row 1 is
		// textView3 with imageView2.
		row1HintTxtView = (TextView)findViewById(R.id.textView3);
		drawRoundRect(row1HintTxtView, textBackColor, textRound);
		
		row2HintTxtView = (TextView)findViewById(R.id.textView4);
		drawRoundRect(row2HintTxtView, textBackColor, textRound);
		
		row1HImg = (ImageView)findViewById(R.id.imageView2);
		drawRoundRect(row1HImg,highlightColor, highlighBoxRound);	
		
		firstExpimgview = (ImageView)findViewById(R.id.firstExpimgview);
		ResourceUtil.setBackgroundCompat(firstExpimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_01")));
		
		// Rows two to four reuse one bitmap name for their identity image and rows five to seven
		// another, while each row has its own expression image.
		secidImgview = (ImageView)findViewById(R.id.secidImgview);
		ResourceUtil.setBackgroundCompat(secidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_02")));
		
		secExpimgview = (ImageView)findViewById(R.id.secExpimgview);
		ResourceUtil.setBackgroundCompat(secExpimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_03")));
		
		row2HImg = (ImageView)findViewById(R.id.imageView3);
		drawRoundRect(row2HImg,highlightColor, highlighBoxRound);	
		
		thirdidImgview = (ImageView)findViewById(R.id.thirdidImgview);
		ResourceUtil.setBackgroundCompat(thirdidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_02")));
		
		thirdExpimgview = (ImageView)findViewById(R.id.thirdExpimgview);
		ResourceUtil.setBackgroundCompat(thirdExpimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_04")));
		
		row3HintTxtView = (TextView)findViewById(R.id.textView5);
		drawRoundRect(row3HintTxtView, textBackColor, textRound);
		
		row3HImg = (ImageView)findViewById(R.id.imageView4);
		drawRoundRect(row3HImg,highlightColor, highlighBoxRound);	
		
		fourthidImgview = (ImageView)findViewById(R.id.fourthidImgview);
		ResourceUtil.setBackgroundCompat(fourthidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_02")));
		
		fourthExpImgview = (ImageView)findViewById(R.id.fourthExpimgview);
		ResourceUtil.setBackgroundCompat(fourthExpImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_05")));
		
		row4HintTxtView = (TextView)findViewById(R.id.textView6);
		drawRoundRect(row4HintTxtView, textBackColor, textRound);
		
		row4HImg = (ImageView)findViewById(R.id.imageView5);
		drawRoundRect(row4HImg,highlightColor, highlighBoxRound);	
		
		fifthidImgview = (ImageView)findViewById(R.id.fifthidImgview);
		ResourceUtil.setBackgroundCompat(fifthidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_06")));
		
		fifthExpImgview = (ImageView)findViewById(R.id.fifthExpimgview);
		ResourceUtil.setBackgroundCompat(fifthExpImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_07")));
		
		row5HintTxtView = (TextView)findViewById(R.id.textView7);
		drawRoundRect(row5HintTxtView, textBackColor, textRound);
		
		row5HImg = (ImageView)findViewById(R.id.imageView6);
		drawRoundRect(row5HImg,highlightColor, highlighBoxRound);	
		
		sixthidImgview = (ImageView)findViewById(R.id.sixthidImgview);
		ResourceUtil.setBackgroundCompat(sixthidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_06")));
		
		sixthExpImgview = (ImageView)findViewById(R.id.sixthExpimgview);
		ResourceUtil.setBackgroundCompat(sixthExpImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_08")));
		
		row6HintTxtView = (TextView)findViewById(R.id.textView8);
		drawRoundRect(row6HintTxtView, textBackColor, textRound);
		
		row6HImg = (ImageView)findViewById(R.id.imageView7);
		drawRoundRect(row6HImg,highlightColor, highlighBoxRound);	
		
		seventhidImgview = (ImageView)findViewById(R.id.seventhidImgview);
		ResourceUtil.setBackgroundCompat(seventhidImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_06")));
		
		seventhExpImgview = (ImageView)findViewById(R.id.seventhExpimgview);
		ResourceUtil.setBackgroundCompat(seventhExpImgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_09")));
		

		
		
		
		
		// All seven cross views share crossBitmap and stay hidden until fadeInAnim shows one after
		// a failed check.
		amnIntowrngimgView = (ImageView)findViewById(R.id.amnIntowrngimgView);
		ResourceUtil.setBackgroundCompat(amnIntowrngimgView, crossBitmap);
		amnDevidewrngimgView = (ImageView)findViewById(R.id.amnDevidewrngimgView);
		ResourceUtil.setBackgroundCompat(amnDevidewrngimgView, crossBitmap);
		ampowernwrngimgView = (ImageView)findViewById(R.id.ampowernwrngimgView);
		ResourceUtil.setBackgroundCompat(ampowernwrngimgView, crossBitmap);
		abmintowrngimgView = (ImageView)findViewById(R.id.abmintowrngimgView);
		ResourceUtil.setBackgroundCompat(abmintowrngimgView, crossBitmap);
		abmdevidewrngimgView = (ImageView)findViewById(R.id.abmdevidewrngimgView);
		ResourceUtil.setBackgroundCompat(abmdevidewrngimgView, crossBitmap);
		a0wrngimgView = (ImageView)findViewById(R.id.a0wrngimgView);
		ResourceUtil.setBackgroundCompat(a0wrngimgView, crossBitmap);
		aminusmwrngimgView = (ImageView)findViewById(R.id.aminusmwrngimgView);
		ResourceUtil.setBackgroundCompat(aminusmwrngimgView, crossBitmap);
		
	
		ResourceUtil.setBackgroundCompat(findViewById(R.id.imageView1), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_12")));
		
		// msgtxtview's text is set by checkIdentity, and stepScrollView is scrolled to the bottom
		// each time a row finishes growing.
		msglayout = (RelativeLayout) findViewById(R.id.msglayout);
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_11")));
		msgtxtview = (TextView) findViewById(R.id.msgtxtview);
		stepScrollView = (ScrollView) findViewById(R.id.scrollView1);
		
		secondrowlayoutdown = (RelativeLayout)findViewById(R.id.secondrowlayoutdown);
		thirdrowlayoutdown = (RelativeLayout)findViewById(R.id.thirdrowlayoutdown);
		fourthrowlayoutdown = (RelativeLayout)findViewById(R.id.fourthrowlayoutdown);
		fifthrowlayoutdown = (RelativeLayout)findViewById(R.id.fifthrowlayoutdown);
		sixthrowlayoutdown = (RelativeLayout)findViewById(R.id.sixthrowlayoutdown);
		seventhrowlayoutdown = (RelativeLayout)findViewById(R.id.seventhrowlayoutdown);
		upperlayout = (RelativeLayout)findViewById(R.id.upperlayout);
		// A clickable view consumes the taps that land on it; playMyAudio clears this flag when
		// the intro audio ends.
		upperlayout.setClickable(true);
		
	}
	
	//touch listener for the check and show-answer buttons
	class MyButtonTouchListener implements View.OnTouchListener{

		public MyButtonTouchListener() {
		}

		/**
		 * Pressing darkens the button. Releasing restores its normal look, then runs showNextStep
		 * for show-answer or checkIdentity for check. Returning false lets the button's own touch
		 * handling run too.
		 */
		@SuppressWarnings("deprecation")
		public boolean onTouch(View view, MotionEvent event) {

			switch(event.getAction()){ 
			case MotionEvent.ACTION_DOWN:
				if(view == showAnsBtn){
					showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
					drawRoundRect(view, Color.parseColor("#42A5F5"), textRound);
				}else{
					drawRectWithStroke(view, Color.parseColor("#317534"), Color.parseColor("#275E2A"), 2, textRound);
				}
				break;
			case MotionEvent.ACTION_UP:
				if(view == showAnsBtn){
					showAnsBtn.setTextColor(Color.parseColor("#383838"));
					drawRoundRect(view, Color.parseColor("#FFFFFF"), textRound);
					showNextStep();
				}else{
					drawRectWithStroke(view, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
					// A failed check outlines the picked rule in red over a transparent fill and
					// fades in its cross. With no rule picked, ruleSelBut is null and only the
					// message panel responds.
					if(!checkIdentity()){
						if (ruleSelBut != null) {
							drawRectWithStroke(ruleSelBut, Color.parseColor("#00000000"), Color.parseColor("#F44336"), 2, 0);
							fadeInAnim(-1, rulewrngBtn, 0, 1, 200, 0);
						}
					}else{
						// After a correct check, restores the picked rule to idle, hides its cross
						// if it is showing, and clears every selection field so the next row
						// starts with nothing picked.
						if (panalbutsel != null) {
							drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);		
						}
								 panalbutsel = null;
						if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
							fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
						}
								 panalwrngcrossSel = null;
								 selectedIdentity = 0;
								 ruleSelBut = null;
								 rulewrngBtn = null;
					}
				}
				break;	
			}
			return false;
		}

	}
	//// audio playing engine
	
	/*function to play audio
	
	 	"pausetime" delays the start; when the step 1 audio completes the upper layout fades out */
	private void playMyAudio(final int step, final String filename, int pausetime ){
		// The run is delayed by pausetime through postThreadDelayed; the constructor passes 0.
		postThreadDelayed(new Runnable() {
			
			public void run() {
				MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {
						// Releases the finished player first. Only step 1 then fades out
						// upperlayout, with type 1, which adds nothing in fadeInAnim, and lets
						// taps through.
						mp.release();
						if(step == 1){
							fadeInAnim(1, upperlayout, 1, 0, 100, 0);
							upperlayout.setClickable(false);
						}
					}
				};
				ResourceUtil.playAudio(filename, completionListener);
			}
		}, pausetime);
	}

	//////function to draw rectangle with background color
	
	@SuppressWarnings("deprecation")
	private void drawRoundRect(View view, int bgcolor, int radius){
		// Replaces the whole background with a filled drawable with rounded corners and no stroke.
		// The press and release handlers change looks by swapping in a new drawable this way.
		GradientDrawable gradientDrawable = ViewHelper.createGradientDrawable(bgcolor, 0);
		gradientDrawable.setCornerRadius(radius);
		ResourceUtil.setBackgroundCompat(view, gradientDrawable);
	}
	
	////function to draw rectangle with stroke and background color
	@SuppressWarnings("deprecation")
	private void drawRectWithStroke(View view, int bgcolor, int strokecolor,int strokeWidth, int radius){
		// A radius of 0 or less leaves square corners. The stroke width is in pixels and drawn in
		// strokecolor around the fill.
		GradientDrawable gradientDrawable = ViewHelper.createGradientDrawable(bgcolor, 0);
		if(radius > 0){
			gradientDrawable.setCornerRadius(radius);
		}
		gradientDrawable.setStroke(strokeWidth, strokecolor);
		ResourceUtil.setBackgroundCompat(view, gradientDrawable);
	}
	
	
	///////on touch listener for rule selecting button//////
	
	class RuleButtonTouchListener implements View.OnTouchListener{

		public RuleButtonTouchListener() {
		}

		/**
		 * On press, returns the previously selected rule to idle unless it is the same view, then
		 * paints the touched one in the press colour. On release, paints it in the selected grey,
		 * records it as panalPreSel and calls checkRule. Returning true consumes the gesture,
		 * which is needed for the matching ACTION_UP to reach this listener.
		 */
		public boolean onTouch(View view, MotionEvent event) {

			switch(event.getAction()){ 
			case MotionEvent.ACTION_DOWN:
				if (panalPreSel != null && panalPreSel != view) {
					drawRectWithStroke(panalPreSel, ruleBackColor, ruleStrokeColor, 1, 0);
				}
				drawRectWithStroke(view, ruleTDownColor, ruleTDownColor, 1, 0);
				
				break;
			case MotionEvent.ACTION_UP:
				drawRectWithStroke(view, ruleSelColor, ruleStrokeColor, 1, 0);
				panalPreSel = view;
				checkRule(view);
				break;	
			}
			return true;
		}

	}
	/**
	 * Plays a sound, hides the message panel if it shows, then maps the tapped view to identity 1
	 * to 7 and records it in the selection fields. The previously picked cross fades out first if
	 * visible. For example, tapping ambdevideruleImgview sets selectedIdentity to 5 and pairs it
	 * with abmdevidewrngimgView. Any other view returns without changing state.
	 */
	private void checkRule(View view){
		ResourceUtil.playSfxSound();
		// Slides the panel 90 dp down while fading it out, ending INVISIBLE.
		if(msglayout.getVisibility() ==View.VISIBLE){
			animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));
		}
		if (view == amnIntoRuleImgview) {
			panalbutsel = amnIntoRuleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = amnIntowrngimgView;
			selectedIdentity = 1;
			ruleSelBut = amnIntoRuleImgview;
			rulewrngBtn = amnIntowrngimgView;
		}else if(view == amnDevideRuleImgview){
			panalbutsel = amnDevideRuleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = amnDevidewrngimgView;
			selectedIdentity = 2;
			ruleSelBut = amnDevideRuleImgview;
			rulewrngBtn = amnDevidewrngimgView;
		}else if(view == ampowernruleImgview){
			panalbutsel = ampowernruleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = ampowernwrngimgView;
			selectedIdentity = 3;
			ruleSelBut = ampowernruleImgview;
			rulewrngBtn = ampowernwrngimgView;
			
		}else if(view == ambIntoruleImgview){
			panalbutsel = ambIntoruleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = abmintowrngimgView;
			selectedIdentity = 4;
			ruleSelBut = ambIntoruleImgview;
			rulewrngBtn = abmintowrngimgView;
		}else if(view == ambdevideruleImgview){
			panalbutsel = ambdevideruleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = abmdevidewrngimgView;
			selectedIdentity = 5;
			ruleSelBut = ambdevideruleImgview;
			rulewrngBtn = abmdevidewrngimgView;
		}else if(view == a0ruleImgview){
			panalbutsel = a0ruleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = a0wrngimgView;
			selectedIdentity = 6;
			ruleSelBut = a0ruleImgview;
			rulewrngBtn = a0wrngimgView;
		}else if(view == aminusmruleImgview){
			panalbutsel = aminusmruleImgview;
			if (panalwrngcrossSel != null && panalwrngcrossSel.getVisibility() == View.VISIBLE) {
				fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
			}
			panalwrngcrossSel = aminusmwrngimgView;
			selectedIdentity = 7;
			ruleSelBut = aminusmruleImgview;
			rulewrngBtn = aminusmwrngimgView;
		}else{
			return;
		}
		
	}
	/**
	 * Returns true only when the pick matches current_row: identity 5 for rows 1 to 3 and identity
	 * 7 for rows 4 to 6. On a match it grows the next row, fades in its lower part after a 400
	 * offset over 500, hides the current hint, advances current_row and clears selectedIdentity.
	 * Otherwise it sets a message and returns false. For example, row 4 with identity 5 gives
	 * "That is incorrect…" with no reminder, and the panel rises if hidden.
	 */
	private boolean checkIdentity(){
		if(selectedIdentity == 0){
			// With nothing picked, an already visible panel keeps its place and only its text
			// changes; a hidden one falls through to the slide-up below.
			msgtxtview.setText("You have not selected any identity.");
			if(msglayout.getVisibility() !=View.INVISIBLE){
				return false;
			}
		}else{
			if(current_row == 1){
				if(selectedIdentity == 5){
					LayoutHeightAnimation ani1 = new LayoutHeightAnimation(secondrowlayout, ResourceUtil.getDpAsPixelX(230));
					secondrowlayout.startAnimation(ani1);
					fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);
					row1HintTxtView.setVisibility(View.INVISIBLE);
					current_row = 2;
					selectedIdentity = 0;
					return true;
				}else{
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					// The reminder about integers is appended only in rows 1 to 3, and only when
					// identity 7 was picked.
					if(selectedIdentity == 7){
						msgtxtview.append(" Remember that a and b represent integers.");
					}
					if(msglayout.getVisibility() !=View.INVISIBLE){
						return false;
					}
				}
			}else if(current_row == 2){
				if(selectedIdentity == 5){
					LayoutHeightAnimation ani1 = new LayoutHeightAnimation(thirdrowlayout, ResourceUtil.getDpAsPixelX(230));
					thirdrowlayout.startAnimation(ani1);
					fadeInAnim(11, thirdrowlayoutdown, 0, 1, 500, 400);
					row2HintTxtView.setVisibility(View.INVISIBLE);
					current_row = 3;
					selectedIdentity = 0;
					return true;
				}else{
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(selectedIdentity == 7){
						msgtxtview.append(" Remember that a and b represent integers.");
					}
					if(msglayout.getVisibility() !=View.INVISIBLE){
						return false;
					}
				}
			}else if(current_row == 3){
				if(selectedIdentity == 5){
					// The fourth row opens to 400 dp where the others open to 230 dp.
					LayoutHeightAnimation ani1 = new LayoutHeightAnimation(fourthrowlayout, ResourceUtil.getDpAsPixelX(400));
					fourthrowlayout.startAnimation(ani1);
					fadeInAnim(11, fourthrowlayoutdown, 0, 1, 500, 400);
					row3HintTxtView.setVisibility(View.INVISIBLE);
					current_row = 4;
					selectedIdentity = 0;
					return true;
				}else{
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(selectedIdentity == 7){
						msgtxtview.append(" Remember that a and b represent integers.");
					}
					if(msglayout.getVisibility() !=View.INVISIBLE){
						return false;
					}
				}
			}else if(current_row == 4){
				if(selectedIdentity == 7){
					LayoutHeightAnimation ani1 = new LayoutHeightAnimation(fifthrowlayout, ResourceUtil.getDpAsPixelX(230));
					fifthrowlayout.startAnimation(ani1);
					fadeInAnim(11, fifthrowlayoutdown, 0, 1, 500, 400);
					row4HintTxtView.setVisibility(View.INVISIBLE);
					current_row = 5;
					selectedIdentity = 0;
					return true;
				}else{
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(msglayout.getVisibility() !=View.INVISIBLE){
						return false;
					}
				}
			}else if(current_row == 5){
				if(selectedIdentity == 7){
					LayoutHeightAnimation ani1 = new LayoutHeightAnimation(sixthrowlayout, ResourceUtil.getDpAsPixelX(230));
					sixthrowlayout.startAnimation(ani1);
					fadeInAnim(11, sixthrowlayoutdown, 0, 1, 500, 400);
					row5HintTxtView.setVisibility(View.INVISIBLE);
					current_row = 6;
					selectedIdentity = 0;
					return true;
				}else{
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(msglayout.getVisibility() !=View.INVISIBLE){
						return false;
					}
				}
			}else if(current_row == 6){
				if(selectedIdentity == 7){
					LayoutHeightAnimation ani1 = new LayoutHeightAnimation(seventhrowlayout, ResourceUtil.getDpAsPixelX(230));
					seventhrowlayout.startAnimation(ani1);
					// The last row passes type 12, so when its fade-in ends the outline and both
					// buttons fade out and stay disabled.
					fadeInAnim(12, seventhrowlayoutdown, 0, 1, 500, 400);
					row6HintTxtView.setVisibility(View.INVISIBLE);
					current_row = 7;
					selectedIdentity = 0;
					return true;
				}else{
					msgtxtview.setText("That is incorrect. Tap the correct identity.");
					if(msglayout.getVisibility() !=View.INVISIBLE){
						return false;
					}
				}
			}else{
				// At current_row 7 or above there is nothing to check; this returns false without
				// a message or the panel.
				return false;
			}
		}
		// Reached only after a message was set while the panel was INVISIBLE: it slides up from 90
		// dp below while fading in.
		animSet(msglayout, 0, 1, 500, 0, 0, 0, ResourceUtil.getDpAsPixelX(90), 0);
		return false;
		
	}
	
	/**
	 * Opens the next row exactly like checkIdentity's success branch but needs no pick, then
	 * clears the selection and restores the rule button and cross. At current_row 7 no row opens,
	 * but the selection is still cleared.
	 */
	private void showNextStep(){
		if(msglayout.getVisibility() ==View.VISIBLE){
			animSet(msglayout, 1, 0, 500, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(90));
		}
		if(current_row == 1){
			LayoutHeightAnimation ani1 = new LayoutHeightAnimation(secondrowlayout, ResourceUtil.getDpAsPixelX(230));
			secondrowlayout.startAnimation(ani1);
			fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);
			row1HintTxtView.setVisibility(View.INVISIBLE);
			current_row = 2;
		}else if(current_row == 2){
			LayoutHeightAnimation ani1 = new LayoutHeightAnimation(thirdrowlayout, ResourceUtil.getDpAsPixelX(230));
			thirdrowlayout.startAnimation(ani1);
			fadeInAnim(11, thirdrowlayoutdown, 0, 1, 500, 400);
			row2HintTxtView.setVisibility(View.INVISIBLE);
			current_row = 3;
		}else if(current_row == 3){
			LayoutHeightAnimation ani1 = new LayoutHeightAnimation(fourthrowlayout, ResourceUtil.getDpAsPixelX(400));
			fourthrowlayout.startAnimation(ani1);
			fadeInAnim(11, fourthrowlayoutdown, 0, 1, 500, 400);
			row3HintTxtView.setVisibility(View.INVISIBLE);
			current_row = 4;
		}else if(current_row == 4){
			LayoutHeightAnimation ani1 = new LayoutHeightAnimation(fifthrowlayout, ResourceUtil.getDpAsPixelX(230));
			fifthrowlayout.startAnimation(ani1);
			fadeInAnim(11, fifthrowlayoutdown, 0, 1, 500, 400);
			row4HintTxtView.setVisibility(View.INVISIBLE);
			current_row = 5;
		}else if(current_row == 5){
			LayoutHeightAnimation ani1 = new LayoutHeightAnimation(sixthrowlayout, ResourceUtil.getDpAsPixelX(230));
			sixthrowlayout.startAnimation(ani1);
			fadeInAnim(11, sixthrowlayoutdown, 0, 1, 500, 400);
			row5HintTxtView.setVisibility(View.INVISIBLE);
			current_row = 6;
		}else if(current_row == 6){
			LayoutHeightAnimation ani1 = new LayoutHeightAnimation(seventhrowlayout, ResourceUtil.getDpAsPixelX(230));
			seventhrowlayout.startAnimation(ani1);
			fadeInAnim(12, seventhrowlayoutdown, 0, 1, 500, 400);
			row6HintTxtView.setVisibility(View.INVISIBLE);
			current_row = 7;
		}
		
		if (panalbutsel != null) {
			drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);		
		}
				 panalbutsel = null;
		if(panalwrngcrossSel != null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
			fadeInAnim(-1, panalwrngcrossSel, 1, 0, 100, 0);
		}
				 panalwrngcrossSel = null;
				 selectedIdentity = 0;
				 ruleSelBut = null;
				 rulewrngBtn = null;
		
	}
	
	
	// grows a row layout from zero to the given height
	class LayoutHeightAnimation extends Animation implements Animation.AnimationListener{
		/**
		 * Row layout being grown and its final height in pixels.
		 */
		public RelativeLayout ril1;
		public int layHeight;
		/**
		 * Only stores its arguments; callers then pass it to startAnimation on the same layout.
		 */
		public LayoutHeightAnimation(RelativeLayout ril1, int layHeight) {
			this.ril1= ril1;
			this.layHeight = layHeight;
			String a ="aa ";
			a = a+current_row+" "+layHeight;
			
		}
		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			// Height is the target times progress, truncated to an int; linear timing makes it
			// proportional to elapsed time. For example, a 460 px target at progress 0.5 gives 230
			// px.
			int newHeight = (int)( layHeight *interpolatedTime);
			// The cast requires the row's parent to be a LinearLayout.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ril1.getLayoutParams();
			layoutParams.height = newHeight;
			ril1.setLayoutParams(layoutParams);
			// Asks the parent to measure again on every frame so the new height takes effect.
			ril1.requestLayout();
		}
		
		/**
		 * Duration, fill-after, linear interpolation and the self listener are set here, when the
		 * framework prepares the animation, so every instance runs 300 ms.
		 */
		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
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
		
		@Override
		public void onAnimationEnd(Animation animation) {
			showAnsBtn.setEnabled(true);
			checkBtn.setEnabled(true);
			
			stepScrollView.post(new Runnable()
            {
              public void run()
              {
            	  stepScrollView.fullScroll(ScrollView.FOCUS_DOWN);
              }
            });
			
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
		}
		
		@Override
		public void onAnimationStart(Animation animation) {
			// Blocks both buttons while a row grows, so a second check or show-answer cannot open
			// another row during the animation.
			showAnsBtn.setEnabled(false);
			checkBtn.setEnabled(false);
		}
	}

}
