/*
 * Interactive cylinder screen: the user steps the radius and height between 1 and 5 and switches
 * between total and lateral surface area, and the screen redraws the cylinder and rewrites the
 * formula, the substituted values and the result. The constructor inflates the layout, wires every
 * view in loadContainer and starts the first narration clip. A tap goes through onClick, which
 * updates the shared fields r, h or selectedArea, sets the plus and minus button states, then
 * calls calculateSurfaceArea to rebuild the output. An overlay catches taps until that first clip
 * completes, and disposal is tied to the screen destroy callback.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc18;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.text.DecimalFormat;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {
	public Context context;

	public RelativeLayout rootContainer, bluebacklayout, canvaslayout,
			radiuslayout, heightlayout, upperlayout;
	public TextView toptextView, areaformulatxtview, areaCaltxtview,
			Anstxtview, TSAtab, LSAtab, redittext, hedittext;
	public Button rplusBtn, rminusBtn, rplusclickbtn, rminusclickbtn,
			hplusclickbtn, hminusclickbtn, hplusBtn, hminusBtn;
	/**
	 * Normal and dimmed backgrounds shared by both plus buttons; the dimmed one marks the upper
	 * limit of 5.
	 */
	public BitmapDrawable plusBitmap, plusBitmapDull;
	/**
	 * Current radius and height, kept between 1 and 5 by the click handlers and re-read from the
	 * text fields on every step.
	 */
	public int r = 1;
	public int h = 1;
	/**
	 * 1 shows total surface area; calculateSurfaceArea treats any other value, here 2, as lateral.
	 */
	public int selectedArea = 1;
	public int pixelPerunit = ResourceUtil.getDpAsPixelX(40);
	public int initX = ResourceUtil.getDpAsPixelX(240);
	public int initY = ResourceUtil.getDpAsPixelX(290);
	/**
	 * The Greek letter pi, used only in the formula text.
	 */
	public String piSt = "\u03c0";

	public CustomView(Context context2) {
		super(context2);

		this.context = context2;
		// load resources
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l11_t02_sc19, null);
		// The inflated tree must be attached before loadContainer, because findViewById searches
		// this view's children and would otherwise return null.
		addView(rootContainer);
		loadContainer();
		// Play order 1 with no delay; its completion fades out the overlay that blocks taps.
		playMyAudio(1, "cbse_g08_s01_l11_02_sc19_19", 0);
		ResourceUtil.forceGcAndNotify();
		// On screen destroy, dispose this layout's resources and release the shared media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Rebuilds the output for the current r, h and selectedArea: one fresh cylinder drawing (mode
	 * 0 for total, 1 for lateral), the formula, the substituted values and the area using 3.14 for
	 * pi.
	 */
	private void calculateSurfaceArea() {
		// Clears the previous drawing so only one cylinder is ever shown.
		canvaslayout.removeAllViews();

		// At most two decimal places, e.g. 37.68 stays as is and 314.0 prints as 314.
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);

		if (selectedArea == 1) {
			// total surface
			canvaslayout.addView(new DrawMyCylinder(context, 0, r, h, ResourceUtil
					.getTextSizeForResolution(16)));
			areaformulatxtview.setText(ViewHelper.newBuilderWithString("= 2")
					.append(piSt).append("r(r + h)").toString());
			areaCaltxtview.setText(ViewHelper
					.newBuilderWithString("= 2 x 3.14 x ").append(r)
					.append("(").append(r).append(" + ").append(h).append(")")
					.toString());
			Anstxtview.setTextColor(Color.parseColor("#F75946"));
			// Total area is 2 x 3.14 x r x (r + h); for r = 2, h = 3 that is 6.28 x 2 x 5 = 62.8.
			Anstxtview.setText(ViewHelper.newBuilderWithString("")
					.append(df.format((2 * 3.14) * r * (r + h))).toString());
		} else {

			// lateral surface
			canvaslayout.addView(new DrawMyCylinder(context, 1, r, h, ResourceUtil
					.getTextSizeForResolution(16)));
			areaformulatxtview.setText(ViewHelper.newBuilderWithString("= 2")
					.append(piSt).append("rh").toString());
			// Lateral area is 2 x 3.14 x r x h; for r = 2, h = 3 that is 6.28 x 6 = 37.68.
			ViewHelper.appendIntAndSetText(
					ViewHelper.newBuilderWithString("= 2 x 3.14 x ").append(r)
							.append(" x "), h, areaCaltxtview);
			Anstxtview
					.setTextColor(Color.parseColor("#4C9D52"));
			Anstxtview.setText(ViewHelper.newBuilderWithString("")
					.append(df.format((2 * 3.14) * r * h)).toString());

		}

	}

	/**
	 * Gives the view a new filled rectangle in the given ARGB hex color with the given corner
	 * radius; the minus buttons use it for their enabled and dimmed looks.
	 */
	private void drawRect(View v, String color, int cornerRadius) {
		GradientDrawable drawable_dark = new GradientDrawable();
		drawable_dark
				.setColor(android.graphics.Color.parseColor(color));
		drawable_dark.setShape(GradientDrawable.RECTANGLE);
		drawable_dark.setCornerRadius(cornerRadius);
		ResourceUtil.setBackgroundCompat(v,
				drawable_dark);
	}

	/**
	 * Looks up every view in the inflated layout, sets backgrounds and starting text for r = 1, h
	 * = 1 on the total tab, and registers this view as click listener.
	 */
	private void loadContainer() {

		bluebacklayout = (RelativeLayout) findViewById(R.id.bluebacklayout);
		ResourceUtil.setBackgroundCompat(bluebacklayout, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_06_03")));

		toptextView = (TextView) findViewById(R.id.toptextView);
		toptextView
				.setText(Html
						.fromHtml("Change the values to see the <b>Total Surface<br>Area </b>and the <b>Lateral Surface Area</b> changing."));

		plusBitmap = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_06_06"));
		plusBitmapDull = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_06_04"));

		// Each control is a pair: the plain button only shows the state background, while the
		// matching click button receives taps and is enabled or disabled.
		rplusBtn = (Button) findViewById(R.id.rplusbtn);
		ResourceUtil.setBackgroundCompat(rplusBtn, plusBitmap);

		rplusclickbtn = (Button) findViewById(R.id.rplusclickbtn);
		rplusclickbtn.setOnClickListener(this);

		rminusBtn = (Button) findViewById(R.id.rminusbtn);
		drawRect(rminusBtn, "#25FFFFFF", 0);

		rminusclickbtn = (Button) findViewById(R.id.rminusclickbtn);
		rminusclickbtn.setOnClickListener(this);
		// Both minus controls start disabled because r and h start at the lower limit 1.
		rminusclickbtn.setEnabled(false);

		hplusBtn = (Button) findViewById(R.id.hplusbtn);
		ResourceUtil.setBackgroundCompat(hplusBtn, plusBitmap);

		hplusclickbtn = (Button) findViewById(R.id.hplusclickbtn);
		hplusclickbtn.setOnClickListener(this);

		hminusBtn = (Button) findViewById(R.id.hminusbtn);
		drawRect(hminusBtn, "#25FFFFFF", 0);

		hminusclickbtn = (Button) findViewById(R.id.hminusclickbtn);
		hminusclickbtn.setOnClickListener(this);
		hminusclickbtn.setEnabled(false);

		TSAtab = (TextView) findViewById(R.id.TSAtab);
		TSAtab.setOnClickListener(this);
		LSAtab = (TextView) findViewById(R.id.LSAtab);
		LSAtab.setOnClickListener(this);

		areaformulatxtview = (TextView) findViewById(R.id.areaformulatxtview);
		areaformulatxtview.setText(ViewHelper.newBuilderWithString("= 2")
				.append(piSt).append("r(r+h)").toString());

		areaCaltxtview = (TextView) findViewById(R.id.areaCaltxtview);
		areaCaltxtview.setText(ViewHelper
				.newBuilderWithString("= 2 x 3.14 x ").append(r).append("(")
				.append(r).append(" + ").append(h).append(")").toString());

		Anstxtview = (TextView) findViewById(R.id.Anstxtview);
		// Starting answer for r = h = 1: 6.28 x 1 x 2, appended as a raw double rather than
		// through the formatter.
		Anstxtview.setText(ViewHelper.newBuilderWithString("")
				.append((2 * 3.14) * r * (r + h)).toString());

		radiuslayout = (RelativeLayout) findViewById(R.id.radiuslayout);
		drawRect(radiuslayout, "#16000000",
				4);

		heightlayout = (RelativeLayout) findViewById(R.id.heightlayout);
		drawRect(heightlayout, "#16000000",
				4);

		redittext = (TextView) findViewById(R.id.redittext);
		drawRect(redittext, "#33000000",
				2);

		hedittext = (TextView) findViewById(R.id.hedittext);
		drawRect(hedittext, "#33000000",
				2);

		canvaslayout = (RelativeLayout) findViewById(R.id.canvaslayout);
		canvaslayout.addView(new DrawMyCylinder(context, 0, r, h, ResourceUtil
				.getTextSizeForResolution(16)));

		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Clickable so the overlay consumes taps that reach it until the first clip ends.
		upperlayout.setClickable(true);

	}

	/**
	 * After delayTime, plays the named clip; when it completes the player is released, and for
	 * play order 1 the overlay fades out and stops catching taps.
	 */
	private void playMyAudio(final int playOrder, final String str,
			final int delayTime) {
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				MediaPlayer.OnCompletionListener onListener = new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer player) {

						player.release();
						if (playOrder == 1) {
							// fade out the overlay layout
							AlphaAnimation alphaAnimation = ViewHelper
									.createAlphaAnimation(1f, 0f, 100);
							alphaAnimation.setStartOffset(0);
							// Keeps the overlay at its final transparent state after the animation
							// instead of snapping back.
							alphaAnimation.setFillAfter(true);
							upperlayout.startAnimation(alphaAnimation);
							upperlayout.setClickable(false);
						}

					}
				};
				ResourceUtil.playAudio(str, onListener);
			}

		}, delayTime);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rplusclickbtn:
			String inp = redittext.getText().toString();
			if (inp.length() > 0) {
				// Integer.parseInt throws NumberFormatException if the field holds non-numeric
				// text; an empty field skips the step but still recomputes.
				r = Integer.parseInt(inp);
				// Example: field shows 4, plus gives r = 5, so the plus control is dimmed and
				// disabled while the minus control turns white and enabled.
				if (r < 5) {
					r++;
					ViewHelper.appendIntAndSetText(
							ViewHelper.newBuilderWithString(""), r, redittext);
				}
				// check if plus button has to be disabled
				if (r >= 5) {
					ResourceUtil.setBackgroundCompat(
							rplusBtn, plusBitmapDull);
					rplusclickbtn.setEnabled(false);
				} else {
					ResourceUtil.setBackgroundCompat(
							rplusBtn, plusBitmap);
					rplusclickbtn.setEnabled(true);
				}

				// check if minus button has to be enabled
				if (r > 1) {
					drawRect(rminusBtn, "#FFFFFF", 0);
					rminusclickbtn.setEnabled(true);
				} else {
					drawRect(rminusBtn, "#25FFFFFF", 0);
					rminusclickbtn.setEnabled(false);
				}
			}
			calculateSurfaceArea();

			break;

		case R.id.rminusclickbtn:
			// Mirror of the plus case: at r = 2, minus gives 1, which disables minus and
			// re-enables plus.
			String inpr = redittext.getText().toString();
			if (inpr.length() > 0) {
				r = Integer.parseInt(inpr);
				if (r > 1) {
					r--;
					ViewHelper.appendIntAndSetText(
							ViewHelper.newBuilderWithString(""), r, redittext);
				}
				if (r <= 1) {
					drawRect(rminusBtn, "#25FFFFFF", 0);
					rminusclickbtn.setEnabled(false);
				} else {
					drawRect(rminusBtn, "#FFFFFF", 0);
					rminusclickbtn.setEnabled(true);
				}

				if (r < 5) {
					ResourceUtil.setBackgroundCompat(
							rplusBtn, plusBitmap);
					rplusclickbtn.setEnabled(true);
				} else {
					ResourceUtil.setBackgroundCompat(
							rplusBtn, plusBitmapDull);
					rplusclickbtn.setEnabled(false);

				}
			}
			calculateSurfaceArea();
			break;

		case R.id.hplusclickbtn:
			// Same stepping rules as the radius, applied to h and its own buttons.
			String inph = hedittext.getText().toString();
			if (inph.length() > 0) {
				h = Integer.parseInt(inph);
				if (h < 5) {
					h++;
					ViewHelper.appendIntAndSetText(
							ViewHelper.newBuilderWithString(""), h, hedittext);
				}
				// check if plus button has to be disabled
				if (h >= 5) {
					ResourceUtil.setBackgroundCompat(
							hplusBtn, plusBitmapDull);
					hplusclickbtn.setEnabled(false);
				} else {
					ResourceUtil.setBackgroundCompat(
							hplusBtn, plusBitmap);
					hplusclickbtn.setEnabled(true);
				}

				// check if minus button has to be enabled
				if (h > 1) {
					drawRect(hminusBtn, "#FFFFFF", 0);
					hminusclickbtn.setEnabled(true);
				} else {
					drawRect(hminusBtn, "#25FFFFFF", 0);
					hminusclickbtn.setEnabled(false);
				}
			}
			calculateSurfaceArea();

			break;

		case R.id.hminusclickbtn:
			// Same as the radius minus case, applied to h.
			String inph1 = hedittext.getText().toString();
			if (inph1.length() > 0) {
				h = Integer.parseInt(inph1);
				if (h > 1) {
					h--;
					ViewHelper.appendIntAndSetText(
							ViewHelper.newBuilderWithString(""), h, hedittext);
				}
				if (h <= 1) {
					drawRect(hminusBtn, "#25FFFFFF", 0);
					hminusclickbtn.setEnabled(false);
				} else {
					drawRect(hminusBtn, "#FFFFFF", 0);
					hminusclickbtn.setEnabled(true);
				}

				if (h < 5) {
					ResourceUtil.setBackgroundCompat(
							hplusBtn, plusBitmap);
					hplusclickbtn.setEnabled(true);
				} else {
					ResourceUtil.setBackgroundCompat(
							hplusBtn, plusBitmapDull);
					hplusclickbtn.setEnabled(false);

				}
			}
			calculateSurfaceArea();
			break;

		// Tab switch sets selectedArea, swaps the highlight colors between the two tabs and
		// recomputes with the unchanged r and h.
		case R.id.TSAtab:
			selectedArea = 1;
			TSAtab.setBackgroundColor(Color.parseColor("#42A5F5"));
			TSAtab.setTextColor(Color.parseColor("#FFFFFF"));
			LSAtab.setBackgroundColor(Color.parseColor("#e0e0e0"));
			LSAtab.setTextColor(Color.parseColor("#383838"));

			calculateSurfaceArea();
			break;
		case R.id.LSAtab:
			selectedArea = 2;
			TSAtab.setBackgroundColor(Color.parseColor("#e0e0e0"));
			TSAtab.setTextColor(Color.parseColor("#383838"));
			LSAtab.setBackgroundColor(Color.parseColor("#42A5F5"));
			LSAtab.setTextColor(Color.parseColor("#FFFFFF"));

			calculateSurfaceArea();
			break;
		}
	}

	/**
	 * Swaps a view's background image on press and release; a new drawable is created on every
	 * event.
	 */
	class buttonTouchListener implements View.OnTouchListener {

		public buttonTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			BitmapDrawable normal = null;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				normal = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_03_04"));
				ResourceUtil.setBackgroundCompat(v,
						normal);
				break;
			case MotionEvent.ACTION_UP:
				normal = new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t1_03_03"));
				ResourceUtil.setBackgroundCompat(v,
						normal);
				break;
			}
			// Returns false so the touch is not consumed and click handling on the view still
			// runs.
			return false;
		}

	}

}
