/*
 * Supplies the screen's content: getView builds a SleaveBrowserView for the given activity with
 * the key "module12:12" and returns it.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t01.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
    public View getView(ScreenBrowseActivity context)
    {

        SleaveBrowserView tempView = new SleaveBrowserView(context, "module12:12");
        return tempView;
    }
}
