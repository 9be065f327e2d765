/*
 * Picasso callback for a banner load. On success it saves the fragment's version code to Prefs. On
 * failure it reloads the same imageUrl into the banner with Picasso's default cache policy and
 * hands that retry a BannerLoadCallback.
 */
package app.feed.ui;

import app.gdx.helpers.ViewHelper;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class BannerImageCallback implements Callback {
    public final BannerFragment fragment;
    public final String imageUrl;

    public BannerImageCallback(BannerFragment bannerFragment, String image_url_full) {
        fragment = bannerFragment;
        imageUrl = image_url_full;
    } // public constructor

    @Override
    public void onSuccess() {
        ViewHelper.newBuilderWithString("onSuccess versionCode : ").append(this.fragment.versionCode).toString();
        this.fragment.prefs.setBannerVersionCode(this.fragment.versionCode);
    }

    @Override
    public void onError(Exception e) {
        Picasso.get().load(imageUrl).into(this.fragment.bannerView, new BannerLoadCallback(this));
    }
}
