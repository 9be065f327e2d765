/*
 * Builds one interactive screen: it inflates a layout, collects its views through parallel id
 * arrays, gives them bitmap backgrounds, starts entry animations and plays narration. The view
 * arrays, the state flags, the two counters, the eight drawables and both arrow images are handed
 * to a ClickListener, which is created here but attached only when narration finishes. Images 3 to
 * 6 therefore stay untappable until the audio completes. A screen-destroy hook disposes the views
 * and releases both media players.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l04.t02.sc06;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout[] relative = new RelativeLayout[4];
	public TextView[] text = new TextView[10];
	public ImageView[] image = new ImageView[19];
	public int[] relativeId = { R.id.parentLayout, R.id.videoLayout,
			R.id.bottomView, R.id.ostImage };
	public int[] imageId = { R.id.backImage, R.id.iron, R.id.videoImageBackground,
			R.id.iron, R.id.copper, R.id.sulphur, R.id.carbon,
			R.id.sulphuricBack, R.id.hydroBack, R.id.ironCover,
			R.id.copperCover, R.id.sulphurCover, R.id.carbonCover,
			R.id.sulphuricCover, R.id.hydroCover, R.id.videoImage,
			R.id.imageIn, R.id.imageOut, R.id.labelCurveArrow };
	public int textId[] = { R.id.headerText, R.id.ostText, R.id.tapText,
			R.id.ironText, R.id.copperText, R.id.sulphurText, R.id.carbonText,
			R.id.sulphuricText, R.id.hydroText, R.id.carbonLabel };
	public LayoutInflater mInflater;
	public String imageName[] = { "t2_06_01_coal_ha", "t2_06_01_iron_ha",
			"t2_06_02_iron_ha", "t2_06_01_sulphur_ha", "t2_06_01_coal_sa",
			"t2_06_01_iron_sa", "t2_06_02_iron_sa", "t2_06_01_sulphur_sa" };
	public boolean[] state = { true, true, true, true };
	public String drawableString[] = { "t2_02_05", "t2_02_06", "t2_02_07",
			"t1_02_03", "t2_02_03", "t1_02_01", "t1_02_02",
			"t2_06_01", "t2_06_01" };
	public VideoView video;
	public RelativeLayout rootContainer;
	public int checkValMetal = 1, checkValNonmetal = 1;
	public ViewAnimation viewAnimation = new ViewAnimation();
	public Drawable curvedArrow, flipCurvedArrow;
	public Drawable drawable[] = new Drawable[8];
	public ClickListener click;
	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l04_t02_sc06, null);
		addView(rootContainer);
		video = (VideoView) findViewById(R.id.videoView);
		// The bound of 8 matches both the length of drawable and the length of imageName, so entry
		// i of imageName becomes drawable[i].
		for (int i = 0; i < 8; i++) {
			drawable[i] = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap(imageName[i]));
		}
		// Each view array is filled from the id array at the same index, so the lengths must
		// match: 4, 19 and 10.
		for (int i = 0; i < relative.length; i++) {
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}
		// Indices 3 to 8 pair each image with the drawableString entry at the same index; for
		// example, image[5] gets "t2_02_03".
		for (int i = 3; i < 9; i++) {
			ResourceUtil.setBackgroundCompat(image[i],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableString[i])));
		}
		curvedArrow = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_02_08"));
		// Decodes the same bitmap a second time and mirrors it, so the flipped arrow and the
		// original are separate bitmaps.
		flipCurvedArrow = new BitmapDrawable(getResources(),flip(ResourceUtil.getPngBitmap("t2_02_08")));
		ResourceUtil.setBackgroundCompat(image[0], new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableString[0])));
		ResourceUtil.setBackgroundCompat(relative[3],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableString[2])));
		ResourceUtil.setBackgroundCompat(image[2],new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableString[1])));
		playAudio("cbse_g08_s02_l04_t02_sc06");
		text[2].setText(R.string.reactionAcid);
		text[0].setText(R.string.acidHeading);
		text[3].setText("IRON");
		text[4].setText("SODIUM");
		// Fades the parent layout from 0 to 1 over 1000 ms after a 100 ms offset; mode 1 first
		// makes it visible.
		viewAnimation.alphaanimation(relative[0], 1000, 0, 1, 1, 100);
		// Slides this layout and the tap text down together by 190 dp, converted to pixels, over
		// 800 ms after a 3000 ms delay.
		viewAnimation.transanimation(relative[3], 0, 0, 0, ResourceUtil.getPixelsForDpX(190), 800, 3000);
		viewAnimation.transanimation(text[2], 0, 0, 0, ResourceUtil.getPixelsForDpX(190), 800, 3000);
	// The int counters are copied by value, while the arrays are shared by reference with the
	// listener.
	click = new ClickListener(this,relative, text, image, video, state, checkValMetal, checkValNonmetal,drawable,flipCurvedArrow,curvedArrow);
	ResourceUtil.setScreenDestroyListener(
			  new ResourceUtil.ScreenDestroyListener() {
				  @Override
				  public void onScreenDestroy() {
					  disposeAll();
					  ResourceUtil.releaseMediaPlayer();
					  ResourceUtil.releaseVideoPlayer();
				  }
			  }
	  );
		ResourceUtil.forceGcAndNotify();
	}
	// Mirrors the bitmap horizontally
	public Bitmap flip(Bitmap src)
	{
		// A new ARGB_8888 bitmap of the same size receives the mirrored pixels, and the source
		// bitmap is left as it was.
		Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(dst);
	    Matrix matrix = new Matrix();
	    matrix.setScale(-1, 1);
	    // Scaling by -1 maps x to -x, and the translation shifts the result back into range; with
	    // a width of 100, x = 10 lands at 90.
	    matrix.postTranslate(src.getWidth(), 0);
	    canvas.drawBitmap(src, matrix, null);
	    return dst;
	}
	public void playAudio(String fileName) {
		ResourceUtil.playAudio(fileName,
				new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				},
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The callback reads the click field when it fires, so it uses the
						// listener assigned later in the constructor.
						mp.release();
						for (int i = 3; i <= 6; i++) {
							image[i].setOnClickListener(click);
						}
					}
				});
}
}
