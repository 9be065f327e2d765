/*
 * Builds an interactive screen with four draggable objects (spoon, beaker, steel, mirror), each
 * chosen by its own tap button. Tapping a button stretches the direct ray and shows only the
 * matching object. Dragging that object moves it horizontally within clamped bounds. When it
 * enters an x window specific to that object, the inverted ray stretches and the mirror image and
 * glow fade in; leaving the window fades them out again. The shared flags firstMove and disappear
 * make each enter or leave transition run once per crossing. Touch and click listeners are
 * attached only after the narration audio completes, and destroying the screen disposes the views
 * and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t01.sc02;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t1_02a extends DisposableRelativeLayout implements View.OnTouchListener, View.OnClickListener {

	public Context context;

	public RelativeLayout spoon, beaker, steel, mirror;

	public TextView spoonTapShadow, spoonTap, spoonText;
	public TextView beakerTapShadow, beakerTap, beakerText;
	public TextView steelTapShadow, steelTap, steelText;
	public TextView mirrorTapShadow, mirrorTap, mirrorText;

	/**
	 * Per-object x bounds in pixels, which setXforTouch uses to clamp drags; the constructor
	 * overwrites all of them from dp values, so the initial 5 in maxBX only feeds the value field
	 * below.
	 */
	public int maxSpX, minSpX, maxBX = 5, minBX, maxMX, minMX, maxStX, minStX;
	public String value = String.valueOf(maxBX);
	public int val2_factor, gapWidth, interval;
	/**
	 * Screen position of the drag parent; subtracting it from a view's screen position gives that
	 * view's x inside the parent.
	 */
	public int[] rootLocation = new int[2];
	/**
	 * Screen position of the touched view captured at ACTION_DOWN and reused by every following
	 * MOVE event of that gesture.
	 */
	public final int[] location = new int[2];
	/**
	 * Raw screen x of the finger at ACTION_DOWN, the origin for measuring drag distance.
	 */
	public int touchDownX = 0;
	public float local = 0;

	public ImageView directRay, invertedRay, mirrorImage, mirrorGlow;

	public CustomView_t1_02a(Context ctx) {
		super(ctx);
		this.context = ctx;

		// Instantiating the inflater from system's service
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflating the Child layout for the view
		RelativeLayout child = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l15_t03_sc05_t1_02a, null);

		// Adding the child layout to this view
		this.addView(child);

		spoon = (RelativeLayout) findViewById(R.id.spoon);
		beaker = (RelativeLayout) findViewById(R.id.beaker);
		steel = (RelativeLayout) findViewById(R.id.steel);
		mirror = (RelativeLayout) findViewById(R.id.mirror);

		spoonTapShadow = (TextView) findViewById(R.id.spoonTapShadow);
		spoonTap = (TextView) findViewById(R.id.spoonTap);
		spoonText = (TextView) findViewById(R.id.spoonText);

		steelTapShadow = (TextView) findViewById(R.id.steelTapShadow);
		steelTap = (TextView) findViewById(R.id.steelTap);
		steelText = (TextView) findViewById(R.id.steelText);

		beakerTapShadow = (TextView) findViewById(R.id.beakerTapShadow);
		beakerTap = (TextView) findViewById(R.id.beakerTap);
		beakerText = (TextView) findViewById(R.id.beakerText);

		mirrorTapShadow = (TextView) findViewById(R.id.mirrorTapShadow);
		mirrorTap = (TextView) findViewById(R.id.mirrorTap);
		mirrorText = (TextView) findViewById(R.id.mirrorText);

		directRay = (ImageView) findViewById(R.id.directRay);

		invertedRay = (ImageView) findViewById(R.id.invertedRay);

		mirrorImage = (ImageView) findViewById(R.id.mirrorImage);

		mirrorGlow = (ImageView) findViewById(R.id.mirrorGlow);

		// All four objects get the same shadow, tap and label backgrounds so they start alike;
		// defaultvalue later resets only the tap backgrounds.
		spoonTapShadow.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		spoonTap.setBackground(ResourceUtil.createColorStateDrawable("#93989c", "#243137", 180));
		spoonText.setBackground(ResourceUtil.createColorStateDrawable("#ebd7d8", "#ebd7d8", 30));

		steelTapShadow.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		steelTap.setBackground(ResourceUtil.createColorStateDrawable("#93989c", "#243137", 180));
		steelText.setBackground(ResourceUtil.createColorStateDrawable("#ebd7d8", "#ebd7d8", 30));

		beakerTapShadow.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		beakerTap.setBackground(ResourceUtil.createColorStateDrawable("#93989c", "#243137", 180));
		beakerText.setBackground(ResourceUtil.createColorStateDrawable("#ebd7d8", "#ebd7d8", 30));

		mirrorTapShadow.setBackground(ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
		mirrorTap.setBackground(ResourceUtil.createColorStateDrawable("#93989c", "#243137", 180));
		mirrorText.setBackground(ResourceUtil.createColorStateDrawable("#ebd7d8", "#ebd7d8", 30));

		// Converting dp to pixels lets the drag bounds scale with screen width.
		maxBX = ResourceUtil.getDpAsPixelX(490);
		minBX = ResourceUtil.getDpAsPixelX(300);
		maxMX = ResourceUtil.getDpAsPixelX(540);
		minMX = ResourceUtil.getDpAsPixelX(270);
		maxSpX = ResourceUtil.getDpAsPixelX(470);
		minSpX = ResourceUtil.getDpAsPixelX(270);
		maxStX = ResourceUtil.getDpAsPixelX(470);
		minStX = ResourceUtil.getDpAsPixelX(270);

		// Record the root layout's screen position once it is laid out
		final RelativeLayout root = (RelativeLayout) findViewById(R.id.dragParentLay);
		// The direct read below may run before layout has placed the root, so this listener reads
		// the position again after the first layout pass and then unregisters itself.
		ViewTreeObserver vto = root.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				CustomView_t1_02a.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				root.getLocationOnScreen(rootLocation);
			}

		});

		root.getLocationOnScreen(rootLocation);
		// Listeners are attached only in the completion callback, so no object can be tapped or
		// dragged while the narration plays.
		ResourceUtil.playAudio("cbse_g07_s02_l15_t1_2a", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				spoonTap.setOnClickListener(CustomView_t1_02a.this);
				beakerTap.setOnClickListener(CustomView_t1_02a.this);
				steelTap.setOnClickListener(CustomView_t1_02a.this);
				mirrorTap.setOnClickListener(CustomView_t1_02a.this);
				spoon.setOnTouchListener(CustomView_t1_02a.this);
				beaker.setOnTouchListener(CustomView_t1_02a.this);
				steel.setOnTouchListener(CustomView_t1_02a.this);
				mirror.setOnTouchListener(CustomView_t1_02a.this);
			}
		});
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();

				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		ResourceUtil.getPixelsForDpX(90);

		// Raw x is a screen coordinate, so it stays stable while the dragged view itself moves;
		// view-relative x would shift with every setX.
		int x_cord = (int) event.getRawX();
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			v.getLocationOnScreen(location);
			String dataString = "location- " + location[0];
			touchDownX = x_cord;
			break;
		case MotionEvent.ACTION_MOVE:
			ViewHelper.createBuilderStringIntString("locationdgfd   ", x_cord, " ").append(touchDownX).append(" ").append(x_cord - touchDownX)
			.append("rootLocation ").append(rootLocation[0]).append(" Location ").append(location[0]).toString();
			// New x is the view's starting offset in the root plus the finger's travel, e.g.
			// location 400, root 100, down at 500, now 560 gives 300 + 60 = 360 before clamping.
			int viewX = location[0] - rootLocation[0];
			viewX = viewX + (x_cord - touchDownX);

			viewX = setXforTouch(viewX, v.getId());

			v.setX(viewX);

			// Each object has its own window, in dp, with exclusive ends. Entering it while
			// firstMove is true plays the reveal: the inverted ray stretches to 37 times its width
			// from its right edge over 1000 ms, and the image and glow fade in over 500 ms after
			// 1100 ms. The flags then stop later MOVE events inside the window from restarting it.
			switch (v.getId()) {
			case R.id.beaker:
				if ((viewX > ResourceUtil.getDpAsPixelX(340)) && (viewX < ResourceUtil.getDpAsPixelX(450)) && firstMove) {
					invertedRay.clearAnimation();
					mirrorImage.clearAnimation();
					mirrorGlow.clearAnimation();
					scaleObject(invertedRay, 1, 37, 1, 1, 1, 0, 1000, 0);
					alphaTrans(mirrorImage, 0, 1, 500, 1100);
					alphaTrans(mirrorGlow, 0, 1, 500, 1100);
					firstMove = false;
					disappear = true;
				} else if ((disappear) && ((viewX < ResourceUtil.getDpAsPixelX(340)) || (viewX > ResourceUtil.getDpAsPixelX(450)))) {
					invertedRay.clearAnimation();
					mirrorImage.clearAnimation();
					mirrorGlow.clearAnimation();
					// The ray fades over 200 ms while the image and glow use 0 ms, so they vanish
					// at once.
					alphaTrans(invertedRay, 1, 0, 200, 0);
					alphaTrans(mirrorImage, 1, 0, 0, 0);
					alphaTrans(mirrorGlow, 1, 0, 0, 0);
					disappear = false;
					firstMove = true;
				}
				break;
			case R.id.spoon:
				if ((viewX > ResourceUtil.getDpAsPixelX(444)) && (viewX < ResourceUtil.getDpAsPixelX(490)) && firstMove) {
					invertedRay.clearAnimation();
					mirrorImage.clearAnimation();
					mirrorGlow.clearAnimation();
					scaleObject(invertedRay, 1, 37, 1, 1, 1, 0, 1000, 0);
					alphaTrans(mirrorImage, 0, 1, 500, 1100);
					alphaTrans(mirrorGlow, 0, 1, 500, 1100);
					firstMove = false;
					disappear = true;
				} else if ((disappear) && ((viewX < ResourceUtil.getDpAsPixelX(444)) || (viewX > ResourceUtil.getDpAsPixelX(490)))) {
					invertedRay.clearAnimation();
					mirrorImage.clearAnimation();
					mirrorGlow.clearAnimation();
					alphaTrans(invertedRay, 1, 0, 200, 0);
					alphaTrans(mirrorImage, 1, 0, 0, 0);
					alphaTrans(mirrorGlow, 1, 0, 0, 0);
					disappear = false;
					firstMove = true;
				}
				break;
			case R.id.steel:
				if ((viewX > ResourceUtil.getDpAsPixelX(310)) && (viewX < ResourceUtil.getDpAsPixelX(450)) && firstMove) {
					ViewHelper.logValue("x_cord if ", viewX);

					invertedRay.clearAnimation();
					mirrorImage.clearAnimation();
					mirrorGlow.clearAnimation();
					scaleObject(invertedRay, 1, 37, 1, 1, 1, 0, 1000, 0);
					alphaTrans(mirrorImage, 0, 1, 500, 1100);
					alphaTrans(mirrorGlow, 0, 1, 500, 1100);

					firstMove = false;
					disappear = true;
				} else if ((disappear) && ((viewX < ResourceUtil.getDpAsPixelX(310)) || (viewX > ResourceUtil.getDpAsPixelX(450)))) {
					ViewHelper.logValue("x_cord else ", viewX);

					invertedRay.clearAnimation();
					mirrorImage.clearAnimation();
					mirrorGlow.clearAnimation();
					alphaTrans(invertedRay, 1, 0, 200, 0);
					alphaTrans(mirrorImage, 1, 0, 0, 0);
					alphaTrans(mirrorGlow, 1, 0, 0, 0);
					disappear = false;
					firstMove = true;
				}
				break;

			case R.id.mirror:
				if ((viewX > ResourceUtil.getDpAsPixelX(320)) && (viewX < ResourceUtil.getDpAsPixelX(490)) && firstMove) {
					invertedRay.clearAnimation();
					mirrorImage.clearAnimation();
					mirrorGlow.clearAnimation();
					scaleObject(invertedRay, 1, 37, 1, 1, 1, 0, 1000, 0);
					alphaTrans(mirrorImage, 0, 1, 500, 1100);
					alphaTrans(mirrorGlow, 0, 1, 500, 1100);
					firstMove = false;
					disappear = true;
				} else if ((disappear) && ((viewX < ResourceUtil.getDpAsPixelX(320)) || (viewX > ResourceUtil.getDpAsPixelX(490)))) {
					invertedRay.clearAnimation();
					mirrorImage.clearAnimation();
					mirrorGlow.clearAnimation();
					alphaTrans(invertedRay, 1, 0, 200, 0);
					alphaTrans(mirrorImage, 1, 0, 0, 0);
					alphaTrans(mirrorGlow, 1, 0, 0, 0);
					disappear = false;
					firstMove = true;
				}
			}
		// The move case has no break and falls through here, where it only breaks.
		case MotionEvent.ACTION_UP:
			break;
		}
		// Returning true consumes the down event, so the rest of the gesture keeps coming to this
		// listener.
		return true;
	}

	/***
	 *
	 * for Alpha
	 * 
	 ***/
	public void alphaTrans(View v, float from, float to, int duration, int startOffset) {
		// setFillAfter keeps the end alpha after the animation finishes; the view is made visible
		// first because defaultvalue leaves these views INVISIBLE, which would hide the fade.
		Animation fadeAnim = new AlphaAnimation(from, to);
		fadeAnim.setDuration(duration);
		fadeAnim.setFillAfter(true);
		fadeAnim.setStartOffset(startOffset);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(fadeAnim);
	}

	/**
	 * Shared by all four objects: firstMove true means a reveal may play, disappear true means one
	 * has played and a hide may play; each transition flips both.
	 */
	public boolean firstMove = true;
	public boolean disappear = false;

	/**
	 *
	 * Scale Animation
	 * 
	 * **
	 */
	public void scaleObject(View v, float fromX, float toX, float fromY, float toY, float pivotX, float pivotY,
			int duration, int offset) {
		// Pivots are fractions of the view's own size, 0 meaning left or top and 1 meaning right
		// or bottom.
		ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotX,
				Animation.RELATIVE_TO_SELF, pivotY);
		scale.setDuration(duration);
		ViewHelper.scaleAnimationOffsetFill(scale, offset, true);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(scale);
	}

	/**
	 * Adjust X for touch
	 *
	 * @param viewX
	 * @param id
	 */

	public int setXforTouch(int viewX, int id) {
		// Each object is clamped to its own min and max, e.g. beaker below minBX (300 dp) becomes
		// minBX; an id not listed is returned unchanged.
		switch (id) {

		case R.id.spoon:
			viewX = viewX > maxSpX ? maxSpX : viewX;
			viewX = viewX < minSpX ? minSpX : viewX;
			break;

		case R.id.beaker:
			viewX = viewX > maxBX ? maxBX : viewX;
			viewX = viewX < minBX ? minBX : viewX;
			break;
		case R.id.mirror:
			viewX = viewX > maxMX ? maxMX : viewX;
			viewX = viewX < minMX ? minMX : viewX;
			break;
		case R.id.steel:
			viewX = viewX > maxStX ? maxStX : viewX;
			viewX = viewX < minSpX ? minSpX : viewX;
			break;
		}
		return viewX;
	}

	@Override
	public void onClick(View view) {

		// The direct ray plays on every tap, stretching 30 times wide from its bottom-left corner
		// over 1000 ms, before the chosen object is set up.
		scaleObject(directRay, 1, 30, 1, 1, 0, 1, 1000, 0);
		switch (view.getId()) {
		case R.id.spoonTap:
			defaultvalue(spoonTap, spoon);
			break;
		case R.id.beakerTap:
			defaultvalue(beakerTap, beaker);
			break;
		case R.id.steelTap:
			defaultvalue(steelTap, steel);
			break;
		case R.id.mirrorTap:
			defaultvalue(mirrorTap, mirror);
			break;
		}
	}

	/**
	 * Resets the shared reveal state so the newly chosen object starts with firstMove armed and
	 * the ray, image and glow hidden. Animations are cleared first because fill-after results
	 * would otherwise keep those views showing. Every object is then hidden and only obj is shown,
	 * and the tapped button is highlighted and disabled until another button is chosen.
	 */
	public void defaultvalue(TextView tv, RelativeLayout obj) {
		firstMove = true;
		disappear = false;
		invertedRay.clearAnimation();
		mirrorImage.clearAnimation();
		mirrorGlow.clearAnimation();
		invertedRay.setVisibility(View.INVISIBLE);
		mirrorImage.setVisibility(View.INVISIBLE);
		mirrorGlow.setVisibility(View.INVISIBLE);
		spoonTap.setBackground(ResourceUtil.createColorStateDrawable("#93989c", "#243137", 180));
		beakerTap.setBackground(ResourceUtil.createColorStateDrawable("#93989c", "#243137", 180));
		steelTap.setBackground(ResourceUtil.createColorStateDrawable("#93989c", "#243137", 180));
		mirrorTap.setBackground(ResourceUtil.createColorStateDrawable("#93989c", "#243137", 180));
		spoonTap.setEnabled(true);
		beakerTap.setEnabled(true);
		steelTap.setEnabled(true);
		mirrorTap.setEnabled(true);
		spoon.setVisibility(View.INVISIBLE);
		beaker.setVisibility(View.INVISIBLE);
		steel.setVisibility(View.INVISIBLE);
		mirror.setVisibility(View.INVISIBLE);
		obj.setVisibility(View.VISIBLE);
		tv.setBackground(ResourceUtil.createColorStateDrawable("#01bfa6", "#01bfa6", 180));
		tv.setEnabled(false);
	}
}
