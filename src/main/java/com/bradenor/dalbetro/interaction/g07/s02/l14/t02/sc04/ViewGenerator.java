/*
 * Creates this screen's CustomView, passing the browsing activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

public View getView(ScreenBrowseActivity screenBrowseActivity) {
	return new CustomView(screenBrowseActivity);
}

}
