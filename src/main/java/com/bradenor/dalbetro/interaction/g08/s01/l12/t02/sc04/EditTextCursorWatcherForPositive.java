/*
 * An EditText used only as a cursor. The keyboard, paste, suggestions, long-press and the
 * selection menu are suppressed. After setMytext supplies two text views and records the text
 * length, each cursor move splits the digits there into a decimal mantissa and an exponent equal
 * to the digit count right of the cursor.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc04;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc02.EditTextCursorWatcherForNegative;

public class EditTextCursorWatcherForPositive extends EditText {

	public int stringLen = 0;
	public TextView notextview,powerTextview;
	public EditTextCursorWatcherForPositive myeditetext;
	public Boolean isRest = false;

	public EditTextCursorWatcherForPositive(Context context) {
		super(context);
		init();
	}

	public EditTextCursorWatcherForPositive(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextCursorWatcherForPositive(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		
		setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
		setLongClickable(false);
		
	}

	public boolean canPaste() {
		return false;
	}

	public boolean isSuggestionsEnabled() {
		return false;
	}

	/**
	 * Hides the keyboard whenever the framework asks whether this is a text editor.
	 */
	public boolean onCheckIsTextEditor() {
		hideKeyboard();
		return super.onCheckIsTextEditor();
	}

	@Override
	public void onSelectionChanged(int selStart, int selEnd) {

		hideKeyboard();

		ViewHelper.logStringInt("", selEnd);

		if (selEnd > 0 && notextview != null) {

			String entireNumberString = getText().toString();
			ViewHelper.logStringInt("", selEnd);
			// Example with 36700000000 (stringLen 11) and the cursor after "3": secondPart
			// "6700000000" is nonzero, so the mantissa reads 3.67 and the power 11 - 1 = 10.
			if (selEnd < stringLen) {
				String firstPart = entireNumberString.substring(0, selEnd);
				String secondPart = entireNumberString.substring(selEnd,
						stringLen);
				long valueOfSecondPart = 0;

				if (secondPart.length() > 0)
					valueOfSecondPart = Long.parseLong(secondPart);

				// Trailing zeros are dropped and leading ones kept: "0670000000" becomes "067", so
				// firstPart becomes "3.067". An all-zero tail adds no point, so a cursor after
				// "367" shows 367.
				if (valueOfSecondPart > 0) {
					firstPart = ViewHelper
							.newBuilderWithString(firstPart).append(".")
							.append(secondPart.replaceAll("0+$", "")).toString();
				}
				notextview.setText(firstPart);
			} else {
				// Cursor at the end: the whole number with no point.
				notextview.setText(entireNumberString.substring(0, selEnd));
			}
			powerTextview.setText(ViewHelper.newBuilderWithString("")
					.append(stringLen - selEnd).toString());
		} else if (notextview != null && selEnd == 0) {
			// A cursor before the first digit is pushed to position 1 so the mantissa keeps at
			// least one digit; this re-fires the method with selEnd 1.
			this.setSelection(1);
		} else {
			if (notextview == null)
				return;
			
			powerTextview.setText(getText().toString());
		}
	}

	private void hideKeyboard() {
		// Hiding Keybocard
		if (stringLen > 0) {
			InputMethodManager imm = (InputMethodManager) getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}

	private class ActionModeCallbackInterceptor implements ActionMode.Callback {
		public final String TAG = EditTextCursorWatcherForNegative.class
				.getSimpleName();

		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			return false;
		}

		/**
		 * Returning false cancels the action mode, so no copy, cut or paste menu appears.
		 */
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			return false;
		}

		public void onDestroyActionMode(ActionMode mode) {
		}

		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}
	}

	/**
	 * Only sets isRest; the caller moves the cursor itself to refresh the readouts.
	 */
	public void setInitialString() {

		isRest = true;
	}

	public void setMytext(TextView myinstance, TextView textview) {
		notextview = myinstance;
		powerTextview = textview;
		// Captured once here; the later cursor maths assumes the text length does not change after
		// this call.
		stringLen = ViewHelper.editTextLength(this);

	}
}
