/*
 * Returns a fresh CustomViewScreen9 built on the given browse activity every time getView is
 * called.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc09;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		return new CustomViewScreen9(activity);
	}
}
