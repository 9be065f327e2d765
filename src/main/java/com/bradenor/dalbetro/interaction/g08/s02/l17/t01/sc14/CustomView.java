/*
 * Builds a date screen. It shows today's day, month and year, and keeps a hidden panel with week,
 * month and year wheels. Narration plays first, and only after it completes does tapping click
 * slide the panel in and hide the date text. done reads the week and month wheels and has
 * DisplayImage swap the background image. reset hides the panel, shows the date text again and
 * re-enables click. The ready and active flags, shared by the listeners, decide which taps do
 * anything.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc14;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.lang.reflect.Field;
import java.util.Calendar;

public class CustomView extends DisposableRelativeLayout {

	public TextView click, text[];
	public Button done, reset;
	public RelativeLayout rootContainer, pickerLayout;
	public int[] textId;
	public String[] drawable;
	public ImageView back;
	public ViewAnimation viewAnimation;
	public Context context;
	/**
	 * ready becomes true when narration completes; active is true while the picker panel is open.
	 */
	public boolean ready, active;
	public ListView listView3, listViewMonth, listViewWeek;
	public ImageView universeImage1, universeImage2;
	public int weekNumber, monthNumber;
	public DisplayImage displayImage;

	public CustomView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) li.inflate(
				R.layout.cbse_g08_s02_l17_t01_sc14, null);
		addView(rootContainer);
		// Started right after inflating, and its completion is what sets ready.
		playAudio("cbse_g08_s02_l17_t01_f14");

		text = new TextView[3];
		textId = new int[] { R.id.curDay, R.id.curMonth, R.id.curYear };

		pickerLayout = (RelativeLayout) findViewById(R.id.pickerLayout);

		viewAnimation = new ViewAnimation();
		back = (ImageView) findViewById(R.id.backgroundImage);

		drawable = new String[] { "t1_09_01" };
		back.setBackground(new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap(drawable[0])));

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int days = cal.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from 0, so March gives 2 and the text shows 3.
		int month = cal.get(Calendar.MONTH) + 1;
		text[1].setText("" + month);
		text[0].setText("" + days);
		text[2].setText("" + year);

		// Labels for the week wheel. Its values 0 to 3 also select which DisplayImage array is
		// used.
		final String[] week = new String[] { "1", "2", "3", "4" };
		String[] year1 = new String[200];
		String[] month1 = new String[] { "Jan", "Feb", "Mar", "Apr", "May",
				"Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

		int startYear = 1880;
		for (int i = 0; i < year1.length; i++) {
			// Pre-increment makes index 0 equal 1881 and index 199 equal 2080.
			year1[i] = Integer.toString(++startYear);
		}

		NumberPicker weekPicker = (NumberPicker) findViewById(R.id.numberPickerWeek);
		final NumberPicker monthPicker = (NumberPicker) findViewById(R.id.numberPickerMonth);
		final NumberPicker yearPicker = (NumberPicker) findViewById(R.id.numberPickerYear);

		// The boolean result is ignored; if no colour is applied, the default colour remains.
		setNumberPickerTextColor(weekPicker, Color.parseColor("#00fcfe"));
		setNumberPickerTextColor(monthPicker, Color.parseColor("#00fcfe"));
		setNumberPickerTextColor(yearPicker, Color.parseColor("#00fcfe"));

		// setDisplayedValues needs at least max - min + 1 labels, so max is length - 1.
		weekPicker.setMaxValue(week.length - 1);
		weekPicker.setMinValue(0);
		weekPicker.setWrapSelectorWheel(true);
		weekPicker.setDisplayedValues(week);
		// Blocking descendants keeps the inner edit field from taking focus when the wheel is
		// tapped.
		weekPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		monthPicker.setMaxValue(month1.length - 1);
		monthPicker.setMinValue(0);
		monthPicker.setWrapSelectorWheel(true);
		monthPicker.setDisplayedValues(month1);
		monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		yearPicker.setMaxValue(year1.length - 1);
		yearPicker.setMinValue(0);
		yearPicker.setWrapSelectorWheel(true);
		yearPicker.setDisplayedValues(year1);

		done = (Button) findViewById(R.id.done);
		reset = (Button) findViewById(R.id.reset);
		click = (TextView) findViewById(R.id.click);
		// Given the week and month labels and the background view, so each done tap can replace
		// the background image.
		displayImage = new DisplayImage(context, week, month1, back);

		reset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				 // Re-enabling click lets the panel be opened again after reset.
				 click.setEnabled(true);
				viewAnimation.transanimation(pickerLayout, 0, 0, 0,
						ResourceUtil.getDpAsPixelX(-100), 500, 0);
				// Clearing the animation right away cancels the slide, so the panel is hidden at
				// once.
				pickerLayout.clearAnimation();
				pickerLayout.setVisibility(View.INVISIBLE);
				text[0].setVisibility(View.VISIBLE);
				text[1].setVisibility(View.VISIBLE);
				text[2].setVisibility(View.VISIBLE);
				active = false;
			}
		});

		click.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Taps before narration ends are ignored.
				if (ready) {
					 // Disabled so a second tap cannot restart the slide while the panel is open.
					 click.setEnabled(false);
					ResourceUtil.playSfxSound();
					// Slides the panel down from 100 dp above its place to its resting position.
					viewAnimation.transanimation(pickerLayout, 0, 0,
							ResourceUtil.getDpAsPixelX(-100), 0, 500, 0);
					text[0].setVisibility(View.INVISIBLE);
					text[1].setVisibility(View.INVISIBLE);
					text[2].setVisibility(View.INVISIBLE);
					active = true;

				}
			}
		});

		done.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ignored unless the panel is open.
				if (active) {
					ResourceUtil.playSfxSound();
					// Wheel values are indexes, so week is 0 to 3 and month is 0 to 11 with Jan as
					// 0.
					weekNumber = weekPicker.getValue();
					monthNumber = monthPicker.getValue();
					displayImage.displayImage(weekNumber, monthNumber);

				}
			}
		});

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	// Colours the picker's wheel and edit text; the wheel paint is reached by reflection
	public static boolean setNumberPickerTextColor(
			NumberPicker numberPicker, int color) {

		// Stops at the first EditText child whose wheel paint can be set and returns true. A
		// reflection failure is swallowed and the loop goes on, and false means nothing was
		// coloured.
		final int count = numberPicker.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = numberPicker.getChildAt(i);
			if (child instanceof EditText) {
				try {
					// getDeclaredField looks only in the runtime class itself, not in its
					// superclasses.
					Field selectorWheelPaintField = numberPicker.getClass()
							.getDeclaredField("mSelectorWheelPaint");
					selectorWheelPaintField.setAccessible(true);
					((Paint) selectorWheelPaintField.get(numberPicker))
							.setColor(color);
					((EditText) child).setTextColor(color);
					numberPicker.invalidate();
					return true;
				} catch (NoSuchFieldException e) {
					new StringBuilder().append("setNumberPickerTextColor").append(e).toString();
				} catch (IllegalAccessException e) {
					new StringBuilder().append("setNumberPickerTextColor").append(e).toString();
				} catch (IllegalArgumentException e) {
					new StringBuilder().append("setNumberPickerTextColor").append(e).toString();
				}
			}
		}
		return false;
	}

	public void playAudio(String name) {
		ResourceUtil.playAudio(name, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Opens the gate for the click listener.
				ready = true;
			}
		});
	}

}
