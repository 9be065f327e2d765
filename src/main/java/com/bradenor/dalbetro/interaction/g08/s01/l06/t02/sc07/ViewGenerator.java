/*
 * Returns the same-package CustomView for the activity, passing it the number 207 and a fixed
 * string key.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity,207,"cbse_g08_s01_l06_02_sc08_8");
	}
}
