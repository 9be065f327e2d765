package app.homework.ui;

/**
 * One day of a student's own attendance, as AttendanceLoader reads it from the attendance list.
 */
public class PersonalAttendanceRecord {
    public int offlineAttendance;
    public String attendanceStatus = "";
    public String attendanceDate = "";
    public String startTime = "";
    public String endTime = "";
}
