/*
 * Runs a drag-and-drop picture activity. Six items sit in a strip inside a scroll view, and the
 * learner drags them onto a background figure. Touching an item creates a glowing copy in
 * imgContainer that follows the finger. On release, the copy's top-left corner is tested against
 * the first rectangle that setBoxRegion builds from the figure's screen position. Items at indices
 * 0, 2 and 4 are accepted there and moved into imgContainer1; the others slide back with a
 * negative sound, and after three accepted drops the remaining items are frozen. Enabling goes
 * through disableItems and currrentItem, and spoken prompts are queued by setAudioHandler.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout box;
	public View bg;
	/**
	 * boxX and boxY are replaced with bg's screen location on every touch down, before
	 * setBoxRegion reads them. posX2 and posY2 keep the touch point in item coordinates at that
	 * moment.
	 */
	public float boxX=329.0f,boxY=80.0f,posX2,posY2;
	/**
	 * The p1 rectangle is the only region that intpoint_inside_trigon tests; setBoxRegion fills p2
	 * to p7 as well.
	 */
	public float p1x1,p1y1,p1x2,p1y2;
	public float p2x1,p2y1,p2x2,p2y2;
	public float p3x1,p3y1,p3x2,p3y2;
	public float p4x1,p4y1,p4x2,p4y2;
	public float p5x1,p5y1,p5x2,p5y2;
	public float p6x1,p6y1,p6x2,p6y2;
	public float p7x1,p7y1,p7x2,p7y2;
	public final LayoutInflater mInflater;
	/**
	 * widthT and heightT are the touch's local coordinate minus the item's screen position at
	 * touch down. Subtracting them from later local coordinates gives the drag copy's position.
	 */
	public float widthT,heightT;
	public float w,h;
	public RelativeLayout rootContainer;
	public ImageView selectedMode;
	public boolean removeFlag;
	/**
	 * selectedId is the view id, 101 plus the index, of the current drag copy. flagAudio counts
	 * how many times the rejection prompt has played.
	 */
	public int selectedId,selectedImg,flagAudio = 0;
	public CustomScrollView scrollView;
	public Context context;
	/**
	 * currrentItem is the index of the item being dragged; setEnable(boolean) skips it.
	 */
	public int soundPosID, soundNegID, maxChild = 6,currrentItem;
	/**
	 * Index i supplies cell i and bmpList[i]. Whether a drop is accepted depends only on that
	 * index, so reordering this list changes which pictures count as correct.
	 */
	public String[] imgList = {"t3_03_img_06","t3_03_img_07","t3_03_img_04",
			"t3_03_img_03","t3_03_img_08","t3_03_img_05"};
	public RelativeLayout imgContainer,imgContainer1;
	public MotionEvent mEvent;
	/**
	 * Padding equal to 22% of a bitmap's smaller side. It is recomputed for each bitmap before
	 * highlightImage1 reads it, but after the loop it holds the last bitmap's value, which sizes
	 * every drag copy.
	 */
	public int finalValue1;
	
	public ImageView prevCell = null;
	/**
	 * Number of accepted drops; the third one ends the activity.
	 */
	public int count = 0;

	public SoundPool soundPool = null;
	public int scWidth,scHeight;

	/**
	 * Highlighted version of each item, shown only while it is being dragged.
	 */
	public Bitmap[] bmpList = new Bitmap[6];
	public int per=0;
	public int selectedBtn,turn;
	/**
	 * Indices that setEnable(boolean) toggles. A placed item's entry is overwritten with 99 so
	 * later calls leave it disabled.
	 */
	public int[] disableItems = { 0, 1, 2, 3, 4, 5 };

	public void soundPos() {

		// Plays at equal volumes, priority 1, no loop and rate 0.5 (half speed). soundPool is
		// created by loadSounds at the end of the constructor.
		soundPool.play(soundPosID, ResourceUtil.streamVolume,
				ResourceUtil.streamVolume, 1, 0, (float) 0.5);
	}

	public void soundNeg() {

		soundPool.play(soundNegID, ResourceUtil.streamVolume,
				ResourceUtil.streamVolume, 1, 0, (float) 0.5);
	}

	
	
	public CustomView(final Context context) {
		
		super(context);
		
		this.context = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l01_t03_sc03, null);

		addView(rootContainer);
		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		
		scWidth = metrics.widthPixels;
		scHeight = metrics.heightPixels;

		scrollView = (CustomScrollView) rootContainer
				.findViewById(R.id.s2l1t3s3scrollView);
		
		// Scrolling stays off until releaseObjs runs five seconds later.
		scrollView.setScrollingEnabled(false);
		Bitmap t3_03_img_10 = ResourceUtil.getPngBitmap("t3_03_img_10");
		ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.background), new BitmapDrawable(context.getResources(), t3_03_img_10));

		imgContainer = (RelativeLayout) rootContainer.findViewById(R.id.imgContainer);	
		imgContainer1 = (RelativeLayout) rootContainer.findViewById(R.id.imgContainer1);
		
		
		Bitmap dash = ResourceUtil.getPngBitmap("t3_03_img_01b");
		
		LinearLayout dynamicItems = (LinearLayout) rootContainer
				.findViewById(R.id.s2l1t3s3Scroll);

		// The loop indexes imgList and bmpList, both six long, so the strip must hold at most six
		// cells. Child 0 shows the picture and child 2 the dash separator, which is left empty on
		// the last cell.
		int size = dynamicItems.getChildCount();
		for (int i = 0; i < size; i++) {

			RelativeLayout cell = (RelativeLayout) dynamicItems
					.getChildAt(i);

			Bitmap bmp = ResourceUtil.getPngBitmap(imgList[i]);
			
			// For example, a 100x120 bitmap gives k1 = 22 and k2 = 26, so finalValue1 = 22. It
			// must be set before highlightImage1, which pads by it.
			int k1 = (int)(bmp.getWidth()*0.22f),k2 = (int)(bmp.getHeight()*0.22f);
			
			finalValue1 = k2 <= k1? k2 : k1;
			
			bmpList[i] = highlightImage1(bmp);
			
			((ImageView) cell.getChildAt(0)).setImageBitmap(bmp);
			
			ImageView dashes = (ImageView) cell.getChildAt(2);

			if (i != size - 1)
				dashes.setImageBitmap(dash);
		}

		

		LinearLayout scrollContainer = (LinearLayout) scrollView.getChildAt(0);

		size = scrollContainer.getChildCount();

		// Each item image gets id 101 + i, captured by its listener. Items start disabled and are
		// enabled by releaseObjs.
		for (int i = 0; i < size; i++) {

			final int id = 101 + i;

			RelativeLayout cell = (RelativeLayout) scrollContainer.getChildAt(i);

			final ImageView itemView = (ImageView) cell.getChildAt(0);

			prevCell = itemView;
			
			itemView.setEnabled(false);

			final Context cont = this.context;

			itemView.setOnTouchListener(new View.OnTouchListener() {

				private float startX,startY;
				ImageView imgView = null;

				@Override
				public boolean onTouch(android.view.View arg0, MotionEvent event) {
				
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						
						System.gc();
						
						int[] loc= new int[2];
						
						// bg is located afresh on each touch, so the drop region follows wherever
						// the figure currently is on screen.
						bg.getLocationOnScreen(loc);
						
						boxX = loc[0];
						boxY = loc[1];
						
						// Set before setEnable(false) so that every item except the dragged one is
						// disabled.
						currrentItem = id-101;
						
						setEnable(false);
						
						ViewHelper
								.newBuilderWithString("diffx ")
								.append("MotionEvent.ACTION_DOWN")
								.append(boxX).append("  ").append(boxY)
								.toString();
						
						int x = (int) event.getX();
						int y = (int)event.getY();
						
						int imgLoc[] = new int[2];

						itemView.getLocationOnScreen(imgLoc);
						
						String text = "x:"+imgLoc[0] +"y:"+imgLoc[1];
						
						// Example: an item at screen (40, 300) touched at local (25, 30) gives
						// widthT = -15 and heightT = -270.
						widthT = x - imgLoc[0];
						heightT =y- imgLoc[1];
						startX = imgLoc[0];
						startY = imgLoc[1];
						posX2 = x;
						posY2 = y;
						
						setBoxRegion();
						
						if (rootContainer.findViewById(R.id.t33ost1) != null) {

							rootContainer.findViewById(R.id.t33ost1).setVisibility(
									View.GONE);
						}

						scrollView.setScrollingEnabled(false);

						itemView.setAlpha((float) 0.2);

						imgView = new ImageView(cont);

						// The copy is finalValue1 larger than the item so that the glow in bmpList
						// fits.
						imgView.setLayoutParams(new RelativeLayout.LayoutParams(
								itemView.getMeasuredWidth() + finalValue1,
								itemView.getMeasuredHeight()+finalValue1));

						imgView.setId(id);

						imgView.setImageBitmap(bmpList[id - 101]);

						imgContainer.addView(imgView);

						// posX2 - widthT equals imgLoc[0], so the copy starts exactly over the
						// item's screen position, here (40, 300).
						imgView.setX(posX2-widthT);
						imgView.setY(posY2-heightT);
						
						selectedId = id;

						imgView.setVisibility(View.VISIBLE);
						
						selectedMode = itemView;
						
						currrentItem = id-101;
						
						setEnable(false);
						
						// Stays true unless an accepted drop clears it; the delayed cleanup below
						// checks it.
						removeFlag = true;
						
						
						// After 100 ms the copy setup runs again, adding a second copy and
						// replacing imgView. After 500 ms more, unless removeFlag was cleared,
						// imgContainer is emptied, the item is restored through rewardBack and
						// imgView is nulled, so later MOVE and UP events of this gesture find no
						// copy. The box is hidden either way.
						postThreadDelayed(new Runnable() {
							
							@Override
							public void run() {
								
								scrollView.setScrollingEnabled(false);

								itemView.setAlpha((float) 0.2);

								imgView = new ImageView(cont);

								imgView.setLayoutParams(new RelativeLayout.LayoutParams(
										itemView.getMeasuredWidth() + finalValue1,
										itemView.getMeasuredHeight()+finalValue1));

								imgView.setId(id);

								imgView.setImageBitmap(bmpList[id - 101]);

								imgContainer.addView(imgView);

								imgView.setX(posX2-widthT);
								imgView.setY(posY2-heightT);
								
								selectedId = id;

								imgView.setVisibility(View.VISIBLE);
								
								selectedMode = itemView;
								
								currrentItem = id-101;
								
								setEnable(false);
								
								removeFlag = true;
								
								postThreadDelayed(new Runnable() {
									
									@Override
									public void run() {

										if(removeFlag){
									
										imgContainer.removeAllViews();

										rewardBack();
										
										imgView = null;
										
										}
										
										scrollView.setScrollingEnabled(true);

										box.setVisibility(View.GONE);
										
									}
								}, 500);
								
								
							}
						},100);
						
						scrollView.setScrollingEnabled(false);

						return true;

					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

						// imgView is null once the delayed cleanup or a drop has removed the copy.
						if(imgView != null){

							scrollView.setScrollingEnabled(false);
							disposeAll();

							itemView.setAlpha((float) 0.2);

							event.setAction(MotionEvent.ACTION_MOVE);

							imgView.dispatchTouchEvent(event);

							int x = (int) event.getX();
							int y = (int)event.getY();
							// Continuing the example, a local point of (125, 10) places the copy
							// at (140, 280), its start plus the finger's movement.
							imgView.setX(x - widthT);
							imgView.setY(y - heightT);

							imgView.setVisibility(View.VISIBLE);
							
							scrollView.setScrollingEnabled(false);
							
							// The glowing box marks the target while a copy is being dragged.
							box.setVisibility(View.VISIBLE);
						}
						
						String text = "x:"+event.getRawX() +"y:"+event.getRawY();
						return false;

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						
						disposeAll();

						if (imgView != null) {

							// Swaps in the plain bitmap at the item's own size, so a placed copy
							// looks like the strip image.
							imgView.setImageBitmap(ResourceUtil.getPngBitmap(imgList[id-101]));
							
							imgView.setLayoutParams(new RelativeLayout.LayoutParams(itemView
						    		.getMeasuredWidth(),itemView.getMeasuredHeight()));
							
							box.setVisibility(View.GONE);

							// The copy's top-left at release, computed the same way as during
							// MOVE; this point is what is tested against the region.
							int x = (int) (event.getX() - widthT);
							int y = (int) (event.getY() - heightT);

							imgView.setVisibility(View.INVISIBLE);
							
							// The copy is parked at its start so the translate animation can
							// offset it from there.
							imgView.setX(startX);
							imgView.setY(startY);

							ViewHelper
									.newBuilderWithString("diffx ")
									.append("id:").append(id).toString();
							
							int ids = id;
							
							// intpoint_inside_trigon returns false inside the rectangle, so the
							// negation means dropped inside. Ids 102, 104 and 106 (indices 1, 3
							// and 5) are rejected there.
							if ((ids == 102|| ids == 104 || ids == 106) && !intpoint_inside_trigon(x,y)) {

								// Runs from the drop offset (x - startX, y - startY) to zero,
								// sliding the copy from the drop point back to its start in 100
								// ms.
								TranslateAnimation anim = new TranslateAnimation(x-startX, 0, y-startY, 0);

								anim.setAnimationListener(new Animation.AnimationListener() {

									@Override
									public void onAnimationStart(
											Animation animation) {

										imgView.setVisibility(View.VISIBLE);
									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {
									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										// When the slide ends, the item's opacity is restored, the
										// copy removed and the other items re-enabled; scrolling
										// returns 500 ms later.
										selectedMode.setAlpha((float) 1);

										ImageView dropped = (ImageView) imgContainer.findViewById(selectedId);

										if (dropped != null) {

											dropped.clearAnimation();

											dropped.setVisibility(View.GONE);

											imgContainer.removeAllViews();
											imgView = null;

										}

										setEnable(true);
										
										postThreadDelayed(new Runnable() {
											
											@Override
											public void run() {
												
											scrollView.setScrollingEnabled(true);
											}
										}, 500);
									}
								});

								anim.setDuration(100);

								imgView.startAnimation(anim);
								
								soundNeg();
								
								// The rejection prompt plays on at most two rejections.
								if(flagAudio < 2){
									
									setAudioHandler("cbse_g08_s02_l01_t03_sc03_aud3");
									flagAudio++;
								}
								
								return true;
							}

							// An inside drop reaching here is from an item the check above did not
							// reject. A drop outside the region by any item goes to the else
							// branch.
							if (!intpoint_inside_trigon(x,y)) {

								count++;
								
								// On the third accepted drop, the copy stays at the drop point in
								// imgContainer1, the rejected items are disabled by
								// freezeOtherItems, and scrolling stays off.
								if(count == 3){
									
									removeFlag = false;
									soundPos();
									setAudioHandler("cbse_g08_s02_l01_t03_sc03_aud4");
									
									imgView.setVisibility(View.VISIBLE);
									
									imgView.setX(x);
									imgView.setY(y);
									
									imgContainer.removeAllViews();
									
									imgContainer1.addView(imgView);
									itemView.setEnabled(false);
									scrollView.setScrollingEnabled(false);
									freezeOtherItems();
									return true;
								}
								
								imgView.setVisibility(View.VISIBLE);
								
								imgView.setX(x);
								imgView.setY(y);
								
								scrollView.setScrollingEnabled(true);
								
								itemView.setEnabled(false);
								
								ids = id;
								
								// With six cells, only ids 101, 103 and 105 can reach this test.
								if(ids == 101 || ids == 103 || ids == 105){
									
									removeFlag = false;
									
									maxChild++;
								
									imgContainer.removeAllViews();
									
									// Moving the copy into imgContainer1 keeps it out of every
									// later imgContainer.removeAllViews().
									imgContainer1.addView(imgView);
									// Re-enables the others, disables this item, and marks its
									// disableItems entry as 99 so later setEnable(true) calls
									// leave it disabled.
									setEnable(true);
									setEnable(currrentItem);
									disableItems[currrentItem] = 99;
									soundPos();
									setAudioHandler("cbse_g08_s02_l01_t03_sc03_aud2");
								}
								
								scrollView.setScrollingEnabled(true);
							}else{

								TranslateAnimation anim = new TranslateAnimation(x-startX, 0, y-startY, 0);

								anim.setAnimationListener(new Animation.AnimationListener() {

									@Override
									public void onAnimationStart(
											Animation animation) {

										imgView.setVisibility(View.VISIBLE);
									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {
									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										selectedMode.setAlpha((float) 1);

										ImageView dropped = (ImageView) imgContainer.findViewById(selectedId);

										if (dropped != null) {

											dropped.clearAnimation();

											dropped.setVisibility(View.GONE);

											imgContainer.removeAllViews();
											imgView = null;

										}

										setEnable(true);
										
										postThreadDelayed(new Runnable() {
											
											@Override
											public void run() {
												
											scrollView.setScrollingEnabled(true);
											}
										}, 500);
									}
								});

								anim.setDuration(100);

								imgView.startAnimation(anim);
							}

						
						}else{
							
							// Without a copy there is nothing to place; only scrolling is
							// restored.
							scrollView.setScrollingEnabled(true);
						}
					}

					return true;

				}
			});
		}

		Bitmap bg1 = ResourceUtil.getPngBitmap("t3_03_img_11");

		bg = rootContainer.findViewById(R.id.bg1);

		// bg1 is drawn 15 px in on a bitmap 30 px wider, the same inset ImagesMerge uses, so the
		// figure and the highlight box line up when their views match.
		Bitmap bmpScaled2 = Bitmap.createBitmap(bg1.getWidth()+30,
				bg1.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmpScaled2);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		canvas.drawBitmap(bg1, 15.0f, 0, paint);

		ResourceUtil.setBackgroundCompat(bg, new BitmapDrawable(context.getResources(), bmpScaled2));

		box = (RelativeLayout) rootContainer.findViewById(R.id.highlight);
		
		// The box image gets two glows: the outer glow from ImagesMerge, then a solid glow from
		// highlightImage.
		Bitmap bmp = ImagesMerge(bg1);
		
		Bitmap bmpScaled = highlightImage(bmp);

		ResourceUtil.setBackgroundCompat(box, new BitmapDrawable(context.getResources(), bmpScaled));

		box.setVisibility(View.GONE);

		RelativeLayout itemsContainer = (RelativeLayout) rootContainer.findViewById(R.id.itemsContainer);

		// Starts off screen. The animator then moves the container from x = -200 to -8 over 1.5 s.
		itemsContainer.setX(-300);
		
		AnimatorSet prebtAnimSet = new AnimatorSet();

		prebtAnimSet.play(ObjectAnimator.ofFloat(itemsContainer, "x", -200, -8));

		prebtAnimSet.setDuration(1500);

		prebtAnimSet.start();
		
		// Five seconds later, releaseObjs enables every item and scrolling.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				releaseObjs();
			}
		}, 5000);
		ResourceUtil.forceGcAndNotify();
		setAudioHandler("cbse_g08_s02_l01_t03_sc03_aud1");
		loadSounds("cbse_g08_s02_l01_negeffect","cbse_g08_s02_l01_poseffect");
		
		// When the screen closes, pending work is disposed and the media player and sound pool released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {

				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				if (soundPool != null) {
					soundPool.release();
				}
			} 
		});
	}
	
