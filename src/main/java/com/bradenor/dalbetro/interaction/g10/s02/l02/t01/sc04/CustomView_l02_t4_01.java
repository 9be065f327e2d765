/*
 * Runs an interactive slider screen. The user releases one of eight boxes to choose a target, then
 * drags a knob along a horizontal track. On each move, onTouch maps the knob's screen x onto a 0
 * to 14 reading and stores it in value. It then calls evaluate with the chosen box's expected
 * range, and evaluate swaps the knob image and, on an exact-range hit, writes the range into that
 * box. The fields boxNo and touchKnob carry the box choice from box touches to later knob drags.
 * No touch listeners are attached until the intro audio finishes, and screen destroy releases the
 * player and disposes the view.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t01.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l02_t4_01 extends DisposableRelativeLayout implements View.OnTouchListener {

	public Context mContext;
	public RelativeLayout rootcontainer, knobImg;
	public LayoutInflater inflator;
	public TextView knobTxt;
	/**
	 * Latest knob reading, formatted with one decimal on every knob move and parsed back to a
	 * float by evaluate; starts as "0".
	 */
	public String value="0";

	/**
	 * The order here fixes the index mapping: box1 is boxLay[0] and boxNo 1, up to box8, boxLay[7]
	 * and boxNo 8.
	 */
	public int[] boxIds ={
			R.id.box1, R.id.box2, R.id.box3, R.id.box4,
			R.id.box5, R.id.box6, R.id.box7, R.id.box8
	};

	public RelativeLayout[] boxLay;
	/**
	 * The 1-based number of the last released box, which picks the target range in onTouch's
	 * switch.
	 */
	public int boxNo=1;

	public LinearLayout knobLay;
	/**
	 * Stays false until a box is released, so knob drags are ignored before any target is chosen.
	 */
	public boolean touchKnob=false;
	public float  leftMargin =0;
	public float exactValue;
	public float rightMargin=0;

	/**
	 * maxX and minX bound the track in screen pixels; interval and val2_factor feed the integer
	 * split of the reading in onTouch.
	 */
	public int maxX=0, minX, interval, val2_factor;

	public CustomView_l02_t4_01(Context context) {
		super(context);

		this.mContext = context;

		maxX= ResourceUtil.getDpAsPixelX(930); // right end of the knob track
		minX= ResourceUtil.getDpAsPixelX(85);	// left end of the knob track

		inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l02_t4_01, null);
		this.addView(rootcontainer);

		knobTxt	= (TextView) findViewById(R.id.knobTxt);
		knobImg = (RelativeLayout) findViewById(R.id.knobImgLay);	

		// Splits the track into 14 units, subtracts the knob width run through getDpAsPixelX, then
		// divides by val2_factor so one interval step is a tenth of a unit.
		interval= ((maxX - minX)/ 14) -ResourceUtil.getDpAsPixelX(knobImg.getWidth());
		val2_factor=10;
		interval= interval / val2_factor ;

		ViewHelper.newBuilderWithString("interval===").append(interval).toString();

		boxLay = new RelativeLayout [boxIds.length];
		for (int i = 0; i < boxIds.length; i++) {
			boxLay[i]= (RelativeLayout)findViewById(boxIds[i]);
			boxLay[i].setBackground(ResourceUtil.createColorStateDrawable("#99e5db", "#00bfa5", 0));
		}

		knobLay	= (LinearLayout) findViewById(R.id.knobLay);

		// touch handling is enabled only after the intro audio has finished
		ResourceUtil.playAudio("cbse_g10_s02_l02_t4_01", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {				
				knobLay.setOnTouchListener(CustomView_l02_t4_01.this);
				// The boxes also become touchable only on completion, so no selection can happen
				// during the intro.
				for (int i=0; i<boxIds.length; i++) 
					boxLay[i].setOnTouchListener(CustomView_l02_t4_01.this);
			}
		});
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// The media player is released before disposeAll tears down the view.
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * leftval is the low end of the expected range, and rightval is its high end or 0 for a single
	 * target. For example, evaluate(7.35f, 7.45f) gives margins 6.35 and 8.45. A reading of 8.0
	 * then shows t4_01e only, while 7.4 shows t4_01d and labels the box "7.35-7.45".
	 */
	private void  evaluate(float leftval, float rightval, RelativeLayout layout)
	{
		leftMargin= leftval-1;

		String txt_val= "";
		if(rightval!=0)
		{
			rightMargin=rightval+1;
			exactValue=(leftval+rightval)/2;	
			// Rounds to one decimal through a US-locale string, so the separator is always '.' and
			// Float.parseFloat accepts it.
			exactValue=Float.parseFloat(String.format(Locale.US, "%.1f", exactValue));
			txt_val= String.valueOf(leftval)+"-"+String.valueOf(rightval);
		}
		else 	
		{
			rightMargin=leftval+1;
			exactValue=leftval;
			txt_val= String.valueOf(leftval);
		}
		// This parse works because value is always written with Locale.US or is the initial "0".
		float phRange =Float.parseFloat(value);
		ViewHelper.newBuilderWithString("leftMargin==").append(leftMargin).append("\n rightMargin==").append(rightMargin).append("\n exactValue==").append(exactValue).append("\n phRange==").append(phRange).toString();

		// outside the range widened by one unit on each side
		if(!(phRange>=leftMargin && phRange<=rightMargin ))
		{
			ResourceUtil.setBackgroundCompat(knobImg, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_01c")));
		}
		else // within one unit of the expected range
		{ 
			ResourceUtil.setBackgroundCompat(knobImg, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_01e")));

			// For single-value targets the strict range collapses to one point, so box 4 only
			// matches a reading of exactly 7.0.
			float rVal= rightval==0 ? leftval :rightval;
			ViewHelper.newBuilderWithString("leftMargin==").append(leftMargin+1).append("\n rightMargin==").append(rightMargin-1).append("\n exactValue==").append(exactValue).append("\n phRange==").append(phRange).toString();

			// inside the expected range itself
			if(phRange>=leftval && phRange<=rVal )
			{
				ViewHelper.newBuilderWithString("leftMargin==").append(leftMargin).append("\n rightMargin==").append(rightMargin).append("\n exactValue==").append(exactValue).append("\n phRange==").append(phRange).toString();

				ResourceUtil.setBackgroundCompat(knobImg, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_01d")));
				// The box's second child is taken as its label, so the layout must keep a TextView
				// at index 1 or this cast throws ClassCastException.
				TextView txt_box = (TextView) layout.getChildAt(1);
				txt_box.setText(txt_val);


			}
		}
		
	}


	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (v==  knobLay) {
			if(touchKnob)
			{
				// A raw screen coordinate, which is why it is clamped against the screen-pixel
				// bounds maxX and minX.
				int x_chord = (int) e.getRawX();

				if (e.getAction() == MotionEvent.ACTION_MOVE) 
				{
					ViewHelper.logStringWithInt("x_chord=== ", x_chord);

					if(x_chord > maxX)
						x_chord=maxX;

					if(x_chord <minX)
						x_chord=minX;

					ViewHelper.newBuilderWithString("max=== ").append(maxX).append("   min=== ").append(minX).toString();
					// The knob's left edge is placed one knob width left of the finger, and
					// duration 0 makes the move instant.
					v.animate()
					.x(x_chord - v.getWidth())
					.setDuration(0)
					.start();	

					int val = (x_chord-minX)/interval;
					int val1 = val/val2_factor;
					int val2 = val>=val2_factor ?( val%val2_factor) : val;	

					value = String.valueOf(val1 + "." + val2); 
					ViewHelper.logValues("val1=== ", val1, "   val2=== ", val2);

					// knob position mapped onto the 0-14 scale
					float val3= (float) ((x_chord-minX)*14)/(maxX - minX);
					value = String.format(Locale.US, "%.1f", val3);
					String value2= "val=== "+val3;

					// Formatted with the device's default locale, so the shown separator can
					// differ from the one stored in value.
					knobTxt.setText(String.format("%.1f", val3));
					// Each case passes its box's target range and layout, and a rightval of 0
					// marks a single-value target.
					switch (boxNo) {
					case 1:
						evaluate(7.4f, 0, boxLay[0]);
						break;
					case 2:
						evaluate(7.35f, 7.45f, boxLay[1]);
						break;
					case 3:
						evaluate(6.5f, 9.0f, boxLay[2]);
						break;
					case 4:
						evaluate(7, 0, boxLay[3]);				
						break;
					case 5:
						evaluate(7.5f, 8.4f, boxLay[4]);				
						break;
					case 6:
						evaluate(5.6f, 0, boxLay[5]);				
						break;
					case 7:
						evaluate(6.3f, 12.5f, boxLay[6]);				
						break;
					case 8:
						evaluate(7.5f, 0, boxLay[7]);				
						break;												
					default:
						break;
					}
				}
			}
		} else  {
			for (RelativeLayout view : boxLay) {
				// Each box touch first repaints all eight boxes with the base color, which clears
				// the highlight of any earlier choice.
				view.setBackgroundColor(Color.parseColor("#00bfa5"));
				if (v == view)
				{
					// The knob snaps back to the track's left end, with the neutral image and a
					// text of "0", on every event from the touched box.
					knobLay
					.animate()
					.x(minX - knobLay.getWidth())
					.setDuration(0)
					.start();

					ResourceUtil.setBackgroundCompat(knobImg, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t4_01c")));
					knobTxt.setText("0");
					ResourceUtil.playSfxSound();

					switch (e.getAction()) 
					{
					// Only a release commits the choice: it highlights the box, enables knob
					// dragging and sets boxNo from the view id.
					case MotionEvent.ACTION_UP:
						view.setBackgroundColor(Color.parseColor("#e60e6f"));
						touchKnob=true;
						switch (v.getId()) {
						case R.id.box1:
							boxNo=1;
							break;
						case R.id.box2:
							boxNo=2;
							break;
						case R.id.box3:
							boxNo=3;
							break;
						case R.id.box4:
							boxNo=4;
							break;										
						case R.id.box5:
							boxNo=5;
							break;
						case R.id.box6:
							boxNo=6;
							break;										
						case R.id.box7:
							boxNo=7;
							break;										
						case R.id.box8:
							boxNo=8;
							break;										
						default:
							break;
						}
						break;
					case MotionEvent.ACTION_DOWN:
						// A press only tints the box lighter, and no choice is made until the
						// finger lifts.
						view.setBackgroundColor(Color.parseColor("#99e5db")); 
						break;
					}
				} 
			}
		}
		// Returning true consumes every event, which keeps later MOVE events coming to the knob
		// after its DOWN.
		return true;
	}
}
