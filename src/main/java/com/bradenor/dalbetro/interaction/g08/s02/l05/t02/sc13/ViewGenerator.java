package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc13;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGenerator.
 */
public class ViewGenerator
{

	/**
	 * Gets the view.
	 *
	 * @param activity the activity
	 * @return the view
	 */
	public View getView(ScreenBrowseActivity activity)
	{

		// Each call builds a new screen, which starts its animations and audio at once.
		return new CustomView13(activity);
	}

}
