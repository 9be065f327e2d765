/*
 * Supplies this screen's view: getView returns a new six-frame CustomView for the calling
 * activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public View getView(ScreenBrowseActivity curActivity) {
        return new CustomView(curActivity);
	}
}
