/*
 * Backs a fragment ViewPager with a list of page entries that callers fill through addPage before
 * the pager asks for its count. getItem instantiates each page's fragment class by name, with that
 * entry's Bundle as its arguments. Page titles come from a fixed switch on position, not from the
 * stored entries.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter class to display {@link Fragment}s/pages in a ViewPager
 * associated with bookmark view pager
 */
public class BookmarkPagerAdapter extends FragmentPagerAdapter {
  public Context context;

  public List<PageEntry> entries;

  public BookmarkPagerAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.context = context;
    this.entries = new ArrayList<>();
  }

  /**
   * Appends to the end of the list, so page order follows call order.
   */
  public void addPage(String title, Class<?> cls, Bundle args) {
    entries.add(new PageEntry(title, cls, args));
  }

  @Override
  public int getCount() {
    return entries.size();
  }

  @Override
  public Fragment getItem(int pos) {
    // Throws IndexOutOfBoundsException for a position beyond the entries added so far.
    PageEntry pageEntry = entries.get(pos);
    return Fragment.instantiate(context, pageEntry.pageClass.getName(),
        pageEntry.arguments);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Positions 0 and 1 have fixed labels, and every later position gets the same fallback text.
    if(position == 0){

      return "All Bookmarks";

    }else if(position == 1){

      return "Lesson-specific";

    }else{

      return "string";
    }
  }

  protected static final class PageEntry {
    public final Class<?> pageClass;

    public final Bundle arguments;

    public PageEntry(String title, Class<?> cls, Bundle args) {
      pageClass = cls;
      arguments = args;
    }
  }
}
