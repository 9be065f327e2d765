/*
 * Handles taps on tap views 0 to 4 and on their paired texts 5 to 9. Tapping one of the first five
 * dims tabLay, disables every tap view, and then shows and enables only its paired text. Tapping a
 * text restores tabLay and re-enables the first five. hideText does the hiding and enabling that
 * both paths share.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t04.sc01;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener{

	
	public TextView[] tapText;
	public LinearLayout tabLay;
	public DisposableRelativeLayout msView;
	public ImageView[] dragimage;
	public ViewAnimation viewAnimation=new ViewAnimation();
	public ClickListener(DisposableRelativeLayout activity, ImageView[] dragimage, TextView[] tapText,LinearLayout tabLay){
		
	this.msView=activity;
	this.tapText=tapText;
	this.dragimage=dragimage;
	this.tabLay = tabLay;
	}
	
	@Override
	public void onClick(View obj) {
	
		// Cases pair by index: tap view i reveals text i+5, so R.id.magnetic, which is tapText[1],
		// reveals tapText[6]. The handpicking cases do not call msView.disposeAll(), which the
		// other cases call first.
		switch (obj.getId()) {
		case R.id.handpickingText:
			ResourceUtil.playSfxSound();
			tabLay.setAlpha(1f);
			hideText(2);
			break;
		case R.id.handpicking:
			ResourceUtil.playSfxSound();
			tabLay.setAlpha(0.3f);
			hideText(1);
			tapText[5].setVisibility(View.VISIBLE);
			tapText[5].setEnabled(true);
			break;
		case R.id.magneticText:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			tabLay.setAlpha(1f);
			hideText(2);
			break;
		case R.id.magnetic:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			tabLay.setAlpha(0.3f);
			hideText(1);
			tapText[6].setVisibility(View.VISIBLE);
			tapText[6].setEnabled(true);
			break;
			
		case R.id.filtrationText:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			tabLay.setAlpha(1f);
			hideText(2);
			break;
		case R.id.filtration:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			tabLay.setAlpha(0.3f);
			hideText(1);
			tapText[7].setVisibility(View.VISIBLE);
			tapText[7].setEnabled(true);
			break;
		case R.id.seivingText:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			tabLay.setAlpha(1f);
			hideText(2);
			break;
		case R.id.sieving:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			tabLay.setAlpha(0.3f);
			hideText(1);
			tapText[8].setVisibility(View.VISIBLE);
			tapText[8].setEnabled(true);
			break;
		case R.id.sedimentationText:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			tabLay.setAlpha(1f);
			hideText(2);
			break;
		case R.id.sedimentation:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			tabLay.setAlpha(0.3f);
			hideText(1);
			tapText[9].setVisibility(View.VISIBLE);
			tapText[9].setEnabled(true);
			break;
		}
	}

	
	
	/**
	 * Each call clears and hides tapText[10], the text that DragListener slides in, and hides
	 * texts 5 to 9. With a of 1 all ten tap views are disabled, so the caller must re-enable the
	 * text it shows; a of 2 enables only views 0 to 4; any other value only hides.
	 */
	public void hideText(int a) {
		tapText[10].clearAnimation();
		tapText[10].setVisibility(View.INVISIBLE);

		for (int i = 5; i < 10; i++) {
			tapText[i].setVisibility(View.INVISIBLE);
		}

		if (a == 1) {
			for (int i = 0; i < 10; i++) {
				tapText[i].setEnabled(false);
			}
		} else if (a == 2) {
			for (int i = 0; i < 5; i++) {
				tapText[i].setEnabled(true);
			}
		}

	}
}
