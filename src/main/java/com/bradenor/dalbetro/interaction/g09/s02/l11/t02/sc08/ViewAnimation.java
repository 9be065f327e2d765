package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc08;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

/**
 * The Class ViewAnimation.
 */
public class ViewAnimation {
	
	/** The anim props. */
	public ArrayList<ArrayList<AnimationProperty[]>> animProps=null;
	
	/** The anims. */
	public ArrayList<ArrayList<ObjectAnimator>> anims=new ArrayList<ArrayList<ObjectAnimator>>();
	
	/** The anim set. */
	public AnimatorSet animSet[]=new AnimatorSet[2];
	
	/** The flags. */
	public boolean flags[]=new boolean[2];
	
	/** The anim objs. */
	public ObjectAnimator animObjs[]=new ObjectAnimator[2];

	/**
	 * Instantiates a new view animation.
	 */
	public ViewAnimation() {

	}

	/**
	 * Instantiates a new view animation.
	 *
	 * @param animProps the anim props
	 */
	public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps) {
		this.animProps=animProps;
	}
	
	
	/**
	 * Prepare seq animation.
	 *
	 * @param view the view
	 * @param animObjIdx the anim obj idx
	 */
	public void prepareSeqAnimation(final View view,final int animObjIdx){
		// The flag is raised before anything is built. Every later start, here and in each
		// step-end callback, checks it, and cancelSeqAnim lowers it to end the loop.
		flags[animObjIdx]=true;
		// Requires animProps to hold entry animObjIdx with at least one step, and that step to
		// hold at least one property. Entry [0] of a step array leads the step.
		animObjs[animObjIdx]=ObjectAnimator.ofFloat(view,animProps.get(animObjIdx).get(0)[0].type, new float[]{animProps.get(animObjIdx).get(0)[0].from, animProps.get(animObjIdx).get(0)[0].to});
		setInterpolator(animObjs[animObjIdx],animProps.get(animObjIdx).get(0)[0].interpType);
		animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(0)[0].duration);
		animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(0)[0].delay);

		// Extra properties in the same step are built here and passed to the builder taken from
		// animSet[animObjIdx] with the lead animation. When animSet[animObjIdx] exists, it is started in place of
		// the lead.
		animSet[animObjIdx]=null;
		if(animProps.get(animObjIdx).get(0).length>1){
			animSet[animObjIdx]=new AnimatorSet();
			AnimatorSet.Builder builder=animSet[animObjIdx].play(animObjs[animObjIdx]);
			for(int k=1;k<animProps.get(animObjIdx).get(0).length;k++){
				ObjectAnimator anim1=ObjectAnimator.ofFloat(view,animProps.get(animObjIdx).get(0)[k].type, new float[]{animProps.get(animObjIdx).get(0)[k].from, animProps.get(animObjIdx).get(0)[k].to});

				setInterpolator(anim1,animProps.get(animObjIdx).get(0)[k].interpType);
				anim1.setDuration(animProps.get(animObjIdx).get(0)[k].duration);
				anim1.setStartDelay(animProps.get(animObjIdx).get(0)[k].delay);
				// This needs loadNoOfAnimComp to have run first. The default anims list is empty,
				// so get(animObjIdx) would throw.
				anims.get(animObjIdx).add(anim1);
				if(k==animProps.get(animObjIdx).get(0).length-1){
					builder.with(anim1);
					String msg="animationend together"+k;
				}
				else{
					String msg="animationstart together"+k;
					builder.with(anim1);
				}
			}
		}


		// With two or more steps, the lead carries a listener that builds and starts step 1 when
		// it ends. A single-step sequence plays once.
		if(1<animProps.get(animObjIdx).size()){
			animObjs[animObjIdx].addListener(getAnim(view,1,animObjIdx));
		}
		if(flags[animObjIdx]){
			if(animSet[animObjIdx]!=null)
				animSet[animObjIdx].start();
			else
				animObjs[animObjIdx].start();
		}
	}

	/**
	 * Cancel seq anim.
	 *
	 * @param animObjIdx the anim obj idx
	 */
	public void cancelSeqAnim(int animObjIdx){
		// The flag is lowered first, so a step-end callback that arrives after this call does not
		// start the next step.
		flags[animObjIdx]=false;
		if(animObjs[animObjIdx]!=null){
			animObjs[animObjIdx].cancel();
			animObjs[animObjIdx].end();
			animObjs[animObjIdx]=null;
		}
		// The size check covers an instance whose loadNoOfAnimComp never ran, where anims is still
		// empty.
		if(anims.size()>0){
			for(ObjectAnimator anim3D:anims.get(animObjIdx)){
				if(anim3D!=null){
					anim3D.cancel();
					anim3D.end();
				}
			}
		}
		if(anims.size()>0){
			anims.get(animObjIdx).clear();
		}
	}

	/**
	 * Gets the anim.
	 *
	 * @param view the view
	 * @param idx the idx
	 * @param animObjIdx the anim obj idx
	 * @return the anim
	 */
	public Animator.AnimatorListener getAnim(final View view,final int idx, final int animObjIdx){
		String msg="idx:"+idx+" "+animObjIdx;
		// When the current step ends, this listener builds step idx in slot animObjIdx, attaches a
		// listener for the following step and starts it. Steps chain one end callback at a time.
		Animator.AnimatorListener animListener=new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if(!flags[animObjIdx]){
					return;
				}
				animObjs[animObjIdx]=ObjectAnimator.ofFloat(view,animProps.get(animObjIdx).get(idx)[0].type, new float[]{animProps.get(animObjIdx).get(idx)[0].from, animProps.get(animObjIdx).get(idx)[0].to});
				// Setting linear first means an interpType outside 0 to 3, which setInterpolator
				// ignores, still gets a defined interpolator.
				animObjs[animObjIdx].setInterpolator(new LinearInterpolator());
				setInterpolator(animObjs[animObjIdx],animProps.get(animObjIdx).get(idx)[0].interpType);

				animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(idx)[0].duration);
				animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(idx)[0].delay);
				animSet[animObjIdx]=null;
				// Companions of the previous step are cancelled and dropped before this step's are
				// added, so the list holds only the current step's.
				for(ObjectAnimator anim3D:anims.get(animObjIdx)){
					anim3D.cancel();
					anim3D.end();
				}
				anims.get(animObjIdx).clear();
				if(animProps.get(animObjIdx).get(idx).length>1){
					animSet[animObjIdx]=new AnimatorSet();
					AnimatorSet.Builder builder1=animSet[animObjIdx].play(animObjs[animObjIdx]);
					for(int k=1;k<animProps.get(animObjIdx).get(idx).length;k++){
						ObjectAnimator anim1=ObjectAnimator.ofFloat(view,animProps.get(animObjIdx).get(idx)[k].type, new float[]{animProps.get(animObjIdx).get(idx)[k].from, animProps.get(animObjIdx).get(idx)[k].to});
						setInterpolator(anim1,animProps.get(animObjIdx).get(idx)[k].interpType);
						anim1.setDuration(animProps.get(animObjIdx).get(idx)[k].duration);
						anim1.setStartDelay(animProps.get(animObjIdx).get(idx)[k].delay);
						anims.get(animObjIdx).add(anim1);
						if(k==animProps.get(animObjIdx).get(idx).length-1){
							builder1.with(anim1);
							String msg="animationend together"+k;
						}
						else{
							String msg="animationstart together"+k;
							builder1.with(anim1);
						}
					}
				}
				String msg="animProps.size():"+animProps.get(animObjIdx).size()+" -- "+(idx+1);
				
				// after the last step the sequence starts over from the first one
				if(idx+1<animProps.get(animObjIdx).size())
					animObjs[animObjIdx].addListener(getAnim(view,idx+1,animObjIdx));
				else
					animObjs[animObjIdx].addListener(getAnim(view,0,animObjIdx));
				// With the flag down after cancelSeqAnim no step is rebuilt or started, which
				// ends the loop.
				if(flags[animObjIdx]){
					if(animSet[animObjIdx]!=null)
						animSet[animObjIdx].start();
					else
						animObjs[animObjIdx].start();				
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		};
		
		return animListener;
	}

	/**
	 * Load no of anim comp.
	 *
	 * @param defDist the def dist
	 */
	public void loadNoOfAnimComp(int defDist){
		// This replaces all per-slot containers with defDist slots. Slot indices passed later must
		// be below defDist.
		animSet=new AnimatorSet[defDist];
		animObjs=new ObjectAnimator[defDist];
		flags=new boolean[defDist];
		anims=new ArrayList<ArrayList<ObjectAnimator>>();
		for(int k=0;k<defDist;k++)
			anims.add(new ArrayList<ObjectAnimator>());
	}
	
	/**
	 * Sets the interpolator.
	 *
	 * @param animObjs the anim objs
	 * @param interpType the interp type
	 */
	public void setInterpolator(ObjectAnimator animObjs,int interpType){
		// Values other than 0 to 3 leave the interpolator as it was. For example, 1 gives a
		// CycleInterpolator with 2 cycles, so the value swings out and back twice within one
		// duration.
		switch(interpType){
		case 0:
			animObjs.setInterpolator(new LinearInterpolator());
			break;
		case 1:
			animObjs.setInterpolator(new CycleInterpolator(2));
			break;
		case 2:
			animObjs.setInterpolator(new BounceInterpolator());
			break;
		case 3:
			animObjs.setInterpolator(new AccelerateDecelerateInterpolator());
			break;
		}
	}
}
