/*
 * Builds an interactive lesson screen in which five species labels, joined by arrows, animate in
 * on a fixed timeline; after that, tapping a label shows its explanation text and picture. The
 * constructor inflates the layout and calls loadContainer, which binds every view, stores the five
 * explanation strings and schedules the intro through animSet and scaleView. animSet runs one
 * fade, slide and scale set per view. The end listener of its scaleY animator uses a group id to
 * unlock labels, highlight one or start narration. onClick resets everything with structure before
 * animating the chosen species, and the fields scaleY and animset hold only the animators from the
 * latest animSet call, which the screen-destroy listener stops.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc08;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as its own click listener for the five species labels. The labels are unlocked step by
 * step, so which ones the learner may tap next depends on the group id of the last picture
 * animation that finished.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{
	public RelativeLayout rootContainer,figureExpln;
	public TextView Dryopithecus,Dryopithecus_shadow,Ramapithecus,Ramapithecus_shadow,Australopithecus,Australopithecus_shadow,HomoErectus,HomoErectus_shadow,HomoSapiens,HomoSapiens_shadow,txtExplanation;
	public ImageView arrow1,arrow2,arrow3,arrow4,imgDry0,imgRam,imgAustral,imgHomErect,imgHomSapiens;
	/**
	 * Explanation texts for the five species, passed through Html.fromHtml when shown;
	 * loadContainer fills them and onClick picks one by label id.
	 */
	public	String Dry,Ram,Aus,HomEre,HomSap;
	/**
	 * Overwritten by every animSet call, so after loadContainer it refers only to the scaleY
	 * animator of the last view animated, not to all of them.
	 */
	public  ObjectAnimator scaleY;
	/**
	 * Like scaleY, replaced on each animSet call; earlier sets are not kept anywhere in this
	 * class.
	 */
	public  AnimatorSet animset;
	public  CustomView(Context context) {
		super(context);
		//Load layout from xml and add it to rootContainer
		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.activity_cbse_g10_s02_l09_t2_3_1a, null);

		addView(rootContainer);//Add rootContainerView to current Layout View

		//Initializing and manipulating the components
		loadContainer();

		// Teardown registered with ResourceUtil. It stops only the most recent animSet set and
		// scaleY animator, releases the shared media player used for narration, and sets scaleY to
		// null, so nothing may call scaleY's methods afterwards.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				clearAnimation();
				// If the set is still running, cancelling it also cancels its scaleY child, whose
				// onAnimationCancel releases the media player before the explicit release below.
				animset.cancel();
				animset.end();
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
				scaleY.cancel();
				scaleY.end();
				scaleY.removeAllListeners();
				scaleY = null;
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Binds views, disables all five labels, stores texts and schedules the intro. Traced from the
	 * calls: each label and its shadow fade in over 500 ms at 1000, 2200, 3200, 4300 and 5400 ms,
	 * with arrow1 to arrow4 growing in between at 1600, 2700, 3700 and 4900 ms. At 6900 ms the
	 * labels slide from -400dp to 0 and the arrows move by +400dp. At 7900 ms the Dryopithecus
	 * text and picture appear.
	 */
	private void loadContainer(){		
		figureExpln=(RelativeLayout)findViewById(R.id.figureExpln);
		txtExplanation=(TextView)findViewById(R.id.txtExplanation);	
		Dryopithecus=(TextView)findViewById(R.id.Dryopithecus);
		Dryopithecus_shadow=(TextView)findViewById(R.id.Dryopithecus_shadow);
		Ramapithecus=(TextView)findViewById(R.id.Ramapithecus);
		Ramapithecus_shadow=(TextView)findViewById(R.id.Ramapithecus_shadow);
		Australopithecus=(TextView)findViewById(R.id.Australopithecus);
		Australopithecus_shadow=(TextView)findViewById(R.id.Australopithecus_shadow);
		HomoErectus=(TextView)findViewById(R.id.HomoErectus);
		HomoErectus_shadow=(TextView)findViewById(R.id.HomoErectus_shadow);
		HomoSapiens=(TextView)findViewById(R.id.HomoSapiens);
		HomoSapiens_shadow=(TextView)findViewById(R.id.HomoSapiens_shadow);
		arrow1=(ImageView)findViewById(R.id.arrow1);
		arrow2=(ImageView)findViewById(R.id.arrow2);
		arrow3=(ImageView)findViewById(R.id.arrow3);
		arrow4=(ImageView)findViewById(R.id.arrow4);
		imgDry0=(ImageView)findViewById(R.id.imgDry0);
		imgRam=(ImageView)findViewById(R.id.imgRam);
		imgAustral=(ImageView)findViewById(R.id.imgAustral);
		imgHomErect=(ImageView)findViewById(R.id.imgHomErect);
		imgHomSapiens=(ImageView)findViewById(R.id.imgHomSapiens);
		
		
		Dryopithecus.setOnClickListener(this);
		Ramapithecus.setOnClickListener(this);
		Australopithecus.setOnClickListener(this);
		HomoErectus.setOnClickListener(this);
		HomoSapiens.setOnClickListener(this);
		
		// Labels stay disabled during the intro. The first one enabled is Ramapithecus, when the
		// narration started by imgDry0's group 102 finishes.
		Dryopithecus.setEnabled(false);
		Ramapithecus.setEnabled(false);
		Australopithecus.setEnabled(false);
		HomoErectus.setEnabled(false);
		HomoSapiens.setEnabled(false);
		
		Dry="Dryopithecus is the extinct species of apes whose fossils were found in eastern Africa. This species consisted of gorillas and chimpanzees which lacked most of the specializations that today"
				+" distinguish humans from apes.";
		
		Ram="Ramapithecus is the extinct species and considered to be the first direct ancestors of modern humans. Fossils of Ramapithecus were found in the Sivalik hills of northern India and eastern parts of Africa. This species had a distinct jaw shape.";
		
		Aus="Australopithecus is an extinct species related to modern human beings, whose fossils were found in the eastern, central and southern parts of Africa. This species had a combination of human and ape characteristics."
				+"They walked with two legs, like humans, but the size of their brains were smaller, like in apes.";
		
		HomEre="Homo erectus is the extinct species which was most closely related to humans."
				+"This species had many characteristics shown by modern humans.It was found in Africa.";
		
		HomSap="Homo sapiens is the species of human beings which we all belong to.";
		
		txtExplanation.setText(Html.fromHtml(Dry));
		// Start and end translationX are both -400dp, so this step only fades the label in from
		// alpha 0 at its offset position; the actual move happens in the 6900 ms step.
		animSet(Dryopithecus,1,ResourceUtil.getDpAsPixelX(-400), ResourceUtil.getDpAsPixelX(-400),0, 0,0, 1, 1, 1, 1, 1,500, 1000);
		animSet(Dryopithecus_shadow,1,ResourceUtil.getDpAsPixelX(-400), ResourceUtil.getDpAsPixelX(-400),0, 0,0, 1,1,1,1,1, 500, 1000);
		scaleView(arrow1, 2, 1f, 1f, 0.0f, 1f,0.0f, 0.0f, 500,1600);
		
		animSet(Ramapithecus,1,ResourceUtil.getDpAsPixelX(-400),ResourceUtil.getDpAsPixelX(-400),0, 0, 0f, 1f,1, 1, 1, 1,500, 2200);
		animSet(Ramapithecus_shadow,1,ResourceUtil.getDpAsPixelX(-400), ResourceUtil.getDpAsPixelX(-400),0, 0,0, 1,1,1,1,1, 500, 2200);
		scaleView(arrow2, 2, 1f, 1f, 0.0f, 1f,0.0f, 0.0f, 500,2700);
		
		animSet(Australopithecus,1,ResourceUtil.getDpAsPixelX(-400), ResourceUtil.getDpAsPixelX(-400),0, 0,0, 1, 1, 1, 1, 1,500, 3200);
		animSet(Australopithecus_shadow,1,ResourceUtil.getDpAsPixelX(-400),ResourceUtil.getDpAsPixelX(-400), 0, 0,0, 1, 1, 1, 1, 1,500, 3200);
		scaleView(arrow3, 2, 1f, 1f, 0.0f, 1f,0.0f, 0.0f, 500,3700);
		
		animSet(HomoErectus,1, ResourceUtil.getDpAsPixelX(-400),ResourceUtil.getDpAsPixelX(-400), 0, 0,0, 1, 1, 1, 1, 1,500, 4300);
		animSet(HomoErectus_shadow,1, ResourceUtil.getDpAsPixelX(-400), ResourceUtil.getDpAsPixelX(-400),0, 0,0, 1,1,1,1,1, 500, 4300);
		scaleView(arrow4, 2, 1f, 1f, 0.0f, 1f,0.0f, 0.0f, 500,4900);
		
		// Group 3 makes the end of the HomoSapiens fade highlight Dryopithecus, matching the
		// Dryopithecus text already set above.
		animSet(HomoSapiens,3, ResourceUtil.getDpAsPixelX(-400),ResourceUtil.getDpAsPixelX(-400), 0, 0,0, 1, 1, 1, 1, 1,500, 5400);
		animSet(HomoSapiens_shadow,3, ResourceUtil.getDpAsPixelX(-400),ResourceUtil.getDpAsPixelX(-400), 0, 0,0, 1, 1, 1, 1, 1,500, 5400);
	
		
		// These second sets start at 6900 ms, after every first set has ended (the last,
		// HomoSapiens, ends at 5400 + 500 = 5900 ms), so no two animators drive the same property
		// at once; alpha stays at 1.
		animSet(Dryopithecus,1,ResourceUtil.getDpAsPixelX(-400), 0,0, 0,1, 1, 1, 1, 1, 1,500,6900);
		animSet(Dryopithecus_shadow,1,ResourceUtil.getDpAsPixelX(-400), 0,0, 0,1, 1, 1, 1, 1, 1,500,6900);
		animSet(Ramapithecus,1, ResourceUtil.getDpAsPixelX(-400),0,0, 0,1, 1, 1, 1, 1, 1,500,6900);
		animSet(Ramapithecus_shadow,1,ResourceUtil.getDpAsPixelX(-400), 0,0, 0,1, 1, 1, 1, 1, 1,500,6900);
		animSet(Australopithecus,1, ResourceUtil.getDpAsPixelX(-400),0,0, 0,1, 1, 1, 1, 1, 1,500,6900);
		animSet(Australopithecus_shadow,1, ResourceUtil.getDpAsPixelX(-400),0,0, 0,1, 1, 1, 1, 1, 1,500,6900);
		animSet(HomoErectus,1, ResourceUtil.getDpAsPixelX(-400),0, 0, 0,1, 1, 1, 1, 1, 1,500,6900);
		animSet(HomoErectus_shadow,1,ResourceUtil.getDpAsPixelX(-400), 0,0, 0,1, 1, 1, 1, 1, 1,500,6900);
		animSet(HomoSapiens,1, ResourceUtil.getDpAsPixelX(-400), 0,0, 0,1, 1, 1, 1, 1, 1,500,6900);
		animSet(HomoSapiens_shadow,1, ResourceUtil.getDpAsPixelX(-400), 0,0, 0,1, 1, 1, 1, 1, 1,500,6900);
		animSet(arrow1, 1, 0,ResourceUtil.getDpAsPixelX(400), 0, 0,1, 1, 1, 1, 1, 1, 500,6900);
		animSet(arrow2, 1, 0, ResourceUtil.getDpAsPixelX(400),0, 0,1, 1, 1, 1, 1, 1, 500,6900);
		animSet(arrow3, 1, 0, ResourceUtil.getDpAsPixelX(400),0, 0,1, 1, 1, 1, 1, 1, 500,6900);
		// Group 101 matches an empty branch, so arrow4's end does nothing; groups 1 and 10 match
		// no branch at all.
		animSet(arrow4, 101, 0, ResourceUtil.getDpAsPixelX(400),0, 0,1, 1, 1, 1, 1, 1, 500,6900);
		// The text rises from 200dp below to 0 while fading in, and the figure panel and imgDry0
		// slide in from 200dp to the left.
		animSet(txtExplanation, 10, 0,0,ResourceUtil.getDpAsPixelX(200), 0, 0, 1, 1, 1, 1, 1, 500,7900);
		animSet(figureExpln, 10, ResourceUtil.getDpAsPixelX(-200), 0, 0, 0, 0, 1, 1, 1, 1,1, 500, 7900);
		// Group 102 starts the narration when imgDry0's scaleY animator ends.
		animSet(imgDry0, 102, ResourceUtil.getDpAsPixelX(-200), 0,0, 0, 0, 1,1,1,1,1, 500, 7900);
		
	}
	
	/**
	 * Animates v from the given start to end values of alpha, translationX, translationY, scaleX
	 * and scaleY, all with the same duration and start delay, then makes v visible at once. Only
	 * the scaleY animator gets the end listener, so the group-id action runs when that animator
	 * ends. Translation arguments are ints in pixels, taken from getDpAsPixelX by every caller
	 * here.
	 */
	public void animSet(final View v, int groupidOfAnimation,int TransX, int TransX1, int TransY,int TransY1, float initialAlpha, float finalAlpha, float initialScaleX, float finalScaleX, float initialScaleY, float finalScaleY, int duration ,int startDelay ) {
		// Copied into a final local so the anonymous listener below can read it.
		final int groupidOfAnimation1;
		groupidOfAnimation1 = groupidOfAnimation;
		ObjectAnimator alpha = ObjectAnimator.ofFloat(v,"alpha",initialAlpha, finalAlpha);
		alpha.setDuration(duration);
		alpha.setStartDelay(startDelay);
		alpha.start();
		
		ObjectAnimator translationY=ViewHelper.playFloatReturn(v, "translationY", new float[] {TransY,TransY1} , (long) duration, (long) startDelay);
			
		ObjectAnimator translationX=ViewHelper.playFloatReturn(v, "translationX", new float[] {TransX,TransX1} , (long) duration, (long) startDelay);
		
		ObjectAnimator scaleX=ViewHelper.playFloatReturn(v, "scaleX", new float[] {initialScaleX,finalScaleX} , (long) duration, (long) startDelay);
		
		// Stored in the field rather than a local, so the listener and the destroy handler refer
		// to whichever animator was created last.
		scaleY=ObjectAnimator.ofFloat(v,"scaleY",initialScaleY, finalScaleY);
		scaleY.setDuration(duration);
		scaleY.setStartDelay(startDelay);
		scaleY.start();
		
		scaleY.addListener(new Animator.AnimatorListener() {
		
			@Override
			public void onAnimationStart(Animator animation) {
				
				
			}

			
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				
			   // Unlock rules after a tapped species' picture has appeared: 11 (Dryopithecus)
			   // enables Ramapithecus; 21 (Ramapithecus) enables Dryopithecus and
			   // Australopithecus; 31 enables Ramapithecus, Dryopithecus and HomoErectus; 41
			   // enables all but HomoErectus; and 51 enables all but HomoSapiens. The tapped label
			   // stays disabled because structure disabled it.
			   if(groupidOfAnimation1==11)
				{
					Ramapithecus.setEnabled(true);
				}
			   else if(groupidOfAnimation1==21)
				{
					Dryopithecus.setEnabled(true);
					Australopithecus.setEnabled(true);
				}
			   else if(groupidOfAnimation1==31)
				{
					Ramapithecus.setEnabled(true);
					Dryopithecus.setEnabled(true);
					HomoErectus.setEnabled(true);
				}
			   else if(groupidOfAnimation1==41)
				{
					Ramapithecus.setEnabled(true);
					Dryopithecus.setEnabled(true);
					Australopithecus.setEnabled(true);
					HomoSapiens.setEnabled(true);
				}
			   else if(groupidOfAnimation1==51)
				{
					Ramapithecus.setEnabled(true);
					Dryopithecus.setEnabled(true);
					Australopithecus.setEnabled(true);
					HomoErectus.setEnabled(true);
				}
			   else if(groupidOfAnimation1==3)
				{
					// Uses the same drawable that onClick applies to the selected label.
					ResourceUtil.setBackgroundCompat(Dryopithecus,ResourceUtil.createColorStateDrawable("#13F9F4","#f57f17",0f));
				}
			   
			    else if(groupidOfAnimation1==101)
				{
				}
			   else if(groupidOfAnimation1==102)
				{
				    // Intro narration; on completion the player is released and Ramapithecus
				    // becomes the first tappable label.
				    ResourceUtil.playAudio("cbse_g10_s02_l09_t2_3_1a", new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
							Ramapithecus.setEnabled(true);
						}
					});
					  // Removes any view Animation from imgDry0; the property animators above are
					  // not affected.
					  imgDry0.clearAnimation();	
				}
			}

		
			@Override
			public void onAnimationCancel(Animator animation) {
				// Uses the field, so it clears listeners from the newest scaleY animator. That is
				// the cancelled one only when no later animSet call has replaced it.
				scaleY.removeAllListeners();
				ResourceUtil.releaseMediaPlayer();				
			}
		});
		
		// Wraps the five animators in a new set stored in animset, replacing the previous
		// reference.
		animset=new AnimatorSet();
		animset.playTogether(alpha,translationY,translationX,scaleX,scaleY);
		animset.start();
	
		v.setVisibility(View.VISIBLE);
		
	}

	
	/**
	 * Plays a click sound for any registered view. For a species label, it then resets all labels
	 * with structure, highlights the tapped one with white text and shows its explanation. The
	 * text slides up from 200dp over 500 ms after a 500 ms delay, then the figure panel and
	 * species picture slide in from -200dp at 1100 ms; the picture's group id decides which labels
	 * unlock. Example: tapping Australopithecus uses group 31, so at about 1600 ms Ramapithecus,
	 * Dryopithecus and HomoErectus become enabled.
	 */
	@Override
	public void onClick(View v) {
		final int x=v.getId();
		ResourceUtil.playSfxSound();
		    switch (x) {
			case R.id.Dryopithecus:
				structure();
				 ResourceUtil.setBackgroundCompat(Dryopithecus,ResourceUtil.createColorStateDrawable("#13F9F4","#f57f17",0f));
				 Dryopithecus.setTextColor(Color.parseColor("#ffffff"));
				 txtExplanation.setText(Html.fromHtml(Dry));
				 animSet(txtExplanation,10, 0,0,ResourceUtil.getDpAsPixelX(200),0, 0, 1, 1, 1, 1, 1, 500, 500);
				 animSet(figureExpln,10,ResourceUtil.getDpAsPixelX(-200),0,0,0,0, 1, 1, 1, 1,1, 500,1100);
				 animSet(imgDry0,11,ResourceUtil.getDpAsPixelX(-200),0,0,0, 0, 1, 1, 1, 1, 1, 500,1100);
				break;

			case R.id.Ramapithecus:
				structure();
				 ResourceUtil.setBackgroundCompat(Ramapithecus,ResourceUtil.createColorStateDrawable("#13F9F4","#f57f17",0f));
					Ramapithecus.setTextColor(Color.parseColor("#ffffff"));
					 txtExplanation.setText(Html.fromHtml(Ram));
					animSet(txtExplanation,10, 0,0,ResourceUtil.getDpAsPixelX(200),0, 0, 1, 1, 1, 1, 1, 500, 500);
				 animSet(figureExpln,10, ResourceUtil.getDpAsPixelX(-200),0,0,0,0, 1,1,1, 1, 1, 500, 1100);
				 animSet(imgRam, 21, ResourceUtil.getDpAsPixelX(-200), 0, 0,0,0,1,1,1,1,1, 500,1100);
				
				break;

			case R.id.Australopithecus:
				structure();
				 ResourceUtil.setBackgroundCompat(Australopithecus,ResourceUtil.createColorStateDrawable("#13F9F4","#f57f17",0f));
				 Australopithecus.setTextColor(Color.parseColor("#ffffff"));
				 txtExplanation.setText(Html.fromHtml(Aus));
				 animSet(txtExplanation,10,0,0,ResourceUtil.getDpAsPixelX(200),0,0,1,1,1,1,1,500,500);
				 animSet(figureExpln,10,ResourceUtil.getDpAsPixelX(-200),0,0,0, 0, 1, 1, 1 , 1,1,500,1100);
				 animSet(imgAustral,31,ResourceUtil.getDpAsPixelX(-200),0,0,0,0,1,1,1,1,1,500,1100);
				break;

			case R.id.HomoErectus:
				structure();
				 ResourceUtil.setBackgroundCompat(HomoErectus,ResourceUtil.createColorStateDrawable("#13F9F4","#f57f17",0f));
				 HomoErectus.setTextColor(Color.parseColor("#ffffff"));
				 txtExplanation.setText(Html.fromHtml(HomEre));
				 animSet(txtExplanation,10, 0,0,ResourceUtil.getDpAsPixelX(200),0,0, 1, 1, 1, 1, 1,500,500);
				 animSet(figureExpln,10,ResourceUtil.getDpAsPixelX(-200),0,0,0,0, 1, 1, 1, 1,1,500,1100);
				 animSet(imgHomErect,41,ResourceUtil.getDpAsPixelX(-200),0,0,0,0,1,1,1,1,1,500,1100);
				break;

			case R.id.HomoSapiens:
				structure();
				 ResourceUtil.setBackgroundCompat(HomoSapiens,ResourceUtil.createColorStateDrawable("#13F9F4","#f57f17",0f));
				 HomoSapiens.setTextColor(Color.parseColor("#ffffff"));
				 txtExplanation.setText(Html.fromHtml(HomSap));
				 animSet(txtExplanation,10,0, 0,ResourceUtil.getDpAsPixelX(200),0,0, 1, 1,1,1, 1,500,500);
				 animSet(figureExpln,10,ResourceUtil.getDpAsPixelX(-200),0,0,0,0, 1, 1, 1, 1,1,500,1100);
				 animSet(imgHomSapiens,51,ResourceUtil.getDpAsPixelX(-200), 0,0,0, 0,1,1,1,1,1,500, 1100);
				break;

			// Only the five labels register this listener, so any other id falls through here.
			default:
				break;
			}
	}

