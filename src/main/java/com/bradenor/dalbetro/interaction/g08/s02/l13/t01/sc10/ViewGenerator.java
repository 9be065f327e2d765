/*
 * Builds this screen's view as a CustomViewsc10 made from the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		return (new CustomViewsc10(act));
	}

}
