/*
 * Creates a new CustomViewsc8 on every getView call and passes the activity in as its Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator() {
	}

	public View getView(ScreenBrowseActivity context) {
		return (new CustomViewsc8(context));
	}
}
