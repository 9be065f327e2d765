package app.ui.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import app.feed.ui.QuestionPageFragment;
import app.gdx.helpers.ViewHelper;

/**
 * Pager adapter that supplies the question page fragments, extending {@link FragmentPagerAdapter}.
 */
public class QuestionPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Pages are positions 0 to 5. Case 6 in getItem is reached only if this grows to 7.
	 */
	public static int pageCount = 6;

	public QuestionPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		ViewHelper.newBuilder("getCount NUM_ITEMS : ").append(pageCount).toString();
		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {

		ViewHelper.logStringInt("getItem position : " , position);
		switch (position) {
		case 0:
			return QuestionPageFragment.newInstance(0, "Page # 1");
		case 1:
			return QuestionPageFragment.newInstance(1, "Page # 2");
		case 2:
			return QuestionPageFragment.newInstance(2, "Page # 3");
		case 3:
			return QuestionPageFragment.newInstance(3, "Page # 4");
		case 4:
			return QuestionPageFragment.newInstance(4, "Page # 5");
		case 5:
			return QuestionPageFragment.newInstance(5, "Page # 6");
		case 6:
			return QuestionPageFragment.newInstance(6, "Page # 7");
		// Positions outside 0 to 6 return null.
		default:
			return null;
		}


	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles use the one-based page number, so the first page is "Page 1", matching the
		// "Page # 1" label from getItem.
		return ViewHelper.concatStringInt("Page ",position + 1);
	}

}
