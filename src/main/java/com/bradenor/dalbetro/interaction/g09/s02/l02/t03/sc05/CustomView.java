/*
 * Runs an interactive table screen in which each enabled temperature button plays a timed sequence
 * of image animations. The sequence rolls a two-line number display to its next value and then
 * writes a temperature and an amount into that button's table row. The constructor inflates the
 * layout, binds the image and text arrays by id, seeds the first row and the headings, and starts
 * intro audio whose completion enables image[6]. A click hides the indicator images, shows the
 * pressed button's indicator, disables that button and calls startAnimation, whose last delayed
 * step enables the next button. counter[0] stops that hand-off once it reaches 5, while ctrTimer1
 * records which timerTxtArray entry the display shows.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc01.ViewAnimation;

public class CustomView extends DisposableRelativeLayout implements Animation.AnimationListener, View.OnClickListener {

	public RelativeLayout rootContainer;
	/**
	 * Each array's length must not exceed that of its id array, because the binding loops index
	 * imageid and textid by these lengths. In imageid order, entries 5 to 10 are the buttons and
	 * entries 11 to 16 are their indicator images.
	 */
	public ImageView []image = new ImageView[17];
	public TextView score1,score2, text[] = new TextView[15];
	public Animation shake;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public int imageid[] = { R.id.saltMachine, R.id.beaker, R.id.stick,
			R.id.salt, R.id.beaker2, R.id.button20, R.id.button30,
			R.id.button40, R.id.button50, R.id.button60, R.id.button70,
			R.id.button20Image, R.id.button30Image, R.id.button40Image,
			R.id.button50Image, R.id.button60Image, R.id.button70Image };
	public int textid[]={R.id.tempText,R.id.tempText20,R.id.tempText30,R.id.tempText40,R.id.tempText50,R.id.tempText60,R.id.tempText70,R.id.amountText20,R.id.amountText30,R.id.amountText40,
							R.id.amountText50,R.id.amountText60,R.id.amountText70,R.id.heading2,R.id.tempWater};
	public RelativeLayout scoreLay;
	public TranslateAnimation slideTimeUp,slideTimeUpCopy;
	public int ctrTimer1=0, ctrTimer2;
	public String[] timerTxtArray = { "34", "37", "40", "43", "46","49" };
	/**
	 * Incremented on every handled click except the button20 case, and checked before the next
	 * button is enabled.
	 */
	public int counter[] = {0};

	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc12,
				null);
		addView(rootContainer);
		
		// The lookups run only after addView, because findViewById searches this layout's children
		// and finds nothing before the inflated tree is attached.
		for(int i=0;i< text.length;i++){
			text[i]=(TextView) findViewById(textid[i]);
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageid[i]);
		}

		shake = AnimationUtils.loadAnimation(context, R.anim.shake);

		// The first row starts filled in, matching the 34 that score1 shows before any roll.
		text[1].setText("20");
		text[7].setText("34");
		
		image[6].setOnClickListener(this);
		// image[6] stays disabled until the intro clip completes; the completion listener in
		// playAudio then turns it on.
		image[6].setEnabled(false);
		playAudio("cbse_g09_s02_l02_t01_sc13");
		image[5].setEnabled(true);
		
		scoreLay = (RelativeLayout)findViewById(R.id.scoreLayout);
		score1 = (TextView)findViewById(R.id.scoreVal1);
		score2  = (TextView)findViewById(R.id.scoreVal2);
		
		text[0].setText(Html.fromHtml("Temperature (<sup><small><small>0</small></small></sup>C)"));
		text[14].setText(Html.fromHtml("Temperature of water (<sup><small><small>0</small></small></sup>C)"));
		score1.setText("34");
		text[13].setText("Effect of Temperature in Potassium Chloride");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * defTextView slides up from below into its place while copyTextView slides up and out by the
	 * same distance. With a layout height of 100 and a text height of 20, both views travel 70
	 * pixels. Only the incoming slide reports to this listener, and its callbacks are empty.
	 */
	public void animateTimeUp(TextView defTextView, TextView copyTextView,
			RelativeLayout layoutToRefer, int animDuration, int ctr) {

		animateUpTxtVw(defTextView, copyTextView, ctr);
		int layPosition = layoutToRefer.getHeight() / 2;
		slideTimeUp = new TranslateAnimation(0, 0, layPosition
				+ defTextView.getHeight(), 0);
		slideTimeUp.setDuration(animDuration);
		slideTimeUp.setAnimationListener(this);
		defTextView.startAnimation(slideTimeUp);

		int layPos = -layoutToRefer.getHeight() / 2 - defTextView.getHeight();
		slideTimeUpCopy = new TranslateAnimation(0, 0, 0, layPos);
		slideTimeUpCopy.setDuration(animDuration);
		copyTextView.startAnimation(slideTimeUpCopy);
	}

	/**
	 * Puts the current entry on the outgoing copy and the next entry on the incoming view,
	 * wrapping at the end. For example, ctr 0 gives copy 34, default 37 and ctrTimer1 1, while ctr
	 * 5 gives copy 49, default 34 and ctrTimer1 0.
	 */
	public void animateUpTxtVw(TextView defTextView, TextView copyTextView,
			int ctr) {
		copyTextView.setText(timerTxtArray[ctr]);
		if (ctr < timerTxtArray.length - 1) {
			defTextView.setText(timerTxtArray[ctr + 1]);
			ctrTimer1 = ctr + 1;
		} else {
			defTextView.setText(timerTxtArray[0]);
			ctrTimer1 = 0;
		}
	}
	
	/**
	 * A listener is attached here because the constructor attaches one only to image[6].
	 */
	public void enableButton(int i) {
		image[i].setEnabled(true);
		image[i].setOnClickListener(this);
	}

	
	/**
	 * Hides only the indicator images 11 to 16; the buttons themselves stay visible.
	 */
	public void hideAllButtons() {
		for (int i = 11; i < 17; i++) {
			image[i].setVisibility(INVISIBLE);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onClick(View v) {

		// Each case passes its temperature and amount text, the next button's image index, and the
		// row's temperature and amount text indices. For button30 this writes 30 into text[2] and
		// 37 into text[8], then enables image[7]. The button70 case passes its own index 10, but
		// after the clicks on buttons 30 to 60 its increment makes counter[0] 5, so nothing is
		// enabled.
		switch (v.getId()) {
		case R.id.button20: 
			hideAllButtons();
			image[11].setVisibility(View.VISIBLE);
			image[5].setEnabled(false);
			startAnimation("20","34", 6, 1, 7);

			break;

		case R.id.button30:
			hideAllButtons();
			image[12].setVisibility(View.VISIBLE);
			image[6].setEnabled(false);
			startAnimation("30","37", 7, 2, 8);
			counter[0]++;
			break;

		case R.id.button40:
			hideAllButtons();
			image[13].setVisibility(View.VISIBLE);
			image[7].setEnabled(false);
			startAnimation("40","40", 8, 3, 9);
			counter[0]++;
			break;

		case R.id.button50:
			hideAllButtons();
			image[14].setVisibility(View.VISIBLE);
			image[8].setEnabled(false);
			startAnimation("50","43", 9, 4, 10);
			counter[0]++;
			break;

		case R.id.button60:
			hideAllButtons();
			image[15].setVisibility(View.VISIBLE);
			image[9].setEnabled(false);
			startAnimation("60","46", 10, 5, 11);
			counter[0]++;
			break;

		case R.id.button70:
			hideAllButtons();
			image[16].setVisibility(View.VISIBLE);
			image[10].setEnabled(false);
			startAnimation("70","49", 10, 6, 12);
			counter[0]++;
			break;

		default:
			break;
		}

	}
	
	/**
	 * Whatever clip is played, its completion enables image[6].
	 */
	public void playAudio(String audio) {
		ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				image[6].setEnabled(true);
			}
		});
		
	}	
	
	
	/**
	 * Schedules the sequence on delays counted from the click. The images move at once, the number
	 * roll runs at 2000 ms, the return slide and fades at 3000, the shake at 4400, the table text
	 * at 4500, the fade-out of image[2] at 5500 and the next button at 6000. The parameters are
	 * final so that the delayed runnables can read them.
	 */
	public void startAnimation(final String temp, final String amount,
			final int buttonIndex, final int tempIndex, final int amountIndex) {

		viewAnimation.alphaTrans(image[0], 1f, 1f, 0, ResourceUtil
				.getDpAsPixelX(250), 0, 0, 500, 500, 500, 500);

		viewAnimation.alphaScaleanimation(image[3], 1f, 1f, 0, 1f, 0, 0, 1f,
				1f, 800, 1100);
		
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				animateTimeUp(score1,score2,scoreLay,500, ctrTimer1);
			}
		}, 2000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaScaleanimation(image[3], 1f, 0f, 1f, 1f, 1, 1, 1f, 1f, 400, 0);
				// Slides image[0] back from the same offset the first step slid it to, ending at
				// its laid-out position.
				viewAnimation.alphaTrans(image[0], 1f, 1f, ResourceUtil
								.getDpAsPixelX(250), 0, 0, 0, 500, 400, 500, 400);
				

				viewAnimation.alphaTrans(image[2], 0, 1, 0, 0, 0, 0, 500, 3900,
						500, 3900);
				viewAnimation.alphaTrans(image[4], 0, 1, 0, 0, 0, 0, 500, 1200,
						500, 1200);
				viewAnimation.alphaTrans(image[1], 1, 0, 0, 0, 0, 0, 500, 1200,
						500, 1200);
				
			}
		}, 3000);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				image[2].startAnimation(shake);
			}
		}, 4400);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				ViewHelper.appendStringAndSetText(ViewHelper.newBuilderWithString(""), temp,text[tempIndex]);
				ViewHelper.appendStringAndSetText(ViewHelper.newBuilderWithString(""), amount,text[amountIndex]);
			}
		}, 4500);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaTrans(image[2], 1, 0, 0, 0, 0, 0, 500, 0,500, 0);
			}
		}, 5500);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// the next temperature button is offered until the last one has been used
				if(counter[0] < 5)
				enableButton(buttonIndex);
			}
		}, 6000);
	}


}
