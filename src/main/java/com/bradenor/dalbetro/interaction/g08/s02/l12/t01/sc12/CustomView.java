/*
 * Builds a static screen: it inflates a layout, shows the "t1_11" picture in its second_graph
 * image, and starts the "cbse_g08_s02_l12_t01_sc12" narration as soon as the view is constructed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc12;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public LayoutInflater mInflater;
	public ImageView bgImageView;
	public RelativeLayout 	rootContainer;
	
	public CustomView(Context context) {
		super(context);

		mInflater = (LayoutInflater) context.getSystemService(
			      Context.LAYOUT_INFLATER_SERVICE); 
		
		// Because it is inflated with no parent, the XML root's layout attributes are dropped, and
		// addView below gives it default parameters.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l12_t01_sc11, null);
		addView(rootContainer);
		
		bgImageView = (ImageView) rootContainer.findViewById(R.id.second_graph);
		bgImageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_11"));
		
		
		ResourceUtil.playAudio("cbse_g08_s02_l12_t01_sc12");
		
		ResourceUtil.forceGcAndNotify();
		
	}
	
	public void playAudio(String assetName){
		
		// The completion listener is empty, so nothing runs when the clip ends.
		ResourceUtil.playAudio(assetName, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				
			}
		});
		
		
	}
}
