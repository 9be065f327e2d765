/*
 * Sets up one screen about water in the constructor. It inflates a layout, fills the header and
 * popup icon from HTML strings, reveals the parts on a timed schedule and draws four dots. After
 * that, onClick is the only behaviour: the popup icon scales a periodic table in, and the close
 * button scales it out.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewT2Screen3a1  extends DisposableRelativeLayout implements View.OnClickListener{

	
	public Context ctx;
	public RelativeLayout rootContainer;
	public LayoutInflater mInflater;
	public ImageView popupIcon, popupClose;
	
	public Atom_Molecule_CustomViewT2Screen3a1(Context context) {
		super(context);
		ctx=context;
		
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the root's XML layout params. The lookups below only
		// work after this addView.
		rootContainer = (RelativeLayout)mInflater.inflate(R.layout.cbse_g09_s02_l03_t02_sc03a1, null);
		addView(rootContainer);
		
		String compoundText = "Water (H<sub>2</sub>O)";
		TextView headerTxt = (TextView)ViewHelper.setHtmlTextAndFindView(compoundText, (TextView)findViewById(R.id.headerTxt), this, R.id.compoundName);
		compoundText = "H<sub><font size=.1>2</font></sub>O";
		popupIcon = (ImageView)ViewHelper.setHtmlTextAndFindView(compoundText, headerTxt, this, R.id.popupIcon);
		popupClose = (ImageView)findViewById(R.id.popupClose);
		
		popupIcon.setOnClickListener(this);
		popupClose.setOnClickListener(this);
		
		// The parts appear in stages: the main layout at 300 ms, then the header sliding down 20
		// into place at 500. Rows follow at 1000, 1500 and 2000, with row2 entering from the left
		// and row3 from the right. The four text blocks appear every 500 ms from 3000 to 4500.
		Animations.fadeView(findViewById(R.id.mainLay), 0, 1, 200, 300);
		Animations.transFadeView(findViewById(R.id.headerTxt), 0,1, 0, ResourceUtil.getPixelsForDpX(-20), 0,0, 300, 500, true);
		Animations.fadeView(findViewById(R.id.row1), 0, 1, 300, 1000);
		Animations.transFadeView(findViewById(R.id.row2), 0,1, ResourceUtil.getDpAsPixelX(-50),0,0,0, 300, 1500, true);
		Animations.transFadeView(findViewById(R.id.row3), 0,1, ResourceUtil.getDpAsPixelX(50),0,0,0, 300, 2000, true);
		Animations.fadeView(findViewById(R.id.contentTxt1), 0, 1, 300, 3000);
		Animations.fadeView(findViewById(R.id.contentTxt2), 0, 1, 300, 3500);
		Animations.fadeView(findViewById(R.id.contentTxt3), 0, 1, 300, 4000);
		Animations.fadeView(findViewById(R.id.contentTxt4), 0, 1, 300, 4500);
		
		// Four opaque dots share y 520, spaced 40 apart in x, with radius 10; only the second has
		// a different colour. The values are converted to pixels at draw time.
		createCircle(ctx, (RelativeLayout)findViewById(R.id.mainLay), Color.parseColor("#828282"), new int[]{430, 520}, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout)findViewById(R.id.mainLay), Color.parseColor("#006064"), new int[]{470, 520}, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout)findViewById(R.id.mainLay), Color.parseColor("#828282"), new int[]{510, 520}, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout)findViewById(R.id.mainLay), Color.parseColor("#828282"), new int[]{550, 520}, 10, 255, 2, true);
	
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Always passes the type circle, which is the only type onDraw draws.
	 */
	public DrawComponents createCircle(Context ctx, RelativeLayout rootLay, int color, int []pos, int radius, int alpha, int strokeSize, boolean filledCircle){
		DrawComponents circle = new DrawComponents(ctx, color, pos, radius, alpha, strokeSize, filledCircle, "circle");
		rootLay.addView(circle);
		return circle;
	}
	
	public class DrawComponents extends View {
		public Paint circlePaint = new Paint();
		public int[] arcStartPt;
		public int radius;
		public String type;
		
		public DrawComponents(Context context, int color, int[] startPt, int radius, int alpha, int strokeSize, boolean filledCircle, String type) {
            super(context);

            circlePaint.setColor(color);
            circlePaint.setAntiAlias(true);
            this.type = type;
            arcStartPt = startPt;
            this.radius = radius;
            // The fill style uses alpha. The stroke style ignores alpha and uses strokeSize
            // converted from dp to pixels.
            if(filledCircle){
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setAlpha(alpha);
            }else{
            	circlePaint.setStyle(Paint.Style.STROKE);
            	circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(strokeSize));
            }
            arcStartPt = startPt;
            this.radius = radius;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Any other type draws nothing. The stored values are converted on every draw: x and
            // radius through getDpAsPixelX, y through getPixelsForDpX.
            if(type.equals("circle")){
            	canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]), ResourceUtil.getPixelsForDpX(arcStartPt[1]), ResourceUtil.getDpAsPixelX(radius), circlePaint);
            }
        }
    }
	
	@Override
	public void onClick(View v) {
		// The table grows from zero, pivoting at its bottom-right corner (1, 1 relative to
		// itself), while fading in over 200 ms. The close branch runs the same steps in reverse.
		if(v.getId()==R.id.popupIcon){
			int visibility = View.VISIBLE;
			Animations.scaleFade(findViewById(R.id.periodicTable), 0.0F, 1.0F, 0.0F, 1.0F, 1f, 1f, 0, 1, 200, 0);   
			findViewById(R.id.periodicTable).setVisibility(visibility);
			findViewById(R.id.popupClose).setVisibility(visibility);
		}else if(v.getId()==R.id.popupClose){
			int visibility = View.INVISIBLE;
			Animations.scaleFade(findViewById(R.id.periodicTable), 1.0F, 0.0F, 1.0F, 0.0F, 1f, 1f, 1, 0, 200, 0);   
			findViewById(R.id.periodicTable).setVisibility(visibility);
			findViewById(R.id.popupClose).setVisibility(visibility);
		}
	}
}
