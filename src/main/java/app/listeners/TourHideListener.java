/*
 * Last step of the drawer tour. When the bookmarks hint is dismissed, it hides the shared showcase
 * row, reaching the lesson activity back through the bookmark step, the glossary step and the
 * drawer toggle.
 */
package app.listeners;

import android.view.View;

import app.showcase.ItemActionEvent;
import app.showcase.ShowcaseListener;

import com.bradenor.dalbetro.activity.LessonListActivity;

public class TourHideListener implements ShowcaseListener {
    public final BookmarkTourShowListener parent;

    public TourHideListener(BookmarkTourShowListener parent) {
        this.parent = parent;
    }

    @Override
    public void onShowcaseDismissed(ItemActionEvent itemActionEvent) {
        LessonListActivity.getShowcaseLayout(parent.parent.parent.lessonActivity).setVisibility(View.GONE);
    }

    @Override
    public void onShowcaseDisplayed(ItemActionEvent itemActionEvent) {

    }


}
