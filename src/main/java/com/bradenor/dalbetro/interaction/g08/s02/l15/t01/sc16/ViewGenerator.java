/*
 * Supplies this screen's Android view by wrapping the activity in a CustomView.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc16;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
