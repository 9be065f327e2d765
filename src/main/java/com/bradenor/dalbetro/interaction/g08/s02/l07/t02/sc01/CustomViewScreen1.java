/*
 * Builds one timed, narrated animation screen. The constructor inflates the layout, looks up every
 * view into the fields, loads bitmaps and backgrounds, schedules the animations, then starts the
 * voice-over. The calls must run in that order, because setAsset and declareAnimation read the
 * fields that getComponentIds fills. The animations run in three stages, at 0 s, 10 s and 17 s
 * after construction. The scaleFade and trans listeners start further animations when earlier ones
 * end, and they share the view fields as state. When the screen is destroyed, the registered
 * listener disposes the views, clears the animation and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc01;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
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
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

@SuppressWarnings("deprecation")
public class CustomViewScreen1 extends DisposableRelativeLayout
{
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	/**
	 * Every field is filled by getComponentIds. findViewById returns null for an id the layout
	 * lacks, which would surface as a NullPointerException in setAsset.
	 */
	public RelativeLayout mainBox1, mainBox2, ostLay1, ostLay2, shadow1, shadow2, tigerLay, rhinosLay, elephantLay, skinImageBg, tigerOstLay, skinLay, boneLay, boneImageBg, rhinosOstLay, elephantOstLay, rhinosImageBg, elephantImageBg, rhinosImgLay, elephantImgLay;
	public ImageView arrow, boneImage, skinImage,imgTiger, tigerArrow, imgRhinos, rhinosArrow, elephantArrow, rhinosImage, elephantImage,  imgElephant, animal1, animal2, dollarBag;
	public TextView txtFooter1, txtFooter2;

	public CustomViewScreen1(Context context)
	{
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the layout's root params are not applied until addView
		// attaches it below.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l07_t02_sc01,
				null);
		// Only the first child of the inflated root gets this bitmap background.
		ResourceUtil.setBackgroundCompat(rootContainer.getChildAt(0),new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t2_01_15")));
		addView(rootContainer);


		getComponentIds();
		setAsset();
		declareAnimation();
		// The completion callback is empty, so nothing follows the end of the voice-over.
		final MediaPlayer.OnCompletionListener callback = new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer)
            {

            }
        };

        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playAudio("cbse_g08_s02_l07_t02_sc01_vo", callback);

        // Disposes the views, stops this view's animation and frees the player when the screen
        // host reports destruction.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomViewScreen1.this.disposeAll();
                CustomViewScreen1.this.clearAnimation();
                ResourceUtil.releaseMediaPlayer();
            }
        });

	}

	/**
	 * postDelayed times count from construction. So boneLay, offset 3700 in the 17000 ms stage,
	 * starts fading at about 20.7 s.
	 */
	private void declareAnimation()
	{

		// Because looper is 1, the 1000 ms duration and 1000 ms offset passed here are not used.
		// scaleFade applies its own 500 ms offset and 600 ms duration for animal1.
		scaleFade(animal1, 0, (float) 1.15, 0, (float) 1.15, 0, 1, 1000, 1000, 1);

		// Slides ostLay1 down from 45 dp above its place while fading in, after 1.5 s. Check 1
		// lets its end start the ostLay1/ostLay2 swap.
		trans(ostLay1, 0, 0, ResourceUtil.getPixelsForDpX(-45), 0, 0, 1, 600, 1500, 1);

		postDelayed(new Runnable()
		{

			@Override
			public void run() {

				// Every trans with check 1 sets ostLay2 VISIBLE when it ends. Zeroing its view
				// alpha keeps it unseen from here on, since visibility does not restore alpha.
				ostLay2.setAlpha(0);
				// Alpha goes from 1 to 1, so animal2 stays opaque while it moves 225 dp left.
				trans(animal2, 0, ResourceUtil.getDpAsPixelX(-225), 0, 0, 1, 1, 600, 0, 1);
				trans(arrow, ResourceUtil.getDpAsPixelX(-116), 0, 0,0, 0, 1, 300, 1500, 1);
				fade(dollarBag, 0, 1, 300, 3000);
				fade(txtFooter1, 0, 1, 300, 1500);
				fade(txtFooter2, 0, 1, 300, 1500);
			}
		}, 10000);


		postDelayed(new Runnable()
		{

			@Override
			public void run()
			{

				// fillAfter keeps each animation's final alpha of 1. Setting the view alpha to 0
				// still hides these views, because the two alphas multiply.
				animal2.setAlpha(0);
				arrow.setAlpha(0);
				dollarBag.setAlpha(0);
				txtFooter1.setAlpha(0);
				txtFooter2.setAlpha(0);

				tigerLay.setVisibility(View.VISIBLE);
				rhinosLay.setVisibility(View.VISIBLE);
				elephantLay.setVisibility(View.VISIBLE);
				// The three panels drop in from 540 dp above, each 250 ms after the previous one.
				trans(tigerLay, 0, 0, ResourceUtil.getPixelsForDpX(-540), 0, 0, 1, 500, 0, 1);
				trans(rhinosLay, 0, 0, ResourceUtil.getPixelsForDpX(-540), 0, 0, 1, 500, 250, 1);
				trans(elephantLay, 0, 0, ResourceUtil.getPixelsForDpX(-540), 0, 0, 1, 500, 500, 1);

				// The offsets run from the 17 s mark. For example, elephantImgLay at 12200 appears
				// at about 29.2 s after construction.
				fade(tigerOstLay, 0, 1, 400, 1200);
				fade(imgTiger, 0, 1, 300, 1800);
				trans(tigerArrow, 0, 0, ResourceUtil.getPixelsForDpX(-10),0, 0, 1, 300, 2300, 1);
				fade(skinLay, 0, 1, 300,  2800);
				fade(boneLay, 0, 1, 300, 3700);
				fade(rhinosOstLay, 0, 1, 400, 7300);
				fade(imgRhinos, 0, 1, 300, 8000);
				trans(rhinosArrow, 0, 0, ResourceUtil.getPixelsForDpX(-10),0, 0, 1, 300, 8700, 1);

				fade(rhinosImgLay, 0, 1, 300, 10000);
				fade(elephantOstLay, 0, 1, 400, 10500);
				fade(imgElephant, 0, 1, 300,  10900);
				trans(elephantArrow, 0, 0, ResourceUtil.getPixelsForDpX(-10),0, 0, 1, 300, 11400, 1);
				fade(elephantImgLay, 0, 1, 300,  12200);

			}
		}, 17000);
	}

	/**
	 * The view is made VISIBLE before the animation starts, so a hidden view can fade in.
	 * fillAfter keeps the end alpha. Alphas are ints, so only whole values such as 0 and 1 are
	 * possible.
	 */
	private void fade(View animLay, int a1, int a2, int duration, int offset)
	{
		AlphaAnimation fadeIn = new AlphaAnimation(a1, a2);
		animLay.setVisibility(View.VISIBLE);
		fadeIn.setDuration(duration);
		fadeIn.setStartOffset(offset);
		fadeIn.setFillAfter(true);
		animLay.startAnimation(fadeIn);
	}

	/**
	 * Each cast must match the view type in the layout, or a ClassCastException is thrown here.
	 */
	private void getComponentIds()
	{
		mainBox1 = (RelativeLayout) rootContainer.findViewById(R.id.mainBox1);
		mainBox2 = (RelativeLayout) rootContainer.findViewById(R.id.mainBox2);
		ostLay1 = (RelativeLayout) rootContainer.findViewById(R.id.OstLay1);
		ostLay2 = (RelativeLayout) rootContainer.findViewById(R.id.OstLay2);
		animal1 = (ImageView) rootContainer.findViewById(R.id.imgAnimal1);
		animal2 = (ImageView) rootContainer.findViewById(R.id.imgAnimal2);
		shadow1 = (RelativeLayout) rootContainer.findViewById(R.id.shadow1);
		shadow2 = (RelativeLayout) rootContainer.findViewById(R.id.shadow2);
		arrow = (ImageView) rootContainer.findViewById(R.id.imgArrow);
		dollarBag = (ImageView) rootContainer.findViewById(R.id.imgDollar);
		txtFooter1 = (TextView) rootContainer.findViewById(R.id.txtFooter1);
		txtFooter2 = (TextView) rootContainer.findViewById(R.id.txtFooter2);


		tigerLay = (RelativeLayout) rootContainer.findViewById(R.id.tigerLay);
		rhinosLay = (RelativeLayout) rootContainer.findViewById(R.id.rhinosLay);
		elephantLay = (RelativeLayout) rootContainer.findViewById(R.id.elephantLay);
		skinImageBg = (RelativeLayout) rootContainer.findViewById(R.id.skinImageBg);
		boneImageBg = (RelativeLayout) rootContainer.findViewById(R.id.boneImageBg);
		boneImage = (ImageView) rootContainer.findViewById(R.id.boneImage);
		tigerOstLay = (RelativeLayout) rootContainer.findViewById(R.id.tigerOstLay);
		imgTiger = (ImageView) rootContainer.findViewById(R.id.imgTiger);
		tigerArrow = (ImageView) rootContainer.findViewById(R.id.tigerArrow);
		skinLay = (RelativeLayout) rootContainer.findViewById(R.id.skinLay);
		boneLay = (RelativeLayout) rootContainer.findViewById(R.id.boneLay);
		skinImage = (ImageView) rootContainer.findViewById(R.id.skinImage);
		rhinosOstLay = (RelativeLayout) rootContainer.findViewById(R.id.rhinosOstLay);
		imgRhinos = (ImageView) rootContainer.findViewById(R.id.imgRhinos);


		rhinosArrow = (ImageView) rootContainer.findViewById(R.id.rhinosArrow);
		rhinosImgLay = (RelativeLayout) rootContainer.findViewById(R.id.rhinosImgLay);
		rhinosImageBg = (RelativeLayout) rootContainer.findViewById(R.id.rhinosImageBg);
		rhinosImage = (ImageView) rootContainer.findViewById(R.id.rhinosImage);
		elephantOstLay = (RelativeLayout) rootContainer.findViewById(R.id.elephantOstLay);
		imgElephant = (ImageView) rootContainer.findViewById(R.id.imgElephant);
		elephantArrow = (ImageView) rootContainer.findViewById(R.id.elephantArrow);
		elephantImgLay = (RelativeLayout) rootContainer.findViewById(R.id.elephantImgLay);
		elephantImageBg = (RelativeLayout) rootContainer.findViewById(R.id.elephantImageBg);
		elephantImage = (ImageView) rootContainer.findViewById(R.id.elephantImage);
	}

	/**
	 * Runs in two modes. If looper is not 1, the set is started with dur and off and no listeners.
	 * If looper is 1, the scale waits 500 ms for animal1 or 3000 ms otherwise, runs 600 ms, then a
	 * cushion scale eases back to 1.
	 */
	private void scaleFade(final View view, final float scx0, final float scx1,
			final float scy0, final float scy1, final int myApha, final int a2, int dur, int off, int looper)
	{

		final ScaleAnimation scAnim1, cushionAnim;
		final AlphaAnimation fader;
		scAnim1 = new ScaleAnimation(scx0, scx1, scy0, scy1, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		cushionAnim = new ScaleAnimation(scx1, 1, scy1, 1, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		fader = new AlphaAnimation(myApha, a2);

		AnimationSet mSet = new AnimationSet(false);
		if (looper != 1)
		{
			mSet.setDuration(dur);
			mSet.setStartOffset(off);
			view.startAnimation(mSet);
		}

		// The fade and the first scale go into the set in both modes. The cushion scale is never
		// added; it only runs from the set's end listener.
		ViewHelper.fillAndAddTwo(mSet, true, fader, scAnim1);

		if (looper == 1)
		{
			// animal2 reaches this branch through the cushion listener with looper 1, so it gets
			// the 3000 ms offset.
			scAnim1.setStartOffset(view == animal1 ? 500 : 3000);
			scAnim1.setDuration(600);
			cushionAnim.setDuration(600);
			view.startAnimation(mSet);
			mSet.setAnimationListener(new Animation.AnimationListener()
			{
				public void onAnimationEnd(Animation animation)
				{
					// For example, animal1 grows to 1.15 and then settles from 1.15 back to 1 over
					// 600 ms.
					view.startAnimation(cushionAnim);
				}

				public void onAnimationRepeat(Animation animation)
				{
				}

				public void onAnimationStart(Animation animation)
				{
				}
			});
			cushionAnim.setAnimationListener(new Animation.AnimationListener()
			{
				public void onAnimationEnd(Animation animation)
				{
					// Only animal1's cushion continues the chain. animal2's cushion ends with
					// nothing after it, which stops the sequence.
					if(view == animal1)
					{
						animal2.setVisibility(View.VISIBLE);
						// Looper 2 shrinks and fades animal1 to 0 over 1000 ms after 3000 ms,
						// without listeners, while animal2 grows in.
						scaleFade(animal1, 1, 0, 1, 0, 1, 0, 1000, 3000, 2);
						scaleFade(animal2, 0, (float) 1.15, 0, (float) 1.15, 0, 1, 1000, 3000, 1);
					}
				}

				public void onAnimationRepeat(Animation animation)
				{
				}

				public void onAnimationStart(Animation animation)
				{
				}
			});
		}

	}

	private void setAsset()
	{
		// Pressed and normal states get the same colour, so the colour does not change on press.
		mainBox1.setBackground(convertColorIntoBitmap("#Ff5722", "#Ff5722"));
		mainBox2.setBackground(convertColorIntoBitmap("#Ff5722", "#Ff5722"));
		shadow1.setBackground(convertColorIntoBitmap("#000000", "#000000"));
		shadow2.setBackground(convertColorIntoBitmap("#000000", "#000000"));
		arrow.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_03"));
		animal1.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_01"));
		animal2.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_02"));
		dollarBag.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_04"));

		// Some bitmaps are reused: t2_01_14 backs all four image boxes, and t2_01_12 serves both
		// the rhinos and elephant arrows.
		ResourceUtil.setBackgroundCompat(tigerLay,new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_01_17")));

		imgTiger.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_05"));
		tigerArrow.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_13"));
		ResourceUtil.setBackgroundCompat(skinImageBg,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_14")));
		skinImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_11"));


		ResourceUtil.setBackgroundCompat(boneImageBg,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_14")));
		boneImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_10"));
		ResourceUtil.setBackgroundCompat(rhinosLay,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_18")));
		imgRhinos.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_06"));
		rhinosArrow.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_12"));
		ResourceUtil.setBackgroundCompat(rhinosImageBg,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_14")));
		rhinosImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_09"));
		ResourceUtil.setBackgroundCompat(elephantLay, new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_16")));
		imgElephant.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_07"));
		elephantArrow.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_12"));
		ResourceUtil.setBackgroundCompat(elephantImageBg,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_01_14")));
		elephantImage.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_08"));

	}

	/**
	 * The four-value TranslateAnimation uses absolute pixel deltas from the view's position. A
	 * negative Y start means the view comes from above.
	 */
	private void trans(final View view, final int stx, final int endx,
			final int sty, final int endy, final int aph1, int aph2, int dur, int offset , final int check)
	{
		final TranslateAnimation tx;
		final AlphaAnimation alp;
		tx = new TranslateAnimation(stx, endx, sty, endy);
		alp = new AlphaAnimation(aph1, aph2);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setDuration(dur);
		ViewHelper.addAnimationWithOffset(animationSet, offset, true, alp);
		animationSet.addAnimation(tx);
		view.startAnimation(animationSet);

		if(check == 1)
		{
			// The listener is attached to the translation rather than the set. Its end hook makes
			// ostLay2 visible for every view started with check 1.
			tx.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					ostLay2.setVisibility(View.VISIBLE);
					// Only ostLay1 triggers the swap. ostLay1 slides up 45 dp and fades out after
					// 2500 ms, while ostLay2 slides in from above after 3200 ms, a 700 ms gap.
					// Check 2 on ostLay1 adds no further listener.
					if (view == ostLay1)
					{
						trans(ostLay1, 0, 0, 0, ResourceUtil.getPixelsForDpX(-45), 1, 0, 600, 2500, 2);
						trans(ostLay2, 0, 0, ResourceUtil.getPixelsForDpX(-45), 0, 0, 1, 600, 3200, 1);
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		}


	}

	/**
	 * Builds a state drawable: gd is used while pressed, and gd2 in every other state.
	 */
	public StateListDrawable convertColorIntoBitmap(String color1Pressed,
                                                    String color2Normal)
	{

		final GradientDrawable gd = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
				Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gd, 1, 140, 0, (float) 0.45);
		// setColor gives a solid fill that replaces the blue-red gradient colours given above.
		// Color.parseColor throws IllegalArgumentException for a malformed colour string.
		gd.setColor(Color.parseColor(color1Pressed));
		gd.setCornerRadii(new float[] { 4, 4, 4, 4, 4, 4, 4, 4, 4 });

		final GradientDrawable gd2 = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { Color.BLUE,
				Color.rgb(255, 0, 0), Color.BLUE });
		ViewHelper.configureGradient(gd2, 1, 140, 0, (float) 0.45);
		gd2.setColor(Color.parseColor(color2Normal));
		StateListDrawable gd3 = ViewHelper.setCornerRadiiDrawable(gd2, new float[] { 12, 12, 12,
				12, 12, 12, 12, 12, 12 });
		// The pressed state must be added before WILD_CARD. StateListDrawable uses the first
		// matching entry, and the wild card matches every state.
		gd3.addState(new int[] { android.R.attr.state_pressed }, gd);
		gd3.addState(StateSet.WILD_CARD, gd2);

		return gd3;

	}
}
