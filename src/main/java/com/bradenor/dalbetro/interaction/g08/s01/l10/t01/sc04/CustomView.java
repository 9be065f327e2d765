/*
 * Shows a screen where three image buttons switch a shape between top, front and side views. The
 * constructor attaches the inflated layout, looks up widgets and wires their touch listener, plays
 * audio, animates header, content and instruction in, then registers cleanup for screen destroy. A
 * press swaps the button image and hides the instruction; a release restores it and sets the shape
 * picture, display image, its size and the label from the button used.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l10.t01.sc04;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout {
	// -----UI params---///
	public RelativeLayout rootContainer;

	public MathsResourceUtil mathUtilObj;

	public Context ctx = null;

	public TextView txtVwInst;
	public TextView txtVwDispMode;

	/**
	 * imgVwTopV, imgVwFrontV and imgVwSideVw act as buttons; imgVwShape and imgVwDispVw show the
	 * chosen view's pictures.
	 */
	public ImageView imgVwShape;
	public ImageView imgVwTopV;
	public ImageView imgVwFrontV;
	public ImageView imgVwSideVw;
	public ImageView imgVwDispVw;

	public CustomView(Context ctx) {
		super(ctx); 
		
		// Stored before declareParams runs, because that method reads colours through
		// ctx.getResources().
		this.ctx = ctx;

		LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g08_s01_l10_t01_sc04, null);
		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();
		// Must follow addView, since findViewById searches this layout's children and the lookups
		// in declareParams would return null before the root is attached.
		declareParams();
		
		//  display Header Text 
		AnimResourceUtil.transFadeView(findViewById(R.id.textViewHeader), 0.0f, 1.0f, 0,-40, 0, 0, 300, 500, false);
		
		// display Content Layout 
		AnimResourceUtil.transFadeView(findViewById(R.id.contentLayout), 0.0f, 1.0f, -480, 0, 0, 0, 500, 1000, false);		

		// display Instruction 
		AnimResourceUtil.transFadeView(txtVwInst, 0.0f, 1.0f, 0,-40, 0, 0, 500, 1500, false);		

		disposeMediaPlayer();
	}	

	private void declareParams() {
		mathUtilObj = MathsResourceUtil.getInstance();

		txtVwInst = (TextView)findViewById(R.id.textViewInst);
		txtVwDispMode = (TextView)findViewById(R.id.textViewDispMode);

		imgVwShape = (ImageView)findViewById(R.id.imageViewShape);
		imgVwTopV  = (ImageView)findViewById(R.id.imageViewTopV);
		imgVwFrontV = (ImageView)findViewById(R.id.imageViewFrontV);
		imgVwSideVw  = (ImageView)findViewById(R.id.imageViewSideVw);
		imgVwDispVw  = (ImageView)findViewById(R.id.imageViewDispVw);		

		// Each button gets its own listener instance, but the listener keeps no state and tells
		// buttons apart by view id.
		imgVwTopV.setOnTouchListener(new ViewsTouchListener());
		imgVwFrontV.setOnTouchListener(new ViewsTouchListener());
		imgVwSideVw.setOnTouchListener(new ViewsTouchListener());		

		int col= ctx.getResources().getColor(R.color.l10_instbg_color);
		mathUtilObj.fillRoundRectBgColor(txtVwInst, col, 4.0f);
		mathUtilObj.fillRoundRectStroked(txtVwDispMode, Color.parseColor("#536DFE"), Color.parseColor("#536DFE"), 1, 16.0f);

		// soundSetting
		ResourceUtil.playAudio("cbse_g08_s01_l10_t01_sc04");
	}	
	
	/**
	 * Nothing is released here; it registers a callback that, on screen destroy, calls disposeAll
	 * and then releases the media player.
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener( new ResourceUtil.onScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	
	class ViewsTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {	

			int[] arrD = null;
			String strDispMode = null;

			// Returning true on ACTION_DOWN consumes the gesture, which lets the same view receive
			// the later ACTION_UP.
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				
				ImageView imgVw = (ImageView)v;
				imgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_07"));	
				
				if(txtVwInst.getVisibility() == View.VISIBLE){
					// hide Instruction
					AnimResourceUtil.transFadeView(txtVwInst, 1.0f, 0.0f, 0,0, 0, -40, 500, 0, false);					
				}
				
				return true;
			}

			// replace image
			if(event.getAction() == MotionEvent.ACTION_UP){

				ImageView imgVw = (ImageView)v;
				imgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_06"));	

				// Each case picks a shape image, a display image, a width-then-height pair and a
				// label: Top View 119 by 60, Front View 119 by 119, Side View 60 by 119.
				switch(v.getId()){

				case R.id.imageViewTopV:
					{	
						imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_03"));	
						imgVwDispVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_09"));
						arrD = new int[]{
								119,
								60,
						};

						strDispMode = "Top View";							
					}
					break;

				case R.id.imageViewFrontV:
					{	
						imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_04"));	
						imgVwDispVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_08"));
						arrD = new int[]{
								119,
								119,
						};

						strDispMode = "Front View";							
					}
					break;

				case R.id.imageViewSideVw:
					{	
						imgVwShape.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_02"));	
						imgVwDispVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_10"));
						arrD = new int[]{
								60,
								119,
						};

						strDispMode = "Side View";							
					}
					break;

				}  // end switch

				txtVwDispMode.setText(strDispMode);

				// A fresh LayoutParams replaces the previous size and rules, so CENTER_IN_PARENT
				// is re-added to keep the display image centred; arr[0] is the width and arr[1]
				// the height.
				int[] arr = mathUtilObj.returnIntArr(arrD);
				RelativeLayout.LayoutParams aLPar = new RelativeLayout.LayoutParams(arr[0], arr[1]);
				aLPar.addRule(RelativeLayout.CENTER_IN_PARENT);
				imgVwDispVw.setLayoutParams(aLPar);				
			
				
				// The show animation runs only while the label is INVISIBLE; otherwise just its
				// text changes.
				if(txtVwDispMode.getVisibility() == View.INVISIBLE){
					// display textView
					AnimResourceUtil.transFadeView(txtVwDispMode, 0.0f, 1.0f, 0,-40, 0, 0, 500, 0, false);
				}

				return true;
			}

			// Other actions, such as a move or cancel, are consumed without changing anything.
			return true;
		}		
	}

}
