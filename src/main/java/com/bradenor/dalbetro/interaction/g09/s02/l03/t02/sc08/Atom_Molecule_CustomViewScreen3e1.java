/*
 * Interactive screen: it inflates its layout into itself, wires a next button and four navigation
 * boxes to ResourceUtil state requests, and runs a three-statement yes/no exercise. The statement
 * rows slide in one after another, and the submit button fades in last. Every click goes through
 * one onClick. Picking an answer marks that statement as answered, and once all three are
 * answered, submit disables the answers and recolours them. Two small filled circles are drawn on
 * the main layout through the inner DrawComponents view.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc08;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3e1
extends DisposableRelativeLayout
implements View.OnClickListener{

	/**
	 * Only the first four boxes get a background and click listener; box5 at index 4 is looked up
	 * but left alone.
	 */
	public int[] boxId = {R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5};
	public RelativeLayout[] boxLay;
	public RelativeLayout rootContainer;
	/**
	 * Index order matters: 0 is submit, 1–3 the Yes options, and 4–6 the No options; the
	 * constructor and the submit branch of onClick colour by these indices.
	 */
	public int[] txtVwsId = {R.id.submitBtn, R.id.YesTxt1, R.id.YesTxt2, R.id.YesTxt3, R.id.NoTxt1, R.id.NoTxt2, R.id.NoTxt3};
	public TextView[] textVws;
	public Context ctx;
	/**
	 * One flag per statement, set by its first answer and never cleared in this class, so submit
	 * stays armed after all three are set.
	 */
	public boolean click1, click2, click3;
	

	public Atom_Molecule_CustomViewScreen3e1(Context context) {
		super(context);
		
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the root's layout_ attributes. The findViewById calls
		// below work only because this layout is added to the view first.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l03_t05_sc03e1, null);
		addView(rootContainer);
		
		RelativeLayout next = (RelativeLayout) findViewById(R.id.nextBtn);
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(1);
				
			}
		});
		
		boxLay = new RelativeLayout[boxId.length];
		for(int i = 0; i < boxId.length; i++){
			boxLay[i] =	(RelativeLayout) findViewById(boxId[i]);
			if(i != 4){
				boxLay[i].getChildAt(0).setBackground(ResourceUtil.createColorStateDrawable("#00acc1", "#cfd8dc", 0));
				boxLay[i].getChildAt(0).setOnClickListener(this);
			}
		}
		
		textVws = new TextView[txtVwsId.length];
		for(int i = 0; i < txtVwsId.length; i++){
			textVws[i] = (TextView) findViewById(txtVwsId[i]);
			// Indices 0–3 (submit and the Yes options) get one colour; the No options get another,
			// matching the colours originalColor restores.
			if(i < 4)
				textVws[i].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#78909c", 0));	
			else
				textVws[i].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#607984", 0));
			textVws[i].setOnClickListener(this);;
		}
		
		// Two 10 dp opaque filled circles, 50 dp apart horizontally; coordinates are dp and are
		// converted when drawn.
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#006064"), new int[] {455, 510}, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"), new int[] {505, 510}, 10, 255, 2, true);

		// Statements slide in from 20 dp left and answers from 20 dp right, 300 ms each. Rows
		// start at 700, 1500 and 2300 ms, so the last one ends at 2600 ms, exactly when the submit
		// fade begins.
		Animations.transFadeView(findViewById(R.id.statement1), 0, 1, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 700, true);
		Animations.transFadeView(findViewById(R.id.YesTxt1), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 700, true);
		Animations.transFadeView(findViewById(R.id.NoTxt1), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 700, true);

		Animations.transFadeView(findViewById(R.id.statement2), 0, 1, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 1500, true);
		Animations.transFadeView(findViewById(R.id.YesTxt2), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 1500, true);
		Animations.transFadeView(findViewById(R.id.NoTxt2), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 1500, true);

		Animations.transFadeView(findViewById(R.id.statement3), 0, 1, ResourceUtil.getDpAsPixelX(-20), 0, 0, 0, 300, 2300, true);
		Animations.transFadeView(findViewById(R.id.YesTxt3), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 2300, true);
		Animations.transFadeView(findViewById(R.id.NoTxt3), 0, 1, ResourceUtil.getDpAsPixelX(20), 0, 0, 0, 300, 2300, true);		

		Animations.fadeView(textVws[0], 0, 1, 300, 2600);
		ResourceUtil.forceGcAndNotify();
	}

	public DrawComponents createCircle(Context context, RelativeLayout rl, int color, int[] arcStartPt, int radius, int alpha, int resizePaddingVal, boolean fillTypeBoolean){
		DrawComponents d = new DrawComponents(context, color, arcStartPt, radius, alpha, resizePaddingVal, fillTypeBoolean, "circle");
		rl.addView(d);

		return d;
	}
	
	// Resets both answer options of a statement to their default backgrounds
	private void originalColor(int id1, int id2){
		ViewHelper.setBackgroundAndFindView("#00b8d4", "#78909c", 0, findViewById(id1), this, id2).setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#607984", 0));
	}

	@Override
	public void onClick(View v) {
		// Identity checks against each box's first child; each of the four boxes requests its own
		// state value.
		if(v == boxLay[0].getChildAt(0)){
			Integer value = 6;
			ResourceUtil.requestStateX(value);
		}else if(v == boxLay[1].getChildAt(0)){
			Integer value = 5;
			ResourceUtil.requestStateX(value);
		}else if(v == boxLay[2].getChildAt(0)){
			Integer value = 3;
			ResourceUtil.requestStateX(value);
		}else if(v == boxLay[3].getChildAt(0)){
			Integer value = 1;
			ResourceUtil.requestStateX(value);
		}
		
		// Choosing Yes or No resets both options of that statement first, so only the latest
		// choice stays highlighted.
		if(v.getId() == R.id.YesTxt1 || v.getId() == R.id.NoTxt1){
			originalColor(R.id.YesTxt1, R.id.NoTxt1);
			v.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0));
			click1 = true;
		}
		
		if(v.getId() == R.id.YesTxt2 || v.getId() == R.id.NoTxt2){
			originalColor(R.id.YesTxt2, R.id.NoTxt2);
			v.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0));
			click2 = true;
		}
		
		if(v.getId() == R.id.YesTxt3 || v.getId() == R.id.NoTxt3){
			originalColor(R.id.YesTxt3, R.id.NoTxt3);
			v.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0));
			click3 = true;
		}
		
		
		// Submit changes colour once all three are answered. A submit click before then falls
		// through every branch and does nothing.
		if(click1 && click2 && click3){
			textVws[0].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#e53935", 0));
			
			if(v.getId() == R.id.submitBtn){
				v.setEnabled(false);
				
				// Disables every answer. YesTxt1, YesTxt3 and NoTxt2 (indices 1, 3, 5) get their
				// own colour; the rest return to the Yes default colour.
				for(int i = 1; i < txtVwsId.length; i++){
					textVws[i].setEnabled(false);
					
					if(i < 7){
						if(i == 1 || i == 3 || i == 5)
							textVws[i].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#00744c", 0));
						else
							textVws[i].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#78909c", 0));	
					}
				}
				// Submit itself is disabled and gets its two colours in swapped order.
				textVws[0].setBackground(ResourceUtil.createColorStateDrawable("#e53935", "#00b8d4", 0));
			}
		}
	}
	
	/**
	 * Draws a single shape chosen by type; only "circle" draws anything. Position and radius are
	 * kept in dp and converted at draw time.
	 */
	public class DrawComponents extends View{
		public Paint circlePaint;
		public int radius;
		public int[] arcStartPt;
		public String type;

		public DrawComponents(Context context, int color, int[] ctrPt,
				int radius, int alpha, int padding, boolean fillTypeBoolean, String type) {
			super(context);
			circlePaint = new Paint();
			circlePaint.setColor(color);
			circlePaint.setAntiAlias(true);
			this.type = type;

			this.arcStartPt = ctrPt;
			this.radius = radius;	

			// Filled shapes use the given alpha. Stroked ones ignore it and use padding, converted
			// from dp, as the stroke width.
			if(fillTypeBoolean){
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(alpha);
			}
			else{
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(padding));		
			}

			this.arcStartPt = ctrPt;
			this.radius = radius;	
		}


		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if(type.equals("circle")){
				canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]), ResourceUtil.getPixelsForDpX(arcStartPt[1]), ResourceUtil.getDpAsPixelX(radius), circlePaint);
			}
		}
		
	}

}
