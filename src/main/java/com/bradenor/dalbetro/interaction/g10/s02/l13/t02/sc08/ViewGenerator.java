/*
 * Builds this screen's content, the four-round solenoid fill-in-the-blank quiz in
 * Magnetic_T2_01_03_b.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new Magnetic_T2_01_03_b(context);
	}

}
