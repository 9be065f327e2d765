/*
 * Runs a tap-to-sort quiz in which ten trait chips are placed, one at a time, into ten empty slots
 * (I1 to I5 and Ac1 to Ac5) and then graded. The constructor inflates the layout, and
 * loadContainer plays a timed entrance; the animation-end callbacks in animSet unlock the slots.
 * Tapping an empty slot stores it in In, and Inher then enables the chips. Tapping a chip stores
 * it in Traits, and Structure moves the chip's text into In and hides the chip. Once every chip is
 * hidden, Structure snapshots the slots and brings in Submit and Reset, and onClick then grades,
 * shows the key, or clears the board.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tracking.DebugLog;
import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as the click listener for all twenty-two tappable views and dispatches on view id in
 * onClick. All progress is kept in the fields below rather than in the views, so resetting the
 * game means resetting these fields as well as the view texts.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{
	/**
	 * In is the slot chosen most recently and Traits is the chip tapped most recently. Both are
	 * null at start and again after Reset. Inher and Structure decide what to enable or move by
	 * testing which of the two is null, and Traits stays set from the first placement until Reset.
	 */
	public TextView InheritedTraits,In=null,AcquiredTraits,Ac=null,Submit,Reset,Traits=null,I1,I2,I3,I4,I5,Ac1,Ac2,Ac3,Ac4,Ac5,Earlobe,Bigeyes,Fingerssize,Dimples,
	Animallover,Hairlineshape,Bruises,Shorthair,Muscularbody,Painter;
	/**
	 * Counters and flags. inherited counts taps on empty slots and p1 counts chip taps. reset
	 * becomes nonzero after the first Reset, which makes Inher and Structure restore the slot text
	 * colour. submit guards the one-time slide of the Submit button. Each slot is graded only
	 * while its h or c flag is 0, the value it is declared with.
	 */
	public int inherited=0,p1=0,h1=0,h2=0,h3=0,h4=0,h5=0,c1=0,c2=0,c3=0,c4=0,c5=0,reset=0,submit=0;
	public String dragtext="";
	/**
	 * Grading tests membership, not position. A slot in the Ac column is marked correct if its
	 * text equals any of these five strings, so "Painter" in Ac1 or in Ac5 scores the same.
	 */
	public String[] AnswerAcquiredTraits={"Short hair","Bruises","Muscular body","Painter","Animal lover"};
	public String[] AnswerInheritedTraits={"Big eyes","Fingers size","Earlobe attachment","Dimples","Hairline shape"};
	public String[] Question={"Earlobe attachment","Big eyes","Fingers size","Dimples","Animal lover","Hairline shape","Bruises","Short hair","Muscular body","Painter"};
	/**
	 * TapInherited and TapAcquired hold copies of the slot texts, taken by Structure once the last
	 * chip is placed. Submit writes them back into the slots before grading, which is how
	 * "My\nAnswer" brings back the player's own placement after "Show Answer" has overwritten the
	 * slots with the key.
	 */
	public String[] TapInherited={"","","","",""};
	public String[] TapAcquired={"","","","",""};
	public RelativeLayout rootContainer, imgTree, view;



/**
 * Builds the whole screen at construction time. The intro animations and audio start immediately
 * rather than when the view is attached.
 */
public CustomView(Context context) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent and added to this layout on the next line.
		// loadContainer must run after addView, because findViewById on this layout only searches
		// views that are already its children; before that, every lookup would return null.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.activity_cbse_g10_s02_l09_t1_1, null);
		addView(rootContainer);
		loadContainer();
		
		ResourceUtil.forceGcAndNotify();
		// When the screen is destroyed, this callback disposes of this layout through disposeAll
		// and releases the media player held by ResourceUtil, so neither outlives the screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomView.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
	}

/**
 * Looks up every view, wires clicks, sets the initial backgrounds and schedules the intro
 * timeline. It relies on rootContainer already being attached.
 */
