/*
 * Supplies the screen: getView returns a new Customview6 built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		return new Customview6(act);
	}

}
