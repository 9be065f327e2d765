/*
 * Plays a timed reveal on a layout. A purple arrow image starts a tween animation at once. Two
 * arrow images and two text views start invisible and are faded and slid in by chained
 * AnimatorSets. Each set is passed into ViewHelper.playFloatAnimator, which returns the set that
 * the next step adds to. Only the last set, textAnimator, gets an explicit duration, delay and
 * start here.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc13;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater 	mInflater;
	public RelativeLayout 	rootContainer;
	public Context 			context;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l12_t01_sc02, null);
		this.addView(rootContainer);
		
		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		// purple with arrow
		ImageView ipurplewitharrow = (ImageView) rootContainer.findViewById(R.id.ipurplewitharrow);
		ipurplewitharrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img04"));


		// new arrow from left
		ImageView iarrowfromleft = (ImageView) rootContainer
				.findViewById(R.id.iarrowfromleft);
		// Alpha 0 keeps each revealed view hidden until its fade-in animator runs; without it the
		// view would show from the first frame.
		iarrowfromleft.setAlpha(0.0f);

		iarrowfromleft.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img05"));
		

		// new arrow from right
		ImageView iarrowfromright = (ImageView) rootContainer.findViewById(R.id.iarrowfromright);
		iarrowfromright.setImageBitmap(ResourceUtil.getPngBitmap("t1_02_img06"));
		iarrowfromright.setAlpha(0.0f);

		// text -friction
		TextView tfriction = (TextView) rootContainer.findViewById(R.id.tfriction);
		tfriction.setAlpha(0.0f);
		
		//text-explaining via example
		TextView tfrictionstmt = (TextView) rootContainer.findViewById(R.id.tfrictionstmt);
		tfrictionstmt.setAlpha(0.0f);
		
		

		// animation between purple and new
		// arrow from left
		ipurplewitharrow
				.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scaleplustanslate));
		
		AnimatorSet oldLeftArrowAnim = new AnimatorSet();
		
		// Calls to play with no before, after or with link leave these animators unordered, so
		// they all run together when the set runs.
		oldLeftArrowAnim.play(ObjectAnimator.ofFloat(iarrowfromleft, "alpha",
				0.0f, 1.0f));
		// X is the absolute horizontal position in the parent, so the left arrow moves from 0 to 8
		// dp while it fades in.
		oldLeftArrowAnim.play(ObjectAnimator.ofFloat(iarrowfromleft, "X", 
				ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(8)));
		
		
		oldLeftArrowAnim.play(ObjectAnimator.ofFloat(iarrowfromright, "alpha",
				0.0f, 1.0f));
		AnimatorSet newarrowAnimator = ViewHelper.playFloatAnimator(
				iarrowfromright, "X",
				new float[]{ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(32)}, oldLeftArrowAnim,
				500, 700);
		
		// animation between the new arrow from left and the text

		newarrowAnimator.play(ObjectAnimator.ofFloat(tfriction, "alpha", 0.0f,
				1.0f));
		
		AnimatorSet textAnimator = ViewHelper.playFloatAnimator(
				tfriction, "Y", 
				new float[]{ResourceUtil.getDpAsPixelX(180), ResourceUtil.getDpAsPixelX(120)}, newarrowAnimator,
				500, 1400);
		
		
		textAnimator.play(ObjectAnimator.ofFloat(tfrictionstmt, "alpha", 0.0f,
				1.0f));
		textAnimator.play(ObjectAnimator.ofFloat(tfrictionstmt, "Y", 
				ResourceUtil.getDpAsPixelX(120), ResourceUtil.getDpAsPixelX(160)));

		// On an AnimatorSet this sets the length of every child animation. The tfrictionstmt fade
		// and its slide from 120 to 160 dp therefore both take 1500 ms, running from 2400 ms to
		// 3900 ms after start.
		textAnimator.setDuration(1500);
		textAnimator.setStartDelay(2400);
		textAnimator.start();
		
		

		ResourceUtil.forceGcAndNotify();
	}
}
