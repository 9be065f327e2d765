/*
 * Gives the screen browser a new CustomViewNPT2sc03 built from the activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity act) {
		return new CustomViewNPT2sc03(act);
	}
	

}
