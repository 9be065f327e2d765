/*
 * Builds a screen of six labelled markers (pituitary, adrenal, ovary, thyroid, pancreas, testes)
 * plus ovary and testes text blocks. It inflates its layout, starts narration, and looks up
 * sixteen text views and six circles. It then colours each circle and its matching label from one
 * shared palette. Palette slot k serves both circle[k] and text[10 + k], because ids[10..15] and
 * id[0..5] list the glands in the same order. A screen-destroy listener disposes the views and
 * releases the media player when the screen goes away.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc04;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public Context context;
	public LayoutInflater mInflater;

	public RelativeLayout rootContainer;
	public RelativeLayout ovaryLay, testesLay;
	public ImageView manImage;
	public ImageView ovaryCircle,testeCircle,pituitaryCircle,thyroidCircle,adrenalCircle,pancreasCircle;
	public DrawCircle drawCircle;
	public Runnable audioThread=null;
	public TextView line[] = new TextView[18];
	public TextView[] text = new TextView[16];

	/**
	 * Order matters: entries 0-9 are the ovary and testes text blocks, and 10-15 are the six gland
	 * labels whose positions line up with id and color.
	 */
	public int[] ids = new int[] { R.id.ovaryHeading, R.id.ovarydescription1,
			R.id.ovarydescription2, R.id.ovarydescription3,
			R.id.ovarydescription4, R.id.testesHeading,
			R.id.testesdescription1, R.id.testesdescription2,
			R.id.testesdescription3, R.id.testesdescription4,
			R.id.pituitary, R.id.adrenal, R.id.ovary, R.id.thyroid,
			R.id.pancreas, R.id.testes };
	/**
	 * Same gland order as ids[10..15], so circle[k] and text[10 + k] share color[k].
	 */
	public int[] id = new int[] { R.id.pituitaryCircle, R.id.adrenalCircle,
			R.id.ovaryCircle, R.id.thyroidCircle, R.id.pancreasCircle,
			R.id.testesCircle };
	public ImageView[] circle = new ImageView[6];

	/**
	 * Slots 0-5 are the per-gland fill colours; slot 6 is in eight-digit form with an alpha byte
	 * and is the pressed colour shared by all six labels.
	 */
	public String[] color = new String[] { "#1abc9c", "#745af3", "#e6567a",
			"#eac14d", "#00c0e4", "#cc6fd7", "#660099FF" };

	public ViewAnimation viewAnimation = new ViewAnimation();

	public CustomView(Context context) {
		super(context);
		this.context = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				 R.layout.cbse_g08_s02_l10_t02_sc04, null);
		// The root must be attached before the findViewById calls below, since they search this
		// view's children.
		addView(rootContainer);

		drawCircle = new DrawCircle(context);
		playAudio("cbse_g08_s02_l10_t02_f04");
		postThreadDelayed(audioThread,800);

		manImage = (ImageView) findViewById(R.id.manWoman);

		ovaryLay = (RelativeLayout) findViewById(R.id.ovaryLayout);
		testesLay = (RelativeLayout) findViewById(R.id.testesLayout);

		// The loop runs to text.length, so ids must hold at least 16 entries.
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(ids[i]);

		}
		for (int i = 0; i < 6; i++) {

			circle[i] = (ImageView) findViewById(id[i]);
		}

		// Each circle's layout background must be a GradientDrawable or the cast fails; setColor
		// replaces its fill with the palette colour.
		for(int i = 0;i<6;i++)
		{
			((GradientDrawable)circle[i].getBackground()).setColor(Color.parseColor(color[i]));
		}

		// Example: text[12], the ovary label, rests at color[2] "#e6567a", the same as circle[2],
		// and shows color[6] while pressed.
		text[10].setBackground(convertColorIntoBitmap(color[6],color[0]));
		text[11].setBackground(convertColorIntoBitmap(color[6],color[1]));
		text[12].setBackground(convertColorIntoBitmap(color[6],color[2]));
		text[13].setBackground(convertColorIntoBitmap(color[6],color[3]));
		text[14].setBackground(convertColorIntoBitmap(color[6],color[4]));
		text[15].setBackground(convertColorIntoBitmap(color[6],color[5]));

		// ////////////// backgrounds///////////////////
		ResourceUtil.setBackgroundCompat(manImage,
				new BitmapDrawable(getResources(), ResourceUtil
						.getPngBitmap("t2_03_01")));

		// On teardown, disposeAll runs first, then the player started by playAudio is released.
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
	 * Both layers start as a blue-red-blue gradient, but setColor turns each into a solid fill:
	 * stateButtonColor when pressed, button for every other state.
	 */
	public StateListDrawable convertColorIntoBitmap(String stateButtonColor,String button) {
	    int s = Color.BLUE;
	    int j = Color.RED;
	    int[] colors = new int[] {s,j,s};

	    GradientDrawable gd1 = new GradientDrawable(Orientation.TL_BR, colors);
	    ViewHelper.configureGradient(gd1, 1,140,0,0.45f);
	    gd1.setColor(Color.parseColor(stateButtonColor));
	    gd1.setCornerRadii(new float[] { 4, 4, 4, 4, 4, 4, 4, 4, 4 });
	    GradientDrawable gd = new GradientDrawable(Orientation.TL_BR, colors);
	    ViewHelper.configureGradient(gd, 1,140,0,0.45f);
	    gd.setColor(Color.parseColor(button));

	    StateListDrawable states = ViewHelper.setCornerRadiiDrawable(gd, new float[] { 4, 4, 4, 4, 4,
	        4, 4, 4, 4 });
	    // Pressed is added before the wild card because a StateListDrawable uses the first
	    // matching entry, and the wild card matches every state.
	    states.addState(new int[] { android.R.attr.state_pressed }, gd1);
	    states.addState(StateSet.WILD_CARD, gd);
	    return states;
	}
	/**
	 * Plays the named clip through ResourceUtil; its completion callback does nothing on this
	 * screen.
	 */
	public void playAudio(String path) {

		ResourceUtil.playAudio(path, new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
			}
		});
		
	}

}
