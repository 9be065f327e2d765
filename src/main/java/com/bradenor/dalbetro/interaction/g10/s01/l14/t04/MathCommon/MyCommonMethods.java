/*
 * Holds a Context and sets a two-colour linear gradient as a view's background. Callers get
 * instances from one shared static object, created on the first request.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.core.ResourceUtil;

public class MyCommonMethods {
	public static MyCommonMethods commonMethObj;
	public Context ctx;

	public MyCommonMethods(Context context) {
		this.ctx=context;
	}

	/**
	 * The first call's context is kept, and later calls return that same object even when they
	 * pass a different context.
	 */
	public static MyCommonMethods getInstance(Context context){
		if(commonMethObj==null) commonMethObj=new MyCommonMethods(context);
		return commonMethObj;
	}

	public void gradientStartToEndColorForShadow(String color1, String color2, View v, GradientDrawable.Orientation orientation){
		// Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
		// a string it cannot parse.
		int colorarray[] = { Color.parseColor(color1), Color.parseColor(color2) };
		GradientDrawable grad = new GradientDrawable(orientation, colorarray);
		ResourceUtil.setBackgroundCompat(v, grad);
	}
}
