/*
 * Supplies this screen's view by building a CustomViewSt1_3_1 with the given activity as its
 * Context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screen) {

		return new CustomViewSt1_3_1(screen);
	}

}
