/*
 * Tracks the overlay pager's selected page in the activity and redraws the indicator dot for that
 * page.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.OverlayActivity;

public class OverlayPageListener implements ViewPager.OnPageChangeListener {
	public final OverlayActivity activity;

	public OverlayPageListener(OverlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// currentPage is stored before setPageDot, so the activity's state matches the dot that
		// gets drawn.
		activity.currentPage = position;
		ViewHelper.newBuilderWithString("mPosition selected : ").append(activity.currentPage).toString();
		activity.setPageDot(activity.currentPage);

	}
}
