/*
 * Builds a screen of six instrument tiles from an inflated layout and, when a tile is tapped,
 * opens a popup with another bitmap and the instrument's name. The constructor finds the views,
 * loads the tile bitmaps and starts a narration clip. It attaches the six touch listeners only in
 * that clip's completion callback. On finger down, a tile shrinks and is highlighted while the
 * shared popup becomes visible at zero alpha; on finger up, all tiles are animated through one
 * MyAnimationFinal instance, the popup is filled and faded in, and a close listener for that
 * instrument is attached. There is a single popup RelativeLayout, so its content and click
 * listener always belong to the tile released last.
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

/**
 * RelativeLayout whose only direct child is the inflated layout; every view the listeners touch is
 * looked up from that child.
 */
public class CustomViewOne extends RelativeLayout {
	/**
	 * All of these are found in the constructor; the first six get their bitmaps there once, while
	 * popImG is refilled on every tile release.
	 */
	public ImageView  imgVwDrum, imgVwGuitar, imgVwFlute,imgVwTabla,imgVwViolin,imgVwSaxoPhn,popImG;
	public TextView   popTxt;
	/**
	 * The six tile containers carry the touch listeners and are the targets of the group zoom
	 * calls; RELPOPUP is the one popup whose click listener is swapped per instrument.
	 */
	public RelativeLayout  drumREL,guitorREL,fluteREL,tablaREL,voilinREL,saxophnREL,RELPOPUP;
	
	
	public LayoutParams layoutVal,drumExpLayout,drumOriginalLayout;
	
	
	
	
	public boolean drumExp=false;

	public Context context;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	
	/**
	 * One helper instance serves every press and close listener in this class.
	 */
	public MyAnimationFinal animAccess;
	public CustomViewOne(Context context) {
		super(context);
		this.context=context;

		// Inflating with a null parent means the layout root's own layout attributes are not
		// turned into LayoutParams; addView then gives rootContainer this RelativeLayout's default
		// params.
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.cbse_g08_s02_l13_t01_scn01, null);
		addView(rootContainer);
		
		
		// Each cast must match the view type in the layout or the constructor throws
		// ClassCastException; a missing id yields null, which fails at its first use below.
		imgVwDrum = (ImageView) rootContainer.findViewById(R.id.ivdrum);
		imgVwGuitar = (ImageView) rootContainer.findViewById(R.id.ivguitar);
		imgVwFlute = (ImageView) rootContainer.findViewById(R.id.ivflute);
		imgVwTabla=(ImageView) rootContainer.findViewById(R.id.ivtabla);
		imgVwViolin=(ImageView) rootContainer.findViewById(R.id.ivvoilin);
		imgVwSaxoPhn=(ImageView) rootContainer.findViewById(R.id.ivsaxophone);
		popImG = (ImageView) rootContainer.findViewById(R.id.ivpopupIMG);
		popTxt = (TextView) rootContainer.findViewById(R.id.tvpopuptext);
		
		
		// Tile bitmaps are loaded once here by asset name, whereas popup bitmaps are loaded again
		// on each release.
		imgVwDrum.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_01"));
		imgVwGuitar.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_02"));
		imgVwFlute.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_03"));
		imgVwTabla.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_04"));
		imgVwViolin.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_05"));
		imgVwSaxoPhn.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_06"));
		
		drumREL=(RelativeLayout) rootContainer.findViewById(R.id.reldrum);
		guitorREL=(RelativeLayout) rootContainer.findViewById(R.id.relguitar);
		fluteREL=(RelativeLayout) rootContainer.findViewById(R.id.relflute);
		tablaREL=(RelativeLayout) rootContainer.findViewById(R.id.reltabla);
		voilinREL=(RelativeLayout) rootContainer.findViewById(R.id.relvoilin);
		saxophnREL=(RelativeLayout) rootContainer.findViewById(R.id.relsaxophone);
		RELPOPUP=(RelativeLayout) rootContainer.findViewById(R.id.relPOPUP);
		
