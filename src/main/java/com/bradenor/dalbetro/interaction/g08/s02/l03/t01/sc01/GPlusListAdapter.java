/*
 * Gives each row built by a subclass's getRowView an entry animation: it starts tilted, shrunk and
 * shifted down by height, then eases back. A position animates once, and only when it is beyond
 * the last animated one.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc01;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

public abstract class GPlusListAdapter extends GenericBaseAdapter{
	
	public GPlusListAdapter(Context context, SpeedScrollListener scrollListener,
			List<? extends Object> data) {
		super(context, scrollListener, data);
	}

	@Override
	public void defineInterpolator(){
		interpolator = new DecelerateInterpolator();
	}
	
	@Override
	public View getAnimatedView(int pos, View convertView, ViewGroup parent){
		
		this.v = getRowView(pos, convertView, parent);
		
		if (v != null && !positionsMapper.get(pos) && pos > previousPostition) {
			speed = scrollListener.getSpeed();
			// Faster scrolling gives a shorter animation, capped at one second
			long a = (int) speed==0 ? 1000L : (long) ((1/speed)*15000);
			
			// Speeds below 1 truncate to 0 and give 1000ms. A speed of 30 gives 15000/30 = 500ms,
			// and a speed of 10 gives 1500, capped to 1000.
			animDuration = a>1000 ? 1000 : a;
			previousPostition = pos;
			v.setTranslationX(0);
			v.setTranslationY(height);
			v.setRotationX(45);
			v.setScaleX(0.7f);
			v.setScaleY(0.55f);
			v.animate().rotationX(0).rotationY(0).translationX(0).translationY(0)
					.setDuration(animDuration).scaleX(1f).scaleY(1f)
					.setInterpolator(interpolator).setStartDelay(0).start();
			
			positionsMapper.put(pos, true);
		}
		
		return v;
	}

	public abstract View getRowView(int pos, View convertView, ViewGroup parent);

}
