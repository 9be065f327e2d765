/*
 * Builds the screen's view by reusing the CustomView from the sc28 package. It passes this
 * screen's header and number strings, its input and answer integer arrays, the shared hint text
 * and the literal "32".
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc29;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc28.CustomView;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity mActivity) {
		return new CustomView(mActivity,
				mActivity.getString(R.string.t1_screen29_header),
				mActivity.getString(R.string.statsnumber_screen29),
				mActivity.getResources().getIntArray(
						R.array.input_table_num_sc_29),
				mActivity.getResources().getIntArray(R.array.answer_sc_29),
				mActivity.getString(R.string.solution_hint), "32");
	}
}
