/*
 * Inflates the formula quiz layout and collects its 13 text views and 2 layouts into parallel
 * arrays by id. It then styles them, fills in the formula texts and the first question, and dims
 * both layouts. A ClickListener is built over those same arrays and the shared indexCheck
 * counters. It is attached to the ten tappable controls only once the screen's narration has
 * finished playing. A destroy listener disposes the views and releases the media player. translate
 * is a helper that slides a view to a point and then back again.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t05.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout[] relative = new RelativeLayout[2];
	/**
	 * Index order follows textId: 0 to 7 formula buttons, 8 change-equation, 9 show-solution, 10
	 * solution text, 11 question, 12 instruction; ClickListener depends on this order.
	 */
	public TextView[] text = new TextView[13];
	public ClickListener click;
	public int textId[] = {R.id.formula1,R.id.formula2,R.id.formula3,R.id.formula4, R.id.formula5, R.id.formula6,R.id.formula7,R.id.formula8,R.id.changeEquation,R.id.showSolution,R.id.formulaSolution,R.id.questionText,R.id.instructionText};
	/**
	 * Passed by reference to ClickListener, which uses slot 0 for the picked formula and slot 1
	 * for the question counter, both starting at 0.
	 */
	public int[] indexCheck = {0,0,0,0, 0};
	public int relativeId[] = {R.id.changeFormulaLay,R.id.showSolutionLay};
	
	public CustomView(Context context) {
		super(context);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as a child, so the findViewById calls below
		// search inside it.
		View mView = (RelativeLayout) mInflater.inflate(R.layout.cbse_g10_s02_l12_t02_sc10, null);
		addView(mView);
		// textId must hold at least as many ids as text has slots, or the lookup runs past the end
		// of textId.
		for(int i = 0; i < text.length; i++) {
			text[i] = (TextView)findViewById(textId[i]);
			if(i < 8) {
				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#5fd5f8","#04988a", 0));
			}
			else if(i >= 8 && i < 10) {
				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#5fd5f8","#004d40", 6));
			}
		}
		for(int i = 0;i < relative.length; i++){
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
			ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#ffffff","#ffffff", 6));
		}
		text[2].setText(Html.fromHtml("R =p(<i>l</i>/A)"));
		// The raw HTML for formulas 5 to 7 is also stored as a tag under tag_val, beside the
		// rendered text.
		text[5].setTag(R.id.tag_val, "H = I<sup><small>2</small></sup>Rt");
		text[5].setText(Html.fromHtml("H = I<sup><small>2</small></sup>Rt"));
		text[6].setTag(R.id.tag_val,"R<sub><small>s</small></sub> = R<sub><small>1</small></sub> + " +
				"R<sub><small>2</small></sub> + R <sub><small>3</small></sub> + R<sub><small>4</small></sub>");
		text[6].setText(Html.fromHtml("R<sub><small>s</small></sub> = R<sub><small>1</small></sub> + " +
				"R<sub><small>2</small></sub> + R<sub><small>3</small></sub> + R<sub><small>4</small></sub>"));
		text[7].setTag(R.id.tag_val,"1/R<sub><small>p</small></sub> = 1/R<sub><small>1</small></sub> " +
				"+ 1/R<sub><small>2</small></sub> + <br />1/R<sub><small>3</small></sub> + 1/R<sub><small>4</small></sub>");
		text[7].setText(Html.fromHtml("1/R<sub><small>p</small></sub> = 1/R<sub><small>1</small></sub>" +
				" + 1/R<sub><small>2</small></sub> + <br />1/R<sub><small>3</small></sub> + 1/R<sub>" +
				"<small>4</small></sub>"));
		text[11].setText(Html.fromHtml("A <big><big>12V</big></big> battery is attached to a resistance" +
				" of <big><big>24&#x3a9</big></big>. Find the current flowing in the circuit. "));
		// Both layouts start dimmed, the same state that ClickListener.defaultValue restores.
		relative[0].setAlpha(.4f);
		relative[1].setAlpha(.4f);
		click = new ClickListener(this, text, relative, indexCheck);
		ResourceUtil.playAudio("cbse_g10_s02_l12_t05_sc01", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// Only the first ten controls get the listener, and only after the narration
				// completes, so taps made during playback do nothing.
				for(int i = 0; i < 10; i++) {
					text[i].setOnClickListener(click);
				}

				
			}
		});
		// On screen teardown, disposes this view's contents and releases the media player.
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
	 * Moves mView from (fromX, fromY) to (toX, toY) over duration ms after an offset ms delay,
	 * holds the end position, then the listener slides it back.
	 */
	public void translate(final View mView,final float fromX,final float toX,final float fromY,final float toY,int duration,int offset) {
		TranslateAnimation fadeInAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
		fadeInAnimation.setDuration(duration);
		fadeInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		fadeInAnimation.setStartOffset(offset);
		fadeInAnimation.setFillAfter(true);
		mView.startAnimation(fadeInAnimation);
		fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// slide back to the start position once the first move finishes
				TranslateAnimation fadeInAnimation = new TranslateAnimation(toX, fromX, toY, fromY);
				// The return leg uses a fixed 400 ms with no offset and no interpolator, and it
				// holds the start position when it ends.
				fadeInAnimation.setDuration(400);
				fadeInAnimation.setFillAfter(true);
				mView.startAnimation(fadeInAnimation);
			}
		});
	}
}
