/*
 * Builds one lesson screen that reveals content in audio-gated steps: three main buttons each open
 * one of three content sections, and each section has its own link buttons and a bottom bar for
 * moving between sections. Every button starts disabled, and the completion callback in playAudio
 * enables the next group once a clip ends, so progress follows the order of the clips. Link
 * buttons fill a left or right text panel and slide it in together with translate_view and the
 * bottom bar. animation_status records which panel is in, so a repeat click on the same side
 * changes only the text. A section change resets that state and the view positions, and the
 * screen-destroy listener releases audio and calls disposeAll.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l07.t01.sc09;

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

/**
 * Extends DisposableRelativeLayout so the destroy listener's disposeAll call applies to this view;
 * all visible content lives in rootcontainer, which the constructor adds as a child.
 */
public class CustomViewFourthScreen extends DisposableRelativeLayout {

	/**
	 * Inflated with a null parent and then attached by the explicit addView in the constructor;
	 * every findViewById lookup in this class runs against it.
	 */
	public RelativeLayout rootcontainer;
	public static String TAG = "CustomViewFourthScreen";
	public LayoutInflater inflator;

	/**
	 * Holds the three main_center buttons. Both data switchers hide it and nothing in this class
	 * shows it again, so after the first section choice the user moves between sections only
	 * through the bottom bar.
	 */
	public LinearLayout main_button_panel;
	
	/**
	 * Content panels 1 to 3 pair one-to-one with link_set_1 to 3; the data switchers show exactly
	 * one such pair for values 1 to 3.
	 */
	public LinearLayout content_panel_1;
	public LinearLayout content_panel_2;
	public LinearLayout content_panel_3;
	
	/**
	 * Side panels filled by the link handlers; the left one goes with animation_status 1 and the
	 * right one with 2.
	 */
	public LinearLayout left_panel;
	public LinearLayout right_panel;
	
	public TextView left_panel_heading_txt;
	public TextView right_panel_heading_txt;
	
	/**
	 * The first description view of each panel is never set GONE in this class, so cases with
	 * fewer lines only toggle views 2 to 5.
	 */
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

	public LinearLayout link_set_1;
	public LinearLayout link_set_2;
	public LinearLayout link_set_3;

	/**
	 * Made visible by a main button click and moved horizontally together with translate_view
	 * whenever a side panel slides.
	 */
	public LinearLayout bottom_navigation_panel;

	public TextView main_center_button_1;
	public TextView main_center_button_2;
	public TextView main_center_button_3;
	
	/**
	 * Set 1 buttons map to cases 1 to 4 of linkSetDataHandler_1, and the two set 2 buttons map to
	 * cases 1 and 2 of its handler.
	 */
	public TextView set_1_button1;
	public TextView set_1_button2;
	public TextView set_1_button3;
	public TextView set_1_button4;
	
	public TextView set_2_button1;
	public TextView set_2_button2;
	
	/**
	 * Set 3 has no button3 field: set_3_button4 drives case 3 of linkSetDataHandler_3.
	 */
	public TextView set_3_button1;
	public TextView set_3_button2;
	public TextView set_3_button4;
	
	
	
	/**
	 * Bottom buttons 1 to 3 select sections 1 to 3; colorhandler highlights the current one and
	 * playAudio leaves it disabled.
	 */
	public TextView bottom_navigation_panel_btn1;
	public TextView bottom_navigation_panel_btn2;
	public TextView bottom_navigation_panel_btn3;
	
	
	/**
	 * Only the link handlers set it to 1 or 2, right after starting a slide. reverseAnimation and
	 * dataSwitcher_NavigationButtons set it back to 0, and the handlers test it to skip a slide
	 * when the same side is already in.
	 */
	public int animation_status=0; //0=> not moved, 1=> left panel shown, 2=> right panel shown
	
