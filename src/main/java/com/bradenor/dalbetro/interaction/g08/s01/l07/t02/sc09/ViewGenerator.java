/*
 * Supplies the exercise screen's view, always built with screen number 209, which selects the
 * 39304 variant.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {		
		return new CustomView(context,209);
	}
}
