/*
 * Hands the browsing activity to a new CustomviewT2_3_8 and returns that object as the View for
 * this screen.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
		CustomviewT2_3_8 flame = new CustomviewT2_3_8(screenBrowseActivity);
		return flame;
	}
}
