/*
 * Supplies this screen's view as a SleaveBrowserView created for the activity with the fixed
 * identifier "module01:3".
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc02;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity context){
        return new SleaveBrowserView(context, "module01:3");
    }

}
