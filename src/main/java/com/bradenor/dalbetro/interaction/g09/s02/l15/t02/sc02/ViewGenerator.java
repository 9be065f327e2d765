/*
 * Creates this screen's view by constructing a CustomView_l15_t1_04_02 with the given activity and
 * returning it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) 
	{
		View customView = new CustomView_l15_t1_04_02(act);
		return customView;
	}
}
