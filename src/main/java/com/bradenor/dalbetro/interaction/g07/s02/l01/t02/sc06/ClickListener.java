/*
 * Runs the iodine-test stage of the activity, in which taps on the scissor and the iodine bottle
 * advance a step counter and trigger image swaps, caption changes and timed alpha animations
 * inside rootContainer. The counter is clickCount[0], a one-element array held by reference, so
 * every holder of the same array sees the same step number. onClick increments the counter first
 * and then branches. calliodineTest and iodineTest read the counter to choose which stage to play.
 * Steps are chained: tapping an instruction overlay attaches the listener for the next action, so
 * the user can only move forward in order.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc06;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	public RelativeLayout rootContainer;
	public DisposableRelativeLayout msView;
	public AnimationHelper viewAnimation = new AnimationHelper();
	public Context context;
	public LongTouchListener longTouch;
	/**
	 * A one-element array rather than an int, so increments made here and by other holders of the
	 * same array are seen by all of them.
	 */
	public int[] clickCount;
	public int[] dragCountt;

	/**
	 * Keeps the passed arrays themselves, not copies, and builds its own LongTouchListener over
	 * the same view, container and arrays; that listener is attached to the dark-room plant near
	 * the end of iodineTest.
	 */
	public ClickListener(Context context, DisposableRelativeLayout msView,
			RelativeLayout rootContainer, int[] clickCount, int[] dragCount) {
		this.rootContainer = rootContainer;
		this.msView = msView;
		this.context = context;
		this.clickCount = clickCount;
		this.dragCountt = dragCount;
		longTouch = new LongTouchListener(context, msView, rootContainer,
				clickCount, dragCountt);
	}

	@Override
	public void onClick(View view) {
		// Only the iodine bottle and the scissor are handled; a tap on any other view with this
		// listener does nothing.
		int id = view.getId();
		if (id == R.id.iodineBottleClick) {

			/*****************
			 * 5.Click iodine bottle
			 ******************/

			clickCount[0]++;
			// The bottle image is swapped before the bottle is disabled, so the pressed look stays
			// while the test plays.
			ResourceUtil.setBackgroundCompat(rootContainer
					.findViewById(R.id.iodineBottleClick), new BitmapDrawable(
					context.getResources(), ResourceUtil
							.getPngBitmap("t2_5a_iodine01b")));
			// Disabling the bottle stops a second tap from restarting iodineTest while its posted
			// runnables are still pending. The count-3 branch of calliodineTest enables it again.
			rootContainer.findViewById(R.id.iodineBottleClick).setEnabled(false);

			iodineTest();

		} else if (id == R.id.scissor) {
			// The counter goes up before any check. For example, a first scissor tap takes it from
			// 0 to 1, so calliodineTest below takes its first branch.
			clickCount[0]++;

			/*****************
			 * 3.show 2 plants introducing 2plants in tint
			 ******************/

			rootContainer.findViewById(R.id.LeavesLay).clearAnimation();
			// clearAnimation runs before the layer is made visible, so an earlier animation can't
			// override the new visibility.
			rootContainer.findViewById(R.id.LeavesLay).setVisibility(View.VISIBLE);

			ResourceUtil.setBackgroundCompat(rootContainer
					.findViewById(R.id.scissor), new BitmapDrawable(context
					.getResources(), ResourceUtil
					.getPngBitmap("t2_5a_pluck02")));

			viewAnimation.animateAlpha(rootContainer.findViewById(R.id.potAlphatint), 0, 1, 500, 200);

			// New leaf images are set only on the tap that brings the count to 3. If a bottle tap
			// left it at 2, the next scissor tap makes it 3 and the second test shows different
			// leaf art.
			if (clickCount[0] == 3) {

				ResourceUtil.setBackgroundCompat(rootContainer
						.findViewById(R.id.leafInRoom), new BitmapDrawable(
						context.getResources(), ResourceUtil
								.getPngBitmap("t2_5a_leaf01a")));

				ResourceUtil.setBackgroundCompat(rootContainer
						.findViewById(R.id.leafInRoomDrop), new BitmapDrawable(
						context.getResources(), ResourceUtil
								.getPngBitmap("t2_5a_leaf01b")));

			}
			
			// Both leaves are shown and faded in on every scissor tap, whatever the count.
			rootContainer.findViewById(R.id.leafInSun).setVisibility(View.VISIBLE);
			rootContainer.findViewById(R.id.leafInRoom).setVisibility(View.VISIBLE);
			viewAnimation.animateAlpha(rootContainer.findViewById(R.id.leafInSun), 0, 1, 500,200);
			viewAnimation.animateAlpha(rootContainer.findViewById(R.id.leafInRoom), 0, 1, 500,200);

			/***********
			 * 4.Plucking Leaves From Potted
			 **************/

			calliodineTest();

		}
	}

	/**
	 * Plays the stage that follows a scissor tap, chosen by the count at call time. A count of 1
	 * sets up the first iodine test behind an instruction overlay, and 3 brings the bottle
	 * straight back ready to tap. Any other value does nothing.
	 */
	public void calliodineTest() {

		/*********************
		 * 5.introducing d_iodene bottle
		 *****************************/

		if (clickCount[0] == 1) {

			// The caption is faded out first, and the runnable posted below changes its text and
			// fades it back in, so the new wording appears without a visible jump.
			viewAnimation.animateAlpha(rootContainer.findViewById(R.id.bottomText), 1, 0,
					200, 2000);

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					((TextView) rootContainer.findViewById(R.id.bottomText))
							.setText(" Perform an iodine test to detect the presence of starch in the leaves.");

					viewAnimation
							.animateAlpha(rootContainer.findViewById(R.id.bottomText), 0, 1,
									200, 100);

					viewAnimation.animateAlpha(rootContainer
							.findViewById(R.id.iodineBottleClick), 0, 1, 500, 100);
					viewAnimation.animateAlpha(rootContainer.findViewById(R.id.iodineText), 0,
							1, 500, 100);

					viewAnimation.animateAlpha(rootContainer.findViewById(R.id.scissor), 1, 0,
							500, 100);

					// The first drag plant and the scissor are hidden and disabled so they can't
					// be used again once the bottle takes over.
					rootContainer.findViewById(R.id.dragPotplant1).setVisibility(
							View.GONE);
					rootContainer.findViewById(R.id.dragPotplant1)
							.setEnabled(false);

					rootContainer.findViewById(R.id.scissor).setVisibility(
							View.GONE);
					rootContainer.findViewById(R.id.scissor).setClickable(false);

				}
			}, 2200);

			viewAnimation.animateAlpha(rootContainer.findViewById(R.id.instructionOverlay), 0,
					1, 500, 3000);

			rootContainer.findViewById(R.id.iodineTextRightimg).setVisibility(
					View.VISIBLE);
			rootContainer.findViewById(R.id.iodineTextRight).setVisibility(
					View.VISIBLE);

			// This overlay tap is the gate for the first test: it hides the overlay and the
			// right-hand hint, then allows the bottle to be tapped.
			rootContainer.findViewById(R.id.instructionOverlay)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {

							rootContainer.findViewById(R.id.instructionOverlay)
									.clearAnimation();
							rootContainer.findViewById(R.id.instructionOverlay)
									.setVisibility(View.GONE);
							rootContainer.findViewById(R.id.instructionOverlay)
									.setClickable(false);
							rootContainer.findViewById(R.id.iodineTextRightimg)
									.setVisibility(View.INVISIBLE);
							rootContainer.findViewById(R.id.iodineTextRight)
									.setVisibility(View.INVISIBLE);

							// The bottle gets this listener only here, after the overlay is
							// dismissed, so the test can't start before the instruction has been
							// shown.
							rootContainer.findViewById(R.id.iodineBottleClick)
									.setOnClickListener(ClickListener.this);

						}
					});
		}

		/*********************
		 * 4.introducing d_iodene bottle
		 *****************************/
		else if (clickCount[0] == 3) {

			// The second round has no overlay. The scissor is removed, and the bottle is reset to
			// its first image, enabled again and given this listener at once.
			viewAnimation.animateAlpha(rootContainer.findViewById(R.id.scissor), 1, 0, 500,
					2000);

			rootContainer.findViewById(R.id.scissor).clearAnimation();
			rootContainer.findViewById(R.id.scissor)
					.setVisibility(View.GONE);
			rootContainer.findViewById(R.id.scissor).setClickable(false);

			ResourceUtil.setBackgroundCompat(rootContainer
					.findViewById(R.id.iodineBottleClick), new BitmapDrawable(
					context.getResources(), ResourceUtil
							.getPngBitmap("t2_5a_iodine01a")));

			viewAnimation.animateAlpha(rootContainer.findViewById(R.id.iodineBottleClick), 0, 1, 500,1500);

			viewAnimation.animateAlpha(rootContainer.findViewById(R.id.iodineText), 0, 1, 500, 100);

			// This re-enable undoes the setEnabled(false) from the bottle's earlier tap in
			// onClick.
			rootContainer.findViewById(R.id.iodineBottleClick).setEnabled(true);
			rootContainer.findViewById(R.id.iodineBottleClick)
					.setOnClickListener(this);

		}

	}

	/**
	 * Plays one iodine test as a timeline of animations plus runnables posted with delays of 700,
	 * 3500, 10000 and 10600, and also 16000 and 17000 when the count is 2. Each posted runnable
	 * reads clickCount[0] when it runs, not when it was posted, so its caption follows the count
	 * at that later moment. The 16000/17000 teardown is decided from the count at call time.
	 */
	public void iodineTest() {

		/*************************************************animations********************************************/

		viewAnimation.animateAlpha(rootContainer.findViewById(R.id.iodineBottleRoom), 0,
				1, 500, 200);

		viewAnimation.animateAlpha(rootContainer.findViewById(R.id.iodineBottleSun), 0,
				1, 500, 200);

		// Swaps the bottle to its third image after a 700 delay.
		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				ResourceUtil.setBackgroundCompat(rootContainer
						.findViewById(R.id.iodineBottleClick),
						new BitmapDrawable(context.getResources(), ResourceUtil
								.getPngBitmap("t2_5a_iodine01c")));
			}
		}, 700);

		viewAnimation.animateAlpha(rootContainer.findViewById(R.id.iodinedropSun), 0, 1,
				500, 1500);

		viewAnimation.animateAlpha(rootContainer.findViewById(R.id.iodinedropRoom), 0, 1,
				500, 1500);

		// Each leaf fades out while its iodine-drop version fades in over the same span, giving a
		// cross-fade.
		viewAnimation.animateAlpha(rootContainer.findViewById(R.id.leafInSun), 1, 0, 1000,
				2000);

		viewAnimation.animateAlpha(rootContainer.findViewById(R.id.leafInSunDrop), 0, 1,
				1000, 2000);

		viewAnimation.animateAlpha(rootContainer.findViewById(R.id.leafInRoom), 1, 0,
				1000, 2000);

		viewAnimation.animateAlpha(rootContainer.findViewById(R.id.leafInRoomDrop), 0, 1,
				1000, 2000);

		// The caption fades out before the 3500 runnable replaces its text.
		viewAnimation.animateAlpha(rootContainer.findViewById(R.id.bottomText), 1, 0, 500,
				3000);

		/******************************text******************************/

		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {

				// A count of 2 means the first test (one scissor tap and one bottle tap) and gives
				// the dark-leaf explanation. Any other count gives the closing captions.
				if (clickCount[0] == 2) {
					((TextView) rootContainer.findViewById(R.id.bottomText))
							.setText("The leaf which was kept in the dark changes to brown which shows there is no starch present and photosynthesis has not taken place.");
				} else {
					((TextView) rootContainer.findViewById(R.id.bottomText))
							.setText("Now the plant will show the presence of starch in its leaves.");
				}
				viewAnimation.animateAlpha(rootContainer.findViewById(R.id.bottomText), 0, 1, 500, 100);
			}
		}, 3500);

		/******************************remove text******************************/

		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				// The caption is removed at 10000 so the 10600 runnable can bring in the next line
				// from hidden.
				viewAnimation
						.animateAlpha(rootContainer.findViewById(R.id.bottomText), 1, 0, 500, 100);
			}
		}, 10000);

		/******************************text******************************/

		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				if (clickCount[0] == 2) {
					((TextView) rootContainer.findViewById(R.id.bottomText))
							.setText(" On the other hand, the leaf which was kept in the sunlight develops a blue-black colour which shows the presence of starch.");
				} else {
					((TextView) rootContainer.findViewById(R.id.bottomText))
							.setText("This concludes that all the plants can carry out photosynthesis only if kept in the sunlight.");
				}
				viewAnimation.animateAlpha(rootContainer.findViewById(R.id.bottomText), 0, 1, 500, 100);
			}
		}, 10600);

		// Only the first test tears down the test views and introduces the last step; at other
		// counts the scene is left as it is.
		if (clickCount[0] == 2) {

			/******************************remove everything******************************/

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					viewAnimation.animateAlpha(rootContainer.findViewById(R.id.bottomText), 1,
							0, 500, 100);
					viewAnimation.animateAlpha(rootContainer.findViewById(R.id.potAlphatint), 1,
							0, 500, 100);
					viewAnimation.animateAlpha(rootContainer.findViewById(R.id.LeavesLay), 1, 0,
							500, 100);

					// Animations are cleared before the views are set to GONE, because on Android
					// a view with an animation still attached can keep drawing after its
					// visibility changes.
					rootContainer.findViewById(R.id.bottomText).clearAnimation();
					rootContainer.findViewById(R.id.potAlphatint).clearAnimation();
					rootContainer.findViewById(R.id.LeavesLay).clearAnimation();

					rootContainer.findViewById(R.id.bottomText).setVisibility(
							View.GONE);
					rootContainer.findViewById(R.id.potAlphatint).setVisibility(
							View.GONE);
					rootContainer.findViewById(R.id.LeavesLay).setVisibility(
							View.GONE);

					// The bottles, drops and drop leaves are cleared and hidden the same way,
					// leaving only the plants for the next step.
					rootContainer.findViewById(R.id.iodineBottleRoom)
							.clearAnimation();
					rootContainer.findViewById(R.id.iodineBottleSun)
							.clearAnimation();
					rootContainer.findViewById(R.id.iodinedropRoom)
							.clearAnimation();
					rootContainer.findViewById(R.id.iodinedropSun)
							.clearAnimation();
					rootContainer.findViewById(R.id.leafInRoomDrop)
							.clearAnimation();
					rootContainer.findViewById(R.id.leafInSunDrop)
							.clearAnimation();

					rootContainer.findViewById(R.id.iodineBottleRoom)
							.setVisibility(View.GONE);
					rootContainer.findViewById(R.id.iodineBottleSun)
							.setVisibility(View.GONE);
					rootContainer.findViewById(R.id.iodinedropRoom)
							.setVisibility(View.GONE);
					rootContainer.findViewById(R.id.iodinedropSun)
							.setVisibility(View.GONE);
					rootContainer.findViewById(R.id.leafInRoomDrop)
							.setVisibility(View.GONE);
					rootContainer.findViewById(R.id.leafInSunDrop)
							.setVisibility(View.GONE);

				}
			}, 16000);

			/**********************************introduce last screen****************/

			msView.postThreadDelayed(new Runnable() {
				// This runs 1000 after the teardown: it shows the caption for moving the dark
				// plant and the drag hint, and removes and disables the bottle for good.
				@Override
				public void run() {

					((TextView) rootContainer.findViewById(R.id.bottomText))
							.setText("Now, put the plant which was earlier kept in the dark, in sunlight for another 3 days.");
					viewAnimation
							.animateAlpha(rootContainer.findViewById(R.id.bottomText), 0, 1, 500, 100);

					viewAnimation.animateAlpha(rootContainer
							.findViewById(R.id.instructionOverlay), 0, 1, 500,
							100);

					rootContainer.findViewById(R.id.dragTextRoomImg)
							.setVisibility(View.VISIBLE);
					rootContainer.findViewById(R.id.dragTextRoom)
							.setVisibility(View.VISIBLE);

					rootContainer.findViewById(R.id.iodineBottleClick)
							.clearAnimation();
					rootContainer.findViewById(R.id.iodineBottleClick)
							.setVisibility(View.GONE);
					rootContainer.findViewById(R.id.iodineBottleClick)
							.setEnabled(false);

					rootContainer.findViewById(R.id.iodineText).clearAnimation();
					rootContainer.findViewById(R.id.iodineText).setVisibility(
							View.GONE);

					// This replaces the overlay listener set in calliodineTest, so the next
					// overlay tap opens the drag step instead of the bottle.
					rootContainer.findViewById(R.id.instructionOverlay)
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {

									rootContainer.findViewById(
											R.id.dragPotplantRoom)
											.clearAnimation();

									rootContainer.findViewById(
											R.id.instructionOverlay)
											.clearAnimation();

									// Long-press on the dark-room plant is allowed only after this
									// tap. longTouch shares the same counter arrays, so the drag
									// step sees the current count.
									rootContainer.findViewById(
											R.id.dragPotplantRoom)
											.setOnLongClickListener(longTouch);
									rootContainer.findViewById(
											R.id.instructionOverlay)
											.setVisibility(View.GONE);
									rootContainer.findViewById(
											R.id.instructionOverlay)
											.setClickable(false);

								}
							});

				}
			}, 17000);
		}
	}
}
