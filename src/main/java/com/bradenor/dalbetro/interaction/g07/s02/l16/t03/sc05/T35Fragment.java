/*
 * Shows one of fifteen water-use questions, picking the panel to reveal from the "screenName"
 * argument in a single shared layout. onCreateView hides every child of the parent layout, then
 * the matching setUp method reveals one panel, fills in its texts and images and registers this
 * fragment as its listener. Each answer is written into the static mCustomView: radio choices go
 * into qAHashMap under the screen's number, and the screen 1 and 4 counters go there through
 * onTouch. The load, day and option counters of screens 10 and 14 go into dedicated fields through
 * onClick. The setUp methods set screenId, and the radio and click handlers read it to tell which
 * screen their shared views belong to.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * One instance serves as touch listener for the counter buttons of screens 1 and 4. It is also the
 * checked-change listener for the radio groups of the panels shared by screens 2 to 13, and the
 * click listener for the option buttons and counters of screens 10 and 14.
 */
public class T35Fragment extends Fragment implements View.OnTouchListener,
		RadioGroup.OnCheckedChangeListener, View.OnClickListener {

	/**
	 * Root whose direct children are the per-screen panels; onCreateView sets each of them to GONE
	 * before one setUp method makes its own panel VISIBLE again.
	 */
	public RelativeLayout parentLayout;
	/**
	 * Judging by the setUp methods, relativeLayout2579 is the panel used by screens 2, 5, 7 and 9,
	 * and relativeLayout36813 the panel used by screens 3, 6, 8, 11, 12 and 13. relativeLayout10
	 * serves screens 10 and 14, while relativeLayout1, relativeLayout4 and relativeLayout15 each
	 * belong to one screen.
	 */
	public RelativeLayout relativeLayout1, relativeLayout2579,
			relativeLayout36813, relativeLayout4, relativeLayout10,
			relativeLayout15;
	/**
	 * Holds one ImageView per person added on screen 1; its child count is the screen 1 answer
	 * stored in qAHashMap under key 1, and onTouch keeps it between one and ten children.
	 */
	public LinearLayout humanLayout;
	/**
	 * The screen10LayoutN buttons are looked up inside each bath container with the same ids.
	 * onClick therefore cannot tell which container a click came from: it switches only on the id
	 * and applies the change to every container that is currently VISIBLE.
	 */
	public ImageView plusButtonScreen1, minusButtonScreen1, plusButton1Screen4,
			plusButton2Screen4, minusButton1Screen4, minusButton2Screen4,
			screen2579ImageView, screen36813ImageView, screen10Layout1MinusButton1, screen10Layout1MinusButton2,
			screen10Layout1PlusButton1, screen10Layout1PlusButton2, screen10Layout2MinusButton1, 
			screen10Layout2MinusButton2, screen10Layout2PlusButton1, screen10Layout2PlusButton2, 
			screen10Layout3MinusButton1, screen10Layout3MinusButton2, screen10Layout3PlusButton1, 
			screen10Layout3PlusButton2, screen10Layout4MinusButton1, screen10Layout4MinusButton2, 
			screen10Layout4PlusButton1, screen10Layout4PlusButton2;
	/**
	 * One container per screen 10 option; the VISIBLE one marks the chosen option. Option handlers
	 * flip the others to INVISIBLE through scaleOutView, and the counter handlers act only on
	 * containers whose visibility is VISIBLE.
	 */
	public RelativeLayout screen10BathLayout1, screen10BathLayout2, screen10BathLayout3,
							screen10BathLayout4;
	/**
	 * TextView1 in each container shows a load count as a bare integer from 0 to 10, and TextView2
	 * shows a day label that is either "Day" or a number followed by " Day". tvNoOfBath and
	 * tvNoOfDay on screen 4 use the same formats. The handlers parse these texts back as their
	 * only state, so any other text makes Integer.parseInt throw.
	 */
	public TextView tvNoOfBath, tvNoOfDay, textViewTotalWater, screen10Layout1TextView1,	
							screen10Layout1TextView2, screen10Layout2TextView1, screen10Layout2TextView2,
							screen10Layout3TextView1, screen10Layout3TextView2, screen10Layout4TextView1,
							screen10Layout4TextView2;
	public RadioGroup screen2579RadioGroup, screen36813RadioGroup;
	/**
	 * The screen 10 option buttons get click listeners, not a checked-change listener, and onClick
	 * unchecks the other buttons itself each time one is chosen.
	 */
	public RadioButton screen2RadioButton4, screen36813RadioButton3, screen10RadioButton1,
						screen10RadioButton2, screen10RadioButton3, screen10RadioButton4;
	
	/**
	 * Written by every setUp method except those of screens 1 and 4, whose buttons are handled in
	 * onTouch by view id alone; the instance field starts at 0, which neither onCheckedChanged nor
	 * onClick acts on.
	 */
	public int screenId;

	/**
	 * Static, so every instance of this fragment shares the CustomView given to the most recent
	 * getInstance call; the handlers read and write it without a null check.
	 */
	public static CustomView mCustomView;

	/**
	 * Builds a fragment whose argument bundle carries the screen name as a string; onCreateView
	 * compares it with "SCREEN1" to "SCREEN15", and any other string leaves every panel hidden.
	 */
	public static T35Fragment getInstance(AppConstants.SCREEN_TYPE screenName,
			CustomView customView) {
		T35Fragment fragment = new T35Fragment();
		Bundle bundle = new Bundle();
		bundle.putString("screenName", screenName.toString());
		fragment.setArguments(bundle);
		// The CustomView is kept in the static field instead of the bundle, so a later call for
		// another screen replaces it for all existing instances too.
		mCustomView = customView;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.cbse_g07_s02_l16_t3_5_fragment,
				container, false);
		parentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
		// Without arguments or with an empty name, the inflated layout is returned as is, with no
		// child hidden and no listener registered.
		if ((getArguments() != null)
				&& (getArguments().getString("screenName", "").length() > 0)) {
			String screenName = getArguments().getString("screenName", "");
			// Hiding every panel first is what lets each setUp method show only its own panel; a
			// name that matches no case below leaves the screen blank.
			setVisibilityGoneOfAllChild(parentLayout);
			switch (screenName) {
			case "SCREEN1":
				setUpLayoutForScreen1(view);
				break;
			case "SCREEN2":
				setUpLayoutForScreen2(view);
				break;
			case "SCREEN3":
				setUpLayoutForScreen3(view);
				break;
			case "SCREEN4":
				setUpLayoutForScreen4(view);
				break;
			case "SCREEN5":
				setUpLayoutForScreen5(view);
				break;
			case "SCREEN6":
				setUpLayoutForScreen6(view);
				break;
			case "SCREEN7":
				setUpLayoutForScreen7(view);
				break;
			case "SCREEN8":
				setUpLayoutForScreen8(view);
				break;
			case "SCREEN9":
				setUpLayoutForScreen9(view);
				break;
			case "SCREEN10":
				setUpLayoutForScreen10(view);
				break;
			case "SCREEN11":
				setUpLayoutForScreen11(view);
				break;
			case "SCREEN12":
				setUpLayoutForScreen12(view);
				break;
			case "SCREEN13":
				setUpLayoutForScreen13(view);
				break;
			case "SCREEN14":
				setUpLayoutForScreen14(view);
				break;
			case "SCREEN15":
				setUpLayoutForScreen15(view);
				break;
			}
		}
		return view;
	}

	/**
	 * Screen 15 only reveals its panel with the total fixed at the text "150"; it registers no
	 * listener and stores nothing in mCustomView.
	 */
	private void setUpLayoutForScreen15(View view) {
		screenId = 15;
		relativeLayout15 = (RelativeLayout) view
				.findViewById(R.id.relative_layout15);
		textViewTotalWater = (TextView) view
				.findViewById(R.id.text_view_total_water);
		
		textViewTotalWater.setText("150");
		
		relativeLayout15.setVisibility(View.VISIBLE);
	}

	/**
	 * Screen 14 reuses the screen 10 panel with two options: radio buttons 3 and 4 and the fourth
	 * container are set to GONE, and only three containers get their buttons and texts looked up.
	 * The onClick branch for screenId 14 then works on those three and writes the screen14 fields
	 * of mCustomView.
	 */
	private void setUpLayoutForScreen14(View view) {
		screenId = 14;
		relativeLayout10 = (RelativeLayout) view
				.findViewById(R.id.relative_layout10);
		relativeLayout10.setVisibility(View.VISIBLE);
		
		TextView tvHeadingScreen10 = (TextView) view
				.findViewById(R.id.tv_heading_screen10);
		tvHeadingScreen10.setText("How do you wash your car?");
		
		ImageView imageScreen10 = (ImageView) view
				.findViewById(R.id.iv_screen10);
		// Layout params are changed in place before the view is attached, so the new size is used
		// by the first layout pass without any further request.
		imageScreen10.getLayoutParams().width = ResourceUtil.getDpAsPixelX(450);
		imageScreen10.getLayoutParams().height = ResourceUtil.getPixelsForDpX(280);
		ResourceUtil.setBackgroundCompat(imageScreen10, new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap("t3_5_carwashing02")));

		screen10RadioButton1 = (RadioButton) view.findViewById(R.id.screen10_radio_button1);
		screen10RadioButton2 = (RadioButton) view.findViewById(R.id.screen10_radio_button2);
		screen10RadioButton3 = (RadioButton) view.findViewById(R.id.screen10_radio_button3);
		screen10RadioButton4 = (RadioButton) view.findViewById(R.id.screen10_radio_button4);
		// Only two choices are shown on this screen; onClick still unchecks button 3, which stays
		// in the layout as GONE.
		screen10RadioButton3.setVisibility(View.GONE);
		screen10RadioButton4.setVisibility(View.GONE);
		
		screen10RadioButton1.setText("A garden hose \n at home");
		screen10RadioButton2.setText("A drive through  \n car wash");

		// Click listeners rather than a RadioGroup listener: the option logic is in onClick under
		// screenId 14, which shows the matching container and unchecks the others by hand.
		screen10RadioButton1.setOnClickListener(this);
		screen10RadioButton2.setOnClickListener(this);
		
		screen10BathLayout1 = (RelativeLayout) view
				.findViewById(R.id.screen10_bath_layout1);
		screen10BathLayout2 = (RelativeLayout) view
				.findViewById(R.id.screen10_bath_layout2);
		screen10BathLayout3 = (RelativeLayout) view
				.findViewById(R.id.screen10_bath_layout3);
		screen10BathLayout4 = (RelativeLayout) view
				.findViewById(R.id.screen10_bath_layout4);
		// With the fourth container GONE, none of the VISIBLE checks in onClick select it, so its
		// counters are never changed on this screen.
		screen10BathLayout4.setVisibility(View.GONE);
		

		// Each container holds the same child ids, so the lookup is made on the container and not
		// on the whole view; a lookup on the root view would return the first matching child every
		// time.
		screen10Layout1MinusButton1 = (ImageView) screen10BathLayout1
				.findViewById(R.id.screen10_minus_button1);
		screen10Layout1MinusButton2 = (ImageView) screen10BathLayout1
				.findViewById(R.id.screen10_minus_button2);
		screen10Layout1PlusButton1 = (ImageView) screen10BathLayout1
				.findViewById(R.id.screen10_plus_button1);
		screen10Layout1PlusButton2 = (ImageView) screen10BathLayout1
				.findViewById(R.id.screen10_plus_button2);
		screen10Layout1TextView1 = (TextView) screen10BathLayout1
				.findViewById(R.id.screen10_text_view1);
		screen10Layout1TextView2 = (TextView) screen10BathLayout1
				.findViewById(R.id.screen10_text_view2);

		screen10Layout2MinusButton1 = (ImageView) screen10BathLayout2
				.findViewById(R.id.screen10_minus_button1);
		screen10Layout2MinusButton2 = (ImageView) screen10BathLayout2
				.findViewById(R.id.screen10_minus_button2);
		screen10Layout2PlusButton1 = (ImageView) screen10BathLayout2
				.findViewById(R.id.screen10_plus_button1);
		screen10Layout2PlusButton2 = (ImageView) screen10BathLayout2
				.findViewById(R.id.screen10_plus_button2);
		screen10Layout2TextView1 = (TextView) screen10BathLayout2
				.findViewById(R.id.screen10_text_view1);
		screen10Layout2TextView2 = (TextView) screen10BathLayout2
				.findViewById(R.id.screen10_text_view2);

		screen10Layout3MinusButton1 = (ImageView) screen10BathLayout3
				.findViewById(R.id.screen10_minus_button1);
		screen10Layout3MinusButton2 = (ImageView) screen10BathLayout3
				.findViewById(R.id.screen10_minus_button2);
		screen10Layout3PlusButton1 = (ImageView) screen10BathLayout3
				.findViewById(R.id.screen10_plus_button1);
		screen10Layout3PlusButton2 = (ImageView) screen10BathLayout3
				.findViewById(R.id.screen10_plus_button2);
		screen10Layout3TextView1 = (TextView) screen10BathLayout3
				.findViewById(R.id.screen10_text_view1);
		screen10Layout3TextView2 = (TextView) screen10BathLayout3
				.findViewById(R.id.screen10_text_view2);

		// All twelve counter buttons share this fragment as click listener; onClick tells minus
		// from plus and load from day only by id.
		screen10Layout1MinusButton1.setOnClickListener(this);
		screen10Layout1MinusButton2.setOnClickListener(this);
		screen10Layout1PlusButton1.setOnClickListener(this);
		screen10Layout1PlusButton2.setOnClickListener(this);
		screen10Layout2MinusButton1.setOnClickListener(this);
		screen10Layout2MinusButton2.setOnClickListener(this);
		screen10Layout2PlusButton1.setOnClickListener(this);
		screen10Layout2PlusButton2.setOnClickListener(this);
		screen10Layout3MinusButton1.setOnClickListener(this);
		screen10Layout3MinusButton2.setOnClickListener(this);
		screen10Layout3PlusButton1.setOnClickListener(this);
		screen10Layout3PlusButton2.setOnClickListener(this);

		// The first image name becomes the pressed state and the second the normal state; see
		// viewSelectorWithBgImage.
		viewSelectorWithBgImage(screen10Layout1MinusButton1, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout1MinusButton2, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout1PlusButton1, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
		viewSelectorWithBgImage(screen10Layout1PlusButton2, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
		
		viewSelectorWithBgImage(screen10Layout2MinusButton1, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout2MinusButton2, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout2PlusButton1, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
		viewSelectorWithBgImage(screen10Layout2PlusButton2, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
		
		viewSelectorWithBgImage(screen10Layout3MinusButton1, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout3MinusButton2, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout3PlusButton1, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
		viewSelectorWithBgImage(screen10Layout3PlusButton2, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
		
	}

	/**
	 * Screen 13 reuses the panel of screen 3 as a two-choice question: the second heading and the
	 * third radio button are hidden. onCheckedChanged stores 1 or 2 under key 13.
	 */
	private void setUpLayoutForScreen13(View view) {
		screenId = 13;
		relativeLayout36813 = (RelativeLayout) view
				.findViewById(R.id.relative_layout3);
		relativeLayout36813.setVisibility(View.VISIBLE);
		TextView tvHeadingScreen3 = (TextView) view
				.findViewById(R.id.tv_heading_screen3);
		tvHeadingScreen3.setText("Do you have a car?");
		TextView tvHeading1Screen3 = (TextView) view
				.findViewById(R.id.tv_heading1_screen3);
		tvHeading1Screen3.setVisibility(View.GONE);

		screen36813ImageView = (ImageView) view
				.findViewById(R.id.screen_3_shower_image);
		screen36813RadioButton3 = (RadioButton) view
				.findViewById(R.id.screen3_radio_button3);
		screen36813RadioGroup = (RadioGroup) view
				.findViewById(R.id.screen3_radio_group);
		screen36813RadioGroup.setOnCheckedChangeListener(this);
		screen36813RadioButton3.setVisibility(View.GONE);
		// Width and height come from the dp values given to ResourceUtil; the image is then set as
		// the view's background through ResourceUtil.setBackgroundCompat.
		screen36813ImageView.getLayoutParams().width = ResourceUtil.getDpAsPixelX(455);
		screen36813ImageView.getLayoutParams().height = ResourceUtil.getPixelsForDpX(213);
		ResourceUtil.setBackgroundCompat(screen36813ImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5_carwashing01")));
	}

	/**
	 * Screen 12 uses the same two-choice setup as screen 13 with its own heading, image and size;
	 * the answer is stored as 1 or 2 under key 12.
	 */
	private void setUpLayoutForScreen12(View view) {
		screenId = 12;
		relativeLayout36813 = (RelativeLayout) view
				.findViewById(R.id.relative_layout3);
		relativeLayout36813.setVisibility(View.VISIBLE);
		TextView tvHeadingScreen3 = (TextView) view
				.findViewById(R.id.tv_heading_screen3);
		tvHeadingScreen3.setText("Do you have a rain barrel?");
		TextView tvHeading1Screen3 = (TextView) view
				.findViewById(R.id.tv_heading1_screen3);
		tvHeading1Screen3.setVisibility(View.GONE);

		screen36813ImageView = (ImageView) view
				.findViewById(R.id.screen_3_shower_image);
		screen36813RadioButton3 = (RadioButton) view
				.findViewById(R.id.screen3_radio_button3);
		screen36813RadioGroup = (RadioGroup) view
				.findViewById(R.id.screen3_radio_group);
		screen36813RadioGroup.setOnCheckedChangeListener(this);
		screen36813RadioButton3.setVisibility(View.GONE);
		
		screen36813ImageView.getLayoutParams().width = ResourceUtil.getDpAsPixelX(450);
		screen36813ImageView.getLayoutParams().height = ResourceUtil.getPixelsForDpX(327);
		ResourceUtil.setBackgroundCompat(screen36813ImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5_rain_barrel")));
	}

	/**
	 * Screen 11 uses the same two-choice setup, with its own heading, image and size; the answer
	 * is stored as 1 or 2 under key 11.
	 */
	private void setUpLayoutForScreen11(View view) {
		screenId = 11;
		relativeLayout36813 = (RelativeLayout) view
				.findViewById(R.id.relative_layout3);
		relativeLayout36813.setVisibility(View.VISIBLE);
		TextView tvHeadingScreen3 = (TextView) view
				.findViewById(R.id.tv_heading_screen3);
		tvHeadingScreen3.setText("Do you water your plants?");
		TextView tvHeading1Screen3 = (TextView) view
				.findViewById(R.id.tv_heading1_screen3);
		tvHeading1Screen3.setVisibility(View.GONE);

		screen36813ImageView = (ImageView) view
				.findViewById(R.id.screen_3_shower_image);
		screen36813RadioButton3 = (RadioButton) view
				.findViewById(R.id.screen3_radio_button3);
		screen36813RadioGroup = (RadioGroup) view
				.findViewById(R.id.screen3_radio_group);
		screen36813RadioGroup.setOnCheckedChangeListener(this);
		screen36813RadioButton3.setVisibility(View.GONE);
		
		screen36813ImageView.getLayoutParams().width = ResourceUtil.getDpAsPixelX(440);
		screen36813ImageView.getLayoutParams().height = ResourceUtil.getPixelsForDpX(330);
		ResourceUtil.setBackgroundCompat(screen36813ImageView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_5_lawn_garden")));
	}

	/**
	 * Screen 10 shows all four options and all four containers, each with a load counter and a day
	 * counter. The click results go to the screen10 fields of mCustomView and not into qAHashMap.
	 */
	private void setUpLayoutForScreen10(View view) {
		screenId = 10;
		relativeLayout10 = (RelativeLayout) view
				.findViewById(R.id.relative_layout10);
		relativeLayout10.setVisibility(View.VISIBLE);

		TextView tvHeadingScreen10 = (TextView) view
				.findViewById(R.id.tv_heading_screen10);
		tvHeadingScreen10.setText("How do you wash your dishes? (Hands or Dishwasher)");

		screen10RadioButton1 = (RadioButton) view.findViewById(R.id.screen10_radio_button1);
		screen10RadioButton2 = (RadioButton) view.findViewById(R.id.screen10_radio_button2);
		screen10RadioButton3 = (RadioButton) view.findViewById(R.id.screen10_radio_button3);
		screen10RadioButton4 = (RadioButton) view.findViewById(R.id.screen10_radio_button4);

		// Option buttons report through onClick, where each shows its own container, fades the
		// others out and records its index in screen10SelectedRadioButton.
		screen10RadioButton1.setOnClickListener(this);
		screen10RadioButton2.setOnClickListener(this);
		screen10RadioButton3.setOnClickListener(this);
		screen10RadioButton4.setOnClickListener(this);

		screen10BathLayout1 = (RelativeLayout) view
				.findViewById(R.id.screen10_bath_layout1);
		screen10BathLayout2 = (RelativeLayout) view
				.findViewById(R.id.screen10_bath_layout2);
		screen10BathLayout3 = (RelativeLayout) view
				.findViewById(R.id.screen10_bath_layout3);
		screen10BathLayout4 = (RelativeLayout) view
				.findViewById(R.id.screen10_bath_layout4);

		screen10Layout1MinusButton1 = (ImageView) screen10BathLayout1
				.findViewById(R.id.screen10_minus_button1);
		screen10Layout1MinusButton2 = (ImageView) screen10BathLayout1
				.findViewById(R.id.screen10_minus_button2);
		screen10Layout1PlusButton1 = (ImageView) screen10BathLayout1
				.findViewById(R.id.screen10_plus_button1);
		screen10Layout1PlusButton2 = (ImageView) screen10BathLayout1
				.findViewById(R.id.screen10_plus_button2);
		screen10Layout1TextView1 = (TextView) screen10BathLayout1
				.findViewById(R.id.screen10_text_view1);
		screen10Layout1TextView2 = (TextView) screen10BathLayout1
				.findViewById(R.id.screen10_text_view2);

		screen10Layout2MinusButton1 = (ImageView) screen10BathLayout2
				.findViewById(R.id.screen10_minus_button1);
		screen10Layout2MinusButton2 = (ImageView) screen10BathLayout2
				.findViewById(R.id.screen10_minus_button2);
		screen10Layout2PlusButton1 = (ImageView) screen10BathLayout2
				.findViewById(R.id.screen10_plus_button1);
		screen10Layout2PlusButton2 = (ImageView) screen10BathLayout2
				.findViewById(R.id.screen10_plus_button2);
		screen10Layout2TextView1 = (TextView) screen10BathLayout2
				.findViewById(R.id.screen10_text_view1);
		screen10Layout2TextView2 = (TextView) screen10BathLayout2
				.findViewById(R.id.screen10_text_view2);

		screen10Layout3MinusButton1 = (ImageView) screen10BathLayout3
				.findViewById(R.id.screen10_minus_button1);
		screen10Layout3MinusButton2 = (ImageView) screen10BathLayout3
				.findViewById(R.id.screen10_minus_button2);
		screen10Layout3PlusButton1 = (ImageView) screen10BathLayout3
				.findViewById(R.id.screen10_plus_button1);
		screen10Layout3PlusButton2 = (ImageView) screen10BathLayout3
				.findViewById(R.id.screen10_plus_button2);
		screen10Layout3TextView1 = (TextView) screen10BathLayout3
				.findViewById(R.id.screen10_text_view1);
		screen10Layout3TextView2 = (TextView) screen10BathLayout3
				.findViewById(R.id.screen10_text_view2);

		screen10Layout4MinusButton1 = (ImageView) screen10BathLayout4
				.findViewById(R.id.screen10_minus_button1);
		screen10Layout4MinusButton2 = (ImageView) screen10BathLayout4
				.findViewById(R.id.screen10_minus_button2);
		screen10Layout4PlusButton1 = (ImageView) screen10BathLayout4
				.findViewById(R.id.screen10_plus_button1);
		screen10Layout4PlusButton2 = (ImageView) screen10BathLayout4
				.findViewById(R.id.screen10_plus_button2);
		screen10Layout4TextView1 = (TextView) screen10BathLayout4
				.findViewById(R.id.screen10_text_view1);
		screen10Layout4TextView2 = (TextView) screen10BathLayout4
				.findViewById(R.id.screen10_text_view2);

		// Sixteen counter buttons, four per container, all routed to onClick.
		screen10Layout1MinusButton1.setOnClickListener(this);
		screen10Layout1MinusButton2.setOnClickListener(this);
		screen10Layout1PlusButton1.setOnClickListener(this);
		screen10Layout1PlusButton2.setOnClickListener(this);
		screen10Layout2MinusButton1.setOnClickListener(this);
		screen10Layout2MinusButton2.setOnClickListener(this);
		screen10Layout2PlusButton1.setOnClickListener(this);
		screen10Layout2PlusButton2.setOnClickListener(this);
		screen10Layout3MinusButton1.setOnClickListener(this);
		screen10Layout3MinusButton2.setOnClickListener(this);
		screen10Layout3PlusButton1.setOnClickListener(this);
		screen10Layout3PlusButton2.setOnClickListener(this);
		screen10Layout4MinusButton1.setOnClickListener(this);
		screen10Layout4MinusButton2.setOnClickListener(this);
		screen10Layout4PlusButton1.setOnClickListener(this);
		screen10Layout4PlusButton2.setOnClickListener(this);

		viewSelectorWithBgImage(screen10Layout1MinusButton1, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout1MinusButton2, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout1PlusButton1, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
		viewSelectorWithBgImage(screen10Layout1PlusButton2, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");

		viewSelectorWithBgImage(screen10Layout2MinusButton1, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout2MinusButton2, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout2PlusButton1, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
		viewSelectorWithBgImage(screen10Layout2PlusButton2, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");

		viewSelectorWithBgImage(screen10Layout3MinusButton1, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout3MinusButton2, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout3PlusButton1, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
		viewSelectorWithBgImage(screen10Layout3PlusButton2, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");

		viewSelectorWithBgImage(screen10Layout4MinusButton1, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout4MinusButton2, "t3_5minusbtn_01b", "t3_5minusbtn_01a");
		viewSelectorWithBgImage(screen10Layout4PlusButton1, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
		viewSelectorWithBgImage(screen10Layout4PlusButton2, "t3_5_plusbtn_01b", "t3_5_plusbtn_01a");
	}

	/**
	 * Screen 9 reuses the panel of screen 2 with four time ranges; the fourth option is made
	 * visible here and each choice is stored as 1 to 4 under key 9. For example, "21 to 45 min" is
	 * button 3 and stores "3".
	 */
	private void setUpLayoutForScreen9(View view) {
		screenId = 9;
		relativeLayout2579 = (RelativeLayout) view
				.findViewById(R.id.relative_layout2);
		relativeLayout2579.setVisibility(View.VISIBLE);
		TextView tvHeadingScreen2 = (TextView) view
				.findViewById(R.id.tv_heading_screen2);
		tvHeadingScreen2.setText("For how long do you leave the kitchen taps running?");

		screen2579ImageView = (ImageView) view
				.findViewById(R.id.screen_2_image_view);
		screen2579RadioGroup = (RadioGroup) view
				.findViewById(R.id.screen2_radio_group);
		screen2579RadioGroup.setOnCheckedChangeListener(this);

		screen2RadioButton4 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button4);
		screen2RadioButton4.setVisibility(View.VISIBLE);
		
		RadioButton screen2RadioButton1 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button1);
		screen2RadioButton1.setText("< 5 min");
		RadioButton screen2RadioButton2 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button2);
		screen2RadioButton2.setText("5 to 20 min");
		RadioButton screen2RadioButton3 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button3);
		screen2RadioButton3.setText("21 to 45 min");
		// Looks up the fourth button again into a local variable to set its label; it is the same
		// view held by the screen2RadioButton4 field.
		RadioButton screen2RadioButton4 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button4);
		screen2RadioButton4.setText("> 45 min");
		screen2579ImageView.getLayoutParams().width = ResourceUtil.getDpAsPixelX(416);
		screen2579ImageView.getLayoutParams().height = ResourceUtil.getPixelsForDpX(271);
		screen2579ImageView.setBackground(new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap("t3_5_kitchin_sink")));
	}

	/**
	 * Screen 8 is the only user of the screen 3 panel that relabels all three options, to Yes, No
	 * and Some; onCheckedChanged stores 1, 2 or 3 under key 8.
	 */
	private void setUpLayoutForScreen8(View view) {
		screenId = 8;
		relativeLayout36813 = (RelativeLayout) view
				.findViewById(R.id.relative_layout3);
		relativeLayout36813.setVisibility(View.VISIBLE);
		TextView tvHeadingScreen3 = (TextView) view
				.findViewById(R.id.tv_heading_screen3);
		tvHeadingScreen3.setText("Do you have low-flow toilets in your house?");
		TextView tvHeading1Screen3 = (TextView) view
				.findViewById(R.id.tv_heading1_screen3);
		tvHeading1Screen3.setVisibility(View.GONE);
		screen36813ImageView = (ImageView) view
				.findViewById(R.id.screen_3_shower_image);
		screen36813RadioButton3 = (RadioButton) view
				.findViewById(R.id.screen3_radio_button3);
		screen36813RadioGroup = (RadioGroup) view
				.findViewById(R.id.screen3_radio_group);
		screen36813RadioGroup.setOnCheckedChangeListener(this);
		
		RadioButton screen3RadioButton1 = (RadioButton) view.findViewById(R.id.screen3_radio_button1);
		screen3RadioButton1.setText("Yes");
		RadioButton screen3RadioButton2 = (RadioButton) view.findViewById(R.id.screen3_radio_button2);
		screen3RadioButton2.setText("No");
		RadioButton screen3RadioButton3 = (RadioButton) view.findViewById(R.id.screen3_radio_button3);
		screen3RadioButton3.setText("Some");
		
		screen36813ImageView.getLayoutParams().width = ResourceUtil.getDpAsPixelX(278);
		screen36813ImageView.getLayoutParams().height = ResourceUtil.getPixelsForDpX(310);
		screen36813ImageView.setBackground(new BitmapDrawable(getResources(), 
					ResourceUtil.getPngBitmap("t3_5_toilet02")));
	}

	/**
	 * Screen 7 shows three answers and hides the fourth button, and its branch in onCheckedChanged
	 * maps only buttons 1 to 3 to the values 1 to 3 under key 7.
	 */
	private void setUpLayoutForScreen7(View view) {
		screenId = 7;
		relativeLayout2579 = (RelativeLayout) view
				.findViewById(R.id.relative_layout2);
		relativeLayout2579.setVisibility(View.VISIBLE);
		TextView tvHeadingScreen2 = (TextView) view
				.findViewById(R.id.tv_heading_screen2);
		tvHeadingScreen2.setText("Do you skip a flush or do it every time?");

		screen2579ImageView = (ImageView) view
				.findViewById(R.id.screen_2_image_view);
		RadioButton screen2RadioButton1 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button1);
		screen2RadioButton1.setText("Of course!");
		RadioButton screen2RadioButton2 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button2);
		screen2RadioButton2.setText("Gross no!");
		RadioButton screen2RadioButton3 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button3);
		screen2RadioButton3.setText("Sometimes");
		screen2RadioButton4 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button4);

		screen2RadioButton4.setVisibility(View.GONE);
		screen2579RadioGroup = (RadioGroup) view
				.findViewById(R.id.screen2_radio_group);
		screen2579RadioGroup.setOnCheckedChangeListener(this);
		screen2579ImageView.getLayoutParams().width = ResourceUtil.getDpAsPixelX(278);
		screen2579ImageView.getLayoutParams().height = ResourceUtil.getPixelsForDpX(300);
		screen2579ImageView.setBackground(new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap("t3_5_toilet01")));
	}

	/**
	 * Screen 6 keeps the option texts from the layout but hides the second heading; it accepts all
	 * three buttons, stored as 1 to 3 under key 6.
	 */
	private void setUpLayoutForScreen6(View view) {
		screenId = 6;
		relativeLayout36813 = (RelativeLayout) view
				.findViewById(R.id.relative_layout3);
		relativeLayout36813.setVisibility(View.VISIBLE);
		TextView tvHeadingScreen3 = (TextView) view
				.findViewById(R.id.tv_heading_screen3);
		TextView tvHeading1Screen3 = (TextView) view
				.findViewById(R.id.tv_heading1_screen3);
		tvHeading1Screen3.setVisibility(View.GONE);
		tvHeadingScreen3.setText("Do you have low-flow sinks in the bathroom?");
		screen36813ImageView = (ImageView) view
				.findViewById(R.id.screen_3_shower_image);
		screen36813RadioButton3 = (RadioButton) view
				.findViewById(R.id.screen3_radio_button3);
		screen36813RadioGroup = (RadioGroup) view
				.findViewById(R.id.screen3_radio_group);
		screen36813RadioGroup.setOnCheckedChangeListener(this);
		screen36813ImageView.getLayoutParams().width = ResourceUtil.getDpAsPixelX(382);
		screen36813ImageView.getLayoutParams().height = ResourceUtil.getPixelsForDpX(272);
		screen36813ImageView.setBackground(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_5_bathroom_sink01")));
	}

	/**
	 * Screen 5 reuses the panel of screen 2 with four bathroom-tap ranges; the answer is stored as
	 * 1 to 4 under key 5.
	 */
	private void setUpLayoutForScreen5(View view) {
		screenId = 5;
		relativeLayout2579 = (RelativeLayout) view
				.findViewById(R.id.relative_layout2);
		
		TextView tvHeadingScreen2 = (TextView) view
				.findViewById(R.id.tv_heading_screen2);
		tvHeadingScreen2.setText("For how long do you leave the bathroom taps running?");
		
		screen2579ImageView = (ImageView) view
				.findViewById(R.id.screen_2_image_view);
		
		RadioButton screen2RadioButton1 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button1);
		screen2RadioButton1.setText("< 5 min");
		
		RadioButton screen2RadioButton2 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button2);
		screen2RadioButton2.setText("5 to 10 min");
		
		RadioButton screen2RadioButton3 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button3);
		screen2RadioButton3.setText("11 to 30 min");
		
		RadioButton screen2RadioButton4 = (RadioButton) view
				.findViewById(R.id.screen2_radio_button4);
		screen2RadioButton4.setText("> 30 min");
		
		screen2579RadioGroup = (RadioGroup) view
				.findViewById(R.id.screen2_radio_group);
		screen2579RadioGroup.setOnCheckedChangeListener(this);
		
		// The panel is made visible only after its contents are set, which makes no difference on
		// screen because nothing is drawn until onCreateView returns.
		relativeLayout2579.setVisibility(View.VISIBLE);
		screen2579ImageView.getLayoutParams().width = ResourceUtil.getDpAsPixelX(382);
		screen2579ImageView.getLayoutParams().height = ResourceUtil.getPixelsForDpX(272);
		screen2579ImageView.setBackground(new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap("t3_5_bathroom_sink02")));
	}

	/**
	 * Screen 4 counts baths and days with four touch-handled buttons; screenId is not set because
	 * onTouch switches on the view id only. Each change writes "baths,days" under key 4.
	 */
	private void setUpLayoutForScreen4(View view) {
		relativeLayout4 = (RelativeLayout) view
				.findViewById(R.id.relative_layout4);
		relativeLayout4.setVisibility(View.VISIBLE);
		plusButton1Screen4 = (ImageView) view
				.findViewById(R.id.plus_button1_screen4);
		plusButton2Screen4 = (ImageView) view
				.findViewById(R.id.plus_button2_screen4);
		minusButton1Screen4 = (ImageView) view
				.findViewById(R.id.minus_button1_screen4);
		minusButton2Screen4 = (ImageView) view
				.findViewById(R.id.minus_button2_screen4);
		tvNoOfBath = (TextView) view.findViewById(R.id.tv_no_of_bath);
		tvNoOfDay = (TextView) view.findViewById(R.id.tv_no_of_day);

		// Touch listeners, not click listeners, because onTouch swaps the pressed and normal
		// images by hand on ACTION_DOWN and ACTION_UP.
		plusButton1Screen4.setOnTouchListener(this);
		plusButton2Screen4.setOnTouchListener(this);
		minusButton1Screen4.setOnTouchListener(this);
		minusButton2Screen4.setOnTouchListener(this);
	}

	/**
	 * Screen 3 shows the panel as defined in the layout, with its own texts and image, and only
	 * registers for the radio group; the answer is stored as 1 to 3 under key 3.
	 */
	private void setUpLayoutForScreen3(View view) {
		screenId = 3;
		relativeLayout36813 = (RelativeLayout) view
				.findViewById(R.id.relative_layout3);
		relativeLayout36813.setVisibility(View.VISIBLE);
		screen36813ImageView = (ImageView) view
				.findViewById(R.id.screen_3_shower_image);
		screen36813RadioButton3 = (RadioButton) view
				.findViewById(R.id.screen3_radio_button3);
		screen36813RadioGroup = (RadioGroup) view
				.findViewById(R.id.screen3_radio_group);
		screen36813RadioGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * Screen 2 likewise keeps the layout's texts and image for its panel and records 1 to 4 under
	 * key 2.
	 */
	private void setUpLayoutForScreen2(View view) {
		screenId = 2;
		relativeLayout2579 = (RelativeLayout) view
				.findViewById(R.id.relative_layout2);
		screen2579ImageView = (ImageView) view
				.findViewById(R.id.screen_2_image_view);
		screen2579RadioGroup = (RadioGroup) view
				.findViewById(R.id.screen2_radio_group);
		screen2579RadioGroup.setOnCheckedChangeListener(this);

		relativeLayout2579.setVisibility(View.VISIBLE);
	}

	/**
	 * Screen 1 lets the user add people to humanLayout. Both buttons start disabled and are
	 * enabled only inside the onCompletion callback passed to ResourceUtil.playAudio. A disabled
	 * view does not pass touches to its OnTouchListener, so nothing can be counted until then.
	 */
	private void setUpLayoutForScreen1(View view) {
		relativeLayout1 = (RelativeLayout) view
				.findViewById(R.id.relative_layout1);
		relativeLayout1.setVisibility(View.VISIBLE);
		plusButtonScreen1 = (ImageView) view
				.findViewById(R.id.plus_button_screen1);
		minusButtonScreen1 = (ImageView) view
				.findViewById(R.id.minus_button_screen1);
		humanLayout = (LinearLayout) view.findViewById(R.id.human_layout);
		plusButtonScreen1.setOnTouchListener(this);
		minusButtonScreen1.setOnTouchListener(this);
		
		plusButtonScreen1.setEnabled(false);
		minusButtonScreen1.setEnabled(false);
		
		ResourceUtil.playAudio("cbse_g07_s02_l16_t3_5", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				plusButtonScreen1.setEnabled(true);
				minusButtonScreen1.setEnabled(true);
			}
		});
	}

	/**
	 * Only direct children are hidden; views nested inside a panel keep their own visibility,
	 * which is why the setUp methods hide individual buttons and headings separately.
	 */
	private void setVisibilityGoneOfAllChild(ViewGroup parentLayout) {
		for (int i = 0, size = parentLayout.getChildCount(); i < size; i++) {
			parentLayout.getChildAt(i).setVisibility(View.GONE);
		}
	}

	/**
	 * Finds the panel by group id and the screen by screenId, then stores the 1-based position of
	 * the checked button as a string under the screen's number. For example, choosing button 3 on
	 * screen 9 stores "3" under key 9. Next is enabled whenever the branch for the screen runs,
	 * even if checkedId matches no listed button.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group.getId()) {
		// The panel of screen 2 is shared by screens 2, 5, 7 and 9, so screenId decides which map
		// key the answer belongs to.
		case R.id.screen2_radio_group:
			if (screenId == 2) {

				mCustomView.setNextButtonEnable(true);

				switch (checkedId) {
				case R.id.screen2_radio_button1:
					mCustomView.qAHashMap.put(2, String.valueOf(1));
					break;
				case R.id.screen2_radio_button2:
					mCustomView.qAHashMap.put(2, String.valueOf(2));
					break;
				case R.id.screen2_radio_button3:
					mCustomView.qAHashMap.put(2, String.valueOf(3));
					break;
				case R.id.screen2_radio_button4:
					mCustomView.qAHashMap.put(2, String.valueOf(4));
					break;
				}
			} else if (screenId == 5) {
				mCustomView.setNextButtonEnable(true);
				switch (checkedId) {
				case R.id.screen2_radio_button1:
					mCustomView.qAHashMap.put(5, String.valueOf(1));
					break;
				case R.id.screen2_radio_button2:
					mCustomView.qAHashMap.put(5, String.valueOf(2));
					break;
				case R.id.screen2_radio_button3:
					mCustomView.qAHashMap.put(5, String.valueOf(3));
					break;
				case R.id.screen2_radio_button4:
					mCustomView.qAHashMap.put(5, String.valueOf(4));
					break;
				}
			} else if (screenId == 7) {

				mCustomView.setNextButtonEnable(true);

				switch (checkedId) {
				case R.id.screen2_radio_button1:
					mCustomView.qAHashMap.put(7, String.valueOf(1));
					break;
				case R.id.screen2_radio_button2:
					mCustomView.qAHashMap.put(7, String.valueOf(2));
					break;
				case R.id.screen2_radio_button3:
					mCustomView.qAHashMap.put(7, String.valueOf(3));
					break;
				}
			} else if (screenId == 9) {

				mCustomView.setNextButtonEnable(true);

				switch (checkedId) {
				case R.id.screen2_radio_button1:
					mCustomView.qAHashMap.put(9, String.valueOf(1));
					break;
				case R.id.screen2_radio_button2:
					mCustomView.qAHashMap.put(9, String.valueOf(2));
					break;
				case R.id.screen2_radio_button3:
					mCustomView.qAHashMap.put(9, String.valueOf(3));
					break;
				case R.id.screen2_radio_button4:
					mCustomView.qAHashMap.put(9, String.valueOf(4));
					break;
				}
			}
		// The panel of screen 3 is shared by screens 3, 6, 8, 11, 12 and 13; screens 11 to 13 hide
		// the third button, so their branches map only buttons 1 and 2.
		case R.id.screen3_radio_group:
			if(screenId==3){
				mCustomView.setNextButtonEnable(true);
				switch (checkedId) {
				case R.id.screen3_radio_button1:
					mCustomView.qAHashMap.put(3, String.valueOf(1));
					break;
				case R.id.screen3_radio_button2:
					mCustomView.qAHashMap.put(3, String.valueOf(2));
					break;
				case R.id.screen3_radio_button3:
					mCustomView.qAHashMap.put(3, String.valueOf(3));
					break;
				}
			}else if(screenId == 6){
				mCustomView.setNextButtonEnable(true);
				switch (checkedId) {
				case R.id.screen3_radio_button1:
					mCustomView.qAHashMap.put(6, String.valueOf(1));
					break;
				case R.id.screen3_radio_button2:
					mCustomView.qAHashMap.put(6, String.valueOf(2));
					break;
				case R.id.screen3_radio_button3:
					mCustomView.qAHashMap.put(6, String.valueOf(3));
					break;
				}
			}else if(screenId == 8){

				mCustomView.setNextButtonEnable(true);
				switch (checkedId) {
				case R.id.screen3_radio_button1:
					mCustomView.qAHashMap.put(8, String.valueOf(1));
					break;
				case R.id.screen3_radio_button2:
					mCustomView.qAHashMap.put(8, String.valueOf(2));
					break;
				case R.id.screen3_radio_button3:
					mCustomView.qAHashMap.put(8, String.valueOf(3));
					break;
				}
			}else if(screenId==11){
				mCustomView.setNextButtonEnable(true);
				switch (checkedId) {
				case R.id.screen3_radio_button1:
					mCustomView.qAHashMap.put(11, String.valueOf(1));
					break;
				case R.id.screen3_radio_button2:
					mCustomView.qAHashMap.put(11, String.valueOf(2));
					break;
				}
			}else if(screenId==12){
				mCustomView.setNextButtonEnable(true);
				switch (checkedId) {
				case R.id.screen3_radio_button1:
					mCustomView.qAHashMap.put(12, String.valueOf(1));
					break;
				case R.id.screen3_radio_button2:
					mCustomView.qAHashMap.put(12, String.valueOf(2));
					break;
				}
			}else if(screenId==13){
				mCustomView.setNextButtonEnable(true);
				switch (checkedId) {
				case R.id.screen3_radio_button1:
					mCustomView.qAHashMap.put(13, String.valueOf(1));
					break;
				case R.id.screen3_radio_button2:
					mCustomView.qAHashMap.put(13, String.valueOf(2));
					break;
				}
			}
			break;
		}
	}

	/**
	 * Acts only while screenId is 10 or 14. The two branches differ in the number of containers
	 * they touch, four or three, and in the mCustomView fields they write. Each counter click
	 * changes every VISIBLE container in turn.
	 */
	@Override
	public void onClick(View view) {
		
		if(screenId==10){
			switch (view.getId()) {
			// Lowers the load in each visible container. A visible container already at 0 makes
			// the whole method return at once, which also skips the later containers and the Next
			// check below. For example, container 1 showing "3" becomes "2" and screen10Load1
			// becomes 2.
			case R.id.screen10_minus_button1:
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					int load1 = Integer.parseInt(screen10Layout1TextView1
							.getText().toString());
					load1 = load1 - 1;
					if (load1 == -1) {
						return;
					}
					screen10Layout1TextView1.setText(String.valueOf(load1));
					
					mCustomView.screen10Load1 = load1;
				}

				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					int load2 = Integer.parseInt(screen10Layout2TextView1
							.getText().toString());
					load2 = load2 - 1;
					if (load2 == -1) {
						return;
					}
					screen10Layout2TextView1.setText(String.valueOf(load2));
					
					mCustomView.screen10Load2 = load2;
				}

				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					int load3 = Integer.parseInt(screen10Layout3TextView1
							.getText().toString());
					load3 = load3 - 1;
					if (load3 == -1) {
						return;
					}
					screen10Layout3TextView1.setText(String.valueOf(load3));
					
					mCustomView.screen10Load3 = load3;
				}

				if (screen10BathLayout4.getVisibility() == View.VISIBLE) {
					int load4 = Integer.parseInt(screen10Layout4TextView1
							.getText().toString());
					load4 = load4 - 1;
					if (load4 == -1) {
						return;
					}
					screen10Layout4TextView1.setText(String.valueOf(load4));
					
					mCustomView.screen10Load4 = load4;
				}

				// Next is disabled only when all four load texts read 0, whether their containers
				// are visible or not; every one of the four texts must therefore parse as an
				// integer.
				if ((Integer.parseInt(screen10Layout1TextView1.getText()
						.toString()) == 0)
						&& (Integer.parseInt(screen10Layout2TextView1.getText()
								.toString()) == 0)
						&& (Integer.parseInt(screen10Layout3TextView1.getText()
								.toString()) == 0)
						&& (Integer
								.parseInt(screen10Layout4TextView1.getText()
										.toString()) == 0)) {
					mCustomView.setNextButtonEnable(false);
				}
				break;
			// Day counter down: "Day" stays "Day" and counts as 0, "2 Day" falls back to "Day"
			// with count 0, and any other "N Day" becomes "N-1 Day". For example, "5 Day" becomes
			// "4 Day" and screen10DayCount1 becomes 4. The label "1 Day" is therefore never
			// produced.
			case R.id.screen10_minus_button2:
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					String bath1Counter = screen10Layout1TextView2
							.getText().toString();
					int bath1CounterCount = 0;
					switch (bath1Counter) {
					case "Day":
						bath1CounterCount = 0;
						break;

					case "2 Day":
						screen10Layout1TextView2.setText("Day");
						bath1CounterCount = 0;
						break;

					default:
						// The number is the text before the first space; a label without a space
						// makes indexOf return -1 and substring throw.
						bath1CounterCount = Integer
								.parseInt(bath1Counter.substring(0,
										bath1Counter.indexOf(" ")));
						bath1CounterCount = bath1CounterCount - 1;
						screen10Layout1TextView2.setText(bath1CounterCount + " Day");
						break;
					}
					mCustomView.screen10DayCount1 = bath1CounterCount;
				}

				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					String bath2Counter = screen10Layout2TextView2
							.getText().toString();
					int bath2CounterCount = 0;
					switch (bath2Counter) {
					case "Day":
						bath2CounterCount = 0;
						break;

					case "2 Day":
						screen10Layout2TextView2.setText("Day");
						bath2CounterCount = 0;
						break;

					default:
						bath2CounterCount = Integer
								.parseInt(bath2Counter.substring(0,
										bath2Counter.indexOf(" ")));
						bath2CounterCount = bath2CounterCount - 1;
						screen10Layout2TextView2.setText(bath2CounterCount + " Day");
						break;
					}
					mCustomView.screen10DayCount2 = bath2CounterCount;
				}

				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					String bath3Counter = screen10Layout3TextView2
							.getText().toString();
					int bath3CounterCount = 0;
					switch (bath3Counter) {
					case "Day":
						bath3CounterCount = 0;

						break;

					case "2 Day":
						screen10Layout3TextView2.setText("Day");
						bath3CounterCount = 0;
						break;

					default:
						bath3CounterCount = Integer
								.parseInt(bath3Counter.substring(0,
										bath3Counter.indexOf(" ")));
						bath3CounterCount = bath3CounterCount - 1;
						screen10Layout3TextView2.setText(bath3CounterCount + " Day");
						break;
					}
					mCustomView.screen10DayCount3 = bath3CounterCount;
				}

				if (screen10BathLayout4.getVisibility() == View.VISIBLE) {
					String bath4Counter = screen10Layout4TextView2
							.getText().toString();
					int bath4CounterCount = 0;
					switch (bath4Counter) {
					case "Day":
						bath4CounterCount = 0;
						break;

					case "2 Day":
						screen10Layout4TextView2.setText("Day");
						bath4CounterCount = 0;
						break;

					default:
						bath4CounterCount = Integer
								.parseInt(bath4Counter.substring(0,
										bath4Counter.indexOf(" ")));
						bath4CounterCount = bath4CounterCount - 1;
						screen10Layout4TextView2.setText(bath4CounterCount + " Day");
						break;
					}
					mCustomView.screen10DayCount4 = bath4CounterCount;
				}

				break;
			// Raises the load in each visible container up to 10. A value that would reach 11
			// makes the method return before its text changes and before Next is enabled. For
			// example, "10" gives 11, so the click changes nothing.
			case R.id.screen10_plus_button1:
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					int load1 = Integer.parseInt(screen10Layout1TextView1
							.getText().toString());
					load1 = load1 + 1;
					if(load1>10){
						return;
					}
					screen10Layout1TextView1.setText(String.valueOf(load1));
					
					mCustomView.screen10Load1 = load1;
				}

				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					int load2 = Integer.parseInt(screen10Layout2TextView1
							.getText().toString());
					load2 = load2 + 1;
					if(load2>10){
						return;
					}
					screen10Layout2TextView1.setText(String.valueOf(load2));
					
					mCustomView.screen10Load2 = load2;
				}

				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					int load3 = Integer.parseInt(screen10Layout3TextView1
							.getText().toString());
					load3 = load3 + 1;
					if(load3>10){
						return;
					}
					screen10Layout3TextView1.setText(String.valueOf(load3));
					
					mCustomView.screen10Load3 = load3;
				}

				if (screen10BathLayout4.getVisibility() == View.VISIBLE) {
					int load4 = Integer.parseInt(screen10Layout4TextView1
							.getText().toString());
					load4 = load4 + 1;
					if(load4>10){
						return;
					}
					screen10Layout4TextView1.setText(String.valueOf(load4));
					
					mCustomView.screen10Load4 = load4;
				}
				// Reached only when no visible container hit the limit of 10, so Next is enabled
				// after every successful increase.
				mCustomView.setNextButtonEnable(true);
				break;

			// Day counter up: "Day" jumps to 2, "9 Day" stays at 9, and any other "N Day" becomes
			// "N+1 Day". For example, "Day" becomes "2 Day" and then "3 Day", up to "9 Day". The
			// label is rewritten and the field updated on every click, even at the limit.
			case R.id.screen10_plus_button2:
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					String bath1Counter = screen10Layout1TextView2
							.getText().toString();
					int bath1CounterCount = 0;
					switch (bath1Counter) {
					case "Day":
						bath1CounterCount = 2;
						break;

					case "9 Day":
						bath1CounterCount = 9;
						break;

					default:
						bath1CounterCount = Integer
								.parseInt(bath1Counter.substring(0,
										bath1Counter.indexOf(" ")));
						bath1CounterCount = bath1CounterCount + 1;
						break;
					}
					screen10Layout1TextView2.setText(bath1CounterCount + " Day");
					
					mCustomView.screen10DayCount1 = bath1CounterCount;
				}

				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					String bath2Counter = screen10Layout2TextView2
							.getText().toString();
					int bath2CounterCount = 0;
					switch (bath2Counter) {
					case "Day":
						bath2CounterCount = 2;
						break;

					case "9 Day":
						bath2CounterCount = 9;
						break;

					default:
						bath2CounterCount = Integer
								.parseInt(bath2Counter.substring(0,
										bath2Counter.indexOf(" ")));
						bath2CounterCount = bath2CounterCount + 1;
						break;
					}
					screen10Layout2TextView2.setText(bath2CounterCount + " Day");
					
					mCustomView.screen10DayCount2 = bath2CounterCount;
				}

				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					String bath3Counter = screen10Layout3TextView2
							.getText().toString();
					int bath3CounterCount = 0;
					switch (bath3Counter) {
					case "Day":
						bath3CounterCount = 2;
						break;

					case "9 Day":
						bath3CounterCount = 9;
						break;

					default:
						bath3CounterCount = Integer
								.parseInt(bath3Counter.substring(0,
										bath3Counter.indexOf(" ")));
						bath3CounterCount = bath3CounterCount + 1;
						break;
					}
					screen10Layout3TextView2.setText(bath3CounterCount + " Day");
					
					mCustomView.screen10DayCount3 = bath3CounterCount;
				}

				if (screen10BathLayout4.getVisibility() == View.VISIBLE) {
					String bath4Counter = screen10Layout4TextView2
							.getText().toString();
					int bath4CounterCount = 0;
					switch (bath4Counter) {
					case "Day":
						bath4CounterCount = 2;
						break;

					case "9 Day":
						bath4CounterCount = 9;
						break;

					default:
						bath4CounterCount = Integer
								.parseInt(bath4Counter.substring(0,
										bath4Counter.indexOf(" ")));
						bath4CounterCount = bath4CounterCount + 1;
						break;
					}
					screen10Layout4TextView2.setText(bath4CounterCount + " Day");
					
					mCustomView.screen10DayCount4 = bath4CounterCount;
				}
				break;
			// Option 1 sets its container VISIBLE and replays the scale-in animation even if it
			// was already shown, while the other visible containers fade out and turn INVISIBLE
			// when scaleOutView finishes. The null checks cover the fourth container and button.
			case R.id.screen10_radio_button1:
				screen10BathLayout1.setVisibility(View.VISIBLE);
				scaleInView(screen10BathLayout1, 0.25f, 1.0f);
				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout2, 1.0f, 0.25f);
				}
				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout3, 1.0f, 0.25f);
				}
				if (screen10BathLayout4 != null
						&& screen10BathLayout4.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout4, 1.0f, 0.25f);
				}
				screen10RadioButton2.setChecked(false);
				screen10RadioButton3.setChecked(false);
				if (screen10RadioButton4 != null) {
					screen10RadioButton4.setChecked(false);
				}
				
				// The chosen option index goes only to mCustomView, not into qAHashMap; the
				// counters of the matching container hold the rest of the answer.
				mCustomView.screen10SelectedRadioButton = 1;
				break;
			case R.id.screen10_radio_button2:
				// Options 2 to 4 animate in only when their container is INVISIBLE. Re-clicking a
				// visible option therefore does not replay the animation, and a container that is
				// GONE stays hidden.
				if (screen10BathLayout2.getVisibility() == View.INVISIBLE) {
					screen10BathLayout2.setVisibility(View.VISIBLE);
					scaleInView(screen10BathLayout2, 0.25f, 1.0f);
				}
				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout3, 1.0f, 0.25f);
				}
				if (screen10BathLayout4 != null
						&& screen10BathLayout4.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout4, 1.0f, 0.25f);
				}
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout1, 1.0f, 0.25f);
				}
				screen10RadioButton1.setChecked(false);
				screen10RadioButton3.setChecked(false);
				if (screen10RadioButton4 != null) {
					screen10RadioButton4.setChecked(false);
				}
				
				mCustomView.screen10SelectedRadioButton = 2;
				break;
			case R.id.screen10_radio_button3:
				if (screen10BathLayout3.getVisibility() == View.INVISIBLE) {
					screen10BathLayout3.setVisibility(View.VISIBLE);
					scaleInView(screen10BathLayout3, 0.25f, 1.0f);
				}
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout1, 1.0f, 0.25f);
				}
				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout2, 1.0f, 0.25f);
				}
				if (screen10BathLayout4 != null
						&& screen10BathLayout4.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout4, 1.0f, 0.25f);
				}
				screen10RadioButton1.setChecked(false);
				screen10RadioButton2.setChecked(false);
				if (screen10RadioButton4 != null) {
					screen10RadioButton4.setChecked(false);
				}
				
				mCustomView.screen10SelectedRadioButton = 3;
				break;
			case R.id.screen10_radio_button4:
				if (screen10BathLayout4.getVisibility() == View.INVISIBLE) {
					screen10BathLayout4.setVisibility(View.VISIBLE);
					scaleInView(screen10BathLayout4, 0.25f, 1.0f);
				}
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout1, 1.0f, 0.25f);
				}
				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout2, 1.0f, 0.25f);
				}
				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout3, 1.0f, 0.25f);
				}
				screen10RadioButton1.setChecked(false);
				screen10RadioButton2.setChecked(false);
				screen10RadioButton3.setChecked(false);
				
				mCustomView.screen10SelectedRadioButton = 4;
				break;
			}
		}else if(screenId==14){
			switch (view.getId()) {
			case R.id.screen10_minus_button1:
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					int load1 = Integer.parseInt(screen10Layout1TextView1
							.getText().toString());
					load1 = load1 - 1;
					if (load1 == -1) {
						return;
					}
					screen10Layout1TextView1.setText(String.valueOf(load1));
					
					mCustomView.screen14Load1 = load1;
				}

				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					int load2 = Integer.parseInt(screen10Layout2TextView1
							.getText().toString());
					load2 = load2 - 1;
					if (load2 == -1) {
						return;
					}
					screen10Layout2TextView1.setText(String.valueOf(load2));
					
					mCustomView.screen14Load2 = load2;
				}

				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					int load3 = Integer.parseInt(screen10Layout3TextView1
							.getText().toString());
					load3 = load3 - 1;
					if (load3 == -1) {
						return;
					}
					screen10Layout3TextView1.setText(String.valueOf(load3));
					
					mCustomView.screen14Load3 = load3;
				}

				// Next is disabled only when all three load texts read 0; the fourth container is
				// not part of this check.
				if ((Integer.parseInt(screen10Layout1TextView1.getText()
						.toString()) == 0)
						&& (Integer.parseInt(screen10Layout2TextView1.getText()
								.toString()) == 0)
						&& (Integer.parseInt(screen10Layout3TextView1.getText()
								.toString()) == 0)) {
					mCustomView.setNextButtonEnable(false);
				}
				break;
			case R.id.screen10_minus_button2:
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					String bath1Counter = screen10Layout1TextView2
							.getText().toString();
					int bath1CounterCount = 0;
					switch (bath1Counter) {
					case "Day":
						bath1CounterCount = 0;
						break;

					case "2 Day":
						screen10Layout1TextView2.setText("Day");
						bath1CounterCount = 0;
						break;

					default:
						bath1CounterCount = Integer
								.parseInt(bath1Counter.substring(0,
										bath1Counter.indexOf(" ")));
						bath1CounterCount = bath1CounterCount - 1;
						screen10Layout1TextView2.setText(bath1CounterCount + " Day");
						break;
					}
					mCustomView.screen14DayCount1 = bath1CounterCount;
				}

				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					String bath2Counter = screen10Layout2TextView2
							.getText().toString();
					int bath2CounterCount = 0;
					switch (bath2Counter) {
					case "Day":
						bath2CounterCount = 0;
						break;

					case "2 Day":
						screen10Layout2TextView2.setText("Day");
						bath2CounterCount = 0;
						break;

					default:
						bath2CounterCount = Integer
								.parseInt(bath2Counter.substring(0,
										bath2Counter.indexOf(" ")));
						bath2CounterCount = bath2CounterCount - 1;
						screen10Layout2TextView2.setText(bath2CounterCount + " Day");
						break;
					}
					mCustomView.screen14DayCount2 = bath2CounterCount;
				}

				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					String bath3Counter = screen10Layout3TextView2
							.getText().toString();
					int bath3CounterCount = 0;
					switch (bath3Counter) {
					case "Day":
						bath3CounterCount = 0;

						break;

					case "2 Day":
						screen10Layout3TextView2.setText("Day");
						bath3CounterCount = 0;
						break;

					default:
						bath3CounterCount = Integer
								.parseInt(bath3Counter.substring(0,
										bath3Counter.indexOf(" ")));
						bath3CounterCount = bath3CounterCount - 1;
						screen10Layout3TextView2.setText(bath3CounterCount + " Day");
						break;
					}
					mCustomView.screen14DayCount3 = bath3CounterCount;
				}
				break;
			case R.id.screen10_plus_button1:
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					int load1 = Integer.parseInt(screen10Layout1TextView1
							.getText().toString());
					load1 = load1 + 1;
					if(load1>10){
						return;
					}
					screen10Layout1TextView1.setText(String.valueOf(load1));
					
					mCustomView.screen14Load1 = load1;
				}

				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					int load2 = Integer.parseInt(screen10Layout2TextView1
							.getText().toString());
					load2 = load2 + 1;
					if(load2>10){
						return;
					}
					screen10Layout2TextView1.setText(String.valueOf(load2));
					
					mCustomView.screen14Load2 = load2;
				}

				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					int load3 = Integer.parseInt(screen10Layout3TextView1
							.getText().toString());
					load3 = load3 + 1;
					if(load3>10){
						return;
					}
					screen10Layout3TextView1.setText(String.valueOf(load3));
					
					mCustomView.screen14Load3 = load3;
				}

				mCustomView.setNextButtonEnable(true);
				break;

			case R.id.screen10_plus_button2:
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					String bath1Counter = screen10Layout1TextView2
							.getText().toString();
					int bath1CounterCount = 0;
					switch (bath1Counter) {
					case "Day":
						bath1CounterCount = 2;
						break;

					case "9 Day":
						bath1CounterCount = 9;
						break;

					default:
						bath1CounterCount = Integer
								.parseInt(bath1Counter.substring(0,
										bath1Counter.indexOf(" ")));
						bath1CounterCount = bath1CounterCount + 1;
						break;
					}
					screen10Layout1TextView2.setText(bath1CounterCount + " Day");
					
					mCustomView.screen14DayCount1 = bath1CounterCount;
				}

				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					String bath2Counter = screen10Layout2TextView2
							.getText().toString();
					int bath2CounterCount = 0;
					switch (bath2Counter) {
					case "Day":
						bath2CounterCount = 2;
						break;

					case "9 Day":
						bath2CounterCount = 9;
						break;

					default:
						bath2CounterCount = Integer
								.parseInt(bath2Counter.substring(0,
										bath2Counter.indexOf(" ")));
						bath2CounterCount = bath2CounterCount + 1;
						break;
					}
					screen10Layout2TextView2.setText(bath2CounterCount + " Day");
					mCustomView.screen14DayCount2 = bath2CounterCount;
				}

				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					String bath3Counter = screen10Layout3TextView2
							.getText().toString();
					int bath3CounterCount = 0;
					switch (bath3Counter) {
					case "Day":
						bath3CounterCount = 2;
						break;

					case "9 Day":
						bath3CounterCount = 9;
						break;

					default:
						bath3CounterCount = Integer
								.parseInt(bath3Counter.substring(0,
										bath3Counter.indexOf(" ")));
						bath3CounterCount = bath3CounterCount + 1;
						break;
					}
					screen10Layout3TextView2.setText(bath3CounterCount + " Day");
					mCustomView.screen14DayCount3 = bath3CounterCount;
				}
				break;
			case R.id.screen10_radio_button1:
				screen10BathLayout1.setVisibility(View.VISIBLE);
				scaleInView(screen10BathLayout1, 0.25f, 1.0f);
				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout2, 1.0f, 0.25f);
				}
				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout3, 1.0f, 0.25f);
				}
				if (screen10BathLayout4 != null
						&& screen10BathLayout4.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout4, 1.0f, 0.25f);
				}
				screen10RadioButton2.setChecked(false);
				screen10RadioButton3.setChecked(false);
				if (screen10RadioButton4 != null) {
					screen10RadioButton4.setChecked(false);
				}
				
				mCustomView.screen14SelectedRadioButton = 1;
				break;
			case R.id.screen10_radio_button2:
				if (screen10BathLayout2.getVisibility() == View.INVISIBLE) {
					screen10BathLayout2.setVisibility(View.VISIBLE);
					scaleInView(screen10BathLayout2, 0.25f, 1.0f);
				}
				if (screen10BathLayout3.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout3, 1.0f, 0.25f);
				}
				if (screen10BathLayout4 != null
						&& screen10BathLayout4.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout4, 1.0f, 0.25f);
				}
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout1, 1.0f, 0.25f);
				}
				screen10RadioButton1.setChecked(false);
				screen10RadioButton3.setChecked(false);
				if (screen10RadioButton4 != null) {
					screen10RadioButton4.setChecked(false);
				}
				
				mCustomView.screen14SelectedRadioButton = 2;
				break;
			case R.id.screen10_radio_button3:
				if (screen10BathLayout3.getVisibility() == View.INVISIBLE) {
					screen10BathLayout3.setVisibility(View.VISIBLE);
					scaleInView(screen10BathLayout3, 0.25f, 1.0f);
				}
				if (screen10BathLayout1.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout1, 1.0f, 0.25f);
				}
				if (screen10BathLayout2.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout2, 1.0f, 0.25f);
				}
				if (screen10BathLayout4 != null
						&& screen10BathLayout4.getVisibility() == View.VISIBLE) {
					scaleOutView(screen10BathLayout4, 1.0f, 0.25f);
				}
				screen10RadioButton1.setChecked(false);
				screen10RadioButton2.setChecked(false);
				if (screen10RadioButton4 != null) {
					screen10RadioButton4.setChecked(false);
				}
				
				mCustomView.screen14SelectedRadioButton = 3;
				break;
			}
		}
	}

	/**
	 * Handles the counters of screens 1 and 4. ACTION_DOWN shows the pressed image and ACTION_UP
	 * restores the normal one and applies the change; other actions only reach the final return.
	 * Returning true consumes every event, so the view's own touch handling and any click listener
	 * do not run. That is why the images are swapped here by hand.
	 */
	@TargetApi(16)
	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View view, MotionEvent event) {

		switch (view.getId()) {
		case R.id.plus_button_screen1:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(plusButtonScreen1, new BitmapDrawable(getResources(),  ResourceUtil.getPngBitmap("t3_5_plusbtn_01b")));
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(plusButtonScreen1, new BitmapDrawable(getResources(),  ResourceUtil.getPngBitmap("t3_5_plusbtn_01a")));
				// At most ten people: each ACTION_UP below that limit adds a person image and
				// stores the new child count under key 1. Next is enabled when the count reaches
				// exactly 2, and the minus branch disables it again at 1, so going from 1 to 2
				// turns Next on.
				if (humanLayout.getChildCount() < 10) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							ResourceUtil.getDpAsPixelX(60),
									ResourceUtil.getPixelsForDpX(122));

					ImageView imageView = new ImageView(getActivity());
					ResourceUtil.setBackgroundCompat(imageView, new BitmapDrawable(getResources(),  ResourceUtil.getPngBitmap("t3_5human")));
					
					humanLayout.addView(imageView, params);
					mCustomView.qAHashMap.put(1,
							String.valueOf(humanLayout.getChildCount()));
					if (humanLayout.getChildCount() == 2) {
						mCustomView.setNextButtonEnable(true);
					}
				}
				break;
			}
			break;
		case R.id.minus_button_screen1:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(minusButtonScreen1, new BitmapDrawable(getResources(),  ResourceUtil.getPngBitmap("t3_5minusbtn_01b")));
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(minusButtonScreen1, new BitmapDrawable(getResources(),  ResourceUtil.getPngBitmap("t3_5minusbtn_01a")));
				// Removes the most recently added person only while more than one is shown, so the
				// first child of humanLayout always stays. The remaining count is stored under key
				// 1 and Next is disabled once it drops to 1.
				if (humanLayout.getChildCount() > 1) {
					if (humanLayout.getChildCount() != 1) {
						humanLayout.removeViewAt(humanLayout.getChildCount() - 1);
						
						mCustomView.qAHashMap.put(1,
								String.valueOf(humanLayout.getChildCount()));
						if (humanLayout.getChildCount() == 1) {
							mCustomView.setNextButtonEnable(false);
						}
					}
				}
				break;
			}
			break;
		// Adds one bath with no upper limit, enables Next, and stores "baths,days" under key 4,
		// where the label "Day" counts as 0 days. For example, baths "2" and days "3 Day" give
		// "3,3".
		case R.id.plus_button1_screen4:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(plusButton1Screen4, new BitmapDrawable(getResources(),  ResourceUtil
						.getPngBitmap("t3_5_plusbtn_01b")));
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(plusButton1Screen4, new BitmapDrawable(getResources(),  ResourceUtil
						.getPngBitmap("t3_5_plusbtn_01a")));
				mCustomView.setNextButtonEnable(true);
				int noOfBath = Integer.parseInt(tvNoOfBath.getText().toString()) + 1;
				tvNoOfBath.setText(String.valueOf(noOfBath));
				String plus1NoOfDay = tvNoOfDay.getText().toString();
				int plus1NoOfDayCount = 0;
				switch (plus1NoOfDay) {
				case "Day":
					plus1NoOfDayCount = 0;
					break;

				default:
					plus1NoOfDayCount = Integer.parseInt(tvNoOfDay.getText()
							.toString().substring(0,
									tvNoOfDay.getText().toString()
											.indexOf(" ")));
					break;
				}

				mCustomView.qAHashMap.put(4, noOfBath + "," + plus1NoOfDayCount);
				break;
			}
			break;
		// Adds one day with no upper limit: "Day" becomes "2 Day", and any other label adds one to
		// its number. The stored string pairs the bath text with the new day count, such as "3,2".
		case R.id.plus_button2_screen4:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(plusButton2Screen4, new BitmapDrawable(getResources(),  ResourceUtil
						.getPngBitmap("t3_5_plusbtn_01b")));
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(plusButton2Screen4, new BitmapDrawable(getResources(),  ResourceUtil
						.getPngBitmap("t3_5_plusbtn_01a")));
				int noOfDayCount = 0;
				if (tvNoOfDay.getText().toString().equals("Day")) {
					noOfDayCount = 2;
				} else {
					noOfDayCount = Integer.parseInt(tvNoOfDay.getText().toString()
							.substring(0, tvNoOfDay.getText().toString().indexOf(" "))) + 1;
				}
				tvNoOfDay.setText(noOfDayCount + " Day");
				mCustomView.qAHashMap.put(4, tvNoOfBath.getText() + "," + noOfDayCount);
				break;
			}
			break;
		// Removes one bath but not below 0, and disables Next when the count reaches 0. Key 4 is
		// written even when the count was already 0, using the day label where "Day" counts as 0.
		case R.id.minus_button1_screen4:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(minusButton1Screen4, new BitmapDrawable(getResources(),  ResourceUtil
						.getPngBitmap("t3_5minusbtn_01b")));
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(minusButton1Screen4, new BitmapDrawable(getResources(),  ResourceUtil
						.getPngBitmap("t3_5minusbtn_01a")));
				int noOfBath = Integer.parseInt(tvNoOfBath.getText().toString()) - 1;
				if (noOfBath >= 0) {
					if (noOfBath == 0) {
						mCustomView.setNextButtonEnable(false);
					}
					tvNoOfBath.setText(String.valueOf(noOfBath));
				}
				String minus1NoOfDay = tvNoOfDay.getText().toString();
				int minus1NoOfDayCount = 0;
				switch (minus1NoOfDay) {
				case "Day":
					minus1NoOfDayCount = 0;
					break;

				default:
					minus1NoOfDayCount = Integer.parseInt(tvNoOfDay.getText()
							.toString().substring(0,
									tvNoOfDay.getText().toString()
											.indexOf(" ")));
					break;
				}

				mCustomView.qAHashMap.put(4, tvNoOfBath.getText().toString() + ","
						+ minus1NoOfDayCount);
				break;
			}
			break;
		// Removes one day: at "Day" it returns without writing the map, "2 Day" falls back to
		// "Day" stored as 0, and any other label drops by one. For example, "4 Day" becomes "3
		// Day" and stores "baths,3".
		case R.id.minus_button2_screen4:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(minusButton2Screen4, new BitmapDrawable(getResources(),  ResourceUtil
						.getPngBitmap("t3_5minusbtn_01b")));
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.setBackgroundCompat(minusButton2Screen4, new BitmapDrawable(getResources(),  ResourceUtil
						.getPngBitmap("t3_5minusbtn_01a")));
				int noOfDayCount = 0;
				String minus2NoOfDay = tvNoOfDay.getText().toString();
				switch (minus2NoOfDay) {
				case "Day":
					return true;

				case "2 Day":
					tvNoOfDay.setText("Day");
					noOfDayCount = 0;
					break;

				default:
					noOfDayCount = Integer.parseInt(tvNoOfDay.getText().toString()
							.substring(0, tvNoOfDay.getText().toString().indexOf(" "))) - 1;
					tvNoOfDay.setText(noOfDayCount + " Day");
					break;
				}
				mCustomView.qAHashMap.put(4, tvNoOfBath.getText() + "," + noOfDayCount);
				break;
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Scales the width from `from` to `to` with the height fixed, pivoting on the view's right and
	 * bottom edges, so the view grows out from its right edge. It also fades from transparent to
	 * opaque over 600 ms at a linear pace. fillAfter keeps the final frame. The onClick handlers
	 * call it with 0.25 to 1.0.
	 */
	public void scaleInView(View element, float from, float to) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, 1.0f,
				1.0f, Animation.RELATIVE_TO_SELF, (float) 1.0,
				Animation.RELATIVE_TO_SELF, (float) 1.0);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		// Passing true makes both animations in the set share its interpolator, so the scale and
		// fade stay in step.
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setFillAfter(true);
		animationSet.setDuration(600);
		animationSet.setInterpolator(new LinearInterpolator());
		element.startAnimation(animationSet);
	}

	/**
	 * Reverse of scaleInView: it shrinks the width toward the right edge and fades to transparent
	 * over 600 ms, with fillAfter holding the final frame. At the end it sets the view INVISIBLE,
	 * and the option handlers in onClick test that state to decide what to show next.
	 */
	public void scaleOutView(View element, float from, float to) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, 1.0f,
				1.0f, Animation.RELATIVE_TO_SELF, (float) 1.0,
				Animation.RELATIVE_TO_SELF, (float) 1.0);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setFillAfter(true);
		animationSet.setDuration(600);
		
		animationSet.setInterpolator(new LinearInterpolator());
		
		element.startAnimation(animationSet);

		// The listener is attached after startAnimation; this still catches the end because the
		// animation only starts running when the view is next drawn.
		animationSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// INVISIBLE rather than GONE keeps the container's space in the layout; it also
				// marks the container as not chosen, so its counters stop changing and the next
				// option click can animate it in again.
				element.setVisibility(View.INVISIBLE);
			}
		});
	}
	/**
	 * Sets a pressed/normal state selector built from the two named images as the image of the given view.
	 */
	public void viewSelectorWithBgImage(ImageView imageView, String pressedImage, String normalImage) {
		// The pressed state is added before the empty state set because a StateListDrawable uses
		// the first entry that matches; the empty set matches every state, so placed first it
		// would hide the pressed image. The selector is set as the view's image, not its
		// background.
		StateListDrawable stateListDrawable = new StateListDrawable();

		BitmapDrawable pressedBitmapDrawable = new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap(pressedImage));
		BitmapDrawable normalBitmapDrawable = new BitmapDrawable(getResources(), 
				ResourceUtil.getPngBitmap(normalImage));

		stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
				pressedBitmapDrawable);
		stateListDrawable.addState(new int[] {}, normalBitmapDrawable);
		imageView.setImageDrawable(stateListDrawable);
	}
}
