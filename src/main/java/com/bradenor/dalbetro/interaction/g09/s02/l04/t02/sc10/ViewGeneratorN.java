package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGeneratorN.
 */
public class ViewGeneratorN {

    /**
     * Construct a new View generator n.
     */
    public ViewGeneratorN() {
        super();
    }

    /**
     * Returns View object of custom N class
     * 
     * @param ctx
     *            the hosting screen activity
     */
    public View getView(ScreenBrowseActivity ctx) {
        // Reached from the nitrogen tile, which sets screenCounter to 3 first. A new view is built
        // on every call.
        View childView = (View) new CustomViewN(ctx);
        return childView;
    }
}