	/**
	 * Moves together with bottom_navigation_panel; the dp values passed through getDpAsPixelX are
	 * 155 at rest, 260 with the left panel open and 60 with the right panel open.
	 */
	public RelativeLayout translate_view;



	/**
	 * Order matters here: the layout is inflated and attached before the lookups, and the lookups
	 * come before any listener or playAudio call, since those read the fields.
	 */
	public CustomViewFourthScreen(Context context) {

		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l12_fourth_screen, null);
		this.addView(rootcontainer);

		main_button_panel = (LinearLayout)this.rootcontainer.findViewById(R.id.main_button_panel);
		
		content_panel_1=(LinearLayout)this.rootcontainer.findViewById(R.id.content_panel_1);
		content_panel_2=(LinearLayout)this.rootcontainer.findViewById(R.id.content_panel_2);
		content_panel_3=(LinearLayout)this.rootcontainer.findViewById(R.id.content_panel_3);
		
		link_set_1=(LinearLayout)this.rootcontainer.findViewById(R.id.link_set_1);
		link_set_2=(LinearLayout)this.rootcontainer.findViewById(R.id.link_set_2);
		link_set_3=(LinearLayout)this.rootcontainer.findViewById(R.id.link_set_3);
		
		main_center_button_1=(TextView)this.rootcontainer.findViewById(R.id.main_center_button_1);
		main_center_button_2=(TextView)this.rootcontainer.findViewById(R.id.main_center_button_2);
		main_center_button_3=(TextView)this.rootcontainer.findViewById(R.id.main_center_button_3);
		
		set_1_button1=(TextView)this.rootcontainer.findViewById(R.id.set_1_button1);
		set_1_button2=(TextView)this.rootcontainer.findViewById(R.id.set_1_button2);
		set_1_button3=(TextView)this.rootcontainer.findViewById(R.id.set_1_button3);
		set_1_button4=(TextView)this.rootcontainer.findViewById(R.id.set_1_button4);
		
		set_2_button1=(TextView)this.rootcontainer.findViewById(R.id.set_2_button1);
		set_2_button2=(TextView)this.rootcontainer.findViewById(R.id.set_2_button2);
		
		set_3_button1=(TextView)this.rootcontainer.findViewById(R.id.set_3_button1);
		set_3_button2=(TextView)this.rootcontainer.findViewById(R.id.set_3_button2);
		set_3_button4=(TextView)this.rootcontainer.findViewById(R.id.set_3_button4);
		
		left_panel=(LinearLayout)this.rootcontainer.findViewById(R.id.left_panel);
		right_panel=(LinearLayout)this.rootcontainer.findViewById(R.id.right_panel);
		
		left_panel_heading_txt=(TextView)this.rootcontainer.findViewById(R.id.left_panel_heading_txt);
		right_panel_heading_txt=(TextView)this.rootcontainer.findViewById(R.id.right_panel_heading_txt);
		
		left_panel_desc_txt_1=(TextView)this.rootcontainer.findViewById(R.id.left_panel_desc_txt_1);
		left_panel_desc_txt_2=(TextView)this.rootcontainer.findViewById(R.id.left_panel_desc_txt_2);
		left_panel_desc_txt_3=(TextView)this.rootcontainer.findViewById(R.id.left_panel_desc_txt_3);
		left_panel_desc_txt_4=(TextView)this.rootcontainer.findViewById(R.id.left_panel_desc_txt_4);
		left_panel_desc_txt_5=(TextView)this.rootcontainer.findViewById(R.id.left_panel_desc_txt_5);
		
		right_panel_desc_txt_1=(TextView)this.rootcontainer.findViewById(R.id.right_panel_desc_txt_1);
		right_panel_desc_txt_2=(TextView)this.rootcontainer.findViewById(R.id.right_panel_desc_txt_2);
		right_panel_desc_txt_3=(TextView)this.rootcontainer.findViewById(R.id.right_panel_desc_txt_3);
		right_panel_desc_txt_4=(TextView)this.rootcontainer.findViewById(R.id.right_panel_desc_txt_4);
		right_panel_desc_txt_5=(TextView)this.rootcontainer.findViewById(R.id.right_panel_desc_txt_5);
		
