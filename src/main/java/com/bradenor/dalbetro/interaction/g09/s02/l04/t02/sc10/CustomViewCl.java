/*
 * Builds one element-quiz screen. A card flips between element details and a structure image,
 * eight numeric fields are filled through an on-screen digit keypad, and a three-option question
 * is graded on submit. The constructor inflates the layout, wires the listeners and calls
 * setScreen with the static screen index in CustomView_main; after incrementing, that index also
 * selects every answer that submit checks. onClick routes all taps: a field tap sets modEditTxt,
 * modStr and cursorPos, and keypad keys then edit that field through appendText and delText. The
 * enter key moves along the fields, and submit and next grade the answers and swap in a new view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The view is its own click listener for every interactive child, so onClick tells taps apart by
 * view identity and by id.
 */
public class CustomViewCl extends DisposableRelativeLayout implements View.OnClickListener {

							/**
							 * Caret position inside modEditTxt used by keypad edits; it is read
							 * from the selection on a field tap or enter, and replaced by the
							 * return value of appendText or delText.
							 */
							public int 			cursorPos;
							/**
							 * Indexes 0 and 1 are the two faces of the flip card; index 2 gets a
							 * background in the constructor but no click listener.
							 */
							public int[]		relLayIds = new int[] { R.id.card1,R.id.card2,R.id.editLay1};
							/**
							 * Index order matters: indexes 0–2 get the image background and
							 * highlight handling, 3–7 a plain background; the enter key walks the
							 * fields in this order and submit compares them in this order with
							 * protonNo, neutronNo, electronNo, K_No, L_No, M_No, N_No and
							 * valency_No.
							 */
							public int[]		edtTxtIds = new int[] {R.id.edtTxt_protons, R.id.edtTxt_neutons, R.id.edtTxt_electons,
									R.id.edtTxt_K, R.id.edtTxt_L, R.id.edtTxt_M, R.id.edtTxt_N,R.id.edtTxt_valency};
							/**
							 * Ten digit-key ids; keyboardTxtArray[j] is looked up from
							 * KeyboardTxtIds[j], and a tap inserts that key's own text.
							 */
							public int [] KeyboardTxtIds =	new int[] {	R.id.textView1,R.id.textView2,R.id.textView3,
									R.id.textView4,R.id.textView5,R.id.textView6,R.id.textView7,R.id.textView8,R.id.textView9,R.id.textView0};

	public Context 		ctx;
	public RelativeLayout 			rootContainer;
	public RelativeLayout[]          relLay;
	public TextView 		continueBtn,option1,option2;
	public TextView[]	keyboardTxtArray;
	public LayoutInflater 	mInflater;
	public ScreenBrowseActivity screenBrowseCtx;
	public EditText []    edtTxts;
	public RelativeLayout 	submitLay, nextBtnLay,option3;
	public TextView 		Ques2_txt;
	public LinearLayout keypadLayout,quesLay2;
	public EditText  	modEditTxt;

	/**
	 * Snapshot of all eight field texts, taken only when submit is tapped.
	 */
	public String [] 	typedEditText;
	/**
	 * Copy of modEditTxt's text; its length enforces the two-character limit on keypad entry.
	 */
	public String      modStr;
	/**
	 * optionClicked holds the last tapped option, whose tag submit compares; focussedVw is the
	 * field highlighted after an enter tap.
	 */
	public View 		focussedVw,optionClicked;

		public CustomViewCl(ScreenBrowseActivity context) {
			super(context);
			ctx = context;
			mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent and then added, so this view is the layout's only parent.
			rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l04_t02_sc02b, null);
			addView(rootContainer);

			/** receiving context from screen browser activity.. used only if you need to access methods from screen browser
			 * file
			  */
			screenBrowseCtx = context;
			context.appPrefs.setMySwar(false);

			//Reference of  questionText
			 Ques2_txt=(TextView)findViewById(R.id.Ques2_txt);

			 /**  relative layout  elements array*/
			 relLay       = new RelativeLayout[relLayIds.length];

