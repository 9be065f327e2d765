/*
 * Builds a summary screen: it inflates a fixed layout, fills four "burnt" slots with combustible
 * items and four "burnt not" slots with non-combustible items, then slides a bottom panel and
 * three captions on a timed schedule while two narration clips play back to back. Slot contents
 * come from the string array returned by CustomViewComT2sc3.setNextScreenRes(); when that array is
 * null or flagged "false", a fixed default arrangement is shown instead. Every AnimatorSet started
 * through the two run methods is recorded in runningAnimators. A screen-destroy listener
 * registered with ResourceUtil cancels those sets, disposes the view and releases the media
 * player. All setup happens in the constructor, so the screen starts animating as soon as it is
 * created.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc03.CustomViewComT2sc3;

import java.util.ArrayList;
import java.util.List;

/**
 * A DisposableRelativeLayout whose only visible content is the inflated layout added as a child in
 * the constructor; the inherited disposeAll is called from the destroy listener.
 */
public class CustomViewComT2sc4 extends DisposableRelativeLayout{

	/**
	 * Every AnimatorSet created by runAnimationFade and runAnimationTrans is appended here. The
	 * destroy listener cancels each one and clears the list, which also stops sets still waiting
	 * out their start delay (the longest here is 14000 ms) from starting after the screen is gone.
	 */
	private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();

	
	
	/**
	 * rootcontainer is the inflated layout that becomes this view's child; relBotBlackSC04 is the
	 * bottom panel found inside it and moved by the first translation animation.
	 */
	public RelativeLayout rootcontainer,strawDRAGREL, papercupDRAGREL, cardboradDRAGREL, chalkDRAGREL, cementDRAGREL, glassDRAGREL,relBotBlackSC04;	
	public RelativeLayout burnOneDROPREL, burnTwoDROPREL, burnThreeDROPREL, burnFourDROPREL, burnNotOneDROPREL, burnNotTwoDROPREL, burnNotThreeDROPREL, burnNotFourDROPREL;
	public LayoutInflater inflator;
	public ImageView strawdragImgVw,  papercupdragImgVw, cardboarddragImgVw, chalkdragImgVw,cementdragImgVw,glassdragImgVw;
	/**
	 * Three image views per combustible slot, One to Four, one each for straw, cardboard and paper
	 * cup; the branch chosen for a slot gives a named picture to at most one of the three and
	 * calls the other two with an empty name.
	 */
	public ImageView OneStrawBurntDropImgVwsc04,OneCardBurntDropImgVwsc04, OnePCupBurntDropImgVwsc04, TwoStrawBurntDropImgVwsc04,TwoCardBurntDropImgVwsc04, TwoPCupBurntDropImgVwsc04,
					ThreeStrawBurntDropImgVwsc04, ThreeCardBurntDropImgVwsc04, ThreePCupBurntDropImgVwsc04,FourStrawBurntDropImgVwsc04,FourCardBurntDropImgVwsc04, FourPCupBurntDropImgVwsc04;
	/**
	 * The same three-per-slot scheme for the four non-combustible slots, using cement, glass and
	 * chalk pictures.
	 */
	public ImageView OneCementBurntNotDropImgVwsc04, OneGlassBurntNotDropImgVwsc04,OneChalkBurntNotDropImgVwsc04, 
					TwoCementBurntNotDropImgVwsc04,TwoChalkBurntNotDropImgVwsc04, TwoGlassBurntNotDropImgVwsc04,
					ThreeCementBurntNotDropImgVwsc04, ThreeChalkBurntNotDropImgVwsc04, ThreeGlassBurntNotDropImgVwsc04,FourCementBurntNotDropImgVwsc04,FourChalkBurntNotDropImgVwsc04, FourGlassBurntNotDropImgVwsc04;
	/**
	 * Captions under the eight slots; each is set to the item name read for its slot, to a fixed
	 * default name, or to an empty string.
	 */
	public TextView OneBurntTxtVwsc04, TwoBurntTxtVwsc04,ThreeBurntTxtVwsc04, FourBurntTxtVwsc04, OneBurntNotTxtVwsc04,TwoBurntNotTxtVwsc04, ThreeBurntNotTxtVwsc04, FourBurntNotTxtVwsc04;
	
