/*
 * Builds one screen comparing male and female features. It looks up the image views and two
 * tappable layouts under the given root, loads a PNG bitmap into each view and paints both layouts
 * grey. It then creates one MaleListener and one FemaleListener that share the root and msView.
 * The tap listeners are attached only when the narration audio finishes, so until then this class
 * gives the layouts no click handler. getIds must run before setAsset, since setAsset dereferences
 * every field getIds fills.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc08;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Frame6 {
	
	/**
	 * Filled by getIds and given bitmaps by setAsset. FemaleListener finds its views again by id
	 * under the root instead of reading these fields.
	 */
	public ImageView blueIcon, redIcon, hairBoy1, hairBoy2, hairBoy3, adamImg, adamLabel,
			cycleImg1, cycleImg2, cycleImg3, cycleImg4, cycleImg5, cycleRed1, cycleRed2, cyclePurple, cycleImgNext, cycleGreen, brestLabel, brestImg, cycleBlue,
			ovaryImg, ovaryArrow, ovaryEgg, ovaryImg2, ovaryLabel, ovaryImg3,ovaryImg4, Category4Gal, GradientArrow, femaleChord, maleChord;
	public ImageView leftFemaleIcon, leftMaleIcon;
	/**
	 * The two tap targets; leftFemaleLay becomes the tappedLayout of femaleListener, which
	 * recolours it on click.
	 */
	public RelativeLayout leftMaleLay, leftFemaleLay;
	/**
	 * Passed unchanged to both listeners; FemaleListener disposes its contents on every tap before
	 * showing its own features.
	 */
	public DisposableRelativeLayout msView;
	public MaleListener maleListener;
	public FemaleListener femaleListener;

	public Frame6(RelativeLayout rl, DisposableRelativeLayout ds) {
		msView = ds;

		getIds(rl);
		setAsset();
		// Both listeners are created after setAsset, so anything their constructors change on
		// these views is applied after the bitmaps set above.
		maleListener = new MaleListener(leftMaleLay, rl, msView);
		femaleListener = new FemaleListener(leftFemaleLay, rl, msView);

		// Listeners are attached in the completion callback, not here; if the audio never
		// completes, the layouts never receive these click listeners.
		ResourceUtil.playAudio("cbse_g08_s02_l10_t01_vo6Tap", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				leftMaleLay.setOnClickListener(maleListener);
				leftFemaleLay.setOnClickListener(femaleListener);
			}
		});
	}

	/**
	 * Each lookup casts the result of findViewById. A view of another type throws
	 * ClassCastException here, and an id absent under rl leaves the field null, so setAsset then
	 * throws NullPointerException on it.
	 */
	private void getIds(RelativeLayout rl) {
		leftMaleLay = (RelativeLayout) rl.findViewById(R.id.leftMaleLay);
		leftFemaleLay = (RelativeLayout) rl.findViewById(R.id.leftFemaleLay);
		leftMaleIcon = (ImageView) rl.findViewById(R.id.leftMaleIcon);
		leftFemaleIcon = (ImageView) rl.findViewById(R.id.leftFemaleIcon);

		blueIcon = (ImageView) rl.findViewById(R.id.blueIcon);
		redIcon = (ImageView) rl.findViewById(R.id.redIcon);
		hairBoy1 = (ImageView) rl.findViewById(R.id.hairBoy1);
		hairBoy2 = (ImageView) rl.findViewById(R.id.hairBoy2);
		hairBoy3 = (ImageView) rl.findViewById(R.id.hairBoy3);

		adamImg = (ImageView) rl.findViewById(R.id.adamImg);
		adamLabel = (ImageView) rl.findViewById(R.id.adamLabel);
		
		maleChord = (ImageView) rl.findViewById(R.id.maleChord);
		femaleChord = (ImageView) rl.findViewById(R.id.femaleChord);

		cycleImg1 = (ImageView) rl.findViewById(R.id.cycleImg1);
		cycleImg2 = (ImageView) rl.findViewById(R.id.cycleImg2);
		cycleImg3 = (ImageView) rl.findViewById(R.id.cycleImg3);
		cycleImg4 = (ImageView) rl.findViewById(R.id.cycleImg4);
		cycleImg5 = (ImageView) rl.findViewById(R.id.cycleImg5);
		cycleImgNext = (ImageView) rl.findViewById(R.id.cycleImgNext);
		cycleRed1 = (ImageView) rl.findViewById(R.id.cycleRed1);
		cycleRed2 = (ImageView) rl.findViewById(R.id.cycleRed2);
		cyclePurple = (ImageView) rl.findViewById(R.id.cyclePurple);
		ovaryImg = (ImageView) rl.findViewById(R.id.ovaryImg);
		ovaryArrow = (ImageView) rl.findViewById(R.id.ovaryArrow);
		ovaryEgg = (ImageView) rl.findViewById(R.id.ovaryEgg);
		cycleBlue = (ImageView) rl.findViewById(R.id.cycleBlue);
		ovaryImg2 = (ImageView) rl.findViewById(R.id.ovaryImg2);
		ovaryLabel = (ImageView) rl.findViewById(R.id.ovaryLabel);
		cycleGreen = (ImageView) rl.findViewById(R.id.cycleGreen);
		ovaryImg3 = (ImageView) rl.findViewById(R.id.ovaryImg3);
		ovaryImg4 = (ImageView) rl.findViewById(R.id.ovaryImg4);
		Category4Gal = (ImageView) rl.findViewById(R.id.Category4Gal);
		GradientArrow = (ImageView) rl.findViewById(R.id.GradientArrow);
		brestImg = (ImageView) rl.findViewById(R.id.brestImg);
		brestLabel = (ImageView) rl.findViewById(R.id.brestLabel);

	}

	private void setAsset() {
		// Both tap layouts start the same grey; FemaleListener later paints the tapped one #29b6f6
		// and the male one #37474f.
		leftMaleLay.setBackgroundColor(Color.parseColor("#666666"));
		leftFemaleLay.setBackgroundColor(Color.parseColor("#666666"));
		leftMaleIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_01_10"));
		leftFemaleIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_01_02"));
		blueIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_01_05"));
		redIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_01_06"));
		hairBoy1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_01_07"));
		hairBoy2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_01_08"));
		hairBoy3.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_01_09"));

		adamImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_02_03"));
		adamLabel.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_02_08"));
		
		maleChord.setImageBitmap(ResourceUtil.getPngBitmap("t1_06a_02_05"));
		femaleChord.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_01_04"));

		// The five cycle images take the same asset name, each through its own getPngBitmap call;
		// cycleRed1 and cycleRed2 likewise share one name.
		cycleImg1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_01"));
		cycleImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_01"));
		cycleImg3.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_01"));
		cycleImg4.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_01"));
		cycleImg5.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_01"));
		cycleImgNext.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_02"));
		cycleRed1.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_03"));
		cycleRed2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_03"));
		cyclePurple.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_04"));
		ovaryImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_05"));
		ovaryArrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_06"));
		ovaryEgg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_07"));
		cycleBlue.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_08"));
		ovaryImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_09"));
		ovaryLabel.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_10"));
		cycleGreen.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_11"));
		ovaryImg3.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_12"));
		ovaryImg4.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_13"));
		Category4Gal.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_04_14"));
		GradientArrow.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_02_07"));
		brestImg.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_02_01"));
		brestLabel.setImageBitmap(ResourceUtil.getPngBitmap("t1_06b_02_02"));
	}
}
