/*
 * Returns a new CustomView from this same package, built with the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l08.t03.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity mainAct){
		return new CustomView(mainAct);
	}
}
