/*
 * Builds this screen's view by handing the browsing activity to a new CustomView.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc18;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
	public  View getView(ScreenBrowseActivity activity)
    {
		return   new CustomView(activity);
    }
}
