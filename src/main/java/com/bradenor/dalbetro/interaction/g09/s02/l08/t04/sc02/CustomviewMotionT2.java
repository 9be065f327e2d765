/*
 * Runs a four-question screen of kinematics word problems. The constructor inflates the layout,
 * wires the click listeners and shows the first problem, and the three choice views stay disabled
 * until the intro audio ends. A tap on a choice dispatches on current_question to one
 * solution_bN_qM method, which hides all working lines and fades in one set of them through
 * runAnimationFade. The a_flag passed with the last fade decides the outcome: 1 colors
 * selectedButton red and re-enables the change and solution controls, and 2 colors it green and
 * reveals the next control. Tapping next calls show_next_question, which advances counter and
 * picks the following problem.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t04.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Random;

public class CustomviewMotionT2 extends DisposableRelativeLayout {
	
	public RelativeLayout rootContainer;
	
	public LayoutInflater inflator;
	
	public RelativeLayout left_con;
	public RelativeLayout header;
	
	public TextView q_inst;
	
	public TextView q1;
	public TextView q2;
	public TextView q3;
	public RelativeLayout q4;
	
	
	public TextView b1_l1;
	public TextView b1_l2;
	public TextView b1_l3;
	public RelativeLayout b1_l4;
	public TextView b1_l5;
	
	/**
	 * Upper and lower parts of the fraction shown in b1_l4; solution_b1_q4 sets them to 60 m/s
	 * over 400 s.
	 */
	public TextView b1_l4_t_up;
	public TextView b1_l4_t_lower;
	
	public RelativeLayout b2_l1;
	public RelativeLayout b2_l2;
	public RelativeLayout b2_l3;
	
	public TextView b2_l4;
	public TextView b2_l5;
	/**
	 * Two text pieces of the b2_l2 working line; each solution_b2 method that shows b2_l2 rewrites
	 * them for its own problem before fading the line in.
	 */
	public TextView b2_l2_t1;
	public TextView b2_l2_t3;
	
	public TextView b3_l1;
	public TextView b3_l2;
	public RelativeLayout b3_l3;
	public RelativeLayout b3_l4;
	public TextView b3_l5;
	
	/**
	 * current_question holds the number of the problem now shown (1 to 4, read from
	 * question_array), and every click handler switches on it; it is 0 until the constructor's
	 * first show_next_question call. counter counts the problems shown so far and serves as the
	 * next index into question_array. It reaches 4 after the last problem, and the green-result
	 * callback checks for that value to remove the navigation controls.
	 */
	public int current_question,counter=0;
	
	/**
	 * Maps display position to problem number. show_next_question reads the entry at counter, so
	 * with this order the problems appear as 1, 2, 3, 4; only the values 1 to 4 match a switch
	 * case in the handlers.
	 */
	public int question_array[] = {1,2,3,4};
	
	public TextView btn_1;
	public RelativeLayout btn_2;
	public TextView btn_3;
	
	public TextView btn_equation;
	public TextView btn_next;
	public TextView btn_solution;
	
	public RelativeLayout border_change_eq;
	public RelativeLayout border_solution;
	public RelativeLayout border_next;
	
	/**
	 * The choice view that the result callbacks in runAnimationFade recolor. Every click handler
	 * assigns it before calling a solution method, so a flagged fade never ends before it is set.
	 */
	public View selectedButton;
	
	
	public CustomviewMotionT2(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflated with a null parent and then added by hand, so the findViewById calls below
		// search this view's own tree.
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l08_t04_sc_t2, null);
		
		addView(rootContainer);
		
		header 			= (RelativeLayout) findViewById(R.id.header);
		
		q_inst 			= (TextView)findViewById(R.id.q_inst);
		

		left_con 		= (RelativeLayout) findViewById(R.id.left_con);
		q1 				= (TextView)findViewById(R.id.q1);
		q2 				= (TextView)findViewById(R.id.q2);
		q3 				= (TextView)findViewById(R.id.q3);
		q4 				= (RelativeLayout)findViewById(R.id.q4);
		
		b1_l1 			= (TextView)findViewById(R.id.b1_l1);
		b1_l2 			= (TextView)findViewById(R.id.b1_l2);
		b1_l3 			= (TextView)findViewById(R.id.b1_l3);
		
		b1_l4 			= (RelativeLayout)findViewById(R.id.b1_l4);
		b1_l5 			= (TextView)findViewById(R.id.b1_l5);
		
		b1_l4_t_up 		= (TextView)findViewById(R.id.b1_l4_t_up);
		b1_l4_t_lower 	= (TextView)findViewById(R.id.b1_l4_t_lower);
		
		
		
		b2_l1 			= (RelativeLayout)findViewById(R.id.b2_l1);
		b2_l2 			= (RelativeLayout)findViewById(R.id.b2_l2);
		b2_l3 			= (RelativeLayout)findViewById(R.id.b2_l3);
		
		b2_l4 			= (TextView)findViewById(R.id.b2_l4);
		b2_l5 			= (TextView)findViewById(R.id.b2_l5);
		
		b2_l2_t1 		= (TextView)findViewById(R.id.b2_l2_t1);
		b2_l2_t3		= (TextView)findViewById(R.id.b2_l2_t3);
		
		
		
		b3_l1 			= (TextView)findViewById(R.id.b3_l1);
		b3_l2 			= (TextView)findViewById(R.id.b3_l2);
		
		b3_l3 			= (RelativeLayout)findViewById(R.id.b3_l3);
		b3_l4 			= (RelativeLayout)findViewById(R.id.b3_l4);
		b3_l5 			= (TextView)findViewById(R.id.b3_l5);
		
		
		 current_question = 0;
		
		btn_1 			= (TextView)findViewById(R.id.btn_1);
		btn_2 			= (RelativeLayout)findViewById(R.id.btn_2);
		btn_3 			= (TextView)findViewById(R.id.btn_3);
		
		// Must follow the three lookups above, because reset_btn_bg dereferences btn_1 to btn_3.
		reset_btn_bg();
		
		border_change_eq = (RelativeLayout)findViewById(R.id.border_change_eq);
		border_change_eq.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 5.0f));
		
		border_solution = (RelativeLayout)findViewById(R.id.border_solution);
		border_solution.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 5.0f));
		
		border_next =  (RelativeLayout)findViewById(R.id.border_next);
		border_next.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 5.0f));
		
		// Change and solution start greyed and disabled; they come back only when a red result
		// ends in runAnimationFade.
		disable_it(border_change_eq);
		disable_it(border_solution);
		
		btn_equation = (TextView)findViewById(R.id.btn_equation);
		btn_equation.setBackground(ResourceUtil.createColorStateDrawable("#018390", "#018390", 5.0f));
		
		btn_next = (TextView)findViewById(R.id.btn_next);
		btn_next.setBackground(ResourceUtil.createColorStateDrawable("#018390", "#018390", 5.0f));
		
		btn_solution =  (TextView)findViewById(R.id.btn_solution);
		btn_solution.setBackground(ResourceUtil.createColorStateDrawable("#018390", "#018390", 5.0f));
		
		// Shows the full working for the current problem with the right choice marked. Each case
		// assigns selectedButton the choice whose solution method ends with a flag-2 fade, so the
		// final callback turns it green. For example, problem 2 selects btn_3 and runs
		// solution_b3_q2.
		border_solution.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				disable_all_btns();
				
				switch (current_question) {
				case 1:
					selectedButton = btn_1;
					solution_b1_q1();
					break;
				case 2:
					selectedButton = btn_3;
					solution_b3_q2();
					break;
				case 3:
					selectedButton = btn_2;
					solution_b2_q3();
					break;
				case 4:
					selectedButton = btn_1;
					solution_b1_q4();
					break;
				default:
					break;
				}
				
			}
		});
		
		border_change_eq.setEnabled(false);
		// Lets the learner try again after a wrong choice: it unlocks and recolors the three
		// choices and greys itself, while border_solution stays as the red-result callback left
		// it.
		border_change_eq.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				enable_all_btns();
				reset_btn_bg();
				
				disable_it(border_change_eq);
				
			}
		});
		
		// Each choice handler records itself as selectedButton, paints the pressed color and locks
		// all three choices before running the working for that choice and problem. The choices
		// come back only through the change control or the next problem.
		btn_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectedButton = btn_1;
				selectedButton.setBackgroundColor(Color.parseColor("#4e342e"));
				
				disable_all_btns();
				
				switch (current_question) {
				case 1:
					solution_b1_q1();
					break;
				case 2:
					solution_b1_q2();
					break;
				case 3:
					solution_b1_q3();
					break;
				case 4:
					solution_b1_q4();
					break;
				default:
					break;
				}
				
				
			}
		});
		
		btn_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectedButton = btn_2;
				selectedButton.setBackgroundColor(Color.parseColor("#4e342e"));
				
				disable_all_btns();
				
				switch (current_question) {
				case 1:
					solution_b2_q1();
					break;
				case 2:
					solution_b2_q2();
					break;
				case 3:
					solution_b2_q3();
					break;
				case 4:
					solution_b2_q4();
					break;
				default:
					break;
				}
			}
		});
		
		btn_3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectedButton = btn_3;
				selectedButton.setBackgroundColor(Color.parseColor("#4e342e"));
				
				disable_all_btns();
				
				switch (current_question) {
				case 1:
					disable_it(border_solution);
					disable_it(border_change_eq);
					solution_b3_q1();
					break;
				case 2:
					solution_b3_q2();
					break;
				case 3:
					solution_b3_q3();
					break;
				case 4:
					solution_b3_q4();
					break;
				default:
					break;
				}
				
			}
		});
		
		
		// Clears the previous working, shows the next problem using counter as the index, then
		// hides itself until the next green result calls get_next.
		border_next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				hide_all();
				show_next_question(counter);
				
				border_next.setVisibility(View.GONE);
			}
		});
		
		show_next_question(counter);
		
		// show_next_question has just unlocked the choices; they are locked again here until the
		// completion callback in playAudio unlocks them.
		btn_1.setEnabled(false);
		btn_2.setEnabled(false);
		btn_3.setEnabled(false);
		
		// Index 1 is the only value for which the completion callback in playAudio unlocks the
		// choices.
		playAudio(1, "cbse_g09_s02_l08_t2");
		
		// On screen teardown the inherited disposeAll runs and the shared media player is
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
	 * Greys a control to half opacity and turns off its clicks; enable_it restores full opacity
	 * and clicks, so the look of the change, solution and next controls matches whether they
	 * respond.
	 */
	private void disable_it(RelativeLayout layout_obj)
	{
		layout_obj.setEnabled(false);
		layout_obj.setAlpha(0.5f);
	}
	
	private void enable_it(RelativeLayout layout_obj)
	{
		layout_obj.setEnabled(true);
		layout_obj.setAlpha(1.0f);
	}
	
	/**
	 * Only makes the next control visible; the green-result callback enables it separately.
	 */
	private void get_next()
	{
		border_next.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * Hides all fifteen working lines of the three blocks, so that each solution method starts
	 * from an empty working area; the question texts are left alone.
	 */
	private void hide_all() 
	{
		b1_l1.setVisibility(View.GONE);
		b1_l1.clearAnimation();
		
		
		b1_l2.setVisibility(View.GONE);
		b1_l2.clearAnimation();
		
		b1_l3.setVisibility(View.GONE);
		b1_l3.clearAnimation();
		
		b1_l4.setVisibility(View.GONE);
		b1_l4.clearAnimation();
		
		b1_l5.setVisibility(View.GONE);
		b1_l5.clearAnimation();
		
		b2_l1.setVisibility(View.GONE);
		b2_l1.clearAnimation();
		
		b2_l2.setVisibility(View.GONE);
		b2_l2.clearAnimation();
		
		b2_l3.setVisibility(View.GONE);
		b2_l3.clearAnimation();
		
		b2_l4.setVisibility(View.GONE);
		b2_l4.clearAnimation();
		
		b2_l5.setVisibility(View.GONE);
		b2_l5.clearAnimation();
		
		b3_l1.setVisibility(View.GONE);
		b3_l1.clearAnimation();
		
		b3_l2.setVisibility(View.GONE);
		b3_l2.clearAnimation();
		
		b3_l3.setVisibility(View.GONE);
		b3_l3.clearAnimation();
		
		b3_l4.setVisibility(View.GONE);
		b3_l4.clearAnimation();
		
		b3_l5.setVisibility(View.GONE);
		b3_l5.clearAnimation();
		
		
		
		
	}

	/**
	 * Restores the two-color state drawable on each choice, replacing the solid color set on a tap
	 * and by the result callbacks.
	 */
	private void reset_btn_bg() {
		btn_1.setBackground(ResourceUtil.createColorStateDrawable("#4e342e", "#a1887f", 0.0f));
		btn_2.setBackground(ResourceUtil.createColorStateDrawable("#4e342e", "#a1887f", 0.0f));
		btn_3.setBackground(ResourceUtil.createColorStateDrawable("#4e342e", "#a1887f", 0.0f));
		
		
	}
	
	
	/**
	 * Shuffles in place with a Fisher–Yates pass: walking i down from the last index to 1, it
	 * swaps ar[i] with a random index in 0..i. For a length-4 array it draws from 0..3, then 0..2,
	 * then 0..1. Arrays of length 0 or 1 are left unchanged, and a null array throws on ar.length.
	 */
	public static void shuffleArray(int[] ar)
	  {
	    Random rnd = new Random();
	    for (int i = ar.length - 1; i > 0; i--)
	    {
	      int index = rnd.nextInt(i + 1);
	      // Simple swap
	      int temp = ar[index];
	      ar[index] = ar[i];
	      ar[i] = temp;
	    }
	  }
	
	private void solution_b1_q1() {
		
		
		hide_all();
		// Rewrites the problem text with its given values highlighted; solution_b2_q1 and
		// solution_b3_q1 set the same wording.
		q1.setText(Html.fromHtml("A car, travelling at a velocity of <font color=\"#ff7043\"><b>12 m/s</b></font>, increases it " +
				"to <font color=\"#ff7043\"><b>18 m/s</b></font> in <font color=\"#ff7043\"><b>4 seconds</b></font>." +
				" Calculate its acceleration."));

		b1_l1.setVisibility(View.VISIBLE);
		b1_l2.setVisibility(View.VISIBLE);
		b1_l2.setAlpha(0.0f);
		
		b1_l3.setVisibility(View.VISIBLE);
		b1_l3.setAlpha(0.0f);
		
		b1_l4.setVisibility(View.VISIBLE);
		b1_l4.setAlpha(0.0f);
		
		b1_l5.setVisibility(View.VISIBLE);
		b1_l5.setAlpha(0.0f);
		
		runAnimationFade(b1_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b1_l2, 0.0f, 1.0f, 1000, 1000,0);
		runAnimationFade(b1_l3, 0.0f, 1.0f, 1000, 2000,0);
		runAnimationFade(b1_l4, 0.0f, 1.0f, 1000, 3000,0);
		
		runAnimationFade(b1_l5, 0.0f, 1.0f, 1000, 4000,2);
		
	}
	
	
	
	/**
	 * Wrong-choice working for problem 2. It shows two lines, the second with its text replaced,
	 * and puts flag 1 on the last fade, so after about 2 seconds the choice turns red and the
	 * change and solution controls return.
	 */
	private void solution_b1_q2() {
		
		q2.setText(Html.fromHtml("A delivery van is traveling at a velocity of " +
				"<font color=\"#ff7043\"><b>24 m/s.</b></font>" +
				" If the destination delivery point is <font color=\"#ff7043\"><b>96 m</b></font> away, what should be the uniform acceleration applied on the van."));
		
		hide_all();
		
		b1_l1.setVisibility(View.VISIBLE);
		
		b1_l2.setVisibility(View.VISIBLE);
		b1_l2.setText("⇒0 = 24 m/s + at");
		b1_l2.setAlpha(0.0f);
		
		runAnimationFade(b1_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b1_l2, 0.0f, 1.0f, 1000, 1000,1);
		
	}
	
	/**
	 * Wrong-choice working for problem 3, in the same two-line, flag-1 form.
	 */
	private void solution_b1_q3() {
		
		q3.setText(Html.fromHtml("A truck that was running at a velocity of <font color=\"#ff7043\"><b>40 m/s</b></font>" +
				" gained acceleration and travelled for <font color=\"#ff7043\"><b>400 m</b></font> in " +
				"<font color=\"#ff7043\"><b>8 seconds</b></font>, Calculate its acceleration in this duration."));
		
		hide_all();
		
		b1_l1.setVisibility(View.VISIBLE);
		
		b1_l2.setVisibility(View.VISIBLE);
		b1_l2.setText("⇒v = 40 m/s + a × 8 s");
		b1_l2.setAlpha(0.0f);
		
		runAnimationFade(b1_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b1_l2, 0.0f, 1.0f, 1000, 1000,1);
		
	}
	
	/**
	 * Correct working for problem 4. The fraction line b1_l4 shows (120 − 60) m/s over 400 s, that
	 * is 60 / 400 = 0.15 m/s², the value b1_l5 ends on. The texts are set here because the other
	 * first-block methods write different texts into the same lines.
	 */
	private void solution_b1_q4() {
		
		hide_all();
		
		b1_l1.setVisibility(View.VISIBLE);
		
		b1_l2.setVisibility(View.VISIBLE);
		b1_l2.setAlpha(0.0f);
		b1_l2.setText("⇒120 m/s = 60 m/s + a × 400 s");
		
		
		b1_l3.setVisibility(View.VISIBLE);
		b1_l3.setAlpha(0.0f);
		b1_l3.setText("⇒a × 400 s = 120 m/s - 60 m/s");
		
		b1_l4.setVisibility(View.VISIBLE);
		b1_l4.setAlpha(0.0f);
		b1_l4_t_up.setText("60 m/s");
		b1_l4_t_lower.setText("400 s");
		
		b1_l5.setVisibility(View.VISIBLE);
		b1_l5.setAlpha(0.0f);
		b1_l5.setText("⇒a = 0.15 m/s²");
		
		runAnimationFade(b1_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b1_l2, 0.0f, 1.0f, 1000, 1000,0);
		runAnimationFade(b1_l3, 0.0f, 1.0f, 1000, 2000,0);
		runAnimationFade(b1_l4, 0.0f, 1.0f, 1000, 3000,0);
		
		runAnimationFade(b1_l5, 0.0f, 1.0f, 1000, 4000,2);
		
	}
	
	
	/**
	 * Wrong-choice working for problem 1 from the second block; it ends red through flag 1.
	 */
	private void solution_b2_q1() {
		
		hide_all();
		
		q1.setText(Html.fromHtml("A car, travelling at a velocity of <font color=\"#ff7043\"><b>12 m/s</b></font>, increases it" +
				" to <font color=\"#ff7043\"><b>18 m/s</b></font> in <font color=\"#ff7043\"><b>4 seconds</b></font>." +
				" Calculate its acceleration."));

		b2_l1.setVisibility(View.VISIBLE);
		b2_l2.setVisibility(View.VISIBLE);
		b2_l2.setAlpha(0.0f);
		
		runAnimationFade(b2_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b2_l2, 0.0f, 1.0f, 1000, 1000,1);
		
	}
	
	
	private void solution_b2_q2() {
		
		q2.setText(Html.fromHtml("A delivery van is traveling at a velocity of <font color=\"#ff7043\"><b>24 m/s.</b></font> " +
				"If the destination delivery point is <font color=\"#ff7043\"><b>96 m</b></font> away, what should be the" +
				" uniform acceleration applied on the van."));
		
		hide_all();
		b2_l1.setVisibility(View.VISIBLE);
		b2_l2.setVisibility(View.VISIBLE);
		b2_l2.setAlpha(0.0f);
		
		b2_l2_t1.setText("⇒ 96 m = 24 m/s × t + ");
		b2_l2_t3.setText(" at²");
		
		runAnimationFade(b2_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b2_l2, 0.0f, 1.0f, 1000, 1000,1);
		
	}
	
	/**
	 * Correct working for problem 3 from the second block; five lines fade in over about 5 seconds
	 * and end green through flag 2.
	 */
	private void solution_b2_q3() {
		
		hide_all();
		
		b2_l1.setVisibility(View.VISIBLE);
		b2_l2.setVisibility(View.VISIBLE);
		b2_l2.setAlpha(0.0f);
		
		b2_l3.setVisibility(View.VISIBLE);
		b2_l3.setAlpha(0.0f);
		
		b2_l4.setVisibility(View.VISIBLE);
		b2_l4.setAlpha(0.0f);
		
		b2_l5.setVisibility(View.VISIBLE);
		b2_l5.setAlpha(0.0f);
		
		b2_l2_t1.setText("⇒400 m = 40 m/s × 8 s + ");
		b2_l2_t3.setText(" a (8 s)²");
		runAnimationFade(b2_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b2_l2, 0.0f, 1.0f, 1000, 1000,0);
		runAnimationFade(b2_l3, 0.0f, 1.0f, 1000, 2000,0);
		runAnimationFade(b2_l4, 0.0f, 1.0f, 1000, 3000,0);
		
		runAnimationFade(b2_l5, 0.0f, 1.0f, 1000, 4000,2);
		
	}
	
	/**
	 * Wrong-choice working for problem 4 from the second block; it ends red through flag 1.
	 */
	private void solution_b2_q4() {
		hide_all();
		b2_l1.setVisibility(View.VISIBLE);
		b2_l2.setVisibility(View.VISIBLE);
		b2_l2.setAlpha(0.0f);
		
		b2_l2_t1.setText("⇒s = 60 m/s × 400 s + ");
		b2_l2_t3.setText(" a × 400 s²");
		
		runAnimationFade(b2_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b2_l2, 0.0f, 1.0f, 1000, 1000,1);
	}
	
	/**
	 * Wrong-choice working for problem 1 from the third block; it ends red through flag 1.
	 */
	private void solution_b3_q1() {
		hide_all();
		

		q1.setText(Html.fromHtml("A car, travelling at a velocity of <font color=\"#ff7043\"><b>12 m/s</b></font>, increases it " +
				"to <font color=\"#ff7043\"><b>18 m/s</b></font> in <font color=\"#ff7043\"><b>4 seconds</b></font>." +
				" Calculate its acceleration."));

		b3_l1.setVisibility(View.VISIBLE);
		
		b3_l2.setVisibility(View.VISIBLE);
		b3_l2.setAlpha(0.0f);
		
		runAnimationFade(b3_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b3_l2, 0.0f, 1.0f, 1000, 1000,1);

		
	}
	
	/**
	 * Correct working for problem 2, reached both from btn_3 and from the solution control. The
	 * equation line starts from a final speed of 0 and an initial speed of 24 m/s over 96 m, and
	 * the fade ends green through flag 2.
	 */
	private void solution_b3_q2() {
		disable_it(border_solution);
		q2.setText(Html.fromHtml("A delivery van is traveling at a velocity of <font color=\"#ff7043\"><b>24 m/s.</b></font> " +
				"If the destination delivery point is <font color=\"#ff7043\"><b>96 m</b></font> away, what should be the" +
				" uniform acceleration applied on the van."));
		
		hide_all();
		b3_l1.setVisibility(View.VISIBLE);
		
		b3_l2.setVisibility(View.VISIBLE);
		b3_l2.setAlpha(0.0f);
		
		b3_l3.setVisibility(View.VISIBLE);
		b3_l3.setAlpha(0.0f);
		
		b3_l4.setVisibility(View.VISIBLE);
		b3_l4.setAlpha(0.0f);
		
		b3_l5.setVisibility(View.VISIBLE);
		b3_l5.setAlpha(0.0f);
		
		b3_l2.setText("⇒(0 m/s)² - (24 m/s)² =  2 × a × 96 m");
		
		runAnimationFade(b3_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b3_l2, 0.0f, 1.0f, 1000, 1000,0);
		runAnimationFade(b3_l3, 0.0f, 1.0f, 1000, 2000,0);
		runAnimationFade(b3_l4, 0.0f, 1.0f, 1000, 3000,0);
		
		runAnimationFade(b3_l5, 0.0f, 1.0f, 1000, 4000,2);
		
	}
	
	private void solution_b3_q3() {
		
		
		q3.setText(Html.fromHtml("A truck that was running at a velocity of <font color=\"#ff7043\"><b>40 m/s</b></font>" +
				" gained acceleration and travelled for " +
				"<font color=\"#ff7043\"><b>400 m</b></font> in <font color=\"#ff7043\"><b>8</b></font> seconds, Calculate its acceleration in this duration."));
		
		hide_all();
		
		b3_l1.setVisibility(View.VISIBLE);
		
		b3_l2.setVisibility(View.VISIBLE);
		b3_l2.setAlpha(0.0f);
		
		b3_l2.setText("⇒v² - (40 m/s)² =  2 × a × 400 m");
		
		runAnimationFade(b3_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b3_l2, 0.0f, 1.0f, 1000, 1000,1);
		
	}
	
	/**
	 * Wrong-choice working for problem 4 from the third block; it ends red through flag 1.
	 */
	private void solution_b3_q4() {
		hide_all();
		b3_l1.setVisibility(View.VISIBLE);
				
		b3_l2.setVisibility(View.VISIBLE);
		b3_l2.setAlpha(0.0f);
		
		b3_l2.setText("⇒(20 m/s)² - (60 m/s)² =  2as");
		runAnimationFade(b3_l1, 0.0f, 1.0f, 1000, 0,0);
		runAnimationFade(b3_l2, 0.0f, 1.0f, 1000, 1000,1);
		
	}
	
	
	
	/**
	 * Locks the three choices without changing their look, unlike disable_it.
	 */
	public void disable_all_btns()
	{
		btn_1.setEnabled(false);
		btn_2.setEnabled(false);
		btn_3.setEnabled(false);
	}
	
	public void enable_all_btns()
	{
		btn_1.setEnabled(true);
		btn_2.setEnabled(true);
		btn_3.setEnabled(true);
	}
	
	
	/**
	 * Hides all four problem views; show_q then makes exactly one of them visible again.
	 */
	public void hide_other_q()
	{
		q1.setVisibility(View.GONE);
		q2.setVisibility(View.GONE);
		q3.setVisibility(View.GONE);
		q4.setVisibility(View.GONE);
	}
	
	/**
	 * Plays the named clip through ResourceUtil. On completion the player passed back is released
	 * and, for index 1 only, the three choices are unlocked.
	 */
	public void playAudio(final int audioIndex,String audioFileName) {

		ResourceUtil.playAudio(audioFileName,new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if(audioIndex==1)
				{
					btn_1.setEnabled(true);
					btn_2.setEnabled(true);
					btn_3.setEnabled(true);
				}
			}
		});
	
	}
	
	
	/**
	 * Fades a view's alpha from s_alpha to e_alpha over duration ms after a delay of gap ms. Every
	 * call, whatever the flag, greys the change and solution controls, so they stay off while
	 * working animates until a flag-1 end re-enables them. The listener goes on this call's
	 * animator only, so just the view passed with a nonzero flag drives the outcome. For example,
	 * solution_b1_q1 fades b1_l5 with gap 4000 and flag 2, so its end at about 5000 ms triggers
	 * the green branch.
	 */
	public void runAnimationFade(View view, float s_alpha, float e_alpha, int duration,int gap,int a_flag) 
	{		
		AnimatorSet mAnimatorSet = new AnimatorSet();
		
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", s_alpha, e_alpha);
    	mAnimatorSet.play(animator);
		mAnimatorSet.setDuration(duration);
		mAnimatorSet.setStartDelay(gap);
		
		mAnimatorSet.start();
		
		disable_it(border_change_eq);
		disable_it(border_solution);
		
		switch (a_flag) {
		case 1:
			animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) 
				{
					
				}
				
				@Override
				public void onAnimationRepeat(Animator animation) {
				
				}
				
				@Override
				public void onAnimationEnd(Animator animation) {
				
					// Wrong result: the learner may retry or open the solution, and the chosen
					// view turns red.
					enable_it(border_change_eq);
					enable_it(border_solution);
					
					selectedButton.setBackgroundColor(Color.parseColor("#e53935"));
				}
				
				@Override
				public void onAnimationCancel(Animator animation) {
					
				}
			});
			
			break;

		case 2:
			
			animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) 
				{
					
				}
				
				@Override
				public void onAnimationRepeat(Animator animation) {
				
				}
				
				@Override
				public void onAnimationEnd(Animator animation) {
				
					// Right result: next is shown and enabled, change stays greyed, and the chosen
					// view turns green.
					get_next();
					
					enable_it(border_next);
					
					disable_it(border_change_eq);
					selectedButton.setBackgroundColor(Color.parseColor("#689f39"));
					
					
					
					// counter is 4 once the fourth problem has been shown, so this branch removes
					// every navigation control. Without it, next would call show_next_question(4)
					// and read past the four entries of question_array.
					if(counter==4)
					{
						disable_it(border_change_eq);
						disable_it(border_solution);
						disable_it(border_next);
						
						border_solution.setVisibility(View.GONE);
						border_next.setVisibility(View.GONE);
						border_change_eq.setVisibility(View.GONE);
					}
					
				}
				
				@Override
				public void onAnimationCancel(Animator animation) {
					
				}
			});
			break;
			
		default:
			break;
		}
		
    	
	}

	
	/**
	 * Animates property par1 from dp value x to dp value y. Both values are converted with
	 * getDpAsPixelX and the local names are swapped, so _y holds the start and _x the end. For
	 * example, the header moves on "y" from -200 dp to 0 dp. The start is handed to ViewHelper
	 * with gap as the delay.
	 */
	public void runAnimationTrans(View 	view, String  par1,int duration,int gap,int x,int y)
	{
		
		

		int _x = ResourceUtil.getDpAsPixelX(y);
		int _y = ResourceUtil.getDpAsPixelX(x);

		AnimatorSet mAnimatorSet = new AnimatorSet();					
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, par1,  _y,_x);
		mAnimatorSet.play(animator);
		mAnimatorSet.setDuration(duration);	
		
		ViewHelper.startDelayedWithInterpolator(mAnimatorSet, (long) gap);

	}


	/**
	 * Brings in the header and fades in the problem view picked by counter, then fades in the
	 * instructions and slides the answer panel from 832 dp to 532 dp. It then unlocks and recolors
	 * the choices, sets current_question from question_array[cur_question] and advances counter.
	 * Callers pass counter, so the fade switch on counter and the lookup agree.
	 */
	public void show_next_question(int cur_question) 
	{
		
		runAnimationTrans(header, "y", 1000, 0,-200, 0);
		runAnimationFade(header, 0f, 1.0f, 1000,0,0);
		
		switch (counter) 
		{
		case 0:
			q1.setAlpha(0.0f);
			runAnimationFade(q1, 0.0f, 1.0f, 1000, 600,0);
			
			break;
		
		case 1:
			q2.setAlpha(0.0f);
			runAnimationFade(q2, 0.0f, 1.0f, 600, 1000,0);
			
			break;

		case 2:
			q3.setAlpha(0.0f);
			runAnimationFade(q3, 0.0f, 1.0f, 600, 1000,0);
			
			break;

		case 3:
			q4.setAlpha(0.0f);
			runAnimationFade(q4, 0.0f, 1.0f, 600, 1000,0);
			
			break;
		
		default:
			
			break;
		}
		
		
		
		// Instructions and panel start at 1600 ms, when the problem text's fade ends: 600 + 1000
		// ms for the first problem and 1000 + 600 ms for the others.
		q_inst.setAlpha(0.0f);
		runAnimationFade(q_inst, 0.0f, 1.0f, 600, 1600,0);
		
		left_con.setAlpha(0.0f);
		runAnimationFade(left_con, 0.0f, 1.0f, 600, 1600,0);
		runAnimationTrans(left_con, "x", 600, 1600,832, 532);
		
		enable_all_btns();
		reset_btn_bg();
		
		current_question = question_array[cur_question];
		
		switch (current_question) 
		{
		case 1:
			show_q(q1);
			break;
			
		case 2:
			show_q(q2);
			break;
			
		case 3:
			show_q(q3);
			break;
			
		case 4:
			show_q(q4);
			break;

		default:
			break;
		}
		
		// Incremented last, so during this call counter still indexes the problem being shown.
		counter++;
		
	}
	
	public void show_q(View obj)
	{
		hide_other_q();
		obj.setVisibility(View.VISIBLE);
	}
	
	
	
}