/**
 * Grows v with a legacy view Animation from the given scales, waiting delay ms before a run of
 * duration ms. The pivots are fractions of the view's own size, so the 0,0 used for the arrows
 * anchors the top-left corner, and scaleY going from 0 to 1 makes each arrow extend downward.
 */
public void scaleView(View v,int value1 ,float startScaleX, float endScaleX, float startScaleY, float endScaleY, float pivotX, float pivotY, int duration,int delay) { 
    	
        Animation anim = new  ScaleAnimation(startScaleX, endScaleX, startScaleY, endScaleY, Animation.RELATIVE_TO_SELF,  pivotX,  Animation.RELATIVE_TO_SELF,  pivotY);
        anim.setStartOffset(delay);
        anim.setDuration(duration);

        // To keep animation in its final position
        anim.setFillAfter(true); 
        v.setVisibility(View.VISIBLE);
        // Forces full opacity so the view shows even if an earlier property animation left its
        // alpha at 0.
        v.setAlpha(1);
        v.startAnimation(anim);
 
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            	
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            	
            }

            @Override
            public void onAnimationEnd(Animation animation) {
             }

        });
    }

/**
 * Resets the screen before a species is shown. It disables all five labels, gives them the
 * unselected background and dark text, and sets every picture, the text and the figure panel to
 * alpha 0, keeping them hidden until the next animSet fades them in.
 */
