/*
 * Shows a grid of eighteen element tiles. Tapping one displays that element's picture, name and
 * electron configuration, and marks the tapped tile with a fixed highlight color. The constructor
 * inflates the layout, wires every tile to the shared click handler and records each tile's
 * starting background color. onClick uses those stored colors to reset all tiles before
 * highlighting the tapped one. Four parallel arrays are indexed by the same tile position, so
 * entry i of each must describe the same element, and the narration clip starts as soon as the
 * view is built.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import common.lib.app.module.view.BaseScreenView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class CustomViewT2_02e extends BaseScreenView implements View.OnClickListener {

	public Context 								mContext;
	public LayoutInflater 							inflator;
	public RelativeLayout 							rootcontainer;
	public ImageView 								img;
	public TextView 								configurationNo, elementName;
	/**
	 * Tile ids in grid order. Position i here selects entry i of images, elementNames and
	 * configurationNos, so all four arrays must keep the same length (18) and the same order.
	 */
	public int[] 									elementsIds = { R.id.element1, R.id.element2, R.id.element3, R.id.element4,
			R.id.element5, R.id.element6, R.id.element7, R.id.element8, R.id.element9, R.id.element10, R.id.element11,
			R.id.element12, R.id.element13, R.id.element14, R.id.element15, R.id.element16, R.id.element17,
			R.id.element18 };
	public TextView[] 										elements;
	
	public String[] 								images = {"t2_02a_3", "t2_02a_4", "t2_02a_5", "t2_02a_6", "t2_02a_7", 
			"t2_02a_8", "t2_02a_9", "t2_02a_10", "t2_02a_11", "t2_02a_12", "t2_02a_13", "t2_02a_14", 
			"t2_02a_15", "t2_02a_16", "t2_02a_17", "t2_02a_18", "t2_02a_19", "t2_02a_20"};
	
	
	public String[] 	elementNames 	= { "Hydrogen", "Helium", "Lithium", "Beryllium", "Boron", "Carbon", "Nitrogen",			
									"Oxygen", "Fluorine", "Neon", "Sodium", "Magnesium", "Aluminium",			
									"Silicon", "Phosphorus", "Sulphur", "Chlorine", "Argon"};
	
	public String[] 	configurationNos= { "1", "2", "2,1", "2,2", "2,3", "2,4", "2,5", "2,6",			
									"2,7","2,8","2,8,1","2,8,2","2,8,3","2,8,4",			
									"2,8,5","2,8,6","2,8,7","2,8,8"};
	
	
	/**
	 * Original tile background colors, filled in the constructor in the same order as elementsIds.
	 */
	public List<Integer> 						colorCodes 			= new ArrayList<>();

	public CustomViewT2_02e(final Context context) {
		super(context);

		mContext = context;
		inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l05_t02_02_e, null);

		addView(rootcontainer);

		elements = new TextView[elementsIds.length];
		for (int i = 0; i < elementsIds.length; i++) {
			elements[i] = (TextView) findViewById(elementsIds[i]);
			elements[i].setOnClickListener(this);
			// remember the original background so it can be restored on every click
			ColorDrawable buttonColor = (ColorDrawable) elements[i].getBackground();
			// The cast on the previous line requires every tile's layout background to be a plain
			// color; any other drawable type would throw during construction.
			int colorId = buttonColor.getColor();
			colorCodes.add(colorId);

		}
		img = (ImageView) findViewById(R.id.img);
		configurationNo = (TextView) findViewById(R.id.configurationNo);
		elementName = (TextView) findViewById(R.id.elementName);

		// On screen teardown the media player is released and the view's resources are disposed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g10_s02_l05_t2_02_d");

	}

	@Override
	public void onClick(View v) {
		// Falls back to tile 0 if v matches no tile; only the tiles register this listener, so a
		// real tap always finds its match.
		int index = 0;
		findViewById(R.id.txt).setVisibility(View.VISIBLE);
		// Every tile is restored to its stored color first, so only the tapped tile ends up
		// highlighted; for example, tapping tile 3 and then tile 5 returns tile 3 to its original
		// color.
		for (int i = 0; i < elementsIds.length; i++) {
			elements[i].setBackgroundColor(colorCodes.get(i));
			if (elements[i] == v) {
				index = i;
			}

		}
		img.setImageBitmap(ResourceUtil.getPngBitmap(images[index]));
		elementName.setText(elementNames[index]);
		configurationNo.setText(configurationNos[index]);
		// Applied after the reset loop, because the loop would otherwise overwrite this highlight.
		v.setBackgroundColor(Color.parseColor("#b71c1c"));

	}

}
