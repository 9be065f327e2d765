/*
 * Builds a four-step screen in which the tabs unlock one at a time, each playing its own video
 * when tapped. The constructor inflates the layout, styles the step views and plays an intro audio
 * clip. When the audio finishes, the first step is unlocked. Each tap on an unlocked step
 * highlights that tab, swaps the first frame for the video frame, plays that step's clip and
 * unlocks the next step. The tap1 to tap4 flags are the shared state: setTabStates reads them to
 * decide which click listeners to attach, and SetColorofTabs reads them to colour the tabs.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l02.t03.sc03;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT3_03 extends DisposableRelativeLayout {

	/**
	 * Unlock flags for steps one to four; all start false, and once a flag is set nothing in this
	 * class clears it.
	 */
	public boolean tap1, tap2, tap3, tap4;
	public LayoutInflater inflator;

	public RelativeLayout rootContainer;
	public VideoView vv;
	/**
	 * All four are read by SetColorofTabs, which turns one of them white according to the selected
	 * tab's content description.
	 */
	public TextView text1, text2, text3, text4;

	public CustomViewT3_03(final Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g07_s02_l02_t3_3, null);
		// The inflated tree has to be attached before the findViewById calls below, because they
		// search this view's children.
		addView(rootContainer);
		vv = (VideoView) findViewById(R.id.vvT3_3);
		// The calls run innermost first, and each returned View becomes the view argument of the
		// call around it. The innermost call receives tvsteponeT3_03, and the outermost result is
		// cast to TextView and stored in text1. The first four calls in run order use "#4a5755"
		// and the last four use "#f5f5f5".
		text1 = (TextView) ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,
				ViewHelper.setBackgroundAndFindView("#f5f5f5", "#f5f5f5", 180,
						ViewHelper.setBackgroundAndFindView("#f5f5f5",
								"#f5f5f5", 180, ViewHelper.setBackgroundAndFindView(
										"#f5f5f5", "#f5f5f5", 180,
										ViewHelper.setBackgroundAndFindView(
												"#4a5755", "#4a5755", 10,
												ViewHelper.setBackgroundAndFindView(
														"#4a5755",
														"#4a5755",
														10,
														ViewHelper.setBackgroundAndFindView(
																"#4a5755",
																"#4a5755",
																10,
																ViewHelper.setBackgroundAndFindView(
																		"#4a5755",
																		"#4a5755",
																		10,
																		findViewById(R.id.tvsteponeT3_03),
																		CustomViewT3_03.this,
																		R.id.tvsteptwoT3_03),
																CustomViewT3_03.this,
																R.id.tvstepthreeT3_03),
														CustomViewT3_03.this,
														R.id.tvstepfourT3_03),
												CustomViewT3_03.this,
												R.id.relsteponeT3_03),
										CustomViewT3_03.this,
										R.id.relsteptwoT3_03),
								CustomViewT3_03.this,
								R.id.relstepthreeT3_03),
						CustomViewT3_03.this, R.id.relstepfourT3_03),
				CustomViewT3_03.this, R.id.tvfour1T3_03);
		text2 = (TextView) findViewById(R.id.tvfour1T3_03);
		text3 = (TextView) findViewById(R.id.tvfour1T3_03);
		text4 = (TextView) findViewById(R.id.tvfour1T3_03);

		// Step one stays locked until this clip completes; its completion sets tap1 and attaches
		// the first tab's listeners.
		ResourceUtil.playAudio("cbse_g07_s02_l02_sc_3_3",new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				tap1 = true;
				setTabStates();
			}

		});
		// Disposes this view's resources and releases the shared media player when the screen is
		// destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Repaints all four tabs on every call so that only the tab just tapped carries the highlight
	 * colour. Order matters: the base colour first, then white for unlocked tabs, then the
	 * highlight, so each later step overrides the earlier one.
	 */
	private void SetColorofTabs(RelativeLayout relativeLayout) {

		// The last call returns the view found for relstepfourT3_03, and setBackground gives that
		// view the base colour as well.
		ViewHelper.setBackgroundAndFindView("#546e7a", "#546e7a", 180,
				ViewHelper.setBackgroundAndFindView("#546e7a",
						"#546e7a", 180, ViewHelper.setBackgroundAndFindView("#546e7a",
								"#546e7a", 180,
								findViewById(R.id.relsteponeT3_03),
								CustomViewT3_03.this,
								R.id.relsteptwoT3_03),
						CustomViewT3_03.this,
						R.id.relstepthreeT3_03),
				CustomViewT3_03.this, R.id.relstepfourT3_03)
				.setBackground(ResourceUtil.createColorStateDrawable("#546e7a",
						"#546e7a", 180));
		if (tap1)
			findViewById(R.id.relsteponeT3_03).setBackground(
					ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff",
							180));
		if (tap2)
			findViewById(R.id.relsteptwoT3_03).setBackground(
					ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff",
							180));
		if (tap3)
			findViewById(R.id.relstepthreeT3_03).setBackground(
					ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff",
							180));
		if (tap4)
			findViewById(R.id.relstepfourT3_03).setBackground(
					ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff",
							180));
		// Set last, so the tapped tab is highlighted even though its unlock flag has just painted
		// it white.
		relativeLayout.setBackground(ResourceUtil.createColorStateDrawable(
				"#8e24aa", "#8e24aa", 180));
		// Prefixing with "" turns a null description into the text "null", so no branch below
		// matches and no text colour changes.
		String desp = "" + relativeLayout.getContentDescription();

		if (desp.equals("1"))
			text1.setTextColor(Color.parseColor("#ffffff"));
		if (desp.equals("2"))
			text2.setTextColor(Color.parseColor("#ffffff"));
		if (desp.equals("3"))
			text3.setTextColor(Color.parseColor("#ffffff"));
		if (desp.equals("4"))
			text4.setTextColor(Color.parseColor("#ffffff"));

	}

	/**
	 * Attaches listeners to every unlocked step. It is run again after each tap, so a step
	 * unlocked by that tap becomes clickable at once; steps already wired have their listeners
	 * replaced with equal ones.
	 */
	private void setTabStates() {
		if (tap1)
			steponeclick();
		if (tap2)
			steptwoclick();
		if (tap3)
			stepthreeclick();
		if (tap4)
			stepfourclick();

	}

	private void stepfourclick() {
		// A tap on the step's label is forwarded to its container, so both run the same handler.
		findViewById(R.id.tvstepfourT3_03).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						findViewById(R.id.relstepfourT3_03).performClick();

					}
				});
		// Tapping step four unlocks nothing further, because no later flag exists.
		findViewById(R.id.relstepfourT3_03).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relstepfourT3_03));
						findViewById(R.id.relframe2aT3_3).setVisibility(
								View.VISIBLE);
						findViewById(R.id.relframe1T3_3).setVisibility(
								View.GONE);
						ResourceUtil.playVideo(vv,
								"cbse_g07_s02_l02_t3_3d");
						setTabStates();
					}
				});

	}

	/**
	 * Wires step one to play clip "a" and unlock step two.
	 */
	private void steponeclick() {

		findViewById(R.id.tvsteponeT3_03).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						findViewById(R.id.relsteponeT3_03).performClick();

					}
				});
		findViewById(R.id.relsteponeT3_03).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relsteponeT3_03));
						findViewById(R.id.relframe2aT3_3).setVisibility(
								View.VISIBLE);
						findViewById(R.id.relframe1T3_3).setVisibility(
								View.GONE);
						ResourceUtil.playVideo(vv,
								"cbse_g07_s02_l02_t3_3a");
						// Setting the flag before setTabStates lets that same call attach step
						// two's listeners.
						tap2 =true;
						setTabStates();
					}
				});

	}

	/**
	 * Wires step three to play clip "c" and unlock step four.
	 */
	private void stepthreeclick() {

		findViewById(R.id.tvstepthreeT3_03).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						findViewById(R.id.relstepthreeT3_03).performClick();

					}
				});
		findViewById(R.id.relstepthreeT3_03).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relstepthreeT3_03));
						findViewById(R.id.relframe2aT3_3).setVisibility(
								View.VISIBLE);
						findViewById(R.id.relframe1T3_3).setVisibility(
								View.GONE);
						ResourceUtil.playVideo(vv,
								"cbse_g07_s02_l02_t3_3c");
						tap4=true;
						setTabStates();

					}
				});

	}

	/**
	 * Wires step two to play clip "b" and unlock step three.
	 */
	private void steptwoclick() {

		findViewById(R.id.tvsteptwoT3_03).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						findViewById(R.id.relsteptwoT3_03).performClick();

					}
				});
		findViewById(R.id.relsteptwoT3_03).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relsteptwoT3_03));
						findViewById(R.id.relframe2aT3_3).setVisibility(
								View.VISIBLE);
						findViewById(R.id.relframe1T3_3).setVisibility(
								View.GONE);
						ResourceUtil.playVideo(vv,
								"cbse_g07_s02_l02_t3_3b");
						tap3=true;
						setTabStates();
					}
				});

	}

}
