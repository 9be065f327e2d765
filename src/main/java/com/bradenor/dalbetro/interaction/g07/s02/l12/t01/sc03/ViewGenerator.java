/*
 * Supplies the sorting exercise screen: getView constructs this package's CustomView with the
 * browse activity as its Context.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l12.t01.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

	public View getView(final ScreenBrowseActivity screenBrowseActivity)
	{
		return new CustomView(screenBrowseActivity);
	}
}
