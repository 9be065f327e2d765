/*
 * Gives the activity a fresh libGDX-hosting view each time it is called.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc07;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{

    public View getView(ScreenBrowseActivity activity)
    {
		return (new CustomView(activity));
	}

}
