/*
 * Builds a three-tab screen on uses of multiple sound reflection, where tapping a tab shows its
 * content layout, highlighted icon and explanatory text with slide-and-fade animations. The
 * constructor inflates the layout, finds the tabs by id and sets their normal icons. It then
 * starts a narration clip and attaches this view as the tabs' click listener only from that clip's
 * completion callback. tabIds, originalImages, tappedImages and OST_String are parallel arrays
 * indexed by tab position.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t02.sc03;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public Context ctx;
	public int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3};
	public RelativeLayout[] tabButtons;
	public String[] originalImages = {"t2_2_a_1", "t2_2_a_3", "t2_2_a_2"};
	public String[] tappedImages = {"t2_2_a_4", "t2_2_a_5", "t2_2_a_6"};
	public String[] OST_String = {"Megaphone consists of a funnel-like cone shaped tube. Sound is introduced at the\n" +
									"narrower end of the tube and emerges from the wider end. Because of successive \n" +
									"reflections, the amplitude of sound is added up, which makes the sound louder.",
									"In stethoscopes, the sound of the patient's heartbeat reaches the \n" +
									"doctor's ears by multiple reflection of sound.",
									"Sound coming from speaker falls over the big concave sound board and gets reflected \n" +
									"towards the audience sitting at a distance from the stage. The curved surface of the\n" +
									"ceiling also acts as a sound board to reflect the sound waves and facilitates better hearing."};
	public MediaPlayer mp;
	
	public CustomView(Context context) {
        super(context);
        
        ctx = context;
        
    	mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l12_t02_sc02, null);
        addView(rootContainer);
        
        // Sized from tabIds, so adding a tab means extending all four parallel arrays together.
        tabButtons = new RelativeLayout[tabIds.length];
		for(int i=0; i<tabIds.length; ){
			tabButtons[i] = (RelativeLayout) findViewById(tabIds[i]); 
			tabButtons[i].setBackground(ResourceUtil.createColorStateDrawable("#00bcd4", "#ffffff", 0f));
			ImageView imgVw = (ImageView) (tabButtons[i].getChildAt(0));
			// the helper returns the index of the next tab
			i=ViewHelper.setImageFromAssetSum(originalImages[i], imgVw, i, 1);
		}
		
		ResourceUtil.forceGcAndNotify();
		
		// Tabs get no click listener until the completion callback runs, so taps during the
		// narration do nothing.
		ResourceUtil.playAudio("cbse_g09_s02_l12_2_2",new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				for(int i=0; i<tabIds.length; i++){
					tabButtons[i].setOnClickListener(CustomView.this);
				}
			}
		});
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener(){
			@Override
			public void onScreenDestroy(){
				disposeAll();
    			ResourceUtil.releaseMediaPlayer();
			}
		});
	}
	
	/**
	 * Hides all three content layouts, the first directly and the other two by passing 4
	 * (INVISIBLE) to ViewHelper, before showing the chosen one. It then marks the tapped tab,
	 * whose child 0 must be an ImageView and child 1 a TextView. The chosen layout's first child
	 * slides in from 400 dp left and its second from 100 dp right, both over 300 ms after 400 ms;
	 * the text panel rises from 100 dp below after 1000 ms.
	 */
	private void conentVisibility(int layoutToShow, String text, View currentTab, String imagePath){
		((TextView) findViewById(R.id.OST)).setText(text);
		findViewById(R.id.contentImageLay1).setVisibility(View.INVISIBLE);
		ViewHelper.setChildVisibility(CustomView.this, R.id.contentImageLay2, 4, R.id.contentImageLay3, 4);
		findViewById(layoutToShow).setVisibility(View.VISIBLE);
		((ImageView)((RelativeLayout) currentTab).getChildAt(0)).setImageBitmap(ResourceUtil.getPngBitmap(imagePath));
		((TextView)((RelativeLayout) currentTab).getChildAt(1)).setTextColor(Color.parseColor("#ffffff"));
		
		Animations.transFadeView(((RelativeLayout) findViewById(layoutToShow)).getChildAt(0), 0f, 1f, ResourceUtil.getDpAsPixelX(-400), 0, 0, 0, 300, 400, true);
		Animations.transFadeView(((RelativeLayout) findViewById(layoutToShow)).getChildAt(1), 0f, 1f, ResourceUtil.getDpAsPixelX(100), 0, 0, 0, 300, 400, true);
		Animations.transFadeView(findViewById(R.id.OSTLay) , 0f, 1f, 0, ResourceUtil.getDpAsPixelY(100), 0, 0, 300, 1000, true);
	}

	/**
	 * Every tap hides the gap views, turns the tab strip 90 degrees, moves it to x 634 dp and
	 * turns each tab back by -90 degrees. All tabs are reset to their normal background, icon and
	 * grey label before the tapped one is styled. The content area then scales up from its centre
	 * while fading in over 200 ms.
	 */
	@Override
	public void onClick(View v) {
		ViewHelper.setChildVisibility(CustomView.this, R.id.gap1, View.GONE, R.id.gap2, View.GONE);
		
		View tab = findViewById(R.id.tappableLay);
		tab.setRotation(90f);
		tab.setX(ResourceUtil.getDpAsPixelX(634));
		for(int i=0; i<tabIds.length; i++){
			tabButtons[i].setBackground(ResourceUtil.createColorStateDrawable("#00bcd4", "#ffffff", 0f));
			tabButtons[i].setRotation(-90f);
			
			ImageView imgVw = (ImageView) tabButtons[i].getChildAt(0);
			imgVw.setImageBitmap(ResourceUtil.getPngBitmap(originalImages[i]));
			((TextView)(tabButtons[i]).getChildAt(1)).setTextColor(Color.parseColor("#585858"));
		}
		// Applied after the reset loop so the loop cannot overwrite the tapped tab's orange
		// background.
		v.setBackgroundColor(Color.parseColor("#e65100"));
		
		
		Animations.scaleFade(findViewById(R.id.contentLay), 0.0f, 1f, 0.0f, 1f, 0.5f, 0.5f, 0, 1, 200, 0);
		// Only the three tab buttons are given this listener, so v is one of them; tab3 also fades
		// in two labels over 300 ms after 700 ms.
		switch(v.getId()){
			case R.id.tab1:
				conentVisibility(R.id.contentImageLay1, OST_String[0], v, tappedImages[0]);
				break;
			case R.id.tab2:
				conentVisibility(R.id.contentImageLay2, OST_String[1], v, tappedImages[1]);
				break;
			case R.id.tab3:
				conentVisibility(R.id.contentImageLay3, OST_String[2], v, tappedImages[2]);
				Animations.fadeView(findViewById(R.id.label1), 0, 1, 300, 700);
				Animations.fadeView(findViewById(R.id.label2), 0, 1, 300, 700);
				break;
		}
	}
}
