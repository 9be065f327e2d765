/*
 * Runs a sixteen-card sorting exercise in which each card opens a popup with three options and a
 * submit control. The constructor inflates the layout, fills index-aligned view arrays from
 * parallel id arrays and plays an intro clip; cards become tappable only when that clip completes.
 * Tapping a card tints the screen, zooms in its popup, locks every card and arms that popup's
 * options and submit button. Submitting copies the chosen option's text onto the card, colours the
 * options, locks them and arms the popup's cross, which zooms the popup out and unlocks the cards.
 * The card, popup, option and flag arrays all share one index, so index i belongs to relcard(i+1)
 * everywhere.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc05;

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

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds all exercise state in public, index-aligned arrays of length 16, filled once in the
 * constructor and then read and written by the click listeners by card index.
 */
public class CustomViewT3_2new  extends DisposableRelativeLayout{
	
	public LayoutInflater inflator;
	public TextView straightchainpopupTxtVw[], cardNumTxtVw[], branchedpopupTxtVw[],
			ringpopupTxtVw[];
	public String finalcard="cardnum";
	
	public int cardnumIdRel[], straightchainpopupTxtVwId[], branchedpopupTxtVwId[],
			ringpopupTxtVwId[],  relpopupRelT2_3Id[],crosspopupImgVwId[];
	public RelativeLayout relpopupRelT2_3[], submitpopupRel[],
			cardNumRel[], rootcontainer,tintRel;
	public ImageView crosspopupImgVw[], botmageinpopupt3_2ImgVw, topimageinpopupt3_2ImgVw;
	public RelativeLayout.LayoutParams  botimgLayoutparams,
			topimgLayoutparams;
	public RelativeLayout botInstructionRel;
	public TextView tvrightt3_2;
	public TextView card2TxtVw, card1TxtVw;
	public int submitpopupRelId[];
	public int cardnumTxtVwId[];
	/**
	 * Per-card choice flags: the three option listeners each set one flag and clear the other two,
	 * so at most one of option1, option2 and option3 is true for an index. tapped records that a
	 * card's popup has been opened before.
	 */
	public boolean[] option1, option2, option3, tapped;
	
