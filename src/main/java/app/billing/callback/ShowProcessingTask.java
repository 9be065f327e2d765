/*
 * Main-thread step that shows the order screen's progress layout with a processing status message.
 */
package app.billing.callback;

import com.bradenor.dalbetro.billing.OrderPlace;
import android.view.View;

public class ShowProcessingTask implements Runnable {
    public final OrderPlace place;


    public ShowProcessingTask(OrderPlace place) {
        this.place = place;
    }

    @Override
    public void run() {
        place.progressLayout.setVisibility(View.VISIBLE);
        place.statusText.setText("Processing order request....");
    }
}
