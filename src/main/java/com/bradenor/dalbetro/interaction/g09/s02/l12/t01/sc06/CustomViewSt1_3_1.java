/*
 * Builds a screen where the learner types a distance on an on-screen digit keypad, then taps a
 * hammer to get a time for air, water and steel. After two narration clips play in turn, touching
 * the distance field clears it and opens the keypad. Keypad clicks edit the field through the
 * shared cursorPos, modEditTxt and modStr state. Enter or the hammer clamps the value with limit.
 * The hammer then divides the value by a fixed divisor per medium, shows each result as a time,
 * and slides one line per medium for that time times 1000 ms, staying locked until the air line
 * finishes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc06;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewSt1_3_1 extends DisposableRelativeLayout {
	public Context	mcontext;
	public RelativeLayout rootcontainer,keypadLayout;
	public LayoutInflater inflator;
	public ImageView airt1_3_1,startBtnImgVwT1_3,
					hammert1_3_1ImgVw,OnBtnImgVwT1_3,
					OffBtnImgVwT1_3,watchdailerImgVwT1_3,bellsrcImgVwT1_3,bellStickImgVwT1_3,earairt1_3_1,
					earwatert1_3_1,earsteelt1_3_1,watert1_3_1,steelt1_3_1,botlinet1_3_1;
	
	public TextView timeairt1_3_1TxtVw,timewatert1_3_1TxtVw,
					timesteelt1_3_1TxtVw,lineairTxtVw,linewaterTxtVw,
					linesteelTxtVw,distancet1_3_1TxtVw,pinkLetsTxtVw,
					pinktextTxtVw,switchtextTxtVw,switchtextbackTxtVw;
	public TextView textbotTxtVw,goBtnTxtVw;
	/**
	 * Index i holds the key for digit i, matching keyboardStrArray[i], which onClick relies on to
	 * map a pressed key to its digit.
	 */
	public TextView[] keyboardTxtArray;
	public RelativeLayout backRL,enterRL;
	public EditText distanceET;
	public int  zoomCounter =0;
	/**
	 * Static, so every instance of this class shares it; it holds the insertion point in
	 * modEditTxt between keypad clicks.
	 */
	public static int cursorPos ;
	/**
	 * The field the keypad edits; it is null until the distance field is first touched, so keypad
	 * clicks must come after that touch.
	 */
	public EditText modEditTxt;
	/**
	 * Copy of modEditTxt's text after the last edit; its length caps keypad entry at four digits.
	 */
	public  String modStr ;
	public String[] keyboardStrArray={"0","1","2","3","4","5","6","7","8","9"};
	
	
	public CustomViewSt1_3_1(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l12_t01_t1_3_1, null);
		// The inflated layout is added before any findViewById call, because those lookups search
		// this view's children.
		addView(rootcontainer);
		
		mcontext=context;
		
		
		distanceET=(EditText)findViewById(R.id.etdistancet1_3_1);
		
		 InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		 imm.hideSoftInputFromWindow(distanceET.getWindowToken(), 0);
		
		keyboardTxtArray =new TextView[10];
		keyboardTxtArray[0]=(TextView)findViewById(R.id.textView0);
		keyboardTxtArray[1]=(TextView)findViewById(R.id.textView1);
		keyboardTxtArray[2]=(TextView)findViewById(R.id.textView2);
		keyboardTxtArray[3]=(TextView)findViewById(R.id.textView3);
		keyboardTxtArray[4]=(TextView)findViewById(R.id.textView4);
		keyboardTxtArray[5]=(TextView)findViewById(R.id.textView5);
		keyboardTxtArray[6]=(TextView)findViewById(R.id.textView6);
		keyboardTxtArray[7]=(TextView)findViewById(R.id.textView7);
		keyboardTxtArray[8]=(TextView)findViewById(R.id.textView8);
		keyboardTxtArray[9]=(TextView)findViewById(R.id.textView9);
		
        backRL=(RelativeLayout)findViewById(R.id.backRL);
        enterRL=(RelativeLayout)findViewById(R.id.enterRL);
        
        earairt1_3_1=(ImageView)rootcontainer.findViewById(R.id.ivearairt1_3_1);
        earwatert1_3_1=(ImageView)rootcontainer.findViewById(R.id.ivearwatert1_3_1);
        airt1_3_1=(ImageView)rootcontainer.findViewById(R.id.ivairt1_3_1);
        earsteelt1_3_1=(ImageView)rootcontainer.findViewById(R.id.ivearsteelt1_3_1);
        watert1_3_1=(ImageView)rootcontainer.findViewById(R.id.ivwatert1_3_1);
        steelt1_3_1=(ImageView)rootcontainer.findViewById(R.id.ivsteelt1_3_1);
        botlinet1_3_1=(ImageView)rootcontainer.findViewById(R.id.ivbotlinet1_3_1);
        
        earwatert1_3_1.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1_a"));
        earairt1_3_1.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1_a"));
        airt1_3_1.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1_d"));
        earsteelt1_3_1.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1_a"));
        watert1_3_1.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1_f"));
        steelt1_3_1.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1_e"));
        botlinet1_3_1.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1_c"));
        
        keyboardTxtArray[0].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        keyboardTxtArray[1].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        keyboardTxtArray[2].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        keyboardTxtArray[3].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        keyboardTxtArray[4].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        keyboardTxtArray[5].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        keyboardTxtArray[6].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        keyboardTxtArray[7].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        keyboardTxtArray[8].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        keyboardTxtArray[9].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        backRL.setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        enterRL.setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2",6.0f));
        
        // Each key and both action areas get their own clickListener instance, but all of them act
        // on the same outer fields.
        for(int i=0;i<keyboardTxtArray.length;i++)
        {
        	keyboardTxtArray[i].setOnClickListener(new clickListener());
        }
        
        backRL.setOnClickListener(new clickListener());
        enterRL.setOnClickListener(new clickListener());
        
        distancet1_3_1TxtVw=(TextView)findViewById(R.id.tvdistancet1_3_1);
		hammert1_3_1ImgVw=(ImageView)findViewById(R.id.ivhammert1_3_1);
		timeairt1_3_1TxtVw=(TextView)ViewHelper.setImageAndFindView("t1_3_1_b", hammert1_3_1ImgVw, this, R.id.tvtimeairt1_3_1);
		timewatert1_3_1TxtVw=(TextView)findViewById(R.id.tvtimewatert1_3_1);
		timesteelt1_3_1TxtVw=(TextView)findViewById(R.id.tvtimesteelt1_3_1);
		lineairTxtVw=(TextView)findViewById(R.id.tvlineairt1_3_1);
		linewaterTxtVw=(TextView)findViewById(R.id.tvlinewatert1_3_1);
		linesteelTxtVw=(TextView)findViewById(R.id.tvlinesteelt1_3_1);
		keypadLayout=(RelativeLayout)rootcontainer.findViewById(R.id.keypadLayout);
	 
       // Runs limit once at build time; with an empty field this writes "500" into it and sets the
       // distance label to "500 ".
       if(distanceET.getText().toString()!=null || ViewHelper.editTextLength(distanceET)==5)
       {
       limit(distanceET, 1000, 500, 1000);
	
        hammert1_3_1ImgVw.setOnClickListener	(new OnClickListener() {
			
			@Override
			public void onClick(View arg0)// On Hammer image click event 
			{
				limit(distanceET, 1000, 500, 1000);
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(distanceET.getWindowToken(), 0);
				// Tilts the hammer from 0 to -30 degrees over 300 ms after a 100 ms delay,
				// pivoting at half its width and 120 px down, without repeating.
				RotationAnimation(0,-30,300,hammert1_3_1ImgVw,100,hammert1_3_1ImgVw.getWidth()/2,120,0);
				keypadLayout.setVisibility(View.INVISIBLE);
				distanceET.clearFocus();
				// Disabling the field also stops its touch listener, so the keypad cannot reopen
				// while the lines run.
				distanceET.setEnabled(false);
				rootcontainer.requestFocus(); 
				
				// Reached after limit, so the label shows the clamped value, such as "500 m" when
				// the field was empty.
				distancet1_3_1TxtVw.setText(distanceET.getText().toString()+" m");
				
			//calculating length of lines
				float dis=0,disair,diswater,dissteel,disair2,diswater2,dissteel2;
				String disair1;
				if(TextUtils.isEmpty(distanceET.getText().toString())) // if EditText is empty then distance is zero
					 dis = 0;
				else
					  dis = ViewHelper.parseEditTextInt(distanceET);
				
				// Divides the distance by one fixed divisor per medium; for 1000 this gives about
				// 2.915 for air, 0.668 for water and 0.169 for steel, each shown after "Time=".
				disair = dis / (float)343.00;
				diswater = dis / (float)1497.00;
				dissteel = dis / (float)5920.00;
				disair1="time disair "+disair;
				String diswater1="diswater "+diswater;
				String dissteel1="dissteel "+dissteel;
				// Times 1000 turns each value into that line's animation length in ms, about 2915,
				// 668 and 169 for a distance of 1000.
				disair2=disair*1000;
				StringBuilder sb = new StringBuilder();
				sb.append("disair2=").append(disair2).toString();
				diswater2=diswater*1000;
				sb = new StringBuilder();
				sb.append("diswater2=").append(diswater2).toString();
				dissteel2=dissteel*1000;	
				sb = new StringBuilder();
				sb.append("dissteel2=").append(dissteel2).toString();
				timeairt1_3_1TxtVw.setText("Time="+disair);
				timewatert1_3_1TxtVw.setText("Time="+diswater);
				timesteelt1_3_1TxtVw.setText("Time="+dissteel);
				// Only the air line passes 1; it has the smallest divisor and so runs longest,
				// which means the hammer and field unlock only after all three lines are done.
				AnimationOfLine(lineairTxtVw, disair2,1);
				AnimationOfLine(linewaterTxtVw, diswater2,0);
				AnimationOfLine(linesteelTxtVw, dissteel2,0);
				// Locks the hammer until the air line's animation ends, so a second tap cannot
				// restart the lines mid-run.
				hammert1_3_1ImgVw.setClickable(false);
				
			}
		});
       }
        
        
        // Until both narration clips finish, the field stays disabled, focus sits on the root and
        // the hammer ignores taps.
        distanceET.setEnabled(false);
        distanceET.clearFocus();
        rootcontainer.requestFocus(); 
        
        hammert1_3_1ImgVw.setClickable(false);
        distanceET.setGravity(Gravity.CENTER);
        
		// The second clip starts only when the first completes, and the field's touch listener is
		// attached only when the second completes.
		ResourceUtil.playAudio("cbse_g09_s02_l12_1_3_11", new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				ResourceUtil.playAudio("cbse_g09_s02_l12_1_3_12", new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						
						distanceET.setEnabled(true);
						// Android calls an OnTouchListener only while the view is enabled. This
						// handler disables the field, so it fires again only after Enter leaves
						// the field empty or the air line's animation ends.
						distanceET.setOnTouchListener(new OnTouchListener() {
							
							     public boolean onTouch(View arg0, MotionEvent arg1) {
							    	 distanceET.setEnabled(true);
							    	 distanceET.clearFocus();
							    	 // Clearing the text makes every new entry start from empty,
							    	 // so modStr read below starts as "".
							    	 distanceET.setText("");
								      distanceET.setEnabled(false);
								      rootcontainer.requestFocus();
								      InputMethodManager imm = (InputMethodManager)mcontext.getSystemService(mcontext.INPUT_METHOD_SERVICE);
									  imm.hideSoftInputFromWindow(arg0.getWindowToken(), 0);
							    	 
								        //used when any edit text is clicked and keypad gets enable 
									    EditText mEdit=  (EditText)arg0;
									    cursorPos=mEdit.getSelectionStart();
									    modEditTxt=mEdit;
									    modEditTxt.requestFocus();
									    cursorPos =modEditTxt.getSelectionStart();
									    modStr=modEditTxt.getText().toString();
									    keypadLayout.setVisibility(View.VISIBLE);

							        // Returning false leaves the event unconsumed, so the field's
							        // own touch handling still runs.
							        return false;
							     }
									 
								});
						
					}});
				
			}});
		
		// On screen teardown, frees this layout's resources through disposeAll and releases the
		// shared media player.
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
	 * Drives the on-screen keypad: each click edits modEditTxt at cursorPos and keeps modStr in
	 * step with the text.
	 */
	class clickListener implements OnClickListener
	{
		      
		
		              /**
		               * Inserts value at cursPos and moves the caret one past it, so "12" with
		               * cursPos 1 and "5" gives "152" with caret 2; cursPos must lie within
		               * 0..length or substring throws.
		               */
		              public int appendText(EditText mEdit,String value,int cursPos){
		                 int cursorPosnew;

		                 String currStr=mEdit.getText().toString();
		                 String str="";
		                 if (cursPos<currStr.length()){
		                       str=currStr.substring(0,cursPos)+value+currStr.substring(cursPos,currStr.length());
		                 }
		                 else{
		                       str=currStr.substring(0,cursPos)+value;
		                 }

		                 int len=str.length();
		                 cursorPosnew=cursPos+1;

		                 mEdit.setText(str);
		                 mEdit.setSelection(cursorPosnew);

		                 return cursorPosnew;
		              }

		              /**
		               * Removes the character before cursPos, so "152" with cursPos 2 gives "12"
		               * and caret 1; at cursPos 0 the text and caret stay as they are.
		               */
		              public int delText (EditText mEdit,int cursPos){
		                 int cursorPosnew;

		                 String currStr=mEdit.getText().toString();
		                 String str="";
		                 if (cursPos == 0){
		                       str=currStr.substring(0,currStr.length());
		                 }
		                 else if(cursPos < currStr.length()){
		                       str=currStr.substring(0,cursPos-1)
		                                   +currStr.substring(cursPos,currStr.length());
		                 }
		                 else {
		                       str=currStr.substring(0,cursPos-1);
		                 }

		                 if (cursPos>0){
		                       cursorPosnew=cursPos-1;
		                 }
		                 else{
		                       cursorPosnew=cursPos;
		                 }

		                 mEdit.setText(str.toString());
		                 mEdit.setSelection(cursorPosnew);

		                 return cursorPosnew;
		              }
		            
		              public void onClick(View v)
		              {
		                   // backRL is a RelativeLayout, so it is handled here and is skipped by
		                   // the TextView test below.
		                   if(v==backRL)
		                    {
		                    	cursorPos=delText(modEditTxt,cursorPos);
		                      	modStr=modEditTxt.getText().toString();
		                    }            

		                   if (v instanceof TextView)
		                   {
		                      int i;
		                      for (i=0;i<keyboardTxtArray.length;i++)
		                      {
		                            if (v==keyboardTxtArray[i])
		                            {  
		                            	// Entry is capped at four digits; a fifth key press
		                            	// instead clamps the field to 500..1001, so "2000" becomes
		                            	// "1001".
		                            	if(modStr.length()<4)
		                                  {
		                            		cursorPos=appendText(modEditTxt,keyboardStrArray[i],cursorPos);
		                                    modStr=modEditTxt.getText().toString();
		                                    break;
		                                  }
		                            		else
		                                     {
		                    					limit(distanceET, 1000, 500, 1001);
		                                     break;
												
		                                     }
		                                
		                            }
		                      }
		                   }
		              // Enter clamps the value to 500..1000, hides the keypad and unlocks the
		              // hammer.
		              if(v==enterRL)
		              {
						limit(distanceET, 1000, 500, 1000);
		            	  keypadLayout.setVisibility(View.INVISIBLE); 
		            	  keypadLayout.clearAnimation();
		            	  hammert1_3_1ImgVw.setClickable(true);
		            	  
		            	  // An empty field stays enabled for another entry; otherwise the field is
		            	  // locked until the air line's animation ends.
		            	  if(distanceET.getText().toString().isEmpty())
		                  {
		            		  limit(distanceET, 1000, 500, 1000);
		            		  distanceET.setEnabled(true);
		                  }
		            	  else
		                  distanceET.setEnabled(false);
						
		            }
		              }
	}
	/**
	 * Clamps the field to min..max and returns the value kept, or max when the value was cut from
	 * above. It returns 0 when the text is empty, after writing min and setting the distance label
	 * to "500 ". It also returns 0 when the value is below 500, after writing min.
	 */
	private int limit(EditText etname, int data, int min, int max)// limits the user to make sure it does not exceeds the limit user can give
   {
		int number;
		if(etname.getText().toString()!=null && ViewHelper.editTextLength(etname)!=0){
		number = ViewHelper.parseEditTextInt(etname);
		if(number>=min && number<=max) // if user input is between 500 and 1000
		{
			number = ViewHelper.parseEditTextInt(etname);
		}
		else{
	
			// A value above max, such as 1500 with max 1000, skips this branch and is written as
			// 1000 below.
			if(number<500)
			{
				etname.setText(Integer.toString(min)); // if user input is below minimum then user input has to be replaced by minimum value
				return 0;
			}
			etname.setText(Integer.toString(max)); // if user input is above maximum then user input has to be replaced by maximum value
			return max;
		
		}
		
		return number;
		}
		else
		etname.setText(Integer.toString(min));
		// Reached only for empty text, because every path of the non-empty branch returns first.
		distancet1_3_1TxtVw.setText("500 ");
		return 0;
	}
	public void AnimationOfLine(TextView tvname,float trans,int flag)// trans is the duration of the line animation; flag 1 re-enables the hammer when the animation ends, which only the air line does, so the others send 0
	{
		long transx;
		// longValue truncates toward zero, so 2915.45 becomes 2915 ms.
		transx = new Float(trans).longValue(); // to convert float value to long value
		String newtrans=" l "+transx;

		// The line slides its x from the pixel equivalent of 600 to that of 0, after a 500 ms
		// delay and over transx ms.
		runAnimationTrans(tvname, "x", transx, 500, ResourceUtil.getPixelsForResolution(600), ResourceUtil.getPixelsForResolution(0),flag);
	}

	public void RotationAnimation(int tempstartangle,int tempendangle,int temptime,ImageView img,int offsettime,int tempX,int tempY,int count)// this function performs rotation
	{
		// This constructor treats tempX and tempY as absolute pixel offsets within the view.
		RotateAnimation r = new RotateAnimation(tempstartangle, tempendangle,tempX, tempY); // it takes start angle,end angle,center of x pivot value,center of y pivot value
		r.setDuration(temptime); // time taken for rotation
		r.setStartOffset(offsettime); // time for start of rotation
		// With the repeat count of 0 that the hammer passes, the rotation plays once and the
		// repeat mode has no effect.
		r.setRepeatMode(0); 
		r.setRepeatCount(count);// no ofrepetitions
		img.startAnimation(r);
	}
	/**
	 * Fades the view's alpha from startval to endval over time ms after offsettime ms.
	 */
	public void runAnimationFade(View view, float startval, float endval, int time,int offsettime) {
	    AnimatorSet animatorSet = new AnimatorSet();

	    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{startval, endval});
	    
	    animatorSet.play(animator);
	    animatorSet.setDuration(time); // the duration of the animation, in milliseconds 
	    animatorSet.setStartDelay(offsettime); // delay before the animation begins, in milliseconds
	    animatorSet.start();
	}

	public void runAnimationTrans(final View view, String fromX_or_Y, long trans, int temptime, float startval, float endval,final int flag)
	{
		// Shown first because the previous run's end handler hid it.
		view.setVisibility(view.VISIBLE);
    	// Moves the view to its start x before the delayed animation begins.
    	view.setX(ResourceUtil.getDpAsPixelX(600));
	    AnimatorSet animatorSet = new AnimatorSet();
	    ObjectAnimator animator = ObjectAnimator.ofFloat(view, fromX_or_Y,  startval, endval);
	    animatorSet.play(animator);
	    animatorSet.setDuration(trans); 
	    animatorSet.setStartDelay(temptime);
	    animatorSet.start();
	   
	    // Added after start, the listener still gets the end event, since the set runs on later
	    // frames.
	    animatorSet.addListener(new AnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
 
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
 
            @Override
            public void onAnimationEnd(Animator animation) {
            	if(flag==1)
            	{
            		hammert1_3_1ImgVw.setClickable(true);
            		distanceET.setEnabled(true);
            	}
            	// Every line hides when done, and the next hammer tap shows it again before
            	// sliding.
            	view.setVisibility(View.INVISIBLE);            
            }
 
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
	}
}
