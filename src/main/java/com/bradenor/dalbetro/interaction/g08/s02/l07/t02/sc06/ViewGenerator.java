/*
 * Supplies this package's screen: getView builds a new CustomViewScreen3b2 from the browse
 * activity and returns it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity sc){
		View result = new CustomViewScreen3b2(sc);
		return result;
	}

}
