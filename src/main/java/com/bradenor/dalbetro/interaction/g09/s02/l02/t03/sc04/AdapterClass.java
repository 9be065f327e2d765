/*
 * Feeds a spinner with the strings in select, drawing both the closed spinner and each drop-down
 * row from the same inflated layout and putting the entry at the given position into its text
 * view. The constructor rescales the size fields to the screen once, so every row built afterwards
 * uses the same pixel-based text size.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc04;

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
	public Context                context;
	public ArrayList<String> select;
	public int heigth  = 60;
	public int textSize = 18;
	public int paddingSize = 20;
	public int textViewResourceId;
	public AdapterClass(Context context, int viewId , ArrayList<String> select) {
		super(context, viewId, select);
		this.context = context;
		this.select = select;
		// These three fields start in dp or base text units and are converted here, once per
		// adapter; converting them again elsewhere would scale them twice.
		paddingSize = ResourceUtil.getDpAsPixelX(paddingSize);
		heigth = ResourceUtil.getDpAsPixelX(heigth);
		textSize = ResourceUtil.getTextSizeForResolution(textSize);
		textViewResourceId = viewId;

	}

	@Override
	public int getCount() {
		// Reads the caller's list directly, so items added to that list later are counted without
		// building a new adapter.
		return select.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		View row = convertView;

		// A recycled row is reused as is and only its text is rewritten; a layout is inflated only
		// when the spinner has no row to hand back.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			row = inflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc07_spinner, null);
		}
		TextView textview = (TextView) row.findViewById(R.id.text);
		textview.setTextSize(textSize);
		textview.setText(select.get(position));
		textview.setHeight(50);
		textview.setWidth(20);
		 String title = select.get(position);

		return row;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			row = inflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc07_spinner, null);
		}

		TextView textview = (TextView) row.findViewById(R.id.text);
		textview.setTextSize(textSize);
		textview.setText(select.get(position));
		String title = select.get(position);
		return row;
	}
}
