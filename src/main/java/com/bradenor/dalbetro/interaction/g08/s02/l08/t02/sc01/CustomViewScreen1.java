/*
 * Builds an interactive cell-building screen. After three narration clips play in turn, the
 * learner pages through twelve organelle icons four at a time, taps an icon to slide out its
 * description, and long-presses to drag it onto the cell drawing. A drop on the cell side reveals
 * the matching organelle images and raises dropCtr. The first accepted drop must be the membrane
 * icon on page 1, and wrong organelles or early drops fly back with a vibration. Parallel arrays
 * indexed 0 to 11 (names, image names, descriptions, sizes, and organellesImgVwArray) tie each
 * icon slot to its organelle, with page p covering indexes 4(p-1) to 4(p-1)+3. Each icon refresh
 * greys out organelles already placed, and once ten drops have been accepted a completion clip
 * plays once.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc01;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Inflates its layout into itself and keeps every view, animation and progress counter in fields,
 * so all the listeners below share one state.
 */
public class CustomViewScreen1 extends RelativeLayout {

	public Context context;

	public TextView txtVwHeader, txtVwDesc, txtVwHomeOrgs, txtVwIcon1,
			txtVwIcon2, txtVwIcon3, txtVwIcon4, txtVwIconsPage1,
			txtVwIconsPage2, txtVwIconsPage3;

	public ImageView imgVwIcon1, imgVwIcon2, imgVwIcon3, imgVwIcon4,
			imgVwSnapShot, imgVwHomeOrgs, imgVwHomeOrgsBg;

	public RelativeLayout layoutIcon1, layoutIcon2, layoutIcon3, layoutIcon4;

	/**
	 * Each animation helper overwrites these shared fields, and CustomViewScreenDestroyListener
	 * cancels whichever animation was assigned last.
	 */
	public Animation transAnim, scaleAnim, fadeAnim;

	public AnimationSet transFadeSet, scalefadeSet, scaleRotateSet,
			positiveEffectSet;

	/**
	 * pageCtr is the page shown, from 1 to 3. dropCtr counts accepted drops. descViewCtr is the
	 * icon slot (1 to 4) whose description is open, or -1 for none.
	 */
	public int pageCtr, dropCtr, descViewCtr;
	public ImageView imgVwNucleus, imgVwCellMemb, imgVwVacoule1,
			imgVwVacoule2, imgVwVacoule3, imgVwRiboLayer, imgVwEndoReti,
			imgVwVesiclesLayer, imgVwLyso1, imgVwLyso2, imgVwMito1, imgVwMito2,
			imgVwGolgiApp, imgVwCyto1, imgVwCyto2, imgVwDummy, imgVwDummy2;
	/**
	 * Filled in declareParams; at field initialisation the named fields are still null, so every
	 * slot is null until then.
	 */
	public TextView[] iconsTxtVwArray = { txtVwIcon1, txtVwIcon2, txtVwIcon3,
			txtVwIcon4 };
	public ImageView[] iconsImgVwArray = { imgVwIcon1, imgVwIcon2, imgVwIcon3,
			imgVwIcon4 };
	/**
	 * Indexed like orgIconsNameArray, so the view at index i is the organelle for icon i, and its
	 * visibility decides whether that icon is greyed out; declareParams puts views created in code
	 * into slots 1 and 7.
	 */
	public ImageView[] organellesImgVwArray = { imgVwNucleus, imgVwDummy,
			imgVwCellMemb, imgVwVacoule1, imgVwRiboLayer, imgVwEndoReti,
			imgVwVesiclesLayer, imgVwDummy2, imgVwLyso1, imgVwMito1,
			imgVwGolgiApp, imgVwCyto1 };

	public String mPlayer1, mPlayer2, mPlayer3, mPlayerComplete,
			mPlayerIncorrect, mPlayerCorrect;
	/**
	 * Names, image names, descriptions and orgIconsSizes share one index per organelle; page 2,
	 * for example, shows indexes 4 to 7.
	 */
	public String[] orgIconsNameArray = { "Nucleus", "Cell wall",
			"Cell membrane and cytoplasm", "Vacuoles", "Ribosomes",
			"Endoplasmic reticulum", "Vesicles", "Chloroplast", "Lysosomes",
			"Mitochondria", "Golgi apparatus", "Cytoskeleton" };
	public String[] orgIconsIdArray = {"t2_01_50", "t2_01_46", "t2_01_49",
			"t2_01_40", "t2_01_48", "t2_01_51", "t2_01_47", "t2_01_45",
			"t2_01_42", "t2_01_43", "t2_01_41", "t2_01_44" };
	public String[] orgIconsDesc = { "Brain and control centre of the cell",
			"Provides shape and rigidity to  the cell",
			"Shapes and protects the cell. Medium for chemical reactions",
			"Food, water storage", "Synthesizes and stores proteins",
			"Materials  passageway", "Transport substances",
			"Prepares food in plants by photosynthesis",
			"Cell's waste disposal system", "Energy provider",
			"Nutrients packager", "Provides support to the cell" };
	public String strAudio = "";
	public Vibrator vibe;
	/**
	 * isFinished makes the completion clip play only on the first drop that pushes dropCtr past 9.
	 */
	public boolean isDescLayoutVisible, isFinished;
	public RelativeLayout descLayout, cellViewLayout, rootLayout, homeLayout;
	public RelativeLayout.LayoutParams iconsParams;
	public LinearLayout iconsLayout, iconListLayout, flyBackLayout;
	/**
	 * iconImg is the icon last long-pressed, and the drop handler switches on its id;
	 * flyBackImageView is the copy animated back when a drop is refused.
	 */
	public ImageView iconImg, flyBackImageView;

