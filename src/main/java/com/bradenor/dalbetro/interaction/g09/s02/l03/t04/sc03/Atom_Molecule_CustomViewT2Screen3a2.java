/*
 * A screen layout that inflates a molecular-mass table for carbon dioxide and fills its headings
 * with HTML subscript text. It also draws four dot markers and schedules pink-box blinks and text
 * fade-ins at one-second steps. The correctString fields and answer hold the worked figures for
 * the compound shown. forAmmonia, forGlucose and forMethane rewrite those fields and the table
 * labels for another compound. DrawComponents is a View that paints one filled or stroked circle,
 * and createCircle builds one and adds it to a given layout.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc03;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewT2Screen3a2 extends DisposableRelativeLayout {

	public TextView editedAnswer;
	public TextView editedshowTxt2;
	public String modStr = "";
	public String correctString1q2 = "(1)x(12u)";
	public String correctString2q2 = "(4)x(1u)";
	public String correctString1q3 = "(1)x(14u)";
	public String correctString2q3 = "(3)x(1u)";
	public String correctString1q4 = "(6)x(16u)";
	public String correctString2q4 = "(12)x(1u)";
	public String correctString3q4 = "(6)x(16u)";
	public String answer = "16u";
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public Context ctx;
	public int counterClick = 0;
	/**
	 * Static, so one value is shared by every instance of this screen.
	 */
	public static int cursorPos;
	public RelativeLayout tableRel;
	public RelativeLayout backRL, enterRL, keypadLayout;
	public TextView calculateTxt1, editedCalculateTxt;
	public boolean q1, q2;
	public TextView headerTxt;
	public TextView chemicalName;
	public TextView molecularName1;
	public TextView molecularName2;
	public TextView atomNo1;
	public TextView atomNo2;
	public TextView atomMass1;
	public TextView atomMass2;
	public TextView editedTxt1;
	public ImageView popupIcon;
	public ImageView popupClose;

	@SuppressWarnings("deprecation")
	public Atom_Molecule_CustomViewT2Screen3a2(Context context) {
		super(context);
		this.ctx = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g09_s02_l03_t02_sc03a2, null);
		this.addView(rootContainer);

		tableRel = (RelativeLayout) rootContainer.findViewById(R.id.tableLay);

		headerTxt = (TextView) findViewById(R.id.headerTxtCo2);
		editedAnswer = (TextView) ViewHelper.setHtmlTextAndFindView(
				"Carbon Dioxide (CO<sub><small>2</small></sub>)",
				headerTxt, this, R.id.editedAnswer);

		chemicalName = (TextView) findViewById(R.id.chemicalName);
		molecularName1 = (TextView) ViewHelper.setHtmlTextAndFindView(
				"CO<sub>2<sub>",
				chemicalName, this, R.id.molecularName1);

		molecularName2 = (TextView) findViewById(R.id.molecularName2);

		atomNo1 = (TextView) findViewById(R.id.atomNo1);
		atomNo2 = (TextView) findViewById(R.id.atomNo2);
		atomMass1 = (TextView) findViewById(R.id.atomMass1);
		atomMass2 = (TextView) findViewById(R.id.atomMass2);

		editedTxt1 = (TextView) ViewHelper.setHtmlTextAndFindView(
				"Molecular mass\nof CO<sub><small>2</small></sub>",
				(TextView) findViewById(R.id.txt1), this, R.id.editedTxt1);

		popupIcon = (ImageView) ViewHelper.setHtmlTextAndFindView(
				"Molecular mass\nof CO<sub><small>2</small></sub>",
				editedTxt1, this, R.id.popupIcon);
		popupClose = (ImageView) findViewById(R.id.popupClose);

		// The four dots sit 40 dp apart on one row (x 430, 470, 510, 550 at y 520), each with
		// radius 10 and full alpha. Only the second uses a different colour.
		createCircle(ctx, (RelativeLayout) findViewById(R.id.relmain),
				Color.parseColor("#828282"), (new int[] { 430, 520 }), 10, 255,
				2, true);

		createCircle(ctx, (RelativeLayout) findViewById(R.id.relmain),
				Color.parseColor("#006064"), (new int[] { 470, 520 }), 10, 255,
				2, true);

		createCircle(ctx, (RelativeLayout) findViewById(R.id.relmain),
				Color.parseColor("#828282"), (new int[] { 510, 520 }), 10, 255,
				2, true);

		createCircle(ctx, (RelativeLayout) findViewById(R.id.relmain),
				Color.parseColor("#828282"), (new int[] { 550, 520 }), 10, 255,
				2, true);

		// Each blink has i = 1 and END_LIMIT = 1, so it runs once. It fades in over 200 ms at its
		// offset, then fades out at offset + 1000. For example, tablePinkBox2 appears at 2000 ms
		// and fades out from 3000 ms.
		Animations.blinkEffect(findViewById(R.id.tablePinkBox1), 1000, 1, 1,
				200, 1000);
		Animations.blinkEffect(findViewById(R.id.tablePinkBox2), 2000, 1, 1,
				200, 1000);
		Animations.blinkEffect(findViewById(R.id.tablePinkBox3), 3000, 1, 1,
				200, 1000);
		Animations.blinkEffect(findViewById(R.id.tablePinkBox4), 4000, 1, 1,
				200, 1000);
		// The text boxes use an offset1 of 2000, so they stay lit a second longer than the table
		// boxes.
		Animations.blinkEffect(findViewById(R.id.txtPinkBox1), 1000, 1, 1, 200,
				2000);
		// Each fadeView call makes its text VISIBLE at once. The 200 ms fade-ins follow at 1000,
		// 2000, 3000, 4000 and 5000 ms.
		Animations.fadeView(findViewById(R.id.txt3), 0, 1, 200, 1000);
		Animations.fadeView(findViewById(R.id.txt4), 0, 1, 200, 2000);
		Animations
				.blinkEffect(findViewById(R.id.txtPinkBox2), 3000, 1, 1, 200, 2000);
		Animations.fadeView(findViewById(R.id.txt6), 0, 1, 200, 3000);
		Animations.fadeView(findViewById(R.id.txt7), 0, 1, 200, 4000);
		Animations.fadeView(findViewById(R.id.txt9), 0, 1, 200, 5000);

		
		ResourceUtil.forceGcAndNotify();
	}
	

	/**
	 * The expected strings use "*" here, where the field defaults use "x". The answer matches the
	 * parts: 1 × 14u + 3 × 1u = 17u.
	 */
	private void forAmmonia() {
		correctString1q2 = "(1)*(14u)";
		correctString2q2 = "(3)*(1u)";
		
		answer = "17u";
		
		chemicalName.setText(Html.fromHtml("NH<sub>3</sub>"));
		molecularName1.setText("Nitrogen");
		atomNo1.setText("1");
		atomMass1.setText("14u");
		
		molecularName2.setText("Hydrogen");
		atomNo2.setText("3");
		atomMass2.setText("1u");
		
		editedTxt1.setText(Html.fromHtml("Molecular mass\nof NH<sub>3</sub>"));
		
		headerTxt.setText(Html.fromHtml("Ammonia (NH<sub>3</sub>)"));
	}

	/**
	 * The answer is 6 × 12u + 12 × 1u + 6 × 16u = 72 + 12 + 96 = 180u. The fourth row and
	 * editedTxt4 are shown for the third element.
	 */
	private void forGlucose() {
		correctString1q2 = "(6)*(12u)";
		correctString2q2 = "(12)*(1u)";
		correctString1q4 = "(6)*(16u)";
		
		answer = "180u";	
		
		ViewHelper.setChildVisibility(this, R.id.row4, 0, R.id.editedBox3, 0);
		findViewById(R.id.editedTxt4).setVisibility(View.VISIBLE);
		
		chemicalName.setText(Html.fromHtml("C<sub>6</sub>H<sub>12</sub>O<sub>6</sub>"));
		molecularName1.setText("Carbon");
		atomNo1.setText("6");
		atomMass1.setText("12u");
	
		molecularName2.setText("Hydrogen");
		atomNo2.setText("12");
		atomMass2.setText("1u");
	
		editedTxt1.setText(Html.fromHtml("Molecular mass\nof C<sub>6</sub>H<sub>12</sub>O<sub>6</sub>"));
		
		headerTxt.setText(Html.fromHtml("Glucose (C<sub>6</sub>H<sub>12</sub>O<sub>6</sub>)"));
	}





	/**
	 * Only the hydrogen row and the labels change. The answer, the expected strings and the first
	 * element row keep their earlier values.
	 */
	private void forMethane() {
		chemicalName.setText(Html.fromHtml("CH<sub>4</sub>"));
		molecularName2.setText("Hydrogen");
		atomNo2.setText("4");
		atomMass2.setText("1u");
		
		
		editedTxt1.setText(Html.fromHtml("Molecular mass\nof CH<sub>4</sub>"));
		
		headerTxt.setText(Html.fromHtml("Methane (CH<sub>4</sub>)"));
	}



	/**
	 * It draws only when type is "circle"; any other type paints nothing. arcStartPt holds x at
	 * index 0 and y at index 1, in dp, and needs at least two entries.
	 */
	public class DrawComponents extends View {
		public Paint circlePaint = new Paint();
		public String type;
		public int[] arcStartPt;
		public int radius;

		public DrawComponents(Context context, int colorAndStyle,
				int[] arcStartPt, int raduis, int alpha, int strokeWidth,
				boolean fill, String type) {
			super(context);
			circlePaint.setColor(colorAndStyle);
			circlePaint.setAntiAlias(true);

			this.type = type;

			this.arcStartPt = arcStartPt;
			this.radius = raduis;
			// Alpha is applied only to filled circles, and stroke width only to outlined ones.
			if (fill) {
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(alpha);
			} else {
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint
						.setStrokeWidth(ResourceUtil.getDpAsPixelX(strokeWidth));
			}

			this.arcStartPt = arcStartPt;
			this.radius = raduis;
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			if (type.equals("circle")) {
				canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]),
						ResourceUtil.getPixelsForDpX(arcStartPt[1]),
						ResourceUtil.getDpAsPixelX(radius), circlePaint);
			}
		}

	}

	/**
	 * Returns the new view so a caller can keep it. The constructor ignores the return value.
	 */
	public DrawComponents createCircle(Context ctx, RelativeLayout target,
			int colorArcStyle, int[] arcStartPt, int radius, int alpha,
			int borderSize, boolean fill) {
		DrawComponents drawCirle = new DrawComponents(ctx, colorArcStyle,
				arcStartPt, radius, alpha, borderSize, fill, "circle");
		target.addView(drawCirle);

		return drawCirle;
	}

}
