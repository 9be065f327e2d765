/*
 * Builds the screen view for the given activity by constructing a CustomViewScreen7 around it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		
		return new CustomViewScreen7(activity);
	}

}
