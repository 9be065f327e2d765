/*
 * Runs a drag-and-drop ordering exercise. Nine text boxes are dealt the nine sentences of a fixed
 * sequence in shuffled order, so that no box starts with its own sentence. The learner swaps texts
 * by long-pressing one box and dropping it on another, and boxes can only be dragged after the
 * intro audio finishes. After every drop all nine boxes are checked against CorrectAnswer: a box
 * that matches is coloured, disabled and counted once through its ValText flag, and dropCount
 * reaching nine plays a closing clip. The shared fields dragtext and droptext carry the two texts
 * from the touch and long-click listeners to the drop listener.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t03.sc07;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout rootContainer;

	public TextView Text1, Text2, Text3, Text4, Text5, Text6, Text7, Text8, Text9;

	/**
	 * dragtext is set when a box is pressed or long-pressed, and droptext when a drop lands. A
	 * drop then writes the pressed box's text into the target and the target's old text into the
	 * pressed box.
	 */
	public String dragtext = "", droptext = "";
	/**
	 * These are placeholders only: loadContainer overwrites all nine entries before any
	 * comparison, and index k holds the text that box Text(k+1) must end with.
	 */
	public String[] CorrectAnswer = { "CorrectText1", "CorrectText2", "CorrectText3",
			"CorrectText4", "CorrectText5","CorrectText6","CorrectText7","CorrectText8","CorrectText9" };

	/**
	 * This is the pool the boxes are dealt from. It holds all nine texts after shuffling and is
	 * empty once all nine boxes have been filled.
	 */
	public ArrayList<String> arrangementArray = new ArrayList<String>();

	public int i;
	
	/**
	 * Highlights a box as soon as it is pressed and records its text. Returning false lets the
	 * view go on to its own touch handling, which detects the long press that starts a drag.
	 */
	private final class OnTouchListener implements android.view.View.OnTouchListener{

		@Override
		public boolean onTouch(View view, MotionEvent me) 
		{

			// Only ACTION_DOWN is handled, so the highlight is applied at first contact and this
			// listener never removes it.
			if(me.getAction() == MotionEvent.ACTION_DOWN)
			{
				dragtext = ((TextView)view).getText().toString();
				ResourceUtil.setBackgroundCompat(view, ResourceUtil.createColorStateDrawable("#3bb9ff","#ffffff", 0.0f));

			}
			return false;
		}

	}
	/**
	 * Starts a drag with the pressed box as local state, which the drop listener reads back to
	 * find the view to swap with. The clip data is empty because the text travels through dragtext
	 * instead.
	 */
	private final class MyTouchListener implements OnLongClickListener {

		@Override
		public boolean onLongClick(View view) {
			dragtext = ((TextView)view).getText().toString();
            ClipData data = ClipData.newPlainText("", "");
			ViewHelper.startDragWithShadow(view, data, view, 0 );
			return true;
		}
	}

	// Takes a shuffled text other than the slot's correct one; keeps the last correct text out of the last slot
	private String getValueExceptCorrectValue(String restrictedval) 
	{
		// remove returns true only if restrictedval was still in the pool. Taking it out first
		// means get(0) returns some other text, and it is put back at the end so a later box can
		// still receive it. At call k the pool holds 10-k texts, so for calls one to eight at
		// least one text remains after the removal.
		boolean isAdd = arrangementArray.remove(restrictedval);
		String val = arrangementArray.get(0);
		arrangementArray.remove(0);

		if(isAdd)
		{
			arrangementArray.add(restrictedval);
		}

		// After the eighth call one text is left for Text9; if it is Text9's own answer, the two
		// are traded. Example: with pool [C8] and val X, Text8 gets C8 and [X] is left for Text9.
		// This is why no box starts correct and why the ninth call never finds an empty pool.
		if(arrangementArray.size() == 1 && arrangementArray.get(0).equals(CorrectAnswer[8]))
		{
			arrangementArray.remove(0);
			arrangementArray.add(val);
			val = CorrectAnswer[8];
		}

		return val;
	}

	/**
	 * Each ValTextN is 0 until box N first matches its answer and 1 afterwards. Because of this,
	 * dropCount grows once per box and reaches 9 only when every box is correct.
	 */
	public int ValText1 =0, ValText2=0, ValText3=0, ValText4=0, ValText5=0, ValText6=0, ValText7=0, ValText8=0, ValText9=0,dropCount = 0;

	public CustomView(Context context) {
		super(context);
		
		LayoutInflater layoutinflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the layout's root attributes are not turned into layout params, so
		// addView gives the root default ones.
		rootContainer = ((RelativeLayout) layoutinflater.inflate(
				R.layout.activity_source_of_energy3, null));

		// add this layout variation to parent layout
		addView(rootContainer);
		loadContainer();

		// When the screen is destroyed, this registered callback disposes the layout and releases
		// the media player used for the clips.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
	}
	private void loadContainer() {
		Text1 = (TextView)findViewById(R.id.Text1);
		Text2 = (TextView)findViewById(R.id.Text2);
		Text3 = (TextView)findViewById(R.id.Text3);
		Text4 = (TextView)findViewById(R.id.Text4);
		Text5 = (TextView)findViewById(R.id.Text5);
		Text6 = (TextView)findViewById(R.id.Text6);
		Text7 = (TextView)findViewById(R.id.Text7);
		Text8 = (TextView)findViewById(R.id.Text8);
		Text9 = (TextView)findViewById(R.id.Text9);
		
		// Long-click listeners, and with them dragging, are attached only when the intro clip
		// completes. While it plays, boxes can be highlighted by touch but not dragged.
		ResourceUtil.playAudio("cbse_g10_s02_l14_vo2_sfx", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				Text1.setOnLongClickListener(new MyTouchListener());
				Text2.setOnLongClickListener(new MyTouchListener());
				Text3.setOnLongClickListener(new MyTouchListener());
				Text4.setOnLongClickListener(new MyTouchListener());
				Text5.setOnLongClickListener(new MyTouchListener());
				Text6.setOnLongClickListener(new MyTouchListener());
				Text7.setOnLongClickListener(new MyTouchListener());
				Text8.setOnLongClickListener(new MyTouchListener());
				Text9.setOnLongClickListener(new MyTouchListener());
				
			}
		});
		
		// Touch and drag listeners are attached at once, so every box is both a drag source and a
		// drop target.
		Text1.setOnTouchListener(new OnTouchListener());
		Text2.setOnTouchListener(new OnTouchListener());
		Text3.setOnTouchListener(new OnTouchListener());
		Text4.setOnTouchListener(new OnTouchListener());
		Text5.setOnTouchListener(new OnTouchListener());
		Text6.setOnTouchListener(new OnTouchListener());
		Text7.setOnTouchListener(new OnTouchListener());
		Text8.setOnTouchListener(new OnTouchListener());
		Text9.setOnTouchListener(new OnTouchListener());
		
		Text1.setOnDragListener(new MyDragListener());
		Text2.setOnDragListener(new MyDragListener());
		Text3.setOnDragListener(new MyDragListener());
		Text4.setOnDragListener(new MyDragListener());
		Text5.setOnDragListener(new MyDragListener());
		Text6.setOnDragListener(new MyDragListener());
		Text7.setOnDragListener(new MyDragListener());
		Text8.setOnDragListener(new MyDragListener());
		Text9.setOnDragListener(new MyDragListener());
		
		
		CorrectAnswer[0]="A reactor has fuel rods which have pellets of\nuranium, thorium or plutonium oxide.";
		CorrectAnswer[1]="Control rods made from boron or cadmium are pulled\nout of the reactor before the reaction begins.";
		CorrectAnswer[2]="A thermal neutron initiates a\nchain reaction inside the reactor.";
		CorrectAnswer[3]="Water inside the reactor acts as a moderator and slows down the speed of the neutrons being released in the reaction.";
		CorrectAnswer[4]="As the reaction occurs, a lot of\nthermal energy is released.";
		CorrectAnswer[5]="Due to this thermal energy, the water inside the reactor gets superheated but does not evaporate due to high pressure.";
		CorrectAnswer[6]="The superheated water flows in such a manner that it\nheats water in the second loop, turning it into steam.";
		CorrectAnswer[7]="The steam spins the turbine which is attached to an\nelectric generator and electricity is produced.";
		CorrectAnswer[8]="The control rods in the nuclear reactor are inserted to\nabsorb undesired neutrons and stop the reaction.";
		
		// The pool must be full here, and the nine deals must run in order from Text1 to Text9,
		// because the final swap assumes exactly eight calls have gone before.
		arrangementArray.addAll(Arrays.asList(CorrectAnswer));
		Collections.shuffle(arrangementArray);
		
		Text1.setText(getValueExceptCorrectValue(CorrectAnswer[0]));
		Text2.setText(getValueExceptCorrectValue(CorrectAnswer[1]));
		Text3.setText(getValueExceptCorrectValue(CorrectAnswer[2]));
		Text4.setText(getValueExceptCorrectValue(CorrectAnswer[3]));
		Text5.setText(getValueExceptCorrectValue(CorrectAnswer[4]));
		Text6.setText(getValueExceptCorrectValue(CorrectAnswer[5]));
		Text7.setText(getValueExceptCorrectValue(CorrectAnswer[6]));
		Text8.setText(getValueExceptCorrectValue(CorrectAnswer[7]));
		Text9.setText(getValueExceptCorrectValue(CorrectAnswer[8]));
		
		// Each box scales in over 500 ms, with start offsets 500 ms apart beginning at 1000 ms.
		// Text1 therefore grows from 1.0 s to 1.5 s and Text9 from 5.0 s to 5.5 s, one box after
		// another.
		animSetScale(Text1, 0, 1, 0.5f, 0.5f, 500, 1000);
		animSetScale(Text2, 0, 1, 0.5f, 0.5f, 500, 1500);
		animSetScale(Text3, 0, 1, 0.5f, 0.5f, 500, 2000);
		animSetScale(Text4, 0, 1, 0.5f, 0.5f, 500, 2500);
		animSetScale(Text5, 0, 1, 0.5f, 0.5f, 500, 3000);
		animSetScale(Text6, 0, 1, 0.5f, 0.5f, 500, 3500);
		animSetScale(Text7, 0, 1, 0.5f, 0.5f, 500, 4000);
		animSetScale(Text8, 0, 1, 0.5f, 0.5f, 500, 4500);
		animSetScale(Text9, 0, 1, 0.5f, 0.5f, 500, 5000);
		
	}
	
	
	/**
	 * Scales the view from zero to full size about its centre over duration ms, starting after
	 * offset ms. Because fill-after is off, the view's normal untransformed state applies once the
	 * animation ends.
	 */
	public void animSetScale(View view, float scalefromXY, float scaletoX , float pivotX, float pivotY, int duration,int offset)
	{
		
		ScaleAnimation anim =  new ScaleAnimation(0f, 1f, 0f, 1f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		anim.setFillAfter(false);
		view.startAnimation(anim);
	}
	class MyDragListener implements OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {

			final int action = event.getAction();

			switch (action) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;

			case DragEvent.ACTION_DRAG_ENTERED:

				break;

			case DragEvent.ACTION_DRAG_EXITED:

				break;

			case DragEvent.ACTION_DROP:

				droptext = ((TextView) v).getText().toString();

				// The local state is the long-pressed box. Removing it and adding it back makes it
				// the last child of its parent, so it draws above its siblings, and its existing
				// layout params keep its position. Dropping a box on itself leaves both texts
				// unchanged.
				View view = (View) event.getLocalState();
				ViewGroup owner = (ViewGroup) view.getParent();
				owner.removeView(view); 
				owner.addView(view);

				((TextView) v).setText(dragtext);
				((TextView) view).setText(droptext);
				view.setVisibility(View.VISIBLE);


				{
					// All nine boxes are re-checked after every drop because a swap changes two of
					// them. The ValText flag keeps a box that is already locked from being counted
					// again.
					if (Text1.getText().toString().equals(CorrectAnswer[0])) 
					{
						if(ValText1 == 0)
						{

							ResourceUtil.setBackgroundCompat(Text1, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0.0f));
							// A disabled view no longer passes touches to its touch listener or
							// detects long presses, so a correct text can no longer be dragged
							// out.
							Text1.setEnabled(false);
							Text1.setTextColor(Color.WHITE);
							ValText1 = 1;
							view.setVisibility(View.VISIBLE);
							dropCount++;
						}
					}

					if (Text2.getText().toString().equals(CorrectAnswer[1])) 
					{
						if(ValText2 == 0)
						{
							ResourceUtil.setBackgroundCompat(Text2, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0.0f));
							Text2.setEnabled(false);
							Text2.setTextColor(Color.WHITE);
							ValText2 = 1;
							dropCount ++;
						}
					} 
					if (Text3.getText().toString().equals(CorrectAnswer[2])) 
					{
						if(ValText3 == 0)
						{
							ResourceUtil.setBackgroundCompat(Text3, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0.0f));
							Text3.setEnabled(false);
							Text3.setTextColor(Color.WHITE);
							ValText3 = 1;
							dropCount++;
						}
					} 
					if (Text4.getText().toString().equals(CorrectAnswer[3])) 
					{
						if(ValText4 == 0)
						{
							ResourceUtil.setBackgroundCompat(Text4, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0.0f));
							Text4.setEnabled(false);
							Text4.setTextColor(Color.WHITE);
							ValText4 = 1;
							dropCount++;
						}
					} 
					if (Text5.getText().toString().equals(CorrectAnswer[4])) 
					{
						if(ValText5 == 0)
						{
							ResourceUtil.setBackgroundCompat(Text5, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0.0f));
							Text5.setEnabled(false);
							Text5.setTextColor(Color.WHITE);
							ValText5 = 1;
							dropCount++;
						}
					} 
					if (Text6.getText().toString().equals(CorrectAnswer[5])) 
					{
						if(ValText6 == 0)
						{
							ResourceUtil.setBackgroundCompat(Text6, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0.0f));
							Text6.setEnabled(false);
							Text6.setTextColor(Color.WHITE);
							ValText6 = 1;
							dropCount++;
						}
					} 
					if (Text7.getText().toString().equals(CorrectAnswer[6])) 
					{
						if(ValText7 == 0)
						{
							ResourceUtil.setBackgroundCompat(Text7, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0.0f));
							Text7.setEnabled(false);
							Text7.setTextColor(Color.WHITE);
							ValText7 = 1;
							dropCount++;
						}
					} 
					if (Text8.getText().toString().equals(CorrectAnswer[7])) 
					{
						if(ValText8 == 0)
						{
							ResourceUtil.setBackgroundCompat(Text8, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0.0f));
							Text8.setEnabled(false);
							Text8.setTextColor(Color.WHITE);
							ValText8 = 1;
							dropCount++;
						}
					}
					if (Text9.getText().toString().equals(CorrectAnswer[8])) 
					{
						if(ValText9 == 0)
						{
							ResourceUtil.setBackgroundCompat(Text9, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0.0f));
							Text9.setEnabled(false);
							Text9.setTextColor(Color.WHITE);
							ValText9 = 1;
							dropCount++;
						}
					}
					// Plays the closing clip once all nine boxes are locked.
					if(dropCount==9)
					{
						ResourceUtil.playAudio("cbse_g10_s02_l14_WellDone");
					}
				}
				break;

			}
			// Returning true for every event, including ACTION_DRAG_STARTED, keeps each box
			// registered to receive ACTION_DROP for the current drag.
			return true;
		}


	}
	
	
	/**
	 * The first two views are always set. The other seven are set only when textview2 is non-null,
	 * and in that case textview3 to textview8 must also be non-null.
	 */
	public void setRestrictedText(TextView textview, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, TextView textview6, TextView textview7, TextView textview8, CharSequence text, CharSequence text1, CharSequence text2, CharSequence text3, CharSequence text4, CharSequence text5, CharSequence text6, CharSequence text7, CharSequence text8)
	{
		textview.setText(text);
		textview1.setText(text1);
		
		if(textview2 != null)
		{
			textview2.setText(text2);
			textview3.setText(text3);
			textview4.setText(text4);
			textview5.setText(text5);
			textview6.setText(text6);
			textview7.setText(text7);
			textview8.setText(text8);
			
		}

	}
}
