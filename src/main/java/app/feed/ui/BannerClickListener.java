/*
 * Click handler for one banner page. It opens the link in the fragment's TARGET argument when that
 * is set, and otherwise the target of the shared items entry at this position.
 */
package app.feed.ui;

import android.view.View;

/**
 * Opens the target of the banner at the fragment's position.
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
        // An explicit TARGET wins over the list. A position at or past the list's size does
        // nothing.
        if (fragment.getArguments().containsKey("TARGET")) {
            BannerFragment.openLinkOf(fragment, fragment.getArguments().getString("TARGET"));
        } else if (position < BannerFragment.items.size()) {
            BannerFragment.openLinkOf(fragment, BannerFragment.items.get(position).target);
        }
    }
}
