/*
 * Supplies fragment pages to a ViewPager from PageInfo entries that callers add to pages after
 * construction. Each page's fragment is built from its class name with its argument bundle. Titles
 * depend only on position, not on PageInfo.
 */
package app.ui.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class QuizPagerAdapter extends FragmentPagerAdapter  {

    
    public Context context;

    
    public List<PageInfo> pages;

    public QuizPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        pages = new ArrayList<PageInfo>();
    }

    @Override
    public int getCount() {

        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        PageInfo pageInfo = pages.get(position);
        // The fragment is created by name from the stored class and given the stored bundle as
        // arguments.
        return Fragment.instantiate(context, pageInfo.fragmentClass.getName(), pageInfo.arguments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 and 1 have fixed titles; any later position gets the literal "string".
        return position == 0 ? "All terms" : position == 1 ? "Lesson-specific" : "string";
    }

    
    public static final class PageInfo {
        
        public final Class<?> fragmentClass;

        
        public final Bundle arguments;

        public PageInfo(String title, Class<?> fragmentClass, Bundle args) {
            this.fragmentClass = fragmentClass;
            this.arguments = args;
        }
    }
}
