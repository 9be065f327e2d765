/*
 * Builds one interactive screen that compares hydrogen and helium. The screen inflates its layout,
 * wires a back button and four navigation boxes to ResourceUtil state requests, and draws circles
 * and labels with the inner DrawComponents view. Tapping the hydrogen or helium circle grows and
 * fades in that element's pop-up layout through Animations.scaleFade, and tapping the pop-up hides
 * it again. The constructor also starts a narration clip through ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc06;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3c2 extends DisposableRelativeLayout implements View.OnClickListener 
{

	public RelativeLayout rootContainer;
	public RelativeLayout boxLay[];
	/**
	 * The order matters: onClick compares clicks against the first child of entries 0, 1, 3 and 4
	 * by index.
	 */
	public int boxId[] = {R.id.box1,R.id.box2,R.id.box3,R.id.box4,R.id.box5};
	/**
	 * All four layouts are made clickable, and onClick tells them apart by id.
	 */
	public int contentId[] = {R.id.hydrogenCircle,R.id.heliumCircle,R.id.hydrogenPopLay,R.id.heliumPopLay};
	public RelativeLayout contentLay[];
	public MediaPlayer mp;
	public Context ctx;
	
	public Atom_Molecule_CustomViewScreen3c2(Context context) {
		
		super(context);
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added, so it becomes this layout's only direct child
		// before any findViewById lookup below.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l03_t05_sc03c2, null);
		
		addView(rootContainer);
		
		
		RelativeLayout backBtn= (RelativeLayout)findViewById(R.id.backBtn);

		backBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				ResourceUtil.requestStateW(-1);
			}
		});
		
		contentLay = new RelativeLayout[contentId.length];
		boxLay = new RelativeLayout[boxId.length];
		
		for(int i=0; i< boxId.length; i++)
		{
			boxLay[i] = (RelativeLayout)findViewById(boxId[i]);
			// Box 2 gets neither a background nor a listener, so onClick never checks it.
			if(i!=2)
			{
				boxLay[i].getChildAt(0).setBackground(ResourceUtil.createColorStateDrawable("#00acc1", "#cfd8dc", 0));
				boxLay[i].getChildAt(0).setOnClickListener(this);
			}	
		}
		for(int i=0; i<contentId.length; i++)
		{
			contentLay[i] = (RelativeLayout)findViewById(contentId[i]);
			contentLay[i].setOnClickListener(this);
		}
		
		// Each pair draws a black 4 dp stroke at radius 50, then a grey fill at radius 49 added
		// after it, which is drawn on top. The stroke spans radii 48 to 52, so the fill hides its
		// inner part and leaves a ring from 49 to 52 visible.
		createCircle(ctx, (RelativeLayout)findViewById(R.id.innerCircle1), Color.BLACK, new int[]{76, 60}, 50, 255, 4, false);
		createCircle(ctx, (RelativeLayout)findViewById(R.id.innerCircle1), Color.parseColor("#d6d6d6"), new int[]{76, 60}, 49, 255, 2, true);
		createCircle(ctx, (RelativeLayout)findViewById(R.id.innerCircle2), Color.BLACK, new int[]{76, 60}, 50, 255, 4, false);
		createCircle(ctx, (RelativeLayout)findViewById(R.id.innerCircle2), Color.parseColor("#d6d6d6"), new int[]{76, 60}, 49, 255, 2, true);
		
		createText(ctx, (RelativeLayout)findViewById(R.id.hydrogenCircle), 1500, new Integer[] {64,70}, Color.parseColor("#212121"),36, "H");
		createText(ctx, (RelativeLayout)findViewById(R.id.heliumCircle), 1500, new Integer[] {54,70}, Color.parseColor("#212121"),36, "He");
		createText(ctx, (RelativeLayout)findViewById(R.id.hydrogenCircle), 1500, new Integer[] {45,132}, Color.parseColor("#ffffff"),16, "Hydrogen");
		createText(ctx, (RelativeLayout)findViewById(R.id.heliumCircle), 1500, new Integer[] {52,132}, Color.parseColor("#ffffff"),16, "Helium");
		
		createCircle(ctx, (RelativeLayout)findViewById(R.id.OSTLay), Color.parseColor("#b71c1c"), new int[]{20, 67}, 5, 255, 2, true);
		createCircle(ctx, (RelativeLayout)findViewById(R.id.OSTLay), Color.parseColor("#b71c1c"), new int[]{20, 93}, 5, 255, 2, true);
		createCircle(ctx, (RelativeLayout)findViewById(R.id.OSTLay), Color.parseColor("#b71c1c"), new int[]{20, 118}, 5, 255, 2, true);
		
		createText(ctx, (RelativeLayout)findViewById(R.id.hydrogenPopLay), 1500, new Integer[] {320,26}, Color.parseColor("#ffffff"),18, "Proton");
		createText(ctx, (RelativeLayout)findViewById(R.id.hydrogenPopLay), 1500, new Integer[] {690,81}, Color.parseColor("#ffffff"),18, "Electron");
		createText(ctx, (RelativeLayout)findViewById(R.id.heliumPopLay), 1500, new Integer[] {300,26}, Color.parseColor("#ffffff"),18, "Proton");
		createText(ctx, (RelativeLayout)findViewById(R.id.heliumPopLay), 1500, new Integer[] {691,81}, Color.parseColor("#ffffff"),18, "Electron");
		createText(ctx, (RelativeLayout)findViewById(R.id.heliumPopLay), 1500, new Integer[] {540,20}, Color.parseColor("#ffffff"),18, "Neutron");
		
		createCircle(ctx, (RelativeLayout)findViewById(R.id.indicatorLay), Color.parseColor("#828282"), new int[]{455, 510}, 10, 255, 2, true);
		createCircle(ctx, (RelativeLayout)findViewById(R.id.indicatorLay), Color.parseColor("#006064"), new int[]{505, 510}, 10, 255, 2, true);
		
		ResourceUtil.playAudio("cbse_g09_s02_l03_5_3_23");
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Coordinates, radius and stroke width are in dp and are turned into pixels by ResourceUtil.
	 * The circle is added as a new child of r1 each time the method is called.
	 */
	public DrawComponents createCircle(Context context, RelativeLayout r1, int color, int[] pos, int radius, int alpha, int widhtDp,
			boolean fill) 
	{
		DrawComponents circ = new DrawComponents(context, color, pos, radius,alpha,widhtDp,fill,"circle");
		
		r1.addView(circ);
	
		return circ;
	}
	
	/**
	 * One view class draws either a single circle or a single text string, chosen by the type
	 * string that each constructor stores.
	 */
	public class DrawComponents extends View 
	{

		public int[] arcStartPt;
		public Integer[] textPos;
		public Paint circlePaint = new Paint();
		public Paint textPaint = new Paint();
		public int radius;
		public String type;
		public String text;
		

		/**
		 * When fill is true, alpha is applied and widhtDp is ignored. Otherwise the circle is
		 * stroked at widhtDp, and alpha stays at the paint's default.
		 */
		public DrawComponents(Context context, int color, int[] pos, int radius,int alpha,int widhtDp,boolean fill,String shape)
		{
			super(context);
			
			this.circlePaint.setColor(color);
			circlePaint.setAntiAlias(true);
			type = shape;

			this.arcStartPt = pos;
			this.radius = radius;
			
			if(fill)
			{
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(alpha);
			}
			else
			{
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(widhtDp));
			}
			
			arcStartPt = pos;
			this.radius = radius;
			
		}
		/**
		 * fontSize arrives already scaled, as createText passes it, and is used as a pixel text
		 * size.
		 */
		public DrawComponents(Context context, Integer[] pos, String text,int color ,int fontSize, String shape)
		{
			super(context);
			
			this.textPaint.setColor(color);
			textPaint.setTextSize(fontSize);

			this.textPos = pos;
			this.text = text;
			type = shape;
			textPaint.setAntiAlias(true);
		}

		@Override
		public void onDraw(Canvas canvas)
		{
			super.onDraw(canvas);	
			if(type.equals("text"))
			{
				// Positions are converted from dp at every draw, and the y value is the text
				// baseline, not its top.
				canvas.drawText(text, ResourceUtil.getDpAsPixelX(this.textPos[0]), ResourceUtil.getPixelsForDpX(this.textPos[1]), textPaint);
			}
			else if(type.equals("circle"))
			{
				canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]), ResourceUtil.getPixelsForDpX(arcStartPt[1]), ResourceUtil.getDpAsPixelX(radius), circlePaint);
			}
		}

	}
	
	/**
	 * The id passed in is set on the new text view. Every call in the constructor passes 1500.
	 */
	public DrawComponents createText(Context context, RelativeLayout r1,int id,Integer[] pos, int color, int fontSize, String text) 
	{
		// getScaledTextSize's result is truncated to an int before it becomes the text size.
		DrawComponents textCreate = new DrawComponents(context, pos, text,color,(int) ResourceUtil.getScaledTextSize(fontSize), "text");
		r1.addView(textCreate);
		textCreate.setId(id);
		return textCreate;
	}
	@Override
	public void onClick(View v) {
		
		// Box clicks reach here through each box's first child, the only child that got this
		// listener.
		if(v==boxLay[0].getChildAt(0))
		{
			ResourceUtil.requestStateX(4);
		}
		else if(v==boxLay[1].getChildAt(0))
		{
			ResourceUtil.requestStateW(-3);
		}
		else if(v==boxLay[3].getChildAt(0))
		{
			ResourceUtil.requestStateW(1);
		}
		else if(v==boxLay[4].getChildAt(0))
		{
			ResourceUtil.requestStateW(2);
		}
		
		// Clears any animation running on this whole screen layout before handling the tapped
		// view.
		clearAnimation();
		
		switch(v.getId()){
		
		case R.id.hydrogenCircle:
			// The pop-up scales from 0 to full size and fades from 0 to 1 over 300 ms, pivoting at
			// 36% across and 32% down its own size. scaleFade does not change visibility itself,
			// so the next line shows the view.
			Animations.scaleFade(findViewById(R.id.hydrogenPopLay), 0, 1, 0, 1, 0.36f, 0.32f, 0, 1, 300, 0);
			findViewById(R.id.hydrogenPopLay).setVisibility(View.VISIBLE);
			break;
			
		case R.id.heliumCircle:
			Animations.scaleFade(findViewById(R.id.heliumPopLay), 0, 1, 0, 1, 0.63f, 0.32f, 0, 1, 300, 0);
			findViewById(R.id.heliumPopLay).setVisibility(View.VISIBLE);
			break;
			
		case R.id.hydrogenPopLay:
			// Clearing first stops a running grow and fade, which would otherwise keep drawing the
			// view after it is hidden.
			findViewById(R.id.hydrogenPopLay).clearAnimation();
			findViewById(R.id.hydrogenPopLay).setVisibility(View.INVISIBLE);
			break;
		case R.id.heliumPopLay:
			findViewById(R.id.heliumPopLay).clearAnimation();
			findViewById(R.id.heliumPopLay).setVisibility(View.INVISIBLE);
			break;
		
		}
	}
	
}
