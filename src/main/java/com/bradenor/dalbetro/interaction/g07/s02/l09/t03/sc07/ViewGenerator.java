/*
 * Supplies this screen's view by building the CustomView class from the same package.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t03.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity ctx){
		// A fresh CustomView is built per call, taking the activity as its context.
		return new CustomView(ctx);
	}
}
