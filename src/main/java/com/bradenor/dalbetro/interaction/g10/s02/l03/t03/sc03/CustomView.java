/*
 * Runs a drag-and-drop matching exercise. Seven labels slide in and stay locked until the
 * narration ends; then any label can be long-pressed and dropped on another to swap their texts.
 * After each drop, str() compares every label with its expected metal name. A newly matched label
 * is coloured, locked and flagged in a1 to a7, then animated so it shrinks away while its answer
 * text and two tap rows grow in. The long-press listener passes the pressed label's text to the
 * drop handler through the shared dragtext field, and screen teardown calls disposeAll and
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public TextView tv32;
	public TextView tv62;
	public TextView F1;
	public TextView F11;
	public TextView F2;
	public TextView F22;
	public TextView F3;
	public TextView F33;
	public TextView F4;
	public TextView F44;
	public TextView F5;
	public TextView F55;
	public TextView F6;
	public TextView F66;
	public TextView F7;
	public TextView F77;
	/**
	 * HTML source for the two fixed answer texts, rendered with Html.fromHtml so the formula
	 * digits show as subscripts.
	 */
	public String Ca11;
	public String Fe11;
	/**
	 * Text of the label last long-pressed, written by MyTouchListener and read on the next drop;
	 * every drag starts from a long press, so it is set before any drop.
	 */
	public String dragtext = "";
	/**
	 * Text the drop target held before the swap.
	 */
	public String droptext="";

	/**
	 * Match flags for F1 to F7: 0 until str() first finds the expected text, then 1. Since str()
	 * runs after every drop, this keeps each label from being coloured and animated more than
	 * once.
	 */
	public int a1 = 0;
	public int a2 = 0;
	public int a3 = 0;
	public int a4 = 0;
	public int a5 = 0;
	public int a6 = 0;
	public int a7 = 0;


	/**
	 * Two rows per label, grown in by scaleView together with that label's answer text when the
	 * label is matched.
	 */
	public RelativeLayout TapF11;
	public RelativeLayout TapF12;
	public RelativeLayout TapF21;
	public RelativeLayout TapF22;
	public RelativeLayout TapF31;
	public RelativeLayout TapF32;
	public RelativeLayout TapF41;
	public RelativeLayout TapF42;
	public RelativeLayout TapF51;
	public RelativeLayout TapF52;
	public RelativeLayout TapF61;
	public RelativeLayout TapF62;
	public RelativeLayout TapF71;
	public RelativeLayout TapF72;

	public CustomView(Context context) {
		super(context);
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the layout root's own layout_ attributes are not applied
		// and addView gives it default params.
		rootContainer = (RelativeLayout) li.inflate(R.layout.activity_cbse_g10_s02_l03_t1_1_2, null);
		addView(rootContainer);
		// Views and listeners must be set up before narration starts, because its completion
		// callback enables F1 to F7 and would fail on null fields.
		loadContainer();
		playAudio("cbse_g10_s02_l03_t03_1_2");
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	private void loadContainer() {
		// Each cast assumes the layout defines this id with this view type; findViewById returns
		// null for a missing id, which would fail at the listener setup below.
		F1 = (TextView) findViewById(R.id.F1);		
		F2 = (TextView) findViewById(R.id.F2);
		F3 = (TextView) findViewById(R.id.F3);
		F4 = (TextView) findViewById(R.id.F4);
		F5 = (TextView) findViewById(R.id.F5);
		F6 = (TextView) findViewById(R.id.F6);
		F7 = (TextView) findViewById(R.id.F7);
		F11 = (TextView) findViewById(R.id.F11);
		F22 = (TextView) findViewById(R.id.F22);
		F33 = (TextView) findViewById(R.id.F33);
		F44 = (TextView) findViewById(R.id.F44);
		F55 = (TextView) findViewById(R.id.F55);
		F66 = (TextView) findViewById(R.id.F66);
		F77 = (TextView) findViewById(R.id.F77);
		tv32 = (TextView) findViewById(R.id.tv32);		
		tv62 = (TextView) findViewById(R.id.tv62);
		TapF11=(RelativeLayout)findViewById(R.id.TapF11);
		TapF12=(RelativeLayout)findViewById(R.id.TapF12);
		TapF21=(RelativeLayout)findViewById(R.id.TapF21);
		TapF22=(RelativeLayout)findViewById(R.id.TapF22);
		TapF31=(RelativeLayout)findViewById(R.id.TapF31);
		TapF32=(RelativeLayout)findViewById(R.id.TapF32);
		TapF41=(RelativeLayout)findViewById(R.id.TapF41);
		TapF42=(RelativeLayout)findViewById(R.id.TapF42);
		TapF51=(RelativeLayout)findViewById(R.id.TapF51);
		TapF52=(RelativeLayout)findViewById(R.id.TapF52);
		TapF61=(RelativeLayout)findViewById(R.id.TapF61);
		TapF62=(RelativeLayout)findViewById(R.id.TapF62);
		TapF71=(RelativeLayout)findViewById(R.id.TapF71);
		TapF72=(RelativeLayout)findViewById(R.id.TapF72);

		// A long press starts the drag, and the drag listeners make the same labels the only drop
		// targets, so a label can only be dropped onto another label.
		F1.setOnLongClickListener(new MyTouchListener());
		F2.setOnLongClickListener(new MyTouchListener());
		F3.setOnLongClickListener(new MyTouchListener());
		F4.setOnLongClickListener(new MyTouchListener());
		F5.setOnLongClickListener(new MyTouchListener());
		F6.setOnLongClickListener(new MyTouchListener());
		F7.setOnLongClickListener(new MyTouchListener());

		F1.setOnDragListener(new MyDragListener()); 
		F2.setOnDragListener(new MyDragListener()); 
		F3.setOnDragListener(new MyDragListener()); 
		F4.setOnDragListener(new MyDragListener()); 
		F5.setOnDragListener(new MyDragListener()); 
		F6.setOnDragListener(new MyDragListener()); 
		F7.setOnDragListener(new MyDragListener()); 

		// Labels stay locked until the narration has finished
		F1.setEnabled(false);
		F2.setEnabled(false);
		F3.setEnabled(false);
		F4.setEnabled(false);
		F5.setEnabled(false);
		F6.setEnabled(false);
		F7.setEnabled(false);

		Ca11 = "Calcium hydroxide, Ca(OH)<sub><small>2</small><sup></small></small>\u00a0and hydrogen gas.";
		Fe11 = "Iron oxide, Fe<sub><small>2</small><sup></small></small>0<sub><small>3</small><sup></small></small>\u00a0and hydrogen gas.";
		tv32.setText(Html.fromHtml(Ca11));
		tv62.setText(Html.fromHtml(Fe11));
		// Entry animation: alpha 0 to 1 while sliding from 100dp left (negative) or right
		// (positive) back to rest; the alpha animator runs 700 ms after a 1000 ms delay. Ids 1 and
		// 11 (used for F7) match no branch in the end listener, so nothing follows.
		animSet(F1, 1,  ResourceUtil.getDpAsPixelX(-100),0 ,0, 0, 0, 1, 1, 1, 1, 1, 700, 1000);
		animSet(F2, 1,  ResourceUtil.getDpAsPixelX(100), 0,0,0,0, 1, 1, 1, 1, 1, 700, 1000);
		animSet(F3, 1,  ResourceUtil.getDpAsPixelX(-100), 0,0,0, 0, 1, 1, 1, 1, 1, 700, 1000);
		animSet(F4, 1,  ResourceUtil.getDpAsPixelX(100),0, 0, 0, 0, 1, 1, 1, 1, 1, 700, 1000);
		animSet(F5, 1,  ResourceUtil.getDpAsPixelX(-100), 0,0,0,0, 1, 1, 1, 1, 1, 700, 1000);
		animSet(F6, 1,  ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 0, 1, 1, 1, 1, 1, 700, 1000);
		animSet(F7, 11,  ResourceUtil.getDpAsPixelX(-100), 0, 0, 0, 0, 1, 1, 1, 1, 1, 700, 1000);



	}


	/**
	 * Builds alpha, translationX/Y and scaleX/Y animators from start/end pairs and plays them
	 * together on the view, made visible. timestart sets the alpha duration and timeend its start
	 * delay, and both are passed on to the other four. AnimId is read only when the scaleY
	 * animator ends, to pick a follow-up reveal.
	 */
	public void animSet(View view, final int AnimId,int mtranslateX, int mtranslateXend, int mtransltateY, int mtranslateYend, float mvisibility, float mvisibilityend, float mscaleX, float mscaleXend,float mscaleY, float mscaleYend, int timestart,int timeend){
		ObjectAnimator anmtTransparent = ObjectAnimator.ofFloat(view,"alpha",mvisibility,mvisibilityend);
		anmtTransparent.setDuration(timestart);
		anmtTransparent.setStartDelay(timeend);
		anmtTransparent.start();
		ObjectAnimator springAnim1 = ViewHelper.playFloatReturn(view, "translationY", new float[] { mtransltateY, mtranslateYend }, timestart, timeend);
		ObjectAnimator springAnim2 = ViewHelper.playFloatReturn(view, "translationX", new float[] { mtranslateX, mtranslateXend }, timestart, timeend);
		ObjectAnimator springAnim3 = ViewHelper.playFloatReturn(view, "scaleX", new float[] { mscaleX, mscaleXend }, timestart, timeend);
		ObjectAnimator springAnim4 = ViewHelper.playFloatReturn(view, "scaleY", new float[] { mscaleY, mscaleYend }, timestart, timeend);
		// Only this animator's end triggers the AnimId branches.
		springAnim4.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			// Ids 22 to 28 hide a matched label and reveal its answer row
			@Override
			public void onAnimationEnd(Animator animation) {
				if(AnimId==22){
					// The label shrinks vertically from 1 to 0 about its centre, 600 ms after a
					// 400 ms offset, ending at 1000 ms. The answer text and tap rows grow from 0
					// to 1 over 500 ms after 800 ms, so they start before the label is gone and
					// finish at 1300 ms.
					scaleView(F1, 2020, 1,1,1,0, 0.5f, 0.5f,600,400);
					scaleView(F11, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF11, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF12, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
				}
				if(AnimId==23){
					scaleView(F2, 2020, 1,1,1,0, 0.5f, 0.5f,600,400);
					scaleView(F22, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF21, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF22, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
				}
				if(AnimId==24){
					scaleView(F3, 2020, 1,1,1,0, 0.5f, 0.5f,600,400);
					scaleView(F33, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF31, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF32, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
				}
				if(AnimId==25){
					scaleView(F4, 2020, 1,1,1,0, 0.5f, 0.5f,600,400);
					scaleView(F44, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF41, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF42, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
				}
				if(AnimId==26){
					scaleView(F5, 2020, 1,1,1,0, 0.5f, 0.5f,600,400);
					scaleView(F55, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF51, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF52, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
				}
				if(AnimId==27){
					scaleView(F6, 2020, 1,1,1,0, 0.5f, 0.5f,600,400);
					scaleView(F66, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF61, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF62, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
				}
				if(AnimId==28){
					scaleView(F7, 2020, 1,1,1,0, 0.5f, 0.5f,600,400);
					scaleView(F77, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF71, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
					scaleView(TapF72, 222, 1,1,0,1, 0.5f, 0.5f,500,800);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		ViewHelper.playTogetherAndShow(new AnimatorSet(), new Animator[] { anmtTransparent, springAnim1, springAnim2, springAnim3, springAnim4 }, view, View.VISIBLE);
	}

	public void playAudio(String audioName) {
		// This completion callback is the only place the labels are enabled.
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				F1.setEnabled(true);
				F2.setEnabled(true);
				F3.setEnabled(true);
				F4.setEnabled(true);
				F5.setEnabled(true);
				F6.setEnabled(true);
				F7.setEnabled(true);

			}
		});
	}

	/**
	 * Plays a view ScaleAnimation whose pivot fractions are relative to the view's own size (0.5
	 * is its centre), starting after offset ms. The view is made visible and fully opaque first,
	 * so rows that start hidden can grow in. fillAfter keeps the final scale, so a label shrunk to
	 * 0 stays invisible but remains in the layout.
	 */
	public void scaleView(View getView, final int animId, float scalex, float scalex1, float scaley, float scaley1, float pivotX, float pivotY, int duration, int offset) {
		ScaleAnimation scale = new ScaleAnimation(scalex, scalex1, scaley, scaley1, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		scale.setStartOffset(offset);
		scale.setDuration(duration);
		scale.setFillAfter(true);
		getView.setVisibility(View.VISIBLE);
		getView.setAlpha(1f);
		getView.startAnimation(scale);

		scale.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if(animId==1){

				}
			}
		});
	}

	private final class MyTouchListener implements OnLongClickListener { 
		@Override
		public boolean onLongClick(View view) { 
			// Records the pressed label's text, then starts a drag that carries the label itself
			// as local state. The clip data is empty because the drop handler reads only dragtext
			// and the local state. Returning true consumes the long press.
			dragtext = ((TextView) view).getText().toString();
			ClipData data = ClipData.newPlainText("", ""); 
			ViewHelper.startDragWithShadow(view, data, view, 0, 0);
			return true;
		} 
	} 

	class MyDragListener implements OnDragListener { 

		@Override
		public boolean onDrag(View v, DragEvent event) { 
			// Returns true for every event, including ACTION_DRAG_STARTED, which Android requires
			// for the view to receive the rest of the drag.
			final int action=event.getAction();
			switch (action){
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			case DragEvent.ACTION_DROP:
				// Swap the texts of the dragged label and the drop target
				droptext = ((TextView)v).getText().toString();
				// Local state is the label passed to startDragWithShadow, so the TextView cast
				// below holds for drags started by MyTouchListener.
				View dragView= (View) event.getLocalState();
				ViewGroup viewgroup= (ViewGroup) dragView.getParent();
				// Removing and re-adding moves the dragged label to the end of its parent's child
				// list so it draws above its siblings. addView reuses its existing layout params,
				// so its placement is unchanged.
				viewgroup.removeView(dragView);
				viewgroup.addView(dragView);
				((TextView) v).setText(dragtext.toString());
				((TextView) dragView).setText(droptext.toString());
				ViewHelper.appendAndCreateBuilder(new StringBuilder().append(""), droptext, "").append(dragtext).toString();
				dragView.setVisibility(View.VISIBLE);
				// Both labels in the swap may now hold their expected text, so all seven are
				// checked.
				str();
				break;
			case DragEvent.ACTION_DRAG_ENDED:
			default:
				break;
			}
			return true; 
		} 
	}

	// Locks every label that now holds its expected metal and starts its reveal animation
	public void str(){
		// Matching is by position: F1 counts only once it holds Potassium. The follow-up animSet
		// uses id 22 with no movement and alpha 1 to 1, 100 ms after a 200 ms delay, so its
		// visible effect is the reveal started from the end listener.
		if (ViewHelper.equalsTextViewString(F1, "Potassium") && a1==0) {
			ResourceUtil.setBackgroundCompat(F1, ResourceUtil.createColorStateDrawable("#067009", "#067009", 0));
			// Disabled so a matched label can no longer be long-pressed and dragged away.
			F1.setEnabled(false);
			a1 = 1;
			animSet(F1, 22,0,0,0,0,1,1,1,1,1,1,100,200);
		} 
		// Same pattern as F1, with Sodium and id 23; F3 to F7 follow with ids 24 to 28.
		if (ViewHelper.equalsTextViewString(F2, "Sodium") &&  a2==0) {
			ResourceUtil.setBackgroundCompat(F2, ResourceUtil.createColorStateDrawable("#067009", "#067009", 0));
			F2.setEnabled(false);
			a2 = 1;
			animSet(F2,23,0,0,0,0,1,1,1,1,1,1,100,200);
		} 
		if (ViewHelper.equalsTextViewString(F3, "Calcium") &&  a3==0) {
			ResourceUtil.setBackgroundCompat(F3, ResourceUtil.createColorStateDrawable("#067009", "#067009", 0));
			F3.setEnabled(false);
			a3 = 1;
			animSet(F3,24,0,0,0,0,1,1,1,1,1,1,100,200);
		} 
		if (ViewHelper.equalsTextViewString(F4, "Magnesium") &&  a4==0) {
			ResourceUtil.setBackgroundCompat(F4, ResourceUtil.createColorStateDrawable("#067009", "#067009", 0));
			F4.setEnabled(false);
			a4 = 1;
			animSet(F4,25,0,0,0,0,1,1,1,1,1,1,100,200);
		} 
		if (ViewHelper.equalsTextViewString(F5, "Zinc") &&  a5==0) {
			ResourceUtil.setBackgroundCompat(F5, ResourceUtil.createColorStateDrawable("#067009", "#067009", 0));
			F5.setEnabled(false);
			a5 = 1;
			animSet(F5,26,0,0,0,0,1,1,1,1,1,1,100,200);
		}
		if (ViewHelper.equalsTextViewString(F6, "Iron") &&  a6==0) {
			ResourceUtil.setBackgroundCompat(F6, ResourceUtil.createColorStateDrawable("#067009", "#067009", 0));
			F6.setEnabled(false);
			a6 = 1;
			animSet(F6,27,0,0,0,0,1,1,1,1,1,1,100,200);
		}
		if (ViewHelper.equalsTextViewString(F7, "Copper") &&  a7==0) {
			ResourceUtil.setBackgroundCompat(F7, ResourceUtil.createColorStateDrawable("#067009", "#067009", 0));
			F7.setEnabled(false);
			a7 = 1;
			animSet(F7,28,0,0,0,0,1,1,1,1,1,1,100,200);
		}	
	}
}
