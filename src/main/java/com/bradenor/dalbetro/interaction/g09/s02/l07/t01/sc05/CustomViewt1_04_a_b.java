/*
 * Runs a tap-driven sorting exercise in which a name from the query text is moved level by level
 * down a chain of yes/no arrow layouts. At each of four levels it either drops into a No slot or
 * continues down, and below the last level it can land in the Yes slot. Each move hides one text
 * view, copies its text into the next one and changes which layouts have click listeners, and each
 * "Done" twin layout undoes the step it belongs to. When a dropped name equals the one fixed for
 * that slot, correctCounter rises from 10, and a matching value from 11 to 15 calls
 * resetOrderForNewText, which locks that slot, loads the next name and restores every arrow. The
 * query becomes tappable only after the intro audio finishes, and the screen-destroy callback
 * disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Extends DisposableRelativeLayout so that disposeAll, called from the screen-destroy callback in
 * the constructor, is available on this view.
 */
public class CustomViewt1_04_a_b extends DisposableRelativeLayout {

	public static Vibrator vibe;
	public RelativeLayout rootcontainer;
	/**
	 * For each level, the white images sit on the Yes arrow and its Done twin and the grey ones
	 * sit on the No arrow and its Done twin; the constructor gives every white image one bitmap
	 * and every grey image another.
	 */
	public ImageView circletap,tapImgVw,whiteLftArrEukaryoteImgVw,whiteRtArrEukaryoteImgVw,greyNoArrEukaryoteImgVw,greyNoDoneArrEukaryoteImgVw,
	                   whiteLftArrMultiImgVw,whiteRtArrMultiImgVw,greyNoArrMultiImgVw,greyNoDoneArrMultiImgVw,
	                   whiteLftArrHasImgVw,whiteRtArrHasImgVw,greyNoArrHasImgVw,greyNoDoneArrHasImgVw,
	                   whiteLftArrPerformsImgVw,whiteRtArrPerformsImgVw,greyNoArrPerformsImgVw,greyNoDoneArrPerformsImgVw
;
	public LayoutInflater inflator;
	/**
	 * Each level has four layouts: a Yes arrow and a No arrow, each with a Done twin that is shown
	 * in its place once used and that reverses the step when clicked. arrowOneRel and
	 * arrowOneDoneRel are the entry pair above the first level.
	 */
	public RelativeLayout arrowOneRel,arrowOneDoneRel, 
						EukaryoteYesRel, EukaryoteYesDoneRel, EukaryoteNoRel,
						EukaryoteNoDoneRel, MultiYesRel, MultiYesDoneRel,
						MultiNoRel, MultiNoDoneRel, HasYesRel,
						HasYesDoneRel, HasNoRel, HasNoDoneRel,
						PerformsYesRel, PerformsYesDoneRel,
						PerformsNoRel, PerformsNoDoneRel;
	/**
	 * xTxtVw holds the name while it waits at level x, xNoTxtVw keeps it once it is dropped into
	 * that level's No slot, and NumTxtVw takes it after Performs Yes. Each NobackGlow view is
	 * shown and faded out over a slot when a scoring name lands there.
	 */
	public TextView welldoneTextVw,queryTxtVw,queryOrganismTxtVw,EukaryoteNobackGlowTxtVw,EukaryoteTxtVw,EukaryoteNoTxtVw,MultiNobackGlowTxtVw,
	                 MultiTxtVw,MultiNoTxtVw,HasNobackGlowTxtVw,HasTxtVw,HasNoTxtVw,PerformsNobackGlowTxtVw,PerformsTxtVw,PerformsNoTxtVw,
	                 NumNobackGlowTxtVw,NumTxtVw,NumNoTxtVw;
	/**
	 * Starts at 10 and is only ever incremented, by one per scoring drop; the listeners compare it
	 * with the values 11 to 15, so the value minus 10 counts the names placed so far.
	 */
	public int correctCounter=10;
	/**
	 * EukaryoteNoBool, MultiNoBool, HasNoBool, PerformsNoBool and NumberNoBool are set by
	 * resetOrderForNewText once their slot holds its name, and the guards in the listeners skip
	 * reattaching that slot's listener while the flag is true. NumTwoBool marks that the fifth
	 * name is placed and stops the query from being shown again.
	 */
	public boolean queryBool,plantaeBool,bodyBool,MultiBool,PerformsnoBool=false,EukaryoteNoBool=false,MultiNoBool=false,HasNoBool=false,PerformsNoBool=false,
	                 NumberNoBool=false,NumTwoBool=false;
	
    
	public CustomViewt1_04_a_b(Context context) {
		super(context);

		inflator = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the layout_ attributes on the layout's root element are
		// not applied; addView then gives the root default layout params.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t1_04_a_b, null);
		addView(rootcontainer);	
		
		
		// Uses this view's own findViewById, which finds the heading only because rootcontainer
		// has already been added to this view.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[] { 0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[] { 0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		
		// Every listener below dereferences these fields without a null check, so a lookup that
		// returns null fails with a NullPointerException at the first click that reaches it.
		arrowOneRel = (RelativeLayout)rootcontainer.findViewById(R.id.relarrowt1_04_a_b);
		arrowOneDoneRel = (RelativeLayout)rootcontainer.findViewById(R.id.relarrowDonet1_04_a_b);
		circletap = (ImageView)rootcontainer.findViewById(R.id.ivCircleTapt1_04_a_b);
		
	    EukaryoteYesRel = (RelativeLayout)rootcontainer.findViewById(R.id.relYesEukaryotearrowt1_04_a_b);
	    EukaryoteYesDoneRel = (RelativeLayout)rootcontainer.findViewById(R.id.relYesEukaryoteDonearrowt1_04_a_b);
	    EukaryoteNoRel = (RelativeLayout)rootcontainer.findViewById(R.id.relNoEukaryotearrow);
	    EukaryoteNoDoneRel = (RelativeLayout)rootcontainer.findViewById(R.id.relNoEukaryoteDonearrow);
		
		MultiYesRel = (RelativeLayout)rootcontainer.findViewById(R.id.relYesMultiarrowt1_04_a_b);
		MultiYesDoneRel = (RelativeLayout)rootcontainer.findViewById(R.id.relYesMultiDonearrowt1_04_a_b);
		MultiNoRel = (RelativeLayout)rootcontainer.findViewById(R.id.relNoMultiarrowt1_04_a_b);
		MultiNoDoneRel = (RelativeLayout)rootcontainer.findViewById(R.id.relNoMultiDonearrowt1_04_a_b);
		
		HasYesRel = (RelativeLayout)rootcontainer.findViewById(R.id.relYesHasarrowt1_04_a_b);
		HasYesDoneRel = (RelativeLayout)rootcontainer.findViewById(R.id.relYesHasDonearrowt1_04_a_b);
		HasNoRel = (RelativeLayout)rootcontainer.findViewById(R.id.relNoHasarrowt1_04_a_b);
		HasNoDoneRel = (RelativeLayout)rootcontainer.findViewById(R.id.relNoHasDonearrowt1_04_a_b);
		
		PerformsYesRel = (RelativeLayout)rootcontainer.findViewById(R.id.relYesPerformsarrowt1_04_a_b);
		PerformsYesDoneRel = (RelativeLayout)rootcontainer.findViewById(R.id.relYesPerformsDonearrowt1_04_a_b);
		PerformsNoRel = (RelativeLayout)rootcontainer.findViewById(R.id.relNoPerformsarrowt1_04_a_b);
		PerformsNoDoneRel = (RelativeLayout)rootcontainer.findViewById(R.id.relNoPerformsDonearrowt1_04_a_b);
		

	  
		tapImgVw =(ImageView)rootcontainer.findViewById(R.id.ivrefbuttont1_04_a_b);
		whiteLftArrEukaryoteImgVw =(ImageView)rootcontainer.findViewById(R.id.ivYesEukaryotearrowwhitet1_04_a_b);
		whiteRtArrEukaryoteImgVw =(ImageView)rootcontainer.findViewById(R.id.ivYesEukaryoteDonearrowwhitet1_04_a_b);
		greyNoArrEukaryoteImgVw =(ImageView)rootcontainer.findViewById(R.id.ivNoEukaryotearrowgray);
		greyNoDoneArrEukaryoteImgVw =(ImageView)rootcontainer.findViewById(R.id.ivtvNoEukaryoteDonearrowgray);

		whiteLftArrMultiImgVw =(ImageView)rootcontainer.findViewById(R.id.ivYesMultiewhitet1_04_a_b);
		whiteRtArrMultiImgVw =(ImageView)rootcontainer.findViewById(R.id.ivYesMultiDonewhitet1_04_a_b);
		greyNoArrMultiImgVw =(ImageView)rootcontainer.findViewById(R.id.ivNoMultiarrowgrayt1_04_a_b);
		greyNoDoneArrMultiImgVw =(ImageView)rootcontainer.findViewById(R.id.ivNoMultiDonearrowgrayt1_04_a_b);

		whiteLftArrHasImgVw =(ImageView)rootcontainer.findViewById(R.id.ivYesHaswhitet1_04_a_b);
		whiteRtArrHasImgVw =(ImageView)rootcontainer.findViewById(R.id.ivYesHasDonewhitet1_04_a_b);
		greyNoArrHasImgVw =(ImageView)rootcontainer.findViewById(R.id.ivNoHasarrowgrayt1_04_a_b);
		greyNoDoneArrHasImgVw =(ImageView)rootcontainer.findViewById(R.id.ivNoHasDoneearrowgrayt1_04_a_b);

		whiteLftArrPerformsImgVw =(ImageView)rootcontainer.findViewById(R.id.ivYesPerformswhitet1_04_a_b);
		whiteRtArrPerformsImgVw =(ImageView)rootcontainer.findViewById(R.id.ivYesPerformsDonewhitet1_04_a_b);
		greyNoArrPerformsImgVw =(ImageView)rootcontainer.findViewById(R.id.ivNoPerformsarrowgrayt1_04_a_b);
		greyNoDoneArrPerformsImgVw =(ImageView)rootcontainer.findViewById(R.id.ivNoPerformsDoneearrowgrayt1_04_a_b);
        welldoneTextVw=(TextView)rootcontainer.findViewById(R.id.tvwelldonet1_04_a_b);
        
        queryTxtVw=(TextView)rootcontainer.findViewById(R.id.tvqueryt1_04_a_b);
        queryOrganismTxtVw=(TextView)rootcontainer.findViewById(R.id.tvqueryOrganism);
        
        EukaryoteNobackGlowTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNoTextbackEukaryotet1_04_a_b);
        EukaryoteTxtVw=(TextView)rootcontainer.findViewById(R.id.tvtextEukaryotet1_04_a_b);
        EukaryoteNoTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNotextEukaryotet1_04_a_b);
        
        MultiNobackGlowTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNoTextbackMultit1_04_a_b);
        MultiTxtVw=(TextView)rootcontainer.findViewById(R.id.tvtextMultit1_04_a_b);
        MultiNoTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNoTextMultit1_04_a_b);
        
        HasNobackGlowTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNoTextbackHast1_04_a_b);
        HasTxtVw=(TextView)rootcontainer.findViewById(R.id.tvtextHast1_04_a_b);
        HasNoTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNoTextHast1_04_a_b);
        
        PerformsNobackGlowTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNoTextbackPerformst1_04_a_b);
        PerformsTxtVw=(TextView)rootcontainer.findViewById(R.id.tvtextPerformst1_04_a_b);
        PerformsNoTxtVw=(TextView)rootcontainer.findViewById(R.id.tvNoTextPerformst1_04_a_b);
        
        NumNobackGlowTxtVw=(TextView)rootcontainer.findViewById(R.id.tvYesTextbackNumbert1_04_a_b);
        NumTxtVw=(TextView)rootcontainer.findViewById(R.id.tvYesTextNumbert1_04_a_b);
 

		// Yes arrows and their Done twins get one bitmap and No arrows and their Done twins get
		// the other, for all four levels.
		whiteLftArrEukaryoteImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
	    whiteRtArrEukaryoteImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
	    greyNoDoneArrEukaryoteImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
	    greyNoArrEukaryoteImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));

		whiteLftArrMultiImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
	    whiteRtArrMultiImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
	    greyNoDoneArrMultiImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
	    greyNoArrMultiImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));

		whiteLftArrHasImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
	    whiteRtArrHasImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
	    greyNoDoneArrHasImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
	    greyNoArrHasImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));

		whiteLftArrPerformsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
	    whiteRtArrPerformsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
	    greyNoDoneArrPerformsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
	    greyNoArrPerformsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
	  	  
	    

	 //query TextView.
	    ResourceUtil.playAudio("cbse_g09_s02_l07_t1_04_b_322", new MediaPlayer.OnCompletionListener() {
	        
	        @Override
	        public void onCompletion(MediaPlayer mp) {
	          
	            // The query becomes tappable only after this narration completes, so the walk
	            // cannot start while the audio is playing.
	            queryTxtVw.setOnClickListener(queryTxtVwClickListener);
	            
	        }
	    });
	    
	    

	    
	  //Control circle one	
		((GradientDrawable) circletap.getBackground()).setColor(Color
				.parseColor("#175d52"));
		
	   
		// On screen destroy the layout's resources are disposed and the shared media player is
		// released, so no audio callback from this screen continues to run against its views.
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
	 * First step: copies the query name into queryOrganismTxtVw, hides the query and arms the
	 * entry arrow. It also fades the tap hint circle out over 500 ms after a 100 ms delay. Until
	 * this runs, arrowOneRel has no listener, so the entry arrow cannot be used first.
	 */
	public OnClickListener queryTxtVwClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        queryOrganismTxtVw.setVisibility(View.VISIBLE);
	        queryOrganismTxtVw.setText(queryTxtVw.getText());
	      
	        queryTxtVw.setVisibility(View.GONE);
	        queryBool=true;
	     arrowOneRel.setOnClickListener(arrOneClickListener);
	     runAnimationFade(circletap, 1.0f, 0f, 500, 100);
	    }
	};
	
	/**
	 * Moves the name to the Eukaryote level and arms that level's four arrows. The No arrow is
	 * skipped while EukaryoteNoBool is true, because that slot already holds its answer.
	 */
	public OnClickListener arrOneClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        arrowOneRel.setVisibility(View.GONE);
	        queryOrganismTxtVw.setVisibility(View.GONE);
	        arrowOneDoneRel.setVisibility(View.VISIBLE);
	        EukaryoteTxtVw.setVisibility(View.VISIBLE);
	      
	        EukaryoteTxtVw.setText(queryOrganismTxtVw.getText());
	        
	        
	        // Attaching a listener marks a view clickable again, so resetOrderForNewText later
	        // clears this arrow's listener instead of relying on this flag.
	        arrowOneRel.setClickable(false);
	        plantaeBool=true;
	        
	        if(!EukaryoteNoBool){
	        EukaryoteNoRel.setOnClickListener(EukaryoteNoRelClickListener);
	        }
	        EukaryoteNoDoneRel.setOnClickListener(EukaryoteNoDoneRelClickListener);
	        EukaryoteYesRel.setOnClickListener(EukaryoteYesRelClickListener);
	        EukaryoteYesDoneRel.setOnClickListener(EukaryoteYesDoneRelClickListener);
	        
	        
	        
	    }
	};
	
	/**
	 * Drops the name into the Eukaryote No slot and disarms both Eukaryote Yes layouts so the same
	 * name cannot also move down the chain.
	 */
	public OnClickListener EukaryoteNoRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        EukaryoteNoRel.setVisibility(View.GONE);
	        EukaryoteNoDoneRel.setVisibility(View.VISIBLE);
	        EukaryoteNoTxtVw.setVisibility(View.VISIBLE);
	        EukaryoteNoTxtVw.setText(EukaryoteTxtVw.getText());
	        
	        EukaryoteTxtVw.setVisibility(View.GONE);
	        EukaryoteYesRel.setOnClickListener(null);
	        EukaryoteYesDoneRel.setOnClickListener(null);
	        
                // Only "Monera" scores here. Example: with correctCounter at 12, a Monera drop
                // makes it 13, the check below passes, and resetOrderForNewText locks this slot
                // and loads "Fungi". Any other name leaves the counter unchanged and stays in the
                // slot until its Done twin is tapped.
                if(ViewHelper.equalsTextViewString(EukaryoteNoTxtVw, "Monera")){
                  
                    correctCounter++;
                    ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
                    
                }
		    	
	        
	        // The glow text over the filled slot fades from alpha 1 to 0 over 500 ms after a 500
	        // ms delay; it is made VISIBLE first so the fade is seen.
	        if(correctCounter == 13){
	            
	            resetOrderForNewText();
	            
	            EukaryoteNobackGlowTxtVw.setVisibility(View.VISIBLE);
	            runAnimationFade(EukaryoteNobackGlowTxtVw, 1.0f, 0f, 500, 500);
	            
	            
	        }

	      
	    }
	};
	
	/**
	 * Undoes the No drop: shows the empty No arrow again and restores the name to the Eukaryote
	 * level from queryOrganismTxtVw, which still holds it. Only Eukaryote Yes is rearmed, and the
	 * No arrow keeps its earlier listener, so the name can be dropped again.
	 */
	public OnClickListener EukaryoteNoDoneRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        EukaryoteNoRel.setVisibility(View.VISIBLE);
	        EukaryoteNoDoneRel.setVisibility(View.GONE);
	        
	        EukaryoteNoTxtVw.setVisibility(View.GONE);
	        
	        //*****************EukaryoteTxtVw**********************
	        EukaryoteTxtVw.setVisibility(View.VISIBLE);
	      
	        EukaryoteTxtVw.setText(queryOrganismTxtVw.getText());
	        
	        
	        EukaryoteYesRel.setOnClickListener(EukaryoteYesRelClickListener);
	       
	    }
	};
	
	/**
	 * Moves the name from the Eukaryote level down to Multi and disarms Eukaryote No so the name
	 * cannot be in two places. It arms the Done twin for undo and arms Multi's arrows, skipping
	 * Multi No once MultiNoBool is set.
	 */
	public OnClickListener EukaryoteYesRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        EukaryoteYesRel.setVisibility(View.GONE);
	        EukaryoteYesDoneRel.setVisibility(View.VISIBLE);
	        MultiTxtVw.setVisibility(View.VISIBLE);
	        MultiTxtVw.setText(EukaryoteTxtVw.getText());
	        
	        
	        EukaryoteTxtVw.setVisibility(View.GONE);
	       
	        
	        EukaryoteNoRel.setOnClickListener(null);
	        
	        EukaryoteYesDoneRel.setOnClickListener(EukaryoteYesDoneRelClickListener);
            
                 if(!MultiNoBool){
            MultiNoRel.setOnClickListener(MultiNoRelClickListener);
                 }
           MultiYesRel.setOnClickListener(MultiYesRelClickListener);
	        
	        
	    }
	};
	
	/**
	 * Reverses the Yes step: the name returns to the Eukaryote level from queryOrganismTxtVw, and
	 * both Multi arrows are disarmed, which restores the arming that arrOneClickListener left.
	 */
	public OnClickListener EukaryoteYesDoneRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        EukaryoteYesRel.setVisibility(View.VISIBLE);
	        EukaryoteYesDoneRel.setVisibility(View.GONE);
	        
	        MultiTxtVw.setVisibility(View.GONE);
	        
	        
	        //************************EukaryoteTxtVw***************
	        EukaryoteTxtVw.setVisibility(View.VISIBLE);
	        EukaryoteTxtVw.setText(queryOrganismTxtVw.getText());
	     
	        if(!EukaryoteNoBool){
	        EukaryoteNoRel.setOnClickListener(EukaryoteNoRelClickListener);
	        }
	        MultiNoRel.setOnClickListener(null);
	        
	        MultiYesRel.setOnClickListener(null);
	        
	    }
	};
	
    /**
     * Moves the name down to the Has level and disarms the previous level's Done twin, so only the
     * most recent step can be undone. Has No is armed only while HasNoBool is false.
     */
    public OnClickListener MultiYesRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        MultiYesRel.setVisibility(View.GONE);
	        MultiYesDoneRel.setVisibility(View.VISIBLE);
	        HasTxtVw.setVisibility(View.VISIBLE);
	        HasTxtVw.setText(MultiTxtVw.getText());
	        
	        MultiTxtVw.setVisibility(View.GONE);
	       
	        
	        MultiNoRel.setOnClickListener(null);
	        MultiYesDoneRel.setOnClickListener(MultiYesDoneRelClickListener);
	                                        
	        EukaryoteYesDoneRel.setOnClickListener(null);
	        
	        HasYesRel.setOnClickListener(HasYesRelClickListener);
	        if(!HasNoBool){
	        HasNoRel.setOnClickListener(HasNoRelClickListener);
	        }
	        
	    }
	};
	
	
    /**
     * Reverses MultiYes. HasTxtVw keeps its text after being hidden, so that text is copied back
     * up, and Eukaryote's Done twin is made undoable again.
     */
    public OnClickListener MultiYesDoneRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        MultiYesRel.setVisibility(View.VISIBLE);
	        MultiYesDoneRel.setVisibility(View.GONE);
	        
	        HasTxtVw.setVisibility(View.GONE);
	        
	        
	        //************************MultiTxtVw***************
	        MultiTxtVw.setText(HasTxtVw.getText());
	        MultiTxtVw.setVisibility(View.VISIBLE);
	        
	        if(!MultiNoBool){
	        MultiNoRel.setOnClickListener(MultiNoRelClickListener);
	        }
	        EukaryoteYesDoneRel.setOnClickListener(EukaryoteYesDoneRelClickListener);
	        
	        HasNoRel.setOnClickListener(null);
	        HasYesRel.setOnClickListener(null);
	        
	    }
	};
	
    /**
     * Drops the name into the Multi No slot and hides the Eukaryote, Multi and Has texts. It then
     * disarms the arrows that could still move the name elsewhere.
     */
    public OnClickListener MultiNoRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        MultiNoRel.setVisibility(View.GONE);
	        MultiNoDoneRel.setVisibility(View.VISIBLE);
	        MultiNoTxtVw.setVisibility(View.VISIBLE);
	        MultiNoTxtVw.setText(MultiTxtVw.getText());
	        
	        
	        EukaryoteTxtVw.setVisibility(View.GONE);
	        HasTxtVw.setVisibility(View.GONE);
	        MultiTxtVw.setVisibility(View.GONE);
	        
	        
	        MultiYesRel.setOnClickListener(null);
	        EukaryoteYesDoneRel.setOnClickListener(null);
            
	        EukaryoteNoRel.setOnClickListener(null);
	         MultiNoDoneRel.setOnClickListener(MultiNoDoneRelClickListener);
	         // Only "Protista" scores here, and only the value 15 is checked, so this drop
	         // finishes the exercise when it is the fifth scoring name. Example: at 14 a Protista
	         // drop makes 15, and resetOrderForNewText plays the closing audio and shows the
	         // well-done text.
	         if(ViewHelper.equalsTextViewString(MultiNoTxtVw, "Protista")){
	         
	                correctCounter++;
	                ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
	        }
	        if(correctCounter == 15){
	            
	            resetOrderForNewText();
	            
	            MultiNobackGlowTxtVw.setVisibility(View.VISIBLE);
	         
	            runAnimationFade(MultiNobackGlowTxtVw, 1.0f, 0f, 500, 500);
	            
	        }
	 
	         
            
	    }
	};
	
	
    /**
     * Undoes the Multi No drop. The name comes back to the Multi level from EukaryoteTxtVw, which
     * kept its text while hidden, and the Eukaryote Yes pair and Multi Yes get their listeners
     * back.
     */
    public OnClickListener MultiNoDoneRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        MultiNoRel.setVisibility(View.VISIBLE);
	        MultiNoDoneRel.setVisibility(View.GONE);
	        MultiNoTxtVw.setVisibility(View.GONE);
	        
	        
