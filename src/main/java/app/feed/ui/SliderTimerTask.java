/*
 * Timer task that hands each scheduled tick to a Handler, so the page-advancing Runnable runs on
 * the Handler's thread.
 */
package app.feed.ui;

import android.os.Handler;

import java.util.TimerTask;

public class SliderTimerTask extends TimerTask {

    public final Runnable pageTask;
    public final Handler handler;

    public SliderTimerTask(NewsFeedSliderFragment outer, Handler handler, Runnable pageTask) {
        this.handler = handler;
        this.pageTask = pageTask;
    }

    @Override
    public void run() {
        // Posting instead of calling the task directly moves the work off the Timer's background
        // thread.
        handler.post(this.pageTask);

    }
}
