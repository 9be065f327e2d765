/*
 * Runs a timed screen: four images fill a scroll view while scrolling is locked. Narration plays
 * two clips in sequence. After a delay the view auto-scrolls and then unlocks manual scrolling.
 * Seven labels appear one after another: each fade schedules the next through the shared count
 * index. When the view is detached, the pending audio start and the scroll are cancelled, and the
 * player is released.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t04.sc01;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc02.CustomScrollView;

public class CustomView extends RelativeLayout {

	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	/**
	 * handler carries the delayed audio start, and audioThread is kept so it can be removed.
	 */
	public Handler handler = new Handler(), frameHandler = new Handler();
	public Runnable audioThread = null, frameThread = null;
	/**
	 * Index into labelIds and animTime for the next label to reveal.
	 */
	public int count = 0;
	public int[] labelIds = { R.id.irriLabel1, R.id.irriLabel2, R.id.irriLabel3, R.id.irriLabel4, R.id.irriLabel5,
			R.id.irriLabel6, R.id.irriLabel7 };
	/**
	 * Offsets that run one after another, because each label starts only when the previous 100 ms
	 * fade ends. So label 1 appears at about 5000 ms, label 2 at 9900 ms and label 3 at 10400 ms.
	 */
	public int[] animTime = { 5000, 4800, 400, 1000, 1200, 900, 200 };
	public String[] imgNames = { "t4_01a_img01", "t4_01a_img02", "t4_01a_img03", "t4_01a_img04" };
	public CustomScrollView scrollView;
	/**
	 * Becomes true once the second narration clip has been scheduled, so the clip sequence runs
	 * only once.
	 */
	public boolean audioFlag;
	private ObjectAnimator scrollAnimator;

	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l01_t04_sc01, null);
		this.addView(rootContainer);

		scrollView = (CustomScrollView) rootContainer.findViewById(R.id.scrollView);
		LinearLayout imgLayout = (LinearLayout) rootContainer.findViewById(R.id.t41layout);
		// The loop is bound by the child count, so the layout must not have more children than
		// imgNames has entries.
		for (int i = 0; i < imgLayout.getChildCount(); i++) {
			Bitmap bg = ResourceUtil.getPngBitmap(imgNames[i]);
			BitmapDrawable bgDrawable = new BitmapDrawable(context.getResources(), bg);
			ResourceUtil.setBackgroundCompat(imgLayout.getChildAt(i), bgDrawable);
		}
		// Manual scrolling stays off until the auto-scroll ends.
		scrollView.setScrollingEnabled(false);

		ResourceUtil.forceGcAndNotify();
		setAudioHandler("cbse_g08_s02_l01_t04_t4s1audio2");

		scrollAnimation();
		alphaAnimation();
	}

	public void alphaAnimation() {
		final RelativeLayout view = (RelativeLayout) rootContainer.findViewById(labelIds[count]);
		view.clearAnimation();
		AlphaAnimation anim = new AlphaAnimation(0f, 1f);
		anim.setStartOffset(animTime[count]);
		// The index advances before the listener runs, so onAnimationEnd checks the following
		// label. The chain stops after the seventh.
		count++;
		anim.setDuration(100);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				view.setVisibility(VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (count < labelIds.length)
					alphaAnimation();
			}
		});
		view.startAnimation(anim);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops a pending delayed playback so audio cannot start after the view is gone.
		handler.removeCallbacks(audioThread);
		if (scrollAnimator != null)
			scrollAnimator.cancel();
		ResourceUtil.releaseMediaPlayer();
	}

	public void playAudio(String audioAsset) {
		ResourceUtil.playAudio(audioAsset, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				// The first clip's completion schedules the second clip. The second clip's
				// completion does nothing further.
				if (!audioFlag) {
					setAudioHandler("cbse_g08_s02_l01_t04_t4s1audio1");
					audioFlag = true;
				}
			}
		});
	}

	@SuppressLint("NewApi")
	public void scrollAnimation() {
		// Animates the scroll view's scrollY property to 2200 px. It starts 11 s in and lasts 6 s.
		ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", 2200);
		animator.setDuration(6000);
		animator.setStartDelay(11000);
		animator.setInterpolator(new DecelerateInterpolator(0.8f));
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Gives the user control once the scroll reaches its end.
				scrollView.setScrollingEnabled(true);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		// Kept so onDetachedFromWindow can cancel the scroll.
		scrollAnimator = animator;
		animator.start();
	}

	public void setAudioHandler(final String audioName) {
		ResourceUtil.releaseMediaPlayer();
		// Removes any earlier pending start, so only one delayed playback is ever queued.
		handler.removeCallbacks(audioThread);

		audioThread = new Runnable() {

			@Override
			public void run() {
				playAudio(audioName);
			}
		};
		handler.postDelayed(audioThread, 800);

	}
}
