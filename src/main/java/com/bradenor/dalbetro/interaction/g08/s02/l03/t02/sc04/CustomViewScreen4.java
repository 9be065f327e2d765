/*
 * Builds a two-card screen where tapping a card flips it in 3D to reveal its back and fades in its
 * label. The constructor inflates the layout, assigns images, positions headers and runs a timed
 * intro. In that intro the instruction text fades in and out, a tap hint slides in, and both cards
 * fade to 0.7 alpha. tapIn is set when the hint's slide finishes, and it gates onClick. The first
 * accepted tap slides the hint away, and each card flips once through flipCard and FlipAnimation,
 * with its own narration.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc04;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen4 extends DisposableRelativeLayout implements
		View.OnClickListener {
	public final RelativeLayout rootContainer;
	public RelativeLayout rel; 
	public ImageView imgThermoPlastic1, imgThermoPlastic2;
	public ImageView imgThermoSetting1, imgThermoSetting2;
	public TextView settingHeader, plasticHeader, tapTxt, textInstruct,settingHeadera;
	public TextView txtPlasticLabel, txtSettingLabel,settingHeader2,plasticHeader2;
	public RelativeLayout flipAnimationLay1, flipAnimationLay2, layPlastic1,
			layPlastic2, laySetting1, laySetting2;
	/**
	 * isClicked records that the hint has been dismissed; tapIn stays false until the hint's slide
	 * animation ends, and clicks before then do nothing.
	 */
	public boolean isClicked = false, tapIn = false;

	public CustomViewScreen4(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l03_t02_sc04, null);
		addView(rootContainer);

        rel = (RelativeLayout) findViewById(R.id.Rel);
        ResourceUtil.setBackgroundCompat(rel, new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t2_03_01") ));

		textInstruct = (TextView) findViewById(R.id.textInstruct);
		txtPlasticLabel = (TextView) findViewById(R.id.txtPlastic);
		txtSettingLabel = (TextView) findViewById(R.id.txtSetting);
		settingHeader = (TextView) findViewById(R.id.txtSettingHeader);
		settingHeadera = (TextView) findViewById(R.id.txtSettingHeadera);
		plasticHeader = (TextView) findViewById(R.id.txtPlasticHeader);
		settingHeader2 = (TextView) findViewById(R.id.txtSettingHeader2);
		plasticHeader2 = (TextView) findViewById(R.id.txtPlasticHeader2);

		imgThermoPlastic1 = (ImageView) findViewById(R.id.imgThermoPlastic1);
		imgThermoPlastic2 = (ImageView) findViewById(R.id.imgThermoPlastic2);
		imgThermoSetting1 = (ImageView) findViewById(R.id.imgThermoSetting1);
		imgThermoSetting2 = (ImageView) findViewById(R.id.imgThermoSetting2);

		flipAnimationLay1 = (RelativeLayout) findViewById(R.id.flipLayout1);
		flipAnimationLay2 = (RelativeLayout) findViewById(R.id.flipLayout2);
		layPlastic1 = (RelativeLayout) findViewById(R.id.layPlastic1);
		layPlastic2 = (RelativeLayout) findViewById(R.id.layPlastic2);
		laySetting1 = (RelativeLayout) findViewById(R.id.laySetting1);
		laySetting2 = (RelativeLayout) findViewById(R.id.laySetting2);

        imgThermoPlastic1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_02"));
        imgThermoPlastic2.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_04"));

        imgThermoSetting1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_03"));
        tapTxt =  (TextView) ViewHelper.setImageAndFindView("t2_03_05", imgThermoSetting2, this, R.id.tapTxt);
        
		tapTxt.setY(ResourceUtil.getPixelsForDpX(30));
		// The hint starts 500 dp-scaled pixels above its place and, after 3000 ms, slides down
		// over 500 ms; the end of that slide turns tapIn on at about 3500 ms.
		transFadeView(tapTxt, 0, 0, ResourceUtil.getPixelsForDpX(-500), 0, 3000, 500);

		plasticHeader.setX(ResourceUtil.getDpAsPixelX(30));
		plasticHeader.setY(ResourceUtil.getPixelsForDpX(130));

		settingHeader.setX(ResourceUtil.getDpAsPixelX(30));
		settingHeader.setY(ResourceUtil.getPixelsForDpX(130));
		settingHeadera.setY(ResourceUtil.getPixelsForDpX(135));

		txtPlasticLabel.setX(ResourceUtil.getDpAsPixelX(165));
		txtPlasticLabel.setY(ResourceUtil.getPixelsForDpX(450));

		txtSettingLabel.setX(ResourceUtil.getDpAsPixelX(570));
		txtSettingLabel.setY(ResourceUtil.getPixelsForDpX(450));

		// Intro timeline: the instruction fades in from 700 to 1400 ms and out from 3000 to 3500
		// ms, so the two animators on its alpha never overlap; the cards then fade in from 3500 to
		// 4200 ms.
		fadeView(textInstruct, 0, 1f, 700, 700);
		fadeView(textInstruct, 1f, 0, 500, 3000);
		fadeView(layPlastic1, 0, 0.7f, 700, 3500);
		fadeView(laySetting1, 0, 0.7f, 700, 3500);
		
	    layPlastic1.setOnClickListener(this);
		laySetting1.setOnClickListener(this);
		
		ResourceUtil.forceGcAndNotify();
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc04_vo1");				
			}
		}, 700);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
	}

	/**
	 * Animates alpha from from to to over duration ms after offset ms; when the view is either
	 * front card, it also re-attaches this class as both cards' click listener.
	 */
	private void fadeView(View currentView, float from, float to,
			int duration, int offset) {
		ObjectAnimator fade = ObjectAnimator.ofFloat(currentView, "alpha", from,
				to);
		fade.setStartDelay(offset);
		fade.setDuration(duration);
		fade.start();
		if (currentView == layPlastic1 || currentView == laySetting1) {
		    layPlastic1.setOnClickListener(this);
			laySetting1.setOnClickListener(this);
		}
	}
	/**
	 * Flips animationView over 700 ms, swapping fromView for toView halfway, and fades fadeView to
	 * 0.8 starting at 350 ms, the same moment the faces swap.
	 */
	private void flipCard(View fromView, View toView, View animationView, View fadeView) {
		Animation flipAnimation = new FlipAnimation(fromView, toView);
		flipAnimation.setDuration(700);
		animationView.startAnimation(flipAnimation);
		fadeView(fadeView, 0, 0.8f, 500, 350);
	}
	

	/**
	 * Arguments are ordered x-from, x-to, y-from, y-to, then start offset and duration; the set
	 * keeps the end position through fillAfter.
	 */
	private void transFadeView(View v, int tx1, int tx2, int ty1, int ty2,
			int offset, int duration) {
		TranslateAnimation animation1 = new TranslateAnimation(tx1, tx2, ty1, ty2);
		animation1.setDuration(duration);
		AnimationSet as = ViewHelper.createOffsetAnimationSet(animation1,
				offset, false, animation1);
		as.setFillAfter(true);
		v.startAnimation(as);
		as.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Runs after every translate started here, including the hint's exit; only the
				// first end changes tapIn.
				if (!tapIn) {
					tapIn = true;
				}
			}
		});

	}

	/**
	 * Rotates a view about its vertical centre line using an android.graphics.Camera, hiding
	 * fromView and showing toView once half the time has passed.
	 */
	public class FlipAnimation extends Animation {
		public Camera camera;

		public View fromView;
		public View toView;

		public float centerX;
		public float centerY;

		public boolean forward = true;

		public FlipAnimation(View fromView, View toView) {
			this.fromView = fromView;
			this.toView = toView;
			ViewHelper.configureAnimation(this, 700, false);
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// Integer halves of the view size; a 301-pixel width gives a pivot at 150.
			centerX = width / 2;
			centerY = height / 2;
			camera = new Camera();
		}

		@Override
		public void applyTransformation(float interpolatedTime,
				Transformation t) {
			final double PI = Math.PI;
			float degree = (float) ViewHelper.proportionDouble(interpolatedTime,
					interpolatedTime, PI, 180, PI);

			// Past halfway, swap the visible face and continue from the back side
			if (interpolatedTime >= .5f) {
				// Subtracting 180 maps the second-half angle to its back-side equivalent so toView
				// is not drawn mirrored.
				degree = degree - 180;
				fromView.setVisibility(View.INVISIBLE);
				toView.setVisibility(View.VISIBLE);
			}

			if (forward) {
				// forward is only ever true in this code, so the angle is always negated.
				degree = -degree;
			}
			final Matrix matrix = t.getMatrix();
			camera.save();
			camera.rotateY(degree);
			camera.getMatrix(matrix);
			camera.restore();
			// Shifting to the origin before the camera matrix and back after makes the turn pivot
			// on the view centre instead of its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}

	@Override
	public void onClick(View v) {
		// Stops any running animation on the tapped view before deciding what to do.
		v.clearAnimation();
		if (tapIn) {			
			if (!isClicked) {
				// Only the first accepted tap slides the hint up by 500 dp-scaled pixels over 500
				// ms.
				transFadeView(tapTxt, 0, 0, 0, ResourceUtil.getPixelsForDpX(-500), 0, 500);
			}
			isClicked = true;
			if (v == layPlastic1) {
				// Disabling the card keeps it from flipping again; the other card stays tappable.
				v.setClickable(false);
				ResourceUtil.playSfxSound();
				flipCard(layPlastic1, layPlastic2, flipAnimationLay1, txtPlasticLabel);
				ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc04_vo2");
            } else if (v == laySetting1) {
				v.setClickable(false);
				ResourceUtil.playSfxSound();
				flipCard(laySetting1, laySetting2, flipAnimationLay2, txtSettingLabel);
				ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc04_vo3");
            }            
		}
	}
}