/**
 * Returns a bitmap 30 px wider than bmp: a cyan outer glow of bmp's shape with bmp on top, both
 * shifted 15 px right.
 */
public Bitmap ImagesMerge(Bitmap bmp){
	
	Bitmap bmpScaled = Bitmap.createBitmap(bmp.getWidth()+30, bmp.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmpScaled);
    
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    
    // extractAlpha writes into offset2 where the blurred mask sits relative to the source, since
    // an outer blur reaches past the edges.
    Bitmap tempScaled = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), false);
    int[] offset2 = new int[2];

    Paint paint = new Paint();
    paint.setColor(Color.parseColor("#00d9cf"));

    Paint paint1 = new Paint();
    paint1.setMaskFilter(new BlurMaskFilter(18, BlurMaskFilter.Blur.OUTER));

    Bitmap alpha = tempScaled.extractAlpha(paint1, offset2);

    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
    
    // The extra 15 px matches the x at which bmp itself is drawn, so the glow stays centred on it.
    canvas.drawBitmap(alpha, 15+offset2[0], offset2[1], paint);

    Paint paint2 = new Paint();

    paint2.setAntiAlias(true);
    paint2.setFilterBitmap(true);
    paint2.setDither(true);

    canvas.drawBitmap(bmp, 15.0f, 0, paint2);
    return bmpScaled;
}
	/**
	 * Returns false only when the point is strictly inside the p1 rectangle, and true on its edges
	 * or outside it. With the default box (329, 80), p1 spans x 434 to 684 and y 125 to 390, so
	 * (500, 200) gives false.
	 */
	public boolean intpoint_inside_trigon(float x1,float y1)
	{
		//region1
		if((x1 >p1x1)&&(x1 < p1x2)&&(y1 > p1y1)&&(y1 < p1y2))
		{
			return false;			
		}				
		return true;
	}
	
	/**
	 * Creates a pool of up to 10 streams and keeps the ids used by soundNeg and soundPos.
	 * SoundPool loads asynchronously, so playing before loading finishes may produce no sound.
	 */
	public void loadSounds(String soundNeg, String soundPos) {

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		soundNegID = soundPool
				.load(ResourceUtil.buildMediaPath(soundNeg, 2), 1);

		soundPosID = soundPool
				.load(ResourceUtil.buildMediaPath(soundPos, 2), 1);
	}	
	
