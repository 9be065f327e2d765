/*
 * Deferred call that, when run, passes the stored controller and 0f to the static
 * DefaultPlayerUIController.a, so the call can be posted to run later.
 */
package app.ui.controller;

import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;

public class HideControlsRunnable implements Runnable  {
    public HideControlsRunnable(DefaultPlayerUIController controller) {
        this.controller = controller;
    }

    public final DefaultPlayerUIController controller;

    @Override
    public void run() {
        DefaultPlayerUIController.a(controller, 0f);
    }
}
