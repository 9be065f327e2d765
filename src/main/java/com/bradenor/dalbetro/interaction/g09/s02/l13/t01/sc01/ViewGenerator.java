/*
 * Returns a new CustomView wired to the given activity, as a plain Android View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t01.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity  activity) {
		return (View) new CustomView(activity);
	}

}
