/*
 * Drives an eight-question quiz step on current and resistance, where indexCheck[1] picks the
 * active question (0 to 7) and each equation method handles a tap on one answer option. A matching
 * question gets a worked solution built up line by line in text[10] through delayed posts on
 * msView. Afterwards the tapped option is recoloured and the Next control (text[9] with
 * relative[1]) is re-enabled. A wrong tap goes through wrongAnswer instead. showSolution reveals
 * the answer for the current question without a tap, and getEquationValue keeps equationData in
 * step with the same question index.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t05.sc01;

import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Every method reads only indexCheck[1], so the caller must set that element before calling any of
 * them.
 */
public class CallEquations {
	public DisposableRelativeLayout msView;
	/**
	 * text[0] to text[7] are the answer options, text[8] and text[9] are the two buttons, and
	 * text[10] is the panel that shows formulas and solutions.
	 */
	public TextView [] text;
	/**
	 * Only element 1 is read here; it holds the current question number.
	 */
	public int [] indexCheck;
	/**
	 * relative[0] is faded and enabled together with text[8], and relative[1] together with
	 * text[9].
	 */
	public RelativeLayout [] relative;
	/**
	 * Holds the given-values HTML for the current question, rewritten by getEquationValue on each
	 * entry point.
	 */
	public String equationData;

	/**
	 * Stores the arrays as passed, so later changes made by the caller to indexCheck[1] are seen
	 * here.
	 */
	public CallEquations(DisposableRelativeLayout msView,TextView [] text,RelativeLayout [] relative,int [] indexCheck){
		this.msView = msView;
		this.relative = relative;
		this.indexCheck = indexCheck;
		this.text = text;
	}