		bottom_navigation_panel=(LinearLayout)this.rootcontainer.findViewById(R.id.bottom_navigation_panel);
		bottom_navigation_panel_btn1=(TextView)this.rootcontainer.findViewById(R.id.bottom_navigation_panel_btn1);
		bottom_navigation_panel_btn2=(TextView)this.rootcontainer.findViewById(R.id.bottom_navigation_panel_btn2);
		bottom_navigation_panel_btn3=(TextView)this.rootcontainer.findViewById(R.id.bottom_navigation_panel_btn3);
		
		translate_view=(RelativeLayout)this.rootcontainer.findViewById(R.id.translate_view);
		
		// Gives every link button a drawable with the same colour in both states so none looks
		// selected at start; ColorStructure repeats this reset later.
		ResourceUtil.setBackgroundCompat(set_1_button1, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_1_button2, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_1_button3, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_1_button4, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_2_button1, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_2_button2, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_3_button1, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_3_button2, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_3_button4, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
			
		// Starts the intro clip. Case 1 of the completion switch is the only code that enables the
		// three main buttons.
		playAudio(1, "cbse_g10_s02_l07_t01_1_3_1a");
		
		/*************Initializing buttons*************/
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
		// The bottom buttons stay disabled until a section clip finishes; playAudio then enables
		// the two that lead to other sections.
		bottom_navigation_panel_btn1.setEnabled(false);
		bottom_navigation_panel_btn2.setEnabled(false);
		bottom_navigation_panel_btn3.setEnabled(false);
		
		// Each main button runs the same steps for its section N: play audio N+1, show content and
		// link set N, reveal the bottom bar and highlight bottom button N. Example: button 2 plays
		// audio 3, and when that clip completes, set_2_button1 and 2 and bottom buttons 1 and 3
		// become enabled.
		main_center_button_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playAudio(2, "cbse_g10_s02_l07_t01_1_3_1b");
				dataSwitcher_MainButtons(1);
				// The bar's visibility is set only in these main button listeners, and nothing
				// hides it again.
				bottom_navigation_panel.setVisibility(View.VISIBLE);
				colorhandler(1);
			}
		});
		
		main_center_button_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playAudio(3, "cbse_g10_s02_l07_t01_1_3_1c");
				dataSwitcher_MainButtons(2);
				bottom_navigation_panel.setVisibility(View.VISIBLE);
				colorhandler(2);
			}
		});
		
		main_center_button_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playAudio(4, "cbse_g10_s02_l07_t01_1_3_1d");
				dataSwitcher_MainButtons(3);
				bottom_navigation_panel.setVisibility(View.VISIBLE);
				colorhandler(3);
			}
		});
		
		
		
		
		/*******link set 1 button handler*********/
		
		set_1_button1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Every link click follows this order: the handler fills and slides the panel,
				// ColorStructure clears all link highlights, and then only this button gets the
				// second colour in its drawable. Swapping the last two steps would wipe out the
				// highlight just applied.
				linkSetDataHandler_1(1);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(set_1_button1, ResourceUtil.createColorStateDrawable("#00695c", "#f6207b", 0.0f));
			}
		});
		
		set_1_button2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linkSetDataHandler_1(2);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(set_1_button2, ResourceUtil.createColorStateDrawable("#00695c", "#f6207b", 0.0f));
			}
		});
		
		set_1_button3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linkSetDataHandler_1(3);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(set_1_button3, ResourceUtil.createColorStateDrawable("#00695c", "#f6207b", 0.0f));
			}
		});
		
		set_1_button4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linkSetDataHandler_1(4);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(set_1_button4, ResourceUtil.createColorStateDrawable("#00695c", "#f6207b", 0.0f));
			}
		});
		
		
		/*******link set 2 button handler*********/
		
		set_2_button1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linkSetDataHandler_2(1);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(set_2_button1, ResourceUtil.createColorStateDrawable("#00695c", "#f6207b", 0.0f));
			}
		});
		
		set_2_button2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linkSetDataHandler_2(2);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(set_2_button2, ResourceUtil.createColorStateDrawable("#00695c", "#f6207b", 0.0f));
			}
		});
		
		
		/*******link set 3 button handler*********/
		
		set_3_button1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linkSetDataHandler_3(1);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(set_3_button1, ResourceUtil.createColorStateDrawable("#00695c", "#f6207b", 0.0f));
			}
		});
		
		set_3_button2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linkSetDataHandler_3(2);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(set_3_button2, ResourceUtil.createColorStateDrawable("#00695c", "#f6207b", 0.0f));
			}
		});
		
		
		set_3_button4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This button passes 3 because the set 3 handler has only cases 1 to 3.
				linkSetDataHandler_3(3);
				ColorStructure();
				ResourceUtil.setBackgroundCompat(set_3_button4, ResourceUtil.createColorStateDrawable("#00695c", "#f6207b", 0.0f));
			}
		});
		
		
		// Locks every link and bottom button before switching, so nothing is clickable until the
		// section clip finishes and playAudio re-enables that section's links and the other two
		// bottom buttons.
		bottom_navigation_panel_btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
				playAudio(2, "cbse_g10_s02_l07_t01_1_3_1b");
				// Uses the navigation variant because panels may have slid; it snaps positions
				// back and clears animation_status before showing the section.
				dataSwitcher_NavigationButtons(1);
				colorhandler(1);
				// Clears any link highlight left over from the previous section.
				ColorStructure();
			}
		});
		
		
		bottom_navigation_panel_btn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
				playAudio(3, "cbse_g10_s02_l07_t01_1_3_1c");
				dataSwitcher_NavigationButtons(2);
				colorhandler(2);
				ColorStructure();
			}
		});
		
		
		bottom_navigation_panel_btn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
				playAudio(4, "cbse_g10_s02_l07_t01_1_3_1d");
				dataSwitcher_NavigationButtons(3);
				colorhandler(3);
				ColorStructure();
			}
		});

		// Registers cleanup for screen destruction: the shared media player is released first,
		// then disposeAll runs.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	public void buttonColorSet1Handler(View view)
	{
		
	}

	public void buttonColorSet2Handler(View view)
	{
		
	}

	public void buttonColorSet3Handler(View view)
	{
		
	}

	/**
	 * Resets all nine link buttons to a drawable with one colour for both states, which removes
	 * any highlight; callers apply the highlighted drawable to a single button afterwards.
	 */
	public void ColorStructure()
	{
		ResourceUtil.setBackgroundCompat(set_1_button1, ResourceUtil.createColorStateDrawable("#00695c", "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_1_button2, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_1_button3, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_1_button4, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_2_button1, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_2_button2, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_3_button1, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_3_button2, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		ResourceUtil.setBackgroundCompat(set_3_button4, ResourceUtil.createColorStateDrawable("#00695c",  "#00695c", 0.0f));
		
	}
	
	
	/**
	 * Gives all three bottom buttons the shadow_white bitmap and the inactive text colour, then
	 * gives only the chosen one shadow_blue and white text. A value outside 1 to 3 leaves all
	 * three unhighlighted. Each call builds a new BitmapDrawable for every button it paints.
	 */
	public void colorhandler(int varBottomButton)
	{
		ResourceUtil.setBackgroundCompat(bottom_navigation_panel_btn1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("shadow_white")));
		ResourceUtil.setBackgroundCompat(bottom_navigation_panel_btn2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("shadow_white")));
		ResourceUtil.setBackgroundCompat(bottom_navigation_panel_btn3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("shadow_white")));
		bottom_navigation_panel_btn1.setTextColor(Color.parseColor("#52566f"));
		bottom_navigation_panel_btn2.setTextColor(Color.parseColor("#52566f"));
		bottom_navigation_panel_btn3.setTextColor(Color.parseColor("#52566f"));
		switch(varBottomButton)
		{
			case 1:
				ResourceUtil.setBackgroundCompat(bottom_navigation_panel_btn1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("shadow_blue")));
				bottom_navigation_panel_btn1.setTextColor(Color.parseColor("#FFFFFF"));
			break;
			case 2:
				ResourceUtil.setBackgroundCompat(bottom_navigation_panel_btn2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("shadow_blue")));
				bottom_navigation_panel_btn2.setTextColor(Color.parseColor("#FFFFFF"));
			break;
			case 3:
				ResourceUtil.setBackgroundCompat(bottom_navigation_panel_btn3, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("shadow_blue")));
				bottom_navigation_panel_btn3.setTextColor(Color.parseColor("#FFFFFF"));
			break;
		
		}
		

	}
	
	
	/**
	 * Hides the main panel, every content panel, both side panels and every link set, then shows
	 * content_panel_N and link_set_N. It leaves positions and animation_status alone, which works
	 * here because link buttons stay disabled until a section is chosen, so no slide has run yet.
	 * Example: varData 0 or 4 hides everything and shows nothing.
	 */
	public void dataSwitcher_MainButtons(int varData)
	{
		/********initialization*************/
		main_button_panel.setVisibility(View.GONE);
		content_panel_1.setVisibility(View.GONE);
		content_panel_2.setVisibility(View.GONE);
		content_panel_3.setVisibility(View.GONE);
		
		left_panel.setVisibility(View.GONE);
		right_panel.setVisibility(View.GONE);
		
		link_set_1.setVisibility(View.GONE);
		link_set_2.setVisibility(View.GONE);
		link_set_3.setVisibility(View.GONE);
		
		
		/******data switch******/
		switch(varData)
		{
			case 1:
				content_panel_1.setVisibility(View.VISIBLE);
				link_set_1.setVisibility(View.VISIBLE);
			break;
			case 2:
				content_panel_2.setVisibility(View.VISIBLE);
				link_set_2.setVisibility(View.VISIBLE);
			break;
			case 3:
				content_panel_3.setVisibility(View.VISIBLE);
				link_set_3.setVisibility(View.VISIBLE);
			break;
		
		}
	}
	
	/**
	 * Runs the same visibility switch as dataSwitcher_MainButtons, but first snaps back to the
	 * rest state, so the next link slide starts from the positions its animations assume.
	 */
	public void dataSwitcher_NavigationButtons(int varData)
	{
		/********initialization*************/
		animation_status=0;
		// setX moves the views at once without animating, and this undoes whichever slide was
		// open.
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
		
		
		/******data switch******/
		switch(varData)
		{
			case 1:
				content_panel_1.setVisibility(View.VISIBLE);
				link_set_1.setVisibility(View.VISIBLE);
			break;
			case 2:
				content_panel_2.setVisibility(View.VISIBLE);
				link_set_2.setVisibility(View.VISIBLE);
			break;
			case 3:
				content_panel_3.setVisibility(View.VISIBLE);
				link_set_3.setVisibility(View.VISIBLE);
			break;
		
		}
	}
	
	
	
	/**
	 * Cases 1 and 2 fill the left panel, and cases 3 and 4 fill the right. Both panels are hidden
	 * first so only the chosen side shows. A left case slides only when animation_status is not 1.
	 * A right case slides only when it is not 2, and first calls reverseAnimation to undo an open
	 * left slide.
	 */
	public void linkSetDataHandler_1(int varLinkSet)
	{
		
		left_panel.setVisibility(View.GONE);
		right_panel.setVisibility(View.GONE);
	
		
		switch(varLinkSet)
		{
			case 1:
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
		
				// This case also resets the link highlights and highlights set_1_button1 itself;
				// the click listener then repeats both steps.
				ColorStructure();
				ResourceUtil.setBackgroundCompat(set_1_button1, ResourceUtil.createColorStateDrawable("#00695c", "#f6207b", 0.0f));
				left_panel.setVisibility(View.VISIBLE);
				if(animation_status==1)
				{
					
				}
				else
				{
					// Left slide: left_panel goes from -214 to 0, translate_view from 155 to 260
					// and the bar from 325 to 430, all dp values through getDpAsPixelX; the
					// panel's call passes 900 where the other two pass 600.
					Animations.runAnimationTrans_overloaded(left_panel, "x", 900, 0, ResourceUtil.getDpAsPixelX(-214), 0.0f);
					Animations.runAnimationTrans_overloaded(translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(260));
					Animations.runAnimationTrans_overloaded(bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(430));
					
					animation_status=1;
				}
				
			break;
			
			case 2:
				left_panel.setVisibility(View.VISIBLE);
				left_panel_heading_txt.setText("Basic Functions:");
				
				left_panel_desc_txt_1.setText("Speech");
				left_panel_desc_txt_2.setText("Hearing");
				left_panel_desc_txt_3.setText("Memory");
				
				left_panel_desc_txt_1.setVisibility(View.VISIBLE);
				left_panel_desc_txt_2.setVisibility(View.VISIBLE);
				left_panel_desc_txt_3.setVisibility(View.VISIBLE);
				// This case has fewer lines than case 1, so views 4 and 5, which may still show
				// case 1 text, are hidden.
				left_panel_desc_txt_4.setVisibility(View.GONE);
				left_panel_desc_txt_5.setVisibility(View.GONE);
				if(animation_status==1)
				{
					
				}
				else
				{
					Animations.runAnimationTrans_overloaded(left_panel, "x", 900, 0, ResourceUtil.getDpAsPixelX(-214), 0.0f);
					Animations.runAnimationTrans_overloaded(translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(260));
					Animations.runAnimationTrans_overloaded(bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(430));
					
					animation_status=1;
				}
			break; 

			// Example when case 1 ran before (status 1): reverseAnimation hides the left panel,
			// moves translate_view 260 to 155 and the bar 430 to 325, and sets status 0. The right
			// slide then takes the panel 960 to 746, translate_view 155 to 60 and the bar 325 to
			// 220, and sets status 2.
			case 3:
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
				// Only four lines are filled here, so view 5 is hidden.
				right_panel_desc_txt_5.setVisibility(View.GONE);
				// Status 2 means the right panel is already in, so only its text changes.
				if(animation_status==2)
				{
					
				}
				else
				{
					// Undoes an open left slide first; with status 0 it does nothing.
					reverseAnimation();
					Animations.runAnimationTrans_overloaded(right_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(746));
					Animations.runAnimationTrans_overloaded(translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(60));
					Animations.runAnimationTrans_overloaded(bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(220));
					animation_status=2;
				}
				
			break;
			
			// Only one line is filled here, so views 2 to 5 are hidden.
			case 4:
				right_panel.setVisibility(View.VISIBLE);
				right_panel_heading_txt.setText("Basic Functions:");
				
				right_panel_desc_txt_1.setText("Visual processing");
				
				
				right_panel_desc_txt_1.setVisibility(View.VISIBLE);
				right_panel_desc_txt_2.setVisibility(View.GONE);
				right_panel_desc_txt_3.setVisibility(View.GONE);
				right_panel_desc_txt_4.setVisibility(View.GONE);
				right_panel_desc_txt_5.setVisibility(View.GONE);
				if(animation_status==2)
				{
					
				}
				else
				{
					reverseAnimation();
					Animations.runAnimationTrans_overloaded(right_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(746));
					Animations.runAnimationTrans_overloaded(translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(60));
					Animations.runAnimationTrans_overloaded(bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(220));
					animation_status=2;
				}
				
			break;

		}
		
	}
	
	
	/**
	 * Set 2 has one left case and one right case, and each shows only the first description view,
	 * which holds a whole sentence.
	 */
	public void linkSetDataHandler_2(int varLinkSet)
	{
		left_panel.setVisibility(View.GONE);
		right_panel.setVisibility(View.GONE);
		
		switch(varLinkSet)
		{
			case 1:
				left_panel_heading_txt.setText("Basic Functions:");
				
				// The first view is never hidden elsewhere, so setting its text is enough to show
				// it.
				left_panel_desc_txt_1.setText("Consists of four colliculi located on the tectum. It is associated with vision and hearing");
				left_panel_desc_txt_2.setVisibility(View.GONE);
				left_panel_desc_txt_3.setVisibility(View.GONE);
				left_panel_desc_txt_4.setVisibility(View.GONE);
				left_panel_desc_txt_5.setVisibility(View.GONE);
				left_panel.setVisibility(View.VISIBLE);
				
				
				if(animation_status==1)
				{
					
				}
				else
				{
					Animations.runAnimationTrans_overloaded(left_panel, "x", 900, 0, ResourceUtil.getDpAsPixelX(-214), 0.0f);
					Animations.runAnimationTrans_overloaded(translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(260));
					Animations.runAnimationTrans_overloaded(bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(430));
					
					animation_status=1;
				}
			break;
			
			
			case 2:
				right_panel.setVisibility(View.VISIBLE);
				
				right_panel_heading_txt.setText("Basic Functions:");
				
				right_panel_desc_txt_1.setText("Transfer motor signals from brain down to the  brain-stem");
				right_panel_desc_txt_2.setVisibility(View.GONE);
				right_panel_desc_txt_3.setVisibility(View.GONE);
				right_panel_desc_txt_4.setVisibility(View.GONE);
				right_panel_desc_txt_5.setVisibility(View.GONE);
				
				
				// If the right panel is already in, only its text changes.
				if(animation_status==2)
					break;
				reverseAnimation();
				Animations.runAnimationTrans_overloaded(right_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(746));
				Animations.runAnimationTrans_overloaded(translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(60));
				Animations.runAnimationTrans_overloaded(bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(220));
				animation_status=2;
			
			break;
		
		}
	}
	
	
	/**
	 * Set 3 uses cases 1 and 2 for the left panel and case 3 for the right, with the same slide
	 * rules as the other handlers.
	 */
	public void linkSetDataHandler_3(int varLinkSet)
	{
		left_panel.setVisibility(View.GONE);
		right_panel.setVisibility(View.GONE);
		
		switch(varLinkSet)
		{
			case 1:
				left_panel_heading_txt.setText("Basic Functions:");
				
				left_panel_desc_txt_1.setText("Monitor sleep");
				left_panel_desc_txt_2.setText("Motor control");
				left_panel_desc_txt_3.setText("Sensory analysis");
				// Views 4 and 5 may still be visible with text from an earlier case, so they are
				// hidden.
				left_panel_desc_txt_4.setVisibility(View.GONE);
				left_panel_desc_txt_5.setVisibility(View.GONE);
				
				
				left_panel_desc_txt_1.setVisibility(View.VISIBLE);
				left_panel_desc_txt_2.setVisibility(View.VISIBLE);
				left_panel_desc_txt_3.setVisibility(View.VISIBLE);
				left_panel.setVisibility(View.VISIBLE);
				// Status 1 means the left panel is already in, so only the text changes.
				if(animation_status==1)
				{
					
				}
				else
				{
					Animations.runAnimationTrans_overloaded(left_panel, "x", 900, 0, ResourceUtil.getDpAsPixelX(-214), 0.0f);
					Animations.runAnimationTrans_overloaded(translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(260));
					Animations.runAnimationTrans_overloaded(bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(430));
					
					animation_status=1;
				}
			break;
			
			
			case 2:
				// This case makes the panel visible before filling it, while case 1 does so after;
				// both happen within the same click.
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
				if(animation_status==1)
				{
					
				}
				else
				{
					Animations.runAnimationTrans_overloaded(left_panel, "x", 900, 0, ResourceUtil.getDpAsPixelX(-214), 0.0f);
					Animations.runAnimationTrans_overloaded(translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(260));
					Animations.runAnimationTrans_overloaded(bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(430));
					
					animation_status=1;
				}
			break;
			
			case 3:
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
						
				
				// As in set 2, the right slide runs only when the right panel is not already in.
				if(animation_status==2)
					break;
				reverseAnimation();
				Animations.runAnimationTrans_overloaded(right_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(746));
				Animations.runAnimationTrans_overloaded(translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(155), ResourceUtil.getDpAsPixelX(60));
				Animations.runAnimationTrans_overloaded(bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(325), ResourceUtil.getDpAsPixelX(220));
				animation_status=2;
			
			break;
		
		}
		
		
	}
	
	
	/**
	 * Plays the named clip through ResourceUtil. When it completes, the callback releases that
	 * player and enables the next group of buttons according to varAudio. A value of 1 unlocks the
	 * main buttons. Values 2 to 4 unlock link sets 1 to 3 and every bottom button except the
	 * current section's. Any other value only releases the player. varAudio is final so the
	 * anonymous listener can capture it.
	 */
	public void playAudio(final int varAudio, String audioName)
	{
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();			
				switch(varAudio)
				{
					case 1:
						main_center_button_1.setEnabled(true);
						main_center_button_2.setEnabled(true);
						main_center_button_3.setEnabled(true);
						break;
						
					case 2:
						set_1_button1.setEnabled(true);
						set_1_button2.setEnabled(true);
						set_1_button3.setEnabled(true);
						set_1_button4.setEnabled(true);
						// Stays disabled because it points to the section already shown.
						bottom_navigation_panel_btn1.setEnabled(false);
						bottom_navigation_panel_btn2.setEnabled(true);
						bottom_navigation_panel_btn3.setEnabled(true);
					break;
					
					case 3:
						set_2_button1.setEnabled(true);
						set_2_button2.setEnabled(true);
						bottom_navigation_panel_btn1.setEnabled(true);
						bottom_navigation_panel_btn2.setEnabled(false);
						bottom_navigation_panel_btn3.setEnabled(true);
					break;
					
					case 4:
						set_3_button1.setEnabled(true);
						set_3_button2.setEnabled(true);
						set_3_button4.setEnabled(true);
						bottom_navigation_panel_btn1.setEnabled(true);
						bottom_navigation_panel_btn2.setEnabled(true);
						bottom_navigation_panel_btn3.setEnabled(false);
					break;
				}
			}
		});
	}
	
	
	
	/**
	 * Undoes only a left slide: it hides left_panel without animating it, moves translate_view 260
	 * to 155 and the bar 430 to 325, and sets status 0. Only the right cases call it, after their
	 * status-2 guard, and with status 0 it does nothing.
	 */
	public void reverseAnimation()
	{
		if(animation_status==1)
		{
			left_panel.setVisibility(View.GONE);
			Animations.runAnimationTrans_overloaded(translate_view, "x", 600, 0, ResourceUtil.getDpAsPixelX(260), ResourceUtil.getDpAsPixelX(155));
			Animations.runAnimationTrans_overloaded(bottom_navigation_panel, "x", 600, 0, ResourceUtil.getDpAsPixelX(430), ResourceUtil.getDpAsPixelX(325));
			animation_status=0;
			
		}
		
	}

}