private void loadContainer() {
	InheritedTraits=(TextView) findViewById(R.id.InheritedTraits);
	AcquiredTraits=(TextView) findViewById(R.id.AcquiredTraits);
	Submit=(TextView) findViewById(R.id.Submit);
	Reset=(TextView) findViewById(R.id.Reset);
	I1=(TextView) findViewById(R.id.I1);
	I2=(TextView) findViewById(R.id.I2);
	I3=(TextView) findViewById(R.id.I3);
	I4=(TextView) findViewById(R.id.I4);
	I5=(TextView) findViewById(R.id.I5);
	Ac1=(TextView) findViewById(R.id.Ac1);
	Ac2=(TextView) findViewById(R.id.Ac2);
	Ac3=(TextView) findViewById(R.id.Ac3);
	Ac4=(TextView) findViewById(R.id.Ac4);
	Ac5=(TextView) findViewById(R.id.Ac5);
	Earlobe=(TextView) findViewById(R.id.Earlobe);
	Bigeyes=(TextView) findViewById(R.id.Bigeyes);
	Fingerssize=(TextView) findViewById(R.id.Fingerssize);
	Dimples=(TextView) findViewById(R.id.Dimples);
	Animallover=(TextView) findViewById(R.id.Animallover);
	Hairlineshape=(TextView) findViewById(R.id.Hairlineshape);
	Bruises=(TextView) findViewById(R.id.Bruises);
	Shorthair=(TextView) findViewById(R.id.Shorthair);
	Muscularbody=(TextView) findViewById(R.id.Muscularbody);
	Painter=(TextView) findViewById(R.id.Painter);
	imgTree=(RelativeLayout) findViewById(R.id.imgTree);
	view=(RelativeLayout) findViewById(R.id.view);
	
	// Listeners are attached to all twenty-two views here, but the enable calls below switch each
	// one off. Nothing responds until an animation-end callback in animSet turns the slots on, and
	// the chips stay off until Inher runs.
	I1.setOnClickListener(this);
	I2.setOnClickListener(this);
	I3.setOnClickListener(this);
	I4.setOnClickListener(this);
	I5.setOnClickListener(this);
	Ac1.setOnClickListener(this);
	Ac2.setOnClickListener(this);
	Ac3.setOnClickListener(this);
	Ac4.setOnClickListener(this);
	Ac5.setOnClickListener(this);
	Earlobe.setOnClickListener(this);
	Bigeyes.setOnClickListener(this);
	Fingerssize.setOnClickListener(this);
	Dimples.setOnClickListener(this);
	Animallover.setOnClickListener(this);
	Hairlineshape.setOnClickListener(this);
	Bruises.setOnClickListener(this);
	Shorthair.setOnClickListener(this);
	Muscularbody.setOnClickListener(this);
	Painter.setOnClickListener(this);
	Submit.setOnClickListener(this);
	Reset.setOnClickListener(this);
	
	// The starting state is fully disabled. Count 3 (the last intro chip) enables the ten slots,
	// and count 5 enables Submit and Reset once the board is full.
	Submit.setEnabled(false);
	Reset.setEnabled(false);
	I1.setEnabled(false);
	I2.setEnabled(false);	
	I3.setEnabled(false);	
	I4.setEnabled(false);	
	I5.setEnabled(false);	
	Ac1.setEnabled(false);	
	Ac2.setEnabled(false);	
	Ac3.setEnabled(false);	
	Ac4.setEnabled(false);	
	Ac5.setEnabled(false);	
	Earlobe.setEnabled(false);	
	Bigeyes.setEnabled(false);	
	Fingerssize.setEnabled(false);	
	Dimples.setEnabled(false);	
	Animallover.setEnabled(false);	
	Hairlineshape.setEnabled(false);	
	Bruises.setEnabled(false);	
	Shorthair.setEnabled(false);	
	Muscularbody.setEnabled(false);	
	Painter.setEnabled(false);


	
	// Unselected slot look: "#13F9F4" with "#ffffff", sized from 47 dp converted to pixels. A
	// selected slot differs only in the second colour ("#78909c"), and Structure, onClick and
	// Reset all reapply this pair to clear the selection.
	ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff",  ResourceUtil.getDpAsPixelX(47)));
	
	// Chip look. When a chip is tapped, onClick swaps this for a drawable that uses "#78909c" for
	// both colours.
	ResourceUtil.setBackgroundCompat(Earlobe, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Bigeyes, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Fingerssize, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Dimples, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Animallover, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Hairlineshape, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Bruises, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Shorthair, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Muscularbody, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	ResourceUtil.setBackgroundCompat(Painter, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
	// Submit and Reset share a 50 dp drawable that differs from the slot drawables. onClick
	// reapplies it on each tap of either button.
	ResourceUtil.setBackgroundCompat(Submit, ResourceUtil.createColorStateDrawable("#13F9F4", "#ed145b", ResourceUtil.getDpAsPixelX(50)));
	ResourceUtil.setBackgroundCompat(Reset, ResourceUtil.createColorStateDrawable("#13F9F4", "#ed145b", ResourceUtil.getDpAsPixelX(50)));
	
	// Intro timeline. imgTree fades from alpha 0 to 1 while translationX runs from 600 dp to 0,
	// over 800 ms after a 1000 ms delay. The scale arguments stay at 1 to 1, so there is no zoom.
	animSet(imgTree, 1,ResourceUtil.getDpAsPixelX(600), 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1000);
	// The two heading labels fade in while translationY runs from 20 dp to 0, so they rise into
	// place. The second one starts 300 ms after the first.
	animSet(InheritedTraits, 1, 0, 0,ResourceUtil.getDpAsPixelX(20), 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 2000);
	animSet(AcquiredTraits, 1, 0, 0,ResourceUtil.getDpAsPixelX(20), 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 2300);
	// The ten slots fade in 300 ms apart, from 3000 ms to 5700 ms, in the fixed order I1, Ac3,
	// Ac5, I3, Ac1, Ac2, I2, I5, Ac4, I4. Only alpha changes, because translation is 0 to 0 and
	// scale is 1 to 1.
	animSet(I1, 1, 0, 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 3000);
	animSet(Ac3, 1, 0, 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 3300);
	animSet(Ac5, 1, 0, 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 3600);
	animSet(I3, 1, 0, 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 3900);
	animSet(Ac1, 1, 0, 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 4200);
	animSet(Ac2, 1, 0, 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 4500);
	animSet(I2, 1, 0, 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 4800);
	animSet(I5, 1, 0, 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 5100);
	animSet(Ac4, 1, 0, 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 5400);
	// I4 is the last slot and the only one with count 2. Its end callback, at about 6200 ms,
	// starts the chip cascade, whose final chip (count 3) enables the slots. Moving the count 2 to
	// an earlier slot would start the chips before every slot has appeared.
	animSet(I4, 2, 0, 0,0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 5700);
	// Starts the audio for this screen together with the animations. The completion handler in
	// playAudio releases the player afterwards.
	playAudio(1, "cbse_g10_s02_l09_t1_1");
}


/**
 * Runs after an empty slot has been chosen. It limits slot taps to the slots that are still empty
 * and enables the chips the player may place next.
 */
public void Inher() {
	// Every slot is switched off first and then only the empty ones are switched back on, so a
	// filled slot can never be selected again. The slot just stored in In is still empty, so it
	// comes back enabled even though onClick disabled it a moment earlier.
	I1.setEnabled(false);
	I2.setEnabled(false);	
	I3.setEnabled(false);	
	I4.setEnabled(false);	
	I5.setEnabled(false);	
	Ac1.setEnabled(false);	
	Ac2.setEnabled(false);	
	Ac3.setEnabled(false);	
	Ac4.setEnabled(false);	
	Ac5.setEnabled(false);	
	// Grading sets slot text to "#ffffff". Once Reset has run at least once, the selected slot's
	// text colour is set back to "#37474f" so the next trait placed there is drawn in the normal
	// colour again.
	if(reset!=0)
		In.setTextColor(Color.parseColor("#37474f"));

	
	if(ViewHelper.equalsTextViewString(I1, ""))
		I1.setEnabled(true);

	if(ViewHelper.equalsTextViewString(I2, ""))
		I2.setEnabled(true);

	if(ViewHelper.equalsTextViewString(I3, ""))
		I3.setEnabled(true);

	if(ViewHelper.equalsTextViewString(I4, ""))
		I4.setEnabled(true);

	if(ViewHelper.equalsTextViewString(I5, ""))
		I5.setEnabled(true);

	if(ViewHelper.equalsTextViewString(Ac1, ""))
		Ac1.setEnabled(true);

	if(ViewHelper.equalsTextViewString(Ac2, ""))
		Ac2.setEnabled(true);

	if(ViewHelper.equalsTextViewString(Ac3, ""))
		Ac3.setEnabled(true);

	if(ViewHelper.equalsTextViewString(Ac4, ""))
		Ac4.setEnabled(true);

	if(ViewHelper.equalsTextViewString(Ac5, ""))
		Ac5.setEnabled(true);


	// Traits is null only before the first chip has been placed since start or Reset. At that
	// point every chip is on screen, so all ten are enabled without checking visibility.
	if(In!=null && Traits==null) {
		Earlobe.setEnabled(true);	
		Bigeyes.setEnabled(true);	
		Fingerssize.setEnabled(true);	
		Dimples.setEnabled(true);	
		Animallover.setEnabled(true);	
		Hairlineshape.setEnabled(true);	
		Bruises.setEnabled(true);	
		Shorthair.setEnabled(true);	
		Muscularbody.setEnabled(true);	
		Painter.setEnabled(true);
	}


	
	// Once chips have been placed, Structure leaves them INVISIBLE. Only chips still visible are
	// enabled, so after three placements exactly seven chips can be tapped.
	if(In!=null && Traits!=null) {
		
		if(Earlobe.getVisibility() == View.VISIBLE)
			Earlobe.setEnabled(true);
		if(Bigeyes.getVisibility() == View.VISIBLE)
			Bigeyes.setEnabled(true);	
		if(Fingerssize.getVisibility() == View.VISIBLE)
			Fingerssize.setEnabled(true);	
		if(Dimples.getVisibility() == View.VISIBLE)
			Dimples.setEnabled(true);	
		if(Animallover.getVisibility() == View.VISIBLE)
			Animallover.setEnabled(true);	
		if(Hairlineshape.getVisibility() == View.VISIBLE)
			Hairlineshape.setEnabled(true);	
		if(Bruises.getVisibility() == View.VISIBLE)
			Bruises.setEnabled(true);	
		if(Shorthair.getVisibility() == View.VISIBLE)
			Shorthair.setEnabled(true);	
		if(Muscularbody.getVisibility() == View.VISIBLE)
			Muscularbody.setEnabled(true);	
		if(Painter.getVisibility() == View.VISIBLE)
			Painter.setEnabled(true);
	}
	
}


/**
 * Runs after a chip tap. It moves the chip into the selected slot and, when the last chip is
 * placed, freezes the board and brings in Submit and Reset.
 */
public void Structure() {
	
	// All chips are disabled first, so the player has to choose another empty slot, which calls
	// Inher, before any chip can be tapped again. This enforces the strict slot-then-chip order.
	Earlobe.setEnabled(false);	
	Bigeyes.setEnabled(false);	
	Fingerssize.setEnabled(false);	
	Dimples.setEnabled(false);	
	Animallover.setEnabled(false);	
	Hairlineshape.setEnabled(false);	
	Bruises.setEnabled(false);	
	Shorthair.setEnabled(false);	
	Muscularbody.setEnabled(false);	
	Painter.setEnabled(false);
	
	// The text is moved only when a slot is selected, a chip is set, and the slot is still empty,
	// so a slot that already holds a trait is never overwritten. In is not cleared afterwards; the
	// next empty-slot tap replaces it.
	if(In!=null && Traits!=null && ViewHelper.equalsTextViewString(In, "")) {
		
	
		// the chosen trait moves into the selected empty slot
		In.setText(Traits.getText().toString());
		// INVISIBLE rather than GONE keeps the chip's space in the layout, so the remaining chips
		// do not shift. The completion test below also looks for INVISIBLE specifically.
		Traits.setVisibility(View.INVISIBLE);
		Traits.setEnabled(false);
		if(reset!=0)
			In.setTextColor(Color.parseColor("#37474f"));
		
		// Every slot goes back to the unselected drawable, which removes the highlight that
		// onClick put on the slot that has just been filled.
		ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		
	}
	
		// True only when all ten chips have been placed, since a chip becomes INVISIBLE only when
		// Structure moves it. Reset makes the chips visible again through animSet, so this block
		// runs once for each round.
		if(  Bigeyes.getVisibility() == View.INVISIBLE &&  Earlobe.getVisibility() == View.INVISIBLE &&  Fingerssize.getVisibility() == View.INVISIBLE && 
			 Dimples.getVisibility() == View.INVISIBLE &&  Animallover.getVisibility() == View.INVISIBLE &&  Hairlineshape.getVisibility() == View.INVISIBLE &&  
			 Bruises.getVisibility() == View.INVISIBLE &&  Shorthair.getVisibility() == View.INVISIBLE &&  Muscularbody.getVisibility() == View.INVISIBLE && 
			 Painter.getVisibility() == View.INVISIBLE) {
			
			{
				// Locks all twenty slots and chips, so the filled board cannot change while Submit
				// is being used.
				I1.setEnabled(false);
				I2.setEnabled(false);	
				I3.setEnabled(false);	
				I4.setEnabled(false);	
				I5.setEnabled(false);	
				Ac1.setEnabled(false);	
				Ac2.setEnabled(false);	
				Ac3.setEnabled(false);	
				Ac4.setEnabled(false);	
				Ac5.setEnabled(false);	
				Earlobe.setEnabled(false);	
				Bigeyes.setEnabled(false);	
				Fingerssize.setEnabled(false);	
				Dimples.setEnabled(false);	
				Animallover.setEnabled(false);	
				Hairlineshape.setEnabled(false);	
				Bruises.setEnabled(false);	
				Shorthair.setEnabled(false);	
				Muscularbody.setEnabled(false);	
				Painter.setEnabled(false);
			}
					
		// Takes a copy of the player's final placement, indexed in slot order. Grading and the
		// "My\nAnswer" view both read from this copy rather than from the slots.
		TapInherited[0]=I1.getText().toString();
		TapInherited[1]=I2.getText().toString();
		TapInherited[2]=I3.getText().toString();
		TapInherited[3]=I4.getText().toString();
		TapInherited[4]=I5.getText().toString();
		TapAcquired[0]=Ac1.getText().toString();
		TapAcquired[1]=Ac2.getText().toString();
		TapAcquired[2]=Ac3.getText().toString();
		TapAcquired[3]=Ac4.getText().toString();
		TapAcquired[4]=Ac5.getText().toString();

		// Submit pops in with alpha and scale going from 0 to 1. Its translationX also goes from 0
		// to 0, which puts it back at its unslid position if an earlier grading moved it. Reset
		// uses count 5, so both buttons become enabled only when Reset's animation ends, 1000 ms
		// later.
		animSet(Submit, 4, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 500);
		animSet(Reset, 5, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 500); }
		
		
	}


/**
 * Plays alpha, translation and scale together on one view. The parameter names are paired
 * differently from what they suggest: translationX runs from fx to fy, translationY runs from ty
 * to tx, scaleX from f1 to t1, scaleY from f2 to t2, and alpha from fa to ta, each for time ms
 * after a dl ms delay. count chooses what happens when the animation ends.
 */
public void animSet(final View views, final int count,int fx,int fy,int ty,int tx,float fa,float ta,final float f1,final float t1,float f2,float t2,int time,int dl)
{
	// The alpha animator is started here directly and is also passed into the combined set below,
	// together with the four animators from ViewHelper.
	final ObjectAnimator  object = ObjectAnimator.ofFloat(views, "alpha", fa , ta);
	object.setDuration(time);
	object.setStartDelay(dl);
	object.start();
	
	ObjectAnimator anim1 = ViewHelper.playFloatReturn(views, "translationY", new float[]{ty, tx}, time, dl);
	ObjectAnimator anim2 = ViewHelper.playFloatReturn(views, "translationX", new float[]{fx, fy}, time, dl);
	ObjectAnimator anim3 = ViewHelper.playFloatReturn(views, "scaleX", new float[]{f1, t1}, time, dl);
    ObjectAnimator anim4 = ViewHelper.playFloatReturn(views, "scaleY", new float[]{f2, t2}, time, dl);	
 	// Only the scaleY animator carries the end listener. All five animators share the same
 	// duration and delay, so its end marks the end of the whole effect for this view.
 	anim4.addListener(new Animator.AnimatorListener() {	
		@Override
		public void onAnimationStart(Animator arg0) {
			
		}
		
		@Override
		public void onAnimationRepeat(Animator arg0) {
			
		}
		
		@Override
		public void onAnimationEnd(Animator arg0) {
			 // Count 2 reveals the ten chips, scaling from 0 to 1 and fading in, 300 ms apart from
			 // a 500 ms delay. Shorthair is last, at 3200 ms, and carries count 3, so the slots
			 // are enabled only after every chip is on screen.
			 if(count==2)
				{  
				 animSet(Dimples, 1, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f,1.0f, 0.0f, 1.0f, 500, 500);
				 animSet(Bigeyes, 1, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 800);
				 animSet(Bruises, 1, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 1100);
				 animSet(Hairlineshape, 1, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 1400);
				 animSet(Muscularbody, 1, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 1700);
				 animSet(Painter, 1, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 2000);
				 animSet(Earlobe, 1, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 2300);
				 animSet(Animallover, 1, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 2600);
				 animSet(Fingerssize, 1, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 2900);
				 animSet(Shorthair, 3, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 3200);

				}
			 else if(count==15||count==3){
					
						I1.setEnabled(true);
						I2.setEnabled(true);	
						I3.setEnabled(true);	
						I4.setEnabled(true);	
						I5.setEnabled(true);	
						Ac1.setEnabled(true);	
						Ac2.setEnabled(true);	
						Ac3.setEnabled(true);	
						Ac4.setEnabled(true);	
						Ac5.setEnabled(true);	
					}
			 else if(count==5)
			 {
				 Submit.setEnabled(true);
				 Reset.setEnabled(true);
			 }
			 		
		}
		
		@Override
		public void onAnimationCancel(Animator arg0) {
			
		}
	});
	 AnimatorSet animatorSetObject = new AnimatorSet();
	 // Runs the five animators as one set and passes View.VISIBLE along with the view. Reset
	 // relies on this to bring back the chips that Structure hid.
	 ViewHelper.playTogetherAndShow(animatorSetObject, new Animator[]{object, anim1, anim2, anim3, anim4}, views, View.VISIBLE);


}


/**
 * Every tap first plays the sound effect and records a tracking event, even when the tapped view
 * then does nothing, such as a slot that is already filled.
 */
@Override
public void onClick(View v) {
	int id=v.getId();
	ResourceUtil.playSfxSound();
	DebugLog.ActionTracker.track();

	switch(id) {
	
	// A slot reacts only while it is empty. It gets the selected drawable, the other nine slots
	// get the unselected one, and it becomes In. Inher then updates which slots and chips are
	// enabled. The nine cases for the other slots follow the same steps, each highlighting itself.
	case R.id.I1:
		
		if(ViewHelper.equalsTextViewString(I1, "")) {
			// Counts every tap on an empty slot in either column, including repeated taps on the
			// same slot before a chip has been placed there.
			inherited++;
			
		 ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		   ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 
		 // In must be set before Inher runs, because Inher decides whether to enable the chips
		 // from whether In is null.
		 In=I1;
		 In.setEnabled(false);
		 Inher();
		}
		
		break;
		
		
	// Same selection path as I1, for slot I2. The player may select empty slots in any order.
	case R.id.I2:
		
		if(ViewHelper.equalsTextViewString(I2, "")) {
			inherited++;
		 ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		   ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 
		 In=I2;
		 In.setEnabled(false);
		 Inher();
		}
		
		
		break;
		
		
	case R.id.I3:
		if(ViewHelper.equalsTextViewString(I3, "")) {
			 inherited++;
		 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		   ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 
		 In=I3;
		 In.setEnabled(false);
		 Inher();
		}
		
		
		break;
		
		
	case R.id.I4:
		if(ViewHelper.equalsTextViewString(I4, "")) {
			 inherited++;
		 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		   ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 
		 In=I4;
		 In.setEnabled(false);
		 Inher();
		}
		
		break;
		
	case R.id.I5:
		if(ViewHelper.equalsTextViewString(I5, "")) {
			inherited++;
		 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		   ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 
		 In=I5;
		 In.setEnabled(false);
		 Inher();
		}
		
		
		break;
		
	case R.id.Ac1:
		if(ViewHelper.equalsTextViewString(Ac1, "")) {
			 inherited++;
		 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		   ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 
		 In=Ac1;
		 In.setEnabled(false);
		 Inher();
		}
		
		
		break;
		
	case R.id.Ac2:
		if(ViewHelper.equalsTextViewString(Ac2, "")) {
			 inherited++;
		 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		   ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 
		 In=Ac2;
		 In.setEnabled(false);
		 Inher();
		}
		
		
		break;
		
	case R.id.Ac3:
		if(ViewHelper.equalsTextViewString(Ac3, "")) {
			inherited++;
		 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		   ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 
		 In=Ac3;
		 In.setEnabled(false);
		 Inher();
		}
		
		
		break;
		
	case R.id.Ac4:
		if(ViewHelper.equalsTextViewString(Ac4, "")) {
			inherited++;
		 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		   ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 In=Ac4;
		 In.setEnabled(false);
		 Inher();
		}
		
		
		break;
		
	// Ac5 is the last of the ten slot cases. After any of them, only chips remain actionable until
	// a trait is placed.
	case R.id.Ac5:
		if(ViewHelper.equalsTextViewString(Ac5, "")) {
			 inherited++;
		 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		   ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
		 In=Ac5;
		 In.setEnabled(false);
		 Inher();
		}
		
		
		break;
		
	// Chip tap. The chip gets a drawable that uses "#78909c" for both colours, becomes Traits, and
	// is moved by Structure. Traits has to be assigned before Structure, which reads it; p1 counts
	// placements.
	case R.id.Earlobe:
		 ResourceUtil.setBackgroundCompat(Earlobe, ResourceUtil.createColorStateDrawable("#78909c", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		 Traits=Earlobe;
		 Structure();
		 Traits.setEnabled(false);
		 
		 p1++;
	
		break;
		
	case R.id.Bigeyes:
		 // Here the chip is disabled before Structure runs rather than after. The result is the
		 // same, because Structure disables every chip before moving anything.
		 ResourceUtil.setBackgroundCompat(Bigeyes, ResourceUtil.createColorStateDrawable("#78909c", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		 Traits=Bigeyes;
		 Traits.setEnabled(false);
		 Structure();
		 p1++;
		break;
		
	case R.id.Fingerssize:
		 ResourceUtil.setBackgroundCompat(Fingerssize, ResourceUtil.createColorStateDrawable("#78909c", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 Traits=Fingerssize;
		 Structure();
		 Traits.setEnabled(false);
		 
		 p1++;
		
		break;
		
	case R.id.Dimples:
		 ResourceUtil.setBackgroundCompat(Dimples, ResourceUtil.createColorStateDrawable("#78909c", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 Traits=Dimples;
		 Structure();
		 Traits.setEnabled(false);
		 
		 p1++;
		break;
		
	case R.id.Animallover:
		 ResourceUtil.setBackgroundCompat(Animallover, ResourceUtil.createColorStateDrawable("#78909c", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		 
		 Traits=Animallover;
		 Structure();
		 Traits.setEnabled(false);
		 
		 p1++;
		break;
		
	case R.id.Hairlineshape:
		 ResourceUtil.setBackgroundCompat(Hairlineshape, ResourceUtil.createColorStateDrawable("#78909c", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		 Traits=Hairlineshape;
		 Structure();
		 Traits.setEnabled(false);
		 
		 p1++;
		break;
		
	case R.id.Bruises:
		 ResourceUtil.setBackgroundCompat(Bruises, ResourceUtil.createColorStateDrawable("#78909c", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		 Traits=Bruises;
		 Structure();
		 Traits.setEnabled(false);
		 
		 p1++;
		break;
		
	// Shorthair behaves like every other chip here. Its count 3 and count 15 roles belong only to
	// the intro and Reset animations.
	case R.id.Shorthair:
		ResourceUtil.setBackgroundCompat(Shorthair, ResourceUtil.createColorStateDrawable("#78909c", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 
		 Traits=Shorthair; 
		 Structure();
		 Traits.setEnabled(false);
		 
		 p1++;
		break;
		
	case R.id.Muscularbody:
		 ResourceUtil.setBackgroundCompat(Muscularbody, ResourceUtil.createColorStateDrawable("#78909c", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 Traits=Muscularbody;
		 Structure();
		 Traits.setEnabled(false);
		 
		 p1++;
		break;
		
	case R.id.Painter:
		 ResourceUtil.setBackgroundCompat(Painter, ResourceUtil.createColorStateDrawable("#78909c", "#78909c", ResourceUtil.getDpAsPixelX(47)));
		 Traits=Painter;
		 Structure();
		 Traits.setEnabled(false);
		 
		 p1++;
		break;
		
	// Submit either grades the player's board or shows the answer key, depending on its current
	// label. Its drawable is reapplied on each tap.
	case R.id.Submit:
	    Submit.setEnabled(true);
	    
		ResourceUtil.setBackgroundCompat(Submit, ResourceUtil.createColorStateDrawable("#13F9F4", "#ed145b",ResourceUtil.getDpAsPixelX(50)));
		
		// Both labels lead to grading. "Submit" appears on the first check after a round, and
		// "My\nAnswer" appears after the key has been shown. Repeated taps cycle Submit → "Show
		// Answer" → "My\nAnswer" → "Show Answer", switching the board between the graded answer
		// and the key.
		if(ViewHelper.equalsTextViewString(Submit, "Submit")||ViewHelper.equalsTextViewString(Submit, "My\nAnswer"))
		{
			
			// Grading hides and disables Reset, then fades it back in. Count 5 enables it once
			// the scale-in ends, so the graded board can be started over.
			Reset.setEnabled(false);
			Reset.setAlpha(0.0f);
			animSet(Reset, 5, 0, 0, 0, 0, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 500, 500);
			// The first grading slides Submit sideways, with translationX going from 0 to 70 dp
			// while alpha and scale stay at 1. submit is never cleared, so later gradings,
			// including those after Reset, skip the slide.
			if(submit==0)
			{
			animSet(Submit, 4, 0, ResourceUtil.getDpAsPixelX(70), 0, 0, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 500, 500);
			submit++;
			}
			// Changing the label is what sends the next tap to the answer-key branch below.
			Submit.setText("Show Answer");
	 
	   	 
	        // The slots are rewritten from the snapshot because the answer-key branch replaces
	        // their text. Without this step, returning via "My\nAnswer" would grade the key
	        // instead of the player's answer.
	        I1.setText(TapInherited[0]);
	        I2.setText(TapInherited[1]);
	        I3.setText(TapInherited[2]);
	        I4.setText(TapInherited[3]);
	        I5.setText(TapInherited[4]);
	        Ac1.setText(TapAcquired[0]);
	        Ac2.setText(TapAcquired[1]);
	        Ac3.setText(TapAcquired[2]);
	        Ac4.setText(TapAcquired[3]);
	        Ac5.setText(TapAcquired[4]);
	        
	          
				
				// Grading for slot I1. The text becomes "#ffffff", and the background becomes
				// "#079c0d" if the snapshot text matches any of the five inherited answers, or
				// "#FF001B" otherwise. For example, "Big eyes" matches entry 0 and gets "#079c0d",
				// while "Painter" matches none and gets "#FF001B".
				if(h1==0)
				{
					I1.setTextColor(Color.parseColor("#ffffff"));
					if(TapInherited[0].equals(AnswerInheritedTraits[0])||
					   TapInherited[0].equals(AnswerInheritedTraits[1])||
					   TapInherited[0].equals(AnswerInheritedTraits[2])||
					   TapInherited[0].equals(AnswerInheritedTraits[3])||
					   TapInherited[0].equals(AnswerInheritedTraits[4]))
					{
					ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));

					}
					else{
					ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#FF001B", "#FF001B", ResourceUtil.getDpAsPixelX(47)));
					}

				}

				// The same membership test for I2, using index 1 of the snapshot. Two slots
				// holding different correct traits are both marked correct regardless of their
				// order.
				if(h2==0)
				{
					I2.setTextColor(Color.parseColor("#ffffff"));
					if(TapInherited[1].equals(AnswerInheritedTraits[0])||
					   TapInherited[1].equals(AnswerInheritedTraits[1])||
					   TapInherited[1].equals(AnswerInheritedTraits[2])||
					   TapInherited[1].equals(AnswerInheritedTraits[3])||
					   TapInherited[1].equals(AnswerInheritedTraits[4]))
					{
					ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));

					}
					else{
					ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#FF001B", "#FF001B", ResourceUtil.getDpAsPixelX(47)));
					}

				}

				if(h3==0)
				{
					I3.setTextColor(Color.parseColor("#ffffff"));
					if(TapInherited[2].equals(AnswerInheritedTraits[0])||
					   TapInherited[2].equals(AnswerInheritedTraits[1])||
					   TapInherited[2].equals(AnswerInheritedTraits[2])||
					   TapInherited[2].equals(AnswerInheritedTraits[3])||
					   TapInherited[2].equals(AnswerInheritedTraits[4]))
					{
					ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));

					}
					else{
					ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#FF001B", "#FF001B", ResourceUtil.getDpAsPixelX(47)));
					}

				}
				// The same test for I4. Every chip is placed exactly once, so each snapshot string
				// is a distinct trait label.
				if(h4==0)
				{
					I4.setTextColor(Color.parseColor("#ffffff"));
					if(TapInherited[3].equals(AnswerInheritedTraits[0])||
					   TapInherited[3].equals(AnswerInheritedTraits[1])||
					   TapInherited[3].equals(AnswerInheritedTraits[2])||
					   TapInherited[3].equals(AnswerInheritedTraits[3])||
					   TapInherited[3].equals(AnswerInheritedTraits[4]))
					{
					ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));

					}
					else{
					ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#FF001B", "#FF001B", ResourceUtil.getDpAsPixelX(47)));
					}

				}

				if(h5==0)
				{
					I5.setTextColor(Color.parseColor("#ffffff"));
					if(TapInherited[4].equals(AnswerInheritedTraits[0])||
					   TapInherited[4].equals(AnswerInheritedTraits[1])||
					   TapInherited[4].equals(AnswerInheritedTraits[2])||
					   TapInherited[4].equals(AnswerInheritedTraits[3])||
					   TapInherited[4].equals(AnswerInheritedTraits[4]))
					{
					ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));

					}
					else{
					ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#FF001B", "#FF001B", ResourceUtil.getDpAsPixelX(47)));
					}
				}

				
				// The Ac column is graded against AnswerAcquiredTraits. "Short hair" in Ac1 gets
				// "#079c0d", while "Dimples" there gets "#FF001B" because it appears only in the
				// inherited list.
				if(c1==0)
				{
					Ac1.setTextColor(Color.parseColor("#ffffff"));
					if(TapAcquired[0].equals(AnswerAcquiredTraits[0])||
					   TapAcquired[0].equals(AnswerAcquiredTraits[1])||
					   TapAcquired[0].equals(AnswerAcquiredTraits[2])||
					   TapAcquired[0].equals(AnswerAcquiredTraits[3])||
					   TapAcquired[0].equals(AnswerAcquiredTraits[4]))
					{
					ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));

					}
					else{
					ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#FF001B", "#FF001B", ResourceUtil.getDpAsPixelX(47)));
					}

					
				}

				if(c2==0)
				{
					Ac2.setTextColor(Color.parseColor("#ffffff"));
					if(TapAcquired[1].equals(AnswerAcquiredTraits[0])||
					   TapAcquired[1].equals(AnswerAcquiredTraits[1])||
					   TapAcquired[1].equals(AnswerAcquiredTraits[2])||
					   TapAcquired[1].equals(AnswerAcquiredTraits[3])||
					   TapAcquired[1].equals(AnswerAcquiredTraits[4]))
					{
					ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));

					}
					else{
					ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#FF001B", "#FF001B", ResourceUtil.getDpAsPixelX(47)));
					}

				}

				// The same acquired-list membership test, for Ac3.
				if(c3==0)
				{
					Ac3.setTextColor(Color.parseColor("#ffffff"));
					if(TapAcquired[2].equals(AnswerAcquiredTraits[0])||
					   TapAcquired[2].equals(AnswerAcquiredTraits[1])||
					   TapAcquired[2].equals(AnswerAcquiredTraits[2])||
					   TapAcquired[2].equals(AnswerAcquiredTraits[3])||
					   TapAcquired[2].equals(AnswerAcquiredTraits[4]))
					{
					ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));

					}
					else{
					ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#FF001B", "#FF001B", ResourceUtil.getDpAsPixelX(47)));
					}

				}
				if(c4==0)
				{
					Ac4.setTextColor(Color.parseColor("#ffffff"));
					if(TapAcquired[3].equals(AnswerAcquiredTraits[0])||
					   TapAcquired[3].equals(AnswerAcquiredTraits[1])||
					   TapAcquired[3].equals(AnswerAcquiredTraits[2])||
					   TapAcquired[3].equals(AnswerAcquiredTraits[3])||
					   TapAcquired[3].equals(AnswerAcquiredTraits[4]))
					{
					ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));

					}
					else{
					ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#FF001B", "#FF001B", ResourceUtil.getDpAsPixelX(47)));
					}

				}
				// The same test for Ac5, the last slot graded. No score total is kept; the result
				// is shown only through the slot backgrounds.
				if(c5==0)
				{
					Ac5.setTextColor(Color.parseColor("#ffffff"));
					if(TapAcquired[4].equals(AnswerAcquiredTraits[0])||
					   TapAcquired[4].equals(AnswerAcquiredTraits[1])||
					   TapAcquired[4].equals(AnswerAcquiredTraits[2])||
					   TapAcquired[4].equals(AnswerAcquiredTraits[3])||
					   TapAcquired[4].equals(AnswerAcquiredTraits[4]))
					{
					ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));

					}
					else{
					ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#FF001B", "#FF001B", ResourceUtil.getDpAsPixelX(47)));
					}

				}
			   	
		}
		else if(Submit.getText().equals("Show Answer"))	
		{
			
			
			
			I1.setText(AnswerInheritedTraits[0]);
			I2.setText(AnswerInheritedTraits[1]);
			I3.setText(AnswerInheritedTraits[2]);
			I4.setText(AnswerInheritedTraits[3]);
			I5.setText(AnswerInheritedTraits[4]);
			Ac1.setText(AnswerAcquiredTraits[0]);
			Ac2.setText(AnswerAcquiredTraits[1]);
			Ac3.setText(AnswerAcquiredTraits[2]);
			Ac4.setText(AnswerAcquiredTraits[3]);
			Ac5.setText(AnswerAcquiredTraits[4]);						
			ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));
			ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));
			ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));
			ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));
			ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));
			ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));
			ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));
			ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));
			ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));
			ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#079c0d", "#079c0d", ResourceUtil.getDpAsPixelX(47)));
			
			
		 
			// Relabelling to "My\nAnswer" routes the next tap back into the grading branch above,
			// which restores and regrades the player's answer.
			Submit.setText("My\nAnswer");	
			
		}
		
		
		break;
		
		
