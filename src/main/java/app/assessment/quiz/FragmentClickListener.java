package app.assessment.quiz;

import android.view.View;

/**
 * The fragment's own click handler (PrePostTestFragment.createClickListener): a click navigates
 * by the id of the clicked view, as onViewClicked does.
 */
public class FragmentClickListener implements View.OnClickListener {
    public final PrePostTestFragment fragment;

    public FragmentClickListener(PrePostTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onViewClicked(v);
    }
}
