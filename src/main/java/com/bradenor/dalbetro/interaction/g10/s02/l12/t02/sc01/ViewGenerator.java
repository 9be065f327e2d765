/*
 * getView returns a new SleaveBrowserView bound to the given activity and the key "module12:3",
 * and does nothing else.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t02.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
    public View getView(ScreenBrowseActivity context)
    {
        return new SleaveBrowserView(context, "module12:3");
    }
}
