/*
 * Shows a five-question yes/no exercise. The layout is inflated and its ten answer views are wired
 * to one click-handler class. The views stay disabled until the intro narration finishes. A tap on
 * either option of a question then colors both options and detaches both listeners, so each
 * question takes only one answer. The narration's completion callback in playAudio re-enables the
 * views, and a screen-destroy hook disposes the view and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc09;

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

public class CustomViewT1_04_b extends DisposableRelativeLayout{

	public ImageView cricketBallImgVw,riceImgVw;
	public RelativeLayout matterontapRel, whiteRel;
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	/**
	 * Each question n has a Yes view and a No view, and the two are always updated together.
	 */
	public TextView q1YesTxtVw, q1NoTxTVw, q2YesTxtVw, q2NoTxTVw,
			 q3YesTxtVw, q3NoTxTVw, q4YesTxtVw,  q4NoTxTVw,
			 q5YesTxtVw, q5NoTxTVw;
	/**
	 * qNbool becomes true on the first tap for question n. Because the pair's listeners are
	 * cleared at the same moment, it keeps a second tap from recoloring the pair.
	 */
	public boolean q1bool, q2bool, q3bool ,q4bool ,q5bool ;
	public CustomViewT1_04_b(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent and then added as the only child, so its root
		// RelativeLayout becomes this view's content.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l04_t1_04_b, null);
		addView(rootcontainer);
		
		q1YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq1yesT1_04_b);
		q2YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq2yesT1_04_b);
		q3YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq3yesT1_04_b);
		q4YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq4yesT1_04_b);
		q5YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq5yesT1_04_b);
		
		q1NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq1NoT1_04_b);
		q2NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq2NoT1_04_b);
		q3NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq3NoT1_04_b);
		q4NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq4NoT1_04_b);
		q5NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq5NoT1_04_b);
		
		// Each view gets its own listener instance, but all of them share the outer fields, so the
		// answer state lives in this view rather than in a listener.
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
		// Answers stay disabled until the narration has finished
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
		
		// Id 1 is the only id that the completion callback treats as the narration that unlocks
		// the answers.
		playAudio(1, "cbse_g09_s02_l04_t1_04_b");
		// This hook is registered once per construction. On screen destroy it disposes this
		// layout's resources and releases the player that ResourceUtil holds.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
		ResourceUtil.forceGcAndNotify();
	}
	public void playAudio(final int audioId, String sound) {
		// The completion callback releases the player it is given before it acts on audioId.
		ResourceUtil.playAudio(sound, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // For any other audioId the callback only releases the player and leaves the
                // answer views as they are.
                if(audioId == 1){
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
	
	public class MyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// Ids outside the ten answer views match no case and have no effect.
			int viewID = view.getId();
			switch (viewID) {
			case R.id.tvq1yesT1_04_b:
			{
				// Colors are fixed per option in code, not computed. For example, tapping Yes on
				// question 1 sets Yes to #00c853 and No to #2c3d4f, which is the shade every case
				// gives the option not chosen.
				if(!q1bool){
				q1YesTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
				q1NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
				}
				q1bool = true;
				// Removing both listeners makes the choice final, so neither option of the pair
				// reacts to later taps.
				q1YesTxtVw.setOnClickListener(null);
				q1NoTxTVw.setOnClickListener(null);
				break;
				}
			case R.id.tvq1NoT1_04_b:
			{	
				if(!q1bool){
				q1YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
				q1NoTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
				}
				q1bool = true;
				q1YesTxtVw.setOnClickListener(null);
				q1NoTxTVw.setOnClickListener(null);
				break;
			}	
			case R.id.tvq2yesT1_04_b:
			{
				if(!q2bool){
				// Here the Yes option gets #ef534f rather than #00c853, so the highlight a tap
				// produces depends on the question as well as on Yes or No.
				q2YesTxtVw.setBackgroundColor(Color.parseColor("#ef534f"));
				q2NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
				}
				q2bool = true;
				q2YesTxtVw.setOnClickListener(null);
				q2NoTxTVw.setOnClickListener(null);
				break;
			}
			case R.id.tvq2NoT1_04_b:
			{
				if(!q2bool){
				q2YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
				q2NoTxTVw.setBackgroundColor(Color.parseColor("#00c853"));
				}
				q2bool = true;
				q2YesTxtVw.setOnClickListener(null);
				q2NoTxTVw.setOnClickListener(null);
				break;
			}
			case R.id.tvq3yesT1_04_b:
				{
				if(!q3bool){
				q3YesTxtVw.setBackgroundColor(Color.parseColor("#ef534f"));
				q3NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
				}
				q3bool = true;
				q3YesTxtVw.setOnClickListener(null);
				q3NoTxTVw.setOnClickListener(null);
				break;
			}
				 
			case R.id.tvq3NoT1_04_b:
			{
				if(!q3bool){
					q3YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q3NoTxTVw.setBackgroundColor(Color.parseColor("#00c853"));
					}
				q3bool = true;
				q3YesTxtVw.setOnClickListener(null);
				q3NoTxTVw.setOnClickListener(null);
				break;
			}
				 
			case R.id.tvq4yesT1_04_b:
			{
				if(!q4bool){
					q4YesTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q4NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					}
				q4bool = true;
				q4YesTxtVw.setOnClickListener(null);
				q4NoTxTVw.setOnClickListener(null);
				
				break;
			}
				 
			case R.id.tvq4NoT1_04_b:

			{
				if(!q4bool){
					q4YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q4NoTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
					}
				q4bool = true;
				q4YesTxtVw.setOnClickListener(null);
				q4NoTxTVw.setOnClickListener(null);
				break;
			}
				 
			case R.id.tvq5yesT1_04_b:
			{	
				if(!q5bool){
					q5YesTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q5NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					}
				q5bool = true;
				q5YesTxtVw.setOnClickListener(null);
				q5NoTxTVw.setOnClickListener(null);
				break;
			}
				 
			// Question 5 follows the same pattern as question 1: Yes gets #00c853 and No gets
			// #ef534f.
			case R.id.tvq5NoT1_04_b:
			{ 	
				if(!q5bool){
					q5YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q5NoTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
					}
				q5bool = true;
				q5YesTxtVw.setOnClickListener(null);
				q5NoTxTVw.setOnClickListener(null);
				break;
			}

			}
		}

	}

}
