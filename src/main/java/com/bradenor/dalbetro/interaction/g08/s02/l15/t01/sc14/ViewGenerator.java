/*
 * Creates the CustomView screen, which hosts the seismic map scene, for the given activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc14;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
