/*
 * Shows a water molecule screen. The constructor inflates the layout, writes H2O with a subscript
 * into a row label and the header, and draws four small filled dots on the main layout, the first
 * in a different colour from the other three. Tapping the popup icon shows a periodic table panel
 * and its close button, and tapping close hides both again. A narration clip starts when the
 * screen is built.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc09;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewT3Screen1a extends DisposableRelativeLayout implements
		View.OnClickListener {
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public TextView headerTxtVw, h2oTxtVw;

	public ImageView popupIcon, popupClose;

	public Context ctx;

	public Atom_Molecule_CustomViewT3Screen1a(Context ctx) {
		super(ctx);

		this.ctx = ctx;

		mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l03_t03_sc01a,
				null);
		this.addView(rootContainer);

		headerTxtVw = (TextView) rootContainer.findViewById(R.id.headerTxt);
		h2oTxtVw = (TextView) rootContainer.findViewById(R.id.rowh2o);

		// Html.fromHtml turns the sub and small tags into spans, so the 2 is lowered and shrunk
		// twice by the nested small tags.
		h2oTxtVw.setText(Html.fromHtml("H<sub><small><small>2</small></small></sub>O"));

		// The returned view is cast to ImageView and serves as the popup opener; the cast fails if
		// that view has another type.
		popupIcon = (ImageView) ViewHelper.setHtmlTextAndFindView("Water<br/>H<sub><small><small>2</small></small></sub>O",
				headerTxtVw, this, R.id.popupIcon);

		popupClose = (ImageView) findViewById(R.id.popupClose);

		// Both views share this listener, and onClick tells them apart by id.
		popupIcon.setOnClickListener(this);
		popupClose.setOnClickListener(this);

		// Draws four fully opaque dots of radius 10 px in one row at 520 dp, centred at x = 430,
		// 470, 510 and 550 dp, 40 dp apart. The stroke width of 2 has no effect because the dots
		// are filled.
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#006064"),
				new int[] { ResourceUtil.getDpAsPixelX(430), ResourceUtil.getPixelsForDpX(520) },
				10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"),
				new int[] { ResourceUtil.getDpAsPixelX(470), ResourceUtil.getPixelsForDpX(520) },
				10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"),
				new int[] { ResourceUtil.getDpAsPixelX(510), ResourceUtil.getPixelsForDpX(520) },
				10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"),
				new int[] { ResourceUtil.getDpAsPixelX(550), ResourceUtil.getPixelsForDpX(520) },
				10, 255, 2, true);
		playAudio("cbse_g09_s02_l03_sct3_1_1a1");

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Each call adds another child view to rootCon and returns it.
	 */
	public DrawComponents createCircle(Context ctx, RelativeLayout rootCon, int color,
			int[] arcStartPt, int radius, int alpha, int sWidth, boolean isFill) {

		DrawComponents dc = new DrawComponents(ctx, color, arcStartPt, radius, alpha, sWidth,
				isFill, "circle");

		rootCon.addView(dc);

		return dc;
	}

	/**
	 * As an inner class, each instance holds a reference to the enclosing screen. The centre and
	 * radius are pixels measured from this view's own top-left corner.
	 */
	public class DrawComponents extends View {
		public Paint circlePaint = new Paint();

		public int[] arcStartPt;
		public int radius;

		public String type;

		public DrawComponents(Context context, int circleColor, int[] arcStartPt, int radius,
				int opaque, int strokeSize, boolean isFill, String type) {
			super(context);

			circlePaint.setColor(circleColor);
			circlePaint.setAntiAlias(true);
			this.type = type;

			this.arcStartPt = arcStartPt;
			this.radius = radius;

			// A filled paint takes the given alpha (0 to 255) and ignores strokeSize. A stroked
			// paint takes strokeSize and keeps the colour's own alpha.
			if (isFill) {
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(opaque);
			} else {
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(strokeSize);
			}

			this.arcStartPt = arcStartPt;
			this.radius = radius;
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Only the type "circle" draws anything; any other type leaves the view empty.
			if (this.type.equals("circle")) {
				canvas.drawCircle(arcStartPt[0], arcStartPt[1], radius, circlePaint);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.popupIcon:
			findViewById(R.id.periodicTable).setVisibility(View.VISIBLE);
			findViewById(R.id.popupClose).setVisibility(View.VISIBLE);
			break;
		// INVISIBLE hides the panel but keeps its space in the layout, so other views do not
		// shift.
		case R.id.popupClose:
			findViewById(R.id.periodicTable).setVisibility(View.INVISIBLE);
			findViewById(R.id.popupClose).setVisibility(View.INVISIBLE);
			break;

		}

	}

	/**
	 * Plays the named clip through ResourceUtil with a completion listener that does nothing, so
	 * no step follows the clip's end.
	 */
	public void playAudio(String fileName) {
		ResourceUtil.playAudio(fileName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
			}
		});
	}

}
