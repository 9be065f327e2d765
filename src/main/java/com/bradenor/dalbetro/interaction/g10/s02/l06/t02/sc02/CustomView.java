/*
 * Builds an interactive screen about the breathing passages: a figure, a connector line and nine
 * tappable part labels fade in while two narration clips play one after the other, and the labels
 * accept taps only once the second clip ends. A tap slides the label column left, turns the tapped
 * label pink and brings in that part's explanation panel and text. All motion goes through
 * animSet, whose scaleX end listener reads an animation id to unlock the labels again and to
 * record the shown label in Click. The first tap takes one path (defaultStr, plus moving the
 * figure); every later tap takes another (afterTap, which slides the previous label back);
 * notclick chooses between them.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t02.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tracking.DebugLog;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Created from code with only a Context; the constructor inflates the layout and starts the intro
 * itself, so constructing the view is enough to begin the screen.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	/**
	 * Root of the inflated layout. Every findViewById lookup in loadContainer finds its view
	 * through this child.
	 */
	public RelativeLayout rootContainer;
	public ImageView imageViewMan, imageViewLine, imageViewArrow1,
			imageViewArrow2, imageViewArrow3;
	/**
	 * The nine tappable part labels. They start disabled, are enabled together when the second
	 * narration clip completes, and are then locked and unlocked as a group by afterTap,
	 * defaultStr and the animSet end listener.
	 */
	public RelativeLayout relativeLayoutNose, relativeLayoutMouthCav,
			relativeLayoutPharynx, relativeLayoutLarynx, relativeLayoutTrachea,
			relativeLayoutBronchi, relativeLayoutBronchioles,
			relativeLayoutAlveoli, relativeLayoutDiaphragm;
	/**
	 * Captions and arrows of the gas-exchange diagram. Only the alveoli tap reveals them, one
	 * after another.
	 */
	public TextView textView22, textView12, textView32, textView2, textView3,
			textView1;
	/**
	 * HTML source for textView12, textView22 and textView32. It goes through Html.fromHtml so the
	 * coloured title and the small subtitle render.
	 */
	public String txt22, txt12, txt32;
	/**
	 * One explanation panel per part. Each stays at alpha 0 until its label is tapped, and every
	 * tap first resets all of them to alpha 0.
	 */
	public RelativeLayout relTapAlveoli, relTapNose, relTapDiaphragm,
			relTapMouth, relTapPharynx, relTapLarynx, relTapTrachea,
			relTapBronchi, relTapBronchioles;
	public TextView textViewTapAlveoliExplanation, textViewTapNoseExplanation,
			textViewTapDiaphragmExplanation, textViewTapMouthExplanation,
			textViewTapPharynxExplanation, textViewTapLarynxExplanation,
			textViewTapTracheaExplanation, textViewTapBronchiExplanation,
			textViewTapBronchiolesExplanation;

	/**
	 * Plain explanation strings. They are also passed through Html.fromHtml, but they hold no
	 * tags, so they display as written.
	 */
	public String alveoli, nose, diaphragm, mouthcav, pharynx, larynx,
	trachea, bronchi, bronchioles;

	// 0 until the first part has been tapped
	public int notclick = 0;
	/**
	 * The label whose explanation most recently finished appearing; null until the first
	 * explanation animation ends. It is assigned only in the animSet end listener, so during a new
	 * reveal it still names the previous label, which afterTap relies on to slide that label back.
	 */
	public RelativeLayout Click = null;
	public RelativeLayout PreClick;

	public CustomView(Context context) {
		super(context);
		LayoutInflater vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) vi.inflate(
				R.layout.activity_cbse_g10_s02_l06_t2_2, null);
		// Must come before loadContainer: the layout was inflated with no parent, so until it is
		// added here findViewById on this view cannot reach any of its children and every lookup
		// would return null.
		addView(rootContainer);
		loadContainer();
		ResourceUtil.forceGcAndNotify();
		// Registers a callback for when the screen is destroyed; it disposes of this view and
		// releases the media player that ResourceUtil holds for the narration.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
	}

	/**
	 * Looks up every view, fills in the text, wires the clicks and starts the intro. Labels are
	 * made disabled and invisible before anything else can show them, so nothing is tappable
	 * before the narration finishes.
	 */
	private void loadContainer() {

		imageViewMan = (ImageView) findViewById(R.id.imageViewMan1);
		imageViewLine = (ImageView) findViewById(R.id.imageViewLine1);
		relativeLayoutNose = (RelativeLayout) findViewById(R.id.relativeLayoutNose);
		relativeLayoutMouthCav = (RelativeLayout) findViewById(R.id.relativeLayoutMouthCav);
		relativeLayoutPharynx = (RelativeLayout) findViewById(R.id.relativeLayoutPharynx);
		relativeLayoutLarynx = (RelativeLayout) findViewById(R.id.relativeLayoutLarynx);
		relativeLayoutTrachea = (RelativeLayout) findViewById(R.id.relativeLayoutTrachea);
		relativeLayoutBronchi = (RelativeLayout) findViewById(R.id.relativeLayoutBronchi);
		relativeLayoutBronchioles = (RelativeLayout) findViewById(R.id.relativeLayoutBronchioles);
		relativeLayoutAlveoli = (RelativeLayout) findViewById(R.id.relativeLayoutAlveoli);
		
		relativeLayoutDiaphragm = (RelativeLayout) findViewById(R.id.relativeLayoutDiaphragm);

		textView22 = (TextView) findViewById(R.id.textView22);
		textView12 = (TextView) findViewById(R.id.textView12);
		textView32 = (TextView) findViewById(R.id.textView32);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView1 = (TextView) findViewById(R.id.textView1);

		imageViewArrow1 = (ImageView) findViewById(R.id.imageViewArrow1);
		imageViewArrow2 = (ImageView) findViewById(R.id.imageViewArrow2);
		imageViewArrow3 = (ImageView) findViewById(R.id.imageViewArrow3);

		relTapAlveoli = (RelativeLayout) findViewById(R.id.relTapAlveoli);
		textViewTapAlveoliExplanation = (TextView) findViewById(R.id.textViewTapAlveoliExplanation);
		relTapNose = (RelativeLayout) findViewById(R.id.relTapNose);
		textViewTapNoseExplanation = (TextView) findViewById(R.id.textViewTapNoseExplanation);
		
		relTapDiaphragm = (RelativeLayout) findViewById(R.id.relTapDiaphragm);
		textViewTapDiaphragmExplanation = (TextView) findViewById(R.id.textViewTapDiaphragmExplanation);
		relTapMouth = (RelativeLayout) findViewById(R.id.relTapMouth);
		textViewTapMouthExplanation = (TextView) findViewById(R.id.textViewTapMouthExplanation);
		relTapPharynx = (RelativeLayout) findViewById(R.id.relTapPharynx);
		textViewTapPharynxExplanation = (TextView) findViewById(R.id.textViewTapPharynxExplanation);
		relTapLarynx = (RelativeLayout) findViewById(R.id.relTapLarynx);
		textViewTapLarynxExplanation = (TextView) findViewById(R.id.textViewTapLarynxExplanation);
		relTapTrachea = (RelativeLayout) findViewById(R.id.relTapTrachea);
		textViewTapTracheaExplanation = (TextView) findViewById(R.id.textViewTapTracheaExplanation);
		relTapBronchi = (RelativeLayout) findViewById(R.id.relTapBronchi);
		textViewTapBronchiExplanation = (TextView) findViewById(R.id.textViewTapBronchiExplanation);
		relTapBronchioles = (RelativeLayout) findViewById(R.id.relTapBronchioles);
		textViewTapBronchiolesExplanation = (TextView) findViewById(R.id.textViewTapBronchiolesExplanation);

		// These fields are read only here, when their text is set into the matching TextViews
		// below.
		nose = "The nose filters air entering the body and warms it up to an appropriate temperature.";
		mouthcav = "Air enters the body from the mouth cavity. ";
		pharynx = " Pharynx is the muscular tube that carries the air down into the windpipe and food to the stomach.";
		larynx = "The larynx is the voice box which produces sound.";
		trachea = "Trachea is the windpipe that takes air from the vocal cords to the lungs.";
		bronchi = " Bronchi are two muscular tubes that carry air to the two lungs. They consist of tiny hair cells called cilia which carry mucus, a thick sticky fluid, and move back and forth to collect dust particles and germs from the air.";
		bronchioles = "Bronchioles are tiny air passages or tubes that are branched from the bronchi.";
		alveoli = "Alveoli are small spongy sacs which consist of small capillaries. They allow the oxygen from the inhaled air passes through the walls of the alveoli, where it is picked up by the blood and taken to the heart. The Deoxygenated blood returns to the lungs, and the carbon dioxide from the blood passes through the alveoli wall to be exhaled.";
		diaphragm = "The diaphragm controls breathing by contracting and relaxing. When the diaphragm contracts, oxygen is pulled into the lungs. When the diaphragm relaxes,  carbon dioxide is pumped out of the lungs. It separates the chest cavity from the abdominal cavity.";
		txt22 = "<font color='#ff4081'>Pulmonary<br />venule</font><br /><small>Carries oxygeneted<br />blood to the heart</small>";
		txt12 = "<font color='#ff4081'>Bronchi</font><br /><small>Air containing oxygen<br />enters the body</small>";
		txt32 = "<font color='#ff4081'>Pulmonary<br />arteriole</font><br /><small>Carries deoxygeneted<br />blood from the heart</small>";

		// Html.fromHtml interprets the font colour, br and small tags, giving each caption a pink
		// title over a smaller subtitle.
		textView22.setText(Html.fromHtml(txt22));
		textView12.setText(Html.fromHtml(txt12));
		textView32.setText(Html.fromHtml(txt32));
		textViewTapAlveoliExplanation.setText(Html.fromHtml(alveoli));
		textViewTapNoseExplanation.setText(Html.fromHtml(nose));
		textViewTapMouthExplanation.setText(Html.fromHtml(mouthcav));
		textViewTapPharynxExplanation.setText(Html.fromHtml(pharynx));
		textViewTapLarynxExplanation.setText(Html.fromHtml(larynx));
		textViewTapTracheaExplanation.setText(Html.fromHtml(trachea));
		textViewTapBronchiExplanation.setText(Html.fromHtml(bronchi));
		textViewTapBronchiolesExplanation.setText(Html.fromHtml(bronchioles));
		textViewTapDiaphragmExplanation.setText(Html.fromHtml(diaphragm));
		
		// This one listener serves all nine labels; onClick tells them apart by view id.
		relativeLayoutNose.setOnClickListener(this);
		relativeLayoutMouthCav.setOnClickListener(this);
		relativeLayoutPharynx.setOnClickListener(this);
		relativeLayoutLarynx.setOnClickListener(this);
		relativeLayoutTrachea.setOnClickListener(this);
		relativeLayoutBronchi.setOnClickListener(this);
		relativeLayoutBronchioles.setOnClickListener(this);
		relativeLayoutAlveoli.setOnClickListener(this);
		relativeLayoutDiaphragm.setOnClickListener(this);
		// Locked until playAudio's second clip completes, so taps during the narration do nothing.
		relativeLayoutNose.setEnabled(false);
		relativeLayoutMouthCav.setEnabled(false);
		relativeLayoutPharynx.setEnabled(false);
		relativeLayoutLarynx.setEnabled(false);
		relativeLayoutTrachea.setEnabled(false);
		relativeLayoutBronchi.setEnabled(false);
		relativeLayoutBronchioles.setEnabled(false);
		relativeLayoutAlveoli.setEnabled(false);
		relativeLayoutDiaphragm.setEnabled(false);
		
		// Alpha is set to 0 up front so the views are hidden from the very start, not only once
		// the delayed fade below begins.
		imageViewMan.setAlpha(0f);
		imageViewLine.setAlpha(0f);
		relativeLayoutNose.setAlpha(0f);
		relativeLayoutMouthCav.setAlpha(0f);
		relativeLayoutPharynx.setAlpha(0f);
		relativeLayoutLarynx.setAlpha(0f);
		relativeLayoutTrachea.setAlpha(0f);
		relativeLayoutBronchi.setAlpha(0f);
		relativeLayoutBronchioles.setAlpha(0f);
		relativeLayoutAlveoli.setAlpha(0f);
		relativeLayoutDiaphragm.setAlpha(0f);
		
		// Fade-in of alpha from 0 to 1 over 400 ms after an 800 ms delay, with no movement or
		// scaling. Id 10 matches no case in the end listener. The diaphragm's id 12 hits a case
		// that only breaks. Neither changes which labels are enabled.
		animSet(imageViewMan, 10, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		animSet(imageViewLine, 10, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		animSet(relativeLayoutNose, 10, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		animSet(relativeLayoutMouthCav, 10, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		animSet(relativeLayoutPharynx, 10, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		animSet(relativeLayoutLarynx, 10, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		animSet(relativeLayoutTrachea, 10, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		animSet(relativeLayoutBronchi, 10, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		animSet(relativeLayoutBronchioles, 10, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		animSet(relativeLayoutAlveoli, 10, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		animSet(relativeLayoutDiaphragm, 12, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 400, 800);
		
			
		// Starts the two-clip narration chain. The labels become tappable only when the second
		// clip completes.
		playAudio(1, "cbse_g10_s02_l06_t02_2a");
		// Grey #757575 is the unselected look for every label. A tap rebuilds the tapped label's
		// drawable with pink #e91e63 in that position. The first colour is the same for every
		// label in both looks.
		ResourceUtil.setBackgroundCompat(relativeLayoutNose,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutMouthCav,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutPharynx,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutLarynx,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutTrachea,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutBronchi,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutBronchioles,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutAlveoli,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutDiaphragm,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		
	}

	/**
	 * Runs for every tap after the first. It locks all labels, restores their grey backgrounds,
	 * hides every explanation panel and text, and slides the previously shown label back in line.
	 * The caller then highlights and reveals the newly tapped part.
	 */
	public void afterTap() {
		relTapNose.clearAnimation();
		relTapDiaphragm.clearAnimation();
		relTapMouth.clearAnimation();
		relTapPharynx.clearAnimation();
		relTapLarynx.clearAnimation();
		relTapTrachea.clearAnimation();
		relTapBronchi.clearAnimation();
		relTapBronchioles.clearAnimation();
		relTapAlveoli.clearAnimation();
		imageViewMan.clearAnimation();
		imageViewLine.clearAnimation();
		// All labels stay locked until the new explanation text's scaleX animation ends. This
		// keeps a second tap from starting while Click still names the previous part.
		relativeLayoutNose.setEnabled(false);
		relativeLayoutMouthCav.setEnabled(false);
		relativeLayoutPharynx.setEnabled(false);
		relativeLayoutLarynx.setEnabled(false);
		relativeLayoutTrachea.setEnabled(false);
		relativeLayoutBronchi.setEnabled(false);
		relativeLayoutBronchioles.setEnabled(false);
		relativeLayoutAlveoli.setEnabled(false);
		relativeLayoutDiaphragm.setEnabled(false);
		// The grey reset has to happen here, before the caller sets the tapped label to pink;
		// doing it in the other order would undo the highlight.
		ResourceUtil.setBackgroundCompat(relativeLayoutNose,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutMouthCav,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutPharynx,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutLarynx,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutTrachea,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutBronchi,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutBronchioles,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutAlveoli,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutDiaphragm,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		
		// Hiding at once means the previous panel vanishes instantly, and the caller's fade-in
		// starts from fully transparent.
		relTapAlveoli.setAlpha(0f);
		textViewTapAlveoliExplanation.setAlpha(0f);
		relTapNose.setAlpha(0f);
		textViewTapNoseExplanation.setAlpha(0f);
		
		relTapDiaphragm.setAlpha(0f);
		textViewTapDiaphragmExplanation.setAlpha(0f);
		relTapMouth.setAlpha(0f);
		textViewTapMouthExplanation.setAlpha(0f);
		relTapPharynx.setAlpha(0f);
		textViewTapPharynxExplanation.setAlpha(0f);
		relTapLarynx.setAlpha(0f);
		textViewTapLarynxExplanation.setAlpha(0f);
		relTapTrachea.setAlpha(0f);
		textViewTapTracheaExplanation.setAlpha(0f);
		relTapBronchi.setAlpha(0f);
		textViewTapBronchiExplanation.setAlpha(0f);
		relTapBronchioles.setAlpha(0f);
		textViewTapBronchiolesExplanation.setAlpha(0f);

		// move the previously selected part back into the list
		if (Click != null) {
			// Moves from -234dp to -246dp, the column's resting offset, over 500 ms after a 500 ms
			// delay, with alpha and scale held at 1. Click can only be null before any explanation
			// has finished, and labels are locked until then, so on every later tap a previous
			// label is present.
			animSet(Click, 20, ResourceUtil.getDpAsPixelX(-234),
					ResourceUtil.getDpAsPixelX(-246), 0, 0, 1f, 1f, 1f,
					1f, 1f, 1f, 500, 500);
		}

	}

	/**
	 * Animates one view's alpha, translationY, translationX, scaleX and scaleY from start to
	 * finish values, all with the same duration and start delay, and has ViewHelper make the view
	 * visible. Translations are in pixels, so callers convert dp with getDpAsPixelX first. animId
	 * is read only when the scaleX animator ends; ids that match no case (10, 20, 201) leave the
	 * label states alone.
	 */
	public void animSet(View v, final int animId, int startX, int finishX,
			int startY, int finishY, float startAlpha, float finishAlpha,
			float startScaleX, float finishScaleX, float startScaleY,
			float finishScaleY, int duration, int delay) {
		// This alpha animator is started directly here and is also handed, together with the four
		// ViewHelper animators, to the set built at the end.
		ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", startAlpha,
				finishAlpha);
		alpha.setDuration(duration);
		alpha.setStartDelay(delay);
		alpha.start();

		ObjectAnimator Y = ViewHelper.playFloatReturn(v, "translationY",
				new float[] { startY, finishY }, duration, delay);
		ObjectAnimator X = ViewHelper.playFloatReturn(v, "translationX",
				new float[] { startX, finishX }, duration, delay);

		ObjectAnimator scaleX = ViewHelper.playFloatReturn(v, "scaleX",
				new float[] { startScaleX, finishScaleX }, duration, delay);
		// The end hook sits on scaleX, which has the same duration and delay as the other four, so
		// its end marks when the whole move finishes. A 1f-to-1f scale still takes the full
		// duration, so it still times the reveal.
		scaleX.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

				// once an explanation is shown, every part but the shown one
				// becomes tappable again and the shown one is remembered
				switch (animId) {
				// Each part has two ids: x1 from the first tap and x2 from later taps, and both
				// act the same. Id 12 comes from the diaphragm's intro fade and deliberately
				// changes nothing.
				case 12:
					break;
				// Worked example: on a first tap on the nose, the text animates with id 31, a 2000
				// ms delay and a 300 ms duration. So about 2300 ms after the tap, the other eight
				// labels unlock and Click becomes the nose label.
				case 31:
				case 32:
					relativeLayoutNose.setEnabled(false);
					relativeLayoutMouthCav.setEnabled(true);
					relativeLayoutPharynx.setEnabled(true);
					relativeLayoutLarynx.setEnabled(true);
					relativeLayoutTrachea.setEnabled(true);
					relativeLayoutBronchi.setEnabled(true);
					relativeLayoutBronchioles.setEnabled(true);
					relativeLayoutAlveoli.setEnabled(true);
				    relativeLayoutDiaphragm.setEnabled(true);
					// Recording the nose here means that on the next tap afterTap slides this
					// label back from -234dp to -246dp.
					Click = relativeLayoutNose;
					break;

				case 51:
				case 52:
					relativeLayoutNose.setEnabled(true);
					relativeLayoutMouthCav.setEnabled(true);
					relativeLayoutPharynx.setEnabled(false);
					relativeLayoutLarynx.setEnabled(true);
					relativeLayoutTrachea.setEnabled(true);
					relativeLayoutBronchi.setEnabled(true);
					relativeLayoutBronchioles.setEnabled(true);
					relativeLayoutAlveoli.setEnabled(true);
					relativeLayoutDiaphragm.setEnabled(true);
					Click = relativeLayoutPharynx;
					break;

				case 61:
				case 62:
					relativeLayoutNose.setEnabled(true);
					relativeLayoutMouthCav.setEnabled(true);
					relativeLayoutPharynx.setEnabled(true);
					relativeLayoutLarynx.setEnabled(false);
					relativeLayoutTrachea.setEnabled(true);
					relativeLayoutBronchi.setEnabled(true);
					relativeLayoutBronchioles.setEnabled(true);
					relativeLayoutAlveoli.setEnabled(true);
					relativeLayoutDiaphragm.setEnabled(true);
					Click = relativeLayoutLarynx;
					break;
				case 71:
				case 72:
					relativeLayoutNose.setEnabled(true);
					relativeLayoutMouthCav.setEnabled(true);
					relativeLayoutPharynx.setEnabled(true);
					relativeLayoutLarynx.setEnabled(true);
					relativeLayoutTrachea.setEnabled(false);
					relativeLayoutBronchi.setEnabled(true);
					relativeLayoutBronchioles.setEnabled(true);
					relativeLayoutAlveoli.setEnabled(true);
					relativeLayoutDiaphragm.setEnabled(true);
					Click = relativeLayoutTrachea;
					break;
				case 81:
				case 82:
					relativeLayoutNose.setEnabled(true);
					relativeLayoutMouthCav.setEnabled(true);
					relativeLayoutPharynx.setEnabled(true);
					relativeLayoutLarynx.setEnabled(true);
					relativeLayoutTrachea.setEnabled(true);
					relativeLayoutBronchi.setEnabled(false);
					relativeLayoutBronchioles.setEnabled(true);
					relativeLayoutAlveoli.setEnabled(true);
					relativeLayoutDiaphragm.setEnabled(true);
					Click = relativeLayoutBronchi;
					break;
				case 91:
				case 92:
					relativeLayoutNose.setEnabled(true);
					relativeLayoutMouthCav.setEnabled(true);
					relativeLayoutPharynx.setEnabled(true);
					relativeLayoutLarynx.setEnabled(true);
					relativeLayoutTrachea.setEnabled(true);
					relativeLayoutBronchi.setEnabled(true);
					relativeLayoutBronchioles.setEnabled(false);
					relativeLayoutAlveoli.setEnabled(true);
					relativeLayoutDiaphragm.setEnabled(true);
					Click = relativeLayoutBronchioles;
					break;
				case 101:
				case 102:
					relativeLayoutNose.setEnabled(true);
					relativeLayoutMouthCav.setEnabled(true);
					relativeLayoutPharynx.setEnabled(true);
					relativeLayoutLarynx.setEnabled(true);
					relativeLayoutTrachea.setEnabled(true);
					relativeLayoutBronchi.setEnabled(true);
					relativeLayoutBronchioles.setEnabled(true);
					relativeLayoutAlveoli.setEnabled(false);
				    relativeLayoutDiaphragm.setEnabled(true);
					Click = relativeLayoutAlveoli;
					break;
				case 111:
				case 112:
					relativeLayoutNose.setEnabled(true);
					relativeLayoutMouthCav.setEnabled(true);
					relativeLayoutPharynx.setEnabled(true);
					relativeLayoutLarynx.setEnabled(true);
					relativeLayoutTrachea.setEnabled(true);
					relativeLayoutBronchi.setEnabled(true);
					relativeLayoutBronchioles.setEnabled(true);
					relativeLayoutAlveoli.setEnabled(true);
				    relativeLayoutDiaphragm.setEnabled(false);
					Click = relativeLayoutDiaphragm;
					break;	
				// The mouth cavity ids 41 and 42 follow the same rule as the other cases, even
				// though they are listed last.
				case 41:
				case 42:
					relativeLayoutNose.setEnabled(true);
					relativeLayoutMouthCav.setEnabled(false);
					relativeLayoutPharynx.setEnabled(true);
					relativeLayoutLarynx.setEnabled(true);
					relativeLayoutTrachea.setEnabled(true);
					relativeLayoutBronchi.setEnabled(true);
					relativeLayoutBronchioles.setEnabled(true);
					relativeLayoutAlveoli.setEnabled(true);
					relativeLayoutDiaphragm.setEnabled(true);
					Click = relativeLayoutMouthCav;
					break;	
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		ObjectAnimator scaleY = ViewHelper.playFloatReturn(v, "scaleY",
				new float[] { startScaleY, finishScaleY }, duration, delay);
		// The set plays all five animators together. ViewHelper also sets the view to VISIBLE, so
		// views hidden only by alpha rely on the alpha animator to appear.
		AnimatorSet bouncer = new AnimatorSet();
		ViewHelper.playTogetherAndShow(bouncer, new Animator[] { alpha, Y, X,
				scaleX, scaleY }, v, View.VISIBLE);
	}
	

	/**
	 * Setup for the first tap. It locks all labels, slides the whole column from 0 to -246dp in
	 * 500 ms after a 500 ms delay, resets the backgrounds to grey and hides every explanation
	 * panel and text. Unlike afterTap it moves all nine labels, because before the first tap they
	 * all sit at translationX 0.
	 */
	public void defaultStr() {
		relativeLayoutNose.setEnabled(false);
		relativeLayoutMouthCav.setEnabled(false);
		relativeLayoutPharynx.setEnabled(false);
		relativeLayoutLarynx.setEnabled(false);
		relativeLayoutTrachea.setEnabled(false);
		relativeLayoutBronchi.setEnabled(false);
		relativeLayoutBronchioles.setEnabled(false);
		relativeLayoutAlveoli.setEnabled(false);
		relativeLayoutDiaphragm.setEnabled(false);
		
		// Id 20 matches no case in the end listener, so these moves never unlock a label. Only the
		// explanation text's id does.
		animSet(relativeLayoutNose, 20, 0, ResourceUtil.getDpAsPixelX(-246), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		animSet(relativeLayoutMouthCav, 20, 0, ResourceUtil.getDpAsPixelX(-246), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		animSet(relativeLayoutPharynx, 20, 0, ResourceUtil.getDpAsPixelX(-246), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		animSet(relativeLayoutLarynx, 20, 0, ResourceUtil.getDpAsPixelX(-246), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		animSet(relativeLayoutTrachea, 20, 0, ResourceUtil.getDpAsPixelX(-246), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		animSet(relativeLayoutBronchi, 20, 0, ResourceUtil.getDpAsPixelX(-246), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		animSet(relativeLayoutBronchioles, 20, 0, ResourceUtil.getDpAsPixelX(-246), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		animSet(relativeLayoutAlveoli, 20, 0, ResourceUtil.getDpAsPixelX(-246), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		animSet(relativeLayoutDiaphragm, 20, 0, ResourceUtil.getDpAsPixelX(-246), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
		
		ResourceUtil.setBackgroundCompat(relativeLayoutNose,ResourceUtil.createColorStateDrawable( "#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutMouthCav,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutPharynx,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutLarynx,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutTrachea,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutBronchi,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutBronchioles,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutAlveoli,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		ResourceUtil.setBackgroundCompat(relativeLayoutDiaphragm,ResourceUtil.createColorStateDrawable("#10F6FE", "#757575", 0));
		
		relTapAlveoli.setAlpha(0f);
		textViewTapAlveoliExplanation.setAlpha(0f);
		relTapNose.setAlpha(0f);
		textViewTapNoseExplanation.setAlpha(0f);
		
		relTapDiaphragm.setAlpha(0f);
		textViewTapDiaphragmExplanation.setAlpha(0f);
		relTapMouth.setAlpha(0f);
		textViewTapMouthExplanation.setAlpha(0f);
		relTapPharynx.setAlpha(0f);
		textViewTapPharynxExplanation.setAlpha(0f);
		relTapLarynx.setAlpha(0f);
		textViewTapLarynxExplanation.setAlpha(0f);
		relTapTrachea.setAlpha(0f);
		textViewTapTracheaExplanation.setAlpha(0f);
		relTapBronchi.setAlpha(0f);
		textViewTapBronchiExplanation.setAlpha(0f);
		relTapBronchioles.setAlpha(0f);
		textViewTapBronchiolesExplanation.setAlpha(0f);

	}

	/**
	 * Each of the nine cases repeats one pattern with its own label, panel, text and id pair. With
	 * notclick at 0 it runs defaultStr and moves the figure; otherwise it runs afterTap and moves
	 * only the tapped label.
	 */
	@Override
	public void onClick(View v) {

		int id = v.getId();
		// Every tap is logged and plays the tap sound before the per-part branch runs.
		DebugLog.ActionTracker.record();
		ResourceUtil.playSfxSound();
		switch (id) {
		// Nose label: ids 31 and 32 tell the end listener to unlock every label except the nose
		// and record it in Click.
		case R.id.relativeLayoutNose:

			if (notclick == 0) {
				
				// defaultStr resets everything first. Then the tapped label is given its pink
				// background, and its own slide is issued after the column slide, ending at
				// -234dp, 12dp to the right of the other labels at -246dp.
				defaultStr();
				ResourceUtil.setBackgroundCompat(relativeLayoutNose,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				// The figure and line shift left by 220dp with the same 500 ms timing as the
				// labels, clearing space on the right for the panel.
				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f, 1f,
						1f, 1f, 1f, 500, 500);
				animSet(relativeLayoutNose, 20, 0, ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f,1f, 1f, 1f, 1f, 1f, 500, 500);
				relTapNose.setAlpha(0f);
				textViewTapNoseExplanation.setAlpha(0f);
				// The panel slides from +100dp to 0 while fading in over 600 ms, starting at 1000
				// ms, just as the 500 ms delay plus 500 ms label slide ends.
				animSet(relTapNose, 201, ResourceUtil.getDpAsPixelX(100),
						0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1000);
				// The text rises from +80dp to its place and fades in over 300 ms from 2000 ms.
				// When it ends, id 31 unlocks the other labels.
				animSet(textViewTapNoseExplanation, 31, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0f, 1f, 1f, 1f,
						1f, 1f, 300, 2000);

				// Set right away, so the next tap takes the afterTap path, even though Click is
				// assigned only when this reveal ends.
				notclick = 1;

			} else {
				
				// afterTap runs first because it turns all nine backgrounds grey and slides the
				// previously chosen label back. Only then is this label highlighted.
				afterTap();
				ResourceUtil.setBackgroundCompat(relativeLayoutNose,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				// On later taps the column already sits at -246dp, so only the tapped label moves,
				// from -246dp to -234dp.
				animSet(relativeLayoutNose, 20,
						ResourceUtil.getDpAsPixelX(-246),
						ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				relTapNose.setAlpha(0f);
				textViewTapNoseExplanation.setAlpha(0f);
				// The panel's start and finish X are both 0, so on later taps it only fades in
				// where it stands, with the same 600 ms duration and 1000 ms delay.
				animSet(relTapNose, 201, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f,
						600, 1000);
				animSet(textViewTapNoseExplanation, 32, 0, 0,
						ResourceUtil.getDpAsPixelX(80),
						0, 0f, 1f, 1f, 1f,
						1f, 1f, 300, 2000);
			}

			break;
		// Mouth cavity label: same two paths as the nose, with ids 41 and 42 and panel
		// relTapMouth.
		case R.id.relativeLayoutMouthCav:

			if (notclick == 0) {
				
				defaultStr();
				ResourceUtil.setBackgroundCompat(relativeLayoutMouthCav,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f, 1f,
						1f, 1f, 1f, 500, 500);
				animSet(relativeLayoutMouthCav, 20, 0, ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f,1f, 1f, 1f, 1f, 1f, 500, 500);
				relTapMouth.setAlpha(0f);
				textViewTapMouthExplanation.setAlpha(0f);
				animSet(relTapMouth, 201, ResourceUtil.getDpAsPixelX(100),
						0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1000);
				animSet(textViewTapMouthExplanation, 41, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0f, 1f, 1f, 1f,
						1f, 1f, 300, 2000);

				notclick = 1;

			} else {
				
				afterTap();
				ResourceUtil.setBackgroundCompat(relativeLayoutMouthCav,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(relativeLayoutMouthCav, 20,
						ResourceUtil.getDpAsPixelX(-246),
						ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				relTapMouth.setAlpha(0f);
				textViewTapMouthExplanation.setAlpha(0f);
				animSet(relTapMouth, 201, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f,
						600, 1000);
				animSet(textViewTapMouthExplanation, 42, 0, 0,
						ResourceUtil.getDpAsPixelX(80),
						0, 0f, 1f, 1f, 1f, 1f,
						1f, 300, 2000);
			}

			break;
			
		// Pharynx label: same two paths, with ids 51 and 52.
		case R.id.relativeLayoutPharynx:

			if (notclick == 0) {
				
				defaultStr();
				ResourceUtil.setBackgroundCompat(relativeLayoutPharynx,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f, 1f,
						1f, 1f, 1f, 500, 500);
				animSet(relativeLayoutPharynx, 20, 0, ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f,1f, 1f, 1f, 1f, 1f, 500, 500);
				relTapPharynx.setAlpha(0f);
				textViewTapPharynxExplanation.setAlpha(0f);
				animSet(relTapPharynx, 201, ResourceUtil.getDpAsPixelX(100),
						0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1000);
				animSet(textViewTapPharynxExplanation, 51, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0f, 1f, 1f, 1f,
						1f, 1f, 300, 2000);

				notclick = 1;

			} else {
				
				afterTap();
				ResourceUtil.setBackgroundCompat(relativeLayoutPharynx,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(relativeLayoutPharynx, 20,
						ResourceUtil.getDpAsPixelX(-246),
						ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				relTapPharynx.setAlpha(0f);
				textViewTapPharynxExplanation.setAlpha(0f);
				animSet(relTapPharynx, 201, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f,
						600, 1000);
				animSet(textViewTapPharynxExplanation, 52, 0, 0,
						ResourceUtil.getDpAsPixelX(80),
						0, 0f, 1f, 1f, 1f, 1f,
						1f, 300, 2000);
			}

			break;
			
		// Larynx label: same two paths, with ids 61 and 62.
		case R.id.relativeLayoutLarynx:

			if (notclick == 0) {
				
				defaultStr();
				ResourceUtil.setBackgroundCompat(relativeLayoutLarynx,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f, 1f,
						1f, 1f, 1f, 500, 500);
				animSet(relativeLayoutLarynx, 20, 0, ResourceUtil.getDpAsPixelX(-234),0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500,500);
				relTapLarynx.setAlpha(0f);
				textViewTapLarynxExplanation.setAlpha(0f);
				animSet(relTapLarynx, 201, ResourceUtil.getDpAsPixelX(100),
						0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1000);
				animSet(textViewTapLarynxExplanation, 61, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0f, 1f, 1f, 1f,
						1f, 1f, 300, 2000);

				notclick = 1;

			} else {
				
				afterTap();
				ResourceUtil.setBackgroundCompat(relativeLayoutLarynx,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(relativeLayoutLarynx, 20,
						ResourceUtil.getDpAsPixelX(-246),
						ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				relTapLarynx.setAlpha(0f);
				textViewTapLarynxExplanation.setAlpha(0f);
				animSet(relTapLarynx, 201, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f,
						600, 1000);
				animSet(textViewTapLarynxExplanation, 62, 0, 0,
						ResourceUtil.getDpAsPixelX(80),
						0, 0f, 1f, 1f, 1f, 1f,
						1f, 300, 2000);
			}

			break;
			
		// Trachea label: same two paths, with ids 71 and 72.
		case R.id.relativeLayoutTrachea:

			if (notclick == 0) {
				
				defaultStr();
				ResourceUtil.setBackgroundCompat(relativeLayoutTrachea,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f, 1f,
						1f, 1f, 1f, 500, 500);
				animSet(relativeLayoutTrachea, 20, 0, ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f,500, 500);
				relTapTrachea.setAlpha(0f);
				textViewTapTracheaExplanation.setAlpha(0f);
				animSet(relTapTrachea, 201, ResourceUtil.getDpAsPixelX(100),
						0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1000);
				animSet(textViewTapTracheaExplanation, 71, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0f, 1f, 1f, 1f,
						1f, 1f, 300, 2000);

				notclick = 1;

			} else {
				
				afterTap();
				ResourceUtil.setBackgroundCompat(relativeLayoutTrachea,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(relativeLayoutTrachea, 20,
						ResourceUtil.getDpAsPixelX(-246),
						ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				relTapTrachea.setAlpha(0f);
				textViewTapTracheaExplanation.setAlpha(0f);
				animSet(relTapTrachea, 201, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f,
						600, 1000);
				animSet(textViewTapTracheaExplanation, 72, 0, 0,
						ResourceUtil.getDpAsPixelX(80),
						0, 0f, 1f, 1f, 1f, 1f,
						1f, 300, 2000);
			}

			break;
			
			// Bronchi label: same two paths, with ids 81 and 82.
			case R.id.relativeLayoutBronchi:

			if (notclick == 0) {
				
				defaultStr();
				ResourceUtil.setBackgroundCompat(relativeLayoutBronchi,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f, 1f,
						1f, 1f, 1f, 500, 500);
				animSet(relativeLayoutBronchi, 20, 0, ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f,500, 500);
				relTapBronchi.setAlpha(0f);
				textViewTapBronchiExplanation.setAlpha(0f);
				animSet(relTapBronchi, 201, ResourceUtil.getDpAsPixelX(100),
						0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1000);
				animSet(textViewTapBronchiExplanation, 81, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0f, 1f, 1f, 1f,
						1f, 1f, 300, 2000);

				notclick = 1;

			} else {
				
				afterTap();
				ResourceUtil.setBackgroundCompat(relativeLayoutBronchi,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(relativeLayoutBronchi, 20,
						ResourceUtil.getDpAsPixelX(-246),
						ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				relTapBronchi.setAlpha(0f);
				textViewTapBronchiExplanation.setAlpha(0f);
				animSet(relTapBronchi, 201, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f,
						600, 1000);
				animSet(textViewTapBronchiExplanation, 82, 0, 0,
						ResourceUtil.getDpAsPixelX(80),
						0, 0f, 1f, 1f, 1f, 1f,
						1f, 300, 2000);
			}

			break;
			
			// Bronchioles label: same two paths, with ids 91 and 92.
			case R.id.relativeLayoutBronchioles:

				if (notclick == 0) {
					
					defaultStr();
					ResourceUtil.setBackgroundCompat(relativeLayoutBronchioles,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

					animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f,
							1f, 1f, 1f, 1f, 500, 500);
					animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f, 1f,
							1f, 1f, 1f, 500, 500);
					animSet(relativeLayoutBronchioles, 20, 0, ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f,500, 500);
					relTapBronchioles.setAlpha(0f);
					textViewTapBronchiolesExplanation.setAlpha(0f);
					animSet(relTapBronchioles, 201, ResourceUtil.getDpAsPixelX(100),
							0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1000);
					animSet(textViewTapBronchiolesExplanation, 91, 0, 0,
							ResourceUtil.getDpAsPixelX(80), 0, 0f, 1f, 1f, 1f,
							1f, 1f, 300, 2000);

					notclick = 1;

				} else {
					
					afterTap();
					ResourceUtil.setBackgroundCompat(relativeLayoutBronchioles,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

					animSet(relativeLayoutBronchioles, 20,
							ResourceUtil.getDpAsPixelX(-246),
							ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f,
							1f, 1f, 1f, 1f, 500, 500);
					relTapBronchioles.setAlpha(0f);
					textViewTapBronchiolesExplanation.setAlpha(0f);
					animSet(relTapBronchioles, 201, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f,
							600, 1000);
					animSet(textViewTapBronchiolesExplanation, 92, 0, 0,
							ResourceUtil.getDpAsPixelX(80),
							0, 0f, 1f, 1f, 1f, 1f,
							1f, 300, 2000);
				}

				break;	
				
		// Alveoli label: besides its panel, this case also plays the staggered gas-exchange
		// diagram, so its explanation text arrives much later than the other parts' does.
		case R.id.relativeLayoutAlveoli:

			if (notclick == 0) {
				
				defaultStr();
				ResourceUtil.setBackgroundCompat(relativeLayoutAlveoli,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f, 1f,
						1f, 1f, 1f, 500, 500);
				animSet(relativeLayoutAlveoli, 20, 0, ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f,1f, 1f, 1f, 1f, 1f, 500, 500);
				relTapAlveoli.setAlpha(0f);
				textViewTapAlveoliExplanation.setAlpha(0f);
				// The six diagram captions and three arrows are hidden before they are built up
				// again, so a repeat tap replays the sequence from the start.
				textView22.setAlpha(0f);
				textView12.setAlpha(0f);
				textView32.setAlpha(0f);
				textView2.setAlpha(0f);
				textView3.setAlpha(0f);
				textView1.setAlpha(0f);
				imageViewArrow1.setAlpha(0f);
				imageViewArrow2.setAlpha(0f);
				imageViewArrow3.setAlpha(0f);
				animSet(relTapAlveoli, 201, ResourceUtil.getDpAsPixelX(100),
						0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1000);

				// Each arrow or caption fades in and grows from scale 0 to 1 over 300 ms. The
				// start times are 1800, 2200, 2500, 2800, 3200, 3500, 3800, 4200 and 4500 ms. Id
				// 201 keeps these from unlocking any label.
				animSet(imageViewArrow1, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 1800);
				animSet(textView1, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 2200);
				animSet(textView12, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 2500);
				animSet(imageViewArrow2, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 2800);
				animSet(textView2, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 3200);
				animSet(textView22, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 3500);
				animSet(imageViewArrow3, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 3800);
				animSet(textView3, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 4200);
				animSet(textView32, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 4500);
				// The text starts at 5000 ms and ends 10dp above its layout position. Its id 101
				// therefore keeps every label locked until about 5300 ms after the tap.
				animSet(textViewTapAlveoliExplanation, 101, 0, 0,
						ResourceUtil.getDpAsPixelX(80),
						ResourceUtil.getDpAsPixelX(-10), 0f, 1f, 1f, 1f, 1f,
						1f, 300, 5000);

				notclick = 1;

			} else {
				
				afterTap();
				ResourceUtil.setBackgroundCompat(relativeLayoutAlveoli,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(relativeLayoutAlveoli, 20,
						ResourceUtil.getDpAsPixelX(-246),
						ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				relTapAlveoli.setAlpha(0f);
				textViewTapAlveoliExplanation.setAlpha(0f);
				textView22.setAlpha(0f);
				textView12.setAlpha(0f);
				textView32.setAlpha(0f);
				textView2.setAlpha(0f);
				textView3.setAlpha(0f);
				textView1.setAlpha(0f);
				imageViewArrow1.setAlpha(0f);
				imageViewArrow2.setAlpha(0f);
				imageViewArrow3.setAlpha(0f);
				animSet(relTapAlveoli, 201, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f,
						600, 1000);

				animSet(imageViewArrow1, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 1800);
				animSet(textView1, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 2200);
				animSet(textView12, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 2500);
				animSet(imageViewArrow2, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 2800);
				animSet(textView2, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 3200);
				animSet(textView22, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 3500);
				animSet(imageViewArrow3, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 3800);
				animSet(textView3, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 4200);
				animSet(textView32, 201, 0, 0, 0, 0, 0f, 1f, 0f, 1f, 0f, 1f, 300, 4500);
				// Later-tap version with id 102. It replays the whole diagram and keeps the labels
				// locked for the same roughly 5300 ms.
				animSet(textViewTapAlveoliExplanation, 102, 0, 0,
						ResourceUtil.getDpAsPixelX(80),
						ResourceUtil.getDpAsPixelX(-10), 0f, 1f, 1f, 1f, 1f,
						1f, 300, 5000);
			}

			break;
			
		
		// Diaphragm label: same two paths, with ids 111 and 112 and panel relTapDiaphragm.
		case R.id.relativeLayoutDiaphragm:

			if (notclick == 0) {
				
				defaultStr();
				ResourceUtil.setBackgroundCompat(relativeLayoutDiaphragm,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(imageViewMan, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				animSet(imageViewLine, 20, 0, ResourceUtil.getDpAsPixelX(-220), 0, 0, 1f, 1f, 1f,
						1f, 1f, 1f, 500, 500);
				animSet(relativeLayoutDiaphragm, 20, 0, ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 500, 500);
				relTapDiaphragm.setAlpha(0f);
				textViewTapDiaphragmExplanation.setAlpha(0f);
				animSet(relTapDiaphragm, 201, ResourceUtil.getDpAsPixelX(100),
						0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f, 600, 1000);
				animSet(textViewTapDiaphragmExplanation, 111, 0, 0,
						ResourceUtil.getDpAsPixelX(80), 0, 0f, 1f, 1f, 1f,
						1f, 1f, 300, 2000);

				notclick = 1;

			} else {
				
				afterTap();
				ResourceUtil.setBackgroundCompat(relativeLayoutDiaphragm,ResourceUtil.createColorStateDrawable("#10F6FE", "#e91e63", 0));

				animSet(relativeLayoutDiaphragm, 20,
						ResourceUtil.getDpAsPixelX(-246),
						ResourceUtil.getDpAsPixelX(-234), 0, 0, 1f, 1f,
						1f, 1f, 1f, 1f, 500, 500);
				relTapDiaphragm.setAlpha(0f);
				textViewTapDiaphragmExplanation.setAlpha(0f);
				animSet(relTapDiaphragm, 201, 0, 0, 0, 0, 0f, 1f, 1f, 1f, 1f, 1f,
						600, 1000);
				animSet(textViewTapDiaphragmExplanation, 112, 0, 0,
						ResourceUtil.getDpAsPixelX(80),
						0, 0f, 1f, 1f, 1f, 1f,
						1f, 300, 2000);
			}

			break;
	}
	}

	/**
	 * Plays one narration clip through ResourceUtil and chains from its completion. Step 1
	 * requests the second clip as step 2, and step 2's completion unlocks all nine labels. Any
	 * other step value only releases the player.
	 */
	public void playAudio(final int step, String audio) {
		ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The completed MediaPlayer is released before the next clip is requested or the
				// labels are unlocked.
				mp.release();
				if (step == 1) {
					playAudio(2, "cbse_g10_s02_l06_t02_2b");

				}
				if (step == 2) {
					// The first point at which any label becomes tappable. From here on, enabling
					// is driven by taps and the animSet end listener.
					relativeLayoutNose.setEnabled(true);
					relativeLayoutMouthCav.setEnabled(true);
					relativeLayoutPharynx.setEnabled(true);
					relativeLayoutLarynx.setEnabled(true);
					relativeLayoutTrachea.setEnabled(true);
					relativeLayoutBronchi.setEnabled(true);
					relativeLayoutBronchioles.setEnabled(true);
					relativeLayoutAlveoli.setEnabled(true);
					relativeLayoutDiaphragm.setEnabled(true);

				}
			}
		});

	}
}
