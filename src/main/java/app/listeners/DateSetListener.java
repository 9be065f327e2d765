/*
 * Validates a picked date against the calendar's current day and writes it into the demo date
 * field only when it is strictly later. Past days and the same day clear the field and show a
 * toast.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.common.text.helpers.StringBuilderHelper;

import com.bradenor.dalbetro.activity.Request_HomedemoCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Request_HomedemoCallback callback;

    public final Calendar calendar;

    public DateSetListener(Request_HomedemoCallback callback, Calendar calendar) {
        this.callback = callback;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay) {

        // Both dates go through the same unpadded day-month-year pattern, so the comparison
        // ignores time of day.
        SimpleDateFormat curFormater = new SimpleDateFormat("d-M-yyyy");
        Date currentDate = null;
        Date selectedDate = null;
        // Formatting and then reparsing the calendar's time drops its hours and minutes, leaving
        // midnight of the current day.
        String currentDateStr = curFormater
                .format(calendar.getTime());
        // DatePicker months are zero-based, so one is added; day 5 with month index 2 gives "5-3-"
        // followed by the year.
        String selectedDateStr = StringBuilderHelper.newBuilderWith(
                selectedDay, "-"
        ).append(selectedMonth + 1).append("-").append(selectedYear)
                .toString();
        // A ParseException is printed and the field is left unchanged.
        try {
            currentDate = curFormater.parse(currentDateStr);
            selectedDate = curFormater.parse(selectedDateStr);
            // Only a day strictly after today is accepted.
            if (currentDate.before(selectedDate)) {

                try {
                    String prevDay, prevMonth, prevYear;
                    // Days below 10 get a leading zero, so 5 becomes "05".
                    if (selectedDay < 10) {

                        prevDay = "0" + String.valueOf(selectedDay);
                    } else {
                        prevDay = String.valueOf(selectedDay);
                    }

                    // Month indexes below 9 are months 1 to 9 once one is added, so index 8
                    // becomes "09" while index 9 becomes "10".
                    if (selectedMonth < 9) {
                        prevMonth = "0"
                                + String.valueOf(selectedMonth + 1);
                    } else {
                        prevMonth = String
                                .valueOf(selectedMonth + 1);
                    }

                    prevYear = String.valueOf(selectedYear);

                    // The displayed text is zero-padded, unlike the unpadded string used for
                    // comparison.
                    callback.demoDateInput.setText(prevDay + "-"
                            + prevMonth + "-" + prevYear);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (currentDate.after(selectedDate)) {
                callback.demoDateInput.setText("");
                Toast.makeText(callback,
                        "You can not choose a past date", Toast.LENGTH_LONG)
                        .show();

            } else if (currentDate.equals(selectedDate)) {
                callback.demoDateInput.setText("");
                Toast.makeText(callback,
                        "Please choose any future date",
                        Toast.LENGTH_LONG).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
