/*
 * Supplies the screen's root view by constructing a CustomView13change with the given activity as
 * its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		
		return new CustomView13change(context);
	}
}
