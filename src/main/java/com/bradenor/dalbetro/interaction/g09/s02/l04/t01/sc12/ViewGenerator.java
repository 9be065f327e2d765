/*
 * Supplies this screen's view by building a new CustomViewT1_05_b on each getView call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenActivity){
		return new CustomViewT1_05_b(screenActivity);
	}
}
