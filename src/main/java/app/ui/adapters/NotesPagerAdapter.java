/*
 * Holds an ordered list of fragment pages for a pager. addPage appends a fragment class with its
 * arguments, getItem builds a fragment of the class at that position, and getCount is the number
 * of pages added.
 */
package app.ui.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class NotesPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public List<PageInfo> pages;

    public NotesPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        pages = new ArrayList<>();
    }

    public void addPage(String title, Class<?> page, Bundle args) {
        PageInfo pageInfo = new PageInfo(title, page, args);
        pages.add(pageInfo);
    }

    @Override
    public Fragment getItem(int position) {
        PageInfo pageInfo = pages.get(position);
        // A new fragment instance is made from the class name and the stored Bundle each time the
        // pager asks for this position.
        return Fragment.instantiate(context, pageInfo.fragmentClass.getName(), pageInfo.arguments);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles depend only on position: 0 and 1 have fixed names, and any later page gets
        // "string". The title passed to addPage is not stored.
        return position == 0 ? "All Notes" : position == 1 ? "Lesson-specific" : "string";
    }

    protected static final class PageInfo {
        public final Bundle arguments;
        public final Class<?> fragmentClass;

        public PageInfo(String title, Class<?> pageClass, Bundle args) {
            fragmentClass = pageClass;
            arguments = args;
        }
    }


}
