/*
 * Hides the OrderPlace progress layout for CrmResponseCallback; GONE also removes the view from
 * layout, unlike INVISIBLE.
 */
package app.billing.callback;

import android.view.View;

public class HideLoaderRunnable implements Runnable {
    public final CrmResponseCallback source;

    public HideLoaderRunnable(CrmResponseCallback source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.orderPlace.progressLayout.setVisibility(View.GONE);
    }
}
