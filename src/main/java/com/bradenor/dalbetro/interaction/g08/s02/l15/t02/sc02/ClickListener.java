/*
 * Runs the three experiment demonstrations of this screen. A tap on an experiment button calls
 * disposeAll on the shared layout, plays a click sound and posts narration. It then runs a fixed
 * timeline of fades, slides and rubbing motions on views taken from the arrays it was given, and
 * disables the three buttons. Releasing the cross button resets the screen and enables the buttons
 * again. The field first records which experiment started, so the narration completion callback
 * can choose a follow-up clip.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc02;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The arrays are the ones CustomView fills, so the indices follow its id tables: image[0] is the
 * cross, image[1] the cross cover, text[0..2] the experiment buttons and text[9] the header.
 */
public class ClickListener implements View.OnClickListener {
	public ViewAnimation viewAnimation=new ViewAnimation();
	/**
	 * Set by onClick to 1, 2 or 0 for experiments 1, 2 and 3; playAudio reads it only when a clip
	 * completes, and only 1 and 2 lead to a second clip.
	 */
	public int first;
	
	public DisposableRelativeLayout msView;
	public Context mContext;
	public RelativeLayout[] relative;
	public ImageView[] image,arrow;
	public TextView[] text;
	public Drawable[] drawable;


	public ClickListener(DisposableRelativeLayout view, RelativeLayout[] relative,TextView[] text,
			ImageView[] image,Drawable[] drawable, Context context) {
		
		this.mContext = context;
		this.msView = view;
		this.relative = relative;
		this.image=image;
		this.text=text;
		this.drawable=drawable;
		

		// The cross button resets the screen when released
		image[0].setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					// The cover image is shown while the cross is held and hidden again at the end
					// of the UP case.
					image[1].setVisibility(View.VISIBLE);

				
					break;
					
				case MotionEvent.ACTION_UP:
					// Pending timed steps and audio are stopped before the click sound plays; the
					// experiment layouts are then hidden and the buttons enabled again through
					// choice 2.
					msView.disposeAll();
					ResourceUtil.releaseMediaPlayer();
					ResourceUtil.playSfxSound();
					clearAnimation();
					disableButtons(2);
					image[1].setVisibility(View.INVISIBLE);
					


					break;

				}

