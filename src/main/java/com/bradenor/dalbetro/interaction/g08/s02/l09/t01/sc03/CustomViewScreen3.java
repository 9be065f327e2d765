/*
 * Builds a three-stage animated screen about sexual reproduction. The constructor inflates the
 * layout and binds each view with its first bitmap. It then prepares the reused animations, starts
 * stage one and the first narration clip, and starts a repeating timer. Stage two starts only when
 * that clip completes, so its timing follows the clip's length. One listener, onAnimationEnd,
 * chains the later steps by comparing the finished animation with the animation fields. The
 * dispScreen flags choose which sperm groups the timer redraws, and each group flips between two
 * frames using its own boolean phase array.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as its own AnimationListener, so only animations given this listener reach onAnimationEnd
 * and can advance the sequence.
 */
public class CustomViewScreen3 extends RelativeLayout implements Animation.AnimationListener
{
	public Context context;

	public final RelativeLayout rootContainer;
	public RelativeLayout layoutScreen1, layoutScreen2;
	public LinearLayout humanLayout, humanCellLayout, spermImgLayout;
	public ImageView maleImgVw, femaleImgVw, maleIcon, femaleIcon, ImageView01;
	public ImageView spermHeadImgVw, spermTailImgVw, femaleEgg, femaleZygote;
	public ImageView dialogEggImg, eggOutlineImg, hen1, henWdEggImg;

	public TextView txtVwScreen1, txtVwScreen2, txtVwSperm, txtVwEgg;
	public ImageView spermImg, spermImage1, spermImage2, spermImage3, spermImage4, spermImage5, spermImage6, spermImage7, spermImage8, spermImage9, spermImage10, spermImage21, spermImage22, spermImage23, spermImage24, spermImage25, spermImage26, spermImage27;
	public ImageView spermImage31, spermImage32, spermImage33, spermImage34, spermImage35, spermImage36, spermImage37, spermImage38, spermImage39, spermImage40, spermImage41;

	public TextView henEmbryoTxt;

	/**
	 * Field initializers run before the constructor body, while every spermImageN field is still
	 * null, so these arrays start filled with nulls. declareComponents later writes the found
	 * views into each slot, and the frame methods read the arrays rather than the named fields.
	 */
	public ImageView[] spermScreen1 = {spermImage1, spermImage2, spermImage3, spermImage4, spermImage5, spermImage6, spermImage7, spermImage8, spermImage9, spermImage10};
	/**
	 * spermImg is the last entry, so the penetrating sperm also flips frames while it slides.
	 */
	public ImageView[] spermScreen2 = {spermImage21, spermImage22, spermImage23, spermImage24, spermImage25, spermImage26, spermImage27, spermImg};
	public ImageView[] spermScreen3 = {spermImage31, spermImage32, spermImage33, spermImage34, spermImage35, spermImage36, spermImage37, spermImage38, spermImage39, spermImage40, spermImage41};

	/**
	 * Decide which groups the timer redraws. declareComponents turns screen 2 on at the start,
	 * animateScreen1 turns screen 1 on, and the end of slideRightSperm turns screen 3 on.
	 */
	public boolean dispScreen1, dispScreen2, dispScreen3;

	public static final int UPDATE_DELAY = 200;
	/**
	 * Frame phase for each view, indexed like the matching spermScreen array, where true means the
	 * next tick shows the second frame. declareComponents allocates them with sizes 10, 9 and 11.
	 */
	public boolean viewImg1[], viewImg21[], viewImg31[];

	public RelativeLayout spermCellLayout, spermCellLayout2;
	public TranslateAnimation slideIconsAnim, slideCells;
	public AlphaAnimation fadeInAnim, fadeInLayouts, fadeInCellLayoutAnim;
	public AlphaAnimation fadeOutSpermLayout, fadeOut, fadeOutSpermHead, fadeOutHumans;
	public AnimationSet fadeSet, slideFadeSet;
	public TranslateAnimation slidePenitratingSperm, slideRightSperm;
	public ScaleAnimation zoomInAnim;

