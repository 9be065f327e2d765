package app.ui.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.billing.model.OrderInfo;
import app.feed.ui.BannerFragment;

import java.util.ArrayList;

public class ChapterPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<OrderInfo> chapters = new ArrayList<>();
    public boolean defaultFlag, updateFlag;
    public int version;


    public ChapterPagerAdapter (FragmentManager fragManager, ArrayList<OrderInfo> chapters, boolean defaultFlag, boolean updateFlag, int version) {
        super(fragManager);
        this.chapters = chapters;
        this.version = version;
        this.defaultFlag = defaultFlag;
        this.updateFlag = updateFlag;
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public Fragment getItem(int position) {
        BannerFragment fragment = new BannerFragment();
        // The Bundle carries the page index and flags, not the chapter itself.
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        args.putBoolean("UPDATE", updateFlag);
        args.putBoolean("DEFAULT", defaultFlag);
        args.putInt("VERSION", version);
        // The chapter list reaches BannerFragment through a static field, not the Bundle, so all
        // its instances see the list from whichever adapter last built a page.
        BannerFragment.items = this.chapters;
        fragment.setArguments(args);
        return fragment;
    }
}
