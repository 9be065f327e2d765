/*
 * Builds a five-question yes/no screen: the constructor inflates the layout, finds the Yes and No
 * TextViews for each question, gives each a click listener and disables them all. It then starts
 * the intro audio through ResourceUtil, and the completion callback in playAudio re-enables all
 * ten buttons. A tap colours that question's pair, sets its q1bool to q5bool flag and detaches
 * both listeners, so each question takes one answer. The screen-destroy listener registered in the
 * constructor disposes the views and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc12;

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

public class CustomViewT1_05_b extends DisposableRelativeLayout {
	
	public ImageView cricketBallImgVw, riceImgVw;
	public RelativeLayout matterontapRel, whiteRel;
	
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	
	public TextView q1YesTxtVw, q2YesTxtVw, q3YesTxtVw, q4YesTxtVw, q5YesTxtVw;
	public TextView q1NoTxTVw, q2NoTxTVw, q3NoTxTVw, q4NoTxTVw, q5NoTxTVw;
	
	/**
	 * One flag per question, false until that question is answered; onClick reads it so that only
	 * the first tap on a pair has an effect.
	 */
	public boolean q1bool = false, q2bool = false, q3bool = false, q4bool = false, q5bool = false;

	
	public CustomViewT1_05_b(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the inflated root's own layout_ attributes are not applied; addView
		// then attaches it with default params.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l04_t1_05_b, null);
		addView(rootcontainer);
		q1YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq1yesT1_05_b);
		q2YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq2yesT1_05_b);
		q3YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq3yesT1_05_b);
		q4YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq4yesT1_05_b);
		q5YesTxtVw = (TextView)rootcontainer.findViewById(R.id.tvq5yesT1_05_b);
		
		q1NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq1NoT1_05_b);
		q2NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq2NoT1_05_b);
		q3NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq3NoT1_05_b);
		q4NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq4NoT1_05_b);
		q5NoTxTVw = (TextView)rootcontainer.findViewById(R.id.tvq5NoT1_05_b);
		
		// Each button gets its own listener instance, but they hold no state of their own, since
		// all reads and writes go to the outer class's fields.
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

		// Answers stay disabled until the intro audio has finished
		q1YesTxtVw.setEnabled(false); q2YesTxtVw.setEnabled(false); q3YesTxtVw.setEnabled(false); q4YesTxtVw.setEnabled(false); q5YesTxtVw.setEnabled(false);
		q1NoTxTVw.setEnabled(false); q2NoTxTVw.setEnabled(false); q3NoTxTVw.setEnabled(false); q4NoTxTVw.setEnabled(false); q5NoTxTVw.setEnabled(false);

		// The id 1 is the only value the completion callback acts on, so this call is what unlocks
		// the answers.
		playAudio(1, "cbse_g09_s02_l04_t1_05_b");
		
		// Cleanup is tied to the screen's destroy event rather than to this view's detach, so it
		// runs when ResourceUtil reports the screen is gone.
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
	 * On completion the finished player is released first; only audioId 1 then enables the ten
	 * answer buttons, and any other id just releases the player.
	 */
	public void playAudio(final int audioId, String audioName)
	{
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if (audioId==1){
					q1YesTxtVw.setEnabled(true); q2YesTxtVw.setEnabled(true); q3YesTxtVw.setEnabled(true); q4YesTxtVw.setEnabled(true); q5YesTxtVw.setEnabled(true);
					q1NoTxTVw.setEnabled(true); q2NoTxTVw.setEnabled(true); q3NoTxTVw.setEnabled(true); q4NoTxTVw.setEnabled(true); q5NoTxTVw.setEnabled(true);
				}
			}
		});
	}

	// Colours the chosen answer and locks the question after its first answer
	public class MyClickListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {

			// The tapped view's id picks the question and the answer; both cases of a question
			// touch the same pair of views and the same flag.
			switch(view.getId()){
			case R.id.tvq1yesT1_05_b:{
				// The flag check stops a second answer even if a tap reaches onClick before the
				// listeners below are cleared.
				if(!q1bool){
					q1YesTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					// The unchosen button of the pair always gets #2c3d4f, so an answered question
					// shows one highlighted and one plain button.
					q1NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					
					q1bool= true;
					// Clearing both listeners makes later taps on this pair do nothing at all.
					q1YesTxtVw.setOnClickListener(null);
					q1NoTxTVw.setOnClickListener(null);
				}
			}
			break;
			case R.id.tvq1NoT1_05_b:{
				if(!q1bool){
					q1YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q1NoTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
					
					q1bool= true;
					q1YesTxtVw.setOnClickListener(null);
					q1NoTxTVw.setOnClickListener(null);
				}
			}
			break;

			case R.id.tvq2yesT1_05_b:{
				if(!q2bool){
					// For questions 2 and 5, Yes gets #ef534f and No gets #00c853, the reverse of
					// questions 1, 3 and 4, so the colour depends on which answer is chosen per
					// question.
					q2YesTxtVw.setBackgroundColor(Color.parseColor("#ef534f"));
					q2NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					
					q2bool= true;
					q2YesTxtVw.setOnClickListener(null);
					q2NoTxTVw.setOnClickListener(null);
				}
			}
			break;
			case R.id.tvq2NoT1_05_b:{
				if(!q2bool){
					q2YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q2NoTxTVw.setBackgroundColor(Color.parseColor("#00c853"));
					
					q2bool= true;
					q2YesTxtVw.setOnClickListener(null);
					q2NoTxTVw.setOnClickListener(null);
				}
			}
			break;

			case R.id.tvq3yesT1_05_b:{
				if(!q3bool){
					q3YesTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q3NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					
					q3bool= true;
					q3YesTxtVw.setOnClickListener(null);
					q3NoTxTVw.setOnClickListener(null);
				}
			}
			break;
			case R.id.tvq3NoT1_05_b:{
				if(!q3bool){
					q3YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q3NoTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
					
					q3bool= true;
					q3YesTxtVw.setOnClickListener(null);
					q3NoTxTVw.setOnClickListener(null);
				}
			}
			break;

			case R.id.tvq4yesT1_05_b:{
				if(!q4bool){
					q4YesTxtVw.setBackgroundColor(Color.parseColor("#00c853"));
					q4NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					
					q4bool= true;
					q4YesTxtVw.setOnClickListener(null);
					q4NoTxTVw.setOnClickListener(null);
				}
			}
			break;
			case R.id.tvq4NoT1_05_b:{
				if(!q4bool){
					q4YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q4NoTxTVw.setBackgroundColor(Color.parseColor("#ef534f"));
					
					q4bool= true;
					q4YesTxtVw.setOnClickListener(null);
					q4NoTxTVw.setOnClickListener(null);
				}
			}
			break;

			case R.id.tvq5yesT1_05_b:{
				if(!q5bool){
					q5YesTxtVw.setBackgroundColor(Color.parseColor("#ef534f"));
					q5NoTxTVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					
					q5bool= true;
					q5YesTxtVw.setOnClickListener(null);
					q5NoTxTVw.setOnClickListener(null);
				}
			}
			break;
			case R.id.tvq5NoT1_05_b:{
				if(!q5bool){
					q5YesTxtVw.setBackgroundColor(Color.parseColor("#2c3d4f"));
					q5NoTxTVw.setBackgroundColor(Color.parseColor("#00c853"));
					
					q5bool= true;
					q5YesTxtVw.setOnClickListener(null);
					q5NoTxTVw.setOnClickListener(null);
				}
			}
			break;
			

			// Taps on views other than the ten answer buttons fall through with no change.
			default:
				break;
			}
		}
		
	}
	
	
}
