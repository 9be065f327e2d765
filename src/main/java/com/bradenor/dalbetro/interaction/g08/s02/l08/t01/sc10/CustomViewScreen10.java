/*
 * Runs a drag-and-drop matching activity in which four cell pictures, shuffled into four drag
 * slots, are long-pressed and dropped onto four matching drop cards. Setup runs in a fixed order:
 * the constructor inflates the layout, declareParams binds views and listeners, declareAudio sets
 * the sound keys, and addCellImages plays the voice-over, builds and shuffles the images and
 * starts the background timer. During a drag, MyLongTouchListener stores the dragged image in the
 * shared dragImgVw field. MyDragListener highlights the card under the pointer, and on drop
 * swapImgVw either fills the matching card or calls flyBack to animate the image home. Tapping a
 * card flips it between its label and its description through FlipAnimation, and the menu options
 * hand control to ResourceUtil state requests.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc10;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Implements AnimationListener so that the 500 ms background timer started in addCellImages
 * reports its end to onAnimationEnd, which then schedules the fade-out.
 */
public class CustomViewScreen10 extends DisposableRelativeLayout implements Animation.AnimationListener{
	/**
	 * Inflated with no parent and then added as this view's only child, so every findViewById call
	 * on this view searches the inflated layout.
	 */
	public final RelativeLayout rootContainer;
	public Context context;
	/**
	 * transFadeView reassigns these on each call, so they always hold the animations of the most
	 * recent call only.
	 */
	public TranslateAnimation transAnim,transBCellAnim,transCellResp;
	public AlphaAnimation fadeAnim,fadeInAnim,fadeOutAnim,fadeShapeBgAnim,
	fadeOutShape1Anim,fadeShape2Anim,fadeOutShape2Anim,
	fadeInUniCellAnim;
	public AnimationSet scaleFadeSet,fadeSet,transFadeSet,positiveEffectSet,negativeEffectSet;
	public ScaleAnimation zoomInAnim,zoomOutAnim;
	public RelativeLayout menuLayout,shapeShapeLayout,flyBackLayout;
	public RelativeLayout shapeFunctionLayout,muscleTextLayout,muscleDescLayout,nerveTextLayout,nerveDescLayout,
	skinTextLayout,skinDescLayout,bloodTextLayout,bloodDescLayout,bloodCellDropLayout,muscleCellDropLayout,nerveCellDropLayout, skinCellDropLayout;
	public RelativeLayout shapeScreenLayout2,skinCellDragLayout,muscleCellDragLayout,nerveCellDragLayout,bloodCellDragLayout;
	/**
	 * When this initializer runs, the four fields are still null, so the array starts as four null
	 * slots that declareParams fills in the order skin, nerve, muscle, blood; after shuffling,
	 * each slot is a screen position, not a cell type.
	 */
	public RelativeLayout[] cellLayoutArray={skinCellDragLayout,nerveCellDragLayout,muscleCellDragLayout,bloodCellDragLayout};	
	public RelativeLayout menuOption1, menuOption2, menuOption3;
	public ImageView shapeBgImgVw,dragImgVw,flyBackImgVw;
	public TextView txtVwOption1, txtVwOption2, txtVwOption3,shapeInstTxtVw1,shapeInstTxtVw2;	
	public TextView shape2SkinTxtVw, shape2NerveTxtVw, shape2MuscleTxtVw, shape2BloodTxtVw;
	public ImageView shapeSkinCellImgVw,shapeNerveCellImgVw,shapeMuscleCellImgVw,shapeBloodCellImgVw;
	public MediaPlayer.OnCompletionListener  voCompListener;
	/**
	 * Audio resource keys handed to ResourceUtil.playAudio; declareAudio sets them, and it must
	 * run before addCellImages plays the first one.
	 */
	public String mp1ShapeScreen2,mpPositiveEffect,mpNegativeEffect,mpWellDone;
	/**
	 * Filled by addCellImages; index 0 to 3 means skin, nerve, muscle, blood here and in
	 * cellBgImagesArray and shapeTextLayoutArray, so the same index refers to the same cell type
	 * in all three.
	 */
	public ImageView[] cellImagesArray={shapeSkinCellImgVw,shapeNerveCellImgVw,shapeMuscleCellImgVw,shapeBloodCellImgVw};
	public RelativeLayout[] shapeTextLayoutArray={skinTextLayout,nerveTextLayout,muscleTextLayout,bloodTextLayout};
	public ImageView shapeSkinDragBgImgVw,shapeNerveDragBgImgVw,shapeMuscleDragBgImgVw,shapeBloodDragBgImgVw;
	public ImageView[] cellBgImagesArray= {shapeSkinDragBgImgVw,shapeNerveDragBgImgVw,shapeMuscleDragBgImgVw,shapeBloodDragBgImgVw};
	/**
	 * Counts successful drops since the last addCellImages call; when it reaches 4, swapImgVw
	 * schedules the well-done audio.
	 */
	public int dropCtr,arrayPos;
	public Vibrator vibe;
	public Handler handler;
	/**
	 * Gates enableClicks: the cell images are re-enabled only after addCellImages has set this to
	 * true.
	 */
	public boolean shapeScreen2Visible;
	
	public CustomViewScreen10(Context appContext) {
	
		super(appContext);
		
		this.context = appContext;
		@SuppressWarnings("static-access")
		final LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root layout params of the XML are not applied
		// until addView attaches the root to this layout.
		this.rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g08_s02_l08_t01_sc10, null);

