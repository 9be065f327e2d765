package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

/**
 * The Class ViewGeneratorBe.
 */
public class ViewGeneratorBe {

    /**
     * Construct a new View generator be.
     */
    public ViewGeneratorBe() {
        super();
    }

    /**
     * Returns View object of custom Be class
     * 
     * @param ctx
     *            the hosting screen activity
     */
    public View getView(ScreenBrowseActivity ctx) {
        // Reached from the beryllium tile, which sets screenCounter to 0 first. A new view is
        // built on every call.
        View childView = (View) new CustomViewBe(ctx);
        return childView;
    }
}
