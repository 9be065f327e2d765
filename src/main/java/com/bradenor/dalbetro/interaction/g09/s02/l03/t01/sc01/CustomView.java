/*
 * A narrated screen that walks through weighing a flask set-up before and after a reaction. The
 * constructor inflates the layout, finds its views, hides the play button and starts the first
 * audio clip. startScreen, run when that clip finishes, schedules every caption, label and flask
 * change. Each postDelayed delay and each long animation offset is measured from that one
 * startScreen call, not from the previous step. A screen-destroy listener disposes the views and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t01.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public CustomView(Context context) {
		super(context);
		this.ctx = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent and then added, so the inflater does not apply the layout root's
		// own layout parameters.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l03_t01_sc01, null);
		addView(rootContainer);

		OST = (TextView) findViewById(R.id.OST);
		labellingLay1 = (RelativeLayout) findViewById(R.id.labellingLay1);
		labellingLay2 = (RelativeLayout) findViewById(R.id.labellingLay2);
		labellingLay3 = (RelativeLayout) findViewById(R.id.labellingLay3);
		labellingLay4 = (RelativeLayout) findViewById(R.id.labellingLay4);
		flaskLay1 = (RelativeLayout) findViewById(R.id.flaskLay1);

		playBtn = (ImageView) findViewById(R.id.playBtn);

		playBtn.setVisibility(View.GONE);

		playAudio("cbse_g09_s02_l03_sct1_1");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	public Context ctx;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public TextView OST;
	public RelativeLayout labellingLay1, labellingLay2, labellingLay3, labellingLay4;
	public RelativeLayout flaskLay1;

	public ImageView playBtn;

	/**
	 * Captions shown in order by startScreen at 3.2, 12, 18, 26, 40, 48 and 53 seconds. The last
	 * two share their first sentence, so the final one reads as an extension.
	 */
	public String[] ostTxts = new String[] {
		"Inside the flask, let's take sodium chloride in a\ntest tube and put a tight rubber cap on the flask.",
		"Weigh the flask using a spring balance.",
		"Slightly tilt the flask so that sodium chloride falls outside the test tube.",
		"Sodium chloride reacts with silver nitrate to\ngive silver chloride and sodium nitrate.",
		"Weigh the resultant using a spring balance.",
		"The weight of the set-up before and after the reaction will be the same.",
		"The weight of the set-up before and after the reaction will be the same.\nThus, in a chemical reaction, mass can neither be created nor destroyed."	
	};

	private void startScreen() {

		// Each caption change is followed by the same move: OST slides up from 90 dp below its
		// place while fading in, and stays there through fill-after.
		Animations.transFadeView(OST, 0, 1, 0, ResourceUtil.getPixelsForDpX(90), 0, 0, 200, 100, true);
		Animations.fadeView(labellingLay2, 0, 1, 200, 500);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				OST.setText(ostTxts[0]);
				Animations.transFadeView(OST, 0, 1, 0, ResourceUtil.getPixelsForDpX(90), 0, 0, 300, 0, true);
			}
		}, 3200);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				findViewById(R.id.blankSpace).setVisibility(View.GONE);
				labellingLay1.setVisibility(View.VISIBLE);
				Animations.fadeView(flaskLay1.getChildAt(2), 0, 1, 300, 0);
				// Scale pivots are fractions of the view's size: (0.5, 0) grows this child from
				// its top centre, and (0, 0.5) on the next label grows it from its left middle.
				Animations.scaleFade(flaskLay1.getChildAt(3), 0, 1, 0, 1, 0.5f, 0, 0, 1, 300, 0);
				// Drops in from 35 dp above its place while fading in.
				Animations.transFadeView(flaskLay1.getChildAt(1), 0, 1, 0, ResourceUtil.getPixelsForDpX(-35), 0, 0, 300, 0, true);
				Animations.scaleFade(labellingLay1.getChildAt(1), 0, 1, 0, 1, 0, 0.5f, 0, 1, 300, 1000);
				Animations.fadeView(labellingLay1.getChildAt(0), 0, 1, 300, 1300);
			}
		}, 5200);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				findViewById(R.id.labelLay).setVisibility(View.INVISIBLE);
				Animations.transFadeView(findViewById(R.id.springBalanceImg1), 0, 1, 0, ResourceUtil.getPixelsForDpX(-20), 0, 0, 300,
						500, true);
				OST.setText(ostTxts[1]);
				Animations.transFadeView(OST, 0, 1, 0, ResourceUtil.getPixelsForDpX(90), 0, 0, 300, 200, true);
			}
		}, 12000);

		postDelayed(new Runnable() {

			@Override
			public void run() {

				OST.setText(ostTxts[2]);
				Animations.transFadeView(OST, 0, 1, 0, ResourceUtil.getPixelsForDpX(90), 0, 0, 300, 0, true);
			}
		}, 18000);

		// These are scheduled now with long start offsets rather than through postDelayed.
		// mainLay2 fades in at 18 s together with caption 2; at 19 s the arrow slides in from 50
		// dp to the right, and flaskLay2 swings from -22 to 0 degrees about its bottom-right
		// corner over one second.
		Animations.fadeView(findViewById(R.id.mainLay2), 0, 1, 200, 18000);

		Animations.transFadeView(findViewById(R.id.arrow_for_tilting), 0, 1, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 500, 19000,
				false);
		Animations.rotateTrans(findViewById(R.id.flaskLay2), -22, 0, 1, 1, 0, 0, 0, 0, 1000, 19000);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				OST.setText(ostTxts[3]);
				findViewById(R.id.arrow_for_tilting).setVisibility(View.INVISIBLE);
				// The tilt begun at 19 s is cleared before flaskLay2 is hidden and flaskLay3 fades
				// in.
				findViewById(R.id.flaskLay2).clearAnimation();
				findViewById(R.id.flaskLay2).setVisibility(View.GONE);

				Animations.fadeView(findViewById(R.id.flaskLay3), 0, 1, 200, 0);
				Animations.transFadeView(OST, 0, 1, 0, ResourceUtil.getPixelsForDpX(90), 0, 0, 300, 800, true);
				// Offsets count from this runnable, so the labels, pivoted on their right edge,
				// appear at 31, 31.3, 31.9 and 32.2 s after startScreen began.
				Animations.scaleFade(labellingLay4.getChildAt(1), 0, 1, 0, 1, 1, 0.5f, 0, 1, 300, 5000);
				Animations.fadeView(labellingLay4.getChildAt(0), 0, 1, 300, 5300);

				Animations.scaleFade(labellingLay3.getChildAt(1), 0, 1, 0, 1, 1, 0.5f, 0, 1, 300, 5900);
				Animations.fadeView(labellingLay3.getChildAt(0), 0, 1, 300, 6200);

			}
		}, 26000);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				Animations.fadeView(findViewById(R.id.mainLay2), 1, 0, 300, 0);
				Animations.fadeView(findViewById(R.id.flaskLay4), 0, 1, 300, 300);
				OST.setText(ostTxts[4]);
				Animations.transFadeView(OST, 0, 1, 0, ResourceUtil.getPixelsForDpX(90), 0, 0, 300, 600, true);
			}
		}, 40000);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				findViewById(R.id.tagLay2).setVisibility(View.VISIBLE);
				Animations.fadeView(findViewById(R.id.tagLay1), 0, 1, 300, 200);
				// The first flask and its spring balance slide 230 dp left and stay there.
				// flaskLay4 fades in while moving 240 dp right.
				Animations.trans(flaskLay1, 0, ResourceUtil.getDpAsPixelX(-230), 0, 0, 400, 0);
				Animations.trans(findViewById(R.id.springBalanceImg1), 0, ResourceUtil.getDpAsPixelX(-230), 0, 0, 400, 0);
				Animations.transFadeView(findViewById(R.id.flaskLay4), 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(240), 0, 300, 0, true);

				OST.setText(ostTxts[5]);
				Animations.transFadeView(OST, 0, 1, 0, ResourceUtil.getPixelsForDpX(90), 0, 0, 300, 2000, true);

			}
		}, 48000);

		postDelayed(new Runnable() {

			@Override
			public void run() {
				OST.setText(ostTxts[6]);
				Animations.transFadeView(OST, 0, 1, 0, ResourceUtil.getPixelsForDpX(90), 0, 0, 300, 0, true);
			}
		}, 53000);
	}

	public void playAudio(String audioFileName) {

		// The completion listener is the only caller of startScreen, so the timeline starts only
		// once this clip has played through.
		ResourceUtil.playAudio(audioFileName, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				startScreen();
			}
		});
	}
}
