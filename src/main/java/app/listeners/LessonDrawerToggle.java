/*
 * Drawer toggle for the lesson list screen that also runs a one-time guided tour the first time
 * the drawer opens. The tour starts here with the solved-question hint and continues through
 * GlossaryTourShowListener, BookmarkTourShowListener and TourHideListener. Each step reuses one
 * showcase row on the activity, changing its text, icon and margins. Every drawer open also
 * refreshes the activity's counts and the toggle's position and description.
 */
package app.listeners;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bounds.ViewBounds;
import app.core.ResourceHelper;
import app.core.ResourceUtil;
import app.drawer.DrawerToggle;
import app.gdx.helpers.ViewHelper;
import app.shape.RectShape2;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LessonDrawerToggle extends DrawerToggle {

    /**
     * Lesson screen whose prefs and showcase views the tour steps reach through this field.
     */
    public final LessonListActivity lessonActivity;

    public LessonDrawerToggle(LessonListActivity lessonActivity, Activity activity,
                              DrawerLayout drawerLayout, Toolbar toolbar,
                              int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
        this.lessonActivity = lessonActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {

        // The flag is saved before the tour is posted, so the tour is scheduled at most once even
        // if the drawer opens again before the delayed step runs.
        if(!lessonActivity.prefs.hasShownSolvedTour()) {
            lessonActivity.prefs.markSolvedTourShown();
            // Runs after 100 ms through a Handler bound to the current thread's looper.
            new Handler().postDelayed(() -> {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) LessonListActivity.getShowcaseLayout(lessonActivity).getLayoutParams();
            // The showcase row is stretched to the navigation view's width so it spans a drawer
            // entry.
            layoutParams.width = LessonListActivity.getNavigationView(lessonActivity).getWidth();

            LessonListActivity.getShowcaseText(lessonActivity).setText("Solved Question");
            LessonListActivity.getShowcaseImage(lessonActivity).setBackgroundResource(R.drawable.ic_description_black_24dp);
            LessonListActivity.getShowcaseLayout(lessonActivity).setVisibility(View.VISIBLE);

            if(!LessonListActivity.isShowcaseActive(lessonActivity)) {
                // The top margin is 105 while ResourceUtil.ttsBusy is set and 160 otherwise, and
                // it is set only when the showcase is not already active.
                layoutParams.setMargins(0, ResourceUtil.ttsBusy ? 105 : 160, 0, 0);

            }

            ((LinearLayoutManager)((RecyclerView)LessonListActivity.getNavigationView(lessonActivity).getChildAt(0)).getLayoutManager()).scrollToPositionWithOffset(1,0);
            // The list is scrolled to item 1 just above. The hint frames the showcase row with a
            // 260 by 40 rectangle, and on dismissal it hands the same layout params to the
            // glossary step.
            ResourceHelper.showTutorialForTarget(
                    "Tap here to access all the solved questions",
                    new ViewBounds(LessonListActivity.getShowcaseLayout(lessonActivity)),
                    LessonListActivity.getHostActivity(lessonActivity),
                    new RectShape2(260, 40),
                    new GlossaryTourShowListener(this,layoutParams)
            );
    }, 100);

        }

        ViewHelper.newBuilderWithString("prefs.getPartnerProgramme():").append(lessonActivity.prefs.getPartnerProgramme()).toString();
        lessonActivity.updateCounts();
        // The drawer toggle shows position 1 when open and 0 when closed. The description changes
        // only when indicatorEnabled is set.
        setPosition(1f);

        if (indicatorEnabled) {
            setDescription(openedDescriptionRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Mirrors onDrawerOpened with position 0 and the closed description, but does not refresh
        // counts or touch the tour.
        setPosition(0);

        if (indicatorEnabled) {
            setDescription(closedDescriptionRes);
        }
    }

}
