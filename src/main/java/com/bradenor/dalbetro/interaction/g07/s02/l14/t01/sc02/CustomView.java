/*
 * Runs a drag-and-drop exercise in which the learner drags loose parts (wires, bulbs, batteries,
 * switches) onto slots in two circuit drawings. The constructor inflates the layout, looks up
 * views through initView, and plays an intro clip. Only when that clip completes are the slots and
 * parts registered with this object. onTouch starts a drag that carries the touched view as local
 * state. onDrag checks on drop whether that view's id fits the slot and briefly shows a right or
 * wrong message. A right drop removes the part and its holder from the tray and closes the slot,
 * and an empty tray shows the completion message.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l14.t01.sc02;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import androidx.core.content.res.ResourcesCompat;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Serves as its own drag, touch and click listener, so one instance handles the events of every
 * slot and part it registers.
 */
public class CustomView extends DisposableRelativeLayout implements
		View.OnDragListener, View.OnTouchListener, View.OnClickListener {

	/**
	 * Hidden images that replace a slot's placeholder once the right part lands there.
	 */
	public ImageView ivCircuit1BulbHidden;
	public ImageView ivCircuit2BulbHidden;
	public ImageView ivCircuit1BatteryHidden;
	public ImageView ivCircuit1SwitchHidden;
	public ImageView ivCircuit2BatteryHidden;
	public ImageView ivCircuit2SwitchHidden;
	public ImageView ivCircuit1;
	public ImageView ivCircuit1Bulb;
	public ImageView ivCircuit1Switch;
	public ImageView ivCircuit1Battery;
	public ImageView ivCircuit2;
	public ImageView ivCircuit2Bulb;
	public ImageView ivCircuit2Switch;
	public ImageView ivCircuit2Battery;
	/**
	 * Drop slots, whose ids select the branch in onDrag. Each slot loses its listener after a
	 * right drop, so it accepts no further part.
	 */
	public LinearLayout llCircuit1Parent;
	public LinearLayout llCircuit1BatteryParent;
	public LinearLayout llCircuit1SwitchParent;
	public LinearLayout llCircuit1BulbParent;
	public LinearLayout llCircuit2Parent;
	public LinearLayout llCircuit2BatteryParent;
	public LinearLayout llCircuit2SwitchParent;
	public LinearLayout llCircuit2BulbParent;
	/**
	 * Draggable parts. The drag carries the part itself as local state, and the part's parent and
	 * grandparent are treated as holder and tray.
	 */
	public ImageView ivDoubleBattery;
	public ImageView ivSwitchOff;
	public ImageView ivBulb1;
	public ImageView ivBulb2;
	public ImageView ivSingleBattery;
	public ImageView ivWire1;
	public ImageView ivWire2;
	public ImageView ivSwitchOn;
	/**
	 * Background recoloured when the exercise is complete.
	 */
	public RelativeLayout llDragParentLayout;
	public Context context;
	public RelativeLayout rootContainer;
	/**
	 * Completion message, hidden until the tray is empty.
	 */
	public TextView tvWellDone;
	/**
	 * Feedback for each drop, shown for 800 ms.
	 */
	public TextView tvRightOrWrong;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		// Inflates with no parent and adds the result to this layout before initView, because the
		// lookups there search the children added here.
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g07_s02_l12_t1_02_sc01, null);
		addView(rootContainer);
		initView();
		// Listeners are attached only in the completion callback of the intro clip, so no part can
		// be dragged while it plays.
		ResourceUtil.playAudio("cbse_g07_s02_l14_t1_02",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						llCircuit1Parent.setOnDragListener(CustomView.this);
						llCircuit1BatteryParent
								.setOnDragListener(CustomView.this);
						llCircuit1SwitchParent.setOnDragListener(CustomView.this);
						llCircuit1BulbParent.setOnDragListener(CustomView.this);

						llCircuit2Parent.setOnDragListener(CustomView.this);
						llCircuit2BatteryParent
								.setOnDragListener(CustomView.this);
						llCircuit2SwitchParent.setOnDragListener(CustomView.this);
						llCircuit2BulbParent.setOnDragListener(CustomView.this);

						ivDoubleBattery.setOnTouchListener(CustomView.this);
						ivSwitchOff.setOnTouchListener(CustomView.this);
						ivBulb1.setOnTouchListener(CustomView.this);
						ivBulb2.setOnTouchListener(CustomView.this);
						ivSingleBattery.setOnTouchListener(CustomView.this);
						ivWire1.setOnTouchListener(CustomView.this);
						ivWire2.setOnTouchListener(CustomView.this);
						ivSwitchOn.setOnTouchListener(CustomView.this);

						ivDoubleBattery.setOnTouchListener(CustomView.this);

					}
				});
		// On screen teardown, disposes this layout's resources and releases the shared media
		// player.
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
	 * Resolves the view fields from the inflated layout. This must run after rootContainer is
	 * added, or the lookups return null and the listener setup in the audio callback fails.
	 */
	private void initView() {
		tvWellDone = (TextView) findViewById(R.id.tv_right_wrong);
		tvRightOrWrong = (TextView) findViewById(R.id.tv_right_or_wrong);
		llDragParentLayout = (RelativeLayout) findViewById(R.id.rl_drag_parent_layout);
		ivCircuit1BulbHidden = (ImageView) findViewById(R.id.iv_circuit1_bulb_hidden);
		ivCircuit2BulbHidden = (ImageView) findViewById(R.id.iv_circuit2_bulb_hidden);
		ivCircuit1BatteryHidden = (ImageView) findViewById(R.id.iv_circuit1_battery_hidden);
		ivCircuit1SwitchHidden = (ImageView) findViewById(R.id.iv_circuit1_switch_hidden);
		ivCircuit2BatteryHidden = (ImageView) findViewById(R.id.iv_circuit2_battery_hidden);
		ivCircuit2SwitchHidden = (ImageView) findViewById(R.id.iv_circuit2_switch_hidden);
		ivCircuit1 = (ImageView) findViewById(R.id.iv_circuit1);
		ivCircuit1Bulb = (ImageView) findViewById(R.id.iv_circuit1_bulb);
		ivCircuit1Switch = (ImageView) findViewById(R.id.iv_circuit1_switch);
		ivCircuit1Battery = (ImageView) findViewById(R.id.iv_circuit1_battery);
		ivCircuit2 = (ImageView) findViewById(R.id.iv_circuit2);
		ivCircuit2Bulb = (ImageView) findViewById(R.id.iv_circuit2_bulb);
		ivCircuit2Switch = (ImageView) findViewById(R.id.iv_circuit2_switch);
		ivCircuit2Battery = (ImageView) findViewById(R.id.iv_circuit2_battery);
		llCircuit1Parent = (LinearLayout) findViewById(R.id.ll_circuit1_parent);
		llCircuit1BatteryParent = (LinearLayout) findViewById(R.id.ll_circuit1_battery_parent);
		llCircuit1SwitchParent = (LinearLayout) findViewById(R.id.ll_circuit1_switch_parent);
		llCircuit1BulbParent = (LinearLayout) findViewById(R.id.ll_circuit1_bulb_parent);
		llCircuit2Parent = (LinearLayout) findViewById(R.id.ll_circuit2_parent);
		llCircuit2BatteryParent = (LinearLayout) findViewById(R.id.ll_circuit2_battery_parent);
		llCircuit2SwitchParent = (LinearLayout) findViewById(R.id.ll_circuit2_switch_parent);
		llCircuit2BulbParent = (LinearLayout) findViewById(R.id.ll_circuit2_bulb_parent);
		ivDoubleBattery = (ImageView) findViewById(R.id.iv_double_battery);
		ivSwitchOff = (ImageView) findViewById(R.id.iv_switch_off);
		ivBulb1 = (ImageView) findViewById(R.id.iv_bulb1);
		ivBulb2 = (ImageView) findViewById(R.id.iv_bulb2);
		ivSingleBattery = (ImageView) findViewById(R.id.iv_single_battery);
		ivWire1 = (ImageView) findViewById(R.id.iv_wire1);
		ivWire2 = (ImageView) findViewById(R.id.iv_wire2);
		ivSwitchOn = (ImageView) findViewById(R.id.iv_switch_on);
		ivDoubleBattery = (ImageView) findViewById(R.id.iv_double_battery);
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		// The dragged part, as passed to startDragWithShadow in onTouch.
		View view = (View) event.getLocalState();
		int action = event.getAction();
		switch (action) {
		case DragEvent.ACTION_DRAG_STARTED:
			// Takes part only in plain-text drags, which is what onTouch supplies. Under the
			// platform's drag rules, returning false here stops this target from getting further
			// events for that drag.
			if (event.getClipDescription().hasMimeType(
					ClipDescription.MIMETYPE_TEXT_PLAIN))
				return true;
			else
				return false;
		case DragEvent.ACTION_DRAG_LOCATION:
			break;
		case DragEvent.ACTION_DRAG_ENTERED:
			break;
		case DragEvent.ACTION_DRAG_EXITED:
			break;
		case DragEvent.ACTION_DROP:

			// The part's holder and the holder's parent, the tray. Both are read before any
			// removal, so the tray can be tested afterward.
			ViewGroup owner = (ViewGroup) view.getParent();
			ViewGroup owner2 = (ViewGroup) owner.getParent();
			// Branches on the slot receiving the drop, and each case accepts its own part ids. For
			// example, iv_single_battery dropped on the circuit 1 battery slot is right.
			// iv_double_battery dropped there is wrong and changes nothing but the message.
			switch (v.getId()) {
			case R.id.ll_circuit1_parent:
				if (view.getId() == R.id.iv_wire1
						|| view.getId() == R.id.iv_wire2) {
					// Removing both the part and its holder shrinks the tray. Clearing the
					// listeners stops the part from being dragged again and the slot from taking
					// another part.
					owner.removeView(view);
					owner2.removeView(owner);
					view.setOnTouchListener(null);
					llCircuit1Parent.setOnDragListener(null);
					// The wire slot has no placeholder to swap, so the whole circuit image is
					// replaced instead.
					ResourceUtil.setBackgroundCompat(ivCircuit1, new BitmapDrawable(getResources(),(ResourceUtil.getPngBitmap("t1_2_16"))));
					tvRightOrWrong.setText("That's Right");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_positive_sfx");// good sound
				} else {
					tvRightOrWrong.setText("That's Wrong");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_negative_sfx");
				}
				tvRightOrWrong.setVisibility(View.VISIBLE);
				// Hides the feedback after 800 ms. Each drop posts its own timer, so an earlier
				// drop's timer can hide a later drop's message before its own 800 ms have passed.
				Handler h = new Handler();
				Runnable r = new Runnable() {

					@Override
					public void run() {
						tvRightOrWrong.setVisibility(View.GONE);

					}
				};
				h.postDelayed(r, 800);

				break;
			// Either bulb is accepted here and in circuit 2. The placeholder is taken out and the
			// hidden bulb image is shown in its place.
			case R.id.ll_circuit1_bulb_parent:
				if (view.getId() == R.id.iv_bulb1
						|| view.getId() == R.id.iv_bulb2) {
					owner.removeView(view);
					owner2.removeView(owner);
					view.setOnTouchListener(null);
					llCircuit1BulbParent.removeView(ivCircuit1Bulb);
					ivCircuit1BulbHidden.setVisibility(View.VISIBLE);
					llCircuit1BulbParent.setOnDragListener(null);
					tvRightOrWrong.setText("That's Right");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_positive_sfx");// good sound
				} else {
					tvRightOrWrong.setText("That's Wrong");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_negative_sfx");
				}
				tvRightOrWrong.setVisibility(View.VISIBLE);
				Handler h1 = new Handler();
				Runnable r1 = new Runnable() {

					@Override
					public void run() {
						tvRightOrWrong.setVisibility(View.GONE);

					}
				};
				h1.postDelayed(r1, 800);
				break;
			case R.id.ll_circuit1_switch_parent:
				// Circuit 1 takes only the on switch, and circuit 2 below takes only the off
				// switch.
				if (view.getId() == R.id.iv_switch_on) {
					owner.removeView(view);
					owner2.removeView(owner);
					view.setOnTouchListener(null);
					llCircuit1SwitchParent.removeView(ivCircuit1Switch);
					ivCircuit1SwitchHidden.setVisibility(View.VISIBLE);
					llCircuit1SwitchParent.setOnDragListener(null);
					tvRightOrWrong.setText("That's Right");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_positive_sfx");// good sound
				} else {
					tvRightOrWrong.setText("That's Wrong");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_negative_sfx");
				}
				tvRightOrWrong.setVisibility(View.VISIBLE);
				Handler h2 = new Handler();
				Runnable r2 = new Runnable() {

					@Override
					public void run() {
						tvRightOrWrong.setVisibility(View.GONE);

					}
				};
				h2.postDelayed(r2, 800);
				break;
			case R.id.ll_circuit1_battery_parent:
				// Circuit 1 takes only the single battery, and circuit 2 only the double one.
				if (view.getId() == R.id.iv_single_battery) {
					owner.removeView(view);
					owner2.removeView(owner);
					view.setOnTouchListener(null);
					llCircuit1BatteryParent.removeView(ivCircuit1Battery);
					ivCircuit1BatteryHidden.setVisibility(View.VISIBLE);
					llCircuit1BatteryParent.setOnDragListener(null);
					tvRightOrWrong.setText("That's Right");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_positive_sfx");// good sound
				} else {
					tvRightOrWrong.setText("That's Wrong");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_negative_sfx");
				}
				tvRightOrWrong.setVisibility(View.VISIBLE);
				Handler h3 = new Handler();
				Runnable r3 = new Runnable() {

					@Override
					public void run() {
						tvRightOrWrong.setVisibility(View.GONE);

					}
				};
				h3.postDelayed(r3, 800);
				break;
			case R.id.ll_circuit2_parent:
				if (view.getId() == R.id.iv_wire1
						|| view.getId() == R.id.iv_wire2) {
					owner.removeView(view);
					owner2.removeView(owner);
					view.setOnTouchListener(null);
					llCircuit2Parent.setOnDragListener(null);
					// Same as the wire slot of circuit 1, but with the image for circuit 2.
					ResourceUtil.setBackgroundCompat(ivCircuit2, new BitmapDrawable(getResources(),(ResourceUtil.getPngBitmap("t1_2_15"))));
					tvRightOrWrong.setText("That's Right");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_positive_sfx");// good sound
				} else {
					tvRightOrWrong.setText("That's Wrong");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_negative_sfx");
				}
				tvRightOrWrong.setVisibility(View.VISIBLE);
				Handler h4 = new Handler();
				Runnable r4 = new Runnable() {

					@Override
					public void run() {
						tvRightOrWrong.setVisibility(View.GONE);

					}
				};
				h4.postDelayed(r4, 800);
				break;
			case R.id.ll_circuit2_bulb_parent:
				// Mirrors the bulb slot of circuit 1, so a bulb placed in circuit 1 leaves the
				// other bulb for this slot.
				if (view.getId() == R.id.iv_bulb1
						|| view.getId() == R.id.iv_bulb2) {
					owner.removeView(view);
					owner2.removeView(owner);
					view.setOnTouchListener(null);
					llCircuit2BulbParent.removeView(ivCircuit2Bulb);
					ivCircuit2BulbHidden.setVisibility(View.VISIBLE);
					llCircuit2BulbParent.setOnDragListener(null);
					tvRightOrWrong.setText("That's Right");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_positive_sfx");// good sound
				} else {
					tvRightOrWrong.setText("That's Wrong");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_negative_sfx");
				}
				tvRightOrWrong.setVisibility(View.VISIBLE);
				Handler h5 = new Handler();
				Runnable r5 = new Runnable() {

					@Override
					public void run() {
						tvRightOrWrong.setVisibility(View.GONE);

					}
				};
				h5.postDelayed(r5, 800);
				break;
			case R.id.ll_circuit2_switch_parent:
				// Only the off switch fits here. The on switch is the only one accepted by circuit
				// 1.
				if (view.getId() == R.id.iv_switch_off) {
					owner.removeView(view);
					owner2.removeView(owner);
					view.setOnTouchListener(null);
					llCircuit2SwitchParent.removeView(ivCircuit2Switch);
					ivCircuit2SwitchHidden.setVisibility(View.VISIBLE);
					llCircuit2SwitchParent.setOnDragListener(null);
					tvRightOrWrong.setText("That's Right");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_positive_sfx");// good sound
				} else {
					tvRightOrWrong.setText("That's Wrong");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_negative_sfx");
				}
				tvRightOrWrong.setVisibility(View.VISIBLE);
				Handler h6 = new Handler();
				Runnable r6 = new Runnable() {

					@Override
					public void run() {
						tvRightOrWrong.setVisibility(View.GONE);

					}
				};
				h6.postDelayed(r6, 800);
				break;
			case R.id.ll_circuit2_battery_parent:
				// Only the double battery fits here, the counterpart of circuit 1's single
				// battery.
				if (view.getId() == R.id.iv_double_battery) {
					owner.removeView(view);
					owner2.removeView(owner);
					view.setOnTouchListener(null);
					llCircuit2BatteryParent.removeView(ivCircuit2Battery);
					ivCircuit2BatteryHidden.setVisibility(View.VISIBLE);
					llCircuit2BatteryParent.setOnDragListener(null);
					tvRightOrWrong.setText("That's Right");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_positive_sfx");// good sound
				} else {
					tvRightOrWrong.setText("That's Wrong");
					ResourceUtil
							.playAudio("cbse_g07_s02_l14_negative_sfx");
				}
				tvRightOrWrong.setVisibility(View.VISIBLE);
				Handler h7 = new Handler();
				Runnable r7 = new Runnable() {

					@Override
					public void run() {
						tvRightOrWrong.setVisibility(View.GONE);

					}
				};
				h7.postDelayed(r7, 800);
				break;
			default:
				break;
			}
			// every draggable part has been placed
			if (owner2.getChildCount() == 0) {
				llDragParentLayout
						.setBackgroundColor(Color.parseColor("#263238"));
				tvWellDone.setVisibility(View.VISIBLE);
				tvWellDone.setText("Well Done !");
				playWellDoneSound(context);
			}
			break;
		case DragEvent.ACTION_DRAG_ENDED:
			event.getResult();
			break;
		default:
			return false;
		}
		// Returning true for handled actions keeps this target receiving the drag's events.
		return true;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void viewSelectorWithBgImage(View v, int id1, int id2, int id3) {
		StateListDrawable res = new StateListDrawable();

		Drawable d1 = ResourcesCompat.getDrawable(getResources(), id2, null);
		Drawable d2 = ResourcesCompat.getDrawable(getResources(), id3, null);
		Drawable d3 = ResourcesCompat.getDrawable(getResources(), id1, null);

		res.addState(new int[] { android.R.attr.state_pressed }, d1);

		res.addState(new int[] { android.R.attr.state_checked }, d3);

		res.addState(new int[] {}, d2);

		v.setBackground(res);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void gradientStartToEndColorForShadow(String color1, String color2,
			View v, GradientDrawable.Orientation orientation) {
		// Sets a two-colour gradient from color1 to color2 along the given orientation. Both
		// strings must parse as colours, or parseColor throws IllegalArgumentException.
		ViewHelper.setGradientBackground(orientation, new int[] {
				Color.parseColor(color1), Color.parseColor(color2) }, v);

	}

	/**
	 * Plays the completion clip once the tray is empty.
	 */
	public static void playWellDoneSound(Context cntx) {
		ResourceUtil.playAudio("cbse_g07_s02_l14_welldone");
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ViewHelper.startDragWithShadow(view,
					ClipData.newPlainText("", ""), view, 0);
			return true;
		} else {
			return false;
		}
	}

	
}
