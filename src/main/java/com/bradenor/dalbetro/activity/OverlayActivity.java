/*
 * Runs a swipeable walkthrough made of a ViewPager fed by QuestionPagerAdapter, a row of dot
 * indicators and one button. OverlayPageListener is given this activity for page changes, and
 * setPageDot highlights the dot for a position. At the last step the button either closes the
 * screen when it was opened from the drawer, or runs UserDetailsTask; onRefresh then restarts at
 * the lesson list.
 */
package com.bradenor.dalbetro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.callbacks.RefreshCallback;
import app.gdx.helpers.ViewHelper;
import app.listeners.DeviceSessionActivity;
import app.listeners.OverlayPageListener;
import app.network.urls.UserDetailsTask;
import app.ui.adapters.QuestionPagerAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.json.JSONObject;

public class OverlayActivity extends DeviceSessionActivity implements View.OnClickListener, RefreshCallback{

	/**
	 * Starts at 1 and is not changed in this class; onClick compares it with 5.
	 */
	public int currentPage=1;

	public ViewPager pager;
	public QuestionPagerAdapter pagerAdapter;
	public TextView dot1, dot2, dot3, dot4, dot5, dot6, dot7, hideButton;
	public boolean openedFromDrawer = false;

	@Override
	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_overlay);

		openedFromDrawer = getIntent().getBooleanExtra("OPEN_FROM_DRAWER", false);

		RelativeLayout baseLay = (RelativeLayout) findViewById(R.id.baseLay);

		hideButton = (TextView) findViewById(R.id.hide_slider);
		dot1 = (TextView) findViewById(R.id.slider_dot1);
		dot2 = (TextView) findViewById(R.id.slider_dot2);
		dot3 = (TextView) findViewById(R.id.slider_dot3);
		dot4 = (TextView) findViewById(R.id.slider_dot4);
		dot5 = (TextView) findViewById(R.id.slider_dot5);
		dot6 = (TextView) findViewById(R.id.slider_dot6);
		dot7 = (TextView) findViewById(R.id.slider_dot7);
		// Only six dots are used: the seventh is hidden and setPageDot never touches it.
		dot7.setVisibility(View.GONE);
		hideButton.setOnClickListener(this);

		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(new OverlayPageListener(this));
	}
	/**
	 * Resets dots one to six to light and the label to NEXT, then darkens the dot for position.
	 * For example, 5 darkens dot6 and changes the label to GOT IT!, while 6 or more returns after
	 * the reset with every dot light.
	 */
	public void setPageDot(int position){

		ViewHelper.logStringInt("position setPageDot : ", position);

		TextView textView = null;
		dot1.setBackgroundResource(R.drawable.slider_circle_light);
		dot2.setBackgroundResource(R.drawable.slider_circle_light);
		dot3.setBackgroundResource(R.drawable.slider_circle_light);
		dot4.setBackgroundResource(R.drawable.slider_circle_light);
		dot5.setBackgroundResource(R.drawable.slider_circle_light);
		dot6.setBackgroundResource(R.drawable.slider_circle_light);

		hideButton.setText("NEXT");

		if(position == 0){
			textView = dot1;
		} else if(position == 1){
			textView = dot2;
		} else if(position == 2){
			textView = dot3;
		} else if(position == 3){
			textView = dot4;
		} else if(position == 4){
			textView = dot5;
		} else if(position == 5){
			hideButton.setText("GOT IT!");
			textView = dot6;
		} else {
			return;
		}

		textView.setBackgroundResource(R.drawable.slider_circle_dark);
	}

	@Override
	public void onClick(View v) {
		// Below 5 the pager moves one page forward with animation, at exactly 5 the walkthrough
		// ends, and above 5 a click does nothing.
		if(currentPage < 5) {
			pager.setCurrentItem(pager.getCurrentItem() + 1, true);
		} else if(currentPage == 5) {
			if (openedFromDrawer) {
				finish();
			} else {
				UserDetailsTask userDetails = new UserDetailsTask(this, 5);

				userDetails.execute(new JSONObject[]{});
			}
		}

	}

	@Override
	public void onRefresh() {
		try {
			// back to lesson list
			Intent i = new Intent(this, LessonListActivity.class);
			// CLEAR_TASK together with NEW_TASK drops this walkthrough and everything under it, so
			// pressing back in the lesson list does not return here.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		} catch(Exception e) {
			e.printStackTrace();
		}

	}
}
