/*
 * Runs one interactive quiz screen. An intro grid shows for seven seconds and then fades out while
 * five coloured tiles pop in. Once the narration ends, tapping a tile opens its question: a
 * picture, a curse-or-bless radio pair and three checkboxes. The constructor wires every view and
 * sends all taps to onTouch, which dispatches by view id to helpers for tile taps, radio and
 * checkbox toggles, submit, explanation, back and close. Shared fields carry the state between
 * taps (chosen tile, chosen radio, checked boxes), and doValidation checks that state against the
 * two answer arrays. After validation the submit button turns into an explanation button that
 * plays a timed picture sequence with audio, and back restores the tile grid and clears the
 * checkbox state.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Implements OnTouchListener itself, so every interactive view registers this instance and onTouch
 * switches on the view id. Ids not listed there fall to the default case, which consumes the event
 * and does nothing.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {

	public ImageView backBtnImgView_10;

	/**
	 * relativeLayout1_10 to relativeLayout5_10 are the five tappable question tiles. Their touch
	 * listeners are attached only after the intro narration finishes.
	 */
	public RelativeLayout backBtnLayout_10, relativeLayout1_10,
			relativeLayout2_10, relativeLayout3_10, relativeLayout4_10,
			relativeLayout5_10, not_applicable_layout10_10;
	/**
	 * Holds the five question tiles. doAction fades it to alpha 0, and back restores it by
	 * clearing that animation.
	 */
	public RelativeLayout gridContainerReLayout_10;
	public RelativeLayout main_container10_10;
	/**
	 * Question panel. doAction fades it in, and back sets it GONE.
	 */
	public RelativeLayout question_container10_10;
	public RelativeLayout left_layout_10, explanation_button_layout10_10,
			right_upper_layout10_10, right_lower_layout10_10,
			submit_button_layout10_10;

	/**
	 * Faded to alpha 0 by doExplanation. Close and back restore it by clearing its animation.
	 */
	public RelativeLayout conatiner_layout10_10;

	public RelativeLayout option1_layout10_10;
	public RelativeLayout option2_layout10_10;
	public RelativeLayout option3_layout10_10;
	public RelativeLayout curse_upper_layout_10;
	public RelativeLayout bless_upper_layout_10;

	public TextView grid_tap_text_10;
	public TextView option1_10;
	public TextView option2_10;
	public TextView option3_10;
	public TextView curse_text_10;
	public TextView bless_text_10;
	public TextView headerQuestText_10;
	/**
	 * Shares submit_button_layout10_10 with explanation_button_10. Whichever text is VISIBLE
	 * decides what a tap on that layout does.
	 */
	public TextView submit_button_10;
	public TextView explanation_button_10;

	/**
	 * Decoded once in the constructor and reused. leftBitmapN is the picture shown for tile N. In
	 * doValidation, rightBitmap marks the correct choice and wrongBitmap marks the others.
	 */
	public Bitmap leftBitmap1, leftBitmap2, leftBitmap3, leftBitmap4,
			leftBitmap5, rightBitmap, wrongBitmap;

	public ImageView left_img_10, option1_imgg_10, option2_img_10, option3_img_10,
			bless_img_10, curse_img_10, close_img_10,
			explanation_img1_10, explanation_img2_10, explanation_img3_10,
			explanation_img4_10;
	/**
	 * Correct radio choice per tile, indexed by currentOptionSelected - 1. 1 means curse and 2
	 * means bless, the same values onTouch writes into radioButtonChecked. Tile 1 expects curse
	 * and tiles 2 to 5 expect bless.
	 */
	public int[] radioBtnArray = { 1, 2, 2, 2, 2 };
	/**
	 * Correct checkbox per tile as a 1-based option number, with the same indexing. For example,
	 * tile 5 maps to 3, so only option 3 is marked right.
	 */
	public int[] checkBoxArray = { 1, 1, 1, 2, 3 };
	/**
	 * Last radio touched: 0 before any, 1 for curse, 2 for bless. It is written on every touch
	 * event, not only on release, and back does not reset it.
	 */
	public int radioButtonChecked = 0;

	/**
	 * True once a radio has been released for the current question. doAction clears it for each
	 * new tile. While it is false, touching a radio slides the checkbox panel in.
	 */
	public boolean isRadioButtonSelected;
	/**
	 * Running count of checked boxes, kept in step with currentCheckBoxArray by doCheckedOption.
	 * The success audio needs it to equal exactly 1.
	 */
	public int noOfCheckBoxSelected = 0;

	/**
	 * One 0/1 flag per checkbox in option order, toggled on release. Back sets all three to 0.
	 */
	public int currentCheckBoxArray[] = { 0, 0, 0 };
	/**
	 * Tile 1 to 5 of the open question, written by onTouch on every event on a tile. Validation
	 * and explanation read it and subtract 1 to index the answer arrays.
	 */
	public int currentOptionSelected;

	public CustomView(final Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g08_s02_l12_t02_sc10, null);
		addView(layout);

		main_container10_10 = (RelativeLayout) layout
				.findViewById(R.id.main_container10_10);
		main_container10_10.setBackgroundColor(Color.parseColor("#DEDFCF"));

		// The intro grid is shown first. The delayed runnable at the end of the constructor fades
		// it out after 7000 ms.
		final RelativeLayout grid1ContainerReLayout = (RelativeLayout) layout
				.findViewById(R.id.grid1_container_10);
		grid1ContainerReLayout.setVisibility(View.VISIBLE);

		/* grid lines begin */
		ImageView gridlayoutLeft = (ImageView) layout
				.findViewById(R.id.grid1_item_image1_10);
		String gridImgPathLeft = "t2_09_01";
		// Each setImageAndFindView call gets the view returned by the previous call together with
		// the next image name. The chain therefore walks down the intro grid one id at a time, and
		// names and ids must stay paired in this order.
		gridlayoutLeft = (ImageView) ViewHelper.setImageAndFindView(
				gridImgPathLeft, gridlayoutLeft, layout,
				R.id.grid1_item_image2_10);

		gridImgPathLeft = "t2_09_02";
		gridlayoutLeft = (ImageView) ViewHelper.setImageAndFindView(
				gridImgPathLeft, gridlayoutLeft, layout,
				R.id.grid1_item_image3_10);

		gridImgPathLeft = "t2_09_03";
		gridlayoutLeft = (ImageView) ViewHelper.setImageAndFindView(
				gridImgPathLeft, gridlayoutLeft, layout,
				R.id.grid1_item_image4_10);

		gridImgPathLeft = "t2_09_04";
		gridlayoutLeft = (ImageView) ViewHelper.setImageAndFindView(
				gridImgPathLeft, gridlayoutLeft, layout,
				R.id.grid1_item_image5_10);

		gridImgPathLeft = "t2_09_05";
		// The last step of the chain returns the first intro tile container, which the gradient
		// and colour steps below need.
		RelativeLayout gridItem1Layout = (RelativeLayout) ViewHelper.setImageAndFindView(
				gridImgPathLeft, gridlayoutLeft, layout,
				R.id.grid1_item_container1_10);

		// Child 1 of each tile container gets the dark bottom gradient, so each container must
		// have at least two children in the inflated layout.
		fillCustomGradient(gridItem1Layout.getChildAt(1));

		/* grid lines end */

		/* grid 2 */
		RelativeLayout gridItem2Layout = (RelativeLayout) layout
				.findViewById(R.id.grid1_item_container2_10);

		fillCustomGradient(gridItem2Layout.getChildAt(1));

		/* grid 3 */
		RelativeLayout gridItem3Layout = (RelativeLayout) layout
				.findViewById(R.id.grid1_item_container3_10);

		fillCustomGradient(gridItem3Layout.getChildAt(1));

		/* grid 4 */
		RelativeLayout gridItem4Layout = (RelativeLayout) layout
				.findViewById(R.id.grid1_item_container4_10);

		fillCustomGradient(gridItem4Layout.getChildAt(1));

		/* grid 5 */
		RelativeLayout gridItem5Layout = (RelativeLayout) layout
				.findViewById(R.id.grid1_item_container5_10);

		fillCustomGradient(gridItem5Layout.getChildAt(1));

		// Intro tile colours. The live tiles further down get the same five colours in the same
		// order.
		gridItem1Layout.setBackgroundColor(Color.parseColor("#8D708E"));
		gridItem2Layout.setBackgroundColor(Color.parseColor("#387E74"));
		gridItem3Layout.setBackgroundColor(Color.parseColor("#A9A7D8"));
		gridItem4Layout.setBackgroundColor(Color.parseColor("#C7625C"));
		gridItem5Layout.setBackgroundColor(Color.parseColor("#C5A33A"));

		/* grid images begin */
		String img_path_grid = "t2_10_01";
		ImageView grid_image = (ImageView) layout
				.findViewById(R.id.grid_item_image1_10);
		grid_image = (ImageView) ViewHelper.setImageAndFindView(img_path_grid,
				grid_image, layout, R.id.grid_item_image2_10);

		img_path_grid = "t2_10_02";
		grid_image = (ImageView) ViewHelper.setImageAndFindView(img_path_grid,
				grid_image, layout, R.id.grid_item_image3_10);

		img_path_grid = "t2_10_03";
		grid_image = (ImageView) ViewHelper.setImageAndFindView(img_path_grid,
				grid_image, layout, R.id.grid_item_image4_10);

		img_path_grid = "t2_10_04";
		grid_image = (ImageView) ViewHelper.setImageAndFindView(img_path_grid,
				grid_image, layout, R.id.grid_item_image5_10);

		img_path_grid = "t2_10_05";
		// The image chain ends on the first option's TextView, which is kept as option1_10.
		option1_10 = (TextView) ViewHelper.setImageAndFindView(img_path_grid,
				grid_image, layout, R.id.option1_10);

		/* grid images end */

		/* grid text begin */
		option2_10 = (TextView) layout.findViewById(R.id.option2_10);
		option3_10 = (TextView) layout.findViewById(R.id.option3_10);
		curse_text_10 = (TextView) layout.findViewById(R.id.curse_text_10);
		bless_text_10 = (TextView) layout.findViewById(R.id.bless_text_10);
		/* grid text end */

		/* left grid images start */

		leftBitmap1 = ResourceUtil.getPngBitmap("t2_10_06");
		leftBitmap2 = ResourceUtil.getPngBitmap("t2_10_07");
		leftBitmap3 = ResourceUtil.getPngBitmap("t2_10_08");
		leftBitmap4 = ResourceUtil.getPngBitmap("t2_10_09");
		leftBitmap5 = ResourceUtil.getPngBitmap("t2_10_10");
		left_img_10 = (ImageView) layout.findViewById(R.id.left_img_10);
		/* left grid images end */
		rightBitmap = ResourceUtil.getPngBitmap("t2_09_28");
		wrongBitmap = ResourceUtil.getPngBitmap("t2_09_27");

		curse_img_10 = (ImageView) layout.findViewById(R.id.curse_img_10);
		curse_img_10.setImageBitmap(wrongBitmap);

		bless_img_10 = (ImageView) layout.findViewById(R.id.bless_img_10);
		bless_img_10.setImageBitmap(rightBitmap);

		option1_imgg_10 = (ImageView) layout.findViewById(R.id.option1_imgg_10);
		option1_imgg_10.setImageBitmap(wrongBitmap);

		option2_img_10 = (ImageView) layout.findViewById(R.id.option2_img_10);
		option2_img_10.setImageBitmap(rightBitmap);

		option3_img_10 = (ImageView) layout.findViewById(R.id.option3_img_10);
		option3_img_10.setImageBitmap(wrongBitmap);

		// The live question tiles get the same gradient treatment as the intro tiles, again on
		// child 1.
		relativeLayout1_10 = (RelativeLayout) layout
				.findViewById(R.id.grid_item_container1_10);

		fillCustomGradient(relativeLayout1_10.getChildAt(1));

		relativeLayout2_10 = (RelativeLayout) layout
				.findViewById(R.id.grid_item_container2_10);

		fillCustomGradient(relativeLayout2_10.getChildAt(1));

		relativeLayout3_10 = (RelativeLayout) layout
				.findViewById(R.id.grid_item_container3_10);

		fillCustomGradient(relativeLayout3_10.getChildAt(1));

		relativeLayout4_10 = (RelativeLayout) layout
				.findViewById(R.id.grid_item_container4_10);

		fillCustomGradient(relativeLayout4_10.getChildAt(1));

		relativeLayout5_10 = (RelativeLayout) layout
				.findViewById(R.id.grid_item_container5_10);

		fillCustomGradient(relativeLayout5_10.getChildAt(1));

		relativeLayout1_10.setBackgroundColor(Color.parseColor("#8D708E"));
		relativeLayout2_10.setBackgroundColor(Color.parseColor("#387E74"));
		relativeLayout3_10.setBackgroundColor(Color.parseColor("#A9A7D8"));
		relativeLayout4_10.setBackgroundColor(Color.parseColor("#C7625C"));
		relativeLayout5_10.setBackgroundColor(Color.parseColor("#C5A33A"));

		grid_tap_text_10 = (TextView) layout.findViewById(R.id.grid_tap_text_10);

		gridContainerReLayout_10 = (RelativeLayout) layout
				.findViewById(R.id.grid_container10_10);
		// The question grid starts invisible. startGridAnimation reveals it after the intro.
		gridContainerReLayout_10.setVisibility(View.INVISIBLE);

		question_container10_10 = (RelativeLayout) layout
				.findViewById(R.id.question_container10_10);

		conatiner_layout10_10 = (RelativeLayout) layout
				.findViewById(R.id.conatiner_layout10_10);
		not_applicable_layout10_10 = (RelativeLayout) layout
				.findViewById(R.id.not_applicable_layout10_10);
		not_applicable_layout10_10.setVisibility(View.INVISIBLE);

		ImageView text_img = (ImageView) not_applicable_layout10_10
				.getChildAt(0);
		text_img.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_29"));
		not_applicable_layout10_10.setVisibility(View.INVISIBLE);

		backBtnLayout_10 = (RelativeLayout) layout
				.findViewById(R.id.back_button_layout_10);
		backBtnImgView_10 = (ImageView) layout
				.findViewById(R.id.back_button_img_10);
		backBtnImgView_10.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_09_25"));
		// Back, submit, radios, checkboxes and close get listeners now. The five tiles get theirs
		// only in the audio completion callback.
		backBtnLayout_10.setOnTouchListener(this);

		left_layout_10 = (RelativeLayout) layout
				.findViewById(R.id.left_layout_10);
		right_upper_layout10_10 = (RelativeLayout) layout
				.findViewById(R.id.right_upper_layout10_10);
		right_lower_layout10_10 = (RelativeLayout) layout
				.findViewById(R.id.right_lower_layout10_10);
		submit_button_layout10_10 = (RelativeLayout) layout
				.findViewById(R.id.submit_button_layout10_10);
		submit_button_layout10_10.setOnTouchListener(this);
		explanation_button_layout10_10 = (RelativeLayout) layout
				.findViewById(R.id.explanation_button_layout10_10);
		// The explanation panel stays hidden until doExplanation fades it in.
		explanation_button_layout10_10.setVisibility(View.INVISIBLE);

		curse_upper_layout_10 = (RelativeLayout) layout
				.findViewById(R.id.curse_upper_layout_10);
		curse_upper_layout_10.setOnTouchListener(this);
		bless_upper_layout_10 = (RelativeLayout) layout
				.findViewById(R.id.bless_upper_layout_10);
		bless_upper_layout_10.setOnTouchListener(this);

		headerQuestText_10 = (TextView) layout.findViewById(R.id.header_text_10);

		submit_button_10 = (TextView) layout.findViewById(R.id.submit_button_10);
		submit_button_10.setOnTouchListener(this);
		explanation_button_10 = (TextView) layout
				.findViewById(R.id.explanation_button_10);
		explanation_button_10.setOnTouchListener(this);

		option1_layout10_10 = (RelativeLayout) layout
				.findViewById(R.id.option1_layout10_10);
		option1_layout10_10.setOnTouchListener(this);
		option2_layout10_10 = (RelativeLayout) layout
				.findViewById(R.id.option2_layout10_10);
		option2_layout10_10.setOnTouchListener(this);
		option3_layout10_10 = (RelativeLayout) layout
				.findViewById(R.id.option3_layout10_10);
		option3_layout10_10.setOnTouchListener(this);

		close_img_10 = (ImageView) layout.findViewById(R.id.close_img_10);
		close_img_10.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_30"));
		close_img_10.setOnTouchListener(this);

		explanation_img1_10 = (ImageView) layout
				.findViewById(R.id.explanation_img1_10);
		explanation_img2_10 = (ImageView) layout
				.findViewById(R.id.explanation_img2_10);
		explanation_img3_10 = (ImageView) layout
				.findViewById(R.id.explanation_img3_10);
		explanation_img4_10 = (ImageView) layout
				.findViewById(R.id.explanation_img4_10);

		option1_layout10_10.setBackgroundColor(Color.parseColor("#FFFFFF"));
		option2_layout10_10.setBackgroundColor(Color.parseColor("#FFFFFF"));
		option3_layout10_10.setBackgroundColor(Color.parseColor("#FFFFFF"));
		curse_upper_layout_10.setBackgroundColor(Color.parseColor("#FFFFFF"));
		bless_upper_layout_10.setBackgroundColor(Color.parseColor("#FFFFFF"));

		ResourceUtil.forceGcAndNotify();

		// Tiles cannot be tapped until the screen's narration finishes. The completion callback
		// then attaches this listener to all five.
		ResourceUtil.playAudio("cbse_g08_s02_l12_t02_sc10",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						relativeLayout1_10.setOnTouchListener(CustomView.this);

						relativeLayout2_10.setOnTouchListener(CustomView.this);
						relativeLayout3_10.setOnTouchListener(CustomView.this);
						relativeLayout4_10.setOnTouchListener(CustomView.this);
						relativeLayout5_10.setOnTouchListener(CustomView.this);
					}
				});

		/* free up resource on screen destroy start */
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				ResourceUtil.releaseMediaPlayer();
				main_container10_10.clearAnimation();
				disposeAll();
			}
		});
		/* free up resource on screen destroy end */

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				// After 7000 ms the intro grid fades to alpha 0 over 400 ms and the question tiles
				// are scheduled. The first tile starts 600 ms in, after the fade has ended.
				fadeOut(grid1ContainerReLayout, 1, 0, 400, 0);
				startGridAnimation();
			}
		}, 7000);

	}

	/**
	 * on tap of a grid item show its question
	 */
	private void doAction(View v, MotionEvent event,
			RelativeLayout gridContainerReLayout1, Bitmap leftImg1,
			String headerText) {
		// ACTION_DOWN only gives press feedback and clears both radio highlights. The question
		// opens on ACTION_UP.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.parseColor("#3BB9FF"));
			curse_upper_layout_10.setBackgroundColor(Color
					.parseColor("#FFFFFF"));
			bless_upper_layout_10.setBackgroundColor(Color
					.parseColor("#FFFFFF"));
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ResourceUtil.playSfxSound();
			v.setBackgroundColor(Color.parseColor("#ffffff"));
			right_lower_layout10_10.clearAnimation();
			// The checkbox panel stays hidden until a radio is touched.
			right_lower_layout10_10.setVisibility(View.GONE);
			option1_10.setTextColor(Color.parseColor("#90000000"));
			option2_10.setTextColor(Color.parseColor("#90000000"));
			option3_10.setTextColor(Color.parseColor("#90000000"));
			curse_text_10.setTextColor(Color.parseColor("#90000000"));
			bless_text_10.setTextColor(Color.parseColor("#90000000"));

			// Each new question starts with no radio released, so the first radio touch slides the
			// checkbox panel in again (see toggleRadioBtn).
			isRadioButtonSelected = false;

			// fadeIn with alpha 1 to 0 actually fades the grid out. The view is set VISIBLE, but
			// fillAfter holds it at alpha 0, so disableEnable below is what stops the transparent
			// tiles from reacting.
			fadeIn(gridContainerReLayout_10, 1, 0, 500, 0);
			// The question fades in from 200 ms to 500 ms, overlapping the grid's 500 ms fade-out.
			fadeIn(question_container10_10, 0, 1, 300, 200);
			disableEnable(gridContainerReLayout_10, false);

			headerQuestText_10.setText(headerText);
			left_img_10.setImageBitmap(leftImg1);

			// Both halves slide horizontally to their layout positions over 600 ms: the left half
			// from 432 dp to the left, the right half from 1432 dp to the right.
			translate(left_layout_10, -432, 0, 0, 0, 0, 600, false);
			translate(right_upper_layout10_10, 1432, 0, 0, 0, 0, 600, false);
		}

	}

	/**
	 * custom linear gradient
	 * 
	 * @param v view
	 */
	private void fillCustomGradient(View v) {
		// The shader is built inside the factory because the factory runs when the drawable is
		// sized, and by then v has been laid out. The gradient runs top to bottom over v's height,
		// from fully transparent to translucent black, and CLAMP holds the end colours beyond it.
		ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {
			@Override
			public Shader resize(int width, int height) {

				LinearGradient lg = new LinearGradient(0, 0, 0, v.getHeight(),
						new int[] { Color.parseColor("#00000000"),
								Color.parseColor("#90000000") }, new float[] {
								0, 1 }, Shader.TileMode.CLAMP);

				return lg;

			}
		};
		// Becomes the single layer of a LayerDrawable set as v's background, replacing whatever
		// background v had.
		PaintDrawable pd = new PaintDrawable();
		pd.setShape(new RectShape());
		pd.setShaderFactory(sf);	
		Drawable[] drawables={pd};
		LayerDrawable layerDrawable = new LayerDrawable(drawables);
		v.setBackground(layerDrawable);
	}

	/**
	 * linear gradient
	 * 
	 * @param v view
	 */
	private void setGradiant(View v) {

		// The size is read now rather than in a shader factory. The black-to-red ramp therefore
		// spans whatever height the view has at call time, and REPEAT tiles it beyond that.
		int height = v.getHeight();
		int width = v.getWidth();

		ShapeDrawable shape = new ShapeDrawable(new RectShape());
		shape.getPaint().setShader(
				new LinearGradient(0, 0, 0, height, Color.parseColor("#000000"),
						Color.parseColor("#CD5C5C"), Shader.TileMode.REPEAT));

		v.setBackground(shape);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View,
	 * android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, final MotionEvent event) {

		// Each case handles its own event actions. Back and close break out only on ACTION_UP and
		// reach the shared background reset below; every other path returns true, so all events
		// are consumed.
		switch (v.getId()) {

		/* back action */
		case R.id.back_button_layout_10:

			// disposeAll and the white resets run for every event reaching this case, before the
			// action is checked.
			disposeAll();
			option1_layout10_10.setBackgroundColor(Color.parseColor("#FFFFFF"));
			option2_layout10_10.setBackgroundColor(Color.parseColor("#FFFFFF"));
			option3_layout10_10.setBackgroundColor(Color.parseColor("#FFFFFF"));
			curse_upper_layout_10.setBackgroundColor(Color
					.parseColor("#FFFFFF"));
			bless_upper_layout_10.setBackgroundColor(Color
					.parseColor("#FFFFFF"));

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundColor(Color.parseColor("#3BB9FF"));
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Release resets the question: the checkbox count and flags go to 0, the inputs
				// are re-enabled, markers and submit are hidden, and clearing the animations drops
				// the filled-after alpha 0 so the grid shows fully again.
				noOfCheckBoxSelected = 0;
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playSfxSound();
				activateCheckBoxRadioBtn();
				submit_button_layout10_10.clearAnimation();
				submit_button_10.setVisibility(View.VISIBLE);
				explanation_button_10.setVisibility(View.GONE);
				option1_imgg_10.setVisibility(View.GONE);
				option2_img_10.setVisibility(View.GONE);
				option3_img_10.setVisibility(View.GONE);
				curse_img_10.setVisibility(View.GONE);
				bless_img_10.setVisibility(View.GONE);
				submit_button_layout10_10.setVisibility(View.GONE);
				submit_button_layout10_10.clearAnimation();
				question_container10_10.clearAnimation();
				gridContainerReLayout_10.clearAnimation();

				question_container10_10.setVisibility(View.GONE);
				gridContainerReLayout_10.setVisibility(View.VISIBLE);

				// Re-enables the tiles that doAction disabled, so they receive onTouch again.
				disableEnable(gridContainerReLayout_10, true);

				explanation_img1_10.setVisibility(View.INVISIBLE);
				explanation_img2_10.setVisibility(View.INVISIBLE);
				explanation_img3_10.setVisibility(View.INVISIBLE);
				explanation_img4_10.setVisibility(View.INVISIBLE);

				conatiner_layout10_10.clearAnimation();
				explanation_button_layout10_10.clearAnimation();
				explanation_button_layout10_10.setVisibility(View.GONE);

				currentCheckBoxArray[0] = 0;
				currentCheckBoxArray[1] = 0;
				currentCheckBoxArray[2] = 0;

				v.setBackgroundColor(Color.parseColor("#27AE60"));

				break;
			} else {

				return true;
			}
			/* flip grid layout */
		case R.id.grid_item_container1_10:
			// currentOptionSelected is written after doAction on every event, so it already holds
			// its value on ACTION_DOWN, before the release that opens the question.
			doAction(v, event, gridContainerReLayout_10, leftBitmap1,
					"Grooves on shoes");
			currentOptionSelected = 1;
			return true;

		case R.id.grid_item_container2_10:
			doAction(v, event, gridContainerReLayout_10, leftBitmap2,
					"Gymnasts applying powder");
			currentOptionSelected = 2;
			return true;
		case R.id.grid_item_container3_10:
			doAction(v, event, gridContainerReLayout_10, leftBitmap3,
					"Oil on gears and hinges");
			currentOptionSelected = 3;
			return true;
		case R.id.grid_item_container4_10:
			doAction(v, event, gridContainerReLayout_10, leftBitmap4,
					"Ball bearings on moving parts");
			currentOptionSelected = 4;
			return true;
		case R.id.grid_item_container5_10:
			doAction(v, event, gridContainerReLayout_10, leftBitmap5,
					"Smoothening the shape of a car");
			currentOptionSelected = 5;
			return true;

		/* radio button code for action */
		case R.id.curse_upper_layout_10:
			// The radio value is stored before toggleRadioBtn runs, because that method reads it
			// to decide which other radio to clear.
			radioButtonChecked = 1;
			toggleRadioBtn(v, event);
			return true;

		case R.id.bless_upper_layout_10:
			radioButtonChecked = 2;
			toggleRadioBtn(v, event);
			return true;

		/* checkbox code for action */
		case R.id.option1_layout10_10:
			// The index is the checkbox's 0-based slot in currentCheckBoxArray.
			doCheckedOption(v, event, 0);
			return true;
		case R.id.option2_layout10_10:
			doCheckedOption(v, event, 1);
			return true;
		case R.id.option3_layout10_10:
			doCheckedOption(v, event, 2);
			return true;

		case R.id.submit_button_layout10_10:
			// Inputs are disabled on any event here. A disabled view no longer gets its touch
			// listener called, so answers stay locked until back re-enables them.
			deActivateCheckBoxRadioBtn();
			// The same layout acts as submit first and as explanation second. Which one runs
			// depends on which text the translate end listener has left visible.
			if (submit_button_10.getVisibility() == View.VISIBLE) {
				doValidation(v, event);
			} else if (explanation_button_10.getVisibility() == View.VISIBLE) {
				doExplanation(v, event);
			}

			return true;

		case R.id.close_img_10:
			// The pressed image is swapped in on ACTION_DOWN and the normal image is restored on
			// release.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				close_img_10.setImageBitmap(ResourceUtil
						.getPngBitmap("t2_09_31"));
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// On release, clearing the container's animation drops the alpha 0 set by
				// doExplanation, so the validated question reappears while the explanation images
				// are hidden.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playSfxSound();

				conatiner_layout10_10.clearAnimation();
				explanation_button_layout10_10.clearAnimation();
				explanation_button_layout10_10.setVisibility(View.GONE);
				explanation_img1_10.setVisibility(View.INVISIBLE);
				explanation_img2_10.setVisibility(View.INVISIBLE);
				explanation_img3_10.setVisibility(View.INVISIBLE);
				explanation_img4_10.setVisibility(View.INVISIBLE);
				close_img_10.setImageBitmap(ResourceUtil
						.getPngBitmap("t2_09_30"));
				break;
			} else {
				return true;
			}
		default:
			return true;
		}
		// Reached only from the back and close releases. It restores the light background that
		// doExplanation darkened.
		main_container10_10.setBackgroundColor(Color.parseColor("#DEDFCF"));
		return true;
	}

	private void toggleRadioBtn(View v, MotionEvent event) {
		// Press feedback on ACTION_DOWN. On release, the touched radio is highlighted and, if one
		// was already selected, the other is cleared.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.parseColor("#95D5F8"));
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ResourceUtil.playSfxSound();
			v.setBackgroundColor(Color.parseColor("#76BCFF"));

			// For example, with curse already released, touching bless sets radioButtonChecked to
			// 2 and this branch whitens curse. The very first release only sets the flag, since
			// there is no other radio to clear.
			if (isRadioButtonSelected && radioButtonChecked == 1) {
				bless_upper_layout_10.setBackgroundColor(Color
						.parseColor("#FFFFFF"));

			} else if (isRadioButtonSelected && radioButtonChecked == 2) {
				curse_upper_layout_10.setBackgroundColor(Color
						.parseColor("#FFFFFF"));

			} else {
				isRadioButtonSelected = true;
			}
		}

		// Runs for every event. Before the first release the flag is still false, so a press
		// slides the checkbox panel in from 1432 dp to the right; after that, touches leave the
		// panel in place.
		if (!isRadioButtonSelected) {
			translate(right_lower_layout10_10, 1432, 0, 0, 0, 0, 600, false);
		}
	}

	/**
	 * highlight selected checkbox and set submit button visibility
	 * 
	 * @param v
	 * @param event
	 * @param index
	 */
	private void doCheckedOption(View v, MotionEvent event, int index) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.parseColor("#3BB9FF"));
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ResourceUtil.playSfxSound();
			// Toggles the box. Tapping option 2 twice moves the array from {0,0,0} to {0,1,0} with
			// count 1, then back to {0,0,0} with count 0, and displaySubmit hides submit again.
			if (currentCheckBoxArray[index] == 0) {
				currentCheckBoxArray[index] = 1;
				v.setBackgroundColor(Color.parseColor("#76BCFF"));
				noOfCheckBoxSelected++;
			} else {
				currentCheckBoxArray[index] = 0;
				v.setBackgroundColor(Color.parseColor("#FFFFFF"));
				noOfCheckBoxSelected--;
			}

			displaySubmit();
		}

	}

	/**
	 * switch to explanation screen
	 * 
	 * @param v
	 * @param event
	 */
	private void doExplanation(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.parseColor("#3BB9FF"));
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ResourceUtil.playSfxSound();

			v.setBackgroundColor(Color.parseColor("#6A2E9F"));
			// Same fade trick as in doAction: the question container goes to alpha 0 over 400 ms
			// while the explanation panel fades in between 300 ms and 400 ms.
			fadeIn(conatiner_layout10_10, 1, 0, 400, 0);
			fadeIn(explanation_button_layout10_10, 0, 1, 100, 300);
			main_container10_10.setBackgroundColor(Color.parseColor("#6F6E69"));
			explanation_button_layout10_10.setBackgroundColor(Color
					.parseColor("#FFFFFF"));

			/* change screen according to option */
			String audioName;
			// Each tile has its own images, delays in ms and audio. Only tile 1 passes a fourth
			// image and the fourth step, shown at 100, 8100, 14200 and 15500 ms. The final else
			// also catches any value other than 1 to 4.
			if (currentOptionSelected == 1) {
				doAnimationOfExplanation(
						ResourceUtil.getPngBitmap("t2_10_21"),
						ResourceUtil.getPngBitmap("t2_10_22"),
						ResourceUtil.getPngBitmap("t2_10_11"),
						ResourceUtil.getPngBitmap("t2_10_12"), 100, 8100, 14200,
						15500, true);
				audioName = "cbse_g08_s02_l12_t02_sc10_a";
			} else if (currentOptionSelected == 2) {
				doAnimationOfExplanation(ResourceUtil.getPngBitmap("t2_10_13"),
						ResourceUtil.getPngBitmap("t2_10_20"), null, null, 100, 23000,
						2600, 8000, false);
				audioName = "cbse_g08_s02_l12_t02_sc10_b";
			} else if (currentOptionSelected == 3) {
				doAnimationOfExplanation(
						ResourceUtil.getPngBitmap("t2_10_14"),
						ResourceUtil.getPngBitmap("t2_10_15"), null, null, 100, 14000,
						5000, 0, false);
				audioName = "cbse_g08_s02_l12_t02_sc10_c";
			} else if (currentOptionSelected == 4) {
				doAnimationOfExplanation(ResourceUtil.getPngBitmap("t2_10_17"),
						ResourceUtil.getPngBitmap("t2_10_16"), null, null, 100, 12500,
						3000, 0, false);
				audioName = "cbse_g08_s02_l12_t02_sc10_d";
			} else {
				doAnimationOfExplanation(ResourceUtil.getPngBitmap("t2_10_18"),
						ResourceUtil.getPngBitmap("t2_10_19"), null, null, 100, 21000,
						4000, 0, false);
				audioName = "cbse_g08_s02_l12_t02_sc10_e";
			}
			// The narration and the image timers both start from this moment.
			ResourceUtil.playAudio(audioName);
		}
	}

	private void doAnimationOfExplanation(final Bitmap bitmap1,
			final Bitmap bitmap2, final Bitmap bitmap3, final Bitmap bitmap4,
			int firstImgStartDelay, int secondImgStartDelay, int thirdImgDelay,
			int fourthImgDelay, boolean isBlinkReq) {

		// Each step shows its image and hides only the lower-numbered ones, so the sequence reads
		// correctly only when delays grow with the step number. A null bitmap turns its step into
		// a no-op, as with the third step for tiles 2 to 5.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				if (bitmap1 != null) {
					explanation_img1_10.setImageBitmap(bitmap1);
					explanation_img1_10.setVisibility(View.VISIBLE);
				}
			}
		}, firstImgStartDelay);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				if (bitmap2 != null) {
					explanation_img2_10.setImageBitmap(bitmap2);
					explanation_img1_10.setVisibility(View.INVISIBLE);
					explanation_img2_10.setVisibility(View.VISIBLE);
				}
			}
		}, secondImgStartDelay);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				if (bitmap3 != null) {
					explanation_img3_10.setImageBitmap(bitmap3);
					explanation_img1_10.setVisibility(View.INVISIBLE);
					explanation_img2_10.setVisibility(View.INVISIBLE);
					explanation_img3_10.setVisibility(View.VISIBLE);
				}
			}
		}, thirdImgDelay);

		// The fourth step has no null check, so isBlinkReq may be true only when bitmap4 is
		// supplied.
		if (isBlinkReq) {
			postThreadDelayed(new Runnable() {

				@Override
				public void run() {
					explanation_img4_10.setImageBitmap(bitmap4);
					explanation_img1_10.setVisibility(View.INVISIBLE);
					explanation_img2_10.setVisibility(View.INVISIBLE);
					explanation_img3_10.setVisibility(View.INVISIBLE);
					explanation_img4_10.setVisibility(View.VISIBLE);
				}
			}, fourthImgDelay);
		}
	}

	/**
	 * method to display selected checkbox as valid or not
	 * 
	 * @param v
	 * @param event
	 */
	private void doValidation(final View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.parseColor("#3BB9FF"));
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ResourceUtil.playSfxSound();

			v.setBackgroundColor(Color.parseColor("#6A2E9F"));

			// Both branches colour the pair the same way from the tile's answer: the correct radio
			// turns green with rightBitmap and the other red with wrongBitmap. The branch only
			// decides which marker is shown, the one the user chose. Any value other than 1,
			// including 0, takes the bless branch.
			if (radioButtonChecked == 1) {

				if (radioBtnArray[currentOptionSelected - 1] == 2) {
					bless_img_10.setImageBitmap(rightBitmap);
					curse_img_10.setImageBitmap(wrongBitmap);

					bless_upper_layout_10.setBackgroundColor(Color
							.parseColor("#27AE60"));
					curse_upper_layout_10.setBackgroundColor(Color
							.parseColor("#E74C3C"));

					curse_img_10.setVisibility(View.VISIBLE);
				} else {

					curse_img_10.setImageBitmap(rightBitmap);
					bless_img_10.setImageBitmap(wrongBitmap);

					curse_upper_layout_10.setBackgroundColor(Color
							.parseColor("#27AE60"));
					bless_upper_layout_10.setBackgroundColor(Color
							.parseColor("#E74C3C"));

					curse_img_10.setVisibility(View.VISIBLE);
				}

			} else {
				if (radioBtnArray[currentOptionSelected - 1] == 2) {
					bless_img_10.setImageBitmap(rightBitmap);
					curse_img_10.setImageBitmap(wrongBitmap);

					bless_upper_layout_10.setBackgroundColor(Color
							.parseColor("#27AE60"));
					curse_upper_layout_10.setBackgroundColor(Color
							.parseColor("#E74C3C"));

					bless_img_10.setVisibility(View.VISIBLE);
				} else {
					bless_img_10.setImageBitmap(wrongBitmap);
					curse_img_10.setImageBitmap(rightBitmap);

					curse_upper_layout_10.setBackgroundColor(Color
							.parseColor("#27AE60"));
					bless_upper_layout_10.setBackgroundColor(Color
							.parseColor("#E74C3C"));

					bless_img_10.setVisibility(View.VISIBLE);
				}
			}
			// 1-based correct checkbox for the tile. For example, tile 4 gives checkBoxArray[3] =
			// 2, so option 2 turns green and options 1 and 3 turn red.
			int checkedCheckboxIndex = checkBoxArray[currentOptionSelected - 1];
			if (checkedCheckboxIndex == 1) {
				option1_imgg_10.setImageBitmap(rightBitmap);
				option2_img_10.setImageBitmap(wrongBitmap);
				option3_img_10.setImageBitmap(wrongBitmap);

				option1_layout10_10
						.setBackgroundColor(Color.parseColor("#27AE60"));
				option2_layout10_10
						.setBackgroundColor(Color.parseColor("#E74C3C"));
				option3_layout10_10
						.setBackgroundColor(Color.parseColor("#E74C3C"));

			} else if (checkedCheckboxIndex == 2) {
				option1_imgg_10.setImageBitmap(wrongBitmap);
				option2_img_10.setImageBitmap(rightBitmap);
				option3_img_10.setImageBitmap(wrongBitmap);

				option1_layout10_10
						.setBackgroundColor(Color.parseColor("#E74C3C"));
				option2_layout10_10
						.setBackgroundColor(Color.parseColor("#27AE60"));
				option3_layout10_10
						.setBackgroundColor(Color.parseColor("#E74C3C"));
			} else {
				option1_imgg_10.setImageBitmap(wrongBitmap);
				option2_img_10.setImageBitmap(wrongBitmap);
				option3_img_10.setImageBitmap(rightBitmap);

				option1_layout10_10
						.setBackgroundColor(Color.parseColor("#E74C3C"));
				option2_layout10_10
						.setBackgroundColor(Color.parseColor("#E74C3C"));
				option3_layout10_10
						.setBackgroundColor(Color.parseColor("#27AE60"));
			}

			// Markers appear only on boxes the user checked, so an unchecked correct option is
			// coloured green but shows no icon.
			if (currentCheckBoxArray[0] == 1) {
				option1_imgg_10.setVisibility(View.VISIBLE);
			}
			if (currentCheckBoxArray[1] == 1) {
				option2_img_10.setVisibility(View.VISIBLE);
			}
			if (currentCheckBoxArray[2] == 1) {
				option3_img_10.setVisibility(View.VISIBLE);
			}

			// Slides the button down 100 dp over 500 ms. The end listener in translate then swaps
			// in the explanation text and slides the button back up.
			translate(v, 0, 0, 0, 100, 0, 500, true);
			option1_10.setTextColor(Color.parseColor("#90FFFFFF"));
			option2_10.setTextColor(Color.parseColor("#90FFFFFF"));
			option3_10.setTextColor(Color.parseColor("#90FFFFFF"));
			curse_text_10.setTextColor(Color.parseColor("#90FFFFFF"));
			bless_text_10.setTextColor(Color.parseColor("#90FFFFFF"));
			// Success audio needs all three conditions: the chosen radio equals the tile's answer,
			// exactly one box is checked, and that box is the correct one. For tile 1 that means
			// curse plus only option 1; checking options 1 and 3 fails on the count even though
			// option 1 is right.
			ResourceUtil.playAudio(
					(radioButtonChecked == radioBtnArray[currentOptionSelected - 1])
							&& (noOfCheckBoxSelected) == 1
							&& (currentCheckBoxArray[checkedCheckboxIndex - 1] == 1) ? "cbse_g08_s02_l12_t02_sc09_that_yes"
							: "cbse_g08_s02_l12_t02_sc09_that_no");
		}
	}

	/**
	 * show submit button if any checkbox is checked, else hide it
	 */
	private void displaySubmit() {
		// INVISIBLE rather than GONE keeps the button's space in the layout when no box is
		// checked.
		if (currentCheckBoxArray[0] == 1 || currentCheckBoxArray[1] == 1
				|| currentCheckBoxArray[2] == 1) {
			submit_button_layout10_10.setVisibility(View.VISIBLE);
		} else {
			submit_button_layout10_10.setVisibility(View.INVISIBLE);
		}
	}

	private void activateCheckBoxRadioBtn() {
		// Touch listeners are only called on enabled views, so these flags decide whether the
		// radios and checkboxes respond.
		curse_upper_layout_10.setEnabled(true);
		bless_upper_layout_10.setEnabled(true);
		option1_layout10_10.setEnabled(true);
		option2_layout10_10.setEnabled(true);
		option3_layout10_10.setEnabled(true);

	}

	private void deActivateCheckBoxRadioBtn() {
		curse_upper_layout_10.setEnabled(false);
		bless_upper_layout_10.setEnabled(false);
		option1_layout10_10.setEnabled(false);
		option2_layout10_10.setEnabled(false);
		option3_layout10_10.setEnabled(false);
	}

	/**
	 * Disable and Enable for grid Layout
	 * 
	 * @param viewGroup
	 * @param enabled
	 */
	private void disableEnable(ViewGroup viewGroup, boolean enabled) {

		// Acts on the five tile fields directly, whatever group is passed. Disabled tiles stop
		// receiving onTouch, which keeps the alpha-0 grid from reacting.
		relativeLayout1_10
				.setEnabled(enabled);
		relativeLayout2_10
				.setEnabled(enabled);
		relativeLayout3_10
				.setEnabled(enabled);
		relativeLayout4_10
				.setEnabled(enabled);
		relativeLayout5_10
				.setEnabled(enabled);
	}

	/**
	 * function to start pop out animation of grid container
	 */
	private void startGridAnimation() {
		// Tiles start 300 ms apart at 600, 900, 1200, 1500 and 1800 ms and each scales in over 300
		// ms. The last one finishes at 2100 ms, and the tap hint fades in from 2300 ms over 400
		// ms.
		gridContainerReLayout_10.setVisibility(View.VISIBLE);
		animatePopOutEffect(relativeLayout1_10, 600);
		animatePopOutEffect(relativeLayout2_10, 900);
		animatePopOutEffect(relativeLayout3_10, 1200);
		animatePopOutEffect(relativeLayout4_10, 1500);
		animatePopOutEffect(relativeLayout5_10, 1800);
		fadeIn(grid_tap_text_10, 0, 1, 400, 2300);
	}

	/**
	 * Gives a pop out effect to the view
	 * 
	 * @param v
	 *            View
	 * @param startOffset
	 */
	private void animatePopOutEffect(final View v, int startOffset) {

		v.setVisibility(View.VISIBLE);
		// Scales from zero to full size around the fixed pixel point (160, 135) of the view.
		// fillAfter keeps it at full size after the animation ends.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, 160,
				135);
		scaleAnimation.setDuration(300);
		scaleAnimation.setStartOffset(startOffset);
		scaleAnimation.setFillAfter(true);
		v.startAnimation(scaleAnimation);

	}

	/**
	 * Fade in the view
	 * 
	 * @param v
	 *            View
	 * @param fromAlpha
	 * @param toAlpha
	 * @param duration
	 * @param startOffset
	 */
	private void fadeIn(final View v, float fromAlpha, float toAlpha,
			int duration, int startOffset) {
		// Setting VISIBLE first lets the animation draw even on a GONE or INVISIBLE view. Callers
		// also pass 1 to 0 to fade a view out while it stays VISIBLE at alpha 0.
		v.setVisibility(View.VISIBLE);
		AlphaAnimation fadeIn = new AlphaAnimation(fromAlpha, toAlpha);
		fadeIn.setDuration(duration);
		fadeIn.setStartOffset(startOffset);
		fadeIn.setFillAfter(true);
		v.startAnimation(fadeIn);
	}

	private void fadeOut(final View v, float fromAlpha, float toAlpha,
			int duration, int startOffset) {

		// Unlike fadeIn, this leaves visibility alone, so with 1 to 0 the view stays VISIBLE and
		// only looks hidden through fillAfter.
		AlphaAnimation fadeOut = new AlphaAnimation(fromAlpha, toAlpha);
		fadeOut.setDuration(duration);
		fadeOut.setStartOffset(startOffset);
		fadeOut.setFillAfter(true);
		v.startAnimation(fadeOut);
	}

	/**
	 * animate ie fade and translate the view
	 * 
	 * @param fromXValue
	 * @param toXValue
	 * @param fromYValue
	 * @param toYValue
	 * @param startOffset
	 * @param duration
	 * @param fADETO
	 */
	@SuppressWarnings("unused")
	private void transFadeView(View animView, int fromXValue, int toXValue,
			int fromYValue, int toYValue, int startOffset, int duration,
			float fADETO) {
		// Values are in dp and each is converted with ResourceUtil.getDpAsPixelX. The fade runs
		// from 0 to fADETO over the same window as the move.
		int fromX = ResourceUtil.getDpAsPixelX(fromXValue);
		int toX = ResourceUtil.getDpAsPixelX(toXValue);
		int fromY = ResourceUtil.getDpAsPixelX(fromYValue);
		int toY = ResourceUtil.getDpAsPixelX(toYValue);

		animView.setVisibility(View.VISIBLE);
		TranslateAnimation tranAnim = new TranslateAnimation(fromX, toX, fromY,
				toY);
		tranAnim.setDuration(duration);
		tranAnim.setStartOffset(startOffset);
		AlphaAnimation fadeAnim = new AlphaAnimation(0, fADETO);
		fadeAnim.setDuration(duration);
		fadeAnim.setStartOffset(startOffset);

		ViewHelper.createAnimationSet(false, tranAnim, fadeAnim, true,
				animView);
	}

	/**
	 * translate the view
	 * 
	 * @param fromXValue
	 * @param toXValue
	 * @param fromYValue
	 * @param toYValue
	 * @param startOffset
	 * @param duration
	 * @param enteringAnimCompleteListener
	 */
	private void translate(final View animView, int fromXValue, int toXValue,
			int fromYValue, int toYValue, int startOffset, int duration,
			boolean enteringAnimCompleteListener) {
		// Offsets are in dp, converted to pixels and relative to the view's laid-out position. For
		// example, 1432 to 0 slides a view in from 1432 dp to the right until it rests where the
		// layout put it.
		int fromX = ResourceUtil.getDpAsPixelX(fromXValue);
		int toX = ResourceUtil.getDpAsPixelX(toXValue);
		int fromY = ResourceUtil.getDpAsPixelX(fromYValue);
		int toY = ResourceUtil.getDpAsPixelX(toYValue);
		animView.setVisibility(View.VISIBLE);
		TranslateAnimation myAnim = new TranslateAnimation(fromX, toX, fromY,
				toY);
		myAnim.setDuration(duration);
		myAnim.setFillAfter(true);
		myAnim.setStartOffset(startOffset);
		animView.startAnimation(myAnim);

		// The listener is attached after startAnimation, but the animation runs on later frames,
		// so its end callback still arrives. Only the submit slide in doValidation passes true.
		if (enteringAnimCompleteListener) {

			myAnim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					submit_button_10.setVisibility(View.INVISIBLE);
					explanation_button_10.setVisibility(View.VISIBLE);
					// The return slide passes false, so it registers no new listener and the chain
					// stops after one down-and-up.
					translate(animView, 0, 0, 100, 0, 0, 500, false);
				}
			});
		}
	}

	private void doBlinking(final View view) {

		// Loops three 400 ms frames, a 1200 ms cycle, as the view's background. setOneShot(false)
		// makes it repeat until stopped.
		view.setVisibility(View.VISIBLE);
		AnimationDrawable animationDrawable = new AnimationDrawable();
		animationDrawable
				.addFrame(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_09_32")), 400);
		animationDrawable
				.addFrame(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_09_33")), 400);
		animationDrawable
				.addFrame(new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_09_34")), 400);
		animationDrawable.setOneShot(false);
		view.setBackground(animationDrawable);
		animationDrawable.start();

	}

}
