/*
 * Shows a heading over a vertical list of news items, on a background colour chosen by the caller.
 * The heading, colour and items come through the four-argument constructor. Only heading and
 * colour are written to the saved state and read back in onCreate. After the system recreates the
 * fragment with the no-argument constructor, the items list starts empty. The fragment passes
 * itself as the IndexCallback to NewsFeedAdapter; its onIndexChanged does nothing.
 */
package app.feed.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.overlay.IndexCallback;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.NewNewsFeedModel;

import app.ui.adapters.NewsFeedAdapter;

import java.util.ArrayList;

public class NewsFeedListFragment extends Fragment implements IndexCallback {

    public String heading;
    public String backgroundColor;

    /**
     * Holds the list object passed in, not a copy, so changes the caller makes to that list reach
     * the adapter.
     */
    public ArrayList<NewNewsFeedModel> newsItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only the two strings saved in onSaveInstanceState; news items are not part of
        // the saved state.
        if (savedInstanceState != null) {
            heading = savedInstanceState.getString("heading");
            backgroundColor = savedInstanceState.getString("backgroundColor");
        }

        Context context=getActivity();
        if (getArguments() != null) {
            getArguments().getInt("column-count");
        }
    }

    /**
     * Used when the framework recreates the fragment. It starts with an empty item list and null
     * heading and colour until onCreate restores them.
     */
    public NewsFeedListFragment() {
        this.newsItems = new ArrayList<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("heading", heading);
        outState.putString("backgroundColor", backgroundColor);
    }

    /**
     * The context argument is not stored.
     */
    public NewsFeedListFragment(Context context,ArrayList<NewNewsFeedModel> newsItems, String heading, String backgroundColor){
        this.newsItems=newsItems;
        this.heading = heading;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_feed_list2_list, container, false);
        Context context = view.getContext();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.mainLayout);
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a known colour name. It
        // throws for any other string, so backgroundColor must be set to a valid value before the
        // view is created.
        layout.setBackgroundColor(Color.parseColor(this.backgroundColor));

        TextView headingTextView = (TextView) view.findViewById(R.id.txt_heading);
        headingTextView.setText(heading);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Stops the list from taking part in nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Passes this fragment as the adapter's IndexCallback.
        recyclerView.setAdapter(new NewsFeedAdapter(getActivity(), newsItems, this));
        return view;
    }

    @Override
    public void onIndexChanged(int newIndex){
    }
}
