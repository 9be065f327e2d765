/*
 * Callback for the banner retry that ignores both outcomes, so a failed retry changes nothing and
 * saves no version code.
 */
package app.feed.ui;

import com.squareup.picasso.Callback;

public class BannerLoadCallback implements Callback {
    public BannerLoadCallback(BannerImageCallback callback) {
    } // public constructor

    @Override
    public void onSuccess() {
        // do nothing;
    }

    @Override
    public void onError(Exception e) {
    }
}
