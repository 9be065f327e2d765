/*
 * Runs a drag-and-drop sorting screen: six item tiles are dragged into four "burn" slots and four
 * "burn not" slots, and each slot accepts only items from its own group. The constructor inflates
 * the layout, binds its views, loads the pictures and starts the intro audio. Touch and drag
 * listeners are attached only when that audio finishes. Each accepted drop fills a slot, records
 * its label in a static string and advances the static drop_counter from 10 toward 16. At 16, Next
 * becomes "true", and the static setNextScreenRes then hands back all slot labels to its callers.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc03;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Screen view for this sort task, built on DisposableRelativeLayout so that disposeAll can release
 * it when the screen is destroyed.
 */
public class CustomViewComT2sc3 extends DisposableRelativeLayout {
 
	
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout botBlackREL;
	
	/**
	 * The eight drop zones. Each gets its own MyDragListener, which it keeps until it accepts one
	 * correct item. The first four take paper cup, cardboard or straw; the last four take cement,
	 * chalk or glass.
	 */
	public RelativeLayout burnOneDROPREL,burnTwoDROPREL,burnThreeDROPREL,burnFourDROPREL
	,burnNotOneDROPREL,burnNotTwoDROPREL,burnNotThreeDROPREL,burnNotFourDROPREL;
	
	/**
	 * The six draggable tiles. Their layout ids are the keys that the drop switches in
	 * MyDragListener match against.
	 */
	public RelativeLayout papercupDRAGREL,chalkDRAGREL,cardboradDRAGREL,strawDRAGREL
	,cementDRAGREL,glassDRAGREL;
	
	/**
	 * Front pictures of the six tiles, each loaded in the constructor from an odd-numbered picture
	 * name.
	 */
	public ImageView papercupdragImgVw,chalkdragImgVw,cardboarddragImgVw,strawdragImgVw
	,cementdragImgVw,glassdragImgVw;
	/**
	 * Back pictures behind each tile, loaded from the even-numbered names that follow each front
	 * picture.
	 */
	public ImageView papercupbackImgVw,chalkbackImgVw,cardboardbackImgVw,strawbackImgVw
	,cementbackImgVw,glassbackImgVw;
	
	/**
	 * Three picture slots per burn zone, one per accepted item. A drop sets the matching slot's
	 * picture and gives the other two an empty name.
	 */
	public ImageView OneStrawBurntDropImgVwsc03,OneCardBurntDropImgVwsc03,OnePCupBurntDropImgVwsc03;
	public ImageView TwoStrawBurntDropImgVwsc03,TwoCardBurntDropImgVwsc03,TwoPCupBurntDropImgVwsc03;
	public ImageView ThreeStrawBurntDropImgVwsc03,ThreeCardBurntDropImgVwsc03,ThreePCupBurntDropImgVwsc03;
	public ImageView FourStrawBurntDropImgVwsc03,FourCardBurntDropImgVwsc03,FourPCupBurntDropImgVwsc03;
	
	/**
	 * Three picture slots per burn-not zone, handled the same way for cement, chalk and glass.
	 */
	public ImageView OneCementBurntNotDropImgVwsc03,OneGlassBurntNotDropImgVwsc03,OneChalkBurntNotDropImgVwsc03;
	public ImageView TwoCementBurntNotDropImgVwsc03,TwoChalkBurntNotDropImgVwsc03,TwoGlassBurntNotDropImgVwsc03;
	public ImageView ThreeCementBurntNotDropImgVwsc03,ThreeChalkBurntNotDropImgVwsc03,ThreeGlassBurntNotDropImgVwsc03;
	public ImageView FourCementBurntNotDropImgVwsc03,FourChalkBurntNotDropImgVwsc03,FourGlassBurntNotDropImgVwsc03;
	
	/**
	 * Per-zone labels that receive the dropped item's name. Their text is copied into the matching
	 * static result string.
	 */
	public TextView OneBurntTxtVw,TwoBurntTxtVw,ThreeBurntTxtVw,FourBurntTxtVw;
	public TextView OneBurntNotTxtVw,TwoBurntNotTxtVw,ThreeBurntNotTxtVw,FourBurntNotTxtVw;
	
	public TextView burnTxtVwsc03,notBurnTxtVwsc03,dragEachTxtVwsc03;
	
	/**
	 * dropBurnt* flags turn true once their zone accepts an item. dragVisibleBool makes the
	 * instruction fade-out on first touch happen only once.
	 */
	public boolean dropBurntOne = false, dropBurntTwo = false, dropBurntFour = false
			,dropBurntThree = false,dropBurntNotOne = false,dropBurntNotTwo = false
			,dropBurntNotThree = false,dropBurntNotFour = false,dragVisibleBool = false;
	
