/*
 * Each call returns a new same-package CustomView built from the activity alone.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t03.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		return new CustomView(activity);
	}
}
