/*
 * Sets up a quiz screen of six rows inside this LinearLayout, each row with two tappable options
 * and two hidden result markers. The constructor inflates and attaches the layout, then plays the
 * first audio clip and slides the top bar in. It then gives every option and image its default
 * picture, hides the markers and attaches one listener per option. Each listener marks its own
 * option as chosen and puts the other back to default. It then shows one marker, turns off
 * clicking and plays clip 1 or 2 through playAssociatedComponents, which maps an index onto
 * audioFileIds. All row handling depends on each row's children being ordered option, option,
 * marker, marker.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc11;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2Sc11 extends LinearLayout {

	/**
	 * Root of the inflated layout and the only child this view adds; the top bar and all six rows
	 * are looked up inside it.
	 */
	public RelativeLayout rootContainer;
	public RelativeLayout rootLayout;
	public RelativeLayout LEFTContainer;
	public LinearLayout NOP;
	public LinearLayout RP;
	public LinearLayout ZF;
	public LinearLayout grayLayout;
	
	/**
	 * Bar that the constructor slides down into place once, when the screen is built.
	 */
	public LinearLayout topright;
	public LayoutInflater mInflater;

	public MediaPlayer mp;
	/**
	 * One image per row, in row order NOPONE, NOPTWO, ZFONE, ZFTWO, RPONE, RPTWO; each gets the
	 * "t2_11_04" bitmap in the constructor and is not changed afterwards.
	 */
	public ImageView r1;
	public ImageView r2;
	public ImageView r3;
	public ImageView r4;
	public ImageView r5;
	public ImageView r6;
	
	/**
	 * Paired with r1 to r6 in the same row order; each gets the "t2_11_03" bitmap in the
	 * constructor.
	 */
	public ImageView w1;
	public ImageView w2;
	public ImageView w3;
	public ImageView w4;
	public ImageView w5;
	public ImageView w6;
	
	/**
	 * Each row container holds exactly the children the listeners index: 0 and 1 are the two
	 * options, 2 and 3 are the markers, so reordering them in the layout breaks every listener.
	 */
	public RelativeLayout NOPONE;
	public RelativeLayout NOPTWO;
	
	public RelativeLayout ZFONE;
	public RelativeLayout ZFTWO;
	
	public RelativeLayout RPONE;
	public RelativeLayout RPTWO;
	
	
	/**
	 * Index 0 plays once when the view is built, and index 1 or 2 plays when an option is tapped;
	 * the order must match the indices used in playAssociatedComponents.
	 */
	public static String[] audioFileIds = {
			"cbse_g08_s02_l09_t02_f11_vo1",
			"cbse_g08_s02_l09_t02_f3_positive",
			"cbse_g08_s02_l09_t02_f3_negative"
		};
	
		
		public CustomViewT2Sc11(Context context)
		{
			super(context);

			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// With a null parent the inflated root's own layout_width and layout_height attributes
			// are not applied, and the view gets default parameters from addView.
			rootContainer = (RelativeLayout) mInflater.inflate(
					R.layout.cbse_g08_s02_l09_t02_sc11_activity_main, null);
			addView(rootContainer);
			
			// The opening clip is requested before any row is set up, so it starts as soon as the
			// layout is attached.
			playAssociatedComponents(0);
			ResourceUtil.forceGcAndNotify();
			
			// findViewById on this view also searches rootContainer, but only because addView has
			// already run; called earlier, these lookups would return null.
			r1 = (ImageView) findViewById(R.id.REDBUTTON1);
			r2 = (ImageView) findViewById(R.id.REDBUTTON2);
			r3 = (ImageView) findViewById(R.id.REDBUTTON3);
			r4 = (ImageView) findViewById(R.id.REDBUTTON4);
			r5 = (ImageView) findViewById(R.id.REDBUTTON5);
			r6 = (ImageView) findViewById(R.id.REDBUTTON6);
			
			w1 = (ImageView) findViewById(R.id.GREENBUTTON1);
			w2 = (ImageView) findViewById(R.id.GREENBUTTON2);
			w3 = (ImageView) findViewById(R.id.GREENBUTTON3);
			w4 = (ImageView) findViewById(R.id.GREENBUTTON4);
			w5 = (ImageView) findViewById(R.id.GREENBUTTON5);
			w6 = (ImageView) findViewById(R.id.GREENBUTTON6);
			
			topright = (LinearLayout) rootContainer.findViewById(R.id.llTOP);
			
			// Moves the bar's absolute Y from -500 to 0 over 1000 ms with no delay, so it drops
			// from above the screen to the top edge of its parent.
			runAnimationTrans(topright, "Y", 1000, 0, -500, 0);
			
			NOPONE = (RelativeLayout) rootContainer.findViewById(R.id.rlNOPBUTTON1);
			NOPTWO = (RelativeLayout) rootContainer.findViewById(R.id.rlNOPBUTTON2);
			
			ZFONE = (RelativeLayout) rootContainer.findViewById(R.id.rlZFBUTTON1);
			ZFTWO = (RelativeLayout) rootContainer.findViewById(R.id.rlZFBUTTON2);
			
			RPONE = (RelativeLayout) rootContainer.findViewById(R.id.rlRPBUTTON1);
			RPTWO = (RelativeLayout) rootContainer.findViewById(R.id.rlRPBUTTON2);
			
			//setting default backgrounds for the NOP buttons
			ResourceUtil.setBackgroundCompat(NOPONE.getChildAt(0),new BitmapDrawable(context.getResources(), 
					ResourceUtil.getPngBitmap("t2_11_01")));		
			
			ResourceUtil.setBackgroundCompat(NOPONE.getChildAt(1), new BitmapDrawable(context.getResources(), 
						ResourceUtil.getPngBitmap("t2_11_01")));
			
			// Each row repeats this pattern: both options get "t2_11_01", the default image that a
			// deselected option returns to, and each row's r and w views get their fixed images.
			r1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
			w1.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));	
			
			ResourceUtil.setBackgroundCompat(NOPTWO.getChildAt(0),new BitmapDrawable(context.getResources(), 
					ResourceUtil.getPngBitmap("t2_11_01")));		
		
			ResourceUtil.setBackgroundCompat(NOPTWO.getChildAt(1), new BitmapDrawable(context.getResources(), 
					ResourceUtil.getPngBitmap("t2_11_01")));
			
			r2.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
			w2.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
			
			
			//setting default backgrounds for the ZF buttons
					ResourceUtil.setBackgroundCompat(ZFONE.getChildAt(0), new BitmapDrawable(context.getResources(), 
							ResourceUtil.getPngBitmap("t2_11_01")));		
					
					ResourceUtil.setBackgroundCompat(ZFONE.getChildAt(1), new BitmapDrawable(context.getResources(), 
								ResourceUtil.getPngBitmap("t2_11_01")));
					
					r3.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
					w3.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
					
					ResourceUtil.setBackgroundCompat(ZFTWO.getChildAt(0), new BitmapDrawable(context.getResources(), 
							ResourceUtil.getPngBitmap("t2_11_01")));		
					
					ResourceUtil.setBackgroundCompat(ZFTWO.getChildAt(1), new BitmapDrawable(context.getResources(), 
								ResourceUtil.getPngBitmap("t2_11_01")));
					
					r4.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
					w4.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
					
					//setting default backgrounds for the RP buttons
					ResourceUtil.setBackgroundCompat(RPONE.getChildAt(0), new BitmapDrawable(context.getResources(), 
							ResourceUtil.getPngBitmap("t2_11_01")));		
					
					ResourceUtil.setBackgroundCompat(RPONE.getChildAt(1), new BitmapDrawable(context.getResources(), 
								ResourceUtil.getPngBitmap("t2_11_01")));
					
					r5.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
					w5.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));	
					
					ResourceUtil.setBackgroundCompat(RPTWO.getChildAt(0), new BitmapDrawable(context.getResources(), 
							ResourceUtil.getPngBitmap("t2_11_01")));		
					
					ResourceUtil.setBackgroundCompat(RPTWO.getChildAt(1), new BitmapDrawable(context.getResources(), 
								ResourceUtil.getPngBitmap("t2_11_01")));
					
					r6.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_04"));
					w6.setImageBitmap(ResourceUtil.getPngBitmap("t2_11_03"));
			
			
			//listeners on both options of each row; the result markers start hidden
			NOPONE.getChildAt(0).setOnClickListener(NOPONE1clicklistener);
			// Alpha 0 hides a marker while keeping its place in the layout, so showing it later
			// with alpha 1 does not shift the row.
			NOPONE.getChildAt(2).setAlpha(0f);	
			
			
			NOPONE.getChildAt(1).setOnClickListener(NOPONE2clicklistener);
			NOPONE.getChildAt(3).setAlpha(0f);
			
			
			NOPTWO.getChildAt(0).setOnClickListener(NOPTWO1clicklistener);
			NOPTWO.getChildAt(2).setAlpha(0f);			
			
			NOPTWO.getChildAt(1).setOnClickListener(NOPTWO2clicklistener);
			NOPTWO.getChildAt(3).setAlpha(0f);
			
			
			ZFONE.getChildAt(3).setAlpha(0f);
			ZFONE.getChildAt(0).setOnClickListener(ZFONE1clicklistener);
			ZFONE.getChildAt(2).setAlpha(0f);	
			
			
			ZFONE.getChildAt(1).setOnClickListener(ZFONE2clicklistener);
			ZFONE.getChildAt(3).setAlpha(0f);
			
			
			ZFTWO.getChildAt(3).setAlpha(0f);
			ZFTWO.getChildAt(0).setOnClickListener(ZFTWO1clicklistener);
			ZFTWO.getChildAt(2).setAlpha(0f);			
			
			ZFTWO.getChildAt(1).setOnClickListener(ZFTWO2clicklistener);
			ZFTWO.getChildAt(3).setAlpha(0f);
			
			
			RPONE.getChildAt(3).setAlpha(0f);
			RPONE.getChildAt(0).setOnClickListener(RPONE1clicklistener);
			RPONE.getChildAt(2).setAlpha(0f);	
			
			
			RPONE.getChildAt(1).setOnClickListener(RPONE2clicklistener);
			RPONE.getChildAt(3).setAlpha(0f);
			
			
			RPTWO.getChildAt(3).setAlpha(0f);
			RPTWO.getChildAt(0).setOnClickListener(RPTWO1clicklistener);
			RPTWO.getChildAt(2).setAlpha(0f);			
			
			RPTWO.getChildAt(1).setOnClickListener(RPTWO2clicklistener);
			RPTWO.getChildAt(3).setAlpha(0f);
			
			
			
			
		}
	
	/**
	 * First option of the first NOP row: it switches to the "t2_11_02" chosen image, the second
	 * option returns to default, and marker 3 shows while marker 2 hides, so at most one marker is
	 * visible.
	 */
	public View.OnClickListener NOPONE1clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
	
			ResourceUtil.setBackgroundCompat(NOPONE.getChildAt(0), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_02")	));
			
			ResourceUtil.setBackgroundCompat(NOPONE.getChildAt(1), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_01")));
			
			NOPONE.getChildAt(3).setAlpha(1f);
			NOPONE.getChildAt(2).setAlpha(0f);			
			// Only this option is locked, so the second option can still be tapped; that runs
			// NOPONE2clicklistener, which swaps the images and markers back the other way and
			// locks both options.
			NOPONE.getChildAt(0).setClickable(false);			
			// Plays audioFileIds[2].
			playAssociatedComponents(2);
		}
	};
	
		/**
		 * Second option of the first NOP row: it mirrors the first listener, showing marker 2
		 * instead of 3.
		 */
		public View.OnClickListener NOPONE2clicklistener = new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
	
				ResourceUtil.setBackgroundCompat(NOPONE.getChildAt(1), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_02")	));
				
				ResourceUtil.setBackgroundCompat(NOPONE.getChildAt(0), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_01")	));
				
				NOPONE.getChildAt(2).setAlpha(1f);
				NOPONE.getChildAt(3).setAlpha(0f);			
				NOPONE.getChildAt(1).setClickable(false);
				// Both options are locked here, so the row accepts no further taps after this
				// choice.
				NOPONE.getChildAt(0).setClickable(false);
			
				playAssociatedComponents(1);	
			}
	};
	
	/**
	 * First option of the second NOP row; it locks both options and plays clip 1.
	 */
	public View.OnClickListener NOPTWO1clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
	
			ResourceUtil.setBackgroundCompat(NOPTWO.getChildAt(0), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_02")	));
			
			ResourceUtil.setBackgroundCompat(NOPTWO.getChildAt(1), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_01")	));
			
			NOPTWO.getChildAt(3).setAlpha(1f);			
			NOPTWO.getChildAt(2).setAlpha(0f);			
			NOPTWO.getChildAt(0).setClickable(false);			
			NOPTWO.getChildAt(1).setClickable(false);			
		
			playAssociatedComponents(1);
		}
	};
	
		/**
		 * Second option of the second NOP row; it locks only itself and plays clip 2, so option 0
		 * stays tappable.
		 */
		public View.OnClickListener NOPTWO2clicklistener = new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
	
				ResourceUtil.setBackgroundCompat(NOPTWO.getChildAt(1), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_02")	));
				
				ResourceUtil.setBackgroundCompat(NOPTWO.getChildAt(0), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_01")	));
				
				NOPTWO.getChildAt(2).setAlpha(1f);
				NOPTWO.getChildAt(3).setAlpha(0f);			
				NOPTWO.getChildAt(1).setClickable(false);
			
				playAssociatedComponents(2);	
			}
	};
	
	
	
	
	
	
	/**
	 * The ZF rows follow the same scheme as the NOP rows: in every row, the choice that plays clip
	 * 1 locks both options and the choice that plays clip 2 locks only the tapped one.
	 */
	public View.OnClickListener ZFONE1clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
	
			ResourceUtil.setBackgroundCompat(ZFONE.getChildAt(0), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_02")	));
			
			ResourceUtil.setBackgroundCompat(ZFONE.getChildAt(1), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_01")));
			
			ZFONE.getChildAt(3).setAlpha(1f);
			ZFONE.getChildAt(2).setAlpha(0f);			
			ZFONE.getChildAt(0).setClickable(false);	
			ZFONE.getChildAt(1).setClickable(false);
			
			playAssociatedComponents(1);
			}
	};
	
		/**
		 * Second option of the first ZF row; it shows marker 2 and plays clip 2.
		 */
		public View.OnClickListener ZFONE2clicklistener = new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
	
				ResourceUtil.setBackgroundCompat(ZFONE.getChildAt(1), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_02")	));
				
				ResourceUtil.setBackgroundCompat(ZFONE.getChildAt(0), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_01")	));
				
				ZFONE.getChildAt(2).setAlpha(1f);
				ZFONE.getChildAt(3).setAlpha(0f);			
				ZFONE.getChildAt(1).setClickable(false);
			
				playAssociatedComponents(2);	
			}
	};
	
	/**
	 * First option of the second ZF row; it shows marker 3, locks only itself and plays clip 2.
	 */
	public View.OnClickListener ZFTWO1clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
	
			ResourceUtil.setBackgroundCompat(ZFTWO.getChildAt(0), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_02")	));
			
			ResourceUtil.setBackgroundCompat(ZFTWO.getChildAt(1), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_01")	));
			
			ZFTWO.getChildAt(3).setAlpha(1f);			
			ZFTWO.getChildAt(2).setAlpha(0f);			
			ZFTWO.getChildAt(0).setClickable(false);			
		
			playAssociatedComponents(2);
		}
	};
	
		/**
		 * Second option of the second ZF row; it locks both options and plays clip 1.
		 */
		public View.OnClickListener ZFTWO2clicklistener = new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
	
				ResourceUtil.setBackgroundCompat(ZFTWO.getChildAt(1), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_02")	));
				
				ResourceUtil.setBackgroundCompat(ZFTWO.getChildAt(0), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_01")	));
				
				ZFTWO.getChildAt(2).setAlpha(1f);
				ZFTWO.getChildAt(3).setAlpha(0f);			
				ZFTWO.getChildAt(1).setClickable(false);
				ZFTWO.getChildAt(0).setClickable(false);
			
				playAssociatedComponents(1);	
			}
	};
	
	
	
	
	
	/**
	 * First option of the first RP row; it locks only itself and plays clip 2, so option 1 stays
	 * tappable.
	 */
	public View.OnClickListener RPONE1clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
	
			ResourceUtil.setBackgroundCompat(RPONE.getChildAt(0), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_02")	));
			
			ResourceUtil.setBackgroundCompat(RPONE.getChildAt(1), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_01")));
			
			RPONE.getChildAt(3).setAlpha(1f);
			RPONE.getChildAt(2).setAlpha(0f);			
			RPONE.getChildAt(0).setClickable(false);	
			
			playAssociatedComponents(2);
			}
	};
	
		/**
		 * Second option of the first RP row; it locks both options and plays clip 1.
		 */
		public View.OnClickListener RPONE2clicklistener = new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
	
				ResourceUtil.setBackgroundCompat(RPONE.getChildAt(1), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_02")	));
				
				ResourceUtil.setBackgroundCompat(RPONE.getChildAt(0), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_01")	));
				
				RPONE.getChildAt(2).setAlpha(1f);
				RPONE.getChildAt(3).setAlpha(0f);			
				RPONE.getChildAt(1).setClickable(false);
				RPONE.getChildAt(0).setClickable(false);
			
				playAssociatedComponents(1);	
			}
	};
	
	/**
	 * First option of the second RP row; it locks both options and plays clip 1.
	 */
	public View.OnClickListener RPTWO1clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
	
			ResourceUtil.setBackgroundCompat(RPTWO.getChildAt(0), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_02")	));
			
			ResourceUtil.setBackgroundCompat(RPTWO.getChildAt(1), new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t2_11_01")	));
			
			RPTWO.getChildAt(3).setAlpha(1f);			
			RPTWO.getChildAt(2).setAlpha(0f);			
			RPTWO.getChildAt(0).setClickable(false);			
			RPTWO.getChildAt(1).setClickable(false);			
		
			playAssociatedComponents(1);
		}
	};
	
		/**
		 * Second option of the second RP row; it locks only itself and plays clip 2.
		 */
		public View.OnClickListener RPTWO2clicklistener = new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
	
				ResourceUtil.setBackgroundCompat(RPTWO.getChildAt(1), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_02")	));
				
				ResourceUtil.setBackgroundCompat(RPTWO.getChildAt(0), new BitmapDrawable(getResources(), 
						ResourceUtil.getPngBitmap("t2_11_01")	));
				
				RPTWO.getChildAt(2).setAlpha(1f);
				RPTWO.getChildAt(3).setAlpha(0f);			
				RPTWO.getChildAt(1).setClickable(false);
			
				playAssociatedComponents(2);	
			}
	};
		
		/**
		 * Indexes the array directly, so any index outside 0 to 2 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static void setAudioHandler(int i) {
			ResourceUtil.playAudio(CustomViewT2Sc11.audioFileIds[i]);
		}
		
		/**
		 * Ids 0, 1 and 2 map to the clip with the same index. Any other id, for example 3 or -1,
		 * falls to default and plays nothing, which keeps setAudioHandler from reading past the
		 * array.
		 */
		public void playAssociatedComponents(int id) {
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

			default:
				break;
			}
			
		}
		/**
		 * The direction string is a property name given to ObjectAnimator, so "Y" drives setY.
		 * Duration and delay are in milliseconds, and the set is started at once and not kept, so
		 * it cannot be cancelled from here.
		 */
		public void runAnimationTrans(View v, String direction, int duration,
			int delay, float start, float end) {

		AnimatorSet set1 = new AnimatorSet();
		set1.play(ObjectAnimator.ofFloat(v, direction, start, end));
		set1.setDuration(duration);
		set1.setStartDelay(delay);
		set1.start();
	}

	}