	/**
	 * Labels of the items placed in each zone, kept static so that the static setNextScreenRes can
	 * read them without an instance. They stay empty until their zone is filled.
	 */
	public static String OneBurnt = "",TwoBurnt = ""
			,ThreeBurnt = "",FourBurnt = "",OneBurntNot = ""
			,TwoBurntNot = "",ThreeBurntNot = "",FourBurntNot = "";
	
	/**
	 * Progress counter shared across instances. It starts at 10 and rises by one per accepted
	 * drop; with six tiles, six correct drops take it to 16, the completion value checked in the
	 * drop handler and in setNextScreenRes.
	 */
	public static int drop_counter = 10;
	
	/**
	 * Reset to false when a drag starts and set to true after an accepted drop. onDragEvent reads
	 * it to decide whether the dragged tile is shown again or stays hidden.
	 */
	public boolean checkDropFlag = false;
	
	/**
	 * Completion flag held as the strings "true" or "false". setNextScreenRes returns results only
	 * when it holds "true".
	 */
	public static  String Next = "false";
	public RelativeLayout.LayoutParams paperCupParams,chalkParams,cardBoardParams,strawParams,cementParams,glassParams;
	/**
	 * The tile currently being dragged, assigned on touch-down and read by the drop switches.
	 * Because it is static, it is cleared on screen destroy so that it no longer refers to this
	 * screen's view.
	 */
	public static RelativeLayout dragview;
	/**
	 * The last event passed to onDragEvent. It is stored so that the drag listener can call
	 * onDragEvent again on ACTION_DRAG_EXITED.
	 */
	public DragEvent globalEvent;
	
