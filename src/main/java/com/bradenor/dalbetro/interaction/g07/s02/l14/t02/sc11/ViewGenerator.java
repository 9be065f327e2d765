/*
 * Builds this screen's root view by constructing the sc11 CustomView around the activity passed
 * in.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {


	
	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
	
}
