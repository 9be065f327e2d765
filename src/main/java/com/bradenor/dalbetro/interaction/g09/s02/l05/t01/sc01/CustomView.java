/*
 * Builds the labelling screen. It inflates the layout and fills view arrays in which index i
 * refers to the same cell part across relativeId, textId, droprelativeId, dropTextId and
 * dragtextId, then runs the entry animations. The ClickListener is created at once, but part taps
 * and drop targets are wired only when the intro audio finishes, so nothing responds before then.
 * Both listeners receive the same dropDisableIndex array, which DragListener writes and
 * ClickListener reads. When the screen is destroyed, it disposes its views and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t01.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout { 
	
	public Context context;
	public RelativeLayout rootContainer,header,scroll;
	public ClickListener click;
	/**
	 * Twelve entries: the ten part tap areas, then the drop scroll row at 10 and its inner layout
	 * at 11.
	 */
	public RelativeLayout[] relative=new RelativeLayout[12];
	public DragListener drag;
	public int[] relativeId={R.id.plasmaMembrane,R.id.cellWall,R.id.nucleous,R.id.cytoplasm,R.id.
			chloroplast,R.id.gaulgi,R.id.lysosome,R.id.mytochondria,R.id.vacuole,R.id.endoplasmicReticulam,R.id.dropScroll,R.id.dropScrollInside};
	public ViewAnimation viewAnimation=new ViewAnimation();
	public int dragvalue=99;
	public ImageView[] image=new ImageView[3];
	public int[] imageId={R.id.navR,R.id.navL,R.id.shadow};
	 /**
	  * Indexes 0-9 are part labels, 10 is submit, 11 is my-answer and 12 is correct. ClickListener
	  * depends on this order.
	  */
	 public TextView[] text=new TextView[13];
	 public int[] textId={R.id.plasmaText,R.id.cellwallText,R.id.nucText,R.id.cytoText,R.id.chloroText,R.id.gaulgiText
				,R.id.lysoText,R.id.mytoText,R.id.vacText,R.id.ERDText,R.id.submit,R.id.myAns,R.id.correct};
	 public RelativeLayout[] dropRelative=new RelativeLayout[10];
	 public int[] droprelativeId={R.id.plasmaMembraneDrop,R.id.cellWallDrops,R.id.nucleousDrop,R.id.cytoplasmDrop,R.id.chloroplastDrop,R.id.gaulgiDrop
			 		,R.id.lysosomeDrop,R.id.mytochondriaDrop,R.id.vacuoleDrop,R.id.endoplasmicReticulamDrop};
	 public TextView[] dropText=new TextView[10];
	 public int[] dropTextId={R.id.plasmaMembraneDropText,R.id.cellWallDropText,R.id.nucleousDropText,
			 					R.id.cytoplasmDropText,R.id.chloroplastDropText,R.id.gaulgiDropText,
			 					R.id.lysosomeDropText,R.id.mytochondriaDropText,R.id.vacuoleDropText,R.id.endoplasmicReticulamDropText};
	 public TextView[] dragText=new TextView[10];
	 public int[] dragtextId={R.id.plasMembDrag,R.id.cellWallDrag,R.id.nucDrag,
				R.id.cytodrag,R.id.chlorodrag,R.id.gaulgidrag,R.id.lysodrag,R.id.mytodrag,
				R.id.vaculdrag,R.id.endodrag};
	 /**
	  * 0 means the slot is empty; DragListener sets an entry to 1 after a drop.
	  */
	 public int[] dropDisableIndex={0,0,0,0,0,0,0,0,0,0};
	 
	 public boolean audioFinish;
	public CustomView(Context context) {
		super(context);
		
		LayoutInflater scr=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		rootContainer = (RelativeLayout) scr.inflate(R.layout.cbse_g09_s02_l05_t01_sc01,null);
		addView(rootContainer);
		// findViewById searches this layout's children, so these lookups work only after the
		// addView call above.
		for(int i=0;i<relative.length;i++){
			relative[i]=(RelativeLayout) findViewById(relativeId[i]);
		}
		for(int i=0;i<dropRelative.length;i++){
			dropRelative[i]=(RelativeLayout) findViewById(droprelativeId[i]);
		}
		
		header=(RelativeLayout)findViewById(R.id.headerBar);
		LinearLayout upper=(LinearLayout)findViewById(R.id.upperRow);
		LinearLayout lower=(LinearLayout)findViewById(R.id.lowerRow);
		for(int i=0;i<dragText.length;i++){
			dragText[i]=(TextView)findViewById(dragtextId[i]);
		}
		for(int i=0;i<dropText.length;i++){
			dropText[i]=(TextView)findViewById(dropTextId[i]);
		}
		
		for(int i=0;i<text.length;i++){
			text[i]=(TextView)findViewById(textId[i]);
		}
		for(int i=0;i<image.length;i++){
			image[i]=(ImageView)findViewById(imageId[i]);
		}
		 
		 // the helper colours the view and returns the next index
		 for(int i=0;i<dropText.length;){
			 i=ViewHelper.setBackgroundAndAdvance("#3949ab", dropText[i], i, 1);
	         
		 }
		
		 // The result buttons start in a faded style, which submitButton replaces.
		 text[11].setBackground(ResourceUtil.createColorStateDrawable("#66aec0c2","#aec0c2",0));
		 text[12].setBackground(ResourceUtil.createColorStateDrawable("#66aec0c2","#aec0c2",0));
		// Created only after every array is filled, because the listener keeps these array
		// references and its inner DragListener reads dragText in its constructor.
		click=new ClickListener(this, relative, text, dragText, dropText,dropRelative,image,dropDisableIndex);
		
		LinearLayout horOuterLayout=(LinearLayout)findViewById(R.id.hor_outer_layout_id);
		
		
		// Submit stays faded and disabled until DragListener counts ten drops.
		text[10].setAlpha(0.6f);
		text[10].setEnabled(false);
		image[2].setScaleType(ImageView.ScaleType.FIT_XY);
		
		playAudio("cbse_g09_s02_l05_t01_sc01");
		
		// Entry animations for the two rows, the header, the drop slots, the scroll row, the nav
		// arrows and finally submit. The last timing argument rises from 400 to 3600 in this
		// order.
		viewAnimation.translate(upper, ResourceUtil.getDpAsPixelX(960), -60, 0, 0, 1000, 400);
		viewAnimation.translate(lower, ResourceUtil.getDpAsPixelX(-960), 60, 0, 0, 1000, 400);
		 viewAnimation.alphaTrans(header,1, 1, 0, 0, ResourceUtil.getDpAsPixelX(-80), 0, 800, 1800, 800, 1800);
		 for(int i=0;i<10;i++){
			 viewAnimation.alphaanimation(dropRelative[i],500, 0,1,1,1800);
		 }
		 viewAnimation.translate(horOuterLayout, ResourceUtil.getDpAsPixelX(900), -1300, 0, 0, 1000, 2400);
		 viewAnimation.alphaanimation(image[0],500, 0,1,1,2400);
		 viewAnimation.alphaanimation(image[1],500, 0,1,1,2400);
		 viewAnimation.alphaTrans(text[10],1, 1, 0, 0, ResourceUtil.getDpAsPixelX(80), 0, 800, 3600, 800, 3600);
		 
		
			// The destroy hook disposes this layout's views and releases the player started by
			// playAudio.
			ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
				@Override
				public void onScreenDestroy() {
					
					disposeAll();
					ResourceUtil.releaseMediaPlayer();
				}
			});
			ResourceUtil.forceGcAndNotify();
           
		 
		 
	}
	 /**
	  * Replaces drag with a new DragListener. Its constructor installs fresh long-click listeners
	  * on dragText, overriding those set by ClickListener's inner DragListener.
	  */
	 public void dragCall()
	   {
		   drag = new DragListener(this,relative,text,dragText,dropText,dropRelative,image,audioFinish,dropDisableIndex);
	   }
	 public void playAudio(String fileName) 
	  	{
	    
	  		ResourceUtil.playAudio(fileName,
	  		new MediaPlayer.OnCompletionListener() 
	  		{
				@Override
				public void onCompletion(MediaPlayer mp) {
					// audioFinish must be true before dragCall so the new DragListener registers
					// long-clicks. Its dropText reads dragvalue from its own LongTouchListener, so
					// that listener has to be the one attached last.
					audioFinish=true;
					dragCall();
					for(int i=0; i<10; i++)
					{
						// Part taps and drop targets are attached only here, once the narration
						// completes.
						relative[i].setOnClickListener(click);
						dropRelative[i].setOnDragListener(drag);
						text[10].setOnClickListener(click);
					}
	  		}
		});
	 }
}
