/*
 * Runs a 14-card quiz screen. Once an opening narration finishes, tapping a card zooms its popup
 * open over a faded-in tint, and the user picks one of four option texts and then submits.
 * Per-card state lives in parallel arrays indexed 0–13 (view references, the four option flags,
 * tapped), so card i's views and flags share index i everywhere. Submitting colors the picked
 * option red and the card's correct option green, hands the card's views to ViewHelper, locks the
 * options and arms the close cross; closing the popup zooms it out and re-enables all cards. When
 * all 14 cards are submitted, the bottom text view fades out.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc10;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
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
 * Extends DisposableRelativeLayout; the screen-destroy callback registered in the constructor
 * calls its disposeAll before releasing the media player.
 */
public class CustomViewT3_03_d_new extends DisposableRelativeLayout{
	public RelativeLayout rootcontainer,tintRel;
	public LayoutInflater inflator;
	/**
	 * Card text view ids in card order. Index i in this and every other id array below names a
	 * view of card i, and each holds 14 entries to match the 14-slot view arrays, because the
	 * constructor loop walks all of them by this array's length.
	 */
	public int []cardnumTxtVwId={R.id.tvcard1t3_3d,R.id.tvcard2t3_3d,R.id.tvcard3t3_3d,
			R.id.tvcard4t3_3d,R.id.tvcard5t3_3d,R.id.tvcard6t3_3d,R.id.tvcard7t3_3d,
			R.id.tvcard8t3_3d,R.id.tvcard9t3_3d,R.id.tvcard10t3_3d,R.id.tvcard11t3_3d,
			R.id.tvcard12t3_3d,R.id.tvcard13t3_3d,R.id.tvcard14t3_3d};
	
			/**
			 * Ids of the first option text in each card's popup; the txt2, txt3 and txt4 arrays
			 * follow the same card order.
			 */
			public int []txt1TxtVwId={R.id.tvtxt1popup1,R.id.tvtxt1popup2,R.id.tvtxt1popup3,
					R.id.tvtxt1popup4,R.id.tvtxt1popup5,R.id.tvtxt1popup6,R.id.tvtxt1popup7,
					R.id.tvtxt1popup8,R.id.tvtxt1popup9,R.id.tvtxt1popup10,R.id.tvtxt1popup11,
					R.id.tvtxt1popup12,R.id.tvtxt1popup13,R.id.tvtxt1popup14};
			public int []txt2TxtVwId={R.id.tvtxt2popup1,R.id.tvtxt2popup2,R.id.tvtxt2popup3,
					R.id.tvtxt2popup4,R.id.tvtxt2popup5,R.id.tvtxt2popup6,R.id.tvtxt2popup7,
					R.id.tvtxt2popup8,R.id.tvtxt2popup9,R.id.tvtxt2popup10,R.id.tvtxt2popup11,
					R.id.tvtxt2popup12,R.id.tvtxt2popup13,R.id.tvtxt2popup14};
			public int []txt3TxtVwId={R.id.tvtxt3popup1,R.id.tvtxt3popup2,R.id.tvtxt3popup3,
					R.id.tvtxt3popup4,R.id.tvtxt3popup5,R.id.tvtxt3popup6,R.id.tvtxt3popup7,
					R.id.tvtxt3popup8,R.id.tvtxt3popup9,R.id.tvtxt3popup10,R.id.tvtxt3popup11,
					R.id.tvtxt3popup12,R.id.tvtxt3popup13,R.id.tvtxt3popup14};
			public int []txt4TxtVwId={R.id.tvtxt4popup1,R.id.tvtxt4popup2,R.id.tvtxt4popup3,
					R.id.tvtxt4popup4,R.id.tvtxt4popup5,R.id.tvtxt4popup6,R.id.tvtxt4popup7,
					R.id.tvtxt4popup8,R.id.tvtxt4popup9,R.id.tvtxt4popup10,R.id.tvtxt4popup11,
					R.id.tvtxt4popup12,R.id.tvtxt4popup13,R.id.tvtxt4popup14};
			/**
			 * Submit button containers per card; each is shown only on a card's first opening and
			 * hidden once that card is submitted.
			 */
			public int []submitpopupRelId={R.id.relsubmitpopup1T3_03d,R.id.relsubmitpopup2T3_03d,R.id.relsubmitpopup3T3_03d,
					R.id.relsubmitpopup4T3_03d,R.id.relsubmitpopup5T3_03d,R.id.relsubmitpopup6T3_03d,R.id.relsubmitpopup7T3_03d,
					R.id.relsubmitpopup8T3_03d,R.id.relsubmitpopup9T3_03d,R.id.relsubmitpopup10T3_03d,R.id.relsubmitpopup11T3_03d,
					R.id.relsubmitpopup12T3_03d,R.id.relsubmitpopup13T3_03d,R.id.relsubmitpopup14T3_03d};
			
