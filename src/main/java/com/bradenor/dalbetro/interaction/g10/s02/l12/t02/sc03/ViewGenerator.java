/*
 * Supplies the screen's view: a SleaveBrowserView built with the given activity and the fixed key
 * "module12:2".
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t02.sc03;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {

    public View getView(ScreenBrowseActivity activity){
        SleaveBrowserView test=new SleaveBrowserView(activity,"module12:2");
        return test;
    }

}
