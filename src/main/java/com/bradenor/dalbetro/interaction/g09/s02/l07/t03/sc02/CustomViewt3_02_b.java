/*
 * Runs a tap-driven plant sorting flowchart. A name shown in queryTxtVw is carried box by box
 * through yes/no decision pairs (body, vascular, produce, seed, then the two number boxes), and
 * each tap copies the current text into the next stage's TextView. Landing on a No box or a number
 * box ends the walk and compares the text with the one name that box accepts; a match raises
 * correctCounter and plays a sound, and reaching that box's target value calls
 * resetOrderForNewText, which locks the box and loads the next name. Listeners are swapped on and
 * off so that only the next forward choices and the latest undo box respond, and the boolean flags
 * keep a filled box from being re-armed. The first name becomes tappable only after the intro
 * audio ends, and the screen-destroy hook disposes the views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc02;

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
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_02_b extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public ImageView sceneImgVwsc12;
	public static Vibrator vibe;
	/**
	 * Each decision box comes as a pair: the plain layout is shown before it is chosen and the
	 * Done layout after, and a listener on the Done half undoes that choice.
	 */
	public RelativeLayout PlantaeRel,arrowOneRel,arrowOneDoneRel,BodyYesRel,BodyYesDoneRel,BodyNoRel,BodyNoDoneRel,VascularYesRel,VascularYesDoneRel,VascularNoRel,VascularNoDoneRel,ProduceYesRel,ProduceYesDoneRel,ProduceNoRel,ProduceNoDoneRel,SeedYesRel,SeedYesDoneRel,SeedNoRel,SeedNoDoneRel,NumOneRel,NumOneDoneRel,NumTwoRel,NumTwoDoneRel;
	public RelativeLayout shadowPlantaeRel;
	/**
	 * The stage TextViews pass the same name along the path, one visible at a time. Each Glow view
	 * is shown and faded out when its box gets its correct name, and welldoneTextVw appears at the
	 * end.
	 */
	public TextView  queryTxtVw,queryPlantaeTxtVw,BodyTxtVw,BodyNoTxtVw,VascularTxtVw,VascularNoTxtVw,ProduceTxtVw,ProduceNoTxtVw,SeedTxtVw,SeedNoTxtVw,NumberTxtVw,NumberNoTxtVw,NumberYesTxtVw,NumberNoGlowTxtVw,NumberYesGlowTxtVw,SeedNoGlowTxtVw,ProduceNoGlowTxtVw,VascularNoGlowTxtVw,BodyNoGlowTxtVw,welldoneTextVw;
	public ImageView circletap,refTapImgVw,arrowgrayt3_02_b,arrowDonegrayt3_02_b,YesBodDonearrowwhitet3_02_b,YesBodyarrowwhitet3_02_b,NoBodyarrowgrayt3_02_b,NoBodyDonearrowgrayt3_02_b,YesVascularewhitet3_02_b,YesVascularDonewhitet3_02_b,NoVasculararrowgrayt3_02_b,NoVascularDonearrowgrayt3_02_b,NoProducearrowgrayt3_02_b,NoProduceDoneearrowgrayt3_02_b,NoSeedarrowgrayt3_02_b,NoSeedDonearrowgrayt3_02_b,OneNumarrowgrayt3_02_b,OneDoneNumarrowgrayt3_02_b,TwoNumarrowgrayt3_02_b,TwoDoneNumarrowgrayt3_02_b,YesProducewhitet3_02_b,YesProduceDonewhitet3_02_b,YesSeedwhitet3_02_b,YesSeedDonewhitet3_02_b;
	/**
	 * Starts at 10 and rises by one for each correct sort, so 11 to 16 mark how many of the six
	 * names have been placed. The listeners and resetOrderForNewText test these exact values, so
	 * changing the start value shifts every check.
	 */
	public int correctCounter=10;
	/**
	 * Each No or number flag is set in resetOrderForNewText once its box has taken its correct
	 * name. Forward listeners test the flag before arming that box again, so a filled box stays
	 * inert in later rounds.
	 */
	public boolean seednoBool = false;
	public boolean bodyNoBool = false;
	public boolean bodyBool;
	public boolean VascularBool ;
	public boolean VascularNoBool = false;
	public boolean ProduceNoBool = false;
	/**
	 * plantaeBool is set when the first arrow is tapped and queryBool when the name is tapped.
	 */
	public boolean plantaeBool,queryBool;
	public boolean NumOneBool = false;
	public boolean NumTwoBool = false;

	public CustomViewt3_02_b(Context context) {
		super(context);

		// The layout is inflated without a parent, so the root element's layout attributes are not
		// applied; addView then attaches it with this layout's default parameters.
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t3_02_b, null);
		addView(rootcontainer);

		// The heading and its shadow get identical arguments so they move together, up by 100 dp
		// converted to pixels.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{ 0  , ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{ 0  , ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);


		
		PlantaeRel = (RelativeLayout) rootcontainer.findViewById(R.id.relPlantaet3_02_b);
		PlantaeRel.setBackground(ResourceUtil.createColorStateDrawable("#00796a", "#00796a", 5f));
		arrowOneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relarrowt3_02_b);
		arrowOneDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relarrowDonet3_02_b);
		BodyYesRel = (RelativeLayout) rootcontainer.findViewById(R.id.relYesBodyarrowt3_02_b);
		BodyYesDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relYesBodyDonearrowt3_02_b);				
		BodyNoRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNoBodyarrowt3_02_b);
		BodyNoDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNoBodyDonearrowt3_02_b);
		VascularYesRel = (RelativeLayout) rootcontainer.findViewById(R.id.relYesVasculararrowt3_02_b);
		VascularYesDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relYesVascularDonearrowt3_02_b);
		VascularNoRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNoVasculararrowt3_02_b);
		VascularNoDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNoVascularDonearrowt3_02_b);
		ProduceYesRel = (RelativeLayout) rootcontainer.findViewById(R.id.relYesProducearrowt3_02_b);
		ProduceYesDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relYesProduceDonearrowt3_02_b);
		ProduceNoRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNoProducearrowt3_02_b);
		ProduceNoDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNoProduceDonearrowt3_02_b);
		SeedYesRel = (RelativeLayout) rootcontainer.findViewById(R.id.relYesSeedarrowt3_02_b);
		SeedYesDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relYesSeedDonearrowt3_02_b);
		SeedNoRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNoSeedarrowt3_02_b);
		SeedNoDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNoSeedDonearrowt3_02_b);
		NumOneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNumOnearrowt3_02_b);
		NumOneDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNumOneDonearrowt3_02_b);
		NumTwoRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNumTwoarrowt3_02_b);
		NumTwoDoneRel = (RelativeLayout) rootcontainer.findViewById(R.id.relNumTwoDonearrowt3_02_b);

		queryTxtVw = (TextView) rootcontainer.findViewById(R.id.tvqueryt3_02_b);
		queryPlantaeTxtVw = (TextView) rootcontainer.findViewById(R.id.tvqueryPlantaet3_02_b);
		BodyTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextbodyt3_02_b);
		BodyNoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNotextbodyt3_02_b);
		VascularTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextVasculart3_02_b);
		VascularNoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNoTextVasculart3_02_b);
		ProduceTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextProducet3_02_b);
		ProduceNoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNoTextProducet3_02_b);
		SeedTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextseedt3_02_b);
		SeedNoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNoTextseedt3_02_b);
		NumberTxtVw = (TextView) rootcontainer.findViewById(R.id.tvtextNumbert3_02_b);
		NumberNoTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNoTextNumbert3_02_b);
		NumberYesTxtVw = (TextView) rootcontainer.findViewById(R.id.tvYesTextNumbert3_02_b);
		NumberNoGlowTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNoTextbackNumbert3_02_b);
		NumberYesGlowTxtVw = (TextView) rootcontainer.findViewById(R.id.tvYesTextbackNumbert3_02_b);
		SeedNoGlowTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNoTextbackseedt3_02_b);
		ProduceNoGlowTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNoTextbackProducet3_02_b);
		VascularNoGlowTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNoTextbackVasculart3_02_b);
		BodyNoGlowTxtVw = (TextView) rootcontainer.findViewById(R.id.tvNoTextbackBodyt3_02_b);
		welldoneTextVw = (TextView) rootcontainer.findViewById(R.id.tvwelldonet3_02_b);

		circletap = (ImageView) rootcontainer.findViewById(R.id.ivCircleTapt3_02_b);
		refTapImgVw = (ImageView) rootcontainer.findViewById(R.id.ivrefbuttont3_02_b);
		arrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivarrowgrayt3_02_b);
		arrowDonegrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivarrowDonegrayt3_02_b);
		YesBodDonearrowwhitet3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivYesBodDonearrowwhitet3_02_b);
		YesBodyarrowwhitet3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivYesBodyarrowwhitet3_02_b);
		NoBodyarrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivNoBodyarrowgrayt3_02_b);
		NoBodyDonearrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivNoBodyDonearrowgrayt3_02_b);
		YesVascularewhitet3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivYesVascularewhitet3_02_b);
		YesVascularDonewhitet3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivYesVascularDonewhitet3_02_b);
		NoVasculararrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivNoVasculararrowgrayt3_02_b);
		NoVascularDonearrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivNoVascularDonearrowgrayt3_02_b);
		NoProducearrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivNoProducearrowgrayt3_02_b);
		NoProduceDoneearrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivNoProduceDoneearrowgrayt3_02_b);
		NoSeedarrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivNoSeedarrowgrayt3_02_b);
		NoSeedDonearrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivNoSeedDonearrowgrayt3_02_b);
		OneNumarrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivOneNumarrowgrayt3_02_b);
		OneDoneNumarrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivOneDoneNumarrowgrayt3_02_b);
		TwoNumarrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivTwoNumarrowgrayt3_02_b);
		TwoDoneNumarrowgrayt3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivTwoDoneNumarrowgrayt3_02_b);
		YesProducewhitet3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivYesProducewhitet3_02_b);
		YesProduceDonewhitet3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivYesProduceDonewhitet3_02_b);
		YesSeedwhitet3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivYesSeedwhitet3_02_b);
		YesSeedDonewhitet3_02_b = (ImageView) rootcontainer.findViewById(R.id.ivYesSeedDonewhitet3_02_b);

		// The "t3_02_b_01" bitmap goes to the arrows whose fields are named No, One, Two and the
		// first gray arrow; "t3_02_b_02" goes to the Yes arrows. Each plain view and its Done twin
		// get the same image, so swapping them does not change the arrow.
		arrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		arrowDonegrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoBodyarrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoBodyDonearrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		YesBodDonearrowwhitet3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		YesBodyarrowwhitet3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		YesVascularDonewhitet3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		YesVascularewhitet3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		NoVasculararrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoVascularDonearrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoProducearrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoProduceDoneearrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoSeedarrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		NoSeedDonearrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		OneNumarrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		OneDoneNumarrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		TwoNumarrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		TwoDoneNumarrowgrayt3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_01"));
		YesProducewhitet3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		YesProduceDonewhitet3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		YesSeedwhitet3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));
		YesSeedDonewhitet3_02_b.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_b_02"));

		// The name gets its click listener only when this narration completes, so a tap while it
		// plays starts nothing.
		ResourceUtil.playAudio("cbse_g09_s02_l07_t3_02_b_51", new MediaPlayer.OnCompletionListener(){

			@Override
			public void onCompletion(MediaPlayer mp) {
				queryTxtVw.setOnClickListener(queryTxtVwClickListener);
			}
		});

		circletap.setBackground(ResourceUtil.createColorStateDrawable("#175d52","#175d52", 180f));

		// On screen teardown the views are disposed first and the shared media player is released
		// afterwards.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}
	
	// Sets up the next plant group after the previous one was sorted into its correct box.
	private void resetOrderForNewText() {

		// The hint circle scales up from 0 at the absolute pixel pivot (40, 40) and fades in after
		// 500 ms, prompting a tap on the new name.
		runAnimationFade(circletap, 0, 1, 500, 500);
		runScaleCircle(circletap, 500, 40,40, 0, 1);
		
		// The caller has just moved the counter to one of these values, so at most one branch
		// runs. For example, placing Gymnosperm on the seed No box moves the counter from 10 to
		// 11: this branch locks that box and makes Thallophyta the next name.
		if(correctCounter == 11){
			SeedNoRel.setOnClickListener(null);
			SeedNoDoneRel.setOnClickListener(null);
			seednoBool = true;
			queryTxtVw.setText("Thallophyta");
		}
		if(correctCounter == 12){
			bodyNoBool = true;
			BodyNoRel.setOnClickListener(null);
			BodyNoDoneRel.setOnClickListener(null);
			queryTxtVw.setText("Bryophyta");

		}
		if(correctCounter == 13){
			VascularNoBool = true;
			VascularNoRel.setOnClickListener(null);
			VascularNoDoneRel.setOnClickListener(null);
			queryTxtVw.setText("Pteridophyta");

		}
		if(correctCounter == 14){
			ProduceNoBool = true;
			ProduceNoRel.setOnClickListener(null);
			ProduceNoDoneRel.setOnClickListener(null);
			queryTxtVw.setText("Dicot");
		}
		// At 15 Dicot has been placed: the number-two box is locked and the last name, "Monocot",
		// is set on queryTxtVw through the ViewHelper call.
		if(correctCounter == 15){
			NumTwoBool = true;
			NumTwoRel.setOnClickListener(null);
			NumTwoDoneRel.setOnClickListener(null);
			ViewHelper.setTextAndCreateBuilder(queryTxtVw, "Monocot", "15").append(correctCounter).toString();
		}			
		
		if(correctCounter == 16){
			NumOneBool = true;
			NumOneRel.setOnClickListener(null);
			NumOneDoneRel.setOnClickListener(null);
		}

		// The name is set to alpha 0 and then faded in over 500 ms after a 500 ms delay, so it
		// appears in step with the hint circle.
		if(!NumOneBool){

			queryTxtVw.setVisibility(View.VISIBLE);
			queryTxtVw.setAlpha(0);
			runAnimationFade(queryTxtVw,0,1, 500, 500);
		}
		// Re-arming the name tap starts the next walk; until it is tapped, every box below has no
		// listener.
		queryTxtVw.setOnClickListener(queryTxtVwClickListener);
		
		// Every box pair goes back to its plain half with no listener, which clears the last path.
		// This runs after the lock-out above, so a locked box ends up with a null listener either
		// way, and only its flag keeps it from being armed in later rounds.
		arrowOneRel.setVisibility(View.VISIBLE);
		arrowOneRel.setOnClickListener(null);
		arrowOneDoneRel.setVisibility(View.GONE);

		BodyNoRel.setVisibility(View.VISIBLE);
		BodyNoRel.setOnClickListener(null);
		BodyNoDoneRel.setVisibility(View.GONE);		

		BodyYesRel.setVisibility(View.VISIBLE);
		BodyYesRel.setOnClickListener(null);
		BodyYesDoneRel.setVisibility(View.GONE);
		
		VascularNoRel.setVisibility(View.VISIBLE);
		VascularNoRel.setOnClickListener(null);
		VascularNoDoneRel.setVisibility(View.GONE);



		VascularYesRel.setVisibility(View.VISIBLE);
		VascularYesRel.setOnClickListener(null);
		VascularYesDoneRel.setVisibility(View.GONE);


		ProduceNoRel.setVisibility(View.VISIBLE);
		ProduceNoRel.setOnClickListener(null);
		ProduceNoDoneRel.setVisibility(View.GONE);
		


		ProduceYesRel.setVisibility(View.VISIBLE);
		ProduceYesRel.setOnClickListener(null);
		ProduceYesDoneRel.setVisibility(View.GONE);
		

		SeedNoRel.setVisibility(View.VISIBLE);
		SeedNoRel.setOnClickListener(null);
		SeedNoDoneRel.setVisibility(View.GONE);
		


		SeedYesRel.setVisibility(View.VISIBLE);
		SeedYesRel.setOnClickListener(null);
		SeedYesDoneRel.setVisibility(View.GONE);
		
		NumOneRel.setVisibility(View.VISIBLE);
		NumOneRel.setOnClickListener(null);
		NumOneDoneRel.setVisibility(View.GONE);
	


		NumTwoRel.setVisibility(View.VISIBLE);
		NumTwoRel.setOnClickListener(null);
		NumTwoDoneRel.setVisibility(View.GONE);
		

	}


	/**
	 * Expects the view's background to be a GradientDrawable, otherwise the cast throws. colors
	 * must be a string Color.parseColor accepts, such as "#175d52", or parseColor throws
	 * IllegalArgumentException.
	 */
	private void setCircleColor(View view, String colors) {
		GradientDrawable bgShape = (GradientDrawable) view.getBackground();
		bgShape.setColor(Color.parseColor(colors));
	}

	/**
	 * Animates alpha from startAlpha to endAlpha over duration ms, starting after delay ms. For
	 * example, (1, 0, 500, 500) clears a glow text between 0.5 s and 1 s after the call.
	 * Visibility is not touched, so a view faded to 0 stays VISIBLE and still takes touches.
	 */
	public void runAnimationFade(View view, float startAlpha , float endAlpha, int duration, int delay) { 
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", new float[] { startAlpha, endAlpha });
		animatorSet.play(anim);
		animatorSet.setDuration(duration); 
		animatorSet.setStartDelay(delay);
		animatorSet.start(); 
	}



	/**
	 * Animates the named property from position to startpos, in that argument order. The overshoot
	 * interpolator carries the value past startpos before it settles back.
	 */
	public void runAnimationTrans(final View view, String coordinate, int duration, int delay, float position,float startpos) 
	{  
		AnimatorSet animSet = new AnimatorSet();
		ObjectAnimator anim = null;
		
		anim = ObjectAnimator.ofFloat(view, coordinate, position, startpos);
		
		animSet.play(anim);
		animSet.setDuration(duration);
		animSet.setStartDelay(delay);
		animSet.setInterpolator(new OvershootInterpolator());
		animSet.start(); 
	}
	
	/**
	 * Uses the older view-animation API, so only the drawing is shifted by the deltas while the
	 * view's layout position and touch area stay put. The delay is handed to ViewHelper together
	 * with the animation before it starts.
	 */
	public void runAnimationTrans(View view, String coordinate, int duration, int delay, float fromXDelta,float toXDelta, float fromYDelta,float toYDelta) 
	{ 

		TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAnimation.setDuration(duration);

		ViewHelper.offsetAndCreateSet(translateAnimation, delay, true);
		view.startAnimation(translateAnimation);
	}

	/**
	 * Makes the view visible, then scales it from `from` to `to` about the absolute pixel pivot
	 * (pivotX, pivotY) while it slides from an offset of (25, 50) px back to its place. The 200 ms
	 * set duration is pushed to both children, and AnimationSet(true) gives them one shared
	 * interpolator. enlargeTime is passed to ViewHelper along with the scale.
	 */
	public void runScaleCircle(View view,int enlargeTime,int pivotX,int pivotY,int from,int to){  
		view.setVisibility(View.VISIBLE);

		ScaleAnimation scale = new ScaleAnimation(from, to, from, to,pivotX,pivotY); 
		TranslateAnimation trans = new TranslateAnimation(25, 0, 50, 0);


		AnimationSet set = new AnimationSet(true);
		set.setDuration(200);

		ViewHelper.addAnimationWithOffset(set, enlargeTime, true, scale);
		set.addAnimation(trans);

		view.startAnimation(set);



	}

	/**
	 * First tap of each walk: the name moves into queryPlantaeTxtVw, which keeps it for the whole
	 * round and is used to restore the body stage on undo. Only the first arrow is armed, and the
	 * hint circle fades out.
	 */
	public OnClickListener queryTxtVwClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			queryPlantaeTxtVw.setVisibility(View.VISIBLE);
			queryPlantaeTxtVw.setText(queryTxtVw.getText());
			queryTxtVw.setVisibility(View.GONE);
			queryBool = true;
			arrowOneRel.setOnClickListener(arrOneClickListener);
			runAnimationFade(circletap, 1, 0, 500, 100);
		}
	}; 
	
	/**
	 * Moves the name into the body stage and arms the body Yes box. The body No box is armed only
	 * while bodyNoBool is false. Both Done listeners are attached here, but their views stay GONE
	 * until their box is chosen.
	 */
	public OnClickListener arrOneClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			arrowOneRel.setVisibility(View.GONE);
			queryPlantaeTxtVw.setVisibility(View.GONE);
			arrowOneDoneRel.setVisibility(View.VISIBLE);
			BodyTxtVw.setVisibility(View.VISIBLE);
			BodyTxtVw.setText(queryPlantaeTxtVw.getText());
			// setOnClickListener makes a view clickable again, so this lasts only until the next
			// round arms the arrow.
			arrowOneRel.setClickable(false);
			plantaeBool = true;
			
			if(!bodyNoBool )
				BodyNoRel.setOnClickListener(BodyNoRelClickListener);
			
			BodyNoDoneRel.setOnClickListener(BodyNoDoneRelClickListener);
			BodyYesRel.setOnClickListener(BodyYesRelClickListener);
			
			BodyYesDoneRel.setOnClickListener(BodyYesDoneRelClickListener);		
		}
	}; 

	/**
	 * End box for the body question: the name is parked here and the Yes side is disarmed so it
	 * cannot be moved forward. Only "Thallophyta" counts; that name is in play while the counter
	 * is 11, so a match gives 12 and starts the next round. A wrong name stays here until the Done
	 * box undoes it.
	 */
	public OnClickListener BodyNoRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			BodyNoRel.setVisibility(View.GONE);
			BodyNoDoneRel.setVisibility(View.VISIBLE);	
			BodyNoTxtVw.setVisibility(View.VISIBLE);
			BodyNoTxtVw.setText(BodyTxtVw.getText());
			BodyTxtVw.setVisibility(View.GONE);	

			BodyYesRel.setOnClickListener(null);
			BodyYesDoneRel.setOnClickListener(null);
			

			if(ViewHelper.equalsTextViewString(BodyNoTxtVw , "Thallophyta")){
				correctCounter ++;
				ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");

			}

			if(correctCounter ==12){

				resetOrderForNewText();

				BodyNoGlowTxtVw.setVisibility(View.VISIBLE);
				runAnimationFade(BodyNoGlowTxtVw, 1, 0, 500, 500);

			}

		}
	}; 
	/**
	 * Undo for the body No box: the name is rebuilt from queryPlantaeTxtVw, which still holds it,
	 * and the Yes side is armed again.
	 */
	public OnClickListener BodyNoDoneRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {

			BodyNoRel.setVisibility(View.VISIBLE);
			BodyNoDoneRel.setVisibility(View.GONE);	
			BodyNoTxtVw.setVisibility(View.GONE);
			BodyTxtVw.setVisibility(View.VISIBLE);
			BodyTxtVw.setText(queryPlantaeTxtVw.getText());
			BodyYesRel.setOnClickListener(BodyYesRelClickListener);

		}
	}; 
	/**
	 * Carries the name to the vascular stage and arms its boxes, with the No box armed only while
	 * it is unfilled. This step's Done box becomes the undo target, and the body No box is
	 * disarmed.
	 */
	public OnClickListener BodyYesRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {

			BodyYesRel.setVisibility(View.GONE);	
			BodyYesDoneRel.setVisibility(View.VISIBLE);	
			VascularTxtVw.setVisibility(View.VISIBLE);
			VascularTxtVw.setText(BodyTxtVw.getText());
			BodyTxtVw.setVisibility(View.GONE);

				BodyNoRel.setOnClickListener(null);
				BodyYesDoneRel.setOnClickListener(BodyYesDoneRelClickListener);

				
				if(!VascularNoBool){
					VascularNoRel.setOnClickListener(VascularNoRelClickListener);									
					
				}
				VascularYesRel.setOnClickListener(VascularYesRelClickListener);
		}
	}; 
	/**
	 * Steps back to the body stage. The vascular boxes lose their listeners so they cannot fire
	 * while their stage is empty, and the body No box is armed again unless it is filled.
	 */
	public OnClickListener BodyYesDoneRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			BodyYesRel.setVisibility(View.VISIBLE);	
			BodyYesDoneRel.setVisibility(View.GONE);	
			VascularTxtVw.setVisibility(View.GONE);
			BodyTxtVw.setVisibility(View.VISIBLE);
			BodyTxtVw.setText(queryPlantaeTxtVw.getText());

				if(!bodyNoBool)
					BodyNoRel.setOnClickListener(BodyNoRelClickListener);
			VascularNoRel.setOnClickListener(null);
			VascularYesRel.setOnClickListener(null);

		}
	}; 
	/**
	 * Advances to the produce stage. BodyYesDoneRel loses its listener so only the newest step can
	 * be undone; each forward step repeats this pattern.
	 */
	public OnClickListener VascularYesRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {

			VascularYesRel.setVisibility(View.GONE);	
			VascularYesDoneRel.setVisibility(View.VISIBLE);	
			ProduceTxtVw.setVisibility(View.VISIBLE);
			ProduceTxtVw.setText(VascularTxtVw.getText());
			VascularTxtVw.setVisibility(View.GONE);
			VascularNoRel.setOnClickListener(null);
			VascularYesDoneRel.setOnClickListener(VascularYesDoneRelClickListener);
			BodyYesDoneRel.setOnClickListener(null);
			
			
			ProduceYesRel.setOnClickListener(ProduceYesRelClickListener);
			
			if(!ProduceNoBool)
				ProduceNoRel.setOnClickListener(ProduceNoRelClickListener);									
			
		}
	}; 
	/**
	 * Copies the name back from ProduceTxtVw, which keeps its text while GONE, and hands the undo
	 * role back to the body step. The produce boxes are disarmed.
	 */
	public OnClickListener VascularYesDoneRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			VascularYesRel.setVisibility(View.VISIBLE);	
			VascularYesDoneRel.setVisibility(View.GONE);	
			ProduceTxtVw.setVisibility(View.GONE);
			VascularTxtVw.setText(ProduceTxtVw.getText());
			VascularTxtVw.setVisibility(View.VISIBLE);

				if(!VascularNoBool)
					VascularNoRel.setOnClickListener(VascularNoRelClickListener);
			
			BodyYesDoneRel.setOnClickListener(BodyYesDoneRelClickListener);
			ProduceNoRel.setOnClickListener(null);
			ProduceYesRel.setOnClickListener(null);


		}
	}; 
	/**
	 * Only "Bryophyta" counts. In that round the counter is 12, so a match gives 13 and loads the
	 * next name. The body, produce and vascular stage texts are hidden, and every box that could
	 * move the name on is disarmed.
	 */
	public OnClickListener VascularNoRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {

			VascularNoRel.setVisibility(View.GONE);	
			VascularNoDoneRel.setVisibility(View.VISIBLE);
			VascularNoTxtVw.setVisibility(View.VISIBLE);
			VascularNoTxtVw.setText(VascularTxtVw.getText());
			BodyTxtVw.setVisibility(View.GONE);
			ProduceTxtVw.setVisibility(View.GONE);
			VascularTxtVw.setVisibility(View.GONE);
			VascularYesRel.setOnClickListener(null);
			BodyYesDoneRel.setOnClickListener(null);
			BodyNoRel.setOnClickListener(null);

			VascularNoDoneRel.setOnClickListener(VascularNoDoneRelClickListener);

			if(ViewHelper.equalsTextViewString(VascularNoTxtVw, "Bryophyta")){
				correctCounter ++;
				ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");

			}
			if(correctCounter ==13){
				resetOrderForNewText();

				VascularNoGlowTxtVw.setVisibility(View.VISIBLE);
				runAnimationFade(VascularNoGlowTxtVw, 1, 0, 500, 500);

			}
		}
	}; 
	/**
	 * Undo for the vascular No box: the name is restored from BodyTxtVw, which still holds it.
	 * Both the vascular Yes box and the body step's Done box are armed again, so either choice can
	 * be revisited.
	 */
	public OnClickListener VascularNoDoneRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			VascularNoRel.setVisibility(View.VISIBLE);	
			VascularNoDoneRel.setVisibility(View.GONE);
			VascularNoTxtVw.setVisibility(View.GONE);
			VascularTxtVw.setVisibility(View.VISIBLE);
			VascularTxtVw.setText(BodyTxtVw.getText());
			BodyYesRel.setOnClickListener(BodyYesRelClickListener);
			VascularYesRel.setOnClickListener(VascularYesRelClickListener);
			BodyYesDoneRel.setOnClickListener(BodyYesDoneRelClickListener);
		}
	}; 
	/**
	 * Moves the name to the seed stage, arms seed Yes, and arms seed No only while seednoBool is
	 * false. The vascular step's Done box is disarmed.
	 */
	public OnClickListener ProduceYesRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			ProduceYesRel.setVisibility(View.GONE);	
			ProduceYesDoneRel.setVisibility(View.VISIBLE);	
			SeedTxtVw.setVisibility(View.VISIBLE);
			SeedTxtVw.setText(ProduceTxtVw.getText());
			ProduceTxtVw.setVisibility(View.GONE);
			ProduceNoRel.setOnClickListener(null);
			ProduceYesDoneRel.setOnClickListener(ProduceYesDoneRelClickListener);
			VascularYesDoneRel.setOnClickListener(null);

				if(!seednoBool){
					SeedNoRel.setOnClickListener(SeedNoRelClickListener);
					
				}
				
				SeedYesRel.setOnClickListener(SeedYesRelClickListener);
			

		}
	}; 
	/**
	 * Steps back from the seed stage. The seed boxes are disarmed, and the vascular step becomes
	 * the undo target again.
	 */
	public OnClickListener ProduceYesDoneRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			ProduceYesRel.setVisibility(View.VISIBLE);	
			ProduceYesDoneRel.setVisibility(View.GONE);	
			SeedTxtVw.setVisibility(View.GONE);
			ProduceTxtVw.setText(SeedTxtVw.getText());
			ProduceTxtVw.setVisibility(View.VISIBLE);

				if(!ProduceNoBool)
					ProduceNoRel.setOnClickListener(ProduceNoRelClickListener);
			VascularYesDoneRel.setOnClickListener(VascularYesDoneRelClickListener);
			SeedNoRel.setOnClickListener(null);
			SeedYesRel.setOnClickListener(null);

		}
	}; 
	/**
	 * Only "Pteridophyta" counts. With the counter at 13 in that round, a match gives 14 and
	 * starts the Dicot round.
	 */
	public OnClickListener ProduceNoRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			ProduceNoRel.setVisibility(View.GONE);	
			ProduceNoDoneRel.setVisibility(View.VISIBLE);
			ProduceNoTxtVw.setVisibility(View.VISIBLE);
			ProduceNoTxtVw.setText(ProduceTxtVw.getText());
			VascularTxtVw.setVisibility(View.GONE);
			SeedTxtVw.setVisibility(View.GONE);
			ProduceTxtVw.setVisibility(View.GONE);
			ProduceYesRel.setOnClickListener(null);
			VascularYesDoneRel.setOnClickListener(null);
			VascularNoRel.setOnClickListener(null);

			ProduceNoDoneRel.setOnClickListener(ProduceNoDoneRelClickListener);

			if(ViewHelper.equalsTextViewString(ProduceNoTxtVw , "Pteridophyta")){
				correctCounter ++;
				ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");

			}
			if(correctCounter ==14){
				resetOrderForNewText();

				ProduceNoGlowTxtVw.setVisibility(View.VISIBLE);
				runAnimationFade(ProduceNoGlowTxtVw, 1, 0, 500, 500);

			}
		}
	}; 
	/**
	 * Undo for the produce No box: the name returns to the produce stage, and the produce Yes box
	 * and the vascular step's Done box are armed again.
	 */
	public OnClickListener ProduceNoDoneRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			ProduceNoRel.setVisibility(View.VISIBLE);	
			ProduceNoDoneRel.setVisibility(View.GONE);	
			ProduceNoTxtVw.setVisibility(View.GONE);
			ProduceTxtVw.setVisibility(View.VISIBLE);
			ProduceTxtVw.setText(ProduceNoTxtVw.getText());		
			VascularYesDoneRel.setOnClickListener(VascularYesDoneRelClickListener);
			ProduceYesRel.setOnClickListener(ProduceYesRelClickListener);

		}
	}; 
	/**
	 * Moves the name into the number stage, reading it from ProduceTxtVw, which holds the same
	 * name from the produce step. NumOneRel is armed with the Monocot check each time, while
	 * NumTwoRel gets the Dicot check only until Dicot has been placed.
	 */
	public OnClickListener SeedYesRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			SeedYesRel.setVisibility(View.GONE);	
			SeedYesDoneRel.setVisibility(View.VISIBLE);	
			NumberTxtVw.setVisibility(View.VISIBLE);
			NumberTxtVw.setText(ProduceTxtVw.getText());
			SeedTxtVw.setVisibility(View.GONE);
			SeedNoRel.setOnClickListener(null);


			SeedYesDoneRel.setOnClickListener(SeedYesDoneRelClickListener);
			ProduceYesDoneRel.setOnClickListener(null);

			NumOneRel.setOnClickListener(NumNoRelClickListener);

			if(!NumTwoBool)
				NumTwoRel.setOnClickListener(NumberYesRelClickListener);


		}
	}; 
	/**
	 * Steps back from the number stage. Both number boxes are disarmed, and the produce step's
	 * Done box is armed again.
	 */
	public OnClickListener SeedYesDoneRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			SeedYesRel.setVisibility(View.VISIBLE);	
			SeedYesDoneRel.setVisibility(View.GONE);	
			NumberTxtVw.setVisibility(View.GONE);
			SeedTxtVw.setText(NumberTxtVw.getText());
			SeedTxtVw.setVisibility(View.VISIBLE);

			if(!seednoBool )
				SeedNoRel.setOnClickListener(SeedNoRelClickListener);

			ProduceYesDoneRel.setOnClickListener(ProduceYesDoneRelClickListener);
			NumOneRel.setOnClickListener(null);
			NumTwoRel.setOnClickListener(null);
		}
	}; 
	/**
	 * Only "Gymnosperm" counts. A match from the starting count of 10 gives 11, which triggers the
	 * first reset and loads Thallophyta.
	 */
	public OnClickListener SeedNoRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {

			SeedNoRel.setVisibility(View.GONE);
			SeedNoDoneRel.setVisibility(View.VISIBLE);
			SeedNoTxtVw.setVisibility(View.VISIBLE);
			SeedNoTxtVw.setText(SeedTxtVw.getText());
			// 8 is the value of View.GONE, so this hides the produce stage text.
			ViewHelper.setVisibilityAndCreateBuilder(ProduceTxtVw, 8, "=").append(SeedNoTxtVw.getText()).toString();
			String counterText = "=" + correctCounter;
			NumberTxtVw.setVisibility(View.GONE);
			SeedTxtVw.setVisibility(View.GONE);
			SeedYesRel.setOnClickListener(null);
			ProduceYesDoneRel.setOnClickListener(null);
			ProduceNoRel.setOnClickListener(null);
			new StringBuilder().append("=in").append(SeedNoTxtVw.getText()=="Gymnosperm").toString();

			SeedNoDoneRel.setOnClickListener(SeedNoDoneRelClickListener);

			if(ViewHelper.equalsTextViewString(SeedNoTxtVw , "Gymnosperm")){
				correctCounter ++;
				ViewHelper.newStringBuilder("=in").append(SeedTxtVw.getText()).toString();
				String updatedCounterText = "=in" + correctCounter;
				ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");

			}
			if(correctCounter ==11){
				resetOrderForNewText();

				SeedNoGlowTxtVw.setVisibility(View.VISIBLE);
				runAnimationFade(SeedNoGlowTxtVw, 1, 0, 500, 500);

			}
		}
	}; 
	/**
	 * Undo for the seed No box: the name returns to the seed stage, and seed Yes and the produce
	 * step's Done box are armed again.
	 */
	public OnClickListener SeedNoDoneRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			SeedNoRel.setVisibility(View.VISIBLE);	
			SeedNoDoneRel.setVisibility(View.GONE);	
			SeedNoTxtVw.setVisibility(View.GONE);
			SeedTxtVw.setVisibility(View.VISIBLE);
			SeedTxtVw.setText(SeedNoTxtVw.getText());
			ProduceYesDoneRel.setOnClickListener(ProduceYesDoneRelClickListener);
			SeedYesRel.setOnClickListener(SeedYesRelClickListener);
		}
	}; 
	/**
	 * End box for the second number choice. Its own listeners are cleared first, then the Done
	 * listener is armed only while NumTwoBool is false. Only "Dicot" counts: at a count of 14 a
	 * match gives 15 and starts the Monocot round.
	 */
	public OnClickListener NumberYesRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			NumTwoRel.setVisibility(View.GONE);
			NumTwoDoneRel.setVisibility(View.VISIBLE);
			NumberYesTxtVw.setVisibility(View.VISIBLE);
			NumberYesTxtVw.setText(NumberTxtVw.getText());
			NumberTxtVw.setVisibility(View.GONE);
			NumOneRel.setOnClickListener(null);

			NumTwoDoneRel.setOnClickListener(null);
			NumTwoRel.setOnClickListener(null);
			SeedYesDoneRel.setOnClickListener(null);

			if(!NumTwoBool )
				NumTwoDoneRel.setOnClickListener(NumTwoYesDoneRelClickListener);

			if(ViewHelper.equalsTextViewString(NumberYesTxtVw , "Dicot")){
				correctCounter ++;
				ViewHelper.newStringBuilder("=in").append(SeedTxtVw.getText()).toString();
				String counterText = "=in" + correctCounter;
				ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");

			}
			if(correctCounter ==15){
				resetOrderForNewText();

				NumberYesGlowTxtVw.setVisibility(View.VISIBLE);
				runAnimationFade(NumberYesGlowTxtVw, 1, 0, 500, 500);

			}
		}
	}; 

	/**
	 * Undo for the second number box: the name returns to the number stage, and the first number
	 * box and the seed step's Done box are armed again.
	 */
	public OnClickListener NumTwoYesDoneRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			NumTwoRel.setVisibility(View.VISIBLE);
			NumTwoDoneRel.setVisibility(View.GONE);
			NumberYesTxtVw.setVisibility(View.GONE);
			NumberTxtVw.setText(NumberYesTxtVw.getText());
			NumberTxtVw.setVisibility(View.VISIBLE);
			NumOneRel.setOnClickListener(NumNoRelClickListener);
			SeedYesDoneRel.setOnClickListener(SeedYesDoneRelClickListener);

		}
	}; 
	/**
	 * End box for the first number choice, and only "Monocot" counts. Monocot is the last name, so
	 * a match moves the counter from 15 to 16. That shows the glow, the well-done text and its
	 * audio, and leaves this box in its plain, disarmed state; resetOrderForNewText is not called,
	 * so no further name appears.
	 */
	public OnClickListener NumNoRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			NumOneRel.setVisibility(View.GONE);
			NumOneDoneRel.setVisibility(View.VISIBLE);
			NumberNoTxtVw.setVisibility(View.VISIBLE);
			NumberNoTxtVw.setText(NumberTxtVw.getText());
			NumberTxtVw.setVisibility(View.GONE);
			SeedTxtVw.setVisibility(View.GONE);
			SeedYesDoneRel.setOnClickListener(null);
			NumTwoRel.setOnClickListener(null);
			SeedNoRel.setOnClickListener(null);

			// In the earlier rounds NumTwoBool is false, so a wrong name here can be undone. In
			// the Monocot round it is true, and every other end box is already locked, so the name
			// can only end up here.
			if(!NumTwoBool ){

				NumOneDoneRel.setOnClickListener(NumNoDoneRelClickListener );
				String numTwoText = "NumTwoBool" + NumTwoBool;
			}
			if(ViewHelper.equalsTextViewString(NumberNoTxtVw , "Monocot")){
				correctCounter ++;
				ViewHelper.newStringBuilder("=in").append(SeedTxtVw.getText()).toString();
				String counterText = "=in" + correctCounter;
				ResourceUtil.playAudio("cbse_g09_s02_l07_positive_sfx");

			}
			if(correctCounter ==16){

				NumberNoGlowTxtVw.setVisibility(View.VISIBLE);
				runAnimationFade(NumberNoGlowTxtVw, 1, 0, 500, 500);

				welldoneTextVw.setVisibility(View.VISIBLE);
				ResourceUtil.playAudio("cbse_g09_s02_l07_t03_sc07_welldone");
				NumOneDoneRel.setOnClickListener(null);
				NumOneRel.setVisibility(View.VISIBLE);
				NumOneRel.setOnClickListener(null);
				NumOneDoneRel.setVisibility(View.GONE);

			}
		}
	}; 
	/**
	 * Undo for the first number box: the name returns to the number stage, and both number boxes
	 * and the seed step's Done box are armed again.
	 */
	public OnClickListener NumNoDoneRelClickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			NumOneRel.setVisibility(View.VISIBLE);
			NumOneDoneRel.setVisibility(View.GONE);
			NumberNoTxtVw.setVisibility(View.GONE);
			NumberTxtVw.setVisibility(View.VISIBLE);
			NumberTxtVw.setText(NumberNoTxtVw.getText());
			SeedYesDoneRel.setOnClickListener(SeedYesDoneRelClickListener);
			NumOneRel.setOnClickListener(NumNoRelClickListener);
			NumTwoRel.setOnClickListener(NumberYesRelClickListener);
			if(NumOneBool)
				NumOneDoneRel.setOnClickListener(null);

		}
	}; 

}
