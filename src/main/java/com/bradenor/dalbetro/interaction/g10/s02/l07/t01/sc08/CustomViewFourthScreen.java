/*
 * Builds one interactive screen whose buttons are unlocked step by step as narration clips finish.
 * The constructor inflates the layout, plays the first clip and disables every button. Each later
 * step starts with playAudio, whose completion callback enables the buttons for that step. A main
 * or bottom-navigation button shows one content panel with its set of link buttons and highlights
 * its tab. A link button fills the left or right side panel with text and slides it in, while
 * translate_view and bottom_navigation_panel shift to make room. animation_status records which
 * side is open, so later clicks either only swap text or first undo the left slide.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l07.t01.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewFourthScreen extends DisposableRelativeLayout {
	public static String TAG = CustomViewFourthScreen.class.getSimpleName();
	/**
	 * Kept after the constructor but used only there to inflate the screen layout.
	 */
	public LayoutInflater inflator;
	/**
	 * Root of the inflated layout; every widget field below is looked up inside it.
	 */
	public RelativeLayout rootcontainer;
	// 0: no side panel shown, 1: left panel slid in, 2: right panel slid in
	public int animation_status=0;

	public LinearLayout main_button_panel;
	public LinearLayout content_panel_1;
	public LinearLayout content_panel_2;
	public LinearLayout content_panel_3;
	public LinearLayout link_set_1;
	public LinearLayout link_set_2;
	public LinearLayout link_set_3;
	public TextView main_center_button_1;
	public TextView main_center_button_2;
	public TextView main_center_button_3;
	public TextView set_1_button1;
	public TextView set_1_button2;
	public TextView set_1_button3;
	public TextView set_1_button4;
	public TextView set_2_button1;
	public TextView set_2_button2;
	public TextView set_3_button1;
	public TextView set_3_button2;
	public TextView set_3_button4;
	/**
	 * One left panel is shared by the first rows of all three link sets, so each handler rewrites
	 * its heading, rows and row visibility before showing it.
	 */
	public LinearLayout left_panel;
	/**
	 * Shared the same way as left_panel by the right-hand link buttons of all three sets.
	 */
	public LinearLayout right_panel;
	public TextView left_panel_heading_txt;
	public TextView right_panel_heading_txt;
	public TextView left_panel_desc_txt_1;
	public TextView left_panel_desc_txt_2;
	public TextView left_panel_desc_txt_3;
	public TextView left_panel_desc_txt_4;
	public TextView left_panel_desc_txt_5;
	public TextView right_panel_desc_txt_1;
	public TextView right_panel_desc_txt_2;
	public TextView right_panel_desc_txt_3;
	public TextView right_panel_desc_txt_4;
	public TextView right_panel_desc_txt_5;
	/**
	 * Made visible by any main button click and slid sideways with translate_view whenever a side
	 * panel opens or closes.
	 */
	public LinearLayout bottom_navigation_panel;
	public TextView bottom_navigation_panel_btn1;
	public TextView bottom_navigation_panel_btn2;
	public TextView bottom_navigation_panel_btn3;
	/**
	 * Moved in step with bottom_navigation_panel, to the right when the left panel slides in and
	 * to the left when the right panel does; getDpAsPixelX(155) is its resting position.
	 */
	public RelativeLayout translate_view;

	/**
	 * Every widget is looked up before any listener is attached, because the listeners and the
	 * audio completion callback use these fields.
	 */
	public CustomViewFourthScreen(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent and then added to this view, so this view becomes
		// its parent.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l12_fourth_screen, null);
		addView(rootcontainer);

		main_button_panel = (LinearLayout) rootcontainer
				.findViewById(R.id.main_button_panel);
		content_panel_1 = (LinearLayout) rootcontainer
				.findViewById(R.id.content_panel_1);
		content_panel_2 = (LinearLayout) rootcontainer
				.findViewById(R.id.content_panel_2);
		content_panel_3 = (LinearLayout) rootcontainer
				.findViewById(R.id.content_panel_3);
		link_set_1 = (LinearLayout) rootcontainer
				.findViewById(R.id.link_set_1);
		link_set_2 = (LinearLayout) rootcontainer
				.findViewById(R.id.link_set_2);
		link_set_3 = (LinearLayout) rootcontainer
				.findViewById(R.id.link_set_3);
		main_center_button_1 = (TextView) rootcontainer
				.findViewById(R.id.main_center_button_1);
		main_center_button_2 = (TextView) rootcontainer
				.findViewById(R.id.main_center_button_2);
		main_center_button_3 = (TextView) rootcontainer
				.findViewById(R.id.main_center_button_3);
		set_1_button1 = (TextView) rootcontainer
				.findViewById(R.id.set_1_button1);
		set_1_button2 = (TextView) rootcontainer
				.findViewById(R.id.set_1_button2);
		set_1_button3 = (TextView) rootcontainer
				.findViewById(R.id.set_1_button3);
		set_1_button4 = (TextView) rootcontainer
				.findViewById(R.id.set_1_button4);
		set_2_button1 = (TextView) rootcontainer
				.findViewById(R.id.set_2_button1);
		set_2_button2 = (TextView) rootcontainer
				.findViewById(R.id.set_2_button2);
		set_3_button1 = (TextView) rootcontainer
				.findViewById(R.id.set_3_button1);
		set_3_button2 = (TextView) rootcontainer
				.findViewById(R.id.set_3_button2);
		set_3_button4 = (TextView) rootcontainer
				.findViewById(R.id.set_3_button4);
		left_panel = (LinearLayout) rootcontainer
				.findViewById(R.id.left_panel);
		right_panel = (LinearLayout) rootcontainer
				.findViewById(R.id.right_panel);
		left_panel_heading_txt = (TextView) rootcontainer
				.findViewById(R.id.left_panel_heading_txt);
		right_panel_heading_txt = (TextView) rootcontainer
				.findViewById(R.id.right_panel_heading_txt);
		left_panel_desc_txt_1 = (TextView) rootcontainer
				.findViewById(R.id.left_panel_desc_txt_1);
		left_panel_desc_txt_2 = (TextView) rootcontainer
				.findViewById(R.id.left_panel_desc_txt_2);
		left_panel_desc_txt_3 = (TextView) rootcontainer
				.findViewById(R.id.left_panel_desc_txt_3);
		left_panel_desc_txt_4 = (TextView) rootcontainer
				.findViewById(R.id.left_panel_desc_txt_4);
		left_panel_desc_txt_5 = (TextView) rootcontainer
				.findViewById(R.id.left_panel_desc_txt_5);
		right_panel_desc_txt_1 = (TextView) rootcontainer
				.findViewById(R.id.right_panel_desc_txt_1);
		right_panel_desc_txt_2 = (TextView) rootcontainer
				.findViewById(R.id.right_panel_desc_txt_2);
		right_panel_desc_txt_3 = (TextView) rootcontainer
				.findViewById(R.id.right_panel_desc_txt_3);
		right_panel_desc_txt_4 = (TextView) rootcontainer
				.findViewById(R.id.right_panel_desc_txt_4);
		right_panel_desc_txt_5 = (TextView) rootcontainer
				.findViewById(R.id.right_panel_desc_txt_5);
		bottom_navigation_panel = (LinearLayout) rootcontainer
				.findViewById(R.id.bottom_navigation_panel);
		bottom_navigation_panel_btn1 = (TextView) rootcontainer
				.findViewById(R.id.bottom_navigation_panel_btn1);
		bottom_navigation_panel_btn2 = (TextView) rootcontainer
				.findViewById(R.id.bottom_navigation_panel_btn2);
		bottom_navigation_panel_btn3 = (TextView) rootcontainer
				.findViewById(R.id.bottom_navigation_panel_btn3);
		translate_view = (RelativeLayout) rootcontainer
				.findViewById(R.id.translate_view);

		// Each link button starts with the same colour passed twice, so no button looks selected;
		// ColorStructure restores this state later.
		ResourceUtil.setBackgroundCompat(
				set_1_button1,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_1_button2,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_1_button3,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_1_button4,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_2_button1,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_2_button2,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_3_button1,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_3_button2,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_3_button4,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		
		// Sound count 1 tells the completion callback to enable the three main buttons once this
		// first clip ends.
		playAudio(		
			1,
			"cbse_g10_s02_l07_t01_1_3_1a"	
		);

		// Every button starts disabled, so nothing can be tapped until a clip's completion
		// callback enables it.
		main_center_button_1.setEnabled(false);
		main_center_button_2.setEnabled(false);
		main_center_button_3.setEnabled(false);
		set_1_button1.setEnabled(false);
		set_1_button2.setEnabled(false);
		set_1_button3.setEnabled(false);
		set_1_button4.setEnabled(false);
		set_2_button1.setEnabled(false);
		set_2_button2.setEnabled(false);
		set_3_button1.setEnabled(false);
		set_3_button2.setEnabled(false);
		set_3_button4.setEnabled(false);
		bottom_navigation_panel_btn1.setEnabled(false);
		bottom_navigation_panel_btn2.setEnabled(false);
		bottom_navigation_panel_btn3.setEnabled(false);
		
		// Plays clip 2, shows content panel 1 with link set 1, reveals the bottom navigation and
		// highlights tab 1; when the clip ends, set 1 and tabs 2 and 3 become enabled.
		main_center_button_1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				playAudio(		
						2,
						"cbse_g10_s02_l07_t01_1_3_1b"	
					);
				dataSwitcher_MainButtons(1);
				bottom_navigation_panel.setVisibility(View.VISIBLE);
				colorhandler(1);
			}
		});

		// Same sequence for section 2: when clip 3 ends, set 2 and tabs 1 and 3 become enabled.
		main_center_button_2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				playAudio(		
						3,
						"cbse_g10_s02_l07_t01_1_3_1c"	
					);
				dataSwitcher_MainButtons(2);
				bottom_navigation_panel.setVisibility(View.VISIBLE);
				colorhandler(2);
			}
		});

		// Same sequence for section 3: when clip 4 ends, set 3 and tabs 1 and 2 become enabled.
		main_center_button_3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				playAudio(		
						4,
						"cbse_g10_s02_l07_t01_1_3_1d"	
					);
				dataSwitcher_MainButtons(3);
				bottom_navigation_panel.setVisibility(View.VISIBLE);
				colorhandler(3);
			}
		});

		// Fills the side panel first, then resets every link colour and only then highlights this
		// button with the second colour. Reversing the last two steps would erase the highlight.
		set_1_button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				linkSetDataHandler_1(1);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(
						set_1_button1,
						ResourceUtil.createColorStateDrawable("#00695c", "#f6207b",0));
			}
		});

		set_1_button2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				linkSetDataHandler_1(2);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(
						set_1_button2,
						ResourceUtil.createColorStateDrawable("#00695c", "#f6207b",0));
			}
		});

		set_1_button3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				linkSetDataHandler_1(3);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(
						set_1_button3,
						ResourceUtil.createColorStateDrawable("#00695c", "#f6207b",0));
			}
		});

		set_1_button4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				linkSetDataHandler_1(4);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(
						set_1_button4,
						ResourceUtil.createColorStateDrawable("#00695c", "#f6207b",0));
			}
		});

		// Set 2 buttons use linkSetDataHandler_2, which has two branches: value 1 opens the left
		// panel and value 2 opens the right.
		set_2_button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				linkSetDataHandler_2(1);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(
						set_2_button1,
						ResourceUtil.createColorStateDrawable("#00695c", "#f6207b",0));
			}
		});

		set_2_button2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				linkSetDataHandler_2(2);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(
						set_2_button2,
						ResourceUtil.createColorStateDrawable("#00695c", "#f6207b",0));
				
			}
		});

		// Set 3 buttons use linkSetDataHandler_3, whose values 1 and 2 open the left panel and
		// value 3 opens the right.
		set_3_button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				linkSetDataHandler_3(1);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(
						set_3_button1,
						ResourceUtil.createColorStateDrawable("#00695c", "#f6207b",0));
			}
		});

		set_3_button2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				linkSetDataHandler_3(2);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(
						set_3_button2,
						ResourceUtil.createColorStateDrawable("#00695c", "#f6207b",0));
			}
		});

		set_3_button4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// This button passes 3 to linkSetDataHandler_3, the branch that fills and opens
				// the right panel.
				linkSetDataHandler_3(3);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(
						set_3_button4,
						ResourceUtil.createColorStateDrawable("#00695c", "#f6207b",0));
			}
		});

		// Disables every link and tab button before the clip starts, so nothing can be tapped
		// during narration. It then snaps the layout back to its resting positions, highlights tab
		// 1 and clears any link highlight; the completion of clip 2 re-enables set 1 and tabs 2
		// and 3.
		bottom_navigation_panel_btn1
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						set_1_button1.setEnabled(false);
						set_1_button2.setEnabled(false);
						set_1_button3.setEnabled(false);
						set_1_button4.setEnabled(false);
						set_2_button1.setEnabled(false);
						set_2_button2.setEnabled(false);
						set_3_button1.setEnabled(false);
						set_3_button2.setEnabled(false);
						set_3_button4.setEnabled(false);
						bottom_navigation_panel_btn1.setEnabled(false);
						bottom_navigation_panel_btn2.setEnabled(false);
						bottom_navigation_panel_btn3.setEnabled(false);
						
						playAudio(		
								2,
								"cbse_g10_s02_l07_t01_1_3_1b"	
							);
						dataSwitcher_NavigationButtons(1);
						colorhandler(1);
						ColorStructure();
					}
				});

		// Same reset as tab 1 but for section 2; when clip 3 ends, set 2 and tabs 1 and 3 are
		// enabled.
		bottom_navigation_panel_btn2
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						set_1_button1.setEnabled(false);
						set_1_button2.setEnabled(false);
						set_1_button3.setEnabled(false);
						set_1_button4.setEnabled(false);
						set_2_button1.setEnabled(false);
						set_2_button2.setEnabled(false);
						set_3_button1.setEnabled(false);
						set_3_button2.setEnabled(false);
						set_3_button4.setEnabled(false);
						bottom_navigation_panel_btn1.setEnabled(false);
						bottom_navigation_panel_btn2.setEnabled(false);
						bottom_navigation_panel_btn3.setEnabled(false);
						playAudio(		
								3,
								"cbse_g10_s02_l07_t01_1_3_1c"	
							);
						dataSwitcher_NavigationButtons(2);
						colorhandler(2);
						ColorStructure();
					}
				});

		// Same reset as tab 1 but for section 3; when clip 4 ends, set 3 and tabs 1 and 2 are
		// enabled.
		bottom_navigation_panel_btn3
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						set_1_button1.setEnabled(false);
						set_1_button2.setEnabled(false);
						set_1_button3.setEnabled(false);
						set_1_button4.setEnabled(false);
						set_2_button1.setEnabled(false);
						set_2_button2.setEnabled(false);
						set_3_button1.setEnabled(false);
						set_3_button2.setEnabled(false);
						set_3_button4.setEnabled(false);
						bottom_navigation_panel_btn1.setEnabled(false);
						bottom_navigation_panel_btn2.setEnabled(false);
						bottom_navigation_panel_btn3.setEnabled(false);
						playAudio(		
								4,
								"cbse_g10_s02_l07_t01_1_3_1d"	
							);
						dataSwitcher_NavigationButtons(3);
						colorhandler(3);
						ColorStructure();
					}
				});

		// When the screen is destroyed, the media player held by ResourceUtil is released first
		// and disposeAll runs after it.
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
					@Override
					public void onScreenDestroy() {
						ResourceUtil.releaseMediaPlayer();
						disposeAll();
					}
				});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Gives all nine link buttons the unselected colour; each caller then applies the highlight
	 * colour to at most one button.
	 */
	public void ColorStructure()
	{
		ResourceUtil.setBackgroundCompat(
				set_1_button1,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_1_button2,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_1_button3,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_1_button4,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_2_button1,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_2_button2,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_3_button1,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_3_button2,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
		ResourceUtil.setBackgroundCompat(
				set_3_button4,
				ResourceUtil.createColorStateDrawable("#00695c", "#00695c",0));
	}
	public void buttonColorSet1Handler(View v) {


	}

	public void buttonColorSet2Handler(View v) {


	}

	public void buttonColorSet3Handler(View v) {


	}

	/**
	 * Resets all three tabs to the white shadow image and dark text, then marks only the chosen
	 * tab with the blue image and white text. For example, colorhandler(2) leaves tabs 1 and 3
	 * white and turns tab 2 blue; a value outside 1 to 3 leaves all three white.
	 */
	public void colorhandler(int color) {
		ResourceUtil.setBackgroundCompat(
				bottom_navigation_panel_btn1,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("shadow_white")));
		ResourceUtil.setBackgroundCompat(
				bottom_navigation_panel_btn2,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("shadow_white")));
		ResourceUtil.setBackgroundCompat(
				bottom_navigation_panel_btn3,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("shadow_white")));
		bottom_navigation_panel_btn1.setTextColor(Color.parseColor("#52566f"));
		bottom_navigation_panel_btn2.setTextColor(Color.parseColor("#52566f"));
		bottom_navigation_panel_btn3.setTextColor(Color.parseColor("#52566f"));

		// Only the chosen tab is redrawn here, because the three resets above have already cleared
		// whichever tab was highlighted before.
		if (color == 1) {
			ResourceUtil.setBackgroundCompat(
					bottom_navigation_panel_btn1,
					new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("shadow_blue")));
			bottom_navigation_panel_btn1.setTextColor(Color.parseColor("#FFFFFF"));
		} else if (color == 2) {
			ResourceUtil.setBackgroundCompat(
					bottom_navigation_panel_btn2,
					new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("shadow_blue")));
			bottom_navigation_panel_btn2.setTextColor(Color.parseColor("#FFFFFF"));
		} else if (color == 3) {
			ResourceUtil.setBackgroundCompat(
					bottom_navigation_panel_btn3,
					new BitmapDrawable(getResources(), ResourceUtil
							.getPngBitmap("shadow_blue")));
			bottom_navigation_panel_btn3.setTextColor(Color.parseColor("#FFFFFF"));
		}
	}

	/**
	 * Hides the main button panel, all three content panels, both side panels and all link sets,
	 * then shows only the content panel and link set for the given value. For example, 2 shows
	 * content_panel_2 and link_set_2; a value outside 1 to 3 leaves all of them hidden.
	 * animation_status and the x positions are left unchanged.
	 */
	public void dataSwitcher_MainButtons(int panel_value) {
		main_button_panel.setVisibility(View.GONE);
		content_panel_1.setVisibility(View.GONE);
		content_panel_2.setVisibility(View.GONE);
		content_panel_3.setVisibility(View.GONE);
		left_panel.setVisibility(View.GONE);
		right_panel.setVisibility(View.GONE);
		link_set_1.setVisibility(View.GONE);
		link_set_2.setVisibility(View.GONE);
		link_set_3.setVisibility(View.GONE);

		if (panel_value == 1) {
			content_panel_1.setVisibility(View.VISIBLE);
			link_set_1.setVisibility(View.VISIBLE);
		} else if (panel_value == 2) {
			content_panel_2.setVisibility(View.VISIBLE);
			link_set_2.setVisibility(View.VISIBLE);
		} else if (panel_value == 3) {
			content_panel_3.setVisibility(View.VISIBLE);
			link_set_3.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets animation_status to 0 and uses setX with no animation to put translate_view back at 155
	 * and the navigation at 325. The slide-in calls start from these same values. Both side panels
	 * are hidden below, so a status of 0 matches what is shown.
	 */
	public void dataSwitcher_NavigationButtons(int panel_value) {
		animation_status = 0;
		translate_view.setX(ResourceUtil.getDpAsPixelX(155));
		bottom_navigation_panel.setX(ResourceUtil.getDpAsPixelX(325));

		main_button_panel.setVisibility(View.GONE);
		content_panel_1.setVisibility(View.GONE);
		content_panel_2.setVisibility(View.GONE);
		content_panel_3.setVisibility(View.GONE);
		left_panel.setVisibility(View.GONE);
		right_panel.setVisibility(View.GONE);
		link_set_1.setVisibility(View.GONE);
		link_set_2.setVisibility(View.GONE);
		link_set_3.setVisibility(View.GONE);

		if (panel_value == 1) {
			content_panel_1.setVisibility(View.VISIBLE);
			link_set_1.setVisibility(View.VISIBLE);
		} else if (panel_value == 2) {
			content_panel_2.setVisibility(View.VISIBLE);
			link_set_2.setVisibility(View.VISIBLE);
		} else if (panel_value == 3) {
			content_panel_3.setVisibility(View.VISIBLE);
			link_set_3.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Values 1 and 2 fill and open the left panel, and values 3 and 4 open the right panel. The
	 * panel slides in only if that side is not already open; otherwise only the text changes.
	 */
	public void linkSetDataHandler_1(int panel_value)
	{
		// Both panels are hidden first, so after any branch at most one side panel is visible.
		left_panel.setVisibility(View.GONE);
		right_panel.setVisibility(View.GONE);
		if(panel_value == 1)
		{
			left_panel_heading_txt.setText("Basic Functions:");
			left_panel_desc_txt_1.setText("Speech");
			left_panel_desc_txt_2.setText("Planning");
			left_panel_desc_txt_3.setText("Movement");
			left_panel_desc_txt_4.setText("Emotions");
			left_panel_desc_txt_5.setText("Problem Solving");
			
			left_panel_desc_txt_1.setVisibility(View.VISIBLE);
			left_panel_desc_txt_2.setVisibility(View.VISIBLE);
			left_panel_desc_txt_3.setVisibility(View.VISIBLE);
			left_panel_desc_txt_4.setVisibility(View.VISIBLE);
			left_panel_desc_txt_5.setVisibility(View.VISIBLE);
			// Resets all link colours and highlights set_1_button1 here, which the click listener
			// for this button then does again.
			ColorStructure();
			ResourceUtil.setBackgroundCompat(
					set_1_button1,
					ResourceUtil.createColorStateDrawable("#00695c", "#f6207b",0));
			left_panel.setVisibility(View.VISIBLE);
			// A status of 1 means the left panel is already open, so nothing moves and only the
			// text above changes.
			if(animation_status == 1)
			{
				
			}
			else
			{
				// Slides the left panel in from getDpAsPixelX(-214) to 0 and moves translate_view
				// from 155 to 260 and the navigation from 325 to 430. reverseAnimation uses these
				// end values to move them back.
				Animations.runAnimationTrans_overloaded(
						left_panel, "x", 900, 0, ResourceUtil.getDpAsPixelX(-214), 0);
				Animations.runAnimationTrans_overloaded(
						translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(260));
				Animations.runAnimationTrans_overloaded(
						bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(430));
				animation_status = 1;
			}
		}
		else if(panel_value == 2)
		{
			// Only three rows are used here, so rows 4 and 5 are hidden in case an earlier
			// five-row branch left them visible.
			left_panel.setVisibility(View.VISIBLE);
			left_panel_heading_txt.setText("Basic Functions:");
			left_panel_desc_txt_1.setText("Speech");
			left_panel_desc_txt_2.setText("Hearing");
			left_panel_desc_txt_3.setText("Memory");
			
			left_panel_desc_txt_1.setVisibility(View.VISIBLE);
			left_panel_desc_txt_2.setVisibility(View.VISIBLE);
			left_panel_desc_txt_3.setVisibility(View.VISIBLE);
			left_panel_desc_txt_4.setVisibility(View.GONE);
			left_panel_desc_txt_5.setVisibility(View.GONE);
			if(animation_status == 1)
			{
				
			}
			else
			{
				Animations.runAnimationTrans_overloaded(
						left_panel, "x", 900, 0, ResourceUtil.getDpAsPixelX(-214), 0);
				Animations.runAnimationTrans_overloaded(
						translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(260));
				Animations.runAnimationTrans_overloaded(
						bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(430));
				animation_status=1;
			}
		}
		else if(panel_value == 3)
		{
			right_panel.setVisibility(View.VISIBLE);
			right_panel_heading_txt.setText("Basic Functions:");
			right_panel_desc_txt_1.setText("Orientation");
			right_panel_desc_txt_2.setText("Recognition");
			right_panel_desc_txt_3.setText("Movement");
			right_panel_desc_txt_4.setText("Taste & touch");
			
			right_panel_desc_txt_1.setVisibility(View.VISIBLE);
			right_panel_desc_txt_2.setVisibility(View.VISIBLE);
			right_panel_desc_txt_3.setVisibility(View.VISIBLE);
			right_panel_desc_txt_4.setVisibility(View.VISIBLE);
			right_panel_desc_txt_5.setVisibility(View.GONE);
			// A status of 2 means the right panel is already open, so only its rows are rewritten.
			if(animation_status == 2)
			{
				
			}
			else
			{
				// If the left panel is open (status 1), reverseAnimation hides it, starts moving
				// translate_view and the navigation back to 155 and 325, and sets the status to 0.
				// Then the right panel slides in from 960 to 746 and translate_view and the
				// navigation move to 60 and 220. Example: status 1, then value 3, ends with status
				// 2 and only the right panel visible.
				reverseAnimation();
				Animations.runAnimationTrans_overloaded(
						right_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(746));
				Animations.runAnimationTrans_overloaded(
						translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(60));
				Animations.runAnimationTrans_overloaded(
						bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(220));
				animation_status=2;
			}
		}
		else if(panel_value == 4)
		{
			// Only one row is used here, so rows 2 to 5 are hidden.
			right_panel.setVisibility(View.VISIBLE);
			right_panel_heading_txt.setText("Basic Functions:");
			right_panel_desc_txt_1.setText("Visual processing");
			
			right_panel_desc_txt_1.setVisibility(View.VISIBLE);
			right_panel_desc_txt_2.setVisibility(View.GONE);
			right_panel_desc_txt_3.setVisibility(View.GONE);
			right_panel_desc_txt_4.setVisibility(View.GONE);
			right_panel_desc_txt_5.setVisibility(View.GONE);
			if(animation_status == 2)
			{
				
			}
			else
			{
				reverseAnimation();
				Animations.runAnimationTrans_overloaded(
						right_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(746));
				Animations.runAnimationTrans_overloaded(
						translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(60));
				Animations.runAnimationTrans_overloaded(
						bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(220));
				animation_status=2;
			}
		}
	}

	/**
	 * Each branch sets a single description row: value 1 opens the left panel, and value 2 opens
	 * the right panel.
	 */
	public void linkSetDataHandler_2(int panel_value)
	{
		left_panel.setVisibility(View.GONE);
		right_panel.setVisibility(View.GONE);
		if(panel_value == 1)
		{
			left_panel_heading_txt.setText("Basic Functions:");
			left_panel_desc_txt_1.setText("Consists of four colliculi located on the tectum. It is associated with vision and hearing");
			// Rows 2 to 5 are hidden because they may still be visible from a multi-row panel
			// opened by another link set.
			left_panel_desc_txt_2.setVisibility(View.GONE);
			left_panel_desc_txt_3.setVisibility(View.GONE);
			left_panel_desc_txt_4.setVisibility(View.GONE);
			left_panel_desc_txt_5.setVisibility(View.GONE);
			// The panel is made visible before the slide starts, after the hide at the top of this
			// method.
			left_panel.setVisibility(View.VISIBLE);
			if(animation_status == 1)
			{
				
			}
			else
			{
				Animations.runAnimationTrans_overloaded(
						left_panel, "x", 900, 0, ResourceUtil.getDpAsPixelX(-214), 0);
				Animations.runAnimationTrans_overloaded(
						translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(260));
				Animations.runAnimationTrans_overloaded(
						bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(430));
				animation_status=1;
			}
		}
		else if(panel_value == 2)
		{
			right_panel.setVisibility(View.VISIBLE);
			right_panel_heading_txt.setText("Basic Functions:");
			right_panel_desc_txt_1.setText("Transfer motor signals from brain down to the  brain-stem");
			right_panel_desc_txt_2.setVisibility(View.GONE);
			right_panel_desc_txt_3.setVisibility(View.GONE);
			right_panel_desc_txt_4.setVisibility(View.GONE);
			right_panel_desc_txt_5.setVisibility(View.GONE);
			// If the right panel is already in, only its text changes.
			if(animation_status == 2)
				return;
			reverseAnimation();

			Animations.runAnimationTrans_overloaded(
					right_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(746));
			Animations.runAnimationTrans_overloaded(
					translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(60));
			Animations.runAnimationTrans_overloaded(
					bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(220));
			animation_status=2;
		}
	}

	/**
	 * Values 1 and 2 fill three rows of the left panel, and value 3 fills three rows of the right
	 * panel. Each branch shows rows 1 to 3 and hides rows 4 and 5.
	 */
	public void linkSetDataHandler_3(int panel_value)
	{
		left_panel.setVisibility(View.GONE);
		right_panel.setVisibility(View.GONE);
		if(panel_value == 1)
		{
			left_panel_heading_txt.setText("Basic Functions:");
			left_panel_desc_txt_1.setText("Monitor sleep");
			left_panel_desc_txt_2.setText("Motor control");
			left_panel_desc_txt_3.setText("Sensory analysis");
			left_panel_desc_txt_4.setVisibility(View.GONE);
			left_panel_desc_txt_5.setVisibility(View.GONE);
			
			left_panel_desc_txt_1.setVisibility(View.VISIBLE);
			left_panel_desc_txt_2.setVisibility(View.VISIBLE);
			left_panel_desc_txt_3.setVisibility(View.VISIBLE);
			left_panel.setVisibility(View.VISIBLE);
			// No slide when the left panel is already open; only the three rows above change.
			if(animation_status == 1)
			{
				
			}
			else
			{
				Animations.runAnimationTrans_overloaded(
						left_panel, "x", 900, 0, ResourceUtil.getDpAsPixelX(-214), 0);
				Animations.runAnimationTrans_overloaded(
						translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(260));
				Animations.runAnimationTrans_overloaded(
						bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(430));
				animation_status = 1;
			}
		}
		else if(panel_value == 2)
		{
			left_panel.setVisibility(View.VISIBLE);
			left_panel_heading_txt.setText("Basic Functions:");
			left_panel_desc_txt_1.setText("Breathing");
			left_panel_desc_txt_2.setText("Regular reflexes");
			left_panel_desc_txt_3.setText("Maintaining posture");
			
			left_panel_desc_txt_4.setVisibility(View.GONE);
			left_panel_desc_txt_5.setVisibility(View.GONE);
			left_panel_desc_txt_1.setVisibility(View.VISIBLE);
			left_panel_desc_txt_2.setVisibility(View.VISIBLE);
			left_panel_desc_txt_3.setVisibility(View.VISIBLE);
			// As in the first branch, a status of 1 keeps the left panel in place and only updates
			// its rows.
			if(animation_status == 1)
			{
				
			}
			else
			{
				Animations.runAnimationTrans_overloaded(
						left_panel, "x", 900, 0, ResourceUtil.getDpAsPixelX(-214), 0);
				Animations.runAnimationTrans_overloaded(
						translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(260));
				Animations.runAnimationTrans_overloaded(
						bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(430));
				animation_status = 1;
			}
		}
		else if(panel_value == 3)
		{
			right_panel.setVisibility(View.VISIBLE);
			right_panel_heading_txt.setText("Basic Functions:");
			right_panel_desc_txt_1.setText("Regulates movement");
			right_panel_desc_txt_2.setText("Regulates posture");
			right_panel_desc_txt_3.setText("Regulates balance");
			
			right_panel_desc_txt_4.setVisibility(View.GONE);
			right_panel_desc_txt_5.setVisibility(View.GONE);
			right_panel_desc_txt_1.setVisibility(View.VISIBLE);
			right_panel_desc_txt_2.setVisibility(View.VISIBLE);
			right_panel_desc_txt_3.setVisibility(View.VISIBLE);
			// If the right panel is already in, only its text changes.
			if(animation_status == 2)
				return;
			// Closes the left panel first when it is open, so both side panels are never open at
			// once.
			reverseAnimation();

			Animations.runAnimationTrans_overloaded(
					right_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(746));
			Animations.runAnimationTrans_overloaded(
					translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(60));
			Animations.runAnimationTrans_overloaded(
					bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(220));
			animation_status=2;
		}
	}

	/**
	 * Plays the named clip through ResourceUtil.playAudio and, when it ends, enables the buttons
	 * for the given sound_count: 1 enables the main buttons; 2, 3 and 4 enable link set 1, 2 or 3.
	 * They also enable the two tabs other than the current one, which is kept disabled. A value
	 * outside 1 to 4 enables nothing.
	 */
	public void playAudio(final int sound_count, String p_play) {
		ResourceUtil.playAudio(p_play,
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The MediaPlayer passed to the callback is released before any button is
						// enabled.
						mp.release();
						if (sound_count == 1) {
							main_center_button_1.setEnabled(true);
							main_center_button_2.setEnabled(true);
							main_center_button_3.setEnabled(true);
						} else if (sound_count == 2) {
							set_1_button1.setEnabled(true);
							set_1_button2.setEnabled(true);
							set_1_button3.setEnabled(true);
							set_1_button4.setEnabled(true);
							// The tab for the section just opened stays disabled, so its own clip
							// cannot be restarted from the navigation bar.
							bottom_navigation_panel_btn1.setEnabled(false);
							bottom_navigation_panel_btn2.setEnabled(true);
							bottom_navigation_panel_btn3.setEnabled(true);
						} else if (sound_count == 3) {
							set_2_button1.setEnabled(true);
							set_2_button2.setEnabled(true);
							bottom_navigation_panel_btn1.setEnabled(true);
							bottom_navigation_panel_btn2.setEnabled(false);
							bottom_navigation_panel_btn3.setEnabled(true);
						} else if (sound_count == 4) {
							set_3_button1.setEnabled(true);
							set_3_button2.setEnabled(true);
							set_3_button4.setEnabled(true);
							bottom_navigation_panel_btn1.setEnabled(true);
							bottom_navigation_panel_btn2.setEnabled(true);
							bottom_navigation_panel_btn3.setEnabled(false);
						}
					}
				});
	}

	/**
	 * Acts only when the left panel is open (status 1). The panel is hidden at once without
	 * sliding out. translate_view moves back from 260 to 155 and the navigation from 430 to 325,
	 * and the status becomes 0. At status 0 or 2 nothing happens.
	 */
	public void reverseAnimation()
	{
		if(animation_status == 1)
		{
			left_panel.setVisibility(View.GONE);
			Animations.runAnimationTrans_overloaded(
				translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(260), ResourceUtil.getDpAsPixelX(155));
			Animations.runAnimationTrans_overloaded(
				bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(430), ResourceUtil.getDpAsPixelX(325));
			animation_status = 0;
		}
	}
	
}
