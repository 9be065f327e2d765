/*
 * Creates the seven-column screen view for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new CustomViewScreen13(activity);
	}
}
