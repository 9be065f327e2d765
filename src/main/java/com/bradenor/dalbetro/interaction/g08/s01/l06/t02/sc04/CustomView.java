/*
 * Runs an interactive screen where the learner types a number on an on-screen digit keypad; a
 * perfect square is shown as successive odd numbers subtracted down to zero beside a rendered
 * square-root formula, and any other number slides in a message panel. The constructor inflates
 * the layout, wires views and keypad, then starts a two-clip audio chain: the first clip's
 * completion fades in the prompt and pre-fills 4 as an example, and the second's completion clears
 * it and enables input. Keypad keys are TextViews with ids 1000 to 1009 whose digit is id%1000.
 * The touch and click listeners share modStr, mod_edit and the static cursorPos to track the
 * entry, and Enter parses Input_box into Num before calling SetSeriesNo.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc04;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.scilab.forge.jlatexmath.TeXFormula;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	public Context context;
	public RelativeLayout rootContainer;
	public ImageView rootimgview,shadowimgview;
	
	//upper layout containers...
	public RelativeLayout upperlayout;
	public TextView topText,second_top_text;
	public TextView Mid_text;
	public EditText Input_box;
	public ImageView Keypad_button;
	public TextView Count_text_result;
	
	/**
	 * Number most recently submitted or pre-filled; SetSeriesNo reads it, and it changes only on
	 * Enter with a non-empty entry or when the example 4 is set.
	 */
	public int Num=0;
	
	//keypad layout variables..
	//editable variables
	public EditText mod_edit;
	/**
	 * Text of the entry after the last edit; digit keys compare its length against 4 to cap the
	 * entry at four digits.
	 */
	public String modStr = "";
	/**
	 * Static, so every CustomView instance shares one value; it holds the insertion point, taken
	 * from the EditText's selection start on tap and from the value returned by the insert and
	 * delete helpers.
	 */
	public static int cursorPos = 0;
	public RelativeLayout keypadLayout;
	public LinearLayout keypadCol1;
	public LinearLayout keypadCol2;
	public LinearLayout keypadCol3;
	
	public RelativeLayout display2layout;
	public RelativeLayout msglayout;
	public Button msgcloseBtn;
	
	public CustomView(Context contxt) {
		super(contxt);
		context = contxt;
		LayoutInflater rootInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)rootInflater.inflate(R.layout.cbse_g08_s01_l06_t02_sc04, null);
		addView(rootContainer);		
		loadContainer(); 
		
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, the views are disposed and the shared media player is
		// released, so a pending audio completion has no player left to chain from.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		// Clip index 1 starts the chain, with no delay; the completion listener in playMyAudio
		// moves on to index 2.
		playMyAudio(1, "cbse_g08_s01_l06_02_sc04_4a", 0);
	}
	/**
	 * Looks up and styles the views of the inflated layout. Input_box and Keypad_button start
	 * disabled, and showMyActivity enables them only after the second audio clip has finished.
	 */
	private void loadContainer() {
				
        Input_box = (EditText)findViewById(R.id.Inputbox);
        Input_box.setOnClickListener(new EditTextClickListener());
        Input_box.setOnTouchListener(new EditTextTouchListener());
        // Turning long click off keeps the system text-selection menu from opening on the entry
        // box.
        Input_box.setLongClickable(false);
        Input_box.setEnabled(false);
        
        Keypad_button = (ImageView)findViewById(R.id.keypadbtn);
        ResourceUtil.setBackgroundCompat(Keypad_button, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_10")));
        Keypad_button.setOnTouchListener(new buttonTouchListener());
        Keypad_button.setOnClickListener(this);
        Keypad_button.setEnabled(false);
        
        Count_text_result = (TextView)findViewById(R.id.Result);
       
        rootimgview = (ImageView)findViewById(R.id.rootimgview);
        
        //key pad layout
      		keypadLayout = (RelativeLayout)findViewById(R.id.keypadLayout);
      		ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_09")));
      		keypadCol1 = (LinearLayout)findViewById(R.id.keypadCol1);
      		keypadCol2 = (LinearLayout)findViewById(R.id.keypadCol2);
      		keypadCol3 = (LinearLayout)findViewById(R.id.keypadCol3);
      		
      		// style the backspace and enter keys, each call returning the next view looked up by id
      		Mid_text = (TextView) ViewHelper.setDrawableAndFindView((ImageView) ViewHelper.setDrawableAndFindView((ImageView) findViewById(R.id.imageViewBckSp),
      				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_01")), "t1_18_03", this, R.id.imageViewEnter),
      				new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_07")), "t1_18_04", this, R.id.mid_text);
      		
      		// Idle border for the entry box: white fill, corner radius 4 and a 1-pixel stroke.
      		// EditTextTouchListener switches it to a 2-pixel stroke in another colour while
      		// pressed and back again on release.
      		drawCircle(Input_box, "#FFFFFF", 4, 1, "#A09E7A");
      		
		upperlayout = (RelativeLayout)findViewById(R.id.upperlayout);
		// Stays clickable until showMyActivity fades it out and clears the flag.
		upperlayout.setClickable(true);
		
		topText = (TextView)findViewById(R.id.topText);
		second_top_text = (TextView)findViewById(R.id.second_top_text);
		
		shadowimgview = (ImageView)findViewById(R.id.shadowimgview);
		ResourceUtil.setBackgroundCompat(shadowimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_12")));
		
		display2layout = (RelativeLayout)findViewById(R.id.display2layout);
		
		msgcloseBtn = (Button)findViewById(R.id.msgcloseBtn);
		ResourceUtil.setBackgroundCompat(msgcloseBtn, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_12")));
		msgcloseBtn.setOnClickListener(this);
		msglayout = (RelativeLayout)findViewById(R.id.msglayout);
		ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_11")));
       
		// Runs last because it uses Input_box and the three keypad columns found above.
		initKeyboard();
        
	}
	/**
	 * Passes the 0 key's id 1000, enabled false and alpha 0.4 to ViewHelper.setChildEnabled, so
	 * the 0 key starts dimmed. This matches the rule KeypadTouchListener applies later: 0 is
	 * enabled only while the entry parses to a positive number. The null check skips this if no
	 * view has that id.
	 */
	private void enableDisableKeys(){
		if(findViewById(1000)!=null){
			
				ViewHelper.setChildEnabled(CustomView.this, 1000, false, 1000,(float) 0.4);
			
		}
		
	}
	/**
	 * Fades view from strtAlpha to endAlpha (0 or 1) while translating it by the given pixel
	 * offsets. Fill-after holds the end state. On end the visibility is VISIBLE only when endAlpha
	 * is 1 and INVISIBLE otherwise, which the getVisibility checks elsewhere depend on.
	 */
	private void animSet(final int showInput,final View view,final int strtAlpha,final int endAlpha,int duration,int start_offset,float sX,float eX,float sY,float eY){
		AlphaAnimation anim = new AlphaAnimation(strtAlpha, endAlpha);					
	    anim.setDuration(duration);
	    anim.setStartOffset(start_offset);
	    anim.setFillAfter(true);	    
	    TranslateAnimation trnsanim = new TranslateAnimation(sX, eX, sY, eY);
	    trnsanim.setDuration(duration);
	    AnimationSet animSet = ViewHelper.translateOffsetAnimationSet(trnsanim, start_offset, true,true);
	    animSet.setFillAfter(true);
	    animSet.addAnimation(anim); animSet.addAnimation(trnsanim);
        // Cancels any running animation on the view so the new slide does not start from a
        // half-finished one.
        view.clearAnimation();
	    view.startAnimation(animSet);
	    animSet.setAnimationListener(new Animation.AnimationListener() {						
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				if(endAlpha==1){
					view.setVisibility(View.VISIBLE);	
				}
				else{
					view.setVisibility(View.INVISIBLE);
				}
				
			
				}
		});
	}
	/**
	 * Creates digit keys 0 to 9 with ids 1000+i. Column 1 gets 0, 3, 6 and 9, column 2 gets 1, 4
	 * and 7, and column 3 gets 2, 5 and 8. It then wires backspace and enter, makes Input_box the
	 * edit target with an empty modStr, dims the 0 key and hides the keypad.
	 */
	private void initKeyboard() {
		
		for (int i =0; i<10; i++) {
			LinearLayout col = keypadCol1;
			if (i==1 || i==4 || i==7) {
				col = keypadCol2;
			} else if (i==2 || i==5 || i==8) {
				col = keypadCol3;
			}
			createKey(col, 1000+i, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"), String.valueOf(i));
		}
		findViewById(R.id.imageViewBckSp).setOnTouchListener(new KeypadTouchListener());
		findViewById(R.id.imageViewEnter).setOnTouchListener(new KeypadTouchListener());
		Input_box.requestFocus();
		this.mod_edit = Input_box;
		this.modStr = "";
		enableDisableKeys();
		// The keypad stays hidden until the keypad button or a tap on the entry box scales it in
		// with animateScaleFade.
		keypadLayout.setVisibility(View.INVISIBLE);
	}
	/**
	 * Adds one square w-by-w key to a column. The top margin is 10dp for ids below 1003, the first
	 * key of each column (0, 1, 2), and 9dp for the rest. The digit keys use text size 22.
	 */
	private void createKey(LinearLayout col, int viewId, int w, int bgCol, String text)  {
		final int margin = ResourceUtil.getDpAsPixelX(viewId<1003 ? 10 : 9);
		LinearLayout.LayoutParams scaleparams = new LinearLayout.LayoutParams(w, w);
		scaleparams.setMargins(0, margin, 0, 0);
		
		TextView tv = new TextView(context);
		ViewHelper.setTextColorAndId(tv, text, bgCol, viewId);
		ResourceUtil.setScaledTextSize(tv, ResourceUtil.getTextSizeForResolution(viewId==1010 ? 36 : 22));
		tv.setGravity(Gravity.CENTER);
		
		ResourceUtil.setBackgroundCompat(tv, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_05")));
		
		// Every digit key shares KeypadTouchListener, which gets the digit back from the view id.
		tv.setOnTouchListener(new KeypadTouchListener());
		
		col.addView(tv, scaleparams);
	}
	
	
	/**
	 * Fades view between strtAlpha and endAlpha and sets visibility on end as animSet does. With
	 * showInput 1 the end also pre-fills "4", sets Num to 4 and runs SetSeriesNo as a worked
	 * example. With 1 to 1 alpha it works as a timer that changes nothing visible.
	 */
	private void fadeInAnim(final int showInput,final View view, final int strtAlpha, final int endAlpha, int duration, int start_offset){
		AlphaAnimation anim = new AlphaAnimation(strtAlpha, endAlpha);					
		anim.setDuration(duration);
		anim.setStartOffset(start_offset);
		anim.setFillAfter(true);
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {						
		@Override public void onAnimationStart(Animation animation) {}
		@Override public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
			
				if(endAlpha==1){
					view.setVisibility(View.VISIBLE);
					
				}
				else if(endAlpha==0){
					view.setVisibility(View.INVISIBLE);
					
				}
				if(showInput==1){
					Input_box.setText("4");
					Num=4;
					SetSeriesNo();
				}
					
			}
		});
	}
	
	// shows the odd-number subtraction series and square root when Num is a perfect square
	private void SetSeriesNo(){
		
		
		// Non-breaking spaces pad the HTML text, because plain spaces would collapse when
		// Html.fromHtml renders it.
		String Str = "&nbsp;&nbsp;&nbsp;";
		// Begins the series text by appending Num and the " - " separator to the padding.
		Str = ViewHelper.appendIntValue(ViewHelper.newBuilder(Str), this.Num, " - ");
		
		// Perfect-square test on the truncated root. Num 9 gives 3.0, then 3, and 3*3 equals 9, so
		// the series branch runs. Num 5 gives 2.236, then 2, and 4 does not equal 5, so the else
		// branch runs.
		double Sqrt = Math.sqrt(this.Num);
		int intSqrt = Integer.valueOf((int) Sqrt);
		if((intSqrt*intSqrt)==this.Num){
			
			final	String str = "The first ";
			String str1 = " odd numbers subtracted from ";
			String str2 = " should give 0";
			Count_text_result.setText(ViewHelper.newBuilderWithIntSuffix(str, intSqrt, str1).append(this.Num).append(str2).toString());
			
			
			// The loop skips i = 0 and appends intSqrt odd numbers 1, 3, 5 and so on, with a
			// separator after every term but the last. For Num 9 the text becomes "9 - 1 - 3 - 5",
			// and " = 0" is added below.
			int series_no=1;
			for(int i = 0;i<=intSqrt;i++){
				
				if(i!=0){
					Str=ViewHelper.concatStringInt(Str, series_no);
					series_no=series_no+2; 
					if(i<intSqrt){
					Str=ViewHelper.concatStrings(Str, " - ");
					}
				}
			}
			// Builds the LaTeX source \sqrt{Num} = intSqrt inside \mbox{...}, for example \sqrt{9}
			// = 3 for Num 9.
			String Forstr =ViewHelper.createBuilderTwoStrings("\\mbox{ ", "\\sqrt{").append(this.Num).append("} = ").append(intSqrt).toString();
			Forstr = ViewHelper.concatStrings(Forstr,"}");
			
			TeXFormula formula = null;
			formula = new TeXFormula(Forstr, (String) null);

			float floatFont = ResourceUtil.getScaledTextSize(26);
			// TeXFormula.size is assigned through the class, so this font size applies to every
			// formula rendered after it, not just this one.
			TeXFormula.size = floatFont;
			
			// render the formula to a bitmap
			int colr = Color.parseColor("#e0e0e0");
			int bgColr=Color.parseColor("#383838");
			// Renders the formula in light grey on the same dark grey used for the key text, and
			// shows the bitmap in rootimgview.
			Bitmap bitmap = formula.createBitmap(0,colr,bgColr,this.getContext());
			
			rootimgview.setImageBitmap(bitmap);
		    
			Str=Str+" = 0&nbsp;&nbsp;&nbsp;";
			
			
			Mid_text.setText(Html.fromHtml(Str));
			
			// Fades the result views in only while they are hidden, so entering a second perfect
			// square updates the content without replaying the fade.
			if(shadowimgview.getVisibility()==View.INVISIBLE){				
				fadeInAnim(-1,rootimgview, 0, 1, 500, 0);
				fadeInAnim(-1,shadowimgview, 0, 1, 500, 0);
				fadeInAnim(-1,display2layout, 0, 1, 500, 0);
			}
			
		}else{
			// Hides any earlier result, then slides the message panel up from 66dp below if it is
			// not already showing.
			if(shadowimgview.getVisibility()==View.VISIBLE){	
				
				fadeInAnim(-1,rootimgview, 1, 0, 200, 0);
				fadeInAnim(-1,shadowimgview, 1, 0, 200, 0);
				fadeInAnim(-1,display2layout, 1, 0, 200, 0);
				
			}
			if(msglayout.getVisibility()==View.INVISIBLE){				
				animSet(-1, msglayout, 0, 1, 100 , 0,0,0,ResourceUtil.getDpAsPixelX(66),0);
				
			}
		}
	}
	/**
	 * Runs when the second clip ends. It fades in the prompt, clears the example 4 from the entry,
	 * hides the example result and fades out upperlayout. It then makes upperlayout non-clickable
	 * and enables the keypad button and the entry box.
	 */
	private void showMyActivity(){
		
		
		fadeInAnim(-1,topText, 0, 1, 400, 0);
		fadeInAnim(-1,second_top_text, 0, 1, 400, 0);
		Input_box.setText("");
		fadeInAnim(-1,Input_box, 0, 1, 400, 0);
		fadeInAnim(-1,Keypad_button, 0, 1, 400, 0);
		
		if(shadowimgview.getVisibility()==View.VISIBLE){				
			fadeInAnim(-1,rootimgview, 1, 0, 200, 0);
			fadeInAnim(-1,shadowimgview, 1, 0, 200, 0);
			fadeInAnim(-1,display2layout, 1, 0, 200, 0);
			
		}
		// Fill-after keeps upperlayout transparent after the 100ms fade, because its visibility is
		// never changed.
		AlphaAnimation anim = ViewHelper.createAlphaAnimation(1.0f, 0.0f, 100);
		anim.setStartOffset(0);
		anim.setFillAfter(true);
		upperlayout.startAnimation(anim);
		upperlayout.setClickable(false);
		Keypad_button.setEnabled(true);
		Input_box.setEnabled(true);
	}
	
	
	
	/**
	 * Despite the name, draws a rectangle: fill c1, corner radius r pixels, and a stroke s pixels
	 * wide in colour c2.
	 */
	private void drawCircle(View view, String c1, int r, int s, String c2) {
		GradientDrawable sd = new GradientDrawable();
		sd.setShape(GradientDrawable.RECTANGLE);
		sd.setColor(Color.parseColor(c1));
		sd.setCornerRadius(r);
		sd.setStroke(s, Color.parseColor(c2));
		ResourceUtil.setBackgroundCompat(view, sd);
	}
	
	/**
	 * After stDelay ms, plays the named clip through ResourceUtil. On completion it releases the
	 * player and acts on audioIndex: 1 starts clip 2 and fades the prompt in, 2 calls
	 * showMyActivity, and any other index does nothing.
	 */
	private void playMyAudio(final int audioIndex,final String Audio_name,final int stDelay){
		
		postDelayed(new Runnable() {
			
			@Override public void run() {
			
			MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
					
					@Override public void onCompletion(MediaPlayer mp) {
						mp.release();
						
						switch (audioIndex) {
						case 1:
							playMyAudio(2, "cbse_g08_s01_l06_02_sc04_4b", 0);
							fadeInAnim(-1,topText, 0, 1, 400, 0);
							fadeInAnim(-1,second_top_text, 0, 1, 400, 0);
							fadeInAnim(-1,Input_box, 0, 1, 400, 0);
							fadeInAnim(-1,Keypad_button, 0, 1, 400, 0);
							// A 1-to-1 fade delayed 520ms, just past the 400ms prompt fades, whose
							// showInput of 1 pre-fills the example 4 when it ends.
							fadeInAnim(1,Input_box, 1, 1, 10, 520);
							
							break;
							
						case 2:
							showMyActivity();
							break;

						default:
							break;
						}
						
					}
				};
				
				ResourceUtil.playAudio(Audio_name, completionListener);
			}
		}, stDelay);
		
	} 
	
	/**
	 * On press, shows the pressed image for enter, backspace or a digit key. On release it
	 * restores the normal image and performs that key's action. It returns true for every event,
	 * so the keys never pass touches on.
	 */
	class KeypadTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			 if (event.getAction() == MotionEvent.ACTION_DOWN) {
				 String addName = "";
				 if (v.getId()==R.id.imageViewEnter) {
					 addName = "t1_18_08";
				 }else if (v.getId()==R.id.imageViewBckSp) {
					 addName = "t1_18_02";
				 } else {
					 addName = "t1_18_06";
				 }
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(addName)));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				int id = v.getId();
				if (id==R.id.imageViewBckSp) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_01")));
					// The helper removes the character before cursorPos and returns the new
					// cursor, which is stored for the next key.
					cursorPos = ResourceUtil.deleteCharAt(Input_box, cursorPos);
					modStr = Input_box.getText().toString();
					// Keeps the 0 key from producing a leading zero. Deleting "10" to "1" leaves 0
					// enabled, while deleting to "" or "0" dims and disables it.
					if (modStr.length()>0 && Integer.parseInt(modStr)>0) {
						findViewById(1000).setEnabled(true);
						findViewById(1000).setAlpha(1);
						return true;
					}
					findViewById(1000).setEnabled(false);
					findViewById(1000).setAlpha((float) 0.4);
				} else if (id==R.id.imageViewEnter) {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_07")));
					String str = Input_box.getText().toString();
					// An empty entry shows a toast instead of parsing, and Num keeps its earlier
					// value.
					if(str.length()>0){
					Num = Integer.parseInt(Input_box.getText().toString());
					
					SetSeriesNo();
					}else{
						AppUtils.showToast(context, "Please enter a valid number!", 2, true);
					}
					
					// The keypad closes after Enter whether or not the entry was valid.
					if (keypadLayout.getVisibility()==View.VISIBLE) {
						ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
					}
					return true;
				} else {
					ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_05")));
					
					// modStr holds the entry from before this press, so a fifth digit is ignored
					// once four are entered, though the 0-key check below still runs.
					if(modStr.length()<4){
						// Gets the digit from the key id: 1007 % 1000 inserts "7" at cursorPos.
						cursorPos = ResourceUtil.insertTextAt(mod_edit, String.valueOf(id%1000), cursorPos);
					}
					modStr = mod_edit.getText().toString();
					if (modStr.length()>0 && Integer.parseInt(modStr)>0) {
						findViewById(1000).setEnabled(true);
						findViewById(1000).setAlpha(1);
						return true;
					}
					findViewById(1000).setEnabled(false);
					findViewById(1000).setAlpha((float) 0.4);
				}								
			}
			return true;
		}
		
	}
	
	/**
	 * Plays the click sound, then acts on the view id. The keypad button hides the message panel
	 * if it is showing and toggles the keypad, and the close button slides the message panel down
	 * 66dp.
	 */
	@Override
	public void onClick(View v) {
		ResourceUtil.playSfxSound();
		
		switch (v.getId()){
		case R.id.keypadbtn:
		if(msglayout.getVisibility()==View.VISIBLE)
		{
			animSet(-1, msglayout, 1, 0, 100 , 0,0,0,0,ResourceUtil.getDpAsPixelX(66));
		}
			if (keypadLayout.getVisibility()==View.INVISIBLE) {
				ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 0, 1, 200, 0);
			} else {
				ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
			}
			break;
		case R.id.msgcloseBtn:
			if(msglayout.getVisibility()==View.VISIBLE)
		{
				animSet(-1, msglayout, 1, 0, 100 , 0,0,0,0,ResourceUtil.getDpAsPixelX(66));
				
				
		}
			break;
		default:
			break;
		
		}
	
			
		
	}
	/**
	 * Swaps the keypad button between its pressed and normal images. It returns false so the touch
	 * still reaches onClick.
	 */
	class buttonTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			int action = event.getAction();
			switch(action){
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_11")));
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_10")));
				break;
			}

			return false;
		}

	}
	/**
	 * Hides the system soft keyboard so only the on-screen keypad is used, records the cursor,
	 * opens the keypad if it is hidden, and makes this box the edit target.
	 */
	class EditTextClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			v.requestFocus();
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			EditText edt = (EditText) v;
			CustomView.cursorPos = edt.getSelectionStart();
			if (keypadLayout.getVisibility()==View.INVISIBLE) {
				ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 0, 1, 200, 0);
			}
			
			mod_edit = edt;
			modStr = Input_box.getText().toString();
		}
	}
	/**
	 * On press, focuses the box, hides the message panel and the soft keyboard, and thickens the
	 * border. On release, it restores the border, records the cursor, sets the edit target and
	 * opens the keypad. It returns true for every event.
	 */
	class EditTextTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			final int actionmask = event.getAction();
			switch (actionmask) {
				case MotionEvent.ACTION_DOWN:
					v.requestFocus();
					if(msglayout.getVisibility()==View.VISIBLE)
					{
						animSet(-1, msglayout, 1, 0, 100 , 0,0,0,0,ResourceUtil.getDpAsPixelX(66));
					}
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					drawCircle(v, "#FFFFFF", 4, 2, "#A2A5F5");
					break;
				case MotionEvent.ACTION_UP:
					if (v==null) {
						break;
					}
					drawCircle(v, "#FFFFFF", 4, 1, "#A09E7A");
					EditText mod_ed = (EditText) v;
					CustomView.cursorPos = mod_ed.getSelectionStart();
					mod_edit = mod_ed;
					modStr = Input_box.getText().toString();
					if (keypadLayout.getVisibility()==View.INVISIBLE) {
						ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192), ResourceUtil.getDpAsPixelX(312), 0, 1, 200, 0);
					}
					break;
				}
				return true;
		}
	
	}
	

	
}
