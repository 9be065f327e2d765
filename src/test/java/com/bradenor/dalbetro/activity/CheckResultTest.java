/*
 * Checks the drawer's result lookup end to end for a newly signed-up user. It adds one result
 * record to the runner's server, fills the form to match that record and taps Get Result. It then
 * waits for the form to close and reads the dialog shown in its place.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's Check Result: a school, section and roll number asked of the server, the pupil's result shown. */
@RunWith(RobolectricTestRunner.class)
public class CheckResultTest {
    final AppRunner runner = new AppRunner();

    @After
    public void stop() {
        runner.stop();
    }

    @Test
    public void aSchoolSectionAndRollNumberShowThePupilsResult() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "result@example.com", "9000000701");
        JsonObject result = new JsonObject();
        // Each pair is a property name and its string value, so the record reaches the server with
        // every field as text, numbers included.
        for (String[] field : new String[][]{{"schoolCode", "LS"}, {"class", "Grade 7"}, {"section", "B"}, {"rollNumber", "12"},
                {"studentName", "Ravi Rao"}, {"schoolName", "Lake School"}, {"correctAns", "9"}, {"incorrectAns", "11"}, {"rank", "3"}}) {
            result.addProperty(field[0], field[1]);
        }
        // The record is stored under "results", where the lookup triggered by Get Result is
        // expected to find it.
        runner.server.add("results", result);

        list.navigationView.getMenu().performIdentifierAction(R.id.result, 0);
        Dialog form = list.resultDialog;
        // The school box gets its adapter only once the school list has arrived, so typing before
        // that would have no list to match against.
        assertTrue(runner.runUntil(() -> ((AutoCompleteTextView) form.findViewById(R.id.actv_school)).getAdapter() != null, 10000));
        ((AutoCompleteTextView) form.findViewById(R.id.actv_school)).setText("Lake School-LS");
        ((Spinner) form.findViewById(R.id.sp_section)).setSelection(2);
        // Lets pending main-thread work, such as the spinner's selection callback, run before the
        // roll number is typed.
        runner.step();
        ((EditText) form.findViewById(R.id.et_rollno)).setText("12");
        assertEquals("Get Result", ((TextView) form.findViewById(R.id.txt_getresult)).getText().toString());
        form.findViewById(R.id.txt_getresult).performClick();

        // The form closing is the sign that the server answered and the result dialog took its
        // place.
        assertTrue(runner.runUntil(() -> !form.isShowing(), 10000));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Ravi Rao", ((TextView) shown.findViewById(R.id.txt_username)).getText().toString());
        assertEquals("Grade 7, Section - B", ((TextView) shown.findViewById(R.id.txt_classsection)).getText().toString());
        // The record holds 9 correct and 11 incorrect answers; 9 out of 20 is the 45.00% shown
        // here.
        assertEquals("Marks Obtained - 45.00%", ((TextView) shown.findViewById(R.id.txt_percentage)).getText().toString());
    }
}
