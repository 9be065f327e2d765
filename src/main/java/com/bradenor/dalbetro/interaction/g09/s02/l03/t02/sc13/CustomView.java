/*
 * Builds a screen of twenty element tiles and a detail popup from an inflated layout. The tiles
 * respond only after the cross button closes the instruction panel and its narration audio has
 * finished; each then gets this view as its click listener and a pressed-state background. A tile
 * click copies the tile's four text children into the popup and places the popup beside the tile.
 * When the screen is destroyed, its views are disposed and the media player is released.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc13;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{
    public Context ctx;
    public LayoutInflater mInflater;
    
    /**
     * Root View where content has been inflated
     */
    public RelativeLayout rootContainer;
    
    public ImageView oppShadewImgVw;
    public RelativeLayout popupLay1,popupLay;
    public ImageView crossbtn;
    public int lay_atomicMassIds[] = { R.id.lay_atomicMass1, R.id.lay_atomicMass2, R.id.lay_atomicMass3,
    	    R.id.lay_atomicMass4, R.id.lay_atomicMass5, R.id.lay_atomicMass6, R.id.lay_atomicMass7, R.id.lay_atomicMass8,
    	    R.id.lay_atomicMass9, R.id.lay_atomicMass10, R.id.lay_atomicMass11, R.id.lay_atomicMass12, R.id.lay_atomicMass13,
    	    R.id.lay_atomicMass14, R.id.lay_atomicMass15, R.id.lay_atomicMass16, R.id.lay_atomicMass17, R.id.lay_atomicMass18,
    	    R.id.lay_atomicMass19, R.id.lay_atomicMass20};
    public RelativeLayout[] lay_atomicMass;
    
    public CustomView(Context ctx) {
    	super(ctx);
    	this.ctx = ctx;
    	this.mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	this.rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l03_t05_sc01, null);
    	addView(this.rootContainer);
    	
    	
    	this.popupLay1 = (RelativeLayout) findViewById(R.id.popupLay1);
    	this.popupLay = (RelativeLayout) findViewById(R.id.popupLay);
    	this.oppShadewImgVw = (ImageView) findViewById(R.id.ivbotpoplayShade);
    	this.oppShadewImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t_01_06"));
    	
    	// Tiles are looked up after addView, because findViewById searches this layout's children.
    	lay_atomicMass = new RelativeLayout[lay_atomicMassIds.length];
    	for (int i = 0; i < lay_atomicMassIds.length; i++) {
    	    lay_atomicMass[i] = (RelativeLayout) findViewById(lay_atomicMassIds[i]);
    	}
    	/*CrossButton and INSTRUCTION*/
    	crossbtn = (ImageView) findViewById(R.id.crossbtn);
    	crossbtn.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
		    findViewById(R.id.instructionLay).setVisibility(View.GONE);
		    ResourceUtil.playAudio("cbse_g09_s02_l03_5_1_a", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
			    
			    // Listeners and backgrounds are attached only once the narration completes, so
			    // until then a tap on a tile does nothing.
			    for (int i = 0; i < lay_atomicMassIds.length; i++) {
		    		lay_atomicMass[i].setOnClickListener(CustomView.this);
		    		lay_atomicMass[i].setBackground(ResourceUtil.createColorStateDrawable("#5e085c",
		    			    "#92278f", 0));
		    	    }
			}
		    });
		}
	});
    	// The main layout fades in over 200 ms after a 300 ms delay.
    	Animations.fadeView(findViewById(R.id.mainLay), 0, 1, 200, 300);
    	ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

		    @Override
		    public void onScreenDestroy() {
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
		    }
		});
    	ResourceUtil.forceGcAndNotify();
    }

    @Override
    public void onClick(View v) {
	// The casts assume the clicked view is a tile whose children 0 to 3 are TextViews for symbol,
	// atomic number, name and mass, in the same order as popupLay's children. Any other child
	// order throws ClassCastException or fills the wrong popup field.
	RelativeLayout parentlay = (RelativeLayout) v;
	TextView playSymbolTV = (TextView) parentlay.getChildAt(0);
	TextView toClonSymbolTV = (TextView) popupLay.getChildAt(0);
	toClonSymbolTV.setText(playSymbolTV.getText().toString());
	
	TextView playAtomicNumberTV = (TextView) parentlay.getChildAt(1);
	TextView toCloneAtomicNumberTV = (TextView) popupLay.getChildAt(1);
	toCloneAtomicNumberTV.setText(playAtomicNumberTV.getText().toString());
	
	TextView playAtomicNameTV = (TextView) parentlay.getChildAt(2);
	TextView toCloneAtomicNameTV = (TextView) popupLay.getChildAt(2);
	toCloneAtomicNameTV.setText(playAtomicNameTV.getText().toString());
	
	TextView playAtomicMassTV = (TextView) parentlay.getChildAt(3);
	TextView toCloneAtomicMassTV = (TextView) popupLay.getChildAt(3);
	ViewHelper.copyText(playAtomicMassTV, toCloneAtomicMassTV);
	
	
	// The popup fades in and is then placed by the tile's screen coordinates, 30 dp above the
	// tile's top.
	Animations.fadeView(popupLay1, 0, 1, 200, 100);
	int[] location=new int[2];
	v.getLocationOnScreen(location);
	
	String  dataToLog="view.getY()=== "+location[1]+"\n view.getX()=="+location[0];
	
	popupLay1.setY(location[1]-ResourceUtil.getDpAsPixelX(30));
	// A tile whose left edge is at x 638 or less gets the popup 60 dp to its right; any other tile
	// gets it 90 dp to its left. For example, x 400 puts the popup at 400 plus 60 dp.
	if (location[0] <= 638) {
	    popupLay1.setX(location[0]+ResourceUtil.getDpAsPixelX(60));
	}else{
	    popupLay1.setX(location[0]-ResourceUtil.getDpAsPixelX(90));
	}
    }

    
}
