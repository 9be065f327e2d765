/*
 * Interactive surface-area screen for a cuboid: plus and minus controls step length, breadth and
 * height between 1 and 6, and two tabs switch between total and lateral surface area. Each click
 * goes through onClick, which updates the matching dimension and enables or disables its step
 * controls, then calls calculateSurfaceArea to redraw the cuboid and rewrite the formula,
 * substitution and answer text. The fields l, b, h and selSA are the shared state between those
 * two methods. loadContainer has to run after the layout is inflated and added, because it looks
 * up every view with findViewById. An intro clip plays at construction, and when it ends the upper
 * layout fades out and stops being clickable.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc07;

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

/**
 * Acts as the click listener for all six step controls and both tabs, so a single onClick
 * dispatches on view id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	
	/**
	 * upperlayout is made clickable in loadContainer and made non-clickable only after the intro
	 * audio completes.
	 */
	public RelativeLayout rootContainer, bluebacklayout, lengthlayout, breadthlayout, heightlayout, upperlayout;
	public Context context;
	public TextView toptextView;
	/**
	 * Full and dimmed images for the plus controls; the dimmed one is swapped in when a dimension
	 * reaches 6.
	 */
	public BitmapDrawable plusBitmap, plusBitmapDull;
	/**
	 * Each dimension has a pair of buttons: the plain one (lplusBtn) only carries the background,
	 * and the matching click button (lplusclickbtn) gets the listener and the enabled state.
	 */
	public Button lplusBtn, lminusBtn, bplusBtn, bminusBtn, hplusBtn, hminusBtn, lplusclickbtn, lminusclickbtn, bplusclickbtn, bminusclickbtn,
	hplusclickbtn, hminusclickbtn;
	public TextView ledittext, bedittext, hedittext;
	/**
	 * Dimensions start at 1, the lower bound the minus controls enforce. selSA is 1 for total
	 * surface area and 2 for lateral surface area.
	 */
	public int l = 1, b = 1, h = 1, selSA = 1;
	public RelativeLayout canvaslayout;
	/**
	 * Drawing scale and origin handed to DrawAnimatedCubide, converted from dp to pixels once when
	 * the view is created.
	 */
	public int pixelPerunit = ResourceUtil.getDpAsPixelX(34);
	public int initX = ResourceUtil.getDpAsPixelX(240);
	public int initY = ResourceUtil.getDpAsPixelX(246);
	public TextView TSAtab, LSAtab;
	public TextView areaCaltxtview, areaformulatxtview, tsaareaAnstxtview, lsaareaAnstxtview;
	
	/**
	 * The layout is inflated with a null parent and then added, so loadContainer can find its
	 * children through this view's findViewById.
	 */
	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflate.inflate(R.layout.cbse_g08_s01_l11_t02_sc06,
		        null);
		addView(rootContainer);
		loadContainer();
		// Index 1 is the step whose completion fades out upperlayout; an offset of 0 posts the
		// playback with no delay.
		playMyAudio(1,"cbse_g08_s01_l11_02_sc06_6",0);
		ResourceUtil.forceGcAndNotify();
		
		// On screen teardown this view's resources are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	/**
	 * Rebuilds the drawing and text from l, b, h and selSA. For example, l=2, b=3, h=4 gives total
	 * "= 2(6 + 12 + 8)" and 52, or lateral "= 2(8 + 12)" and 40.
	 */
	private void calculateSurfaceArea() {
		
		if (selSA == 1) {
			// Clearing first keeps a single cuboid drawing in the canvas instead of stacking a new
			// one on each click.
			canvaslayout.removeAllViews();
			canvaslayout.addView(new DrawAnimatedCubide(context, initX, initY, pixelPerunit, l, b, h,
			        Color.parseColor("#00838F"), 76, 1, 0, false));
			areaformulatxtview.setText("= 2(lb + bh + hl)");
			areaCaltxtview.setText(new StringBuilder().append("= 2(").append(l * b).append(" + ").append(b * h).append(" + ").append(h * l)
			        .append(")").toString());
			// Only the answer for the selected mode is shown; the other answer view is blanked.
			lsaareaAnstxtview.setText("");
			tsaareaAnstxtview.setText(new StringBuilder().append("").append(2 * (b * h + h * l + l * b)).toString());
		} else {
			canvaslayout.removeAllViews();
			// Same call as the total-area branch except the thirteenth argument, which is 1 here
			// and 0 there, matching the selected mode.
			canvaslayout.addView(new DrawAnimatedCubide(context, initX, initY, pixelPerunit, l, b, h,
			        Color.parseColor("#00838F"), 76, 1, 1, false));
			areaformulatxtview.setText("= 2(lh + bh)");
			areaCaltxtview.setText(
					new StringBuilder().append("= 2(").append(l * h).append(" + ").append(b * h).append(")").toString());
			tsaareaAnstxtview.setText("");
			lsaareaAnstxtview.setText(new StringBuilder().append("").append(2 * (l * h + b * h)).toString());
		}
	}
	
	/**
	 * Fills the view's background with a rectangle of the given ARGB hex colour and corner radius;
	 * callers use it for panels and for the lit or dimmed minus controls.
	 */
	private void drawRect(View v, String color, int radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(Color.parseColor(color));
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setCornerRadius(radius);
		ResourceUtil.setBackgroundCompat(v, drawable);
	}
	
	/**
	 * Looks up and styles every view, wires the click listeners and shows the starting 1×1×1
	 * state.
	 */
	private void loadContainer() {
		bluebacklayout = (RelativeLayout) findViewById(R.id.bluebacklayout);
		ResourceUtil.setBackgroundCompat(bluebacklayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_06_03")));
		
		toptextView = (TextView) findViewById(R.id.toptextView);
		toptextView.setText(Html
		        .fromHtml("Change the values to see the <b>Total Surface"
		        		+ "<br>Area</b> and the <b>Lateral Surface Area</b> changing."));
		
		plusBitmap = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_06_06"));
		plusBitmapDull = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_06_04"));
		
		lplusBtn = (Button) findViewById(R.id.lplusbtn);
		ResourceUtil.setBackgroundCompat(lplusBtn, plusBitmap);
		lplusclickbtn = (Button) findViewById(R.id.lplusclickbtn);
		lplusclickbtn.setOnClickListener(this);
		lminusBtn = (Button) findViewById(R.id.lminusbtn);
		// A translucent fill and a disabled click button mark the minus control as unavailable,
		// since each dimension starts at its minimum of 1.
		drawRect(lminusBtn, "#25FFFFFF", 0);
		lminusclickbtn = (Button) findViewById(R.id.lminusclickbtn);
		lminusclickbtn.setOnClickListener(this);
		lminusclickbtn.setEnabled(false);
		
		bplusBtn = (Button) findViewById(R.id.bplusbtn);
		ResourceUtil.setBackgroundCompat(bplusBtn, plusBitmap);
		bplusclickbtn = (Button) findViewById(R.id.bplusclickbtn);
		bplusclickbtn.setOnClickListener(this);
		bminusBtn = (Button) findViewById(R.id.bminusbtn);
		drawRect(bminusBtn, "#25FFFFFF", 0);
		bminusclickbtn = (Button) findViewById(R.id.bminusclickbtn);
		bminusclickbtn.setOnClickListener(this);
		bminusclickbtn.setEnabled(false);
		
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
		areaCaltxtview = (TextView) findViewById(R.id.areaCaltxtview);
		tsaareaAnstxtview = (TextView) findViewById(R.id.tsaareaAnstxtview);
		lsaareaAnstxtview = (TextView) findViewById(R.id.lsaareaAnstxtview);
		
		// Starting text for l=b=h=1: "= 2(1 + 1 + 1)" with a total of 6, matching the total-area
		// tab.
		areaCaltxtview.setText(new StringBuilder().append("= 2(").append(l * b).append(" + ").append(b * h).append(" + ").append(h * l)
		        .append(")").toString());
		tsaareaAnstxtview.setText(new StringBuilder().append("").append(2 * (b * h + h * l + l * b)).toString());
		
		lengthlayout = (RelativeLayout) findViewById(R.id.lengthlayout);
		drawRect(lengthlayout, "#16000000", 4);
		breadthlayout = (RelativeLayout) findViewById(R.id.breadthlayout);
		drawRect(breadthlayout, "#16000000", 4);
		heightlayout = (RelativeLayout) findViewById(R.id.heightlayout);
		drawRect(heightlayout, "#16000000", 4);
		
		ledittext = (TextView) findViewById(R.id.ledittext);
		drawRect(ledittext, "#33000000", 2);
		bedittext = (TextView) findViewById(R.id.bedittext);
		drawRect(bedittext, "#33000000", 2);
		hedittext = (TextView) findViewById(R.id.hedittext);
		drawRect(hedittext, "#33000000", 2);
		
		canvaslayout = (RelativeLayout) findViewById(R.id.canvaslayout);
		// Initial drawing uses mode 0, the same as the total-area branch of calculateSurfaceArea.
		canvaslayout.addView(new DrawAnimatedCubide(context, initX, initY, pixelPerunit, l, b, h, Color.parseColor("#00838F"), 76, 1, 0, false));
		
		upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
		upperlayout.setClickable(true);
	}
	/**
	 * index and path are copied to finals so the anonymous Runnable and completion listener can
	 * use them; playback is posted after timeoffset.
	 */
	private void playMyAudio(int index, String path, int timeoffset) {
		final int step = index;
		final String audioPath = path;
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer arg0) {
						
						// The finished player is released here, inside its own completion
						// callback.
						arg0.release();
						if (step == 1) {
						
							// After the intro clip (step 1), upperlayout fades out over 100 ms and
							// fill-after keeps it transparent once the animation ends.
							final AlphaAnimation fadeout = ViewHelper.createAlphaAnimation(1f, 0f, 100L);
							fadeout.setStartOffset(0);
							fadeout.setFillAfter(true);
							upperlayout.startAnimation(fadeout);
							upperlayout.setClickable(false);
						}
					}
				};
				
				ResourceUtil.playAudio(audioPath, listener);
				
			}
		}, timeoffset);
	}
	
	@Override
	public void onClick(View arg0) {
		// Every branch that falls through to calculateSurfaceArea redraws, even when the text was
		// empty and nothing changed; unknown ids return before that.
		String num;

		switch (arg0.getId()) {
		
			// Switching tabs only changes selSA and the tab colours; the redraw after the switch
			// applies the new mode.
			case R.id.LSAtab:
				selSA = 2;
				TSAtab.setBackgroundColor(Color.parseColor("#e0e0e0"));
				TSAtab.setTextColor(Color.parseColor("#383838"));
				LSAtab.setBackgroundColor(Color.parseColor("#42A5F5"));
				LSAtab.setTextColor(Color.parseColor("#FFFFFF"));
				break;

			case R.id.TSAtab:
				selSA = 1;
				TSAtab.setBackgroundColor(Color.parseColor("#42A5F5"));
				TSAtab.setTextColor(Color.parseColor("#FFFFFF"));
				LSAtab.setBackgroundColor(Color.parseColor("#e0e0e0"));
				LSAtab.setTextColor(Color.parseColor("#383838"));
				break;

			case R.id.lplusclickbtn:
				// The current value is read back from the text view rather than the field, and a
				// view with empty text leaves l and both controls untouched.
				num = ledittext.getText().toString();
				if (num.length() > 0) {
					l = Integer.parseInt(num);
					// The increment is capped at 6. For example, 5 becomes 6, and the check below
					// then dims and disables plus.
					if (l < 6) {
						l = l + 1;
						ViewHelper.appendIntAndSetText(new StringBuilder(), l, ledittext);
					}
					if (l >= 6) {
						ResourceUtil.setBackgroundCompat(lplusBtn, plusBitmapDull);
						lplusclickbtn.setEnabled(false);
					}
					else {
						ResourceUtil.setBackgroundCompat(lplusBtn, plusBitmap);
						lplusclickbtn.setEnabled(true);
					}
					
					// Any value above 1 re-enables minus and paints it opaque white, so after the
					// first increment from 1 the minus control becomes usable.
					if (l > 1) {
						drawRect(lminusBtn, "#FFFFFF", 0);
						lminusclickbtn.setEnabled(true);
					}
					else {
						drawRect(lminusBtn, "#25FFFFFF", 0);
						lminusclickbtn.setEnabled(false);
					}
				}
				break;

			case R.id.lminusclickbtn:
				num = ledittext.getText().toString();
				if (num.length() > 0) {
					l = Integer.parseInt(num);
					// Decrement is bounded below by 1. For example, 2 becomes 1, which then dims
					// and disables minus, while plus is re-enabled because 1 is below 6.
					if (l > 1) {
						l = l - 1;
						ViewHelper.appendIntAndSetText(new StringBuilder(), l, ledittext);
					}
					if (l <= 1) {
						drawRect(lminusBtn, "#25FFFFFF", 0);
						lminusclickbtn.setEnabled(false);
					}
					else {
						drawRect(lminusBtn, "#FFFFFF", 0);
						lminusclickbtn.setEnabled(true);
					}
					
					if (l < 6) {
						ResourceUtil.setBackgroundCompat(lplusBtn, plusBitmap);
						lplusclickbtn.setEnabled(true);
					}
					else {
						ResourceUtil.setBackgroundCompat(lplusBtn, plusBitmapDull);
						lplusclickbtn.setEnabled(false);
					}
				}
				break;

			// Breadth uses the same 1 to 6 stepping and control updates as length.
			case R.id.bplusclickbtn:
				num = bedittext.getText().toString();
				if (num.length() > 0) {
					b = Integer.parseInt(num);
					if (b < 6) {
						b = b + 1;
						ViewHelper.appendIntAndSetText(new StringBuilder(), b, bedittext);
					}
					if (b >= 6) {
						ResourceUtil.setBackgroundCompat(bplusBtn, plusBitmapDull);
						bplusclickbtn.setEnabled(false);
					}
					else {
						ResourceUtil.setBackgroundCompat(bplusBtn, plusBitmap);
						bplusclickbtn.setEnabled(true);
					}
					
					if (b > 1) {
						drawRect(bminusBtn, "#FFFFFF", 0);
						bminusclickbtn.setEnabled(true);
					}
					else {
						drawRect(bminusBtn, "#25FFFFFF", 0);
						bminusclickbtn.setEnabled(false);
					}
				}
				break;

			case R.id.bminusclickbtn:
				num = bedittext.getText().toString();
				if (num.length() > 0) {
					b = Integer.parseInt(num);
					if (b > 1) {
						b = b - 1;
						ViewHelper.appendIntAndSetText(new StringBuilder(), b, bedittext);
					}
					if (b <= 1) {
						drawRect(bminusBtn, "#25FFFFFF", 0);
						bminusclickbtn.setEnabled(false);
					}
					else {
						drawRect(bminusBtn, "#FFFFFF", 0);
						bminusclickbtn.setEnabled(true);
					}
					
					if (b < 6) {
						ResourceUtil.setBackgroundCompat(bplusBtn, plusBitmap);
						bplusclickbtn.setEnabled(true);
					}
					else {
						ResourceUtil.setBackgroundCompat(bplusBtn, plusBitmapDull);
						bplusclickbtn.setEnabled(false);
					}
				}
				break;

			// Height uses the same 1 to 6 stepping and control updates as length.
			case R.id.hplusclickbtn:
				num = hedittext.getText().toString();
				if (num.length() > 0) {
					h = Integer.parseInt(num);
					if (h < 6) {
						h = h + 1;
						ViewHelper.appendIntAndSetText(new StringBuilder(), h, hedittext);
					}
					if (h >= 6) {
						ResourceUtil.setBackgroundCompat(hplusBtn, plusBitmapDull);
						hplusclickbtn.setEnabled(false);
					}
					else {
						ResourceUtil.setBackgroundCompat(hplusBtn, plusBitmap);
						hplusclickbtn.setEnabled(true);
					}
					
					if (h > 1) {
						drawRect(hminusBtn, "#FFFFFF", 0);
						hminusclickbtn.setEnabled(true);
					}
					else {
						drawRect(hminusBtn, "#25FFFFFF", 0);
						hminusclickbtn.setEnabled(false);
					}
				}
				break;

			case R.id.hminusclickbtn:
				num = hedittext.getText().toString();
				if (num.length() > 0) {
					h = Integer.parseInt(num);
					if (h > 1) {
						h = h - 1;
						ViewHelper.appendIntAndSetText(new StringBuilder(), h, hedittext);
					}
					if (h <= 1) {
						drawRect(hminusBtn, "#25FFFFFF", 0);
						hminusclickbtn.setEnabled(false);
					}
					else {
						drawRect(hminusBtn, "#FFFFFF", 0);
						hminusclickbtn.setEnabled(true);
					}
					
					if (h < 6) {
						ResourceUtil.setBackgroundCompat(hplusBtn, plusBitmap);
						hplusclickbtn.setEnabled(true);
					}
					else {
						ResourceUtil.setBackgroundCompat(hplusBtn, plusBitmapDull);
						hplusclickbtn.setEnabled(false);
					}
				}
				break;

			default:
				return;
		}
		calculateSurfaceArea();
		
	}
	/**
	 * Swaps a view's background to a pressed image on touch down and back to the normal image on
	 * touch up.
	 */
	class buttonTouchListener implements View.OnTouchListener {

		public buttonTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					ResourceUtil.setBackgroundCompat(
							v,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_03_04")));
					break;
				case MotionEvent.ACTION_UP:
					ResourceUtil.setBackgroundCompat(
							v,
							new BitmapDrawable(getResources(), ResourceUtil
									.getPngBitmap("t1_03_03")));
					break;
				default:
					return false;
			}
			// Returning false leaves the event unconsumed, so the view's own click handling still
			// receives the touch.
			return false;
		}
	}
	
}
