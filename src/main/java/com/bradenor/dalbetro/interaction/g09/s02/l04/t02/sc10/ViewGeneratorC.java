package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGeneratorC.
 */
public class ViewGeneratorC {

    /**
     * Construct a new View generator c.
     */
    public ViewGeneratorC() {
        super();
    }

    /**
     * Returns View object of custom C class
     * 
     * @param ctx
     *            the hosting screen activity
     */
    public View getView(ScreenBrowseActivity ctx) {
        // Reached from the carbon tile, which sets screenCounter to 2 first. A new view is built
        // on every call.
        View childView = (View) new CustomViewC(ctx);
        return childView;
    }
}
