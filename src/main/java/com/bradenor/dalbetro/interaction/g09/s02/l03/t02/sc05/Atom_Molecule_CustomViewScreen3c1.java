/*
 * Builds a two-question yes/no screen in which answering reveals a detail and then locks the row.
 * The constructor inflates the layout, wires a next button and the navigation boxes to
 * ResourceUtil state requests, sets default drawables on the answer buttons and adds two filled
 * DrawComponents dots to mainLay. For an answer tap, onClick highlights the choice and slides in
 * that row's detail. 400 ms later it recolours the row's Yes and No buttons and disables both.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc05;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3c1 extends
        DisposableRelativeLayout implements View.OnClickListener {
    public RelativeLayout rootContainer;
    public Context ctx;
    public RelativeLayout[] boxLay;
    public int[] boxId = {
    		R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5,
    		};
    public int[] txtVwsId = { R.id.YesTxt1, R.id.YesTxt2, 
    		R.id.NoTxt1, R.id.NoTxt2};
    public TextView[] textVws;

    public Atom_Molecule_CustomViewScreen3c1(Context context) {
        super(context);
        	this.ctx = context;
        	LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	rootContainer = (RelativeLayout) inflater.inflate(
                R.layout.cbse_g09_s02_l03_t05_sc03c1,
                null);
        	addView(rootContainer);
        	
        	((RelativeLayout)findViewById(R.id.nextBtn)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					ResourceUtil.requestStateW(1);
				}
			});
        	
        	boxLay = new RelativeLayout[boxId.length];

        	for (int i = 0; i < boxId.length; i++) {
        		boxLay[i] = (RelativeLayout) findViewById(boxId[i]);
        		// Box index 2 gets no drawable or listener, and onClick has no branch for it.
        		if(i != 2){
					boxLay[i].getChildAt(0).setBackground(
							ResourceUtil.createColorStateDrawable("#00acc1",
									"#cfd8dc", 0f));
					boxLay[i].getChildAt(0).setOnClickListener(this);
        		}
        	}
        	
            textVws = new TextView[txtVwsId.length];
            for(int i = 0; i < txtVwsId.length; i++) {
            	textVws[i] = (TextView) findViewById(txtVwsId[i]);
            	// The order is Yes1, Yes2, No1, No2, so i < 2 gives the Yes buttons the lighter
            	// default.
            	textVws[i].setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", i < 2 ? "#78909c" : "#607984", 0f));
				textVws[i].setOnClickListener(this);
            }
            // Positions are in dp and are converted when drawing. The two dots sit 50 dp apart at
            // the same height, with a 10 dp radius and full opacity.
            createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#006064"),
            		new int[]{455, 510}, 10, 255, 2, true);
            createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay), Color.parseColor("#828282"), 
            		new int[]{505, 510}, 10, 255, 2, true);
            ResourceUtil.forceGcAndNotify();
    }
    
    private void originalColor(int id1, int id2){
    	ViewHelper.setBackgroundAndFindView("#00b8d4", "#78909c", 0f, findViewById(id1), this, id2)
    			.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#607984", 0f));
    }
    
	/**
	 * Adds a new DrawComponents to rootLay and returns it, always with the type "circle".
	 */
	public DrawComponents createCircle(Context context, RelativeLayout rootLay, 
			int color, int[] position, int pixelsRadius, int alpha, int strokeWidthInDp, 
			boolean isCircle){
	        	DrawComponents vw = new DrawComponents(context,  color, 
	        			position, pixelsRadius, alpha, strokeWidthInDp, isCircle, "circle");
	        	rootLay.addView(vw);
	        	return vw;
	}
	
	/**
	 * arcStartPt holds x and y and radius holds a size, all in dp and converted on each draw.
	 */
	public class DrawComponents extends View {
        public Paint circlePaint;
        public int[] arcStartPt;
        public int radius;
        public String type;

        public DrawComponents(Context context, int color, int[] arcStartPt,
                				int pixelSize, int alpha, int strokeWidth,
                				boolean isCircle, String type) {
            super(context);
            circlePaint = new Paint();
        	circlePaint.setColor(color);
    		circlePaint.setAntiAlias(true);
    		this.type = type;
    		
    		this.arcStartPt = arcStartPt;
    		this.radius = pixelSize;
    		
    		// Filled circles take the given alpha. Outlines take a stroke width in dp and keep the
    		// colour's own alpha.
    		if(isCircle){
    			circlePaint.setStyle(Paint.Style.FILL);
    			circlePaint.setAlpha(alpha);
    		} else {
    			circlePaint.setStyle(Paint.Style.STROKE);
    			circlePaint.setStrokeWidth(ResourceUtil
						.getDpAsPixelX(strokeWidth));
    		}

    		this.arcStartPt = arcStartPt;
    		this.radius = pixelSize;
			
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
			// x and the radius go through getDpAsPixelX and y through getPixelsForDpX.
			canvas.drawCircle(
					ResourceUtil.getDpAsPixelX(arcStartPt[0]), 
					ResourceUtil.getPixelsForDpX(arcStartPt[1]), 
					ResourceUtil.getDpAsPixelX(radius), circlePaint);
        }
    }
    
        @Override
        public void onClick(View v) {
        	// Box 0 requests X state 3, and boxes 1, 3 and 4 request W states -2, 2 and 3.
        	if (v == boxLay[0].getChildAt(0)) {
				ResourceUtil.requestStateX(3);
			} else if (v == boxLay[1].getChildAt(0)) {
				ResourceUtil.requestStateW(-2);
			}else if (v == boxLay[3].getChildAt(0)) {
				ResourceUtil.requestStateW(2);
			} else if (v == boxLay[4].getChildAt(0)) {
				ResourceUtil.requestStateW(3);
			}

        	if(v.getId() == R.id.YesTxt1 || v.getId() == R.id.NoTxt1){
        		originalColor(R.id.YesTxt1, R.id.NoTxt1);
        		v.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0f));
        		// The detail is made visible before animating so that its fade and 15 dp upward
        		// slide are drawn.
        		findViewById(R.id.detail1).setVisibility(View.VISIBLE);
        		Animations.transFadeView(findViewById(R.id.detail1), 0f, 1f, 0, 
        				ResourceUtil.getPixelsForDpX(15), 0, 0, 300, 200, true);
				// Runs on the UI thread 400 ms later. It gives Yes #00744c and No #ef5350
				// whichever was chosen, replacing the highlight, and stops both from taking
				// clicks. A second tap within that window posts another runnable with the same
				// effect.
				postDelayed(new Runnable() {
					
					@Override
					public void run() {
		        		findViewById(R.id.YesTxt1).setBackgroundColor(Color.parseColor("#00744c"));
		        		findViewById(R.id.NoTxt1).setBackgroundColor(Color.parseColor("#ef5350"));
		        		findViewById(R.id.YesTxt1).setClickable(false);
		        		findViewById(R.id.NoTxt1).setClickable(false);
					}
				}, 400);
        	}
        	if(v.getId() == R.id.YesTxt2 || v.getId() == R.id.NoTxt2){
        		originalColor(R.id.YesTxt2, R.id.NoTxt2);
        		v.setBackground(ResourceUtil.createColorStateDrawable("#00b8d4", "#263238", 0f));
        		findViewById(R.id.detail2).setVisibility(View.VISIBLE);
        		Animations.transFadeView(findViewById(R.id.detail2), 0f, 1f, 0, 
        				ResourceUtil.getPixelsForDpX(15), 0, 0, 300, 200, true);
				postDelayed(new Runnable() {
					
					@Override
					public void run() {
						findViewById(R.id.YesTxt2)
								.setBackgroundColor(Color.parseColor("#00744c"));
						findViewById(R.id.NoTxt2)
								.setBackgroundColor(Color.parseColor("#ef5350"));
						findViewById(R.id.YesTxt2).setClickable(false);
						findViewById(R.id.NoTxt2).setClickable(false);

					}
				}, 400);
        	}
        }
}
