/*
 * Shows a heading above an auto-advancing banner pager of news items with a circle page indicator.
 * onCreateView builds the pager and indicator, then starts a Timer. Every 2 seconds the timer's
 * SliderTimerTask posts SliderPageAdvancer onto a main-thread Handler. The advancer moves the
 * pager to the static currentPage and wraps it at the static pageCount. SliderPageChangeListener
 * writes currentPage when the selected page changes, so a manual swipe moves the next automatic
 * step along from there. The timer is cancelled in onDestroyView, and heading and colour survive
 * recreation through the saved state.
 */
package app.feed.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.overlay.IndexCallback;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.NewNewsFeedModel;
import com.viewpagerindicator.CirclePageIndicator;

import app.ui.adapters.NewsBannerPagerAdapter;

import java.util.ArrayList;
import java.util.Timer;

public class NewsFeedSliderFragment extends Fragment implements IndexCallback {
    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;
    public String heading;
    public String backgroundColor;
    public Context context;
    public View rootView;
    /**
     * Static, so it is shared by all instances, SliderPageAdvancer and SliderPageChangeListener.
     * It is the index the next timer tick will show.
     */
    public static int currentPage;
    /**
     * Its length, five, becomes pageCount, the point where the automatic advance wraps back to
     * page 0.
     */
    public static final Integer[] sliderImages = {
            R.drawable.lessonlist_slider1,
            R.drawable.lessonlist_slider2,
            R.drawable.lessonlist_slider3,
            R.drawable.lessonlist_slider4,
            R.drawable.lessonlist_slider5};
    /**
     * Filled from sliderImages in onCreateView.
     */
    public ArrayList<Integer> sliderImageIds = new ArrayList<Integer>();

    /**
     * Static wrap limit read by SliderPageAdvancer. It is set from sliderImages.length, not from
     * the number of news items.
     */
    public static int pageCount;
    public ArrayList<NewNewsFeedModel> newsItems;
    /**
     * java.util.Timer runs its tasks on its own background thread, which keeps running until
     * cancel is called in onDestroyView.
     */
    private Timer swipeTimer;

    public NewsFeedSliderFragment() {
        this.newsItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            heading = savedInstanceState.getString("heading");
            backgroundColor = savedInstanceState.getString("backgroundColor");
        }
        // Replaces any context given to the constructor with the current activity.
        context = getActivity();
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_news_feed_slider, container, false);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.mainLayout);
        TextView headingView = (TextView) rootView.findViewById(R.id.txt_heading);
        headingView.setText(this.heading);
        // parseColor throws unless backgroundColor is a recognised colour string.
        headingView.setBackgroundColor(Color.parseColor(this.backgroundColor));
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        pageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
        for (int i = 0; i < sliderImages.length; i++)
            sliderImageIds.add(sliderImages[i]);
        // The adapter gets this fragment as its IndexCallback.
        viewPager.setAdapter(new NewsBannerPagerAdapter(context, newsItems, this));
        pageIndicator.setViewPager(viewPager);


        final float density = getResources().getDisplayMetrics().density;
        // Converts 3 dp to pixels; at a density of 2.0 the indicator dots get a radius of 6 px.
        pageIndicator.setRadius(3 * density);
        pageCount = sliderImages.length;

        // Auto start of viewpager
        final Handler handler = new Handler();
        // The advancer changes the pager, which must happen on the UI thread. The Handler created
        // here, on the main thread, runs it there when the timer thread posts it.
        final Runnable Update = new SliderPageAdvancer(this);
        swipeTimer = new Timer();
        // The first advance happens 2000 ms after scheduling, then one every 2000 ms.
        swipeTimer.schedule(new SliderTimerTask(this, handler, Update), 2000, 2000);

        // Pager listener over indicator
        pageIndicator.setOnPageChangeListener(new SliderPageChangeListener(this));

        return rootView;
    }

    /**
     * Keeps the given list object rather than a copy.
     */
    public NewsFeedSliderFragment(Context context,ArrayList<NewNewsFeedModel> newsItems, String heading, String backgroundColor){
        this.context=context;
        this.newsItems=newsItems;
        this.heading = heading;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void onIndexChanged(int newIndex){

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("heading", heading);
        outState.putString("backgroundColor", backgroundColor);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the timer thread from posting further advances against a pager whose
        // view is gone. Clearing the field makes a repeated call harmless.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroyView();
    }


}
