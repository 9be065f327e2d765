/*
 * Builds a tab strip, a row of dots and a pager in code, then shows a tab by giving the pager a
 * fresh adapter. Both show methods first stop the scene timeline runnable and release the media
 * player, so nothing from the previous tab keeps running, and then go to page 0. The page listener
 * dims every dot except the current one, and only while a scene adapter is installed it passes the
 * position to the static ViewPagerAdapterTabScene.startAnimation. The destroy listener does the
 * same cleanup and also releases the video player and the click SoundPool.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t02.sc02;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.core.ResourceUtil;

/**
 * Two tabs over one pager: "In" pages through the seven pages of ViewPagerAdapterTabIn, "Scene"
 * through the three of ViewPagerAdapterTabScene, whose page timelines (phases 1 and 2) start when
 * their page is shown. The dots under the pager follow the page.
 */
public class CustomView extends RelativeLayout {

	public RelativeLayout rootContainer;
	public CustomViewPager pager;
	public LinearLayout indicators;
	public SoundPool soundPoolClick;
	public TextView tabIn, tabScene;

	public CustomView(Context context) {
		super(context);
		rootContainer = this;
		// One SoundPool, with up to 10 streams, is passed to every adapter both tabs create, and
		// only the destroy listener releases it.
		soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		LinearLayout tabs = new LinearLayout(context);
		// The tabs, dots and pager need ids because the pager's BELOW and ABOVE rules refer to
		// them.
		tabs.setId(View.generateViewId());
		tabIn = tab(context, "In");
		tabScene = tab(context, "Scene");
		// Width 0 with weight 1 on both tabs splits the strip into two equal halves.
		tabs.addView(tabIn, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		tabs.addView(tabScene, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		indicators = new LinearLayout(context);
		indicators.setId(View.generateViewId());
		indicators.setGravity(Gravity.CENTER);
		LayoutParams dots = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dots.addRule(ALIGN_PARENT_BOTTOM);
		addView(indicators, dots);

		pager = new CustomViewPager(context);
		pager.setId(View.generateViewId());
		LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pagerParams.addRule(BELOW, tabs.getId());
		pagerParams.addRule(ABOVE, indicators.getId());
		// The pager fills the space between the tab strip at the top and the dots pinned to the
		// bottom.
		addView(pager, pagerParams);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < indicators.getChildCount(); i++) {
					// This loops over whatever dots are present, so with three dots and position 1
					// the dots get alphas 0.5, 1 and 0.5.
					indicators.getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
				}
				// Pages of the In adapter fail this check, so they never start a scene timeline.
				if (pager.getAdapter() instanceof ViewPagerAdapterTabScene) {
					ViewPagerAdapterTabScene.startAnimation(position);
				}
			}
		});

		tabIn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showIn();
			}
		});
		tabScene.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showScene();
			}
		});
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// The pending scene runnable is removed before the players are released, so it
				// cannot start audio on a released player.
				ViewPagerAdapterTabScene.removeRunnable();
				resetMediaPlayer();
				resetVideoPlayer();
				soundPoolClick.release();
			}
		});
		// This runs last because showIn uses the pager, the indicators and both tabs, which must
		// already exist.
		showIn();
	}

	private TextView tab(Context context, String text) {
		TextView tab = new TextView(context);
		tab.setText(text);
		tab.setGravity(Gravity.CENTER);
		tab.setTextColor(Color.WHITE);
		tab.setBackgroundColor(Color.rgb(46, 125, 50));
		return tab;
	}

	/** The first tab: the seven pages, from the first. */
	public void showIn() {
		ViewPagerAdapterTabScene.removeRunnable();
		resetMediaPlayer();
		tabIn.setAlpha(1f);
		tabScene.setAlpha(0.5f);
		pager.setAdapter(new ViewPagerAdapterTabIn(getContext(), rootContainer, 7, soundPoolClick, 0, indicators));
		pager.setCurrentItem(0);
	}

	/** The second tab: the three scene pages; pages 1 and 2 start their timelines when shown. */
	public void showScene() {
		ViewPagerAdapterTabScene.removeRunnable();
		resetMediaPlayer();
		tabIn.setAlpha(0.5f);
		tabScene.setAlpha(1f);
		ViewPagerAdapterTabScene adapter = new ViewPagerAdapterTabScene(getContext(), rootContainer,
				new String[]{"t2_10_img_01", "t2_12_img_01", "t2_13_img_01"}, soundPoolClick, 0, pager, indicators, 1);
		pager.setAdapter(adapter);
		pager.setCurrentItem(0);
	}

	/** Plays one of the lesson's sounds (the adapters' "well done", "try again" ...). */
	public static void setAudioHandler(String audioName) {
		// These helpers are static, so callers need no reference to a CustomView instance.
		ResourceUtil.playAudio(audioName);
	}

	public static void resetMediaPlayer() {
		ResourceUtil.releaseMediaPlayer();
	}

	public static void resetVideoPlayer() {
		ResourceUtil.releaseVideoPlayer();
	}
}
