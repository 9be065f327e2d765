/*
 * Builds this package's screen by constructing CustomViewT2_02b with the given activity as
 * context.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc03;

import android.view.View;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class ViewGenerator
{
    public View getView(ScreenBrowseActivity mContext)
    {
        return new CustomViewT2_02b(mContext);
        
        
    }
}
