/*
 * Runs an interactive screen with three touchable circles, each paired with a glass image, a
 * rounded label box and its own video clip. The constructor inflates the layout, looks up its
 * views, paints the default rings and boxes, and gives each circle a touch handler. It also
 * registers cleanup for when the screen is destroyed and starts an intro audio clip whose end
 * hides the tint overlay. The touch handlers share the outer fields: a press tints the touched
 * ring and hides the soil image, and a release marks the previous choice as visited, highlights
 * the new one and plays its clip.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t02.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{
	public LayoutViewFactory 	canvasObj;
	public DrawUtils 		 	mathUtilObj;
	public Context 			ctx = null;
	public VideoView videoView;
	public RelativeLayout topTintLayout;

	public RelativeLayout _5mlCirclelayout;
	public RelativeLayout _10mlCirclelayout;
	public RelativeLayout _15mlCirclelayout;
	public ImageView _15mlglass_img,_10mlglass_img,_5mlglass_img;

	/**
	 * Used both as the ring radius and as each centre coordinate, so every ring's centre sits
	 * RADIUS pixels in from its layout's left and top edges.
	 */
	public final int RADIUS = ResourceUtil.getDpAsPixelX(40);
	public final int STROKEWIDTH = ResourceUtil.getDpAsPixelX(2);
	public int circleDefaultColor;
	public int circleTouchColor;
	public int touchUpColor;
	public int touchVisitedColor;
	public int roundRecColor;
	/**
	 * Circle released most recently; null until the first release, and read on the next release to
	 * repaint that ring in the visited color.
	 */
	public RelativeLayout preSelectedCircleLayout;

	public RelativeLayout rootContainer;

	public ImageView soilImage;
	
	/**
	 * The call order matters: declareParams assigns the fields that the later drawing and listener
	 * calls read, so moving it down would leave those calls with null views.
	 */
	public CustomView(Context context) {
		super(context);
		ctx = context;
		LayoutInflater inflater =(LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g07_s02_l09_t02_sc1a, null);
		// The inflated tree must be attached before declareParams, because findViewById searches
		// this view's children.
		addView(rootContainer);
		declareParams();
		drawCircle();
		drawROundRec();
		// Each circle gets its own handler instance, but all of them act on the same outer fields,
		// including preSelectedCircleLayout.
		_15mlCirclelayout .setOnTouchListener(new WaterSelectClass());
		_10mlCirclelayout.setOnTouchListener(new WaterSelectClass());
		_5mlCirclelayout.setOnTouchListener(new WaterSelectClass());
		// add the screen destroy listener
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		// hide the tint overlay once the intro audio has finished
		ResourceUtil.playAudio("cbse_g07_s02_l09_t2_1a", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				topTintLayout.setVisibility(View.GONE);
				topTintLayout.setClickable(false);
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	private void declareParams(){
		canvasObj 				= LayoutViewFactory.getInstance(ctx);
		mathUtilObj 			= DrawUtils.getInstance();
		_15mlCirclelayout = (RelativeLayout) findViewById (R.id.circle_15mlLayout);
		_10mlCirclelayout= (RelativeLayout) findViewById (R.id.circle_10mlLayout);
		_5mlCirclelayout= (RelativeLayout) findViewById (R.id.circle_5mlLayout);

		soilImage = (ImageView) findViewById(R.id.soilImage_t2_1A);
		videoView = (VideoView) findViewById (R.id.playVideolayout);
		// Kept invisible from the start; only the touch handler passes it to playVideo.
		videoView.setVisibility(INVISIBLE);
		_15mlglass_img = (ImageView) findViewById (R.id.imageview15mlglass);
		ResourceUtil.setBackgroundCompat(_15mlglass_img,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("glass_15mlwhite")));
		_10mlglass_img = (ImageView) findViewById (R.id.imageview10mlglass);
		ResourceUtil.setBackgroundCompat(_10mlglass_img,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("glass_10mlwhite")));
		_5mlglass_img = (ImageView) findViewById (R.id.imageview5mlglass);
		ResourceUtil.setBackgroundCompat(_5mlglass_img,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("glass_5mlwhite")));

		// The visited color differs from the default ring color only in its last blue digit (37 vs
		// 38), so a visited ring looks almost unchanged.
		circleDefaultColor = Color.parseColor("#5d4037");
		circleTouchColor = Color.parseColor("#4d829c");
		touchUpColor = Color.parseColor("#9030b8");
		touchVisitedColor = Color.parseColor("#5d4038");
		roundRecColor = Color.parseColor("#757575");
		topTintLayout = (RelativeLayout) findViewById (R.id.topTintLayout);
	}
	
	private void drawCircle(){
		canvasObj.addRing(ctx,_15mlCirclelayout, circleDefaultColor	, new int[]{RADIUS,RADIUS},RADIUS, 255, STROKEWIDTH, true);
		canvasObj.addRing(ctx,_10mlCirclelayout, circleDefaultColor	, new int[]{RADIUS,RADIUS},RADIUS, 255, STROKEWIDTH, true);
		canvasObj.addRing(ctx,_5mlCirclelayout, circleDefaultColor	, new int[]{RADIUS,RADIUS},RADIUS, 255, STROKEWIDTH, true);
	}

	/**
	 * Applies the same gray rounded background to the three label boxes, in the 15, 10, 5 order of
	 * the id array.
	 */
	private void drawROundRec(){
		int roundRecIds[] = {R.id.roundRec_15ml,
								R.id.roundRec_10ml,
								R.id.roundRec_5ml};

		for (int i = 0; i < roundRecIds.length; i++) {
			mathUtilObj.setRoundedBackground(findViewById(roundRecIds[i]), roundRecColor, 12);
		}
	}
	
	/**
	 * The touched view's id decides which circle is meant, so only the three circle layout ids get
	 * a ring repaint or a video.
	 */
	class WaterSelectClass implements OnTouchListener
	{

		@Override
		public boolean onTouch(View touchview, MotionEvent motionEvent) {
			// Only presses and releases are handled; moves, cancels and other actions fall through
			// the switch without effect but are still consumed below.
			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					switch (touchview.getId()) {
						case R.id.circle_15mlLayout:
							canvasObj.addRing(ctx, _15mlCirclelayout, circleTouchColor, new int[]{RADIUS, RADIUS}, RADIUS, 255, STROKEWIDTH, true);
							break;
						case R.id.circle_10mlLayout:
							canvasObj.addRing(ctx, _10mlCirclelayout, circleTouchColor, new int[]{RADIUS, RADIUS}, RADIUS, 255, STROKEWIDTH, true);
							break;
						case R.id.circle_5mlLayout:
							canvasObj.addRing(ctx, _5mlCirclelayout, circleTouchColor, new int[]{RADIUS, RADIUS}, RADIUS, 255, STROKEWIDTH, true);
							break;
					}
					// Runs on every press, whatever the id; nothing in this class shows the soil
					// image again.
					soilImage.setVisibility(View.GONE);
					break;
				case MotionEvent.ACTION_UP:
					// repaint the previously selected circle as visited
					if(preSelectedCircleLayout != null){
						canvasObj.addRing(ctx, preSelectedCircleLayout, touchVisitedColor, new int[]{RADIUS, RADIUS}, RADIUS, 255, STROKEWIDTH, true);
					}
					// The visited repaint above runs first, so releasing the same circle twice
					// leaves it in touchUpColor rather than the visited color.
					switch (touchview.getId()) {
						case R.id.circle_15mlLayout:
							canvasObj.addRing(ctx, _15mlCirclelayout, touchUpColor, new int[]{RADIUS, RADIUS}, RADIUS, 255, STROKEWIDTH, true);
							// Resets the glass to the same white bitmap declareParams set, then
							// starts this circle's clip in the shared video view.
							ResourceUtil.setBackgroundCompat(_15mlglass_img,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("glass_15mlwhite")));
							ResourceUtil.playVideo(videoView,"cbse_g07_s02_l09_t02_sc1a_step3");
							preSelectedCircleLayout = _15mlCirclelayout;
							break;
						case R.id.circle_10mlLayout:
							canvasObj.addRing(ctx, _10mlCirclelayout, touchUpColor, new int[]{RADIUS, RADIUS}, RADIUS, 255, STROKEWIDTH, true);
							ResourceUtil.setBackgroundCompat(_10mlglass_img,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("glass_10mlwhite")));
							ResourceUtil.playVideo(videoView,"cbse_g07_s02_l09_t02_sc1a_step2");
							preSelectedCircleLayout = _10mlCirclelayout;
							break;
						case R.id.circle_5mlLayout:
							canvasObj.addRing(ctx, _5mlCirclelayout, touchUpColor, new int[]{RADIUS, RADIUS}, RADIUS, 255, STROKEWIDTH, true);
							ResourceUtil.setBackgroundCompat(_5mlglass_img,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("glass_5mlwhite")));
							ResourceUtil.playVideo(videoView,"cbse_g07_s02_l09_t02_sc1a_step1");
							preSelectedCircleLayout = _5mlCirclelayout;
							break;
					}
					break;
			}

			// Returning true claims the gesture, so the matching ACTION_UP is delivered to this
			// handler after ACTION_DOWN.
			return true;
		}
		
	}
	
}
