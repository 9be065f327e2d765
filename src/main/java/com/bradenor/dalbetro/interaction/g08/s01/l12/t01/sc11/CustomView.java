/*
 * A quiz screen in which the learner works through an expression one row at a time by tapping one
 * of seven identity panels and then pressing check. The constructor inflates the layout and must
 * run loadContainer before anything else, because every listener and callback uses the view fields
 * it fills. Tapping a panel goes through RuleButtonTouchListener to checkRule, which records the
 * chosen identity number and the panel and cross view that go with it. The check button goes
 * through MyButtonTouchListener to checkIdentity, and the show-answer button goes to showNextStep.
 * Both reveal the next row with HeightAnimation plus a fade, advance current_row and clear the
 * shared selection fields. When a check fails, a sliding message appears and the chosen panel is
 * marked with a red outline and a cross.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc11;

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
 * The dispose hook inherited from the base layout, disposeAll, is called from the screen-destroy
 * listener registered in the constructor.
 */
public class CustomView extends DisposableRelativeLayout {
	public Context context;

	public RelativeLayout rootContainer;
	
	
	// Configuration Object
	
	public int ruleBackColor=Color.parseColor("#FFFFFF");
	/**
	 * With ruleBackColor these make up the panel looks: idle fill and border, the fill and stroke
	 * while a finger is down, and the grey fill after release; textBackColor fills the two hint
	 * bubbles and highlightColor fills the two highlight boxes.
	 */
	public int ruleStrokeColor=Color.parseColor("#EEEEEE");
	public int ruleTDownColor=Color.parseColor("#2DEAFF");
	public int ruleSelColor=Color.parseColor("#D4D4D4");
	public int textBackColor=Color.parseColor("#8f8f8f");
	public int highlightColor=Color.parseColor("#F1BECF");
	
	/**
	 * Corner radii are converted from dp to pixels once, when the field is initialised: 16dp for
	 * the buttons and hint bubbles, 4dp for the highlight boxes.
	 */
	public int textRound=ResourceUtil.getDpAsPixelX(16);
	public int highlighBoxRound=ResourceUtil.getDpAsPixelX(4);
	
	/**
	 * Both bitmaps are loaded in loadContainer, and crossBitmap is set on all seven cross views.
	 */
	public Bitmap tickBitmap,crossBitmap;
	
	public ImageView imageView1,row1HImg,row2HImg,firstExpimgview,secidImgview,secExpimgview,thirdidImgview,thirdExpimgview,amnIntoRuleImgview,amnDevideRuleImgview,ampowernruleImgview,ambIntoruleImgview,ambdevideruleImgview,a0ruleImgview,aminusmruleImgview;
	public ImageView amnIntowrngimgView,amnDevidewrngimgView,ampowernwrngimgView,abmintowrngimgView,abmdevidewrngimgView,a0wrngimgView,aminusmwrngimgView;
	public TextView  textView1,row1HintTxtView,row2HintTxtView;
	public RelativeLayout firstrowlayout,secondrowlayoutdown,secondrowlayout,thirdrowlayoutdown;
	public RelativeLayout thirdrowlayout,upperlayout,msglayout;
	public TextView msgtxtview;
	public Button checkBtn,showAnsBtn;
	public ScrollView stepScrollView;
	
	public int initialHeight;
	public int actualHeight;
	
	/**
	 * The panel and cross of the current selection, read by a failed check to draw the red outline
	 * and fade the cross in; null when nothing is selected or after a row advances.
	 */
	public View ruleSelBut; 
	public View rulewrngBtn;
	
	/**
	 * panalPreSel is the last released panel, so the next press on another panel can restore its
	 * idle look; panalwrngcrossSel is the cross to fade out when the selection changes;
	 * panalbutsel is the panel to restore once a row is passed.
	 */
	public View panalPreSel=null;
	public View panalwrngcrossSel=null;
	public View panalbutsel=null;
	
