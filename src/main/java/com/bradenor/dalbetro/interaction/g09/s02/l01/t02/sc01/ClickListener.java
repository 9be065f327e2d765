/*
 * Drives the states-of-matter comparison screen after the intro. Three topic buttons (space,
 * movement, force), three state buttons (ice, water, vapour) and the close button all route to
 * onClick, which branches on the view id. A topic click resets the display, plays that topic's
 * narration and disables the state buttons; when the narration completes, playAudio's callback
 * enables them and wires the close button. A state click then fills the panel using whichever
 * topic flag is set, and the close button resets everything. The view arrays are shared by index
 * with CustomView, so each index must mean the same widget in both classes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc01;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.quiz.assessment.ListTagHandler;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
	
	/**
	 * Owning screen; each topic click calls its disposeAll before the new narration starts.
	 */
	public DisposableRelativeLayout msView;
	/**
	 * Indexed as CustomView fills it: 0 close button, 1 topic panel, 2 left image panel, 3 bottom
	 * text panel, 4 to 6 the ice, water and vapour buttons.
	 */
	public RelativeLayout relative[];
	/**
	 * Indexed 0 to 2 topic buttons, 3 heading, 4 and 5 left and right list texts, 6 centre text, 7
	 * the kinetic energy caption.
	 */
	public TextView text[];
	/**
	 * Indexed 0 to 2 the ice, water and vapour particle images, 3 the frame animation shown when a
	 * topic is picked.
	 */
	public ImageView image[];
	/**
	 * Frame sets looped on image[3] for each topic, 500 ms per frame.
	 */
	public Drawable drawableSpace[];
	public Drawable drawableMovement[];
	public Drawable drawableForce[];
	public ViewAnimation viewAnimation;
	public int dragNum=0;
	/**
	 * Set to 1 by a topic or close click and to 2 by any state click, so the left image panel
	 * scales in only on the first state click of a topic. Example: space, then ice (panel grows),
	 * then water (content swaps, no regrow).
	 */
	public int clickval = 1;
	/**
	 * At most one of these is true at a time: each topic case sets exactly one, the close case
	 * clears all three, and ice, water and vapour choose their text from the one that is set.
	 */
	public boolean spaceclick, movementclick, forceclick;
	public String[] myAnswer = new String[10];
	
	/**
	 * HTML bullet lists for the space topic, split between the left (1) and right (2) text views;
	 * Html.fromHtml hands the ul and li tags to ListTagHandler when they are rendered.
	 */
	public String spaceIce1 = new String ("<ul><li>Tightly packed molecules</li>"+
		"<li>Has fixed shape and volume</li>"+
		"<li> Rigid in nature, does not flow</li></ul>");
	
	public String spaceIce2 = new String ("<ul><li>Cannot be compressed</li>"+
		"<li>Rate of diffusion is low</li></ul>");
	
	public String spaceWater1 = new String ("<ul><li>Little space between molecules</li>"+
		"<li>No fixed shape but fixed volume</li>"+
		"<li>Not rigid, flows as a fluid</li></ul>");
	
	public String spaceWater2 = new String ("<ul><li>Cannot be compressed easily</li>"+
		"<li>Rate of diffusion is higher than in solids</li></ul>");
	
	public String spaceVapour1 = new String ("<ul><li>Large space between molecules</li>"+
		"<li>No fixed shape, or volume</li>"+
		"<li>Not rigid, flows readily</li></ul>");
	
	public String spaceVapour2 = new String ("<ul><li>Can be compressed easily</li>"+
		"<li>Rate of diffusion is highest of the three states</li></ul>");

	/**
	 * Only stores the shared arrays; no listeners are attached here, so nothing responds until
	 * CustomView.enable and the topic narration callbacks run.
	 */
	public ClickListener(DisposableRelativeLayout msView, RelativeLayout[] relative,
			TextView[] text, ImageView[] image, Drawable[] drawableSpace,
			Drawable[] drawableMovement, Drawable[] drawableForce) {
		viewAnimation = new ViewAnimation();
		this.msView = msView;
		this.relative = relative;
		this.image = image;
		this.text = text;
		this.drawableSpace = drawableSpace;
		this.drawableMovement = drawableMovement;
		this.drawableForce = drawableForce;
	}

	/**
	 * Called when a topic starts: attaches this listener to the three state buttons but disables
	 * them, so they can't be tapped while narration plays. Attaching here means they already route
	 * to onClick once enableButtons turns them on.
	 */
	public void disableButtons() {

		relative[4].setOnClickListener(this);
		relative[5].setOnClickListener(this);
		relative[6].setOnClickListener(this);

		relative[4].setEnabled(false);
		relative[5].setEnabled(false);
		relative[6].setEnabled(false);

	}
	
	/**
	 * Runs from the narration completion callback and is the only place relative[0] gets this
	 * listener, so the close button does nothing until some topic narration has finished.
	 */
	public void enableButtons() {

		relative[0].setOnClickListener(this);
		relative[4].setOnClickListener(this);
		relative[5].setOnClickListener(this);
		relative[6].setOnClickListener(this);

		relative[4].setEnabled(true);
		relative[5].setEnabled(true);
		relative[6].setEnabled(true);
	}

	@Override
	public void onClick(View v) {
		// Every case keys off the view id, so this one listener instance serves the topic, state
		// and close buttons.
		int id = v.getId();

		switch (id) {
		case R.id.space:
			// Clears the previous display before the new topic narration starts; the same
			// four-step prelude opens each topic case.
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			disableButtons();
			playAudio("cbse_g09_s02_l01_t01_sc03_space");

			// Resetting to 1 makes the next state click scale the left image panel in again.
			clickval = 1;
			spaceclick = true;
			movementclick = false;
			forceclick = false;

			// The chosen topic stays fully opaque, the other two dim to 0.3, and all three are
			// disabled so no second topic can be picked until close; relative[0] is enabled,
			// though it only reacts once enableButtons has attached the listener.
			text[0].setAlpha(1.0f);
			text[1].setAlpha(0.3f);
			text[2].setAlpha(0.3f);
			text[0].setEnabled(false);
			text[1].setEnabled(false);
			relative[0].setEnabled(true);
			text[2].setEnabled(false);

			text[3].setText("Space between the particles");
			// The chosen button gets one colour for both states so it no longer changes on press,
			// while the other two get their normal/pressed pair back.
			ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#04ab05", "#04ab05", 180.0f));
			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#9beaf9", "#fe5722", 180.0f));
			ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#9beaf9", "#117cc2", 180.0f));

			// Grows the topic panel from zero to full size around its centre over 500 ms, with 100
			// ms handed to ViewHelper as the start offset.
			viewAnimation.scaleObject(relative[1], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f,0.5f, 500, 100);
			// Loops the two space frames on image[3], one full cycle every 1000 ms.
			viewAnimation.doBlinking(image[3], 0, drawableSpace);

			break;
		case R.id.movement:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			disableButtons();
			playAudio("cbse_g09_s02_l01_t01_sc03_movement");

			spaceclick = false;
			movementclick = true;
			clickval = 1;
			forceclick = false;

			text[0].setAlpha(0.3f);
			text[1].setAlpha(1.0f);
			text[2].setAlpha(0.3f);
			text[0].setEnabled(false);
			text[1].setEnabled(false);
			text[2].setEnabled(false);
			// Only the movement topic sets and slides in the kinetic energy caption.
			text[7].setText("The energy of motion is called Kinetic energy.");
			
			relative[0].setEnabled(true);
			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#c02507", "#c02507", 180.0f));
			ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#9beaf9", "#13b77b", 180.0f));
			ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#9beaf9", "#117cc2", 180.0f));

			viewAnimation.scaleObject(relative[1], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, 100);
			// Five movement frames at 500 ms each give a 2500 ms loop.
			viewAnimation.doBlinking(image[3], 0, drawableMovement);
			// Alpha stays at 1 so only the slide shows: text[7] moves from 100 dp below its place
			// up to it over 500 ms, with 1500 ms passed as the offsets.
			viewAnimation.alphaTrans(text[7], 1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(100), 0.0f, 500, 1500, 500, 1500);
			text[3].setText("Movement of  the particles");
			break;
		case R.id.force:
			msView.disposeAll();
			ResourceUtil.playSfxSound();
			disableButtons();
			playAudio("cbse_g09_s02_l01_t01_sc03_force");

			spaceclick = false;
			clickval = 1;
			movementclick = false;
			forceclick = true;

			text[0].setAlpha(0.3f);
			text[1].setAlpha(0.3f);
			text[2].setAlpha(1.0f);
			text[0].setEnabled(false);
			text[1].setEnabled(false);
			text[2].setEnabled(false);
			
			relative[0].setEnabled(true);
			ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#124fc2", "#124fc2", 180.0f));
			ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#9beaf9", "#13b77b", 180.0f));
			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#9beaf9", "#fe5722", 180.0f));

			viewAnimation.scaleObject(relative[1], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, 100);
			viewAnimation.doBlinking(image[3], 0, drawableForce);
			text[3].setText("Force between the particles");
			break;

		case R.id.iceClick:
			// The tapped state button is disabled and the other two enabled, so the same state
			// can't be re-run until another is picked; the water and vapour cases follow the same
			// pattern.
			relative[4].setEnabled(false);
			relative[5].setEnabled(true);
			relative[6].setEnabled(true);
			
			// The disabled button gets one fixed colour marking it as current; the others get
			// their normal/pressed pair.
			ResourceUtil.setBackgroundCompat(relative[4], ResourceUtil.createColorStateDrawable("#4a148c", "#4a148c", 0.0f));
			ResourceUtil.setBackgroundCompat(relative[5], ResourceUtil.createColorStateDrawable("#2793ff", "#8543c9", 0.0f));
			ResourceUtil.setBackgroundCompat(relative[6], ResourceUtil.createColorStateDrawable("#2793ff", "#8543c9", 0.0f));
			
			ice();
			break;
		case R.id.waterClick:
			relative[4].setEnabled(true);
			relative[5].setEnabled(false);
			relative[6].setEnabled(true);
			
			ResourceUtil.setBackgroundCompat(relative[4], ResourceUtil.createColorStateDrawable("#2793ff", "#8543c9", 0.0f));
			ResourceUtil.setBackgroundCompat(relative[5], ResourceUtil.createColorStateDrawable("#4a148c", "#4a148c", 0.0f));
			ResourceUtil.setBackgroundCompat(relative[6], ResourceUtil.createColorStateDrawable("#2793ff", "#8543c9", 0.0f));
			
			water();
			break;
		case R.id.vapourClick:
			relative[4].setEnabled(true);
			relative[5].setEnabled(true);
			relative[6].setEnabled(false);
			
			ResourceUtil.setBackgroundCompat(relative[4], ResourceUtil.createColorStateDrawable("#2793ff", "#8543c9", 0.0f));
			ResourceUtil.setBackgroundCompat(relative[5], ResourceUtil.createColorStateDrawable("#2793ff", "#8543c9", 0.0f));
			ResourceUtil.setBackgroundCompat(relative[6], ResourceUtil.createColorStateDrawable("#4a148c", "#4a148c", 0.0f));
			
			vapour();
			break;

		case R.id.cross:
			// Close stops narration and disables the state buttons again; they come back only when
			// a later topic narration completes.
			ResourceUtil.releaseMediaPlayer();
			disableButtons();
			text[7].clearAnimation();
			text[7].setVisibility(View.INVISIBLE);
			clickval = 1;
			spaceclick = false;
			movementclick = false;
			forceclick = false;
			
			// Restores all three topic buttons to full opacity and enables them so a new topic can
			// be chosen; their listeners stay attached from CustomView.enable.
			text[0].setAlpha(1.0f);
			text[1].setAlpha(1.0f);
			text[2].setAlpha(1.0f);
			
			text[0].setEnabled(true);
			text[1].setEnabled(true);
			text[2].setEnabled(true);
			
			relative[0].setEnabled(false);
			// Shrinks the topic panel toward its centre; the topic panel, left image panel and
			// centre text are then hidden.
			viewAnimation.scaleObject(relative[1], 1.0f, 0.0f, 1.0f, 0.0f, 0.5f,0.5f, 500, 100);
			
			ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#9beaf9", "#13b77b", 180.0f));
			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#9beaf9", "#fe5722", 180.0f));
			ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#9beaf9", "#117cc2", 180.0f));
			ResourceUtil.setBackgroundCompat(relative[4], ResourceUtil.createColorStateDrawable("#9beaf9", "#8543c9", 0.0f));
			ResourceUtil.setBackgroundCompat(relative[5], ResourceUtil.createColorStateDrawable("#9beaf9", "#8543c9", 0.0f));
			ResourceUtil.setBackgroundCompat(relative[6], ResourceUtil.createColorStateDrawable("#9beaf9", "#8543c9", 0.0f));
			relative[1].setVisibility(View.INVISIBLE);
			relative[2].clearAnimation();
			relative[2].setVisibility(View.INVISIBLE);
			text[6].setVisibility(View.INVISIBLE);
			break;
		}

	}
	
	/**
	 * Shows the vapour image and the text for the current topic; water and ice follow the same
	 * steps with their own image index and texts. The topic's frame animation and the caption are
	 * stopped and hidden first so the state image replaces them.
	 */
	private void vapour() {
		image[3].clearAnimation();
		image[3].setVisibility(View.INVISIBLE);
		text[7].clearAnimation();
		text[7].setVisibility(View.INVISIBLE);
		
		// Only the first state click after a topic scales the panel in; later ones just swap its
		// content.
		if (clickval == 1) {
			viewAnimation.scaleObject(relative[2], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f,0.5f, 500, 100);
		}
		image[2].setVisibility(View.VISIBLE);
		image[1].setVisibility(View.INVISIBLE);
		image[0].setVisibility(View.INVISIBLE);
		
		// Both list texts are shown by default and hidden again by the movement and force
		// branches, which use the single centre text instead. With no topic flag set, only the
		// images and this visibility change.
		text[4].setVisibility(View.VISIBLE);
		text[5].setVisibility(View.VISIBLE);

		if (spaceclick) {
			// Slides the bottom text panel up from 200 dp below at full opacity over 500 ms, with
			// 800 ms passed as the offsets.
			viewAnimation.alphaTrans(relative[3], 1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(200), 0.0f, 500, 800, 500, 800);
			text[4].setText(Html.fromHtml(spaceVapour1, null, new ListTagHandler()));
			text[5].setText(Html.fromHtml(spaceVapour2, null, new ListTagHandler()));
		} else if (movementclick) {
			viewAnimation.alphaTrans(relative[3], 1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(200), 0.0f, 500, 800, 500, 800);
			
			text[6].setVisibility(View.VISIBLE);
			text[4].setVisibility(View.INVISIBLE);
			text[5].setVisibility(View.INVISIBLE);

			text[6].setText("Molecules move around freely. Therefore, a gas spreads all over the space that it gets.");
		} else if (forceclick) {
			viewAnimation.alphaTrans(relative[3], 1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(200), 0.0f, 500, 800, 500, 800);

			text[6].setVisibility(View.VISIBLE);
			text[4].setVisibility(View.INVISIBLE);
			text[5].setVisibility(View.INVISIBLE);
			
			text[6].setText("Very little attractive force due to large distance between the molecules.");
		}
		// Marks the panel as already shown for this topic.
		clickval = 2;
	}

	/**
	 * Same sequence as vapour, using image[1] and the water texts.
	 */
	private void water() {
		image[3].clearAnimation();
		image[3].setVisibility(View.INVISIBLE);
		text[7].clearAnimation();
		text[7].setVisibility(View.INVISIBLE);

		if (clickval == 1) {
			viewAnimation.scaleObject(relative[2], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f,0.5f, 500, 100);
		}
		image[1].setVisibility(View.VISIBLE);
		image[0].setVisibility(View.INVISIBLE);
		image[2].setVisibility(View.INVISIBLE);
		
		text[4].setVisibility(View.VISIBLE);
		text[5].setVisibility(View.VISIBLE);

		if (spaceclick) {
			viewAnimation.alphaTrans(relative[3], 1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(200), 0.0f, 500, 800, 500, 800);
			text[4].setText(Html.fromHtml(spaceWater1, null, new ListTagHandler()));
			text[5].setText(Html.fromHtml(spaceWater2, null, new ListTagHandler()));
		} else if (movementclick) {
			viewAnimation.alphaTrans(relative[3], 1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(200), 0.0f, 500, 800, 500, 800);

			text[6].setVisibility(View.VISIBLE);
			text[4].setVisibility(View.INVISIBLE);
			text[5].setVisibility(View.INVISIBLE);
			
			text[6].setText("Molecules move around and over each other but stay together as a bunch. As a result, liquids can flow and take the shape of the container they are in.");
		} else if (forceclick) {
			viewAnimation.alphaTrans(relative[3], 1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(200), 0.0f, 500, 800, 500, 800);

			text[6].setVisibility(View.VISIBLE);
			text[4].setVisibility(View.INVISIBLE);
			text[5].setVisibility(View.INVISIBLE);
			
			text[6].setText("Less attractive force between the molecules make it easy to break the flow of a liquid.");
		}
		clickval = 2;
	}

	/**
	 * Same sequence as vapour, using image[0] and the ice texts.
	 */
	private void ice() {
		image[3].clearAnimation();
		image[3].setVisibility(View.INVISIBLE);
		text[7].clearAnimation();
		text[7].setVisibility(View.INVISIBLE);

		if (clickval == 1) {
			viewAnimation.scaleObject(relative[2], 0.0f, 1.0f, 0.0f, 1.0f, 0.5f,0.5f, 500, 100);
		}
		image[0].setVisibility(View.VISIBLE);
		image[1].setVisibility(View.INVISIBLE);
		image[2].setVisibility(View.INVISIBLE);
		
		text[4].setVisibility(View.VISIBLE);
		text[5].setVisibility(View.VISIBLE);

		if (spaceclick) {
			viewAnimation.alphaTrans(relative[3], 1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(200), 0.0f, 500, 800, 500, 800);
			text[4].setText(Html.fromHtml(spaceIce1, null, new ListTagHandler()));
			text[5].setText(Html.fromHtml(spaceIce2, null, new ListTagHandler()));
		} else if (movementclick) {
			viewAnimation.alphaTrans(relative[3], 1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(200), 0.0f, 500, 800, 500, 800);

			text[6].setVisibility(View.VISIBLE);
			text[4].setVisibility(View.INVISIBLE);
			text[5].setVisibility(View.INVISIBLE);
			
			text[6].setText("Molecules vibrate constantly but stay in their own position. As a result, solids have a definite shape.");
		} else if (forceclick) {
			viewAnimation.alphaTrans(relative[3], 1.0f, 1.0f, 0.0f, 0.0f, ResourceUtil.getDpAsPixelX(200), 0.0f, 500, 800, 500, 800);

			text[6].setVisibility(View.VISIBLE);
			text[4].setVisibility(View.INVISIBLE);
			text[5].setVisibility(View.INVISIBLE);
			
			text[6].setText("Great amount of attractive force between molecules helps retain the shape of a solid");
		}
		clickval = 2;
	}

	/**
	 * Plays the named narration through ResourceUtil; its completion callback is the only caller
	 * of enableButtons, so the state and close buttons stay off until playback completes.
	 */
	public void playAudio(String str) {
		ResourceUtil.playAudio(str , new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				enableButtons();
			}
		});
	}

}
