/*
 * Completes setup of the screen-browse activity. It loads the topic's screens, attaches a tagged
 * DeferredTaskFragment and puts the current screen fragment into the pager. It then saves
 * progress, wires swipe gestures onto the arrow views and shows a bookmark coach mark. Fragment
 * setup is tried twice, and if both attempts fail the saved screen state is cleared and the
 * activity finished.
 */
package app.listeners;

import androidx.fragment.app.FragmentTransaction;

import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import app.core.ResourceHelper;
import app.core.ResourceUtil;
import app.feed.ui.DeferredTaskFragment;
import app.shape.CircleShape2;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

// Delayed setup runnable for activity initialization
public class ScreenBrowseSetupRunnable implements Runnable {
    public final ScreenBrowseActivity screenActivity;

    public ScreenBrowseSetupRunnable(ScreenBrowseActivity activity) {
        this.screenActivity = activity;
    }

    @Override
    public void run() {
        screenActivity.loadScreensForTopic(screenActivity.topicId, screenActivity.lessonId);
        screenActivity.screenView = new DeferredTaskFragment();
        FragmentTransaction supportFragmentManager;
        // Records whether the task fragment was committed, so the retry adds it only if the
        // failure came before that commit.
        boolean taskAdded = false;
        try {
            screenActivity.screenView = new DeferredTaskFragment();
            supportFragmentManager = screenActivity.getSupportFragmentManager().beginTransaction();
            supportFragmentManager.add(screenActivity.screenView, "TaskManagerFragment");
            // commitAllowingStateLoss lets the commit go ahead even after the activity has saved
            // its instance state. An IllegalStateException from any step in this block still goes
            // to the retry.
            supportFragmentManager.commitAllowingStateLoss();
            taskAdded = true;
            screenActivity.fragmentManager = screenActivity.getSupportFragmentManager();
            screenActivity.fragmentHelper = screenActivity.fragmentManager.beginTransaction();
            screenActivity.fragmentHelper.replace(R.id.pager,
                    screenActivity.createScreenFragment(ScreenBrowseActivity.currentPosition, 0));
            screenActivity.fragmentHelper.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            try {
                e.printStackTrace();
                if (!taskAdded) {
                    screenActivity.screenView = new DeferredTaskFragment();
                    supportFragmentManager = screenActivity.getSupportFragmentManager().beginTransaction();
                    supportFragmentManager.add(screenActivity.screenView, "TaskManagerFragment");
                    supportFragmentManager.commitAllowingStateLoss();
                }
                screenActivity.fragmentManager = screenActivity.getSupportFragmentManager();
                screenActivity.fragmentHelper = screenActivity.fragmentManager.beginTransaction();
                // The retry builds the screen fragment with 1 instead of 0 as its second argument.
                screenActivity.fragmentHelper.replace(R.id.pager,
                        screenActivity.createScreenFragment(ScreenBrowseActivity.currentPosition, 1));
                screenActivity.fragmentHelper.commitAllowingStateLoss();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
                // After a second failure the stored screen state is dropped before finishing.
                // Neither catch returns, so the steps below still run.
                Prefs.getInstance(screenActivity).clearScreenState();
                screenActivity.finish();
            }
        }
        // Saves the lesson's last screen from the static totalPages and currentPosition.
        // currentBean must be non-null for the progress call that follows.
        screenActivity.appPrefs.saveLastScreen(screenActivity.lessonId,
                ScreenBrowseActivity.totalPages, ScreenBrowseActivity.currentPosition);
        screenActivity.appPrefs.saveScreenProgress(screenActivity.lessonId,
                screenActivity.currentBean.getScreenId(), 4);
        screenActivity.updatePageNumber(ScreenBrowseActivity.currentPosition);
        // Each arrow gets its own GestureDetector bound to the activity's previous or next swipe
        // listener. The touch listener returns the detector's result as the consumed flag.
        // ResourceUtil's arrow views must already be set here.
        GestureDetector leftDetector = new GestureDetector(ResourceUtil.leftArrowView.getContext(), screenActivity.new PreviousSwipeListener());
        ResourceUtil.leftArrowView.setOnTouchListener((v, event) -> leftDetector.onTouchEvent(event));
        GestureDetector rightDetector = new GestureDetector(ResourceUtil.rightArrowView.getContext(), screenActivity.new NextSwipeListener());
        ResourceUtil.rightArrowView.setOnTouchListener((v, event) -> rightDetector.onTouchEvent(event));
        // Both arrows and the reload icon start hidden. updateNavButtons runs last, once page
        // number and listeners are in place.
        ResourceUtil.leftArrowView.setVisibility(View.INVISIBLE);
        ResourceUtil.rightArrowView.setVisibility(View.INVISIBLE);
        screenActivity.findViewById(R.id.imgVwReload).setVisibility(View.INVISIBLE);
        ResourceHelper.showTutorial(screenActivity.getString(R.string.coachmarks_bookmark_threedot_menu),
                "ScreenBrowseBookmarkShowcaseId", screenActivity.findViewById(R.id.dalbetro_logo_container),
                screenActivity, new CircleShape2(20), screenActivity);
        screenActivity.updateNavButtons();
    }
}
