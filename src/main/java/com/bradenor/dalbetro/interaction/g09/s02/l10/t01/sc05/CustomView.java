/*
 * Builds an animated screen that inflates a layout, gathers its image, text and layout views into
 * fields, fills three text views with scientific notation, and plays narration audio.
 * loadContainer schedules each view's entrance with animSet, staggering start offsets so the
 * ball-and-person block appears first. A delayed runnable then moves that block upward before the
 * ball-and-earth block appears in the same pattern. animSet pairs a fade with a slide that follows
 * it, and fade is the fade-only variant.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t01.sc05;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public RelativeLayout rootContainer;
	public TextView[] txtVwCateg1;
	public ImageView[] imgVwCateg1;
	public RelativeLayout reLytBtwBallnPersn,reLytBtwBallnEarth;
	public LinearLayout liLayout_ballnPrsn_PinkArrw,liLayout_ballnPrsn_BlackArrw,liLayout_ballnEarth_PinkArrw,liLayout_ballnEarth_BlackArrw;
	public Context ctx;
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
						R.layout.cbse_g09_s02_l10_t01_sc_t1d, null);
		// The layout must be added to this view before loadContainer runs, because loadContainer
		// looks views up with this view's findViewById.
		this.addView(rootContainer);
		ctx=context;
		loadContainer();
		ResourceUtil.playAudio("cbse_g09_s02_l10_1d");
		ResourceUtil.forceGcAndNotify();
	}

	private void loadContainer() {
		imgVwCateg1 = new ImageView[14];
		int imgId[] = { R.id.imgVw_ballnPrsnBall, R.id.imgVw_ballnPrsn_Person,
				R.id.imgVw_ballnEarthBall, R.id.imgVw_ballnEarth_Earth };
		// Indices follow imgId: 0 and 1 are the ball and person images, and 2 and 3 are the ball
		// and earth images.
		imgVwCateg1 = new ImageView[imgId.length];
		for (int i = 0; i < imgId.length; i++) {
			imgVwCateg1[i] = (ImageView) findViewById(imgId[i]);
		}

		txtVwCateg1 = new TextView[13];
		int txtId[] = { R.id.txtVwLine1, R.id.txtVw_ballnPrsnHeading,
				R.id.txtVw_ballnPrsnMass1, R.id.txtVw_ballnPrsnEquatn1,
				R.id.txtVw_ballnPrsnMass2, R.id.txtVw_ballnPrsnEquatn2,
				R.id.txtVw_ballnPrsnBtmLine, R.id.txtVw_ballnEarthHeading,
				R.id.txtVw_ballnEarthMass1, R.id.txtVw_ballnEarthEquatn1,
				R.id.txtVw_ballnEarthMass2, R.id.txtVw_ballnEarthEquatn2,
				R.id.txtVw_ballnEarthBtmLine };
		// Indices follow the order of txtId, and the code below addresses views by position. For
		// example, 3 is the first ball-and-person equation and 12 is the ball-and-earth bottom
		// line.
		txtVwCateg1 = new TextView[txtId.length];
		for (int i = 0; i < txtId.length; i++) {
			txtVwCateg1[i] = (TextView) findViewById(txtId[i]);
		}

		reLytBtwBallnPersn=(RelativeLayout)findViewById(R.id.reLytBtwBallnPersn);
		reLytBtwBallnEarth=(RelativeLayout)findViewById(R.id.reLytBtwBallnEarth);
		
		liLayout_ballnPrsn_PinkArrw=(LinearLayout)findViewById(R.id.liLayout_ballnPrsn_PinkArrw);
		liLayout_ballnPrsn_BlackArrw=(LinearLayout)findViewById(R.id.liLayout_ballnPrsn_BlackArrw);
		
		liLayout_ballnEarth_PinkArrw=(LinearLayout)findViewById(R.id.liLayout_ballnEarth_PinkArrw);
		liLayout_ballnEarth_BlackArrw=(LinearLayout)findViewById(R.id.liLayout_ballnEarth_BlackArrw);
		
		// Html.fromHtml renders the exponent as a superscript and &times; as the multiplication
		// sign.
		txtVwCateg1[3].setText(Html.fromHtml("F = 1"+" &times; "+"10"+"<sup>" + "<small>-9</small>" + "</sup>"+"N"));
		txtVwCateg1[11].setText(Html.fromHtml("Distance = 6.38"+" &times; "+"10"+"<sup>" + "<small>6</small>" + "</sup>"+" m"));
		txtVwCateg1[10].setText(Html.fromHtml("Mass of object 2<br>5.98"+" &times; "+"10"+"<sup>" + "<small>24</small>" + "</sup>"+" Kg"));
		
		// Example: the view fades in over 500 ms starting at 200 ms. From 700 ms it then slides up
		// from a 270 dp vertical offset to a 100 dp offset, where it stays.
		animSet(txtVwCateg1[0] , 0, 1, 500, 200, 0, 0, 270, 100, true);
		animSet(reLytBtwBallnPersn , 0, 1, 500, 1200, 0, 0, 100, 0, true);
		
		animSet(txtVwCateg1[1] , 0, 1, 500, 2200, 0, 0, 0, 0, true);
		
		// Views that share a start offset appear together. After fading in, x offsets of -30 and
		// 30 slide them 30 dp into place from opposite sides.
		animSet(txtVwCateg1[2] , 0, 1, 500, 2700, -30, 0, 0, 0, true);
		animSet(imgVwCateg1[0] , 0, 1, 500, 2700, 30, 0, 0, 0, true);
		
		animSet(imgVwCateg1[1] , 0, 1, 500, 3700, -30, 0, 0, 0, true);
		animSet(txtVwCateg1[4] , 0, 1, 500, 3700, 30, 0, 0, 0, true);
		
		animSet(liLayout_ballnPrsn_PinkArrw , 0, 1, 500, 4700, -30, 0, 0, 0, true);
		animSet(txtVwCateg1[3] , 0, 1, 500, 4700, 30, 0, 0, 0, true);

		animSet(liLayout_ballnPrsn_BlackArrw , 0, 1, 500, 5700, 0, 0, 0, 0, true);
		animSet(txtVwCateg1[5] , 0, 1, 500, 5700, 0, 0, 0, 0, true);
		
		animSet(txtVwCateg1[6] , 0, 1, 500, 6200, 0, 0, 0, 0, true);
		animSet(txtVwCateg1[6] , 0, 1, 500, 6200, 0, 0, 0, 0, true);

		animSet(reLytBtwBallnEarth , 0, 1, 500, 7700, 0, 0, 100, 0, true);

		animSet(txtVwCateg1[7] , 0, 1, 500, 8700, 0, 0, 0, 0, true);
		
		animSet(txtVwCateg1[8] , 0, 1, 500, 9200, -30, 0, 0, 0, true);
		animSet(imgVwCateg1[2] , 0, 1, 500, 9200, 30, 0, 0, 0, true);
		
		animSet(imgVwCateg1[3] , 0, 1, 500, 10200, -30, 0, 0, 0, true);
		animSet(txtVwCateg1[10] , 0, 1, 500, 10200, 30, 0, 0, 0, true);
		
		animSet(liLayout_ballnEarth_PinkArrw , 0, 1, 500, 11200, -30, 0, 0, 0, true);
		animSet(txtVwCateg1[9] , 0, 1, 500, 11200, 30, 0, 0, 0, true);

		animSet(liLayout_ballnEarth_BlackArrw , 0, 1, 500, 12200, 0, 0, 0, 0, true);
		animSet(txtVwCateg1[11] , 0, 1, 500, 12700, 0, 0, 0, 0, true);
		
		animSet(txtVwCateg1[12] , 0, 1, 500, 13200, 0, 0, 0, 0, true);
		
		// Moves the first line and the ball/person block up to make room for the earth part
		postThreadDelayed(new Runnable() {
			public void run() { 

				// An alpha of 1 to 1 keeps the view opaque, so only the slide from 100 dp to 0 has
				// an effect.
				animSet(txtVwCateg1[0] , 1, 1, 500, 0, 0, 0, 100, 0, true);
				// This new set replaces the block's earlier one. The block slides from where that
				// slide ended to 120 dp higher, starting 1000 ms after the post.
				animSet(reLytBtwBallnPersn , 1, 1, 500, 500, 0, 0, 0, -120, true);
				
			}
		}, 6700);
		
	}

	/**
	 * Fades from f1 to f2 over dur ms after stroffset, then slides with a start offset of dur +
	 * stroffset, so the slide begins only once the fade ends. Offsets are in dp and converted with
	 * getDpAsPixelX. fillAfter keeps the final alpha and position after both finish.
	 */
	public void animSet(View vw, float f1, float f2, int dur, int stroffset,
			int xfromoffset, int xtooffset, int yfromoffset, int ytooffset,
			boolean fillAfter) {

		AlphaAnimation a = new AlphaAnimation(f1, f2);
		a.setDuration(dur);
		a.setStartOffset(stroffset);
		vw.setVisibility(View.VISIBLE);
		TranslateAnimation translate = new TranslateAnimation(
				ResourceUtil.getDpAsPixelX(xfromoffset),
				ResourceUtil.getDpAsPixelX(xtooffset),
				ResourceUtil.getDpAsPixelX(yfromoffset),
				ResourceUtil.getDpAsPixelX(ytooffset));
		translate.setDuration(dur);
		translate.setStartOffset(dur + stroffset);
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(fillAfter);
		ViewHelper.addTwoAndStart(set, a, translate, vw, set);
	}

	
	/**
	 * Since fillAfter is not set, the view returns to its normal alpha when the fade ends.
	 */
	public void fade(View vw, float f1, float f2, int dur, int stroffset) {

		AlphaAnimation a = new AlphaAnimation(f1, f2);
		a.setDuration(dur);
		a.setStartOffset(stroffset);
		vw.setVisibility(View.VISIBLE);
		vw.startAnimation(a);
		
	}
}
