/*
 * Accepts the map activity at construction but does nothing when a click arrives.
 */
package app.listeners;

import android.view.View;

import com.bradenor.dalbetro.activity.HexagonMapActivity;

public class HexagonMapClickListener implements View.OnClickListener {

    public HexagonMapClickListener(HexagonMapActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
