/*
 * Runs a waste-sorting drag-and-drop exercise in which ten labelled items are dragged into glass,
 * plastic and metal bins. The constructor builds the item and bin views, slides a panel into view
 * and plays an intro voice-over. Touches are ignored until that audio ends and sets isAudioFinish.
 * onTouch then starts a drag and records the item. onDrag judges where the item was dropped: a
 * right bin hides it and plays the positive sound, a wrong place plays the negative sound and
 * flyBack animates a copy back home. The tenth correct drop plays a closing voice-over and shows
 * the well-done text.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc12;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen12 extends DisposableRelativeLayout implements View.OnTouchListener, View.OnDragListener 
{
	public Context context;
	public final RelativeLayout rootContainer;
	public RelativeLayout plasticLay,metalLay,glassLay,dustbinLayout,ketchupLay,ostlay,waterBottleLay,foliLay
							,softDrinkLay,tinLay,hairOilLay,milkLay,yoghurtLay,jamLay,SprayLay;
	public ImageView dragImg,dragImgy;
	public TextView welldoneTxt;
	/**
	 * Index 0 is the positive sound and index 1 the negative one, chosen by setAudioHandler.
	 */
	public String[] audioFileIds = {"cbse_g08_s02_l03_t02_sc01_positive_sfx_02_01","cbse_g08_s02_l03_t02_sc01_negative_sfx_02_01"};
	public int reference = 0;
	public boolean drop = false;
	public RelativeLayout[] layouts;
	public ImageView flyBackImageView;
	public LinearLayout flyBackLayout;
	public RelativeLayout relLayout;
	/**
	 * Item layout of the drag in progress, compared against the item fields in onDrag to pick the
	 * right bin.
	 */
	public RelativeLayout animVw;
	public ImageView animImgVw;
	/**
	 * Counts correct drops; reaching 10, one per item, finishes the exercise.
	 */
	public int counter = 0;
	/**
	 * Stays false until the intro voice-over completes, so onTouch ignores drags while it plays.
	 */
	public boolean isAudioFinish = false;
	/**
	 * Width and height in dp for each item image, in the same index order as layouts.
	 */
	public int[][] size = { {33 ,107} , {31, 111} , {107 , 69} , {37, 107} , {51, 91} , {35, 101} , {35, 109} , {75, 67} ,{49 ,91} , {45, 107} };
	public CustomViewScreen12(Context context) 
	{
		super(context);
		this.context = context;
		
		rootContainer =(RelativeLayout)((LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g08_s02_l03_t02_sc12, null);
		addView(rootContainer);
		// Child index 1 of the inflated root gets the background bitmap.
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(1),new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_11_01")));
		
		/*View fly Back Layout*/
		flyBackLayout = (LinearLayout)findViewById(R.id.flyBackLayout);
		flyBackImageView = (ImageView) findViewById(R.id.imageViewFlyback);

		/**Initialization of layout*/
		relLayout = (RelativeLayout)findViewById(R.id.Rel);
		glassLay = (RelativeLayout)findViewById(R.id.GlassBinLay);
		plasticLay = (RelativeLayout)findViewById(R.id.PlasticBinLay);
		metalLay = (RelativeLayout)findViewById(R.id.MetalBinLay);
		
		ketchupLay = (RelativeLayout)findViewById(R.id.ketchupLay);
		waterBottleLay = (RelativeLayout)findViewById(R.id.waterbottleLay);
		foliLay = (RelativeLayout)findViewById(R.id.foilLay);
		softDrinkLay = (RelativeLayout)findViewById(R.id.softDrinkLay);
		tinLay = (RelativeLayout)findViewById(R.id.tinLay);
		hairOilLay = (RelativeLayout)findViewById(R.id.hairOilLay);
		milkLay = (RelativeLayout)findViewById(R.id.milkBottleLay);
		yoghurtLay = (RelativeLayout)findViewById(R.id.yoghurtCupLay);
		jamLay = (RelativeLayout)findViewById(R.id.jamLay);
		SprayLay = (RelativeLayout)findViewById(R.id.aerosalSprayLay);
		
		ostlay = (RelativeLayout)findViewById(R.id.ostLay);	
		dustbinLayout = (RelativeLayout)findViewById(R.id.binLay);
		
		welldoneTxt = (TextView) findViewById(R.id.welldoneTxt);
		
		/**Creating Instances*/
		String[] names = {"t2_11_08","t2_11_10", "t2_11_15", "t2_11_14", "t2_11_07", "t2_11_09", "t2_11_11", "t2_11_13", "t2_11_12", "t2_11_06"};
		// This order must match names, names2 and size, since the loop below pairs them by index.
		layouts = new RelativeLayout[] { ketchupLay,waterBottleLay,foliLay,softDrinkLay,tinLay,
				hairOilLay,milkLay,yoghurtLay,jamLay,SprayLay};
		
		String[] names2 = {"Ketchup bottle","Water bottle","Aluminium foil","Soft drink bottle","Tin can",
				"Hair oil","Milk bottle","Yoghurt cup","Jam bottle","Aerosol spray"};
		
		for (int i = 0; i < layouts.length; i++) 
		{
			dragImgDetail(layouts[i],names[i],names2[i], i);
		}
		
		// Drops are handled only on relLayout, so drop X and Y are measured in its coordinates.
		relLayout.setOnDragListener(this);
		
		binDetailLayout(glassLay,"t2_11_03", "Glass", "t2_11_05");
		binDetailLayout(plasticLay,"t2_11_02", "Plastic", "t2_11_05");
		binDetailLayout(metalLay, "t2_11_04","Metal", "t2_11_05");
		
		// Slides the panel from 100 dp above into place over 500 ms after a 1000 ms delay;
		// fill-after keeps it there.
		trans(ostlay, 0, 0, ResourceUtil.getPixelsForDpX(-100), 0, 500, 1000);
		
		MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() 
		{
			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				ResourceUtil.releaseMediaPlayer();
				// Reverses the entrance slide, moving the panel back up by 100 dp.
				trans(ostlay, 0, 0,0 ,ResourceUtil.getPixelsForDpX(-100), 500, 200);
				isAudioFinish = true;
			}
		};
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc12_vo1", listener);
	}
	
	private void binDetailLayout(RelativeLayout layoutRef, String imageName, String image_Name, String bin_Img)
	{
		ImageView binImg = (ImageView) layoutRef.findViewById(R.id.binImgLay);
		TextView txt =  (TextView) ViewHelper.setImageAndFindView(imageName, binImg, layoutRef,R.id.binNameTxt);
		txt.setText(image_Name);
		((ImageView)layoutRef.findViewById(R.id.binIcon)).setImageBitmap(ResourceUtil.getPngBitmap(bin_Img));
	}
	
	private void dragImgDetail(RelativeLayout layoutRef, String imageName, String image_Name,int num)
	{
		dragImgy = (ImageView) layoutRef.findViewById(R.id.dragImg);
		TextView txt = (TextView) ViewHelper.setImageAndFindView(imageName, dragImgy, layoutRef, R.id.dragTxt);
		txt.setText(image_Name);
		// For index 2, the foil, this makes the image 107 dp wide and 69 dp high, centred in its
		// parent.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(size[num][0]) , ResourceUtil.getPixelsForDpX(size[num][1]));
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		dragImgy.setLayoutParams(param);
		// Touches on every item image go to onTouch, which starts the drag.
		dragImgy.setOnTouchListener(this);
	}

	private void trans(View v, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, long duration, long offset){
		TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		anim.setDuration(duration);
		anim.setStartOffset(offset);
		// Fill-after keeps the view at its end offset once the animation stops.
		anim.setFillAfter(true);
		v.startAnimation(anim);	
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{	
		if (isAudioFinish) 
		{
			// The grandparent of the touched image is its item layout, such as ketchupLay.
			ViewParent viewParent = v.getParent().getParent();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The touched image is passed as drag local state; flyBack reads it back from the
				// drop event.
				ViewHelper.startDragWithShadow(v, null, v, 0);
				animVw = (RelativeLayout) viewParent;
				animImgVw = (ImageView) v;
				// Debug string, built but not used
				ViewHelper.newStringBuilder(" action downnnn").append(reference).toString();
				break;
			}
		}
		
		// Returning true claims every touch, even before the audio ends.
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onDrag(View v, DragEvent event) {

		switch (event.getAction()) 
		{
		case DragEvent.ACTION_DRAG_STARTED:
			break;
		case DragEvent.ACTION_DROP:
			// This is the container the image sits in; hiding it removes the item after a correct
			// drop.
			RelativeLayout layout = (RelativeLayout) animImgVw.getParent();
			// Debug strings, built but not used
			ViewHelper.newStringBuilder("dustbinLayout.getY()=").append(dustbinLayout.getY()).toString();
			String heightLog = "dustbinLayout.getHeight()=" + dustbinLayout.getHeight();
			String eventYLog = "main event.getY()=" + event.getY();
			
			// A drop counts only inside the vertical band of the bin row; anywhere else is wrong.
			if (event.getY() > dustbinLayout.getY()&& event.getY() < dustbinLayout.getY()+ dustbinLayout.getHeight()) {

				// Ketchup, soft drink, milk and jam belong in glass; foil, tin and spray in metal;
				// water bottle, hair oil and yoghurt in plastic. Each needs the drop X to fall
				// within its bin's horizontal span.
				if (animVw == ketchupLay || animVw == softDrinkLay
						|| animVw == milkLay || animVw == jamLay) 
				{
					if (event.getX() > glassLay.getX()&& event.getX() < glassLay.getX()+ glassLay.getWidth()) {
						ViewHelper.newStringBuilder("glass viewww======").append(v.getParent()).toString();
						String xLog = "glass event.getX()=" + event.getX();
						String yLog = "glass event.getY()=" + event.getY();
						layout.setVisibility(View.INVISIBLE);
						playAssociatedComponents(0);
						counter++;
					} else {
						playAssociatedComponents(1);
						flyBack(event, animImgVw);
					}
				} 
				else if (animVw == foliLay || animVw == tinLay|| animVw == SprayLay) 
				{
					if (event.getX() > metalLay.getX()&& event.getX() < metalLay.getX()+ metalLay.getWidth()) {
						ViewHelper.newStringBuilder("metal viewww======").append(v.getParent()).toString();
						String xLog = "metal event.getX()=" + event.getX();
						String yLog = "metal event.getY()=" + event.getY();
						layout.setVisibility(View.INVISIBLE);
						playAssociatedComponents(0);
						counter++;
					} 
					else 
					{
						playAssociatedComponents(1);
						flyBack(event, animImgVw);
					}
				} 
				else if (animVw == waterBottleLay || animVw == hairOilLay || animVw == yoghurtLay)
				{
					if (event.getX() > plasticLay.getX()&& event.getX() < plasticLay.getX()+ plasticLay.getWidth()) 
					{
						ViewHelper.newStringBuilder("plastic viewww======").append(v.getParent()).toString();
						String xLog = "plastic event.getX()=" + event.getX();
						String yLog = "plastic event.getY()=" + event.getY();
						layout.setVisibility(View.INVISIBLE);
						playAssociatedComponents(0);
						counter++;
					} else {
						playAssociatedComponents(1);
						flyBack(event, animImgVw);
					}
				}
			} 
			else {
				playAssociatedComponents(1);
				flyBack(event, animImgVw);
			}
			// Checked after every drop, so it fires on the drop that makes the tenth correct
			// placement.
			if (counter == 10) {
				ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc12_vo2");
				welldoneTxt.setVisibility(VISIBLE);
			}
			break;
		}
		return true;
	}

	@SuppressLint("NewApi")
	public void flyBack(DragEvent e, ImageView img) {
		// The local state is the dragged image set in onTouch.
		final View parent = (View) e.getLocalState();
		Drawable d = img.getDrawable();
		flyBackImageView.setImageDrawable(d);

		// The copy is sized to the dragged image so the animation matches it.
		flyBackImageView.getLayoutParams().height = parent.getHeight();
		flyBackImageView.getLayoutParams().width = parent.getWidth();

		int[] point = new int[2];
		int[] drpoint = new int[2];

		// The copy starts at the dragged image's on-screen position, which is where the animation
		// ends.
		parent.getLocationOnScreen(point);
		flyBackLayout.getLocationOnScreen(drpoint);
		flyBackImageView.setX(point[0]);
		flyBackImageView.setY(point[1]);
		flyBackImageView.setVisibility(View.VISIBLE);

		// Starts the copy centred under the drop point and moves it home. For an image 40x100 at
		// screen (300,200) dropped at (700,450), it starts 700-20-300 = 380 px right and
		// 450-50-200 = 200 px down, then travels to offset 0.
		TranslateAnimation flyback = new TranslateAnimation((e.getX()- (parent.getWidth() / 2))	- point[0], 0,(e.getY() - (parent.getHeight() / 2)) - point[1], 0);
		flyback.setDuration(500);
		flyback.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) 
			{
			}
			@Override
			public void onAnimationRepeat(Animation animation) 
			{
			}
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				// Shows the original image again and hides the copy once it has landed.
				parent.setVisibility(View.VISIBLE);
				flyBackImageView.setVisibility(View.INVISIBLE);
			}
		});
		flyBackImageView.startAnimation(flyback);
	}
	
	/**
	 * Any pos other than 0 or 1 plays nothing.
	 */
	public void playAssociatedComponents(int pos)
	{
		switch (pos)
		{
			case 0: setAudioHandler(0); break;
			case 1: setAudioHandler(1);break;
		}
	}
    public void setAudioHandler(int index)
    {
    	// index must be 0 or 1, the two entries of audioFileIds.
    	ResourceUtil.playAudio(audioFileIds[index]);
    }
}
