/*
 * Runs an interactive screen where the learner picks a number of carbon atoms (1 to 5) and
 * hydrogen atoms (2 to 12) from two drop downs and sees which straight chain hydrocarbon, if any,
 * they form. Touching either drop down arms both selection listeners. Each listener checks the
 * chosen pair against the allowed combinations, then either fades in the go button through
 * activateGoClick or hides it and shows text2. Pressing go disables the drop downs, fills the
 * result views through setViewResource and fades them in, and the end of one fade hands over to
 * activateNewMoleculeBtn, which later resets everything for another try. A tap image opens a
 * zoomed pop-up that closes when the pop-up itself is tapped. runAnimationFade and
 * ZoomInOutAnimation carry out every transition, and their visval argument decides what happens
 * when an animation ends.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Keeps the whole screen state in public fields that the nested listeners and the animation
 * callbacks read and write on the UI thread. carbonNum and hydrogenNum carry the chosen pair from
 * the listeners to the go button, while userSelect, firstclick and NewMoleculeBtn gate what a
 * selection event may do.
 */
public class CustomViewT3_01_02_anew extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout rootContainer;
	/**
	 * carbon and hydrogen are set true when their drop down reports a user selection and are
	 * cleared by the new molecule button. NewMoleculeBtn is true from a new molecule press until
	 * the next user selection. While noTxtVis is false, activateGoClick fades out tvnoTxtVw.
	 */
	public boolean hydrogen, carbon, NewMoleculeBtn, noTxtVis;
	public Spinner carbonDrpDwn, hydrogenDrpDwn;
	/**
	 * Holds the pair last chosen; the go button's click handler reads it when pressed, not when
	 * armed. Both values are set to 0 on a new molecule press and read again from the drop downs
	 * on the next selection.
	 */
	public int carbonNum = 0, hydrogenNum = 0, counter = 0;
	/**
	 * In this class val is only written, set to false on a new molecule press.
	 */
	public boolean val;
	/**
	 * The compound image shows in the result, the centre image sits inside the pop-up, and the tap
	 * image opens the pop-up when clicked.
	 */
	public ImageView centerimginpopupT3_01_02_aImgVw, compoundT3_01_02_aImgVw,
			tappopUpT3_01_02_aImgVw;
	/**
	 * tvnoTxtVw holds text2. tvtapT3_01_02_a fades out on the first touch of a drop down.
	 * tvtapnewT3_01_02_a fades in on a new molecule press and is hidden by the next user
	 * selection.
	 */
	public TextView tvnoTxtVw;
	public TextView tvtapT3_01_02_a;
	public TextView tvtapnewT3_01_02_a;
	public TextView greyback2TxtVw;
	/**
	 * reltint is shown only while the pop-up (relpopup) is open. relGo is the go button, reltable
	 * holds the result, and relnewmolecule starts a new try.
	 */
	public RelativeLayout relpopupRelT3_01_02_a, relnewmoleculeT3_01_02_a,
			relGoRel, reltableT3_01_02_a, reltintt3_01_02_a;
	public String text1 = "Select the number of carbon and hydrogen atoms and see\n"
			+ "which hydrocarbon is formed.";
	/**
	 * Shown in tvnoTxtVw whenever the chosen pair forms no compound and the go button is not
	 * shown.
	 */
	public String text2 = "No straight chain hydrocarbon formed.\n Try another combination.";
	public TextView calCFT3_01_02_aTxtVw;
	public TextView calcyesT3_01_02_aTxtVw;
	public TextView UnsaturatedT3_01_02_aTxtVw;
	/**
	 * Rebuilt by setLayoutparams for each result, so both images take the size of their bitmaps.
	 */
	public android.widget.RelativeLayout.LayoutParams poUpLayoutparams,
			centerLayoutparams;
	/**
	 * Each object is both the touch listener and the item-selected listener of one drop down, so a
	 * touch can arm the selection handling.
	 */
	public SpinnerCarbonListener carbonListener = new SpinnerCarbonListener();
	public SpinnerHydrogenListener hydrogenListener = new SpinnerHydrogenListener();
	/**
	 * userSelect stays false until a drop down is touched, so selection callbacks that arrive
	 * without a touch, such as those the new molecule reset causes, are ignored.
	 */
	public boolean userSelect = false, userSelect1 = false;
	/**
	 * Set by the first touch on either drop down, so tvtapT3_01_02_a fades out just once.
	 */
	public boolean firstclick;
	public TextView tvtapnameT3_01_02_a;
	public boolean taptext;

	/**
	 * Builds the view tree, fills both drop downs, attaches their listeners, starts the screen
	 * audio and reads the initial selection. The result views stay as the layout defines them
	 * until go is pressed.
	 */
	public CustomViewT3_01_02_anew(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then added, so the XML root's own layout attributes are not
		// applied.
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l04_t3_01_02_afinal, null);
		addView(rootContainer);

		reltintt3_01_02_a = (RelativeLayout) rootContainer
				.findViewById(R.id.reltintt3_01_02_a);
		// set all views from xmls
		relGoRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relGoT3_01_02_a);
		relpopupRelT3_01_02_a = (RelativeLayout) rootContainer
				.findViewById(R.id.relpopupt3_01_02_a);
		tappopUpT3_01_02_aImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivtappopUpT3_01_02_a);
		centerimginpopupT3_01_02_aImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivcenterimageinpopupt3_01_02_a);
		compoundT3_01_02_aImgVw = (ImageView) rootContainer
				.findViewById(R.id.ivimagecompoundT3_01_02_a);
		calCFT3_01_02_aTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvcalCFT3_01_02_a);
		calcyesT3_01_02_aTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvcalcyesT3_01_02_a);
		tvnoTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvnoT3_01_02_a);
		UnsaturatedT3_01_02_aTxtVw = (TextView) rootContainer
				.findViewById(R.id.tvUnsaturatedT3_01_02_a);
		tvtapT3_01_02_a = (TextView) rootContainer
				.findViewById(R.id.tvtapT3_01_02_a);
		tvtapnewT3_01_02_a = (TextView) rootContainer
				.findViewById(R.id.tvtap2T3_01_02_a);
		greyback2TxtVw = (TextView) rootContainer
				.findViewById(R.id.tvgreyback2);
		reltableT3_01_02_a = (RelativeLayout) rootContainer
				.findViewById(R.id.reltableT3_01_02_a);
		relnewmoleculeT3_01_02_a = (RelativeLayout) rootContainer
				.findViewById(R.id.relnewmoleculeT3_01_02_a);
		tvtapnameT3_01_02_a = (TextView) rootContainer
				.findViewById(R.id.tvtapnameT3_01_02_a);

		// set values of carbon and hydrogen
		String[] carbonValues = new String[] { "1", "2", "3", "4", "5" };
		carbonDrpDwn = (Spinner) rootContainer
				.findViewById(R.id.spinnercarbon);
		hydrogenDrpDwn = (Spinner) rootContainer
				.findViewById(R.id.spinnerhydrogen);
		// Only even counts from 2 to 12 are offered, which spans ethyne, C2H2, up to pentane,
		// C5H12.
		String[] hydrogenValues = new String[] { "2", "4", "6", "8", "10", "12" };
		ArrayAdapter<String> carbonAdapter = new ArrayAdapter<String>(context,
				R.layout.cbse_g10_s02_l04_t3_01_02_a_txtvw, carbonValues);
		ArrayAdapter<String> hydrogenAdapter = new ArrayAdapter<String>(
				context, R.layout.cbse_g10_s02_l04_t3_01_02_a_txtvw,
				hydrogenValues);
		carbonDrpDwn.setAdapter(carbonAdapter);
		hydrogenDrpDwn.setAdapter(hydrogenAdapter);
		// set listeners for drop downs
		carbonDrpDwn.setOnTouchListener(carbonListener);
		hydrogenDrpDwn.setOnTouchListener(hydrogenListener);
		carbonDrpDwn.setOnItemSelectedListener(carbonListener);
		hydrogenDrpDwn.setOnItemSelectedListener(hydrogenListener);

		// play the screen audio and release the player when it ends
		ResourceUtil.playAudio("cbse_g10_s02_l04_t3_01_02_a",
				new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
				});

		String message = "yyyyyy" + relGoRel.isShown();
		// When the screen is destroyed, the views are disposed through disposeAll and the shared
		// media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// Clear all references here
				disposeAll();

				ResourceUtil.releaseMediaPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();
		// With both drop downs still on their first items, this gives carbonNum 1 and hydrogenNum
		// 2; the first user selection replaces them.
		hydrogenNum = Integer.parseInt(hydrogenDrpDwn.getSelectedItem()
				.toString());
		carbonNum = Integer
				.parseInt(carbonDrpDwn.getSelectedItem().toString());
		message = "screen loaCC" + carbonNum + "screen loaDH" + hydrogenNum;

	}

	/**
	 * Shows and arms the go button for a valid pair. It may run several times while the learner
	 * changes choices, and each call installs a fresh click listener in place of the last.
	 */
	private void activateGoClick() {
		// run animation on goclick button
		runAnimationFade(relGoRel, 0, 1, 500, 500, 1);
		// With noTxtVis false, tvnoTxtVw fades out and becomes GONE at the end of its fade.
		if (noTxtVis != true) {
			runAnimationFade(tvnoTxtVw, 1, 0, 500, 500, 2);
		}
		// set on click listeners on go click button
		relGoRel.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				System.out.print("carbonNum" + carbonNum);
				System.out.print("hydrogenNum" + hydrogenNum);
				// The drop downs stay disabled until the new molecule button enables them, so the
				// shown result cannot drift from the selection.
				carbonDrpDwn.setEnabled(false);
				hydrogenDrpDwn.setEnabled(false);
				String message = "dana3" + carbonNum + "dana3" + hydrogenNum;

				// Uses the fields as the last selection handler left them, read now rather than
				// when this listener was installed.
				setViewResource(carbonNum, hydrogenNum); // set image view
															// resources
				runAnimationFade(tvtapnameT3_01_02_a, 0, 1, 500, 200, 1);
				runAnimationFade(greyback2TxtVw, 0, 1, 100, 200, 1);
				runAnimationFade(reltableT3_01_02_a, 0, 1, 500, 500, 1);
				runAnimationFade(compoundT3_01_02_aImgVw, 0, 1, 500, 500, 1);
				runAnimationFade(tappopUpT3_01_02_aImgVw, 0, 1, 500, 500, 1);
				// Arms the tap image that opens the pop-up.
				activatepopUpBtn(); // activate pop up button

				// Go works once per try: its listener is removed and it is hidden, and only the
				// next valid selection sets it up again.
				relGoRel.setOnClickListener(null);
				relGoRel.setVisibility(View.GONE);
				// visval 10 calls activateNewMoleculeBtn when this 100 ms fade ends after its 200
				// ms delay. The new molecule button therefore gets its click listener about 300 ms
				// after go is pressed.
				runAnimationFade(relnewmoleculeT3_01_02_a, 0, 1, 100, 200, 10);
			}
		});
	}

	/**
	 * Fades the new molecule button in again from alpha 0 and gives it a one-shot click listener.
	 * That listener resets and enables the drop downs, fades out and hides the result views, and
	 * clears the selection state.
	 */
	private void activateNewMoleculeBtn() {
		// animate new mol
		runAnimationFade(relnewmoleculeT3_01_02_a, 0, 1, 500, 500, 1);

		relnewmoleculeT3_01_02_a.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Tells the next user selection to hide tvtapnewT3_01_02_a, which is faded in
				// below.
				NewMoleculeBtn = true;
				// Both drop downs return to their first items, carbon 1 and hydrogen 2. The
				// callbacks this causes are ignored because userSelect is cleared further down
				// before they arrive.
				carbonDrpDwn.setSelection(0);
				hydrogenDrpDwn.setSelection(0);
				// Each faded-out view ends GONE through visval 2.
				runAnimationFade(tvtapnameT3_01_02_a, 1, 0, 200, 500, 2);
				runAnimationFade(reltableT3_01_02_a, 1, 0, 200, 500, 2);
				runAnimationFade(compoundT3_01_02_aImgVw, 1, 0, 200, 500, 2);

				runAnimationFade(tappopUpT3_01_02_aImgVw, 1, 0, 200, 500, 2);
				runAnimationFade(relnewmoleculeT3_01_02_a, 1, 0, 200, 500, 2);
				runAnimationFade(greyback2TxtVw, 1, 0, 100, 200, 2);
				// Clears the old name and messages, though checkVisibiliyOftext below fills
				// tvnoTxtVw again.
				tvnoTxtVw.setText("");
				tvtapT3_01_02_a.setText("");
				tvtapnameT3_01_02_a.setText("");
				carbonDrpDwn.setEnabled(true);
				hydrogenDrpDwn.setEnabled(true);
				// One-shot: the listener is set again only after the next go press and its chained
				// fade.
				relnewmoleculeT3_01_02_a.setOnClickListener(null);
				runAnimationFade(tvtapnewT3_01_02_a, 0, 1, 200, 600, 1);
				// The go button has been GONE since the last go press, so this check finds it not
				// shown and fades text2 in again after 500 ms.
				checkVisibiliyOftext();
				relGoRel.setVisibility(View.GONE);

				// setting all varioable to default when new molecule btn is
				// clicked
				carbon = false;
				hydrogen = false;
				carbonNum = 0;
				hydrogenNum = 0;
				val = false;
				// With userSelect false, no selection is acted on until the learner touches a drop
				// down again.
				userSelect = false;
				userSelect1 = false;

			}
		});
	}

	/**
	 * Makes the pop-up itself its close button. It is called on every open, and each call replaces
	 * the previous listener.
	 */
	private void activatePopUpClose() {
		relpopupRelT3_01_02_a.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) 
			{reltintt3_01_02_a.setVisibility(View.GONE); relnewmoleculeT3_01_02_a.setEnabled(true);
		
			// Shrinks the pop-up from full size to zero in 200 ms; visval 2 sets it GONE when the
			// shrink ends.
			ZoomInOutAnimation(relpopupRelT3_01_02_a, 200, 1, 0, 1, 0,2);
			}
					});
	}

	/**
	 * Makes the tap image visible and arms it to open the pop-up with a zoom from zero to full
	 * size.
	 */
	private void activatepopUpBtn() {
		tappopUpT3_01_02_aImgVw.setVisibility(View.VISIBLE);
		tappopUpT3_01_02_aImgVw.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) 
			{
				//show the pop up with a zoom animation
				reltintt3_01_02_a.setVisibility(View.VISIBLE);
				ZoomInOutAnimation( relpopupRelT3_01_02_a, 200,  0, 1, 0, 1, 1);
				activatePopUpClose();
				relnewmoleculeT3_01_02_a.setEnabled(false);
					
			}
		});
		
	}

	/**
	 * Scales view from f to f1 on x and from f2 to f3 on y, pivoting on its own centre. The
	 * duration is i ms. visval 2 hides the view when the scale ends.
	 */
	public void ZoomInOutAnimation(final View view, int i, float f, float f1,
			float f2, float f3, final int visval) {
		// The view is made visible before the scale starts so that a zoom in from 0 can be seen;
		// for a zoom out it is already visible.
		view.setVisibility(View.VISIBLE);
		// Both pivots are 0.5 relative to the view, so it grows from its centre and shrinks toward
		// it.
		ScaleAnimation zoomAnim = new ScaleAnimation(f, f1, f2, f3,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		zoomAnim.setDuration(i);
		// fillAfter keeps the final scale after the animation ends, so a zoom in leaves the view
		// at full size.
		zoomAnim.setFillAfter(true);
		zoomAnim.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(zoomAnim);

		zoomAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {

				// For visval 2 the kept scale is cleared before the view becomes GONE, so the next
				// zoom in starts with no leftover transform.
				if (visval == 2) {
					view.clearAnimation();
					view.setVisibility(View.GONE);
					String message = "pop up visin zoom in ="+ relpopupRelT3_01_02_a.getVisibility();

					if (relpopupRelT3_01_02_a.getVisibility() != View.VISIBLE) {
						message = "pop up visin zoom in 2="+ relpopupRelT3_01_02_a.getVisibility();
					}
				
				}

			
			}
		});

	}

	/**
	 * Fades the view's alpha from f to f1 over i ms after a delay of j ms, then acts on visval.
	 * visval 1 makes the view visible at alpha 0 before the start, and 2 sets it GONE at the end.
	 * visval 10 calls activateNewMoleculeBtn at the end, and 20 reattaches the drop down
	 * listeners. For example, (relGoRel, 0, 1, 500, 500, 1) shows the go button at once but
	 * transparent, then fades it in from 500 ms to 1000 ms.
	 */
	public void runAnimationFade(final View view, float f, float f1, int i,
			int j, final int visval) {
		// Alpha is forced to 0 here so a newly visible view never shows at full opacity during the
		// start delay.
		if (visval == 1) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}

		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(view, "alpha", f, f1));
		set.setDuration(i);
		set.setStartDelay(j);
		set.start();
		set.addListener(new Animator.AnimatorListener() {

			public void onAnimationStart(Animator arg0) {

			}

			public void onAnimationRepeat(Animator arg0) {

			}

			public void onAnimationEnd(Animator arg0) {
				// Reattaches both drop down listeners, the same objects registered in the
				// constructor.
				if (visval == 20) {
					carbonDrpDwn.setOnTouchListener(carbonListener);
					hydrogenDrpDwn.setOnTouchListener(hydrogenListener);

					// listener to item click
					carbonDrpDwn
							.setOnItemSelectedListener(carbonListener);
					hydrogenDrpDwn
							.setOnItemSelectedListener(hydrogenListener);

				}

				// Chains the new molecule button's setup to the end of this fade, so the button is
				// not clickable during it.
				if (visval == 10)

				{
					activateNewMoleculeBtn();

				}

				// A GONE view leaves the layout and no longer takes clicks.
				if (visval == 2) {

					view.setVisibility(View.GONE);
				}

			}

			public void onAnimationCancel(Animator arg0) {

			}
		});
	}

	/**
	 * Shows text2 whenever the go button is not on screen. isShown is false when relGoRel or any
	 * ancestor is not visible. The fade uses visval 1 with a 500 ms delay, so the text appears 500
	 * ms later over 200 ms.
	 */
	private void checkVisibiliyOftext() {
		// text visibility
		if (relGoRel.isShown() == false) {
			tvnoTxtVw.setText(text2);
			runAnimationFade(tvnoTxtVw, 0, 1, 200, 500, 1);
		}

	}

	/**
	 * Returns the width and height of a bitmap
	 * 
	 * @param bitmapd
	 *            bitmap to measure
	 * 
	 * @return int array[0] = width of drawable, int array[1] = height of
	 *         drawable
	 */
	private int[] findDrawableWidthAndHeight(Bitmap bitmapd) {
		// Index 0 holds the bitmap's width and index 1 its height, both in bitmap pixels.
		int[] widthandheightofdrawablesarray = { bitmapd.getWidth(),
				bitmapd.getHeight() };

		String message = "" + widthandheightofdrawablesarray[0] + ""
				+ widthandheightofdrawablesarray[1];

		return widthandheightofdrawablesarray;
	}

	/**
	 * Sets the size of the pop up image and of the compound image, converted
	 * for the screen resolution
	 */
	private void setLayoutparams(int ciwidth, int ciheight, int cowidth,
			int coheight) {

		// Makes the pop-up image visible here so it is ready whenever the pop-up opens.
		centerimginpopupT3_01_02_aImgVw.setVisibility(View.VISIBLE);
		// Each bitmap size goes through ResourceUtil.getPixelsForResolution, so the image views
		// follow the screen's resolution rather than raw bitmap pixels.
		int ciw = (ResourceUtil.getPixelsForResolution(ciwidth));
		int cih = (ResourceUtil.getPixelsForResolution(ciheight));
		int cow = (ResourceUtil.getPixelsForResolution(cowidth));
		int coh = (ResourceUtil.getPixelsForResolution(coheight));

		// The new parameters centre each image in its parent and replace any layout rules the XML
		// gave that view.
		poUpLayoutparams = new RelativeLayout.LayoutParams(ciw, cih);
		poUpLayoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);

		centerimginpopupT3_01_02_aImgVw.setLayoutParams(poUpLayoutparams);

		centerLayoutparams = new RelativeLayout.LayoutParams(cow, coh);
		centerLayoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);

		compoundT3_01_02_aImgVw.setLayoutParams(centerLayoutparams);
		String message = "setLayoutparams " + ciwidth + "and" + ciheight + "";
		message = "setLayoutparams1  " + cowidth + "and" + coheight
				+ "setLayoutparams1  " + centerLayoutparams.width + "and"
				+ centerLayoutparams.height + "setLayoutparams1  "
				+ poUpLayoutparams.width + "and" + poUpLayoutparams.height;
	}

	/**
	 * Sets the images, name, formula, description texts and image sizes as per
	 * the carbon and hydrogen selected
	 * 
	 * @param carbonval
	 *            selected number of carbon atoms
	 * @param hydrogenval
	 *            selected number of hydrogen atoms
	 */
	private void setViewResource(int carbonval, int hydrogenval) {

		// caalculating carbon and hydrogen combination and initializing
		// respective images accordingly
		String message;

		// Each handled pair loads two bitmaps: the name with suffix "1" for the pop-up and the
		// plain name for the compound image. It then sets the name, the formula with HTML
		// subscripts, Yes or No in calcyes and the saturation text, and sizes both images from
		// their bitmaps. A pair with no branch, such as carbon 1 with hydrogen 6, changes nothing,
		// and the listeners arm go only for handled pairs.
		switch (carbonval) {

		// One carbon forms only methane, with 2 × 1 + 2 = 4 hydrogens, so this is the only branch
		// here.
		case 1:
			if (hydrogenval == 4) {
				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("methane1"));
				tvtapnameT3_01_02_a.setText("Methane");
				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("methane"));
				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("CH<sub><small>4</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("No");

				UnsaturatedT3_01_02_aTxtVw.setText("Saturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				// The same bitmaps are fetched again just to read their sizes, which become the
				// sizes of the two image views.
				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("methane1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("methane"));

				message = "1" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,heightofhydrogen);

			}
			break;
		// These checks are separate ifs rather than else-ifs, but their hydrogen values differ, so
		// at most one branch runs.
		case 2:
			// all below case of two carbon
			if (hydrogenval == 2) {

				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("ethyne1"));
				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("ethyne"));
				tvtapnameT3_01_02_a.setText("Ethyne");

				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>2</small></sub>H<sub><small>2</small></sub>"));
				// In every branch, "Yes" goes with the unsaturated compounds and "No" with the
				// saturated ones.
				calcyesT3_01_02_aTxtVw.setText("Yes");
				UnsaturatedT3_01_02_aTxtVw.setText("Unsaturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("ethyne1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("ethyne"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}

			if (hydrogenval == 4) {

				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("ethene1"));
				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("ethene"));
				tvtapnameT3_01_02_a.setText("Ethene");

				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>2</small></sub>H<sub><small>4</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("Yes");
				UnsaturatedT3_01_02_aTxtVw.setText("Unsaturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("ethene1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("ethene"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}

		

			if (hydrogenval == 6) {

				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("ethane1"));
				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("ethane"));
				tvtapnameT3_01_02_a.setText("Ethane");

				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>2</small></sub>H<sub><small>6</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("No");
				UnsaturatedT3_01_02_aTxtVw.setText("Saturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("ethane1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("ethane"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}
			break;

		// With n carbons, the -ane has 2n + 2 hydrogens, the -ene 2n and the -yne 2n − 2. For
		// three carbons that gives propane at 8, propene at 6 and propyne at 4, and the cases for
		// 2, 4 and 5 carbons follow the same rule.
		case 3:

			message = "33carbonNum" + carbonval + "";
			message = "33hydrogenNum" + hydrogenval + "";
			if (hydrogenval == 4) {

				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("propyne1"));
				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("propyne"));
				tvtapnameT3_01_02_a.setText("Propyne");

				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>3</small></sub>H<sub><small>4</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("Yes");
				UnsaturatedT3_01_02_aTxtVw.setText("Unsaturated");

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("propyne1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("propyne"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}

			if (hydrogenval == 6) {

				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("propene1"));

				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("propene"));
				tvtapnameT3_01_02_a.setText("Propene");

				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>3</small></sub>H<sub><small>6</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("Yes");
				UnsaturatedT3_01_02_aTxtVw.setText("Unsaturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("propene1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("propene"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}

			if (hydrogenval == 8) {
				message = "innhydrogenNum" + hydrogenval + "";

				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("propane1"));

				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("propane"));
				tvtapnameT3_01_02_a.setText("Propane");

				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>3</small></sub>H<sub><small>8</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("No");
				UnsaturatedT3_01_02_aTxtVw.setText("Saturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("propane1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("propane"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}

			break;

		// for four carbon

		case 4:

			// Butyne has 2 × 4 − 2 = 6 hydrogens.
			if (hydrogenval == 6) {

				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("butyne1"));

				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("butyne"));
				tvtapnameT3_01_02_a.setText("Butyne");
				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>4</small></sub>H<sub><small>6</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("Yes");
				UnsaturatedT3_01_02_aTxtVw.setText("Unsaturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("butyne1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("butyne"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}

			if (hydrogenval == 8) {

				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("butene1"));
				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("butene"));
				tvtapnameT3_01_02_a.setText("Butene");
				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>4</small></sub>H<sub><small>8</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("Yes");
				UnsaturatedT3_01_02_aTxtVw.setText("Unsaturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("butene1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("butene"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}

			if (hydrogenval == 10) {

				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("butane1"));
				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("butane"));
				tvtapnameT3_01_02_a.setText("Butane");
				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>4</small></sub>H<sub><small>10</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("No");
				UnsaturatedT3_01_02_aTxtVw.setText("Saturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("butane1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("butane"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}

			break;

		// for 5 carbonand all these different hydrogen
		case 5:

			// Pentyne has 2 × 5 − 2 = 8 hydrogens. Its compound image loads under the name
			// "pentine", while the pop-up image uses "pentyne1".
			if (hydrogenval == 8) {
				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("pentyne1"));
				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("pentine"));
				tvtapnameT3_01_02_a.setText("Pentyne");
				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>5</small></sub>H<sub><small>8</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("Yes");
				UnsaturatedT3_01_02_aTxtVw.setText("Unsaturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("pentyne1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("pentine"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}

			if (hydrogenval == 10) {
				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("pentene1"));
				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("pentene"));
				tvtapnameT3_01_02_a.setText("Pentene");
				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>5</small></sub>H<sub><small>10</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("Yes");
				UnsaturatedT3_01_02_aTxtVw.setText("Unsaturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("pentene1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("pentene"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}

			// Pentane has 2 × 5 + 2 = 12 hydrogens, the largest count offered.
			if (hydrogenval == 12) {
				centerimginpopupT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("pentane1"));
				compoundT3_01_02_aImgVw.setImageBitmap(ResourceUtil
						.getPngBitmap("pentane"));
				tvtapnameT3_01_02_a.setText("Pentane");
				calCFT3_01_02_aTxtVw.setText(Html
						.fromHtml("C<sub><small>5</small></sub>H<sub><small>12</small></sub>"));
				calcyesT3_01_02_aTxtVw.setText("No");
				UnsaturatedT3_01_02_aTxtVw.setText("saturated");
				message = "" + compoundT3_01_02_aImgVw.getMeasuredWidth();
				message = "" + compoundT3_01_02_aImgVw.getMeasuredHeight();

				int[] widthandheightofdrawableca = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("pentane1"));
				int[] lwidthandheightofdrawablecb = findDrawableWidthAndHeight(ResourceUtil
						.getPngBitmap("pentane"));

				message = "" + widthandheightofdrawableca[0] + "and"
						+ widthandheightofdrawableca[1] + ""
						+ lwidthandheightofdrawablecb[0] + "and"
						+ lwidthandheightofdrawablecb[1];

				int widthofcarbon = widthandheightofdrawableca[0];
				int heightofcarbon = widthandheightofdrawableca[1];
				int widthofhydrogen = lwidthandheightofdrawablecb[0];
				int heightofhydrogen = lwidthandheightofdrawablecb[1];

				setLayoutparams(widthofcarbon, heightofcarbon, widthofhydrogen,
						heightofhydrogen);

			}
			break;
		}

	}

	/**
	 * Sets the value of hydrogen and shows or hides the go button and texts
	 * when an item of the hydrogen drop down is selected.
	 */
	public class SpinnerHydrogenListener implements AdapterView.OnItemSelectedListener,
			OnTouchListener {

		/**
		 * Acts only after a touch. It reads both drop downs afresh and stores the pair, then makes
		 * two passes over the table of pairs to either arm go or hide it with text2, and ends with
		 * checkVisibiliyOftext.
		 */
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {

			String message = "dana in H click" + firstclick + "";
			message = "carbonnumC"
					+ Integer
							.parseInt(hydrogenDrpDwn.getSelectedItem()
									.toString()) + "hydrogenNumC"
					+ Integer.parseInt(carbonDrpDwn.getSelectedItem().toString());

			if (userSelect == true) {

				// The first user selection after a new molecule press hides tvtapnewT3_01_02_a.
				if (NewMoleculeBtn == true) {
					NewMoleculeBtn = false;
					tvtapnewT3_01_02_a.setVisibility(View.INVISIBLE);
				}
				String selStatehydrogen = hydrogenDrpDwn.getSelectedItem()
						.toString();
				message = "selStatehydrogen="
						+ Integer.parseInt(selStatehydrogen.toString());
				// Both values come from the drop downs' current items, so the go handler sees the
				// pair as shown.
				hydrogenNum = Integer.parseInt(selStatehydrogen);
				carbonNum = Integer.parseInt(carbonDrpDwn.getSelectedItem()
						.toString());

				message = "carbonnumH" + carbonNum + "hydrogenNumH"
						+ hydrogenNum;
				hydrogen = true;

				// This block and the next both match 2 carbons with 2 hydrogens, so that pair
				// calls activateGoClick twice. Each call restarts the go fade and replaces its
				// listener.
				if (hydrogenDrpDwn.getSelectedItem().equals("2")
						&& carbonDrpDwn.getSelectedItem().equals("2")) {

					carbonNum = Integer.parseInt((String) carbonDrpDwn
							.getSelectedItem());
					hydrogenNum = Integer.parseInt((String) hydrogenDrpDwn
							.getSelectedItem());

					activateGoClick();
				}

				// From here, each hydrogen count lists the carbon counts it pairs with: 2 with 2;
				// 4 with 1, 2 and 3; 6 with 2, 3 and 4; 8 with 3, 4 and 5; 10 with 4 and 5; 12
				// with 5. Any other carbon count hides go and sets text2.
				if (hydrogenDrpDwn.getSelectedItem().equals("2")) {
					if (carbonDrpDwn.getSelectedItem().equals("2")) {

						message = "dana1" + carbonDrpDwn.getSelectedItem();
						message = "dana1" + hydrogenDrpDwn.getSelectedItem();

						hydrogenNum = Integer.parseInt((String) hydrogenDrpDwn
								.getSelectedItem());
						carbonNum = Integer.parseInt((String) carbonDrpDwn
								.getSelectedItem());

						activateGoClick();
					} else {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}

				}

				if (hydrogenDrpDwn.getSelectedItem().equals("4")) {
					if (carbonDrpDwn.getSelectedItem().equals("2")
							|| carbonDrpDwn.getSelectedItem().equals("1")
							|| carbonDrpDwn.getSelectedItem().equals("3")) {

						activateGoClick();
					} else {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}

				}

				if (hydrogenDrpDwn.getSelectedItem().equals("6")) {
					if (carbonDrpDwn.getSelectedItem().equals("3")
							|| carbonDrpDwn.getSelectedItem().equals("2")
							|| carbonDrpDwn.getSelectedItem().equals("4"))

					{
						activateGoClick();
					} else {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}

				}

				if (hydrogenDrpDwn.getSelectedItem().equals("8")) {
					if (carbonDrpDwn.getSelectedItem().equals("5")
							|| carbonDrpDwn.getSelectedItem().equals("4")
							|| carbonDrpDwn.getSelectedItem().equals("3")) {

						activateGoClick();
					} else {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}
				}

				if (hydrogenDrpDwn.getSelectedItem().equals("10")) {
					if (carbonDrpDwn.getSelectedItem().equals("5")
							|| carbonDrpDwn.getSelectedItem().equals("4")) {

						activateGoClick();
					} else {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}
				}

				if (hydrogenDrpDwn.getSelectedItem().equals("12")) {
					if (carbonDrpDwn.getSelectedItem().equals("5")) {

						activateGoClick();
					} else {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}
				}

				// This second pass repeats the invalid pairs and hides go for them, with the same
				// effect as the else branches above.
				if (hydrogenDrpDwn.getSelectedItem().equals("2")
						&& (carbonDrpDwn.getSelectedItem().equals("1")
								|| carbonDrpDwn.getSelectedItem().equals("3")
								|| carbonDrpDwn.getSelectedItem().equals("4") || carbonDrpDwn
								.getSelectedItem().equals("5"))) {

					relGoRel.setVisibility(View.GONE);
					tvnoTxtVw.setText(text2);

				}

				// This block does not set text2, but checkVisibiliyOftext below sets it because go
				// is then not shown.
				if (hydrogenDrpDwn.getSelectedItem().equals("4")
						&& (carbonDrpDwn.getSelectedItem().equals("4")
								|| carbonDrpDwn.getSelectedItem().equals("5"))) {

					relGoRel.setVisibility(View.GONE);
				}

				if (hydrogenDrpDwn.getSelectedItem().equals("6")
						&& (carbonDrpDwn.getSelectedItem().equals("1") || carbonDrpDwn
								.getSelectedItem().equals("5"))) {

					relGoRel.setVisibility(View.GONE);
					tvnoTxtVw.setText(text2);

				}

				if (hydrogenDrpDwn.getSelectedItem().equals("8")
						&& (carbonDrpDwn.getSelectedItem().equals("1") || carbonDrpDwn
								.getSelectedItem().equals("2"))) {

					relGoRel.setVisibility(View.GONE);
					tvnoTxtVw.setText(text2);

				}

				if (hydrogenDrpDwn.getSelectedItem().equals("10")
						&& (carbonDrpDwn.getSelectedItem().equals("1")
								|| carbonDrpDwn.getSelectedItem().equals("2") || carbonDrpDwn
									.getSelectedItem().equals("3"))) {

					relGoRel.setVisibility(View.GONE);
					tvnoTxtVw.setText(text2);

				}

				if (hydrogenDrpDwn.getSelectedItem().equals("12")
						&& (carbonDrpDwn.getSelectedItem().equals("1")
								|| carbonDrpDwn.getSelectedItem().equals("2")
								|| carbonDrpDwn.getSelectedItem().equals("3") || carbonDrpDwn
								.getSelectedItem().equals("4"))) {

					relGoRel.setVisibility(View.GONE);
					tvnoTxtVw.setText(text2);

				}

				message = "carbon=" + carbon + " hydrogen=" + hydrogen;
				// Shows text2 when go ended up hidden. When go was just armed, activateGoClick has
				// already started fading tvnoTxtVw out.
				checkVisibiliyOftext();

			}
		}

		/**
		 * Sets userSelect, which both listeners check, so touching either drop down arms selection
		 * handling on both.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			userSelect = true;
			String message = "dana in H touch" + firstclick + "";
			// Only the first touch on either drop down fades out tvtapT3_01_02_a; firstclick is
			// shared and never cleared in this class.
			if (firstclick != true) {

				runAnimationFade(tvtapT3_01_02_a, 1, 0, 500, 500, 2);
				firstclick = true;
				message = "dana in H touch" + firstclick + "";
				message = "carbonnumC" + Integer.parseInt(hydrogenDrpDwn.getSelectedItem().toString())
						+ "hydrogenNumC"
						+ Integer.parseInt(carbonDrpDwn.getSelectedItem().toString());

			}
			// Returning false leaves the touch to the drop down, so it still opens its list.
			return false;
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	/**
	 * Sets the value of carbon and shows or hides the go button and texts
	 * when an item of the carbon drop down is selected.
	 */
	public class SpinnerCarbonListener implements AdapterView.OnItemSelectedListener,
			OnTouchListener {

		/**
		 * Acts only after a touch. It stores the carbon count, resets the hydrogen drop down and
		 * hides go, then checks the pair per carbon count, ending with checkVisibiliyOftext.
		 */
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {

			String message = "dana in c click" + firstclick + "";
			message = "carbonnumC"
					+ Integer
							.parseInt(hydrogenDrpDwn.getSelectedItem()
									.toString()) + "hydrogenNumC"
					+ Integer.parseInt(carbonDrpDwn.getSelectedItem().toString());

			if (userSelect == true) {
				String selStatecarbon = carbonDrpDwn.getSelectedItem()
						.toString();

				message = "selStatecarbon=" + selStatecarbon;
				// hydrogenNum is read before the reset below, so it keeps the earlier hydrogen
				// choice unless a branch reads it again.
				carbonNum = Integer.parseInt(selStatecarbon.toString());
				hydrogenNum = Integer.parseInt((String) hydrogenDrpDwn
						.getSelectedItem());
				if (NewMoleculeBtn == true) {

					NewMoleculeBtn = false;
					tvtapnewT3_01_02_a.setVisibility(View.INVISIBLE);

				}
				// Sets hydrogen back to its first item, "2", and hides go, so a new carbon count
				// starts from a fresh hydrogen choice. If the item changes, the hydrogen
				// listener's own callback follows and checks the pair again.
				hydrogenDrpDwn.setSelection(0);
				relGoRel.setVisibility(View.GONE);

				message = "carbonnumC" + carbonNum + "hydrogenNumC" + hydrogenNum
						+ "" + carbonDrpDwn.getSelectedItem();

				String selecthydrogenvalue = hydrogenDrpDwn.getSelectedItem()
						+ "";

				carbon = true;

				// The later check for carbon 2 also matches 2 carbons with 2 hydrogens, so
				// activateGoClick runs twice for this pair.
				if (carbonDrpDwn.getSelectedItem().equals("2")) {
					if (hydrogenDrpDwn.getSelectedItem().equals("2")) {

						carbonNum = Integer.parseInt((String) carbonDrpDwn
								.getSelectedItem());
						hydrogenNum = Integer.parseInt((String) hydrogenDrpDwn
								.getSelectedItem());

						activateGoClick();
					}

				}

				// For each carbon count, the first check lists the hydrogen counts that form a
				// compound and the second lists the rest. The valid ones are 5 with 8, 10 and 12;
				// 4 with 6, 8 and 10; 3 with 4, 6 and 8; 2 with 2, 4 and 6; and 1 with 4 only.
				if (carbonDrpDwn.getSelectedItem().equals("5")) {

					if (hydrogenDrpDwn.getSelectedItem().equals("12")
							|| hydrogenDrpDwn.getSelectedItem().equals("10")
							|| hydrogenDrpDwn.getSelectedItem().equals("8")) {

						activateGoClick();
					}

					if (hydrogenDrpDwn.getSelectedItem().equals("2")
							|| hydrogenDrpDwn.getSelectedItem().equals("4")
							|| hydrogenDrpDwn.getSelectedItem().equals("6")) {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}

				}

				if (carbonDrpDwn.getSelectedItem().equals("4")) {

					if (hydrogenDrpDwn.getSelectedItem().equals("10")
							|| hydrogenDrpDwn.getSelectedItem().equals("8")
							|| hydrogenDrpDwn.getSelectedItem().equals("6")) {

						activateGoClick();
					}

					if (hydrogenDrpDwn.getSelectedItem().equals("2")
							|| hydrogenDrpDwn.getSelectedItem().equals("4")
							|| hydrogenDrpDwn.getSelectedItem().equals("12")) {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}

				}

				if (carbonDrpDwn.getSelectedItem().equals("3")) {

					if (hydrogenDrpDwn.getSelectedItem().equals("4")
							|| hydrogenDrpDwn.getSelectedItem().equals("6")
							|| hydrogenDrpDwn.getSelectedItem().equals("8")) {
						message = "3 n 8" + carbonDrpDwn.getSelectedItem();

						message = "" + hydrogenDrpDwn.getSelectedItem();

						activateGoClick();
					}

					if (hydrogenDrpDwn.getSelectedItem().equals("2")
							|| hydrogenDrpDwn.getSelectedItem().equals("10")
							|| hydrogenDrpDwn.getSelectedItem().equals("12")) {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}

				}

				if (carbonDrpDwn.getSelectedItem().equals("2")) {

					if (hydrogenDrpDwn.getSelectedItem().equals("2")
							|| hydrogenDrpDwn.getSelectedItem().equals("4")
							|| hydrogenDrpDwn.getSelectedItem().equals("6")) {
						message = "dana2" + carbonDrpDwn.getSelectedItem();

						message = "dana2" + hydrogenDrpDwn.getSelectedItem();

						// Reads the pair again here, so hydrogenNum matches the hydrogen drop
						// down's current item when go is armed.
						carbonNum = Integer.parseInt((String) carbonDrpDwn
								.getSelectedItem());
						hydrogenNum = Integer.parseInt((String) hydrogenDrpDwn
								.getSelectedItem());

						activateGoClick();
					}

					if (hydrogenDrpDwn.getSelectedItem().equals("8")
							|| hydrogenDrpDwn.getSelectedItem().equals("10")
							|| hydrogenDrpDwn.getSelectedItem().equals("12")) {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}

				}

				if (carbonDrpDwn.getSelectedItem().equals("1")) {

					if (hydrogenDrpDwn.getSelectedItem().equals("4")) {

						activateGoClick();
					}

					if (hydrogenDrpDwn.getSelectedItem().equals("2")
							|| hydrogenDrpDwn.getSelectedItem().equals("6")
							|| hydrogenDrpDwn.getSelectedItem().equals("8")
							|| hydrogenDrpDwn.getSelectedItem().equals("10")
							|| hydrogenDrpDwn.getSelectedItem().equals("12")) {
						relGoRel.setVisibility(View.GONE);
						tvnoTxtVw.setText(text2);
					}

				}

				// Shows text2 if none of the checks above left go on screen.
				checkVisibiliyOftext();
			}

		}

		public void onNothingSelected(AdapterView<?> arg0) {
			// not required

		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Sets the same shared userSelect as the hydrogen listener, so either drop down's
			// touch arms both.
			userSelect = true;

			String message = "dana in c touch" + firstclick + "";
			if (firstclick != true) {

				runAnimationFade(tvtapT3_01_02_a, 1, 0, 500, 500, 2);
				firstclick = true;
				message = "dana in c touch" + firstclick + "";
				message = "carbonnumC=" + Integer.parseInt(carbonDrpDwn.getSelectedItem().toString())
						+ "hydrogenNumC="
						+ Integer.parseInt(hydrogenDrpDwn.getSelectedItem().toString());

			}
			// Returning false lets the drop down handle the touch and open its list.
			return false;
		}

	}

	

}