		animAccess=new MyAnimationFinal();
	ResourceUtil.forceGcAndNotify();
	// instrument tiles only react to touches once the narration has finished
	ResourceUtil.playAudio("cbse_g08_s02_l13_t02_f1_vo1", new MediaPlayer.OnCompletionListener() {
		
		@Override
		public void onCompletion(MediaPlayer arg0) {
			// Listener fields are initialized before this constructor body runs, so they are
			// already non-null when this callback reads them.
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
	 * Enables or disables all six tiles together; a disabled view does not pass touches to its
	 * OnTouchListener, so false blocks every tile tap until this is called again with true.
	 */
	public void setRESTBACKPOPUPGONE(boolean flag, RelativeLayout pg){
		drumREL.setEnabled(flag);
		guitorREL.setEnabled(flag);
		fluteREL.setEnabled(flag);
		tablaREL.setEnabled(flag);
		voilinREL.setEnabled(flag);
		saxophnREL.setEnabled(flag);
		
		
		
		
	}
	/**
	 * Sets only visibility on the six tiles; alpha and scale left by earlier animations are not
	 * reset here.
	 */
	public void setTabsVisible(){
		drumREL.setVisibility(View.VISIBLE);
		guitorREL.setVisibility(View.VISIBLE);
		fluteREL.setVisibility(View.VISIBLE);
		tablaREL.setVisibility(View.VISIBLE);
		voilinREL.setVisibility(View.VISIBLE);
		saxophnREL.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Drum tile handler. Returning true consumes each event, so the tile keeps receiving the rest
	 * of the gesture up to ACTION_UP.
	 */
	public OnTouchListener DRUMCLICK = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// getAction is compared unmasked; MOVE, CANCEL and secondary-pointer actions match
			// neither case and change nothing.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The popup is made visible but fully transparent on press, so it is already laid
				// out when the fade-in on release starts from alpha 0.
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);
				// Pressed look is 0.8 scale on both axes plus the highlight color, undone at the
				// start of ACTION_UP by scale 1 and the resting color.
				drumREL.setScaleX(0.8f);
				drumREL.setScaleY(0.8f);
				drumREL.setBackgroundColor(Color.parseColor("#50feff"));
				
				break;
			
			case MotionEvent.ACTION_UP:
				drumREL.setScaleX(1f);
				drumREL.setScaleY(1f);
				drumREL.setBackgroundColor(Color.parseColor("#fffece"));
				
				// Children 0 and 1 of the tile are faded before the tile itself, so the layout
				// must give each tile at least two children.
				animAccess.runAnimationFade(drumREL.getChildAt(0), 1f, 0f, 100, 100);
				animAccess.runAnimationFade(drumREL.getChildAt(1), 1f, 0f, 100, 100);
				
				// All six tiles, the touched one included, get the same small-zoom call; the close
				// handler later calls the grow variant on all six.
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				
				// The touched tile gets its own fade after the group zoom, and its close handler
				// fades it back with the alpha values swapped, 0 to 1.
				animAccess.runAnimationFade(drumREL, 1f, 0f, 100, 100);

				
				// Content is set while the popup still has alpha 0 from ACTION_DOWN, so the new
				// picture and name are in place before it fades in.
				popImG.setImageBitmap(ResourceUtil
						.getPngBitmap("t1_010203_14"));
				popTxt.setText("Drum");
				
				
				animAccess.runAnimationFade(RELPOPUP, 0f, 1f, 100, 100);
				// The close handler passes these same four arguments to ZoomInAnTRIM1, so
				// expanding and trimming use matching sizes.
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
				// setOnClickListener also makes RELPOPUP clickable; the close handler turns that
				// off again with setClickable(false).
				RELPOPUP.setOnClickListener(POPUPDRUMCLICK);
				// Only the outer view becomes non-clickable; the tiles keep receiving touches
				// through their own listeners.
				CustomViewOne.this.setClickable(false);

				break;

			}
			
			
			return true;
		}
	};
	
