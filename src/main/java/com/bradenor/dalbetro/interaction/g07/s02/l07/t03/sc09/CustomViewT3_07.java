/*
 * Builds a six-step tabbed screen. The constructor inflates the layout, styles the step labels,
 * tabs and black round badges, and plays narration; the click handlers for all six steps are wired
 * only once that audio completes. Clicking a tab or its label shows that step's panel through
 * setLayoutDisplay, then highlights and disables the tab through setbackgroundColorofTabs. It then
 * fades in captions and scales in lines with staggered offsets. Choosing another tab re-enables
 * the rest, so a step replays only after a different one has been picked. A screen-destroy
 * listener disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc09;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * disposeAll, called from the screen-destroy listener, comes from the DisposableRelativeLayout
 * base.
 */
public class CustomViewT3_07 extends DisposableRelativeLayout {

	/**
	 * The inflated layout is added as a child in the constructor, so every findViewById in this
	 * class finds views inside it.
	 */
	public RelativeLayout rootContainer;

	/**
	 * Order matters here: the layout is attached before any findViewById, and this class installs
	 * no click handlers until the narration completes.
	 */
	public CustomViewT3_07(Context context) {
		super(context);
		// Infalte Layout
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g07_s02_l07_t3_07, null);
		// Attach before styling, because the chained setStateBackgroundAndFindView call below finds its
		// views through this layout. That chain reads inside-out: the six step labels get #000000
		// at radius 10, the six tabs #f5f5f5 at radius 180, then tvblackround1 to 5 the
		// translucent black. The last view returned, tvblackround6, gets its background set
		// directly.
		this.addView(rootContainer);

