/*
 * Spinner adapter over a list of strings that inflates one spinner-row layout for both the closed
 * view and each drop-down row, filling its text view from the list at the given position. Padding,
 * height and text size are turned into screen-scaled values once in the constructor, but rows only
 * apply the text size. The count comes from the list, while item and id lookups return fixed
 * values.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc06;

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

public class AdapterClass extends ArrayAdapter implements  SpinnerAdapter{

	public Context context;
	public int  paddingSize=20;
	public int textViewResourceId;
	public int heigth=60;
	public int textSize=18;
	public ArrayList<String> select;
	public AdapterClass(Context context, int textViewResourceId, ArrayList<String> select) {
		super(context, textViewResourceId, select);
		this.context=context;
		this.select=select;
		// From here on paddingSize and heigth hold pixel values rather than dp, and textSize holds
		// the resolution-adjusted size that the rows later pass to setScaledTextSize.
		paddingSize=ResourceUtil.getDpAsPixelX(paddingSize);
		heigth=ResourceUtil.getDpAsPixelX(heigth);
		textSize=ResourceUtil.getTextSizeForResolution(textSize);
		this.textViewResourceId=textViewResourceId;
	}

	@Override
	public int getCount(){
	   return select.size(); // total number of elements in the list
	}

	@Override
	
	public Object getItem(int i){
	  // Returns null for every position, so rows read their text straight from select instead of
	  // through this method.
	  return null;
	}

	@Override
	public long getItemId(int i){
	  return 0;
	}

	@Override
	
	public View getView(int position, View convertView, ViewGroup parent){

		// A recycled row is reused as is and only a missing one is inflated; it is inflated with
		// no parent, so it takes no layout params from the spinner.
		if (convertView == null) {
	       LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        convertView = inflater.inflate(R.layout.cbse_g08_s02_l14_t01_sc06_spinner, null);
	    }
	    TextView tv = (TextView) convertView.findViewById(R.id.text);
	    ResourceUtil.setScaledTextSize(tv, textSize);
	    tv.setText(select.get(position));
	    
	    String temp = select.get(position);
	    return convertView;
	}
	
	@Override
	
	public View getDropDownView(int position, View convertView, ViewGroup parent){

	    if (convertView == null) {
	        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        convertView = inflater.inflate(R.layout.cbse_g08_s02_l14_t01_sc06_spinner, null);
	    }

	    TextView tv = (TextView) convertView.findViewById(R.id.text);
	    ResourceUtil.setScaledTextSize(tv, textSize);
	    tv.setText(select.get(position));
	    // Drop-down rows get a fixed height of 50 and width of 20 pixels, while the closed view
	    // keeps the sizes from its layout.
	    tv.setHeight(50);
	    tv.setWidth(20);
	    
	    String temp = select.get(position);
	   
	    return convertView;
	}

}