	/**
	 * It is 1 or 2 while a row is being solved and 3 once the last row is shown; at 3 neither
	 * checkIdentity nor showNextStep reveals anything more.
	 */
	public int current_row=1;
	
	
	/**
	 * Returns true only when the selection matches the identity expected for current_row. For
	 * example, at row 1 with selectedIdentity 6, the second row grows to 170dp, its lower part
	 * fades in after 400 ms, the row-1 hint hides and current_row becomes 2. A wrong or missing
	 * selection only shows a message, and a nonzero selection at row 3 returns false with no
	 * message.
	 */
	private boolean checkIdentity(){
		boolean check=false;
		// check for the rule if selected 
		if(selectedIdentity!=0){
			
			// row 1 expects identity 6, row 2 expects identity 7
			if(current_row==1){
				if(selectedIdentity==6){
					 HeightAnimation ani1 = new HeightAnimation(secondrowlayout,ResourceUtil.getDpAsPixelX(170));
					 secondrowlayout.startAnimation(ani1);
					 fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);
					row1HintTxtView.setVisibility(View.INVISIBLE);
					current_row=2;
					selectedIdentity=0;
					check=true;
				}
				else{
					msgtxtview.setText("That is incorrect. Tap the correct identity." );
					// The message slides in only when it is hidden, so repeated wrong checks do
					// not restart it; it fades from 0 to 1 over 500 ms while moving up from 90dp
					// below to its place.
					if(msglayout.getVisibility()==View.INVISIBLE){
							animSet(msglayout, 0,1,500,0,0,0,ResourceUtil.getDpAsPixelX(90),0);
					}
				}
			} 
			else if(current_row==2){
				if(selectedIdentity==7){
					 HeightAnimation ani1 = new HeightAnimation(thirdrowlayout,ResourceUtil.getDpAsPixelX(160));
					 thirdrowlayout.startAnimation(ani1);
					  fadeInAnim(12, thirdrowlayoutdown, 0, 1, 500, 400);
					row2HintTxtView.setVisibility(View.INVISIBLE);
					current_row=3;
					selectedIdentity=0;
					check=true;
				}
				else{
					msgtxtview.setText("That is incorrect. Tap the correct identity. " );
					if(msglayout.getVisibility()==View.INVISIBLE){
						animSet(msglayout, 0,1,500,0,0,0,ResourceUtil.getDpAsPixelX(90),0);
					}
				}
			}
			
		}
		else{
			msgtxtview.setText("You have not selected any identity.");
			if(msglayout.getVisibility()==View.INVISIBLE){
				animSet(msglayout, 0,1,500,0,0,0,ResourceUtil.getDpAsPixelX(90),0);
			}
		}
		
