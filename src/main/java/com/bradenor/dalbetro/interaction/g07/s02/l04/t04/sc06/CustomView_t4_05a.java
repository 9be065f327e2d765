/*
 * Builds the five-step video screen as a guided sequence in which the steps unlock one after
 * another. The constructor inflates the layout and styles the tabs, then plays an intro narration
 * whose completion attaches the step one handlers. A tapped tab highlights itself and plays its
 * video. When that video finishes, the next tab is recoloured with a blue-and-green pair and its
 * handlers are attached, so step n+1 responds only after step n's video has ended. A
 * screen-destroy listener registered here disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc06;

import android.content.Context;
import android.media.MediaPlayer;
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
	public RelativeLayout rootContainer;
	public VideoView vv;

	public CustomView_t4_05a(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g07_s02_l04_t4_05a, null);
		this.addView(rootContainer);

		// Looked up only after addView, since findViewById searches the attached children.
		vv = (VideoView) this.findViewById(R.id.vvT4_05a);

		// Style the step tabs and their labels
		ViewHelper.setBackgroundAndFindView("#0078d7", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10f,
				ViewHelper.setBackgroundAndFindView("#0078d7", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10f,
				ViewHelper.setBackgroundAndFindView("#0078d7", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10f,
				ViewHelper.setBackgroundAndFindView("#0078d7", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#000000", "#000000", 10f,
				ViewHelper.setBackgroundAndFindView("#0078d7", "#546f7a", 180f, findViewById(R.id.relsteponeT4_05a), this, R.id.tvsteponeT4_05a),
				this, R.id.relsteptwoT4_05a), this, R.id.tvsteptwoT4_05a), this, R.id.relstepthreeT4_05a), this,
				R.id.tvstepthreeT4_05a), this, R.id.relstepfourT4_05a), this, R.id.tvstepfourT4_05a), this,
				R.id.relstepfiveT4_05a), this, R.id.tvstepfiveT4_05a)
				.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 10f));

		// Until this narration completes, none of the step listeners exist, so tapping a tab or
		// label runs none of this class's handlers. If the narration never completes, no step
		// unlocks.
		ResourceUtil.playAudio("cbse_g07_s02_l04_4_5a",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {

						steponeclick();
					}
				});
		
		// Registered in the constructor before any step plays, so leaving the screen during the
		// narration or a video still disposes the views and then releases the media player.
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
	 * Paints all five tabs with the blue-and-grey pair and then paints the chosen tab purple. The
	 * reset must come first, or it would overwrite the highlight.
	 */
	private void SetColorofTabs(RelativeLayout o) {

		ViewHelper.setBackgroundAndFindView("#0078d7", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#0078d7", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#0078d7", "#546f7a", 180f,
				ViewHelper.setBackgroundAndFindView("#0078d7", "#546f7a", 180f, findViewById(R.id.relsteponeT4_05a), this, R.id.relsteptwoT4_05a),
				this, R.id.relstepthreeT4_05a), this, R.id.relstepfourT4_05a), this, R.id.relstepfiveT4_05a)
				.setBackground(ResourceUtil.createColorStateDrawable("#0078d7", "#546f7a", 180f));

		o.setBackground(ResourceUtil.createColorStateDrawable("#8e24aa", "#8e24aa", 180f));
	}

	/**
	 * Called only from the narration's completion callback. The label forwards its tap to the tab,
	 * and the tab does the work.
	 */
	private void steponeclick() {

		this.findViewById(R.id.tvsteponeT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						findViewById(R.id.relsteponeT4_05a).performClick();
					}
				});

		this.findViewById(R.id.relsteponeT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relsteponeT4_05a));
						findViewById(R.id.relframe2aT4_05a)
								.setVisibility(View.VISIBLE);
						findViewById(R.id.relframe14_05a)
								.setVisibility(View.GONE);

						// On completion the step two tab gets the blue-and-green pair and its
						// handlers. Replaying step one runs this again, but setOnClickListener
						// replaces the earlier listeners, so handlers never pile up.
						ResourceUtil.playVideo(vv,
								"cbse_g07_s02_l04_t4_5a_07",
								new MediaPlayer.OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer arg0) {
										findViewById(R.id.relsteptwoT4_05a)
												.setBackground(
														ResourceUtil
																.createColorStateDrawable(
																		"#0078d7",
																		"#398e3d",
																		180f));
										steptwoclick();
									}
								});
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

		// Reachable only after step one's video has ended, so the frame that step one made visible
		// is still showing. Steps two to four therefore leave the frames as step one set them.
		this.findViewById(R.id.relsteptwoT4_05a).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						SetColorofTabs((RelativeLayout) findViewById(R.id.relsteptwoT4_05a));
						// Completion unlocks step three in the same way that step one unlocked
						// this step.
						ResourceUtil.playVideo(vv,
								"cbse_g07_s02_l04_t4_5a_08",
								new MediaPlayer.OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer arg0) {
										findViewById(R.id.relstepthreeT4_05a)
												.setBackground(
														ResourceUtil
																.createColorStateDrawable(
																		"#0078d7",
																		"#398e3d",
																		180f));
										stepthreeclick();
									}
								});
					}

				});

	}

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
						// Completion recolours and unlocks step four.
						ResourceUtil.playVideo(vv,
								"cbse_g07_s02_l04_t4_5a_09",
								new MediaPlayer.OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer arg0) {
										findViewById(R.id.relstepfourT4_05a)
												.setBackground(
														ResourceUtil
																.createColorStateDrawable(
																		"#0078d7",
																		"#398e3d",
																		180f));
										stepfourclick();
									}
								});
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
						// Completion recolours and unlocks step five, the last link in the chain.
						ResourceUtil.playVideo(vv,
								"cbse_g07_s02_l04_t4_5a_10",
								new MediaPlayer.OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer arg0) {
										findViewById(R.id.relstepfiveT4_05a)
												.setBackground(
														ResourceUtil
																.createColorStateDrawable(
																		"#0078d7",
																		"#398e3d",
																		180f));
										stepfiveclick();
									}
								});
					}

				});
	}

	/**
	 * The final step toggles the frames like step one and plays its video with no completion
	 * callback, so the chain ends here.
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
						findViewById(R.id.relframe14_05a)
								.setVisibility(View.GONE);
						ResourceUtil.playVideo(vv,
								"cbse_g07_s02_l04_t4_5a_11");
					}

				});
	}
}
