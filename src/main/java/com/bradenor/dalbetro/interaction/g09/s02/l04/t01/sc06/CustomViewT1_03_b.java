/*
 * Runs a five-question yes/no quiz whose ten buttons stay disabled until the narration clip
 * finishes, when the audio completion callback enables them all. Every button routes to
 * MyClickListener, which tells them apart by view id. A tap on either button of a question colours
 * the pair, giving the tapped button a colour fixed for that question and answer and its partner
 * #2c3d4f, sets that question's flag and removes both listeners so the choice is final. A
 * screen-destroy listener disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc06;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT1_03_b extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public TextView q1YesTxtVw,q2YesTxtVw,q3YesTxtVw,q4YesTxtVw,q5YesTxtVw,
	q1NoTxTVw,q2NoTxTVw,q3NoTxTVw,q4NoTxTVw,q5NoTxTVw;

	public ImageView cricketBallImgVw,riceImgVw;
	/**
	 * Each flag turns true once its question is answered; the recolouring runs only while it is
	 * still false.
	 */
	public boolean q1bool,q2bool,q3bool,q4bool,q5bool;
	public RelativeLayout matterontapRel,whiteRel;
	
	public CustomViewT1_03_b(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l04_t1_03_b, null);
		addView(rootcontainer);
		
		q1YesTxtVw=(TextView) rootcontainer.findViewById(R.id.tvq1yesT1_03_b);
		q2YesTxtVw=(TextView) rootcontainer.findViewById(R.id.tvq2yesT1_03_b);
		q3YesTxtVw=(TextView) rootcontainer.findViewById(R.id.tvq3yesT1_03_b);
		q4YesTxtVw=(TextView) rootcontainer.findViewById(R.id.tvq4yesT1_03_b);
		q5YesTxtVw=(TextView) rootcontainer.findViewById(R.id.tvq5yesT1_03_b);
		q1NoTxTVw=(TextView) rootcontainer.findViewById(R.id.tvq1NoT1_03_b);
		q2NoTxTVw=(TextView) rootcontainer.findViewById(R.id.tvq2NoT1_03_b);
		q3NoTxTVw=(TextView) rootcontainer.findViewById(R.id.tvq3NoT1_03_b);
		q4NoTxTVw=(TextView) rootcontainer.findViewById(R.id.tvq4NoT1_03_b);
		q5NoTxTVw=(TextView) rootcontainer.findViewById(R.id.tvq5NoT1_03_b);
		
		// A separate listener instance per button, but they share no state of their own; all state
		// lives in the outer fields.
		q1YesTxtVw.setOnClickListener(new MyClickListener());
		q2YesTxtVw.setOnClickListener(new MyClickListener());
		q3YesTxtVw.setOnClickListener(new MyClickListener());
		q4YesTxtVw.setOnClickListener(new MyClickListener());
		q5YesTxtVw.setOnClickListener(new MyClickListener());
		
		q1NoTxTVw.setOnClickListener(new MyClickListener());
		q2NoTxTVw.setOnClickListener(new MyClickListener());
		q3NoTxTVw.setOnClickListener(new MyClickListener());
		q4NoTxTVw.setOnClickListener(new MyClickListener());
		q5NoTxTVw.setOnClickListener(new MyClickListener());
		
		// Disabled so taps during the narration do nothing; setting a click listener makes a view
		// clickable but does not enable it.
		q1YesTxtVw.setEnabled(false);
		q2YesTxtVw.setEnabled(false);
		q3YesTxtVw.setEnabled(false);
		q4YesTxtVw.setEnabled(false);
		q5YesTxtVw.setEnabled(false);
		
		q1NoTxTVw.setEnabled(false);
		q2NoTxTVw.setEnabled(false);
		q3NoTxTVw.setEnabled(false);
		q4NoTxTVw.setEnabled(false);
		q5NoTxTVw.setEnabled(false);
		
		
		playAudio(1, "cbse_g09_s02_l04_t1_03_b");
		
		// On screen destroy, the inherited disposeAll runs first, then the media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * The completion callback releases the finished player and, for id 1 only, enables all ten
	 * buttons; any other id only releases the player.
	 */
	public void playAudio(final int audioId, String path) {
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if(audioId==1)
				{
					q1YesTxtVw.setEnabled(true);
					q2YesTxtVw.setEnabled(true);
					q3YesTxtVw.setEnabled(true);
					q4YesTxtVw.setEnabled(true);
					q5YesTxtVw.setEnabled(true);
					q1NoTxTVw.setEnabled(true);
					q2NoTxTVw.setEnabled(true);
					q3NoTxTVw.setEnabled(true);
					q4NoTxTVw.setEnabled(true);
					q5NoTxTVw.setEnabled(true);
				}
				
			}

		});
	}
	
	
	// Colours the chosen yes/no answer and locks that question against further taps.
	public class MyClickListener implements View.OnClickListener
	{
		/**
		 * For example, tapping q2 No while q2bool is false gives q2 Yes #2c3d4f and q2 No #00c853,
		 * sets q2bool and clears both q2 listeners, so later taps on either q2 button do nothing.
		 */
		@Override
		public void onClick(View v) {
			// Ids not listed here fall through the switch with no effect.
			switch (v.getId()) {
			
			case R.id.tvq1yesT1_03_b:
				
				// The flag keeps the first choice's colours even if this case were reached again.
				if (!q1bool) {
					
					q1YesTxtVw.setBackgroundColor(Color
							.parseColor("#00c853"));
					
					q1NoTxTVw.setBackgroundColor(Color
							.parseColor("#2c3d4f"));
				}
				
				q1bool = true;
				
				// Both buttons stay enabled but with no handler, so they still look active yet
				// ignore taps.
				q1YesTxtVw.setOnClickListener(null);
				q1NoTxTVw.setOnClickListener(null);
				
				break;
			case R.id.tvq1NoT1_03_b:
				if (!q1bool) {
					
					q1YesTxtVw.setBackgroundColor(Color
							.parseColor("#2c3d4f"));
					
					q1NoTxTVw.setBackgroundColor(Color
							.parseColor("#ef534f"));
				}
				
				q1bool = true;
				
				q1YesTxtVw.setOnClickListener(null);
				q1NoTxTVw.setOnClickListener(null);
				
				break;
				
			case R.id.tvq2yesT1_03_b:
				
				if (!q2bool) {
					
					q2YesTxtVw.setBackgroundColor(Color
							.parseColor("#ef534f"));
					
					q2NoTxTVw.setBackgroundColor(Color
							.parseColor("#2c3d4f"));
				}
				
				q2bool = true;
				
				q2YesTxtVw.setOnClickListener(null);
				q2NoTxTVw.setOnClickListener(null);
				
				break;
			case R.id.tvq2NoT1_03_b:
				if (!q2bool) {
					
					q2YesTxtVw.setBackgroundColor(Color
							.parseColor("#2c3d4f"));
					
					q2NoTxTVw.setBackgroundColor(Color
							.parseColor("#00c853"));
				}
				
				q2bool = true;
				q2YesTxtVw.setOnClickListener(null);
				q2NoTxTVw.setOnClickListener(null);
				
				break;
				
				
			case R.id.tvq3yesT1_03_b:
				
				if (!q3bool) {
					
					q3YesTxtVw.setBackgroundColor(Color
							.parseColor("#00c853"));
					
					q3NoTxTVw.setBackgroundColor(Color
							.parseColor("#2c3d4f"));
				}
				
				q3bool = true;
				
				q3YesTxtVw.setOnClickListener(null);
				q3NoTxTVw.setOnClickListener(null);
				
				break;
			case R.id.tvq3NoT1_03_b:
				if (!q3bool) {
					
					q3YesTxtVw.setBackgroundColor(Color
							.parseColor("#2c3d4f"));
					
					q3NoTxTVw.setBackgroundColor(Color
							.parseColor("#ef534f"));
				}
				
				q3bool = true;
				q3YesTxtVw.setOnClickListener(null);
				q3NoTxTVw.setOnClickListener(null);
				
				break;
				
				
			case R.id.tvq4yesT1_03_b:
				
				if (!q4bool) {
					
					q4YesTxtVw.setBackgroundColor(Color
							.parseColor("#00c853"));
					
					q4NoTxTVw.setBackgroundColor(Color
							.parseColor("#2c3d4f"));
				}
				
				q4bool = true;
				
				q4YesTxtVw.setOnClickListener(null);
				q4NoTxTVw.setOnClickListener(null);
				
				break;
			case R.id.tvq4NoT1_03_b:
				if (!q4bool) {
					
					q4YesTxtVw.setBackgroundColor(Color
							.parseColor("#2c3d4f"));
					
					q4NoTxTVw.setBackgroundColor(Color
							.parseColor("#ef534f"));
				}
				
				q4bool = true;
				q4YesTxtVw.setOnClickListener(null);
				q4NoTxTVw.setOnClickListener(null);
				
				break;
				
			case R.id.tvq5yesT1_03_b:
				
				if (!q5bool) {
					
					q5YesTxtVw.setBackgroundColor(Color
							.parseColor("#00c853"));
					
					q5NoTxTVw.setBackgroundColor(Color
							.parseColor("#2c3d4f"));
				}
				
				q5bool = true;
				
				q5YesTxtVw.setOnClickListener(null);
				q5NoTxTVw.setOnClickListener(null);
				
				break;
			case R.id.tvq5NoT1_03_b:
				if (!q5bool) {
					
					q5YesTxtVw.setBackgroundColor(Color
							.parseColor("#2c3d4f"));
					
					q5NoTxTVw.setBackgroundColor(Color
							.parseColor("#ef534f"));
				}
				
				q5bool = true;
				q5YesTxtVw.setOnClickListener(null);
				q5NoTxTVw.setOnClickListener(null);
				
				break;
				
			}
		}
	}

}
