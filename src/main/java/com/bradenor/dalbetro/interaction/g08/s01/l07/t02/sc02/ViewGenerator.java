/*
 * Each getView call constructs a new SleaveBrowserView from the given activity and the string
 * "module01:12", returning it typed as a View.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
	public  View getView(ScreenBrowseActivity activity)
	{

		SleaveBrowserView view = new SleaveBrowserView(activity,"module01:12");		
		return view;
	}
	
}
