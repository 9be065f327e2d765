/*
 * Creates the sc01 CustomView for the given activity and hands it back as a plain View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity) {
		return (View) new com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc01.CustomView(activity);
	}

}
