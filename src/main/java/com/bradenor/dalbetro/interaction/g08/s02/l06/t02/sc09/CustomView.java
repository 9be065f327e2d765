/*
 * Builds an animated lesson screen with three topics: a title, three tappable circles, a menu bar,
 * and three topic panels that are inflated up front and swapped into one host layout. Playback is
 * a chain of end callbacks. animSet, zoomInOut and fadeInAnim each take an id, and when that
 * animation ends a switch on the id starts the next step, so ids link steps across all three
 * methods. An id with no case ends its branch, and no case uses a negative id. playMyAudio does
 * the same on audio completion, so narration and animation branches run side by side. Taps are
 * enabled in two stages: first the circles, then the menu entries, and onClick routes both into
 * the chains.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc09;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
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

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * Used only during construction, to inflate the root and the three topic layouts.
	 */
	public LayoutInflater mInflater;

	/**
	 * The only layout added to this view directly. loadContainer finds its children through this
	 * view's findViewById, which works because it is added first.
	 */
	public RelativeLayout rootContainer;

	/**
	 * The three menu entries get click handling only through setTopTapable, after a circle has
	 * been chosen. onClick paints the chosen entry as a blue (#2793ff) 320×60 dp rectangle.
	 * menulayout is revealed by scaling its height up from zero.
	 */
	public RelativeLayout menulayout, toptxtlayout, menuhealthlayout, menugloballayout, menuacidlayout;
	/**
	 * The last highlighted menu entry of this instance. Menu
	 * clicks repaint it black before highlighting the new entry.
	 */
	public RelativeLayout preselLayout;

	/**
	 * healthbacklayout has a white oval background and is the tap target for the health topic. The
	 * global and acid pairs below follow the same pattern.
	 */
	public RelativeLayout healthcirclelayout, healthbacklayout;

	public RelativeLayout globalcirclelayout, globalbacklayout;

	public RelativeLayout acidcirclelayout, acidbacklayout;

	/**
	 * Revealed by the 10 ms scale step (case 100 into 1008) that follows the title slide.
	 */
	public ImageView topshwimgview;
	public ImageView healthtopimgview, globaltopimgview, acidtopimgview;

	public TextView healthtxtview, globaltxtview, acidtxtview;

	public ImageView healthcenterimgview, globalcenterimgview, acidcenterimgview;

	/************************************* Layout **********************/

	public RelativeLayout healthlay, globallay, acidlay;

	/**
	 * Hosts the current topic panel. Every topic switch removes all its children before adding
	 * healthlay, globallay or acidlay, because a view that already has a parent cannot be added
	 * again.
	 */
	public RelativeLayout setlayout;

	/**
	 * Faded out over 100 ms and then emptied when a circle is tapped (fadeInAnim cases 1 to 3).
	 */
	public RelativeLayout itemlayout;

	/********************* Health ****************************************************/

	public RelativeLayout humanlayout, incomblayout, incomblayout2, incomblayout3;

	/**
	 * Red (#B71C1C) circles that fade in one after another. Each is followed by its caption
	 * sliding down from 30 dp above.
	 */
	public RelativeLayout heartcirclelayout, diseasescirclelayout, deathcirclelayout;

	public ImageView humanimgview1, humanimgview2, humanimgview3;

	public ImageView unburntcarbonimgview;

	public ImageView fuelimgview;

	public TextView combutiontxtview, carbontxtview, healthost1txtview, l3healthosttxtview;

	/**
	 * Connector lines drawn by scaling from zero. The vertical one grows in height about a pivot
	 * at (2 dp, 46 dp), then the horizontal one grows in width from its left edge.
	 */
	public ImageView cverlineimgview, chorlineimgview;

	public ImageView heartcenterimgview, diseasescenterimgview, deathcenterimgview;

	public TextView hearttxtview, diseasestxtview, deathtxtview;

	/**
	 * Second health sequence, started from case 26: fuel, combustion text, unburnt carbon, then
	 * two connector lines grown the same way as the first pair.
	 */
	public ImageView l1unburntcarbonimgview, l2fuelimgview, cmverlineimgview, cmhorlineimgview;

	public TextView l2combutiontxtview, cmonogastxtview;

	/**
	 * Gets a dark (#3F464E) circle background. It is scaled up from zero about (111 dp, 111 dp)
	 * and then cross-faded into dangerimgview.
	 */
	public TextView cotxtview;

	public ImageView dangerimgview, bloodcellimgview1, bloodcellimgview2;

	public TextView l2co2txtview, l2o2txtview, l2oxytxtview;

	/**
	 * Shown all at once by case 36 together with carbondiimgview. Of those seven fades, only the
	 * last carries a positive id.
	 */
	public ImageView l2co2horlineimgview, l2co2verlineimgview, l2o2horlineimgview,
			l2o2verlineimgview;

	public ImageView carbondiimgview, carbonmonoimgview2;

	/**
	 * l4cmonohorlineimgview widens from a pivot 78 dp in from its left. Then l4cmomoverlineimgview
	 * grows downward from its top edge while this label slides in.
	 */
	public TextView l4cmonotxtview;

	public ImageView l4cmonohorlineimgview, l4cmomoverlineimgview;

	/****************************************** Global Warming ********************************************/

	public ImageView greenhouseimgview2, greenhouseimgview3;

	/**
	 * globalw1layout and glbwrnglayout2 are two stages of the global panel. Case 12 cross-fades
	 * them after 3.5 s.
	 */
	public RelativeLayout greenhousetxtlayout, globalw1layout, glbwrnglayout2;

	public ImageView glbwrngbtmimgview;

	public TextView glbwrngtxtview, glbwrngtoptxtview, glbwrngbtmtxtview;

	/**
	 * Four white effect circles placed around globalcenterlayout. lessrain and meltingice slide in
	 * from 20 dp to the right, risingsea and losshabit from 20 dp to the left, and each is then
	 * followed by its caption.
	 */
	public RelativeLayout lessrainlayout, risingsealayout, meltingicelayout, losshabitlayout,
			globalcenterlayout;

	public ImageView lessrainimgview, risingseaimgview, meltingiceimgview, losshabitimgview;

	public ImageView gldescenterimgview;

	public TextView lessraintxtview, risingseatxtview, meltingicetxtview, losshabittxtview;

	/**
	 * Corner images built from one bitmap. The top-left uses it as loaded and the other three use
	 * mirrored copies from flip. Each is scaled up from zero about a pivot that mirrors with its
	 * corner.
	 */
	public ImageView rightBottomshwimgview, leftbottomshwimgview,
			righttopshwimgview, lefttopshwimgview;

	/***************************************** Acid Rain *****************************************************/

	public RelativeLayout killlifelayout, carrodelayout, acideftcenterlayout, forestlayout,
			skinlayout, acidlayout1, acidlayout2, totalacidlayout;

	/**
	 * Acid effect circles, revealed in the order killlife, carrode, forest, skin with the same
	 * two-step pattern as the global ones.
	 */
	public ImageView killlifeimgview, carrodeimgview, forestimgview, skinimgview;

	public TextView killlifetxtview, carrodetxtview, foresttxtview, skintxtview;

	public ImageView acidimgview1, acidimgview2;

	public ImageView acideftcenterimgview;

	public TextView acideffectbtmtxtview;

	public ImageView acidlefttopshwimgview, acidrighttopshwimgview, acidleftbtmshwimgview,
			acidrightBtmhwimgview;

	/**
	 * Order matters. rootContainer must be added before loadContainer runs, and all load methods
	 * must finish before any animation or click can reach their fields. The intro narration (audio
	 * id 1) and the title slide (id 100) start together: the audio's end enables the circles,
	 * while the animation chain reveals them.
	 */
	public CustomView(Context context) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the XML root's layout_ attributes are not applied. The
		// three topic layouts below stay detached until a topic is shown.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t02_sc09, null);
		healthlay = (RelativeLayout) mInflater
				.inflate(R.layout.cbse_g08_s02_l06_t02_sc09health, null);
		globallay = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t02_sc09global,
				null);
		acidlay = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t02_sc09acid, null);
		addView(rootContainer);
		loadContainer();
		loadHealth();
		loadGlobal();
		loadAcid();
		playMyAudio(1, "cbse_g08_s02_l06_02_sc09_9");
		// The title fades in while sliding from 60 dp above its laid-out place down to it over 500
		// ms. Its end starts the reveal chain at case 100.
		animSet(100, toptxtlayout, 0, 1, 500, 0, 0.0f, 0.0f,
				ResourceUtil.getPixelsForDpX(-60), 0.0f);
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Sets a solid oval background in the given hex color; Color.parseColor throws
	 * IllegalArgumentException on a malformed string. The 150 dp size is only the intrinsic size,
	 * because a background drawable is stretched to the view's bounds.
	 */
	private void drawCircle(View v, String color) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(color));
		gd.setShape(GradientDrawable.OVAL);
		gd.setSize(ResourceUtil.getDpAsPixelX(150),
				ResourceUtil.getPixelsForDpX(150));
		ResourceUtil.setBackgroundCompat(v, gd);
	}

	/**
	 * Rectangular form of drawCircle with a caller-given intrinsic size. onClick uses it to paint
	 * menu entries blue or black.
	 */
	private void drawRect(View v, String color, int dpX, int dpY) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(color));
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setSize(ResourceUtil.getDpAsPixelX(dpX),
				ResourceUtil.getPixelsForDpX(dpY));
		ResourceUtil.setBackgroundCompat(v, gd);
	}

	/**
	 * setCornerRadius takes pixels, so the 4 px corners do not scale with screen density.
	 */
	private void drawRoundRect(View v, String color, int dpX, int dpY) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(color));
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadius(4);
		gd.setSize(ResourceUtil.getDpAsPixelX(dpX),
				ResourceUtil.getPixelsForDpX(dpY));
		ResourceUtil.setBackgroundCompat(v, gd);
	}

	/**
	 * Binds the menu, the title and the three topic circles from the attached root. Each circle
	 * gets a white oval background behind its centre image. Every bitmap is loaded by name through
	 * ResourceUtil.getPngBitmap and set as a BitmapDrawable background that uses this view's
	 * resources.
	 */
	private void loadContainer() {
		menulayout = (RelativeLayout) findViewById(R.id.menulayout);
		toptxtlayout = (RelativeLayout) findViewById(R.id.toptxtlayout);
		topshwimgview = (ImageView) findViewById(R.id.topshwimgview);
		menuhealthlayout = (RelativeLayout) findViewById(R.id.menuhealthlayout);
		healthtopimgview = (ImageView) findViewById(R.id.healthimgview);
		Bitmap bitmap = ResourceUtil.getPngBitmap("t2_09_04");
		ResourceUtil.setBackgroundCompat(healthtopimgview, new BitmapDrawable(getResources(), bitmap));
		menugloballayout = (RelativeLayout) findViewById(R.id.menugloballayout);
		globaltopimgview = (ImageView) findViewById(R.id.globalimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_05");
		ResourceUtil
				.setBackgroundCompat(globaltopimgview, new BitmapDrawable(getResources(), bitmap));
		menuacidlayout = (RelativeLayout) findViewById(R.id.menuacidlayout);
		acidtopimgview = (ImageView) findViewById(R.id.acidimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_06");
		ResourceUtil.setBackgroundCompat(acidtopimgview, new BitmapDrawable(getResources(), bitmap));
		itemlayout = (RelativeLayout) findViewById(R.id.itemlayout);
		healthcirclelayout = (RelativeLayout) findViewById(R.id.healthcirclelayout);
		healthbacklayout = (RelativeLayout) findViewById(R.id.healthbacklayout);
		drawCircle(healthbacklayout, "#ffffff");
		healthcenterimgview = (ImageView) findViewById(R.id.hcenterimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_01");
		ResourceUtil.setBackgroundCompat(healthcenterimgview,
				new BitmapDrawable(getResources(), bitmap));
		healthtxtview = (TextView) findViewById(R.id.hctxtview);
		globalcirclelayout = (RelativeLayout) findViewById(R.id.globalcirclelayout);
		globalbacklayout = (RelativeLayout) findViewById(R.id.globalbacklayout);
		drawCircle(globalbacklayout, "#ffffff");
		globalcenterimgview = (ImageView) findViewById(R.id.glcenterimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_02");
		ResourceUtil.setBackgroundCompat(globalcenterimgview,
				new BitmapDrawable(getResources(), bitmap));
		globaltxtview = (TextView) findViewById(R.id.glcentertxtview);
		acidcirclelayout = (RelativeLayout) findViewById(R.id.acidcirclelayout);
		acidbacklayout = (RelativeLayout) findViewById(R.id.acidbacklayout);
		drawCircle(acidbacklayout, "#ffffff");
		acidcenterimgview = (ImageView) findViewById(R.id.acidcenterimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_03");
		ResourceUtil.setBackgroundCompat(acidcenterimgview,
				new BitmapDrawable(getResources(), bitmap));
		acidtxtview = (TextView) findViewById(R.id.acidcentertxtview);
		setlayout = (RelativeLayout) findViewById(R.id.setlayout);

	}

	/**
	 * Looks views up in healthlay rather than in this view. At construction healthlay is not
	 * attached anywhere, so this view's findViewById would not see its children.
	 */
	private void loadHealth() {

		humanlayout = (RelativeLayout) healthlay.findViewById(R.id.humanlayout);
		humanimgview1 = (ImageView) healthlay.findViewById(R.id.humanimgview1);
		Bitmap bitmap = ResourceUtil.getPngBitmap("t2_09_30");
		ResourceUtil.setBackgroundCompat(humanimgview1,
				new BitmapDrawable(getResources(), bitmap));

		humanimgview2 = (ImageView) healthlay.findViewById(R.id.humanimgview2);
		bitmap = ResourceUtil.getPngBitmap("t2_09_31");
		ResourceUtil.setBackgroundCompat(humanimgview2,
				new BitmapDrawable(getResources(), bitmap));

		humanimgview3 = (ImageView) healthlay.findViewById(R.id.humanimgview3);
		bitmap = ResourceUtil.getPngBitmap("t2_09_32");
		ResourceUtil.setBackgroundCompat(humanimgview3,
				new BitmapDrawable(getResources(), bitmap));

		unburntcarbonimgview = (ImageView) healthlay.findViewById(R.id.unburntcarbonimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_29");
		ResourceUtil.setBackgroundCompat(unburntcarbonimgview,
				new BitmapDrawable(getResources(), bitmap));

		fuelimgview = (ImageView) healthlay.findViewById(R.id.fuelimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_28");
		ResourceUtil.setBackgroundCompat(fuelimgview, new BitmapDrawable(getResources(), bitmap));

		combutiontxtview = (TextView) healthlay.findViewById(R.id.combutiontxtview);

		carbontxtview = (TextView) healthlay.findViewById(R.id.carbontxtview);

		cverlineimgview = (ImageView) healthlay.findViewById(R.id.cverlineimgview);

		chorlineimgview = (ImageView) healthlay.findViewById(R.id.chorlineimgview);

		healthost1txtview = (TextView) healthlay.findViewById(R.id.healthost1txtview);

		heartcirclelayout = (RelativeLayout) healthlay.findViewById(R.id.heartcirclelayout);
		drawCircle(heartcirclelayout, "#B71C1C");
		heartcenterimgview = (ImageView) healthlay.findViewById(R.id.heartcenterimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_33");
		ResourceUtil.setBackgroundCompat(heartcenterimgview,
				new BitmapDrawable(getResources(), bitmap));
		hearttxtview = (TextView) healthlay.findViewById(R.id.hearttxtview);

		diseasescirclelayout = (RelativeLayout) healthlay.findViewById(R.id.diseasescirclelayout);
		drawCircle(diseasescirclelayout, "#B71C1C");
		diseasescenterimgview = (ImageView) healthlay.findViewById(R.id.diseasescenterimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_34");
		ResourceUtil.setBackgroundCompat(diseasescenterimgview,
				new BitmapDrawable(getResources(), bitmap));
		diseasestxtview = (TextView) healthlay.findViewById(R.id.diseasestxtview);

		deathcirclelayout = (RelativeLayout) healthlay.findViewById(R.id.deathcirclelayout);
		drawCircle(deathcirclelayout, "#B71C1C");
		deathcenterimgview = (ImageView) healthlay.findViewById(R.id.deathcenterimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_35");
		ResourceUtil.setBackgroundCompat(deathcenterimgview,
				new BitmapDrawable(getResources(), bitmap));
		deathtxtview = (TextView) healthlay.findViewById(R.id.deathtxtview);

		incomblayout = (RelativeLayout) healthlay.findViewById(R.id.incomblayout);
		l1unburntcarbonimgview = (ImageView) healthlay.findViewById(R.id.l1unburntcarbonimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_36");
		ResourceUtil.setBackgroundCompat(l1unburntcarbonimgview, new BitmapDrawable(getResources(),
				bitmap));
		l2fuelimgview = (ImageView) healthlay.findViewById(R.id.l2fuelimgview);
		// Same image as fuelimgview, loaded again for the second health stage.
		bitmap = ResourceUtil.getPngBitmap("t2_09_28");
		ResourceUtil.setBackgroundCompat(l2fuelimgview, new BitmapDrawable(getResources(), bitmap));
		l2combutiontxtview = (TextView) healthlay.findViewById(R.id.l2combutiontxtview);

		cmonogastxtview = (TextView) healthlay.findViewById(R.id.cmonogastxtview);
		cmverlineimgview = (ImageView) healthlay.findViewById(R.id.cmverlineimgview);
		cmhorlineimgview = (ImageView) healthlay.findViewById(R.id.cmhorlineimgview);
		cotxtview = (TextView) healthlay.findViewById(R.id.cotxtview);
		// drawCircle accepts any view; here it gives a text view its round background.
		drawCircle(cotxtview, "#3F464E");

		dangerimgview = (ImageView) healthlay.findViewById(R.id.dangerimgview);
		drawCircle(dangerimgview, "#B71C1C");
		bitmap = ResourceUtil.getPngBitmap("t2_09_37");
		// Set as the image content, so the picture draws over the red circle background instead of
		// replacing it.
		dangerimgview.setImageBitmap(bitmap);

		incomblayout2 = (RelativeLayout) healthlay.findViewById(R.id.incomblayout2);
		bloodcellimgview1 = (ImageView) healthlay.findViewById(R.id.bloodcellimgview1);
		bitmap = ResourceUtil.getPngBitmap("t2_09_38");
		ResourceUtil.setBackgroundCompat(bloodcellimgview1, new BitmapDrawable(getResources(),
				bitmap));
		l2co2txtview = (TextView) healthlay.findViewById(R.id.l2co2txtview);
		l2o2txtview = (TextView) healthlay.findViewById(R.id.l2o2txtview);
		l2co2horlineimgview = (ImageView) healthlay.findViewById(R.id.l2co2horlineimgview);
		l2co2verlineimgview = (ImageView) healthlay.findViewById(R.id.l2co2verlineimgview);
		l2o2horlineimgview = (ImageView) healthlay.findViewById(R.id.l2o2horlineimgview);
		l2o2verlineimgview = (ImageView) healthlay.findViewById(R.id.l2o2verlineimgview);

		incomblayout3 = (RelativeLayout) healthlay.findViewById(R.id.incomblayout3);
		bloodcellimgview2 = (ImageView) healthlay.findViewById(R.id.bloodcellimgview2);
		bitmap = ResourceUtil.getPngBitmap("t2_09_39");
		ResourceUtil.setBackgroundCompat(bloodcellimgview2, new BitmapDrawable(getResources(),
				bitmap));

		carbondiimgview = (ImageView) healthlay.findViewById(R.id.carbondiimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_41");
		ResourceUtil
				.setBackgroundCompat(carbondiimgview, new BitmapDrawable(getResources(), bitmap));

		l3healthosttxtview = (TextView) healthlay.findViewById(R.id.l3healthosttxtview);
		// Purple rounded label background, 520×40 dp intrinsic size.
		drawRoundRect(l3healthosttxtview, "#533575", 520, 40);

		carbonmonoimgview2 = (ImageView) healthlay.findViewById(R.id.carbonmonoimgview2);
		bitmap = ResourceUtil.getPngBitmap("t2_09_40");
		ResourceUtil.setBackgroundCompat(carbonmonoimgview2, new BitmapDrawable(getResources(),
				bitmap));
		l4cmonotxtview = (TextView) healthlay.findViewById(R.id.l4cmonotxtview);
		l4cmonohorlineimgview = (ImageView) healthlay.findViewById(R.id.l4cmonohorlineimgview);
		l4cmomoverlineimgview = (ImageView) healthlay.findViewById(R.id.l4cmomoverlineimgview);
	}

	/**
	 * Same lookup scheme as loadHealth, reading from the detached globallay.
	 */
	private void loadGlobal() {

		globalw1layout = (RelativeLayout) globallay.findViewById(R.id.globalw1layout);
		greenhouseimgview2 = (ImageView) globallay.findViewById(R.id.greenhouseimgview2);
		Bitmap bitmap = ResourceUtil.getPngBitmap("t2_09_12");
		ResourceUtil.setBackgroundCompat(greenhouseimgview2, new BitmapDrawable(getResources(),
				bitmap));
		greenhouseimgview3 = (ImageView) globallay.findViewById(R.id.greenhouseimgview3);
		bitmap = ResourceUtil.getPngBitmap("t2_09_13");
		ResourceUtil.setBackgroundCompat(greenhouseimgview3, new BitmapDrawable(getResources(),
				bitmap));

		greenhousetxtlayout = (RelativeLayout) globallay.findViewById(R.id.greenhousetxtlayout);
		glbwrngbtmimgview = (ImageView) globallay.findViewById(R.id.glbwrngbtmimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_14");
		ResourceUtil.setBackgroundCompat(glbwrngbtmimgview,
				new BitmapDrawable(getResources(), bitmap));
		glbwrngtxtview = (TextView) globallay.findViewById(R.id.glbwrngtxtview);

		glbwrnglayout2 = (RelativeLayout) globallay.findViewById(R.id.glbwrnglayout2);
		glbwrngtoptxtview = (TextView) globallay.findViewById(R.id.glbwrngtoptxtview);
		glbwrngbtmtxtview = (TextView) globallay.findViewById(R.id.glbwrngbtmtxtview);

		// One bitmap feeds all four corners: it is used as loaded for the top-left and mirrored
		// for the other three.
		bitmap = ResourceUtil.getPngBitmap("t2_09_27");
		lefttopshwimgview = (ImageView) globallay.findViewById(R.id.lefttopshwimgview);
		ResourceUtil.setBackgroundCompat(lefttopshwimgview, new BitmapDrawable(getResources(),
				bitmap));

		righttopshwimgview = (ImageView) globallay.findViewById(R.id.righttopshwimgview);
		// FLIP_HORIZONTAL (2) mirrors left to right for the top-right corner.
		ResourceUtil.setBackgroundCompat(righttopshwimgview, new BitmapDrawable(getResources(),
				flip(bitmap, 2)));

		rightBottomshwimgview = (ImageView) globallay.findViewById(R.id.rightBottomshwimgview);
		// The bottom-right needs both mirrors: horizontal first, then vertical on that result.
		Bitmap vertiImg = flip(bitmap, 2);
		Bitmap horiImg = flip(vertiImg, 1);
		ResourceUtil.setBackgroundCompat(rightBottomshwimgview,
				new BitmapDrawable(getResources(), horiImg));

		leftbottomshwimgview = (ImageView) globallay.findViewById(R.id.leftbottomshwimgview);
		// FLIP_VERTICAL (1) mirrors top to bottom for the bottom-left corner.
		ResourceUtil.setBackgroundCompat(leftbottomshwimgview, new BitmapDrawable(getResources(),
				flip(bitmap, 1)));

		globalcenterlayout = (RelativeLayout) globallay.findViewById(R.id.globalcenterlayout);
		drawCircle(globalcenterlayout, "#ffffff");
		// This field is bound to the id globalcenterimgview inside globallay. The field named
		// globalcenterimgview is a different view, bound in loadContainer.
		gldescenterimgview = (ImageView) globallay.findViewById(R.id.globalcenterimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_17");
		ResourceUtil.setBackgroundCompat(gldescenterimgview,
				new BitmapDrawable(getResources(), bitmap));

		lessrainlayout = (RelativeLayout) globallay.findViewById(R.id.lessrainlayout);
		drawCircle(lessrainlayout, "#ffffff");
		lessrainimgview = (ImageView) globallay.findViewById(R.id.lessrainimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_15");
		ResourceUtil.setBackgroundCompat(lessrainimgview, new BitmapDrawable(getResources(), bitmap));
		lessraintxtview = (TextView) globallay.findViewById(R.id.lessraintxtview);

		risingsealayout = (RelativeLayout) globallay.findViewById(R.id.risingsealayout);
		drawCircle(risingsealayout, "#ffffff");
		risingseaimgview = (ImageView) globallay.findViewById(R.id.risingseaimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_18");
		ResourceUtil.setBackgroundCompat(risingseaimgview, new BitmapDrawable(getResources(),
				bitmap));
		risingseatxtview = (TextView) globallay.findViewById(R.id.risingseatxtview);

		meltingicelayout = (RelativeLayout) globallay.findViewById(R.id.meltingicelayout);
		drawCircle(meltingicelayout, "#ffffff");
		meltingiceimgview = (ImageView) globallay.findViewById(R.id.meltingiceimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_16");
		ResourceUtil.setBackgroundCompat(meltingiceimgview, new BitmapDrawable(getResources(),
				bitmap));
		meltingicetxtview = (TextView) globallay.findViewById(R.id.meltingicetxtview);

		losshabitlayout = (RelativeLayout) globallay.findViewById(R.id.losshabitlayout);
		drawCircle(losshabitlayout, "#ffffff");
		losshabitimgview = (ImageView) globallay.findViewById(R.id.losshabitimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_19");
		ResourceUtil.setBackgroundCompat(losshabitimgview, new BitmapDrawable(getResources(),
				bitmap));
		losshabittxtview = (TextView) globallay.findViewById(R.id.losshabittxtview);

	}

	/**
	 * Follows loadGlobal: the same corner-image recipe and four white effect circles, looked up in
	 * the detached acidlay.
	 */
	private void loadAcid() {

		totalacidlayout = (RelativeLayout) acidlay.findViewById(R.id.totalacidlayout);
		acidlayout1 = (RelativeLayout) acidlay.findViewById(R.id.acidlayout1);
		acidimgview1 = (ImageView) acidlay.findViewById(R.id.acidimgview1);
		Bitmap bitmap = ResourceUtil.getPngBitmap("t2_09_20");
		ResourceUtil.setBackgroundCompat(acidimgview1, new BitmapDrawable(getResources(), bitmap));
		acidimgview2 = (ImageView) acidlay.findViewById(R.id.acidimgview2);
		bitmap = ResourceUtil.getPngBitmap("t2_09_21");
		ResourceUtil.setBackgroundCompat(acidimgview2, new BitmapDrawable(getResources(), bitmap));

		acidlayout2 = (RelativeLayout) acidlay.findViewById(R.id.acidlayout2);
		acideftcenterlayout = (RelativeLayout) acidlay.findViewById(R.id.acideftcenterlayout);
		drawCircle(acideftcenterlayout, "#ffffff");
		acideftcenterimgview = (ImageView) acidlay.findViewById(R.id.acideftcenterimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_24");
		ResourceUtil.setBackgroundCompat(acideftcenterimgview, new BitmapDrawable(getResources(),
				bitmap));

		acideffectbtmtxtview = (TextView) acidlay.findViewById(R.id.acideffectbtmtxtview);

		// The acid corners reuse the same bitmap name and mirror pairing as the global corners.
		bitmap = ResourceUtil.getPngBitmap("t2_09_27");
		acidlefttopshwimgview = (ImageView) acidlay.findViewById(R.id.acidlefttopshwimgview);
		ResourceUtil.setBackgroundCompat(acidlefttopshwimgview, new BitmapDrawable(getResources(),
				bitmap));
		acidrighttopshwimgview = (ImageView) acidlay.findViewById(R.id.acidrighttopshwimgview);
		ResourceUtil.setBackgroundCompat(acidrighttopshwimgview, new BitmapDrawable(getResources(),
				flip(bitmap, 2)));

		acidrightBtmhwimgview = (ImageView) acidlay.findViewById(R.id.acidrightBtmhwimgview);
		Bitmap vertiImg = flip(bitmap, 2);
		Bitmap horiImg = flip(vertiImg, 1);
		ResourceUtil.setBackgroundCompat(acidrightBtmhwimgview, new BitmapDrawable(getResources(),
				horiImg));

		acidleftbtmshwimgview = (ImageView) acidlay.findViewById(R.id.acidleftbtmshwimgview);
		ResourceUtil.setBackgroundCompat(acidleftbtmshwimgview, new BitmapDrawable(getResources(),
				flip(bitmap, 1)));

		killlifelayout = (RelativeLayout) acidlay.findViewById(R.id.killlifelayout);
		drawCircle(killlifelayout, "#ffffff");
		killlifeimgview = (ImageView) acidlay.findViewById(R.id.killlifeimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_22");
		ResourceUtil
				.setBackgroundCompat(killlifeimgview, new BitmapDrawable(getResources(), bitmap));
		killlifetxtview = (TextView) acidlay.findViewById(R.id.killlifetxtview);

		carrodelayout = (RelativeLayout) acidlay.findViewById(R.id.carrodelayout);
		drawCircle(carrodelayout, "#ffffff");
		carrodeimgview = (ImageView) acidlay.findViewById(R.id.carrodeimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_25");
		ResourceUtil.setBackgroundCompat(carrodeimgview, new BitmapDrawable(getResources(), bitmap));
		carrodetxtview = (TextView) acidlay.findViewById(R.id.carrodetxtview);

		forestlayout = (RelativeLayout) acidlay.findViewById(R.id.forestlayout);
		drawCircle(forestlayout, "#ffffff");
		forestimgview = (ImageView) acidlay.findViewById(R.id.forestimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_23");
		ResourceUtil.setBackgroundCompat(forestimgview, new BitmapDrawable(getResources(), bitmap));
		foresttxtview = (TextView) acidlay.findViewById(R.id.foresttxtview);

		skinlayout = (RelativeLayout) acidlay.findViewById(R.id.skinlayout);
		drawCircle(skinlayout, "#ffffff");
		skinimgview = (ImageView) acidlay.findViewById(R.id.skinimgview);
		bitmap = ResourceUtil.getPngBitmap("t2_09_26");
		ResourceUtil.setBackgroundCompat(skinimgview, new BitmapDrawable(getResources(), bitmap));
		skintxtview = (TextView) acidlay.findViewById(R.id.skintxtview);

	}

	/**
	 * Runs an alpha change and a translation together, and when the set ends, advances the chain
	 * by newid. Alpha runs from alfaFrom to alfaTo after offset ms and keeps its end value. The
	 * translation is in pixels from the view's laid-out position: for example, yFrom -60 dp with
	 * yTo 0 slides the view down into place. Both parts go into the set returned by ViewHelper,
	 * and that set is what runs and what reports the end.
	 */
	private void animSet(final int newid, View v, int alfaFrom, int alfaTo, int duration,
			int offset, float xFrom, float XTo, float yFrom, float yTo) {

		AlphaAnimation alphaAnim = new AlphaAnimation(alfaFrom, alfaTo);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);

		TranslateAnimation tAnim = new TranslateAnimation(xFrom, XTo, yFrom, yTo);
		tAnim.setDuration(duration);
		AnimationSet tSet = ViewHelper.alphaOffsetAnimationSet(tAnim, offset, true, true);

		ViewHelper.fillAndAddTwo(tSet, true, alphaAnim, tAnim);
		v.startAnimation(tSet);
		// Attached right after startAnimation. It still catches the end because the animation only
		// advances on later frames drawn on this same thread.
		tSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// newid picks the next step of the animation sequence
				switch (newid) {
				// Title done. Reveal topshwimgview by scaling its height from 0 about its top edge
				// at x 480 dp in 10 ms; its end (1008) grows the health circle.
				case 100:
					zoomInOut(1008, topshwimgview, 1.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(480), 0,
							10, 0);
					break;

				// Circle reveal cascade: once the health caption is in, the global circle grows
				// from zero about (100 dp, 75 dp) after 100 ms.
				case 104:
					zoomInOut(1002, globalbacklayout, 0.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
					break;

				// Acid circle next. The acid caption's id 106 has no case, so the intro chain
				// stops there.
				case 105:
					zoomInOut(1003, acidbacklayout, 0.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(75), 700, 100);
					break;

				// Combustion text done, so unburnt carbon fades in; case 9 then grows the first
				// connector line.
				case 108:
					fadeInAnim(9, unburntcarbonimgview, 0, 1, 1000, 10);
					break;

				// Four fades start together, but only glbwrngtxtview's carries a positive id, so
				// the chain advances once. After 1.5 s, greenhouseimgview2 fades out while
				// greenhouseimgview3 fades in.
				case 112:
					fadeInAnim(-12, greenhouseimgview2, 1, 0, 1000, 1500);
					fadeInAnim(-12, greenhouseimgview3, 0, 1, 1000, 1500);
					fadeInAnim(-12, glbwrngbtmimgview, 0, 1, 1000, 1500);
					fadeInAnim(12, glbwrngtxtview, 0, 1, 1000, 1500);
					break;

				// Each global effect takes two steps: its corner image grows while its circle
				// slides in, then its caption slides in. Example: 113, then 1113 (caption), then
				// 114. The corner zoom uses -1009 so its end does not rerun zoomInOut case 1009,
				// which would start the acid caption.
				case 113:

					zoomInOut(-1009, lefttopshwimgview, 0.0f, 1.0f, 0.0f,
							1.0f, ResourceUtil.getDpAsPixelX(174),
							ResourceUtil.getPixelsForDpX(123), 700, 100);
					animSet(1113, lessrainlayout, 0, 1, 1000, 200,
							ResourceUtil.getDpAsPixelX(20), 0, 0, 0);

					break;
				// The caption slides up from 30 dp below over 200 ms and then starts the next
				// effect (114).
				case 1113:
					animSet(114, lessraintxtview, 0, 1, 200, 100, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(30), 0.0f);
					break;

				case 114:

					zoomInOut(-1009, leftbottomshwimgview, 0.0f, 1.0f, 0.0f,
							1.0f, ResourceUtil.getDpAsPixelX(174),
							ResourceUtil.getPixelsForDpX(0), 700, 10);
					animSet(1114, meltingicelayout, 0, 1, 1000, 200,
							ResourceUtil.getDpAsPixelX(20), 0, 0, 0);
					break;
				case 1114:
					animSet(115, meltingicetxtview, 0, 1, 200, 100, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(30), 0.0f);
					break;

				case 115:

					zoomInOut(-1009, righttopshwimgview, 0.0f, 1.0f, 0.0f,
							1.0f, ResourceUtil.getDpAsPixelX(0),
							ResourceUtil.getPixelsForDpX(123), 700, 10);
					animSet(1115, risingsealayout, 0, 1, 1000, 200,
							ResourceUtil.getDpAsPixelX(-20), 0, 0, 0);
					break;
				case 1115:
					animSet(116, risingseatxtview, 0, 1, 200, 100, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(30), 0.0f);
					break;
				case 116:

					zoomInOut(-1009, rightBottomshwimgview, 0.0f, 1.0f, 0.0f,
							1.0f, ResourceUtil.getDpAsPixelX(0),
							ResourceUtil.getPixelsForDpX(0), 700, 10);
					animSet(1116, losshabitlayout, 0, 1, 1000, 200,
							ResourceUtil.getDpAsPixelX(-20), 0, 0, 0);
					break;
				case 1116:
					animSet(117, losshabittxtview, 0, 1, 200, 100, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(30), 0.0f);
					break;

				// Last global step. -118 ends the global chain; 118 would start the acid effect
				// cascade on the global screen.
				case 117:
					animSet(-118, glbwrngtoptxtview, 0, 1, 1000, 100, 1.0f, 1.0f,
							ResourceUtil.getPixelsForDpX(-100), 0.0f);
					break;

				// Acid effects use the same two-step pattern as cases 113 to 117, but with longer
				// waits: 1.7 s for the corner and 1.9 s for the circle.
				case 118:
					zoomInOut(-1009, acidlefttopshwimgview, 0.0f, 1.0f, 0.0f,
							1.0f, ResourceUtil.getDpAsPixelX(174),
							ResourceUtil.getPixelsForDpX(123), 700, 1700);
					animSet(1118, killlifelayout, 0, 1, 1000, 1900,
							ResourceUtil.getDpAsPixelX(20), 0, 0, 0);
					break;
				case 1118:
					animSet(119, killlifetxtview, 0, 1, 500, 100, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(30), 0f);
					break;

				// Second acid effect waits 3 s for the corner and 3.2 s for the circle.
				case 119:
					zoomInOut(-1009, acidrighttopshwimgview, 0.0f, 1.0f, 0.0f,
							1.0f, ResourceUtil.getDpAsPixelX(0),
							ResourceUtil.getPixelsForDpX(123), 700, 3000);
					animSet(1119, carrodelayout, 0, 1, 1000, 3200,
							ResourceUtil.getDpAsPixelX(-20), 0, 0, 0);
					break;
				case 1119:
					animSet(120, carrodetxtview, 0, 1, 500, 100, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(30), 0f);
					break;

				case 120:
					zoomInOut(-1009, acidleftbtmshwimgview, 0.0f, 1.0f, 0.0f,
							1.0f, ResourceUtil.getDpAsPixelX(174),
							ResourceUtil.getPixelsForDpX(0), 700, 10);
					animSet(1120, forestlayout, 0, 1, 1000, 200,
							ResourceUtil.getDpAsPixelX(20), 0, 0, 0);
					break;

				case 1120:
					animSet(121, foresttxtview, 0, 1, 400, 100, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(30), 0f);
					break;

				case 121:
					zoomInOut(-1009, acidrightBtmhwimgview, 0.0f, 1.0f, 0.0f,
							1.0f, ResourceUtil.getDpAsPixelX(0),
							ResourceUtil.getPixelsForDpX(0), 700, 400);
					animSet(1121, skinlayout, 0, 1, 700, 600,
							ResourceUtil.getDpAsPixelX(-20), 0, 0, 0);
					break;

				// -122 ends the acid chain; 122 would jump into the health sequence.
				case 1121:
					animSet(-122, skintxtview, 0, 1, 400, 100, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(30), 0.0f);
					break;

				// Health sequence after carbontxtview: the second human image fades in after 1 s,
				// then case 21 brings in the third.
				case 122:
					fadeInAnim(21, humanimgview2, 0, 1, 1000, 1000);
					break;

				case 123:
					fadeInAnim(24, diseasescirclelayout, 0, 1, 500, 200);
					break;

				case 124:
					fadeInAnim(25, deathcirclelayout, 0, 1, 500, 200);
					break;

				// Both alpha ends are 0 here and in case 126, so healthost1txtview stays
				// transparent. These two steps provide the slide from 100 dp below to 6 px above,
				// plus a 1 s wait, before case 26 swaps in the second health stage.
				case 125:
					animSet(126, healthost1txtview, 0, 0, 1000, 100, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(100), -6.0f);
					break;

				case 126:
					fadeInAnim(26, healthost1txtview, 0, 0, 0, 1000);
					break;

				// Second-stage unburnt carbon fades in; case 29 then grows its connector lines.
				case 127:
					fadeInAnim(29, l1unburntcarbonimgview, 0, 1, 1000, 10);
					break;

				// cotxtview grows from zero about (111 dp, 111 dp); its end (1014) cross-fades it
				// into dangerimgview.
				case 128:
					zoomInOut(1014, cotxtview, 0.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(111),
							ResourceUtil.getPixelsForDpX(111), 500, 100);
					break;

				case 132:
					animSet(133, l3healthosttxtview, 0, 1, 1000, 50, 0.0f, 0f,
							ResourceUtil.getPixelsForDpX(100), 0.0f);
					break;

				// After 1 s, incomblayout2 is swapped for incomblayout3. Only the fade-in carries
				// the positive id 36.
				case 134:
					fadeInAnim(-36, incomblayout2, 1, 0, 500, 1000);
					fadeInAnim(36, incomblayout3, 0, 1, 500, 1000);
					break;
				}

			}
		});
	}

	/**
	 * Scales the view from (fromF, fromT) to (toF, toT) in x and y about a pivot given in pixels
	 * from its left and top, keeps the end state, then advances the chain by newid. With x fixed
	 * at 1 and y going 0 to 1, the view grows vertically from the pivot row: a pivot y of 0 makes
	 * it unroll downward from its top edge.
	 */
	private void zoomInOut(final int newid, View v, float fromF, float toF,
			float fromT, float toT, float xfrom, float Yfrom, long duration,
			long offset) {
		ScaleAnimation scaleAnim = new ScaleAnimation(fromF, toF, fromT, toT,
				xfrom, Yfrom);
		scaleAnim.setDuration(duration);
		scaleAnim.setStartOffset(offset);
		scaleAnim.setFillAfter(true);
		v.startAnimation(scaleAnim);

		scaleAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				switch (newid) {
				// Health circle grown, so its caption slides up from 20 dp below (104 continues
				// the cascade).
				case 1001:
					animSet(104, healthtxtview, 0, 1, 500, 0, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(20), 0.0f);
					break;

				case 1002:
					animSet(105, globaltxtview, 0, 1, 500, 0, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(20), 0.0f);
					break;

				case 1003:
					animSet(106, acidtxtview, 0, 1, 500, 0, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(20), 0.0f);
					break;

				// The menu bar has unrolled after a health circle tap. Start the health narration
				// (id 2, no completion step) and the health sequence at humanlayout.
				case 1004:
					playMyAudio(2, "cbse_g08_s02_l06_02_sc09_9a");
					fadeInAnim(7, humanlayout, 0, 1, 1000, 0);
					break;

				case 1005:
					playMyAudio(4, "cbse_g08_s02_l06_02_sc09_9b1a");
					fadeInAnim(10, globalw1layout, 0, 1, 1000, 0);
					break;

				// Acid narration id 6 drives a second branch: its completion plays the next clip
				// and cross-fades acidlayout1 into acidlayout2, while fade 18 runs in the
				// meantime.
				case 1006:
					playMyAudio(6, "cbse_g08_s02_l06_02_sc09_9c1a");
					fadeInAnim(18, acidlayout1, 0, 1, 1000, 0);
					break;

				// Global centre circle grown, so its bottom caption slides in and 113 starts the
				// effect cascade.
				case 1007:
					animSet(113, glbwrngbtmtxtview, 0, 1, 200, 0, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(30), 0.0f);
					break;

				// Top image shown, so the health circle grows from zero about (75 dp, 75 dp).
				case 1008:
					zoomInOut(1001, healthbacklayout, 0.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(75), ResourceUtil.getPixelsForDpX(75),
							700, 100);
					break;

				// Acid centre circle grown, so its bottom caption slides in and 118 starts the
				// acid effect cascade.
				case 1009:
					animSet(118, acideffectbtmtxtview, 0, 1, 200, 100, 0.0f,
							0.0f, ResourceUtil.getPixelsForDpX(30), 0f);
					break;

				case 1011:
					animSet(122, carbontxtview, 0, 1, 500, 0, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(20), 0.0f);
					break;

				// Second-stage connectors work like 1010 and 1011: vertical line, then horizontal
				// line from its left edge, then the gas label (128).
				case 1012:
					zoomInOut(1013, cmhorlineimgview, 0.0f, 1.0f, 1.0f, 1.0f,
							0.0f, ResourceUtil.getDpAsPixelX(2), 200, 0);
					break;

				case 1013:
					animSet(128, cmonogastxtview, 0, 1, 500, 0, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(20), 0.0f);
					break;

				// After 1.5 s, cotxtview fades out while dangerimgview fades in; only the latter's
				// id 30 continues.
				case 1014:
					fadeInAnim(-30, cotxtview, 1, 0, 1000, 1500);
					fadeInAnim(30, dangerimgview, 0, 1, 1000, 1500);
					break;

				// The horizontal line is done. The vertical line grows down from its top edge
				// (-1019 ends that branch) while the label slides in, and its 134 carries on.
				case 1019:
					zoomInOut(-1019, l4cmomoverlineimgview, 1.0f, 1.0f, 0.0f,
							1.0f, 0.0f, 0.0f, 200, 0);
					animSet(134, l4cmonotxtview, 0, 1, 500, 50, 0.0f, 0.f,
							ResourceUtil.getPixelsForDpX(30), 0.f);
					break;

				// First-stage horizontal connector; 1011 then shows carbontxtview.
				case 1010:
					zoomInOut(1011, chorlineimgview, 0.0f, 1.0f, 1.0f, 1.0f,
							0.0f, ResourceUtil.getDpAsPixelX(2), 200, 0);
					break;

				}
			}
		});

	}

	/**
	 * Animates alpha from `from` to `to` after offset ms and keeps the end value; used for fading
	 * both in and out. Only the drawing changes: the view's own alpha and visibility properties
	 * stay as they were. On end, newid picks the next step.
	 */
	private void fadeInAnim(final int newid, View v, int from, int to,
			int duration, int offset) {

		AlphaAnimation alphaAnim = new AlphaAnimation(from, to);
		alphaAnim.setDuration(duration);
		alphaAnim.setStartOffset(offset);
		alphaAnim.setFillAfter(true);
		v.startAnimation(alphaAnim);

		alphaAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				switch (newid) {
				// Circle-tap path: once itemlayout has faded out, enable the menu entries, clear
				// itemlayout, put the topic panel into setlayout and unroll menulayout from its
				// top edge at x 430 dp over 300 ms. 1004 then starts the topic, and cases 2 and 3
				// do the same for the other two topics.
				case 1:
					setTopTapable();
					itemlayout.removeAllViews();
					setlayout.removeAllViews();
					setlayout.addView(healthlay);
					zoomInOut(1004, menulayout, 1.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(430), 0, 300, 0);
					break;

				case 2:
					setTopTapable();
					itemlayout.removeAllViews();
					setlayout.removeAllViews();
					setlayout.addView(globallay);
					zoomInOut(1005, menulayout, 1.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(430), 0, 300, 0);
					break;

				case 3:
					setTopTapable();
					itemlayout.removeAllViews();
					setlayout.removeAllViews();
					setlayout.addView(acidlay);
					zoomInOut(1006, menulayout, 1.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(430), 0, 300, 0);
					break;

				// Menu-tap path. setlayout faded to 0 and holds it through fill-after, so after
				// the swap a zero-length 0 to 1 fade with id -1 replaces that animation and shows
				// the panel at once. The rest matches case 1004, and cases 5 and 6 mirror this
				// one.
				case 4:
					setlayout.removeAllViews();
					setlayout.addView(healthlay);
					fadeInAnim(-1, setlayout, 0, 1, 0, 0);
					playMyAudio(2, "cbse_g08_s02_l06_02_sc09_9a");
					fadeInAnim(7, humanlayout, 0, 1, 1000, 0);
					break;

				case 5:
					setlayout.removeAllViews();
					setlayout.addView(globallay);
					fadeInAnim(-1, setlayout, 0, 1, 0, 0);
					playMyAudio(4, "cbse_g08_s02_l06_02_sc09_9b1a");
					fadeInAnim(10, globalw1layout, 0, 1, 1000, 0);
					break;

				case 6:
					setlayout.removeAllViews();
					setlayout.addView(acidlay);
					fadeInAnim(-1, setlayout, 0, 1, 0, 0);
					playMyAudio(6, "cbse_g08_s02_l06_02_sc09_9c1a");
					fadeInAnim(18, acidlayout1, 0, 1, 1000, 0);
					break;

				case 7:
					fadeInAnim(8, fuelimgview, 0, 1, 1000, 0);
					break;

				case 8:
					animSet(108, combutiontxtview, 0, 1, 500, 10, 0.0f, 0.0f,
							ResourceUtil.getDpAsPixelX(20), 0.0f);
					break;

				// The vertical connector grows in height about (2 dp, 46 dp) over 200 ms.
				case 9:
					zoomInOut(1010, cverlineimgview, 1.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(2),
							ResourceUtil.getPixelsForDpX(46), 200, 0);
					break;

				// The greenhouse text waits 2 s, then fades in and slides up from 30 dp below.
				case 10:
					animSet(112, greenhousetxtlayout, 0, 1, 500, 2000, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(30), 0.0f);
					break;

				// After 3.5 s, the first global stage is replaced by glbwrnglayout2; 13 then grows
				// the centre circle about (100 dp, 100 dp).
				case 12:
					fadeInAnim(-13, globalw1layout, 1, 0, 1000, 3500);
					fadeInAnim(13, glbwrnglayout2, 0, 1, 1000, 3500);
					break;

				case 13:
					zoomInOut(1007, globalcenterlayout, 0.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(100), ResourceUtil.getPixelsForDpX(100),
							700, 0);
					break;

				// Cross-fade after 2.2 s. Id 19 has no case, so this branch ends, and the
				// completion of clip 6 carries the acid sequence on.
				case 18:
					fadeInAnim(-19, acidimgview1, 1, 0, 1000, 2200);
					fadeInAnim(19, acidimgview2, 0, 1, 1000, 2200);
					break;

				// The acid centre circle grows from zero about (100 dp, 100 dp) over 500 ms.
				case 20:
					zoomInOut(1009, acideftcenterlayout, 0.0f, 1.0f, 0.f,
							1.0f, ResourceUtil.getDpAsPixelX(100),
							ResourceUtil.getPixelsForDpX(100), 500, 0);
					break;

				case 21:
					fadeInAnim(22, humanimgview3, 0, 1, 1000, 500);
					break;

				// The heart circle waits 3 s before fading in over 500 ms.
				case 22:
					fadeInAnim(23, heartcirclelayout, 0, 1, 500, 3000);
					break;

				case 23:
					animSet(123, hearttxtview, 0, 1, 500, 0, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(-30), 0.0f);
					break;

				case 24:
					animSet(124, diseasestxtview, 0, 1, 500, 0, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(-30), 0.0f);
					break;

				case 25:
					animSet(125, deathtxtview, 0, 1, 500, 0, 0.0f, 0.0f,
							ResourceUtil.getPixelsForDpX(-30), 0.0f);
					break;

				// End of the first health stage: swap humanlayout for incomblayout and play the
				// second health clip (id 3, no completion step).
				case 26:
					fadeInAnim(-27, humanlayout, 1, 0, 1000, 0);
					fadeInAnim(27, incomblayout, 0, 1, 1000, 0);
					playMyAudio(3, "cbse_g08_s02_l06_02_sc09_9a1");
					break;

				case 27:
					fadeInAnim(28, l2fuelimgview, 0, 1, 1000, 0);
					break;

				case 28:
					animSet(127, l2combutiontxtview, 0, 1, 500, 10, 0.0f, 0.0f,
							ResourceUtil.getDpAsPixelX(20), 0.0f);
					break;

				case 29:
					zoomInOut(1012, cmverlineimgview, 1.0f, 1.0f, 0.0f, 1.0f,
							ResourceUtil.getDpAsPixelX(2),
							ResourceUtil.getPixelsForDpX(46), 200, 0);
					break;

				case 30:
					fadeInAnim(-31, incomblayout, 1, 0, 1000, 1000);
					fadeInAnim(31, incomblayout2, 0, 1, 1000, 1000);
					break;

				// The carbon monoxide image fades in after 4 s; 35 then widens
				// l4cmonohorlineimgview from a pivot 78 dp in from its left.
				case 31:
					fadeInAnim(35, carbonmonoimgview2, 0, 1, 500, 4000);
					break;

				case 35:
					zoomInOut(1019, l4cmonohorlineimgview, 0.0f, 1.0f, 1.0f,
							1.0f, ResourceUtil.getPixelsForDpX(78), 0.0f, 200, 0);
					break;

				// Seven fades at once. Only the last carries 37, which has no case, so the health
				// sequence ends here.
				case 36:
					fadeInAnim(-37, carbondiimgview, 0, 1, 1000, 0);
					fadeInAnim(-37, l2o2txtview, 0, 1, 1000, 0);
					fadeInAnim(-37, l2o2horlineimgview, 0, 1, 1000, 0);
					fadeInAnim(-37, l2o2verlineimgview, 0, 1, 1000, 0);
					fadeInAnim(-37, l2co2txtview, 0, 1, 1000, 0);
					fadeInAnim(-37, l2co2horlineimgview, 0, 1, 1000, 0);
					fadeInAnim(37, l2co2verlineimgview, 0, 1, 1000, 0);
					break;

				}
			}
		});
	}

	/**
	 * Passes a named clip and a completion listener to ResourceUtil.playAudio; on completion the
	 * listener releases the player and dispatches on newId. Only ids 1, 4 and 6 have follow-ups: 1
	 * enables the circles, 4 chains the second global clip, and 6 chains the second acid clip plus
	 * the acidlayout1-to-acidlayout2 cross-fade, whose id 20 continues the acid animation.
	 */
	private void playMyAudio(final int newId, String str) {
		ResourceUtil.playAudio(str,
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Released before the dispatch, so the cases below must not use mp.
						mp.release();

						switch (newId) {
						case 1:
							setMidTapable();
							break;

						case 4:
							playMyAudio(5, "cbse_g08_s02_l06_02_sc09_9b1b");
							break;

						case 6:
							playMyAudio(7, "cbse_g08_s02_l06_02_sc09_9c1b");
							fadeInAnim(-20, acidlayout1, 1, 0, 1000, 1200);
							fadeInAnim(20, acidlayout2, 0, 1, 1000, 1200);
							break;

						}

					}
				});

	}

	/**
	 * Menu entries get click handling only here, after a circle tap has set preselLayout, which
	 * the menu cases in onClick repaint. Calling this on every circle tap just replaces the same
	 * listener.
	 */
	private void setTopTapable() {
		menuhealthlayout.setOnClickListener(this);
		menugloballayout.setOnClickListener(this);
		menuacidlayout.setOnClickListener(this);

	}

	/**
	 * Called only when the intro narration (audio id 1) finishes.
	 */
	private void setMidTapable() {

		healthbacklayout.setOnClickListener(this);
		globalbacklayout.setOnClickListener(this);
		acidbacklayout.setOnClickListener(this);
	}

	/**
	 * FLIP_VERTICAL scales y by -1 (top to bottom); FLIP_HORIZONTAL scales x by -1 (left to
	 * right).
	 */
	public static final int FLIP_VERTICAL = 1;

	public static final int FLIP_HORIZONTAL = 2;

	/**
	 * Returns a new, filtered bitmap mirrored by a -1 scale on one axis; any other type returns
	 * null. For example, with width 100, a horizontal flip moves pixel column 0 to column 99.
	 */
	public static Bitmap flip(Bitmap src, int type) {

		Matrix matrix = new Matrix();
		if (type == FLIP_VERTICAL) {

			matrix.preScale(1.0f, -1.0f);
		} else if (type == FLIP_HORIZONTAL) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return null;
		}

		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	/**
	 * Plays the tap sound, then handles two groups of targets. Circle taps highlight the matching
	 * menu entry, record it in preselLayout and fade itemlayout out over 100 ms into fadeInAnim
	 * cases 1 to 3. Menu taps repaint the previous entry black, highlight the new one and fade
	 * setlayout out into cases 4 to 6. Tapping the entry already selected paints it black then
	 * blue and reloads that topic.
	 */
	@Override
	public void onClick(View v) {

		ResourceUtil.playSfxSound();
		switch (v.getId()) {

		case R.id.healthbacklayout:
			drawRect(menuhealthlayout, "#2793ff", 320, 60);
			preselLayout = menuhealthlayout;
			fadeInAnim(1, itemlayout, 1, 0, 100, 0);
			break;

		case R.id.globalbacklayout:
			drawRect(menugloballayout, "#2793ff", 320, 60);
			preselLayout = menugloballayout;
			fadeInAnim(2, itemlayout, 1, 0, 100, 10);
			break;

		case R.id.acidbacklayout:
			drawRect(menuacidlayout, "#2793ff", 320, 60);
			preselLayout = menuacidlayout;
			fadeInAnim(3, itemlayout, 1, 0, 100, 10);
			break;

		case R.id.menuhealthlayout:
			drawRect(preselLayout, "#000000", 320, 60);
			drawRect(menuhealthlayout, "#2793ff", 320, 60);
			preselLayout = menuhealthlayout;
			fadeInAnim(4, setlayout, 1, 0, 100, 10);
			break;

		case R.id.menugloballayout:
			drawRect(preselLayout, "#000000", 320, 60);
			drawRect(menugloballayout, "#2793ff", 320, 60);
			preselLayout = menugloballayout;
			fadeInAnim(5, setlayout, 1, 0, 100, 10);
			break;

		case R.id.menuacidlayout:
			drawRect(preselLayout, "#000000", 320, 60);
			drawRect(menuacidlayout, "#2793ff", 320, 60);
			preselLayout = menuacidlayout;
			fadeInAnim(6, setlayout, 1, 0, 100, 10);
			break;

		}
	}
}
