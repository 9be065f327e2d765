/*
 * Handles a potted plant being dropped on one of two targets, roomLay or sunLay. On a drop, the
 * dragged plant fades out, the target's drop image takes that plant's picture and fades in, and
 * the shared drop counter goes up. When the counter reaches 2, a timed sequence steps the calendar
 * text, swaps the bottom instruction and brings in the scissor. The overlay then reappears, and
 * tapping it attaches a ClickListener to the scissor. LongTouchListener builds a new instance for
 * every long press, so only the shared arrays carry state from one drop to the next.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc07;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener {

	public RelativeLayout rootContainer;
	public Context context;
	public ClickListener click;
	public LongTouchListener longTouch;
	public int[] clickCount;
	/**
	 * Index 0 counts completed drops across all instances, since every instance receives the same
	 * array.
	 */
	public int[] dragCountt;
	public DisposableRelativeLayout msView;
	/**
	 * Plant number (1 or 2) that this instance saw dropped on roomLay and on sunLay respectively;
	 * 0 if it handled no drop on that target.
	 */
	public int leftLeaf;
	public int rightLeaf;
	/**
	 * 1 for dragPotplantRed, 2 for dragPotplant2, as set by LongTouchListener before it builds
	 * this listener.
	 */
	public int dragView;
	public AnimationHelper viewAnimation = new AnimationHelper();

	public DragListener(Context context, DisposableRelativeLayout msView,
			RelativeLayout rootContainer, int[] clickCount, int[] dragCount,
			int dragView) {
		this.rootContainer = rootContainer;
		this.msView = msView;
		this.context = context;
		this.clickCount = clickCount;
		this.dragCountt = dragCount;
		this.dragView = dragView;
		longTouch = new LongTouchListener(context, msView, rootContainer,
				clickCount, dragCountt);
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		// True is returned for every action; answering true to the drag-start event is what lets
		// the view go on to receive the drop, and only ACTION_DROP does any work.
		switch (event.getAction()) {
		case DragEvent.ACTION_DROP:
			switch (v.getId()) {
			case R.id.roomLay:
				rootContainer.findViewById(R.id.roomLay).setEnabled(false);
				String s = "sunLay called" + dragView;
				if (dragView == 1) {
					/**
					 * animate here as well
					 */
					viewAnimation.animateAlpha(rootContainer
							.findViewById(R.id.dragPotplantRed), 1.0F, 0.0F, 200,
							100);
					ResourceUtil.setBackgroundCompat(rootContainer
							.findViewById(R.id.dropPotplantRoom),
							new BitmapDrawable(context.getResources(),
									ResourceUtil
											.getPngBitmap("t2_5bplant3")));
					leftLeaf = 1;
				} else {
					/**
					 * animate here as well
					 */
					viewAnimation.animateAlpha(rootContainer
							.findViewById(R.id.dragPotplant2), 1.0F, 0.0F, 200, 100);
					leftLeaf = 2;
					ResourceUtil.setBackgroundCompat(rootContainer
							.findViewById(R.id.dropPotplantRoom),
							new BitmapDrawable(context.getResources(),
									ResourceUtil
											.getPngBitmap("t2_5bplant4")));
				}
				viewAnimation.animateAlpha(rootContainer
						.findViewById(R.id.dropPotplantRoom), 0.0F, 1.0F, 200, 100);
				// The first drop makes the count 1 and the second makes it 2, which is when
				// enableClick starts the next step.
				dragCountt[0] += 1;
				ViewHelper.newBuilderWithString(
						"drop called inside midLay room").append(dragCountt)
						.toString();
				enableClick();
				break;

			case R.id.sunLay:
				ViewHelper.newBuilderWithString("sunLay called")
						.append(dragView).toString();
				dragCountt[0] += 1;
				rootContainer.findViewById(R.id.sunLay).setEnabled(false);

				if (dragView == 1) {
					/**
					 * animate here as well
					 */
					viewAnimation.animateAlpha(rootContainer
							.findViewById(R.id.dragPotplantRed), 1.0F, 0.0F, 200, 100);
					rightLeaf = 1;
					ResourceUtil.setBackgroundCompat(rootContainer
							.findViewById(R.id.dropPotplantSun),
							new BitmapDrawable(context.getResources(),
									ResourceUtil
											.getPngBitmap("t2_5bplant3")));
				} else {
					/**
					 * animate here as well
					 */
					viewAnimation.animateAlpha(rootContainer
							.findViewById(R.id.dragPotplant2), 1.0F, 0.0F, 200, 100);
					rightLeaf = 2;
					ResourceUtil.setBackgroundCompat(rootContainer
							.findViewById(R.id.dropPotplantSun),
							new BitmapDrawable(context.getResources(),
									ResourceUtil
											.getPngBitmap("t2_5bplant4")));
				}
				viewAnimation.animateAlpha(rootContainer
						.findViewById(R.id.dropPotplantSun), 0.0F, 1.0F, 200, 100);
				enableClick();
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
		return true;
	}

	public void enableClick() {
		ViewHelper.newBuilderWithString("dragCountt")
				.append(dragCountt[0])
				.toString();
		// Only the drop that brings the shared count to exactly 2 runs this sequence; at a count
		// of 1 enableClick does nothing.
		if (dragCountt[0] == 2) {

			rootContainer.findViewById(R.id.calender).setVisibility(
					View.VISIBLE);
			rootContainer.findViewById(R.id.dragPotplantRed).setEnabled(false);
			rootContainer.findViewById(R.id.dragPotplant2).setEnabled(false);
			viewAnimation.animateAlpha(rootContainer.findViewById(R.id.calender), 0.0F, 1.0F, 200, 100);
			// Delays count from this call: the calendar shows 2 at 2000 ms and 3 at 4000 ms, both
			// views fade out at 6000 ms, and the new text and the scissor fade in at 6300 ms.
			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					((TextView) rootContainer.findViewById(R.id.calender))
							.setText("2");
				}
			}, 2 * 1000);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					((TextView) rootContainer.findViewById(R.id.calender))
							.setText("3");
				}
			}, 2 * 2000);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					viewAnimation.animateAlpha(rootContainer.findViewById(R.id.calender), 1.0F, 0.0F, 200, 100);
					viewAnimation.animateAlpha(rootContainer.findViewById(R.id.bottomText), 1.0F, 0.0F, 200, 100);
				}
			}, 2 * 3000);

			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					((TextView) rootContainer.findViewById(R.id.bottomText))
							.setText("Pluck one leaf each from the plants.");
					/**
					 * set view animation here
					 */
					viewAnimation.animateAlpha(rootContainer.findViewById(R.id.bottomText), 0.0F, 1.0F, 200, 100);
					viewAnimation.animateAlpha(rootContainer.findViewById(R.id.scissor), 0.0F, 1.0F, 500, 100);
					// The calendar is removed 300 ms after its 200 ms fade-out began.
					rootContainer.findViewById(R.id.calender).setVisibility(
							View.GONE);
					rootContainer.findViewById(R.id.calender).clearAnimation();

				}
			}, 2 * 3000 + 300);
			viewAnimation.animateAlpha(rootContainer.findViewById(R.id.instructionOverlay), 0.0F, 1.0F, 500, 7000);
			rootContainer.findViewById(R.id.pluckTextRightimg).setVisibility(
					View.VISIBLE);
			rootContainer.findViewById(R.id.pluckTextRight).setVisibility(
					View.VISIBLE);
			rootContainer.findViewById(R.id.instructionOverlay)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							rootContainer.findViewById(
									R.id.instructionOverlay).clearAnimation();
							rootContainer.findViewById(
									R.id.instructionOverlay).setVisibility(
									View.GONE);
							rootContainer.findViewById(
									R.id.instructionOverlay)
									.setClickable(false);
							rootContainer.findViewById(
									R.id.pluckTextRightimg).setVisibility(
									View.INVISIBLE);
							rootContainer.findViewById(R.id.pluckTextRight)
									.setVisibility(View.INVISIBLE);
							// The instance that saw the second drop has set only one of leftLeaf
							// and rightLeaf; with plants numbered 1 and 2, 3 minus the known one
							// gives the other. Example: plant 2 lands on sunLay, so rightLeaf is
							// 2, leftLeaf is 0, and the arguments become 2 and 3 − 2 = 1.
							click = new ClickListener(context, msView,
									rootContainer, clickCount, dragCountt,
									rightLeaf != 0 ? rightLeaf : 3 - leftLeaf,
									leftLeaf != 0 ? leftLeaf : 3 - rightLeaf);
							rootContainer.findViewById(R.id.scissor)
									.setOnClickListener(click);
						}
					});
		}
	}
}