	/**
	 * The call order matters: declareComponents must come first, because animateScreen1 and the
	 * later steps read the views and phase arrays it creates.
	 */
	public CustomViewScreen3(Context context)
	{
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as this layout's child, so every lookup goes
		// through rootContainer.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l09_t01_sc03, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		declareComponents();
		declareAnimations();
		animateScreen1();
		// Stage two is chained to the end of the first clip. The player is released, the second
		// clip starts, and then the stage-two animations begin.
		ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc03_3a", new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mediaPlayer)
			{
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc03_3b");
				animateScreen2();
			}
		});
		// Only seeds the screen-3 phases here; the group is not redrawn until dispScreen3 becomes
		// true.
		animateScreen3();
		// timer1 is a field initializer, so it already exists here even though it is declared
		// further down.
		timer1.start();
	}

	// Swaps the sperm frames of the visible screens every UPDATE_DELAY ms
	public final CountDownTimer timer1 = new CountDownTimer(Long.MAX_VALUE, UPDATE_DELAY)
	{
		// A total of Long.MAX_VALUE ms means the timer never finishes in practice. It stops only
		// through cancel, when the penetrating sperm finishes or the view is detached.
		@Override
		public void onTick(long millisUntilFinished)
		{
			if (dispScreen1)
			{
				animateCellScreen1();
			}
			if (dispScreen2)
			{
				animateCellScreen2();
			}
			if (dispScreen3)
			{
				animateCellScreen3();
			}

		}

		@Override
		public void onFinish()
		{
		}
	};

	/**
	 * Flips each screen-1 view between two frames: a true phase shows sperm12 and a false one
	 * shows sperm11, and then the phase inverts. For example, viewImg1[1] starts true, so its
	 * ticks show sperm12, sperm11, sperm12, while index 0 runs the opposite way. getPngBitmap is
	 * called for every view on each tick.
	 */
	public void animateCellScreen1()
	{
		for (int i = 0; i < spermScreen1.length; i++)
		{
			if (viewImg1[i])
			{
				spermScreen1[i].setImageBitmap(ResourceUtil.getPngBitmap("sperm12"));
			}
			else
			{
				spermScreen1[i].setImageBitmap(ResourceUtil.getPngBitmap("sperm11"));
			}
			viewImg1[i] = !viewImg1[i];
		}
	}

	/**
	 * Does the same two-frame flip for the eight screen-2 views with sperm22 and sperm21. The loop
	 * bound is spermScreen2.length, so viewImg21 needs at least that many entries.
	 */
	public void animateCellScreen2()
	{
		for (int i = 0; i < spermScreen2.length; i++)
		{
			if (viewImg21[i])
			{
				spermScreen2[i].setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));
			}
			else
			{
				spermScreen2[i].setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));
			}
			viewImg21[i] = !viewImg21[i];
		}
	}

	/**
	 * Uses the same frames as screen 2 for the eleven screen-3 views, with its own phase array.
	 */
	public void animateCellScreen3()
	{
		for (int i = 0; i < spermScreen3.length; i++)
		{
			if (viewImg31[i])
			{
				spermScreen3[i].setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));
			}
			else
			{
				spermScreen3[i].setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));
			}
			viewImg31[i] = !viewImg31[i];
		}
	}

	public void animateCells()
	{
		// Grows the egg from a third of its size to full size over one second, pivoting on the
		// absolute point (310, 180) in the egg's own pixels.
		zoomInAnim = new ScaleAnimation(0.33f, 1.0f, 0.33f, 1.0f, 310, 180);
		zoomInAnim.setDuration(1000);
		femaleEgg.startAnimation(zoomInAnim);
	}

	/**
	 * Starts stage one: the icons slide in from 300 dp off each side, the humans fade in after 1
	 * s, the caption rises after 1.5 s, and the cell row fades in at 6 s.
	 */
	public void animateScreen1()
	{
		dispScreen1 = true;
		slideIconsAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-300), ResourceUtil.getDpAsPixelX(0), 0, 0);
		slideIconsAnim.setDuration(700);
		maleIcon.startAnimation(slideIconsAnim);

		// Reassigning slideIconsAnim does not affect the male icon, which keeps the instance
		// already started on it.
		slideIconsAnim = new TranslateAnimation(ResourceUtil.getDpAsPixelX(300), ResourceUtil.getDpAsPixelX(0), 0, 0);
		slideIconsAnim.setDuration(700);
		femaleIcon.startAnimation(slideIconsAnim);

		fadeInAnim = new AlphaAnimation(0, 1);
		fadeInAnim.setDuration(1000);
		fadeInAnim.setStartOffset(1000);
		humanLayout.startAnimation(fadeInAnim);

		txtVwScreen1.setText("Sexual reproduction involves a male and a female.");
		slideIconsAnim = new TranslateAnimation(0, 0, ResourceUtil.getPixelsForDpX(100), 0);
		slideIconsAnim.setDuration(1000);
		slideIconsAnim.setStartOffset(1500);
		txtVwScreen1.startAnimation(slideIconsAnim);

		fadeInCellLayoutAnim = new AlphaAnimation(0, 1);
		fadeInCellLayoutAnim.setStartOffset(6000);
		fadeInCellLayoutAnim.setDuration(1000);
		// Only this fade's end advances stage one, so its 6 s offset sets when the gametes step
		// appears.
		fadeInCellLayoutAnim.setAnimationListener(this);
		humanCellLayout.startAnimation(fadeInCellLayoutAnim);

		// Gives neighbouring cells different phases so they do not flip in step. Indices 1, 4, 5
		// and 8 start on sperm12.
		for (int i = 0; i < viewImg1.length; i++)
		{
			if (i == 1 || i == 4 || i == 5 || i == 8 || i == 10)
			{
				viewImg1[i] = true;
			}
			else
			{
				viewImg1[i] = false;
			}
		}
	}

	/**
	 * Runs from the first clip's completion callback. It stops screen-1 redraws, swaps to the
	 * stage-two layout, zooms the egg, seeds the phases and launches the penetrating sperm plus
	 * seven background sperm.
	 */
	public void animateScreen2()
	{
		dispScreen1 = false;

		fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setDuration(1500);
		// A running animation keeps drawing a view even after it is made invisible, so the fade
		// still plays and the layout stays hidden once the fade ends.
		layoutScreen1.startAnimation(fadeOut);
		layoutScreen1.setVisibility(View.INVISIBLE);

		layoutScreen2.setVisibility(View.VISIBLE);
		spermCellLayout.setVisibility(View.VISIBLE);

		animateCells();

		for (int i = 0; i < viewImg21.length; i++)
		{
			// Indices 1, 4 and 5 start on sperm22.
			if (i == 1 || i == 4 || i == 5)
			{
				viewImg21[i] = true;
			}
			else
			{
				viewImg21[i] = false;
			}
		}

		// Uses the instance built in declareAnimations: 1 s of delay plus 5 s of travel, so it
		// ends about 6 s after stage two begins, after every background sperm.
		spermImg.startAnimation(slidePenitratingSperm);

		// Each call overwrites slideRightSperm, so afterwards the field holds spermImage27's 4000
		// ms animation. That is the only one onAnimationEnd matches, so the switch to the second
		// cell layout happens at about 4 s.
		cellTranslateAnim(spermImage21, 5000);
		cellTranslateAnim(spermImage22, 4500);
		cellTranslateAnim(spermImage23, 4000);
		cellTranslateAnim(spermImage24, 4500);
		cellTranslateAnim(spermImage25, 5000);
		cellTranslateAnim(spermImage26, 4000);
		cellTranslateAnim(spermImage27, 4000);
	}

	/**
	 * Only fills the phase flags; indices 3, 4, 5, 8 and 10 start true.
	 */
	public void animateScreen3()
	{
		for (int i = 0; i < viewImg31.length; i++)
		{
			if (i == 3 || i == 4 || i == 5 || i == 8 || i == 10 || i == 11)
			{
				viewImg31[i] = true;
			}
			else
			{
				viewImg31[i] = false;
			}
		}
	}

	/**
	 * Slides img from 400 dp left of its place to 200 dp right and holds the end position. The new
	 * instance replaces whatever slideRightSperm held before.
	 */
	public void cellTranslateAnim(ImageView img, int duration)
	{
		slideRightSperm = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-400), ResourceUtil.getDpAsPixelX(200), 0, 0);
		slideRightSperm.setDuration(duration);
		slideRightSperm.setFillAfter(true);
		slideRightSperm.setAnimationListener(this);
		img.startAnimation(slideRightSperm);
	}

	/**
	 * Creates animations that are reused later. It must run before animateScreen2, which starts
	 * slidePenitratingSperm, and before onAnimationEnd adds to fadeSet.
	 */
	public void declareAnimations()
	{
		fadeOutSpermLayout = new AlphaAnimation(1, 0);
		fadeOutSpermLayout.setDuration(1500);
		fadeOutSpermLayout.setAnimationListener(this);

		fadeInLayouts = new AlphaAnimation(0, 1);
		fadeInLayouts.setDuration(1500);

		fadeInAnim = new AlphaAnimation(0, 1);
		fadeInAnim.setDuration(1000);

		// false lets each added animation keep its own interpolator instead of sharing the set's.
		fadeSet = new AnimationSet(false);

		slidePenitratingSperm = new TranslateAnimation(ResourceUtil.getDpAsPixelX(-400), ResourceUtil.getDpAsPixelX(250), 0, 0);
		slidePenitratingSperm.setDuration(5000);
		slidePenitratingSperm.setStartOffset(1000);
		// fillAfter keeps the sperm at its end point, next to the egg, after it stops.
		slidePenitratingSperm.setFillAfter(true);
		slidePenitratingSperm.setAnimationListener(this);
	}

	/**
	 * Looks up every view, gives it its starting bitmap and visibility, allocates the phase arrays
	 * and sets the display flags. Every later method reads these fields.
	 */
	public void declareComponents()
	{
		dispScreen1 = false;
		// Screen 2 is on from the start, so the timer already flips the screen-2 frames during
		// stage one.
		dispScreen2 = true;
		dispScreen3 = false;

		viewImg1 = new boolean[10];
		viewImg21 = new boolean[9];
		viewImg31 = new boolean[11];

		// Looked up on this view rather than on rootContainer; the search still finds it because
		// rootContainer is a child.
		ImageView01 = (ImageView) findViewById(R.id.ImageView01);
		ImageView01.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_05"));

		layoutScreen1 = (RelativeLayout) rootContainer.findViewById(R.id.layoutScreen1);
		layoutScreen2 = (RelativeLayout) rootContainer.findViewById(R.id.layoutScreen2);
		spermCellLayout = (RelativeLayout) rootContainer.findViewById(R.id.spermCellLayout);
		spermCellLayout2 = (RelativeLayout) rootContainer.findViewById(R.id.spermCellLayout2);

		humanLayout = (LinearLayout) rootContainer.findViewById(R.id.humanLayout);
		humanCellLayout = (LinearLayout) rootContainer.findViewById(R.id.humanCellLayout);
		spermImgLayout = (LinearLayout) rootContainer.findViewById(R.id.spermImgLayout);

		txtVwScreen1 = (TextView) rootContainer.findViewById(R.id.textViewScreen1Ost);
		txtVwScreen2 = (TextView) rootContainer.findViewById(R.id.textViewScreen2Ost);
		txtVwScreen2.setVisibility(View.INVISIBLE);

		txtVwSperm = (TextView) rootContainer.findViewById(R.id.textViewSperm);
		txtVwEgg = (TextView) rootContainer.findViewById(R.id.textViewEgg);
		txtVwSperm.setVisibility(View.INVISIBLE);
		txtVwEgg.setVisibility(View.INVISIBLE);

		maleIcon = (ImageView) rootContainer.findViewById(R.id.imageViewMaleIcon);
		maleIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_02"));

		femaleIcon = (ImageView) rootContainer.findViewById(R.id.imageViewFemaleIcon);
		femaleIcon.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_01"));

		maleImgVw = (ImageView) rootContainer.findViewById(R.id.imageViewMale);
		maleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_03"));

		femaleImgVw = (ImageView) rootContainer.findViewById(R.id.imageViewFemale);
		femaleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_04"));

		femaleEgg = (ImageView) rootContainer.findViewById(R.id.imageViewFemaleEgg);
		femaleEgg.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_07"));

		femaleZygote = (ImageView) rootContainer.findViewById(R.id.imageViewFemaleZygote);
		femaleZygote.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_06"));

		spermHeadImgVw = (ImageView) rootContainer.findViewById(R.id.imageViewSpermHead);
		spermHeadImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_09"));

		spermTailImgVw = (ImageView) rootContainer.findViewById(R.id.imageViewSpermTail);
		spermTailImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_08"));

		// The zygote and the split sperm stay hidden until the penetrating sperm reaches the egg.
		femaleZygote.setVisibility(View.INVISIBLE);

		spermHeadImgVw.setVisibility(View.INVISIBLE);
		spermTailImgVw.setVisibility(View.INVISIBLE);

		//////////////////// Screen 1 Sperms //////////////
		spermScreen1[0] = spermImage1 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm1);
		// Each view goes into both its named field and the array slot the frame methods read. The
		// bitmap set here lasts only until the first tick applies the phase flags.
		spermImage1.setImageBitmap(ResourceUtil.getPngBitmap("sperm11"));

		spermScreen1[1] = spermImage2 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm2);
		spermImage2.setImageBitmap(ResourceUtil.getPngBitmap("sperm12"));

		spermScreen1[2] = spermImage3 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm3);
		spermImage3.setImageBitmap(ResourceUtil.getPngBitmap("sperm12"));

		spermScreen1[3] = spermImage4 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm4);
		spermImage4.setImageBitmap(ResourceUtil.getPngBitmap("sperm11"));

		spermScreen1[4] = spermImage5 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm5);
		spermImage5.setImageBitmap(ResourceUtil.getPngBitmap("sperm11"));

		spermScreen1[5] = spermImage6 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm6);
		spermImage6.setImageBitmap(ResourceUtil.getPngBitmap("sperm12"));

		spermScreen1[6] = spermImage7 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm7);
		spermImage7.setImageBitmap(ResourceUtil.getPngBitmap("sperm12"));

		spermScreen1[7] = spermImage8 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm8);
		spermImage8.setImageBitmap(ResourceUtil.getPngBitmap("sperm11"));

		spermScreen1[8] = spermImage9 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm9);
		spermImage9.setImageBitmap(ResourceUtil.getPngBitmap("sperm12"));

		spermScreen1[9] = spermImage10 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm10);
		spermImage10.setImageBitmap(ResourceUtil.getPngBitmap("sperm11"));

		//////////////////// Screen 2 Sperms //////////////
		spermScreen2[0] = spermImage21 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm21);
		spermImage21.setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));

		spermScreen2[1] = spermImage22 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm22);
		spermImage22.setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));

		spermScreen2[2] = spermImage23 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm23);
		spermImage23.setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));

		spermScreen2[3] = spermImage24 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm24);
		spermImage24.setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));

		spermScreen2[4] = spermImage25 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm25);
		spermImage25.setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));

		spermScreen2[5] = spermImage26 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm26);
		spermImage26.setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));

		spermScreen2[6] = spermImage27 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm27);
		spermImage27.setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));

		// spermImg is looked up here and placed in the screen-2 group.
		spermScreen2[7] = spermImg = (ImageView) rootContainer.findViewById(R.id.imageViewSperm);
		spermImg.setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));

		//////////////////// Screen 3 Sperms //////////////
		spermScreen3[0] = spermImage31 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm31);
		spermImage31.setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));

		spermScreen3[1] = spermImage32 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm32);
		spermImage32.setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));

		spermScreen3[2] = spermImage33 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm33);
		spermImage33.setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));

		spermScreen3[3] = spermImage34 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm34);
		spermImage34.setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));

		spermScreen3[4] = spermImage35 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm35);
		spermImage35.setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));

		spermScreen3[5] = spermImage36 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm36);
		spermImage36.setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));

		spermScreen3[6] = spermImage37 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm37);
		spermImage37.setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));

		spermScreen3[7] = spermImage38 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm38);
		spermImage38.setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));

		spermScreen3[8] = spermImage39 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm39);
		spermImage39.setImageBitmap(ResourceUtil.getPngBitmap("sperm22"));

		spermScreen3[9] = spermImage40 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm40);
		spermImage40.setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));

		spermScreen3[10] = spermImage41 = (ImageView) rootContainer.findViewById(R.id.imageViewSperm41);
		spermImage41.setImageBitmap(ResourceUtil.getPngBitmap("sperm21"));

	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Matches by identity against the animation fields, so only the instance a field holds
		// when the end arrives advances the story. Ends that match no field, such as
		// fadeOutSpermLayout, have no effect.
		if (animation == slideRightSperm)
		{
			// Same pattern as before: the fade keeps drawing after the layout is hidden.
			spermCellLayout.startAnimation(fadeOutSpermLayout);
			spermCellLayout.setVisibility(View.INVISIBLE);
			// fadeInLayouts is added to the shared set before the set starts, so the second cell
			// layout fades in over 1.5 s.
			fadeSet.addAnimation(fadeInLayouts);
			spermCellLayout2.startAnimation(fadeSet);
			spermCellLayout2.setVisibility(View.VISIBLE);

			// From here on the timer also flips the screen-3 frames.
			dispScreen3 = true;
			txtVwScreen2.setText("Fertilisation occurs when an egg and a sperm fuse to form a zygote.");
			slideIconsAnim = new TranslateAnimation(0, 0, ResourceUtil.getPixelsForDpX(100), 0);
			slideIconsAnim.setDuration(1200);
			txtVwScreen2.startAnimation(slideIconsAnim);
			txtVwScreen2.setVisibility(View.VISIBLE);

		}
		else if (animation == fadeInCellLayoutAnim)
		{
			dispScreen1 = true;

			// Dims the humans to 64% alpha and holds that level. The listener is attached after
			// the start but before the end, so the end that swaps their bitmaps is still
			// delivered.
			fadeOutHumans = new AlphaAnimation(1, 0.64f);
			fadeOutHumans.setDuration(1000);
			fadeOutHumans.setFillAfter(true);
			humanLayout.startAnimation(fadeOutHumans);
			fadeOutHumans.setAnimationListener(this);

			txtVwScreen1.setText("Gametes formation");
			slideIconsAnim = new TranslateAnimation(0, 0, 0 + 100, 0);
			slideIconsAnim.setDuration(1000);
			txtVwScreen1.startAnimation(slideIconsAnim);

			// The sperm label fades in at 2.5 s and the egg label at 4.5 s. They are made visible
			// at once below, but the alpha animation applies from zero during its offset, so each
			// stays hidden until its turn.
			fadeInAnim = new AlphaAnimation(0, 1);
			fadeInAnim.setDuration(1000);
			fadeInAnim.setStartOffset(2500);
			txtVwSperm.startAnimation(fadeInAnim);

			fadeInAnim = new AlphaAnimation(0, 1);
			fadeInAnim.setDuration(1000);
			fadeInAnim.setStartOffset(4500);
			txtVwEgg.startAnimation(fadeInAnim);

			txtVwSperm.setVisibility(View.VISIBLE);
			txtVwEgg.setVisibility(View.VISIBLE);
		}
		else if (animation == zoomInAnim)
		{
			dispScreen2 = true;
		}
		else if (animation == slidePenitratingSperm)
		{
			// The single sperm is replaced by separate head and tail views. The head slides 100 dp
			// further and fades after 1 s, while the tail fades at once.
			spermHeadImgVw.setVisibility(View.VISIBLE);
			spermTailImgVw.setVisibility(View.VISIBLE);
			spermImgLayout.setVisibility(View.INVISIBLE);
			slideIconsAnim = new TranslateAnimation(0, ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(0));
			slideIconsAnim.setDuration(1000);
			slideIconsAnim.setFillAfter(true);

			fadeOutSpermHead = new AlphaAnimation(1, 0);
			fadeOutSpermHead.setDuration(1000);
			fadeOutSpermHead.setStartOffset(1000);
			// This fade's end brings on the zygote.
			fadeOutSpermHead.setAnimationListener(this);

			slideFadeSet = new AnimationSet(false);
			slideFadeSet.addAnimation(slideIconsAnim);
			slideFadeSet.addAnimation(fadeOutSpermHead);

			spermHeadImgVw.startAnimation(slideFadeSet);

			fadeOut = new AlphaAnimation(1, 0);
			fadeOut.setDuration(1000);
			fadeOut.setFillAfter(true);
			spermTailImgVw.startAnimation(fadeOut);
			spermTailImgVw.setVisibility(View.INVISIBLE);
			fadeSet.addAnimation(fadeOut);

			// Stops the frame flipping for every screen, and the second cell layout is hidden
			// immediately.
			timer1.cancel();
			spermCellLayout2.setVisibility(View.INVISIBLE);
		}
		else if (animation == fadeOutSpermHead)
		{
			// Cross-fades the egg out and the zygote in over the same second.
			spermHeadImgVw.setVisibility(View.INVISIBLE);
			fadeOut = new AlphaAnimation(1, 0);
			fadeOut.setDuration(1000);
			femaleEgg.startAnimation(fadeOut);

			fadeInAnim = new AlphaAnimation(0, 1);
			fadeInAnim.setDuration(1000);
			femaleZygote.startAnimation(fadeInAnim);
			femaleZygote.setVisibility(View.VISIBLE);
		}
		else if (animation == fadeOutHumans)
		{
			// Swaps both human images after they dim and sets their view alpha to 0.9.
			maleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_10"));
			femaleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_11"));
			maleImgVw.setAlpha(0.9f);
			femaleImgVw.setAlpha(0.9f);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Cancels the timer so ticks stop touching views once the screen leaves the window.
		timer1.cancel();
		System.out.print("thread stopped");
	}
}
