/*
 * Third step of the drawer tour. When the glossary hint is dismissed, it relabels the shared
 * showcase row as the bookmarks entry, positions it and shows the next hint, whose dismissal hands
 * off to TourHideListener. It reaches the lesson activity through the glossary step and then the
 * drawer toggle, and it edits the glossary step's layout params, so it depends on that chain being
 * built in order.
 */
package app.listeners;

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

public class BookmarkTourShowListener implements ShowcaseListener {
    public final GlossaryTourShowListener parent;

    public BookmarkTourShowListener(GlossaryTourShowListener parent) {
        this.parent = parent;
    }

    @Override
    public void onShowcaseDismissed(ItemActionEvent itemActionEvent) {
        LessonListActivity.getShowcaseText(parent.parent.lessonActivity).setText("View Bookmarks");

        LessonListActivity.getShowcaseImage(parent.parent.lessonActivity).setBackgroundResource(R.drawable.ic_bookmarks_drawer);


        if(!LessonListActivity.isShowcaseActive(parent.parent.lessonActivity)) {
            // This follows the same margin rule as the earlier steps: 105 while
            // ResourceUtil.ttsBusy is set and 160 otherwise, applied only when the showcase is not
            // already active.
            parent.layoutParams.setMargins(0, ResourceUtil.ttsBusy ? 105 : 160, 0, 0);

        }
        ((LinearLayoutManager)((RecyclerView)LessonListActivity.getNavigationView(parent.parent.lessonActivity).getChildAt(0)).getLayoutManager()).scrollToPositionWithOffset(5,0);
        // Before this line the drawer list is scrolled so item 5 sits at the top. The hint then
        // frames the showcase row with a 260 by 40 rectangle.
        ResourceHelper.showTutorialForTarget("Tap here to see the list of your saved screens",new ViewBounds(LessonListActivity.getShowcaseLayout(parent.parent.lessonActivity)),
                LessonListActivity.getHostActivity(parent.parent.lessonActivity),
                new RectShape2(260,40),
                new TourHideListener(this));
    }

    @Override
    public void onShowcaseDisplayed(ItemActionEvent itemActionEvent) {

    }


}
