/*
 * Deferred call that, when run, sets empty text on the object DefaultPlayerUIController.c returns
 * for the stored controller.
 */
package app.ui.controller;

import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;

public class ClearTitleRunnable implements Runnable {
    public ClearTitleRunnable(DefaultPlayerUIController controller) {
        this.controller = controller;
    }

    public final DefaultPlayerUIController controller;

    @Override
    public void run() {
        DefaultPlayerUIController.c(controller).setText("");
    }
}
