/*
 * Builds a screen of five step tabs, each of which plays a video into one shared VideoView. The
 * constructor inflates the layout into this container, styles the tabs and their labels, and then
 * attaches click handlers for all five steps, so the steps can be opened in any order. Tapping a
 * label forwards the tap to its tab. Tapping a tab paints every tab grey, marks the chosen one
 * purple, shows one frame, hides another and starts that step's video.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc05;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t4_05a extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	/**
	 * Inflated with a null parent, so the layout root's own layout_ attributes are dropped and
	 * addView gives it default RelativeLayout params.
	 */
	public RelativeLayout rootContainer;
	/**
	 * The one VideoView that every step's playVideo call uses.
	 */
	public VideoView vv;

	public CustomView_t4_05a(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g07_s02_l04_t4_05a, null);
		this.addView(rootContainer);

		// Must follow addView, because findViewById searches this view's children and would return
		// null before the inflated tree is attached.
		vv = (VideoView) this.findViewById(R.id.vvT4_05a);

		// Style the step tabs and their labels
		ViewHelper.setBackgroundAndFindView("#546f7a", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10f,
				ViewHelper.setBackgroundAndFindView("#546f7a", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10f,
				ViewHelper.setBackgroundAndFindView("#546f7a", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10f,
				ViewHelper.setBackgroundAndFindView("#546f7a", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10f,
				ViewHelper.setBackgroundAndFindView("#546f7a", "#546f7a", 180f, findViewById(R.id.relsteponeT4_05a), this, R.id.tvsteponeT4_05a),
				this, R.id.relsteptwoT4_05a), this, R.id.tvsteptwoT4_05a), this, R.id.relstepthreeT4_05a), this,
				R.id.tvstepthreeT4_05a), this, R.id.relstepfourT4_05a), this, R.id.tvstepfourT4_05a), this,
				R.id.relstepfiveT4_05a), this, R.id.tvstepfiveT4_05a)
				.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 10f));
		
		
		// Read from the inside out, the styling chain above runs through the step one tab, the
		// step one label, the step two tab and so on to the step five label. Its colour arguments
		// alternate between the grey pair with radius 180 and black with radius 10. The view
		// returned by the outermost call gets the black drawable set directly. All handlers are
		// attached here, so none waits for another step to run.
		this.steponeclick();
		this.steptwoclick();
		this.stepthreeclick();
		this.stepfourclick();
		this.stepfiveclick();
	}
	
	/**
	 * Highlights one tab by painting all five tabs grey with radius 180 and then giving the tab
	 * passed in a purple drawable.
	 */
	private void SetColorofTabs(RelativeLayout o) {
		
		ViewHelper.setBackgroundAndFindView("#546f7a", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#546f7a", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#546f7a", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#546f7a", "#546f7a", 180f, findViewById(R.id.relsteponeT4_05a), this, R.id.relsteptwoT4_05a),
				this, R.id.relstepthreeT4_05a), this, R.id.relstepfourT4_05a), this, R.id.relstepfiveT4_05a)
				.setBackground(ResourceUtil.createColorStateDrawable("#546f7a", "#546f7a", 180f));
		
		// Runs after the reset because o is one of the five tabs, so painting it first would be
		// overwritten by the grey.
		o.setBackground(ResourceUtil.createColorStateDrawable("#8e24aa", "#8e24aa", 180f));
	}

	/**
	 * Each step method attaches two listeners: one on the label, which only forwards the tap, and
	 * one on the tab, which does the work, so both targets share one code path.
	 */
	private void steponeclick() {

		this.findViewById(R.id.tvsteponeT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// performClick runs the tab's listener below just as a tap on the tab
						// would.
						findViewById(R.id.relsteponeT4_05a).performClick();
					}
				});

		this.findViewById(R.id.relsteponeT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relsteponeT4_05a));
						// Every step shows the same frame and hides the same other frame, so the
						// steps differ only in the tab highlighted and the video played.
						findViewById(R.id.relframe2aT4_05a)
								.setVisibility(View.VISIBLE);
						findViewById(R.id.relframe14_05a)
								.setVisibility(View.GONE);
						// No completion callback is given, so the end of the video changes nothing
						// else on screen.
						ResourceUtil.playVideo(vv, "cbse_g07_s02_l04_t4_5a_07");
					}

				});
	}

	private void steptwoclick() {

		this.findViewById(R.id.tvsteptwoT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						findViewById(R.id.relsteptwoT4_05a).performClick();

					}
				});

		this.findViewById(R.id.relsteptwoT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relsteptwoT4_05a));
						findViewById(R.id.relframe2aT4_05a).setVisibility(
								View.VISIBLE);
						findViewById(R.id.relframe14_05a)
								.setVisibility(View.GONE);
						ResourceUtil.playVideo(vv, "cbse_g07_s02_l04_t4_5a_08");
					}

				});

	}

	/**
	 * Same label-forwarding and tab pattern, with the step three tab and video 09.
	 */
	private void stepthreeclick() {

		this.findViewById(R.id.tvstepthreeT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						findViewById(R.id.relstepthreeT4_05a).performClick();
					}
				});

		this.findViewById(R.id.relstepthreeT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relstepthreeT4_05a));
						findViewById(R.id.relframe2aT4_05a)
								.setVisibility(View.VISIBLE);
						findViewById(R.id.relframe14_05a)
								.setVisibility(View.GONE);
						ResourceUtil.playVideo(vv, "cbse_g07_s02_l04_t4_5a_09");
					}

				});
	}

	private void stepfourclick() {

		this.findViewById(R.id.tvstepfourT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						findViewById(R.id.relstepfourT4_05a).performClick();
					}
				});

		this.findViewById(R.id.relstepfourT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relstepfourT4_05a));
						findViewById(R.id.relframe2aT4_05a)
								.setVisibility(View.VISIBLE);
						findViewById(R.id.relframe14_05a).setVisibility(View.GONE);
						ResourceUtil.playVideo(vv, "cbse_g07_s02_l04_t4_5a_10");
					}

				});
	}

	/**
	 * Same pattern for step five and video 11.
	 */
	private void stepfiveclick() {
		this.findViewById(R.id.tvstepfiveT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						findViewById(R.id.relstepfiveT4_05a).performClick();
					}
				});

		this.findViewById(R.id.relstepfiveT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relstepfiveT4_05a));
						findViewById(R.id.relframe2aT4_05a)
								.setVisibility(View.VISIBLE);
						findViewById(R.id.relframe14_05a).setVisibility(View.GONE);
						ResourceUtil.playVideo(vv, "cbse_g07_s02_l04_t4_5a_11");
					}

				});
	}
}
