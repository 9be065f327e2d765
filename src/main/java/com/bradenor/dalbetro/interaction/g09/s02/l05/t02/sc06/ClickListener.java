/*
 * Reacts to taps on three tiles, each paired with a panel three slots later in the shared relative
 * array: tile 0 with panel 3, 1 with 4, and 2 with 5. A tap resets every tile and panel and dims
 * the other tiles. It then lifts the tapped tile and slides in its panel, so at most one panel
 * shows.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc06;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	public RelativeLayout[] relative;
	public TextView[] text;
	public ViewAnimation viewAnimation=new ViewAnimation();
	public boolean[] flag={false,false,false};
	public Context mContext;
	public DisposableRelativeLayout msView;

	public ClickListener(DisposableRelativeLayout mview,RelativeLayout [] relative,TextView [] text,Context c){
		mContext=c;
		msView=mview;
		this.relative=relative;
		this.text=text;
		
	}

	@Override
	public void onClick(View v) {
		// Every branch calls disposeAll on the owning view and plays a click sound before changing
		// any tile.
		switch(v.getId()){
		case R.id.chromoplastClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			color();
			clearAnimanHide(0);
			// color() has just re-armed all three tiles, so the tapped one is disabled, detached
			// and set back to full opacity while the others stay at 0.2.
			relative[0].setEnabled(false);
			relative[0].setOnClickListener(null);
			relative[0].setAlpha(1);
			chloroplast();
			break;
		case R.id.leucoplastClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			clearAnimanHide(1);
			color();
			relative[1].setEnabled(false);
			relative[1].setOnClickListener(null);
			relative[1].setAlpha(1);
			leucoplast();
			break;
		case R.id.chloroplastClick:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			clearAnimanHide(2);
			color();
			relative[2].setEnabled(false);
			relative[2].setOnClickListener(null);
			relative[2].setAlpha(1);
			chromoplast();
			break;
		}
	}

	/**
	 * Clearing the animations drops fill-after transforms, so a tile lifted by an earlier tap
	 * returns to its place. chla indexes flag and must be 0 to 2.
	 */
	public void clearAnimanHide(int chla){
		for(int i=0;i<6;i++){
			relative[i].clearAnimation();
		}
		if(flag[chla]==true){
		}
		relative[3].setVisibility(View.INVISIBLE);
		relative[4].setVisibility(View.INVISIBLE);
		relative[5].setVisibility(View.INVISIBLE);
	}
	/**
	 * Dims all three tiles to 0.2 alpha and makes each one tappable again with this listener.
	 */
	public void color(){
		for(int c=0;c<3;c++){
			relative[c].setAlpha(0.2f);
			relative[c].setOnClickListener(this);
			relative[c].setEnabled(true);
		}
	}
	private void chloroplast(){
		relative[0].clearAnimation();
		// The tile rises getDpAsPixelX(80) over 800 ms at full opacity. Its panel becomes visible
		// and slides in from getDpAsPixelX(40) to the left over 400 ms.
		viewAnimation.alphaTrans(relative[0], 1F, 1f, 0, 0, 0, ResourceUtil.getDpAsPixelX(-80), 800, 0, 800, 0);
		viewAnimation.alphaTrans(relative[3], 1F, 1f, 0, 0, ResourceUtil.getDpAsPixelX(-40), 0, 400, 00, 400, 0);
	}

	private void chromoplast(){
		viewAnimation.alphaTrans(relative[2], 1F, 1f, 0, 0, 0, ResourceUtil.getDpAsPixelX(-80), 800, 0, 800, 0);
		viewAnimation.alphaTrans(relative[5], 1F, 1f, 0, 0, ResourceUtil.getDpAsPixelX(-40), 0, 400, 00, 400, 0);
	}
	
	private void leucoplast(){
		viewAnimation.alphaTrans(relative[1], 1F, 1f, 0, 0, 0, ResourceUtil.getDpAsPixelX(-80), 800, 0, 800, 0);
		viewAnimation.alphaTrans(relative[4], 1F, 1f, 0, 0, ResourceUtil.getDpAsPixelX(-40), 0, 400, 00, 400, 0);
	}

}
