/*
 * Supplies the popup pager's pages from a table of image names, one row per page. The constructor
 * also appends one half-transparent round dot per page to the indicators layout, sized and spaced
 * in dp-converted pixels, so the dots match the pages in count. Each page is inflated fresh in
 * instantiateItem and removed again in destroyItem. isViewFromObject matches pages by identity
 * because the page view itself serves as the key object. saveState returns null, so no pager state
 * is kept across recreation.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t01.sc01;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewPagerCustomDuration;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.widget.MkLinearLayout;

public class ViewPagerAdapter extends PagerAdapter {

	public Context context;
	public RelativeLayout rootContainer;
	public String[][] imageArray;
	public int soundclickId;
	public ViewPagerCustomDuration myPager;

	public int[] btnIds = { R.id.cell1, R.id.cell2, R.id.cell3, R.id.cell5,
			R.id.cell6 };

	@SuppressLint("NewApi")
	public ViewPagerAdapter(final Context context,
			final RelativeLayout rootContainer, final String[][] imageArray,
			final SoundPool soundPoolClick, final int soundclickId,
			ViewPagerCustomDuration pager2) {
		this.imageArray = imageArray;
		this.context = context;
		this.rootContainer = rootContainer;
		this.soundclickId = soundclickId;
		this.myPager = pager2;

		// The indicators view must already exist in rootContainer. Dots are appended, so building
		// a second adapter on the same root doubles them.
		LinearLayout indicators = (MkLinearLayout) rootContainer
				.findViewById(R.id.indicators);
		for (int i = 0; i < imageArray.length; i++) {
			View cir = new View(context);
			cir.setAlpha(0.5f);
			int[] dimen = ResourceUtil.getDpAsPerResolutionXY(10, 10);
			int margin = ResourceUtil.getDpAsPixelX(10);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					dimen[0], dimen[1]);
			lp.setMargins(margin, 0, margin, 0);
			cir.setLayoutParams(lp);
			cir.setBackgroundResource(R.drawable.white_oval);
			indicators.addView(cir);
		}
	}

	public void createClickSound() {
		ResourceUtil.playSfxSound();
	}

	@Override
	public int getCount() {
		return imageArray.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public Object instantiateItem(View container, int position) {

		RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g08_s02_l01_t01_sc01_frame, null);

		// Each child of the frame's first LinearLayout gets the image at the same index in the
		// page's row, so a row needs at least as many names as there are children. For example, at
		// position 4 the two children get t1_01_a_img_14 and t1_01_a_img_22.
		LinearLayout contents = (LinearLayout) layout.getChildAt(0);
		for (int i = 0; i < contents.getChildCount(); i++) {
			contents.getChildAt(i).setBackgroundDrawable(
					new BitmapDrawable(context.getResources(),
							ResourceUtil
									.getPngBitmap(imageArray[position][i])));
		}
		((ViewPager) container).addView(layout, 0);
		// The same inflated view is both added to the pager and returned as the key object that
		// isViewFromObject compares against.
		return layout;
	}

	/**
	 * Same tile toggle as in CustomView, acting on the root view this adapter was given.
	 */
	public void setOtherTilesEnable(boolean enable) {
		for (int i = 0; i < btnIds.length; i++) {
			rootContainer.findViewById(btnIds[i]).setEnabled(enable);
		}
	}

}