		this.addView(rootContainer);

		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		
		ResourceUtil.setPendingStateW(-4);
		shapeScreen2Visible = false;
		
		// The order matters: addCellImages reads the views bound by declareParams and the audio
		// key set by declareAudio, so neither call can move after it.
		declareParams();
		declareAudio();
		ResourceUtil.forceGcAndNotify();
		addCellImages();
	}

	private void declareAudio() {
		mp1ShapeScreen2 = "cbse_g08_s02_l08_t01_f6b_02a";
		
		mpPositiveEffect = "cbse_g08_s02_l08_t01_sc06_positive_sfx_02_01";
		mpNegativeEffect = "cbse_g08_s02_l08_t01_sc06_negative_sfx_02_01";
		
		mpWellDone = "cbse_g08_s02_l08_t01_f6b_02_welldone";
		
	}

	/**
	 * Binds every view of the layout to its field and attaches listeners; only menu options 1 and
	 * 3 get click and touch listeners.
	 */
	private void declareParams() {
		

		menuLayout = (RelativeLayout) findViewById(R.id.menuLayout);
		menuOption1 = (RelativeLayout) findViewById(R.id.menuOption1);
		menuOption2 = (RelativeLayout) findViewById(R.id.menuOption2);
		menuOption3 = (RelativeLayout) findViewById(R.id.menuOption3);

		menuOption1.setOnClickListener(new MyClickListener());
		menuOption3.setOnClickListener(new MyClickListener());
		 
		menuOption1.setOnTouchListener(new MyTouchListener());
		menuOption3.setOnTouchListener(new MyTouchListener());
		
		txtVwOption1 = (TextView) findViewById(R.id.textViewOption1);
		txtVwOption2 = (TextView) findViewById(R.id.textViewOption2);
		txtVwOption3 = (TextView) findViewById(R.id.textViewOption3);
		
		/*---------------------- Shape screen params ---------------------*/		
		shapeScreenLayout2 = (RelativeLayout) findViewById(R.id.shapeScreenLayout2);
		// The drop listener sits on the whole screen layout, so it receives drag events anywhere
		// on the screen, and swapImgVw decides whether the drop point hit the right card.
		shapeScreenLayout2.setOnDragListener(new MyDragListener());
		
		
		/* cell drag layouts */
		cellLayoutArray[0]=skinCellDragLayout = (RelativeLayout) findViewById(R.id.skinCellDragLayout);
		cellLayoutArray[1]=nerveCellDragLayout = (RelativeLayout) findViewById(R.id.nerveCellDragLayout);
		cellLayoutArray[2]=muscleCellDragLayout = (RelativeLayout) findViewById(R.id.muscleCellDragLayout);
		cellLayoutArray[3]=bloodCellDragLayout = (RelativeLayout) findViewById(R.id.bloodCellDragLayout);
		
		
		/* description LAyout */
		skinDescLayout = (RelativeLayout) findViewById(R.id.skinDescLayout);
		nerveDescLayout = (RelativeLayout) findViewById(R.id.nerveDescLayout);
		muscleDescLayout = (RelativeLayout) findViewById(R.id.muscleDescLayout);
		bloodDescLayout = (RelativeLayout) findViewById(R.id.bloodDescLayout);
		
		
		/* text Layout */
		shapeTextLayoutArray[0]=skinTextLayout = (RelativeLayout) findViewById(R.id.skinTextLayout);
		shapeTextLayoutArray[1]=nerveTextLayout = (RelativeLayout) findViewById(R.id.nerveTextLayout);
		shapeTextLayoutArray[2]=muscleTextLayout = (RelativeLayout) findViewById(R.id.muscleTextLayout);
		shapeTextLayoutArray[3]=bloodTextLayout = (RelativeLayout) findViewById(R.id.bloodTextLayout);
		
				
		/* Cell drop Layout */
		skinCellDropLayout = (RelativeLayout) findViewById(R.id.skinCellDropLayout);
		nerveCellDropLayout = (RelativeLayout) findViewById(R.id.nerveCellDropLayout);
		muscleCellDropLayout = (RelativeLayout) findViewById(R.id.muscleCellDropLayout);
		bloodCellDropLayout = (RelativeLayout) findViewById(R.id.bloodCellDropLayout);
		
		/* func Layout */
		shapeFunctionLayout = (RelativeLayout) findViewById(R.id.shapeFunctionLayout);	
		
		/* shape Layout */
		shapeShapeLayout = (RelativeLayout) findViewById(R.id.shapeShapeLayout);
		
		/* Shape background image */
		shapeBgImgVw = (ImageView) findViewById(R.id.imageViewShapeBg);
		
				
		/* cell text views */
		shape2NerveTxtVw = (TextView) findViewById(R.id.textViewNerveText);
		shape2SkinTxtVw = (TextView) findViewById(R.id.textViewSkinText);
		shape2MuscleTxtVw = (TextView) findViewById(R.id.textViewMuscleText);
		shape2BloodTxtVw = (TextView) findViewById(R.id.textViewBloodText);
		
		/* Instruction text*/
		shapeInstTxtVw1 = (TextView) findViewById(R.id.textViewShapeInstruction1);
		shapeInstTxtVw2 = (TextView) findViewById(R.id.textViewShapeInstruction2);
		
		
	
		
		/* add click listeners to drop layouts */
		skinCellDropLayout.setOnClickListener(new MyClickListener());
		nerveCellDropLayout.setOnClickListener(new MyClickListener());
		muscleCellDropLayout.setOnClickListener(new MyClickListener());
		bloodCellDropLayout.setOnClickListener(new MyClickListener());
		
		/* Flyback */
		flyBackImgVw = (ImageView) findViewById(R.id.imageViewFlyBack);
		flyBackLayout = (RelativeLayout) findViewById(R.id.flyBackLayout);
		// Used by flyBack for a 500 ms vibration when a drop misses.
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

	}

	/**
	 * Disables only the three menu options; the cards and cell images are switched separately.
	 */
	private void disableClicks() {
		menuOption1.setEnabled(false);
		menuOption2.setEnabled(false);
		menuOption3.setEnabled(false);
		
	}
	/**
	 * Disables the menu and then re-enables the given view, so the touched option stays clickable.
	 */
	private void disableClicks(View vw){
		disableClicks();
		vw.setEnabled(true);
	}

	/**
	 * Highlights the drop card whose on-screen rectangle contains the drag point and restores the
	 * default colour on all the others; it runs on drag-location and drop events from
	 * MyDragListener.
	 */
	private void dragResponseImgVw(DragEvent event, ImageView imgVw) {
		
		int[] loc_skinLayout={0,0};
		this.skinCellDropLayout.getLocationOnScreen(loc_skinLayout);
		int[] loc_nerveLayout={0,0};
		nerveCellDropLayout.getLocationOnScreen(loc_nerveLayout);
		int[] loc_bloodLayout={0,0};
		bloodCellDropLayout.getLocationOnScreen(loc_bloodLayout);
		int[] loc_muscleLayout={0,0};
		muscleCellDropLayout.getLocationOnScreen(loc_muscleLayout);
		
		// The tests run in the order skin, nerve, blood, muscle, and the first rectangle that
		// contains the point wins; resetDropLayout runs first in each branch so that only one card
		// stays highlighted.
		if(event.getX()>loc_skinLayout[0] && event.getX()<loc_skinLayout[0]+skinCellDropLayout.getWidth()
				&& event.getY()>loc_skinLayout[1] && event.getY()<loc_skinLayout[1]+skinCellDropLayout.getHeight()){
			resetDropLayout();
			skinCellDropLayout.setBackgroundColor(Color.parseColor("#007FFF"));
		}
		else if (event.getX()>loc_nerveLayout[0] && event.getX()<loc_nerveLayout[0]+nerveCellDropLayout.getWidth() && 
				event.getY()>loc_nerveLayout[1] && event.getY()<loc_nerveLayout[1]+nerveCellDropLayout.getHeight()){
			resetDropLayout();
			nerveCellDropLayout.setBackgroundColor(Color.parseColor("#007FFF"));
		}
		else if (event.getX()>loc_bloodLayout[0] && event.getX()<loc_bloodLayout[0]+bloodCellDropLayout.getWidth() && 
				event.getY()>loc_bloodLayout[1] && event.getY()<loc_bloodLayout[1]+bloodCellDropLayout.getHeight()){
			resetDropLayout();
			bloodCellDropLayout.setBackgroundColor(Color.parseColor("#007FFF"));
		}
		else if (event.getX()>loc_muscleLayout[0] && event.getX()<loc_muscleLayout[0]+muscleCellDropLayout.getWidth() && 
				event.getY()>loc_muscleLayout[1] && event.getY()<loc_muscleLayout[1]+muscleCellDropLayout.getHeight()){
			resetDropLayout();
			muscleCellDropLayout.setBackgroundColor(Color.parseColor("#007FFF"));
		}
		else{
			resetDropLayout();
		}
		
	}
	/**
	 * Re-enables the menu, the cell images once shapeScreen2Visible is true, and all four drop
	 * cards; it runs when the voice-over ends and on touch up or cancel.
	 */
	private void enableClicks(){
		menuOption1.setEnabled(true);
		menuOption2.setEnabled(true);
		menuOption3.setEnabled(true);
		if(shapeScreen2Visible){
			for (int i = 0; i < cellImagesArray.length; i++) {
				cellImagesArray[i].setEnabled(true);
			}
		}
		skinCellDropLayout.setEnabled(true);
		nerveCellDropLayout.setEnabled(true);
		muscleCellDropLayout.setEnabled(true);
		bloodCellDropLayout.setEnabled(true);
	}

	/**
	 * Registers a destroy callback so that, when ResourceUtil tears this screen down, its views
	 * are disposed, animations cleared and the media player released; it is called right after a
	 * menu state request.
	 */
	private void loadScreen() {
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				CustomViewScreen10.this.disposeAll();
				CustomViewScreen10.this.clearAnimation();
				ResourceUtil.releaseMediaPlayer();

			}
		});
	}

	/**
	 * Only builds the completion listener and plays nothing; it must run before
	 * ResourceUtil.playAudio is given voCompListener, or a null listener is passed.
	 */
	private void playAudio() {
	
		
		voCompListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();
				enableClicks();
				
			}
		};
		
		
	}

	/**
	 * Paints all four drop cards with the default colour; it is used when a highlight moves and
	 * when a drag ends.
	 */
	private void resetDropLayout() {
		skinCellDropLayout.setBackgroundColor(Color.parseColor("#A07BB9"));
		nerveCellDropLayout.setBackgroundColor(Color.parseColor("#A07BB9"));
		bloodCellDropLayout.setBackgroundColor(Color.parseColor("#A07BB9"));
		muscleCellDropLayout.setBackgroundColor(Color.parseColor("#A07BB9"));
	}
	
	/**
	 * Flips back every card whose label is hidden, meaning its description is showing, so that all
	 * cards show their labels when a new drag begins.
	 */
	private void resetFlipLayouts(){
		if(skinTextLayout.getVisibility() == View.INVISIBLE)
			animateShapeFlip(skinCellDropLayout,skinTextLayout,skinDescLayout);
		if(nerveTextLayout.getVisibility() == View.INVISIBLE)
			animateShapeFlip(nerveCellDropLayout,nerveTextLayout,nerveDescLayout);
		if(bloodTextLayout.getVisibility() == View.INVISIBLE)
			animateShapeFlip(bloodCellDropLayout,bloodTextLayout,bloodDescLayout);
		if(muscleTextLayout.getVisibility() == View.INVISIBLE)
			animateShapeFlip(muscleCellDropLayout,muscleTextLayout,muscleDescLayout);
	}

	private void resetMenuHeader() {
		txtVwOption1.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption2.setTextColor(Color.parseColor("#4C494E"));
		txtVwOption3.setTextColor(Color.parseColor("#4C494E"));

		
	}
	/**
	 * Builds a matrix that keeps each channel and adds the same offset to red, green and blue; for
	 * example, brightness 0 gives (1*-0.5+0.5)*255 = 0, -1 gives 127.5 and 1 gives -127.5, so
	 * larger inputs give lower offsets.
	 */
	public static void setBrightness(ColorMatrix m, float brightness) {
	      brightness = (brightness + 1.0f) * -0.5f + 0.5f;
	      brightness *= 255;
	      m.set(new float[] {1, 0, 0, 0, brightness,
	                         0, 1, 0, 0, brightness,
	                         0, 0, 1, 0, brightness,
	                         0, 0, 0, 1, 0 });
	   }

	/**
	 * Starts a dp-based slide on the view, combined with either a fade-out after startOffset or an
	 * immediate fade-in; with arguments (0,0,0,50,0,500,true) the view moves 50 dp down while
	 * fading out over 500 ms.
	 */
	private void transFadeView(View vw, int fromX, int toX, int fromY, int toY,
			int startOffset, int duration, boolean hasFadeOut) {

		/*
		 * translate Animation -- moves the view by the given dp offsets
		 */
		transAnim = new TranslateAnimation(
				ResourceUtil.getDpAsPixelX(fromX),
				ResourceUtil.getDpAsPixelX(toX),
				ResourceUtil.getDpAsPixelX(fromY),
				ResourceUtil.getDpAsPixelX(toY));

		transAnim.setDuration(duration); // Animation duration
		transAnim.setStartOffset(startOffset); // Animation Startoffset

		/*
		 * Fade animation -- FADE_IN The view starts invisble and then become
		 * completely visible (FADE IN)
		 */
		fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnim.setDuration(duration); // Animation duration
		
		/*
		 * Fade animation -- FADE_OUT The view starts from fade IN and becomes
		 * invisble.
		 */

		fadeOutAnim = ViewHelper.offsetAndCreateAlpha(fadeInAnim,
				startOffset, 1.0f, 0.0f);
		fadeOutAnim.setDuration(duration);
		fadeOutAnim.setStartOffset(startOffset);

		/*
		 * ANIMATION SET declared here. It holds the translation and either
		 * the fade out or the fade in
		 */
		
		transFadeSet = new AnimationSet(false);
		transFadeSet.addAnimation(transAnim);

		if (hasFadeOut)
			transFadeSet.addAnimation(fadeOutAnim);
		else 
			transFadeSet.addAnimation(fadeInAnim);

		vw.startAnimation(transFadeSet);

	}

	/**
	 * Starts the matching round: it resets the drop counter, starts the voice-over with clicks
	 * disabled, creates and shuffles the four cell images into the drag slots, resets the cards to
	 * show their labels, and starts the timer that hides the background.
	 */
	public void addCellImages() {

		dropCtr=0;
		
		// Creates voCompListener, which releases the player and calls enableClicks when the
		// voice-over ends.
		playAudio();
		/*Disable click */
		disableClicks();
		ResourceUtil.playAudio(mp1ShapeScreen2,voCompListener);
		
		// Marks option 2 as the current menu entry with the highlight colour.
		txtVwOption2.setTextColor(Color.parseColor("#039AFF"));
		shapeScreen2Visible = true;
		
		// One params object is shared by the four images and one by the four backgrounds; each is
		// added as a full-size child centred in its slot.
		RelativeLayout.LayoutParams childParam =ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.CENTER_IN_PARENT);		
		RelativeLayout.LayoutParams childParamBg =ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.CENTER_IN_PARENT);
		
		/* create ImageView for each cell image */
		cellImagesArray[0]=shapeSkinCellImgVw = new ImageView(context);
		cellImagesArray[1]=shapeNerveCellImgVw = new ImageView(context);
		cellImagesArray[2]=shapeMuscleCellImgVw = new ImageView(context);
		cellImagesArray[3]=shapeBloodCellImgVw = new ImageView(context);
		cellBgImagesArray[0]=shapeSkinDragBgImgVw = new ImageView(context);
		cellBgImagesArray[1]=shapeNerveDragBgImgVw = new ImageView(context);
		cellBgImagesArray[2]=shapeMuscleDragBgImgVw = new ImageView(context);
		cellBgImagesArray[3]=shapeBloodDragBgImgVw = new ImageView(context);
		
		// These bitmap keys match the keys that MyDragListener passes to swapImgVw for each cell
		// type, so the grayscale copy made on a drop uses the same picture.
		cellImagesArray[0].setImageBitmap(ResourceUtil.getPngBitmap("t1_06_02"));
		cellImagesArray[1].setImageBitmap(ResourceUtil.getPngBitmap("t1_06_01"));
		cellImagesArray[2].setImageBitmap(ResourceUtil.getPngBitmap("t1_06_04"));
		cellImagesArray[3].setImageBitmap(ResourceUtil.getPngBitmap("t1_06_03"));
		
		// The cards stay disabled until the voice-over completion calls enableClicks.
		skinCellDropLayout.setEnabled(false);
		nerveCellDropLayout.setEnabled(false);
		muscleCellDropLayout.setEnabled(false);
		bloodCellDropLayout.setEnabled(false);
		
		skinTextLayout.setBackgroundColor(Color.TRANSPARENT);
		nerveTextLayout.setBackgroundColor(Color.TRANSPARENT);
		bloodTextLayout.setBackgroundColor(Color.TRANSPARENT);
		muscleTextLayout.setBackgroundColor(Color.TRANSPARENT);

		for(int i=0;i<cellImagesArray.length;i++){
			cellImagesArray[i].setOnLongClickListener(new MyLongTouchListener());
			cellImagesArray[i].setBackgroundColor(Color.WHITE);
			cellBgImagesArray[i].setBackgroundColor(Color.parseColor("#FFFFFF"));
			// Clearing the text layouts detaches their current children, so the labels below can
			// be re-added; addView throws if a child still has a parent.
			shapeTextLayoutArray[i].removeAllViews();
			cellImagesArray[i].setEnabled(false);
		}
		
		// Restores each card's label view, so every card starts showing its name again.
		skinTextLayout.addView(shape2SkinTxtVw);
		nerveTextLayout.addView(shape2NerveTxtVw);
		bloodTextLayout.addView(shape2BloodTxtVw);
		muscleTextLayout.addView(shape2MuscleTxtVw);
		
		int origCtr = 0;
		
		/* place the cell images into the drag layouts in random order */
		while(origCtr < cellLayoutArray.length){
			// Picks an index from 0 to 3; for example, Math.random() = 0.73 gives (int) 2.92 = 2,
			// the muscle image.
			int random = (int) (Math.random() * 4) + 0;  
			// An image that is already placed has a parent, so repeated picks are rejected and the
			// loop ends only after each of the four images fills one slot.
			if(cellImagesArray[random].getParent()==null){
				cellLayoutArray[origCtr].removeAllViews();
				cellLayoutArray[origCtr].addView(cellBgImagesArray[random],childParamBg);		
				cellLayoutArray[origCtr].addView(cellImagesArray[random],childParam);
				origCtr++;
			}
			
		}
		
		shapeBgImgVw.setVisibility(View.VISIBLE);
		shapeInstTxtVw1.setVisibility(View.VISIBLE);
		shapeInstTxtVw2.setVisibility(View.VISIBLE);
		
		// An alpha change from 1 to 1 shows nothing and serves as a 500 ms timer; its end reaches
		// onAnimationEnd through this listener.
		fadeShapeBgAnim = new AlphaAnimation(1.0f, 1.0f);
		fadeShapeBgAnim.setDuration(500); // image disappearance timing
		fadeShapeBgAnim.setAnimationListener(this);
		
		shapeBgImgVw.startAnimation(fadeShapeBgAnim);
		
	}
	

	/**
	 * Rotates a view about its vertical centre line through 180 degrees and swaps the visibility
	 * of two other views halfway through, so one face seems to turn into the other.
	 */
	class FlipAnimation extends Animation {

		public Camera camera;

		public View fromView;
		public View toView;

		public float centerX;
		public float centerY;
		/**
		 * True rotates one way; reverse sets it to false so that a flip back turns the other way.
		 */
		public boolean forward = true;

		public FlipAnimation(View fromView, View toView) {
			this.fromView = fromView;
			this.toView = toView;
			
			ViewHelper.configureAnimation(this, 700, false);
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// Integer division, so a width of 201 gives a centre of 100.
			centerX = width / 2;
			centerY = height / 2;
			camera = new Camera();
		}

		@Override
		public void applyTransformation(float interpolatedTime,
				Transformation t) {
			// Angle around the y-axis of the rotation at the given time
			// calculated both in radians and degrees.
			final double radians = Math.PI * interpolatedTime;
			float degrees = (float) (180.0 * radians / Math.PI);

			// Once we reach the midpoint in the animation, we need to hide the
			// source view and show the destination view. We also need to change
			// the angle by 180 degrees so that the destination does not come in
			// flipped around.
			if (interpolatedTime >= 0.5f) {
				// At 0.75 the angle of 135 becomes -45, so the second half turns from edge-on back
				// to flat instead of showing a mirrored face.
				degrees -= 180.f;
				fromView.setVisibility(View.INVISIBLE);
				toView.setVisibility(View.VISIBLE);
			}
			// With forward true, the two examples become -45 and 45 degrees.
			if (forward)
				degrees = -degrees; // determines direction of rotation when
									// flip begins
			final Matrix matrix = t.getMatrix();
			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			// Moving the centre to the origin before the camera rotation and back after it makes
			// the turn happen about the view's centre, not its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}

		/**
		 * Swaps the roles of the two faces and flips the direction, so a card showing its
		 * description turns back to its label.
		 */
		public void reverse() {
			forward = false;
			View switchView = toView;
			toView = fromView;
			fromView = switchView;
		}
	}


	/**
	 * Runs a flip on the card container RLayout1 that swaps RLayout2 (label) for RLayout3
	 * (description), or the reverse when the label is already hidden.
	 */
	public void animateShapeFlip(RelativeLayout RLayout1, RelativeLayout RLayout2,
			RelativeLayout RLayout3) {

		FlipAnimation flipAnimation;
		flipAnimation = new FlipAnimation(RLayout2, RLayout3);
		// A hidden label means the description is showing, so the flip must go back.
		if (RLayout2.getVisibility() == View.INVISIBLE) {
			flipAnimation.reverse();
		}

		flipAnimation.setDuration(700);
		// The rotation runs on the container while the visibility swap acts on its two children,
		// so both faces turn together.
		RLayout1.startAnimation(flipAnimation);
	}
	
	/**
	 * Animates a copy of a wrongly dropped image from the drop point back to the image's own
	 * place, then vibrates and plays the miss sound.
	 */
	public void flyBack(final DragEvent event,ImageView imageviewDrag){
		// The local state is the view passed to startDrag in MyLongTouchListener, the image being
		// dragged.
		View view = (View) event.getLocalState();
		/* set as same image and dimensions of the original view on the flyBackImgVw*/
		flyBackImgVw.setImageBitmap(((BitmapDrawable)imageviewDrag.getDrawable()).getBitmap());
		flyBackImgVw.setLayoutParams(imageviewDrag.getLayoutParams());
		
		/* declare the origLocation*/
		int[] origLocation = {0,0};
		int[] relLayoutLocation = {0,0};
		view.getLocationOnScreen(origLocation); //gets absolute screen location of the view
		flyBackLayout.getLocationOnScreen(relLayoutLocation); //gets position of flyBackLayout
		// The copy is placed at the original view's screen coordinates, and the translation below
		// is measured from there.
		flyBackImgVw.setX(origLocation[0]);
		flyBackImgVw.setY(origLocation[1]);
		flyBackImgVw.setVisibility(View.VISIBLE);
		
		// For example, a view of 80 x 80 at (100, 400) dropped at (500, 300) gives fromX
		// 500-40-100 = 360, toX -40, fromY 300-80-400 = -180 and toY -40.
		TranslateAnimation trans = new TranslateAnimation(event.getX()-view.getWidth()/2 - origLocation[0],0-view.getWidth()/2, event.getY()-view.getHeight()- origLocation[1],0-view.getHeight()/2);

		trans.setDuration(500);

		/* animationListener for maintaining visibility of dragImageView */
		Animation.AnimationListener animL = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			// When the animation ends, the original is shown again and the copy hidden, so only
			// one image remains visible.
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.VISIBLE);
				flyBackImgVw.setVisibility(View.INVISIBLE);	
			}
		};
		trans.setAnimationListener(animL);

		flyBackImgVw.startAnimation(trans);
		
		// The sound is posted 300 ms later, so it starts after the vibration has begun.
		vibe.vibrate(500); // for buzzer
        handler = new Handler();
        handler.postDelayed(new Runnable() {
        	public void run() {
        		ResourceUtil.playAudio(mpNegativeEffect);
        	}
        }, 300);
	}

	/*
	 * DragListenerClass created to handle the drag event
	 * 
	 * @see android.view.View.OnDragListener#onDrag(android.view.View,
	 * android.view.DragEvent)
	 */

	class MyDragListener implements OnDragListener {
		/**
		 * Returning true for every event, including drag start through the default case, keeps the
		 * drag events coming to this listener for the whole drag.
		 */
		@Override
		public boolean onDrag(View v, DragEvent event) {

			final int action = event.getAction();

			switch (action) {
			// Breaks out of the switch, so dragResponseImgVw below updates the highlight as the
			// pointer moves.
			case DragEvent.ACTION_DRAG_LOCATION:
				break;
			// dragImgVw, set at long press, picks the card, label layout, background, title and
			// bitmap key passed to swapImgVw; each image can only be correct on its own card.
			case DragEvent.ACTION_DROP:
				
				if(dragImgVw == shapeSkinCellImgVw)
					swapImgVw(event,skinCellDropLayout,skinTextLayout,shapeSkinCellImgVw,shapeSkinDragBgImgVw,"Skin Cells","t1_06_02");			
				else if(dragImgVw == shapeNerveCellImgVw)
					swapImgVw(event,nerveCellDropLayout,nerveTextLayout,shapeNerveCellImgVw,shapeNerveDragBgImgVw,"Neuron Cells","t1_06_01");
				else if(dragImgVw == shapeMuscleCellImgVw)
					swapImgVw(event,muscleCellDropLayout,muscleTextLayout,shapeMuscleCellImgVw, shapeMuscleDragBgImgVw,"Muscle Cells","t1_06_04");
				else if(dragImgVw == shapeBloodCellImgVw)
					swapImgVw(event,bloodCellDropLayout,bloodTextLayout,shapeBloodCellImgVw,shapeBloodDragBgImgVw,"Red Blood Cells","t1_06_03");
				
				break;

			// When a drag ends, successful or not, all highlights are cleared; returning here
			// skips dragResponseImgVw.
			case DragEvent.ACTION_DRAG_ENDED:
							
				resetDropLayout();
				return true;
			// Covers drag start, enter and exit; returning true here is what allows later location
			// and drop events to arrive.
			default:

				return true;
			}
			// Reached only after location and drop events.
			dragResponseImgVw(event, dragImgVw);
			return true; // if false DROP function is never called and source
							// image returns to original

		}
	}

	/* MyClickListener class for Click Listener */
	class MyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			
			// Every click plays the shared click sound before it is handled.
			ResourceUtil.playSfxSound();
			
			// Menu options highlight their label, request a new state from ResourceUtil, and
			// register the teardown callback.
			if (v == menuOption1) {
				txtVwOption1.setTextColor(Color.parseColor("#039AFF"));
				ResourceUtil.requestStateX(3);
				loadScreen();
			} 
			else if (v == menuOption3) {
				txtVwOption3.setTextColor(Color.parseColor("#039AFF"));
				ResourceUtil.requestStateW(1);
				loadScreen();
			} 
			else if (v == skinCellDropLayout || v == nerveCellDropLayout || v == bloodCellDropLayout || v == muscleCellDropLayout) {
				
				if ( v== skinCellDropLayout){
					animateShapeFlip(skinCellDropLayout, skinTextLayout, skinDescLayout);
				}
				else if ( v== nerveCellDropLayout){
					animateShapeFlip(nerveCellDropLayout, nerveTextLayout, nerveDescLayout);
				}
				else if ( v== bloodCellDropLayout){
					animateShapeFlip(bloodCellDropLayout, bloodTextLayout, bloodDescLayout);
				}
				else if ( v== muscleCellDropLayout){
					animateShapeFlip(muscleCellDropLayout, muscleTextLayout, muscleDescLayout);
				}
				// The instructions fade out only on the first card tap or drag; after that they
				// are invisible and this block is skipped.
				if(shapeInstTxtVw1.getVisibility() == View.VISIBLE){
					transFadeView(shapeInstTxtVw1, 0, 0, 0, 50, 0, 500, true);
					transFadeView(shapeInstTxtVw2, 0, 0, 0, 50, 0, 500, true);
					// The views are made invisible right after their animations start, so they
					// stay hidden once the slide and fade end.
					shapeInstTxtVw1.setVisibility(View.INVISIBLE);
					shapeInstTxtVw2.setVisibility(View.INVISIBLE);
				}
			}

		}
	}

	/*
	 * onTouchListener class for view Click
	 */
	class MyTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Masking drops the pointer index bits, so multi-touch down and up events still match
			// these cases.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Reset menu header text color and background color
				disableClicks();
				// Keeps the touched view enabled after the menu was disabled, so its click still
				// arrives.
				view.setEnabled(true);
				if (view == menuOption1 || view == menuOption2 || view == menuOption3) {
					resetMenuHeader();
				}				
				view.setBackgroundColor(Color.parseColor("#00BFFF"));
				break;
			case MotionEvent.ACTION_CANCEL:
			// Touch up and cancel re-enable everything and clear the press highlight.
			case MotionEvent.ACTION_UP:
				enableClicks();
				view.setBackgroundColor(Color.TRANSPARENT);
				break;
			}
			// Returning false leaves the event unconsumed, so the click listener still runs.
			return false;
		}
	}
	
	
	/* MyLongTouchListener class for On LongClick and dragBuilders */
	private final class MyLongTouchListener implements OnLongClickListener {
		@Override
		public boolean onLongClick(View view) {
			// The clip data is empty; the drop side uses dragImgVw and the drag's local state
			// instead.
			ClipData dragData = ClipData.newPlainText("", "");

			MyDragShadowBuilder myShadow = new MyDragShadowBuilder(view);

			// The view is passed as local state so flyBack can read it back from the drop event.
			view.startDrag(dragData, myShadow, view, 0);
			view.setVisibility(View.VISIBLE);
			// Shared with MyDragListener, which compares it with the four cell images to know
			// which one was dropped.
			dragImgVw = (ImageView) view;
			// Turns every card back to its label before the drop, so the placed content lands on
			// the label side.
			resetFlipLayouts();
			if(shapeInstTxtVw1.getVisibility() == View.VISIBLE){
				transFadeView(shapeInstTxtVw1, 0, 0, 0, 50, 0, 500, true);
				transFadeView(shapeInstTxtVw2, 0, 0, 0, 50, 0, 500, true);
				shapeInstTxtVw1.setVisibility(View.INVISIBLE);
				shapeInstTxtVw2.setVisibility(View.INVISIBLE);
			}
			return true;
		}
	}

	/* Custom DragShadowBuilder */
	private static class MyDragShadowBuilder extends View.DragShadowBuilder {
		/**
		 * Static, so all builders share one shadow drawable, which each new builder replaces.
		 */
		public static Drawable shadow;
		public View myView;

		/*
		 * shadowSize ( height and width) are of the draggedView or Touch point
		 * is setup to show what the user moved the item on the screen.
		 */

		public MyDragShadowBuilder(View v) {
			super(v);
			myView = v;
			shadow = new ColorDrawable(Color.LTGRAY);// shows acolor shadow when
													// dragged

		}

		/* onProvideShadowMetrics ShadowMetrics of the drag shadow */
		@Override
		public void onProvideShadowMetrics(Point shadowSize, Point touchPoint) {

			// The shadow size is taken from the dragged view, and the bounds are set to match it.
			int width = getView().getWidth();
			int height = getView().getHeight();

			shadow.setBounds(0, 0, width, height);

			/* Stores the location in relation to the location array */
			int[] offset = new int[2];

			// The touch point's x comes from ViewHelper and its y is the view's height, which puts
			// the touch point on the shadow's bottom edge.
			touchPoint.set(ViewHelper.getLocationAndSetPoint(myView, offset,shadowSize, width, height, width, 2), height);

		}
	}

	/**
	 * Tests whether the drop point lies inside the correct card's on-screen rectangle; on a hit it
	 * fills the card with a copy of the image under a dimmed title and grays out the source, and
	 * on a miss it calls flyBack.
	 */
	public void swapImgVw(DragEvent event, final RelativeLayout dropLayout, RelativeLayout textLayout, ImageView imgVw, ImageView bgImgVw,String title, String imgPath){
		
		int[] loc = { 0, 0 };
		dropLayout.getLocationOnScreen(loc);
		
		// The title band is 31 dp tall across the top of the card.
		RelativeLayout.LayoutParams rL_Title = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,ResourceUtil.getDpAsPixelX(31));
		rL_Title.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		RelativeLayout.LayoutParams rLText = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rLText.addRule(RelativeLayout.CENTER_IN_PARENT);		
		
		RelativeLayout.LayoutParams rL_Img = ViewHelper.createRelativeLayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.CENTER_HORIZONTAL);	
		// The 35 dp top margin puts the image below the 31 dp title band, and the 5 px side and
		// bottom margins are raw pixels.
		rL_Img.setMargins(5, ResourceUtil.getDpAsPixelX(35), 5, 5);

		// The bounds are strict, so a point exactly on an edge counts as a miss.
		if (event.getX() > loc[0]
				&& event.getX() < loc[0]+ dropLayout.getWidth()
				&& event.getY() > loc[1] && event.getY() < loc[1]+ dropLayout.getHeight()) {

			 /* play the positive effect sound */ 
            handler = new Handler();
            
            // The success sound plays 500 ms after the drop.
            handler.postDelayed(new Runnable() {
                public void run() {
                	ResourceUtil.playAudio(mpPositiveEffect);
            }
        }, 500);
			ImageView shapeImgVw = new ImageView(context);
			TextView shapeTxtVw = new TextView(context);
			RelativeLayout shapeTitleLayout= new RelativeLayout(context);
			
			// The colour bitmap must be copied before the grayscale drawable replaces it at imgVw
			// below, or the card would show the gray version.
			shapeImgVw.setImageBitmap(((BitmapDrawable) imgVw.getDrawable()).getBitmap());
			shapeImgVw.setLayoutParams(imgVw.getLayoutParams());
			// Black at half alpha dims the picture behind the title text.
			shapeTitleLayout.setBackgroundColor(Color.parseColor("#000000"));		// for dimming effect
			shapeTitleLayout.setAlpha(0.5f);
			
			shapeTxtVw.setText(title);
			shapeTxtVw.setTextColor(Color.parseColor("#FFFFFF"));
			
			ResourceUtil.setScaledTextSize(shapeTxtVw, 18);
			shapeTxtVw.setTypeface(Typeface.DEFAULT_BOLD);
			
			bgImgVw.setBackgroundColor(Color.parseColor("#FFFFFF"));
			// Disabled, so this image cannot start another long-press drag until enableClicks
			// re-enables it.
			imgVw.setEnabled(false);			
			
			// The source slot keeps a gray copy, loaded again from its bitmap key, so the placed
			// cell still shows in its slot.
			imgVw.setImageDrawable(toGrayscale(ResourceUtil.getPngBitmap(imgPath)));

			shapeTitleLayout.addView(shapeTxtVw,rLText);			
			
			// Removes the label so that the picture and the title take the card's place.
			textLayout.removeAllViews();
			textLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
			
			textLayout.addView(shapeImgVw,rL_Img);
			textLayout.addView(shapeTitleLayout,rL_Title);
			
			
			// Counts only hits; with four cells, the fourth hit schedules the well-done audio 2000
			// ms later.
			dropCtr++;
			if(dropCtr==4){
				 /* all cells placed: play the well done audio */ 
		            handler = new Handler();
		            
		            handler.postDelayed(new Runnable() {
		                public void run() {
		                	ResourceUtil.playAudio(mpWellDone);
		            }
		        }, 2000);
				
			}
			
		}
		
		else{
			// A miss leaves dropCtr unchanged and animates the image back.
			flyBack(event,imgVw);
		}
	}

	/**
	 * Returns a gray drawable made by drawing the bitmap through a zero-saturation colour filter
	 * onto a mutable copy.
	 */
	public Drawable toGrayscale(Bitmap bmpOriginal)
	{        
	    // The copy must be mutable, because a Canvas can only draw into a mutable bitmap; the
	    // original bitmap is left unchanged.
	    Bitmap bmpGrayscale = bmpOriginal.copy(Bitmap.Config.ARGB_8888, true);
	    Canvas c = new Canvas(bmpGrayscale);
	    Paint paint = new Paint();
	    ColorMatrix cm = new ColorMatrix();
	    
	    // Saturation 0 maps each pixel to a weighted gray of its red, green and blue.
	    cm.setSaturation(0);
	    paint.setColorFilter(new ColorMatrixColorFilter(cm));
	    setBrightness(cm, 150);
	    c.drawBitmap(bmpOriginal, 0, 0, paint);  
	    // Wrapping the bitmap with this view's resources gives it the display density.
	    return new BitmapDrawable(getResources(),bmpGrayscale);
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the background timer is handled; when it ends, a 500 ms fade-out is started after a
		// 4000 ms offset.
		if(animation == fadeShapeBgAnim){
			fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
			fadeOutAnim.setDuration(500); // fade out duration
			fadeOutAnim.setStartOffset(4000);
			shapeBgImgVw.startAnimation(fadeOutAnim);
			// The view is made invisible as soon as the fade starts, so it stays hidden after the
			// fade ends.
			shapeBgImgVw.setVisibility(View.INVISIBLE);
		}
		
	}

}