		return check;
	}
	
	
	// number of the tapped identity, 0 when none is selected
	public int selectedIdentity=0;
	/**
	 * Plays the tap sound, dismisses any visible message, then maps the tapped panel to its number
	 * from 1 to 7. The panel's view and cross are stored in the selection fields. A view that is
	 * not one of the seven panels changes no selection.
	 */
	private void checkRule(View v){
		
		ResourceUtil.playSfxSound();
		
		if(msglayout.getVisibility()==View.VISIBLE && v!=checkBtn){
			// Hiding reverses the show animation: alpha from 1 to 0 while sliding down 90dp over
			// 500 ms.
			animSet(msglayout, 1,0,500,0,0,0,0,ResourceUtil.getDpAsPixelX(90));
		}
		
		
		
		if(v==amnIntoRuleImgview){
			panalbutsel=amnIntoRuleImgview;
			
			// A cross left from a failed check on the previous panel fades out over 100 ms before
			// this panel's cross becomes the tracked one.
			if(panalwrngcrossSel!=null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			
			panalwrngcrossSel=amnIntowrngimgView;
			
			selectedIdentity=1;
			ruleSelBut=amnIntoRuleImgview;
			rulewrngBtn=amnIntowrngimgView;
		}
		else if(v==amnDevideRuleImgview){
			
			panalbutsel=amnDevideRuleImgview;
			
			if(panalwrngcrossSel!=null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			
			panalwrngcrossSel=amnDevidewrngimgView;
			
			selectedIdentity=2;
			ruleSelBut=amnDevideRuleImgview;
			rulewrngBtn=amnDevidewrngimgView;
			
		}
		else if(v==ampowernruleImgview){
			
			panalbutsel=ampowernruleImgview;
			
			if(panalwrngcrossSel!=null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			
			panalwrngcrossSel=ampowernwrngimgView;
			
			selectedIdentity=3;
			ruleSelBut=ampowernruleImgview;
			rulewrngBtn=ampowernwrngimgView;
			
		}
		else if(v==ambIntoruleImgview){
			
			panalbutsel=ambIntoruleImgview;
			
			if(panalwrngcrossSel!=null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			
			panalwrngcrossSel=abmintowrngimgView;
			
			selectedIdentity=4;
			ruleSelBut=ambIntoruleImgview;
			rulewrngBtn=abmintowrngimgView;
			
		}
		else if(v==ambdevideruleImgview){
			panalbutsel=ambdevideruleImgview;
			
			if(panalwrngcrossSel!=null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			
			panalwrngcrossSel=abmdevidewrngimgView;
			
			selectedIdentity=5;
			ruleSelBut=ambdevideruleImgview;
			rulewrngBtn=abmdevidewrngimgView;
			
		}
		else if(v==a0ruleImgview){
			panalbutsel=a0ruleImgview;
			
			if(panalwrngcrossSel!=null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			
			panalwrngcrossSel=a0wrngimgView;
			
			// Identity 6 is the one checkIdentity accepts on row 1.
			selectedIdentity=6;
			ruleSelBut=a0ruleImgview;
			rulewrngBtn=a0wrngimgView;
			
		}
		else if(v==aminusmruleImgview){
			panalbutsel=aminusmruleImgview;
			
			if(panalwrngcrossSel!=null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
				fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
			}
			
			panalwrngcrossSel=aminusmwrngimgView;
			
			// Identity 7 is the one checkIdentity accepts on row 2.
			selectedIdentity=7;
			ruleSelBut=aminusmruleImgview;
			rulewrngBtn=aminusmwrngimgView;
			
		}
		
	}
	
	
	/**
	 * Looks up every view in the inflated layout, sets images and drawn backgrounds, and attaches
	 * the touch listeners.
	 */
	private void loadContainer(){
		
		crossBitmap=ResourceUtil.getPngBitmap("t2_08_19");
		tickBitmap=ResourceUtil.getPngBitmap("t2_08_20");

		
		imageView1=(ImageView) findViewById(R.id.imageView1);
		
		ResourceUtil.setBackgroundCompat(imageView1, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_18_12")));
		
		textView1=(TextView) findViewById(R.id.textView1);
		
		Typeface font = Typeface.createFromAsset(getResources().getAssets(), "font/Dustismo_Roman_Italic.ttf");
		
		Spannable set=new SpannableString("Find the value of this expression. In the identities, a and b represent non-zero integers.");
		// The first 35 characters, the opening sentence and its trailing space, are bold.
		set.setSpan(new StyleSpan(Typeface.BOLD), 0, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Offsets 54 and 60 are the single letters a and b, which are set in the italic asset
		// font.
		set.setSpan(new CustomTypefaceSpan("sans-serif",font), 54, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		set.setSpan(new CustomTypefaceSpan("sans-serif",font), 60, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Everything from offset 35 to the end of the text is white.
		set.setSpan(new ForegroundColorSpan(Color.WHITE), 35, set.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		textView1.setText(set);

		
		amnIntoRuleImgview=(ImageView) findViewById(R.id.amnIntoRuleImgview);
		// Each of the seven panels follows the same pattern: idle fill with a 1px border and
		// square corners, its text image on a separate background view, and its own
		// RuleButtonTouchListener instance.
		drawRectWithStroke(amnIntoRuleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		View amnIntoRuleTextImgview=findViewById(R.id.amnIntoRuleTextImgview);
		ResourceUtil.setBackgroundCompat(amnIntoRuleTextImgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_01")));
		amnIntoRuleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		amnDevideRuleImgview=(ImageView) findViewById(R.id.amnDevideRuleImgview);
		drawRectWithStroke(amnDevideRuleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		View amnDevideRuleTextImgview=findViewById(R.id.amnDevideRuleTextImgview);
		ResourceUtil.setBackgroundCompat(amnDevideRuleTextImgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_02")));
		amnDevideRuleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		ampowernruleImgview=(ImageView) findViewById(R.id.ampowernruleImgview);
		drawRectWithStroke(ampowernruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		View ampowernruleTextImgview=findViewById(R.id.ampowernruleTextImgview);
		ResourceUtil.setBackgroundCompat(ampowernruleTextImgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_03")));
		ampowernruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		ambIntoruleImgview=(ImageView) findViewById(R.id.ambIntoruleImgview);
		drawRectWithStroke(ambIntoruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		View ambIntoruleTextImgview=findViewById(R.id.ambIntoruleTextImgview);
		ResourceUtil.setBackgroundCompat(ambIntoruleTextImgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_04")));
		ambIntoruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		

		ambdevideruleImgview=(ImageView) findViewById(R.id.ambdevideruleImgview);
		drawRectWithStroke(ambdevideruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		View ambdevideruleTextImgview=findViewById(R.id.ambdevideruleTextImgview);
		ResourceUtil.setBackgroundCompat(ambdevideruleTextImgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_05")));
		ambdevideruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		

		a0ruleImgview=(ImageView) findViewById(R.id.a0ruleImgview);
		drawRectWithStroke(a0ruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		View a0ruleTextImgview=findViewById(R.id.a0ruleTextImgview);
		ResourceUtil.setBackgroundCompat(a0ruleTextImgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_06")));
		a0ruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		

		aminusmruleImgview=(ImageView) findViewById(R.id.aminusmruleImgview);
		drawRectWithStroke(aminusmruleImgview, ruleBackColor, ruleStrokeColor, 1, 0);
		View aminusmruleTextImgview=findViewById(R.id.aminusmruleTextImgview);
		ResourceUtil.setBackgroundCompat(aminusmruleTextImgview, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_08_07")));
		aminusmruleImgview.setOnTouchListener(new RuleButtonTouchListener());
		
		firstrowlayout=(RelativeLayout) findViewById(R.id.firstrowlayout);
		
		secondrowlayout=(RelativeLayout) findViewById(R.id.secondrowlayout);
		
		thirdrowlayout=(RelativeLayout) findViewById(R.id.thirdrowlayout);
		

		checkBtn=(Button) findViewById(R.id.checkBtn);
		drawRectWithStroke(checkBtn, Color.parseColor("#43A047"), Color.parseColor("#368139"), 2, textRound);
		checkBtn.setOnTouchListener(new MyButtonTouchListener());


		showAnsBtn=(Button) findViewById(R.id.showAnsBtn);
		drawRoundRect(showAnsBtn, Color.parseColor("#FFFFFF"), textRound);
		showAnsBtn.setOnTouchListener(new MyButtonTouchListener());
		
		row1HintTxtView=(TextView) findViewById(R.id.textView3);
		drawRoundRect(row1HintTxtView, textBackColor, textRound);
		row2HintTxtView=(TextView) findViewById(R.id.textView4);
		drawRoundRect(row2HintTxtView, textBackColor, textRound);
		
		row1HImg=(ImageView) findViewById(R.id.imageView2);
		drawRoundRect(row1HImg, highlightColor, highlighBoxRound);
		
		firstExpimgview=(ImageView) findViewById(R.id.firstExpimgview);
		// These calls are chained: each takes the view found by the call before it, together with
		// an asset name, and returns the view with the given id.
		secidImgview=(ImageView) ViewHelper.setImageAndFindView("t2_03_01", firstExpimgview,this ,R.id.secidImgview);
		secExpimgview=(ImageView) ViewHelper.setImageAndFindView("t2_03_02", secidImgview,this ,R.id.secExpimgview);
		
		row2HImg=(ImageView) ViewHelper.setImageAndFindView("t2_03_03", secExpimgview,this ,R.id.imageView3);
		drawRoundRect(row2HImg, highlightColor, highlighBoxRound);
		
		thirdidImgview=(ImageView) findViewById(R.id.thirdidImgview);
		thirdExpimgview=(ImageView) ViewHelper.setImageAndFindView("t2_03_04", thirdidImgview,this ,R.id.thirdExpimgview);
		
		amnIntowrngimgView=(ImageView) ViewHelper.setImageAndFindView("t2_03_05", thirdExpimgview,this ,R.id.amnIntowrngimgView);
		amnIntowrngimgView.setImageBitmap(crossBitmap);
		
		amnDevidewrngimgView=(ImageView) findViewById(R.id.amnDevidewrngimgView);
		amnDevidewrngimgView.setImageBitmap(crossBitmap);
		
		
		ampowernwrngimgView=(ImageView) findViewById(R.id.ampowernwrngimgView);
		ampowernwrngimgView.setImageBitmap(crossBitmap);
		
		abmintowrngimgView=(ImageView) findViewById(R.id.abmintowrngimgView);
		abmintowrngimgView.setImageBitmap(crossBitmap);
		
		abmdevidewrngimgView=(ImageView) findViewById(R.id.abmdevidewrngimgView);
		abmdevidewrngimgView.setImageBitmap(crossBitmap);
		
		a0wrngimgView=(ImageView) findViewById(R.id.a0wrngimgView);
		a0wrngimgView.setImageBitmap(crossBitmap);
		
		aminusmwrngimgView=(ImageView) findViewById(R.id.aminusmwrngimgView);
		aminusmwrngimgView.setImageBitmap(crossBitmap);
		
		msglayout=(RelativeLayout) findViewById(R.id.msglayout);
		
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_13_11")));
		
		msgtxtview=(TextView) findViewById(R.id.msgtxtview);
		
		stepScrollView=(ScrollView) findViewById(R.id.scrollView1);
		
		secondrowlayoutdown=(RelativeLayout) findViewById(R.id.secondrowlayoutdown);
		
		thirdrowlayoutdown=(RelativeLayout) findViewById(R.id.thirdrowlayoutdown);
		
		upperlayout=(RelativeLayout) findViewById(R.id.upperlayout);
		// Made clickable here and set back to non-clickable only when the intro audio finishes, in
		// playMyAudio.
		upperlayout.setClickable(true);
		
	}
	
	/**
	 * A filled rectangle with the given corner radius in pixels and no border.
	 */
	private void drawRoundRect(View v,int color,int round){

		GradientDrawable gd = ViewHelper.createGradientDrawable(color, GradientDrawable.RECTANGLE);
		gd.setCornerRadius(round);
		ResourceUtil.setBackgroundCompat(v, gd);
	}
	
	/**
	 * A round of 0 leaves square corners, which is how every panel state is drawn; the stroke
	 * width is in pixels.
	 */
	private void drawRectWithStroke(View v,int color,int strokeColor,int strokeWidth,int round){

		GradientDrawable gd = ViewHelper.createGradientDrawable(color, GradientDrawable.RECTANGLE);
		if(round>0)
			gd.setCornerRadius(round);
		gd.setStroke(strokeWidth, strokeColor);
		ResourceUtil.setBackgroundCompat(v, gd);
	}

	/**
	 * The order matters: the layout must be attached and loadContainer run before playMyAudio,
	 * whose completion callback uses upperlayout. The destroy listener then disposes views and
	 * releases the media player when the screen goes away.
	 */
	public CustomView(Context con) {
		super(con);
		context = con;
		LayoutInflater inflater = (LayoutInflater)context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Because the inflate call gets no parent, the root's layout params from XML are not
		// applied; addView then gives it default params.
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g08_s01_l12_t02_sc03, null);
		
		addView(rootContainer);
		
		loadContainer();
		
		playMyAudio(1, "cbse_g08_s01_l12_02_sc03_3",0);

		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Posts the playback after the given delay. On completion the player is released, and for step
	 * 1 only, the intro overlay fades out over 100 ms and stops being clickable.
	 */
	private void playMyAudio(final int step,final String audioname,int delay){
		postThreadDelayed(new Runnable() {
			public void run() {
				MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();

						if (step == 1) {
							fadeInAnim(1, upperlayout, 1,0,100,0);
							upperlayout.setClickable(false);
						}

					}
				};
				ResourceUtil.playAudio(audioname, listener);
			}
		}, delay);

	}
	/**
	 * One instance serves each of the two buttons. Returning false lets the Button's own touch
	 * handling also run, so the later events of the gesture still reach this listener.
	 */
	class MyButtonTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean check=false;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				if (v == showAnsBtn) {
					showAnsBtn.setTextColor(Color.parseColor("#FFFFFF"));
					// While pressed, the show-answer button turns blue with white text, and the
					// check button turns a darker green.
					drawRoundRect(v, Color.parseColor("#42A5F5"), textRound);
				}
				else{
					drawRectWithStroke(v, Color.parseColor("#317534"),Color.parseColor("#275E2A"),2,textRound);
				}

				break;
			}
			case MotionEvent.ACTION_UP: {
				if(v==showAnsBtn){
					showAnsBtn.setTextColor(Color.parseColor("#383838"));
					drawRoundRect(v, Color.parseColor("#FFFFFF"), textRound);
					showNextStep();
				}
				else{
				
					drawRectWithStroke(v, Color.parseColor("#43A047"),Color.parseColor("#368139"),2,textRound);
					// The button is redrawn in its idle green first, then the selection is judged.
					check=checkIdentity();
					if(!check){
						if(ruleSelBut!=null){
							// On failure the selected panel gets a transparent fill and a 2px red
							// outline, and its cross fades in over 200 ms. With nothing selected,
							// ruleSelBut is null and only the message appears.
							drawRectWithStroke(ruleSelBut, Color.parseColor("#00000000"), Color.parseColor("#F44336"), 2, 0);
							fadeInAnim(-1, rulewrngBtn, 0, 1, 200, 0);
						}
					}
					else{
						// On success the same reset as in showNextStep runs: the panel returns to
						// idle, its cross fades out and every selection field is cleared.
						if(panalbutsel!=null){
							drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);
						}
						panalbutsel=null;
						
						if(panalwrngcrossSel!=null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
							fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
						}
						
						panalwrngcrossSel=null;
						selectedIdentity=0;
						ruleSelBut=null;
						rulewrngBtn=null;
					}
					
				}
				break;
			}
			}

			return false;
		}

	}
	
	/**
	 * Returns true so the plain ImageView panels receive the whole gesture, including ACTION_UP.
	 */
	class RuleButtonTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {

				// The previously released panel goes back to idle when a different panel is
				// pressed; pressing the same panel again leaves it in the pressed colour.
				if(panalPreSel!=null && panalPreSel!=v ){
					drawRectWithStroke(panalPreSel, ruleBackColor, ruleStrokeColor, 1,0);
				}

				drawRectWithStroke(v, ruleTDownColor, ruleTDownColor, 1,0);

				break;
			}
			case MotionEvent.ACTION_UP: {
				// After release the panel keeps the grey selected look until a successful check,
				// showNextStep or another press restores it.
				drawRectWithStroke(v, ruleSelColor, ruleStrokeColor, 1,0);
				panalPreSel=v;
				checkRule(v);
				break;
			}
			}

			return true;
		}

	}
	
	
	/**
	 * Fades a view between the two alpha values and keeps the final alpha. At the end, an end
	 * value of 1 leaves the view VISIBLE and any other value leaves it GONE. Only tag 12 triggers
	 * anything more; the other tags used here change nothing.
	 */
	private void fadeInAnim(final int tag, final View v,int start,int end,int duration,int startoffset){
		AlphaAnimation alpha = new AlphaAnimation(start, end);
		alpha.setDuration(duration);
		alpha.setStartOffset(startoffset);
		alpha.setFillAfter(true);
		v.startAnimation(alpha);

		alpha.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				if (end == 1) {
					v.setVisibility(View.VISIBLE);
				} else {
					v.setVisibility(View.INVISIBLE);
					v.setVisibility(View.GONE);
				}

				// last row shown: hide the outline and both buttons
				if (tag == 12) {
					// Tag 12 comes from the last row's fade, which ends at 400 + 500 = 900 ms,
					// later than the 300 ms HeightAnimation that re-enables the buttons. That is
					// why the disabling below is the final state.
					fadeInAnim(114, findViewById(R.id.outlineImgview), 1, 0, 100, 0);
					fadeInAnim(113, showAnsBtn, 1, 0, 100, 0);
					fadeInAnim(112, checkBtn, 1, 0, 100, 0);
					
					showAnsBtn.setEnabled(false);
					checkBtn.setEnabled(false);
				}

			}
		});
	}
	
	
	/**
	 * Runs a fade and a translation together as one set. For example, the message is shown with y
	 * going from 90dp to 0 and hidden with y going from 0 to 90dp.
	 */
	private void animSet(final View v,  float startAlpha, float endAlpha,
			long duration, long offset, float startX, float endX, float startY,
			float endY) {


		AlphaAnimation alpha=ViewHelper.clearAndCreateAlpha(v, startAlpha, endAlpha);

		alpha.setDuration(duration);
		alpha.setStartOffset(offset);
		alpha.setFillAfter(true);

		TranslateAnimation transAnim = new TranslateAnimation(startX, endX,
				startY, endY);

		transAnim.setDuration(duration);

		AnimationSet transAnimSet = ViewHelper.translateOffsetAnimationSet(transAnim, offset, true, true);

		ViewHelper.fillAndAddTwo(transAnimSet,true,alpha,transAnim);

		v.startAnimation(transAnimSet);

		// Visibility changes only when the translation ends. During the 500 ms slide, the callers'
		// msglayout visibility tests still see the value from before the animation.
		transAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if(endAlpha==1){
					v.setVisibility(View.VISIBLE);
				}
				else{					
					v.setVisibility(View.INVISIBLE);
				}
			}
		});
	}	

	/**
	 * Reveals the next row without judging the selection, then clears the selection as a
	 * successful check does. At row 3 only the message hide and the reset run.
	 */
	private void showNextStep(){
		if(msglayout.getVisibility()==View.VISIBLE){
			animSet(msglayout, 1,0,500,0,0,0,0,ResourceUtil.getDpAsPixelX(90));
		}
		if(current_row==1){
			 HeightAnimation ani1 = new HeightAnimation(secondrowlayout,ResourceUtil.getDpAsPixelX(170));
			 secondrowlayout.startAnimation(ani1);
			  fadeInAnim(11, secondrowlayoutdown, 0, 1, 500, 400);
			row1HintTxtView.setVisibility(View.INVISIBLE);
			current_row=2;

		}
		else if(current_row==2){
			 HeightAnimation ani1 = new HeightAnimation(thirdrowlayout,ResourceUtil.getDpAsPixelX(160));
			 thirdrowlayout.startAnimation(ani1);
			 fadeInAnim(12, thirdrowlayoutdown, 0, 1, 500, 400);
			row2HintTxtView.setVisibility(View.INVISIBLE);
			current_row=3;
		}
		
		if(panalbutsel!=null){
			drawRectWithStroke(panalbutsel, ruleBackColor, ruleStrokeColor, 1, 0);
		}
		panalbutsel=null;
		
		if(panalwrngcrossSel!=null && panalwrngcrossSel.getVisibility()==View.VISIBLE){
			fadeInAnim(-1,panalwrngcrossSel, 1, 0, 100, 0);
		}
		
		panalwrngcrossSel=null;
		selectedIdentity=0;
		ruleSelBut=null;
		rulewrngBtn=null;
		
	}
	
	// grows a row layout from zero to the given height
	class HeightAnimation extends  Animation  implements Animation.AnimationListener{
		/**
		 * The target height in pixels and the row to resize. The row's params are cast to
		 * LinearLayout.LayoutParams, so its parent must be a LinearLayout.
		 */
		public int layHeight;
		public RelativeLayout ril1;    

		public HeightAnimation(RelativeLayout _layout,int lH) {
			ril1 =_layout;
			layHeight=lH; 
		}

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			// Height is recomputed from 0 on each frame. For example, with a 170dp target the row
			// is at 85dp halfway through the 300 ms run.
			int newHeight = (int) (layHeight * interpolatedTime);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ril1.getLayoutParams();
			params.height = newHeight;
			ril1.setLayoutParams(params);
			ril1.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			// Sets a 300 ms linear run that keeps the end height, and registers this object as its
			// own listener so the start and end callbacks below fire.
			super.initialize(width, height, parentWidth, parentHeight);
			initialHeight =actualHeight;
			this.setDuration(300);
			this.setFillAfter(true);  
			this.setInterpolator(new LinearInterpolator());
			this.setAnimationListener(this);
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}

		@Override
		public void onAnimationStart(Animation animation) {
			// Disabled Buttons do not deliver touches to their OnTouchListener, so neither button
			// can act while a row is growing.
			showAnsBtn.setEnabled(false);
			checkBtn.setEnabled(false);
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Re-enables both buttons and scrolls to the bottom of the scroll view's first child,
			// so the newly revealed row comes into view.
			showAnsBtn.setEnabled(true);
			checkBtn.setEnabled(true);
			
			// The scroll is posted so it runs after the layout pass that applies the new row
			// height. Otherwise the content's bottom would still reflect the old size.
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
	}	
}
