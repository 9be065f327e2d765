/*
 * Saves the text typed in a note dialog as a note for the current screen, then closes the dialog;
 * blank or whitespace-only input instead shows an error on the field and keeps the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;

public class NoteSaveClickListener implements View.OnClickListener
{
    public final ScreenBrowseActivity activity;
    public final EditText             noteInput;
    public final Dialog               dialog;

    public NoteSaveClickListener( ScreenBrowseActivity activity, EditText noteInput, Dialog dialog )
    {
        this.activity = activity;
        this.noteInput = noteInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick( View view )
    {
        Long tsLong = System.currentTimeMillis();
        String ts = tsLong.toString();
        activity.noteContent = noteInput.getText().toString().trim();
        if ( !activity.noteContent.equals( "" ) && !activity.noteContent.equals( "" ) )
        {
            // Joins the millis timestamp and the one-based screen number, e.g. currentPosition 4
            // at time 12345 gives "[12345] - Screen 5.txt".
            String filePath = "[" + ts + "] - Screen " + ( ScreenBrowseActivity.currentPosition + 1 ) + ".txt";
            // Time since startTime is added to elapsedTime before saveNote runs.
            activity.elapsedTime += System.currentTimeMillis() - activity.startTime;
            activity.saveNote( activity.noteContent, filePath );
            dialog.dismiss();
        }
        else
        {
            noteInput.setError( "Note is blank" );
        }
    }
}
