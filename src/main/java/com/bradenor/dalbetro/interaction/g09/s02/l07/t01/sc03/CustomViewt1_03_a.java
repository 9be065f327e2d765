/*
 * Builds a ten-question true/false quiz screen. It inflates a layout, fills some statements with
 * HTML-styled text, applies fonts and backgrounds, and plays an intro audio clip. Only when that
 * clip completes are the twenty answer views made clickable and wired to onClick. Each tap in
 * onClick records the result in corrVal, may add a point to counter, and advances questionNum. It
 * also uses runAnimationFade to fade out the current question and its answer pair and fade in the
 * next ones. The tenth answer hides the quiz views and reveals the score panel with the final
 * counter.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc03;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Serves as both the quiz view and the click listener for all twenty answer views, so every answer
 * goes through the single onClick switch keyed on view id. The state in counter, questionNum and
 * corrVal is shared across taps and is never reset in this class, so one instance covers one pass
 * through the quiz.
 */
public class CustomViewt1_03_a extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * Inflater obtained from the constructor's context; used once to build rootcontainer.
	 */
	public LayoutInflater inflator;
	/**
	 * Root of the inflated layout; every child view below is looked up inside it rather than in
	 * this layout directly.
	 */
	public RelativeLayout rootcontainer;
	
	/**
	 * Two picture views that several answer handlers cross-fade between as questions advance;
	 * their bitmaps are set once in the constructor.
	 */
	public ImageView question1ImgVw, question2ImgVw;
	/**
	 * One statement view per question, plus the divider and two question-number labels; the
	 * handler for question n fades out statement n and fades in statement n+1.
	 */
	public TextView question1TxtVw, question2TxtVw, question3TxtVw,
					question4TxtVw, question5TxtVw, question6TxtVw,
					question7TxtVw, question8TxtVw, question9TxtVw,
					question10TxtVw, lineTxtVw, qnoTxtVw, qnoTxtVw2;
	/**
	 * "Correct" answer buttons, where index n belongs to question n; each becomes clickable after
	 * the intro audio and is hidden once its question is answered.
	 */
	public TextView correct1TxtVw, correct2TxtVw, correct3TxtVw, correct4TxtVw,
					correct5TxtVw, correct6TxtVw, correct7TxtVw, correct8TxtVw,
					correct9TxtVw, correct10TxtVw;
	/**
	 * "Incorrect" answer buttons, paired one to one with the correct buttons above and handled in
	 * the same way.
	 */
	public TextView incorrect1TxtVw, incorrect2TxtVw, incorrect3TxtVw, incorrect4TxtVw,
					incorrect5TxtVw, incorrect6TxtVw, incorrect7TxtVw, incorrect8TxtVw,
					incorrect9TxtVw, incorrect10TxtVw;
	
	/**
	 * scoreTextTxtVw shows the running score during the quiz; tvtotalpoints2 only receives a
	 * background in this class.
	 */
	public TextView scoreTextTxtVw, tvtotalpoints2;
	/**
	 * Container for the final score, made visible and faded in by either tenth-answer handler.
	 */
	public RelativeLayout scoreREL;
	
	/**
	 * Per-question result, where index n-1 belongs to question n. It is set true when the tap
	 * scored a point and false otherwise, and only onClick writes it.
	 */
	public boolean[] corrVal = { false, false, false, false, false, false, false, false, false, false };
	public boolean[] answeredVal = { false,  false, false, false, false, false, false, false, false, false };
	/**
	 * counter is the score and rises by one for each scoring tap. questionNum is the number shown
	 * in the question label: it starts at 1 and rises by one on each of the first nine answers,
	 * reaching 10.
	 */
	public int counter = 0, questionNum = 1;
	
	/**
	 * cicrcleRedTxtVw is a badge faded out when the quiz ends; finalTxtVw shows the final score,
	 * colored by sign.
	 */
	public TextView cicrcleRedTxtVw, finalTxtVw;
	
	/**
	 * Builds the whole screen synchronously and starts the intro audio; answers cannot be taken
	 * until that audio completes.
	 */
	public CustomViewt1_03_a(Context context) {
		
		super(context);
		
		inflator = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			// Inflated with a null parent, so layout parameters declared on the XML root are not
			// applied; addView then attaches it with this layout's default parameters.
			rootcontainer = (RelativeLayout) inflator .inflate(R.layout.cbse_g09_s02_l07_t1_03_a, null);
			
			addView(rootcontainer) ;
			
			// Each lookup casts to the widget type the layout is expected to hold. A missing id
			// yields null and fails on first use, and a different widget type fails here with
			// ClassCastException.
			scoreREL			=	(RelativeLayout) rootcontainer.findViewById(R.id.relScore);
			
			question1ImgVw		=	(ImageView) rootcontainer.findViewById(R.id.ivquestion1img);
			question2ImgVw		=	(ImageView) rootcontainer.findViewById(R.id.ivquestion2img);
			
			question1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion1);
			question2TxtVw = (TextView) rootcontainer .findViewById(R.id.tvquestion2);
			
			
			
			// Html.fromHtml turns the <i> tags into an italic span, so part of the sentence
			// renders in italics inside one TextView.
			String str11 = "The scientific name of button mushroom is <i>Agaricus bisporus</i>.";
			
			Spanned spannedText = Html.fromHtml(str11);
			question2TxtVw.setText(spannedText);
			
			question3TxtVw = (TextView) rootcontainer .findViewById(R.id.tvquestion3);
			question4TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion4);
			question5TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion5);
			question6TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion6);
			question7TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion7);
			question8TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion8);
			question9TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion9);
			question10TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion10);
			
			// The <u> tags become underline spans in the same way; each statement below follows
			// this pattern for its own question view.
			String str12 = "The scientific name of man is <u>Sapiens</u> <u>homo</u>.";
			
			Spanned spannedText1 = Html.fromHtml(str12);
			question4TxtVw.setText(spannedText1);
			
			String str13 = "The scientific name of neem tree is <u>Azadirachta</u> <u>indica</u>.";
			
			Spanned spannedText3 = Html.fromHtml(str13);
			question6TxtVw.setText(spannedText3);
			
			String str14 = "The scientific name of dog is <u>Cannis</u> <u>familiaris</u>.";
			
			Spanned spannedText4 = Html.fromHtml(str14);
			question7TxtVw.setText(spannedText4);
			
			String str15 = "The scientific name of sunflower plant is <i>Helianthus Annuus</i>.";
			
			Spanned spannedText5 = Html.fromHtml(str15);
			question8TxtVw.setText(spannedText5);
			
			String str16 = "The scientific name of rabbit is <i>Leporidae cuniculas</i>.";
			
			Spanned spannedText6 = Html.fromHtml(str16);
			question9TxtVw.setText(spannedText6);
			
			String str17 = "The scientific name of cobra snake is <i>ELAPIDAE NAJA</i>.";
			
			Spanned spannedText7 = Html.fromHtml(str17);
			question10TxtVw.setText(spannedText7);
			
			question7TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion7);
			lineTxtVw = (TextView) rootcontainer.findViewById(R.id.tvline);
			qnoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvqnotext);
			
			qnoTxtVw2 = (TextView) rootcontainer.findViewById(R.id.tvqnotext2);
			
			correct1TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvcorrectques1);
			correct2TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvcorrectques2);
			correct3TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvcorrectques3);
			correct4TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvcorrectques4);
			correct5TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvcorrectques5);
			correct6TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvcorrectques6);
			correct7TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvcorrectques7);
			correct8TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvcorrectques8);
			correct9TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvcorrectques9);
			correct10TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvcorrectques10);
			
			incorrect1TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvincorrectques1);
			incorrect2TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvincorrectques2);
			incorrect3TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvincorrectques3);
			incorrect4TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvincorrectques4);
			incorrect5TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvincorrectques5);
			incorrect6TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvincorrectques6);
			incorrect7TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvincorrectques7);
			incorrect8TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvincorrectques8);
			incorrect9TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvincorrectques9);
			incorrect10TxtVw	=	(TextView) rootcontainer.findViewById(R.id.tvincorrectques10);
			
			scoreTextTxtVw	=	(TextView) rootcontainer.findViewById(R.id.ivscoretext);
			cicrcleRedTxtVw	=	(TextView) rootcontainer.findViewById(R.id.ivredCircle);
			finalTxtVw = (TextView) rootcontainer.findViewById(R.id.tvfinalscore);
			
			tvtotalpoints2 = (TextView) rootcontainer.findViewById(R.id.tvtotalpoints2);
			
			
			// Bitmaps are loaded by asset name through ResourceUtil and wrapped in BitmapDrawable
			// with this view's resources, then set as backgrounds rather than image sources.
			Bitmap icon15 ;
			Drawable d15;
			icon15 = ResourceUtil.getPngBitmap("t1_03_a_03");
			d15   = new BitmapDrawable(getResources(),icon15);
			ResourceUtil.setBackgroundCompat(question1ImgVw, d15);
			
			Bitmap icon16 ;
			Drawable d16;
			icon16 = ResourceUtil.getPngBitmap("t1_03_a_02");
			d16   = new BitmapDrawable(getResources(),icon16);
			ResourceUtil.setBackgroundCompat(question2ImgVw, d16);
			
			// Both color arguments carry the same value, so whatever two states the helper
			// distinguishes will look alike on these score boxes.
			Drawable button9 = ResourceUtil.createColorStateDrawable("#38464f", "#38464f", 5.0f);
			ResourceUtil.setBackgroundCompat(finalTxtVw, button9);
			
			Drawable button5 = ResourceUtil.createColorStateDrawable("#38464f", "#38464f", 5.0f);
			ResourceUtil.setBackgroundCompat(tvtotalpoints2, button5);
			
			// The badge receives two backgrounds in a row; the second setBackgroundCompat call
			// replaces the first, so the color passed at the later call is the one shown.
			Drawable button6 = ResourceUtil.createColorStateDrawable("#f3cc49", "#f3cc49", 180.0f);
			ResourceUtil.setBackgroundCompat(cicrcleRedTxtVw, button6);
			
			Drawable button57 = ResourceUtil.createColorStateDrawable("#e63935", "#e63935", 180.0f);
			ResourceUtil.setBackgroundCompat(cicrcleRedTxtVw, button57);
			
			question1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion1);
			question2TxtVw = (TextView) rootcontainer .findViewById(R.id.tvquestion2);
			question3TxtVw = (TextView) rootcontainer .findViewById(R.id.tvquestion3);
			question4TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion4);
			question5TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion5);
			question6TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion6);
			question7TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion7);
			question8TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion8);
			question9TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion9);
			question10TxtVw = (TextView) rootcontainer.findViewById(R.id.tvquestion10);
			
			// Typeface.createFromAsset reads the font files from the app's assets and throws if a
			// file is missing, so both fonts must be packaged under assets/font.
			Typeface font = Typeface.createFromAsset(getContext().getAssets(), "font/desyrel.ttf");
			Typeface font1 = Typeface.createFromAsset(getContext().getAssets(), "font/bkant.ttf");
			
			
			// The two faces alternate across the ten statements; which face a question gets is
			// decided only by this mapping.
			question1TxtVw.setTypeface(font);
			question3TxtVw.setTypeface(font1);
			question5TxtVw.setTypeface(font);
			question7TxtVw.setTypeface(font);
			question9TxtVw.setTypeface(font1);
					
			question2TxtVw.setTypeface(font1);
			question4TxtVw.setTypeface(font);
			question6TxtVw.setTypeface(font1);
			question8TxtVw.setTypeface(font1);
			question10TxtVw.setTypeface(font1);
			
			
			// Answers stay disabled until the intro clip finishes. onCompletion runs when playback
			// ends, makes all twenty answer views clickable, and only then attaches the listener,
			// so taps during the clip do nothing. If the clip never completes, the quiz cannot be
			// answered.
			ResourceUtil.playAudio("cbse_g09_s02_l07_t1_03_a_20", new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mMediaPlayer) {

					
					correct1TxtVw.setClickable(true);
					incorrect1TxtVw.setClickable(true);
					

					correct2TxtVw.setClickable(true);
					incorrect2TxtVw.setClickable(true);
					
					correct3TxtVw.setClickable(true);
					incorrect3TxtVw.setClickable(true);
					
					correct4TxtVw.setClickable(true);
					incorrect4TxtVw.setClickable(true);
					
					correct5TxtVw.setClickable(true);
					incorrect5TxtVw.setClickable(true);
					
					correct6TxtVw.setClickable(true);
					incorrect6TxtVw.setClickable(true);
					
					
					correct7TxtVw.setClickable(true);
					incorrect7TxtVw.setClickable(true);
					
					correct8TxtVw.setClickable(true);
					incorrect8TxtVw.setClickable(true);
					
					correct9TxtVw.setClickable(true);
					incorrect9TxtVw.setClickable(true);
					
					correct10TxtVw.setClickable(true);
					incorrect10TxtVw.setClickable(true);
					

					// The listener is attached after the setClickable calls, which also marks
					// these views clickable; each answer handler later turns its own pair off
					// again.
					setClickableButtons();
				}
			});
			
			
			
			// On screen teardown the view runs disposeAll and releases the media player held by
			// ResourceUtil.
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
	 * Each non-final case follows the same order. It records corrVal, adds to counter if the tap
	 * scores, and refreshes scoreTextTxtVw. It then fades statement n out and n+1 in, darkens the
	 * tapped button, hides pair n, shows pair n+1, and disables pair n. Finally it increments
	 * questionNum and redraws the label. For questions 2, 7 and 9 the correct button scores; for
	 * the other seven the incorrect button scores.
	 */
	@Override
	public void onClick(View view) {
		
		switch(view.getId()) {
		
		// Question 1 answered with the correct button: no point, and corrVal[0] stays false.
		case R.id.tvcorrectques1:
				
				corrVal[0] = false;
				
				// This swap passes true for valueToShow, so question2ImgVw is forced VISIBLE
				// before it fades in; later swaps pass false and use whatever visibility the
				// picture already has.
				runAnimationFade(question1ImgVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question2ImgVw, 0.0f, 1.0f, 500, 200, true,0);
				
				runAnimationFade(question1TxtVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question2TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				
				// Marks the chosen button with the dark background before the pair is hidden.
				correct1TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
			
				scoreTextTxtVw.setText(String.valueOf(counter));
				

				// Passing 1 as the last argument sets both buttons GONE before their fade starts,
				// so they vanish at once and free their layout space for pair 2.
				runAnimationFade(correct1TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				runAnimationFade(incorrect1TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				
				
				// Pair 2 is made VISIBLE and fades from 0 to 1 over 500 ms after a 200 ms offset.
				runAnimationFade(correct2TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				runAnimationFade(incorrect2TxtVw, 0.0f, 1.0f, 500, 200, true,0);

				// Together with GONE, disabling the pair stops further taps on question 1 from
				// running this case again and changing the score twice.
				correct1TxtVw.setClickable(false);
				incorrect1TxtVw.setClickable(false);
				
				questionNum++;
				
				// The label gets a leading zero: after the first answer questionNum is 2, so the
				// label reads "02".
				qnoTxtVw.setText("0" + String.valueOf(questionNum));
				
				break;
				
				
			// Question 2 scores on the correct button. corrVal[1] becomes true and counter rises
			// before the label refresh, so a score of 1 from question 1 becomes 2.
			case R.id.tvcorrectques2:
				
				corrVal[1] = true;
				counter += 1;
				
				scoreTextTxtVw.setText(String.valueOf(counter));
				
				
				runAnimationFade(question2TxtVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question3TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				
				
				correct2TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
				
				runAnimationFade(correct2TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				runAnimationFade(incorrect2TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				
				runAnimationFade(correct3TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				runAnimationFade(incorrect3TxtVw, 0.0f, 1.0f, 500, 200, true,0);

				correct2TxtVw.setClickable(false);
				incorrect2TxtVw.setClickable(false);
				
				questionNum++;
				
				qnoTxtVw.setText("0" + String.valueOf(questionNum));
				
				break;
				
				
			// Question 3, correct button, no point; the pictures swap back from question2ImgVw to
			// question1ImgVw.
			case R.id.tvcorrectques3:
				
				corrVal[2] = false;
				

				runAnimationFade(question2ImgVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question1ImgVw, 0.0f, 1.0f, 500, 200, false,0);
				
				scoreTextTxtVw.setText(String.valueOf(counter));
				
				
				runAnimationFade(question3TxtVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question4TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				
				correct3TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
				
				runAnimationFade(correct3TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				runAnimationFade(incorrect3TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				
				runAnimationFade(correct4TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				runAnimationFade(incorrect4TxtVw, 0.0f, 1.0f, 500, 200, true,0);

				correct3TxtVw.setClickable(false);
				incorrect3TxtVw.setClickable(false);
				
				questionNum++;
				
				qnoTxtVw.setText("0" + String.valueOf(questionNum));
				
				break;
				
				
			// Question 4, correct button, no point; this case leaves the pictures unchanged.
			case R.id.tvcorrectques4:

				corrVal[3] = false;
				
				scoreTextTxtVw.setText(String.valueOf(counter));
				
				
				// Statements 2 and 3 are hidden instantly through the view alpha property rather
				// than by an animation.
				question2TxtVw.setAlpha(0.0f);
				
				question3TxtVw.setAlpha(0.0f);
				
				runAnimationFade(question4TxtVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question5TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				
				correct4TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
				
				runAnimationFade(incorrect4TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				runAnimationFade(correct4TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				
				
				runAnimationFade(correct5TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				runAnimationFade(incorrect5TxtVw, 0.0f, 1.0f, 500, 200, true,0);

				incorrect4TxtVw.setClickable(false);
				correct4TxtVw.setClickable(false);
				
				questionNum++;
				
				qnoTxtVw.setText("0" + String.valueOf(questionNum));
				
				break;
				
				
			// Question 5, correct button, no point; the pictures swap toward question2ImgVw.
			case R.id.tvcorrectques5:
				
				corrVal[4] = false;
				
				runAnimationFade(question1ImgVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question2ImgVw, 0.0f, 1.0f, 500, 200, false,0);
				
				scoreTextTxtVw.setText(String.valueOf(counter));
				
				runAnimationFade(question5TxtVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question6TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				
				correct5TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
				
				runAnimationFade(correct5TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				runAnimationFade(incorrect5TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				
				runAnimationFade(correct6TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				runAnimationFade(incorrect6TxtVw, 0.0f, 1.0f, 500, 200, true,0);

				correct5TxtVw.setClickable(false);
				incorrect5TxtVw.setClickable(false);
				
				questionNum++;
				
				qnoTxtVw.setText("0" + String.valueOf(questionNum));
				
				break;
				
				
			// Question 6, correct button, no point; the picture arguments are reversed compared
			// with case 5, bringing question1ImgVw back.
			case R.id.tvcorrectques6:
				
				corrVal[5] = false;

				runAnimationFade(question1ImgVw, 0.0f, 1.0f, 500, 200, false,0);
				runAnimationFade(question2ImgVw, 1.0f, 0.0f, 500, 200, false,0);
				
				scoreTextTxtVw.setText(String.valueOf(counter));
				
				runAnimationFade(question6TxtVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question7TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				
				
				correct6TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
				
				runAnimationFade(correct6TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				runAnimationFade(incorrect6TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				
				
				
				runAnimationFade(correct7TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				runAnimationFade(incorrect7TxtVw, 0.0f, 1.0f, 500, 200, true,0);

				correct6TxtVw.setClickable(false);
				incorrect6TxtVw.setClickable(false);
				
				questionNum++;
				
				qnoTxtVw.setText("0" + String.valueOf(questionNum));
				
				break;
				
				
			// Question 7 scores on the correct button: corrVal[6] true, counter plus one.
			case R.id.tvcorrectques7:
				
				corrVal[6] = true;
				counter += 1;
				
				runAnimationFade(question1ImgVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question2ImgVw, 0.0f, 1.0f, 500, 200, false,0);
				
				scoreTextTxtVw.setText(String.valueOf(counter));
				
				runAnimationFade(question7TxtVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question8TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				
				
				correct7TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
				
				runAnimationFade(correct7TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				runAnimationFade(incorrect7TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				
				
				
				runAnimationFade(correct8TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				runAnimationFade(incorrect8TxtVw, 0.0f, 1.0f, 500, 200, true,0);

				incorrect7TxtVw.setClickable(false);
				correct7TxtVw.setClickable(false);
				
				questionNum++;
				
				qnoTxtVw.setText("0" + String.valueOf(questionNum));
				
				break;
				
			// Question 8, correct button, no point; no picture change.
			case R.id.tvcorrectques8:
				
				corrVal[7] = false;
				
				scoreTextTxtVw.setText(String.valueOf(counter));
				
				runAnimationFade(question8TxtVw, 1.0f, 0.0f, 500, 200, false,0);
				runAnimationFade(question9TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				
				correct8TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
				
				runAnimationFade(correct8TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				runAnimationFade(incorrect8TxtVw, 1.0f, 0.0f, 500, 200, false,1);
				
				
				runAnimationFade(correct9TxtVw, 0.0f, 1.0f, 500, 200, true,0);
				runAnimationFade(incorrect9TxtVw, 0.0f, 1.0f, 500, 200, true,0);

				correct8TxtVw.setClickable(false);
				incorrect8TxtVw.setClickable(false);
				
				questionNum++;
				
				qnoTxtVw.setText("0" + String.valueOf(questionNum));
				
				break;
				
				// Question 9 scores on the correct button.
				case R.id.tvcorrectques9:
					
					corrVal[8] = true;
					counter += 1;
					
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					runAnimationFade(question9TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question10TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					
					correct9TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(correct9TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(incorrect9TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					
					
					
					runAnimationFade(correct10TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					runAnimationFade(incorrect10TxtVw, 0.0f, 1.0f, 500, 200, true,0);

					correct9TxtVw.setClickable(false);
					incorrect9TxtVw.setClickable(false);
					
					questionNum++;
					
					// No leading zero here: questionNum becomes 10 and the label reads "10".
					qnoTxtVw.setText(String.valueOf(questionNum));
					
					break;
					
				// Last question, correct button, no point. Instead of advancing to a next
				// question, this case clears the quiz views and shows the result.
				case R.id.tvcorrectques10:
					
					corrVal[9] = false;
	
					// The badge, both pictures and the last statement fade out over 500 ms.
					runAnimationFade(cicrcleRedTxtVw, 1.0f, 0.0f, 500, 200, false,0);

					runAnimationFade(question1ImgVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question2ImgVw, 1.0f, 0.0f, 500, 200, false,0);
					
					runAnimationFade(question10TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					
					// The score panel is forced visible and fades in over 1000 ms after 200 ms.
					// The following 1000 ms fade on question10TxtVw replaces the 500 ms one
					// started above, since startAnimation replaces a view's running animation.
					runAnimationFade(scoreREL, 0.0f, 1.0f, 1000, 200, true, 0);
					
					runAnimationFade(question10TxtVw, 1.0f, 0.0f, 1000, 200, false, 0);
					
					// The running score fades out as the final score panel appears.
					runAnimationFade(scoreTextTxtVw, 1.0f, 0.0f, 1000, 200, false, 0);
					
					correct10TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(correct10TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(incorrect10TxtVw, 1.0f, 0.0f, 500, 200, false,1);

					correct10TxtVw.setClickable(false);
					incorrect10TxtVw.setClickable(false);
					
					// The divider and both number labels fade out; fillAfter keeps them
					// transparent afterwards.
					runAnimationFade(lineTxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(qnoTxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(qnoTxtVw2, 1.0f, 0.0f, 500, 200, false,0);
					
					
					// Red for a negative score, green otherwise: with counter 7, finalTxtVw reads
					// "7" in green.
					if(counter < 0) {
						
						finalTxtVw.setText(String.valueOf(counter));
						
						finalTxtVw.setTextColor(Color.parseColor("#df2121"));
				
					}else {
						finalTxtVw.setText(String.valueOf(counter));
						
						finalTxtVw.setTextColor(Color.parseColor("#3a8e3d"));
						
					}
					
					
					break;
			
			
				// Question 1 scores on the incorrect button: corrVal[0] true, and counter goes
				// from 0 to 1.
				case R.id.tvincorrectques1:
			
					corrVal[0] = true;
					counter += 1;
					
					// Same picture swap as the correct-button case, but with false for
					// valueToShow, so question2ImgVw keeps its current visibility.
					runAnimationFade(question1ImgVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question2ImgVw, 0.0f, 1.0f, 500, 200, false,0);
					
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					runAnimationFade(question1TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question2TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					
					incorrect1TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(incorrect1TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(correct1TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					
					
					runAnimationFade(correct2TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					runAnimationFade(incorrect2TxtVw, 0.0f, 1.0f, 500, 200, true,0);
	
					incorrect1TxtVw.setClickable(false);
					correct1TxtVw.setClickable(false);
					
					questionNum++;
					
					qnoTxtVw.setText("0" + String.valueOf(questionNum));
					
					break;
					
					
				// Question 2, incorrect button, no point.
				case R.id.tvincorrectques2:
					
					corrVal[1] = false;
					
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					
					runAnimationFade(question2TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question3TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					
					incorrect2TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(incorrect2TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(correct2TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					
					runAnimationFade(correct3TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					runAnimationFade(incorrect3TxtVw, 0.0f, 1.0f, 500, 200, true,0);
	
					incorrect2TxtVw.setClickable(false);
					correct2TxtVw.setClickable(false);
					
					questionNum++;
					
					qnoTxtVw.setText("0" + String.valueOf(questionNum));
					
					break;
					
					
				// Question 3 scores on the incorrect button and swaps the pictures back to
				// question1ImgVw.
				case R.id.tvincorrectques3:
					
					corrVal[2] = true;
					counter += 1;
					
					runAnimationFade(question2ImgVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question1ImgVw, 0.0f, 1.0f, 500, 200, false,0);
					
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					runAnimationFade(question3TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question4TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					
					incorrect3TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(incorrect3TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(correct3TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					
					
					
					runAnimationFade(correct4TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					runAnimationFade(incorrect4TxtVw, 0.0f, 1.0f, 500, 200, true,0);
	
					incorrect3TxtVw.setClickable(false);
					correct3TxtVw.setClickable(false);
					
					questionNum++;
					
					qnoTxtVw.setText("0" + String.valueOf(questionNum));
					
					break;
					
					
				// Question 4 scores on the incorrect button and, like its correct counterpart,
				// hides statements 2 and 3 instantly.
				case R.id.tvincorrectques4:
	
					corrVal[3] = true;
					counter += 1;
	
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					
					question2TxtVw.setAlpha(0.0f);
					
					question3TxtVw.setAlpha(0.0f);
					
					runAnimationFade(question4TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question5TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					
					incorrect4TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(incorrect4TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(correct4TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					
					
					runAnimationFade(correct5TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					runAnimationFade(incorrect5TxtVw, 0.0f, 1.0f, 500, 200, true,0);
	
					incorrect4TxtVw.setClickable(false);
					correct4TxtVw.setClickable(false);
					
					questionNum++;
					
					qnoTxtVw.setText("0" + String.valueOf(questionNum));
					
					break;
					
					
				// Question 5 scores on the incorrect button.
				case R.id.tvincorrectques5:
					
					corrVal[4] = true;
					counter += 1;
					
					runAnimationFade(question1ImgVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question2ImgVw, 0.0f, 1.0f, 500, 200, false,0);
					
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					runAnimationFade(question5TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question6TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					
					incorrect5TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(incorrect5TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(correct5TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					
					
					runAnimationFade(correct6TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					runAnimationFade(incorrect6TxtVw, 0.0f, 1.0f, 500, 200, true,0);
	
					incorrect5TxtVw.setClickable(false);
					correct5TxtVw.setClickable(false);
					
					questionNum++;
					
					qnoTxtVw.setText("0" + String.valueOf(questionNum));
					
					break;
					
					
				// Question 6 scores on the incorrect button, with the same reversed picture swap
				// as case 6 correct.
				case R.id.tvincorrectques6:
			
					corrVal[5] = true;
					counter += 1;
	
					runAnimationFade(question1ImgVw, 0.0f, 1.0f, 500, 200, false,0);
					runAnimationFade(question2ImgVw, 1.0f, 0.0f, 500, 200, false,0);
					
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					runAnimationFade(question6TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question7TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					

					incorrect6TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(incorrect6TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(correct6TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					
					
					
					runAnimationFade(correct7TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					runAnimationFade(incorrect7TxtVw, 0.0f, 1.0f, 500, 200, true,0);
	
					incorrect6TxtVw.setClickable(false);
					correct6TxtVw.setClickable(false);
					
					questionNum++;
					
					qnoTxtVw.setText("0" + String.valueOf(questionNum));
					
					break;
				// Question 7, incorrect button, no point.
				case R.id.tvincorrectques7:
					
					corrVal[6] = false;
					
					runAnimationFade(question1ImgVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question2ImgVw, 0.0f, 1.0f, 500, 200, false,0);
					
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					runAnimationFade(question7TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question8TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					
					
					incorrect7TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(incorrect7TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(correct7TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					
					
					
					runAnimationFade(correct8TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					runAnimationFade(incorrect8TxtVw, 0.0f, 1.0f, 500, 200, true,0);
	
					correct7TxtVw.setClickable(false);
					incorrect7TxtVw.setClickable(false);
					
					questionNum++;
					
					qnoTxtVw.setText("0" + String.valueOf(questionNum));
					
					break;
					
					
				// Question 8 scores on the incorrect button.
				case R.id.tvincorrectques8:
	
					corrVal[7] = true;
					counter += 1;
	
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					runAnimationFade(question8TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question9TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					
					incorrect8TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(incorrect8TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(correct8TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					
					
					runAnimationFade(correct9TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					runAnimationFade(incorrect9TxtVw, 0.0f, 1.0f, 500, 200, true,0);
	
					incorrect8TxtVw.setClickable(false);
					correct8TxtVw.setClickable(false);
					
					questionNum++;
					
					qnoTxtVw.setText("0" + String.valueOf(questionNum));
					
					break;
					
					
				// Question 9, incorrect button, no point; the label becomes "10" without a leading
				// zero.
				case R.id.tvincorrectques9:
					
					corrVal[8] = false;
					
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					runAnimationFade(question9TxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question10TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					
					incorrect9TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(incorrect9TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(correct9TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					
					
					runAnimationFade(correct10TxtVw, 0.0f, 1.0f, 500, 200, true,0);
					runAnimationFade(incorrect10TxtVw, 0.0f, 1.0f, 500, 200, true,0);
	
					correct9TxtVw.setClickable(false);
					incorrect9TxtVw.setClickable(false);
					
					questionNum++;
					
					qnoTxtVw.setText(String.valueOf(questionNum));
					
					break;
					
					
				// Last question scoring on the incorrect button. The counter rises before
				// finalTxtVw is set, so the final score includes this point: 6 before the tap
				// shows as 7.
				case R.id.tvincorrectques10:
					
					corrVal[9] = true;
					counter += 1;
	
					runAnimationFade(question1ImgVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(question2ImgVw, 1.0f, 0.0f, 500, 200, false,0);
					
					scoreTextTxtVw.setText(String.valueOf(counter));
					
					finalTxtVw.setText(String.valueOf(counter));
					
					// Same 1000 ms reveal as the other final case; here question10TxtVw gets only
					// this one fade.
					runAnimationFade(scoreREL, 0.0f, 1.0f, 1000, 200, true, 0);
					
					runAnimationFade(question10TxtVw, 1.0f, 0.0f, 1000, 200, false, 0);
					
					runAnimationFade(scoreTextTxtVw, 1.0f, 0.0f, 1000, 200, false, 0);
					
					
					
					incorrect10TxtVw.setBackgroundColor(Color.parseColor("#36474f"));
					
					runAnimationFade(incorrect10TxtVw, 1.0f, 0.0f, 500, 200, false,1);
					runAnimationFade(correct10TxtVw, 1.0f, 0.0f, 500, 200, false,1);
	
					incorrect10TxtVw.setClickable(false);
					correct10TxtVw.setClickable(false);
					
					runAnimationFade(cicrcleRedTxtVw, 1.0f, 0.0f, 500, 200, false,0);

					runAnimationFade(lineTxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(qnoTxtVw, 1.0f, 0.0f, 500, 200, false,0);
					runAnimationFade(qnoTxtVw2, 1.0f, 0.0f, 500, 200, false,0);

					
					// Same color choice as the correct-button final case, applied after the text
					// has already been set once above.
					if(counter < 0) {
						
						finalTxtVw.setText(String.valueOf(counter));
						
						finalTxtVw.setTextColor(Color.parseColor("#df2121"));
				
					}else {
						finalTxtVw.setText(String.valueOf(counter));
						
						finalTxtVw.setTextColor(Color.parseColor("#3a8e3d"));
						
					}
					
					
					break;
		
		}

	}
	
	
	/**
	 * Fades a view's alpha from startval to endval over duration ms, after startoffset ms.
	 * valueToShow true forces VISIBLE first so a fade-in can be seen. valueToHide 1 sets the view
	 * GONE before starting, so it is not drawn during the fade and its space is released at once.
	 * Any other value leaves visibility untouched. If both flags are set, GONE wins because it is
	 * applied second.
	 */
	public void runAnimationFade(View view, float startval, float endval, int duration, int startoffset,
			boolean valueToShow,  int valueToHide) {

		final int valH = valueToHide;
		 AlphaAnimation fadeImage = new AlphaAnimation(startval, endval);
		    fadeImage.setDuration(duration);

		    fadeImage.setStartOffset(startoffset);
		    
		    // fillAfter keeps the end alpha after the animation ends, so a view faded to 0 stays
		    // transparent even though its visibility is not changed.
		    fadeImage.setFillAfter(true);
		   
		    
		    if (valueToShow) {
		    	view.setVisibility(View.VISIBLE);
		    } 
		    
		    
			if(valH == 1){
				view.setVisibility(View.GONE);
			}
		    view.startAnimation(fadeImage);
	}
	
	
	/**
	 * Registers this view as the listener for every answer pair, routing all taps to onClick; the
	 * only call is from the intro audio's completion callback.
	 */
	public void setClickableButtons() {
		
		correct1TxtVw.setOnClickListener(this);
		incorrect1TxtVw.setOnClickListener(this);
		correct2TxtVw.setOnClickListener(this);
		incorrect2TxtVw.setOnClickListener(this);
		correct3TxtVw.setOnClickListener(this);
		incorrect3TxtVw.setOnClickListener(this);
		correct4TxtVw.setOnClickListener(this);
		incorrect4TxtVw.setOnClickListener(this);
		correct5TxtVw.setOnClickListener(this);
		incorrect5TxtVw.setOnClickListener(this);
		correct6TxtVw.setOnClickListener(this);
		incorrect6TxtVw.setOnClickListener(this);
		correct7TxtVw.setOnClickListener(this);
		incorrect7TxtVw.setOnClickListener(this);
		correct8TxtVw.setOnClickListener(this);
		incorrect8TxtVw.setOnClickListener(this);
		correct9TxtVw.setOnClickListener(this);
		incorrect9TxtVw.setOnClickListener(this);
		correct10TxtVw.setOnClickListener(this);
		incorrect10TxtVw.setOnClickListener(this);
		
	}
	
}
