/*
 * Runs a seven-step walkthrough. Clicking a step view shows that step's explanation in text[14],
 * turns its organ label red and fades in its organ image. The status array is the same one
 * CustomView creates and passes in: entries 0–6 record visited steps and entry 7 records that the
 * heading panel has appeared. Each click first calls defaultValues to clear the previous step,
 * then showOrgansFunctionality to unlock the next step and disable the current one. Steps
 * therefore unlock strictly in order, and visited steps stay clickable so they can be replayed.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc06;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

//ON CLICK CLASS
public class ClickListener implements View.OnClickListener{
	/**
	 * Only relative[8], the heading panel, is animated here; it slides in on the first click.
	 */
	public RelativeLayout[] relative;
	/**
	 * text holds the 7 step buttons, their 7 shadows and, at index 14, the explanation view; step
	 * i highlights organText[i].
	 */
	public TextView[] text,organText;
	public ImageView[] image,imagedrop;
	public DisposableRelativeLayout msView;
	public int[] val;
	public boolean[] status;
	public ViewAnimation viewAnimation=new ViewAnimation();
	public ClickListener(DisposableRelativeLayout msView1, ImageView[] image, TextView[] textorgan, TextView[] text, RelativeLayout[] r1, boolean[] status) {

		msView=msView1;
		organText=textorgan;
		this.text=text;
		this.image=image;
		this.status=status;
		relative=r1;
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()){
			case R.id.step1:
				ResourceUtil.playSfxSound();
				defaultValues();
				text[14].setText("Oxygen-rich blood from the lungs comes to the thin-walled upper chamber of\n" +
						"      the heart in the left atrium through the pulmonary veins.");
				status[0]=true;
				showOrgansFunctionality(0,0,1);

				break;
			case R.id.step2:
				ResourceUtil.playSfxSound();
				defaultValues();
				text[14].setText("The left atrium relaxes when it is collecting this blood.");
				status[1]=true;
				showOrgansFunctionality(1,1,2);
				break;
			case R.id.step3:
				ResourceUtil.playSfxSound();
				text[14].setText("The left atrium then contracts, and pushes the blood into the next chamber, the left ventricle through \n" +
						"a one - way valve. The left ventricle  expands when the blood is transferred to it.");
				defaultValues();
				status[2]=true;
				showOrgansFunctionality(2,2,3);
				break;
			case R.id.step4:
				ResourceUtil.playSfxSound();
				defaultValues();
				text[14].setText("When the muscular left ventricle contracts in its turn, it forces the blood  to pump out to the \n" +
						"body through the largest artery in the body - the aorta.");
				status[3]=true;

				showOrgansFunctionality(3,3,4);

				break;
			case R.id.step5:
				ResourceUtil.playSfxSound();
				defaultValues();
				text[14].setText("De-oxygenated blood comes from the body to the upper chamber on the right, \n"+"the right atrium, as it expands. ");

				status[4]=true;
				showOrgansFunctionality(4,4,5);

				break;
			case R.id.step6:
				ResourceUtil.playSfxSound();
				defaultValues();
				text[14].setText("As the right atrium contracts, the corresponding lower chamber, the right ventricle, dilates.");
				status[5]=true;
				showOrgansFunctionality(5,5,6);

				break;
			case R.id.step7:
				ResourceUtil.playSfxSound();
				defaultValues();
				text[14].setText("This transfers blood to the right ventricle, which in turn pumps it to the lungs for oxygenation from the\n" +
						"pulmonary arteries.The valves does not let the blood flow backwards when the atria or ventricles contract.");
				status[6]=true;
				// Step 7 is the last step, so pos 8 fails the pos<7 check and no further step is
				// unlocked.
				showOrgansFunctionality(6,6,8);

				break;

		}
	}

	// Marks step i as shown, enables the next step pos and fades in organ image j
	private void showOrgansFunctionality(int i, int j,int pos){
		// Unlock the next step only while it is unvisited; a visited step is re-enabled by
		// defaultValues instead, with a different background.
		if(pos<7 && !status[pos]){
			text[pos].setEnabled(true);
			ResourceUtil.setBackgroundCompat(text[pos], ResourceUtil.createColorStateDrawable("#7fd4ff", "#fb015a", 180));
		}
		// The current step is disabled so it cannot be re-clicked while it is showing.
		text[i].setEnabled(false);
		ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7fd4ff", "#1665b2", 180));
		// status[7] is false only on the first step click of the screen: that click slides
		// relative[8] in from 60dp to the left while fading it, and later clicks only fade the new
		// text in.
		if(status[7])
			viewAnimation.alphaTrans(text[14], 0,1,0, 0,0,0, 500, 100, 500, 100);
		else{
			viewAnimation.alphaTrans(relative[8], 0,1, 0,0f, ResourceUtil.getDpAsPixelX(-60),0, 500, 100, 500, 100);
			status[7] = true;
		}

		// image[j] was hidden by defaultValues, and alphaTrans makes it visible again.
		viewAnimation.alphaTrans(image[j], 0,1,0, 0,0,0, 500, 100, 500, 100);
		organText[i].setTextColor(Color.RED);
	}
	
	/**
	 * Runs before showOrgansFunctionality on every click, so the current step is enabled here and
	 * disabled again right after.
	 */
	public void defaultValues(){

		for(int i=0;i<organText.length;i++){
			organText[i].setTextColor(Color.BLACK);
		}
		// Only images 0–6 are reset; image[7] stays as CustomView left it.
		for(int i=0;i<7;i++){
			image[i].clearAnimation();
			image[i].setVisibility(View.INVISIBLE);
		}
		for(int i=0; i<7; i++){
			if(status[i]){
				text[i].setEnabled(true);
				ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#7fd4ff", "#6200eb", 180));
			}
		}
	}	
}
