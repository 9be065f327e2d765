/*
 * Runs a three-question quiz in which the learner types molecular masses into three fields through
 * an on-screen keypad instead of the system keyboard. Every clickable view routes to onClick,
 * which keeps the target field (modEditTxt), its caret (cursorPos) and its text (modStr) between
 * calls. Keypad input goes only into modEditTxt, which is set when a field is clicked or Enter
 * moves focus. Submit compares the typed strings with one of two answer sets, chosen by the first
 * chemical label, and colours each field green or pink. Continue then either reveals the expected
 * answers or resets the fields for the next set of chemicals. DrawComponents and createCircle add
 * a plain circle view to a given layout.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc05;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewT2Screen3a3  extends DisposableRelativeLayout implements View.OnClickListener{
	/**
	 * Resource ids of the three answer fields. Index i here matches index i in editTxt,
	 * correctAnswer1, correctAnswer2 and typedAnswer1.
	 */
	public int[] editTxtId = {
			R.id.editTxt1,
			R.id.editTxt2,
			R.id.editTxt3,						
	};
	public int[] chemicaTxtId ={
			R.id.chemicalTxt1,
			R.id.chemicalTxt2,
			R.id.chemicalTxt3				
	};
	/**
	 * HTML labels loaded into chemicalTxt when Continue starts a new round. onClick compares the
	 * plain text of the first entry with the first label to choose correctAnswer2.
	 */
	public String[] chemicalName ={
			"Hydrochloric acid (HCl)",
			"Nitric acid (HNO<sub>3</sub>)",
			"Aluminium fluoride (AlF<sub>3</sub>)"	
	};
	
	/**
	 * Characters typed by the keypad keys, matched by index to keyboardTxtArray: keys 0 to 9, then
	 * the textView_u key types "u" and the textView_dot key types ".".
	 */
	public String[] keyboardStrArray = { 
			"0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "u", "."
	};
	   /**
	    * Backspace and Enter keys of the custom keypad, told apart in onClick by reference.
	    */
	   public RelativeLayout backRL; 
       public RelativeLayout enterRL;
       public RelativeLayout keypadLayout;
	   
	public Context ctx;
	public RelativeLayout rootContainer;
	public EditText editTxt[];
    public Drawable editTextBackground;
	/**
	 * Snapshot of the three fields' text, rebuilt at the end of every onClick. It is read by
	 * verifiedAnswer, and displayAnswer uses its length as the loop bound.
	 */
	public String[] typedAnswer1;
	/**
	 * Expected answers used whenever the first label does not read as chemicalName[0]. That is the
	 * case in the round built by the constructor, unless the layout's own first label already
	 * matches.
	 */
	public String[] correctAnswer1={"27u","106u","34u"};
	/**
	 * Expected answers used once the labels come from chemicalName. They are compared as exact
	 * strings, so "36.50u" counts as wrong.
	 */
	public String[] correctAnswer2={"36.5u","63u","84u"};
	public TextView chemicalTxt[];
	public TextView submitBtn;
	/**
	 * The field that keypad input goes to. cursorPos and modStr hold its caret and text between
	 * clicks, so appendText and delText can edit at the caret.
	 */
	public EditText modEditTxt;
	public int cursorPos;
     public String modStr;
	public ImageView popupIcon,popupClose;
	public TextView continueBtn;
	public TextView[] keyboardTxtArray;
	public Atom_Molecule_CustomViewT2Screen3a3(final Context context){
		super(context);
		ctx = context;
		LayoutInflater mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l03_t02_sc03a3, null);
		addView(rootContainer);
		
		popupIcon =(ImageView)ViewHelper.setHtmlTextAndFindView("The molecular mass of H<sub><small>2</small></sub>O is 18u", 
		((TextView)findViewById(R.id.dummyTxt)), this, R.id.popupIcon);			
		// popupIcon and popupClose both route to onClick, which scales the periodicTable view in
		// or out.
		popupClose =(ImageView)findViewById(R.id.popupClose);

		popupIcon.setOnClickListener(this);
		popupClose.setOnClickListener(this);
		
		// Each field first gets a state-dependent background. After the first click, onClick
		// replaces these with solid colours.
		editTxt=new EditText[3];		
		for (int i = 0; i < editTxtId.length; i++) {
			editTxt[i]=(EditText)findViewById(editTxtId[i]);
			editTxt[i].setOnClickListener(this);
			editTxt[i].setBackground(ResourceUtil.createColorStateDrawable(
					"#00b8d4", "#ffffff", 0));
		}			
		submitBtn=(TextView)findViewById(R.id.submitBtn);
		submitBtn.setOnClickListener(this);
		// Submit starts unclickable. onClick makes it clickable only once all three fields hold
		// text.
		submitBtn.setClickable(false);
		
		continueBtn = (TextView) findViewById(R.id.continueBtn);
		continueBtn.setOnClickListener(this);
		continueBtn.setBackground(ResourceUtil.createColorStateDrawable(
				"#00b8d4", "#e53935", 0));	
		// Twelve keypad keys, one per entry of keyboardStrArray, in the same order.
		keyboardTxtArray=new TextView[12];	
		 keyboardTxtArray[0] = (TextView) findViewById(R.id.textView0);
		 keyboardTxtArray[1] = (TextView) findViewById(R.id.textView1);
		 keyboardTxtArray[2] = (TextView) findViewById(R.id.textView2);
		 keyboardTxtArray[3] = (TextView) findViewById(R.id.textView3);
		 keyboardTxtArray[4] = (TextView) findViewById(R.id.textView4);
		 keyboardTxtArray[5] = (TextView) findViewById(R.id.textView5);
		 keyboardTxtArray[6] = (TextView) findViewById(R.id.textView6);
		 keyboardTxtArray[7] = (TextView) findViewById(R.id.textView7);
		 keyboardTxtArray[8] = (TextView) findViewById(R.id.textView8);
		 keyboardTxtArray[9] = (TextView) findViewById(R.id.textView9);
		 keyboardTxtArray[10] = (TextView) findViewById(R.id.textView_u);
		 keyboardTxtArray[11] = (TextView) findViewById(R.id.textView_dot);
		 backRL = (RelativeLayout) findViewById(R.id.backRL);
		 enterRL = (RelativeLayout) findViewById(R.id.enterRL);
		 
		 keyboardTxtArray[0].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[1].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[2].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[3].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[4].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[5].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[6].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[7].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[8].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[9].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[10].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 keyboardTxtArray[11].setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 backRL.setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));
		 enterRL.setBackground(ResourceUtil.createColorStateDrawable("#3BB9FF","#EAEFF2", 6));

		keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
		for (int i = 0; i < keyboardTxtArray.length; i++) {
			keyboardTxtArray[i].setOnClickListener(this);
		}
		backRL.setOnClickListener(this);
		enterRL.setOnClickListener(this);
		
		// chemicalTxt[0] keeps the text from the layout and only the second and third labels are
		// replaced here. That first label decides which answer set Submit checks.
		chemicalTxt=new TextView[3];
		for (int i = 0; i < chemicaTxtId.length; i++) {
			chemicalTxt[i]=(TextView)findViewById(chemicaTxtId[i]);
		}
		chemicalTxt[1].setText(Html.fromHtml("Sodium carbonate (Na<sub>2</sub>CO<sub>3</sub>)"));
		chemicalTxt[2].setText(Html.fromHtml("Hydrogen peroxide (H<sub>2</sub>O<sub>2</sub>)"));
		
		for (int i = 0; i < editTxtId.length; i++) {
			// The touch listener hides the system keyboard on press but still lets the click reach
			// onClick, which opens the custom keypad.
			editTxt[i].setOnTouchListener(new MyTouchListenerEditText());
			editTxt[i].setOnClickListener(this);
		}
		
		editTextBackground = editTxt[1].getBackground();
		// Hides any system keyboard the fields might have raised, so only the custom keypad types.
		InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (int i = 0; i < editTxtId.length; i++) {
        	imm.hideSoftInputFromWindow(editTxt[i].getWindowToken(),0);
		}
		ResourceUtil.playAudio("cbse_g09_s02_l03_2_3_b_70");
		ResourceUtil.forceGcAndNotify();
	}
	 /**
	  * Inserts value at cursorPos by splicing the text around it, writes the text back and moves
	  * the caret one place right, returning the new caret. Example: text "27", cursorPos 1, value
	  * "u" gives "2u7" with caret 2; at cursorPos 2 it gives "27u" with caret 3. cursorPos must
	  * lie within 0 to the text length.
	  */
	 public static int appendText(EditText mEtResulting, String value, int cursorPos) {
	        // get entered String
	        String currentText = mEtResulting.getText().toString();
	        String updatedText;
	        // compare cursor position if at end then append string
	        if (cursorPos < currentText.length()) {
	            // if cursor is at start or in middle of text then insert character
	            // @cursorPos position
	            updatedText = currentText.substring(0, cursorPos)+ value+ currentText.substring(cursorPos, currentText.length());
	        } else {
	            // cursor is at the end of string so append value to the end of
	            // String
	            updatedText = currentText.substring(0, cursorPos) + value;
	        }
	        int caretPosition = cursorPos + 1;
	        mEtResulting.setText(updatedText);

	        mEtResulting.setSelection(caretPosition);
	        return caretPosition;

	    }

	// delete character from entered string
	 public static int delText(EditText mEtResulting, int cursorPos) {
	        // Removes the character before cursorPos and returns the caret moved back by one.
	        // Example: "36.5u" with cursorPos 5 gives "36.5" and caret 4; with cursorPos 2 it
	        // gives "3.5u" and caret 1.
	        String currentText = mEtResulting.getText().toString();
	        String updatedText;
	        int caretPosition;
	        // compare cursor position if at 0 then to display string till end
	        if (cursorPos == 0) {
	            // With the caret at the start there is nothing before it to delete, so the text is
	            // kept whole and the caret stays at 0.
	            updatedText = currentText
	                    .substring(0, currentText.length());
	        }
	        // if cursor is pointing in middle of string then delete the
	        // character before it
	        else if (cursorPos < currentText.length()) {
	            updatedText = currentText.substring(0, cursorPos - 1)
	                    + currentText.substring(cursorPos,
	                            currentText.length()) ;
	        }
	        // cursor is at the end so display string without last character
	        else {
	            updatedText = currentText
	                    .substring(0, cursorPos - 1);
	        }
	        // move the caret back unless it is already at the start
	        caretPosition = cursorPos > 0 ? cursorPos - 1 : cursorPos;
	        mEtResulting.setText(updatedText.toString());
	        mEtResulting.setSelection(caretPosition);
	        return caretPosition;
	    }		
	/**
	 * Returning false leaves the touch unconsumed, so after the system keyboard is hidden the
	 * field still receives focus and its click.
	 */
	class MyTouchListenerEditText implements OnTouchListener {
	    public MyTouchListenerEditText() {}

	    @Override
	    public boolean onTouch(View view, MotionEvent motionEvent) {
	        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
	            view.requestFocus();
	            InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
	        }
	        return false;
	    }
	}
	/**
	 * Writes the given answers into the fields in black. The loop bound comes from typedAnswer1,
	 * which onClick sizes to the three fields.
	 */
	private void displayAnswer(String strings[]) {
		for (int i = 0; i < typedAnswer1.length; i++) {
			   editTxt[i].setTextColor(Color.parseColor("#000000"));
			   editTxt[i].setText(strings[i]);
		}
	}
