/*
 * Runs one lesson screen that walks a learner through three topics using chained timed animations
 * and narration. The constructor inflates a root layout plus three detached topic layouts, binds
 * their views, starts narration and an intro animation. After that, control moves only through
 * callbacks. animSet, fadeInAnim and zoomInOut each take an integer id and, when their animation
 * ends, switch on it to start the next step, so each sequence is a chain of ids. Audio completion
 * enables the centre tiles, a centre tap swaps a topic layout into setlayout and enables the top
 * menu, and menu taps switch topics.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc23;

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
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * One onClick handles the three centre tiles and the three top-menu items, telling them apart by
 * view id. Listeners are attached only by setMidTapable and setTopTapable, so nothing here is
 * clickable until those run.
 */
public class CustomView extends DisposableRelativeLayout implements
		android.view.View.OnClickListener {

	/**
	 * Taken from the constructor's Context and used during construction to inflate the four
	 * layouts.
	 */
	public LayoutInflater mInflater;
	/**
	 * Inflated with no parent and then added as this view's child, so findViewById on this view
	 * reaches its descendants.
	 */
	public RelativeLayout rootContainer;

	/**
	 * Type codes for flip; any other value makes flip return null.
	 */
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;

	/*
	 * Currently highlighted item of the top menu
	 */
	public static RelativeLayout preselLayout;

	/**
	 * setlayout, menulayout, the three menu items and itemlayout come from the root layout.
	 * rapidlay, spontlay and explosionlay are separate inflated trees whose children are bound by
	 * loadRapid, loadSpontaneous and loadExplosion; they show only once added into setlayout.
	 */
	public RelativeLayout setlayout, menulayout, menurapidlayout,
			menuspontlayout, menuexplosionlayout,
			rapidlay, spontlay, explosionlay, itemlayout, totalrapidlayout,
			totalspontlayout, totalexplotionlayout, explotionlayout2,
			firecrackertxtlayout, ignitionlayout, hotgaslayout, gasexplayout,
			shockwaveslayout, lotsofheatlayout, spontlayout2, o2layout,
			h2olayout, bacterialayout,
			spiritlamplayout, camphorlamplayout, lpgtxtlayout, coaldfirelamplayout, forestfiretxtlayout,
			hayfirelayout, ost1layout;

	/**
	 * Centre tiles; setMidTapable makes them clickable after narration track 1 finishes.
	 */
	public RelativeLayout rapidcenterlayout, spontcenterlayout, explotioncenterlayout;

	/**
	 * typescombtxtview and taptxtview belong to the intro and are faded out on a centre tap; the
	 * rest are revealed at points in the animation chains.
	 */
	public TextView typescombtxtview, taptxtview, rapidcentertxtview,
			spontcentertxtview, explotioncentertxtview,
			sponttoptextview, haytxtview, exp2toptextview;

	public TextView hotgastxtview, gasexptxtview, ignitiontxtview,
			shockwavestxtview, lotsofheattxtview, coaltxtview;

	/**
	 * Several of these share one decoded Bitmap: lreactfuelimgview with rreactfuelimgview, and
	 * lignationimgview with rignationimgview, each pair loaded once in loadSpontaneous.
	 */
	public ImageView rapidcenterimgview, spontcenterimgview,
			explotioncenterimgview, camphorimgview, spiritcenterimgview,
			coaldfireimgview, hayfireimgview,lreactfuelimgview,l2reactfuelimgview,rreactfuelimgview,lignationimgview,lignationlimitimgview,lignationorgimgview,rignationimgview,rignationlimitimgview,rignationorgimgview;
	public ImageView gasexpimgview, hotgasimgview, ignitionimgview, shockwavesimgview,
			lotsofheatimgview;

	/**
	 * Scaled in only as the follow-up of zoom ids 1007 and 1008.
	 */
	public ImageView rignationredimgview,lignationredimgview;

	public TextView ost2txtview;

	public ImageView bacteriaimgview;

	/**
	 * Slid in from opposite sides under animSet ids -115 and 115 during step 24.
	 */
	public TextView lignationtxtview, rignationtxtview;

	/**
	 * lreactwithtxtview and rreactwithtxtview fade in in steps 22 and 116; fragmentationtxtview
	 * slides in under id 116 after the bacteria circle appears.
	 */
	public TextView lreactwithtxtview,rreactwithtxtview,fragmentationtxtview;
	/**
	 * The two react arrows and lost2arrowimgview share one arrow bitmap; rost2arrowimgview gets a
	 * horizontally mirrored copy so it points the other way.
	 */
	public ImageView rreactarrowimgview,lreactarrowimgview,lost2arrowimgview,rost2arrowimgview;

	public CustomView(Context context) {

		super(context);

		// Getting LayoutInflater from Context
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Get the container view for this layout inflation
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t01_sc23, null);

		// The topic layouts are kept detached here; fadeInAnim cases 1 to 6 later put one at a
		// time into setlayout after removing the previous one.
		rapidlay = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t01_sc23rapid, null);

		spontlay = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t01_sc23spont, null);

		explosionlay = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l06_t01_sc23explotion, null);


		// Adding back container to the RelativeLayout View instance
		addView(rootContainer);

		// loadContainer looks views up through this view, so it only works after rootContainer has
		// been added. The other three loaders search their own detached trees instead.
		loadContainer();
		loadRapid();
		loadSpontaneous();
		loadExplosion();


		// Narration track 1 runs during the intro; its completion (audio id 1) is what makes the
		// centre tiles clickable.
		playMyAudio(1, "cbse_g08_s02_l06_01_sc23_23");

		// Starts the intro chain: the heading fades in while sliding from a Y offset of -100 dp to
		// 0. Then 101 -> zoom 1001 -> 102 -> 1002 -> 103 -> 1003 -> 104, which slides taptxtview
		// in under id -105 and stops.
		animSet(101, typescombtxtview, 0, 1, 1000, 0, 0f, 0f,
				ResourceUtil.getPixelsForDpX(-100), 0f);

		// Called once every bitmap for the screen has been decoded by the loaders above.
		ResourceUtil.forceGcAndNotify();

		// On screen teardown this calls disposeAll, releases the shared player and nulls the
		// static preselLayout, which would otherwise keep referring to a menu layout of this
		// screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				preselLayout = null;
			}
		});
	}

	/**
	 * Animation for translate and alpha
	 * 
	 * @param aniid
	 *            animation id
	 * @param v
	 *            view on which animation to be done
	 * @param alphastart
	 *            Alpha from eg: 0
	 * @param alphaend
	 *            Alpha to eg: 1
	 * @param aniduration
	 *            Animation duration
	 * @param delay
	 *            Animation start delay
	 * @param xfrom
	 *            X-direction start point eg: 0
	 * @param xto
	 *            X-direction end point eg: 0
	 * @param yfrom
	 *            Y-direction start point
	 * @param yto
	 *            Y-direction end point eg: 0
	 */
	private void animSet(final int aniid, View v, int alphastart, int alphaend,
			int aniduration, int delay, float xfrom, float xto, float yfrom,
			float yto) {

		v.clearAnimation();

		// AlphaAnimation takes floats, so the int alphas 0 and 1 widen to 0f and 1f. Fill-after
		// keeps the end alpha once the set finishes, e.g. fully visible for 0 -> 1.
		final AlphaAnimation alphaAnim = new AlphaAnimation(alphastart,
				alphaend);
		alphaAnim.setDuration(aniduration);
		alphaAnim.setStartOffset(delay);
		alphaAnim.setFillAfter(true);

		// Offsets are pixels relative to the view's own position: yfrom = getPixelsForDpX(-100),
		// yto = 0 slides the view down into place.
		TranslateAnimation translateAnim = new TranslateAnimation(xfrom, xto,
				yfrom, yto);
		translateAnim.setDuration(aniduration);

		// The delay goes to ViewHelper together with the translate animation, while the alpha
		// animation carries it via setStartOffset above.
		AnimationSet set = ViewHelper.translateOffsetAnimationSet(translateAnim, delay, true, true);
		ViewHelper.fillAndAddTwo(set, true, alphaAnim, translateAnim);

		v.startAnimation(set);

		// The listener sits on the whole set, so the next step starts when the set ends.
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Each case is one step of a chain. Negative ids such as -105 and -106 fall
				// through to default, which is how a chain ends.
				switch (aniid) {

				// Cases 101 to 103 each zoom the next tile's image from scale 0 to 1 over 700 ms
				// after 100 ms. The matching zoom ids 1001 to 1003 then slide in its label.
				case 101:
					zoomInOut(1001, rapidcenterimgview, 0f, 1f, 0f, 1f,
							ResourceUtil.getDpAsPixelX(102),
							ResourceUtil.getPixelsForDpX(102), 700, 100);
					break;

				case 102:
					zoomInOut(1002, spontcenterimgview, 0f, 1f, 0f, 1f,
							ResourceUtil.getDpAsPixelX(102),
							ResourceUtil.getPixelsForDpX(102), 700, 100);
					break;

				case 103:
					zoomInOut(1003, explotioncenterimgview,
							0f, 1f, 0f, 1f, ResourceUtil.getDpAsPixelX(102),
							ResourceUtil.getPixelsForDpX(102), 700, 100);
					break;

				// Last intro step: the tap hint slides from +50 dp to 0 and the chain stops at
				// -105.
				case 104:
					animSet(-105, taptxtview, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(50), 0f);
					break;

				// Rapid chain, started by fade id 7: lpgtxtlayout (105) -> spiritlamplayout (8) ->
				// camphorlamplayout (9) -> ost1layout under -106.
				case 105:
					fadeInAnim(8, spiritlamplayout, 0, 1, 500, 0);
					break;

				// explotionlayout2 waits 4000 ms before fading in; its end (id 11) starts the
				// ignition row.
				case 106:
					fadeInAnim(11, explotionlayout2, 0, 1, 100, 4000);
					break;

				// Each row appears in two parts. The container gets a 1 ms fade under a negative
				// id, so it shows without continuing the chain. The image's 700 ms fade carries
				// the positive id that slides in the row's text, e.g. 107 -> 13 -> animSet 108 on
				// hotgastxtview -> case 108.
				case 107:
					fadeInAnim(-13, hotgaslayout, 0, 1, 1, 100);

					fadeInAnim(13, hotgasimgview, 0, 1, 700, 100);
					break;

				case 108:
					fadeInAnim(-14, gasexplayout, 0, 1, 1, 100);

					fadeInAnim(14, gasexpimgview, 0, 1, 700, 100);
					break;

				// The shockwaves row waits 2500 ms and the lotsofheat row 1000 ms before
				// appearing.
				case 109:
					fadeInAnim(-15, shockwaveslayout, 0, 1, 1, 2500);

					fadeInAnim(15, shockwavesimgview, 0, 1, 700, 2500);
					break;

				case 110:
					fadeInAnim(-16, lotsofheatlayout, 0, 1, 1, 1000);

					fadeInAnim(16, lotsofheatimgview, 0, 1, 700, 1000);
					break;

				// After the lotsofheat label, exp2toptextview slides in under id 112, which has no
				// case, ending the explosion chain.
				case 111:
					animSet(112, exp2toptextview, 0, 1, 1000, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(-100), 0f);
					break;

				// Spontaneous chain, started by fade id 17: forestfiretxtlayout (113) ->
				// hayfirelayout (18) -> coaldfirelamplayout (19) -> spontlayout2 after 5000 ms
				// (20).
				case 113:
					fadeInAnim(18, hayfirelayout, 0, 1, 1000, 0);
					break;

				// Starts the reaction steps: narration track 5 plays, and coaltxtview and
				// haytxtview fade in together. Only the hay label's id 21 carries on to o2layout
				// and h2olayout.
				case 114:

					playMyAudio(5, "cbse_g08_s02_l06_01_sc23_23b2");

					fadeInAnim(-21, coaltxtview, 0, 1, 200, 100);

					fadeInAnim(21, haytxtview, 0, 1, 200, 100);

					break;

				// bacterialayout fades in from 6000 ms to 7000 ms, and fragmentationtxtview starts
				// at 6500 ms, half way through that fade, sliding from +30 dp on X.
				case 115:

					fadeInAnim(-25, bacterialayout, 0, 1, 1000, 6000);

					animSet(116, fragmentationtxtview, 0, 1, 500, 6500,
							ResourceUtil.getDpAsPixelX(30), 0f, 0f, 0f);

					break;

				// Ends with rreactwithtxtview under id 25, whose case fades forestfiretxtlayout in
				// again under id 125.
				case 116:

					fadeInAnim(-25, rreactarrowimgview, 0, 1, 1000, 10);

					fadeInAnim(25, rreactwithtxtview, 0, 1, 1000, 10);

					break;

				default:
					break;
				}

			}
		});

	}

	public static Bitmap flip(Bitmap src, int type) {
		// create new matrix transformation
		Matrix matrix = new Matrix();

		// if vertical
		if (type == FLIP_VERTICAL) {
			// y = y * -1
			matrix.preScale(1.0f, -1.0f);
		}
		// if horizonal
		else if (type == FLIP_HORIZONTAL) {
			// x = x * -1
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return null;
		}

		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	/**
	 * Fade in animation
	 * 
	 * @param viewid
	 *            Animation id
	 * @param appearview
	 *            View to be animated
	 * @param alpha1
	 *            Alpha from eg: 0
	 * @param alpha2
	 *            Alpha to eg: 1
	 * @param aduration
	 *            Animation duration
	 * @param delay
	 *            Animation delay duration
	 */
	private void fadeInAnim(final int viewid, View appearview, int alpha1,
			int alpha2, int aduration, int delay) {
		// Clearing first lets a view that an earlier fill-after fade left at alpha 0 be faded in
		// again from alpha1. Cases 4 to 6 rely on this when they refade setlayout.
		appearview.clearAnimation();

		// Both alphas are ints, so only full fades occur: 0 -> 1 fades in and 1 -> 0 fades out.
		// Fill-after holds the end value, so a faded-out view stays invisible until faded in
		// again.
		final AlphaAnimation alphaAnim = new AlphaAnimation(alpha1, alpha2);
		alphaAnim.setDuration(aduration);
		alphaAnim.setStartOffset(delay);
		alphaAnim.setFillAfter(true);

		// The step for viewid runs in onAnimationEnd after delay plus duration, e.g. 5000 + 500 =
		// 5500 ms for id 19.
		appearview.startAnimation(alphaAnim);

		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Ids 1 to 3 follow a centre tap and 4 to 6 a top-menu tap. Ids from 7 on are
				// chain steps, and negative ids end a chain.
				switch (viewid) {

				// After a centre tap fades itemlayout out, the menu items become tappable, the
				// centre tiles are removed and the topic layout goes into setlayout. menulayout
				// then unfolds: Y scales 0 -> 1 about x = 430 dp, y = 0 over 300 ms. Its end (1004
				// to 1006) starts that topic's narration and chain.
				case 1:
					setTopTapable();

					itemlayout.removeAllViews();
					setlayout.removeAllViews();
					setlayout.addView(rapidlay);

					zoomInOut(1004, menulayout, 1, 1, 0f, 1,
							ResourceUtil.getDpAsPixelX(430), 0f, 300, 0);

					break;

				case 2:
					setTopTapable();

					itemlayout.removeAllViews();
					setlayout.removeAllViews();
					setlayout.addView(spontlay);

					zoomInOut(1005, menulayout, 1, 1, 0f, 1,
							ResourceUtil.getDpAsPixelX(430), 0f, 300, 0);

					break;

				case 3:
					setTopTapable();

					itemlayout.removeAllViews();
					setlayout.removeAllViews();
					setlayout.addView(explosionlay);

					zoomInOut(1006, menulayout, 1, 1, 0f, 1,
							ResourceUtil.getDpAsPixelX(430), 0f, 300, 0);

					break;

				// After a menu tap faded setlayout to 0, the chosen topic layout is swapped in. A
				// 0 ms fade 0 -> 1 under -1 shows setlayout again at once, since fill-after had
				// held it at 0. Narration and the chain then start without the menu zoom.
				case 4:

					setlayout.removeAllViews();
					setlayout.addView(rapidlay);

					fadeInAnim(-1, setlayout, 0, 1, 0, 0);

					playMyAudio(2, "cbse_g08_s02_l06_01_sc23_23a");

					fadeInAnim(7, totalrapidlayout, 0, 1, 1000, 0);

					break;

				case 5:

					setlayout.removeAllViews();
					setlayout.addView(spontlay);

					fadeInAnim(-1, setlayout, 0, 1, 0, 0);

					playMyAudio(4, "cbse_g08_s02_l06_01_sc23_23b1");

					fadeInAnim(17, totalspontlayout, 0, 1, 1000, 0);

					break;

				case 6:

					setlayout.removeAllViews();
					setlayout.addView(explosionlay);

					fadeInAnim(-1, setlayout, 0, 1, 0, 0);

					playMyAudio(3, "cbse_g08_s02_l06_01_sc23_23c");

					fadeInAnim(10, totalexplotionlayout, 0, 1, 1000, 0);

					break;

				case 7:
					animSet(105, lpgtxtlayout, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(50), 0f);
					break;

				case 8:
					fadeInAnim(9, camphorlamplayout, 0, 1, 500, 0);
					break;

				// ost1layout waits 3000 ms, then slides from -50 dp to 0 on Y; id -106 ends the
				// rapid chain.
				case 9:
					animSet(-106, ost1layout, 0, 1, 1000, 3000, 0f, 0f,
							ResourceUtil.getPixelsForDpX(-50), 0f);
					break;

				// firecrackertxtlayout waits 2000 ms and slides from +50 dp; id 106 continues to
				// explotionlayout2.
				case 10:
					animSet(106, firecrackertxtlayout, 0, 1, 1000, 2000, 0f, 0f,
							ResourceUtil.getPixelsForDpX(50), 0f);
					break;

				// Same two-part pattern as case 107: ignitionlayout shows instantly and the
				// image's id 12 slides in ignitiontxtview.
				case 11:
					fadeInAnim(-12, ignitionlayout, 0, 1, 1, 0);

					fadeInAnim(12, ignitionimgview, 0, 1, 700, 0);
					break;

				case 12:
					animSet(107, ignitiontxtview, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(30), 0f);
					break;

				case 13:
					animSet(108, hotgastxtview, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(30), 0f);
					break;

				case 14:
					animSet(109, gasexptxtview, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(30), 0f);
					break;

				case 15:
					animSet(110, shockwavestxtview, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(30), 0f);
					break;

				case 16:
					animSet(111, lotsofheattxtview, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(30), 0f);
					break;

				case 17:
					animSet(113, forestfiretxtlayout, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(100), 0f);
					break;

				case 18:
					fadeInAnim(19, coaldfirelamplayout, 0, 1, 1000, 0);
					break;

				case 19:
					fadeInAnim(20, spontlayout2, 0, 1, 500, 5000);
					break;

				// End of the spontaneous chain started by id 17.
				case 20:
					break;

				// Reaction steps in order: 21 shows the two circles, 22 the left arrow and label,
				// 23 both fuel images and 24 the ignition views and labels.
				case 21:

					fadeInAnim(-22, o2layout, 0, 1, 1000, 50);

					fadeInAnim(22, h2olayout, 0, 1, 1000, 50);

					break;

				case 22:

					fadeInAnim(-23, lreactarrowimgview, 0, 1, 1000, 0);

					fadeInAnim(23, lreactwithtxtview, 0, 1, 1000, 0);

					break;

				case 23:

					fadeInAnim(-24, lreactfuelimgview, 0, 1, 1000,
							0);
					
					fadeInAnim(24, rreactfuelimgview, 0, 1, 1000,
							0);

					break;

				// Both ignition sides fade in together. Their labels slide from -30 dp and +30 dp
				// on X after 500 ms, and only the right label's id 115 continues.
				case 24:

					fadeInAnim(-25, lignationimgview, 0, 1, 1000, 0);

					fadeInAnim(-25, lignationlimitimgview, 0, 1, 1000, 0);

					animSet(-115, lignationtxtview, 0, 1, 500, 500,
							ResourceUtil.getDpAsPixelX(-30), 0f, 0f, 0f);

					fadeInAnim(-25, rignationimgview, 0, 1, 1000, 0);

					fadeInAnim(-25, rignationlimitimgview, 0, 1, 1000, 0);

					animSet(115, rignationtxtview, 0, 1, 500, 500,
							ResourceUtil.getDpAsPixelX(30), 0f, 0f, 0f);

					break;

				// forestfiretxtlayout was already faded in by id 17's step; this fades it from 0
				// again and uses its end (125) for the final step.
				case 25:
					fadeInAnim(125, forestfiretxtlayout, 0, 1, 500, 0);
					break;

				// Final step: narration 6 plays, and both org overlays scale Y 0 -> 1 over 4000 ms
				// about (3 dp, 31 dp). ost2txtview fades in after 500 ms, and the zoom ends 1007
				// and 1008 start the red overlays and fuel swaps.
				case 125:

					playMyAudio(6, "cbse_g08_s02_l06_01_sc23_23b3");

					zoomInOut(1007, rignationorgimgview, 1f, 1f, 0f, 1f,
							ResourceUtil.getDpAsPixelX(3),
							ResourceUtil.getDpAsPixelX(31), 4000, 0);

					zoomInOut(1008, lignationorgimgview, 1f, 1f, 0f, 1f,
							ResourceUtil.getDpAsPixelX(3),
							ResourceUtil.getDpAsPixelX(31), 4000, 0);

					fadeInAnim(26, ost2txtview, 0, 1, 1000, 500);

					break;

				// Only the right arrow passes a positive id, 27, which has no case, so the chain
				// ends here.
				case 26:

					fadeInAnim(-27, lost2arrowimgview, 0, 1, 1000, 10);
					fadeInAnim(27, rost2arrowimgview, 0, 1, 1000, 10);

					break;

				default:
					break;
				}

			}
		});

	}

	// Global Declaration
	private void loadContainer() {
		// All Menu contained layout of WHOLE SCREEN
		setlayout = (RelativeLayout) findViewById(R.id.setlayout);

		// Layout of Top Menu
		menulayout = (RelativeLayout) findViewById(R.id.menulayout);

		// The three menu items get their click listeners later, from setTopTapable.
		menurapidlayout = (RelativeLayout) findViewById(R.id.menurapidlayout);

		menuspontlayout = (RelativeLayout) findViewById(R.id.menuspontlayout);

		menuexplosionlayout = (RelativeLayout) findViewById(R.id.menuexplosionlayout);

		// Middle Menu
		typescombtxtview = (TextView) findViewById(R.id.typescombtxtview);

		taptxtview = (TextView) findViewById(R.id.taptxtview);

		// taptxtview's rounded, filled background is built in code by drawRoundRect.
		drawRoundRect(taptxtview, "#a62900");

		itemlayout = (RelativeLayout) findViewById(R.id.itemlayout);

		// rapidlayout
		rapidcenterlayout = (RelativeLayout) findViewById(R.id.rapidcenterlayout);

		rapidcenterimgview = (ImageView) findViewById(R.id.rapidcenterimgview);

		// Each tile image gets a BitmapDrawable from a bitmap that ResourceUtil loads by name;
		// these are the images zoomed in by ids 101 to 103.
		ResourceUtil.setBackgroundCompat(rapidcenterimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_01")));

		rapidcentertxtview = (TextView) findViewById(R.id.rapidcentertxtview);

		// spontlayout
		spontcenterlayout = (RelativeLayout) findViewById(R.id.spontcenterlayout);

		spontcenterimgview = (ImageView) findViewById(R.id.spontcenterimgview);

		ResourceUtil.setBackgroundCompat(spontcenterimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_02")));

		spontcentertxtview = (TextView) findViewById(R.id.spontcentertxtview);

		explotioncenterlayout = (RelativeLayout) findViewById(R.id.explotioncenterlayout);

		explotioncenterimgview = (ImageView) findViewById(R.id.explotioncenterimgview);

		ResourceUtil.setBackgroundCompat(explotioncenterimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_03")));

		explotioncentertxtview = (TextView) findViewById(R.id.explotioncentertxtview);

	}

	/**
	 * Binds the explosion views from the detached explosionlay tree, so lookups go through
	 * explosionlay rather than this view.
	 */
	private void loadExplosion() {
		totalexplotionlayout = (RelativeLayout) explosionlay.findViewById(R.id.totalexplotionlayout);

		ResourceUtil.setBackgroundCompat(totalexplotionlayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_19")));

		firecrackertxtlayout = (RelativeLayout) explosionlay.findViewById(R.id.firecrackertxtlayout);

		drawRoundRect(firecrackertxtlayout, "#90ffffff");

		explotionlayout2 = (RelativeLayout) explosionlay.findViewById(R.id.explotionlayout2);

		exp2toptextview = (TextView) explosionlay.findViewById(R.id.exp2toptextview);

		ignitionlayout = (RelativeLayout) explosionlay.findViewById(R.id.ignitionlayout);

		ignitionimgview = (ImageView) explosionlay.findViewById(R.id.ignitionimgview);

		ResourceUtil.setBackgroundCompat(ignitionimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_11")));

		ignitiontxtview = (TextView) explosionlay.findViewById(R.id.ignitiontxtview);

		hotgaslayout = (RelativeLayout) explosionlay.findViewById(R.id.hotgaslayout);

		hotgasimgview = (ImageView) explosionlay.findViewById(R.id.hotgasimgview);

		ResourceUtil.setBackgroundCompat(hotgasimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_12")));

		hotgastxtview = (TextView) explosionlay.findViewById(R.id.hotgastxtview);

		gasexplayout = (RelativeLayout) explosionlay.findViewById(R.id.gasexplayout);

		gasexpimgview = (ImageView) explosionlay.findViewById(R.id.gasexpimgview);

		ResourceUtil.setBackgroundCompat(gasexpimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_13")));

		gasexptxtview = (TextView) explosionlay.findViewById(R.id.gasexptxtview);

		shockwaveslayout = (RelativeLayout) explosionlay.findViewById(R.id.shockwaveslayout);

		shockwavesimgview = (ImageView) explosionlay.findViewById(R.id.shockwavesimgview);

		ResourceUtil.setBackgroundCompat(shockwavesimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_14")));

		shockwavestxtview = (TextView) explosionlay.findViewById(R.id.shockwavestxtview);

		lotsofheatlayout = (RelativeLayout) explosionlay.findViewById(R.id.lotsofheatlayout);

		lotsofheatimgview = (ImageView) explosionlay.findViewById(R.id.lotsofheatimgview);

		ResourceUtil.setBackgroundCompat(lotsofheatimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_15")));

		lotsofheattxtview = (TextView) explosionlay.findViewById(R.id.lotsofheattxtview);
	}

	/**
	 * Same pattern for rapidlay; these are the views the rapid chain animates.
	 */
	private void loadRapid() {
		totalrapidlayout = (RelativeLayout) rapidlay.findViewById(R.id.totalrapidlayout);

		ResourceUtil.setBackgroundCompat(totalrapidlayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_17")));

		spiritlamplayout = (RelativeLayout) rapidlay.findViewById(R.id.spiritlamplayout);

		spiritcenterimgview = (ImageView) rapidlay.findViewById(R.id.spiritcenterimgview);

		ResourceUtil.setBackgroundCompat(spiritcenterimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_04")));

		camphorlamplayout = (RelativeLayout) rapidlay.findViewById(R.id.camphorlamplayout);

		camphorimgview = (ImageView) rapidlay.findViewById(R.id.camphorimgview);

		ResourceUtil.setBackgroundCompat(camphorimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_16")));

		lpgtxtlayout = (RelativeLayout) rapidlay.findViewById(R.id.lpgtxtlayout);

		drawRoundRect(lpgtxtlayout, "#70000000");

		ost1layout = (RelativeLayout) rapidlay.findViewById(R.id.ost1layout);
	}

	/**
	 * Binds and styles the spontaneous topic, including every view used by the reaction steps 21
	 * to 27 and 115 to 125.
	 */
	private void loadSpontaneous() {
		totalspontlayout = (RelativeLayout) spontlay.findViewById(R.id.totalspontlayout);

		ResourceUtil.setBackgroundCompat(totalspontlayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_18")));

		hayfirelayout = (RelativeLayout) spontlay.findViewById(R.id.hayfirelayout);

		hayfireimgview = (ImageView) spontlay.findViewById(R.id.hayfireimgview);

		ResourceUtil.setBackgroundCompat(hayfireimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_06")));

		coaldfirelamplayout = (RelativeLayout) spontlay.findViewById(R.id.coaldfirelamplayout);

		coaldfireimgview = (ImageView) spontlay.findViewById(R.id.coaldfireimgview);

		ResourceUtil.setBackgroundCompat(coaldfireimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_07")));

		forestfiretxtlayout = (RelativeLayout) spontlay.findViewById(R.id.forestfiretxtlayout);

		spontlayout2 = (RelativeLayout) spontlay.findViewById(R.id.spontlayout2);

		sponttoptextview = (TextView) spontlay.findViewById(R.id.sponttoptextview);

		coaltxtview = (TextView) spontlay.findViewById(R.id.coaltxtview);

		drawRoundRect(coaltxtview, "#301b92");

		o2layout = (RelativeLayout) spontlay.findViewById(R.id.o2layout);

		// o2layout, h2olayout and bacterialayout are drawn as filled ovals.
		drawCircle(o2layout, "#2895ff");

		h2olayout = (RelativeLayout) spontlay.findViewById(R.id.h2olayout);

		drawCircle(h2olayout, "#009688");
		
		
		
		// Decoded once and shared by three arrow views; a fourth gets a mirrored copy from flip.
		Bitmap arrbitmap = ResourceUtil.getPngBitmap("t1_23_21");

		lreactarrowimgview = (ImageView) spontlay.findViewById(R.id.lreactarrowimgview);
		ResourceUtil.setBackgroundCompat(lreactarrowimgview, new BitmapDrawable(getResources(), arrbitmap));
		// Both react arrows are turned 90 degrees; the two ost2 arrows keep their orientation.
		lreactarrowimgview.setRotation(90);
		
		rreactarrowimgview = (ImageView) spontlay.findViewById(R.id.rreactarrowimgview);
		ResourceUtil.setBackgroundCompat(rreactarrowimgview, new BitmapDrawable(getResources(), arrbitmap));
		rreactarrowimgview.setRotation(90);
		
		lreactwithtxtview = (TextView) spontlay.findViewById(R.id.lreactwithtxtview);

		rreactwithtxtview = (TextView) spontlay.findViewById(R.id.rreactwithtxtview);
		
		
		

		// fuelBitmap is shared by the left and right fuel views. fuelBitmapOrg goes only to
		// l2reactfuelimgview, which fades in while lreactfuelimgview fades out after zoom 1007.
		Bitmap fuelBitmap = ResourceUtil.getPngBitmap("t1_23_23");
		Bitmap fuelBitmapOrg = ResourceUtil.getPngBitmap("t1_23_24");

		lreactfuelimgview = (ImageView) spontlay.findViewById(R.id.lreactfuelimgview);
		ResourceUtil.setBackgroundCompat(lreactfuelimgview, new BitmapDrawable(getResources(), fuelBitmap));
		
		l2reactfuelimgview = (ImageView) spontlay.findViewById(R.id.l2reactfuelimgview);
		ResourceUtil.setBackgroundCompat(l2reactfuelimgview, new BitmapDrawable(getResources(), fuelBitmapOrg));
		
		rreactfuelimgview = (ImageView) spontlay.findViewById(R.id.rreactfuelimgview);
		ResourceUtil.setBackgroundCompat(rreactfuelimgview, new BitmapDrawable(getResources(), fuelBitmap));
		
		
		
		
		

		Bitmap lignaionBitmap = ResourceUtil.getPngBitmap("t1_23_22");

		lignationimgview = (ImageView) spontlay.findViewById(R.id.lignationimgview);
		ResourceUtil.setBackgroundCompat(lignationimgview, new BitmapDrawable(getResources(), lignaionBitmap));
		
		// The limit, org and red views get no background here and are only animated later.
		lignationlimitimgview = (ImageView) spontlay.findViewById(R.id.lignationlimitimgview);
		
		lignationorgimgview = (ImageView) spontlay.findViewById(R.id.lignationorgimgview);
		
		lignationredimgview = (ImageView) spontlay.findViewById(R.id.lignationredimgview);
		
		lignationtxtview = (TextView) spontlay.findViewById(R.id.lignationtxtview);
		
		
		rignationimgview = (ImageView) spontlay.findViewById(R.id.rignationimgview);
		ResourceUtil.setBackgroundCompat(rignationimgview, new BitmapDrawable(getResources(), lignaionBitmap));
		
		rignationlimitimgview = (ImageView) spontlay.findViewById(R.id.rignationlimitimgview);
		
		rignationorgimgview = (ImageView) spontlay.findViewById(R.id.rignationorgimgview);
		
		rignationredimgview = (ImageView) spontlay.findViewById(R.id.rignationredimgview);
		
		rignationtxtview = (TextView) spontlay.findViewById(R.id.rignationtxtview);
		
		
		
		haytxtview = (TextView) spontlay.findViewById(R.id.haytxtview);

		drawRoundRect(haytxtview, "#5d4038");

		bacterialayout = (RelativeLayout) spontlay.findViewById(R.id.bacterialayout);

		drawCircle(bacterialayout, "#a64dfd");

		bacteriaimgview = (ImageView) spontlay.findViewById(R.id.bacteriaimgview);

		ResourceUtil.setBackgroundCompat(bacteriaimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_23_08")));
		
		fragmentationtxtview = (TextView) spontlay.findViewById(R.id.fragmentationtxtview);

		ost2txtview = (TextView) spontlay.findViewById(R.id.ost2txtview);

		lost2arrowimgview = (ImageView) spontlay.findViewById(R.id.lost2arrowimgview);
		ResourceUtil.setBackgroundCompat(lost2arrowimgview, new BitmapDrawable(getResources(), arrbitmap));

		rost2arrowimgview = (ImageView) spontlay.findViewById(R.id.rost2arrowimgview);
		// FLIP_HORIZONTAL yields a new bitmap mirrored left to right; any other type would give
		// null.
		ResourceUtil.setBackgroundCompat(rost2arrowimgview, new BitmapDrawable(getResources(), flip(arrbitmap, FLIP_HORIZONTAL)));
	}

	/**
	 * Play audio for particular view
	 * 
	 * @param audId
	 *            Audio id
	 * @param audioname
	 *            Audioname
	 */
	private void playMyAudio(final int audId, String audioname) {

		ResourceUtil.releaseMediaPlayer();

		// Play Audio
		ResourceUtil.playAudio(audioname, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {

				// The finished player is released before the id dispatch.
				player.release();

				// Id 1 enables the centre tiles, and 4 -> 5 -> 6 play back to back, so the
				// spontaneous topic runs three tracks in sequence. Ids 2, 3 and 6 end with nothing
				// more.
				switch (audId) {
				case 1:

					setMidTapable();

					break;

				case 4:

					 playMyAudio(5,
					 "cbse_g08_s02_l06_01_sc23_23b2");

					break;
					
				
				case 5:

					 playMyAudio(6,
					 "cbse_g08_s02_l06_01_sc23_23b3");

					break;

				default:
					break;
				}
			}
		});

	}

	// ****** Tapable Functions ****** //

	/**
	 * Makes Middle layer of each topic tapable
	 */
	private void setMidTapable() {

		// Reached only when narration 1 completes, so the tiles cannot be tapped during it.
		rapidcenterlayout.setOnClickListener(this);// Setting for rapid layout
		spontcenterlayout
				.setOnClickListener(this);// Setting for spont layout
		explotioncenterlayout
				.setOnClickListener(this);// Setting for explosion
											// layout
	}

	/**
	 * Makes Top layer of each topic tapable
	 */
	private void setTopTapable() {

		// Called from fadeInAnim cases 1 to 3, so only after the first centre tap; until then the
		// menu items have no listener.
		menurapidlayout.setOnClickListener(this);

		menuspontlayout.setOnClickListener(this);

		menuexplosionlayout.setOnClickListener(this);
	}

	/**
	 * Zoom in zoom out animation
	 * 
	 * @param animui
	 *            Animation id
	 * @param v
	 *            View to be scaled
	 * @param fromx
	 *            Start X scale
	 * @param tox
	 *            End X scale
	 * @param fromy
	 *            Start Y scale
	 * @param toy
	 *            End Y scale
	 * @param pivotx
	 *            X pivot point
	 * @param pivoty
	 *            Y pivot point
	 * @param duration
	 *            Animation duration
	 * @param startoffset
	 *            Animation start delay
	 */
	private void zoomInOut(final int animui, View v, float fromx, float tox,
			float fromy, float toy, float pivotx, float pivoty, long duration,
			long startoffset) {
		v.clearAnimation();

		// Pivots are absolute pixel positions inside the view, not fractions. In id 1004, X stays
		// at scale 1 and Y grows 0 -> 1 about y = 0, so menulayout unfolds downward from its top
		// edge.
		final ScaleAnimation zoomanim = new ScaleAnimation(fromx, tox, fromy,
				toy, pivotx, pivoty);
		zoomanim.setDuration(duration);
		zoomanim.setStartOffset(startoffset);
		zoomanim.setFillAfter(true);

		v.startAnimation(zoomanim);

		zoomanim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// 1001 to 1003 continue the intro, and 1004 to 1006 start a topic after the menu
				// unfolds. 1007 and 1008 finish the reaction steps, and -1009 has no case.
				switch (animui) {

				case 1001:
					animSet(102, rapidcentertxtview, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(30), 0f);

					break;

				case 1002:
					animSet(103, spontcentertxtview, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(30), 0f);

					break;

				case 1003:
					animSet(104, explotioncentertxtview, 0, 1, 500, 0, 0f, 0f,
							ResourceUtil.getPixelsForDpX(30), 0f);

					break;

				// Same narration and chain start as fadeInAnim cases 4 to 6, reached on the first
				// centre tap instead of a menu tap.
				case 1004:
					playMyAudio(2, "cbse_g08_s02_l06_01_sc23_23a");

					fadeInAnim(7, totalrapidlayout, 0, 1, 1000, 0);

					break;

				case 1005:
					playMyAudio(4, "cbse_g08_s02_l06_01_sc23_23b1");

					fadeInAnim(17, totalspontlayout, 0, 1, 1000, 0);

					break;
					
				case 1006:
					playMyAudio(3, "cbse_g08_s02_l06_01_sc23_23c");

					fadeInAnim(10, totalexplotionlayout, 0, 1, 1000, 0);
					
					break;
					
				// When rignationorgimgview's zoom ends, lignationredimgview scales in over 2000
				// ms. After 800 ms, lreactfuelimgview fades 1 -> 0 while l2reactfuelimgview fades
				// 0 -> 1, crossfading the two left fuel images over 1000 ms.
				case 1007:
					zoomInOut(-1009, lignationredimgview, 1,
							1, 0f, 1, ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(20), 2000, 0);

					fadeInAnim(-111, lreactfuelimgview, 1, 0,
							1000, 800);
					
					fadeInAnim(-111, l2reactfuelimgview, 0, 1,
							1000, 800);
					
					break;

				// Mirror of 1007 for the other side, except only rreactfuelimgview fades out;
				// nothing fades in in its place.
				case 1008:
					zoomInOut(-1009, rignationredimgview, 1,
							1, 0f, 1, ResourceUtil.getDpAsPixelX(3), ResourceUtil.getDpAsPixelX(20), 2000, 0);

					fadeInAnim(-111, rreactfuelimgview, 1, 0,
							1000, 800);

					break;

				default:
					break;
				}

			}
		});
	}

	/**
	 * Draws circular background to view
	 * 
	 * @param v
	 *            View
	 * @param color
	 *            Color String eg: #00BFFF
	 */
	private void drawCircle(View v, String color) {
		final GradientDrawable rect = new GradientDrawable();
		// Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
		// other strings.
		rect.setColor(Color.parseColor(color));
		rect.setShape(GradientDrawable.OVAL);

		// Sets the drawable's intrinsic size from 150 dp; as a background it is still drawn to the
		// view's bounds.
		rect.setSize(ResourceUtil.getDpAsPixelX(150),
				ResourceUtil.getPixelsForDpX(150));

		ResourceUtil.setBackgroundCompat(v, rect);
	}

	/**
	 * Draws rectangular background to view
	 * 
	 * @param v
	 *            View
	 * @param color
	 *            Color String eg: #00BFFF
	 */
	private void drawRect(View v, String color) {
		// Used for top-menu items: the selected one gets a solid colour and a deselected one gets
		// back its own translucent tint.
		final GradientDrawable rect = new GradientDrawable();
		rect.setColor(Color.parseColor(color));
		rect.setShape(GradientDrawable.RECTANGLE);
		ResourceUtil.setBackgroundCompat(v, rect);
	}

	/**
	 * Draws rounded rectangular background to view
	 * 
	 * @param v
	 *            View
	 * @param color
	 *            Color String eg: #00BFFF
	 */
	private void drawRoundRect(View v, String color) {
		final GradientDrawable rect = new GradientDrawable();
		rect.setColor(Color.parseColor(color));
		rect.setShape(GradientDrawable.RECTANGLE);
		// The radius is in pixels, so the rounding is 8 px at every screen density.
		rect.setCornerRadius(8f);
		ResourceUtil.setBackgroundCompat(v, rect);
	}

	// ****** End of Tapable Functions ****** //

	/**
	 * Click functionalitites on each layouts
	 */
	@Override
	public void onClick(View v) {

		// Sound FX
		ResourceUtil.playSfxSound();
		
		

		// Only the three menu items and the three centre tiles have cases; other ids just play the
		// tap sound.
		switch (v.getId()) {

		case R.id.menurapidlayout:

			// Narration of the topic being left is released before switching.
			ResourceUtil.releaseMediaPlayer();

			// Restores the previously selected item to its own tint. If the previous item is this
			// one, or none, no branch matches and only the highlight below is drawn.
			if (preselLayout == menuexplosionlayout)
				drawRect(preselLayout, "#500277BD");
			else if (preselLayout == menuspontlayout)
				drawRect(preselLayout, "#507E57C2");

			drawRect(menurapidlayout, "#00BFFF");

			preselLayout = menurapidlayout;

			// Fades setlayout 1 -> 0 over 100 ms after 10 ms; fade id 4 then swaps in the rapid
			// layout and restarts its chain.
			fadeInAnim(4, setlayout, 1, 0, 100, 10);

			break;

		case R.id.menuspontlayout:

			ResourceUtil.releaseMediaPlayer();

			if (preselLayout == menuexplosionlayout)
				drawRect(preselLayout, "#500277BD");
			else if (preselLayout == menurapidlayout)
				drawRect(preselLayout, "#50E53935");

			drawRect(menuspontlayout, "#00BFFF");

			preselLayout = menuspontlayout;

			fadeInAnim(5, setlayout, 1, 0, 100, 10);
			break;

		case R.id.menuexplosionlayout:

			ResourceUtil.releaseMediaPlayer();

			if (preselLayout == menuspontlayout)
				drawRect(preselLayout, "#507E57C2");
			else if (preselLayout == menurapidlayout)
				drawRect(preselLayout, "#50E53935");

			drawRect(menuexplosionlayout, "#00BFFF");

			preselLayout = menuexplosionlayout;

			fadeInAnim(6, setlayout, 1, 0, 100, 10);

			break;

		// First tap from the intro: the chosen item is highlighted, and the intro texts fade out
		// under -1. itemlayout's fade (id 1) leads to the layout swap and menu unfold.
		case R.id.rapidcenterlayout:

			drawRect(menurapidlayout, "#00BFFF");

			preselLayout = menurapidlayout;

			fadeInAnim(-1, typescombtxtview, 1, 0, 100, 0);

			fadeInAnim(-1, taptxtview, 1, 0, 100, 0);

			fadeInAnim(1, itemlayout, 1, 0, 100, 0);

			break;

		case R.id.spontcenterlayout:

			drawRect(menuspontlayout, "#00BFFF");

			preselLayout = menuspontlayout;

			fadeInAnim(-1, typescombtxtview, 1, 0, 100, 0);

			fadeInAnim(-1, taptxtview, 1, 0, 100, 0);

			fadeInAnim(2, itemlayout, 1, 0, 100, 10);

			break;

		case R.id.explotioncenterlayout:

			drawRect(menuexplosionlayout, "#00BFFF");

			preselLayout = menuexplosionlayout;

			fadeInAnim(-1, typescombtxtview, 1, 0, 100, 0);

			fadeInAnim(-1, taptxtview, 1, 0, 100, 0);

			fadeInAnim(3, itemlayout, 1, 0, 100, 10);

			break;

		default:
			break;
		}

	}
}
