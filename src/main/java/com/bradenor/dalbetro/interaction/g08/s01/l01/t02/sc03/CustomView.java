/*
 * Builds an interactive screen by inflating a layout, hiding its animated pieces, and playing five
 * narration clips in a chain. Each clip's completion callback starts the next clip and its fade or
 * scale animations, and the last callback unlocks the input boxes and tools. A keypad built at
 * runtime types digits and a minus sign into the current box, which is tracked by the shared
 * fields modEditTxt, modStr and the static cursorPos. The enter key moves focus through the four
 * input boxes, checks every entry, and shows the result of two returnRationalAns calls in the
 * output boxes. Reset clears the input, and a screen-destroy listener disposes the views and
 * releases the player.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.t02.sc03;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

/**
 * Touches from the three listener classes and the narration callbacks all act on the same public
 * fields, so the current box, its text and the cursor must be kept in step whenever any of them
 * changes.
 */
public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	public Context ctx;
	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasObj;
	
	public LinearLayout toastPopup, launchLayout;
	public RelativeLayout toastLayout, keypadLayout, toolLayout, animNoLineLayout;
	public EditText modEditTxt;
	
	public int edtTxtStColor, edtTxtColorDef;
	
	public ImageView[] imgVwAnimOst;
	public ImageView imgVwLOsta, imgVwLOstb, imgVwAnimOst1, imgVwAnimOst2, imgVwKeypad, imgVwReset;
	public EditText[] edtTxtAct;
	public View[] animVw;
	public LinearLayout keypadCol1, keypadCol2, keypadCol3;
	
	public TextView txtVwMinusO1, txtVwCloseToast, txtVwAnimOst1, txtVwAnimOst2; 
	public String[] mPlayerArr;
	
	/**
	 * Cached text of modEditTxt, used by the keypad to limit entry length; every edit or focus
	 * change refreshes it from the box itself.
	 */
	public String modStr;
	/**
	 * Insertion index into modEditTxt, set from the return value of delText, appendText or
	 * appendInitText and from the box's selection start; being static, every instance shares it.
	 */
	public static int cursorPos;
	
	public CustomView(Context context) 
	{
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l01_t02_sc03, null);
		
		addView(rootContainer);
		
		ResourceUtil.forceGcAndNotify();
		
		ctx = context;
		
		declareParams();
		playAudio();
		disposeMediaPlayer();
	}
	
	/**
	 * Start delays in milliseconds for the six imgVwAnimOst fades in animateVO3; entries 1, 2 and
	 * 5 (1500, 2000, 4500) also time the three markers, so each marker appears together with its
	 * image.
	 */
	public int[] imgAnimOffset = {1500, 1500, 2000, 2000, 3000, 4500};
	
	/**
	 * Holds both TextView and ImageView ids, which is why they are stored in a plain View array;
	 * the order sets which view animateVO4 fades in at each delay.
	 */
	public int[] txtVwAnimIds = { R.id.textViewOst3, R.id.imageViewOst4, R.id.textViewOst5, 
			R.id.textViewOst6, R.id.imageViewOst7};
	
	/**
	 * Index order is relied on throughout: 0 to 3 are the editable operands, 4 is a fixed operand
	 * set to "2", and 5 and 6 receive the two parts of the result.
	 */
	public int[] edtTxtActIds = { R.id.EdtTxtActOp1, R.id.EdtTxtActOp2, R.id.EdtTxtActOp3, R.id.EdtTxtActOp4,
			R.id.EdtTxtActOp5, R.id.EdtTxtActOutput1, R.id.EdtTxtActOutput2};
	
	public int[] imgVwAnimIds = { R.id.imageViewLOst3, R.id.imageViewLOst4, R.id.imageViewLOst5, R.id.imageViewLOst6,
			R.id.imageViewLOst7, R.id.imageViewLOst8};
	
	/**
	 * Must run before playAudio, because the narration callbacks and listeners index the arrays
	 * and views looked up here.
	 */
	private void declareParams()
	{
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		
		toastPopup = (LinearLayout) findViewById(R.id.toastPopup);
		launchLayout = (LinearLayout) findViewById(R.id.launchLayout);
		toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);
		toolLayout = (RelativeLayout) findViewById(R.id.toolLayout);
		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		animNoLineLayout = (RelativeLayout) findViewById(R.id.animNoLineLayout);
		
		edtTxtStColor = ctx.getResources().getColor(R.color.l01_menu4_color);
		edtTxtColorDef = getResources().getColor(R.color.l01_et_def);
		
		txtVwMinusO1 = (TextView) findViewById(R.id.textViewMinusO1);
		txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);
		txtVwAnimOst1 = (TextView) findViewById(R.id.textViewOst1);
		txtVwAnimOst2 = (TextView) findViewById(R.id.textViewOst2);
		imgVwLOsta = (ImageView) findViewById(R.id.imageViewLOsta);
		imgVwLOstb = (ImageView) findViewById(R.id.imageViewLOstb);
		imgVwAnimOst1 = (ImageView) findViewById(R.id.imageViewLOst1);
		imgVwAnimOst2 = (ImageView) findViewById(R.id.imageViewLOst2);
		
		animNoLineLayout.setVisibility(View.INVISIBLE);
		txtVwAnimOst1.setVisibility(View.INVISIBLE);
		txtVwAnimOst2.setVisibility(View.INVISIBLE);
		imgVwAnimOst1.setVisibility(View.INVISIBLE);
		imgVwAnimOst2.setVisibility(View.INVISIBLE);
		imgVwLOsta.setVisibility(View.INVISIBLE);
		imgVwLOstb.setVisibility(View.INVISIBLE);
		
		// Array sizes come from the id tables, so adding an id to a table grows the matching array
		// automatically.
		imgVwAnimOst = new ImageView[imgVwAnimIds.length];
		animVw = new View[imgVwAnimIds.length];
		edtTxtAct = new EditText[edtTxtActIds.length];
		
		for(int i = 0; i < imgVwAnimIds.length; i++)
		{
			imgVwAnimOst[i] = (ImageView) findViewById(imgVwAnimIds[i]);
			imgVwAnimOst[i].setVisibility(View.INVISIBLE);
		}
		
		for(int j = 0; j < txtVwAnimIds.length; j++)
		{
			animVw[j] = findViewById(txtVwAnimIds[j]);
			animVw[j].setVisibility(View.INVISIBLE);
		}
		
		for(int a = 0; a < edtTxtActIds.length; a++)
		{
			edtTxtAct[a] = (EditText) findViewById(edtTxtActIds[a]);
			edtTxtAct[a].setEnabled(false);
			// Picks the fill colour by index. For a = 0 to 3 it is white, for a = 4 it is
			// l01_et_disable, and for a = 5 and 6 it is edtTxtColorDef.
			int col = a > 3 ? (a > 4 ? edtTxtColorDef : getResources().getColor(R.color.l01_et_disable)): Color.WHITE;
			
			mathUtilObj.fillRoundRectStroked(edtTxtAct[a], col, retEdtTxtColor(edtTxtAct[a]), 2, 4);
			
			// Only the four operand boxes take touches; box 4 holds a constant and boxes 5 and 6
			// show output, so they get no listener.
			if(a < 4)
			{
				edtTxtAct[a].setOnTouchListener(new EditTextTouchListener());
				edtTxtAct[a].setLongClickable(false);
			}
		}
		
		// Box 4 is a fixed operand, and the final narration callback writes the same value again.
		edtTxtAct[4].setText("2");
		
		keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
		keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
		keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);
		imgVwReset = (ImageView) findViewById(R.id.imageViewReset);
		imgVwKeypad = (ImageView) findViewById(R.id.imageViewKeypad);
		
		mPlayerArr = new String[] {
	    		"cbse_g08_s01_l01_t02_sc03_01", "cbse_g08_s01_l01_t02_sc03_02", "cbse_g08_s01_l01_t02_sc03_03",
	    		"cbse_g08_s01_l01_t02_sc03_04", "cbse_g08_s01_l01_t02_sc03_05"};
		
		// Each view gets its own listener instance, and the listener switches on the touched
		// view's id.
		findViewById(R.id.resetLayout).setOnTouchListener(new ToolsTouchListener());
		imgVwKeypad.setOnTouchListener(new ToolsTouchListener());
		txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
		toastLayout.setOnTouchListener(new ToolsTouchListener());
		
		// Tools stay disabled until the last narration clip completes and audioFinish5 enables
		// them.
		imgVwReset.setEnabled(false);
		imgVwKeypad.setEnabled(false);
		
		getResources().getColor(R.color.l01_text_color);
		// A stroke width of 1 is the resting look of the close button; a press draws it with width
		// 2.
		mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16);
	}
	
	/**
	 * The listeners are declared last-to-first because each final local must already exist when
	 * the one before it refers to it. Clip 0 leads to audioFinish1, which starts clip 1, and so on
	 * until clip 4 leads to audioFinish5.
	 */
	private void playAudio()
	{
		final MediaPlayer.OnCompletionListener audioFinish5 = new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) 
			{
				// Each callback releases the finished player before asking ResourceUtil to play
				// the next clip.
				ResourceUtil.releaseMediaPlayer();
				
				// Only the four operand boxes are unlocked; boxes 4 to 6 stay disabled.
				for(int i = 0; i < 4; i++)
					edtTxtAct[i].setEnabled(true);
				imgVwReset.setEnabled(true);
				imgVwKeypad.setEnabled(true);
				edtTxtAct[4].setText("2");
			}
		};
		
		final MediaPlayer.OnCompletionListener audioFinish4 = new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) 
			{
				ResourceUtil.releaseMediaPlayer();
				 
				// Clip 4 starts while the launch content fades out and the tool bar fades in.
				ResourceUtil.playAudio(mPlayerArr[4], audioFinish5);
				
				AnimResourceUtil.fadeView(launchLayout, 1, 0, 500, 500);
				AnimResourceUtil.fadeView(toolLayout, 0, 1, 500, 800);
				AnimResourceUtil.transFadeView(imgVwReset, 0, 1, 0, 40, 0, 0, 300, 500, false);
				AnimResourceUtil.transFadeView(imgVwKeypad, 0, 1, 0, 40, 0, 0, 300, 500, false);	
			}
		};
		
		final MediaPlayer.OnCompletionListener audioFinish3 = new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) 
			{
				ResourceUtil.releaseMediaPlayer();
				 
				ResourceUtil.playAudio(mPlayerArr[3], audioFinish4);
				
				animateVO4();
				// The keypad is built while clip 3 plays, so its keys exist before the input boxes
				// become touchable.
				initKeyboard();
			}
		};
		
		final MediaPlayer.OnCompletionListener audioFinish2 = new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) 
			{
				ResourceUtil.releaseMediaPlayer();
				 
				ResourceUtil.playAudio(mPlayerArr[2], audioFinish3);
				
				animateVO3();
			}
		};
		
		final MediaPlayer.OnCompletionListener audioFinish1 = new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) 
			{
				ResourceUtil.releaseMediaPlayer();
				 
				ResourceUtil.playAudio(mPlayerArr[1], audioFinish2);
				
				animateVO2();
			}
		};
		
		ResourceUtil.playAudio(mPlayerArr[0], audioFinish1);		 
		animateVO1();
	}
	
	private void animateVO1()
	{
		AnimResourceUtil.transFadeView((TextView) findViewById(R.id.textViewHeading), 0, 1, 0, -40, 0, 0, 300, 500, false);
		AnimResourceUtil.transFadeView(txtVwAnimOst1, 0, 1, 0, 250, 0, 200, 300, 1000, true);
	}
	
	private void animateVO2()
	{
		AnimResourceUtil.transFadeView(txtVwAnimOst1, 1, 1, 0, 200, 0, 0, 500, 500, false);
		AnimResourceUtil.fadeView(imgVwAnimOst1, 0, 1, 300, 2500);
		AnimResourceUtil.fadeView(txtVwAnimOst2, 0, 1, 300, 3500);
		AnimResourceUtil.fadeView(imgVwAnimOst2, 0, 1, 300, 4500);
	}
	
	private void animateVO3()
	{
		AnimResourceUtil.fadeView(animNoLineLayout, 0, 1, 300, 1000);
		
		// Loops over imgAnimOffset's six entries, which matches the length of imgVwAnimOst.
		for(int i = 0; i < imgAnimOffset.length; i++)
			AnimResourceUtil.fadeView(imgVwAnimOst[i], 0, 1, 300, imgAnimOffset[i]);
		
		ImageView[] imgVwOsta = new ImageView[] {(ImageView) findViewById(R.id.imageViewMarker1),
				 (ImageView) findViewById(R.id.imageViewMarker2), (ImageView) findViewById(R.id.imageViewMarker3)};
		int[] offset = new int[]
				{imgAnimOffset[1], imgAnimOffset[2], imgAnimOffset[5]};
		
		for(int j = 0; j < imgVwOsta.length; j++)
		{
			// Markers 0 and 1 scale about the point (13, 36) and marker 2 about (20, 57), given as
			// pixel coordinates to ScaleAnimation's pivot arguments.
			int pX = j < 2 ? 13 : 20;
			int pY = j < 2 ? 36 : 57;
			scaleFadeView(imgVwOsta[j], pX, pY, 0, 1, 300, offset[j]);
		}
	}
	
	private void animateVO4()
	{
		LinearLayout exprsnLayout = (LinearLayout) findViewById(R.id.layoutExprsn);
		mathUtilObj.fillRoundRectBgColor(exprsnLayout, Color.parseColor("#FFD180"), 4);
		
		AnimResourceUtil.fadeView(exprsnLayout, 0, 1, 300, 3000);
		AnimResourceUtil.fadeView(imgVwLOsta, 0, 1, 300, 4000);
		AnimResourceUtil.fadeView(animVw[0], 0, 1, 300, 8000);
		AnimResourceUtil.fadeView(animVw[1], 0, 1, 300, 9000);
		AnimResourceUtil.fadeView(animVw[2], 0, 1, 300, 10000);
		AnimResourceUtil.fadeView(imgVwLOstb, 0, 1, 300, 11000);
		AnimResourceUtil.fadeView(animVw[3], 0, 1, 300, 13000);
		AnimResourceUtil.fadeView(animVw[4], 0, 1, 300, 14000);
	}
	
	/**
	 * startScale and endScale are used both as scale factors and as alpha values, so the useful
	 * calls pass 0 and 1. AnimationSet(false) lets each child keep its own interpolator.
	 */
	private void scaleFadeView(final View v, final int pX, final int pY, final int startScale, final int endScale, final int duration, final int offset)
	{
		ScaleAnimation scaler = new ScaleAnimation(startScale, endScale, startScale, endScale, pX, pY);
		scaler.setStartOffset(offset);
		scaler.setDuration(duration);
		
		AlphaAnimation fader = new AlphaAnimation(startScale, endScale);
		fader.setStartOffset(offset);
		fader.setDuration(duration);
		
		AnimationSet animFadeScale = new AnimationSet(false);
		animFadeScale.addAnimation(scaler);
		animFadeScale.addAnimation(fader);
		
		v.startAnimation(animFadeScale);
		
		// The animation does not fill after it ends, so visibility is set right away to the end
		// state: VISIBLE when ending at 1, INVISIBLE otherwise.
		if(endScale == 1)
			v.setVisibility(View.VISIBLE);
		else
			v.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * The five operand boxes (Op1 to Op5) get the edtTxtStColor stroke; every other view,
	 * including the outputs, gets edtTxtColorDef.
	 */
	private int retEdtTxtColor(View v)
	{
		int col;
		
		switch(v.getId())
		{
			case R.id.EdtTxtActOp1:
			case R.id.EdtTxtActOp2:
			case R.id.EdtTxtActOp3:
			case R.id.EdtTxtActOp4:
			case R.id.EdtTxtActOp5:
				col = edtTxtStColor;
				break;
				
			default:
				col = edtTxtColorDef;
				break;
		}
		
		return col;
	}
	
	/**
	 * Returns -1 and brings up the toast when the box's text ends with "-", such as a lone minus.
	 * If the toast is already visible it returns 0, even for such text.
	 */
	private int validateEditTextStr(EditText t)
	{
		int validateFlag = 0;
		
		if(t.getText().toString().endsWith("-") && toastLayout.getVisibility() != View.VISIBLE)
		{
			validateFlag = -1;
			AnimResourceUtil.transFadeView(toastPopup, 0, 1, 0, 60, 0, 0, 200, 0, false);
			AnimResourceUtil.fadeView(toastLayout, 0, 1, 300, 200);
		}
		
		return validateFlag;
	}
	
	/**
	 * Clears every box except the fixed operand at index 4, unlocks the four operands, and makes
	 * box 0 current with the cursor at 0.
	 */
	private void resetEditText()
	{
		for(int i = 0; i < edtTxtAct.length; i++)
		{
			if(i != 4)
				edtTxtAct[i].setText("");
			
			if(i < 4)
				edtTxtAct[i].setEnabled(true);
		}
		
		txtVwMinusO1.setVisibility(View.INVISIBLE);
		edtTxtAct[0].requestFocus();
		modEditTxt = edtTxtAct[0];
		modStr = modEditTxt.getText().toString();
		// Brings back the second output box and the fraction image before the next result is
		// shown.
		edtTxtAct[6].setVisibility(View.VISIBLE);
		findViewById(R.id.imageViewFrac4).setVisibility(View.VISIBLE);
		cursorPos = 0;
		
		imgVwKeypad.setEnabled(true);
		imgVwKeypad.setAlpha(1.0f);
		
		enableDisableKeys();
	}
	
	/**
	 * Creates the digit keys with ids 1000 to 1009. Digits 1, 4 and 7 go to column 2, digits 2, 5
	 * and 8 to column 3, and 0, 3, 6 and 9 to column 1, in that order.
	 */
	private void initKeyboard()
	{
		LinearLayout tempKeyLay;
		
		for(int i = 0; i <= 9; i++)
		{
			if(i == 1 || i == 4 || i == 7)
				tempKeyLay = keypadCol2;
			else if(i == 2 || i == 5 || i == 8)
				tempKeyLay = keypadCol3;
			else
				tempKeyLay = keypadCol1;
			
			createKey(tempKeyLay, 1000 + i, 49, ctx.getResources()
					.getColor(R.color.l01_text_color), String.valueOf(i));
		}
		
		// The minus key gets id 1010 and is placed in column 2 after the 7.
		createKey(keypadCol2, 1010, 49, ctx.getResources().getColor(R.color.l01_text_color), "-");
		
		// Removing and re-adding the backspace image moves it to the end of column 3, after the
		// keys just created.
		View v = findViewById(R.id.imageViewBckSp);
		keypadCol3.removeView(v); 
		keypadCol3.addView(v);
	    
	    // The ids are replaced with 1011 and 1012 so KeypadTouchListener can switch on them; after
	    // this the R.id lookups for these two views no longer find anything.
	    findViewById(R.id.imageViewBckSp).setId(1011);
	    findViewById(R.id.imageViewEnter).setId(1012);
	    
	    findViewById(1011).setOnTouchListener(new KeypadTouchListener());
	    findViewById(1012).setOnTouchListener(new KeypadTouchListener());
		
	    modEditTxt = edtTxtAct[0];
	    modEditTxt.requestFocus();
	    modStr = "";
	    cursorPos = 0;
	    // The keypad stays hidden until the keypad tool or an input box opens it.
	    keypadLayout.setVisibility(View.INVISIBLE);
	}
	
	private void createKey(LinearLayout parent, int id, int width, int color, String txt)
	{
		// Ids 1000, 1001 and 1002 (digits 0, 1 and 2) are the first key in each column and get a
		// 10dp top margin; all other keys get 9dp.
		int margin = id < 1003 ? 10 : 9;
		int w = ResourceUtil.getDpAsPixelX(width); 
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(w, w);
		param.setMargins(0, ResourceUtil.getDpAsPixelX(margin), 0, 0);
		
		TextView tempVw = new TextView(ctx);
		ViewHelper.setTextColorAndId(tempVw, txt, color, id);
		ResourceUtil.setScaledTextSize(tempVw, 22);
		tempVw.setGravity(Gravity.CENTER);
		tempVw.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
		tempVw.setOnTouchListener(new KeypadTouchListener());
		
		parent.addView(tempVw, param);
	}

	private void enableDisableKeys()
	{
		// The null check skips the work when the keys have not been built yet.
		if(findViewById(1000) != null)
		{
			// When box 1 or box 3 has focus, val is false and key 1000 (digit 0) is passed as
			// disabled with 0.4 alpha; otherwise it is passed as enabled with full alpha.
			boolean val = edtTxtAct[1].hasFocus() || edtTxtAct[3].hasFocus() ? false : true;
			ViewHelper.setKeyEnabledAlpha(this, 1000, val, 1000, val ? 1f : 0.4f);
		}
	}
	
	class KeypadTouchListener implements View.OnTouchListener 
	{	
		public KeypadTouchListener() 
		{
			
		}

		/**
		 * Always returns true, so each gesture's later events, including ACTION_UP, are delivered
		 * to this listener.
		 */
		public boolean onTouch(View v, MotionEvent event) 
		{	
			int ret;
			
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// The enter key has its own pressed image; all other keys share one.
				String filepath = v.getId() == 1012 ? "t1_11_17" : "t1_11_15";
				v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(filepath)));
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				switch(v.getId())
				{
					case 1010:
					case 1000:
					case 1001:
					case 1002:
					case 1003:
					case 1004:
					case 1005:
					case 1006:
					case 1007:
					case 1008:
					case 1009:
					case 1011:
						v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_14")));
						
						// Entries are at most one digit with an optional leading minus. With
						// modStr "-", pressing a digit gives max 2, so "-5" is accepted. With "5",
						// pressing a digit gives max 1 and is ignored. With "", pressing minus
						// gives max 2. Pressing minus again on "-5" gives max 1 and is ignored.
						int maxLength = ((modStr.contains("-") && v.getId() != 1010) || (v.getId() == 1010 && !modStr.contains("-"))) ? 2 : 1;
						
						// Backspace is handled before the length check, so it always works.
						if(v.getId() == 1011)
							ret = mathUtilObj.delText(modEditTxt, cursorPos);
						else if(modStr.length() >= maxLength)
							break;
						else
						{
							if(v.getId() == 1010)
								ret = mathUtilObj.appendInitText(modEditTxt, "-", cursorPos);
							else
							{
								// The digit comes from the id; for example 1007 % 1000 gives "7".
								ret = mathUtilObj.appendText(modEditTxt, String.valueOf(v.getId() % 1000), cursorPos); 
							}
						}
						
						cursorPos = ret;
						modStr = modEditTxt.getText().toString();
						break;
					
					case 1012:
					{		
						v.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_16")));
						
						// Walks boxes 0 to 3, with k as the next box and 3 wrapping to 0. Focus
						// moves only from a focused, non-empty box to an empty next box that
						// passes validation, and the box it leaves is disabled.
						int[] arrRef = {0, 1, 2, 3};
						
						for(int i = 0; i < arrRef.length; i++)
						{
							int k = i == arrRef.length - 1 ? 0 : i + 1;
							
							if(edtTxtAct[arrRef[i]].hasFocus() && 
								ViewHelper.equalsTextViewString(edtTxtAct[arrRef[k]], "") && 
								!ViewHelper.equalsTextViewString(edtTxtAct[arrRef[i]], ""))
							{	
								if(validateEditTextStr(edtTxtAct[arrRef[i]]) == 0)
								{
									edtTxtAct[arrRef[k]].requestFocus();							
									edtTxtAct[arrRef[i]].setEnabled(false);
									
									modEditTxt = edtTxtAct[arrRef[k]];
									modStr = modEditTxt.getText().toString();
									enableDisableKeys();
									
									cursorPos = 0;
									
									break;
								}
							}
						}
						
						// The answer is computed only when all four operands are filled, the
						// current box is non-empty, and all seven boxes pass validation, stopping
						// at the first -1. Otherwise the switch is left.
						boolean checkArr = false;
						int val = 0;
						
						for(int j = 0; j < arrRef.length; j++)
						{
							if(ViewHelper.equalsTextViewString(edtTxtAct[arrRef[j]], ""))
							{
								checkArr = true;
								break;
							}
						}
						
						if(!checkArr)
						{
							if(!ViewHelper.equalsTextViewString(modEditTxt, ""))
							{
								for(int k = 0; k < edtTxtAct.length; k++)
								{
									val = validateEditTextStr(edtTxtAct[k]);
									
									if(val == -1)
										break;
								}
							}
							else
								break;
						}
						else
							break;
						
						if(val != 0)
							break;
						
						// Boxes left empty count as 0 here.
						int[] tempValArr = new int[edtTxtAct.length];
						
						for(int m = 0; m < edtTxtAct.length; m++)
						{
							if(!ViewHelper.equalsTextViewString(edtTxtAct[m], ""))
								tempValArr[m] = ViewHelper.parseEditTextInt(edtTxtAct[m]);
						}
						
						// The first call takes mode 0 and the four operands. Its two results,
						// together with 3, box 4's value and 1, feed a second call.
						int[] fracAns = mathUtilObj.returnRationalAns(0, tempValArr[0], tempValArr[1], tempValArr[2], tempValArr[3]);
						
						int ansGa = 3;
						int ansHa = fracAns[0];
						int ansGb = fracAns[1];
						int ansHb = 1;
						
						int[] fracFinAns = mathUtilObj.returnRationalAns(ansGa, ansHa, ansGb, tempValArr[4], ansHb);
						
						// Box 5 gets the magnitude of the first result part, and its sign is shown
						// by the separate minus text view; box 6 gets the second part unchanged.
						edtTxtAct[5].setText(String.valueOf(Math.abs(fracFinAns[0])));
						edtTxtAct[6].setText(String.valueOf(fracFinAns[1]));
						
						txtVwMinusO1.setVisibility(fracFinAns[0] < 0 ? View.VISIBLE : View.INVISIBLE);
						mathUtilObj.evaluateOutputExp(fracFinAns, edtTxtAct[5], edtTxtAct[6], (ImageView) findViewById(R.id.imageViewFrac4));
						
						// After an answer the operands, the keypad tool and enter are locked and
						// the keypad scales out; only reset unlocks them.
						for(int p = 0; p < 4; p++)
							edtTxtAct[p].setEnabled(false);
						
						imgVwKeypad.setEnabled(false);
						imgVwKeypad.setAlpha(0.4f);
						
						findViewById(1012).setEnabled(false);
						AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
						
						break;
					}
						
					default:
						break;
				}
			}
			
			return true;
		}	
	}
	
	class ToolsTouchListener implements View.OnTouchListener
	{	
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{			
				switch(v.getId())
				{
					case R.id.resetLayout:
						imgVwReset.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_12"));
						break;
						
					case R.id.imageViewKeypad:
						imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_13"));
						break;
						
					case R.id.textViewCloseToast:
						mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx.getResources().getColor(R.color.l01_heading_bg), 2, 16);
						break;
						
					case R.id.toastLayout:
						break;
						
					default:
						break;				
				}
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				switch (v.getId()) {
					
				case R.id.resetLayout:
					imgVwReset.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_02"));
					resetEditText();
					enableDisableKeys();
					
					break;
					
				case R.id.imageViewKeypad:
					
					imgVwKeypad.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_01"));
					RelativeLayout tempLayout;
					int startScale, endScale;
					
					// Toggles the keypad. Enter is re-enabled when the keypad opens because a
					// finished answer leaves it disabled.
					if(keypadLayout.getVisibility() == View.INVISIBLE)
					{
						tempLayout = keypadLayout;
						startScale = 0;
						endScale = 1;
						
						findViewById(1012).setEnabled(true);
					}
					else
					{
						tempLayout = keypadLayout;
						startScale = 1;
						endScale = 0;
					}
					
					AnimResourceUtil.scaleFadeView(tempLayout, 192, 312, startScale, endScale, 200);
					
					break;

				case R.id.textViewCloseToast:
					
					mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx.getResources().getColor(R.color.l01_heading_bg), 1, 16);
					// Closes the toast by sliding and fading the popup out, then fading out the
					// overlay.
					AnimResourceUtil.transFadeView(toastPopup, 1, 0, 0, 0, 0, 60, 200, 0, false);
					AnimResourceUtil.fadeView(toastLayout, 1, 0, 300, 200);
					break;
					
				case R.id.toastLayout:
					break;
					
				default:
					break;
				}
			}
			
			return true;
		}	
	}
	
	/**
	 * Returns true, so the EditText's own touch handling does not run; focus is requested by hand
	 * and the soft keyboard is hidden in favour of the custom keypad.
	 */
	class EditTextTouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch(event.getAction())
			{			
				case MotionEvent.ACTION_UP:	
				{
					mathUtilObj.fillRoundRectStroked(v, Color.WHITE, retEdtTxtColor(v), 2, 4);
					// Reads the cursor position from the box's current selection, so keypad edits
					// insert there.
					cursorPos = ((EditText) v).getSelectionStart();
					
					// Touching a box opens a hidden keypad and re-enables enter.
					if(keypadLayout.getVisibility() == View.INVISIBLE)
					{
						findViewById(1012).setEnabled(true);
						AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 0, 1, 200);
					}
					
					modEditTxt = (EditText) v;
					modStr = modEditTxt.getText().toString();
					enableDisableKeys();
					break;
				}
	
				case MotionEvent.ACTION_DOWN:				
					v.requestFocus();
					
					InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);    		
	
					// The stroke is drawn wider (3) while pressed and goes back to 2 on ACTION_UP.
					mathUtilObj.fillRoundRectStroked(v, Color.WHITE, retEdtTxtColor(v), 3, 4);
					break;
	
				default:
					break;
			}
			
			return true;
		}
	}
	
	/**
	 * Nothing is disposed here. The method only registers a callback that, when the screen is
	 * destroyed, disposes this view and releases the media player.
	 */
	private void disposeMediaPlayer()
	{
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{	
			@Override
			public void onScreenDestroy() 
			{
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
}
