/*
 * Builds a dialog in code from Date and Time buttons, a DatePicker, a TimePicker and an OK button.
 * The two buttons only switch which picker is visible. OK runs select, which writes both pickers
 * into calendar, formats English day and month names, reports every field to the listener and then
 * dismisses.
 */
package app.homework.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog with a date page and a time page (switched by the Date and Time buttons). OK hands the
 * chosen moment to the DateSelectionListener; the dialog is built anew for each pick.
 */
public class DateTimeDialogs {

    /**
     * month is zero-based as in Calendar, hourOfDay runs from 0 to 23, hour from 1 to 12, and
     * second is always 0.
     */
    public interface DateSelectionListener {
        void onExpiryDateSelected(Dialog dialog, Calendar calendar, Date date, int year, String weekDayFullName, String weekDayShortName, int month, int dayOfMonth, String monthFullName, String monthShortName, int hourOfDay, int hour, int minute, int second, String amPm);
    }

    public final Activity activity;
    public final DateSelectionListener listener;
    public final Dialog dialog;
    public final DatePicker datePicker;
    public final TimePicker timePicker;
    public final Button dateButton, timeButton, okButton;
    /**
     * The calendar that is reported, changed in place by select. When setInitialDate was not
     * called, select creates one for the current moment.
     */
    public Calendar calendar;
    public boolean is24HourView;
    /**
     * Updated by the time-changed listener and overwritten by select from the picker.
     */
    public int hour, minute;

    public DateTimeDialogs(Activity activity, DateSelectionListener listener) {
        this.activity = activity;
        this.listener = listener;
        dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(activity);
        dateButton = new Button(activity);
        dateButton.setText("Date");
        timeButton = new Button(activity);
        timeButton.setText("Time");
        tabs.addView(dateButton);
        tabs.addView(timeButton);
        datePicker = new DatePicker(activity);
        timePicker = new TimePicker(activity);
        timePicker.setOnTimeChangedListener(new TimeChangedListener(this));
        okButton = new Button(activity);
        okButton.setText("OK");
        root.addView(tabs);
        root.addView(datePicker);
        root.addView(timePicker);
        root.addView(okButton);
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogDismissListener(this));
        dateButton.setOnClickListener(v -> showPage(true));
        timeButton.setOnClickListener(v -> showPage(false));
        okButton.setOnClickListener(v -> select());
    }

    /**
     * The caller's Calendar is kept, not copied, so select later changes that same instance.
     */
    public void setInitialDate(Calendar calendar) {
        this.calendar = calendar;
    }

    public void showPage(boolean datePage) {
        // The constructor shows no page, so both pickers are visible until a button is pressed or
        // the dialog is dismissed.
        datePicker.setVisibility(datePage ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(datePage ? View.GONE : View.VISIBLE);
    }

    /** Reads both pickers into calendar and reports it. */
    public void select() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // getCurrentHour gives 0 to 23 whatever the picker's display mode.
        hour = timePicker.getCurrentHour();
        minute = timePicker.getCurrentMinute();
        // Seconds are set to 0, but milliseconds keep whatever value the calendar already held.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hour, minute, 0);
        Date date = calendar.getTime();
        String weekDayFull = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);
        String weekDayShort = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date);
        String monthFull = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(date);
        String monthShort = new SimpleDateFormat("MMM", Locale.ENGLISH).format(date);
        // Calendar.HOUR is 0 at both midnight and noon, and that is shown as 12: 00:30 gives 12 AM
        // and 13:05 gives 1 PM.
        int hour12 = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        String amPm = calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
        listener.onExpiryDateSelected(dialog, calendar, date, calendar.get(Calendar.YEAR), weekDayFull, weekDayShort,
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), monthFull, monthShort,
                hour, hour12, minute, 0, amPm);
        // Dismissal comes only after the listener has returned.
        dialog.dismiss();
    }

    /**
     * Puts the dialog back on its date page.
     */
    public static void onDismissed(DateTimeDialogs dialogs) {
        dialogs.showPage(true);
    }

    public static void setHour(DateTimeDialogs dialogs, int hour) {
        dialogs.hour = hour;
    }

    public static void setMinute(DateTimeDialogs dialogs, int minute) {
        dialogs.minute = minute;
    }
}
