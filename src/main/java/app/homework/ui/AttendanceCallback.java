/*
 * Callback contract an attendance screen uses to show student rows, personal rows, or an empty
 * state.
 */
package app.homework.ui;

import java.util.ArrayList;

public interface AttendanceCallback {
    void showStudentRecords(ArrayList<UserProfile> records);

    void showPersonalRecords(ArrayList<PersonalAttendanceRecord> records);

    void showEmptyState();
}
