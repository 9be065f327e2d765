/*
 * Builds an interactive screen where organelle icons, shown four per page across three tabs, are
 * long-pressed and dragged onto a cell picture to show the matching organelle image. The
 * constructor inflates the layout and declareParams binds views and listeners. Clicks stay
 * disabled until the intro audio's completion callback turns them on. MyLongClickListener starts a
 * drag and records the icon. MyDragListener on the root layout then checks pageCtr and dropCtr to
 * accept the drop or call flyBack, which animates the icon back, and animateMenuIcons redraws the
 * page so placed items turn gray.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t02.sc02;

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
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen2 extends RelativeLayout {
	/**
	 * dropCtr counts accepted drops and also gates their order; pageCtr is the selected tab, 1 to
	 * 3; descViewCtr is the id (1 to 4) of the icon whose description is shown, or -1 for none.
	 */
	public int dropCtr, pageCtr, descViewCtr;
	/**
	 * Width and height in pixels for each organelle icon, indexed like orgIconsNameArray and
	 * applied through declareIconsParams.
	 */
	public int orgIconsSizes[][] = {{73, 69},{68, 51},{69, 59},{65, 53},{79, 73},{73, 63},{91, 47},{73, 55},{67, 61},{61, 39},{75, 41},{67, 48}};
	public TextView txtVwDesc, txtVwHeader;
	public TextView txtVwIconsPage1, txtVwIconsPage2, txtVwIconsPage3;
	public TextView txtVwIcon1, txtVwIcon2, txtVwIcon3, txtVwIcon4;
	/**
	 * The icon fields are still null when this initializer runs, so the array holds nulls until
	 * declareParams stores the found views in it.
	 */
	public TextView iconsTxtVwArray[] = {txtVwIcon1, txtVwIcon2, txtVwIcon3, txtVwIcon4};
	public ImageView imgVwIcon1, imgVwIcon2, imgVwIcon3, imgVwIcon4;
	public ImageView imgVwNucleus, imgVwCellWall, imgVwCellMemb, imgVwRiboLayer, imgVwEndoReti1, imgVwEndoReti2, imgVwVesiclesLayer;
	public ImageView imgVwChloro1, imgVwChloro2, imgVwChloro3, imgVwMito, imgVwGolgiApp, imgVwCyto, imgVwDummy;
	public ImageView imgVwVacoule;
	public ImageView iconsImgVwArray[] = {imgVwIcon1, imgVwIcon2, imgVwIcon3, imgVwIcon4};
	/**
	 * Index i matches the name, id, size and description arrays; a VISIBLE entry marks that
	 * organelle as placed. Like the other arrays, it holds nulls until declareParams fills it.
	 */
	public ImageView organellesImgVwArray[] = {imgVwNucleus, imgVwCellWall, imgVwCellMemb, imgVwVacoule ,imgVwRiboLayer, 
			imgVwEndoReti1, imgVwVesiclesLayer, imgVwChloro1, imgVwDummy,imgVwMito, imgVwGolgiApp ,imgVwCyto};
	public ImageView iconImg, imgVwSnapShot;
	public ImageView flyBackImageView;
	public Context context;
	public RelativeLayout.LayoutParams iconsParams;
	public RelativeLayout rootLayout, cellViewLayout;
	public LinearLayout iconListLayout, iconsLayout;
	public LinearLayout flyBackLayout;
	public RelativeLayout descLayout;
	public boolean isDescLayoutVisible, isFinished;
	/**
	 * These animation fields are overwritten by every animation helper, so they always refer to
	 * the most recently created animation; ScreenDestroyHandler cancels those.
	 */
	public Animation transAnim, fadeAnim, scaleAnim;
	public AnimationSet transFadeSet, scalefadeSet;
	public Vibrator vibe;
	public String mPlayer1, mPlayerComplete,mPlayerIncorrect,mPlayerCorrect;
	
	public RelativeLayout layoutIcon3;
	public RelativeLayout layoutIcon4;
	public RelativeLayout layoutIcon1;
	public RelativeLayout layoutIcon2;
	
	/**
	 * Index i in this array, orgIconsIdArray and orgIconsDesc describes the same item; page p
	 * shows entries 4*(p-1) to 4*(p-1)+3.
	 */
	public String orgIconsNameArray[] = new String[]{
			"Nucleus",
			"Cell wall",
			"Cell membrane and cytoplasm",
			"Vacuoles",
			"Ribosomes",
			"Endoplasmic reticulum",
			"Vesicles",
			"Chloroplast",
			"Lysosomes",
			"Mitochondria",
			"Golgi apparatus",
			"Cytoskeleton"};
	public String orgIconsIdArray[] = new String[]{
			"t2_01_50",
			"t2_01_46",
			"t2_01_49",
			"t2_01_40",
			"t2_01_48",
			"t2_01_51",
			"t2_01_47",
			"t2_01_45",
			"t2_01_42",
			"t2_01_43",
			"t2_01_41",
			"t2_01_44"};
	public String orgIconsDesc[] = new String[]{
			"Brain and control centre of the cell",
			"Provides shape and rigidity to  the cell",
			"Shapes and protects the cell. Medium for chemical reactions",
			"Food, water storage",
			"Synthesizes and stores proteins",
			"Materials  passageway",
			"Transport substances",
			"Prepares food in plants by photosynthesis",
			"Cell's waste disposal system",
			"Energy provider",
			"Nutrients packager",
			"Provides support to the cell"};
	
	public final RelativeLayout rootContainer;

	public CustomViewScreen2(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent and then added to this layout, so the findViewById calls in
		// declareParams search the inflated tree through this view.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l08_t02_sc02, null);

		this.addView(rootContainer);
		
		pageCtr = 1;
		dropCtr = 0;
		// -1 means no icon description is selected.
		descViewCtr = -1;
		isDescLayoutVisible = false;
		isFinished = false;
		
		// Must run before animateMenuIcons, because it fills the view arrays that animateMenuIcons
		// reads.
		declareParams();
		
		animateMenuIcons(0);
		
		// The icon column slides in from 240 dp to the left while fading from 0 to 1 over 500 ms,
		// starting after 1000 ms; the header follows from 60 dp after 1200 ms.
		transFadeView(iconsLayout, -240, 0, 0, 0, 0.0f, 1.0f, 1000, 500);
		transFadeView(txtVwHeader, 60, 0, 0, 0, 0.0f, 1.0f, 1200, 500);
		
		txtVwHeader.setVisibility(View.VISIBLE);
		ResourceUtil.forceGcAndNotify();
		// Starts the intro narration; its completion callback is what first enables the tabs and
		// icons that declareParams disabled.
		playAudio();
	}
	
	/**
	 * Places the description panel at a top margin of pos dp and fills it with the description for
	 * slot index on the current page. For example, page 2 with index 2 reads orgIconsDesc[6].
	 */
	private void animateDescLayout(int pos, int index){		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(108));
		params.setMargins(0, ResourceUtil.getDpAsPixelX(pos), 0, 0);
		descLayout.setLayoutParams(params);
		descLayout.setBackgroundColor(Color.parseColor("#626060"));
		
		if (pageCtr == 1){
			txtVwDesc.setText(orgIconsDesc[index]);
		}else if (pageCtr == 2){
			txtVwDesc.setText(orgIconsDesc[index + 4]);
		}else if (pageCtr == 3){
			txtVwDesc.setText(orgIconsDesc[index + 8]);
		}
		
		// slideView with toX 0 marks the panel visible and dims the cell view.
		slideView(descLayout, -200, 0, 400);		
	}
	
	/**
	 * Slides the freshly filled icon list in from 240 dp to the left. The snapshot of the previous
	 * page, placed by createSnapShot, fades out and shrinks to 0.8 over 700 ms around the pixel
	 * point (120, 240), so the old page appears to fall away.
	 */
	private void animateMenuAnimation(){
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-240), 0, 0, 0);
		transAnim.setDuration(500);
		transAnim.setStartOffset(200);
		iconListLayout.startAnimation(transAnim);
		
		fadeAnim = new AlphaAnimation(1, 0);
		fadeAnim.setDuration(700);
		
		scaleAnim = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 120f, 240f);
		scaleAnim.setDuration(700);

		scalefadeSet = new AnimationSet(false);
		scalefadeSet.addAnimation(fadeAnim);
		scalefadeSet.addAnimation(scaleAnim);
		// Fill-after keeps the snapshot faded once the animation ends instead of letting it
		// reappear.
		scalefadeSet.setFillAfter(true);

		imgVwSnapShot.startAnimation(scalefadeSet);
	}
	
	/**
	 * Fills the four icon slots with entries pg to pg+3, for example pg 4 shows entries 4, 5, 6
	 * and 7. An entry whose organelle view is already visible is drawn in grayscale at 0.3 alpha
	 * and cannot be long-pressed, which blocks dragging it again.
	 */
	private void animateMenuIcons(int pg){
		for (int i = 0; i < 4; i++) {
			iconsTxtVwArray[i].setText(orgIconsNameArray[pg]);
			iconsImgVwArray[i].setImageBitmap(ResourceUtil.getPngBitmap(orgIconsIdArray[pg]));

			declareIconsParams(iconsImgVwArray[i], orgIconsSizes[pg][0], orgIconsSizes[pg][1]);
			
			if (organellesImgVwArray[pg].getVisibility() == View.VISIBLE){
				iconsImgVwArray[i].setAlpha(0.3f);
				iconsImgVwArray[i].setImageDrawable(toGrayscale(ResourceUtil.getPngBitmap(orgIconsIdArray[pg])));
				iconsTxtVwArray[i].setAlpha(0.3f);
				iconsImgVwArray[i].setLongClickable(false);
			}else{			
				iconsImgVwArray[i].setLongClickable(true);				
				iconsImgVwArray[i].setAlpha(1f);
				iconsTxtVwArray[i].setAlpha(1f);
				
			}
			
			// pg is a local copy, so advancing it moves only to the next entry for the next slot.
			pg++;
		}
		
	}
	
	/**
	 * Copies the icon list's drawing cache into an independent bitmap before the cache is
	 * disabled, and shows that copy in the snapshot view so the outgoing page can be animated.
	 */
	private void createSnapShot(){
		iconListLayout.setDrawingCacheEnabled(true);		
		Bitmap originalBmp = iconListLayout.getDrawingCache();		
        originalBmp = Bitmap.createBitmap(originalBmp);		
		iconListLayout.setDrawingCacheEnabled(false);		
		imgVwSnapShot.setImageBitmap(originalBmp);
	}
	
	/**
	 * Sizes the view in pixels and centres it inside its parent.
	 */
	private void declareIconsParams(View v, int w, int h) {
		iconsParams = new RelativeLayout.LayoutParams(w,
				h);
		iconsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		v.setLayoutParams(iconsParams);
	}
		
	
	/**
	 * Looks up every view, loads the organelle images, and attaches the click, touch, long-click
	 * and drag listeners. It ends by disabling all clicks until the narration finishes.
	 */
	private void declareParams() {
		cellViewLayout = (RelativeLayout)findViewById(R.id.cellViewLayout);
		rootLayout = (RelativeLayout)findViewById(R.id.rootLayout);		
		descLayout = (RelativeLayout)findViewById(R.id.descLayout);
		
		iconsLayout = (LinearLayout)findViewById(R.id.iconsLayout);
		iconListLayout = (LinearLayout)findViewById(R.id.iconListLayout);
		
		txtVwDesc = (TextView)findViewById(R.id.textViewDesc);
		txtVwHeader = (TextView)findViewById(R.id.textViewHeader);
		
		txtVwIconsPage1 = (TextView)findViewById(R.id.textViewIconPage1);
		txtVwIconsPage2 = (TextView)findViewById(R.id.textViewIconPage2);
		txtVwIconsPage3 = (TextView)findViewById(R.id.textViewIconPage3);
		txtVwIconsPage1.setBackgroundColor(Color.parseColor("#0099FF"));
		
		txtVwIconsPage1.setOnClickListener(new MyClickListener());
		txtVwIconsPage2.setOnClickListener(new MyClickListener());
		txtVwIconsPage3.setOnClickListener(new MyClickListener());
		
		txtVwIconsPage1.setOnTouchListener(new MyTouchListener());
		txtVwIconsPage2.setOnTouchListener(new MyTouchListener());
		txtVwIconsPage3.setOnTouchListener(new MyTouchListener());
		
		// Each lookup is stored both in its named field and in the array, because the listeners
		// compare against the fields while the loops go through the arrays.
		iconsTxtVwArray[0] =  txtVwIcon1 = (TextView)findViewById(R.id.textViewIcon1);
		iconsTxtVwArray[1] =  txtVwIcon2 = (TextView)findViewById(R.id.textViewIcon2);
		iconsTxtVwArray[2] =  txtVwIcon3 = (TextView)findViewById(R.id.textViewIcon3);
		iconsTxtVwArray[3] =  txtVwIcon4 = (TextView)findViewById(R.id.textViewIcon4);
		
		iconsImgVwArray[0] = imgVwIcon1 = (ImageView)findViewById(R.id.imageViewIcon1);
		iconsImgVwArray[1] = imgVwIcon2 = (ImageView)findViewById(R.id.imageViewIcon2);
		iconsImgVwArray[2] = imgVwIcon3 = (ImageView)findViewById(R.id.imageViewIcon3);
		iconsImgVwArray[3] = imgVwIcon4 = (ImageView)findViewById(R.id.imageViewIcon4);
		
		layoutIcon1 = (RelativeLayout)findViewById(R.id.layoutIcon1);
		layoutIcon2 = (RelativeLayout) findViewById(R.id.layoutIcon2);
		layoutIcon3 = (RelativeLayout) findViewById(R.id.layoutIcon3);
		layoutIcon4 = (RelativeLayout) findViewById(R.id.layoutIcon4);
		
		
		organellesImgVwArray[0] = imgVwNucleus = (ImageView)findViewById(R.id.imageViewNucleus);
		organellesImgVwArray[1] = imgVwCellWall = (ImageView)findViewById(R.id.imageViewCellWall);
		organellesImgVwArray[2] = imgVwCellMemb = (ImageView)findViewById(R.id.imageViewCellMemb);
		organellesImgVwArray[3] = imgVwVacoule = (ImageView)findViewById(R.id.imageViewVacoule);
		organellesImgVwArray[4] = imgVwRiboLayer = (ImageView)findViewById(R.id.imageViewRiboLayer);
		organellesImgVwArray[5] = imgVwEndoReti1 = (ImageView)findViewById(R.id.imageViewEndoReti);
		organellesImgVwArray[6] = imgVwVesiclesLayer = (ImageView)findViewById(R.id.imageViewVesiclesLayer);
		organellesImgVwArray[7] = imgVwChloro1 = (ImageView)findViewById(R.id.imageViewChloro1);
		// Index 8 gets a view that is never added to the layout and stays INVISIBLE, so
		// animateMenuIcons always shows entry 8 as not yet placed.
		organellesImgVwArray[8] = imgVwDummy = new ImageView(this.context);
		organellesImgVwArray[9] = imgVwMito = (ImageView)findViewById(R.id.imageViewMito);
		organellesImgVwArray[10] = imgVwGolgiApp = (ImageView)findViewById(R.id.imageViewGolgiApp);
		organellesImgVwArray[11] = imgVwCyto = (ImageView)findViewById(R.id.imageViewCyto);
		
		imgVwDummy.setVisibility(View.INVISIBLE);
		imgVwEndoReti2 = (ImageView)findViewById(R.id.imageViewEndoReti2);
		imgVwChloro2 = (ImageView)findViewById(R.id.imageViewChloro2);
		imgVwChloro3 = (ImageView)findViewById(R.id.imageViewChloro3);
		
		imgVwCellWall.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_21"));
		imgVwCellMemb.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_25"));
		imgVwRiboLayer.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_35"));
		imgVwVesiclesLayer.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_34"));
		imgVwEndoReti1.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_20"));
		imgVwEndoReti2.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_37"));
		imgVwNucleus.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_36"));
		imgVwGolgiApp.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_23"));
		imgVwMito.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_24"));
		imgVwCyto.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_04"));
		imgVwVacoule.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_19"));
		
		imgVwChloro1.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_22"));
		imgVwChloro2.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_22"));
		// ViewHelper receives the image id and the imgVwChloro3 view; the view it returns becomes
		// the snapshot view used by createSnapShot.
		imgVwSnapShot = (ImageView) ViewHelper.setImageAndFindView(
				"t2_01_22", imgVwChloro3, this, R.id.imageViewSnapShot);
		
		// Assign Longpress, Touch and Click Listeners to the Icons
		for (int i = 0; i < iconsImgVwArray.length; i++){			
			iconsImgVwArray[i].setOnLongClickListener(new MyLongClickListener());
			iconsImgVwArray[i].setOnTouchListener(new MyTouchListener());			
			iconsImgVwArray[i].setOnClickListener(new MyClickListener());
		}
		
		
		flyBackLayout = (LinearLayout)findViewById(R.id.flyBackLayout);
		flyBackImageView = (ImageView)findViewById(R.id.imageViewFlyback);
		mPlayer1 = "cbse_g08_s02_l08_t02_f2a";
		mPlayerComplete="cbse_g08_s02_l08_t02_f2_complete";
		mPlayerIncorrect="cbse_g08_s02_l08_t02_f2_wrong";
        mPlayerCorrect="cbse_g08_s02_l08_positive_sfx";
		// A single drag listener on the root layout receives drop events wherever the icon is
		// released, and MyDragListener decides from the drop position.
		rootLayout.setOnDragListener(new MyDragListener());
		vibe = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		disableClicks();
	}
	
	/**
	 * Opens the description only if the panel is hidden and a different icon was tapped; otherwise
	 * it clears the selection. Because MyClickListener hides an open panel first, tapping the same
	 * icon shows, then hides, then shows again.
	 */
	private void descLayoutCondition(int id, int pos){
		if(!isDescLayoutVisible && descViewCtr != id){
			descViewCtr = id;
			animateDescLayout(pos, id-1);
		} else{
			descViewCtr = -1;
		}
		
	}
	
	/**
	 * Disables the three page tabs and the four icons.
	 */
	private void disableClicks(){
		txtVwIconsPage1.setEnabled(false);
		txtVwIconsPage2.setEnabled(false);
		txtVwIconsPage3.setEnabled(false);
		
		for(int i = 0 ; i < iconsImgVwArray.length ; i ++){
			iconsImgVwArray[i].setEnabled(false);
		}
	}
	
	private void enableClicks(){
		txtVwIconsPage1.setEnabled(true);
		txtVwIconsPage2.setEnabled(true);
		txtVwIconsPage3.setEnabled(true);
		
		for(int i = 0 ; i < iconsImgVwArray.length ; i ++){
			iconsImgVwArray[i].setEnabled(true);
		}
	}
	
	private void clearScreen(){
	}
	
	/**
	 * Drag shadow for the icons; it keeps the dragged view so the touch point can be computed from
	 * that view.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {
		public static Drawable shadow;
		public View myView;
		public MyDragShadowBuilder(View v) {
			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);
		}
		
		@Override
		public void onProvideShadowMetrics (Point size, Point touch){
			int width = getView().getWidth();
			int height = getView().getHeight();
			shadow.setBounds(0, 0, width, height);
			
			int touchOffset[] = new int[2];
			
			// Apply the offset, padding the touch point downwards
			touch.set(ViewHelper.getLocationAndSetPoint(myView, touchOffset, size, width, height, width, 2), height/2 + height);			
		}
	}
	
	/**
	 * Closes any open description and starts a drag. The icon is passed as local state, which
	 * flyBack reads back, and it is also stored in iconImg for the drop handler. Returning true
	 * consumes the long press.
	 */
	private final class MyLongClickListener implements View.OnLongClickListener{
		@Override
		public boolean onLongClick(View v) {
			if(isDescLayoutVisible)
				slideView(descLayout, 0, -200, 400);
			descViewCtr = -1;
			ClipData data = ClipData.newPlainText("",""); 
			DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(v);
	        v.startDrag(data, shadowBuilder, v, 0);
	        v.setVisibility(View.VISIBLE);
	        iconImg = (ImageView)v;		
	        return true;
		}		
	}
	
	class MyDragListener implements OnDragListener{
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (action) {
					case DragEvent.ACTION_DROP:
						boolean isDropped = false;
						// A drop at or left of the cell view's x position counts as outside the
						// cell, and the icon flies back without a hint toast.
						if (event.getX() > cellViewLayout.getX()) {
							switch (iconImg.getId()) {
								case R.id.imageViewIcon1:
									// Slot 1 needs at least two earlier drops, meaning the wall
									// and the membrane. On page 3 this slot is always rejected
									// with the wrong-answer sound.
									if (dropCtr > 1) {
										if (pageCtr == 1) {
											imgVwNucleus.setVisibility(View.VISIBLE);
											isDropped = true;
										} else if (pageCtr == 2) {
											imgVwRiboLayer.setVisibility(View.VISIBLE);
											isDropped = true;
										} else if (pageCtr == 3) {
											ResourceUtil.playAudio(mPlayerIncorrect);
											flyBack(event, iconImg, false);
										}
									} else {
										flyBack(event, iconImg, true);
									}
		
									break;
								case R.id.imageViewIcon2:
									// The first accepted drop has to be the cell wall (page 1,
									// slot 2, dropCtr 0), and the second the membrane (page 1,
									// slot 3, dropCtr 1). Any other early drop flies back with a
									// hint.
									if (pageCtr == 1 && dropCtr == 0) {
										imgVwCellWall.setVisibility(View.VISIBLE);
										isDropped = true;
									} else if (pageCtr == 2 && dropCtr > 1) {
										imgVwEndoReti1.setVisibility(View.VISIBLE);
										imgVwEndoReti2.setVisibility(View.VISIBLE);
										isDropped = true;
									} else if (pageCtr == 3 && dropCtr > 1) {
										imgVwMito.setVisibility(View.VISIBLE);
										isDropped = true;
									} else {
										flyBack(event, iconImg, true);
									}
									break;
								case R.id.imageViewIcon3:
									if (pageCtr == 1 && dropCtr == 1) {
										imgVwCellMemb.setVisibility(View.VISIBLE);
										isDropped = true;
									} else if (pageCtr == 2 && dropCtr > 1) {
										imgVwVesiclesLayer.setVisibility(View.VISIBLE);
										isDropped = true;
									} else if (pageCtr == 3 && dropCtr > 1) {
										imgVwGolgiApp.setVisibility(View.VISIBLE);
										isDropped = true;
									} else {
										flyBack(event, iconImg, true);
									}
		
									break;
								case R.id.imageViewIcon4:
									if (dropCtr > 1) {
										if (pageCtr == 1) {
											imgVwVacoule.setVisibility(View.VISIBLE);
											isDropped = true;
										} else if (pageCtr == 2) {
											imgVwChloro1.setVisibility(View.VISIBLE);
											imgVwChloro2.setVisibility(View.VISIBLE);
											imgVwChloro3.setVisibility(View.VISIBLE);
											isDropped = true;
										} else if (pageCtr == 3) {
											imgVwCyto.setVisibility(View.VISIBLE);
											isDropped = true;
										}
		
									} else {
										flyBack(event, iconImg, true);
									}
									break;
							}
						} else {
							flyBack(event, iconImg, false);
						}
						// Only accepted drops advance dropCtr, which unlocks the later placements.
						if(isDropped){
							ResourceUtil.playAudio(mPlayerCorrect);
							dropCtr++;
						}
						// Redraws the current page so that a newly placed organelle shows grayed
						// and can no longer be long-pressed.
						if (pageCtr == 1) {
							animateMenuIcons(0);
						} else if (pageCtr == 2) {
							animateMenuIcons(4);
						} else if (pageCtr == 3) {
							animateMenuIcons(8);
						}
						
						// Completion comes after 11 accepted drops; isFinished makes the
						// completion audio play only once.
						if(dropCtr > 10){
							if(!isFinished)
								ResourceUtil.playAudio(mPlayerComplete);
							isFinished = true;
						}
						break;
					case DragEvent.ACTION_DRAG_ENDED:
						// Restores every icon tile to its normal background, undoing the highlight
						// that MyTouchListener applied when the drag began.
						layoutIcon1.setBackgroundColor(Color.parseColor("#414141"));
						layoutIcon2.setBackgroundColor(Color.parseColor("#414141"));
						layoutIcon3.setBackgroundColor(Color.parseColor("#414141"));
						layoutIcon4.setBackgroundColor(Color.parseColor("#414141"));
						break;					
				}
            return true;
		}	
	}
	
	/**
	 * Icons highlight their enclosing tile rather than themselves; any other view, such as a page
	 * tab, is coloured directly.
	 */
	private void fillMenuTouchBgColor(View v, int color){
		if(v == iconsImgVwArray[0]){
			layoutIcon1.setBackgroundColor(color);
		} else if(v == iconsImgVwArray[1]){
			layoutIcon2.setBackgroundColor(color);
		} else if(v == iconsImgVwArray[2]){
			layoutIcon3.setBackgroundColor(color);
		} else if(v == iconsImgVwArray[3]){
			layoutIcon4.setBackgroundColor(color);
		} else {
			v.setBackgroundColor(color);
		}		
	}
	
	/**
	 * Shows a copy of the dragged icon over the icon's own slot, using coordinates relative to the
	 * copy's parent, then animates it from the drop point back to that slot. It also vibrates for
	 * 500 ms and, when toastFlg is set, shows a hint chosen by dropCtr.
	 */
	public void flyBack(DragEvent event, ImageView iconImg, boolean toastFlg) {
		View view = (View) event.getLocalState();
		
		Drawable flyBackImage = iconImg.getDrawable();
		flyBackImageView.setImageDrawable(flyBackImage);
		
		flyBackImageView.getLayoutParams().height = view.getHeight();
		flyBackImageView.getLayoutParams().width = view.getWidth();
		
		int viewFst[] = new int[2];
		int layoutSec[] = new int[2];
		view.getLocationOnScreen(viewFst);
		((View) flyBackImageView.getParent()).getLocationOnScreen(layoutSec);
		flyBackImageView.setX(viewFst[0] - layoutSec[0]);
		flyBackImageView.setY(viewFst[1] - layoutSec[1]);
		flyBackImageView.setVisibility(View.VISIBLE);
		

		// The image starts centred under the drop point and moves back to its slot. For example, a
		// drop at x 500 with width 60 and on-screen view x 40 starts it 430 px to the right.
		TranslateAnimation animation = new TranslateAnimation(event.getX() - view.getWidth()/2 - viewFst[0], 0, event.getY() - view.getHeight()/2 - viewFst[1], 0);
		animation.setDuration(500);
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.VISIBLE);

				flyBackImageView.setVisibility(View.INVISIBLE);
			}
		});		
		flyBackImageView.startAnimation(animation);
		
		vibe.vibrate(500);
		// With no accepted drops yet, the hint asks for the outer covering; after that, it asks
		// for the shell.
		if(toastFlg){
			String content = "";
			if(dropCtr == 0){
				content = "You first need the extra outer covering of the cell.";
			}else{
				content = "You need the shell to accommodate the cell organelles.";
			}
			Toast toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
			toast.setMargin(0.1f, 0.f);
			toast.show();
		}
	}
	
	/**
	 * Draws the bitmap onto a mutable ARGB_8888 copy through a paint whose filter is built from a
	 * zero-saturation matrix, and returns the copy as a drawable.
	 */
	public Drawable toGrayscale(Bitmap bmpOriginal) {
		Bitmap bmpGrayscale = bmpOriginal.copy(Bitmap.Config.ARGB_8888, true);
		Canvas c = new Canvas(bmpGrayscale);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		setBrightness(cm, 150);
		c.drawBitmap(bmpOriginal, 0, 0, paint);
		return new BitmapDrawable(getResources(), bmpGrayscale);
	}

	/**
	 * Replaces the whole matrix with the identity plus an offset b on red, green and blue. For
	 * value 150: (151 * -0.5 + 0.5) * 255 = -75 * 255 = -19125.
	 */
	public static void setBrightness(ColorMatrix matrix, float value) {
		float b = (value + 1) * -0.5f + 0.5f;
		b *= 255;

		float mat[] = { 1, 0, 0, 0, b, 0, 1, 0, 0, b, 0, 0, 1, 0, b, 0, 0, 0,
				1, 0 };

		matrix.set(mat);
	}
	
	private void playAudio(){
		ResourceUtil.playAudio(mPlayer1, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer player) {
				ResourceUtil.releaseMediaPlayer();
				
				enableClicks();
				txtVwIconsPage1.setEnabled(false);
			}
		});
		
	}
	
	/**
	 * The translation values are in pixels. The visibility, flag and cell dimming change at once
	 * rather than when the animation ends: a negative toX hides the panel and restores the cell
	 * view, anything else shows the panel and dims the cell to 0.3.
	 */
	private void slideView(View mLayout,int fromX, int toX, int duration){
		transAnim = new TranslateAnimation(
				fromX, toX, 0,
				0);
		transAnim.setDuration(duration);	
		mLayout.startAnimation(transAnim);
		if(toX < 0){
			mLayout.setVisibility(View.INVISIBLE);
			isDescLayoutVisible = false;
			cellViewLayout.setAlpha(1f);
		}else{
			mLayout.setVisibility(View.VISIBLE);
			isDescLayoutVisible = true;
			cellViewLayout.setAlpha(0.3f);		
		}
	}
	
	/**
	 * Converts the dp offsets to pixels and combines a delayed translation with a fade of the same
	 * duration in the set returned by ViewHelper.offsetAndCreateSet, then starts it on v.
	 */
	private void transFadeView(View v, int fromX, int toX, int fromY, int toY, float from, float to, int startAnim, int duration){
		transAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(fromX), ResourceUtil.getDpAsPixelX(toX), ResourceUtil.getDpAsPixelX(fromY), ResourceUtil.getDpAsPixelX(toY));
		transAnim.setDuration(duration);
		transAnim.setStartOffset(startAnim);
		
		fadeAnim = new AlphaAnimation(from, to);
		fadeAnim.setDuration(duration);
		
		transFadeSet = ViewHelper.offsetAndCreateSet(fadeAnim, startAnim, false);
		
		transFadeSet.addAnimation(transAnim);
		transFadeSet.addAnimation(fadeAnim);
		
		v.startAnimation(transFadeSet);
	}
	
	
	class MyTouchListener implements OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	fillMenuTouchBgColor(v, Color.parseColor("#00BFFF"));
	                break;
	            case MotionEvent.ACTION_UP:
	            	if(v == txtVwIconsPage1 || v == txtVwIconsPage2 || v == txtVwIconsPage3){
	            		v.setBackgroundColor(Color.parseColor("#565656"));
	            		break;
	            	}
	               fillMenuTouchBgColor(v, Color.parseColor("#414141"));
	                break;
	        }
			return false;
		}	
	}
	
	class MyClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			ResourceUtil.playSfxSound();
			if(isDescLayoutVisible){
				slideView(descLayout, 0, ResourceUtil.getDpAsPixelX(-200), 400);
			}	
			
			if(v == txtVwIconsPage1){
				enablePageIconsClick();
				txtVwIconsPage1.setEnabled(false);
				txtVwIconsPage1.setBackgroundColor(Color.parseColor("#0099FF"));
				pageCtr = 1;
				createSnapShot();
				resetMenuIcon(txtVwIconsPage1);
				animateMenuIcons(0);			
			} else if(v == txtVwIconsPage2){
				enablePageIconsClick();
				txtVwIconsPage2.setEnabled(false);
				txtVwIconsPage2.setBackgroundColor(Color.parseColor("#0099FF"));
				pageCtr = 2;
				
				createSnapShot();
				resetMenuIcon(txtVwIconsPage2);
				animateMenuIcons(4);
			} else if(v == txtVwIconsPage3){
				enablePageIconsClick();
				txtVwIconsPage3.setEnabled(false);
				txtVwIconsPage3.setBackgroundColor(Color.parseColor("#0099FF"));
				pageCtr = 3;
				
				createSnapShot();
				resetMenuIcon(txtVwIconsPage3);
				animateMenuIcons(8);
			}else if(v == imgVwIcon1){
				// The second argument is the panel's top margin in dp, 108 per slot.
				descLayoutCondition(1, 108);
				return;
			}else if(v == imgVwIcon2){
				descLayoutCondition(2, 216);
				return;
			}else if(v == imgVwIcon3){
				descLayoutCondition(3, 324);
				return;
			}else if(v == imgVwIcon4){
				descLayoutCondition(4, 432);
				return;
			}
			
			
			animateMenuAnimation();
		}	
	}
	/**
	 * Re-enables all tabs and resets their background; the caller then disables and highlights the
	 * selected tab.
	 */
	private void enablePageIconsClick(){
		txtVwIconsPage1.setEnabled(true);
		txtVwIconsPage2.setEnabled(true);
		txtVwIconsPage3.setEnabled(true);
		
		txtVwIconsPage1.setBackgroundColor(Color.parseColor("#565656"));
		txtVwIconsPage2.setBackgroundColor(Color.parseColor("#565656"));
		txtVwIconsPage3.setBackgroundColor(Color.parseColor("#565656"));
	}
	/**
	 * Dims every tab's text, whitens the selected one, and clears the description selection for
	 * the new page.
	 */
	private void resetMenuIcon(TextView txtVw){
		txtVwIconsPage1.setTextColor(Color.parseColor("#838383"));
		txtVwIconsPage2.setTextColor(Color.parseColor("#838383"));
		txtVwIconsPage3.setTextColor(Color.parseColor("#838383"));
		txtVw.setTextColor(Color.parseColor("#FFFFFF"));
		
		descViewCtr = -1;
		
	}

}
