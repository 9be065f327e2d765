/*
 * Extends the state-saving fragment pager adapter to remember which fragment currently sits at
 * each position. A fragment is added when instantiated and dropped when destroyed, so callers can
 * reach live fragments through getRegisteredFragment.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, the library's legacy lifecycle mode.
        super(fragmentManager, 0);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes notifyDataSetChanged destroy and rebuild all pages
        // instead of keeping the existing fragments.
        return POSITION_NONE;
    }

    // Register the fragment when the item is instantiated
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }


    // Unregister when the item is inactive
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    // Returns the fragment for the position (if instantiated)
    public Fragment getRegisteredFragment(int position) {
        // SparseArray.get returns null for a position with no live fragment.
        return registeredFragments.get(position);
    }


}
