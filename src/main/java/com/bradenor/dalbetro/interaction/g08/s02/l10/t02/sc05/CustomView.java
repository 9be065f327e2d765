/*
 * Builds a two-button hormone screen. It inflates its layout, starts narration, looks up seven
 * layouts, two buttons, 38 text views and 16 images, and loads 22 bitmaps. The first eight images
 * get their backgrounds at once, and the view, image, text, drawable and button arrays are handed
 * to the two click listeners. The buttons gain those listeners only when the narration finishes. A
 * screen-destroy listener disposes the views, releases the player and resets the button colours.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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

	public RelativeLayout header,voicelay,hairlay,musclesLay,spermLay;

	public boolean active;

	public Drawable ring;

	/**
	 * Nine slots, but only the first seven are filled from idRelative; slots 7 and 8 stay null.
	 */
	public RelativeLayout[] relativeLayout =  new RelativeLayout[9];
	public DisposableRelativeLayout msview;
	public ImageView[] image = new ImageView[16];
	public TextView[] text = new TextView[38];
	public Drawable[] drawable = new Drawable[22];
	public Button[] button = new Button[2];
	public DrawCircle draw;

	/**
	 * Each lookup array must be at least as long as the array it fills: 38 text ids for text, 16
	 * image ids for image, and 22 drawable keys for drawable.
	 */
	public int[] idText = new int[] { R.id.arrow1,
			R.id.pituitaryText1, R.id.pituitaryText2, R.id.arrow2,
			R.id.stimulates, R.id.arrow3, R.id.glandText1, R.id.glandTextMale,
			R.id.pituitaryHeading, R.id.line1, R.id.glandHeading, R.id.line2,
			R.id.hairText, R.id.voiceText, R.id.musclesText, R.id.spermText,
			R.id.steroneTextMale, R.id.maleText1, R.id.maleText2,
			R.id.maleText3, R.id.maleText4, R.id.femaleText1,R.id.femaleText2,R.id.andro,R.id.malePause,R.id.slowMalefemale,
			R.id.meno,R.id.glandTextFemale,R.id.breastText,R.id.wideText,R.id.eggText,R.id.cycleText,
		    R.id.steroneTextfemale,R.id.blood,R.id.body, R.id.change,R.id.dropText,R.id.dividerLine};

	public int[] idImage = new int [] {R.id.manWomans,R.id.testoImage,R.id.estroImage,R.id.pituitary,R.id.arrowImage1,R.id.arrowImage2,R.id.arrowImage3,R.id.curvedShape,
			R.id.glandMale,R.id.glandFemale,R.id.hair,R.id.voice,R.id.muscles,R.id.sperm,R.id.graphMaleFemale,R.id.drop};

	public int[] idRelative = new int[] {R.id.header,R.id.graphics,R.id.cordinatesMale,R.id.hairLay,R.id.voicelay,R.id.musclesLay,R.id.spermLay};

	/**
	 * Key i becomes drawable[i]. Slots 0-7 back image[0..7] directly, and the rest go only to the
	 * click listeners. Keys can repeat: slots 4-6 share one key, but each gets its own
	 * BitmapDrawable.
	 */
	public String[] drawableId =new String[] {"t2_03_01","t2_04_08", "t2_04_09", "t2_05_01","t2_04_10", "t2_04_10","t2_04_10","t2_05_07","t2_04_01",
			"t2_05_06", "t2_04_02", "t2_04_03", "t2_04_04", "t2_04_05", "t2_04_06","t2_04_07",
			 "t2_05_02", "t2_05_03", "t2_05_04", "t2_05_05","t2_05_08","t2_05_09"};

	public int[] idButon = new int[] {R.id.testo,R.id.estro};



	public ViewAnimation viewAnimation = new ViewAnimation();
	public CustomView(Context context) {
		super(context);
		this.context = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				 R.layout.cbse_g08_s02_l10_t02_sc05, null);
		addView(rootContainer);

		draw=new DrawCircle(context);
		playAudio("cbse_g08_s02_l10_t02_f05");

		header = (RelativeLayout) findViewById(R.id.header);

		for(int i = 0;i<button.length;i++)
		{
			button[i]=(Button)findViewById(idButon[i]);
		}


		// Bounded by relativeLayout.length - 2, which is 7, the length of idRelative.
		for (int i = 0; i < relativeLayout.length-2; i++) {

			relativeLayout[i]=(RelativeLayout)findViewById(idRelative[i]);

		}

		for (int i = 0; i < text.length; i++) {

			text[i] = (TextView) findViewById(idText[i]);
		}

		for (int i = 0; i < image.length; i++) {

			image[i] = (ImageView) findViewById(idImage[i]);
		}

		for (int i = 0; i < drawable.length; i++) {

			drawable[i]= new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap(drawableId[i]));
		}
		// Only image[0..7], from manWomans to curvedShape, get backgrounds here; for example,
		// image[4] gets drawable[4], built from t2_04_10.
		for (int i = 0; i<8; i++) {

			ResourceUtil.setBackgroundCompat(image[i],drawable[i]);
		}
		// //////////// Texts////////////////////
		text[2].setText("growth hormone");
		// In idText order, text[10] is glandHeading and text[7] is glandTextMale.
		text[10].setText(R.string.testes);
		text[7].setText(R.string.testesHeading);

		// image[8] is glandMale, stretched to fill its bounds.
		image[8].setScaleType(ScaleType.FIT_XY);

		// /////////Button Click ////////////////////
		clickListener1 = new OnTestoButtonClick(this, relativeLayout, image,text,drawable, button);
		// Both listeners are built here but attached only in playAudio's completion callback,
		// which reads these fields when it fires rather than when playAudio is called.
		clickListener2 = new OnEstroButtonClick(this, relativeLayout, image,text,drawable,button);

		// /////// Animation////////////////
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				viewAnimation.alphaanimation(image[0], 1500, 0,
						1, 1,10);

			}
		},500);
		viewAnimation.transanimation(header, 0, 0, -100, 0, 500, 2500);

		Drawable figure=new BitmapDrawable(getResources(),draw.drawcircle("#dfdab5"));

		((GradientDrawable)relativeLayout[3].getBackground()).setColor(Color.parseColor("#dfdab5"));
		((GradientDrawable)relativeLayout[4].getBackground()).setColor(Color.parseColor("#dfdab5"));
		((GradientDrawable)relativeLayout[5].getBackground()).setColor(Color.parseColor("#dfdab5"));
		((GradientDrawable)relativeLayout[6].getBackground()).setColor(Color.parseColor("#dfdab5"));


		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Teardown disposes the views and releases the narration player. It then paints
				// the two buttons solid colours, replacing whatever backgrounds they held.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				button[0].setBackgroundColor(Color.parseColor("#949481"));
				button[1].setBackgroundColor(Color.parseColor("#686859"));

			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	public OnTestoButtonClick clickListener1;
	public OnEstroButtonClick clickListener2;
	/**
	 * Both layers begin as a blue-red-blue gradient that setColor replaces with a solid fill; only
	 * the pressed layer gets corner radii.
	 */
	public StateListDrawable convertColorIntoBitmap(String stateButtonColor,String button) {
	    StateListDrawable states = new StateListDrawable();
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

	    // Pressed goes in before the wild card because the first matching state wins, and the wild
	    // card matches everything.
	    states.addState(new int[] { android.R.attr.state_pressed }, gd1);
	    states.addState(StateSet.WILD_CARD, gd);
	    return states;
	}

	/**
	 * Both buttons stay without click listeners until the narration clip completes. The callback
	 * then attaches clickListener1 to the testo button and clickListener2 to the estro button.
	 */
	public void playAudio(String path) {
		ResourceUtil.playAudio(path, new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				button[0].setOnClickListener(clickListener1);
				button[1].setOnClickListener(clickListener2);

			}

		});
	}

}
