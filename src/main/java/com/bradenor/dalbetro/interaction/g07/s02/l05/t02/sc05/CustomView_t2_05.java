/*
 * Runs a six-row colour-choice quiz screen in which each row (vinegar, soda, sugar, milk, common,
 * orange) offers three buttons, red, green and china. The constructor inflates the layout, styles
 * the outlines and plays an instruction clip; only after the clip ends does tapping the
 * instruction overlay call enable(), which lets the option buttons reach onClick. Each option tap
 * records its value in colour[] and highlights one outline per row through disable(...). Once all
 * six entries are set, enableSubmit() arms the submit button. The button's label then drives a
 * loop of submit, show answer and my answer, which repaints the outlines through callShowAnswer()
 * and callMyAnswer().
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc05;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t2_05 extends DisposableRelativeLayout implements View.OnClickListener{
	/**
	 * Context passed to the constructor; it is kept here but the shown code reads it only inside
	 * the constructor.
	 */
	public Context context;
	
	
	/**
	 * submit is the button whose label onClick reads to pick the next step; submitButtonBack is a
	 * second view that is hidden with it on a correct answer.
	 */
	public TextView submitButtonBack, submit;
	/**
	 * Outline views, one behind each option, that show which option in a row is chosen; hide() and
	 * the answer methods toggle and recolour them.
	 */
	public TextView  vinegarGreenOutLine, vinegarChinaOutLine, vinegarRedOutLine,sodaGreenOutLine,sodaRedOutLine,sodaChinaOutLine,sugarGreenOutLine,sugarRedOutLine,sugarChinaOutLine,
	milkGreenOutLine,milkRedOutLine,milkChinaOutLine,commonGreenOutLine,commonRedOutLine,commonChinaOutLine,orangeGreenOutLine,orangeRedOutLine,orangeChinaOutLine;
	/**
	 * Option buttons, three per row; each is wired to onClick only after enable() runs.
	 */
	public TextView vinegarGreen, vinegarChina, vinegarRed,sodaGreen,sodaRed,sodaChina,sugarGreen,sugarRed,sugarChina,milkGreen,milkRed,milkChina,commonGreen,commonRed,commonChina,orangeGreen,orangeRed,orangeChina;

	
	// chosen colour per row: vinegar, soda, sugar, milk, common, orange
	public String colour[] = new String[6];
	/**
	 * Overlay shown over the options at start; a tap on it (after the instruction audio ends)
	 * removes it and enables the options.
	 */
	public RelativeLayout instructionColor;
	
	
	
	/**
	 * Builds the screen. The order matters: views must be looked up before they are styled, and
	 * the instruction overlay's listener is attached only in the audio completion callback, so the
	 * options stay inert until the clip has finished and the overlay is tapped.
	 */
	public CustomView_t2_05(Context context) {
		super(context);
		this.context = context;
		// Inflates without a parent and then adds the result as this layout's only child, so
		// findViewById below searches that inflated tree.
		RelativeLayout v = (RelativeLayout)(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l05_t02_sc02_t2_05, null));
		addView(v);
		
		// Every later method dereferences these fields without null checks, so each id must exist
		// in the inflated layout.
		submitButtonBack = (TextView) findViewById(R.id.submitButtonBack);
		submit = (TextView)findViewById(R.id.submitButton);
		
		vinegarGreenOutLine = (TextView)findViewById(R.id.vinegarGreenOutLine);
		vinegarChinaOutLine = (TextView)findViewById(R.id.vinegarChinaOutLine);
		vinegarRedOutLine = (TextView)findViewById(R.id.vinegarRedOutLine);
		
		sodaGreenOutLine = (TextView)findViewById(R.id.sodaGreenOutLine);
		sodaChinaOutLine = (TextView)findViewById(R.id.sodaChinaOutLine);
		sodaRedOutLine = (TextView)findViewById(R.id.sodaRedOutLine);
		
		sugarGreenOutLine = (TextView)findViewById(R.id.sugarGreenOutLine);
		sugarRedOutLine = (TextView)findViewById(R.id.sugarRedOutLine);
		sugarChinaOutLine = (TextView)findViewById(R.id.sugarChinaOutLine);
		
		milkGreenOutLine= (TextView)findViewById(R.id.milkGreenOutLine);
		milkChinaOutLine = (TextView)findViewById(R.id.milkChinaOutLine);
		milkRedOutLine = (TextView)findViewById(R.id.milkRedOutLine);
		
		commonGreenOutLine = (TextView)findViewById(R.id.commonGreenOutLine);
		commonRedOutLine = (TextView)findViewById(R.id.commonRedOutLine);
		commonChinaOutLine = (TextView)findViewById(R.id.commonChinaOutLine);
		
		orangeRedOutLine = (TextView)findViewById(R.id.orangeRedOutLine);
		orangeGreenOutLine = (TextView)findViewById(R.id.orangeGreenOutLine);
		orangeChinaOutLine = (TextView)findViewById(R.id.orangeChinaOutLine);
		
		
		vinegarGreen = (TextView)findViewById(R.id.vinegarGreen);
		vinegarChina = (TextView)findViewById(R.id.vinegarChina);
		vinegarRed = (TextView)findViewById(R.id.vinegarRed);
		sodaGreen = (TextView)findViewById(R.id.sodaGreen);
		sodaChina = (TextView)findViewById(R.id.sodaChina);
		sodaRed = (TextView)findViewById(R.id.sodaRed);
		sugarGreen = (TextView)findViewById(R.id.sugarGreen);
		sugarRed = (TextView)findViewById(R.id.sugarRed);
		sugarChina = (TextView)findViewById(R.id.sugarChina);
		milkGreen = (TextView)findViewById(R.id.milkGreen);
		milkChina = (TextView)findViewById(R.id.milkChina);
		milkRed = (TextView)findViewById(R.id.milkRed);
		commonGreen = (TextView)findViewById(R.id.commonGreen);
		commonRed = (TextView)findViewById(R.id.commonRed);
		commonChina = (TextView)findViewById(R.id.commonChina);
		orangeRed = (TextView)findViewById(R.id.orangeRed);
		orangeGreen = (TextView)findViewById(R.id.orangeGreen);
		orangeChina = (TextView)findViewById(R.id.orangeChina);
		
		instructionColor = (RelativeLayout)findViewById(R.id.instructionColor);

		
				// Gives the two submit views rounded (6.0f) state backgrounds.
				ResourceUtil.setBackgroundCompat(submitButtonBack, 
						ResourceUtil.createColorStateDrawable("#000000", "#000000", 6.0f));
				ResourceUtil.setBackgroundCompat(submit, 
						ResourceUtil.createColorStateDrawable("#6bc8e0", "#43a047", 6.0f));
				ResourceUtil.setBackgroundCompat(submit, 
						ResourceUtil.createColorStateDrawable("#eee71d", "#43a047", 6.0f));
				
				// Gives all eighteen outlines the same flat background with a 0.0f corner radius;
				// callMyAnswer and callShowAnswer later replace it on the outlines they show with
				// a rounded right or wrong colour, and nothing here restores it.
				ResourceUtil.setBackgroundCompat(vinegarRedOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(vinegarChinaOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(vinegarGreenOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(sodaRedOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(sodaChinaOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(sodaGreenOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(sugarRedOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(sugarChinaOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(sugarGreenOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(milkRedOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(milkChinaOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(milkGreenOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(commonRedOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(commonChinaOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(commonGreenOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(orangeRedOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(orangeChinaOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));
				ResourceUtil.setBackgroundCompat(orangeGreenOutLine, 
						ResourceUtil.createColorStateDrawable("#eae71c", "#eae71c", 0.0f));


			// instruction audio; the instruction overlay becomes clickable once it ends
			ResourceUtil.playAudio("cbse_g07_s02_l05_2_05", new MediaPlayer.OnCompletionListener() {
				
				// Runs when the instruction clip ends; until then instructionColor has no listener
				// from this class, so tapping it does nothing here.
				@Override
				public void onCompletion(final MediaPlayer mp) {	
					instructionColor.setOnClickListener(CustomView_t2_05.this);
				}
			});
			
			
			// After 3000 ms the finger2 hint and its text become visible, whether or not the audio
			// has finished.
			postThreadDelayed(new Runnable(){

				@Override
				public void run() {
					findViewById(R.id.finger2).setVisibility(View.VISIBLE);
					findViewById(R.id.finger2Text).setVisibility(View.VISIBLE);
					
				}
				
				
			}, 3000L);

			
		// On screen teardown, disposes this layout's resources and releases the shared media
		// player, which also stops any instruction or well-done clip still playing.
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
	 * Marks tv1 as the chosen option of one row and shows its outline ov1. The other two buttons
	 * are re-enabled and their outlines hidden, so the user can switch choice: choosing soda red
	 * after soda green disables sodaRed, re-enables sodaGreen and hides sodaGreenOutLine.
	 */
	public void disable(TextView tv1,TextView tv2,TextView tv3,TextView ov1,TextView ov2,TextView ov3)
	{
		// Disabling the chosen button stops a repeat tap on the same option from firing onClick
		// again.
		tv1.setEnabled(false);
		tv2.setEnabled(true);
		tv3.setEnabled(true);
		
		ov1.setVisibility(View.VISIBLE);
		ov2.setVisibility(View.INVISIBLE);
		ov3.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Detaches onClick from all eighteen options so no choice can change after submit; the enabled
	 * flags set by disable(...) are left as they are.
	 */
	public void disable(){
		vinegarGreen.setOnClickListener(null);
		vinegarChina.setOnClickListener(null);
		vinegarRed.setOnClickListener(null);
		sodaGreen.setOnClickListener(null);
		sodaChina.setOnClickListener(null);
		sodaRed.setOnClickListener(null);
		sugarGreen.setOnClickListener(null);
		sugarRed.setOnClickListener(null);
		sugarChina.setOnClickListener(null);
		milkGreen.setOnClickListener(null);
		milkChina.setOnClickListener(null);
		milkRed.setOnClickListener(null);
		commonGreen.setOnClickListener(null);
		commonRed.setOnClickListener(null);
		commonChina.setOnClickListener(null);
		orangeRed.setOnClickListener(null);
		orangeGreen.setOnClickListener(null);
		orangeChina.setOnClickListener(null);
		
	}
	
	/**
	 * Clears every outline so the answer views below start from a blank grid before showing one
	 * outline per row.
	 */
	public void hide(){
		vinegarGreenOutLine.setVisibility(View.INVISIBLE);
		vinegarChinaOutLine.setVisibility(View.INVISIBLE);
		vinegarRedOutLine.setVisibility(View.INVISIBLE);
		sodaGreenOutLine.setVisibility(View.INVISIBLE);
		sodaChinaOutLine.setVisibility(View.INVISIBLE);
		sodaRedOutLine.setVisibility(View.INVISIBLE);
		sugarGreenOutLine.setVisibility(View.INVISIBLE);
		sugarRedOutLine.setVisibility(View.INVISIBLE);
		sugarChinaOutLine.setVisibility(View.INVISIBLE);
		milkGreenOutLine.setVisibility(View.INVISIBLE);
		milkRedOutLine.setVisibility(View.INVISIBLE);
		milkChinaOutLine.setVisibility(View.INVISIBLE);
		commonGreenOutLine.setVisibility(View.INVISIBLE);
		commonRedOutLine.setVisibility(View.INVISIBLE);
		commonChinaOutLine.setVisibility(View.INVISIBLE);
		orangeRedOutLine.setVisibility(View.INVISIBLE);
		orangeGreenOutLine.setVisibility(View.INVISIBLE);
		orangeChinaOutLine.setVisibility(View.INVISIBLE);
	}
	
	// outlines the user's choices: green where right, red where wrong
	public void callMyAnswer(){
	// Requires all six colour entries to be non-null, since equalsIgnoreCase is called on each;
	// onClick only reaches this after enableSubmit has armed the button, which needs all six set.
	// A row whose value matches none of the three strings is left with no outline.
	hide();	
	// Vinegar's correct choice is red, so red paints #00ff00 and green or china paint #c00000.
	// Example: colour[0] = "green" shows only vinegarGreenOutLine, in the wrong colour.
	if(colour[0].equalsIgnoreCase("red")){
		vinegarRedOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(vinegarRedOutLine, 
				ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
		
	}
	else if(colour[0].equalsIgnoreCase("green")){
		vinegarGreenOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(vinegarGreenOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	else if(colour[0].equalsIgnoreCase("china")){
		vinegarChinaOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(vinegarChinaOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	// Soda's correct choice is green, matching callSubmit's check of colour[1].
	if(colour[1].equalsIgnoreCase("red")){
		sodaRedOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(sodaRedOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	else if(colour[1].equalsIgnoreCase("green")){
		sodaGreenOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(sodaGreenOutLine, 
				ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
	}
	else if(colour[1].equalsIgnoreCase("china")){
		sodaChinaOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(sodaChinaOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	// Sugar's correct choice is china; green and red are marked wrong.
	if(colour[2].equalsIgnoreCase("green")){
		sugarGreenOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(sugarGreenOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	else if(colour[2].equalsIgnoreCase("red")){
		sugarRedOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(sugarRedOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	else if(colour[2].equalsIgnoreCase("china")){
		sugarChinaOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(sugarChinaOutLine, 
				ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
	}
	// Milk's correct choice is green.
	if(colour[3].equalsIgnoreCase("red")){
		milkRedOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(milkRedOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	else if(colour[3].equalsIgnoreCase("green")){
		milkGreenOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(milkGreenOutLine, 
				ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
	}
	else if(colour[3].equalsIgnoreCase("china")){
		milkChinaOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(milkChinaOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	// Common's correct choice is china.
	if(colour[4].equalsIgnoreCase("green")){
		commonGreenOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(commonGreenOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	else if(colour[4].equalsIgnoreCase("red")){
		commonRedOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(commonRedOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	else if(colour[4].equalsIgnoreCase("china")){
		commonChinaOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(commonChinaOutLine, 
				ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
	}
	// Orange's correct choice is red. Example: with colour = {red, green, china, green, china,
	// green}, rows one to five get right-coloured outlines and only orangeGreenOutLine is painted
	// in the wrong colour.
	if(colour[5].equalsIgnoreCase("red")){
		orangeRedOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(orangeRedOutLine, 
				ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
	}
	else if(colour[5].equalsIgnoreCase("green")){
		orangeGreenOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(orangeGreenOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	else if(colour[5].equalsIgnoreCase("china")){
		orangeChinaOutLine.setVisibility(View.VISIBLE);
		ResourceUtil.setBackgroundCompat(orangeChinaOutLine, 
				ResourceUtil.createColorStateDrawable("#c00000", "#c00000", 6.0f));
	}
	
	}
	
	/**
	 * Shows the correct option of every row in the right colour, ignoring colour[]. The six
	 * outlines chosen here must stay in step with the checks in callSubmit and the colour branches
	 * in callMyAnswer.
	 */
	public void callShowAnswer(){
		hide();
		vinegarRedOutLine.setVisibility(View.VISIBLE);
					ResourceUtil.setBackgroundCompat(vinegarRedOutLine, 
							ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
				
							sodaGreenOutLine.setVisibility(View.VISIBLE);
							ResourceUtil.setBackgroundCompat(sodaGreenOutLine, 
									ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
						
									sugarChinaOutLine.setVisibility(View.VISIBLE);
									ResourceUtil.setBackgroundCompat(sugarChinaOutLine, 
											ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
								
									milkGreenOutLine.setVisibility(View.VISIBLE);
									ResourceUtil.setBackgroundCompat(milkGreenOutLine, 
											ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
								
									commonChinaOutLine.setVisibility(View.VISIBLE);
									ResourceUtil.setBackgroundCompat(commonChinaOutLine, 
											ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
								
									orangeRedOutLine.setVisibility(View.VISIBLE);
									ResourceUtil.setBackgroundCompat(orangeRedOutLine, 
											ResourceUtil.createColorStateDrawable("#00ff00", "#00ff00", 6.0f));
			
	}
	
	/**
	 * Succeeds only when all six rows hold the correct value: red, green, china, green, china,
	 * red. Comparison ignores case, so the lowercase strings written in onClick match.
	 */
	public void callSubmit(){
		if(colour[0].equalsIgnoreCase("red")&&colour[1].equalsIgnoreCase("green")&&
				colour[2].equalsIgnoreCase("china")&&colour[3].equalsIgnoreCase("green")&&colour[4].equalsIgnoreCase("china")&&colour[5].equalsIgnoreCase("red"))
		{
			
			// On success the button and its backing view are hidden, so the show answer / my
			// answer loop is never offered after a correct submit.
			findViewById(R.id.welldoneText).setVisibility(View.VISIBLE);
			submit.setVisibility(View.INVISIBLE);
			
			submitButtonBack.setVisibility(View.INVISIBLE);
			
			ResourceUtil.playAudio("cbse_g07_s02_l05_welldone");
			// Paints the correct outlines, which equal the user's choices here, before the
			// well-done text fades in.
			callShowAnswer();
			View v = findViewById(R.id.welldoneText);
			// Fades the well-done text from fully transparent to opaque over 500 ms, starting 100
			// ms after the animation begins.
			AlphaAnimation showAnim = new AlphaAnimation(0.0f, 1.0f);
			showAnim.setDuration(500);
			showAnim.setStartOffset(100);
	        ViewHelper.setAnimationFillAndStart(showAnim, true, v, 0, showAnim);

		}
		else
		{
			// On a wrong answer the label switches to "Show answer", which moves onClick's submit
			// branch to the show answer step on the next tap, while the user's own choices are
			// shown marked right or wrong.
			submit.setText("Show answer");
			callMyAnswer();
		}
	}
	/**
	 * Routes every option button to onClick; called once, when the instruction overlay is tapped.
	 */
	public void enable(){
		vinegarGreen.setOnClickListener(this);
		vinegarChina.setOnClickListener(this);
		vinegarRed.setOnClickListener(this);
		sodaGreen.setOnClickListener(this);
		sodaChina.setOnClickListener(this);
		sodaRed.setOnClickListener(this);
		sugarGreen.setOnClickListener(this);
		sugarRed.setOnClickListener(this);
		sugarChina.setOnClickListener(this);
		milkGreen.setOnClickListener(this);
		milkChina.setOnClickListener(this);
		milkRed.setOnClickListener(this);
		commonGreen.setOnClickListener(this);
		commonRed.setOnClickListener(this);
		commonChina.setOnClickListener(this);
		orangeRed.setOnClickListener(this);
		orangeGreen.setOnClickListener(this);
		orangeChina.setOnClickListener(this);
	}
	
	/**
	 * Called after every option tap and changes nothing until all six rows have a choice. From
	 * then on each call repeats the same setup, so calling it again is harmless.
	 */
	public void enableSubmit(){
		if(colour[0]!=null&&colour[1]!=null&&colour[2]!=null&&colour[3]!=null&&colour[4]!=null&&colour[5]!=null){
			submit.setEnabled(true);
			submit.setAlpha(1.0f);
			submit.setOnClickListener(this);
		}
		
	}
	/**
	 * One handler serves the overlay, the eighteen options and the submit button, told apart by
	 * view id.
	 */
	@Override
	public void onClick(View v) {
		// Enables the options and removes the overlay from layout (GONE), so it no longer covers
		// the buttons or takes taps.
		if(v.getId()==R.id.instructionColor){
			enable();
			instructionColor.setVisibility(View.GONE);
			instructionColor.setEnabled(false);
			
		}
		// Each row's three branches follow one pattern: mark the tapped button and its outline,
		// record the value in that row's colour slot (vinegar 0 through orange 5), then try to arm
		// submit.
		if(v.getId()==R.id.vinegarRed){
			disable(vinegarRed,vinegarGreen, vinegarChina,vinegarRedOutLine,vinegarGreenOutLine,vinegarChinaOutLine);
			vinegarRedOutLine.setVisibility(View.VISIBLE);
			// Stored values must be exactly red, green or china (in any case) for callSubmit and
			// callMyAnswer to recognise them.
			colour[0]="red";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.vinegarChina){
			disable(vinegarChina,vinegarGreen, vinegarRed,vinegarChinaOutLine,vinegarRedOutLine,vinegarGreenOutLine);	
			vinegarChinaOutLine.setVisibility(View.VISIBLE);
			colour[0]="china";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.vinegarGreen){
			disable(vinegarGreen,vinegarRed, vinegarChina,vinegarGreenOutLine,vinegarRedOutLine,vinegarChinaOutLine);
			vinegarGreenOutLine.setVisibility(View.VISIBLE);
			colour[0]="green";
			enableSubmit();
		}

		
		else if(v.getId()==R.id.sodaRed){
			disable(sodaRed,sodaGreen, sodaChina,sodaRedOutLine,sodaGreenOutLine,sodaChinaOutLine);
			sodaRedOutLine.setVisibility(View.VISIBLE);
			colour[1]="red";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.sodaChina){
			disable(sodaChina,sodaGreen, sodaRed,sodaChinaOutLine,sodaRedOutLine,sodaGreenOutLine);	
			sodaChinaOutLine.setVisibility(View.VISIBLE);
			colour[1]="china";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.sodaGreen){
			disable(sodaGreen,sodaRed, sodaChina,sodaGreenOutLine,sodaRedOutLine,sodaChinaOutLine);
			sodaGreenOutLine.setVisibility(View.VISIBLE);
			colour[1]="green";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.sugarRed){
			disable(sugarRed,sugarGreen, sugarChina,sugarRedOutLine,sugarGreenOutLine,sugarChinaOutLine);
			sugarRedOutLine.setVisibility(View.VISIBLE);
			colour[2]="red";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.sugarChina){
			disable(sugarChina,sugarGreen, sugarRed,sugarChinaOutLine,sugarRedOutLine,sugarGreenOutLine);	
			sugarChinaOutLine.setVisibility(View.VISIBLE);
			colour[2]="china";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.sugarGreen){
			disable(sugarGreen,sugarRed, sugarChina,sugarGreenOutLine,sugarRedOutLine,sugarChinaOutLine);
			sugarGreenOutLine.setVisibility(View.VISIBLE);
			colour[2]="green";
			enableSubmit();
		}
		else if(v.getId()==R.id.milkRed){
			disable(milkRed,milkGreen, milkChina,milkRedOutLine,milkGreenOutLine,milkChinaOutLine);
			milkRedOutLine.setVisibility(View.VISIBLE);
			colour[3]="red";

			enableSubmit();
		}
		
		else if(v.getId()==R.id.milkChina){
			disable(milkChina,milkGreen, milkRed,milkChinaOutLine,milkRedOutLine,milkGreenOutLine);
			milkChinaOutLine.setVisibility(View.VISIBLE);
			colour[3]="china";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.milkGreen){
			disable(milkGreen,milkRed, milkChina,milkGreenOutLine,milkRedOutLine,milkChinaOutLine);
			milkGreenOutLine.setVisibility(View.VISIBLE);
			colour[3]="green";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.commonRed){
			disable(commonRed,commonGreen, commonChina,commonRedOutLine,commonGreenOutLine,commonChinaOutLine);
			commonRedOutLine.setVisibility(View.VISIBLE);
			colour[4]="red";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.commonChina){
			disable(commonChina,commonGreen, commonRed,commonChinaOutLine,commonRedOutLine,commonGreenOutLine);	
			commonChinaOutLine.setVisibility(View.VISIBLE);
			colour[4]="china";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.commonGreen){
			// The other two buttons are passed in a different order here than in the other rows,
			// which makes no difference because disable(...) treats its second and third buttons,
			// and outlines, alike.
			disable(commonGreen,commonChina, commonRed,commonGreenOutLine,commonChinaOutLine,commonRedOutLine);
			commonGreenOutLine.setVisibility(View.VISIBLE);
			colour[4]="green";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.orangeRed){
			disable(orangeRed,orangeGreen, orangeChina,orangeRedOutLine,orangeGreenOutLine,orangeChinaOutLine);
			orangeRedOutLine.setVisibility(View.VISIBLE);
			colour[5]="red";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.orangeChina){
			disable(orangeChina,orangeGreen, orangeRed,orangeChinaOutLine,orangeRedOutLine,orangeGreenOutLine);	
			orangeChinaOutLine.setVisibility(View.VISIBLE);
			colour[5]="china";
			enableSubmit();
		}
		
		else if(v.getId()==R.id.orangeGreen){
			disable(orangeGreen,orangeRed, orangeChina,orangeGreenOutLine,orangeRedOutLine,orangeChinaOutLine);
			orangeGreenOutLine.setVisibility(View.VISIBLE);
			colour[5]="green";
			enableSubmit();
		}
		
		
		// The button's current label picks the step: "submit" locks the options and grades the
		// answer; after a wrong answer the label alternates between "Show answer" and "My answer",
		// swapping between the correct grid and the user's marked choices on each tap. A label
		// matching none of the three does nothing.
		if(v.getId()==R.id.submitButton){
			if(ViewHelper.equalsTextViewIgnoreCase(submit, "submit"))
			{
				// Options are detached before grading, so colour[] cannot change while either
				// answer view is on screen.
				disable();
				callSubmit();
			}
			else if(ViewHelper.equalsTextViewIgnoreCase(submit, "show answer")){
				submit.setText("My answer");
				callShowAnswer();
			}
			else if(ViewHelper.equalsTextViewIgnoreCase(submit, "my answer")){
				submit.setText("Show answer");
				callMyAnswer();
			}
		}	
		
	}

}
