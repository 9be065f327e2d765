/*
 * Shows a heading over a two-column grid of news-feed items on a colored background, handing the
 * items to NewsFeedAdapter with the fragment itself as the index callback. Heading and color are
 * written to the saved state and read back in onCreate, where context is also reset to the hosting
 * activity.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.overlay.IndexCallback;
import app.ui.adapters.NewsFeedAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.NewNewsFeedModel;

import java.util.ArrayList;

public class NewsFeedFragment extends Fragment implements IndexCallback {

    public Context context;

    public String heading;
    public String backgroundColor;

    public ArrayList<NewNewsFeedModel> items;

    /**
     * Used by the framework when it recreates the fragment; the heading and color come back in
     * onCreate, the items start empty.
     */
    public NewsFeedFragment() {
        this.items = new ArrayList<>();
    }

    /**
     * The item list is stored as given, without a copy; heading and backgroundColor must be set
     * before the view is built.
     */
    public NewsFeedFragment(Context context, ArrayList<NewNewsFeedModel> items, String heading, String backgroundColor) {
        this.context = context;
        this.items = items;
        this.heading = heading;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The constructor's value stays as the default when the bundle has no entry for the
            // key.
            heading = savedInstanceState.getString("heading", heading);
            backgroundColor = savedInstanceState.getString("backgroundColor", backgroundColor);
        }
        // Overwrites any context passed to the constructor, so the grid's layout manager uses the
        // hosting activity.
        context = getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("heading", heading);
        outState.putString("backgroundColor", backgroundColor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news_feed_grid_list, container, false);

        LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
        // Throws if backgroundColor is null or not a string Color.parseColor accepts, such as
        // "#RRGGBB".
        mainLayout.setBackgroundColor(Color.parseColor(backgroundColor));

        // The local TextView shadows the field, which is why the text comes from this.heading.
        TextView heading = (TextView) view.findViewById(R.id.txt_heading);
        heading.setText(this.heading);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        view.getContext();

        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        NewsFeedAdapter adapter = new NewsFeedAdapter(getActivity(), items, this);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onIndexChanged(int position) {

    }
}
