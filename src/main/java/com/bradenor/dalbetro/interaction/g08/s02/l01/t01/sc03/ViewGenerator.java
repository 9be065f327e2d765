/*
 * Supplies the screen browser with a SleaveBrowserView bound to the calling activity and the fixed
 * key "module01:2".
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t01.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity activity){
        return new SleaveBrowserView(activity,"module01:2");
    }
}
