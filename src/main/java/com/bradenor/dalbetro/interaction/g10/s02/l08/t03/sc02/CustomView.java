/*
 * Runs a drag-and-drop matching exercise in which eight description cards must each be paired with
 * one of eight draggable part labels. After submission the answers are checked, and the view can
 * be toggled between the user's answers and the expected set. The constructor inflates the layout,
 * and loadContainer binds every view, plays an intro clip and chains the entry and scroll
 * animations; cards and labels stay disabled until that clip completes. Tapping a card flips it to
 * its image panel through scaleView, whose end callback records the flipped pair in Ck and imgCk;
 * structure and the long-press handler flip that pair back. A drop on an empty dashed slot fills
 * it, sets per-slot flags and is counted in value; at eight filled slots submit is enabled, and
 * onClick then colours each slot against the expected text.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l08.t03.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public View checkview;

	/**
	 * The relImg* layouts are the image panels a tapped card flips to; each is paired with one
	 * card in scaleView's end callback and stored in imgCk.
	 */
	public RelativeLayout linear1,relLeafLike1,relTopPart1,relMalePartof1,relPartOf1,relStickyPart1,relBrightCol1,relFemalePartof1,relSwollenBase1, relImgLeafLike, relImgTopPart, relImgMalePartof, relImgPartOf, relImgStickyPart, relImgBrightCol, relImgFemalePartof, relImgSwollenBase;
	
	/**
	 * rootContainer is the inflated layout; the imageViewDash* layouts are the eight drop slots,
	 * each with its own MyDragListener; relSwollenBase through relLeafLike are the tappable
	 * description cards, in the same order as the UserAnswer and CorrectAnswer indexes 0–7.
	 */
	public RelativeLayout rootContainer, imageViewDashSwollenBase, imageViewDashFemalePartof, imageViewDashBrightCol, imageViewDashStickyPart, imageViewDashPartOf, imageViewDashMalePartof, imageViewDashTopPart, imageViewDashLeafLike, relSwollenBase, relFemalePartof, relBrightCol, relStickyPart, relPartOf, relMalePartof, relTopPart, relLeafLike;
	/**
	 * The eight draggable part labels; each is a layout whose first child must be the TextView
	 * whose text becomes the dragged answer.
	 */
	public RelativeLayout relStamen, relCarpel, relOvary, relAnther, relSepal, relStigma, relPetal, relReceptacle;
	/**
	 * The drag* TextViews show the answer placed in each slot and are read back on submit; the
	 * textView*1 views show the descriptions; imgMyAnswer and imgCorrectAnswer switch the review
	 * view after submit.
	 */
	public TextView dragSwollenBase, dragFemalePartof, dragBrightCol, dragStickyPart, dragPartOf, dragMalePartof, dragTopPart, dragLeafLike,textViewSwollenBase1, textViewFemalePartof1, textViewBrightCol1, textViewStickyPart1, textViewPartOf1, textViewMalePartof1, textViewTopPart1, textViewLeafLike1, imgMyAnswer, imgCorrectAnswer, textViewStamen, textViewCarpel, textViewOvary, textViewAnther, textViewSepal, textViewStigma, textViewPetal, textViewReceptacle;
	
	/**
	 * Ck is the card most recently flipped and imgCk is its image panel. Both are set only when a
	 * flip animation with a tag from 222 to 229 ends, so they stay null until the first flip
	 * completes; structure and the long-press handler use them to flip the pair back.
	 */
	public RelativeLayout Ck = null,imgCk = null;
	public ImageView imgArrow1,imgArrow2;
	
	public TextView imgSubmit;
	
	/**
	 * Description texts whose <br /> breaks Html.fromHtml turns into line breaks; t11–t14 go to
	 * the first four cards and t21–t24 to the last four.
	 */
	public String t11,t12,t13,t14,t21,t22,t23,t24;
	
	/**
	 * dragtext carries the label text from the long press to the later drop event, because the
	 * drop only receives the dragged view as local state; checkText is scratch space for the
	 * submit comparison.
	 */
	public String dragtext = "",checkText = "";
	/**
	 * drop1–drop8 go from 0 to 1 once per slot and block a second drop there; sw, fe, br, st, pa,
	 * ma, toppart and le mark the same slots as filled for the submit check; value counts accepted
	 * drops and reaches at most 8; drag holds the number (1–8) of the slot filled last.
	 */
	public int drag = 0, value = 0,drop1 = 0,drop2 = 0,drop3 = 0,drop4 = 0,drop5 = 0,drop6 = 0,drop7 = 0,drop8 = 0,sw = 0,fe = 0,br = 0,st = 0,pa = 0,ma = 0,toppart = 0,le = 0;
	/**
	 * The user's answers in slot order 0–7 (swollen base, female part, bright colour, sticky part,
	 * part-of, male part, top part, leaf-like), written on each accepted drop and restored by the
	 * "my answer" toggle.
	 */
	public String[] UserAnswer = new String[] { "", "", "", "", "", "", "", "" };
	/**
	 * Expected texts in the same slot order as UserAnswer; the submit branch and the
	 * correct-answer branch write the same literals out again, so all three places must change
	 * together.
	 */
	public String[] CorrectAnswer = new String[] { "Receptacle", "Carpel", "Petal", "Stigma", "Ovary", "Stamen", "Anther", "Sepal" };

	public HorizontalScrollView scrollView;
	
	public CustomView(Context context){
		super(context);
	    
	     final LayoutInflater layoutInflater = (LayoutInflater) context
	       .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	     // Inflating with a null parent means the root's own layout_* attributes are not applied;
	     // the root is then added as this layout's child, which must happen before loadContainer
	     // so findViewById can reach the inflated views.
	     rootContainer = (RelativeLayout) layoutInflater.inflate(
	       R.layout.activity_t2_2_2_1b, null);
	     addView(rootContainer);
	     loadContainer();
	     ResourceUtil.forceGcAndNotify();

	     // Teardown for when the hosting screen is destroyed: disposeAll from the base layout runs
	     // first, then the media player used by playAudio is released.
	     ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

	      @Override
	      public void onScreenDestroy() {      
	       disposeAll();
	       ResourceUtil.releaseMediaPlayer();
	      }
	     });
	     
	    }
	    
	    /**
	     * Binds every view by id and sets the starting state: all cards, labels and result
	     * controls disabled and the cards transparent. Only after that do the entry animations and
	     * the intro clip start.
	     */
	    private void loadContainer() {
	    	
	    	scrollView = (HorizontalScrollView)findViewById(R.id.scrollView);

			imgSubmit = (TextView)findViewById(R.id.imgSubmit);
			
			imgArrow1 = (ImageView)findViewById(R.id.imgArrow1);
			imgArrow2 = (ImageView)findViewById(R.id.imgArrow2);

			imgCorrectAnswer = (TextView)findViewById(R.id.imgCorrectAnswer);
			imgMyAnswer = (TextView)findViewById(R.id.imgMyAnswer);

			textViewSwollenBase1 = (TextView)findViewById(R.id.textViewSwollenBase1);
			textViewFemalePartof1 = (TextView)findViewById(R.id.textViewFemalePartof1);
			textViewBrightCol1 = (TextView)findViewById(R.id.textViewBrightCol1);
			textViewStickyPart1 = (TextView)findViewById(R.id.textViewStickyPart1);
			textViewPartOf1 = (TextView)findViewById(R.id.textViewPartOf1);
			textViewMalePartof1 = (TextView)findViewById(R.id.textViewMalePartof1);
			textViewTopPart1 = (TextView)findViewById(R.id.textViewTopPart1);
			textViewLeafLike1 = (TextView)findViewById(R.id.textViewLeafLike1);
			
			dragSwollenBase = (TextView)findViewById(R.id.dragSwollenBase);
			dragFemalePartof = (TextView)findViewById(R.id.dragFemalePartof);
			dragBrightCol = (TextView)findViewById(R.id.dragBrightCol);
			dragStickyPart = (TextView)findViewById(R.id.dragStickyPart);
			dragPartOf = (TextView)findViewById(R.id.dragPartOf);
			dragMalePartof = (TextView)findViewById(R.id.dragMalePartof);
			dragTopPart = (TextView)findViewById(R.id.dragTopPart);
			dragLeafLike = (TextView)findViewById(R.id.dragLeafLike);

			textViewStamen = (TextView)findViewById(R.id.textViewStamen);
			textViewCarpel = (TextView)findViewById(R.id.textViewCarpel);
			textViewOvary = (TextView)findViewById(R.id.textViewOvary);
			textViewAnther = (TextView)findViewById(R.id.textViewAnther);
			textViewSepal = (TextView)findViewById(R.id.textViewSepal);
			textViewStigma = (TextView)findViewById(R.id.textViewStigma);
			textViewPetal = (TextView)findViewById(R.id.textViewPetal);
			textViewReceptacle = (TextView)findViewById(R.id.textViewReceptacle);
			
			linear1 = (RelativeLayout)findViewById(R.id.linear1);

			relStamen = (RelativeLayout)findViewById(R.id.relStamen);
			relCarpel = (RelativeLayout)findViewById(R.id.relCarpel);
			relOvary = (RelativeLayout)findViewById(R.id.relOvary);
			relAnther = (RelativeLayout)findViewById(R.id.relAnther);
			relSepal = (RelativeLayout)findViewById(R.id.relSepal);
			relStigma = (RelativeLayout)findViewById(R.id.relStigma);
			relPetal = (RelativeLayout)findViewById(R.id.relPetal);
			relReceptacle = (RelativeLayout)findViewById(R.id.relReceptacle);

			imageViewDashSwollenBase = (RelativeLayout)findViewById(R.id.imageViewDashSwollenBase);
			imageViewDashFemalePartof = (RelativeLayout)findViewById(R.id.imageViewDashFemalePartof);
			imageViewDashBrightCol = (RelativeLayout)findViewById(R.id.imageViewDashBrightCol);
			imageViewDashStickyPart = (RelativeLayout)findViewById(R.id.imageViewDashStickyPart);
			imageViewDashPartOf = (RelativeLayout)findViewById(R.id.imageViewDashPartOf);
			imageViewDashMalePartof = (RelativeLayout)findViewById(R.id.imageViewDashMalePartof);
			imageViewDashTopPart = (RelativeLayout)findViewById(R.id.imageViewDashTopPart);
			imageViewDashLeafLike = (RelativeLayout)findViewById(R.id.imageViewDashLeafLike);

			relImgSwollenBase = (RelativeLayout)findViewById(R.id.relImgSwollenBase);
			relImgFemalePartof = (RelativeLayout)findViewById(R.id.relImgFemalePartof);
			relImgBrightCol = (RelativeLayout)findViewById(R.id.relImgBrightCol);
			relImgStickyPart = (RelativeLayout)findViewById(R.id.relImgStickyPart);
			relImgPartOf = (RelativeLayout)findViewById(R.id.relImgPartOf);
			relImgMalePartof = (RelativeLayout)findViewById(R.id.relImgMalePartof);
			relImgTopPart = (RelativeLayout)findViewById(R.id.relImgTopPart);
			relImgLeafLike = (RelativeLayout)findViewById(R.id.relImgLeafLike);

			relSwollenBase = (RelativeLayout)findViewById(R.id.relSwollenBase);
			relSwollenBase1 = (RelativeLayout)findViewById(R.id.relSwollenBase1);
			relFemalePartof = (RelativeLayout)findViewById(R.id.relFemalePartof);
			relFemalePartof1 = (RelativeLayout)findViewById(R.id.relFemalePartof1);
			relBrightCol = (RelativeLayout)findViewById(R.id.relBrightCol);
			relBrightCol1 = (RelativeLayout)findViewById(R.id.relBrightCol1);
			relStickyPart = (RelativeLayout)findViewById(R.id.relStickyPart);
			relStickyPart1 = (RelativeLayout)findViewById(R.id.relStickyPart1);
			relPartOf = (RelativeLayout)findViewById(R.id.relPartOf);
			relPartOf1 = (RelativeLayout)findViewById(R.id.relPartOf1);
			relMalePartof = (RelativeLayout)findViewById(R.id.relMalePartof);
			relMalePartof1 = (RelativeLayout)findViewById(R.id.relMalePartof1);
			relTopPart = (RelativeLayout)findViewById(R.id.relTopPart);
			relTopPart1 = (RelativeLayout)findViewById(R.id.relTopPart1);
			relLeafLike = (RelativeLayout)findViewById(R.id.relLeafLike);
			relLeafLike1 = (RelativeLayout)findViewById(R.id.relLeafLike1);
			
			t11 = "Swollen base of<br />flower that attaches<br />it to the stem";
			 t12 = "Female part of the<br />flower containing<br />ovary, style and<br />stigma";
			 t13 = "Bright coloured<br />outer part of the<br />flower that attract<br />pollinators";
			 t14 = "Sticky part of the<br />flower\u2019s carpel that<br />traps pollen grains";
			 
			 t21 = "Part of the flower<br />that contains<br />ovules which later<br />develop into seeds";
			 t22 = "Male part of the<br />flower containing<br />filament and anther";
			 t23 = "Top part of the<br />stamen that<br />produces and bears<br />the pollen";
			 t24 = "Leaf like structure<br />that encloses and<br />protects a flower<br />bud";
			 

			 // Html.fromHtml turns each <br /> into a line break, where plain setText would show
			 // the tags literally.
			 textViewSwollenBase1.setText((Html.fromHtml(t11)));
			 textViewFemalePartof1.setText((Html.fromHtml(t12)));
			 textViewBrightCol1.setText((Html.fromHtml(t13)));
			 textViewStickyPart1.setText((Html.fromHtml(t14)));
			 textViewPartOf1.setText((Html.fromHtml(t21)));
			 textViewMalePartof1.setText((Html.fromHtml(t22)));
			 textViewTopPart1.setText((Html.fromHtml(t23)));
			 textViewLeafLike1.setText((Html.fromHtml(t24)));
			 
			// One listener serves the cards, labels, answer toggles and submit; onClick dispatches
			// on the view id.
			relSwollenBase.setOnClickListener(this);
			relFemalePartof.setOnClickListener(this);
			relBrightCol.setOnClickListener(this);
			relStickyPart.setOnClickListener(this);
			relPartOf.setOnClickListener(this);
			relMalePartof.setOnClickListener(this);
			relTopPart.setOnClickListener(this);
			relLeafLike.setOnClickListener(this);

			imgMyAnswer.setOnClickListener(this);
			imgCorrectAnswer.setOnClickListener(this);
			
			relStamen.setOnClickListener(this);
			relCarpel.setOnClickListener(this);
			relOvary.setOnClickListener(this);
			relAnther.setOnClickListener(this);
			relSepal.setOnClickListener(this);
			relStigma.setOnClickListener(this);
			relPetal.setOnClickListener(this);
			relReceptacle.setOnClickListener(this);

			imgSubmit.setOnClickListener(this);
			
			// Cards stay disabled until the intro clip completes (playAudio case 1), so none can
			// flip during the entry animation.
			relSwollenBase.setEnabled(false);
			relFemalePartof.setEnabled(false);
			relBrightCol.setEnabled(false);
			relStickyPart.setEnabled(false);
			relPartOf.setEnabled(false);
			relMalePartof.setEnabled(false);
			relTopPart.setEnabled(false);
			relLeafLike.setEnabled(false);
			
			// Submit becomes enabled only when value reaches 8 in MyDragListener; the two answer
			// toggles become enabled only after submit, when imgCorrectAnswer's tag-333 animation
			// ends.
			imgSubmit.setEnabled(false);
			imgMyAnswer.setEnabled(false);
			imgCorrectAnswer.setEnabled(false);
			
			// Cards start fully transparent; animSet raises their alpha to 1 when their entry
			// animation plays.
			relSwollenBase.setAlpha(0f);
			relFemalePartof.setAlpha(0f);
			relBrightCol.setAlpha(0f);
			relStickyPart.setAlpha(0f);
			relPartOf.setAlpha(0f);
			relMalePartof.setAlpha(0f);
			relTopPart.setAlpha(0f);
			relLeafLike.setAlpha(0f);
			
			// linear1 stays transparent until its alpha animation runs after a 1100 ms delay in
			// the posted runnable below.
			linear1.setAlpha(0f);			

			
			// A long press starts the drag; a short click on a label reaches onClick, which has no
			// case for labels and falls to default.
			relStamen.setOnLongClickListener(new MyTouchListener());
			relCarpel.setOnLongClickListener(new MyTouchListener());
			relOvary.setOnLongClickListener(new MyTouchListener());
			relAnther.setOnLongClickListener(new MyTouchListener());
			relSepal.setOnLongClickListener(new MyTouchListener());
			relStigma.setOnLongClickListener(new MyTouchListener());
			relPetal.setOnLongClickListener(new MyTouchListener());
			relReceptacle.setOnLongClickListener(new MyTouchListener());

			// Disabled labels ignore long presses until the intro clip completes.
			relStamen.setEnabled(false);
			relCarpel.setEnabled(false);
			relOvary.setEnabled(false);
			relAnther.setEnabled(false);
			relSepal.setEnabled(false);
			relStigma.setEnabled(false);
			relPetal.setEnabled(false);
			relReceptacle.setEnabled(false);
			
			// Only the dashed slots accept drops; MyDragListener tells them apart by comparing the
			// target view with each slot field.
			imageViewDashSwollenBase.setOnDragListener(new MyDragListener());
			imageViewDashFemalePartof.setOnDragListener(new MyDragListener());
			imageViewDashBrightCol.setOnDragListener(new MyDragListener());
			imageViewDashStickyPart.setOnDragListener(new MyDragListener());
			imageViewDashPartOf.setOnDragListener(new MyDragListener());
			imageViewDashMalePartof.setOnDragListener(new MyDragListener());
			imageViewDashTopPart.setOnDragListener(new MyDragListener());
			imageViewDashLeafLike.setOnDragListener(new MyDragListener());
			
			// Entry slide with tag 1, which has no end action: translationX runs from
			// getDpAsPixelX(-600) to 0, so the first four cards enter from the left and the last
			// four from +600 on the right. Alpha and scale stay at 1, and the slide takes 700 ms
			// after a 1000 ms delay.
			animSet(relSwollenBase, 1, ResourceUtil.getDpAsPixelX(-600), 0, 0, 0, 1, 1, 1, 1, 1, 1, 700, 1000);
			animSet(relFemalePartof, 1, ResourceUtil.getDpAsPixelX(-600), 0, 0, 0, 1, 1, 1, 1, 1, 1, 700, 1000);
			animSet(relBrightCol, 1, ResourceUtil.getDpAsPixelX(-600), 0, 0, 0, 1, 1, 1, 1, 1, 1, 700, 1000);
			animSet(relStickyPart, 1, ResourceUtil.getDpAsPixelX(-600), 0, 0, 0, 1, 1, 1, 1, 1, 1, 700, 1000);
			animSet(relPartOf, 1, ResourceUtil.getDpAsPixelX(600), 0, 0, 0, 1, 1, 1, 1, 1, 1, 700, 1000);
			animSet(relMalePartof, 1, ResourceUtil.getDpAsPixelX(600), 0, 0, 0, 1, 1, 1, 1, 1, 1, 700, 1000);
			animSet(relTopPart, 1, ResourceUtil.getDpAsPixelX(600), 0, 0, 0, 1, 1, 1, 1, 1, 1, 700, 1000);
			animSet(relLeafLike, 1, ResourceUtil.getDpAsPixelX(600), 0, 0, 0, 1, 1, 1, 1, 1, 1, 700, 1000);

			// Audio id 1 selects the completion branch that enables all labels and cards.
			playAudio(1, "cbse_g10_s02_l08_t02_2_2_1b");
			scrollView.setVisibility(View.VISIBLE);
			
			// Posted so the animations start after the scroll view is attached and laid out, when
			// its scroll range is known.
			scrollView.post(new Runnable() {
				public void run() {
					
					// Shows linear1 (alpha 1→1, tag 11 with no end action) over 2000 ms after 1100
					// ms, in step with the scroll below.
					animSet(linear1, 11, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2000, 1100);

					// Scrolls X from 0 to getDpAsPixelX(1000) over 2000 ms after 1100 ms; tag 4
					// makes its end chain a scroll back and show the arrows.
					scroolToTop(4,0, ResourceUtil.getDpAsPixelX(1000), 0, 2000, 1100);
				}
			});

			// Cards alternate between two second colours; onClick reapplies the same pair to each
			// card when it is tapped, so a change here must be mirrored there.
			ResourceUtil.setBackgroundCompat(relSwollenBase, ResourceUtil.createColorStateDrawable("#ff6600","#B0B7BA", 0));
			ResourceUtil.setBackgroundCompat(relBrightCol, ResourceUtil.createColorStateDrawable("#ff6600","#B0B7BA", 0));
			ResourceUtil.setBackgroundCompat(relMalePartof, ResourceUtil.createColorStateDrawable("#ff6600","#B0B7BA", 0));
			ResourceUtil.setBackgroundCompat(relLeafLike, ResourceUtil.createColorStateDrawable("#ff6600","#B0B7BA", 0));
			
			ResourceUtil.setBackgroundCompat(relFemalePartof, ResourceUtil.createColorStateDrawable("#ff6600","#9CA8AC", 0));
			ResourceUtil.setBackgroundCompat(relStickyPart, ResourceUtil.createColorStateDrawable("#ff6600","#9CA8AC", 0));
			ResourceUtil.setBackgroundCompat(relPartOf, ResourceUtil.createColorStateDrawable("#ff6600","#9CA8AC", 0));
			ResourceUtil.setBackgroundCompat(relTopPart, ResourceUtil.createColorStateDrawable("#ff6600","#9CA8AC", 0));
			
	    }

	    /**
	     * Animates alpha from alpha1 to alpha2, translationY from transY to transY1, translationX
	     * from transX to transX1, and each scale from its first to its second value, all with one
	     * duration and start delay in ms. Example: animSet(v, 101, 0,0,0,0, 0,1, 1,1,1,1, 300,
	     * 300) fades v in place from 0 to 1 over 300 ms after 300 ms.
	     */
	    public void animSet(final View v, final int tag, int transX, int transX1, int transY, int transY1, float alpha1, final float alpha2,
				float scaleX1, float scaleX2, float scaleY1, float scaleY2, int duration, int duartion_start) {

	        // This alpha animator is started here directly and is also passed into the set below.
	        ObjectAnimator a = ObjectAnimator.ofFloat(v, "alpha", alpha1, alpha2);
	        a.setDuration(duration);
	        a.setStartDelay(duartion_start);
	        a.start();
	        
	        ObjectAnimator ty = ViewHelper.playFloatReturn(v, "translationY", new float[]{transY, transY1},duration, duartion_start);

	        ObjectAnimator tx = ViewHelper.playFloatReturn(v, "translationX", new float[]{transX, transX1},duration, duartion_start);

			ObjectAnimator scx = ViewHelper.playFloatReturn(v, "scaleX",new float[]{scaleX1, scaleX2},duration, duartion_start);
			// Only the scaleX animator carries the end listener, so the end actions run once per
			// animSet call.
			scx.addListener(new Animator.AnimatorListener() {
				
	      @Override
	      public void onAnimationStart(Animator arg0) {}
	      
	      @Override
	      public void onAnimationRepeat(Animator arg0) {}
	      
	      @Override
	      public void onAnimationEnd(Animator arg0) {
	       // Final visibility follows alpha2: a value of 1 leaves the view VISIBLE and any other
	       // value INVISIBLE. structure and the long-press handler rely on this to see whether a
	       // flipped image panel has already been faded out.
	       v.setVisibility(alpha2 == 1 ? View.VISIBLE : View.INVISIBLE);
	       // Tag 333 is passed only for imgCorrectAnswer after submit, so both toggles become
	       // clickable once it has appeared.
	       if(tag == 333){
	    	   imgCorrectAnswer.setEnabled(true);
	    	   imgMyAnswer.setEnabled(true);
	       }	       
	      }
	      
	      @Override
	      public void onAnimationCancel(Animator arg0) {}
	     });
	     
	     ObjectAnimator scy = ViewHelper.playFloatReturn(v, "scaleY", new float[]{scaleY1, scaleY2},duration, duartion_start);

	        AnimatorSet s = new AnimatorSet();
	        // All five animators play together on v, with ViewHelper also handling v's visibility.
	        ViewHelper.playTogetherAndShow(s, new Animator[]{a,ty,tx,scx,scy}, v, View.VISIBLE);
	    }
	    
	    /**
	     * Re-disables each card whose slot is already filled (dropN == 1) and leaves the rest as
	     * they are; callers enable cards first and then call this so filled slots stay locked.
	     * With only drop3 set, relBrightCol is disabled and the other seven keep their state.
	     */
	    public void drag(){
	    	if( drop1 == 1){
	    		relSwollenBase.setEnabled(false);
	    	}
	        if( drop2 == 1){
	        	relFemalePartof.setEnabled(false);
	    	}
	        if( drop3 == 1){
	        	relBrightCol.setEnabled(false);
	    	}
	        if( drop4 == 1){
	        	relStickyPart.setEnabled(false);
	    	}
	        if( drop5 == 1){
	        	relPartOf.setEnabled(false);
	    	}
	        if( drop6 == 1){
	        	relMalePartof.setEnabled(false);
	    	}
	        if( drop7 == 1){
	        	relTopPart.setEnabled(false);
	    	}
	        if( drop8 == 1){
	        	relLeafLike.setEnabled(false);
	    	}
	    
	   }
	    
	    /**
	     * Every click first plays the click sound. Card cases set dragCk and tag, and the image
	     * panel's expand starts after the switch, so cases that leave dragCk null (submit,
	     * toggles, labels) start no flip.
	     */
	    @Override
	 public void onClick(View v) {
	  ResourceUtil.playSfxSound();
	  RelativeLayout dragCk = null;
	     int tag = 0;
	  switch (v.getId()) {
	  // Submit is reachable only after all eight slots are filled, so every flag below is 1 here.
	  // Each slot turns "#3e8542" when its text equals the expected part and "#e54946" otherwise.
	  case R.id.imgSubmit:
	      // Disabled at once so a second tap cannot re-run the grading.
	      imgSubmit.setEnabled(false);
	
	      if(sw == 1){
	       checkText = dragSwollenBase.getText().toString();
	       if (checkText.equals("Receptacle")) {
	        imageViewDashSwollenBase.setBackgroundColor(Color.parseColor("#3e8542"));
	       } else {
	        imageViewDashSwollenBase.setBackgroundColor(Color.parseColor("#e54946"));
	       }
	      }
	
	      if(fe == 1){
	       checkText = dragFemalePartof.getText().toString();
	       if (checkText.equals("Carpel")) {
	        imageViewDashFemalePartof.setBackgroundColor(Color.parseColor("#3e8542"));
	       } else {
	        imageViewDashFemalePartof.setBackgroundColor(Color.parseColor("#e54946"));
	       }
	      }
	
	      if(br == 1){
	       checkText = dragBrightCol.getText().toString();
	       if (checkText.equals("Petal")) {
	        imageViewDashBrightCol.setBackgroundColor(Color.parseColor("#3e8542"));
	       } else {
	        imageViewDashBrightCol.setBackgroundColor(Color.parseColor("#e54946"));
	       }
	      }
	
	      if(st == 1){
	       checkText = dragStickyPart.getText().toString();
	       if (checkText.equals("Stigma")) {
	        imageViewDashStickyPart.setBackgroundColor(Color.parseColor("#3e8542"));
	       } else {
	        imageViewDashStickyPart.setBackgroundColor(Color.parseColor("#e54946"));
	       }
	      }
	      if(pa == 1){
	       checkText = dragPartOf.getText().toString();
	       if (checkText.equals("Ovary")) {
	        imageViewDashPartOf.setBackgroundColor(Color.parseColor("#3e8542"));
	       } else {
	        imageViewDashPartOf.setBackgroundColor(Color.parseColor("#e54946"));
	       }
	      }
	      if(ma == 1){
	       checkText = dragMalePartof.getText().toString();
	       if (checkText.equals("Stamen")) {
	        imageViewDashMalePartof.setBackgroundColor(Color.parseColor("#3e8542"));
	       } else {
	        imageViewDashMalePartof.setBackgroundColor(Color.parseColor("#e54946"));
	       }
	      }
	      
	      if(toppart == 1){
	       checkText = dragTopPart.getText().toString();
	       if (checkText.equals("Anther")) {
	        imageViewDashTopPart.setBackgroundColor(Color.parseColor("#3e8542"));
	       } else {
	        imageViewDashTopPart.setBackgroundColor(Color.parseColor("#e54946"));
	       }
	      }
	      if(le == 1){
	       checkText = dragLeafLike.getText().toString();
	       if (checkText.equals("Sepal")) {
	        imageViewDashLeafLike.setBackgroundColor(Color.parseColor("#3e8542"));
	       } else {
	        imageViewDashLeafLike.setBackgroundColor(Color.parseColor("#e54946"));
	       }
	      }
	      // Hides the label tray, submit and arrows, which ends the drag phase.
	      linear1.setVisibility(View.GONE);
	      imgSubmit.setVisibility(View.GONE);
	      imgArrow1.setVisibility(View.GONE);
	      imgArrow2.setVisibility(View.GONE);
	      // Tag 33 has no end action; tag 333 on the next call enables both toggles once its 100
	      // ms delay and 100 ms run are over.
	      animSet(imgMyAnswer, 33, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 100, 100);
	      animSet(imgCorrectAnswer, 333, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 100, 100);
	      
	      // Shows "my answer" as the selected toggle at first, which matches the slot texts left
	      // by grading.
	      ResourceUtil.setBackgroundCompat(imgMyAnswer, ResourceUtil.createColorStateDrawable("#22F6F6","#37474f", 0));
	      break;
	
	  // Restores the user's answers, because the correct-answer branch overwrites the slot texts.
	  // It then recolours each slot by comparing UserAnswer with CorrectAnswer index by index.
	  case R.id.imgMyAnswer:
	       ResourceUtil.setBackgroundCompat(imgMyAnswer, ResourceUtil.createColorStateDrawable("#22F6F6","#37474f", 0));
	       ResourceUtil.setBackgroundCompat(imgCorrectAnswer, ResourceUtil.createColorStateDrawable("#22F6F6","#afc0c3", 0));
	       // The selected toggle gets white text and the other black, and the correct-answer
	       // branch does the reverse.
	       imgCorrectAnswer.setTextColor(Color.parseColor("#000000"));
	       imgMyAnswer.setTextColor(Color.parseColor("#ffffff"));
	      dragSwollenBase.setText(UserAnswer[0]);
	      dragFemalePartof.setText(UserAnswer[1]);
	      dragBrightCol.setText(UserAnswer[2]);
	      dragStickyPart.setText(UserAnswer[3]);
	      dragPartOf.setText(UserAnswer[4]);
	      dragMalePartof.setText(UserAnswer[5]);
	      dragTopPart.setText(UserAnswer[6]);
	      dragLeafLike.setText(UserAnswer[7]);
	      if (UserAnswer[0].equals(CorrectAnswer[0])) {
	       imageViewDashSwollenBase.setBackgroundColor(Color.parseColor("#3e8542"));
	      } else {
	       imageViewDashSwollenBase.setBackgroundColor(Color.parseColor("#e54946"));
	      }
	      if (UserAnswer[1].equals(CorrectAnswer[1])) {
	       imageViewDashFemalePartof.setBackgroundColor(Color.parseColor("#3e8542"));
	      } else {
	       imageViewDashFemalePartof.setBackgroundColor(Color.parseColor("#e54946"));
	      }
	      
	      if (UserAnswer[2].equals(CorrectAnswer[2])) {
	       imageViewDashBrightCol.setBackgroundColor(Color.parseColor("#3e8542"));
	      } else {
	       imageViewDashBrightCol.setBackgroundColor(Color.parseColor("#e54946"));
	      }
	      if (UserAnswer[3].equals(CorrectAnswer[3])) {
	       imageViewDashStickyPart.setBackgroundColor(Color.parseColor("#3e8542"));
	      } else {
	       imageViewDashStickyPart.setBackgroundColor(Color.parseColor("#e54946"));
	      }
	      if (UserAnswer[4].equals(CorrectAnswer[4])) {
	       imageViewDashPartOf.setBackgroundColor(Color.parseColor("#3e8542"));
	      } else {
	       imageViewDashPartOf.setBackgroundColor(Color.parseColor("#e54946"));
	      }
	      if (UserAnswer[5].equals(CorrectAnswer[5])) {
	       imageViewDashMalePartof.setBackgroundColor(Color.parseColor("#3e8542"));
	      } else {
	       imageViewDashMalePartof.setBackgroundColor(Color.parseColor("#e54946"));
	      }
	      if (UserAnswer[6].equals(CorrectAnswer[6])) {
	       imageViewDashTopPart.setBackgroundColor(Color.parseColor("#3e8542"));
	      } else {
	       imageViewDashTopPart.setBackgroundColor(Color.parseColor("#e54946"));
	      }
	      if (UserAnswer[7].equals(CorrectAnswer[7])) {
	       imageViewDashLeafLike.setBackgroundColor(Color.parseColor("#3e8542"));
	      } else {
	       imageViewDashLeafLike.setBackgroundColor(Color.parseColor("#e54946"));
	      }
	      
	      break;
	      
	  // Shows the expected answer in every slot and gives all eight the match colour; UserAnswer
	  // is left untouched so "my answer" can restore it.
	  case R.id.imgCorrectAnswer:
		  
		   ResourceUtil.setBackgroundCompat(imgCorrectAnswer, ResourceUtil.createColorStateDrawable("#22F6F6","#37474f", 0));
		   ResourceUtil.setBackgroundCompat(imgMyAnswer, ResourceUtil.createColorStateDrawable("#22F6F6","#afc0c3", 0));
		   imgMyAnswer.setTextColor(Color.parseColor("#000000"));
		   imgCorrectAnswer.setTextColor(Color.parseColor("#ffffff"));
		   
	       imageViewDashSwollenBase.setBackgroundColor(Color.parseColor("#3e8542"));
	       imageViewDashFemalePartof.setBackgroundColor(Color.parseColor("#3e8542"));
	       imageViewDashBrightCol.setBackgroundColor(Color.parseColor("#3e8542"));
	       imageViewDashStickyPart.setBackgroundColor(Color.parseColor("#3e8542"));
	       imageViewDashPartOf.setBackgroundColor(Color.parseColor("#3e8542"));
	       imageViewDashMalePartof.setBackgroundColor(Color.parseColor("#3e8542"));
	       imageViewDashTopPart.setBackgroundColor(Color.parseColor("#3e8542"));
	       imageViewDashLeafLike.setBackgroundColor(Color.parseColor("#3e8542"));
	      
	      dragSwollenBase.setText("Receptacle");
	      dragFemalePartof.setText("Carpel");
	      dragBrightCol.setText("Petal");
	      dragStickyPart.setText("Stigma");
	      dragPartOf.setText("Ovary");
	      dragMalePartof.setText("Stamen");
	      dragTopPart.setText("Anther");
	      dragLeafLike.setText("Sepal");
	
	      
	      break;
	      
	  // Card tap, traced for this card: structure locks all cards and flips back any earlier card.
	  // scaleView with tag 2020 then collapses this card's width from 1 to 0 around its centre
	  // over 600 ms after 800 ms; tag 2020 has no end action. dragCk and tag 222 select
	  // relImgSwollenBase to expand after the switch.
	  case R.id.relSwollenBase:
	   
	    structure();
	    scaleView(v, 2020, 1, 0, 1, 1, 0.5f, 0.5f, 600, 800);
	    ResourceUtil.setBackgroundCompat(relSwollenBase, ResourceUtil.createColorStateDrawable("#ff6600","#B0B7BA", 0));
	    
	    dragCk = relImgSwollenBase;
	    tag = 222;
	    break;
	 
	  case R.id.relFemalePartof:
	   
	    structure();
	    scaleView(v, 2020, 1, 0, 1, 1, 0.5f, 0.5f, 600, 800);
	    ResourceUtil.setBackgroundCompat(relFemalePartof, ResourceUtil.createColorStateDrawable("#ff6600","#9CA8AC", 0));
	    dragCk = relImgFemalePartof;
	    // Tags 222–229 follow slot order, one per card, and must match the branches in scaleView's
	    // end callback.
	    tag = 223;
	   break;
	   
	  case R.id.relBrightCol:
	   
	    structure();
	    scaleView(v, 2020, 1, 0, 1, 1, 0.5f, 0.5f, 600, 800);
	    ResourceUtil.setBackgroundCompat(relBrightCol, ResourceUtil.createColorStateDrawable("#ff6600","#B0B7BA", 0));
	    dragCk = relImgBrightCol;
	    tag = 224;
	   break;
	   
	  case R.id.relStickyPart:
	   
	    structure();
	    // This case alone also runs drag() before the flip starts.
	    drag();
	    scaleView(v, 2020, 1, 0, 1, 1, 0.5f, 0.5f, 600, 800);
	    ResourceUtil.setBackgroundCompat(relStickyPart, ResourceUtil.createColorStateDrawable("#ff6600","#9CA8AC", 0));
	    
	    dragCk = relImgStickyPart;
	    tag = 225;
	   break;
	   
	  case R.id.relPartOf:
	   
	    structure();
	    scaleView(v, 2020, 1, 0, 1, 1, 0.5f, 0.5f, 600, 800);
	    ResourceUtil.setBackgroundCompat(relPartOf, ResourceUtil.createColorStateDrawable("#ff6600","#9CA8AC", 0));
	    dragCk = relImgPartOf;
	    tag = 226;
	   break;
	   
	  case R.id.relMalePartof:
	   
	    structure();
	    scaleView(v, 2020, 1, 0, 1, 1, 0.5f, 0.5f, 600, 800);
	    ResourceUtil.setBackgroundCompat(relMalePartof, ResourceUtil.createColorStateDrawable("#ff6600","#B0B7BA", 0));
	    dragCk = relImgMalePartof;
	    tag = 227;
	   break;
	   
	  case R.id.relTopPart:
	   
	    structure();
	    scaleView(v, 2020, 1, 0, 1, 1, 0.5f, 0.5f, 600, 800);
	    ResourceUtil.setBackgroundCompat(relTopPart, ResourceUtil.createColorStateDrawable("#ff6600","#9CA8AC", 0));
	    dragCk = relImgTopPart;
	    tag = 228;
	   break;
	   
	  case R.id.relLeafLike:
	   
	    structure();
	    scaleView(v, 2020, 1, 0, 1, 1, 0.5f, 0.5f, 600, 800);
	    ResourceUtil.setBackgroundCompat(relLeafLike, ResourceUtil.createColorStateDrawable("#ff6600","#B0B7BA", 0));
	    dragCk = relImgLeafLike;
	    tag = 229;
	  default:
	   break;
	  }
	  
	     // Example: after a relSwollenBase tap, relImgSwollenBase scales X from 0 to 1 over 500 ms
	     // starting at 1200 ms. When that ends, tag 222 re-enables the other cards, disables
	     // relSwollenBase and stores the pair in Ck and imgCk.
	     if(dragCk != null) { 
	         scaleView(dragCk, tag, 0, 1, 1, 1, 0.5f, 0.5f, 500, 1200); 
	     } 
	    }


	    /**
	     * Plays the named clip; on completion, audioId 1 enables all labels and cards, and any
	     * other id does nothing.
	     */
	    public void playAudio(final int audioId, final String mediaName) {

	        ResourceUtil.playAudio(mediaName, new MediaPlayer.OnCompletionListener() {

	            @Override
	            public void onCompletion(MediaPlayer arg0) {

	                switch (audioId) {
	                    case 1:
	                        relStamen.setEnabled(true);
	    					relCarpel.setEnabled(true);
	    					relOvary.setEnabled(true);
	    					relAnther.setEnabled(true);
	    					relSepal.setEnabled(true);
	    					relStigma.setEnabled(true);
	    					relPetal.setEnabled(true);
	    					relReceptacle.setEnabled(true);
	    					
	    					relSwollenBase.setEnabled(true);
	    					relFemalePartof.setEnabled(true);
	    					relBrightCol.setEnabled(true);
	    					relStickyPart.setEnabled(true);
	    					relPartOf.setEnabled(true);
	    					relMalePartof.setEnabled(true);
	    					relTopPart.setEnabled(true);
	    					relLeafLike.setEnabled(true);

	                        break;
	                    default:
	                        break;
	                }
	            }
	        });
	    }
	    
	    /**
	     * Runs a view-animation scale from startScale to endScale on X and from startScale_y to
	     * endScale_y on Y, pivoting at (px, py) as fractions of the view's own size. Only tags
	     * 222–229 have an end action; any other tag returns from the end callback unchanged.
	     */
	    public void scaleView(View v, final int tag,float startScale, float endScale, float startScale_y , float endScale_y, float px,float py, int duration, int duartion_start) { 
	        
	        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f, 0.5f pivots on the view's
	        // centre.
	        Animation anim = new ScaleAnimation( startScale, endScale, startScale_y, endScale_y, 1,px, 1,py); 
	        anim.setStartOffset(duartion_start); 
	        anim.setDuration(duration); 
	        // To save state, set to true:
	        anim.setFillAfter(true);
	        // Forces the view visible and opaque first, because an earlier animSet may have left
	        // it INVISIBLE and the flip-back steps set its alpha to 0.
	        v.setVisibility(View.VISIBLE); 
	        v.setAlpha(1);
	        v.startAnimation(anim); 
	        
	        anim.setAnimationListener(new Animation.AnimationListener() {
	            
	         @Override
	         public void onAnimationStart(Animation arg0) {}
	         
	         @Override
	         public void onAnimationRepeat(Animation arg0) {}
	         
	         @Override
	         public void onAnimationEnd(Animation arg0) {
	        	 
	        	 // Each tag from 222 to 229 names one card. That card stays disabled while it
	        	 // shows its image, every other card is enabled, and the pair becomes Ck and imgCk
	        	 // for the next flip back.
	        	 if(tag == 222){
	        	 relSwollenBase.setEnabled(false);
	        	 relFemalePartof.setEnabled(true);
		         relBrightCol.setEnabled(true);
		         relStickyPart.setEnabled(true);
		         relPartOf.setEnabled(true);
		         relMalePartof.setEnabled(true);
		         relTopPart.setEnabled(true);
		         relLeafLike.setEnabled(true);
		         
		         Ck = relSwollenBase;
		         imgCk = relImgSwollenBase;
	        	 }else if(tag == 223){
	        	 relSwollenBase.setEnabled(true);
	        	 relFemalePartof.setEnabled(false);
		         relBrightCol.setEnabled(true);
		         relStickyPart.setEnabled(true);
		         relPartOf.setEnabled(true);
		         relMalePartof.setEnabled(true);
		         relTopPart.setEnabled(true);
		         relLeafLike.setEnabled(true);
		         
		         Ck = relFemalePartof;
		         imgCk = relImgFemalePartof;
		         
	        	 }else if(tag == 224){
		        	 relSwollenBase.setEnabled(true);
		        	 relFemalePartof.setEnabled(true);
			         relBrightCol.setEnabled(false);
			         relStickyPart.setEnabled(true);
			         relPartOf.setEnabled(true);
			         relMalePartof.setEnabled(true);
			         relTopPart.setEnabled(true);
			         relLeafLike.setEnabled(true);
			         
			         Ck = relBrightCol;
			         imgCk = relImgBrightCol;
			         
		        	 }else if(tag == 225){
		        	 relSwollenBase.setEnabled(true);
		        	 relFemalePartof.setEnabled(true);
			         relBrightCol.setEnabled(true);
			         relStickyPart.setEnabled(false);
			         relPartOf.setEnabled(true);
			         relMalePartof.setEnabled(true);
			         relTopPart.setEnabled(true);
			         relLeafLike.setEnabled(true);
			         
			         Ck = relStickyPart;
			         imgCk = relImgStickyPart;
			         
		        	 }else if(tag == 226){
		        	 relSwollenBase.setEnabled(true);
		        	 relFemalePartof.setEnabled(true);
			         relBrightCol.setEnabled(true);
			         relStickyPart.setEnabled(true);
			         relPartOf.setEnabled(false);
			         relMalePartof.setEnabled(true);
			         relTopPart.setEnabled(true);
			         relLeafLike.setEnabled(true);
			         
			         Ck = relPartOf;
			         imgCk = relImgPartOf;
			         
		        	 }	else if(tag == 227){
		        	 relSwollenBase.setEnabled(true);
		        	 relFemalePartof.setEnabled(true);
			         relBrightCol.setEnabled(true);
			         relStickyPart.setEnabled(true);
			         relPartOf.setEnabled(true);
			         relMalePartof.setEnabled(false);
			         relTopPart.setEnabled(true);
			         relLeafLike.setEnabled(true);
			         
			         Ck = relMalePartof;
			         imgCk = relImgMalePartof;
			         
		        	 }	else if(tag == 228){
		        	 relSwollenBase.setEnabled(true);
		        	 relFemalePartof.setEnabled(true);
			         relBrightCol.setEnabled(true);
			         relStickyPart.setEnabled(true);
			         relPartOf.setEnabled(true);
			         relMalePartof.setEnabled(true);
			         relTopPart.setEnabled(false);
			         relLeafLike.setEnabled(true);
			         
			         Ck = relTopPart;
			         imgCk = relImgTopPart;
			         
		        	 }else if(tag == 229){
		        	 relSwollenBase.setEnabled(true);
		        	 relFemalePartof.setEnabled(true);
			         relBrightCol.setEnabled(true);
			         relStickyPart.setEnabled(true);
			         relPartOf.setEnabled(true);
			         relMalePartof.setEnabled(true);
			         relTopPart.setEnabled(true);
			         relLeafLike.setEnabled(false);
			         
			         Ck = relLeafLike;
			         imgCk = relImgLeafLike;
			         
		        	 }else{
		        	 // Tags such as 2020 and 100 end here with no state change.
		        	 return;
		        	 }
	  // The branch above enables seven cards, including any whose slot is filled, so drag()
	  // disables those again.
	  drag();
	         }       
	        }); 
	    }
	    
	    /**
	     * Starts dragging a label on long press. It also flips back any card that is showing its
	     * image, so every description is visible while dropping.
	     */
	    private final class MyTouchListener implements View.OnLongClickListener {

	          @Override
				public boolean onLongClick(View view) {
	         TextView t1;
	         ViewGroup i = (ViewGroup) view;
	         // The label's first child must be a TextView; its text is the answer that a drop will
	         // place.
	         t1 = ((TextView)(i).getChildAt(0));    
	         dragtext = t1.getText().toString();
	        // The ClipData is empty; the drop handler gets the label itself from the local state
	        // argument and its text from dragtext.
	        ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""), view, 0);
	        
	        // All cards are enabled, and drag() then re-locks the filled ones.
	        relSwollenBase.setEnabled(true);
			relFemalePartof.setEnabled(true);
			relBrightCol.setEnabled(true);
			relStickyPart.setEnabled(true);
			relPartOf.setEnabled(true);
			relMalePartof.setEnabled(true);
			relTopPart.setEnabled(true);
			relLeafLike.setEnabled(true);
			drag();
	        // If a flipped image panel is still visible, the card is restored. It goes to alpha 0,
	        // a 1→1 scale with tag 100 replaces the collapsed fill-after scale so it regains full
	        // width, and it fades from 0 to 1 over 300 ms after 300 ms while the image fades from
	        // 1 to 0 and ends INVISIBLE.
	        if(imgCk != null && imgCk.getVisibility() == View.VISIBLE){
	        	if(Ck != null){         
	        			Ck.setAlpha(0);
	        			scaleView(Ck, 100, 1, 1, 1, 1, 0, 0, 300, 300);
	        			animSet(Ck, 101, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 300); 
	        	}
	     		animSet(imgCk, 106, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 300, 300); 
	        }
	     
	     view.setVisibility(View.VISIBLE);
	          // Returning true consumes the long press.
	          return true;
	         }
	    }

	    
	    
	    /**
	     * Handles drops on the eight dashed slots. It returns true for every event,
	     * ACTION_DRAG_STARTED included, which keeps the slot receiving the rest of the drag so
	     * ACTION_DROP arrives.
	     */
	    final class MyDragListener implements View.OnDragListener {

	     @Override
	     public boolean onDrag(View v, DragEvent event) {

	      int action = event.getAction();

	      switch (action) {
	      case DragEvent.ACTION_DRAG_STARTED:
	       break;
	      case DragEvent.ACTION_DRAG_ENTERED:
	       break;
	      case DragEvent.ACTION_DRAG_EXITED:
	       break;
	      case DragEvent.ACTION_DROP:
	       // The local state is the label view that the long-press handler passed to
	       // startDragWithShadow.
	       View view = (View) event.getLocalState();
	       ViewGroup owner = (ViewGroup) view.getParent();

	      // A drop is accepted only when the target is this slot, its drop flag is still 0 and the
	      // slot text check passes; otherwise the final else branch runs. Accepting sets the slot
	      // text, the UserAnswer entry, the flags and value. It then disables the slot, the label
	      // and the matching card, so none of them can be used again.
	      if (v == imageViewDashSwollenBase && drop1 == 0 && ViewHelper.equalsTextViewString(dragSwollenBase, "") ){  
	    	   	dragSwollenBase.setText(dragtext);
				drag = 1;  
				value++;
				sw = 1;
				UserAnswer[0] = dragtext;
				drop1 = 1;
				// Removing and re-adding the label appends it as its parent's last child, which
				// draws it above its siblings.
				owner.removeView(view);
				owner.addView(view);
				// After an accepted drop the slot turns "#3949ab" and the label "#C8EAEE".
				v.setBackgroundColor(Color.parseColor("#3949ab"));
				view.setBackgroundColor(Color.parseColor("#C8EAEE"));
				ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
				v.setEnabled(false);
				view.setEnabled(false);
				relSwollenBase.setEnabled(false);
			}else if (v == imageViewDashFemalePartof && drop2 == 0 && ViewHelper.equalsTextViewString(dragFemalePartof, "")){ 
				dragFemalePartof.setText(dragtext);
				drag = 2;  
				value++;
				fe = 1;
				UserAnswer[1] = dragtext;
				drop2 = 1;
				owner.removeView(view);
				owner.addView(view);
				v.setBackgroundColor(Color.parseColor("#3949ab"));
				view.setBackgroundColor(Color.parseColor("#C8EAEE"));
				v.setEnabled(false);
				view.setEnabled(false);
				relFemalePartof.setEnabled(false);
				ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
			}else if (v == imageViewDashBrightCol && drop3 == 0 && ViewHelper.equalsTextViewString(dragBrightCol, "")){ 
				dragBrightCol.setText(dragtext);
				drag = 3;  
				value++;
				br = 1;
				UserAnswer[2] = dragtext;
				drop3 = 1;
				owner.removeView(view);
				owner.addView(view);
				v.setBackgroundColor(Color.parseColor("#3949ab"));
				view.setBackgroundColor(Color.parseColor("#C8EAEE"));
				v.setEnabled(false);
				view.setEnabled(false);
				relBrightCol.setEnabled(false);
				ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
			}else if (v == imageViewDashStickyPart && drop4 == 0 && ViewHelper.equalsTextViewString(dragStickyPart, "")){ 
				dragStickyPart.setText(dragtext);
				drag = 4;
				value++;
				st = 1;
				UserAnswer[3] = dragtext;
				drop4 = 1;
				owner.removeView(view);
				owner.addView(view);
				v.setBackgroundColor(Color.parseColor("#3949ab"));
				view.setBackgroundColor(Color.parseColor("#C8EAEE"));
				view.setEnabled(false);
				v.setEnabled(false);
				relStickyPart.setEnabled(false);
				ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
			}else if (v == imageViewDashPartOf && drop5 == 0 && ViewHelper.equalsTextViewString(dragPartOf, "")){ 
				dragPartOf.setText(dragtext);
				drag = 5;  
				value++;
				pa = 1;
				UserAnswer[4] = dragtext;
				drop5 = 1;
				owner.removeView(view);
				owner.addView(view);
				v.setBackgroundColor(Color.parseColor("#3949ab"));
				view.setBackgroundColor(Color.parseColor("#C8EAEE"));
				v.setEnabled(false);
				view.setEnabled(false);
				relPartOf.setEnabled(false);
				ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
			}else if (v == imageViewDashMalePartof && drop6 == 0 && ViewHelper.equalsTextViewString(dragMalePartof, "")){
	        	dragMalePartof.setText(dragtext);
	        	drag = 6;
	        	value++;
	        	ma = 1;
	        	UserAnswer[5] = dragtext;
	        	drop6 = 1;
	        	owner.removeView(view);
				owner.addView(view);
				v.setBackgroundColor(Color.parseColor("#3949ab"));
				view.setBackgroundColor(Color.parseColor("#C8EAEE"));
				v.setEnabled(false);
				view.setEnabled(false);
				relMalePartof.setEnabled(false);
				ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
			}else if (v == imageViewDashTopPart && drop7 == 0 && ViewHelper.equalsTextViewString(dragTopPart, "")){
	        	dragTopPart.setText(dragtext);
	        	drag = 7;
	        	value++;
	        	toppart = 1;
	        	UserAnswer[6] = dragtext;
	        	drop7 = 1;
	        	owner.removeView(view);
				owner.addView(view);
				v.setBackgroundColor(Color.parseColor("#3949ab"));
				view.setBackgroundColor(Color.parseColor("#C8EAEE"));
				v.setEnabled(false);
				view.setEnabled(false);
				relTopPart.setEnabled(false);
				ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
			}else if (v == imageViewDashLeafLike && drop8 == 0 && ViewHelper.equalsTextViewString(dragLeafLike, "")){
	        	dragLeafLike.setText(dragtext);
	        	drag = 8;
	        	value++;
	        	le = 1;
	        	UserAnswer[7] = dragtext;
	        	drop8 = 1;
	        	owner.removeView(view);
				owner.addView(view);
				v.setBackgroundColor(Color.parseColor("#3949ab"));
				view.setBackgroundColor(Color.parseColor("#C8EAEE"));
				v.setEnabled(false);
				view.setEnabled(false);
				relLeafLike.setEnabled(false);
				ResourceUtil.playAudio("cbse_g10_s02_l08_positive_sfx1");
			}else{
				
				// Rejected drop, either on the wrong slot or on one already filled: the label is
				// only re-added and its background set, and no flag, answer or count changes.
				owner.removeView(view);
				owner.addView(view);
				view.setBackgroundColor(Color.parseColor("#3949ab"));
			}

			
			// Checked after every drop. value reaches 8 only once eight distinct slots are filled,
			// because each slot's drop flag lets it count once; all cards then lock and submit is
			// enabled and recoloured.
			if(value == 8){
				relSwollenBase.setEnabled(false);
				relFemalePartof.setEnabled(false);
				relBrightCol.setEnabled(false);
				relStickyPart.setEnabled(false);
				relPartOf.setEnabled(false);
				relMalePartof.setEnabled(false);
				relTopPart.setEnabled(false);
				relLeafLike.setEnabled(false);

				imgSubmit.setEnabled(true);
				imgSubmit.setBackgroundColor(Color.parseColor("#e54946"));			
			}
	            break;
	       }
	      return true;
	     }
	    }
	    /**
	     * Animates the scroll view's scrollX from sx to tx and its scrollY to ty together, over
	     * duration ms after duartionStart ms; the tag decides what runs when the scroll ends.
	     */
	    public void scroolToTop(final int tag, int sx, int tx,int ty, int duration, int duartionStart) {

	        ObjectAnimator scrollAnimX = ObjectAnimator.ofInt(scrollView, "scrollX", sx, tx);
	        // Given a single value, ofInt animates scrollY from its current value to ty.
	        ObjectAnimator scrollAnimY = ObjectAnimator.ofInt(scrollView, "scrollY", ty);
	        AnimatorSet scrollAnim = new AnimatorSet();
	        scrollAnim.setDuration(duration);
	        scrollAnim.setStartDelay(duartionStart);
	        scrollAnim.playTogether(scrollAnimX, scrollAnimY);
	        scrollAnim.addListener(new Animator.AnimatorListener() {

	          @Override
	          public void onAnimationStart(Animator arg0) {
	        
	          }
	          
	          @Override
	          public void onAnimationRepeat(Animator arg0) {}
	          @Override
	          public void onAnimationEnd(Animator arg0) {
	          ViewHelper.newStringBuilder("").append(tag).toString();
	          // Tag 4 ends the first intro scroll. A second scroll with tag 22 runs from
	          // getDpAsPixelX(1000) back to 0 over 2000 ms after 10 ms, and both arrows fade in
	          // from 0 over 100 ms after 200 ms.
	          if(tag == 4){
	          ViewHelper.newStringBuilder("").append(tag).toString();
	              scrollView.post(new Runnable() {
	                public void run() {
	                  
	                  scroolToTop(22,ResourceUtil.getDpAsPixelX(1000), 0, 0, 2000, 10);
	                  
	                  animSet(imgArrow1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 100, 200);
	                  animSet(imgArrow2, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 100, 200);
	      
	                }
	                });   
	             } 
	          // Tag 22 ends the return scroll. The submit control rises from a getDpAsPixelX(200)
	          // Y offset to 0 and fades in, but it stays disabled until all slots are filled.
	          if(tag == 22){           
	                animSet(imgSubmit, 1, 0, 0, ResourceUtil.getDpAsPixelX(200), 0, 0, 1, 1, 1, 1, 1, 500, 200);
	                }  
	       
	          }
	          
	          @Override
	          public void onAnimationCancel(Animator arg0) {}
	         });
	        scrollAnim.start();
	    }
	    
	    /**
	     * Disables every card, then flips back the last flipped card so that only one card shows
	     * its image at a time. It is called at the start of each card tap, before the new card
	     * collapses.
	     */
	    public void structure(){
	    	 relSwollenBase.setEnabled(false);
	         relFemalePartof.setEnabled(false);
	         relBrightCol.setEnabled(false);
	         relStickyPart.setEnabled(false);
	         relPartOf.setEnabled(false);
	         relMalePartof.setEnabled(false);
	         relTopPart.setEnabled(false);
	         relLeafLike.setEnabled(false);
	         if( drop1 == 1){
	     	  	relSwollenBase.setEnabled(false);
	     	}
	         if( drop2 == 1){
	         	relFemalePartof.setEnabled(false);
	     	}
	         if( drop3 == 1){
	         	relBrightCol.setEnabled(false);
	     	}
	         if( drop4 == 1){
	         	relStickyPart.setEnabled(false);
	     	}
	         if( drop5 == 1){
	         	relPartOf.setEnabled(false);
	     	}
	         if( drop6 == 1){
	         	relMalePartof.setEnabled(false);
	     	}
	         if( drop7 == 1){
	         	relTopPart.setEnabled(false);
	     	}
	         if( drop8 == 1){
	         	relLeafLike.setEnabled(false);
	     	}
	         if(Ck!=null &&imgCk!=null){

			// If the long-press handler has already faded the image out, the card is only re-shown
			// at full alpha. Otherwise it is fully restored as in the long-press handler, and its
			// image is faded out below.
			if(imgCk.getVisibility() == View.INVISIBLE){
         	   animSet(Ck, 101, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 300, 300);
            }else{
    		   Ck.setAlpha(0);
    		   scaleView(Ck, 100, 1, 1, 1, 1, 0, 0, 300, 300);
      		   animSet(Ck, 101, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 300, 300); 
            }
			}
      		// The still-visible image fades from 1 to 0 over 300 ms after 300 ms and ends
      		// INVISIBLE, which the next structure or long press reads.
      		if(imgCk != null && imgCk.getVisibility() == View.VISIBLE){
            animSet(imgCk, 101, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 300, 300); 
            }
	    }

	    
	   
}