			 for(int i=0;i<relLayIds.length;i++) {
				 relLay[i]  = (RelativeLayout)findViewById( relLayIds [i]);
				 // Each card face takes its pressed colour from CustomView_main.colors at the same
				 // index, so that array needs at least three entries.
				 relLay[i].setBackground(ResourceUtil.createColorStateDrawable("#5e085c", CustomView_main.colors[i], 4));
			 }

			// The view returned here is cast to LinearLayout and kept as quesLay2, which stays
			// hidden until continue is tapped.
			quesLay2=(LinearLayout)ViewHelper.setImageAndFindView("t2_02_b0_beryllium",(ImageView)relLay[1].getChildAt(0),this, R.id.questionLay2);
			quesLay2.setBackground(ResourceUtil.createColorStateDrawable("#5e085c", "#006064",  4));


			 option1 = (TextView)findViewById(R.id.option1);
			 option2 = (TextView)findViewById(R.id.option2);
			 option3 = (RelativeLayout)findViewById(R.id.option3);

			continueBtn = (TextView) findViewById(R.id.continueBtn);
			submitLay 	= (RelativeLayout) findViewById(R.id.submitLay);
			nextBtnLay  = (RelativeLayout) findViewById(R.id.nextBtnLay);
			nextBtnLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33",  0));
			option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			// Tags 1, 2 and 3 are what submit compares against correctOptionsTag and what
			// findViewWithTag uses to locate the right option.
			option1.setTag(1);
			option2.setTag(2);
			option3.setTag(3);
			continueBtn.setBackground(ResourceUtil.createColorStateDrawable("#338083", "#006064", 4));



			//*************************** keyboard part*******************************

			keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
			keypadLayout.setBackground(ResourceUtil.createColorStateDrawable("#50707b", "#50707b", 4));

