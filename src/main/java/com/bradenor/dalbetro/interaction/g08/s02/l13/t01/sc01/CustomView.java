/*
 * Builds a screen with six instrument tiles from an inflated layout, loads each tile's picture by
 * name through ResourceUtil, and plays an intro clip whose completion callback attaches one touch
 * listener per tile. Every tile listener follows the same press and release pattern: pressing
 * shrinks and highlights the tile and primes the shared popup, and releasing restores the tile,
 * animates all six tiles through the one MyAnimationFinal instance, fills the popup with that
 * instrument's picture and name, and installs the matching popup click listener. That popup
 * listener hides the popup and passes the reversed argument pairs to the same animation calls. The
 * public helpers at the end disable, detach or reshow the six tiles from outside.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc01;

import com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc16.MyAnimationFinal;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

	public Context context;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;

	public ImageView imgVwDrum, imgVwGuitar, imgVwFlute, imgVwTabla, imgVwViolin,
			imgVwSaxoPhn, popImG;
	public TextView popTxt;
	public RelativeLayout drumREL, guitorREL, fluteREL, tablaREL, voilinREL,
			saxophnREL, RELPOPUP;
	/**
	 * Holds a single clip id, so index 0 is the only valid index for setAudioHandler; any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] audioFileIds = {
		"cbse_g08_s02_l13_t02_f1_vo1",
		};
	public LayoutParams layoutVal;
	public boolean drumExp = false;
	/**
	 * One instance drives every animation in the tile and popup listeners, so they all go through
	 * the same object.
	 */
	public MyAnimationFinal animAccess;
	public LayoutParams drumOriginalLayout, drumExpLayout;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null root means the layout root's own layout_* attributes are not
		// applied; addView then attaches it to this view with default parameters.
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t01_scn01, null);
		addView(rootContainer);

		// Each id must exist in the inflated layout, otherwise findViewById returns null and the
		// next use of that field throws NullPointerException.
		imgVwDrum = (ImageView) rootContainer.findViewById(R.id.ivdrum);
		imgVwGuitar = (ImageView) rootContainer.findViewById(R.id.ivguitar);
		imgVwFlute = (ImageView) rootContainer.findViewById(R.id.ivflute);
		imgVwTabla = (ImageView) rootContainer.findViewById(R.id.ivtabla);
		imgVwViolin = (ImageView) rootContainer.findViewById(R.id.ivvoilin);
		imgVwSaxoPhn = (ImageView) rootContainer.findViewById(R.id.ivsaxophone);
		popImG = (ImageView) rootContainer.findViewById(R.id.ivpopupIMG);
		popTxt = (TextView) rootContainer.findViewById(R.id.tvpopuptext);

		imgVwDrum.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_01"));
		imgVwGuitar.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_02"));
		imgVwFlute.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_03"));
		imgVwTabla.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_04"));
		imgVwViolin.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_05"));
		imgVwSaxoPhn.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_06"));

		// Touch listeners go on these container layouts, not on the image views, so the whole tile
		// reacts and its first two children are what the release handlers fade.
		drumREL = (RelativeLayout) rootContainer.findViewById(R.id.reldrum);
		guitorREL = (RelativeLayout) rootContainer.findViewById(R.id.relguitar);
		fluteREL = (RelativeLayout) rootContainer.findViewById(R.id.relflute);
		tablaREL = (RelativeLayout) rootContainer.findViewById(R.id.reltabla);
		voilinREL = (RelativeLayout) rootContainer.findViewById(R.id.relvoilin);
		saxophnREL = (RelativeLayout) rootContainer
				.findViewById(R.id.relsaxophone);
		RELPOPUP = (RelativeLayout) rootContainer.findViewById(R.id.relPOPUP);

		animAccess = new MyAnimationFinal();

		ResourceUtil.forceGcAndNotify();

		// Instruments become touchable once the intro audio has finished
		ResourceUtil.playAudio("cbse_g08_s02_l13_t02_f1_vo1", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The listener fields are set by field initializers, which run before this
				// constructor body, so none of them is null when this callback attaches them.
				drumREL.setOnTouchListener(DRUMCLICK);
				guitorREL.setOnTouchListener(GUITARCLICK);
				fluteREL.setOnTouchListener(FLUTECLICK);
				tablaREL.setOnTouchListener(TABLACLICK);
				voilinREL.setOnTouchListener(VOILINCLICK);
				saxophnREL.setOnTouchListener(SAXOPHNCLICK);
			}
		});
     
	}

	/**
	 * On ACTION_DOWN the guitar tile is shrunk and recoloured and the popup is made visible at
	 * alpha 0; on ACTION_UP the tile is restored, its children and all six tiles are animated, the
	 * popup gets the guitar picture and label, and POPUPGUITARCLICK becomes the popup's click
	 * handler.
	 */
	public OnTouchListener GUITARCLICK = new OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// The popup is laid out as visible but fully transparent, so nothing shows until
				// the ACTION_UP branch fades it in.
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);

				// Pressed state: 0.8 scale and the highlight colour; ACTION_UP resets scale to 1
				// and sets the resting colour.
				guitorREL.setScaleX(.8f);
				guitorREL.setScaleY(.8f);
				guitorREL.setBackgroundColor(Color.parseColor("#50feff"));
				
				break;
			}
			case MotionEvent.ACTION_UP: {
				guitorREL.setScaleX(1f);
				guitorREL.setScaleY(1f);
				guitorREL.setBackgroundColor(Color.parseColor("#fffece"));
				// Assumes the tile has at least two children; getChildAt returns null for a
				// missing index.
				animAccess.runAnimationFade(guitorREL.getChildAt(0), 1, 0, 100,
						100);
				animAccess.runAnimationFade(guitorREL.getChildAt(1), 1, 0, 100,
						100);
				// The pressed tile is included along with the other five, so all six get the same
				// call.
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				animAccess.runAnimationFade(guitorREL, 1, 0, 100, 100);
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_11"));
				popTxt.setText("Guitar");
				animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 100);
				// Uses the same duration and the same two converted sizes as the ZoomInAnTRIM1
				// call in the popup click listener.
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
						ResourceUtil.getPixelsForDpX(240));

				// Replaces whatever listener the popup had, so the popup closes through the
				// handler of the tile released last; setOnClickListener also makes the popup
				// clickable again.
				RELPOPUP.setOnClickListener(POPUPGUITARCLICK);
				// This acts on the CustomView itself, not on guitorREL.
				setClickable(false);

				break;
			}
			}
			// Returning true consumes ACTION_DOWN, which is what lets this listener receive the
			// matching ACTION_UP. Any other action, such as ACTION_MOVE or ACTION_CANCEL, changes
			// nothing, so a cancelled press leaves the tile at 0.8 scale in the highlight colour.
			return true;
		}
	};
	/**
	 * Closes the guitar popup and passes (0, 1) where the release handler passed (1, 0), for the
	 * tile and its two children, with the bigger-zoom call on all six tiles.
	 */
	public OnClickListener POPUPGUITARCLICK = new OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
					ResourceUtil.getPixelsForDpX(240));
			// The popup is hidden in the same call that starts ZoomInAnTRIM1, not after it.
			RELPOPUP.setVisibility(View.GONE);

			animAccess.runAnimationFade(guitorREL, 0, 1, 100, 100);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);

			animAccess.runAnimationFade(guitorREL.getChildAt(0), 0, 1, 100, 100);
			animAccess.runAnimationFade(guitorREL.getChildAt(1), 0, 1, 100, 100);
			// The popup stays non-clickable until the next tile release calls setOnClickListener
			// on it again.
			RELPOPUP.setClickable(false);
		}
	};
	/**
	 * Same press and release sequence as GUITARCLICK, with the drum tile, image key t1_010203_14,
	 * label "Drum" and POPUPDRUMCLICK.
	 */
	public OnTouchListener DRUMCLICK = new OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);

				drumREL.setScaleX(.8f);
				drumREL.setScaleY(.8f);
				drumREL.setBackgroundColor(Color.parseColor("#50feff"));
			
				break;
			}
			case MotionEvent.ACTION_UP: {
				drumREL.setScaleX(1f);
				drumREL.setScaleY(1f);
				drumREL.setBackgroundColor(Color.parseColor("#fffece"));
				animAccess.runAnimationFade(drumREL.getChildAt(0), 1, 0, 100,
						100);
				animAccess.runAnimationFade(drumREL.getChildAt(1), 1, 0, 100,
						100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				animAccess.runAnimationFade(drumREL, 1, 0, 100, 100);
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_14"));
				popTxt.setText("Drum");
				animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
						ResourceUtil.getPixelsForDpX(240));
				RELPOPUP.setOnClickListener(POPUPDRUMCLICK);
				setClickable(false);

				break;
			}
			}
			return true;
		}
	};
	/**
	 * Mirror of POPUPGUITARCLICK for the drum tile.
	 */
	public OnClickListener POPUPDRUMCLICK = new OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
					ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);

			animAccess.runAnimationFade(drumREL, 0, 1, 100, 100);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);

			animAccess.runAnimationFade(drumREL.getChildAt(0), 0, 1, 100, 100);
			animAccess.runAnimationFade(drumREL.getChildAt(1), 0, 1, 100, 100);
			RELPOPUP.setClickable(false);
		}
	};
	/**
	 * Same sequence as GUITARCLICK for the flute tile, except the popup picture and label are set
	 * before the tile fade rather than after it.
	 */
	public OnTouchListener FLUTECLICK = new OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);

				fluteREL.setScaleX(.8f);
				fluteREL.setScaleY(.8f);
				fluteREL.setBackgroundColor(Color.parseColor("#50feff"));

				break;
			}
			case MotionEvent.ACTION_UP: {
				fluteREL.setScaleX(1f);
				fluteREL.setScaleY(1f);
				fluteREL.setBackgroundColor(Color.parseColor("#fffece"));
				animAccess.runAnimationFade(fluteREL.getChildAt(0), 1, 0, 100,
						100);
				animAccess.runAnimationFade(fluteREL.getChildAt(1), 1, 0, 100,
						100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_12"));
				popTxt.setText("Flute");
				animAccess.runAnimationFade(fluteREL, 1, 0, 100, 100);
				animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
						ResourceUtil.getPixelsForDpX(240));
				RELPOPUP.setOnClickListener(POPUPFLUTECLICK);
				setClickable(false);

				break;
			}
			}
			return true;
		}
	};
	/**
	 * Mirror of POPUPGUITARCLICK for the flute tile.
	 */
	public OnClickListener POPUPFLUTECLICK = new OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
					ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			animAccess.runAnimationFade(fluteREL, 0, 1, 100, 100);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);

			animAccess.runAnimationFade(fluteREL.getChildAt(0), 0, 1, 100, 100);
			animAccess.runAnimationFade(fluteREL.getChildAt(1), 0, 1, 100, 100);
			RELPOPUP.setClickable(false);
		}
	};
	/**
	 * Same sequence as GUITARCLICK for the tabla tile.
	 */
	public OnTouchListener TABLACLICK = new OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);

				tablaREL.setScaleX(.8f);
				tablaREL.setScaleY(.8f);
				tablaREL.setBackgroundColor(Color.parseColor("#50feff"));
				break;
			}
			case MotionEvent.ACTION_UP: {
				tablaREL.setScaleX(1f);
				tablaREL.setScaleY(1f);
				tablaREL.setBackgroundColor(Color.parseColor("#fffece"));
				animAccess.runAnimationFade(tablaREL.getChildAt(0), 1, 0, 100,
						100);
				animAccess.runAnimationFade(tablaREL.getChildAt(1), 1, 0, 100,
						100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				animAccess.runAnimationFade(tablaREL, 1, 0, 100, 100);
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_15"));
				popTxt.setText("Tabla");
				// This popup fade passes 50 as its last argument, where the other tiles pass 100.
				animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 50);
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
						ResourceUtil.getPixelsForDpX(240));
				RELPOPUP.setOnClickListener(POPUPTABLACLICK);
				setClickable(false);
				break;
			}
			}
			return true;
		}
	};
	/**
	 * Mirror of POPUPGUITARCLICK for the tabla tile.
	 */
	public OnClickListener POPUPTABLACLICK = new OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
					ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			animAccess.runAnimationFade(tablaREL, 0, 1, 100, 100);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);

			animAccess.runAnimationFade(tablaREL.getChildAt(0), 0, 1, 100, 100);
			animAccess.runAnimationFade(tablaREL.getChildAt(1), 0, 1, 100, 100);
			RELPOPUP.setClickable(false);
		}
	};
	/**
	 * Same sequence as GUITARCLICK for the violin tile, with label "Violin" and POPUPVOILINCLICK.
	 */
	public OnTouchListener VOILINCLICK = new OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);

				voilinREL.setScaleX(.8f);
				voilinREL.setScaleY(.8f);
				voilinREL.setBackgroundColor(Color.parseColor("#50feff"));

				break;
			}
			case MotionEvent.ACTION_UP: {
				voilinREL.setScaleX(1f);
				voilinREL.setScaleY(1f);
				voilinREL.setBackgroundColor(Color.parseColor("#fffece"));
				animAccess.runAnimationFade(voilinREL.getChildAt(0), 1, 0, 100,
						100);
				animAccess.runAnimationFade(voilinREL.getChildAt(1), 1, 0, 100,
						100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);

				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);

				animAccess.runAnimationFade(voilinREL, 1, 0, 100, 100);
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_13"));
				popTxt.setText("Violin");
				animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
						ResourceUtil.getPixelsForDpX(240));
				RELPOPUP.setOnClickListener(POPUPVOILINCLICK);
				setClickable(false);
				break;
			}
			}
			return true;
		}
	};
	/**
	 * Mirror of POPUPGUITARCLICK for the violin tile.
	 */
	public OnClickListener POPUPVOILINCLICK = new OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
					ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);

			// Passes 200 as the last argument of the tile fade, where the other popup handlers
			// pass 100.
			animAccess.runAnimationFade(voilinREL, 0, 1, 100, 200);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);

			animAccess
					.runAnimationFade(voilinREL.getChildAt(0), 0, 1, 100, 100);
			animAccess
					.runAnimationFade(voilinREL.getChildAt(1), 0, 1, 100, 100);
			RELPOPUP.setClickable(false);
		}
	};
	/**
	 * Same sequence as GUITARCLICK for the saxophone tile, with label "Saxophone" and
	 * POPUPSAXOPHNCLICK.
	 */
	public OnTouchListener SAXOPHNCLICK = new OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);

				saxophnREL.setScaleX(.8f);
				saxophnREL.setScaleY(.8f);
				saxophnREL.setBackgroundColor(Color.parseColor("#50feff"));
				break;
			}
			case MotionEvent.ACTION_UP: {
				saxophnREL.setScaleX(1f);
				saxophnREL.setScaleY(1f);
				saxophnREL.setBackgroundColor(Color.parseColor("#fffece"));
				animAccess.runAnimationFade(saxophnREL.getChildAt(0), 1, 0,
						100, 100);
				animAccess.runAnimationFade(saxophnREL.getChildAt(1), 1, 0,
						100, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.runAnimationFade(saxophnREL, 1, 0, 100, 100);
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_16"));
				popTxt.setText("Saxophone");
				animAccess.runAnimationFade(RELPOPUP, 0, 1, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
						ResourceUtil.getPixelsForDpX(240));
				RELPOPUP.setOnClickListener(POPUPSAXOPHNCLICK);
				setClickable(false);
				break;
			}
			}
			return true;
		}
	};
	/**
	 * Mirror of POPUPGUITARCLICK for the saxophone tile.
	 */
	public OnClickListener POPUPSAXOPHNCLICK = new OnClickListener() {
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500, ResourceUtil.getDpAsPixelX(400),
					ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);

			animAccess.runAnimationFade(saxophnREL, 0, 1, 100, 100);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);

			animAccess.runAnimationFade(saxophnREL.getChildAt(0), 0, 1, 100,
					100);
			animAccess.runAnimationFade(saxophnREL.getChildAt(1), 0, 1, 100,
					100);
			RELPOPUP.setClickable(false);
		}
	};

	/**
	 * Static, so it reads the static clip table and needs no instance; index must be 0 here,
	 * because the table has one entry.
	 */
	public static void setAudioHandler(int index) {
		ResourceUtil.playAudio(audioFileIds[index]);
	}

	public void playAssociatedComponents(int storyLineNumber) {

		if (storyLineNumber == 0) {
			setAudioHandler(0);
		}
	}

	/**
	 * Detaches all six tile touch listeners. The only code shown that reattaches them is the intro
	 * clip's completion callback in the constructor.
	 */
	public void setClickableFalse() {
		drumREL.setOnTouchListener(null);

		guitorREL.setOnTouchListener(null);

		fluteREL.setOnTouchListener(null);

		tablaREL.setOnTouchListener(null);

		voilinREL.setOnTouchListener(null);

		saxophnREL.setOnTouchListener(null);

	}

	/**
	 * Passing false disables all six tiles. A disabled view does not hand touches to its
	 * OnTouchListener, so this silences the tile handlers without detaching them, and passing true
	 * restores them. The parent argument is not read.
	 */
	public void setRESTBACKPOPUPGONE(boolean b, RelativeLayout parent) {
		drumREL.setEnabled(b);

		guitorREL.setEnabled(b);

		fluteREL.setEnabled(b);

		tablaREL.setEnabled(b);

		voilinREL.setEnabled(b);

		saxophnREL.setEnabled(b);

	}

	/**
	 * Makes all six tile containers visible, whatever visibility they had before.
	 */
	public void setTabsVisible() {
		drumREL.setVisibility(View.VISIBLE);

		guitorREL.setVisibility(View.VISIBLE);

		fluteREL.setVisibility(View.VISIBLE);

		tablaREL.setVisibility(View.VISIBLE);

		voilinREL.setVisibility(View.VISIBLE);

		saxophnREL.setVisibility(View.VISIBLE);
	}

}