//*****************************************MultiTxtVw**********************************************************
	        MultiTxtVw.setVisibility(View.VISIBLE);
	        MultiTxtVw.setText(EukaryoteTxtVw.getText());
	        
	        EukaryoteYesRel.setOnClickListener(EukaryoteYesRelClickListener);
            
	        MultiYesRel.setOnClickListener(MultiYesRelClickListener);
	        EukaryoteYesDoneRel.setOnClickListener(EukaryoteYesDoneRelClickListener);
	        
            
	    }
	};
	
	
	
     /**
      * Moves the name to the Performs level. Performs Yes is guarded by NumberNoBool rather than a
      * Performs flag because its target slot is the number slot, scored at counter 12.
      */
     public OnClickListener HasYesRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        HasYesRel.setVisibility(View.GONE);
	        HasYesDoneRel.setVisibility(View.VISIBLE);
	        PerformsTxtVw.setVisibility(View.VISIBLE);
	        PerformsTxtVw.setText(HasTxtVw.getText());
	        
	        HasTxtVw.setVisibility(View.GONE);
	       
	        
	        HasNoRel.setOnClickListener(null);
	        HasYesDoneRel.setOnClickListener(HasYesDoneRelClickListener);
	        
	        MultiYesDoneRel.setOnClickListener(null);
	        
	        if(!PerformsNoBool){
	        PerformsNoRel.setOnClickListener(PerformsNoRelClickListener);
	        }
	        if(!NumberNoBool){
	        PerformsYesRel.setOnClickListener(PerformsYesRelClickListener);
	        }
	        
	        
	    }
	};
	
         /**
          * Reverses HasYes by copying the hidden PerformsTxtVw text back into HasTxtVw, rearming
          * Has No unless it is locked and the Multi undo, and disarming both Performs arrows.
          */
         public OnClickListener HasYesDoneRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        HasYesRel.setVisibility(View.VISIBLE);
	        HasYesDoneRel.setVisibility(View.GONE);
	        
	        PerformsTxtVw.setVisibility(View.GONE);
	        
	        
	        //************************HasTxtVw***************
	        HasTxtVw.setVisibility(View.VISIBLE);
	        HasTxtVw.setText(PerformsTxtVw.getText());
	        
	        if(!HasNoBool){
	        HasNoRel.setOnClickListener(HasNoRelClickListener);
	        }
	        MultiYesDoneRel.setOnClickListener(MultiYesDoneRelClickListener);
	        
	        PerformsNoRel.setOnClickListener(null);
	        PerformsYesRel.setOnClickListener(null);
	        
	        
	    }
	};
	
           /**
            * Drops the name into the Has No slot. Hiding the Multi, Performs and Has texts clears
            * anything the walk left visible at those levels.
            */
           public OnClickListener HasNoRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        HasNoRel.setVisibility(View.GONE);
	        HasNoDoneRel.setVisibility(View.VISIBLE);
	        HasNoTxtVw.setVisibility(View.VISIBLE);
	        HasNoTxtVw.setText(HasTxtVw.getText());
	        
	        
	        MultiTxtVw.setVisibility(View.GONE);
	        PerformsTxtVw.setVisibility(View.GONE);
	        HasTxtVw.setVisibility(View.GONE);
	        
	        
	        HasYesRel.setOnClickListener(null);
	        MultiYesDoneRel.setOnClickListener(null);
	        
	        MultiNoRel.setOnClickListener(null);
                 HasNoDoneRel.setOnClickListener(HasNoDoneRelClickListener);
                   // Only "Animalia" scores here, as the first target. Example: from the starting
                   // 10, an Animalia drop gives 11, the check passes, and resetOrderForNewText
                   // locks this slot and loads "Plantae" into the query.
                   if(ViewHelper.equalsTextViewString(HasNoTxtVw, "Animalia")){
                      
                        correctCounter++;
                        ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
                
                }
                  if(correctCounter == 11){
                	
                	 resetOrderForNewText();
                   
                     HasNobackGlowTxtVw.setVisibility(View.VISIBLE);
                     
                     runAnimationFade(HasNobackGlowTxtVw, 1.0f, 0f, 500, 500);
                                  
                 }

	    }
	};
	
	
         /**
          * Restores the name to the Has level from HasNoTxtVw, which keeps its text after being
          * hidden, and rearms Has Yes and the Multi undo. Has No keeps its listener from before.
          */
         public OnClickListener HasNoDoneRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        HasNoRel.setVisibility(View.VISIBLE);
	        HasNoDoneRel.setVisibility(View.GONE);
	        
	        HasNoTxtVw.setVisibility(View.GONE);
	        
	        
	        //************************HasTxtVw***************
	        HasTxtVw.setVisibility(View.VISIBLE);
	        HasTxtVw.setText(HasNoTxtVw.getText());
	        
	        
	        MultiYesDoneRel.setOnClickListener(MultiYesDoneRelClickListener);
	        
	        HasYesRel.setOnClickListener(HasYesRelClickListener);
	        
	    }
	};
	
	/**
	 * Last downward step: the name goes into the number slot, which is itself a scoring slot, and
	 * the previous level's undo is disarmed.
	 */
	public OnClickListener PerformsYesRelClickListener = new OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
	        PerformsYesRel.setVisibility(View.GONE);
	        PerformsYesDoneRel.setVisibility(View.VISIBLE);
	        NumTxtVw.setVisibility(View.VISIBLE);
	        NumTxtVw.setText(PerformsTxtVw.getText());
	        
	        PerformsTxtVw.setVisibility(View.GONE);
	       
	        
	        PerformsNoRel.setOnClickListener(null);
	        PerformsYesDoneRel.setOnClickListener(PerformsYesDoneRelClickListener);
	        
	        HasYesDoneRel.setOnClickListener(null);
	        // Reads PerformsTxtVw after it is hidden; hiding does not clear the text, so it still
	        // holds the name. A Plantae drop also removes the undo listener so the placed answer
	        // cannot be taken back. Example: at 11 it gives 12, which loads "Monera" next.
	        if(ViewHelper.equalsTextViewString(PerformsTxtVw, "Plantae")){
	            
	                correctCounter++;
	                ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
	                PerformsYesDoneRel.setOnClickListener(null);
	        }
	        // A name other than Plantae leaves the counter below 12, so nothing resets, and the
	        // name sits in the number slot until PerformsYesDoneRel is tapped.
	        if(correctCounter == 12){
	            
	            resetOrderForNewText();
	            
	            NumNobackGlowTxtVw.setVisibility(View.VISIBLE);
	         
	            runAnimationFade(NumNobackGlowTxtVw, 1.0f, 0f, 500, 500);
	            
	        }
	 
	        
	}
	};
	
        /**
         * Reverses PerformsYes: copies NumTxtVw's text back up to the Performs level, rearms
         * Performs No unless PerformsNoBool has locked it, and rearms the Has undo.
         */
        public OnClickListener PerformsYesDoneRelClickListener = new OnClickListener() {
	        
	        @Override
	        public void onClick(View v) {
	            PerformsYesRel.setVisibility(View.VISIBLE);
	            PerformsYesDoneRel.setVisibility(View.GONE);
	            
	            NumTxtVw.setVisibility(View.GONE);
	            
	            
	            //************************PerformsTxtVw***************
	            PerformsTxtVw.setText(NumTxtVw.getText());
	            PerformsTxtVw.setVisibility(View.VISIBLE);
	            
	            if(!PerformsNoBool){
	            PerformsNoRel.setOnClickListener(PerformsNoRelClickListener);
	            }
	            HasYesDoneRel.setOnClickListener(HasYesDoneRelClickListener);
	            
	        }
	    };
	
            /**
             * Drops the name into the Performs No slot and disarms Performs Yes, the Has undo and
             * Has No so the name stays put until its Done twin is tapped.
             */
            public OnClickListener PerformsNoRelClickListener = new OnClickListener() {
	        
	        @Override
	        public void onClick(View v) {
	            PerformsNoRel.setVisibility(View.GONE);
	            PerformsNoDoneRel.setVisibility(View.VISIBLE);
	            PerformsNoTxtVw.setVisibility(View.VISIBLE);
	            PerformsNoTxtVw.setText(PerformsTxtVw.getText());
	            
	            ViewHelper.setVisibilityAndCreateBuilder(HasTxtVw, 8, "=").append(correctCounter).toString();
	            PerformsTxtVw.setVisibility(View.GONE);
                 
	        PerformsYesRel.setOnClickListener(null);
	        HasYesDoneRel.setOnClickListener(null);
            
	        HasNoRel.setOnClickListener(null);
             new StringBuilder().append("=in").append(PerformsNoTxtVw.getText()=="Fungi").toString();
             PerformsNoDoneRel.setOnClickListener(PerformsNoDoneRelClickListener);
             // Only "Fungi" scores here. Example: at 13 a Fungi drop makes 14, which locks this
             // slot and loads "Protista" as the last name.
             if(ViewHelper.equalsTextViewString(PerformsNoTxtVw, "Fungi")){
	         
	                correctCounter++;
	                ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");
	                String s2 = "=in"+correctCounter;
	        }
                 
               
                 
                 if(correctCounter == 14){
         	        
         	        resetOrderForNewText();
         	        
         	        PerformsNobackGlowTxtVw.setVisibility(View.VISIBLE);
         	     
         	        runAnimationFade(PerformsNobackGlowTxtVw, 1.0f, 0f, 500, 500);
         	        
         	    }
                 
                 
	            
	        }
	    };
	    
	    /**
	     * Undoes the Performs No drop by restoring the name from PerformsNoTxtVw. Performs Yes is
	     * rearmed unless NumberNoBool has locked it, and the Has undo is rearmed.
	     */
	    public OnClickListener PerformsNoDoneRelClickListener = new OnClickListener() {
		    
		    @Override
		    public void onClick(View v) {
		        PerformsNoRel.setVisibility(View.VISIBLE);
		        PerformsNoDoneRel.setVisibility(View.GONE);
		        
		        PerformsNoTxtVw.setVisibility(View.GONE);
		        
		        
		        //************************PerformsTxtVw***************
		        PerformsTxtVw.setVisibility(View.VISIBLE);
		        PerformsTxtVw.setText(PerformsNoTxtVw.getText());
	        
		        
		        if(!NumberNoBool){
		        PerformsYesRel.setOnClickListener(PerformsYesRelClickListener);
		        }
		        
		        HasYesDoneRel.setOnClickListener(HasYesDoneRelClickListener);
		        
		    }
		};

		/**
		 * Called by a scoring listener once correctCounter equals that listener's target value, so
		 * exactly one of the five branches below runs. Each branch locks the slot just filled by
		 * setting its flag and clearing both its listeners, then loads the next name: Plantae
		 * after 11, Monera after 12, Fungi after 13 and Protista after 14.
		 */
		private void resetOrderForNewText() {
            if(correctCounter == 11){
                
                HasNoBool=true;
                HasNoRel.setOnClickListener(null);
                HasNoDoneRel.setOnClickListener(null);
                queryTxtVw.setText("Plantae");
                
            }
            if(correctCounter == 12){
                
                NumberNoBool=true;
                PerformsYesRel.setOnClickListener(null);
                PerformsYesDoneRel.setOnClickListener(null);
                queryTxtVw.setText("Monera");
                
            }
            if(correctCounter == 13){
                
                EukaryoteNoRel.setOnClickListener(null);
                EukaryoteNoDoneRel.setOnClickListener(null);
                EukaryoteNoBool=true;
                queryTxtVw.setText("Fungi");
                
            }
            if(correctCounter == 14){
                
                PerformsNoBool=true;
                PerformsNoRel.setOnClickListener(null);
                PerformsNoDoneRel.setOnClickListener(null);
                queryTxtVw.setText("Protista");
                
            }
            // At 15 no new name is loaded. The well-done narration is chained to the end of the
            // positive sound so the two clips do not overlap.
            if(correctCounter == 15){
                
                MultiNoBool=true;
                MultiNoRel.setOnClickListener(null);
                MultiNoDoneRel.setOnClickListener(null);
                
                ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx", new MediaPlayer.OnCompletionListener() {
                    
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ResourceUtil.playAudio("cbse_g09_s02_l07_t03_sc07_welldone");
                        
                    }
                });
                
                welldoneTextVw.setVisibility(View.VISIBLE);
                // Alpha is zeroed before the fade so the text does not show at full opacity during
                // the 500 ms start delay.
                welldoneTextVw.setAlpha(0f);
                runAnimationFade(welldoneTextVw, 0f, 1f, 500, 500);
                NumTwoBool=true;
                
            }
            
            
            // Skipped after the fifth name, so the query and the tap hint do not come back once
            // the exercise is finished.
            if(!NumTwoBool){
                
                queryTxtVw.setVisibility(View.VISIBLE);
                queryTxtVw.setAlpha(0f);
                runAnimationFade(queryTxtVw, 0f, 1f, 500, 500);
                runAnimationFade(circletap, 0f, 1f, 500, 100);
                // Grows the tap hint from scale 0 around point (40, 40) while it slides into
                // place, drawing attention back to the query.
                runScaleCircle(circletap, 500, 40, 40, 0, 1);
                
            }
            queryTxtVw.setOnClickListener(queryTxtVwClickListener);
            // Returns every arrow to its unused face with no listener, so the next name must start
            // again from the query tap. The No texts and the number text are not touched, so
            // answers already placed stay visible in their slots.
            arrowOneRel.setVisibility(View.VISIBLE);
    		arrowOneRel.setOnClickListener(null);
    		arrowOneDoneRel.setVisibility(View.GONE);
    	    EukaryoteNoRel.setVisibility(View.VISIBLE);  
    	    EukaryoteNoRel.setOnClickListener(null);
    	    EukaryoteNoDoneRel.setVisibility(View.GONE);
    	    
    	    
            
    	    EukaryoteYesRel.setVisibility(View.VISIBLE);
    		EukaryoteYesRel.setOnClickListener(null);
    		EukaryoteYesDoneRel.setVisibility(View.GONE);

    		MultiNoRel.setVisibility(View.VISIBLE);
    		MultiNoRel.setOnClickListener(null);
    		MultiNoDoneRel.setVisibility(View.GONE);
    		
    		MultiYesRel.setVisibility(View.VISIBLE);
    		MultiYesRel.setOnClickListener(null);
    		MultiYesDoneRel.setVisibility(View.GONE);
            
    		HasNoRel.setVisibility(View.VISIBLE);
    		HasNoRel.setOnClickListener(null);
    		HasNoDoneRel.setVisibility(View.GONE);
    		
    		HasYesRel.setVisibility(View.VISIBLE);
    		HasYesRel.setOnClickListener(null);
    		HasYesDoneRel.setVisibility(View.GONE);
    		
    		
    		PerformsNoRel.setVisibility(View.VISIBLE);
    		PerformsNoRel.setOnClickListener(null);
    		PerformsNoDoneRel.setVisibility(View.GONE);
    		
    		PerformsYesRel.setVisibility(View.VISIBLE);
    		PerformsYesRel.setOnClickListener(null);
    		PerformsYesDoneRel.setVisibility(View.GONE);
            
        }

		/**
		 * Assumes the view's background is a GradientDrawable: any other background throws
		 * ClassCastException, and Color.parseColor throws IllegalArgumentException for a string it
		 * cannot parse. The constructor does the same cast inline for the tap circle.
		 */
		private void setCircleColor(View view2, String color) {

			((GradientDrawable) view2.getBackground()).setColor(Color
					.parseColor(color));
		}

		

		/**
		 * Makes the view VISIBLE first so a fade-in can be seen; a fade-out ends at alpha 0 but
		 * leaves the view VISIBLE. duration and start are in milliseconds, and
		 * AnimatorSet.setDuration applies the duration to its child animator.
		 */
		public void runAnimationFade(View targetVw, float from, float to,
				int duration, int start) {
			
                targetVw.setVisibility(VISIBLE);
			AnimatorSet animationSet = new AnimatorSet();
			ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(targetVw, "alpha",
					from, to);
			animationSet.play(alphaAnim);
			animationSet.setDuration(duration);
			animationSet.setStartDelay(start);
			animationSet.start();

		}

		/**
		 * Uses a view animation, which moves only where the view is drawn, not its layout position
		 * or touch area. start is passed to ViewHelper together with the animation.
		 */
		public void runAnimationTrans(View t, int duration, int start, float fx,
				float tox, float fy, float toy) {

			TranslateAnimation anim = new TranslateAnimation(fx, tox, fy, toy);
			anim.setDuration(duration);
			ViewHelper.setTranslateOffset(anim, start, true);

			t.startAnimation(anim);
		}

		/**
		 * fromscale and toscale are ints, so only whole scale factors can be requested; the reset
		 * path passes 0 to 1. This ScaleAnimation constructor takes no pivot type, so pivotx and
		 * pivoty are absolute pixels from the view's top-left corner.
		 */
		public void runScaleCircle(View vw, int duration, int pivotx,
				int pivoty, int fromscale, int toscale) {
			vw.setVisibility(VISIBLE);
			ScaleAnimation sc = new ScaleAnimation(fromscale, toscale,
					fromscale, toscale, pivotx, pivoty);

			// Slides from 25 px right and 50 px down back to the view's own position, in parallel
			// with the scale.
			TranslateAnimation te = new TranslateAnimation(25, 00, 50, 00);

			// true makes the children share the set's interpolator. The set's 200 ms duration is
			// applied to every child when the set initializes, including the scale added through
			// ViewHelper.
			AnimationSet as = new AnimationSet(true);
			as.setDuration(200);

			ViewHelper.addAnimationWithOffset(as, duration, true, sc);
			as.addAnimation(te);
			vw.startAnimation(as);

		}
	
}
