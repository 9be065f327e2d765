/*
 * Supplies this screen's view as a SleaveBrowserView that is keyed by a fixed string.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc13;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
   public View getView(ScreenBrowseActivity screenBrowserActivity){
		// The body of this method matches the sc14, sc17, sc20 and t02 generators except for this
		// literal, so changing the string is what retargets the view.
		return new SleaveBrowserView(screenBrowserActivity, "module01:8");
   }
}
