/*
 * Runs a drag-and-drop sorting exercise in which four items start in a container and each must be
 * dropped on its level: catla on level_1, rohu on level_2, carp and mrigal on level_3. The items
 * stay disabled until the opening narration completes. A touch-down starts a drag that carries the
 * item itself as local state, and the drop listener on each level reads it back into the view
 * field. drop_analyser then either places the item and reveals its text, or gives error feedback
 * and fades it back into the container. When the container empties, a finish message and a delayed
 * well-done sound follow.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc05;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l15_t02_sc03_01 extends DisposableRelativeLayout {
	
	public LinearLayout level_1,level_2,level_3;
	/**
	 * cat_container holds the items not yet placed, and its child count reaching zero is the
	 * completion test.
	 */
	public LinearLayout cat_carp,cat_catla,cat_mrigal,cat_rohu,cat_container;
	
	public LayoutInflater inflator;
	public Context mycontext;
	public RelativeLayout rootContainer;
	public CustomView_l15_t02_sc03_01(Context context) {
		super(context);
		mycontext = context;
		
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l15_t02_sc03_01, null);
		addView(rootContainer);
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);

		level_1 = (LinearLayout) findViewById(R.id.level_1);
		level_2 = (LinearLayout) findViewById(R.id.level_2);
		level_3 = (LinearLayout) findViewById(R.id.level_3);
		
		level_1.setOnDragListener(new MyDragListener());
		level_2.setOnDragListener(new MyDragListener());
		level_3.setOnDragListener(new MyDragListener());
		
		cat_container = (LinearLayout) findViewById(R.id.cat_container);
		
		cat_carp = (LinearLayout) findViewById(R.id.cat_carp);
		cat_catla = (LinearLayout) findViewById(R.id.cat_catla);
		cat_mrigal = (LinearLayout) findViewById(R.id.cat_mrigal);
		cat_rohu = (LinearLayout) findViewById(R.id.cat_rohu);
		
		cat_carp.setOnTouchListener(new MyTouchListener());
		cat_rohu.setOnTouchListener(new MyTouchListener());
		cat_mrigal.setOnTouchListener(new MyTouchListener());
		cat_catla.setOnTouchListener(new MyTouchListener());

		playAudio("cbse_g09_s02_l15_2_03_01_99");
		
		
		// A disabled view does not receive its OnTouchListener callbacks, so no drag can start
		// until playAudio's completion listener enables the items.
		change_state_all(false);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				@Override public void onScreenDestroy()
				{
					disposeAll();
										ResourceUtil.releaseMediaPlayer();
				}
		});
					ResourceUtil.forceGcAndNotify();
	}

	private void change_state_all(boolean enability){
		cat_carp.setEnabled(enability);
		cat_rohu.setEnabled(enability);
		cat_mrigal.setEnabled(enability);
		cat_catla.setEnabled(enability);
	}
	
	/**
	 * Starts a drag only on ACTION_DOWN and passes the touched view as local state, so the drop
	 * handler knows which item moved.
	 */
	private final class MyTouchListener implements View.OnTouchListener {
		
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				
				
				ClipData data = ClipData.newPlainText("", "");
				shadowBuilder = new View.DragShadowBuilder(view);
				view.startDrag(data, shadowBuilder, view, 0);
				
				return true;
			} else {
				return false;
			}
		}
	}

	/*****drag code***********/
	public View view;
	public TextView title;
	public TextView txt;
	class MyDragListener implements View.OnDragListener {
		
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			View view;
			switch (action) {
			// All items are disabled while the drop is judged. The correct branch enables them
			// again at once, the wrong branch only after the fade-out ends.
			case DragEvent.ACTION_DROP:
				cat_catla.setEnabled(false);
				cat_mrigal.setEnabled(false);
				cat_carp.setEnabled(false);
				cat_rohu.setEnabled(false);
				
				view = (View) event.getLocalState();
				// Stored in the field because drop_analyser and the fade's end listener read this
				// field, not a parameter.
				CustomView_l15_t02_sc03_01.this.view = view;

				// each item has its own target level and text to reveal
				switch (view.getId()) {
					case R.id.cat_catla:
						title = (TextView) findViewById(R.id.catla_title);
						txt = (TextView) findViewById(R.id.catla_txt);

						drop_analyser(v, level_1, title, txt);
						break;
					// For example, cat_rohu dropped on level_3 compares level_3's id with
					// level_2's, finds no match and takes the error branch.
					case R.id.cat_rohu:
						title = (TextView) findViewById(R.id.rohu_title);
						txt = (TextView) findViewById(R.id.rohu_txt);

						drop_analyser(v, level_2, title, txt);
						break;
					case R.id.cat_carp:
						title = (TextView) findViewById(R.id.carp_title);
						txt = (TextView) findViewById(R.id.carp_txt);

						drop_analyser(v, level_3, title, txt);
						break;
					case R.id.cat_mrigal:

						title = (TextView) findViewById(R.id.mrigal_title);
						txt = (TextView) findViewById(R.id.mrigal_txt);

						drop_analyser(v, level_3, title, txt);
						break;
				}

				break;

			default:
				break;
			}
			// Returning true for every event, including ACTION_DRAG_STARTED, keeps this listener
			// receiving later events such as ACTION_DROP.
			return true;
		}
	}

	/**
	 * v is the level the item landed on and level is the one it belongs to, compared by view id.
	 */
	private void drop_analyser(View v, LinearLayout level, TextView title, TextView txt) {

		if (v.getId() == level.getId()) {
			
			ResourceUtil.playAudio("cbse_g09_s02_l15_positive_sfx");
			
			((ViewGroup) view.getParent()).removeView(view);
			((LinearLayout) v).addView(view);
			
			view.setVisibility(View.VISIBLE);

			title.setVisibility(View.GONE);
			txt.setVisibility(View.VISIBLE);

			// Removing the touch listener fixes a placed item in its level, so it can never be
			// dragged again.
			view.setOnTouchListener(null);

			cat_catla.setEnabled(true);
			cat_mrigal.setEnabled(true);
			cat_carp.setEnabled(true);
			cat_rohu.setEnabled(true);
			
			// The placed item has just left the container, so zero children means every item is
			// placed.
			if(cat_container.getChildCount() == 0){
				final TextView finish_msg = (TextView) findViewById(R.id.finish_msg);
				
				// The well-done sound starts 800 ms later, while the finish message shows at once.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						ResourceUtil.playAudio("cbse_g09_s02_l15_t01_WellDone");
					}
				}, 800);
				
				finish_msg.setVisibility(View.VISIBLE);
			}
		} else {
			// A wrong drop still moves the item into the chosen level, where it shakes and fades
			// before being returned.
			ResourceUtil.playAudio("cbse_g09_s02_l15_negative_sfx");
			
			((ViewGroup) view.getParent()).removeView(view);
			((LinearLayout) v).addView(view);

			view.setVisibility(View.VISIBLE);

			Vibrator vibrator = (Vibrator) mycontext.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(600);
									
			Animation shake = AnimationUtils.loadAnimation(mycontext, R.anim.shake);
			view.startAnimation(shake);
			// Fades alpha from 1 to 0 over 1000 ms with no delay, and the end listener then
			// returns the item.
			runAnimationFade(view, 1, 0, 1000, 0);
		}

	}
	/*****drag code***********/

	public void playAudio(String name) {
		// When the clip completes, all four items are enabled, which is how the opening narration
		// unlocks dragging.
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {

			public void onCompletion(MediaPlayer arg0) {
				change_state_all(true);
			}
		});
	}

	/**
	 * Animates the view's alpha between the two values. The end listener acts on the view field,
	 * not on the parameter, so it returns the item stored by the latest drop.
	 */
	public void runAnimationFade(View view, float startAlpha, float endAlpha,
			int animateDuration, int startDelay) {
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator anim;

		anim = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha);

		animatorSet.play(anim);
		animatorSet.setDuration(animateDuration);
		animatorSet.setStartDelay(startDelay);
		animatorSet.start();

		anim.addListener(new Animator.AnimatorListener() {

			public void onAnimationStart(Animator arg0) {
			}

			public void onAnimationRepeat(Animator arg0) {
			}

			public void onAnimationEnd(Animator arg0) {
				// return the dragged item to the container
				CustomView_l15_t02_sc03_01.this.view.setAlpha((float) 1);

				((ViewGroup) CustomView_l15_t02_sc03_01.this.view.getParent()).removeView(CustomView_l15_t02_sc03_01.this.view);
				// The returned item is appended as the container's last child, so its order among
				// the remaining items can change.
				cat_container.addView(CustomView_l15_t02_sc03_01.this.view);

				cat_catla.setEnabled(true);
				cat_mrigal.setEnabled(true);
				cat_carp.setEnabled(true);
				cat_rohu.setEnabled(true);
			}

			public void onAnimationCancel(Animator arg0) {
			}
		});
	}
	
	/**
	 * Reassigned on every touch-down, so it keeps only the latest drag's shadow builder.
	 */
	public View.DragShadowBuilder shadowBuilder;
}
