/*
 * Runs a seven-step animated walkthrough of a circuit with a switch, iron coil, iron strip, hammer
 * and gong. It plays first as a timed autoplay and can then be replayed step by step from seven
 * buttons. The constructor inflates the layout, then loadContainer sets the colour strings,
 * initView finds the views and schedules the autoplay, and drawLines adds five hidden path
 * segments. Each step, whether a stepXAnimation method or the matching onClick case, blanks the
 * scene with invisibleAllChild, recolours the buttons, then fades or moves views with
 * alphaAnimation and rotateAndTranslateView. The hammer's tag ("HIT" or "REMOVE") is shared state
 * that tells each step whether to first snap the hammer to rest or to the struck pose.
 * isInitialAnimEnd turns on disposeAll, and the button listeners are attached only when the 62 s
 * autoplay ends.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t03.sc05;

import android.annotation.TargetApi;
import android.app.Activity;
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
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom view that owns the whole step sequence and is its own click listener for the seven step
 * buttons and the instruction overlay; postThreadDelayed and disposeAll are inherited from
 * DisposableRelativeLayout.
 */
public class CustomView extends DisposableRelativeLayout implements
		android.view.View.OnClickListener{

	/**
	 * Colour strings passed to ResourceUtil.createColorStateDrawable. By use, disableColor marks
	 * steps not yet reached, enableColor the next step, selectedColor the current step and
	 * visitedColor steps already shown, while tapColor is the first argument of every drawable.
	 * loadContainer assigns them before initView reads them.
	 */
	public String disableColor,enableColor,tapColor,selectedColor,visitedColor;
	public Activity activity;
	public RelativeLayout rootContainer;
	/**
	 * Instruction overlay, made visible only when the autoplay ends and hidden again by tapping
	 * it.
	 */
	public RelativeLayout rlInstruction;
	/**
	 * Holds the five path segments added by drawLines; invisibleAllChild hides all of its direct
	 * children at the start of every step.
	 */
	public RelativeLayout rlParentLayout;
	/**
	 * Step buttons one to seven, in the order the autoplay visits them.
	 */
	public RelativeLayout rlButton1,rlButton2,rlButton3,rlButton4,
			rlButton5,rlButton6,rlButton7;
	/**
	 * The same seven buttons in order, so position i-1 holds button i; updateButtonBgColor depends
	 * on that order.
	 */
	public ArrayList<RelativeLayout> btnList;
	/**
	 * Scratch point list for the segment being built in drawLines; replaced after each segment.
	 */
	public List<Point> points ;
	/**
	 * Last PathView built or found by tag, reused as a temporary by every method that shows or
	 * hides the path segments.
	 */
	public PathView pathView;
	/**
	 * Thirteen arrows that are faded in one after another to show current moving around the
	 * circuit.
	 */
	public ImageView ivArrow1,ivArrow2,ivArrow3,ivArrow4,ivArrow5,ivArrow6,ivArrow7;
	public ImageView ivArrow8,ivArrow9,ivArrow10,ivArrow11,ivArrow12,ivArrow13;
	/**
	 * ivHammer's tag records the direction of its last move, set in rotateAndTranslateView, and
	 * the steps read it before drawing.
	 */
	public ImageView ivHammer,ivMagnet,ivSwitch,ivBlast,ivCircuit;
	public TextView tvSwitch,tvIronCoil,tvGong,tvHammer,tvIronStrip,
			tvKeyPressed,tvCurrentFlow,tvIronCoilMagnet,tvStripPulledHammerHit,
			tvCircuitBreak;
	/**
	 * False during the timed autoplay and set true only by the 62 s runnable in initView; steps
	 * and click cases call disposeAll only when it is true.
	 */
	public boolean isInitialAnimEnd = false;
	public Context context;

	/**
	 * addView must come before loadContainer, because findViewById on this view can only reach the
	 * inflated children once they are attached to it.
	 */
	public CustomView(Context c) {
		super(c);
		this.context = c;

		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means layout_ attributes on the layout's root element are
		// not applied; addView then gives it default layout parameters.
		rootContainer = (RelativeLayout) li.inflate(R.layout.cbse_g07_s02_l12_t3_03_sc01, null);
		this.addView(rootContainer);
		loadContainer();
		// The completion callback is empty, so the animation timeline runs on its own fixed delays
		// and does not wait for the narration clip to finish.
		ResourceUtil.playAudio("cbse_g07_s02_l14_t3_03", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

			}
		});

		// On screen teardown, disposeAll runs, this view's animation is cleared and the shared
		// media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				CustomView.this.clearAnimation();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/** builds the five hidden path segments of the circuit, tagged path1 to path5 */
	private void drawLines() {
		// x values go through getDpAsPixelX and y values through getPixelsForDpX, the same helpers
		// used for the hammer offsets. Alpha 0 keeps each segment hidden until step one or button
		// one raises it to 1.
		points = new ArrayList<Point>();
		points.add(new Point(ResourceUtil.getDpAsPixelX(518), ResourceUtil.getPixelsForDpX(435)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(518), ResourceUtil.getPixelsForDpX(406)));
		pathView = new PathView(context, points, 10);
		pathView.setTag("path1");
		pathView.setAlpha(0);
		// The call receives rlParentLayout and this segment, and the list it returns becomes
		// points for the next segment.
		points = ViewHelper.addViewToListLayout(rlParentLayout,pathView);

		// Four corner points in dp, 437/344 to 234/344 to 234/252 to 437/252, give this segment
		// its bent shape.
		points.add(new Point(ResourceUtil.getDpAsPixelX(437), ResourceUtil.getPixelsForDpX(344)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(234), ResourceUtil.getPixelsForDpX(344)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(234), ResourceUtil.getPixelsForDpX(252)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(437), ResourceUtil.getPixelsForDpX(252)));
		pathView = new PathView(context, points, 10);
		pathView.setTag("path2");
		pathView.setAlpha(0);
		points = ViewHelper.addViewToListLayout(rlParentLayout,pathView);

		points.add(new Point(ResourceUtil.getDpAsPixelX(419), ResourceUtil.getPixelsForDpX(152)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(365), ResourceUtil.getPixelsForDpX(152)));
		pathView = new PathView(context, points, 10);
		pathView.setTag("path3");
		pathView.setAlpha(0);
		points = ViewHelper.addViewToListLayout(rlParentLayout,pathView);

		points.add(new Point(ResourceUtil.getDpAsPixelX(655), ResourceUtil.getPixelsForDpX(208)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(707), ResourceUtil.getPixelsForDpX(208)));
		pathView = new PathView(context, points, 10);
		pathView.setTag("path4");
		pathView.setAlpha(0);
		points = ViewHelper.addViewToListLayout(rlParentLayout,pathView);

		points.add(new Point(ResourceUtil.getDpAsPixelX(619), ResourceUtil.getPixelsForDpX(308)));
		points.add(new Point(ResourceUtil.getDpAsPixelX(707), ResourceUtil.getPixelsForDpX(308)));
		pathView = new PathView(context, points, 10);
		pathView.setTag("path5");
		pathView.setAlpha(0);
		// The last segment goes straight into rlParentLayout with addView; no further point list
		// follows it.
		rlParentLayout.addView(pathView);

	}


	/**
	 * Finds every view, sets the starting button colours and schedules the whole autoplay. It must
	 * run before drawLines, which adds into rlParentLayout, and rlParentLayout is found here.
	 */
	private void initView() {
		// The shadow line gets a top-to-bottom gradient from opaque grey to an eight-digit ARGB
		// black with low alpha, so it fades out downward.
		gradientStartToEndColorForShadow("#4c4c4c","#1a000000",(ImageView) this.findViewById(R.id.iv_shadow_line), GradientDrawable.Orientation.TOP_BOTTOM);

		rlInstruction = (RelativeLayout)findViewById(R.id.rl_instruction);
		rlParentLayout = (RelativeLayout)findViewById(R.id.rl_parent_child_view);
		rlButton1 = (RelativeLayout)findViewById(R.id.rl_button1);
		rlButton2 = (RelativeLayout)findViewById(R.id.rl_button2);
		rlButton3 = (RelativeLayout)findViewById(R.id.rl_button3);
		rlButton4 = (RelativeLayout)findViewById(R.id.rl_button4);
		rlButton5 = (RelativeLayout)findViewById(R.id.rl_button5);
		rlButton6 = (RelativeLayout)findViewById(R.id.rl_button6);
		rlButton7 = (RelativeLayout)findViewById(R.id.rl_button7);

		btnList = new ArrayList<RelativeLayout>();
		btnList.add(rlButton1);
		btnList.add(rlButton2);
		btnList.add(rlButton3);
		btnList.add(rlButton4);
		btnList.add(rlButton5);
		btnList.add(rlButton6);
		btnList.add(rlButton7);

		// Button one starts as the next step (enableColor) and buttons two to six as not reached;
		// 360 is the third argument of every drawable in this view.
		ResourceUtil.setBackgroundCompat(rlButton1,ResourceUtil.createColorStateDrawable(tapColor,enableColor,360));
		ResourceUtil.setBackgroundCompat(rlButton2,ResourceUtil.createColorStateDrawable(tapColor,disableColor,360));
		ResourceUtil.setBackgroundCompat(rlButton3,ResourceUtil.createColorStateDrawable(tapColor,disableColor,360));
		ResourceUtil.setBackgroundCompat(rlButton4,ResourceUtil.createColorStateDrawable(tapColor,disableColor,360));
		ResourceUtil.setBackgroundCompat(rlButton5,ResourceUtil.createColorStateDrawable(tapColor,disableColor,360));
		ResourceUtil.setBackgroundCompat(rlButton6,ResourceUtil.createColorStateDrawable(tapColor,disableColor,360));
		// Button seven's disabled drawable goes through ViewHelper.setBackgroundAndFindView, which
		// also receives this view and R.id.iv_arrow1; its return value is cast to ImageView and
		// kept as the first arrow.
		ivArrow1 = (ImageView) ViewHelper.setBackgroundAndFindView(tapColor,disableColor,360,rlButton7,this,R.id.iv_arrow1);
		ivArrow2 = (ImageView)findViewById(R.id.iv_arrow2);
		ivArrow3 = (ImageView)findViewById(R.id.iv_arrow3);
		ivArrow4 = (ImageView)findViewById(R.id.iv_arrow4);
		ivArrow5 = (ImageView)findViewById(R.id.iv_arrow5);
		ivArrow6 = (ImageView)findViewById(R.id.iv_arrow6);
		ivArrow7 = (ImageView)findViewById(R.id.iv_arrow7);
		ivArrow8 = (ImageView)findViewById(R.id.iv_arrow8);
		ivArrow9 = (ImageView)findViewById(R.id.iv_arrow9);
		ivArrow10 = (ImageView)findViewById(R.id.iv_arrow10);
		ivArrow11 = (ImageView)findViewById(R.id.iv_arrow11);
		ivArrow12 = (ImageView)findViewById(R.id.iv_arrow12);
		ivArrow13 = (ImageView)findViewById(R.id.iv_arrow13);
		ivHammer = (ImageView)findViewById(R.id.iv_hammer);
		ivMagnet = (ImageView)findViewById(R.id.iv_magnet);
		ivSwitch = (ImageView)findViewById(R.id.iv_switch);
		ivBlast = (ImageView)findViewById(R.id.iv_blast);
		ivCircuit = (ImageView)findViewById(R.id.iv_circuit);

		tvSwitch = (TextView)findViewById(R.id.tv_switch);
		tvIronCoil = (TextView)findViewById(R.id.tv_iron_coil);
		tvGong = (TextView)findViewById(R.id.tv_gong);
		tvHammer = (TextView)findViewById(R.id.tv_hammer);
		tvIronStrip = (TextView)findViewById(R.id.tv_iron_strip);
		tvKeyPressed = (TextView)findViewById(R.id.tv_key_pressed);
		tvCurrentFlow = (TextView)findViewById(R.id.tv_current_flow);
		tvIronCoilMagnet = (TextView)findViewById(R.id.tv_iron_coil_magnet);
		tvStripPulledHammerHit = (TextView)findViewById(R.id.tv_strip_pulled_hammer_hit);
		tvCircuitBreak = (TextView)findViewById(R.id.tv_circuit_break);

		// Autoplay schedule, with every delay measured from here: step one at 0.5 s, two at 13 s,
		// three at 18 s, four at 26 s, five at 33 s, six at 37 s, seven at 54 s and the unlock at
		// 62 s. Step seven's last runnable fires at 57.5 s, so moving a delay can make one step
		// start while an earlier step's delayed work is still pending.
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				stepOneAnimation();
			}
		},500);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				stepTwoAnimation();
			}
		},13000);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				stepThreeAnimation();
			}
		},18000);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				stepFourAnimation();
			}
		},26000);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				stepFiveAnimation();
			}
		},33000);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				stepSixAnimation();
			}
		},37000);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				stepSevenAnimation();
			}
		},54000);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				// End of autoplay: every button shows visitedColor. Click listeners are attached
				// only here, so the buttons do nothing while the timed steps run.
				ResourceUtil.setBackgroundCompat(rlButton1, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
				ResourceUtil.setBackgroundCompat(rlButton2, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
				ResourceUtil.setBackgroundCompat(rlButton3, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
				ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
				ResourceUtil.setBackgroundCompat(rlButton5, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
				ResourceUtil.setBackgroundCompat(rlButton6, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));
				ResourceUtil.setBackgroundCompat(rlButton7, ResourceUtil.createColorStateDrawable(tapColor, visitedColor, 360));

				rlButton1.setTag(false);
				rlButton2.setTag(false);
				rlButton3.setTag(false);
				rlButton4.setTag(false);
				rlButton5.setTag(false);
				rlButton6.setTag(false);
				rlButton7.setTag(false);

				rlButton1.setOnClickListener(CustomView.this);
				rlButton2.setOnClickListener(CustomView.this);
				rlButton3.setOnClickListener(CustomView.this);
				rlButton4.setOnClickListener(CustomView.this);
				rlButton5.setOnClickListener(CustomView.this);
				rlButton6.setOnClickListener(CustomView.this);
				rlButton7.setOnClickListener(CustomView.this);
				rlInstruction.setOnClickListener(CustomView.this);
				rlInstruction.setVisibility(VISIBLE);
				// From here on, each click calls disposeAll before it draws its step.
				isInitialAnimEnd = true;
				invisibleAllChild(rlParentLayout);
				ivBlast.clearAnimation();
				ivBlast.setVisibility(INVISIBLE);
				ivMagnet.clearAnimation();
				ivMagnet.setVisibility(INVISIBLE);
				// Snaps the hammer with duration 0 from the struck offset (-53 dp, 5 dp, -15°)
				// back to rest. Because the start X is non-zero, its tag becomes "REMOVE".
				rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getDpAsPixelX(0),ResourceUtil.getPixelsForDpX(5),ResourceUtil.getPixelsForDpX(0),-15,0,0);
			}
		},62000);

	}


	/** this method make childs of circuit invisible*/

	private void invisibleAllChild(RelativeLayout rl) {
		// Clearing the animation before hiding matters because alphaAnimation uses fillAfter, and
		// a ViewGroup still draws a child that has an animation attached even when it is
		// invisible.
		for(int i=0;i<rl.getChildCount();i++){
			rl.getChildAt(i).clearAnimation();
			rl.getChildAt(i).setVisibility(INVISIBLE);
		}
		ivBlast.setVisibility(INVISIBLE);
		ivMagnet.clearAnimation();
		ivMagnet.setVisibility(INVISIBLE);
		// The segments are children of rlParentLayout and are already invisible; alpha 0 is set
		// too, so showing one needs both setAlpha(1) and VISIBLE. findViewWithTag returns null
		// until drawLines has run, and setAlpha would then throw; the first call comes 500 ms
		// after construction.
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
	}


	/** this load main container*/


	private void loadContainer() {
		// Colours must be set before initView builds drawables from them, and drawLines must
		// follow initView, which finds rlParentLayout.
		disableColor = "#2d3b42";
		enableColor = "#b7b7b7";
		tapColor = "#3bb9ff";
		selectedColor = "#d500f9";
		visitedColor = "#2e7d32";
		// The cast throws ClassCastException when the context is not an Activity.
		activity = (Activity)context;
		initView();
		drawLines();
	}

	/**
	 * Moves v by the given pixel deltas and rotation over duration ms and keeps it at the end
	 * pose; duration 0 snaps it there at once. Example: (0, -53 dp, 0, 5 dp, 0, -15, 500) swings
	 * the hammer to the struck pose in half a second and tags it "HIT", and the reversed arguments
	 * return it and tag it "REMOVE".
	 */
	private void rotateAndTranslateView(View v,float fromXDelta, float toXDelta, float fromYDelta,
										float toYDelta,float fromDegree,float toDegree, long duration){
		// A RotateAnimation built from two angles only pivots around the view's top-left corner.
		RotateAnimation ra = new RotateAnimation(fromDegree,toDegree);
		ra.setDuration(duration);
		v.startAnimation(ra);

		TranslateAnimation ta = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		ta.setDuration(duration);
		v.startAnimation(ta);

		// The set runs rotation and translation together with a shared interpolator, and fillAfter
		// keeps the end pose once it finishes.
		AnimationSet aset = new AnimationSet(true);
		aset.addAnimation(ra);
		aset.addAnimation(ta);

		aset.setFillAfter(true);
		// A start X of exactly 0 means the move begins at rest and heads for the strike ("HIT");
		// any other start is a return ("REMOVE"). Steps read this tag to decide whether to snap
		// the hammer first.
		v.setTag(fromXDelta==0?"HIT":"REMOVE");
		v.startAnimation(aset);
	}

	/**
	 * Fades v from transparent to opaque after startOffset ms over duration ms and holds it
	 * opaque, replacing any animation already on v. Duration 0 makes the view appear at once after
	 * the offset, as with "Hammer hits the gong" (offset 100, duration 0).
	 */
	public void alphaAnimation(View v, int startOffset, int duration){
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setStartOffset(startOffset);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setFillAfter(true);
		v.startAnimation(alphaAnimation);
	}

	/**
	 * Replays one step on demand. Each button case repeats the body of the matching
	 * stepXAnimation, but it marks every other button visited through updateButtonBgColor instead
	 * of setting only the previous and next buttons.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.rl_button1:
				// Steps that need the hammer at rest snap it back with duration 0 if its last move
				// was a strike.
				if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("HIT")) {
					rotateAndTranslateView(ivHammer, ResourceUtil.getDpAsPixelX(-53), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(5), ResourceUtil.getPixelsForDpX(0), -15, 0, 0);
				}
				if(isInitialAnimEnd){
					disposeAll();
				}
				// The tapped button gets selectedColor first; updateButtonBgColor then skips it
				// and marks the others visited.
				ResourceUtil.setBackgroundCompat(rlButton1,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
				updateButtonBgColor(btnList,1);
				invisibleAllChild(rlParentLayout);
				// Step one shows the switch_a bitmap; every other step uses switch_b.
				ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_a")));
				pathView = (PathView) findViewWithTag("path1");
				pathView.setAlpha(1);
				pathView.setVisibility(VISIBLE);
				pathView = (PathView) findViewWithTag("path2");
				pathView.setAlpha(1);
				pathView.setVisibility(VISIBLE);
				pathView = (PathView) findViewWithTag("path3");
				pathView.setAlpha(1);
				pathView.setVisibility(VISIBLE);
				pathView = (PathView) findViewWithTag("path4");
				pathView.setAlpha(1);
				pathView.setVisibility(VISIBLE);
				pathView = (PathView) findViewWithTag("path5");
				pathView.setAlpha(1);
				pathView.setVisibility(VISIBLE);

				tvSwitch.setVisibility(VISIBLE);
				tvIronCoil.setVisibility(VISIBLE);
				tvGong.setVisibility(VISIBLE);
				tvHammer.setVisibility(VISIBLE);
				tvIronStrip.setVisibility(VISIBLE);
				break;
			case R.id.rl_button2:
				if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("HIT")) {
					rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getDpAsPixelX(0),ResourceUtil.getPixelsForDpX(5),ResourceUtil.getPixelsForDpX(0),-15,0,0);
				}
				if(isInitialAnimEnd){
					disposeAll();
				}
				ResourceUtil.setBackgroundCompat(rlButton2,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
				updateButtonBgColor(btnList,2);
				invisibleAllChild(rlParentLayout);
				ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
				// Labels are reused by several steps, so each step sets its text before fading it
				// in.
				tvKeyPressed.setText("Key pressed");
				tvCurrentFlow.setText("Current flows");
				// Arrow timing: arrow1 starts at 0 ms, arrow2 at 100 ms and then one every 200 ms,
				// so arrow13 starts at 2300 ms and is opaque at 2500 ms, while "Current flows"
				// fades in from 1000 ms.
				alphaAnimation(ivArrow1,0,200);
				alphaAnimation(ivArrow2,100,200);
				alphaAnimation(ivArrow3,300,200);
				alphaAnimation(ivArrow4,500,200);
				alphaAnimation(ivArrow5,700,200);
				alphaAnimation(ivArrow6,900,200);
				alphaAnimation(ivArrow7,1100,200);
				alphaAnimation(ivArrow8,1300,200);
				alphaAnimation(ivArrow9,1500,200);
				alphaAnimation(ivArrow10,1700,200);
				alphaAnimation(ivArrow11,1900,200);
				alphaAnimation(ivArrow12,2100,200);
				alphaAnimation(ivArrow13,2300,200);
				alphaAnimation(tvKeyPressed,0,100);
				alphaAnimation(tvCurrentFlow,1000,200);
				break;
			case R.id.rl_button3:
				if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("HIT")) {
					rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getDpAsPixelX(0),ResourceUtil.getPixelsForDpX(5),ResourceUtil.getPixelsForDpX(0),-15,0,0);
				}
				if(isInitialAnimEnd){
					disposeAll();
				}
				ResourceUtil.setBackgroundCompat(rlButton3,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
				updateButtonBgColor(btnList,3);
				invisibleAllChild(rlParentLayout);
				ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
				// Offset and duration of 0 show all thirteen arrows at once, which is the end
				// state of step two.
				alphaAnimation(ivArrow1,0,0);
				alphaAnimation(ivArrow2,0,0);
				alphaAnimation(ivArrow3,0,0);
				alphaAnimation(ivArrow4,0,0);
				alphaAnimation(ivArrow5,0,0);
				alphaAnimation(ivArrow6,0,0);
				alphaAnimation(ivArrow7,0,0);
				alphaAnimation(ivArrow8,0,0);
				alphaAnimation(ivArrow9,0,0);
				alphaAnimation(ivArrow10,0,0);
				alphaAnimation(ivArrow11,0,0);
				alphaAnimation(ivArrow12,0,0);
				alphaAnimation(ivArrow13,0,0);

				// Visibility is set explicitly because invisibleAllChild has just hidden the
				// magnet and its label.
				ivMagnet.setVisibility(VISIBLE);
				tvIronCoilMagnet.setVisibility(VISIBLE);
				alphaAnimation(ivMagnet,200,1000);
				alphaAnimation(tvIronCoilMagnet,800,200);
				break;

			case R.id.rl_button4:
				if(isInitialAnimEnd){
					disposeAll();
				}
				ResourceUtil.setBackgroundCompat(rlButton4, ResourceUtil.createColorStateDrawable(tapColor, selectedColor, 360));
				updateButtonBgColor(btnList,4);
				invisibleAllChild(rlParentLayout);
				ResourceUtil.setBackgroundCompat(ivSwitch, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_03switch_b")));
				// No tag check is made here. The swing always starts from rest (0, 0, 0°), and the
				// zero start X tags the hammer "HIT".
				rotateAndTranslateView(ivHammer, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(-53), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(5), 0, -15, 500);
				tvStripPulledHammerHit.setText("Iron strip pulled");
				alphaAnimation(tvStripPulledHammerHit,0,200);
				// At 600 ms, just after the 500 ms swing, the blast appears and the label switches
				// to "Hammer hits the gong", shown at once after 100 ms; stepFourAnimation uses
				// 700 ms and no offset.
				postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						ivBlast.setVisibility(VISIBLE);
						tvStripPulledHammerHit.setText("Hammer hits the gong");
						alphaAnimation(tvStripPulledHammerHit,100,0);
					}
				},600);
				break;
			case R.id.rl_button5:
				// Steps five and six need the hammer in the struck pose. If its last move was a
				// return, it is snapped to strike with duration 0, which flips the tag to "HIT".
				if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("REMOVE")) {
					rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getPixelsForDpX(0),ResourceUtil.getPixelsForDpX(5),0,-15,0);
				}
				if(isInitialAnimEnd){
					disposeAll();
				}
				ResourceUtil.setBackgroundCompat(rlButton5,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
				updateButtonBgColor(btnList,5);
				invisibleAllChild(rlParentLayout);
				ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
				tvCircuitBreak.setText("Circuit breaks");
				alphaAnimation(tvCircuitBreak,200,200);

				break;
			case R.id.rl_button6:
				if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("REMOVE")) {
					rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getPixelsForDpX(0),ResourceUtil.getPixelsForDpX(5),0,-15,0);
				}
				if(isInitialAnimEnd){
					disposeAll();
				}
				ResourceUtil.setBackgroundCompat(rlButton6,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
				updateButtonBgColor(btnList,6);
				invisibleAllChild(rlParentLayout);
				ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
				tvCircuitBreak.setText("Current flows stops");
				alphaAnimation(tvCircuitBreak, 200, 200);
				tvKeyPressed.setText("Coil demagnetized");
				alphaAnimation(tvKeyPressed, 400, 200);
				// At 1500 ms both labels are cleared and hidden, the hammer swings back over 500
				// ms (tag becomes "REMOVE"), and "Iron strip pulled back" fades in 300 ms later.
				postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						tvCircuitBreak.clearAnimation();
						tvKeyPressed.clearAnimation();
						tvCircuitBreak.setVisibility(INVISIBLE);
						tvKeyPressed.setVisibility(INVISIBLE);
						rotateAndTranslateView(ivHammer, ResourceUtil.getDpAsPixelX(-53), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(5), ResourceUtil.getPixelsForDpX(0), -15, 0, 500);
						tvStripPulledHammerHit.setText("Iron strip pulled back");
						alphaAnimation(tvStripPulledHammerHit, 300, 200);
					}
				},1500);

				break;
			case R.id.rl_button7:
				if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("HIT")) {
					rotateAndTranslateView(ivHammer, ResourceUtil.getDpAsPixelX(-53), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(5), ResourceUtil.getPixelsForDpX(0), -15, 0, 0);
				}
				if(isInitialAnimEnd){
					disposeAll();
				}
				ResourceUtil.setBackgroundCompat(rlButton7,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
				updateButtonBgColor(btnList,7);
				invisibleAllChild(rlParentLayout);
				ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
				// The label is cleared and shown directly so its first text appears without a
				// fade; the timers below extend the text at 800 and 2200 ms.
				tvStripPulledHammerHit.clearAnimation();
				tvStripPulledHammerHit.setVisibility(VISIBLE);
				tvStripPulledHammerHit.setText("Circuit complete again");
				postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						tvStripPulledHammerHit.setText("Circuit complete again \n Current flows");
					}
				},800);
				alphaAnimation(ivArrow1,0,200);
				alphaAnimation(ivArrow2,100,200);
				alphaAnimation(ivArrow3,300,200);
				alphaAnimation(ivArrow4,500,200);
				alphaAnimation(ivArrow5,700,200);
				alphaAnimation(ivArrow6,900,200);
				alphaAnimation(ivArrow7,1100,200);
				alphaAnimation(ivArrow8,1300,200);
				alphaAnimation(ivArrow9,1500,200);
				alphaAnimation(ivArrow10,1700,200);
				alphaAnimation(ivArrow11,1900,200);
				alphaAnimation(ivArrow12,2100,200);
				alphaAnimation(ivArrow13,2300,200);

				// Magnet and "Coil magnetized" fade in at 2200 ms, as the arrow chain nears its
				// end at 2500 ms.
				alphaAnimation(ivMagnet,2200,200);
				tvKeyPressed.setText("Coil magnetized");
				alphaAnimation(tvKeyPressed,2200,200);
				postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						tvStripPulledHammerHit.setText("Circuit complete again \n Current flows\n Strip pulled");
					}
				},2200);
				// At 2800 ms the hammer swings to strike over 500 ms, ending at 3300 ms, before
				// the blast appears at 3500 ms.
				postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						rotateAndTranslateView(ivHammer, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(-53), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(5), 0, -15, 500);
					}
				},2800);

				// At 3500 ms the blast appears, and the magnet, its label and all arrows are
				// cleared and hidden; the two labels switch to "Hammer hits the gong" and "Process
				// repeats".
				postThreadDelayed(new Runnable() {
					@Override
					public void run() {
						ivBlast.setVisibility(VISIBLE);
						ivMagnet.clearAnimation();
						tvKeyPressed.clearAnimation();
						tvKeyPressed.setVisibility(INVISIBLE);
						ivMagnet.setVisibility(INVISIBLE);
						ivArrow1.clearAnimation();
						ivArrow2.clearAnimation();
						ivArrow3.clearAnimation();
						ivArrow4.clearAnimation();
						ivArrow5.clearAnimation();
						ivArrow6.clearAnimation();
						ivArrow7.clearAnimation();
						ivArrow8.clearAnimation();
						ivArrow9.clearAnimation();
						ivArrow10.clearAnimation();
						ivArrow11.clearAnimation();
						ivArrow12.clearAnimation();
						ivArrow13.clearAnimation();
						ivArrow1.setVisibility(INVISIBLE);
						ivArrow2.setVisibility(INVISIBLE);
						ivArrow3.setVisibility(INVISIBLE);
						ivArrow4.setVisibility(INVISIBLE);
						ivArrow5.setVisibility(INVISIBLE);
						ivArrow6.setVisibility(INVISIBLE);
						ivArrow7.setVisibility(INVISIBLE);
						ivArrow8.setVisibility(INVISIBLE);
						ivArrow9.setVisibility(INVISIBLE);
						ivArrow10.setVisibility(INVISIBLE);
						ivArrow11.setVisibility(INVISIBLE);
						ivArrow12.setVisibility(INVISIBLE);
						ivArrow13.setVisibility(INVISIBLE);
						tvStripPulledHammerHit.setText("Hammer hits the gong");
						alphaAnimation(tvStripPulledHammerHit, 100, 0);
						tvCurrentFlow.setText("Process repeats");
						alphaAnimation(tvCurrentFlow, 100, 0);
						}
				},3500);
				break;
			case R.id.rl_instruction:
				// Tapping the overlay only hides it; no step runs.
				rlInstruction.setVisibility(INVISIBLE);
				break;
		}
	}

	/**
	 * First autoplay step: button one becomes current and button two next, the scene is blanked,
	 * and all five segments and the part labels are shown. It has the same body as the button-one
	 * case.
	 */
	private void stepOneAnimation() {
		ResourceUtil.setBackgroundCompat(rlButton1,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton2,ResourceUtil.createColorStateDrawable(tapColor,enableColor,360));
		if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("HIT")) {
			rotateAndTranslateView(ivHammer, ResourceUtil.getDpAsPixelX(-53), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(5), ResourceUtil.getPixelsForDpX(0), -15, 0, 0);
		}
		if(isInitialAnimEnd){
			disposeAll();
		}
		invisibleAllChild(rlParentLayout);
		ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_a")));
		pathView = (PathView) findViewWithTag("path1");
		pathView.setAlpha(1);
		pathView.setVisibility(VISIBLE);
		pathView = (PathView) findViewWithTag("path2");
		pathView.setAlpha(1);
		pathView.setVisibility(VISIBLE);
		pathView = (PathView) findViewWithTag("path3");
		pathView.setAlpha(1);
		pathView.setVisibility(VISIBLE);
		pathView = (PathView) findViewWithTag("path4");
		pathView.setAlpha(1);
		pathView.setVisibility(VISIBLE);
		pathView = (PathView) findViewWithTag("path5");
		pathView.setAlpha(1);
		pathView.setVisibility(VISIBLE);

		tvSwitch.setVisibility(VISIBLE);
		tvIronCoil.setVisibility(VISIBLE);
		tvGong.setVisibility(VISIBLE);
		tvHammer.setVisibility(VISIBLE);
		tvIronStrip.setVisibility(VISIBLE);
	}

	/**
	 * Second step: button two becomes current, button one visited and button three next. "Key
	 * pressed" fades in over 100 ms, "Current flows" from 1 s, and the arrows follow in sequence.
	 */
	private void stepTwoAnimation() {
		ResourceUtil.setBackgroundCompat(rlButton2,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton1,ResourceUtil.createColorStateDrawable(tapColor,visitedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton3,ResourceUtil.createColorStateDrawable(tapColor,enableColor,360));
		if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("HIT")) {
			rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getDpAsPixelX(0),ResourceUtil.getPixelsForDpX(5),ResourceUtil.getPixelsForDpX(0),-15,0,0);
		}
		if(isInitialAnimEnd){
			disposeAll();
		}
		invisibleAllChild(rlParentLayout);
		ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
		tvKeyPressed.setText("Key pressed");
		tvCurrentFlow.setText("Current flows");
		alphaAnimation(ivArrow1,0,200);
		alphaAnimation(ivArrow2,100,200);
		alphaAnimation(ivArrow3,300,200);
		alphaAnimation(ivArrow4,500,200);
		alphaAnimation(ivArrow5,700,200);
		alphaAnimation(ivArrow6,900,200);
		alphaAnimation(ivArrow7,1100,200);
		alphaAnimation(ivArrow8, 1300, 200);
		alphaAnimation(ivArrow9,1500,200);
		alphaAnimation(ivArrow10,1700,200);
		alphaAnimation(ivArrow11,1900,200);
		alphaAnimation(ivArrow12,2100,200);
		alphaAnimation(ivArrow13,2300,200);
		alphaAnimation(tvKeyPressed,0,100);
		alphaAnimation(tvCurrentFlow,1000,200);
	}

	/**
	 * Third step: all arrows show at once, then the magnet fades in from 200 ms over one second
	 * and its label from 800 ms.
	 */
	private void stepThreeAnimation() {
		ResourceUtil.setBackgroundCompat(rlButton3,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton2,ResourceUtil.createColorStateDrawable(tapColor,visitedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton4,ResourceUtil.createColorStateDrawable(tapColor,enableColor,360));
		if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("HIT")) {
			rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getDpAsPixelX(0),ResourceUtil.getPixelsForDpX(5),ResourceUtil.getPixelsForDpX(0),-15,0,0);
		}
		if(isInitialAnimEnd){
			disposeAll();
		}
		invisibleAllChild(rlParentLayout);
		ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
		alphaAnimation(ivArrow1,0,0);
		alphaAnimation(ivArrow2,0,0);
		alphaAnimation(ivArrow3,0,0);
		alphaAnimation(ivArrow4,0,0);
		alphaAnimation(ivArrow5,0,0);
		alphaAnimation(ivArrow6,0,0);
		alphaAnimation(ivArrow7,0,0);
		alphaAnimation(ivArrow8,0,0);
		alphaAnimation(ivArrow9,0,0);
		alphaAnimation(ivArrow10,0,0);
		alphaAnimation(ivArrow11,0,0);
		alphaAnimation(ivArrow12,0,0);
		alphaAnimation(ivArrow13,0,0);

		ivMagnet.setVisibility(VISIBLE);
		tvIronCoilMagnet.setVisibility(VISIBLE);
		alphaAnimation(ivMagnet, 200, 1000);
		alphaAnimation(tvIronCoilMagnet, 800, 200);
	}

	/**
	 * Fourth step: the hammer swings to strike over 500 ms, then at 700 ms the blast and "Hammer
	 * hits the gong" appear with no fade.
	 */
	private void stepFourAnimation() {
		ResourceUtil.setBackgroundCompat(rlButton4,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton3,ResourceUtil.createColorStateDrawable(tapColor,visitedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton5,ResourceUtil.createColorStateDrawable(tapColor,enableColor,360));
		if(isInitialAnimEnd){
			disposeAll();
		}
		invisibleAllChild(rlParentLayout);
		ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
		rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getPixelsForDpX(0),ResourceUtil.getPixelsForDpX(5),0,-15,500);
		tvStripPulledHammerHit.setText("Iron strip pulled");
		alphaAnimation(tvStripPulledHammerHit,0,200);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				ivBlast.setVisibility(VISIBLE);
				tvStripPulledHammerHit.setText("Hammer hits the gong");
				alphaAnimation(tvStripPulledHammerHit,0,0);
			}
		},700);
	}

	/**
	 * Fifth step: if needed the hammer is snapped to the struck pose, then "Circuit breaks" fades
	 * in from 200 ms.
	 */
	private void stepFiveAnimation() {
		ResourceUtil.setBackgroundCompat(rlButton5,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton4,ResourceUtil.createColorStateDrawable(tapColor,visitedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton6,ResourceUtil.createColorStateDrawable(tapColor,enableColor,360));
		if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("REMOVE")) {
			rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getPixelsForDpX(0),ResourceUtil.getPixelsForDpX(5),0,-15,0);
		}
		if(isInitialAnimEnd){
			disposeAll();
		}
		invisibleAllChild(rlParentLayout);
		ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
		tvCircuitBreak.setText("Circuit breaks");
		alphaAnimation(tvCircuitBreak,200,200);

	}

	/**
	 * Sixth step: with the hammer struck, "Current flows stops" and "Coil demagnetized" fade in at
	 * 200 and 400 ms. At 1500 ms they are hidden and the hammer returns to rest.
	 */
	private void stepSixAnimation() {
		ResourceUtil.setBackgroundCompat(rlButton6,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton5,ResourceUtil.createColorStateDrawable(tapColor,visitedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton7,ResourceUtil.createColorStateDrawable(tapColor,enableColor,360));
		if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("REMOVE")) {
			rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getPixelsForDpX(0),ResourceUtil.getPixelsForDpX(5),0,-15,0);
		}
		if(isInitialAnimEnd){
			disposeAll();
		}
		invisibleAllChild(rlParentLayout);
		ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
		tvCircuitBreak.setText("Current flows stops");
		alphaAnimation(tvCircuitBreak, 200, 200);
		tvKeyPressed.setText("Coil demagnetized");
		alphaAnimation(tvKeyPressed, 400, 200);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				tvCircuitBreak.clearAnimation();
				tvKeyPressed.clearAnimation();
				tvCircuitBreak.setVisibility(INVISIBLE);
				tvKeyPressed.setVisibility(INVISIBLE);
				rotateAndTranslateView(ivHammer, ResourceUtil.getDpAsPixelX(-53), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(5), ResourceUtil.getPixelsForDpX(0), -15, 0, 500);
				tvStripPulledHammerHit.setText("Iron strip pulled back");
				alphaAnimation(tvStripPulledHammerHit, 300, 200);
			}
		},1500);
	}

	/**
	 * Last step, 3.5 s long and with no next button to mark with enableColor. It replays the full
	 * cycle: text built up at 0, 800 and 2200 ms, arrows to 2500 ms, magnet at 2200 ms, hammer
	 * swing at 2800 ms and blast at 3500 ms. It starts at 54 s, so it ends before the 62 s unlock
	 * resets the scene.
	 */
	private void stepSevenAnimation() {
		ResourceUtil.setBackgroundCompat(rlButton7,ResourceUtil.createColorStateDrawable(tapColor,selectedColor,360));
		ResourceUtil.setBackgroundCompat(rlButton6,ResourceUtil.createColorStateDrawable(tapColor,visitedColor,360));
		if(ivHammer.getTag()!=null&&ivHammer.getTag().toString().equals("HIT")) {
			rotateAndTranslateView(ivHammer,ResourceUtil.getDpAsPixelX(-53),ResourceUtil.getDpAsPixelX(0),ResourceUtil.getPixelsForDpX(5),ResourceUtil.getPixelsForDpX(0),-15,0,0);
		}
		if(isInitialAnimEnd){
			disposeAll();
		}
		invisibleAllChild(rlParentLayout);
		ResourceUtil.setBackgroundCompat(ivSwitch,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t3_03switch_b")));
		tvStripPulledHammerHit.clearAnimation();
		tvStripPulledHammerHit.setVisibility(VISIBLE);
		tvStripPulledHammerHit.setText("Circuit complete again");
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				tvStripPulledHammerHit.setText("Circuit complete again \n Current flows");
			}
		},800);
		alphaAnimation(ivArrow1,0,200);
		alphaAnimation(ivArrow2,100,200);
		alphaAnimation(ivArrow3,300,200);
		alphaAnimation(ivArrow4,500,200);
		alphaAnimation(ivArrow5,700,200);
		alphaAnimation(ivArrow6,900,200);
		alphaAnimation(ivArrow7,1100,200);
		alphaAnimation(ivArrow8,1300,200);
		alphaAnimation(ivArrow9,1500,200);
		alphaAnimation(ivArrow10,1700,200);
		alphaAnimation(ivArrow11,1900,200);
		alphaAnimation(ivArrow12,2100,200);
		alphaAnimation(ivArrow13,2300,200);

		alphaAnimation(ivMagnet,2200,200);
		tvKeyPressed.setText("Coil magnetized");
		alphaAnimation(tvKeyPressed,2200,200);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				tvStripPulledHammerHit.setText("Circuit complete again \n Current flows\n Strip pulled");
			}
		},2200);
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				rotateAndTranslateView(ivHammer, ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(-53), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(5), 0, -15, 500);
			}
		},2800);

		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
		// Each faded view is cleared before it is hidden, because its fillAfter animation would
		// otherwise keep it drawn.
		ivBlast.setVisibility(VISIBLE);
		ivMagnet.clearAnimation();
		tvKeyPressed.clearAnimation();
		tvKeyPressed.setVisibility(INVISIBLE);
		ivMagnet.setVisibility(INVISIBLE);
		ivArrow1.clearAnimation();
		ivArrow2.clearAnimation();
		ivArrow3.clearAnimation();
		ivArrow4.clearAnimation();
		ivArrow5.clearAnimation();
		ivArrow6.clearAnimation();
		ivArrow7.clearAnimation();
		ivArrow8.clearAnimation();
		ivArrow9.clearAnimation();
		ivArrow10.clearAnimation();
		ivArrow11.clearAnimation();
		ivArrow12.clearAnimation();
		ivArrow13.clearAnimation();
		ivArrow1.setVisibility(INVISIBLE);
		ivArrow2.setVisibility(INVISIBLE);
		ivArrow3.setVisibility(INVISIBLE);
		ivArrow4.setVisibility(INVISIBLE);
		ivArrow5.setVisibility(INVISIBLE);
		ivArrow6.setVisibility(INVISIBLE);
		ivArrow7.setVisibility(INVISIBLE);
		ivArrow8.setVisibility(INVISIBLE);
		ivArrow9.setVisibility(INVISIBLE);
		ivArrow10.setVisibility(INVISIBLE);
		ivArrow11.setVisibility(INVISIBLE);
		ivArrow12.setVisibility(INVISIBLE);
		ivArrow13.setVisibility(INVISIBLE);
		tvStripPulledHammerHit.setText("Hammer hits the gong");
		alphaAnimation(tvStripPulledHammerHit, 100, 0);
		tvCurrentFlow.setText("Process repeats");
		alphaAnimation(tvCurrentFlow, 100, 0);
			}
		},3500);
	}

	/**
	 * Marks every button except the one at 1-based position index with visitedColor; the caller
	 * sets the selected button's own drawable. Example: index 3 recolours buttons 1, 2, 4, 5, 6
	 * and 7. An index outside 1..size recolours all of them, and an empty list changes nothing.
	 */
	private void updateButtonBgColor(ArrayList<RelativeLayout>list,int index) {
		for(int i=1;i<=list.size();i++){
			if(i!=index) {
				ResourceUtil.setBackgroundCompat(list.get(i-1),ResourceUtil.createColorStateDrawable(tapColor,visitedColor,360));
			}
		}
	}

	/**
	 * Parses both colour strings with Color.parseColor, which throws IllegalArgumentException for
	 * a malformed string, and passes the two-stop array and orientation to
	 * ViewHelper.setGradientBackground.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void gradientStartToEndColorForShadow(String colorStart,String colorEnd ,View background,GradientDrawable.Orientation orientation) {

		ViewHelper.setGradientBackground(orientation, new int[]{
				Color.parseColor(colorStart),
				Color.parseColor(colorEnd)}, background);
	}

}
