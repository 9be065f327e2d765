/*
 * Supplies this screen's view by building a new CustomView_t2_03 on each call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new CustomView_t2_03(activity);
	}
}
