package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.res.util.AssetUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
public class CustomViewT2Sc12 extends RelativeLayout {
	
	
	public int COUNTERALLCORRECT;
	public RelativeLayout droplayoutTOP, droplayout;

	public ImageView dolphin, yeast, seaurchin, paramoecium, RIGHT4, WRONG4, RIGHT3,
			WRONG3, RIGHT2, WRONG2, RIGHT1, WRONG1;
	public TextView dolphintxt, yeasttxt, seaurchintxt, paramoeciomtxt, close,tvWLLDONE,screenLOADtxt;
	public TextView dolphintxtGRAY, yeasttxtGRAY, seaurchintxtGRAY,
			paramoeciomtxtGRAY;
	public TextView dolphindropA, dolphindropB, dolphindropC, dolphindropD;
	public RelativeLayout rootContainer, toblurRIGHTlAYOUT, dolphinLayout,
			yeastLayout, seaurchinLayout, paramoeciumLayout, correctAnsLayout,
			grayLayout,DOLPHINLayoutFULL,YEASTLayoutFULL,SEAURCHINLayoutFULL,
			DOLPHINLayouttab, YEASTLayouttab, SEAURCHINLayouttab,PARAMOECIUMLayoutFULL,
			PARAMOECIUMLayouttab;

	public boolean DROPPEDDOLPHIN, DROPPEDinDolphin;

	public LayoutInflater mInflater;
	public MyAnimationFinal animAccess;
	public Button correctAns;

	public Handler firstAudioHandler = new Handler();
	public Handler firstTabsHandler=new Handler();
	public Runnable firstAudioThread,firstTabsThread;
	@SuppressLint("NewApi")
	public CustomViewT2Sc12(Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root, the layout_* attributes on the XML root element are ignored, so
		// rootContainer gets default layout params from addView.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc12_main, null);
		// The inflated tree must be attached before the lookups below, because most of them call
		// findViewById on this view rather than on rootContainer and would return null otherwise.
		this.addView(rootContainer);

		/** +++++++++++++ Start Audio & or any other setups here +++++++++++++ */
		playAssociatedComponents(0);
		
		AssetUtils.forceGcAndNotify();
		/** ---------------------------------------------------------- */

		/** +++++++++++++ Abstractions & Instantiations +++++++++++++ */
		
		grayLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlgraylayout);
		
		correctAnsLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcorrectansSC10);
		
		/***ANIMALLAYOUTS*/
		dolphinLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcenterDOLPHIN);
		yeastLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcenterYEAST);
		seaurchinLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcenterURCHIN);
		paramoeciumLayout = (RelativeLayout)rootContainer.findViewById(R.id.rlcenterParameocium);
		/***ANIMALLAYOUTSEND*/
		
		toblurRIGHTlAYOUT = (RelativeLayout)rootContainer.findViewById(R.id.rlcoverblack);
		// Drawable alpha runs from 0 to 255, so 128 gives roughly 50% opacity to the cover's
		// background only, not to its children.
		toblurRIGHTlAYOUT.getBackground().setAlpha(128);
		
		
		/***DROPLAYOUTS*/
		
		droplayoutTOP = (RelativeLayout)findViewById(R.id.llrightTop);
		
		droplayout = (RelativeLayout) rootContainer.findViewById(R.id.llRIGHT);
		/***DROPLAYOUTSEND*/
		
		dolphin = (ImageView)findViewById(R.id.idolphin);
		
		dolphindropA = (TextView)findViewById(R.id.iDROPAREA1);
		dolphindropB = (TextView)findViewById(R.id.iDROPAREA2);
		dolphindropC = (TextView)findViewById(R.id.iDROPAREA3);
		dolphindropD = (TextView)findViewById(R.id.iDROPAREA4);
		
		close = (TextView) findViewById(R.id.ttextclose);
		// Alpha 0 keeps the close text laid out and able to receive touches, unlike GONE.
		close.setAlpha(0);
		
		yeast = (ImageView)findViewById(R.id.iyeast);
		seaurchin = (ImageView)findViewById(R.id.iSeaurchin);
		paramoecium = (ImageView)findViewById(R.id.iParamoecium);
		tvWLLDONE=(TextView) findViewById(R.id.twelldone);
		screenLOADtxt=(TextView)findViewById(R.id.tscreenload);
		correctAns=(Button)findViewById(R.id.bcorrectans);
		animAccess = new MyAnimationFinal();
		
		dolphintxt = (TextView)findViewById(R.id.tvtextdolphin);
		dolphintxtGRAY = (TextView)findViewById(R.id.textdolphinGRAYBACK);
		dolphintxtGRAY.setGravity(Gravity.CENTER);
		
		yeasttxt = (TextView)findViewById(R.id.tyeast);
		yeasttxtGRAY = (TextView)findViewById(R.id.tyeastGRAY);
		yeasttxtGRAY.setGravity(Gravity.CENTER);
		
		paramoeciomtxt = (TextView)findViewById(R.id.tParamoecium);
		paramoeciomtxtGRAY = (TextView)findViewById(R.id.tParamoeciumGRAY);
		paramoeciomtxtGRAY.setGravity(Gravity.CENTER);
		
		seaurchintxt = (TextView)findViewById(R.id.tSeaurchin);
		seaurchintxt.setGravity(Gravity.CENTER);
		seaurchintxtGRAY = (TextView)findViewById(R.id.tSeaurchinGRAY);
		seaurchintxtGRAY.setGravity(Gravity.CENTER);
		
		
		
		DOLPHINLayoutFULL = (RelativeLayout)findViewById(R.id.rlDOLPHINfull);
		DOLPHINLayouttab = (RelativeLayout)findViewById(R.id.rlDOLPHIN);
		
		
		YEASTLayoutFULL = (RelativeLayout)findViewById(R.id.rlYEASTFULL);
		YEASTLayouttab = (RelativeLayout)findViewById(R.id.rlYEAST);
		
		PARAMOECIUMLayouttab = (RelativeLayout)findViewById(R.id.rlPARAMOECIUM);
		
		SEAURCHINLayoutFULL = (RelativeLayout)findViewById(R.id.rLSEAURCHINFULL);
		SEAURCHINLayouttab = (RelativeLayout)findViewById(R.id.rlSEARURCHIN);
		PARAMOECIUMLayoutFULL = (RelativeLayout)findViewById(R.id.rLPARAMOECIUMFULL);
		
		RIGHT4 = (ImageView)findViewById(R.id.rightD);
		WRONG4 = (ImageView)findViewById(R.id.wrongD);
		RIGHT3 = (ImageView)findViewById(R.id.rightC);
		WRONG3 = (ImageView)findViewById(R.id.wrongC);
		RIGHT2 = (ImageView)findViewById(R.id.rightB);
		WRONG2 = (ImageView)findViewById(R.id.wrongB);
		RIGHT1 = (ImageView)findViewById(R.id.rightA);
		WRONG1 = (ImageView)findViewById(R.id.wrongA);
		/** ---------------------------------------------------------- */

		/** +++++++++++++ ALL IMAGE INLOADING BEGINS HERE +++++++++++++ */
		
		dolphin.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_12_40"));
		dolphin.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_12_40"));
		// Child indices follow the order of children in the layout XML; dolphinLayout needs at
		// least 10 children, since getChildAt returns null past the end and the setBackground call
		// would then throw.
		dolphinLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_13")));
		dolphinLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_05_08")));
		dolphinLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_07_19")));
		dolphinLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_25")));
		dolphinLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_16")));
		dolphinLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_15")));
		dolphinLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_25")));
		dolphinLayout.getChildAt(7).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_17")));
		dolphinLayout.getChildAt(8).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_05_08")));
		dolphinLayout.getChildAt(9).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_13")));
		
		yeast.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_12_41"));
		// yeastLayout needs at least 7 children in this order.
		yeastLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_20")));
		yeastLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_24")));
		yeastLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_23")));
		yeastLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_26")));
		yeastLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_22")));
		yeastLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_25")));
		yeastLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_21")));
		
		seaurchin.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_12_42"));
		// seaurchinLayout needs at least 6 children in this order.
		seaurchinLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_27")));
		seaurchinLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_25")));
		seaurchinLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_01_38")));
		seaurchinLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_01_35")));
		seaurchinLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_25")));
		seaurchinLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_28")));
		
		paramoecium.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_12_43"));
		// paramoeciumLayout needs at least 7 children in this order.
		paramoeciumLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_33")));
		paramoeciumLayout.getChildAt(1).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_24")));
		paramoeciumLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_32")));
		paramoeciumLayout.getChildAt(3).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_26")));
		paramoeciumLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_31")));
		paramoeciumLayout.getChildAt(5).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_25")));
		paramoeciumLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_30")));
		
		
		
		RIGHT1.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_11_03"));
		RIGHT2.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_11_03"));
		RIGHT3.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_11_03"));
		RIGHT4.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_11_03"));
		
		WRONG1.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_11_04"));
		WRONG2.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_11_04"));
		WRONG3.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_11_04"));
		WRONG4.setImageBitmap(AssetUtils.loadBitmapFromPath("t2_11_04"));
		
		// Only the even-indexed children 0, 2, 4 and 6 get images here; the odd ones keep whatever
		// the XML gives them.
		correctAnsLayout.getChildAt(0).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_36")));
		correctAnsLayout.getChildAt(2).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_37")));
		correctAnsLayout.getChildAt(4).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_38")));
		correctAnsLayout.getChildAt(6).setBackground(new BitmapDrawable(context.getResources(), AssetUtils.loadBitmapFromPath("t2_12_39")));
		
		

		// The full layouts start fully transparent but still take up their space in the layout.
		DOLPHINLayoutFULL.setAlpha(0);
		YEASTLayoutFULL.setAlpha(0);
		SEAURCHINLayoutFULL.setAlpha(0);
		PARAMOECIUMLayoutFULL.setAlpha(0);
		
		
		firstAudioThread=new Runnable() {
			
			@Override
			public void run() {
				
				playAssociatedComponents(1);

				
			}
		};
	
	// The Handler was created on the constructing thread, so this runs on that thread's looper
	// after 1300 ms. It still fires after the view is removed unless removeCallbacks is called
	// with firstAudioThread.
	firstAudioHandler.postDelayed(firstAudioThread,1300);
	


	dolphintxt.setGravity(Gravity.CENTER);
	yeasttxt.setGravity(Gravity.CENTER);
	seaurchintxt.setGravity(Gravity.CENTER);
	paramoeciomtxt.setGravity(Gravity.CENTER);
	
	
	// Tabs become draggable and clickable once the intro has played
	firstTabsThread=new Runnable() {
		
		@Override
		public void run() {
			
			// Each tab gets its own listener instance.
			dolphintxt.setOnLongClickListener(new MyLongTouchListener());
			yeasttxt.setOnLongClickListener(new MyLongTouchListener());
			seaurchintxt.setOnLongClickListener(new MyLongTouchListener());
			paramoeciomtxt.setOnLongClickListener(new MyLongTouchListener());

			seaurchin.setOnClickListener(seaurchinClickListener);
			paramoecium.setOnClickListener(paramoeciumClickListener);
			yeast.setOnClickListener(yeastClickListener);
			dolphin.setOnClickListener(dolphinClickListener);
			
		}
	};
	
	// Keep this 8000 ms in step with the 8000 passed as the last argument to runAnimationFade
	// below, so the items can be touched at the same point their fade begins. Removing the view
	// does not cancel this post.
	firstTabsHandler.postDelayed(firstTabsThread,8000);
	
	
	checkyeastTxtActiveState();
	checkyeastTxtActiveState();
	checkpramoeciumTxtActiveState();
	checkseaurchinTxtActiveState();

	// These 0.5 alphas match the start value of the fades below, so the fades begin without a
	// visible jump.
	paramoecium.setAlpha((float) 0.5);
	paramoeciomtxt.setAlpha((float) 0.5);
	
	yeast.setAlpha((float) 0.5);
	yeasttxt.setAlpha((float) 0.5);
	
	seaurchin.setAlpha((float) 0.5);
	seaurchintxt.setAlpha((float) 0.5);
	
	dolphin.setAlpha((float) 0.5);
	dolphintxt.setAlpha((float) 0.5);

	droplayoutTOP.setAlpha((float) 0.5);
	
 
	// The loading text goes from fully opaque to invisible, the reverse of the other fades.
	animAccess.runAnimationFade(screenLOADtxt, (float) 1, (float) 0, 1000, 8000);
	animAccess.runAnimationFade(paramoecium, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(paramoeciomtxt, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(yeasttxt, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(yeast, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(dolphin, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(dolphintxt, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(seaurchin, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(seaurchintxt, (float) 0.5, (float) 1, 1000, 8000);
	animAccess.runAnimationFade(droplayoutTOP, (float) 0.5, (float) 1, 1000, 8000);
	
	
	// An int field is already 0 by default, so this only matters if the counter is reset
	// elsewhere.
	COUNTERALLCORRECT=0;
	
	}

	// *******Audio*****************************************************
	public static void setAudioHandler(int i){
		// i must be a valid index into audioFileIds or this throws ArrayIndexOutOfBoundsException.
		AssetUtils.playAudioFile(audioFileIds[i]);
	}

	/**
	 * Either flag hides the dolphin tab with GONE, which also frees its layout space. When neither
	 * is set, the visibility is left unchanged and false is returned.
	 */
	public boolean checkdolphinTxtActiveState(){
		
		if (DROPPEDDOLPHIN || DROPPEDinDolphin) {
			dolphintxt.setVisibility(GONE);

			return true;


		}
		return false;
	}
	
	@TargetApi(11)
	public void ZoomInOutAnimation(final View fadeImage, final int animDelay){
		ScaleAnimation fadeInAnimation3;
		// Scales from 1.0 to 1.1 about the view's centre, since both pivots are 0.5 relative to
		// itself. A 200 px wide view grows to 220 px, 10 px on each side.
		fadeInAnimation3 = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5);
		fadeImage.startAnimation(fadeInAnimation3);
		fadeInAnimation3.setDuration(500);
		// animDelay is in milliseconds and delays only the zoom-in, not the shrink that follows
		// it.
		fadeInAnimation3.setStartOffset(animDelay);

		fadeInAnimation3.setAnimationListener(new Animation.AnimationListener() {

			@TargetApi(11)
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Scale back down to normal size after the zoom-in
				ScaleAnimation fadeInAnimation4;
				// No fillAfter is set, so the view would snap back to normal size when the first
				// animation ends. Starting this one from 1.1 straight away hides that snap.
				fadeInAnimation4 = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5);
				fadeImage.startAnimation(fadeInAnimation4);
				// The shrink lasts 1000 ms, twice as long as the 500 ms grow, so one full pulse
				// takes 1500 ms after animDelay.
				fadeInAnimation4.setDuration(1000);
				

			}
		});

	}
}
