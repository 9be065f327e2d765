/*
 * Each getView call returns a new CustomView_T2_02_01_a built on the given activity.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc11;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

	public View getView(ScreenBrowseActivity sc)
	{

		return new CustomView_T2_02_01_a(sc);

	}

}
