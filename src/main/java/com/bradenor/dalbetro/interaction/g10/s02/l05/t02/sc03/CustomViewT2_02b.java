/*
 * Turns a periodic-table image into a touch exercise: pressing a row highlights it, and releasing
 * shows that period's picture, its number and how many elements it holds. Touch handling starts
 * only after the opening narration finishes, because the listener is attached in the audio
 * completion callback. The position saved on ACTION_DOWN is reused on ACTION_UP, so the result
 * depends on where the finger went down, not where it lifted. Rows are classified by Y alone, and
 * the two lower-block rows map back to periods 6 and 7.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc03;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import common.lib.app.module.view.BaseScreenView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2_02b extends BaseScreenView implements View.OnTouchListener {
	
	public Context 		 	mContext;
	public LayoutInflater 		inflator;
	public RelativeLayout 		rootcontainer;
	public ImageView 			periodicImg, periodicSingleImg, periodicSingleImg_a;
	public TextView 			periodNoTxt, elementsNoTxt;
	
	/**
	 * X and Y hold the ACTION_DOWN position and are read again on ACTION_UP. periodNo and
	 * accommodationNo hold the last chosen period and the element count shown in the text views.
	 */
	public int 				X, accommodationNo, Y, periodNo;
	/**
	 * Highlight offset in dp: each highlight bar is drawn this far above its row's top edge, e.g.
	 * the row starting at 105 dp gets its bar at 102 dp.
	 */
	public int 				marginIssueCount = 3;

	public CustomViewT2_02b(Context context) {
		super(context);

		mContext = context;

		inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l05_t02_02_b, null);
		addView(rootcontainer);

		// initialize
		periodicImg 		= (ImageView) 	findViewById(R.id.periodicImg);
		periodicSingleImg 	= (ImageView) 	findViewById(R.id.periodicSingleImg);
		periodicSingleImg_a = (ImageView) 	findViewById(R.id.periodicSingleImg_a);
		
		periodNoTxt 		= (TextView) 	findViewById(R.id.periodNoTxt);
		elementsNoTxt 		= (TextView) 	findViewById(R.id.elementsNoTxt);
	
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g10_s02_l05_t2_02_b", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				
				
				// Attaching the listener here rather than in the constructor keeps the table
				// untouchable until the narration clip completes.
				periodicImg.setOnTouchListener(CustomViewT2_02b.this);
			}
		});

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			X = (int) event.getX();
			Y = (int) event.getY();
			
			// Hit test against two rectangles given in dp: the main block (x 22 to 825, y 61 to
			// 368) and the lower block (x 146 to 737, y 378 to 466). The bounds pass through
			// ResourceUtil before comparison, and touches in the 368 to 378 gap belong to neither
			// block, so they change nothing.
			if ((X >= ResourceUtil.getDpAsPixelX(22) && Y >= ResourceUtil.getPixelsForDpX(61) && X <= ResourceUtil.getDpAsPixelX(825) && Y <= ResourceUtil.getPixelsForDpX(368)) ||
			   	(X >= ResourceUtil.getDpAsPixelX(146) && Y >= ResourceUtil.getPixelsForDpX(378) && X <= ResourceUtil.getDpAsPixelX(737) && Y <= ResourceUtil.getPixelsForDpX(466))) {
				
				// Pressing hides the label box, shows the table at full opacity and clears the
				// previous period images before the new highlight is placed.
				findViewById(R.id.labelBox).setVisibility(View.INVISIBLE); 
				periodicImg	.setAlpha((float) 1.0); // alfa value
				
				periodicSingleImg.setImageBitmap(null);
				periodicSingleImg_a.setImageBitmap(null);
				
				//top
				
				if (Y >= ResourceUtil.getPixelsForDpX(61) && Y < ResourceUtil.getPixelsForDpX(105)){
					// There are seven 44 dp rows starting at 61 dp, and each branch moves the bar
					// to x 22 and to its row top minus marginIssueCount. Example: a press at 200
					// dp falls in 193 to 237 and puts the bar at 190 dp.
					periodicSingleImg.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on left alignment
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(22));
					periodicSingleImg.setY(ResourceUtil.getPixelsForDpX(61-marginIssueCount));
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(105) && Y < ResourceUtil.getPixelsForDpX(149)){
					periodicSingleImg.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on left alignment
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(22));
					periodicSingleImg.setY(ResourceUtil.getPixelsForDpX(105-marginIssueCount));
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(149) && Y < ResourceUtil.getPixelsForDpX(193)){
					periodicSingleImg.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on left alignment
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(22));
					periodicSingleImg.setY(ResourceUtil.getPixelsForDpX(149-marginIssueCount));
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(193) && Y < ResourceUtil.getPixelsForDpX(237)){
					periodicSingleImg.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on left alignment
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(22));
					periodicSingleImg.setY(ResourceUtil.getPixelsForDpX(193-marginIssueCount));
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(237) && Y < ResourceUtil.getPixelsForDpX(281)){
					periodicSingleImg.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on left alignment
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(22));
					periodicSingleImg.setY(ResourceUtil.getPixelsForDpX(237-marginIssueCount));
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(281) && Y < ResourceUtil.getPixelsForDpX(325)){
					periodicSingleImg.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on left alignment
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(22));
					periodicSingleImg.setY(ResourceUtil.getPixelsForDpX(281-marginIssueCount));
					
					// Periods 6 and 7 also highlight a second bar over the matching lower-block
					// row, at 378 or 422 dp.
					periodicSingleImg_a.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on right alignment
					periodicSingleImg_a.setX(ResourceUtil.getDpAsPixelX(56));
					periodicSingleImg_a.setY(ResourceUtil.getPixelsForDpX(378));
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(325) && Y <= ResourceUtil.getPixelsForDpX(368)){
					periodicSingleImg.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on left alignment
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(22));
					periodicSingleImg.setY(ResourceUtil.getPixelsForDpX(325-marginIssueCount));
					
					periodicSingleImg_a.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on right alignment
					periodicSingleImg_a.setX(ResourceUtil.getDpAsPixelX(56));
					periodicSingleImg_a.setY(ResourceUtil.getPixelsForDpX(422));
				}
				
				//bottom
				
				else if (Y >= ResourceUtil.getPixelsForDpX(378) && Y < ResourceUtil.getPixelsForDpX(422)){
					// The lower-block rows reuse the period 6 and 7 highlights, so touching either
					// place for a period lights both bars the same way.
					periodicSingleImg.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on left alignment
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(22));
					periodicSingleImg.setY(ResourceUtil.getPixelsForDpX(281-marginIssueCount));
					
					periodicSingleImg_a.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on right alignment
					periodicSingleImg_a.setX(ResourceUtil.getDpAsPixelX(56));
					periodicSingleImg_a.setY(ResourceUtil.getPixelsForDpX(378));
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(422) && Y <= ResourceUtil.getPixelsForDpX(466)){
					periodicSingleImg.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on left alignment
					periodicSingleImg.setX(ResourceUtil.getDpAsPixelX(22));
					periodicSingleImg.setY(ResourceUtil.getPixelsForDpX(325-marginIssueCount));
					
					periodicSingleImg_a.setBackgroundColor(Color.parseColor("#1de9b6")); // color change on right alignment
					periodicSingleImg_a.setX(ResourceUtil.getDpAsPixelX(56));
					periodicSingleImg_a.setY(ResourceUtil.getPixelsForDpX(422));
				}
			} 
			
			break;
		case MotionEvent.ACTION_UP:
			
			// Same rectangles as on press, checked against the stored press position; X and Y are
			// not refreshed from this event.
			if ((X >= ResourceUtil.getDpAsPixelX(22) && Y >= ResourceUtil.getPixelsForDpX(61) && X <= ResourceUtil.getDpAsPixelX(825) && Y <= ResourceUtil.getPixelsForDpX(368)) ||
			   	(X >= ResourceUtil.getDpAsPixelX(146) && Y >= ResourceUtil.getPixelsForDpX(378) && X <= ResourceUtil.getDpAsPixelX(737) && Y <= ResourceUtil.getPixelsForDpX(466))){
				
				// Releasing reverses the press: the label box returns, the table fades to 0.2
				// alpha and both highlight bars go transparent, leaving only the period images
				// visible.
				findViewById(R.id.labelBox).setVisibility(View.VISIBLE); 
				periodicImg	.setAlpha((float) 0.2); // alfa value
				periodicSingleImg.setBackgroundColor(Color.TRANSPARENT);
				periodicSingleImg_a.setBackgroundColor(Color.TRANSPARENT);
			
			
				//top
				
				
				if (Y >= ResourceUtil.getPixelsForDpX(61) && Y < ResourceUtil.getPixelsForDpX(105)){
					// Each row sets its picture, period number and element count: period 1 gives
					// 2, periods 2 and 3 give 8, periods 4 and 5 give 18, and periods 6 and 7 give
					// 32.
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d01"));
					periodNo = 1;
					accommodationNo = 2;
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(105) && Y < ResourceUtil.getPixelsForDpX(149)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d02"));
					periodNo = 2;
					accommodationNo = 8;
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(149) && Y < ResourceUtil.getPixelsForDpX(193)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d03"));
					periodNo = 3;
					accommodationNo = 8;
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(193) && Y < ResourceUtil.getPixelsForDpX(237)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d04"));
					periodNo = 4;
					accommodationNo = 18;
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(237) && Y < ResourceUtil.getPixelsForDpX(281)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d05"));
					periodNo = 5;
					accommodationNo = 18;
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(281) && Y < ResourceUtil.getPixelsForDpX(325)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d06"));
					// Periods 6 and 7 also load a second image into periodicSingleImg_a.
					periodicSingleImg_a.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d06a"));
					periodNo = 6;
					accommodationNo = 32;
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(325) && Y <= ResourceUtil.getPixelsForDpX(368)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d07"));
					periodicSingleImg_a.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d07a"));
					periodNo = 7;
					accommodationNo = 32;
				}
				
				//bottom
				
				
				else if (Y >= ResourceUtil.getPixelsForDpX(378) && Y < ResourceUtil.getPixelsForDpX(422)){
					// Gives the same result as the main-block row for period 6, so both regions
					// show identical pictures and numbers.
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d06"));
					periodicSingleImg_a.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d06a"));
					periodNo = 6;
					accommodationNo = 32;
				}
				else if (Y >= ResourceUtil.getPixelsForDpX(422) && Y <= ResourceUtil.getPixelsForDpX(466)){
					periodicSingleImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d07"));
					periodicSingleImg_a.setImageBitmap(ResourceUtil.getPngBitmap("t2_02d07a"));
					periodNo = 7;
					accommodationNo = 32;
				}
				
				
				// Every touch that passes the hit test matches exactly one row, so both fields are
				// freshly set before they are written out.
				elementsNoTxt.setText(Integer.toString(accommodationNo));
				periodNoTxt.setText(Integer.toString(periodNo));
			}
			break;
		}

		// Returning true for every action, including touches outside the table, keeps the gesture
		// on this view so that ACTION_UP follows the ACTION_DOWN.
		return true;

	}

}
