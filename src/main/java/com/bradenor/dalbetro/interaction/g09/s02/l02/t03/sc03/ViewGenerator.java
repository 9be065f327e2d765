/*
 * Creates the sc03 sugar-solution screen as the view for the browsing activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(final ScreenBrowseActivity activity)
	{	
		return new CustomView(activity);
	}
}
