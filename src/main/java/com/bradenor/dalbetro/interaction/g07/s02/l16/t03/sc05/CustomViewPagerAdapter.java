/*
 * Feeds a fragment pager fifteen pages, one per SCREEN_TYPE constant. Each page is obtained from
 * T35Fragment.getInstance with its screen type and the single CustomView handed to the
 * constructor. Registration and recreation of those fragments are inherited from
 * SmartFragmentStatePagerAdapter.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class CustomViewPagerAdapter extends SmartFragmentStatePagerAdapter {
    public Context mContext;
    /**
     * Shared by every page the adapter produces, so all fragments receive this same instance.
     */
    public CustomView mCustomView;

    public CustomViewPagerAdapter(FragmentManager fm, Context context, CustomView customView) {
        super(fm);
        this.mContext = context;
        mCustomView = customView;
    }

    @Override
    public int getCount() {
        // Fixed at fifteen to match SCREEN1 through SCREEN15; adding a screen means changing this
        // count, the enum and the switch together.
        return 15;
    }

    @Override
    public Fragment getItem(int position) {

        // Position n maps to screen n+1, so position 4 yields SCREEN5 and position 14 yields
        // SCREEN15.
        switch (position) {
            case 0:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN1, mCustomView);
            case 1:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN2, mCustomView);
            case 2:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN3, mCustomView);
            case 3:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN4, mCustomView);
            case 4:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN5, mCustomView);
            case 5:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN6, mCustomView);
            case 6:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN7, mCustomView);
            case 7:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN8, mCustomView);
            case 8:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN9, mCustomView);
            case 9:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN10, mCustomView);
            case 10:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN11, mCustomView);
            case 11:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN12, mCustomView);
            case 12:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN13, mCustomView);
            case 13:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN14, mCustomView);
            case 14:
                return T35Fragment.getInstance(AppConstants.SCREEN_TYPE.SCREEN15, mCustomView);
            default:
                // Reached only for positions outside 0 to 14, which getCount keeps the pager from
                // requesting.
                return null;

        }
    }
}
