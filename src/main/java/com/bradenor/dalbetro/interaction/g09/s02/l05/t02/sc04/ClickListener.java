/*
 * Runs the five-step walkthrough of cell organelles. A click on a step button goes to onClick.
 * onClick cancels work queued on the shared layout, plays a click sound and hides every detail
 * view. It then re-arms all step buttons, disarms the one that was pressed and runs that step's
 * timeline. The view arrays come from CustomView in its id order, so every index used here depends
 * on that order. Each step highlights its button, sets the header label and bottom description,
 * zooms a source picture while the cell picture fades out, and then reveals labels and connector
 * lines in turn.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc04;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * CustomView creates one instance and gives it to all five step buttons, so this single object
 * handles every step.
 */
public class ClickListener implements View.OnClickListener{

	/**
	 * text follows CustomView's textId order: 0 to 4 are the step buttons, 5 is the bottom
	 * description, 6 to 18 are organelle labels and 19 is the header label. line holds the 9
	 * connector lines in textlineId order.
	 */
	public TextView text[], line[];
	/**
	 * Each step posts its delayed runnables through msView. onClick calls msView.disposeAll before
	 * a new step starts.
	 */
	public DisposableRelativeLayout msView;
	/**
	 * This is the lysosomeZoom layout. Only step4 fades it in, and clearAnimanHide hides it again.
	 */
	public RelativeLayout relative;
	/**
	 * image follows CustomView's imageId order: 0 is the whole cell, 1 is the header shadow, and 2
	 * to 10 are the organelle and zoom pictures that the steps reveal.
	 */
	public ImageView image[];
	public Context mContext;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public int first;
	public ImageView[] arrow;
	public String structure = new String("" + 
			"<ul>" + 
			"<li>Square or cuboidal shaped cells</li>" + 
			"<li>Tall and equally wide cells</li>" + 
			"<li> Have a spherical nucleus at the center</li>" + 
			"</ul>");
	public String function = new String(""
			+ "<ul>" + 
			"<li>Allow secretion of materials</li>" + 
			"<li>Provide protection from injuries, foreign particles or bacteria etc</li>" + 
			"<li>Help in the absorption and transport of filtered substances in the kidney tubules</li>" + 
			"</ul>");
	public String location = new String(""+
			"<ul>" +
			"<li>Kidney tubules</li>" +
			"<li>Ovary covering</li>" +
			"<li>Respiratory bronchiole</li>" +
			"</ul>"
			);

	/**
	 * Only stores the references. The arrays must hold at least 20 texts, 9 lines and 11 images,
	 * because the steps and clearAnimanHide index up to text[19], line[8] and image[10].
	 */
	public ClickListener(DisposableRelativeLayout msView, RelativeLayout relative, TextView text[], TextView line[], ImageView img[], Context mContext) {
		super();
		this.mContext = mContext;
		this.msView = msView;
		this.relative = relative;
		this.image = img;
		this.text = text;
		this.line =line;
	}

