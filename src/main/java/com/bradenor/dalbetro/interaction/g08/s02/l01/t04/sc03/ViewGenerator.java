/*
 * Supplies this screen as a SummaryView built with the title Irrigation, the page
 * s02_l01_t04_summary.html and the flag false.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t04.sc03;

import android.view.View;

import app.quiz.assessment.SummaryView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
	public View getView(ScreenBrowseActivity context)
	{
		return new SummaryView(context,"Irrigation","s02_l01_t04_summary.html",false);
	}
}