public void playAudio(String name){
		
		ResourceUtil.playAudio(name);
	}

/**
 * Disables the items at indices 1, 3 and 5, the ones the drop check rejects.
 */
public void freezeOtherItems() {

	LinearLayout scrollContainer = (LinearLayout) scrollView.getChildAt(0);
	
	((RelativeLayout) scrollContainer.getChildAt(1)).getChildAt(0).setEnabled(false);
	
	((RelativeLayout) scrollContainer.getChildAt(3)).getChildAt(0).setEnabled(false);

	((RelativeLayout) scrollContainer.getChildAt(5)).getChildAt(0).setEnabled(false);
}

/**
 * Enables every item, including any marked 99 in disableItems. It is called once, five seconds
 * after construction.
 */
public void releaseObjs() {
		
		LinearLayout scrollContainer = (LinearLayout) scrollView.getChildAt(0);

		int size = scrollContainer.getChildCount();

		for (int i = 0; i < size; i++) {
			
		((RelativeLayout) scrollContainer.getChildAt(i)).getChildAt(0).setEnabled(true);
		}
		
		scrollView.setScrollingEnabled(true);
	}
	
	/**
	 * The output is the same size as src, so any glow beyond the edges is clipped. A solid blur of
	 * radius 5 leaves the cyan shape under src.
	 */
	public Bitmap highlightImage(Bitmap src) {
	     
        Bitmap bmpScaled = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpScaled);
        
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        
        Bitmap tempScaled = Bitmap.createScaledBitmap(src, src.getWidth(), src.getHeight(), false);
        int[] offset2 = new int[2];
 
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#00d9cf"));
 
        Paint paint1 = new Paint();
        paint1.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID));
 
        Bitmap alpha = tempScaled.extractAlpha(paint1, offset2);
 
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        
        canvas.drawBitmap(alpha, offset2[0], offset2[1], paint);
 
        Paint paint2 = new Paint();
 
        paint2.setAntiAlias(true);
        paint2.setFilterBitmap(true);
        paint2.setDither(true);
 
        canvas.drawBitmap(src, 0, 0, paint2);
        return bmpScaled;
    }

	
	/**
	 * Example with finalValue1 = 22: the canvas is 122x142, k1 = 11 and k2 = 5. The 111x131 copy's
	 * blurred mask is drawn in translucent white (alpha 100) shifted by 5, and src is drawn at
	 * (11, 13), since 11 + 5/2 = 13.
	 */
	public Bitmap highlightImage1(Bitmap src) {
	     
        Bitmap bmpScaled = Bitmap.createBitmap(src.getWidth()+finalValue1, src.getHeight()+finalValue1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpScaled);
        
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        
        int k1 = finalValue1/2, k2 = k1/2;
        
        Bitmap tempScaled = Bitmap.createScaledBitmap(src, src.getWidth()+k1, src.getHeight()+k1, false);
        int[] offset2 = new int[2];
 
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
 
        Paint paint1 = new Paint();
        paint1.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
 
        Bitmap alpha = tempScaled.extractAlpha(paint1, offset2);
 
        paint.setAntiAlias(true);
        paint.setAlpha(100);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        
        canvas.drawBitmap(alpha, offset2[0]+k2, offset2[1]+k2, paint);
 
        Paint paint2 = new Paint();
 
        paint2.setAntiAlias(true);
        paint2.setFilterBitmap(true);
 
        canvas.drawBitmap(src, k1, k1+(k2/2), paint2);
        return bmpScaled;
    }
	
