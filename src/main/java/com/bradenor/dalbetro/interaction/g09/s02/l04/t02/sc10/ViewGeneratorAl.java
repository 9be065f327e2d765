package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGeneratorAl.
 */
public class ViewGeneratorAl {

    /**
     * Construct a new View generator Al.
     */
    public ViewGeneratorAl() {
        super();
    }

    /**
     * Returns View object of custom Al class
     * 
     * @param ctx
     *            the hosting screen activity
     */
    public View getView(ScreenBrowseActivity ctx) {
        // Reached from the aluminium tile, which sets screenCounter to 6 first. A new view is
        // built on every call.
        View childView = (View) new CustomViewAl(ctx);
        return childView;
    }
}
