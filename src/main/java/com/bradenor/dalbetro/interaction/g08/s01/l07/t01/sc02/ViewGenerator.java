/*
 * Creates the cube-stepping CustomView in mode 102, which pairs each edge with its cube.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t01.sc02;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity ctx)
	{
		return new CustomView(ctx,102);

	}
}
