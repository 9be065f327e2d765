/*
 * Creates a fresh sc01 CustomView for the given activity, which then hosts the MagneticFieldInSC
 * scene.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity _activity){
		return new CustomView(_activity);
	}
}
