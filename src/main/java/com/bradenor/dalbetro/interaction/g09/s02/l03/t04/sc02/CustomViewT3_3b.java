/*
 * Shows a screen of six tappable item rows, where a tap reveals that item's "1 mole of ..."
 * caption. The constructor inflates the layout, loads the item images and HTML captions, and tints
 * two circles. It also schedules a late fade-out of the header and shadow, wires the click
 * listeners and plays this screen's audio. A tap calls setMoleTextVisible with the row's index,
 * which asks runAnimationTransObj to slide the matching caption up into view and the other five
 * down and hidden. runningAnims is the state shared between taps: it holds the last slide per
 * caption, so a new tap cancels the old slide before starting another.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.HashMap;
import java.util.Map;

public class CustomViewT3_3b extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout orangeRel, peasRel, mustardRel, hydrogenRel, waterRel,
	         sodiumRel;
	public TextView Header, mole1OrangeTxtVw, mole1PeasTxtVw, mole1mustardTxtVw,
	         mole1hydrogenTxtVw, molesodiumTxtVw, molewaterTxtVw,
	         circlegreent3_3_bTxtVw, circlegreyt3_3_bTxtVw, theNumberTxtVw,
	         onemoleTxtVw, LetsTxtVw;
	public ImageView shadow, orangeImgVw, peasImgVw, mustardImgVw, hydrogenImgVw,
	         waterImgVw, sodiumImgVw, tapImgVw;
	/**
	 * Holds the latest AnimatorSet that runAnimationTransObj started for each view. An entry is
	 * only replaced by the next call for that view, never removed when the animation finishes.
	 */
	private final Map<View, AnimatorSet> runningAnims = new HashMap<View, AnimatorSet>();

	public CustomViewT3_3b(Context context) {
		super(context);

		inflator = (LayoutInflater)context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout)inflator.inflate(
		        R.layout.cbse_g09_s02_l03_t3_3b, null);
		addView(rootcontainer);
		orangeRel = (RelativeLayout)rootcontainer.findViewById(R.id.relorange);
		peasRel = (RelativeLayout)rootcontainer.findViewById(R.id.relpeas);
		mustardRel = (RelativeLayout)rootcontainer.findViewById(R.id.relmustard);
		hydrogenRel = (RelativeLayout)rootcontainer
		        .findViewById(R.id.relredhydrogen);
		waterRel = (RelativeLayout)rootcontainer.findViewById(R.id.relredwater);
		sodiumRel = (RelativeLayout)rootcontainer.findViewById(R.id.relredsodium);

		Header = (TextView)rootcontainer.findViewById(R.id.Header);
		shadow = (ImageView)rootcontainer.findViewById(R.id.shadow);

		// The header and shadow stay as laid out for 5 s, then fade from 1 to 0 over 500 ms.
		// Because 34 is not 1, runAnimationFade does not reset their visibility or alpha first,
		// and nothing changes their visibility afterwards.
		runAnimationFade(Header, 1, 0, 500, 5000, 34);
		runAnimationFade(shadow, 1, 0, 500, 5000, 34);

		orangeImgVw = (ImageView)rootcontainer.findViewById(R.id.ivorange);
		peasImgVw = (ImageView)rootcontainer.findViewById(R.id.ivpeas);
		mustardImgVw = (ImageView)rootcontainer.findViewById(R.id.ivmustard);
		hydrogenImgVw = (ImageView)rootcontainer.findViewById(R.id.ivredhydrogen);
		waterImgVw = (ImageView)rootcontainer.findViewById(R.id.ivredwater);
		sodiumImgVw = (ImageView)rootcontainer.findViewById(R.id.ivsodium);

		// The images come from ResourceUtil by name rather than from the layout. Their order
		// matches the rows, orange through sodium.
		orangeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a1"));
		peasImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a2"));
		mustardImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a3"));
		hydrogenImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a4"));
		waterImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a5"));
		sodiumImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_3a6"));

		mole1OrangeTxtVw = (TextView)rootcontainer
		        .findViewById(R.id.tv1moleoforange);
		// Each caption wraps the exponent 23 in sup and small tags, so it is drawn raised and
		// smaller on the line after "1 'mole' of ...".
		mole1OrangeTxtVw.setText(Html
		        .fromHtml("1 'mole' of orange <br/>= 6.022 x 10<sup><small>23"
		                + "</small></sup>"
		                + " oranges "));

		mole1PeasTxtVw = (TextView)rootcontainer.findViewById(R.id.tv1moleofpea);
		mole1PeasTxtVw.setText(Html
		        .fromHtml("1 'mole' of pea <br/>= 6.022 x 10<sup><small>23"
		                + "</small></sup>"
		                + " peas" 
		                ));

		mole1mustardTxtVw = (TextView)rootcontainer
		        .findViewById(R.id.tv1moleofmustard);
		mole1mustardTxtVw
		        .setText(Html
		                .fromHtml("1 'mole' of mustard seed <br/>= 6.022 x 10<sup><small>"
		                        + "23"
		                        + "</small></sup>"
		                        + " mustard seeds"));

		mole1hydrogenTxtVw = (TextView)rootcontainer
		        .findViewById(R.id.tv1moleofhydrogen);
		mole1hydrogenTxtVw
		        .setText(Html
		                .fromHtml("1 'mole' of hydrogen atom" + "<br/>"
		                        + "= 6.022 x 10<sup><small>" + "23"
		                        + "</small></sup>"
		                        + " hydrogen atoms"));

		molesodiumTxtVw = (TextView)rootcontainer.findViewById(R.id.tv1moleofsodium);
		molesodiumTxtVw.setText(Html
		        .fromHtml("1 'mole' of sodium ion" + "<br/>"
		                + "= 6.022 x 10<sup><small>" + "23" + "</small></sup>"
		                + " sodium ions"));

		molewaterTxtVw = (TextView)rootcontainer.findViewById(R.id.tv1moleofwater);
		molewaterTxtVw
		        .setText(Html
		                .fromHtml("1 'mole' of water molecule" + "<br/>"
		                        + "= 6.022 x 10<sup><small>" + "23"
		                        + "</small></sup>"
		                        + " water molecules"));
		circlegreent3_3_bTxtVw = (TextView)rootcontainer
		        .findViewById(R.id.tvcirclegreent3_3b);
		circlegreyt3_3_bTxtVw = (TextView)rootcontainer
		        .findViewById(R.id.tvcirclegreyt3_3b);

		// The cast requires both circle labels to have GradientDrawable backgrounds, and each
		// colour is set on that drawable.
		GradientDrawable containerShape = (GradientDrawable)circlegreent3_3_bTxtVw
		        .getBackground();
		containerShape.setColor(Color.parseColor("#838383"));

		containerShape = (GradientDrawable)circlegreyt3_3_bTxtVw.getBackground();
		containerShape.setColor(Color.parseColor("#007378"));

		theNumberTxtVw = (TextView)rootcontainer.findViewById(R.id.tvTheNumber);
		onemoleTxtVw = (TextView)rootcontainer.findViewById(R.id.tv1mole);

		theNumberTxtVw
		        .setText(Html
		                .fromHtml("The term 'mole' is a constant number having value "
		                        + "\"6.022 x 10<sup><small><small>"
		                        + "23"
		                        + "</small></small></sup>"
		                        + "\". It is known as  Avogadro's constant."));

		onemoleTxtVw.setText(Html
		        .fromHtml("1 'mole' of any substance = 6.022 x 10<sup><small><small>"
		                + "23"
		                + "</small></small></sup>"
		                + " units of that substance."));

		// Rows map to indexes: orange 1, peas 2, mustard 3, hydrogen 4, water 5, sodium 6.
		// setMoleTextVisible pairs each caption with the same numbers, so both places must change
		// together.
		orangeRel.setOnClickListener(orangeRelClick);
		peasRel.setOnClickListener(peasRelClick);
		mustardRel.setOnClickListener(mustardRelClick);
		hydrogenRel.setOnClickListener(hydrogenRelClick);
		waterRel.setOnClickListener(waterRelClick);
		sodiumRel.setOnClickListener(sodiumRelClick);
		
		// The narration starts once, when the view is built, not on each tap.
		ResourceUtil.playAudio("cbse_g09_s02_l03_3_3_b");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * With visVal 1, the view is made visible at alpha 0 before the fade; other values, such as
	 * the 34 used above, leave it as it is. The set is not stored, so unlike the slides these
	 * fades cannot be cancelled through runningAnims.
	 */
	public void runAnimationFade(View view, float from, float to, int duration,
	        int startDelay, int visVal) {
		if (visVal == 1) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}
		AnimatorSet fadeInAnimation = new AnimatorSet();
		fadeInAnimation
		        .play(ObjectAnimator.ofFloat(view, "alpha", from, to));
		fadeInAnimation.setDuration(duration);
		fadeInAnimation.setStartDelay(startDelay);
		fadeInAnimation.start();
	}

	// visVal 1 shows the view before animating, 2 hides it once the animation ends
	public void runAnimationTransObj(final View view, String transType, int duration,
	        int startDelay, float from, float to, final int visVal) {

		// Removing and cancelling the view's previous set keeps at most one slide per view. The
		// cancel comes before the VISIBLE call below, so any end handling of the replaced slide
		// happens first and cannot hide the view after it is shown.
		AnimatorSet previous = runningAnims.remove(view);
		if (previous != null)
			previous.cancel();
		if (visVal == 1)
			view.setVisibility(View.VISIBLE);

		AnimatorSet fadeInAnimation = new AnimatorSet();
		// The set is stored before it starts, so the next call for this view finds it and cancels
		// it, even while it is still waiting out its start delay.
		runningAnims.put(view, fadeInAnimation);
		fadeInAnimation.play(ObjectAnimator.ofFloat(view, transType, from, to));
		fadeInAnimation.setDuration(duration);
		fadeInAnimation.setStartDelay(startDelay);
		fadeInAnimation.start();
		// Only visVal 2 acts in this listener: it hides the view when the slide ends, and the
		// start, repeat and cancel callbacks do nothing.
		fadeInAnimation.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// INVISIBLE keeps the caption's layout space while it is not drawn.
				if (visVal == 2)
					view.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
	}

	// Slides the selected item's mole text into view and slides all others out
	public void setMoleTextVisible(int visIndex) {

		// Each caption slides on "y" over 100 ms after a 100 ms delay. Example with visIndex 3:
		// the mustard caption gets visVal 1, so it is shown and slides from 200 dp up to 122 dp.
		// The other five get visVal 2 and slide from 122 dp down to 200 dp, then are hidden. An
		// index outside 1 to 6 matches no caption, so all six slide down and hide.
		runAnimationTransObj(mole1OrangeTxtVw, "y", 100, 100,
		        (visIndex == 1) ? ResourceUtil.getPixelsForDpX(200) : ResourceUtil
		                .getPixelsForDpX(122),
		        (visIndex == 1) ? ResourceUtil.getPixelsForDpX(122) : ResourceUtil
		                .getPixelsForDpX(200), (visIndex == 1) ? 1 : 2);
		runAnimationTransObj(mole1PeasTxtVw, "y", 100, 100,
		        (visIndex == 2) ? ResourceUtil.getPixelsForDpX(200) : ResourceUtil
		                .getPixelsForDpX(122),
		        (visIndex == 2) ? ResourceUtil.getPixelsForDpX(122) : ResourceUtil
		                .getPixelsForDpX(200), (visIndex == 2) ? 1 : 2);
		runAnimationTransObj(mole1mustardTxtVw, "y", 100, 100,
		        (visIndex == 3) ? ResourceUtil.getPixelsForDpX(200) : ResourceUtil
		                .getPixelsForDpX(122),
		        (visIndex == 3) ? ResourceUtil.getPixelsForDpX(122) : ResourceUtil
		                .getPixelsForDpX(200), (visIndex == 3) ? 1 : 2);
		runAnimationTransObj(mole1hydrogenTxtVw, "y", 100, 100,
		        (visIndex == 4) ? ResourceUtil.getPixelsForDpX(200) : ResourceUtil
		                .getPixelsForDpX(122),
		        (visIndex == 4) ? ResourceUtil.getPixelsForDpX(122) : ResourceUtil
		                .getPixelsForDpX(200), (visIndex == 4) ? 1 : 2);
		runAnimationTransObj(molewaterTxtVw, "y", 100, 100,
		        (visIndex == 5) ? ResourceUtil.getPixelsForDpX(200) : ResourceUtil
		                .getPixelsForDpX(122),
		        (visIndex == 5) ? ResourceUtil.getPixelsForDpX(122) : ResourceUtil
		                .getPixelsForDpX(200), (visIndex == 5) ? 1 : 2);
		runAnimationTransObj(molesodiumTxtVw, "y", 100, 100,
		        (visIndex == 6) ? ResourceUtil.getPixelsForDpX(200) : ResourceUtil
		                .getPixelsForDpX(122),
		        (visIndex == 6) ? ResourceUtil.getPixelsForDpX(122) : ResourceUtil
		                .getPixelsForDpX(200), (visIndex == 6) ? 1 : 2);
	}

	/**
	 * Each listener ignores the clicked view and passes a fixed index. Tapping the same row again
	 * replays its slide-in from 200 dp.
	 */
	public View.OnClickListener orangeRelClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(1);
		}

	};
	public View.OnClickListener peasRelClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(2);
		}

	};
	public View.OnClickListener mustardRelClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(3);
		}

	};
	public View.OnClickListener hydrogenRelClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(4);
		}

	};
	public View.OnClickListener waterRelClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(5);
		}

	};
	public View.OnClickListener sodiumRelClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setMoleTextVisible(6);
		}

	};

}
