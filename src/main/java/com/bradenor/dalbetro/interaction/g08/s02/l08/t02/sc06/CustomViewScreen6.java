/*
 * Runs a sorting activity in which fourteen organelle rows are moved between a central common list
 * and side plant and animal lists, then checked against a fixed expected grouping. The constructor
 * inflates the layout, binds views in declareParams and plays two instruction clips; tapping the
 * instruction panel drops the rows in. Arrow touches go to clickRightLeft, which slides a name
 * label sideways and then down, and onAnimationEnd moves the row into its new list. Submit,
 * show-image and show-answer taps run slides and flips. The shared transAnim field and the flags
 * flipView, vertTrans, isFlipOut, submitResp and correctResp decide which branch onAnimationEnd
 * takes.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc06;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen6 extends DisposableRelativeLayout implements
		Animation.AnimationListener {

	/**
	 * flipView becomes true at submit and moves onAnimationEnd from the row-move branch to the
	 * result branch. vertTrans marks whether the label's sideways leg is done, and isFlipOut marks
	 * whether the side panels have already slid out.
	 */
	public boolean swipeLeft, correctResp, submitResp, isShowImgLayout,
			vertTrans, isFlipOut, flipView, isAns, evaluateAns,isCenterEmpty;
	/**
	 * pCellCtr and aCellCtr count rows moved into the plant and animal lists; each count shortens
	 * the next drop by one row height. transWidth and dropHeight are the label's target x and drop
	 * distance in pixels.
	 */
	public int dropHeight, transWidth, transHeight, pCellCtr, aCellCtr;
	public ImageView orgListImgVw, orgFlipImgVw, imgVwSubmit1, imgVwSubmit2,
			imgVwShowImg1, imgVwShowImg2, imgVwShowAns1, imgVwShowAns2,
			impVwDispCell, imgVwShadow1, imgVwShadow2, imgVwArrow1,
			imgVwArrow2, correctPlantCell, correctAnimalCell,
			correctCommonCell, vesiclesStatusImg, nucleusStatusImg,
			cellWallStatusImg, cellMembStatusImg, smallVacStatusImg,
			largeVacStatusImg, riboStatusImg, cytoplasmStatusImg,
			chloroStatusImg, cytoskeletonStatusImg, mitoStatusImg,
			golgiAppStatusImg, endoRetiStatusImg, lysoStatusImg;

	public ScrollView commonOrgScrollVw, plantCellScrollVw, animalCellScrollVw;
	public RelativeLayout submitLayout, showImgLayout, showAnsLayout,
			instructionLayout, orgListLayout, imageRespLayout, orgsFlipLayout,
			flipImgLayout, flipOrgsLayout, plantCellOrgs, animalCellOrgs,
			commonOrgs;
	public TextView swipeTextView, txtVwShowAns, orgTxtVw;
	public LinearLayout plantCellOrgsList, animalCellOrgsList,
			commonOrgsList, nucleusLayout, cellWallLayout, cellMembLayout,
			smallVacLayout, largeVacLayout, riboLayout, cytoplasmLayout,
			vesiclesLayout, chloroLayout, cytoskeletonLayout, mitoLayout,
			golgiAppLayout, endoRetiLayout, lysoLayout;

	public final int SLIDE_VIEW_HEIGHT = 75;

	public final int SLIDE_VIEW_WIDTH = 300;
	public Animation transAnim, submitFadeAnim, transIconAnim, fadeAnim;
	public View swipeVw;
	public AnimationSet transFadeSet;
	public GradientDrawable roundRect;
	public FlipAnimation flipAnimation;
	/**
	 * Filled by getLocationOnScreen in clickRightLeft: screen x at index 0, y at index 1, in
	 * pixels.
	 */
	public int[] location = new int[2];
	public Context context;
	public final RelativeLayout rootContainer;
	/**
	 * Holds one right and one left arrow per organelle row, 28 ids in all; declareParams gives
	 * each a MyFlingTouchListener, and their tags pick the direction.
	 */
	public int[] rightLeftArrow = { R.id.rightArrowNucleus,
			R.id.leftArrowNucleus, R.id.rightArrowCellW, R.id.leftArrowCellW,
			R.id.rightArrowCellM, R.id.leftArrowCellM, R.id.rightArrowSmallvac,
			R.id.leftArrowSmallvac, R.id.rightArrowVacuole,
			R.id.leftArrowVacuole, R.id.rightArrowRibo, R.id.leftArrowRibo,
			R.id.rightArrowCytoplasm, R.id.leftArrowCytoplasm,
			R.id.rightArrowVesicles, R.id.leftArrowVesicles,
			R.id.rightArrowChloro, R.id.leftArrowChloro, R.id.rightArrowCyto,
			R.id.leftArrowCyto, R.id.rightArrowMito, R.id.leftArrowMito,
			R.id.rightArrowGolgi, R.id.leftArrowGolgi, R.id.rightArrowEndo,
			R.id.leftArrowEndo, R.id.rightArrowLyso, R.id.leftArrowLyso, };

	// Filled with the inflated views in declareParams()
	public LinearLayout[] orgsLayoutArray = { nucleusLayout, cellWallLayout,
			cellMembLayout, smallVacLayout, largeVacLayout, riboLayout,
			cytoplasmLayout, vesiclesLayout, chloroLayout, cytoskeletonLayout,
			mitoLayout, golgiAppLayout, endoRetiLayout, lysoLayout, };

	/**
	 * Like orgsLayoutArray, this holds nulls until declareParams fills each slot; index i here, in
	 * orgsLayoutArray and in organellesName always refers to the same organelle.
	 */
	public ImageView[] statusImgVwArray = { nucleusStatusImg,
			cellWallStatusImg, cellMembStatusImg, smallVacStatusImg,
			largeVacStatusImg, riboStatusImg, cytoplasmStatusImg,
			vesiclesStatusImg, chloroStatusImg, cytoskeletonStatusImg,
			mitoStatusImg, golgiAppStatusImg, endoRetiStatusImg,
			lysoStatusImg, };

	/**
	 * Read through getOrganellePos, so the order must match orgsLayoutArray; the chosen name is
	 * shown on the moving label.
	 */
	public String[] organellesName = { "Nucleus", "Cell wall",
			"Cell membrane", "Small vacuole", "Large vacuole", "Ribosomes",
			"Cytoplasm", "Vesicles", "Chloroplast", "Cytoskeleton",
			"Mitochondria", "Golgi apparatus", "Endoplasmic reticulum",
			"Lysosomes" };

	public CustomViewScreen6(Context context) {
		super(context);
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l08_t02_sc06, null);
		this.addView(rootContainer);
		// Must run before playAudio and before instructionLayout is touched below, because it
		// assigns instructionLayout and the two clip names that playAudio reads.
		declareParams();

		pCellCtr = 0;
		aCellCtr = 0;
		dropHeight = -1;
		transWidth = 0;
		transHeight = 0;

		vertTrans = false;
		correctResp = false;
		submitResp = false;
		isShowImgLayout = false;
		isFlipOut = false;
		evaluateAns = false;
		isCenterEmpty = false;

		// Stays disabled until the second instruction clip ends, so the rows cannot be dropped in
		// while audio plays.
		instructionLayout.setEnabled(false);

		ResourceUtil.forceGcAndNotify();
		playAudio();
	}

	private void clearScreen() {

	}

	public String mPlayer1, mPlayer2;

	/**
	 * Plays mPlayer1, and when it completes releases the player and plays mPlayer2; only the end
	 * of the second clip enables instructionLayout.
	 */
	private void playAudio() {
		MediaPlayer.OnCompletionListener audioFinish2 = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				instructionLayout.setEnabled(true);

			}
		};
		MediaPlayer.OnCompletionListener audioFinish1 = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayer2, audioFinish2);
			}
		};
		ResourceUtil.playAudio(mPlayer1, audioFinish1);
	}

	private void declareParams() {

		plantCellOrgsList = (LinearLayout) findViewById(R.id.plantCellOrgsList);
		animalCellOrgsList = (LinearLayout) findViewById(R.id.animalCellOrgsList);
		commonOrgsList = (LinearLayout) findViewById(R.id.commomOrgsListLayout);
		plantCellOrgs = (RelativeLayout) findViewById(R.id.plantCellOrgs);
		animalCellOrgs = (RelativeLayout) findViewById(R.id.animalCellOrgs);
		commonOrgs = (RelativeLayout) findViewById(R.id.commonOrgs);
		orgListLayout = (RelativeLayout) findViewById(R.id.orgListLayout);
		orgsFlipLayout = (RelativeLayout) findViewById(R.id.orgFlipLayout);
		flipOrgsLayout = (RelativeLayout) findViewById(R.id.flipOrgsLayout);
		flipImgLayout = (RelativeLayout) findViewById(R.id.flipImgLayout);
		orgListImgVw = (ImageView) findViewById(R.id.orgListImageView);
		orgFlipImgVw = (ImageView) findViewById(R.id.orgFlipImageView);

		impVwDispCell = (ImageView) findViewById(R.id.imageView4);
		imgVwShadow1 = (ImageView) findViewById(R.id.ImageView10);
		imgVwShadow2 = (ImageView) findViewById(R.id.ImageView07);
		imgVwArrow1 = (ImageView) findViewById(R.id.imageView2);
		imgVwArrow2 = (ImageView) findViewById(R.id.imageView7);
		impVwDispCell.setImageBitmap(ResourceUtil
				.getPngBitmap("t2_06_01"));
		imgVwShadow1.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_05"));
		imgVwShadow2.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_05"));

		imgVwArrow1.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_02"));
		commonOrgScrollVw = (ScrollView) ViewHelper.setImageAndFindView(
				"t2_06_02", imgVwArrow2, this, R.id.commonCellScrollView);

		plantCellScrollVw = (ScrollView) findViewById(R.id.plantCellScrollView);
		animalCellScrollVw = (ScrollView) findViewById(R.id.animalCellScrollView);

		// Each slot is filled at the same time as its named field, so the arrays and the fields
		// point at the same views.
		orgsLayoutArray[0] = nucleusLayout = (LinearLayout) findViewById(R.id.nucleusLayout);
		orgsLayoutArray[1] = cellWallLayout = (LinearLayout) findViewById(R.id.cellWallLayout);
		orgsLayoutArray[2] = cellMembLayout = (LinearLayout) findViewById(R.id.cellMembLayout);
		orgsLayoutArray[3] = smallVacLayout = (LinearLayout) findViewById(R.id.smallVacLayout);
		orgsLayoutArray[4] = largeVacLayout = (LinearLayout) findViewById(R.id.largeVacLayout);
		orgsLayoutArray[5] = riboLayout = (LinearLayout) findViewById(R.id.riboLayout);
		orgsLayoutArray[6] = cytoplasmLayout = (LinearLayout) findViewById(R.id.cytoplasmLayout);
		orgsLayoutArray[7] = vesiclesLayout = (LinearLayout) findViewById(R.id.vesiclesLayout);
		orgsLayoutArray[8] = chloroLayout = (LinearLayout) findViewById(R.id.chloroplastLayout);
		orgsLayoutArray[9] = cytoskeletonLayout = (LinearLayout) findViewById(R.id.cytoskeletonLayout);
		orgsLayoutArray[10] = mitoLayout = (LinearLayout) findViewById(R.id.mitoLayout);
		orgsLayoutArray[11] = golgiAppLayout = (LinearLayout) findViewById(R.id.golgiAppLayout);
		orgsLayoutArray[12] = endoRetiLayout = (LinearLayout) findViewById(R.id.endoRetiLayout);
		orgsLayoutArray[13] = lysoLayout = (LinearLayout) findViewById(R.id.lysoLayout);

		statusImgVwArray[0] = nucleusStatusImg = (ImageView) findViewById(R.id.imgVwNucleusStatus);
		statusImgVwArray[1] = cellWallStatusImg = (ImageView) findViewById(R.id.imgVwCellWallStatus);
		statusImgVwArray[2] = cellMembStatusImg = (ImageView) findViewById(R.id.imgVwCellMembStatus);
		statusImgVwArray[3] = smallVacStatusImg = (ImageView) findViewById(R.id.imgVwSmallVacStatus);
		statusImgVwArray[4] = largeVacStatusImg = (ImageView) findViewById(R.id.imgVwLargeVacStatus);
		statusImgVwArray[5] = riboStatusImg = (ImageView) findViewById(R.id.imgVwRiboStatus);
		statusImgVwArray[6] = cytoplasmStatusImg = (ImageView) findViewById(R.id.imgVwCytoplasmStatus);
		statusImgVwArray[7] = vesiclesStatusImg = (ImageView) findViewById(R.id.imgVwVesiclesStatus);
		statusImgVwArray[8] = chloroStatusImg = (ImageView) findViewById(R.id.imgVwChloroplastStatus);
		statusImgVwArray[9] = cytoskeletonStatusImg = (ImageView) findViewById(R.id.imgVwCytoskeletonStatus);
		statusImgVwArray[10] = mitoStatusImg = (ImageView) findViewById(R.id.imgVwMitoStatus);
		statusImgVwArray[11] = golgiAppStatusImg = (ImageView) findViewById(R.id.imgVwGolgiAppStatus);
		statusImgVwArray[12] = endoRetiStatusImg = (ImageView) findViewById(R.id.imgVwEndoRetiStatus);
		statusImgVwArray[13] = lysoStatusImg = (ImageView) findViewById(R.id.imgVwLysoStatus);

		submitLayout = (RelativeLayout) findViewById(R.id.submitRespLayout);
		showImgLayout = (RelativeLayout) findViewById(R.id.showImgLayout);
		showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
		instructionLayout = (RelativeLayout) findViewById(R.id.instLayout);

		imageRespLayout = (RelativeLayout) findViewById(R.id.imageRespLayout);
		imgVwSubmit1 = (ImageView) findViewById(R.id.imageViewSubmit1);
		imgVwSubmit2 = (ImageView) findViewById(R.id.imageViewSubmit2);
		imgVwShowImg1 = (ImageView) findViewById(R.id.imageViewShowImg1);
		imgVwShowImg2 = (ImageView) findViewById(R.id.imageViewShowImg2);
		imgVwShowAns1 = (ImageView) findViewById(R.id.imageViewShowAns1);
		imgVwShowAns2 = (ImageView) findViewById(R.id.imageViewShowAns2);

		swipeTextView = (TextView) findViewById(R.id.swipeTextView);
		orgTxtVw = (TextView) findViewById(R.id.textViewCommonOrg);

		txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);

		correctPlantCell = (ImageView) findViewById(R.id.correctPlantCell);
		correctAnimalCell = (ImageView) findViewById(R.id.correctAnimalCell);
		correctCommonCell = (ImageView) findViewById(R.id.correctCommonCell);

		// The touch listeners return false, so the same views still get their click listeners
		// after the press effect.
		instructionLayout.setOnClickListener(new MyClickListener());
		submitLayout.setOnTouchListener(new MyTouchListener());
		showImgLayout.setOnTouchListener(new MyTouchListener());
		showAnsLayout.setOnTouchListener(new MyTouchListener());
		submitLayout.setOnClickListener(new MyClickListener());
		showImgLayout.setOnClickListener(new MyClickListener());
		showAnsLayout.setOnClickListener(new MyClickListener());

		// Kept disabled and half transparent until submitFadeAnim ends in onAnimationEnd, after
		// the stack-fall animation.
		submitLayout.setEnabled(false);
		submitLayout.setAlpha((float) 0.5);

		fillRoundRectBgColor(imgVwSubmit1, "#99CC00");
		fillRoundRectBgColor(imgVwSubmit2, "#669900");
		fillRoundRectBgColor(imgVwShowImg1, "#99CC00");
		fillRoundRectBgColor(imgVwShowImg2, "#669900");
		fillRoundRectBgColor(imgVwShowAns1, "#99CC00");
		fillRoundRectBgColor(imgVwShowAns2, "#669900");

		mPlayer1 = "cbse_g08_s02_l08_t02_f6a";
		mPlayer2 = "cbse_g08_s02_l08_t02_f6b";

		// The arrows get only a touch listener, so a move starts on the finger going down, not on
		// a click.
		for (int i = 0; i < rightLeftArrow.length; i++)
			findViewById(rightLeftArrow[i]).setOnTouchListener(
					new MyFlingTouchListener());
	}

	class MyTouchListener implements View.OnTouchListener {

		/**
		 * Lowers a button's top image by 4 on press and puts it back at 0 on release; for any
		 * other view, the parent row is tinted on press and reset on release.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:

				if (v == submitLayout || v == showImgLayout
						|| v == showAnsLayout)
					animateButtonTouchEffect(v, 0);
				else
					swipeVw.setBackgroundColor(Color.parseColor("#F0F0E1"));

				break;
			case MotionEvent.ACTION_DOWN:
				if (v == submitLayout || v == showImgLayout
						|| v == showAnsLayout)
					animateButtonTouchEffect(v, 4);
				else {
					swipeVw = (View) v.getParent();
					swipeVw.setBackgroundColor(Color.parseColor("#007FFF"));
				}
				break;
			}
			return false;
		}

	}

	/**
	 * Returns true for every touch event but acts only on ACTION_DOWN, so the rest of the same
	 * gesture cannot start another move.
	 */
	class MyFlingTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent arg1) {

			if (arg1.getActionMasked() != MotionEvent.ACTION_DOWN)
				return true;

			// The arrow's parent is the organelle row; it is stored in swipeVw, which
			// clickRightLeft, animateOrgList and onAnimationEnd all read.
			swipeVw = (View) v.getParent();
			if (swipeVw != null) {
				swipeVw.setBackgroundColor(Color.parseColor("#F0F0E1"));
				// The arrow's tag holds the direction: 1 = plant side, 2 = animal side
				int pos = Integer.valueOf((String) v.getTag());
				clickRightLeft(pos);
			}
			return true;
		}
	}

	class MyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			ResourceUtil.playSfxSound();
			if (v == instructionLayout) {
				instructionLayout.setVisibility(View.INVISIBLE);
				orgTxtVw.setText("Common to plant and animal cells");
				animateStackFall();
			} else if (v == submitLayout) {
				animateSubmitClick();
			} else if (v == showImgLayout) {
				animateImgClick();
			} else if (v == showAnsLayout) {
				animateAnsClick();
			}
		}
	}

	/**
	 * Rows fall from about 1064 dp above in reverse order: j runs 13 down to 0, so the last row
	 * starts at once and the first row starts at 1300 ms, finishing at 2500 ms. The submit fade
	 * then starts at 2800 ms and lasts 200 ms, and its end enables submitLayout.
	 */
	private void animateStackFall() {

		int transIconHeight = ResourceUtil.getDpAsPixelX(1064);

		for (int i = 0, j = (orgsLayoutArray.length - 1); i < orgsLayoutArray.length; i++, j--) {
			transIconAnim = new TranslateAnimation(0, 0, -transIconHeight, 0);
			transIconAnim.setDuration(1200);
			transIconAnim.setStartOffset(j * 100);
			orgsLayoutArray[i].startAnimation(transIconAnim);
		}

		submitFadeAnim = new AlphaAnimation(0.5f, 1f);
		submitFadeAnim.setDuration(200);
		submitFadeAnim.setStartOffset(2800);
		submitFadeAnim.setAnimationListener(this);
		submitLayout.startAnimation(submitFadeAnim);
	}

	/**
	 * Used only when a row leaves a side list for the common list. For example, with 5 rows in the
	 * common list the drop is px(375) minus the row's screen y, which lands the label below the
	 * current last common row.
	 */
	private void initDropWidthHeight(boolean swipeLeft, int transWidth) {
		this.swipeLeft = swipeLeft;
		this.transWidth = transWidth;
		dropHeight = ResourceUtil.getDpAsPixelX(commonOrgsList.getChildCount()
				* SLIDE_VIEW_HEIGHT)
				- location[1];

	}

	/**
	 * With endStatus true, every status icon is shown. With false, icons are shown only for rows
	 * outside both side lists, and every row's icon is set to "t2_06_04" if the row sits in its
	 * expected list and "t2_06_03" otherwise. Small vacuole and lysosomes are expected in the
	 * animal list, cell wall, large vacuole and chloroplast in the plant list, and the rest in the
	 * common list.
	 */
	private void evaluateResponse(boolean endStatus) {
		for (int i = 0; i < orgsLayoutArray.length; i++) {

			if (endStatus) {

				statusImgVwArray[i].setVisibility(View.VISIBLE);

			} else {

				if (orgsLayoutArray[i].getParent() != animalCellOrgsList
						&& orgsLayoutArray[i].getParent() != plantCellOrgsList) {
					statusImgVwArray[i].setVisibility(View.VISIBLE);

				}

				if (orgsLayoutArray[i] == smallVacLayout
						|| orgsLayoutArray[i] == lysoLayout) {
					if (orgsLayoutArray[i].getParent() != animalCellOrgsList)
						statusImgVwArray[i].setImageBitmap(ResourceUtil
								.getPngBitmap("t2_06_03"));
					else
						statusImgVwArray[i].setImageBitmap(ResourceUtil
								.getPngBitmap("t2_06_04"));
				} else if (orgsLayoutArray[i] == cellWallLayout
						|| orgsLayoutArray[i] == largeVacLayout
						|| orgsLayoutArray[i] == chloroLayout) {
					if (orgsLayoutArray[i].getParent() != plantCellOrgsList)
						statusImgVwArray[i].setImageBitmap(ResourceUtil
								.getPngBitmap("t2_06_03"));

					else
						statusImgVwArray[i].setImageBitmap(ResourceUtil
								.getPngBitmap("t2_06_04"));

				} else {
					if (orgsLayoutArray[i].getParent() != commonOrgsList)
						statusImgVwArray[i].setImageBitmap(ResourceUtil
								.getPngBitmap("t2_06_03"));

					else
						statusImgVwArray[i].setImageBitmap(ResourceUtil
								.getPngBitmap("t2_06_04"));
				}
			}
		}
	}

	/**
	 * Freezes all input, snapshots the common list so a still image can stand in for it, scores
	 * the rows, and slides both side panels out. The slide-out end then runs the submitResp branch
	 * of onAnimationEnd.
	 */
	private void animateSubmitClick() {
		flipView = true;
		submitResp = true;
		correctResp = false;

		submitLayout.setVisibility(View.INVISIBLE);
		submitLayout.setEnabled(false);

		commonOrgsList.setEnabled(false);
		plantCellOrgsList.setEnabled(false);
		animalCellOrgsList.setEnabled(false);

		for (int i = 0; i < rightLeftArrow.length; i++) {
			findViewById(rightLeftArrow[i]).setVisibility(View.INVISIBLE);
			findViewById(rightLeftArrow[i]).setEnabled(false);
		}

		// The snapshot is taken only when the list has rows; isCenterEmpty records that it was
		// taken and is checked later in the correctResp branch.
		if (commonOrgsList.getChildCount() > 0){
			isCenterEmpty = true;
			createSnapShot(orgListLayout, orgListImgVw);
		}
		evaluateResponse(false);
		orgListLayout.setVisibility(View.INVISIBLE);

		transFadeView(submitLayout, 0, 0, 0, 70, 0, 500, 1, 0);

		// transView takes raw pixels, so the dp offsets are converted here. Only the animal
		// panel's slide gets the listener, so onAnimationEnd runs once for the pair. Because it is
		// created last, it is also what transAnim points to.
		transView(plantCellOrgs, 0,
				ResourceUtil.getDpAsPixelX(SLIDE_VIEW_WIDTH + 20), 0, 0, 500, 0,
				false);
		transView(animalCellOrgs, 0,
				ResourceUtil.getDpAsPixelX(-(SLIDE_VIEW_WIDTH + 20)), 0, 0, 500, 0,
				true);

	}

	/**
	 * Clears all three lists and re-adds every row, in array order, to its expected list, showing
	 * the "t2_06_04" icon on each.
	 */
	private void correctResponse() {

		animalCellOrgsList.removeAllViews();
		plantCellOrgsList.removeAllViews();
		commonOrgsList.removeAllViews();

		for (int i = 0; i < orgsLayoutArray.length; i++) {
			statusImgVwArray[i].setVisibility(View.VISIBLE);
			statusImgVwArray[i].setImageBitmap(ResourceUtil
					.getPngBitmap("t2_06_04"));

			if (orgsLayoutArray[i] == smallVacLayout
					|| orgsLayoutArray[i] == lysoLayout) {
				animalCellOrgsList.addView(orgsLayoutArray[i]);
			} else if (orgsLayoutArray[i] == cellWallLayout
					|| orgsLayoutArray[i] == largeVacLayout
					|| orgsLayoutArray[i] == chloroLayout) {
				plantCellOrgsList.addView(orgsLayoutArray[i]);
			} else {
				commonOrgsList.addView(orgsLayoutArray[i]);
			}
		}

	}

	/**
	 * Toggles the button label and flips from the lists to the image panel. Both buttons stay
	 * disabled until the flip ends; since isAns is false, that end re-enables only showAnsLayout.
	 */
	private void animateImgClick() {

		txtVwShowAns
				.setText((txtVwShowAns.getText().equals("SHOW CORRECT ANSWER") ? "MY ANSWER"
						: "SHOW CORRECT ANSWER"));
		isShowImgLayout = true;
		isAns = false;

		showAnsLayout.setEnabled(false);
		showImgLayout.setEnabled(false);

		animateVerticalFlip();
		fillRoundRectBgColor(imgVwShowImg1, "#007FFF");
		fillRoundRectBgColor(imgVwShowImg2, "#007FFF");
	}

	/**
	 * The first call, made while the lists are showing, snapshots the current lists into the
	 * correct* image views, sets evaluateAns, and slides the panels out. Flags set here send that
	 * slide's end to correctResponse. Later calls only toggle the label and flip, either back from
	 * the image panel or between the my-answer and correct-answer views.
	 */
	private void animateAnsClick() {

		submitResp = false;
		correctResp = true;
		isFlipOut = false;
		isAns = true;

		showAnsLayout.setEnabled(false);
		showImgLayout.setEnabled(false);

		if (evaluateAns) {

			txtVwShowAns
					.setText((txtVwShowAns.getText()
							.equals("SHOW CORRECT ANSWER") ? "MY ANSWER"
							: "SHOW CORRECT ANSWER"));

			if (isShowImgLayout)
				animateVerticalFlip();
			else
				animateAnsFlip();

		} else {

			if (isShowImgLayout) {
				animateVerticalFlip();
				txtVwShowAns
						.setText((txtVwShowAns.getText().equals(
								"SHOW CORRECT ANSWER") ? "MY ANSWER"
								: "SHOW CORRECT ANSWER"));
			} else {
				evaluateAns = true;
				txtVwShowAns.setText("MY ANSWER");

				if (commonOrgsList.getChildCount() > 0)
					createSnapShot(commonOrgScrollVw.getChildAt(0),
							correctCommonCell);
				if (plantCellOrgsList.getChildCount() > 0)
					createSnapShot(plantCellScrollVw.getChildAt(0),
							correctPlantCell);
				if (animalCellOrgsList.getChildCount() > 0)
					createSnapShot(animalCellScrollVw.getChildAt(0),
							correctAnimalCell);
				if (commonOrgsList.getChildCount() > 0)
					createSnapShot(orgListLayout, orgListImgVw);

				orgListLayout.setVisibility(View.INVISIBLE);
				orgListImgVw.setVisibility(View.VISIBLE);
				transView(plantCellOrgs, 0, ResourceUtil.getDpAsPixelX(320), 0,
						0, 500, 0, false);
				transView(animalCellOrgs, 0, ResourceUtil.getDpAsPixelX(-320), 0,
						0, 500, 0, true);
			}
		}
		isShowImgLayout = false;

		fillRoundRectBgColor(imgVwShowImg1, "#99CC00");
		fillRoundRectBgColor(imgVwShowImg2, "#669900");

	}

	/**
	 * Reverses when the original view is already hidden, so each call flips toward whichever side
	 * is currently invisible.
	 */
	private void animateAnsFlip() {
		View container = findViewById(R.id.flipOrgsLayout);
		View originalView = findViewById(R.id.orgsMyAnsLayout);
		View destView = findViewById(R.id.orgsCorrectAnsLayout);

		flipAnimation = new FlipAnimation(originalView, destView);

		if (originalView.getVisibility() == View.INVISIBLE) {
			flipAnimation.reverse();
		}

		flipAnimation.setDuration(800);
		flipAnimation.setAnimationListener(this);
		container.startAnimation(flipAnimation);
	}

	/**
	 * Captures the view's current drawing into destImgVw, so the live view can be hidden or
	 * rearranged while its image stays on screen.
	 */
	private void createSnapShot(View targetView, ImageView destImgVw) {
		targetView.setDrawingCacheEnabled(true);
		Bitmap mDumyBMap = Bitmap
				.createBitmap(targetView.getDrawingCache());
		targetView.setDrawingCacheEnabled(false);
		destImgVw.setImageBitmap(mDumyBMap);
	}

	/**
	 * Flips orgsFlipLayout from originalView to destView, or back the other way when originalView
	 * is already hidden. The listener makes its end re-enable the answer buttons.
	 */
	public void animateHorizontalFlip(View originalView, View destView) {
		View container = orgsFlipLayout;
		flipAnimation = new FlipAnimation(originalView, destView);

		if (originalView.getVisibility() == View.INVISIBLE) {
			flipAnimation.reverse();
		}
		flipAnimation.setDuration(500);
		flipAnimation.setAnimationListener(this);
		container.startAnimation(flipAnimation);
	}

	/**
	 * Flips flipVerticalContainer between the organelle lists and the image panel, running in
	 * reverse when the lists are the hidden side.
	 */
	public void animateVerticalFlip() {

		View container = findViewById(R.id.flipVerticalContainer);
		View originalView = findViewById(R.id.flipOrgsLayout);
		View destView = findViewById(R.id.flipImgLayout);

		flipAnimation = new FlipAnimation(originalView, destView);

		if (originalView.getVisibility() == View.INVISIBLE) {
			flipAnimation.reverse();
		}

		flipAnimation.setDuration(800);
		flipAnimation.setAnimationListener(this);
		container.startAnimation(flipAnimation);

	}

	private void animateButtonTouchEffect(View v, int val) {

		// Any view other than submitLayout and showImgLayout falls through to the show-answer
		// image.
		ImageView img = (v == submitLayout ? imgVwSubmit1
				: (v == showImgLayout ? imgVwShowImg1 : imgVwShowAns1));

		img.setY(val);
	}

	/**
	 * mutate() gives this view its own drawable state, so setting the color does not change other
	 * views that use the same cell_round_rect resource; the corner radius is in pixels.
	 */
	private void fillRoundRectBgColor(View view, String hexColor) {
		view.setBackgroundResource(R.drawable.cell_round_rect);

		roundRect = (GradientDrawable) view.getBackground().mutate();
		roundRect.setColor(Color.parseColor(hexColor));
		roundRect.setCornerRadius(4);
	}

	/**
	 * Returns the row's index in orgsLayoutArray, or orgsLayoutArray.length when the view is not
	 * one of the rows.
	 */
	private int getOrganellePos(View swipeVW) {
		int pos;
		for (pos = 0; pos < orgsLayoutArray.length; pos++) {
			if (swipeVW == orgsLayoutArray[pos]) {
				break;
			}
		}
		return pos;
	}

	private String getOrganelleName(View swipeVW) {

		int pos = getOrganellePos(swipeVW);
		return organellesName[pos];
	}

	/**
	 * Positions are in dp and converted here; the alpha runs from initFade to finalFade, so 1 and
	 * 0 fade out, and 0 and 1 fade in.
	 */
	private void transFadeView(View view, int startX, int endX, int startY,
			int endY, int delay, int duration, int initFade, int finalFade) {

		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(startX),
				ResourceUtil.getDpAsPixelX(endX), ResourceUtil.getDpAsPixelX(startY),
				ResourceUtil.getDpAsPixelX(endY));

		transAnim.setDuration(duration);
		transAnim.setStartOffset(delay);
		fadeAnim = new AlphaAnimation(initFade, finalFade);
		fadeAnim.setDuration(duration);
		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, delay,
				false);

		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);

		view.startAnimation(transFadeSet);

	}

	/**
	 * Unlike transFadeView and slideView, this takes raw pixel coordinates. fillAfter keeps the
	 * view at the end position, and the listener is attached only when editResp is true.
	 */
	private void transView(View view, int startX, int endX, int startY,
			int endY, int duration, int delay, boolean editResp) {
		transAnim = new TranslateAnimation(startX, endX, startY, endY);
		transAnim.setDuration(duration);
		transAnim.setStartOffset(delay);

		if (editResp) {
			transAnim.setAnimationListener(this);
		}
		transAnim.setFillAfter(true);
		view.startAnimation(transAnim);

	}

	/**
	 * fillAfter leaves each row drawn at its shifted place until onAnimationEnd clears the row
	 * animations after the list is rebuilt.
	 */
	private void slideView(View view, int startX, int endX, int startY,
			int endY, int duration) {

		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(startX),
				ResourceUtil.getDpAsPixelX(endX), ResourceUtil.getDpAsPixelX(startY),
				ResourceUtil.getDpAsPixelX(endY));
		transAnim.setDuration(duration);
		transAnim.setFillAfter(true);

		view.startAnimation(transAnim);
	}

	/**
	 * Closes the gap left by the swiped row. If the list is at its top and holds more than 7 rows,
	 * rows below it slide up 75 dp; otherwise the rows above it slide down. For example, with 9
	 * rows, no scroll and the row at index 2, rows 3 to 8 move up. The upward loop ends where
	 * getChildAt returns null past the last row.
	 */
	private void animateOrgList(ScrollView orgScrollVw, LinearLayout orgList) {
		int val = orgList.indexOfChild(swipeVw);

		if (orgScrollVw.getScrollY() == 0 && orgList.getChildCount() > 7) {

			for (int i = val + 1; orgList.getChildAt(i) != null; i++) {

				View view = orgList.getChildAt(i);
				slideView(view, 0, 0, 0, -SLIDE_VIEW_HEIGHT, 470);

			}
		} else {
			for (int i = 0; i < val; i++) {

				View view = orgList.getChildAt(i);
				slideView(view, 0, 0, 0, SLIDE_VIEW_HEIGHT, 470);

			}
		}

	}

	private void animateCommonList() {

		int val = commonOrgsList.indexOfChild(swipeVw);
		// The maximum scroll is the content height minus the viewport height. Rows below slide up
		// unless the list is scrolled all the way to the bottom, in which case the rows above
		// slide down.
		if (commonOrgScrollVw.getScrollY() < commonOrgScrollVw.getChildAt(0)
				.getHeight() - commonOrgScrollVw.getHeight()
				|| commonOrgScrollVw.getScrollY() == 0) {
			for (int i = val + 1; commonOrgsList.getChildAt(i) != null; i++) {
				View view = commonOrgsList.getChildAt(i);
				slideView(view, 0, 0, 0, -SLIDE_VIEW_HEIGHT, 470);
			}
		} else {
			for (int i = 0; i < val; i++) {
				View view = commonOrgsList.getChildAt(i);
				slideView(view, 0, 0, 0, SLIDE_VIEW_HEIGHT, 470);
			}
		}

	}

	/**
	 * i is the arrow's tag: 1 sends a common row to the plant list and 2 to the animal list. A row
	 * already in a side list always returns to the common list, whatever i is.
	 */
	private void clickRightLeft(int i) {
		swipeVw.getLocationOnScreen(location);
		vertTrans = false;
		// -1 means no move has been chosen; if a common row comes with any tag other than 1 or 2,
		// it stays -1 and nothing is animated.
		transWidth = -1;

		// Restores the row's two arrows at children 0 and 3, which were hidden when it entered a
		// side list, and lowers that list's counter.
		if (swipeVw.getParent() == plantCellOrgsList) {

			((LinearLayout) swipeVw).getChildAt(0).setVisibility(View.VISIBLE);
			((LinearLayout) swipeVw).getChildAt(0).setEnabled(true);

			((LinearLayout) swipeVw).getChildAt(3).setVisibility(View.VISIBLE);
			((LinearLayout) swipeVw).getChildAt(3).setEnabled(true);

			animateOrgList(plantCellScrollVw, plantCellOrgsList);
			initDropWidthHeight(false, location[0]
					+ ResourceUtil.getDpAsPixelX(SLIDE_VIEW_WIDTH - 12));
			pCellCtr--;

		} else if (swipeVw.getParent() == animalCellOrgsList) {

			((LinearLayout) swipeVw).getChildAt(0).setVisibility(View.VISIBLE);
			((LinearLayout) swipeVw).getChildAt(0).setEnabled(true);

			((LinearLayout) swipeVw).getChildAt(3).setVisibility(View.VISIBLE);
			((LinearLayout) swipeVw).getChildAt(3).setEnabled(true);

			animateOrgList(animalCellScrollVw, animalCellOrgsList);
			initDropWidthHeight(true, location[0]
					- ResourceUtil.getDpAsPixelX(SLIDE_VIEW_WIDTH + 52));
			aCellCtr--;

		} else {
			animateCommonList();

			if (i == 1) {
				((LinearLayout) swipeVw).getChildAt(0).setVisibility(
						View.INVISIBLE);
				((LinearLayout) swipeVw).getChildAt(0).setEnabled(false);
				swipeLeft = true;
				transWidth = location[0]
						- ResourceUtil.getDpAsPixelX(SLIDE_VIEW_WIDTH + 52);
				// The drop shortens by one row height for each row already counted in the plant
				// list; with pCellCtr at 2 the list term is px(150). The counter goes up only
				// after this value is computed.
				dropHeight = ResourceUtil.getDpAsPixelX(438)
						- location[1]
						- ResourceUtil.getDpAsPixelX(SLIDE_VIEW_HEIGHT)
						- ResourceUtil.getDpAsPixelX(pCellCtr
								* SLIDE_VIEW_HEIGHT) - 1;
				pCellCtr++;

			} else if (i == 2) {
				((LinearLayout) swipeVw).getChildAt(3).setVisibility(
						View.INVISIBLE);
				((LinearLayout) swipeVw).getChildAt(3).setEnabled(false);
				swipeLeft = false;
				transWidth = location[0]
						+ ResourceUtil.getDpAsPixelX(SLIDE_VIEW_WIDTH - 12);
				dropHeight = ResourceUtil.getDpAsPixelX(438)
						- location[1]
						- ResourceUtil.getDpAsPixelX(SLIDE_VIEW_HEIGHT)
						- ResourceUtil.getDpAsPixelX(aCellCtr
								* SLIDE_VIEW_HEIGHT) - 1;
				aCellCtr++;

			}
		}

		// The side-list slides above set transAnim first, so this label slide must be the last one
		// created for its end to match transAnim in onAnimationEnd.
		if (transWidth != -1) {

			for (int j = 0; j < rightLeftArrow.length; j++)
				findViewById(rightLeftArrow[j]).setEnabled(false);

			commonOrgsList.setEnabled(false);
			plantCellOrgsList.setEnabled(false);
			animalCellOrgsList.setEnabled(false);

			swipeTextView.setAlpha((float) 0.7);
			swipeTextView.setBackgroundColor(Color.parseColor("#007FFF"));
			swipeTextView.setText(getOrganelleName(swipeVw));
			swipeVw.setVisibility(View.INVISIBLE);
			// Only the x changes here; onAnimationEnd then starts the vertical drop, because
			// vertTrans is false.
			transView(swipeTextView, location[0], transWidth, location[1]
					- SLIDE_VIEW_HEIGHT, location[1] - SLIDE_VIEW_HEIGHT, 500,
					0, true);

		}

	}

	/**
	 * Rotates a view around its vertical center axis and swaps fromView for toView halfway
	 * through; reverse() swaps the two views and the turning direction.
	 */
	class FlipAnimation extends Animation {
		public Camera camera;

		public View fromView;
		public View toView;

		public float centerX;
		public float centerY;

		public boolean forward = true;

		public FlipAnimation(View fromView, View toView) {
			this.fromView = fromView;
			this.toView = toView;
			ViewHelper.configureAnimation(this, 15000, false);
		}

		public void reverse() {
			forward = false;
			View switchView = toView;
			toView = fromView;
			fromView = switchView;
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// Integer division, so an odd width such as 301 gives a center of 150.
			centerX = width / 2;
			centerY = height / 2;
			camera = new Camera();
		}

		@Override
		public void applyTransformation(float interpolatedTime,
				Transformation t) {
			// Angle around the y-axis of the rotation at the given time.
			final double radians = Math.PI * interpolatedTime;
			// Degrees grow from 0 to 180 over the run. For example, time 0.25 gives 45, and time
			// 0.75 gives 135, which becomes -45 after the midpoint shift below.
			float degrees = (float) (180.0 * (radians / Math.PI));

			// Once we reach the midpoint in the animation, we need to hide the
			// source view and show the destination view. We also need to change
			// the angle by 180 degrees so that the destination does not come in
			// flipped around
			if (interpolatedTime >= 0.5f) {
				degrees -= 180.f;
				fromView.setVisibility(View.INVISIBLE);
				toView.setVisibility(View.VISIBLE);
			}

			// Forward flips therefore turn 0 to -90 and then 90 to 0; reversed flips turn the
			// other way.
			if (forward)
				degrees = -degrees; // determines direction of rotation when
									// flip begins

			final Matrix matrix = t.getMatrix();

			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();

			// The rotation is applied about the view's center, not its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}

	/**
	 * Only animations whose object is still held in transAnim, flipAnimation or submitFadeAnim do
	 * anything here; earlier objects those fields held are ignored.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == transAnim)
		{
			if (!flipView) {
				if (!vertTrans) {

					// Horizontal move done, now drop the label into its list
					vertTrans = true;
					// Second leg of a move: the label drops straight down at the target x by
					// dropHeight pixels.
					transView(swipeTextView, transWidth, transWidth, location[1]
							- SLIDE_VIEW_HEIGHT, location[1] + dropHeight, 400,
							0, true);
				} else {
					// After the drop, input is re-enabled and the row is moved to its new list. A
					// side-list row goes back to the common list; a common row goes to the top,
					// index 0, of the plant list if swipeLeft is set, or the animal list if not.
					for (int i = 0; i < rightLeftArrow.length; i++)
						findViewById(rightLeftArrow[i]).setEnabled(true);
					swipeVw.setVisibility(View.VISIBLE);
					swipeTextView.setAlpha((float) 0);
					commonOrgsList.setEnabled(true);
					plantCellOrgsList.setEnabled(true);
					animalCellOrgsList.setEnabled(true);

					if (swipeVw.getParent() == plantCellOrgsList && !swipeLeft) {
						plantCellOrgsList.removeView(swipeVw);
						commonOrgsList.addView(swipeVw);
					} else if (swipeVw.getParent() == animalCellOrgsList
							&& swipeLeft) {
						animalCellOrgsList.removeView(swipeVw);
						commonOrgsList.addView(swipeVw);
					} else if (swipeVw.getParent() == commonOrgsList) {
						commonOrgsList
								.removeView(orgsLayoutArray[getOrganellePos(swipeVw)]);
						if (swipeLeft)
							plantCellOrgsList.addView(
									orgsLayoutArray[getOrganellePos(swipeVw)],
									0);
						else
							animalCellOrgsList.addView(
									orgsLayoutArray[getOrganellePos(swipeVw)],
									0);

					}
					// Clears the fillAfter offsets from slideView, so rows are drawn at their new
					// laid-out positions.
					for (int i = 0; i < orgsLayoutArray.length; i++) {
						orgsLayoutArray[i].clearAnimation();
					}

				}
			} else {

				// First end, with the panels slid out: it builds the result or the correct
				// grouping, flips the center view, and slides the panels back after 800 ms. That
				// return slide's end arrives with isFlipOut set and swaps the snapshot for the
				// live list.
				if (!isFlipOut) {

					if (submitResp) {

						evaluateResponse(true);
						imageRespLayout.setVisibility(View.VISIBLE);
						transFadeView(imageRespLayout, 0, 0, 70, 0, 0, 500, 0,
								1);
						if (commonOrgsList.getChildCount() > 0)
							createSnapShot(orgListLayout, orgFlipImgVw);

						animateHorizontalFlip(orgListImgVw, orgFlipImgVw);
					}

					if (correctResp) {
						correctResponse();
						if (isCenterEmpty)
							createSnapShot(orgListLayout, orgFlipImgVw);
						animateHorizontalFlip(orgListImgVw, orgListLayout);

					}

					for (int i = 0; i < rightLeftArrow.length; i++)
						findViewById(rightLeftArrow[i]).setEnabled(false);

					transView(plantCellOrgs,
							ResourceUtil.getDpAsPixelX(SLIDE_VIEW_WIDTH + 20),
							0, 0, 0, 500, 800, false);
					transView(animalCellOrgs,
							ResourceUtil.getDpAsPixelX(-(SLIDE_VIEW_WIDTH + 20)),
							0, 0, 0, 500, 800, true);
					isFlipOut = true;
				} else {
					orgFlipImgVw.setVisibility(View.INVISIBLE);
					orgListLayout.setVisibility(View.VISIBLE);
				}
			}
		} else if (animation == flipAnimation) {
			// Both buttons were disabled when the flip started; showImgLayout comes back only
			// after a show-answer flip.
			if (isAns)
				showImgLayout.setEnabled(true);
			showAnsLayout.setEnabled(true);
		} else if (animation == submitFadeAnim) {

			submitLayout.setEnabled(true);
			submitLayout.setAlpha(1);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