	public final RelativeLayout rootContainer;

	/**
	 * Drag shadow for a long-pressed icon: it sizes the shadow drawable to the view and sets the
	 * touch point below the view, so the shadow is drawn above the finger.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

		/**
		 * Static, so each new builder replaces the drawable for every instance.
		 */
		public static Drawable shadow;
		public View myView;

		public MyDragShadowBuilder(View v) {
			// Stores the View parameter passed to myDragShadowBuilder.
			super(v);
			myView = v;
			// Light gray drawable used as the shadow.
			shadow = new ColorDrawable(Color.LTGRAY);

		}

		/**
		 * For a 60 px tall icon the touch y is 30 + 60 = 90, beyond the shadow's bottom edge of
		 * 60.
		 */
		@Override
		public void onProvideShadowMetrics(Point size, Point touch) {
			// Defines local variables
			int width, height;

			width = getView().getWidth();

			height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);

			int[] floatingFingerOffset = new int[2];

			// Places the touch point horizontally by the helper, vertically
			// one and a half view heights down.
			touch.set(ViewHelper.getLocationAndSetPoint(myView,
					floatingFingerOffset, size, width, height, width, 2),
					height / 2 + height);
		}
	}

	/**
	 * Order matters here: declareParams must find the views and fill the icon arrays before
	 * animateMenuIcons reads them, and it sets mPlayer1 before strAudio copies it. Clicks stay
	 * disabled until the narration started by playAudio ends.
	 */
	public CustomViewScreen1(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l08_t02_sc01, null);
		this.addView(rootContainer);

		pageCtr = 1;
		dropCtr = 0;
		// -1 means no description is open, so the first icon tap always opens one.
		descViewCtr = -1;
		isDescLayoutVisible = false;
		isFinished = false;

		declareParams();
		animateMenuIcons(0);
		strAudio = mPlayer1;
		animateHomeScreen();
		ResourceUtil.forceGcAndNotify();
		playAudio();
	}

	/**
	 * The sign of toXdelta decides the state: a negative value hides the view, clears
	 * isDescLayoutVisible and restores the cell view, while any other value shows the view and
	 * dims the cell to 30% alpha. Visibility changes at once, but Android still draws a view while
	 * an animation runs on it, so the slide stays visible either way.
	 */
	private void slideView(final View view, int fromXDelta, int toXdelta,
			int duration) {
		transAnim = new TranslateAnimation(fromXDelta, toXdelta, 0, 0);
		transAnim.setDuration(duration);
		view.startAnimation(transAnim);
		if (toXdelta < 0) {
			view.setVisibility(View.INVISIBLE);
			isDescLayoutVisible = false;
			cellViewLayout.setAlpha(1f);
		} else {
			view.setVisibility(View.VISIBLE);
			isDescLayoutVisible = true;
			cellViewLayout.setAlpha(0.3f);
		}
	}

	/**
	 * Slides the new icon list in from 240 dp to the left after 200 ms, while the snapshot of the
	 * old list fades and shrinks to 0.8 over 700 ms; fillAfter leaves the snapshot invisible
	 * afterwards.
	 */
	private void animateMenuAnimation() {
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-240), 0,
				0, 0);
		transAnim.setDuration(500);
		transAnim.setStartOffset(200);
		iconListLayout.startAnimation(transAnim);

		fadeAnim = new AlphaAnimation(1, 0);
		fadeAnim.setDuration(700);
		scaleAnim = new ScaleAnimation(1, 0.8f, 1, 0.8f, 120, 240);
		scaleAnim.setDuration(700);
		scalefadeSet = new AnimationSet(false);
		scalefadeSet.addAnimation(fadeAnim);
		scalefadeSet.addAnimation(scaleAnim);
		scalefadeSet.setFillAfter(true);
		imgVwSnapShot.startAnimation(scalefadeSet);
	}

	/**
	 * Copies the current icon list into imgVwSnapShot. The click handler runs it before
	 * animateMenuIcons swaps the icons, so the snapshot shows the old page.
	 */
	private void createSnapShot() {
		iconListLayout.setDrawingCacheEnabled(true);
		Bitmap _bmp = Bitmap.createBitmap(iconListLayout.getDrawingCache());
		iconListLayout.setDrawingCacheEnabled(false);
		imgVwSnapShot.setImageBitmap(_bmp);
	}

	/**
	 * Called when the last narration clip ends; that callback then disables the page-1 tab again
	 * because it is the current page.
	 */
	private void enableClicks() {
		txtVwIconsPage1.setEnabled(true);
		txtVwIconsPage2.setEnabled(true);
		txtVwIconsPage3.setEnabled(true);

		for (int i = 0; i < iconsImgVwArray.length; i++)
			iconsImgVwArray[i].setEnabled(true);
	}

	private void disableClicks() {
		txtVwIconsPage1.setEnabled(false);
		txtVwIconsPage2.setEnabled(false);
		txtVwIconsPage3.setEnabled(false);

		for (int i = 0; i < iconsImgVwArray.length; i++)
			iconsImgVwArray[i].setEnabled(false);
	}

	/**
	 * Resets all tabs to the enabled grey; the click handler then disables and highlights the
	 * chosen tab so the current page cannot be picked again.
	 */
	private void enablePageIconsClick() {
		txtVwIconsPage1.setEnabled(true);
		txtVwIconsPage2.setEnabled(true);
		txtVwIconsPage3.setEnabled(true);
		txtVwIconsPage1.setBackgroundColor(Color.parseColor("#565656"));
		txtVwIconsPage2.setBackgroundColor(Color.parseColor("#565656"));
		txtVwIconsPage3.setBackgroundColor(Color.parseColor("#565656"));
	}

	/**
	 * Greys all tab labels, turns the chosen one white, and clears descViewCtr so the next icon
	 * tap on the new page opens its description.
	 */
	private void resetMenuIcon(TextView view) {
		txtVwIconsPage1.setTextColor(Color.parseColor("#838383"));
		txtVwIconsPage2.setTextColor(Color.parseColor("#838383"));
		txtVwIconsPage3.setTextColor(Color.parseColor("#838383"));
		view.setTextColor(Color.parseColor("#FFFFFF"));
		descViewCtr = -1;
	}

	private void clearScreen() {
	}

	/**
	 * Toggles per icon. onClick has already hidden any open panel, so a tap on a different icon
	 * opens its description. A second tap on the same icon finds descViewCtr equal to ctr, leaves
	 * the panel closed and resets descViewCtr, so a third tap opens it again.
	 */
	private void descLayoutCondition(int ctr, int toMargin) {
		if (!isDescLayoutVisible && descViewCtr != ctr) {
			descViewCtr = ctr;
			animateDescLayout(toMargin, ctr - 1);
		} else
			descViewCtr = -1;
	}

	/**
	 * Places a 200 by 108 dp panel toMargin dp from the top, where callers pass 108 times the slot
	 * number, and picks the text by page: page 2, slot 3 gives index 2 + 4 = 6, the vesicles
	 * description.
	 */
	private void animateDescLayout(int toMargin, int index) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(108));
		params.setMargins(0, ResourceUtil.getDpAsPixelX(toMargin), 0, 0);
		descLayout.setLayoutParams(params);

		descLayout.setBackgroundColor(Color.parseColor("#626060"));

		if (pageCtr == 1) {
			txtVwDesc.setText(orgIconsDesc[index]);
		} else if (pageCtr == 2) {
			txtVwDesc.setText(orgIconsDesc[index + 4]);
		} else if (pageCtr == 3) {
			txtVwDesc.setText(orgIconsDesc[index + 8]);
		}
		slideView(descLayout, -200, 0, 400);
	}

	/**
	 * Width and height come in raw pixels from orgIconsSizes, and the image is centred in its
	 * slot.
	 */
	private void declareIconsParams(View v, int w, int h) {
		iconsParams = new RelativeLayout.LayoutParams(w, h);
		iconsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		v.setLayoutParams(iconsParams);
	}

	/**
	 * Looks up every view, loads bitmaps by name through ResourceUtil, wires the listeners and
	 * fills the icon arrays; it must run before any method that reads those fields.
	 */
	private void declareParams() {
		cellViewLayout = (RelativeLayout) findViewById(R.id.cellViewLayout);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		descLayout = (RelativeLayout) findViewById(R.id.descLayout);
		homeLayout = (RelativeLayout) findViewById(R.id.homeLayout);
		iconsLayout = (LinearLayout) findViewById(R.id.iconsLayout);
		iconListLayout = (LinearLayout) findViewById(R.id.iconListLayout);

		txtVwHeader = (TextView) findViewById(R.id.textViewHeader);
		txtVwDesc = (TextView) findViewById(R.id.textViewDesc);
		txtVwHomeOrgs = (TextView) findViewById(R.id.textViewHomeOrgs);
		txtVwIconsPage1 = (TextView) findViewById(R.id.textViewIconPage1);
		txtVwIconsPage2 = (TextView) findViewById(R.id.textViewIconPage2);
		txtVwIconsPage3 = (TextView) findViewById(R.id.textViewIconPage3);
		txtVwIconsPage1.setBackgroundColor(Color.parseColor("#0099FF"));
		txtVwIconsPage1.setOnClickListener(new MyClickListener());
		txtVwIconsPage2.setOnClickListener(new MyClickListener());
		txtVwIconsPage3.setOnClickListener(new MyClickListener());
		txtVwIconsPage1.setOnTouchListener(new MyTouchListener());
		txtVwIconsPage2.setOnTouchListener(new MyTouchListener());
		txtVwIconsPage3.setOnTouchListener(new MyTouchListener());

		imgVwHomeOrgs = (ImageView) findViewById(R.id.imageViewHomeOrgs);
		imgVwHomeOrgsBg = (ImageView) findViewById(R.id.imageViewHomeOrgsBg);
		imgVwHomeOrgs.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_38"));
		imgVwHomeOrgsBg.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_01_39"));

		iconsTxtVwArray[0] = txtVwIcon1 = (TextView) findViewById(R.id.textViewIcon1);
		iconsTxtVwArray[1] = txtVwIcon2 = (TextView) findViewById(R.id.textViewIcon2);
		iconsTxtVwArray[2] = txtVwIcon3 = (TextView) findViewById(R.id.textViewIcon3);
		iconsTxtVwArray[3] = txtVwIcon4 = (TextView) findViewById(R.id.textViewIcon4);

		iconsImgVwArray[0] = imgVwIcon1 = (ImageView) findViewById(R.id.imageViewIcon1);
		iconsImgVwArray[1] = imgVwIcon2 = (ImageView) findViewById(R.id.imageViewIcon2);
		iconsImgVwArray[2] = imgVwIcon3 = (ImageView) findViewById(R.id.imageViewIcon3);
		iconsImgVwArray[3] = imgVwIcon4 = (ImageView) findViewById(R.id.imageViewIcon4);

		layoutIcon1 = (RelativeLayout) findViewById(R.id.layoutIcon1);
		layoutIcon2 = (RelativeLayout) findViewById(R.id.layoutIcon2);
		layoutIcon3 = (RelativeLayout) findViewById(R.id.layoutIcon3);
		layoutIcon4 = (RelativeLayout) findViewById(R.id.layoutIcon4);

		organellesImgVwArray[0] = imgVwNucleus = (ImageView) findViewById(R.id.imageViewNucleus);
		// Cell wall (index 1) and chloroplast (index 7) have no organelle drawing, so views
		// created here keep the array aligned with the twelve icons; since they stay invisible,
		// those icons never grey out.
		organellesImgVwArray[1] = imgVwDummy = new ImageView(context);
		organellesImgVwArray[2] = imgVwCellMemb = (ImageView) findViewById(R.id.imageViewCellMemb);
		organellesImgVwArray[3] = imgVwVacoule1 = (ImageView) findViewById(R.id.imageViewVacoule1);
		organellesImgVwArray[4] = imgVwRiboLayer = (ImageView) findViewById(R.id.imageViewRiboLayer);
		organellesImgVwArray[5] = imgVwEndoReti = (ImageView) findViewById(R.id.imageViewEndoReti);
		organellesImgVwArray[6] = imgVwVesiclesLayer = (ImageView) findViewById(R.id.imageViewVesiclesLayer);
		organellesImgVwArray[7] = imgVwDummy2 = new ImageView(context);
		organellesImgVwArray[8] = imgVwLyso1 = (ImageView) findViewById(R.id.imageViewLyso1);
		organellesImgVwArray[9] = imgVwMito1 = (ImageView) findViewById(R.id.imageViewMito1);
		organellesImgVwArray[10] = imgVwGolgiApp = (ImageView) findViewById(R.id.imageViewGolgiApp);
		organellesImgVwArray[11] = imgVwCyto1 = (ImageView) findViewById(R.id.imageViewCyto1);

		// These second copies are not in organellesImgVwArray; the drop handler shows them
		// together with their first copy.
		imgVwMito2 = (ImageView) findViewById(R.id.imageViewMito2);
		imgVwCyto2 = (ImageView) findViewById(R.id.imageViewCyto2);
		imgVwVacoule2 = (ImageView) findViewById(R.id.imageViewVacoule2);
		imgVwVacoule3 = (ImageView) findViewById(R.id.imageViewVacoule3);
		imgVwLyso2 = (ImageView) findViewById(R.id.imageViewLyso2);

		imgVwNucleus.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_10"));
		imgVwCellMemb.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_01"));
		imgVwVacoule1.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_06"));
		imgVwVacoule2.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_06"));
		imgVwVacoule3.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_06"));
		imgVwRiboLayer.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_33"));
		imgVwEndoReti.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_07"));
		imgVwVesiclesLayer.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_01_32"));
		imgVwCyto1.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_04"));
		imgVwCyto2.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_04"));
		imgVwMito1.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_05"));
		imgVwMito2.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_05"));
		imgVwGolgiApp.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_09"));
		imgVwLyso1.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_11"));
		imgVwLyso2.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_11"));

		imgVwDummy.setVisibility(View.INVISIBLE);
		imgVwDummy2.setVisibility(View.INVISIBLE);

		imgVwSnapShot = (ImageView) findViewById(R.id.imageViewSnapShot);

		for (int i = 0; i < iconsImgVwArray.length; i++) {
			iconsImgVwArray[i]
					.setOnLongClickListener(new MyLongClickListener());
			iconsImgVwArray[i].setOnClickListener(new MyClickListener());
			iconsImgVwArray[i].setOnTouchListener(new MyTouchListener());
		}

		flyBackLayout = (LinearLayout) findViewById(R.id.flyBackLayout);
		flyBackImageView = (ImageView) findViewById(R.id.imageViewFlyback);

		mPlayer1 = "cbse_g08_s02_l08_t02_f1a";
		mPlayer2 = "cbse_g08_s02_l08_t02_f1b";
		mPlayer3 = "cbse_g08_s02_l08_t02_f1c";
		mPlayerComplete = "cbse_g08_s02_l08_t02_f1_complete";
		mPlayerIncorrect = "cbse_g08_s02_l08_t02_f1_wrong";
		mPlayerCorrect = "cbse_g08_s02_l08_positive_sfx";

		// Drops are handled on the root layout, so it gets the drop wherever the icon is released.
		rootLayout.setOnDragListener(new MyDragListener());
		vibe = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);

		// Page tabs and icons stay disabled until the narration finishes.
		disableClicks();
	}

	/**
	 * Shared by the page tabs and the icon images. A tab click records pageCtr, snapshots the old
	 * list, reloads the icons from index 4(pageCtr-1) and animates the swap, while an icon click
	 * only toggles its description.
	 */
	class MyClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ResourceUtil.playSfxSound();
			// Closing the panel first clears isDescLayoutVisible, which descLayoutCondition needs
			// before it can open another description.
			if (isDescLayoutVisible)
				slideView(descLayout, 0, ResourceUtil.getDpAsPixelX(-200), 400);
			if (v == txtVwIconsPage1) {
				enablePageIconsClick();
				txtVwIconsPage1.setEnabled(false);
				txtVwIconsPage1.setBackgroundColor(Color.parseColor("#0099FF"));
				pageCtr = 1;
				createSnapShot();
				resetMenuIcon(txtVwIconsPage1);
				animateMenuIcons(0);
			} else if (v == txtVwIconsPage2) {
				enablePageIconsClick();
				txtVwIconsPage2.setEnabled(false);
				txtVwIconsPage2.setBackgroundColor(Color.parseColor("#0099FF"));
				pageCtr = 2;
				createSnapShot();
				resetMenuIcon(txtVwIconsPage2);
				animateMenuIcons(4);
			} else if (v == txtVwIconsPage3) {
				enablePageIconsClick();
				txtVwIconsPage3.setEnabled(false);
				txtVwIconsPage3.setBackgroundColor(Color.parseColor("#0099FF"));
				pageCtr = 3;
				createSnapShot();
				resetMenuIcon(txtVwIconsPage3);
				animateMenuIcons(8);
			} else {
				// Icon clicks only toggle the description, without the menu animation.
				if (v == imgVwIcon1)
					descLayoutCondition(1, 108);
				else if (v == imgVwIcon2)
					descLayoutCondition(2, 216);
				else if (v == imgVwIcon3)
					descLayoutCondition(3, 324);
				else if (v == imgVwIcon4)
					descLayoutCondition(4, 432);
				return;
			}

			animateMenuAnimation();
		}
	}

	/**
	 * Closes any open description, then starts a drag with empty clip data. The dragged view
	 * travels as local state for flyBack, and iconImg records it for the drop switch. Returning
	 * true consumes the long press, so no click follows.
	 */
	private final class MyLongClickListener implements OnLongClickListener {

		@Override
		public boolean onLongClick(View v) {
			if (isDescLayoutVisible)
				slideView(descLayout, 0, -200, 400);

			descViewCtr = -1;

			ClipData dragData = ClipData.newPlainText("", "");
			MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);

			v.startDrag(dragData, // the data to be dragged
					shadowBuilder, // the drag shadow builder
					v, // the dragged view as local state
					0 // no flags
					);

			v.setVisibility(View.VISIBLE);
			iconImg = (ImageView) v;
			return true;
		}
	}

	/**
	 * Returns true for every event, which keeps the root layout receiving the rest of the drag
	 * after it starts.
	 */
	class MyDragListener implements android.view.View.OnDragListener {
		@Override
		public boolean onDrag(View view, DragEvent dragEvent) {

			switch (dragEvent.getAction()) {
			// Resets each icon slot to the release grey, clearing the press highlight left by
			// MyTouchListener.
			case DragEvent.ACTION_DRAG_ENDED:
				layoutIcon1.setBackgroundColor(Color.parseColor("#414141"));
				layoutIcon2.setBackgroundColor(Color.parseColor("#414141"));
				layoutIcon3.setBackgroundColor(Color.parseColor("#414141"));
				layoutIcon4.setBackgroundColor(Color.parseColor("#414141"));
				break;
			case DragEvent.ACTION_DROP:
				boolean imgIconVisibleFlag = false;
				// Only drops to the right of cellViewLayout's x position count; other drops fly
				// back without the hint toast.
				if (dragEvent.getX() > cellViewLayout.getX()) {
					switch (iconImg.getId()) {
					// Slot 1 holds the nucleus, ribosomes or lysosomes depending on the page. Each
					// needs an earlier accepted drop; otherwise the hint toast says the shell
					// comes first.
					case R.id.imageViewIcon1:
						if (dropCtr > 0) {
							if (pageCtr == 1)
								imgVwNucleus.setVisibility(View.VISIBLE);
							else if (pageCtr == 2)
								imgVwRiboLayer.setVisibility(View.VISIBLE);
							else if (pageCtr == 3) {
								imgVwLyso1.setVisibility(View.VISIBLE);
								imgVwLyso2.setVisibility(View.VISIBLE);
							} else
								break;
							ResourceUtil.playAudio(mPlayerCorrect);
							imgIconVisibleFlag = true;
						} else
							flyBack(dragEvent, iconImg, true);
						break;
					// Slot 2 is the cell wall on page 1, which is refused without a toast once
					// dropCtr is above 0.
					case R.id.imageViewIcon2:
						if (dropCtr > 0) {
							if (pageCtr == 1) {
								flyBack(dragEvent, iconImg, false);
								ResourceUtil.playAudio(mPlayerIncorrect);
								break;
							} else if (pageCtr == 2)
								imgVwEndoReti.setVisibility(View.VISIBLE);
							else if (pageCtr == 3) {
								imgVwMito1.setVisibility(View.VISIBLE);
								imgVwMito2.setVisibility(View.VISIBLE);
							} else
								break;
							ResourceUtil.playAudio(mPlayerCorrect);
							imgIconVisibleFlag = true;
						} else
							flyBack(dragEvent, iconImg, true);
						break;
					// Slot 3 on page 1 is the membrane and cytoplasm, the only drop accepted while
					// dropCtr is 0; on pages 2 and 3 it needs dropCtr above 0.
					case R.id.imageViewIcon3:
						if (pageCtr == 1 && dropCtr == 0)
							imgVwCellMemb.setVisibility(View.VISIBLE);
						else if (pageCtr == 2 && dropCtr > 0)
							imgVwVesiclesLayer.setVisibility(View.VISIBLE);
						else if (pageCtr == 3 && dropCtr > 0)
							imgVwGolgiApp.setVisibility(View.VISIBLE);
						else {
							flyBack(dragEvent, iconImg, true);
							break;
						}
						ResourceUtil.playAudio(mPlayerCorrect);
						imgIconVisibleFlag = true;
						break;
					// Slot 4 on page 2 is the chloroplast and is refused; for vacuoles and
					// cytoskeleton, every copy is shown.
					case R.id.imageViewIcon4:
						if (dropCtr > 0) {
							if (pageCtr == 1) {
								imgVwVacoule1.setVisibility(View.VISIBLE);
								imgVwVacoule2.setVisibility(View.VISIBLE);
								imgVwVacoule3.setVisibility(View.VISIBLE);
							} else if (pageCtr == 2) {
								ResourceUtil.playAudio(mPlayerIncorrect);
								flyBack(dragEvent, iconImg, false);
								break;
							} else if (pageCtr == 3) {
								imgVwCyto1.setVisibility(View.VISIBLE);
								imgVwCyto2.setVisibility(View.VISIBLE);
							} else
								break;
							ResourceUtil.playAudio(mPlayerCorrect);
							imgIconVisibleFlag = true;
						} else
							flyBack(dragEvent, iconImg, true);
						break;
					}
					if (imgIconVisibleFlag) {
						dropCtr++;
					}
				} else {
					flyBack(dragEvent, iconImg, false);
				}

				// Refreshing the current page greys out the icon just placed and stops it from
				// being dragged again.
				if (pageCtr == 1)
					animateMenuIcons(0);
				else if (pageCtr == 2)
					animateMenuIcons(4);
				else if (pageCtr == 3)
					animateMenuIcons(8);

				// Accepted drops total 3 on page 1, 3 on page 2 and 4 on page 3, so the tenth one
				// makes dropCtr exceed 9.
				if (dropCtr > 9) {
					if (!isFinished)
						ResourceUtil.playAudio(mPlayerComplete);
					isFinished = true;
				}
				break;
			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Animates a copy of the refused icon from the drop point back over the dragged icon, then
	 * vibrates for 500 ms; isShowToast adds the shell hint. The dragged view comes from the local
	 * state set in MyLongClickListener.
	 */
	public void flyBack(DragEvent dragEvent, ImageView imgView,
			boolean isShowToast) {
		final View view = (View) dragEvent.getLocalState();
		Drawable drawable = imgView.getDrawable();
		flyBackImageView.setImageDrawable(drawable);
		flyBackImageView.getLayoutParams().height = view.getHeight();
		flyBackImageView.getLayoutParams().width = view.getWidth();

		int targetPos[] = new int[2];
		int icontargetPos[] = new int[2];
		view.getLocationOnScreen(targetPos);
		((View) flyBackImageView.getParent()).getLocationOnScreen(icontargetPos);

		// The copy is placed over the icon, relative to its parent. The animation then runs it
		// from the drop point to offset 0.
		flyBackImageView.setX(targetPos[0] - icontargetPos[0]);
		flyBackImageView.setY(targetPos[1] - icontargetPos[1]);
		flyBackImageView.setVisibility(View.VISIBLE);

		// The start offset centres the copy on the drop point. A drop at x 500 with an 80 px icon
		// at screen x 100 starts 500 - 40 - 100 = 360 px to the right and slides to 0.
		TranslateAnimation anim = new TranslateAnimation(dragEvent.getX()
				- (view.getWidth() / 2) - targetPos[0], 0, dragEvent.getY()
				- (view.getHeight() / 2) - targetPos[1], 0);
		anim.setDuration(500);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Restores the original icon and hides the copy once it has arrived.
				view.setVisibility(View.VISIBLE);
				flyBackImageView.setVisibility(View.INVISIBLE);
			}
		});

		flyBackImageView.startAnimation(anim);

		vibe.vibrate(500);
		if (isShowToast) {
			Toast toast = Toast
					.makeText(
							context,
							"You first need the shell to accommodate the cell organelles.",
							Toast.LENGTH_LONG);
			toast.setMargin(0.1f, 0.0f);
			toast.show();
		}
	}

	/**
	 * A press fills the pressed item's background with light blue; on release, tabs go back to
	 * #565656 and icon slots to #414141.
	 */
	class MyTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				fillMenuTouchBgColor(v, Color.parseColor("#00BFFF"));
				break;
			case MotionEvent.ACTION_UP:
				if (v == txtVwIconsPage1 || v == txtVwIconsPage2
						|| v == txtVwIconsPage3) {
					v.setBackgroundColor(Color.parseColor("#565656"));
					break;
				} else {
					fillMenuTouchBgColor(v, Color.parseColor("#414141"));
					break;
				}
			}
			// Returning false leaves the event to the view, so clicks and long presses still fire.
			return false;
		}
	}

	/**
	 * Scales and spins the two home images, then pops the home label at 3800 ms.
	 */
	private void animateHomeScreen() {
		scaleRotateView(imgVwHomeOrgs, 0, 360, 500, 500, 1000, 246, 246);
		scaleRotateView(imgVwHomeOrgsBg, 360, 0, 2500, 250, 500, 117, 117);
		animatePopOutEffect(txtVwHomeOrgs, 3800);
	}

	/**
	 * Fills the four slots starting at index; index 4, for example, loads organelles 4 to 7 with
	 * their names, images and sizes.
	 */
	private void animateMenuIcons(int index) {
		for (int i = 0; i < 4; i++, index++) {
			iconsTxtVwArray[i].setText(orgIconsNameArray[index]);
			iconsImgVwArray[i].setImageBitmap(ResourceUtil
					.getPngBitmap(orgIconsIdArray[index]));

			declareIconsParams(iconsImgVwArray[i], orgIconsSizes[index][0],
					orgIconsSizes[index][1]);

			// Organelles already placed in the cell are shown greyed out and cannot be dragged.
			if (organellesImgVwArray[index].getVisibility() == View.VISIBLE) {
				iconsImgVwArray[i].setAlpha(0.3f);
				iconsImgVwArray[i].setImageDrawable(toGrayscale(ResourceUtil
						.getPngBitmap(orgIconsIdArray[index])));
				iconsTxtVwArray[i].setAlpha(0.3f);
				iconsImgVwArray[i].setLongClickable(false);
			} else {
				iconsImgVwArray[i].setLongClickable(true);
				iconsImgVwArray[i].setAlpha(1f);
				iconsTxtVwArray[i].setAlpha(1f);
			}
		}
	}

	/**
	 * Width and height in pixels for each organelle index. Field initialisers run before the
	 * constructor body, so this array is ready when the constructor calls animateMenuIcons.
	 */
	public int[][] orgIconsSizes = { { 73, 69 }, { 68, 51 }, { 69, 59 },
			{ 65, 53 }, { 79, 73 }, { 73, 63 }, { 91, 47 }, { 73, 55 },
			{ 67, 61 }, { 61, 39 }, { 75, 41 }, { 67, 48 } };

	/**
	 * Transforms a color image to a greyscale image.
	 */
	public Drawable toGrayscale(Bitmap bmpOriginal) {
		// Draws onto a mutable ARGB copy, so the source bitmap is left as it is and a new drawable
		// is returned.
		Bitmap bmpGrayscale = bmpOriginal.copy(Bitmap.Config.ARGB_8888, true);
		Canvas c = new Canvas(bmpGrayscale);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();

		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);

		setBrightness(cm, 150);
		c.drawBitmap(bmpOriginal, 0, 0, paint);

		Drawable d = new BitmapDrawable(getResources(), bmpGrayscale);
		return d;
	}

	/**
	 * A value of 150 gives scale 151 and translate 0.5 × (1 - 151) × 255 = -19125, added to red,
	 * green and blue; the diagonal stays 1, so scale only feeds translate.
	 */
	public static void setBrightness(ColorMatrix cm, float value) {
		// Offsets each colour channel; a value of 0 leaves the colours unchanged.
		float scale = value + 1.f, translate = .5f * (1.f - scale) * 255.f;

		cm.set(new float[] { 1, 0, 0, 0, translate, 0, 1, 0, 0,
				translate, 0, 0, 1, 0, translate, 0, 0, 0, 1, 0 });
	}

	/**
	 * Plays three narration clips in sequence, and each callback releases the player before
	 * starting the next clip. The listeners are declared in reverse order because each final local
	 * must exist before the listener that starts its clip. The first callback reveals the icons
	 * and header and fades out the home view; the last one enables clicks.
	 */
	private void playAudio() {
		final MediaPlayer.OnCompletionListener completionListener3 = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				enableClicks();
				txtVwIconsPage1.setEnabled(false);
			}
		};

		final MediaPlayer.OnCompletionListener completionListener2 = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayer3, completionListener3);
			}
		};
		MediaPlayer.OnCompletionListener firstAudioFinish = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				transFadeView(iconsLayout, -240, 0, 0, 0, 0f, 1f, 0, 500);
				iconsLayout.setVisibility(View.VISIBLE);

				ResourceUtil.playAudio(mPlayer2, completionListener2);

				fadeAnim = new AlphaAnimation(1, 0);
				fadeAnim.setDuration(500);
				homeLayout.startAnimation(fadeAnim);
				// The fade is still seen because Android draws a view while an animation runs on
				// it.
				homeLayout.setVisibility(View.INVISIBLE);

				transFadeView(txtVwHeader, 60, 0, 0, 0, 0f, 1f, 500, 500);
				txtVwHeader.setVisibility(View.VISIBLE);
			}
		};

		ResourceUtil.playAudio(mPlayer1, firstAudioFinish);
	}

	/**
	 * Distances are in dp and converted to pixels, and the translation waits startOffset. For
	 * iconsLayout, -240 dp to 0 with alpha 0 to 1 over 500 ms slides it in from the left.
	 */
	private void transFadeView(View v, int fromXdelta, int toXdelta,
			int fromYdelta, int toYdelta, float fromAlpha, float toAlpha,
			int startOffset, int duration) {
		fadeAnim = new AlphaAnimation(fromAlpha, toAlpha);
		fadeAnim.setDuration(duration);

		transAnim = new TranslateAnimation(
				ResourceUtil.getDpAsPixelX(fromXdelta), ResourceUtil.getDpAsPixelX(toXdelta),
				ResourceUtil.getDpAsPixelX(fromYdelta), ResourceUtil.getDpAsPixelX(toYdelta));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startOffset);

		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim,
				startOffset, false);
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);

		v.startAnimation(transFadeSet);
	}

	/**
	 * An icon image colours its enclosing slot layout, so the whole slot highlights; any other
	 * view, such as a tab, colours itself.
	 */
	private void fillMenuTouchBgColor(View view, int color) {
		if (view == iconsImgVwArray[0])
			layoutIcon1.setBackgroundColor(color);
		else if (view == iconsImgVwArray[1])
			layoutIcon2.setBackgroundColor(color);
		else if (view == iconsImgVwArray[2])
			layoutIcon3.setBackgroundColor(color);
		else if (view == iconsImgVwArray[3])
			layoutIcon4.setBackgroundColor(color);
		else
			view.setBackgroundColor(color);
	}

	/**
	 * Scales up from 0 over duration around the pixel pivot pivotX, pivotY, then rotates about the
	 * centre for duration2, starting at twice duration. The background image uses 2500, so its
	 * spin runs from 5000 to 5500 ms.
	 */
	private void scaleRotateView(View v, int fromDegrees, int toDegrees,
			int duration, int startOffset, int duration2, int pivotX, int pivotY) {
		RotateAnimation rotate;
		rotate = new RotateAnimation(fromDegrees, toDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(duration2);
		rotate.setStartOffset(duration * 2);
		scaleAnim = new ScaleAnimation(0, 1, 0, 1, pivotX, pivotY);
		scaleAnim.setDuration(duration);
		scaleRotateSet = ViewHelper.offsetAndCreateSet(scaleAnim,
				startOffset, false);
		scaleRotateSet.addAnimation(rotate);
		scaleRotateSet.addAnimation(scaleAnim);
		v.startAnimation(scaleRotateSet);
	}

	/**
	 * Grows the view from 0 to 1.2 over 500 ms after startOffset and holds it there, then adds a
	 * 250 ms shrink to 0.85 whose set is built with startOffset + 500; both scales pivot at 100 by
	 * 20 dp.
	 */
	private void animatePopOutEffect(View v, int startOffset) {
		ScaleAnimation scaleInfinite1 = new ScaleAnimation(0, 1.2f, 0, 1.2f,
				ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(20));
		scaleInfinite1.setDuration(500);
		scaleInfinite1.setStartOffset(startOffset);
		scaleInfinite1.setFillAfter(true);

		ScaleAnimation scaleInfinite2 = new ScaleAnimation(1, 0.85f, 1, 0.85f,
				ResourceUtil.getDpAsPixelX(100), ResourceUtil.getDpAsPixelX(20));
		scaleInfinite2.setDuration(250);

		positiveEffectSet = ViewHelper.alphaOffsetAnimationSet(scaleInfinite2,
				startOffset + 500, true, false);
		positiveEffectSet.addAnimation(scaleInfinite1);
		positiveEffectSet.addAnimation(scaleInfinite2);

		v.startAnimation(positiveEffectSet);
	}
}
