/*
 * Runs a drag-and-drop ordering exercise: seven TextViews show seven texts in shuffled order, and
 * the learner swaps texts until each view holds the entry at its own index in CorrectAnswer. The
 * constructor inflates the layout and calls loadContainer. loadContainer binds the views, starts
 * an audio clip, animates the views in, attaches the listeners and deals out the shuffled texts.
 * Dragging is only possible after that first clip completes. The touch and long-click listeners
 * store the picked text in the shared dragtext field. MyDragListener reads dragtext on a drop to
 * swap the two texts, lock every view now correct and count it in dropCount, with final audio at
 * seven.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t03.sc04;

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

import java.util.Arrays;
import java.util.Collections;

public class CustomView extends DisposableRelativeLayout{
	/**
	 * Text1 to Text7 are the seven slots; slot N counts as correct when its text equals
	 * CorrectAnswer[N-1].
	 */
	public TextView Text1,Text2, Text3,Text4,Text5,Text6,Text7;
	public int x_cord, y_cord;
	/**
	 * Text of the view most recently touched or long-pressed; every listener shares it, so a drop
	 * always writes the most recently picked text onto the target.
	 */
	public String dragtext = "";
	/**
	 * Text the drop target held before the drop; it is written back onto the dragged view so the
	 * two views trade texts.
	 */
	public String droptext = "";
	/**
	 * The placeholder values are overwritten in loadContainer; entry k is the exact string
	 * Text(k+1) must show, compared with equals.
	 */
	public String[] CorrectAnswer = {"CorrectText1","CorrectText2","CorrectText3","CorrectText4","CorrectText5","CorrectText6","CorrectText7"};
	/**
	 * Also overwritten in loadContainer with the same texts, then shuffled in place to give the
	 * starting layout.
	 */
	public String[] Arrangement = {"TextLine1", "TextLine2","TextLine3", "TextLine4", "TextLine5","TextLine6", "TextLine7"};
	public int i;
	/**
	 * Per-slot latches: each stays 0 until its slot first matches, then becomes 1, so a slot adds
	 * to dropCount only once, even if later drops leave it correct.
	 */
	public int ValText1 =0;
	public int ValText2 =0;
	public int ValText3 =0;
	public int ValText4 =0;
	public int ValText5 =0;
	public int ValText6 =0;
	public int ValText7 =0;
	public int green =0;
	/**
	 * Count of slots locked as correct, from 0 to 7; it reaches 7 only when every latch is set,
	 * which triggers the final audio.
	 */
	public int dropCount = 0;
	public RelativeLayout rootContainer;

	/**
	 * The inflated layout is added as this view's child before loadContainer runs, because
	 * loadContainer's findViewById calls search only this view's hierarchy.
	 */
	public CustomView(Context context) {
		super(context);
		LayoutInflater mInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.activity_source_of_energy, null);
		addView(rootContainer);

		loadContainer();

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){

			// When the screen is destroyed, disposeAll runs on this layout and the shared media
			// player is released.
			@Override
			public void onScreenDestroy() {				
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * The views are looked up first because every later step uses them. The text dealing at the
	 * end must follow both array fills and the shuffle.
	 */
	private void loadContainer() {

		Text1 = (TextView) findViewById(R.id.Text1);
		Text2 = (TextView) findViewById (R.id.Text2);
		Text3 = (TextView) findViewById (R.id.Text3);
		Text4 = (TextView) findViewById (R.id.Text4);
		Text5 = (TextView) findViewById (R.id.Text5);
		Text6 = (TextView) findViewById (R.id.Text6);
		Text7 = (TextView) findViewById (R.id.Text7);		

		// Long-click listeners, which start drags, are attached only in the completion callback,
		// so nothing can be dragged until this clip finishes. Touch and drag listeners are
		// attached at once.
		ResourceUtil.playAudio("cbse_g10_s02_l14_vo_sfx", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				Text1.setOnLongClickListener(new MyTouchListener());// for starting drag
				Text2.setOnLongClickListener(new MyTouchListener());// for starting drag
				Text3.setOnLongClickListener(new MyTouchListener());// for starting drag
				Text4.setOnLongClickListener(new MyTouchListener());// for starting drag
				Text5.setOnLongClickListener(new MyTouchListener());// for starting drag
				Text6.setOnLongClickListener(new MyTouchListener());// for starting drag
				Text7.setOnLongClickListener(new MyTouchListener());// for starting drag
			}
		});

		// The slots pop in one after another: each scales for 500 ms, and the start offsets step
		// by 500 ms from 200 to 3200, so Text7 finishes at 3700 ms.
		animSetScale(Text1, 0f , 1.0f, 0.5f, 0.5f, 500, 200);
		animSetScale(Text2, 0f , 1.0f, 0.5f, 0.5f, 500, 700);
		animSetScale(Text3, 0f , 1.0f, 0.5f, 0.5f, 500, 1200);
		animSetScale(Text4, 0f , 1.0f, 0.5f, 0.5f, 500, 1700);
		animSetScale(Text5, 0f , 1.0f, 0.5f, 0.5f, 500, 2200);
		animSetScale(Text6, 0f , 1.0f, 0.5f, 0.5f, 500, 2700);
		animSetScale(Text7, 0f , 1.0f, 0.5f, 0.5f, 500, 3200);		

		// onTouch returns false, so the press still reaches the view's own handling and can become
		// the long-click that starts a drag.
		Text1.setOnTouchListener(new OnTouchListener());	
		Text2.setOnTouchListener(new OnTouchListener());	
		Text3.setOnTouchListener(new OnTouchListener());	
		Text4.setOnTouchListener(new OnTouchListener());
		Text5.setOnTouchListener(new OnTouchListener());	
		Text6.setOnTouchListener(new OnTouchListener());
		Text7.setOnTouchListener(new OnTouchListener());

		// for dropping
		Text1.setOnDragListener(new MyDragListener());
		// Every slot is both a drag source and a drop target.
		Text2.setOnDragListener(new MyDragListener());
		Text3.setOnDragListener(new MyDragListener());
		Text4.setOnDragListener(new MyDragListener());
		Text5.setOnDragListener(new MyDragListener());
		Text6.setOnDragListener(new MyDragListener());
		Text7.setOnDragListener(new MyDragListener());


		// The same seven texts fill both arrays, so before the shuffle Arrangement matches
		// CorrectAnswer entry for entry. Any edit must be made identically in both arrays,
		// including the double space in the last text, because all checks use equals.
		Arrangement[0] = "A strong foundation structure keeps the structure \nfixed underwater.";
		Arrangement[1] = "The nacelle is attached in such a way that the rotor \nblades capture maximum energy from the tides.";
		Arrangement[2] = "The rotor blades of the underwater turbine \nspin as the tides ebb and flow.";
		Arrangement[3] = "The rotor is connected to the gear box via a shaft.";
		Arrangement[4] = "The gears turn and drive the electric generator.";
		Arrangement[5] = "The generator converts the mechanical \nenergy to electrical energy.";
		Arrangement[6] = "This electrical  energy is transmitted \nfor consumption through underwater cables.";


		// Kept unshuffled as the answer key, indexed by slot.
		CorrectAnswer[0] = "A strong foundation structure keeps the structure \nfixed underwater.";
		CorrectAnswer[1] = "The nacelle is attached in such a way that the rotor \nblades capture maximum energy from the tides.";
		CorrectAnswer[2] = "The rotor blades of the underwater turbine \nspin as the tides ebb and flow.";
		CorrectAnswer[3] = "The rotor is connected to the gear box via a shaft.";
		CorrectAnswer[4] = "The gears turn and drive the electric generator.";
		CorrectAnswer[5] = "The generator converts the mechanical \nenergy to electrical energy.";
		CorrectAnswer[6] = "This electrical  energy is transmitted \nfor consumption through underwater cables.";

		// Arrays.asList is backed by the array, so shuffling the list reorders Arrangement itself.
		Collections.shuffle(Arrays.asList(Arrangement));

		// A slot takes its shuffled text only when that text is out of place. A slot whose text
		// landed in place keeps the layout's text until the swaps below set it.
		if (!Arrangement[0].equals(CorrectAnswer[0])){
			Text1.setText(Arrangement[0]);
		}
		if (!Arrangement[1].equals(CorrectAnswer[1])){
			Text2.setText(Arrangement[1]);
		}
		if (!Arrangement[2].equals(CorrectAnswer[2])){
			Text3.setText(Arrangement[2]);  
		}
		if (!Arrangement[3].equals(CorrectAnswer[3])){
			Text4.setText(Arrangement[3]);
		}
		if (!Arrangement[4].equals(CorrectAnswer[4])){
			Text5.setText(Arrangement[4]);
		}
		if (!Arrangement[5].equals(CorrectAnswer[5])){
			Text6.setText(Arrangement[5]);
		}
		if (!Arrangement[6].equals(CorrectAnswer[6])){
			Text7.setText(Arrangement[6]);
		}

		// lines that landed in their correct slot after shuffling are swapped so the puzzle never starts solved
		if(Arrangement[0].equals(CorrectAnswer[0]) && 
				Arrangement[1].equals(CorrectAnswer[1]) &&
				Arrangement[2].equals(CorrectAnswer[2]) &&
				Arrangement[3].equals(CorrectAnswer[3]) &&
				Arrangement[4].equals(CorrectAnswer[4]) &&
				Arrangement[5].equals(CorrectAnswer[5]) &&
				Arrangement[6].equals(CorrectAnswer[6])){ 
			// When all seven land in place, the texts are dealt in a fixed order: Text1 gets entry
			// 7, Text2 gets 1, Text3 gets 4, Text4 gets 3, Text5 gets 6, Text6 gets 5 and Text7
			// gets 2, so no slot holds its own entry.
			setRestrictedText(Text1, Text2, Text3, Text4, Text5, Text6, Text7, Arrangement[6], Arrangement[0], Arrangement[3], Arrangement[2], Arrangement[5], Arrangement[4], Arrangement[1]);
		}
		else if(Arrangement[0].equals(CorrectAnswer[0]) || Arrangement[1].equals(CorrectAnswer[1]))
		{
			setRestrictedText(Text1, Text2, null, null, null, null, null, Arrangement[1], Arrangement[0], null, null, null, null, null);
		}

		// Same pairwise swap for slots 3 and 4; it also runs after the all-in-place branch, where
		// it sets the same texts again.
		if(Arrangement[2].equals(CorrectAnswer[2]) || Arrangement[3].equals(CorrectAnswer[3]))
		{	
			setRestrictedText(Text3, Text4, null, null, null, null, null, Arrangement[3], Arrangement[2], null, null, null, null, null);
		}
		// Same pairwise swap for slots 5 and 6.
		if(Arrangement[4].equals(CorrectAnswer[4]) || Arrangement[5].equals(CorrectAnswer[5]))
		{
			setRestrictedText(Text5, Text6, null, null, null, null, null, Arrangement[5], Arrangement[4], null, null, null, null, null);
		}

		// Slot 7 has no partner, so when its text is in place it trades with Text1. Text1 gets
		// entry 7 and Text7 gets Text1's current text. This reads Text1 after the pair swaps, so
		// it must stay last, and it is skipped when Text1 already shows entry 7.
		if(Arrangement[6].equals(CorrectAnswer[6]) && !Text1.getText().toString().equals(Arrangement[6]))
		{
			setRestrictedText(Text1,Text7,null,null,null,null,null,Arrangement[6],Text1.getText().toString(),null,null,null,null,null);
		}

	}
	/**
	 * A long press records the pressed text and starts a system drag whose local state is the
	 * pressed view; MyDragListener uses that local state to find the source view. Returning true
	 * consumes the long-click.
	 */
	private final class MyTouchListener implements OnLongClickListener {
		@Override
		public boolean onLongClick(View view) {
			dragtext = ((TextView) view).getText().toString();
			// The clip carries nothing; the payload travels through dragtext and the local state
			// instead.
			ClipData data = ClipData.newPlainText("", "");
			ViewHelper.startDragWithShadow(view, data, view, 0);
			return true;
		}
	}

	private final class OnTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// On finger-down the text is recorded and the view's background is changed.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				dragtext = ((TextView) view).getText().toString();
				ResourceUtil.setBackgroundCompat(view, 
						ResourceUtil.createColorStateDrawable("#3bb9ff","#ffffff", 0f));
			}
			return false;
		}

	}


	/**
	 * Only ACTION_DROP does any work. Returning true for every event, including
	 * ACTION_DRAG_STARTED, keeps each slot receiving drag events so the drop can reach it.
	 */
	class MyDragListener implements OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DROP:
				// v is the slot dropped on and the local state is the dragged slot; the two texts
				// trade through droptext and dragtext. Dropping a slot on itself writes its own
				// text back, leaving it unchanged.
				TextView view1 = (TextView) v;
				droptext = view1.getText().toString();
				View view = (View) event.getLocalState();
				// Removing and re-adding moves the dragged view to the end of its parent's
				// children, so it is drawn above its siblings.
				ViewGroup owner = (ViewGroup) view.getParent();
				owner.removeView(view);
				owner.addView(view);
				view1.setText(dragtext);
				((TextView) view).setText(droptext);
				view.setVisibility(v.VISIBLE);

				// After the swap every slot is checked, not only the two that changed. On its
				// first match a slot gets the locked background, is disabled, turns white, sets
				// its latch and is counted. A drop that puts two texts in place at once raises
				// dropCount by 2 and calls playWelldone twice.
				if(Text1.getText().toString().equals(CorrectAnswer[0])==true)
				{
					if(ValText1==0)
					{
						ResourceUtil.setBackgroundCompat(Text1, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0f));	
						Text1.setEnabled(false);
						Text1.setTextColor(Color.WHITE);
						ValText1 = 1;
						view.setVisibility(view.VISIBLE); 
						dropCount++;
						playWelldone(dropCount);
					}
				}

				if(Text2.getText().toString().equals(CorrectAnswer[1])==true)
				{
					if(ValText2==0)
					{
						ResourceUtil.setBackgroundCompat(Text2, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0f));
						Text2.setEnabled(false);
						Text2.setTextColor(Color.WHITE);
						ValText2 = 1;
						dropCount++;
						playWelldone(dropCount);
					}
				}

				if(Text3.getText().toString().equals(CorrectAnswer[2])==true)
				{
					if(ValText3==0)
					{
						ResourceUtil.setBackgroundCompat(Text3, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0f));
						Text3.setEnabled(false);
						Text3.setTextColor(Color.WHITE);
						ValText3 = 1;
						dropCount++;
						playWelldone(dropCount);
					}
				}

				if(Text4.getText().toString().equals(CorrectAnswer[3])==true)
				{
					if(ValText4==0)
					{

						ResourceUtil.setBackgroundCompat(Text4, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0f));
						Text4.setEnabled(false);
						Text4.setTextColor(Color.WHITE);
						ValText4 = 1;
						dropCount++;
						playWelldone(dropCount);
					}
				}

				if(Text5.getText().toString().equals(CorrectAnswer[4])==true)
				{
					if(ValText5==0)
					{
						ResourceUtil.setBackgroundCompat(Text5, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0f));
						Text5.setEnabled(false);
						Text5.setTextColor(Color.WHITE);
						ValText5 = 1;
						dropCount++;
						playWelldone(dropCount);
					}
				}

				if(Text6.getText().toString().equals(CorrectAnswer[5])==true)
				{ 
					if(ValText6==0)
					{
						ResourceUtil.setBackgroundCompat(Text6, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0f));
						Text6.setEnabled(false);
						Text6.setTextColor(Color.WHITE);
						ValText6 = 1;
						dropCount++;
						playWelldone(dropCount);
					}
				}

				if(Text7.getText().toString().equals(CorrectAnswer[6])==true)
				{
					if(ValText7==0)
					{
						ResourceUtil.setBackgroundCompat(Text7, ResourceUtil.createColorStateDrawable("#3bb9ff","#067009", 0f));	
						Text7.setEnabled(false);
						Text7.setTextColor(Color.WHITE);
						ValText7 = 1;
						dropCount++;
						playWelldone(dropCount);
					}
				}	
				// Plays the closing clip once all seven slots are locked.
				if(dropCount == 7){
					ResourceUtil.playAudio("cbse_g10_s02_l14_WellDone");
				}
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			default:
				break;
			}
			return true;
		}

	}

	/**
	 * Scales the view from nothing to full size about its own centre, running for dur ms after a
	 * delay of offset ms.
	 */
	public void animSetScale(View view , float fromX , float toX , float fromY , float toY , int dur , int offset){
		ScaleAnimation scaleAnimation = new ScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		scaleAnimation.setDuration(dur);
		scaleAnimation.setStartOffset(offset);
		scaleAnimation.setFillAfter(false);
		view.startAnimation(scaleAnimation);
	}

	/**
	 * Logs the current count and plays the closing clip when it equals 7.
	 */
	public void playWelldone(int i){
		ViewHelper.logWithValue("playWelldone" , i);
		if(i==7){

			String s=("inside playWelldone") + i;		
			ResourceUtil.playAudio("cbse_g10_s02_l14_WellDone");
		}
	}
	/**
	 * Sets rt1 to ch1 and rt2 to ch2. Only when rt3 is non-null does it also set rt3 to rt7, so a
	 * two-slot swap passes null for the other five views, and rt4 to rt7 must be non-null whenever
	 * rt3 is.
	 */
	public void setRestrictedText(TextView rt1,TextView rt2,TextView rt3,TextView rt4,TextView rt5,TextView rt6,TextView rt7,CharSequence ch1,CharSequence ch2,CharSequence ch3,CharSequence ch4,CharSequence ch5,CharSequence ch6,CharSequence ch7) 
	{
		rt1.setText(ch1);
		rt2.setText(ch2);
		if(rt3!=null)
		{
			rt3.setText(ch3);
			rt4.setText(ch4);
			rt5.setText(ch5);
			rt6.setText(ch6);
			rt7.setText(ch7);
		}
	}
	
}
