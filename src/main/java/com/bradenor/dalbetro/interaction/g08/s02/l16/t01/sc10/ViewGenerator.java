/*
 * Builds a new Frame10 from the given activity, starting its timed sequence.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context){
		return new Frame10(context);
	}
}
