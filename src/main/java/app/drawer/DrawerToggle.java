package app.drawer;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A drawer toggle whose subclasses set the indicator's position and description themselves.
 * The description of the open drawer offers to close it, and that of the closed one to open it.
 */
public class DrawerToggle extends ActionBarDrawerToggle {
    public final Toolbar toolbar;
    public final int openedDescriptionRes;
    public final int closedDescriptionRes;
    public boolean indicatorEnabled = true;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
        this.toolbar = toolbar;
        this.openedDescriptionRes = closeRes;
        this.closedDescriptionRes = openRes;
    }

    /** 0 shows the menu icon, 1 the arrow of the open drawer. */
    public void setPosition(float position) {
        getDrawerArrowDrawable().setVerticalMirror(position == 1f);
        getDrawerArrowDrawable().setProgress(position);
    }

    public void setDescription(int descriptionRes) {
        if (toolbar != null) toolbar.setNavigationContentDescription(descriptionRes);
    }

    @Override
    public void setDrawerIndicatorEnabled(boolean enable) {
        super.setDrawerIndicatorEnabled(enable);
        indicatorEnabled = enable;
    }
}
