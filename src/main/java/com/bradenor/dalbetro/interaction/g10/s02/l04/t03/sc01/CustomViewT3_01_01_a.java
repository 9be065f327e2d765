/*
 * Builds a molecule-assembly screen: once the intro audio ends, five group tabs become tappable,
 * CH2 taps lay chain segments into numbered slots, and a tap on CH3, H, OH or COOH places an end
 * piece and ends the molecule. Each tap handler sets tapcounter and hands it to CheckNextTabClick,
 * which uses it with counterCH2 to fill a name/formula/bonds table and size a popup picture. The
 * handlers share firstclick, secondClick, prevClick and the counters, so CH2 taps must come before
 * the end tap for a longer chain to count. newMoleculeClick arms a button that hides the pieces
 * and zeroes the counters.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc01;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds every view reference as a public field, found once in the constructor from one inflated
 * layout; the handlers below work on these fields, and only chngThreeTabsColor looks views up
 * again.
 */
public class CustomViewT3_01_01_a extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	/**
	 * Tap counts per group; only counterCH2 steers placement and naming, as a chain length from 1
	 * to 9, and all five are zeroed by the new-molecule tap.
	 */
	public int counterCH3 = 0, counterCH2 = 0, counterOH = 0, counterH = 0,
			counterCOOH = 0 ;
	public RelativeLayout rootContainer;

	/**
	 * Tab containers (relright*), the tint and popup layers, the new-molecule button, the HIDE
	 * overlay and CH3ontapRel, the placed CH3 end piece.
	 */
	public RelativeLayout relrightCH3T3_01_01_aRel, relCH3imgT3_01_01_a,
			relrightCH2T3_01_01_aRel, tintRelT3_01_01_a, relpopupt3_01_01_a,
			relrightHT3_01_01_aRel, relrightOHT3_01_01_aRel,
			relrightCOOHT3_01_01_aRel, relNewmoleculeT3_01_01_a,
			CH3ontapRel, relrightHIDET3_01_01_a;
	public TextView textCH3T3_01_01_aTxTVw, textCH2T3_01_01_aTxTVw,
			textHT3_01_01_aTxTVw, textOHT3_01_01_aTxTVw,
			textCOOHT3_01_01_aTxTVw,addmoreT3_01_01_aTxtVw;

	/**
	 * The three result-table cells: compound name, formula rendered from HTML subscripts, and the
	 * bonds entry; only setDataOftable writes them.
	 */
	public TextView calccompoundT3_01_01_aTxtVw,
			calcformulaT3_01_01_aTxtVw, bondsT3_01_01_aTxtVw;
	public RelativeLayout reltableT3_01_01_a;
	/**
	 * tappopUp is the icon that opens the picture popup, cross1 closes it, and centerimageinpopup
	 * shows the molecule picture sized by setLayoutparams.
	 */
	public ImageView tappopUpT3_01_01_aImgVw, cross1ImgVwt3_01_01_a,
			centerimageinpopupt3_01_01_aImgVw;
	/**
	 * Replaced with a new object on every setLayoutparams call.
	 */
	public RelativeLayout.LayoutParams poUpLayoutparams;
	/**
	 * Placed pieces: one slot each for the H, COOH and OH end groups and nine fixed CH2 slots,
	 * where slot k is revealed by the k-th CH2 tap.
	 */
	public RelativeLayout HontapT3_01_01_aRel, COOHontapT3_01_01_aRel,
			OHontapT3_01_01_aRel, CH2ontap1T3_01_01_aRel,
			CH2ontap2T3_01_01_aRel, CH2ontap3T3_01_01_aRel,
			CH2ontap4T3_01_01_aRel, CH2ontap5T3_01_01_aRel,
			CH2ontap6T3_01_01_aRel, CH2ontap7T3_01_01_aRel,
			CH2ontap8T3_01_01_aRel, CH2ontap9T3_01_01_aRel;

	/**
	 * firstclick and secondClick together tell an end-group tap whether CH2 was tapped since the
	 * last end tap; complete marks a finished molecule.
	 */
	public boolean firstclick, secondClick,newMolecule,complete,tablevis;
	/**
	 * Parallel id arrays in the order CH3, CH2, H, OH, COOH; the handlers pass the views at
	 * indexes 0 to 4 to TabstatesRight, so reordering the ids would highlight the wrong tab.
	 */
	public int[] rightRelClickId = { R.id.relCH3imgT3_01_01_a,R.id.reCH2imgT3_01_01_a,R.id.reHimgT3_01_01_a,R.id.relOHimgT3_01_01_a,
			R.id.relCOOHimgT3_01_01_a };
	public int[] rightTxtVwClickId = { R.id.textCH3T3_01_01_a,R.id.textCH2T3_01_01_a,R.id.textHT3_01_01_a,R.id.textOHT3_01_01_a,
			R.id.textCOOHT3_01_01_a };
	/**
	 * Base x positions in dp for an end piece placed with no CH2 before it; the listeners read
	 * these fields at tap time, not their posX argument.
	 */
	public int posXCH3 = 165, posXH = 168, posXOH = 165, posXCOOH = 165,
			posXnewCH3 = 175, posXnewH = 168, posXnewOH = 165, posXnewCOOH = 165,
			nextClick = 0, tapcounter = 0,counterClick=0;
	/**
	 * Indexed by tapcounter (1 to 5) and filled with 100 in the constructor, so slot 2 equals 2
	 * only after a CH2 tap has gone through CheckNextTabClick. Nothing in this class sets it back,
	 * so once set the test stays true and counterCH2 alone decides the chain length.
	 */
	public int prevClick[] = new int[30];
	/**
	 * Filled in the constructor from the id arrays; TabstatesRight and TabstatesRight1 loop over
	 * both.
	 */
	public TextView rightTxtVwClick[] = new TextView[5];

	public RelativeLayout rightRelClick[] = new RelativeLayout[5];
	public Context ctx;
	public MediaPlayer mp;
	/**
	 * Inflates the layout into this view, caches every child view, sets default tab colours and
	 * starts the intro audio; tab listeners are attached only in the audio completion callback, so
	 * taps before the audio ends do nothing.
	 */
	public CustomViewT3_01_01_a(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l04_t03_01_01_a, null);
		// The inflated layout becomes a child of this view, so findViewById on this view, as used
		// by chngThreeTabsColor, reaches the same children.
		addView(rootContainer);
		ctx = context;
		relrightCH3T3_01_01_aRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relrightCH3T3_01_01_a);
		relCH3imgT3_01_01_a = (RelativeLayout) rootContainer
				.findViewById(R.id.relCH3imgT3_01_01_a);
		textCH3T3_01_01_aTxTVw = (TextView) rootContainer
				.findViewById(R.id.textCH3T3_01_01_a);
		// Html.fromHtml renders the 3 as a smaller subscript in the tab label; the CH2 label below
		// is built the same way.
		textCH3T3_01_01_aTxTVw.setText(Html.fromHtml("CH<sub><small>3</small></sub>"));
		relrightCH2T3_01_01_aRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relrightCH2T3_01_01_a);
		tintRelT3_01_01_a = (RelativeLayout) rootContainer
				.findViewById(R.id.reltintT3_01_01_a);
		textCH2T3_01_01_aTxTVw = (TextView) rootContainer
				.findViewById(R.id.textCH2T3_01_01_a);
		textCH2T3_01_01_aTxTVw.setText(Html.fromHtml("CH<sub><small>2</small></sub>"));
		relpopupt3_01_01_a = (RelativeLayout) rootContainer
				.findViewById(R.id.relpopupt3_01_01_a);

		relrightHT3_01_01_aRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relrightHT3_01_01_a);
		textHT3_01_01_aTxTVw = (TextView) rootContainer
				.findViewById(R.id.textHT3_01_01_a);

		relrightOHT3_01_01_aRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relrightOHT3_01_01_a);
		textOHT3_01_01_aTxTVw = (TextView) rootContainer
				.findViewById(R.id.textOHT3_01_01_a);

		relrightCOOHT3_01_01_aRel = (RelativeLayout) rootContainer
				.findViewById(R.id.relrightCOOHT3_01_01_a);
		textCOOHT3_01_01_aTxTVw = (TextView) rootContainer
				.findViewById(R.id.textCOOHT3_01_01_a);
		relNewmoleculeT3_01_01_a = (RelativeLayout) rootContainer.findViewById(R.id.relNewmoleculeT3_01_01_a);
		CH3ontapRel = (RelativeLayout) rootContainer.findViewById(R.id.relCH3ontapT3_01_01_a);
		relrightHIDET3_01_01_a = (RelativeLayout) rootContainer.findViewById(R.id.relrightHIDET3_01_01_a);
		addmoreT3_01_01_aTxtVw = (TextView) rootContainer.findViewById(R.id.tvaddmoreT3_01_01_a);
		reltableT3_01_01_a = (RelativeLayout) rootContainer.findViewById(R.id.reltableT3_01_01_a);
		//TABLE
		calccompoundT3_01_01_aTxtVw = (TextView) rootContainer.findViewById(R.id.tvcalccompoundT3_01_01_a);
		calcformulaT3_01_01_aTxtVw = (TextView) rootContainer.findViewById(R.id.tvcalcformulaT3_01_01_a);
		bondsT3_01_01_aTxtVw = (TextView) rootContainer.findViewById(R.id.tvbondsT3_01_01_a);
		tappopUpT3_01_01_aImgVw = (ImageView) rootContainer.findViewById(R.id.ivtappopUpT3_01_01_a);
		cross1ImgVwt3_01_01_a = (ImageView) rootContainer.findViewById(R.id.ivcross1t3_01_01_a);
		centerimageinpopupt3_01_01_aImgVw = (ImageView) rootContainer.findViewById(R.id.ivcenterimageinpopupt3_01_01_a);
		HontapT3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relHontapT3_01_01_a);
		COOHontapT3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relCOOHontapT3_01_01_a);
		OHontapT3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relOHontapT3_01_01_a);
		CH2ontap1T3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relCH2ontap1T3_01_01_a);
		CH2ontap2T3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relCH2ontap2T3_01_01_a);
		CH2ontap3T3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relCH2ontap3T3_01_01_a);
		CH2ontap4T3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relCH2ontap4T3_01_01_a);
		CH2ontap5T3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relCH2ontap5T3_01_01_a);
		CH2ontap6T3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relCH2ontap6T3_01_01_a);
		CH2ontap7T3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relCH2ontap7T3_01_01_a);
		CH2ontap8T3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relCH2ontap8T3_01_01_a);
		CH2ontap9T3_01_01_aRel = (RelativeLayout) rootContainer.findViewById(R.id.relCH2ontap9T3_01_01_a);

		// RGT TABS
		for (int i = 0; i < rightRelClick.length; i++) {
			rightTxtVwClick[i] = (TextView) rootContainer
					.findViewById(rightTxtVwClickId[i]);
			rightTxtVwClick[i].setBackgroundColor(Color.parseColor("#e27277"));
			rightRelClick[i] = (RelativeLayout) rootContainer
					.findViewById(rightRelClickId[i]);
			rightRelClick[i].setBackgroundColor(Color.parseColor("#ffffff"));

		}
		// 100 is the not-tapped marker; the handlers only ever compare prevClick[2] with 2.
		for (int i = 0; i < 30; i++) {
			prevClick[i] = 100;
		}
		// tabs become clickable once the intro audio has finished
			ResourceUtil.playAudio("cbse_g10_s02_l04_3_01_01_a",
					new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer arg0) {
							// Registers one listener per tab; calling these again replaces each
							// tab's listener rather than adding another.
							CH3TabClick(posXCH3);
							CH2TabClick();
							HTabClick(posXH);
							OHTabClick(posXOH);
							COOHTabClick(posXCOOH);
						}
					});
		// When the screen is destroyed, disposeAll runs before the shared media player is
		// released.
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
	 * Attaches the COOH end-group handler; the counterCOOH guard is checked once at registration,
	 * not per tap, and counterCOOH is 0 when the audio callback calls it. Each tap highlights tab
	 * 4, sets tapcounter 5, positions the piece after the chain and finishes the molecule through
	 * CheckNextTabClick.
	 */
	public void COOHTabClick(int posX) {
		if (counterCOOH <= 1) {
			relrightCOOHT3_01_01_aRel
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							TabstatesRight(rightRelClick[4], rightTxtVwClick[4]);
							counterCOOH++;
							tapcounter = 5;
							// With no CH2 tapped since the last end piece, firstclick is false, so
							// the piece goes to its base x, posXCOOH dp.
							if (firstclick == false) {
								firstclick = true;
								COOHontapT3_01_01_aRel.setX(ResourceUtil
										.getDpAsPixelX(posXCOOH));
							}
							// Always true here, since the branch above has just set firstclick if
							// it was false; it resets firstclick so the next molecule starts
							// unplaced, and only a pending CH2 tap (secondClick) moves the piece.
							if (firstclick == true) {
								firstclick = false;
								if (secondClick) {
									secondClick = false;
									// Each CH2 segment shifts the piece 40 dp further right from
									// 211 dp: counterCH2 3 gives 211 + 2 × 40 = 291 dp. There is
									// no case for 9 because the ninth CH2 tap disables this tab.
									if (prevClick[2] == 2) {
										if (counterCH2 == 1) {
											COOHontapT3_01_01_aRel
													.setX(ResourceUtil.getDpAsPixelX(211));
										}
										if (counterCH2 == 2) {
											COOHontapT3_01_01_aRel
													.setX(ResourceUtil.getDpAsPixelX(251));
										}
										if (counterCH2 == 3) {
											COOHontapT3_01_01_aRel
													.setX(ResourceUtil.getDpAsPixelX(291));
										}
										if (counterCH2 == 4) {
											COOHontapT3_01_01_aRel
													.setX(ResourceUtil.getDpAsPixelX(331));
										}
										if (counterCH2 == 5) {
											COOHontapT3_01_01_aRel
													.setX(ResourceUtil.getDpAsPixelX(371));
										}
										if (counterCH2 == 6) {
											COOHontapT3_01_01_aRel
													.setX(ResourceUtil.getDpAsPixelX(411));
										}
										if (counterCH2 == 7) {
											COOHontapT3_01_01_aRel
													.setX(ResourceUtil.getDpAsPixelX(451));
										}
										if (counterCH2 == 8) {
											COOHontapT3_01_01_aRel
													.setX(ResourceUtil.getDpAsPixelX(491));
										}
										String prevClickText = "INNN  prevClick[2]"+prevClick[2];
									}
									String secondClickText = "INNN"+secondClick;

								}
							}

							// Shown only after its x is settled; CheckNextTabClick then fills the
							// table for tapcounter 5.
							COOHontapT3_01_01_aRel.setVisibility(View.VISIBLE);
							CheckNextTabClick(tapcounter, firstclick);
						}
					});
		}
	}

	/**
	 * Same flow as the COOH handler for H: tab 2, tapcounter 3, base x posXH. Its position table
	 * also covers counterCH2 9 (531 dp), because the H tab stays enabled after the ninth CH2 tap.
	 */
	public void HTabClick(int posX) {
		relrightHT3_01_01_aRel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TabstatesRight(rightRelClick[2], rightTxtVwClick[2]);
				counterH++;
				tapcounter = 3;
				if (firstclick == false) {
					firstclick = true;
					HontapT3_01_01_aRel
							.setX(ResourceUtil.getDpAsPixelX(posXH));
				}
				String tapText = "tapcounter"+tapcounter+"prevClick"+prevClick[2];

				if (firstclick == true) {
					firstclick = false;
					if (secondClick) {
						secondClick = false;
						// counterCH2 from 1 to 9 maps to 211 dp plus 40 dp per extra segment, so 5
						// gives 371 dp.
						if (prevClick[2] == 2) {
							if (counterCH2 == 1) {
								HontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(211));
							}
							if (counterCH2 == 2) {
								HontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(251));
							}
							if (counterCH2 == 3) {
								HontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(291));
							}
							if (counterCH2 == 4) {
								HontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(331));
							}
							if (counterCH2 == 5) {
								HontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(371));
							}
							if (counterCH2 == 6) {
								HontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(411));
							}
							if (counterCH2 == 7) {
								HontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(451));
							}
							if (counterCH2 == 8) {
								HontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(491));
							}
							if (counterCH2 == 9) {
								HontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(531));
							}
							String prevClickText = "INNN  prevClick[2]"+prevClick[2];
						}
						String secondClickText = "INNN"+secondClick;

					}
				}
				HontapT3_01_01_aRel.setVisibility(View.VISIBLE);
				String completeText = "complete="+complete;
				CheckNextTabClick(tapcounter, firstclick);
			}
		});
	}

	/**
	 * OH variant of the same flow: tab 3, tapcounter 4, base x posXOH; like H it handles up to
	 * nine CH2 segments because the chain limit leaves the OH tab enabled.
	 */
	public void OHTabClick(int posX) {
		relrightOHT3_01_01_aRel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TabstatesRight(rightRelClick[3], rightTxtVwClick[3]);

				counterOH++;
				tapcounter = 4;
				String tapText = "tapcounter"+tapcounter+"prevClick"+firstclick;

				if (firstclick == false) {
					firstclick = true;
					OHontapT3_01_01_aRel
							.setX(ResourceUtil.getDpAsPixelX(posXOH));
				}
				// Reached on every tap; a pending CH2 tap moves the piece along the chain,
				// otherwise it stays at its base x.
				if (firstclick == true) {
					firstclick = false;
					if (secondClick) {
						secondClick = false;
						if (prevClick[2] == 2) {
							if (counterCH2 == 1) {
								OHontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(211));
							}
							if (counterCH2 == 2) {
								OHontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(251));
							}
							if (counterCH2 == 3) {
								OHontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(291));
							}
							if (counterCH2 == 4) {
								OHontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(331));
							}
							if (counterCH2 == 5) {
								OHontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(371));
							}
							if (counterCH2 == 6) {
								OHontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(411));
							}
							if (counterCH2 == 7) {
								OHontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(451));
							}
							if (counterCH2 == 8) {
								OHontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(491));
							}
							if (counterCH2 == 9) {
								OHontapT3_01_01_aRel.setX(ResourceUtil.getDpAsPixelX(531));
							}
							String prevClickText = "INNN  prevClick[2]"+prevClick[2];
						}
						String secondClickText = "INNN"+secondClick;

					}
				}

				OHontapT3_01_01_aRel.setVisibility(View.VISIBLE);
				CheckNextTabClick(tapcounter, firstclick);
			}
		});

	}

	/**
	 * Each tap adds one chain segment: counterCH2 picks which of the nine fixed CH2 slots to
	 * reveal, and firstclick and secondClick are both set so the next end-group tap skips its base
	 * position and uses the chain-length table instead.
	 */
	public void CH2TabClick() {
		relrightCH2T3_01_01_aRel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TabstatesRight(rightRelClick[1], rightTxtVwClick[1]);
				tapcounter = 2;
				counterCH2++;
				// complete is cleared before the slot tests, so the !complete guards on slots 1 to
				// 3 always pass here.
				complete = false;
				firstclick = true;
				secondClick = true;
				String tapText = "tapcounter" + tapcounter + "prevClick"
						+ firstclick;
				// The add-more hint stays up while the chain is open; each end-group case in
				// CheckNextTabClick hides it again.
				addmoreT3_01_01_aTxtVw.setVisibility(View.VISIBLE);
				if (counterCH2==1) {
					if (!complete) {
					CH2ontap1T3_01_01_aRel.setVisibility(View.VISIBLE);
					}
					if (tapcounter==2&&prevClick[2]==2) {
						
					}
				}
				if (counterCH2==2) {
					if (!complete) {
					CH2ontap2T3_01_01_aRel.setVisibility(View.VISIBLE);
					}
				}
				if (counterCH2==3) {
					if (!complete ) {
					CH2ontap3T3_01_01_aRel.setVisibility(View.VISIBLE);
					}
				}
				if (counterCH2==4) {
					CH2ontap4T3_01_01_aRel.setVisibility(View.VISIBLE);
				}
				if (counterCH2==5) {
					CH2ontap5T3_01_01_aRel.setVisibility(View.VISIBLE);
				}
				if (counterCH2==6) {
					CH2ontap6T3_01_01_aRel.setVisibility(View.VISIBLE);
				}
				if (counterCH2==7) {
					CH2ontap7T3_01_01_aRel.setVisibility(View.VISIBLE);
				}
				if (counterCH2==8) {
					CH2ontap8T3_01_01_aRel.setVisibility(View.VISIBLE);
				}
				// Nine is the slot limit: CH3, COOH and CH2 are disabled and greyed, leaving H or
				// OH to close the chain, and further CH2 taps are ignored until the new-molecule
				// reset.
				if (counterCH2==9) {
					CH2ontap9T3_01_01_aRel.setVisibility(View.VISIBLE);
					relrightCH3T3_01_01_aRel.setEnabled(false);
					relrightCOOHT3_01_01_aRel.setEnabled(false);
					relrightCH2T3_01_01_aRel.setEnabled(false);
					chngThreeTabsColor();
				}
				// Passes tapcounter 2, which only records prevClick[2] = 2 so that later end taps
				// know a chain exists.
				CheckNextTabClick(tapcounter, firstclick);
			}
		});

	}

	/**
	 * CH3 end-group handler: highlights the CH3 tab through its own fields rather than the arrays,
	 * sets tapcounter 1 and places the piece like the others, but does not count CH3 taps. Its x
	 * table runs 211, 252, 293, then 40 dp steps from 331 to 491 for counterCH2 up to 8.
	 */
	public void CH3TabClick(final int posX) {
		relrightCH3T3_01_01_aRel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tapcounter = 1;
				// These two views are found by the same ids as rightRelClick[0] and
				// rightTxtVwClick[0].
				TabstatesRight(relCH3imgT3_01_01_a, textCH3T3_01_01_aTxTVw);
				String tapText = "tapcounter" + tapcounter + "prevClick"
						+ firstclick;
				if (firstclick == false) {
					firstclick = true;
					CH3ontapRel
							.setX(ResourceUtil.getDpAsPixelX(posXCH3));
				}
				if (firstclick == true) {
					firstclick = false;
					if (secondClick) {
						secondClick = false;
						if (prevClick[2] == 2) {
							if (counterCH2 == 1) {
								CH3ontapRel.setX(ResourceUtil.getDpAsPixelX(211));
							}
							if (counterCH2 == 2) {
								CH3ontapRel.setX(ResourceUtil.getDpAsPixelX(252));
							}
							if (counterCH2 == 3) {
								CH3ontapRel.setX(ResourceUtil.getDpAsPixelX(293));
							}
							if (counterCH2 == 4) {
								CH3ontapRel.setX(ResourceUtil.getDpAsPixelX(331));
							}
							if (counterCH2 == 5) {
								CH3ontapRel.setX(ResourceUtil.getDpAsPixelX(371));
							}
							if (counterCH2 == 6) {
								CH3ontapRel.setX(ResourceUtil.getDpAsPixelX(411));
							}
							if (counterCH2 == 7) {
								CH3ontapRel.setX(ResourceUtil.getDpAsPixelX(451));
							}
							if (counterCH2 == 8) {
								CH3ontapRel.setX(ResourceUtil.getDpAsPixelX(491));
							}
							String prevClickText = "INNN  prevClick[2]"+prevClick[2];
						}
						String secondClickText = "INNN"+secondClick;

					}
				}

				CH3ontapRel.setVisibility(View.VISIBLE);
				CheckNextTabClick(tapcounter, firstclick);
				String completeText = "call newMoleculeClick" + complete;

			}
		});
	}

	/**
	 * Turns the last tab tapped into a result. For an end group it first writes the base molecule
	 * with no chain, shows the table, re-arms the new-molecule button and disables the tabs; then,
	 * if prevClick[2] records a chain, it overwrites the table and popup picture according to
	 * counterCH2. The switch tests the parameter, which shadows the field of the same name.
	 */
	private void CheckNextTabClick(int tapcounter, boolean firstclick) {
		switch (tapcounter) {
		case 1:
			String countText = "prevClick[2]"+ prevClick[2]+ "counterCH2"+ counterCH2;
			// Always true inside case 1, so the ethane entry stands whenever no CH2 preceded the
			// CH3.
			if (tapcounter==1) {
				setDataOftable("Ethane","C<sub><small>2</small></sub>H<sub><small>6</small></sub>","No ");
				String completeText = "1complete="+complete;
				reltableT3_01_01_a.setVisibility(View.VISIBLE);
				addmoreT3_01_01_aTxtVw.setVisibility(View.INVISIBLE);
				complete = true;
				String completeText1 = "1complete=1"+complete;
				newMoleculeClick();
				// newMoleculeClick enables all tabs, so setDisbledTabs must come after it; the
				// tabs then stay off until the new-molecule button's own listener enables them.
				setDisbledTabs();
				nextClick = 0;
				prevClick[tapcounter] = tapcounter;
				centerimageinpopupt3_01_01_aImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_01_a_21"));
				setDisbledTabs();
				// setLayoutparams then sizes the picture view to the bitmap's pixel width and
				// height.
				int[] widthHeight = findDrawableWidthAndHeight(ResourceUtil.getPngBitmap("t3_01_01_a_21"));
				setLayoutparams(widthHeight[0],
						widthHeight[1]);
			}
			// A chain of n CH2 segments between two CH3 ends gives an alkane of n + 2 carbons:
			// counterCH2 1 gives Propane, C3H8, and 8 gives Decane. Each branch also swaps the
			// popup picture and resizes its view to the new bitmap.
			if (tapcounter==1&&prevClick[2] == 2) {
				if (counterCH2==1) {
					setDataOftable("Propane","C<sub><small>3</small></sub>H<sub><small>8</small></sub>","No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_40",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_40"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==2) {
					setDataOftable("Butane","C<sub><small>4</small></sub>H<sub><small>10</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_14",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_14"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==3) {
					setDataOftable("Pentane","C<sub><small>5</small></sub>H<sub><small>12</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_37",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_37"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==4) {
					setDataOftable("Hexane","C<sub><small>6</small></sub>H<sub><small>14</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_27",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_27"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==5) {
					setDataOftable("Heptane","C<sub><small>7</small></sub>H<sub><small>16</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_24",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_24"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==6) {
					setDataOftable("Octane","C<sub><small>8</small></sub>H<sub><small>18</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_34",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_34"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==7) {
					setDataOftable("Nonane","C<sub><small>9</small></sub>H<sub><small>20</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_31",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_31"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==8) {
					setDataOftable("Decane","C<sub><small>10</small></sub>H<sub><small>22</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_18",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_18"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
			}

			break;
		// Only records that a CH2 tap happened; the table and button are left alone while the
		// chain is still open.
		case 2:
			if (tapcounter==2) {
				prevClick[tapcounter] = tapcounter;
			}
			break;
		// H end: the base entry is methane, and the relrightHIDE overlay is shown, which the CH3
		// case does not do.
		case 3:
			if (tapcounter==3) {
				addmoreT3_01_01_aTxtVw.setVisibility(View.INVISIBLE);
				setDataOftable("Methane","CH<sub><small>4</small></sub>", "No ");
				reltableT3_01_01_a.setVisibility(View.VISIBLE);
				complete = true;
				newMoleculeClick();
				relrightHIDET3_01_01_a.setVisibility(View.VISIBLE);
				nextClick = 0;
				prevClick[tapcounter] = tapcounter;
				int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
						.setImageAndGetBitmap("t3_01_01_a_17",
								centerimageinpopupt3_01_01_aImgVw,
								"t3_01_01_a_17"));
				setLayoutparams(widthHeight[0],
						widthHeight[1]);
				setDisbledTabs();
			}
			// With H capping the chain the carbon count is n + 1: counterCH2 1 gives Ethane and 9
			// gives Decane, C10H22.
			if (tapcounter==3&&prevClick[2] == 2) {
				if (counterCH2==1) {
					setDataOftable("Ethane","C<sub><small>2</small></sub>H<sub><small>6</small></sub>", "No");

					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_21",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_21"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==2) {
					setDataOftable("Propane","C<sub><small>3</small></sub>H<sub><small>8</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_40",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_40"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==3) {
					setDataOftable("Butane","C<sub><small>4</small></sub>H<sub><small>10</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_14",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_14"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==4) {
					setDataOftable("Pentane","C<sub><small>5</small></sub>H<sub><small>12</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_37",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_37"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==5) {
					setDataOftable("Hexane","C<sub><small>6</small></sub>H<sub><small>14</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_27",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_27"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==6) {
					setDataOftable("Heptane","C<sub><small>7</small></sub>H<sub><small>16</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_24",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_24"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==7) {
					setDataOftable("Octane","C<sub><small>8</small></sub>H<sub><small>18</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_34",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_34"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==8) {
					setDataOftable("Nonane","C<sub><small>9</small></sub>H<sub><small>20</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_31",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_31"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==9) {
					setDataOftable("Decane","C<sub><small>10</small></sub>H<sub><small>22</small></sub>", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_18",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_18"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
			
			} 

			break;
		// OH end: the base entry is methanol; with n CH2 segments the table shows the alcohol with
		// n + 1 carbons.
		case 4:
			if (tapcounter==4) {
				addmoreT3_01_01_aTxtVw.setVisibility(View.INVISIBLE);
				setDataOftable("Methanol","CH<sub><small>3</small></sub>OH", "No ");
				reltableT3_01_01_a.setVisibility(View.VISIBLE);
				complete = true;
				newMoleculeClick();
				relrightHIDET3_01_01_a.setVisibility(View.VISIBLE);
				nextClick = 0;
				prevClick[tapcounter] = tapcounter;
				int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
						.setImageAndGetBitmap("t3_01_01_a_30",
								centerimageinpopupt3_01_01_aImgVw,
								"t3_01_01_a_30"));
				setLayoutparams(widthHeight[0],
						widthHeight[1]);
				setDisbledTabs();
			}
			// For example counterCH2 2 gives Propanol, C3H7OH, and 9 gives Decanol.
			if (tapcounter==4&&prevClick[2] == 2) {
				if (counterCH2==1) {
					setDataOftable("Ethanol","C<sub><small>2</small></sub>H<sub><small>5</small></sub>OH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_23",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_23"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==2) {
					setDataOftable("Propanol","C<sub><small>3</small></sub>H<sub><small>7</small></sub>OH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_42",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_42"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==3) {
					setDataOftable("Butanol","C<sub><small>4</small></sub>H<sub><small>9</small></sub>OH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_16",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_16"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==4) {
					setDataOftable("Pentanol","C<sub><small>5</small></sub>H<sub><small>11</small></sub>OH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_39",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_39"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==5) {
					setDataOftable("Hexanol","C<sub><small>6</small></sub>H<sub><small>13</small></sub>OH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_29",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_29"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==6) {
					setDataOftable("Heptanol","C<sub><small>7</small></sub>H<sub><small>15</small></sub>OH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_26",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_26"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==7) {
					setDataOftable("Octanol","C<sub><small>8</small></sub>H<sub><small>17</small></sub>OH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_36",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_36"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==8) {
					setDataOftable("Nonanol","C<sub><small>9</small></sub>H<sub><small>19</small></sub>OH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_33",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_33"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==9) {
					setDataOftable("Decanol","C<sub><small>10</small></sub>H<sub><small>21</small></sub>OH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_20",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_20"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
			
			} 
			break;
		// COOH end: the base entry is ethanoic acid, CH3COOH, counting the COOH carbon.
		case 5:
			if (tapcounter==5) {
				complete = true;
				addmoreT3_01_01_aTxtVw.setVisibility(View.INVISIBLE);
				setDataOftable("Ethanoic acid","CH<sub><small>3</small></sub>COOH", "No ");
				String s2= "complete="+complete;
				reltableT3_01_01_a.setVisibility(View.VISIBLE);
				newMoleculeClick();
				relrightHIDET3_01_01_a.setVisibility(View.VISIBLE);
				nextClick = 0;
				prevClick[tapcounter] = tapcounter;
				int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
						.setImageAndGetBitmap("t3_01_01_a_22",
								centerimageinpopupt3_01_01_aImgVw,
								"t3_01_01_a_22"));
				setLayoutparams(widthHeight[0],
						widthHeight[1]);
				setDisbledTabs();
			}
			// The COOH carbon adds one, so n segments give n + 2 carbons: counterCH2 2 gives
			// Butanoic acid, C3H7COOH. Only 1 to 8 are listed because the ninth CH2 tap disables
			// the COOH tab.
			if (tapcounter==5&&prevClick[2] == 2) {
				if (counterCH2==1) {
					setDataOftable("Propanoic acid","C<sub><small>2</small></sub>H<sub><small>5</small></sub>COOH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_41",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_41"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==2) {
					setDataOftable("Butanoic acid","C<sub><small>3</small></sub>H<sub><small>7</small></sub>COOH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_43",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_43"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==3) {
					setDataOftable("Pentanoic acid","C<sub><small>4</small></sub>H<sub><small>9</small></sub>COOH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_38",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_38"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);
				}
				if (counterCH2==4) {
					setDataOftable("Hexanoic acid","C<sub><small>5</small></sub>H<sub><small>11</small></sub>COOH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_28",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_28"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==5) {
					setDataOftable("Heptanoic acid","C<sub><small>6</small></sub>H<sub><small>13</small></sub>COOH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_25",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_25"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==6) {
					setDataOftable("Octanoic acid","C<sub><small>7</small></sub>H<sub><small>15</small></sub>COOH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_35",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_35"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==7) {
					setDataOftable("Nonanoic acid","C<sub><small>8</small></sub>H<sub><small>17</small></sub>COOH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_32",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_32"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				if (counterCH2==8) {
					setDataOftable("Decanoic acid","C<sub><small>9</small></sub>H<sub><small>19</small></sub>COOH", "No");
					int[] widthHeight = findDrawableWidthAndHeight(ViewHelper
							.setImageAndGetBitmap("t3_01_01_a_19",
									centerimageinpopupt3_01_01_aImgVw,
									"t3_01_01_a_19"));
					setLayoutparams(widthHeight[0],
							widthHeight[1]);	}
				
			}

			break;	

		// Reached for tapcounter values outside 1 to 5; it only re-arms the new-molecule button
		// when a molecule is already complete.
		default:
			if (complete) {
				newMoleculeClick();
			}
			break;
		}

	}
	/**
	 * Returns {width, height} of the bitmap in pixels; setLayoutparams applies them unchanged, so
	 * the picture shows at its bitmap size. A null bitmap throws NullPointerException here.
	 */
	private int[] findDrawableWidthAndHeight(Bitmap bitmap) {
		int[] imgViewSize = { 0, 0 };
		imgViewSize[0] = bitmap.getWidth();
		imgViewSize[1] = bitmap.getHeight();
		String sizeText = imgViewSize[0] + "" + imgViewSize[1];
		return imgViewSize;
	}

	/**
	 * Closes the popup: it scales from 1 to 0 over 200 ms and is set GONE at the end (visval 2),
	 * while the tint fades from 1 to 0 over 100 ms after a 100 ms delay and is also set GONE.
	 */
	private void popUpClick() {
		ZoomInOutAnimation(relpopupt3_01_01_a, 200, 1, 0, 1, 0, 2);
		runAnimationFade(tintRelT3_01_01_a, 1, 0, 100, 100, 2);

	}

	/**
	 * Each call makes the picture visible and gives it new fixed-size layout params centred in its
	 * parent, dropping the previous params object.
	 */
	private void setLayoutparams(int width, int height) {
		centerimageinpopupt3_01_01_aImgVw.setVisibility(View.VISIBLE);
		poUpLayoutparams = new RelativeLayout.LayoutParams(width, height);
		poUpLayoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		centerimageinpopupt3_01_01_aImgVw.setLayoutParams(poUpLayoutparams);
		String widthText = "w" + width;
		String heightText = "h" + height;

	}

	/**
	 * Animates alpha from alphastart to alphaend after delay ms. visval picks side effects: 1 and
	 * 10 make the view visible at alpha 0 before the delay so it does not flash at full opacity, 2
	 * sets it GONE when the fade ends, and 10 arms the popup icon's click once it has faded in.
	 * Other values only animate.
	 */
	public void runAnimationFade(final View view, float alphastart,
			float alphaend, int duration, int delay, final int visval) {
		if (visval == 1 || visval == 10) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
		}
		AnimatorSet animatorSet = new AnimatorSet();

		ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "alpha",
				alphastart, alphaend);
		animatorSet.play(animator1);
		animatorSet.setDuration(duration);
		animatorSet.setStartDelay(delay);
		animatorSet.start();
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (visval == 2) {
					view.setVisibility(View.GONE);
				}
				if (visval == 10) {
					tapPopUpBtnClick();
				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});

	}

	/**
	 * Turns off all five tabs; a disabled view ignores taps, so no tab handler runs until
	 * setEnabledTabs.
	 */
	public void setDisbledTabs() {

		relrightCH3T3_01_01_aRel.setEnabled(false);
		relrightCOOHT3_01_01_aRel.setEnabled(false);
		relrightCH2T3_01_01_aRel.setEnabled(false);
		relrightHT3_01_01_aRel.setEnabled(false);
		relrightOHT3_01_01_aRel.setEnabled(false);
	}
	/**
	 * Re-enables all five, including the three disabled at the chain limit; their grey colours are
	 * reset separately by TabstatesRight1.
	 */
	public void setEnabledTabs() {
	
		relrightCH3T3_01_01_aRel.setEnabled(true);
		relrightCOOHT3_01_01_aRel.setEnabled(true);
		relrightCH2T3_01_01_aRel.setEnabled(true);
		relrightHT3_01_01_aRel.setEnabled(true);
		relrightOHT3_01_01_aRel.setEnabled(true);
	}

	/**
	 * s2 is parsed as HTML so the sub and small tags become subscripts; s1 and s3 are shown as
	 * plain text.
	 */
	public void setDataOftable(String s1, String s2, String s3) {
		calccompoundT3_01_01_aTxtVw.setText(s1);
		calcformulaT3_01_01_aTxtVw.setText(Html.fromHtml(s2));
		bondsT3_01_01_aTxtVw.setText(s3);
	}
	/**
	 * Prepares the reset: shows the new-molecule button, fades in the popup icon over 200 ms after
	 * 200 ms (visval 10 then arms its click) and enables the tabs, which the callers in
	 * CheckNextTabClick disable again straight after. The listener set here replaces any earlier
	 * one on the button.
	 */
	public void newMoleculeClick() {
		centerimageinpopupt3_01_01_aImgVw
				.setBackgroundResource(android.R.color.transparent);
		relNewmoleculeT3_01_01_a.setVisibility(View.VISIBLE);
		runAnimationFade(tappopUpT3_01_01_aImgVw, 0, 1, 200, 200, 10);
		setEnabledTabs();
		relNewmoleculeT3_01_01_a.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String completeText = "in newMoleculeClick="+complete;
				// Clears both the tab highlight and the grey left by the chain limit, since both
				// use the same background colours.
				TabstatesRight1();
				relrightHIDET3_01_01_a.setVisibility(View.GONE);
				setEnabledTabs();
				if (reltableT3_01_01_a.getVisibility()==View.VISIBLE) {
					reltableT3_01_01_a.setVisibility(View.GONE);
					addmoreT3_01_01_aTxtVw.setVisibility(View.VISIBLE);
				}
				String tapText = "newMoleculeClick="+tapcounter;
				// Uses tapcounter to hide only the end piece just placed; this has to run before
				// tapcounter is zeroed below.
				if (tapcounter == 1) {
					CH3ontapRel.setVisibility(View.GONE);
					String ch3Text = "in tapcounter=" + tapcounter;
				}
				if (tapcounter == 3) {
					HontapT3_01_01_aRel.setVisibility(View.GONE);
					String hText = "in tapcounter=" + tapcounter
							+ "HontapT3_01_01_aImgVw="
							+ HontapT3_01_01_aRel.getVisibility();
				}
				if (tapcounter == 4) {
					OHontapT3_01_01_aRel.setVisibility(View.GONE);
					String ohText = "in tapcounter=" + tapcounter
							+ "OHontapT3_01_01_aImgVw="
							+ OHontapT3_01_01_aRel.getVisibility();
				}
				if (tapcounter == 5) {
					COOHontapT3_01_01_aRel.setVisibility(View.GONE);
					String coohText = "in tapcounter=" + tapcounter
							+ "COOHontapT3_01_01_aImgVw="
							+ COOHontapT3_01_01_aRel.getVisibility();
				}

				// Each test amounts to counterCH2 >= k, so every slot from 1 to counterCH2 is
				// hidden: a chain of 3 hides slots 1, 2 and 3. INVISIBLE rather than GONE keeps
				// their space in the layout.
				if (prevClick[2] == 2) {
					if (counterCH2 == 1 || counterCH2 > 1) {
						CH2ontap1T3_01_01_aRel.setVisibility(View.INVISIBLE);
					}
					if (counterCH2 == 2 || counterCH2 > 2) {
						CH2ontap2T3_01_01_aRel.setVisibility(View.INVISIBLE);
					}
					if (counterCH2 == 3 || counterCH2 > 3) {
						CH2ontap3T3_01_01_aRel.setVisibility(View.INVISIBLE);
					}
					if (counterCH2 == 4 || counterCH2 > 4) {
						CH2ontap4T3_01_01_aRel.setVisibility(View.INVISIBLE);
					}
					if (counterCH2 == 5 || counterCH2 > 5) {
						CH2ontap5T3_01_01_aRel.setVisibility(View.INVISIBLE);
					}
					if (counterCH2 == 6 || counterCH2 > 6) {
						CH2ontap6T3_01_01_aRel.setVisibility(View.INVISIBLE);
					}
					if (counterCH2 == 7 || counterCH2 > 7) {
						CH2ontap7T3_01_01_aRel.setVisibility(View.INVISIBLE);
					}
					if (counterCH2 == 8 || counterCH2 > 8) {
						CH2ontap8T3_01_01_aRel.setVisibility(View.INVISIBLE);
					}
					if (counterCH2 == 9 || counterCH2 > 9) {
						CH2ontap9T3_01_01_aRel.setVisibility(View.INVISIBLE);
					}
				}
				// State is zeroed last, after the pieces were hidden using the old values;
				// prevClick, firstclick and secondClick are left as they are.
				complete=false;
				tapcounter = 0;
				relNewmoleculeT3_01_01_a.setVisibility(View.GONE);
				tappopUpT3_01_01_aImgVw.setVisibility(View.GONE);
				counterCH3 = 0;
				counterCH2 = 0;
				counterOH = 0;
				counterH = 0;
				counterCOOH = 0;
			}
		});
	}

	/**
	 * Resets every tab to its unselected colours, then highlights the given tab and label; callers
	 * pass the pair for the tab just tapped.
	 */
	public void TabstatesRight(RelativeLayout mainTab, TextView mainTxt) {
		for (int i = 0; i < rightRelClick.length; i++) {
			rightTxtVwClick[i].setBackgroundColor(Color.parseColor("#e27277"));
			rightRelClick[i].setBackgroundColor(Color.parseColor("#ffffff"));

		}
		mainTxt.setBackgroundColor(Color.parseColor("#27b6f6"));
		mainTab.setBackgroundColor(Color.parseColor("#bbdefa"));

	}
	/**
	 * Same colour reset without a new highlight, used when a new molecule starts.
	 */
	public void TabstatesRight1(){
		for (int i = 0; i < rightRelClick.length; i++) {
			rightTxtVwClick[i].setBackgroundColor(Color.parseColor("#e27277"));
			rightRelClick[i].setBackgroundColor(Color.parseColor("#ffffff"));
			
			
		}
		
		
		
	}

	/**
	 * Runs once the popup icon has faded in. A tap zooms the popup from 0 to full size over 200
	 * ms, keeping the end scale, and fades the tint in over 400 ms after 100 ms; only then is the
	 * close cross armed, so the cross does nothing before the popup is first opened.
	 */
	public void tapPopUpBtnClick() {
		tappopUpT3_01_01_aImgVw.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ZoomInOutAnimation(relpopupt3_01_01_a, 200, 0, 1, 0, 1, 1);

				runAnimationFade(tintRelT3_01_01_a, 0, 1, 400, 100, 1);
				// Set again on every open, replacing the previous listener rather than stacking
				// another.
				cross1ImgVwt3_01_01_a
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								popUpClick();
							}
						});

			}
		});

	}

	/**
	 * Scales the view about its centre and runs for the duration passed.
	 * setFillAfter keeps the end scale, so a view zoomed to 0 would stay scaled away. visval 2
	 * therefore clears the animation and sets the view GONE.
	 */
	public void ZoomInOutAnimation(final View view, int duration, float fromX,
			float toX, float fromY, float toY, final int visval) {
		// Made visible first because a popup closed with visval 2 is GONE and would not show the
		// zoom-in.
		view.setVisibility(View.VISIBLE);
		ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(duration);
		animation.setFillAfter(true);
		// The scale changes slowly at first and fastest at the end.
		animation.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(animation);
		// Values other than 2 leave the view visible at its end scale, which is how the popup
		// stays open after zooming in.
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (visval == 2) {
					view.clearAnimation();
					view.setVisibility(View.GONE);
					String visibilityText = "pop up visin zoom in ="
									+ relpopupt3_01_01_a.getVisibility();
					if (relpopupt3_01_01_a.getVisibility() != View.VISIBLE) {
						String visibilityText2 = "pop up visin zoom in 2="
								+ relpopupt3_01_01_a.getVisibility();
					}
				}

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

	}

	/**
	 * Greys the tab and label of the three tabs disabled at the chain limit with one shared
	 * colour, looking the views up through findViewById instead of the cached fields;
	 * TabstatesRight1 overwrites these colours on the new-molecule tap.
	 */
	public void chngThreeTabsColor() {
		relCH3imgT3_01_01_a.setBackgroundColor(Color.parseColor("#40000000"));
		View relCH2imgT3_01_01_a = findViewById(R.id.reCH2imgT3_01_01_a);
		relCH2imgT3_01_01_a.setBackgroundColor(Color.parseColor("#40000000"));
		View relCOOHimgT3_01_01_a = findViewById(R.id.relCOOHimgT3_01_01_a);
		relCOOHimgT3_01_01_a.setBackgroundColor(Color.parseColor("#40000000"));
		
		(findViewById(R.id.textCOOHT3_01_01_a)).setBackgroundColor(Color.parseColor("#40000000"));
		(findViewById(R.id.textCH3T3_01_01_a)).setBackgroundColor(Color.parseColor("#40000000"));
		(findViewById(R.id.textCH2T3_01_01_a)).setBackgroundColor(Color.parseColor("#40000000"));
	}
	
}
