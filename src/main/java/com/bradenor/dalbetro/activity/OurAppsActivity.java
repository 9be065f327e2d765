/*
 * Depending on ResourceUtil.isOnline(), either lists apps in a vertical RecyclerView fed by
 * OurAppsAdapter, or opens a store search in another app and closes itself.
 */
package com.bradenor.dalbetro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceUtil;
import app.listeners.DeviceSessionActivity;
import app.ui.adapters.OurAppsAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class OurAppsActivity extends DeviceSessionActivity {

	@Override
	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_our_apps);
		// Action bar setup is skipped when the theme provides no action bar.
		if(null != (getSupportActionBar()))
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle("LearnQuest Apps");
		}
		// When isOnline() returns false the local list is built; when it returns true the store
		// search opens instead.
		if(!ResourceUtil.isOnline()){

			RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
			// improve performance if you know that changes in content
			// do not change the layout size of the RecyclerView
			recyclerView.setHasFixedSize(true);
			// use a linear layout manager
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(
					this, LinearLayoutManager.VERTICAL,false);
			recyclerView.setLayoutManager(mLayoutManager);
			// specify an adapter
			OurAppsAdapter recyclerViewAdapter = new OurAppsAdapter(this);
			recyclerView.setAdapter(recyclerViewAdapter);
		}else{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Example+Learning+Co.&c=apps"));
			startActivity(intent);
			// Calling finish right after startActivity removes this screen, so leaving the store
			// returns to the screen before it.
			finish();
		}
	}
}