				// Returning true for every action keeps this view receiving the rest of the
				// gesture, so the UP case is reached; actions other than DOWN and UP do nothing.
				return true;
			}
		});

	}
	
	// Moves the view and then back again, to look like rubbing
	public void rubbing(final View v, float f, float g, float h, float i,int d,int offset)
	{
	    
		
		// TranslateAnimation takes fromX, toX, fromY, toY, so ta runs from (f,h) to (g,i) and tb
		// from (g,i) back to (f,h). With the calls in this class, f=g=h=0 and i=-30dp: the view
		// moves 30dp up over d ms and back down over another d ms, 2*d in total.
		TranslateAnimation ta = new TranslateAnimation(f, g, h, i);
		// The offset delays only the outward leg; tb is started from ta's end callback, so it
		// needs no offset of its own.
		ta.setStartOffset(offset);
		ta.setDuration(d);
		ta.setInterpolator(new AccelerateInterpolator());
		v.startAnimation(ta);
		
		
		final TranslateAnimation tb = new TranslateAnimation(g,f,i,h);
		tb.setDuration(d);
		tb.setInterpolator(new AccelerateInterpolator());

		
		// The return leg is chained from onAnimationEnd rather than started here, because a second
		// startAnimation on the same view would replace ta.
		ta.setAnimationListener(new Animation.AnimationListener()
        { 
           
            @Override
            public void onAnimationEnd(Animation arg0) 
            {
            	v.startAnimation(tb);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationStart(Animation animation) {}
        });	  
		
	}

	/**
	 * Choice 1 disables the three experiment buttons while a run plays and choice 2 enables them;
	 * any other value changes nothing.
	 */
	private void disableButtons(int choice) {
		if (choice == 1) {
			text[0].setEnabled(false);
			text[1].setEnabled(false);
			text[2].setEnabled(false);
			
		} else if (choice == 2) {
			text[0].setEnabled(true);
			text[2].setEnabled(true);
			text[1].setEnabled(true);
		}

	}
	
	
	/**
	 * Shows the shared area (relative[3]) and the experiment 1 layout (relative[4]), then animates
	 * the balloon (image[2]), the comb (image[3]) and the paper pieces (image[8..15]) on one
	 * timeline counted from the click.
	 */
	private void experiment1() {
		relative[3].setVisibility(View.VISIBLE);
		relative[4].setVisibility(View.VISIBLE);
		
		viewAnimation.alphaanimation(image[16], 500, 0, 1, 1, 400);
		viewAnimation.alphaanimation(image[2], 500, 0, 1, 1, 400);
		// One rub lasts 2*300 = 600, the same as the step, so the posts at 2400, 3000 and 3600 run
		// the three rubs back to back; the balloon fade is posted at 4500, after the last rub ends
		// at 4200.
		int del=2400;
		for(int i=0;i<3;i++){
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					rubbing(image[2], 0, 0, 0, ResourceUtil.getDpAsPixelX(-30), 300,0);
					
				}
			},del);
			del=del+600;
		}
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(image[2], 500, 1, 0, 2, 0);
			}
		}, 4500);
		
		viewAnimation.alphaanimation(image[4], 500, 0, 1, 1, 5500);
		viewAnimation.alphaanimation(image[5], 500, 0, 1, 1, 5000);
		viewAnimation.alphaanimation(image[17], 500, 0, 1, 1, 4500);
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[4], 1, 1, 0, ResourceUtil.getDpAsPixelX(18), 0, 0, 500, 500, 500, 500);
			}
		}, 6000); 
		viewAnimation.alphaTrans(text[3], 0, 1, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 500, 7000, 500, 7000);
		
		viewAnimation.alphaanimation(image[18], 500, 0, 1, 1, 8500);
		viewAnimation.alphaanimation(image[3], 500, 0, 1, 1, 8500);
		
		// Comb rubs use duration 400, so one rub takes 800 and the step is 800: posts at 9000,
		// 9800 and 10600, with the last rub ending at 11400.
		del=9000;
		for(int i=0;i<3;i++){
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					rubbing(image[3], 0, 0, 0, ResourceUtil.getDpAsPixelX(5), 400,0);
					
				}
			},del);
			del=del+800;
		}
		
		viewAnimation.alphaanimation(image[7], 500, 0, 1, 1, 11600);
		viewAnimation.alphaanimation(image[6], 500, 0, 1, 1, 13400);
		// The comb fade-out is posted at 13000, after the last comb rub has finished.
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(image[3], 500, 1, 0, 2, 0);
			}
		}, 13000); 
		
		// Indices 8 to 15 are the eight paper images in CustomView's table; four of them get a
		// second animation in the post at 14600.
		for(int i=8;i<16;i++){
			viewAnimation.alphaanimation(image[i], 500, 0, 1, 1, 13400);
		}
		
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[8], 1, 1, 0,0, 0, ResourceUtil.getDpAsPixelX(-70), 500, 0, 500, 0);
				viewAnimation.alphaTrans(image[9], 1, 1, 0,0, 0, ResourceUtil.getDpAsPixelX(-86), 700, 0, 700, 0);
				viewAnimation.alphaTrans(image[10], 1, 1, 0, 0,0, ResourceUtil.getDpAsPixelX(-66), 800, 0, 800, 0);
				viewAnimation.alphaTrans(image[11], 1, 1, 0,0, 0, ResourceUtil.getDpAsPixelX(-72), 500, 0, 500, 0);
				
			}
		}, 14600);
		
	
		viewAnimation.alphaTrans(text[4], 0, 1, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 500, 14600, 500, 14600);
		
		
		
	
		
		
	}
	/**
	 * Follows the same pattern on the experiment 2 layout (relative[5]). Images 20 and 21 are
	 * rubbed together at 1000, 1600 and 2200 and faded at 3000; images 26 and 27 are rubbed at
	 * 9000, 9600 and 10200 and faded at 12000. Each pair shares one runnable, so both views move
	 * in step.
	 */
	private void experiment2() {
		relative[3].setVisibility(View.VISIBLE);
		relative[5].setVisibility(View.VISIBLE);
		
		
		viewAnimation.alphaanimation(image[19], 500, 0, 1, 1, 400);
		viewAnimation.alphaanimation(image[20], 500, 0, 1, 1, 400);
		viewAnimation.alphaanimation(image[21], 500, 0, 1, 1, 400);
		
		
		int del=1000;
		for(int i=0;i<3;i++){
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					rubbing(image[20], 0, 0, 0, ResourceUtil.getDpAsPixelX(-30), 300,0);
					rubbing(image[21], 0, 0, 0, ResourceUtil.getDpAsPixelX(-30), 300,0);
					
				}
			},del);
			del=del+600;
		}
		viewAnimation.alphaanimation(image[22], 500, 0, 1, 1, 3000);
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(image[20], 500, 1, 0, 2, 0);
				viewAnimation.alphaanimation(image[21], 500, 1, 0, 2, 0);
			}
		}, 3000);
		
		viewAnimation.alphaanimation(image[23], 500, 0, 1, 1, 3600);
		viewAnimation.alphaanimation(image[24], 500, 0, 1, 1, 3600);
		
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[23], 1, 1, 0, ResourceUtil.getDpAsPixelX(-20), 0, 0, 500, 500, 500, 500);
				viewAnimation.alphaTrans(image[24], 1, 1, 0, ResourceUtil.getDpAsPixelX(20), 0, 0, 500, 500, 500, 500);
			}
		}, 5000);
		
		viewAnimation.alphaTrans(text[5], 0, 1, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 500, 5600, 500, 5600);
		
		viewAnimation.alphaanimation(image[25], 500, 0, 1, 1, 7700);
		viewAnimation.alphaanimation(image[26], 500, 0, 1, 1, 7700);	
		viewAnimation.alphaanimation(image[27], 500, 0, 1, 1, 7700);	
		
		del=9000;
		for(int i=0;i<3;i++){
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					rubbing(image[26], 0, 0, 0, ResourceUtil.getDpAsPixelX(-30), 300,0);
					rubbing(image[27], 0, 0, 0, ResourceUtil.getDpAsPixelX(-30), 300,0);
					
				}
			},del);
			del=del+600;
		}
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(image[26], 500, 1, 0, 2, 0);
				viewAnimation.alphaanimation(image[27], 500, 1, 0, 2, 0);
			}
		}, 12000);
		
		viewAnimation.alphaanimation(image[28], 500, 0, 1, 1, 12000);
		viewAnimation.alphaanimation(image[29], 500, 0, 1, 1, 13000);
		viewAnimation.alphaanimation(image[30], 500, 0, 1, 1, 13000);
		
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[29], 1, 1, 0, ResourceUtil.getDpAsPixelX(-20), 0, 0, 500, 500, 500, 500);
				viewAnimation.alphaTrans(image[30], 1, 1, 0, ResourceUtil.getDpAsPixelX(20), 0, 0, 500, 500, 500, 500);
			}
		}, 13700);
		
	
		viewAnimation.alphaTrans(text[6], 0, 1, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 500, 14800, 500, 14800);
		
		
		
	
		
		
	}
	/**
	 * Uses the experiment 3 layout (relative[6]). Image 33 is rubbed at 1000, 1600 and 2200, then
	 * image 34 at 3800, 4400 and 5000, one after the other. Both fade in a single post at 6000,
	 * after image 34's last rub ends at 5600.
	 */
	private void experiment3() {
	
		
		
		relative[3].setVisibility(View.VISIBLE);
		relative[6].setVisibility(View.VISIBLE);
		
		
		viewAnimation.alphaanimation(image[31], 500, 0, 1, 1, 400);
		viewAnimation.alphaanimation(image[32], 500, 0, 1, 1, 400);
		viewAnimation.alphaanimation(image[33], 500, 0, 1, 1, 400);
		viewAnimation.alphaanimation(image[34], 500, 0, 1, 1, 400);
		
		int del=1000;
		for(int i=0;i<3;i++){
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					rubbing(image[33], 0, 0, 0, ResourceUtil.getDpAsPixelX(-30), 300,0);
					
				}
			},del);
			del=del+600;
		}
		
		del=3800;
		for(int i=0;i<3;i++){
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					rubbing(image[34], 0, 0, 0, ResourceUtil.getDpAsPixelX(-30), 300,0);
					
				}
			},del);
			del=del+600;
		}
		viewAnimation.alphaanimation(image[35], 500, 0, 1, 1, 5600);
		
		msView.postThreadDelayed(new Runnable() {
		
				@Override
				public void run() {
					viewAnimation.alphaanimation(image[33], 500, 1, 0, 2, 0);
					viewAnimation.alphaanimation(image[34], 500, 1, 0, 2, 0);
				}
			},6000);
		
		
		viewAnimation.alphaanimation(image[36], 500, 0, 1, 1, 6600);
		viewAnimation.alphaanimation(image[37], 500, 0, 1, 1, 6600);
		
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[36], 1, 1, 0, ResourceUtil.getDpAsPixelX(20), 0, 0, 500, 500, 500, 500);
				viewAnimation.alphaTrans(image[37], 1, 1, 0, ResourceUtil.getDpAsPixelX(-20), 0, 0, 500, 500, 500, 500);
			}
		}, 8000);
		
		viewAnimation.alphaTrans(text[7], 0, 1, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 500, 8000, 500, 8000);
		
	}
	/**
	 * Called when the cross is released: clears image[2]'s animation, resets the rotation of
	 * images 2 and 3, and hides the shared area and all three experiment layouts, so the next run
	 * starts from a blank stage.
	 */
	public void clearAnimation(){
		
		image[2].clearAnimation();
		image[2].setRotation(0.0f);
		image[3].setRotation(0.0f);
		relative[3].setVisibility(View.INVISIBLE);
		relative[4].setVisibility(View.INVISIBLE);
		relative[5].setVisibility(View.INVISIBLE);
		relative[6].setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Each case calls disposeAll and plays the click sound first, sets first for the narration
		// chain, posts the narration at 800, runs the timeline and disables the buttons; only the
		// order of the header update differs between cases.
		switch (v.getId()) {
		case R.id.experiment1Click:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			first = 1;
			
			msView.postThreadDelayed(new Runnable() {
						@Override
						public void run() {
				           playAudio("cbse_g08_s02_l15_t02_f02_exp1");
						}
			}, 800);
			experiment1();
			disableButtons(1);
			text[9].setText("Experiment 1");
			break;
		case R.id.experiment2Click:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			first = 2;
			
			msView.postThreadDelayed(new Runnable() {
						@Override
						public void run() {
				           playAudio("cbse_g08_s02_l15_t02_f02_exp2");
						}
			}, 800);
			text[9].setText("Experiment 2");
			experiment2();
			disableButtons(1);
			break;
		case R.id.experiment3Click:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			first = 0;
			
			msView.postThreadDelayed(new Runnable() {
						@Override
						public void run() {
				           // Experiment 3 calls ResourceUtil.playAudio directly, without this
				           // class's completion listener, so no follow-up clip plays after it.
				           ResourceUtil.playAudio("cbse_g08_s02_l15_t02_f02_exp3");
						}
			}, 800);
			
			disableButtons(1);
			text[9].setText("Experiment 3");
			experiment3();
			break;

		
		}
	}
	
	/**
	 * On completion, the follow-up is chosen from first as it stands at that moment: 1 gives the
	 * exp1_2 clip and 2 the exp2_2 clip. A later click that changes first changes which clip
	 * follows.
	 */
	public void playAudio(String name) {

		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				String fileName;
				switch (first) {
				case 1:
					fileName = "cbse_g08_s02_l15_t02_f02_exp1_2";
					break;
				case 2:
					fileName = "cbse_g08_s02_l15_t02_f02_exp2_2";
					break;
				

				default:
					// Any other value of first ends the chain after the first clip.
					return;
				}

				ResourceUtil.playAudio(fileName);
			}
		});
	}

}
