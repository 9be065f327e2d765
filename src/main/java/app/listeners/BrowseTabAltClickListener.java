/*
 * Handles a tap on a browse tab. It recolors both tab rows and then has the activity's
 * bookmarkIconHolder select its first tab.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

// Click listener for a tab
public class BrowseTabAltClickListener implements View.OnClickListener {
    public final ScreenBrowseActivity screenActivity;
    public final LinearLayout firstTabs;
    public final LinearLayout secondTabs;

    public BrowseTabAltClickListener(ScreenBrowseActivity activity, LinearLayout firstTabs, LinearLayout secondTabs) {
        this.screenActivity = activity;
        this.firstTabs = firstTabs;
        this.secondTabs = secondTabs;
    }

    @Override
    public void onClick(View view) {
        ((TextView) firstTabs.getChildAt(0)).setTextColor(Color.parseColor("#ACA8B6"));
        ((TextView) secondTabs.getChildAt(0)).setTextColor(Color.parseColor("#BFFFF8"));
        ((TextView) firstTabs.getChildAt(1)).setTextColor(Color.parseColor("#ACA8B6"));
        ((TextView) secondTabs.getChildAt(1)).setTextColor(Color.parseColor("#BFFFF8"));
        screenActivity.bookmarkIconHolder.selectFirstTab();
    }
}
