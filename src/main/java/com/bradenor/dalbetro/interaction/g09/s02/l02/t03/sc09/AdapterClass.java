/*
 * Spinner adapter over a list of strings that inflates one row layout for both the closed spinner
 * and its dropdown, setting each row's text and a resolution-scaled text size. The constructor
 * converts the sizing fields from dp to pixels before any row is built.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc09;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class AdapterClass extends ArrayAdapter implements SpinnerAdapter {
	public Context context;
	public ArrayList<String> select;
	/**
	 * Written in dp here and overwritten with pixels by the constructor.
	 */
	public int heigth=60;
	/**
	 * Passed through getTextSizeForResolution in the constructor before any row uses it.
	 */
	public int textSize = 18;
	public int paddingSize = 20;
	public int textViewResourceId;
	
	public AdapterClass(Context context, int textViewResourceId,ArrayList<String> select) {
		super(context, textViewResourceId, select);
        this.context=context;
        this.select=select;
        this.paddingSize = ResourceUtil.getDpAsPixelX(paddingSize);
		this.heigth = ResourceUtil.getDpAsPixelX(heigth);
		this.textSize = ResourceUtil.getTextSizeForResolution(textSize);
		this.textViewResourceId = textViewResourceId;
        
	}
	//Return number of item available
	public int getCount() {
		return select.size();
	}
	public Object getItem(int position) {
		return null;
	}
	public long getItemId(int position) {
		return 0;
	}
	//Returns a view for a particular item,specified by position
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		//get the view at position specified
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc07_spinner, null);
		}
		
		TextView tv = (TextView) v.findViewById(R.id.text);
		tv.setTextSize(textSize);
		// position must lie between 0 and select.size() - 1, the range getCount reports.
		tv.setText(select.get(position));
		String tval = select.get(position);
		return v;
	}
	//return a view in dropdown
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
		{ 
		     LayoutInflater inflater = (LayoutInflater)context
			        	.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		     convertView = inflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc07_spinner, null);
		}
		
		TextView textView=(TextView) convertView.findViewById(R.id.text);
		textView.setTextSize(textSize);
		textView.setText(select.get(position));
		// setHeight and setWidth take pixels, so these rows are 50 by 20 px whatever the screen
		// density.
		textView.setHeight(50);
		textView.setWidth(20);
		String tval=select.get(position);
		return convertView;
	}

}
