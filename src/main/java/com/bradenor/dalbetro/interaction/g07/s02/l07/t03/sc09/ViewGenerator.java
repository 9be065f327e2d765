/*
 * Supplies the screen's view as a new CustomViewT3_07, the six-step tabbed screen whose tabs get
 * click handlers once its narration ends.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return  new CustomViewT3_07(activity);
	}
}
