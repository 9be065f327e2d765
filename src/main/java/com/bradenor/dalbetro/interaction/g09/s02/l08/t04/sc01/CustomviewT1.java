/*
 * Runs an eight-round quiz in which each round shows a graph image and three answer choices. The
 * user taps a choice and submits, and the code then colours the pick and the correct answer. The
 * constructor inflates the layout, shuffles the order of question ids, preloads the eight images
 * and shows the first round. The choices stay locked until the intro audio ends. All touches go
 * through onTouch: a choice records a1 and enables submit, submit calls show_answer, and next
 * calls show_next_question, which advances counter. After the eighth submit no next button
 * appears, so the quiz ends there.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t04.sc01;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Random;

public class CustomviewT1 extends DisposableRelativeLayout implements View.OnTouchListener {
	public RelativeLayout rootContainer;
	public TextView btn_1, btn_2, btn_3, submit_btn, next_btn;
	/**
	 * Id (1-8) of the question now on screen, read from question_array; show_answer uses it to
	 * pick the correct button.
	 */
	public int current_question;
	public LinearLayout shadow1, shadow2, shadow3;
	public RelativeLayout btn_border;
	public ImageView graph_img;

	/**
	 * Number of rounds shown so far, which is also the index in question_array of the next round;
	 * it is 1 during the first question and 8 during the last.
	 */
	public int counter = 0;
	// Answer button (1-3) the user picked
	public int a1;
	/**
	 * Graph images indexed by question id minus one, filled once in the constructor.
	 */
	public BitmapDrawable bitmapDrArrays[] = new BitmapDrawable[8] ;

	/**
	 * Order in which question ids are asked; it is shuffled in place once per view, so each id
	 * comes up exactly once.
	 */
	public int[] question_array = {1, 2, 3, 4, 5, 6, 7, 8};
	public RelativeLayout q1, q2;
	
	public LayoutInflater inflator;

	public CustomviewT1(Context context) {
		super(context);

		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l08_t04_sc_t1, null);
		addView(rootContainer);

		// Must run before show_next_question below, which reads question_array[0] for the first
		// round.
		shuffleArray(question_array);
		counter =0;
		current_question = 0; 

		btn_1 = (TextView) findViewById(R.id.btn_1);
		btn_2 = (TextView) findViewById(R.id.btn_2);
		btn_3 = (TextView) findViewById(R.id.btn_3);
		submit_btn = (TextView) findViewById(R.id.submit_btn);
		next_btn = (TextView) findViewById(R.id.next_btn);
		btn_border = (RelativeLayout) findViewById(R.id.btn_border);
		shadow1 = (LinearLayout) findViewById(R.id.shadow1);
		shadow2 = (LinearLayout) findViewById(R.id.shadow2);
		shadow3 = (LinearLayout) findViewById(R.id.shadow3);
		
		btn_border.setBackground(ResourceUtil.createColorStateDrawable("#00897b", "#00897b", 5));

		btn_1.setOnTouchListener(this);
		btn_2.setOnTouchListener(this);
		btn_3.setOnTouchListener(this);
		submit_btn.setOnTouchListener(this);
		next_btn.setOnTouchListener(this);
		
		graph_img = (ImageView) findViewById(R.id.graph_img);
		
		// Loads t1_graph_01 to t1_graph_08; the fixed "0" in the name only gives two-digit names
		// while the array has at most nine entries.
		for(int i = 1; i <= bitmapDrArrays.length ; i++){
			Bitmap bitmap1 = ResourceUtil.getPngBitmap("t1_graph_0" + i); 
			BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap1);
			bitmapDrArrays[i-1] = ob;
		}

		// Submit stays disabled until onTouch records a choice.
		submit_btn.setEnabled(false);

		show_next_question(counter);

		// Choices stay locked until the intro clip finishes, and playAudio re-enables them because
		// audio_num is 1; a disabled view does not pass touches to its OnTouchListener.
		disable_all_btns();

		playAudio(1, "cbse_g09_s02_l08_t1");
		
		// When the screen is torn down, the views are disposed and the shared media player is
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
	 * Makes the view visible, then scales it from (fromX, fromY) to (toX, toY) around a pivot
	 * given as fractions of its own size, e.g. 0.5f, 0.5f for its centre.
	 */
	private void alfaScaleAnimation(View animatedView, int delay, float fromX, float toX, float fromY, float toY, float pivotX, float pivotY, int duration) {
		animatedView.setVisibility(View.VISIBLE);
		
		ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		animation.setDuration(duration);
		
		AnimationSet animationSet = ViewHelper.createAnimationSet(animation, delay, true, false);
		ViewHelper.addFillAndStart(animationSet, animation, true, animatedView, animationSet);
	}
	
	/**
	 * Fisher-Yates shuffle in place: walking down from the last slot, each slot i swaps with a
	 * random slot from 0 to i; arrays of length 0 or 1 are left as they are.
	 */
	public static void shuffleArray(int[] ar) {
		Random rnd = new Random();
		for (int i = ar.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			// Simple swap
			int a = ar[index];
			ar[index] = ar[i];
			ar[i] = a;
		}
	}

	public void disable_all_btns(){
		btn_1.setEnabled(false);
		btn_2.setEnabled(false);
		btn_3.setEnabled(false);
	}

	public void enable_all_btns(){
		btn_1.setEnabled(true);
		btn_2.setEnabled(true);
		btn_3.setEnabled(true);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.btn_1:
			btn_1.setBackground(ResourceUtil.createColorStateDrawable("#3e2723", "#3e2723", 0));
			reset_bg(btn_2, btn_3);
			a1 = 1;
			submit_btn.setEnabled(true);
			break;
		case R.id.btn_2:
			btn_2.setBackground(ResourceUtil.createColorStateDrawable("#3e2723", "#3e2723", 0));
			reset_bg(btn_1, btn_3);
			a1 = 2;
			submit_btn.setEnabled(true);
			break;
		case R.id.btn_3:
			btn_3.setBackground(ResourceUtil.createColorStateDrawable("#3e2723", "#3e2723", 0));
			reset_bg(btn_1, btn_2);
			a1 = 3;
			submit_btn.setEnabled(true);
			break;
		case R.id.submit_btn:
			// Masking drops the pointer-index bits, so multi-touch action codes still match the
			// plain constants.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				v.setPressed(true);
				submit_btn.setBackground(ResourceUtil.createColorStateDrawable("#00897b",
						"#00897b", 0));
				submit_btn.setTextColor(Color.WHITE);
				return true;

			// On release the answer is revealed. If counter is still below 8 the next button is
			// offered; after the eighth round the button row is hidden for good.
			case MotionEvent.ACTION_UP:
				show_answer(a1);
				submit_btn.setVisibility(View.GONE);
				if(counter<8){
					next_btn.setVisibility(View.VISIBLE);
					next_btn.setEnabled(true);
				}else{
					btn_border.setVisibility(View.GONE);
				}
				// Locks the choices so the answer cannot change once it is revealed.
				disable_all_btns();
				
				submit_btn.setBackground(ResourceUtil.createColorStateDrawable("#CFD8DD",
						"#CFD8DD", 0));
				submit_btn.setTextColor(Color.parseColor("#00897b"));
				
				v.setPressed(false);
				return true;

			case MotionEvent.ACTION_MOVE:
				return true;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				v.setPressed(false);
				return true;
			}
			return true;

		case R.id.next_btn:

			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				v.setPressed(true);
				next_btn.setBackground(ResourceUtil.createColorStateDrawable("#00897b",
						"#00897b", 0));
				next_btn.setTextColor(Color.WHITE);
				return true;

			// Restores submit, disabled until a new pick is made, loads the next round, unlocks
			// the choices and resets all three backgrounds; the two reset_bg calls cover btn_2
			// twice.
			case MotionEvent.ACTION_UP:
				next_btn.setVisibility(View.GONE);
				next_btn.setEnabled(false);
				next_btn.setBackground(ResourceUtil.createColorStateDrawable("#CFD8DD",
						"#CFD8DD", 0));
				next_btn.setTextColor(Color.parseColor("#00897b"));
				
				submit_btn.setVisibility(View.VISIBLE);
				submit_btn.setEnabled(false);
				show_next_question(counter);
				enable_all_btns();
				reset_bg(btn_1, btn_2);
				reset_bg(btn_2, btn_3);
				v.setPressed(false);
				return true;

			case MotionEvent.ACTION_MOVE:
				return true;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				v.setPressed(false);
				return true;
			}
			return true;
		}
		return true;
	}

	/**
	 * Plays the named clip and releases its player when it completes; only audio_num 1 unlocks the
	 * choices.
	 */
	public void playAudio(int audio_num, String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mediaPlayer.release();
				if(audio_num == 1){
					enable_all_btns();
					}
		
			}
		});

	}

	/**
	 * Both buttons get the default background used for unselected choices.
	 */
	public void reset_bg(TextView btn1, TextView btn2) {
		btn1.setBackground(ResourceUtil.createColorStateDrawable("#8d6e63",
				"#8d6e63", 0));

		btn2.setBackground(ResourceUtil.createColorStateDrawable("#8d6e63",
				"#8d6e63", 0));
	}

	/**
	 * Animates the view's alpha from alpha1 to alpha2 over duration ms, starting after delay ms.
	 */
	public void runAnimationFade(View spareBgView, float alpha1, float alpha2, int duration, int delay, boolean onborder){
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(ObjectAnimator.ofFloat(spareBgView, "alpha", alpha1, alpha2));
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
	}	
	/**
	 * Animates the named property ("x" or "y" here) between two dp values, each converted to
	 * pixels with getDpAsPixelX; e.g. _y1 60 and _y2 160 move the view down by 100 dp.
	 */
	public void runAnimationTrans(View spareBgView, String ay, int duration, int delay, int _y1, int _y2){
		int _y2New = ResourceUtil.getDpAsPixelX(_y2);
		int _y1New = ResourceUtil.getDpAsPixelX(_y1);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(ObjectAnimator.ofFloat(spareBgView, ay, _y1New,  _y2New));
		animatorSet.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(animatorSet, (long) delay);
	}
	public void show_answer(int currentSelectedBtn){
		// Mark the chosen answer red, then the correct one green
		switch (currentSelectedBtn) {
		case 1:
			btn_1.setBackground(ResourceUtil.createColorStateDrawable("#e53935",
					"#e53935", 0));
			break;
		case 2:
			btn_2.setBackground(ResourceUtil.createColorStateDrawable("#e53935",
					"#e53935", 0));
			break;
		case 3:
			btn_3.setBackground(ResourceUtil.createColorStateDrawable("#e53935",
					"#e53935", 0));
			break;
		default: break;
		}
		
		// Answer key by question id: 1, 2 and 8 go to btn_2; 3 and 7 go to btn_1; 4, 5 and 6 go to
		// btn_3. Because this runs after the red marking, a correct pick ends up green.
		switch (current_question) {
		case 1:
		case 2:
		case 8:
			btn_2.setBackground(ResourceUtil.createColorStateDrawable("#388e3c",
					"#388e3c", 0));
			break;
		case 3:
		case 7:
			btn_1.setBackground(ResourceUtil.createColorStateDrawable("#388e3c",
					"#388e3c", 0));
			break;
		case 4:
		case 5:
		case 6:
			btn_3.setBackground(ResourceUtil.createColorStateDrawable("#388e3c",
					"#388e3c", 0));
			break;
		default: break;

		}
	}
	/**
	 * The counter parameter is the index into question_array and shadows the field; callers pass
	 * the field, and this.counter is incremented at the end.
	 */
	public void show_next_question(int counter) {	

		runAnimationTrans(graph_img, "x", 600, 0, -200, 50);
		runAnimationFade(graph_img, 1f, 600f, 0, 0, false);

		// Zero-duration animators first snap each button, shadow and the border to its start
		// position and hide it.
		runAnimationTrans(btn_1, "y", 0, 0, 0, 60);
		runAnimationFade(btn_1, 1f, 0f, 0, 0, false);
		runAnimationTrans(btn_2, "y", 0, 0, 0, 124);
		runAnimationFade(btn_2, 1f, 0f, 0, 0, false);
		runAnimationTrans(btn_3, "y", 0, 0, 0, 188);
		runAnimationFade(btn_3, 1f, 0f, 0, 0, false);
		
		runAnimationTrans(shadow1, "y", 0, 0, 0, 116);
		runAnimationFade(shadow1, 1f, 0f, 0, 0, false);
		runAnimationTrans(shadow2, "y", 0, 0, 0, 180);
		runAnimationFade(shadow2, 1f, 0f, 0, 0, false);
		runAnimationTrans(shadow3, "y", 0, 0, 0, 244);
		runAnimationFade(shadow3, 1f, 0f, 0, 0, false);

		runAnimationTrans(btn_border, "y", 0, 0, 0, 500);
		runAnimationFade(btn_border, 1f, 0f, 0, 0, false);

		// Then each one slides down 100 dp and fades in over 400 ms, staggered from the bottom up:
		// btn_3 and shadow3 at 0 ms, btn_2 at 200 ms, btn_1 at 400 ms, and the border last at 1000
		// ms.
		runAnimationTrans(btn_1, "y", 400, 400, 60, 160);
		runAnimationFade(btn_1, 0f, 1f, 400, 400, false);
		runAnimationTrans(btn_2, "y", 400, 200, 124, 224);
		runAnimationFade(btn_2, 0f, 1f, 400, 200, false);
		runAnimationTrans(btn_3, "y", 400, 0, 188, 288);
		runAnimationFade(btn_3, 0f, 1f, 400, 0, false);
		
		runAnimationTrans(shadow1, "y", 400, 400, 116, 216);
		runAnimationFade(shadow1, 0f, 1f, 400, 400, false);
		runAnimationTrans(shadow2, "y", 400, 200, 180, 280);
		runAnimationFade(shadow2, 0f, 1f, 400, 200, false);
		runAnimationTrans(shadow3, "y", 400, 0, 244, 344);
		runAnimationFade(shadow3, 0f, 1f, 400, 0, false);

		runAnimationTrans(btn_border, "y", 400, 1000, 400, 359);
		runAnimationFade(btn_border, 0f, 1f, 400, 1000, false);
		
		// Must come before the switch and before counter++, so the id matches the round now being
		// shown.
		current_question = question_array[counter];
		
		String output = ViewHelper.newBuilderWithString("").append(this.counter).append("-").append(current_question).toString();
		
		// Sets the three choice labels and the graph for this id; the image index is the id minus
		// one.
		switch (current_question) {
		case 1:
			btn_1.setText("At rest");
			btn_2.setText("Uniform velocity");
			btn_3.setText("Non-uniform velocity");
			graph_img.setImageDrawable(bitmapDrArrays[0]);
			break;
		case 2:
			btn_1.setText("Uniform velocity");
			btn_2.setText("Increasing velocity");
			btn_3.setText("Decreasing velocity");
			graph_img.setImageDrawable(bitmapDrArrays[1]);
			break;
		case 3:
			btn_1.setText("Varying acceleration");
			btn_2.setText("Increasing acceleration");
			btn_3.setText("Decreasing acceleration");
			graph_img.setImageDrawable(bitmapDrArrays[2]);
			break;
		case 4:
			btn_1.setText("At rest");
			btn_2.setText("Uniform velocity");
			btn_3.setText("Uniform acceleration");
			graph_img.setImageDrawable(bitmapDrArrays[3]);
			break;
		case 5:
			btn_1.setText("Varying acceleration");
			btn_2.setText("Increasing acceleration");
			btn_3.setText("Decreasing acceleration");
			graph_img.setImageDrawable(bitmapDrArrays[4]);
			break;
		case 6:
			btn_1.setText("Varying acceleration");
			btn_2.setText("Increasing acceleration");
			btn_3.setText("Decreasing acceleration");
			graph_img.setImageDrawable(bitmapDrArrays[5]);
			break;
		case 7:
			btn_1.setText("At rest");
			btn_2.setText("Uniform velocity");
			btn_3.setText("Non-uniform velocity");
			graph_img.setImageDrawable(bitmapDrArrays[6]);
			break;
		case 8:
			btn_1.setText("At rest");
			btn_2.setText("Uniform velocity");
			btn_3.setText("Non-uniform velocity");
			graph_img.setImageDrawable(bitmapDrArrays[7]);
			break;
		}
		// Advancing here keeps counter equal to the number of rounds shown, which the submit
		// handler compares with 8.
		this.counter++;

	}
}
