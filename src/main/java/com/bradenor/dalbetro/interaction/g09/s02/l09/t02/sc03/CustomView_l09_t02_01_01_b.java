/*
 * Runs an eight-question fill-in-the-blank quiz about pushing or pulling a sleigh with and without
 * friction, using three tappable option views and one submit button. Tapping an option records it
 * in selectedAns, highlights it and enables submit. The submit button alternates between two
 * states tracked by btn_state: the first reveals the answer in green and a wrong pick in red, then
 * locks the options. The second advances current_question, loads the next text and correct_option
 * through set_question, and restores neutral styling. A screen-destroy listener disposes the view
 * and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t02.sc03;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l09_t02_01_01_b extends DisposableRelativeLayout {
	public Context mycontext;
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	/**
	 * 0 means no option has been picked yet; 1 to 3 name op_1 to op_3.
	 */
	public int selectedAns = 0;
	/**
	 * Index 1 to 3 of the right option for the current question, rewritten by set_question.
	 */
	public int correct_option;
	/**
	 * One-based question number; 8 is the last question that gets a text.
	 */
	public int current_question = 1;
	public TextView submit_btn;
	public LinearLayout option_list;
	public TextView op_1, op_2, op_3;
	/**
	 * 0 waits for a submit that checks the answer; 1 shows the result and waits for "Next".
	 */
	public int btn_state = 0;

	public CustomView_l09_t02_01_01_b(Context context) {
		super(context);
		mycontext = context;
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l09_t02_01_01b, null);
		// The layout is inflated without a parent and then attached here, and the findViewById
		// lookups below search this view's children, so they must come after addView.
		this.addView(rootContainer);
		option_list = (LinearLayout) findViewById(R.id.option_list);

		// Options Onclick Listener

		op_1 = (TextView) findViewById(R.id.op_1);
		op_2 = (TextView) findViewById(R.id.op_2);
		op_3 = (TextView) findViewById(R.id.op_3);

		// Gives all three options the neutral look before any is tapped.
		reset_others();
		op_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectedAns = 1;
				// Clearing every option first keeps only the tapped one highlighted, even if
				// another was picked before.
				reset_others();
				v.setBackground(ResourceUtil.createColorStateDrawable("#1b0920",
						"#1b0920", 5));
				((TextView) v).setTextColor(Color.parseColor("#ffffff"));
				set_btn_enable();

			}
		});

		op_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectedAns = 2;
				reset_others();
				v.setBackground(ResourceUtil.createColorStateDrawable("#1b0920",
						"#1b0920", 5));
				((TextView) v).setTextColor(Color.parseColor("#ffffff"));
				set_btn_enable();

			}
		});

		op_3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectedAns = 3;
				reset_others();
				v.setBackground(ResourceUtil.createColorStateDrawable("#1b0920",
						"#1b0920", 5));
				((TextView) v).setTextColor(Color.parseColor("#ffffff"));
				set_btn_enable();

			}
		});

		// Submit Btn

		submit_btn = (TextView) findViewById(R.id.submit_btn);

		// First Question
		correct_option = 1;
		// Each tap flips btn_state, so checking and advancing always alternate.
		submit_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (btn_state == 0) {
					submit_btn.setText("Next");
					check_question();
					btn_state = 1;
					// Options are locked after checking so the marked answer cannot be changed
					// before "Next".
					setEnableAllAnswerBtns(false);
					// On the last question the button is hidden right after checking, so no "Next"
					// step follows.
					if (current_question == 8) {
						submit_btn.setVisibility(View.GONE);
					}
				} else if (btn_state == 1) {
					current_question += 1;
					set_question(current_question);
					setEnableAllAnswerBtns(true);
					submit_btn.setText("Submit");
					// selectedAns still holds the previous pick, but submit stays disabled until a
					// new option tap overwrites it and enables the button.
					set_btn_disable();
					btn_state = 0;
					reset_others();

					// Only question 8 uses the "repeatedly" wording for the first two options;
					// every other question restores the short labels.
					if (current_question == 8) {
						op_1.setText("push repeatedly");
						op_2.setText("pull repeatedly");
					} else {
						op_1.setText("push");
						op_2.setText("pull");
					}
					op_3.setText("apply no force");

				}

			}
		});

		// Submit starts disabled until the first option is tapped.
		set_btn_disable();

		playAudio(1, "cbse_g09_s02_l09_t2_01_01_a2");

		// screen destroy listener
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
	 * The right option is always marked green, and the picked one is marked red only if it
	 * differs; for example, correct 2 and picked 3 gives op_2 green and op_3 red.
	 */
	private void check_question() {

		markOption(correct_option, true);
		if (selectedAns != correct_option)
			markOption(selectedAns, false);

	}

	/**
	 * Options outside 1 to 3 return early without touching any view, so a pick of 0 changes
	 * nothing.
	 */
	private void markOption(int option, boolean isCorrect) {
		String colorHex = isCorrect ? "#30a935" : "#e53935";
		TextView targetOption = null;

		if (option == 1) {
			op_1.setBackground(ResourceUtil.createColorStateDrawable(colorHex,
					colorHex, 5));
			targetOption = op_1;
		} else if (option == 2) {
			op_2.setBackground(ResourceUtil.createColorStateDrawable(colorHex,
					colorHex, 5));
			targetOption = op_2;
		} else if (option == 3) {
			op_3.setBackground(ResourceUtil.createColorStateDrawable(colorHex,
					colorHex, 5));
			targetOption = op_3;
		} else {
			return;
		}

		targetOption.setTextColor(Color.parseColor("#ffffff"));
	}

	/**
	 * Restores all three options to white with a stroke and dark text, undoing both the selection
	 * highlight and the green or red marks.
	 */
	private void reset_others() {
		String grayColor = "#ffffff";
		String grayStroke = "#b8a9bd";
		String textColor = "#37474f";

		op_1.setBackground(ResourceUtil.createColorStateDrawable(grayColor,
				grayStroke, 5));
		op_2.setBackground(ResourceUtil.createColorStateDrawable(grayColor,
				grayStroke, 5));
		op_3.setBackground(ResourceUtil.createColorStateDrawable(grayColor,
				grayStroke, 5));

		op_1.setTextColor(Color.parseColor(textColor));
		op_2.setTextColor(Color.parseColor(textColor));
		op_3.setTextColor(Color.parseColor(textColor));
	}

	private void set_btn_disable() {
		submit_btn.setEnabled(false);
		submit_btn.setBackground(ResourceUtil.createColorStateDrawable("#7E386A",
				"#7E386A", 4));
		submit_btn.setTextColor(Color.parseColor("#87658A"));
	}

	private void set_btn_enable() {
		submit_btn.setEnabled(true);
		submit_btn.setBackground(ResourceUtil.createColorStateDrawable("#d81b60",
				"#f06292", 4));
		submit_btn.setTextColor(Color.parseColor("#ffffff"));
	}

	/**
	 * Sets correct_option and the question text for numbers 2 to 8; question 9 hides the submit
	 * button instead of setting a text.
	 */
	private void set_question(int current_question) {
		String q_text = null;

		TextView textView = (TextView) findViewById(R.id.left_text);

		if (current_question == 2) {
			// Question - 2
			correct_option = 2;
			q_text = "When there was NO FRICTION, you had to ___________________ to stop the sleigh.";
		} else if (current_question == 3) {
			// Question -3
			correct_option = 3;
			q_text = "When there was NO FRICTION, you had to ___________________ to keep it moving once it started.";
		} else if (current_question == 4) {
			// Question -4
			correct_option = 1;
			q_text = "When there was NO FRICTION, you had to ___________________ to make the sleigh move with increasing speed.";
		} else if (current_question == 5) {
			// Question -5
			correct_option = 1;
			q_text = "When there was FRICTION on the surface, you had to ___________________ to move the sleigh initially.";
		} else if (current_question == 6) {
			// Question -6
			correct_option = 1;
			q_text = "When there was FRICTION on the surface, you had to___________________ to keep the sleigh moving once it started.";
		} else if (current_question == 7) {
			// Question -7
			correct_option = 3;
			q_text = "When there was FRICTION on the surface, you had to ___________________ to stop  it  as frictional force was doing the work.";
		} else if (current_question == 8) {
			// Question -8
			correct_option = 1;
			q_text = "When there was FRICTION on the surface, you had to ___________________ to make the sleigh move with increasing speed.";
		} else if (current_question == 9) {
			submit_btn.setVisibility(View.GONE);
		}

		textView.setText(q_text);
	}

	/*
	 * Audio Player
	 */
	public void playAudio(final int id, String audioName) {
		// The completion callback releases the player passed back when the clip ends.
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();

			}
		});

	}

	/*
	 * Enable Disable Answer Options
	 */
	public void setEnableAllAnswerBtns(boolean value) {

		// Used both to lock options after checking and to unlock them for the next question.
		op_1.setEnabled(value);
		op_2.setEnabled(value);
		op_3.setEnabled(value);

	}

}