	private void step1() {
		
		// clearAnimanHide never touches image[0], so it may still hold the previous step's
		// fade-out. Its animation is cleared and it is made visible again before this step fades
		// it out once more.
		image[0].clearAnimation();
		image[0].setVisibility(View.VISIBLE);
		// Both colour states are the same, so the active button keeps a fixed highlight until
		// color() resets all five buttons on the next click.
		text[0].setBackground(ResourceUtil.createColorStateDrawable("#465a65", "#465a65", 0));
		
		
		text[5].setText("Creates enzymes and transports materials between cytoplasm and nucleus");
		
		text[19].setText("Endoplasmic Reticulum\n(ER)");
			
		viewAnimation.alphaTrans(text[19], 0f, 1f, ResourceUtil.getPixelsForDpX(-80), 0f, 0f, 0f, 500, 2000, 500, 2000);
		viewAnimation.alphaanimation(image[2], 500, 0f, 1f, 1, 400);
		// At 1200 the source picture scales up about its centre (pivot .5, .5) while the cell
		// picture fades out. The runnable at 2000 then fades in the zoomed picture.
		msView.postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.scaleObject(image[2], 1f, 0, 1f, 1.6f, 1f, 1.6f, .5f, .5f, 1000, 0);
				viewAnimation.alphaanimation(image[0], 1000, 1f, 0f, 2, 0);
			}
		},1200);
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(image[3], 500, 0f, 1f, 1, 0);
			}
		}, 2000);
		
		viewAnimation.alphaanimation(text[6], 500, 0f, 1f, 1, 3000);
		viewAnimation.scaleObject(line[0],1f, 1f, 0f, 1f, 1f, 1f,1f,0f, 500, 3500);
		viewAnimation.alphaTrans(text[7], 0f, 1f, 0f, 0f, ResourceUtil.getPixelsForDpX(10), 0f, 500, 4000, 500, 4000);
		viewAnimation.alphaanimation(text[8], 500, 0f, 1f, 1, 4500);
		viewAnimation.scaleObject(line[1],1f, 1f, 0f, 1f, 1f, 1f,0f,1f, 500, 5000);
		viewAnimation.alphaTrans(text[9], 0f, 1f, 0f, 0f, ResourceUtil.getPixelsForDpX(10), 0f, 500, 5500, 500, 5500);
		viewAnimation.alphaTrans(text[10], 0f, 1f, 0f, 0f, ResourceUtil.getPixelsForDpX(10), 0f, 500, 5500, 500, 5500);
		viewAnimation.alphaTrans(text[5], 0f, 1f, 0f, 0f, ResourceUtil.getPixelsForDpX(100), 0f, 500, 6000, 500, 6000);
	}

	/**
	 * Vesicles step. It reuses the endoplasmic reticulum pictures image[2] and image[3] for its
	 * zoom. It then adds image[4] and image[5] (erMito and arrow in CustomView's order), text[11]
	 * and line[2].
	 */
	private void step2() {
		
		image[0].clearAnimation();
		
		text[19].setText("Vesicles");
		text[19].setVisibility(View.VISIBLE);
		image[0].setVisibility(View.VISIBLE);
		
		
		text[1].setBackground(ResourceUtil.createColorStateDrawable("#465a65", "#465a65", 0));
		
		
		text[5].setText("Collect the enzymes, package them and transport to Golgi apparatus");
		
		
		viewAnimation.alphaanimation(image[2], 500, 0f, 1f, 1, 400);
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.scaleObject(image[2], 1f, 0, 1f, 1.6f, 1f, 1.6f, .5f, .5f, 1000, 0);
				viewAnimation.alphaanimation(image[0], 1000, 1f, 0f, 2, 0);
			}
		}, 1200);
		
		viewAnimation.alphaTrans(text[19], 0f, 1f, ResourceUtil.getPixelsForDpX(-80), 0f, 0f, 0f, 500, 2000, 500, 2000);
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(image[3], 500, 0f, 1f, 1, 0);
			}
		}, 2000);
		
		
		viewAnimation.alphaanimation(image[4], 500, 0f, 1f, 1, 3000);
		viewAnimation.alphaanimation(image[5], 500, 0f, 1f, 1, 3000);
		
		viewAnimation.alphaanimation(text[11], 500, 0f, 1f, 1, 3500);
		viewAnimation.scaleObject(line[2],1f, 1f, 1f, 1f, 0f, 1f,1f,0f, 500, 4000);
		
		viewAnimation.alphaTrans(text[5], 0f, 1f, 0f, 0f, ResourceUtil.getPixelsForDpX(10), 0f, 500, 5000, 500, 5000);
	}

	/**
	 * Golgi step. image[6] is the source picture and image[7] its zoom, followed by text[12] and
	 * line[3].
	 */
	private void step3() {
	
		image[0].clearAnimation();
		image[0].setVisibility(View.VISIBLE);
		
		text[19].setText("Golgi Apparatus");
		text[19].setVisibility(View.VISIBLE);
		
		text[2].setBackground(ResourceUtil.createColorStateDrawable("#465a65", "#465a65", 0));

		
		
		text[5].setText("Membrane-bound vesicles arranged in stacks called Cisterns\nCollects synthesized proteins molecules and creates digestive enzymes");
		
		viewAnimation.alphaanimation(image[6], 500, 0f, 1f, 1, 400);
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.scaleObject(image[6], 1f, 0, 1f, 1.6f, 1f, 1.6f, .5f, .5f, 1000, 0);
				viewAnimation.alphaanimation(image[0], 1000, 1f, 0f, 2, 0);
			}
		}, 1200);
		
		viewAnimation.alphaTrans(text[19], 0f, 1f, ResourceUtil.getPixelsForDpX(-80), 0f, 0f, 0f, 500, 2000, 500, 2000);
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaanimation(image[7], 500, 0f, 1f, 1, 0);
			}
		}, 2000);
		
		viewAnimation.alphaanimation(text[12], 500, 0f, 1f, 1, 3000);
		viewAnimation.scaleObject(line[3],1f, 1f, 0f, 1f, 1f, 1f,1f,0f, 500, 3500);
		
		
		viewAnimation.alphaTrans(text[5], 0f, 1f, 0f, 0f, ResourceUtil.getPixelsForDpX(10), 0f, 500, 5000, 500, 5000);
	}

	/**
	 * Lysosome step. image[8] is the source picture. No zoom image exists, so relative (the
	 * lysosomeZoom layout) fades in at 2000 instead.
	 */
	private void step4() {
		

		image[0].clearAnimation();
		image[0].setVisibility(View.VISIBLE);
		
		text[19].setText("Lysosomes");
		text[19].setVisibility(View.VISIBLE);
		text[3].setBackground(ResourceUtil.createColorStateDrawable("#465a65", "#465a65", 0));

		
		
		text[5].setText("Membrane-bound vesicles containing enzymes\nBreak down cell waste and convert it into simple compounds\nDump the waste outside the cell for the body to then get rid of diseases and viruses\nRecycle the organic materials");
		
		viewAnimation.alphaanimation(image[8], 500, 0f, 1f, 1, 400);
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.scaleObject(image[8], 1f, 0, 1f, 1.6f, 1f, 1.6f, .5f, .5f, 1000, 0);
				viewAnimation.alphaanimation(image[0], 1000, 1f, 0f, 2, 0);
			}
		}, 1200);
		
		viewAnimation.alphaanimation(relative, 500, 0f, 1f, 1, 2000);
		
		viewAnimation.alphaTrans(text[19], 0f, 1f, ResourceUtil.getPixelsForDpX(-80), 0f, 0f, 0f, 500, 2000, 500, 2000);
		viewAnimation.alphaTrans(text[5], 0f, 1f, 0f, 0f, ResourceUtil.getPixelsForDpX(10), 0f, 500, 3000, 500, 3000);
	}
	
	private void step5() {
	
		image[0].clearAnimation();
		image[0].setVisibility(View.VISIBLE);
		
		text[19].setText("Mitochondria");
		text[19].setVisibility(View.VISIBLE);
		text[4].setBackground(ResourceUtil.createColorStateDrawable("#465a65", "#465a65", 0));

		
		
		text[5].setText("Power house of the cell\nConsists of its own DNA and ribosomes\nConverts simpler nutrients into energy rich molecules ATP");
		viewAnimation.alphaanimation(image[9], 500, 0f, 1f, 1, 400);
		msView.postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.scaleObject(image[9], 1f, 0, 1f, 1.6f, 1f, 1.6f, .5f, .5f, 1000, 0);
				viewAnimation.alphaanimation(image[0], 1000, 1f, 0f, 2, 0);
			}
		}, 1200);
		
		viewAnimation.alphaanimation(image[10], 500, 0f, 1f, 1, 2000);
		viewAnimation.alphaTrans(text[19], 0f, 1f, ResourceUtil.getPixelsForDpX(-80), 0f, 0f, 0f, 500, 2000, 500, 2000);
		viewAnimation.alphaanimation(text[13], 500, 0f, 1f, 1, 3000);
		viewAnimation.scaleObject(line[4],1f, 1f, 1f, 1f, 0f, 1f,1f,0f, 500, 3500);
		viewAnimation.alphaanimation(text[14], 500, 0f, 1f, 1, 4500);
		viewAnimation.scaleObject(line[5],1f, 1f, 1f, 1f, 0f, 1f,1f,0f, 500, 5000);
		viewAnimation.alphaanimation(text[15], 500, 0f, 1f, 1, 6000);
		viewAnimation.scaleObject(line[6],1f, 1f, 0f, 1f, 1f, 1f,1f,0f, 500, 6500);
		viewAnimation.alphaTrans(text[16], 0f, 1f, 0f, 0f, ResourceUtil.getPixelsForDpX(10), 0f, 500, 7000, 500, 7000);
		viewAnimation.alphaanimation(text[17], 500, 0f, 1f, 1, 8000);
		viewAnimation.scaleObject(line[7],1f, 1f, 0f, 1f, 1f, 1f,0f,1f, 500, 7500);
		viewAnimation.scaleObject(line[8],1f, 1f, 0f, 1f, 1f, 1f,0f,1f, 500, 7500);
		
		viewAnimation.alphaTrans(text[18], 0f, 1f, 0f, 0f, ResourceUtil.getPixelsForDpX(10), 0f, 500, 8500, 500, 8500);
		viewAnimation.alphaTrans(text[5], 0f, 1f, 0f, 0f, ResourceUtil.getPixelsForDpX(10), 0f, 500, 5000, 500, 5000);
		
	}


	/**
	 * Resets every view that a step can reveal. relative, text[19], texts 5 to 18, all 9 lines and
	 * images 2 to 10 lose their animations and become INVISIBLE, which keeps their layout space so
	 * nothing else shifts. The step buttons, image[0] and image[1] are left alone.
	 */
	public void clearAnimanHide() {
		// Clear animation
		relative.clearAnimation();
		text[19].clearAnimation();
		
		relative.setVisibility(View.INVISIBLE);
		text[19].setVisibility(View.INVISIBLE);
		
		// The upper bound 19 is exclusive, which is why the header label text[19] is handled on
		// its own above.
		for(int i =5; i<19;i++)
		{
			text[i].clearAnimation();
			text[i].setVisibility(View.INVISIBLE);

		}
		
		for(int i =0; i<9;i++)
		{
			line[i].clearAnimation();
			line[i].setVisibility(View.INVISIBLE);

		}
		
		// The loop starts at 2 so that the cell picture and the header shadow stay on screen
		// between steps.
		for(int i =2; i<11;i++)
		{
			image[i].clearAnimation();
			image[i].setVisibility(View.INVISIBLE);

		}
	
	}
	
	/**
	 * Gives all five step buttons their two-colour state drawable again and re-registers this
	 * listener. This undoes both the highlight and the listener removal from the previously active
	 * step.
	 */
	public void color(){
		
		for(int i =0; i<5;i++){
			text[i].setBackground(ResourceUtil.createColorStateDrawable("#28b6f6", "#78909c", 0));
			text[i].setOnClickListener(this);	
		
		}
				
	}

	@Override
	public void onClick(View v) {
		// The view id selects the step, and R.id.step1 to step5 are text[0] to text[4]. In each
		// case color() runs before the pressed button's listener is removed, so that button alone
		// stays inactive while its step runs. In the step1 case color() runs before disposeAll,
		// and in the other cases after it.
		switch (v.getId()){
		case R.id.step1:
			color();
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			clearAnimanHide();
			text[0].setOnClickListener(null);
			step1();
		
			break;

		case R.id.step2:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			clearAnimanHide();
			color();
			text[1].setOnClickListener(null);
			step2();
			
			break;
		case R.id.step3:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			
			clearAnimanHide();
			color();
			text[2].setOnClickListener(null);
			step3();
		

			break;
		case R.id.step4:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			clearAnimanHide();
			color();
			text[3].setOnClickListener(null);
			step4();
		
			break;
			
		case R.id.step5:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			clearAnimanHide();
			color();
			text[4].setOnClickListener(null);
			step5();
		
			break;

		}

	}

}
