/*
 * Builds the screen's view as a CustomView from this screen's header and number strings, its input
 * and answer integer arrays, the shared hint text and the literal "49".
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc28;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mActivity) {
		return new CustomView(mActivity, mActivity.getString(R.string.t1_screen28_header),
				mActivity.getString(R.string.statsnumber_screen28),
				mActivity.getResources().getIntArray(R.array.input_table_num_sc_28),
				mActivity.getResources().getIntArray(R.array.answer_sc_28),
				mActivity.getString(R.string.solution_hint),
				"49");
	}
}
