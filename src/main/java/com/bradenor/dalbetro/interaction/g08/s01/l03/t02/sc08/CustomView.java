/*
 * Runs an interactive screen where the learner steers a car around a closed path of corners on a
 * background image, turning a compass image to set the car's heading and then driving it to the
 * next corner. The constructor inflates the layout, loads per-screen corner coordinates, target
 * headings and colors, wires listeners, and starts narration. Choosing a direction reorders
 * corners and target headings into carRotationPos and carRotationAngle. The compass touch listener
 * compares the dragged heading with the current target, and a drive tap animates the car and adds
 * a solid line, a dashed extension and two colored arcs. When every corner has its arc, a full
 * circle fades in, submit reports success, and a show-answer panel offers reference images per
 * direction.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc08;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawArc;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawDashedLine;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawLine;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

/**
 * Holds all state for one screen instance; the screen number passed in (206 or any other value)
 * selects the five-corner or six-corner data set used throughout.
 */
public class CustomView extends DisposableRelativeLayout{

	/**
	 * Sizes converted from dp to pixels at construction; CAR_IMG_RADIUS is halved to centre the
	 * car image on a corner, so the car's left edge is set to cornerX - CAR_IMG_RADIUS / 2.
	 */
	public final int CAR_IMG_RADIUS = ResourceUtil.getDpAsPixelX(126);
	public final int COMPASS_IMG_RADIUS = ResourceUtil.getDpAsPixelX(158);
	/**
	 * Radius of each corner arc on the screen; createArc offsets the arc origin by this value from
	 * the corner so the arc sits around it.
	 */
	public final int ARC_RADIUS = ResourceUtil.getDpAsPixelX(50);
	public final int COMPASSARC_RADIUS = ResourceUtil.getDpAsPixelX(80);
	/**
	 * Pixel coordinate of the compass centre on both axes, used by returnRotAngle as the origin
	 * for touch angles.
	 */
	public final int COMPASS_CENTER = ResourceUtil.getDpAsPixelX(100);
	/**
	 * Step in degrees for rounding touch angles, and the half-width of the snap window around each
	 * target heading.
	 */
	public final int ANGLE_ROUNDOFF = 5;
	/**
	 * Direction codes stored in rotDirection, which holds -1 before either direction has been
	 * chosen.
	 */
	public final int CLOCKWISE_ROTATION = 101;
	public final int ANTI_CLOCKWISE_ROTATION = 102;
	public final int LINE_WIDTH = ResourceUtil.getDpAsPixelX(2);
	public ImageView imgVwCompassBase, imgVwCarNiddle,
		imgVwClockAns, imgVwAClockAns, imgVwAClock, imgVwCar, imgVwClock,
		imgVwSubmit, homeIcon, infoIcon;
	public TextView  txtVwDrive, txtVwAns, txtVwShowAns;
	public RelativeLayout lineLayout, arcLayout, screenArcLayout, feedbackLayout,
		ansLayout, hintLayout, finalArcLayout,rootContainer;
	public LinearLayout feedbackPopup;

