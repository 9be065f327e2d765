/*
 * Builds the magnetic field quiz screen for the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity act) {
		Magnetic_T1_01_b customView = new Magnetic_T1_01_b(
				act);
		return customView;
	}

}
