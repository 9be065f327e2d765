/*
 * Returns a new CustomView_t1_07 built on the given activity, so each call produces a separate
 * instance.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity screenBrowseActivity){
		return new CustomView_t1_07(screenBrowseActivity);

	}
}
