/*
 * Second step of the drawer tour. When the solved-question hint is dismissed, it turns the shared
 * showcase row into the glossary entry, scrolls the drawer list to line it up, and shows the
 * glossary hint, whose dismissal starts BookmarkTourShowListener. It keeps the showcase layout
 * params from LessonDrawerToggle so the next step can adjust the same margins.
 */
package app.listeners;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bounds.ViewBounds;
import app.core.ResourceHelper;
import app.core.ResourceUtil;
import app.shape.RectShape2;
import app.showcase.ItemActionEvent;
import app.showcase.ShowcaseListener;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class GlossaryTourShowListener implements ShowcaseListener {
    public final LessonDrawerToggle parent;

    /**
     * Layout params of the showcase row, passed in from the drawer toggle and changed in place by
     * this step and the bookmark step.
     */
    public final RelativeLayout.LayoutParams layoutParams;

    public GlossaryTourShowListener(LessonDrawerToggle parent, RelativeLayout.LayoutParams layoutParams) {
        this.parent = parent;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onShowcaseDismissed(ItemActionEvent itemActionEvent) {
        LessonListActivity.getShowcaseText(parent.lessonActivity).setText("Glossary");
        LessonListActivity.getShowcaseImage(parent.lessonActivity).setBackgroundResource(R.drawable.ic_assignment_black_24dp);
        // When the showcase is not active, the row gets a top margin (105 with ttsBusy, else 160)
        // and the list scrolls to item 4. Otherwise the list scrolls to item 3 and the margin is
        // left as it was.
        if(!LessonListActivity.isShowcaseActive(parent.lessonActivity)) {
            layoutParams.setMargins(0, ResourceUtil.ttsBusy ? 105 : 160, 0, 0);
            ((LinearLayoutManager)((RecyclerView)LessonListActivity.getNavigationView(parent.lessonActivity).getChildAt(0)).getLayoutManager()).scrollToPositionWithOffset(4,0);
        }
        else {
            ((LinearLayoutManager)((RecyclerView)LessonListActivity.getNavigationView(parent.lessonActivity).getChildAt(0)).getLayoutManager()).scrollToPositionWithOffset(3,0);

        }

        // The hint draws a 260 by 40 rectangle over the showcase row and passes this step on, so
        // the bookmark step can reuse its layout params.
        ResourceHelper.showTutorialForTarget("Tap here to access a consolidated glossary for all the important terms with definitions",
                new ViewBounds(LessonListActivity.getShowcaseLayout(parent.lessonActivity)),
                LessonListActivity.getHostActivity(parent.lessonActivity),
                new RectShape2(260,40),
        new BookmarkTourShowListener(this));
    }

    @Override
    public void onShowcaseDisplayed(ItemActionEvent itemActionEvent) {

    }

}