			/**
			 * Popup containers that ZoomInOutAnimation scales in on a card tap and out on the
			 * cross.
			 */
			public int []relpopupRelT3_3dId={R.id.relpopup1t3_3_d,R.id.relpopup2t3_3_d,R.id.relpopup3t3_3_d,R.id.relpopup4t3_3_d,
					R.id.relpopup5t3_3_d,R.id.relpopup6t3_3_d,R.id.relpopup7t3_3_d,R.id.relpopup8t3_3_d,R.id.relpopup9t3_3_d,
					R.id.relpopup10t3_3_d,R.id.relpopup11t3_3_d,R.id.relpopup12t3_3_d,R.id.relpopup13t3_3_d,R.id.relpopup14t3_3_d};
			public int []topImgVwId={R.id.ivtopimage1inpopupt3_3_d,R.id.ivtopimage2inpopupt3_3_d,R.id.ivtopimage3inpopupt3_3_d
					,R.id.ivtopimage4inpopupt3_3_d,R.id.ivtopimage5inpopupt3_3_d,R.id.ivtopimage6inpopupt3_3_d,
					R.id.ivtopimage7inpopupt3_3_d,R.id.ivtopimage8inpopupt3_3_d,R.id.ivtopimage9inpopupt3_3_d,
					R.id.ivtopimage10inpopupt3_3_d,R.id.ivtopimage11inpopupt3_3_d,R.id.ivtopimage12inpopupt3_3_d,
					R.id.ivtopimage13inpopupt3_3_d,R.id.ivtopimage14inpopupt3_3_d};
			public int []botImgVwId={R.id.ivbotimage1inpopupt3_3_d,R.id.ivbotimage2inpopupt3_3_d,R.id.ivbotimage3inpopupt3_3_d
					,R.id.ivbotimage4inpopupt3_3_d,R.id.ivbotimage5inpopupt3_3_d,R.id.ivbotimage6inpopupt3_3_d,
					R.id.ivbotimage7inpopupt3_3_d,R.id.ivbotimage8inpopupt3_3_d,R.id.ivbotimage9inpopupt3_3_d,
					R.id.ivbotimage10inpopupt3_3_d,R.id.ivbotimage11inpopupt3_3_d,R.id.ivbotimage12inpopupt3_3_d,
					R.id.ivbotimage13inpopupt3_3_d,R.id.ivbotimage14inpopupt3_3_d};
			/**
			 * Close crosses per card; a cross gets its listener only after that card's answer is
			 * submitted.
			 */
			public int []crosspopupImgVwId={R.id.ivcross1t3_3d,R.id.ivcross2t3_3d,R.id.ivcross3t3_3d,R.id.ivcross4t3_3d,
					R.id.ivcross5t3_3d,R.id.ivcross6t3_3d,R.id.ivcross7t3_3d,R.id.ivcross8t3_3d,R.id.ivcross9t3_3d,
					R.id.ivcross10t3_3d,R.id.ivcross11t3_3d,R.id.ivcross12t3_3d,R.id.ivcross13t3_3d,R.id.ivcross14t3_3d};
			
			/**
			 * Tappable card containers; their views are resolved in setAlltabsEnable and
			 * setAlltabsDisable rather than in the constructor.
			 */
			public int []cardnumIdRel={R.id.relcard1t3_3d,R.id.relcard2t3_3d,R.id.relcard3t3_3d,R.id.relcard4t3_3d,
					R.id.relcard5t3_3d,R.id.relcard6t3_3d,R.id.relcard7t3_3d,R.id.relcard8t3_3d,R.id.relcard9t3_3d,
					R.id.relcard10t3_3d,R.id.relcard11t3_3d,R.id.relcard12t3_3d,R.id.relcard13t3_3d,R.id.relcard14t3_3d};
			
			
			/**
			 * Filled lazily: entries stay null until the narration ends and setAlltabsEnable first
			 * runs.
			 */
			public RelativeLayout cardNumRel[]=new RelativeLayout[14];
	public TextView cardNumTxtVw[]=new TextView[14];
			
