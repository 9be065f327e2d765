/*
 * Builds a six-entry tap-and-listen screen where tapping an entry highlights it, reveals one
 * matching graph image and starts one named audio clip. The constructor inflates the layout into
 * this view and binds every child by id. It then loads each image's bitmap by name through
 * ResourceUtil, hides all six graphs, arms a click listener on each entry via ViewHelper, plays an
 * intro clip and registers a destroy hook. Each tap leaves only the tapped entry orange and only
 * its graph visible, and removes only that entry's listener, so re-tapping the current entry does
 * nothing until another is chosen.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc05;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewST4_3b extends DisposableRelativeLayout {

	/**
	 * Containers for the tap entries and the graph images in the inflated layout, bound once in
	 * the constructor.
	 */
	public RelativeLayout		gridTapRel, graphGridRel;
	public LayoutInflater		inflator;
	public RelativeLayout	rootcontainer;
	/**
	 * Entry n (1 to 6) is paired with graphnImgVw and one audio clip in MyClickListener; the
	 * selected entry's background is #ef6b00 and all others are #000000.
	 */
	public TextView			tap1TxtVw;
	public TextView			tap2TxtVw;
	public TextView			tap3TxtVw;
	public TextView			tap4TxtVw;
	public TextView			tap5TxtVw;
	public TextView			tap6TxtVw;
	/**
	 * Graph images start INVISIBLE; after any tap, only the graph matching the tapped entry is
	 * VISIBLE.
	 */
	public ImageView			graph1ImgVw;
	public ImageView			graph2ImgVw;
	public ImageView			graph3ImgVw;
	public ImageView			graph4ImgVw;
	public ImageView			graph5ImgVw;
	public ImageView			graph6ImgVw;

	public MediaPlayer	mp;
	public ImageView	soundSrcImgVw;
	public ImageView	pitchArraowImgVw;
	public ImageView	loudnessArrowImgVw;
	public boolean		loud1bool;
	public TextView		loudnessF1TxtVw;
	public ImageView	PitchT4_3b;

	/**
	 * Builds the whole screen at once; the context must provide LAYOUT_INFLATER_SERVICE, which any
	 * Activity does.
	 */
	public CustomViewST4_3b(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then added to this layout, so the XML root's own layout_
		// attributes are not applied and addView gives it default layout params.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l12_t04_3b, null);
		addView(rootcontainer);

		// Every lookup below searches rootcontainer, so the layout must define each id; a missing
		// id leaves the field null and the first call on it throws NullPointerException.
		gridTapRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relgridtap);
		graphGridRel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relgridgraph);

		tap1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtap1);
		tap2TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtap2);
		tap3TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtap3);
		tap4TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtap4);
		tap5TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtap5);
		tap6TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtap6);
		graph1ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivgraph1T4_3b);
		graph2ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivgraph2T4_3b);
		graph3ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivgraph3T4_3b);
		graph4ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivgraph4T4_3b);
		graph6ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivgraph6T4_3b);
		graph5ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivgraph5T4_3b);
		/* for arrow img view */

		pitchArraowImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivgraph5T4_3b);

		// The pitch and loudness images get fixed bitmaps by resource name and never change after
		// construction.
		PitchT4_3b = (ImageView) rootcontainer.findViewById(R.id.ivPitchT4_3b);
		PitchT4_3b.setImageBitmap(ResourceUtil
				.getPngBitmap("t4_3b_6"));

		loudnessArrowImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivLoudnessT4_3b);
		loudnessArrowImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t4_3b_7"));

		// All six entries are armed before the first tap, so any of them can be chosen first;
		// MyClickListener later re-arms them the same way.
		ViewHelper.setClickListenerSt4_3b(this, tap1TxtVw);
		ViewHelper.setClickListenerSt4_3b(this, tap2TxtVw);
		ViewHelper.setClickListenerSt4_3b(this, tap3TxtVw);
		ViewHelper.setClickListenerSt4_3b(this, tap4TxtVw);
		ViewHelper.setClickListenerSt4_3b(this, tap5TxtVw);
		ViewHelper.setClickListenerSt4_3b(this, tap6TxtVw);

		// Bitmap names do not follow entry order (graph1 gets t4_3b_11, graph3 gets t4_3b_8), so
		// keep each graph field paired with its name when editing.
		graph1ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t4_3b_11"));
		graph2ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t4_3b_10"));
		graph4ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t4_3b_13"));
		graph6ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t4_3b_12"));
		graph5ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t4_3b_9"));
		graph3ImgVw.setImageBitmap(ResourceUtil
				.getPngBitmap("t4_3b_8"));

		// Hiding every graph after its bitmap is set means nothing is shown until the first tap
		// picks one.
		graph1ImgVw.setVisibility(View.INVISIBLE);
		graph2ImgVw.setVisibility(View.INVISIBLE);
		graph3ImgVw.setVisibility(View.INVISIBLE);
		graph4ImgVw.setVisibility(View.INVISIBLE);
		graph5ImgVw.setVisibility(View.INVISIBLE);
		graph6ImgVw.setVisibility(View.INVISIBLE);

		// The intro clip starts as soon as the view is built, before any tap.
		ResourceUtil.playAudio("cbse_g09_s02_l12_4_3b");
		// On screen destroy the views are disposed first and the shared media player is released
		// afterwards.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		// Runs last, once all bitmaps are loaded, listeners armed and the destroy hook set.
		ResourceUtil.forceGcAndNotify();
	}

	/* highlights the tapped entry, shows its graph and plays its tone */
	public class MyClickListener implements OnClickListener {

		/**
		 * Dispatches on the tapped view's id; any id other than the six entries falls to default
		 * and changes nothing.
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Worked case: after tapping entry 3 then entry 1, entry 1 is orange, graph1 is the
			// only visible graph, entry 1 has no listener, and entry 3 is re-armed along with the
			// other four.
			case R.id.tvtap1:
				// The tapped entry is highlighted first, then the other five are reset to black
				// regardless of their previous state.
				tap1TxtVw.setBackgroundColor(Color.parseColor("#ef6b00"));
				tap2TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap3TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap4TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap5TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap6TxtVw.setBackgroundColor(Color.parseColor("#000000"));

				graph1ImgVw.setVisibility(View.VISIBLE);
				graph2ImgVw.setVisibility(View.INVISIBLE);
				graph3ImgVw.setVisibility(View.INVISIBLE);
				graph4ImgVw.setVisibility(View.INVISIBLE);
				graph5ImgVw.setVisibility(View.INVISIBLE);
				graph6ImgVw.setVisibility(View.INVISIBLE);

				// Removing the tapped entry's listener stops a repeat tap from running this case
				// again; re-arming the other five undoes whichever entry the previous tap
				// disabled.
				tap1TxtVw.setOnClickListener(null);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap2TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap3TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap4TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap5TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap6TxtVw);

				// Clip names pair entries by frequency: 1 and 2 use 350hz, 3 and 4 use 500hz, 5
				// and 6 use 1000hz, with odd entries at 20db and even entries at 10db.
				ResourceUtil.playAudio("cbse_g09_s02_l12_350hz_20db");
				break;

			// Entry 2 follows the same steps as entry 1, showing graph2 and playing the 350hz 10db
			// clip.
			case R.id.tvtap2:
				tap2TxtVw.setBackgroundColor(Color.parseColor("#ef6b00"));
				tap1TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap3TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap4TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap5TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap6TxtVw.setBackgroundColor(Color.parseColor("#000000"));

				graph1ImgVw.setVisibility(View.INVISIBLE);
				graph2ImgVw.setVisibility(View.VISIBLE);
				graph3ImgVw.setVisibility(View.INVISIBLE);
				graph4ImgVw.setVisibility(View.INVISIBLE);
				graph5ImgVw.setVisibility(View.INVISIBLE);
				graph6ImgVw.setVisibility(View.INVISIBLE);

				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap1TxtVw);
				tap2TxtVw.setOnClickListener(null);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap3TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap4TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap5TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap6TxtVw);

				ResourceUtil.playAudio("cbse_g09_s02_l12_350hz_10db");
				break;

			// Entry 3 shows graph3 and plays the 500hz 20db clip.
			case R.id.tvtap3:
				tap3TxtVw.setBackgroundColor(Color.parseColor("#ef6b00"));
				tap1TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap2TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap4TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap5TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap6TxtVw.setBackgroundColor(Color.parseColor("#000000"));

				graph1ImgVw.setVisibility(View.INVISIBLE);
				graph2ImgVw.setVisibility(View.INVISIBLE);
				graph3ImgVw.setVisibility(View.VISIBLE);
				graph4ImgVw.setVisibility(View.INVISIBLE);
				graph5ImgVw.setVisibility(View.INVISIBLE);
				graph6ImgVw.setVisibility(View.INVISIBLE);

				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap1TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap2TxtVw);
				tap3TxtVw.setOnClickListener(null);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap4TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap5TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap6TxtVw);

				ResourceUtil.playAudio("cbse_g09_s02_l12_500hz_20db");
				break;

			// Entry 4 shows graph4 and plays the 500hz 10db clip.
			case R.id.tvtap4:
				tap4TxtVw.setBackgroundColor(Color.parseColor("#ef6b00"));
				tap2TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap3TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap1TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap5TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap6TxtVw.setBackgroundColor(Color.parseColor("#000000"));

				graph1ImgVw.setVisibility(View.INVISIBLE);
				graph2ImgVw.setVisibility(View.INVISIBLE);
				graph3ImgVw.setVisibility(View.INVISIBLE);
				graph4ImgVw.setVisibility(View.VISIBLE);
				graph5ImgVw.setVisibility(View.INVISIBLE);
				graph6ImgVw.setVisibility(View.INVISIBLE);

				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap1TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap2TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap3TxtVw);
				tap4TxtVw.setOnClickListener(null);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap5TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap6TxtVw);

				ResourceUtil.playAudio("cbse_g09_s02_l12_500hz_10db");
				break;

			// Entry 5 shows graph5 and plays the 1000hz 20db clip.
			case R.id.tvtap5:
				tap5TxtVw.setBackgroundColor(Color.parseColor("#ef6b00"));
				tap2TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap3TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap4TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap1TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap6TxtVw.setBackgroundColor(Color.parseColor("#000000"));

				graph1ImgVw.setVisibility(View.INVISIBLE);
				graph2ImgVw.setVisibility(View.INVISIBLE);
				graph3ImgVw.setVisibility(View.INVISIBLE);
				graph4ImgVw.setVisibility(View.INVISIBLE);
				graph5ImgVw.setVisibility(View.VISIBLE);
				graph6ImgVw.setVisibility(View.INVISIBLE);

				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap1TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap2TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap3TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap4TxtVw);
				tap5TxtVw.setOnClickListener(null);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap6TxtVw);

				ResourceUtil.playAudio("cbse_g09_s02_l12_1000hz_20db");
				break;

			// Entry 6 shows graph6 and plays the 1000hz 10db clip; each case repeats all six
			// colour, visibility and listener calls, so adding an entry means editing every case.
			case R.id.tvtap6:
				tap6TxtVw.setBackgroundColor(Color.parseColor("#ef6b00"));
				tap2TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap3TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap4TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap5TxtVw.setBackgroundColor(Color.parseColor("#000000"));
				tap1TxtVw.setBackgroundColor(Color.parseColor("#000000"));

				graph1ImgVw.setVisibility(View.INVISIBLE);
				graph2ImgVw.setVisibility(View.INVISIBLE);
				graph3ImgVw.setVisibility(View.INVISIBLE);
				graph4ImgVw.setVisibility(View.INVISIBLE);
				graph5ImgVw.setVisibility(View.INVISIBLE);
				graph6ImgVw.setVisibility(View.VISIBLE);

				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap1TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap2TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap3TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap4TxtVw);
				ViewHelper.setClickListenerSt4_3b(CustomViewST4_3b.this, tap5TxtVw);
				tap6TxtVw.setOnClickListener(null);

				ResourceUtil.playAudio("cbse_g09_s02_l12_1000hz_10db");
				break;

			default:
				break;
			}
		}
	}
}
