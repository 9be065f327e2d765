/*
 * Supplies this screen's root view, a new CustomView built on the browsing activity.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc08;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity screenBrowser)
	{
		return new CustomView(screenBrowser);
	}
}
