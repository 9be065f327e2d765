package app.homework.ui;

/**
 * One on-going live class, as LiveClassTask reads it: the teacher (user) hosting it, its meeting
 * id and password, message, schedule and the subject it belongs to.
 */
public class ClassDetail {
    public int userId;
    public String meetingId = "";
    public String meetingPassword = "";
    public String message = "";
    public int subjectId;
    public int scheduleId;
    public ProgressState subject;
}
