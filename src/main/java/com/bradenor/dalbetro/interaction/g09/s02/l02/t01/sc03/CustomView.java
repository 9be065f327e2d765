/*
 * Builds an interactive screen of eight tappable images, plus two sliding evidence panels. The
 * first four images open a physical-change description panel and the last four open a
 * chemical-change panel. The constructor inflates the layout, fills the image array and starts a
 * two-track narration; only when the second track completes does playAudio call clicktab to make
 * this view the click listener. onClick then opens a description by scaling it up from a corner
 * chosen per image, records the tapped image in checkClick and locks the other controls through
 * disable(). Tapping the open panel shrinks it back toward the same corner and calls enable().
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t01.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public RelativeLayout rootContainer;
	public TextView phyEvidencetext;
	public TextView chemEvidencetext;
	public RelativeLayout evidencePhyLay;
	public RelativeLayout evidenceChemLay;
	public RelativeLayout physicalDescription;
	public TextView textDescriptionPhysical;
	public TextView textDescriptionChemical;
	public RelativeLayout chemicalDescription;
	public RelativeLayout right;
	public RelativeLayout left;
	public String intercalaryTexts = new String("<ul><li>Located between the tip and base of stems and leaves</li><li>Increases the length between the nodes of the stem</li></ul>");
	public String apicalTexts = new String("<ul><li>Located at the tips of stems or roots</li><li>Increases the length of stems and roots</li></ul>");
	public String lateralText = new String("<ul><li>Located at the sides of stem and roots</li><li>\nIncreases the girth or the diameter of the stem or root</li></ul>");
	public ViewAnimation viewAnimation=new ViewAnimation();
	/**
	 * Filled in the constructor from imageId in the same order, so image[i], imageId[i] and
	 * checkClick[i] refer to the same item; indexes 0 to 3 open the physical panel and 4 to 7 the
	 * chemical panel.
	 */
	public ImageView[] image=new ImageView[8];
	public int[] imageId={R.id.paper,R.id.icecream,R.id.water,R.id.balloon,R.id.burning,R.id.iron,R.id.fruit,R.id.plant};
	public TextView[] text=new TextView[13];
	public int[] textId={};
	public String evidencePhy=new String("&#9679; Change in shape<br/>&#9679; Change in size<br/>&#9679; Change in state");
	public String evidenceChe=new String("&#9679; Change in colour<br/>&#9679; Change in temperature<br/>&#9679; Evolution of gas<br/>&#9679; Formation of precipitate<br/>&#9679; Formation of light");
	/**
	 * One flag per image. onClick clears them all with setToDefault before setting the tapped one,
	 * so at most one is true, and the hide methods read it to choose the closing pivot.
	 */
	public boolean[] checkClick={false,false,false,false,false,false,false,false};
	/**
	 * Index of the narration track now playing; playAudio's completion handler advances it, and
	 * reaching 2 unlocks taps.
	 */
	public int k=0;
	public String[] audio={"cbse_g09_s02_l02_t01_sc03","cbse_g09_s02_l02_t01_sc03_1"};
	/**
	 * Toggle for the chemical evidence panel: 0 means it rests in place and 1 means it has been
	 * slid out; evidenceChem flips it on each tap. phyEvidVal does the same for the physical
	 * panel.
	 */
	public int chemEvideceVal=0;
	public int phyEvidVal=0;

	public CustomView(Context c) {
		super(c);

		// Get the layout inflater
		LayoutInflater vi = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added, so the layout becomes this view's child and
		// the findViewById calls below search it.
		rootContainer = (RelativeLayout) vi.inflate(R.layout.cbse_g09_s02_l02_t01_sc03, null);
		this.addView(rootContainer);
		phyEvidencetext=(TextView) findViewById(R.id.evidencePhytext);
		chemEvidencetext=(TextView) ViewHelper.setHtmlTextAndFindView(evidencePhy,phyEvidencetext, this, R.id.evidencechemtext);
		evidencePhyLay=(RelativeLayout) ViewHelper.setHtmlTextAndFindView(evidenceChe,chemEvidencetext, this, R.id.evidencePhyLay);
		evidenceChemLay=(RelativeLayout) findViewById(R.id.evidenceChemLay);
		physicalDescription= (RelativeLayout) findViewById(R.id.physicalDescription);
		textDescriptionPhysical=(TextView) findViewById(R.id.textDescriptionPhysical);
		textDescriptionChemical=(TextView) findViewById(R.id.textDescriptionChemical);
		chemicalDescription= (RelativeLayout) ViewHelper.setBackgroundAndFindView("#ffffff", "#ffffff",8, physicalDescription, this, R.id.chemicalDescription);
		right= (RelativeLayout) findViewById(R.id.right);
		left= (RelativeLayout) findViewById(R.id.left);
		ResourceUtil.setBackgroundCompat(chemicalDescription, ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff",8));
		// Relies on image and imageId both having 8 entries; a shorter imageId would throw
		// ArrayIndexOutOfBoundsException.
		for(int j=0;j<image.length;j++)
		{
			image[j] =(ImageView) findViewById(imageId[j]);
		}
        // Starts narration with k at 0; no click listeners are attached yet, so taps do nothing
        // until playAudio's chain reaches its end.
        playAudio(audio[k]);
		// Both description panels stay disabled until disable() turns one on after an image tap.
		physicalDescription.setEnabled(false);
		chemicalDescription.setEnabled(false);

		// When the screen is destroyed, this listener disposes this layout's resources and
		// releases the shared media player.
		ResourceUtil.setScreenDestroyListener(
				new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
					    CustomView.this.disposeAll();
					    ResourceUtil.releaseMediaPlayer();
					}
				});
	    ResourceUtil.forceGcAndNotify();	
	}

	/**
	 * Makes this view the listener for all eight images and the four panels; it is called from
	 * playAudio once narration ends.
	 */
	private void clicktab()
	{
		for(int i=0;i<image.length;i++)
		{
			image[i].setOnClickListener(this);
		}
		chemicalDescription.setOnClickListener(this);
		physicalDescription.setOnClickListener(this);
		evidenceChemLay.setOnClickListener(this);
		evidencePhyLay.setOnClickListener(this);
	}

	/**
	 * Shrinks the chemical panel to zero over 400 ms with a start offset of 50, using the pivot
	 * its opening tap used. For example, after tapping iron checkClick[5] is true, so the pivot is
	 * (0, 1), the bottom-left corner; burning, or no flag, gives (0, 0).
	 */
	private void hidechemicaldescription()
	{
		float pvX,pvY;
		if(!checkClick[4])
		{
			if(checkClick[5])
			{
				pvX=0.0f;pvY=1.0f;
			}
			else if(checkClick[6]){
				pvX=1.0f;pvY=0.0f;
			}
			else if(checkClick[7]){
				pvX=1.0f;pvY=1.0f;
			}
			else {
				pvX=0.0f;pvY=0.0f;
			}
		}
		else {
			pvX=0.0f;pvY=0.0f;
		}
		this.viewAnimation.scaleTranslateObject(chemicalDescription, 1, 0, 1, 0, pvX, pvY, 400, 50);
	}

	/**
	 * Mirrors hidechemicaldescription for indexes 0 to 3: paper gives (0, 0), ice cream (0, 1),
	 * water (1, 0) and balloon (1, 1), matching the pivots onClick opened with.
	 */
	private void hidephysicaldescription()
	{
		float pvX,pvY;
		if(!checkClick[0])
		{
			if(checkClick[1])
			{
				pvX=0.0f;pvY=1.0f;
			}
			else if(checkClick[2]){
				pvX=1.0f;pvY=0.0f;
			}
			else if(checkClick[3]){
				pvX=1.0f;pvY=1.0f;
			}
			else {
				pvX=0.0f;pvY=0.0f;
			}
		}
		else {
			pvX=0.0f;pvY=0.0f;
		}
		this.viewAnimation.scaleTranslateObject(physicalDescription, 1, 0, 1, 0, pvX, pvY, 400, 50);
	}

	private void setToDefault()
	{
		for(int i=0;i<checkClick.length;i++){
			checkClick[i]=false;
		}
	}
	
	/**
	 * Locks all images and both evidence panels, then makes only the matching description tappable
	 * so it can be closed. A value of 1 enables the physical panel and dims left to 0.4 alpha; 2
	 * enables the chemical panel and dims right. Any other value just locks everything.
	 */
	public void disable(int val)
	{
		for(int i=0;i<image.length;i++)
		{
			image[i].setEnabled(false);
		}
		evidenceChemLay.setEnabled(false);
		evidencePhyLay.setEnabled(false);
		if(val==1){
			this.physicalDescription.setEnabled(true);
			this.physicalDescription.setClickable(true);
			this.left.setAlpha(0.4f);
		}
		else if(val==2){
			this.chemicalDescription.setEnabled(true);
			this.chemicalDescription.setClickable(true);
			this.right.setAlpha(0.4f);
		}
	}
	/**
	 * Undoes disable(): it unlocks the images and evidence panels, restores both sides to full
	 * alpha, and makes both description panels non-clickable again so only image taps can open
	 * them.
	 */
	public void enable()
	{
		for(int i=0;i<image.length;i++)
		{
			image[i].setEnabled(true);
		}
		evidenceChemLay.setEnabled(true);
		evidencePhyLay.setEnabled(true);
		this.left.setAlpha(1.0f);
		this.right.setAlpha(1.0f);
		this.physicalDescription.setEnabled(false);
		this.physicalDescription.setClickable(false);
		this.chemicalDescription.setEnabled(false);
		this.chemicalDescription.setClickable(false);
	}

	/**
	 * Toggles the chemical evidence panel. The first tap locks the images and the other evidence
	 * panel, dims both sides, hides the physical description, and slides this panel along Y from 0
	 * to the pixel value getDpAsPixelX gives for -150. The next tap slides it back and unlocks.
	 * The panel itself stays enabled so it can be tapped again.
	 */
	public void evidenceChem()
	{
		if(chemEvideceVal==0){
			for(int i=0;i<image.length;i++)
			{
				image[i].setEnabled(false);
			}
			evidencePhyLay.setEnabled(false);
			this.left.setAlpha(0.4f);
			this.right.setAlpha(0.4f);
			this.physicalDescription.setEnabled(false);
			this.physicalDescription.setClickable(false);
			this.chemicalDescription.setEnabled(false);
			this.chemicalDescription.setClickable(false);
			physicalDescription.setVisibility(View.GONE);
			this.viewAnimation.transObject(evidenceChemLay, 0, ResourceUtil.getDpAsPixelX(-150));
			chemEvideceVal=1;
		}
		else if(chemEvideceVal==1){
			for(int i=0;i<image.length;i++)
			{
				image[i].setEnabled(true);
			}
			evidencePhyLay.setEnabled(true);
			this.left.setAlpha(1.0f);
			this.right.setAlpha(1.0f);
			this.physicalDescription.setEnabled(false);
			this.physicalDescription.setClickable(false);
			this.physicalDescription.setVisibility(View.GONE);
			this.chemicalDescription.setEnabled(false);
			this.chemicalDescription.setClickable(false);
			this.viewAnimation.transObject(evidenceChemLay, ResourceUtil.getDpAsPixelX(-150), 0);
			chemEvideceVal=0;
		}
	}

	/**
	 * Works the same toggle for the physical evidence panel with a -130 offset. Opening it does
	 * not hide the physical description, and closing starts the slide back before the controls are
	 * re-enabled.
	 */
	public void evidencePhy()
	{
		if(phyEvidVal==0){
			for(int i=0;i<image.length;i++)
			{
				image[i].setEnabled(false);
			}
			evidenceChemLay.setEnabled(false);
			this.left.setAlpha(0.4f);
			this.right.setAlpha(0.4f);
			this.physicalDescription.setEnabled(false);
			this.physicalDescription.setClickable(false);
			this.chemicalDescription.setEnabled(false);
			this.chemicalDescription.setClickable(false);
			this.viewAnimation.transObject(evidencePhyLay, 0, ResourceUtil.getDpAsPixelX(-130));
			phyEvidVal=1;
		}
		else if(phyEvidVal==1) {
			this.viewAnimation.transObject(evidencePhyLay, ResourceUtil.getDpAsPixelX(-130), 0);
			for(int i=0;i<image.length;i++)
			{
				image[i].setEnabled(true);
			}
			evidenceChemLay.setEnabled(true);
			this.left.setAlpha(1.0f);
			this.right.setAlpha(1.0f);
			this.physicalDescription.setEnabled(false);
			this.physicalDescription.setClickable(false);
			this.chemicalDescription.setEnabled(false);
			this.chemicalDescription.setClickable(false);
			phyEvidVal=0;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		// Each image case grows its description from scale 0 to 1 over 800 ms, anchored at a
		// corner that differs per image, then locks the other controls and records the tap.
		// setToDefault must run before the flag is set, or an earlier flag would survive and could
		// make a hide method pick the wrong pivot.
		case R.id.paper:
			ResourceUtil.playSfxSound();
			// Clears any animation still attached to the panel before starting the opening one.
			physicalDescription.clearAnimation();
			this.viewAnimation.scaleTranslateObject(physicalDescription, 0, 1, 0, 1, 0, 0, 800, 500);
			textDescriptionPhysical.setText("The shape of the paper changes as you fold it in\nvarious ways but the particles with which the\npaper is made remains the same.");
			disable(1);
			setToDefault();
			checkClick[0]=true;
			break;
		case R.id.icecream:
			ResourceUtil.playSfxSound();	
			this.viewAnimation.scaleTranslateObject(physicalDescription, 0, 1, 0, 1, 0, 1, 800, 500);
			textDescriptionPhysical.setText("The physical state of ice cream changes from solid to liquid, but the particles that compose ice cream retain their identity.");
			disable(1);
			setToDefault();
			checkClick[1]=true;
			break;
		case R.id.water:
			ResourceUtil.playSfxSound();	
			this.viewAnimation.scaleTranslateObject(physicalDescription, 0, 1, 0, 1, 1, 0, 800, 500);
			textDescriptionPhysical.setText("The water changes from liquid to gaseous state but the particles of water remain the same. The gas contains the same water particles as that in the liquid state.");
			disable(1);
			setToDefault();
			checkClick[2]=true;
			break;
		case R.id.balloon:
			ResourceUtil.playSfxSound();
			this.viewAnimation.scaleTranslateObject(physicalDescription, 0,1, 0, 1, 1, 1, 800, 500);
			textDescriptionPhysical.setText("The shape of the balloon changes as air enters it but the particles that make up the balloon remain the same.");
			disable(1);
			setToDefault();
			checkClick[3]=true;
			break;
		case R.id.burning:
			ResourceUtil.playSfxSound();
			this.viewAnimation.scaleTranslateObject(chemicalDescription, 0, 1, 0, 1, 0, 0, 800, 500);
			textDescriptionChemical.setText("The particles of matter undergo a change in their identity and a new substance with different properties is formed.");
			disable(2);
			setToDefault();
			checkClick[4]=true;
			break;
		case R.id.iron:
			ResourceUtil.playSfxSound();	
			this.viewAnimation.scaleTranslateObject(chemicalDescription, 0, 1, 0, 1, 0, 1, 800, 500);	
			textDescriptionChemical.setText("The iron particles combine with particles of air and water and form a new substance with different properties. The iron particles lose their identity.");
			disable(2);
			setToDefault();
			checkClick[5]=true;
			break;
		case R.id.fruit:
			ResourceUtil.playSfxSound();	
			this.viewAnimation.scaleTranslateObject(chemicalDescription, 0, 1, 0, 1, 1, 0, 800, 500);
			textDescriptionChemical.setText("The particles of fruit undergo a change in their identity, which appears as a change in colour, acidic nature and taste. New substances are formed.");
			disable(2);
			setToDefault();
			checkClick[6]=true;
			break;
		case R.id.plant:
			ResourceUtil.playSfxSound();	
			this.viewAnimation.scaleTranslateObject(chemicalDescription, 0, 1, 0, 1, 1, 1, 800, 500);
			textDescriptionChemical.setText("The plants grow as a result of many biochemical reactions  that are regulated by  plant hormones and enzymes.");
			disable(2);
			setToDefault();	
			checkClick[7]=true;		
			break;
		// Tapping the open physical panel clears its current animation, starts the shrink, hides
		// the panel and restores the controls.
		case R.id.physicalDescription:
			ResourceUtil.playSfxSound();	
			physicalDescription.clearAnimation();
			hidephysicaldescription();	
			physicalDescription.setVisibility(View.GONE);
			enable();
			break;
		// Closing the chemical panel restores the controls first, then shrinks it toward the
		// corner it opened from.
		case R.id.chemicalDescription:
			ResourceUtil.playSfxSound();	
			chemicalDescription.clearAnimation();
			enable();
			hidechemicaldescription();			
			physicalDescription.setVisibility(View.GONE);
			break;
		// The evidence panels play no sound effect; a tap only toggles their slide.
		case R.id.evidenceChemLay:
			evidenceChem();
			break;
		case R.id.evidencePhyLay:
			evidencePhy();
			break;
		default:
			break;
		}
	}

    /**
     * Plays a narration track and, on completion, advances k and plays the next track while any
     * remain. With k at 0 it plays audio[0]; that track's end makes k 1 and plays audio[1], and
     * audio[1]'s end makes k 2 and calls clicktab.
     */
    public void playAudio(final String fileName) {
        ResourceUtil.playAudio(fileName,
                new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        k++;
                        if (k < audio.length) {
                            playAudio(audio[k]);
                        }
                        // Taps are accepted only after both narrations have finished
                        if(k == 2){
                            clicktab();
                        }
                    }
                });
    }
}
