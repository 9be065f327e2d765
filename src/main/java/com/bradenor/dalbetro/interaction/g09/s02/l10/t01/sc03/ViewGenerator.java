/*
 * Supplies the sc03 screen to the browsing activity by building a new CustomView on each call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		View baseView;
		baseView = new CustomView(activity);
		return baseView;
	}
}
