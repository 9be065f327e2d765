/*
 * Shows one saved note for a screen and lets the user edit, save or delete it. onCreate takes the
 * screen id from the intent. loadNote then looks that id up in table_notes to get the note's file
 * name and a JSON blob holding the lesson title. It fills the toolbar title, the read-only text
 * view and the edit box from the note file. The note body lives in a file inside a folder named
 * after the package on external storage, and the database row only points to it. screenId,
 * fileName and noteText are shared between these steps, so loadNote must run before readNoteFile.
 */
package com.bradenor.dalbetro.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.listeners.DeviceSessionActivity;
import app.listeners.DialogDismissListener;
import app.listeners.NoteDeleteListener;
import app.listeners.NoteEditCancelListener;
import app.listeners.NoteSaveListener;
import app.database.ActivityDbHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class SingleNoteViewEditActivity extends DeviceSessionActivity {

    /**
     * Row key for table_notes; comes from the ScreenId extra and is then overwritten with column 1
     * of the matching row in loadNote.
     */
    public int screenId;
    public String lessonName;
    /**
     * Filled by readNoteFile and copied into both noteTextView and editNote by loadNote.
     */
    public String noteText;
    /**
     * Name of the note file inside the package folder, set from column 2 of the row in loadNote;
     * readNoteFile opens the file by this field.
     */
    public String fileName;
    public TextView noteTextView;
    public Button discardBtn, saveBtn;
    /**
     * Made visible by the edit menu item, in place of noteTextView.
     */
    public LinearLayout editBox;
    public EditText editNote;

    public String TAG = "SingleNoteViewEdit";

    /**
     * Removes the note file first, then every table_notes row whose screenid equals screenid. Both
     * steps run only if the package folder exists, so with no folder nothing is deleted and no
     * message is shown. A missing file is skipped, but its row is still deleted.
     */
    public void deleteNote(String nameofFile, int screenid) {
        try {

            File path = new File(Environment.getExternalStorageDirectory(), this.getPackageName());
            if (path.exists()) {

                File fille = new File(path, nameofFile);
                if (fille.exists())
                    fille.delete();
                try {
                    ActivityDbHelper ad = new ActivityDbHelper(this);
                    SQLiteDatabase db = ad.getWritableDatabase();
                    db.delete("table_notes", "screenid=" + screenid, new String[] {});

                } catch (Exception e) {
                    // By this point the file has already been deleted, so only the row is left
                    // behind.
                    AppUtils.showToast(SingleNoteViewEditActivity.this, "Something sent wrong while deleting Note.", 1, false);
                }
            }
        } catch (Exception e) {
            ViewHelper.logError("", e);
            AppUtils.showToast(SingleNoteViewEditActivity.this, "Something sent wrong while deleting Note.", 2, false);
        }
    }

    /**
     * Reads only the first matching row: column 1 is the screen id, column 2 the file name and
     * column 4 a JSON object. Any failure, such as no matching row or a missing JSON key, is
     * logged and leaves the screen unfilled. The cursor and helper are closed in finally in every
     * case.
     */
    public void loadNote() {
        SQLiteOpenHelper ad = new ActivityDbHelper(this);
        Cursor dd = null;
        try {

            SQLiteDatabase db = ad.getWritableDatabase();

            // The id is a bound argument, and LIKE with no wildcard matches its exact text: 12
            // matches "12" but not "120".
            dd = db.rawQuery("select * from table_notes where screenid like ?", new String[] { String.valueOf(this.screenId) });

            dd.getCount();
            dd.moveToFirst();

            dd.getString(0);
            dd.getString(1);
            dd.getString(2);
            dd.getString(3);
            dd.getString(4);
            dd.getString(5);

            screenId = dd.getInt(1);
            fileName = dd.getString(2);

            final int topicNumber = dd.getInt(3);
            final String scrData = dd.getString(4);
            JSONObject obj = new JSONObject(dd.getString(4));

            obj.getInt("subjectId");
            obj.getInt("topicId");
            obj.getInt("lessonId");
            final int lessonNumber = obj.getInt("lessonNumber");
            String topicNumber2 = String.valueOf(obj.getInt("topicNumber"));
            final String topicName = obj.getString("topicName");

            // JSONObject keys are case-sensitive, so the row's JSON must hold "LessonName" with a
            // capital L.
            lessonName = obj.getString("LessonName");

            // Needs the toolbar set as action bar in onCreate; otherwise getSupportActionBar
            // returns null and the catch logs the failure.
            getSupportActionBar().setTitle(lessonName);

            // Must come after fileName is read from the row, since readNoteFile opens the file by
            // that field.
            readNoteFile();
            noteTextView.setText(noteText);
            editNote.setText(noteText);

            dd.moveToNext();
        } catch (Exception e) {
            ViewHelper.logError("Error in database database--->", e);
        } finally {
            if (dd != null) {
                dd.close();
            }
            ad.close();
        }
    }

    /**
     * Writes the trimmed note to fileName in the package folder, creating the folder and file if
     * needed and replacing any earlier contents. For example "  buy milk \n" is stored as "buy
     * milk". A note that is empty after trimming is refused with a toast, and nothing is written.
     */
    public void saveNote(String note, String fileName) {

        String notesInsertion = note.trim();

        if (!notesInsertion.equals("")) {

            try {

                File path = new File(Environment.getExternalStorageDirectory(), this.getPackageName());

                if (!path.exists()) {
                    path.mkdir();
                }
                File fille = new File(path, fileName);

                if (!fille.exists()) {
                    fille.createNewFile();
                }

                // getBytes uses the platform default charset, the same one InputStreamReader uses
                // in readNoteFile.
                byte[] bDataOut = notesInsertion.getBytes();

                try {

                    FileOutputStream fOut = new FileOutputStream(fille);

                    fOut.write(bDataOut);

                    fOut.flush();
                    fOut.close();
                    AppUtils.showToast(SingleNoteViewEditActivity.this, "Note updated successfully.", 1, true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    AppUtils.showToast(SingleNoteViewEditActivity.this, "Something went wrong.", 1, true);
                }

            } catch (IOException e) {
                ViewHelper.logError(" exception-->" + "unsuccessful", e);
                AppUtils.showToast(SingleNoteViewEditActivity.this, "Something went wrong.", 1, true);
            }

        } else {
            AppUtils.showToast(SingleNoteViewEditActivity.this, "Can not save blank note.", 1, true);
        }
    }

    /**
     * Lines are joined with line breaks, so "a\nb" is stored in noteText as "a\nb". If the file is
     * empty, missing or unreadable, noteText keeps its old value and no error is shown.
     */
    public void readNoteFile() {
        BufferedReader br = null;
        try {

            File path = new File(Environment.getExternalStorageDirectory(), this.getPackageName());
            path.exists();

            File fille = new File(path, fileName);

            FileInputStream inputStream = new FileInputStream(fille);
            DataInputStream DI = new DataInputStream(inputStream);

            br = new BufferedReader(new InputStreamReader(DI));
            String text = "";
            String strLine;
            boolean first = true;
            // readLine strips line endings, so a trailing newline is lost: a file holding "a\nb\n"
            // reads back as "a\nb".
            while ((strLine = br.readLine()) != null) {
                text = first ? strLine : text + "\n" + strLine;
                first = false;
                noteText = text;
            }

        } catch (IOException e) {

        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to landscape while ResourceUtil.ttsBusy is set; otherwise no
        // orientation is requested here.
        if (ResourceUtil.ttsBusy) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_single_note_view_edit);

        // The toolbar must be the action bar before loadNote runs, because loadNote sets its
        // title.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // Without extras screenId stays 0, and a bundle lacking ScreenId also gives 0 from getInt.
        if (bundle != null) {
            screenId = bundle.getInt("ScreenId");
            ViewHelper.newBuilderWithString("").append(screenId).toString();
        }

        // These views are looked up before loadNote, which writes the note text into noteTextView
        // and editNote.
        noteTextView = (TextView) findViewById(R.id.textNote);
        editNote = (EditText) findViewById(R.id.editNote);
        editBox = (LinearLayout) findViewById(R.id.editBox);
        loadNote();

        discardBtn = (Button) findViewById(R.id.discardBtn);
        discardBtn.setOnClickListener(new NoteEditCancelListener(this));

        saveBtn = (Button) findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(new NoteSaveListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_note, menu);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Edit swaps the read-only text for the editor; loadNote has already copied the text into
        // editNote.
        if (id == R.id.edit) {
            editBox.setVisibility(View.VISIBLE);
            noteTextView.setVisibility(View.GONE);
            return true;

        } else if (id == R.id.delete) {

            // Delete asks for confirmation first: yes gets a NoteDeleteListener and no a
            // DialogDismissListener, each given this activity and the dialog.
            final Dialog disagree = new Dialog(this);
            disagree.requestWindowFeature(Window.FEATURE_NO_TITLE);
            disagree.setContentView(R.layout.note_delete_dailog_layout);

            Button yes = (Button) disagree.findViewById(R.id.yes);
            Button no = (Button) disagree.findViewById(R.id.no);

            yes.setOnClickListener(new NoteDeleteListener(this, disagree));

            no.setOnClickListener(new DialogDismissListener(this, disagree));

            disagree.show();
        } else if (id == android.R.id.home) {
            // Home acts like back and then still falls through to the superclass call below.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