	/**
	 * The view fields are still unset here, so the array starts as nine nulls; declareParams fills
	 * each slot with its inflated view, in this order, before attaching listeners through the
	 * array.
	 */
	public View dualListener[] = { imgVwAClock, imgVwClock, txtVwDrive, imgVwSubmit,
		txtVwShowAns, homeIcon, infoIcon,imgVwAClockAns,imgVwClockAns };
	public MathsResourceUtil mathUtilObj;
	public DrawLine drawLine;
	public DrawDashedLine drawDashedLine;
	public DrawArc drawArc;
	public Context ctx;
	/**
	 * carPosArr holds corner centres in pixels in base order; carRotationPos and carRotationAngle
	 * hold the same corners and target headings in driving order for the chosen direction, and
	 * carDashedPos holds each corner's point mirrored away from the previous corner.
	 */
	public int colorArr[], carPosArr[][], carDashedPos[][], carRotationAngle[], hlColor, arcPoints[],
	 carAngleAntiClock[],carAngleClock[];
	/**
	 * Static, so carPos, niddleDegrees and rotDirection are shared by every instance and keep
	 * their values until declareParams resets them.
	 */
	public static int carPos, niddleDegrees, rotDirection;
	/**
	 * carRotAngle is the heading committed at the last finger lift; startAngle and diffAngle track
	 * the current compass drag relative to its touch-down angle.
	 */
	public float carRotAngle, diffAngle, startAngle;
	public float carScaleFactor, compassScaleFactor, compassArcScaleFactor;
	public int carRotationPos[][];
	public String mPlayerVoice1, mPlayerVoice2;
	public int screenNo;
	/**
	 * Order matters: the inflated layout must be added before any findViewById call, and
	 * initScreen must run before declareParams because the latter sizes its arrays from carPosArr
	 * and carAngleClock.
	 */
	public CustomView(Context context, int screenNo) {
		super(context);

		ctx = context;
		rootContainer = (RelativeLayout) ((LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s01_l03_t02_sc08, null);
		addView(rootContainer);
		
		ResourceUtil.forceGcAndNotify();
		this.screenNo = screenNo;
		initScreen();
		declareParams();
		// Screen 206 plays two narration clips in sequence; other screens play one clip.
		if(screenNo == 206){
			playAudio();
		}
		else{
			ResourceUtil.playAudio("cbse_g08_s01_l03_t02_sc07c");
		}
		// A full 360-degree circle at the compass arc radius, inserted first in finalArcLayout,
		// which stays hidden until every corner has been driven.
		drawArc = new DrawArc(ctx, Color.parseColor("#FFFFFF"),Color.parseColor("#FFFFFF"), new int[] {
				ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(5) }, COMPASSARC_RADIUS, 0, 360, 0xFF);
		
		finalArcLayout.addView(drawArc,0);
		// Registers the screen-destroy callback that disposes this layout and releases the media
		// player.
		disposeMediaPlayer();
	}

	/**
	 * Fades in the final arc layout and then enables the submit button.
	 */
	
		private void animateFinalArc() {
		 // Fades from 0 to 1 over 500 ms after a 500 ms delay.
		 AlphaAnimation anim = ViewHelper.createAlphaAnimation(0, 1, 500);
		 anim.setStartOffset(500);
		 anim.setAnimationListener(new Animation.AnimationListener() {
			 
			 @Override
			 public void onAnimationStart(Animation animation) {
			 }

			 @Override
			 public void onAnimationRepeat(Animation animation) {

			 }

			 @Override
			 public void onAnimationEnd(Animation animation) {
				 // Submit is turned back on here after the completion fade, and the compass is
				 // locked because no corner remains to drive.
				 imgVwSubmit.setEnabled(true);
				 imgVwCompassBase.setEnabled(false);
			 }
		 });
		 finalArcLayout.startAnimation(anim);
		 // The layout appears together with the fade; dispDialogBox hides it again when the
		 // learner restarts.
		 finalArcLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Creates arc according to the count and position of the car driving.
	 * @param color -arc color 
	 * @param startAngle-angle from where arc to be drawn
	 * @param sweepAngle-angle upto which arc to be drawn
	 */
	private void createArc(int color, int startAngle, int sweepAngle) {
		// The arc origin is the current corner minus the radius on each axis, e.g. corner (635,
		// 216) with radius r gives (635 - r, 216 - r). Each call adds a child to screenArcLayout,
		// and that child count is what marks progress.
		arcPoints = new int[2];
		arcPoints[0] = carRotationPos[carPos][0] - ARC_RADIUS;
		arcPoints[1] = carRotationPos[carPos][1] - ARC_RADIUS;
		drawArc = new DrawArc(ctx, color,color, arcPoints, ARC_RADIUS, startAngle, sweepAngle, 0xE1);
		screenArcLayout.addView(drawArc);
	}

	/**
	 * Creates inner arc in compass image depending to the car movement.
	 * @param color -  color of the arc
	 * @param startAngle - the angle from which arc to be drawn
	 * @param sweepAngle - the angle upto which arc to be drawn
	 */
	
	private void createCompassArc(int color, int startAngle, int sweepAngle) {
		// Compass arcs share one fixed origin, so every corner's arc is drawn concentric at
		// COMPASSARC_RADIUS.
		drawArc = new DrawArc(ctx, color,color, new int[] {
				ResourceUtil.getDpAsPixelX(5), ResourceUtil.getDpAsPixelX(5) }, COMPASSARC_RADIUS, startAngle, sweepAngle, 0xE1);
		
		arcLayout.addView(drawArc);
	}

	/**
	 * creates dashed line in compass depending on user interaction
	 * @param color
	 *            - color of the line
	 * @param x
	 *            - x point of screen from where line to be drawn
	 * @param y
	 *            - y point of screen from where line to be drawn
	 * @param toX
	 *            - x point of screen upto where line to be drawn
	 * @param toY
	 *            - y point of screen upto where line to be drawn
	 */
	private void createDashedLine(int color, int x, int y, int toX, int toY) {
		// Lines are only added here; initCarRotation clears lineLayout when a direction is chosen.
		drawDashedLine = new DrawDashedLine(ctx, x, y, toX, toY, color, LINE_WIDTH);
		lineLayout.addView(drawDashedLine);
	}

	/**
	 * creates a line in compass according to car's progress
	 * 
	 * @param color - color of the line
	 * @param x - x point of screen from where line to be drawn
	 * @param y - y point of screen from where line to be drawn 
	 * @param toX - x point of screen upto where line to be drawn
	 * @param toY - y point of screen upto where line to be drawn
	 * */
	private void createLine(int color, int x, int y, int toX, int toY) {
		drawLine = new DrawLine(ctx, x, y, toX, toY, color, LINE_WIDTH);
		lineLayout.addView(drawLine);
	}

	private void declareParams() {
		
		// Shared helper instance used for filling rounded backgrounds.
		mathUtilObj= MathsResourceUtil.getInstance();
		compassScaleFactor = (float)(ResourceUtil.getDpAsPixelX(COMPASS_IMG_RADIUS))/COMPASS_IMG_RADIUS;
		carScaleFactor = (float)(ResourceUtil.getDpAsPixelX(CAR_IMG_RADIUS))/CAR_IMG_RADIUS;
		compassArcScaleFactor =(float)(ResourceUtil.getDpAsPixelX(COMPASSARC_RADIUS))/COMPASSARC_RADIUS;
		lineLayout = (RelativeLayout) findViewById(R.id.lineLayout);
		arcLayout = (RelativeLayout) findViewById(R.id.arcLayout);
		screenArcLayout = (RelativeLayout) findViewById(R.id.screenArcLayout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
		ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
		finalArcLayout = (RelativeLayout) findViewById(R.id.finalArcLayout);
		feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);
		imgVwCar = (ImageView) findViewById(R.id.imageViewCar);
		imgVwCarNiddle = (ImageView) findViewById(R.id.imageViewCarNiddle);
		dualListener[0] = imgVwAClock = (ImageView) findViewById(R.id.imageViewAClock);
		dualListener[1] = imgVwClock = (ImageView) findViewById(R.id.imageViewClock);
		dualListener[2] = txtVwDrive = (TextView) findViewById(R.id.textViewDrive);
		dualListener[3] = imgVwSubmit = (ImageView) findViewById(R.id.imageViewCheck);
		dualListener[4] = txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		dualListener[5] = homeIcon = (ImageView) findViewById(R.id.imageViewHomeIcon);
		dualListener[6] = infoIcon = (ImageView) findViewById(R.id.imageViewInfoIcon);
		dualListener[7] = imgVwAClockAns = (ImageView) findViewById(R.id.imageViewAClockAns);
		dualListener[8] = imgVwClockAns = (ImageView) findViewById(R.id.imageViewClockAns);
		txtVwAns = (TextView) findViewById(R.id.textViewAns);
		// The returned array replaces carPosArr, and its length sizes carRotationPos and
		// carDashedPos.
		carPosArr = mathUtilObj.returnIntArr(carPosArr);
		// Each button in dualListener gets the highlight touch listener and the shared click
		// listener; the touch listener returns false, so the click still fires.
		for (int i=0; i<dualListener.length;i++){
			dualListener[i].setOnTouchListener(new MyTouchListener());
			dualListener[i].setOnClickListener(new MyClickListener());
		}
		carRotationPos = new int[carPosArr.length][2];
		carDashedPos = new int[carPosArr.length][2]; 
		// Sized from carAngleClock, which initScreen fills with the same count as carPosArr.
		carRotationAngle = new int [carAngleClock.length]; 
		imgVwCompassBase = (ImageView) findViewById(R.id.imageViewCompassBase);
		imgVwCompassBase.setOnTouchListener(new MyTouchListenerCompass());
		// A view keeps one touch listener, so these replace the MyTouchListener attached to both
		// icons in the loop above.
		homeIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_04", "t2_09_03"));
		infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_07_25", "t2_07_24"));
		imgVwCar.setOnClickListener(new MyClickListener());
		txtVwDrive.setOnClickListener(new MyClickListener());
		feedbackLayout.setOnClickListener(new MyClickListener());
		hintLayout.setOnClickListener(new MyClickListener());
		// Computed from the static rotDirection as it stands before the reset just below; any
		// value other than ANTI_CLOCKWISE_ROTATION gives 180.
		carRotAngle = rotDirection == ANTI_CLOCKWISE_ROTATION ? 0 : 180;
		carPos = 0;
		niddleDegrees = 2;
		rotDirection = -1;
		// Centres the car on the first base corner; the car, drive button and compass stay
		// disabled until a direction is chosen.
		imgVwCar.setX(carPosArr[carPos][0] - CAR_IMG_RADIUS / 2);
		imgVwCar.setY(carPosArr[carPos][1] - CAR_IMG_RADIUS / 2);
		txtVwDrive.setAlpha(0.4f);
		imgVwCar.setEnabled(false);
		txtVwDrive.setEnabled(false);
		imgVwCompassBase.setEnabled(false);
		hlColor = ctx.getResources().getColor(R.color.l03_highlight_color);
		mathUtilObj.fillRoundRectBgColor(txtVwDrive, hlColor, 16.0f);
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), 16.0f);
		mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc07a";
		mPlayerVoice2 = "cbse_g08_s01_l03_t02_sc07b";
	}
	private void disposeMediaPlayer() {
		// The callback runs when the screen is destroyed, calling disposeAll and then releasing
		// the shared player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**enables or disables views
	 * @param enable : boolean to enable view if
	 * set to true or otherwise in case of false
	 */
	private void enableDisableViews(boolean enable){
		imgVwAClock.setEnabled(enable);
		imgVwClock.setEnabled(enable);
		imgVwSubmit.setEnabled(enable);
	}

	/**
	 * Picks one reference image and one compass image by screen number and flag, and shifts the
	 * answer image horizontally: on screen 206 by -12 dp for true and 18 dp for false, on other
	 * screens by -20 dp for both.
	 */
	private void generateAnswer(boolean isClockWisePos){
		ImageView imgVwAnsImg = (ImageView) findViewById(R.id.imageViewAnsImgPath);
		ImageView imgVwAnsCompass = (ImageView) findViewById(R.id.imageViewCompassAns);
		String ansImgPath, ansCompassPath;
		if(screenNo == 206){
			ansImgPath = isClockWisePos ? "t2_08a_03" : "t2_08a_04";
			imgVwAnsImg.setX(ResourceUtil.getDpAsPixelX(isClockWisePos ? -12 : 18));
			ansCompassPath = isClockWisePos ? "t2_08a_07" : "t2_08a_08";
		}
		else{
			ansImgPath = isClockWisePos ? "t2_08a_05" : "t2_08a_06";
			imgVwAnsImg.setX(ResourceUtil.getDpAsPixelX(-20));
			ansCompassPath = isClockWisePos ? "t2_08a_09" : "t2_08a_10";
		}
		 
		imgVwAnsCompass.setImageBitmap(ResourceUtil.getPngBitmap(ansCompassPath));
		imgVwAnsImg.setImageBitmap(ResourceUtil.getPngBitmap(ansImgPath));
	}
	
	/**
	 * Initialize car and its corresponding line and arcs rotation
     * according to the rotation direction.
	 * @param rotDir
	 *            -CLOCKWISE_ROTATION or ANTI_CLOCKWISE_ROTATION
	*/
	private void initCarRotation(int rotDir){
		// Clears every line and arc from a previous attempt, so screenArcLayout's child count
		// restarts at zero.
		lineLayout.removeAllViews();
		arcLayout.removeAllViews();
		screenArcLayout.removeAllViews();
		imgVwCompassBase.setEnabled(true);
		// Reads rotDirection, which both reset methods set to rotDir before calling, so
		// anticlockwise starts facing 0 degrees and clockwise 180.
		carRotAngle = rotDirection == ANTI_CLOCKWISE_ROTATION ? 0 : 180;
		imgVwCar.setRotation(carRotAngle);
		imgVwCarNiddle.setRotation(carRotAngle);
		int len = carRotationPos.length-1;
		// Anticlockwise keeps the base corner order and uses carAngleAntiClock unchanged.
		if(rotDir == ANTI_CLOCKWISE_ROTATION){
			for(int i = 0; i<carPosArr.length; i++){
				carRotationPos[i][0] = carPosArr[i][0];
				carRotationPos[i][1] = carPosArr[i][1];
				carRotationAngle[i] = carAngleAntiClock[i];
			}
		}
		else if(rotDir == CLOCKWISE_ROTATION){
			// Clockwise walks the corners in reverse, so with five corners slot 0 gets base corner
			// 4 at (635, 420) and slot 4 gets base corner 0, while headings come from
			// carAngleClock in forward order.
			int j = 0;
			for(int i = len; i>-1 ;i--){
				carRotationPos[j][0] = carPosArr[i][0];
				carRotationPos[j][1] = carPosArr[i][1];
				carRotationAngle[j] = carAngleClock[j];
				j++;	
			}
		}
		
		// For each corner i, j is the previous corner in driving order, wrapping to the last for i
		// = 0; the dashed point reflects corner j through corner i. On screen 206 anticlockwise,
		// corner (635, 216) with previous (635, 420) gives (635, 216 - 204) = (635, 12).
		for(int i = 0; i<carRotationPos.length; i++){
			int j = 0;
			if(i > 0){
				j = i-1;
			}
			else{
				j = carRotationPos.length-1;
			}
			carDashedPos[i][0] = carRotationPos[i][0] - (carRotationPos[j][0] - carRotationPos[i][0]);
			carDashedPos[i][1] = carRotationPos[i][1] - (carRotationPos[j][1] - carRotationPos[i][1]);
		}
		// Restarts at the first corner with no pending drag offset.
		carPos = 0;
		diffAngle = 0;
		imgVwCar.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_08"));
		imgVwCar.setX(carRotationPos[carPos][0] - CAR_IMG_RADIUS / 2);
		imgVwCar.setY(carRotationPos[carPos][1] - CAR_IMG_RADIUS / 2);
	}

	/**set root image and color arr
	 * according to screen no.
	 */
	private void initScreen(){

		String rootImgPath;
		// Screen 206 uses five corners, colors and headings; any other screen uses six. colorArr,
		// carPosArr and both angle arrays are indexed by the same corner position, so their
		// lengths must match.
		if(screenNo == 206){
			rootImgPath = "t2_08a_01";
			colorArr = new int[]{Color.parseColor("#7CB342"), Color.parseColor("#EC407A"), Color.parseColor("#03A9F4"), Color.parseColor("#FF9800"), Color.parseColor("#7E57C2")};
			carPosArr = new int[][]{{635, 216}, {363, 90}, {99, 222}, {99, 420}, {635, 420}};
			carAngleAntiClock = new int [] {295, 244, 180, 90, 0};
			carAngleClock = new int [] {270, 0, 64, 115, 180};
			
		}
		else{
			rootImgPath = "t2_07_14";
			colorArr = new int[]{Color.parseColor("#E84E40"), Color.parseColor("#7CB342"), Color.parseColor("#EC407A"), Color.parseColor("#03A9F4"), Color.parseColor("#FF9800"), Color.parseColor("#7E57C2")};
			carPosArr = new int[][]{{631, 127}, {387, 53}, {186, 106}, {88, 300}, {369, 458}, {631, 295}};
			carAngleAntiClock = new int [] {287, 254, 208, 120, 58, 0};
			carAngleClock = new int [] {238, 300, 28, 74, 107, 180};
		}

		
		// The same background image is shown in the main view and in the answer panel.
		ImageView imgVwRoot = (ImageView) findViewById(R.id.imageViewBg);
		imgVwRoot.setImageBitmap(ResourceUtil.getPngBitmap(rootImgPath));
		imgVwRoot = (ImageView) findViewById(R.id.imageViewAnsImg);
		imgVwRoot.setImageBitmap(ResourceUtil.getPngBitmap(rootImgPath));
	}

	private void playAudio() {
		// When the first clip completes, the player is released and the second clip starts.
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayerVoice2);
			}
		};

		ResourceUtil.playAudio(mPlayerVoice1, listener);

		
	}

	private void resetAntiClockWise(){
		// Disables the button for the direction now active and enables the other one.
		imgVwClock.setEnabled(true);
		imgVwAClock.setEnabled(false);
		// Turns car and needle to 180 when switching from clockwise, before initCarRotation sets
		// them from the new rotDirection.
		if(rotDirection == CLOCKWISE_ROTATION){
			imgVwCar.setRotation(180);
			imgVwCarNiddle.setRotation(180);
		}
		rotDirection = ANTI_CLOCKWISE_ROTATION;
		initCarRotation(rotDirection);
	}

	private void resetClockWise(){
		imgVwClock.setEnabled(false);
		imgVwAClock.setEnabled(true);
		// Also applies when no direction has been chosen yet (-1).
		if(rotDirection == ANTI_CLOCKWISE_ROTATION || rotDirection == -1){
			imgVwCar.setRotation(180);
			imgVwCarNiddle.setRotation(180);
		}
		rotDirection = CLOCKWISE_ROTATION;
		initCarRotation(rotDirection);
	}
	
	/**caLculates angle of that point
	 * where user has touched on screen.
	 * @param x touched x position on screen.
	 * @param y touched y position on screen.
	 * @return calculated angle.
	 */
	private float returnRotAngle (float x, float y) {
	    	
            // atan2 measures from the positive x axis with y growing downwards, then 90 is added,
            // the result is rounded towards zero to a multiple of ANGLE_ROUNDOFF, and 90 more is
            // added. A touch straight right of centre gives 0, 90, then 180; straight below gives
            // 90, 180, then 270. Java's % keeps the sign, so -87 rounds to -85.
            double angle = (Math.toDegrees(Math.atan2(y-COMPASS_CENTER, x
                    - COMPASS_CENTER))) + 90;
		      angle = (angle - (angle % ANGLE_ROUNDOFF)) + 90;
	    return (float) angle;
	}

	/**translates car image from one position to another
	 * according to the direction in which the car is rotating
	 * i.e.clockwise or anticlockwise.
	 */
	private void transView(){
		// The next corner wraps to 0 after the last, so with five corners carPos 4 drives back to
		// corner 0 and closes the loop.
		int lineLayoutPos = carPos < carRotationPos.length-1  ? carPos + 1 : 0;
		int transX = (carRotationPos[lineLayoutPos][0] - carRotationPos[carPos][0]);
		int transY = (carRotationPos[lineLayoutPos][1] - carRotationPos[carPos][1]);
		// Submit and compass are locked during the one-second move so carPos cannot change
		// mid-animation.
		imgVwSubmit.setEnabled(false);
		imgVwCompassBase.setEnabled(false);
		TranslateAnimation anim = new TranslateAnimation(0, transX,  0, transY);
		anim.setDuration(1000);
		// Fill-after holds the car at the end point until onAnimationEnd clears the animation and
		// moves the view there with setX and setY, so it does not jump back.
		anim.setFillAfter(true);
		final int nextPos = lineLayoutPos;
		anim.setAnimationListener(new TranslateAnimation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				int rgbColor = Color.parseColor("#FFFFFF");
				// The dashed extension starts at the corner the car is leaving.
				createDashedLine(rgbColor, carRotationPos[carPos][0],
						carRotationPos[carPos][1], carDashedPos[carPos][0],
						carDashedPos[carPos][1]);
			}
			

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imgVwSubmit.setEnabled(true);//for enabling submit btn after animation is over
				imgVwCompassBase.setEnabled(true);
				imgVwCar.clearAnimation();
				imgVwCar.setX(carRotationPos[nextPos][0] - CAR_IMG_RADIUS / 2);
				imgVwCar.setY(carRotationPos[nextPos][1] - CAR_IMG_RADIUS / 2);
				int rgbColor = Color.parseColor("#FFFFFF");
				// The solid line covers the leg just driven; carPos still names the old corner
				// here and advances only at the end of this callback.
				createLine(rgbColor, carRotationPos[carPos][0], carRotationPos[carPos][1], carRotationPos[nextPos][0], carRotationPos[nextPos][1]);
				// Start is the previous target heading, or 360 for the first corner, minus 90;
				// sweep is the current target minus start minus 90. On screen 206 anticlockwise,
				// corner 0 gives start 270 and sweep 295 - 270 - 90 = -65; corner 1 gives start
				// 205 and sweep 244 - 205 - 90 = -51.
				int startAngle = carPos == 0 ? 360 : carRotationAngle[carPos-1];
				startAngle = startAngle -90;
				int sweepAngle = carRotationAngle[carPos] - startAngle - 90;
				
				// Clockwise replaces the computed values with fixed start and sweep pairs per
				// corner, e.g. 90 and 90 for corner 0 on screen 206; corners not listed keep the
				// computed values.
				if(rotDirection == CLOCKWISE_ROTATION){
					if(screenNo == 206){
						startAngle = carPos == 0 ? 90 : carPos == 1 ? 180 : startAngle;
						sweepAngle = carPos == 0? 90 : carPos == 1 ? 90 : sweepAngle;
					}
					else{
						startAngle = carPos == 0 ? 90 : carPos == 1 ? 148 : carPos == 2? 210 : carPos == 3 ? 298 :  carPos == 4 ? 344 : startAngle;
						sweepAngle = carPos == 0 ? 58 : carPos == 1 ? 62 : carPos == 2? 88 : carPos == 3 ? 46 :  carPos == 4 ? 33 : sweepAngle;
					}
				}
				// The same color, start and sweep are drawn at the corner on screen and inside the
				// compass.
				createArc(colorArr[carPos], startAngle, sweepAngle );
				createCompassArc(colorArr[carPos], startAngle, sweepAngle );
				imgVwCar.setImageBitmap(ResourceUtil
						.getPngBitmap("t2_07_08"));
				carPos++;
				// One arc per corner means the loop is complete, so submit stays off until the
				// final fade ends.
				if (screenArcLayout.getChildCount() == carPosArr.length) {
					imgVwSubmit.setEnabled(false);
					animateFinalArc();
				}
			}
		});
		imgVwCar.startAnimation(anim);
	}

	/**
	 * Displays Dialog box.
	 * @param clockwise
	 * 			-boolean defining clockwise direction
	 */
	public void dispDialogBox(boolean clockwise) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setIcon(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_23")));
		ViewHelper.setDialogTitle(ctx, R.string.alert_title, builder);
		ViewHelper.setDialogMessage(ctx, R.string.alert_walkmsg, builder);
		// Local copy captured by both anonymous listeners.
		boolean isClockwise = clockwise;
		builder.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Restarting hides the completion circle and clears all progress through
						// the reset method.
						finalArcLayout.setVisibility(View.INVISIBLE);
						if(isClockwise){
							resetClockWise();
						}
						else{	
							resetAntiClockWise();
						}
					}
				});
		builder.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// On cancel, the tapped direction button gets opaque white (-1) and the
						// other a transparent background (0).
						if(isClockwise){
							imgVwAClock.setBackgroundColor(0);
							imgVwClock.setBackgroundColor(-1);
						}
						else{
							imgVwAClock.setBackgroundColor(-1);
							imgVwClock.setBackgroundColor(0);
						}
					}
				});
		builder.create().show();
		
	}

	/**
	 * Provides touch interaction functionality to the rotating compass image
	 */
	class MyTouchListenerCompass implements OnTouchListener {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					
					startAngle = returnRotAngle(event.getX(), event.getY());
					diffAngle = 0;
					break;

				case MotionEvent.ACTION_MOVE:
					
					// After the last corner carPos equals the array length, so drags are ignored.
					if (carPos >= carRotationAngle.length) {
						break;
					}
					// How far the finger has turned since touch-down; it is subtracted from the
					// committed heading.
					diffAngle = startAngle - returnRotAngle(event.getX(), event.getY());
					
					// Normalised into 0 to 359, e.g. carRotAngle 180 with diffAngle 200 gives -20,
					// then (-20 % 360 + 360) % 360 = 340.
					int tempRotDeg = (int) (carRotAngle - diffAngle);
					if (tempRotDeg < 0)	{
						tempRotDeg = (tempRotDeg % 360 + 360) % 360;
					}
					else if (tempRotDeg >= 360) {
						tempRotDeg %= 360;
					}
					
					boolean confirmRotation = false;
					
					//target angle for the current position; snaps when close enough
					int ans = carRotationAngle[carPos];
					// Snaps within ANGLE_ROUNDOFF either side: for target 295, headings 290 to 299
					// become exactly 295.
					if(tempRotDeg >= ans-ANGLE_ROUNDOFF && tempRotDeg < ANGLE_ROUNDOFF + ans){
						tempRotDeg = ans;
						confirmRotation = true;
					}
					// conditions for enabling the car and drive button.
					imgVwCar.setImageBitmap(ResourceUtil.getPngBitmap(confirmRotation ? "t2_07_07" : "t2_07_08"));
					// Car and drive button are usable only while the heading is on target; moving
					// off disables them again.
					imgVwCar.setEnabled(confirmRotation);
					txtVwDrive.setEnabled(confirmRotation);
					txtVwDrive.setAlpha(confirmRotation ? 1f : 0.4f);
					imgVwCar.setRotation(tempRotDeg);
					imgVwCarNiddle.setRotation(tempRotDeg);
					break;
					
				case MotionEvent.ACTION_UP:
					
					// Commits the raw drag offset, not the snapped or normalised heading shown on
					// screen.
					carRotAngle -= diffAngle;
					break;
				}
			// Consumes every event so the compass receives the whole gesture.
			return true;
		}
	}

	/**
	 * class defines touch interaction on those views where custom
	 * background is to be set.
	 */
	class MyTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			String iconName;
			int action = event.getAction();
			switch (action) {
			// Touch-down applies a pressed look to the touched view; touch-up restores a resting
			// look.
			case MotionEvent.ACTION_DOWN:				
				if(view == imgVwAClock){
					mathUtilObj.fillRoundRectBgColor(imgVwAClock, hlColor, 4.0f);
					imgVwClock.setBackgroundColor(Color.TRANSPARENT);
				}
				else if (view == imgVwClock){
					imgVwAClock.setBackgroundColor(Color.TRANSPARENT);
					mathUtilObj.fillRoundRectBgColor(imgVwClock, hlColor, 4.0f);
				}
				else if(view == txtVwDrive){
					mathUtilObj.fillRoundRectBgColor(txtVwDrive, Color.parseColor("#0B70C1"), 16.0f);
				}
				else if(view == txtVwShowAns){
					mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(2), 16.0f);
				}
				else if(view == imgVwSubmit){
					iconName = "t2_09_07";
					imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap(iconName));
				}
				else if(view == imgVwAClockAns || view == imgVwClockAns ){
					mathUtilObj.fillRoundRectBgColor(view, hlColor, 4.0f);
					if(view == imgVwAClockAns){
						imgVwClockAns.setBackgroundColor(Color.TRANSPARENT);
					}
					else{
						imgVwAClockAns.setBackgroundColor(Color.TRANSPARENT);
					}
				}
				break;

			case MotionEvent.ACTION_UP:
				if(view == imgVwAClock){
					mathUtilObj.fillRoundRectBgColor(imgVwAClock, Color.parseColor("#BDBDBD"), 4.0f);
				}
				else if (view == imgVwClock){
					mathUtilObj.fillRoundRectBgColor(imgVwClock, Color.parseColor("#BDBDBD"), 4.0f);
				}
				else if(view ==txtVwDrive){
					mathUtilObj.fillRoundRectBgColor(txtVwDrive, hlColor, 16.0f);
				}
				else if(view == txtVwShowAns){
					mathUtilObj.fillRoundRectStroked(txtVwShowAns,  Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), 16.0f);
				}
				else if(view == imgVwSubmit){
					iconName = "t2_09_06";
					imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap(iconName));
				}
				else if(view == imgVwAClockAns || view == imgVwClockAns ){
					// Answer buttons rest on opaque white (-1).
					mathUtilObj.fillRoundRectBgColor(view, -1, 4.0f);
				}
				break;
			}
			// Returning false leaves the event to the view, so its click listener still runs.
			return false;
		}
	}


	/**
	 * Click Listener class for the the Views.
	 */
	class MyClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageViewAClock:
				// Any arc already drawn means progress exists, so a confirmation dialog guards the
				// reset; otherwise the direction resets at once.
				if (screenArcLayout.getChildCount() > 0) {
					dispDialogBox(false);
				} else {
					resetAntiClockWise();
				}
				break;
				
			case R.id.imageViewClock:
				if (screenArcLayout.getChildCount() > 0) {
					dispDialogBox(true);
				} else {
					resetClockWise();
				}
				break;
			case R.id.imageViewCar:
			case R.id.textViewDrive:
				// Starts the drive, then locks the car and drive button until the compass is
				// aligned with the next target.
				transView();
				imgVwCar.setEnabled(false);
				txtVwDrive.setEnabled(false);
				txtVwDrive.setAlpha(0.4f);
				diffAngle = 0;
				break;
			case R.id.imageViewCheck:
				feedbackLayout.setVisibility(View.VISIBLE);
				String feedbackText;
				// Success means one arc per corner; on success the hint text is hidden and the
				// overlay is disabled, so tapping it no longer closes it.
				boolean correctScreen = screenArcLayout.getChildCount() == carPosArr.length ? true : false;
				feedbackText = correctScreen ? getResources().getString(
						R.string.positive_fb) : getResources().getString(
						R.string.negative_fb);
				int bgColor = correctScreen ? getResources().getColor(
						R.color.l03_feedbackbg_correct) : getResources()
						.getColor(R.color.l03_feedbackbg_incorrect);
				if(correctScreen){
					findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
					feedbackLayout.setEnabled(false);
				}
				txtVwAns.setBackgroundColor(bgColor);
				AnimResourceUtil.fadeView(feedbackLayout, 0, 1, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 0, 1, 0, 60, 0, 0, 300,
						0, false);
				txtVwAns.setText(feedbackText);
				// Direction and submit buttons stay disabled while feedback shows; closing the
				// overlay re-enables them.
				imgVwAClock.setEnabled(false);
				imgVwClock.setEnabled(false);
				imgVwSubmit.setEnabled(false);
				break;
			case R.id.textViewShowAns:
				// Slides the answer panel in and shows the reference for the anticlockwise answer
				// button, which is highlighted.
				AnimResourceUtil.transFadeView(ansLayout, 0, 1, 0, 540, 0, 0,
						500, 200, false);
				homeIcon.setEnabled(true);
				txtVwShowAns.setEnabled(false);
				generateAnswer(true);
				mathUtilObj.fillRoundRectBgColor(imgVwAClockAns, -1, 4.0f);
				imgVwClockAns.setBackgroundColor(Color.TRANSPARENT);
				break;
			case R.id.imageViewAClockAns:
			case R.id.imageViewClockAns:
				// The anticlockwise answer button passes true and the clockwise one passes false.
				generateAnswer(v == imgVwAClockAns ? true : false);
				break;
				
			case R.id.imageViewHomeIcon:
				// Hides the answer panel and re-enables the show-answer button.
				ansLayout.setVisibility(View.INVISIBLE);
				homeIcon.setEnabled(false);
				txtVwShowAns.setEnabled(true);
				AnimResourceUtil.transFadeView(ansLayout, 1, 0, 0, 0, 0, 540, 200, 0,
						false);
				// falls through to also hide the feedback popup
			case R.id.feedbackLayout:
				AnimResourceUtil.fadeView(feedbackLayout, 1, 0, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 1, 0, 0, 0, 0, 60, 200, 0, false);
				imgVwAClock.setEnabled(true);
				imgVwClock.setEnabled(true);
				imgVwSubmit.setEnabled(true);
				break;
			case R.id.hintLayout:
				// Tapping the hint hides it and enables the info icon; the info icon case reverses
				// this.
				AnimResourceUtil.scaleFadeView(hintLayout, 32, hintLayout.getHeight() - 32, 1, 0, 300);
				hintLayout.setEnabled(false);
				infoIcon.setEnabled(true);
				break;
			case R.id.imageViewInfoIcon:
				AnimResourceUtil.scaleFadeView(hintLayout, 32, hintLayout.getHeight() - 32, 0, 1, 300);
				hintLayout.setEnabled(true);
				infoIcon.setEnabled(false);
				break;
			}
		}
	}
}
