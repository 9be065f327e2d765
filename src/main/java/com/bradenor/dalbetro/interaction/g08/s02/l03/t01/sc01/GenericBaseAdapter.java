package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc01;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a data list whose rows animate in as the list scrolls: subclasses say how
 * (getAnimatedView) and with which interpolator; the list's scroll speed (scrollListener), the rows
 * already animated (positionsMapper) and the screen height are kept here.
 */
public abstract class GenericBaseAdapter extends BaseAdapter {

	public Context context;
	public SpeedScrollListener scrollListener;
	public List<? extends Object> data;
	public SparseBooleanArray positionsMapper = new SparseBooleanArray();
	public Interpolator interpolator;
	public View v;
	public int previousPostition = -1;
	public double speed;
	public long animDuration;
	public int height;

	public GenericBaseAdapter(Context context, SpeedScrollListener scrollListener, List<? extends Object> data) {
		this.context = context;
		this.scrollListener = scrollListener;
		this.data = data;
		height = context.getResources().getDisplayMetrics().heightPixels;
		defineInterpolator();
	}

	public abstract void defineInterpolator();

	public abstract View getAnimatedView(int pos, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getAnimatedView(position, convertView, parent);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
