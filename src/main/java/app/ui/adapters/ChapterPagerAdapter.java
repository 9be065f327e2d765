/*
 * Shows one BannerFragment per OrderInfo in the chapter list it was given, so the page count
 * always equals that list's size. The version and the two flags are set once in the constructor.
 * They are copied into every page's arguments along with that chapter's image URL and target.
 */
package app.ui.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.billing.model.OrderInfo;
import app.feed.ui.BannerFragment;

import java.util.ArrayList;

public class ChapterPagerAdapter extends FragmentPagerAdapter {

    /**
     * The constructor replaces this with the caller's list and keeps it by reference. Changes to
     * that list need notifyDataSetChanged before the pager sees a new count.
     */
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
        // The Bundle carries the page index, flags and the chapter's banner, so each page keeps
        // its own chapter, also when the system restores it without getItem.
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        args.putBoolean("UPDATE", updateFlag);
        args.putBoolean("DEFAULT", defaultFlag);
        args.putInt("VERSION", version);
        args.putString("IMAGE", chapters.get(position).imageUrl);
        args.putString("TARGET", chapters.get(position).target);
        fragment.setArguments(args);
        return fragment;
    }
}
