package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGeneratorCl.
 */
public class ViewGeneratorCl {

    /**
     * Construct a new View generator cl.
     */
    public ViewGeneratorCl() {
        super();
    }

    /**
     * Returns View object of custom Cl class
     * 
     * @param ctx
     *            the hosting screen activity
     */
    public View getView(ScreenBrowseActivity ctx) {
        // Reached from the chlorine tile, which sets screenCounter to 8 first. A new view is built
        // on every call.
        View childView = (View) new CustomViewCl(ctx);
        return childView;
    }
}
