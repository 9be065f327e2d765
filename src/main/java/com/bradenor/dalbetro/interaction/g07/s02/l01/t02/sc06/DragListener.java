/*
 * Reacts to drops of a dragged pot onto the room and sun areas, counting each drop and running
 * timed fade sequences that lead to the leaf-plucking step. The drag and click counters are
 * one-element int arrays passed in from outside, so every listener built from the same arrays
 * reads and bumps the same value. onDrag acts only on ACTION_DROP. Each drop bumps dragCountt[0],
 * and every drop except a sun drop at count 3 or more then calls enableClick, which does something
 * only when the count is exactly 2.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc06;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragListener implements View.OnDragListener {

	public DisposableRelativeLayout msView;
	public Context context;
	public AnimationHelper viewAnimation = new AnimationHelper();

	public RelativeLayout rootContainer;
	/**
	 * Shared one-element click counter, passed on unchanged to the click and long-touch listeners
	 * built in the constructor.
	 */
	public int[] clickCount;

	public LongTouchListener longTouch;
	public ClickListener click;
	/**
	 * Shared one-element drop counter: index 0 is incremented on each drop here and picks the
	 * branch taken, and any other holder of this array sees the same count.
	 */
	public int[] dragCountt;

	public DragListener(Context context, DisposableRelativeLayout msView,
			RelativeLayout rootContainer, int[] clickCount, int[] dragCount) {
		super();

		this.rootContainer = rootContainer;
		this.msView = msView;
		this.context = context;
		this.clickCount = clickCount;
		this.dragCountt = dragCount;

		// Both helper listeners get the same array objects, not copies, so their counts stay in
		// step with this listener.
		click = new ClickListener(context, msView, rootContainer, clickCount,
				dragCountt);
		longTouch = new LongTouchListener(context, msView, rootContainer,
				clickCount, dragCountt);

	}

	/**
	 * Runs the move to the plucking step once two drops have landed and does nothing for any other
	 * count. For example, a sun drop (count 1) does nothing, and a room drop after it (count 2)
	 * starts the sequence.
	 */
	public void enableClick() {
		ViewHelper.newStringBuilder("drop called inside midLay dragCountIn ec")
				.append(dragCountt).toString();

		if (dragCountt[0] == 2) {
			( rootContainer.findViewById(R.id.dragPotplant1)).clearAnimation();
			rootContainer.findViewById(R.id.dragPotplant1).setVisibility(
					View.GONE);
			rootContainer.findViewById(R.id.calender).setVisibility(
					View.VISIBLE);
			rootContainer.findViewById(R.id.dragPotplant1).setEnabled(false);
			String message = "drop called inside midLay ec" + dragCountt;
			 viewAnimation.animateAlpha(( rootContainer.findViewById(R.id.calender)),0,1, 200,100);

			// Cross-fades the room pot: the dropped image fades out while the draggable room pot
			// fades in for the next drag.
			viewAnimation.animateAlpha(
					(rootContainer.findViewById(R.id.dropPotplantRoom)), 1, 0,
					5000, 500);

				viewAnimation.animateAlpha(
					(rootContainer.findViewById(R.id.dragPotplantRoom)), 0, 1,
					5000, 500);

			
			// The calendar text changes through posts with delay arguments 2000 and 4000. At 6000
			// the calendar and bottom text fade out, and at 6300 the next instruction replaces
			// them, so the text swap is posted after its fade-out.
			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					((TextView) rootContainer.findViewById(R.id.calender))
							.setText("2");
					
				}
			}, 2000);
			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					((TextView) rootContainer.findViewById(R.id.calender))
							.setText("3");
				}
			}, 4000);
			
			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					viewAnimation.animateAlpha(( rootContainer.findViewById(R.id.calender)),1,0, 200,100);
					viewAnimation.animateAlpha(( rootContainer.findViewById(R.id.bottomText)),1,0, 200,100);
				}
			}, 6000);
			
			// The calendar is set to GONE here, after its fade-out was posted at 6000, and
			// clearAnimation drops any animation still attached to it.
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					
					((TextView) rootContainer.findViewById(R.id.bottomText)).setText("Pluck one leaf each from the plants.");
						viewAnimation.animateAlpha(( rootContainer.findViewById(R.id.bottomText)),0,1, 200,100);
					viewAnimation.animateAlpha((rootContainer.findViewById(R.id.scissor)), 0,1,500, 100);
					rootContainer.findViewById(R.id.calender).setVisibility(View.GONE);
					rootContainer.findViewById(R.id.calender).clearAnimation();
				}
				
				
			}, 6300);
		
			
			// The instruction overlay and its pluck hint appear. The scissor's click listener is
			// attached only inside the overlay's tap handler below, so the scissor gets no
			// listener from here until the hint is dismissed.
			viewAnimation.animateAlpha((rootContainer.findViewById(R.id.instructionOverlay)), 0f,
					1f, 500, 7000);

			rootContainer.findViewById(R.id.pluckTextRightimg)
					.setVisibility(View.VISIBLE);
			rootContainer.findViewById(R.id.pluckTextRight).setVisibility(
					View.VISIBLE);

			rootContainer.findViewById(R.id.instructionOverlay)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							rootContainer.findViewById(R.id.instructionOverlay)
									.clearAnimation();
							rootContainer.findViewById(R.id.instructionOverlay)
									.setVisibility(View.GONE);
							rootContainer.findViewById(R.id.instructionOverlay)
									.setClickable(false);

							rootContainer.findViewById(R.id.pluckTextRightimg)
									.setVisibility(View.INVISIBLE);
							rootContainer.findViewById(R.id.pluckTextRight)
									.setVisibility(View.INVISIBLE);

							// Hands the scissor to the click listener built in the constructor,
							// which shares the same counters.
							rootContainer.findViewById(R.id.scissor)
									.setOnClickListener(click);

						}
					});
		}

		

	}

	/**
	 * Only ACTION_DROP changes state, the drop target's id picks the branch, and every path
	 * returns true.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {

		ViewHelper.newStringBuilder("call drag ").append(dragCountt).toString();
		int action = event.getAction();

		switch (action) {
		case DragEvent.ACTION_DRAG_STARTED:
			// do nothing
			break;
		case DragEvent.ACTION_DRAG_ENTERED:
			break;
		case DragEvent.ACTION_DRAG_EXITED:
			break;
		case DragEvent.ACTION_DROP:

			// v is the area that received the drop, so its id tells room from sun, not which pot
			// was dragged.
			int id = v.getId();

			switch (id) {
			case R.id.roomLay:

				viewAnimation.animateAlpha(
						(rootContainer.findViewById(R.id.dropPotplantRoom)), 0,
						1, 200, 100);

				// The counter is bumped before enableClick, so the second drop, on either area,
				// starts the sequence inside it.
				dragCountt[0]++;
				ViewHelper.newStringBuilder("drop called inside midLay room")
						.append(dragCountt).toString();

				enableClick();
				break;
			case R.id.sunLay:

				dragCountt[0]++;
				ViewHelper.newStringBuilder("drop called inside sun")
						.append(dragCountt).toString();
				

				// The count after the increment picks the branch. At 1 or 2 the sun area is one of
				// the first two drops and only shows the dropped pot. At 3 or more, a separate
				// ending runs.
				if (dragCountt[0] == 1 || dragCountt[0] == 2) {
					viewAnimation.animateAlpha(
							(rootContainer.findViewById(R.id.dropPotplantSun)),
							0, 1, 200, 100);

				} else {
					// Third sun drop: the room pot fades out and the combined sun-room image fades
					// in, then changes to the fresh image in the post with delay 2000.
					viewAnimation.animateAlpha(
							(rootContainer
									.findViewById(R.id.dropPotplantSunRoom)),
							0, 1, 200, 100);
					
					viewAnimation.animateAlpha(
							(rootContainer
									.findViewById(R.id.dragPotplantRoom)),
							1, 0, 200, 100);
					msView.postThreadDelayed(new Runnable() {
						
						@Override
						public void run() {
							viewAnimation.animateAlpha(
									(rootContainer
											.findViewById(R.id.dropPotplantSunRoom)),
									1, 0, 1000, 100);
							viewAnimation.animateAlpha(
									(rootContainer
											.findViewById(R.id.dropPotplantSunRoomfresh)),
									0, 1, 1000, 100);
						}
					}, 2000);
					
					// The bottom text fades out first, and the post at 3600 then sets the
					// iodine-test instruction and fades it back in.
					viewAnimation.animateAlpha(
							(rootContainer
									.findViewById(R.id.bottomText)),
							1, 0, 200, 3100);
				
					msView.postThreadDelayed(new Runnable() {
						
						@Override
						public void run() {
							((TextView) rootContainer.findViewById(R.id.bottomText)).setText("Perform the same iodine test again on one of its leaves.");
							viewAnimation.animateAlpha(
									(rootContainer
											.findViewById(R.id.bottomText)),
									0, 1, 200, 100);
								
						}
					}, 3600);

				msView.postThreadDelayed(new Runnable() {
						

						@Override
						public void run() {
							// In the post at 4500 the scissor gets the first pluck image, fades in
							// and is wired to the click listener directly, without the overlay
							// step used in enableClick.
							ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.scissor)
									, new BitmapDrawable(
											context.getResources(),
											ResourceUtil.getPngBitmap("t2_5a_pluck01")));
				
							viewAnimation.animateAlpha((rootContainer.findViewById(R.id.scissor)), 0,1,500, 300);
							rootContainer.findViewById(R.id.scissor)
									.setOnClickListener(click);
						
						}
					}, 4500);
				
					// Returning here skips enableClick, which would do nothing at a count of 3 or
					// more.
					return true;
					
				
				}

				// Reached only by sun drops at count 1 or 2; at 2 this starts the plucking
				// sequence.
				enableClick();

				break;
			}

			break;

		case DragEvent.ACTION_DRAG_ENDED:
			break;
		default:
			break;
		}

		// Returning true; the method that made the
		// DragEvent call
		// getResult()
		// to see if the drop succeeded (true) or did nothing
		// (false)
		return true;
	}
}
