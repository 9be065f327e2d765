/*
 * Builds a second timed screen in the same way. The constructor binds views by id, tints shape
 * backgrounds and assigns bitmaps. It then queues every animation by start offset or posted delay,
 * counted from construction. The sequence zooms image[13] and image[9], swaps the constellation
 * images while the earth slides away, reveals labels and glow markers, and slides two bottom
 * panels in. Narration runs as a completion chain through playAudio and the first counter; ray
 * animates image[16] separately when called.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc10;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public ImageView[] image = new ImageView[22];
	public TextView[] text = new TextView[11];
	/**
	 * Position matters: code reaches views by index, e.g. image[0..7] are the dot views and
	 * image[16] is the view with id dottedLine.
	 */
	public int idImage[] = new int[] { R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4, R.id.dot5, R.id.dot6, R.id.dot7, R.id.dot8,
			R.id.earth, R.id.sky, R.id.const1, R.id.const2, R.id.const3, R.id.conste, R.id.glow6, R.id.glow7,
			R.id.dottedLine, R.id.bearImage, R.id.starryBackground, R.id.saptrishi, R.id.saptrishiLines,
			R.id.bearstar };
	public int idText[] = new int[] { R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7,
			R.id.ursaText, R.id.ursaTextBottom, R.id.poleText ,R.id.ursaTextBottom2};
	/**
	 * Read as drawableId[d - 8] for image[d], with d from 8 to 15, so slot k goes to image[k + 8].
	 */
	public String drawableId[] = new String[] { "t1_10a_01", "t1_10a_02", "t1_10b_01", "t1_10b_02", "t1_10b_03", "t1_10b_05",
			"t1_10b_04","t1_10b_04" };
	public RelativeLayout bottomView1, bottomview2;
	public Context context;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public Drawable ring;
	public boolean active;
	public DisposableRelativeLayout msview;
	public int first = 1;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent and added as a child, so the findViewById calls below on this
		// layout find views inside it.
		RelativeLayout rootContiner = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l17_t01_sc10, null);
		addView(rootContiner);
		playAudio("cbse_g08_s02_l17_t01_f10a");

		bottomView1 = (RelativeLayout) findViewById(R.id.ursaBottom1);
		bottomview2 = (RelativeLayout) findViewById(R.id.ursaBottom2);

		// Binds text[0..9] to the first ten ids.
		for (int i = 0; i < 10; i++) {
			text[i] = (TextView) findViewById(idText[i]);
		}

		for (int i = 0; i < 22; i++) {
			image[i] = (ImageView) findViewById(idImage[i]);
		}
		int d = 8;
		
		// Precondition: the layout must give each dot a GradientDrawable background or this cast
		// throws; all eight dots are recoloured to one tint.
		for (int i = 0; i < 8; i++) {
			GradientDrawable gd = (GradientDrawable) image[i].getBackground();
			gd.setColor(Color.parseColor("#25aaba"));
		}
		
		// Fills image[8..15] from drawableId: d = 8 reads slot 0 and d = 15 reads slot 7.
		while (d < 16) {
			Bitmap myBitmap = ResourceUtil.getPngBitmap(drawableId[d - 8]);

			Drawable bg = new BitmapDrawable(getResources(), myBitmap);
			ResourceUtil.setBackgroundCompat(image[d], bg);
			d++;
		}

		// The next four bitmaps go to image[18..21] in order, and the fifth goes to image[17].
		Bitmap bitmap17 = ResourceUtil.getPngBitmap("t1_10c_01");
		Drawable star = new BitmapDrawable(getResources(), bitmap17);
		ResourceUtil.setBackgroundCompat(image[18], star);

		Bitmap bitmap18 = ResourceUtil.getPngBitmap("t1_10c_02");
		Drawable star2 = new BitmapDrawable(getResources(), bitmap18);
		ResourceUtil.setBackgroundCompat(image[19], star2);

		Bitmap bitmap19 = ResourceUtil.getPngBitmap("t1_10c_03");
		Drawable saptrishi = new BitmapDrawable(getResources(), bitmap19);
		ResourceUtil.setBackgroundCompat(image[20], saptrishi);
		
		Bitmap bitmap20 = ResourceUtil.getPngBitmap("t1_10c_04");
		Drawable saptrishilines = new BitmapDrawable(getResources(), bitmap20);
		ResourceUtil.setBackgroundCompat(image[21], saptrishilines);
		
		Bitmap bitmap21 = ResourceUtil.getPngBitmap("t1_10c_05");
		Drawable bearStar = new BitmapDrawable(getResources(), bitmap21);
		ResourceUtil.setBackgroundCompat(image[17], bearStar);
		
		
		// Same GradientDrawable precondition for the first seven labels.
		for(int i=0; i<7; i++){
			GradientDrawable gradientDrawable = (GradientDrawable) text[i].getBackground();
			gradientDrawable.setColor(Color.parseColor("#038fb5"));
		}

		// Both zooms run 2000 ms after a 2400 ms offset and hold via fill-after, ending at 4400
		// ms: image[13] grows 2.28x from its top centre, and image[9] grows 2.4x from a point 30%
		// down.
		viewAnimation.scaleObject(image[13], 1, 2.28f, 1, 2.28f, 0.5f, 0.0f, 2000, 2400, false);
		viewAnimation.scaleObject(image[9], 1, 2.4f, 1, 2.4f, 0.5f, 0.3f, 2000, 2400, false);
		
		// Reveal timeline, each a 400 ms fade: image[18] and image[19] at 4400 ms as the zoom
		// ends, image[20] at 8000, image[21] at 12400 and image[17] at 13700.
		viewAnimation.alphaanimation(image[18], 400, 0, 1, 1, 4400);
		viewAnimation.alphaanimation(image[19], 400, 0, 1, 1, 4400);
		viewAnimation.alphaanimation(image[20], 400, 0, 1, 1, 8000);
		viewAnimation.alphaanimation(image[21], 400, 0, 1, 1, 12400);
		viewAnimation.alphaanimation(image[17], 400, 0, 1, 1, 13700);
		
		// At 2400 ms, as the zooms begin, the earth slides 500 px down over 3000 ms and stays
		// there, while image[10..12] fade out in 800 ms and are marked INVISIBLE.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.transanimation(image[8], 0, 0, 0, 500, 3000, 0, false);
				viewAnimation.alphaanimation(image[10], 800, 1, 0, 2, 0);
				viewAnimation.alphaanimation(image[11], 800, 1, 0, 2, 0);
				viewAnimation.alphaanimation(image[12], 800, 1, 0, 2, 0);
				
			}
		}, 2400);
		
		// check is true: the panel rises 500 px into place from 12000 to 13500 ms, then slides
		// back down starting 3000 ms later and finishes at 17000 ms.
		viewAnimation.transanimation(bottomView1, 0, 0, 500, 0, 1500, 12000, true);
		
		// Label drops in from 50 px above while fading in; the fade uses a 4800 ms offset and 5000
		// ms goes to the set helper.
		viewAnimation.alphaTrans(text[7], 0f, 1f, 0f, 0, -50f, 0f, 800, 4800,800,5000);
		// Seven labels appear 300 ms apart, from 8400 to 10200 ms.
		viewAnimation.alphaanimation(text[0], 400, 0, 1, 1, 8400);
		viewAnimation.alphaanimation(text[1], 400, 0, 1, 1, 8700);
		viewAnimation.alphaanimation(text[2], 400, 0, 1, 1, 9000);
		viewAnimation.alphaanimation(text[3], 400, 0, 1, 1, 9300);
		viewAnimation.alphaanimation(text[4], 400, 0, 1, 1, 9600);
		viewAnimation.alphaanimation(text[5], 400, 0, 1, 1, 9900);
		viewAnimation.alphaanimation(text[6], 400, 0, 1, 1, 10200);
		
		// Glows appear at 20000 ms (14000 + 6000); the next line grows image[16] horizontally from
		// its left edge (pivot x 0) over 2000 ms, starting at 21000 ms.
		viewAnimation.alphaanimation(image[14], 600, 0, 1, 1, 14000+6000);
		viewAnimation.alphaanimation(image[15], 600, 0, 1, 1, 14000+6000);
		viewAnimation.scaleObject(image[16], 0.0f, 1.0f, 1f, 1f, 0.0f, 1.0f, 2000, 21000,false);
		
		// Same drop-in for text[9], 1000 ms long, at 26200 ms.
		viewAnimation.alphaTrans(text[9], 0f, 1f, 0f, 0, -50f, 0f, 1000, 26000+200,1000,26000+200);
		
		
		// check is false: the second panel rises in at 28000 ms and stays.
		viewAnimation.transanimation(bottomview2, 0, 0, 500, 0, 1500, 28000,false);
		
		
		// Once the screen is torn down, the views are disposed first and the media player is
		// released after.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Chains clips a, b, c through the completion listener; after c the counter is 3, no branch
	 * matches and narration stops.
	 */
	public void playAudio(String mediaClip) {
		ResourceUtil.playAudio(mediaClip, new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				if (first == 1) {
					first = 2;
					playAudio("cbse_g08_s02_l17_t01_f10b");
				} else if (first == 2) {
					first = 3;
					playAudio("cbse_g08_s02_l17_t01_f10c");
				}
			}
		});
	}

	/**
	 * Nudges image[16] 10 px sideways over 5000 ms and repeats this 100 more times; every repeat
	 * narrows the view by 10 px.
	 */
	public void ray() {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(image[16], "translationX", 0, 10);
		objectAnimator.addListener(new Animator.AnimatorListener() {

			// Starting width comes from ResourceUtil.getDpAsPixelX(280); if that returns 560, the
			// first repeat sets 550 and the third 530.
			int barWidth = ResourceUtil.getDpAsPixelX(280);

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				// shrink the ray a little on every repeat
				barWidth = barWidth - 10;
				// Fresh params carry only the width and a 2 px height, replacing any layout rules
				// the view had.
				image[16].setLayoutParams(new RelativeLayout.LayoutParams(barWidth, 2));
			}

			@Override
			public void onAnimationStart(Animator animation) {
			}
		});
		objectAnimator.setDuration(5000);
		objectAnimator.setRepeatCount(100);
		objectAnimator.start();
	}
}
