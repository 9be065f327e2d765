/*
 * Builds a screen from an inflated layout of five boxes and five arrows, starts an audio clip, and
 * runs a timed sequence in which each arrow slides and fades in, followed half a second later by
 * its box. Each box's first child gets a colour-state background at once, but a click listener
 * only after a delay; a click then asks ResourceUtil for a state number. Circle views that draw on
 * a canvas are added to the main layout on top of its existing children.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc01;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3 extends DisposableRelativeLayout implements View.OnClickListener 
{
	public Context ctx;
	/**
	 * Box ids in display order; boxLay holds the matching layouts at the same indices, and onClick
	 * relies on that order.
	 */
	public int[] boxId = {R.id.box1,R.id.box2,R.id.box3,R.id.box4,R.id.box5};
	public RelativeLayout[] boxLay;
	public ImageView arrow1, arrow2, arrow3,arrow4, arrow5;
	public MediaPlayer mp;
	public RelativeLayout rootContainer;

	public Atom_Molecule_CustomViewScreen3(Context context) 
	{
		super(context);
		this.ctx = context;
		final LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g09_s02_l03_t05_sc03, null);
		addView(rootContainer);
		ResourceUtil.playAudio("cbse_g09_s02_l03_5_3_11");
		
		boxLay = new RelativeLayout[boxId.length];
		for (int i = 0; i < boxId.length; i++) 
		{
			boxLay[i] = (RelativeLayout)findViewById(boxId[i]);
			// Only the first child of each box gets the background and, later, the click listener.
			boxLay[i].getChildAt(0).setBackground(ResourceUtil.createColorStateDrawable("#00acc1", "#006064", 0f));
		}
		
		// enable box clicks once all boxes have faded in
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// 8000 ms matches the last box fade, which starts at 7500 ms and lasts 500 ms;
				// before that no listener is set, so clicks do nothing.
				for (int i = 0; i < boxId.length; i++) 
				{
					boxLay[i].getChildAt(0).setOnClickListener(Atom_Molecule_CustomViewScreen3.this);
				}
			}
		}, 8000);
		
		arrow1 = (ImageView)rootContainer.findViewById(R.id.arrow1);
		arrow1.setImageBitmap(ResourceUtil.getPngBitmap("t5_3a16"));
		arrow2 = (ImageView)rootContainer.findViewById(R.id.arrow2);
		arrow2.setImageBitmap(ResourceUtil.getPngBitmap("t5_3a16"));
		arrow3 = (ImageView)rootContainer.findViewById(R.id.arrow3);
		arrow3.setImageBitmap(ResourceUtil.getPngBitmap("t5_3a16"));
		arrow4 = (ImageView)rootContainer.findViewById(R.id.arrow4);
		arrow4.setImageBitmap(ResourceUtil.getPngBitmap("t5_3a16"));
		arrow5 = (ImageView)rootContainer.findViewById(R.id.arrow5);
		Animations.fadeView(ViewHelper.setImageAndFindView("t5_3a16", arrow5, Atom_Molecule_CustomViewScreen3.this, R.id.mainLay), 0, 1, 300, 500);
		
		// Each arrow moves from an offset ResourceUtil computes from ±40 back to its layout
		// position while fading in over 300 ms, and each box fades in 500 ms after its arrow
		// starts. Arrow1 starts at 1000 ms and box1 at 1500 ms, stepping by 1500 ms up to arrow5
		// at 7000 ms and box5 at 7500 ms.
		Animations.transFadeView( findViewById(R.id.arrow1), 0, 
				1, ResourceUtil.getDpAsPixelX(40), ResourceUtil.getPixelsForDpX(40), 0, 0, 300, 1000, true );
		Animations.fadeView(boxLay[0], 0, 1, 500, 1500);

		Animations.transFadeView( findViewById(R.id.arrow2), 0, 
				1, ResourceUtil.getDpAsPixelX(-40), ResourceUtil.getPixelsForDpX(40), 0, 0, 300, 2500, true );
		Animations.fadeView(boxLay[1], 0, 1, 500, 3000);

		Animations.transFadeView( findViewById(R.id.arrow3), 0, 
				1, ResourceUtil.getDpAsPixelX(-40), 0, 0, 0, 300, 4000, true );
		Animations.fadeView(boxLay[2], 0, 1, 500, 4500);

		Animations.transFadeView( findViewById(R.id.arrow4), 0, 
				1, 0, ResourceUtil.getPixelsForDpX(-40), 0, 0, 300, 5500, true );
		Animations.fadeView(boxLay[3], 0, 1, 500, 6000);

		Animations.transFadeView( findViewById(R.id.arrow5), 0, 
				1, ResourceUtil.getDpAsPixelX(40), 0, 0, 0, 300, 7000, true );
		Animations.fadeView(boxLay[4], 0, 1, 500, 7500);

		// The marks centred at (480, 250) are a radius-40 white ring, then a radius-10 dark filled
		// dot with a white ring added after it, so the outline draws over the fill. The pair at
		// (505, 220) repeats the dot and ring at radius 5.
		createCircle(ctx,(RelativeLayout)findViewById(R.id.mainLay), Color.WHITE, new int[]{480, 250}, 40, 255, 2, false);
		createCircle(ctx,(RelativeLayout)findViewById(R.id.mainLay), Color.parseColor("#1d1d1d"), new int[]{480, 250}, 10, 255, 2, true);
		createCircle(ctx,(RelativeLayout)findViewById(R.id.mainLay), Color.WHITE, new int[]{480, 250}, 10, 255, 2, false);
		
		createCircle(ctx,(RelativeLayout)findViewById(R.id.mainLay), Color.parseColor("#90a4ae"), new int[]{480+25, 220}, 5, 255, 2, true);
		createCircle(ctx,(RelativeLayout)findViewById(R.id.mainLay), Color.WHITE, new int[]{480+25, 220}, 5, 255, 2, false);
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Adds the circle to the given layout without layout params and returns it.
	 */
	public DrawCircle createCircle(Context context, RelativeLayout view, int color, int[] arcStartPt, int radius, int alpha, int strokeW, boolean isFill)
	{
		DrawCircle obj = new DrawCircle(context, color, arcStartPt, radius, alpha, strokeW, isFill);
		view.addView(obj);
		return obj;
	}

	/**
	 * Draws one circle. The alpha argument is applied only to filled circles, while outlined ones
	 * get a stroke width derived from strokeW by ResourceUtil.
	 */
	public class DrawCircle extends View
	{
		public Paint circlePaint = new Paint();
		public int[] arcStartPt;
		public int radius;
		
		public DrawCircle(Context context, int color, int[] arcStartPt, int radius, int alpha, int strokeW, boolean isFill) {
			super(context);
			circlePaint.setColor(color);
			circlePaint.setAntiAlias(true);
			
			if(isFill)
			{
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(alpha);
			}else
			{
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(strokeW));
			}
			
			this.arcStartPt = arcStartPt;
			this.radius = radius;
		}
		
		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The centre and radius are converted by ResourceUtil on every draw, so the stored
			// array and radius stay in the caller's units.
			canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]), ResourceUtil.getPixelsForDpX(arcStartPt[1]),
					ResourceUtil.getDpAsPixelX(radius), circlePaint);
		}
	}
	
	@Override
	public void onClick(View v) 
	{
		// Compares the clicked view by identity with each box's first child, the views that
		// received the listener, and requests states 1, 2, 4, 6 and 7 for boxes one to five.
		if(v == boxLay[0].getChildAt(0)) ResourceUtil.requestStateW(1);
		else if(v == boxLay[1].getChildAt(0)) ResourceUtil.requestStateW(2);
		else if(v == boxLay[2].getChildAt(0)) ResourceUtil.requestStateW(4);
		else if(v == boxLay[3].getChildAt(0)) ResourceUtil.requestStateW(6);
		else if(v == boxLay[4].getChildAt(0)) ResourceUtil.requestStateW(7);
	}
}
