package app.feed.ui;

import android.view.View;

/**
 * Opens the link of the banner at the fragment's position; a banner entry keeps its image in
 * orderId and its link in currency.
 */
public class BannerClickListener implements View.OnClickListener {
    public final BannerFragment fragment;
    public final int position;

    public BannerClickListener(BannerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position < BannerFragment.bannerList.size()) {
            BannerFragment.openLinkOf(fragment, BannerFragment.bannerList.get(position).currency);
        }
    }
}
