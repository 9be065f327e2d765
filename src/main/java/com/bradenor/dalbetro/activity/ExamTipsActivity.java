/*
 * Shows a two-column grid of four coloured cards, each holding an icon, a label and an Intent that
 * opens ImageSliderActivity with a different "type" extra. onCreate fills menuItems before
 * attaching the inner MenuAdapter, which reads that list on each bind and attaches an
 * ExamTipClickListener per card. When the analytics tracker reports a login, opening the screen
 * also records an "ExamTips" Mixpanel event unless tracking was opted out.
 */
package com.bradenor.dalbetro.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;
import app.listeners.DeviceSessionActivity;
import app.listeners.ExamTipClickListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.MyMenu;

import java.util.ArrayList;

import org.json.JSONObject;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import androidx.core.content.ContextCompat;

public class ExamTipsActivity extends DeviceSessionActivity {

    public ArrayList<MyMenu> menuItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape is forced only while ResourceUtil.ttsBusy is set; otherwise orientation is
        // left as it is.
        if (ResourceUtil.ttsBusy) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_exam_tips);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // setStatusBarColor exists only from API 21, hence the version check; older devices keep
        // their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two columns, so the four entries fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Each entry pairs a drawable, a hex colour string such as "#4caf50", a label and the
        // target Intent; Color.parseColor in the adapter throws IllegalArgumentException on a
        // colour string it cannot read.
        menuItems.add(new MyMenu(R.drawable.checkbox_multiple_marked_circle, "#4caf50", "Exam Tips", new Intent(this, ImageSliderActivity.class).putExtra("type", "tips")));
        menuItems.add(new MyMenu(R.drawable.ic_restaurant_black_24dp, "#F44336", "Exam Eating Tips", new Intent(this, ImageSliderActivity.class).putExtra("type", "exam_eating")));
        menuItems.add(new MyMenu(R.drawable.pen, "#3F51B5", "Exam Writing Tips", new Intent(this, ImageSliderActivity.class).putExtra("type", "writing")));
        menuItems.add(new MyMenu(R.drawable.alarm_multiple, "#FF5722", "Exam Day Tips", new Intent(this, ImageSliderActivity.class).putExtra("type", "exam_day")));

        // The list is complete before the adapter is attached; items added afterwards would need a
        // notify call to show.
        recyclerView.setAdapter(new MenuAdapter());

        AnalyticsTracker tracker = AnalyticsTracker.getInstanceForActivity(this);

        if (tracker.isLoggedIn()) {
            try {
                JSONObject data = new JSONObject();
                // LongDate is epoch milliseconds; Date comes from the tracker's own formatting.
                data.put("LongDate", System.currentTimeMillis());
                data.put("Date", tracker.currentDateTime());
                data.put("DeviceId", ResourceUtil.getAndroidId(tracker.context));

                MixpanelAPI mixpanel = AnalyticsTracker.mixpanel;
                if (!mixpanel.hasOptedOutTracking()) {
                    mixpanel.track("ExamTips", data);
                }
            } catch (Exception e) {
                // Failures inside this block are printed and do not stop the screen from opening.
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Non-static inner adapter, so it reads the outer menuItems list directly; activity holds the
     * enclosing screen.
     */
    public class MenuAdapter extends RecyclerView.Adapter {
        public ExamTipsActivity activity = ExamTipsActivity.this;

        @Override

        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MenuViewHolder holder = (MenuViewHolder) viewHolder;
            // Card colour, label and icon come from getTitle, getSubtitle and getId of the entry
            // at this position.
            holder.cardView.setCardBackgroundColor(Color.parseColor(menuItems.get(position).getTitle()));
            holder.labelView.setText(menuItems.get(position).getSubtitle());
            holder.iconView.setImageResource(menuItems.get(position).getId());

            // A new listener per bind carries the adapter and this position; since the list never
            // changes after onCreate, the position stays valid.
            holder.cardView.setOnClickListener(new ExamTipClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_layout, parent, false);
            return new MenuViewHolder(root);
        }

        @Override
        public int getItemCount() {
            return menuItems.size();
        }

        class MenuViewHolder extends RecyclerView.ViewHolder {

            public CardView cardView;
            public TextView labelView;
            public ImageView iconView;

            /**
             * Looks up the card, label and icon views once per inflated row, so binding needs no
             * view searches.
             */
            public MenuViewHolder(View itemView) {
                super(itemView);
                cardView = (CardView) itemView.findViewById(R.id.menu_card);
                labelView = (TextView) itemView.findViewById(R.id.menu_label);
                iconView = (ImageView) itemView.findViewById(R.id.menu_icon);
            }
        }
    }
}