	/**
	 * Number of submits handled so far; when it reaches 16 the tvrightt3_2 view is faded out and
	 * hidden.
	 */
	public int counter=0;
	public CustomViewT3_2new(Context context) {
		super(context);
		// Each id array below lists sixteen ids in card order, so entry i of every array must
		// refer to the views of the same card; reordering one array pairs a card with another
		// card's popup.
		relpopupRelT2_3Id = new int[] { R.id.relpopup1T3_2, R.id.relpopup2T3_2,
				R.id.relpopup3T3_2, R.id.relpopup4T3_2, R.id.relpopup5T3_2,
				R.id.relpopup6T3_2, R.id.relpopup7T3_2, R.id.relpopup8T3_2,
				R.id.relpopup9T3_2, R.id.relpopup10T3_2, R.id.relpopup11T3_2,
				R.id.relpopup12T3_2, R.id.relpopup13T3_2, R.id.relpopup14T3_2,
				R.id.relpopup15T3_2, R.id.relpopup16T3_2 };

		straightchainpopupTxtVwId = new int[] {R.id.tvstraightchain1popup,R.id.tvstraightchain2popup, R.id.tvstraightchain3popup,
				R.id.tvstraightchain4popup, R.id.tvstraightchain5popup,R.id.tvstraightchain6popup,R.id.tvstraightchain7popup,R.id.tvstraightchain8popup,R.id.tvstraightchain9popup,R.id.tvstraightchain10popup,R.id.tvstraightchain11popup,
				R.id.tvstraightchain12popup,R.id.tvstraightchain13popup,R.id.tvstraightchain14popup,R.id.tvstraightchain15popup,R.id.tvstraightchain16popup};
		
		branchedpopupTxtVwId = new int[] {R.id.tvbranched1popup,R.id.tvbranched2popup, R.id.tvbranched3popup, R.id.tvbranched4popup,
				R.id.tvbranched5popup,R.id.tvbranched6popup,R.id.tvbranched7popup,R.id.tvbranched8popup,R.id.tvbranched9popup,R.id.tvbranched10popup,R.id.tvbranched11popup,R.id.tvbranched12popup,R.id.tvbranched13popup,R.id.tvbranched14popup,R.id.tvbranched15popup,R.id.tvbranched16popup};
		
		ringpopupTxtVwId = new int[] {R.id.tvringpopup1,R.id.tvringpopup2, R.id.tvringpopup3, R.id.tvringpopup4,
				R.id.tvringpopup5,R.id.tvringpopup6,R.id.tvringpopup7,R.id.tvringpopup8,R.id.tvringpopup9,R.id.tvringpopup10,R.id.tvringpopup11,
				R.id.tvringpopup12,R.id.tvringpopup13,R.id.tvringpopup14,R.id.tvringpopup15,R.id.tvringpopup16};
		
		submitpopupRelId = new int[] {R.id.relsubmitpopup1T3_02,R.id.relsubmitpopup2T3_02, R.id.relsubmitpopup3T3_02,
				R.id.relsubmitpopup4T3_02, R.id.relsubmitpopup5T3_02,R.id.relsubmitpopup6T3_02,R.id.relsubmitpopup7T3_02,R.id.relsubmitpopup8T3_02,R.id.relsubmitpopup9T3_02,R.id.relsubmitpopup10T3_02,R.id.relsubmitpopup11T3_02,
				R.id.relsubmitpopup12T3_02,R.id.relsubmitpopup13T3_02,R.id.relsubmitpopup14T3_02,R.id.relsubmitpopup15T3_02,R.id.relsubmitpopup16T3_02};
		
		crosspopupImgVwId = new int[] {R.id.ivcross1,R.id.ivcross2, R.id.ivcross3,
				R.id.ivcross4, R.id.ivcross5,R.id.ivcross6,R.id.ivcross7,R.id.ivcross8,R.id.ivcross9,R.id.ivcross10,R.id.ivcross11,R.id.ivcross12,R.id.ivcross13,R.id.ivcross14,R.id.ivcross15,R.id.ivcross16};

		cardnumTxtVwId = new int[] {R.id.tvcard1,R.id.tvcard2,R.id.tvcard3,R.id.tvcard4,
				R.id.tvcard5,R.id.tvcard6,R.id.tvcard7,R.id.tvcard8,
				R.id.tvcard9,R.id.tvcard10,R.id.tvcard11,R.id.tvcard12,
				R.id.tvcard13,R.id.tvcard14,R.id.tvcard15,R.id.tvcard16
		};
		cardnumIdRel = new int[] {R.id.relcard1,R.id.relcard2,R.id.relcard3,R.id.relcard4,
				R.id.relcard5,R.id.relcard6,R.id.relcard7,R.id.relcard8,R.id.relcard9,R.id.relcard10,R.id.relcard11,R.id.relcard12,R.id.relcard13,R.id.relcard14,
				R.id.relcard15,R.id.relcard16
		};
		
		// All view and flag arrays are sized 16 to match the id arrays, which the lookup loop and
		// the click cases index directly.
		cardNumRel = new RelativeLayout[16];
		cardNumTxtVw = new TextView[16];
		straightchainpopupTxtVw = new TextView[16];
		branchedpopupTxtVw = new TextView[16];
		ringpopupTxtVw = new TextView[16];
		submitpopupRel = new RelativeLayout[16];
		crosspopupImgVw = new ImageView[16];
		relpopupRelT2_3 = new RelativeLayout[16];

		option1 = new boolean[16];
		option2 = new boolean[16];
		option3 = new boolean[16];
		tapped = new boolean[16];
		
		
		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then attached with addView, so the layout's root becomes the
		// single child of this view and every lookup below goes through rootcontainer.
		rootcontainer=(RelativeLayout)inflator.inflate(R.layout.cbse_g10_s02_l04_t01_t3_2_new,null);
		addView(rootcontainer);
		
		tintRel= (RelativeLayout)rootcontainer.findViewById(R.id.reltintT3_2);
		tvrightt3_2=(TextView)rootcontainer.findViewById(R.id.tvrightt3_2);
		
		// Resolves every per-card view by index from the parallel id arrays and sets the card text
		// colour to white; the loop bound is the card-text id array, so all id arrays need at
		// least that many entries.
		for(int index=0;index<cardnumTxtVwId.length;index++){
			cardNumTxtVw[index]=(TextView)rootcontainer.findViewById(cardnumTxtVwId[index]);
			cardNumTxtVw[index].setTextColor(Color.parseColor("#ffffff"));
			straightchainpopupTxtVw[index]=(TextView)rootcontainer.findViewById(straightchainpopupTxtVwId[index]);
			branchedpopupTxtVw[index]=(TextView)rootcontainer.findViewById(branchedpopupTxtVwId[index]);
			ringpopupTxtVw[index]=(TextView)rootcontainer.findViewById(ringpopupTxtVwId[index]);
			submitpopupRel[index]=(RelativeLayout)rootcontainer.findViewById(submitpopupRelId[index]);
			relpopupRelT2_3[index]=(RelativeLayout)rootcontainer.findViewById(relpopupRelT2_3Id[index]);
			crosspopupImgVw[index]=(ImageView)rootcontainer.findViewById(crosspopupImgVwId[index]);
		}
		
		// Cards get no click listener until this clip finishes: the completion callback releases
		// the player and only then calls setAlltabsEnable.
		ResourceUtil.playAudio("cbse_g10_s02_l04_t3_02",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
						setAlltabsEnable();
					}
				});
		// When the screen is destroyed, this view's resources are disposed and the shared media
		// player is released.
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
	 * Removes the click listener from every card so that only the open popup reacts to taps. The
	 * card views are looked up again on each call, which also fills cardNumRel.
	 */
	private void setAlltabsDisable() {
		for (int index = 0; index < cardNumRel.length; index++) {
			cardNumRel[index] = (RelativeLayout)rootcontainer.findViewById(cardnumIdRel[index]);
			cardNumRel[index].setOnClickListener(null);
		}
	}

	/**
	 * Gives each card a fresh click listener and a two-colour state background. It runs when the
	 * intro clip completes and again each time a popup's zoom-out finishes, which is what unlocks
	 * the cards after a popup closes.
	 */
	private void setAlltabsEnable() {

		for (int index = 0; index < cardNumRel.length; index++) {
			cardNumRel[index] = (RelativeLayout)rootcontainer.findViewById(cardnumIdRel[index]);
			cardNumRel[index].setOnClickListener(new MyclickListener());
			cardNumRel[index].setBackground(ResourceUtil.createColorStateDrawable("#d9f1fd","#ffffff",1f));
		}
	}
	
	/**
	 * Maps a tapped card's id, from relcard1 to relcard16, to the index 0 to 15 and runs the same
	 * open sequence for that index.
	 */
	class MyclickListener implements OnClickListener {

		public MyclickListener() {
		}

		@Override
		public void onClick(View view) {
				
			switch (view.getId()) {

			// Opens popup 0: fades the tint in from alpha 0, zooms the popup from scale 0 to 1,
			// arms its three options, locks all cards, then arms submit. setClickableSubmit has to
			// run before tapped is set, because it shows the submit button only while tapped is
			// still false.
			case R.id.relcard1:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				
				ZoomInOutAnimation(relpopupRelT2_3[0], 300, 0f, 1f, 0f, 1f,1);
				setThreeOptionsClickable(0);
				
				setAlltabsDisable();
				setClickableSubmit(0);
				tapped[0] = true;

				break;

			case R.id.relcard2:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[1], 300, 0f, 1f, 0f, 1f,1);
								
				setThreeOptionsClickable(1);
				
				setAlltabsDisable();
				setClickableSubmit(1);
				tapped[1] = true;
				break;
			case R.id.relcard3:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[2], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(2);
				
				setAlltabsDisable();
				setClickableSubmit(2);
				tapped[2] = true;
				break;
			case R.id.relcard4:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[3], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(3);
				
				setAlltabsDisable();
				setClickableSubmit(3);
				tapped[3] = true;
				break;
			case R.id.relcard5:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[4], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(4);
				
				setAlltabsDisable();
				setClickableSubmit(4);
				tapped[4] = true;
				break;
			case R.id.relcard6:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[5], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(5);
				
				setAlltabsDisable();
				setClickableSubmit(5);
				tapped[5] = true;
				break;
			case R.id.relcard7:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[6], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(6);
				
				setAlltabsDisable();
				setClickableSubmit(6);
				tapped[6] = true;
				break;
			case R.id.relcard8:
                runAnimationFade(tintRel, 0, 1, 100, 100,1);
                ZoomInOutAnimation(relpopupRelT2_3[7], 300, 0f, 1f, 0f, 1f,0);
				
                setThreeOptionsClickable(7);
                
                setAlltabsDisable();
				setClickableSubmit(7);
				tapped[7] = true;
				break;
			case R.id.relcard9:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[8], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(8);
				
				setAlltabsDisable();
				setClickableSubmit(8);
				tapped[8] = true;
				break;
			case R.id.relcard10:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[9], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(9);
				
				setAlltabsDisable();
				setClickableSubmit(9);
				tapped[9] = true;
				break;
			case R.id.relcard11:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[10], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(10);
				
				setAlltabsDisable();
				setClickableSubmit(10);
				tapped[10] = true;
				break;
			case R.id.relcard12:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[11], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(11);
				
				setAlltabsDisable();
				setClickableSubmit(11);
				tapped[11] = true;
				break;
			case R.id.relcard13:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[12], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(12);
				
				setAlltabsDisable();
				setClickableSubmit(12);
				tapped[12] = true;
				break;
			case R.id.relcard14:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[13], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(13);
				
				setAlltabsDisable();
				setClickableSubmit(13);
				tapped[13] = true;
				break;
			case R.id.relcard15:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[14], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(14);
				
				setAlltabsDisable();
				setClickableSubmit(14);
				tapped[14] = true;
				break;
			case R.id.relcard16:
				runAnimationFade(tintRel, 0, 1, 100, 100,1);
				ZoomInOutAnimation(relpopupRelT2_3[15], 300, 0f, 1f, 0f, 1f,0);
				
				setThreeOptionsClickable(15);
				
				setAlltabsDisable();
				setClickableSubmit(15);
				tapped[15] = true;
				break;

			}
		}
	}
	/**
	 * Makes the view visible and plays a centred scale animation from (fromX, fromY) to (toX, toY)
	 * over a fixed 100 ms. fillAfter keeps the end scale, so a popup zoomed to 0 stays invisible
	 * until its animation is cleared.
	 */
	public void ZoomInOutAnimation (final View view, int startOffset, float fromX, float toX, float fromY,
			float toY,final int visval) {
		view.setVisibility(View.VISIBLE);

		ScaleAnimation animaion = new ScaleAnimation(fromX, toX, fromY,
				toY, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animaion.setDuration(100);
		animaion.setFillAfter(true);
		animaion.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(animaion);
		animaion.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Mode 2 is the close path: the view's animation is cleared and the view is set
				// GONE, then all cards are unlocked. Other modes leave the view as the animation
				// ended.
				if(visval==2){
					view.clearAnimation();
					view.setVisibility(View.GONE);
					setAlltabsEnable();
				}
				if(visval==1){
					
					
				}
			}
		});

	}

	/**
	 * Fades a view's alpha from alpha to alpha2 over duration ms after a delay of offset ms. Mode
	 * 1 first shows the view at alpha 0, so the fade-in starts from transparent and not from the
	 * view's previous alpha.
	 */
	public void runAnimationFade(final View view, float alpha, float alpha2,
			int duration, int offset,final int visval) {
		if(visval==1){
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}

		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator valueAnim = ObjectAnimator.ofFloat(view, "alpha", alpha,
				alpha2);
		animatorSet.play(valueAnim);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(offset);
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
				
				// Mode 2 hides the view once the fade-out ends, so the transparent tint or label
				// no longer takes up layout space.
				if (visval == 2) {
					view.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});

	}
	
	/**
	 * Arms the cross on popup num. Within this class that only happens after a submit, so the
	 * cross gets its close action only from this call; it still checks that an option is chosen
	 * before closing.
	 */
	public void PopUpClickListener1(final int num) {

		crosspopupImgVw[num].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (option1[num] || option2[num] || option3[num]) {

				// Closing fades the tint from 1 to 0 and zooms the popup from 1 to 0, both in mode
				// 2; the zoom's end handler hides the popup and unlocks the cards.
				runAnimationFade(tintRel, 1, 0, 100, 100,2);
				ZoomInOutAnimation(relpopupRelT2_3[num], 300, 1f, 0f, 1f, 0f,2);


				}

			}

		});
	}
	
	/**
	 * Locks the answer after submit by removing the three option listeners and disabling the
	 * option views.
	 */
	public void setThreeOptionsUnClickable(final int num){
		straightchainpopupTxtVw[num].setOnClickListener(null);
		branchedpopupTxtVw[num].setOnClickListener(null);
		ringpopupTxtVw[num].setOnClickListener(null);
		
		straightchainpopupTxtVw[num].setEnabled(false);
		branchedpopupTxtVw[num].setEnabled(false);
		ringpopupTxtVw[num].setEnabled(false);
		
	}
	/**
	 * Installs the three option listeners for popup num. Each listener writes the shared option
	 * flags for that index, which the submit and cross handlers read later.
	 */
	public void setThreeOptionsClickable(final int num) {
		setClickableBranchedPopupTxtVw(num);
		setClickableRingPopupTxtVw(num);
		setClickableStraightChainPopupTxtVw(num);
		ViewHelper.appendNumberStatus(new StringBuilder().append("straightchainpopupTxtVw"), num, "straightchainpopupTxtVw")
				.append(straightchainpopupTxtVw[num].getId()).toString();

	}
	public void setClickableStraightChainPopupTxtVw(final int num) {
		straightchainpopupTxtVw[num].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Selecting straight chain makes it the only chosen option and highlights it in
				// blue, while the other two are set to the base purple.
				option1[num] = true;
				option2[num] = false;
				option3[num] = false;

				straightchainpopupTxtVw[num].setBackgroundColor(Color
						.parseColor("#00affe"));
				branchedpopupTxtVw[num].setBackgroundColor(Color
						.parseColor("#ba69c8"));
				ringpopupTxtVw[num].setBackgroundColor(Color
						.parseColor("#ba69c8"));
			}
		});

	}
	public void setClickableBranchedPopupTxtVw(final int num) {
		branchedpopupTxtVw[num].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Same exclusive selection as the straight-chain listener, for the branched
				// option.
				option2[num] = true;
				option1[num] = false;
				option3[num] = false;

				branchedpopupTxtVw[num].setBackgroundColor(Color
						.parseColor("#00affe"));
				straightchainpopupTxtVw[num].setBackgroundColor(Color
						.parseColor("#ba69c8"));
				ringpopupTxtVw[num].setBackgroundColor(Color
						.parseColor("#ba69c8"));

			}
		});
	}
	public void setClickableRingPopupTxtVw(final int num) {
		ringpopupTxtVw[num].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Same exclusive selection as the straight-chain listener, for the ring option.
				option3[num] = true;
				option1[num] = false;
				option2[num] = false;

				ringpopupTxtVw[num].setBackgroundColor(Color
						.parseColor("#00affe"));
				branchedpopupTxtVw[num].setBackgroundColor(Color
						.parseColor("#ba69c8"));
				straightchainpopupTxtVw[num].setBackgroundColor(Color
						.parseColor("#ba69c8"));
			}
		});
	}
	/**
	 * Shows the submit button only on the first opening of a card, because tapped is still false
	 * at that point. The listener is installed on every opening, but after a submit the button is
	 * GONE and cannot be tapped.
	 */
	public void setClickableSubmit(final int num) {
		if (!tapped[num]) {
			submitpopupRel[num].setVisibility(View.VISIBLE);
		}
		submitpopupRel[num].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// A submit with no option chosen is ignored and the popup stays open.
				if (option1[num] || option2[num] || option3[num]) {

					// Hides submit and locks the options first, so one popup cannot handle a
					// second submit.
					submitpopupRel[num].setVisibility(View.GONE);

					setThreeOptionsUnClickable(num);

					// Copies the chosen option's text onto the card and marks the chosen option
					// red. The fixed-index blocks below can then overwrite an option with green.
					if (option1[num]) {
						ViewHelper.copyText(straightchainpopupTxtVw[num], cardNumTxtVw[num]);
						
						straightchainpopupTxtVw[num].setBackgroundColor(Color
								.parseColor("#ec145a"));
					}
					if (option2[num]) {
						ViewHelper.copyText(branchedpopupTxtVw[num], cardNumTxtVw[num]);
						
						branchedpopupTxtVw[num].setBackgroundColor(Color
								.parseColor("#ec145a"));
					}
					if (option3[num]) {
						ViewHelper.copyText(ringpopupTxtVw[num], cardNumTxtVw[num]);
						
						ringpopupTxtVw[num].setBackgroundColor(Color
								.parseColor("#ec145a"));
					}

					/*Card Number :1 ---- LINEAR
					Card Number : 2 ---- LINEAR
					Card Number : 4 ---- LINEAR
					Card Number : 5 ---- LINEAR
					Card Number : 11 ---- LINEAR
					Card Number : 13 ---- LINEAR
					Card Number : 14 ---- LINEAR
					Card Number : 15 ---- LINEAR*/

					if (num==0 || num==1 || num==3 || num==4 || num==10 | num==12 || num==13 || num==14) {
						// The listed option for these indices is painted green after the red mark,
						// so if the user picked it the red is replaced. For example, at num 3
						// (card 4) a straight-chain choice ends green, while a ring choice leaves
						// ring red and straight chain green.
						straightchainpopupTxtVw[num].setBackgroundColor(Color
								.parseColor("#217900"));
					}

					/*Card Number : 3 ---- BRANCHED
					Card Number : 9 ---- BRANCHED
					Card Number : 10 ---- BRANCHED*/

					if (num==2 || num==8 || num==9) {
						// Indices 2, 8 and 9 paint the branched option green in the same way. For
						// example, at num 2, choosing straight chain leaves straight chain red and
						// branched green.
						branchedpopupTxtVw[num].setBackgroundColor(Color
								.parseColor("#217900"));
					}

					/*Card Number : 6 ---- RING
					Card Number :7 ---- RING
					Card Number : 8 ---- RING
					Card Number : 12 ---- RING
					Card Number : 16 ---- RING*/

					if (num==5 || num==6 || num==7 || num==11 || num==15) {
						// Indices 5, 6, 7, 11 and 15 paint the ring option green.
						ringpopupTxtVw[num].setBackgroundColor(Color
								.parseColor("#217900"));
					}
					
					// Only now does the cross get its listener, so a popup can be closed only
					// after its answer is submitted.
					PopUpClickListener1(num);
				
						String writetext = "num" + num;
						
						// Compares the text now on the card with the card's content description.
						// When they are equal, the card is coloured #207a00 with status "1"; when
						// they differ, it is coloured #ec145a with status "2".
						if(cardNumTxtVw[num].getText().equals(cardNumTxtVw[num].getContentDescription()))
						{
							ViewHelper.appendNumberStatus(ViewHelper.setBackgroundColorAndCreateBuilder("#207a00", cardNumTxtVw[num], "1").append(cardNumTxtVw[num].getContentDescription()).append("  num  "), num, "1")
							.append(cardNumTxtVw[num].getText())
							.append("  num  ")
							.append(num)
							.toString();
							
						}
						else
						{
							ViewHelper.appendNumberStatus(ViewHelper.setBackgroundColorAndCreateBuilder("#ec145a", cardNumTxtVw[num], "2").append(cardNumTxtVw[num].getContentDescription()).append("  num  "), num, "2")
							.append(cardNumTxtVw[num].getText())
							.append("  num  ")
							.append(num)
							.toString();
						}
						// Counts this submit toward the 16 needed to fade out tvrightt3_2.
						counter++;
					if(counter==16)
					{

						runAnimationFade(tvrightt3_2,1,0,100,100,2);
					}

				}

			}

		});

	}

}
