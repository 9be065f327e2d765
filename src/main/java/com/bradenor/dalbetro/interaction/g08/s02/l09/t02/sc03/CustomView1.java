/*
 * Runs a drag-and-drop life-cycle screen: five picture tiles are dragged one at a time onto
 * matching drop areas of a cycle diagram, and each accepted drop swaps that area's image, plays
 * frame animations and shows a caption. The constructor looks up the views, starts the intro frog
 * loop and the captions, and gives the five tiles touch listeners after 5000 ms. Each touch starts
 * a platform drag and attaches a MyDrag listener only to the drop area whose stage the dropped*
 * flags unlock, so stages must be completed in order. MyDrag.onDrag calls swapMyImageView and sets
 * the next flag. A tile released where no area listens reaches onDragEvent and flies back. All
 * timed steps share frogAnimHandler, whose queued runnables are cleared by onDetachedFromWindow
 * and CustomView1ScreenListener.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView1 extends RelativeLayout {
	public RelativeLayout rootContainer;
	public RelativeLayout left;
	public RelativeLayout layout;
	public Rect rect;
	public RelativeLayout DRAGAREA;
	public RelativeLayout leftContainer;

	public MotionEvent mEvent;
	public boolean EVENTparam = false;

	public ImageView eggA,eggB,frogtailA,frogtailB,tadpoleA,tadpoleB,frogletA,frogletB,frogA,frogB,centerCycleImgVw,centerlightBlue,dropAreaEgg,dropAreaTadpole,dropAreaFrogTail,dropAreaFroglet,dropAreaFrog,frogANIM,FULLBLUE,BIGBLUE;
	public View dragView, greenEGGCIRCLE, greenTADPOLECIRCLE, greenFROGTAILCIRCLE,greenFROGCIRCLE,greenFROGLETCIRCLE;
	/**
	 * Stage flags that MyLongTouchListener checks before attaching a drop listener. droppedEggs
	 * gates the tadpole tile, together with dropAreaTadpoleEnable, which is set 16000 ms after the
	 * egg drop. droppedTadpoles gates the tail tile, droppedFrogtail the froglet tile, and
	 * droppedFrog, which is set by the froglet drop, gates the frog tile.
	 */
	public boolean EGGSdragTRUE = false, droppedEggs = false,dropAreaTadpoleEnable=false, droppedTadpoles = false, droppedFrogtail = false,droppedFrogtlet = false, droppedFrog = false, FROGLEGdragTRUE;

	/**
	 * Filled by the *AnimVisible methods. Each call builds a new drawable and replaces the field,
	 * so a field refers only to the most recent one; that is the one onDetachedFromWindow and
	 * CustomView1ScreenListener stop.
	 */
	public AnimationDrawable animationTADPOLE;
	public AnimationDrawable animationFROGLEGG;
	public AnimationDrawable animationFROGLET;
	public AnimationDrawable animationfrogANIM;
	public AnimationDrawable animationfrogFINAL;
	public AnimationDrawable animationFROGTAIL;

	public LayoutInflater mInflater;
	public boolean FROGLETdragTRUE;
	public boolean FROGTAILdragTRUE;
	public boolean TADPOLEdragTRUE;
	public ImageView froglegg1, froglegg2, froglegg3, froglegg4, froglegg5, froglegg6, tadpole1, tadpole2, tadpole3, tadpole4,
	tadpole5, tadpole6, tadpole7, tadpole8, frogtail1, frogtail2, frogtail3, frogtail4, frogtail5, frogtail6,
	frogtail7, frogtail8, froglet1, froglet2, froglet3, froglet4, froglet5, froglet6, froglet7, froglet8,
	frogleggA, frogleggB, frogDRAGEGG, frogDRAGFROG, frogDRAGFROGLET, frogDRAGTAIL, frogDRAGTADPOLE;

	public TextView CANSC03,THIDDIASC03,txt2top;
	public ImageView centerFINALBASE,centerBASE,centerBLUEBIG,centerFLOWERBIG,centerFLOWERSMALL,frogFINAL;

	public ImageView[]eggs;
	public ImageView[]tadpoles;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this view, so every
	 * delayed step posted here runs on that thread.
	 */
	public Handler frogAnimHandler;
	public Runnable frogAnimRunnable;
	public MyAnimation animAccess;
	/**
	 * Shared by all MyDrag instances. It is cleared on ACTION_DRAG_STARTED and set only when a
	 * drop branch accepts the tile; ACTION_DRAG_ENDED reads it to decide whether to reset the
	 * tile's alpha.
	 */
	public boolean FLAG;
	
	/**
	 * Kept in fields so CustomView1ScreenListener can remove them from frogAnimHandler. Apart from
	 * starthandlerRunnable, each is assigned only when its stage runs, so fields for stages not
	 * yet reached are null.
	 */
	public Runnable frogEGGAnimRunnable, finalfrogAnimRunnable,greenTADPOLECIRCLEAnimRunnable,finalfrogDispAnimRunnable, starthandlerRunnable;

	public ImageView egg1,egg2,egg3,egg4,egg5,egg6,egg7,egg8,egg9,egg10,egg11,egg12,egg13;
	public static MediaPlayer mp;

	/**
	 * Indexed by setAudioHandler. Entry 0 plays at construction, entry 1 on each accepted drop and
	 * entry 2 on each fly-back.
	 */
	public static String[] audioFileIds=new String[]{
		"cbse_g08_s02_l09_t02_f3_vo1",
		"cbse_g08_s02_l09_t02_f3_positive",
		"cbse_g08_s02_l09_t02_f3_negative"
	};
	public CustomView1(Context context) {
		super(context);

		// Inflating with a null parent and then calling addView makes the inflated tree this
		// view's only child. That is why findViewById on this view and on rootContainer reach the
		// same views below.
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l09_t02_sc03, null);
		addView(rootContainer);

		// DRAGAREA here and layout below are both looked up by R.id.rllayout.
		DRAGAREA = (RelativeLayout) findViewById(R.id.rllayout);

		greenEGGCIRCLE = rootContainer.findViewById(R.id.igreen1);
		greenTADPOLECIRCLE = rootContainer.findViewById(R.id.igreen2);
		greenFROGTAILCIRCLE = rootContainer.findViewById(R.id.igreen3);
		greenFROGLETCIRCLE = rootContainer.findViewById(R.id.igreen4);
		greenFROGCIRCLE = rootContainer.findViewById(R.id.igreen1a);

		

		// rect is read only in onDragEvent, and only to decide whether to log a drop point. Its
		// bounds are taken once here and never refreshed.
		rect = new Rect(DRAGAREA.getLeft(), DRAGAREA.getTop(),
				DRAGAREA.getRight(), DRAGAREA.getBottom());

		layout = (RelativeLayout) rootContainer.findViewById(R.id.rllayout);
		left = (RelativeLayout) rootContainer.findViewById(R.id.rlLeft);

		centerCycleImgVw = (ImageView) layout.findViewById(R.id.icycle);
		centerlightBlue = (ImageView) layout.findViewById(R.id.icyclecenter);
		eggA = (ImageView) layout.findViewById(R.id.frogeggs1);
		FULLBLUE = (ImageView) layout.findViewById(R.id.icyclefullblue);
		BIGBLUE = (ImageView) layout.findViewById(R.id.icyclecenterbotBlueBig);
		eggB = (ImageView) layout.findViewById(R.id.frogeggs2);
		frogtailA = (ImageView) layout.findViewById(R.id.frogtail1);
		frogtailB = (ImageView) layout.findViewById(R.id.frogtail2);
		tadpoleA = (ImageView) layout.findViewById(R.id.tadpole1);
		tadpoleB = (ImageView) layout.findViewById(R.id.tadpole2);
		frogletA = (ImageView) layout.findViewById(R.id.froglet1);
		frogletB = (ImageView) layout.findViewById(R.id.froglet2);
		frogA = (ImageView) layout.findViewById(R.id.frog1);
		frogB = (ImageView) layout.findViewById(R.id.frog2);
		dropAreaEgg = (ImageView) layout.findViewById(R.id.ieggDROPAREA);
		dropAreaTadpole = (ImageView) layout.findViewById(R.id.ieggDROPAREATADPOLE);
		dropAreaFrogTail = (ImageView) layout.findViewById(R.id.ieggDROPAREAFROGTAIL);
		dropAreaFroglet = (ImageView) layout.findViewById(R.id.ieggDROPAREAFROGLET);
		dropAreaFrog = (ImageView) layout.findViewById(R.id.ieggDROPAREAFROG);
		frogANIM = (ImageView) layout.findViewById(R.id.icyclecenterfrog);
		centerBLUEBIG=(ImageView) layout.findViewById(R.id.icyclecenterbotBlueBig);
		centerBASE=(ImageView) layout.findViewById(R.id.icyclecenterBASE);

		centerFLOWERBIG=(ImageView) layout.findViewById(R.id.iBIGfLO);
		centerFLOWERSMALL=(ImageView) layout.findViewById(R.id.icyclecenterBASEFLOWER);

		// The flower overlays, the final base and the three captions start fully transparent, so
		// the later fades from 0 to 1 are what make them appear.
		centerFLOWERBIG.setAlpha(0.0f);
		centerFLOWERSMALL.setAlpha(0.0f);

		frogFINAL=(ImageView) layout.findViewById(R.id.icyclecenterfrogfinal);
		centerFINALBASE=(ImageView) layout.findViewById(R.id.icyclecenterBASEFINAL);
		centerFINALBASE.setAlpha(0.0f);

		CANSC03=(TextView) findViewById(R.id.tCANsc03);
		CANSC03.setAlpha(0.0f);
		THIDDIASC03=(TextView) findViewById(R.id.tTHISDIADGRAMSC03);
		THIDDIASC03.setAlpha(0.0f);
		txt2top=(TextView) findViewById(R.id.text2SC03);
		txt2top.setAlpha(0.0f);
		THIDDIASC03.setAlpha(0.0f);
		
		// centerBASE and centerFINALBASE get the same bitmap, so finalfrogAnimation replacing one
		// with the other changes only which view is shown.
		FULLBLUE.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_25"));
		centerCycleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_11"));
		centerlightBlue.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_18"));
		BIGBLUE.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_26"));
		centerBASE.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_27"));
		eggA.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_02"));
		eggB.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_01"));
		frogA.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_10"));
		frogB.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_09"));
		tadpoleA.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_04"));
		tadpoleB.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_03"));
		frogtailA.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_06"));
		frogtailB.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_05"));
		frogletA.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_08"));
		frogletB.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_07"));
		centerFINALBASE.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_27"));
		centerFLOWERBIG.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_29"));
		centerFLOWERSMALL.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_28"));

		// animAccess has to exist before greenCircleAnimation and the caption fades below, which
		// all call it.
		this.animAccess = new MyAnimation();
		InitiliseEggImage();
		greenCircleAnimation(greenEGGCIRCLE);
		frogAnimVisible();
		animAccess.runAnimationFade(CANSC03, 0.0f, 1.0f, 1000, 1000);
		animAccess.runAnimationFade(THIDDIASC03,  0.0f, 1.0f, 1000, 1000);
		animAccess.runAnimationFade(CANSC03, 1.0f, 0.0f, 1000, 5000);
		animAccess.runAnimationFade(THIDDIASC03,  1.0f, 0.0f, 1000, 5000);
		

		// The tiles get touch listeners only when this runs, 5000 ms after construction, so no
		// drag can start during the intro captions. Each tile gets its own MyLongTouchListener,
		// but the instances hold no state of their own and all write the shared dragView.
		frogAnimHandler = new Handler();
		starthandlerRunnable=(new Runnable() {
			
			@Override
			public void run() {
				eggB.setOnTouchListener(new MyLongTouchListener());
				frogtailB.setOnTouchListener(new MyLongTouchListener());
				tadpoleB.setOnTouchListener(new MyLongTouchListener());		
				frogletB.setOnTouchListener(new MyLongTouchListener());
				frogB.setOnTouchListener(new MyLongTouchListener());
			}
		});
		frogAnimHandler.postDelayed(starthandlerRunnable, 5000);
		
		// FULLBLUE is made visible but transparent. frogEGGAnimRunnable later fades it in, and
		// finalfrogDispAnimRunnable sets it GONE.
		FULLBLUE.setAlpha(0.0f);
		FULLBLUE.setVisibility(VISIBLE);

		ResourceUtil.forceGcAndNotify();
		// Plays audioFileIds[0] once the view is built.
		playAssociatedComponents(0);
	}
	
	
	
	/**
	 * Gives all thirteen egg views the same bitmap and hides them with alpha 0, so
	 * eggAnimTranslate can fade them in. It must run before eggAnimTranslate and runAnimTadPole,
	 * which both read egg1 to egg13.
	 */
	private void InitiliseEggImage() {
		egg1=(ImageView)findViewById(R.id.eggA);
		egg2=(ImageView)findViewById(R.id.eggB);
		egg3=(ImageView)findViewById(R.id.eggC);
		egg4=(ImageView)findViewById(R.id.eggD);
		egg5=(ImageView)findViewById(R.id.eggE);
		egg6=(ImageView)findViewById(R.id.eggF);
		egg7=(ImageView)findViewById(R.id.eggG);
		egg8=(ImageView)findViewById(R.id.eggH);
		egg9=(ImageView)findViewById(R.id.eggI);
		egg10=(ImageView)findViewById(R.id.eggJ);
		egg11=(ImageView)findViewById(R.id.eggK);
		egg12=(ImageView)findViewById(R.id.eggL);
		egg13=(ImageView)findViewById(R.id.eggM);
		egg1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg2.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg3.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg3.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg4.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg5.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg6.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg7.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg8.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg9.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg10.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg11.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg12.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));
		egg13.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_20"));

		egg1.setAlpha(0.0f);
		egg2.setAlpha(0.0f);
		egg3.setAlpha(0.0f);
		egg4.setAlpha(0.0f);
		egg5.setAlpha(0.0f);
		egg6.setAlpha(0.0f);
		egg7.setAlpha(0.0f);
		egg8.setAlpha(0.0f);
		egg9.setAlpha(0.0f);
		egg10.setAlpha(0.0f);
		egg11.setAlpha(0.0f);
		egg12.setAlpha(0.0f);
		egg13.setAlpha(0.0f);
	}

	/**
	 * Only looks up the eight tadpole views. Their pictures come from the looping frame animation
	 * that runAnimTadPole sets as each view's background, so this must run before runAnimTadPole
	 * reads these fields.
	 */
	private void InitiliseTadpoleImage() {
		tadpole1=(ImageView)findViewById(R.id.tadpoleA);
		tadpole2=(ImageView)findViewById(R.id.tadpoleB);
		tadpole3=(ImageView)findViewById(R.id.tadpoleC);
		tadpole4=(ImageView)findViewById(R.id.tadpoleD);
		tadpole5=(ImageView)findViewById(R.id.tadpoleE);
		tadpole6=(ImageView)findViewById(R.id.tadpoleF);
		tadpole7=(ImageView)findViewById(R.id.tadpoleG);
		tadpole8=(ImageView)findViewById(R.id.tadpoleH);
	}


	/**
	 * Looks up froglegg1 to froglegg5 and gives each a static bitmap. runAnimFroglegg and
	 * finalfrogAnimation read these five fields, so the frog branch of swapMyImageView calls this
	 * first.
	 */
	private void InitilisefrogleggImage() {
		froglegg1=(ImageView)findViewById(R.id.frogleggA);
		froglegg2=(ImageView)findViewById(R.id.frogleggB);
		froglegg3=(ImageView)findViewById(R.id.frogleggC);
		froglegg4=(ImageView)findViewById(R.id.frogleggD);
		froglegg5=(ImageView)findViewById(R.id.frogleggE);

		froglegg1.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_24"));
		froglegg2.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_24"));
		froglegg3.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_24"));
		froglegg4.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_24"));
		froglegg5.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_24"));
	}
	
