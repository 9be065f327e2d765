/*
 * Runs an interactive screen of images and labels: the constructor inflates the layout, places
 * each image and label at fixed dp offsets, starts narration track 0 and fades the tap hint, then
 * attaches click listeners after 9 seconds. Each tap reveals a label, disables that image and
 * swaps in a glowing copy built by glowImage and sized by imageLocation. Only the maleOrgan and
 * femaleOrgan cases advance counter and chain narration tracks 1 and 2 through
 * playAssociatedComponents. Once both are tapped, every image is locked and the static handlerTab
 * runs a fade-and-move finale at 3.5 s and track 3 at 5 s. A SoundPool for click effects lives
 * from construction until the view is detached from the window.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc06;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CustomViewScreen6 extends RelativeLayout implements View.OnClickListener
{
	
	public ImageView liver, lungs, brain,kidney ,heart ,stomach ,maleOrgan ,femaleOrgan ,originalMale,maleDuplicate;
	public final RelativeLayout rootContainer;
	public TextView tappTxt;
	public TextView brainTxt,liverTxt,lungsTxt,kidneyTxt,heartTxt,stomachTxt,maleOrganTxt,femaleOrganTxt,FinalTxt;
	/**
	 * Counts taps on the two organ targets; reaching 2 triggers the finale in onClick.
	 */
	public int counter=0;
	/**
	 * Static, so it holds the application context of the most recently built instance and is
	 * shared by all instances.
	 */
	public static Context context;
	/**
	 * Static handler shared by all instances; every delayed step here (listeners, finale, last
	 * track) is posted to it.
	 */
	public static Handler handlerTab = new Handler();
	public Runnable btnThread,audioThread,animThread;
	public Bitmap btmpMale;
	/**
	 * Vertical dp offset: added to every image's Y and to the lower labels, but subtracted for the
	 * top labels, e.g. 115 - 55 = 60 dp for brainTxt.
	 */
	public int y=55;
	/**
	 * Length in milliseconds of every fade, scale and move in the finale.
	 */
	public int duration=2500;
	public SoundPool soundPoolClick;
	public boolean isSoundPlayed;
	/**
	 * Narration keys indexed by track number 0 to 3, read only through setAudioHandler.
	 */
	public static String audioFileIds[] = { "cbse_g08_s02_l09_t01_sc06_vo1","cbse_g08_s02_l09_t01_sc06_vo2", "cbse_g08_s02_l09_t01_sc06_vo3","cbse_g08_s02_l09_t01_sc06_vo4"};
	
	/**
	 * Used in pixels as the blur radius and padding in glowImage, and in pixels when a glowing
	 * image is moved back in onClick.
	 */
	public int glowRadius = 10;
	public int currentTrack =0;
	
	/*Sound ids of the click sound effects*/
	public int posSnd,negSnd;
	/**
	 * Dp subtracted from every image and label X, e.g. brain lands at 62 - 35 = 27 dp.
	 */
	public int deduct=35;
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CustomViewScreen6(Context context) {
		super(context);
		CustomViewScreen6.context=context.getApplicationContext();
		LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the root's own layout params are dropped and addView below
		// supplies default ones.
		rootContainer=(RelativeLayout)li.inflate(R.layout.cbse_g08_s02_l09_t01_sc06, null);
		
		this.addView(rootContainer);
		brain = (ImageView)findViewById(R.id.imgBrain);
		// Each call passes the previously found view, so the chain must run after brain is found
		// and in this order.
		liver = (ImageView)ViewHelper.setImageAndFindView("t1_06_01", brain, this, R.id.imgLiver);
		lungs = (ImageView)ViewHelper.setImageAndFindView("t1_06_03", liver, this, R.id.imgLungs);
		kidney = (ImageView)ViewHelper.setImageAndFindView("t1_06_07", lungs, this, R.id.imgKidney);
		heart = (ImageView)ViewHelper.setImageAndFindView("t1_06_04", kidney, this, R.id.imgHeart);
		stomach = (ImageView)ViewHelper.setImageAndFindView("t1_06_05", heart, this, R.id.imgStomach);
		maleOrgan = (ImageView)ViewHelper.setImageAndFindView("t1_06_06", stomach, this, R.id.imgMaleOrgan);
		femaleOrgan = (ImageView)ViewHelper.setImageAndFindView("t1_06_08", maleOrgan, this, R.id.imgFemaleorgan);
		maleDuplicate = (ImageView)ViewHelper.setImageAndFindView("t1_06_02", femaleOrgan, this, R.id.imgMaleOrganDuplicate);
		tappTxt = (TextView)findViewById(R.id.TapTextView);
		
		brainTxt = (TextView)findViewById(R.id.txtBrain);
		liverTxt = (TextView)findViewById(R.id.txtLiver);
		lungsTxt = (TextView)findViewById(R.id.txtLungs);
		kidneyTxt = (TextView)findViewById(R.id.txtKidney);
		heartTxt = (TextView)findViewById(R.id.txtHeart);
		stomachTxt = (TextView)findViewById(R.id.txtStomach);
		maleOrganTxt = (TextView)findViewById(R.id.txtMaleOrgan);
		femaleOrganTxt = (TextView)findViewById(R.id.txtFemaleOrgan);
		FinalTxt = (TextView)findViewById(R.id.FinalTextView);
		
		brain.setX(ResourceUtil.getDpAsPixelX(62-deduct));
		brain.setY(ResourceUtil.getPixelsForDpX(y+73));
		
		brainTxt.setX(ResourceUtil.getDpAsPixelX(105-deduct));
		brainTxt.setY(ResourceUtil.getPixelsForDpX(115-y));
		
		femaleOrgan.setX(ResourceUtil.getDpAsPixelX(292-deduct));
		femaleOrgan.setY(ResourceUtil.getPixelsForDpX(y+63));
		
		femaleOrganTxt.setX(ResourceUtil.getDpAsPixelX(250-deduct));
		femaleOrganTxt.setY(ResourceUtil.getPixelsForDpX(115-y));	

		liver.setX(ResourceUtil.getDpAsPixelX(538-deduct));
		liver.setY(ResourceUtil.getPixelsForDpX(y+89));
		
		liverTxt.setX(ResourceUtil.getDpAsPixelX(570-deduct));
		liverTxt.setY(ResourceUtil.getPixelsForDpX(115-y));

		kidney.setX(ResourceUtil.getDpAsPixelX(787-deduct));
		kidney.setY(ResourceUtil.getPixelsForDpX(y+80));
		
		kidneyTxt.setX(ResourceUtil.getDpAsPixelX(830-deduct));
		kidneyTxt.setY(ResourceUtil.getPixelsForDpX(115-y));

		maleOrgan.setX(ResourceUtil.getDpAsPixelX(814-deduct));
		maleOrgan.setY(ResourceUtil.getPixelsForDpX(y+272));
		
		maleOrganTxt.setX(ResourceUtil.getDpAsPixelX(784-deduct));
		maleOrganTxt.setY(ResourceUtil.getPixelsForDpX(y+430));

		maleDuplicate.setX(ResourceUtil.getDpAsPixelX(814-deduct));
		maleDuplicate.setY(ResourceUtil.getPixelsForDpX(y+272));

		lungs.setX(ResourceUtil.getDpAsPixelX(541-deduct));
		lungs.setY(ResourceUtil.getPixelsForDpX(y+274));
		
		lungsTxt.setX(ResourceUtil.getDpAsPixelX(573-deduct));
		lungsTxt.setY(ResourceUtil.getPixelsForDpX(y+430));

		stomach.setX(ResourceUtil.getDpAsPixelX(303-deduct));
		stomach.setY(ResourceUtil.getPixelsForDpX(y+274));
		
		stomachTxt.setX(ResourceUtil.getDpAsPixelX(325-deduct));
		stomachTxt.setY(ResourceUtil.getPixelsForDpX(y+430));

		heart.setX(ResourceUtil.getDpAsPixelX(84-deduct));
		heart.setY(ResourceUtil.getPixelsForDpX(y+266));
		
		heartTxt.setX(ResourceUtil.getDpAsPixelX(110-deduct));
		heartTxt.setY(ResourceUtil.getPixelsForDpX(y+430));
		
		tappTxt.setY(ResourceUtil.getPixelsForDpX(30));
		FinalTxt.setY(ResourceUtil.getPixelsForDpX(485));
		
		/*Get GlowRadius for this custom view*/
		Bitmap bmp = ResourceUtil.getPngBitmap("t1_06_05");
		// Overrides the default of 10 before any glow is drawn, so every glowImage call uses a
		// radius of 10% of this bitmap's width.
		glowRadius = getGlowRadius(bmp);
		
		/*Translate tap text*/
		transFadeView(tappTxt, 0, 0, 0,ResourceUtil.getPixelsForDpX(-500), 9000, 500);
		
		ResourceUtil.forceGcAndNotify();
		loadClickSound();
		playAssociatedComponents(0);
		btnThread = new Runnable() {
			
			@Override
			public void run() {
				setListener();
			}
		};
		// Listeners go on only after 9 seconds, so taps during the opening narration do nothing.
		handlerTab.postDelayed(btnThread, 9000);
		
	}
	
	/*Proper placement of click imagies*/
	private void imageLocation(Bitmap bmpSrc,ImageView imgDst)
	{
		int w = bmpSrc.getWidth();
		int h = bmpSrc.getHeight();
		
		// brain's measured size is the reference for every target image, not the size of imgDst
		// itself.
		int initialWidth = brain.getMeasuredWidth();
		int intialHeight = brain.getMeasuredHeight();
		int[] percentLoc = new int[2];
		imgDst.getLocationOnScreen(percentLoc);
		// Replacing the layout params resizes the view to the exact bitmap size, dropping any size
		// or rules from the inflated layout.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
		 imgDst.setLayoutParams(layoutParams);
		 imgDst.setImageBitmap(bmpSrc);
		// Shifts left by half the growth so the bigger bitmap stays centred, e.g. w 240 and
		// initialWidth 200 move it 20 px left; callers then overwrite X and Y.
		imgDst.setX(percentLoc[0]-(w-initialWidth)/2);
		imgDst.setY(percentLoc[1]-(h-intialHeight)/2);
	}
	public static void setAudioHandler(final int trackNumber){
		// Plays through ResourceUtil, so there is no completion callback here; trackNumber must be
		// 0 to 3.
		ResourceUtil.playAudio(audioFileIds[trackNumber]);
	}
	private void setListener()
	{
		brain.setOnClickListener(this);
		femaleOrgan.setOnClickListener(this);
		liver.setOnClickListener(this);
		kidney.setOnClickListener(this);
		maleOrgan.setOnClickListener(this);
		lungs.setOnClickListener(this);
		stomach.setOnClickListener(this);
		heart.setOnClickListener(this);
	}
	
	private void transFadeView(View v,int fromXDelta,int toXDelta,int fromYDelta,int toYDelta,int startOffset,int duration)
	{
		TranslateAnimation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		// Fade from opaque to invisible combined with the move; duration and offset are set on the
		// set so both parts share them.
		AnimationSet animSet = ViewHelper.createAnimationSet(false, new AlphaAnimation(1, 0), transAnim); 
		animSet.setDuration(duration);
		animSet.setStartOffset(startOffset);
		animSet.setFillAfter(true);
		v.startAnimation(animSet);
	}
	
	/*buttons click sound*/
	public void createClickSound(int sndId)
	{
		// Marks the effect as played; nothing shown resets it, so posSnd plays at most once per
		// instance.
		isSoundPlayed = true;
		// Half volume on both channels, priority 1, no loop, normal rate.
		soundPoolClick.play(sndId, 0.5f, 0.5f, 1, 0, 1f);
		ResourceUtil.playSfxSound();
	}
	
	/*this method gives the radius value at which glow is to be generated*/
	  public  int getGlowRadius(Bitmap src)
	   	{
	 		// Example: a 200 px wide bitmap gives glowMultiplier 40 and a radius of 20 px, i.e.
	 		// 10% of the width.
	 		int glowMultiplier = (int) (src.getWidth() * 0.2);
	 		return (int) (0.5 * glowMultiplier);
		}
	  
	  /*generate the outer glow image*/
	  public Bitmap glowImage(Bitmap src, int r, int g, int b)
		{
			// Output is 20% larger in each dimension, e.g. 200 px wide becomes 240, leaving room
			// for the glow around the source drawn glowRadius pixels in.
			Bitmap bmp = Bitmap.createBitmap(src.getWidth() + (int) (src.getWidth() * 0.2), src.getHeight() + (int) (src.getHeight() * 0.2), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			int[] points = new int[2];
			Paint glowPaintTop = new Paint();
			glowPaintTop.setColor(Color.rgb(r, g, b));
			BlurMaskFilter blurFilter = new BlurMaskFilter(glowRadius, BlurMaskFilter.Blur.OUTER);
			Paint shadowPaint = new Paint();
			shadowPaint.setMaskFilter(blurFilter);
			// Returns the blurred alpha mask and writes into points the mask's offset from the
			// source's top-left, negative by the blur spread.
			Bitmap alphaBmp = src.extractAlpha(shadowPaint, points);
			glowPaintTop.setAntiAlias(true);
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// The paint colour tints the mask; adding glowRadius to the offset lines the glow up
			// under the source drawn at (glowRadius, glowRadius).
			canvas.drawBitmap(alphaBmp, points[0] + glowRadius, points[1] + glowRadius, glowPaintTop);
			canvas.drawBitmap(src, glowRadius, glowRadius, null);
			return bmp;
		}
	  /*Load click Sound Eefects*/
		public void loadClickSound() {
			// Up to 10 simultaneous streams; both effects share this pool, so their ids are valid
			// only while it lives.
			soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			posSnd = ResourceUtil.loadSfx(context,
					"cbse_g08_s02_l09_t01_sc06_positive_sfx", soundPoolClick);
			negSnd = ResourceUtil.loadSfx(context,
					"cbse_g08_s02_l16_t02_sc06_negative_sfx", soundPoolClick);
		}

		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			// The constructor already loaded the pool, so this only rebuilds it after a detach
			// released it.
			if (soundPoolClick == null) {
				loadClickSound();
			}
		}

		@Override
		protected void onDetachedFromWindow() {
			if (soundPoolClick != null) {
				// Releasing frees the loaded effects; nulling lets onAttachedToWindow reload them
				// if the view comes back.
				soundPoolClick.release();
				soundPoolClick = null;
			}
			super.onDetachedFromWindow();
		}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.imgBrain:
			ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc06_negative_sfx");
			brainTxt.setVisibility(View.VISIBLE);
			// Disables further taps so each target's case runs only once.
			brain.setClickable(false);
			/*Glow Brain */
			imageLocation(glowImage(ResourceUtil.getPngBitmap("t1_06_01"), 204, 0, 0),brain);
			// Re-applies the constructor's position minus glowRadius, because glowImage draws the
			// source glowRadius pixels inside the larger bitmap, so the source stays put.
			brain.setX(ResourceUtil.getDpAsPixelX(62-deduct)-glowRadius);
			brain.setY(ResourceUtil.getPixelsForDpX(y+73)-glowRadius);

			break;
		case R.id.imgLiver:
			ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc06_negative_sfx");
			liverTxt.setVisibility(View.VISIBLE);
			liver.setClickable(false);
			/*Glow Liver*/
			imageLocation(glowImage(ResourceUtil.getPngBitmap("t1_06_03"), 204, 0, 0),liver);
			liver.setX(ResourceUtil.getDpAsPixelX(538-deduct)-glowRadius);
			liver.setY(ResourceUtil.getPixelsForDpX(y+89)-glowRadius);

			break;
		case R.id.imgLungs:
			ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc06_negative_sfx");
			lungsTxt.setVisibility(View.VISIBLE);
			lungs.setClickable(false);
			/*Glow Lungs*/
			imageLocation(glowImage(ResourceUtil.getPngBitmap("t1_06_07"), (255), (0), (0)),lungs);
			lungs.setX(ResourceUtil.getDpAsPixelX(541-deduct)-glowRadius);
			lungs.setY(ResourceUtil.getPixelsForDpX(y+274)-glowRadius);

			break;
		case R.id.imgHeart:
			ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc06_negative_sfx");
			heartTxt.setVisibility(View.VISIBLE);
			heart.setClickable(false);
			/*Glow Heart*/
			imageLocation(glowImage(ResourceUtil.getPngBitmap("t1_06_05"), (204), (0), (0)),heart);
			heart.setX(ResourceUtil.getDpAsPixelX(84-deduct)-glowRadius);
			heart.setY(ResourceUtil.getPixelsForDpX(y+266)-glowRadius);

			break;
		case R.id.imgStomach:
			ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc06_negative_sfx");
			stomachTxt.setVisibility(View.VISIBLE);
			stomach.setClickable(false);
			/*Glow Stomach*/
			imageLocation(glowImage(ResourceUtil.getPngBitmap("t1_06_06"), (204), (0), (0)),stomach);
			stomach.setX(ResourceUtil.getDpAsPixelX(303-deduct)-glowRadius);
			stomach.setY(ResourceUtil.getPixelsForDpX(y+274)-glowRadius);

			break;
		case R.id.imgKidney:
			ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc06_negative_sfx");
			kidneyTxt.setVisibility(View.VISIBLE);
			kidney.setClickable(false);
			/*Glow Kidney*/
			kidney.setImageBitmap(glowImage(ResourceUtil.getPngBitmap("t1_06_04"), (204), (0), (0)));
			imageLocation(glowImage(ResourceUtil.getPngBitmap("t1_06_04"), (204), (0), (0)),kidney);
			kidney.setX(ResourceUtil.getDpAsPixelX(787-deduct)-glowRadius);
			kidney.setY(ResourceUtil.getPixelsForDpX(y+80)-glowRadius);
			
			break;
		case R.id.imgMaleOrgan:
			// Only the first tap here plays posSnd, since createClickSound sets the flag.
			if(!isSoundPlayed){
				createClickSound(posSnd);
			}
			maleOrganTxt.setVisibility(View.VISIBLE);
			maleOrgan.setClickable(false);
			
			/*Glow Male Organ */
			btmpMale = glowImage(ResourceUtil.getPngBitmap("t1_06_08"), (51), (102), (0));
			// Plays the positive sound, then narration track 1 when it completes.
			playAssociatedComponents(1);
			imageLocation(btmpMale, maleOrgan);
			maleOrgan.setX(ResourceUtil.getDpAsPixelX(814-deduct)-glowRadius);
			maleOrgan.setY(ResourceUtil.getPixelsForDpX(y+272)-glowRadius);
			originalMale = maleOrgan;
			// Together with the female case, brings counter to 2 once both targets have been
			// tapped.
			counter++;
			break;
		case R.id.imgFemaleorgan:
			femaleOrganTxt.setVisibility(View.VISIBLE);
			femaleOrgan.setClickable(false);
			
			/*Glow Female Organ */
			playAssociatedComponents(2);
			imageLocation(glowImage(ResourceUtil.getPngBitmap("t1_06_02"), (51), (102), (0)),femaleOrgan);	
			femaleOrgan.setX(ResourceUtil.getDpAsPixelX(292-deduct)-glowRadius);
			femaleOrgan.setY(ResourceUtil.getPixelsForDpX(y+63)-glowRadius);
			counter++;
			break;
		default:
			break;
		}
		/*Both organs clicked: lock all images and play the final animation*/
		if (counter >=2 )
			{
			// Locks every target, including any still untapped, so nothing can be tapped during or
			// after the finale.
			maleOrgan.setClickable(false);
			femaleOrgan.setClickable(false);
			brain.setClickable(false);
			stomach.setClickable(false);
			liver.setClickable(false);
			lungs.setClickable(false);
			heart.setClickable(false);
			kidney.setClickable(false);
			
		
				// Builds the finale; runs 3.5 s after the second organ tap.
				animThread = new Runnable() {
					
					@Override
					public void run() {
						
						// The glowing copy is hidden; maleDuplicate sits at the same dp position
						// and takes its place with the plain bitmap.
						maleOrgan.setVisibility(View.GONE);

					
						maleDuplicate.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_08"));
						// Swaps the glowing bitmap back to the plain one before it animates.
						femaleOrgan.setImageBitmap(ResourceUtil.getPngBitmap("t1_06_02"));
						int length = 6;
						ImageView[] glowImg = new ImageView[length];
						glowImg[0] = brain;
						glowImg[1] = liver;
						glowImg[2] = kidney;
						glowImg[3] = heart;
						glowImg[4] = stomach;
						glowImg[5] = lungs;
						TextView[] textToFade = {brainTxt,liverTxt,kidneyTxt,heartTxt,stomachTxt,lungsTxt,maleOrganTxt,femaleOrganTxt};
						for (int i = 0; i < textToFade.length; i++) {
							// Property animation, so the label's alpha really stays at 0 after it
							// ends.
							final ObjectAnimator textAnim = ObjectAnimator.ofFloat(textToFade[i], "alpha", 1f, 0f);
							textAnim.setDuration(duration);
							textAnim.start();
						}
						for (int i = 0; i < glowImg.length; i++) {
							final ObjectAnimator imgAnim = ObjectAnimator.ofFloat(glowImg[i], "alpha", 1f, 0f);
							imgAnim.setDuration(duration);
							imgAnim.start();
						}
						// Fades in FinalTxt over the same duration as the fade-outs.
						final ObjectAnimator labelAnim = ObjectAnimator.ofFloat(FinalTxt, "alpha", 0f, 1f);
						labelAnim.setDuration(duration);
						labelAnim.start();
						
						// Scales by 1.3 about the view's centre. Each set below gets its own
						// instance.
						ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						ScaleAnimation scaleAnimDuplicate = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						
						// Moves 65 dp left and 20 dp down while scaling up.
						TranslateAnimation transAnimFemale = new TranslateAnimation(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(-65),ResourceUtil.getPixelsForDpX(0),ResourceUtil.getPixelsForDpX(20));
						
						// Moves 480 dp left and 235 dp up, bringing the duplicate toward the
						// female image.
						TranslateAnimation transAnimDuplicate = new TranslateAnimation(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(-480),ResourceUtil.getPixelsForDpX(0),ResourceUtil.getPixelsForDpX(-235));

						// true makes the scale and the move share the set's interpolator; the
						// set's duration applies to both children.
						AnimationSet animSetfemale = new AnimationSet(true);
						animSetfemale.setFillAfter(true);
						animSetfemale.setDuration(duration);
						animSetfemale.addAnimation(scaleAnim);
						animSetfemale.addAnimation(transAnimFemale);
						femaleOrgan.startAnimation(animSetfemale);
						
						AnimationSet animSetduplicate = new AnimationSet(true);
						animSetduplicate.setFillAfter(true);
						animSetduplicate.setDuration(duration);
						animSetduplicate.addAnimation(scaleAnimDuplicate);
						animSetduplicate.addAnimation(transAnimDuplicate);
						maleDuplicate.startAnimation(animSetduplicate);
					
					}
				};
				
				// The last narration starts at 5 s, 1.5 s after the finale begins.
				handlerTab.postDelayed(animThread, 3500);
				
				audioThread = new Runnable() {
					
					@Override
					public void run() {
						playAssociatedComponents(3);
					}
				};
				handlerTab.postDelayed(audioThread, 5000);
			}
		
		
	}
	public void playAssociatedComponents(final int stateId) {
		// Stays null for the tracks played directly (0 and 3).
		MediaPlayer.OnCompletionListener onCompleteListener = null;
		switch (stateId) {
		case 0:
			setAudioHandler(0);
			break;
		case 1:
			onCompleteListener = new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Releases the player of the finished effect before setAudioHandler starts the
					// narration.
					ResourceUtil.releaseMediaPlayer();
					setAudioHandler(1);
				}
			};
			ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc06_positive_sfx",
					onCompleteListener);
			break;
		case 2:
			onCompleteListener = new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					ResourceUtil.releaseMediaPlayer();
					setAudioHandler(2);
				}
			};
			ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc06_positive_sfx",
					onCompleteListener);
			break;
		case 3:
			setAudioHandler(3);
			break;
		}
	}
}
