/*
 * An atom-building screen in which six arrow images add or remove protons, neutrons and electrons.
 * Protons and neutrons become small images placed in 23 fixed slots of the nucleus layout, and the
 * states array tracks which slots are taken. The first two electrons go into the middle shell and
 * electrons three to ten into eight fixed outer-shell spots. Each touch-down updates the particle
 * counts, then rewrites the atomic-number, mass and net-charge labels. It ends with
 * stabilityCases, which shows the element name and flags combinations outside its stable list.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc02;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.Random;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {
	
	public TextView atomicNo, netChargeNo, massNo, symbolicTxt,elementName;
	public RelativeLayout innerShell, middleShell, outerShell;
	/**
	 * The order matters: indices 0–2 are the minus arrows and 3–5 the plus arrows, and the c < 3
	 * tests in the constructor and in onTouch depend on it.
	 */
	public int[] arrowIds = {R.id.protonMinus, R.id.electronMinus, R.id.neutronMinus, R.id.protonPlus, R.id.electronPlus, R.id.neutronPlus};
	public ImageView[] arrows;
	/**
	 * By use: index 0 is the idle minus image, 1 the idle plus image, 2 the pressed minus image
	 * and 3 the pressed plus image.
	 */
	public String[] arrowImgs = {"l4e", "l4d","l4g","l4f"};
	public int protonNo = 0, electronNo = 0, neutronNo = 0, marginX=0, marginY=0;
	/**
	 * Row 0 holds x margins and row 1 y margins for the eight outer-shell electron spots; electron
	 * number n (3–10) uses column n − 3. The values start in dp and are converted to pixels in
	 * place by the constructor.
	 */
	public int[][] electronsMarginsX = {{0, 51, 175, 299, 341, 290, 175, 46}, {175, 51, 0, 51, 175, 294, 341, 283}};
	/**
	 * Row 0 holds x margins and row 1 y margins for the 23 nucleus slots. The count matches states
	 * and the 23-child cap in addViews.
	 */
	public int[][] nucleusMarginsXY = {{73, 73, 98, 98, 73, 48, 48, 123, 123, 98, 73, 48, 23, 23, 23, 48, 73, 98, 123, 26, 120, 26, 120}, {73, 102, 87, 59, 44, 59, 87, 73, 45, 30, 15, 30, 45, 73, 102, 116, 131, 116, 102, 19, 19, 129, 129}};
	public int defaultElectronMarginY = ResourceUtil.getPixelsForDpX(127);
	/**
	 * states[i] is true while nucleus slot i holds a particle; removeViews clears it using the
	 * slot index stored on the child.
	 */
	public boolean[] states = new boolean[23];
	public Context ctx;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public int width, height;
	public Random randomGenerator = new Random();
	public String atomicTxt, massTxt, netChargeTxt;
	public boolean removeFlag = false;
	/**
	 * Counts the particles added to innerShell; removeViews scans only children 0 to indexlen − 1.
	 */
	public int indexlen = 0;
	
	public CustomView(Context ctx) {
		super(ctx);
		this.ctx = ctx;
		mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l04_tl4, null);
		this.addView(rootContainer);

		atomicNo = (TextView) findViewById(R.id.atomicNo);
		netChargeNo = (TextView) findViewById(R.id.netChargeNo);
		massNo = (TextView) findViewById(R.id.massNo);
		symbolicTxt = (TextView) findViewById(R.id.symbolicTxt);
		elementName= (TextView) findViewById(R.id.elementName);
		innerShell = (RelativeLayout) findViewById(R.id.innerShell);
		middleShell = (RelativeLayout) findViewById(R.id.middleShell);
		outerShell = (RelativeLayout) findViewById(R.id.outerShell);

		arrows = new ImageView[arrowIds.length];
		for (int c = 0; c < arrowIds.length; c++) {
			arrows[c] = (ImageView) findViewById(arrowIds[c]);
			if (c < 3)
				arrows[c].setImageBitmap(ResourceUtil.getPngBitmap(arrowImgs[0]));
			else
				arrows[c].setImageBitmap(ResourceUtil.getPngBitmap(arrowImgs[1]));
			arrows[c].setOnTouchListener(this);
		}

		ViewHelper.newBuilderWithString("fffnucleusMarginsXY ").append(nucleusMarginsXY[0].length).toString();
		// Converts the margins in place, so the conversion must run only once per instance; the
		// arrays are per-instance, so each new view starts again from the dp values.
		for (int i = 0; i < nucleusMarginsXY[0].length; i++) {
			 nucleusMarginsXY[0][i] = ResourceUtil.getDpAsPixelX(nucleusMarginsXY[0][i]);
			 nucleusMarginsXY[1][i] = ResourceUtil.getPixelsForDpX(nucleusMarginsXY[1][i]);
		}
		
		for(int i=0;i<electronsMarginsX[0].length;i++){
			electronsMarginsX[0][i]=ResourceUtil.getDpAsPixelX(electronsMarginsX[0][i]);			
			electronsMarginsX[1][i]=ResourceUtil.getPixelsForDpX(electronsMarginsX[1][i]);
		}
		
		// Every particle image is 29 dp square.
		width=ResourceUtil.getDpAsPixelX(29);
		height=ResourceUtil.getDpAsPixelX(29);
	
		// Moves the header and its shadow up by 100 dp through ViewHelper.
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY", new float[]{0f,ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY", new float[]{0f,ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		
		playAudio(1,"cbse_g09_s02_l04_L4");

		// When the screen is destroyed, the views are disposed and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * The completion listener releases the player once playback finishes.
	 */
	public void playAudio(final int audioId, String audio) {
		ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}

	/**
	 * Returns true only when a proton or neutron image was actually removed from sv; the electron
	 * branch always returns false.
	 */
	private boolean removeViews(View vw, RelativeLayout sv) {
		int currViewId = vw.getId();
		// index of the nucleus particle to remove, -1 if none was found
		int removeIndex = -1;
		switch (currViewId) {
		case R.id.protonMinus:
			if (protonNo > 0) {
				protonNo--;
			}
			// Scanning backward from the newest child removes the most recently added proton. The
			// slot index stored under the innerShell tag key is marked free so getFreePosition can
			// reuse it.
			int len=indexlen;
			for (int i = len-1; i >= 0; i--) {
				if(((String)sv.getChildAt(i).getTag()).equalsIgnoreCase("proton")){
					states[(Integer) sv.getChildAt(i).getTag(R.id.innerShell)] = false;
					removeIndex = i;
					break;
				}
			}
			break;
		case R.id.neutronMinus:
			if (neutronNo > 0) {
				neutronNo--;
			}
			int len1=indexlen;
			for (int i = len1-1; i >= 0; i--) {
				if(((String)sv.getChildAt(i).getTag()).equalsIgnoreCase("neutron")){
					states[(Integer) sv.getChildAt(i).getTag(R.id.innerShell)] = false;
					removeIndex = i;
					break;
				}
			}
			break;
		case R.id.electronMinus:
			// Electrons three and up are in the outer shell, so the last one added comes off
			// first. For example, with electronNo 3 the single outer electron is removed and the
			// count drops to 2.
			if (electronNo > 2) {
				outerShell.removeViewAt(outerShell.getChildCount() - 1);
			} else if (electronNo > 0) {
				middleShell.removeViewAt(middleShell.getChildCount() - 1);
			}
			if (electronNo > 0) {
				electronNo--;
			}
			return false;
		default:
			return false;
		}
		// No matching child was found, so nothing is removed and indexlen stays the same.
		if (removeIndex < 0) {
			return false;
		}
		sv.removeViewAt(removeIndex);
		indexlen--;
		return true;
	}
	
	/**
	 * Makes the view visible and replaces its background with a two-frame loop, switching every
	 * 150 ms. Because the loop is not one-shot, it keeps running until the background is replaced.
	 */
	private void doBlinking(View vw)
	{
		vw.setVisibility(View.VISIBLE);
		AnimationDrawable animDraw  = new AnimationDrawable();
		animDraw.addFrame(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("l4p01")), 150);
		animDraw.addFrame(new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("l4p02")), 150);
		animDraw.setOneShot(false);
		vw.setBackground(animDraw);
		final AnimationDrawable frameAnimation = animDraw;
		frameAnimation.start();
	}
	
	private void stabilityCases(){
		findViewById(R.id.unstableLabel).setVisibility(View.INVISIBLE);
		// Resetting the background on every call replaces any blinking drawable left from an
		// earlier unstable state.
		ResourceUtil.setBackgroundCompat(innerShell,
				new BitmapDrawable(ctx.getResources(), ResourceUtil
						.getPngBitmap("l4k")));
		
		//Elements Names And symbolic text
		if(protonNo==1){
			// Names cover 1–10 protons; addViews never lets protonNo go above 10.
			elementName.setText("Hydrogen");
			symbolicTxt.setText("H");
		}else if(protonNo==2){
			elementName.setText("Helium");
			symbolicTxt.setText("He");
		}else if(protonNo==3){
			elementName.setText("Lithium");
			symbolicTxt.setText("Li");
		}else if(protonNo==4){
			elementName.setText("Beryllium");
			symbolicTxt.setText("Be");
		}else if(protonNo==5){
			elementName.setText("Boron");
			symbolicTxt.setText("B");
		}else if(protonNo==6){
			elementName.setText("Carbon");
			symbolicTxt.setText("C");
		}else if(protonNo==7){
			elementName.setText("Nitrogen");
			symbolicTxt.setText("N");
		}else if(protonNo==8){
			elementName.setText("Oxygen");
			symbolicTxt.setText("O");
		}else if(protonNo==9){
			elementName.setText("Fluorine");
			symbolicTxt.setText("F");
		}else if(protonNo==10){
			elementName.setText("Neon");
			symbolicTxt.setText("Ne");
		}else if(protonNo==0){
			elementName.setText("");
			symbolicTxt.setText("");
		}
		
		
		//stability cases
				if((protonNo==0 && neutronNo==0 && electronNo==0)
						|| (protonNo==1 && (neutronNo==1 || neutronNo==0))
						|| (protonNo==2 && (neutronNo==1 || neutronNo==2))
						|| (protonNo==3 && (neutronNo==3 || neutronNo==4))
						|| (protonNo==4 && (neutronNo==5))
						|| (protonNo==5 && (neutronNo==5 || neutronNo==6))
						|| (protonNo==6 && (neutronNo==6 || neutronNo==7))
						|| (protonNo==7 && (neutronNo==7 || neutronNo==8))
						|| (protonNo==8 && (neutronNo==8 || neutronNo==9 || neutronNo==10))
						|| (protonNo==9 && (neutronNo==10))
						|| (protonNo==10 && (neutronNo==10 || neutronNo==11 || neutronNo==12))){
					// stable combination: nothing more to show
			} else {
				// Any pair not listed above counts as unstable: for example 6 protons with 8
				// neutrons, or no protons or neutrons but at least one electron.
				findViewById(R.id.unstableLabel).setVisibility(View.VISIBLE);
				doBlinking(innerShell);
				
			}
	}
	
	/**
	 * Adds one particle for a plus arrow. Protons are capped at 10 and neutrons at 13, so together
	 * they fill exactly the 23 nucleus slots.
	 */
	private void addViews(View vw) {
		ImageView cView = new ImageView(ctx);
		RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
				width, height);
		int currViewId = vw.getId();
		String imgName = null;
		// Only protonPlus (arrows[3]) and neutronPlus (arrows[5]) take this branch, and only while
		// the nucleus has fewer than 23 children.
		if(innerShell.getChildCount()<(23) && (vw==arrows[3] || vw==arrows[5])){
			if(currViewId == R.id.protonPlus && protonNo < 10) {
				// The lowest free slot is taken, so a slot emptied by a removal is reused first.
				int pos = getFreePosition();
				ViewHelper.concatStringIntSuffix("fff", pos, " ").append(	nucleusMarginsXY.length).toString();
				marginX = nucleusMarginsXY[0][pos];
				marginY = nucleusMarginsXY[1][pos];
				states[pos] = true;
				imgParams.setMargins(marginX, marginY, 0, 0);
				cView.setLayoutParams(imgParams);
				cView.setTag(R.id.innerShell,pos);
				innerShell.addView(cView);
				indexlen++;
				cView.setTag("proton");
				protonNo++;
				imgName = "l4h";
			} else if (currViewId == R.id.neutronPlus && neutronNo < 13) {
				int pos = getFreePosition();
				marginX = nucleusMarginsXY[0][pos];
				marginY = nucleusMarginsXY[1][pos];
				states[pos] = true;
				imgParams.setMargins(marginX, marginY, 0, 0);
				cView.setLayoutParams(imgParams);
				innerShell.addView(cView);
				cView.setTag(R.id.innerShell, pos);
				indexlen++;
				cView.setTag("neutron");
				neutronNo++;
				imgName = "l4i";
			}
			cView.setImageBitmap(ResourceUtil.getPngBitmap(imgName));
			return;
		}
		// Electrons past the tenth are ignored.
		if (currViewId == R.id.electronPlus && electronNo < 10) {
			cView.setTag("electron");
			electronNo++;
			cView.setLayoutParams(imgParams);
			// The first electron sits on the middle shell's left, and the second is aligned to its
			// right edge.
			if (electronNo < 3) {
				imgParams.setMargins(0, defaultElectronMarginY, 0, 0);
				if (electronNo ==2){
					
					imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				}
				middleShell.addView(cView);
			} else {
				imgParams.setMargins(
						electronsMarginsX[0][electronNo - 3],
						electronsMarginsX[1][electronNo - 3], 0, 0);
				// For example, the fourth electron uses column 1, whose margins are 51 dp and 51
				// dp before conversion.
				outerShell.addView(cView);
			}
			imgName = "l4j";			
		}
		cView.setImageBitmap(ResourceUtil.getPngBitmap(imgName));
	}

	/**
	 * Returns the lowest free slot index, or 0 if every slot is taken; the caps in addViews stop
	 * an add from reaching that case.
	 */
	private int getFreePosition() {
		int position = 0;
		for (int i = 0; i < states.length; i++) {
			if (!states[i]) {
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each arrow shows its pressed image; minus arrows remove a particle and plus arrows
			// add one.
			for (int c = 0; c < arrows.length; c++) {
				if (arrows[c] == v && c < 3) {
					arrows[c].setImageBitmap(ResourceUtil.getPngBitmap(arrowImgs[2]));
					removeFlag = removeViews(v, innerShell);
				} else if (arrows[c] == v && c > 2) {
					arrows[c].setImageBitmap(ResourceUtil.getPngBitmap(arrowImgs[3]));
					addViews(v);
				}
			}
			
			// A plus sign is added only for charges 1–10. With 3 protons and 1 electron the label
			// reads "+2"; a negative charge keeps its minus sign and 0 stays "0".
			netChargeTxt=String.valueOf(protonNo-electronNo);
			 if(((protonNo-electronNo)<11) && (protonNo-electronNo)>0)
				 netChargeTxt=ViewHelper.newBuilderWithString("+").append(netChargeTxt).toString();
			 netChargeNo.setText(
			 netChargeTxt);
			 
			massTxt=String.valueOf(protonNo+neutronNo);
			// Only protons and neutrons are added to innerShell, so its child count equals the
			// mass; 4 + 5 gives "09".
			if(innerShell.getChildCount()<10)
				 massTxt=ViewHelper.newBuilderWithString("0").append(massTxt).toString();
			 massNo.setText(massTxt);
				
			// Pads to two digits, so 7 becomes "07" and 10 stays "10".
			atomicTxt=(protonNo<10)?ViewHelper.newBuilderWithString("0").append(String.valueOf(protonNo)).toString()
					:String.valueOf(protonNo);
				
			 atomicNo.setText(String.valueOf(
					 atomicTxt));
			// This runs on every touch-down, even when the counts did not change.
			stabilityCases();
			break;

		case MotionEvent.ACTION_UP:
			// the helper resets the arrow image and returns the next index
			for (int f = 0; f < arrows.length;) {
				if (f < 3)
					f=ViewHelper.setImageFromAssetSum(arrowImgs[0], arrows[f], f, 1);
				else 
					f=ViewHelper.setImageFromAssetSum(arrowImgs[1], arrows[f], f, 1);
			}
			break;
		case MotionEvent.ACTION_MOVE: 
			break;
		}
		// Returning true consumes the touch-down, which is needed for this view to receive the
		// matching ACTION_UP that restores the idle images.
		return true;
	}
}
