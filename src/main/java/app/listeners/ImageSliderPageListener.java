/*
 * Updates the slider's page indicator dots each time a page is selected, so the current page's dot
 * is the one shown as selected.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.bradenor.dalbetro.activity.ImageSliderActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ImageSliderPageListener implements ViewPager.OnPageChangeListener {
	public final ImageSliderActivity activity;

	public ImageSliderPageListener(ImageSliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// The first pageCount dots are reset, then the selected page's dot is highlighted;
		// selecting page 2 of 4 leaves dots 0, 1 and 3 unselected.
		for (int i = 0; i < activity.pageCount; i++) {
			ImageSliderActivity.getDots(activity)[i].setImageDrawable(activity.getResources().getDrawable(R.drawable.nonselecteditem_dot));
		}
		ImageSliderActivity.getDots(activity)[arg0].setImageDrawable(activity.getResources().getDrawable(R.drawable.selecteditem_dot));
	}
}
