/*
 * Handles the date picked in a date dialog on the attendance screen and starts a fetch of
 * attendance records for it. The date is formatted with the injected pattern, stored on the
 * activity and echoed in the message text. The activity's school, class, section and subject ids,
 * the stored date and the saved user's id then go into a string map, which is handed to
 * AttendanceFetchTask.
 */
package app.homework.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.myschool.MySchoolAttendanceActivity;
import com.bradenor.dalbetro.preference.Prefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class AttendanceDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final MySchoolAttendanceActivity activity;
    public final SimpleDateFormat dateFormat;

    public AttendanceDateSetListener(MySchoolAttendanceActivity activity, SimpleDateFormat dateFormat) {
        this.activity = activity;
        this.dateFormat = dateFormat;
    }

    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // Calendar.getInstance starts at the current moment, so only year, month and day are
        // replaced and the time of day stays as now.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        Date date = calendar.getTime();
        String selectedDate = this.dateFormat.format(date);
        MySchoolAttendanceActivity.setDateSelected(this.activity, selectedDate);
        MySchoolAttendanceActivity.getMessageText(this.activity).setText(ViewHelper.newBuilderWithString("Showing attendance records for ").append(MySchoolAttendanceActivity.getDateSelected(this.activity)).toString());
        HashMap params = new HashMap();
        String schoolId = ViewHelper.newBuilderWithString("").append(MySchoolAttendanceActivity.getSchoolId(this.activity)).toString();
        params.put("school_id", schoolId);
        params.put("class_id", MySchoolAttendanceActivity.getClassId(this.activity) + "");
        params.put("section_id", MySchoolAttendanceActivity.getSectionId(this.activity) + "");
        params.put("subject_id", MySchoolAttendanceActivity.getSubjectId(this.activity) + "");
        // to_date is read back through getDateSelected, so it is the same formatted text stored
        // just above.
        params.put("to_date", MySchoolAttendanceActivity.getDateSelected(this.activity) + "");
        params.put("takenBy", Prefs.getInstance(this.activity).loadUser().getId() + "");
        // Fixed paging: up to 1000 records, starting at offset 0.
        params.put("limit", "1000");
        params.put("offset", "0");
        // The task gets an empty argument array, so all its input comes from the activity and the
        // map given to its constructor.
        JSONObject[] noArgs = new JSONObject[0];
        (new AttendanceFetchTask(this.activity, params)).execute(noArgs);
    }
}