// Reset clears the slots and brings the chips back for a new round. The selection state is
// cleared, but the submit counter is kept.
case R.id.Reset:
		ResourceUtil.setBackgroundCompat(Submit, ResourceUtil.createColorStateDrawable("#13F9F4", "#ed145b", ResourceUtil.getDpAsPixelX(50)));
		 
		// Reset's text is never changed in this class, so this branch depends on the label the
		// button is inflated with.
		if(Reset.getText().equals("Reset")){
			
			ResourceUtil.setBackgroundCompat(Reset, ResourceUtil.createColorStateDrawable("#13F9F4", "#ed145b",ResourceUtil.getDpAsPixelX(50)));
		
			// Empty text is what Inher and the slot cases test for, so clearing the text makes
			// every slot selectable again.
			I1.setText("");
			I2.setText("");
			I3.setText("");
			I4.setText("");
			I5.setText("");
			Ac1.setText("");
			Ac2.setText("");
			Ac3.setText("");
			Ac4.setText("");
			Ac5.setText("");
		   
			
			// Submit is hidden and disabled, and Reset is hidden, until Structure sees all chips
			// placed again and brings both back. Submit stays unavailable for the whole round.
			Submit.setAlpha(0.0f);
			Submit.setEnabled(false);
			Reset.setAlpha(0.0f);
		    
			// The chips reappear with alpha, scale and translation all held at their final values,
			// so they show up straight away rather than fading in. Shorthair's count 15 enables
			// the slots when its animation ends, 1000 ms after the tap.
			animSet(Dimples, 1, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 1.0f, 500, 500);
			animSet(Bigeyes, 1, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 1.0f, 500, 500);
			animSet(Bruises, 1, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 1.0f, 500, 500);
			animSet(Hairlineshape, 1, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 1.0f, 500, 500);
			animSet(Muscularbody, 1, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 1.0f, 500, 500);
			animSet(Painter, 1, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 1.0f, 500, 500);
			animSet(Earlobe, 1, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 1.0f, 500, 500);
			animSet(Animallover, 1, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 1.0f, 500, 500);
			animSet(Fingerssize, 1, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 1.0f, 500, 500);
			animSet(Shorthair, 15, 0, 0, 0, 0, 1.0f, 1.0f, 1.0f,1.0f, 1.0f, 1.0f, 500, 500);
			
			
			 // Setting both to null makes the next Inher enable all ten chips and makes Structure
			 // move nothing until a new slot and chip have been chosen.
			 In = null;
			 Traits=null;
			
		    // Slot and chip drawables go back to the startup look, undoing both the selection
		    // highlight and the grading colours.
		    ResourceUtil.setBackgroundCompat(I1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(I2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(I3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(I4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(I5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Ac1, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Ac2, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Ac3, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Ac4, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Ac5, ResourceUtil.createColorStateDrawable("#13F9F4", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 
			 
			 ResourceUtil.setBackgroundCompat(Earlobe, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Bigeyes, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Fingerssize, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Dimples, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Animallover, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Hairlineshape, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Bruises, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Shorthair, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Muscularbody, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47)));
			 ResourceUtil.setBackgroundCompat(Painter, ResourceUtil.createColorStateDrawable("#78909c", "#ffffff", ResourceUtil.getDpAsPixelX(47))); 
			 
			 // Putting the label back to "Submit" means the next tap after the board fills grades
			 // the new placement.
			 Submit.setText("Submit");
			 
			 // Once this is nonzero, Inher and Structure reset the slot text colour from the
			 // "#ffffff" that grading left behind.
			 reset++;
			
		}
		
		break;

}

}

/**
 * Plays the named audio through ResourceUtil. The count argument selects a follow-up action in the
 * completion listener, and none of the current cases, count 1 included, does anything there.
 */
public void playAudio(final int count,String string)
{
	 ResourceUtil.playAudio(string, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

				// The player is released as soon as playback completes, so it must not be used
				// again afterwards.
				mp.release();
				switch (count) {
					case 1:
						
					break;

				default:
					break;
				}
			}
		});
	 
	}

}
