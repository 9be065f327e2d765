/*
 * Handles taps on the near, far and graph buttons. Near and far both call moveLine, which swaps
 * the top message, highlights the matching small label, disables the button just used, stretches
 * the line and slides brick and ball in opposite directions. The arrow images are scaled and
 * shifted to match. The graph button toggles a graph panel sliding in from the right. All state
 * sits in the flag array shared with CustomView: flag[0] means the graph is hidden, flag[1] means
 * a message is showing, and flag[2] means the objects have left their starting place.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc03;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener{

	public TextView[] text, clickButton ;
	public DisposableRelativeLayout msView;
	public ImageView[] image;
	public RelativeLayout graph,graphButtonLay,brickLay,ballLay;
	public ViewAnimation viewAnimation=new ViewAnimation();
	public boolean[] flag;
	public int[] val;
	public String ost;
	/**
	 * The indices of text and image follow the order of CustomView's textId and imageId arrays.
	 */
	public ClickListener(DisposableRelativeLayout msView, ImageView[] image, TextView[] text, boolean[] flag,RelativeLayout graph,RelativeLayout graphButtonLay, RelativeLayout brickLay, RelativeLayout ballLay) {
		this.msView = msView;
		this.text=text;
		this.image=image;
		this.graph=graph;
		this.flag=flag;
		this.graphButtonLay=graphButtonLay;
		this.brickLay=brickLay;
		this.ballLay=ballLay;
	}
	@Override
	public void onClick(View view) {
		
		if (view.getId()==R.id.far) {
			msView.disposeAll();
			ost="With increase in the distance, the gravitational pull decreases, due to which the objects experience less gravitational force from each-other.";
			// Once flag[2] is set, the objects sit at the near end, so the far animation starts
			// there. For example, the line scale goes from 0.5 to 2.3 and the ball side goes from
			// -50dp to 110dp. On a first press it starts from the neutral scale 1 and offset 0.
			if (flag[2]==true) {
				moveLine((float) 0.5, 2.3f, ResourceUtil.getDpAsPixelX(-50), ResourceUtil.getDpAsPixelX(110), 2, ost);
				
				viewAnimation.scaleObject(image[11], (float) 1.4,(float) 0.7, 1, 1, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[10], ResourceUtil.getDpAsPixelX(10),ResourceUtil.getDpAsPixelX(-15), "translationX", 500);
				viewAnimation.scaleObject(image[13], (float) 1.4,(float) 0.7, 1, 1, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[12], ResourceUtil.getDpAsPixelX(-10),ResourceUtil.getDpAsPixelX(15), "translationX", 500);
			}
			else {
				// The message is set here because moveLine's first-time path fades text[6] in
				// without setting any text.
				text[6].setText(ost);
				moveLine(1, 2.3f, 0, ResourceUtil.getDpAsPixelX(110), 2, ost);
				viewAnimation.scaleObject(image[11], 1,(float) 0.7, 1, 1, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[10], 0,ResourceUtil.getDpAsPixelX(-15), "translationX", 500);
				viewAnimation.scaleObject(image[13], 1,(float) 0.7, 1, 1, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[12], 0,ResourceUtil.getDpAsPixelX(15), "translationX", 500);
				flag[2]=true;
			}
			image[3].setEnabled(true);
			text[1].setEnabled(true);
		}
		else if (view.getId()==R.id.near) {
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			ost="With decrease in the distance, the gravitational pull between the two increases.";
			// Mirror of the far case: from the far end (scale 2.3, 110dp) back to scale 0.5 and
			// -50dp.
			if (flag[2]==true) {
				
				moveLine(2.3f, (float) 0.5, ResourceUtil.getDpAsPixelX(110), ResourceUtil.getDpAsPixelX(-50), 1, ost);
				
				viewAnimation.scaleObject(image[11], (float) 0.7,(float) 1.4, 1, 1, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[10], ResourceUtil.getDpAsPixelX(-15),ResourceUtil.getDpAsPixelX(10), "translationX", 500);
				viewAnimation.scaleObject(image[13], (float) 0.7,(float) 1.4, 1, 1, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[12], ResourceUtil.getDpAsPixelX(15),ResourceUtil.getDpAsPixelX(-10), "translationX", 500);
			}
			else {
				text[6].setText(ost);
				
				moveLine(1, (float) 0.5, 0, ResourceUtil.getDpAsPixelX(-50), 1, ost);
				
				viewAnimation.scaleObject(image[11], 1,(float) 1.4, 1, 1, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[10], 0,ResourceUtil.getDpAsPixelX(10), "translationX", 500);
				viewAnimation.scaleObject(image[13], 1,(float) 1.4, 1, 1, 0.5f, 0.5f, 500, 0);
				viewAnimation.transObject(image[12], 0,ResourceUtil.getDpAsPixelX(-10), "translationX", 500);
				flag[2]=true;
			}
			text[2].setEnabled(true);
			image[3].setEnabled(true);
		}
		else if (view.getId()==R.id.graphButton) {
			ResourceUtil.playSfxSound();
			if (flag[0]==true) {
				viewAnimation.alphaTrans(text[7], 0, 1, 0, 0, 0, 0, 500, 100);
				// The graph slides from 960dp to 0 and is enabled while shown. Flipping flag[0]
				// makes the next tap slide it back out and recolour the button.
				viewAnimation.transObject(graph, ResourceUtil.getDpAsPixelX(960), (float) 0, "translationX", 500);
				flag[0]=false;
				graph.setEnabled(true);
				graph.setVisibility(View.VISIBLE);
				
				ResourceUtil.setBackgroundCompat(graphButtonLay,ResourceUtil.createColorStateDrawable("#93f1ff", "#aa201d", 0));
				
			} else if(flag[0]==false) {	
				viewAnimation.alphaTrans(text[7], 1, 0, 0, 0, 0, 0, 500, 100);
				viewAnimation.transObject(graph, 0,ResourceUtil.getDpAsPixelX(960), "translationX", 500);		
				ResourceUtil.setBackgroundCompat(graphButtonLay,ResourceUtil.createColorStateDrawable("#93f1ff", "#39b9ff", 0));
				flag[0]=true;
				graph.setEnabled(false);
			}
		}
	}
	
	/**
	 * val1 and val2 are the line's scaleX range, and val3 and val4 are the ball side's
	 * translationX range. The brick side gets the negated range. f is 2 for far and 1 for near.
	 */
	public void moveLine(float val1, float val2, float val3, float val4, int f, String ost) {
		// The first message fades in directly. After that, the old message fades out and the new
		// one fades in 800 ms later.
		if (flag[1]==false) {
			text[6].setVisibility(View.VISIBLE);
			viewAnimation.alphaTrans(text[6], 0, 1, 0, 0, 50, 0, 500, 100);
			viewAnimation.alphaTrans(image[5], 0, 1, 300, 600);
			flag[1]=true;
		}
		else {
			viewAnimation.alphaTrans(image[5], 1, 0, 300, 100);
			viewAnimation.alphaTrans(text[6], 1, 0, 0, 0, 0, 10, 300, 100);
			msView.postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					// Reads the field, not the parameter, when it runs. If a second tap lands
					// within 800 ms, it overwrites the field, so both pending runs show the newer
					// message.
					text[6].setText(ClickListener.this.ost);
					viewAnimation.alphaTrans(text[6], 0, 1, 0, 0, 10, 0, 500, 100);
					viewAnimation.alphaTrans(image[5], 0, 1, 300, 600);					
				}
			}, 800);
		}
		// Highlights the small label for the chosen direction and disables that direction's
		// button, so the same move cannot be run twice in a row.
		if (f==2) {
			ResourceUtil.setBackgroundCompat(text[5],ResourceUtil.createColorStateDrawable("#50d1e4", "#ffffff", 180));
			ResourceUtil.setBackgroundCompat(text[4],ResourceUtil.createColorStateDrawable("#0d014d", "#000000", 180));
			text[1].setEnabled(true);
			text[2].setEnabled(false);
		}
		else if (f==1) {
			ResourceUtil.setBackgroundCompat(text[4],ResourceUtil.createColorStateDrawable("#50d1e4", "#ffffff", 180));
			ResourceUtil.setBackgroundCompat(text[5],ResourceUtil.createColorStateDrawable("#0d014d", "#000000", 180));
			text[1].setEnabled(false);
			text[2].setEnabled(true);
		}
		
		viewAnimation.scaleObject(text[0], val1, val2, 1,1, 0.5f, 0.5f, 450,100);
		viewAnimation.transObject(image[1], val3, val4, "translationX");
		viewAnimation.transObject(ballLay, val3, val4, "translationX");
		// Negating makes the two objects move apart or together. Example: with val3 = 0 and val4 =
		// 110dp, the ball goes 0 → 110dp while the brick goes 0 → -110dp.
		viewAnimation.transObject(image[0], -val3, -val4, "translationX");
		viewAnimation.transObject(brickLay, -val3, -val4, "translationX");
		
	}

}
