/*
 * Shows one banner page in a pager and opens a link when the banner is tapped. The banner comes
 * either from a bundled drawable or from the network through Picasso. Once the banner is shown,
 * the VERSION argument is stored in Prefs: at once for drawables, and from BannerImageCallback
 * after a network load succeeds.
 */
package app.feed.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.billing.model.OrderInfo;
import app.store.AppUtils;
import app.core.Messages;
import app.gdx.helpers.ViewHelper;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * One banner page. The arguments UPDATE, DEFAULT, POSITION and VERSION choose the image source and
 * the cache policy. A page whose arguments hold IMAGE and TARGET shows that banner; any other page
 * reads its banner from items, which must be filled before the view is created.
 */
public class BannerFragment extends Fragment {
    /**
     * Shared by every page. openLink starts the intent from this context, not from the fragment's
     * own activity, so it must be set before any click.
     */
    public static Context context;
    public static ArrayList<OrderInfo> items = new ArrayList<>();
    public ImageView bannerView;
    public Prefs prefs;
    /**
     * Saved as the banner version code once the image is shown.
     */
    public int versionCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_viewpager_home, container, false);
        bannerView = v.findViewById(R.id.image);
        try {
            boolean update = getArguments().getBoolean("UPDATE");
            boolean isDefaultBanner = getArguments().getBoolean("DEFAULT");
            // POSITION indexes items and also goes to the click listener, even when the IMAGE
            // argument supplies the banner.
            int position = getArguments().getInt("POSITION");
            versionCode = getArguments().getInt("VERSION");
            // Any error here leaves the view with no banner and no click listener.
            this.prefs = Prefs.getInstance(getActivity());
            if (getArguments().containsKey("IMAGE")) {
                showBanner(update, isDefaultBanner, getArguments().getString("IMAGE"));
            } else if(items.size() > 0){
                // imageUrl is the image URL or drawable name.
                showBanner(update,isDefaultBanner, items.get(position).imageUrl);
            }
            bannerView.setOnClickListener(new BannerClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static void openLinkOf(final BannerFragment fragment, final String url) {
        fragment.openLink(url);
    }

    /**
     * Only ActivityNotFoundException is caught, and it shows the browserMissing toast. NEW_TASK
     * lets the start work when context is not an Activity.
     */
    public final void openLink(String url) {
        try {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent();
            intent.setData(webpage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(context, Messages.browserMissing, 2, true);
            e.printStackTrace();
        }
    }

    /**
     * For a default banner, imageUrl names a drawable that is decoded right away, and the version
     * is saved immediately. Otherwise Picasso loads it as a URL, and saving waits for
     * BannerImageCallback.onSuccess.
     */
    public void showBanner(boolean isOfferUpdated, boolean isDefaultBanner, String imageUrl) {
        RequestCreator requestCreator = Picasso.get().load(imageUrl);
        String str = "isDefaultBanner : " + isDefaultBanner + " -- isOfferUpdated : " + isOfferUpdated + " -- imageURL : " + imageUrl;
        if (isDefaultBanner) {
            int resourceId = ViewHelper.getIdentifierForFragment(this, getActivity().getResources(), imageUrl, "drawable");
            bannerView.setImageBitmap(BitmapFactory.decodeResource(getResources(), resourceId));
            this.prefs.setBannerVersionCode(this.versionCode);
        } else {
            // An updated offer skips the disk cache and fetches fresh. Otherwise only a cached
            // copy is accepted, and a cache miss goes to BannerImageCallback.onError, which
            // retries with no policy.
            if (isOfferUpdated) {
                requestCreator.networkPolicy(NetworkPolicy.NO_CACHE);
            } else {
                requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            }
            requestCreator.into(bannerView, new BannerImageCallback(this, imageUrl));
        }
    }
}
