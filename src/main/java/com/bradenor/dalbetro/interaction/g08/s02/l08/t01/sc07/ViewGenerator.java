/*
 * Builds a new CustomViewScreen7 for the browsing activity on each getView call.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

//CBSE_G08_S02_L08_T01_SC07
public class ViewGenerator
{
	public View getView(ScreenBrowseActivity activity)
	{
		return new CustomViewScreen7(activity);
	}
}
