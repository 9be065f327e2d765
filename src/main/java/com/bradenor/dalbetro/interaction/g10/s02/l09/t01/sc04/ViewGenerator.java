/*
 * Hands the host activity this screen as a new CustomView built with it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity ma){
	
		return new CustomView(ma);
	}
}
