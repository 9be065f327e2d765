/*
 * Builds this screen's view by reusing the CustomView from the sc07 package, given the activity
 * and the number 110.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc07.CustomView;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		return new CustomView(act, 110);
	}

}
