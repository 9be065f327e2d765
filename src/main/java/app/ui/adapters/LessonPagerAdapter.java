package app.ui.adapters;

import androidx.fragment.app.FragmentStatePagerAdapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.billing.model.OrderInfo;
import app.feed.ui.BannerFragment;

import java.util.ArrayList;

/**
 * Pager with one BannerFragment page per entry in items.
 */
public class LessonPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<OrderInfo> items = new ArrayList<>();
    public Context context;
    public boolean updateMode;
    public boolean isDefault;
    public int version;

    public LessonPagerAdapter(FragmentManager fm, Context context, ArrayList<OrderInfo> items, boolean updateMode,
                              boolean isDefault, int version) {
        super(fm, 0);
        this.items = items;
        this.context = context;
        this.updateMode = updateMode;
        this.isDefault = isDefault;
        this.version = version;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new BannerFragment();
        Bundle bundle = new Bundle();
        // Position, flags and the page's banner travel in the arguments, so a page that the
        // system restores without getItem keeps its banner. These keys are what the fragment
        // receives.
        bundle.putInt("POSITION", position);
        bundle.putBoolean("UPDATE", updateMode);
        bundle.putBoolean("DEFAULT", isDefault);
        bundle.putInt("VERSION", version);
        bundle.putString("IMAGE", items.get(position).imageUrl);
        bundle.putString("TARGET", items.get(position).target);
        // The fragment reads its context from a static field
        BannerFragment.context = context;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
