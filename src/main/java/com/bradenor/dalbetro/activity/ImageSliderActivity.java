/*
 * Pages through the exam-tip images of one kind, taken from an assets folder whose name comes from
 * the intent extras, with a dot row that marks the current page. onCreate lists and sorts the file
 * names, creates one dot per file with the first one selected, and sets a PagerAdapter that
 * decodes each image as its page is created. The page listener gets the activity, and getDots
 * exposes the dot array that it can restyle.
 */
package com.bradenor.dalbetro.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.listeners.DeviceSessionActivity;
import app.listeners.ImageSliderPageListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Pages through the exam tip images of one kind ("type" extra: tips, exam_eating, writing,
 * exam_day), read from assets/exam_tips/<type>/ in name order, with one dot per page.
 */
public class ImageSliderActivity extends DeviceSessionActivity {

    public String type;
    /**
     * Starts as an empty array, so a missing folder or a listing error gives zero pages instead of
     * null.
     */
    public String[] imageNames = new String[0];
    public int pageCount;
    public ImageView[] dots;
    public ViewPager pager;

    /**
     * A static accessor so classes outside the activity can reach the dots.
     */
    public static ImageView[] getDots(ImageSliderActivity activity) {
        return activity.dots;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        type = getIntent().getStringExtra("type");
        try {
            String[] names = getAssets().list("exam_tips/" + type);
            if (names != null) {
                // The sort is by plain string order, so "10.png" comes before "2.png".
                java.util.Arrays.sort(names);
                imageNames = names;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The page count is fixed once here; the adapter and the dot array both use it.
        pageCount = imageNames.length;

        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.dots);
        dots = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            dots[i] = new ImageView(this);
            // The first dot starts selected, matching the pager's initial page 0.
            dots[i].setImageDrawable(getResources().getDrawable(i == 0 ? R.drawable.selecteditem_dot : R.drawable.nonselecteditem_dot));
            dotsLayout.addView(dots[i]);
        }

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, so identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImageSliderActivity.this);
                // Try-with-resources closes the asset stream. If opening or reading fails, the
                // page is still added, with an empty ImageView.
                try (InputStream in = getAssets().open("exam_tips/" + type + "/" + imageNames[position])) {
                    image.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The adapter removes pages the pager no longer keeps, and decodes them again if
                // they return.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ImageSliderPageListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
