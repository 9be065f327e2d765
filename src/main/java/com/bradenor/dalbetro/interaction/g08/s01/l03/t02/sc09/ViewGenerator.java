/*
 * Reuses the sc08 package's CustomView class and differs from the sc08 generator only in passing
 * 207 instead of 206.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc08.CustomView;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		CustomView view = new CustomView(context, 207);
		return view;
	}
}
