/*
 * Builds a drag-and-drop matching exercise with two sections, land and water, of five pages each,
 * in which image pieces are dropped onto their own place views. The constructor inflates the
 * layout, and loadContainer looks up the views, registers drag sources and drop targets, starts
 * the intro audio and calls ShuffleViews to randomise where each page's piece containers sit. A
 * drop goes through MyDragListener, which sets a matched piece's int flag to 1 and then calls
 * setAmin to test whether a page's whole flag group is set. Releasing the next button runs
 * actionUp, which switches section or fades to the following page and clears that page's flags,
 * while resetLand and resetWater clear a whole section.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l15.t02.sc03;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Exercise progress lives in the public int flags below, and setAmin and actionUp read them to
 * judge what is placed. Anything that places, resets or advances pieces must keep those flags in
 * step with the images on screen.
 */
public class CustomView extends DisposableRelativeLayout {

	/**
	 * Context passed to the constructor, stored after the inflated root has been attached.
	 */
	public Context ctx;

	public RelativeLayout rootContainer;
	
	/**
	 * Section buttons, ten for land and ten for water. actionUp compares the touched view against
	 * them to switch sections. Buttons 2 to 10 of each set are registered as drop targets in
	 * loadContainer, and the first button of each set is registered in the intro audio completion
	 * callback.
	 */
	public TextView txtVw_btnWater1,txtVw_btnWater2,txtVw_btnWater3,txtVw_btnWater4,txtVw_btnWater5,txtVw_btnWater6,
	txtVw_btnWater7,txtVw_btnWater8,txtVw_btnWater9,txtVw_btnWater10,txtVw_btnLand1,txtVw_btnLand2,txtVw_btnLand3,
	txtVw_btnLand4,txtVw_btnLand5,txtVw_btnLand7,txtVw_btnLand6,txtVw_btnLand8,txtVw_btnLand9,txtVw_btnLand10;

	/**
	 * re_welldone1 is the completion overlay. setAmin makes it visible when a page's set is
	 * finished, and actionUp hides it at the end of every call.
	 */
	public RelativeLayout re_welldone1,re_welldoneAlpha;
	
	/**
	 * Next button. Its touch listener swaps its bitmap on press and release. setAmin disables it
	 * and drops its alpha to 0.4 when the last page of a section is done, and actionUp restores
	 * both when it switches section after that.
	 */
	public ImageView imgVw_nxtbtn;

	//imgvw
	public ImageView imgVw_Butterfly,imgVw_SmallBird,imgVw_Fox,imgVw_ButterflyPlace,imgVw_SmallBirdPlace,
	imgVw_FoxPlace,imgVw_Fruit,imgVw_Monkey,imgVw_Eagle,imgVw_FruitPlace,imgVw_MonkeyPlace,imgVw_EaglePlace,
	imgVw_Rice,imgVw_Mouse,imgVw_Owl,imgVw_RicePlace,imgVw_MousePlace,imgVw_OwlPlace,imgVw_Human,
	imgVw_Insect,imgVw_Fish,imgVw_InsectPlace,imgVw_FishPlace,imgVw_HumanPlace,imgVw_Human1Place,imgVw_Turtle,
	imgVw_Crocodile,imgVw_Human1,imgVw_CrocodilePlace,imgVw_TurtlePlace,imgVw_Eagle1,imgVw_Carrot,
	imgVw_Snake,imgVw_Rabbit,imgVw_CarrotPlace,imgVw_Eagle1Place,imgVw_SnakePlace,imgVw_RabbitPlace,
	imgVw_Chicken,imgVw_Earthworm,imgVw_Snake1,imgVw_Grass,imgVw_EarthwormPlace,imgVw_Snake1Place,
	imgVw_ChickenPlace,imgVw_GrassPlace,imgVw_Snail,imgVw_Plankto1,imgVw_Tuna,imgVw_Dolphine,imgVw_Plankto1Place,
	imgVw_SnailPlace,imgVw_TunaPlace,imgVw_DolphinePlace,imgVw_Phyto1,imgVw_Whale,imgVw_Seal,imgVw_Fish1,
	imgVw_Phyto1Place,imgVw_WhalePlace,imgVw_SealPlace,imgVw_Fish1Place,imgVw_Seal1,imgVw_Fish2,imgVw_Shark,imgVw_Zooplnk,
	imgVw_Seal1Place,imgVw_Fish2Place,imgVw_SharkPlace,imgVw_Phyto,imgVw_PhytoPlace,imgVw_ZooplnkPlace;
	
	
	/**
	 * Piece containers (re_layoutX), the slots that hold them (re_layoutXParent), and the five
	 * land and five water page layouts. ShuffleViews moves piece containers only between the
	 * parent slots of their own page.
	 */
	public RelativeLayout re_layoutLand1,re_layoutLand2, re_layoutLand3,re_layoutLand4,re_layoutLand5,
	re_layoutWater1,re_layoutWater2, re_layoutWater3,re_layoutWater4,re_layoutWater5,re_layoutMonkey,
	re_layoutFruit,re_layoutEagle, re_layoutButterfly,re_layoutSmallBird,re_layoutFox,re_layoutMonkeyParent,
	re_layoutFruitParent,re_layoutEagleParent,re_layoutButterflyParent,re_layoutSmallBirdParent,re_layoutFoxParent,
	re_layoutCarrot,re_layoutEagle1,re_layoutSnake,re_layoutRabbit,re_layoutCarrotParent,
	re_layoutEagle1Parent,re_layoutSnakeParent,re_layoutRabbitParent,re_layoutEarthworm,re_layoutSnake1,re_layoutChicken,re_layoutGrass,
	re_layoutEarthwormParent, re_layoutSnake1Parent, re_layoutChickenParent, re_layoutGrassParent,re_layoutMouse,
	re_layoutRice,re_layoutOwl,re_layoutMouseParent,re_layoutRiceParent,re_layoutOwlParent,re_layoutInsect,re_layoutHuman,
	re_layoutFish,re_layoutInsectParent,re_layoutHumanParent,re_layoutFishParent,re_layoutCrocodile,re_layoutTurtle,re_layoutHuman1,
	re_layoutCrocodileParent,re_layoutTurtleParent,re_layoutHuman1Parent,re_layoutPlankto1,re_layoutSnail,re_layoutTuna,re_layoutDolphine,
	re_layoutPlankto1Parent,re_layoutSnailParent,re_layoutTunaParent,re_layoutDolphineParent,re_layoutPhyto1,re_layoutSeal,re_layoutWhale,
	re_layoutFish1,re_layoutPhyto1Parent,re_layoutSealParent,re_layoutWhaleParent,re_layoutFish1Parent,re_layoutSeal1,re_layoutZooplnk,
	re_layoutFish2,re_layoutShark,re_layoutPhytoParent,re_layoutSeal1Parent,re_layoutZooplnkParent,re_layoutFish2Parent,re_layoutSharkParent,
	re_layoutPhyto;
	
	/**
	 * Option menu layouts. loadContainer sets their alpha to 0.6, and nothing else in this class
	 * touches them.
	 */
	public RelativeLayout re_layout_OptionMenu1, re_layout_OptionMenu2, re_layout_OptionMenu3, re_layout_OptionMenu4, re_layout_OptionMenu5;
	public RelativeLayout re_layout_OptionMenuWater1, re_layout_OptionMenuWater2, re_layout_OptionMenuWater3, re_layout_OptionMenuWater4, re_layout_OptionMenuWater5;
	/**
	 * Progress flags, one per piece: 0 means not placed, 1 means dropped on its own place.
	 * MyDragListener sets them, setAmin reads each page's group together, and actionUp, resetLand
	 * and resetWater set them back to 0.
	 */
	public int butterfly, smallbird, fox, carrot, rabb, eagle1, snake, fruit, monkey, eagle, rice, mouse, owl, erthwrm, 
	snake1, grass, chicken, insect, human, fish, croco, turtle, human1, plnk1, snail, tuna, dol, phyto1, seal,
	whale, fish1, seal1, zooplnk, fish2, shark, phyto;
	
	/**
	 * Bitmap of the last long-pressed piece. OnLongClickListner fills it for the three pieces of
	 * land page 1.
	 */
	public Bitmap imageDrag;
	/**
	 * Shuffle lists built by ShuffleViews, one per page: re_layout1 to re_layout5 for land pages 1
	 * to 5, and re_layout6 to re_layout10 for water pages 1 to 5.
	 */
	public ArrayList<RelativeLayout> re_layout1, re_layout2, re_layout3,re_layout4,re_layout5,re_layout6,re_layout7,
	re_layout8,re_layout9,re_layout10;
	public ArrayList<RelativeLayout> re_layoutAll;
	/**
	 * Builds the screen in a fixed order: inflate and attach the layout, look up and wire the
	 * views, then register cleanup. loadContainer calls findViewById on this view, so it has to
	 * run after addView. Otherwise the lookups would return null, because the ids live under
	 * rootContainer.
	 */
	public CustomView(Context ctx) {
		super(ctx);
		
		// Inflating with a null root means the XML root's own layout attributes are not applied.
		// The root is attached to this view with addView right after.
		LayoutInflater inflater = 
				(LayoutInflater) (ctx).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootContainer = (RelativeLayout) inflater.
				inflate(R.layout.cbse_g10_s02_l15_sct2_2_1, null);

		addView(rootContainer);
		
		this.ctx = ctx;
		
		loadContainer();
		
		// When the screen is destroyed, the listener first releases the views held by the base
		// layout through disposeAll, then frees the shared media player used by every playAudio
		// call here.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() { 
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		// Called last, after the layout, its bitmaps and the intro audio have been set up by
		// loadContainer.
		ResourceUtil.forceGcAndNotify();
	}
	
