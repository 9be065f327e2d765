/*
 * Interactive screen that shows one three-part ratio of ten units in three linked forms: a
 * ten-block strip, a three-bar graph and a pie chart. The constructor inflates the layout and
 * calls declareParams, which looks up the views, starts from 2:5:3 with weight 200, registers the
 * touch listeners and draws the first graphs. Dragging the two strip indicators or the two pie
 * indicators calls redrawGraphs, which reads the counts back from the indicator positions and
 * redraws all three forms. The plus and minus tools step the weight through weightTxtArr, which
 * scales the bar heights. The listeners share startX, endX, prevPos and modIndView, which is set
 * on a down that hits an indicator and cleared on up, so moves only act during a drag.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l08.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx;
	public RelativeLayout barGraphLayout,barVwLayout, ratioGraphLayout, pieGraphLayout,
			pieLayout, rootContainer;
	public ImageView imgVwInc, imgVwDec, imgVwInd1, imgVwInd2, imgVwInd3,
			imgVwInd4, imgVwInst, modIndView;
	public ImageView[] imgVwRatios;
	public TextView txtVwWeight, txtVwR1, txtVwR2, txtVwR3;
	public int colorView1, colorView2, colorView3;
	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasObj;
	public String mPlayer;
	/**
	 * PIE_ANGLE is 360 / 10, so each of the ten ratio units takes 36 degrees of pie; the other
	 * sizes are dp values converted to pixels.
	 */
	public final int PIE_ANGLE=36, IND_DIMEN=ResourceUtil.getDpAsPixelX(50), //height and width of indicator
			MAX_HEIGHT=ResourceUtil.getDpAsPixelX(400), PIE_RADIUS=ResourceUtil.getDpAsPixelX(120);
	/**
	 * Half of each PIE_LAYOUT entry gives the pie centre; BAR_POS holds the left x of each of the
	 * three bars.
	 */
	public final int[] PIE_LAYOUT = { ResourceUtil.getDpAsPixelX(560),
			ResourceUtil.getDpAsPixelX(360) },
			BAR_POS = { ResourceUtil.getDpAsPixelX(50),
					ResourceUtil.getDpAsPixelX(140),
					ResourceUtil.getDpAsPixelX(230) };
	/**
	 * Indicator centres sit on multiples of RATIO_BLOCK, so centre / RATIO_BLOCK gives a block
	 * boundary from 0 to 10.
	 */
	public final int RATIO_BLOCK = ResourceUtil.getDpAsPixelX(52);
	public int weightCtr, startX, minIndX, maxIndX, startY, endX, endY, prevPos, weight,
			minAngle,maxAngle;
	/**
	 * weightCtr indexes this array, so weight and weightCtr must agree (index 2 is "200").
	 */
	public String[] weightTxtArr = { "100", "150", "200", "250", "300", "350",
			"400", "450", "500" };
	public int[] barHeights;
	
	/**
	 * The view is added before declareParams because findViewById searches this layout's children,
	 * and ctx is set first because declareParams uses it.
	 */
	public CustomView(Context ctx) {
		super(ctx);
		LayoutInflater mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s01_l08_t01_sc01, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.ctx = ctx;
		declareParams();
		disposeMediaPlayer();
	}

	private void declareParams() {
		mathUtilObj = MathsResourceUtil.getInstance();
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		int[] idArr = { R.id.imageViewR1, R.id.imageViewR2, R.id.imageViewR3,
				R.id.imageViewR4, R.id.imageViewR5, R.id.imageViewR6,
				R.id.imageViewR7, R.id.imageViewR8, R.id.imageViewR9,
				R.id.imageViewR10 };
		barGraphLayout = (RelativeLayout) findViewById(R.id.barGraphLayout);
		barVwLayout = (RelativeLayout) findViewById(R.id.barViewLayout);
		ratioGraphLayout = (RelativeLayout) findViewById(R.id.ratioGraphLayout);
		pieGraphLayout = (RelativeLayout) findViewById(R.id.pieGraphLayout);
		pieLayout = (RelativeLayout) findViewById(R.id.pieLayout);

		imgVwInc = (ImageView) findViewById(R.id.imageViewInc);
		imgVwDec = (ImageView) findViewById(R.id.imageViewDec);
		imgVwInd1 = (ImageView) findViewById(R.id.imageViewInd1);
		imgVwInd2 = (ImageView) findViewById(R.id.imageViewInd2);
		imgVwInd3 = (ImageView) findViewById(R.id.imageViewInd3);
		imgVwInd4 = (ImageView) findViewById(R.id.imageViewInd4);
		imgVwInst = (ImageView) findViewById(R.id.imageViewInst);

		txtVwWeight = (TextView) findViewById(R.id.textViewWeight);
		txtVwR1 = (TextView) findViewById(R.id.textViewR1);
		txtVwR2 = (TextView) findViewById(R.id.textViewR2);
		txtVwR3 = (TextView) findViewById(R.id.textViewR3);

		imgVwRatios = new ImageView[idArr.length];
		for (int i = 0; i < idArr.length; i++) {
			imgVwRatios[i] = (ImageView) findViewById(idArr[i]);
		}
		// Centres at blocks 2 and 7 match the starting ratio 2:5:3, since the boundaries fall at 2
		// and 2 + 5.
		imgVwInd1.setX(2 * RATIO_BLOCK - IND_DIMEN / 2);
		imgVwInd2.setX(7 * RATIO_BLOCK - IND_DIMEN / 2);
		weight = 200;
		weightCtr = 2;
		// Must exist before the first redrawBarGraph, which writes one top y per bar into it.
		barHeights= new int[3];

		colorView1 = ctx.getResources().getColor(R.color.l08_graphcolor1);
		colorView2 = ctx.getResources().getColor(R.color.l08_graphcolor2);
		colorView3 = ctx.getResources().getColor(R.color.l08_graphcolor3);

		mathUtilObj.fillRoundRectBgColor(txtVwR1, colorView1, 4f);
		mathUtilObj.fillRoundRectBgColor(txtVwR2, colorView2, 4f);
		mathUtilObj.fillRoundRectBgColor(txtVwR3, colorView3, 4f);

		ratioGraphLayout.setOnTouchListener(new RatioTouchListener());
		pieLayout.setOnTouchListener(new PieTouchListener());
		imgVwInc.setOnTouchListener(new ToolsTouchListener());
		imgVwDec.setOnTouchListener(new ToolsTouchListener());
		imgVwInst.setOnTouchListener(new ToolsTouchListener());

		// Passing true lets the first draw place both the strip and the pie indicators.
		redrawBarGraph(new int[] { 2, 5, 3 },true);
		redrawPieGraph(new int[] { 2, 5, 3 },true);

		mPlayer = "cbse_g08_s01_l08_t01_sc01_01";
		ResourceUtil.playAudio(mPlayer);
	}
	
	/**
	 * Shows a pressed image on down and a released image on up, and acts only on up.
	 */
	class ToolsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (v == imgVwInc)
					imgVwInc.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_01_07"));
				else if (v == imgVwDec)
					imgVwDec.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_01_03"));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (v == imgVwInc) {
					imgVwInc.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_01_06"));
					// Leaving 0 re-enables minus, and reaching the last index disables plus.
					// Android does not pass touches to an OnTouchListener on a disabled view,
					// which keeps weightCtr within 0..8. For example, from 7 a plus tap gives 8,
					// and plus fades to 0.4 and is disabled.
					weightCtr++;
					if (weightCtr == 1)
						fadeView(imgVwDec, 0.4f, 1f, 300);
					if (weightCtr == weightTxtArr.length - 1)
						fadeView(imgVwInc, 1f, 0.4f, 300);
				} else if (v == imgVwDec) {
					imgVwDec.setImageBitmap(ResourceUtil
							.getPngBitmap("t1_01_02"));
					weightCtr--;
					if (weightCtr == 0)
						fadeView(imgVwDec, 1f, 0.4f, 300);
					if (weightCtr == weightTxtArr.length - 2)
						fadeView(imgVwInc, 0.4f, 1f, 300);
				}
				if (v == imgVwInc || v == imgVwDec) {
					// For example, weightCtr 4 gives weight 300. Type 1 reads the strip
					// indicators, so the counts stay the same and only the bar heights change.
					weight = Integer.parseInt(weightTxtArr[weightCtr]);
					txtVwWeight.setText(weightTxtArr[weightCtr]);
					redrawGraphs(1);
				} else if (v == imgVwInst) {
					AnimResourceUtil.scaleFadeView(imgVwInst, 480, 270, 1, 00, 300);
				}
			}
			// Consuming every event keeps the later up event coming to this listener.
			return true;
		}
	}
	
	class RatioTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The hit test uses x only; a down that misses both indicators leaves modIndView
				// as it was.
				startX = (int) event.getX();
				if (startX >= imgVwInd1.getX()
						&& startX < imgVwInd1.getX() + IND_DIMEN) {
					prevPos = (int) imgVwInd1.getX();
					modIndView = imgVwInd1;
					minIndX = IND_DIMEN / 2;
					// The first indicator stays at least one block left of the second; the branch
					// below keeps the second at least one block right of the first.
					maxIndX = (int) imgVwInd2.getX() - RATIO_BLOCK;
				} else if (startX >= imgVwInd2.getX()
						&& startX < imgVwInd2.getX() + IND_DIMEN) {
					prevPos = (int) imgVwInd2.getX();
					modIndView = imgVwInd2;
					minIndX = (int) imgVwInd1.getX() + RATIO_BLOCK;
					maxIndX = 9 * RATIO_BLOCK - IND_DIMEN / 2;
				}
				break;
			case MotionEvent.ACTION_UP:
				modIndView = null;
				break;
			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				if (modIndView != null) {
					if (endX > minIndX && endX - IND_DIMEN / 2 <= maxIndX) {
						// Snaps endX to a block multiple: a remainder under half a block rounds
						// down. For example, with a 52 px block, 120 gives 104, and 130 (remainder
						// 26) goes to roundUpToBlock.
						if (endX % RATIO_BLOCK < RATIO_BLOCK / 2)
							endX = endX - endX % RATIO_BLOCK;
						else
							endX = ViewHelper.roundUpToBlock(endX, RATIO_BLOCK,
									RATIO_BLOCK, endX);
						// The indicator's centre is placed on the snapped boundary.
						int indX = endX - IND_DIMEN / 2;
						modIndView.setX(indX);
						// Redraws only when the snapped position changes, not on every move event.
						if (prevPos != indX) {
							redrawGraphs(1);
							prevPos = indX;
						}
					}
				}
				break;
			}
			return true;
		}

	}
	
	class PieTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX = (int) event.getX();
				startY = (int) event.getY();
				// Unlike the strip, the pie hit test checks both x and y of the indicator's box.
				if (startX >= imgVwInd3.getX()
						&& startX < imgVwInd3.getX() + IND_DIMEN
						&& startY >= imgVwInd3.getY()
						&& startY < imgVwInd3.getY() + IND_DIMEN) {
					modIndView = imgVwInd3;
					// The first pie indicator may move between 0 and the second's angle, and the
					// second between the first's angle and 360.
					defineAngleRange(null, imgVwInd4, 0);
				} else if (startX >= imgVwInd4.getX()
						&& startX < imgVwInd4.getX() + IND_DIMEN
						&& startY >= imgVwInd4.getY()
						&& startY < imgVwInd4.getY() + IND_DIMEN) {
					modIndView = imgVwInd4;
					defineAngleRange(imgVwInd3, null, 360);
				}
				if (modIndView != null)
					prevPos = (int) modIndView.getX();
				break;
			case MotionEvent.ACTION_UP:
				modIndView = null;
				break;
			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				endY = (int) event.getY();
				if (modIndView != null) {
					// The touch angle about the pie centre snaps to the nearest multiple of 36.
					// For example, 50 has remainder 14, which is below 18, so it becomes 36; 60
					// has remainder 24, so it becomes 72.
					int ang = returnAngle(PIE_LAYOUT[0] / 2, PIE_LAYOUT[1] / 2,
							endX, endY);
					if (ang % PIE_ANGLE < PIE_ANGLE / 2)
						ang = ang - ang % PIE_ANGLE;
					else
						ang = ang + (PIE_ANGLE - ang % PIE_ANGLE);

					// The strict bounds keep an indicator off the other indicator and off 0 and
					// 360.
					if (ang > minAngle && ang < maxAngle) {
						int x = (int) ViewHelper.cosScaled(ang, PIE_RADIUS, PIE_RADIUS);
						int y = (int) ViewHelper.sinScaled(ang, PIE_RADIUS, PIE_RADIUS);
						// Centres the indicator on the pie centre plus the offsets ViewHelper
						// returns for this angle and PIE_RADIUS.
						modIndView.setX(PIE_LAYOUT[0] / 2 + x - IND_DIMEN / 2);
						modIndView.setY(PIE_LAYOUT[1] / 2 + y - IND_DIMEN / 2);
						redrawGraphs(2);
						prevPos = ang;
					}
				}
				break;
			}
			return true;
		}
	}
	/**
	 * setFillAfter keeps the faded alpha after the animation, and only a target alpha of 1 leaves
	 * the view enabled.
	 */
	private void fadeView(View v, float sAlpha, float dAlpha, int dur) {
		AlphaAnimation anim = new AlphaAnimation(sAlpha, dAlpha);
		anim.setDuration(dur);
		anim.setFillAfter(true);
		v.startAnimation(anim);
		if (dAlpha == 1)
			v.setEnabled(true);
		else
			v.setEnabled(false);
	}
	
	// type 1: read the ratio from the ratio indicators, type 2: from the pie indicators
	private void redrawGraphs(int type) {
		// Only the indicators of the form not being dragged are moved: type 1 sets pieInd and type
		// 2 sets barInd, so the dragged indicator is not reset under the finger.
		int[] nArr = null;
		boolean barInd=false, pieInd=false;

		if (type == 1) {
			pieInd=true;
			// Both boundaries b1 and b2 become parts b1, b2 - b1 and 10 - b2. For example, centres
			// at blocks 3 and 8 give 3:5:2.
			nArr = new int[] {
					(int) (imgVwInd1.getX() + IND_DIMEN / 2) / RATIO_BLOCK,
					(int) (imgVwInd2.getX() + IND_DIMEN / 2) / RATIO_BLOCK };
			nArr = new int[] { nArr[0], nArr[1] - nArr[0], 10 - nArr[1] };
		} else if (type == 2) {
			barInd= true;
			// The pie boundaries come from each indicator's angle divided by 36 and rounded. For
			// example, 108 and 252 degrees give 3 and 7, so the ratio is 3:4:3.
			nArr = new int[] {
					Math.round(returnAngle(PIE_LAYOUT[0] / 2, PIE_LAYOUT[1] / 2,
							(int) imgVwInd3.getX() + IND_DIMEN / 2,
							(int) imgVwInd3.getY() + IND_DIMEN / 2)
							/ (float) PIE_ANGLE),
					Math.round(returnAngle(PIE_LAYOUT[0] / 2, PIE_LAYOUT[1] / 2,
							(int) imgVwInd4.getX() + IND_DIMEN / 2,
							(int) imgVwInd4.getY() + IND_DIMEN / 2)
							/ (float) PIE_ANGLE)};
			nArr = new int[] { nArr[0], nArr[1] - nArr[0], 10 - nArr[1] };
		} else {
			nArr = new int[] { 1, 0, 9 };
		}
		txtVwR1.setText(String.valueOf(nArr[0]));
		txtVwR2.setText(String.valueOf(nArr[1]));
		txtVwR3.setText(String.valueOf(nArr[2]));
		redrawRatios(nArr);
		redrawBarGraph(nArr,barInd);
		redrawPieGraph(nArr,pieInd);
	}
	
	private void redrawPieGraph(int[] graphArr, boolean moveInd) {
		// The sectors are drawn back to back. For 2:5:3 they cover 0–72, 72–252 and 252–360
		// degrees, and the two indicators go to the ends of the first two sectors.
		pieGraphLayout.removeAllViews();
		drawPie(graphArr[0], 0, graphArr[0] * PIE_ANGLE, colorView1,
				Color.parseColor("#383838"), imgVwInd3,moveInd);
		
		drawPie(
				graphArr[1],
				graphArr[0] * PIE_ANGLE,
				graphArr[1] * PIE_ANGLE,
				colorView2,
				-1,
				imgVwInd4,
				moveInd);
		drawPie(
				graphArr[2],
				(graphArr[0] + graphArr[1]) * PIE_ANGLE,
				graphArr[2] * PIE_ANGLE,
				colorView3,
				Color.parseColor("#383838"), null, moveInd);
	}

	private void drawPie(int num, int displacement, int sweep, int col, int txtCol, View indview,boolean isInd) {
		// The label is ten times the count, which is the sector's share of ten units as a
		// percentage; for example, 2 gives "20".
		String txt = String.valueOf(num * 10);
		int []tPos=mathUtilObj.rotatePointForText(PIE_RADIUS,PIE_RADIUS,-4+displacement+sweep/2,PIE_RADIUS+PIE_RADIUS/2,PIE_RADIUS);
		canvasObj.createFillArc(ctx, pieGraphLayout,new int[] { 0, 0 }, col, PIE_RADIUS, displacement,sweep, 255);
		canvasObj.createText(ctx, pieGraphLayout, -1, new Integer[] {tPos[0],tPos[1] }, txt, txtCol, 18);
		// npos is the point PIE_RADIUS from the centre at the sector's end angle, where the
		// indicator is centred when isInd is true.
		int[] npos = mathUtilObj.rotatePoint(PIE_LAYOUT[0] / 2,PIE_LAYOUT[1] / 2, displacement + sweep,PIE_LAYOUT[0] / 2 + PIE_RADIUS, PIE_LAYOUT[1] / 2);
		if (indview != null && isInd) {
			indview.setX(npos[0] - IND_DIMEN / 2);
			indview.setY(npos[1] - IND_DIMEN / 2);
		}
	}
	
	private void redrawBarGraph(int[] nArr, boolean moveInd) {
		barVwLayout.removeAllViews();
		drawBar(0,nArr[0],colorView1);
		drawBar(1,nArr[1],colorView2);
		drawBar(2,nArr[2],colorView3);
		// Puts the strip indicator centres on the block boundaries n0 and n0 + n1.
		if (moveInd) {
			imgVwInd1.setX(nArr[0] * RATIO_BLOCK - IND_DIMEN / 2);
			imgVwInd2.setX((nArr[1] + nArr[0]) * RATIO_BLOCK - IND_DIMEN / 2);
		}
	}

	private void drawBar(int pos,int num, int col) {
		// h is the bar's top y, which is MAX_HEIGHT minus weight / 10 × num. For example, weight
		// 200 and num 5 raise the top 100 above the baseline, and the same value becomes the
		// label.
		int h=MAX_HEIGHT-(weight/10 *num);
		barHeights[pos]=h;
		Integer[][] plotArr = {
				{ BAR_POS[pos], MAX_HEIGHT},
				{ BAR_POS[pos] + IND_DIMEN, MAX_HEIGHT},
				{ BAR_POS[pos] + IND_DIMEN, h },
				{ BAR_POS[pos], h } };
		String text=String.valueOf(weight/10 *num);
		// Two-character labels are offset 14 dp, others 10 dp. When the bar reaches the top (h <=
		// 0), the label goes 24 dp below the top instead of 16 dp above it, and it turns dark
		// except on the middle bar.
		int diff=(text.length()==2)?14:10, yOff=(h<=0)?24:-16, txtColor=Color.parseColor("#F5F5F5");
		if(h<=0&& pos!=1) txtColor=Color.parseColor("#383838");
		int[] tPos={ResourceUtil.getDpAsPixelX(diff), ResourceUtil.getDpAsPixelX(yOff)};
		Integer[] npos={BAR_POS[pos]+tPos[0], plotArr[2][1]+tPos[1]};
		canvasObj.createAndReturnShape(ctx, barVwLayout, plotArr, col, col, 255);
		canvasObj.createText(ctx, barVwLayout, -1, npos, text, txtColor, 18);
	}
	
	private void redrawRatios(int[] nArr) {
		int col;
		for (int i = 0; i < imgVwRatios.length; i++) {
			// Block i takes the first colour while i < n0 and the second while i < n0 + n1. For
			// example, 2:5:3 colours blocks 0–1, 2–6 and 7–9.
			if (i < nArr[0])
				col = colorView1;
			else if (i < nArr[1] + nArr[0])
				col = colorView2;
			else
				col = colorView3;
			imgVwRatios[i].setBackgroundColor(col);
		}
	}

	
	/**
	 * A null view means that side of the range uses defAng: 0 as the minimum for the first pie
	 * indicator and 360 as the maximum for the second.
	 */
	private void defineAngleRange(View v1, View v2, int defAng) {
		this.minAngle= (v1!=null)?
				returnAngle(PIE_LAYOUT[0]/2, PIE_LAYOUT[1]/2, (int) v1.getX()+IND_DIMEN/2, (int) v1.getY()+IND_DIMEN/2)
				: defAng;
		this.maxAngle =(v2!=null)?
				returnAngle(PIE_LAYOUT[0]/2, PIE_LAYOUT[1]/2, (int) v2.getX()+IND_DIMEN/2, (int) v2.getY()+IND_DIMEN/2)
				: defAng;
	}
	
	/**Returns the angle (0 to 360 degrees, clockwise on screen) of a point around the given origin,
	 * rounded to the nearest degree
	 * @param oax origin X coordinate
	 * @param oay origin Y coordinate
	 * @param x point X coordinate
	 * @param y point Y coordinate
	 * @return the angle
	 */
	private int returnAngle(int oax, int oay,int x, int y) {
		double angle = Math.atan2((y-oay), (x-oax)) * 180 / 3.14;
		if (angle < 0)
			angle += 360;
		// Rounds half up; for example, 35.5 becomes 36.
		return (angle >= (int) angle + 0.5f) ? (int) angle + 1 : (int) angle;
	}
	
	/**Releases the views and the media player when the screen is destroyed
	 */
	private void disposeMediaPlayer() {
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	

}
