/*
 * Handles clicks on two sets of scene buttons, the *FirstClick ids and the *Click ids, each naming
 * one of five scenes chosen by view id in onClick. Each scene method runs a one-time opening
 * transition while the shared clickVal[0] flag is still false and highlights its buttons. It then
 * posts a delayed runnable that shows the scene's panel among relative[13..17] and plays sequenced
 * animations on an image and on text[0] and text[1]. Clicks on *Click ids first restore the second
 * set of buttons to their default look. The views, drawables, flag array and animation property
 * groups all come from the caller, and the viewAnimation field is replaced by a fresh instance
 * before each sequence runs.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener {
	
	public DisposableRelativeLayout msView;
	/**
	 * Indices used here: 0 to 2 are swapped by firstClick, 4 to 12 are buttons highlighted by
	 * setCheckedState (8 to 12 are also reset by defaultColor), and 13 to 17 are the per-scene
	 * panels: 13 trampoline, 14 parabolic, 15 swing, 16 slope, 17 seesaw.
	 */
	public RelativeLayout[] relative;

	public TextView[] text;

	public ImageView[] image;

	public ViewAnimation viewAnimation;

	public Context context;
	/**
	 * Only element 0 is read: it is false until firstClick runs, after which the opening
	 * transition is skipped. The array is the caller's, so the flag is shared with anything else
	 * holding it.
	 */
	public boolean[] clickVal;

	/**
	 * Entries 0 to 4 are the backgrounds passed to setCheckedState, and entries 5 to 9 are the
	 * ones defaultColor puts back on image[9] to image[13].
	 */
	public Drawable[] drawable;

	/**
	 * Property groups picked by index in the prepare methods: 0 parabolic, 1 swing, 2 wheel, 3
	 * seesaw, 4 and 6 kinetic, 5 and 7 potential; with fewer than eight groups, get throws when
	 * slope runs.
	 */
	public ArrayList<ArrayList<AnimationProperty[]>> aims = null;

	/**
	 * Frame resource names for the jump, added in this order by jumpingAnimation.
	 */
	public String[] jumpingImage = {"boy_jump0001",
			"boy_jump0002",
			"boy_jump0003",
			"boy_jump0004",
			"boy_jump0005",
			"boy_jump0006",
			"boy_jump0007",
			"boy_jump0008",
			"boy_jump0009",
			"boy_jump0010",
			"boy_jump0011",
			"boy_jump0012",
			"boy_jump0013",
			"boy_jump0014",
			"boy_jump0015",
			"boy_jump0016",
			"boy_jump0017",
			"boy_jump0018",
			"boy_jump0019",
			"boy_jump0020",
			"boy_jump0021"};
	
	public ClickListener(Context context, DisposableRelativeLayout msView, TextView[] text, ImageView[] image, RelativeLayout[] relative, Drawable[] drawable, boolean[] clickVal, ArrayList<ArrayList<AnimationProperty[]>> aims) {
		
		this.msView = msView;
		this.context = context;
		this.text = text;
		this.image = image;
		this.clickVal = clickVal;
		this.relative = relative;
		this.drawable = drawable;
		this.aims = aims;
		
		viewAnimation = new ViewAnimation();
	}

	/**
	 * Resets the second set of buttons. relative[8..12] get the default two-color background and
	 * are re-enabled, and image[9..13] get drawable[i-4], so image[9] gets drawable[5]. The panels
	 * relative[13..17] are hidden and text[7..11] turn black, undoing setCheckedState on those
	 * indices.
	 */
	private void defaultColor(){
		for(int i=8;i<13;i++){
			ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#67defc","#ffffff", 0.0f));
			relative[i].setEnabled(true);
		}

		for(int i=9;i<14;i++){
			ResourceUtil.setBackgroundCompat(image[i], drawable[i-4]);
		}

		for(int i=13;i<18;i++)
			relative[i].setVisibility(RelativeLayout.INVISIBLE);

		for(int i=7;i<12;i++)
			text[i].setTextColor(Color.BLACK);
	}

	/**
	 * Only the second-set button (8,7,9,0) is highlighted here, and both branches wait 1500 ms
	 * before panel relative[13] appears and image[14] starts jumping.
	 */
	public void Trampoline() {

		if (!clickVal[0]) {
			firstClick();
			setCheckedState(8, 7, 9, 0);
			// Inside the runnable each prepare call replaces viewAnimation, so the
			// prepareSeqAnimation on the next line runs against the group just loaded; reordering
			// these pairs would play the wrong group on a view.
			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					relative[13].setVisibility(RelativeLayout.VISIBLE);
					jumpingAnimation(image[14]);

					prepareKineticAnim();
					viewAnimation.prepareSeqAnimation(text[0], 0);

					preparePotentialAnim();
					viewAnimation.prepareSeqAnimation(text[1], 0);

				}
			}, 1500);
		} else {

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					relative[13].setVisibility(RelativeLayout.VISIBLE);
					jumpingAnimation(image[14]);

					prepareKineticAnim();
					viewAnimation.prepareSeqAnimation(text[0], 0);

					preparePotentialAnim();
					viewAnimation.prepareSeqAnimation(text[1], 0);

				}
			}, 1500);
		}
	}

	/**
	 * Sets the flag and swaps relative[0] for relative[1] and relative[2]. Visibility is set
	 * before the alpha calls so that relative[1] is shown while it fades from 0 to 1. relative[2]
	 * gets a translation using a 120 dp offset converted to pixels.
	 */
	public void firstClick(){
		
		clickVal[0] = true;

		relative[0].setVisibility(RelativeLayout.INVISIBLE);
		relative[1].setVisibility(RelativeLayout.VISIBLE);
		relative[2].setVisibility(RelativeLayout.VISIBLE);

		String str = "null "+viewAnimation;

		viewAnimation.alpha(relative[1], 0.0f, 1.0f, 500, 100);
		viewAnimation.alpha(relative[0], 1.0f, 0.0f, 500, 100);
		viewAnimation.trans(relative[2], ResourceUtil.getDpAsPixelX(120), 0.0f, 0.0f, 0.0f, 500, 800);
	}

	/**
	 * Builds a looping frame animation of 21 frames at 50 ms each, about 1050 ms per loop, and
	 * sets it as the view's background. The stop posted after 4950 ms lands partway through the
	 * fifth loop: 4950 minus 4 times 1050 is 750 ms, around the sixteenth frame. Each call decodes
	 * fresh bitmaps for every frame.
	 */
	public void jumpingAnimation(View view){

		view.setVisibility(View.VISIBLE);
		AnimationDrawable animation = new AnimationDrawable();
		for(int i=0; i<jumpingImage.length; i++){
			animation.addFrame(new BitmapDrawable(context.getResources(), ResourceUtil.getPngBitmap(jumpingImage[i])), 50);
		}
		animation.setOneShot(false);
		ResourceUtil.setBackgroundCompat(view, animation);
		animation.start();

		msView.postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				animation.stop();
			}
		}, 4950);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.TrampolineFirstClick: {
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				Trampoline();
				break;
			}
			case R.id.TrampolineClick: {
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				defaultColor();
				relative[8].setEnabled(false);
				setCheckedState(8,7,9,0);
				Trampoline();
				break;
			}

			case R.id.parabolicFirstClick: {
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				parabolic();
				break;
			}
			case R.id.parabolicClick: {
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				defaultColor();
				relative[9].setEnabled(false);
				setCheckedState(9,8,10,1);
				parabolic();
				break;
			}

			case R.id.swingFirstClick:{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				swing();
				break;
			}
			case R.id.swingClick:{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				defaultColor();
				relative[10].setEnabled(false);
				setCheckedState(10,9,11,2);
				swing();
				break;
			}

			case R.id.slopeFirstClick:{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				slope();
				break;
			}
			case R.id.slopeClick:{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				defaultColor();
				relative[11].setEnabled(false);
				setCheckedState(11,10,12,3);
				slope();
				break;
			}

			case R.id.seesawFirstClick:{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				seesaw();
				break;
			}
			case R.id.seesawClick:{
				msView.disposeAll();
				ResourceUtil.playSfxSound();
				defaultColor();
				relative[12].setEnabled(false);
				setCheckedState(12,11,13,4);
				seesaw();
				break;
			}
		}
	}

	/**
	 * On the first run, both parabolic buttons (relative[4] and relative[9]) are highlighted with
	 * drawable[1] and the panel appears after 1500 ms. Later runs skip the transition and wait
	 * only 100 ms.
	 */
	public void parabolic(){
		if (!clickVal[0]) {
			clickVal[0] = true;

			firstClick();
			setCheckedState(4,3,5,1);
			setCheckedState(9,8,10,1);

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					relative[14].setVisibility(RelativeLayout.VISIBLE);

					prepareParabolicAnim();
					viewAnimation.prepareSeqAnimation(image[0], 0);

					prepareKineticAnim();
					viewAnimation.prepareSeqAnimation(text[0], 0);

					preparePotentialAnim();
					viewAnimation.prepareSeqAnimation(text[1], 0);

				}
			}, 1500);
		} else {

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					relative[14].setVisibility(RelativeLayout.VISIBLE);

					prepareParabolicAnim();
					viewAnimation.prepareSeqAnimation(image[0], 0);

					prepareKineticAnim();
					viewAnimation.prepareSeqAnimation(text[0], 0);

					preparePotentialAnim();
					viewAnimation.prepareSeqAnimation(text[1], 0);

				}
			}, 100);
		}
	}

	/**
	 * Wraps aims.get(4) in a one-element list and replaces viewAnimation with a new instance built
	 * from it, loaded for one component. The other prepare methods follow the same pattern with
	 * their own indices, so only the latest prepared group is reachable through the field.
	 */
	public void prepareKineticAnim(){
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(4));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
	}

	public void prepareKineticAnim2(){
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(6));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
	}

	public void prepareParabolicAnim(){
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(0));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
	}

	public void preparePotentialAnim(){
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(5));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
	}

	public void preparePotentialAnim2(){
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(7));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
	}

	public void prepareSeesawAnim(){
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(3));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
	}

	public void prepareSwingAnim(){
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(1));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
	}

	public void prepareWheelAnim(){
		ArrayList<ArrayList<AnimationProperty[]>> temp = new ArrayList<ArrayList<AnimationProperty[]>>();
		temp.add(aims.get(2));
		viewAnimation = new ViewAnimation(temp);
		viewAnimation.loadNoOfAnimComp(1);
	}

	/**
	 * The first run highlights relative[7] and relative[12] with drawable[4]. Both branches wait
	 * 1500 ms, then show panel relative[17] and play the seesaw group on image[3].
	 */
	public void seesaw(){
		if (!clickVal[0]) {
			firstClick();
			setCheckedState(7,6,8,4);
			setCheckedState(12,11,13,4);

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					relative[17].setVisibility(RelativeLayout.VISIBLE);

					prepareSeesawAnim();
					viewAnimation.prepareSeqAnimation(image[3], 0);

					prepareKineticAnim();
					viewAnimation.prepareSeqAnimation(text[0], 0);

					preparePotentialAnim();
					viewAnimation.prepareSeqAnimation(text[1], 0);

				}
			}, 1500);
		} else {

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					relative[17].setVisibility(RelativeLayout.VISIBLE);

					prepareSeesawAnim();
					viewAnimation.prepareSeqAnimation(image[3], 0);

					prepareKineticAnim();
					viewAnimation.prepareSeqAnimation(text[0], 0);

					preparePotentialAnim();
					viewAnimation.prepareSeqAnimation(text[1], 0);

				}
			}, 1500);
		}
	}

	/**
	 * The parameters are indices into the arrays and shadow the fields, hence this. relative[root]
	 * gets a solid orange background for both states, text[text] turns white and image[image] gets
	 * drawable[drawable]. root is then disabled; defaultColor re-enables only roots 8 to 12.
	 */
	public void setCheckedState(int root,int text,int image,int drawable){
		ResourceUtil.setBackgroundCompat(relative[root], ResourceUtil.createColorStateDrawable("#ff3d00", "#ff3d00", 0.0f));
		this.text[text].setTextColor(Color.WHITE);
		ResourceUtil.setBackgroundCompat(this.image[image], this.drawable[drawable]);
		relative[root].setEnabled(false);
	}

	/**
	 * Highlights relative[6] and relative[11] with drawable[3] and shows panel relative[16]. This
	 * is the only scene that plays the wheel group on image[2] and the alternate kinetic and
	 * potential groups 6 and 7.
	 */
	public void slope(){
		if (!clickVal[0]) {
			firstClick();
			setCheckedState(6,5,7,3);
			setCheckedState(11,10,12,3);

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					relative[16].setVisibility(RelativeLayout.VISIBLE);

					prepareWheelAnim();
					viewAnimation.prepareSeqAnimation(image[2], 0);

					prepareKineticAnim2();
					viewAnimation.prepareSeqAnimation(text[0], 0);

					preparePotentialAnim2();
					viewAnimation.prepareSeqAnimation(text[1], 0);

				}
			}, 1500);
		} else {

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					relative[16].setVisibility(RelativeLayout.VISIBLE);

					prepareWheelAnim();
					viewAnimation.prepareSeqAnimation(image[2], 0);

					prepareKineticAnim2();
					viewAnimation.prepareSeqAnimation(text[0], 0);

					preparePotentialAnim2();
					viewAnimation.prepareSeqAnimation(text[1], 0);

				}
			}, 1500);
		}
	}

	/**
	 * Highlights relative[5] and relative[10] with drawable[2] and shows panel relative[15]; like
	 * parabolic, later runs wait only 100 ms.
	 */
	public void swing(){
		if (!clickVal[0]) {
			firstClick();
			setCheckedState(5,4,6,2);
			setCheckedState(10,9,11,2);

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					relative[15].setVisibility(RelativeLayout.VISIBLE);

					prepareSwingAnim();
					viewAnimation.prepareSeqAnimation(image[1], 0);

					prepareKineticAnim();
					viewAnimation.prepareSeqAnimation(text[0], 0);

					preparePotentialAnim();
					viewAnimation.prepareSeqAnimation(text[1], 0);

				}
			}, 1500);
		} else {

			msView.postThreadDelayed(new Runnable() {
				@Override
				public void run() {
					relative[15].setVisibility(RelativeLayout.VISIBLE);

					prepareSwingAnim();
					viewAnimation.prepareSeqAnimation(image[1], 0);

					prepareKineticAnim();
					viewAnimation.prepareSeqAnimation(text[0], 0);

					preparePotentialAnim();
					viewAnimation.prepareSeqAnimation(text[1], 0);

				}
			}, 100);
		}
	}

}
