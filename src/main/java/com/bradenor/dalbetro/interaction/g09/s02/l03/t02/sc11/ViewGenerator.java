/*
 * Builds this screen's view by constructing a CustomViewT5_2_b with the given ScreenBrowseActivity
 * as its context.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity context){
		return new CustomViewT5_2_b(context);
	}
}
