/*
 * Presents five diseases in an acute group and a chronic group, and shows a disease's row when the
 * row is touched. The constructor inflates the layout and fills the symptom lists from HTML
 * strings. It keeps both group buttons disabled until the intro audio finishes. A group button
 * touch recolours the buttons, shows only that group's container and slides every row to its
 * closed position. A row touch slides that row in, slides the previously opened row out, and
 * shifts the group lists left once per group selection. The fields opened, first_click and flag
 * carry this state between touches, and swapButtonsState decides which buttons and rows accept the
 * next touch.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import app.quiz.assessment.ListTagHandler;

public class CustomviewT1_02 extends DisposableRelativeLayout implements
		View.OnTouchListener {
	/**
	 * The disease row currently expanded, or null when none is; a row touch slides it closed, and
	 * a group button touch clears it.
	 */
	public View opened;
	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	public RelativeLayout acute_btn;
	public RelativeLayout chronic_btn;
	public RelativeLayout acute_matter_con;
	public RelativeLayout chronic_matter_con;
	public LinearLayout influenza;
	public LinearLayout typhoid;
	public LinearLayout mumps;
	public RelativeLayout acute_list_l;
	public LinearLayout anemia;
	public LinearLayout elephantiasis;
	public RelativeLayout chronic_list_l;
	public TextView acute_btn_txt;
	public TextView chronic_btn_txt;
	/**
	 * False until either group button is touched once; that first touch plays the second clip and
	 * locks every control until the clip ends.
	 */
	public boolean first_click;

	public TextView influenza_inner_list;
	public TextView typhoid_inner_list;
	public TextView mumps_inner_list;
	public TextView anemia_inner_list;
	public TextView elephantiasis_inner_list;

	/**
	 * Symptom lists as HTML; the constructor renders them through a ListTagHandler, which
	 * Html.fromHtml calls for tags it does not handle itself.
	 */
	public String influenza_li = new String(
			"<ul><li>Cough and cold</li><li>Headache</li><li>Fever for 3-5 days</li></ul>");
	public String typhoid_li = new String(
			"<ul><li>High fever with headache \n for several days</li><li>Vomiting and Diarrhoea</li><li>Fatigue and loss of appetite</li></ul>");
	public String mumps_li = new String(
			"<ul><li>Fever</li><li>Headaches and muscle aches</li><li>Swelling of neck and cheeks on either or both sides</li></ul>");

	public String anemia_li = new String(
			"<ul><li>Face turns pale</li><li>Nails and skin turn yellow "
					+ "</li><li>Dizziness</li></ul>");
	public String elephantiasis_li = new String(
			"<ul><li>Swelling of legs for several days</li></ul>");

	/**
	 * True once the group lists have been shifted left since the last group button touch;
	 * reset_flag clears it so shift_left_list acts once per selection.
	 */
	public boolean flag = false;

	public CustomviewT1_02(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent and then added to this layout, so every later findViewById
		// searches this hierarchy.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l13_activity_t1_02, null);
		addView(rootContainer);

		influenza_inner_list = (TextView) rootContainer
				.findViewById(R.id.influenza_inner_list);
		typhoid_inner_list = (TextView) rootContainer
				.findViewById(R.id.typhoid_inner_list);
		mumps_inner_list = (TextView) rootContainer
				.findViewById(R.id.mumps_inner_list);
		anemia_inner_list = (TextView) rootContainer
				.findViewById(R.id.anemia_inner_list);
		elephantiasis_inner_list = (TextView) rootContainer
				.findViewById(R.id.elephantiasis_inner_list);

		influenza_inner_list.setText(Html.fromHtml(influenza_li, null,
				new ListTagHandler()));
		typhoid_inner_list.setText(Html.fromHtml(typhoid_li, null,
				new ListTagHandler()));
		mumps_inner_list.setText(Html.fromHtml(mumps_li, null,
				new ListTagHandler()));
		anemia_inner_list.setText(Html.fromHtml(anemia_li, null,
				new ListTagHandler()));
		elephantiasis_inner_list.setText(Html.fromHtml(elephantiasis_li, null,
				new ListTagHandler()));

		acute_btn = (RelativeLayout) rootContainer.findViewById(R.id.acute_btn);
		chronic_btn = (RelativeLayout) rootContainer
				.findViewById(R.id.chronic_btn);

		acute_btn.setOnTouchListener(this);
		chronic_btn.setOnTouchListener(this);

		acute_matter_con = (RelativeLayout) rootContainer
				.findViewById(R.id.acute_matter_con);
		chronic_matter_con = (RelativeLayout) rootContainer
				.findViewById(R.id.chronic_matter_con);

		influenza = (LinearLayout) rootContainer
				.findViewById(R.id.influenza);
		typhoid = (LinearLayout) rootContainer.findViewById(R.id.typhoid);
		mumps = (LinearLayout) rootContainer.findViewById(R.id.mumps);
		acute_list_l = (RelativeLayout) rootContainer
				.findViewById(R.id.acute_list_l);
		anemia = (LinearLayout) rootContainer
				.findViewById(R.id.anemia);
		elephantiasis = (LinearLayout) rootContainer
				.findViewById(R.id.elephantiasis);
		chronic_list_l = (RelativeLayout) rootContainer
				.findViewById(R.id.chronic_list_l);

		influenza.setOnTouchListener(this);
		typhoid.setOnTouchListener(this);
		mumps.setOnTouchListener(this);
		anemia.setOnTouchListener(this);
		elephantiasis.setOnTouchListener(this);

		// Both group buttons start disabled; playAudio type 2 enables them only when the intro
		// clip completes.
		acute_btn.setEnabled(false);
		chronic_btn.setEnabled(false);

		playAudio(2, "cbse_g09_s02_l13_T1_02");
		
		// On screen destruction the views are disposed and the shared media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomviewT1_02.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Slides the given row from x=0 to x=270dp, its closed position, then shifts the group lists
	 * if that has not happened since the last group selection.
	 */
	public void close_tab(View tab) {
		runAnimationTrans(tab, "x", 600, 0, 0, 270);
		shift_left_list();
	}

	public void close_tabs() {

		// Close Acute tabs
		runAnimationTrans(influenza, "x", 600, 0, 400, 270);

		runAnimationTrans(typhoid, "x", 600, 0, 400, 270);
		runAnimationTrans(mumps, "x", 600, 0, 400, 270);
		// The group lists move back right, acute from -200dp to 190dp and chronic from -120dp to
		// 270dp, so the next row expansion can shift them left again.
		runAnimationTrans(acute_list_l, "x", 600, 0, -200, 190);

		// Close Chronic tabs
		runAnimationTrans(anemia, "x", 600, 0, 400, 270);
		runAnimationTrans(elephantiasis, "x", 600, 0, 400, 270);
		runAnimationTrans(chronic_list_l, "x", 600, 0, -120, 270);
	}

	/**
	 * Reverse of close_tab: slides the row from 270dp to 0.
	 */
	public void expand_tab(View tab) {
		runAnimationTrans(tab, "x", 600, 0, 270, 0);
		shift_left_list();
	}

	/**
	 * The local names are crossed: chronicshadow* hold the acute shadow views and acuteshadow*
	 * hold the chronic ones, so the acute shadows are hidden and the chronic shadows shown.
	 */
	public void hide_acute_btn_shadow() {
		// For hiding acute btn 3D effect
		RelativeLayout chronicshadow = (RelativeLayout) rootContainer
				.findViewById(R.id.acute_lower_shadow);
		RelativeLayout chronicshadow_1 = (RelativeLayout) rootContainer
				.findViewById(R.id.acute_lower_shadow_1);
		RelativeLayout chronicshadow_2 = (RelativeLayout) rootContainer
				.findViewById(R.id.acute_lower_shadow_2);
		chronicshadow.setVisibility(View.INVISIBLE);
		chronicshadow_1.setVisibility(View.INVISIBLE);
		chronicshadow_2.setVisibility(View.INVISIBLE);

		// For showing chronic button 3D effect
		RelativeLayout acuteshadow = (RelativeLayout) rootContainer
				.findViewById(R.id.chronic_lower_shadow);
		RelativeLayout acuteshadow_1 = (RelativeLayout) rootContainer
				.findViewById(R.id.chronic_lower_shadow_1);
		RelativeLayout acuteshadow_2 = (RelativeLayout) rootContainer
				.findViewById(R.id.chronic_lower_shadow_2);
		acuteshadow.setVisibility(View.VISIBLE);
		acuteshadow_1.setVisibility(View.VISIBLE);
		acuteshadow_2.setVisibility(View.VISIBLE);
	}

	/**
	 * Mirror of hide_acute_btn_shadow, again with crossed local names: the chronic shadows are
	 * hidden and the acute ones shown.
	 */
	public void hide_chronic_btn_shadow() {
		// For hiding chronic button 3D effect
		RelativeLayout acuteshadow = (RelativeLayout) rootContainer
				.findViewById(R.id.chronic_lower_shadow);
		RelativeLayout acuteshadow_1 = (RelativeLayout) rootContainer
				.findViewById(R.id.chronic_lower_shadow_1);
		RelativeLayout acuteshadow_2 = (RelativeLayout) rootContainer
				.findViewById(R.id.chronic_lower_shadow_2);
		acuteshadow.setVisibility(View.INVISIBLE);
		acuteshadow_1.setVisibility(View.INVISIBLE);
		acuteshadow_2.setVisibility(View.INVISIBLE);

		// For showing acute button 3D effect
		RelativeLayout chronicshadow = (RelativeLayout) rootContainer
				.findViewById(R.id.acute_lower_shadow);
		RelativeLayout chronicshadow_1 = (RelativeLayout) rootContainer
				.findViewById(R.id.acute_lower_shadow_1);
		RelativeLayout chronicshadow_2 = (RelativeLayout) rootContainer
				.findViewById(R.id.acute_lower_shadow_2);
		chronicshadow.setVisibility(View.VISIBLE);
		chronicshadow_1.setVisibility(View.VISIBLE);
		chronicshadow_2.setVisibility(View.VISIBLE);
	}

	/**
	 * Android calls a touch listener only while its view is enabled, so disabling the touched view
	 * on every path stops the rest of the gesture from repeating the action. Every path returns
	 * true, consuming the event.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.acute_btn:
			// First group touch: both buttons and all rows are disabled, clip T1_02b plays, and
			// its completion calls swapButtonsState(true, 0) to re-enable everything. Later
			// touches re-enable everything at once. This button is then disabled at the end, so
			// only the other group button stays active.
			if (!first_click) {
				first_click = true;
				swapButtonsState(false, 3);
				playAudio(1, "cbse_g09_s02_l13_T1_02b");

			} else {
				swapButtonsState(true, 0);
			}
			on_btn_clicked("acute");
			// Cleared because on_btn_clicked has already slid every row closed.
			opened = null;
			v.setEnabled(false);
			return true;

		case R.id.chronic_btn:
			if (!first_click) {
				first_click = true;
				swapButtonsState(false, 3);
				playAudio(1, "cbse_g09_s02_l13_T1_02b");
				
			} else {
				swapButtonsState(true, 0);
			}
			on_btn_clicked("chronic");
			opened = null;
			v.setEnabled(false);
			return true;

		case R.id.influenza:
			expand_tab(v);
			// Disables the acute button, enables the chronic one and re-enables all five rows,
			// including the previously opened row so it can be reopened; the touched row is
			// disabled again after the switch.
			swapButtonsState(true, 1);
			if (opened != null)
				close_tab(opened);
			break;

		case R.id.typhoid:
			expand_tab(v);
			swapButtonsState(true, 1);
			if (opened != null)
				close_tab(opened);
			break;

		case R.id.mumps:
			expand_tab(v);
			swapButtonsState(true, 1);
			if (opened != null)
				close_tab(opened);
			break;
		case R.id.anemia:
			expand_tab(v);
			// Chronic rows use typeid 2, which disables the chronic button and enables the acute
			// one.
			swapButtonsState(true, 2);
			if (opened != null)
				close_tab(opened);
			break;

		case R.id.elephantiasis:
			expand_tab(v);
			swapButtonsState(true, 2);
			if (opened != null)
				close_tab(opened);
			break;
		default:
			v.setEnabled(false);
			return true;
		}
		// Recorded only after the switch, so the close_tab above acted on the previous row and not
		// on this one.
		opened = v;
		v.setEnabled(false);
		return true;
	}

	public void on_btn_clicked(String type) {
		reset_flag();
		close_tabs();
		// Compared by reference; it matches because both callers pass the same string literals,
		// which Java interns. Any other string only resets the flag and closes the rows.
		if (type == "acute") {
			acute_btn_txt = (TextView) rootContainer.findViewById(R.id.acute_btn_txt);
			acute_btn_txt.setTextColor(Color.parseColor("#ffffff"));
			chronic_btn_txt = (TextView) rootContainer.findViewById(R.id.chronic_btn_txt);
			chronic_btn_txt.setTextColor(Color.parseColor("#000000"));
			acute_btn.setBackgroundColor(Color.parseColor("#5d4037"));
			chronic_btn.setBackgroundColor(Color.parseColor("#fff59d"));
			acute_matter_con.setVisibility(View.VISIBLE);
			chronic_matter_con.setVisibility(View.GONE);

			// For hiding acute btn 3D effect
			hide_acute_btn_shadow();

		} else if (type == "chronic") {
			acute_btn_txt = (TextView) rootContainer.findViewById(R.id.acute_btn_txt);
			acute_btn_txt.setTextColor(Color.parseColor("#000000"));
			chronic_btn_txt = (TextView) rootContainer.findViewById(R.id.chronic_btn_txt);
			chronic_btn_txt.setTextColor(Color.parseColor("#ffffff"));
			acute_btn.setBackgroundColor(Color.parseColor("#fff59d"));
			chronic_btn.setBackgroundColor(Color.parseColor("#5d4037"));
			acute_matter_con.setVisibility(View.GONE);
			chronic_matter_con.setVisibility(View.VISIBLE);

			// For hiding chronic btn 3D effect
			hide_chronic_btn_shadow();
		}
	}
	
	/**
	 * On completion, type 1 re-enables both buttons and all rows, type 2 enables only the two
	 * buttons, and any other type only releases the player. The player is released before the
	 * state changes.
	 */
	public void playAudio(final int type,final String name){
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if(type==1)
					swapButtonsState(true, 0);
				else if(type==2){
					acute_btn.setEnabled(true);
					chronic_btn.setEnabled(true);
				}
			}
		});
	}

	public void reset_flag() {
		flag = false;
	}

	/**
	 * Despite the local names, the property animates from the from value to the to value, each
	 * converted from dp to pixels. For example, from 270 and to 0 moves the view from 270dp to 0.
	 * duration is in milliseconds, and delay is passed to ViewHelper as a long.
	 */
	public void runAnimationTrans(View view, String dir, int duration,
			int delay, int from, int to) {
		int starting = ResourceUtil.getDpAsPixelX(to);
		int ending = ResourceUtil.getDpAsPixelX(from);
		AnimatorSet mAnimatorSet = new AnimatorSet();
		ObjectAnimator fall = ObjectAnimator.ofFloat(view, dir, ending,
				starting);
		mAnimatorSet.play(fall);
		mAnimatorSet.setDuration(duration);
		ViewHelper.startDelayedWithInterpolator(mAnimatorSet, (long) delay);
	}

	/**
	 * On the first row expansion after a group button touch, this moves the acute list from 190dp
	 * to 0 and the chronic list from 270dp to 0. Later expansions skip it until reset_flag runs.
	 */
	public void shift_left_list() {
		if (!flag) {
			runAnimationTrans(acute_list_l, "x", 600, 0, 190, 0);
			runAnimationTrans(chronic_list_l, "x", 600, 0, 270, 0);
			flag = true;
		}
	}

	/**
	 * typeid sets the group buttons: 1 turns acute off and chronic on, 2 does the reverse, 3 turns
	 * both off, and any other value turns both on. state is then applied to all five rows alike.
	 */
	public void swapButtonsState(boolean state, int typeid) {
		switch (typeid) {
		case 1:
			acute_btn.setEnabled(false);
			chronic_btn.setEnabled(true);

			break;

		case 2:
			acute_btn.setEnabled(true);
			chronic_btn.setEnabled(false);

			break;

		case 3:
			acute_btn.setEnabled(false);
			chronic_btn.setEnabled(false);
			break;

		default:
			acute_btn.setEnabled(true);
			chronic_btn.setEnabled(true);
		}
		typhoid.setEnabled(state);
		mumps.setEnabled(state);
		influenza.setEnabled(state);
		anemia.setEnabled(state);
		elephantiasis.setEnabled(state);
	}
}
