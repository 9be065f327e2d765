package com.bradenor.dalbetro.interaction.g07.s02.l06.t02.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Inflated screen that acts as its own click listener for every tab, arrow and answer button; all
 * of its state lives in the public fields below and is read and written by onClick and the helper
 * methods it calls.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	public Context mcontext;
	/**
	 * The four experiment tabs (chalk, melting ice, crayon, log) and the two answer buttons; the
	 * layout ids bind them, and the field names only loosely match the experiment each tab opens.
	 */
	public TextView chalkTap, meltingTap, crayontap, logTap, trueTap, falseTap;
	public ImageView nextTap, previousTap;
	/**
	 * Selected experiment, 1 to 4 in tab order, or 0 before any tab is tapped; every question,
	 * arrow and answer method branches on it and does nothing for 0.
	 */
	public int checkTap = 0;
	/**
	 * One flag per experiment, in checkTap order minus one, set after the reveal animation has run
	 * once so later visits show the panels without animating.
	 */
	public boolean[] firstTap = {false, false, false, false};
	public AnimationHelper viewAnimation = new AnimationHelper();
	/**
	 * Current statement index for each experiment: 1 to 3 for the first three, 1 to 2 for the log,
	 * which has only two statements. They are kept across tab switches, so returning to an
	 * experiment shows the statement last viewed.
	 */
	public int checkTapNum1 = 1, checkTapNum2 = 1, checkTapNum3 = 1, checkTapNum4 = 1;
	/**
	 * Per-statement flags set to 1 when True was chosen, indexed by statement index minus one;
	 * array lengths match the statement counts (3, 3, 3, 2).
	 */
	public int[] checkTChalk = {0, 0, 0}, checkTIce = {0, 0, 0}, checkTCrayons = {0, 0, 0}, checkTLog = {0, 0};
	/**
	 * Matching flags for False; for any statement at most one of its T and F flags becomes 1,
	 * since both answer methods require both flags to be 0 before setting either.
	 */
	public int[] checkFChalk = {0, 0, 0}, checkFIce = {0, 0, 0}, checkFCrayons = {0, 0, 0}, checkFLog = {0, 0};

	/**
	 * Builds the screen: inflates and attaches the layout, binds views, then unlocks the remaining
	 * controls once the intro audio finishes and registers cleanup for when the screen is
	 * destroyed.
	 */
	public CustomView(Context context) {
		super(context);
		mcontext = context;

		// Inflated without a parent, so the root's own layout params are dropped; the root must be
		// a RelativeLayout or the cast on the next line throws ClassCastException.
		View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l06_t02_sc_t2_s2, null);

		addView((RelativeLayout) view);

		chalkTap = (TextView) findViewById(R.id.chalkTap);
		meltingTap = (TextView) findViewById(R.id.meltingTap);
		crayontap = (TextView) findViewById(R.id.crayonTap);
		logTap = (TextView) findViewById(R.id.logTap);
		trueTap = (TextView) findViewById(R.id.trueTap);
		falseTap = (TextView) findViewById(R.id.falseTap);
		nextTap = (ImageView) findViewById(R.id.next);
		previousTap = (ImageView) findViewById(R.id.previous);

		// Only the chalk tab responds during the intro audio; the other listeners are added in the
		// completion callback below, so those taps are ignored until then.
		findViewById(R.id.chalkTap).setOnClickListener(this);
		// Nothing can be answered before an experiment is selected, so both answer buttons start
		// disabled.
		trueTap.setEnabled(false);
		falseTap.setEnabled(false);

		// The remaining taps become active once the intro audio has finished
		ResourceUtil.playAudio("cbse_g07_s02_l06_2_2", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer player) {
				// Registering chalkTap again replaces the listener set above with the same one, so
				// it has no extra effect.
				chalkTap.setOnClickListener(CustomView.this);
				meltingTap.setOnClickListener(CustomView.this);
				crayontap.setOnClickListener(CustomView.this);
				logTap.setOnClickListener(CustomView.this);
				trueTap.setOnClickListener(CustomView.this);
				falseTap.setOnClickListener(CustomView.this);
				nextTap.setOnClickListener(CustomView.this);
				previousTap.setOnClickListener(CustomView.this);
			}
		});
		
		// On screen teardown the view disposes its resources, releases the shared media player so
		// the intro audio cannot call back into a dead view, and locks the answer buttons.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();

				ResourceUtil.releaseMediaPlayer();

				trueTap.setEnabled(false);
				falseTap.setEnabled(false);
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
	}

	/**
	 * Central dispatcher. Tab clicks reset the screen and open an experiment, arrow clicks move
	 * the statement index, and answer clicks record an answer. Branches that break fall through to
	 * updateArrows and checktruefalseSelection, which bring the arrows and answer buttons in line
	 * with the stored index and flags; branches that return skip that refresh.
	 */
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.chalkTap:

			// hideShowTap must run first: it resets all tabs to the unselected colour and enabled
			// state, and only then is the chosen tab recoloured and disabled.
			hideShowTap();
			chalkTap.setBackgroundColor(Color.parseColor("#f7600f"));
			chalkTap.setEnabled(false);
			// checkTap has to be set before setQuestion, which picks the statement from checkTap
			// and that experiment's index.
			checkTap = 1;
			setQuestion();
			showLay(1);
			// First visit: every tab and answer button is locked while the reveal plays, and the
			// bottom bar's fade-end listener in alphaAnimation unlocks all six again. The return
			// skips the arrow and answer refresh; the index is still 1 here, because next and
			// previous only move the selected experiment's index, so hideShowTap's first-statement
			// arrow state already matches.
			if(!firstTap[0]) {

				trueTap.setEnabled(false);
				falseTap.setEnabled(false);
				chalkTap.setEnabled(false);
				meltingTap.setEnabled(false);
				crayontap.setEnabled(false);
				logTap.setEnabled(false);

				// The chalk and ice experiments have four steps, so isFour is true; crayon and log
				// use the three-panel layout.
				startViewAnimation(true, true);
				// State 1 puts the same bitmap on both answer buttons and re-enables them, so this
				// first statement starts unanswered.
				setBackGroundImage(1);
				firstTap[0] = true;
				return;
			} else
				startViewAnimation(false, true);

			break;
		// Same flow as the chalk tab, for experiment 2, which also fills the four-panel layout.
		case R.id.meltingTap:

			hideShowTap();
			meltingTap.setBackgroundColor(Color.parseColor("#f7600f"));
			meltingTap.setEnabled(false);
			showLay(2);
			checkTap = 2;
			setQuestion();
			if(!firstTap[1]) {

				trueTap.setEnabled(false);
				falseTap.setEnabled(false);
				chalkTap.setEnabled(false);
				meltingTap.setEnabled(false);
				crayontap.setEnabled(false);
				logTap.setEnabled(false);

				startViewAnimation(true, true);
				setBackGroundImage(1);
				firstTap[1] = true;
				return;
			} else 
				startViewAnimation(false, true);

			break;
		// Experiment 3 uses the three-panel layout, so showLay(3) and isFour false must go
		// together; pairing a three-panel experiment with the four-panel views would leave the
		// shown panels empty.
		case R.id.crayonTap:

			hideShowTap();
			checkTap = 3;
			setQuestion();
			crayontap.setBackgroundColor(Color.parseColor("#f7600f"));
			crayontap.setEnabled(false);
			showLay(3);
			if(!firstTap[2]) {

				trueTap.setEnabled(false);
				falseTap.setEnabled(false);
				chalkTap.setEnabled(false);
				meltingTap.setEnabled(false);
				crayontap.setEnabled(false);
				logTap.setEnabled(false);

				startViewAnimation(true, false);
				setBackGroundImage(1);
				firstTap[2] = true;
				return;
			} else
				startViewAnimation(false, false);

			break;
		// Experiment 4 has two statements; its index runs from 1 to 2 and the arrow logic uses 2
		// as its last value.
		case R.id.logTap:

			checkTap = 4;
			setQuestion();
			hideShowTap();
			logTap.setBackgroundColor(Color.parseColor("#f7600f"));
			logTap.setEnabled(false);
			showLay(4);
			if(!firstTap[3]) {

				trueTap.setEnabled(false);
				falseTap.setEnabled(false);

				startViewAnimation(true, false);

				chalkTap.setEnabled(false);
				meltingTap.setEnabled(false);
				crayontap.setEnabled(false);
				logTap.setEnabled(false);

				setBackGroundImage(1);
				firstTap[3] = true;
				return;
			} else
				startViewAnimation(false, false);

			break;
		// The answer buttons are locked before the check so a second quick tap cannot record
		// twice; the return skips checktruefalseSelection, which would otherwise redraw over the
		// bitmap just set.
		case R.id.trueTap:

			trueTap.setEnabled(false);
			falseTap.setEnabled(false);

			checkForTrue();

			return;

		case R.id.falseTap:

			trueTap.setEnabled(false);
			falseTap.setEnabled(false);

			checkForFalse();

			return;

		case R.id.next:

			next();
			// setQuestion runs after next so the text follows the new index; updateArrows below
			// then recomputes the arrow state from that index as well.
			setQuestion();

			break;

		case R.id.previous:

			previous();
			setQuestion();

			break;

		// Views with other ids are ignored and skip the refresh.
		default:
			return;
		}

		// Recomputes arrow alpha and enabled state from the current index, superseding what
		// hideShowTap, next or previous set.
		updateArrows();
		// Restores the answer buttons for the statement now shown: enabled and neutral if it is
		// unanswered, disabled and showing the stored answer if not.
		checktruefalseSelection();

	}

	/**
	 * Records a False answer for the statement at the current experiment and index. If neither
	 * flag for it is set, it enables both buttons, puts the statement's False bitmap on falseTap
	 * and sets the F flag; if it was already answered, both buttons stay disabled and nothing
	 * changes. For example, checkTap 2 with checkTapNum2 3 sets checkFIce[2] and uses
	 * l06_t2_02_18.
	 */
	public void checkForFalse() {

		trueTap.setEnabled(false);
		falseTap.setEnabled(false);

		// Each statement's bitmap here is the one checktruefalseSelection restores for an F flag:
		// state 5 where it is l06_t2_02_17 and state 4 where it is l06_t2_02_18.
		if(checkTap == 1) {
			if(checkTapNum1 == 1) {
				if(checkFChalk[0] == 0 && checkTChalk[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkFChalk[0] = 1;
				}
			} else if(checkTapNum1 == 2) {
				if(checkFChalk[1] == 0 && checkTChalk[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkFChalk[1] = 1;
				}
			} else if(checkTapNum1 == 3) {
				if(checkFChalk[2] == 0 && checkTChalk[2] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkFChalk[2] = 1;
				}
			}
		} else if(checkTap == 2) {
			if(checkTapNum2 == 1) {
				if(checkFIce[0] == 0 && checkTIce[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkFIce[0] = 1;
				}
			} else if(checkTapNum2 == 2) {
				if(checkFIce[1] == 0 && checkTIce[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkFIce[1] = 1;
				}
			} else if(checkTapNum2 == 3) {
				if(checkFIce[2] == 0 && checkTIce[2] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkFIce[2] = 1;
				}
			}
		} else if(checkTap == 3) {
			if(checkTapNum3 == 1) {
				if(checkFCrayons[0] == 0 && checkTCrayons[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkFCrayons[0] = 1;
				}
			} else if(checkTapNum3 == 2) {
				if(checkFCrayons[1] == 0 && checkTCrayons[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkFCrayons[1] = 1;
				}
			} else if(checkTapNum3 == 3) {
				if(checkFCrayons[2] == 0 && checkTCrayons[2] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkFCrayons[2] = 1;
				}
			}
		} else if(checkTap == 4) {
			// The log has only two statements, so indexes 1 and 2 are the only branches here.
			if(checkTapNum4 == 1) {
				if(checkFLog[0] == 0 && checkTLog[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkFLog[0] = 1;
				}
			} else if(checkTapNum4 == 2) {
				ViewHelper.newBuilderWithString("checkTapNum4inghnjgfh").append(checkTapNum4).toString();
				if(checkFLog[1] == 0 && checkTLog[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkFLog[1] = 1;
				}
			}
		}

	}

	/**
	 * Mirror of checkForFalse for True: same guard and same button enabling, but it sets the T
	 * flag and puts the statement's True bitmap on trueTap. For each statement the True bitmap is
	 * the other one of the two used by checkForFalse; for example, chalk statement 1 gets
	 * l06_t2_02_18 for True and l06_t2_02_17 for False.
	 */
	public void checkForTrue() {

		trueTap.setEnabled(false);
		falseTap.setEnabled(false);

		// The bitmap chosen for each statement matches checktruefalseSelection's restore for a T
		// flag: state 3 for l06_t2_02_18 and state 2 for l06_t2_02_17.
		if(checkTap == 1) {
			if(checkTapNum1 == 1) {
				if(checkFChalk[0] == 0 && checkTChalk[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkTChalk[0] = 1;
				}
			} else if(checkTapNum1 == 2) {
				if(checkFChalk[1] == 0 && checkTChalk[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkTChalk[1] = 1;
				}
			} else if(checkTapNum1 == 3) {
				if(checkFChalk[2] == 0 && checkTChalk[2] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkTChalk[2] = 1;
				}
			}
		} else if(checkTap == 2) {
			if(checkTapNum2 == 1) {
				if(checkFIce[0] == 0 && checkTIce[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkTIce[0] = 1;
				}
			} else if(checkTapNum2 == 2) {
				if(checkFIce[1] == 0 && checkTIce[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkTIce[1] = 1;
				}
			} else if(checkTapNum2 == 3) {
				if(checkFIce[2] == 0 && checkTIce[2] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkTIce[2] = 1;
				}
			}
		} else if(checkTap == 3) {
			if(checkTapNum3 == 1) {
				if(checkFCrayons[0] == 0 && checkTCrayons[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
					checkTCrayons[0] = 1;
				}
			} else if(checkTapNum3 == 2) {
				if(checkFCrayons[1] == 0 && checkTCrayons[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkTCrayons[1] = 1;
				}
			} else if(checkTapNum3 == 3) {
				if(checkFCrayons[2] == 0 && checkTCrayons[2] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkTCrayons[2] = 1;
				}
			}
		} else if(checkTap == 4) {
			if(checkTapNum4 == 1) {
				if(checkFLog[0] == 0 && checkTLog[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					String checker = "checkTapNum4inee" + checkTapNum4;
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkTLog[0] = 1;
				}
			} else if(checkTapNum4 == 2) {
				if(checkFLog[1] == 0 && checkTLog[1] == 0) {
					trueTap.setEnabled(true);
					
					falseTap.setEnabled(true);
					String checker = "checkTapNum4in" + checkTapNum4;
					ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
					checkTLog[1] = 1;
				}
			}

		}
	}

	/**
	 * Moves the current experiment's index forward by one, stopping at its last statement, and
	 * sets the arrows for the new position. With checkTap 0 nothing changes. onClick follows it
	 * with setQuestion and updateArrows.
	 */
	public void next() {

		if(checkTap == 1) {
			// The cap keeps the index inside the flag arrays; at 3 a further call leaves it at 3
			// and keeps next dimmed and disabled.
			if(checkTapNum1 < 3)
				checkTapNum1++;
			if(checkTapNum1 == 1) {
				ViewHelper.newBuilderWithString("checkTapNum11").append(checkTapNum1).toString();
				findViewById(R.id.previous).setAlpha(0.4f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(false);
				findViewById(R.id.next).setEnabled(true);
			} else if(checkTapNum1 == 2) {
				ViewHelper.newBuilderWithString("checkTapNum12").append(checkTapNum1).toString();
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(true);
			} else if(checkTapNum1 == 3) {
				ViewHelper.newBuilderWithString("checkTapNum13").append(checkTapNum1).toString();
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(0.4f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(false);
			}
		} else if(checkTap == 2) {
			if(checkTapNum2 < 3)
				checkTapNum2++;
			if(checkTapNum2 == 1) {
				findViewById(R.id.previous).setAlpha(0.4f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(false);
				findViewById(R.id.next).setEnabled(true);
			} else if(checkTapNum2 == 2) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(true);
			} else if(checkTapNum2 == 3) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(0.4f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(false);
			}
		} else if(checkTap == 3) {
			if(checkTapNum3 < 3)
				checkTapNum3++;
			if(checkTapNum3 == 1) {
				findViewById(R.id.previous).setAlpha(0.4f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(false);
				findViewById(R.id.next).setEnabled(true);
			} else if(checkTapNum3 == 2) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(true);
			} else if(checkTapNum3 == 3) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(0.4f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(false);
			}
		} else if(checkTap == 4) {
			// The log's cap is 2, matching its two-element flag arrays; for example, going from 1
			// to 2 dims and disables next and enables previous.
			if(checkTapNum4 < 2)
				checkTapNum4++;
			if(checkTapNum4 == 1) {
				ViewHelper.newBuilderWithString("checkTapNum43").append(checkTapNum4).toString();
				findViewById(R.id.previous).setAlpha(0.4f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(false);
				findViewById(R.id.next).setEnabled(true);
			} else if(checkTapNum4 == 2) {
				ViewHelper.newBuilderWithString("checkTapNum43").append(checkTapNum4).toString();
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(0.4f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(false);
			}
		}


		ViewHelper.newBuilderWithString("checkTap ").append(checkTap).append(" ").append(checkTapNum1).toString();

	}

	/**
	 * Derives both arrows from the current index alone: previous is active above 1 and next below
	 * the last index, 2 for the log and 3 otherwise. For example, checkTap 1 with index 2 leaves
	 * both at full alpha and enabled; checkTap 4 with index 2 enables only previous. With no
	 * experiment selected it leaves the arrows as they are.
	 */
	private void updateArrows() {
		int num = checkTap == 1 ? checkTapNum1 : checkTap == 2 ? checkTapNum2 : checkTap == 3 ? checkTapNum3 : checkTap == 4 ? checkTapNum4 : 0;
		if(num == 0)
			return;
		int last = checkTap == 4 ? 2 : 3;
		findViewById(R.id.previous).setAlpha(num > 1 ? 1.0f : 0.4f);
		findViewById(R.id.next).setAlpha(num < last ? 1.0f : 0.4f);
		findViewById(R.id.previous).setEnabled(num > 1);
		findViewById(R.id.next).setEnabled(num < last);
	}

	/**
	 * Moves the current experiment's index back by one, stopping at 1, and sets the arrows for the
	 * new position. The first two index branches fall through to the final line that enables next;
	 * the other branches return before it.
	 */
	public void previous() {

		if(checkTap == 1) {

			// The lower bound keeps the index at 1 or above; at 1 a further call leaves it there
			// and keeps previous dimmed and disabled.
			if(checkTapNum1 > 1)
				checkTapNum1--;
			if(checkTapNum1 == 1) {
				findViewById(R.id.previous).setAlpha(0.4f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(false);
			} else if(checkTapNum1 == 2) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(true);
			} else if(checkTapNum1 == 3) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(0.4f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(false);
				return;
			} else
				return;
		} else if(checkTap == 2) {
			if(checkTapNum2 > 1)
				checkTapNum2--;
			if(checkTapNum2 == 1) {
				findViewById(R.id.previous).setAlpha(0.4f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(false);
			} else if(checkTapNum2 == 2) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(true);
			} else if(checkTapNum2 == 3) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(0.4f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(false);
				return;
			} else
				return;
		} else if(checkTap == 3) {
			if(checkTapNum3 > 1)
				checkTapNum3--;
			if(checkTapNum3 == 1) {
				findViewById(R.id.previous).setAlpha(0.4f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(false);
			} else if(checkTapNum3 == 2) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(true);
			} else if(checkTapNum3 == 3) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(0.4f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(false);
				return;
			} else
				return;
		} else if(checkTap == 4) {
			if(checkTapNum4 > 1)
				checkTapNum4--;
			if(checkTapNum4 == 1) {
				findViewById(R.id.previous).setAlpha(0.4f);
				findViewById(R.id.next).setAlpha(1.0f);
				findViewById(R.id.previous).setEnabled(false);
			} else if(checkTapNum4 == 2) {
				findViewById(R.id.previous).setAlpha(1.0f);
				findViewById(R.id.next).setAlpha(0.4f);
				findViewById(R.id.previous).setEnabled(true);
				findViewById(R.id.next).setEnabled(false);
				return;
			} else
				return;
		} else
			return;


		// Reached only from the index 1 and 2 branches, which set next's alpha but not its enabled
		// state; after stepping back from the last statement, next has to become tappable again
		// here.
		findViewById(R.id.next).setEnabled(true);

	}

	/**
	 * Paints the two answer buttons for a display state. State 1 puts the same bitmap on both and
	 * enables them; states 2 and 3 mark trueTap with l06_t2_02_17 or l06_t2_02_18, and states 4
	 * and 5 mark falseTap with l06_t2_02_18 or l06_t2_02_17, leaving the other button on the state
	 * 1 bitmap. States 2 to 5 do not change enabled state, and other values do nothing.
	 */
	public void setBackGroundImage(int state) {

		// Each case builds a fresh BitmapDrawable from a named PNG, so every call loads the
		// bitmaps again.
		switch(state) {
		case 1:

			trueTap.setEnabled(true);
			falseTap.setEnabled(true);
			ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_15")));
			ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_15")));

			break;

		case 2:

			ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));
			ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_15")));

			break;

		case 3:

			ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));
			ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_15")));

			break;


		case 4:

			ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_15")));
			ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_18")));

			break;

		case 5:
			
			ResourceUtil.setBackgroundCompat(trueTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_15")));
			ResourceUtil.setBackgroundCompat(falseTap, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_17")));

			break;

		}

	}

	/**
	 * Shows the statement for the selected experiment and its current index. An index outside the
	 * experiment's range, or checkTap 0, leaves the text as it was.
	 */
	public void setQuestion() {

		TextView question = (TextView) findViewById(R.id.questionText);

		if(checkTap == 1) {
			if(checkTapNum1 == 1)
				question.setText("The shape of the chalk at the end was the same as it was in the beginning.");
			else if(checkTapNum1 == 2)
				question.setText("The material of the chalk at the end was different from what it was in the beginning.");
			else if(checkTapNum1 == 3)
				question.setText("It was very difficult to get the chalk back from chalk dust.");
		} else if(checkTap == 2) {
			if(checkTapNum2 == 1)
				question.setText("The density and shape of the ice obtained at the end is the same as it was in the beginning.");
			else if(checkTapNum2 == 2)
				question.setText("The material that made the ice at the beginning and at the end are the same.");
			else if(checkTapNum2 == 3)
				question.setText("It was very difficult to get the ice back from water.");
		} else if(checkTap == 3) {
			if(checkTapNum3 == 1)
				question.setText("There was change in shape, size and colour of the wax crayons.");
			else if(checkTapNum3 == 2)
				question.setText("The composition of wax crayons and the wax obtained are different.");
			else if(checkTapNum3 == 3)
				question.setText("It is very difficult to re-create the crayons from wax shavings."); 
		} else if(checkTap == 4) {
			if(checkTapNum4 == 1)
				question.setText("There was change in the wood between the beginning and the end.");
			else if(checkTapNum4 == 2)
				question.setText("The size of the log was different from the pieces put together.");
		}

	}

	/**
	 * Fills the step panels for an experiment: 1 and 2 fill the four-panel views, 3 and 4 fill the
	 * three-panel views, and other values change nothing. It only sets content; visibility is
	 * handled by startViewAnimation.
	 */
	public void showLay(int experiment) {
		switch(experiment) {
		case 1:
			ResourceUtil.setBackgroundCompat(findViewById(R.id.chalkImg4), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_14")));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.meltingImg4), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_3")));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.crayonImg4), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_1")));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.logImg4), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_1")));
			
			((TextView) findViewById(R.id.chalkText4)).setText("Chalk is converted to chalk dust using a comb.");
			((TextView) findViewById(R.id.meltingText4)).setText("Chalk dust is collected and a small amount of water is added to it.");
			((TextView) findViewById(R.id.crayonText4)).setText("The mixture of chalk dust and water is rolled into a cylindrical shape.");
			((TextView) findViewById(R.id.logText4)).setText("The cylindrical sticks are left to dry in the sun.");
			break;

		case 2:
			ResourceUtil.setBackgroundCompat(findViewById(R.id.chalkImg4), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_21")));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.meltingImg4), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_20")));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.crayonImg4), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_22")));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.logImg4), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_23")));
			
			((TextView) findViewById(R.id.chalkText4)).setText("Ice from an ice tray is collected in a tumbler.");
			((TextView) findViewById(R.id.meltingText4)).setText("The tumbler is left in a warm place till all the ice melts and forms water.");
			((TextView) findViewById(R.id.crayonText4)).setText("The water in the tumbler is poured back in the ice tray and frozen.");
			((TextView) findViewById(R.id.logText4)).setText("Water in the ice tray freezes to form ice.");
			break;

		// Experiments 3 and 4 share the three-panel views, so each overwrites what the other
		// wrote.
		case 3:
			ResourceUtil.setBackgroundCompat(findViewById(R.id.chalkImg3), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_2")));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.meltingImg3), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_4")));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.crayonImg3), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_5")));
			
			((TextView) findViewById(R.id.chalkText3)).setText("Use wax crayons to scribble on a piece of paper.");
			((TextView) findViewById(R.id.meltingText3)).setText("Use a blunt edge knife to scratch the wax from the paper.");
			((TextView) findViewById(R.id.crayonText3)).setText("Collect the scrapped wax in a container.");
			break;

		case 4:
			ResourceUtil.setBackgroundCompat(findViewById(R.id.chalkImg3), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_6")));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.meltingImg3), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_9")));
			ResourceUtil.setBackgroundCompat(findViewById(R.id.crayonImg3), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("l06_t2_02_8")));
			
			((TextView) findViewById(R.id.chalkText3)).setText("Take a long log of wood.");
			((TextView) findViewById(R.id.meltingText3)).setText("Cut it into five equal parts.");
			((TextView) findViewById(R.id.crayonText3)).setText("Put the pieces together as though they are one.");
			break;

		}

	}

	/**
	 * Resets the screen before a new tab is shown: every tab goes back to the unselected colour
	 * and is enabled, both panel layouts are hidden, and all running or filled animations are
	 * cleared so a later reveal starts from a clean state. The arrows are set for the first
	 * statement, and onClick's refresh corrects them when the stored index is higher.
	 */
	public void hideShowTap() {

		chalkTap.setBackgroundColor(Color.parseColor("#fecd40"));
		meltingTap.setBackgroundColor(Color.parseColor("#fecd40"));
		crayontap.setBackgroundColor(Color.parseColor("#fecd40"));
		logTap.setBackgroundColor(Color.parseColor("#fecd40"));
		chalkTap.setEnabled(true);
		meltingTap.setEnabled(true);
		crayontap.setEnabled(true);
		logTap.setEnabled(true);
		
		// Both layouts are hidden, so only the one startViewAnimation makes visible is on screen
		// afterwards.
		findViewById(R.id.fourViewLay).setVisibility(View.INVISIBLE);
		findViewById(R.id.threeViewLay).setVisibility(View.INVISIBLE);
		
		// clearAnimation drops fill-after fades from the last reveal; without it, a panel could
		// stay at its final animated alpha, or mid-fade, when shown again.
		findViewById(R.id.firstSquareLay4).clearAnimation(); findViewById(R.id.secondSquareLay4).clearAnimation();
		findViewById(R.id.thirdSquareLay4).clearAnimation(); findViewById(R.id.fourthSquareLay4).clearAnimation();
		
		findViewById(R.id.chalkText4).clearAnimation(); findViewById(R.id.meltingText4).clearAnimation();
		findViewById(R.id.crayonText4).clearAnimation(); findViewById(R.id.logText4).clearAnimation();
		
		findViewById(R.id.chalkImg4).clearAnimation(); findViewById(R.id.meltingImg4).clearAnimation();
		findViewById(R.id.crayonImg4).clearAnimation(); findViewById(R.id.logImg4).clearAnimation();
		
		findViewById(R.id.firstSquareLay3).clearAnimation(); findViewById(R.id.secondSquareLay3).clearAnimation();
		findViewById(R.id.thirdSquareLay3).clearAnimation();
		
		findViewById(R.id.chalkText3).clearAnimation(); findViewById(R.id.meltingText3).clearAnimation();
		findViewById(R.id.crayonText3).clearAnimation();
		
		findViewById(R.id.chalkImg3).clearAnimation(); findViewById(R.id.meltingImg3).clearAnimation();
		findViewById(R.id.crayonImg3).clearAnimation();
		
		findViewById(R.id.bottomLay).clearAnimation();
		
		findViewById(R.id.previous).setAlpha(0.4f);
		findViewById(R.id.next).setAlpha(1.0f);
		findViewById(R.id.previous).setEnabled(false);
		findViewById(R.id.next).setEnabled(true);

	}

	/**
	 * Redraws the answer buttons from the stored flags for the current statement. The T flag is
	 * checked before the F flag, and only one of them can be set. An unanswered statement gets
	 * enabled buttons and state 1; an answered one gets disabled buttons and the state its answer
	 * method painted. For example, ice statement 2 with checkTIce[1] set gives state 3.
	 */
	public void checktruefalseSelection() {

		if(checkTap == 1) {
			if(checkTapNum1 == 1) {
				if(checkTChalk[0] == 0 && checkFChalk[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTChalk[0] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(3);
				} else if(checkFChalk[0] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(5);
				}
			} else if(checkTapNum1 == 2) {
				if(checkTChalk[1] == 0 && checkFChalk[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTChalk[1] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(2);
				} else if(checkFChalk[1] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(4);
				}
			} else if(checkTapNum1 == 3) {
				if(checkTChalk[2] == 0 && checkFChalk[2] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTChalk[2] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(2);
				} else if(checkFChalk[2] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(4);
				}
			}
		} else if(checkTap == 2) {
			if(checkTapNum2 == 1) {
				if(checkTIce[0] == 0 && checkFIce[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTIce[0] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(3);
				} else if(checkFIce[0] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(5);
				}
			} else if(checkTapNum2 == 2) {
				if(checkTIce[1] == 0 && checkFIce[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTIce[1] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(3);
				} else if(checkFIce[1] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(5);
				}
			} else if(checkTapNum2 == 3) {
				if(checkTIce[2] == 0 && checkFIce[2] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTIce[2] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(2);
				} else if(checkFIce[2] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(4);
				}
			}
		} else if(checkTap == 3) {
			if(checkTapNum3 == 1) {
				if(checkTCrayons[0] == 0 && checkFCrayons[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTCrayons[0] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(3);
				} else if(checkFCrayons[0] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(5);
				}
			} else if(checkTapNum3 == 2) {
				if(checkTCrayons[1] == 0 && checkFCrayons[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTCrayons[1] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(2);
				} else if(checkFCrayons[1] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(4);
				}
			} else if(checkTapNum3 == 3) {
				if(checkTCrayons[2] == 0 && checkFCrayons[2] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTCrayons[2] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(2);
				} else if(checkFCrayons[2] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(4);
				}
			}
		} else if(checkTap == 4) {
			if(checkTapNum4 == 1) {
				if(checkTLog[0] == 0 && checkFLog[0] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTLog[0] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(2);
				} else if(checkFLog[0] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(4);
				}
			} else if(checkTapNum4 == 2) {
				if(checkTLog[1] == 0 && checkFLog[1] == 0) {
					trueTap.setEnabled(true);
					falseTap.setEnabled(true);
					setBackGroundImage(1);
				} else if(checkTLog[1] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(2);
				} else if(checkFLog[1] == 1) {
					trueTap.setEnabled(false);
					falseTap.setEnabled(false);
					setBackGroundImage(4);
				}
			}
		}
	}

	/**
	 * Fades a view between the two alpha values after a start offset and keeps the final alpha.
	 * When the fade ends it enables all four tabs and both answer buttons; this is what unlocks
	 * input after the first-visit reveal locks it.
	 */
	public void alphaAnimation(final View view, float one, float alpha, int time, int delay) {

		AlphaAnimation alphaAnimation = new AlphaAnimation(one, alpha);
		alphaAnimation.setDuration(time);
		alphaAnimation.setStartOffset(delay);
		// Without fill-after, the view would jump back to its own alpha when the fade ends.
		alphaAnimation.setFillAfter(true);
		// The view is made visible before the fade starts, since it may have been hidden or left
		// invisible before.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			// Runs when the bottom bar's fade ends. In the first-visit call from
			// startViewAnimation that is about 4300 ms after the start, the 3500 ms offset plus
			// 800 ms duration. The selected tab is enabled again along with the rest.
			@Override
			public void onAnimationEnd(Animation animation) {
				
				trueTap.setEnabled(true);
				falseTap.setEnabled(true);
				chalkTap.setEnabled(true);
				meltingTap.setEnabled(true);
				crayontap.setEnabled(true);
				logTap.setEnabled(true);
				
			}
		});


	}

	/**
	 * Shows the four-panel (isFour) or three-panel layout. With isShow, its squares, images and
	 * texts are animated in through AnimationHelper with rising delay arguments, and the bottom
	 * bar fades in last through alphaAnimation, whose end listener unlocks input. Without isShow,
	 * the layout and bottom bar are shown at once and no listener runs, so onClick's answer
	 * refresh decides the button state.
	 */
	public void startViewAnimation(boolean isShow, boolean isFour) {

		if(isShow) {
			if(isFour) {
				findViewById(R.id.fourViewLay).setVisibility(View.VISIBLE);

				// The last argument rises for each square (500, 900, 1300, 1700) and for each
				// image and text, so the panels appear one after another.
				viewAnimation.animateAlpha(findViewById(R.id.firstSquareLay4), 0, 1, 500, 500);
				viewAnimation.animateAlpha(findViewById(R.id.secondSquareLay4), 0, 1, 500, 900);
				viewAnimation.animateAlpha(findViewById(R.id.thirdSquareLay4), 0, 1, 500, 1300);
				viewAnimation.animateAlpha(findViewById(R.id.fourthSquareLay4), 0, 1, 500, 1700);

				viewAnimation.animateAlphaTranslate(findViewById(R.id.chalkImg4), 0, 1, 0, 0, -60, 0, 500, 1000);
				viewAnimation.animateAlphaTranslate(findViewById(R.id.meltingImg4), 0, 1, 0, 0, -60, 0, 500, 1300);
				viewAnimation.animateAlphaTranslate(findViewById(R.id.crayonImg4), 0, 1, 0, 0, -60, 0, 500, 1700);
				viewAnimation.animateAlphaTranslate(findViewById(R.id.logImg4), 0, 1, 0, 0, -60, 0, 500, 2200);

				viewAnimation.animateAlphaTranslate(findViewById(R.id.chalkText4), 0, 1, 0, 0, 260, 0, 500, 1400);
				viewAnimation.animateAlphaTranslate(findViewById(R.id.meltingText4), 0, 1, 0, 0, 260, 0, 500, 1800);
				viewAnimation.animateAlphaTranslate(findViewById(R.id.crayonText4), 0, 1, 0, 0, 260, 0, 500, 2200);
				viewAnimation.animateAlphaTranslate(findViewById(R.id.logText4), 0, 1, 0, 0, 260, 0, 500, 2600);
			} else {

				// The three-panel branch uses three squares, images and texts, matching the three
				// views filled by showLay(3) and showLay(4).
				findViewById(R.id.threeViewLay).setVisibility(View.VISIBLE);

				viewAnimation.animateAlpha(findViewById(R.id.firstSquareLay3), 0, 1, 500, 500);
				viewAnimation.animateAlpha(findViewById(R.id.secondSquareLay3), 0, 1, 500, 900);
				viewAnimation.animateAlpha(findViewById(R.id.thirdSquareLay3), 0, 1, 500, 1300);

				viewAnimation.animateAlphaTranslate(findViewById(R.id.chalkImg3), 0, 1, 0, 0, -60, 0, 500, 1000);
				viewAnimation.animateAlphaTranslate(findViewById(R.id.meltingImg3), 0, 1, 0, 0, -60, 0, 500, 1300);
				viewAnimation.animateAlphaTranslate(findViewById(R.id.crayonImg3), 0, 1, 0, 0, -60, 0, 500, 1800);
				

				viewAnimation.animateAlphaTranslate(findViewById(R.id.chalkText3), 0, 1, 0, 0, 260, 0, 500, 1400);
				viewAnimation.animateAlphaTranslate(findViewById(R.id.meltingText3), 0, 1, 0, 0, 260, 0, 500, 1800);
				viewAnimation.animateAlphaTranslate(findViewById(R.id.crayonText3), 0, 1, 0, 0, 260, 0, 500, 2200);
			}

			// The 3500 ms offset puts the bottom bar after the largest delay given to the panel
			// animations above (2600 ms). Its end callback is the only place that unlocks input
			// after a first visit.
			alphaAnimation(findViewById(R.id.bottomLay), 0, 1, 800, 3500);
			
		} else {
			if(isFour) {
				findViewById(R.id.fourViewLay).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.threeViewLay).setVisibility(View.VISIBLE);
			}
			
			// Clearing the bar's animation drops any pending or filled fade so it appears at full
			// opacity at once on a repeat visit.
			findViewById(R.id.bottomLay).clearAnimation();
			findViewById(R.id.bottomLay).setVisibility(View.VISIBLE);
			
		}
		
	}

}
