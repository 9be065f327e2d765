/*
 * Builds a quiz screen from one inflated layout in which six groups each hold two radio buttons
 * (children 0 and 1) and two overlay views (children 2 and 3) that start invisible. A click
 * reveals one overlay, disables one or both buttons and plays a clip through
 * playAssociatedComponents, which maps ids 0 to 3 onto audioFileIds. In each group one button's
 * listener disables the whole group, plays clip 1 and increments the shared counter. The other
 * button's listener disables only itself and plays clip 2, leaving the group open. The counter
 * starts at 10, so clip 3 plays when it reaches 16, after all six groups are closed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc11;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView11 extends LinearLayout {
	/**
	 * Index order matters to playAssociatedComponents: 0 plays at construction, 1 after a
	 * group-closing click, 2 after any other click, and 3 once counter reaches 16.
	 */
	public static String[] audioFileIds = { "cbse_g08_s02_l09_t02_f11_vo1","cbse_g08_s02_l09_t02_f3_positive","cbse_g08_s02_l09_t02_f3_negative","cbse_g08_s02_l09_t02_f11_vo2"};
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public RelativeLayout rootLayout;
	public RelativeLayout LEFTContainer;
	public LinearLayout ZF,NOP,RP,topright,grayLayout;
	public ImageView r1;
	public ImageView r2;
	public ImageView r3;
	public ImageView r4;
	public ImageView r5;
	public ImageView r6;
	public ImageView w1;
	public ImageView w2;
	public ImageView w3;
	public ImageView w4;
	public ImageView w5;
	public ImageView w6;
	public RadioButton NOPONERB1,NOPONERB2,NOPTWORB1,NOPTWORB2,ZFONERB1,ZFONERB2,ZFTWORB1,ZFTWORB2,RPONERB1,RPONERB2, RPTWORB1, RPTWORB2;
	public RelativeLayout  NOPONE, NOPTWO, ZFONE, ZFTWO, RPONE, RPTWO;
	/**
	 * Raised by one per closed group, from 10 up to at most 16, because a closing click also
	 * disables both buttons of its group.
	 */
	public int counter;
	
	public CustomView11(Context context) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's layout attributes are not applied; addView then
		// gives it default LinearLayout parameters.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc11,null);
		addView(rootContainer);
		counter=10;
		
		// findViewById on this view searches the added rootContainer, so these lookups only work
		// after addView.
		r1=(ImageView)findViewById(R.id.REDBUTTON1);
		r2=(ImageView)findViewById(R.id.REDBUTTON2);
		r3=(ImageView)findViewById(R.id.REDBUTTON3);
		r4=(ImageView)findViewById(R.id.REDBUTTON4);
		r5=(ImageView)findViewById(R.id.REDBUTTON5);
		r6=(ImageView)findViewById(R.id.REDBUTTON6);
		w1=(ImageView)findViewById(R.id.GREENBUTTON1);
		w2=(ImageView)findViewById(R.id.GREENBUTTON2);
		w3=(ImageView)findViewById(R.id.GREENBUTTON3);
		w4=(ImageView)findViewById(R.id.GREENBUTTON4);
		w5=(ImageView)findViewById(R.id.GREENBUTTON5);
		w6=(ImageView)findViewById(R.id.GREENBUTTON6);
		
		// Slide the top panel into view
		topright = (LinearLayout) rootContainer
				.findViewById(R.id.llTOP);

		
		
		// The panel slides on its Y property from -500 to 10, with both values converted by
		// ResourceUtil.getDpAsPixelX. The slide takes 1000 ms and starts with no delay.
		runAnimationTrans(topright, "Y", 1000, 0, ResourceUtil.getDpAsPixelX(-500),
				ResourceUtil.getDpAsPixelX(10));
		NOPONE = (RelativeLayout) rootContainer.findViewById(R.id.rlNOPBUTTON1);
		NOPTWO = (RelativeLayout) rootContainer.findViewById(R.id.rlNOPBUTTON2);
		ZFONE = (RelativeLayout) rootContainer.findViewById(R.id.rlZFBUTTON1);
		ZFTWO = (RelativeLayout) rootContainer.findViewById(R.id.rlZFBUTTON2);
		RPONE = (RelativeLayout) rootContainer.findViewById(R.id.rlRPBUTTON1);
		RPTWO = (RelativeLayout) rootContainer.findViewById(R.id.rlRPBUTTON2);
		 
		// The casts require children 0 and 1 of each group to be RadioButtons, or a
		// ClassCastException is thrown; NOPONERB1 and NOPONE.getChildAt(0) are the same object.
		NOPONERB1=(RadioButton)NOPONE.getChildAt(0);
		NOPONERB2=(RadioButton)NOPONE.getChildAt(1);
		NOPTWORB1=(RadioButton)NOPTWO.getChildAt(0);
		NOPTWORB2=(RadioButton)NOPTWO.getChildAt(1);
		ZFONERB1=(RadioButton)ZFONE.getChildAt(0);
		ZFONERB2=(RadioButton)ZFONE.getChildAt(1);
		ZFTWORB1=(RadioButton)ZFTWO.getChildAt(0);
		ZFTWORB2=(RadioButton)ZFTWO.getChildAt(1);
		RPONERB1=(RadioButton)RPONE.getChildAt(0);
		RPONERB2=(RadioButton)RPONE.getChildAt(1);
		RPTWORB1=(RadioButton)RPTWO.getChildAt(0);
		RPTWORB2=(RadioButton)RPTWO.getChildAt(1);
		
		r1.setImageBitmap(ResourceUtil.getPngBitmap("wrong"));
		w1.setImageBitmap(ResourceUtil.getPngBitmap("right"));
		r2.setImageBitmap(ResourceUtil.getPngBitmap("wrong"));
		w2.setImageBitmap(ResourceUtil.getPngBitmap("right"));
		r3.setImageBitmap(ResourceUtil.getPngBitmap("wrong"));
		w3.setImageBitmap(ResourceUtil.getPngBitmap("right"));
		r4.setImageBitmap(ResourceUtil.getPngBitmap("wrong"));
		w4.setImageBitmap(ResourceUtil.getPngBitmap("right"));
		r5.setImageBitmap(ResourceUtil.getPngBitmap("wrong"));
		w5.setImageBitmap(ResourceUtil.getPngBitmap("right"));
		r6.setImageBitmap(ResourceUtil.getPngBitmap("wrong"));
		w6.setImageBitmap(ResourceUtil.getPngBitmap("right"));

		// Overlays at children 2 and 3 get alpha 0, so they stay laid out but invisible until a
		// click sets alpha 1.
		NOPONE.getChildAt(0).setOnClickListener(NOPONE1clicklistener);
		NOPONE.getChildAt(2).setAlpha(0);

		NOPONE.getChildAt(1).setOnClickListener(NOPONE2clicklistener);
		NOPONE.getChildAt(3).setAlpha(0);


		NOPTWO.getChildAt(0).setOnClickListener(NOPTWO1clicklistener);
		NOPTWO.getChildAt(2).setAlpha(0);

		NOPTWO.getChildAt(1).setOnClickListener(NOPTWO2clicklistener);
		NOPTWO.getChildAt(3).setAlpha(0);

		ZFONE.getChildAt(3).setAlpha(0);


		ZFONE.getChildAt(0).setOnClickListener(ZFONE1clicklistener);
		ZFONE.getChildAt(2).setAlpha(0);

		ZFONE.getChildAt(1).setOnClickListener(ZFONE2clicklistener);
		ZFONE.getChildAt(3).setAlpha(0);

		ZFTWO.getChildAt(3).setAlpha(0);

		ZFTWO.getChildAt(0).setOnClickListener(ZFTWO1clicklistener);
		ZFTWO.getChildAt(2).setAlpha(0);


		ZFTWO.getChildAt(1).setOnClickListener(ZFTWO2clicklistener);
		ZFTWO.getChildAt(3).setAlpha(0);


		RPONE.getChildAt(3).setAlpha(0);


		RPONE.getChildAt(0).setOnClickListener(RPONE1clicklistener);
		RPONE.getChildAt(2).setAlpha(0);

		RPONE.getChildAt(1).setOnClickListener(RPONE2clicklistener);
		RPONE.getChildAt(3).setAlpha(0);

		RPTWO.getChildAt(3).setAlpha(0);

		RPTWO.getChildAt(0).setOnClickListener(RPTWO1clicklistener);
		RPTWO.getChildAt(2).setAlpha(0);

		RPTWO.getChildAt(1).setOnClickListener(RPTWO2clicklistener);
		RPTWO.getChildAt(3).setAlpha(0);

		// The intro clip starts while the slide animation is still running, since start() returns
		// at once.
		playAssociatedComponents(0);
		
		
		ResourceUtil.forceGcAndNotify();
		
	}

	/**
	 * Non-closing choice: it shows overlay 3 and disables only child 0, so child 1 can still be
	 * picked and close the group.
	 */
	public OnClickListener NOPONE1clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			NOPONE.getChildAt(3).setAlpha(1);
			NOPONE.getChildAt(2).setAlpha(0);
			NOPONE.getChildAt(0).setClickable(false);
			NOPONERB1.setClickable(false);
			playAssociatedComponents(2);

		}
	};

	/**
	 * Closing choice: it swaps to overlay 2, clears the other button and disables both. For
	 * example, with five groups closed counter is 15, this click makes it 16, and clip 3 follows
	 * clip 1.
	 */
	public OnClickListener NOPONE2clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			NOPONE.getChildAt(2).setAlpha(1);
			NOPONE.getChildAt(3).setAlpha(0);
			playAssociatedComponents(1);
			NOPONERB2.setClickable(false);
			NOPONERB1.setChecked(false);
			NOPONERB1.setClickable(false);
			counter++;
			// An equality test is enough because counter rises one step per group, so clip 3 is
			// requested exactly once.
			if(counter==16)
			{
				playAssociatedComponents(3);
			}

		}
	};

	/**
	 * In this group child 0 is the closing button, the reverse of NOPONE; it clears child 1 and
	 * counts the group.
	 */
	public OnClickListener NOPTWO1clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			NOPTWO.getChildAt(3).setAlpha(1);

			NOPTWO.getChildAt(2).setAlpha(0);

			NOPTWORB2.setClickable(false);

			NOPTWORB2.setChecked(false);
			NOPTWORB1.setClickable(false);
			playAssociatedComponents(1);
			counter++;
			if(counter==16)
			{
				playAssociatedComponents(3);
			}

		}
	};
	
	/**
	 * Non-closing choice: it shows overlay 2 and disables only child 1, leaving child 0 open.
	 */
	public OnClickListener NOPTWO2clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			NOPTWO.getChildAt(2).setAlpha(1);
			NOPTWO.getChildAt(3).setAlpha(0);
			NOPTWORB2.setClickable(false);
			playAssociatedComponents(2);

		}
	};
	
	/**
	 * Closing choice on child 0; counter is raised before clip 1 plays, but the check still sees
	 * the new value.
	 */
	public OnClickListener ZFONE1clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			ZFONE.getChildAt(3).setAlpha(1);

			ZFONE.getChildAt(2).setAlpha(0);
			ZFONERB2.setChecked(false);
			ZFONERB2.setClickable(false);
			ZFONERB1.setClickable(false);
			counter++;
			playAssociatedComponents(1);
			if(counter==16)
			{
				playAssociatedComponents(3);
			}

		}
	};
	
	/**
	 * Non-closing choice on child 1; child 0 remains clickable.
	 */
	public OnClickListener ZFONE2clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			ZFONE.getChildAt(2).setAlpha(1);

			ZFONE.getChildAt(3).setAlpha(0);

			ZFONERB2.setClickable(false);
			playAssociatedComponents(2);

		}
	};
	
	/**
	 * Non-closing choice; disabling child 0 disables ZFTWORB1, the same view.
	 */
	public OnClickListener ZFTWO1clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			ZFTWO.getChildAt(3).setAlpha(1);

			ZFTWO.getChildAt(2).setAlpha(0);

			ZFTWO.getChildAt(0).setClickable(false);
			playAssociatedComponents(2);

		}
	};
	/**
	 * Closing choice on child 1: child 0 is unchecked and both buttons are disabled before
	 * counting.
	 */
	public OnClickListener ZFTWO2clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			ZFTWO.getChildAt(2).setAlpha(1);

			ZFTWO.getChildAt(3).setAlpha(0);

			ZFTWO.getChildAt(1).setClickable(false);

			ZFTWO.getChildAt(0).setClickable(false);
			ZFTWORB1.setChecked(false);
			ZFTWORB1.setClickable(false);

			playAssociatedComponents(1);
			counter++;
			if(counter==16)
			{
				playAssociatedComponents(3);
			}

		}
	};

	/**
	 * Non-closing choice on child 0; child 1 still closes the group.
	 */
	public OnClickListener RPONE1clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			RPONE.getChildAt(3).setAlpha(1);

			RPONE.getChildAt(2).setAlpha(0);

			RPONERB1.setClickable(false);
			playAssociatedComponents(2);

		}
	};

	/**
	 * Closing choice on child 1, with the same steps as NOPONE's closing listener.
	 */
	public OnClickListener RPONE2clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			RPONE.getChildAt(2).setAlpha(1);

			RPONE.getChildAt(3).setAlpha(0);
			RPONERB1.setChecked(false);
			RPONERB1.setClickable(false);
			RPONERB2.setClickable(false);
			playAssociatedComponents(1);
			counter++;
			if(counter==16)
			{
				playAssociatedComponents(3);
			}

		}
	};
	
	/**
	 * Closing choice on child 0: child 1 is cleared and both are disabled before counting.
	 */
	public OnClickListener RPTWO1clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			RPTWO.getChildAt(3).setAlpha(1);

			RPTWO.getChildAt(2).setAlpha(0);

			RPTWORB2.setChecked(false);
			RPTWORB2.setClickable(false);
			RPTWORB1.setClickable(false);
			counter++;
			playAssociatedComponents(1);
			if(counter==16)
			{
				playAssociatedComponents(3);
			}

		}
	};
	
	/**
	 * Non-closing choice on child 1; child 0 remains open.
	 */
	public OnClickListener RPTWO2clicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			RPTWO.getChildAt(2).setAlpha(1);

			RPTWO.getChildAt(3).setAlpha(0);

			RPTWORB2.setClickable(false);
			playAssociatedComponents(2);

		}
	};
	/*
	 * Plays the audio clip at the given index
	 */
	public static void setAudioHandler(final int position) {
		// A position outside 0 to 3 throws ArrayIndexOutOfBoundsException; the callers here pass
		// only 0 to 3.
		ResourceUtil.playAudio(audioFileIds[position]);
	}

	/*
	 * Plays the audio clip associated with the given id
	 */
	public void playAssociatedComponents(int id) {
		
		// Each id is passed on unchanged, and any id outside 0 to 3 falls to default and plays
		// nothing.
		switch (id) {
	
		
		case 0:

			setAudioHandler(0);
			break;

		case 1:

			setAudioHandler(1);
			break;

		case 2:

			setAudioHandler(2);
			break;

		case 3:

			setAudioHandler(3);
			break;

		default:
			break;

		}
	}

	/*
	 * Method for animation Translate
	 */

	public void runAnimationTrans(final View v, String direction, int duration,
			int delay, float startYPer, float endYPer) {
		final AnimatorSet mSet = new AnimatorSet();
		// ObjectAnimator drives the property named by direction through its setter, so "Y" calls
		// setY with absolute pixel positions in the parent; start and end values must already be
		// pixels.
		ObjectAnimator translateDown = ObjectAnimator.ofFloat(v, direction,
				startYPer, endYPer);
		mSet.play(translateDown);
		// A duration set on the AnimatorSet overrides that of the animator it plays, and the delay
		// applies before that animator starts.
		mSet.setDuration(duration);
		mSet.setStartDelay(delay);
		mSet.start();
	}

}