	/**
	 * Order matters here: views must be bound before the audio callback attaches listeners to
	 * them, and the static state is reset before any drop can change it.
	 */
	public CustomViewComT2sc3(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent and then added as this layout's single child. Every
		// findViewById below searches this subtree.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t01_sc03, null);
		addView(rootcontainer);
		
		botBlackREL = (RelativeLayout) rootcontainer.findViewById(R.id.relbotgraybackDRAGComT2sc3);
		burnOneDROPREL = (RelativeLayout) rootcontainer.findViewById(R.id.relOneBurnDROPsc03);
		burnTwoDROPREL = (RelativeLayout) rootcontainer.findViewById(R.id.relTwoBurnDROPsc03);
		burnThreeDROPREL = (RelativeLayout) rootcontainer.findViewById(R.id.relThreeBurnDROPsc3);
		burnFourDROPREL = (RelativeLayout) rootcontainer.findViewById(R.id.relFourBurntDROPsc03);
		burnNotOneDROPREL = (RelativeLayout) rootcontainer.findViewById(R.id.relOneBurnNotDROPsc3);
		burnNotTwoDROPREL = (RelativeLayout) rootcontainer.findViewById(R.id.relTwoBurnNotDROPsc3);
		burnNotThreeDROPREL = (RelativeLayout) rootcontainer.findViewById(R.id.relThreeBurnNotDROPsc3);
		burnNotFourDROPREL = (RelativeLayout) rootcontainer.findViewById(R.id.relFourBurnNotDROPsc3);
		
		
		papercupDRAGREL = (RelativeLayout) rootcontainer.findViewById(R.id.relpapercupComT2sc3);
		chalkDRAGREL = (RelativeLayout) rootcontainer.findViewById(R.id.relchalkComT2sc3);
		cardboradDRAGREL = (RelativeLayout) rootcontainer.findViewById(R.id.relcardboardComT2sc3);
		strawDRAGREL = (RelativeLayout) rootcontainer.findViewById(R.id.relstrawComT2sc3);
		cementDRAGREL = (RelativeLayout) rootcontainer.findViewById(R.id.relcementComT2sc3);
		glassDRAGREL = (RelativeLayout) rootcontainer.findViewById(R.id.relglassComT2sc3);
		
		
		papercupdragImgVw = (ImageView) rootcontainer.findViewById(R.id.ivpapercupdragCOMT2sc3);
		chalkdragImgVw = (ImageView) rootcontainer.findViewById(R.id.ivchalkdragCOMT2sc3);
		cardboarddragImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcardboardCOMT2sc3);
		strawdragImgVw = (ImageView) rootcontainer.findViewById(R.id.ivstrawCOMT2sc3);
		cementdragImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcementCOMT2sc3);
		glassdragImgVw = (ImageView) rootcontainer.findViewById(R.id.ivglassCOMT2sc3);
		
		papercupbackImgVw = (ImageView) rootcontainer.findViewById(R.id.ivpapercupdragbackCOMT2sc3);
		chalkbackImgVw = (ImageView) rootcontainer.findViewById(R.id.ivchalkdragbackCOMT2sc3);
		cardboardbackImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcardboardbackCOMT2sc3);
		strawbackImgVw = (ImageView) rootcontainer.findViewById(R.id.ivstrawbackCOMT2sc3);
		cementbackImgVw = (ImageView) rootcontainer.findViewById(R.id.ivcementbackCOMT2sc3);
		glassbackImgVw = (ImageView) rootcontainer.findViewById(R.id.ivglassbackCOMT2sc3);
		
		OneStrawBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivOneStrawBurnDROPsc03);
		OneCardBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivOneCardboardBurnDROPsc03);
		OnePCupBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivOnePCupBurnDROPsc03);
		TwoStrawBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivTwoStrawBurnDROPsc03);
		TwoCardBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivTwoCardboardBurnDROPsc03);
		TwoPCupBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivTwoPCupBurnDROPsc03);
		ThreeStrawBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivThreeStrawBurnDROPsc03);
		ThreeCardBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivThreeCardboardBurnDROPsc03);
		ThreePCupBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivThreePCupBurnDROPsc03);
		FourStrawBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivFourStrawBurnDROPsc03);
		FourCardBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivFourCardboardBurnDROPsc03);
		FourPCupBurntDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivFourPCupBurnDROPsc03);
		
		
		OneCementBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivOneCementBurnNotDROPsc03);
		OneGlassBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivOneGlassBurnNotDROPsc03);
		OneChalkBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivOneChalkBurnNotDROPsc03);
		TwoCementBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivTwoCementBurnNotDROPsc03);
		TwoChalkBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivTwoChalkBurnNotDROPsc03);
		TwoGlassBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivTwoGlassBurnNotDROPsc03);
		ThreeCementBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivThreeCementBurnNotDROPsc03);
		ThreeChalkBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivThreeChalkBurnNotDROPsc03);
		ThreeGlassBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivThreeGlassBurnNotDROPsc03);
		FourCementBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.iv4CementBurnNotDROPsc03);
		FourChalkBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivFourChalkBurnNotDROPsc03);
		FourGlassBurntNotDropImgVwsc03 = (ImageView) rootcontainer.findViewById(R.id.ivFourGlassBurnNotDROPsc03);
		
		
		OneBurntTxtVw = (TextView) rootcontainer.findViewById(R.id.txtvOneBurnDROPsc03);
		TwoBurntTxtVw = (TextView) rootcontainer.findViewById(R.id.txtvTwoBurnDROPsc03);
		ThreeBurntTxtVw = (TextView) rootcontainer.findViewById(R.id.txtvThreeBurnDROPsc03);
		FourBurntTxtVw = (TextView) rootcontainer.findViewById(R.id.txtFourBurntDROPsc03);
		OneBurntNotTxtVw = (TextView) rootcontainer.findViewById(R.id.txtvOneBurnNotDROPsc03);
		TwoBurntNotTxtVw = (TextView) rootcontainer.findViewById(R.id.txtvTwoBurnNotDROPsc03);
		ThreeBurntNotTxtVw = (TextView) rootcontainer.findViewById(R.id.txtv3BurnNotDROPsc03);
		FourBurntNotTxtVw = (TextView) rootcontainer.findViewById(R.id.txtv4BurnNotDROPsc03);

		burnTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvburn);
		notBurnTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvnotburn);
	    dragEachTxtVwsc03 = (TextView) rootcontainer.findViewById(R.id.tvDrageach);
	    
	    // The static labels keep their values from any earlier instance, so they are cleared here
	    // to start each run with empty results.
	    TwoBurnt = "";
		ThreeBurnt = "";
		FourBurnt = "";
		OneBurntNot = "";
		TwoBurntNot = "";
		ThreeBurntNot = "";
		FourBurntNot = "";
		OneBurnt = "";
		
		// Gives the instruction text a rounded background in one colour for both states, with a
		// radius argument of 5.
		dragEachTxtVwsc03.setBackground(ResourceUtil.createColorStateDrawable("#a62900", "#a62900", 5));
		
		papercupdragImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));
		chalkdragImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));
		cardboarddragImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));
		strawdragImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));
		cementdragImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_09"));
		glassdragImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_11"));
		
		papercupbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
		chalkbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
		cardboardbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));
		strawbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_08"));
		cementbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_10"));
		glassbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_12"));
		
			// Interaction is enabled only in the completion callback, so nothing can be dragged or
			// dropped until the intro narration has finished playing.
			ResourceUtil.playAudio("cbse_g08_s02_l06_t01_3", new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					
					// A separate touch listener per tile. Each starts a drag that carries its own
					// tile as local state.
					papercupDRAGREL.setOnTouchListener(new MyOnTouchListener());
					chalkDRAGREL.setOnTouchListener(new MyOnTouchListener());
					cardboradDRAGREL.setOnTouchListener(new MyOnTouchListener());
					strawDRAGREL.setOnTouchListener(new MyOnTouchListener());
					cementDRAGREL.setOnTouchListener(new MyOnTouchListener());
					glassDRAGREL.setOnTouchListener(new MyOnTouchListener());
					
					// Registering a drag listener lets each zone receive the drag events of a drag
					// started from any tile.
					burnOneDROPREL.setOnDragListener(new MyDragListener(getContext()));
					burnTwoDROPREL.setOnDragListener(new MyDragListener(getContext()));
					burnThreeDROPREL.setOnDragListener(new MyDragListener(getContext()));
					burnFourDROPREL.setOnDragListener(new MyDragListener(getContext()));
					burnNotOneDROPREL.setOnDragListener(new MyDragListener(getContext()));
					burnNotTwoDROPREL.setOnDragListener(new MyDragListener(getContext()));
					burnNotThreeDROPREL.setOnDragListener(new MyDragListener(getContext()));
					burnNotFourDROPREL.setOnDragListener(new MyDragListener(getContext()));
				}
			});
		
		// Starts the entry animations at the same time as the audio. They run on their own start
		// offsets and are independent of the audio callback.
		startScreenAnimation();
		
		// Sets the counter back to 10 for this run. Since 10 is not 16, the else branch below
		// runs, which publishes Next as "false" through setNextScreenRes.
		drop_counter = 10;
		if (drop_counter == 16){
		
			ViewHelper.newBuilderWithString("drop_counter16").append(drop_counter).append(" Next=").append(Next).toString();
			Next = "true";
			setNextScreenRes();
		}else if(drop_counter != 16){
			ViewHelper.newBuilderWithString("drop_counternot16").append(drop_counter).append(" Next=").append(Next).toString();
			Next = "false";
			setNextScreenRes();
		}

		
		// On screen teardown, disposes the views, releases audio and drops the static tile
		// reference.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				dragview = null;
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Gives callers the result of the task. It returns an array of nine strings, Next followed by
	 * the four burn labels and the four burn-not labels in zone order, or null when the task is
	 * not finished. Example: after six correct drops the counter is 16 and Next is "true", so the
	 * array comes back; at any other count it returns null.
	 */
	public static String[] setNextScreenRes(){
		
		        ViewHelper.appendPair(ViewHelper.newBuilderWithString(""), Next, "drop_counter16").append(drop_counter).append(" Next=").append(Next).toString();
		
			    // Any count other than 16 forces Next to "false", so a stale "true" cannot make
			    // this return results.
			    if(drop_counter != 16){
				Next = "false";
				}
			    
				String[] resultArr = { Next, OneBurnt, TwoBurnt, ThreeBurnt, FourBurnt, OneBurntNot, TwoBurntNot, ThreeBurntNot, FourBurntNot };
				
				// Builds one debug string per result entry and discards it. The returned array is
				// not changed.
				for(int i=0;i<resultArr.length;i++){
					ViewHelper.newBuilderWithString("drag drop res").append(resultArr[i]).toString();
				}
				
				// The check compares the reference of Next with the literal "true". It holds here
				// because every assignment to Next in this class uses the literal "true" or
				// "false".
				if(Next == "true"){
		    	return resultArr;
		    }else{
		    	return null;
		    }
	}

	/**
	 * Entry animations use start offsets so they appear one after another. The two heading texts
	 * come first at 1000 ms, the bottom panel fades in at 1500 ms, and the instruction text
	 * arrives at 2000 ms.
	 */
	private void startScreenAnimation(){
		
		//Instructional Text
		runAnimationTrans(dragEachTxtVwsc03, "y", 1000, 2000, 0, 0, ResourceUtil.getDpAsPixelX(1000), 0);
		// Both headings slide down over 1000 ms from the height given by getDpAsPixelX(-100) to
		// their laid-out position.
		runAnimationTrans(burnTxtVwsc03, "y", 1000, 1000, 0, 0, ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0));
		runAnimationTrans(notBurnTxtVwsc03, "y", 1000, 1000, 0, 0, ResourceUtil.getDpAsPixelX(-100), ResourceUtil.getDpAsPixelX(0));
		
		// Fades the bottom panel from fully transparent to opaque over 500 ms. Because fill-after
		// keeps the final state, the panel stays visible afterward.
		runAnimationFade(botBlackREL, 0, 1, 500, 1500);

	}
	
	/**
	 * Root-level drag handler that keeps the dragged tile's visibility in step with drop success.
	 * It is also called from MyDragListener on ACTION_DRAG_EXITED with the last stored event.
	 */
	@Override
	public boolean onDragEvent(DragEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		globalEvent = event;
		ViewHelper.logDragEvent("ONDRAGEVENT out :: ", x, ", ", y);
		
		// Before an accepted drop, the tile is shown again, so an unaccepted tile reappears in its
		// place. After an accepted drop, the tile stays hidden.
		if(!checkDropFlag){
			dragview.setVisibility(View.VISIBLE);
		}else{ 
			dragview.setVisibility(View.INVISIBLE);
		}
		
		int BarLoc[] = new int[2];
		//Getting X and Y positions of the dragged view
		dragview.getLocationOnScreen(BarLoc);
		// Restores full opacity, undoing the 0.5 alpha that the touch listener set when the drag
		// began.
		dragview.setAlpha(1);
		// Returning true keeps this view registered for the rest of the current drag operation.
		return true;
	}
	
	/**
	 * Handles drops for one zone. It highlights the zone while a drag hovers over it, restores its
	 * colour on exit, and on drop checks whether the dragged tile belongs to this zone's group.
	 */
	public class MyDragListener implements OnDragListener {
		public boolean DEBUG = true;
		public Context context;
		public LayoutInflater mInflater;

		public MyDragListener(Context context) {
			this.context = context;
		}

		@Override
		public boolean onDrag(View v, DragEvent event) {
			RelativeLayout target = (RelativeLayout) v;
			
			// Every action not handled in this switch, including ACTION_DRAG_STARTED, falls to the
			// default branch and returns true. Returning true on the start event is what keeps
			// this zone receiving events for the drag.
			switch (event.getAction()) {
			// Highlights the zone in cyan while a dragged tile is over it.
			case DragEvent.ACTION_DRAG_ENTERED:							
				target.setBackgroundColor(Color.parseColor("#4ffeff"));
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				onDragEvent(globalEvent);
				// The zone's content description must hold a colour string that Color.parseColor
				// can read, because it is used as the zone's resting background colour.
				target.setBackgroundColor(Color.parseColor(target.getContentDescription().toString()));
				break;
			// Only the one if-block whose id matches this zone runs. A wrong tile leaves through
			// that block's default branch with false, which skips the counter, the hiding of the
			// tile and the check for completion.
			case DragEvent.ACTION_DROP:
	
				// Example: dropping the paper cup here shows picture t1_03_13 in the paper cup
				// slot, sets the label to "Paper cup", raises the counter from 10 to 11 and stores
				// "Paper cup" in OneBurnt. Dropping chalk here runs the default branch instead.
				if(target.getId() == R.id.relOneBurnDROPsc03){
					switch (dragview.getId()) {
					
					case R.id.relpapercupComT2sc3: 
						
						OnePCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_13"));
						OneCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneBurntTxtVw.setText("Paper cup");
						
						break;
	
					case R.id.relcardboardComT2sc3: 
						
						OnePCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_14"));
						OneStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneBurntTxtVw.setText("Cardboard");
						
						break;
						
					case R.id.relstrawComT2sc3: 
						
						OnePCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
						OneBurntTxtVw.setText("Straw");
						
						break;
						
						// Rejects a tile from the other group. The zone turns grey, the negative
						// sound plays and false is returned, so no zone state changes and the
						// counter stays where it was.
						default:  
						
							target.setBackgroundColor(Color.parseColor("#d9d5d2"));
							ResourceUtil.playAudio("cbse_g08_s02_l06_t01_negative_sfx");

							return false;    			
					}

					// The flag is set just before its own check below, so that block always runs
					// on an accepted drop.
					dropBurntOne = true;
					
					// One increment per accepted drop. The completion check further down compares
					// against 16.
					drop_counter++;
					
					checkDropFlag = true;
					
					if(dropBurntOne){
						// Removing the listener locks the zone after one accepted tile. Later
						// drags no longer highlight it or drop into it.
						burnOneDROPREL.setOnDragListener(null);
						// Copies the label text set in the matching case into the static result
						// read by setNextScreenRes.
						OneBurnt = OneBurntTxtVw.getText().toString();
						ResourceUtil.playAudio("cbse_g08_s02_l06_t01_positive_sfx");
					}
				}
				
				// Second burn zone, following the same rules as the first: the pictures, label and
				// result string go into the Two* fields.
				if(target.getId() == R.id.relTwoBurnDROPsc03){
					switch (dragview.getId()) {
					
					case R.id.relpapercupComT2sc3: 
						
						TwoPCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_13"));
						TwoCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoBurntTxtVw.setText("Paper cup");
						
						break;
	
					case R.id.relcardboardComT2sc3: 
						
						TwoPCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_14"));
						TwoStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoBurntTxtVw.setText("Cardboard");
						
						break;
						
					case R.id.relstrawComT2sc3: 
						
						TwoPCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
						TwoBurntTxtVw.setText("Straw");
						
						break;
						
						default:  
			
							target.setBackgroundColor(Color.parseColor("#d9d5d2"));
							ResourceUtil.playAudio("cbse_g08_s02_l06_t01_negative_sfx");
							
							return false;    			
					}

					dropBurntTwo = true;
					
					drop_counter++;
					
					checkDropFlag = true;
					
					if(dropBurntTwo){
						burnTwoDROPREL.setOnDragListener(null);
						TwoBurnt = TwoBurntTxtVw.getText().toString();
						ResourceUtil.playAudio("cbse_g08_s02_l06_t01_positive_sfx");
					}
				}

				// Third burn zone. Note that its layout id ends in "sc3", not "sc03".
				if(target.getId() == R.id.relThreeBurnDROPsc3){
					switch (dragview.getId()) {
					
					case R.id.relpapercupComT2sc3: 
						
						ThreePCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_13"));
						ThreeCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeBurntTxtVw.setText("Paper cup");
						
						break;
	
					case R.id.relcardboardComT2sc3: 
						
						ThreePCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_14"));
						ThreeStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeBurntTxtVw.setText("Cardboard");
						
						break;
						
					case R.id.relstrawComT2sc3: 
						
						ThreePCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
						ThreeBurntTxtVw.setText("Straw");
						
						break;
						
						default:  
			
							target.setBackgroundColor(Color.parseColor("#d9d5d2"));
							ResourceUtil.playAudio("cbse_g08_s02_l06_t01_negative_sfx");
							
							return false;    			
					}

					dropBurntThree = true;
					
					drop_counter++;
					
					checkDropFlag = true;
					
					if(dropBurntThree){
						burnThreeDROPREL.setOnDragListener(null);
						ThreeBurnt = ThreeBurntTxtVw.getText().toString();
						ResourceUtil.playAudio("cbse_g08_s02_l06_t01_positive_sfx");
					}
				}
				
				// Fourth burn zone. It accepts the same three tiles as the others and writes to
				// FourBurnt.
				if(target.getId() == R.id.relFourBurntDROPsc03){
					switch (dragview.getId()) {
					
					case R.id.relpapercupComT2sc3: 
						
						FourPCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_13"));
						FourCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourBurntTxtVw.setText("Paper cup");
						
						break;
	
					case R.id.relcardboardComT2sc3: 
						
						FourPCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_14"));
						FourStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourBurntTxtVw.setText("Cardboard");
						
						break;
						
					case R.id.relstrawComT2sc3: 
						
						FourPCupBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourCardBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourStrawBurntDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
						FourBurntTxtVw.setText("Straw");
						
						break;
						
						default:  
			
							target.setBackgroundColor(Color.parseColor("#d9d5d2"));
							ResourceUtil.playAudio("cbse_g08_s02_l06_t01_negative_sfx");
							
							return false;    			
					}

					dropBurntFour = true;
					
					drop_counter++;
					
					checkDropFlag = true;
					
					if(dropBurntFour){
						burnFourDROPREL.setOnDragListener(null);
						FourBurnt = FourBurntTxtVw.getText().toString();
						ResourceUtil.playAudio("cbse_g08_s02_l06_t01_positive_sfx");
					}
				}
				
				// First burn-not zone. It accepts cement (t1_03_16), chalk (t1_03_18) or glass
				// (t1_03_15), and a wrong tile turns it the lighter grey #dfdfdf.
				if(target.getId() == R.id.relOneBurnNotDROPsc3){
					switch (dragview.getId()) {
					
					case R.id.relcementComT2sc3: 
						
						OneCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_16"));
						OneChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneBurntNotTxtVw.setText("Cement");
						
						break;
	
					case R.id.relchalkComT2sc3: 
						
						OneCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
						OneGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneBurntNotTxtVw.setText("Chalk");
						
						break;
						
					case R.id.relglassComT2sc3: 
						
						OneCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_15"));
						OneBurntNotTxtVw.setText("Glass");
						
						break;
						
						default:  
			
							// Wrong drops on burn-not zones use #dfdfdf, while burn zones use
							// #d9d5d2.
							int notcol = Color.parseColor("#dfdfdf");
							target.setBackgroundColor(notcol);
							ResourceUtil.playAudio("cbse_g08_s02_l06_t01_negative_sfx");
							
							return false;    			
					}

					dropBurntNotOne = true;
					
					drop_counter++;
					
					checkDropFlag = true;
					
					if(dropBurntNotOne){
						burnNotOneDROPREL.setOnDragListener(null);
						OneBurntNot = OneBurntNotTxtVw.getText().toString();
						ViewHelper.newBuilderWithString("OneBurntNot=").append(OneBurntNot).toString();
						ResourceUtil.playAudio("cbse_g08_s02_l06_t01_positive_sfx");
					}
				}
				
				// Second burn-not zone. It stores its label in TwoBurntNot.
				if(target.getId() == R.id.relTwoBurnNotDROPsc3){
					switch (dragview.getId()) {
					
					case R.id.relcementComT2sc3: 
						
						TwoCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_16"));
						TwoChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoBurntNotTxtVw.setText("Cement");
						
						break;
	
					case R.id.relchalkComT2sc3: 
						
						TwoCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
						TwoGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoBurntNotTxtVw.setText("Chalk");
						
						break;
						
					case R.id.relglassComT2sc3: 
						
						TwoCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_15"));
						TwoBurntNotTxtVw.setText("Glass");
						
						break;
						
						default:  
			
							int notcol = Color.parseColor("#dfdfdf");
							target.setBackgroundColor(notcol);
							ResourceUtil.playAudio("cbse_g08_s02_l06_t01_negative_sfx");
							
							return false;    			
					}

					dropBurntNotTwo = true;
					
					drop_counter++;
					
					checkDropFlag = true;
					
					if(dropBurntNotTwo){
						burnNotTwoDROPREL.setOnDragListener(null);
						TwoBurntNot = TwoBurntNotTxtVw.getText().toString();
						ResourceUtil.playAudio("cbse_g08_s02_l06_t01_positive_sfx");
					}
				} 
				
				// Third burn-not zone. It stores its label in ThreeBurntNot.
				if(target.getId() == R.id.relThreeBurnNotDROPsc3){
					switch (dragview.getId()) {
					
					case R.id.relcementComT2sc3: 
						
						ThreeCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_16"));
						ThreeChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeBurntNotTxtVw.setText("Cement");
						
						break;
	
					case R.id.relchalkComT2sc3: 
						
						ThreeCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
						ThreeGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeBurntNotTxtVw.setText("Chalk");
						
						break;
						
					case R.id.relglassComT2sc3: 
						
						ThreeCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_15"));
						ThreeBurntNotTxtVw.setText("Glass");
						
						break;
						
						default:  
			
							int notcol = Color.parseColor("#dfdfdf");
							target.setBackgroundColor(notcol);
							ResourceUtil.playAudio("cbse_g08_s02_l06_t01_negative_sfx");
							
							return false;    			
					}

					dropBurntNotThree = true;
					
					drop_counter++;
					
					checkDropFlag = true;
					
					if(dropBurntNotThree){
						burnNotThreeDROPREL.setOnDragListener(null);
						ThreeBurntNot = ThreeBurntNotTxtVw.getText().toString();
						ResourceUtil.playAudio("cbse_g08_s02_l06_t01_positive_sfx");
					}
				} 
				
				// Fourth burn-not zone. It stores its label in FourBurntNot.
				if(target.getId() == R.id.relFourBurnNotDROPsc3){
					switch (dragview.getId()) {
					
					case R.id.relcementComT2sc3: 
						
						FourCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_16"));
						FourChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourBurntNotTxtVw.setText("Cement");
						
						break;
	
					case R.id.relchalkComT2sc3: 
						
						FourCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
						FourGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourBurntNotTxtVw.setText("Chalk");
						
						break;
						
					case R.id.relglassComT2sc3: 
						
						FourCementBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourChalkBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourGlassBurntNotDropImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_15"));
						FourBurntNotTxtVw.setText("Glass");
						
						break;
						
						default:  
			
							int notcol = Color.parseColor("#dfdfdf");
							target.setBackgroundColor(notcol);
							ResourceUtil.playAudio("cbse_g08_s02_l06_t01_negative_sfx");
							
							return false;    			
					}

					dropBurntNotFour = true;
					
					drop_counter++;
					
					checkDropFlag = true;
					
					if(dropBurntNotFour){
						burnNotFourDROPREL.setOnDragListener(null);
						FourBurntNot = FourBurntNotTxtVw.getText().toString();
						ResourceUtil.playAudio("cbse_g08_s02_l06_t01_positive_sfx");
					}
				} 
				
				// The local state is the tile view that the touch listener passed to startDrag.
				RelativeLayout owner = (RelativeLayout) event.getLocalState();
				// The placed tile is made transparent and disabled so that it no longer appears in
				// the tray once its copy shows in the zone.
				owner.setAlpha(0);
				owner.setEnabled(false);
				
				// Clears the cyan hover highlight back to the zone's resting colour after a
				// successful drop.
				target.setBackgroundColor(Color.parseColor(target.getContentDescription().toString()));
				
				// Example: the six tiles each fit one zone, so the sixth accepted drop takes the
				// counter from 10 to 16. That plays the final sound and sets Next to "true".
				if(drop_counter == 16){
					ViewHelper.newBuilderWithString("at16").append(Next).toString();
					
					ResourceUtil.playAudio("cbse_g08_s02_l06_t01_positive_sfx_final");
					Next = "true";
					// The return value is discarded here. The call only refreshes Next, and
					// callers read the results by calling this static method themselves.
					setNextScreenRes();
					
					String counterLog = "drop_counterinnnn" + drop_counter + " Next=" + Next;
				}
				break;
			default:
				break;
			}
			return true;
		}
	};
	
	/**
	 * Shadow builder with no overrides, so the drag shadow is drawn by the default
	 * View.DragShadowBuilder behaviour from the view passed in.
	 */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {

		public static Drawable shadow;
	    public View myView;

		public MyDragShadowBuilder(View v) {
			super(v);

			myView = v;
		}
	}
 
	/**
	 * Starts a drag when a tile is pressed. Each tile has its own instance, but they all share the
	 * outer screen's fields.
	 */
	final class MyOnTouchListener implements OnTouchListener {
		public MyOnTouchListener() {}

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			
			// The first touch on any tile fades out the instruction text over 500 ms after a 100
			// ms delay. The flag then keeps later touches from repeating the fade.
			if(!dragVisibleBool){
				runAnimationFade(dragEachTxtVwsc03, 1, 0, 500, 100);
				dragVisibleBool = true;
			}
			
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
	            ClipData data = ClipData.newPlainText("", "");
	            MyDragShadowBuilder shadowBuilder = new MyDragShadowBuilder(view);
	            // Passes the tile itself as local state. The drop handler reads it back through
	            // getLocalState to hide and disable the placed tile.
	            view.startDrag(data, shadowBuilder, view, 0);
				// Hides the original tile while its shadow is dragged. onDragEvent shows it again
				// unless a zone accepts it.
				view.setVisibility(View.INVISIBLE);
				// Each new drag begins as not accepted. Only an accepted drop in MyDragListener
				// sets this to true.
				checkDropFlag = false;
				dragview = (RelativeLayout) view;
				// Half transparency marks the tile that is in flight. onDragEvent sets it back to
				// 1.
				dragview.setAlpha(0.5f);
				return true;
			}
			// Every touch is consumed, including move and up events, so they do not pass on to the
			// views underneath.
			return true;
		}
	};

	//Animation for Fade
	public void runAnimationFade(View v, float val1, float val2, int dur, int offset){

		// Animates view opacity from val1 to val2 over dur milliseconds, starting offset
		// milliseconds after the call.
		AlphaAnimation animation = new AlphaAnimation(val1,val2);

		animation.setDuration(dur);
		animation.setStartOffset(offset);
		// Fill-after keeps the end opacity once the animation finishes instead of snapping back.
		// This is why faded-out text stays hidden.
		animation.setFillAfter(true);

		v.startAnimation(animation);
	}

	//Animation for translate
	public void runAnimationTrans(View v, String prop, int dur, int offset, float xfrom, float xto, float yfrom, float yto){

		// The four-float constructor takes absolute pixel deltas from the view's laid-out
		// position, with fill-after keeping the view at the end offset. Example: (0, 0,
		// getDpAsPixelX(-100), 0) moves it from that many pixels above down to its own place.
		TranslateAnimation animation = new TranslateAnimation(xfrom, xto, yfrom, yto);
		animation.setDuration(dur);
		animation.setStartOffset(offset);
		animation.setFillAfter(true);
		v.startAnimation(animation);

	}
}
