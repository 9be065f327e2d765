/*
 * A slider page showing only its title, centred in a TextView built in code. newInstance stores
 * the page number and title as fragment arguments, which the framework keeps when the fragment is
 * re-created.
 */
package app.feed.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One page of the overlay's slider (OverlayActivity through QuestionPagerAdapter): shows the
 * page's title.
 */
public class QuestionPageFragment extends Fragment {

    /**
     * Create pages only through this method: onCreateView reads the title from the arguments,
     * which a plain constructor leaves unset.
     */
    public static QuestionPageFragment newInstance(int page, String title) {
        QuestionPageFragment fragment = new QuestionPageFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(getArguments().getString("title"));
        return titleView;
    }
}
