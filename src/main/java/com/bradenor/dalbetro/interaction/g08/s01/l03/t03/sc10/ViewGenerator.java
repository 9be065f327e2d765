/*
 * Builds this screen's view as a SleaveBrowserView for the given activity and the fixed string
 * "module01:27"; the class holds no state.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t03.sc10;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public ViewGenerator()
	{
		
	}
	
	public View getView(ScreenBrowseActivity context)
	{
		return new SleaveBrowserView(context, "module01:27");
	}
}
