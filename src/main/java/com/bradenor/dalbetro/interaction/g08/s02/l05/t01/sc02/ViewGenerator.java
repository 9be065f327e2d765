/*
 * Supplies the screen's view by constructing a CustomView2a with the given activity as its
 * Context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity scrnbrsActObj) {
		return (View) new CustomView2a(scrnbrsActObj);
	}
}
