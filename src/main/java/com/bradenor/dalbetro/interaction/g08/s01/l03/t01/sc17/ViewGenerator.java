/*
 * Supplies this screen's view as a SleaveBrowserView keyed by the string "module01:10".
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t01.sc17;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator 
{
   public View getView(ScreenBrowseActivity screenBrowserActivity){

		return new SleaveBrowserView(screenBrowserActivity, "module01:10");
   }

}
