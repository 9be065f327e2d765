/*
 * Creates this screen's view as a CustomView built on the supplied browse activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenQueObj){
		return new CustomView(screenQueObj);
	}
}