public void structure() {
	     Dryopithecus.setEnabled(false);
		 Ramapithecus.setEnabled(false);
		 Australopithecus.setEnabled(false);
		 HomoErectus.setEnabled(false);
		 HomoSapiens.setEnabled(false);
		 ResourceUtil.setBackgroundCompat(Dryopithecus,ResourceUtil.createColorStateDrawable("#13F9F4","#ffffff",0f));
		 ResourceUtil.setBackgroundCompat(Ramapithecus,ResourceUtil.createColorStateDrawable("#13F9F4","#ffffff",0f));
		 ResourceUtil.setBackgroundCompat(Australopithecus,ResourceUtil.createColorStateDrawable("#13F9F4","#ffffff",0f));
		 ResourceUtil.setBackgroundCompat(HomoErectus,ResourceUtil.createColorStateDrawable("#13F9F4","#ffffff",0f));
		 ResourceUtil.setBackgroundCompat(HomoSapiens,ResourceUtil.createColorStateDrawable("#13F9F4","#ffffff",0f));
	  
		 Dryopithecus.setTextColor(Color.parseColor("#37474f"));
		 Ramapithecus.setTextColor(Color.parseColor("#37474f"));
		 Australopithecus.setTextColor(Color.parseColor("#37474f"));
		 HomoErectus.setTextColor(Color.parseColor("#37474f"));
		 HomoSapiens.setTextColor(Color.parseColor("#37474f"));
		 imgDry0.setAlpha(0);
		 imgRam.setAlpha(0);
		 imgAustral.setAlpha(0);
		 imgHomErect.setAlpha(0);
		 imgHomSapiens.setAlpha(0);
		 txtExplanation.setAlpha(0);
		 figureExpln.setAlpha(0);
}

}
