/*
 * Receives the expiry date and time picked in a DateTimeDialogs dialog for the add-homework
 * screen. It writes a timestamp string into the activity's dueDateText and converts it to
 * dueMillis with the activity's parser. If that moment is later than the current time, it shows
 * the pick in the date TextView; otherwise it shows a toast asking for a future date.
 */
package app.homework.ui;

import android.app.Dialog;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.myschool.AddHomeWorkActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ExpiryDateSelectionListener implements DateTimeDialogs.DateSelectionListener {
    public final AddHomeWorkActivity activity;

    public ExpiryDateSelectionListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    public void onExpiryDateSelected(Dialog dialog, Calendar calendar, Date date, int year, String weekDayFullName, String weekDayShortName, int month, int dayOfMonth, String monthFullName, String monthShortName, int hourOfDay, int hour, int minute, int second, String amPm) {
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Calendar now = Calendar.getInstance();
        String currentDate = isoFormat.format(now.getTime());
        int selectedYear = calendar.get(Calendar.YEAR);
        int selectedMonth = calendar.get(Calendar.MONTH);
        int selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        int selectedHour = calendar.get(Calendar.HOUR);
        int selectedMinute = calendar.get(Calendar.MINUTE);
        int selectedSecond = calendar.get(Calendar.SECOND);
        AddHomeWorkActivity homeWorkActivity = this.activity;
        // Calendar.MONTH counts from 0, so it is raised by one for the text; a month index of 0 is
        // written as 1.
        ++selectedMonth;
        // The date parts come from the Calendar, but the clock parts come from the callback's
        // hourOfDay, minute and second. None are zero-padded, so a minute of 5 is written as 5,
        // not 05.
        homeWorkActivity.dueDateText = selectedYear + "-" + selectedMonth + "-" + selectedDay + "T" + hourOfDay + ":" + minute + ":" + second + ".000Z";
        String dateLog = ViewHelper.newBuilderWithString("val of date ").append(this.activity.dueDateText).toString();
        AddHomeWorkActivity targetActivity = this.activity;
        targetActivity.dueMillis = AddHomeWorkActivity.parseDateToMillis(this.activity.dueDateText);
        long currentTimeMillis = System.currentTimeMillis();

        try {
            // dueDateText and dueMillis are already set at this point, so after a past pick and
            // its toast they still hold that past value.
            if((double)this.activity.dueMillis > (double)currentTimeMillis ) {
                try {
                    TextView dateText = (TextView)this.activity.findViewById(R.id.date);
                    StringBuilder text = (new StringBuilder()).append("");
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    text = text.append(day).append("/");
                    ++month;
                    // The shown month is the passed month plus one, and the clock uses the 12-hour
                    // hour with amPm, unlike the 24-hour hourOfDay in dueDateText.
                    dateText.setText(text.append(month).append("/").append(year).append(", ").append(hour).append(":").append(minute).append(" ").append(amPm).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showToast(this.activity, "Please select future date as expiry date ", 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
