/*
 * Creates this screen's CustomView for an activity; the view inflates its layout and starts audio
 * as it is built.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		CustomView view=new CustomView(activity);
		return view;
	}
}
