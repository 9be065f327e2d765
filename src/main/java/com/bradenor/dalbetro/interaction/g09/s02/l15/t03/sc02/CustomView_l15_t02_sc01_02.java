/*
 * Shows a panel with three tabs (food, health and cleanliness), where each tab button fades and
 * slides in its own group of views. The constructor inflates the layout, fills the HTML texts,
 * hides every animated view and wires up the tab listeners. All three buttons start disabled and
 * are enabled only when the narration audio completes. A tab click hides all content, disables
 * every button, restyles the tabs and starts staggered animations; then enable_all_not_this brings
 * back the other two buttons once the last animation ends.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc02;


import app.quiz.assessment.ListTagHandler;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_l15_t02_sc01_02 extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public LayoutInflater inflator;
	public TextView food_btn , health_btn , cleanliness_btn;
	/**
	 * tab_header, tab_row_1 and tab_row_2 are the food tab's animated rows.
	 */
	public LinearLayout food_con , tab_header , tab_row_1 , tab_row_2;
	
	public LinearLayout health_con;
	public TextView health_col_1, health_col_1_shadow, internal, external, health_txt_1, health_txt_2;
	
	public RelativeLayout cleanliness_box_1 , cleanliness_box_2;
	public TextView cleanliness_text_1, cleanliness_text_2;

	public CustomView_l15_t02_sc01_02(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l15_t02_sc01_02, null);
		// The inflated tree must be added as a child before the lookups below, because
		// findViewById on this view searches only its descendants; without it every lookup would
		// return null.
		this.addView(rootContainer);
		
		food_btn = (TextView) findViewById(R.id.food_btn);
		health_btn = (TextView) findViewById(R.id.health_btn);
		cleanliness_btn = (TextView) findViewById(R.id.cleanliness_btn);
		
		food_con = (LinearLayout) findViewById(R.id.food_con);
		tab_header = (LinearLayout) findViewById(R.id.tab_header);
		tab_row_1 = (LinearLayout) findViewById(R.id.tab_row_1);
		tab_row_2 = (LinearLayout) findViewById(R.id.tab_row_2);
		
		health_con = (LinearLayout) findViewById(R.id.health_con);
		health_col_1 = (TextView)findViewById(R.id.health_col_1);
		health_col_1_shadow = (TextView)findViewById(R.id.health_col_1_shadow);
		internal = (TextView)findViewById(R.id.internal);
		external = (TextView)findViewById(R.id.external);
		health_txt_1 = (TextView)findViewById(R.id.health_txt_1);
		health_txt_2 = (TextView)findViewById(R.id.health_txt_2);
		
		// Html.fromHtml hands any tag it does not handle itself to ListTagHandler. All
		// four texts use this same handler.
		StringBuilder html = new StringBuilder("<ul>");
		html.append("<li>Cause various bacterial and viral diseases</li>");
		html.append("<li>Affect internal parts like stomach, intestine and liver</li>");
		html.append("<li>Can be prevented by using vaccines</li>");
		html.append("</ul>");
		String str = new String(html);
		health_txt_1.setText(Html.fromHtml(str, null, new ListTagHandler()));
		
		html = new StringBuilder("<ul>");
		html.append("<li> Live on the skin and mainly cause skin diseases</li>");
		html.append("</ul>");
		str = new String(html);
		health_txt_2.setText(Html.fromHtml(str, null, new ListTagHandler()));
		
		cleanliness_box_1 = (RelativeLayout)findViewById(R.id.cleanliness_box_1);
		cleanliness_box_2 = (RelativeLayout)findViewById(R.id.cleanliness_box_2);
		cleanliness_text_1 = (TextView)findViewById(R.id.cleanliness_text_1);
		cleanliness_text_2 = (TextView)findViewById(R.id.cleanliness_text_2);		
		
		html = new StringBuilder("<strong>Cleaning of animal body:</strong><br/>");
		html.append("<br/>");
		html.append("Cattle require regular brushing to remove dirt and loose hair.");
		str = new String(html);
		cleanliness_text_1.setText(Html.fromHtml(str, null, new ListTagHandler()));
		
		html = new StringBuilder("<strong>Cleaning of shelter:</strong><br/>");
		html.append("<br/>");
		html.append("<ul>");
		html.append("<li>Proper ventilation</li>");
		html.append("<li>Roof-sheds to protect from rain, heat and cold.</li>");
		html.append("</ul>");
		str = new String(html);
		cleanliness_text_2.setText(Html.fromHtml(str, null, new ListTagHandler()));		
		
		// Every animated view starts transparent, so no tab content shows until a button is
		// pressed.
		hide_all_content();
		
		food_btn.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				hide_all_content();
				food_btn.setEnabled(false);
				health_btn.setEnabled(false);
				cleanliness_btn.setEnabled(false);
				// The delay matches when this tab's last animation ends: tab_row_2 starts at 1400
				// ms and runs 600 ms, giving 2000 ms.
				enable_all_not_this(v, 2000);
				// The pressed tab turns orange with white text, and the other two turn white with
				// dark grey text.
				food_btn.setBackgroundColor(Color.parseColor("#f26522"));
				food_btn.setTextColor(Color.parseColor("#ffffff"));
				health_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				cleanliness_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				health_btn.setTextColor(Color.parseColor("#3f3e3e"));
				cleanliness_btn.setTextColor(Color.parseColor("#3f3e3e"));			
				// The header fades at once, and the zero-duration y move pins it at 0 dp. Each row
				// then starts 700 ms after the one before, fading while it slides down 50 dp (3 to
				// 53, then 165 to 215).
				runAnimationFade(tab_header, 0f, 1f, 600, 0);
				runAnimationTrans(tab_header, "y", 0, 0, 0, 0);
				runAnimationFade(tab_row_1, 0f, 1f, 600, 700);
				runAnimationTrans(tab_row_1, "y", 600, 700, 3, 53);
				runAnimationFade(tab_row_2, 0f, 1f, 600, 1400);
				runAnimationTrans(tab_row_2, "y", 600, 1400, 165, 215);
				
				
			}
		});
		
		health_btn.setOnClickListener(new OnClickListener() {			
			@Override
			
			public void onClick(View v) {
				hide_all_content();
				food_btn.setEnabled(false);
				health_btn.setEnabled(false);
				cleanliness_btn.setEnabled(false);
				// health_txt_2 starts at 2800 ms and fades for 600 ms, so the other buttons return
				// at 3400 ms.
				enable_all_not_this(v, 3400);
				health_btn.setBackgroundColor(Color.parseColor("#f26522"));
				health_btn.setTextColor(Color.parseColor("#ffffff"));
				food_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				cleanliness_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				food_btn.setTextColor(Color.parseColor("#3f3e3e"));
				cleanliness_btn.setTextColor(Color.parseColor("#3f3e3e"));
				runAnimationFade(health_col_1, 0f, 1f, 600, 0);
				runAnimationTrans(health_col_1, "x", 0, 0, 0, 0);
				runAnimationFade(health_col_1_shadow, 0f, 1f, 600, 0);
				// With zero duration this jumps the shadow straight to x = 189 dp instead of
				// sliding it.
				runAnimationTrans(health_col_1_shadow, "x", 0, 0, 0, 189);
				runAnimationFade(internal, 0f, 1f, 600, 700);
				// internal, health_txt_1, external and health_txt_2 follow each other 700 ms
				// apart, each sliding from -100 dp to x = 0 while it fades in.
				runAnimationTrans(internal, "x", 600, 700, -100, 0);
				runAnimationFade(health_txt_1, 0f, 1f, 600, 1400);
				runAnimationTrans(health_txt_1, "x", 600, 1400, -100, 0);
				runAnimationFade(external, 0f, 1f, 600, 2100);
				runAnimationTrans(external, "x", 600, 2100, -100, 0);
				runAnimationFade(health_txt_2, 0f, 1f, 600, 2800);
				runAnimationTrans(health_txt_2, "x", 600, 2800, -100, 0);
				
			}
		});
		
		cleanliness_btn.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				hide_all_content();
				food_btn.setEnabled(false);
				health_btn.setEnabled(false);
				cleanliness_btn.setEnabled(false);
				// cleanliness_box_2 starts at 700 ms and fades for 600 ms, giving 1300 ms; the two
				// boxes only fade and do not move.
				enable_all_not_this(v, 1300);
				cleanliness_btn.setBackgroundColor(Color.parseColor("#f26522"));
				cleanliness_btn.setTextColor(Color.parseColor("#ffffff"));
				health_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				food_btn.setBackgroundColor(Color.parseColor("#ffffff"));
				health_btn.setTextColor(Color.parseColor("#3f3e3e"));
				food_btn.setTextColor(Color.parseColor("#3f3e3e"));
				
				runAnimationFade(cleanliness_box_1, 0f, 1f, 600, 0);
				runAnimationFade(cleanliness_box_2, 0f, 1f, 600, 700);
				
			}
		});
		
		// The buttons stay locked until the narration below finishes, when playAudio's completion
		// listener enables all three.
		change_state_all_btns(false);
		playAudio("cbse_g09_s02_l15_2_01_02_89");
		
		// When the screen is destroyed, the layout is disposed and the shared media player is
		// released.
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
	 * Sets all three tab buttons to the same enabled state; it is called only to lock them while
	 * the opening audio plays.
	 */
	private void change_state_all_btns(boolean bl){
		food_btn.setEnabled(bl);
		health_btn.setEnabled(bl);
		cleanliness_btn.setEnabled(bl);
	}
	
	// Re-enables all buttons after the delay, except the one that was pressed
	private void enable_all_not_this(final View thisview, int timer){
		// The pressed view is disabled after the blanket enable, so it stays locked and cannot
		// restart the tab already on screen.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				food_btn.setEnabled(true);
				health_btn.setEnabled(true);
				cleanliness_btn.setEnabled(true);
				thisview.setEnabled(false);				
			}
		}, timer);		
	}
	
	/**
	 * Only the eleven animated views are reset to alpha 0. Positions are left alone, because each
	 * tab's translation animations set their own start points.
	 */
	private void hide_all_content(){
		tab_header.setAlpha(0f);
		tab_row_1.setAlpha(0f);
		tab_row_2.setAlpha(0f);
		health_col_1.setAlpha(0f);
		health_col_1_shadow.setAlpha(0f);
		internal.setAlpha(0f);
		external.setAlpha(0f);
		health_txt_1.setAlpha(0f);
		health_txt_2.setAlpha(0f);
		cleanliness_box_1.setAlpha(0f);
		cleanliness_box_2.setAlpha(0f);
	}
	
	public void playAudio(String str){			
		// ResourceUtil.playAudio takes the audio name and this completion listener, which is what
		// first unlocks the tabs.
		ResourceUtil.playAudio(str,new MediaPlayer.OnCompletionListener() {			
			@Override
			public void onCompletion(MediaPlayer player) {		
				food_btn.setEnabled(true);
				health_btn.setEnabled(true);
				cleanliness_btn.setEnabled(true);
					
			}
		});
	}

	/**
	 * The argument order differs from runAnimationTrans: here the start and end alpha come before
	 * the duration and start delay in ms.
	 */
	public void runAnimationFade(View vw, float fr, float to, int dur, int del){
		AnimatorSet as = new AnimatorSet();
		as.play(ObjectAnimator.ofFloat(vw, "alpha", fr, to));
		as.setDuration(dur);
		as.setStartDelay(del);
		as.start();
	}
	
	/**
	 * The arguments are duration, delay, then start and end positions in dp; type names the
	 * animated property, such as "x" or "y".
	 */
	public void runAnimationTrans(View vw, String type, int dur, int del , int fr, int to){
		// Both ends are converted from dp to pixels, so callers pass dp; getDpAsPixelX is used
		// even for the "y" property.
		to = ResourceUtil.getDpAsPixelX(to);
		fr = ResourceUtil.getDpAsPixelX(fr);
		AnimatorSet as = new AnimatorSet();
		as.play(ObjectAnimator.ofFloat(vw, type, fr, to));
		as.setDuration(dur);
		// The delay is handed to ViewHelper.startDelayedWithInterpolator as a long instead of
		// being set with setStartDelay as in runAnimationFade.
		ViewHelper.startDelayedWithInterpolator(as, (long) del);
	}

}
