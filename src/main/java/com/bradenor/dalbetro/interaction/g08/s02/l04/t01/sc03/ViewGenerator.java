/*
 * Hands the screen browser a new CustomView1 built with the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		return new CustomView1(context);
	}
}
