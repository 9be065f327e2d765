/*
 * Shows a quiz screen where five grid tiles pop in, and after the intro narration ends each tile
 * can be tapped to open a question with two side choices and three checkable options. One onTouch
 * method routes every touch by view id to helper methods. The helpers react to ACTION_DOWN with a
 * pressed color and do their work on ACTION_UP. Shared fields carry the session state: the picked
 * tile number, the chosen side, one check flag per option and a count of checked options. Submit
 * grades these picks against two answer tables and plays a matching clip, then the explanation
 * runs timed image steps. The close image ends the explanation and the back button returns to the
 * grid.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc09;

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

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Built from one inflated layout whose views are looked up once in the constructor and kept in
 * public fields; the class is also the touch listener for each view it registers.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {
    public RelativeLayout main_container_9;
    public TextView option1_9, option2_9, option3_9;
    public TextView curse_text_9, bless_text_9;
    public TextView grid_tap_text_9;
    public TextView headerQuestText_9, submit_button_9,explanation_button_9;
  
    public RelativeLayout left_layout_9, right_upper_layout_9, right_lower_layout_9;
    public RelativeLayout not_applicable_layout_9;
    public RelativeLayout curse_upper_layout_9, bless_upper_layout_9;
  
    public ImageView curse_img_9, bless_img_9;
    public ImageView option1_imgg_9, option2_img_9, option3_img_9;
    public ImageView close_img_9;
    public ImageView left_img_9;
    public ImageView explanation_img1_9, explanation_img2_9, explanation_img3_9;
    public ImageView backBtnImgView_9;
    public RelativeLayout explanation_layout3_9;
    public RelativeLayout explanation2_layout_9;
    public RelativeLayout option1_layout_9, option2_layout_9, option3_layout_9;
    public RelativeLayout relativeLayout1_9,relativeLayout2_9,relativeLayout3_9,relativeLayout4_9,relativeLayout5_9;
    public RelativeLayout backBtnLayout_9;
    public RelativeLayout submit_button_layout_9,explanation_button_layout_9;
    public RelativeLayout question_container_9;
    public RelativeLayout conatiner_layout_9, gridContainerReLayout_9;
    /**
     * Set on the first release of either side layout; doAction clears it for each new tile so the
     * side panel slides in again.
     */
    public boolean isRadioButtonSelected;
    /**
     * Holds 0 until a side is tapped, then 1 for the curse layout and 2 for the bless layout, as
     * onTouch sets it just before calling toggleRadioBtn.
     */
    public int radioButtonChecked = 0;
    /**
     * Expected side for each tile, indexed by currentOptionSelected - 1 and using the same 1/2
     * codes as radioButtonChecked: tiles 1 to 4 expect 2 and tile 5 expects 1.
     */
    public int[] radioBtnArray = {2, 2, 2, 2, 1};
    /**
     * Correct option for each tile as a 1-based option number; tile 4, for example, expects option
     * 3, which doValidation reads at currentCheckBoxArray[2].
     */
    public int[] checkBoxArray = {1, 2, 1, 3, 3};
    /**
     * One 0/1 flag per option layout, toggled by doCheckedOption and cleared by the back button.
     */
    public int[] currentCheckBoxArray = {0, 0, 0};
    /**
     * Count of flags set to 1 in currentCheckBoxArray, kept in step with each toggle; a correct
     * result needs exactly one.
     */
    public int noOfCheckBoxSelected = 0;
    /**
     * Tile number from 1 to 5 of the last grid touch, written by onTouch after doAction.
     */
    public int currentOptionSelected;
    
    /**
     * Loaded once, one per tile in tile order, so a tile tap only swaps the bitmap shown in
     * left_img_9.
     */
    public Bitmap leftBitmap1, leftBitmap2, leftBitmap3, leftBitmap4,leftBitmap5;
    /**
     * Shared icons reused on every option and side image; doValidation reassigns them for each
     * answer.
     */
    public Bitmap rightBitmap, wrongBitmap;
    
    
    public CustomView(Context context) {
	super(context);

	LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// Inflated without a parent and then added, so this view holds the whole screen tree that
	// every later findViewById searches.
	RelativeLayout rlTemp = (RelativeLayout) inflater.inflate(
		R.layout.cbse_g08_s02_l12_t02_sc09, null);

	addView(rlTemp);

	main_container_9 = (RelativeLayout) rlTemp
		.findViewById(R.id.main_container_9);
	main_container_9.setBackgroundColor(Color.parseColor("#DEDFCF"));

	// each grid image gets its bitmap, then the next view is looked up
	ImageView imageViewGrid1 = (ImageView) rlTemp.findViewById(R.id.grid_item_image1_9);

	ImageView imageViewGrid2 = (ImageView) ViewHelper.setImageAndFindView("t2_09_01",
		imageViewGrid1, rlTemp, R.id.grid_item_image2_9);

	ImageView imageViewGrid3 = (ImageView) ViewHelper.setImageAndFindView("t2_09_02",
		imageViewGrid2, rlTemp, R.id.grid_item_image3_9);

	ImageView imageViewGrid4 = (ImageView) ViewHelper.setImageAndFindView("t2_09_03",
		imageViewGrid3, rlTemp, R.id.grid_item_image4_9);

	ImageView imageViewGrid5 = (ImageView) ViewHelper.setImageAndFindView("t2_09_04",
		imageViewGrid4, rlTemp, R.id.grid_item_image5_9);

	option1_9 = (TextView) ViewHelper.setImageAndFindView("t2_09_05",
		imageViewGrid5, rlTemp, R.id.option1_9);

	option2_9 = (TextView) rlTemp.findViewById(R.id.option2_9);
	option3_9 = (TextView) rlTemp.findViewById(R.id.option3_9);
	curse_text_9 = (TextView) rlTemp.findViewById(R.id.curse_text_9);

	bless_text_9 = (TextView) rlTemp.findViewById(R.id.bless_text_9);
	
	leftBitmap1 = ResourceUtil
		.getPngBitmap("t2_09_06");	
		
	leftBitmap2 = ResourceUtil
		.getPngBitmap("t2_09_09");
	
	leftBitmap3 = ResourceUtil
		.getPngBitmap("t2_09_16");
	
	leftBitmap4 = ResourceUtil
		.getPngBitmap("t2_09_19");
	
	leftBitmap5 = ResourceUtil
		.getPngBitmap("t2_09_22");
	
	left_img_9 = (ImageView) rlTemp
		.findViewById(R.id.left_img_9);

	rightBitmap = ResourceUtil
		.getPngBitmap("t2_09_28");
	
	wrongBitmap = ResourceUtil
			.getPngBitmap("t2_09_27");
	
	
	// The icons get a starting bitmap here; doValidation replaces them with the pairing for the
	// picked tile.
	curse_img_9 = (ImageView) rlTemp.findViewById(R.id.curse_img_9);
	curse_img_9.setImageBitmap(wrongBitmap);
	bless_img_9 = (ImageView) rlTemp.findViewById(R.id.bless_img_9);
	bless_img_9.setImageBitmap(rightBitmap);
	option1_imgg_9 = (ImageView) rlTemp.findViewById(R.id.option1_imgg_9);
	option1_imgg_9.setImageBitmap(wrongBitmap);
	option2_img_9 = (ImageView) rlTemp.findViewById(R.id.option2_img_9);
	option2_img_9.setImageBitmap(rightBitmap);
	option3_img_9 = (ImageView) rlTemp.findViewById(R.id.option3_img_9);
	option3_img_9.setImageBitmap(wrongBitmap);
	
	// Holds three images that the tile 1 explanation fades in one by one; it stays hidden until
	// then.
	explanation_layout3_9 = (RelativeLayout) rlTemp.findViewById(R.id.explanation_layout3_9);
	explanation_layout3_9.setVisibility(View.INVISIBLE);
	
	((ImageView)explanation_layout3_9.getChildAt(0)).setImageBitmap(ResourceUtil.
		getPngBitmap("t2_09_13"));
	
	((ImageView)explanation_layout3_9.getChildAt(1)).setImageBitmap(ResourceUtil.
		getPngBitmap("t2_09_14"));

	// The third child of explanation_layout3_9 gets its image in the same call that finds
	// explanation2_layout_9, the panel later used for the blinking frames.
	explanation2_layout_9 = (RelativeLayout) ViewHelper.setImageAndFindView("t2_09_15",
		(ImageView)explanation_layout3_9.getChildAt(2), rlTemp, R.id.explanation2_layout_9);
	explanation2_layout_9.setVisibility(View.INVISIBLE);

	// Child 1 of each tile container gets the shaded background, and the container itself gets a
	// solid color further down.
	relativeLayout1_9 = (RelativeLayout) rlTemp.findViewById(R.id.grid_item_container1_9);
	fillCustomGradient( relativeLayout1_9.getChildAt(1));
	
	relativeLayout2_9 = (RelativeLayout) rlTemp.findViewById(R.id.grid_item_container2_9);
	fillCustomGradient( relativeLayout2_9.getChildAt(1));
	
	relativeLayout3_9 = (RelativeLayout) rlTemp.findViewById(R.id.grid_item_container3_9);
	fillCustomGradient( relativeLayout3_9.getChildAt(1));
	
	relativeLayout4_9 = (RelativeLayout) rlTemp.findViewById(R.id.grid_item_container4_9);
	fillCustomGradient( relativeLayout4_9.getChildAt(1));
	
	relativeLayout5_9 = (RelativeLayout) rlTemp.findViewById(R.id.grid_item_container5_9);
	fillCustomGradient( relativeLayout5_9.getChildAt(1));
	
	
	relativeLayout1_9.setBackgroundColor(Color.parseColor("#8D708E"));
	relativeLayout2_9.setBackgroundColor(Color.parseColor("#387E74"));
	relativeLayout3_9.setBackgroundColor(Color.parseColor("#A9A7D8"));
	relativeLayout4_9.setBackgroundColor(Color.parseColor("#C7625C"));
	relativeLayout5_9.setBackgroundColor(Color.parseColor("#C5A33A"));
	
	
	grid_tap_text_9 = (TextView) rlTemp.findViewById(R.id.grid_tap_text_9);
	gridContainerReLayout_9 = (RelativeLayout) rlTemp
		.findViewById(R.id.grid_container_9);

	question_container_9 = (RelativeLayout) rlTemp.findViewById(R.id.question_container_9);

	conatiner_layout_9 = (RelativeLayout) rlTemp.findViewById(R.id.conatiner_layout_9);

	not_applicable_layout_9 = (RelativeLayout) rlTemp.findViewById(R.id.not_applicable_layout_9);
	not_applicable_layout_9.setVisibility(View.INVISIBLE);

	
	// Child 0 of the hidden not_applicable_layout_9 gets its image in the same call that finds the
	// back button layout.
	backBtnLayout_9 = (RelativeLayout) ViewHelper.setImageAndFindView("t2_09_29",
		(ImageView)not_applicable_layout_9.getChildAt(0), rlTemp, R.id.back_button_layout_9);
	
	
	backBtnImgView_9 = (ImageView)rlTemp.findViewById(R.id.back_button_img_9);
	backBtnImgView_9.setImageBitmap(ResourceUtil
		.getPngBitmap("t2_09_25"));
	backBtnLayout_9.setOnTouchListener(this);

	
	left_layout_9 = (RelativeLayout) rlTemp.findViewById(R.id.left_layout_9);

	right_upper_layout_9 = (RelativeLayout) rlTemp
		.findViewById(R.id.right_upper_layout_9);

	right_lower_layout_9 = (RelativeLayout) rlTemp
		.findViewById(R.id.right_lower_layout_9);

	// The submit layout is the one touch target for both the submit and explanation labels;
	// onTouch picks the action by checking which label is visible.
	submit_button_layout_9 = (RelativeLayout) rlTemp.findViewById(R.id.submit_button_layout_9);
	submit_button_layout_9.setOnTouchListener(this);
	
	explanation_button_layout_9 = (RelativeLayout) rlTemp.findViewById(R.id.explanation_button_layout_9);
	// Hidden until doExplanation fades it in.
	explanation_button_layout_9.setVisibility(View.INVISIBLE);
	
	curse_upper_layout_9 = (RelativeLayout) rlTemp.findViewById(R.id.curse_upper_layout_9);
	curse_upper_layout_9.setOnTouchListener(this);
	
	bless_upper_layout_9 = (RelativeLayout) rlTemp.findViewById(R.id.bless_upper_layout_9);
	bless_upper_layout_9.setOnTouchListener(this);
	
	headerQuestText_9 = (TextView) rlTemp.findViewById(R.id.header_text_9);
	submit_button_9 =  (TextView) rlTemp.findViewById(R.id.submit_button_9);
	submit_button_9.setOnTouchListener(this);
	explanation_button_9 =  (TextView) rlTemp.findViewById(R.id.explanation_button_9);
	explanation_button_9.setOnTouchListener(this);
	
	option1_layout_9 = (RelativeLayout) rlTemp.findViewById(R.id.option1_layout_9);
	option1_layout_9.setOnTouchListener(this);
	option2_layout_9 = (RelativeLayout) rlTemp.findViewById(R.id.option2_layout_9);
	option2_layout_9.setOnTouchListener(this);
	option3_layout_9 = (RelativeLayout) rlTemp.findViewById(R.id.option3_layout_9);
	option3_layout_9.setOnTouchListener(this);
	
	close_img_9 = (ImageView)rlTemp.findViewById(R.id.close_img_9);
	close_img_9.setImageBitmap(ResourceUtil
		.getPngBitmap("t2_09_30"));
	close_img_9.setOnTouchListener(this);
	
	explanation_img1_9 = (ImageView)rlTemp.findViewById(R.id.explanation_img1_9);	
	explanation_img2_9 = (ImageView)rlTemp.findViewById(R.id.explanation_img2_9);
	explanation_img3_9 = (ImageView)rlTemp.findViewById(R.id.explanation_img3_9);
	
	// White marks an unselected control; doCheckedOption and the back button return to it when a
	// choice is dropped.
	option1_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
	option2_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
	option3_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
	curse_upper_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
	bless_upper_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
	
	ResourceUtil.forceGcAndNotify();
	
	// Tiles get their touch listener only in the completion callback, so no tile reacts until the
	// intro clip has finished, while the pop-in animation runs in the meantime.
	ResourceUtil.playAudio("cbse_g08_s02_l12_t02_sc09",
		new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
			    relativeLayout1_9.setOnTouchListener(CustomView.this);
				relativeLayout2_9.setOnTouchListener(CustomView.this);
				relativeLayout3_9.setOnTouchListener(CustomView.this);
				relativeLayout4_9.setOnTouchListener(CustomView.this);
				relativeLayout5_9.setOnTouchListener(CustomView.this);
			}
		});
	
	// On screen teardown the player is released and the root container's running animation is
	// cleared before disposeAll.
	ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
		@Override
		public void onScreenDestroy() {
			ResourceUtil.releaseMediaPlayer();
			main_container_9.clearAnimation();
			disposeAll();
			}
		});
	
	// Runs last, after every tile container field is set.
	startGridAnimation();
    }
    /**
     * Starts are 300 ms apart and each pop lasts 300 ms, so tile 1 ends at 1200 ms just as tile 2
     * begins, and tile 5 ends at 2400 ms; the tap hint then fades in at 2600 ms over 400 ms.
     */
    private void startGridAnimation(){
    	animatePopOutEffect(relativeLayout1_9, 900);
    	animatePopOutEffect(relativeLayout2_9, 1200);
    	animatePopOutEffect(relativeLayout3_9, 1500);
    	animatePopOutEffect(relativeLayout4_9, 1800);
    	animatePopOutEffect(relativeLayout5_9, 2100);
    	fadeIn(grid_tap_text_9, 0, 1, 400, 2600);
    	
    }
    private void animatePopOutEffect(View v,int offSet){
    	v.setVisibility(View.VISIBLE);
    	// Grows both axes from 0 to full size around an absolute pivot of 160 by 135 pixels, and
    	// fillAfter keeps the full size once the animation ends.
    	ScaleAnimation scaleAnim=new ScaleAnimation(0,1,0,1,115+45,115+20);
    	scaleAnim.setDuration(300);
    	scaleAnim.setStartOffset(offSet);
    	scaleAnim.setFillAfter(true);
    	v.startAnimation(scaleAnim);
    }
    /**
     * Gives the view a one-layer drawable whose shader is only built when the drawable is sized,
     * so the gradient uses the view's height at that time rather than in the constructor, where
     * the height is still 0 before layout.
     */
    private void fillCustomGradient(final View view) {
	Drawable[] drawable = new Drawable[1];

	ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {

	    @Override
	    public Shader resize(int width, int height) {
		// Vertical gradient from fully transparent at the top to translucent black at the bottom;
		// CLAMP keeps the end colors outside that range.
		LinearGradient lg = new LinearGradient(
			0,
			0,
			0,
			view.getHeight(),
			new int[] { Color.parseColor("#00000000"),
				Color.parseColor("#90000000") }, new float[] {
				0, 1 }, Shader.TileMode.CLAMP);
		return lg;
	    }
	};

	PaintDrawable paint = new PaintDrawable();
	paint.setShape(new RectShape());
	paint.setShaderFactory(sf);
	drawable[0] = paint;
	LayerDrawable layerDrawable = new LayerDrawable(drawable);
	view.setBackground(layerDrawable);
	
    }

    
    private void setGradiant(View v) {
	int height = v.getHeight();
	int width = v.getWidth();
	Shader shader = new LinearGradient(0, 0, 0, height,
		Color.parseColor("#000000"), Color.parseColor("#CD5C5C"),
		Shader.TileMode.REPEAT);
	ShapeDrawable shape = new ShapeDrawable(new RectShape());
	shape.getPaint().setShader(shader);
	v.setBackground(shape);
    }

    
    /**
     * Every handled branch returns true, so the view keeps getting the event stream and ACTION_UP
     * arrives after ACTION_DOWN. Other views return false so the touch reaches their parent.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
	switch (v.getId()) {
	// currentOptionSelected is written on every event of a tile touch, so it already holds the
	// tile number when doValidation later indexes the answer tables with it minus 1.
	case R.id.grid_item_container1_9:
		    doAction(v, event, gridContainerReLayout_9, leftBitmap1, "Holding an object");
		    currentOptionSelected=1;
			return true;
		    
	case R.id.grid_item_container2_9:
		    doAction(v, event, gridContainerReLayout_9, leftBitmap2, "Lighting a match");
		    currentOptionSelected=2;
			return true;
	case R.id.grid_item_container3_9:
		    doAction(v, event, gridContainerReLayout_9, leftBitmap3, "Applying brakes");
		    currentOptionSelected=3;
			return true;
	case R.id.grid_item_container4_9:
		    doAction(v, event, gridContainerReLayout_9, leftBitmap4, "Smoothening a wooden surface");
		    currentOptionSelected=4;
			return true;
	case R.id.grid_item_container5_9:
		    doAction(v, event, gridContainerReLayout_9, leftBitmap5, "Wearing out of machines");
		    currentOptionSelected=5;
			return true;
	
	case R.id.submit_button_layout_9:
				// Runs on each event. View only calls an OnTouchListener while its view is
				// enabled, so this stops the option and side layouts from changing the answer once
				// the submit layout is touched.
				deActivateCheckBoxRadioBtn();
			    // The slide started in doValidation swaps the labels when it ends, so the first
			    // full tap grades the answer and the next tap opens the explanation.
			    if (submit_button_9.getVisibility()==View.VISIBLE) {
					doValidation(v, event);
				}else if (explanation_button_9.getVisibility()==View.VISIBLE) {
				    doExplanation(v, event);
				}
			return true;
	case R.id.curse_upper_layout_9:
			// The side code is set before toggleRadioBtn runs so that it knows which other side to
			// whiten.
			radioButtonChecked=1;
			toggleRadioBtn(v, event);
			return true;
	case R.id.bless_upper_layout_9:
			radioButtonChecked=2;
			toggleRadioBtn(v, event);
			return true;
	case R.id.option1_layout_9:
			doCheckedOption(v, event, 0);
			return true;
	case R.id.option2_layout_9:
			doCheckedOption(v, event, 1);
			return true;
	case R.id.option3_layout_9:
			doCheckedOption(v, event, 2);
			return true;
	// On every event the option and side colors are cleared first; on ACTION_UP the screen goes
	// back to the grid and the per-tile answer state is cleared.
	case R.id.back_button_layout_9:
			disposeAll();
			option1_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
			option2_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
			option3_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
			curse_upper_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
			bless_upper_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			    v.setBackgroundColor(Color.parseColor("#3BB9FF"));
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {				
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playSfxSound();
				
				activateCheckBoxRadioBtn();
				
				submit_button_layout_9.clearAnimation();
				// Submit goes back to its first label so the next tile starts with grading.
				submit_button_9.setVisibility(View.VISIBLE);
				explanation_button_9.setVisibility(View.GONE);
				
				option1_imgg_9.setVisibility(View.GONE);
				option2_img_9.setVisibility(View.GONE);
				option3_img_9.setVisibility(View.GONE);
				
				curse_img_9.setVisibility(View.GONE);
				bless_img_9.setVisibility(View.GONE);
				
				submit_button_layout_9.setVisibility(View.GONE);
				submit_button_layout_9.clearAnimation();
				
				// clearAnimation drops the fill-after state of earlier fades and slides, so the
				// faded grid and question panels show in their plain layout again.
				question_container_9.clearAnimation();
				gridContainerReLayout_9.clearAnimation();
				
				question_container_9.setVisibility(View.GONE);
				gridContainerReLayout_9.setVisibility(View.VISIBLE);
								
				explanation2_layout_9.setVisibility(View.GONE);
				explanation2_layout_9.clearAnimation();
				
				// Re-enables the five tiles, which doAction disabled while the question was open.
				disableEnable(gridContainerReLayout_9, true);
				
				explanation_img1_9.setVisibility(View.INVISIBLE);
				explanation_img2_9.setVisibility(View.INVISIBLE);
				explanation_img3_9.setVisibility(View.INVISIBLE);
				
				explanation_layout3_9.setVisibility(View.INVISIBLE);
				
				conatiner_layout_9.clearAnimation();
				explanation_button_layout_9.clearAnimation();
				explanation_button_layout_9.setVisibility(View.GONE);
				
				
				// The flags and the count are cleared together so noOfCheckBoxSelected keeps
				// matching the flags.
				currentCheckBoxArray[0]=0;
				currentCheckBoxArray[1]=0;
				currentCheckBoxArray[2]=0;
				
				v.setBackgroundColor(Color.parseColor("#27AE60"));
				
				main_container_9.setBackgroundColor(Color.parseColor("#DEDFCF"));
				
				
				noOfCheckBoxSelected=0;			
			}
			return true;
	case R.id.close_img_9:
			// Pressed image on ACTION_DOWN; ACTION_UP puts the normal image back.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				close_img_9.setImageBitmap(ResourceUtil
		    		.getPngBitmap("t2_09_31"));
		    }
			
			if (event.getAction() == MotionEvent.ACTION_UP) {
			    disposeAll();
			    ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playSfxSound();
				
				// Clearing the container's animation removes the 400 ms fade-out that fillAfter
				// kept, so the question content shows again over the restored background.
				conatiner_layout_9.clearAnimation();
			    explanation_button_layout_9.clearAnimation();
			    explanation_button_layout_9.setVisibility(View.GONE);
				
				explanation_img1_9.setVisibility(View.INVISIBLE);
				explanation_img2_9.setVisibility(View.INVISIBLE);
				explanation_img3_9.setVisibility(View.INVISIBLE);
				
				explanation_layout3_9.setVisibility(View.INVISIBLE);
				explanation2_layout_9.setVisibility(View.GONE);
				explanation2_layout_9.clearAnimation();
				
				close_img_9.setImageBitmap(ResourceUtil
			    		.getPngBitmap("t2_09_30"));
				
				main_container_9.setBackgroundColor(Color.parseColor("#DEDFCF"));
				
			}
			return true;

	}
	return false;
    }

	/**
	 * Called on each submit touch; the layouts stay disabled until the back button calls
	 * activateCheckBoxRadioBtn.
	 */
	private void deActivateCheckBoxRadioBtn() {
		curse_upper_layout_9.setEnabled(false);
		bless_upper_layout_9.setEnabled(false);
		
		option1_layout_9.setEnabled(false);
		option2_layout_9.setEnabled(false);
		option3_layout_9.setEnabled(false);
	}

	private void activateCheckBoxRadioBtn() {
		curse_upper_layout_9.setEnabled(true);
		bless_upper_layout_9.setEnabled(true);
		
		option1_layout_9.setEnabled(true);
		option2_layout_9.setEnabled(true);
		option3_layout_9.setEnabled(true);
	}

	/**
	 * ACTION_DOWN only highlights the tile and whitens the side layouts. ACTION_UP opens the
	 * question: it hides the side panel until a side is picked, dims all option and side labels,
	 * fades the grid out over 500 ms while the question fades in from 200 ms, locks the tiles, and
	 * sets the header text and picture for the tile.
	 */
	private void doAction(View v, MotionEvent event, RelativeLayout imageGridContainer, Bitmap leftBitmap, final String headerText){
    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
		    v.setBackgroundColor(Color.parseColor("#3BB9FF"));
			curse_upper_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
			bless_upper_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
			
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
		    
			ResourceUtil.playSfxSound();
			v.setBackgroundColor(Color.parseColor("#ffffff"));
			
			right_lower_layout_9.clearAnimation();
			right_lower_layout_9.setVisibility(View.GONE);
			
			option1_9.setTextColor(Color.parseColor("#90000000"));
			option2_9.setTextColor(Color.parseColor("#90000000"));
			option3_9.setTextColor(Color.parseColor("#90000000"));
			curse_text_9.setTextColor(Color.parseColor("#90000000"));
			bless_text_9.setTextColor(Color.parseColor("#90000000"));
			
			// Cleared so that the first side tap for this tile slides right_lower_layout_9 in
			// again.
			isRadioButtonSelected=false;
		    fadeIn(imageGridContainer, 1, 0, 500, 0);
			fadeIn(question_container_9, 0, 1, 300, 200);
		    
			// The grid faded to alpha 0 with fillAfter is still laid out and still receives
			// touches, so its tiles are disabled to stop a second pick.
			disableEnable(imageGridContainer, false);
			headerQuestText_9.setText(headerText);
			
			left_img_9.setImageBitmap(leftBitmap);
			
			// Both panels slide from off screen to their layout position over 600 ms, the left one
			// from -432 dp and the right one from 1432 dp.
			translate(left_layout_9, -432, 0, 0, 0, 0, 600, false);
			translate(right_upper_layout_9, 1432, 0, 0, 0, 0, 600, false);
		    
		    
			
		}
	}
	/**
	 * Sets the enabled state of all five tile containers; since listeners only run on enabled
	 * views, false locks the grid and true unlocks it.
	 */
	private void disableEnable(ViewGroup v, boolean valid) {
	    relativeLayout1_9.setEnabled(valid);
	    relativeLayout2_9.setEnabled(valid);
		relativeLayout3_9.setEnabled(valid);
		relativeLayout4_9.setEnabled(valid);
		relativeLayout5_9.setEnabled(valid);
	}

	/**
	 * On ACTION_UP it shows the result. The side and option layouts get the right or wrong color
	 * and icon from the tables for currentOptionSelected. The submit layout slides down and back
	 * to swap its labels, the labels turn translucent white, and a yes or no clip plays.
	 */
	private void doValidation(View v,MotionEvent event){

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		    v.setBackgroundColor(Color.parseColor("#3BB9FF"));
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
		    ResourceUtil.playSfxSound();
		    v.setBackgroundColor(Color.parseColor("#6A2E9F"));			
		    
			// Only the chosen side's icon is made visible: 1 shows the curse icon, and any other
			// value, including the initial 0, shows the bless icon, while both layouts are still
			// colored.
			if(radioButtonChecked==1){
				if (radioBtnArray[currentOptionSelected-1]==2) {
					bless_img_9.setImageBitmap(rightBitmap);
					curse_img_9.setImageBitmap(wrongBitmap);
					
					bless_upper_layout_9.setBackgroundColor(Color.parseColor("#27AE60"));
					curse_upper_layout_9.setBackgroundColor(Color.parseColor("#E74C3C"));
					
					curse_img_9.setVisibility(View.VISIBLE);
				}else{
					curse_img_9.setImageBitmap(rightBitmap);
					bless_img_9.setImageBitmap(wrongBitmap);
					
					curse_upper_layout_9.setBackgroundColor(Color.parseColor("#27AE60"));
					bless_upper_layout_9.setBackgroundColor(Color.parseColor("#E74C3C"));
					
					curse_img_9.setVisibility(View.VISIBLE);
				}
				
			} else {
				if (radioBtnArray[currentOptionSelected-1]==2) {
					curse_img_9.setImageBitmap(wrongBitmap);
					bless_img_9.setImageBitmap(rightBitmap);
					
					curse_upper_layout_9.setBackgroundColor(Color.parseColor("#E74C3C"));
					bless_upper_layout_9.setBackgroundColor(Color.parseColor("#27AE60"));
					bless_img_9.setVisibility(View.VISIBLE);
				}else{
					bless_img_9.setImageBitmap(wrongBitmap);
					curse_img_9.setImageBitmap(rightBitmap);
					
					bless_upper_layout_9.setBackgroundColor(Color.parseColor("#E74C3C"));
					curse_upper_layout_9.setBackgroundColor(Color.parseColor("#27AE60"));
					bless_img_9.setVisibility(View.VISIBLE);
				}
			}
			
			// Option colors and icons mark the correct option from checkBoxArray; the value 3, and
			// any other value, falls through to default and marks option 3.
			switch (checkBoxArray[currentOptionSelected-1]) {
			case 1:
				option1_imgg_9.setImageBitmap(rightBitmap);
				option2_img_9.setImageBitmap(wrongBitmap);
				option3_img_9.setImageBitmap(wrongBitmap);
				
				option1_layout_9.setBackgroundColor(Color.parseColor("#27AE60"));
				option2_layout_9.setBackgroundColor(Color.parseColor("#E74C3C"));
				option3_layout_9.setBackgroundColor(Color.parseColor("#E74C3C"));
				
				break;
			case 2:
				option1_imgg_9.setImageBitmap(wrongBitmap);
				option2_img_9.setImageBitmap(rightBitmap);
				option3_img_9.setImageBitmap(wrongBitmap);
				
				option1_layout_9.setBackgroundColor(Color.parseColor("#E74C3C"));
				option2_layout_9.setBackgroundColor(Color.parseColor("#27AE60"));
				option3_layout_9.setBackgroundColor(Color.parseColor("#E74C3C"));
				
				break;
			default:
				option1_imgg_9.setImageBitmap(wrongBitmap);
				option2_img_9.setImageBitmap(wrongBitmap);
				option3_img_9.setImageBitmap(rightBitmap);
				
				option1_layout_9.setBackgroundColor(Color.parseColor("#E74C3C"));
				option2_layout_9.setBackgroundColor(Color.parseColor("#E74C3C"));
				option3_layout_9.setBackgroundColor(Color.parseColor("#27AE60"));
				
				break;
			}
			
			// Icons appear only on the options the user checked, each one showing whether that
			// pick was right.
			if (currentCheckBoxArray[0]==1) {
				option1_imgg_9.setVisibility(View.VISIBLE);
			}
			if (currentCheckBoxArray[1]==1) {
				option2_img_9.setVisibility(View.VISIBLE);
			}
			if (currentCheckBoxArray[2]==1) {
				option3_img_9.setVisibility(View.VISIBLE);
			}
			
		    // Slides 100 dp down over 500 ms; the end listener added in translate swaps submit for
		    // explanation and slides the layout back up.
		    translate(v, 0, 0, 0, 100, 0, 500, true);
		    
		    option1_9.setTextColor(Color.parseColor("#90FFFFFF"));
			option2_9.setTextColor(Color.parseColor("#90FFFFFF"));
			option3_9.setTextColor(Color.parseColor("#90FFFFFF"));
			curse_text_9.setTextColor(Color.parseColor("#90FFFFFF"));
			bless_text_9.setTextColor(Color.parseColor("#90FFFFFF"));
			
			// Example: tile 2 with side 2 and only option 2 checked. radioBtnArray[1] = 2 matches
			// the side, the count is 1, and currentCheckBoxArray[checkBoxArray[1] - 1] =
			// currentCheckBoxArray[1] = 1, so the clip name ends in that_yes; any other mix keeps
			// that_no.
			String radioText="that_no";
			
			if (radioButtonChecked==radioBtnArray[currentOptionSelected-1]) {
				if (noOfCheckBoxSelected==1) {
					if (currentCheckBoxArray[checkBoxArray[currentOptionSelected-1]-1]==1) {
						radioText="that_yes";
					}
				}
			}
			   
			ResourceUtil.playAudio("cbse_g08_s02_l12_t02_sc09_"+radioText);
			    
		}

    }
    
    /**
     * On ACTION_UP it fades the question container out over 400 ms and brings in the explanation
     * controls at 300 ms. It then darkens the root background and starts the tile's timed sequence
     * together with its narration clip.
     */
    private void doExplanation(View v, MotionEvent event){
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		    v.setBackgroundColor(Color.parseColor("#3BB9FF"));
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
		    ResourceUtil.playSfxSound();
		    	
			v.setBackgroundColor(Color.parseColor("#6A2E9F"));
			explanation_button_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
			
			fadeIn(conatiner_layout_9, 1, 0, 400, 0);
			fadeIn(explanation_button_layout_9, 0, 1, 100, 300);
			
			// Suffix per tile: tile 2 gives cbse_g08_s02_l12_t02_sc09_b, and tile 5, or any value
			// not matched above, gives _e.
			String audioPart="sc09";
			
			main_container_9.setBackgroundColor(Color.parseColor("#6F6E69"));
			
			if (currentOptionSelected==1) {
			    doAnimationOfExplanation(ResourceUtil
			    		.getPngBitmap("t2_09_07"), ResourceUtil
			    		.getPngBitmap("t2_09_08"), null, true, 100, 4000, 12000, 0, false);
			    audioPart+="_a";
			}
			
			else if (currentOptionSelected==2) {
				doAnimationOfExplanation(ResourceUtil
			    		.getPngBitmap("t2_09_10"),ResourceUtil
			    		.getPngBitmap("t2_09_11"),ResourceUtil
			    		.getPngBitmap("t2_09_12"), false, 100, 2000, 2600, 8000,true);
				audioPart+="_b";
			}
			else if (currentOptionSelected==3) {
				doAnimationOfExplanation(ResourceUtil
			    		.getPngBitmap("t2_09_17"),ResourceUtil
			    		.getPngBitmap("t2_09_18"), null, false, 100, 6300, 5000, 0, false);
				audioPart+="_c";
			}
			else if (currentOptionSelected==4) {
				// Tile 4 uses a looping two-frame animation instead of timed images.
				doPaperHandBlinking(explanation2_layout_9);
				audioPart+="_d";
			}else {
				doAnimationOfExplanation(ResourceUtil
			    		.getPngBitmap("t2_09_23"),ResourceUtil
			    		.getPngBitmap("t2_09_24"), null, false, 100, 9000, 4000, 0, false);
				audioPart+="_e";
			}
			
			ResourceUtil.playAudio("cbse_g08_s02_l12_t02_"+audioPart);
			
		}
    }
    
    /**
     * ACTION_DOWN shows a pressed color. ACTION_UP marks the side as chosen and, if a side was
     * picked before, whitens the other one; the first release only sets isRadioButtonSelected.
     */
    private void toggleRadioBtn(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		    v.setBackgroundColor(Color.parseColor("#95D5F8"));
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
		    ResourceUtil.playSfxSound();
		    
			v.setBackgroundColor(Color.parseColor("#76BCFF"));
			
			if (isRadioButtonSelected && radioButtonChecked == 1) {
				bless_upper_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
			else if(isRadioButtonSelected && radioButtonChecked == 2){
				curse_upper_layout_9.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
			else{
				isRadioButtonSelected=true;
			}
		}
		// Runs on each event before the first release sets the flag, so the first press slides the
		// option panel in from 1432 dp; later events skip it.
		if(!isRadioButtonSelected)	translate(right_lower_layout_9, 1432, 0, 0, 0, 0, 600, false);
    }
    
    /**
     * ACTION_UP flips the option's flag, sets the matching color, updates the count, and then
     * refreshes the submit visibility.
     */
    private void doCheckedOption(View v, MotionEvent event, int index){
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		    v.setBackgroundColor(Color.parseColor("#3BB9FF"));
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
		    ResourceUtil.playSfxSound();
		    
			if(currentCheckBoxArray[index]==0){
				currentCheckBoxArray[index]=1;
			    v.setBackgroundColor(Color.parseColor("#76BCFF"));
				noOfCheckBoxSelected++;
			}else{
				currentCheckBoxArray[index]=0;
			    v.setBackgroundColor(Color.parseColor("#FFFFFF"));
				noOfCheckBoxSelected--;
			}
			
			displaySubmit();
			
		}
    }
    
    /**
     * Submit shows while at least one option is checked; INVISIBLE keeps its space in the layout
     * when none is.
     */
    private void displaySubmit(){
		if (currentCheckBoxArray[0]==1 ||
			currentCheckBoxArray[1]==1 ||
			currentCheckBoxArray[2]==1) {
			submit_button_layout_9.setVisibility(View.VISIBLE);
		} else {
			submit_button_layout_9.setVisibility(View.INVISIBLE);
		}
    }
    /**
     * Hands up to four steps to postThreadDelayed with their offsets: show bit1, swap to bit2,
     * swap to bit3 with an optional three-part fade, then an optional blinking panel. A null
     * bitmap turns its swap into a no-op. For tile 1, bit3 is null and doAnimation is true, so the
     * third step only hides the images and fades in the children of explanation_layout3_9 at 0,
     * 800 and 1500 ms.
     */
    private void doAnimationOfExplanation(final Bitmap bit1, final Bitmap bit2, final Bitmap bit3,final boolean doAnimation, int offSet1, int offSet2,int offSet3,int offSet4, boolean doBlinking){
    	postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				if (bit1!=null) {
				    explanation_img1_9.setImageBitmap(bit1);
				    explanation_img1_9.setVisibility(View.VISIBLE);					
				}
			}
		}, offSet1);
    	
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				if (bit2!=null) {
				    explanation_img2_9.setImageBitmap(bit2);
				    // Each step hides the images before it so that only one frame shows at a time.
				    explanation_img1_9.setVisibility(View.INVISIBLE);
				    explanation_img2_9.setVisibility(View.VISIBLE);
				}
			}
		}, offSet2);
		
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				if (bit3!=null) {
				    explanation_img3_9.setImageBitmap(bit3);
				    
				    explanation_img1_9.setVisibility(View.INVISIBLE);
				    explanation_img2_9.setVisibility(View.INVISIBLE);
				    explanation_img3_9.setVisibility(View.VISIBLE);
				}
				
				if (doAnimation) {
					explanation_layout3_9.setVisibility(View.VISIBLE);
					explanation_img1_9.setVisibility(View.INVISIBLE);
					explanation_img2_9.setVisibility(View.INVISIBLE);
					explanation_img3_9.setVisibility(View.INVISIBLE);
				    fadeIn(explanation_layout3_9.getChildAt(0), 0, 1, 200, 0);
				    fadeIn(explanation_layout3_9.getChildAt(1), 0, 1, 200, 800);
				    fadeIn(explanation_layout3_9.getChildAt(2), 0, 1, 200, 1500);
				}
				
			}
		}, offSet3);
		
		// Only tile 2 passes true, so only its sequence ends by switching to the blinking panel.
		if (doBlinking) {
			postThreadDelayed(new Runnable() {
				@Override
				public void run() {
				    explanation2_layout_9.setVisibility(View.VISIBLE);
					explanation_layout3_9.setVisibility(View.INVISIBLE);
					
					explanation_img1_9.setVisibility(View.INVISIBLE);
					explanation_img2_9.setVisibility(View.INVISIBLE);
					explanation_img3_9.setVisibility(View.INVISIBLE);
				    doBlinking(explanation2_layout_9);
				}
			}, offSet4);
		}

    }
    
    /**
     * Three 400 ms frames loop as the view's background, giving a 1200 ms cycle.
     */
    private void doBlinking(View v){
	v.setVisibility(View.VISIBLE);
	AnimationDrawable animation = new AnimationDrawable();
	
	animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_32")), 400);
	animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_33")), 400);
	animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_34")), 400);
	
	animation.setOneShot(false);
	v.setBackground(animation);
	animation.start();

    }
    
    /**
     * The same looping background animation with two 400 ms frames, giving an 800 ms cycle.
     */
    private void doPaperHandBlinking(View v){
	v.setVisibility(View.VISIBLE);
	AnimationDrawable animation = new AnimationDrawable();
	
	animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_20")), 400);
	animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_09_21")), 400);
	
	animation.setOneShot(false);
	v.setBackground(animation);
	animation.start();

    }

    /**
     * Converts the four dp values with getDpAsPixelX, makes the view visible so the slide is
     * drawn, and keeps the end offset with fillAfter. With explanation set to true it adds an end
     * listener that swaps the submit label for the explanation label and slides the view back from
     * 100 dp to 0.
     */
    private void translate(final View animView, final int frmXdp, final int toXdp,
    	final int frmYdp, final int toYdp, final int startOffset, final int duration, boolean explanation) {
	final int frmX = ResourceUtil.getDpAsPixelX(frmXdp);
	final int toX = ResourceUtil.getDpAsPixelX(toXdp);
	final int frmY = ResourceUtil.getDpAsPixelX(frmYdp);
	final int toY = ResourceUtil.getDpAsPixelX(toYdp);

	animView.setVisibility(View.VISIBLE);
	TranslateAnimation anim = new TranslateAnimation(frmX, toX, frmY, toY);
	anim.setDuration(duration);
	anim.setFillAfter(true);
	anim.setStartOffset(startOffset);
	animView.startAnimation(anim);
	
	if (explanation) {
			anim.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					submit_button_9.setVisibility(View.INVISIBLE);
					explanation_button_9.setVisibility(View.VISIBLE);
					
					// The return slide passes false, so it adds no listener and the chain stops
					// after one round.
					translate(animView, 0, 0, 100, 0, 0, 500, false);
				}
			});
    }
    }
    
    private void transFadeView(View animView, final int frmXdp,
	    final int toXdp, final int frmYdp, final int toYdp,
	    final int startOffset, final int duration, final float alpha) {
	final int frmX = ResourceUtil.getDpAsPixelX(frmXdp);
	final int toX = ResourceUtil.getDpAsPixelX(toXdp);
	final int frmY = ResourceUtil.getDpAsPixelX(frmYdp);
	final int toY = ResourceUtil.getDpAsPixelX(toYdp);

	animView.setVisibility(View.VISIBLE);

	TranslateAnimation trans = new TranslateAnimation(frmX, toX, frmY, toY);
	trans.setDuration(duration);
	trans.setStartOffset(startOffset);

	AlphaAnimation fadeIn = new AlphaAnimation(0, alpha);
	fadeIn.setDuration(duration);
	fadeIn.setStartOffset(startOffset);

	ViewHelper.createAnimationSet(false, trans, fadeIn, true, animView);
    }

    /**
     * Sets VISIBLE first so the alpha change is drawn, then holds the final alpha with fillAfter;
     * with frm 1 and to 0 it fades a view out while the view stays VISIBLE.
     */
    private void fadeIn(View animView, float frm, float to, int duration,
	    final int offset) {
	animView.setVisibility(View.VISIBLE);

	AlphaAnimation alpha = new AlphaAnimation(frm, to);
	alpha.setDuration(duration);
	alpha.setStartOffset(offset);
	alpha.setFillAfter(true);

	animView.startAnimation(alpha);
    }

    private void fadeOut(View animView, float frm, float to, int duration,
	    final int offset) {

	AlphaAnimation alpha = new AlphaAnimation(frm, to);
	alpha.setDuration(duration);
	alpha.setStartOffset(offset);
	alpha.setFillAfter(true);

	animView.startAnimation(alpha);
	animView.setVisibility(View.INVISIBLE);
    }
}
