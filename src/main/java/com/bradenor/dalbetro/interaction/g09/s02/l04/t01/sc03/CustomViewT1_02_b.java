/*
 * Builds a five-question Yes/No screen from an inflated layout, with one Yes and one No text view
 * per question, and all ten start disabled. The constructor attaches the layout and gives each
 * option a MyClickListener. It then starts audio through ResourceUtil, and the options are enabled
 * only when that audio completes with id 1. The first click on either option of a question colours
 * both options, sets that question's flag and removes both listeners, so each question takes one
 * answer. A screen-destroy hook registered with ResourceUtil disposes the views and releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc03;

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

public class CustomViewT1_02_b extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer,matterontapRel,whiteRel;
	public ImageView riceImgVw,cricketBallImgVw;
	/**
	 * Each view is looked up by id from rootcontainer, and the same ids are the case keys in
	 * MyClickListener.
	 */
	public TextView q1YesTxtVw, q1NoTxTVw,q2YesTxtVw, q2NoTxTVw,q3YesTxtVw, q3NoTxTVw,q4YesTxtVw, q4NoTxTVw,q5YesTxtVw, q5NoTxTVw;
	/**
	 * Each flag is false until either option of its question is clicked, then stays true, since
	 * nothing here resets it.
	 */
	public boolean q1bool=false, q2bool=false,q3bool=false,q4bool=false,q5bool=false;


	public CustomViewT1_02_b(Context context) {
		super(context); 
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With no parent given, the root's layout_ attributes from XML are not applied, and
		// addView below attaches it with default layout params.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t1_02_b, null);

		addView(rootcontainer);



		// findViewById returns null for an id missing from the layout, which would make the
		// listener and enable calls below throw.
		q1YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq1yesT1_02_b);
		q2YesTxtVw= (TextView)rootcontainer.findViewById(R.id.tvq2yesT1_02_b);
		q3YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq3yesT1_02_b);
		q4YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq4yesT1_02_b);
		q5YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq5yesT1_02_b);


		q1NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq1NoT1_02_b);
		q2NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq2NoT1_02_b);
		q3NoTxTVw= (TextView)rootcontainer.findViewById(R.id.tvq3NoT1_02_b);
		q4NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq4NoT1_02_b);
		q5NoTxTVw= (TextView)rootcontainer.findViewById(R.id.tvq5NoT1_02_b);


		// Each option gets its own listener instance, but all instances run the same switch on the
		// clicked view's id.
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

		
		// The options stay disabled while the audio plays, so no answer can be given before it
		// finishes.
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

		// Id 1 selects the completion branch that enables every option.
		playAudio(1, "cbse_g09_s02_l04_t1_02_b");

		// Registered on each construction; when the screen is destroyed it disposes this layout
		// and asks ResourceUtil to release its media player.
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
	 * On completion the player is released first, and then the id is switched on: 1 enables all
	 * ten options, and any other id does nothing more. The anonymous listener captures id, so id
	 * must stay effectively final.
	 */
	public void playAudio(int id,String filename) 
	{

		ResourceUtil.playAudio(filename,new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Released before the switch, so mp must not be used after this line.
				mp.release();
				int Id = id;
				switch (Id) {
				case 1:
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

					break;


				default:
					break;
				}

			}
		});


	}

	/**
	 * Each case first checks the question's flag and then sets colours on both of its options.
	 * Example: tapping q3's Yes paints it #ef534f and q3's No #2c3d4f, then sets q3bool, and later
	 * taps on either q3 view change nothing.
	 */
	public class MyClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.tvq1yesT1_02_b:
				// Besides removing the listeners, the flag is a second guard: if this branch is
				// reached again, the colours stay as first set.
				if ((!q1bool)) {
					// A Yes tap uses #00c853 for questions 1, 2 and 5 and #ef534f for 3 and 4, and
					// the option not chosen always gets #2c3d4f.
					q1YesTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q1NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q1bool=true;
					// Detaching both listeners makes the answer final, and the views stay enabled
					// but no longer react to clicks.
					q1YesTxtVw.setOnClickListener(null);
					q1NoTxTVw.setOnClickListener(null);

					}
				break;
				
			case R.id.tvq2yesT1_02_b:
				if ((!q2bool)) {
					q2YesTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q2NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q2bool=true;
					q2YesTxtVw.setOnClickListener(null);
					q2NoTxTVw.setOnClickListener(null);
					
				}
				
				break;
				
			case R.id.tvq3yesT1_02_b:
				if ((!q3bool)) {
					q3YesTxtVw.setBackgroundColor(Color.parseColor("#ef534f"));
					q3NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q3bool=true;
					q3YesTxtVw.setOnClickListener(null);
					q3NoTxTVw.setOnClickListener(null);
			
				}
				
				break;
			case R.id.tvq4yesT1_02_b:
				if ((!q4bool)) {
					q4YesTxtVw.setBackgroundColor(Color.parseColor("#ef534f"));
					q4NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q4bool=true;
					q4YesTxtVw.setOnClickListener(null);
					q4NoTxTVw.setOnClickListener(null);
			
				}
				
				break;
			case R.id.tvq5yesT1_02_b:
				if ((!q5bool)) {
					q5YesTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q5NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q5bool=true;
					q5YesTxtVw.setOnClickListener(null);
					q5NoTxTVw.setOnClickListener(null);
			
				}
				break;


			case R.id.tvq1NoT1_02_b:
				if ((!q1bool)) {

					// A No tap mirrors the Yes colours: #ef534f for questions 1, 2 and 5, and
					// #00c853 for 3 and 4.
					q1YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q1NoTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
					q1bool=true;
					q1YesTxtVw.setOnClickListener(null);
					q1NoTxTVw.setOnClickListener(null);
	
				}
				break;
			case R.id.tvq2NoT1_02_b:
				if ((!q2bool)) {

					q2YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q2NoTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
					q2bool=true;
					q2YesTxtVw.setOnClickListener(null);
					q2NoTxTVw.setOnClickListener(null);
			
				}
				break;
			case R.id.tvq3NoT1_02_b:
				if ((!q3bool)) {

					q3YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q3NoTxTVw.setBackgroundColor(Color.parseColor("#00c853"));
					q3bool=true;
					q3YesTxtVw.setOnClickListener(null);
					q3NoTxTVw.setOnClickListener(null);
			
				}
				break;
			case R.id.tvq4NoT1_02_b:
				if ((!q4bool)) {

					q4YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q4NoTxTVw.setBackgroundColor(Color.parseColor("#00c853"));
					q4bool=true;
					q4YesTxtVw.setOnClickListener(null);
					q4NoTxTVw.setOnClickListener(null);
				}
				break;
			case R.id.tvq5NoT1_02_b:
				if ((!q5bool)) {

					q5YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q5NoTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
					q5bool=true;
					q5YesTxtVw.setOnClickListener(null);
					q5NoTxTVw.setOnClickListener(null);
				}
				break;
			}


		}
	}

}
