/*
 * Inflates a RecyclerView and sets it up with a one-span GridLayoutManager, a top-to-bottom layout
 * animation, a spacing decoration and a TestPrepAdapter2 fed with
 * ResourceUtil.getTestPrepHeaders(). The host must be a LessonListActivity, because the adapter is
 * given the activity as that type.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.GridSpacingDecoration;
import app.core.ResourceUtil;
import app.ui.adapters.TestPrepAdapter2;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Shows the test prep cards in an animated single-column list.
 */
public class TestPrepListFragment extends Fragment {

    public TestPrepAdapter2 lessonAdapter;
    public RecyclerView lessonList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_test_prep_list, container, false);

        lessonList = rootView.findViewById(R.id.lesson_recycler_view);

        // Any exception during setup, including a failed cast when the host is of another type, is
        // printed and the view is still returned, possibly without an adapter.
        try {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_anim_ttb);
            lessonList.removeAllViews();

            GridLayoutManager gridLayoutManager;
            gridLayoutManager = new GridLayoutManager(getActivity(), 1); // (context, spanCount)
            lessonList.setLayoutManager(gridLayoutManager);
            lessonList.setLayoutAnimation(controller);
            lessonList.addItemDecoration(new GridSpacingDecoration(1, 0, false));
            lessonAdapter = new TestPrepAdapter2((LessonListActivity) getActivity(), ResourceUtil.getTestPrepHeaders());
            lessonList.setAdapter(lessonAdapter);
            // The rows are bound once the adapter is attached, and the layout animation is
            // scheduled for the next layout.
            lessonAdapter.notifyDataSetChanged();
            lessonList.scheduleLayoutAnimation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }

    public void refreshList() {
    }
}
