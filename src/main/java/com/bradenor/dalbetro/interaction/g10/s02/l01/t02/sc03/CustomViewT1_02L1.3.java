package com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc03;

import android.widget.RelativeLayout;
import android.widget.TextView;

import common.core.base.util.Assets;
import app.quiz.assessment.DisposableRelativeLayout;

public class CustomViewT1_02L1 extends DisposableRelativeLayout {

	/**
	 * Each array has one slot per entry in its matching Id array, and every slot holds null until
	 * a view is stored in it. The methods below index these slots directly, so the arrays must be
	 * long enough for the highest index used.
	 */
	public TextView[] l1q1OptionTxtVw = new TextView[this.l1q1OptionTxtVwId.length];
	public TextView[] l1q2OptionTxtVw = new TextView[this.l1q2OptionTxtVwId.length];
	public TextView[] l1q3OptionTxtVw = new TextView[this.l1q3OptionTxtVwId.length];
	public TextView[] l1q4OptionTxtVw = new TextView[this.l1q4OptionTxtVwId.length];
	public TextView[] l1q5OptionTxtVw = new TextView[this.l1q5OptionTxtVwId.length];
	public TextView[] l1q6OptionTxtVw = new TextView[this.l1q6OptionTxtVwId.length];
	public TextView[] l1q7OptionTxtVw = new TextView[this.l1q7OptionTxtVwId.length];
	public TextView[] l1q8OptionTxtVw = new TextView[this.l1q8OptionTxtVwId.length];
	public int counter;
	public RelativeLayout submitl1eq1Rel;
	public RelativeLayout submitl1eq2Rel;
	public RelativeLayout submitl1eq3Rel;
	public RelativeLayout submitl1eq4Rel;
	public RelativeLayout submitl1eq5Rel;
	public RelativeLayout submitl1eq6Rel;
	public RelativeLayout submitl1eq7Rel;
	public RelativeLayout submitl1eq8Rel;

	/**
	 * Fades out the options of question 1 and fades in its submit layout.
	 */
	private void checkForSubmitActivate()
	{
		// Every option fade in these methods passes this same final value, while each submit
		// layout passes its own.
		int visibility=2;
		Assets.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q1OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q1OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q1OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q1OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		// The submit layouts use 10 for question 1, rising by one per question to 17 for question
		// 8.
		runAnimationFade(submitl1eq1Rel, 0.0f, 1.0f, 500, 500, 10);
		
	}
	
	

	/**
	 * This runs the same steps as question 1 on question 2's options and submit layout. Questions
	 * 3 to 6 follow the same four-option form, so their arrays need at least four slots.
	 */
	private void checkForSubmitActivatel1q2()
	{
		int visibility=2;
		Assets.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q2OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q2OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q2OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q2OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(submitl1eq2Rel, 0.0f, 1.0f, 500, 500, 11);
		
	}
	
	private void checkForSubmitActivatel1q3()
	{
		int visibility=2;
		Assets.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q3OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q3OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q3OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q3OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(submitl1eq3Rel, 0.0f, 1.0f, 500, 500, 12);
		
	}
	
	private void checkForSubmitActivatel1q4()
	{
		int visibility=2;
		Assets.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q4OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q4OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q4OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q4OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(submitl1eq4Rel, 0.0f, 1.0f, 500, 500, 13);
		
	}
	private void checkForSubmitActivatel1q5()
	{
		int visibility=2;
		Assets.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q5OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q5OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q5OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q5OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(submitl1eq5Rel, 0.0f, 1.0f, 500, 500, 14);
		
	}
private void checkForSubmitActivatel1q6()
	{
		int visibility=2;
		Assets.newBuilderWithString("innn counter").append(counter).toString();
		runAnimationFade(l1q6OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q6OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q6OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(l1q6OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
		runAnimationFade(submitl1eq6Rel, 0.0f, 1.0f, 500, 500, 15);
		
	}
private void checkForSubmitActivatel1q7()
{
	// Question 7 fades only options 0 to 2, so its array needs at least three slots.
	int visibility=2;
	Assets.newBuilderWithString("innn counter").append(counter).toString();
	runAnimationFade(l1q7OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q7OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q7OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(submitl1eq7Rel, 0.0f, 1.0f, 500, 500, 16);
	
}

private void checkForSubmitActivatel1q8()
{
	// Question 8 fades options 0 to 4, so its array needs at least five slots. With fewer, the
	// fifth fade throws an ArrayIndexOutOfBoundsException before the submit layout fades in.
	int visibility=2;
	Assets.newBuilderWithString("innn counter").append(counter).toString();
	runAnimationFade(l1q8OptionTxtVw[0], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q8OptionTxtVw[1], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q8OptionTxtVw[2], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q8OptionTxtVw[3], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(l1q8OptionTxtVw[4], 1.0f, 0.0f, 200, 200, visibility);
	runAnimationFade(submitl1eq8Rel, 0.0f, 1.0f, 500, 500, 17);
	
}
	
}
