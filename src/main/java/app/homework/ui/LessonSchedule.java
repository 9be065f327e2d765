package app.homework.ui;

public class LessonSchedule {
    public String classSection = "classSection";
    public String dates = "dates";
    public String times = "times";
    public String day = "day";
    public String lessonName = "lessonName";
    public String subject = "subject";
    public String session = "session";
    public int index = -1;
    public String lessonNumber = "lessonNumber";

    public LessonSchedule() {
    }

    public String getDayKey() {
        return this.day;
    }
}
