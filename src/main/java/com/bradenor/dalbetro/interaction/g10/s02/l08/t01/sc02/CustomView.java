/*
 * Builds a sorting exercise in which fourteen statements are dragged into either a sexual or an
 * asexual reproduction box. The constructor inflates the layout, and loadContainer fills in the
 * boxes, builds the answer lists and attaches the listeners. The boxes stay disabled until the
 * opening audio finishes. A touch on a box stores its text in dragtext and starts a drag. The drop
 * listener on each target then looks that text up in the target's answer list: a match is moved in
 * and counted, while a mismatch vibrates and is sent back, and once both counters reach seven a
 * closing sound and message play.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l08.t01.sc02;

import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {

	public Context ctx;
	public RelativeLayout rootContainer;
	public RelativeLayout TextBoxAdd,TextBox1,TextBox2,TextBox3,TextBox4,TextBox5,TextBox6,TextBox7,TextBox8,TextBox9,TextBox10,TextBox11,TextBox12,TextBox13,TextBox14;
	public RelativeLayout relativeLayoutMainTextBox;
	public LinearLayout boxSexualRep,boxASexualRep;
	public TextView textViewTextBoxAdd,textViewTextBox1,textViewTextBox2,textViewTextBox3,textViewTextBox4,textViewTextBox5,textViewTextBox6,textViewTextBox7,textViewTextBox8,textViewTextBox9,textViewTextBox10, textViewTextBox11, textViewTextBox12,textViewTextBox13, textViewTextBox14;
              
	public String t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11;//textview text
	public String Q1,Q2,Q3,Q4,Q5,Q6,Q7,Q8,Q9,Q10,Q11;
	public String A1,A2,A3,A4,A5,A6,A7,A8,A9,A10,A11;
	public String t12,t13,t14;//textview text

	public String Q12,Q13,Q14;
	public String A12,A13,A14;
	/**
	 * Text of the box being dragged, written by MyTouchListener on ACTION_DOWN and read by
	 * MyDragListener on drop; it is the only link between the two listeners.
	 */
	public String dragtext="";
	/**
	 * Answer keys compared with dragtext on drop; a box is accepted by a target only if its exact
	 * text is an entry of that target's list.
	 */
	public ArrayList<String> Question;
	public ArrayList<String> AnswerAsexualrep;
	public ArrayList<String> AnswerSexualrep;
	public TextView Welldone;
	
	/**
	 * Correct drops into the sexual box, and as counts those into the asexual box. The exercise
	 * ends when both equal 7. A correctly placed box is disabled, so it cannot be dragged and
	 * counted twice.
	 */
	public int s = 0;
	public int as = 0;
	public CustomView(final Context ctx) {
		super(ctx);
		this.ctx = ctx;
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as this layout's only child, so every later
		// findViewById searches inside it.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.activity_t2a,null);
		addView(rootContainer);
		loadContainer();
		
		
		ResourceUtil.forceGcAndNotify();
	
			// On screen teardown the views are disposed and the shared media player released, so
			// audio started here does not outlive the screen.
			ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				
				@Override
				public void onScreenDestroy() {
					disposeAll();
					ResourceUtil.releaseMediaPlayer();
				}
			});
	}
	
	//Loading resources
	@SuppressWarnings("deprecation")
	private void loadContainer() {
		textViewTextBoxAdd = (TextView) findViewById(R.id.textViewTextBoxAdd);
		TextBoxAdd = (RelativeLayout) findViewById(R.id.TextBoxAdd);
           

		Welldone = (TextView) findViewById(R.id.Welldone);
		
		TextBox1 = (RelativeLayout) findViewById(R.id.TextBox1);
		TextBox2 = (RelativeLayout) findViewById(R.id.TextBox2);
		TextBox3 = (RelativeLayout) findViewById(R.id.TextBox3);
		TextBox4 = (RelativeLayout) findViewById(R.id.TextBox4);
		TextBox5 = (RelativeLayout) findViewById(R.id.TextBox5);
		TextBox6 = (RelativeLayout) findViewById(R.id.TextBox6);
		TextBox7 = (RelativeLayout) findViewById(R.id.TextBox7);
		TextBox8 = (RelativeLayout) findViewById(R.id.TextBox8);
		TextBox9 = (RelativeLayout) findViewById(R.id.TextBox9);
		TextBox10 = (RelativeLayout) findViewById(R.id.TextBox10);
		TextBox11 = (RelativeLayout) findViewById(R.id.TextBox11);
		TextBox12 = (RelativeLayout) findViewById(R.id.TextBox12);
		TextBox13 = (RelativeLayout) findViewById(R.id.TextBox13);
		TextBox14 = (RelativeLayout) findViewById(R.id.TextBox14);

		textViewTextBox1 = (TextView) findViewById(R.id.textViewTextBox1);
		textViewTextBox2 = (TextView) findViewById(R.id.textViewTextBox2);
		textViewTextBox3 = (TextView) findViewById(R.id.textViewTextBox3);
		textViewTextBox4 = (TextView) findViewById(R.id.textViewTextBox4);
		textViewTextBox5 = (TextView) findViewById(R.id.textViewTextBox5);
		textViewTextBox6 = (TextView) findViewById(R.id.textViewTextBox6);
		textViewTextBox7 = (TextView) findViewById(R.id.textViewTextBox7);
		textViewTextBox8 = (TextView) findViewById(R.id.textViewTextBox8);
		textViewTextBox9 = (TextView) findViewById(R.id.textViewTextBox9);
		textViewTextBox10 = (TextView) findViewById(R.id.textViewTextBox10);

		textViewTextBox11= (TextView) findViewById(R.id.textViewTextBox11);
		textViewTextBox12 = (TextView) findViewById(R.id.textViewTextBox12);
		textViewTextBox13 = (TextView) findViewById(R.id.textViewTextBox13);
		textViewTextBox14 = (TextView) findViewById(R.id.textViewTextBox14);

		 // These strings are both the displayed text and the answer keys. A drop matches only
		 // while the text rendered by Html.fromHtml reads the same as the raw string, so adding
		 // markup here would stop drops matching.
		 t1="Occurs in lower invertebrates and plants with simple organisations";
		 t2="Involves no formation and fusion of gametes";
		 t3="Occurs almost in all types of animals and higher plants";
		 t4="Requires single parent";
		 t5="Involves formation and fusion of gametes";
		 t6="Often result in rapid production of large number of offspring";
		 t7="Involves only mitosis division";
		 t8="Less rapid increase in number";
		 t9="Offspring are genetically different from parents";
		 t10="Reproductive unit is somatic cells of parent";
		 t11="Offspring are genetically similar to parents";
		 t12="Requires two parents";
		 t13="Involves meiosis division during gamete formation";
		 t14="Reproductive unit is gamete";

		
		textViewTextBox1.setText(Html.fromHtml(t1));
		textViewTextBox2.setText(Html.fromHtml(t2));
		textViewTextBox3.setText(Html.fromHtml(t3));
		textViewTextBox4.setText(Html.fromHtml(t4));
		textViewTextBox5.setText(Html.fromHtml(t5));
		textViewTextBox6.setText(Html.fromHtml(t6));
		textViewTextBox7.setText(Html.fromHtml(t7));
		textViewTextBox8.setText(Html.fromHtml(t8));
		textViewTextBox9.setText(Html.fromHtml(t9));
		textViewTextBox10.setText(Html.fromHtml(t10));
		textViewTextBox11.setText(Html.fromHtml(t11));
		textViewTextBox12.setText(Html.fromHtml(t12));
		textViewTextBox13.setText(Html.fromHtml(t13));
		textViewTextBox14.setText(Html.fromHtml(t14));

		
		Question=new ArrayList<String>();
		Question.add(t1);
		Question.add(t2);
		Question.add(t3);
		Question.add(t4);
		Question.add(t5);               
		Question.add(t6);
		Question.add(t7);
		Question.add(t8);
		Question.add(t9);
		Question.add(t10);
		Question.add(t11);
		Question.add(t12);
		Question.add(t13);
         



		

		// The asexual list starts from whatever the helper returns for Question and t14, and the
		// sexual list from the helper's result for the asexual list and t11. The adds below extend
		// those results.
		AnswerAsexualrep=ViewHelper.addAndCreateList(Question,t14);

		AnswerAsexualrep.add(t1);
		AnswerAsexualrep.add(t2);
		AnswerAsexualrep.add(t4);
		AnswerAsexualrep.add(t6);
		AnswerAsexualrep.add(t7);
		AnswerAsexualrep.add(t10);


		AnswerSexualrep=ViewHelper.addAndCreateList(AnswerAsexualrep,t11);



		AnswerSexualrep.add(t3);
		AnswerSexualrep.add(t5);
		AnswerSexualrep.add(t8);
		AnswerSexualrep.add(t9);
		AnswerSexualrep.add(t12);
		AnswerSexualrep.add(t13);
		AnswerSexualrep.add(t14);


		
		 

		relativeLayoutMainTextBox = (RelativeLayout) findViewById(R.id.relativeLayoutMainTextBox);
		boxSexualRep = (LinearLayout) findViewById(R.id.boxSexualRep);

		boxASexualRep = (LinearLayout) findViewById(R.id.boxAsexualRep);
		
		
		
		
		// Listeners are attached now, but a disabled view does not pass touches to its
		// OnTouchListener. Because the boxes are disabled just below, drags can only start once
		// the audio completes.
		TextBox1.setOnTouchListener(new MyTouchListener());
		TextBox2.setOnTouchListener(new MyTouchListener());
		TextBox3.setOnTouchListener(new MyTouchListener());
		TextBox4.setOnTouchListener(new MyTouchListener());
		TextBox5.setOnTouchListener(new MyTouchListener());

		TextBox6.setOnTouchListener(new MyTouchListener());
		TextBox7.setOnTouchListener(new MyTouchListener());
		TextBox8.setOnTouchListener(new MyTouchListener());
		TextBox9.setOnTouchListener(new MyTouchListener());
                TextBox10.setOnTouchListener(new MyTouchListener());
		TextBox11.setOnTouchListener(new MyTouchListener());
		TextBox12.setOnTouchListener(new MyTouchListener());
		TextBox13.setOnTouchListener(new MyTouchListener());
		TextBox14.setOnTouchListener(new MyTouchListener());
	
		
		
		TextBox1.setEnabled(false);
		TextBox2.setEnabled(false);
		TextBox3.setEnabled(false);
		TextBox4.setEnabled(false);
		TextBox5.setEnabled(false);
		
		TextBox6.setEnabled(false);
		TextBox7.setEnabled(false);
		TextBox8.setEnabled(false);
		TextBox9.setEnabled(false);
                TextBox10.setEnabled(false);
		TextBox11.setEnabled(false);
		TextBox12.setEnabled(false);
		TextBox13.setEnabled(false);
		TextBox14.setEnabled(false);
		
		
		
		
		// Only the two target boxes get a drag listener, so only they can accept a drop.
		boxSexualRep.setOnDragListener(new MyDragListener());
		boxASexualRep.setOnDragListener(new MyDragListener());

	
		// Audio id 1 is the one whose completion enables the boxes.
		playAudio(1,"cbse_g10_s02_l08_t02");
	}

	//Plays the audio; for audioId 1 the text boxes become draggable once it ends
	public void playAudio(final int audioId, String audioName ){
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Any other id plays the clip without changing the boxes.
				if(audioId==1){
					TextBox1.setEnabled(true);
					TextBox2.setEnabled(true);
					TextBox3.setEnabled(true);
					TextBox4.setEnabled(true);
					TextBox5.setEnabled(true);
					TextBox6.setEnabled(true);
					TextBox7.setEnabled(true);
					TextBox8.setEnabled(true);
					TextBox9.setEnabled(true);
					TextBox10.setEnabled(true);
					TextBox11.setEnabled(true);
					TextBox12.setEnabled(true);
					TextBox13.setEnabled(true);
					TextBox14.setEnabled(true);
				}
			}
		});
	}
	
	private final class MyTouchListener implements OnTouchListener {
		
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// Assumes each draggable box holds its TextView as child 0. Its text becomes the
				// key for the drop check.
				TextView textViewDrag = (TextView)((ViewGroup)view).getChildAt(0);
				dragtext = textViewDrag.getText().toString();
				
				// The clip data is empty, because the drop logic reads dragtext and the dragged
				// view passed as local state.
				ClipData data = ClipData.newPlainText("", "");
				ViewHelper.startDragWithOffset(view, data, view, 0, 0);
				
				return true;
			} else {
				// Only the initial press starts a drag, and later move and up events are left
				// unhandled.
				return false;
			}
		}
	}
	
	class MyDragListener implements OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {
			
			int dragEvent = event.getAction();
			switch (dragEvent) {
			// Enter, exit and end events need no action but still fall through to return true.
			case DragEvent.ACTION_DRAG_ENTERED:
			case DragEvent.ACTION_DRAG_EXITED:
			case DragEvent.ACTION_DRAG_ENDED:
				break;
			case DragEvent.ACTION_DROP:
				if(v==boxSexualRep)
				{
					String ask="d "+dragtext;
					boolean found=false;
					// Linear search of the sexual answers, stopping at the first entry equal to
					// dragtext.
					for(int k=0;k<AnswerSexualrep.size();k++)
					{
					if(dragtext.equals(AnswerSexualrep.get(k)))
					{
						found=true;
						
						break;
					}
					}
					String r=found+"";
					View view = (View) event.getLocalState();
					// The view is moved only while it is still attached, since it must be detached
					// from its current parent before being added elsewhere.
					if (view != null && view.getParent() != null) {
						if (found==true) 
						{
							// A correct box is detached from its source group and appended as the
							// last child of the target LinearLayout.
							ViewGroup owner = (ViewGroup)view.getParent();
							owner.removeView(view);
							LinearLayout container = (LinearLayout) v;
							container.addView(view);
							view.setVisibility(View.VISIBLE);
							// Disabling the placed box blocks further touches, which keeps s from
							// counting it again.
							view.setEnabled(false);
							ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
							s++;
						}
						
						else
						{
							((Vibrator) ctx.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
							// On a wrong drop the device vibrates for 300 ms, and the box is
							// removed and re-inserted at index 0 of its own parent, so it jumps to
							// the front of its group. For example, a box at index 5 ends up at
							// index 0.
							ViewGroup owner = (ViewGroup)view.getParent();
                                                        owner.removeView(view);
							String aa="vibrator"+dragtext;
							owner.addView(view,0);
							view.setVisibility(View.VISIBLE);
							
							ResourceUtil.playAudio("cbse_g10_s02_l08_negative_sfx");
						}
					}
              
				}
				else if(v==boxASexualRep)
				{
					String ask="d "+dragtext;
					boolean found=false;
					// The same search against the asexual answers.
					for(int k=0;k<AnswerAsexualrep.size();k++)
					{
					if(dragtext.equals(AnswerAsexualrep.get(k)))
					{
						found=true;
						
						break;
					}
					}
					String r=found+"";
					View view = (View) event.getLocalState();
					if (view != null && view.getParent() != null) 
					{
						if (found==true) 
						{
							ViewGroup owner = (ViewGroup)view.getParent();
							// The positive sound starts before the move here, while the sexual
							// branch moves first. Either way the box ends up appended and
							// disabled.
							ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
							owner.removeView(view);
							LinearLayout container = (LinearLayout) v;
							container.addView(view);
							view.setVisibility(View.VISIBLE);
							view.setEnabled(false);
							as++;	
						}
						
						else
						{
							((Vibrator) ctx.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
							// The same return-to-front handling as in the sexual branch, at index
							// 0 of the current parent.
							ViewGroup owner = (ViewGroup)view.getParent();
							owner.removeView(view);
							owner.addView(view,0);
							view.setVisibility(View.VISIBLE);
							
							ResourceUtil.playAudio("cbse_g10_s02_l08_negative_sfx");
						}
					}

				}
				
				else{
					View view = (View) event.getLocalState();
					if (view != null && view.getParent() != null) {
						ViewGroup owner = (ViewGroup)view.getParent();
						owner.removeView(view);
						owner.addView(view);
						view.setVisibility(View.VISIBLE);								}
				}
				

				// Checked after every drop, right or wrong. It succeeds only on the drop that
				// brings the second counter to 7 while the other is already 7.
				if (s == 7 && as == 7){
					String done="77777 "+dragtext;
					ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1", new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							// The completion callback releases the positive clip's player before
							// the well-done clip starts.
							mp.release();
							ResourceUtil.playAudio("cbse_g10_s02_l08_t02_WellDone");
						}
					});
					// The message is shown at once, without waiting for the sounds to finish.
					Welldone.setVisibility(View.VISIBLE);	
				}
								
				break;
				
			default:
				break;
			}
			// Returning true for every action, including ACTION_DRAG_STARTED through the default
			// case, is what keeps the box receiving the later drop event.
			return true;
		}
	}
}
