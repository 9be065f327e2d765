/*
 * Handles taps on the ten option labels of the screen. Each tap calls disposeAll on msView, plays
 * a sound effect and resets all ten options to the normal purple, enabled state. It then marks the
 * tapped option pink and disabled and writes its explanation into text[11]. Because only the
 * tapped option is disabled, tapping it again does nothing until another option is chosen and
 * re-enables it. The first tap of any option also slides tapLay and relative once, guarded by the
 * firstClick flag. The text array is built by CustomView, which also attaches this listener.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t04.sc04;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
    public DisposableRelativeLayout msView;
    public RelativeLayout relative, tapLay;
    /**
     * Indices 0 to 9 are the option labels that defaultState and onClick address, and index 11
     * receives the explanation, so the array needs at least 12 entries.
     */
    public TextView[] text;
    /**
     * Starts true so that the first tap runs the slide; it is cleared after that, so later taps
     * leave both layouts where they are.
     */
    public boolean firstClick = true;

    public ClickListener(DisposableRelativeLayout msView,RelativeLayout relative,RelativeLayout tapLay, TextView[] text) {
        this.msView = msView;
        this.relative = relative;
        this.text = text;
        this.tapLay = tapLay;
    }

    /**
     * Both layouts move only along the x axis, from start to end.
     */
    public void transObject(View view, float start, float end) {
        ViewHelper.animateFloatAndShow(view, "translationX",
                new float[] { start, end }, 0, 400, 50);
    }
    
    /**
     * Gives all ten options back the same purple drawable that CustomView gives them at start, and
     * re-enables them. This undoes the highlight and the disabled state left by the previous tap.
     */
    public void defaultState(){
    	for(int i=0;i<10;i++){
    		ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#9345fd", "#6200eb",6));
    		text[i].setEnabled(true);
    	}
    }
    
    // On the first tap, slides the tap layout aside and brings the description panel in.
    public void firstClick(){
    	if(firstClick){
	    	// tapLay moves from its place to 150 dp left, while relative comes in from 200 dp
	    	// right to its place. The dp values are turned into pixels for the X axis.
	    	transObject(tapLay, 0, ResourceUtil.getDpAsPixelX(-150));
	    	transObject(relative, ResourceUtil.getDpAsPixelX(200), 0);
	    	firstClick = false;
    	}
    }

    @Override
    public void onClick(View view) {
    	// Each case runs in the same order: disposeAll, sound, firstClick, defaultState, then
    	// highlight. Views whose ids match no case are ignored, and CustomView registers only the
    	// ten option labels.
    	switch(view.getId()){
    	case R.id.co2:
    		msView.disposeAll();
    		ResourceUtil.playSfxSound();
    		firstClick();
    		defaultState();
    		// Both colours are the same pink, so the chosen option looks the same whether pressed
    		// or not. Disabling it keeps it from firing again until a tap on another option runs
    		// defaultState.
    		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#d72070", "#d72070",6));
    		text[0].setEnabled(false);
    		// text[11] is the rightText label, and every case overwrites it with the text for its
    		// own option.
    		text[11].setText("Plants use carbon dioxide to produce carbohydrates, proteins and fats during photosynthesis.");
    		break;
    	case R.id.respiration:
    		msView.disposeAll();
    		ResourceUtil.playSfxSound();
    		firstClick();
    		defaultState();
    		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#d72070", "#d72070",6));
    		text[1].setEnabled(false);
    		text[11].setText("When plants and animals respire, they release carbon dioxide.\n\nCarbon dioxide is released even when dead plants and animals decompose.");
    		break;
    	case R.id.organicPlants:
    		msView.disposeAll();
    		ResourceUtil.playSfxSound();
    		firstClick();
    		defaultState();
    		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#d72070", "#d72070",6));
    		text[2].setEnabled(false);
    		text[11].setText("Organic compounds are produced during photosynthesis.");
    		break;
    	case R.id.combustion:
    		msView.disposeAll();
    		ResourceUtil.playSfxSound();
    		firstClick();
    		defaultState();
    		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#d72070", "#d72070",6));
    		text[3].setEnabled(false);
    		text[11].setText("Coal and petroleum are extracted and used by factories and carbon dioxide produced in the process is released in the atmosphere.");
    		break;
    	case R.id.organicAnimals:
    		msView.disposeAll();
    		ResourceUtil.playSfxSound();
    		firstClick();
    		defaultState();
    		ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#d72070", "#d72070",6));
    		text[4].setEnabled(false);
    		text[11].setText("Animals are dependent on plants for food, directly or indirectly.  They, too, use carbohydrates to get energy, while fats and proteins are used for building the body and maintaining the normal body functions. Animal skeletons are made of carbonates.");
    		break;
    	case R.id.inorganic:
    		msView.disposeAll();
    		ResourceUtil.playSfxSound();
    		firstClick();
    		defaultState();
    		ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#d72070", "#d72070",6));
    		text[5].setEnabled(false);
    		text[11].setText("Shells of some animals  are made of carbonates and do not decompose.");
    		break;
    	case R.id.petroleum:
    		msView.disposeAll();
    		ResourceUtil.playSfxSound();
    		firstClick();
    		defaultState();
    		ResourceUtil.setBackgroundCompat(text[6], ResourceUtil.createColorStateDrawable("#d72070", "#d72070",6));
    		text[6].setEnabled(false);
    		text[11].setText("When animals die and remain buried under the soil for thousands of years, they decompose and form petroleum.");
    		break;
    	case R.id.coal:
    		msView.disposeAll();
    		ResourceUtil.playSfxSound();
    		// The order here is swapped, but the end state is the same, because defaultState
    		// touches only the options and firstClick touches only the two layouts.
    		defaultState();
    		firstClick();
    		ResourceUtil.setBackgroundCompat(text[7], ResourceUtil.createColorStateDrawable("#d72070", "#d72070",6));
    		text[7].setEnabled(false);
    		text[11].setText("When plants die and remain buried under the soil for thousands of years, they decompose and form coal.");
    		break;
    	case R.id.limestone:
    		msView.disposeAll();
    		ResourceUtil.playSfxSound();
    		firstClick();
    		defaultState();
    		ResourceUtil.setBackgroundCompat(text[8], ResourceUtil.createColorStateDrawable("#d72070", "#d72070",6));
    		text[8].setEnabled(false);
    		text[11].setText("The carbonates form limestone reserves under the soil.");
    		break;
    	case R.id.carbonates:
    		msView.disposeAll();
    		ResourceUtil.playSfxSound();
    		firstClick();
    		defaultState();
    		ResourceUtil.setBackgroundCompat(text[9], ResourceUtil.createColorStateDrawable("#d72070", "#d72070",6));
    		text[9].setEnabled(false);
    		text[11].setText("A part of carbon dioxide in air gets dissolved in water to give carbonates.");
    		break;
    	}
    }
}
