/*
 * Copies each time-picker change into the target DateTimeDialogs through its static setters. The
 * hour comes from the first int argument and the minute from the second.
 */
package app.homework.ui;

import android.widget.TimePicker;

public class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final DateTimeDialogs target;
    public TimeChangedListener(DateTimeDialogs target) { this.target = target; }
    @Override
    public void onTimeChanged(TimePicker timePicker, int i, int i2) {
        DateTimeDialogs.setHour(target, i);
        DateTimeDialogs.setMinute(target, i2);
    }
}