	/**
	 * Array read from CustomViewComT2sc3: index 0 is the "true"/"false" flag, indexes 1 to 4 name
	 * the items for burnt slots One to Four, and indexes 5 to 8 name the items for burnt-not slots
	 * One to Four.
	 */
	public String resAllocated[];
	/**
	 * Background pictures for the six items, loaded by fixed names in the constructor whatever
	 * resAllocated holds.
	 */
	public ImageView papercupbackImgVw,chalkbackImgVw,cardboardbackImgVw,strawbackImgVw,cementbackImgVw,glassbackImgVw;
	/**
	 * Captions that are parked at the animation start position and slid up by delayed animations.
	 */
	public TextView combustibleTxtVw,noncombustibleTxtVw,substanceTxtVw;
	/**
	 * Does all setup in one pass: look up views, attach the layout, load pictures, fill the eight
	 * slots, schedule the animations, start the narration and register the cleanup. No other call
	 * is needed before the screen shows.
	 */
	public CustomViewComT2sc4(Context context)
	{

		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the tree is detached while the lookups below run on it; it
		// is attached to this view only after every lookup is done.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t01_sc04, null);	
		
		// Bottom panel
		relBotBlackSC04 = (RelativeLayout) rootcontainer.findViewById(R.id.relbotgrayComT2sc04);
		
		//Burnt section //
		// Burnt ImageVw
		OneStrawBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivOneStrawBurnDROPsc04);
		OneCardBurntDropImgVwsc04 =(ImageView) rootcontainer.findViewById(R.id.ivOneCardboardBurnDROPsc04);
		OnePCupBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivOnePCupBurnDROPsc04);
		TwoStrawBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.iv2StrawBurnDROPsc04);
		TwoCardBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.iv2CardboardBurnDROPsc04);
		TwoPCupBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.iv2PCupBurnDROPsc04);
		ThreeStrawBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivThreeStrawBurnDROPsc04);
		ThreeCardBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivThreeCardboardBurnDROPsc04);
		ThreePCupBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivThreePCupBurnDROPsc04);
		FourStrawBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivFourStrawBurnDROPsc04);
		FourCardBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivFourCardboardBurnDROPsc04);
		FourPCupBurntDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivFourPCupBurnDROPsc04);
		
		// Burnt Not ImageVw
		OneCementBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivOneCementBurnNotDROPsc04);
		OneGlassBurntNotDropImgVwsc04 =(ImageView) rootcontainer.findViewById(R.id.ivOneGlassBurnNotDROPsc04);
		OneChalkBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivOneChalkBurnNotDROPsc04);
		
		TwoCementBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivTwoCementBurnNotDROPsc04);
		TwoChalkBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivTwoChalkBurnNotDROPsc04);
		TwoGlassBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivTwoGlassBurnNotDROPsc04);
		
		ThreeCementBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.iv3CementBurnNotDROPsc04);
		ThreeChalkBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.iv3333checksc04);
		ThreeGlassBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.iv3GlassBurnNotDROPsc04);
		
		FourCementBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivFourCementBurnNotDROPsc04);
		FourChalkBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivFourChalkBurnNotDROPsc04);
		FourGlassBurntNotDropImgVwsc04 = (ImageView) rootcontainer.findViewById(R.id.ivFourGlassBurnNotDROPsc04);
		
		// TextView
		OneBurntTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.txtvOneBurnDROPsc04);
		TwoBurntTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.txtvTwoBurnDROPsc04);
		ThreeBurntTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.txtvThreeBurnDROPsc04);
		FourBurntTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.txtFourBurntDROPsc04);
		
		// Burnt Not TextVw			
		OneBurntNotTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.txtvOneBurnNotDROPsc04);
		TwoBurntNotTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.txtvTwoBurnNotDROPsc04);
		ThreeBurntNotTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.txtvThreeBurnNotDROPsc04);
		FourBurntNotTxtVwsc04 = (TextView) rootcontainer.findViewById(R.id.txtvFourBurnNotDROPsc04);
		
		//BackGround 
		papercupbackImgVw=(ImageView)rootcontainer.findViewById(R.id.ivpapercupdragbackCOMT2sc04);
		chalkbackImgVw=(ImageView)rootcontainer.findViewById(R.id.ivchalkdragbackCOMT2sc04);
		cardboardbackImgVw=(ImageView)rootcontainer.findViewById(R.id.ivcardboardbackCOMT2sc04);
		strawbackImgVw=(ImageView)rootcontainer.findViewById(R.id.ivstrawbackCOMT2sc04);
		cementbackImgVw=(ImageView)rootcontainer.findViewById(R.id.ivcementbackCOMT2sc04);
		glassbackImgVw=(ImageView)rootcontainer.findViewById(R.id.ivglassbackCOMTsc04);
		
		//Set Container
		addView(rootcontainer);

		// Pictures are loaded by name through ResourceUtil.getPngBitmap; these six names do not
		// depend on resAllocated.
		papercupbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));
		chalkbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));
		cardboardbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_06"));
		strawbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_08"));
		cementbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_10"));
		glassbackImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_12"));
		
		// This call runs before the slot logic. Every branch that runs afterwards sets
		// OnePCupBurntDropImgVwsc04 again, so it only stays in effect when the flag matches
		// neither "true" nor "false".
		OnePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
		
		
		// Static call on the previous screen's class; a null result skips the per-slot mapping and
		// sends control to the default block further down.
		resAllocated = CustomViewComT2sc3.setNextScreenRes();		
		if(resAllocated != null)
		{
			for (int i = 0; i < resAllocated.length; i++) {
				String three = "i=" + i + "=" + (resAllocated[i]);
				String two = "i=" + i;
			}
			// The flag at index 0 chooses between two fillers. The literal "true" maps each of
			// indexes 1 to 8 to its slot, while null or "false" uses the fixed default below. Any
			// other flag value runs neither, leaving the slots as the layout and the earlier calls
			// left them.
			if (resAllocated[0] == "true") {
				// Each combustible slot follows the same four-way pattern: "Paper cup" shows
				// t1_03_13, "Cardboard" shows t1_03_14 and "Straw" shows t1_03_17; any other value
				// gives all three views an empty name and clears the caption. For example,
				// {"true", "Straw", ...} puts the straw picture in slot One and sets its caption
				// to "Straw".
				if( resAllocated[1] == "Paper cup")
					{
						OnePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_13"));
						OneCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneBurntTxtVwsc04.setText(resAllocated[1]);
			    	}
				else if( resAllocated[1] == "Cardboard"){
						OnePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_14"));
						OneStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneBurntTxtVwsc04.setText(resAllocated[1]);
			    	}
				else if( resAllocated[1] == "Straw")
					{
						OnePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						OneStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
						OneBurntTxtVwsc04.setText(resAllocated[1]);
					}
				else {
					OnePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					OneCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					OneStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					OneBurntTxtVwsc04.setText("");
					}
					
				// Slot Two reads index 2 with the same mapping as slot One.
				if( resAllocated[2] == "Paper cup")
					{
						TwoPCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_13"));
						TwoCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoBurntTxtVwsc04.setText(resAllocated[2]);
					}
				else if( resAllocated[2] == "Cardboard"){
						TwoPCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_14"));
						TwoStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoBurntTxtVwsc04.setText(resAllocated[2]);
					}
				else if( resAllocated[2] == "Straw")
					{
						TwoPCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
						TwoBurntTxtVwsc04.setText(resAllocated[2]);
					}
				else {
						TwoPCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						TwoBurntTxtVwsc04.setText("");
					}
				
				// Slot Three reads index 3 with the same mapping.
				if( resAllocated[3] == "Paper cup")
					{
						ThreePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_13"));
						ThreeCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeBurntTxtVwsc04.setText(resAllocated[3]);
					}
				else if(resAllocated[3] == "Cardboard")
					{
						ThreePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_14"));
						ThreeStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeBurntTxtVwsc04.setText(resAllocated[3]);
					}
				else if(resAllocated[3] == "Straw")
					{
						ThreePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
						ThreeBurntTxtVwsc04.setText(resAllocated[3]);
					}
				else
					{
						ThreePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						ThreeBurntTxtVwsc04.setText("");
					}
				
				// Slot Four reads index 4, the last combustible index.
				if( resAllocated[4] == "Paper cup")
					{
						FourPCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_13"));
						FourCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourBurntTxtVwsc04.setText(resAllocated[4]);
					}
					else if( resAllocated[4] == "Cardboard"){
						FourPCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_14"));
						FourStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourBurntTxtVwsc04.setText(resAllocated[4]);
					}
					else if( resAllocated[4] == "Straw")
					{
						FourPCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
						FourBurntTxtVwsc04.setText(resAllocated[4]);
					}
				else
					{
						FourPCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
						FourBurntTxtVwsc04.setText("");
					}
				
				
				
				// Non-combustible slots use a second mapping: "Glass" shows t1_03_15, "Chalk"
				// shows t1_03_18 and "Cement" shows t1_03_16; anything else gets empty names and
				// an empty caption. Index 5 fills slot One.
				if( resAllocated[5] == "Glass")
					{
					 OneGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_15"));
					 OneCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 OneChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 OneBurntNotTxtVwsc04.setText(resAllocated[5]);
			    	 } 
				else if( resAllocated[5] == "Chalk")
				{
					 OneGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 OneCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 OneChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
					 OneBurntNotTxtVwsc04.setText(resAllocated[5]);
				}
				else if( resAllocated[5] == "Cement"){
					 OneGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 OneCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_16"));
					 OneChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 OneBurntNotTxtVwsc04.setText(resAllocated[5]);
				}
				else
					{
					 OneGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 OneCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 OneChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 OneBurntNotTxtVwsc04.setText("");
					}
					
				// Slot Two of the non-combustible row reads index 6.
				if( resAllocated[6] == "Glass" )
				{
				 TwoGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_15"));
				 TwoCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 TwoChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 TwoBurntNotTxtVwsc04.setText(resAllocated[6]);
				}
				else if( resAllocated[6] == "Chalk")
				{
				 TwoGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 TwoCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 TwoChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
				 TwoBurntNotTxtVwsc04.setText(resAllocated[6]);
				}
				else if( resAllocated[6] == "Cement"){
				 TwoGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 TwoCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_16"));
				 TwoChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 TwoBurntNotTxtVwsc04.setText(resAllocated[6]);
				}
				else
					{
				 TwoGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 TwoCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 TwoChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 TwoBurntNotTxtVwsc04.setText("");
					}
				
				// Slot Three of the non-combustible row reads index 7.
				if( resAllocated[7] == "Glass"  )
				{
				 ThreeGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_15"));
				 ThreeCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 ThreeChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 ThreeBurntNotTxtVwsc04.setText(resAllocated[7]);
				}
				else if( resAllocated[7] == "Chalk")
				{
					// Here the chalk view is set before the other two; since each call targets a
					// different view, the order does not change which view ends up with the
					// picture.
					ThreeChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
					 ThreeGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 ThreeCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 ThreeBurntNotTxtVwsc04.setText(resAllocated[7]);
				}
				else if( resAllocated[7] == "Cement"){
					 ThreeGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 ThreeCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_16"));
					 ThreeChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 ThreeBurntNotTxtVwsc04.setText(resAllocated[7]);
				}
				else
					{
					 ThreeGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 ThreeCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 ThreeChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 ThreeBurntNotTxtVwsc04.setText("");
					}
				
				// Slot Four reads index 8, the highest index the constructor touches. An array
				// flagged "true" must therefore hold at least nine entries, or an
				// ArrayIndexOutOfBoundsException is thrown by this point.
				if( resAllocated[8] == "Glass")
				{
				 FourGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_15"));
				 FourCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 FourChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
				 FourBurntNotTxtVwsc04.setText(resAllocated[8]);
				}
				else if( resAllocated[8] == "Chalk")
				{
					FourGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 FourCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 FourChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
					 FourBurntNotTxtVwsc04.setText(resAllocated[8]);
				}
				else if( resAllocated[8] == "Cement")
				{
					FourGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 FourCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_16"));
					 FourChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 FourBurntNotTxtVwsc04.setText(resAllocated[8]);
				}
				else
					{
					 FourGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 FourCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 FourChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
					 FourBurntNotTxtVwsc04.setText("");
					}
			}

		}
		
		// The null test comes first, so short-circuit evaluation keeps resAllocated[0] from being
		// read on a null array. The default fills combustible slots One, Three and Four with paper
		// cup, cardboard and straw, and non-combustible slots One to Three with glass, chalk and
		// cement. Combustible slot Two and non-combustible slot Four get empty names and captions.
		if(resAllocated == null || resAllocated[0] == "false"){
			String c="resAllocated="+resAllocated;
			String d="resAllocated len="+resAllocated+"="+resAllocated;
			
			OnePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_13"));
			OneCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			OneStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			OneBurntTxtVwsc04.setText("Paper cup");
			
			TwoPCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			TwoCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			TwoStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			TwoBurntTxtVwsc04.setText("");
			
			ThreePCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			ThreeCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_14"));
			ThreeStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			ThreeBurntTxtVwsc04.setText("Card board");
			
			FourPCupBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			FourCardBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			FourStrawBurntDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
			FourBurntTxtVwsc04.setText("Straw");
			
			OneGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_15"));
			OneCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			OneChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			OneBurntNotTxtVwsc04.setText("Glass");
			
			TwoGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			TwoCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			TwoChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
			TwoBurntNotTxtVwsc04.setText("Chalk");
			
			ThreeGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			ThreeCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_16"));
			ThreeChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			ThreeBurntNotTxtVwsc04.setText("Cement");
			
			FourGlassBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			FourCementBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			FourChalkBurntNotDropImgVwsc04.setImageBitmap(ResourceUtil.getPngBitmap(""));
			FourBurntNotTxtVwsc04.setText("");
			
		}
		
		//combustible TextView
		combustibleTxtVw=(TextView)rootcontainer.findViewById(R.id.txtvComb11111COMT2sc04);
		//Non-combustible text
		noncombustibleTxtVw=(TextView)rootcontainer.findViewById(R.id.txtvNOnComb111111COMT2sc04);
		//Substance text
		substanceTxtVw=(TextView)rootcontainer.findViewById(R.id.txtvSubs11111COMT2sc04);
		// Gives the substance caption a background from ResourceUtil.createColorStateDrawable,
		// passing the same colour string twice together with 5.0F.
		substanceTxtVw.setBackground((ResourceUtil.createColorStateDrawable("#5f3485", "#5f3485", 5.0F)));
		
		// pos
		combustibleTxtVw.setY(ResourceUtil.getPixelsForDpX(700));
		// The captions are first moved to the Y value their animations start from. While they wait
		// out the 7000 to 14000 ms delays they sit there rather than at their layout position. The
		// bottom panel gets no such preset.
		noncombustibleTxtVw.setY(ResourceUtil.getPixelsForDpX(700));
		substanceTxtVw.setY(ResourceUtil.getPixelsForDpX(700));
		
		//ANimation
		runAnimationTrans(relBotBlackSC04, "Y", 500, 6000,ResourceUtil.getPixelsForDpX(418), ResourceUtil.getPixelsForDpX(700));
		// Each move lasts 500 ms, with dp values converted to pixels by getPixelsForDpX. The
		// bottom panel goes from 418 dp to 700 dp at 6000 ms, and the combustible caption rises
		// from 700 dp to 430 dp at 7000 ms. The non-combustible caption follows the same path at
		// 9000 ms, and the substance caption rises to 475 dp at 14000 ms.
		runAnimationTrans(combustibleTxtVw, "Y", 500, 7000,  ResourceUtil.getPixelsForDpX(700),ResourceUtil.getPixelsForDpX(430));
		runAnimationTrans(noncombustibleTxtVw, "Y", 500, 9000,  ResourceUtil.getPixelsForDpX(700),ResourceUtil.getPixelsForDpX(430));
		// The lower-case "y" still drives setY, because ObjectAnimator capitalises the first
		// letter of the property name when it looks up the setter.
		runAnimationTrans(substanceTxtVw, "y", 500, 14000, ResourceUtil.getPixelsForDpX(700), ResourceUtil.getPixelsForDpX(475));
		
		//Audio play 
		ResourceUtil.playAudio("cbse_g08_s02_l06_t01_4a", new MediaPlayer.OnCompletionListener() {
			
			// Chains the narration: when the first clip finishes, the second clip is started, this
			// time without a completion listener.
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g08_s02_l06_t01_4b");
			}
		});
		//dispose
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			// Runs when ResourceUtil signals that the screen is being destroyed.
			@Override
			public void onScreenDestroy() {
				// Cancelling first stops delayed sets from starting later, and clearing the list
				// drops the references it holds to those sets and the views they animate.
				for (AnimatorSet set : runningAnimators) set.cancel();
				runningAnimators.clear();
				// disposeAll runs only after every recorded animation has been cancelled, and the
				// shared media player is released last.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	
	}
		
		// --------------------------RUN Animation Functions-----------------------//
		public void runAnimationFade(View view, float startAlpha, float finalAlpha,
				int dur, int startTime) {
			// Fades the view's alpha from startAlpha to finalAlpha over dur ms after a delay of
			// startTime ms. The set is recorded in runningAnimators before it starts, so the
			// destroy listener can cancel it even while it is still waiting.
			AnimatorSet animatorSet = new AnimatorSet();
			runningAnimators.add(animatorSet);
			animatorSet
					.play(ObjectAnimator.ofFloat(view, "alpha", startAlpha, finalAlpha));
			animatorSet.setDuration(dur);
			animatorSet.setStartDelay(startTime);
			animatorSet.start();

		}

		/**
		 * Builds a one-off AnimatorSet for a single float property and starts it immediately with
		 * the given delay. The set is kept in runningAnimators, which the screen's destroy cancels.
		 * Delay and duration are in milliseconds.
		 */
		public void runAnimationTrans(View view, String axis, int dur,
				int startTime, float startPos, float finalPos) {
			AnimatorSet animatorSet = new AnimatorSet();
			runningAnimators.add(animatorSet);
			// ObjectAnimator.ofFloat looks up the setter from axis, so axis must name a float
			// property of the view, such as "Y".
			animatorSet.play(ObjectAnimator.ofFloat(view, axis, startPos, finalPos));
			animatorSet.setDuration(dur);
			animatorSet.setStartDelay(startTime);
			animatorSet.start();
		}
}