	/**
	 * Handles the option that counts as correct for question 1, which showSolution treats as
	 * text[0]. Each delayed post rewrites text[10] completely rather than appending. So at 1000
	 * ms, 2000 ms and 3000 ms the panel shows one, then two, then all solution lines.
	 */
	public void equation1(final int indexValOfClicked){

		equationData = getEquationValue();

		// Any other question number turns this tap into a wrong answer.
		if(indexCheck[1] == 1){			 

			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					// Shows the tapped option's own text, which is the formula being used, as the
					// first line.
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString()).toString()));					
				}
			}, 1000);


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					// I = Q / t with Q = 10 C and t = 5 s gives 10 / 5 = 2 A.
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString())
							.append("<br /><br />or,    I = 10C / 5sec<br /><br />I = 2A").toString()));
				}
			}, 2000);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {			

					// Runs last, so the option is coloured and Next is offered only after the
					// whole solution is on screen.
					ResourceUtil.setBackgroundCompat(text[indexValOfClicked], 
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));										
					
					text[9].setEnabled(true);
					relative[1].setAlpha(1);
					text[9].setText("Next");

				}
			}, 3000); 

		}else{			

			// Check 0 makes wrongAnswer echo the tapped option's text with the incorrect message.
			wrongAnswer(indexValOfClicked, 0);		
		}
	}

	/**
	 * Correct only when the current question is 2. The solution takes five delayed steps, 1000 ms
	 * apart.
	 */
	public void equation2(final int indexValOfClicked){

		equationData = getEquationValue();

		if(indexCheck[1] == 2){			

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString()).toString()));					
				}
			}, 1000);				


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString())
									.append("<br /><br />or,    24V = W / 10sec").toString()));					
				}
			}, 2000);


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {		
					// From V = W / Q with V = 24 V and Q = 10 C, W = 24 × 10.
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString())
									.append("<br /><br />or,    24V = W / 10sec<br /><br />W = 24V x 10C").toString()));					
				}
			}, 3000);


			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					// Final step: W = 24 × 10 = 240 J. The whole string is repeated, not appended,
					// so each step stands alone.
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString())
									.append("<br /><br />or,    24V = W / 10sec<br /><br />0r, W = 24V x 10C<br /><br />or, W = 240J")
											.toString()));			
				}
			}, 4000);


			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					ResourceUtil.setBackgroundCompat(text[indexValOfClicked],
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																				
					text[9].setEnabled(true);
					relative[1].setAlpha(1);
					text[9].setText("Next");

				}
			}, 5000);

		}else{
			wrongAnswer(indexValOfClicked, 0);

		}


	}
	/**
	 * Question 3 uses fixed HTML rather than the option's text. The formula is written with a
	 * plain p in place of the resistivity symbol.
	 */
	public void equation3(final int indexValOfClicked){

		equationData = getEquationValue();

		if(indexCheck[1] == 3){	

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					text[10].setText(Html.fromHtml("R =p(<i>l</i>/A)"));					
				}
			}, 1000);

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					// R = ρ·l / A with ρ = 5.2 × 10^-8, l = 0.58 m and A = 16.61 × 10^-10 gives
					// 5.2e-8 × 3.49e8 ≈ 18.15 Ω.
					text[10].setText(Html.fromHtml("R =p(<i>l</i>/A)<br /><br/>or,    R = 5.2 x 10<sup><small>-8</small></sup> "
									+ "x (0.58/16.61 x 10<sup><small>-10</small></sup>)<br /><br/>or,    R = 18.15&#x3a9"));					

				}
			}, 2000);
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {					

					ResourceUtil.setBackgroundCompat(text[indexValOfClicked], 
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																

					text[9].setEnabled(true);
					relative[1].setAlpha(1);
					text[9].setText("Next");
				}
			}, 3000);


		}else{			

			// Check 4 shows the resistivity formula with the incorrect message in place of the
			// option's text.
			wrongAnswer(indexValOfClicked, 4);
		}

	}			
	/**
	 * Handles question 0, the Ohm's-law option, which showSolution treats as text[3].
	 */
	public void equation4(final int indexValOfClicked){

		equationData = getEquationValue();
		ViewHelper.newBuilderWithString("values").append(indexCheck[1]).toString();

		if(indexCheck[1] == 0){

			ViewHelper.newBuilderWithString("values inside if").append(indexCheck[1]).toString();
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			

					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString()).toString()));					
				}
			}, 1000);				


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString())
									.append("<br /><br />or,    12V = I x 24&#x3a9").toString()));					
				}
			}, 2000);	


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					// V = I·R rearranged gives I = V / R = 12 / 24 = 0.5 A.
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString())
									.append("<br /><br />or,    12V = I x 24&#x3a9<br /><br />I = 12V / 24&#x3a9<br /><br />I = 0.5A").toString()));					
				}
			}, 3000);	

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			

					ResourceUtil.setBackgroundCompat(text[indexValOfClicked],
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));
					text[9].setEnabled(true);
					relative[1].setAlpha(1);
					text[9].setText("Next");
				}
			}, 4000);
		}else{	
			ViewHelper.newBuilderWithString("values inside else").append(indexCheck[1]).toString();
			wrongAnswer(indexValOfClicked, 0);
		}
	}			
	/**
	 * Correct when the question is 4. The values given for it are V = 1.5 + 1.5 = 3 V and I = 3 A.
	 */
	public void equation5(final int indexValOfClicked){

		equationData = getEquationValue();

		if(indexCheck[1] == 4){			

			msView.postThreadDelayed(new Runnable() {


				@Override
				public void run() {			
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString()).toString()));					
				}
			}, 1000);



			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString())
									.append("<br /><br/>or,    P = 3V x 3A").toString()));					
				}
			}, 2000);



			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {			
					// P = V·I = 3 × 3 = 9 W.
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString())
									.append("<br /><br/>or,    P = 3V x 3A<br/><br/>P = 9W").toString()));					
				}
			}, 3000);



			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {			

					ResourceUtil.setBackgroundCompat(text[indexValOfClicked], 
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																				
					text[9].setEnabled(true);
					relative[1].setAlpha(1);
					text[9].setText("Next");

				}
			}, 4000);

		}else{
			wrongAnswer(indexValOfClicked, 0);



		}


	}
	/**
	 * Handles question 5, the heating formula, with fixed HTML for each step.
	 */
	public void equation6(final int indexValOfClicked){

		equationData = getEquationValue();

		if(indexCheck[1] == 5){	

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					text[10].setText(Html.fromHtml("H = I<sup><small>2</small></sup>Rt"));					
				}
			}, 1000);	

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					text[10].setText(Html.fromHtml("H = I<sup><small>2</small></sup>Rt<br /><br/>or,    "
									+ "H = 5A x 5A x 10&#x3a9 x 5s"));					
				}
			}, 2000);	


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					// H = I²·R·t = 5 × 5 × 10 × 5 = 1250 J.
					text[10].setText(Html.fromHtml("H =I<sup><small>2</small></sup>Rt<br /><br/>or,    "
									+ "H = 5A x 5A x 10&#x3a9 x 5s<br /><br />or,    H = 1250J"));					
				}
			}, 3000);	


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			

					ResourceUtil.setBackgroundCompat(text[indexValOfClicked],
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																

					text[9].setEnabled(true);
					relative[1].setAlpha(1);
					text[9].setText("Next");
				}
			}, 4000);

		}else{
			// Check 3 repeats the heating formula with the incorrect message.
			wrongAnswer(indexValOfClicked, 3);

		}		


	}
	/**
	 * Series-resistance option. On question 6 it is correct. On question 7 a tap counts as wrong
	 * only when indexValOfClicked is 7. Any other mismatch goes to wrongAnswer with check 2.
	 */
	public void equation7(final int indexValOfClicked){

		equationData = getEquationValue();


		if(indexCheck[1] == 6){			



			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					text[10].setText(Html.fromHtml("R<sub><small>s</small></sub> = R<sub><small>1</small></sub> + R<sub><small>2</small></sub> + R<sub><small>3</small></sub> + R<sub><small>4</small></sub>"));					
				}
			}, 1000);	


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {					
					
					text[10].setText(Html.fromHtml("R<sub><small>s</small></sub> = R<sub><small>1</small></sub> + R<sub><small>2</small></sub> + R<sub><small>3</small></sub> "
									+ "+ R<sub><small>4</small></sub><br /><br/>or,    R<sub><small>s</small></sub> "
									+ "= 20&#x3a9 + 30&#x3a9 + 30&#x3a9 + 40&#x3a9"));					
				}
			}, 2000);	


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {					
					// Rs = 20 + 30 + 30 + 40 = 120 Ω.
					text[10].setText(Html.fromHtml("R<sub><small>s</small></sub> = R<sub><small>1</small></sub> + R<sub><small>2</small></sub> + R<sub><small>3</small></sub> "
									+ "+ R<sub><small>4</small></sub><br /><br/>or,    R<sub><small>s</small></sub> "
									+ "= 20&#x3a9 + 30&#x3a9 + 30&#x3a9 + 40&#x3a9<br /><br />or,    R<sub><small>s</small></sub> = 120&#x3a9"));					
				}
			}, 3000);



			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {	

					ResourceUtil.setBackgroundCompat(text[indexValOfClicked],
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																				

					text[9].setEnabled(true);
					relative[1].setAlpha(1);
					text[9].setText("Next");

				}
			}, 4000);


		}else if (indexValOfClicked == 7){

			// Explains what the tapped formula is for instead of only marking it wrong. The steps
			// use 1000, 2000 and 3000 ms delays.
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					text[10].setText(Html.fromHtml("1/R<sub><small>p</small></sub> = 1/R<sub><small>1</small></sub> +"
							+ " 1/R<sub><small>2</small></sub> + <br />1/R<sub><small>3</small></sub> + 1/R<sub><small>4</small></sub>"));					
				}
			}, 1000);	


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {					
					text[10].setText(Html.fromHtml("1/R<sub><small>p</small></sub> = 1/R<sub><small>1</small></sub> "
							+ "+ 1/R<sub><small>2</small></sub> + <br />1/R<sub><small>3</small></sub> + 1/R<sub><small>4</small></sub>"
							+ "<br /><br/>This equation is used to calculate total resistance "
							+ "of resistors connected in parallel."));					
				}
			}, 2000);	


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			

					// Marks the tap with the wrong-answer colour #c62828 and re-enables both
					// buttons, the same end state that wrongAnswer reaches.
					ResourceUtil.setBackgroundCompat(text[indexValOfClicked], 
							ResourceUtil.createColorStateDrawable("#c62828", "#c62828", 0));																			

					text[9].setEnabled(true);
					relative[1].setAlpha(1);
					text[8].setEnabled(true);
					relative[0].setAlpha(1);					
					text[9].setText("Next");
				}
			}, 3000);


		}else{

			// Check 2 shows the series formula with the incorrect message.
			wrongAnswer(indexValOfClicked, 2);
		}				
	}

	/**
	 * Parallel-resistance option, correct on question 7. Because this is the last question, the
	 * correct path locks every option and both buttons at once, before any delayed step runs. Its
	 * final post at 6000 ms only colours the option and does not re-enable Next.
	 */
	public void equation8(final int indexValOfClicked){

		equationData = getEquationValue();


		if(indexCheck[1] == 7){

			// Disables options 0 to 7 so that no further tap can start another set of delayed
			// posts while this solution is being drawn.
			for(int i = 0; i<8; i++){
				text[i].setEnabled(false);
			}

			relative[0].setAlpha(0.4f);
			relative[1].setAlpha(0.4f);
			relative[0].setEnabled(false);
			relative[1].setEnabled(false);


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			

					text[10].setText(Html.fromHtml("1/R<sub><small>p</small></sub> = 1/R<sub><small>1</small></sub> "
							+ "+ 1/R<sub><small>2</small></sub> + <br />1/R<sub><small>3</small></sub> + 1/R<sub><small>4</small></sub>"));					
				}
			}, 1000);	



			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {					
					text[10].setText(Html.fromHtml("1/R<sub><small>p</small></sub> = 1/R<sub><small>1</small></sub> "
							+ "+ 1/R<sub><small>2</small></sub> + <br />1/R<sub><small>3</small></sub> + 1/R<sub><small>4</small></sub>"
							+ "<br /><br/>or,    1/R<sub><small>p</small></sub> = 1/20&#x3a9 + 1/30&#x3a9 + 1/30&#x3a9 + 1/40&#x3a9"));					
				}
			}, 2000);


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {					
					// Takes the common denominator 120: 1/20 = 6/120, 1/30 = 4/120 and 1/40 =
					// 3/120.
					text[10].setText(Html.fromHtml("1/R<sub><small>p</small></sub> = 1/R<sub><small>1</small></sub> "
							+ "+ 1/R<sub><small>2</small></sub> + <br />1/R<sub><small>3</small></sub> + 1/R<sub><small>4</small></sub>"
							+ "<br /><br/>or,    1/R<sub><small>p</small></sub> = 1/20&#x3a9 + 1/30&#x3a9 + 1/30&#x3a9 + 1/40&#x3a9"
									+ "<br />or,    1/R<sub><small>p</small></sub> = (6 + 4 + 4 + 3)/ 120&#x3a9"));					
				}
			}, 3000);




			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {					
					text[10].setText(Html.fromHtml("1/R<sub><small>p</small></sub> = 1/R<sub><small>1</small></sub> "
							+ "+ 1/R<sub><small>2</small></sub> + <br />1/R<sub><small>3</small></sub> + 1/R<sub><small>4</small></sub>"
							+ "<br /><br/>or,    1/R<sub><small>p</small></sub> = 1/20&#x3a9 + 1/30&#x3a9 + 1/30&#x3a9 + 1/40&#x3a9"
									+ "<br /><br/>or,    1/R<sub><small>p</small></sub> = (6 + 4 + 4 + 3)/ "
									+ "<br />120&#x3a9 = (17)/ 120&#x3a9    "));					
				}
			}, 4000);


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {						

					// 6 + 4 + 4 + 3 = 17, so 1/Rp = 17/120 and Rp = 120 / 17 ≈ 7.06 Ω.
					text[10].setText(Html.fromHtml("1/R<sub><small>p</small></sub> = 1/R<sub><small>1</small></sub> "
							+ "+ 1/R<sub><small>2</small></sub> + <br />1/R<sub><small>3</small></sub> + 1/R<sub><small>4</small></sub>"
							+ "<br /><br/>or,    1/R<sub><small>p</small></sub> = 1/20&#x3a9 + 1/30&#x3a9 + 1/30&#x3a9 + 1/40&#x3a9"
									+ "<br /><br/>or,    1/R<sub><small>p</small></sub> = (6 + 4 + 4 + 3)/ "
									+ "120&#x3a9 = (17)/ 120&#x3a9"
									+ "<br /><br/>or,    R<sub><small>p</small></sub> = 120 / 17&#x3a9 = 7.06&#x3a9")); 								

				}
			}, 5000);


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {	

					ResourceUtil.setBackgroundCompat(text[indexValOfClicked], 
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																	
				}
			}, 6000);

		}else if (indexValOfClicked == 6){

			// Handles a tap on index 6 while question 7 is active. It only updates text[10] with
			// the series formula and an explanation. No colour or button change is posted on this
			// path.
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {			
					text[10].setText(Html.fromHtml("R<sub><small>s</small></sub> = R<sub><small>1</small></sub> "
							+ "+ R<sub><small>2</small></sub> + R<sub><small>3</small></sub> + R<sub><small>4</small></sub>"));					
				}
			}, 1000);	


			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {					
					text[10].setText(Html.fromHtml("R<sub><small>s</small></sub> = R<sub><small>1</small></sub> "
							+ "+ R<sub><small>2</small></sub> + R<sub><small>3</small></sub> + R<sub><small>4</small></sub>"
							+ "<br /><br/>This equation is used to calculate total resistance "
							+ "of resistors connected in series.")); 								
				}
			}, 2000);		



		}else{
			// Check 1 shows the parallel formula with the incorrect message.
			wrongAnswer(indexValOfClicked, 1);
		}		



	}
	/**
	 * Maps the question number to an HTML line of given values, stores it in equationData and
	 * returns it. Questions 6 and 7 share the four resistor values. For a number outside 0 to 7 no
	 * branch runs, so the previous equationData is returned, which is null if nothing was set
	 * before.
	 */
	public String getEquationValue(){

		if(indexCheck[1] == 0){
			equationData = "<br />     R = 24&#x3a9,    V = 12V";	
		}else if(indexCheck[1] == 1){
			equationData = "<br />     Q = 10C,    t = 5s";	
		}else if(indexCheck[1] == 2){
			equationData = "<br />     V = 24V,    Q = 10C";	
		}else if(indexCheck[1] == 3){
			// Uses &#961, the HTML code for the Greek rho, for resistivity, and gives the length
			// as 580 mm, which the solution uses as 0.58 m.
			equationData = "<br />     \t&#961 = 5.2x10<sup><small>-8</small></sup>, <br/>"
					+ "   l = 580mm, <br/>A = 16.61x10<sup><small>-10</small></sup>";	
		}else if(indexCheck[1] == 4){
			equationData = "<br />     V = (1.5+1.5)V,    I = 3A";	
		}else if(indexCheck[1] == 5){
			equationData = "<br />     I = 5A,    R= 10&#x3a9,    t=5s";	
		}else if(indexCheck[1] == 6 || indexCheck[1] == 7){
			equationData = "<br />     "
					+ "R<sub><small>1</small></sub> = 20&#x3a9,   "
					+ "R<sub><small>2</small></sub> = 30&#x3a9,    "
					+ "R<sub><small>3</small></sub> = 30&#x3a9,    "
					+ "R<sub><small>4</small></sub> = 40&#x3a9";	
		}

		return equationData;		
	}

	/**
	 * Reveals the answer for the current question without a tap. The closing button settings run
	 * at once, and the panel and colour update follows 500 ms later. Options 0 to 4 take their
	 * first line from the option's text. Options 5 to 7 read the string stored under the
	 * R.id.tag_val tag.
	 */
	public void showSolution(){

		equationData = getEquationValue();

		// the helper styles option i and returns the next index
		for(int i = 0; i<8; i = ViewHelper.setBackgroundStateSum("#5fd5f8", "#04988a", 0, text[i], i, 1)){			

			// Disables each option as the loop styles it, so the answer cannot be tapped after
			// being revealed.
			text[i].setEnabled(false);
		}

		// Question 0 maps to option 3, while questions 1, 2 and 3 map to options 0, 1 and 2. From
		// question 4 on, the option index equals the question number.
		if(indexCheck[1] == 0){
			msView.postThreadDelayed(new Runnable() {				
				@Override
				public void run() {				
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[3].getText().toString())
							.append("<br /><br />or,    12V = I x 24&#x3a9<br /><br />I = 12V / 24&#x3a9<br /><br />I = 0.5A").toString()));
					ResourceUtil.setBackgroundCompat(text[3],
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																	
				}
			},500);

		}else if(indexCheck[1] == 1){
			msView.postThreadDelayed(new Runnable() {				
				@Override
				public void run() {				
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[0].getText().toString())
							.append("<br /><br />or,    I = 10C / 5sec<br /><br />I = 2A").toString()));
					ResourceUtil.setBackgroundCompat(text[0],
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																					
				}
			},500);

		}else if(indexCheck[1] == 2){
			msView.postThreadDelayed(new Runnable() {				
				@Override
				public void run() {				
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[1].getText().toString())
							.append("<br /><br />or,    "
									+ "24V = W/10C<br /><br />W = 24V x 10C<br /><br />W = 240J").toString()));
					ResourceUtil.setBackgroundCompat(text[1],
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																						
				}
			},500);

		}else if(indexCheck[1] == 3){	

			msView.postThreadDelayed(new Runnable() {				
				@Override
				public void run() {																

					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[2].getText().toString())
							.append("<br /><br />or,    R = 5.2 x 10<sup><small>-8</small></sup>"
									+ " x (.58/16.61 x 10<sup><small>-10</small></sup>)"
							+ "<br /><br />or,    R = 18.15&#x3a9").toString()));

					ResourceUtil.setBackgroundCompat(text[2],
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																								
				}
			},500);

		}else if(indexCheck[1] == 4){
			msView.postThreadDelayed(new Runnable() {				
				@Override
				public void run() {																

					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[4].getText().toString())
							.append("<br /><br />or,    P = 3V x 3I<br /><br />P = 9W").toString()));
					ResourceUtil.setBackgroundCompat(text[4], 
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																													
				}
			},500);

		}else if(indexCheck[1] == 5){

			msView.postThreadDelayed(new Runnable() {				
				@Override
				public void run() {			
					// Builds the text from the option's tag value plus the worked steps and writes
					// it into text[10]. The tag must hold a String or the cast throws.
					ViewHelper.appendAndSetHtml(ViewHelper.newBuilderWithString(""),
												(String) text[5].getTag(R.id.tag_val),
					"<br /><br />or,    H = 5A x 5A x 10&#x3a9 x 5s<br /><br />or,    H = 1250J",   
							text[10]);

					ResourceUtil.setBackgroundCompat(text[5],
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																									
				}
			},500);

		}else if(indexCheck[1] == 6){

			msView.postThreadDelayed(new Runnable() {				
				@Override
				public void run() {																

					ViewHelper.appendAndSetHtml(ViewHelper.newBuilderWithString(""),
												(String) text[6].getTag(R.id.tag_val),
					 "<br /><br />or,    R<sub><small>s</small></sub> = 20&#x3a9 + 30&#x3a9 + 30&#x3a9 + 40&#x3a9"
							+ "<br /><br />or,    R<sub><small>s</small></sub> = 120&#x3a9", 
							text[10]);

					ResourceUtil.setBackgroundCompat(text[6], 
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));	
				}
			},500);

		}else if(indexCheck[1] == 7){

			msView.postThreadDelayed(new Runnable() {				
				@Override
				public void run() {	

					ViewHelper.appendAndSetHtml(ViewHelper.newBuilderWithString(""),
												(String) text[7].getTag(R.id.tag_val),
					 "<br /><br />or,    1/R<sub><small>p</small></sub> = 1/20&#x3a9 + 1/30&#x3a9 + 1/30&#x3a9 + 1/40&#x3a9"
									+ "<br /><br />or,    1/R<sub><small>p</small></sub> = (6 + 4 + 4 + 3)/ 120&#x3a9 = (17)/ 120&#x3a9"
									+ "<br /><br />or,    R<sub><small>p</small></sub> = 120 / 17&#x3a9 = 7.06&#x3a9", 
							text[10]);

					ResourceUtil.setBackgroundCompat(text[7], 
							ResourceUtil.createColorStateDrawable("#2e7d32", "#2e7d32", 0));																				


					// On the last question this post runs 500 ms after the synchronous code below.
					// It overrides the Next enabling, leaving both buttons faded and disabled.
					for(int i =0; i<8; i++){
						text[i].setEnabled(false);
					}

					relative[0].setAlpha(0.4f);
					relative[1].setAlpha(0.4f);										
					relative[0].setEnabled(false);
					relative[1].setEnabled(false);
				}
			},500);

		}

		// Runs straight away, before any posted step: the second button and relative[0] are
		// switched off, and Next is offered.
		text[8].setEnabled(false);
		relative[0].setAlpha(0.4f);
		text[9].setEnabled(true);
		relative[1].setAlpha(1);
		text[9].setText("Next");

	}

	/**
	 * Shared wrong-answer path. check chooses the text for text[10]: 1 shows the parallel formula,
	 * 2 the series formula, 3 the heating formula and 4 the resistivity formula, each with the
	 * incorrect message. Any other value echoes the tapped option's text with the same message.
	 */
	public void wrongAnswer(final int indexValOfClicked, final int check){

		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {	
				// The red message is set through a font tag inside the HTML, so it depends on
				// Html.fromHtml rendering font colours.
				if(check == 1){
					text[10].setText(Html.fromHtml("1/R<sub><small>p</small></sub> = 1/R<sub><small>1</small></sub> +"
							+ " 1/R<sub><small>2</small></sub> + <br />1/R<sub><small>3</small></sub> + 1/R<sub><small>4</small></sub>"
							+ "\n\n<br /><br /> <font color='#c62828' >That's incorrect!</font>"));
				}else if(check == 2){
					text[10].setText(Html.fromHtml("R<sub><small>s</small></sub> = R<sub><small>1</small></sub> "
							+ "+ R<sub><small>2</small></sub> + R<sub><small>3</small></sub> + R<sub><small>4</small></sub>"
							+ "\n\n<br /><br /> <font color='#c62828' >That's incorrect!</font>"));
				}else if(check == 3){
					text[10].setText(Html.fromHtml("H = I<sup><small>2</small></sup>Rt"
							+ "\n\n<br /><br /> <font color='#c62828' >That's incorrect!</font>"));
				}else if (check == 4){
					text[10].setText(Html.fromHtml("R =p(<i>l</i>/A)"
							+ "\n\n <font color='#c62828' >That's incorrect!</font>"));
				}else{
					// Default case, reached with check 0 from most equation methods. It reads the
					// tapped option's current text, so indexValOfClicked must be a valid index
					// into text.
					text[10].setText(Html.fromHtml(ViewHelper.newBuilderWithString("")
							.append(text[indexValOfClicked]
									.getText().toString())
									.append("\n\n"+"<br /><br /> <font color='#c62828' >That's incorrect!</font>").toString()));

				}
			}
		}, 1000);
		// Runs 1000 ms after the message. It colours the tapped option #c62828 and restores both
		// buttons to enabled and full opacity.
		msView.postThreadDelayed(new Runnable() {			
			@Override
			public void run() {

				ResourceUtil.setBackgroundCompat(text[indexValOfClicked],
						ResourceUtil.createColorStateDrawable("#c62828", "#c62828", 0));																													

				text[9].setEnabled(true);
				relative[1].setAlpha(1);
				text[8].setEnabled(true);
				relative[0].setAlpha(1);

			}
		}, 2000);
	}

}