/**
 * Every corner is an offset from bg's top-left corner, so the regions move with the figure. The
 * first one spans offsets 105 to 355 horizontally and 45 to 310 vertically.
 */
public void setBoxRegion(){
	
	//upper
	p1x1 = boxX + 85+ 20;
	p1y1 = boxY + 25+ 20;
	p1x2 = boxX + 355;
	p1y2 = boxY + 310;
	
	//upper mid
	p2x1 = boxX + 415;
	p2y1 = boxY + 80;
	p2x2 = boxX + 435;
	p2y2 = boxY + 280;
	
	//lower mid
	p3x1 = boxX + 435;
	p3y1 = boxY + 120;
	p3x2 = boxX + 465;
	p3y2 = boxY + 280;
	
	//lower mid
	p4x1 = boxX + 465;
	p4y1 = boxY + 170;
	p4x2 = boxX + 495;
	p4y2 = boxY + 280;
	
	//lower mid
	p5x1 = boxX + 495;
	p5y1 = boxY + 210;
	p5x2 = boxX + 530;
	p5y2 = boxY + 280;
	
	//lower mid
	p6x1 = boxX + 530;
	p6y1 = boxY + 240;
	p6x2 = boxX + 560+10;
	p6y2 = boxY + 280+10;
	
	
	//lower 
	p7x1 = boxX + 415;
	p7y1 = boxY + 280;
	p7x2 = boxX + 530;
	p7y2 = boxY + 310;
}

