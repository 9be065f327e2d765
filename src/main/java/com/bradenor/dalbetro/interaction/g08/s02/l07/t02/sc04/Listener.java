/*
 * Handles clicks on a set of icons. Every click first restores full opacity on every icon in the
 * array, and a click on one of the three known icon ids then dims that view to half opacity, so at
 * most one icon looks selected.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l07.t02.sc04;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Listener implements View.OnClickListener 
{

	public ImageView[] icons;
	public Listener( RelativeLayout rootCon, ImageView[] icons)
	{
		this.icons = icons;
	}
	
	@Override
	public void onClick(View v) 
	{
		setColor(1.0f);
		// Ids outside the switch only get the reset, which leaves no icon dimmed.
		switch (v.getId()) 
		{
		
		case R.id.biosphereIcon: 			{setColor(1.0f); biosphere(v);}					break;
		case R.id.wildLifeIcon: 			{setColor(1.0f); wildLife(v);}					break;
		case R.id.NationalParkIcon:	 		{setColor(1.0f); nationalPark(v);}				break;

		default: 
			break;
		}

	}
	
	private void setColor(float value)
	{
		for (int i = 0; i < icons.length; i++)
		{
			icons[i].setAlpha(value);
		}
	}
	
	private void biosphere(View v)
	{
		v.setAlpha(0.5f);
	}

	private void wildLife(View v)
	{
		v.setAlpha(0.5f);
	}

	private void nationalPark(View v)
	{
		v.setAlpha(0.5f);
	}
}
