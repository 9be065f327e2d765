/*
 * Runs an interactive cube surface-area screen where plus and minus buttons step the edge length l
 * between 1 and 6, and two tabs choose total (6 x l x l) or lateral (4 x l x l) area. Every click
 * ends in calculateSurfaceArea, which redraws the DrawAnimatedCubide and rewrites the formula,
 * substitution and answer texts from the shared fields l and selSA. An intro clip plays on
 * creation, and when it ends the covering upperlayout fades out and stops taking taps. A
 * screen-destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc10;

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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc07.DrawAnimatedCubide;

public class CustomView extends DisposableRelativeLayout implements
		android.view.View.OnClickListener {
	public Context context;

	public RelativeLayout rootContainer;

	public RelativeLayout canvaslayout, upperlayout, bluebacklayout, lengthlayout;
	public BitmapDrawable plusBitmap, plusBitmapDull;
	public Button lplusBtn, lminusBtn, lplusclickbtn, lminusclickbtn;
	public TextView ledittext;
	public TextView toptextView, areaformulatxtview,
			areaCaltxtview, TSAtab, LSAtab, Anstxtview;
	/**
	 * l is the cube edge length shown in ledittext, kept from 1 to 6 by the buttons; selSA is 1
	 * for total and 2 for lateral area, and starts on total.
	 */
	public int l = 1, selSA = 1;
	/**
	 * These pixel values from ResourceUtil.getDpAsPixelX are passed with l to every
	 * DrawAnimatedCubide; pixelPerunit is the drawn size of one unit of l.
	 */
	public int pixelPerunit = ResourceUtil.getDpAsPixelX(34);
	public int initX = ResourceUtil.getDpAsPixelX(240);
	public int initY = ResourceUtil.getDpAsPixelX(246);

	/**
	 * loadContainer must run after rootContainer is added, because it finds its views with
	 * findViewById on this view. The intro audio is then queued with no delay.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s01_l11_t02_sc09, null);
		this.addView(rootContainer);

		loadContainer();
		playMyAudio(1,"cbse_g08_s01_l11_02_sc09_9",0);
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
	}

	/**
	 * Gives a view a solid rectangle background with the given corner radius. Color.parseColor
	 * accepts alpha-first #AARRGGBB, so #25FFFFFF is a faint white.
	 */
	private void drawRect(View view, String hexColor, int radius) {
		GradientDrawable ngd = new GradientDrawable();
		ngd.setColor(Color.parseColor(hexColor));
		ngd.setShape(GradientDrawable.RECTANGLE);
		ngd.setCornerRadius(radius);
		ResourceUtil.setBackgroundCompat(view, ngd);
	}

	/**
	 * Sets the starting state for l = 1: minus is dimmed and disabled, plus is active, the formula
	 * shows 6(1)² with answer 6 (6 x 1 x 1), and a 1 x 1 x 1 cube is drawn in total mode.
	 */
	private void loadContainer() {
		bluebacklayout = (RelativeLayout) findViewById(R.id.bluebacklayout);
		ResourceUtil.setBackgroundCompat(bluebacklayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_06_03")));
		toptextView = (TextView)findViewById(R.id.toptextView);
		toptextView.setText(Html.fromHtml("Change the values to see the <b>Total Surface<br>Area</b> and the <b>Lateral Surface Area</b> changing."));
		plusBitmap = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_06_06"));
		plusBitmapDull = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_06_04"));
		lplusBtn = (Button) findViewById(R.id.lplusbtn);
		ResourceUtil.setBackgroundCompat(lplusBtn, plusBitmap);
		lplusclickbtn = (Button) findViewById(R.id.lplusclickbtn);
		lplusclickbtn.setOnClickListener(this);

		lminusBtn = (Button) findViewById(R.id.lminusbtn);
		drawRect(lminusBtn, "#25FFFFFF", 0);
		lminusclickbtn = (Button) findViewById(R.id.lminusclickbtn);
		lminusclickbtn.setEnabled(false);
		lminusclickbtn.setOnClickListener(this);

		TSAtab = (TextView)findViewById(R.id.TSAtab);
		TSAtab.setOnClickListener(this);
		LSAtab = (TextView)findViewById(R.id.LSAtab);
		LSAtab.setOnClickListener(this);
		
		areaformulatxtview = (TextView)findViewById(R.id.areaformulatxtview);
		areaCaltxtview = (TextView) ViewHelper.setHtmlTextAndFindView("= 6l<sup><small>2</small></sup>", areaformulatxtview, this, R.id.areaCaltxtview);
		Anstxtview = (TextView)findViewById(R.id.Anstxtview);
		areaCaltxtview.setText(Html.fromHtml("= 6(" + l + ")<sup><small>2</small></sup>"));
		Anstxtview.setText("6");
		
		lengthlayout = (RelativeLayout)findViewById(R.id.lengthlayout);
		drawRect(lengthlayout, "#16000000", 4);
		ledittext = (TextView) findViewById(R.id.ledittext);
		drawRect(ledittext, "#33000000", 2);
		
		canvaslayout = (RelativeLayout) findViewById(R.id.canvaslayout);
		// This is the first cube drawing, with all three edges equal to l. The 0 here is the same
		// value the total-area branch of calculateSurfaceArea passes, while the lateral branch
		// passes 1.
		canvaslayout.addView(new DrawAnimatedCubide(context, initX, initY,
				pixelPerunit, l, l, l, Color.parseColor("#00838F"), 76, 1, 0, true));
		
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		// Made clickable so the overlay takes taps while the intro plays; playMyAudio turns this
		// off after the fade.
		upperlayout.setClickable(true);
	}

	@Override
	public void onClick(View view) {
		String str = "";
		switch (view.getId()) {
		case R.id.lplusclickbtn:
			str = ledittext.getText().toString();
			if (str.length() > 0) {
				l = Integer.parseInt(str);
				if(l<6)
				{
					l++;
					ledittext.setText("" + l);
				}
				// Both button states are recomputed from l after every step. For example, text 5
				// becomes 6, so plus gets the dull image and is disabled, while minus turns white
				// and is enabled.
				if (l >= 6) {
					ResourceUtil.setBackgroundCompat(lplusBtn, plusBitmapDull);
					lplusclickbtn.setEnabled(false);
				}
				else
				{
					ResourceUtil.setBackgroundCompat(lplusBtn, plusBitmap);
					lplusclickbtn.setEnabled(true);
				}
				if (l <= 1) {
					drawRect(lminusBtn, "#25FFFFFF", 0);
					lminusclickbtn.setEnabled(false);
				}
				else
				{
					drawRect(lminusBtn, "#FFFFFF", 0);
					lminusclickbtn.setEnabled(true);
				}
			}
			calculateSurfaceArea();
			break;
		case R.id.lminusclickbtn:
			str = ledittext.getText().toString();
			if (str.length() > 0) {
				// For example, text 2 becomes 1, which dims and disables minus and re-enables
				// plus.
				l = Integer.parseInt(str);
				if(l >1)
				{
					l--;
					ledittext.setText("" + l);
				}
				if (l <= 1) {
					drawRect(lminusBtn, "#25FFFFFF", 0);
					lminusclickbtn.setEnabled(false);
				}
				else
				{
					drawRect(lminusBtn, "#FFFFFF", 0);
					lminusclickbtn.setEnabled(true);
				}
				if (l >= 6) {
					ResourceUtil.setBackgroundCompat(lplusBtn, plusBitmapDull);
					lplusclickbtn.setEnabled(false);
				}
				else
				{
					ResourceUtil.setBackgroundCompat(lplusBtn, plusBitmap);
					lplusclickbtn.setEnabled(true);
				}
			}
			calculateSurfaceArea();
			break;
		// The tabs only set selSA and swap highlight colours; the values come from
		// calculateSurfaceArea.
		case R.id.TSAtab:
			selSA=1;
			TSAtab.setBackgroundColor(Color.parseColor("#42A5F5"));
			TSAtab.setTextColor(Color.parseColor("#FFFFFF"));
			LSAtab.setBackgroundColor(Color.parseColor("#e0e0e0"));
			LSAtab.setTextColor(Color.parseColor("#383838"));
			calculateSurfaceArea();
			break;
		case R.id.LSAtab:
			selSA=2;
			TSAtab.setBackgroundColor(Color.parseColor("#e0e0e0"));
			TSAtab.setTextColor(Color.parseColor("#383838"));
			LSAtab.setBackgroundColor(Color.parseColor("#42A5F5"));
			LSAtab.setTextColor(Color.parseColor("#FFFFFF"));
			calculateSurfaceArea();
			break;
		default:
			break;
		}
	}

	/**
	 * Clears canvaslayout before adding a new cube, so only one drawing is ever shown, then writes
	 * the formula, substitution and answer for the selected area. With l = 3, total shows 6(3)² =
	 * 54 in red and lateral shows 4(3)² = 36 in green.
	 */
	private void calculateSurfaceArea()
	{
		canvaslayout.removeAllViews();
		canvaslayout.invalidate();
		if(selSA==1)
		{
			canvaslayout.addView(new DrawAnimatedCubide(context, initX, initY,
					pixelPerunit, l, l, l, Color.parseColor("#00838F"), 76, 1, 0, true));
			canvaslayout.invalidate();
			areaformulatxtview.setText(Html.fromHtml("= 6l<sup><small>2</small></sup>"));
			areaCaltxtview.setText(Html.fromHtml("= 6(" + l + ")<sup><small>2</small></sup>"));
			Anstxtview.setTextColor(Color.parseColor("#F75946"));
			ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""), 6*l*l, Anstxtview);
			
		}
		else
		{
			canvaslayout.addView(new DrawAnimatedCubide(context, initX, initY,
					pixelPerunit, l, l, l, Color.parseColor("#00838F"), 76, 1, 1, true));
			canvaslayout.invalidate();
			areaformulatxtview.setText(Html.fromHtml("= 4l<sup><small>2</small></sup>"));
			areaCaltxtview.setText(Html.fromHtml("= 4(" + l + ")<sup><small>2</small></sup>"));
			Anstxtview.setTextColor(Color.parseColor("#4C9D52"));
			ViewHelper.appendIntAndSetText(ViewHelper.newBuilderWithString(""), 4*l*l, Anstxtview);
			
		}
	}
	
	/**
	 * Posts playback after delayTime. The completion listener always releases the finished player,
	 * and only mode 1 also hides the intro overlay.
	 */
	private void playMyAudio(final int mode, final String audioPath, int delayTime) {
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						
						switch(mode)
						{
					case 1:
						// fade out the intro overlay once the audio is done
						AlphaAnimation animation = ViewHelper.createAlphaAnimation(1.0f, 0.0f, 100l);
						animation.setStartOffset(0l);
						// Keeps the overlay at alpha 0 after the 100 ms fade instead of letting it
						// snap back to visible.
						animation.setFillAfter(true);
						upperlayout.startAnimation(animation);
						// Stops the now invisible overlay from consuming taps.
						upperlayout.setClickable(false);
						break;
						}
					}
				};
				ResourceUtil.playAudio(audioPath,listener);
			}
		}, delayTime);
	}	
	/**
	 * Swaps a view's background image on press and release. Returning false leaves the event
	 * unconsumed, so the view's own click handling still runs.
	 */
	class buttonTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {

				BitmapDrawable bmp = new BitmapDrawable(
						getResources(), ResourceUtil.getPngBitmap("t1_03_04"));
				ResourceUtil.setBackgroundCompat(view, bmp);
				break;
			}
			case MotionEvent.ACTION_UP: {
				BitmapDrawable bmp = new BitmapDrawable(
						getResources(), ResourceUtil.getPngBitmap("t1_03_03"));
				ResourceUtil.setBackgroundCompat(view, bmp);

				break;
			}
			}

			return false;
		}

	}


}
