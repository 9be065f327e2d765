/*
 * Builds this package's screen by creating a CustomViewScreen3b3 from the given browse activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	
	public View getView(ScreenBrowseActivity sc){
		View result = new CustomViewScreen3b3(sc);
		return result;
	}

}
