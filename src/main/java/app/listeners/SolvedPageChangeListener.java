/*
 * Maps the solved-question pager's selected page to a tab index and tells the activity to select
 * that tab.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.SolvedQuestionActivityScience;
import com.bradenor.dalbetro.preference.Prefs;

public class SolvedPageChangeListener implements ViewPager.OnPageChangeListener {
	public final SolvedQuestionActivityScience science;
	public final Prefs prefs;

	public SolvedPageChangeListener(SolvedQuestionActivityScience science, Prefs prefs) {
		this.science = science;
		this.prefs = prefs;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		ViewHelper.concatStringInt("onPageSelected > position: ", position);
		int currentTab = position;
		// Page 2 becomes tab 3 unless the country code equals India; every other case uses the
		// pager's current item, and the country code must be non-null for the equals call.
		if (position == 2 && !prefs.getCountryCode().equals("India")) {
			currentTab = 3;
		} else {
			currentTab = science.viewPager.getCurrentItem();
		}
		SolvedQuestionActivityScience.selectTab(science, currentTab);
	}
}
