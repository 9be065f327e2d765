/*
 * Builds this screen's view as a new CustomView from this package, given the browsing activity,
 * the number 105 and g08_prac_ques_t1screen5.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ViewGenerator {

	public ViewGenerator() {
		  
	}
	
	public View getView(ScreenBrowseActivity screenBrowseActivityObj) {
 		return new CustomView(screenBrowseActivityObj,
 				105, R.string.g08_prac_ques_t1screen5);
	}

}
