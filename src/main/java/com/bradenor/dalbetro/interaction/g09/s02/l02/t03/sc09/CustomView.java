/*
 * Builds a grid of 18 spinners, each offering Select, Yes or No, and unlocks a submit text once
 * all of them hold an answer. The constructor inflates the layout, looks up the 21 texts and 18
 * spinners by id, gives each spinner an adapter over the select list, and starts each spinner
 * disabled. It then starts the intro audio, whose completion callback enables the spinners. Every
 * selection calls checkSpinnerItemSelection, which sets check when no spinner shows Select and
 * then attaches a ClickListener to the submit text and enables it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc09;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout relative,rootContainer;
	public ViewAnimation viewAnimation = new ViewAnimation();
	
	/**
	 * Entries 0 to 17 follow the same order as spinnerId, 18 is the submit text, and 19 and 20
	 * only receive backgrounds here; textId must keep this order and hold exactly 21 ids.
	 */
	public TextView text[] = new TextView[21];
	public int textId[]={R.id.clearSolutionText,R.id.clearColloidalText,R.id.clearSuspensionText,R.id.cloudySolutionText,R.id.cloudyColloidalText,R.id.cloudySuspensionText,R.id.pathSolutionText,R.id.pathColloidalText,R.id.pathSuspensionText,R.id.settleSolutionText,R.id.settleColloidalText,R.id.settleSuspensionText,
			R.id.separatedSolutionText,R.id.separatedColloidalText,R.id.separatedSuspensionText,R.id.soluteSolutionText,R.id.soluteColloidalText,R.id.soluteSuspensionText,R.id.submitText,R.id.correctanswerText,R.id.myanswerText};
	
	public int relativeId[]={};
	
	public TextView Header;
	public Spinner spinner[] = new Spinner[18];
	/**
	 * The order of these ids fixes each spinner's index, and checkSpinnerItemSelection tests the
	 * spinners in groups of three by that index; the list needs exactly 18 entries.
	 */
	public int spinnerId[]={R.id.clearSolution,R.id.clearColloidal,R.id.clearSuspension,R.id.cloudySolution,R.id.cloudyColloidal,R.id.cloudySuspension,R.id.pathSolution,R.id.pathColloidal,R.id.pathSuspension,R.id.settleSolution,R.id.settleColloidal,R.id.settleSuspension,R.id.separatedSolution,R.id.separatedColloidal,R.id.separatedSuspension,R.id.soluteSolution,R.id.soluteColloidal,R.id.soluteSuspension};
	
	public int imageId[]={};
	
	public String select[]={"Select","Yes","No"};
	/**
	 * Becomes true once every spinner is answered and is never cleared in this class, so from then
	 * on each selection keeps the submit text enabled.
	 */
	public boolean check = false;
	public ImageView shadow;

	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc07, null);
		addView(rootContainer);
		
		// Header and shadow slide up by 100 dp, which ResourceUtil converts to pixels.
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		
		
		for (int i = 0; i < text.length; i++) {
			text[i]=(TextView)findViewById(textId[i]);
		}
		
		relative = (RelativeLayout)findViewById(R.id.bottomLay);
		
	
		// Spinners are looked up on rootContainer, and each gets its own adapter over the shared
		// select array.
		for (int i = 0; i < spinner.length; i++) {
			spinner[i]=(Spinner)rootContainer.findViewById(spinnerId[i]);
			ArrayAdapter<String> ada=new ArrayAdapter<String>(context, R.layout.cbse_g09_s02_l02_t01_sc07_spinner, select);
			spinner[i].setAdapter(ada);
			// Android also reports a spinner's first selection when it is laid out; at that point
			// each spinner shows Select, so that call leaves check false.
			spinner[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					checkSpinnerItemSelection();
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
			});
			spinner[i].setEnabled(false);
		}
		
		// Submit starts disabled and faded to 0.4 alpha until checkSpinnerItemSelection restores
		// it.
		text[18].setEnabled(false);
		text[18].setAlpha(0.4f);
		
		ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#49cef6", "#02bcd5", 0.0f));
		ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#49cef6", "#b843f2", 0.0f));
		ResourceUtil.setBackgroundCompat(text[20], ResourceUtil.createColorStateDrawable("#49cef6", "#7607ae", 0.0f));
		
		playAudio("cbse_g09_s02_l02_t01_sc07");
		
		// On screen teardown the views are disposed and the media player is released.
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
	 * Drives view from the start to the final translation, alpha and scale over duration ms after
	 * offsetTime ms, using five ObjectAnimators grouped into one AnimatorSet through
	 * ViewHelper.playTogetherAndShow. The int translations are widened to float.
	 */
	public void animSet(View view, final int a, int startX, int finalX,
			int startY, int finalY, float startAlpha, float finalAlpha,
			float scaleStartX, float scaleFinalX, float scaleStartY,
			float scaleFinalY, int duration, int offsetTime) {
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view,
				"alpha",
				new float[] { startAlpha,
						finalAlpha });
		alphaAnim.setDuration(duration);
		alphaAnim.setStartDelay(offsetTime);
		alphaAnim.start();

		ObjectAnimator translateAnimY = ViewHelper.playFloatReturn(view,
				"translationY",
				new float[] { startY, finalY }, duration, offsetTime);

		ObjectAnimator x = ViewHelper.playFloatReturn(view,
				"translationX",
				new float[] { startX, finalX }, duration, offsetTime);

		ObjectAnimator scalex = ViewHelper.playFloatReturn(view,
				"scaleX", new float[] { scaleStartX, scaleFinalX }, duration, offsetTime);

		ObjectAnimator scalexy = ViewHelper.playFloatReturn(view,
				"scaleY", new float[] { scaleStartY, scaleFinalY }, duration, offsetTime);

		scalexy.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

				switch (a) {
				
				default:
					break;
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		AnimatorSet set = new AnimatorSet();
		
		ViewHelper.playTogetherAndShow(set, new Animator[] { alphaAnim,
				translateAnimY, x, scalex, scalexy }, view, 0);
		
	}
	
	
	/**
	 * The six nested ifs each test three spinners, 0 to 2, 3 to 5 and so on up to 15 to 17, and
	 * check turns true only when all 18 show something other than Select. Because check is never
	 * reset, a later call passes the second test even if a spinner is set back to Select.
	 */
	public void checkSpinnerItemSelection() {
		if((spinner[0].getSelectedItem().toString()!="Select")&&(spinner[1].getSelectedItem().toString()!="Select")&&(spinner[2].getSelectedItem().toString()!="Select")){
			if((spinner[3].getSelectedItem().toString()!="Select")&&(spinner[4].getSelectedItem().toString()!="Select")&&(spinner[5].getSelectedItem().toString()!="Select")){
				if((spinner[6].getSelectedItem().toString()!="Select")&&(spinner[7].getSelectedItem().toString()!="Select")&&(spinner[8].getSelectedItem().toString()!="Select")){
					if((spinner[9].getSelectedItem().toString()!="Select")&&(spinner[10].getSelectedItem().toString()!="Select")&&(spinner[11].getSelectedItem().toString()!="Select")){
						if((spinner[12].getSelectedItem().toString()!="Select")&&(spinner[13].getSelectedItem().toString()!="Select")&&(spinner[14].getSelectedItem().toString()!="Select")){
							if((spinner[15].getSelectedItem().toString()!="Select")&&(spinner[16].getSelectedItem().toString()!="Select")&&(spinner[17].getSelectedItem().toString()!="Select")){
								check=true;
							}
						}
					}
				}
			}
		}
		
		// Each passing call builds a new ClickListener from this view, the texts, the bottom
		// layout and the spinners, and it replaces the listener the submit text held before.
		if(check){
			text[18].setOnClickListener(new ClickListener(this, text, relative, spinner));
			text[18].setEnabled(true);
			text[18].setAlpha(1f);
		}
		
	}
	
	/**
	 * Plays AudioPath through ResourceUtil; when it completes, every spinner is enabled.
	 */
	public void playAudio(String AudioPath) {

		ResourceUtil.playAudio(AudioPath, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				for (int i = 0; i < spinner.length; i++) {
					spinner[i].setEnabled(true);
				}
			}
		});

	}
}
