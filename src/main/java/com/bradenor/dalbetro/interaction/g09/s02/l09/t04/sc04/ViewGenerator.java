/*
 * Creates a CustomView for the given ScreenBrowseActivity, returned as an Android View.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc04;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
public View getView(ScreenBrowseActivity context) 
	{
		return new CustomView(context);
	}
}
