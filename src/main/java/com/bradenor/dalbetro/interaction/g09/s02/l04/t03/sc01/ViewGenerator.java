/*
 * Builds this screen's view by creating a CustomViewT3_1_a for the given activity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t03.sc01;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public View getView(ScreenBrowseActivity ctx)
	{
		return new CustomViewT3_1_a(ctx);
	}
}
