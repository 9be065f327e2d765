/*
 * Drives the leaf-plucking and iodine-test steps through taps on the scissor and the iodine
 * bottle. A shared one-element clickCount array counts those taps. onClick bumps it, then the
 * scissor path calls calliodineTest and the bottle path calls iodineTest, and both schedule fades
 * and text changes through msView. When scissor and bottle taps alternate, the count runs scissor
 * 1, bottle 2, scissor 3, bottle 4, and calliodineTest reacts only to 1 and 3.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t02.sc07;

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

	public Context context;
	public RelativeLayout rootContainer;
	public DisposableRelativeLayout msView;
	public AnimationHelper viewAnimation = new AnimationHelper();
	public int[] dragCountt;
	public LongTouchListener longTouch;
	/**
	 * Shared one-element tap counter. Index 0 selects what calliodineTest and iodineTest do, and
	 * other holders of the same array see each increment.
	 */
	public int[] clickCount;
	public int rightLeaf;
	public int leftLeaf;

	public ClickListener(Context context, DisposableRelativeLayout msView,
			RelativeLayout rootContainer, int[] clickCount, int[] dragCount,
			int rightLeaf, int leftLeaf) {

		this.rootContainer = rootContainer;
		this.msView = msView;
		this.context = context;
		this.clickCount = clickCount;
		this.dragCountt = dragCount;
		this.rightLeaf = rightLeaf;
		this.leftLeaf = leftLeaf;

		// The long-touch helper gets the same counter arrays, not copies.
		longTouch = new LongTouchListener(context, msView, rootContainer,
				clickCount, dragCountt);

	}

	/**
	 * Branches on the count onClick has already bumped. A count of 1 sets up the first iodine
	 * test, 3 re-arms the bottle for a second test, and any other count does nothing.
	 */
	public void calliodineTest() {

		if (clickCount[0] == 1) {
			// First pluck: the old text fades out. In the post at 2200, the iodine instruction,
			// bottle and label fade in, while the scissor, the red pot and the second pot are
			// hidden and disabled.
			viewAnimation.animateAlpha((rootContainer.findViewById(R.id.bottomText)), 1,
					0, 200, 2000);
			msView.postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					((TextView) rootContainer.findViewById(R.id.bottomText))
							.setText(" Perform an iodine test to detect the presence of starch in the leaves.");
					viewAnimation.animateAlpha(
							(rootContainer.findViewById(R.id.bottomText)), 0,
							1, 200, 100);
					viewAnimation.animateAlpha((rootContainer
							.findViewById(R.id.iodineBottleClick)), 0, 1, 500,
							100);
					viewAnimation.animateAlpha((rootContainer.findViewById(R.id.iodineText)), 0, 1,
							500, 100);
					viewAnimation.animateAlpha((rootContainer.findViewById(R.id.scissor)), 1,0,500, 100);
					rootContainer.findViewById(R.id.dragPotplantRed)
							.setVisibility(View.GONE);
					rootContainer.findViewById(R.id.dragPotplantRed)
							.setEnabled(false);
					rootContainer.findViewById(R.id.dragPotplant2)
							.setVisibility(View.GONE);
					rootContainer.findViewById(R.id.dragPotplant2)
							.setEnabled(false);
					rootContainer.findViewById(R.id.scissor)
					.setVisibility(View.GONE);
			rootContainer.findViewById(R.id.scissor)
					.setClickable(false);
				}
			}, 2200);
			// The overlay and iodine hint are shown first. The bottle gets this listener only when
			// the overlay is tapped, so a bottle tap before that reaches no listener set here.
			viewAnimation.animateAlpha((rootContainer.findViewById(R.id.instructionOverlay)), 0f,
					1f, 500, 3000);

			rootContainer.findViewById(R.id.iodineTextRightimg)
			.setVisibility(View.VISIBLE);
	rootContainer.findViewById(R.id.iodineTextRight).setVisibility(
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
	
					rootContainer.findViewById(R.id.iodineTextRightimg)
							.setVisibility(View.INVISIBLE);
					rootContainer.findViewById(R.id.iodineTextRight)
							.setVisibility(View.INVISIBLE);
					rootContainer.findViewById(R.id.iodineBottleClick)
					.setOnClickListener(ClickListener.this);
				}
			});
		}else if (clickCount[0] == 3) {
			// Count 3 is the second pluck. The scissor is removed, and the bottle image is reset
			// to its first state and faded in with its label. The bottle is then re-enabled,
			// because onClick disabled it on the first use, and gets this listener again.
			viewAnimation.animateAlpha((rootContainer.findViewById(R.id.scissor)), 1,0,500, 2000);
			rootContainer.findViewById(R.id.scissor).clearAnimation();
			rootContainer.findViewById(R.id.scissor)
			.setVisibility(View.GONE);
			rootContainer.findViewById(R.id.scissor)
					.setClickable(false);
			ResourceUtil.setBackgroundCompat(rootContainer
					.findViewById(R.id.iodineBottleClick), new BitmapDrawable(
					context.getResources(), ResourceUtil
							.getPngBitmap("t2_5a_iodine01a")));
			
			viewAnimation.animateAlpha((rootContainer.findViewById(R.id.iodineBottleClick)), 0, 1,
					500, 1500);
			viewAnimation.animateAlpha((rootContainer.findViewById(R.id.iodineText)), 0, 1,
					500, 100);
			rootContainer.findViewById(R.id.iodineBottleClick).setEnabled(true);
			rootContainer.findViewById(R.id.iodineBottleClick)
					.setOnClickListener(ClickListener.this);
		}
	}

	/**
	 * Runs one iodine test on both leaves: the bottles and drops fade in, and each leaf
	 * cross-fades to its drop image. Posts at 700, 3500, 10000 and 10600 then change the bottle
	 * image and cycle the result and conclusion text.
	 */
	public void iodineTest() {
		

		viewAnimation.animateAlpha((rootContainer.findViewById(R.id.iodineBottleRoom)), 0, 1,
				500, 200);
		viewAnimation.animateAlpha((rootContainer.findViewById(R.id.iodineBottleSun)), 0, 1, 500,
				200);
				
		// The bottle switches to its third image in the post at 700, after onClick set the second
		// one just before calling this.
		msView.postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						ResourceUtil.setBackgroundCompat(rootContainer
								.findViewById(R.id.iodineBottleClick), new BitmapDrawable(
								context.getResources(), ResourceUtil
										.getPngBitmap("t2_5a_iodine01c")));
						
					}
				}, 700);

		viewAnimation.animateAlpha((rootContainer
				.findViewById(R.id.iodinedropSun)), 0, 1, 500, 1500);
		viewAnimation.animateAlpha((rootContainer
				.findViewById(R.id.iodinedropRoom)), 0, 1, 500, 1500);

		// Each leaf fades out while its drop version fades in with the same timing arguments, so
		// each pair cross-fades.
		viewAnimation.animateAlpha((rootContainer
				.findViewById(R.id.leafInSun)), 1, 0, 1000, 2000);
		viewAnimation.animateAlpha((rootContainer
				.findViewById(R.id.leafInSunDrop)), 0, 1, 1000, 2000);
		viewAnimation.animateAlpha((rootContainer
				.findViewById(R.id.leafInRoom)), 1, 0, 1000, 2000);
		viewAnimation.animateAlpha((rootContainer
				.findViewById(R.id.leafInRoomDrop)), 0, 1, 1000, 2000);
		
		// The bottom text fades out before the post at 3500 replaces its sentence and fades it
		// back in.
		viewAnimation.animateAlpha((rootContainer
				.findViewById(R.id.bottomText)), 1, 0, 500, 3000);
	
		
		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				
				int id = clickCount[0];
				((TextView) rootContainer.findViewById(R.id.bottomText))
						.setText("Both the leaves develop a blue-black colour which shows the presence of starch.");
				viewAnimation.animateAlpha(
						(rootContainer.findViewById(R.id.bottomText)), 0, 1,
						500, 100);
			}
		} , 3500);
		
		msView.postThreadDelayed(new Runnable() {
			

			@Override
			public void run() {

				viewAnimation.animateAlpha(
						(rootContainer.findViewById(R.id.bottomText)), 1, 0,
						500, 100);
			}
		}, 10000);
		
		
		msView.postThreadDelayed(new Runnable() {
			

			@Override
			public void run() {

				
				// Count 2 is the first bottle tap. Both branches set the same sentence, the first
				// with a leading space.
				if ( clickCount[0] == 2) {
					((TextView) rootContainer.findViewById(R.id.bottomText))
					.setText(" This shows that there are leaves that don\u2019t appear green, but do have chlorophyll and therefore can carry out photosynthesis irrespective of their leaf colour.");
				}else {
					((TextView) rootContainer.findViewById(R.id.bottomText))
					.setText("This shows that there are leaves that don\u2019t appear green, but do have chlorophyll and therefore can carry out photosynthesis irrespective of their leaf colour.");
				}
				viewAnimation.animateAlpha(
						(rootContainer.findViewById(R.id.bottomText)), 0, 1,
						500, 100);
				
			}
		}, 10600);

	}

	@Override
	public void onClick(View v) {
		// The view id picks the action, and other views are ignored.
		int id = v.getId();

		switch (id) {

		case R.id.scissor:
			// Bumped before calliodineTest reads it, so the first scissor tap gives 1.
			clickCount[0]++;
			// Scissor clicks are switched off at once, so repeat taps do not bump the count again.
			rootContainer.findViewById(R.id.scissor).setClickable(false);
			rootContainer.findViewById(R.id.LeavesLay).clearAnimation();
			rootContainer.findViewById(R.id.LeavesLay).setVisibility(
					View.VISIBLE);
			ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.scissor), new BitmapDrawable(
					context.getResources(), ResourceUtil
							.getPngBitmap("t2_5a_pluck02")));
			viewAnimation.animateAlpha((rootContainer.findViewById(R.id.potAlphatint)), 0, 1, 500,
				200);

			// A leftLeaf of 1 gives the sun leaf and its drop view the t2_5bleaf1 pair and the
			// room leaf the t2_5a_leaf01 pair. Any other value swaps the two pairs.
			if (leftLeaf == 1) {
				ResourceUtil.setBackgroundCompat(rootContainer
						.findViewById(R.id.leafInSun), new BitmapDrawable(
						context.getResources(), ResourceUtil
								.getPngBitmap("t2_5bleaf1a")));
				ResourceUtil.setBackgroundCompat((rootContainer
						.findViewById(R.id.leafInSunDrop)),
						new BitmapDrawable(context.getResources(), ResourceUtil
								.getPngBitmap("t2_5bleaf1b")));
				ResourceUtil.setBackgroundCompat(rootContainer
						.findViewById(R.id.leafInRoom), new BitmapDrawable(
						context.getResources(), ResourceUtil
								.getPngBitmap("t2_5a_leaf01a")));
				ResourceUtil.setBackgroundCompat((rootContainer
						.findViewById(R.id.leafInRoomDrop)),
						new BitmapDrawable(context.getResources(), ResourceUtil
								.getPngBitmap("t2_5a_leaf01b")));
			} else {
				ResourceUtil.setBackgroundCompat(rootContainer
						.findViewById(R.id.leafInSun), new BitmapDrawable(
						context.getResources(), ResourceUtil
								.getPngBitmap("t2_5a_leaf01a")));
				ResourceUtil.setBackgroundCompat((rootContainer
						.findViewById(R.id.leafInSunDrop)),
						new BitmapDrawable(context.getResources(), ResourceUtil
								.getPngBitmap("t2_5a_leaf01b")));
				ResourceUtil.setBackgroundCompat(rootContainer
						.findViewById(R.id.leafInRoom), new BitmapDrawable(
						context.getResources(), ResourceUtil
								.getPngBitmap("t2_5bleaf1a")));
				ResourceUtil.setBackgroundCompat((rootContainer
						.findViewById(R.id.leafInRoomDrop)),
						new BitmapDrawable(context.getResources(), ResourceUtil
								.getPngBitmap("t2_5bleaf1b")));
			}
			rootContainer.findViewById(R.id.leafInSun)
					.setVisibility(View.VISIBLE);
			rootContainer.findViewById(R.id.leafInRoom).setVisibility(
					View.VISIBLE);
			viewAnimation.animateAlpha((rootContainer.findViewById(R.id.leafInSun)), 0, 1,
					500, 200);
			viewAnimation.animateAlpha((rootContainer.findViewById(R.id.leafInRoom)), 0, 1,
					500, 200);

			
			calliodineTest();

			break;

		case R.id.iodineBottleClick:
			// Bottle tap: the count becomes 2 on the first test or 4 on the second. The bottle
			// takes its second image and is disabled until calliodineTest re-enables it at count
			// 3.
			clickCount[0]++;
			ResourceUtil.setBackgroundCompat(rootContainer
					.findViewById(R.id.iodineBottleClick), new BitmapDrawable(
					context.getResources(), ResourceUtil
							.getPngBitmap("t2_5a_iodine01b")));
			
			rootContainer.findViewById(R.id.iodineBottleClick).setEnabled(false);
			iodineTest();
			break;

		default:
			break;
		}

	}

}
