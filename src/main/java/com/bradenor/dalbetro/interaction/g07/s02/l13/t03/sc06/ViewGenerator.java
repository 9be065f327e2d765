/*
 * Builds this screen's view by constructing a new CustomViewT3_07 from the given activity on each
 * call and returning it as a View.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc06;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc05.CustomViewT3_07;

public class ViewGenerator {
public ViewGenerator(){}
	public View getView(ScreenBrowseActivity act){
		CustomViewT3_07 view = new CustomViewT3_07(act);
		return view;
	}
	
}
