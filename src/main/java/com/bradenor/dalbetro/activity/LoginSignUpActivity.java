/*
 * Shows a banner slider with Log In and Sign Up buttons, and advances the slides on a timer.
 * loadSliders fills sliderItems with the bundled slides and calls setupPager; AppConfigCallback
 * gets the activity for the config reply. setupPager copies sliderItems into the static
 * BannerFragment.items, captures the current flags for the fragments, rebuilds the dots and
 * restarts the timer. The timer thread only advances the static currentPage and signals
 * sliderHandler, which gets the activity.
 */
package com.bradenor.dalbetro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.billing.model.BillingRequest;
import app.billing.model.OrderInfo;
import app.feed.ui.BannerFragment;
import app.listeners.AppConfigCallback;
import app.listeners.SliderHandler;
import app.listeners.SliderPageChangeListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * First screen for a visitor: a banner slider, with Log In and Sign Up below it. The bundled
 * banners show at once; the slider config from the server may replace them.
 */
public class LoginSignUpActivity extends AppCompatActivity {

    /**
     * Each name becomes the orderId, the image, of one bundled slide.
     */
    public static final String[] DEFAULT_SLIDES = {"login_slide_1", "login_slide_2", "login_slide_3"};
    /**
     * Used both as the delay before the first advance and as the period between later ones.
     */
    public static final long SLIDE_PERIOD_MS = 4000L;
    /**
     * Static and written from the timer thread; setupPager resets it to 0.
     */
    public static int currentPage;

    public Prefs prefs;
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public ImageView[] dots = new ImageView[0];
    public ArrayList<BillingRequest> sliderItems;
    public int slideCount;
    /**
     * Passed to fragments as VERSION, and stored as the slider version when the slides are not the
     * bundled ones.
     */
    public int slideIndex;
    /**
     * True for the bundled slides; passed to fragments as DEFAULT.
     */
    public boolean autoScroll;
    /**
     * Passed to fragments as UPDATE.
     */
    public boolean slidesLoaded;
    public Timer slideTimer;
    public SliderHandler sliderHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_signup);
        prefs = Prefs.getInstance(this);
        // A static field given the application context, so it keeps no reference to this activity.
        BannerFragment.context = getApplicationContext();
        viewPager = findViewById(R.id.viewPager);
        dotsLayout = findViewById(R.id.sliderDots);
        sliderHandler = new SliderHandler(this);
        viewPager.addOnPageChangeListener(new SliderPageChangeListener(this));

        findViewById(R.id.btnLogin).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        findViewById(R.id.btnSignUp).setOnClickListener(v -> startActivity(new Intent(this, SignUpActivity.class)));

        // The bundled slides show before the config request is even queued, so the slider is never
        // empty while waiting.
        loadSliders();
        HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .getResponseGETRequest(MSConstants.getBaseUrl() + "/app-config/home_slider.json")
                .enqueue(new AppConfigCallback(this));
    }

    /** Shows the bundled banners. */
    public void loadSliders() {
        // A new list on each call, so earlier items are not kept.
        sliderItems = new ArrayList<>();
        for (String name : DEFAULT_SLIDES) {
            BillingRequest item = new BillingRequest();
            item.orderId = name;
            sliderItems.add(item);
        }
        autoScroll = true;
        // With three default names, this pages three slides.
        setupPager(sliderItems.size());
    }

    /** Pages the first count entries of sliderItems, with one dot each, and starts the slide timer. */
    public void setupPager(int count) {
        // Only the first count slides are paged, though BannerFragment.items gets every entry of
        // sliderItems.
        slideCount = count;
        currentPage = 0;
        // The banners take the image (orderId) and link (currency) of each slide.
        BannerFragment.items = new ArrayList<>();
        for (BillingRequest item : sliderItems) {
            OrderInfo banner = new OrderInfo();
            banner.imageUrl = item.orderId;
            banner.target = item.currency;
            BannerFragment.items.add(banner);
        }
        // These copies are final, so fragments created later by getItem see the values from this
        // setup, not later changes to the fields.
        final boolean isDefault = autoScroll;
        final boolean update = slidesLoaded;
        final int version = slideIndex;
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putBoolean("UPDATE", update);
                args.putBoolean("DEFAULT", isDefault);
                args.putInt("POSITION", position);
                args.putInt("VERSION", version);
                BannerFragment fragment = new BannerFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return slideCount;
            }
        });
        // The version is saved only for slides that did not come from the bundled defaults.
        if (!isDefault) {
            prefs.setHomeScreenSliderVersion(version);
        }

        // The old dots are removed first so that repeated setups do not stack dot rows.
        dotsLayout.removeAllViews();
        dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageResource(i == 0 ? R.drawable.selecteditem_dot : R.drawable.nonselecteditem_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            dotsLayout.addView(dots[i], params);
        }

        // Any earlier timer is stopped so only one timer ever advances the pages.
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        // With zero or one slide no timer starts; with zero this also avoids the % 0 below, which
        // would throw ArithmeticException.
        if (count > 1) {
            // A daemon timer thread does not keep the process alive on its own.
            slideTimer = new Timer(true);
            slideTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // With slideCount 3 the page goes 0, 1, 2, then back to 0.
                    currentPage = (currentPage + 1) % slideCount;
                    // The timer thread must not touch views, so the page change is left to
                    // sliderHandler.
                    sliderHandler.sendEmptyMessage(0);
                }
            }, SLIDE_PERIOD_MS, SLIDE_PERIOD_MS);
        }
    }

    public static ImageView[] getDots(LoginSignUpActivity activity) {
        return activity.dots;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further messages to sliderHandler after the activity is destroyed.
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        super.onDestroy();
    }
}