		// Each call styles the given view and returns the view with the next id
		ViewHelper.setStateBackgroundAndFindView("#90000000", "#90000000", 10,ViewHelper.setStateBackgroundAndFindView("#90000000", "#90000000", 10,ViewHelper.setStateBackgroundAndFindView("#90000000", "#90000000", 10,ViewHelper.setStateBackgroundAndFindView("#90000000", "#90000000", 10,ViewHelper.setStateBackgroundAndFindView("#90000000", "#90000000", 10,ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,ViewHelper.setStateBackgroundAndFindView("#000000", "#000000", 10,ViewHelper.setStateBackgroundAndFindView("#000000", "#000000", 10,ViewHelper.setStateBackgroundAndFindView("#000000", "#000000", 10,ViewHelper.setStateBackgroundAndFindView("#000000", "#000000", 10,ViewHelper.setStateBackgroundAndFindView("#000000", "#000000", 10,ViewHelper.setStateBackgroundAndFindView("#000000", "#000000", 10, findViewById(R.id.tvsteponeT3_07), this, R.id.tvsteptwoT3_07), this, R.id.tvstepthreeT3_07), this, R.id.tvstepfourT3_07), this, R.id.tvstepfiveT3_07), this, R.id.tvstepsixT3_07), this, R.id.relsteponeT3_07), this, R.id.relsteptwoT3_07), this, R.id.relstepthreeT3_07), this, R.id.relstepfourT3_07), this, R.id.relstepfiveT3_07), this, R.id.relstepsixT3_07), this, R.id.tvblackround1), this, R.id.tvblackround2), this, R.id.tvblackround3), this, R.id.tvblackround4), this, R.id.tvblackround5), this, R.id.tvblackround6).setBackground(ResourceUtil.createColorStateDrawable("#90000000", "#90000000",10));

		// The six step methods only attach listeners and none opens a step, so this code selects
		// no step panel when the audio ends.
		ResourceUtil.playAudio("cbse_g07_s02_l07_3_7",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Each step method registers two listeners: one on the step label that
						// forwards to its tab, and one on the tab that runs the step.
						stepOne();
						stepTwo();
						stepThree();
						stepFour();
						stepFive();
						stepSix();
					}
				});
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				// On destroy, disposeAll runs first and the shared media player is released after
				// it.
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	// Step one
	private void stepOne() {

		// The label does nothing on its own; it routes the click to the matching tab so both share
		// one handler.
		findViewById(R.id.tvsteponeT3_07).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// performClick would run the tab's listener even on a disabled view, so
						// this isEnabled check is what stops a repeat click on the already
						// selected step.
						if (findViewById(R.id.relsteponeT3_07).isEnabled())
							findViewById(R.id.relsteponeT3_07).performClick();
					}
				});

		findViewById(R.id.relsteponeT3_07).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Switching panels first clears leftover animations on the panel's
						// children, so the fades below restart from alpha 0 on a replay.
						setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep1T3_07));
						// Resets all six tabs to grey and enabled, then marks this one purple and
						// disabled.
						setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relsteponeT3_07));
						// Captions fade in over 300 ms after a 1000 ms delay; the badge and its
						// caption follow at 2000 ms, after the lines.
						runAnimationFade(findViewById(R.id.tvLong), 0, 1, 300,
								1000, 1);
						// Both lines grow from zero size about the pixel pivot (0, 1), the left
						// edge just below the top of each line view.
						SCaleAnimLine(findViewById(R.id.ivline1), 500, 400, 0,
								1, 0);
						SCaleAnimLine(findViewById(R.id.ivline2), 500, 400, 0,
								1, 0);
						runAnimationFade(findViewById(R.id.tvblackround1), 0, 1, 300,
								2000, 1);
						runAnimationFade(findViewById(R.id.tvhave), 0, 1, 300,
								2000, 1);
						// Keeps the tab disabled until another tab is chosen, which also makes the
						// label's isEnabled check skip forwarding.
						findViewById(R.id.relsteponeT3_07).setEnabled(false);
					}
				});
	}

	// Step two

	private void stepTwo() {
		findViewById(R.id.tvsteptwoT3_07).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (findViewById(R.id.relsteptwoT3_07).isEnabled())
							findViewById(R.id.relsteptwoT3_07).performClick();
					}
				});
		findViewById(R.id.relsteptwoT3_07).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep2T3_07));
						setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relsteptwoT3_07));
						runAnimationFade(findViewById(R.id.tvLongand), 0, 1, 300,
								1000, 1);
						runAnimationFade(findViewById(R.id.tvhands), 0, 1, 300,
								1000, 1);
						// The pivots differ per line, (0, 290) here against (0, 120) for the
						// second, so each line grows out from a different point on its left edge.
						SCaleAnimLine(findViewById(R.id.ivstep2line1), 500, 400, 0,
								290, 0);
						SCaleAnimLine(findViewById(R.id.ivstep2line2), 500, 400, 0,
								120, 0);
						runAnimationFade(findViewById(R.id.tvblackround2), 0, 1,
								300, 2000, 1);
						runAnimationFade(findViewById(R.id.tvhavelong), 0, 1, 300,
								2000, 1);
						findViewById(R.id.relsteptwoT3_07).setEnabled(false);
						
					}
				});
	}

	// Step three

	private void stepThree() {
		findViewById(R.id.tvstepthreeT3_07).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (findViewById(R.id.relstepthreeT3_07).isEnabled())
							findViewById(R.id.relstepthreeT3_07).performClick();
					}
				});
		findViewById(R.id.relstepthreeT3_07).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep3T3_07));
						setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relstepthreeT3_07));
						runAnimationFade(findViewById(R.id.tvlonglarge), 0, 1, 300,
								1000, 1);
						runAnimationFade(findViewById(R.id.tvstrongclaws), 0, 1, 300,
								1000, 1);
						// Both step-three lines use the same pivot, (0, 90), so they grow out from
						// matching points.
						SCaleAnimLine(findViewById(R.id.ivstep3line1), 500, 400, 0,
								90, 0);
						SCaleAnimLine(findViewById(R.id.ivstep3line2), 500, 400, 0,
								90, 0);
						runAnimationFade(findViewById(R.id.tvblackround3), 0, 1, 300,
								2000, 1);
						runAnimationFade(findViewById(R.id.tvhavelong2), 0, 1, 300,
								2000, 1);
						findViewById(R.id.relstepthreeT3_07).setEnabled(false);
					}
				});
	}

	// Step four

	private void stepFour() {
		findViewById(R.id.tvstepfourT3_07).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (findViewById(R.id.relstepfourT3_07).isEnabled())
							findViewById(R.id.relstepfourT3_07).performClick();
					}

				});
		findViewById(R.id.relstepfourT3_07).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep4T3_07));
						setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relstepfourT3_07));
						runAnimationFade(findViewById(R.id.tvthick), 0, 1, 300,
								1000, 1);
						runAnimationFade(findViewById(R.id.tvsharpeye), 0, 1, 300,
								1000, 1);
						// Step four mixes pivots (0, 90) and (0, 120), the same growth pattern as
						// steps two and three.
						SCaleAnimLine(findViewById(R.id.ivstep4line1), 500, 400, 0,
								90, 0);
						SCaleAnimLine(findViewById(R.id.ivstep4line2), 500, 400, 0,
								120, 0);
						runAnimationFade(findViewById(R.id.tvblackround4), 0, 1, 300,
								2000, 1);
						runAnimationFade(findViewById(R.id.tvhavethick), 0, 1, 300,
								2000, 1);
						findViewById(R.id.relstepfourT3_07).setEnabled(false);

					}
				});
	}

	// Step five

	private void stepFive() {
		findViewById(R.id.tvstepfiveT3_07).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (findViewById(R.id.relstepfiveT3_07).isEnabled())
					findViewById(R.id.relstepfiveT3_07).performClick();
			}
		});
		findViewById(R.id.relstepfiveT3_07).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep5T3_07));
						setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relstepfiveT3_07));
						// Unlike the other steps, step five runs no caption or line animation;
						// only the badge and its caption fade in, and the tab is disabled before
						// they start.
						findViewById(R.id.relstepfiveT3_07).setEnabled(false);
						runAnimationFade(findViewById(R.id.tvblackround5), 0, 1, 300,
								2000, 1);
						runAnimationFade(findViewById(R.id.tvhavevery), 0, 1, 300,
								2000, 1);

					}
				});
	}

	// Step six
	private void stepSix() {
		findViewById(R.id.tvstepsixT3_07).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (findViewById(R.id.relstepsixT3_07).isEnabled())
					findViewById(R.id.relstepsixT3_07).performClick();
			}
		});
		findViewById(R.id.relstepsixT3_07).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setLayoutDisplay((RelativeLayout) findViewById(R.id.relstep6T3_07));
						setbackgroundColorofTabs((RelativeLayout) findViewById(R.id.relstepsixT3_07));
						runAnimationFade(findViewById(R.id.tvlargeears), 0, 1, 300,
								1000, 1);
						runAnimationFade(findViewById(R.id.tvtrunk), 0, 1, 300,
								1000, 1);
						// The pivots (110, 1) and (70, 0) put the growth point near the top edge,
						// 110 and 70 pixels in from the left.
						SCaleAnimLine(findViewById(R.id.ivstep6line1), 500, 400, 110,
								1, 0);
						SCaleAnimLine(findViewById(R.id.ivstep6line2), 500, 400, 70,
								0, 0);
						runAnimationFade(findViewById(R.id.tvblackround6), 0, 1, 300,
								2000, 1);
						runAnimationFade(findViewById(R.id.tvhavetrunk), 0, 1, 300,
								2000, 1);
						findViewById(R.id.relstepsixT3_07).setEnabled(false);

					}
				});
	}

	// Shows only the given step layout and clears its children's animations

	private void setLayoutDisplay(RelativeLayout layout) {
		// Each setChildVisibility call here gets two id and visibility pairs, so three calls hide
		// all six panels before the chosen one is shown.
		ViewHelper.setChildVisibility(this, R.id.relstep1T3_07, View.GONE, R.id.relstep2T3_07, View.GONE);
		ViewHelper.setChildVisibility(this, R.id.relstep3T3_07, View.GONE, R.id.relstep4T3_07, View.GONE);
		ViewHelper.setChildVisibility(this, R.id.relstep5T3_07, View.GONE, R.id.relstep6T3_07, View.GONE);
		layout.setVisibility(View.VISIBLE);
		// Only direct children are cleared; animations on deeper descendants keep their state.
		for (int i = 0; i < layout.getChildCount(); i++) {
			View v = layout.getChildAt(i);
			v.clearAnimation();
		}
	}

	/**
	 * Every tab must have at least two children, or getChildAt(1) returns null. Passing a tab's
	 * own id makes setStateBackgroundAndFindView return that same tab, so the reset applies to it.
	 */
	private void setbackgroundColorofTabs(RelativeLayout layout) {
	

		((RelativeLayout) ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relsteponeT3_07), this, R.id.relsteponeT3_07)).getChildAt(1).setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.relsteponeT3_07)).setEnabled(true);
		
		// Tabs two to five call setEnabled on the tab returned by the helper, while tabs one and
		// six look it up again, with the same effect.
		ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relsteptwoT3_07), this, R.id.relsteptwoT3_07).setEnabled(true) ;
		((RelativeLayout) findViewById(R.id.relsteptwoT3_07)).getChildAt(1).setVisibility(View.VISIBLE);
		
		ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relstepthreeT3_07), this, R.id.relstepthreeT3_07).setEnabled(true);
		((RelativeLayout) findViewById(R.id.relstepthreeT3_07)).getChildAt(1).setVisibility(View.VISIBLE);
		
		ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relstepfourT3_07), this, R.id.relstepfourT3_07).setEnabled(true);
		((RelativeLayout) findViewById(R.id.relstepfourT3_07)).getChildAt(1).setVisibility(View.VISIBLE);
		
		ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relstepfiveT3_07), this, R.id.relstepfiveT3_07).setEnabled(true);
		((RelativeLayout) findViewById(R.id.relstepfiveT3_07)).getChildAt(1).setVisibility(View.VISIBLE);
		
		((RelativeLayout) ViewHelper.setStateBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180, findViewById(R.id.relstepsixT3_07), this, R.id.relstepsixT3_07)).getChildAt(1).setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.relstepsixT3_07)).setEnabled(true);
		
		// This runs after the reset above so the selected tab ends up purple (#d600fa); putting it
		// first would leave every tab grey.
		layout.setBackground(ResourceUtil.createColorStateDrawable("#d600fa", "#d600fa", 180));
		// On the selected tab, child 1 hides and child 0 shows; the reset above restores only
		// child 1 on the other tabs.
		layout.getChildAt(1).setVisibility(View.INVISIBLE);
		layout.getChildAt(0).setVisibility(View.VISIBLE);
		// A disabled tab ignores touches, and its label skips forwarding, until another tab's
		// click re-enables it.
		layout.setEnabled(false);

	}

	// ---------------------------------------------------------------------------------------------------//
	// Animations
	// ---------------------------------------------------------------------------------------------------//
	public void SCaleAnimLine(View v, int dur, int startOff, int justX,
			int justY, int fillText) {
		// Scales both axes from 0 to 1 about the pivot (justX, justY), given in pixels relative to
		// the view.
		ScaleAnimation Scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, justX,
				justY);
		// The startOff argument becomes the duration, 400 ms in every call here, while dur goes to
		// ViewHelper.scaleAnimationOffsetFill.
		Scale.setDuration(startOff);
		ViewHelper.scaleAnimationOffsetFill(Scale, dur, true);
		v.startAnimation(Scale);
	}

	public void runAnimationFade(final View view, float from, float to, int duration, int offset, final int visVal) {
		// A visVal of 1 or 11 makes the view visible before fading so that a view hidden in the
		// layout can fade in. A visVal of 2 instead hides the view with GONE when the fade ends.
		// Every call in this class passes 1.
		if(visVal==1 || visVal==11 ){
			view.setVisibility(View.VISIBLE);
		}
		AlphaAnimation anim = new AlphaAnimation(from, to);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		// Fill-after holds the end alpha after the animation; setLayoutDisplay's clearAnimation is
		// what resets it on a replay.
		anim.setFillAfter(true);
		view.startAnimation(anim);
		// The listener is attached after startAnimation but still sees the end, because the
		// animation first runs on a later frame.
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Only visVal 2 acts at the end; for 1 and 11 the view stays visible at its final
				// alpha.
				if(visVal==2){
					view.setVisibility(View.GONE);
				}

			}
		});
	}

}
