/*
 * Reuses the sc04 CustomView class and builds it with COMPASS_LOCK_TOOL_ID and the question string
 * prac_ques_t1screen5.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses.PracGeoConstants;
import com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04.CustomView;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		// The tool code and the string resource are the only inputs that set this screen apart
		// from sc04 and sc06.
		CustomView open_close_compass = new CustomView(activity, PracGeoConstants.COMPASS_LOCK_TOOL_ID, R.string.prac_ques_t1screen5);
		return open_close_compass;
	}
}