	/**
	 * Closes the drum popup by reversing the release steps: trim and hide RELPOPUP, fade the drum
	 * tile in, grow all six tiles, then fade in the tile's two children.
	 */
	public OnClickListener POPUPDRUMCLICK = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
			// GONE is set right after the trim call starts; the next ACTION_DOWN on any tile makes
			// the popup VISIBLE again.
			RELPOPUP.setVisibility(View.GONE);
			animAccess.runAnimationFade(drumREL, 0f, 1f, 100, 100);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);
			
			animAccess.runAnimationFade(drumREL.getChildAt(0), 0f, 1f, 100, 100);
			animAccess.runAnimationFade(drumREL.getChildAt(1), 0f, 1f, 100, 100);
			RELPOPUP.setClickable(false);

			
		}
	};
	
	/**
	 * Guitar tile handler on the drum pattern, with the touched tile listed first in the
	 * small-zoom calls and its own fade directly after them.
	 */
	public OnTouchListener GUITARCLICK = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);
				guitorREL.setScaleX(0.8f);
				guitorREL.setScaleY(0.8f);
				guitorREL.setBackgroundColor(Color.parseColor("#50feff"));

				
				break;
			
			case MotionEvent.ACTION_UP:
				
				guitorREL.setScaleX(1f);
				guitorREL.setScaleY(1f);
				guitorREL.setBackgroundColor(Color.parseColor("#fffece"));
				animAccess.runAnimationFade(guitorREL.getChildAt(0), 1f, 0f, 100, 100);
				animAccess.runAnimationFade(guitorREL.getChildAt(1), 1f, 0f, 100, 100);
				
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				animAccess.runAnimationFade(guitorREL, 1f, 0f, 100, 100);

				
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_11"));
				popTxt.setText("Guitar");
				
				animAccess.runAnimationFade(RELPOPUP, 0f, 1f, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
				RELPOPUP.setOnClickListener(POPUPGUITARCLICK);
				break;

			}
			
			return true;
		}
	};
	
	
	/**
	 * Guitar close handler, the same as the drum close sequence except for which tile and children
	 * are faded back in.
	 */
	public OnClickListener POPUPGUITARCLICK = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			animAccess.runAnimationFade(guitorREL, 0f, 1f, 100, 100);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);
			animAccess.runAnimationFade(guitorREL.getChildAt(0), 0f, 1f, 100, 100);
			animAccess.runAnimationFade(guitorREL.getChildAt(1), 0f, 1f, 100, 100);
			RELPOPUP.setClickable(false);
		}
		
	};
	
	/**
	 * Flute tile handler; here the popup content is set before the touched tile's own fade rather
	 * than after it.
	 */
	public OnTouchListener FLUTECLICK = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);
				fluteREL.setScaleX(0.8f);
				fluteREL.setScaleY(0.8f);
				fluteREL.setBackgroundColor(Color.parseColor("#50feff"));

				
				break;
			
			case MotionEvent.ACTION_UP:
				fluteREL.setScaleX(1f);
				fluteREL.setScaleY(1f);
				fluteREL.setBackgroundColor(Color.parseColor("#fffece"));
				animAccess.runAnimationFade(fluteREL.getChildAt(0), 1f, 0f, 100, 100);
				animAccess.runAnimationFade(fluteREL.getChildAt(1), 1f, 0f, 100, 100);
				
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_12"));
				popTxt.setText("Flute");
				
				animAccess.runAnimationFade(fluteREL, 1f, 0f, 100, 100);

				animAccess.runAnimationFade(RELPOPUP, 0f, 1f, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
				RELPOPUP.setOnClickListener(POPUPFLUTECLICK);
				CustomViewOne.this.setClickable(false);

				break;

			}
			
			return true;
		}
	};

	public OnClickListener POPUPFLUTECLICK = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			animAccess.runAnimationFade(fluteREL, 0f, 1f, 100, 100);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);
			animAccess.runAnimationFade(fluteREL.getChildAt(0), 0f, 1f, 100, 100);
			animAccess.runAnimationFade(fluteREL.getChildAt(1), 0f, 1f, 100, 100);
			RELPOPUP.setClickable(false);


		}
		
	};
	
	/**
	 * Tabla tile handler; its popup fade-in passes 50 as the last argument where the other
	 * instruments pass 100.
	 */
	public OnTouchListener TABLACLICK = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);
				tablaREL.setScaleX(0.8f);
				tablaREL.setScaleY(0.8f);
				tablaREL.setBackgroundColor(Color.parseColor("#50feff"));

				
				break;
			
			case MotionEvent.ACTION_UP:
				tablaREL.setScaleX(1f);
				tablaREL.setScaleY(1f);
				tablaREL.setBackgroundColor(Color.parseColor("#fffece"));
				animAccess.runAnimationFade(tablaREL.getChildAt(0), 1f, 0f, 100, 100);
				animAccess.runAnimationFade(tablaREL.getChildAt(1), 1f, 0f, 100, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				animAccess.runAnimationFade(tablaREL, 1f, 0f, 100, 100);
				
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_15"));
				popTxt.setText("Tabla");
				
				animAccess.runAnimationFade(RELPOPUP, 0f, 1f, 100, 50);

				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
				RELPOPUP.setOnClickListener(POPUPTABLACLICK);
				CustomViewOne.this.setClickable(false);

				break;

			}
			
			return true;
		}
	};

	/**
	 * Tabla close handler, restoring the tabla tile and its two children after growing all six
	 * tiles.
	 */
	public OnClickListener POPUPTABLACLICK = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			animAccess.runAnimationFade(tablaREL, 0f, 1f, 100, 100);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);
			animAccess.runAnimationFade(tablaREL.getChildAt(0), 0f, 1f, 100, 100);
			animAccess.runAnimationFade(tablaREL.getChildAt(1), 0f, 1f, 100, 100);
			RELPOPUP.setClickable(false);

		}
		
	};
	
	/**
	 * Violin tile handler following the drum release sequence with the violin bitmap and name.
	 */
	public OnTouchListener VOILINCLICK = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);
				voilinREL.setScaleX(0.8f);
				voilinREL.setScaleY(0.8f);
				voilinREL.setBackgroundColor(Color.parseColor("#50feff"));

				
				break;
			
			case MotionEvent.ACTION_UP:
				voilinREL.setScaleX(1f);
				voilinREL.setScaleY(1f);
				voilinREL.setBackgroundColor(Color.parseColor("#fffece"));

				animAccess.runAnimationFade(voilinREL.getChildAt(0), 1f, 0f, 100, 100);
				animAccess.runAnimationFade(voilinREL.getChildAt(1), 1f, 0f, 100, 100);

				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				animAccess.runAnimationFade(voilinREL, 1f, 0f, 100, 100);

				
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_13"));
				popTxt.setText("Violin");
				
				animAccess.runAnimationFade(RELPOPUP, 0f, 1f, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
				RELPOPUP.setOnClickListener(POPUPVOILINCLICK);	

				
				break;

			}
			return true;
		}
	};
	
	
	/**
	 * Violin close handler; its tile fade-in passes 200 as the last argument where the other close
	 * handlers pass 100.
	 */
	public OnClickListener POPUPVOILINCLICK = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			animAccess.runAnimationFade(voilinREL, 0f, 1f, 100, 200);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);
			animAccess.runAnimationFade(voilinREL.getChildAt(0), 0f, 1f, 100, 100);
			animAccess.runAnimationFade(voilinREL.getChildAt(1), 0f, 1f, 100, 100);
			RELPOPUP.setClickable(false);

		}
		
	};
	
	/**
	 * Saxophone tile handler, the last of the six, reusing the drum sequence with its own bitmap
	 * and name.
	 */
	public OnTouchListener SAXOPHNCLICK = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				RELPOPUP.setVisibility(View.VISIBLE);
				RELPOPUP.setAlpha(0);
				saxophnREL.setScaleX(0.8f);
				saxophnREL.setScaleY(0.8f);
				saxophnREL.setBackgroundColor(Color.parseColor("#50feff"));

				
				break;
			
			case MotionEvent.ACTION_UP:
				saxophnREL.setScaleX(1f);
				saxophnREL.setScaleY(1f);
				saxophnREL.setBackgroundColor(Color.parseColor("#fffece"));

				animAccess.runAnimationFade(saxophnREL.getChildAt(0), 1f, 0f, 100, 100);
				animAccess.runAnimationFade(saxophnREL.getChildAt(1), 1f, 0f, 100, 100);
				animAccess.ZoomtoSmallAnimation(saxophnREL, 100);
				animAccess.ZoomtoSmallAnimation(drumREL, 100);
				animAccess.ZoomtoSmallAnimation(guitorREL, 100);
				animAccess.ZoomtoSmallAnimation(fluteREL, 100);
				animAccess.ZoomtoSmallAnimation(tablaREL, 100);
				animAccess.ZoomtoSmallAnimation(voilinREL, 100);
				animAccess.runAnimationFade(saxophnREL, 1f, 0f, 100, 100);

				
				popImG.setImageBitmap(ResourceUtil.getPngBitmap("t1_010203_16"));
				popTxt.setText("Saxophone");
				animAccess.runAnimationFade(RELPOPUP, 0f, 1f, 100, 100);
				animAccess.ZoomInOutAnEXPAND1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
				RELPOPUP.setOnClickListener(POPUPSAXOPHNCLICK);
				CustomViewOne.this.setClickable(false);

				break;

			}
			
			return true;
		}
	};
	
	
	/**
	 * Saxophone close handler; like every close handler it grows all six tiles, undoing the group
	 * zoom applied on release and not only the saxophone tile.
	 */
	public OnClickListener POPUPSAXOPHNCLICK = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			animAccess.ZoomInAnTRIM1(RELPOPUP, 500,ResourceUtil.getDpAsPixelX(400),ResourceUtil.getPixelsForDpX(240));
			RELPOPUP.setVisibility(View.GONE);
			animAccess.runAnimationFade(saxophnREL, 0f, 1f, 100, 100);
			animAccess.ZoomOutToBigAnimation(drumREL, 100);
			animAccess.ZoomOutToBigAnimation(guitorREL, 100);
			animAccess.ZoomOutToBigAnimation(fluteREL, 100);
			animAccess.ZoomOutToBigAnimation(tablaREL, 100);
			animAccess.ZoomOutToBigAnimation(voilinREL, 100);
			animAccess.ZoomOutToBigAnimation(saxophnREL, 100);
			animAccess.runAnimationFade(saxophnREL.getChildAt(0), 0f, 1f, 100, 100);
			animAccess.runAnimationFade(saxophnREL.getChildAt(1), 0f, 1f, 100, 100);
			// Leaves RELPOPUP non-clickable; the next tile release makes it clickable again when a
			// new listener is set.
			RELPOPUP.setClickable(false);
		}
		
	};
	
}
