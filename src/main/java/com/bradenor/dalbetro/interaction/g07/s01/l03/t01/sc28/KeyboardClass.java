/*
 * Drives an on-screen numeric keypad made of TextViews that edits one EditText. On a press
 * (ACTION_DOWN), the pressed key is highlighted, or the delete key swaps to its pressed image. On
 * release (ACTION_UP), the key either appends its character or removes the last one, and all key
 * colours return to idle. changeColor is the shared reset step, called before every highlight and
 * every edit.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc28;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class KeyboardClass implements OnTouchListener{
	/**
	 * Entries 0 to 11 get the colour scheme and entry 12 gets the delete images, so the array
	 * needs at least 13 entries or changeColor throws.
	 */
	public TextView[] key;
	public EditText editText;
	public int onFocus = 0;
	public int i;
	public Context ctx;
	/**
	 * If the field already has focus, the caret goes after any existing text, so keypad input
	 * extends it.
	 */
	public KeyboardClass(TextView[] key,EditText editText,Context ctx ) 
	{
		this.ctx=ctx;
		this.key=key;
		this.editText=editText;
		if(editText.hasFocus())
		{
			editText.setSelection(editText.getText().length());
			editText.setCursorVisible(true);
		}
	}

	public void setText(String str1,String str2) {
	}

	private void changeColor() {
		// Puts every coloured key back to idle grey first, so only one key can ever look pressed.
		for(int j=0;j<12;j++)
		{
			key[j].setBackgroundColor(Color.parseColor("#f5f5f5"));
			key[j].setTextColor(Color.parseColor("#616161"));
		}
		// key[12] is the delete key, reset to its normal image
		String assetName = "del_btn_01";
		Bitmap bitmap = ResourceUtil.getPngBitmap(assetName);
		
		ResourceUtil.setBackgroundCompat(key[12],
				new BitmapDrawable(ctx
						.getResources(),
						bitmap));
	}

	/**
	 * The reset runs before the highlight, so a previously pressed key does not stay lit; v must
	 * be a TextView because of the cast.
	 */
	private void onDown(View v) {
		changeColor();
		v.setBackgroundColor(Color.parseColor("#8e98cc"));
		((TextView) v).setTextColor(Color.parseColor("#FFFFFF"));
	}

	/**
	 * When b is true the call deletes: "12." becomes "12", and an empty field is left untouched.
	 * When b is false, str is added at the end, for example "1" plus "." gives "1.".
	 */
	private void onUp(View v, String str, boolean b) {
		changeColor();
		((TextView) v).setBackgroundColor(Color.parseColor("#f5f5f5"));
		((TextView) v).setTextColor(Color.parseColor("#616161"));
		String a=editText.getText().toString();
		if (b) {
			if (a.length() > 0) {
				StringBuilder myStringBuilder = new StringBuilder(a);
	            myStringBuilder.deleteCharAt(a.length()-1);
	            a = myStringBuilder.toString();
	            editText.setText(a);
				editText.setSelection((a.length()>0)?a.length():0);
			}
		}
		else
		{	
			// The caret is placed at the end before the character is added.
			editText.setSelection(a.length());
			editText.append(str);
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// A press only changes appearance; text changes on ACTION_UP alone, so a touch ending in
		// any other action, such as cancel, edits nothing.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
			case R.id.textView0:
			case R.id.textView1:
			case R.id.textView2:
			case R.id.textView3:
			case R.id.textView4:
			case R.id.textView5:
			case R.id.textView6:
			case R.id.textView7:
			case R.id.textView8:
			case R.id.textView9:
			case R.id.textViewDot:
			case R.id.textViewMinus:
				onDown(v);
				break;
			// The delete key shows a pressed image instead of the pressed colours.
			case R.id.textViewDel:
				String assetName = "del_btn_02";
				Bitmap bitmap = ResourceUtil
						.getPngBitmap(assetName);

				ResourceUtil.setBackgroundCompat(v,
						new BitmapDrawable(ctx
								.getResources(),
								bitmap));
				break;
			}

		}
		else if (event.getAction()==MotionEvent.ACTION_UP) {
			// performClick runs for every key release, before any editing.
			v.performClick();
			switch (v.getId()) {
			case R.id.textView0:
				onUp(v, "0", false);
				break;
			case R.id.textView1:
				onUp(v, "1", false);
				break;
			case R.id.textView2:
				onUp(v, "2", false);
				break;
			case R.id.textView3:
				onUp(v, "3", false);
				break;
			case R.id.textView4:
				onUp(v, "4", false);
				break;
			case R.id.textView5:
				onUp(v, "5", false);
				break;
			case R.id.textView6:
				onUp(v, "6", false);
				break;
			case R.id.textView7:
				onUp(v, "7", false);
				break;
			case R.id.textView8:
				onUp(v, "8", false);
				break;
			case R.id.textView9:
				onUp(v, "9", false);
				break;
			case R.id.textViewDot:
				onUp(v, ".", false);
				break;
			// Removes one character, then puts the idle delete image back on the released key.
			case R.id.textViewDel:
				changeColor();
				onUp(v, "", true);
				String assetName = "del_btn_01";
				Bitmap bitmap = ResourceUtil
						.getPngBitmap(assetName);
				ResourceUtil.setBackgroundCompat(v,
						new BitmapDrawable(ctx
								.getResources(),
								bitmap));
				break;
			case R.id.textViewMinus:
				onUp(v,"-",false);
				break;
			}

		}

		// Every touch event on a key is consumed, including moves.
		return true;
	}
}
