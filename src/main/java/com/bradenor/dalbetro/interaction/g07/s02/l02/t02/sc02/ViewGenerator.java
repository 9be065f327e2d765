/*
 * Supplies this screen's view by building a CustomViewT2_02 on the given activity.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t02.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new CustomViewT2_02(activity);
	}
}
