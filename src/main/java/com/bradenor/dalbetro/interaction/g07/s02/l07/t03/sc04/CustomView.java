/*
 * Runs a four-question multiple-choice quiz about polar bears inside one inflated layout. The
 * constructor fills the question, explanation, option and answer collections, then waits for the
 * intro audio to finish before it attaches click listeners. The question on screen is known only
 * from the text in txt_Question, which every click handler compares with the Question map. A tap
 * on an option highlights its box and stores its text in that question's answer list. Submit
 * grades the question by fixed box positions and sets its fill flag, and Next and Previous use
 * these flags to redraw the graded colours when the user returns to a question.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as both the quiz container and the single click listener for every interactive view, so all
 * quiz state lives in these public fields and in the text currently shown by txt_Question.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer , relLay_option_a , relLay_option_b , relLay_option_c , view;
	public TextView  txt_Question , txt_option_a, txt_option_b, txt_option_c , KnowMore , Next , Previous , KnowMore_Explanation , submit_txt , option_a , option_b , option_c;
	public RelativeLayout touch = null;
	public Context ctx;
	/**
	 * Maps question numbers 1 to 4 to the text that OptionAndQuestionChangeStr puts into
	 * KnowMore_Explanation.
	 */
	public HashMap<Integer, String> AnswerExplanation;
	public ArrayList <String> option_Question1 , option_Question2 , option_Question3 , option_Question4;
	public HashMap<Integer, String> Question;
	/**
	 * Maps question numbers to three option texts, where list index 0, 1 and 2 go to boxes a, b
	 * and c.
	 */
	public HashMap <Integer , ArrayList<String>> Option;
	public HashMap <Integer , ArrayList<String>> MyAnswer;
	public HashMap <Integer , ArrayList<String>> CorrectAnswer;
	/**
	 * structure sets this to 1 when an option is chosen, and submit sets it back to 0. Next and
	 * Previous enable the submit button only while it is 1, so a choice that was not submitted
	 * keeps submit available after a page change.
	 */
	public int click=0;

	/**
	 * Each list holds exactly one element, the chosen option text for its question. It starts as a
	 * single-space placeholder so that storeAnswerStr can always remove index 0.
	 */
	public ArrayList<String> myAnswer1, myAnswer2, myAnswer3, myAnswer4;
	public ArrayList<String> correctAnswer1, correctAnswer2, correctAnswer3, correctAnswer4;

	/**
	 * Each flag is 0 until its question is submitted and 1 after that. Next and Previous read
	 * these flags to lock the boxes and repaint the graded colours when the user goes back to a
	 * question. Any other value matches neither branch, so nothing is redrawn.
	 */
	public int fill1 = 0, fill2 = 0, fill3 = 0, fill4 = 0;

	public CustomView(Context context) {
		super(context);
		ctx = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The layout is inflated with a null parent and then added to this layout, so the
		// findViewById calls in loadContainer find the ids inside this view's own tree.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g07_s02_l07_t3_4a, null);

		this.addView(rootContainer);

		// This must run before makeClickable, because it assigns the view fields that
		// makeClickable registers listeners on.
		loadContainer();
		// On screen teardown, releases this layout's resources and the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// Listeners are attached only in the completion callback, so taps made while the intro
		// audio is playing do nothing.
		ResourceUtil.playAudio("cbse_g07_s02_l07_3_37", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				makeClickable();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Builds the quiz data, looks up every view by id, paints the starting backgrounds, and leaves
	 * the content view and the submit button disabled.
	 */
	private void loadContainer() {

		// Each helper call stores the last entry of a map and returns the next empty map or list.

		/********************** Question **********************************************************/
		Question = new HashMap<Integer, String>();
		// Keys 1 to 4 are question numbers. Navigation, grading and answer storage all find the
		// current question by matching txt_Question's text against these values, so the shown text
		// must equal one of them exactly.
		Question.put(1, "Why are polar bears white?");
		Question.put(2, "How does a polar bear keep warm?");
		Question.put(3, "Why does a polar bear have very wide, large paws?");

		/*************************** Answer Details Description *****************************************/
		AnswerExplanation = ViewHelper.putAndCreateMap(Question, 4, "Why does a polar bear have nostrils which it can close?");
		AnswerExplanation.put(1,
				"A polar bear’s skin is actually black, but the fur is transparent and\n reflects visible light, which gives it a white appearance. The fur is \nvery dense which helps keep the bears from losing their body heat.");
		AnswerExplanation.put(2, "Polar bear has a layer of fat under its skin which helps it stay warm. It also\nhas thick coat of fur. Both fur and fat act as good insulators.");
		AnswerExplanation.put(3, "Polar bear have large, wide paws which help them to spread their weight\non the snow and walk easily.");

		/********************** My Answer Option *************************************/
		MyAnswer = ViewHelper.putAndCreateMap(AnswerExplanation, 4, "When a polar bear swims under water it closes it nostrils so \nno water can get in.");
		myAnswer1 = new ArrayList<String>();
		// The placeholder makes index 0 exist before any choice, so remove(0) followed by add(0,
		// ...) in storeAnswerStr keeps the size at one.
		myAnswer1.add(" ");
		myAnswer2 = ViewHelper.putAndCreateList(MyAnswer, 1, myAnswer1);
		myAnswer2.add(" ");
		myAnswer3 = ViewHelper.putAndCreateList(MyAnswer, 2, myAnswer2);
		myAnswer3.add(" ");
		myAnswer4 = ViewHelper.putAndCreateList(MyAnswer, 3, myAnswer3);
		myAnswer4.add(" ");

		CorrectAnswer = ViewHelper.putAndCreateMap(MyAnswer, 4, myAnswer4);
		correctAnswer1 = new ArrayList<String>();
		correctAnswer1.add("White fur helps them blend in with the snow and ice.");
		correctAnswer2 = ViewHelper.putAndCreateList(CorrectAnswer, 1, correctAnswer1);
		correctAnswer2.add("Through skin and white fur");
		correctAnswer3 = ViewHelper.putAndCreateList(CorrectAnswer, 2, correctAnswer2);
		correctAnswer3.add("To walk in the snow");
		correctAnswer4 = ViewHelper.putAndCreateList(CorrectAnswer, 3, correctAnswer3);
		correctAnswer4.add("To prevent water getting inside");

		/********************** Arraylist1 Option adding *************************************/
		Option = ViewHelper.putAndCreateMap(CorrectAnswer, 4, correctAnswer4);
		// Order matters. Grading treats one fixed index per question as correct: index 0 (box a)
		// for questions 1 and 4, index 2 (box c) for question 2, and index 1 (box b) for question
		// 3.
		option_Question1 = new ArrayList<String>();
		option_Question1.add("White fur helps them blend in with the snow and ice.");
		option_Question1.add("White colour absorbs less sunlight and make them feel cool");
		option_Question1.add("There is no particular reason for this");

		/********************** Arraylist2 Option adding *************************************/
		option_Question2 = ViewHelper.putAndCreateList(Option, 1, option_Question1);
		option_Question2.add("Through limb");
		option_Question2.add("Through wide paws");
		option_Question2.add("Through white fur and skin");

		/********************** Arraylist3 Option adding *************************************/
		option_Question3 = ViewHelper.putAndCreateList(Option, 2, option_Question2);
		option_Question3.add("To catch its food");
		option_Question3.add("To walk in the snow");
		option_Question3.add("To swim");

		/********************** Arraylist4 Option adding *************************************/
		option_Question4 = ViewHelper.putAndCreateList(Option, 3, option_Question3);
		option_Question4.add("To prevent water getting inside");
		option_Question4.add("To breathe effectively");
		option_Question4.add("No reason");

		// The fourth list is put into Option directly because no later helper call stores it.
		Option.put(4, option_Question4);

		/********************** view & option a , b , c Image *************************************/


		relLay_option_a = (RelativeLayout)findViewById(R.id.relLay_option_a);
		relLay_option_b = (RelativeLayout)findViewById(R.id.relLay_option_b);
		relLay_option_c = (RelativeLayout)findViewById(R.id.relLay_option_c);

		view = (RelativeLayout)findViewById(R.id.view);

		txt_Question = (TextView) findViewById(R.id.txt_Question);

		option_a = (TextView) findViewById(R.id.option_a);
		option_b = (TextView) findViewById(R.id.option_b);
		option_c = (TextView) findViewById(R.id.option_c);

		txt_option_a = (TextView)findViewById(R.id.txt_option_a);
		txt_option_b = (TextView)findViewById(R.id.txt_option_b);
		txt_option_c = (TextView)findViewById(R.id.txt_option_c);

		KnowMore = (TextView) findViewById(R.id.KnowMore);
		submit_txt = (TextView) findViewById(R.id.submit_txt);
		KnowMore_Explanation = (TextView) findViewById(R.id.KnowMore_Explanation);

		Next = (TextView) findViewById(R.id.Next);
		Previous = (TextView) findViewById(R.id.Previous);


		/********************** Backgrounds of option boxes and labels *************************************/

		drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");
		ResourceUtil.setBackgroundCompat(option_a, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 50f));

		drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");
		ResourceUtil.setBackgroundCompat(option_b, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 50f));

		drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");
		ResourceUtil.setBackgroundCompat(option_c, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 50f));


		/********************** Attribute of KnowMore button **********************************/
		drawRectangle(submit_txt, "#ab47bc", 6, 1, "#ab47bc");
		drawRectangle(KnowMore, "#ffffff", 6, 2, "#ab47bc");
		drawRectangle(KnowMore_Explanation, "#ffffff", 10, 4, "#ab47bc");

		/********************** initial enabled state of views **********************************/

		view.setEnabled(false);
		// Submit stays disabled until structure enables it when an option is tapped.
		submit_txt.setEnabled(false);

	}

	/**
	 * Registers this object as the listener for every interactive view. It is called only from the
	 * intro audio's completion callback.
	 */
	private void makeClickable() {
		/********************** Attach Click Listener to each Views in Container *************************************/
		view.setOnClickListener(this);
		relLay_option_a.setOnClickListener(this);
		relLay_option_b.setOnClickListener(this);
		relLay_option_c.setOnClickListener(this);
		submit_txt.setOnClickListener(this);
		KnowMore.setOnClickListener(this);
		view.setOnClickListener(this);
		Next.setOnClickListener(this);
		Previous.setOnClickListener(this);
	}


	/********************** Question and Option Text Change **********************************/

	public void OptionAndQuestionChangeStr(int ouesNo, ArrayList<String> optionSet){

		KnowMore_Explanation.setText(AnswerExplanation.get(ouesNo));
		txt_Question.setText(Question.get(ouesNo));

		txt_option_a.setText(optionSet.get(0));
		txt_option_b.setText(optionSet.get(1));
		txt_option_c.setText(optionSet.get(2));

	}

	/********************** PreviousStr **********************************/

	public void PreviousStr(int fillcolor , View option_red , ArrayList<String> myAns , ArrayList<String> optionSet , int str1 , int str2 ){
		if(fillcolor == 1){
			relLay_option_a.setEnabled(false);
			relLay_option_b.setEnabled(false);
			relLay_option_c.setEnabled(false);
			drawRectangle(option_red, "#558b2f", 30, 1, "#558b2f");

			if(myAns.get(0).equals(optionSet.get(str1))){
				drawRectangle(relLay_option_b, "#ec407a", 30, 1, "#ec407a");
			}
			else if(myAns.get(0).equals(optionSet.get(str2))){
				drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");
			}

		}
		else if(fillcolor == 0){
			relLay_option_a.setEnabled(true);
			relLay_option_b.setEnabled(true);
			relLay_option_c.setEnabled(true);
			drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");
			drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");
			drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");
		}
	}


	/**
	 * Animates one view's alpha, translation and scale from the "from" values to the "to" values
	 * over period ms, after a start delay of startTime ms. The alpha animator is started here
	 * directly, and then all five animators are grouped in one AnimatorSet through
	 * ViewHelper.playTogetherAndShow.
	 */
	public void animSet(View view , int delay , int translationXfrom , int translationXto , int translationYfrom , int translationYto , float alphafrom , float alphato , float scalefromX , float scaleToX , 
			float scalefromY , float scaleToY , int period , int startTime){

		ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", alphafrom , alphato);
		alpha.setDuration(period);
		alpha.setStartDelay(startTime);
		alpha.start();

		ObjectAnimator translateY = ViewHelper.playFloatReturn(view, "translationY", new float[]{translationYfrom , translationYto}, period, startTime);
		ObjectAnimator translateX = ViewHelper.playFloatReturn(view, "translationX", new float[]{translationXfrom , translationXto}, period, startTime);

		ObjectAnimator scaleX = ViewHelper.playFloatReturn(view, "scaleX", new float[]{scalefromX , scaleToX}, period, startTime);

		scaleX.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {

				switch(delay){
				case 0:
					break;

				case 1:
					break;

				case 2:
					break;
				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		

		ObjectAnimator scaleY = ViewHelper.playFloatReturn(view, "scaleY", new float[]{scalefromY , scaleToY}, period, startTime);

		AnimatorSet animSetXY = new AnimatorSet();
		ViewHelper.playTogetherAndShow(animSetXY, new Animator[]{alpha,  translateY, translateX , scaleX , scaleY}, view, 0);

	}


	/*********************************** To Draw a rectangle image box *******************************************/

	public void drawRectangle(View rect, String color, int Radius, int stroke, String strColor){

		GradientDrawable shape = new  GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setColor(Color.parseColor(color));
		shape.setCornerRadius(Radius);
		shape.setStroke(stroke, Color.parseColor(strColor));
		rect.setBackgroundDrawable(shape);

	}

	/**
	 * Resets all three boxes to the unselected look before another question's saved state is
	 * drawn.
	 */
	public void nextStructure(){
		drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");
		drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");
		drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.view:
			// Fades the explanation out and KnowMore back in, each over 300 ms after a 300 ms
			// delay. It then disables the content view until KnowMore is clicked again.
			KnowMore.setEnabled(true);
			animSet(KnowMore_Explanation, 2, 0, 0, 0, 0, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 300);
			
			animSet(KnowMore, 2, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 300);
			view.setEnabled(false);
			break;

		case R.id.KnowMore:
			// Reverses the content-view case: KnowMore fades out and is removed from the layout
			// with GONE, the explanation fades in with its bordered background redrawn, and the
			// content view becomes clickable so the user can hide the explanation again.
			KnowMore.setEnabled(false);
			animSet(KnowMore, 2, 0, 0, 0, 0, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 300);
			animSet(KnowMore_Explanation, 2, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 300, 300);
			drawRectangle(KnowMore_Explanation, "#ffffff", 10, 4, "#ab47bc");
			KnowMore.setVisibility(View.GONE);
			view.setEnabled(true);
			break;


		case R.id.relLay_option_a:
			// The first argument to structure is the tapped box, which gets the selected colour.
			// The index passed to storeAnswerStr is that box's position, 0 to 2.
			structure(relLay_option_a, relLay_option_b, relLay_option_c);
			storeAnswerStr(0);
			new StringBuilder().append("sam++").append(myAnswer1.get(0)).toString();
			break;


		case R.id.relLay_option_b:
			structure(relLay_option_b, relLay_option_a, relLay_option_c);
			storeAnswerStr(1);
			new StringBuilder().append("sam++").append(myAnswer1.get(0)).toString();

			break;

		case R.id.relLay_option_c:
			structure(relLay_option_c, relLay_option_b, relLay_option_a);
			storeAnswerStr(2);
			new StringBuilder().append("sam++").append(myAnswer1.get(0)).toString();

			break;

		case R.id.submit_txt:
			// The boxes are locked before grading so that a new tap cannot overwrite the graded
			// colours. Resetting click to 0 keeps submit disabled on other pages until a new
			// choice is made.
			relLay_option_a.setEnabled(false);
			relLay_option_b.setEnabled(false);
			relLay_option_c.setEnabled(false);
			submitStr();
			submit_txt.setEnabled(false);
			click = 0;
			break;


		case R.id.Next:
			Previous.setEnabled(true);
			KnowMore_Explanation.setVisibility(View.INVISIBLE);
			KnowMore_Explanation.setAlpha(0.0f);
			KnowMore.setVisibility(View.VISIBLE);
			KnowMore.setAlpha(1.0f);
			drawRectangle(KnowMore, "#ffffff", 6, 2, "#ab47bc");

			if(click == 0){
				submit_txt.setEnabled(false);
			}
			else{
				submit_txt.setEnabled(true);
			}

			// The boxes are unlocked first, and the branches below lock them again when the target
			// question has already been submitted.
			relLay_option_a.setEnabled(true);
			relLay_option_b.setEnabled(true);
			relLay_option_c.setEnabled(true);
			Next.setTextColor(Color.parseColor("#37474f"));

			// Moves from question 1 to question 2. Question 2's correct box is c, so c is painted
			// green, and a stored choice equal to option 0 or option 1 paints box a or box b in
			// the wrong-answer colour.
			if(txt_Question.getText().toString().equals(Question.get(1))){

				nextStructure();
				OptionAndQuestionChangeStr(2, option_Question2);

				if(fill2 == 1){
					relLay_option_a.setEnabled(false);
					relLay_option_b.setEnabled(false);
					relLay_option_c.setEnabled(false);
					submit_txt.setEnabled(false);
					drawRectangle(relLay_option_c, "#558b2f", 30, 1, "#558b2f");

					StringBuilder sc2 = ViewHelper.newBuilderWithString("optionquestion");
					ViewHelper.appendAndCreateBuilder(sc2, option_Question2.get(0), "optionquestion").append(myAnswer2.get(0)).toString();

					if(myAnswer2.get(0).equals(option_Question2.get(0))){
						drawRectangle(relLay_option_a, "#ec407a", 30, 1, "#ec407a");
					}
					else if(myAnswer2.get(0).equals(option_Question2.get(1))){
						drawRectangle(relLay_option_b, "#ec407a", 30, 1, "#ec407a");
					}

				}
				else if(fill2 == 0){
					relLay_option_a.setEnabled(true);
					relLay_option_b.setEnabled(true);
					relLay_option_c.setEnabled(true);
					drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");
					drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");
					drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");
				}
			}
			else if(txt_Question.getText().toString().equals(Question.get(2))){

				// Moves from question 2 to question 3, where box b is correct. A wrong stored
				// choice is checked against options 0 and 2, which are boxes a and c.
				nextStructure();
				OptionAndQuestionChangeStr(3, option_Question3);

				if(fill3 == 1){
					relLay_option_a.setEnabled(false);
					relLay_option_b.setEnabled(false);
					relLay_option_c.setEnabled(false);
					submit_txt.setEnabled(false);
					drawRectangle(relLay_option_b, "#558b2f", 30, 1, "#558b2f");

					if(myAnswer3.get(0).equals(option_Question3.get(0))){
						drawRectangle(relLay_option_a, "#ec407a", 30, 1, "#ec407a");
					}
					else if(myAnswer3.get(0).equals(option_Question3.get(2))){
						drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");
					}

				}
				else if(fill3 == 0){
					relLay_option_a.setEnabled(true);
					relLay_option_b.setEnabled(true);
					relLay_option_c.setEnabled(true);
					drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");
					drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");
					drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");
				}
				break;

			}
			else if(txt_Question.getText().toString().equals(Question.get(3))){

				nextStructure();
				// Moves from question 3 to question 4. Question 4's correct box is a, which fits
				// PreviousStr's layout with indexes 1 and 2 for boxes b and c.
				OptionAndQuestionChangeStr(4, option_Question4);

				PreviousStr(fill4, relLay_option_a, myAnswer4, option_Question4 , 1, 2);

				// Parsed as #AARRGGBB, this is #37474f with alpha 0x70, a partly transparent text
				// colour that marks a direction with no further question. Next is dimmed here but
				// stays enabled.
				Next.setTextColor(Color.parseColor("#7037474f"));

			}
			else if(txt_Question.getText().toString().equals(Question.get(4))){

				// Already on the last question, so Next is dimmed and disabled, and the boxes stay
				// locked if question 4 was submitted.
				if(fill4 == 1){
					relLay_option_a.setEnabled(false);
					relLay_option_b.setEnabled(false);
					relLay_option_c.setEnabled(false);
				}
				Next.setTextColor(Color.parseColor("#7037474f"));
				Next.setEnabled(false);

			}
			else{
				// If the text matches no question, the method stops after the shared panel reset.
				break;
			}
			Previous.setTextColor(Color.parseColor("#37474f"));

			break;


		case R.id.Previous:
			Next.setEnabled(true);
			KnowMore_Explanation.setVisibility(View.INVISIBLE);
			KnowMore_Explanation.setAlpha(0.0f);
			KnowMore.setVisibility(View.VISIBLE);
			KnowMore.setAlpha(1.0f);
			drawRectangle(KnowMore, "#ffffff", 6, 2, "#ab47bc");

			if(click == 0){
				submit_txt.setEnabled(false);
			}
			else{
				submit_txt.setEnabled(true);
			}

			// Question 1 has no earlier question, so Previous is dimmed and disabled.
			if(txt_Question.getText().toString().equals(Question.get(1))){

				Previous.setTextColor(Color.parseColor("#7037474f"));
				Previous.setEnabled(false);

			}
			else if(txt_Question.getText().toString().equals(Question.get(2))){
				Previous.setTextColor(Color.parseColor("#37474f"));
				nextStructure();
				OptionAndQuestionChangeStr(1, option_Question1);
				// Question 1's correct box is a, so PreviousStr repaints it with indexes 1 and 2
				// as boxes b and c. Previous is then dimmed because question 1 is the first
				// question.
				PreviousStr(fill1, relLay_option_a, myAnswer1, option_Question1 , 1, 2);
				Previous.setTextColor(Color.parseColor("#7037474f"));
			}
			else if(txt_Question.getText().toString().equals(Question.get(3))){
				Previous.setTextColor(Color.parseColor("#37474f"));
				nextStructure();
				OptionAndQuestionChangeStr(2, option_Question2);

				// Going back to question 2 repeats the submitted-state redraw used by Next, with
				// box c as correct.
				if(fill2 == 1){
					relLay_option_a.setEnabled(false);
					relLay_option_b.setEnabled(false);
					relLay_option_c.setEnabled(false);
					submit_txt.setEnabled(false);
					drawRectangle(relLay_option_c, "#558b2f", 30, 1, "#558b2f");

					if(myAnswer2.get(0).equals(option_Question2.get(0))){
						drawRectangle(relLay_option_a, "#ec407a", 30, 1, "#ec407a");
					}
					else if(myAnswer2.get(0).equals(option_Question2.get(1))){
						drawRectangle(relLay_option_b, "#ec407a", 30, 1, "#ec407a");
					}
					else{
						Next.setTextColor(Color.parseColor("#37474f"));
						break;
					}
				}
				else if(fill2 == 0){
					relLay_option_a.setEnabled(true);
					relLay_option_b.setEnabled(true);
					relLay_option_c.setEnabled(true);
					drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");
					drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");
					drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");
				}

			}
			else if(txt_Question.getText().toString().equals(Question.get(4))){

				ViewHelper.newBuilderWithString("fill3").append(fill3).toString();

				Previous.setTextColor(Color.parseColor("#37474f"));
				nextStructure();

				OptionAndQuestionChangeStr(3, option_Question3);

				// Going back to question 3 repeats the Next redraw, with box b as correct and
				// boxes a and c as the possible wrong choices.
				if(fill3 == 1){
					relLay_option_a.setEnabled(false);
					relLay_option_b.setEnabled(false);
					relLay_option_c.setEnabled(false);
					submit_txt.setEnabled(false);
					drawRectangle(relLay_option_b, "#558b2f", 30, 1, "#558b2f");

					if(myAnswer3.get(0).equals(option_Question3.get(0))){
						drawRectangle(relLay_option_a, "#ec407a", 30, 1, "#ec407a");
					}
					else if(myAnswer3.get(0).equals(option_Question3.get(2))){
						drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");
					}
					else{
						Next.setTextColor(Color.parseColor("#37474f"));
						break;
					}
				}
				else if(fill3 == 0){
					relLay_option_a.setEnabled(true);
					relLay_option_b.setEnabled(true);
					relLay_option_c.setEnabled(true);
					drawRectangle(relLay_option_a, "#303f9f", 30, 1, "#303f9f");
					drawRectangle(relLay_option_b, "#303f9f", 30, 1, "#303f9f");
					drawRectangle(relLay_option_c, "#303f9f", 30, 1, "#303f9f");
				}
			}
			else{
				break;
			}
			// After moving back there is always a later question, so the Next text colour returns
			// to normal.
			Next.setTextColor(Color.parseColor("#37474f"));
			break;	
		}
	}


	//*********************store the my answer option in array ***************************//

	public void storeAnswerStr(int position){

		if(ViewHelper.equalsMapValue(1, Question, txt_Question.getText().toString())){
			myAnswer1.remove(0);
			myAnswer1.add(0, option_Question1.get(position));
		}
		else if(ViewHelper.equalsMapValue(2, Question, txt_Question.getText().toString())){
			myAnswer2.remove(0);
			myAnswer2.add(0, option_Question2.get(position));
		}
		else if(ViewHelper.equalsMapValue(3, Question, txt_Question.getText().toString())){
			myAnswer3.remove(0);
			myAnswer3.add(0, option_Question3.get(position));
		}
		else if(ViewHelper.equalsMapValue(4, Question, txt_Question.getText().toString())){
			myAnswer4.remove(0);
			myAnswer4.add(0, option_Question4.get(position));
		}
	}


	//************************** All Box Structure *********************************//

	public void structure(View firstview,View secondview, View thirdview){
		drawRectangle(firstview, "#3bb9ff", 30, 1, "#3bb9ff");
		drawRectangle(secondview, "#303f9f", 30, 1, "#303f9f");
		drawRectangle(thirdview, "#303f9f", 30, 1, "#303f9f");
		submit_txt.setEnabled(true);
		click=1;

	}

	//************************** Submit Button Box Structure *********************************//

	public void submitStr(){

		if(txt_Question.getText().toString().equals(Question.get(1))){

			drawRectangle(relLay_option_a, "#558b2f", 30, 1, "#558b2f");

			if(myAnswer1.get(0).equals(option_Question1.get(1))){
				drawRectangle(relLay_option_b, "#ec407a", 30, 1, "#ec407a");
			}
			else if(myAnswer1.get(0).equals(option_Question1.get(2))){
				drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");
			}
			fill1 = 1;
		}
		else if(ViewHelper.equalsMapValue(2, Question, txt_Question.getText().toString())){

			drawRectangle(relLay_option_c, "#558b2f", 30, 1, "#558b2f");

			if(myAnswer2.get(0).equals(option_Question2.get(0))){
				drawRectangle(relLay_option_a, "#ec407a", 30, 1, "#ec407a");
			}
			else if(myAnswer2.get(0).equals(option_Question2.get(1))){
				drawRectangle(relLay_option_b, "#ec407a", 30, 1, "#ec407a");
			}
			fill2 = 1;
		}
		else if(ViewHelper.equalsMapValue(3, Question, txt_Question.getText().toString())){

			drawRectangle(relLay_option_b, "#558b2f", 30, 1, "#558b2f");

			if(myAnswer3.get(0).equals(option_Question3.get(0))){
				drawRectangle(relLay_option_a, "#ec407a", 30, 1, "#ec407a");
			}
			else if(myAnswer3.get(0).equals(option_Question3.get(2))){
				drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");
			}
			fill3 = 1;

		}
		else if(txt_Question.getText().toString().equals(Question.get(4))){

			drawRectangle(relLay_option_a, "#558b2f", 30, 1, "#558b2f");

			if(myAnswer4.get(0).equals(option_Question4.get(1))){
				drawRectangle(relLay_option_b, "#ec407a", 30, 1, "#ec407a");
			}
			else if(myAnswer4.get(0).equals(option_Question4.get(2))){
				drawRectangle(relLay_option_c, "#ec407a", 30, 1, "#ec407a");
			}
			fill4 = 1;

		}
		// Next is restored to normal here, then dimmed and disabled on the last question. On the
		// first question, Previous is dimmed and disabled instead.
		Next.setTextColor(Color.parseColor("#37474f"));

		if(txt_Question.getText().toString().equals(Question.get(4))){
			Next.setTextColor(Color.parseColor("#7037474f"));
			Next.setEnabled(false);
		}
		if(txt_Question.getText().toString().equals(Question.get(1))){

			Previous.setTextColor(Color.parseColor("#7037474f"));
			Previous.setEnabled(false);

		}
	}

}
