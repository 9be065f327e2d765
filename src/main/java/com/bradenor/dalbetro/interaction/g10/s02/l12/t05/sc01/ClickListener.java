/*
 * Handles taps on a formula-matching quiz screen with eight formula buttons (text[0] to text[7]),
 * a change-equation button (text[8]) and a show-solution/next button (text[9]). A formula tap
 * first resets every control, then highlights the tapped button and writes its index into
 * indexCheck[0]. It then hands that index to the matching CallEquations method. The text, relative
 * and indexCheck arrays are the same ones CustomView built, and CallEquations receives them too,
 * so all three read and change one shared screen state. indexCheck[1] counts the questions that
 * next() has moved through.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t05.sc01;

import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener{

	public DisposableRelativeLayout msView;
	public TextView[] text;
	public RelativeLayout[] relative;
	/**
	 * Slot 0 holds the index of the tapped formula and slot 1 counts how often Next has advanced
	 * the question.
	 */
	public int[] indexCheck;
	public CallEquations callEquation;
	public ClickListener(DisposableRelativeLayout msView, TextView[] text, RelativeLayout[] relative, int[] indexCheck) {
		this.msView = msView;
		this.relative = relative;
		this.indexCheck = indexCheck;
		this.text = text;
		// CallEquations gets these same array references, so its view changes and the indices
		// written here stay in step.
		callEquation = new CallEquations(msView, text, relative, indexCheck);
	}
	
	@Override
	public void onClick(View view) {
		// Hides the instruction text (index 12) on every tap, including taps whose id matches no
		// case.
		text[12].setVisibility(View.INVISIBLE);
		switch (view.getId()) {
		// Each formula case runs the same three steps with its own index; for formula3,
		// clickedFormula(2, 2) stores 2 in indexCheck[0] and submitCheck(2) then calls
		// equation3(2).
		case R.id.formula1:
			defaultValue();
			clickedFormula(0, 0);
			submitCheck(0);
			break;
			
		case R.id.formula2:
			defaultValue();
			clickedFormula(1, 1);
			submitCheck(1);
			break;
			
		case R.id.formula3:
			defaultValue();
			clickedFormula(2, 2);
			submitCheck(2);
			break;
			
		case R.id.formula4:
			defaultValue();
			clickedFormula(3, 3);
			submitCheck(3);
			break;
			
		case R.id.formula5:
			defaultValue();
			clickedFormula(4, 4);
			submitCheck(4);
			break;
			
		case R.id.formula6:
			defaultValue();
			clickedFormula(5, 5);
			submitCheck(5);
			break;
			
		case R.id.formula7:
			defaultValue();
			clickedFormula(6, 6);
			submitCheck(6);
			break;
			
		case R.id.formula8:
			defaultValue();
			clickedFormula(7, 7);
			submitCheck(7);
			break;
			
		case R.id.changeEquation:
			changeEquation();
			break;
			
		case R.id.showSolution:
			String text1 = new StringBuilder("next submit").append(text[9].getText().toString()).toString();
			// The current label of text[9] picks the action: "Show solution" asks CallEquations
			// for the solution, "Next" loads the next question, and any other label does nothing.
			if(text[9].getText().toString().equals("Show solution")) {
				callEquation.showSolution();
			} else if(text[9].getText().toString().equals("Next")){
				next();
			}
			break;
		}
	}
	/**
	 * Unlike defaultValue, this leaves text[9] and the second layout's alpha untouched, so the
	 * show-solution control keeps its state while the formulas become selectable again.
	 */
	private void changeEquation() {
		 for(int i = 0; i < 8 ; i++) {
			 ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#5fd5f8","#04988a", 0));
			 text[i].setEnabled(true);
		 }
		 text[10].setText("");
		 text[8].setEnabled(false);
		 relative[0].setAlpha(.4f);
	
	}
	/**
	 * Highlights only the tapped button, then disables all eight so no second formula can be
	 * picked until changeEquation or defaultValue enables them again; every caller passes the same
	 * value for both parameters.
	 */
	private void clickedFormula(int clicked, int index) {
		ResourceUtil.setBackgroundCompat(text[clicked], ResourceUtil.createColorStateDrawable("#7e57c2","#7e57c2", 0));
		indexCheck[0] = index;
		for(int i = 0; i < 8 ; i++) {
			text[i].setEnabled(false);
		}
	}
	/**
	 * Restores the unanswered state: all eight formula buttons restyled and enabled, solution text
	 * cleared, change and solution buttons disabled, and both layouts dimmed to 0.4 alpha.
	 */
	private void defaultValue() {
		 for(int i = 0; i < 8 ; i++) {
			 ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#5fd5f8","#04988a", 0));
			 text[i].setEnabled(true);
		 }
		 text[10].setText("");
		 text[8].setEnabled(false);
		 text[9].setEnabled(false);
		 relative[0].setAlpha(.4f);
		 relative[1].setAlpha(.4f);
	}
	/**
	 * Clears the screen, advances the question counter in indexCheck[1] and loads that question;
	 * the question set in CustomView is count 0, so the first Next shows count 1, and at count 8
	 * or more the previous question text stays.
	 */
	private void next() {
		String values = new StringBuilder("values").append(indexCheck[1]).toString();
		defaultValue();
		indexCheck[1] = indexCheck[1] + 1;
		text[9].setText("Show solution");
		if(indexCheck[1] == 1) {
			// Nested big tags enlarge the numbers inside the question HTML.
			text[11].setText(Html.fromHtml("A <big><big>10C</big></big> charge flows through a wire for <big><big>5" +
					"</big></big> seconds. Calculate the current flowing" +
					" through the wire."));
		}
		else if(indexCheck[1] == 2) {
			text[11].setText(Html.fromHtml("Calculate the energy transferred for battery of <big><big>24V</big></big>" +
					" if <big><big>10C</big></big> charge was supplied by it."));
		}
		else if(indexCheck[1] == 3) {
			text[11].setText(Html.fromHtml("The resistivity of tungsten wire is <big><big>5.2 x 10<sup>" +
					"<small>-8</small></sup> ohm-metre</big></big>." +
					" If the length of the wire in an incandescent bulb" +
					" is <big><big>580mm</big></big> and area of cross-section is" +
					" <big><big>16.61 x 10<sup><small>-10</small></sup> m<sup><small>2</small>" +
					"</sup></big></big> , what is the resistance of the incandescent bulb? "));
		}
		else if(indexCheck[1] == 4) {
			text[11].setText(Html.fromHtml("Two <big><big>1.5V</big></big> batteries are attached in series." +
					" If current obtained from them is <big><big>3A</big></big>, " +
					"what is the total power dissipated from the batteries?"));
		}
		else if(indexCheck[1] == 5) {
			text[11].setText(Html.fromHtml("A <big><big>5A</big></big> current flows through a bulb of re" +
					"sistance <big><big>10&#x3a9</big></big> for <big><big>5 seconds</big></big>." +
					" Find the heat generated by the circuit."));
		}
		else if(indexCheck[1] == 6) {
			text[11].setText(Html.fromHtml("Four resistors of resistance <big><big>20&#x3a9</big></big>, <big><big>30&" +
					"#x3a9</big></big>, <big><big>30&#x3a9</big></big> and <big><big>40&#x3a9</big></big>" +
					" are connected in series. Find the total resistance" +
					" of the circuit."));
		}
		else if(indexCheck[1] == 7) {
			text[11].setText(Html.fromHtml("Four resistors of resistance <big><big>20&#x3a9</big></big>, " +
					"<big><big>30&#x3a9</big></big>, <big><big>30&#x3a9</big></big>" +
					" and <big><big>40&#x3a9</big></big>" +
					" are connected in parallel. Find the total resistance" +
					" of the circuit."));
	}
	}
	/**
	 * Dispatches on indexCheck[0], which clickedFormula has just set equal to index, so formula n
	 * always reaches equation n with index n - 1; a value outside 0 to 7 calls nothing.
	 */
	private void submitCheck(int index) {
		if(indexCheck[0] == 0) {
			callEquation.equation1(index);
		}
		else if(indexCheck[0] == 1) {
			callEquation.equation2(index);
		}
		else if(indexCheck[0] == 2) {
			callEquation.equation3(index);
		}
		else if(indexCheck[0] == 3) {
			callEquation.equation4(index);
		}
		else if(indexCheck[0] == 4) {
			callEquation.equation5(index);
		}
		else if(indexCheck[0] == 5) {
			callEquation.equation6(index);
		}
		else if(indexCheck[0] == 6) {
			callEquation.equation7(index);
		}
		else if(indexCheck[0] == 7) {
			callEquation.equation8(index);
		}
	}
	
}
