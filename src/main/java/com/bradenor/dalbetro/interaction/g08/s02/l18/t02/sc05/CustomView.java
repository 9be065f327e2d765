/*
 * Builds one interactive screen as a RelativeLayout. It inflates a layout, fills in its pictures
 * and text, and then reveals a heading and four treatment tiles one after another, while a
 * narration clip is queued to start shortly after. Tile taps are ignored until the narration
 * completes. The first accepted tile tap slides the middle panel up and, when that slide ends,
 * opens the detail stage for that treatment. Each of the four tab views opens its stage directly,
 * and every stage hides all detail panels, highlights its tab and runs two timed steps on
 * handlerLeft. That handler is shared with the tile reveal, so each stage clears it and restarts
 * an unfinished reveal.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc05;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout implements View.OnClickListener {

	/**
	 * Taken from the context's system service and used by the constructor to build rootContainer.
	 */
	public LayoutInflater mInflater;

	public Context context;

	/**
	 * middleView is the panel that tAnimation slides up. cloth, chemical, advance and boiling are
	 * the four tiles, the four *Click views are the tabs, and each stage shows exactly one of the
	 * four rightView* panels.
	 */
	public RelativeLayout rootContainer, middleView, cloth, chemical, advance, boiling,
			headingBar, information, leftView, rightViewCloth,
			rightViewChemical, rightViewAdvance, rightViewBoiling, clothClick,
			chemicalClick, advanceClick, boilingClick;

	/**
	 * onClick reads this flag only for tile ids; tab ids open their stage whether it is set or
	 * not.
	 */
	public boolean Active;

	/**
	 * upAnimation sets this after a value from 1 to 4, so the middle-panel slide and the stage it
	 * triggers happen at most once through the tiles.
	 */
	public boolean start;

	public TextView advanceAdvantageHeading, advanceMethodHeading,
			boilingAdvantageHeading, boilingMethodHeading,
			chemicalAdvantageHeading, chemicalMethodHeading,
			clothAdvantageHeading, clothMethodHeading,
			advancedisAdvantageHeading, boilingdisAdvantageHeading,
			chemicaldisAdvantageHeading, clothdisAdvantageHeading;

	/**
	 * rightViewCover and treatmentCover are the covers slid in at a stage's first step.
	 * treatmentImage shows the chosen treatment's picture, except for cloth, which uses
	 * clothImage1 and clothImage2 and keeps treatmentImage hidden.
	 */
	public ImageView rightViewCover, treatmentCover, clothIcon, chemicalIcon,
			advanceIcon, boilingIcon, boilingImage, chemicalImage,
			advanceImage, clothImage, clothImage1, clothImage2, treatmentImage;

	/**
	 * Holds the current stage picture's scale-in so that the next selection's first step can
	 * cancel it while it is still running.
	 */
	public ScaleAnimation scale;

	/**
	 * Heading text shown with a drop at reveal step 1.
	 */
	public TextView types;

	public LinearLayout firstScroll;

	public RelativeLayout secondScroll;

	/**
	 * These are looked up by the cloth, chemical, advance and boiling method, advantage and
	 * disadvantage image ids. The constructor gives all 26 the same bitmap name, each through its
	 * own BitmapDrawable.
	 */
	public ImageView dropImage1, dropImage2, dropImage3, dropImage4, dropImage5,
			dropImage6, dropImage7, dropImage8, dropImage9, dropImage10,
			dropImage11, dropImage12, dropImage13, dropImage14, dropImage15,
			dropImage16, dropImage17, dropImage18, dropImage19, dropImage20,
			dropImage21, dropImage22, dropImage23, dropImage24, dropImage25,
			dropImage26;

	/**
	 * The method, advantage and disadvantage lines get their string resources in the constructor.
	 * clothText, chemicalText, advanceText and boilingText are the tile labels revealed with their
	 * tiles, and the four *TextClick labels are the ones colorText recolours.
	 */
	public TextView clothmethod1, clothmethod2, clothmethod3, clothadvantage1,
			clothadvantage2, clothadvantage3, clothdisadvantage1,
			clothdisadvantage2, clothdisadvantage3, chemicalmethod1,
			chemicalmethod2, chemicaladvantage1, chemicaladvantage2,
			chemicaldisadvantage1, chemicaldisadvantage2, advancemethod1,
			advancemethod2, advancemethod3, advanceadvantage1,
			advanceadvantage2, advancedisadvantage1, advancedisadvantage2,
			boilingmethod1, boilingadvantage1, boilingadvantage2,
			boilingdisadvantage1, clothText, chemicalText, advanceText,
			boilingText, clothTextClick, chemicalTextClick, advanceTextClick,
			boilingTextClick;

	/**
	 * Used only as a Runnable. It is posted to handlerLeft, so run() executes on that handler's
	 * looper thread, and no code here calls start().
	 */
	public Thread revealThread = null;

	/**
	 * Created while the view is being constructed, so it is bound to the constructing thread's
	 * looper. It carries only the delayed narration post.
	 */
	public Handler handler = new Handler();

	/**
	 * Shared by the tile reveal and every stage step. removeCallbacksAndMessages(null) on it drops
	 * both kinds of post at once, which is why cancelPendingStages has to post the reveal again.
	 */
	public Handler handlerLeft;

	/**
	 * The pending narration Runnable, kept so that setAudioHandler and the destroy listener can
	 * remove it before it fires.
	 */
	public Runnable audioThread = null;

	/**
	 * Next reveal step, from 1 to 5. The reveal stops posting itself once this passes 5, and
	 * cancelPendingStages reads it to decide whether to restart the reveal.
	 */
	public int index = 1;
	public int id = 100;

	/**
	 * leftAnim, rightAnim and upAnims are rebuilt at every stage step. tAnimation slides
	 * middleView up, tAnimationDown drops headingBar in, and tAnimationDown1 drops the types
	 * heading in.
	 */
	public TranslateAnimation leftAnim, rightAnim, tAnimation, upAnims,
			tAnimationDown, tAnimationDown1;

	public ScaleAnimation scaleAnimation, scaleAnimation1, scaleAnimation2,
			scaleAnimation3;

	/**
	 * Builds the whole view tree and starts two timers: the narration, 800 ms later on handler,
	 * and the reveal, 400 ms later on handlerLeft. Both handlers are created here with no looper
	 * argument, so the constructor must run on a thread that has a Looper. The layout is inflated
	 * with a null parent and then added, so the inflater does not apply the layout parameters of
	 * the XML root.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CustomView(final Context context) {

		super(context);
		this.context = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l18_t02_sc05, null);
		addView(rootContainer);

		rightViewCover = (ImageView) rootContainer
				.findViewById(R.id.rightViewCover);

		treatmentCover = (ImageView) rootContainer
				.findViewById(R.id.treatmentImageCover);

		middleView = (RelativeLayout) rootContainer
				.findViewById(R.id.middleView);

		cloth = (RelativeLayout) rootContainer.findViewById(R.id.cloth);

		chemical = (RelativeLayout) rootContainer.findViewById(R.id.chemical);

		advance = (RelativeLayout) rootContainer.findViewById(R.id.advance);

		boiling = (RelativeLayout) rootContainer.findViewById(R.id.boiling);

		clothIcon = (ImageView) rootContainer.findViewById(R.id.clothIcon);

		chemicalIcon = (ImageView) rootContainer
				.findViewById(R.id.chemicalIcon);

		advanceIcon = (ImageView) rootContainer.findViewById(R.id.advanceIcon);

		boilingIcon = (ImageView) rootContainer.findViewById(R.id.boilingIcon);

		boilingImage = (ImageView) rootContainer
				.findViewById(R.id.boilingImage);

		chemicalImage = (ImageView) rootContainer
				.findViewById(R.id.chemicalImage);

		advanceImage = (ImageView) rootContainer
				.findViewById(R.id.advanceImage);

		clothImage = (ImageView) rootContainer.findViewById(R.id.clothImage);

		clothImage1 = (ImageView) rootContainer.findViewById(R.id.clothImage1);

		clothImage2 = (ImageView) rootContainer.findViewById(R.id.clothImage2);

		treatmentImage = (ImageView) rootContainer
				.findViewById(R.id.treatmentImage);

		types = (TextView) rootContainer.findViewById(R.id.types);

		dropImage1 = (ImageView) rootContainer
				.findViewById(R.id.clothmethodImage1);

		dropImage2 = (ImageView) rootContainer
				.findViewById(R.id.clothmethodImage2);

		dropImage3 = (ImageView) rootContainer
				.findViewById(R.id.clothmethodImage3);

		dropImage4 = (ImageView) rootContainer
				.findViewById(R.id.clothadvImage1);

		dropImage5 = (ImageView) rootContainer
				.findViewById(R.id.clothadvImage2);

		dropImage6 = (ImageView) rootContainer
				.findViewById(R.id.clothadvImage3);

		dropImage7 = (ImageView) rootContainer
				.findViewById(R.id.clothdisadvImage1);

		dropImage8 = (ImageView) rootContainer
				.findViewById(R.id.clothdisadvImage2);

		dropImage9 = (ImageView) rootContainer
				.findViewById(R.id.clothdisadvImage3);

		dropImage10 = (ImageView) rootContainer
				.findViewById(R.id.chemicalmethodImage1);

		dropImage11 = (ImageView) rootContainer
				.findViewById(R.id.chemicalmethodImage2);

		dropImage12 = (ImageView) rootContainer
				.findViewById(R.id.chemicaladvImage1);

		dropImage13 = (ImageView) rootContainer
				.findViewById(R.id.chemicaladvImage2);

		dropImage14 = (ImageView) rootContainer
				.findViewById(R.id.chemicaldisadvImage1);

		dropImage15 = (ImageView) rootContainer
				.findViewById(R.id.chemicaldisadvImage2);

		dropImage16 = (ImageView) rootContainer
				.findViewById(R.id.advancemethodImage1);

		dropImage17 = (ImageView) rootContainer
				.findViewById(R.id.advancemethodImage2);

		dropImage18 = (ImageView) rootContainer
				.findViewById(R.id.advancemethodImage3);

		dropImage19 = (ImageView) rootContainer
				.findViewById(R.id.advanceadvImage1);

		dropImage20 = (ImageView) rootContainer
				.findViewById(R.id.advanceadvImage2);

		dropImage21 = (ImageView) rootContainer
				.findViewById(R.id.advancedisadvImage1);

		dropImage22 = (ImageView) rootContainer
				.findViewById(R.id.advancedisadvImage2);

		dropImage23 = (ImageView) rootContainer
				.findViewById(R.id.boilingmethodImage1);

		dropImage24 = (ImageView) rootContainer
				.findViewById(R.id.boilingadvImage2);

		dropImage25 = (ImageView) rootContainer
				.findViewById(R.id.boilingadvImage1);

		dropImage26 = (ImageView) rootContainer
				.findViewById(R.id.boilingdisadvImage1);

		// Each picture is loaded by asset name through ResourceUtil and wrapped in a new
		// BitmapDrawable for each view. The 26 drop images share one name but still get separate
		// drawables.
		ResourceUtil.setBackgroundCompat(boilingImage, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_04")));
		ResourceUtil.setBackgroundCompat(chemicalImage, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_02")));
		ResourceUtil.setBackgroundCompat(advanceImage, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_03")));
		ResourceUtil.setBackgroundCompat(clothImage, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_01")));
		ResourceUtil.setBackgroundCompat(dropImage1, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage2, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage3, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage4, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage5, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage6, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage7, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage8, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage9, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));

		// The narration is queued partway through setup, so it starts no sooner than 800 ms from
		// here. Active stays false until the clip completes.
		setAudioHandler("cbse_g08_s02_l18_t02_f05");

		// The tab icons start with the same bitmaps that colorText gives to the tabs that are not
		// selected.
		ResourceUtil.setBackgroundCompat(clothIcon, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_11")));
		ResourceUtil.setBackgroundCompat(chemicalIcon, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_13")));
		ResourceUtil.setBackgroundCompat(advanceIcon, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_15")));
		ResourceUtil.setBackgroundCompat(boilingIcon, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_17")));
		ResourceUtil.setBackgroundCompat(dropImage10, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage11, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage12, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage13, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage14, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage15, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage16, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage17, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage18, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage19, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage20, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage21, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage22, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage23, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage24, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage25, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));
		ResourceUtil.setBackgroundCompat(dropImage26, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t2_05_18")));

		clothmethod1 = (TextView) rootContainer.findViewById(R.id.clothmethod1);
		clothmethod2 = (TextView) rootContainer.findViewById(R.id.clothmethod2);
		clothmethod3 = (TextView) rootContainer.findViewById(R.id.clothmethod3);

		clothadvantage1 = (TextView) rootContainer.findViewById(R.id.clothadv1);
		clothadvantage2 = (TextView) rootContainer.findViewById(R.id.clothadv2);
		clothadvantage3 = (TextView) rootContainer.findViewById(R.id.clothadv3);

		clothdisadvantage1 = (TextView) rootContainer
				.findViewById(R.id.clothdisadv1);
		clothdisadvantage2 = (TextView) rootContainer
				.findViewById(R.id.clothdisadv2);
		clothdisadvantage3 = (TextView) rootContainer
				.findViewById(R.id.clothdisadv3);

		chemicalmethod1 = (TextView) rootContainer
				.findViewById(R.id.chemicalmethod1);
		chemicalmethod2 = (TextView) rootContainer
				.findViewById(R.id.chemicalmethod2);

		chemicaladvantage1 = (TextView) rootContainer
				.findViewById(R.id.chemicaladv1);
		chemicaladvantage2 = (TextView) rootContainer
				.findViewById(R.id.chemicaladv2);

		chemicaldisadvantage1 = (TextView) rootContainer
				.findViewById(R.id.chemicaldisadv1);
		chemicaldisadvantage2 = (TextView) rootContainer
				.findViewById(R.id.chemicaldisadv2);

		advancemethod1 = (TextView) rootContainer
				.findViewById(R.id.advancemethod1);
		advancemethod2 = (TextView) rootContainer
				.findViewById(R.id.advancemethod2);
		advancemethod3 = (TextView) rootContainer
				.findViewById(R.id.advancemethod3);

		advanceadvantage1 = (TextView) rootContainer
				.findViewById(R.id.advanceadv1);
		advanceadvantage2 = (TextView) rootContainer
				.findViewById(R.id.advanceadv2);

		advancedisadvantage1 = (TextView) rootContainer
				.findViewById(R.id.advancedisadv1);
		advancedisadvantage2 = (TextView) rootContainer
				.findViewById(R.id.advancedisadv2);

		boilingmethod1 = (TextView) rootContainer
				.findViewById(R.id.boilingmethod1);

		boilingadvantage1 = (TextView) rootContainer
				.findViewById(R.id.boilingadv1);
		boilingadvantage2 = (TextView) rootContainer
				.findViewById(R.id.boilingadv2);

		boilingdisadvantage1 = (TextView) rootContainer
				.findViewById(R.id.boilingdisadv1);

		clothText = (TextView) rootContainer.findViewById(R.id.clothText);

		chemicalText = (TextView) rootContainer.findViewById(R.id.chemicalText);

		advanceText = (TextView) rootContainer.findViewById(R.id.advanceText);

		boilingText = (TextView) rootContainer.findViewById(R.id.boilingText);

		clothTextClick = (TextView) rootContainer
				.findViewById(R.id.clothTextClick);

		chemicalTextClick = (TextView) rootContainer
				.findViewById(R.id.chemicalTextClick);

		advanceTextClick = (TextView) rootContainer
				.findViewById(R.id.advanceTextClick);

		boilingTextClick = (TextView) rootContainer
				.findViewById(R.id.boilingTextClick);

		// Every detail line gets its string resource here, before any detail panel is shown.
		chemicalmethod1.setText(R.string.chemicalmethod1);
		chemicalmethod2.setText(R.string.chemicalmethod2);

		chemicaladvantage1.setText(R.string.chemicalAdvantage1);
		chemicaladvantage2.setText(R.string.chemicalAdvantage2);

		chemicaldisadvantage1.setText(R.string.chemicalDisAdvantage1);
		chemicaldisadvantage2.setText(R.string.chemicalDisAdvantage2);

		advancemethod1.setText(R.string.advancemethod1);
		advancemethod2.setText(R.string.advancemethod2);
		advancemethod3.setText(R.string.advancemethod3);

		advanceadvantage1.setText(R.string.advanceAdvantage1);
		advanceadvantage2.setText(R.string.advanceAdvantage2);

		advancedisadvantage1.setText(R.string.advanceDisAdvantage1);
		advancedisadvantage2.setText(R.string.advanceDisAdvantage2);

		boilingmethod1.setText(R.string.boilingmethod1);

		boilingadvantage1.setText(R.string.boilingAdvantage1);
		boilingadvantage2.setText(R.string.boilingAdvantage2);

		boilingdisadvantage1.setText(R.string.boilingDisAdvantage1);

		clothmethod1.setText(R.string.clothmethod1);
		clothmethod2.setText(R.string.clothmethod2);
		clothmethod3.setText(R.string.clothmethod3);

		clothadvantage1.setText(R.string.clothAdvantage1);
		clothadvantage2.setText(R.string.clothAdvantage2);
		clothadvantage3.setText(R.string.clothAdvantage3);

		clothdisadvantage1.setText(R.string.clothDisAdvantage1);
		clothdisadvantage2.setText(R.string.clothDisAdvantage2);
		clothdisadvantage3.setText(R.string.clothDisAdvantage3);

		middleView = (RelativeLayout) rootContainer
				.findViewById(R.id.middleView);

		headingBar = (RelativeLayout) rootContainer
				.findViewById(R.id.headingBar);

		information = (RelativeLayout) rootContainer
				.findViewById(R.id.information);

		leftView = (RelativeLayout) rootContainer.findViewById(R.id.leftView);

		rightViewCloth = (RelativeLayout) rootContainer
				.findViewById(R.id.rightViewCloth);

		rightViewChemical = (RelativeLayout) rootContainer
				.findViewById(R.id.rightViewChemical);

		rightViewAdvance = (RelativeLayout) rootContainer
				.findViewById(R.id.rightViewAdvance);

		rightViewBoiling = (RelativeLayout) rootContainer
				.findViewById(R.id.rightViewBoiling);

		clothClick = (RelativeLayout) rootContainer
				.findViewById(R.id.clothClick);

		advanceClick = (RelativeLayout) rootContainer
				.findViewById(R.id.advanceClick);

		chemicalClick = (RelativeLayout) rootContainer
				.findViewById(R.id.chemicalClick);

		boilingClick = (RelativeLayout) rootContainer
				.findViewById(R.id.boilingClick);

		// The tiles and the tabs all use this view as their listener, and onClick tells them apart
		// only by id. Each of these eight views therefore needs a distinct id in the layout.
		boiling.setOnClickListener(this);
		chemical.setOnClickListener(this);
		advance.setOnClickListener(this);
		cloth.setOnClickListener(this);

		clothClick.setOnClickListener(this);
		advanceClick.setOnClickListener(this);
		chemicalClick.setOnClickListener(this);
		boilingClick.setOnClickListener(this);

		handlerLeft = new Handler();

		// The reveal scales grow from zero to full size around the view's centre over 400 ms. Each
		// tile shares one instance with its label so the pair animates in step.
		scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(400);

		scaleAnimation1 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation1.setDuration(400);

		scaleAnimation2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation2.setDuration(400);

		scaleAnimation3 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation3.setDuration(400);

		// Moves middleView 560 px up over 600 ms. The float constructor makes these absolute
		// pixels, not dp. setFillAfter keeps the panel drawn at the end position, though its
		// layout position does not change.
		tAnimation = new TranslateAnimation(0, 0, 0, -560);

		tAnimation.setDuration(600);
		tAnimation.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(tAnimation);
		tAnimation.setFillAfter(true);

		// Starts 80 px above the resting position and ends on it. Every stage attaches this one
		// instance to headingBar.
		tAnimationDown = new TranslateAnimation(0, 0, -80, 0);

		tAnimationDown.setDuration(600);
		tAnimationDown.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(tAnimationDown);
		tAnimationDown.setFillAfter(true);

		// The same drop from 100 px above, used only for the types heading at reveal step 1.
		tAnimationDown1 = new TranslateAnimation(0, 0, -100, 0);

		tAnimationDown1.setDuration(600);
		tAnimationDown1.setRepeatCount(0);
		ViewHelper.setTranslateInterpolator(tAnimationDown1);
		tAnimationDown1.setFillAfter(true);

		// Reveals the heading and then the four treatment tiles one by one,
		// re-posting itself until all five steps are shown.
		revealThread = new Thread(new Runnable() {

			@Override
			public void run() {

				// With the first post at 400 ms and a 300 ms gap, steps 1 to 5 run at 400, 700,
				// 1000, 1300 and 1600 ms. The run at 1900 ms finds index 6 and posts nothing more.
				if (index <= 5) {
					if (index == 1) {
						types.setVisibility(View.VISIBLE);
						// setAnimation attaches the animation rather than starting it immediately;
						// it plays when the now-visible view is next drawn.
						types.setAnimation(tAnimationDown1);
					} else if (index == 2) {

						cloth.setVisibility(View.VISIBLE);
						cloth.setAnimation(scaleAnimation);

						clothText.setVisibility(View.VISIBLE);
						clothText.setAnimation(scaleAnimation);
					} else if (index == 3) {
						chemical.setVisibility(View.VISIBLE);
						chemical.setAnimation(scaleAnimation1);

						chemicalText.setVisibility(View.VISIBLE);
						chemicalText.setAnimation(scaleAnimation1);
					} else if (index == 4) {
						advance.setVisibility(View.VISIBLE);
						advance.setAnimation(scaleAnimation2);

						advanceText.setVisibility(View.VISIBLE);
						advanceText.setAnimation(scaleAnimation2);
					} else if (index == 5) {
						boiling.setVisibility(View.VISIBLE);
						boiling.setAnimation(scaleAnimation3);

						boilingText.setVisibility(View.VISIBLE);
						boilingText.setAnimation(scaleAnimation3);
					}
					// index is advanced before the next post. A run that cancelPendingStages
					// removes and restarts therefore continues with the next step and does not
					// repeat one.
					index++;
					handlerLeft.postDelayed(revealThread, 300);
				} else {
					// The reveal ends because nothing is posted again. Thread.interrupted() only
					// reads and clears the interrupt flag of the thread that is running it.
					Thread.interrupted();
				}
			}
		});

		// The first reveal step waits 400 ms after construction.
		handlerLeft.postDelayed(revealThread, 400);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				// Pending audio, reveal and treatment-stage posts are removed so none runs after the
				// screen is destroyed.
				handler.removeCallbacks(audioThread);
				handlerLeft.removeCallbacksAndMessages(null);

				// Stops any narration that is playing, so its completion listener will not set
				// Active after the screen is gone.
				ResourceUtil.releaseMediaPlayer();

				// The stored animations are cleared so that this view no longer refers to them
				// after the screen is destroyed.
				scaleAnimation = null;
				scaleAnimation1 = null;
				scaleAnimation2 = null;
				scaleAnimation3 = null;
				scale = null;
				leftAnim = null;
				upAnims = null;
				rightAnim = null;
				tAnimation = null;
				tAnimationDown = null;

			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	// Highlights the icon and label of the selected treatment tab.
	private void colorText(int position) {

		// Positions 1 to 4 mean cloth, chemical, advance and boiling, matching the stage methods
		// that call this; any other value changes nothing. For example, 2 gives chemicalIcon
		// "t2_05_12" instead of the constructor's "t2_05_13", keeps the other three icons as set
		// in the constructor, and turns only chemicalTextClick white.
		switch (position) {
		case 1:

			if (Build.VERSION.SDK_INT < 16) {

				ResourceUtil.setBackgroundCompat(clothIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_10")));
				ResourceUtil.setBackgroundCompat(chemicalIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_13")));
				ResourceUtil.setBackgroundCompat(advanceIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_15")));
				ResourceUtil.setBackgroundCompat(boilingIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_17")));
			} else {

				ResourceUtil.setBackgroundCompat(clothIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_10")));
				ResourceUtil.setBackgroundCompat(chemicalIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_13")));
				ResourceUtil.setBackgroundCompat(advanceIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_15")));
				ResourceUtil.setBackgroundCompat(boilingIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_17")));
			}

			// Every label is set on every call, so switching tabs never leaves two labels white.
			clothTextClick.setTextColor(Color.parseColor("#ffffff"));
			chemicalTextClick.setTextColor(Color.parseColor("#000000"));
			advanceTextClick.setTextColor(Color.parseColor("#000000"));
			boilingTextClick.setTextColor(Color.parseColor("#000000"));

			break;

		case 2:

			if (Build.VERSION.SDK_INT < 16) {

				ResourceUtil.setBackgroundCompat(clothIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_11")));
				ResourceUtil.setBackgroundCompat(chemicalIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_12")));
				ResourceUtil.setBackgroundCompat(advanceIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_15")));
				ResourceUtil.setBackgroundCompat(boilingIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_17")));
			} else {

				ResourceUtil.setBackgroundCompat(clothIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_11")));
				ResourceUtil.setBackgroundCompat(chemicalIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_12")));
				ResourceUtil.setBackgroundCompat(advanceIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_15")));
				ResourceUtil.setBackgroundCompat(boilingIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_17")));
			}

			clothTextClick.setTextColor(Color.parseColor("#000000"));
			chemicalTextClick.setTextColor(Color.parseColor("#ffffff"));
			advanceTextClick.setTextColor(Color.parseColor("#000000"));
			boilingTextClick.setTextColor(Color.parseColor("#000000"));

			break;

		case 3:

			if (Build.VERSION.SDK_INT < 16) {

				ResourceUtil.setBackgroundCompat(clothIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_11")));
				ResourceUtil.setBackgroundCompat(chemicalIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_13")));
				ResourceUtil.setBackgroundCompat(advanceIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_14")));
				ResourceUtil.setBackgroundCompat(boilingIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_17")));
			} else {

				ResourceUtil.setBackgroundCompat(clothIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_11")));
				ResourceUtil.setBackgroundCompat(chemicalIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_13")));
				ResourceUtil.setBackgroundCompat(advanceIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_14")));
				ResourceUtil.setBackgroundCompat(boilingIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_17")));
			}

			clothTextClick.setTextColor(Color.parseColor("#000000"));
			chemicalTextClick.setTextColor(Color.parseColor("#000000"));
			advanceTextClick.setTextColor(Color.parseColor("#ffffff"));
			boilingTextClick.setTextColor(Color.parseColor("#000000"));

			break;

		case 4:

			if (Build.VERSION.SDK_INT < 16) {

				ResourceUtil.setBackgroundCompat(clothIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_11")));
				ResourceUtil.setBackgroundCompat(chemicalIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_13")));
				ResourceUtil.setBackgroundCompat(advanceIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_15")));
				ResourceUtil.setBackgroundCompat(boilingIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_16")));
			} else {

				ResourceUtil.setBackgroundCompat(clothIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_11")));
				ResourceUtil.setBackgroundCompat(chemicalIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_13")));
				ResourceUtil.setBackgroundCompat(advanceIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_15")));
				ResourceUtil.setBackgroundCompat(boilingIcon, new BitmapDrawable(
						getResources(), ResourceUtil
								.getPngBitmap("t2_05_16")));
			}

			clothTextClick.setTextColor(Color.parseColor("#000000"));
			chemicalTextClick.setTextColor(Color.parseColor("#000000"));
			advanceTextClick.setTextColor(Color.parseColor("#000000"));
			boilingTextClick.setTextColor(Color.parseColor("#ffffff"));

			break;

		}

	}

	// Drops stages still pending from an earlier selection and keeps an unfinished reveal going.
	private void cancelPendingStages() {

		// Removing everything also removes revealThread. If the reveal still has steps left, it is
		// posted again with its usual 300 ms gap; after step 5 nothing is posted again.
		handlerLeft.removeCallbacksAndMessages(null);
		if (index <= 5) {
			handlerLeft.postDelayed(revealThread, 300);
		}
	}

	/**
	 * Opens the advance stage. The direct part resets the panels, and two posts follow: at 400 ms
	 * the covers slide in, and at 1000 ms the picture scales in while rightViewAdvance slides in.
	 * Trace for a tap at 0 ms: the left cover moves from 400 to 900 ms, the top cover from 400 to
	 * 1200 ms, and the picture and panel from 1000 to 2000 ms.
	 */
	public void advanceAlternative() {

		chemical.setClickable(true);
		boiling.setClickable(true);
		// Only the selected tile is made unclickable; the other three are re-enabled in case an
		// earlier stage disabled them.
		advance.setClickable(false);
		// Clears the earlier selection's posts before this stage adds its own. Otherwise an old
		// step firing later would show the wrong panel over this one.
		cancelPendingStages();
		cloth.setClickable(true);

		headingBar.setVisibility(View.VISIBLE);
		treatmentImage.setVisibility(View.INVISIBLE);
		headingBar.setAnimation(this.tAnimationDown);
		// The width comes from getDpAsPixelX(393) and the height from getPixelsForDpX(393),
		// centred in the parent. The picture set at 1000 ms is drawn at this size.
		android.widget.RelativeLayout.LayoutParams lpImg = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(393), ResourceUtil
						.getPixelsForDpX(393));
		lpImg.addRule(RelativeLayout.CENTER_IN_PARENT);
		treatmentImage.setLayoutParams(lpImg);

		colorText(3);

		// All four panels are hidden, including this stage's own, so rightViewAdvance reappears
		// only with its slide at 1000 ms.
		rightViewBoiling.setVisibility(View.INVISIBLE);
		rightViewAdvance.setVisibility(View.INVISIBLE);
		rightViewChemical.setVisibility(View.INVISIBLE);
		rightViewCloth.setVisibility(View.INVISIBLE);

		information.setVisibility(View.VISIBLE);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {

				// Built fresh on each run. It starts getDpAsPixelX(-1000) to the left and ends at
				// rest after 500 ms.
				leftAnim = new TranslateAnimation(
						ResourceUtil.getDpAsPixelX(-1000), 0, 0, 0);
				leftAnim.setDuration(500);

				// Stops a panel slide or picture scale still running from an earlier selection
				// before the covers come in. Both fields are null until some stage has reached its
				// second step, hence the checks.
				if (rightAnim != null) {
					rightAnim.cancel();
				}

				if (scale != null) {

					scale.cancel();
				}

				// Drops rightViewCover in from getDpAsPixelX(-1000) above; at 800 ms it runs
				// longer than the 500 ms cover slide.
				upAnims = new TranslateAnimation(0, 0, ResourceUtil
						.getDpAsPixelX(-1000), 0);
				treatmentCover.setVisibility(View.VISIBLE);
				upAnims.setDuration(800);
				treatmentCover.startAnimation(leftAnim);
				rightViewCover.setVisibility(View.VISIBLE);
				rightViewCover.startAnimation(upAnims);

			}
		}, 400);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {

				// clothImage1 and clothImage2 belong only to the cloth stage and would otherwise
				// stay on screen after a switch away from cloth.
				clothImage1.setVisibility(View.INVISIBLE);
				clothImage2.setVisibility(View.INVISIBLE);

				// No pivot is given, so the picture grows from its top-left corner, unlike the
				// reveal scales, which grow from the centre.
				scale = new ScaleAnimation(0.00f, 1.00f, 0.00f, 1.00f);
				scale.setDuration(1000);

				rightAnim = new TranslateAnimation(
						ResourceUtil.getDpAsPixelX(1000), 0, 0, 0);
				rightAnim.setDuration(1000);
				// Stops the cover slide if it is still attached, before treatmentCover is hidden
				// below.
				if (leftAnim != null) {

					leftAnim.cancel();
				}

				rightViewCover.setVisibility(View.VISIBLE);
				// rightViewCover stays visible after this step, while treatmentCover gives way to
				// the picture.
				treatmentCover.setVisibility(View.INVISIBLE);
				treatmentImage.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT < 16) {

					ResourceUtil.setBackgroundCompat(treatmentImage, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t2_05_08")));
				} else {

					ResourceUtil.setBackgroundCompat(treatmentImage, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t2_05_08")));
				}

				treatmentImage.startAnimation(scale);
				// The panel is made visible just before its slide starts from getDpAsPixelX(1000)
				// to the right, so it enters from off to the side over 1000 ms.
				rightViewAdvance.setVisibility(View.VISIBLE);
				rightViewAdvance.startAnimation(rightAnim);

			}
		}, 1000);
	}

	/**
	 * Opens the boiling stage on the same 400 ms and 1000 ms schedule as advanceAlternative. The
	 * picture box is getDpAsPixelX(246) wide and getPixelsForDpX(409) high, the picture is
	 * "t2_05_09", and rightViewBoiling is the panel that slides in.
	 */
	public void boilingAlternative() {

		chemical.setClickable(true);
		boiling.setClickable(false);
		// Clears the earlier selection's steps and restarts an unfinished reveal before this stage
		// posts its own steps.
		cancelPendingStages();
		advance.setClickable(true);
		cloth.setClickable(true);

		headingBar.setVisibility(View.VISIBLE);
		headingBar.setAnimation(this.tAnimationDown);
		treatmentImage.setVisibility(View.INVISIBLE);
		android.widget.RelativeLayout.LayoutParams lpImg = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(246), ResourceUtil
						.getPixelsForDpX(409));
		lpImg.addRule(RelativeLayout.CENTER_IN_PARENT);
		treatmentImage.setLayoutParams(lpImg);
		// Highlights tab 4, the boiling icon and label.
		colorText(4);

		rightViewBoiling.setVisibility(View.INVISIBLE);
		rightViewAdvance.setVisibility(View.INVISIBLE);
		rightViewChemical.setVisibility(View.INVISIBLE);
		rightViewCloth.setVisibility(View.INVISIBLE);

		information.setVisibility(View.VISIBLE);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {

				leftAnim = new TranslateAnimation(
						ResourceUtil.getDpAsPixelX(-1000), 0, 0, 0);
				leftAnim.setDuration(500);

				if (rightAnim != null) {
					rightAnim.cancel();
				}

				if (scale != null) {

					scale.cancel();
				}

				upAnims = new TranslateAnimation(0, 0, ResourceUtil
						.getDpAsPixelX(-1000), 0);
				treatmentCover.setVisibility(View.VISIBLE);
				upAnims.setDuration(800);
				treatmentCover.startAnimation(leftAnim);
				rightViewCover.setVisibility(View.VISIBLE);
				rightViewCover.startAnimation(upAnims);

			}
		}, 400);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {

				// The scale has no pivot, so it grows from the top-left; it and rightAnim are
				// stored so a later selection can cancel them.
				scale = new ScaleAnimation(0.00f, 1.00f, 0.00f, 1.00f);
				scale.setDuration(1000);

				rightAnim = new TranslateAnimation(
						ResourceUtil.getDpAsPixelX(1000), 0, 0, 0);
				rightAnim.setDuration(1000);
				if (leftAnim != null) {

					leftAnim.cancel();
				}

				// Hides the cloth-only pictures in case the previous stage was cloth.
				clothImage1.setVisibility(View.INVISIBLE);
				clothImage2.setVisibility(View.INVISIBLE);

				rightViewCover.setVisibility(View.VISIBLE);
				treatmentCover.setVisibility(View.INVISIBLE);
				treatmentImage.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT < 16) {

					ResourceUtil.setBackgroundCompat(treatmentImage, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t2_05_09")));
				} else {

					ResourceUtil.setBackgroundCompat(treatmentImage, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t2_05_09")));
				}
				treatmentImage.startAnimation(scale);
				rightViewBoiling.setVisibility(View.VISIBLE);
				rightViewBoiling.startAnimation(rightAnim);

			}
		}, 1000);

	}

	/**
	 * Opens the chemical stage on the same schedule. The picture box is getDpAsPixelX(271) by
	 * getPixelsForDpX(383), the picture is "t2_05_07", and rightViewChemical slides in.
	 */
	public void chemicalAlternative() {

		chemical.setClickable(false);
		cancelPendingStages();
		boiling.setClickable(true);
		advance.setClickable(true);
		cloth.setClickable(true);

		headingBar.setVisibility(View.VISIBLE);
		headingBar.setAnimation(this.tAnimationDown);
		android.widget.RelativeLayout.LayoutParams lpImg = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(271), ResourceUtil
						.getPixelsForDpX(383));
		lpImg.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The size is applied while the image is still visible from any earlier stage; it is
		// hidden a few lines below, before anything new is drawn in it.
		treatmentImage.setLayoutParams(lpImg);
		colorText(2);

		treatmentImage.setVisibility(View.INVISIBLE);

		rightViewBoiling.setVisibility(View.INVISIBLE);
		rightViewAdvance.setVisibility(View.INVISIBLE);
		rightViewChemical.setVisibility(View.INVISIBLE);
		rightViewCloth.setVisibility(View.INVISIBLE);

		information.setVisibility(View.VISIBLE);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {

				leftAnim = new TranslateAnimation(
						ResourceUtil.getDpAsPixelX(-1000), 0, 0, 0);
				leftAnim.setDuration(500);

				if (rightAnim != null) {
					rightAnim.cancel();
				}

				if (scale != null) {

					scale.cancel();
				}

				upAnims = new TranslateAnimation(0, 0, ResourceUtil
						.getDpAsPixelX(-1000), 0);
				treatmentCover.setVisibility(View.VISIBLE);
				upAnims.setDuration(800);
				treatmentCover.startAnimation(leftAnim);
				rightViewCover.setVisibility(View.VISIBLE);
				rightViewCover.startAnimation(upAnims);

			}
		}, 400);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {

				scale = new ScaleAnimation(0.00f, 1.00f, 0.00f, 1.00f);
				scale.setDuration(1000);

				rightAnim = new TranslateAnimation(
						ResourceUtil.getDpAsPixelX(1000), 0, 0, 0);
				rightAnim.setDuration(1000);
				if (leftAnim != null) {

					leftAnim.cancel();
				}

				// Hides the cloth-only pictures in case the previous stage was cloth.
				clothImage1.setVisibility(View.INVISIBLE);
				clothImage2.setVisibility(View.INVISIBLE);

				rightViewCover.setVisibility(View.VISIBLE);
				treatmentCover.setVisibility(View.INVISIBLE);
				treatmentImage.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT < 16) {

					ResourceUtil.setBackgroundCompat(treatmentImage, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t2_05_07")));
				} else {

					ResourceUtil.setBackgroundCompat(treatmentImage, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t2_05_07")));
				}
				treatmentImage.startAnimation(scale);
				rightViewChemical.setVisibility(View.VISIBLE);
				rightViewChemical.startAnimation(rightAnim);

			}
		}, 1000);
	}

	/**
	 * Opens the cloth stage on the same schedule but sets no size on treatmentImage. At 1000 ms it
	 * hides treatmentImage and instead scales in clothImage1 ("t2_05_05") and clothImage2
	 * ("t2_05_06"), then slides rightViewCloth in.
	 */
	public void clothAlternative() {

		chemical.setClickable(true);
		boiling.setClickable(true);
		advance.setClickable(true);
		cloth.setClickable(false);
		// Clears the earlier selection's steps and restarts an unfinished reveal before this stage
		// posts its own steps.
		cancelPendingStages();

		headingBar.setVisibility(View.VISIBLE);
		headingBar.setAnimation(this.tAnimationDown);
		treatmentImage.setVisibility(View.INVISIBLE);

		colorText(1);

		rightViewBoiling.setVisibility(View.INVISIBLE);
		rightViewAdvance.setVisibility(View.INVISIBLE);
		rightViewChemical.setVisibility(View.INVISIBLE);
		rightViewCloth.setVisibility(View.INVISIBLE);

		information.setVisibility(View.VISIBLE);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {

				leftAnim = new TranslateAnimation(
						ResourceUtil.getDpAsPixelX(-1000), 0, 0, 0);
				leftAnim.setDuration(500);

				if (rightAnim != null) {
					rightAnim.cancel();
				}

				if (scale != null) {

					scale.cancel();
				}

				upAnims = new TranslateAnimation(0, 0, ResourceUtil
						.getDpAsPixelX(-1000), 0);
				treatmentCover.setVisibility(View.VISIBLE);
				upAnims.setDuration(800);
				treatmentCover.startAnimation(leftAnim);
				rightViewCover.setVisibility(View.VISIBLE);
				rightViewCover.startAnimation(upAnims);

			}
		}, 400);

		handlerLeft.postDelayed(new Runnable() {

			@Override
			public void run() {

				scale = new ScaleAnimation(0.00f, 1.00f, 0.00f, 1.00f);
				scale.setDuration(1000);

				rightAnim = new TranslateAnimation(
						ResourceUtil.getDpAsPixelX(1000), 0, 0, 0);
				rightAnim.setDuration(1000);
				if (leftAnim != null) {

					leftAnim.cancel();
				}

				rightViewCover.setVisibility(View.VISIBLE);
				// treatmentImage is kept hidden here because the cloth stage shows its two
				// pictures instead.
				treatmentImage.setVisibility(View.INVISIBLE);
				treatmentCover.setVisibility(View.INVISIBLE);

				clothImage1.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT < 16) {

					ResourceUtil.setBackgroundCompat(clothImage1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_05")));
				} else {

					ResourceUtil.setBackgroundCompat(clothImage1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05_05")));
				}

				clothImage2.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT < 16) {

					ResourceUtil.setBackgroundCompat(clothImage2, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t2_05_06")));
				} else {

					ResourceUtil.setBackgroundCompat(clothImage2, new BitmapDrawable(
							getResources(), ResourceUtil
									.getPngBitmap("t2_05_06")));
				}

				// Both images run the same scale instance, so they grow together and a single
				// cancel stops both.
				clothImage1.startAnimation(scale);
				clothImage2.startAnimation(scale);

				rightViewCloth.setVisibility(View.VISIBLE);
				rightViewCloth.startAnimation(rightAnim);

			}
		}, 1000);
	}

	/**
	 * Tile ids go through upAnimation and only when Active is set. Tab ids call their stage
	 * straight away, so a tab tap neither waits for the narration nor slides middleView up.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.advance:
			if (Active) {

				upAnimation(3);
			}
			break;

		case R.id.advanceClick:

			advanceAlternative();

			break;

		case R.id.cloth:

			if (Active) {

				upAnimation(1);
			}
			break;

		case R.id.clothClick:

			clothAlternative();

			break;

		case R.id.chemical:

			if (Active) {

				upAnimation(2);
			}
			break;

		case R.id.chemicalClick:

			chemicalAlternative();

			break;

		case R.id.boiling:

			if (Active) {

				upAnimation(4);
			}
			break;

		case R.id.boilingClick:

			boilingAlternative();

			break;
		}

	}

	/**
	 * Hands the name to ResourceUtil.playAudio. Playback starts once the player reports it is
	 * prepared, and the player is released when the clip completes.
	 */
	public void playAudio(String audioFileNmae) {

		ResourceUtil.playAudio(audioFileNmae, new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {

				mp.start();
			}
		}, new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {

				mp.release();
				// Tiles become clickable only after the narration has finished.
				Active = true;
			}
		});

	}

	/**
	 * Restarts the narration. Any current player is released and a pending start is removed before
	 * a new one is queued 800 ms out, so two quick calls play only the later clip.
	 */
	public void setAudioHandler(final String audioFileNmae) {

		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);

		audioThread = new Runnable() {

			@Override
			public void run() {

				playAudio(audioFileNmae);

			}
		};
		handler.postDelayed(audioThread, 800);
	}

	/**
	 * Values 1 to 4 map to cloth, chemical, advance and boiling. The default branch returns before
	 * start is set, so an unknown value leaves the next call free. Trace for an accepted tile tap
	 * at 0 ms: middleView slides from 0 to 600 ms, the stage opens at 600 ms, the covers come in
	 * at 1000 ms, and the picture runs from 1600 to 2600 ms.
	 */
	public void upAnimation(int value) {

		switch (value) {

		case 1:
			// Once start is true, tile taps reach this method but do nothing.
			if (!start) {

				middleView.startAnimation(tAnimation);
				// The listener is set just after startAnimation, on the same thread, before the
				// animation's first frame, so onAnimationEnd still reaches it. Each accepted value
				// replaces the listener on the shared tAnimation.
				tAnimation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						// The stage opens only after the slide has finished, so its panels appear
						// once middleView is already up.
						clothAlternative();

					}
				});

			}

			break;

		case 2:
			if (!start) {

				middleView.startAnimation(tAnimation);
				tAnimation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						chemicalAlternative();

					}
				});

			}

			break;

		case 3:
			if (!start) {

				middleView.startAnimation(tAnimation);
				tAnimation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						advanceAlternative();

					}
				});

			}

			break;

		case 4:
			if (!start) {

				middleView.startAnimation(tAnimation);
				tAnimation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						boilingAlternative();
					}
				});

			}

			break;

		default:
			return;

		}
		// Reached only for values 1 to 4, whether or not a slide was started, so start stays true
		// from then on.
		start = true;
	}

}