			public ImageView crosspopupImgVw[]=new ImageView[14];
			public RelativeLayout submitpopupRel[]=new  RelativeLayout[14];
			public RelativeLayout relpopupRelT3_3d[]=new RelativeLayout[14];
			public TextView tvbott3_3_d;
			/**
			 * Per-card selection flags. The option handlers keep at most one of the four true for
			 * a card, and a true flag is what lets submit and the cross act.
			 */
			public boolean option1[]=new boolean[14],option2[]=new boolean[14],
					option3[]=new boolean[14],option4[]=new boolean[14];
			/**
			 * Set by a card tap after setClickableSubmit runs, so it is still false during the
			 * first opening and the submit button appears only then; only indices 0–13 are
			 * written.
			 */
			public boolean tapped[]=new boolean[16];
			public TextView txt1TxtVw[]=new TextView[14],txt2TxtVw[]=new TextView[14];
			public TextView txt3TxtVw[]=new TextView[14],txt4TxtVw[]=new TextView[14];
			/**
			 * Number of submitted cards. Each card can submit once, because its submit button is
			 * hidden on submit and never shown again, so 14 means every card is done.
			 */
			public int counter=0;
	@SuppressWarnings("deprecation")
	public CustomViewT3_03_d_new(Context context) {
			super(context);
			inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent and then added as this layout's only child, so every view
			// lookup goes through rootcontainer.
			rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l04_t01_t3_3_d_new,null);
			addView(rootcontainer);
			tintRel=(RelativeLayout)rootcontainer.findViewById(R.id.reltintT3_3d);
			tvbott3_3_d=(TextView)rootcontainer.findViewById(R.id.tvbott3_3_d);
			// One pass caches all per-card views. If an id is not in the layout, findViewById
			// returns null and the first use of that entry throws.
			for(int i=0;i<cardnumTxtVwId.length;i++){
				cardNumTxtVw[i]=(TextView)rootcontainer.findViewById(cardnumTxtVwId[i]);
				// Every card starts with the same background and white text before any answer is
				// given.
				cardNumTxtVw[i].setBackgroundColor(Color.parseColor("#f3b8fc"));
				cardNumTxtVw[i].setTextColor(Color.parseColor("#ffffff"));
				txt1TxtVw[i]=(TextView)rootcontainer.findViewById(txt1TxtVwId[i]);
				txt2TxtVw[i]=(TextView)rootcontainer.findViewById(txt2TxtVwId[i]);
				txt3TxtVw[i]=(TextView)rootcontainer.findViewById(txt3TxtVwId[i]);
				txt4TxtVw[i]=(TextView)rootcontainer.findViewById(txt4TxtVwId[i]);
				submitpopupRel[i]=(RelativeLayout)rootcontainer.findViewById(submitpopupRelId[i]);
				relpopupRelT3_3d[i]=(RelativeLayout)rootcontainer.findViewById(relpopupRelT3_3dId[i]);
				crosspopupImgVw[i]=(ImageView)rootcontainer.findViewById(crosspopupImgVwId[i]);
				
			}
			
