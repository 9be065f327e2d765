/*
 * Creates a new CustomView for the given activity on every getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator{

	public ViewGenerator() {
	}
	
	public View getView(ScreenBrowseActivity mActivity){
		return new CustomView(mActivity);
	}

}
