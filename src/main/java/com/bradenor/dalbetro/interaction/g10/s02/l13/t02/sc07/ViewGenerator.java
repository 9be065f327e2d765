/*
 * Builds this screen's content as a SleaveBrowserView tied to the browsing activity and created
 * with the identifier "module13:3".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc07;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

	public View getView(ScreenBrowseActivity context) {
		return new SleaveBrowserView(context, "module13:3");
	}

}
