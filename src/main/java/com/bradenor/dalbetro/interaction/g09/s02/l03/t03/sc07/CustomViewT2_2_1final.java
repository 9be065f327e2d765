/*
 * Builds a screen whose content lies in a horizontal CustomScrollView and plays a timed scroll
 * there and back. The constructor inflates the layout, hides the gray panel and schedules two
 * runnables on one Handler through startAnim, sets the third text, computes a center band of the
 * screen and hands it to the scroll view, then plays audio. After 1 s the view scrolls from 0 to
 * 2300 (through getDpAsPixelX) over 1.5 s; at 3.6 s it sends the band again and scrolls back to 0
 * over 1.5 s. The destroy callback cancels pending runnables before disposing views and releasing
 * the player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc07;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_2_1final extends DisposableRelativeLayout {

	public Context context;
	public final RelativeLayout rootContainer;
	public CustomScrollView scrollView;
	public RelativeLayout grayRel,relgreyimgt2_2_1,relpinkimgt2_2_1;
	public TextView oneTxtVw,twoTxtVw,threeTxtVw;
	public Handler scrollHandler;
	public Runnable scrollRunnable, scrollRunnable1;
	public MediaPlayer mp;
	public float screenCenterX1,screenCenterX2;
	public boolean activate = false;

	public CustomViewT2_2_1final(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflate.inflate(
				R.layout.cbse_g09_s02_l03_t2_2_1final, null);
		addView(rootContainer);
		relpinkimgt2_2_1 = (RelativeLayout)rootContainer.findViewById(R.id.relpinkimgt2_2_1);
		grayRel = (RelativeLayout) rootContainer.findViewById(R.id.relgrayt2_2_1);
		// startAnim runs before scrollView is looked up; this works because its runnables read
		// scrollView only when they fire, 1 s and 3.6 s later, after the constructor has assigned
		// it. It also sets activate to true, which the setScreenCenterArea call below then passes
		// on.
		startAnim();
		relgreyimgt2_2_1 = (RelativeLayout)rootContainer.findViewById(R.id.relgreyimgt2_2_1);
		relgreyimgt2_2_1.setBackground(ResourceUtil.createColorStateDrawable(
				"#90000000", "#90000000", 5));
		oneTxtVw = (TextView)rootContainer.findViewById(R.id.tvpop1t2_2_1);
		twoTxtVw  = (TextView)rootContainer.findViewById(R.id.tvpop2t2_2_1);
		threeTxtVw  = (TextView)rootContainer.findViewById(R.id.tvpop3t2_2_1);
		threeTxtVw.setText(Html.fromHtml("Ions formed when a single atom loses or gains<br/>electrons are called Simple Ions."));
		int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
		// The band spans 30% to 70% of the width: for 1080 px, half is 540, so X1 = 540 - 216 =
		// 324 and X2 = 540 + 216 = 756. screenWidth / 2 is integer division, so an odd width loses
		// half a pixel.
		screenCenterX1 = (screenWidth / 2) - (screenWidth / 2) * 0.4f;
		screenCenterX2 = (screenWidth / 2) + (screenWidth / 2) * 0.4f;
		scrollView = (CustomScrollView) rootContainer
				.findViewById(R.id.ScrollView01);

		scrollView.setScreenCenterArea(screenCenterX1, screenCenterX2,
				this.context, rootContainer,activate);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// Removing all callbacks stops scrollRunnable and scrollRunnable1 from firing
				// after the screen is gone, if it is destroyed within 3.6 s.
				scrollHandler.removeCallbacksAndMessages(null);
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.playAudio("cbse_g09_s02_l03_2_2_1_48");
		ResourceUtil.forceGcAndNotify();
				
			}
	
	/**
	 * Fades view from alpha b to c over f ms after a d ms offset and holds the end value; a equal
	 * to 1 makes the view visible first so the fade can be seen.
	 */
	public void runAnimationFade(View view,float b,float c, int f, int d,
			 int a) {

		AlphaAnimation animation = new AlphaAnimation(b, c);
		animation.setDuration(f);
		animation.setStartOffset(d);
		animation.setFillAfter(true);
		if (a == 1)
			view.setVisibility(View.VISIBLE);

		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
			
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});

		view.startAnimation(animation);
	}
	
	public void startAnim()
	{
		grayRel.setVisibility(GONE);
		activate = true;
		scrollHandler = new Handler();
			scrollRunnable = new Runnable() {

				@Override
				public void run() {

					ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollX",
							ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(2300));
					anim.setDuration(1500).start();
				}

			};
			scrollHandler.postDelayed(scrollRunnable, 1000);
			
			scrollRunnable1 = new Runnable() {

				@Override
				public void run() {
					scrollView.setScreenCenterArea(screenCenterX1, screenCenterX2,
							context,rootContainer,activate);
					ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollX",
							ResourceUtil.getDpAsPixelX(2300),ResourceUtil.getDpAsPixelX(0));
					anim.setDuration(1500).start();
					scrollView.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							
							// Returning false leaves the event unconsumed, so the scroll view's
							// own touch handling still runs.
							return false;
						}
					});


				}

			};
			scrollHandler.postDelayed(scrollRunnable1, 3600);
			
	}

}