/**
 * Disables the item at index id, with no bounds check.
 */
public void setEnable(int id){
	
	LinearLayout scrollContainer = (LinearLayout) scrollView.getChildAt(0);
	
	
		
	((RelativeLayout) scrollContainer.getChildAt(id)).getChildAt(0).setEnabled(false);
}

/**
 * Applies stat to each index in disableItems except the dragged item and any entry marked 99.
 */
public void setEnable(boolean stat){
	
	LinearLayout scrollContainer = (LinearLayout) scrollView.getChildAt(0);
	
	for(Integer num : disableItems){
	
	if(num  !=  currrentItem  && num  !=  99  )
	((RelativeLayout) scrollContainer.getChildAt(num)).getChildAt(0).setEnabled(stat);
	}
}

/**
 * Releasing the player first stops a prompt that is still running. The new one starts after 800
 * ms, and each call posts its own playback.
 */
public void setAudioHandler(final String name){
	
	ResourceUtil.releaseMediaPlayer();
	
	postThreadDelayed(new Runnable() {
		
		@Override
		public void run() {

			playAudio(name);
		}
	}, 800);
}

/**
 * Restores the dragged item's opacity, hides and removes its copy, re-enables the other items, and
 * turns scrolling back on after 500 ms.
 */
public void rewardBack() {

	selectedMode.setAlpha((float) 1);

	ImageView imgView = (ImageView) rootContainer.findViewById(selectedId);

	if (imgView != null) {

		imgView.clearAnimation();

		imgView.setVisibility(View.GONE);

		imgContainer.removeAllViews();

	}
	System.gc();
	
	setEnable(true);
	
	postThreadDelayed(new Runnable() {
		
		@Override
		public void run() {
			
		scrollView.setScrollingEnabled(true);
		}
	}, 500);
}

}
