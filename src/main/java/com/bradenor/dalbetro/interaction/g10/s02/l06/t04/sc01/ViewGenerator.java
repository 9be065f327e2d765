/*
 * Supplies this screen's view by building a new CustomView from the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t04.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

	public View getView(ScreenBrowseActivity sba)
	{
		return new CustomView(sba);
	}

}
