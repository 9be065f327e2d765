/*
 * getView wraps the drag-and-drop matching screen: it builds a CustomView for the given activity
 * and returns it as a plain View.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t02.sc02;

import android.view.View;

import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
    public View getView(ScreenBrowseActivity context)
    {
        DisposableRelativeLayout tempView = new CustomView(context);
        return tempView;
    }
}