/**
 * Looks up froglet1 to froglet5 and froglet8. runAnimFroglet animates the first five in, and
 * runAnimFroglegg later fades all six out.
 */
private void InitilisefrogletImage() {
		froglet1=(ImageView)findViewById(R.id.frogletA);
		froglet2=(ImageView)findViewById(R.id.frogletB);
		froglet3=(ImageView)findViewById(R.id.frogletC);
		froglet4=(ImageView)findViewById(R.id.frogletD);
		froglet5=(ImageView)findViewById(R.id.frogletE);
		froglet8=(ImageView)findViewById(R.id.frogletH);
	}

	/**
	 * Looks up the eight tail-stage views that runAnimFrogTail animates in and runAnimFroglet
	 * fades out.
	 */
	private void InitilisefrogtailImage() {
		frogtail1=(ImageView)findViewById(R.id.frogtailA);
		frogtail2=(ImageView)findViewById(R.id.frogtailB);
		frogtail3=(ImageView)findViewById(R.id.frogtailC);
		frogtail4=(ImageView)findViewById(R.id.frogtailD);
		frogtail5=(ImageView)findViewById(R.id.frogtailE);
		frogtail6=(ImageView)findViewById(R.id.frogtailF);
		frogtail7=(ImageView)findViewById(R.id.frogtailG);
		frogtail8=(ImageView)findViewById(R.id.frogtailH);
	}

	/**
	 * At ACTION_DRAG_ENDED, getResult is true only if the view that received the ACTION_DROP
	 * returned true. A false result means the drop was taken by no view, for example when the
	 * shadow is released outside this window.
	 */
	private boolean dropEventNotHandled(DragEvent dragEvent) {
		return !dragEvent.getResult();
	}

	/**
	 * Egg-stage timeline, started by the egg drop. The thirteen eggs fade in with staggered
	 * arguments and move, eggs 1 to 9 with the string "Y" and eggs 10 to 13 with "x". Three
	 * runnables are then posted: at 10000 ms frogAnimiNVisible and frogEGGAnimRunnable, and at
	 * 16000 ms greenTADPOLECIRCLEAnimRunnable, which unlocks the tadpole stage.
	 */
	private void eggAnimTranslate() {
		animAccess.runAnimationFade( egg1, 0.0f, 1.0f, 500, 2000);
		animAccess.runAnimationTrans(egg1, "Y", 500, 2000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(360));
		animAccess.runAnimationFade( egg2, 0.0f, 1.0f , 1000, 2500);
		animAccess.runAnimationTrans(egg2, "Y", 1000, 2500, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(340));
		animAccess.runAnimationFade( egg3, 0.0f, 1.0f, 1500, 3000);
		animAccess.runAnimationTrans(egg3, "Y", 1500, 3000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(350));
		animAccess.runAnimationFade( egg4, 0.0f, 1.0f, 2000, 3500);
		animAccess.runAnimationTrans(egg4, "Y", 2000, 3500, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(320));
		animAccess.runAnimationFade( egg5, 0.0f, 1.0f, 2500, 4000);
		animAccess.runAnimationTrans(egg5, "Y", 2500, 5000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(325));
		animAccess.runAnimationFade( egg6, 0.0f, 1.0f, 3000, 5500);
		animAccess.runAnimationTrans(egg6, "Y", 3000, 6500, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(310));
		animAccess.runAnimationFade( egg7, 0.0f, 1.0f, 3500, 5000);
		animAccess.runAnimationTrans(egg7, "Y", 3500, 5000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(300));
		animAccess.runAnimationFade( egg8, 0.0f, 1.0f, 3500, 5000);
		animAccess.runAnimationTrans(egg8, "Y", 3500, 5000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(290));
		animAccess.runAnimationFade( egg9, 0.0f, 1.0f, 3500, 5000);
		animAccess.runAnimationTrans(egg9, "Y", 3500, 5000, ResourceUtil.getDpAsPixelX(270), ResourceUtil.getDpAsPixelX(280));
		animAccess.runAnimationFade( egg10, 0.0f, 1.0f, 4000, 6000);
		animAccess.runAnimationTrans(egg10, "x", 4000, 6000, ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(508));
		animAccess.runAnimationFade( egg11, 0.0f, 1.0f, 4000, 6000);
		animAccess.runAnimationTrans(egg11, "x", 4000, 6000, ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(512));
		animAccess.runAnimationFade( egg12, 0.0f, 1.0f, 4000, 6000);
		animAccess.runAnimationTrans(egg12, "x", 4000, 6000, ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(550));
		animAccess.runAnimationFade( egg13, 0.0f, 1.0f, 4000, 6000);
		animAccess.runAnimationTrans(egg13, "x", 4000, 6000, ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(545));
		frogAnimRunnable=(new Runnable() {

	
			@Override
			public void run() {
		frogAnimiNVisible();
			}
		});
		frogAnimHandler.postDelayed(frogAnimRunnable, 10000);
		
	frogEGGAnimRunnable=(new Runnable() {
		
		@Override
		public void run() {
			// FULLBLUE fades in and the eggs move again. Eggs 4, 7 and 8 move on both axes through
			// runAnimationTransLateXY, while eggs 5 and 6 get no call here.
			animAccess.runAnimationFade( FULLBLUE, 0.0f, 1.0f, 1000, 500);
			animAccess.runAnimationTrans(egg1, "y", 5000, 1000, ResourceUtil.getDpAsPixelX(360), ResourceUtil.getDpAsPixelX(380));
			animAccess.runAnimationTrans(egg2, "y", 5000, 1000, ResourceUtil.getDpAsPixelX(340), ResourceUtil.getDpAsPixelX(260));
			animAccess.runAnimationTrans(egg3, "X", 5000, 1000, ResourceUtil.getDpAsPixelX(527), ResourceUtil.getDpAsPixelX(490));
			animAccess.runAnimationTransLateXY(egg4, ResourceUtil.getDpAsPixelX(527), ResourceUtil.getDpAsPixelX(560), ResourceUtil.getDpAsPixelX(320), ResourceUtil.getDpAsPixelX(290), 1000, 6000);
			animAccess.runAnimationTransLateXY(egg7, ResourceUtil.getDpAsPixelX(530), ResourceUtil.getDpAsPixelX(570), ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(190), 1000, 6000);
			animAccess.runAnimationTransLateXY(egg8, ResourceUtil.getDpAsPixelX(525), ResourceUtil.getDpAsPixelX(460), ResourceUtil.getDpAsPixelX(290), ResourceUtil.getDpAsPixelX(200), 1000, 6000);
			animAccess.runAnimationTrans(egg9, "X", 5000, 1000, ResourceUtil.getDpAsPixelX(530), ResourceUtil.getDpAsPixelX(480));
			animAccess.runAnimationTrans(egg10, "X", 5000, 1000, ResourceUtil.getDpAsPixelX(535), ResourceUtil.getDpAsPixelX(580));
			animAccess.runAnimationTrans(egg11, "X", 5000, 1000, ResourceUtil.getDpAsPixelX(512), ResourceUtil.getDpAsPixelX(580));
			animAccess.runAnimationTrans(egg12, "X", 5000, 1000, ResourceUtil.getDpAsPixelX(550), ResourceUtil.getDpAsPixelX(470));
			animAccess.runAnimationTrans(egg13, "y", 5000, 1000, ResourceUtil.getDpAsPixelX(320), ResourceUtil.getDpAsPixelX(220));
			}
		});
	// This is posted with the same 10000 ms delay as frogAnimRunnable and after it. The Handler
	// runs messages due at the same time in posting order, so frogAnimiNVisible is called first.
	frogAnimHandler.postDelayed(frogEGGAnimRunnable, 10000);
	// Until this runs, 16000 ms after the egg drop, the other four tiles stay disabled by the egg
	// branch of MyDrag and dropAreaTadpoleEnable stays false. A disabled view does not pass
	// touches to its OnTouchListener, so none of those tiles can start a drag before then.
	greenTADPOLECIRCLEAnimRunnable=(new Runnable() {
		
		@Override
		public void run() {
			greenTADPOLECIRCLE.setVisibility(VISIBLE);
			greenCircleAnimation(greenTADPOLECIRCLE);
			dropAreaTadpoleEnable=true;
			frogtailB.setClickable(true);
			tadpoleB.setClickable(true);
			frogletB.setClickable(true);
			frogB.setClickable(true);
			frogtailB.setEnabled(true);
			tadpoleB.setEnabled(true);
			frogletB.setEnabled(true);
			frogB.setEnabled(true);
		}
	});
	frogAnimHandler.postDelayed(greenTADPOLECIRCLEAnimRunnable, 16000);
	}

	/**
	 * Closing step, run 7000 ms after the frog drop by finalfrogAnimRunnable. It fades the leg
	 * views out, drops centerBASE from layout at once while centerFINALBASE and the two flower
	 * overlays fade in, and then schedules the final frog loop.
	 */
	private void finalfrogAnimation() {
		animAccess.runAnimationFade( froglegg1, 1.0f, 0.0f, 500, 500);
		animAccess.runAnimationFade( froglegg2, 1.0f, 0.0f, 500, 500);
		animAccess.runAnimationFade( froglegg3, 1.0f, 0.0f, 500, 500);
		animAccess.runAnimationFade( froglegg4, 1.0f, 0.0f, 500, 500);
		animAccess.runAnimationFade( froglegg5, 1.0f, 0.0f, 500, 500);
		centerBASE.setVisibility(GONE);
		animAccess.runAnimationFade( centerFINALBASE, 0.0f, 1.0f, 1000, 1000);
		animAccess.runAnimationFade( centerFLOWERBIG, 0.0f, 1.0f, 1000, 1000);
		animAccess.runAnimationFade( centerFLOWERSMALL, 0.0f, 1.0f, 1000, 1000);
		frogFINALAnimVisible();
	}

	/**
	 * Builds the intro frog loop on frogANIM: six frames of 150 ms each, so one cycle lasts 900
	 * ms, repeating because setOneShot is false. The constructor starts it immediately.
	 */
	private void frogAnimVisible() {
		Bitmap frog1Img = ResourceUtil.getPngBitmap("frog_1");
		Bitmap frog2Img = ResourceUtil.getPngBitmap("frog_2");
		Bitmap frog3Img = ResourceUtil.getPngBitmap("frog_3");
		Bitmap frog4Img = ResourceUtil.getPngBitmap("frog_4");
		Bitmap frog5Img = ResourceUtil.getPngBitmap("frog_5");
		Bitmap frog6Img = ResourceUtil.getPngBitmap("frog_6");
		
		Drawable frog1 = new BitmapDrawable(getResources(), frog1Img);
		Drawable frog2 = new BitmapDrawable(getResources(), frog2Img);
		Drawable frog3 = new BitmapDrawable(getResources(), frog3Img);
		Drawable frog4 = new BitmapDrawable(getResources(), frog4Img);
		Drawable frog5 = new BitmapDrawable(getResources(), frog5Img);
		Drawable frog6 = new BitmapDrawable(getResources(), frog6Img);
		
		animationfrogANIM = new AnimationDrawable();
		animationfrogANIM.addFrame(frog1, 150);
		animationfrogANIM.addFrame(frog2, 150);
		animationfrogANIM.addFrame(frog3, 150);
		animationfrogANIM.addFrame(frog4, 150);
		animationfrogANIM.addFrame(frog5, 150);
		animationfrogANIM.addFrame(frog6, 150);
		animationfrogANIM.setOneShot(false);
		ResourceUtil.setBackgroundCompat(frogANIM, animationfrogANIM);
		animationfrogANIM.start();
	}
	/**
	 * Fades out the intro frog and centerBASE; frogAnimRunnable calls it 10000 ms after the egg
	 * drop.
	 */
	private void frogAnimiNVisible() {
		animAccess.runAnimationFade(frogANIM,1.0f, 0.0f, 500, 100);
		animAccess.runAnimationFade(centerBASE,1.0f, 0.0f, 500, 100);
	}
	/**
	 * Builds the same six-frame, 900 ms loop as frogAnimVisible, on a new drawable for frogFINAL.
	 * The drawable is attached and started only in finalfrogDispAnimRunnable, 1200 ms later, which
	 * also sets FULLBLUE to GONE.
	 */
	private void frogFINALAnimVisible() {
		Bitmap frog1Img = ResourceUtil.getPngBitmap("frog_1");
		Bitmap frog2Img = ResourceUtil.getPngBitmap("frog_2");
		Bitmap frog3Img = ResourceUtil.getPngBitmap("frog_3");
		Bitmap frog4Img = ResourceUtil.getPngBitmap("frog_4");
		Bitmap frog5Img = ResourceUtil.getPngBitmap("frog_5");
		Bitmap frog6Img = ResourceUtil.getPngBitmap("frog_6");
		
		Drawable frog1 = new BitmapDrawable(getResources(), frog1Img);
		Drawable frog2 = new BitmapDrawable(getResources(), frog2Img);
		Drawable frog3 = new BitmapDrawable(getResources(), frog3Img);
		Drawable frog4 = new BitmapDrawable(getResources(), frog4Img);
		Drawable frog5 = new BitmapDrawable(getResources(), frog5Img);
		Drawable frog6 = new BitmapDrawable(getResources(), frog6Img );
		
		animationfrogFINAL = new AnimationDrawable();
		animationfrogFINAL.addFrame(frog1, 150);
		animationfrogFINAL.addFrame(frog2, 150);
		animationfrogFINAL.addFrame(frog3, 150);
		animationfrogFINAL.addFrame(frog4, 150);
		animationfrogFINAL.addFrame(frog5, 150);
		animationfrogFINAL.addFrame(frog6, 150);
		animationfrogFINAL.setOneShot(false);
		finalfrogDispAnimRunnable=(new Runnable() {
			
			@Override
			public void run() {
				ResourceUtil.setBackgroundCompat(frogFINAL, animationfrogFINAL);
				animationfrogFINAL.start();
				FULLBLUE.setVisibility(GONE);
			}
		});
		
		frogAnimHandler.postDelayed(finalfrogDispAnimRunnable, 1200);
		
	}
	
	/**
	 * Builds an eight-frame loop of 150 ms frames, 1200 ms per cycle, on the given view and keeps
	 * it in animationFROGLEGG, replacing any earlier one.
	 */
	private void frogleggAnimVisible(ImageView frogLegg) {
		Bitmap frogleg1Img = ResourceUtil.getPngBitmap("frogleg_1");
		Bitmap frogleg2Img = ResourceUtil.getPngBitmap("frogleg_2");
		Bitmap frogleg3Img = ResourceUtil.getPngBitmap("frogleg_3");
		Bitmap frogleg4Img = ResourceUtil.getPngBitmap("frogleg_4");
		Bitmap frogleg5Img = ResourceUtil.getPngBitmap("frogleg_5");
		Bitmap frogleg6Img = ResourceUtil.getPngBitmap("frogleg_6");
		Bitmap frogleg7Img = ResourceUtil.getPngBitmap("frogleg_7");
		Bitmap frogleg8Img = ResourceUtil.getPngBitmap("frogleg_8");
		
		Drawable frogleg1 = new BitmapDrawable(getResources(), frogleg1Img);
		Drawable frogleg2 = new BitmapDrawable(getResources(), frogleg2Img);
		Drawable frogleg3 = new BitmapDrawable(getResources(), frogleg3Img);
		Drawable frogleg4 = new BitmapDrawable(getResources(), frogleg4Img);
		Drawable frogleg5 = new BitmapDrawable(getResources(), frogleg5Img);
		Drawable frogleg6 = new BitmapDrawable(getResources(), frogleg6Img);
		Drawable frogleg7 = new BitmapDrawable(getResources(), frogleg7Img);
		Drawable frogleg8 = new BitmapDrawable(getResources(), frogleg8Img );

		animationFROGLEGG = new AnimationDrawable();
		animationFROGLEGG.addFrame(frogleg1, 150);
		animationFROGLEGG.addFrame(frogleg2, 150);
		animationFROGLEGG.addFrame(frogleg3, 150);
		animationFROGLEGG.addFrame(frogleg4, 150);
		animationFROGLEGG.addFrame(frogleg5, 150);
		animationFROGLEGG.addFrame(frogleg6, 150);
		animationFROGLEGG.addFrame(frogleg7, 150);
		animationFROGLEGG.addFrame(frogleg8, 150);
		animationFROGLEGG.setOneShot(false);
		ResourceUtil.setBackgroundCompat(frogLegg, animationFROGLEGG);
		animationFROGLEGG.start();
	}
	
	/**
	 * Eight froglet frames, 1200 ms per cycle. runAnimFroglet calls this for five views, so
	 * animationFROGLET ends up holding the drawable built for froglet5, while the other four run
	 * from their own view backgrounds.
	 */
	private void frogletAnimVisible(ImageView froglet) {
		Bitmap froglet1Img = ResourceUtil.getPngBitmap("froglet_1");
		Bitmap froglet2Img = ResourceUtil.getPngBitmap("froglet_2");
		Bitmap froglet3Img = ResourceUtil.getPngBitmap("froglet_3");
		Bitmap froglet4Img = ResourceUtil.getPngBitmap("froglet_4");
		Bitmap froglet5Img = ResourceUtil.getPngBitmap("froglet_5");
		Bitmap froglet6Img = ResourceUtil.getPngBitmap("froglet_6");
		Bitmap froglet7Img = ResourceUtil.getPngBitmap("froglet_7");
		Bitmap froglet8Img = ResourceUtil.getPngBitmap("froglet_8");
		
		Drawable froglet1 = new BitmapDrawable(getResources(), froglet1Img);
		Drawable froglet2 = new BitmapDrawable(getResources(), froglet2Img);
		Drawable froglet3 = new BitmapDrawable(getResources(), froglet3Img);
		Drawable froglet4 = new BitmapDrawable(getResources(), froglet4Img);
		Drawable froglet5 = new BitmapDrawable(getResources(), froglet5Img);
		Drawable froglet6 = new BitmapDrawable(getResources(), froglet6Img);
		Drawable froglet7 = new BitmapDrawable(getResources(), froglet7Img);
		Drawable froglet8 = new BitmapDrawable(getResources(), froglet8Img );
		
		animationFROGLET = new AnimationDrawable();
		animationFROGLET.addFrame(froglet1, 150);
		animationFROGLET.addFrame(froglet2, 150);
		animationFROGLET.addFrame(froglet3, 150);
		animationFROGLET.addFrame(froglet4, 150);
		animationFROGLET.addFrame(froglet5, 150);
		animationFROGLET.addFrame(froglet6, 150);
		animationFROGLET.addFrame(froglet7, 150);
		animationFROGLET.addFrame(froglet8, 150);
		animationFROGLET.setOneShot(false);
		ResourceUtil.setBackgroundCompat(froglet, animationFROGLET);
		animationFROGLET.start();
	}
	
	/**
	 * Five-frame loop, 750 ms per cycle. It is called once for each of the eight tail views, so
	 * animationFROGTAIL refers to the drawable on frogtail8.
	 */
	private void frogtailAnimVisible(ImageView frogtail) {
		Bitmap frogtail1Img = ResourceUtil.getPngBitmap("frogtail_1");
		Bitmap frogtail2Img = ResourceUtil.getPngBitmap("frogtail_2");
		Bitmap frogtail3Img = ResourceUtil.getPngBitmap("frogtail_3");
		Bitmap frogtail4Img = ResourceUtil.getPngBitmap("frogtail_4");
		Bitmap frogtail5Img = ResourceUtil.getPngBitmap("frogtail_5");
		
		Drawable frogtail1 = new BitmapDrawable(getResources(), frogtail1Img);
		Drawable frogtail2 = new BitmapDrawable(getResources(), frogtail2Img);
		Drawable frogtail3 = new BitmapDrawable(getResources(), frogtail3Img);
		Drawable frogtail4 = new BitmapDrawable(getResources(), frogtail4Img);
		Drawable frogtail5 = new BitmapDrawable(getResources(), frogtail5Img);
		
		animationFROGTAIL = new AnimationDrawable();
		animationFROGTAIL.addFrame(frogtail1, 150);
		animationFROGTAIL.addFrame(frogtail2, 150);
		animationFROGTAIL.addFrame(frogtail3, 150);
		animationFROGTAIL.addFrame(frogtail4, 150);
		animationFROGTAIL.addFrame(frogtail5, 150);
		animationFROGTAIL.setOneShot(false);
		ResourceUtil.setBackgroundCompat(frogtail, animationFROGTAIL);
		animationFROGTAIL.start();
	}
	
	/**
	 * swapMyImageView hides a finished circle by setting its alpha to 0, not by changing its
	 * visibility, and then calls this for the next stage's circle.
	 */
	private void greenCircleAnimation(View greencircle) {
		greencircle.setVisibility(VISIBLE);
		animAccess.ZoomInOutAnimation(greencircle, 1000);
	}

	/**
	 * Tail stage: fades out the eight tadpoles and brings in the eight tail views, each with its
	 * own looping animation. It needs both InitiliseTadpoleImage and InitilisefrogtailImage to
	 * have run already.
	 */
	private void runAnimFrogTail() {
		animAccess.runAnimationFade(tadpole1, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(tadpole2, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(tadpole3, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(tadpole4, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(tadpole5, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(tadpole6, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(tadpole7, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(tadpole8, 1.0f, 0.0f, 1000, 500);
		ImageView[] FROGTAIL={frogtail1, frogtail2, frogtail3, frogtail4, frogtail5, frogtail6, frogtail7, frogtail8};
		for (int i = 0; i < FROGTAIL.length; i++) 
		{
			animAccess.runAnimationvISIBLE(FROGTAIL[i], 0.0f, 1.0f, 1000, 1000);
			frogtailAnimVisible(FROGTAIL[i]);
		}
	}

	/**
	 * Frog stage. It fades out the froglets and shows the five leg views. finalfrogAnimation
	 * follows after 7000 ms through a stored runnable, so onDetachedFromWindow can cancel it.
	 */
	private void runAnimFroglegg() {
		animAccess.runAnimationFade(froglet1, 1.0f, 0.0f, 800, 500);
		animAccess.runAnimationFade(froglet2, 1.0f, 0.0f, 800, 500);
		animAccess.runAnimationFade(froglet3, 1.0f, 0.0f, 800, 500);
		animAccess.runAnimationFade(froglet4, 1.0f, 0.0f, 800, 500);
		animAccess.runAnimationFade(froglet5, 1.0f, 0.0f, 800, 500);
		animAccess.runAnimationFade(froglet8, 1.0f, 0.0f, 1000, 500);
		// The leg views only get runAnimationvISIBLE here. Their pictures are the static bitmaps
		// from InitilisefrogleggImage, so no frame animation starts for them.
		ImageView[] FROGLEG={froglegg1, froglegg2, froglegg3, froglegg4, froglegg5};
		for (int i = 0; i < FROGLEG.length; i++) 
		{
			animAccess.runAnimationvISIBLE(FROGLEG[i], 0.0f, 1.0f, 1000, 1000);
		}
		finalfrogAnimRunnable=(new Runnable() {
			
			@Override
			public void run() {
				finalfrogAnimation();
				animAccess.runAnimationFade(THIDDIASC03, 1.0f, 0.0f, 1000, 1000);
			}
		});
		
		frogAnimHandler.postDelayed(finalfrogAnimRunnable, 7000);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing with a null token clears every pending runnable of frogAnimHandler, including
		// long delays such as the 16000 ms unlock or the 7000 ms closing step. The frame
		// animations exist only once their stage has run, hence the null checks.
		frogAnimHandler.removeCallbacksAndMessages(null);
		if (animationfrogANIM != null) animationfrogANIM.stop();
		if (animationfrogFINAL != null) animationfrogFINAL.stop();
		if (animationFROGLEGG != null) animationFROGLEGG.stop();
		if (animationFROGLET != null) animationFROGLET.stop();
		if (animationFROGTAIL != null) animationFROGTAIL.stop();
		if (animationTADPOLE != null) animationTADPOLE.stop();
		super.onDetachedFromWindow();
	}

	/**
	 * Froglet stage: fades out the eight tail views and brings froglet1 to froglet5 in, each with
	 * its own loop. InitilisefrogletImage must run first.
	 */
	private void runAnimFroglet() {

		animAccess.runAnimationFade(frogtail1, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(frogtail2, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(frogtail3, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(frogtail4, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(frogtail5, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(frogtail6, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(frogtail7, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(frogtail8, 1.0f, 0.0f, 1000, 500);
		ImageView[] FROGLET={froglet1, froglet2, froglet3, froglet4, froglet5};
		for (int i = 0; i < FROGLET.length; i++) 
		{
			animAccess.runAnimationvISIBLE(FROGLET[i], 0.0f, 1.0f, 1000, 1000);
			frogletAnimVisible(FROGLET[i]);
		}
	}

	/**
	 * Tadpole stage: fades out all thirteen eggs and brings in the eight tadpoles, each with its
	 * own five-frame loop. The tadpole branch of swapMyImageView calls it right after
	 * InitiliseTadpoleImage.
	 */
	private void runAnimTadPole() {
		animAccess.runAnimationFade(egg1, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg2, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg3, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg4, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg5, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg6, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg7, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg8, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg9, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg10, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg11, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg12, 1.0f, 0.0f, 1000, 500);
		animAccess.runAnimationFade(egg13, 1.0f, 0.0f, 1000, 500);
		ImageView[] tadpolePOLE={tadpole1, tadpole2, tadpole3, tadpole4, tadpole5, tadpole6, tadpole7, tadpole8};

		for (int i = 0; i < tadpolePOLE.length; i++) 
		{
			animAccess.runAnimationvISIBLE(tadpolePOLE[i], 0.0f, 1.0f, 1000, 1000);
			tadpoleAnimVisible(tadpolePOLE[i]);	

		}

	}
	
	/**
	 * An index outside 0 to 2 throws ArrayIndexOutOfBoundsException here; playAssociatedComponents
	 * forwards only 0, 1 and 2.
	 */
	public static void setAudioHandler(int audioId) {
		ResourceUtil.playAudio(audioFileIds[audioId]);
	}
	
	private void tadpoleAnimVisible(ImageView tadpole) {
		Bitmap tadpole1Img = ResourceUtil.getPngBitmap("tadpole_1");
		Bitmap tadpole2Img = ResourceUtil.getPngBitmap("tadpole_2");
		Bitmap tadpole3Img = ResourceUtil.getPngBitmap("tadpole_3");
		Bitmap tadpole4Img = ResourceUtil.getPngBitmap("tadpole_4");
		Bitmap tadpole5Img = ResourceUtil.getPngBitmap("tadpole_5");
		
		Drawable tadpole1 = new BitmapDrawable(getResources(), tadpole1Img);
		Drawable tadpole2 = new BitmapDrawable(getResources(), tadpole2Img);
		Drawable tadpole3 = new BitmapDrawable(getResources(), tadpole3Img);
		Drawable tadpole4 = new BitmapDrawable(getResources(), tadpole4Img);
		Drawable tadpole5 = new BitmapDrawable(getResources(), tadpole5Img);
		
		animationTADPOLE = new AnimationDrawable();
		animationTADPOLE.addFrame(tadpole1, 150);
		animationTADPOLE.addFrame(tadpole2, 150);
		animationTADPOLE.addFrame(tadpole3, 150);
		animationTADPOLE.addFrame(tadpole4, 150);
		animationTADPOLE.addFrame(tadpole5, 150);
		animationTADPOLE.setOneShot(false);
		ResourceUtil.setBackgroundCompat(tadpole, animationTADPOLE);
		animationTADPOLE.start();
	}
	
	
	/**
	 * Plays five property animations on one view, all with the same duration and start delay. They
	 * are alpha from f to f2, translationY from deltaY to disappearPlace, translationX from deltaX
	 * to deltaX1, scaleX from g to h, and scaleY from disappearScaleX to disappearScaleY. The
	 * alpha animator is started directly, and all five are then handed to
	 * ViewHelper.playTogetherAndShow with View.VISIBLE. Example: f 0, f2 1 and animationDur 500
	 * fades the view in over 500 ms.
	 */
	public void animSet(final View tvBlueBig, final int checkId, int deltaX,
			int deltaX1, int deltaY, int disappearPlace, float f,
			float f2, float g, float h, float disappearScaleX,
			float disappearScaleY, int animationDur, int StartDelay) {

		ObjectAnimator appearAlphaAnimator = ObjectAnimator.ofFloat(tvBlueBig,
				"alpha", f, f2);
		appearAlphaAnimator.setDuration(animationDur);
		appearAlphaAnimator.setStartDelay(StartDelay);
		appearAlphaAnimator.start();
		ObjectAnimator disappearYAlphaAnimator = ViewHelper
				.playFloatReturn(tvBlueBig, "translationY",
						new float[] { deltaY, disappearPlace }, animationDur,
						StartDelay);
		ObjectAnimator appearYAlphaAnimator = ViewHelper
				.playFloatReturn(tvBlueBig, "translationX",
						new float[] { deltaX, deltaX1 }, animationDur,
						StartDelay);
		ObjectAnimator setAppearScaleX = ViewHelper.playFloatReturn(
				tvBlueBig, "scaleX", new float[] { g, h }, animationDur,
				StartDelay);
		ObjectAnimator setDisappearScaleX = ViewHelper.playFloatReturn(
				tvBlueBig, "scaleY", new float[] { disappearScaleX,
						disappearScaleY }, animationDur, StartDelay);

		// When the scaleY animator ends, a clip plays only if checkId is 225; any other id ends
		// silently.
		setDisappearScaleX.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {

				if(checkId == 225){
					ResourceUtil.playAudio("cbse_g07_s02_l15_t4_3a");
				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationStart(Animator animation) {

			}
		});
		AnimatorSet set2 = new AnimatorSet();
		ViewHelper.playTogetherAndShow(set2, new Animator[] {
				appearAlphaAnimator, disappearYAlphaAnimator,
				appearYAlphaAnimator, setAppearScaleX, setDisappearScaleX },
				tvBlueBig, View.VISIBLE);

	}

	/**
	 * Handles drag events on the screen's root view. On a drop here, or when a drag ends with no
	 * drop accepted anywhere, the dragged view is made visible again and flown back to its home
	 * position, and the negative audio plays.
	 */
	@Override
	public boolean onDragEvent(DragEvent event) {
		int rawX = (int) event.getX();
		int rawY = (int) event.getY();

		if (event.getAction() == DragEvent.ACTION_DROP
				|| (event.getAction() == DragEvent.ACTION_DRAG_ENDED && dropEventNotHandled(event))) {
			// This check only decides whether to log. The fly-back below runs whether or not the
			// point lies inside rect.
			if (rect.contains(rawX, rawY)) {
				ViewHelper
						.logDragPosition("ONDRAGEVENT it is :: ", rawX, ", ", rawY);

			}
			// Dropped outside a target: fly the dragged view back to its place
			View droppedView = (View) event.getLocalState();
			// The local state is the tile that MyLongTouchListener passed to startDrag. A drag
			// without local state gives null and is left alone.
			if (droppedView != null) {
				droppedView.setVisibility(VISIBLE);
				final String logLIF = "DRAG EVENT FLYBACK :: "
						+ droppedView.getId();

				// The start offset puts the view's centre on the drop point. With rawX 400, width
				// 100 and screen x 200, translationX runs from 400 - 50 - 200 = 150 back to 0 over
				// 500 ms. Y gets an extra 10 px. rawX and rawY are relative to this view, so its
				// screen position is added to match the view's location, which is on screen.
				int[] imageViewLocatiom = { 0, 0 };
				droppedView.getLocationOnScreen(imageViewLocatiom);
				int[] origin = new int[2];
				getLocationOnScreen(origin);
				ObjectAnimator x = ObjectAnimator.ofFloat(droppedView,
						"translationX",
						new float[] { rawX + origin[0] - droppedView.getWidth() / 2
								- imageViewLocatiom[0], 0F });
				ObjectAnimator y = ObjectAnimator.ofFloat(droppedView,
						"translationY",
						new float[] { rawY + origin[1] - droppedView.getHeight() / 2
								- imageViewLocatiom[1] + 10, 0F });
				// Both translations run together over 500 ms and end at 0, the tile's laid-out
				// position.
				AnimatorSet returnFly = new AnimatorSet();
				returnFly.setDuration(500);
				returnFly.playTogether(x, y);
				returnFly.start();
				// Plays audioFileIds[2]. A release over this view produces a handled drop, so the
				// following ACTION_DRAG_ENDED does not enter this branch again; each release
				// triggers the audio once.
				playAssociatedComponents(2);
			}
		}
		// Returning true for ACTION_DRAG_STARTED keeps this view registered for the rest of the
		// drag. That is what lets it receive the ACTION_DROP of a tile released over no listening
		// area, and returning true then marks that drop as handled.
		return true;
	}

	/**
	 * Passes the same number on as the audioFileIds index. Ids other than 0, 1 and 2 fall to the
	 * default case and play nothing.
	 */
	public void playAssociatedComponents(int mediaID){
		switch (mediaID) {
		case 0:
			setAudioHandler(0);
			break;
		case 1:
			setAudioHandler(1);
			break;
		case 2:
			setAudioHandler(2);
			break;
		default:
			break;
		}
	}

	/**
	 * Applies the visible effect of an accepted drop, chosen by comparing dropView by reference
	 * with the five drop areas. It swaps that area's image, moves and rewrites the THIDDIASC03
	 * caption, runs the stage animation and hands the green highlight to the next area. A view
	 * that is none of the five areas changes nothing.
	 */
	public void swapMyImageView(DragEvent event, ImageView dropView, int controlCount) {
		final int[] screenPos = new int[] { 0, 0 };
		dropView.getLocationOnScreen(screenPos);

		if (dropView == dropAreaEgg) {
			dropAreaEgg.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_13"));
			// Once this listener is gone, only a new MyDrag from onTouch can make the egg area
			// accept a drop again. onTouch attaches one only while eggB is the dragged tile, and
			// the egg branch of MyDrag makes eggB invisible after this drop.
			dropAreaEgg.setOnDragListener(null);
			// Starts the timed egg sequence, including the 16000 ms unlock of the tadpole stage.
			eggAnimTranslate();
			greenEGGCIRCLE.setAlpha(0.0f);
			THIDDIASC03.setAlpha(0.0f);
			THIDDIASC03.setX(ResourceUtil.getDpAsPixelX(670));
			THIDDIASC03.setY(ResourceUtil.getDpAsPixelX(40));
			THIDDIASC03.setText("Female frog lays millions\nof eggs after mating.");
			THIDDIASC03.setAlpha(0.0f);
			txt2top.setAlpha(0.0f);
			txt2top.setX(ResourceUtil.getDpAsPixelX(670));
			txt2top.setY(ResourceUtil.getDpAsPixelX(40));
			txt2top.setText("Male covers the eggs with\nhis sperm to fertilise them.");
			// THIDDIASC03 fades in and later out, and txt2top fades in after it; the tadpole
			// branch fades txt2top out again.
			animAccess.runAnimationFade(THIDDIASC03, 0.0f, 1.0f, 1000, 1000);
			animAccess.runAnimationFade(THIDDIASC03, 1.0f, 0.0f, 1000, 9000);
			animAccess.runAnimationFade(txt2top, 0.0f, 1.0f, 1000, 10000);
		}
		else if (dropView == dropAreaTadpole) {
			
			// Each later stage disables dropAreaEgg again; the egg branch has already removed its
			// drag listener.
			dropAreaEgg.setEnabled(false);
			dropAreaTadpole.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_14"));
			THIDDIASC03.setAlpha(0.0f);
			THIDDIASC03.setX(ResourceUtil.getDpAsPixelX(800));
			THIDDIASC03.setY(ResourceUtil.getDpAsPixelX(200));
			THIDDIASC03.setText("");
			animAccess.runAnimationFade(txt2top, 1.0f, 0.0f, 1000, 100);
			THIDDIASC03.setText("Tadpole emerges \nfrom the hatched \negg.");
			animAccess.runAnimationFade(THIDDIASC03, 0.0f, 1.0f, 1000, 500);
			// The stage's views are looked up before its run method reads them; the tail, froglet
			// and leg branches below keep the same order.
			InitiliseTadpoleImage();
			runAnimTadPole();
			greenTADPOLECIRCLE.setAlpha(0.0f);
			// The green highlight moves from the tadpole area to the tail area. Each later branch
			// moves it one area further, ending on greenFROGCIRCLE.
			greenCircleAnimation(greenFROGTAILCIRCLE);
		}

		else if (dropView == dropAreaFrogTail) {
			dropAreaEgg.setEnabled(false);
			dropAreaFrogTail.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_15"));
			THIDDIASC03.setAlpha(0.0f);
			THIDDIASC03.setX(ResourceUtil.getDpAsPixelX(750));
			THIDDIASC03.setY(ResourceUtil.getDpAsPixelX(400));
			THIDDIASC03.setText("Tadpole's hind legs \nappear.");
			animAccess.runAnimationFade(THIDDIASC03, 0.0f, 1.0f, 1000, 500);
			InitilisefrogtailImage();
			runAnimFrogTail();
			greenFROGTAILCIRCLE.setAlpha(0.0f);
			greenCircleAnimation(greenFROGLETCIRCLE);
		}

		else if (dropView == dropAreaFroglet) {
			dropAreaEgg.setEnabled(false);
			dropAreaFroglet.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_16"));
			THIDDIASC03.setAlpha(0.0f);
			THIDDIASC03.setX(ResourceUtil.getDpAsPixelX(130));
			THIDDIASC03.setY(ResourceUtil.getDpAsPixelX(400));
			THIDDIASC03.setText("Fore legs and eyes grow, \nbut tail is still needed \nfor swimming.");
			animAccess.runAnimationFade(THIDDIASC03, 0.0f, 1.0f, 1000, 500);
			greenFROGLETCIRCLE.setAlpha(0.0f);
			greenCircleAnimation(greenFROGCIRCLE);
			InitilisefrogletImage();
			runAnimFroglet();
		}

		else if (dropView == dropAreaFrog) {
			dropAreaEgg.setEnabled(false);
			dropAreaFrog.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_17"));
			greenFROGCIRCLE.setAlpha(0.0f);
			THIDDIASC03.setAlpha(0.0f);
			THIDDIASC03.setX(ResourceUtil.getDpAsPixelX(110));
			THIDDIASC03.setY(ResourceUtil.getDpAsPixelX(110));
			THIDDIASC03.setText("Tail disappears and \n\"froglet\" climbs onto \nland, where it grows \ninto a frog.");
			animAccess.runAnimationFade(THIDDIASC03, 0.0f, 1.0f, 1000, 500);
			InitilisefrogleggImage();
		runAnimFroglegg();
		}
	}

	/**
	 * Starts a platform drag on the touched tile, passing the tile as local state, and then rearms
	 * the drop areas. An area gets a fresh MyDrag only if the tile is that area's tile and the
	 * previous stage is done; every other area loses its listener, so at most one area accepts any
	 * drag. Example: touching frogtailB before any tadpole drop leaves all five areas without
	 * listeners, so the release reaches onDragEvent and the tile flies back.
	 */
	private final class MyLongTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			final ClipData data = ClipData.newPlainText("", "");
			final DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			// MyDrag reads dragView to tell which stage a drop belongs to. The cast holds because
			// these listeners are set only on the five ImageView tiles.
			dragView = (ImageView) view;


			/* FOR FROG EGGS */
			if(dragView==eggB)	{
				dropAreaEgg.setOnDragListener(new MyDrag());
			}else{
				dropAreaEgg.setOnDragListener(null);
			}

			/* FOR TADPOLE */
			if ((dragView == tadpoleB) && droppedEggs && 
					dropAreaTadpoleEnable) {
				dropAreaTadpole.setOnDragListener(new MyDrag());
			}
			else {
				dropAreaTadpole.setOnDragListener(null);
			}

			/* FOR FROG TAIL */
			if ((dragView == frogtailB) && droppedTadpoles) {
				dropAreaFrogTail.setOnDragListener(new MyDrag());
			}else{
				dropAreaFrogTail.setOnDragListener(null);
			}

			/* FOR FROG LET */
			if ((dragView == frogletB) && droppedFrogtail) {
				dropAreaFroglet.setOnDragListener(new MyDrag());
			}else{
				dropAreaFroglet.setOnDragListener(null);
			}

			/* FOR FROG LEG */
			if ((dragView == frogB) && droppedFrog) {
				// droppedFrog is set by the froglet drop, so the frog area opens once the froglet
				// stage is done.
				dropAreaFrog.setOnDragListener(new MyDrag());
			}else{
				dropAreaFrog.setOnDragListener(null);
			}
			return true;		
		}
		
		/**
		 * Same rearming as onTouch, but it compares views by getId instead of by reference.
		 */
		public boolean onLongClick(View view) {
			final ClipData data = ClipData.newPlainText("", "");
			final DragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
			view.startDrag(data, shadowBuilder, view, 0);
			dragView = (ImageView) view;


			/* FOR FROG EGGS */
			if(dragView.getId()==eggB.getId())	{
				dropAreaEgg.setOnDragListener(new MyDrag());
			}else{
				dropAreaEgg.setOnDragListener(null);
			}

			/* FOR TADPOLE */
			if ((dragView.getId() == tadpoleB.getId()) && droppedEggs && 
					dropAreaTadpoleEnable) {
				dropAreaTadpole.setOnDragListener(new MyDrag());
			}
			else {
				dropAreaTadpole.setOnDragListener(null);
			}

			/* FOR FROG TAIL */
			if ((dragView.getId() == frogtailB.getId()) && droppedTadpoles) {
				dropAreaFrogTail.setOnDragListener(new MyDrag());
			}else{
				dropAreaFrogTail.setOnDragListener(null);
			}

			/* FOR FROG LET */
			if ((dragView.getId() == frogletB.getId()) && droppedFrogtail) {
				dropAreaFroglet.setOnDragListener(new MyDrag());
			}else{
				dropAreaFroglet.setOnDragListener(null);
			}

			/* FOR FROG LEG */
			if ((dragView.getId() == frogB.getId()) && droppedFrog) {
				dropAreaFrog.setOnDragListener(new MyDrag());
			}else{
				dropAreaFrog.setOnDragListener(null);
			}
			return true;		
		}	
	}

	/**
	 * Drop listener attached to an unlocked area by MyLongTouchListener, and ahead of time by some
	 * drop branches. It returns true for every action, which keeps it registered for the whole
	 * drag and marks any drop it receives as handled. onDragEvent's fly-back therefore never runs
	 * for a drop on an area that has this listener.
	 */
	class MyDrag implements View.OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				// Every attached MyDrag receives ACTION_DRAG_STARTED, so the shared FLAG is
				// cleared at the start of each drag.
				dragView.setAlpha(1.0f);
				FLAG = false;
				break;
			case DragEvent.ACTION_DROP:
					// Egg drop. The other four tiles are disabled here and stay disabled until
					// greenTADPOLECIRCLEAnimRunnable enables them 16000 ms later, so no later
					// stage can start while the egg sequence plays.
					if (dragView.getId() == eggB.getId()) {
						FLAG = true;
						playAssociatedComponents(1);

						frogtailB.setClickable(false);
						tadpoleB.setClickable(false);
						frogletB.setClickable(false);
						frogB.setClickable(false);
						frogtailB.setEnabled(false);
						tadpoleB.setEnabled(false);
						frogletB.setEnabled(false);
						frogB.setEnabled(false);

						swapMyImageView(event, dropAreaEgg, 1001);

						String logEvatEGG = new StringBuilder().append("ON DROP").append(dragView.getId()).toString();

						// Together with dropAreaTadpoleEnable, this unlocks the tadpole tile in
						// onTouch.
						droppedEggs = true;
						final String loglocal = ViewHelper.newBuilderWithString("")
								.append(dragView.getId()).append(">>>").append(eggB.getId())
								.append("tadpoleB.getId()>>").append(tadpoleB.getId())
								.append("frogtailB.getId()").append(frogtailB.getId())
								.append("frogletB.getId()>>").append(frogletB.getId())
								.append("frogtleggB.getId()").append(frogB.getId()).toString();
						int[] topLocationM = { 0, 0 };
						final String positionLog = ViewHelper.newBuilderWithString("x=")
								.append(event.getLocalState()).append("---y")
								.append(event.getY()).toString();
						// The A view is shown in place of the hidden B tile; the later branches
						// make the same swap for their own pair.
						eggA.setVisibility(View.VISIBLE);
						eggB.setVisibility(View.INVISIBLE);
					}

					else if (dragView.getId() == tadpoleB.getId() && droppedEggs) {
						FLAG = true;
						playAssociatedComponents(1);
						dropAreaEgg.setOnDragListener(null);
						swapMyImageView(event, dropAreaTadpole, 1);
						droppedTadpoles = true;
						frogANIM = null;
						final String positionLog = ViewHelper.newBuilderWithString("x=")
								.append(event.getX()).append("---y")
								.append(event.getY()).toString();

						final String logstr = "+++droppedTadpoles " + droppedTadpoles;
						tadpoleB.setVisibility(View.INVISIBLE);
						tadpoleA.setVisibility(View.VISIBLE);

						// Attached ahead of the next drag, but onTouch reassigns every area's
						// listener at the next touch. What unlocks the tail area is
						// droppedTadpoles, set above.
						dropAreaFrogTail.setOnDragListener(new MyDrag());
					}

					else if (dragView == frogtailB && droppedTadpoles) {
						// Tail drop: droppedFrogtail, set below, unlocks the froglet tile in
						// onTouch.
						playAssociatedComponents(1);
						FLAG = true;
						final String logstr = ViewHelper.newBuilderWithString("+++droppedTadpoles ")
								.append(droppedTadpoles).toString();
						swapMyImageView(event, dropAreaFrogTail, 0);
						final String positionLog = "x=" + event.getX() + "---y" + event.getY();
						dropAreaEgg.setEnabled(false);
						dropAreaFroglet.setOnDragListener(new MyDrag());
						droppedFrogtail = true;
						frogtailB.setVisibility(View.INVISIBLE);
						frogtailA.setVisibility(View.VISIBLE);
					}

					else if (dragView == frogletB && droppedFrogtail) {
						FLAG = true;
						playAssociatedComponents(1);
						final String logstr = "+++droppedFrogtlet " + droppedFrogtlet;
						swapMyImageView(event, dropAreaFroglet, 0);
						dropAreaEgg.setEnabled(false);
						final String positionLog = "x=" + event.getX() + "---y" + event.getY();
						dropAreaFrog.setOnDragListener(new MyDrag());
						// Set on the froglet drop; onTouch reads it to unlock the frog tile.
						droppedFrog = true;
						frogletB.setVisibility(View.INVISIBLE);
						frogletA.setVisibility(View.VISIBLE);
						InitilisefrogletImage();
						runAnimFroglet();
					}
					else if (dragView == frogB && droppedFrog) {
						FLAG = true;
						playAssociatedComponents(1);
						final String logstr = "+++droppedFrog " + droppedFrog;
						dropAreaEgg.setEnabled(false);
						final String positionLog = "x=" + event.getX() + "---y" + event.getY();
						// Final stage: swapMyImageView runs runAnimFroglegg, which schedules
						// finalfrogAnimation 7000 ms later.
						swapMyImageView(event, dropAreaFrog, 0);
						frogB.setVisibility(View.INVISIBLE);
						frogA.setVisibility(View.VISIBLE);
					}
				break;
			case DragEvent.ACTION_DRAG_ENDED:
				final int[] locationENDXX = { 0, 0 };
				v.getLocationOnScreen(locationENDXX);
				final String logEND = ViewHelper.appendValueAndLabel(new StringBuilder().append("locationENDXX"),
						locationENDXX[0], "locationENDYY")
						.append(locationENDXX[1]).toString();
				// ACTION_DRAG_STARTED already set the alpha to 1; this resets it again only when
				// no branch accepted the tile during this drag.
				if (!FLAG) {
					dragView.setAlpha(1.0f);
				}
				break;
			// Entering and moving over the area only read the tile's screen position into local
			// strings; no state changes.
			case DragEvent.ACTION_DRAG_ENTERED:
				int[] dragViewPositionState = { 0, 0 };
				dragView.getLocationOnScreen(dragViewPositionState);
				final String log = ViewHelper.appendValueAndLabel(new StringBuilder().append("dragView.getX()"),
						dragViewPositionState[0], "dragView.getY()")
						.append(dragViewPositionState[1]).toString();
				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				int[] dragViewPositionState1 = { 0, 0 };
				dragView.getLocationOnScreen(dragViewPositionState1);
				final String log1 = ViewHelper.appendValueAndLabel(new StringBuilder().append("dragView.getX()"),
						dragViewPositionState1[0], "dragView.getY()")
						.append(dragViewPositionState1[1]).toString();
				break;
			default:
				break;
			}
			return true;
		}	
	}

	/**
	 * Used for every drag. Drawing is left to View.DragShadowBuilder, which draws the view passed
	 * to the constructor.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {
		/**
		 * Static and replaced by each new builder, so it refers to the ColorDrawable created for
		 * the latest drag.
		 */
		public static Drawable shadow;
		public View myView;

		public MyDragShadowBuilder(View v) {
			super(v);
			this.myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);
		}

		@Override
		public void onProvideShadowMetrics(final Point size, final Point touch) {

			// The ColorDrawable's bounds follow the tile: a 100 x 80 view gives bounds 0, 0, 100,
			// 80. The touch point's y is the full height, 80, so the finger sits at the shadow's
			// bottom edge. Its x is the value returned by ViewHelper.getLocationAndSetPoint, which
			// also receives size.
			int width = getView().getWidth();

			int height =  getView().getHeight();

			shadow.setBounds(0, 0, width, height);

			int[] dragViewLocation = { 0, 0 };
			touch.set(ViewHelper.getLocationAndSetPoint(myView, dragViewLocation,
					size, width, height, width, 2), height);
		}

	}
}