			// Styles every keypad child but the last; the loop further down restyles all children
			// anyway.
			for(int i=0;i<keypadLayout.getChildCount()-1;i++){
				keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));
			}

			keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
			keypadLayout.setBackground(ResourceUtil.createColorStateDrawable("#50707b", "#50707b", 4));

			keyboardTxtArray=new TextView[KeyboardTxtIds.length];

			// Keypad children past the ten digit ids also get the background and this listener;
			// they are handled only by id in onClick's switch.
			for(int i=0;i<keypadLayout.getChildCount();i++){
							if(i< KeyboardTxtIds.length)
							keyboardTxtArray[i]=(TextView)findViewById(KeyboardTxtIds[i]);
						keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));
						keypadLayout.getChildAt(i).setOnClickListener(this);
			}

			//***********************************************************************
			edtTxts = new EditText[edtTxtIds.length];

			for ( int j = 0; j < edtTxtIds.length; j++) {

				edtTxts[j] = (EditText)findViewById(edtTxtIds[j]);
				// Fields stay unfocusable until the listeners below make them focusable in touch
				// mode.
				edtTxts[j].setFocusable(false);
			}

			// On the first visit (counter 1) fields and card faces stay inert until the audio
			// completes; on later visits (counter above 1) they are enabled at once; if counter is
			// below 1 neither branch runs and they get no listeners.
			if(CustomView_main.counter ==1) {
				ResourceUtil.playAudio("cbse_g09_s02_l04_2_02_b_74",new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						for (int j = 0; j < edtTxtIds.length; j++) {
							edtTxts[j].setOnClickListener(CustomViewCl.this);
							edtTxts[j].setOnTouchListener(new MyTouchListenerEditText());
							edtTxts[j].setFocusableInTouchMode(true);
						}

						relLay[0].setOnClickListener(CustomViewCl.this);
						relLay[1].setOnClickListener(CustomViewCl.this);
							// Incremented only after the audio finishes, so later builds take the
							// immediate branch.
							CustomView_main.counter ++;

					}
				});

			}else if(CustomView_main.counter >1){
				//**************** OnClickListeners for the edittext boxes*********************
				for (int j = 0; j < edtTxtIds.length; j++) {
						edtTxts[j].setOnClickListener(this);
					edtTxts[j].setOnTouchListener(new MyTouchListenerEditText());
					edtTxts[j].setFocusableInTouchMode(true);
				}

				// **********************Listeners for flip card on click: part 1****************

				relLay[0].setOnClickListener(this);
				relLay[1].setOnClickListener(this);

			}
			// These listeners are set whatever the counter is, so options, continue, submit and
			// next work even before the audio ends.
			continueBtn.setOnClickListener(this);
			option1.setOnClickListener(this);
			option2.setOnClickListener(this);
			option3.setOnClickListener(this);
			submitLay.setOnClickListener(this);
			// Submit stays unclickable until an option is tapped.
			submitLay.setClickable(false);
			nextBtnLay.setOnClickListener(this);


			// setScreen fills the display from index 7, then the counter becomes 8, so submit
			// grades against index 8 of the answer arrays and later takes the screenCounter < 9
			// branch.
			CustomView_main.screenCounter = 7;
			setScreen(CustomView_main.screenCounter);
			CustomView_main.screenCounter++;

			// When the screen is destroyed, inherited disposal runs and the shared media player is
			// released.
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
	 * On press this gives the field focus and hides the soft keyboard, so only the custom keypad
	 * is used for entry.
	 */
	class MyTouchListenerEditText implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()== MotionEvent.ACTION_DOWN)
			{

				v.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			// Returning false lets the EditText keep handling the touch, so its click listener
			// still fires.
			return false;
		}
	}
		/***
		 * *************** Logic to Animate the flip card during flipping*******************
		 */

		private void flipCard(View v1, View v2, View vToFlip) {
			 // FlipAnimation swaps which face is visible at the halfway point; the 700 ms duration
			 // matches the one its constructor configures.
			 Animation mRotationAnimation = new FlipAnimation(v1, v2);
			mRotationAnimation.setDuration(700);
			// The animation runs on the flipCard container, not on either face.
			vToFlip.startAnimation(mRotationAnimation);

		}
		/**
		 * ************************** resets the inputs and fills the screen for the given element index
		 * *************************
		 */
		private void setScreen(int j) {

			// keypad code
			if (keypadLayout.getVisibility() == View.VISIBLE) {
				// Fades out only if it is showing; it is then forced invisible and its animation
				// cleared either way.
				Animations.fadeView(keypadLayout, 1, 0, 200, 300);
			}
			keypadLayout.setVisibility(View.INVISIBLE);
			keypadLayout.clearAnimation();

			// An invisible front face means the back is showing, so the card is flipped back to
			// the front.
			if (relLay[0].getVisibility() == View.INVISIBLE) {
				flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
			}

			submitLay.setVisibility(View.VISIBLE);
			submitLay.setClickable(false);
			// The submit label is dimmed to half alpha until an option is chosen.
			submitLay.getChildAt(0).setAlpha(0.5f);

			nextBtnLay.setVisibility(View.GONE);

			// *****************************************************************
			 findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);
			 quesLay2.setVisibility(View.GONE);

			// Clears and re-enables every field (continue disables them); the first three get the
			// image background and the rest plain white.
			for (int k = 0; k < edtTxts.length; k++) {
				edtTxts[k].getText().clear();

				edtTxts[k ].setEnabled(true);

				if (k<3){
					edtTxts[k ].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));
				}else edtTxts[k ].setBackgroundColor(Color.parseColor("#ffffff"));

			}

			option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
			option1.setClickable(true);
			option2.setClickable(true);
			option3.setClickable(true);

			((TextView) findViewById(R.id.atomicNo)).setText(CustomView_main.atomicNoStr[j]);
			((TextView) findViewById(R.id.symbolicTxt)).setText(CustomView_main.symbolicTxtStr[j]);
			((TextView) findViewById(R.id.elementName)).setText(CustomView_main.elementNameStr[j]);
			((TextView) findViewById(R.id.massNo)).setText(CustomView_main.massNoStr[j]);

			// Element structure image on the second card

			ImageView cl1Vw = new ImageView(ctx);
			// Width is taken from elementDimens[j][0] via getDpAsPixelX and height from
			// elementDimens[j][1] via getPixelsForDpX.
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
					ResourceUtil.getDpAsPixelX(CustomView_main.elementDimens[j][0]),
					ResourceUtil.getPixelsForDpX(CustomView_main.elementDimens[j][1]));

			rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
			cl1Vw.setLayoutParams(rlp);
			cl1Vw.setImageBitmap(ResourceUtil.getPngBitmap(
					CustomView_main.elementStructureStr[j]));
			// Clearing relLay[1] first leaves exactly one structure image on the back face after
			// each call.
			if (relLay[1] != null)
				relLay[1].removeAllViews();
			relLay[1].addView(cl1Vw);

			// Question and option texts come from the same index j as the element details above.
			Ques2_txt.setText(CustomView_main.Ques2_txtStr[j]);
			option1.setText(CustomView_main.option1Str[j]);
			option2.setText(CustomView_main.option2Str[j]);
			((TextView)option3.getChildAt(0)).setText(CustomView_main.option3Str[j]);

		}

	/********************* making the textview text appear for the respective edit text*************************/

		public int appendText(EditText editTxt,String str,int cursorPos1){
			// Inserts str at cursorPos1 and returns cursorPos1 + 1, with the caret placed there.
			// Example: "12", caret 1, key "5" gives "152" and returns 2.
			String 	tempStr = editTxt.getText().toString();
			String 	str0,str1,str2;
			int pos =0;


			// With the caret at or past the end the key is appended; for example "" with caret 0
			// and key "7" gives "7" and caret 1. The caret must not exceed the text length.
			if(cursorPos1 <tempStr.length() ){
				str1= tempStr.substring(0, cursorPos1)+str;
				str2= tempStr.substring(cursorPos1,tempStr.length());

			}else{
				str1 = tempStr.substring(0,cursorPos1);
				str2 = str;
			}

			str0= str1 + str2;
			pos=str0.length();
			// The caret always ends just after the inserted character.
			pos=cursorPos1+1;
			editTxt.setText(str0);
			editTxt.setSelection(pos);

			return pos ; // return new cursor position
		}

		/**
		 * Removes the character just before cursorPos1 and returns the caret moved back by one.
		 */
		public int delText(EditText editTxt,int cursorPos1){

			String 	tempStr = editTxt.getText().toString();
			String 	str0 = "";

			int pos =0;

			// At caret 0 there is nothing before it, so the text is kept unchanged and the caret
			// stays 0.
			if(cursorPos1 ==0){
				str0 = tempStr.substring(0,tempStr.length());
			}
			else if(cursorPos1 <tempStr.length() ){
				// Mid-text delete: "152" with caret 2 becomes "1" + "2" = "12" with caret 1.
				str0= tempStr.substring(0, cursorPos1-1)+tempStr.substring(cursorPos1,tempStr.length());
			}else {
				// Caret at the end: "15" with caret 2 becomes "1" with caret 1.
				String str1 = tempStr.substring(0,cursorPos1-1);
				str0 = str1 ;
			}

				if(cursorPos1 > 0)
				pos=cursorPos1-1;

			editTxt.setText(str0.toString());
			editTxt.setSelection(pos);

			return pos ; // return new cursor position
		}

	/********************** Click handler ****************************/
		@Override
		public void onClick(View v) {
			// hiding the keyboard from the screen while editing text
			((InputMethodManager) ctx.getSystemService(ctx.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(v.getWindowToken(), 0);


			// EditText is checked before TextView because EditText is a TextView subclass and
			// would otherwise fall into the keypad branch.
			if(v instanceof EditText) {

				for (int i = 0; i < edtTxtIds.length; i++) {

					// The tapped field resets the three highlights, flips the card to its front,
					// records the caret, fades the keypad in and becomes modEditTxt.
					if (v== edtTxts[i]) { // selected edit text
						edtTxts[0].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));
						edtTxts[1].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));
						edtTxts[2].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));
						findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);

						if (relLay[0].getVisibility() == View.INVISIBLE) {
							flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
						}

						cursorPos = ((EditText) v).getSelectionStart();

						if (keypadLayout.getVisibility() == View.INVISIBLE) {
							Animations.fadeView(keypadLayout, 0, 1, 200, 0);
						}

						modEditTxt = ((EditText) v);
						modStr = modEditTxt.getText().toString();
					}
				}
			}else if(v instanceof TextView){
				for(int j=0;j<keyboardTxtArray.length;j++){
					if(v ==keyboardTxtArray[j]){// selected textView
						// A key is ignored once the field holds two characters: "12" followed by
						// "3" stays "12". modStr is set by an earlier field tap.
						if(modStr.length() < 2) {
							cursorPos = appendText(modEditTxt, keyboardTxtArray[j].getText().toString(),
									cursorPos);
							modStr = modEditTxt.getText().toString();
						}
						// Each view matches at most one key, so the search stops at the first hit.
						break;
					}

				}
			}

			// Choosing an option resets all three, highlights the tapped one and enables submit at
			// full alpha.
			if(v ==option1 || v==option2||v== option3 ) {
				option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
				option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
				option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
				v.setBackgroundColor(Color.parseColor("#f9a825"));
				submitLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));
				submitLay.setClickable(true);
				submitLay.getChildAt(0).setAlpha(1f);
				//Copy option clicked...
				optionClicked = new View(ctx);
				// optionClicked ends up as the tapped option itself, carrying the tag set in the
				// constructor.
				optionClicked = v;
				optionClicked.setTag(v.getTag());

			}

			// The id switch runs after the type branches above, so a field tap also reaches its
			// own case below.
			switch (v.getId() ) {
				// Enter moves to the field after the focused one; for example, focus on index 1
				// makes index 2 current and highlighted.
				case R.id.enterRL:
					// A detached placeholder, so the highlight below changes nothing visible
					// unless the next field is one of the first three.
					focussedVw = new View(ctx);
					for(int i=0;i<edtTxts.length;i++){

						if(edtTxts[i].hasFocus() ){
							int index = i+1;

							if(index <edtTxts.length){
								if(index <3){
									focussedVw =edtTxts[index];
								}
								modEditTxt = edtTxts[index];

							}else{
								// From the last field (index 7, next index 8) entry wraps to field
								// 0 and the keypad is hidden.
								modEditTxt = edtTxts[0];
								Animations.fadeView(keypadLayout, 1, 0, 200, 300);
								keypadLayout.setVisibility(View.INVISIBLE);
								keypadLayout.clearAnimation();

								// **************** detecting complete text filled in
								// edit text
								int correctColCount = 0;

								// Continue appears only if all eight fields are non-empty.
								for (EditText et : edtTxts) {

									if (ViewHelper.editTextLength(et) > 0) {
										correctColCount++;
									}
								}

								if (correctColCount == edtTxts.length) {
									continueBtn.setVisibility(View.VISIBLE);
								}
								// ******************************************************************************

							}
						}
					}

					// Reject All editTxt Highlight

					edtTxts[0].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[1].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[2].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));

					focussedVw.setBackgroundColor(Color.parseColor("#1abc9c"));

					// Moving focus to the new field, then reloading the caret and text from it,
					// keeps later keypad edits aimed at that field.
					modEditTxt.requestFocus();   // ********move next edit text*******

					cursorPos = modEditTxt.getSelectionStart();
					modStr = modEditTxt.getText().toString();

					break;

				case R.id.backRL:

					// Back deletes the character before the caret through delText and refreshes
					// modStr.
					cursorPos = delText(modEditTxt, cursorPos);
					modStr = modEditTxt.getText().toString();
					break;

				// The field cases highlight the tapped one of the first three, after the EditText
				// branch reset all three.
				case R.id.edtTxt_protons:

					edtTxts[1].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[2].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));

					v.setBackgroundColor(Color.parseColor("#1abc9c"));

					break;
				case R.id.edtTxt_neutons:

					edtTxts[0].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[2].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));

					v.setBackgroundColor(Color.parseColor("#1abc9c"));
					break;

				case R.id.edtTxt_electons:

					edtTxts[0].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));
					edtTxts[1].setBackground(new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_b04")));

					v.setBackgroundColor(Color.parseColor("#1abc9c"));
					break;

				case R.id.card1:

						// Tapping either face flips to the other.
						flipCard(relLay[0], relLay[1],  findViewById(R.id.flipCard));

					break;
				case R.id.card2:
						flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));

					break;



				// Continue locks all fields, hides the keypad and reveals the second question.
				case R.id.continueBtn:
					continueBtn.setVisibility(View.INVISIBLE);
					findViewById(R.id.blankSpace).setVisibility(View.GONE);
					quesLay2.setVisibility(View.VISIBLE);


					for (int k = 0; k < edtTxtIds.length; k++) {

						edtTxts[k].setEnabled(false);

					}
					
					Animations.fadeView(keypadLayout, 1, 0, 200, 300);
					keypadLayout.setVisibility(View.INVISIBLE);
					keypadLayout.clearAnimation();

					break;

				/* ========================== Submit Handler ======================= */
				case R.id.submitLay:
					// Options are locked so the answer cannot change after grading.
					option1.setClickable(false);
					option2.setClickable(false);
					option3.setClickable(false);

					if (keypadLayout.getVisibility() == View.VISIBLE) {
						Animations.fadeView(keypadLayout, 1, 0, 200, 300);
						}
					keypadLayout.setVisibility(View.INVISIBLE);
					keypadLayout.clearAnimation();
					submitLay.getChildAt(0).setAlpha(1f);

					// Below index 9 submit is swapped for the next button; otherwise submit is
					// dimmed and disabled and next is made unclickable.
					if (CustomView_main.screenCounter < 9) {
						submitLay.setVisibility(View.GONE);
						nextBtnLay.setVisibility(View.VISIBLE);
					} else {
						submitLay.setEnabled(false);
						submitLay.getChildAt(0).setAlpha(0.5f);
						submitLay.setAlpha(0.5f);
						nextBtnLay.setClickable(false);
					}

					typedEditText = new String[edtTxtIds.length];

					// ********************* getting the text entered in the edit fields
					for (int k = 0; k < edtTxtIds.length; k++) {

						typedEditText[k] = edtTxts[k].getText().toString();

					}

					// ********************* checking the text correctness by applying
					// background colors

					if (CustomView_main.screenCounter < CustomView_main.protonNo.length) {

						// The guard keeps the index inside protonNo; the other answer arrays are
						// indexed the same way. Each field gets the correct or wrong colour.
						if (typedEditText[0].equals(CustomView_main.protonNo[CustomView_main.screenCounter])) {
							edtTxts[0].setBackgroundColor(Color.parseColor("#72d447"));
						} else
							edtTxts[0].setBackgroundColor(Color.parseColor("#f76f6c"));

						if (typedEditText[1].equalsIgnoreCase(CustomView_main.neutronNo[CustomView_main.screenCounter])) {
							edtTxts[1].setBackgroundColor(Color.parseColor("#72d447"));
						} else
							edtTxts[1].setBackgroundColor(Color.parseColor("#f76f6c"));

						if (typedEditText[2].equalsIgnoreCase(CustomView_main.electronNo[CustomView_main.screenCounter])) {
							edtTxts[2].setBackgroundColor(Color.parseColor("#72d447"));
						} else
							edtTxts[2].setBackgroundColor(Color.parseColor("#f76f6c"));

						if (typedEditText[3].equalsIgnoreCase(CustomView_main.K_No[CustomView_main.screenCounter])) {
							edtTxts[3].setBackgroundColor(Color
									.parseColor("#72d447"));
						} else
							edtTxts[3].setBackgroundColor(Color
									.parseColor("#f76f6c"));
						if (typedEditText[4].equalsIgnoreCase(CustomView_main.L_No[CustomView_main.screenCounter])) {
							edtTxts[4].setBackgroundColor(Color
									.parseColor("#72d447"));
						} else
							edtTxts[4].setBackgroundColor(Color
									.parseColor("#f76f6c"));
						if (typedEditText[5].equalsIgnoreCase(CustomView_main.M_No[CustomView_main.screenCounter])) {
							edtTxts[5].setBackgroundColor(Color
									.parseColor("#72d447"));
						} else
							edtTxts[5].setBackgroundColor(Color
									.parseColor("#f76f6c"));
						if (typedEditText[6].equalsIgnoreCase(CustomView_main.N_No[CustomView_main.screenCounter])) {
							edtTxts[6].setBackgroundColor(Color
									.parseColor("#72d447"));
						} else
							edtTxts[6].setBackgroundColor(Color
									.parseColor("#f76f6c"));
						if (typedEditText[7].equalsIgnoreCase(CustomView_main.valency_No[CustomView_main.screenCounter])) {
							edtTxts[7].setBackgroundColor(Color
									.parseColor("#72d447"));
						} else
							edtTxts[7].setBackgroundColor(Color
									.parseColor("#f76f6c"));

					}
					//Verify option
				if(optionClicked.getTag().equals(CustomView_main.correctOptionsTag[CustomView_main.screenCounter])){
					//Correct option

					optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#72d447", "#72d447", 4));

				}else{
					//Wrong option
					optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#f76f6c", "#f76f6c", 4));

					// On a wrong choice the option whose tag equals the correct tag is found and
					// marked with the correct colour.
					View correctOption =findViewWithTag(CustomView_main.correctOptionsTag[CustomView_main.screenCounter]);
					correctOption.setBackgroundColor(Color.parseColor("#72d447")); //Choose Correct option
				}
					break;

				case R.id.nextBtnLay:

					// The next screen is built by ViewGenerator; removeAllViews drops
					// rootContainer, so the new view replaces this screen's content in place.
					View currentView = new ViewGenerator().getView(screenBrowseCtx);
					removeAllViews();
					addView(currentView);

					break;
			}



		}


	/***
	 * ****************** Animating the Flip in the Image.
	 *
	 **/
	public class FlipAnimation extends Animation {
		/**
		 * Created in initialize, before the first frame is drawn.
		 */
		public Camera camera;

		public View fromView;
		public View toView;

		public float centerX;
		public float centerY;

		/**
		 * Never changed here, so the angle is always negated.
		 */
		public boolean forward = true;

		public FlipAnimation(View fromView, View toView) {
			this.fromView = fromView;
			this.toView = toView;
			ViewHelper.configureAnimation(this, 700L, false);
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// Integer division: a width of 301 gives a centre of 150.
			centerX = width / 2;
			centerY = height / 2;
			camera = new Camera();
		}

		/***
		 * *************************** This method used to animate the flip
		 * transformation
		 *
		 *****/
		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {

			// The rotation angle is derived from interpolatedTime through
			// ViewHelper.proportionDouble.
			float degrees = (float) ViewHelper.proportionDouble( interpolatedTime, interpolatedTime,(Math.PI), 180, Math.PI);

			// From halfway on, the angle is shifted by -180 and the faces swap visibility, so the
			// second half shows the incoming face.
			if (interpolatedTime >= .5f) {
				degrees -= 180.f;
				fromView.setVisibility(View.INVISIBLE);
				toView.setVisibility(View.VISIBLE);
			}

			if (forward)
				degrees = -degrees;

			final Matrix matrix = t.getMatrix();
			// save and restore keep the camera's rotation from building up across frames.
			camera.save();
			camera.rotateY(degrees);

			camera.getMatrix(matrix);
			camera.restore();

			// Translating by the centre before and after the camera matrix makes the flip turn
			// about the view's centre rather than its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);

		}

	}



}
