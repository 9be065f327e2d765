/*
 * Builds a drag-and-drop sorting screen in which 17 word views in bottomParent are dragged onto
 * four containers (air, water, macro, micro) and fill their slot text views. The constructor
 * inflates the layout and fades the heading out. It then looks up every word, slot and container
 * view and hands them all to a single TouchListener, which keeps the shared progress counters. It
 * also registers cleanup for screen destruction and plays an intro clip. Words become draggable
 * only after that clip finishes, because playAudio attaches the touch listener in its completion
 * callback.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l15.t02.sc03;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout{

	public RelativeLayout rootContainer;
	public RelativeLayout bottomParent;
	/**
	 * text and textId are parallel: position i here must match the dragValue[0] index
	 * TouchListener assigns for that id (molybdenum 0 up to Iron 16). Index 17 (R.id.well) has no
	 * drag case and is the view DragListener makes visible once bottomParent is empty.
	 */
	public TextView text[]=new TextView[18];
	public int textId[]={R.id.molybdenum,R.id.phosphorus,R.id.boron,R.id.Oxygen,R.id.Hydrogen,R.id.Manganese,R.id.Magnesium,R.id.Sulphur,R.id.Oxygen2,R.id.Nitrogen,R.id.Chlorine,R.id.Zinc,R.id.Copper,
			R.id.Potassium,R.id.Calcium,R.id.Carbon,R.id.Iron,R.id.well};
	public TextView air[]=new TextView[2];
	public int airtextId[]={R.id.airText1,R.id.airText2};
	public TextView water[]=new TextView[2];
	public int watertextId[]={R.id.waterText1,R.id.waterText2};
	/**
	 * Six macro and seven micro slots; DragListener stops accepting drops at exactly these counts,
	 * so resizing one needs the matching limit changed there.
	 */
	public TextView macro[]=new TextView[6];
	public int macrotextId[]={R.id.macroText1,R.id.macroText2,R.id.macroText3,R.id.macroText4,R.id.macroText5,R.id.macroText6};
	public TextView micro[]=new TextView[7];
	public int microtextId[]={R.id.microText1,R.id.microText2,R.id.microText3,R.id.microText4,R.id.microText5,R.id.microText6,R.id.microText7};
	/**
	 * The order air, water, macro, micro matters: TouchListener registers the drop listener on
	 * linear[0] to linear[3] by position.
	 */
	public LinearLayout linear[]=new LinearLayout[4];
	public int[] linearId={R.id.air,R.id.water,R.id.macro,R.id.micro};
	public boolean check = false;
	public TouchListener touch;
	
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g09_s02_l15_t01_sc09, null);
		addView(rootContainer);
		View heading=findViewById(R.id.heading);
		// The heading and its shadow stay fully visible for 4000 ms, then fade over 500 ms, so
		// both are gone 4.5 s after the screen opens.
		AlphaAnimation alpha=new AlphaAnimation(1.0f,0.0f);
		alpha.setDuration(500);
		alpha.setStartOffset(4000);
		ViewHelper.setAnimationFillAndStart(alpha, true, heading, 0, alpha);
		
		View headingshadow=findViewById(R.id.headingshadow);
		AlphaAnimation alpha1=new AlphaAnimation(1.0f,0.0f);
		alpha1.setDuration(500);
		alpha1.setStartOffset(4000);
		ViewHelper.setAnimationFillAndStart(alpha1, true, headingshadow, 0, alpha1);
		for(int i=0;i<text.length;i++){
			text[i]=(TextView)findViewById(textId[i]);
		}
		for(int i=0;i<air.length;i++){
			air[i]=(TextView)findViewById(airtextId[i]);
		}
		for(int i=0;i<water.length;i++){
			water[i]=(TextView)findViewById(watertextId[i]);
		}
		for(int i=0;i<macro.length;i++){
			macro[i]=(TextView)findViewById(macrotextId[i]);
		}
		for(int i=0;i<micro.length;i++){
			micro[i]=(TextView)findViewById(microtextId[i]);
		}
		for(int i=0;i<linear.length;i++){
			linear[i]=(LinearLayout) findViewById(linearId[i]);
		}
		bottomParent=(RelativeLayout)findViewById(R.id.bottomParent);
		// Only one TouchListener is made, and it is shared by every word; its dragValue and
		// flagVal arrays carry the placement progress for the whole screen.
		touch= new TouchListener(this,text,air,water,macro,micro,linear,bottomParent,context);
			
		/**
		 * Release views and media when the screen is destroyed
		 */		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
		}});
		
		// Until this clip completes no word has a touch listener, so nothing can be dragged during
		// the narration.
		playAudio("cbse_g09_s02_l15_1_04_04_53");
		ResourceUtil.forceGcAndNotify();
}
	
	/**
	 * Plays the named clip, and on completion sets the shared touch listener on all 18 text views,
	 * including the well view, which TouchListener ignores.
	 */
	public void playAudio(String name){
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {

			//enable dragging of the words once the audio has finished
			@Override
			public void onCompletion(MediaPlayer mp) {
				
				for(int i=0;i<text.length;i++){
					text[i].setOnTouchListener(touch);
				}
				
			}
		});
	}
}
