/*
 * Builds a new CustomView for the given activity each time getView is called.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator  {
@SuppressWarnings("deprecation")
public View getView(ScreenBrowseActivity activity) {
	return new CustomView(activity);
}
}
