/*
 * Runs a drag-and-place exercise: two square outlines, set at +45 and -45 degrees, are dragged
 * across a canvas into target zones, and Submit then shows correct or incorrect feedback. The
 * constructor inflates the layout, and declareParams looks up views, attaches listeners and draws
 * outlines before initShapePos sets the starting state, so that order must hold. The shape touch
 * listener stores the selected layout in modView. The canvas listener drags that layout, clamps it
 * through restrictMovt and snaps it on release, and the click listener reads the same state to
 * grade, reset, flip or show the answer.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc18;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx=null;   
	
	/**
	 * Touch coordinates in canvas pixels: the start values come from ACTION_DOWN, and the end
	 * values come from the latest ACTION_MOVE and may be pulled in by restrictMovt.
	 */
	public int startX, startY, endX, endY;
	/**
	 * diff is the grab point's offset from the dragged view's left/top edge, and upperDiff is its
	 * distance to the right/bottom edge; a view at x 100 that is 190 wide, touched at x 150, gives
	 * diffX 50 and upperDiffX 140.
	 */
	public int upperDiffX, upperDiffY, diffX, diffY;
	
	/**
	 * modView holds the selected shape layout, or null when nothing is selected; dragging,
	 * snapping and flipping act only on it.
	 */
	public RelativeLayout rootContainer, canvasLayout, modView;
	public RelativeLayout feedbackLayout, ansLayout;
	public RelativeLayout layoutShape1, layoutShape2;
	public RelativeLayout extraArea;
	public ImageView modShape1, modShape2;
	
	public LinearLayout feedbackPopup;
	
	public ImageView homeIcon, imgVwSubmit;
	public TextView txtVwReset, txtVwShowAns;
	public TextView txtVwAns1;
	public DrawShape boundShape1, boundShape2;
	
	
	public MathsResourceUtil mathUtilObj;
	public CanvasResourceUtil canvasObj;
	public int hlColor;
	public String mPlayerVoice1;
	/**
	 * Field initializers run before the constructor body, so these four slots start null;
	 * declareParams fills them before its loop attaches the click listener.
	 */
	public View[] clickListenerArray = {txtVwReset, imgVwSubmit, txtVwShowAns, homeIcon};
	
	/**
	 * Four corner points of the outline square; after returnIntegerArr, the same array draws both
	 * outlines.
	 */
	public Integer[][] shapeCoords = {{1,1}, {1,189}, {189, 189}, {189, 1}};

	
	@SuppressLint("CutPasteId")
	public CustomView(Context context){
		super(context);
		ctx = context;
	    LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    rootContainer = (RelativeLayout) li.inflate(R.layout.cbse_g08_s01_l03_t02_sc20, null);				
	    addView(rootContainer);
	    
	    ResourceUtil.forceGcAndNotify();
		// declareParams must run first: it assigns the layouts and outlines that initShapePos
		// touches, and it sets mPlayerVoice1, which is null until then.
		declareParams();
		initShapePos();
		ResourceUtil.playAudio(mPlayerVoice1);
		disposeMediaPlayer();
	}
	
	private void disposeMediaPlayer(){
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	private void declareParams() {
		canvasObj  = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
		
		canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
		
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);		
		ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
		
		layoutShape1 = (RelativeLayout) findViewById(R.id.modLayout1);
		layoutShape2 = (RelativeLayout) findViewById(R.id.modLayout2);
		
		extraArea = (RelativeLayout) findViewById(R.id.extraArea);
		
		feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);
		
		modShape1 = (ImageView) findViewById(R.id.imageViewModShape1);
		modShape2 = (ImageView) findViewById(R.id.imageViewModShape2);
		
		clickListenerArray[0] = txtVwReset = (TextView) findViewById(R.id.textViewReset);
		clickListenerArray[1] = imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
		clickListenerArray[2] = txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
		clickListenerArray[3] = homeIcon = (ImageView) findViewById(R.id.imageViewHomeIcon);

		txtVwAns1  = (TextView) findViewById(R.id.textViewAns);
		
		modShape1.setOnTouchListener(new MyTouchListenerShape());		
		modShape2.setOnTouchListener(new MyTouchListenerShape());
		extraArea.setOnTouchListener(new MyTouchListenerShape());
		
		canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
		feedbackLayout.setOnClickListener(new MyclickListener());
		ansLayout.setOnClickListener(new MyclickListener());
		
		hlColor = getResources().getColor(R.color.l03_highlight_color);
		mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));		
		mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));		
		
		homeIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_04", "t2_09_03"));
		imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_07", "t2_09_06"));
		
		txtVwReset.setOnTouchListener(new ToolsTouchListener());	
		txtVwShowAns.setOnTouchListener(new ToolsTouchListener());	
		
		shapeCoords = mathUtilObj.returnIntegerArr(shapeCoords);		
		boundShape1 = canvasObj.createAndReturnStrokeShape(ctx, layoutShape1, shapeCoords, Color.BLACK, 1);
		boundShape2 = canvasObj.createAndReturnStrokeShape(ctx, layoutShape2, shapeCoords, Color.BLACK, 1);
		
		boundShape1.setVisibility(INVISIBLE);
		boundShape2.setVisibility(INVISIBLE);
		
		for (int i = 0; i < clickListenerArray.length; i++) {
			clickListenerArray[i].setOnClickListener(new MyclickListener());
		}
		mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc19";
	}	
	
	/**
	 * A disabled view skips its OnTouchListener, so passing false blocks selecting, dragging and
	 * resubmitting while feedback shows; Reset, Show Answer and the home icon stay active.
	 */
	private void enableDisableVws(boolean op){
		imgVwSubmit.setEnabled(op);
		canvasLayout.setEnabled(op);
		modShape1.setEnabled(op);
		modShape2.setEnabled(op);
	}
	
	/**
	 * Target zone for the first shape: the left edge must fall in [405, 435) dp and the top in
	 * [170, 200) dp. A shape at 420, 185 passes, and the snap point 426, 190 is also inside, so a
	 * snapped shape still grades as correct.
	 */
	private boolean evaluatePosLayout1() {
		boolean ansOpBool;
		ansOpBool = (layoutShape1.getX() >= ResourceUtil.getDpAsPixelX(405)) 
				&& (layoutShape1.getX() < ResourceUtil.getDpAsPixelX(435))
				&& (layoutShape1.getY() >= ResourceUtil.getDpAsPixelX(170))
				&& (layoutShape1.getY() < ResourceUtil.getDpAsPixelX(200));
		return ansOpBool;
	}
	
	/**
	 * Target zone for the second shape: x in [540, 570) dp and y in [305, 335) dp; its snap point
	 * 550, 314 lies inside.
	 */
	private boolean evaluatePosLayout2() {
		boolean ansOpBool;
		ansOpBool = (layoutShape2.getX() >= ResourceUtil.getDpAsPixelX(540))
				&& (layoutShape2.getX() < ResourceUtil.getDpAsPixelX(570))
				&& (layoutShape2.getY() >= ResourceUtil.getDpAsPixelX(305)) 
				&& (layoutShape2.getY() < ResourceUtil.getDpAsPixelX(335));
		return ansOpBool;
	}

	/**
	 * Restores the exact state that checkDefShape tests for: no selection, outlines hidden,
	 * positions 170/190 and 296/312 dp, no mirroring, and rotations of +45 and -45.
	 */
	private void initShapePos(){
		modView = null;
		boundShape1.setVisibility(INVISIBLE);
		boundShape2.setVisibility(INVISIBLE);		
		layoutShape1.setX(ResourceUtil.getDpAsPixelX(170));
		layoutShape1.setY(ResourceUtil.getDpAsPixelX(190));
		
		layoutShape2.setX(ResourceUtil.getDpAsPixelX(296));
		layoutShape2.setY(ResourceUtil.getDpAsPixelX(312));	
		
		layoutShape1.setScaleX(1.0f);
		layoutShape1.setScaleY(1.0f);
		
		layoutShape2.setScaleX(1.0f);
		layoutShape2.setScaleY(1.0f);
		
		layoutShape1.setRotation(45f);
		layoutShape2.setRotation(-45f);
	}
	
	/**
	 * Thickens the outline to 2dp on ACTION_DOWN and restores 1dp on ACTION_UP; returning false
	 * lets the view's click listener still run.
	 */
	class ToolsTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));	
			} else if(event.getAction() == MotionEvent.ACTION_UP){			
				mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));	
			} else {
				return false;
			} 
			return false;
		}
		
	}
	
	/**
	 * Only sets the selection; the touch is left unconsumed so it can reach the canvas listener,
	 * which does the moving.
	 */
	class MyTouchListenerShape implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (view.getId()) {
			case R.id.extraArea:
				modView = null;
				boundShape1.setVisibility(INVISIBLE);
				boundShape2.setVisibility(INVISIBLE);
				return false;
			case R.id.imageViewModShape1:
				modView = layoutShape1;
				boundShape1.setVisibility(VISIBLE);
				break;
			case R.id.imageViewModShape2:
				modView = layoutShape2;
				boundShape2.setVisibility(VISIBLE);
				break;
			}
			return false;
		}	
		
	}

	/**
	 * Returning true consumes the whole gesture so MOVE and UP events keep arriving for the drag.
	 */
	class MyTouchListenerCanvas implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX = (int) event.getX();
				startY = (int) event.getY();
				if(modView != null) {
					// Re-adding puts modView and then extraArea at the end of the canvas's child
					// order, so the dragged shape is drawn over the other one.
					canvasLayout.removeView(modView);
					canvasLayout.removeView(extraArea);
					
					canvasLayout.addView(modView);
					canvasLayout.addView(extraArea);
					
					diffX=(int) (startX - modView.getX());
					diffY=(int) (startY - modView.getY());
					
					upperDiffX = (int) ((modView.getX() + modView.getWidth()) - startX);
					upperDiffY = (int) ((modView.getY() + modView.getHeight()) - startY);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				endX = (int) event.getX();
				endY = (int) event.getY();						
				
				if(modView != null){	
					// Clamping comes before positioning, and subtracting diffX/diffY keeps the
					// grabbed point under the finger instead of moving the view's corner to it.
					restrictMovt();
					modView.setX(endX - diffX);
					modView.setY(endY - diffY);					
				}
				break;
			case MotionEvent.ACTION_UP:
				// Released inside its zone, a shape snaps to a fixed point; outside the zone, it
				// stays where it was dropped.
				if((modView == layoutShape1) && evaluatePosLayout1()){
					modView.setX(ResourceUtil.getDpAsPixelX(426));
					modView.setY(ResourceUtil.getDpAsPixelX(190));
				} else if((modView == layoutShape2) && evaluatePosLayout2()){
					modView.setX(ResourceUtil.getDpAsPixelX(550));
					modView.setY(ResourceUtil.getDpAsPixelX(314));
				}
				break;	
			}
			return true;
		} //END OF ON TOUCH	
		
	} //END OF TOUCH LISTENER
	
	/**
	 * Keeps the view's unrotated box inside the canvas. The left edge must be at least 0dp when
	 * rotation is exactly 45 and 48dp otherwise, the top at least 48dp, the right at most 816dp,
	 * and the bottom at most 576dp at rotation -45 and 480dp otherwise. With 1dp = 1px, rotation
	 * -45 and diffX 20, an endX of 60 puts the left edge at 40, which is under 48, so endX becomes
	 * 68. A flip negates rotation, so the bounds swap.
	 */
	private void restrictMovt() {
		int maxRotBound = 0;
		int minRotBound = 0;
		minRotBound = modView.getRotation() == 45 ? 0 : 1;
		maxRotBound = modView.getRotation() == -45 ? 12 : 10;
		if((endX - diffX) < ResourceUtil.getDpAsPixelX(48*minRotBound)){
			endX = diffX + ResourceUtil.getDpAsPixelX(48*minRotBound);
		} else if((endX + upperDiffX) > ResourceUtil.getDpAsPixelX(816)){ 
			endX = ResourceUtil.getDpAsPixelX(816) - upperDiffX;
		} 
		
		if((endY - diffY) < ResourceUtil.getDpAsPixelX(48)){
			endY = diffY + ResourceUtil.getDpAsPixelX(48);
		}else if((endY + upperDiffY) > ResourceUtil.getDpAsPixelX(48*maxRotBound)){ 
			endY = ResourceUtil.getDpAsPixelX(48*maxRotBound) - upperDiffY ;
		}
	}
	
	/**
	 * Matches initShapePos value for value; the exact float checks hold because both use the same
	 * dp helper, so change them together.
	 */
	private boolean checkDefShape() {
		boolean affirmBool;
		affirmBool = (layoutShape1.getX() == ResourceUtil.getDpAsPixelX(170))
				&& (layoutShape1.getY() == ResourceUtil.getDpAsPixelX(190))
				&& (layoutShape2.getX() == ResourceUtil.getDpAsPixelX(296))
				&& (layoutShape2.getY() == ResourceUtil.getDpAsPixelX(312))
				&& (layoutShape1.getScaleX() == 1.0f)
				&& (layoutShape1.getScaleY() == 1.0f)
				&& (layoutShape2.getScaleX() == 1.0f)
				&& (layoutShape2.getScaleY() == 1.0f)
				&& (layoutShape1.getRotation() == 45f)
				&& (layoutShape2.getRotation() == -45f);
		return affirmBool;
	}
	
	class MyclickListener implements OnClickListener {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {		
			case R.id.imageViewSubmit:
				int rotVal = 0;
				boundShape1.setVisibility(INVISIBLE);
				boundShape2.setVisibility(INVISIBLE);
				
				// Correct means both shapes sit in their zones and neither is mirrored; rotation
				// is not checked.
				boolean ansOpBool = evaluatePosLayout1() && evaluatePosLayout2() &&
									(layoutShape1.getScaleX() == 1.0f) &&
									(layoutShape1.getScaleY() == 1.0f) &&
									(layoutShape2.getScaleX() == 1.0f) &&
									(layoutShape2.getScaleY() == 1.0f);
				String feedbackString = ansOpBool ? getResources().getString(R.string.positive_fb) : 
									getResources().getString(R.string.negative_fb);
				int feedbackBgColor = ansOpBool ? getResources().getColor(R.color.l03_feedbackbg_correct)
									:	getResources().getColor(R.color.l03_feedbackbg_incorrect);
				
				// Disabling feedbackLayout stops its click from dismissing the feedback, so the
				// controls stay locked after a correct answer.
				if(ansOpBool){
					findViewById(R.id.textViewFeedBackHint).setVisibility(INVISIBLE);
					feedbackLayout.setEnabled(false);
				}
				
				txtVwAns1.setBackgroundColor(feedbackBgColor);
				AnimResourceUtil.fadeView(feedbackLayout, 0.0f, 1.0f, 300, 0);	
				AnimResourceUtil.transFadeView(feedbackPopup, 0.0f, 1.0f, 0, 60, 0, 0, 300, 0, false);
				txtVwAns1.setText(feedbackString);
				
				enableDisableVws(false);
				break;	
			case R.id.feedbackLayout:
				AnimResourceUtil.fadeView(feedbackLayout, 1.0f, 0.0f, 300, 0);
				AnimResourceUtil.transFadeView(feedbackPopup, 1.0f, 0.0f, 0, 0, 0, 60, 200, 0, false);
				enableDisableVws(true);
				break;
			case R.id.textViewReset:
				// Confirmation appears only when something differs from the starting state; the
				// dialog's Yes button does the reset.
				if(checkDefShape() == false){
					dispDialogBox();
				}
				break;
			case R.id.textViewShowAns:
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 200);
				// The home icon is enabled only while the answer panel is open.
				homeIcon.setEnabled(true);
				break;
			case R.id.imageViewHomeIcon:
				homeIcon.setEnabled(false);
				AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 200);
				break;
			case R.id.flipHToolLayout:
				// Mirrors horizontally: scaleX toggles between 1 and -1, with rotation cleared
				// around the change and then negated, so 45 becomes -45; any mirrored shape fails
				// Submit.
				if(modView != null){
					int scalXVal = modView.getScaleX() == -1f? 1 : -1;
					rotVal = (int) modView.getRotation();
					modView.setRotation(0f);
					modView.setScaleX(scalXVal);
					modView.setRotation(-rotVal);
				}
				break;
			case R.id.flipVToolLayout:
				if(modView != null){
					int scalYVal = modView.getScaleY() == -1f? 1 : -1;
					rotVal = (int) modView.getRotation();
					modView.setRotation(0f);
					modView.setScaleY(scalYVal);
					modView.setRotation(-rotVal);
				}
				break;
			
			}
		}
	}
	
	/**
	 * Asks before resetting; Yes calls initShapePos, and No only closes the dialog, since an
	 * AlertDialog button dismisses it.
	 */
	public void dispDialogBox(){
		
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);

        // Setting Dialog Title
		alertDialog.setIcon(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_23")));
        ViewHelper.setDialogTitle(ctx, R.string.alert_title, alertDialog);

        // Setting Dialog Message
        ViewHelper.setDialogMessage(ctx, R.string.alert_message, alertDialog);

         // Setting Positive "Yes" Button
        alertDialog.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive),
                new DialogInterface.OnClickListener(){  
        		public void onClick(DialogInterface dialog, int which) {
        			initShapePos();
                }
	        });

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        // Showing Alert Message
        alertDialog.create().show();
	}
}
