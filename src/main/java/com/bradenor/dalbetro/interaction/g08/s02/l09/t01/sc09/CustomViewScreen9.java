/*
 * Builds a screen that inflates its layout into itself, finds an image and a text label, starts
 * the label's fade-in during construction, and posts the voice-over to a Handler 300 ms later.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc09;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen9 extends RelativeLayout{

	public final RelativeLayout rootContainer;
	public Context context;
	public ImageView imageView1;
	public TextView text;
	public String audioFileIds[]= {"cbse_g08_s02_l09_t01_sc09_vo"};
	public int currentTrack =0;
	
	/**
	 * Public so the destroy listener can remove btnAudio before it fires.
	 */
	public Handler handlerBtn = new Handler();
	public Runnable btnAudio;

	
	public CustomViewScreen9(Context context) {
	super(context);
	
	this.context=context;
	LayoutInflater li = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	rootContainer = (RelativeLayout) li.inflate(
			R.layout.cbse_g08_s02_l09_t01_sc09, null);
	addView(rootContainer);
	
	imageView1 =(ImageView)findViewById(R.id.imageView1);
	text = (TextView)ViewHelper.setImageAndFindView("t1_09_01", imageView1, this, R.id.textView1);
	
	// Called directly rather than posted, so the fade's delay counts from construction.
	Anim();
    
    ResourceUtil.forceGcAndNotify();
    
    btnAudio = new Runnable() {
		@Override
		public void run() {
			ResourceUtil.playAudio(audioFileIds[currentTrack]);
		
		}
	};
	handlerBtn.postDelayed(btnAudio, 300);
	
}



/**
 * Hands ViewHelper a 0-to-1 alpha fade of the label with a 2000 ms duration and a 2000 ms delay.
 */
private void Anim() {
	ViewHelper.playFloatWithDelay(text, "alpha",
			new float[] { 0.0f, 1.0f }, 2000,2000);
	
}

}
