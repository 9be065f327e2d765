/*
 * Supplies this screen's view, building a new SleaveBrowserView from the given activity on every
 * call.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t05.sc01;

import android.view.View;

import app.quiz.assessment.SleaveBrowserView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator {
    public View getView(ScreenBrowseActivity main) {
        // The sibling sc02 and sc03 generators differ from this one only in this string argument.
        return new SleaveBrowserView(main,"module01:21");
    }
}
