package app.assessment.quiz;

import android.view.View;

/**
 * The post-test's own click handler (PreTestFragment.createOptionClickListener): a click
 * navigates by the id of the clicked view, as onNavigate does.
 */
public class NavigateClickListener implements View.OnClickListener {
    public final PreTestFragment fragment;

    public NavigateClickListener(PreTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onNavigate(v);
    }
}
