/*
 * Builds the view from the CustomView in this same package. It passes this screen's header and
 * number strings, its input and answer arrays, the shared hint text and two literals, "32" and
 * "6".
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc33;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mActivity) {
		return new CustomView(mActivity,
				mActivity.getString(R.string.t1_screen33_header),
				mActivity.getString(R.string.statsnumber_screen33),
				mActivity.getResources().getIntArray(
						R.array.input_table_num_sc_33),
				mActivity.getResources().getIntArray(R.array.answer_sc_33),
				mActivity.getString(R.string.solution_hint), "32","6");
	}
}
