/*
 * Shows a three-option question with a submit button and an explanation line kept invisible until
 * submit. Picking an option records its number in selectedAns, restores every option to its
 * default look, highlights the pick and enables submit. Submit fades the explanation in, locks the
 * options and hides itself. It always marks op_2 green, and marks op_1 or op_3 red if that was the
 * pick. Audio starts when the view is built, and a screen-destroy listener disposes the view and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l09_t02_02_01_b extends DisposableRelativeLayout {
	/********************************
	 * VARIABLE DECLARATIONS *
	 ********************************/
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public Context mycontext;
	public LinearLayout option_list;
	/**
	 * All four are found by id in the inflated layout, and every handler below assumes none is
	 * null.
	 */
	public TextView op_1, op_2, op_3, submit_btn;
	public TextView explanation;

	/********************************
	 * CONSTRUCTORS SEGMENT *
	 ********************************/
	public CustomView_l09_t02_02_01_b(Context context) {
		super(context);
		mycontext = context;

		inflator = (LayoutInflater) mycontext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l09_t2_02_01_b, null);
		// The inflated tree is added to this view, so the findViewById calls below can reach it.
		addView(rootContainer);

		explanation = (TextView)findViewById (R.id.explanation);
		// Alpha 0 hides the explanation while it keeps its place in the layout; submit later fades
		// it to 1.
		explanation.setAlpha(0);
		SpannableString spantext = new SpannableString("Thus, a \u221d F");
		// The string is 11 characters long, so positions 6 to 11 cover "a ∝ F", the part given the
		// 1.66 size factor.
		ViewHelper.setRelativeSizeSpanOnString(1.66f, spantext, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		explanation.setText(spantext);


		option_list = (LinearLayout) findViewById(R.id.option_list);

		op_1 = (TextView) findViewById(R.id.op_1);

		op_2 = (TextView) findViewById(R.id.op_2);

		op_3 = (TextView) findViewById(R.id.op_3);


		// Puts all options in the unselected look before any listener is attached.
		reset_others();

		op_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// reset_others repaints all three options, so it must run before the clicked one
				// is highlighted or the highlight would be undone; the same order holds in the
				// other two option listeners.
				selectedAns = 1;
				reset_others();
				v.setBackground(ResourceUtil
						.createColorStateDrawable("#1b0920",
								"#1b0920", 5.0f));
				((TextView)v).setTextColor(Color.parseColor("#ffffff"));

				set_btn_enable();
			}
		});

		op_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				selectedAns = 2;
				reset_others();
				v.setBackground(ResourceUtil
						.createColorStateDrawable("#1b0920",
								"#1b0920", 5.0f));
				((TextView)v).setTextColor(Color.parseColor("#ffffff"));

				set_btn_enable();
			}
		});

		op_3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				selectedAns = 3;
				reset_others();
				v.setBackground(ResourceUtil
						.createColorStateDrawable("#1b0920",
								"#1b0920", 5.0f));
				((TextView)v).setTextColor(Color.parseColor("#ffffff"));

				set_btn_enable();
			}
		});

		submit_btn = (TextView) findViewById(R.id.submit_btn);

		submit_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fades the explanation from 0 to 1 over 200 ms with no delay.
				runAnimationFade(explanation,0.0f,1.0f,200,0);
				// Disabled options no longer fire their click listeners, so the answer cannot
				// change after submit; GONE also frees submit's layout space.
				setEnableAllAnswerBtns(false);
				submit_btn.setVisibility(View.GONE);
				// op_2 is painted as correct whatever was picked. If selectedAns is 2, nothing
				// turns red. If it is 3, op_2 turns green and op_3 turns red.
				op_2.setBackground(ResourceUtil
						.createColorStateDrawable("#30a935",
								"#30a935", 5.0f));
				op_2.setTextColor(Color.parseColor("#ffffff"));

				if(selectedAns == 1) {
					op_1.setBackground(ResourceUtil
							.createColorStateDrawable("#e53935",
									"#e53935", 5.0f));
					op_1.setTextColor(Color.parseColor("#ffffff"));

				} else if(selectedAns == 3) {
					op_3.setBackground(ResourceUtil
							.createColorStateDrawable("#e53935",
									"#e53935", 5.0f));
					op_3.setTextColor(Color.parseColor("#ffffff"));

				}
			}
		});


		// Submit stays disabled until an option is clicked, so selectedAns is 1, 2 or 3 whenever
		// the submit listener runs.
		set_btn_disable();


		// Starts the narration as soon as the view is built; id 1 selects its case in the
		// completion switch.
		playAudio(1,"cbse_g09_s02_l09_t2_02_01_b");

		// When the screen is destroyed, this view's resources are disposed and the shared media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener (){

			@Override
			public void onScreenDestroy (){
				CustomView_l09_t02_02_01_b.this.disposeAll ();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * 0 means nothing has been picked. Field initializers run before the constructor body, so this
	 * value is already 0 when the listeners are attached.
	 */
	public int selectedAns = 0;

	/**
	 * Restores the default background and dark text on all three options; each option click calls
	 * this before highlighting its own view.
	 */
	private void reset_others() {

		op_1.setBackground(ResourceUtil
				.createColorStateDrawable("#ffffff",
						"#b8a9bd", 5.0f));
		op_2.setBackground(ResourceUtil
				.createColorStateDrawable("#ffffff",
						"#b8a9bd", 5.0f));
		op_3.setBackground(ResourceUtil
				.createColorStateDrawable("#ffffff",
						"#b8a9bd", 5.0f));

		op_1.setTextColor(Color.parseColor("#37474f"));
		op_2.setTextColor(Color.parseColor("#37474f"));
		op_3.setTextColor(Color.parseColor("#37474f"));


	}

	/**
	 * Only setEnabled(false) stops clicks; the dim colors just show the disabled state.
	 */
	private void set_btn_disable() {

		submit_btn.setEnabled(false);
		submit_btn.setBackground(ResourceUtil
				.createColorStateDrawable("#7E386A",
						"#7E386A", 4.0f));
		submit_btn.setTextColor(Color.parseColor("#87658A"));


	}

	/**
	 * Re-enables clicks and swaps in the brighter two-color background with white text.
	 */
	private void set_btn_enable() {

		submit_btn.setEnabled(true);
		submit_btn.setBackground(ResourceUtil
				.createColorStateDrawable("#d81b60",
						"#f06292", 4.0f));
		submit_btn.setTextColor(Color.parseColor("#ffffff"));
	}


	/**
	 * ResourceUtil plays the named audio. On completion, the player passed in is released and
	 * audioId chooses any follow-up, with none for 1.
	 */
	public void playAudio(final int audioId,String no){

		ResourceUtil.playAudio(no, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();

				switch(audioId){
				case 1:
					break;
				}
			}
		});
	}

	/**
	 * Wraps one alpha animator in a set; the set's duration and start delay, both in milliseconds,
	 * apply to that animator.
	 */
	public void runAnimationFade(View v, float fromAlpha, float toAlpha, int duration, int delay){
		AnimatorSet animation = new AnimatorSet ();
	    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v,"alpha",fromAlpha,toAlpha);

	    animation.play(objectAnimator);
	    animation.setDuration (duration);
	    animation.setStartDelay (delay);
	    animation.start();
	}

	/**
	 * Sets the enabled state of all three options at once.
	 */
	public void setEnableAllAnswerBtns(boolean state){
		op_1.setEnabled(state);
		op_2.setEnabled(state);
		op_3.setEnabled(state);
	}
}
