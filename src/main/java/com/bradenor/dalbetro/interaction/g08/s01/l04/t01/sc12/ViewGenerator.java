/*
 * Reuses the sc05 package's CustomView for this screen, passing the browsing activity, the number
 * 112 and g08_prac_ques_t1screen12; each getView call builds a new view.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc12;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05.CustomView;

public class ViewGenerator {

	public ViewGenerator() {
		  
	}
	
	public View getView(ScreenBrowseActivity screenBrowseActivityObj) {
 		return new CustomView(screenBrowseActivityObj,
 				112, R.string.g08_prac_ques_t1screen12);
	}

}
