/*
 * Gives the browsing activity a new CustomView_t401c on each getView call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context) {

		return new CustomView_t401c(context);
	}

}
