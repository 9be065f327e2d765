/*
 * Implements a vertical timeline slider: the user drags a knob along a track, and on release it
 * snaps to one of nine stops and shows that stage's image, heading and caption. The constructor
 * inflates the layout, caches the views, animates the caption panel in and plays narration. When
 * the narration finishes, an instruction overlay appears, and tapping it is what attaches the
 * touch listener to the knob. onTouch tracks the drag and picks the stop, then calls display,
 * which reads the two parallel string arrays and loads a bitmap by name for that stop.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc07;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_heredity_t2_3 extends DisposableRelativeLayout implements View.OnTouchListener{
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public Context mContext;
	public TextView imgHeaderTxt,OST;
	/**
	 * Headings indexed by stop number 0 to 8; display reads this array with the same index as
	 * OST_Str, so both arrays must keep nine entries in the same order.
	 */
	public String [] imgHeaderStr = { 
			"Formation of Solar System",
			" Formation of Earth’s crust and Oceans",
			"Formation of Rocks and Sediments", 
			"Evolution of Bacteria",
			"Evolution of Eukaryotes",
			"Evolution of Multicellular Organisms", 
			"Formation of Fossils", 
			" Evolution of Dinosaurs",
			" Evolution of Humans"};
	
	/**
	 * Caption for each stop, parallel to imgHeaderStr; the embedded newlines set where the text
	 * breaks on screen.
	 */
	public String [] OST_Str = { 
			"Our solar system was formed following the explosion of a giant cloud of dust and gas. The cloud\n"+
			"grew hotter and denser in the center, forming the sun, with a disk of gas and dust surrounding it. Some\n"+
			"particles stuck together to form clumps which led to the formation of planets and moons.", 
			
			"Meteorites bombarded earth, bringing along water and other elements.\n"+
			"The earth cooled down and the crust formed.\n"+
			"The condensation of water in the atmosphere led to the formation of oceans.", 
				
			"About 3.5 billion years ago, the molten surface of earth solidified.", 
			
			"The evolution of cyanobacteria took place around 3 billion years ago.\n"+
			"These blue-green algae converted light into chemical energy and the formation\n"+
			"of oxygen molecules transformed the atmosphere for the growth of biodiversity.",
			
			"2 billion years ago, organisms with membrane- bound organelles\n"+
			"such as nucleus and chloroplasts began to evolve.",
			
			"Organisms with multiple cells to perform different functions\n"+
			"appeared around 1 billion years ago.",
			
			"The Cambrian explosion began around 540 million years ago, \nduring which the body structure of some major animals \nappeared in the form of fossils.",
			
			"Around 150 million years ago, dinosaurs inhabited the earth.\nIt is assumed that a large asteroid impact led to their mass extinction.", 
			
			"Around 200,000 years ago, modern humans, Homo sapiens evolved \nfrom their ancestor, Homo erectus."};
	
	/**
	 * Every child of txtLabelLay is cast to TextView and recoloured by its position; knobLay is
	 * the view that receives the drag events.
	 */
	public LinearLayout txtLabelLay,knobLay;
	public ImageView evolutionImg;
	/**
	 * dY is the offset from the finger's raw Y to the knob's top, set on ACTION_DOWN; yCord is the
	 * last clamped drag position, which ACTION_UP reads to choose a stop.
	 */
	public float dY,yCord;
	
	public RelativeLayout OSTLay;
	@SuppressWarnings("static-access")
	public CustomView_heredity_t2_3(final Context context) {
		super(context);
		this.mContext = context;
		inflator = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g10_s02_l09_t2_3,null);
		addView(rootcontainer);

		evolutionImg = (ImageView) findViewById(R.id.evolutionImg);
		imgHeaderTxt = (TextView) findViewById(R.id.imgHeaderTxt);
		
		OST = (TextView) findViewById(R.id.OST);
		OSTLay = (RelativeLayout) findViewById(R.id.OSTLay);
		txtLabelLay = (LinearLayout) findViewById(R.id.txtLabelLay);
		knobLay = (LinearLayout) findViewById(R.id.knobLay);
		
		// The caption panel is animated in once at startup with an 80 dp offset; display repeats
		// the call with 100 dp each time a stop is chosen.
		AppUtils.slideFadeView(OSTLay, 0, 1, 0,  ResourceUtil.getPixelsForDpX(80), 0, 0, 300, 300, true);
		ResourceUtil.playAudio("cbse_g10_s02_l09_2_3", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				// The overlay appears only after the narration completes, and the knob listener is
				// set only when the overlay is tapped, so dragging cannot start until both have
				// happened.
				findViewById(R.id.instructionLay).setVisibility(
						View.VISIBLE);
				findViewById(R.id.instructionLay)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								findViewById(R.id.instructionLay)
										.setVisibility(View.INVISIBLE);
								knobLay
										.setOnTouchListener(CustomView_heredity_t2_3.this);
							}
						});
			}
		});
		
		// Teardown is tied to the screen being destroyed: the shared media player is released and
		// this view's resources are disposed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Shows stop imgCnt: it replays the caption animation, highlights the matching label in white
	 * and greys the others, then swaps in the named PNG and the heading and caption at that index.
	 * An imgCnt past 8 would throw from the array lookups.
	 */
	private void display(String bitmapName, int imgCnt){
		AppUtils.slideFadeView(OSTLay, 0, 1, 0, ResourceUtil.getPixelsForDpX(100), 0, 0, 300, 300, true);
		for(int i=0; i<txtLabelLay.getChildCount(); i++){
			if(i==imgCnt) 
				((TextView)txtLabelLay.getChildAt(imgCnt)).setTextColor(Color.parseColor("#ffffff"));
			else
				((TextView)txtLabelLay.getChildAt(i)).setTextColor(Color.parseColor("#37474f"));
		}
		evolutionImg.setImageBitmap(ResourceUtil.getPngBitmap(bitmapName));
		imgHeaderTxt.setText(imgHeaderStr[imgCnt]);
		OST.setText(OST_Str[imgCnt]);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		motionEvent.getRawY();
		switch (motionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Keeps the grab point fixed under the finger: with the knob at y 50 and the finger at
			// raw 400, dY is -350, so a finger at 430 later gives yCord 80.
			dY = view.getY() - motionEvent.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			yCord=motionEvent.getRawY()+dY;
			// Clamps the knob between the pixel equivalents of 9 dp and 442 dp, which are the top
			// and bottom stops used on release.
			if(yCord>ResourceUtil.getPixelsForDpX(442)) yCord=ResourceUtil.getPixelsForDpX(442);
			if(yCord<ResourceUtil.getPixelsForDpX(9)) yCord=ResourceUtil.getPixelsForDpX(9);
			view.animate().y(yCord).setDuration(0).start();
			// While dragging no stop is selected, so every label turns grey until release.
			for(int i=0; i<txtLabelLay.getChildCount(); i++) {
				((TextView) txtLabelLay.getChildAt(i)).setTextColor(Color
						.parseColor("#37474f"));
			}
			break;
		case MotionEvent.ACTION_UP:
			// Uses the yCord from the last MOVE; a tap with no movement reuses an earlier
			// gesture's drag position, or 0 on the first touch, which falls in the first band.
			int y_coord = (int)yCord;
			// snap the knob to the nearest stop and show its stage
			if(y_coord<=ResourceUtil.getPixelsForDpX(25)){
				view.animate().y(ResourceUtil.getPixelsForDpX(9)).setDuration(0).start();
				display("t2_3d", 0);
			}
			else if(y_coord>ResourceUtil.getPixelsForDpX(25)&& y_coord<=ResourceUtil.getPixelsForDpX(70)){
				view.animate().y(ResourceUtil.getPixelsForDpX(50)).setDuration(0).start();
				display("t2_3e", 1);
			}
			else if(y_coord>ResourceUtil.getPixelsForDpX(70)&& y_coord<=ResourceUtil.getPixelsForDpX(112)){
				view.animate().y(ResourceUtil.getPixelsForDpX(92)).setDuration(0).start();
				display("t2_3f", 2);
			}
			else if(y_coord>ResourceUtil.getPixelsForDpX(112)&& y_coord<=ResourceUtil.getPixelsForDpX(155)){
				view.animate().y(ResourceUtil.getPixelsForDpX(135)).setDuration(0).start();
				display("t2_3g", 3);
			}
			else if(y_coord>ResourceUtil.getPixelsForDpX(155)&& y_coord<=ResourceUtil.getPixelsForDpX(196)){
				view.animate().y(ResourceUtil.getPixelsForDpX(176)).setDuration(0).start();
				display("t2_3h", 4);
			}
			else if(y_coord>ResourceUtil.getPixelsForDpX(196)&& y_coord<=ResourceUtil.getPixelsForDpX(240)){
				view.animate().y(ResourceUtil.getPixelsForDpX(220)).setDuration(0).start();
				display("t2_3i", 5);
			}
			else if(y_coord>ResourceUtil.getPixelsForDpX(240)&& y_coord<=ResourceUtil.getPixelsForDpX(283)){
				view.animate().y(ResourceUtil.getPixelsForDpX(262)).setDuration(0).start();
				display("t2_3j", 6);
			}
			else if(y_coord>ResourceUtil.getPixelsForDpX(283)&& y_coord<=ResourceUtil.getPixelsForDpX(370)){
				view.animate().y(ResourceUtil.getPixelsForDpX(304)).setDuration(0).start();
				display("t2_3k", 7);
			}
			else if(y_coord>ResourceUtil.getPixelsForDpX(370)){
				view.animate().y(ResourceUtil.getPixelsForDpX(442)).setDuration(0).start();
				display("t2_3l", 8);
			}
			break;
		}
		// Returning true consumes every event, so the knob keeps receiving MOVE and UP after DOWN.
		return true;
	}

}
