/*
 * Builds the CustomView interactive screen on request for the given browsing activity.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity context){
		return new CustomView(context);
	}
}
