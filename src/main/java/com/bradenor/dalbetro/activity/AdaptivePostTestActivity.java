/*
 * Runs a single post-test quiz screen inside a ViewPager and guards leaving it with a bottom-sheet
 * confirmation. onCreate inflates the layout, then setupViews copies the launching intent's lesson
 * extras into the quiz fragment's arguments, titles the toolbar, wires its buttons, and builds the
 * pager and the exit sheet. The back key only shows the sheet. The sheet's quit button is what
 * actually leaves, by calling the superclass back handling, while its return button just dismisses
 * it. The sheet field is shared by setupViews, onClick and onBackPressed, so setupViews must run
 * before the other two.
 */
package com.bradenor.dalbetro.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import app.listeners.BottomSheetShowListener;
import app.listeners.DeviceSessionActivity;
import app.listeners.PostTestGcClickListener;
import app.listeners.PostTestStartListener;
import app.assessment.quiz.QuizScreen;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts one QuizScreen in a ViewPager. Back presses open a confirmation sheet instead of
 * leaving straight away.
 */
public class AdaptivePostTestActivity extends DeviceSessionActivity
		implements View.OnClickListener {
		
		
	/**
	 * Created at the top of setupViews so that back presses and the sheet's buttons all work on
	 * the same dialog.
	 */
	public BottomSheetDialog exitDialog;
	public final void setupViews(){
		exitDialog = new BottomSheetDialog(AdaptivePostTestActivity.this, 0);
		exitDialog.setContentView(R.layout.bottomsheet_exitconfirmation);
		
		Bundle bundle = new Bundle();
		// Both "topicIds" and "topicsIds" are filled, from the TOPIC_ID and TOPICS_ID extras
		// respectively; a missing array extra is stored as null, and a missing int extra defaults
		// to 0.
		bundle.putIntArray("topicIds", getIntent().getIntArrayExtra("TOPIC_ID"));
		bundle.putIntArray("topicsIds", getIntent().getIntArrayExtra("TOPICS_ID"));
		bundle.putInt("lessonId", getIntent().getIntExtra("LESSON_ID", 0));
		bundle.putString("LESSON_NAME", getIntent().getStringExtra("LESSON_NAME"));
		bundle.putInt("lessonNum", getIntent().getIntExtra("LESSON_NUM", 0));
		bundle.putInt("SUBJECT_ID", getIntent().getIntExtra("SUBJECT_ID", 0));
		
		
		String lessonName = getIntent().getStringExtra("LESSON_NAME");
		int subjectId = getIntent().getIntExtra("SUBJECT_ID", 0);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.txt_toolbar);
		TextView toolbarSubTitle = (TextView) toolbar
				.findViewById(R.id.txt_toolbartitle);
		ImageView HintButton=(ImageView)toolbar.findViewById(R.id.feedbackButton);
		
		// Only subject ids 1 and 2 get a title here; any other id leaves the toolbar title text as
		// the layout defines it.
		if(subjectId == 1){
    		toolbarTitle.setText("Maths ("+lessonName+")");
    	}else if(subjectId == 2) {
    		toolbarTitle.setText("Science ("+lessonName+")");
    	}
		toolbarSubTitle.setText(getResources().getString(R.string.postTest));

		setSupportActionBar(toolbar);
		// The navigation and hint-button listeners are attached only inside this check, so without
		// a support action bar neither button responds.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(
					getResources().getString(R.string.postTest));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);

			toolbar.setNavigationOnClickListener(new PostTestGcClickListener(
					AdaptivePostTestActivity.this));
			HintButton.setOnClickListener(new PostTestStartListener(AdaptivePostTestActivity.this,lessonName));
		}

		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_fragment);
		PostTestPagerAdapter adapter = new PostTestPagerAdapter(
				getSupportFragmentManager());

		QuizScreen postTestFragment = new QuizScreen();
		postTestFragment.setArguments(bundle);
		// The fragment and its title are added before setAdapter, so the pager's first getCount
		// call already sees one page.
		adapter.mFragments.add(postTestFragment);
		adapter.mTitles.add("AdaptivePostTest");

		viewPager.setAdapter(adapter);
		exitDialog = AdaptivePostTestActivity.getExitDialog(AdaptivePostTestActivity.this);
		TextView returnQuizTv = (TextView) exitDialog.findViewById(R.id.btn_rtrnquiz);
		TextView quitTv = (TextView) exitDialog.findViewById(R.id.btn_quit);
		
		// The sheet can't be closed by the back key or an outside tap; only its two buttons,
		// handled in onClick, dismiss it.
		exitDialog.setCancelable(false);
		exitDialog.setCanceledOnTouchOutside(false);
		
		BottomSheetShowListener sheetShow = new BottomSheetShowListener(AdaptivePostTestActivity.this);
		exitDialog.setOnShowListener(sheetShow);
		quitTv.setOnClickListener(this);
		returnQuizTv.setOnClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adaptive_post_test);
		// Any exception from setupViews is printed and swallowed, so the activity stays on screen
		// with whatever was wired before the failure.
		try {
			setupViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class PostTestPagerAdapter extends FragmentPagerAdapter {

		private final Bundle mBundle = new Bundle();
		public final List<Fragment> mFragments = new ArrayList<>();
		public final List<String> mTitles = new ArrayList<>();

		public PostTestPagerAdapter(FragmentManager supportFragmentManager) {
			super(supportFragmentManager);

		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public Fragment getItem(int arg0) {
			return mFragments.get(arg0);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The item id is the position, so the tag for a page is stable across recreation. A
			// fragment the manager already holds under this tag is reattached rather than built again.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			// Appends the tag when the position is past the end of mTitles, so getPageTitle stays
			// in range for any page the manager creates.
			if (position >= mTitles.size()) {
				mTitles.add(fragment.getTag());
			}
			return fragment;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.btn_quit:
			exitDialog.dismiss();
			// Goes straight to the superclass handling, because this class's own onBackPressed
			// would only reopen the sheet.
			super.onBackPressed();
			break;
		case R.id.btn_rtrnquiz:
			exitDialog.dismiss();
			break;
		}
	}

	public static BottomSheetDialog getExitDialog(AdaptivePostTestActivity activity) {
		return activity.exitDialog;
	}

	@Override
	public void onBackPressed() {
		
		// Replaces normal back navigation: the activity stays open until the user picks quit in
		// the sheet.
		exitDialog.show();
		Runtime.getRuntime().gc();
		System.gc();
	}
}
