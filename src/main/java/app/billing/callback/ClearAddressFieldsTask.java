/*
 * Main-thread step that empties the activity's status text and hides its progress layout, reached
 * through the owner's activity.
 */
package app.billing.callback;

import android.view.View;

public class ClearAddressFieldsTask implements Runnable {
    public final ClearAddressPostTask owner;

    public ClearAddressFieldsTask(ClearAddressPostTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.statusText.setText("");
        this.owner.activity.progressLayout.setVisibility(View.GONE);
    }
}
