/*
 * Builds a static glia info screen by inflating a layout into this disposable container. The first
 * eleven labels get a red fill with a white border, and the bottom label gets an HTML bullet list.
 * The bottom layout slides up into place after a delay. The close control plays a sound and
 * requests state 2. A screen-destroy hook disposes children and releases the media player. The
 * context must be a ScreenBrowseActivity.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc13;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.ListTagHandler;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener
{
	public RelativeLayout rootContainer;
	public RelativeLayout scroll;
	public RelativeLayout header;
	/**
	 * Indexes follow textId, and index 11 (bottomText) is the label that receives the function
	 * list.
	 */
	public TextView[] text = new TextView[12];
	public int[] textId =
	{ R.id.dendriteText1Line1, R.id.dendriteText1Line2, R.id.dendriteText1Line3,
			R.id.axnText1Line1, R.id.axonText1Line1, R.id.axonText1Line2,
			R.id.axonText1Line3, R.id.oligoText1Line1, R.id.astroText1Line1,
			R.id.cellText1Line1, R.id.nudiText1Line1, R.id.bottomText };
	public RelativeLayout[] relative = new RelativeLayout[9];
	public int[] relativeId =
	{ R.id.structureClick, R.id.functionClick, R.id.locationClick,
			R.id.structureLayout, R.id.functionLayout, R.id.locationLayout,
			R.id.cross, R.id.descriptionLayout, R.id.bottomLayout };
	/**
	 * Rendered into text[11] through Html.fromHtml with ListTagHandler handling the list tags.
	 */
	public String function = new String(
			"<ul><li> Support and protect nerve cells<br /></li><li> Examples of types of glia include astrocytes, ependymal cells, microglial cells, oligodendrocytes and Schwann cells</li></ul>");

	public CustomView(Context context)
	{
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rootContainer = (RelativeLayout) inflater.inflate(
					 R.layout.cbse_g09_s02_l06_t01_sc18, null);

		addView(rootContainer);

		TranslateAnimation slideAnimation;
		// The cross and the bottom layout are looked up directly by id rather than through the
		// relative array.
		RelativeLayout cross = (RelativeLayout) findViewById(R.id.cross);
		RelativeLayout body = (RelativeLayout) findViewById(R.id.bottomLayout);
		for(int i=0; i<text.length; i++)
		{
			text[i] = (TextView) findViewById(textId[i]);
			// The last entry is the bottom description text and keeps its own background
			if(i<11)
			{
				// The cast requires each of these labels to have a GradientDrawable background, or
				// it throws ClassCastException.
				GradientDrawable gradient= (GradientDrawable) text[i].getBackground();
				gradient.setColor(Color.RED);
				gradient.setStroke(1, Color.WHITE);
			}
		}

		// Only Y moves: the layout starts 100 dp below its position and ends at its laid-out spot.
		slideAnimation = new TranslateAnimation(0,
				0, ResourceUtil.getPixelsForDpX(100), 0);
		slideAnimation.setDuration(500);
		// With the 1400 ms offset and 500 ms duration, the slide starts 1.4 s after startAnimation
		// and finishes at 1.9 s. fillAfter keeps the final transform once it ends.
		slideAnimation.setStartOffset(1400);
		slideAnimation.setFillAfter(true);
		
		cross.setBackground(ResourceUtil.createColorStateDrawable("#63b5e6", "#000000", 0));
		cross.setOnClickListener(this);
	    // The text is filled before the slide starts, so the list is already in place while the
	    // layout moves.
	    text[11].setText(Html.fromHtml(function, null, new ListTagHandler()));
		body.startAnimation(slideAnimation);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		((ScreenBrowseActivity) context).appPrefs.setMySwar(false);
		ResourceUtil.forceGcAndNotify();
	}

	// Returns a horizontally mirrored copy of the bitmap
	public Bitmap flip(Bitmap src)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPurgeable = true;
		options.inInputShareable = true;
		System.gc();
		// The copy is RGB_565, which has no alpha channel, so any transparency in src is lost.
		Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		Matrix matrix = new Matrix();
		// Scaling x by -1 mirrors pixels into negative x, and the translate shifts them back. With
		// width 200, x=10 maps to -10 and then to 190.
		matrix.setScale(-1, 1);
		matrix.postTranslate(src.getWidth(), 0);
		canvas.drawBitmap(src, matrix, null);
		return bitmap;
	}

	@Override
	public void onClick(View v)
	{
		ResourceUtil.playSfxSound();
		ResourceUtil.requestStateX(Integer.valueOf(2));
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				v.setBackground(ResourceUtil.createRoundedDrawable("#65b7e7", 6));
				break;

			case MotionEvent.ACTION_UP:
				v.setAlpha(0.4f);
				text[0].setBackground(ResourceUtil.createRoundedDrawable("#5d1990", 6));
				text[1].setBackground(ResourceUtil.createRoundedDrawable("#3ab54a", 6));
				break;
		}
		return true;
	}

	/**
	 * The completion callback is empty, so nothing follows the end of playback.
	 */
	public void playAudio(String path)
	{
		ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{

			}
		});
	}
}
