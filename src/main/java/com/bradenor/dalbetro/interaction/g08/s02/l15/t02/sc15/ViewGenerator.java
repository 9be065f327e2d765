/*
 * Returns a new CustomViewNPsc15 for the given browse activity each time getView is called.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc15;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new CustomViewNPsc15(context);
	}

}
