/*
 * Runs the entrance sequence for one of five panels. fadeInContents highlights the current
 * indicator and zooms the frames layout in. When that zoom ends, it reveals the pager, drops the
 * one-based number label and slides in the two description texts for that position. The static
 * flag lets only the first label drop after a fade-in set the pager's scroll duration factor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t01.sc01;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewPagerCustomDuration;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.widget.MkLinearLayout;

public class AnimationHandler {

	/**
	 * Set by fadeInContents and cleared when the label drop it starts finishes; while true,
	 * fallingLabel attaches the listener that changes the pager's scroll speed.
	 */
	public static boolean flag;

	
	/**
	 * The row index is the panel position, so positions 0 to 4 are valid and any other value
	 * throws in flyingText; column 0 goes to desc1 and column 1 to desc2.
	 */
	public static String[][] descs = {{"One type of plant", "Many types of plants"},
			{"Farmers sow the crops", "Plants grow in the wild"},
			{"Rows of crops are planted at regular distances", "Plants grow haphazardly"},
			{"Farmers look after the crops", "Plants rely on nature"},
			{"Produces a lot of food", "Produces small quantities of food"}};

	
	/**
	 * zoomPoints must hold at least two values, the pivot as fractions of the frames layout's own
	 * size; for example, {0.5f, 0.5f} grows it from its centre. The label is hidden first so it
	 * cannot show before the zoom ends.
	 */
	@SuppressLint("NewApi")
	public static void fadeInContents(final int currPosition, final RelativeLayout rootContainer, float[] zoomPoints, final ViewPagerCustomDuration myPager) {
		flag = true;
		resetIndicators(currPosition, rootContainer);

		TextView labelNumber = (TextView) rootContainer.findViewById(R.id.labelNumber);
		labelNumber.setY(-60);
		labelNumber.setVisibility(View.GONE);

		final View frames = rootContainer.findViewById(R.id.framesLayout);

		ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, zoomPoints[0], Animation.RELATIVE_TO_SELF, zoomPoints[1]);
		anim.setDuration(500);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Shown when the zoom starts, so the layout appears growing from scale zero.
				frames.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {				
			}

			// Everything after the zoom waits for it: the pager fades in over 100 ms, then the
			// label and descriptions are revealed and the crpBg1 view is enabled.
			@Override
			public void onAnimationEnd(Animation animation) {

				View myfivepanelpager = rootContainer.findViewById(R.id.myfivepanelpager);
				myfivepanelpager.setVisibility(View.VISIBLE);
							
				ObjectAnimator animAlpha = ObjectAnimator.ofFloat(myfivepanelpager, "alpha", 0f,1f);
				animAlpha.setDuration(100);
				animAlpha.setInterpolator(new AccelerateInterpolator(0.5f));
				animAlpha.start();
			
				TextView labelNumber1 = (TextView) rootContainer.findViewById(R.id.labelNumber);
				labelNumber1.setVisibility(View.VISIBLE);
				fallingLabel(currPosition, rootContainer, myPager);

				rootContainer.findViewById(R.id.descLayout).setVisibility(View.VISIBLE);
				flyingText(currPosition, rootContainer);

				rootContainer.findViewById(R.id.crpBg1).setEnabled(true);
			}
		});

		frames.startAnimation(anim);
	}

	/**
	 * The label shows currPosition plus one, so position 0 reads "1", and slides from 60 pixels
	 * above its place down to it over 500 ms.
	 */
	@SuppressLint("NewApi")
	public static void fallingLabel(int currPosition, RelativeLayout rootContainer, final ViewPagerCustomDuration myPager) {

		TextView labelNumber = (TextView) rootContainer.findViewById(R.id.labelNumber);
		labelNumber.setY(-60);
		labelNumber.setText(""+(currPosition+1));

		ObjectAnimator animation = ObjectAnimator.ofFloat(labelNumber, "translationY", -60 ,0);
		animation.setDuration(500);
		animation.setInterpolator(new AccelerateInterpolator(0.5f));

		// Attached only while flag is set; on end it clears flag, so later calls skip it, and sets
		// the pager's scroll duration factor to 2.0 unless the pager is null.
		if(flag){
			animation.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
					
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
					
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					flag = false;
					if(myPager!=null)
						myPager.setScrollDurationFactor(2.0);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					
				}
			});
		}

		animation.start();

	}

	/**
	 * Both descriptions start 20 pixels below their place and rise while fading in over 500 ms;
	 * desc2's fade goes through ViewHelper with the same values.
	 */
	@SuppressLint("NewApi")
	public static void flyingText(int currPosition, RelativeLayout rootContainer) {

		TextView desc1 = (TextView) rootContainer.findViewById(R.id.desc1);
		desc1.setY(20);
		desc1.setText(descs[currPosition][0]);


		ObjectAnimator animation = ObjectAnimator.ofFloat(desc1, "translationY", 20, 0);
		animation.setDuration(500);
		animation.setInterpolator(new AccelerateInterpolator(0.5f));
		animation.start();

		ObjectAnimator.ofFloat(desc1, "alpha", 0 ,1).setDuration(500).start();

		TextView desc2 = (TextView) rootContainer.findViewById(R.id.desc2);
		desc2.setY(20);
		desc2.setText(descs[currPosition][1]);

		ObjectAnimator animation2 = ObjectAnimator.ofFloat(desc2, "translationY", 20, 0);
		animation2.setDuration(500);
		animation2.setInterpolator(new AccelerateInterpolator(0.5f));
		animation2.start();

		ViewHelper.playFloatWithDuration(desc2, "alpha", new float[]{0f, 1f}, 500L);
	}

	
	/**
	 * The indicator at index i gets full opacity and every other child gets 0.5; an i outside the
	 * child range leaves all of them dimmed.
	 */
	public static void resetIndicators(int i, RelativeLayout rootContainer) {
		MkLinearLayout indicators = (MkLinearLayout) rootContainer.findViewById(R.id.indicators);

		for (int j = 0; j < indicators.getChildCount(); j++) {
			if (j != i)
				indicators.getChildAt(j).setAlpha(0.5f);
			else
				indicators.getChildAt(j).setAlpha(1f);
		}
	}
}
