/*
 * Builds this screen's content by returning a new CustomView_t2_05 bound to the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc05;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ctx){
		return new CustomView_t2_05(ctx);
	}

}
