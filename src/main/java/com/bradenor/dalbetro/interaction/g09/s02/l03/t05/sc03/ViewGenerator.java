/*
 * Supplies the browsing activity with this quiz screen, building a fresh CustomViewT3_1_2 on every
 * getView call.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t05.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public ViewGenerator(){

	}

	public View getView(ScreenBrowseActivity screenContext){
		View ll = new CustomViewT3_1_2(screenContext);
				return ll;
	}
}
