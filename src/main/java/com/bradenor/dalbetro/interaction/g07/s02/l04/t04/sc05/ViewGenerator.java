/*
 * Supplies this package's screen as a new CustomView_t4_04 built for the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {
		CustomView_t4_04 quizView = new CustomView_t4_04(context);
		return quizView;
	}
}
