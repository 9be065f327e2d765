package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;

import app.core.ResourceUtil;

/**
 * Cleanup hook for the sc12 CustomView. It holds the view so it can stop that view's pending work
 * when the screen is destroyed.
 */
public class CustomView$3 implements ResourceUtil.ScreenDestroyListener 
    {
        public final CustomView this$0;

        public CustomView$3(CustomView view)
        {
            this$0 = view;
        }
        
        @Override
        public void onScreenDestroy() 
        {
            // Audio is stopped first, so nothing keeps playing while the callbacks below are
            // cleared.
            ResourceUtil.releaseMediaPlayer();


            // Callbacks are removed before the fields are nulled, because removeCallbacks needs
            // the same Runnable instances that were posted.
            this$0.firstHandler.removeCallbacks(this$0.lefttabdolphinThread);
            this$0.firstHandler.removeCallbacks(this$0.lefttabyeastThread);
            this$0.firstHandler.removeCallbacks(this$0.lefttabparamociumThread);
            this$0.firstHandler.removeCallbacks(this$0.lefttabseaurchinThread);
            this$0.firstHandler.removeCallbacks(this$0.lefttabdolphinThread);
            this$0.firstHandler.removeCallbacks(this$0.firstAudioThread);
            this$0.firstHandler.removeCallbacks(this$0.dolphinFULLThread);
            this$0.firstHandler.removeCallbacks(this$0.yeastFULLThread);
            this$0.firstHandler.removeCallbacks(this$0.seaurchinFULLThread);
            this$0.firstHandler.removeCallbacks(this$0.paramoeciumFULLThread);
            this$0.firstHandler.removeCallbacks(this$0.firstTabsThread);

            new Thread(this$0.lefttabdolphinThread).interrupt();
            new Thread(this$0.lefttabyeastThread).interrupt();
            new Thread(this$0.lefttabparamociumThread).interrupt();
            new Thread(this$0.lefttabseaurchinThread).interrupt();
            new Thread(this$0.dolphinFULLThread).interrupt();
            new Thread(this$0.yeastFULLThread).interrupt();
            new Thread(this$0.seaurchinFULLThread).interrupt();
            new Thread(this$0.paramoeciumFULLThread).interrupt();
            new Thread(this$0.firstTabsThread).interrupt();
            new Thread(this$0.firstAudioThread).interrupt();

           
            this$0.lefttabdolphinThread = null;
            this$0.lefttabyeastThread = null;
            this$0.lefttabparamociumThread = null;
            this$0.lefttabseaurchinThread = null;
            this$0.firstAudioThread = null;
            this$0.dolphinFULLThread = null;
            this$0.yeastFULLThread = null;
            this$0.seaurchinFULLThread = null;
            this$0.paramoeciumFULLThread = null;
            this$0.firstTabsThread = null;
            // The handler is cleared last. A second call to onScreenDestroy would throw a
            // NullPointerException at the first removeCallbacks, so this must run at most once per
            // view.
            this$0.firstHandler = null;
           
        }
    }
