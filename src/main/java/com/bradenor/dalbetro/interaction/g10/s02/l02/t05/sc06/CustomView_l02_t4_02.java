/*
 * Shows a two-tab chemistry screen: one panel reveals labelled production equations in a timed
 * sequence, the other has six shuffled use descriptions for the learner to rearrange by drag and
 * drop. The constructor inflates the layout, fills the HTML equation text, shuffles answers into
 * the slots, places labels and starts the reveal. Tab touches are wired only after the intro audio
 * completes, and slot drag listeners only after the second tab's audio first completes. A slot
 * locks green when its text equals the answer at its own index. Audio release and disposal run in
 * the screen-destroy callback.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t05.sc06;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class CustomView_l02_t4_02 extends DisposableRelativeLayout implements View.OnTouchListener{
	public RelativeLayout rootcontainer,productionLay;
	public LinearLayout usesLay;
	public int[] tabIds = new int[]{R.id.tab1,R.id.tab2};
	/**
	 * Each array is filled in the constructor from the matching id array, index for index.
	 */
	public TextView[] tabs,descriptionTxt,txtVws;
	public int[] descriptionTxtId = new int[]{R.id.descriptionTxt1,R.id.descriptionTxt2,R.id.descriptionTxt3,R.id.descriptionTxt4,R.id.descriptionTxt5,R.id.descriptionTxt6};
	/**
	 * Ordered answer key: slot i is correct when its text equals element i, ignoring case. Only a
	 * shuffled copy is displayed, so this list must keep its order.
	 */
	public ArrayList<String> correctAnswers = new ArrayList<String>(Arrays.asList("Preparation of baking powder by mixing with tartaric acid","Making antacids","As fire extinguisher","As a catalyst","Foaming agent","Processing of wool and silk fabrics"));
	/**
	 * Stays 0 until the second tab's audio completes; it decides whether that audio plays and
	 * whether slot listeners are still to be attached.
	 */
	public int counter = 0;
	/**
	 * Positions matter: txtPositions and the reveal timings use these indexes directly, e.g.
	 * txtVws[14] and txtVws[15] are arrow4 and arrow5, revealed together.
	 */
	public int[] txtVwIds = new int[]{R.id.arrow2,R.id.label2,R.id.arrow1,R.id.label1,R.id.formulaTxt1,
								R.id.releaseLabel,R.id.label3,R.id.label4,R.id.CO2Label,R.id.arrow3,
								R.id.label6,R.id.formulaTxt2,R.id.label5,R.id.formulaTxt3,R.id.arrow4,
								R.id.arrow5};
	/**
	 * Reference height in pixels; every y set in txtPositions is a fraction of it.
	 */
	public int heightImage = 0;

	public CustomView_l02_t4_02(Context context) {
		super(context);
		// 351 dp converted to pixels, so label positions scale with screen density.
		heightImage = ResourceUtil.getDpAsPixelX(351);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l02_t4_02, null);
		addView(rootcontainer);

		// Reading inside out, each HTML string is paired with the TextView returned by the call
		// nested in it, starting from releaseLabel; the outermost result is cast to RelativeLayout
		// and kept as productionLay, the panel tab1 shows.
		productionLay = (RelativeLayout) ViewHelper.setHtmlTextAndFindView(
				"CaCO<sub><small>3</small></sub>(s) + 2HCl → CaCl<sub><small>2</small></sub> + H<sub><small>2</small></sub>O(l) + CO<sub><small>2</small></sub>(g)",(TextView) ViewHelper.setHtmlTextAndFindView(
				"CO<sub><small>2</small></sub>(g) + 2NaOH(aq) → Na<sub><small>2</small></sub>CO<sub><small>3</small></sub>(aq) + H<sub><small>2</small></sub>O(l)",(TextView) ViewHelper.setHtmlTextAndFindView(
				"Na<sub><small>2</small></sub>CO<sub><small>3</small></sub>(aq) + H<sub><small>2</small></sub>O(l) + CO<sub><small>2</small></sub> (g) → 2NaHCO<sub><small>3</small></sub> (Baking soda)",(TextView) ViewHelper.setHtmlTextAndFindView(
				"CO<sub><small>2</small></sub>",(TextView) ViewHelper.setHtmlTextAndFindView(
				"Lime stone<br>CaCO<sub><small>3</small></sub>",(TextView) ViewHelper.setHtmlTextAndFindView(
				"Na<sub><small>2</small></sub>CO<sub><small>3</small></sub> reacts with<br>water and CO<sub><small>2</small></sub>",(TextView) ViewHelper.setHtmlTextAndFindView(
				"CO<sub><small>2</small></sub> released",(TextView) findViewById(R.id.releaseLabel),this,R.id.label5),this,R.id.label2),this,R.id.CO2Label),this,R.id.formulaTxt3),this,R.id.formulaTxt2),this,R.id.formulaTxt1),this,R.id.productionLay);
		usesLay = (LinearLayout)findViewById(R.id.usesLay);

		tabs = new TextView[tabIds.length];
		for(int j=0;j<tabIds.length;j++){
			tabs[j] = (TextView)findViewById(tabIds[j]);
		}

		// A copy is shuffled so correctAnswers keeps key order; the loop below reads one element
		// per slot, so this list must be at least as long as descriptionTxtId or get(i) throws.
		ArrayList<String> randomAnswers = new ArrayList<String>(correctAnswers);
		Collections.shuffle(randomAnswers);
		
		descriptionTxt = new TextView[descriptionTxtId.length];
		for(int i=0;i<descriptionTxtId.length;i++)
		{
			descriptionTxt[i] = (TextView)findViewById(descriptionTxtId[i]);
			descriptionTxt[i].setText(randomAnswers.get(i));
		}
		
		txtVws = new TextView[txtVwIds.length];
		for (int k = 0; k < txtVwIds.length; k++) {
			txtVws[k]=(TextView)findViewById(txtVwIds[k]);
		}
		// Must run after txtVws is filled, since it indexes that array.
		txtPositions();
		
		// Tabs become touchable once the intro audio has finished
		ResourceUtil.playAudio("cbse_g10_s02_l02_5_04_02", new MediaPlayer.OnCompletionListener() {
			
			// Only now do the tabs respond, so onTouch cannot fire during the intro narration.
			public void onCompletion(MediaPlayer mp) {
				tabs[0].setOnTouchListener(CustomView_l02_t4_02.this); 
				tabs[1].setOnTouchListener(CustomView_l02_t4_02.this); 
			}
		});
		
		// Staggered reveal: the last argument grows step by step from 1000 to 17500, so arrows and
		// labels appear in a fixed order, arrows using the scale-and-alpha variant. tab1 repeats
		// this exact list.
		AppUtils.animateScaleAndAlpha(txtVws[0], 0.0f, 1.0f, 1f,1f,0f,0.5f,0, 1, 200, 1000);
		AppUtils.animateAlpha(txtVws[1], 0, 1, 200, 1500);
		AppUtils.animateScaleAndAlpha(txtVws[2], 0.0f, 1.0f, 1f,1f,0f,0.5f,0, 1, 200, 3000);
		AppUtils.animateAlpha(txtVws[3], 0, 1, 200, 3500);
		AppUtils.animateAlpha(txtVws[4], 0, 1, 200, 5000);
		AppUtils.animateAlpha(txtVws[14], 0, 1, 200, 6000);
		AppUtils.animateAlpha(txtVws[15], 0, 1, 200, 6000);
		AppUtils.animateAlpha(txtVws[6], 0, 1, 200, 7000);
		AppUtils.animateAlpha(txtVws[5], 0, 1, 200, 8000);
		AppUtils.animateScaleAndAlpha(txtVws[7], 0.0f, 1.0f, 1f,1f,0f,0.5f,0, 1, 200, 9500);
		AppUtils.animateAlpha(txtVws[8], 0, 1, 200, 11000);
		AppUtils.animateScaleAndAlpha(txtVws[9], 0.0f, 1.0f, 1f,1f,0f,0.5f,0, 1, 200, 12500);
		AppUtils.animateAlpha(txtVws[10], 0, 1, 200, 13000);
		AppUtils.animateAlpha(txtVws[11], 0, 1, 200, 14500);
		AppUtils.animateAlpha(txtVws[12], 0, 1, 200, 16000);
		AppUtils.animateAlpha(txtVws[13], 0, 1, 200, 17500);
		// Ties cleanup to the screen's lifetime: the media player is released first, then the
		// layout disposes its resources.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Sets only vertical positions, for the views listed. Example: if heightImage is 702 px,
	 * txtVws[0] gets y = (int)(702 * 0.81) = 568.
	 */
	private void txtPositions()
	{
		txtVws[0].setY((int)(heightImage * 0.81f));
		txtVws[1].setY((int)(heightImage * 0.74f));
		txtVws[2].setY((int)(heightImage * 0.17f));
		txtVws[3].setY((int)(heightImage * 0.14f));
		txtVws[5].setY((int)(heightImage * 0.15f));
		txtVws[7].setY((int)(heightImage * 0.84f));
		txtVws[8].setY((int)(heightImage * 0.27f));
		txtVws[9].setY((int)(heightImage * 0.63f));
		txtVws[10].setY((int)(heightImage * 0.57f));
		txtVws[12].setY((int)(heightImage * 0.84f));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Resets every tab to the inactive colour; i advances only by the value the helper
			// returns, so that value must exceed i for the loop to end.
			for(int i=0;i<tabIds.length;){
				i = ViewHelper.setBackgroundAndAdvance("#8d6e63",tabs[i],i,1);
			}
			// The pressed tab is then highlighted over the reset colour.
			v.setBackgroundColor(Color.parseColor("#d7ccc8"));
			break;
		case MotionEvent.ACTION_UP:
			// On release the touched tab takes the active colour, then its id picks the panel.
			v.setBackgroundColor(Color.parseColor("#f57c00"));
			switch (v.getId()) {
			case R.id.tab1:
				productionLay.setVisibility(View.VISIBLE);
				usesLay.setVisibility(View.INVISIBLE);
				// Re-enables every slot and restores teal, including slots already locked green,
				// so coming back to tab1 clears marking while the arranged texts stay.
				for(int k=0;k<descriptionTxtId.length;k++)
				{
					descriptionTxt[k].setBackgroundColor(Color.parseColor("#26a69a"));
					descriptionTxt[k].setEnabled(true);
				}

				// Replays the same reveal sequence as the constructor.
				AppUtils.animateScaleAndAlpha(txtVws[0], 0.0f, 1.0f, 1f,1f,0f,0.5f,0, 1, 200, 1000);
				AppUtils.animateAlpha(txtVws[1], 0, 1, 200, 1500);
				AppUtils.animateScaleAndAlpha(txtVws[2], 0.0f, 1.0f, 1f,1f,0f,0.5f,0, 1, 200, 3000);
				AppUtils.animateAlpha(txtVws[3], 0, 1, 200, 3500);
				AppUtils.animateAlpha(txtVws[4], 0, 1, 200, 5000);
				AppUtils.animateAlpha(txtVws[14], 0, 1, 200, 6000);
				AppUtils.animateAlpha(txtVws[15], 0, 1, 200, 6000);
				AppUtils.animateAlpha(txtVws[6], 0, 1, 200, 7000);
				AppUtils.animateAlpha(txtVws[5], 0, 1, 200, 8000);
				AppUtils.animateScaleAndAlpha(txtVws[7], 0.0f, 1.0f, 1f,1f,0f,0.5f,0, 1, 200, 9500);
				AppUtils.animateAlpha(txtVws[8], 0, 1, 200, 11000);		
				AppUtils.animateScaleAndAlpha(txtVws[9], 0.0f, 1.0f, 1f,1f,0f,0.5f,0, 1, 200, 12500);
				AppUtils.animateAlpha(txtVws[10], 0, 1, 200, 13000);
				AppUtils.animateAlpha(txtVws[11], 0, 1, 200, 14500);						
				AppUtils.animateAlpha(txtVws[12], 0, 1, 200, 16000);
				AppUtils.animateAlpha(txtVws[13], 0, 1, 200, 17500);					
				break;
			case R.id.tab2:

				// First visit only: plays the instructions and, when they end, makes the six slots
				// draggable and drop targets. counter is still 0 until then, so another tab2 press
				// starts the audio again.
				if(counter == 0)
				{
					ResourceUtil.playAudio("cbse_g10_s02_l02_t5_04_02", new MediaPlayer.OnCompletionListener() {
						
						public void onCompletion(MediaPlayer mp) {
							for(int i=0;i<descriptionTxtId.length;i++)
							{
								descriptionTxt[i].setOnTouchListener(new ChoiceTouchListener());
								descriptionTxt[i].setOnDragListener(new ChoiceDragListener());
							}
							counter = 1;
						}
					});	

				}
				// The panel switches at once, without waiting for the audio.
				productionLay.setVisibility(View.INVISIBLE);
				usesLay.setVisibility(View.VISIBLE);
				break;
			}
			break;
		}
		return true;
	}

	/**
	 * Handles drops on a slot by swapping texts with the dragged slot, then locking either one
	 * that now holds its correct answer.
	 */
	@SuppressLint("NewApi")
	private class ChoiceDragListener implements View.OnDragListener
	{
		@Override
		public boolean onDrag(View v, DragEvent e)
		{
			switch (e.getAction())
			{
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DROP:
				// The local state is the dragged view itself, passed in when ChoiceTouchListener
				// starts the drag.
				Object dropState = e.getLocalState();
				TextView dropTarget = (TextView) v;
				TextView dragViewDrop = (TextView) dropState;
				// Drops act only on a target with more than two characters of text, which every
				// answer has.
				if(dropTarget.getText().length() > 2)
				{
					String temp = null;
					// Keeps the target's old text so the dragged slot can receive it, completing
					// the swap.
					temp=(dropTarget.getText().toString() != null)?dropTarget.getText().toString():null;
					if(dragViewDrop != null){
						if(dragViewDrop.getText().toString() != null){
							ViewHelper.copyText(dragViewDrop,dropTarget);
							if(temp!=null)
								dragViewDrop.setText(temp);
						}
					}

					// Example: if slot 1 now reads "Making antacids", it equals
					// correctAnswers.get(1), so it is disabled, which stops its touch listener and
					// so further drags, and turns green; wrong text leaves it draggable.
					for(int i=0;i<descriptionTxtId.length;i++)
					{
						if(dropTarget == descriptionTxt[i])
						{
							if(dropTarget.getText().toString().equalsIgnoreCase(correctAnswers.get(i)))
							{
								dropTarget.setEnabled(false);
								dropTarget.setBackgroundColor(Color.parseColor("#26e500"));
							}	
						}
					}

					// Same check for the source slot, which now holds the target's old text.
					for(int j=0;j<descriptionTxtId.length;j++)
					{
						if(dragViewDrop == descriptionTxt[j])
						{
							if(dragViewDrop.getText().toString().equalsIgnoreCase(correctAnswers.get(j)))
							{
								dragViewDrop.setEnabled(false);
								dragViewDrop.setBackgroundColor(Color.parseColor("#26e500"));
							}								
						}
					}
				}

				break;
			case DragEvent.ACTION_DRAG_ENDED:
				break;
			}
			// Returning true for every action, ACTION_DRAG_STARTED included, keeps the view
			// receiving later drag events and reports drops as handled.
			return true;
		}
	}

	/**
	 * Starts a drag from a slot on finger down; other actions are not consumed.
	 */
	private final class ChoiceTouchListener implements View.OnTouchListener
	{
		@Override
		@SuppressLint("NewApi")
		public boolean onTouch(View view, MotionEvent motionEvent)
		{
			// Any touch first restores the resting teal; a down then switches to the highlight
			// colour.
			view.setBackgroundColor(Color.parseColor("#26a69a"));
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
			{
				view.setBackgroundColor(Color.parseColor("#64ffda"));
				// The clip data is empty; the drop logic relies only on the local state, which is
				// the touched view.
				ClipData data = ClipData.newPlainText("", "");
				ViewHelper.startDragWithShadow(view, data, view, 0);
				return true;
			}
			else
			{
				return false;
			}
		}
	}
}
