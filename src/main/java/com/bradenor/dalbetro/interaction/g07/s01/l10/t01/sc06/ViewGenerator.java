/*
 * Reuses the sc04 CustomView class and builds it with COMPASS_ARC_TOOL_ID and the question string
 * prac_ques_t1screen6.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses.PracGeoConstants;
import com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04.CustomView;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		// The arguments come in the same order as in sc04: activity, then tool code, then question
		// string.
		CustomView draw_with_line_segment = new CustomView(activity, PracGeoConstants.COMPASS_ARC_TOOL_ID, R.string.prac_ques_t1screen6);
		return draw_with_line_segment;
	}
}
