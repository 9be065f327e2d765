/*
 * Supplies this screen's view: a MainView that draws the mirror ray diagram for the browsing
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowse){
		return new MainView(screenBrowse);
	}

}