/**
 * Compares each typed string with the matching answer. A mismatch paints the field pink and
 * relabels Continue "Show Answer"; a match paints it green and rewrites the answer. Continue is
 * hidden only when the check is against correctAnswer2, tested by reference, and all three answers
 * match.
 */
private void verifiedAnswer(String[] strings) {
	for (int i = 0; i < typedAnswer1.length; i++) {
		   editTxt[i].setTextColor(Color.parseColor("#ffffff"));
		if(!typedAnswer1[i].equals(strings[i])){
			 editTxt[i].setBackgroundColor(Color.parseColor("#f50057"));
			 continueBtn.setText("Show Answer");
		 }else{
			 if(strings==correctAnswer2 && Arrays.equals(typedAnswer1, strings)){
				 continueBtn.setVisibility(GONE);				 
			 }
			 editTxt[i].setBackgroundColor(Color.parseColor("#00744c"));
			 editTxt[i].setText(strings[i]);				 
		 }		  
	}
 
}
	/**
	 * View that draws one shape from its constructor settings. Only type "circle" draws anything:
	 * a circle at the dp point pt[0], pt[1] with a dp radius, both converted to pixels at draw
	 * time. Fill style applies opacity as alpha; stroke style converts strokeWidth from dp
	 * instead.
	 */
	public class DrawComponents
	extends View {

	  public Paint circlePaint;
	  public int arcStartPt[];
	  public int radius;
	  public String type;

	  public DrawComponents(Context context, int color, int[] pt,
	    int radius, int opacity, int strokeWidth,
	    boolean isFill,String type) {
	   super(context);
	   circlePaint = new Paint();
	   circlePaint.setColor(color);
	   circlePaint.setAntiAlias(true);
	   this.type = type;
	   if (isFill) {
	    circlePaint.setStyle(Paint.Style.FILL);
	    circlePaint.setAlpha(opacity);
	   } else {
	    circlePaint.setStyle(Paint.Style.STROKE);
	    circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(strokeWidth));        
	   }
       this.arcStartPt = pt;
          this.radius = radius;

	  }

	  @Override
	  public void onDraw(Canvas canvas) {
	   super.onDraw(canvas);
               
      if(type.equals("circle")){

          canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]), ResourceUtil.getPixelsForDpX(arcStartPt[1]), ResourceUtil
               .getDpAsPixelX(radius), circlePaint);  

      } 

	  }
	 }    
	/**
	 * Builds a circle DrawComponents, adds it to mRLayout and returns it so the caller can hold
	 * it.
	 */
	public DrawComponents createCircle(Context ctx, RelativeLayout mRLayout,int color, int[] pt,
			   int radius, int opacity, int strokeWidth, boolean isFill) {
			  final DrawComponents circle = new DrawComponents(ctx, color, pt, radius, opacity,
			    strokeWidth, isFill,"circle");

			  mRLayout.addView(circle);
			  return circle;

		 }
	/**
	 * Handles every click in a fixed order. The steps are: popup show or hide, keypad typing or
	 * Enter or Backspace, focus colouring, Submit, Continue, then the answer snapshot, Submit
	 * enabling and opening the keypad for a clicked field. Later steps read state the earlier ones
	 * set, so reordering them changes behaviour.
	 */
	@Override
	public void onClick(View v) {
		
		if(v.getId()==R.id.popupIcon){					
			Animations.scaleFade(findViewById(R.id.periodicTable), 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0, 1, 200, 0);			
			ViewHelper.setChildVisibility(this,R.id.periodicTable, View.VISIBLE, R.id.popupClose, View.VISIBLE);
		}else if(v.getId()==R.id.popupClose){
			Animations.scaleFade(findViewById(R.id.periodicTable), 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1, 0, 200, 0);
			ViewHelper.setChildVisibility(this,R.id.periodicTable, View.INVISIBLE, R.id.popupClose, View.INVISIBLE);
		}	
		   // backRL is a RelativeLayout, so it is tested apart from the keys. The fields, Submit
		   // and Continue are also TextViews, so they enter the next branch but match no key and
		   // change nothing there.
		   if (v != backRL) {
	            if (v instanceof TextView) {

	                for (int i = 0; i < keyboardTxtArray.length; i++) {
	                    if (v == keyboardTxtArray[i]) {
	                    	    // Caps each field at five characters, which fits the longest
	                    	    // answer, "36.5u".
	                    	    if (modStr.length() < 5) {
								cursorPos = appendText(modEditTxt,
										keyboardStrArray[i], cursorPos);
								modStr = modEditTxt.getText().toString();
							}
							break;
	                    }
	                }

	            }
	            else if(v==enterRL)
	      	   	{
	      	   		// Enter moves focus to the field after the focused one. From the last field it
	      	   		// wraps to the first and fades the keypad out. If no field has focus,
	      	   		// modEditTxt stays as it was.
	      	   		for(int i=0;i<editTxt.length;i++){
	      	   			if(editTxt[i].hasFocus())
	      	   				
	      	   				{
	      	   					if (i + 1 < editTxt.length) {
	      	   						
									modEditTxt = editTxt[i+1];
									
								} else {
									modEditTxt = editTxt[0];
							
								Animations.fadeView(keypadLayout,
										1, 0, 200, 300);
						         	   keypadLayout.setVisibility(View.GONE);
						         	  keypadLayout.clearAnimation();

						            }
	      	   					}
	      	   			}
	      	   		// Caret and text are reread from the new target, so the next key edits it at
	      	   		// its current selection.
	      	   		modEditTxt.requestFocus();
	      	   		
	      	   			cursorPos=modEditTxt.getSelectionStart();
	      	   			modStr = modEditTxt.getText().toString();
	      	   	}

	        } else {

	            // Backspace deletes the character before the caret of the current target field.
	            cursorPos = delText(modEditTxt, cursorPos);
	            modStr = modEditTxt.getText().toString();

	        }

	          // On every click the focused field is shown blue and the others white.
	          for (int i = 0; i < editTxt.length; i++) {
	        	  if(editTxt[i].hasFocus())
	        		  editTxt[i].setBackgroundColor(Color.parseColor("#3BB9FF"));
	        	  else
	        		  editTxt[i].setBackgroundColor(Color.parseColor("#ffffff"));	 	          	     			
	          }   
	          
	          // Submit hides the header, swaps Submit for Continue, locks the fields, hides the
	          // keypad, then checks against the answer set picked by the first label. Every other
	          // click shows the header again.
	          if(v.getId()==R.id.submitBtn){
	        	  findViewById(R.id.header).setVisibility(INVISIBLE);
					submitBtn.setVisibility(GONE);
					continueBtn.setVisibility(VISIBLE);
						for (int i = 0; i < editTxt.length; i++) {
							editTxt[i].setEnabled(false);
							editTxt[i].setBackground(ResourceUtil.
									createColorStateDrawable("#ffffff", "#ffffff", 0));							
						}	
						keypadLayout.setVisibility(View.GONE);
		         	  keypadLayout.clearAnimation();
						// typedAnswer1 still holds the snapshot from the previous click here. It
						// matches the fields, because Submit itself edits no text.
						if(chemicalTxt[0].getText().toString().equals(Html.fromHtml(chemicalName[0]).toString()))
						verifiedAnswer(correctAnswer2);
					else
						verifiedAnswer(correctAnswer1);
					}
					else
					{
						findViewById(R.id.header).setVisibility(VISIBLE);
					}
					// A Continue labelled "Show Answer" fills in the expected answers and relabels
					// the button "Next". Otherwise it starts a fresh round: it clears and unlocks
					// the fields, restores Submit as grey and unclickable, and loads the
					// chemicalName labels, so the next Submit uses correctAnswer2.
					if(v.getId()==R.id.continueBtn)
					{					
						if(ViewHelper.equalsTextViewIgnoreCase((TextView)v, "Show Answer")){
							for (int i = 0; i < editTxt.length; i++) {
								editTxt[i].setBackground(ResourceUtil.createColorStateDrawable(
										"#00b8d4", "#ffffff", 0));
							}							
							if(chemicalTxt[0].getText().toString().equals(Html.fromHtml(chemicalName[0]).toString())){
								displayAnswer(correctAnswer2);
								findViewById(R.id.header).setVisibility(INVISIBLE);
								continueBtn.setVisibility(GONE);
							}
					          else{
					        	displayAnswer(correctAnswer1);
							}	
					          continueBtn.setText("Next");
							}else{						
						   continueBtn.setVisibility(GONE);
						   
							submitBtn.setVisibility(VISIBLE);
							
							for (int i = 0; i < editTxt.length; i++) {
								editTxt[i].getText().clear();
								editTxt[i].setEnabled(true);
								editTxt[i].setBackground(ResourceUtil.
										createColorStateDrawable("#00b8d4", "#ffffff", 0));
							}
							  keypadLayout.setVisibility(View.GONE);
				         	  keypadLayout.clearAnimation();
						  submitBtn.setClickable(false);
						   submitBtn.setBackgroundColor(Color.parseColor("#b0bec5"));
						   for (int i = 0; i < chemicaTxtId.length; i++) {			

								chemicalTxt[i].setText(Html.fromHtml(chemicalName[i]));
									
							}
						   
						
						   							
					}		
			}
					   // Snapshot taken after all edits of this click. Submit becomes clickable
					   // once all three fields are non-empty.
					   typedAnswer1=new String[editTxt.length];
						for (int i = 0; i < editTxt.length; i++) 						
						  typedAnswer1[i]=editTxt[i].getText().toString();
					if(ViewHelper.editTextLength(editTxt[0])>0 && ViewHelper.editTextLength(editTxt[1])>0
							&& ViewHelper.editTextLength(editTxt[2])>0)
						  {
						      submitBtn.setClickable(true);
						      submitBtn.setBackground(ResourceUtil.createColorStateDrawable(
								"#00b8d4", "#e53935", 0));					
						  }			
						// Clicking a field makes it the keypad target, takes its caret and text,
						// and fades the keypad in if it was gone.
						for (int i = 0; i < editTxtId.length; i++) {
							if (v == editTxt[i]) {
								InputMethodManager imm = (InputMethodManager) ctx
										.getSystemService(Context.INPUT_METHOD_SERVICE);

								imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

								modEditTxt = (EditText) v;
								cursorPos = modEditTxt.getSelectionStart();

								if (keypadLayout.getVisibility() == View.GONE)
									Animations.fadeView(keypadLayout, 0, 1, 200,
											0);

								modStr = modEditTxt.getText().toString();
								}
							}	
        
	}
}
