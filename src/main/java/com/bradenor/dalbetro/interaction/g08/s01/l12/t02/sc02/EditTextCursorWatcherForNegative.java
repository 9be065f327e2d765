/*
 * An EditText whose caret position chooses where a decimal point goes: on each selection change it
 * rebuilds the text with the point moved to the caret and writes the number to one TextView and
 * the matching negative power of ten to another. setMytext must be called first to bind those
 * views and record the length; until then selection changes do nothing past hiding the keyboard.
 * setInitialString flags the next rebuild to be shown as-is. Copy, paste, suggestions and long
 * click are blocked, and the soft keyboard is hidden on selection changes and editor checks.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t02.sc02;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;

public class EditTextCursorWatcherForNegative extends EditText {
	public  EditTextCursorWatcherForNegative myeditetext;
	public int StringLen=0;
	public TextView powerTextview,notextview;
	public Boolean isRest=false,isLoaded=false;
	public EditTextCursorWatcherForNegative(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}
	public EditTextCursorWatcherForNegative(Context context) {
		super(context);
		init();
	}
	public EditTextCursorWatcherForNegative(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void hideKeyboard() {
       // StringLen stays 0 until setMytext runs, so the keyboard is left alone before the views
       // are bound.
       if(StringLen > 0){
    	   InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                   Context.INPUT_METHOD_SERVICE);
           imm.hideSoftInputFromWindow(getWindowToken(), 0);
       }
    }

	// Moves the decimal point to the cursor position and shows the matching negative power of ten.
	@Override
    public void onSelectionChanged(int selStart, int selEnd) {

        hideKeyboard();

        // A caret at 0 is pushed to just after "0."; setSelection re-enters this method with
        // selEnd 2.
        if(selEnd <= 0){
        	if(notextview != null && selEnd ==0 ){
        		setSelection(2);
           }
        }else{
          if(notextview != null){
        	   isLoaded=true;
        	   String str = getText().toString();
        	   // The caret may sit at most StringLen-2 characters from the end; anything further
        	   // left snaps back to position 2.
        	   if((str.length() - selEnd) <=(StringLen-2)){
        		   if(str.length()>selEnd){
        			   // The EditText's own text is never changed; only this rebuilt copy feeds
        			   // the TextViews. With "0.00007348" and the caret at 7, "000007348" becomes
        			   // "000007.348".
        			   str = str.replace(".", "");
        			   str = str.substring(0, selEnd-1) + "." + str.substring(selEnd-1);
        			   // The flagged pass shows the rebuilt string unchanged and clears the flag,
        			   // so later moves are reformatted.
        			   if(isRest){
        				   notextview.setText(str);
        				   isRest=false;
        			   }else{
        				   int pos1 = str.indexOf(".");
        				   // A point at index 0 or 1 leaves the number view as it was; at 2 or
        				   // more the leading character is dropped before parsing.
        				   if(pos1 >= 2 ) {
        					   // Skips the first character, so "00007" parses to 7 and the
        					   // number shows "7.348".
        					   String str1 = str.substring(1,pos1);
        					   String str2 = str.substring(pos1+1,str.length());
        					   int num = 0;
        					   if(str1.length() > 0){
            					   num = Integer.parseInt(str1);	
            				   }
        					   // A zero integer part, as with the caret at 3 giving "00.0007348",
        					   // shows "0.0007348".
        					   if( num > 0 ){
                 				   notextview.setText(num+"."+str2);
                 			   }else
                 			   {
                 				   notextview.setText(ViewHelper.concatStrings("0.", str2));
                 			   }
        				   }
        			   }
        			   
        			   // The exponent is the caret offset past "0.", so a caret at 7 gives "-5"
        			   // and at 3 gives "-1".
        			   if(selEnd >2){
        			     powerTextview.setText(ViewHelper.newBuilderWithString("-").append(selEnd-2).toString());  
        			   }else{
        				   powerTextview.setText("0");
        			   }
        			   
        		   }else{
        			   // A caret at the very end moves back one so at least one digit follows the
        			   // point; a caret past the end goes to 2.
        			   if(str.length() == selEnd){
        				   setSelection(selEnd-1);
        			   }else{
        				   setSelection(2);
        			   }
        		   }
        	   }else{
        		   setSelection(2);
        	   }
           }
        }
    }

    // Blocks the text selection action mode so nothing can be copied or pasted.
    private class ActionModeCallbackInterceptor implements ActionMode.Callback {
        public final String TAG = EditTextCursorWatcherForNegative.class.getSimpleName();

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false cancels the action mode before any menu appears.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // Turning suggestions off keeps the keyboard from offering replacements for the digits.
        return false;
    }

    public boolean canPaste(){
        return false;
    }
    
    private void init() {
        // Runs from every constructor, so each instance starts with the selection menu and long
        // click disabled.
        setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        setLongClickable(false);
    }
	@Override
	public boolean onCheckIsTextEditor(){
		// Hides the keyboard each time the framework asks whether this is an editor, while keeping
		// the default answer.
		hideKeyboard();
		return super.onCheckIsTextEditor();
	}
   
	public void setMytext(TextView numtxtview,TextView powertxtview){
		this.notextview = numtxtview;
		this.powerTextview = powertxtview;
		// StringLen is read from the text present now, so the text must be set before this call.
		StringLen = ViewHelper.editTextLength(this);
	}
    
	public void setInitialString(){
		// Only sets the flag; the reset takes effect on the next selection change, such as
		// setSelection(2).
		isRest=true;
	}
}
