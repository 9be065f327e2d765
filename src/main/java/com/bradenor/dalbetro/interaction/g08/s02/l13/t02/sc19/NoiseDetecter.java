/*
 * Draws a semicircular sound meter by masking one bitmap with a rotated copy of another, and
 * animates the rotation from live microphone input. While the view is attached it owns a recorder.
 * Every onDraw samples loudness at most once per 400 ms as a target on a 0 to 90 scale. Once
 * activateMoveMask is called, each frame steps a spring-like motion of maskPosition toward that
 * target and converts the position to a rotation and a dB reading shown in the text views.
 * setMaskTarget invalidates on every draw, so frames keep coming for as long as the view is shown.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc19;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

final public class NoiseDetecter extends View {
	public static final String TAG = NoiseDetecter.class.getSimpleName();

	/** The total number of steps or nicks */
	public static final int totalNicks = 100;

	/** The degrees per nick in the circle */
	public static final float degreesPerNick = 3.6f;

	public static final int minDegrees = 0;

	/**
	 * This is the mask position that degreeToAngle maps to a rotation of -90 degrees.
	 */
	public static final int centerDegree = 40;

	public static final int maxDegrees = 90;

	public int angleVal;

	public Handler handler;

	public Bitmap background;

	public Bitmap mask;

	public Paint backgroundPaint;

	public Paint backgroundPaint1;

	public Paint semiCirPaint;

	public Paint lowerSemiCirPaint;

	public Bitmap original;

	public MyMediaRecorder recorder = null;

	public View bg;
	public View bgbot;

	public TextView dBtxt;
	public TextView conditionTxt;
	public TextView dbCenter;

	/**
	 * drawBackground applies this rotation to the mask. It stays at 180 until movement begins,
	 * because only degreeToAngle changes it.
	 */
	public float maskAngle = 180;
	public boolean handInitialized = false;

	/**
	 * These fields hold the spring state for moveMask. Position and target use the 0 to 90 scale,
	 * and velocity is in position units per 500 ms.
	 */
	public float maskPosition = 40;
	public float maskTarget = 40;
	public float maskVelocity = 0;
	public float maskAcceleration = 0;
	/**
	 * A value of -1 means no motion is in progress. moveMask stamps the current time on its first
	 * call.
	 */
	public long lastMaskMoveTime = -1;

	/**
	 * Holds the time of the last amplitude sample.
	 */
	public long timeStamp = 0;

	public NoiseDetecter(Context context) {
		super(context);
		init();
	}

	public NoiseDetecter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NoiseDetecter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * The UNSPECIFIED measure mode falls back to 300 pixels, and any bounded mode uses the size it
	 * is given.
	 */
	private int chooseDimension(int mode, int size) {
		if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY)
			return size;

		else
			return getPreferredSize();
	}

	private int getPreferredSize() {
		return 300;
	}

	/**
	 * original is the bitmap shown through the mask, and mask is the shape that gets rotated over
	 * it.
	 */
	private void init() {
		handler = new Handler();
		original = ResourceUtil.getPngBitmap("t2_18_02");
		mask = ResourceUtil.getPngBitmap("t2_18_01");
		initDrawingTools();
	}

	private void initDrawingTools() {
		backgroundPaint1 = new Paint();
		backgroundPaint1.setFilterBitmap( true );
	}

	/**
	 * These are the colour endpoints that setBgColor interpolates between.
	 */
	public int B1 = 133;
	public int B2 = 0;
	public int R1 = 22;
	public int R2 = 154;
	public int G1 = 160;
	public int G2 = 0;

	public int curR = R1;
	public int curG = G1;
	public int curB = B1;

	/**
	 * Allocates a fresh layer and result bitmap on every frame, sized to the mask and to original
	 * respectively.
	 */
	private void drawBackground(Canvas canvas)
	{
		String widthHeightMinusOne = "width....."+getWidth()+" getHeight()"+getHeight();

		Bitmap layer = Bitmap.createBitmap( this.mask.getWidth(),
											this.mask.getHeight(),
											Bitmap.Config.ARGB_8888 );
		Canvas layerCanvas = new Canvas( layer );

		if(move){
			degreeToAngle(this.maskPosition);
		}
		// Pivots on the middle of the mask's bottom edge, so the mask swings like a needle around
		// the meter's hinge.
		layerCanvas.rotate(this.maskAngle, this.mask.getWidth()/2, this.mask.getHeight());
		layerCanvas.drawBitmap( this.mask, 0, 0, backgroundPaint);

		// keep only the part of the original that lies under the rotated mask
		Bitmap resultBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(resultBitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// DST_IN keeps the original's pixels only where the rotated mask layer is opaque.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		mCanvas.drawBitmap(original, 0, 0, null);
		mCanvas.drawBitmap(layer, 0, 0, paint);
		paint.setXfermode(null);

		// Centres the result horizontally on the canvas, and the unrotated mask is drawn
		// underneath it.
		int x = (canvas.getWidth()/2)-(resultBitmap.getWidth()/2);
		canvas.drawBitmap(mask, x, 0, backgroundPaint);
		canvas.drawBitmap(resultBitmap, x, 0, backgroundPaint);
		String background1 = "background1"+canvas.getWidth();
	}

	private void degreeToAngle(float maskPosition1)
	{
        // For example, position 40 gives -90, position 90 gives (50 / 2) * 3.6 - 90 = 0, and
        // position 0 gives -162.
        maskAngle = (((maskPosition1 - centerDegree)/2) * degreesPerNick) - 90;
        String maskAngleToString = ViewHelper.newBuilderWithString("maskAngle:").append(maskAngle).toString();
		setBgColor(dBtxt, conditionTxt,dbCenter);
	}

	private void moveMask() {
		// On the first call this stamps the time and recurses once, which produces a near-zero
		// time step.
		if (lastMaskMoveTime != -1) {
			float timeDelta = (System.currentTimeMillis() - lastMaskMoveTime) / 500f;
			float direction = Math.signum(maskVelocity);
			// Pulls toward the target with five times the remaining distance until the speed
			// reaches 90, and beyond that the mask coasts.
			if (Math.abs(maskVelocity) < 90) {
				float pointsToGo = maskTarget - maskPosition;
				maskAcceleration = 5 * pointsToGo;
			} else {
				maskAcceleration = 0;
			}

			// Position moves with the old velocity before the velocity is updated. For example,
			// from 40 toward 60 at rest with a 0.1 step, the position stays 40 and the velocity
			// becomes 10.
			maskPosition += maskVelocity * timeDelta;
			maskVelocity += maskAcceleration * timeDelta;
			// Snaps once the mask reaches or passes the target in its direction of travel. With
			// zero velocity the direction is 0, so the comparison is false and motion continues.
			if (direction * (maskTarget - maskPosition) < direction * 1e-2f) {
				maskPosition = maskTarget;
				maskVelocity = 0;
				maskAcceleration = 0;
				lastMaskMoveTime = -1;
			} else {
				lastMaskMoveTime = System.currentTimeMillis();
			}

			invalidate();
		} else {
			lastMaskMoveTime = System.currentTimeMillis();
			moveMask();
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Creates a new recorder for each attach. Stamping timeStamp here delays the first sample
		// by 400 ms.
		recorder = new MyMediaRecorder();
		recorder.startRecording();
		timeStamp = System.currentTimeMillis();
	}

	@Override
	public void onDetachedFromWindow() {
		recorder.stopRecording();
		super.onDetachedFromWindow();
	}

	public boolean move = false;

	@Override
	public void onDraw(Canvas canvas) {
		// Draws with the current position first, then samples a new target, and advances the
		// motion only after activateMoveMask.
		drawBackground(canvas);
		setMaskTarget();

		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
			canvas.restore();
		}

		if (move) {
			moveMask();
		}
	}

	public void activateMoveMask() {
		this.move = true;
	}

	@Override
	public void onSizeChanged(int width, int height, int oldw, int oldh) {
		ViewHelper.concat("Size changed to ", width, "x", height);
	}

	/**
	 * Stopping the recorder also deletes its temporary file. recorder is null if the view was
	 * never attached.
	 */
	public void deleteFile() {
		this.recorder.stopRecording();
	}

	/**
	 * Stores the views that setBgColor writes to, and it must be called before movement starts.
	 */
	public void setBackgroundColor(View bg, View bgbot, TextView dBtxt, TextView conditionTxt, TextView dbCenter) {
		this.bg = bg;
		this.bgbot = bgbot;
		this.dBtxt = dBtxt;
		this.conditionTxt = conditionTxt;
		this.dbCenter = dbCenter;

	}

	public void setBgColor(TextView dBtxt, TextView conditionTxt,TextView dbCenter) {

		String maskToAngle = ViewHelper.newBuilderWithString("maskAngle:").append(maskAngle).toString();

		// Equals 180 + maskAngle, truncated. An angle of -90 gives 90, -162 gives 18, and 0 gives
		// 180.
		int degTodb = (int) (180 - maskAngle * -1);

		// Integer division makes (154 - 22) / 10 = 13, so curR = 22 + 13 * degTodb. The G and B
		// steps divide to 0, so curG and curB stay at 160 and 133.
		this.curR = R1 + (R2 - R1) / 10 * degTodb;
		this.curG = G1 + (G1 - G2) / 180 * degTodb;
		this.curB = B1 + (B1 - B2) / 180 * degTodb;

		ViewHelper.appendIntAndCreateBuilder(ViewHelper.newBuilderWithString("").append(Color.rgb(curR, curG, curB)).append(" curR:").append(curR).append(" curG:").append(curG).append(" curB:"), curB, "").append(Color.rgb(curR, curG, curB)).append(" curR:").append(curR + 50).append(" curG:").append(curG).append(" curB:").append(curB).toString();

		this.bg.requestLayout();

		dBtxt.setText(degTodb + "dB :");
		dbCenter.setText(degTodb+"");

		String angle1 = "" + degTodb;

		// Each band spans ten units and at most one matches. A reading outside 0 to 140 leaves the
		// previous label in place.
		if (degTodb >= 0 && degTodb <= 20) {
			conditionTxt.setText("Ticking watch");
		}

		if (degTodb >= 21 && degTodb <= 30) {
			conditionTxt.setText("Whisper sound");
		}

		if (degTodb >= 31 && degTodb <= 40) {
			conditionTxt.setText("Quiet park");
		}

		if (degTodb >= 41 && degTodb <= 50) {
			conditionTxt.setText("Quiet office");
		}

		if (degTodb >= 51 && degTodb <= 60) {
			conditionTxt.setText("Normal conversation ");
		}

		if (degTodb >= 61 && degTodb <= 70) {
			conditionTxt.setText("Washing machine");
		}

		if (degTodb >= 71 && degTodb <= 80) {
			conditionTxt.setText("Traffic noise");
		}

		if (degTodb >= 81 && degTodb <= 90) {
			conditionTxt.setText("Motorcycle sound");
		}

		if (degTodb >= 91 && degTodb <= 100) {
			conditionTxt.setText("Drilling machine");
		}

		if (degTodb >= 101 && degTodb <= 110) {
			conditionTxt.setText("Rock concert");
		}

		if (degTodb >= 111 && degTodb <= 120) {
			conditionTxt.setText("Ambulance siren");
		}

		if (degTodb >= 121 && degTodb <= 130) {
			conditionTxt.setText("Jet engine");
		}

		if (degTodb >= 131 && degTodb <= 140) {
			conditionTxt.setText("Fire cracker");
		}
	}

	/**
	 * Uses the same conversion as degTodb, so an angle of -90 returns 90.
	 */
	public int findBgColorByAngle() {
		float angle = maskAngle;
		angle = -1 * angle;
		angle = 180 - angle;
		angle = (int) angle;
		return (int) angle;
	}

	/**
	 * Builds a square oval centred on the rectangle, with its radius equal to half the diagonal.
	 * It returns the angle to the top-left corner for LEFT or the bottom-right corner for RIGHT.
	 * For a 0,0,100,100 rectangle that is -135 or 45 degrees.
	 */
	public float getSemicircle(float left, float top, float right, float bottom, RectF returnRect, Side side)
	{
		// analyze the coordinates
		float midx = left + (right - left) / 2;
		float midy = top + (bottom - top) / 2;

		// get the radius
		float radius = (float) (Math.sqrt((double) (right - left) * (right - left) + (double) (bottom - top) * (bottom - top)) / 2);

		// create the bounding rect
		RectF oval = new RectF(midx - radius, midy - radius, midx + radius, midy + radius);
		returnRect.set(oval);
		// calculate the angle from the x axis, in degrees
		float startAngle = (float) Math.toDegrees(side == Side.LEFT ? Math.atan2(top - midy, left - midx) : Math.atan2(bottom - midy, right - midx));

		float returnAngle = startAngle;

		return returnAngle;
	}

	/**
	 * Tags a side with the number 0 for LEFT or 1 for RIGHT.
	 */
	enum Side
	{
		LEFT(0), RIGHT(1);

		public int direction;

		Side(int direction) {
			this.direction = direction;
		}

		public int getSide() {
			return direction;
		}
	}

	private void setMaskTarget()
	{
		// Samples only when more than 400 ms have passed, which keeps the target from jittering
		// every frame.
		if (timeStamp + 400 < System.currentTimeMillis()) {
			float maskTarget = (float) recorder.getAmplitudeEMA();
			String timeTarget = ViewHelper.newBuilderWithString("").append(timeStamp).append("   ").append(maskTarget).toString();

			// Clamps to the meter's 0 to 90 range, which also turns a silent reading of negative
			// infinity into 0.
			if (maskTarget < 0) {
				maskTarget = 0;
			} else if (maskTarget > 90) {
				maskTarget = 90;
			}

			timeStamp = System.currentTimeMillis();

			this.maskTarget = maskTarget;
			String timer = ViewHelper.newBuilderWithString("").append(timeStamp).append("   ").append(this.maskTarget).toString();

			String halt = maskTarget+" val  ";

			halt += maskTarget;
		}

		this.handInitialized = true;
		// Requests another frame on every draw, which keeps the animation loop running.
		invalidate();
	}
}
