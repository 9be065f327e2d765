/*
 * Builds a view from the shared CustomViewFITB class in the commonclasses package, passing the
 * activity and 210 to its constructor.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l03.commonclasses.CustomViewFITB;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		// The fully qualified type names the same class as the import, so it does not change which
		// class is used.
		com.bradenor.dalbetro.interaction.g08.s01.l03.commonclasses.CustomViewFITB view = new CustomViewFITB(context, 210);
		return view;
	}
}