    /**
     * Touch handler for the next button. ACTION_DOWN shows the pressed bitmap, and ACTION_UP
     * restores the normal one and calls actionUp with the touched view. A held press therefore
     * does nothing until it is lifted.
     */
    public class OnTouchListner implements OnTouchListener{

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override
		public boolean onTouch(View v, MotionEvent event) {
			
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				if(v == imgVw_nxtbtn){
				imgVw_nxtbtn.setImageBitmap(ResourceUtil.getPngBitmap("l15_t2_2_2_zzzr"));
				}
				
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				if(v == imgVw_nxtbtn){
					imgVw_nxtbtn.setImageBitmap(ResourceUtil.getPngBitmap("nxtbtn"));
					}
				actionUp(v);
			}
			// Returning true consumes ACTION_DOWN. Without that, Android would not deliver the
			// matching ACTION_UP, and actionUp would not run.
			return true;
		}
    }
    
    // Switches between the land and water chains, or moves on to the next chain once the current one is complete
    private void actionUp(View v){
    	// Switching to the water section shows water page 1, hides the five land pages and clears
    	// land progress with resetLand. Coming back to land later starts again from an empty land
    	// page 1.
    	if((v == txtVw_btnWater1) ||(v == txtVw_btnWater2) ||(v == txtVw_btnWater3) ||(v == txtVw_btnWater4) ||(v == txtVw_btnWater5) ||(v == txtVw_btnWater6) ||(v == txtVw_btnWater7) ||(v == txtVw_btnWater8) ||(v == txtVw_btnWater9) ||(v == txtVw_btnWater10) && re_layoutWater1.getVisibility() != View.VISIBLE){
			
			re_layoutWater1.setVisibility(RelativeLayout.VISIBLE);
			re_layoutLand1.setVisibility(RelativeLayout.INVISIBLE);
			re_layoutLand2.setVisibility(RelativeLayout.INVISIBLE);
			re_layoutLand3.setVisibility(RelativeLayout.INVISIBLE);
			re_layoutLand4.setVisibility(RelativeLayout.INVISIBLE);
			re_layoutLand5.setVisibility(RelativeLayout.INVISIBLE);
			// erthwrm belongs to land page 5, the last land page. If it is 1, the land section was
			// finished, which had disabled the next button, so the button is re-enabled here. The
			// test must come before resetLand, which sets erthwrm back to 0.
			if(erthwrm==1)
			{
				re_welldone1.setVisibility(RelativeLayout.INVISIBLE);
				imgVw_nxtbtn.setEnabled(true);
				imgVw_nxtbtn.setAlpha(1.0f);
			}
			resetLand();
		}
		else if((v == txtVw_btnLand1) ||(v == txtVw_btnLand2) ||(v == txtVw_btnLand3) ||(v == txtVw_btnLand4) ||(v == txtVw_btnLand5) ||(v == txtVw_btnLand6) ||(v == txtVw_btnLand7) ||(v == txtVw_btnLand8) ||(v == txtVw_btnLand9) ||(v == txtVw_btnLand10) && re_layoutLand1.getVisibility() != View.VISIBLE){
			
			// Mirror of the water branch: shows land page 1, hides the five water pages and clears
			// water progress with resetWater.
			re_layoutLand1.setVisibility(RelativeLayout.VISIBLE);
			re_layoutWater1.setVisibility(RelativeLayout.INVISIBLE);
			re_layoutWater2.setVisibility(RelativeLayout.INVISIBLE);
			re_layoutWater3.setVisibility(RelativeLayout.INVISIBLE);
			re_layoutWater4.setVisibility(RelativeLayout.INVISIBLE);
			re_layoutWater5.setVisibility(RelativeLayout.INVISIBLE);
			// phyto1 belongs to water page 5, the last water page. It is tested before resetWater
			// clears it, for the same reason as erthwrm above.
			if(phyto1==1)
			{
				re_welldone1.setVisibility(RelativeLayout.INVISIBLE);
				imgVw_nxtbtn.setEnabled(true);
				imgVw_nxtbtn.setAlpha(1.0f);
			}
			resetWater();
		}
		
		
    	
		else if(butterfly==1)
		{
			// Page advance: in this else-if order, the first flag found at 1 picks the step.
			// Example: with butterfly at 1, land page 2 fades in and page 1 fades out over 500 ms
			// after a 500 ms offset. The page 1 flags are zeroed, so the next release falls past
			// this branch.
			animSet(re_layoutLand2, 0.0f, 1.0f, 500, 500);
			animSet1(re_layoutLand1, 1.0f, 0.0f, 500, 500);
			fox=0;smallbird=0;butterfly=0;
		}
		else if(carrot==1)
		{
			// Land page 2 to 3, keyed on carrot. All four flags of page 2 are cleared, and the
			// fade starts at once (0 ms offset), like every branch below.
			animSet(re_layoutLand3, 0, 1.0f, 500, 0);
			animSet1(re_layoutLand2, 1.0f, 0.0f, 500, 0);
			rabb=0;eagle1=0;snake=0;carrot=0;
		}
		else if(fruit==1)
		{
			animSet(re_layoutLand4, 0, 1.0f, 500, 0);
			animSet1(re_layoutLand3, 1.0f, 0, 500, 0);
			eagle=0;monkey=0;fruit=0;
		}
		else if(rice==1)
		{
			animSet(re_layoutLand5, 0, 1.0f, 500, 0);
			animSet1(re_layoutLand4, 1.0f, 0, 500, 0);
			owl=0;mouse=0;rice=0;
		}
		
		else if(insect==1)
		{
			// Water pages follow the same pattern: insect moves page 1 to 2, phyto 2 to 3, human1
			// 3 to 4 and plnk1 4 to 5. The last page of each section has no branch here; when it
			// is completed, setAmin disables the next button instead.
			animSet(re_layoutWater2, 0, 1.0f, 500, 0);
			animSet1(re_layoutWater1, 1.0f, 0, 500, 0);
			human=0;fish=0;insect=0;	
		}
		else if(phyto==1)
		{
			animSet(re_layoutWater3, 0, 1.0f, 500, 0);
			animSet1(re_layoutWater2, 1.0f, 0, 500, 0);
			shark=0;fish2=0;zooplnk=0;seal1=0;phyto=0;	
		}
		else if(human1==1)
		{
			animSet(re_layoutWater4, 0, 1.0f, 500, 0);
			animSet1(re_layoutWater3, 1.0f, 0, 500, 0);
			croco=0;turtle=0;human1=0;	
		}
		else if(plnk1==1)
		{
			animSet(re_layoutWater5, 0, 1.0f, 500, 0);
			animSet1(re_layoutWater4, 1.0f, 0, 500, 0);
			dol=0;tuna=0;snail=0;plnk1=0;	
		}
		

		

		// Runs after whichever branch ran, or none. The completion overlay is therefore hidden
		// after a section switch, after a page advance, and after a release with no flag set.
		re_welldone1.setVisibility(RelativeLayout.INVISIBLE);
    }
    
	
	
	 /**
	  * Looks up the views from the inflated layout, then wires input: drop targets for section
	  * buttons and places, drag sources for pieces, and the touch listener on the next button. It
	  * then dims the option menus, starts the intro audio and shuffles the pieces. Land page 1's
	  * pieces and the first button of each section are not registered until the intro audio
	  * completes.
	  */
	 private void loadContainer() {
			// These lookups must come before the ViewHelper registrations and ShuffleViews below,
			// which read these fields directly.
			re_layout_OptionMenu1 = (RelativeLayout) findViewById(R.id.re_layout_OptionMenu1);
			re_layout_OptionMenu2 = (RelativeLayout) findViewById(R.id.re_layout_OptionMenu2);
			re_layout_OptionMenu3 = (RelativeLayout) findViewById(R.id.re_layout_OptionMenu3);
			re_layout_OptionMenu4 = (RelativeLayout) findViewById(R.id.re_layout_OptionMenu4);
			re_layout_OptionMenu5 = (RelativeLayout) findViewById(R.id.re_layout_OptionMenu5);
			re_layout_OptionMenuWater1 = (RelativeLayout) findViewById(R.id.re_layout_OptionMenuWater1);
			re_layout_OptionMenuWater2 = (RelativeLayout) findViewById(R.id.re_layout_OptionMenuWater2);
			re_layout_OptionMenuWater3 = (RelativeLayout) findViewById(R.id.re_layout_OptionMenuWater3);
			re_layout_OptionMenuWater4 = (RelativeLayout) findViewById(R.id.re_layout_OptionMenuWater4);
			re_layout_OptionMenuWater5 = (RelativeLayout) findViewById(R.id.re_layout_OptionMenuWater5);
			re_welldone1 = (RelativeLayout) findViewById(R.id.re_welldone1);
			imgVw_nxtbtn = (ImageView) findViewById(R.id.imgVw_nxtbtn);
			
			txtVw_btnLand1 = (TextView) findViewById(R.id.txtVw_btnLand1);
			txtVw_btnLand2 = (TextView) findViewById(R.id.txtVw_btnLand2);
			txtVw_btnLand3 = (TextView) findViewById(R.id.txtVw_btnLand3);
			txtVw_btnLand4 = (TextView) findViewById(R.id.txtVw_btnLand4);
			txtVw_btnLand5 = (TextView) findViewById(R.id.txtVw_btnLand5);
			txtVw_btnLand6 = (TextView) findViewById(R.id.txtVw_btnLand6);
			txtVw_btnLand7 = (TextView) findViewById(R.id.txtVw_btnLand7);
			txtVw_btnLand8 = (TextView) findViewById(R.id.txtVw_btnLand8);
			txtVw_btnLand9 = (TextView) findViewById(R.id.txtVw_btnLand9);
			txtVw_btnLand10 = (TextView) findViewById(R.id.txtVw_btnLand10);
			txtVw_btnWater1 = (TextView) findViewById(R.id.txtVw_btnWater1);
			txtVw_btnWater2 = (TextView) findViewById(R.id.txtVw_btnWater2);
			txtVw_btnWater3 = (TextView) findViewById(R.id.txtVw_btnWater3);
			txtVw_btnWater4 = (TextView) findViewById(R.id.txtVw_btnWater4);
			txtVw_btnWater5 = (TextView) findViewById(R.id.txtVw_btnWater5);
			txtVw_btnWater6 = (TextView) findViewById(R.id.txtVw_btnWater6);
			txtVw_btnWater7 = (TextView) findViewById(R.id.txtVw_btnWater7);
			txtVw_btnWater8 = (TextView) findViewById(R.id.txtVw_btnWater8);
			txtVw_btnWater9 = (TextView) findViewById(R.id.txtVw_btnWater9);
			txtVw_btnWater10 = (TextView) findViewById(R.id.txtVw_btnWater10);
			
			re_layoutLand1 = (RelativeLayout) findViewById(R.id.re_layoutLand1);
			re_layoutLand2 = (RelativeLayout) findViewById(R.id.re_layoutLand2);
			re_layoutLand3 = (RelativeLayout) findViewById(R.id.re_layoutLand3);
			re_layoutLand4 = (RelativeLayout) findViewById(R.id.re_layoutLand4);
			re_layoutLand5 = (RelativeLayout) findViewById(R.id.re_layoutLand5);
			re_layoutWater1 = (RelativeLayout) findViewById(R.id.re_layoutWater1);
			re_layoutWater2 = (RelativeLayout) findViewById(R.id.re_layoutWater2);
			re_layoutWater3 = (RelativeLayout) findViewById(R.id.re_layoutWater3);
			re_layoutWater4 = (RelativeLayout) findViewById(R.id.re_layoutWater4);
			re_layoutWater5 = (RelativeLayout) findViewById(R.id.re_layoutWater5);
			
			imgVw_Butterfly = (ImageView) findViewById(R.id.imgVw_Butterfly);
			imgVw_SmallBird = (ImageView) findViewById(R.id.imgVw_SmallBird);
			imgVw_Fox = (ImageView) findViewById(R.id.imgVw_Fox);
			imgVw_ButterflyPlace = (ImageView) findViewById(R.id.imgVw_ButterflyPlace);
			imgVw_SmallBirdPlace = (ImageView) findViewById(R.id.imgVw_SmallBirdPlace);
			imgVw_FoxPlace = (ImageView) findViewById(R.id.imgVw_FoxPlace);
			imgVw_Monkey = (ImageView) findViewById(R.id.imgVw_Monkey);
			imgVw_Fruit = (ImageView) findViewById(R.id.imgVw_Fruit);
			imgVw_Eagle = (ImageView) findViewById(R.id.imgVw_Eagle);
			imgVw_FruitPlace = (ImageView) findViewById(R.id.imgVw_FruitPlace);
			imgVw_MonkeyPlace = (ImageView) findViewById(R.id.imgVw_MonkeyPlace);
			imgVw_EaglePlace = (ImageView) findViewById(R.id.imgVw_EaglePlace);
			imgVw_Mouse = (ImageView) findViewById(R.id.imgVw_Mouse);
			imgVw_Rice = (ImageView) findViewById(R.id.imgVw_Rice);
			imgVw_Owl = (ImageView) findViewById(R.id.imgVw_Owl);
			imgVw_RicePlace = (ImageView) findViewById(R.id.imgVw_RicePlace);
			imgVw_MousePlace = (ImageView) findViewById(R.id.imgVw_MousePlace);
			imgVw_OwlPlace = (ImageView) findViewById(R.id.imgVw_OwlPlace);
			imgVw_Insect = (ImageView) findViewById(R.id.imgVw_Insect);
			imgVw_Human = (ImageView) findViewById(R.id.imgVw_Human);
			imgVw_Fish = (ImageView) findViewById(R.id.imgVw_Fish);
			imgVw_InsectPlace= (ImageView) findViewById(R.id.imgVw_InsectPlace);
			imgVw_FishPlace= (ImageView) findViewById(R.id.imgVw_FishPlace);
			imgVw_HumanPlace= (ImageView) findViewById(R.id.imgVw_HumanPlace);
			imgVw_Crocodile= (ImageView) findViewById(R.id.imgVw_Crocodile);
			imgVw_Turtle= (ImageView) findViewById(R.id.imgVw_Turtle);
			imgVw_Human1= (ImageView) findViewById(R.id.imgVw_Human1);
			imgVw_CrocodilePlace= (ImageView) findViewById(R.id.imgVw_CrocodilePlace);
			imgVw_TurtlePlace= (ImageView) findViewById(R.id.imgVw_TurtlePlace);
			imgVw_Human1Place= (ImageView) findViewById(R.id.imgVw_Human1Place);
			imgVw_Carrot= (ImageView) findViewById(R.id.imgVw_Carrot);
			imgVw_Eagle1= (ImageView) findViewById(R.id.imgVw_Eagle1);
			imgVw_Snake= (ImageView) findViewById(R.id.imgVw_Snake);
			imgVw_Rabbit= (ImageView) findViewById(R.id.imgVw_Rabbit);
			imgVw_CarrotPlace= (ImageView) findViewById(R.id.imgVw_CarrotPlace);
			imgVw_Eagle1Place= (ImageView) findViewById(R.id.imgVw_Eagle1Place);
			imgVw_SnakePlace= (ImageView) findViewById(R.id.imgVw_SnakePlace);
			imgVw_RabbitPlace= (ImageView) findViewById(R.id.imgVw_RabbitPlace);
			imgVw_Earthworm= (ImageView) findViewById(R.id.imgVw_Earthworm);
			imgVw_Snake1= (ImageView) findViewById(R.id.imgVw_Snake1);
			imgVw_Chicken= (ImageView) findViewById(R.id.imgVw_Chicken);
			imgVw_Grass= (ImageView) findViewById(R.id.imgVw_Grass);
			imgVw_EarthwormPlace= (ImageView) findViewById(R.id.imgVw_EarthwormPlace);
			imgVw_Snake1Place= (ImageView) findViewById(R.id.imgVw_Snake1Place);
			imgVw_ChickenPlace= (ImageView) findViewById(R.id.imgVw_ChickenPlace);
			imgVw_GrassPlace= (ImageView) findViewById(R.id.imgVw_GrassPlace);
			imgVw_Plankto1= (ImageView) findViewById(R.id.imgVw_Plankto1);
			imgVw_Snail= (ImageView) findViewById(R.id.imgVw_Snail);
			imgVw_Tuna= (ImageView) findViewById(R.id.imgVw_Tuna);
			imgVw_Dolphine= (ImageView) findViewById(R.id.imgVw_Dolphine);
			imgVw_Plankto1Place= (ImageView) findViewById(R.id.imgVw_Plankto1Place);
			imgVw_SnailPlace= (ImageView) findViewById(R.id.imgVw_SnailPlace);
			imgVw_TunaPlace= (ImageView) findViewById(R.id.imgVw_TunaPlace);
			imgVw_DolphinePlace= (ImageView) findViewById(R.id.imgVw_DolphinePlace);
			imgVw_Phyto1= (ImageView) findViewById(R.id.imgVw_Phyto1);
			imgVw_Seal= (ImageView) findViewById(R.id.imgVw_Seal);
			imgVw_Whale= (ImageView) findViewById(R.id.imgVw_Whale);
			imgVw_Fish1=(ImageView) findViewById(R.id.imgVw_Fish1);
			imgVw_Phyto1Place= (ImageView) findViewById(R.id.imgVw_Phyto1Place);
			imgVw_SealPlace= (ImageView) findViewById(R.id.imgVw_SealPlace);
			imgVw_WhalePlace= (ImageView) findViewById(R.id.imgVw_WhalePlace);
			imgVw_Fish1Place= (ImageView) findViewById(R.id.imgVw_Fish1Place);
			imgVw_Phyto= (ImageView) findViewById(R.id.imgVw_Phyto);
			imgVw_Seal1= (ImageView) findViewById(R.id.imgVw_Seal1);
			imgVw_Zooplnk= (ImageView) findViewById(R.id.imgVw_Zooplnk);
			imgVw_Fish2=(ImageView) findViewById(R.id.imgVw_Fish2);
			imgVw_Shark= (ImageView) findViewById(R.id.imgVw_Shark);
			imgVw_PhytoPlace= (ImageView) findViewById(R.id.imgVw_PhytoPlace);
			imgVw_Seal1Place= (ImageView) findViewById(R.id.imgVw_Seal1Place);
			imgVw_ZooplnkPlace= (ImageView) findViewById(R.id.imgVw_ZooplnkPlace);
			imgVw_Fish2Place= (ImageView) findViewById(R.id.imgVw_Fish2Place);
			imgVw_SharkPlace=(ImageView) findViewById(R.id.imgVw_SharkPlace);
			
			
			re_layoutButterfly = (RelativeLayout) findViewById(R.id.re_layoutButterfly);
			re_layoutSmallBird = (RelativeLayout) findViewById(R.id.re_layoutSmallBird);
			re_layoutFox = (RelativeLayout) findViewById(R.id.re_layoutFox);
			re_layoutButterflyParent = (RelativeLayout) findViewById(R.id.re_layoutButterflyParent);
			re_layoutSmallBirdParent = (RelativeLayout) findViewById(R.id.re_layoutSmallBirdParent);
			re_layoutFoxParent = (RelativeLayout) findViewById(R.id.re_layoutFoxParent);
			re_layoutMonkey = (RelativeLayout) findViewById(R.id.re_layoutMonkey);
			re_layoutFruit = (RelativeLayout) findViewById(R.id.re_layoutFruit);
			re_layoutEagle = (RelativeLayout) findViewById(R.id.re_layoutEagle);
			re_layoutMonkeyParent = (RelativeLayout) findViewById(R.id.re_layoutMonkeyParent);
			re_layoutFruitParent = (RelativeLayout) findViewById(R.id.re_layoutFruitParent);
			re_layoutEagleParent = (RelativeLayout) findViewById(R.id.re_layoutEagleParent);
			re_layoutMouse= (RelativeLayout) findViewById(R.id.re_layoutMouse);
			re_layoutRice = (RelativeLayout) findViewById(R.id.re_layoutRice);
			re_layoutOwl = (RelativeLayout) findViewById(R.id.re_layoutOwl);
			re_layoutMouseParent = (RelativeLayout) findViewById(R.id.re_layoutMouseParent);
			re_layoutRiceParent = (RelativeLayout) findViewById(R.id.re_layoutRiceParent);
			re_layoutOwlParent = (RelativeLayout) findViewById(R.id.re_layoutOwlParent);
			re_layoutInsect= (RelativeLayout) findViewById(R.id.re_layoutInsect);
			re_layoutHuman = (RelativeLayout) findViewById(R.id.re_layoutHuman);
			re_layoutFish = (RelativeLayout) findViewById(R.id.re_layoutFish);
			re_layoutInsectParent = (RelativeLayout) findViewById(R.id.re_layoutInsectParent);
			re_layoutHumanParent = (RelativeLayout) findViewById(R.id.re_layoutHumanParent);
			re_layoutFishParent = (RelativeLayout) findViewById(R.id.re_layoutFishParent);
			re_layoutCrocodile= (RelativeLayout) findViewById(R.id.re_layoutCrocodile);
			re_layoutTurtle = (RelativeLayout) findViewById(R.id.re_layoutTurtle);
			re_layoutHuman1 = (RelativeLayout) findViewById(R.id.re_layoutHuman1);
			re_layoutCrocodileParent = (RelativeLayout) findViewById(R.id.re_layoutCrocodileParent);
			re_layoutTurtleParent = (RelativeLayout) findViewById(R.id.re_layoutTurtleParent);
			re_layoutHuman1Parent = (RelativeLayout) findViewById(R.id.re_layoutHuman1Parent);
			re_layoutCarrot= (RelativeLayout) findViewById(R.id.re_layoutCarrot);
			re_layoutEagle1 = (RelativeLayout) findViewById(R.id.re_layoutEagle1);
			re_layoutSnake = (RelativeLayout) findViewById(R.id.re_layoutSnake);
			re_layoutRabbit = (RelativeLayout) findViewById(R.id.re_layoutRabbit);
			re_layoutCarrotParent = (RelativeLayout) findViewById(R.id.re_layoutCarrotParent);
			re_layoutEagle1Parent = (RelativeLayout) findViewById(R.id.re_layoutEagle1Parent);
			re_layoutSnakeParent = (RelativeLayout) findViewById(R.id.re_layoutSnakeParent);
			re_layoutRabbitParent = (RelativeLayout) findViewById(R.id.re_layoutRabbitParent);
			re_layoutEarthworm= (RelativeLayout) findViewById(R.id.re_layoutEarthworm);
			re_layoutSnake1 = (RelativeLayout) findViewById(R.id.re_layoutSnake1);
			re_layoutChicken = (RelativeLayout) findViewById(R.id.re_layoutChicken);
			re_layoutGrass = (RelativeLayout) findViewById(R.id.re_layoutGrass);
			re_layoutEarthwormParent = (RelativeLayout) findViewById(R.id.re_layoutEarthwormParent);
			re_layoutSnake1Parent = (RelativeLayout) findViewById(R.id.re_layoutSnake1Parent);
			re_layoutChickenParent = (RelativeLayout) findViewById(R.id.re_layoutChickenParent);
			re_layoutGrassParent = (RelativeLayout) findViewById(R.id.re_layoutGrassParent);
			re_layoutPlankto1= (RelativeLayout) findViewById(R.id.re_layoutPlankto1);
			re_layoutSnail = (RelativeLayout) findViewById(R.id.re_layoutSnail);
			re_layoutTuna = (RelativeLayout) findViewById(R.id.re_layoutTuna);
			re_layoutDolphine= (RelativeLayout) findViewById(R.id.re_layoutDolphine);
			re_layoutPlankto1Parent = (RelativeLayout) findViewById(R.id.re_layoutPlankto1Parent);
			re_layoutSnailParent = (RelativeLayout) findViewById(R.id.re_layoutSnailParent);
			re_layoutTunaParent = (RelativeLayout) findViewById(R.id.re_layoutTunaParent);
			re_layoutDolphineParent = (RelativeLayout) findViewById(R.id.re_layoutDolphineParent);
			re_layoutPhyto1= (RelativeLayout) findViewById(R.id.re_layoutPhyto1);
			re_layoutSeal = (RelativeLayout) findViewById(R.id.re_layoutSeal);
			re_layoutWhale = (RelativeLayout) findViewById(R.id.re_layoutWhale);
			re_layoutFish1= (RelativeLayout) findViewById(R.id.re_layoutFish1);
			re_layoutPhyto1Parent = (RelativeLayout) findViewById(R.id.re_layoutPhyto1Parent);
			re_layoutSealParent = (RelativeLayout) findViewById(R.id.re_layoutSealParent);
			re_layoutWhaleParent = (RelativeLayout) findViewById(R.id.re_layoutWhaleParent);
			re_layoutFish1Parent = (RelativeLayout) findViewById(R.id.re_layoutFish1Parent);
			re_layoutPhyto = (RelativeLayout) findViewById(R.id.re_layoutPhyto);
			re_layoutSeal1 = (RelativeLayout) findViewById(R.id.re_layoutSeal1);
			re_layoutZooplnk = (RelativeLayout) findViewById(R.id.re_layoutZooplnk);
			re_layoutFish2 = (RelativeLayout) findViewById(R.id.re_layoutFish2);
			re_layoutShark = (RelativeLayout) findViewById(R.id.re_layoutShark);
			re_layoutPhytoParent = (RelativeLayout) findViewById(R.id.re_layoutPhytoParent);
			re_layoutSeal1Parent = (RelativeLayout) findViewById(R.id.re_layoutSeal1Parent);
			re_layoutZooplnkParent = (RelativeLayout) findViewById(R.id.re_layoutZooplnkParent);
			re_layoutFish2Parent = (RelativeLayout) findViewById(R.id.re_layoutFish2Parent);
			re_layoutSharkParent = (RelativeLayout) findViewById(R.id.re_layoutSharkParent);
			
			//Drop
			ViewHelper.setDropTarget(this, null, txtVw_btnLand2);
			ViewHelper.setDropTarget(this, null, txtVw_btnLand3);
			ViewHelper.setDropTarget(this, null, txtVw_btnLand4);
			ViewHelper.setDropTarget(this, null, txtVw_btnLand5);
			ViewHelper.setDropTarget(this, null, txtVw_btnLand6);
			ViewHelper.setDropTarget(this, null, txtVw_btnLand7);
			ViewHelper.setDropTarget(this, null, txtVw_btnLand8);
			ViewHelper.setDropTarget(this, null, txtVw_btnLand9);
			ViewHelper.setDropTarget(this, null, txtVw_btnLand10);
			ViewHelper.setDropTarget(this, null, txtVw_btnWater2);
			ViewHelper.setDropTarget(this, null, txtVw_btnWater3);
			ViewHelper.setDropTarget(this, null, txtVw_btnWater4);
			ViewHelper.setDropTarget(this, null, txtVw_btnWater5);
			ViewHelper.setDropTarget(this, null, txtVw_btnWater6);
			ViewHelper.setDropTarget(this, null, txtVw_btnWater7);
			ViewHelper.setDropTarget(this, null, txtVw_btnWater8);
			ViewHelper.setDropTarget(this, null, txtVw_btnWater9);
			ViewHelper.setDropTarget(this, null, txtVw_btnWater10);
			// The next button gets the custom touch listener, which is how actionUp is reached.
			imgVw_nxtbtn.setOnTouchListener(new OnTouchListner());
			



			//Drag
			ViewHelper.setDragSource(this,null,imgVw_Monkey);
			// Pieces of every page except land page 1 become drag sources right away. The
			// butterfly, small bird and fox pieces are added in the intro audio callback.
			ViewHelper.setDragSource(this,null,imgVw_Fruit);
			ViewHelper.setDragSource(this,null,imgVw_Eagle);
			ViewHelper.setDragSource(this,null,imgVw_Mouse);
			ViewHelper.setDragSource(this,null,imgVw_Rice );
			ViewHelper.setDragSource(this,null,imgVw_Owl);
			ViewHelper.setDragSource(this,null,imgVw_Insect);
			ViewHelper.setDragSource(this,null,imgVw_Human);
			ViewHelper.setDragSource(this,null,imgVw_Fish);
			ViewHelper.setDragSource(this,null,imgVw_Crocodile);
			ViewHelper.setDragSource(this,null,imgVw_Turtle);
			ViewHelper.setDragSource(this,null,imgVw_Human1);
			ViewHelper.setDragSource(this,null,imgVw_Carrot);
			ViewHelper.setDragSource(this,null,imgVw_Eagle1);
			ViewHelper.setDragSource(this,null,imgVw_Snake);
			ViewHelper.setDragSource(this,null,imgVw_Rabbit);
			ViewHelper.setDragSource(this,null,imgVw_Earthworm);
			ViewHelper.setDragSource(this,null,imgVw_Snake1);
			ViewHelper.setDragSource(this,null,imgVw_Chicken);
			ViewHelper.setDragSource(this,null,imgVw_Grass);
			ViewHelper.setDragSource(this,null,imgVw_Plankto1 );
			ViewHelper.setDragSource(this,null,imgVw_Snail);
			ViewHelper.setDragSource(this,null,imgVw_Tuna);
			ViewHelper.setDragSource(this,null,imgVw_Dolphine);
			ViewHelper.setDragSource(this,null,imgVw_Phyto1 );
			ViewHelper.setDragSource(this,null,imgVw_Seal);
			ViewHelper.setDragSource(this,null,imgVw_Whale);
			ViewHelper.setDragSource(this,null,imgVw_Fish1);
			ViewHelper.setDragSource(this,null,imgVw_Phyto);
			ViewHelper.setDragSource(this,null,imgVw_Seal1);
			ViewHelper.setDragSource(this,null,imgVw_Zooplnk);
			ViewHelper.setDragSource(this,null,imgVw_Fish2);
			ViewHelper.setDragSource(this,null,imgVw_Shark);
			
			// Place views become drop targets. MyDragListener compares the target with the dragged
			// view, so dropping the wrong piece on a place changes no flag.
			ViewHelper.setDropTarget(this, null, imgVw_ButterflyPlace);
			ViewHelper.setDropTarget(this, null, imgVw_SmallBirdPlace);
			ViewHelper.setDropTarget(this, null, imgVw_FoxPlace);
			ViewHelper.setDropTarget(this, null, imgVw_FruitPlace);
			ViewHelper.setDropTarget(this, null, imgVw_MonkeyPlace);
			ViewHelper.setDropTarget(this, null, imgVw_EaglePlace);
			ViewHelper.setDropTarget(this, null, imgVw_RicePlace);
			ViewHelper.setDropTarget(this, null, imgVw_MousePlace);
			ViewHelper.setDropTarget(this, null, imgVw_OwlPlace);
			ViewHelper.setDropTarget(this, null, imgVw_InsectPlace);
			ViewHelper.setDropTarget(this, null, imgVw_FishPlace);
			ViewHelper.setDropTarget(this, null, imgVw_HumanPlace);
			ViewHelper.setDropTarget(this, null, imgVw_CrocodilePlace);
			ViewHelper.setDropTarget(this, null, imgVw_TurtlePlace);
			ViewHelper.setDropTarget(this, null, imgVw_Human1Place );
			ViewHelper.setDropTarget(this, null, imgVw_CarrotPlace);
			ViewHelper.setDropTarget(this, null, imgVw_Eagle1Place );
			ViewHelper.setDropTarget(this, null, imgVw_SnakePlace );
			ViewHelper.setDropTarget(this, null, imgVw_RabbitPlace);
			ViewHelper.setDropTarget(this, null, imgVw_EarthwormPlace );
			ViewHelper.setDropTarget(this, null, imgVw_Snake1Place);
			ViewHelper.setDropTarget(this, null, imgVw_ChickenPlace);
			ViewHelper.setDropTarget(this, null, imgVw_GrassPlace);
			ViewHelper.setDropTarget(this, null, imgVw_Plankto1Place);
			ViewHelper.setDropTarget(this, null, imgVw_SnailPlace);
			ViewHelper.setDropTarget(this, null, imgVw_TunaPlace);
			ViewHelper.setDropTarget(this, null, imgVw_DolphinePlace);
			ViewHelper.setDropTarget(this, null, imgVw_Phyto1Place);
			ViewHelper.setDropTarget(this, null, imgVw_SealPlace);
			ViewHelper.setDropTarget(this, null, imgVw_WhalePlace);
			ViewHelper.setDropTarget(this, null, imgVw_Fish1Place );
			ViewHelper.setDropTarget(this, null, imgVw_PhytoPlace );
			ViewHelper.setDropTarget(this, null, imgVw_Seal1Place);
			ViewHelper.setDropTarget(this, null, imgVw_ZooplnkPlace);
			ViewHelper.setDropTarget(this, null, imgVw_Fish2Place);
			ViewHelper.setDropTarget(this, null, imgVw_SharkPlace );

			re_layout_OptionMenu1.setAlpha(0.6f);
			re_layout_OptionMenu2.setAlpha(0.6f);
			re_layout_OptionMenu3.setAlpha(0.6f);
			re_layout_OptionMenu4.setAlpha(0.6f);
			re_layout_OptionMenu5.setAlpha(0.6f);
			re_layout_OptionMenuWater1.setAlpha(0.6f);
			re_layout_OptionMenuWater2.setAlpha(0.6f);
			re_layout_OptionMenuWater3.setAlpha(0.6f);
			re_layout_OptionMenuWater4.setAlpha(0.6f);
			re_layout_OptionMenuWater5.setAlpha(0.6f);
			// Plays the intro audio. The completion listener finishes the wiring, so until it
			// fires, land page 1's pieces and the first section buttons have no drag or drop
			// registration.
			ResourceUtil.playAudio("cbse_g10_s02_l15_vo_sfx", new MediaPlayer.OnCompletionListener() {
					
				@Override
				public void onCompletion(MediaPlayer mp) {
					// The first chain and the section buttons become active once the intro audio ends
					ViewHelper.setDragSource(CustomView.this,null,imgVw_Butterfly);
					ViewHelper.setDragSource(CustomView.this,null,imgVw_SmallBird);
					ViewHelper.setDragSource(CustomView.this,null,imgVw_Fox);
					ViewHelper.setDropTarget(CustomView.this, null, txtVw_btnLand1);
					ViewHelper.setDropTarget(CustomView.this, null, txtVw_btnWater1);
				}
			});
			
			// Shuffling runs last, once every container field has been looked up.
			ShuffleViews();
	 }
	 
		/**
		 * Randomises the order of piece containers within each page. A page's containers go into a
		 * list and are detached from their slots, the list is shuffled, and element i is added to
		 * the i-th parent slot. Example: if page 1 shuffles to [Fox, Butterfly, SmallBird], the
		 * fox container sits in the butterfly slot, the butterfly container in the small bird
		 * slot, and the small bird container in the fox slot.
		 */
		public void ShuffleViews()
		{
		re_layout1=new ArrayList<RelativeLayout>();
		re_layout1.add(re_layoutButterfly);
		re_layout1.add(re_layoutSmallBird);
		re_layout1.add(re_layoutFox);
		// Containers must be detached before they are re-added, because addView throws
		// IllegalStateException for a child that already has a parent. Page 1 slots are emptied
		// with removeAllViews, which also drops any other child of those slots; later pages remove
		// just the named container with removeView.
		re_layoutButterflyParent.removeAllViews();
		re_layoutSmallBirdParent.removeAllViews();
		re_layoutFoxParent.removeAllViews();
		Collections.shuffle(re_layout1);
		re_layoutButterflyParent.addView(re_layout1.get(0));
		re_layoutSmallBirdParent.addView(re_layout1.get(1));
		// The last container of a page is placed through ViewHelper.addViewToListLayout. Its
		// returned list becomes the next page's shuffle list, and the next page's containers are
		// appended to it, so whatever it already holds is shuffled along with them.
		re_layout2=ViewHelper.addViewToListLayout(re_layoutFoxParent, re_layout1.get(2));
		// Land page 2's four containers are appended, then detached from their own slots before
		// the shuffle fills slots 0 to 3.
		re_layout2.add(re_layoutCarrot);re_layout2.add(re_layoutEagle1);re_layout2.add(re_layoutSnake);re_layout2.add(re_layoutRabbit);
		re_layoutCarrotParent.removeView(re_layoutCarrot);re_layoutEagle1Parent.removeView(re_layoutEagle1);re_layoutSnakeParent.removeView(re_layoutSnake);re_layoutRabbitParent.removeView(re_layoutRabbit);
		Collections.shuffle(re_layout2);
		re_layoutCarrotParent.addView(re_layout2.get(0));
		re_layoutEagle1Parent.addView(re_layout2.get(1));
		re_layoutSnakeParent.addView(re_layout2.get(2));
		re_layout3=ViewHelper.addViewToListLayout(re_layoutRabbitParent, re_layout2.get(3));
		re_layout3.add(re_layoutMonkey);re_layout3.add(re_layoutFruit);re_layout3.add(re_layoutEagle);
		re_layoutMonkeyParent.removeView(re_layoutMonkey);re_layoutFruitParent.removeView(re_layoutFruit);re_layoutEagleParent.removeView(re_layoutEagle);
		Collections.shuffle(re_layout3);
		re_layoutMonkeyParent.addView(re_layout3.get(0));
		re_layoutFruitParent.addView(re_layout3.get(1));
		re_layout4=ViewHelper.addViewToListLayout(re_layoutEagleParent, re_layout3.get(2));
		re_layout4.add(re_layoutMouse);re_layout4.add(re_layoutRice);re_layout4.add(re_layoutOwl);
		re_layoutMouseParent.removeView(re_layoutMouse);re_layoutRiceParent.removeView(re_layoutRice);re_layoutOwlParent.removeView(re_layoutOwl);
		Collections.shuffle(re_layout4);
		re_layoutMouseParent.addView(re_layout4.get(0));
		re_layoutRiceParent.addView(re_layout4.get(1));
		re_layout5=ViewHelper.addViewToListLayout(re_layoutOwlParent, re_layout4.get(2));
		re_layout5.add(re_layoutEarthworm);re_layout5.add(re_layoutSnake1);re_layout5.add(re_layoutChicken);re_layout5.add(re_layoutGrass);
		re_layoutEarthwormParent.removeView(re_layoutEarthworm);re_layoutSnake1Parent.removeView(re_layoutSnake1);re_layoutChickenParent.removeView(re_layoutChicken);
		re_layoutGrassParent.removeView(re_layoutGrass);
		Collections.shuffle(re_layout5);
		re_layoutEarthwormParent.addView(re_layout5.get(0));
		re_layoutSnake1Parent.addView(re_layout5.get(1));
		re_layoutChickenParent.addView(re_layout5.get(2));
		re_layout6=ViewHelper.addViewToListLayout(re_layoutGrassParent, re_layout5.get(3));
		re_layout6.add(re_layoutInsect);re_layout6.add(re_layoutHuman);re_layout6.add(re_layoutFish);
		re_layoutInsectParent.removeView(re_layoutInsect);re_layoutHumanParent.removeView(re_layoutHuman);
		re_layoutFishParent.removeView(re_layoutFish);
		Collections.shuffle(re_layout6);
		re_layoutInsectParent.addView(re_layout6.get(0));
		re_layoutHumanParent.addView(re_layout6.get(1));
		re_layout7=ViewHelper.addViewToListLayout(re_layoutFishParent, re_layout6.get(2));
		// Water page 2 has five containers, so list positions 0 to 4 fill five slots.
		re_layout7.add(re_layoutPhyto);re_layout7.add(re_layoutSeal1);re_layout7.add(re_layoutZooplnk);re_layout7.add(re_layoutFish2);re_layout7.add(re_layoutShark);
		re_layoutPhytoParent.removeView(re_layoutPhyto);re_layoutSeal1Parent.removeView(re_layoutSeal1);
		re_layoutZooplnkParent.removeView(re_layoutZooplnk);re_layoutFish2Parent.removeView(re_layoutFish2);
		re_layoutSharkParent.removeView(re_layoutShark);
		Collections.shuffle(re_layout7);
		re_layoutPhytoParent.addView(re_layout7.get(0));
		re_layoutSeal1Parent.addView(re_layout7.get(1));
		re_layoutZooplnkParent.addView(re_layout7.get(2));
		re_layoutFish2Parent.addView(re_layout7.get(3));
		re_layout8=ViewHelper.addViewToListLayout(re_layoutSharkParent, re_layout7.get(4));
		re_layout8.add(re_layoutCrocodile);re_layout8.add(re_layoutTurtle);re_layout8.add(re_layoutHuman1);
		re_layoutCrocodileParent.removeView(re_layoutCrocodile);re_layoutTurtleParent.removeView(re_layoutTurtle);
		re_layoutHuman1Parent.removeView(re_layoutHuman1);
		Collections.shuffle(re_layout8);
		re_layoutCrocodileParent.addView(re_layout8.get(0));
		re_layoutTurtleParent.addView(re_layout8.get(1));
		re_layout9=ViewHelper.addViewToListLayout(re_layoutHuman1Parent, re_layout8.get(2));
		re_layout9.add(re_layoutPlankto1);re_layout9.add(re_layoutSnail);re_layout9.add(re_layoutTuna);re_layout9.add(re_layoutDolphine);
		re_layoutPlankto1Parent.removeView(re_layoutPlankto1);re_layoutSnailParent.removeView(re_layoutSnail);
		re_layoutTunaParent.removeView(re_layoutTuna);re_layoutDolphineParent.removeView(re_layoutDolphine);
		Collections.shuffle(re_layout9);
		re_layoutPlankto1Parent.addView(re_layout9.get(0));
		re_layoutSnailParent.addView(re_layout9.get(1));
		re_layoutTunaParent.addView(re_layout9.get(2));
		// Water page 4's last container goes through addViewToListLayout, and the returned list
		// becomes re_layout10 for water page 5.
		re_layout10=ViewHelper.addViewToListLayout(re_layoutDolphineParent, re_layout9.get(3));
		re_layout10.add(re_layoutPhyto1);re_layout10.add(re_layoutSeal);re_layout10.add(re_layoutWhale);re_layout10.add(re_layoutFish1);
		re_layoutPhyto1Parent.removeView(re_layoutPhyto1);re_layoutSealParent.removeView(re_layoutSeal);
		re_layoutWhaleParent.removeView(re_layoutWhale);re_layoutFish1Parent.removeView(re_layoutFish1);
		Collections.shuffle(re_layout10);
		re_layoutPhyto1Parent.addView(re_layout10.get(0));
		re_layoutSealParent.addView(re_layout10.get(1));
		re_layoutWhaleParent.addView(re_layout10.get(2));
		// Water page 5 ends the sequence, so its fourth container is added with plain addView and
		// no further list is made.
		re_layoutFish1Parent.addView(re_layout10.get(3));
		}

	
	
	/**
	 * Fades a view in. min and max are alpha values from 0.0 to 1.0; duration and delay are in
	 * milliseconds. The view is set VISIBLE right after the animation starts, so it stays shown
	 * once the animation ends.
	 */
	public void animSet(View vw, float min, float max, int duration, int delay)
	{
		AlphaAnimation aa = new AlphaAnimation(min, max);
		aa.setDuration(duration);
		aa.setStartOffset(delay);
		vw.startAnimation(aa);
		vw.setVisibility(RelativeLayout.VISIBLE);
	}
	
	/**
	 * Fades a view out. The view is set INVISIBLE straight away, but Android still draws a child
	 * while an animation is attached to it, so the fade still plays. Afterwards the view stays
	 * hidden, because the animation does not fill after its end.
	 */
	public void animSet1(View vw, float min, float max, int duration, int delay)
	{
		AlphaAnimation aa1 = new AlphaAnimation(min, max);
		aa1.setDuration(duration);
		aa1.setStartOffset(delay);
		vw.startAnimation(aa1);
		vw.setVisibility(RelativeLayout.INVISIBLE);
	}
	
	
	/**
	 * Returns all 17 land pieces to their starting state: place image cleared, small bitmap
	 * restored, piece enabled and flag zeroed. Containers stay in the slots ShuffleViews gave
	 * them, and page visibility is left to actionUp.
	 */
	public void resetLand(){
		// resetContainer returns 0 but its result is not used, so each call must stay paired with
		// the flag assignment that follows it.
		resetContainer (imgVw_Eagle1Place,imgVw_Eagle1,"eaglesmall");
		eagle1=0;
		resetContainer (imgVw_SnakePlace,imgVw_Snake,"snakesmall");
		snake=0;
		resetContainer (imgVw_RabbitPlace,imgVw_Rabbit,"rabbitsmall");
		rabb=0;
		resetContainer (imgVw_CarrotPlace,imgVw_Carrot,"smallcarrot");
		carrot=0;
		resetContainer (imgVw_FruitPlace,imgVw_Fruit,"fruits");
		fruit=0;
		resetContainer (imgVw_MonkeyPlace,imgVw_Monkey,"monkey");
		monkey=0;
		resetContainer (imgVw_EaglePlace,imgVw_Eagle,"eaglesmall");
		eagle=0;
		resetContainer (imgVw_ButterflyPlace,imgVw_Butterfly,"butterfly");
		butterfly=0;
		resetContainer (imgVw_SmallBirdPlace,imgVw_SmallBird,"smallbird");
		smallbird=0;
		resetContainer (imgVw_FoxPlace,imgVw_Fox,"fox");
		fox=0;
		resetContainer (imgVw_RicePlace,imgVw_Rice,"rice");
		rice=0;
		resetContainer (imgVw_MousePlace,imgVw_Mouse,"mouse");
		mouse=0;
		resetContainer (imgVw_OwlPlace,imgVw_Owl,"owl");
		owl=0;
		resetContainer (imgVw_EarthwormPlace,imgVw_Earthworm,"smallerthwrm");
		erthwrm=0;
		resetContainer (imgVw_Snake1Place,imgVw_Snake1,"snakesmall");
		snake1=0;
		resetContainer (imgVw_ChickenPlace,imgVw_Chicken,"smallchicken");
		chicken=0;
		resetContainer (imgVw_GrassPlace,imgVw_Grass,"smallgrass");
		grass=0;
		
	}

	/**
	 * Same reset for all 19 water pieces. actionUp calls it when switching to land, so water
	 * progress does not survive a section change.
	 */
	public void resetWater(){
		resetContainer (imgVw_InsectPlace,imgVw_Insect,"insectsmall");
		insect=0;
		resetContainer (imgVw_FishPlace,imgVw_Fish,"smallfish");
		fish=0;
		resetContainer (imgVw_HumanPlace,imgVw_Human,"smallhuman");
		human=0;
		resetContainer (imgVw_CrocodilePlace,imgVw_Crocodile,"smallcroco");
		croco=0;
		resetContainer (imgVw_TurtlePlace,imgVw_Turtle,"smallturtle");
		turtle=0;
		resetContainer (imgVw_Human1Place,imgVw_Human1,"smallhuman");
		human1=0;
		resetContainer (imgVw_Plankto1Place,imgVw_Plankto1,"smallplankto1");
		plnk1=0;
		resetContainer (imgVw_SnailPlace,imgVw_Snail,"smallsnail");
		snail=0;
		resetContainer (imgVw_TunaPlace,imgVw_Tuna,"tuna");
		tuna=0;
		resetContainer (imgVw_DolphinePlace,imgVw_Dolphine,"smalldolfn");
		dol=0;
		resetContainer (imgVw_Phyto1Place,imgVw_Phyto1,"smallphyto1");
		phyto1=0;
		resetContainer (imgVw_SealPlace,imgVw_Seal,"smallseal");
		seal=0;
		resetContainer (imgVw_WhalePlace,imgVw_Whale,"smallwhl");
		whale=0;
		resetContainer (imgVw_Fish1Place,imgVw_Fish1,"smallfish1");
		fish1=0;
		resetContainer (imgVw_PhytoPlace,imgVw_Phyto,"smallphyto");
		phyto=0;
		resetContainer (imgVw_Seal1Place,imgVw_Seal1,"smallseal1");
		seal1=0;
		resetContainer (imgVw_ZooplnkPlace,imgVw_Zooplnk,"smallzooplnk");
		zooplnk=0;
		resetContainer (imgVw_Fish2Place,imgVw_Fish2,"smallfish2");
		fish2=0;
		resetContainer (imgVw_SharkPlace,imgVw_Shark,"smallshark");
		shark=0;
}
	
	
	
	/**
	 * Undoes setImgContainer for one piece. The place view gets the bitmap returned for a null
	 * name, and the piece gets its named bitmap back and is enabled again. The returned 0 matches
	 * the cleared flag value, but callers ignore it.
	 */
	private int resetContainer(ImageView imgVwPlace, ImageView imgVw, String name){
		imgVwPlace.setImageBitmap(ResourceUtil.getPngBitmap((String) null));
		imgVw.setImageBitmap(ResourceUtil.getPngBitmap(name));
		imgVw.setEnabled(true);
		return 0;
	}
	
	/**
	 * Called after every drop. Each page's flag group is tested in turn; a group whose flags are
	 * all 1, while the following page is not visible, plays the positive sound, schedules the
	 * well-done voice and shows the overlay. The checks are separate ifs rather than an else-if
	 * chain, so more than one group can match in one call.
	 */
	public void setAmin() {
		
		// Land page 1 is complete when butterfly, smallbird and fox are all 1. The land page 2
		// visibility check stops a match once page 2 is showing.
		if (butterfly==1 && smallbird==1 && fox==1 && re_layoutLand2.getVisibility()!=View.VISIBLE) {
			ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
			// The voice is scheduled 600 ms later rather than played at once, so it follows the
			// positive sound started on the line above.
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				}
			}, 600);
			// The overlay appears immediately, while the voice waits out its 600 ms.
			re_welldone1.setVisibility(RelativeLayout.VISIBLE);

			butterfly = 1;

			
		}
		
		if (carrot == 1 && snake == 1 && eagle1 == 1 && rabb == 1 && re_layoutLand3.getVisibility() != View.VISIBLE ) {
			ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				}
			}, 600);
			re_welldone1.setVisibility(RelativeLayout.VISIBLE);
			carrot = 1;
			
			String merge = new StringBuilder("").append(re_layoutLand3).toString();

			
		
		}
		
		if (fruit == 1 && monkey == 1 && eagle == 1 &&  re_layoutLand4.getVisibility() != View.VISIBLE) {
			ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				}
			}, 600);
			re_welldone1.setVisibility(RelativeLayout.VISIBLE);
			fruit = 1;
		
		}
		
		if (rice == 1 && mouse == 1 && owl == 1 && re_layoutLand5.getVisibility() != View.VISIBLE) {
			ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				}
			}, 600);
			rice = 1;

			re_welldone1.setVisibility(RelativeLayout.VISIBLE);
		}
		
		// Land page 5 is last, so its guard tests land page 1, there being no sixth page.
		// Completing it disables and dims the next button, and a disabled view does not pass
		// touches to its OnTouchListener, so actionUp stops advancing until a section switch
		// re-enables the button.
		if (erthwrm == 1 && snake1 == 1 && chicken == 1 && grass == 1 && re_layoutLand1.getVisibility() != View.VISIBLE) {
			ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				}
			}, 600);
			erthwrm = 1;

			re_welldone1.setVisibility(RelativeLayout.VISIBLE);
			imgVw_nxtbtn.setEnabled(false);
			imgVw_nxtbtn.setAlpha(0.4f);
		}
		
		
		// Water pages 1 to 4 follow the land pattern, each guarded by the visibility of the page
		// after it.
		if (insect == 1 && fish == 1 && human == 1 && re_layoutWater2.getVisibility() != View.VISIBLE) {
			ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				}
			}, 600);
			insect = 1;

			re_welldone1.setVisibility(RelativeLayout.VISIBLE);
		}
		
		
		if (phyto == 1 && seal1 == 1 && zooplnk == 1 && fish2 == 1 && shark == 1  && re_layoutWater3.getVisibility() != View.VISIBLE) {
			ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				}
			}, 600);
			phyto = 1;

			re_welldone1.setVisibility(RelativeLayout.VISIBLE);
		}
		
		if (human1 == 1 && turtle == 1 && croco == 1 && re_layoutWater4.getVisibility() != View.VISIBLE) {
			ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				}
			}, 600);
			human1 = 1;

			re_welldone1.setVisibility(RelativeLayout.VISIBLE);		
	    }
		
		if (plnk1 == 1 && snail == 1 && tuna == 1 && dol == 1 && re_layoutWater5.getVisibility() != View.VISIBLE) {
			ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				}
			}, 600);
			plnk1 = 1;

			re_welldone1.setVisibility(RelativeLayout.VISIBLE);		
	    }
		
		// Water page 5 is last: its guard tests water page 1, and completing it dims and disables
		// the next button, as land page 5 does.
		if (phyto1 == 1 && seal == 1 && whale == 1 && fish1 == 1 && re_layoutWater1.getVisibility() != View.VISIBLE) {
			ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
			postThreadDelayed(new Runnable() {
				public void run() {
					ResourceUtil.playAudio("cbse_g10_s02_l15_t02_WellDone");
				}
			}, 600);
			phyto1 = 1;

			re_welldone1.setVisibility(RelativeLayout.VISIBLE);
			imgVw_nxtbtn.setEnabled(false);
			imgVw_nxtbtn.setAlpha(0.4f);
		}
	}
	
	
	
	/**
	 * Starts a drag of the long-pressed view with empty plain-text clip data and the view itself
	 * as local state, which MyDragListener reads back through getLocalState. For the three land
	 * page 1 pieces it also keeps the piece's bitmap in imageDrag. Both paths return false, so the
	 * long click is reported as not consumed.
	 */
	public class OnLongClickListner implements OnLongClickListener{

		@Override
		public boolean onLongClick(View v) {
			
			ViewHelper.startDragWithOffset(v, ClipData.newPlainText("", ""), v, 0, 0);
			
			Drawable imgDrawable = null;
			if (v == imgVw_Butterfly) {
				imgDrawable = imgVw_Butterfly.getDrawable();
			} else if (v == imgVw_SmallBird) {
				imgDrawable = imgVw_SmallBird.getDrawable();
			} else if (v == imgVw_Fox) {
				imgDrawable = imgVw_Fox.getDrawable();
			} else {
				// Views other than the three page 1 pieces leave here, after their drag has
				// already started.
				return false;
			}

			// The cast needs a BitmapDrawable. setImageBitmap, which resetContainer and
			// setImgContainer use on pieces, installs one.
			Bitmap bitmapDrag = ((BitmapDrawable) imgDrawable).getBitmap();
			imageDrag = bitmapDrag;
			
			return false;
		}
		
	}
	
	/**
	 * Handles drag events on drop targets, and only ACTION_DROP does any work. On a drop it plays
	 * the negative sound at once. When the target is the dragged piece's own place, it also locks
	 * the piece in through setImgContainer, which plays the positive sound, and sets the piece's
	 * flag. setAmin then checks for a finished page.
	 */
	public class MyDragListener implements OnDragListener{

		@Override
		public boolean onDrag(View v, DragEvent event) {
			
			int action = event.getAction();
			
			switch(event.getAction()){
			
			case DragEvent.ACTION_DRAG_STARTED: 
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_EXITED:					
				break;
			case DragEvent.ACTION_DROP:
				// The local state is the view handed to startDragWithOffset, which is the piece
				// ImageView compared below.
				View vw = (View) event.getLocalState();			
				
				// Removing and re-adding the piece moves it to the end of its parent's child list,
				// so it draws above its siblings. addView reuses the layout params the view
				// already has, so its position does not change.
				ViewGroup parent = (ViewGroup) vw.getParent();
				parent.removeView(vw);
				parent.addView(vw);
				
				// The negative sound plays for every drop, matched or not. For a match,
				// setImgContainer starts the positive sound right after it.
				ResourceUtil.playAudio("cbse_g10_s02_l15_negative_sfx");
				
				// A piece only locks in when dropped on its own place
				if(v == imgVw_ButterflyPlace && vw == imgVw_Butterfly){
						
					// A match shows the first named bitmap on the place and swaps the piece to the
					// second, faded one, disables the piece and sets its flag to 1. Example: the
					// butterfly on its place sets butterfly to 1, the first of the three flags
					// setAmin needs for land page 1.
					setImgContainer (imgVw_ButterflyPlace,imgVw_Butterfly,"butterfly","alphabutterfly");
					butterfly=1;
				}
				else if(v == imgVw_SmallBirdPlace && vw == imgVw_SmallBird){
					
					setImgContainer (imgVw_SmallBirdPlace,imgVw_SmallBird,"smallbird","smallbirdalpha");
					smallbird=1;
				}
				else if(v == imgVw_FoxPlace && vw == imgVw_Fox){
					
					setImgContainer (imgVw_FoxPlace,imgVw_Fox,"fox","foxalpha");
					fox=1;
				}
				
				else if(v == imgVw_FruitPlace && vw == imgVw_Fruit){
					
					setImgContainer (imgVw_FruitPlace,imgVw_Fruit,"fruits","fruitalpha");
					fruit=1;
				}
				else if(v == imgVw_MonkeyPlace && vw == imgVw_Monkey){
					
					setImgContainer (imgVw_MonkeyPlace,imgVw_Monkey,"monkey","monkeyalpha");
					monkey=1;
				}
				else if(v == imgVw_EaglePlace && vw == imgVw_Eagle){
					
					// imgVw_Eagle and imgVw_Eagle1 use the same two bitmaps but keep separate
					// flags: eagle for land page 3 and eagle1 for land page 2.
					setImgContainer (imgVw_EaglePlace,imgVw_Eagle,"eaglesbig","eaglealpha");
					eagle=1;
				}
				
				
				else if(v == imgVw_RicePlace && vw == imgVw_Rice){
					
					setImgContainer (imgVw_RicePlace,imgVw_Rice,"rice","ricealpha");
					rice=1;
				}
				else if(v == imgVw_MousePlace && vw == imgVw_Mouse){
					
					setImgContainer (imgVw_MousePlace,imgVw_Mouse,"mouse","mousealpha");
					mouse=1;
				}
				else if(v == imgVw_OwlPlace && vw == imgVw_Owl){
					
					setImgContainer (imgVw_OwlPlace,imgVw_Owl,"bigowl","owlalpha");
					owl=1;
				}
				
				else if(v == imgVw_InsectPlace && vw == imgVw_Insect){
					
					setImgContainer (imgVw_InsectPlace,imgVw_Insect,"insectbig","insectalpha");
					insect=1;
				}
				
				else if(v == imgVw_FishPlace && vw == imgVw_Fish){
					
					setImgContainer (imgVw_FishPlace,imgVw_Fish,"smallfish","fishalpha");
					fish=1;
				}
				else if(v == imgVw_HumanPlace && vw == imgVw_Human){
					
					setImgContainer (imgVw_HumanPlace,imgVw_Human,"bighuman","humanalpha");
					human=1;
				}
				
				else if(v == imgVw_CrocodilePlace && vw == imgVw_Crocodile){
					
					setImgContainer (imgVw_CrocodilePlace,imgVw_Crocodile,"bigcroco","crocoalpha");
					croco=1;
				}
				
				else if(v == imgVw_TurtlePlace && vw == imgVw_Turtle){
					
					setImgContainer (imgVw_TurtlePlace,imgVw_Turtle,"bigturtle","turtlealpha");
					turtle=1;
				}
				else if(v == imgVw_Human1Place && vw == imgVw_Human1){
					
					// Human1 reuses the Human bitmaps with its own flag, human1, which gates the
					// water page 3 to 4 step in actionUp.
					setImgContainer (imgVw_Human1Place,imgVw_Human1,"bighuman","humanalpha");
					human1=1;
				}
				
				else if(v == imgVw_CarrotPlace && vw == imgVw_Carrot){
					
					setImgContainer (imgVw_CarrotPlace,imgVw_Carrot,"carrotbig","carrotalpha");
					carrot=1;
				}
				
				else if(v == imgVw_Eagle1Place && vw == imgVw_Eagle1){
					
					setImgContainer (imgVw_Eagle1Place,imgVw_Eagle1,"eaglesbig","eaglealpha");
					eagle1=1;
					String merge = new StringBuilder("").append(eagle1).toString();
				}
				else if(v ==imgVw_SnakePlace  && vw == imgVw_Snake){
					
					setImgContainer (imgVw_SnakePlace,imgVw_Snake,"snakebig","snakealpha");
					snake=1;
					String merge = new StringBuilder("").append(snake).toString();
				}
				else if(v == imgVw_RabbitPlace && vw == imgVw_Rabbit){
					
					setImgContainer (imgVw_RabbitPlace,imgVw_Rabbit,"rabbitbig","rabbitalpha");
					rabb=1;
					String merge = new StringBuilder("").append(rabb).toString();
				}
				
				else if(v == imgVw_EarthwormPlace && vw == imgVw_Earthworm){
					
					setImgContainer (imgVw_EarthwormPlace,imgVw_Earthworm,"erthwrmbig","erthwrmalpha");
					erthwrm=1;
				}
				else if(v ==imgVw_Snake1Place  && vw == imgVw_Snake1){
					
					// Snake1 reuses the Snake bitmaps; its flag snake1 counts toward land page 5,
					// not page 2.
					setImgContainer (imgVw_Snake1Place,imgVw_Snake1,"snakebig","snakealpha");
					snake1=1;
				}
				else if(v == imgVw_ChickenPlace && vw == imgVw_Chicken){
					
					setImgContainer (imgVw_ChickenPlace,imgVw_Chicken,"bigchicken","chickenalpha");
					chicken=1;
				}
				else if(v == imgVw_GrassPlace && vw == imgVw_Grass){
					
					setImgContainer (imgVw_GrassPlace,imgVw_Grass,"biggrass","grassalpha");
					grass=1;
				}
				
				else if(v ==imgVw_Plankto1Place  && vw == imgVw_Plankto1){
					
					setImgContainer (imgVw_Plankto1Place,imgVw_Plankto1,"bigplankto1","plankto1alpha");
					plnk1=1;
				}
				else if(v == imgVw_SnailPlace && vw == imgVw_Snail){
					
					setImgContainer (imgVw_SnailPlace,imgVw_Snail,"bigsnail","snailalpha");
					snail=1;
				}
				else if(v ==imgVw_TunaPlace  && vw == imgVw_Tuna){
					
					setImgContainer (imgVw_TunaPlace,imgVw_Tuna,"tuna","tunaalpha");
					tuna=1;
				}
				else if(v == imgVw_DolphinePlace && vw == imgVw_Dolphine){
					
					setImgContainer (imgVw_DolphinePlace,imgVw_Dolphine,"bigdolfn","dolfnalpha");
					dol=1;
				}
				
				else if(v == imgVw_Phyto1Place && vw == imgVw_Phyto1){
					
					setImgContainer (imgVw_Phyto1Place,imgVw_Phyto1,"bigphyto1","phyto1alpha");
					phyto1=1;
				}
				else if(v ==imgVw_SealPlace  && vw == imgVw_Seal){
					
					setImgContainer (imgVw_SealPlace,imgVw_Seal,"bigseal","sealalpha");
					seal=1;
				}
				else if(v ==imgVw_WhalePlace  && vw == imgVw_Whale){
					
					setImgContainer (imgVw_WhalePlace,imgVw_Whale,"bigwhl","whlalpha");
					whale=1;
				}
				
				else if(v == imgVw_Fish1Place && vw == imgVw_Fish1){
					
					setImgContainer (imgVw_Fish1Place,imgVw_Fish1,"bigfish1","fish1alpha");
					fish1=1;
				}
				else if(v == imgVw_PhytoPlace && vw == imgVw_Phyto){
					
					setImgContainer (imgVw_PhytoPlace,imgVw_Phyto,"bigphyto","phytoalpha");
					phyto=1;
				}
				else if(v ==imgVw_Seal1Place  && vw == imgVw_Seal1){
					
					setImgContainer (imgVw_Seal1Place,imgVw_Seal1,"bigseal1","seal1alpha");
					seal1=1;
				}
				else if(v == imgVw_ZooplnkPlace && vw == imgVw_Zooplnk){
					
					setImgContainer (imgVw_ZooplnkPlace,imgVw_Zooplnk,"bigzooplnk","zooplnkalpha");
					zooplnk=1;
				}
				else if(v ==imgVw_Fish2Place  && vw == imgVw_Fish2){
					
					setImgContainer (imgVw_Fish2Place,imgVw_Fish2,"bigfish2","fish2alpha");
					fish2=1;
				}
				else if(v == imgVw_SharkPlace && vw == imgVw_Shark){
					
					setImgContainer (imgVw_SharkPlace,imgVw_Shark,"bigshark","sharkalpha");
					shark=1;
				}
			
				// setAmin runs for every drop, matched or not, after the flag for a match has been
				// set.
				setAmin();
				
				// Whatever state the piece had during the drag, it ends the drop VISIBLE.
				vw.setVisibility(View.VISIBLE);
				
				break;
			default:
				break;
			}
			
			
			// Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
			// among the drag receivers. A false on DRAG_STARTED would stop the ENTERED, EXITED and
			// DROP events for that drag.
			return true;
		}
		
	}
	
	/**
	 * Locks a piece in. The place view gets the first bitmap, and the piece gets the second and is
	 * disabled. Returns 1, the placed flag value; MyDragListener ignores it and assigns the flag
	 * itself.
	 */
	private int setImgContainer (ImageView imgVwPlaceF,ImageView imgVwF,String schemeNameF, String schemeNameF1){
		imgVwPlaceF.setImageBitmap(ResourceUtil.getPngBitmap(schemeNameF));
		imgVwF.setImageBitmap(ResourceUtil.getPngBitmap(schemeNameF1));
		// In this class, only resetContainer enables a piece again after this.
		imgVwF.setEnabled(false);
		// This positive sound follows the negative sound that MyDragListener plays at the start of
		// every drop.
		ResourceUtil.playAudio("cbse_g10_s02_l15_positive_sfx1");
		return 1;
	}	
}
