/*
 * Reuses the CustomView class from the sc07 package, built for the activity with the number 208
 * and its own string key.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc07.CustomView;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity) {
		return new CustomView(activity,208,"cbse_g08_s01_l06_02_sc09_9");
	}
}