			// cards become tappable once the narration has finished
			ResourceUtil.playAudio("cbse_g10_s02_l04_3_03_d", new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Narration finished: attaches a click listener to each of the 14 cards.
					setAlltabsEnable();
					
				}
			});
			// On screen teardown, disposes this layout's resources and then releases the shared
			// media player.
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
		 * Removes click listeners from all cards so no second popup can open while one is showing;
		 * it looks each card container up again instead of reusing cardNumRel.
		 */
		private void setAlltabsDisable(){
			for(int i=0;i<cardNumRel.length;i++){
				cardNumRel[i]=(RelativeLayout)rootcontainer.findViewById(cardnumIdRel[i]);
				cardNumRel[i].setOnClickListener(null);
			}
		}

		/**
		 * Gives every card a fresh MyclickListener. Runs when the narration ends and again when a
		 * popup finishes zooming out, so cards stay locked while a popup is open or animating.
		 */
		private void setAlltabsEnable(){
			for(int i=0;i<cardNumRel.length;i++){
				cardNumRel[i]=(RelativeLayout)rootcontainer.findViewById(cardnumIdRel[i]);
				cardNumRel[i].setOnClickListener(new MyclickListener());
				
			}
		}
		
		/**
		 * Maps a tapped card container to its index 0–13 and opens that card's popup; each case
		 * runs the same steps with its own index, and unknown ids do nothing.
		 */
		class MyclickListener implements View.OnClickListener{

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.relcard1t3_3d:
					// The tint fades in from alpha 0 to 1 over 100 ms after a 100 ms delay, while
					// the popup scales from 0 to full size over 300 ms about its center.
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[0], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(0);
					setAlltabsDisable();
					// Must run before tapped is set: with tapped still false on the first opening,
					// the submit button is shown; on later openings its visibility is left as it
					// was.
					setClickableSubmit(0);
					tapped[0]=true;
					break;
				case R.id.relcard2t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[1], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(1);
					setAlltabsDisable();
					setClickableSubmit(1);
					tapped[1]=true;
					break;
				case R.id.relcard3t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[2], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(2);
					
					setAlltabsDisable();
					setClickableSubmit(2);
					tapped[2]=true;
					break;
				case R.id.relcard4t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[3], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(3);
					
					setAlltabsDisable();
					setClickableSubmit(3);
					tapped[3]=true;
					break;
				case R.id.relcard5t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[4], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(4);
					setAlltabsDisable();
					setClickableSubmit(4);
					tapped[4]=true;
					break;
				case R.id.relcard6t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[5], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(5);
					setAlltabsDisable();
					setClickableSubmit(5);
					tapped[5]=true;
					break;
				case R.id.relcard7t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[6], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(6);
					setAlltabsDisable();
					setClickableSubmit(6);
					tapped[6]=true;
					break;
				case R.id.relcard8t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[7], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(7);
					setAlltabsDisable();
					setClickableSubmit(7);
					tapped[7]=true;
					break;
				case R.id.relcard9t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[8], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(8);
					setAlltabsDisable();
					setClickableSubmit(8);
					tapped[8]=true;
					break;
				case R.id.relcard10t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[9], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(9);
					setAlltabsDisable();
					setClickableSubmit(9);
					tapped[9]=true;
					break;
				case R.id.relcard11t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[10], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(10);
					setAlltabsDisable();
					setClickableSubmit(10);
					tapped[10]=true;
					break;
				case R.id.relcard12t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[11], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(11);
					setAlltabsDisable();
					setClickableSubmit(11);
					tapped[11]=true;
					break;
				case R.id.relcard13t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[12], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(12);
					setAlltabsDisable();
					setClickableSubmit(12);
					tapped[12]=true;
					break;
				case R.id.relcard14t3_3d:
					runAnimationFade(tintRel, 0, 1, 100, 100, 1);
					ZoomInOutAnimation(relpopupRelT3_3d[13], 300, 0f, 1f, 0f, 1f, 0);
					setFourOptionsClickable(13);
					setAlltabsDisable();
					setClickableSubmit(13);
					tapped[13]=true;
					break;
				default:
					break;
				}
			}
			
		}
		/**
		 * Arms card num's close cross. It is only called from the submit handler, and a submit
		 * needs a picked option, so the check below passes for every armed cross.
		 */
		public void PopUpClickListener(final int num){
			crosspopupImgVw[num].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(option1[num]||option2[num]||option3[num]||option4[num]){
						// visval 2 makes both animations hide their views at the end; the end of
						// the zoom-out also re-enables the cards.
						runAnimationFade(tintRel, 1, 0, 100, 100, 2);
						ZoomInOutAnimation(relpopupRelT3_3d[num], 300, 1f, 0f, 1f, 0f, 2);
					}
					
				}
			});
		}


		/**
		 * Scales view between the given factors over animationDuration ms and keeps the end scale.
		 * visval 2 marks a closing run: when it ends, the view is hidden and all cards are enabled
		 * again; any other value leaves the view visible.
		 */
		public void ZoomInOutAnimation(final View view,int animationDuration,float fromX,float toX,float fromY,float toY,final int visval){
			// Made visible first so that a zoom-in on a GONE popup is drawn.
			view.setVisibility(View.VISIBLE);

			// Pivot at the view's own center (0.5 of width and height), so the popup grows from
			// and shrinks to its midpoint.
			Animation anim=new ScaleAnimation(fromX, toX, fromY, toY,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setDuration(animationDuration);

			// Keeps the end scale applied after the run, so a 1→0 zoom-out stays collapsed until
			// the end callback hides it.
			anim.setFillAfter(true);
			anim.setInterpolator(new AccelerateInterpolator());
			view.startAnimation(anim);

			anim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@SuppressWarnings("deprecation")
				@Override
				public void onAnimationEnd(Animation animation) {

					if(visval==2){
						// Clears the kept end transform first, so the next zoom-in starts from a
						// plain view and not from a collapsed scale.
						view.clearAnimation();
						view.setVisibility(View.GONE);
						setAlltabsEnable();
					}

				}
			});

		}
		/**
		 * Fades the view's alpha from `from` to `to` over duration ms after startdelay ms. visval
		 * 1 is an opening run that first shows the view at alpha 0; visval 2 is a closing run that
		 * sets the view GONE when the fade ends.
		 */
		public void runAnimationFade(final View view,final float from,float to,int duration,int startdelay,final int visval ){
			if(visval==1){
				view.setVisibility(View.VISIBLE);
				// Setting alpha to 0 before the start keeps the view from showing at full opacity
				// during the start delay.
				view.setAlpha(0f);
			}
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(view, "alpha",from,to));

			animatorSet.setDuration(duration);
			animatorSet.setStartDelay(startdelay);
			animatorSet.start();
			animatorSet.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator arg0) {
				}

				@Override
				public void onAnimationRepeat(Animator arg0) {
				}

				@Override
				public void onAnimationEnd(Animator arg0) {
					if(visval==2){
						view.setVisibility(View.GONE);
					}
				}

				@Override
				public void onAnimationCancel(Animator arg0) {
				}
			});
		}
		/**
		 * Prepares card num's submit button. A click does nothing until an option is picked; then
		 * it locks the options, colors the answers, passes the card's views to ViewHelper, arms
		 * the close cross and counts the card.
		 */
		public void setClickableSubmit(final int num){
			// Shown only on the first opening of the card; the caller sets tapped afterwards.
			if(tapped[num]==false){
				submitpopupRel[num].setVisibility(View.VISIBLE);
			}
			submitpopupRel[num].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(option1[num]||option2[num]||option3[num]||option4[num]){
						// Hidden at once, and setClickableSubmit never shows it again for this
						// card, so a card is counted only once.
						submitpopupRel[num].setVisibility(View.GONE);
						setFourOptionsUnClickable(num);
						// The picked option turns red, and the card's correct option is then
						// turned green below, so a right pick ends green and a wrong one stays
						// red. Example: on num 3, picking option 1 leaves option 1 red and turns
						// option 2 green.
						if(option1[num]){
							ViewHelper.copyText(txt1TxtVw[num],cardNumTxtVw[num]);
							txt1TxtVw[num].setBackgroundColor(Color.parseColor("#ec145a"));
						
						}
						if(option2[num]){
							ViewHelper.copyText(txt2TxtVw[num],cardNumTxtVw[num]);
							txt2TxtVw[num].setBackgroundColor(Color.parseColor("#ec145a"));
							
						}
						if(option3[num]){
							ViewHelper.copyText(txt3TxtVw[num],cardNumTxtVw[num]);
							txt3TxtVw[num].setBackgroundColor(Color.parseColor("#ec145a"));
						}
						if(option4[num]){
							ViewHelper.copyText(txt4TxtVw[num],cardNumTxtVw[num]);
							txt4TxtVw[num].setBackgroundColor(Color.parseColor("#ec145a"));
						}
						// mark the correct option of each card in green
						if(num==0||num==2||num==6||num==9||num==13){
							txt1TxtVw[num].setBackgroundColor(Color.parseColor("#207a00"));
						}
						if(num==3||num==4||num==7||num==12){
							txt2TxtVw[num].setBackgroundColor(Color.parseColor("#207a00"));
						}
						if(num==10){
							txt3TxtVw[num].setBackgroundColor(Color.parseColor("#207a00"));
						}
						if(num==1||num==5||num==8||num==11){
							txt4TxtVw[num].setBackgroundColor(Color.parseColor("#207a00"));
						}
						setFourOptionsUnClickable(num);
						// The cross becomes active only now, so a popup can be closed only after
						// its card is submitted.
						PopUpClickListener(num);
						String popup="num"+num;
						// Compares the card's current text with its content description. A match
						// goes to ViewHelper with green and "1"; any other text goes with red and
						// "2".
						if(cardNumTxtVw[num].getText().equals(cardNumTxtVw[num].getContentDescription())){
							
							ViewHelper.appendIntThenString(ViewHelper.setBackgroundColorAndCreateBuilder("#207a00",cardNumTxtVw[num],
									"1").append((Object) cardNumTxtVw[num]
											.getContentDescription()).append("num"), num, "1").
											append((Object) cardNumTxtVw[num].getText()).append("num").append(num).toString();
							
						}
						else{
							ViewHelper.appendIntThenString(ViewHelper.setBackgroundColorAndCreateBuilder("#ec145a",cardNumTxtVw[num],
									"2").append((Object) cardNumTxtVw[num]
											.getContentDescription()).append("num"), num, "2").
											append((Object) cardNumTxtVw[num].getText()).append("num").append(num).toString();
						 }
						// Counts this card; with 14 cards, the fade below runs once, on the last
						// submit.
						counter++;
						if(counter==14){
							
							
							// Fades the bottom text from 1 to 0 over 100 ms after a 100 ms delay,
							// then sets it GONE.
							runAnimationFade(tvbott3_3_d,1,0,100,100,2);
							
						}

					}

					
				}
			});
		}
		/**
		 * Picking option 1 of card num clears the other three flags, so only one option is
		 * selected; the four handlers differ only in which option they mark.
		 */
		public void setClickabletxt1TxtVw(final int num){
			txt1TxtVw[num].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					option1[num]=true;
					option2[num]=false;
					option3[num]=false;
					option4[num]=false;
					// The chosen option turns blue and the other three reset to purple, so
					// changing the choice recolors all four.
					txt1TxtVw[num].setBackgroundColor(Color.parseColor("#00affe"));
					txt2TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					txt3TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					txt4TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					
				}
			});
		}
		public void setClickabletxt2TxtVw(final int num){
			txt2TxtVw[num].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					option2[num]=true;
					option1[num]=false;
					option3[num]=false;
					option4[num]=false;
					txt2TxtVw[num].setBackgroundColor(Color.parseColor("#00affe"));
					txt1TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					txt3TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					txt4TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					
				}
			});
		}
		public void setClickabletxt3TxtVw(final int num){
			txt3TxtVw[num].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					option3[num]=true;
					option1[num]=false;
					option2[num]=false;
					option4[num]=false;
					txt3TxtVw[num].setBackgroundColor(Color.parseColor("#00affe"));
					txt1TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					txt2TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					txt4TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					
				}
			});
		}
		public void setClickabletxt4TxtVw(final int num){
			
			txt4TxtVw[num].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					option4[num]=true;
					option1[num]=false;
					option3[num]=false;
					option2[num]=false;
					txt4TxtVw[num].setBackgroundColor(Color.parseColor("#00affe"));
					txt1TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					txt3TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
					txt2TxtVw[num].setBackgroundColor(Color.parseColor("#ba69c8"));
				}
			});
		}
		/**
		 * Called on every opening of card num, attaching one handler per option.
		 */
		public void setFourOptionsClickable(int num){
			setClickabletxt1TxtVw(num);
			setClickabletxt2TxtVw(num);
			setClickabletxt3TxtVw(num);
			setClickabletxt4TxtVw(num);
		}
		/**
		 * Removes the option listeners and disables the four views, so the colors set at submit
		 * are not changed by later taps.
		 */
		public void setFourOptionsUnClickable(int num ){
			txt1TxtVw[num].setOnClickListener(null);
			txt2TxtVw[num].setOnClickListener(null);
			txt3TxtVw[num].setOnClickListener(null);
			txt4TxtVw[num].setOnClickListener(null);
			txt1TxtVw[num].setEnabled(false);
			txt2TxtVw[num].setEnabled(false);
			txt3TxtVw[num].setEnabled(false);
			txt4TxtVw[num].setEnabled(false);
		}
}
