package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import app.core.ResourceUtil;

/**
 * Cleanup hook for the sc12 CustomView. It holds the view so it can stop that view's pending work
 * when the screen is destroyed.
 */
public class ScreenDestroyHandler implements ResourceUtil.ScreenDestroyListener 
    {
        public final CustomView screen;

        public ScreenDestroyHandler(CustomView view)
        {
            screen = view;
        }
        
        @Override
        public void onScreenDestroy() 
        {
            // Audio is stopped first, so nothing keeps playing while the callbacks below are
            // cleared.
            ResourceUtil.releaseMediaPlayer();


            // Callbacks are removed before the fields are nulled, because removeCallbacks needs
            // the same Runnable instances that were posted.
            screen.firstHandler.removeCallbacks(screen.lefttabdolphinThread);
            screen.firstHandler.removeCallbacks(screen.lefttabyeastThread);
            screen.firstHandler.removeCallbacks(screen.lefttabparamociumThread);
            screen.firstHandler.removeCallbacks(screen.lefttabseaurchinThread);
            screen.firstHandler.removeCallbacks(screen.lefttabdolphinThread);
            screen.firstHandler.removeCallbacks(screen.firstAudioThread);
            screen.firstHandler.removeCallbacks(screen.dolphinFULLThread);
            screen.firstHandler.removeCallbacks(screen.yeastFULLThread);
            screen.firstHandler.removeCallbacks(screen.seaurchinFULLThread);
            screen.firstHandler.removeCallbacks(screen.paramoeciumFULLThread);
            screen.firstHandler.removeCallbacks(screen.firstTabsThread);

            new Thread(screen.lefttabdolphinThread).interrupt();
            new Thread(screen.lefttabyeastThread).interrupt();
            new Thread(screen.lefttabparamociumThread).interrupt();
            new Thread(screen.lefttabseaurchinThread).interrupt();
            new Thread(screen.dolphinFULLThread).interrupt();
            new Thread(screen.yeastFULLThread).interrupt();
            new Thread(screen.seaurchinFULLThread).interrupt();
            new Thread(screen.paramoeciumFULLThread).interrupt();
            new Thread(screen.firstTabsThread).interrupt();
            new Thread(screen.firstAudioThread).interrupt();

           
            screen.lefttabdolphinThread = null;
            screen.lefttabyeastThread = null;
            screen.lefttabparamociumThread = null;
            screen.lefttabseaurchinThread = null;
            screen.firstAudioThread = null;
            screen.dolphinFULLThread = null;
            screen.yeastFULLThread = null;
            screen.seaurchinFULLThread = null;
            screen.paramoeciumFULLThread = null;
            screen.firstTabsThread = null;
            // The handler is cleared last. A second call to onScreenDestroy would throw a
            // NullPointerException at the first removeCallbacks, so this must run at most once per
            // view.
            screen.firstHandler = null;
           
        }
    }
