/*
 * Returns a fresh CustomViewScreen11 built on the given browse activity every time getView is
 * called.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity activity){
		return new CustomViewScreen11(activity);
	}
}
