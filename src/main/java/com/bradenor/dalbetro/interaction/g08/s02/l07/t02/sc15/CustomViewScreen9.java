/*
 * Builds a screen with two 4x4 grids of picture tiles: sixteen with ids from 1000 in gridLay1 and
 * sixteen with ids from 2000 in gridLay2. The constructor inflates the layout, finds both grids,
 * then creates the tiles and one shared Listener before starting the voice-over. Tiles get that
 * Listener only in the audio's completion callback, so until then they have no click handler.
 * Listener also calls the static fade and transFade helpers here to animate its overlay.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc15;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen9 extends DisposableRelativeLayout {
	
	public Context context;
	
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	
	public RelativeLayout gridLay1, gridLay2;
	public Listener listener;
	
	/**
	 * Tile i of each grid gets base plus i. The completion loops and Listener.onClick hard-code
	 * 1000 and 2000, so changing these fields alone breaks tap handling.
	 */
	public int initialIdFlora=1000 ;
	public int initialIdFauna=2000;
	
	/**
	 * Entry i is drawn on the tile with id base plus i, filled row by row.
	 */
	public String[] floraGridsImages ={"t2_09_01","t2_09_02","t2_09_03","t2_09_04","t2_09_05","t2_09_06","t2_09_07","t2_09_08","t2_09_09","t2_09_10","t2_09_11","t2_09_12","t2_09_13","t2_09_14","t2_09_15","t2_09_16",};
	public String[] faunaGridsImages ={"t2_09_17","t2_09_18","t2_09_19","t2_09_20","t2_09_21","t2_09_22","t2_09_23","t2_09_24","t2_09_25","t2_09_26","t2_09_27","t2_09_28","t2_09_29","t2_09_30","t2_09_31","t2_09_37",};
	
	
	
	
	
	@SuppressWarnings("deprecation")
	public CustomViewScreen9(final Context context) {
		super(context);
		this.context = context;
		
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l07_t02_sc09, null);

		addView(rootContainer);
		
		// Must run before setAsset, which adds tiles into gridLay1 and gridLay2.
		getComponentIds();
		setAsset();
		ResourceUtil.forceGcAndNotify();
		// The callback finds tiles through this view's findViewById, which searches every
		// descendant, including both grids.
		ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc09_vo", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Grid tiles become clickable only once the voice-over has finished
				for (int i = 1000; i < 1016; i++) {
					
				findViewById(i).setOnClickListener(listener);
				
				}
				
				for (int i = 2000; i < 2016; i++) {
					
					findViewById(i).setOnClickListener(listener);
					
					}
			}
		});
	}
	
	private void declareAnimation(){
		
	}
	
	/**
	 * Sets the view visible, then animates alpha from from to to over dur ms after offset ms.
	 * Fill-after keeps the final alpha once the animation ends. from is an int, so only whole
	 * alpha values such as 0 or 1 can be passed.
	 */
	public static void fade(View a, int from, float to, int dur, int offset) {
		a.setVisibility(View.VISIBLE);
		AlphaAnimation fadeInAnimation = new AlphaAnimation(from, to);
		fadeInAnimation.setDuration(dur);
		fadeInAnimation.setStartOffset(offset);
		fadeInAnimation.setFillAfter(true);
		a.startAnimation(fadeInAnimation);
	}
	
	
	
	
	/*
	 * Get all the components from layout for adding animation or anything els
	 * to the component
	 */
	private void getComponentIds() {
		
		gridLay1=(RelativeLayout)rootContainer.findViewById(R.id.gridLay1);
		gridLay2=(RelativeLayout)rootContainer.findViewById(R.id.gridLay2);

	}


	/*
	 * Builds the two 4x4 grids of flora and fauna tiles
	 */
	private void setAsset() {
		
		// Shared by all 32 tiles; it also binds the overlay views from rootContainer.
		listener=new Listener(rootContainer,context);
		
		// x and y are dp positions. Trace: i=0 moves y from -85 to 25 and gives (20,25); i=1..3
		// give x 130, 240 and 350; i=4 starts the next row at (20,135). Tiles are 100 dp square,
		// so the 110 dp step leaves a 10 dp gap.
		int x=20;
		
		int y=-85;
		
		for (int i = 0; i < 16; i++) {
			
			if(i%4==0){
				y+=110;
				x=20;
				}else{
					x+=110;
					
				}
			
			ImageView gridImg1=new ImageView(context);
			gridImg1.setBackgroundColor(Color.parseColor("#AED582"));
			gridImg1.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(100)));
			gridImg1.setX(ResourceUtil.getDpAsPixelX(x));
			gridImg1.setY(ResourceUtil.getPixelsForDpX(y));
			gridImg1.setId(initialIdFlora+i);
			gridImg1.setImageBitmap(ResourceUtil.getPngBitmap(floraGridsImages[i]));
			gridLay1.addView(gridImg1);
			
			ImageView gridImg2=new ImageView(context);
			gridImg2.setBackgroundColor(Color.parseColor("#A0887E"));
			gridImg2.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(100)));
			gridImg2.setX(ResourceUtil.getDpAsPixelX(x));
			gridImg2.setY(ResourceUtil.getPixelsForDpX(y));
			gridImg2.setId(initialIdFauna+i);
			gridImg2.setImageBitmap(ResourceUtil.getPngBitmap(faunaGridsImages[i]));
			gridLay2.addView(gridImg2);
			
			
			
		}
		
		
	
	}
	
	/*
	 * Animation for translating the view property along with opacity animation
	 * according to the given parameters
	 */
	public static void transFade(View b, float fromOpacity, float toOpacity,
			int offsetXF, int offsetXT, int offsetYF, int offsetYT, int timer,
			int startTime) {
		((View) b.getParent()).setVisibility(View.VISIBLE);
		// The parent, not b itself, is made visible. The deltas are pixels relative to the
		// laid-out position, so (7,0,0,0) slides in from 7 px to the right.
		TranslateAnimation trAn = new TranslateAnimation(offsetXF, offsetXT,
				offsetYF, offsetYT);
		AnimationSet as = ViewHelper.createAnimationSet(
				true,
				new AlphaAnimation(fromOpacity, toOpacity), // AlphaAnimation
				trAn); // TranslateAnimation
		// Offset, duration and fill-after are set on the whole set, so both animations start
		// together and hold their final state.
		as.setStartOffset(startTime);
		as.setDuration(timer);
		as.setFillAfter(true);
		b.startAnimation(as);

	}
}
