package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc15;

import app.core.ResourceUtil;

/**
 * Destroy listener for this screen; it only releases the media player through ResourceUtil.
 */
public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener {
        public final CustomViewScreen15 screen;

        public ScreenDestroyHandler(CustomViewScreen15 screen) {
            this.screen = screen;
        }

        @Override
        public  void onScreenDestroy() {
            ResourceUtil.releaseMediaPlayer();
        }
    }
