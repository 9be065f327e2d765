/*
 * Returns a new CustomView, built from the activity, the tool code COMPASS_PENCIL_ID and the
 * question string prac_ques_t1screen4, each time getView is called.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l10.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses.PracGeoConstants;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		CustomView ruler_protractor = new CustomView(activity, PracGeoConstants.COMPASS_PENCIL_ID, R.string.prac_ques_t1screen4);
		return ruler_protractor;
	}
}
