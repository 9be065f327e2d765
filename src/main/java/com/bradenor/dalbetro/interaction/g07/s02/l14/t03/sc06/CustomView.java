/*
 * A full-screen lesson view walks through a toaster-style circuit in four steps, each shown with a
 * circuit picture, labels, arrows and drawn lines. Building it sets the button colours, finds the
 * child views, schedules a scripted tour and then adds six hidden line views tagged "path1" to
 * "path6". The tour plays steps one to four on timers and ends by turning every button green and
 * attaching the click handler. From then on each button replays its step. Every step first hides
 * all children of the parent layout, then shows only its own views. The shared pathView, points
 * and isInitialAnimEnd fields carry state between these calls.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t03.sc06;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{

	/**
	 * Kept so drawLines can build PathView instances with the same context the view was created
	 * with.
	 */
	public Context context;
	/**
	 * rootContainer holds the inflated layout; rlParentLayout is the layout whose children
	 * invisibleAllChild hides and to which the path lines are added; rlInstruction is an overlay
	 * shown once the tour ends and hidden when tapped.
	 */
	public RelativeLayout rootContainer,rlParentLayout, rlButton1, rlButton2,
			rlButton3, rlButton4,rlInstruction;
	/**
	 * A scratch reference that is reassigned on every findViewWithTag lookup, so it only ever
	 * means the path most recently fetched.
	 */
	public PathView pathView;
	/**
	 * A scratch list of corner points for the path being built in drawLines; it is refilled for
	 * each of the six paths.
	 */
	public List<Point> points;
	public TextView tvHeatingEffect, tvSprings, tvGrid, tvLever, tvSlots,
			tvElectromagnet,tvCurrentFlowElectromagnet, tvSpringHeld,tvCurrentFlowNichrome, tvBreadsAreToasted;
	public ImageView ivCircuit, ivArrow1, ivArrow2, ivArrow3, ivArrow4,
			ivArrow5, ivArrow6;
	/**
	 * Colour strings in #RRGGBB form, passed as the second argument of createColorStateDrawable to
	 * mark a button as disabled, enabled (next to try), selected or visited; tapColor is always
	 * the first argument.
	 */
	public String disableColor, enableColor, tapColor, selectedColor, visitedColor;
	/**
	 * Ordered so that the 1-based index given to updateButtonBgColor matches the button number:
	 * index 1 is rlButton1 and index 4 is rlButton4.
	 */
	public ArrayList<RelativeLayout> btnList;
	/**
	 * False for the whole scripted tour and set to true only by the last scheduled task, after the
	 * click listeners are attached; onClick and the step methods call disposeAll only when it is
	 * true.
	 */
	public boolean isInitialAnimEnd =  false;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		// The layout is inflated with a null root, so the root element's own layout parameters are
		// not applied until it is added below.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g07_s02_l12_t3_04_sc01, null);
		// This must happen before loadContainer, because the findViewById calls in initView search
		// this view's children and would find nothing until the inflated tree is attached.
		addView(rootContainer);
		// Sets the colours, finds views, schedules the tour and adds the path lines, in that
		// order.
		loadContainer();
		// The completion listener is empty, so the end of the narration triggers nothing; the
		// visual tour runs only on its own timers.
		ResourceUtil.playAudio("cbse_g07_s02_l14_t3_04", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer player) {
				
			}
		});
		// When the screen is destroyed, disposeAll runs for this view and the shared media player
		// is released.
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
	 * This method draws lines on screen by using pathView class
	 */
	private void drawLines() {
		// Each path gets its corner points in dp, converted through ResourceUtil, and is drawn as
		// a polyline by PathView in the order the points were added.
		points = new ArrayList<Point>();
		// to draw first line
		points.add(new Point(ResourceUtil.getDpAsPixelX(530), ResourceUtil
				.getPixelsForDpX(436)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(530), ResourceUtil
				.getPixelsForDpX(480)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(625), ResourceUtil
				.getPixelsForDpX(480)));
		// Each path starts at alpha 0 and is tagged so that the step methods and onClick can find
		// it later with findViewWithTag; renaming a tag breaks those lookups.
		pathView = new PathView(context, points, 10);
		pathView.setTag("path1");
		pathView.setAlpha(0);
		// The list returned here becomes the points list for the next path, so the following add
		// calls build the next path's corners on whatever list ViewHelper hands back.
		points = ViewHelper.addViewToListLayout(rlParentLayout,
				pathView);

		// to draw second line
		points.add(new Point(ResourceUtil.getDpAsPixelX(511), ResourceUtil
				.getPixelsForDpX(356)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(511), ResourceUtil
				.getPixelsForDpX(400)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(250), ResourceUtil
				.getPixelsForDpX(400)));
		pathView = new PathView(context, points, 10);
		pathView.setTag("path2");
		pathView.setAlpha(0);
		points = ViewHelper.addViewToListLayout(rlParentLayout,
				pathView);

		// to draw third line
		points.add(new Point(ResourceUtil.getDpAsPixelX(480), ResourceUtil
				.getPixelsForDpX(286)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(249), ResourceUtil
				.getPixelsForDpX(286)));
		pathView = new PathView(context, points, 10);
		pathView.setTag("path3");
		pathView.setAlpha(0);
		points = ViewHelper.addViewToListLayout(rlParentLayout,
				pathView);

		// to draw fourth line
		points.add(new Point(ResourceUtil.getDpAsPixelX(354), ResourceUtil
				.getPixelsForDpX(200)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(354), ResourceUtil
				.getPixelsForDpX(107)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(250), ResourceUtil
				.getPixelsForDpX(107)));
		pathView = new PathView(context, points, 10);
		pathView.setTag("path4");
		pathView.setAlpha(0);
		points = ViewHelper.addViewToListLayout(rlParentLayout,
				pathView);

		// to draw fifth line
		points.add(new Point(ResourceUtil.getDpAsPixelX(386), ResourceUtil
				.getPixelsForDpX(173)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(386), ResourceUtil
				.getPixelsForDpX(83)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(460), ResourceUtil
				.getPixelsForDpX(83)));
		// This path has six points; after reaching y 83 it goes down to 130 and back up to 100 at
		// the same x of 460 before running right to 650.
		points.add(new Point(ResourceUtil.getDpAsPixelX(460), ResourceUtil
				.getPixelsForDpX(130)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(460), ResourceUtil
				.getPixelsForDpX(100)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(650), ResourceUtil
				.getPixelsForDpX(100)));
		pathView = new PathView(context, points, 10);
		pathView.setTag("path5");
		pathView.setAlpha(0);
		points = ViewHelper.addViewToListLayout(rlParentLayout,
				pathView);

		// to draw sixth line
		points.add(new Point(ResourceUtil.getDpAsPixelX(519), ResourceUtil
				.getPixelsForDpX(175)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(519), ResourceUtil
				.getPixelsForDpX(80)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(630), ResourceUtil
				.getPixelsForDpX(80)));
		pathView = new PathView(context, points, 10);
		pathView.setTag("path6");
		pathView.setAlpha(0);
		// The sixth path is added straight to rlParentLayout, and the points list is not replaced
		// afterwards.
		rlParentLayout.addView(pathView);
	}
	
	
	/**
	 * This method initializes all the variable of class.
	 */
	private void initView() {
		
		//to set shadow color
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", (ImageView)findViewById(R.id.iv_shadow_line), GradientDrawable.Orientation.TOP_BOTTOM);
		
		// Every view lookup below needs rootContainer already added, which the constructor
		// guarantees before it calls loadContainer.
		rlInstruction=(RelativeLayout)findViewById(R.id.rl_instruction);
		rlParentLayout = (RelativeLayout) findViewById(R.id.rl_parent_child_view);
		rlButton1 = (RelativeLayout) findViewById(R.id.rl_button1);
		rlButton2 = (RelativeLayout) findViewById(R.id.rl_button2);
		rlButton3 = (RelativeLayout) findViewById(R.id.rl_button3);
		rlButton4 = (RelativeLayout) findViewById(R.id.rl_button4);

		// At start only button 1 uses enableColor and buttons 2 to 4 use disableColor; the tour
		// later moves enableColor forward one button at a time. The colour fields are read here,
		// so loadContainer must set them before this method runs.
		ResourceUtil
				.setBackgroundCompat(
						rlButton1,
						ResourceUtil.createColorStateDrawable(tapColor,
								enableColor, 360));
		ResourceUtil
				.setBackgroundCompat(
						rlButton2,
						ResourceUtil.createColorStateDrawable(tapColor,
								disableColor, 360));
		ResourceUtil
				.setBackgroundCompat(
						rlButton3,
						ResourceUtil.createColorStateDrawable(tapColor,
								disableColor, 360));
		ResourceUtil
				.setBackgroundCompat(
						rlButton4,
						ResourceUtil.createColorStateDrawable(tapColor,
								disableColor, 360));
		
		// The insertion order here sets the index used by updateButtonBgColor.
		btnList=new ArrayList<RelativeLayout>();
		btnList.add(rlButton1);
		btnList.add(rlButton2);
		btnList.add(rlButton3);
		btnList.add(rlButton4);
		
		ivCircuit = (ImageView) findViewById(R.id.iv_circuit);
		ivArrow1 = (ImageView) findViewById(R.id.iv_arrow1);
		ivArrow2 = (ImageView) findViewById(R.id.iv_arrow2);
		ivArrow3 = (ImageView) findViewById(R.id.iv_arrow3);
		ivArrow4 = (ImageView) findViewById(R.id.iv_arrow4);
		ivArrow5 = (ImageView) findViewById(R.id.iv_arrow5);
		ivArrow6 = (ImageView) findViewById(R.id.iv_arrow6);

		tvHeatingEffect = (TextView) findViewById(R.id.tv_heating_effect_of_current);
		tvSprings = (TextView) findViewById(R.id.tv_springs);
		tvGrid = (TextView) findViewById(R.id.tv_grid);
		tvLever = (TextView) findViewById(R.id.tv_lever);
		tvSlots = (TextView) findViewById(R.id.tv_slots);
		tvElectromagnet = (TextView) findViewById(R.id.tv_electromagnet);
		tvCurrentFlowElectromagnet = (TextView) findViewById(R.id.tv_current_flow_electromagnet);
		tvSpringHeld = (TextView) findViewById(R.id.tv_spring_held);
		tvCurrentFlowNichrome = (TextView) findViewById(R.id.tv_current_flow_nichrome);
		tvBreadsAreToasted = (TextView) findViewById(R.id.tv_breads_are_toasted);
		
		// initial animation
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				// The tour timeline is: step one at 500 ms, step two at 23000, step three at 25000
				// (its own tasks fire at 26500 and 27200), step four at 35000 (its tasks fire at
				// 36000 to 42000), and the end task at 43000. So each step finishes before the
				// next one starts.
				stepOneAnimation();
			}
		}, 500);
		// when qusestion one animation completed
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				stepTwoAnimation();
			}
		}, 23000);
		// when qusestion two animation completed
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				stepThreeAnimation();
			}
		}, 25000);
		// when qusestion three animation completed
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				stepFourAnimation();
			}
		}, 35000);
		// when qusestion four animation completed
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				// The end task marks all four buttons as visited, hides the step-four caption and
				// shows the first circuit picture again.
				ResourceUtil
						.setBackgroundCompat(
								rlButton1,
								ResourceUtil.createColorStateDrawable(
										tapColor, visitedColor, 360));
				ResourceUtil
						.setBackgroundCompat(
								rlButton2,
								ResourceUtil.createColorStateDrawable(
										tapColor, visitedColor, 360));
				ResourceUtil
						.setBackgroundCompat(
								rlButton3,
								ResourceUtil.createColorStateDrawable(
										tapColor, visitedColor, 360));
				ResourceUtil
						.setBackgroundCompat(
								rlButton4,
								ResourceUtil.createColorStateDrawable(
										tapColor, visitedColor, 360));

				// Click handling is attached only here, so taps on the buttons or the overlay do
				// nothing during the first 43 seconds of the tour.
				rlButton1.setOnClickListener(CustomView.this);
				rlButton2.setOnClickListener(CustomView.this);
				rlButton3.setOnClickListener(CustomView.this);
				rlButton4.setOnClickListener(CustomView.this);
				rlInstruction.setOnClickListener(CustomView.this);
				
				rlInstruction.setVisibility(View.VISIBLE);
				// The caption still holds its fill-after fade from step four; clearing it first
				// makes sure the INVISIBLE state is not overridden by the kept animation when the
				// caption is shown again.
				tvCurrentFlowElectromagnet.clearAnimation();
				tvCurrentFlowElectromagnet.setVisibility(RelativeLayout.INVISIBLE);

				ResourceUtil.setBackgroundCompat(ivCircuit,
						new BitmapDrawable(getResources(), 
								ResourceUtil.getPngBitmap("t3_04_a")));
				// It is set last, so any button tap from now on triggers disposeAll before its
				// step runs.
				isInitialAnimEnd = true;
			}
		}, 43000);
	}
	
	/**
	 * Clears every child of rl and hides it, then sets each of the six paths to alpha 0. A path
	 * must get alpha 1 and VISIBLE again before it shows.
	 */
	private void invisibleAllChild(RelativeLayout rl){
		int childCount = rl.getChildCount();
		for(int i=0; i<childCount; i++)
		{
			// alphaAnimation uses fill-after, which keeps the faded-in state applied; clearing the
			// animation drops that state so a later fade starts from the start again.
			rl.getChildAt(i).clearAnimation();
			rl.getChildAt(i).setVisibility(RelativeLayout.INVISIBLE);
		}
		// findViewWithTag searches this whole view tree, and the result is used without a null
		// check, so all six tagged paths must exist before this runs; drawLines adds them right
		// after initView, before the first scheduled step.
		pathView = (PathView) findViewWithTag("path1");
		pathView.setAlpha(0);
		pathView = (PathView) findViewWithTag("path2");
		pathView.setAlpha(0);
		pathView = (PathView) findViewWithTag("path3");
		pathView.setAlpha(0);
		pathView = (PathView) findViewWithTag("path4");
		pathView.setAlpha(0);
		pathView = (PathView) findViewWithTag("path5");
		pathView.setAlpha(0);
		pathView = (PathView) findViewWithTag("path6");
		pathView.setAlpha(0);
	}
	
	/**
	 * This method loads custom view 
	 */
	private void loadContainer() {
		// The colours must be set before initView, which reads them to build the first button
		// backgrounds.
		disableColor = "#2d3b42";
		enableColor = "#b7b7b7";
		tapColor = "#3bb9ff";
		selectedColor = "#d500f9";
		visitedColor = "#2e7d32";
		// drawLines comes after initView because it adds the paths to rlParentLayout, which
		// initView looks up.
		initView();
		drawLines();	
	}
	
	
	/**
	 * This method updates button background color when button pressed.
	 * @param btnList
	 * @param index
	 */
	private void updateButtonBgColor(ArrayList<RelativeLayout> btnList, int index) {
		// The loop is 1-based to match index: for index 3, buttons 1, 2 and 4 get visitedColor and
		// button 3 is left for the caller to paint as selected. An index outside 1 to 4 marks all
		// four as visited.
		for (int i = 1; i <= btnList.size(); i++) {
			if (i != index) {
				ResourceUtil.setBackgroundCompat(
						btnList.get(i - 1),
						ResourceUtil.createColorStateDrawable(tapColor,
								visitedColor, 360));
			}
		}
	}

	
	 /**
	  * Fades the target from fully transparent to fully opaque, waiting startOffset ms before a
	  * fade that lasts time ms; fill-after keeps it opaque once the fade ends, until
	  * clearAnimation is called.
	  */
	 public void alphaAnimation(View fadeInTarget, int startOffset, int time) {
	        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
	        alphaAnimation.setStartOffset(startOffset);
	        alphaAnimation.setDuration(time);
	        alphaAnimation.setFillAfter(true);
	        fadeInTarget.startAnimation(alphaAnimation);
	 }
	 
	/**
	 * This method handles button click operations.
	 */
	@Override
	public void onClick(View v) {
		// Buttons 1 to 4 replay the matching step of the tour, and each one also runs disposeAll
		// first once the tour has ended. The rl_instruction case only hides the overlay.
		switch (v.getId()) {
		case R.id.rl_button1:
			//dispose only once the initial animation has ended
			if(isInitialAnimEnd) 
				disposeAll();
			
			ResourceUtil
					.setBackgroundCompat(
							rlButton1,
							ResourceUtil.createColorStateDrawable(tapColor,
									selectedColor, 360));
			// The tapped button is painted selected first and the other three are painted visited.
			// Unlike the tour, no button is left in enableColor after a tap.
			updateButtonBgColor(btnList, 1);
			ResourceUtil.setBackgroundCompat(ivCircuit,
					new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_04_a")));

			// Clears whatever an earlier step left on screen before this step shows its own labels
			// and paths.
			invisibleAllChild(rlParentLayout);
			tvHeatingEffect.setVisibility(RelativeLayout.VISIBLE);
			postThreadDelayed(new Runnable() {
				public void run() {
					tvHeatingEffect.setVisibility(RelativeLayout.INVISIBLE);
					
					pathView = (PathView) findViewWithTag("path1");
					pathView.setAlpha(1);
					pathView.setVisibility(RelativeLayout.VISIBLE);
					pathView = (PathView) findViewWithTag("path2");
					pathView.setAlpha(1);
					pathView.setVisibility(RelativeLayout.VISIBLE);
					pathView = (PathView) findViewWithTag("path3");
					pathView.setAlpha(1);
					pathView.setVisibility(RelativeLayout.VISIBLE);
					pathView = (PathView) findViewWithTag("path4");
					pathView.setAlpha(1);
					pathView.setVisibility(RelativeLayout.VISIBLE);
					pathView = (PathView) findViewWithTag("path5");
					pathView.setAlpha(1);
					pathView.setVisibility(RelativeLayout.VISIBLE);

					tvSprings.setVisibility(RelativeLayout.VISIBLE);
					tvGrid.setVisibility(RelativeLayout.VISIBLE);
					tvLever.setVisibility(RelativeLayout.VISIBLE);
					// tvLever is shared with step two, which sets it to "Lever pressed", so the
					// text is reset here.
					tvLever.setText("Lever");
					tvSlots.setVisibility(RelativeLayout.VISIBLE);
					tvElectromagnet.setVisibility(RelativeLayout.VISIBLE);
				}
			}, 800);
			break;
		case R.id.rl_button2:
			//dispose only once the initial animation has ended
			if(isInitialAnimEnd) 
				disposeAll();
			
			ResourceUtil
					.setBackgroundCompat(
							rlButton2,
							ResourceUtil.createColorStateDrawable(tapColor,
									selectedColor, 360));
			updateButtonBgColor(btnList, 2);
			invisibleAllChild(rlParentLayout);
			ResourceUtil.setBackgroundCompat(ivCircuit,
					new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_04_a")));
			// Step two shows only path4 and the lever label, on the first circuit picture.
			pathView = (PathView) findViewWithTag("path4");
			pathView.setAlpha(1);
			pathView.setVisibility(RelativeLayout.VISIBLE);
			tvLever.setVisibility(RelativeLayout.VISIBLE);
			tvLever.setText("Lever pressed");
			break;
		case R.id.rl_button3:
			//dispose only once the initial animation has ended
			if(isInitialAnimEnd) 
				disposeAll();
			
			ResourceUtil
					.setBackgroundCompat(
							rlButton3,
							ResourceUtil.createColorStateDrawable(tapColor,
									selectedColor, 360));
			updateButtonBgColor(btnList, 3);

			invisibleAllChild(rlParentLayout);
			ResourceUtil.setBackgroundCompat(ivCircuit,
					new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_04_b")));
			tvCurrentFlowElectromagnet
					.setVisibility(RelativeLayout.VISIBLE);
			tvCurrentFlowElectromagnet
					.setText("Current flow through electromagnet");
			// The arrows fade in one after another with a 200 ms fade each, starting at 0, 200,
			// 400, 800, 1000 and 1200 ms. Arrow 3 ends at 600 and arrow 4 starts at 800, leaving a
			// 200 ms pause. The last arrow ends at 1400 ms, just before the 1500 ms task swaps the
			// picture.
			alphaAnimation(tvCurrentFlowElectromagnet, 0, 200);
			alphaAnimation(ivArrow1, 0, 200);
			alphaAnimation(ivArrow2, 200, 200);
			alphaAnimation(ivArrow3, 400, 200);
			alphaAnimation(ivArrow4, 800, 200);
			alphaAnimation(ivArrow5, 1000, 200);
			alphaAnimation(ivArrow6, 1200, 200);

			// At 1500 ms the caption is hidden and picture c is shown. The two labels then fade in
			// at 1700 and 1900 ms, each over 200 ms.
			postThreadDelayed(new Runnable() {
				public void run() {
					tvCurrentFlowElectromagnet.clearAnimation();
					tvCurrentFlowElectromagnet
							.setVisibility(RelativeLayout.INVISIBLE);
					ResourceUtil.setBackgroundCompat(ivCircuit,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_04_c")));
					alphaAnimation(tvSpringHeld, 200, 200);
					alphaAnimation(tvCurrentFlowNichrome, 400, 200);
				}
			}, 1500);

			// At 2200 ms, after both labels finish at 2100, the final picture d is shown, the
			// labels are cleared and hidden, and path6 and the toasted caption appear.
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.setBackgroundCompat(ivCircuit,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_04_d")));

					tvSpringHeld.clearAnimation();
					tvSpringHeld.setVisibility(RelativeLayout.INVISIBLE);
					tvCurrentFlowNichrome.clearAnimation();
					tvCurrentFlowNichrome.setVisibility(RelativeLayout.INVISIBLE);
					pathView = (PathView) findViewWithTag("path6");
					pathView.setAlpha(1);
					pathView.setVisibility(RelativeLayout.VISIBLE);
					tvBreadsAreToasted.setVisibility(RelativeLayout.VISIBLE);
				}
			}, 2200);
			break;
		case R.id.rl_button4:
			//dispose only once the initial animation has ended
			if(isInitialAnimEnd) 
				disposeAll();
			
			ResourceUtil
					.setBackgroundCompat(
							rlButton4,
							ResourceUtil.createColorStateDrawable(tapColor,
									selectedColor, 360));
			updateButtonBgColor(btnList, 4);

			invisibleAllChild(rlParentLayout);
			ResourceUtil.setBackgroundCompat(ivCircuit,
					new BitmapDrawable(getResources(),
							ResourceUtil.getPngBitmap("t3_04_e")));

			tvCurrentFlowElectromagnet
					.setVisibility(RelativeLayout.VISIBLE);
			// The caption text changes every 1000 ms, at 1000, 2000, 3000 and 4000, each time with
			// a 200 ms fade. The tour's step four uses 2000 ms gaps and 300 ms fades instead.
			tvCurrentFlowElectromagnet.setText("Switch off");
			postThreadDelayed(new Runnable() {
				public void run() {
					tvCurrentFlowElectromagnet.setText("Current flow stops");
					alphaAnimation(tvCurrentFlowElectromagnet, 0, 200);
				}
			}, 1000);
			postThreadDelayed(new Runnable() {
				public void run() {
					tvCurrentFlowElectromagnet
							.setText("Electromagnet stops working");
					alphaAnimation(tvCurrentFlowElectromagnet, 0, 200);
				}
			}, 2000);
			postThreadDelayed(new Runnable() {
				public void run() {
					tvCurrentFlowElectromagnet.setText("Springs are released");
					alphaAnimation(tvCurrentFlowElectromagnet, 0, 200);
				}
			}, 3000);
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.setBackgroundCompat(ivCircuit,
							new BitmapDrawable(getResources(),
									ResourceUtil.getPngBitmap("t3_04_f")));
					tvCurrentFlowElectromagnet.setText("Breads pop up");
					alphaAnimation(tvCurrentFlowElectromagnet, 0, 200);
				}
			}, 4000);
			break;
		case R.id.rl_instruction:
			// when instruction pressed then instruction will be hidden
			rlInstruction.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * This method implements animation for initial instruction
	 */
	private void stepOneAnimation() {
		// button bg changes
		ResourceUtil
				.setBackgroundCompat(
						rlButton1,
						ResourceUtil.createColorStateDrawable(tapColor,
								selectedColor, 360));
		// Button 2 gets enableColor so it reads as the next step during the tour.
		ResourceUtil
				.setBackgroundCompat(
						rlButton2,
						ResourceUtil.createColorStateDrawable(tapColor,
								enableColor, 360));
		
		//dispose only once the initial animation has ended
		if(isInitialAnimEnd) 
			disposeAll();
		
		// The first circuit picture is set before anything else, so step one always starts from
		// it.
		ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t3_04_a")));
		invisibleAllChild(rlParentLayout);
		tvHeatingEffect.setVisibility(RelativeLayout.VISIBLE);
		// For 800 ms only the heating-effect caption shows. Then it is hidden and paths 1 to 5 and
		// the five part labels appear.
		postThreadDelayed(new Runnable() {
			public void run() {
				tvHeatingEffect.setVisibility(RelativeLayout.INVISIBLE);

				pathView = (PathView) findViewWithTag("path1");
				pathView.setAlpha(1);
				pathView.setVisibility(RelativeLayout.VISIBLE);
				pathView = (PathView) findViewWithTag("path2");
				pathView.setAlpha(1);
				pathView.setVisibility(RelativeLayout.VISIBLE);
				pathView = (PathView) findViewWithTag("path3");
				pathView.setAlpha(1);
				pathView.setVisibility(RelativeLayout.VISIBLE);
				pathView = (PathView) findViewWithTag("path4");
				pathView.setAlpha(1);
				pathView.setVisibility(RelativeLayout.VISIBLE);
				pathView = (PathView) findViewWithTag("path5");
				pathView.setAlpha(1);
				pathView.setVisibility(RelativeLayout.VISIBLE);

				tvSprings.setVisibility(RelativeLayout.VISIBLE);
				tvGrid.setVisibility(RelativeLayout.VISIBLE);
				tvLever.setVisibility(RelativeLayout.VISIBLE);
				// The text is reset because step two changes this shared label.
				tvLever.setText("Lever");
				tvSlots.setVisibility(RelativeLayout.VISIBLE);
				tvElectromagnet.setVisibility(RelativeLayout.VISIBLE);
			}
		}, 800);
	}
	
	
	/**
	 * This method implements animation for initial instruction the click on button 2
	 */
	private void stepTwoAnimation() {
		
		//dispose only once the initial animation has ended
		if(isInitialAnimEnd) 
			disposeAll();
		
		// The tour moves the markers forward: button 2 selected, button 1 visited, button 3
		// enabled as the next step.
		ResourceUtil
				.setBackgroundCompat(
						rlButton2,
						ResourceUtil.createColorStateDrawable(tapColor,
								selectedColor, 360));
		ResourceUtil
				.setBackgroundCompat(
						rlButton1,
						ResourceUtil.createColorStateDrawable(tapColor,
								visitedColor, 360));
		ResourceUtil
				.setBackgroundCompat(
						rlButton3,
						ResourceUtil.createColorStateDrawable(tapColor,
								enableColor, 360));

		// The paths and labels from step one are cleared, leaving only what step two shows.
		invisibleAllChild(rlParentLayout);
		ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t3_04_a")));

		pathView = (PathView) findViewWithTag("path4");
		pathView.setAlpha(1);
		pathView.setVisibility(RelativeLayout.VISIBLE);
		tvLever.setVisibility(RelativeLayout.VISIBLE);
		tvLever.setText("Lever pressed");
	}
	
	/**
	 * This method implements animation for initial instruction the click of button 3
	 */
	private void stepThreeAnimation() {
		
		//dispose only once the initial animation has ended
		if(isInitialAnimEnd) 
			disposeAll();
		
		// Button 3 is selected, button 2 visited and button 4 enabled. Button 1 is left as step
		// two painted it.
		ResourceUtil
				.setBackgroundCompat(
						rlButton3,
						ResourceUtil.createColorStateDrawable(tapColor,
								selectedColor, 360));
		ResourceUtil
				.setBackgroundCompat(
						rlButton2,
						ResourceUtil.createColorStateDrawable(tapColor,
								visitedColor, 360));
		ResourceUtil
				.setBackgroundCompat(
						rlButton4,
						ResourceUtil.createColorStateDrawable(tapColor,
								enableColor, 360));

		invisibleAllChild(rlParentLayout);
		// This step uses picture b; the tasks below switch it to c and then d, so the picture
		// sequence is b, c, d over about 2.2 seconds.
		ResourceUtil.setBackgroundCompat(ivCircuit, new BitmapDrawable(
				getResources(), ResourceUtil.getPngBitmap("t3_04_b")));
		tvCurrentFlowElectromagnet.setVisibility(RelativeLayout.VISIBLE);
		tvCurrentFlowElectromagnet
				.setText("Current flow through electromagnet");
		alphaAnimation(tvCurrentFlowElectromagnet, 0, 200);
		// The offsets match the button 3 click path in onClick, so the tour and a replay show the
		// arrows with the same timing.
		alphaAnimation(ivArrow1, 0, 200);
		alphaAnimation(ivArrow2, 200, 200);
		alphaAnimation(ivArrow3, 400, 200);
		alphaAnimation(ivArrow4, 800, 200);
		alphaAnimation(ivArrow5, 1000, 200);
		alphaAnimation(ivArrow6, 1200, 200);

		// Relative to the 25000 ms start of this step, this task fires at 26500 and the next at
		// 27200, both well before step four at 35000.
		postThreadDelayed(new Runnable() {
			public void run() {
				tvCurrentFlowElectromagnet.clearAnimation();
				tvCurrentFlowElectromagnet
						.setVisibility(RelativeLayout.INVISIBLE);
				ResourceUtil.setBackgroundCompat(ivCircuit,
						new BitmapDrawable(getResources(), ResourceUtil
								.getPngBitmap("t3_04_c")));

				// Offsets of 200 and 400 ms after the 1500 ms mark put these fades at 1700 and
				// 1900 ms from the step's start.
				alphaAnimation(tvSpringHeld, 200, 200);
				alphaAnimation(tvCurrentFlowNichrome, 400, 200);
			}
		}, 1500);

		// Both labels are cleared before they are hidden, because their fill-after fades would
		// otherwise keep them drawn.
		postThreadDelayed(new Runnable() {
			public void run() {
				ResourceUtil.setBackgroundCompat(ivCircuit,
						new BitmapDrawable(getResources(), ResourceUtil
								.getPngBitmap("t3_04_d")));

				tvSpringHeld.clearAnimation();
				tvSpringHeld.setVisibility(RelativeLayout.INVISIBLE);
				tvCurrentFlowNichrome.clearAnimation();
				tvCurrentFlowNichrome.setVisibility(RelativeLayout.INVISIBLE);
				pathView = (PathView) findViewWithTag("path6");
				pathView.setAlpha(1);
				pathView.setVisibility(RelativeLayout.VISIBLE);
				tvBreadsAreToasted.setVisibility(RelativeLayout.VISIBLE);
			}
		}, 2200);
	}
	
	
	/**
	 * This method implements animation for initial instruction the click of button 4
	 */
	private void stepFourAnimation() {
		
		//dispose only once the initial animation has ended
		if(isInitialAnimEnd) 
			disposeAll();
		
		// Only buttons 4 and 3 are repainted. Button 4 is selected and button 3 visited; buttons 1
		// and 2 keep the visited colour from earlier steps.
		ResourceUtil
		.setBackgroundCompat(
				rlButton4,
				ResourceUtil.createColorStateDrawable(tapColor,
						selectedColor, 360));
		ResourceUtil
		.setBackgroundCompat(
				rlButton3,
				ResourceUtil.createColorStateDrawable(tapColor,
						visitedColor, 360));
		// Picture e stays on screen until the 7000 ms task swaps in picture f.
		invisibleAllChild(rlParentLayout);
		ResourceUtil.setBackgroundCompat(ivCircuit,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap(("t3_04_e"))));

		tvCurrentFlowElectromagnet.setVisibility(RelativeLayout.VISIBLE);
		tvCurrentFlowElectromagnet.setText("Switch off");
		// Each new caption text fades in again over 300 ms. The captions change at 1000, 3000,
		// 5000 and 7000 ms, which is 36000 to 42000 ms into the tour, just before the end task at
		// 43000.
		postThreadDelayed(new Runnable() {
			public void run() {
				tvCurrentFlowElectromagnet
						.setText("Current flow stops");
				alphaAnimation(tvCurrentFlowElectromagnet, 0, 300);
			}
		}, 1000);
		postThreadDelayed(new Runnable() {
			public void run() {
				tvCurrentFlowElectromagnet
						.setText("Electromagnet stops working");
				alphaAnimation(tvCurrentFlowElectromagnet, 0, 300);
			}
		}, 3000);
		postThreadDelayed(new Runnable() {
			public void run() {
				tvCurrentFlowElectromagnet
						.setText("Springs are released");
				alphaAnimation(tvCurrentFlowElectromagnet, 0, 300);
			}
		}, 5000);
		// The final caption appears together with picture f. The end task at 43000 then hides the
		// caption and shows picture a again.
		postThreadDelayed(new Runnable() {
			public void run() {
				ResourceUtil
						.setBackgroundCompat(
								ivCircuit,
								new BitmapDrawable(getResources(), ResourceUtil
										.getPngBitmap(("t3_04_f"))));

				tvCurrentFlowElectromagnet.setText("Breads pop up");
				alphaAnimation(tvCurrentFlowElectromagnet, 0, 300);
			}
		}, 7000);
	}
	
	/**
	 * This method sets gradient color
	 * @param startColor
	 * @param endColor
	 * @param ivShadowLine
	 * @param orientation
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void gradientStartToEndColorForShadow(final String startColor,final String endColor,final View ivShadowLine,final GradientDrawable.Orientation orientation) {
		// Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for
		// any other form. initView passes an 8-digit end colour, so the gradient fades to a
		// low-alpha black. The @TargetApi annotation only quiets lint and adds no runtime version
		// check.
		ViewHelper.setGradientBackground(orientation, new int[] {Color.parseColor(startColor), Color.parseColor(endColor)}, ivShadowLine);
	}

}
