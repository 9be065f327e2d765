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

    /**
     * Builds the lesson screen: the task fragment, the first screen fragment, saved progress,
     * arrow gestures and the bookmark tutorial prompt.
     */
    @Override
    public void run() {
        ScreenBrowseActivity.initLesson(screenActivity, ScreenBrowseActivity.getLessonId(screenActivity),
                ScreenBrowseActivity.getLessonTitle(screenActivity));
        ScreenBrowseActivity.setPagerLayout(screenActivity, (FrameLayout) screenActivity.findViewById(R.id.pager));
        ScreenBrowseActivity.setTaskFragment(screenActivity, new DeferredTaskFragment());
        FragmentTransaction supportFragmentManager;
        // Fragment commits can throw IllegalStateException. One retry follows, passing 1 instead
        // of 0 to createScreenFragment.
        try {
            ScreenBrowseActivity.setTaskFragment(screenActivity, new DeferredTaskFragment());
            supportFragmentManager = screenActivity.getSupportFragmentManager().beginTransaction();
            // The task fragment is added under the tag "TaskManagerFragment".
            supportFragmentManager.add(ScreenBrowseActivity.getTaskFragment(screenActivity), "TaskManagerFragment");
            supportFragmentManager.commitAllowingStateLoss();
            ScreenBrowseActivity.setStoredFragmentManager(screenActivity, screenActivity.getSupportFragmentManager());
            ScreenBrowseActivity.setFragmentTransaction(screenActivity, ScreenBrowseActivity.getStoredFragmentManager(screenActivity).beginTransaction());
            ScreenBrowseActivity.getFragmentTransaction(screenActivity).replace(R.id.pager,
                    ScreenBrowseActivity.createScreenFragment(screenActivity, ScreenBrowseActivity.screenPosition, 0));
            ScreenBrowseActivity.getFragmentTransaction(screenActivity).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            try {
                e.printStackTrace();
                ScreenBrowseActivity.setTaskFragment(screenActivity, new DeferredTaskFragment());
                supportFragmentManager = screenActivity.getSupportFragmentManager().beginTransaction();
                supportFragmentManager.add(ScreenBrowseActivity.getTaskFragment(screenActivity), "TaskManagerFragment");
                supportFragmentManager.commitAllowingStateLoss();
                ScreenBrowseActivity.setStoredFragmentManager(screenActivity, screenActivity.getSupportFragmentManager());
                ScreenBrowseActivity.setFragmentTransaction(screenActivity, ScreenBrowseActivity.getStoredFragmentManager(screenActivity).beginTransaction());
                ScreenBrowseActivity.getFragmentTransaction(screenActivity).replace(R.id.pager,
                        ScreenBrowseActivity.createScreenFragment(screenActivity, ScreenBrowseActivity.screenPosition, 1));
                ScreenBrowseActivity.getFragmentTransaction(screenActivity).commitAllowingStateLoss();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
                // If the retry also fails, saved screen state is cleared and the activity
                // finishes. The steps below still run afterwards.
                Prefs.getInstance(screenActivity).clearScreenState();
                screenActivity.finish();
            }
        }
        // This runs whatever happened above, even after finish().
        screenActivity.appPrefs.saveLastScreen(ScreenBrowseActivity.getLessonId(screenActivity),
                ScreenBrowseActivity.screenCount, ScreenBrowseActivity.screenPosition);
        screenActivity.appPrefs.saveScreenProgress(ScreenBrowseActivity.getLessonId(screenActivity),
                screenActivity.currentScreen.getScreenId(), 4);
        ScreenBrowseActivity.openScreen(screenActivity, ScreenBrowseActivity.screenPosition);
        // The detectors take their context from the arrow views, so ResourceUtil.leftArrowView and
        // rightArrowView must be set before this runs.
        ScreenBrowseActivity.setLeftGestureDetector(screenActivity,
                new GestureDetector(ResourceUtil.leftArrowView.getContext(), screenActivity.new LeftGestureListener()));
        ScreenBrowseActivity.setRightGestureDetector(screenActivity,
                new GestureDetector(ResourceUtil.rightArrowView.getContext(), screenActivity.new RightGestureListener()));
        // The arrows and the reload icon start hidden.
        ResourceUtil.leftArrowView.setVisibility(View.INVISIBLE);
        ResourceUtil.rightArrowView.setVisibility(View.INVISIBLE);
        screenActivity.findViewById(R.id.imgVwReload).setVisibility(View.INVISIBLE);
        ResourceHelper.showTutorial(screenActivity.getString(R.string.coachmarks_bookmark_threedot_menu),
                "ScreenBrowseBookmarkShowcaseId", screenActivity.findViewById(R.id.dalbetro_logo_container),
                screenActivity, new CircleShape2(20), screenActivity);
        // Completion is signalled last, after the tutorial prompt is shown.
        ScreenBrowseActivity.onSetupFinished(screenActivity);
    }
}
