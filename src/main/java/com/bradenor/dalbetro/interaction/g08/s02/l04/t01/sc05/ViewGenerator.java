/*
 * Creates the metal and non-metal property quiz screen, using the given browse activity as its
 * context.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity screenBrowseActivity) {
       return new CustomView2(screenBrowseActivity);
	}
}
